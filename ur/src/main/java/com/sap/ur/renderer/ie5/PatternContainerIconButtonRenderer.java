/*
 * Renders a pattern container icon button as one HTML img element. render reads the control's id,
 * enabled flag, function status, tooltip and design, and passes them to
 * renderPatternContainerIconButtonFragment, which writes the tag to the render manager's writer.
 * The fragment method picks a CSS class from status, enabled flag and design. It wires onclick and
 * onkeydown to either the control's own PCICONCLICK script or the standard PCICONCLICK client
 * event. It then adds a localized title whose parts depend on getIs508 and on whether a tooltip is
 * set.
 */
package com.sap.ur.renderer.ie5;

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

public class PatternContainerIconButtonRenderer extends AbstractRenderer {

	/** {@inheritDoc}
	 */
	public void render(IControl element, IRenderManager manager) {
		IPatternContainerIconButton pControl = (IPatternContainerIconButton) element;
		PrintWriter out = manager.getWriter();
		// Takes the simple name of the control's runtime class, so
		// "a.b.PatternContainerIconButton" becomes "PatternContainerIconButton". For a class with
		// no package, lastIndexOf gives -1 and +1 keeps the whole name.
		String name = element.getClass().getName();
		name = name.substring(name.lastIndexOf('.') + 1);

		boolean markControls = manager.getRenderContext()
				.getIsControlMarkingEnabled();

		// The opening and closing markers check the same flag, so they are always written as a
		// pair around the fragment.
		if (markControls) {
			out.print("<!--URC:" + name + "-->");
		}

		// All values the fragment needs are read from the control here, so callers that already
		// hold them can call the fragment method directly with their own values.
		renderPatternContainerIconButtonFragment(manager, pControl, pControl
				.getId(),
				pControl.getEnabled(), pControl.getFunctionStatus(), pControl
						.getTooltip(), pControl.getDesign());

		if (markControls) {
			out.print("<!--/URC-->");
		}
	}

