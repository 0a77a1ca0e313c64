/*
 * Renders a menu bar control as HTML: a focusable outer div with a keydown handler, an optional
 * accessibility title, a width style and a design class, followed by one span per item. render
 * optionally wraps the output in marker comments and passes the bar's own properties to
 * renderMenuBarFragment. renderMenuBarFragment walks the item collection and calls
 * renderMenuBarItemFragment once per item. Every event attribute follows the same pattern: a
 * non-blank custom script from the IMenuBar replaces the ClientEvent default, and a script that
 * ends in ";" is written as it is, with no parameter list. Each item span holds a caption span and
 * a button span whose ids are built from the item id.
 */
package com.sap.ur.renderer.ie6;

import com.sap.ur.ClientEvent;
import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IMenuBar;
import com.sap.ur.controls.IMenuBarItem;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.MenuBarDesign;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * Declares no fields of its own; each method writes straight to the render manager's writer, so
 * the HTML comes out in the order of the calls.
 */
public class MenuBarRenderer extends AbstractRenderer
{
	/**
	 * Renders the respective control's representation to HTML.
	 * @param newElement The UI Element to be rendered.
	 * @param render_Man The IRenderManager instance currently used for rendering.
	 */
	public void render (IControl newElement, IRenderManager render_Man)
	{
		/**
		 * Calling renderMenuBarFragment which renders
		 * everything the eye can see.
		 */
		IMenuBar pControl;
		// The cast requires the element to implement IMenuBar; any other control fails here with a
		// ClassCastException before anything is written.
		pControl = (IMenuBar) newElement;
		PrintWriter out = render_Man.getWriter();

		String name = newElement.getClass().getName();
		// Keeps only the simple class name: for a runtime class a.b.MenuBarImpl, lastIndexOf gives
		// the last dot and the substring is MenuBarImpl. A class without a dot gives -1 + 1 = 0,
		// so the whole name is kept.
		name = name.substring (name.lastIndexOf ('.') + 1);

		boolean markControls = render_Man.getRenderContext().getIsControlMarkingEnabled();

		if (markControls)
		{
			// The opening marker names the concrete class, for example <!--URC:MenuBarImpl-->, so
			// a marked page shows which control produced each block.
			out.print (new StringBuffer().append( "<!--URC:" ).append( name ).append( "-->" ).toString());
		}

		// The fragment method gets the bar itself as the control, so its instanceof IMenuBar
		// checks always pass on this path and the custom handler scripts are consulted.
		renderMenuBarFragment (render_Man,
		                       pControl,
		                       pControl.getId(),
		                       pControl.getDesign(),
		                       pControl.getWidth(),
		                       pControl.getItems(),
		                       pControl.getVisibility());

		if (markControls)
		{
			// The closing marker is written under the same flag as the opening one, so marked
			// output stays paired.
			out.print ("<!--/URC-->");
		}
	}

	// --- Helper functions -------------------------------------------------

