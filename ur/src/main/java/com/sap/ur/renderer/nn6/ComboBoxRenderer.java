/*
 * Renders a combo box control as HTML. render optionally surrounds the output with control-marking
 * comments and passes every property of the IComboBox to renderComboBoxFragment. That method picks
 * one of two wrappers: a span for a fixed width, or a one-row table when the width is "100%" or
 * the control sits in a table. It writes the wrapper's id, mouse-down, click, selection-change and
 * list-load handlers, its tooltip and its class. It then calls renderComboBoxTextFragment for the
 * input and renderComboBoxButtonFragment for the button, in that order. All three methods write
 * straight to the manager's PrintWriter, so elements appear in call order. Each event handler
 * comes either from a non-blank custom handler string on the IComboBox or from the matching
 * ClientEvent default.
 */
package com.sap.ur.renderer.nn6;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IComboBox;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.ComboBoxBehavior;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

/**
 * Declares no fields; every method reads its writer and system object from the IRenderManager it
 * is given, so nothing is carried between calls.
 */
public class ComboBoxRenderer extends AbstractRenderer
{

	/**
	 * The cast is unchecked, so element must be an IComboBox or a ClassCastException is thrown
	 * before anything is written.
	 */
	public void render (IControl element, IRenderManager manager)
	{
		IComboBox pControl = (IComboBox) element;
		PrintWriter out = manager.getWriter ();
		// The simple class name goes into the marker comment. For a class named a.b.ComboBox,
		// lastIndexOf finds the last dot and the substring is "ComboBox". A name without a dot
		// gives -1 + 1 = 0, so the name is kept whole.
		String name = element.getClass ().getName ();
		name = name.substring (name.lastIndexOf ('.') + 1);
		boolean markControls = manager.getRenderContext ().getIsControlMarkingEnabled ();
		// The opening and closing markers test the same flag, so they are always written as a pair
		// around the control.
		if (markControls)
		{
			out.print ("<!--URC:" + name + "-->");
		}
		// Each getter is read once here and handed over as a plain value. pControl is still passed
		// because the fragment methods look up custom handler strings on it.
		renderComboBoxFragment (manager, pControl, pControl.getId (), pControl.getName (), pControl.getWidth (), pControl.getEnabled (), pControl.getReadonly (),
																pControl.getInvalid (), pControl.getRequired (), pControl.getBehavior (),
																pControl.getAllowVirtualTyping (), pControl.getItemListBoxId (), pControl.getKey (),
																pControl.getHasIconColumn (), pControl.getIconSrc (), pControl.getDisabledIconSrc (), pControl.getValue (),
																pControl.getItemCount (), pControl.getTextDirection (), pControl.getVisibility (), pControl.getTooltip (),
																pControl.getContainerWidthSet (), pControl.getUsedInSapTable ());
		if (markControls)
		{
			out.print ("<!--/URC-->");
		}
	}

