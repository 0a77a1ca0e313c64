/*
 * Renders one table cell as HTML markup through the render manager's writer. render reads every
 * property from the cell control, optionally wraps the output in marker comments, and passes the
 * values to renderSapTableCellFragment. That method only picks the outer tag: a div when the cell
 * is absolutely positioned, a td otherwise. renderSapTableGenericCellFragment then writes the
 * opening tag with its attributes, the click handler, a class list and collected inline styles. It
 * follows these with an inner div holding either the nested content control, rendered back through
 * the manager, or a placeholder span.
 */
package com.sap.ur.renderer.ie6;

import com.sap.ur.ClientEvent;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISapTableCell;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.CellHAlign;
import com.sap.ur.enumerations.CellVAlign;
import com.sap.ur.enumerations.SapTableCellDesign;
import com.sap.ur.enumerations.SapTableCellType;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

	/**
	 * SapTableCell Renderer.
	 */
public class SapTableCellRenderer extends AbstractRenderer
{

    /**
	 * Main render method.
	 *
	 * Writes the control markers if enabled and delegates the rendering
	 * of the SapTableCell to renderSapTableCellFragment.
	 *
	 */
	public void render(final IControl control,
							  final IRenderManager manager)
	{

		// The cast throws ClassCastException when the control does not implement ISapTableCell, so
		// only such controls may be passed to this renderer.
		ISapTableCell pControl = (ISapTableCell) control;
		final java.io.PrintWriter out = manager.getWriter();
		final boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();

		String name = control.getClass().getName();

		// Strips the package from the runtime class name for the marker. For "a.b.Cell",
		// lastDotIndex is 3 and the result is "Cell". A name without a dot gives -1, so
		// substring(0) keeps the whole name.
		int lastDotIndex = name.lastIndexOf('.');
		name = name.substring(lastDotIndex + 1);

		// The begin and end markers are written under the same flag, so with marking on, the whole
		// cell markup sits between a comment naming the class and a matching end comment.
		if (markControls)
		{
			out.print("<!--URC:" + name + "-->");
		}


		// The control itself is passed along because the generic fragment reads its custom click
		// handler. The other values are read once here and are not read from the control again.
		this.renderSapTableCellFragment(manager,
												  pControl,
												  pControl.getId(),
												  pControl.getHasBorder(),
												  pControl.getIsFirstCell(),
												  pControl.getIsLastCell(),
												  pControl.getIsSelected(),
												  pControl.getIsSecondarySelected(),
												  pControl.getIsReadOnly(),
												  pControl.getSapTableId(),
												  pControl.getTextAlign(),
												  pControl.getVerticalAlign(),
												  pControl.getCellType(),
												  pControl.getCellDesign(),
												  pControl.getIsPositionedAbsolute(),
												  pControl.getPositionTop(),
												  pControl.getPositionLeft(),
												  pControl.getWidth(),
												  pControl.getHeight(),
												  pControl.getColIdx(),
												  pControl.getRowIdx(),
												  pControl.getContent(),
												  pControl.getHasContent(),
												  pControl.getHasContentPadding(),
												  pControl.getWrapping(),
												  pControl.getIsClickable(),
												  pControl.getColspan(),
												  pControl.getRowspan(),
												  pControl.getHeaderCellIds(),
												  pControl.getIsLastFixedColumn());

		// Written after the fragment returns, which is after any nested content control has also
		// been rendered inside the cell.
		if (markControls)
		{
			out.print("<!--/URC-->");
		}

	}