	public void renderMenuBarFragment (IRenderManager render_Man,
	                                   IControl pControl,
	                                   String pId,
	                                   MenuBarDesign pDesign,
	                                   String pWidth,
	                                   ICollection pItems,
	                                   Visibility pVisibility)
	{
		ISystem pSystem = render_Man.getSystemObject();
		PrintWriter out = render_Man.getWriter();
		StringBuffer styleCollector = new StringBuffer();
		boolean encode = false;
		TagRenderer.writeBeginTag (out, "div");
		/**
		 * attr: tabindex
		 */
		styleCollector = new StringBuffer();
		// tabindex 0 puts the div in the normal keyboard tab order, which the keydown handler
		// needs so the bar can receive keys. The ti attribute is written with the same value.
		String tabIndexValue = (String.valueOf (0));
		TagRenderer.writeAttribute (out, "tabindex", tabIndexValue, encode);
		/**
		 * attr: ti
		 */
		String tiValue = (String.valueOf (0));
		TagRenderer.writeAttribute (out, "ti", tiValue, encode);
		/**
		 * event handler: onkeydown
		 */
		boolean writeParameter = true;

		// The custom script must not be null, because trim is called on it. A blank script falls
		// through to the ClientEvent default. With a script of "myKey", the output starts
		// onkeydown="myKey( and the parameter block below appends the arguments.
		if ((pControl instanceof IMenuBar) && (((IMenuBar) pControl).getMENUBARKEYDOWN().trim().length() != 0))
		{
			out.write (new StringBuffer().append( " onkeydown=\"" ).append( ((IMenuBar) pControl).getMENUBARKEYDOWN().trim()).toString());

			// With a script of "myKey();", the closing quote is written at once and writeParameter
			// becomes false, so no arguments are appended.
			writeParameter = !( ((IMenuBar) pControl).getMENUBARKEYDOWN().trim().endsWith (";"));

			if (writeParameter)
			{
				out.write ("(");
			}
			else
			{
				out.write ("\"");
			}
		}
		else
		{
			TagRenderer.writeEventBegin (out, "onkeydown", ClientEvent.MENUBARKEYDOWN);
		}

		// writeParameter keeps its initial true on the ClientEvent branch, so the only thing that
		// skips the bar id and event parameters is a custom script ending in ";".
		if (writeParameter)
		{
			TagRenderer.writeEventParameter (out, pId, "", true);
			TagRenderer.writeEventParameter (out, "event", false);
			TagRenderer.writeEventEnd (out);
		}

		/**
		 * attr: title (508)
		 */
		if (pSystem.getIs508())
		{
			StringBuffer title = new StringBuffer();
			List paramList = new ArrayList();
			// The item count becomes the single translation parameter; a bar with 4 items passes
			// "4".
			paramList.add (new StringBuffer().append( pItems.getLength()).append( "" ).toString());
			title.append (TagRenderer.translate ("#SAPUR_MENUBAR_WHOLE",

			                                     paramList,

			                                     render_Man.getRenderContext().getLocale()));
			TagRenderer.writeAttribute (out, "title", title, encode);
		}

		String width = pWidth;

		// Only the exact string "100%" leaves out the width; "300px" adds width:300px; to the
		// style collected for the div.
		if (!"100%".equals (width))
		{
			styleCollector.append ("width:").append (width).append (";");
		}

		String idValue = pId;

		// An empty id is not written, so no id attribute appears with an empty value.
		if (!"".equals (idValue))
		{
			TagRenderer.writeAttribute (out, "id", idValue, encode);
		}

		String ctValue = ("MenuBar");
		TagRenderer.writeAttribute (out, "ct", ctValue, encode);

		StringBuffer classNames = new StringBuffer();

		// Only STANDARD and TRANSPARENT set a class name; any other design leaves the buffer
		// empty, but the class attribute is still written.
		if (pDesign == MenuBarDesign.STANDARD)
		{
			classNames.append ("urMenuItemWhl");
		}
		else if (pDesign == MenuBarDesign.TRANSPARENT)
		{
			classNames.append ("urMenuItemTrn");
		}

		TagRenderer.writeAttribute (out, "class", classNames, encode);

		// For the bar, the style buffer holds only the width, so a "100%" width produces no style
		// attribute at all.
		if (styleCollector.length() != 0)
		{
			TagRenderer.writeAttribute (out, "style", styleCollector.toString(), encode);
		}

		TagRenderer.writeTagRightChar (out);

		// Writing all the Items

		ListIterator iter = pItems.getListIterator();

		// Items are rendered in iterator order, and each one receives the bar's design and the bar
		// itself for handler lookup. The collection's current index is read after each next() and
		// passed to the item's keydown handler.
		while (iter.hasNext())
		{
			IMenuBarItem pMenuItem = (IMenuBarItem) iter.next();

			renderMenuBarItemFragment (render_Man,
			                           pControl,
			                           pMenuItem.getId(),
			                           pMenuItem.getEnabled(),
			                           pMenuItem.getCaption(),
			                           pMenuItem.getTooltip(),
			                           pDesign,
			                           pMenuItem.getPopupMenuId(),
			                           pItems.getCurrentIndex(),
			                           pMenuItem.getTextDirection());
		}

		// The div is closed only after every item span has been written, so the items are its
		// children.
		TagRenderer.writeEndTag (out, "div");
	}