	/**
	 * Writes the wrapper element and places the text and button fragments inside it. pWidth must
	 * be non-null because equals is called on it, and the custom handler getters must return
	 * non-null because trim is called on their results.
	 */
	public void renderComboBoxFragment (IRenderManager manager, IControl pControl, String pId, String pName, String pWidth, boolean pEnabled, boolean pReadonly,
																																														boolean pInvalid, boolean pRequired, ComboBoxBehavior pBehavior,
																																														boolean pAllowVirtualTyping, String pItemListBoxId, String pKey,
																																														boolean pHasIconColumn, String pIconSrc, String pDisabledIconSrc, String pValue,
																																														int pItemCount, ForcedTextDirection pTextDirection, Visibility pVisibility,
																																														String pTooltip, boolean pContainerWidthSet, boolean pUsedInSapTable)
	{
		ISystem pSystem = manager.getSystemObject ();
		PrintWriter out = manager.getWriter ();
		StringBuffer styleCollector = new StringBuffer ();
		// Used as the encode flag for attributes built from fixed literals or ids; attributes
		// carrying the tooltip are written with the flag set to true instead.
		boolean encode = false;

		// Fixed width: span wrapper; full width or inside a SapTable: table wrapper
		if (!(pWidth.equals ("100%")) && !pUsedInSapTable)
		{
			TagRenderer.writeBeginTag (out, "span");

			styleCollector = new StringBuffer ();

			// Only Visibility.BLANK adds a style entry, visibility:hidden; any other value leaves
			// the style empty, so no style attribute is written.
			if (pVisibility == Visibility.BLANK)
			{
				String visibilityValue = "hidden";
				String visibility = visibilityValue;

				styleCollector.append ("visibility").append (":").append (visibility).append (";");
			}

			// For pId "cb1" the wrapper id is "cb1-r". The comparison with "-r" is true only when
			// pId is empty, and in that case no id attribute is written.
			String rowId = pId + "-r";

			if (!("-r".equals (rowId)))
			{
				TagRenderer.writeAttribute (out, "id", rowId, encode);
			}

			boolean writeParameter = true;
			// Custom handler pattern, repeated for every event below: a non-blank trimmed handler
			// string from the IComboBox is written raw as the attribute value. If pControl is not
			// an IComboBox, or the string is blank, writeEventBegin starts the attribute with the
			// ClientEvent default instead.
			if (pControl instanceof IComboBox)
			{
				if (((IComboBox) pControl).getCOMBOBOXMOUSEDOWN ().trim ().length () != 0)
				{
					out.write ((" onmousedown=\"") + ((IComboBox) pControl).getCOMBOBOXMOUSEDOWN ().trim ());
					// A handler ending in ";" is treated as a complete statement, so the quote
					// closes the attribute at once and no parameters follow. Otherwise "(" opens
					// an argument list. For example, "myDown" produces onmousedown="myDown(
					// followed by the id and event parameters and writeEventEnd.
					writeParameter = !((IComboBox) pControl).getCOMBOBOXMOUSEDOWN ().trim ().endsWith (";");
					if (writeParameter)
						out.write ("(");
					else
						out.write ("\"");
				}
				else
				{
					// The default path leaves writeParameter true, so the same id and event
					// parameters are appended to the ClientEvent handler.
					TagRenderer.writeEventBegin (out, "onmousedown", ClientEvent.COMBOBOXMOUSEDOWN);
				}
			}
			else
			{
				TagRenderer.writeEventBegin (out, "onmousedown", ClientEvent.COMBOBOXMOUSEDOWN);
			}
			if (writeParameter)
			{
				TagRenderer.writeEventParameter (out, pId, "", true);

				TagRenderer.writeEventParameter (out, "event", false);

				TagRenderer.writeEventEnd (out);
			}
			// Reset before each event, because a custom handler ending in ";" may have left it
			// false for the previous attribute.
			writeParameter = true;
			if (pControl instanceof IComboBox)
			{
				if (((IComboBox) pControl).getCOMBOBOXCLICK ().trim ().length () != 0)
				{
					out.write ((" onclick=\"") + ((IComboBox) pControl).getCOMBOBOXCLICK ().trim ());
					writeParameter = !((IComboBox) pControl).getCOMBOBOXCLICK ().trim ().endsWith (";");
					if (writeParameter)
						out.write ("(");
					else
						out.write ("\"");
				}
				else
				{
					TagRenderer.writeEventBegin (out, "onclick", ClientEvent.COMBOBOXCLICK);
				}
			}
			else
			{
				TagRenderer.writeEventBegin (out, "onclick", ClientEvent.COMBOBOXCLICK);
			}
			if (writeParameter)
			{
				TagRenderer.writeEventParameter (out, pId, "", true);

				TagRenderer.writeEventParameter (out, "event", false);

				TagRenderer.writeEventEnd (out);
			}
			writeParameter = true;
			if (pControl instanceof IComboBox)
			{
				if (((IComboBox) pControl).getCOMBOBOXSELECTIONCHANGE ().trim ().length () != 0)
				{
					out.write ((" onsc=\"") + ((IComboBox) pControl).getCOMBOBOXSELECTIONCHANGE ().trim ());
					writeParameter = !((IComboBox) pControl).getCOMBOBOXSELECTIONCHANGE ().trim ().endsWith (";");
					if (writeParameter)
						out.write ("(");
					else
						out.write ("\"");
				}
				else
				{
					TagRenderer.writeEventBegin (out, "onsc", ClientEvent.COMBOBOXSELECTIONCHANGE);
				}
			}
			else
			{
				TagRenderer.writeEventBegin (out, "onsc", ClientEvent.COMBOBOXSELECTIONCHANGE);
			}
			if (writeParameter)
			{
				TagRenderer.writeEventParameter (out, pId, "", true);

				TagRenderer.writeEventParameter (out, "event", false);

				TagRenderer.writeEventEnd (out);
			}
			writeParameter = true;
			if (pControl instanceof IComboBox)
			{
				if (((IComboBox) pControl).getCOMBOBOXBEFORELISTLOAD ().trim ().length () != 0)
				{
					// Unlike the other three wrapper events, list-load passes pItemListBoxId
					// between the id and the event object.
					out.write ((" onbll=\"") + ((IComboBox) pControl).getCOMBOBOXBEFORELISTLOAD ().trim ());
					writeParameter = !((IComboBox) pControl).getCOMBOBOXBEFORELISTLOAD ().trim ().endsWith (";");
					if (writeParameter)
						out.write ("(");
					else
						out.write ("\"");
				}
				else
				{
					TagRenderer.writeEventBegin (out, "onbll", ClientEvent.COMBOBOXBEFORELISTLOAD);
				}
			}
			else
			{
				TagRenderer.writeEventBegin (out, "onbll", ClientEvent.COMBOBOXBEFORELISTLOAD);
			}
			if (writeParameter)
			{
				TagRenderer.writeEventParameter (out, pId, "", true);

				TagRenderer.writeEventParameter (out, pItemListBoxId, "", false);

				TagRenderer.writeEventParameter (out, "event", false);

				TagRenderer.writeEventEnd (out);
			}
			// The wrapper gets the tooltip only when getIs508 is false. The input writes any
			// non-empty tooltip regardless, and adds a tt copy when getIs508 is true.
			if (!(pSystem.getIs508 ()))
			{
				String title = pTooltip;

				if (!"".equals (title))
				{
					TagRenderer.writeAttribute (out, "title", title, true);
				}
			}

			// In the span branch the wrapper class is fixed; invalid, read-only and disabled state
			// appear only on the input and the button. The table branch adds them to the wrapper
			// as well.
			String cssClass = "urCoB2Whl";

			TagRenderer.writeAttribute (out, "class", cssClass, encode);

			if (styleCollector.length () != 0)
			{
				TagRenderer.writeAttribute (out, "style", styleCollector.toString (), encode);
			}

			TagRenderer.writeTagRightChar (out);

			// The input is rendered before the button, so the two sit in that order inside the
			// span.
			renderComboBoxTextFragment (manager, pControl, pId, pName, pWidth, pEnabled, pReadonly, pInvalid, pRequired, pKey, pValue, pBehavior,
																		pAllowVirtualTyping, pItemListBoxId, pItemCount, pHasIconColumn, pTextDirection, pTooltip, pIconSrc,
																		pDisabledIconSrc);

			renderComboBoxButtonFragment (manager, pControl, pId, pEnabled);

			TagRenderer.writeEndTag (out, "span");

			// The script is emitted only when pWidth is exactly empty, after the closing span tag.
			// It calls ClientEvent.COMBOBOXCREATE with pId, pItemListBoxId and the empty width. A
			// fixed width such as "120px" gets no script.
			if (pWidth.equals (""))
			{
				TagRenderer.writeBeginTag (out, "script");

				TagRenderer.writeAttribute (out, "defer", "", false);

				TagRenderer.writeTagRightChar (out);

				TagRenderer.writeFunctionCallBegin (out, ClientEvent.COMBOBOXCREATE);

				TagRenderer.writeEventParameter (out, pId, "", true);

				TagRenderer.writeEventParameter (out, pItemListBoxId, "", false);

				TagRenderer.writeEventParameter (out, pWidth, "", false);

				TagRenderer.writeFunctionCallEnd (out);

				TagRenderer.writeEndTag (out, "script");
			}

		}
		else
		{
			// Zero cellspacing and cellpadding keep the table from adding gaps around the two
			// cells.
			TagRenderer.writeBeginTag (out, "table");

			TagRenderer.writeAttribute (out, "cellspacing", "0", encode);

			TagRenderer.writeAttribute (out, "cellpadding", "0", encode);

			styleCollector = new StringBuffer ();

			if (pVisibility == Visibility.BLANK)
			{
				String visibilityValue = "hidden";
				String visibility = visibilityValue;

				styleCollector.append ("visibility").append (":").append (visibility).append (";");
			}

			String rowId = pId + "-r";

			if (!("-r".equals (rowId)))
			{
				TagRenderer.writeAttribute (out, "id", rowId, encode);
			}

			// Same handler selection, parameters and writeParameter reset as in the span branch,
			// but written on the table element.
			boolean writeParameter = true;
			if (pControl instanceof IComboBox)
			{
				if (((IComboBox) pControl).getCOMBOBOXMOUSEDOWN ().trim ().length () != 0)
				{
					out.write ((" onmousedown=\"") + ((IComboBox) pControl).getCOMBOBOXMOUSEDOWN ().trim ());
					writeParameter = !((IComboBox) pControl).getCOMBOBOXMOUSEDOWN ().trim ().endsWith (";");
					if (writeParameter)
						out.write ("(");
					else
						out.write ("\"");
				}
				else
					TagRenderer.writeEventBegin (out, "onmousedown", ClientEvent.COMBOBOXMOUSEDOWN);
			}
			else
				TagRenderer.writeEventBegin (out, "onmousedown", ClientEvent.COMBOBOXMOUSEDOWN);

			if (writeParameter)
			{
				TagRenderer.writeEventParameter (out, pId, "", true);

				TagRenderer.writeEventParameter (out, "event", false);

				TagRenderer.writeEventEnd (out);
			}
			writeParameter = true;
			if (pControl instanceof IComboBox)
			{
				if (((IComboBox) pControl).getCOMBOBOXCLICK ().trim ().length () != 0)
				{
					out.write ((" onclick=\"") + ((IComboBox) pControl).getCOMBOBOXCLICK ().trim ());
					writeParameter = !((IComboBox) pControl).getCOMBOBOXCLICK ().trim ().endsWith (";");
					if (writeParameter)
						out.write ("(");
					else
						out.write ("\"");
				}
				else
					TagRenderer.writeEventBegin (out, "onclick", ClientEvent.COMBOBOXCLICK);
			}
			else
				TagRenderer.writeEventBegin (out, "onclick", ClientEvent.COMBOBOXCLICK);
			if (writeParameter)
			{
				TagRenderer.writeEventParameter (out, pId, "", true);

				TagRenderer.writeEventParameter (out, "event", false);

				TagRenderer.writeEventEnd (out);
			}
			writeParameter = true;
			if (pControl instanceof IComboBox)
			{
				if (((IComboBox) pControl).getCOMBOBOXSELECTIONCHANGE ().trim ().length () != 0)
				{
					out.write ((" onsc=\"") + ((IComboBox) pControl).getCOMBOBOXSELECTIONCHANGE ().trim ());
					writeParameter = !((IComboBox) pControl).getCOMBOBOXSELECTIONCHANGE ().trim ().endsWith (";");
					if (writeParameter)
						out.write ("(");
					else
						out.write ("\"");
				}
				else
					TagRenderer.writeEventBegin (out, "onsc", ClientEvent.COMBOBOXSELECTIONCHANGE);
			}
			else
				TagRenderer.writeEventBegin (out, "onsc", ClientEvent.COMBOBOXSELECTIONCHANGE);
			if (writeParameter)
			{
				TagRenderer.writeEventParameter (out, pId, "", true);

				TagRenderer.writeEventParameter (out, "event", false);

				TagRenderer.writeEventEnd (out);
			}
			writeParameter = true;
			if (pControl instanceof IComboBox)
			{
				if (((IComboBox) pControl).getCOMBOBOXBEFORELISTLOAD ().trim ().length () != 0)
				{
					out.write ((" onbll=\"") + ((IComboBox) pControl).getCOMBOBOXBEFORELISTLOAD ().trim ());
					writeParameter = !((IComboBox) pControl).getCOMBOBOXBEFORELISTLOAD ().trim ().endsWith (";");
					if (writeParameter)
						out.write ("(");
					else
						out.write ("\"");
				}
				else
					TagRenderer.writeEventBegin (out, "onbll", ClientEvent.COMBOBOXBEFORELISTLOAD);
			}
			else
				TagRenderer.writeEventBegin (out, "onbll", ClientEvent.COMBOBOXBEFORELISTLOAD);
			if (writeParameter)
			{
				TagRenderer.writeEventParameter (out, pId, "", true);

				TagRenderer.writeEventParameter (out, pItemListBoxId, "", false);

				TagRenderer.writeEventParameter (out, "event", false);

				TagRenderer.writeEventEnd (out);
			}
			if (!(pSystem.getIs508 ()))
			{
				String title = pTooltip;

				if (!"".equals (title))
				{
					TagRenderer.writeAttribute (out, "title", title, true);
				}
			}

			// The wrapper class collects the state modifiers. For example, an invalid, disabled
			// control gets "urCoB2WhlTbl urCoB2WhlInv urCoB2WhlDsbl".
			StringBuffer cssClass = new StringBuffer ();

			cssClass.append ("urCoB2WhlTbl");

			if (pInvalid)
			{
				cssClass.append (" urCoB2WhlInv");
			}

			if (pReadonly)
			{
				cssClass.append (" urCoB2WhlRo");
			}

			if (!pEnabled)
			{
				cssClass.append (" urCoB2WhlDsbl");
			}

			TagRenderer.writeAttribute (out, "class", cssClass, encode);

			if (styleCollector.length () != 0)
			{
				TagRenderer.writeAttribute (out, "style", styleCollector.toString (), encode);
			}

			TagRenderer.writeTagRightChar (out);

			// One row with two cells: the first holds the input, the second, classed urCoB2BtnCnt,
			// holds the button.
			TagRenderer.writeBeginTag (out, "tr");

			TagRenderer.writeTagRightChar (out);

			TagRenderer.writeBeginTag (out, "td");

			TagRenderer.writeTagRightChar (out);

			renderComboBoxTextFragment (manager, pControl, pId, pName, pWidth, pEnabled, pReadonly, pInvalid, pRequired, pKey, pValue, pBehavior,
																		pAllowVirtualTyping, pItemListBoxId, pItemCount, pHasIconColumn, pTextDirection, pTooltip, pIconSrc,
																		pDisabledIconSrc);

			TagRenderer.writeEndTag (out, "td");

			TagRenderer.writeBeginTag (out, "td");

			TagRenderer.writeAttribute (out, "class", "urCoB2BtnCnt", encode);

			TagRenderer.writeTagRightChar (out);

			renderComboBoxButtonFragment (manager, pControl, pId, pEnabled);

			TagRenderer.writeEndTag (out, "td");

			TagRenderer.writeEndTag (out, "tr");

			TagRenderer.writeEndTag (out, "table");
		}
	}