	/**
	 * Chooses the outer element only and passes every other value through unchanged. Absolutely
	 * positioned cells are written as a div, which gets the urSTPos class and top and left or
	 * right styles. Other cells are written as a td, which can get colspan and rowspan.
	 */
	public void renderSapTableCellFragment(final IRenderManager manager,
														final IControl pControl,
														final String pId,
														final boolean pHasBorder,
														final boolean pIsFirstCell,
														final boolean pIsLastCell,
														final boolean pIsSelected,
														final boolean pIsSecondarySelected,
														final boolean pIsReadOnly,
														final String pSapTableId,
														final CellHAlign pTextAlign,
														final CellVAlign pVerticalAlign,
														final SapTableCellType pCellType,
														final SapTableCellDesign pCellDesign,
														final boolean pIsPositionedAbsolute,
														final String pPositionTop,
														final String pPositionLeft,
														final String pWidth,
														final String pHeight,
														final int pColIdx,
														final int pRowIdx,
														final IControl pContent,
														final boolean pHasContent,
														final boolean pHasContentPadding,
														final boolean pWrapping,
														final boolean pIsClickable,
														final int pColspan,
														final int pRowspan,
														final String pHeaderCellIds,
														final boolean pIsLastFixedColumn)
	{

		final com.sap.ur.controls.ISystem sys = manager.getSystemObject();
		final java.io.PrintWriter out = manager.getWriter();

		if (pIsPositionedAbsolute == true )
		{
			this.renderSapTableGenericCellFragment(manager,
																pControl,
																"div",
																pId,
																pHasBorder,
																pIsFirstCell,
																pIsLastCell,
																pIsSelected,
																pIsSecondarySelected,
																pIsReadOnly,
																pSapTableId,
																pTextAlign,
																pVerticalAlign,
																pCellType,
																pCellDesign,
																pIsPositionedAbsolute,
																pPositionTop,
																pPositionLeft,
																pWidth,
																pHeight,
																pColIdx,
																pRowIdx,
																pContent,
																pHasContent,
																pHasContentPadding,
																pWrapping,
																pIsClickable,
																pColspan,
																pRowspan,
																pHeaderCellIds,
																pIsLastFixedColumn);
		}
		else
		{
			this.renderSapTableGenericCellFragment(manager,
																pControl,
																"td",
																pId,
																pHasBorder,
																pIsFirstCell,
																pIsLastCell,
																pIsSelected,
																pIsSecondarySelected,
																pIsReadOnly,
																pSapTableId,
																pTextAlign,
																pVerticalAlign,
																pCellType,
																pCellDesign,
																pIsPositionedAbsolute,
																pPositionTop,
																pPositionLeft,
																pWidth,
																pHeight,
																pColIdx,
																pRowIdx,
																pContent,
																pHasContent,
																pHasContentPadding,
																pWrapping,
																pIsClickable,
																pColspan,
																pRowspan,
																pHeaderCellIds,
																pIsLastFixedColumn);
		}
	}

