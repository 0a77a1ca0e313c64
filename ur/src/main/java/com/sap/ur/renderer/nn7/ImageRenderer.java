/*
 * Renders an image control as an img tag, adding an outer span when the system is in 508 mode and
 * the image uses an image map. render wraps the output in optional control-marker comments and
 * passes every property to renderImageFragment, which chooses whether to add the wrapper and hands
 * the tag itself to renderImageContentFragment. With the wrapper, the span carries id, ct,
 * visibility, the localized title and focus attributes, and the img leaves those out. The content
 * method chooses title, focus attributes and client event handlers from the 508 flag and the
 * popup-menu and interactive flags, and falls back to the system's space gif when src is empty.
 */
package com.sap.ur.renderer.nn7;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IImage;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

public class ImageRenderer extends AbstractRenderer {

	public void render(IControl element, IRenderManager manager) {

		IImage pControl = (IImage) element;

		PrintWriter out = manager.getWriter();

		// simple class name used in the control marker comment
		String name = element.getClass().getName();
		// Keeps the text after the last dot, so com.a.Image becomes Image; a name with no dot
		// stays whole.
		name = name.substring(name.lastIndexOf('.') + 1);

		boolean markControls = manager.getRenderContext()
				.getIsControlMarkingEnabled();

		// The flag is read once, so the opening and closing markers are either both written or
		// both left out.
		if (markControls) {
			out.print("<!--URC:" + name + "-->");
		}
		renderImageFragment(manager, pControl, pControl.getId(), pControl
				.getTooltip(), pControl.getWidth(), pControl.getHeight(),
				pControl.getSrc(), pControl.getAlt(), pControl.getBorder(),
				pControl.getHasPopupMenu(), pControl.getIsInteractive(),
				pControl.getHasImageMap(), pControl.getImageMapId(), pControl
						.getVisibility(), pControl.getIsNested());
		if (markControls) {
			out.print("<!--/URC-->");
		}
	}

	
	public void renderImageFragment(
		IRenderManager manager, 
		IControl pControl, 
		String pId, 
		String pTooltip, 
		String pWidth, 
		String pHeight, 
		String pSrc, 
		String pAlt, 
		int pBorder, 
		boolean pHasPopupMenu, 
		boolean pIsInteractive, 
		boolean pHasImageMap, 
		String pImageMapId, 
		Visibility pVisibility, 
		boolean pIsNested) {

		ISystem pSystem = manager.getSystemObject();

		PrintWriter out = manager.getWriter();
		StringBuffer _style_collector = new StringBuffer();
		boolean encode = false;


		// Only 508 mode with an image map gets the span; every other case goes straight to the img
		// through the else branch. Both paths call the content method with the same arguments.
		if (pSystem.getIs508() && pHasImageMap) {
			TagRenderer.writeBeginTag(out, "span");

			_style_collector = new StringBuffer();

			{
				String idValue = pId;
				if(!"".equals(idValue)) {
					TagRenderer.writeAttribute(out, "id", idValue, encode);
				}
			}


			{
				String ctValue = "Image";
					TagRenderer.writeAttribute(out, "ct", ctValue, encode);

			}


			// The title is the text translated from key #SAPUR_IMAGE_WHL in the render locale,
			// with the tooltip and the #SAPUR_IMAGE key as its two parameters, written with
			// encoding on.
			StringBuffer titleValue = new StringBuffer();
			List paramList;
			paramList = new ArrayList();
			paramList.add(pTooltip);
			paramList.add("#SAPUR_IMAGE");
			titleValue.append(TagRenderer.translate(
				"#SAPUR_IMAGE_WHL",
				paramList,
				manager.getRenderContext().getLocale()));
			TagRenderer.writeAttribute(out, "title", titleValue, true);


			// The span can take focus only when there is a real source and the image is not
			// nested; tabindex and ti are always written together under the same test.
			if (!pSrc.equals("") && !pIsNested) {
				String tabIndexValue = String.valueOf(0);
					TagRenderer.writeAttribute(out, "tabindex", tabIndexValue, encode);

			}


			if (!pSrc.equals("") && !pIsNested) {
				String tiValue = String.valueOf(0);
					TagRenderer.writeAttribute(out, "ti", tiValue, encode);

			}

			// Visibility goes on the span here, and the img skips it whenever an image map is
			// present, so it is not set twice.
			if (pVisibility == Visibility.BLANK) {
				String visibilityValue = "hidden";
				_style_collector.append("visibility:").append(visibilityValue).append(";");
			}

			if (_style_collector.length() != 0) {
				TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
			}
			TagRenderer.writeTagRightChar(out);


		renderImageContentFragment(manager, 
		pControl, 
		pId, 
		pTooltip, 
		pWidth, 
		pHeight, 
		pSrc, 
		pAlt, 
		pBorder, 
		pHasPopupMenu, 
		pIsInteractive, 
		pHasImageMap, 
		pImageMapId, 
		pVisibility, 
		pIsNested);
			// Closes the wrapper right after the img, so the img is its only content.
			TagRenderer.writeEndTag(out, "span");

		} else {

		renderImageContentFragment(manager, 
		pControl, 
		pId, 
		pTooltip, 
		pWidth, 
		pHeight, 
		pSrc, 
		pAlt, 
		pBorder, 
		pHasPopupMenu, 
		pIsInteractive, 
		pHasImageMap, 
		pImageMapId, 
		pVisibility, 
		pIsNested);

		}

	}

	
	public void renderImageContentFragment(
		IRenderManager manager, 
		IControl pControl, 
		String pId, 
		String pTooltip, 
		String pWidth, 
		String pHeight, 
		String pSrc, 
		String pAlt, 
		int pBorder, 
		boolean pHasPopupMenu, 
		boolean pIsInteractive, 
		boolean pHasImageMap, 
		String pImageMapId, 
		Visibility pVisibility, 
		boolean pIsNested) {

		ISystem pSystem = manager.getSystemObject();

		PrintWriter out = manager.getWriter();
		StringBuffer _style_collector = new StringBuffer();
		boolean encode = false;


		TagRenderer.writeBeginTag(out, "img");

		_style_collector = new StringBuffer();

		// With an image map the img never gets the visibility declaration; in 508 mode the wrapper
		// span holds it instead.
		if (pVisibility == Visibility.BLANK && !pHasImageMap) {
			String visibilityValue = "hidden";
			_style_collector.append("visibility:").append(visibilityValue).append(";");
		}


		{
			String altValue = pAlt;
			// The alt attribute is left out when empty and is otherwise encoded.
			if(!"".equals(altValue)) {
				TagRenderer.writeAttribute(out, "alt", altValue, true);
			}
		}


		{
				 // The class is always urImg, with urV appended when the system reports advanced
				 // alignment, giving "urImg urV".
				 StringBuffer classValue = new StringBuffer();
			classValue.append("urImg");


				if (pSystem.getHasAdvancedAlignment()) { classValue.append(" urV"); 

			}
				TagRenderer.writeAttribute(out,"class", classValue , encode);

		}


		// An empty src is replaced by the system's space gif, written unencoded, while a real src
		// is encoded. Together with the size rules below, an empty src with no width or height
		// gives a 0px by 0px placeholder.
		if (pSrc.equals("")) {
			String spaceGifValue = pSystem.getSpaceGif();
				TagRenderer.writeAttribute(out, "src", spaceGifValue, encode);

		} else {
			String srcValue = pSrc;
			TagRenderer.writeAttribute(out, "src", srcValue, true);

		}


		// In 508 mode the title is a translated description, except with an image map and no popup
		// menu, where the wrapper span already carries the title. Outside 508 mode the raw tooltip
		// is used when it is non-empty.
		if (pSystem.getIs508()) {
			if (pHasPopupMenu) {

			StringBuffer titleValue = new StringBuffer();
			List paramList;
			paramList = new ArrayList();
			paramList.add(pTooltip);
			paramList.add("#SAPUR_IMAGE");
			// The popup variant uses a different key and adds a third parameter for the menu hint
			// on top of the tooltip and image key.
			paramList.add("#SAPUR_IMAGEMENU_TUTOR");
			titleValue.append(TagRenderer.translate(
				"#SAPUR_IMAGEMENU_WHL",
				paramList,
				manager.getRenderContext().getLocale()));
			TagRenderer.writeAttribute(out, "title", titleValue, true);

				{
						// Both cursor values are appended, giving cursor:pointer;cursor:hand; and
						// a browser keeps the last of these declarations that it understands.
						String pointerValue = "pointer";
						_style_collector.append("cursor:").append(pointerValue).append(";");
					}

				{
						String handValue = "hand";
						_style_collector.append("cursor:").append(handValue).append(";");
					}

			} else {

				if (pIsInteractive) {
					{
						String pointerValue = "pointer";
						_style_collector.append("cursor:").append(pointerValue).append(";");
					}

					{
						String handValue = "hand";
						_style_collector.append("cursor:").append(handValue).append(";");
					}

				}

				if (!pHasImageMap) {

			StringBuffer titleValue = new StringBuffer();
			List paramList;
			paramList = new ArrayList();
			paramList.add(pTooltip);
			paramList.add("#SAPUR_IMAGE");
			titleValue.append(TagRenderer.translate(
				"#SAPUR_IMAGE_WHL",
				paramList,
				manager.getRenderContext().getLocale()));
			TagRenderer.writeAttribute(out, "title", titleValue, true);

				}
			}
		} else {

			// Outside 508 mode only an interactive image gets the pointer cursor; a popup menu
			// alone does not add it.
			if (pIsInteractive) {
				{
						String pointerValue = "pointer";
						_style_collector.append("cursor:").append(pointerValue).append(";");
					}

				{
						String handValue = "hand";
						_style_collector.append("cursor:").append(handValue).append(";");
					}

			}


			{
				String titleValue = pTooltip;
				if(!"".equals(titleValue)) {
					TagRenderer.writeAttribute(out, "title", titleValue, true);
				}
			}

		}


		// In 508 mode the img becomes focusable only when there is no wrapper span to take the
		// focus, that is, with no image map; the source and nesting tests match the span's.
		if (pSystem.getIs508() && !pSrc.equals("") && !pIsNested && !pHasImageMap) {
			String tabIndexValue = String.valueOf(0);
					TagRenderer.writeAttribute(out, "tabindex", tabIndexValue, encode);

		}


		if (pSystem.getIs508() && !pSrc.equals("") && !pIsNested && !pHasImageMap) {
			String tiValue = String.valueOf(0);
					TagRenderer.writeAttribute(out, "ti", tiValue, encode);

		}



		
			
			
			
			
			

			

			
			// With a popup menu the img gets keydown, click, mouseover and contextmenu handlers,
			// plus tabindex and ti outside 508 mode. Without a popup menu, only an interactive
			// image gets focus attributes and those four handlers plus dblclick, and a plain image
			// gets no handlers.
			if(pHasPopupMenu) {
			if (!pSystem.getIs508()) {
				String tabIndexValue = String.valueOf(0);
					TagRenderer.writeAttribute(out, "tabindex", tabIndexValue, encode);

			}



			if (!pSystem.getIs508()) {
				String tiValue = String.valueOf(0);
					TagRenderer.writeAttribute(out, "ti", tiValue, encode);

			}



		{
			// A custom handler string on the IImage replaces the default ClientEvent call. The
			// trimmed text is written as onkeydown=" followed by the handler. If it ends with a
			// semicolon the quote closes at once and no parameters follow, so doKey(); becomes
			// onkeydown="doKey();". Otherwise ( is written, and the id and event parameters plus
			// writeEventEnd finish the call just as for the default.
			boolean writeParameter = true;
			if ((pControl instanceof IImage) && (((IImage)pControl).getIMAGEKEYDOWN().trim().length() != 0)) {
				out.write(" onkeydown=\"" + ((IImage)pControl).getIMAGEKEYDOWN().trim());
				writeParameter = !((IImage)pControl).getIMAGEKEYDOWN().trim().endsWith(";");
				if (writeParameter) {
					out.write("(");
				} else {
					out.write("\"");
				}
			} else {
				TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.IMAGEKEYDOWN);
			}

			if (writeParameter) {
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
		}

		{
			// Same pattern as keydown, using the click handler string and ClientEvent.IMAGECLICK.
			boolean writeParameter = true;
			if ((pControl instanceof IImage) && (((IImage)pControl).getIMAGECLICK().trim().length() != 0)) {
				out.write(" onclick=\"" + ((IImage)pControl).getIMAGECLICK().trim());
				writeParameter = !((IImage)pControl).getIMAGECLICK().trim().endsWith(";");
				if (writeParameter) {
					out.write("(");
				} else {
					out.write("\"");
				}
			} else {
				TagRenderer.writeEventBegin(out, "onclick", ClientEvent.IMAGECLICK);
			}

			if (writeParameter) {
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
		}

		{
			// Same pattern, for mouseover.
			boolean writeParameter = true;
			if ((pControl instanceof IImage) && (((IImage)pControl).getIMAGEMOUSEOVER().trim().length() != 0)) {
				out.write(" onmouseover=\"" + ((IImage)pControl).getIMAGEMOUSEOVER().trim());
				writeParameter = !((IImage)pControl).getIMAGEMOUSEOVER().trim().endsWith(";");
				if (writeParameter) {
					out.write("(");
				} else {
					out.write("\"");
				}
			} else {
				TagRenderer.writeEventBegin(out, "onmouseover", ClientEvent.IMAGEMOUSEOVER);
			}

			if (writeParameter) {
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
		}

		{
			// Same pattern, for the context menu; a custom string ending in a semicolon is written
			// as it stands.
			boolean writeParameter = true;
			if ((pControl instanceof IImage) && (((IImage)pControl).getIMAGERIGHTCLICK().trim().length() != 0)) {
				out.write(" oncontextmenu=\"" + ((IImage)pControl).getIMAGERIGHTCLICK().trim());
				writeParameter = !((IImage)pControl).getIMAGERIGHTCLICK().trim().endsWith(";");
				if (writeParameter) {
					out.write("(");
				} else {
					out.write("\"");
				}
			} else {
				TagRenderer.writeEventBegin(out, "oncontextmenu", ClientEvent.IMAGERIGHTCLICK);
			}

			if (writeParameter) {
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
		}

			} else { 

			// Here tabindex and ti are written in both 508 and non-508 mode, so in 508 mode an
			// interactive image without a popup can receive them a second time after the 506 and
			// 513 blocks.
			if(pIsInteractive) {
			{
				String tabIndexValue = String.valueOf(0);
					TagRenderer.writeAttribute(out, "tabindex", tabIndexValue, encode);


			}

			{
				String tiValue = String.valueOf(0);
					TagRenderer.writeAttribute(out, "ti", tiValue, encode);

			}

		{
			boolean writeParameter = true;
			if ((pControl instanceof IImage) && (((IImage)pControl).getIMAGEKEYDOWN().trim().length() != 0)) {
				out.write(" onkeydown=\"" + ((IImage)pControl).getIMAGEKEYDOWN().trim());
				writeParameter = !((IImage)pControl).getIMAGEKEYDOWN().trim().endsWith(";");
				if (writeParameter) {
					out.write("(");
				} else {
					out.write("\"");
				}
			} else {
				TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.IMAGEKEYDOWN);
			}

			if (writeParameter) {
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
		}

		{
			boolean writeParameter = true;
			if ((pControl instanceof IImage) && (((IImage)pControl).getIMAGECLICK().trim().length() != 0)) {
				out.write(" onclick=\"" + ((IImage)pControl).getIMAGECLICK().trim());
				writeParameter = !((IImage)pControl).getIMAGECLICK().trim().endsWith(";");
				if (writeParameter) {
					out.write("(");
				} else {
					out.write("\"");
				}
			} else {
				TagRenderer.writeEventBegin(out, "onclick", ClientEvent.IMAGECLICK);
			}

			if (writeParameter) {
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
		}

		{
			boolean writeParameter = true;
			if ((pControl instanceof IImage) && (((IImage)pControl).getIMAGEMOUSEOVER().trim().length() != 0)) {
				out.write(" onmouseover=\"" + ((IImage)pControl).getIMAGEMOUSEOVER().trim());
				writeParameter = !((IImage)pControl).getIMAGEMOUSEOVER().trim().endsWith(";");
				if (writeParameter) {
					out.write("(");
				} else {
					out.write("\"");
				}
			} else {
				TagRenderer.writeEventBegin(out, "onmouseover", ClientEvent.IMAGEMOUSEOVER);
			}

			if (writeParameter) {
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
		}

		{
			boolean writeParameter = true;
			if ((pControl instanceof IImage) && (((IImage)pControl).getIMAGERIGHTCLICK().trim().length() != 0)) {
				out.write(" oncontextmenu=\"" + ((IImage)pControl).getIMAGERIGHTCLICK().trim());
				writeParameter = !((IImage)pControl).getIMAGERIGHTCLICK().trim().endsWith(";");
				if (writeParameter) {
					out.write("(");
				} else {
					out.write("\"");
				}
			} else {
				TagRenderer.writeEventBegin(out, "oncontextmenu", ClientEvent.IMAGERIGHTCLICK);
			}

			if (writeParameter) {
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
		}

		{
			// Double click is wired only for interactive images, never on the popup-menu path.
			boolean writeParameter = true;
			if ((pControl instanceof IImage) && (((IImage)pControl).getIMAGEDBLCLICK().trim().length() != 0)) {
				out.write(" ondblclick=\"" + ((IImage)pControl).getIMAGEDBLCLICK().trim());
				writeParameter = !((IImage)pControl).getIMAGEDBLCLICK().trim().endsWith(";");
				if (writeParameter) {
					out.write("(");
				} else {
					out.write("\"");
				}
			} else {
				TagRenderer.writeEventBegin(out, "ondblclick", ClientEvent.IMAGEDBLCLICK);
			}

			if (writeParameter) {
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
		}

		
			} 
		
		
		}
		if (pHasImageMap) {
			// The map id is prefixed with #, so pImageMapId "m1" gives useMap="#m1".
			String useMapValue = "#" + pImageMapId;
				TagRenderer.writeAttribute(out, "useMap", useMapValue, encode);

		}


		// Forcing 0px height applies only when both src and height are empty; an explicit height
		// or a real source leaves the normal rule below, which skips an empty height.
		if (pSrc.equals("") && pHeight.equals("")) {
				{
						String heightValue = "0px";
						_style_collector.append("height:").append(heightValue).append(";");
					}
		} else {

		{
			String heightValue = pHeight;
			if(!"".equals(heightValue)) {
				_style_collector.append("height:").append(heightValue).append(";");
			}
		}

		}


		// Width follows the same rule as height, so an empty src and empty width collapse to 0px
		// wide.
		if (pSrc.equals("") && pWidth.equals("")) {
				{
						String widthValue = "0px";
						_style_collector.append("width:").append(widthValue).append(";");
					}
		} else {

		{
			String widthValue = pWidth;
			if(!"".equals(widthValue)) {
				_style_collector.append("width:").append(widthValue).append(";");
			}
		}

		}


		// Equivalent to !is508 || !hasImageMap: id and ct go on the img unless the wrapper span
		// already holds them, which keeps the id unique in the page.
		if (!pSystem.getIs508() || (pSystem.getIs508() && !pHasImageMap)) {

		{
			String idValue = pId;
			if(!"".equals(idValue)) {
				TagRenderer.writeAttribute(out, "id", idValue, encode);
			}
		}


		{
			String ctValue = "Image";
				TagRenderer.writeAttribute(out, "ct", ctValue, encode);

		}


		}


		{
			// A border of 1 is left out and every other value is written, so pBorder 0 gives
			// border="0" and pBorder 1 gives no border attribute.
			String borderValue = String.valueOf(pBorder);
			if(!String.valueOf(1).equals(borderValue)) {
				TagRenderer.writeAttribute(out, "border", borderValue, encode);
			}
		}

		// All style declarations collected above, such as visibility, cursor, height and width,
		// are written as one attribute before the tag closes.
		if (_style_collector.length() != 0) {
			TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
		}
		TagRenderer.writeTagRightChar(out);

		TagRenderer.writeEndTag(out, "img");

	}
}
