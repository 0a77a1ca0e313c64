/*
 * Renders a pattern-container icon button as one HTML img element whose CSS class, event handlers
 * and title are chosen from its function status, enabled flag and design. render casts the control
 * and can wrap the output in control-marking comments. It then passes the control's properties to
 * renderPatternContainerIconButtonFragment, which writes through the render manager's writer using
 * the TagRenderer helpers. Attributes are written in a fixed order: tabindex, ti, id, ct, src,
 * class, onclick, onkeydown, title.
 */
package com.sap.ur.renderer.ie6;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IPatternContainerIconButton;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.IconButtonFunctionStatus;
import com.sap.ur.enumerations.PatternContainerDesign;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds no fields; every value used comes from the arguments of each call.
 */
public class PatternContainerIconButtonRenderer extends AbstractRenderer {

	/**
	 * Casts element to IPatternContainerIconButton, so any other control type fails with a
	 * ClassCastException before anything is written.
	 */
	public void render(IControl element, IRenderManager manager) {
		final IPatternContainerIconButton el = (IPatternContainerIconButton) element;

		final PrintWriter out = manager.getWriter();

		// The simple class name is the text after the last dot, so a.b.Impl gives the marker
		// URC:Impl. A name without a dot is used whole, because lastIndexOf returns -1 and the
		// substring starts at 0.
		String type = element.getClass().getName();
		type = type.substring(type.lastIndexOf('.') + 1);

		final boolean areControlsMarked =
			manager.getRenderContext().getIsControlMarkingEnabled();
		// The opening and closing markers test the same flag, read once, so they always appear as
		// a pair around the fragment.
		if (areControlsMarked) {
			out.print("<!--URC:" + type + "-->");
		}

		// Properties are read here and passed as values; the control itself is also passed so the
		// fragment can look up a custom click handler.
		renderPatternContainerIconButtonFragment(manager, el, el.getId(), el.getEnabled(), el
				.getFunctionStatus(), el.getTooltip(), el.getDesign());

		if (areControlsMarked) {
			out.print("<!--/URC-->");
		}
	}

