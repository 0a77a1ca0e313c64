package com.sap.ur.renderer.op6;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ILegendTableItem;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.HorizontalAlign;
import com.sap.ur.enumerations.TableViewCellSemanticColor;
import com.sap.ur.enumerations.TextViewDesign;
import com.sap.ur.enumerations.TextViewLayout;
import com.sap.ur.enumerations.TextViewSemanticColor;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

/**
 * Renderer that uses its own renderXXXFragment() method for rendering. It is
 * therefore also possible to call that method from outside the renderer (e.g.
 * to render only the content/fragment of a control).
 */
public class LegendTableItemRenderer extends AbstractRenderer {

	/**
	 * Render the object.
	 *
	 * @param control
	 *            is the input control object and may not be null
	 * @param manager
	 *            is the render manager holding the rendering context. Null is
	 *            not allowed.
	 */
	public void render(IControl control, IRenderManager manager) {

		String class_name;
		// Throws ClassCastException if the control is not an ILegendTableItem.
		ILegendTableItem pControl = (ILegendTableItem) control;
		PrintWriter out = manager.getWriter();

		// compute class name
		class_name = control.getClass().getName();
		// Keeps only the simple class name for the marker comment, e.g. "x.y.LegendTableItem"
		// becomes "LegendTableItem"; a name without a dot is kept whole because lastIndexOf
		// returns -1.
		class_name = class_name.substring(class_name.lastIndexOf('.') + 1);
		// check to-be-marked option
		boolean tobemarked = manager.getRenderContext()
				.getIsControlMarkingEnabled();
		// write comment with open tag
		if (tobemarked)
			out.print("<!--" + "URC:" + class_name + "-->");

		/* call renderer */
		renderLegendTableItemFragment(manager, pControl,
				pControl.getSemanticColor(), pControl.getText(),
				pControl.getTextDirection());

		// write comment with closing tag
		if (tobemarked)
			out.print("<!--/URC-->");

	}

	/**
	 * Renders the HTML content of the object.
	 * <p>
	 * The method is public and can be called from other renderers ("static
	 * rendering").
	 * <p>
	 *
	 * @param manager
	 *            the current render manager; null is not allowed
	 * @param pControl
	 *            instance of current object - passed to provide context
	 *            information
	 * @param pSemanticColor
	 *            semantic color of the legend box
	 * @param pText
	 *            text to be shown next to the legend item
	 * @param pTextDirection
	 *            set explicitly the reading order (mainly for bidi languages)
	 * 
	 */
	public void renderLegendTableItemFragment(IRenderManager manager,
			IControl pControl, TableViewCellSemanticColor pSemanticColor,
			String pText, ForcedTextDirection pTextDirection) {
		ISystem pSystem = manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		StringBuffer buffer = new StringBuffer();
		boolean encode = false;

		String val;
		/* <img> */
		TagRenderer.writeBeginTag(out, "img");
		/* ct */
		val = "LegendTableItem";
		TagRenderer.writeAttribute(out, "ct", val, encode);
		/* src */
		val = pSystem.getSpaceGif();
		// The image source comes from the system object and is written unencoded.
		TagRenderer.writeAttribute(out, "src", val, encode);
		/* class */
		buffer = new StringBuffer();
		// The class list always starts with "urLegBox urSTbvCell", and the semantic color adds a
		// suffix to the second class, e.g. NEGATIVE gives "urLegBox urSTbvCellNeg". A null color
		// or any constant not listed matches no branch and leaves the bare "urSTbvCell".
		buffer.append("urLegBox");
		buffer.append(" ");
		buffer.append("urSTbvCell");
		if (pSemanticColor == TableViewCellSemanticColor.NEGATIVE) {
			buffer.append("Neg");
		} else if (pSemanticColor == TableViewCellSemanticColor.POSITIVE) {
			buffer.append("Pos");
		} else if (pSemanticColor == TableViewCellSemanticColor.TOTAL) {
			buffer.append("Tot");
		} else if (pSemanticColor == TableViewCellSemanticColor.SUBTOTAL) {
			buffer.append("Subtot");
		} else if (pSemanticColor == TableViewCellSemanticColor.SUBTOTAL_LIGHT) {
			buffer.append("SubtotLight");
		} else if (pSemanticColor == TableViewCellSemanticColor.BADVALUE_DARK) {
			buffer.append("BadDark");
		} else if (pSemanticColor == TableViewCellSemanticColor.BADVALUE_MEDIUM) {
			buffer.append("BadMedium");
		} else if (pSemanticColor == TableViewCellSemanticColor.BADVALUE_LIGHT) {
			buffer.append("BadLight");
		} else if (pSemanticColor == TableViewCellSemanticColor.CRITICALVALUE_DARK) {
			buffer.append("CritDark");
		} else if (pSemanticColor == TableViewCellSemanticColor.CRITICALVALUE_MEDIUM) {
			buffer.append("CritMedium");
		} else if (pSemanticColor == TableViewCellSemanticColor.CRITICALVALUE_LIGHT) {
			buffer.append("CritLight");
		} else if (pSemanticColor == TableViewCellSemanticColor.GOODVALUE_DARK) {
			buffer.append("GoodDark");
		} else if (pSemanticColor == TableViewCellSemanticColor.GOODVALUE_MEDIUM) {
			buffer.append("GoodMedium");
		} else if (pSemanticColor == TableViewCellSemanticColor.GOODVALUE_LIGHT) {
			buffer.append("GoodLight");
		} else if (pSemanticColor == TableViewCellSemanticColor.GROUP_HIGHLIGHTED) {
			buffer.append("GrpHL");
		} else if (pSemanticColor == TableViewCellSemanticColor.GROUP_HIGHLIGHTED_LIGHT) {
			buffer.append("GrpHLLight");
		} else if (pSemanticColor == TableViewCellSemanticColor.KEY_MEDIUM) {
			buffer.append("KeyMedium");
		} else if (pSemanticColor == TableViewCellSemanticColor.GROUP_LEVEL1) {
			buffer.append("GrpLvl1");
		} else if (pSemanticColor == TableViewCellSemanticColor.GROUP_LEVEL2) {
			buffer.append("GrpLvl2");
		} else if (pSemanticColor == TableViewCellSemanticColor.GROUP_LEVEL3) {
			buffer.append("GrpLvl3");
		} else if (pSemanticColor == TableViewCellSemanticColor.MARKED) {
			buffer.append("Marked");
		}
		// Written unencoded; every part of the class list is a fixed literal chosen above.
		TagRenderer.writeAttribute(out, "class", buffer, encode);
		TagRenderer.writeTagRightChar(out);
		// The image is closed before the text is rendered, so the legend box always comes first
		// and the text follows it as a sibling.
		TagRenderer.writeEndTag(out, "img");

		// The text part is delegated to TextViewRenderer in LEGEND design with default color and
		// left alignment, so it looks like other text views. Only the reading order is taken from
		// the caller. A new renderer instance is created on every call.
		TextViewRenderer pTextViewRenderer = new TextViewRenderer();
		pTextViewRenderer.renderTextViewFragment(manager, pControl, "", pText,
				pText, false,
				false,
				TextViewDesign.LEGEND, // design
				TextViewSemanticColor.DEFAULT, // semantic color
				TextViewLayout.NATIVE, // layout
				false,
				false,
				"",
				HorizontalAlign.LEFT,
				// Set explicitly the reading order (mainly for bidi languages).
				pTextDirection, // text direction
				Visibility.VISIBLE, // visibility
				"");

	}
}
