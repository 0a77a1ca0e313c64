package com.sap.ur.renderer.ie6;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISystem;
import com.sap.ur.controls.IUrBase;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * Renders the UrBase keyboard skip spans and the forced text-direction markup, each as a fragment
 * other renderers can call.
 */
public class UrBaseRenderer extends AbstractRenderer
{
  /**
   * UrBaseRenderer: render(IControl,IRenderManager)
   * @param[in] element the IControl object to be rendered
   * @param[in] manager the IRenderManager object to be used to render the IControl
   */
  public void render(IControl element,IRenderManager manager)
  {
    // The cast throws ClassCastException for any control that is not an IUrBase.
    IUrBase pControl = (IUrBase)element;
    PrintWriter out = manager.getWriter() ;
    String s = element.getClass().getName();
    // Only the simple class name is kept for the debug marker, so "a.b.Foo" becomes "Foo".
    s = s.substring(s.lastIndexOf('.')+1);
    boolean isDebugging = manager.getRenderContext().getIsControlMarkingEnabled();
    if(isDebugging)
      out.print("<!--URC:" + s + "-->");
    // With control marking on, the fragment output sits between an opening and a closing URC
    // comment.
    renderUrBaseFragment(manager, pControl, pControl.getId(), pControl.getControlName(), pControl.getAccessibilityDescription());
    if(isDebugging)
      out.print("<!--/URC-->");
  }

  /**
   * UrBaseRenderer: renderUrBaseFragment(IRenderManager, IControl, String, String, String)
   * @param[in] manager the IRenderManager object to be used to render the IControl
   * @param[in] pControl the IControl object to render
   * @param[in] pId the new id attribute value
   * @param[in] pControlName the new controlname attribute value
   * @param[in] pAccessibilityDescription the new accessibilitydescription attribute value
   */
  public void renderUrBaseFragment(IRenderManager manager,IControl pControl,String pId,String pControlName,String pAccessibilityDescription)
  {
    // the base fragment itself renders no markup
    manager.getSystemObject();
    manager.getWriter() ;
  }

  /**
   * UrBaseRenderer: renderUrBaseSkipToEndFragment(IRenderManager, IControl, String, String, String)
   * @param[in] manager the IRenderManager object to be used to render the IControl
   * @param[in] pControl the IControl object to render
   * @param[in] pId the new id attribute value
   * @param[in] pControlName the new controlname attribute value
   * @param[in] pAccessibilityDescription the new accessibilitydescription attribute value
   */
  public void renderUrBaseSkipToEndFragment(IRenderManager manager,IControl pControl,String pId,String pControlName,String pAccessibilityDescription)
  {
    manager.getSystemObject();
    PrintWriter out = manager.getWriter() ;

    //internal fixed scalar attribute
    TagRenderer.writeBeginTag(out, "span") ;
    // tabindex "0" puts the span into the keyboard tab order so that it can receive the keydown.
    TagRenderer.writeAttribute(out,"tabindex","0",false);
    TagRenderer.writeAttribute(out,"ti","0",false);
    {// avoid null or empty string
      // The id is pId plus "-skipstart", so "t1" gives "t1-skipstart". The skip-to-start span uses
      // the "-skipend" suffix instead.
      StringBuffer _nnulli = new StringBuffer();
      _nnulli.append(pId).append("-skipstart");
      if("".equals(_nnulli.toString()))
        ;
      else
        TagRenderer.writeAttribute(out, "id",_nnulli.toString(),false);
    }
    //internal fixed scalar attribute
    String _UrBase;
    _UrBase = "UrBase";
    // Only this span carries the ct attribute; the skip-to-start span writes none.
    TagRenderer.writeAttribute(out,"ct",_UrBase,false);
    boolean singleControlEvent = true;
    // A non-blank SKIPCONTAINER on an IUrBase replaces the standard SKIPCONTAINER event, so any
    // other IControl always gets the standard one. The value must not be null, since trim is
    // called on it.
    if(pControl instanceof IUrBase && ((IUrBase)pControl).getSKIPCONTAINER().trim().length() != 0)
    {
      out.write(" onkeydown=\"" + ((IUrBase)pControl).getSKIPCONTAINER().trim());
      // A value ending in ";" counts as a complete statement, so the attribute is closed at once
      // and no parameters follow. Any other value is taken as a function name, and "(" opens its
      // argument list. For example, "go" yields onkeydown="go( followed by the id and event
      // parameters, while "go();" yields onkeydown="go();" alone.
      singleControlEvent = !((IUrBase)pControl).getSKIPCONTAINER().trim().endsWith(";");
      if(!singleControlEvent)
        out.write("\"");
      else
        out.write("(");
    } else {
      TagRenderer.writeEventBegin(out,  "onkeydown", ClientEvent.SKIPCONTAINER);
    }
    // Both the standard event and a custom function name leave an open call, which these two
    // parameters and writeEventEnd complete.
    if(singleControlEvent)
    {
      //UR_ID
      TagRenderer.writeEventParameter(out, pId, "", true);
      //Calling DOM Event
      TagRenderer.writeEventParameter(out, "event", false);
      TagRenderer.writeEventEnd(out);
    }
      StringBuffer title = new StringBuffer();
      // The title is set only for Iframe, and every other control name leaves it empty.
      // pControlName must not be null.
      if(pControlName.equals("Iframe"))
      {
        // pAccessibilityDescription must not be null here. A non-empty description is passed as an
        // extra first argument, so the three-argument text key is used instead of the two-argument
        // one.
        if(!pAccessibilityDescription.equals(""))
        {
          List a_ = new ArrayList();a_.add(pAccessibilityDescription);a_.add("#SAPUR_IFRAME_CONTROL");a_.add("#SAPUR_IFRAME_TUTOR");
          title.append(TagRenderer.translate("#SAPUR_WHL3",a_,manager.getRenderContext().getLocale()));
        }
        else
        {
          List a_ = new ArrayList();a_.add("#SAPUR_IFRAME_CONTROL");a_.add("#SAPUR_IFRAME_TUTOR");
          title.append(TagRenderer.translate("#SAPUR_WHL2",a_,manager.getRenderContext().getLocale()));
        }
      }
    TagRenderer.writeAttribute(out,"title",title,false);
    TagRenderer.writeTagRightChar(out);
    TagRenderer.writeEndTag(out, "span") ;
  }

