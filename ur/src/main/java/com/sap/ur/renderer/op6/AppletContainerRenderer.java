package com.sap.ur.renderer.op6;

import com.sap.ur.ClientEvent;
import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IAppletContainer;
import com.sap.ur.controls.IAppletContainerParameter;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.AppletContainerJavaVersion;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * Renders an IAppletContainer inside a span that is always written, whether or not accessibility
 * (508) is on. The inner element is an applet tag for the BROWSER Java version and an object tag
 * with param children for every other version.
 */
public class AppletContainerRenderer extends AbstractRenderer {

  /**
   * Rendering AppletContainer.
   * @param element control for AppletContainer
   * @param manager the render manager
   */
  public void render(IControl element, IRenderManager manager) {
    IAppletContainer pControl = (IAppletContainer)element;
    PrintWriter out = manager.getWriter();

    String name = element.getClass().getName();
    name = name.substring(name.lastIndexOf('.') + 1);

    boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();

    if (markControls) {
      out.print("<!--URC:" + name + "-->");
    }

    renderAppletContainerFragment(manager, pControl, pControl.getId(), pControl.getWidth(), pControl.getHeight(),
                                  pControl.getJavaClass(), pControl.getLibrary(), pControl.getParameters(),
                                  pControl.getAppletJavaVersion(), pControl.getCodeBase(), pControl.getScriptable(),
                                  pControl.getVisibility(), pControl.getTooltip());

    if (markControls) {
      out.print("<!--/URC-->");
    }

  }

