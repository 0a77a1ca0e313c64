/*
 * Writes a text view control as HTML to the render manager's writer. render reads every property
 * from the control and may wrap the output in control-marking comments. It passes everything to
 * renderTextViewFragment, which picks the element tag (p, div or span) from the layout and adds an
 * outer span for nested views. renderTextViewContentFragment then writes the attributes,
 * collecting CSS declarations in a buffer that is written just before the start tag closes,
 * followed by the text and any required or label markers. Every attribute must be written between
 * writeBeginTag and writeTagRightChar, so the order of steps in that method matters.
 */
package com.sap.ur.renderer.nn7;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISystem;
import com.sap.ur.controls.ITextView;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.HorizontalAlign;
import com.sap.ur.enumerations.TextViewDesign;
import com.sap.ur.enumerations.TextViewLayout;
import com.sap.ur.enumerations.TextViewSemanticColor;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

public class TextViewRenderer extends AbstractRenderer {

	/**
	 * The cast requires element to be an ITextView; any other control throws ClassCastException
	 * here, before anything is written.
	 */
	public void render(IControl element, IRenderManager manager) {
		ITextView textView = (ITextView) element;

		// Get the writer object
		PrintWriter out = manager.getWriter();

		// Control marking begin
		String controlName = element.getClass().getName();
		// Keeps only the simple class name: "a.b.TextViewImpl" becomes "TextViewImpl". A name with
		// no dot gives lastIndexOf -1, so substring(0) keeps the whole name.
		controlName = controlName.substring(controlName.lastIndexOf('.') + 1);
		// Read once, so the opening and closing markers are always written together or not at all.
		boolean markControls = manager.getRenderContext()
				.getIsControlMarkingEnabled();
		if (markControls) {
			out.print("<!--URC:" + controlName + "-->");
		}

		// Render control
		this.renderTextViewFragment(manager, textView, textView.getId(),
				textView.getText(), textView.getTooltip(), textView
						.getWrapping(), textView.getRequired(), textView
						.getDesign(), textView.getSemanticColor(), textView
						.getLayout(), textView.getHasPopupMenu(), textView
						.getIsNested(), textView.getWidth(), textView
						.getAlign(), textView.getTextDirection(), textView
						.getVisibility(), textView.getTextForTooltip());

		// Control marking end
		if (markControls) {
			// Closes the marker that was opened before the fragment, leaving the control's HTML
			// between the two comments.
			out.print("<!--/URC-->");
		}
	}