	/**
	 * Renders a PatternContainerIconButton control
	 * 
	 * @param manager
	 *            the RenderController
	 * @param pControl
	 *            the IControl to be rendered
	 * @param pId
	 *            the unique id of the control
	 * @param pEnabled
	 *            indicates if the control is enabled or not
	 * @param pFunctionStatus
	 *            the status of the small, medium or large button
	 * @param pTooltip
	 *            the tooltip of the PatternContainerIconButton
	 * @param pDesign
	 *            the design of the PatternContainerIconButton
	 */
	public void renderPatternContainerIconButtonFragment(IRenderManager manager,
			IControl pControl, String pId, boolean pEnabled,
			IconButtonFunctionStatus pFunctionStatus, String pTooltip,
			PatternContainerDesign pDesign) {
		ISystem pSystem = manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		// Collects the class attribute value, built from a base name for status and enabled flag
		// plus a design suffix.
		StringBuffer classBuffer = new StringBuffer();
		// Fixed attributes and the id are written with encode false. Only the title, which may
		// carry caller text, is written with encoding switched on.
		boolean encode = false;
		
		TagRenderer.writeBeginTag(out, "img");

		// Sets the tab index to 0.
		TagRenderer.writeAttribute(out, "tabindex", "0", encode);
		
		// Sets the tab index to 0.
		TagRenderer.writeAttribute(out, "ti", "0", encode);

		String id = pId;
		// An empty id leaves the id attribute out entirely.
		if (!"".equals(id))
			TagRenderer.writeAttribute(out, "id", id, encode);

		String ct = "PatternContainerIconButton";
		TagRenderer.writeAttribute(out, "ct", ct, encode);

		String src = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", src, encode);

		// Class name example: LARGE, disabled, PLAIN gives "urPcExpClosedIcoDsbl" + "Pln" =
		// "urPcExpClosedIcoDsblPln". SMALL maps to Open, LARGE to Closed and MEDIUM to Crop. A
		// design other than the three listed adds no suffix. A status other than the three listed
		// writes no class attribute.
		if (pFunctionStatus == IconButtonFunctionStatus.SMALL) {
			if (pEnabled) {
				classBuffer.append("urPcExpOpenIco");
				
				if (pDesign == PatternContainerDesign.TRANSPARENT) {
					classBuffer.append("Trn");
				} else if (pDesign == PatternContainerDesign.PLAIN) {
					classBuffer.append("Pln");
				} else if (pDesign == PatternContainerDesign.FILL) {
					classBuffer.append("Fll");
				}
				
				TagRenderer.writeAttribute(out, "class", classBuffer, encode);
			} else {
				classBuffer.append("urPcExpOpenIcoDsbl");

				if (pDesign == PatternContainerDesign.TRANSPARENT) {
					classBuffer.append("Trn");
				} else if (pDesign == PatternContainerDesign.PLAIN) {
					classBuffer.append("Pln");
				} else if (pDesign == PatternContainerDesign.FILL) {
					classBuffer.append("Fll");
				}

				TagRenderer.writeAttribute(out, "class", classBuffer, encode);
			}
		} else if (pFunctionStatus == IconButtonFunctionStatus.LARGE) {
			if (pEnabled) {
				classBuffer.append("urPcExpClosedIco");

				if (pDesign == PatternContainerDesign.TRANSPARENT) {
					classBuffer.append("Trn");
				} else if (pDesign == PatternContainerDesign.PLAIN) {
					classBuffer.append("Pln");
				} else if (pDesign == PatternContainerDesign.FILL) {
					classBuffer.append("Fll");
				}

				TagRenderer.writeAttribute(out, "class", classBuffer, encode);
			} else {
				classBuffer.append("urPcExpClosedIcoDsbl");

				if (pDesign == PatternContainerDesign.TRANSPARENT) {
					classBuffer.append("Trn");
				} else if (pDesign == PatternContainerDesign.PLAIN) {
					classBuffer.append("Pln");
				} else if (pDesign == PatternContainerDesign.FILL) {
					classBuffer.append("Fll");
				}

				TagRenderer.writeAttribute(out, "class", classBuffer, encode);
			}
		} else if (pFunctionStatus == IconButtonFunctionStatus.MEDIUM) {
			if (pEnabled) {
				classBuffer.append("urPcExpCropIco");

				if (pDesign == PatternContainerDesign.TRANSPARENT) {
					classBuffer.append("Trn");
				} else if (pDesign == PatternContainerDesign.PLAIN) {
					classBuffer.append("Pln");
				} else if (pDesign == PatternContainerDesign.FILL) {
					classBuffer.append("Fll");
				}

				TagRenderer.writeAttribute(out, "class", classBuffer, encode);
			} else {
				classBuffer.append("urPcExpCropIcoDsbl");

				if (pDesign == PatternContainerDesign.TRANSPARENT) {
					classBuffer.append("Trn");
				} else if (pDesign == PatternContainerDesign.PLAIN) {
					classBuffer.append("Pln");
				} else if (pDesign == PatternContainerDesign.FILL) {
					classBuffer.append("Fll");
				}

				TagRenderer.writeAttribute(out, "class", classBuffer, encode);
			}
		} 

		boolean writeParameter = true;
		
		// A non-empty trimmed PCICONCLICK script from the control is written as the onclick
		// handler. If it ends with ';' it is taken as a complete statement, and the attribute is
		// closed with a quote. Otherwise "(" opens an argument list that is filled in below.
		// Example: "show" gives onclick="show(" and then parameters, while "show();" gives
		// onclick="show();".
		if ((pControl instanceof IPatternContainerIconButton)
				&& (((IPatternContainerIconButton) pControl).getPCICONCLICK()
						.trim().length() != 0)) {
			out.write(" onclick=\""
					+ ((IPatternContainerIconButton) pControl).getPCICONCLICK()
							.trim());
			
			writeParameter = !((IPatternContainerIconButton) pControl)
					.getPCICONCLICK().trim().endsWith(";");
			if (writeParameter) {
				out.write("(");
			} else {
				out.write("\"");
			}
		} else {
			// With no custom script, or when pControl is not an IPatternContainerIconButton, the
			// standard PCICONCLICK client event begins the handler instead.
			TagRenderer.writeEventBegin(out, "onclick",
					ClientEvent.PCICONCLICK);
		}

		// The id and the browser event object are appended as arguments, and the handler is then
		// closed. A custom script ending in ';' skips this, because its attribute is already
		// closed.
		if (writeParameter) {
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}

		// onkeydown repeats the same choice with its own flag, so a key press calls the same
		// handler with the same arguments as a click.
		boolean writeKeyParameter = true;
		
		if ((pControl instanceof IPatternContainerIconButton)
				&& (((IPatternContainerIconButton) pControl).getPCICONCLICK()
						.trim().length() != 0)) {
			out.write(" onkeydown=\""
					+ ((IPatternContainerIconButton) pControl).getPCICONCLICK()
							.trim());
			
			writeKeyParameter = !((IPatternContainerIconButton) pControl)
					.getPCICONCLICK().trim().endsWith(";");
			if (writeKeyParameter) {
				out.write("(");
			} else {
				out.write("\"");
			}
		} else {
			TagRenderer.writeEventBegin(out, "onkeydown",
					ClientEvent.PCICONCLICK);
		}

		if (writeKeyParameter) {
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}

		// With getIs508 set, the title wraps the status key, the optional tooltip and a trailing
		// key: #SAPUR_PCI_TUT when enabled, #SAPUR_DISABLED when not. Example: MEDIUM, enabled,
		// tooltip "Details" gives translate("#SAPUR_WHL3", ["#SAPUR_PCI_O", "Details",
		// "#SAPUR_PCI_TUT"], locale).
		if (pSystem.getIs508()) {

			StringBuffer titleBuffer = new StringBuffer();
			// pTooltip must not be null, since equals is called on it. An empty tooltip selects
			// the two-argument wrapper #SAPUR_WHL2.
			if (pTooltip.equals("")) {

				// Status keys match the class mapping: SMALL uses #SAPUR_PCI_E, LARGE uses
				// #SAPUR_PCI_C and MEDIUM uses #SAPUR_PCI_O. Each list keeps the order in which
				// the wrapper key takes its arguments.
				if (pFunctionStatus == IconButtonFunctionStatus.SMALL) { // small
					if (pEnabled) {
						List paramList = new ArrayList();
						paramList.add("#SAPUR_PCI_E");
						paramList.add("#SAPUR_PCI_TUT");

						titleBuffer.append(TagRenderer.translate("#SAPUR_WHL2",
								paramList, manager.getRenderContext()
										.getLocale()));
					} else {
						List paramList = new ArrayList();
						paramList.add("#SAPUR_PCI_E");
						paramList.add("#SAPUR_DISABLED");

						titleBuffer.append(TagRenderer.translate("#SAPUR_WHL2",
								paramList, manager.getRenderContext()
										.getLocale()));
					}
				} else if (pFunctionStatus == IconButtonFunctionStatus.LARGE) { // large icon
					if (pEnabled) {
						List paramList = new ArrayList();
						paramList.add("#SAPUR_PCI_C");
						paramList.add("#SAPUR_PCI_TUT");

						titleBuffer.append(TagRenderer.translate("#SAPUR_WHL2",
								paramList, manager.getRenderContext()
										.getLocale()));
					} else {
						List paramList = new ArrayList();
						paramList.add("#SAPUR_PCI_C");
						paramList.add("#SAPUR_DISABLED");

						titleBuffer.append(TagRenderer.translate("#SAPUR_WHL2",
								paramList, manager.getRenderContext()
										.getLocale()));
					}
				} else if (pFunctionStatus == IconButtonFunctionStatus.MEDIUM) { // medium icon
					if (pEnabled) {
						List paramList = new ArrayList();
						paramList.add("#SAPUR_PCI_O");
						paramList.add("#SAPUR_PCI_TUT");

						titleBuffer.append(TagRenderer.translate("#SAPUR_WHL2",
								paramList, manager.getRenderContext()
										.getLocale()));
					} else {
						List paramList = new ArrayList();
						paramList.add("#SAPUR_PCI_O");
						paramList.add("#SAPUR_DISABLED");

						titleBuffer.append(TagRenderer.translate("#SAPUR_WHL2",
								paramList, manager.getRenderContext()
										.getLocale()));
					}
				}
			} else {
				
				// With a tooltip, its text goes between the status key and the trailing key. The
				// wrapper becomes #SAPUR_WHL3 to take the third argument.
				if (pFunctionStatus == IconButtonFunctionStatus.SMALL) { //small icon
					if (pEnabled) {
						List paramList = new ArrayList();
						paramList.add("#SAPUR_PCI_E");
						paramList.add(pTooltip);
						paramList.add("#SAPUR_PCI_TUT");

						titleBuffer.append(TagRenderer.translate("#SAPUR_WHL3",
								paramList, manager.getRenderContext()
										.getLocale()));
					} else {
						List paramList = new ArrayList();
						paramList.add("#SAPUR_PCI_E");
						paramList.add(pTooltip);
						paramList.add("#SAPUR_DISABLED");

						titleBuffer.append(TagRenderer.translate("#SAPUR_WHL3",
								paramList, manager.getRenderContext()
										.getLocale()));
					}
				} else if (pFunctionStatus == IconButtonFunctionStatus.LARGE) { // large icon
					if (pEnabled) {
						List paramList = new ArrayList();
						paramList.add("#SAPUR_PCI_C");
						paramList.add(pTooltip);
						paramList.add("#SAPUR_PCI_TUT");

						titleBuffer.append(TagRenderer.translate("#SAPUR_WHL3",
								paramList, manager.getRenderContext()
										.getLocale()));
					} else {
						List paramList = new ArrayList();
						paramList.add("#SAPUR_PCI_C");
						paramList.add(pTooltip);
						paramList.add("#SAPUR_DISABLED");

						titleBuffer.append(TagRenderer.translate("#SAPUR_WHL3",
								paramList, manager.getRenderContext()
										.getLocale()));
					}
				} else if (pFunctionStatus == IconButtonFunctionStatus.MEDIUM) { // medium icon
					if (pEnabled) {
						List paramList = new ArrayList();
						paramList.add("#SAPUR_PCI_O");
						paramList.add(pTooltip);
						paramList.add("#SAPUR_PCI_TUT");

						titleBuffer.append(TagRenderer.translate("#SAPUR_WHL3",
								paramList, manager.getRenderContext()
										.getLocale()));
					} else {
						List paramList = new ArrayList();
						paramList.add("#SAPUR_PCI_O");
						paramList.add(pTooltip);
						paramList.add("#SAPUR_DISABLED");

						titleBuffer.append(TagRenderer.translate("#SAPUR_WHL3",
								paramList, manager.getRenderContext()
										.getLocale()));
					}
				}
			}

			// Encoding is switched on here because the title may contain the caller's tooltip
			// text.
			TagRenderer.writeAttribute(out, "title", titleBuffer, true);
		} else {
			// Without getIs508, the title leaves out the enabled or disabled part. A status
			// outside the three listed passes an empty buffer to writeAttribute.
			StringBuffer titleBuffer = new StringBuffer();
			if (pTooltip.equals("")) {

				// With no tooltip, the status key is translated on its own with an empty parameter
				// list. For example, LARGE gives translate("#SAPUR_PCI_C", [], locale).
				if (pFunctionStatus == IconButtonFunctionStatus.SMALL) { // small
					List paramList = new ArrayList();

					titleBuffer.append(TagRenderer.translate("#SAPUR_PCI_E",
							paramList, manager.getRenderContext().getLocale()));
				} else if (pFunctionStatus == IconButtonFunctionStatus.LARGE) { // large icon
					List paramList = new ArrayList();

					titleBuffer.append(TagRenderer.translate("#SAPUR_PCI_C",
							paramList, manager.getRenderContext().getLocale()));
				} else if (pFunctionStatus == IconButtonFunctionStatus.MEDIUM) { // medium icon
					List paramList = new ArrayList();

					titleBuffer.append(TagRenderer.translate("#SAPUR_PCI_O",
							paramList, manager.getRenderContext().getLocale()));
				}
			} else {

				// With a tooltip, #SAPUR_WHL2 joins the status key and the tooltip. Example: SMALL
				// with "Info" gives translate("#SAPUR_WHL2", ["#SAPUR_PCI_E", "Info"], locale).
				if (pFunctionStatus == IconButtonFunctionStatus.SMALL) { // small
					List paramList = new ArrayList();
					paramList.add("#SAPUR_PCI_E");
					paramList.add(pTooltip);

					titleBuffer.append(TagRenderer.translate("#SAPUR_WHL2",
							paramList, manager.getRenderContext().getLocale()));
				} else if (pFunctionStatus == IconButtonFunctionStatus.LARGE) { // large icon
					List paramList = new ArrayList();
					paramList.add("#SAPUR_PCI_C");
					paramList.add(pTooltip);

					titleBuffer.append(TagRenderer.translate("#SAPUR_WHL2",
							paramList, manager.getRenderContext().getLocale()));
				} else if (pFunctionStatus == IconButtonFunctionStatus.MEDIUM) { // medium icon
					List paramList = new ArrayList();
					paramList.add("#SAPUR_PCI_O");
					paramList.add(pTooltip);

					titleBuffer.append(TagRenderer.translate("#SAPUR_WHL2",
							paramList, manager.getRenderContext().getLocale()));
				}
			}

			TagRenderer.writeAttribute(out, "title", titleBuffer, true);
		}

		// Every attribute must be written before this call, which closes the opening tag.
		// writeEndTag then closes the img element.
		TagRenderer.writeTagRightChar(out);

		TagRenderer.writeEndTag(out, "img");
	}
}
