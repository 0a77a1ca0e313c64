/*
 * Renders a pattern container icon button as a single HTML img element. Its CSS class, click and
 * keydown handlers and title are chosen from the button's function status, enabled flag, design
 * and tooltip. render reads these values from the control, optionally wraps the output in URC
 * marker comments, and hands them to renderPatternContainerIconButtonFragment, which writes
 * directly to the render manager's PrintWriter. Across both the class and the title, SMALL maps to
 * the open icon class and the PCI_E text key, LARGE to the closed class and PCI_C, and MEDIUM to
 * the crop class and PCI_O.
 */
package com.sap.ur.renderer.op6;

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
 * Has no fields, so every call works only from its arguments and writes its result straight to the
 * writer.
 */
public class PatternContainerIconButtonRenderer extends AbstractRenderer {

    /**
     * Rendering HTML Code for a PatterContainerIconButton.
     *
     * @param element An instance of the PatternContainerIconButton to render.
     * @param manager A RenderManager which holds a reference to the Writer and the Parameters to render output.
     */
    public void render(IControl element, IRenderManager manager) {
        // The cast throws ClassCastException if element is not an IPatternContainerIconButton, so
        // render accepts only that control type.
        IPatternContainerIconButton pControl = (IPatternContainerIconButton)element;

        PrintWriter out = manager.getWriter();

        // Reduces the runtime class name to its simple name for the marker comment. For example
        // "a.b.Button" gives lastIndexOf 3 and substring from 4, "Button"; a name with no dot
        // gives -1 + 1 = 0 and stays whole.
        String name = element.getClass().getName();
        name = name.substring(name.lastIndexOf('.') + 1);
        // The opening "<!--URC:name-->" and the closing "<!--/URC-->" are both written under this
        // one flag, read once, so they appear together or not at all around the fragment.
        boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
        if(markControls) {
            out.print("<!--URC:" + name + "-->");
        }
        renderPatternContainerIconButtonFragment(manager, pControl, pControl.getId(), pControl.getEnabled(),
            pControl.getFunctionStatus(), pControl.getTooltip(), pControl.getDesign());
        if(markControls) {
            out.print("<!--/URC-->");
        }
    }