	/**
	 * Writes the whole cell: the opening pTagName tag with its attributes, an inner div, the
	 * content, then both closing tags. Callers pass "div" only when pIsPositionedAbsolute is true
	 * and "td" otherwise, and the branch on pIsPositionedAbsolute below relies on that pairing.
	 * Attributes go straight to out in order, so everything meant for the opening tag must run
	 * before writeTagRightChar.
	 */
	public void renderSapTableGenericCellFragment(final IRenderManager manager,
																  final IControl pControl,
																  final String pTagName,
																  final String pId,
																  final boolean pHasBorder,
																  final boolean pIsFirstCell,
																  final boolean pIsLastCell,
																  final boolean pIsSelected,
																  final boolean pIsSecondarySelected,
																  final boolean pIsReadOnly,
																  final String pSapTableId,
																  final CellHAlign pTextAlign,
																  final CellVAlign pVerticalAlign,
																  final SapTableCellType pCellType,
																  final SapTableCellDesign pCellDesign,
																  final boolean pIsPositionedAbsolute,
																  final String pPositionTop,
																  final String pPositionLeft,
																  final String pWidth,
																  final String pHeight,
																  final int pColIdx,
																  final int pRowIdx,
																  final IControl pContent,
																  final boolean pHasContent,
																  final boolean pHasContentPadding,
																  final boolean pWrapping,
																  final boolean pIsClickable,
																  final int pColspan,
																  final int pRowspan,
																  final String pHeaderCellIds,
																  final boolean pIsLastFixedColumn)
	{

		final ISystem sys = manager.getSystemObject();
		final java.io.PrintWriter out = manager.getWriter();
		// Both branches append inline CSS declarations here as "name:value;". They are emitted
		// once, as a single style attribute, just before the opening tag is closed. If nothing is
		// appended, no style attribute is written.
		StringBuffer _style_collector = new StringBuffer();

		final boolean encode = false;

		// writeControlTag
		if (true)
		{
			com.sap.ur.TagRenderer.writeBeginTag(out, pTagName);
		}

		_style_collector = new StringBuffer();
		// helperString is scratch space for each attribute or style value and is overwritten
		// before each use.
		String helperString = null;


		// attr id
		helperString = pId;
		// An empty id skips the id attribute, but the same pId is still passed as the first
		// click-handler parameter below.
		if (!"".equals(helperString))
		{
			com.sap.ur.TagRenderer.writeAttribute(out, "id", helperString, encode);
		}

		// ctrl_attr nowrap
		if (pWrapping != true)
		{
			// A non-wrapping cell gets a nowrap attribute with an empty value; a wrapping cell
			// gets none.
			helperString = "";
			com.sap.ur.TagRenderer.writeAttribute(out, "nowrap", helperString, encode);
		}

		// ctrl_attr edit
		if (pCellType == SapTableCellType.EDIT)
		{
			// Edit cells get edit="true". This attribute, like flt below, is written only in its
			// positive case and never as "false".
			helperString = String.valueOf(true);
			com.sap.ur.TagRenderer.writeAttribute(out, "edit", helperString, encode);
		}

		// ctrl_attr headers
		if (sys.getIs508())
		{
			// Header ids are written only when sys.getIs508() is true and the string is not empty.
			helperString = pHeaderCellIds;
			if (!"".equals(helperString))
			{
				com.sap.ur.TagRenderer.writeAttribute(out, "headers", helperString, encode);
			}
		}

		// ctrl_attr flt
		if (pCellDesign == SapTableCellDesign.FILTER)
		{
			helperString = String.valueOf(true);
			com.sap.ur.TagRenderer.writeAttribute(out, "flt", helperString, encode);
		}

		// ctrl_attr_event onclick
		boolean writeParameter = true;
		// A blank or whitespace-only custom handler falls back to the standard client event. A
		// non-blank one is trimmed and written raw after onclick=". If it does not end with ";",
		// an opening parenthesis is added and the standard parameter list follows, so "myFn"
		// becomes onclick="myFn( plus the parameters. If it ends with ";", as in "myFn();", the
		// quote is closed at once and no parameters are written.
		if ( (pControl instanceof ISapTableCell) &&
			 !((ISapTableCell)pControl).getSAPTABLECELLCLICK().trim().equals("") )
		{
			out.write(" onclick=\"" + ((ISapTableCell)pControl).getSAPTABLECELLCLICK().trim());
			writeParameter = !((ISapTableCell)pControl).getSAPTABLECELLCLICK().trim().endsWith(";");
			if (writeParameter)
			{
				out.write("(");
			}
			else
			{
				out.write("\"");
			}
		}
		else
		{
			// The standard path opens the handler for ClientEvent.SAPTABLECELLCLICK, and
			// writeParameter keeps its initial true, so the parameter list follows.
			com.sap.ur.TagRenderer.writeEventBegin(out, "onclick", ClientEvent.SAPTABLECELLCLICK);
		}

		// writeParameter is true both for the standard event and for a custom handler without a
		// trailing semicolon, so the same parameter list and writeEventEnd serve both openings.
		// The parameters are the cell id, row index, column index, table id and the literal event.
		if (writeParameter)
		{
			com.sap.ur.TagRenderer.writeEventParameter(out, pId, "", true);
			com.sap.ur.TagRenderer.writeEventParameter(out, pRowIdx, 0, false);
			com.sap.ur.TagRenderer.writeEventParameter(out, pColIdx, 0, false);
			com.sap.ur.TagRenderer.writeEventParameter(out, pSapTableId, "", false);
			com.sap.ur.TagRenderer.writeEventParameter(out, "event", false);
			com.sap.ur.TagRenderer.writeEventEnd(out);
		}

		// ctrl_attr tableid
		helperString = pSapTableId;
		// tableid and cc are always written, even for an empty table id or column 0.
		com.sap.ur.TagRenderer.writeAttribute(out, "tableid", helperString, encode);

		// ctrl_attr cc
		helperString = String.valueOf(pColIdx);
		com.sap.ur.TagRenderer.writeAttribute(out, "cc", helperString, encode);

		// ctrl_attr rr
		helperString = String.valueOf(pRowIdx);
		// A row index of -1 leaves out rr. Any other value is written; for example, pRowIdx 4
		// gives rr="4".
		if (!String.valueOf(-1).equals(helperString))
		{
			com.sap.ur.TagRenderer.writeAttribute(out, "rr", helperString, encode);
		}

		// style text-align
		if (pTextAlign == CellHAlign.ENDOFLINE)
		{
			// ENDOFLINE gives text-align:left under RTL and text-align:right otherwise.
			if (sys.getIsRTL())
			{
				helperString = "left";
				_style_collector.append("text-align:").append(helperString).append(";");
			}
			else
			{
				helperString = "right";
				_style_collector.append("text-align:").append(helperString).append(";");
			}
		}
		else if (pTextAlign == CellHAlign.RIGHT)
		{
			// RIGHT produces a style only in left-to-right layout; under RTL no text-align is
			// written.
			if (!sys.getIsRTL())
			{
				helperString = "right";
				_style_collector.append("text-align:").append(helperString).append(";");
			}
		}
		else if (pTextAlign == CellHAlign.CENTER)
		{
			helperString = "center";
			_style_collector.append("text-align:").append(helperString).append(";");
		}
		else if (pTextAlign == CellHAlign.JUSTIFY)
		{
			helperString = "justify";
			_style_collector.append("text-align:").append(helperString).append(";");
		}
		else if (pTextAlign == CellHAlign.FORCEDLEFT)
		{
			// FORCEDLEFT is the mirror case: it produces text-align:left only under RTL and no
			// style in left-to-right layout. Any alignment not checked in this chain adds no
			// text-align.
			if (sys.getIsRTL())
			{
				helperString = "left";
				_style_collector.append("text-align:").append(helperString).append(";");
			}
		}

		// style vertical-align
		if (pVerticalAlign == CellVAlign.TOP)
		{
			// MIDDLE is not handled here and adds no vertical-align style. In the td branch it can
			// still appear as the urSTM class.
			helperString = "top";
			_style_collector.append("vertical-align:").append(helperString).append(";");
		}
		else if (pVerticalAlign == CellVAlign.BOTTOM)
		{
			helperString = "bottom";
			_style_collector.append("vertical-align:").append(helperString).append(";");
		}
		else if (pVerticalAlign == CellVAlign.BASELINE)
		{
			// BASELINE is written as vertical-align:top, the same as TOP; the td branch likewise
			// maps it to the urSTT class.
			helperString = "top";
			_style_collector.append("vertical-align:").append(helperString).append(";");
		}

		// style padding
		if (!pHasContentPadding)
		{
			// Only cells without content padding get a style here, padding:0. Cells with content
			// padding get no padding style.
			helperString = "0";
			_style_collector.append("padding:").append(helperString).append(";");
		}

		// Absolute cells build the class list first and then append position styles, while the td
		// branch appends width and cursor styles before building its classes. In both cases the
		// style attribute is written after the class attribute.
		if (pIsPositionedAbsolute == true)
		{

			// write Class
			StringBuffer classNames;
			classNames = new StringBuffer();


			// The class list starts with urSTTD, and read-only edit cells extend it to urSTTDRo.
			// Example: an editable, read-only, bordered cell with content padding, first in its
			// row, with STANDARD design and no selection, gets "urSTTDRo urSTTDEd1 urSTTDPad
			// urSTTDBdr1 urSTPos".
			classNames.append("urSTTD");
			if ((pIsReadOnly == true) && (pCellType == SapTableCellType.EDIT))
			{
				classNames.append("Ro");
			}
			if (pCellType == SapTableCellType.EDIT)
			{
				classNames.append(" urSTTDEd1");
			}
			if ((pHasContentPadding == true) && (pCellType == SapTableCellType.EDIT))
			{
				classNames.append(" urSTTDPad");
			}
			// A bordered cell gets exactly one border class. First cell takes priority over last
			// cell, so a cell flagged as both gets the first-cell class. FILTER and FILTERICON
			// designs use the urSTFltBdr family instead of urSTTDBdr.
			if (pHasBorder == true)
			{
				if (pIsFirstCell == true)
				{
					if ( !((pCellDesign==SapTableCellDesign.FILTER) || (pCellDesign==SapTableCellDesign.FILTERICON)) )
					{
						classNames.append(" urSTTDBdr1");
					}
					else
					{
						classNames.append(" urSTFltBdr1");
					}
				}
				else if (pIsLastCell == true)
				{
					if ( !((pCellDesign==SapTableCellDesign.FILTER) || (pCellDesign==SapTableCellDesign.FILTERICON)))
					{
						classNames.append(" urSTTDBdr2");
					}
					else
					{
						classNames.append(" urSTFltBdr2");
					}
				}
				else
				{
					if ( !((pCellDesign==SapTableCellDesign.FILTER) || (pCellDesign==SapTableCellDesign.FILTERICON)))
					{
						classNames.append(" urSTTDBdr");
					}
					else
					{
						classNames.append(" urSTFltBdr");
					}
				}

				// urSTFxCol marks the last fixed column only when that cell is not also the last
				// cell. It is added only for bordered cells, because it sits inside the border
				// check.
				if ( (pIsLastFixedColumn == true) && (!pIsLastCell) )
				{
					classNames.append(" ").append("urSTFxCol");
				}
			}

			// urSTPos is added to every absolutely positioned cell, whatever its border or
			// selection.
			classNames.append(" urSTPos");

			// Selection takes precedence over design. A selected cell gets urSTSel, a secondarily
			// selected one gets urSTSel2, and only an unselected cell can get a design class. TEXT
			// cells add Ro, so a selected text cell gets urSTSelRo.
			if (pIsSelected)
			{
				classNames.append(" ").append("urSTSel");
				if ((pCellType == SapTableCellType.TEXT))
				{
					classNames.append("Ro");
				}
			}
			else if (pIsSecondarySelected)
			{
				classNames.append(" ").append("urSTSel2");
				if ((pCellType == SapTableCellType.TEXT))
				{
					classNames.append("Ro");
				}
			}
			else if ( (pCellDesign!=SapTableCellDesign.STANDARD) && (pCellDesign!=SapTableCellDesign.FILTER))
			{

				// STANDARD and FILTER add no design class. Other designs add "urST" plus a suffix
				// as one class; for example, ALTERNATING gives urSTSAlt and FILTERICON gives
				// urSTFlt.
				classNames.append(" ").append("urST");

				if (pCellDesign == SapTableCellDesign.ALTERNATING)
				{
					classNames.append("SAlt");
				}
				else if (pCellDesign == SapTableCellDesign.TRANSPARENT)
				{
					classNames.append("STrans");
				}
				else if (pCellDesign == SapTableCellDesign.NEGATIVE)
				{
					classNames.append("SNeg");
				}
				else if (pCellDesign == SapTableCellDesign.POSITIVE)
				{
					classNames.append("SPos");
				}
				else if (pCellDesign == SapTableCellDesign.TOTAL)
				{
					classNames.append("STot");
				}
				else if (pCellDesign == SapTableCellDesign.SUBTOTAL)
				{
					classNames.append("SSubtot");
				}
				else if (pCellDesign == SapTableCellDesign.SUBTOTAL_LIGHT)
				{
					classNames.append("SSubtotLight");
				}
				else if (pCellDesign == SapTableCellDesign.BADVALUE_DARK)
				{
					classNames.append("SBadDark");
				}
				else if (pCellDesign == SapTableCellDesign.BADVALUE_MEDIUM)
				{
					classNames.append("SBadMedium");
				}
				else if (pCellDesign == SapTableCellDesign.BADVALUE_LIGHT)
				{
					classNames.append("SBadLight");
				}
				else if (pCellDesign == SapTableCellDesign.CRITICALVALUE_DARK)
				{
					classNames.append("SCritDark");
				}
				else if (pCellDesign == SapTableCellDesign.CRITICALVALUE_MEDIUM)
				{
					classNames.append("SCritMedium");
				}
				else if (pCellDesign == SapTableCellDesign.CRITICALVALUE_LIGHT)
				{
					classNames.append("SCritLight");
				}
				else if (pCellDesign == SapTableCellDesign.GOODVALUE_DARK)
				{
					classNames.append("SGoodDark");
				}
				else if (pCellDesign == SapTableCellDesign.GOODVALUE_MEDIUM)
				{
					classNames.append("SGoodMedium");
				}
				else if (pCellDesign == SapTableCellDesign.GOODVALUE_LIGHT)
				{
					classNames.append("SGoodLight");
				}
				else if (pCellDesign == SapTableCellDesign.GROUP_HIGHLIGHTED)
				{
					classNames.append("SGrpHL");
				}
				else if (pCellDesign == SapTableCellDesign.GROUP_HIGHLIGHTED_LIGHT)
				{
					classNames.append("SGrpHLLight");
				}
				else if (pCellDesign == SapTableCellDesign.KEY_MEDIUM)
				{
					classNames.append("SKeyMedium");
				}
				else if (pCellDesign == SapTableCellDesign.GROUP_LEVEL1)
				{
					classNames.append("SGrpLvl1");
				}
				else if (pCellDesign == SapTableCellDesign.GROUP_LEVEL2)
				{
					classNames.append("SGrpLvl2");
				}
				else if (pCellDesign == SapTableCellDesign.GROUP_LEVEL3)
				{
					classNames.append("SGrpLvl3");
				}
				else if (pCellDesign == SapTableCellDesign.MARKED)
				{
					classNames.append("SMarked");
				}
				else if (pCellDesign == SapTableCellDesign.POPIN)
				{
					classNames.append("SPopIn");
				}
				else if (pCellDesign==SapTableCellDesign.FILTERICON)
				{
					classNames.append("Flt");
				}
			}

			com.sap.ur.TagRenderer.writeAttribute(out,
			"class",
			classNames,
			encode);

			// write Style Top
			helperString = pPositionTop;
			// An empty top adds no style. The value is appended as given, with no unit added, so
			// "12px" gives top:12px;.
			if (!"".equals(helperString))
			{
				_style_collector.append("top:").append(helperString).append(";");
			}



			// write Style Left
			if ( sys.getIsRTL() )
			{
				// Under RTL the horizontal offset is written as right instead of left, so the same
				// pPositionLeft value is measured from the opposite edge.
				helperString = pPositionLeft;
				if (!"".equals(helperString))
				{
					_style_collector.append("right:").append(helperString).append(";");
				}
			}
			else
			{
				helperString = pPositionLeft;
				if (!"".equals(helperString))
				{
					_style_collector.append("left:").append(helperString).append(";");
				}
			}

			// print width
			if (!pWidth.equals("") && !pWidth.equals("0px"))
			{
				// Width is skipped only when it is empty or exactly "0px". Other strings, such as
				// "0" or "0%", are written as they are.
				helperString = pWidth;
				_style_collector.append("width:").append(helperString).append(";");
			}

			//print clickable
			if (pIsClickable == true)
			{
				// Both cursor declarations are appended, hand then pointer. By CSS cascade rules,
				// a browser that accepts pointer uses it, and one that rejects it keeps hand.
				helperString = "hand";
				_style_collector.append("cursor:").append(helperString).append(";");
				helperString = "pointer";
				_style_collector.append("cursor:").append(helperString).append(";");
			}


		}
		else
		{

			// ctrl_attr colspan
			helperString = String.valueOf(pColspan);
			// colspan and rowspan are written only in the td branch, and only when the span is not
			// 1. For example, pColspan 3 gives colspan="3", while 1 gives nothing.
			if (!String.valueOf(1).equals(helperString))
			{
				com.sap.ur.TagRenderer.writeAttribute(out, "colspan", helperString, encode);
			}

			// ctrl_attr rowspan
			helperString = String.valueOf(pRowspan);
			if (!String.valueOf(1).equals(helperString))
			{
				com.sap.ur.TagRenderer.writeAttribute(out, "rowspan", helperString, encode);
			}

			// print width
			if (!pWidth.equals("") && !pWidth.equals("0px"))
			{
				// Same width rule as the absolute branch: empty or "0px" writes nothing.
				helperString = pWidth;
				_style_collector.append("width:").append(helperString).append(";");
			}


			//print clickable
			if (pIsClickable == true)
			{
				helperString = "hand";
				_style_collector.append("cursor:").append(helperString).append(";");
				helperString = "pointer";
				_style_collector.append("cursor:").append(helperString).append(";");
			}

			// write Class
			StringBuffer classNames;
			classNames = new StringBuffer();


			// This class list repeats the absolute branch's rules, except that urSTPos is left out
			// and alignment classes may be appended at the end. A change to a class rule has to be
			// made in both branches to keep them matching.
			classNames.append("urSTTD");
			if ((pIsReadOnly) && (pCellType == SapTableCellType.EDIT))
			{
				classNames.append("Ro");
			}
			if (pCellType == SapTableCellType.EDIT)
			{
				classNames.append(" urSTTDEd1");
			}
			if ((pHasContentPadding == true) && (pCellType == SapTableCellType.EDIT))
			{
				classNames.append(" urSTTDPad");
			}
			if (pHasBorder == true)
			{
				if (pIsFirstCell == true)
				{
					if ( !((pCellDesign==SapTableCellDesign.FILTER) || (pCellDesign==SapTableCellDesign.FILTERICON)) )
					{
						classNames.append(" urSTTDBdr1");
					}
					else
					{
						classNames.append(" urSTFltBdr1");
					}
				}
				else if (pIsLastCell == true)
				{
					if ( !((pCellDesign==SapTableCellDesign.FILTER) || (pCellDesign==SapTableCellDesign.FILTERICON)))
					{
						classNames.append(" urSTTDBdr2");
					}
					else
					{
						classNames.append(" urSTFltBdr2");
					}
				}
				else
				{
					if ( !((pCellDesign==SapTableCellDesign.FILTER) || (pCellDesign==SapTableCellDesign.FILTERICON)))
					{
						classNames.append(" urSTTDBdr");
					}
					else
					{
						classNames.append(" urSTFltBdr");
					}
				}
				if ( (pIsLastFixedColumn) && (!pIsLastCell) )
				{
					classNames.append(" ").append("urSTFxCol");
				}
			}


			if (pIsSelected)
			{
				classNames.append(" ").append("urSTSel");
				if ((pCellType == SapTableCellType.TEXT))
				{
					classNames.append("Ro");
				}
			}
			else if (pIsSecondarySelected)
			{
				classNames.append(" ").append("urSTSel2");
				if ((pCellType == SapTableCellType.TEXT))
				{
					classNames.append("Ro");
				}
			}
			else if ( (pCellDesign!=SapTableCellDesign.STANDARD) && (pCellDesign!=SapTableCellDesign.FILTER))
			{

				classNames.append(" ").append("urST");

				if (pCellDesign == SapTableCellDesign.ALTERNATING)
				{
					classNames.append("SAlt");
				}
				else if (pCellDesign == SapTableCellDesign.TRANSPARENT)
				{
					classNames.append("STrans");
				}
				else if (pCellDesign == SapTableCellDesign.NEGATIVE)
				{
					classNames.append("SNeg");
				}
				else if (pCellDesign == SapTableCellDesign.POSITIVE)
				{
					classNames.append("SPos");
				}
				else if (pCellDesign == SapTableCellDesign.TOTAL)
				{
					classNames.append("STot");
				}
				else if (pCellDesign == SapTableCellDesign.SUBTOTAL)
				{
					classNames.append("SSubtot");
				}
				else if (pCellDesign == SapTableCellDesign.SUBTOTAL_LIGHT)
				{
					classNames.append("SSubtotLight");
				}
				else if (pCellDesign == SapTableCellDesign.BADVALUE_DARK)
				{
					classNames.append("SBadDark");
				}
				else if (pCellDesign == SapTableCellDesign.BADVALUE_MEDIUM)
				{
					classNames.append("SBadMedium");
				}
				else if (pCellDesign == SapTableCellDesign.BADVALUE_LIGHT)
				{
					classNames.append("SBadLight");
				}
				else if (pCellDesign == SapTableCellDesign.CRITICALVALUE_DARK)
				{
					classNames.append("SCritDark");
				}
				else if (pCellDesign == SapTableCellDesign.CRITICALVALUE_MEDIUM)
				{
					classNames.append("SCritMedium");
				}
				else if (pCellDesign == SapTableCellDesign.CRITICALVALUE_LIGHT)
				{
					classNames.append("SCritLight");
				}
				else if (pCellDesign == SapTableCellDesign.GOODVALUE_DARK)
				{
					classNames.append("SGoodDark");
				}
				else if (pCellDesign == SapTableCellDesign.GOODVALUE_MEDIUM)
				{
					classNames.append("SGoodMedium");
				}
				else if (pCellDesign == SapTableCellDesign.GOODVALUE_LIGHT)
				{
					classNames.append("SGoodLight");
				}
				else if (pCellDesign == SapTableCellDesign.GROUP_HIGHLIGHTED)
				{
					classNames.append("SGrpHL");
				}
				else if (pCellDesign == SapTableCellDesign.GROUP_HIGHLIGHTED_LIGHT)
				{
					classNames.append("SGrpHLLight");
				}
				else if (pCellDesign == SapTableCellDesign.KEY_MEDIUM)
				{
					classNames.append("SKeyMedium");
				}
				else if (pCellDesign == SapTableCellDesign.GROUP_LEVEL1)
				{
					classNames.append("SGrpLvl1");
				}
				else if (pCellDesign == SapTableCellDesign.GROUP_LEVEL2)
				{
					classNames.append("SGrpLvl2");
				}
				else if (pCellDesign == SapTableCellDesign.GROUP_LEVEL3)
				{
					classNames.append("SGrpLvl3");
				}
				else if (pCellDesign == SapTableCellDesign.MARKED)
				{
					classNames.append("SMarked");
				}
				else if (pCellDesign == SapTableCellDesign.POPIN)
				{
					classNames.append("SPopIn");
				}
				else if (pCellDesign==SapTableCellDesign.FILTERICON)
				{
					classNames.append("Flt");
				}

			}

			// When sys.getHasAdvancedAlignment() is true, vertical alignment is also expressed as
			// a class: TOP and BASELINE give urSTT, MIDDLE gives urSTM, and BOTTOM gives urSTBo.
			// These classes come on top of any vertical-align style written earlier.
			if (sys.getHasAdvancedAlignment())
			{

				if (pVerticalAlign == CellVAlign.TOP)
				{
						classNames.append(" ").append("urSTT");
				}
				else if (pVerticalAlign == CellVAlign.MIDDLE)
				{
						classNames.append(" ").append("urSTM");
				}
				else if (pVerticalAlign == CellVAlign.BASELINE)
				{
						classNames.append(" ").append("urSTT");
				}
				else if (pVerticalAlign == CellVAlign.BOTTOM)
				{
						classNames.append(" ").append("urSTBo");
				}

			}


			com.sap.ur.TagRenderer.writeAttribute(out,
				"class",
				classNames,
				encode);

		}


		// ctrl_attr style
		if ((_style_collector.length() != 0))
		{
			// The collected declarations go out as one attribute, in the order they were appended.
			// For example, a centered td cell without padding and 50px wide gets
			// "text-align:center;padding:0;width:50px;".
			com.sap.ur.TagRenderer.writeAttribute(out,
															  "style",
															  _style_collector.toString(),
															  encode);
		}

		// Closes the opening tag; no attribute can be added to the outer element after this point.
		com.sap.ur.TagRenderer.writeTagRightChar(out);


		// The inner div carries tabindex and ti, both 0, and wraps the cell content. It is closed
		// before the outer element.
		com.sap.ur.TagRenderer.writeBeginTag(out, "div");

		// ctrl_attr tabindex
		helperString = String.valueOf(0);
		com.sap.ur.TagRenderer.writeAttribute(out, "tabindex", helperString, encode);

		// ctrl_attr ti
		helperString = String.valueOf(0);
		com.sap.ur.TagRenderer.writeAttribute(out, "ti", helperString, encode);

		com.sap.ur.TagRenderer.writeTagRightChar(out);





			// write inner content
			if (pHasContent == true)
			{
				// Content is rendered recursively through the manager onto the same writer, so it
				// lands inside the inner div. If pHasContent is true but pContent is null, the
				// inner div stays empty.
				if (pContent != null)
				{
					manager.render(pContent);
				}
			}
			else
			{
				// Without content, a span with class urTxtStd is written as a placeholder, holding
				// what writeSpace writes.
				com.sap.ur.TagRenderer.writeBeginTag(out, "span");

				com.sap.ur.TagRenderer.writeAttribute(out, "class", "urTxtStd", encode);

				com.sap.ur.TagRenderer.writeTagRightChar(out);

				com.sap.ur.TagRenderer.writeSpace(out);

				com.sap.ur.TagRenderer.writeEndTag(out, "span");
			}


		// Closing order mirrors the opening: the inner div first, then the outer pTagName element.
		com.sap.ur.TagRenderer.writeEndTag(out, "div");



		// writeControlTag
		if (true)
		{
			com.sap.ur.TagRenderer.writeEndTag(out, pTagName);
		}


	}



  }  // end of class SapTableCellRenderer
