/*
 * Renders a matrix layout control as an HTML table. render wraps the output in optional
 * control-marking comments and passes the control's own properties to renderMatrixLayoutFragment.
 * That method writes the table and tbody tags and then hands each row to
 * renderMatrixLayoutRowFragment, which writes a tr and passes each cell to
 * renderMatrixLayoutCellFragment. The cell method writes a td and gives the cell's content back to
 * the render manager. All output goes to the manager's PrintWriter in call order, so every
 * attribute is written between writeBeginTag and writeTagRightChar. CSS declarations are gathered
 * in a buffer and emitted as one style attribute just before the tag is closed.
 */
package com.sap.ur.renderer.ie5;

import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IMatrixLayout;
import com.sap.ur.controls.IMatrixLayoutCell;
import com.sap.ur.controls.IMatrixLayoutRow;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.CellBackgroundDesign;
import com.sap.ur.enumerations.CellHAlign;
import com.sap.ur.enumerations.CellVAlign;
import com.sap.ur.enumerations.LayoutCellDesign;
import com.sap.ur.enumerations.LayoutCellSeparation;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ListIterator;

/**
 * Renderer class for Matrix Layout
 */
public class MatrixLayoutRenderer extends AbstractRenderer
{
	/**
	 * Constructor for the MatrixLayoutRenderer
	 */
	public MatrixLayoutRenderer()
	{
	}

	/**
	 * Render the MatrixLayout
	 * @param control
	 * @param manager
	 */
	public void render(IControl control, IRenderManager manager)
	{
		// The cast throws ClassCastException if this renderer is handed a control that does not
		// implement IMatrixLayout.
		IMatrixLayout matrixLayoutControl = (IMatrixLayout) control;

		PrintWriter writer = manager.getWriter();

		// Strips the package part of the runtime class name, so a class named x.y.Foo gives "Foo".
		// With no dot, lastIndexOf returns -1 and substring(0) keeps the whole name.
		String controlName = control.getClass().getName();
		controlName = controlName.substring(controlName.lastIndexOf('.') + 1);

		// The flag is read once and reused below, so the opening and closing marker comments are
		// either both written or both left out.
		boolean isControlMarkingEnabled = manager.getRenderContext().getIsControlMarkingEnabled();
		if (isControlMarkingEnabled)
		{
			writer.print("<!--URC:" + controlName + "-->");

		}

		// initial call
		renderMatrixLayoutFragment(manager, matrixLayoutControl, matrixLayoutControl.getId(), matrixLayoutControl.getRows(), matrixLayoutControl.getFixedLayout(), matrixLayoutControl.getMarginTop(), matrixLayoutControl.getMarginBottom(), matrixLayoutControl.getMarginLeft(), matrixLayoutControl.getMarginRight(), matrixLayoutControl.getWidth(), matrixLayoutControl.getHeight(), matrixLayoutControl.getDebugMode(), matrixLayoutControl.getVisibility());

		if (isControlMarkingEnabled)
		{
			writer.print("<!--/URC-->");
		}
	}