	/**
	 * Takes each property as a separate argument, so the same markup can be produced from values
	 * that do not come from an ITextView. control is only used to look up custom event scripts.
	 */
	public void renderTextViewFragment(IRenderManager manager,
			IControl control, String id, String text, String tooltip,
			boolean wrapping, boolean required, TextViewDesign design,
			TextViewSemanticColor semanticColor, TextViewLayout layout,
			boolean hasPopupMenu, boolean isNested, String width,
			HorizontalAlign align, ForcedTextDirection textDirection,
			Visibility visibility, String textForTooltip) {
		// Get the system object
		ISystem system = manager.getSystemObject();

		// Get the writer object
		final PrintWriter out = manager.getWriter();
		// Passed as false to every attribute write in this method.
		boolean encode = false;

		// A nested view gets an outer span with class urFontStd around the real element, and it
		// also skips the 508 tabindex and focus handling in the content method.
		if (isNested) {
			// Render HTML element
			TagRenderer.writeBeginTag(out, "span");
			TagRenderer.writeAttribute(out, "class", "urFontStd", encode);
			TagRenderer.writeTagRightChar(out);
			// PARAGRAPH and BLOCK pass true for hasWidth and hasAlign. Every other layout, NATIVE
			// included, gets a span with both false, so its width and alignment are ignored.
			if (layout == TextViewLayout.PARAGRAPH) {
				renderTextViewContentFragment(manager, control, id, "p", text,
						tooltip, wrapping, required, design, semanticColor,
						hasPopupMenu, isNested, width, true, align, true,
						textDirection, visibility, textForTooltip, layout);
			} else if (layout == TextViewLayout.BLOCK) {
				renderTextViewContentFragment(manager, control, id, "div", text,
						tooltip, wrapping, required, design, semanticColor,
						hasPopupMenu, isNested, width, true, align, true,
						textDirection, visibility, textForTooltip, layout);
			} else {
				renderTextViewContentFragment(manager, control, id, "span",
						text, tooltip, wrapping, required, design,
						semanticColor, hasPopupMenu, isNested, width, false,
						align, false, textDirection, visibility,
						textForTooltip, layout);
			}
			// Closes the outer span only after the inner element has written its own end tag, so
			// the two stay properly nested.
			TagRenderer.writeEndTag(out, "span");
		} else {
			// The same three-way choice as the nested branch, but without the wrapper span.
			if (layout == TextViewLayout.PARAGRAPH) {
				renderTextViewContentFragment(manager, control, id, "p", text,
						tooltip, wrapping, required, design, semanticColor,
						hasPopupMenu, isNested, width, true, align, true,
						textDirection, visibility, textForTooltip, layout);
			} else if (layout == TextViewLayout.BLOCK) {
				renderTextViewContentFragment(manager, control, id, "div", text,
						tooltip, wrapping, required, design, semanticColor,
						hasPopupMenu, isNested, width, true, align, true,
						textDirection, visibility, textForTooltip, layout);
			} else {
				renderTextViewContentFragment(manager, control, id, "span",
						text, tooltip, wrapping, required, design,
						semanticColor, hasPopupMenu, isNested, width, false,
						align, false, textDirection, visibility,
						textForTooltip, layout);
			}
		}
	}

