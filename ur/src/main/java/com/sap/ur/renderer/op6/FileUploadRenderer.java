/*
 * Renders a file upload control as an HTML file input. render adds the optional URC marker
 * comments and passes the control's properties to renderFileUploadFragment, which chooses the
 * wrapper. When the control is disabled or read-only and the system object's getIs508 is true, the
 * input goes inside a span with tab index attributes and a translated title; otherwise the input
 * is written alone. renderFileUploadInputFragment writes the input's class, state, size, value,
 * direction and title attributes, then four event handlers, and finally the collected style. Both
 * fragments read their flags from the system object returned by the manager.
 */
package com.sap.ur.renderer.op6;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IFileUpload;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

public class FileUploadRenderer extends AbstractRenderer
  {
	public void render(IControl element, IRenderManager manager)
	{
	    IFileUpload pControl=(IFileUpload)element;
	    PrintWriter out=manager.getWriter();
	    String name=element.getClass().getName();
	    name=name.substring(name.lastIndexOf('.') + 1);
	    boolean markControls=manager.getRenderContext().getIsControlMarkingEnabled();
	    if (markControls)
	    {
	      out.print(new StringBuffer().append("<!--URC:").append(name).append("-->").toString());
	    }
	    this.renderFileUploadFragment(manager,pControl,pControl.getId(),pControl.getName(),pControl.getValue(),pControl.getWidth(),pControl.getTooltip(),pControl.getEnabled(),pControl.getReadonly(),pControl.getSize(),pControl.getMaxLength(),pControl.getTextDirection(),pControl.getVisibility());
	    if (markControls)
	    {
	      out.print("<!--/URC-->");
	    }
	}
	public void renderFileUploadFragment(IRenderManager manager,IControl pControl,String pId,String pName,String pValue,String pWidth,String pTooltip,boolean pEnabled,boolean pReadonly,int pSize,int pMaxLength,ForcedTextDirection pTextDirection,Visibility pVisibility)
	{
	    ISystem pSystem=manager.getSystemObject();
	    PrintWriter out=manager.getWriter();
	    boolean encode=true;

	    // in accessibility mode an inactive upload is wrapped in a focusable span carrying its description
	    if (((!pEnabled) || (pReadonly)) && (pSystem.getIs508()))
	    {
	      	TagRenderer.writeBeginTag(out,"span");
	      	// Both tabindex and ti are fixed at 0.
	      	String tabIndex=String.valueOf(0);
	      	TagRenderer.writeAttribute(out,"tabindex",tabIndex,encode);
	      	String tabIndexInfo=String.valueOf(0);
	      	TagRenderer.writeAttribute(out,"ti",tabIndexInfo,encode);
	      	StringBuffer title;
	        // Read-only is checked first, so a control that is both read-only and disabled gets
	        // the read-only wording.
	        if (pReadonly)
	        {
	          // With a tooltip, the #SAPUR_WHL3 pattern receives three entries with the tooltip in
	          // the middle; without one, #SAPUR_WHL2 receives just #SAPUR_UPLD and the state key.
	          if (!pTooltip.equals(""))
	          {
	            title=new StringBuffer();
	            List paramList=new ArrayList();
	            paramList.add("#SAPUR_UPLD");
	            paramList.add(pTooltip);
	            paramList.add("#SAPUR_READONLY");
	            title.append(TagRenderer.translate("#SAPUR_WHL3",paramList,manager.getRenderContext().getLocale()));
	            TagRenderer.writeAttribute(out,"title",title,encode);
	          }
	          else
	          {
	            title=new StringBuffer();
	            List paramList=new ArrayList();
	            paramList.add("#SAPUR_UPLD");
	            paramList.add("#SAPUR_READONLY");
	            title.append(TagRenderer.translate("#SAPUR_WHL2",paramList,manager.getRenderContext().getLocale()));
	            TagRenderer.writeAttribute(out,"title",title,encode);
	          }
	        }
	        else if (!pTooltip.equals(""))
	        {
	          title=new StringBuffer();
	          List paramList=new ArrayList();
	          paramList.add("#SAPUR_UPLD");
	          paramList.add(pTooltip);
	          paramList.add("#SAPUR_DISABLED");
	          title.append(TagRenderer.translate("#SAPUR_WHL3",paramList,manager.getRenderContext().getLocale()));
	          TagRenderer.writeAttribute(out,"title",title,encode);
	        }
	        else
	        {
	          title=new StringBuffer();
	          List paramList=new ArrayList();
	          paramList.add("#SAPUR_UPLD");
	          paramList.add("#SAPUR_DISABLED");
	          title.append(TagRenderer.translate("#SAPUR_WHL2",paramList,manager.getRenderContext().getLocale()));
	          TagRenderer.writeAttribute(out,"title",title,encode);
	        }
	        TagRenderer.writeTagRightChar(out);
	        // The inner input receives the same arguments, so inside the span it is still rendered
	        // as disabled.
	        this.renderFileUploadInputFragment(manager,pControl,pId,pName,pValue,pWidth,pTooltip,pEnabled,pReadonly,pSize,pMaxLength,pTextDirection,pVisibility);
	        TagRenderer.writeEndTag(out,"span");
	    }
	    else
	    {
	            this.renderFileUploadInputFragment(manager,pControl,pId,pName,pValue,pWidth,pTooltip,pEnabled,pReadonly,pSize,pMaxLength,pTextDirection,pVisibility);
	    }
	}
	public void renderFileUploadInputFragment(IRenderManager manager,IControl pControl,String pId,String pName,String pValue,String pWidth,String pTooltip,boolean pEnabled,boolean pReadonly,int pSize,int pMaxLength,ForcedTextDirection pTextDirection,Visibility pVisibility)
	{
	    ISystem pSystem=manager.getSystemObject();
	    PrintWriter out=manager.getWriter();
	    StringBuffer styleCollector=new StringBuffer();
	    boolean encode=true;
	      TagRenderer.writeBeginTag(out,"input");
	      TagRenderer.writeAttribute(out,"type","file",encode);
	      styleCollector=new StringBuffer();
	      if (pVisibility == Visibility.BLANK)
	      {
	        String visibility="hidden";
	        styleCollector.append("visibility:").append(visibility).append(";");
	      }
	      // Example: with advanced alignment and a read-only control the class is urUpld1Dsbl;
	      // with neither it is urUpld.
	      StringBuffer className=new StringBuffer();
	      if (pSystem.getHasAdvancedAlignment())
	      {
	        className.append("urUpld1");
	      }
	      else
	      {
	        className.append("urUpld");
	      }
	      if ((!pEnabled) || (pReadonly))
	      {
	        className.append("Dsbl");
	      }
	      String id;
	      TagRenderer.writeAttribute(out,"class",className,encode);
	      // Read-only is rendered the same as disabled: both produce the Dsbl class suffix and an
	      // empty disabled attribute.
	      if ((!pEnabled) || (pReadonly))
	      {
	        id="";
	        TagRenderer.writeAttribute(out,"disabled",id,encode);
	      }
	      id=pWidth;
	      if (!"".equals(id))
	      {
	        styleCollector.append("width:").append(id).append(";");
	      }
	      id=pId;
	      if (!"".equals(id))
	      {
	        TagRenderer.writeAttribute(out,"id",id,encode);
	      }
	      id="FileUpload";
	      TagRenderer.writeAttribute(out,"ct",id,encode);
	      id=pName;
	      if (!"".equals(id))
	      {
	        TagRenderer.writeAttribute(out,"name",id,encode);
	      }
	      // size is always written, even when it is 0, whereas a maximum length of 0 writes no
	      // maxlength attribute.
	      id=String.valueOf(pSize);
	      TagRenderer.writeAttribute(out,"size",id,encode);
	      id=String.valueOf(pMaxLength);
	      if (!String.valueOf(0).equals(id))
	      {
	        TagRenderer.writeAttribute(out,"maxlength",id,encode);
	      }
	      // value is written even when it is empty.
	      id=pValue;
	      TagRenderer.writeAttribute(out,"value",id,encode);
	      // dir is written only when the forced direction differs from the page direction: LTR on
	      // an RTL page writes dir="ltr", RTL on an LTR page writes dir="rtl", and any other
	      // combination writes nothing.
	      if (pTextDirection == ForcedTextDirection.LTR)
	      {
			  if (pSystem.getIsRTL())
			  {
			    id="ltr";
			    TagRenderer.writeAttribute(out,"dir",id,encode);
			  }
	      }
	      else if (pTextDirection == ForcedTextDirection.RTL)
	      {
	          if (!pSystem.getIsRTL())
	          {
				  id="rtl";
				  TagRenderer.writeAttribute(out,"dir",id,encode);
	          }
	      }
    	  // When getIs508 is true, only an active control gets a title here, with the
    	  // #SAPUR_UPLD_TUTOR entry as the last parameter; an inactive one gets none, since the
    	  // wrapping span already carries its title. Otherwise the raw tooltip becomes the title.
    	  if (pSystem.getIs508())
	      {
	        if ((pEnabled) && (!pReadonly))
	        {
	          StringBuffer title;
	          if (!pTooltip.equals(""))
	          {
	            title=new StringBuffer();
	            List paramList=new ArrayList();
	            paramList.add("#SAPUR_UPLD");
	            paramList.add(pTooltip);
	            paramList.add("#SAPUR_UPLD_TUTOR");
	            title.append(TagRenderer.translate("#SAPUR_WHL3",paramList,manager.getRenderContext().getLocale()));
	            TagRenderer.writeAttribute(out,"title",title,encode);
	          }
	          else
	          {
	            title=new StringBuffer();
	            List paramList=new ArrayList();
	            paramList.add("#SAPUR_UPLD");
	            paramList.add("#SAPUR_UPLD_TUTOR");
	            title.append(TagRenderer.translate("#SAPUR_WHL2",paramList,manager.getRenderContext().getLocale()));
	            TagRenderer.writeAttribute(out,"title",title,encode);
	          }
	        }
	      }
	      else
	      {
	        id=pTooltip;
	        if (!"".equals(id))
	        {
	          TagRenderer.writeAttribute(out,"title",id,encode);
	        }
	      }
    	  // Under the same flag, the raw tooltip is also kept separately in tt, whatever the
    	  // enabled state.
    	  if (pSystem.getIs508())
    	  {
	        id=pTooltip;
	        if (!"".equals(id))
	        {
	          TagRenderer.writeAttribute(out,"tt",id,encode);
	        }
    	  }
    	  // Each of the four handlers is always written, even for a disabled control: either a
    	  // custom one from the control or the matching standard ClientEvent, which the parameter
    	  // block then completes.
    	  boolean writeParameter=true;
	      if ((pControl instanceof IFileUpload) && (((IFileUpload)pControl).getFILEUPLOADCHANGE().trim().length() != 0))
	      {
	          out.write(new StringBuffer().append(" onchange=\"").append(((IFileUpload)pControl).getFILEUPLOADCHANGE().trim()).toString());
	          writeParameter=!((IFileUpload)pControl).getFILEUPLOADCHANGE().trim().endsWith(";");
	          if (writeParameter)
	       	  	out.write("(");
	          else
	       	  	out.write("\"");
	      }
	      else
	      {
	          TagRenderer.writeEventBegin(out,"onchange",ClientEvent.FILEUPLOADCHANGE);
	      }
	      if (writeParameter)
	      {
	          TagRenderer.writeEventParameter(out,pId,"",true);
	          TagRenderer.writeEventParameter(out,"event",false);
	          TagRenderer.writeEventEnd(out);
	      }
    	  // The reset is needed because a custom change handler ending in ';' left the flag false,
    	  // which would skip the parameters and closing a standard key-down event needs.
    	  writeParameter=true;
	      if ((pControl instanceof IFileUpload) && (((IFileUpload)pControl).getFILEUPLOADKEYDOWN().trim().length() != 0))
	      {
	          out.write(new StringBuffer().append(" onkeydown=\"").append(((IFileUpload)pControl).getFILEUPLOADKEYDOWN().trim()).toString());
	          writeParameter=!((IFileUpload)pControl).getFILEUPLOADKEYDOWN().trim().endsWith(";");
	          if (writeParameter)
	       	  	out.write("(");
	          else
	       	  	out.write("\"");
	      }
	      else
	      {
	          TagRenderer.writeEventBegin(out,"onkeydown",ClientEvent.FILEUPLOADKEYDOWN);
	      }
	      if (writeParameter)
	      {
	          TagRenderer.writeEventParameter(out,pId,"",true);
	          TagRenderer.writeEventParameter(out,"event",false);
	          TagRenderer.writeEventEnd(out);
	      }
    	  writeParameter=true;
	      if ((pControl instanceof IFileUpload) && (((IFileUpload)pControl).getFILEUPLOADKEYUP().trim().length() != 0))
	      {
	          out.write(new StringBuffer().append(" onkeyup=\"").append(((IFileUpload)pControl).getFILEUPLOADKEYUP().trim()).toString());
	          writeParameter=!((IFileUpload)pControl).getFILEUPLOADKEYUP().trim().endsWith(";");
	          if (writeParameter)
	       	  	out.write("(");
	          else
	       	  	out.write("\"");
	      }
	      else
	      {
	          TagRenderer.writeEventBegin(out,"onkeyup",ClientEvent.FILEUPLOADKEYUP);
	      }
	      if (writeParameter)
	      {
	          TagRenderer.writeEventParameter(out,pId,"",true);
	          TagRenderer.writeEventParameter(out,"event",false);
	          TagRenderer.writeEventEnd(out);
	      }
    	  writeParameter=true;
	      if ((pControl instanceof IFileUpload) && (((IFileUpload)pControl).getFILEUPLOADSELECTSTART().trim().length() != 0))
	      {
	          out.write(new StringBuffer().append(" onselectstart=\"").append(((IFileUpload)pControl).getFILEUPLOADSELECTSTART().trim()).toString());
	          writeParameter=!((IFileUpload)pControl).getFILEUPLOADSELECTSTART().trim().endsWith(";");
	          if (writeParameter)
	       	  	out.write("(");
	          else
	       	  	out.write("\"");
	      }
	      else
	      {
	          TagRenderer.writeEventBegin(out,"onselectstart",ClientEvent.FILEUPLOADSELECTSTART);
	      }
	      if (writeParameter)
	      {
	          TagRenderer.writeEventParameter(out,pId,"",true);
	          TagRenderer.writeEventParameter(out,"event",false);
	          TagRenderer.writeEventEnd(out);
	      }
	      // The style comes after the handlers because both of its parts were collected earlier;
	      // for example, BLANK visibility and width 300px give
	      // style="visibility:hidden;width:300px;".
	      if (styleCollector.length() != 0)
	      {
	        TagRenderer.writeAttribute(out,"style",styleCollector.toString(),encode);
	      }
	      TagRenderer.writeTagRightChar(out);
	      TagRenderer.writeEndTag(out,"input");
	}
  }