	/**
	 * Writes the img element for the given values. The control is used only to look up a custom
	 * click handler, and tooltip must not be null because it is compared with equals.
	 */
	public void renderPatternContainerIconButtonFragment(
			IRenderManager manager,
			IControl control,
			String id,
			boolean enabled,
			IconButtonFunctionStatus functionStatus,
			String tooltip,
			PatternContainerDesign design) {
		final String ATT_CLASS = "class";
		final String ATT_CT = "ct";
		final String ATT_ID = "id";
		final String ATT_SRC = "src";
		final String ATT_TABINDEX = "tabindex";
		final String ATT_TI = "ti";
		final String ATT_TITLE = "title";

		// Every attribute except title is written with escaping off, so id and the other values go
		// out as given.
		final boolean escaping = false;

		// The system object supplies both the spacer image used as src and the 508 flag that later
		// picks the title format.
		final ISystem sys = manager.getSystemObject();
		/* Access writer object */
		final PrintWriter out = manager.getWriter();

		/* Prepare buffer for attribute construction */
		StringBuffer attStr = new StringBuffer();

		/* Write tag "img" */
		TagRenderer.writeBeginTag(out, "img");

		/* Set tabindex to 0 by default */
		/* Write attribute "tabindex" */
		TagRenderer.writeAttribute(out, ATT_TABINDEX, "0", escaping);
		/* Write attribute "ti" */
		TagRenderer.writeAttribute(out, ATT_TI, "0", escaping);

		/* Write attribute "id" */
		final String attID = id;
		// An empty id leaves the id attribute out entirely.
		if (!"".equals(attID)) {
			TagRenderer.writeAttribute(out, ATT_ID, attID, escaping);
		}

		/* Add general control type identifier */
		final String ctVal = "PatternContainerIconButton";
		TagRenderer.writeAttribute(out, ATT_CT, ctVal, escaping);

		/* Write attribute "src" */
		final String attSRC = sys.getSpaceGif();
		// src is only a spacer image; the visible icon comes from the CSS class set below.
		TagRenderer.writeAttribute(out, ATT_SRC, attSRC, escaping);

		/* Adjust CSS style */
		StringBuffer cls = new StringBuffer();
		// The class is built as a base name, then Dsbl when disabled, then a design suffix. SMALL
		// gives urPcExpOpenIco, LARGE gives urPcExpClosedIco and MEDIUM gives urPcExpCropIco;
		// TRANSPARENT, PLAIN and FILL append Trn, Pln and Fll. For example, LARGE, disabled and
		// PLAIN give urPcExpClosedIcoDsblPln. Any other design adds no suffix, and any other
		// function status writes no class attribute at all.
		if (functionStatus == IconButtonFunctionStatus.SMALL) {
			if (enabled) {
				cls.append("urPcExpOpenIco");
				if (design == PatternContainerDesign.TRANSPARENT) {
					cls.append("Trn");
				} else if (design == PatternContainerDesign.PLAIN) {
					cls.append("Pln");
				} else if (design == PatternContainerDesign.FILL) {
					cls.append("Fll");
				}
				/* Write attribute "class" */
				TagRenderer.writeAttribute(out, ATT_CLASS, cls, escaping);
			} else {
				cls.append("urPcExpOpenIcoDsbl");
				if (design == PatternContainerDesign.TRANSPARENT) {
					cls.append("Trn");
				} else if (design == PatternContainerDesign.PLAIN) {
					cls.append("Pln");
				} else if (design == PatternContainerDesign.FILL) {
					cls.append("Fll");
				}
				/* Write attribute "class" */
				TagRenderer.writeAttribute(out, ATT_CLASS, cls, escaping);
			}
		} else if (functionStatus == IconButtonFunctionStatus.LARGE) {
			if (enabled) {
				cls.append("urPcExpClosedIco");
				if (design == PatternContainerDesign.TRANSPARENT) {
					cls.append("Trn");
				} else if (design == PatternContainerDesign.PLAIN) {
					cls.append("Pln");
				} else if (design == PatternContainerDesign.FILL) {
					cls.append("Fll");
				}
				/* Write attribute "class" */
				TagRenderer.writeAttribute(out, ATT_CLASS, cls, escaping);
			} else {
				cls.append("urPcExpClosedIcoDsbl");
				if (design == PatternContainerDesign.TRANSPARENT) {
					cls.append("Trn");
				} else if (design == PatternContainerDesign.PLAIN) {
					cls.append("Pln");
				} else if (design == PatternContainerDesign.FILL) {
					cls.append("Fll");
				}
				/* Write attribute "class" */
				TagRenderer.writeAttribute(out, ATT_CLASS, cls, escaping);
			}
		} else if (functionStatus == IconButtonFunctionStatus.MEDIUM) {
			if (enabled) {
				cls.append("urPcExpCropIco");
				if (design == PatternContainerDesign.TRANSPARENT) {
					cls.append("Trn");
				} else if (design == PatternContainerDesign.PLAIN) {
					cls.append("Pln");
				} else if (design == PatternContainerDesign.FILL) {
					cls.append("Fll");
				}
				/* Write attribute "class" */
				TagRenderer.writeAttribute(out, ATT_CLASS, cls, escaping);
			} else {
				cls.append("urPcExpCropIcoDsbl");
				if (design == PatternContainerDesign.TRANSPARENT) {
					cls.append("Trn");
				} else if (design == PatternContainerDesign.PLAIN) {
					cls.append("Pln");
				} else if (design == PatternContainerDesign.FILL) {
					cls.append("Fll");
				}
				/* Write attribute "class" */
				TagRenderer.writeAttribute(out, ATT_CLASS, cls, escaping);
			}
		}
		// Both handlers are written whether or not the button is enabled; only the class and title
		// reflect the disabled state. noPar starts true so that, without a custom handler, the
		// standard parameters follow writeEventBegin.
		boolean noPar = true;
		/* Write attribute "onclick" (with event Parameter) */
		if (control instanceof IPatternContainerIconButton
			&& ((IPatternContainerIconButton) control).getPCICONCLICK().trim().length() != 0) {
			// A custom handler from getPCICONCLICK is trimmed and written raw after onclick=",
			// replacing the standard event. If it ends with a semicolon it counts as a complete
			// statement and the quote is closed at once. Otherwise "(" is written so the
			// parameters below become its arguments: doIt gives onclick="doIt( followed by the
			// parameters, while doIt(); gives onclick="doIt();".
			out
					.write(" onclick=\""
						+ ((IPatternContainerIconButton) control).getPCICONCLICK().trim());
			noPar =
				!((IPatternContainerIconButton) control).getPCICONCLICK().trim().endsWith(";");
			if (noPar) {
				out.write("(");
			} else {
				out.write("\"");
			}
		} else {
			// Without a custom handler the standard PCICONCLICK client event is wired, and noPar
			// is still true, so the parameters are appended.
			TagRenderer.writeEventBegin(out, "onclick", ClientEvent.PCICONCLICK);
		}
		if (noPar) {
			// The parameters are the control id and the browser event object; writeEventEnd then
			// finishes the handler begun above.
			TagRenderer.writeEventParameter(out, id, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}
		// Reset so that onkeydown makes its own choice; the same handler text, or the same
		// PCICONCLICK event, serves both clicks and key presses.
		noPar = true;
		/* Write attribute "onkeydown" (with event Parameter) */
		if (control instanceof IPatternContainerIconButton
			&& ((IPatternContainerIconButton) control).getPCICONCLICK().trim().length() != 0) {
			out.write(" onkeydown=\""
				+ ((IPatternContainerIconButton) control).getPCICONCLICK().trim());
			noPar =
				!((IPatternContainerIconButton) control).getPCICONCLICK().trim().endsWith(";");
			if (noPar) {
				out.write("(");
			} else {
				out.write("\"");
			}
		} else {
			TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.PCICONCLICK);
		}
		if (noPar) {
			TagRenderer.writeEventParameter(out, id, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}

		// The title format depends on the 508 flag. When it is set, the state text is always
		// followed by #SAPUR_PCI_TUT, or by #SAPUR_DISABLED when the button is disabled. These are
		// combined through #SAPUR_WHL2, or through #SAPUR_WHL3 when a tooltip sits between them.
		if (sys.getIs508()) {
			/* Write attribute "title" */
			attStr = new StringBuffer();
			// SMALL maps to #SAPUR_PCI_E, LARGE to #SAPUR_PCI_C and MEDIUM to #SAPUR_PCI_O,
			// matching the order used for the class names. Any other status leaves attStr empty,
			// so an empty title is still written.
			if (tooltip.equals("")) {
				if (functionStatus == IconButtonFunctionStatus.SMALL) {
					if (enabled) {
						final List paramList = new ArrayList();
						paramList.add("#SAPUR_PCI_E");
						paramList.add("#SAPUR_PCI_TUT");
						attStr.append(TagRenderer.translate("#SAPUR_WHL2", paramList,
								manager.getRenderContext().getLocale()));
					} else {
						final List paramList = new ArrayList();
						paramList.add("#SAPUR_PCI_E");
						paramList.add("#SAPUR_DISABLED");
						attStr.append(TagRenderer.translate("#SAPUR_WHL2", paramList,
								manager.getRenderContext().getLocale()));
					}
				} else if (functionStatus == IconButtonFunctionStatus.LARGE) {
					if (enabled) {
						final List paramList = new ArrayList();
						paramList.add("#SAPUR_PCI_C");
						paramList.add("#SAPUR_PCI_TUT");
						attStr.append(TagRenderer.translate("#SAPUR_WHL2", paramList,
								manager.getRenderContext().getLocale()));
					} else {
						final List paramList = new ArrayList();
						paramList.add("#SAPUR_PCI_C");
						paramList.add("#SAPUR_DISABLED");
						attStr.append(TagRenderer.translate("#SAPUR_WHL2", paramList,
								manager.getRenderContext().getLocale()));
					}
				} else if (functionStatus == IconButtonFunctionStatus.MEDIUM) {
					if (enabled) {
						final List paramList = new ArrayList();
						paramList.add("#SAPUR_PCI_O");
						paramList.add("#SAPUR_PCI_TUT");
						attStr.append(TagRenderer.translate("#SAPUR_WHL2", paramList,
								manager.getRenderContext().getLocale()));
					} else {
						final List paramList = new ArrayList();
						paramList.add("#SAPUR_PCI_O");
						paramList.add("#SAPUR_DISABLED");
						attStr.append(TagRenderer.translate("#SAPUR_WHL2", paramList,
								manager.getRenderContext().getLocale()));
					}
				}
			} else {
				// With a tooltip the list holds three entries in a fixed order: state key, tooltip
				// text, then the usage or disabled key.
				if (functionStatus == IconButtonFunctionStatus.SMALL) {
					if (enabled) {
						final List paramList = new ArrayList();
						paramList.add("#SAPUR_PCI_E");
						paramList.add(tooltip);
						paramList.add("#SAPUR_PCI_TUT");
						attStr.append(TagRenderer.translate("#SAPUR_WHL3", paramList,
								manager.getRenderContext().getLocale()));
					} else {
						final List paramList = new ArrayList();
						paramList.add("#SAPUR_PCI_E");
						paramList.add(tooltip);
						paramList.add("#SAPUR_DISABLED");
						attStr.append(TagRenderer.translate("#SAPUR_WHL3", paramList,
								manager.getRenderContext().getLocale()));
					}
				} else if (functionStatus == IconButtonFunctionStatus.LARGE) {
					if (enabled) {
						final List paramList = new ArrayList();
						paramList.add("#SAPUR_PCI_C");
						paramList.add(tooltip);
						paramList.add("#SAPUR_PCI_TUT");
						attStr.append(TagRenderer.translate("#SAPUR_WHL3", paramList,
								manager.getRenderContext().getLocale()));
					} else {
						final List paramList = new ArrayList();
						paramList.add("#SAPUR_PCI_C");
						paramList.add(tooltip);
						paramList.add("#SAPUR_DISABLED");
						attStr.append(TagRenderer.translate("#SAPUR_WHL3", paramList,
								manager.getRenderContext().getLocale()));
					}
				} else if (functionStatus == IconButtonFunctionStatus.MEDIUM) {
					if (enabled) {
						final List paramList = new ArrayList();
						paramList.add("#SAPUR_PCI_O");
						paramList.add(tooltip);
						paramList.add("#SAPUR_PCI_TUT");
						attStr.append(TagRenderer.translate("#SAPUR_WHL3", paramList,
								manager.getRenderContext().getLocale()));
					} else {
						final List paramList = new ArrayList();
						paramList.add("#SAPUR_PCI_O");
						paramList.add(tooltip);
						paramList.add("#SAPUR_DISABLED");
						attStr.append(TagRenderer.translate("#SAPUR_WHL3", paramList,
								manager.getRenderContext().getLocale()));
					}
				}
			}
			// Title is the only attribute written with escaping on, and it can contain the
			// caller's tooltip.
			TagRenderer.writeAttribute(out, ATT_TITLE, attStr, true);
		} else {
			/* Write attribute "title" */
			attStr = new StringBuffer();
			// Without 508 no usage or disabled text is added, so an enabled and a disabled button
			// with the same status get the same title.
			if (tooltip.equals("")) {
				if (functionStatus == IconButtonFunctionStatus.SMALL) {
					// An empty parameter list is passed because the state key stands alone here.
					final List paramList = new ArrayList();
					attStr.append(TagRenderer.translate("#SAPUR_PCI_E", paramList, manager
							.getRenderContext().getLocale()));
				} else if (functionStatus == IconButtonFunctionStatus.LARGE) {
					final List paramList = new ArrayList();
					attStr.append(TagRenderer.translate("#SAPUR_PCI_C", paramList, manager
							.getRenderContext().getLocale()));
				} else if (functionStatus == IconButtonFunctionStatus.MEDIUM) {
					final List paramList = new ArrayList();
					attStr.append(TagRenderer.translate("#SAPUR_PCI_O", paramList, manager
							.getRenderContext().getLocale()));
				}
			} else {
				// For example, a MEDIUM button with the tooltip Details translates #SAPUR_WHL2
				// with the list #SAPUR_PCI_O, Details.
				if (functionStatus == IconButtonFunctionStatus.SMALL) {
					final List paramList = new ArrayList();
					paramList.add("#SAPUR_PCI_E");
					paramList.add(tooltip);
					attStr.append(TagRenderer.translate("#SAPUR_WHL2", paramList, manager
							.getRenderContext().getLocale()));
				} else if (functionStatus == IconButtonFunctionStatus.LARGE) {
					final List paramList = new ArrayList();
					paramList.add("#SAPUR_PCI_C");
					paramList.add(tooltip);
					attStr.append(TagRenderer.translate("#SAPUR_WHL2", paramList, manager
							.getRenderContext().getLocale()));
				} else if (functionStatus == IconButtonFunctionStatus.MEDIUM) {
					final List paramList = new ArrayList();
					paramList.add("#SAPUR_PCI_O");
					paramList.add(tooltip);
					attStr.append(TagRenderer.translate("#SAPUR_WHL2", paramList, manager
							.getRenderContext().getLocale()));
				}
			}
			// Title is the last attribute before the tag's right character; the element is then
			// closed with an explicit end tag.
			TagRenderer.writeAttribute(out, ATT_TITLE, attStr, true);
		}
		/* Write end of opening "img" tag */
		TagRenderer.writeTagRightChar(out);

		/* Write closing "img" tag */
		TagRenderer.writeEndTag(out, "img");
	}
}