	/**
	 * text and textForTooltip must not be null, because equals is called on them. The empty string
	 * means "no text" and removes the events, class, tooltip and alignment output. hasWidth and
	 * hasAlign come from the caller's layout choice.
	 */
	public void renderTextViewContentFragment(IRenderManager manager,
			IControl control, String id, String tag, String text,
			String tooltip, boolean wrapping, boolean required,
			TextViewDesign design, TextViewSemanticColor semanticColor,
			boolean hasPopupMenu, boolean isNested, String width,
			boolean hasWidth, HorizontalAlign align, boolean hasAlign,
			ForcedTextDirection textDirection, Visibility visibility,
			String textForTooltip, TextViewLayout layout) {
		ISystem system = manager.getSystemObject();
		// Get the writer object
		final PrintWriter out = manager.getWriter();
		// Render HTML element
		StringBuffer styles = new StringBuffer();
		boolean encode = false;
		// Opens the start tag; everything up to writeTagRightChar adds attributes to it.
		TagRenderer.writeBeginTag(out, tag);
		// Reused for each event attribute; it is true whenever the standard id and event
		// parameters still have to be written.
		boolean firstHandler;

		// Style
		styles = new StringBuffer();

		// Visibility
		if (visibility == Visibility.BLANK) {
			// CSS visibility:hidden hides the element but keeps its space in the layout.
			String visibilityValue = "hidden";
			styles.append("visibility:").append(visibilityValue).append(";");
		}

		// 508-compliance
		if (system.getIs508() && !text.equals("") && !isNested) {
			// Only for 508 mode with non-empty, non-nested text: tabindex and ti 0 let the element
			// take keyboard focus, and an onfocus handler follows.
			String tabIndex = String.valueOf(0);
			TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode);
			String ti = String.valueOf(0);
			TagRenderer.writeAttribute(out, "ti", ti, encode);

			// onFocus
			firstHandler = true;
			// A non-empty trimmed custom script replaces the default client event. If it ends with
			// ";", the attribute is closed right after it and no parameters are added. Otherwise
			// "(" is appended and the id and event parameters follow, so "myFn" yields
			// onfocus="myFn(" plus parameters plus the event end. Controls that are not ITextView,
			// or that have a blank script, get writeEventBegin with the ClientEvent constant.
			if (control instanceof ITextView
					&& ((ITextView) control).getTEXTVIEWFOCUS().trim()
							.length() != 0) {
				out.write((" onfocus=\""
						+ ((ITextView) control).getTEXTVIEWFOCUS().trim()));
				firstHandler = !((ITextView) control).getTEXTVIEWFOCUS().trim()
						.endsWith(";");
				if (firstHandler) {
					out.write("(");
				} else {
					out.write("\"");
				}
			} else {
				TagRenderer.writeEventBegin(out, "onfocus",
						ClientEvent.TEXTVIEWFOCUS);
			}
			// Parameters are added both for the default event and for a custom script without a
			// trailing ";"; the id goes in even when it is empty.
			if (firstHandler) {
				TagRenderer.writeEventParameter(out, id, "", true);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
		}

		// Width
		if (hasWidth) {
			String widthValue = width;
			// An empty width adds no declaration, even for paragraph or block layout.
			if (!"".equals(widthValue)) {
				styles.append("width:").append(widthValue).append(";");
			}
		}

		// Id
		String idValue = id;
		// An empty id omits the attribute, but the event parameters above still receive it.
		if (!"".equals(idValue)) {
			TagRenderer.writeAttribute(out, "id", idValue, encode);
		}

		// Control Type
		String ct = "TextView";
		// Always "TextView", whatever tag was chosen.
		TagRenderer.writeAttribute(out, "ct", ct, encode);

		// Text
		if (text.equals("")) {
			// Empty text gets only a zero margin. The whole else branch (alignment, events,
			// tooltip, class, dir) is skipped, leaving only id, ct and style.
			String marginValue = "0px";
			styles.append("margin:").append(marginValue).append(";");
		} else {
			// Alignment
			if (hasAlign) {
				// ENDOFLINE follows the page direction: right on a left-to-right page, left on an
				// RTL page.
				if (align == HorizontalAlign.ENDOFLINE) {
					if (system.getIsRTL()) {
						String alignValue = "left";
						styles.append("text-align:").append(alignValue).append(
								";");
					} else {
						String alignValue = "right";
						styles.append("text-align:").append(alignValue).append(
								";");
					}
				} else if (align == HorizontalAlign.RIGHT) {
					// On an RTL page, RIGHT writes text-align only when the text is forced to LTR;
					// otherwise nothing is added.
					if (system.getIsRTL()) {
						if (textDirection == ForcedTextDirection.LTR) {
							String alignValue = "right";
							styles.append("text-align:").append(alignValue)
									.append(";");
						}
					} else {
						String alignValue = "right";
						styles.append("text-align:").append(alignValue).append(
								";");
					}
				} else if (align == HorizontalAlign.CENTER) {
					// CENTER does not depend on direction.
					String alignValue = "center";
					styles.append("text-align:").append(alignValue).append(";");
				} else if (align == HorizontalAlign.FORCEDLEFT) {
					// FORCEDLEFT writes left on an RTL page, and on a left-to-right page only when
					// the text is forced to RTL.
					if (system.getIsRTL()) {
						String alignValue = "left";
						styles.append("text-align:").append(alignValue).append(
								";");
					} else if (textDirection == ForcedTextDirection.RTL) {
						String alignValue = "left";
						styles.append("text-align:").append(alignValue).append(
								";");
					}
				} else {
					// Any other alignment only corrects a forced direction that differs from the
					// page: an RTL page with LTR text gets right, and a left-to-right page with
					// RTL text gets left. Otherwise no text-align is written.
					if (system.getIsRTL()) {
						if (textDirection == ForcedTextDirection.LTR) {
							String alignValue = "right";
							styles.append("text-align:").append(alignValue)
									.append(";");
						} else if (textDirection == ForcedTextDirection.RTL) {
							// none
						}
					} else {
						if (textDirection != ForcedTextDirection.LTR) {
							if (textDirection == ForcedTextDirection.RTL) {
								String alignValue = "left";
								styles.append("text-align:").append(alignValue)
										.append(";");
							}
						}
					}
				}
			}

			// onDoubleClick
			firstHandler = true;
			// The double-click handler is written for all non-empty text, whether or not there is
			// a popup menu or 508 mode. It uses the same custom-script rule as onfocus.
			if (control instanceof ITextView
					&& ((ITextView) control).getTEXTVIEWDBLCLICK().trim()
							.length() != 0) {
				out.write((" ondblclick=\"" + ((ITextView) control)
						.getTEXTVIEWDBLCLICK().trim()));
				firstHandler = !((ITextView) control).getTEXTVIEWDBLCLICK()
						.trim().endsWith(";");
				if (firstHandler) {
					out.write("(");
				} else {
					out.write("\"");
				}
			} else {
				TagRenderer.writeEventBegin(out, "ondblclick",
						ClientEvent.TEXTVIEWDBLCLICK);
			}
			if (firstHandler) {
				TagRenderer.writeEventParameter(out, id, "", true);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}

			// Popup Menu
			if (hasPopupMenu) {
				// 508-compliance
				if (system.getIs508() && !text.equals("") && !isNested) {
					// mnu="true" is written only in 508 mode and only when the view is not nested.
					String mnuValue = String.valueOf(true);
					TagRenderer.writeAttribute(out, "mnu", mnuValue, encode);
				}

				// onMouseOver
				firstHandler = true;
				// Mouse-over, click, context-menu and key-down handlers are written only when
				// hasPopupMenu is set, each following the same custom-script-or-default rule as
				// onfocus.
				if (control instanceof ITextView
						&& ((ITextView) control).getTEXTVIEWMOUSEOVER().trim()
								.length() != 0) {
					out.write((" onmouseover=\"" + ((ITextView) control)
							.getTEXTVIEWMOUSEOVER().trim()));
					firstHandler = !((ITextView) control)
							.getTEXTVIEWMOUSEOVER().trim().endsWith(";");
					if (firstHandler) {
						out.write("(");
					} else {
						out.write("\"");
					}
				} else {
					TagRenderer.writeEventBegin(out, "onmouseover",
							ClientEvent.TEXTVIEWMOUSEOVER);
				}
				if (firstHandler) {
					TagRenderer.writeEventParameter(out, id, "", true);
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);
				}

				// onClick
				firstHandler = true;
				if (control instanceof ITextView
						&& ((ITextView) control).getTEXTVIEWCLICK().trim()
								.length() != 0) {
					out.write((" onclick=\"" + ((ITextView) control)
							.getTEXTVIEWCLICK().trim()));
					firstHandler = !((ITextView) control).getTEXTVIEWCLICK()
							.trim().endsWith(";");
					if (firstHandler) {
						out.write("(");
					} else {
						out.write("\"");
					}
				} else {
					TagRenderer.writeEventBegin(out, "onclick",
							ClientEvent.TEXTVIEWCLICK);
				}
				if (firstHandler) {
					TagRenderer.writeEventParameter(out, id, "", true);
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);
				}

				// onRightClick
				firstHandler = true;
				if (control instanceof ITextView
						&& ((ITextView) control).getTEXTVIEWRIGHTCLICK().trim()
								.length() != 0) {
					out.write((" oncontextmenu=\"" + ((ITextView) control)
							.getTEXTVIEWRIGHTCLICK().trim()));
					firstHandler = !((ITextView) control)
							.getTEXTVIEWRIGHTCLICK().trim().endsWith(";");
					if (firstHandler) {
						out.write("(");
					} else {
						out.write("\"");
					}
				} else {
					TagRenderer.writeEventBegin(out, "oncontextmenu",
							ClientEvent.TEXTVIEWRIGHTCLICK);
				}
				if (firstHandler) {
					TagRenderer.writeEventParameter(out, id, "", true);
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);
				}

