package com.sap.ur.renderer.op6;

import com.sap.ur.ClientEvent;
import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IActiveXContainer;
import com.sap.ur.controls.IActiveXContainerParameter;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * Renders an IActiveXContainer as an object element. With accessibility (508) on, the object is
 * wrapped in a focusable span that carries a translated title, a keyboard handler and a
 * skip-to-start fragment. Otherwise the object is written directly.
 */
public class ActiveXContainerRenderer extends AbstractRenderer {
  /**
   * Rendering ActiveXContainer.
   * @param element control for ActiveXContainer
   * @param manager the render manager
   */
  public void render(IControl element, IRenderManager manager) {
    IActiveXContainer pControl = (IActiveXContainer)element;
    PrintWriter out = manager.getWriter();

    String name = element.getClass().getName();
    // Keeps only the simple class name for the marker comment, e.g. "a.b.Foo" gives "Foo". A name
    // without a dot is kept whole because lastIndexOf returns -1.
    name = name.substring(name.lastIndexOf('.') + 1);

    boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();

    // The flag is read once, so the opening and closing marker comments are always written as a
    // pair around the fragment.
    if (markControls) {
      out.print("<!--URC:" + name + "-->");
    }

    renderActiveXContainerFragment(manager, pControl, pControl.getId(), pControl.getWidth(), pControl.getHeight(),
                                   pControl.getClassId(), pControl.getCodeBase(), pControl.getCodeType(),
                                   pControl.getParameters(), pControl.getVisibility(), pControl.getTooltip());

    if (markControls) {
      out.print("<!--/URC-->");
    }
  }

  /**
   * Rendering ActiveXContainer.
   * @param manager the render manager
   * @param pControl Control
   * @param pId Control's ID
   * @param pWidth Width of ActiveX container.
   * @param pHeight Height of ActiveX container.
   * @param pClassId ClassId identifies the object.
   * @param pCodeBase Code to be used for client side implementation.
   * @param pCodeType Type of client side implementation.
   * @param pParameters List of ActiveXContainerParameters which are passed to container.
   * @param pVisibility Visibility of the container; blank renders it hidden.
   * @param pTooltip Tooltip for ActiveX container.
   */
  public void renderActiveXContainerFragment(IRenderManager manager, IControl pControl, String pId,String pWidth, String pHeight,
                                             String pClassId, String pCodeBase, String pCodeType,
                                             ICollection pParameters, Visibility pVisibility, String pTooltip) {

    ISystem pSystem = manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    StringBuffer styleCollector = new StringBuffer();
    boolean encode = false;

    //render a <span> - Tag as it is required for accessibility rendering.
    if (pSystem.getIs508()) {
      styleCollector = new StringBuffer();
      TagRenderer.writeBeginTag(out, "span");


        //render the ID-Tag
        String idValue = pId + "-r";
        // The result equals "-r" only when pId is empty, so an empty id gets no id attribute
        // instead of a bare "-r".
        if (!"-r".equals(idValue)) {
          TagRenderer.writeAttribute(out,"id", idValue, encode);
        }
        // This hides the outer span. renderActiveXFragment also wraps any non-visible object in
        // its own hidden span, so BLANK content ends up hidden at both levels.
        if (pVisibility == Visibility.BLANK) {
           String visibilityValue = "hidden";
           styleCollector.append("visibility:"+ visibilityValue + ";" );
        }

        //render 0-TabIndex for WHL  at span element
        String tabIndex = String.valueOf(0);
        TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode);
      
        //write attribute for keyboard handler SKIPCONTAINER on SPAN element
        String tiValue = String.valueOf(0);
        TagRenderer.writeAttribute(out,"ti",tiValue,encode);
              
        StringBuffer titleBuffer = new StringBuffer();

        
        // pTooltip must not be null. An empty tooltip selects the two-argument text #SAPUR_WHL2.
        // Otherwise #SAPUR_WHL3 gets the tooltip as its first argument, so the argument order must
        // match the text's placeholders.
        if (pTooltip.equals("")) {
          List paramList = new ArrayList();
          paramList.add("#SAPUR_ACTIVEX");
          paramList.add("#SAPUR_ACTIVEX_TUTOR");
          titleBuffer.append(TagRenderer.translate("#SAPUR_WHL2",paramList,manager.getRenderContext().getLocale()));
        } else {
          List paramList = new ArrayList();
          paramList.add(pTooltip);
          paramList.add("#SAPUR_ACTIVEX");
          paramList.add("#SAPUR_ACTIVEX_TUTOR");
          titleBuffer.append(TagRenderer.translate("#SAPUR_WHL3",paramList,manager.getRenderContext().getLocale()));
        
        }
        // Encoded, unlike the other span attributes, because the title carries translated text and
        // the caller's tooltip.
        TagRenderer.writeAttribute(out,"title",titleBuffer,true);
        

        // if the ActiveXContainer has a Javascript action assigned to its
        // SKIPCONTAINER event write it on the span element. If not the default action is written.
        boolean writeParameter = true;

        // getSKIPCONTAINER must return non-null for an IActiveXContainer. A custom handler is used
        // only when it is non-blank after trimming. Any other control type, or a blank handler,
        // gets the default SKIPCONTAINER event.
        if (pControl instanceof IActiveXContainer &&((IActiveXContainer)pControl).getSKIPCONTAINER().trim().length()!=0) {

          out.write(" onkeydown=\"" + ((IActiveXContainer)pControl).getSKIPCONTAINER().trim());
          // A trimmed handler ending in ";" is taken as a complete statement, and the attribute is
          // closed at once. Otherwise it is treated as a function name: "(" is appended and the
          // pId and event arguments below complete the call, e.g. "myKey" becomes a call to myKey
          // with those two arguments.
          writeParameter = (!((IActiveXContainer)pControl).getSKIPCONTAINER().trim().endsWith(";"));
          if (writeParameter) {
            out.write("(");
          }
          else {
            out.write("\"");
          }
        }
        else {
          TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.SKIPCONTAINER );
        }
        // Also true on the default branch, where writeEventBegin needs these parameters and
        // writeEventEnd to finish the attribute.
        if (writeParameter) {
          
          TagRenderer.writeEventParameter(out, pId, "", true);
          TagRenderer.writeEventParameter(out, "event", false);
          TagRenderer.writeEventEnd(out);
        }