  /**
   * UrBaseRenderer: renderUrBaseSkipToStartFragment(IRenderManager, IControl, String, String, String)
   * @param[in] manager the IRenderManager object to be used to render the IControl
   * @param[in] pControl the IControl object to render
   * @param[in] pId the new id attribute value
   * @param[in] pControlName the new controlname attribute value
   * @param[in] pAccessibilityDescription the new accessibilitydescription attribute value
   */
  public void renderUrBaseSkipToStartFragment(IRenderManager manager,IControl pControl,String pId,String pControlName,String pAccessibilityDescription)
  {
    manager.getSystemObject();
    PrintWriter out = manager.getWriter() ;

    //internal fixed scalar attribute
    TagRenderer.writeBeginTag(out, "span") ;
    TagRenderer.writeAttribute(out,"tabindex","0",false);
    TagRenderer.writeAttribute(out,"ti","0",false);
    {// avoid null or empty string
      StringBuffer _nnulli = new StringBuffer();
      _nnulli.append(pId).append("-skipend");
      if("".equals(_nnulli.toString()))
        ;
      else
        TagRenderer.writeAttribute(out, "id",_nnulli.toString(),false);
    }
    boolean singleControlEvent = true;
    // The custom-handler rules match those of the skip-to-end span.
    if(pControl instanceof IUrBase && ((IUrBase)pControl).getSKIPCONTAINER().trim().length() != 0)
    {
      out.write(" onkeydown=\"" + ((IUrBase)pControl).getSKIPCONTAINER().trim());
      singleControlEvent = !((IUrBase)pControl).getSKIPCONTAINER().trim().endsWith(";");
      if(!singleControlEvent)
        out.write("\"");
      else
        out.write("(");
    } else {
      TagRenderer.writeEventBegin(out,  "onkeydown", ClientEvent.SKIPCONTAINER);
    }
    if(singleControlEvent)
    {
      //UR_ID
      TagRenderer.writeEventParameter(out, pId, "", true);
      //Calling DOM Event
      TagRenderer.writeEventParameter(out, "event", false);
      TagRenderer.writeEventEnd(out);
    }
      StringBuffer title = new StringBuffer();
      // The names are distinct, so at most one branch appends, and a name not listed leaves the
      // title empty. The branches differ only in the control-specific end text passed ahead of the
      // shared return text.
      if(pControlName.equals("ActiveX"))
      {
        List a_ = new ArrayList();a_.add("#SAPUR_ACTIVEX_END");a_.add("#SAPUR_SKIPEND_RETURN");
        title.append(TagRenderer.translate("#SAPUR_SKIPEND_WHL",a_,manager.getRenderContext().getLocale()));
      }
      if(pControlName.equals("Applet"))
      {
        List a_ = new ArrayList();a_.add("#SAPUR_APPLET_END");a_.add("#SAPUR_SKIPEND_RETURN");
        title.append(TagRenderer.translate("#SAPUR_SKIPEND_WHL",a_,manager.getRenderContext().getLocale()));
      }
      if(pControlName.equals("CheckBoxGroup"))
      {
        List a_ = new ArrayList();a_.add("#SAPUR_CHECKBOXGROUP_END");a_.add("#SAPUR_SKIPEND_RETURN");
        title.append(TagRenderer.translate("#SAPUR_SKIPEND_WHL",a_,manager.getRenderContext().getLocale()));
      }
      if(pControlName.equals("DateNavigator"))
      {
        List a_ = new ArrayList();a_.add("#SAPUR_CAL_END");a_.add("#SAPUR_SKIPEND_RETURN");
        title.append(TagRenderer.translate("#SAPUR_SKIPEND_WHL",a_,manager.getRenderContext().getLocale()));
      }
      if(pControlName.equals("GeoMap"))
      {
        List a_ = new ArrayList();a_.add("#SAPUR_GEOMAP_END");a_.add("#SAPUR_SKIPEND_RETURN");
        title.append(TagRenderer.translate("#SAPUR_SKIPEND_WHL",a_,manager.getRenderContext().getLocale()));
      }
      if(pControlName.equals("Group"))
      {
        List a_ = new ArrayList();a_.add("#SAPUR_GROUP_END");a_.add("#SAPUR_SKIPEND_RETURN");
        title.append(TagRenderer.translate("#SAPUR_SKIPEND_WHL",a_,manager.getRenderContext().getLocale()));
      }
      if(pControlName.equals("Iframe"))
      {
        List a_ = new ArrayList();a_.add("#SAPUR_IFRAME_END");a_.add("#SAPUR_SKIPEND_RETURN");
        title.append(TagRenderer.translate("#SAPUR_SKIPEND_WHL",a_,manager.getRenderContext().getLocale()));
      }
      if(pControlName.equals("PC"))
      {
        List a_ = new ArrayList();a_.add("#SAPUR_PC_END");a_.add("#SAPUR_SKIPEND_RETURN");
        title.append(TagRenderer.translate("#SAPUR_SKIPEND_WHL",a_,manager.getRenderContext().getLocale()));
      }
      if(pControlName.equals("PCSeq"))
      {
        List a_ = new ArrayList();a_.add("#SAPUR_PCSEQ_END");a_.add("#SAPUR_SKIPEND_RETURN");
        title.append(TagRenderer.translate("#SAPUR_SKIPEND_WHL",a_,manager.getRenderContext().getLocale()));
      }
      if(pControlName.equals("PCTab"))
      {
        List a_ = new ArrayList();a_.add("#SAPUR_PCTABS_END");a_.add("#SAPUR_SKIPEND_RETURN");
        title.append(TagRenderer.translate("#SAPUR_SKIPEND_WHL",a_,manager.getRenderContext().getLocale()));
      }
      if(pControlName.equals("PopIn"))
      {
        List a_ = new ArrayList();a_.add("#SAPUR_POPIN_END");a_.add("#SAPUR_SKIPEND_RETURN");
        title.append(TagRenderer.translate("#SAPUR_SKIPEND_WHL",a_,manager.getRenderContext().getLocale()));
      }
      if(pControlName.equals("RadioButtonGroup"))
      {
        List a_ = new ArrayList();a_.add("#SAPUR_RADIOBUTTONGROUP_END");a_.add("#SAPUR_SKIPEND_RETURN");
        title.append(TagRenderer.translate("#SAPUR_SKIPEND_WHL",a_,manager.getRenderContext().getLocale()));
      }
      if(pControlName.equals("Table"))
      {
        List a_ = new ArrayList();a_.add("#SAPUR_SAPTABLE_END");a_.add("#SAPUR_SKIPEND_RETURN");
        title.append(TagRenderer.translate("#SAPUR_SKIPEND_WHL",a_,manager.getRenderContext().getLocale()));
      }
      if(pControlName.equals("TabStrip"))
      {
        List a_ = new ArrayList();a_.add("#SAPUR_TBS_END");a_.add("#SAPUR_SKIPEND_RETURN");
        title.append(TagRenderer.translate("#SAPUR_SKIPEND_WHL",a_,manager.getRenderContext().getLocale()));
      }
      if(pControlName.equals("Toolbar"))
      {
        List a_ = new ArrayList();a_.add("#SAPUR_TOOLBAR_END");a_.add("#SAPUR_SKIPEND_RETURN");
        title.append(TagRenderer.translate("#SAPUR_SKIPEND_WHL",a_,manager.getRenderContext().getLocale()));
      }
      if(pControlName.equals("Tray"))
      {
        List a_ = new ArrayList();a_.add("#SAPUR_TRAY_END");a_.add("#SAPUR_SKIPEND_RETURN");
        title.append(TagRenderer.translate("#SAPUR_SKIPEND_WHL",a_,manager.getRenderContext().getLocale()));
      }
    TagRenderer.writeAttribute(out,"title",title,false);
    TagRenderer.writeTagRightChar(out);
    TagRenderer.writeEndTag(out, "span") ;
  }