	/**
	 * Writes the single input element. It carries the value, the width, client state attributes,
	 * the class, an optional icon style and the focus, blur, key-down and select-start handlers.
	 */
	public void renderComboBoxTextFragment (IRenderManager manager, IControl pControl, String pId, String pName, String pWidth, boolean pEnabled, boolean pReadonly,
																																													boolean pInvalid, boolean pRequired, String pKey, String pValue,
																																													ComboBoxBehavior pBehavior, boolean pAllowVirtualTyping, String pItemListBoxId,
																																													int pItemCount, boolean pHasIconColumn, ForcedTextDirection pTextDirection,
																																													String pTooltip, String pIconSrc, String pDisabledIconSrc)
	{
		ISystem pSystem = manager.getSystemObject ();
		PrintWriter out = manager.getWriter ();
		StringBuffer styleCollector = new StringBuffer ();
		boolean encode = false;

		TagRenderer.writeBeginTag (out, "input");

		styleCollector = new StringBuffer ();

		String id = pId;

		// The id and name attributes are skipped when their value is empty, so an empty pId yields
		// an input without an id.
		if (!"".equals (id))
		{
			TagRenderer.writeAttribute (out, "id", id, encode);
		}

		String name = pName;

		if (!"".equals (name))
		{
			TagRenderer.writeAttribute (out, "name", name, encode);
		}

		String value = pValue;

		// The value is always written, even when empty, with the encode flag set because it holds
		// control data.
		TagRenderer.writeAttribute (out, "value", value, true);

		String width = pWidth;

		// The width always enters the style, so "" gives "width:;" and "100%" gives "width:100%;".
		// This also means the style attribute below is never empty.
		styleCollector.append ("width").append (":").append (width).append (";");

		// The field is read-only when it is disabled, explicitly read-only, or uses DROPDOWNSELECT
		// behavior; a drop-down-select box therefore cannot be typed into.
		if (!pEnabled || pReadonly || (pBehavior == ComboBoxBehavior.DROPDOWNSELECT))
		{
			String readonly = "";

			TagRenderer.writeAttribute (out, "readonly", readonly, encode);
		}

		String componentType = "ComboBox";

		TagRenderer.writeAttribute (out, "ct", componentType, encode);

		String key = pKey;

		// k and ks both receive pKey, and value and vs below both receive pValue, so each pair
		// starts out equal at render time.
		TagRenderer.writeAttribute (out, "k", key, true);

		String keyCopy = pKey;

		TagRenderer.writeAttribute (out, "ks", keyCopy, true);

		String listBoxId = pItemListBoxId;

		TagRenderer.writeAttribute (out, "lid", listBoxId, encode);

		// op is always written as "false" when the input is first rendered.
		String opened = String.valueOf (false);

		TagRenderer.writeAttribute (out, "op", opened, encode);

		// State flags are appended in a fixed order: d for disabled, i for invalid, m for
		// required, r for read-only. A disabled, required control gives "dm", and all four give
		// "dimr". With none set, an empty st is still written.
		StringBuffer state = new StringBuffer ();

		if (!pEnabled)
		{
			state.append ("d");
		}

		if (pInvalid)
		{
			state.append ("i");
		}

		if (pRequired)
		{
			state.append ("m");
		}

		if (pReadonly)
		{
			state.append ("r");
		}

		TagRenderer.writeAttribute (out, "st", state, encode);

		// vt and dd are written only when their condition holds, with the value "true"; otherwise
		// the attributes are absent rather than "false".
		if (pAllowVirtualTyping)
		{
			String virtualTyping = "true";

			TagRenderer.writeAttribute (out, "vt", virtualTyping, encode);
		}

		if (pBehavior == ComboBoxBehavior.DROPDOWNSELECT)
		{
			String dropDown = "true";

			TagRenderer.writeAttribute (out, "dd", dropDown, encode);
		}

		String tooltip = pTooltip;

		if (!"".equals (tooltip))
		{
			TagRenderer.writeAttribute (out, "title", tooltip, true);
		}

		if (pSystem.getIs508 ())
		{
			String accessibleTooltip = pTooltip;

			if (!"".equals (accessibleTooltip))
			{
				TagRenderer.writeAttribute (out, "tt", accessibleTooltip, true);
			}
		}

		String itemCount = String.valueOf (pItemCount);

		TagRenderer.writeAttribute (out, "ic", itemCount, encode);

		String valueState = pValue;

		TagRenderer.writeAttribute (out, "vs", valueState, true);

		// Only a disabled input on a system where getIs508 is false gets tabindex -1. When
		// getIs508 is true, a disabled input keeps tabindex 0. ti always mirrors tabindex.
		if (!pEnabled && !(pSystem.getIs508 ()))
		{
			String tabIndex = String.valueOf (-1);

			TagRenderer.writeAttribute (out, "tabindex", tabIndex, encode);

			String tabIndexInternal = String.valueOf (-1);

			TagRenderer.writeAttribute (out, "ti", tabIndexInternal, encode);
		}
		else
		{
			String tabIndex = String.valueOf (0);

			TagRenderer.writeAttribute (out, "tabindex", tabIndex, encode);

			String tabIndexInternal = String.valueOf (0);

			TagRenderer.writeAttribute (out, "ti", tabIndexInternal, encode);
		}

		// dir is written only when the forced direction differs from the system direction: LTR on
		// an RTL system gives "ltr", and RTL on an LTR system gives "rtl". Any other
		// pTextDirection writes nothing.
		if (pTextDirection == ForcedTextDirection.LTR)
		{
			if (pSystem.getIsRTL ())
			{
				String dir = "ltr";

				TagRenderer.writeAttribute (out, "dir", dir, encode);
			}
		}
		else
			if (pTextDirection == ForcedTextDirection.RTL)
			{
				if (!(pSystem.getIsRTL ()))
				{
					String dir = "rtl";

					TagRenderer.writeAttribute (out, "dir", dir, encode);
				}
			}

		// A DROPDOWNSELECT box that is invalid and read-only gets "urCoB2TxtDdl urCoB2Inv
		// urCoB2Ro".
		StringBuffer cssClass = new StringBuffer ();

		if (pBehavior == ComboBoxBehavior.DROPDOWNSELECT)
		{
			cssClass.append ("urCoB2TxtDdl");
		}
		else
		{
			cssClass.append ("urCoB2Txt");
		}

		if (pInvalid)
		{
			cssClass.append (" urCoB2Inv");
		}

		if (pReadonly)
		{
			cssClass.append (" urCoB2Ro");
		}

		if (!pEnabled)
		{
			cssClass.append (" urCoB2Dsbl");
		}

		TagRenderer.writeAttribute (out, "class", cssClass, encode);

		// With an icon column, the background image comes from pIconSrc when enabled and from
		// pDisabledIconSrc otherwise. It is not repeated and is offset by padding-left 18px so the
		// text starts after it.
		if (pHasIconColumn)
		{
			if (pEnabled)
			{
				String iconUrl = "url(" + pIconSrc + ")";

				styleCollector.append ("background-image").append (":").append (iconUrl).append (";");
			}
			else
			{
				String iconUrl = "url(" + pDisabledIconSrc + ")";

				styleCollector.append ("background-image").append (":").append (iconUrl).append (";");
			}

			String repeat = "no-repeat";

			styleCollector.append ("background-repeat").append (":").append (repeat).append (";");

			String position = "2";

			styleCollector.append ("background-position").append (":").append (position).append (";");

			String paddingLeft = "18px";

			styleCollector.append ("padding-left").append (":").append (paddingLeft).append (";");
		}
		// The focus, blur and key-down handlers follow the same custom-or-default selection and
		// writeParameter reset used for the wrapper events.
		boolean writeParameter = true;
		if (pControl instanceof IComboBox)
		{
			if (((IComboBox) pControl).getCOMBOBOXFOCUS ().trim ().length () != 0)
			{
				out.write ((" onfocus=\"") + ((IComboBox) pControl).getCOMBOBOXFOCUS ().trim ());
				writeParameter = !((IComboBox) pControl).getCOMBOBOXFOCUS ().trim ().endsWith (";");
				if (writeParameter)
					out.write ("(");
				else
					out.write ("\"");
			}
			else
			{
				TagRenderer.writeEventBegin (out, "onfocus", ClientEvent.COMBOBOXFOCUS);
			}
		}
		else
		{
			TagRenderer.writeEventBegin (out, "onfocus", ClientEvent.COMBOBOXFOCUS);
		}
		if (writeParameter)
		{
			TagRenderer.writeEventParameter (out, pId, "", true);

			TagRenderer.writeEventParameter (out, "event", false);

			TagRenderer.writeEventEnd (out);
		}
		writeParameter = true;
		if (pControl instanceof IComboBox)
		{
			if (((IComboBox) pControl).getCOMBOBOXBLUR ().trim ().length () != 0)
			{
				out.write ((" onblur=\"") + ((IComboBox) pControl).getCOMBOBOXBLUR ().trim ());
				writeParameter = !((IComboBox) pControl).getCOMBOBOXBLUR ().trim ().endsWith (";");
				if (writeParameter)
					out.write ("(");
				else
					out.write ("\"");
			}
			else
				TagRenderer.writeEventBegin (out, "onblur", ClientEvent.COMBOBOXBLUR);
		}
		else
			TagRenderer.writeEventBegin (out, "onblur", ClientEvent.COMBOBOXBLUR);
		if (writeParameter)
		{
			TagRenderer.writeEventParameter (out, pId, "", true);

			TagRenderer.writeEventParameter (out, "event", false);

			TagRenderer.writeEventEnd (out);
		}
		writeParameter = true;
		if (pControl instanceof IComboBox)
		{
			if (((IComboBox) pControl).getCOMBOBOXKEYDOWN ().trim ().length () != 0)
			{
				out.write ((" onkeydown=\"") + ((IComboBox) pControl).getCOMBOBOXKEYDOWN ().trim ());
				writeParameter = !((IComboBox) pControl).getCOMBOBOXKEYDOWN ().trim ().endsWith (";");
				if (writeParameter)
					out.write ("(");
				else
					out.write ("\"");
			}
			else
			{
				TagRenderer.writeEventBegin (out, "onkeydown", ClientEvent.COMBOBOXKEYDOWN);
			}
		}
		else
		{
			TagRenderer.writeEventBegin (out, "onkeydown", ClientEvent.COMBOBOXKEYDOWN);
		}
		if (writeParameter)
		{
			TagRenderer.writeEventParameter (out, pId, "", true);

			TagRenderer.writeEventParameter (out, "event", false);

			TagRenderer.writeEventEnd (out);
		}
		// Both branches write onselectstart, but the handler source depends on behavior.
		// DROPDOWNSELECT uses getCOMBOBOXSELECTSTARTDDLB and COMBOBOXSELECTSTARTDDLB; every other
		// behavior uses getCOMBOBOXSELECT and COMBOBOXSELECT.
		if ((pBehavior == ComboBoxBehavior.DROPDOWNSELECT))
		{
			writeParameter = true;
			if (pControl instanceof IComboBox)
			{
				if (((IComboBox) pControl).getCOMBOBOXSELECTSTARTDDLB ().trim ().length () != 0)
				{
					out.write ((" onselectstart=\"") + ((IComboBox) pControl).getCOMBOBOXSELECTSTARTDDLB ().trim ());
					writeParameter = !((IComboBox) pControl).getCOMBOBOXSELECTSTARTDDLB ().trim ().endsWith (";");
					if (writeParameter)
						out.write ("(");
					else
						out.write ("\"");
				}
				else
					TagRenderer.writeEventBegin (out, "onselectstart", ClientEvent.COMBOBOXSELECTSTARTDDLB);
			}
			else
				TagRenderer.writeEventBegin (out, "onselectstart", ClientEvent.COMBOBOXSELECTSTARTDDLB);
			if (writeParameter)
			{
				TagRenderer.writeEventParameter (out, pId, "", true);

				TagRenderer.writeEventParameter (out, "event", false);

				TagRenderer.writeEventEnd (out);
			}

		}
		else
		{
			writeParameter = true;
			if (pControl instanceof IComboBox)
			{
				if (((IComboBox) pControl).getCOMBOBOXSELECT ().trim ().length () != 0)
				{
					out.write ((" onselectstart=\"") + ((IComboBox) pControl).getCOMBOBOXSELECT ().trim ());
					writeParameter = !((IComboBox) pControl).getCOMBOBOXSELECT ().trim ().endsWith (";");
					if (writeParameter)
						out.write ("(");
					else
						out.write ("\"");
				}
				else
					TagRenderer.writeEventBegin (out, "onselectstart", ClientEvent.COMBOBOXSELECT);
			}
			else
				TagRenderer.writeEventBegin (out, "onselectstart", ClientEvent.COMBOBOXSELECT);
			if (writeParameter)
			{
				TagRenderer.writeEventParameter (out, pId, "", true);

				TagRenderer.writeEventParameter (out, "event", false);

				TagRenderer.writeEventEnd (out);
			}
		}

		// The style is written after the handlers because it gathers the width and icon entries
		// collected above.
		if (styleCollector.length () != 0)
		{
			TagRenderer.writeAttribute (out, "style", styleCollector.toString (), encode);
		}

		// The start tag is closed and then an explicit end tag follows, so the input is emitted as
		// an open and close pair.
		TagRenderer.writeTagRightChar (out);

		TagRenderer.writeEndTag (out, "input");
	}