	/**
	 * Render Matrix Layout Fragment
	 * @param manager
	 * @param control
	 * @param id
	 * @param rows
	 * @param fixedLayout
	 * @param marginTop
	 * @param marginBottom
	 * @param marginLeft
	 * @param marginRight
	 * @param width
	 * @param height
	 * @param debugMode
	 * @param visibility
	 */
	public void renderMatrixLayoutFragment(IRenderManager manager, IControl control, String id, ICollection rows, boolean fixedLayout, String marginTop, String marginBottom, String marginLeft, String marginRight, String width, String height, boolean debugMode, Visibility visibility)
	{

		// The system object supplies the right-to-left flag that decides how the left and right
		// margins are mapped further down.
		ISystem system = manager.getSystemObject();
		PrintWriter writer = manager.getWriter();
		StringBuffer tmpstyleclass = new StringBuffer();
		boolean encode = false;

		// matrix layout <table> tag begin
		TagRenderer.writeBeginTag(writer, "table");

		// style document property
		tmpstyleclass = new StringBuffer();
		// Only BLANK adds a declaration here; any other visibility value leaves the style
		// untouched. In CSS, visibility:hidden still keeps the table's layout space.
		if (visibility == Visibility.BLANK)
		{
			String strVisibility = "hidden";
			tmpstyleclass.append("visibility:").append(strVisibility).append(";");
		}

		// table-layout document property
		if (fixedLayout)
		{
			String strFixedLayout = "fixed";

			tmpstyleclass.append("table-layout:").append(strFixedLayout).append(";");
		}

		// cellspacing attribute
		String strCellSpacing = String.valueOf(0);

		// Cell spacing and cell padding are always written as 0, so any gaps between cells come
		// from the cell classes and styles instead.
		TagRenderer.writeAttribute(writer, "cellspacing", strCellSpacing, encode);

		// cellpadding attribute
		String strCellPadding = String.valueOf(0);

		TagRenderer.writeAttribute(writer, "cellpadding", strCellPadding, encode);

		// id attribute
		String strId = id;

		// Only an empty id is skipped; a null id still reaches writeAttribute.
		if (!"".equals(strId))
		{
			TagRenderer.writeAttribute(writer, "id", strId, encode);
		}

		// ct attribute
		String strCt = "MatrixLayout";

		TagRenderer.writeAttribute(writer, "ct", strCt, encode);

		// class attribute
		String strClass = "urMatrixLayout";

		TagRenderer.writeAttribute(writer, "class", strClass, encode);

		// margin-top document property
		String strMarginTop = String.valueOf("0px");

		// A null, empty or literal "null" margin falls back to "0px", and "0px" writes nothing.
		// For example, "10px" appends "margin-top:10px;", while "0" without a unit is not equal to
		// "0px" and is written.
		if ((marginTop != null) && (!marginTop.equals("")) && (!marginTop.equals("null")))
		{
			strMarginTop = marginTop;
		}
		if (!"0px".equals(strMarginTop))
		{
			tmpstyleclass.append("margin-top:").append(strMarginTop).append(";");

		}
		// margin-bottom document property
		String strMarginBottom = String.valueOf("0px");

		// The bottom margin follows the same default-and-skip rule as the top margin.
		if ((marginBottom != null) && (!marginBottom.equals("")) && (!marginBottom.equals("null")))
		{
			strMarginBottom = marginBottom;
		}
		if (!"0px".equals(strMarginBottom))
		{
			tmpstyleclass.append("margin-bottom:").append(strMarginBottom).append(";");

		}

		// In right-to-left mode the sides are mirrored, so marginLeft becomes margin-right and
		// marginRight becomes margin-left. In left-to-right mode the same two values are emitted
		// as padding-left and padding-right rather than as margins.
		if (system.getIsRTL())
		{
			// right document property
			String strRight = String.valueOf("0px");

			if ((marginLeft != null) && (!marginLeft.equals("")) && (!marginLeft.equals("null")))
			{
				strRight = marginLeft;
			}
			if (!"0px".equals(strRight))
			{
				tmpstyleclass.append("margin-right:").append(strRight).append(";");

			}
			// left document property
			String strLeft = String.valueOf("0px");

			if ((marginRight != null) && (!marginRight.equals("")) && (!marginRight.equals("null")))
			{
				strLeft = marginRight;
			}
			if (!"0px".equals(strLeft))
			{
				tmpstyleclass.append("margin-left:").append(strLeft).append(";");

			}

		}
		else
		{
			// left padding document property
			String strLeft = String.valueOf("0px");

			if ((marginLeft != null) && (!marginLeft.equals("")) && (!marginLeft.equals("null")))
			{
				strLeft = marginLeft;
			}
			if (!"0px".equals(strLeft))
			{
				tmpstyleclass.append("padding-left:").append(strLeft).append(";");

			}
			// right padding document property
			String strRight = String.valueOf("0px");

			if ((marginRight != null) && (!marginRight.equals("")) && (!marginRight.equals("null")))
			{
				strRight = marginRight;
			}
			if (!"0px".equals(strRight))
			{
				tmpstyleclass.append("padding-right:").append(strRight).append(";");

			}
		}

		// height document property
		String strHeight = String.valueOf("");

		// Height and width have no default, so a null, empty or "null" value adds nothing; any
		// other string is copied into the style unchanged.
		if ((height != null) && (!height.equals("")) && (!height.equals("null")))
		{
			strHeight = height;
		}
		if (!"".equals(strHeight))
		{
			tmpstyleclass.append("height:").append(strHeight).append(";");

		}
		// width document property
		String strWidth = String.valueOf("");

		if ((width != null) && (!width.equals("")) && (!width.equals("null")))
		{
			strWidth = width;
		}
		if (!"".equals(strWidth))
		{
			tmpstyleclass.append("width:").append(strWidth).append(";");

		}
		// border attribute
		if (debugMode)
		{
			// The border attribute is written in both branches: 1 in debug mode, which outlines
			// the table and cells, and 0 otherwise.
			String strBorder = String.valueOf(1);

			TagRenderer.writeAttribute(writer, "border", strBorder, encode);
		}
		else
		{
			String strBorder = String.valueOf(0);

			TagRenderer.writeAttribute(writer, "border", strBorder, encode);
		}
		// style attribute
		if (tmpstyleclass.length() != 0)
		{
			// The style attribute appears only if a declaration was appended. For example, BLANK
			// visibility, a fixed layout and marginTop "5px" give
			// "visibility:hidden;table-layout:fixed;margin-top:5px;".
			TagRenderer.writeAttribute(writer, "style", tmpstyleclass.toString(), encode);
		}
		// enclose tag
		TagRenderer.writeTagRightChar(writer);

		// inner table content tag begin
		TagRenderer.writeBeginTag(writer, "tbody");

		// class attribute
		String tmpclass = "urLinStd";

		// The tbody always carries this class, whatever properties the table has.
		TagRenderer.writeAttribute(writer, "class", tmpclass, encode);

		// enclose tag
		TagRenderer.writeTagRightChar(writer);

		// render matrix layout rows
		ListIterator childIterator = rows.getListIterator();

		// Rows are rendered in the collection's iteration order, and each element is cast to
		// IMatrixLayoutRow. An empty collection yields an empty tbody.
		while (childIterator.hasNext())
		{
			IMatrixLayoutRow layoutRow = (IMatrixLayoutRow) childIterator.next();

			renderMatrixLayoutRowFragment(manager, control, layoutRow);
		}

		// inner table content tag end
		TagRenderer.writeEndTag(writer, "tbody");

		// matrix layout <table> tag end
		TagRenderer.writeEndTag(writer, "table");
	}