				// onKeyDown
				firstHandler = true;
				if (control instanceof ITextView
						&& ((ITextView) control).getTEXTVIEWKEYDOWN().trim()
								.length() != 0) {
					out.write((" onkeydown=\"" + ((ITextView) control)
							.getTEXTVIEWKEYDOWN().trim()));
					firstHandler = !((ITextView) control).getTEXTVIEWKEYDOWN()
							.trim().endsWith(";");
					if (firstHandler) {
						out.write("(");
					} else {
						out.write("\"");
					}
				} else {
					TagRenderer.writeEventBegin(out, "onkeydown",
							ClientEvent.TEXTVIEWKEYDOWN);
				}
				if (firstHandler) {
					TagRenderer.writeEventParameter(out, id, "", true);
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);
				}

			}

			// Text for tooltip (508-compliance)
			if (!textForTooltip.equals("") && system.getIs508()) {
				// The val attribute carries textForTooltip only in 508 mode.
				String valueValue = textForTooltip;
				if (!"".equals(valueValue)) {
					TagRenderer.writeAttribute(out, "val", valueValue, encode);
				}
			}

			// Tooltip
			String tooltipValue = tooltip;
			if (!"".equals(tooltipValue)) {
				// The title is written whenever the tooltip is non-empty; in 508 mode it is
				// repeated below as tt.
				TagRenderer.writeAttribute(out, "title", tooltipValue, encode);
			}

			// 508-compliance
			if (system.getIs508()) {
				String ttValue = tooltip;
				if (!"".equals(ttValue)) {
					TagRenderer.writeAttribute(out, "tt", ttValue, encode);
				}
			}

			// Wrapping
			if (!wrapping) {
				// Without wrapping, white-space:nowrap keeps the text on one line.
				String wrappingValue = "nowrap";
				styles.append("white-space:").append(wrappingValue).append(";");
			}

			// Design
			StringBuffer designValue = new StringBuffer();
			// The class is "urTxt" plus a design suffix, with Std as the fallback for any other or
			// null design. Semantic color and layout may add further classes: HEADER2 with
			// NEGATIVE gives "urTxtH2 urTxtNeg".
			designValue.append("urTxt");
			if (design == TextViewDesign.STANDARD) {
				designValue.append("Std");
			} else if (design == TextViewDesign.EMPHASIZED) {
				designValue.append("Emph");
			} else if (design == TextViewDesign.HEADER1) {
				designValue.append("H1");
			} else if (design == TextViewDesign.HEADER2) {
				designValue.append("H2");
			} else if (design == TextViewDesign.HEADER3) {
				designValue.append("H3");
			} else if (design == TextViewDesign.HEADER4) {
				designValue.append("H4");
			} else if (design == TextViewDesign.LEGEND) {
				designValue.append("Leg");
			} else if (design == TextViewDesign.REFERENCE) {
				designValue.append("Ref");
			} else if (design == TextViewDesign.LABEL) {
				designValue.append("Lbl");
			} else if (design == TextViewDesign.LABEL_SMALL) {
				designValue.append("LblSml");
			} else if (design == TextViewDesign.MONOSPACE) {
				designValue.append("Mono");
			} else {
				designValue.append("Std");
			}

			// Semantic color
			if (semanticColor == TextViewSemanticColor.DIMINISHED) {
				// Any other semantic color adds no class.
				designValue.append(" urTxtDim");
			} else if (semanticColor == TextViewSemanticColor.POSITIVE) {
				designValue.append(" urTxtPos");
			} else if (semanticColor == TextViewSemanticColor.CRITICAL) {
				designValue.append(" urTxtCrit");
			} else if (semanticColor == TextViewSemanticColor.NEGATIVE) {
				designValue.append(" urTxtNeg");
			} else if (semanticColor == TextViewSemanticColor.MARKED1) {
				designValue.append(" urTxtM1");
			} else if (semanticColor == TextViewSemanticColor.MARKED2) {
				designValue.append(" urTxtM2");
			}

			// Extra class for native layout with advanced alignment
			if ((design == TextViewDesign.STANDARD
					|| design == TextViewDesign.EMPHASIZED
					|| design == TextViewDesign.REFERENCE || design == TextViewDesign.MONOSPACE)
					&& (layout == TextViewLayout.NATIVE)
					&& system.getHasAdvancedAlignment()) {
				// urVt1 is added only for the four listed designs with NATIVE layout when the
				// system reports advanced alignment. MONOSPACE in that case gives "urTxtMono
				// urVt1".
				designValue.append(" urVt1");
			}

			// Write design
			TagRenderer.writeAttribute(out, "class", designValue, encode);

			// Text direction
			if (textDirection == ForcedTextDirection.LTR) {
				// dir is written only when the forced direction differs from the page direction; a
				// matching direction adds nothing.
				if (system.getIsRTL()) {
					String dirValue = "ltr";
					TagRenderer.writeAttribute(out, "dir", dirValue, encode);
				}
			} else if (textDirection == ForcedTextDirection.RTL) {
				if (!system.getIsRTL()) {
					String dirValue = "rtl";
					TagRenderer.writeAttribute(out, "dir", dirValue, encode);
				}
			}
		}

		// Style
		if (styles.length() != 0) {
			// Written last among the attributes so that declarations from every earlier branch
			// reach it. BLANK with width 10em, CENTER and no wrapping gives
			// "visibility:hidden;width:10em;text-align:center;white-space:nowrap;".
			TagRenderer.writeAttribute(out, "style", styles.toString(), encode);
		}

		// Ends the start tag; after this line no more attributes can be added.
		TagRenderer.writeTagRightChar(out);
		if (!text.equals("")) {
			out.write(String.valueOf(text));

			// Required
			if (required) {
				// The required marker is a urTxtReq span holding a space and an asterisk, placed
				// inside the element after the text.
				TagRenderer.writeBeginTag(out, "span");
				TagRenderer.writeAttribute(out, "class", "urTxtReq", encode);
				TagRenderer.writeTagRightChar(out);
				TagRenderer.writeSpace(out);
				out.write(String.valueOf("*"));
				TagRenderer.writeEndTag(out, "span");
			}
			// Label
			if (design == TextViewDesign.LABEL
					|| design == TextViewDesign.LABEL_SMALL) {
				// Label designs add an empty urTxtLbl span holding one space after the text.
				TagRenderer.writeBeginTag(out, "span");
				TagRenderer.writeAttribute(out, "class", "urTxtLbl", encode);
				TagRenderer.writeTagRightChar(out);
				TagRenderer.writeSpace(out);
				TagRenderer.writeEndTag(out, "span");
			}
		} else {
			// Required
			if (required) {
				// With empty text the element has no design class, so the asterisk gets an extra
				// urTxtStd wrapper span.
				TagRenderer.writeBeginTag(out, "span");
				TagRenderer.writeAttribute(out, "class", "urTxtStd", encode);
				TagRenderer.writeTagRightChar(out);
				TagRenderer.writeBeginTag(out, "span");
				TagRenderer.writeAttribute(out, "class", "urTxtReq", encode);
				TagRenderer.writeTagRightChar(out);
				TagRenderer.writeSpace(out);
				out.write(String.valueOf("*"));
				TagRenderer.writeEndTag(out, "span");
				TagRenderer.writeEndTag(out, "span");
			}
			// Label
			if (design == TextViewDesign.LABEL
					|| design == TextViewDesign.LABEL_SMALL) {
				TagRenderer.writeBeginTag(out, "span");
				TagRenderer.writeAttribute(out, "class", "urTxtLbl", encode);
				TagRenderer.writeTagRightChar(out);
				TagRenderer.writeSpace(out);
				TagRenderer.writeEndTag(out, "span");
			}
		}
		// Closes the element with the same tag name the caller chose.
		TagRenderer.writeEndTag(out, tag);
	}

}