	/**
	 * Writes the drop-down button. It depends only on pId and pEnabled, so it looks the same in
	 * both wrapper branches.
	 */
	public void renderComboBoxButtonFragment (IRenderManager manager, IControl pControl, String pId, boolean pEnabled)
	{
		manager.getSystemObject ();
		PrintWriter out = manager.getWriter ();
		boolean encode = false;

		TagRenderer.writeBeginTag (out, "button");

		// For pId "cb1" the button id is "cb1-btn"; the id is omitted only when pId is empty.
		String buttonId = pId + "-btn";

		if (!("-btn".equals (buttonId)))
		{
			TagRenderer.writeAttribute (out, "id", buttonId, encode);
		}

		// The button is always out of the tab sequence, whatever pEnabled is.
		String tabIndex = String.valueOf (-1);

		TagRenderer.writeAttribute (out, "tabindex", tabIndex, encode);

		String type = "button";

		TagRenderer.writeAttribute (out, "type", type, encode);

		StringBuffer cssClass = new StringBuffer ();

		cssClass.append ("urCoB2Btn");

		// "Dsbl" is appended without a space, producing the single class name "urCoB2BtnDsbl"
		// rather than a second class.
		if (!pEnabled)
		{
			cssClass.append ("Dsbl");
		}

		TagRenderer.writeAttribute (out, "class", cssClass, encode);

		TagRenderer.writeTagRightChar (out);

		// The button's only content is what writeSpace emits.
		TagRenderer.writeSpace (out);

		TagRenderer.writeEndTag (out, "button");
	}
}