  /**
   * Rendering AppletContainer.
   * @param manager the render manager
   * @param pControl Control
   * @param pId Control's ID.
   * @param pWidth Width of AppletContainer.
   * @param pHeight Height of AppletContainer.
   * @param pJavaClass Java class to be executed.
   * @param pLibrary Java archive file which is loaded.
   * @param pParameters List of AppletContainerParameters which are passed to the applet.
   * @param pAppletJavaVersion Java version which is used to execute applet.
   * @param pCodeBase Code to be used for client side implementation.
   * @param pScriptable Script ability of AppletContainer.
   * @param pVisibility Visibility of the container; blank renders it hidden.
   * @param pTooltip Tooltip for AppletContainer.
   */
  public void renderAppletContainerFragment(IRenderManager manager, IControl pControl, String pId, String pWidth,
                                            String pHeight, String pJavaClass, String pLibrary, ICollection pParameters,
                                            AppletContainerJavaVersion pAppletJavaVersion, String pCodeBase, boolean pScriptable,
                                            Visibility pVisibility, String pTooltip) {

    ISystem pSystem = manager.getSystemObject();
    PrintWriter out = manager.getWriter();

    StringBuffer styleCollector = new StringBuffer();
    boolean encode = false;


    // Unlike the ActiveX renderer, the span does not depend on getIs508, so its pId-r id and
    // hidden style are always present.
    TagRenderer.writeBeginTag(out, "span");
    styleCollector = new StringBuffer();

    // A renderer must render an ID-Attribute for all HTML elements for which the
    // Ur/Web Application Designer might want to add client event handling. Renderers
    // should use pId-r as idattribute.
    String idValue = pId + "-r";
    // Equal to "-r" only when pId is empty, in which case no id is written.
    if (!"-r".equals(idValue)) {
      TagRenderer.writeAttribute(out,"id", idValue, encode);
    }

    // BLANK hides the span. The applet branch of renderAppletFragment hides the applet again,
    // while the object branch has no style of its own and relies on this span.
    if (pVisibility == Visibility.BLANK) {
       String visibilityValue = "hidden";
       styleCollector.append("visibility:" + visibilityValue + ";");
    }

    //render the accessibility attributes on the <span> - Tag.
    if (pSystem.getIs508()) {
      //render 0-TabIndex for WHL at span element
      String tabIndex = String.valueOf(0);
      TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode);

      //write attribute for keyboard handler SKIPCONTAINER on span element
      String tiValue = String.valueOf(0);
      TagRenderer.writeAttribute(out,"ti",tiValue,encode);

      
      StringBuffer titleBuffer = new StringBuffer();

      // pTooltip must not be null. #SAPUR_WHL2 takes two arguments, and #SAPUR_WHL3 takes the
      // tooltip first, so the argument order must match the text's placeholders.
      if (pTooltip.equals("")) {
        List paramList = new ArrayList();
        paramList.add("#SAPUR_APPLET");
        paramList.add("#SAPUR_APPLET_TUTOR");
        titleBuffer.append(TagRenderer.translate("#SAPUR_WHL2",paramList,manager.getRenderContext().getLocale()));
      } else {
        List paramList = new ArrayList();
        paramList.add(pTooltip);
        paramList.add("#SAPUR_APPLET");
        paramList.add("#SAPUR_APPLET_TUTOR");
        titleBuffer.append(TagRenderer.translate("#SAPUR_WHL3",paramList, manager.getRenderContext().getLocale()));

      }
      TagRenderer.writeAttribute(out,"title",titleBuffer,true);



      // if the AppletContainer has a Javascript action assigned to its
      // SKIPCONTAINER event write it on the span element. If not the default action is written.
      boolean writeParameter = true;

      // getSKIPCONTAINER must return non-null for an IAppletContainer. A blank handler, or a
      // control of another type, falls back to the default SKIPCONTAINER event.
      if (pControl instanceof IAppletContainer && ((IAppletContainer)pControl).getSKIPCONTAINER().trim().length()!=0) {

        out.write(" onkeydown=\"" + ((IAppletContainer)pControl).getSKIPCONTAINER().trim());
        // A trimmed handler ending in ";" is written as a complete statement and the attribute is
        // closed. Otherwise "(" is appended, and the pId and event arguments below complete the
        // call.
        writeParameter = (!((IAppletContainer)pControl).getSKIPCONTAINER().trim().endsWith(";"));
        if (writeParameter) {
          out.write("(");
        }
        else {
          out.write("\"");
        }
      }
      else {
        TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.SKIPCONTAINER);
      }
      if (writeParameter) {
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
      }
    }

    // Written after the event attribute but before the tag is closed. It is non-empty only for
    // BLANK.
    if (styleCollector.length() != 0) {
      TagRenderer.writeAttribute(out,"style",styleCollector.toString(),encode);
    }

    TagRenderer.writeTagRightChar(out);

    renderAppletFragment(manager, pControl, pId, pWidth, pHeight, pJavaClass, pLibrary,
                         pParameters, pAppletJavaVersion, pCodeBase, pScriptable, pVisibility, pTooltip);

    // The skip-to-start fragment follows the applet markup inside the span. Like the span's
    // accessibility attributes, it is written only with 508 on.
    if (pSystem.getIs508()) {
      UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
      pUrBaseRenderer.renderUrBaseSkipToStartFragment(manager, pControl, pId, "Applet", pTooltip);
    }
    TagRenderer.writeEndTag(out, "span");

  }

  /**
   * Rendering AppletContainer.
   * @param manager the render manager
   * @param pControl Control
   * @param pId Control's ID.
   * @param pWidth Width of AppletContainer.
   * @param pHeight Height of AppletContainer.
   * @param pJavaClass Java class to be executed.
   * @param pLibrary Java archive file which is loaded.
   * @param pParameters List of AppletContainerParameters which are passed to the applet.
   * @param pAppletJavaVersion Java version which is used to execute applet.
   * @param pCodeBase Code to be used for client side implementation.
   * @param pScriptable Script ability of AppletContainer.
   * @param pVisibility Visibility of the applet; blank renders it hidden.
   * @param pTooltip Tooltip for AppletContainer.
   */
  public void renderAppletFragment(IRenderManager manager, IControl pControl, String pId, String pWidth,
                                   String pHeight, String pJavaClass, String pLibrary, ICollection pParameters,
                                   AppletContainerJavaVersion pAppletJavaVersion, String pCodeBase, boolean pScriptable,
                                   Visibility pVisibility, String pTooltip) {

    manager.getSystemObject();
    PrintWriter out = manager.getWriter();

    StringBuffer styleCollector = new StringBuffer();
    boolean encode = false;

    // Only BROWSER uses the applet tag; V13 and every other value go to the object branch.
    if (pAppletJavaVersion == AppletContainerJavaVersion.BROWSER) {
      TagRenderer.writeBeginTag(out, "applet");

      styleCollector = new StringBuffer();

      // blank renders the applet hidden
      if (pVisibility == Visibility.BLANK) {
        String visibilityValue = "hidden";
        styleCollector.append("visibility:"+ visibilityValue + ";" );

      }

      // ct="AppletContainer"
      String ctValue = "AppletContainer";
      TagRenderer.writeAttribute(out,"ct", ctValue, encode);

      // id="#{pId}" if pId isn't empty
      String idValue = pId;
      if (!"".equals(idValue)) {
         TagRenderer.writeAttribute(out, "id", idValue, encode);
      }

      // name='#{pId}'
      String nameValue = pId;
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

      // code="#{pJavaClass}"
      String codeValue = pJavaClass;
      TagRenderer.writeAttribute(out,"code", codeValue, encode);

      // archive="#{pLibrary}"
      String archiveValue = pLibrary;
      TagRenderer.writeAttribute(out,"archive", archiveValue, encode);

      // codebase="#{pCodebase}"
      String codeBaseValue = pCodeBase;
      // codebase is omitted when empty, while code and archive are always written, even when
      // empty.
      if (!"".equals(codeBaseValue)) {
        TagRenderer.writeAttribute(out, "codebase", codeBaseValue, encode);
      }
      if (styleCollector.length() != 0) {
        TagRenderer.writeAttribute(out,"style",styleCollector.toString(),encode);
      }

      TagRenderer.writeTagRightChar(out);

      // In this branch name and value are always written, even when empty; the object branch below
      // drops empty ones.
      for (ListIterator iter = pParameters.getListIterator(); iter.hasNext(); ) {
        IAppletContainerParameter pParameter = (IAppletContainerParameter)iter.next();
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

      TagRenderer.writeEndTag(out, "applet");
    }
    else {
      // Open <object> - Tag
      TagRenderer.writeBeginTag(out, "object");


      // Render ID
      String idValue = pId;
      // The object branch writes no title and no style attribute, so the tooltip and BLANK hiding
      // reach only the outer span.
      if (!"".equals(idValue)) {
        TagRenderer.writeAttribute(out,"id", idValue, encode);
      }

      // Render ct="AppletContainer"
      String ctValue = "AppletContainer";
      TagRenderer.writeAttribute(out,"ct", ctValue, encode);

      // render name=<pId>
      String nameValue = pId;
      TagRenderer.writeAttribute(out,"name", nameValue, encode);

      // Render width=<pWidth>
      String widthValue = pWidth;
      if (!"".equals(widthValue)) {
        TagRenderer.writeAttribute(out,"width", widthValue, encode);
      }

      // Render Height=<pHeight>
      String heightValue = pHeight;
      if (!"".equals(heightValue)) {
        TagRenderer.writeAttribute(out,"height", heightValue, encode);
      }

      // Render codebase="<pCodeBase>"
      String codeBaseValue = pCodeBase;
      if (!"".equals(codeBaseValue)) {
        TagRenderer.writeAttribute(out,"codebase", codeBaseValue, encode);
      }

      // classid="clsid:8AD9C840-044E-11D1-B3E9-00805F499D93"
      String classIdValue = "clsid:8AD9C840-044E-11D1-B3E9-00805F499D93";
      // The class id here is fixed and is not taken from the control.
      TagRenderer.writeAttribute(out,"classid", classIdValue, encode);

      TagRenderer.writeTagRightChar(out);

      // <param name="type" value="application/x-java-applet;...">
      // the type depends on pAppletJavaVersion.

        if (pAppletJavaVersion == AppletContainerJavaVersion.V13) {
          // Only V13 gets the fixed "version=1.3" type; any other non-BROWSER value falls to the
          // else branch.
          TagRenderer.writeBeginTag(out, "param");

          //name
          String typeName = "type";
          TagRenderer.writeAttribute(out, "name", typeName, encode);

          //value
          String typeValue = "application/x-java-applet;version=1.3";
          TagRenderer.writeAttribute(out,"value", typeValue, encode);
          TagRenderer.writeTagRightChar(out);

          TagRenderer.writeEndTag(out, "param");
        }
        else {
          TagRenderer.writeBeginTag(out, "param");

          //name
          String typeName = "type";
          TagRenderer.writeAttribute(out, "name", typeName, encode);

          // Java Plug-in 1.4.1 for all other versions.
          String typeValue = "application/x-java-applet;jpi-version=1.4.1";
          TagRenderer.writeAttribute(out,"value", typeValue, encode);
          TagRenderer.writeTagRightChar(out);

          TagRenderer.writeEndTag(out, "param");
        }

        // <param name="codebase" value="#{pCodeBase}">
        TagRenderer.writeBeginTag(out, "param");

        //name
        String codeBaseName = "codebase";
        TagRenderer.writeAttribute(out, "name", codeBaseName, encode);

        //value
        StringBuffer codeBaseValueBuffer = new StringBuffer();
        // Unlike the codebase attribute, this param is written even when pCodeBase is empty.
        codeBaseValueBuffer.append(pCodeBase);
        TagRenderer.writeAttribute(out,"value", codeBaseValueBuffer, encode);
        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeEndTag(out, "param");

        // <param name="code" value="#{pJavaClass}">
        TagRenderer.writeBeginTag(out, "param");

        //name
        String codeName = "code";
        TagRenderer.writeAttribute(out, "name", codeName, encode);

        //value
        String codeValue = pJavaClass;
        TagRenderer.writeAttribute(out,"value", codeValue, encode);
        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeEndTag(out, "param");


        // <param name="archive" value="#{pLibrary}">
        TagRenderer.writeBeginTag(out, "param");

        //name
        String archiveName = "archive";
        TagRenderer.writeAttribute(out, "name", archiveName, encode);

        //value
        String archiveValue = pLibrary;
        TagRenderer.writeAttribute(out,"value", archiveValue, encode);
        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeEndTag(out, "param");


        // <param name="scriptable" value="#{pScriptable}">
        TagRenderer.writeBeginTag(out, "param");

        //name
        String scriptableName = "scriptable";
        TagRenderer.writeAttribute(out, "name", scriptableName, encode);

        //value
        String scriptableValue = String.valueOf(pScriptable);
        // String.valueOf gives "true" or "false".
        TagRenderer.writeAttribute(out,"value", scriptableValue, encode);
        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeEndTag(out, "param");
        // Caller parameters follow the built-in type, codebase, code, archive and scriptable
        // params. Their names are not checked against those, so a duplicate name appears twice.
        for (ListIterator iter = pParameters.getListIterator(); iter.hasNext(); ) {
          IAppletContainerParameter pParameter = (IAppletContainerParameter)iter.next();
          TagRenderer.writeBeginTag(out, "param");

          //name="#{pName}"
          String paramName = pParameter.getName();
          // An empty name or value is left out, so a parameter with both empty renders as a bare
          // param element.
          if (!"".equals(paramName)) {
            TagRenderer.writeAttribute(out, "name", paramName, true);
          }
          //value="#{pValue}"/>
          String paramValue = pParameter.getValue();
          if (!"".equals(paramValue)) {
            TagRenderer.writeAttribute(out,"value", paramValue, true);
          }
          TagRenderer.writeTagRightChar(out);

          TagRenderer.writeEndTag(out, "param");
        }

        TagRenderer.writeEndTag(out, "object");
      }
    }

}
