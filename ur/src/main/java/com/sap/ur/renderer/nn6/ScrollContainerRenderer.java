package com.sap.ur.renderer.nn6;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IScrollContainer;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.ScrollingMode;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

/**
 * Renderer for the ScrollContainer control.
 */
public class ScrollContainerRenderer extends AbstractRenderer
{
	/**
	 * Renders the HTML for the ScrollContainer control, using the
	 * information that the control contains.
	 *
	 * @param oElement the ScrollContainer control to render
	 * @param oRenderManager the RenderManager that can be used for
	 * 	rendering
	*/
	public void render(IControl oElement, IRenderManager oRenderManager)
	{
		// cast the general control into a ScrollContainer control
		IScrollContainer oControl = (IScrollContainer) oElement;
		// get the response writer
		PrintWriter writer = oRenderManager.getWriter();

		// get the ControlName
		String sControlName = oElement.getClass().getName();
		// Keeps only the simple class name, e.g. "a.b.ScrollContainer" becomes "ScrollContainer".
		// With no package, lastIndexOf gives -1, so the whole name is kept.
		sControlName = sControlName.substring(sControlName.lastIndexOf('.')+1);
		// When marking is enabled, the output is wrapped in an opening and a closing URC comment,
		// so both prints must stay paired.
		boolean bUrcMarkers = oRenderManager.getRenderContext().getIsControlMarkingEnabled();
		if (bUrcMarkers)
			writer.print("<!--URC:"+sControlName+"-->");

		// render the scroll container
		renderScrollContainerFragment(oRenderManager, oControl, oControl.getId(), oControl.getWidth(), oControl.getHeight(),
									  oControl.getScrollingMode(), oControl.getContent(), oControl.getVisibility());

		// close the comment part
		if (bUrcMarkers)
			writer.print("<!--/URC-->");
	}