    /**
     * Writes the whole img element without buffering, so attributes appear in exactly the order of
     * the calls below. pControl is used only to look for a custom PCICONCLICK handler; every other
     * value comes from the separate parameters, so a caller may pass values other than the
     * control's own.
     */
    public void renderPatternContainerIconButtonFragment(IRenderManager manager, IControl pControl, String pId, boolean pEnabled,
                    IconButtonFunctionStatus pFunctionStatus, String pTooltip, PatternContainerDesign pDesign)
    {
        // The system object supplies the spacer image URL and the 508 flag that picks between the
        // two title schemes at the end.
        ISystem pSystem = manager.getSystemObject();

        PrintWriter out = manager.getWriter();
        //Write Tags
        StringBuffer libHlp = new StringBuffer();
        // Always false here, so every attribute but the title is written in the non-JSP form.
        boolean encode = false;

        // Opens the img tag; attributes follow until writeTagRightChar near the end.
        TagRenderer.writeBeginTag(out, "img");

        // tabindex 0 puts the image in the keyboard tab order, so the onkeydown handler written
        // below can fire on it.
        TagRenderer.writeAttribute(out, "tabindex", "0", encode);
        TagRenderer.writeAttribute(out, "ti", "0", encode);
        String id;
        id= pId;
        // An empty id writes no id attribute, but pId is still passed to both event handlers below
        // as their first parameter.
        if("".equals(id)==false) {
            TagRenderer.writeAttribute(out, "id", id, encode);
        }
        String controlType = "PatternContainerIconButton";
        TagRenderer.writeAttribute(out, "ct", controlType, encode);
        // src is always the system spacer image, whatever the status or design; only the class
        // attribute below varies.
        String spaceGif = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", spaceGif, encode);


        // The class name has three parts: a base per status, then "Dsbl" when disabled, then
        // "Trn", "Pln" or "Fll" for the TRANSPARENT, PLAIN or FILL design. For example SMALL,
        // enabled, FILL gives "urPcExpOpenIcoFll". Any other design adds no suffix, and a status
        // other than the three tested writes no class attribute at all.
        if (pFunctionStatus==IconButtonFunctionStatus.SMALL){
            if (pEnabled==true){
                libHlp.append("urPcExpOpenIco");
                if (pDesign==PatternContainerDesign.TRANSPARENT){
                    libHlp.append("Trn");
                }else
                    if (pDesign==PatternContainerDesign.PLAIN){
                        libHlp.append("Pln");
                    }else
                        if (pDesign==PatternContainerDesign.FILL){
                            libHlp.append("Fll");
                        }
                    TagRenderer.writeAttribute(out, "class", libHlp, encode);
            }else{
                libHlp.append("urPcExpOpenIcoDsbl");
                if (pDesign==PatternContainerDesign.TRANSPARENT){
                    libHlp.append("Trn");
                }else
                    if (pDesign==PatternContainerDesign.PLAIN){
                        libHlp.append("Pln");
                    }else
                        if (pDesign==PatternContainerDesign.FILL){
                            libHlp.append("Fll");
                        }
                    TagRenderer.writeAttribute(out, "class", libHlp, encode);
            }

        }
        else
            if (pFunctionStatus==IconButtonFunctionStatus.LARGE){
                if (pEnabled==true){
                    libHlp.append("urPcExpClosedIco");
                    if (pDesign==PatternContainerDesign.TRANSPARENT){
                        libHlp.append("Trn");
                    }else
                        if (pDesign==PatternContainerDesign.PLAIN){
                            libHlp.append("Pln");
                        }else
                            if (pDesign==PatternContainerDesign.FILL){
                                libHlp.append("Fll");
                            }
                        TagRenderer.writeAttribute(out, "class", libHlp, encode);
                }else{
                    libHlp.append("urPcExpClosedIcoDsbl");
                    if (pDesign==PatternContainerDesign.TRANSPARENT){
                        libHlp.append("Trn");
                    }else
                        if (pDesign==PatternContainerDesign.PLAIN){
                            libHlp.append("Pln");
                        }else
                            if (pDesign==PatternContainerDesign.FILL){
                                libHlp.append("Fll");
                            }
                        TagRenderer.writeAttribute(out, "class", libHlp, encode);
                }
            }else
                if (pFunctionStatus==IconButtonFunctionStatus.MEDIUM){
                    if (pEnabled==true){
                        libHlp.append("urPcExpCropIco");
                        if (pDesign==PatternContainerDesign.TRANSPARENT){
                            libHlp.append("Trn");
                        }else
                            if (pDesign==PatternContainerDesign.PLAIN){
                                libHlp.append("Pln");
                            }else
                                if (pDesign==PatternContainerDesign.FILL){
                                    libHlp.append("Fll");
                                }
                            TagRenderer.writeAttribute(out, "class", libHlp, encode);
                    }else{
                        libHlp.append("urPcExpCropIcoDsbl");
                        if (pDesign==PatternContainerDesign.TRANSPARENT){
                            libHlp.append("Trn");
                        }else
                            if (pDesign==PatternContainerDesign.PLAIN){
                                libHlp.append("Pln");
                            }else
                                if (pDesign==PatternContainerDesign.FILL){
                                    libHlp.append("Fll");
                                }
                            TagRenderer.writeAttribute(out, "class", libHlp, encode);
                    }
                }


        // a custom handler ending with ';' is a complete statement and gets no event parameters
        boolean wEvntParamEnd = true;
        // A non-blank PCICONCLICK string on the control becomes the trimmed onclick handler in
        // place of the standard PCICONCLICK client event. The check requires pControl to be an
        // IPatternContainerIconButton, so any other IControl always gets the standard event.
        if(pControl instanceof IPatternContainerIconButton &&
                        ((IPatternContainerIconButton)pControl).getPCICONCLICK().trim().length() != 0) {
            out.write(" " + "onclick" + "=\"");
            out.write(((IPatternContainerIconButton)pControl).getPCICONCLICK().trim());
            // Without a trailing ';' the custom text is written as a function name followed by
            // "(", and the shared parameter code below completes the call. With a ';' the
            // attribute quote is closed at once. For example "myFn" is followed by the id and
            // event parameters, while "a();" is written as is.
            if(((IPatternContainerIconButton)pControl).getPCICONCLICK().trim().endsWith(";") == false) {
                out.write("(");
            } else {
                wEvntParamEnd = false;
                out.write("\"");
            }
        } else {
        // The standard path opens the handler for ClientEvent.PCICONCLICK; the same parameters and
        // event end are then appended, as for a custom function name.
        TagRenderer.writeEventBegin(out,
                                    "onclick", ClientEvent.PCICONCLICK);
        }
        // Runs for the standard event and for a custom handler without ';'. The first parameter is
        // pId and the second the literal event, and writeEventEnd finishes the handler.
        if(wEvntParamEnd == true) {
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
        }
        // The flag is reset so the onkeydown block decides on its own whether to append
        // parameters, regardless of how onclick ended.
        wEvntParamEnd = true;
        // onkeydown repeats the onclick logic with the same handler text or client event, so in
        // this markup a key press on the focused image reaches the same handler as a click.
        if(pControl instanceof IPatternContainerIconButton &&
                        ((IPatternContainerIconButton)pControl).getPCICONCLICK().trim().length() != 0) {
            out.write(" " + "onkeydown" + "=\"");
            out.write(((IPatternContainerIconButton)pControl).getPCICONCLICK().trim());
            if(((IPatternContainerIconButton)pControl).getPCICONCLICK().trim().endsWith(";") == false) {
                out.write("(");
            } else {
                wEvntParamEnd = false;
                out.write("\"");
            }
        } else {
        TagRenderer.writeEventBegin(out,
                                    "onkeydown", ClientEvent.PCICONCLICK);
        }
        if(wEvntParamEnd == true) {
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
        }


        // In 508 mode the title always joins a status key with either "#SAPUR_PCI_TUT" (enabled)
        // or "#SAPUR_DISABLED" (disabled). It uses "#SAPUR_WHL2" for those two parameters, and
        // "#SAPUR_WHL3" when the tooltip is inserted between them. For example SMALL, disabled,
        // tooltip "Details" translates "#SAPUR_WHL3" with ["#SAPUR_PCI_E", "Details",
        // "#SAPUR_DISABLED"].
        if(pSystem.getIs508()) {
            StringBuffer title = new StringBuffer();
            // With an empty tooltip the title holds only the status and state keys. A status other
            // than the three leaves title empty, and the empty title attribute is still written.
            if(pTooltip.equals("")) {
                if(pFunctionStatus==IconButtonFunctionStatus.SMALL) {
                    if (pEnabled==true){
                        List parameters9 = new ArrayList();
                        parameters9.add("#SAPUR_PCI_E");
                        parameters9.add("#SAPUR_PCI_TUT");
                        title.append(TagRenderer.translate("#SAPUR_WHL2",parameters9,manager.getRenderContext().getLocale()));
                    }else{
                        List parameters10 = new ArrayList();
                        parameters10.add("#SAPUR_PCI_E");
                        parameters10.add("#SAPUR_DISABLED");
                        title.append(TagRenderer.translate("#SAPUR_WHL2",parameters10,manager.getRenderContext().getLocale()));
                    }
                } else
                if(pFunctionStatus==IconButtonFunctionStatus.LARGE) {
                    if (pEnabled==true){
                        List parameters11 = new ArrayList();
                        parameters11.add("#SAPUR_PCI_C");
                        parameters11.add("#SAPUR_PCI_TUT");
                        title.append(TagRenderer.translate("#SAPUR_WHL2",parameters11,manager.getRenderContext().getLocale()));
                    }else{
                        List parameters12 = new ArrayList();
                        parameters12.add("#SAPUR_PCI_C");
                        parameters12.add("#SAPUR_DISABLED");
                        title.append(TagRenderer.translate("#SAPUR_WHL2",parameters12,manager.getRenderContext().getLocale()));
                    }
                } else
                if(pFunctionStatus==IconButtonFunctionStatus.MEDIUM) {
                    if (pEnabled==true){
                        List parameters13 = new ArrayList();
                        parameters13.add("#SAPUR_PCI_O");
                        parameters13.add("#SAPUR_PCI_TUT");
                        title.append(TagRenderer.translate("#SAPUR_WHL2",parameters13,manager.getRenderContext().getLocale()));
                    }else{
                        List parameters14 = new ArrayList();
                        parameters14.add("#SAPUR_PCI_O");
                        parameters14.add("#SAPUR_DISABLED");
                        title.append(TagRenderer.translate("#SAPUR_WHL2",parameters14,manager.getRenderContext().getLocale()));
                    }
                }
            } else {
                if(pFunctionStatus==IconButtonFunctionStatus.SMALL) {
                    if (pEnabled==true){
                        List parameters15 = new ArrayList();
                        parameters15.add("#SAPUR_PCI_E");
                        parameters15.add(pTooltip);
                        parameters15.add("#SAPUR_PCI_TUT");
                        title.append(TagRenderer.translate("#SAPUR_WHL3",parameters15,manager.getRenderContext().getLocale()));
                    }else{
                        List parameters16 = new ArrayList();
                        parameters16.add("#SAPUR_PCI_E");
                        parameters16.add(pTooltip);
                        parameters16.add("#SAPUR_DISABLED");
                        title.append(TagRenderer.translate("#SAPUR_WHL3",parameters16,manager.getRenderContext().getLocale()));

                    }
                } else
                if(pFunctionStatus==IconButtonFunctionStatus.LARGE) {
                    if (pEnabled==true){
                        List parameters17 = new ArrayList();
                        parameters17.add("#SAPUR_PCI_C");
                        parameters17.add(pTooltip);
                        parameters17.add("#SAPUR_PCI_TUT");
                        title.append(TagRenderer.translate("#SAPUR_WHL3",parameters17,manager.getRenderContext().getLocale()));
                    }else{
                        List parameters18 = new ArrayList();
                        parameters18.add("#SAPUR_PCI_C");
                        parameters18.add(pTooltip);
                        parameters18.add("#SAPUR_DISABLED");
                        title.append(TagRenderer.translate("#SAPUR_WHL3",parameters18,manager.getRenderContext().getLocale()));
                    }
                } else
                if(pFunctionStatus==IconButtonFunctionStatus.MEDIUM) {
                    if (pEnabled==true){
                        List parameters19 = new ArrayList();
                        parameters19.add("#SAPUR_PCI_O");
                        parameters19.add(pTooltip);
                        parameters19.add("#SAPUR_PCI_TUT");
                        title.append(TagRenderer.translate("#SAPUR_WHL3",parameters19,manager.getRenderContext().getLocale()));
                    }
                    else{
                        List parameters20 = new ArrayList();
                        parameters20.add("#SAPUR_PCI_O");
                        parameters20.add(pTooltip);
                        parameters20.add("#SAPUR_DISABLED");
                        title.append(TagRenderer.translate("#SAPUR_WHL3",parameters20,manager.getRenderContext().getLocale()));
                    }
                }

            }
            // Unlike the other attributes, which use encode false, the title is written with
            // encoding on; it carries translated text and the caller's pTooltip.
            TagRenderer.writeAttribute(out, "title", title, true);

        } else {
            // Outside 508 mode no enabled or disabled text is added. An empty tooltip gives the
            // bare status text, translated with an empty parameter list; for example LARGE gives
            // the translation of "#SAPUR_PCI_C".
            StringBuffer title = new StringBuffer();
            if(pTooltip.equals("")) {
                if(pFunctionStatus==IconButtonFunctionStatus.SMALL) {
                    List parameters22 = new ArrayList();
                    title.append(TagRenderer.translate(
                      "#SAPUR_PCI_E",
                      parameters22,
                      manager.getRenderContext().getLocale()));
                } else
                if(pFunctionStatus==IconButtonFunctionStatus.LARGE) {
                    List parameters23 = new ArrayList();
                    title.append(TagRenderer.translate(
                      "#SAPUR_PCI_C",
                      parameters23,
                      manager.getRenderContext().getLocale()));
                } else
                if(pFunctionStatus==IconButtonFunctionStatus.MEDIUM) {
                    List parameters24 = new ArrayList();
                    title.append(TagRenderer.translate(
                      "#SAPUR_PCI_O",
                      parameters24,
                      manager.getRenderContext().getLocale()));
                }
            } else {
                // A non-empty tooltip is joined with the status key through "#SAPUR_WHL2"; for
                // example MEDIUM with tooltip "Info" passes ["#SAPUR_PCI_O", "Info"].
                if(pFunctionStatus==IconButtonFunctionStatus.SMALL) {
                    List parameters25 = new ArrayList();
                    parameters25.add("#SAPUR_PCI_E");
                    parameters25.add(pTooltip);
                    title.append(TagRenderer.translate(
                      "#SAPUR_WHL2",
                      parameters25,
                      manager.getRenderContext().getLocale()));
                } else
                if(pFunctionStatus==IconButtonFunctionStatus.LARGE) {
                    List parameters26 = new ArrayList();
                    parameters26.add("#SAPUR_PCI_C");
                    parameters26.add(pTooltip);
                    title.append(TagRenderer.translate(
                      "#SAPUR_WHL2",
                      parameters26,
                      manager.getRenderContext().getLocale()));
                } else
                if(pFunctionStatus==IconButtonFunctionStatus.MEDIUM) {
                    List parameters27 = new ArrayList();
                    parameters27.add("#SAPUR_PCI_O");
                    parameters27.add(pTooltip);
                    title.append(TagRenderer.translate(
                      "#SAPUR_WHL2",
                      parameters27,
                      manager.getRenderContext().getLocale()));
                }
            }
            TagRenderer.writeAttribute(out,
                                       "title", title, true);
        }
        // The tag is closed only after every attribute, including both handlers and the title, has
        // been written. writeEndTag follows with nothing in between, so the img has no content.
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");

    }
}