  /**
   * UrBaseRenderer: renderUrBaseTextDirTagFragment(IRenderManager, IControl, ForcedTextDirection, String)
   * @param[in] manager the IRenderManager object to be used to render the IControl
   * @param[in] pControl the IControl object to render
   * @param[in] pTextDirection the new textdirection attribute value
   * @param[in] pText the optional html fragment to be black-boxed
   */
  public void renderUrBaseTextDirTagFragment(IRenderManager manager,IControl pControl,ForcedTextDirection pTextDirection,String pText)
  {
    ISystem pSystem = manager.getSystemObject();
    PrintWriter out = manager.getWriter() ;

    // wrap the text in a span only if the forced direction differs from the system direction
    if(pTextDirection != ForcedTextDirection.INHERIT && ((pTextDirection == ForcedTextDirection.RTL) != pSystem.getIsRTL()))
    {
      // With an RTL system, LTR gives a span with dir="ltr" around the text, while RTL or INHERIT
      // writes the text alone.
      TagRenderer.writeBeginTag(out, "span") ;
      if(pTextDirection == ForcedTextDirection.LTR)
      {
        TagRenderer.writeAttribute(out,"dir","ltr",false);
      }
      else if(pTextDirection == ForcedTextDirection.RTL)
      {
        TagRenderer.writeAttribute(out,"dir","rtl",false);
      }
      TagRenderer.writeTagRightChar(out);
      // pText is written as is, without escaping, and a null pText prints "null".
      out.write( String.valueOf((pText)) );
      TagRenderer.writeEndTag(out, "span") ;
    }
    else
    {
      out.write( String.valueOf((pText)) );
    }
  }

  /**
   * UrBaseRenderer: renderUrBaseTextDirAttributeFragment(IRenderManager, IControl, ForcedTextDirection)
   * @param[in] manager the IRenderManager object to be used to render the IControl
   * @param[in] pControl the IControl object to render
   * @param[in] pTextDirection the new textdirection attribute value
   */
  public void renderUrBaseTextDirAttributeFragment(IRenderManager manager,IControl pControl,ForcedTextDirection pTextDirection)
  {
    ISystem pSystem = manager.getSystemObject();
    PrintWriter out = manager.getWriter() ;

    // write the dir attribute only if the forced direction differs from the system direction
    if(pTextDirection != ForcedTextDirection.INHERIT && ((pTextDirection == ForcedTextDirection.RTL) != pSystem.getIsRTL()))
    {
      // Only the attribute is written, so the caller must have a begin tag open and not yet closed
      // with writeTagRightChar.
      if(pTextDirection == ForcedTextDirection.LTR)
      {
        TagRenderer.writeAttribute(out,"dir","ltr",false);
      }
      else if(pTextDirection == ForcedTextDirection.RTL)
      {
        TagRenderer.writeAttribute(out,"dir","rtl",false);
      }
    }
  }

}