	/**
	 * Renders the HTML for the ScrollContainer control, using the
	 * information that the control contains.
	 *
	 * @param oRenderManager the RenderManager that can be used for
	 * 	rendering
	 * @param pControl the calling control
	 * @param pId id of the root html element
	 * @param pWidth the width of the scroll container
	 * @param pHeight the height of the scroll container
	 * @param pScrollingMode scrolling mode
	 * @param pContent scroll container's content
	 * @param pVisibility visibility of the scroll container
	*/
	public void renderScrollContainerFragment(IRenderManager oRenderManager, IControl pControl, String pId, String pWidth, String pHeight,
											  ScrollingMode pScrollingMode, IControl pContent, Visibility pVisibility)
	{
		// get the ISystem object
		ISystem pSystem = oRenderManager.getSystemObject();
		// get the response writer
		PrintWriter out = oRenderManager.getWriter();
		// temporary variables
		StringBuffer _style_collector = new StringBuffer();
		// string utility variables
		String value;

		// Every mode other than NONE renders two nested tables around a sized div. NONE renders a
		// single div.
		if (pScrollingMode != ScrollingMode.NONE)
		{
			TagRenderer.writeBeginTag(out, "table");
			TagRenderer.writeAttribute(out, "cellpadding", "0", false);
			TagRenderer.writeAttribute(out, "cellspacing", "0", false);
			TagRenderer.writeAttribute(out, "border", "0", false);

			//--- Outermost construct that holds the 100% tag and contains the scrollbar ---//
			_style_collector = new StringBuffer();
			// pWidth and pHeight must be non-null, since equals is called on them. An empty string
			// means fill the parent, so "" becomes width:100%.
			if (pWidth.equals(""))
				_style_collector.append("width:").append(value = "100%").append(";");
			else
				_style_collector.append("width:").append(value = pWidth).append(";");
			if (pHeight.equals(""))
				_style_collector.append("height:").append(value = "100%").append(";");
			else
				_style_collector.append("height:").append(value = pHeight).append(";");

			if (_style_collector.length() != 0)
				TagRenderer.writeAttribute(out, "style", _style_collector.toString(), false);

			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "tbody");
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "tr");
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "td");
			TagRenderer.writeAttribute(out, "valign", "top", false);
			TagRenderer.writeTagRightChar(out);
			//--- End of Outermost construct that holds the 100% tag and contains the scrollbar ---//

			//--- Start 100% construct that holds the scroll container output tag's scrollbar ---//
			TagRenderer.writeBeginTag(out, "table");
			// The inner table fills the outer cell, so the div's percentage sizes have a sized
			// parent.
			TagRenderer.writeAttribute(out, "style", "width:100%;height:100%", false);
			TagRenderer.writeAttribute(out, "cellpadding", "0", false);
			TagRenderer.writeAttribute(out, "cellspacing", "0", false);
			TagRenderer.writeAttribute(out, "border", "0", false);

			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "tbody");
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "tr");
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "td");
			TagRenderer.writeTagRightChar(out);
			//--- End Start 100% construct that holds the scroll container output tag's scrollbar ---//

			//--- Actual scroll container output tag's construct ---//
			TagRenderer.writeBeginTag(out, "div");
			_style_collector = new StringBuffer();
			// Empty sizes again default to 100%, so the div always gets a width and a height
			// before any later entries.
			if (pWidth.equals(""))
				_style_collector.append("width:").append(value = "100%").append(";");
			else
				_style_collector.append("width:").append(value = pWidth).append(";");
			if (pHeight.equals(""))
				_style_collector.append("height:").append(value = "100%").append(";");
			else
				_style_collector.append("height:").append(value = pHeight).append(";");

			// BLANK uses visibility:hidden, which hides the container but keeps its space in the
			// layout.
			if(pVisibility == Visibility.BLANK)
				_style_collector.append("visibility:").append(value = "hidden").append(";");

			if (!"".equals(value = pId))
				TagRenderer.writeAttribute(out, "id", value, false);
			// write attributes for screen readers
            if (pSystem.getIs508()){

                // In 508 mode, tabindex 0 puts the div into the keyboard tab order.
                TagRenderer.writeAttribute(out, "tabindex", value = String.valueOf(0), false);
                TagRenderer.writeAttribute(out, "ti", value = String.valueOf(0), false);
            }

			TagRenderer.writeAttribute(out, "ct", value = "SC", false);
			TagRenderer.writeAttribute(out, "class", value = "urScrl", false);

			// the overflow style depends on which of width and height are explicitly set
			if (!pHeight.equals("100%") && !pHeight.equals("") && !pWidth.equals("100%") && !pWidth.equals(""))
			{
				// This branch runs only when both sizes are explicit and neither is 100%. Width
				// and height then appear twice in the style, and CSS keeps the last declaration.
				if (!"".equals(value = pWidth))
					_style_collector.append("width:").append(value).append(";");
				if (!"".equals(value = pHeight))
					_style_collector.append("height:").append(value).append(";");

				// Only AUTO, BOTH and HIDE add an overflow rule here. Any other mode leaves
				// overflow unset.
				if (pScrollingMode == ScrollingMode.AUTO)
					_style_collector.append("overflow:").append(value = "auto").append(";");

				if (pScrollingMode==ScrollingMode.BOTH)
					_style_collector.append("overflow:").append(value = "scroll").append(";");

				if(pScrollingMode==ScrollingMode.HIDE)
					_style_collector.append("overflow:").append(value = "-moz-scrollbars-none").append(";");
			}else {
				if (!pWidth.equals("100%") && !pWidth.equals("")){
					if (!"".equals(value = pWidth))
						_style_collector.append("width:").append(value).append(";");

					if (pScrollingMode == ScrollingMode.AUTO)
						_style_collector.append("overflow:").append(value = "auto").append(";");

					if (pScrollingMode==ScrollingMode.BOTH)
						_style_collector.append("overflow:").append(value = "-moz-scrollbars-horizontal").append(";");
					if(pScrollingMode==ScrollingMode.HIDE)
						_style_collector.append("overflow:").append(value = "-moz-scrollbars-none").append(";");
				}
				if (pWidth.equals("100%") || pWidth.equals("")){

					if (!"".equals(value = pHeight))
						_style_collector.append("height:").append(value).append(";");
					if (pScrollingMode == ScrollingMode.AUTO)
						_style_collector.append("overflow:").append(value = "auto").append(";");
					if (pScrollingMode==ScrollingMode.BOTH)
						_style_collector.append("overflow:").append(value = "-moz-scrollbars-vertical").append(";");
					if(pScrollingMode==ScrollingMode.HIDE)
						_style_collector.append("overflow:").append(value = "-moz-scrollbars-none").append(";");
				}
			}

			if (_style_collector.length() != 0)
				TagRenderer.writeAttribute(out, "style", _style_collector.toString(), false);

			TagRenderer.writeTagRightChar(out);
			// With null content the div is still written, so its id and size stay in the page.
			if (pContent != null)
			{
				// render the assigned content
				oRenderManager.render(pContent);
			}
			TagRenderer.writeEndTag(out, "div");

			//--- End Actual scroll container output tag's construct ---//

			//--- Start end 100% construct that holds the scroll container output tag's scrollbar ---//
			TagRenderer.writeEndTag(out, "td");
			TagRenderer.writeEndTag(out, "tr");
			TagRenderer.writeEndTag(out, "tbody");
			TagRenderer.writeEndTag(out, "table");
			//--- End End 100% construct that holds the scroll container output tag's scrollbar ---//

			//--- Start end end outermost construct that holds the 100% tag and contains the scrollbar ---//
			TagRenderer.writeEndTag(out, "td");
			TagRenderer.writeEndTag(out, "tr");
			TagRenderer.writeEndTag(out, "tbody");
			TagRenderer.writeEndTag(out, "table");
			//--- End end End of the outermost construct that holds the 100% tag and contains the scrollbar ---//

		} else {

			// a sized container is only needed if width or height is set
			if (!pWidth.equals("") || !pHeight.equals(""))
			{
				// Only reached when at least one size is set. This div carries the class, ct, id
				// and any explicit sizes, with no 100% defaults.
				TagRenderer.writeBeginTag(out, "div");

				// container layer used for clipping the content rendered inside
				_style_collector = new StringBuffer();
				// add class
				TagRenderer.writeAttribute(out, "class", value = "urLayoutDispTbl", false);
				// start style attribute

				if(pVisibility == Visibility.BLANK)
					_style_collector.append("visibility:").append(value = "hidden").append(";");
				// append id attribute
				if (!"".equals(value = pId))
					TagRenderer.writeAttribute(out, "id", value, false);

				TagRenderer.writeAttribute(out, "ct", value = "SC", false);

				// append width attribute
				if (!"".equals(value = pWidth))
					_style_collector.append("width:").append(value).append(";");

				// append height attribute
				if (!"".equals(value = pHeight))
					_style_collector.append("height:").append(value).append(";");

				// finish style attribute
				if (_style_collector.length() != 0)
					TagRenderer.writeAttribute(out, "style", _style_collector.toString(), false);

				TagRenderer.writeTagRightChar(out);

				if (pContent != null)
				{
					// render the assigned content
					oRenderManager.render(pContent);
				}

				TagRenderer.writeEndTag(out, "div");
				//--- End of Actual scroll container's display layer ---//

			}	else {
				// neither height nor width is set: just render the children
				TagRenderer.writeBeginTag(out, "div");
				// init style collector
				_style_collector = new StringBuffer();

				// This div gets no id, class or ct attribute. Unless visibility is BLANK, it is
				// written with no attributes at all.
				if(pVisibility == Visibility.BLANK)
					_style_collector.append("visibility:").append(value = "hidden").append(";");

				// append style attribute
				if (_style_collector.length() != 0)
					TagRenderer.writeAttribute(out, "style", _style_collector.toString(), false);

				TagRenderer.writeTagRightChar(out);

				if (pContent != null)
				{
					// render the assigned content
					oRenderManager.render(pContent);
				}
				TagRenderer.writeEndTag(out, "div");

			}
		}
	}
}
