/*
 * Writes the HTML for a radio button viewer. render optionally wraps the output in marker comments
 * and passes the control's properties to renderRadioButtonViewerFragment. That method writes an
 * outer span holding an image whose class reflects checked and disabled state, plus a label span
 * when there is text.
 */
package com.sap.ur.renderer.ie5;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IRadioButtonViewer;
import com.sap.ur.controls.ISystem;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

/**
* Class RadioButtonViewerRenderer.
* Renders RadioButtonViewer Controls.
*/
public class RadioButtonViewerRenderer extends AbstractRenderer
{
	/**
	 * Render a RadioButtonViewer
	 * @param element element to render
	 * @param manager the renderManager
	 */
	public void render(IControl element, IRenderManager manager)
	{
		// The cast throws ClassCastException if this renderer is given a control that does not
		// implement IRadioButtonViewer.
		IRadioButtonViewer pControl = (IRadioButtonViewer)element;
		
		PrintWriter out = manager.getWriter();
		// Keeps only the simple class name for the marker comment, e.g. "a.b.RadioButtonViewer"
		// becomes "RadioButtonViewer"; with no dot, lastIndexOf gives -1 and the whole name is
		// kept.
		String name = element.getClass().getName();
		name = name.substring(name.lastIndexOf('.')+1);
		boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
		if(markControls){
			out.print("<!--URC:" +name+ "-->");
		}
		
		this.renderRadioButtonViewerFragment( manager,pControl,pControl.getId(),pControl.getName(),pControl.getChecked(),pControl.getKey(),pControl.getEnabled(),pControl.getText(),pControl.getTooltip());

		if(markControls){
			out.print("<!--/URC-->");
		}
	}
	public void renderRadioButtonViewerFragment( IRenderManager manager,IControl pControl, String pId,  String pName,  boolean pChecked,
																		String pKey,  boolean pEnabled,  String pText,  String pTooltip)
	{
		ISystem pSystem = manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		StringBuffer _style_collector = new StringBuffer();
		 boolean encode = false;

		TagRenderer.writeBeginTag(out, "span");
		
		TagRenderer.writeAttribute(out,"class","urImgRbgWhl",encode);
			String idValue = pId;
			if(!"".equals(idValue)) {
				TagRenderer.writeAttribute(out,"id",idValue,true);
			}
;
			String ctValue = "RadioButtonViewer";
			TagRenderer.writeAttribute(out,"ct",ctValue,encode);
	;
			String alignValue = "left";
			TagRenderer.writeAttribute(out,"align",alignValue,encode);
		;
			String titleValue = pTooltip;
			if(!"".equals(titleValue)) {
				TagRenderer.writeAttribute(out,"title",titleValue,true);
			}
	;
		TagRenderer.writeTagRightChar(out);

		TagRenderer.writeBeginTag(out, "img");
		
			String srcValue = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(out,"src",srcValue,encode);
	;
		StringBuffer imgClass = new StringBuffer();
		{
		// The suffixes are appended in a fixed order, so a checked, disabled button gets
		// "urImgRbgImgChkDsbl" and an enabled, unchecked one plain "urImgRbgImg".
		imgClass.append( "urImgRbgImg");
		if ( pChecked )
		{
			{
			imgClass.append( "Chk");
	};
		}
		if ( ! pEnabled )
		{
			{
			imgClass.append( "Dsbl");
	};
		}
		}
			TagRenderer.writeAttribute(out,"class",imgClass,encode);
	;
			// an empty control id leaves the image without id
			String imgId = pId+"-img";
			// For id "rb1" the image gets "rb1-img"; a null id concatenates to "null-img", which
			// differs from "-img" and is still written.
			if(!"-img".equals(imgId)) {
				TagRenderer.writeAttribute(out,"id",imgId,true);
			}
		;

		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeEndTag(out, "img");

		// pText must not be null, since equals is called on it; an empty text omits the label span
		// entirely.
		if ( ! pText.equals("") )
		{ 
					TagRenderer.writeBeginTag(out, "span");
				StringBuffer labelClass = new StringBuffer();
		{
			labelClass.append( "urImgRbgLbl");
			if ( ! pEnabled )
			{

				{
				labelClass.append( "Dsbl");
			};
			}
			}
		TagRenderer.writeAttribute(out,"class",labelClass,encode);
			TagRenderer.writeTagRightChar(out);
				 
				 // Element content is written straight to the writer rather than through
				 // TagRenderer, so it has to be escaped here.
				 out.write(escapeText(String.valueOf(pText)));
				 TagRenderer.writeEndTag(out, "span");
		}

		TagRenderer.writeEndTag(out, "span");
	}

	/**
	 * Replaces the five HTML special characters with entities, so "a<b" becomes "a&lt;b". All
	 * other characters pass through unchanged.
	 */
	private static String escapeText(String s)
	{
		StringBuffer b = new StringBuffer(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
				case '&': b.append("&amp;"); break;
				case '<': b.append("&lt;"); break;
				case '>': b.append("&gt;"); break;
				case '"': b.append("&quot;"); break;
				case '\'': b.append("&#39;"); break;
				default: b.append(c);
			}
		}
		return b.toString();
	}
}