	/**
	 * Writes one item: attributes and handlers on an outer span, then a caption span, then a
	 * button span, and finally the outer span's closing tag.
	 */
	public void renderMenuBarItemFragment (IRenderManager render_Man,
	                                       IControl pControl,
	                                       String pId,
	                                       boolean pEnabled,
	                                       String pCaption,
	                                       String pTooltip,
	                                       MenuBarDesign pDesign,
	                                       String pPopupMenuId,
	                                       int pCurrentIndex,
	                                       ForcedTextDirection pTextDirection)
	{
		ISystem pSystem = render_Man.getSystemObject();
		PrintWriter out = render_Man.getWriter();
		StringBuffer styleCollector = new StringBuffer();
		boolean encode = false;
		TagRenderer.writeBeginTag (out, "span");
		/**
		 * attr: dsbl; boolean
		 */
		styleCollector = new StringBuffer();

		// dsbl is written only for disabled items, with the value "true"; enabled items carry no
		// dsbl attribute.
		if (!pEnabled)
		{
			String disabledValue = (String.valueOf (true));
			TagRenderer.writeAttribute (out, "dsbl", disabledValue, encode);
		}

		/**
		 * attr: title (tooltip)
		 */
		boolean is508 = pSystem.getIs508();

		// In 508 mode the title is always translated. A disabled item uses the WHLT text with the
		// disabled key, an enabled item uses the WHL text with the open-submenu key, and a
		// non-empty tooltip is added as a fourth parameter.
		if (is508)
		{
			// if control disabled, title changes
			if (!pEnabled)
			{
				StringBuffer titleText = new StringBuffer();

				// pTooltip must not be null, because equals is called on it.
				if (!pTooltip.equals ( ""))
				{
					List paramList2 = new ArrayList();
					paramList2.add (pCaption);
					paramList2.add ("#SAPUR_MENUBAR_ITEM");
					paramList2.add ("#SAPUR_MENUBAR_ITEM_DISABLED");
					paramList2.add (pTooltip);
					titleText.append (TagRenderer.translate ("#SAPUR_MENUBAR_ITEM_WHLT",
					                                         paramList2,
					                                         render_Man.getRenderContext().getLocale()));
				}
				else
				{
					List paramList2 = new ArrayList();
					paramList2.add (pCaption);
					paramList2.add ("#SAPUR_MENUBAR_ITEM");
					paramList2.add ("#SAPUR_MENUBAR_ITEM_DISABLED");
					titleText.append (TagRenderer.translate ("#SAPUR_MENUBAR_ITEM_WHLT",
					                                         paramList2,
					                                         render_Man.getRenderContext().getLocale()));
				}

				// Item titles are written with encoding on, unlike the other attributes here,
				// which use encode = false.
				TagRenderer.writeAttribute (out, "title", titleText, true);
			}
			else
			{
				StringBuffer titleText = new StringBuffer();

				if (!pTooltip.equals ( ""))
				{
					List paramList2 = new ArrayList();
					paramList2.add (pCaption);
					paramList2.add ("#SAPUR_MENUBAR_ITEM");
					paramList2.add ("#SAPUR_MENUBAR_ITEM_OPENSUBMENU");
					paramList2.add (pTooltip);
					titleText.append (TagRenderer.translate ("#SAPUR_MENUBAR_ITEM_WHL",
					                                         paramList2,
					                                         render_Man.getRenderContext().getLocale()));
				}
				else
				{
					List paramList2 = new ArrayList();
					paramList2.add (pCaption);
					paramList2.add ("#SAPUR_MENUBAR_ITEM");
					paramList2.add ("#SAPUR_MENUBAR_ITEM_OPENSUBMENU");
					titleText.append (TagRenderer.translate ("#SAPUR_MENUBAR_ITEM_WHL",
					                                         paramList2,
					                                         render_Man.getRenderContext().getLocale()));
				}

				TagRenderer.writeAttribute (out, "title", titleText, true);
			}
		}
		else
		{
			String tooltip = pTooltip;

			// Outside 508 mode the plain tooltip is the title, and an empty tooltip produces no
			// title attribute.
			if (!"".equals (tooltip))
			{
				TagRenderer.writeAttribute (out, "title", tooltip, true);
			}
		}

		// Enabled items get click, mouseover, mouseout, contextmenu and keydown handlers; disabled
		// items get only keydown.
		if (pEnabled)
		{
			/**
			 * event handler: onclick (Summary event)
			 */
			boolean writeParameter = true;

			if ((pControl instanceof IMenuBar) && (((IMenuBar) pControl).getMENUBARITEMCLICK().trim().length() != 0))
			{
				out.write (new StringBuffer().append( " onclick=\"" ).append( ((IMenuBar) pControl).getMENUBARITEMCLICK().trim()).toString());

				writeParameter = !( ((IMenuBar) pControl).getMENUBARITEMCLICK().trim().endsWith (";"));

				if (writeParameter)
				{
					out.write ("(");
				}
				else
				{
					out.write ("\"");
				}
			}
			else
			{
				TagRenderer.writeEventBegin (out, "onclick", ClientEvent.MENUBARITEMCLICK);
			}

			if (writeParameter)
			{
				TagRenderer.writeEventParameter (out, pId, "", true);
				// The click handler receives the item id, the popup menu id and the event, so the
				// client knows which menu to open.
				TagRenderer.writeEventParameter (out, pPopupMenuId, "", false);
				TagRenderer.writeEventParameter (out, "event", false);
				TagRenderer.writeEventEnd (out);
			}

			// event Handler onMouseOver
			boolean writeMouseOver = true;

			if ((pControl instanceof IMenuBar) && (((IMenuBar) pControl).getMENUBARITEMMOUSEOVER().trim().length() != 0))
			{
				out.write (new StringBuffer().append( " onmouseover=\"" ).append( ((IMenuBar) pControl).getMENUBARITEMMOUSEOVER().trim()).toString());

				writeMouseOver = !( ( (IMenuBar) pControl).getMENUBARITEMMOUSEOVER().trim().endsWith (";"));

				if (writeMouseOver)
				{
					out.write ("(");
				}
				else
				{
					out.write ("\"");
				}
			}
			else
			{
				TagRenderer.writeEventBegin (out, "onmouseover", ClientEvent.MENUBARITEMMOUSEOVER);
			}

			if (writeMouseOver)
			{
				// Mouseover and mouseout pass only the item id and the event, with no popup id.
				TagRenderer.writeEventParameter (out, pId, "", true);
				TagRenderer.writeEventParameter (out, "event", false);
				TagRenderer.writeEventEnd (out);
			}

			// event handler onMouseOut
			boolean writeMouseOut = true;

			if ((pControl instanceof IMenuBar) && (((IMenuBar) pControl).getMENUBARITEMMOUSEOUT().trim().length() != 0))
			{
				out.write (new StringBuffer().append( " onmouseout=\"" ).append( ((IMenuBar) pControl).getMENUBARITEMMOUSEOUT().trim()).toString());

				writeMouseOut = !( ( (IMenuBar) pControl).getMENUBARITEMMOUSEOUT().trim().endsWith (";"));

				if (writeMouseOut)
				{
					out.write ("(");
				}
				else
				{
					out.write ("\"");
				}
			}
			else
			{
				TagRenderer.writeEventBegin (out, "onmouseout", ClientEvent.MENUBARITEMMOUSEOUT);
			}

			if (writeMouseOut)
			{
				TagRenderer.writeEventParameter (out, pId, "", true);
				TagRenderer.writeEventParameter (out, "event", false);
				TagRenderer.writeEventEnd (out);
			}

			// event handler oncontextmenu (right click on MenuItem)
			boolean writeContextMenu = true;

			if ((pControl instanceof IMenuBar) && (((IMenuBar) pControl).getMENUBARITEMRIGHTCLICK().trim().length() != 0))
			{
				out.write (new StringBuffer().append( " oncontextmenu=\"" ).append( ((IMenuBar) pControl).getMENUBARITEMRIGHTCLICK().trim()).toString());

				writeContextMenu = !( ((IMenuBar) pControl).getMENUBARITEMRIGHTCLICK().trim().endsWith (";"));

				if (writeContextMenu)
				{
					out.write ("(");
				}
				else
				{
					out.write ("\"");
				}
			}
			else
			{
				TagRenderer.writeEventBegin (out, "oncontextmenu", ClientEvent.MENUBARITEMRIGHTCLICK);
			}

			if (writeContextMenu)
			{
				TagRenderer.writeEventParameter (out, pId, "", true);
				// The context menu handler passes the same three arguments as click: item id,
				// popup menu id and event.
				TagRenderer.writeEventParameter (out, pPopupMenuId, "", false);
				TagRenderer.writeEventParameter (out, "event", false);
				TagRenderer.writeEventEnd (out);
			}

			// event handler onkeydown (Item Keys)
			boolean writeItemKeyDown = true;

			if ((pControl instanceof IMenuBar) && (((IMenuBar) pControl).getMENUBARITEMKEYDOWN().trim().length() != 0))
			{
				out.write (new StringBuffer().append( " onkeydown=\"" ).append( ((IMenuBar) pControl).getMENUBARITEMKEYDOWN().trim()).toString());

				writeItemKeyDown = !( ( (IMenuBar) pControl).getMENUBARITEMKEYDOWN().trim().endsWith (";"));

				if (writeItemKeyDown)
				{
					out.write ("(");
				}
				else
				{
					out.write ("\"");
				}
			}
			else
			{
				TagRenderer.writeEventBegin (out, "onkeydown", ClientEvent.MENUBARITEMKEYDOWN);
			}

			if (writeItemKeyDown)
			{
				TagRenderer.writeEventParameter (out, pId, "", true);
				// Keydown is the only handler that also receives the item's index, placed between
				// the id and the popup menu id.
				TagRenderer.writeEventParameter (out, pCurrentIndex, 0, false);
				TagRenderer.writeEventParameter (out, pPopupMenuId, "", false);
				TagRenderer.writeEventParameter (out, "event", false);
				TagRenderer.writeEventEnd (out);
			}
		}
		else
		{
			// event handler onkeydown (for activation of disabled MenuBarItems)
			boolean writeItemKeyDown = true;

			// Same handler and arguments as the enabled keydown, so key handling reaches disabled
			// items in the same form.
			if ((pControl instanceof IMenuBar) && (((IMenuBar) pControl).getMENUBARITEMKEYDOWN().trim().length() != 0))
			{
				out.write (new StringBuffer().append( " onkeydown=\"" ).append( ((IMenuBar) pControl).getMENUBARITEMKEYDOWN().trim()).toString());

				writeItemKeyDown = !( ( (IMenuBar) pControl).getMENUBARITEMKEYDOWN().trim().endsWith (";"));

				if (writeItemKeyDown)
				{
					out.write ("(");
				}
				else
				{
					out.write ("\"");
				}
			}
			else
			{
				TagRenderer.writeEventBegin (out, "onkeydown", ClientEvent.MENUBARITEMKEYDOWN);
			}

			if (writeItemKeyDown)
			{
				TagRenderer.writeEventParameter (out, pId, "", true);
				TagRenderer.writeEventParameter (out, pCurrentIndex, 0, false);
				TagRenderer.writeEventParameter (out, pPopupMenuId, "", false);
				TagRenderer.writeEventParameter (out, "event", false);
				TagRenderer.writeEventEnd (out);
			}
		}


		StringBuffer classNames = new StringBuffer();
		classNames.append ("urMenuItem");

		// Design and state combine into one class: TRANSPARENT with a disabled item gives
		// urMenuItemTrnDsbl, and a design that is neither STANDARD nor TRANSPARENT falls back to
		// Whl.
		if (pDesign == MenuBarDesign.STANDARD)
		{
			classNames.append ("Whl");
		}
		else if (pDesign == MenuBarDesign.TRANSPARENT)
		{
			classNames.append ("Trn");
		}
		else
		{
			classNames.append ("Whl");
		}

		if (!pEnabled)
		{
			classNames.append ("Dsbl");
		}

		TagRenderer.writeAttribute (out, "class", classNames, encode);

		String idValue = pId;

		if (!"".equals (idValue))
		{
			TagRenderer.writeAttribute (out, "id", idValue, encode);
		}

		String whiteSpace = ("nowrap");
		// nowrap is always added, so the check below always passes and every item span carries a
		// style attribute.
		styleCollector.append ("white-space:").append (whiteSpace).append (";");

		if (styleCollector.length() != 0)
		{
			TagRenderer.writeAttribute (out, "style", styleCollector.toString(), encode);
		}

		TagRenderer.writeTagRightChar (out);

		// Writing the Caption
		TagRenderer.writeBeginTag (out, "span");

		String textId = pId + "-txt";
		// When pId is empty, textId is exactly "-txt" and no id is written, which matches how the
		// outer span skips an empty id.
		if (!"-txt".equals (textId))
		{
			TagRenderer.writeAttribute (out, "id", textId, encode);
		}

		StringBuffer textClasses = new StringBuffer();
		textClasses.append ("urMenuItemTxt");

		if (pDesign == MenuBarDesign.STANDARD)
		{
			textClasses.append ("Std");
		}
		else if (pDesign == MenuBarDesign.TRANSPARENT)
		{
			textClasses.append ("Trn");
		}
		else
		{
			textClasses.append ("Std");
		}

		if (!pEnabled)
		{
			textClasses.append ("Dsbl");
		}
		TagRenderer.writeAttribute (out, "class", textClasses, encode);

		String textClass = ("urMenuItemTxt");
		TagRenderer.writeAttribute (out, "class", textClass, encode);

		// dir is written only when the forced direction differs from the page: LTR text on an RTL
		// system gets dir="ltr", RTL text on an LTR system gets dir="rtl", and any other value
		// writes nothing.
		if (pTextDirection == ForcedTextDirection.LTR)
		{
			if (pSystem.getIsRTL())
			{
				String dir = ("ltr");
				TagRenderer.writeAttribute (out, "dir", dir, encode);
			}
		}
		else if (pTextDirection == ForcedTextDirection.RTL)
		{
			if (!pSystem.getIsRTL())
			{
				String dir = ("rtl");
				TagRenderer.writeAttribute (out, "dir", dir, encode);
			}
		}

		TagRenderer.writeTagRightChar (out);

		// The caption is HTML-escaped before it is written, so markup characters show as text; a
		// null caption is written as the text null.
		out.write (escapeText (String.valueOf (pCaption)));

		TagRenderer.writeEndTag (out, "span");

		// WRITING THE BUTTON
		TagRenderer.writeBeginTag (out, "span");

		StringBuffer buttonClasses = new StringBuffer();
		buttonClasses.append ("urMenuItemBtn");

		if (pDesign == MenuBarDesign.STANDARD)
		{
			buttonClasses.append ("Std");
		}
		else if (pDesign == MenuBarDesign.TRANSPARENT)
		{
			buttonClasses.append ("Trn");
		}
		else
		{
			buttonClasses.append ("Std");
		}

		if (!pEnabled)
		{
			buttonClasses.append ("Dsbl");
		}
		TagRenderer.writeAttribute (out, "class", buttonClasses, encode);

		String buttonId = pId + "-btn";

		// As with the caption span, an empty item id gives "-btn" and no id attribute.
		if (!"-btn".equals (buttonId))
		{
			TagRenderer.writeAttribute (out, "id", buttonId, encode);
		}


		TagRenderer.writeTagRightChar (out);
		// The button span's only content is the single space written here.
		TagRenderer.writeSpace (out);

		TagRenderer.writeEndTag (out, "span");

		// Closes the outer item span opened at the start of the method, after both the caption and
		// button spans.
		TagRenderer.writeEndTag (out, "span");
	}

	/**
	 * Replaces the five HTML-significant characters with entities and copies everything else
	 * unchanged, e.g. a<b becomes a&lt;b. The buffer starts at the input length and grows as
	 * entities are added. The caller never passes null because of String.valueOf.
	 */
	private static String escapeText (String text)
	{
		StringBuffer result = new StringBuffer (text.length());

		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt (i);

			switch (c)
			{
				case '&': result.append ("&amp;"); break;
				case '<': result.append ("&lt;"); break;
				case '>': result.append ("&gt;"); break;
				case '"': result.append ("&quot;"); break;
				// The apostrophe uses the numeric reference &#39;; the other four use named
				// entities.
				case '\'': result.append ("&#39;"); break;
				default: result.append (c);
			}
		}

		return result.toString();
	}
}