        if (styleCollector.length() != 0) {
          TagRenderer.writeAttribute(out,"style",styleCollector.toString(),encode);
        }

        // The start tag must be closed before the nested object markup is written.
        TagRenderer.writeTagRightChar(out);

        renderActiveXFragment(manager, pControl, pId,pWidth, pHeight, pClassId, pCodeBase,
                              pCodeType, pParameters, pVisibility, pTooltip);

        UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
        // Written after the object and before the closing span, so the skip target stays inside
        // the wrapper.
        pUrBaseRenderer.renderUrBaseSkipToStartFragment(manager, pControl, pId, "ActiveX", pTooltip);
            TagRenderer.writeEndTag(out, "span");

      }
      else {
        // Without accessibility there is no outer span, and hiding is left entirely to
        // renderActiveXFragment.
        renderActiveXFragment(manager, pControl, pId,pWidth, pHeight, pClassId, pCodeBase,
                            pCodeType, pParameters, pVisibility, pTooltip);
      }
  }


    /**
   * Rendering ActiveXContainer.
   * @param manager the render manager
   * @param pControl Control
   * @param pId Control's ID
   * @param pWidth Width of ActiveX container.
   * @param pHeight Height of ActiveX container.
   * @param pClassId ClassId identifies the object.
   * @param pCodeBase Code to be used for client side implementation.
   * @param pCodeType Type of client side implementation.
   * @param pParameters List of ActiveXContainerParameters which are passed to container.
   * @param pVisibility Visibility of the container; anything but visible is wrapped in a hidden span.
   * @param pTooltip Tooltip for ActiveX container.
   */
     public void renderActiveXFragment(IRenderManager manager, IControl pControl, String pId,String pWidth, String pHeight,
                                   String pClassId,String pCodeBase, String pCodeType,ICollection
                                   pParameters, Visibility pVisibility, String pTooltip) {

    manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    StringBuffer styleCollector = new StringBuffer();
    boolean encode = false;


    // Only VISIBLE gets a bare object. Every other value, not just BLANK, goes to the hidden-span
    // branch below. Both branches write the same object markup, except that the hidden one carries
    // no title.
    if(pVisibility == Visibility.VISIBLE) {
      TagRenderer.writeBeginTag(out, "object");

      // ct="ActiveXContainer"
      String ctValue = "ActiveXContainer";
      TagRenderer.writeAttribute(out,"ct", ctValue, encode);

      // render pId if it's not empty
      String idValue = pId;
      if(!"".equals(idValue)){
        TagRenderer.writeAttribute(out,"id", idValue, encode);
      }
      // name='#{pId}'
      String nameValue = pId;
      // name is written even for an empty pId, while id above is skipped in that case.
      TagRenderer.writeAttribute(out,"name", nameValue, encode);

      //render the tooltip
      String titleValue = pTooltip;
      TagRenderer.writeAttribute(out,"title", titleValue, true);

      // width="#{pWidth}"  if pWidth isn't empty
      String widthValue = pWidth;
      if(!"".equals(widthValue)){
        TagRenderer.writeAttribute(out,"width", widthValue, encode);
      }

      // height="#{pHeight}"  if pHeight isn't empty
      String heightValue = pHeight;
      if(!"".equals(heightValue)){
        TagRenderer.writeAttribute(out,"height", heightValue, encode);
      }

      // classid="clsid:#{pClassId}"
      String classIdValue = "clsid:" + pClassId;
      TagRenderer.writeAttribute(out,"classid", classIdValue, encode);

      // codebase="#{pCodeBase}"
      String codeBaseValue = pCodeBase;
      TagRenderer.writeAttribute(out,"codebase", codeBaseValue, encode);

      // codetype="#{pCodeType}"
      String codeTypeValue = pCodeType;
      TagRenderer.writeAttribute(out,"codetype", codeTypeValue, encode);

      TagRenderer.writeTagRightChar(out);

      // render ActiveXContainerParameter
      for (ListIterator iter = pParameters.getListIterator(); iter.hasNext(); ) {
        IActiveXContainerParameter pParameter = (IActiveXContainerParameter)iter.next();
        TagRenderer.writeBeginTag(out, "param");
        // name="#{pName}"
        String paramName = pParameter.getName();
        TagRenderer.writeAttribute(out,"name", paramName, true);
        // value="#{pValue}"
        String paramValue = pParameter.getValue();
        TagRenderer.writeAttribute(out,"value", paramValue, true);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "param");
      }

      TagRenderer.writeEndTag(out, "object");
    }
    else {
      TagRenderer.writeBeginTag(out, "span");
      styleCollector = new StringBuffer();
      String visibilityValue = "hidden";
      styleCollector.append("visibility:"+ visibilityValue + ";" );

      // A renderer must render an ID-Attribute for all HTML elements
      // for which the
      // Ur/Web Application Designer might want to add client
      // event handling. Renderers should use pId-r as idattribute.
      String idValue = pId + "-r";
      // Same empty-id rule as in the accessible span: no id is written when pId is empty.
      if (!"-r".equals(idValue)) {
        TagRenderer.writeAttribute(out,"id", idValue, encode);
      }

      if (styleCollector.length() != 0) {
        TagRenderer.writeAttribute(out,"style",styleCollector.toString(),encode);
      }
      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeBeginTag(out, "object");

      // ct="ActiveXContainer"
      String ctValue = "ActiveXContainer";
      TagRenderer.writeAttribute(out,"ct", ctValue, encode);

      // render pId if it's not empty
      String idValue2 = pId;
      if(!"".equals(idValue2)){
        TagRenderer.writeAttribute(out,"id", idValue2, encode);
      }
      // name='#{pId}'
      String nameValue = pId;
      TagRenderer.writeAttribute(out,"name", nameValue, encode);

      // width="#{pWidth}"  if pWidth isn't empty
      String widthValue = pWidth;
      if(!"".equals(widthValue)){
        TagRenderer.writeAttribute(out,"width", widthValue, encode);
      }

      // height="#{pHeight}"  if pHeight isn't empty
      String heightValue = pHeight;
      if(!"".equals(heightValue)){
        TagRenderer.writeAttribute(out,"height", heightValue, encode);
      }

      // classid="clsid:#{pClassId}"
      String classIdValue = "clsid:" + pClassId;
      TagRenderer.writeAttribute(out,"classid", classIdValue, encode);

      // codebase="#{pCodeBase}"
      String codeBaseValue = pCodeBase;
      TagRenderer.writeAttribute(out,"codebase", codeBaseValue, encode);

      // codetype="#{pCodeType}"
      String codeTypeValue = pCodeType;
      TagRenderer.writeAttribute(out,"codetype", codeTypeValue, encode);

      TagRenderer.writeTagRightChar(out);

      // render ActiveXContainerParameter
      for (ListIterator iter = pParameters.getListIterator(); iter.hasNext(); ) {
        IActiveXContainerParameter pParameter = (IActiveXContainerParameter)iter.next();
        TagRenderer.writeBeginTag(out, "param");
        // name="#{pName}"
        String paramName = pParameter.getName();
        TagRenderer.writeAttribute(out,"name", paramName, true);
        // value="#{pValue}"
        String paramValue = pParameter.getValue();
        TagRenderer.writeAttribute(out,"value", paramValue, true);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "param");
      }

      TagRenderer.writeEndTag(out, "object");
      TagRenderer.writeEndTag(out, "span");
    }
  }
}