	/**
	 * Render Matrix Layout Row Fragment
	 * @param manager
	 * @param control
	 * @param row
	 */
	public void renderMatrixLayoutRowFragment(IRenderManager manager, IControl control, IMatrixLayoutRow row)
	{
		manager.getSystemObject();
		PrintWriter writer = manager.getWriter();

		// <tr> tag begin
		TagRenderer.writeBeginTag(writer, "tr");
		// A row tag has no attributes, so it is closed right after it is opened.
		TagRenderer.writeTagRightChar(writer);

		ListIterator childIterator = row.getCells().getListIterator();

		// Cells are emitted in list order within the row. An empty cell list gives an empty tr.
		while (childIterator.hasNext())
		{
			IMatrixLayoutCell layoutCell = (IMatrixLayoutCell) childIterator.next();

			renderMatrixLayoutCellFragment(manager, control, layoutCell);
		}

		// <tr> tag end
		TagRenderer.writeEndTag(writer, "tr");
	}

	/**
	 * Render Matrix Layout Cell Fragment 
	 * @param manager
	 * @param control
	 * @param cell
	 */
	public void renderMatrixLayoutCellFragment(IRenderManager manager, IControl control, IMatrixLayoutCell cell)
	{
		ISystem system = manager.getSystemObject();
		PrintWriter writer = manager.getWriter();
		StringBuffer tmpstyleclass = new StringBuffer();
		boolean encode = false;

		// <td> tag begin
		TagRenderer.writeBeginTag(writer, "td");

		// style document property
		tmpstyleclass = new StringBuffer();

		// align attribute
		if (cell.getHAlign() == CellHAlign.FORCEDLEFT)
		{
			// FORCEDLEFT writes align="left" only in right-to-left mode; in left-to-right mode no
			// align attribute is written.
			if (system.getIsRTL())
			{
				String strAlign = "left";

				TagRenderer.writeAttribute(writer, "align", strAlign, encode);
			}
		}
		else
		{
			// RIGHT writes align="right" only in left-to-right mode; in right-to-left mode no
			// align attribute is written.
			if (cell.getHAlign() == CellHAlign.RIGHT)
			{
				if (!system.getIsRTL())
				{
					String strAlign = "right";

					TagRenderer.writeAttribute(writer, "align", strAlign, encode);
				}
			}
			else
			{
				if (cell.getHAlign() == CellHAlign.CENTER)
				{
					String strAlign = "center";

					TagRenderer.writeAttribute(writer, "align", strAlign, encode);
				}
				else
				{
					// JUSTIFY is expressed through the style buffer as text-align rather than
					// through the align attribute.
					if (cell.getHAlign() == CellHAlign.JUSTIFY)
					{
						// text-align document property
						String justify = "justify";

						tmpstyleclass.append("text-align:").append(justify).append(";");

					}
					else
					{
						if (cell.getHAlign() == CellHAlign.ENDOFLINE)
						{
							// ENDOFLINE maps to the line-end side, which is left in right-to-left
							// mode and right otherwise. Any alignment not matched in this chain
							// writes nothing.
							if (system.getIsRTL())
							{
								String strAlign = "left";

								TagRenderer.writeAttribute(writer, "align", strAlign, encode);
							}
							else
							{
								String strAlign = "right";

								TagRenderer.writeAttribute(writer, "align", strAlign, encode);
							}
						}
					}
				}
			}
		}

		// valign attribute
		String strVertAlign = String.valueOf(CellVAlign.MIDDLE);
		// The vertical alignment is compared by its string form. MIDDLE is treated as the default
		// and writes no valign; any other value's string form is written as valign.
		String pAttribute = String.valueOf(cell.getVAlign());

		if (!pAttribute.equals(""))
		{
			strVertAlign = pAttribute;
		}
		if (!String.valueOf(CellVAlign.MIDDLE).equals(strVertAlign))
		{
			TagRenderer.writeAttribute(writer, "valign", strVertAlign, encode);
		}
		// width document property
		String strWidth = String.valueOf("");

		// The cell width and height follow the same null, empty and "null" filtering as the
		// table's width and height.
		if ((cell.getWidth() != null) && (!cell.getWidth().equals("")) && (!cell.getWidth().equals("null")))
		{
			strWidth = cell.getWidth();
		}
		if (!"".equals(strWidth))
		{
			tmpstyleclass.append("width:").append(strWidth).append(";");

		}
		// height document property
		String strHeight = String.valueOf("");

		if ((cell.getHeight() != null) && (!cell.getHeight().equals("")) && (!cell.getHeight().equals("null")))
		{
			strHeight = cell.getHeight();
		}
		if (!"".equals(strHeight))
		{
			tmpstyleclass.append("height:").append(strHeight).append(";");

		}
		// colspan attribute
		String strColSpan = String.valueOf(cell.getColSpan());

		// A span of 1 is omitted. Any other value is written as-is, so a span of 3 gives
		// colspan="3".
		if (!String.valueOf(1).equals(strColSpan))
		{
			TagRenderer.writeAttribute(writer, "colspan", strColSpan, encode);
		}
		// rowspan attribute
		String strRowSpan = String.valueOf(cell.getRowSpan());

		if (!String.valueOf(1).equals(strRowSpan))
		{
			TagRenderer.writeAttribute(writer, "rowspan", strRowSpan, encode);
		}
		// nowrap attribute
		if (!cell.getWrapping())
		{
			// An empty value is written for nowrap, so the attribute itself marks the cell as
			// non-wrapping.
			String strNoWrap = "";

			TagRenderer.writeAttribute(writer, "nowrap", strNoWrap, encode);
		}
		// class attribute
		StringBuffer strCellClass = new StringBuffer();

		// Each background class ends with a space so that the design class appended next stays
		// separate. If no background matches, no space is added.
		if (cell.getCellBackgroundDesign() == CellBackgroundDesign.HEADER)
		{
			strCellClass.append("urCellBgHeader");
			strCellClass.append(" ");
		}
		else
		{
			if (cell.getCellBackgroundDesign() == CellBackgroundDesign.FILL1)
			{
				strCellClass.append("urCellBgFill1");
				strCellClass.append(" ");
			}
			else
			{
				if (cell.getCellBackgroundDesign() == CellBackgroundDesign.FILL2)
				{
					strCellClass.append("urCellBgFill2");
					strCellClass.append(" ");
				}
				else
				{
					if (cell.getCellBackgroundDesign() == CellBackgroundDesign.FILL3)
					{
						strCellClass.append("urCellBgFill3");
						strCellClass.append(" ");
					}
					else
					{
						if (cell.getCellBackgroundDesign() == CellBackgroundDesign.PLAIN)
						{
							strCellClass.append("urCellBgPlain");
							strCellClass.append(" ");
						}
						else
						{
							if (cell.getCellBackgroundDesign() == CellBackgroundDesign.BORDER)
							{
								strCellClass.append("urCellBgBorder");
								strCellClass.append(" ");
							}
						}
					}
				}
			}
		}

		// At most one design class is appended; a design value not listed here adds nothing.
		if (cell.getCellDesign() == LayoutCellDesign.DEFAULT)
		{
			strCellClass.append("urLayoutDefault");
		}
		else
		{
			if (cell.getCellDesign() == LayoutCellDesign.LRNOPAD)
			{
				strCellClass.append("urLayoutLRNoPad");
			}
			else
			{
				if (cell.getCellDesign() == LayoutCellDesign.LPAD)
				{
					strCellClass.append("urLayoutLPad");
				}
				else
				{
					if (cell.getCellDesign() == LayoutCellDesign.LRPAD)
					{
						strCellClass.append("urLayoutLRPad");
					}
					else
					{
						if (cell.getCellDesign() == LayoutCellDesign.PADLESS)
						{
							strCellClass.append("urLayoutPadless");
						}
					}
				}
			}
		}

		// Gutter classes start with a space. If neither a background nor a design class matched,
		// the class value therefore begins with a space.
		if (cell.getCellSeparation() == LayoutCellSeparation.SMALL)
		{
			strCellClass.append(" urLayoutGutterNar");
		}
		else
		{
			if (cell.getCellSeparation() == LayoutCellSeparation.SMALLWITHLINE)
			{
				strCellClass.append(" urLayoutGutterNarImg");
			}
			else if (cell.getCellSeparation() == LayoutCellSeparation.LARGE)
			{
				strCellClass.append(" urLayoutGutterWid");
			}
			else if (cell.getCellSeparation() == LayoutCellSeparation.LARGEWITHLINE)
			{
				strCellClass.append(" urLayoutGutterWidImg");
			}
			else if (cell.getCellSeparation() == LayoutCellSeparation.XLARGE)
			{
				strCellClass.append(" urLayoutGutterXL");
			}
			else if (cell.getCellSeparation() == LayoutCellSeparation.XLARGEWITHLINE)
			{
				strCellClass.append(" urLayoutGutterXLImg");
			}
		}
		// With advanced alignment, TOP and BASELINE also add a class on top of the valign
		// attribute written earlier.
		if (system.getHasAdvancedAlignment())
		{
			if (cell.getVAlign() == CellVAlign.TOP)
			{
				strCellClass.append(" ");
				strCellClass.append("urVaTo");
			}
			else if (cell.getVAlign() == CellVAlign.BASELINE)
			{
				strCellClass.append(" ");
				strCellClass.append("urVaba");
			}
		}
		// The class attribute is always written, even when no background, design or gutter value
		// matched and the buffer is empty.
		TagRenderer.writeAttribute(writer, "class", strCellClass, encode);
		// style attribute
		if (tmpstyleclass.length() != 0)
		{
			TagRenderer.writeAttribute(writer, "style", tmpstyleclass.toString(), encode);
		}
		// enclose tag
		TagRenderer.writeTagRightChar(writer);

		// A null content leaves the td empty. Otherwise the manager renders the content between
		// the opening and closing td tags.
		if (cell.getContent() != null)
		{
			manager.render(cell.getContent());
		}

		// <td> tag end
		TagRenderer.writeEndTag(writer, "td");
	}
}
