/*
 * Renders a PopIn control as HTML, writing tags straight to the render manager's PrintWriter.
 * render casts the control, optionally brackets the output with marker comments, and hands every
 * PopIn property to renderPopInFragment. That method writes an outer div holding a three-column
 * frame table in three tbody sections: a top border row; a title row with a nested message table;
 * optional text-bar and content rows; and a bottom border row. The title-area design picks the
 * message table class, the icon and the accessibility titles. When the system object reports
 * getIs508, extra tabindex, title and keyboard-handler attributes and a skip-to-start fragment are
 * added. Attributes can only be written between writeBeginTag and writeTagRightChar, so the order
 * of calls is fixed throughout.
 */
package com.sap.ur.renderer.nn6;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IPopIn;
import com.sap.ur.controls.ISystem;
import com.sap.ur.controls.ITextBar;
import com.sap.ur.enumerations.PopInDesign;
import com.sap.ur.enumerations.PopInTitleAreaDesign;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * Declares no fields, so all state used while rendering lives in the locals of a single call and
 * nothing carries over between controls.
 */
public class PopInRenderer extends AbstractRenderer {

    /**
     * Entry point for one control. The cast to IPopIn throws ClassCastException if a control of
     * any other type is passed in.
     */
    public void render(IControl pControl, IRenderManager pManager){

        IPopIn lControl = (IPopIn)pControl;

        PrintWriter out = pManager.getWriter();

        // Reduces the fully qualified class name to its simple name for the marker comment. For
        // example, "a.b.PopIn" has its last dot at index 3, and substring(4) gives "PopIn". A name
        // with no dot gives lastIndexOf -1, so substring(0) keeps the whole name.
        String lControlName = pControl.getClass().getName();
        lControlName = lControlName.substring(lControlName.lastIndexOf('.') + 1);

        // The flag is read once so the opening and closing markers always come as a pair around
        // the fragment.
        boolean lMarkControls = pManager.getRenderContext().getIsControlMarkingEnabled();
        if ( lMarkControls ) {
            out.print("<!--URC:" + lControlName +"-->");
        }

        // pControl is passed along with the unpacked properties because the fragment reads
        // getSKIPCONTAINER and getPICLOSE from it to decide whether custom handler text replaces
        // the standard client events.
        renderPopInFragment( pManager, lControl, lControl.getId(), lControl.getTitleAreaDesign(), lControl.getTitle(), lControl.getHasRemoveIcon(), lControl.getHasTextBar(), lControl.getTextBar(), lControl.getHasContent(), lControl.getContent(), lControl.getContentDesign(), lControl.getHasContentPadding(), lControl.getAccessibilityDescription(), lControl.getVisibility() );

        // Writes the closing marker only when the opening one was written, using the same flag
        // read before rendering.
        if ( lMarkControls ) {
            out.print("<!--/URC-->");
        }
    }

    /**
     * Render the given PopIn using the given Parameters.
     */
    public void renderPopInFragment(IRenderManager pManager, IControl pControl, String pId, PopInTitleAreaDesign pTitleAreaDesign, String pTitle, boolean pHasRemoveIcon, boolean pHasTextBar, ITextBar pTextBar, boolean pHasContent, IControl pContent, PopInDesign pContentDesign, boolean pHasContentPadding, String pAccessibilityDescription, Visibility pVisibility){

        // Every img src below comes from this system object's getSpaceGif, and it also supplies
        // the getIs508 flag that switches all accessibility output on or off.
        ISystem pSystem = pManager.getSystemObject();

        PrintWriter out = pManager.getWriter();
        // Collects CSS declarations for the outer div. They are written as one style attribute
        // after the other attributes, and only if anything was collected.
        StringBuffer _style_collector = new StringBuffer();
        // Passed to writeAttribute for fixed class names, ids, sizes and alt text. The translated
        // title attributes pass true instead.
        boolean encode = false;

        // receive parameters
        String lId = pId;
        PopInTitleAreaDesign lTitleAreaDesign = pTitleAreaDesign;
        String lTitle = pTitle;
        boolean lHasRemoveIcon = pHasRemoveIcon ;

        boolean lHasTextBar = pHasTextBar ;
        ITextBar lTextBar = pTextBar ;

        boolean lHasContent = pHasContent;
        IControl lContent = pContent;
        PopInDesign lContentDesign = pContentDesign;
        boolean lHasContentPadding = pHasContentPadding;

        Visibility lVisibility = pVisibility;

        // Opens the outer div. All of its attributes must be written before the writeTagRightChar
        // call that follows the accessibility block.
        TagRenderer.writeBeginTag(out, "div");

        //~ style attribute rendering
        _style_collector = new StringBuffer();
        //  render css - visibility
        if(lVisibility == Visibility.BLANK){ // 'visible' is the default
            String lVisibilityCSS = "hidden";
            _style_collector.append("visibility").append(":").append(lVisibilityCSS).append(";");
        }

        //render attribute id
        String lIdVal = lId;
        // An empty id suppresses the attribute. The "-tbl" and "-tit" sub-ids below test for the
        // same empty case.
        if(!("".equals(lIdVal))){
            TagRenderer.writeAttribute(out, "id", lIdVal, encode);
        }

        //render attribute ct
        String lCtAttrVal = "PopIn";
        // The ct attribute always carries the fixed value "PopIn", whatever the concrete control
        // class is.
        TagRenderer.writeAttribute(out, "ct", lCtAttrVal, encode);

        //render attribute class
        String lClassAttrVal = "urPiWhl";
        TagRenderer.writeAttribute(out, "class", lClassAttrVal, encode);

        // The accessibility branch adds tabindex 0, which places the div in the normal keyboard
        // tab order, together with ti, a title and an onkeydown handler.
        if(pSystem.getIs508()){
            //render attribute tabindex
            String lTabindexAttrVal = String.valueOf(0);
            TagRenderer.writeAttribute(out, "tabindex", lTabindexAttrVal, encode);

            //render attribute ti
            String lTiAttrVal = String.valueOf(0);
            TagRenderer.writeAttribute(out, "ti", lTiAttrVal, encode);

            //render attribute title
            StringBuffer lTitleAttrVal_sb = new StringBuffer();

            List lControlParams = new ArrayList();
            // The title starts with the translated control text and a space. The design-specific
            // entry text is appended after it. translate takes a key, a parameter list and the
            // render context's locale.
            lTitleAttrVal_sb.append(TagRenderer.translate("#SAPUR_POPIN_CONTROL", lControlParams, pManager.getRenderContext().getLocale()));
            lTitleAttrVal_sb.append(" ");

            List lParams = new ArrayList();
            // A labelled block acts as a switch: each matching branch appends exactly one
            // translation and breaks out, so only one entry text is added. The same four-slot
            // parameter layout is used each time. For ERROR the list is ["#SAPUR_POPIN_ERROR",
            // description, "#SAPUR_SKIPSTART", "#SAPUR_ENTERTAB"].
            lTitleAreaDesign_Switch:
            {
                if (lTitleAreaDesign == PopInTitleAreaDesign.CRITICAL) {
                    lTitleAreaDesign = PopInTitleAreaDesign.CRITICAL;
                    lParams.add("#SAPUR_POPIN_CRITICAL");
                    lParams.add(pAccessibilityDescription);
                    lParams.add("#SAPUR_SKIPSTART");
                    lParams.add("#SAPUR_ENTERTAB");
                    lTitleAttrVal_sb.append(TagRenderer.translate("#SAPUR_POPIN_ENTRY", lParams, pManager.getRenderContext().getLocale()));
                    break lTitleAreaDesign_Switch;
                }
                if (lTitleAreaDesign == PopInTitleAreaDesign.ERROR) {
                    lTitleAreaDesign = PopInTitleAreaDesign.ERROR;
                    lParams.add("#SAPUR_POPIN_ERROR");
                    lParams.add(pAccessibilityDescription);
                    lParams.add("#SAPUR_SKIPSTART");
                    lParams.add("#SAPUR_ENTERTAB");
                    lTitleAttrVal_sb.append(TagRenderer.translate("#SAPUR_POPIN_ENTRY", lParams, pManager.getRenderContext().getLocale()));
                    break lTitleAreaDesign_Switch;
                }
                if (lTitleAreaDesign == PopInTitleAreaDesign.OK) {
                    lTitleAreaDesign = PopInTitleAreaDesign.OK;
                    lParams.add("#SAPUR_POPIN_OK");
                    lParams.add(pAccessibilityDescription);
                    lParams.add("#SAPUR_SKIPSTART");
                    lParams.add("#SAPUR_ENTERTAB");
                    lTitleAttrVal_sb.append(TagRenderer.translate("#SAPUR_POPIN_ENTRY", lParams, pManager.getRenderContext().getLocale()));
                    break lTitleAreaDesign_Switch;
                }
                // Reached for TEXT, null or any other design. The literal two-quote string takes
                // the first slot, so the description stays second and the entry template receives
                // its parameters in the same positions.
                lParams.add("''");
                lParams.add(pAccessibilityDescription);
                lParams.add("#SAPUR_SKIPSTART");
                lParams.add("#SAPUR_ENTERTAB");
                lTitleAttrVal_sb.append(TagRenderer.translate("#SAPUR_POPIN_ENTRY", lParams, pManager.getRenderContext().getLocale()));
            }
            // Written with encoding on because it holds translated text and the caller-supplied
            // accessibility description.
            TagRenderer.writeAttribute(out, "title", lTitleAttrVal_sb, true);

            // render for accessibility reason the skip to content (skip to container trigger) event trigger
            boolean lAppendBraceFlag = true;

            // A non-blank getSKIPCONTAINER value replaces the standard SKIPCONTAINER event.
            // Because trim is applied before the check, a whitespace-only value counts as empty.
            // "myFn" yields onkeydown="myFn( followed by the parameters. "myFn();" yields
            // onkeydown="myFn();" with the quote closed at once and no parameters added.
            if( pControl instanceof IPopIn  &&  !"".equals(((IPopIn)pControl).getSKIPCONTAINER().trim()) ){
                out.write(" onkeydown=\"" + ((IPopIn)pControl).getSKIPCONTAINER().trim());

                lAppendBraceFlag = !(((IPopIn)pControl).getSKIPCONTAINER().trim().endsWith(";"));
                if( lAppendBraceFlag ){
                    out.write("(");
                }else{
                    out.write("\"");
                }
            }else{
                // The standard event path leaves lAppendBraceFlag true, so the id and event
                // parameters are always appended and closed below.
                TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.SKIPCONTAINER);
            }
            // Writes pId and the event argument, then closes the call and the attribute through
            // writeEventEnd. This is skipped only when a custom handler ending in ";" already
            // closed the attribute.
            if( lAppendBraceFlag ) {
                TagRenderer.writeEventParameter(out, pId, "", true );
                TagRenderer.writeEventParameter(out, "event", false );
                TagRenderer.writeEventEnd(out);
            }
        }

        // Written after every other attribute of the div, and only when the visibility check added
        // a declaration.
        if(_style_collector.length() != 0){
            TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
        }
        // Ends the div's opening tag. Nothing written from here on can be an attribute of the div.
        TagRenderer.writeTagRightChar(out);

        // design table
        TagRenderer.writeBeginTag(out, "table");

        //render attribute border
        String lBorderAttrVal = "0";
        TagRenderer.writeAttribute(out, "border", lBorderAttrVal, encode);

        //render attribute cellpadding
        String lCellpaddingAttrVal = "0";
        TagRenderer.writeAttribute(out, "cellpadding", lCellpaddingAttrVal, encode);

        //render attribute cellspacing
        String lCellspacingAttrVal = "0";
        TagRenderer.writeAttribute(out, "cellspacing", lCellspacingAttrVal, encode);

        //render attribute cols
        String lColsAttrVal = "3";
        TagRenderer.writeAttribute(out, "cols", lColsAttrVal, encode);

        //render attribute collapsed
        String lCollapsedAttrVal = "false";
        TagRenderer.writeAttribute(out, "collapsed", lCollapsedAttrVal, encode);

        //render attribute width
        String lWidthAttrVal = "100%";
        TagRenderer.writeAttribute(out, "width", lWidthAttrVal, encode);

        //render attribute id
        String lSubIdVal = pId + "-tbl";
        if(!("-tbl".equals(lSubIdVal))){
            TagRenderer.writeAttribute(out, "id", lSubIdVal, encode);
        }

        //render attribute class
        String lTblClassAttrVal = "urPiTbl";
        TagRenderer.writeAttribute(out, "class", lTblClassAttrVal, encode);

        TagRenderer.writeTagRightChar(out);

        // The first tbody holds only the top border row: left corner, top edge and right corner.
        TagRenderer.writeBeginTag(out, "tbody"); // 1st tbody start
        //render attribute class
        String lTbodyClassAttrVal = "urPiTbdy";
        TagRenderer.writeAttribute(out, "class", lTbodyClassAttrVal, encode);

        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeBeginTag(out, "tr");
        TagRenderer.writeTagRightChar(out);

        //put in 1st td
        TagRenderer.writeBeginTag(out, "td");

            //render attribute class
            String lTa_tdClassAttrVal = "urPiTpLtCel";
            TagRenderer.writeAttribute(out, "class", lTa_tdClassAttrVal, encode);

        TagRenderer.writeTagRightChar(out);

        // Each frame cell holds a spacer image. Every img shares the same getSpaceGif source, so
        // the cells differ only by their class names.
        TagRenderer.writeBeginTag(out, "img");
            //render attribute src
            String lSpaceGif = pSystem.getSpaceGif();
            String lURL_space = lSpaceGif;
            TagRenderer.writeAttribute(out, "src", lURL_space, encode);

            //render attribute class
            String lTa_imgClassAttrVal = "urPiTpLtImg";
            TagRenderer.writeAttribute(out, "class", lTa_imgClassAttrVal, encode);

        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeEndTag(out, "img");

        TagRenderer.writeEndTag(out, "td"); // 1st td end

        //put in 2nd td
        TagRenderer.writeBeginTag(out, "td");

            //render attribute class
            String lTc_tdClassAttrVal = "urPiTpCel";
            TagRenderer.writeAttribute(out, "class", lTc_tdClassAttrVal, encode);

        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeBeginTag(out, "img");
                //render attribute src
            String lUrlspaceGif = pSystem.getSpaceGif();
            String lURL_space1 = lUrlspaceGif;
            TagRenderer.writeAttribute(out, "src", lURL_space1, encode);

            //render attribute class
            String lTc_imgClassAttrVal = "urPiTpImg";
            TagRenderer.writeAttribute(out, "class", lTc_imgClassAttrVal, encode);

        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeEndTag(out, "img");

        TagRenderer.writeEndTag(out, "td"); // 2nd td end

        //put in 3rd td
        TagRenderer.writeBeginTag(out, "td");

            //render attribute class
            String lTd_tdClassAttrVal = "urPiTpRtCel";
            TagRenderer.writeAttribute(out, "class", lTd_tdClassAttrVal, encode);

        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeBeginTag(out, "img");
            //render attribute src
            String lUrlspaceGif1 = pSystem.getSpaceGif();
            String lURL_space2 = lUrlspaceGif1;
            TagRenderer.writeAttribute(out, "src", lURL_space2, encode);

            //render attribute class
            String lTd_imgClassAttrVal = "urPiTpRtImg";
            TagRenderer.writeAttribute(out, "class", lTd_imgClassAttrVal, encode);

        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeEndTag(out, "img");

        TagRenderer.writeEndTag(out, "td"); // 3rd td end

        TagRenderer.writeEndTag(out, "tr");

        TagRenderer.writeEndTag(out, "tbody"); // 1st tbody end

        // The second tbody has no class attribute, unlike the first and third. It holds the title
        // row and the optional text-bar and content rows.
        TagRenderer.writeBeginTag(out, "tbody"); // 2nd tbody start

        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeBeginTag(out, "tr");

        TagRenderer.writeTagRightChar(out);

        //put in 1stTd
        TagRenderer.writeBeginTag(out, "td");

            //render attribute class
            String lCLLtClassAttrVal = "urPiLtCel";
            TagRenderer.writeAttribute(out, "class", lCLLtClassAttrVal, encode);

        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeBeginTag(out, "img");
            //render attribute src
            String lUrlspaceGif2 = pSystem.getSpaceGif();
            String lURL_space3 = lUrlspaceGif2;
            TagRenderer.writeAttribute(out, "src", lURL_space3, encode);

            //render attribute class
            String lImgClassAttrVal = "urPiLtCelImg";
            TagRenderer.writeAttribute(out, "class", lImgClassAttrVal, encode);

        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeEndTag(out, "img");

        TagRenderer.writeEndTag(out, "td"); // 1st td end

        //put in 2nd Td
        TagRenderer.writeBeginTag(out, "td");

            //render attribute class
            String lMidTitClassAttrVal = "urPiMidTit";
            // The middle cell hosts a nested message table for the icon, the title text and the
            // optional remove button.
            TagRenderer.writeAttribute(out, "class", lMidTitClassAttrVal, encode);

        TagRenderer.writeTagRightChar(out);

        //design table
        TagRenderer.writeBeginTag(out, "table");

            //render attribute border
            String lBorderAttrVal1 = "0";
            TagRenderer.writeAttribute(out, "border", lBorderAttrVal1, encode);

            //render attribute cellpadding
            String lCellpaddingAttrVal1 = "0";
            TagRenderer.writeAttribute(out, "cellpadding", lCellpaddingAttrVal1, encode);

            //render attribute cellspacing
            String lCellspacingAttrVal1 = "0";
            TagRenderer.writeAttribute(out, "cellspacing", lCellspacingAttrVal1, encode);

            //render attribute width
            String lWidthAttrVal1 = "100%";
            TagRenderer.writeAttribute(out, "width", lWidthAttrVal1, encode);

            // The message table class follows the title-area design: CRITICAL gives
            // urPiMsgTblWarning, ERROR gives urPiMsgTblError, OK gives urPiMsgTblSuccess, and
            // TEXT, null or anything else gives urPiMsgTblDefault.
            StringBuffer lClassdash = new StringBuffer();
            if (lTitleAreaDesign == PopInTitleAreaDesign.CRITICAL) {
                lClassdash.append("urPiMsgTblWarning");
            } else if (lTitleAreaDesign == PopInTitleAreaDesign.ERROR) {
                lClassdash.append("urPiMsgTblError");
            } else if (lTitleAreaDesign == PopInTitleAreaDesign.OK) {
                lClassdash.append("urPiMsgTblSuccess");
            } else {
                lClassdash.append("urPiMsgTblDefault");
            }

                //render attribute class
                String lClassAttrVal1 = lClassdash.toString();
                TagRenderer.writeAttribute(out, "class", lClassAttrVal1, encode);

            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "tbody");
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "tr");
            TagRenderer.writeTagRightChar(out);

            // Only TEXT omits the icon cell. Inside the cell, the img gets a class only for
            // CRITICAL, ERROR or OK. Any other non-TEXT design, including null, writes an img with
            // just the spacer src.
            if ( lTitleAreaDesign != PopInTitleAreaDesign.TEXT ) {

                //put in icon td
                TagRenderer.writeBeginTag(out, "td");

                    //render attribute class
                    String lMsgIcoCelClassAttrVal = "urPiMsgIcoCel";
                    TagRenderer.writeAttribute(out, "class", lMsgIcoCelClassAttrVal, encode);

                    //render attribute valign
                    String lVAlignAttrVal = "middle";
                    TagRenderer.writeAttribute(out, "valign", lVAlignAttrVal, encode);

                TagRenderer.writeTagRightChar(out);

                TagRenderer.writeBeginTag(out, "img");

                    //render attribute class
                    if (lTitleAreaDesign == PopInTitleAreaDesign.CRITICAL) {
                        String lClassAttrVal2 = "urPiImgWarning";
                        TagRenderer.writeAttribute(out, "class", lClassAttrVal2, encode);
                    } else if (lTitleAreaDesign == PopInTitleAreaDesign.ERROR) {
                        String lClassAttrVal2 = "urPiImgError";
                        TagRenderer.writeAttribute(out, "class", lClassAttrVal2, encode);
                    } else if (lTitleAreaDesign == PopInTitleAreaDesign.OK) {
                        String lClassAttrVal2 = "urPiImgSuccess";
                        TagRenderer.writeAttribute(out, "class", lClassAttrVal2, encode);
                    }

                    //render attribute src
                    String lURL_space4 = pSystem.getSpaceGif();
                    TagRenderer.writeAttribute(out, "src", lURL_space4, encode);

                TagRenderer.writeTagRightChar(out);

                TagRenderer.writeEndTag(out, "img");

                TagRenderer.writeEndTag(out, "td"); // icon td end
            }

            //put in text td
            TagRenderer.writeBeginTag(out, "td");

                //render attribute width
                String lWidthAttrVal3 = "100%";
                TagRenderer.writeAttribute(out, "width", lWidthAttrVal3, encode);

                //render attribute valign
                String lVAlignAttrVal1 = "middle";
                TagRenderer.writeAttribute(out, "valign", lVAlignAttrVal1, encode);

                //render attribute class
                String lClassAttrVal3 = "urFontStd";
                TagRenderer.writeAttribute(out, "class", lClassAttrVal3, encode);

            TagRenderer.writeTagRightChar(out);

            // The title div gets the id pId plus "-tit". With an empty pId this equals "-tit" and
            // no id is written.
            TagRenderer.writeBeginTag(out, "div");
                //render attribute id
                String lSubIdVal1 = pId + "-tit";
                if(!("-tit".equals(lSubIdVal1))){
                    TagRenderer.writeAttribute(out, "id", lSubIdVal1, encode);
                }

                //render attribute class
                String lClassAttrVal4 = "urPiMsgTxt";
                TagRenderer.writeAttribute(out, "class", lClassAttrVal4, encode);

            // The accessibility title uses the "#SAPUR_POPIN_TIT" template, with the design key
            // first and pTitle second. Non-matching designs pass the two-quote string so pTitle
            // stays second.
            if(pSystem.getIs508()){
                //render attribute title
                StringBuffer lTitleAttrVal1_sb = new StringBuffer();

                if (lTitleAreaDesign == PopInTitleAreaDesign.CRITICAL) {
                    List lParams3 = new ArrayList();
                    lParams3.add("#SAPUR_POPIN_CRITICAL");
                    lParams3.add(pTitle);
                    lTitleAttrVal1_sb.append(TagRenderer.translate("#SAPUR_POPIN_TIT",lParams3, pManager.getRenderContext().getLocale()));
                } else if (lTitleAreaDesign == PopInTitleAreaDesign.ERROR) {
                    List lParams4 = new ArrayList();
                    lParams4.add("#SAPUR_POPIN_ERROR");
                    lParams4.add(pTitle);
                    lTitleAttrVal1_sb.append(TagRenderer.translate("#SAPUR_POPIN_TIT",lParams4, pManager.getRenderContext().getLocale()));
                } else if (lTitleAreaDesign == PopInTitleAreaDesign.OK) {
                    List lParams2 = new ArrayList();
                    lParams2.add("#SAPUR_POPIN_OK");
                    lParams2.add(pTitle);
                    lTitleAttrVal1_sb.append(TagRenderer.translate("#SAPUR_POPIN_TIT",lParams2, pManager.getRenderContext().getLocale()));
                } else {
                    List lParams1 = new ArrayList();
                    lParams1.add("''");
                    lParams1.add(pTitle);
                    lTitleAttrVal1_sb.append(TagRenderer.translate("#SAPUR_POPIN_TIT",lParams1, pManager.getRenderContext().getLocale()));
                }
                TagRenderer.writeAttribute(out, "title", lTitleAttrVal1_sb, true);
            }
            TagRenderer.writeTagRightChar(out);
            // String.valueOf turns a null title into the text "null" before encodeText runs, which
            // avoids its NullPointerException. Markup in the title is shown as text, so "a<b" is
            // written as "a&lt;b".
            out.write(encodeText(String.valueOf(lTitle))); // Content
            TagRenderer.writeEndTag(out, "div"); // div child of the description td

            TagRenderer.writeEndTag(out, "td"); // eo description td

            // The remove-button cell and both of its handlers are written only when the control
            // reports a remove icon.
            if(lHasRemoveIcon){
                TagRenderer.writeBeginTag(out, "td");

                    //render attribute valign
                    String lVAlignAttrVal2 = "middle";
                    TagRenderer.writeAttribute(out, "valign", lVAlignAttrVal2, encode);

                    //render attribute class
                    String lClassAttrVal5 = "urPiMsgBtnCel";
                    TagRenderer.writeAttribute(out, "class", lClassAttrVal5, encode);

                TagRenderer.writeTagRightChar(out);

                TagRenderer.writeBeginTag(out, "img");
                    //render attribute class
                    String lClassAttrVal6 = "urPiMsgBtn";
                    TagRenderer.writeAttribute(out, "class", lClassAttrVal6, encode);

                    //render attribute src
                    String lUrlspaceGif3 = pSystem.getSpaceGif();
                    String lURL_space5 = lUrlspaceGif3;
                    TagRenderer.writeAttribute(out, "src", lURL_space5, encode);

                    //render attribute tabindex
                    String lTabAttrVal =  String.valueOf( 0 );
                    TagRenderer.writeAttribute(out, "tabindex", lTabAttrVal, encode);

                    //render attribute ti
                    String lTiAttrVal =  String.valueOf( 0 );
                    TagRenderer.writeAttribute(out, "ti", lTiAttrVal, encode);

                // Both branches translate "#SAPUR_POPIN_COLLAPSE_WHL" with the collapse key first.
                // Only the second parameter differs: the collapse-key key in accessibility mode,
                // the two-quote string otherwise. The alt text is written without encoding.
                if(pSystem.getIs508()){
                    StringBuffer lA$SAPUR_POPIN_COLLAPSE_WHLVal_sb = new StringBuffer();

                    List lParams15 = new ArrayList();
                    lParams15.add("#SAPUR_POPIN_COLLAPSE");
                    lParams15.add("#SAPUR_POPIN_COLLAPSE_KEY");
                    lA$SAPUR_POPIN_COLLAPSE_WHLVal_sb.append(TagRenderer.translate("#SAPUR_POPIN_COLLAPSE_WHL",lParams15, pManager.getRenderContext().getLocale()));
                    TagRenderer.writeAttribute(out, "alt", lA$SAPUR_POPIN_COLLAPSE_WHLVal_sb, encode);
                } else {
                    StringBuffer lA$SAPUR_POPIN_COLLAPSE_WHLVal_sb = new StringBuffer();
                    List lParams15 = new ArrayList();
                    lParams15.add("#SAPUR_POPIN_COLLAPSE");
                    lParams15.add("''");
                    lA$SAPUR_POPIN_COLLAPSE_WHLVal_sb.append(TagRenderer.translate("#SAPUR_POPIN_COLLAPSE_WHL",lParams15, pManager.getRenderContext().getLocale()));
                    TagRenderer.writeAttribute(out, "alt", lA$SAPUR_POPIN_COLLAPSE_WHLVal_sb, encode);
                }

                boolean lAppendBraceFlag = true;

                // A non-blank trimmed getPICLOSE value replaces the standard PICLOSE event,
                // following the same rule as the skip-container handler.
                if( pControl instanceof IPopIn  &&  !"".equals(((IPopIn)pControl).getPICLOSE().trim()) ){
                    // a handler ending with ";" is written as is, otherwise the parameters (id, event) are appended
                    out.write(" onmousedown=\"" + ((IPopIn)pControl).getPICLOSE().trim());

                    lAppendBraceFlag = !(((IPopIn)pControl).getPICLOSE().trim().endsWith(";"));

                    if( lAppendBraceFlag ){
                        out.write("(");
                    }else{
                        out.write("\"");
                    }
                }else{
                    TagRenderer.writeEventBegin(out, "onmousedown", ClientEvent.PICLOSE);
                }
                if( lAppendBraceFlag ) {
                    TagRenderer.writeEventParameter(out, pId, "", true );
                    TagRenderer.writeEventParameter(out, "event", false );
                    TagRenderer.writeEventEnd(out);
                }

                // The keydown handler uses its own flag, but it reads the same getPICLOSE value.
                // Mousedown and keydown therefore always take the same form, either both custom or
                // both standard.
                boolean lAppendBraceFlag1 = true;

                if( pControl instanceof IPopIn  &&  !"".equals(((IPopIn)pControl).getPICLOSE().trim()) ){
                    out.write(" onkeydown=\"" + ((IPopIn)pControl).getPICLOSE().trim());

                    lAppendBraceFlag1 = !(((IPopIn)pControl).getPICLOSE().trim().endsWith(";"));
                    if( lAppendBraceFlag1 ){
                        out.write("(");
                    }else{
                        out.write("\"");
                    }
                }else{
                    TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.PICLOSE);
                }
                if( lAppendBraceFlag1 ) {
                    TagRenderer.writeEventParameter(out, pId, "", true );
                    TagRenderer.writeEventParameter(out, "event", false );
                    TagRenderer.writeEventEnd(out);
                }

                // Ends the img opening tag only after both handler attributes are written, since
                // they must sit inside it.
                TagRenderer.writeTagRightChar(out);

                TagRenderer.writeEndTag(out, "img");

                TagRenderer.writeEndTag(out, "td"); // remove button td end
            }

            // Closing order mirrors opening order: row, tbody, message table, then the middle cell
            // that contains them.
            TagRenderer.writeEndTag(out, "tr");

            TagRenderer.writeEndTag(out, "tbody");

            TagRenderer.writeEndTag(out, "table"); // closing message table

            TagRenderer.writeEndTag(out, "td"); // 2nd td - with the message table inside

            //put in 3rd td
            TagRenderer.writeBeginTag(out, "td");

                //render attribute class
                String lRTCellClassAttrVal = "urPiRtCel";
                TagRenderer.writeAttribute(out, "class", lRTCellClassAttrVal, encode);

            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeBeginTag(out, "img");
                //render attribute src
                String lUrlspaceGif4 = pSystem.getSpaceGif();
                String lURL_space6 = lUrlspaceGif4;
                TagRenderer.writeAttribute(out, "src", lURL_space6, encode);

                //render attribute class
                String lRtImgClassAttrVal = "urPiRtCelImg";
                TagRenderer.writeAttribute(out, "class", lRtImgClassAttrVal, encode);

            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeEndTag(out, "img");

            TagRenderer.writeEndTag(out, "td");

        TagRenderer.writeEndTag(out, "tr");

        // The text-bar row keeps the three-column layout: left edge, text bar and right edge. The
        // row is written whenever the flag is set, even if the bar itself is null.
        if ( lHasTextBar ){
            //place in text bar row

            TagRenderer.writeBeginTag(out, "tr");
            TagRenderer.writeTagRightChar(out);

            //put in left td
            TagRenderer.writeBeginTag(out, "td");

                //render attribute class
                String lCellClassAttrVal = "urPiLtCel";
                TagRenderer.writeAttribute(out, "class", lCellClassAttrVal, encode);

            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeBeginTag(out, "img");
                //render attribute src
                String lSpaceStr = pSystem.getSpaceGif();
                String lURL_space7 = lSpaceStr;
                TagRenderer.writeAttribute(out, "src", lURL_space7, encode);

                //render attribute class
                String lImgClassAttrVal1 = "urPiLtCelImg";
                TagRenderer.writeAttribute(out, "class", lImgClassAttrVal1, encode);

            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeEndTag(out, "img");

            TagRenderer.writeEndTag(out, "td"); // left td end

            TagRenderer.writeBeginTag(out, "td");

                //render attribute class
                String lTxtBarClassAttrVal = "urPiTxtBar";
                TagRenderer.writeAttribute(out, "class", lTxtBarClassAttrVal, encode);

                TagRenderer.writeTagRightChar(out);

                // The bar is rendered through the manager after its cell's opening tag ends and
                // before its end tag is written. A null bar leaves the cell empty.
                if ( lTextBar != null ) {
                    //place the text bar rendering here
                    pManager.render(lTextBar);
                }

            TagRenderer.writeEndTag(out, "td"); // text bar td end

            //put in right td
            TagRenderer.writeBeginTag(out, "td");

                //render attribute class
                String lRtCelClassAttrVal = "urPiRtCel";
                TagRenderer.writeAttribute(out, "class", lRtCelClassAttrVal, encode);

            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeBeginTag(out, "img");
                //render attribute src
                String lUrlspaceGif5 = pSystem.getSpaceGif();
                String lURL_space8 = lUrlspaceGif5;
                TagRenderer.writeAttribute(out, "src", lURL_space8, encode);

                //render attribute class
                String lImgClassAttrVal2 = "urPiRtCelImg";
                TagRenderer.writeAttribute(out, "class", lImgClassAttrVal2, encode);

            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeEndTag(out, "img");

            TagRenderer.writeEndTag(out, "td");

            TagRenderer.writeEndTag(out, "tr");
        }

        // The content row is controlled only by lHasContent. A null content control still produces
        // the row with an empty cell.
        if ( lHasContent ) {

            TagRenderer.writeBeginTag(out, "tr");
            TagRenderer.writeTagRightChar(out);

            //put in left td
            TagRenderer.writeBeginTag(out, "td");

                //render attribute class
                String lCellClassAttrVal1 = "urPiLtCel";
                TagRenderer.writeAttribute(out, "class", lCellClassAttrVal1, encode);

            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeBeginTag(out, "img");
                //render attribute src
                String lUrlspaceGif6 = pSystem.getSpaceGif();
                String lURL_space9 = lUrlspaceGif6;
                TagRenderer.writeAttribute(out, "src", lURL_space9, encode);

                //render attribute class
                String lImgClassAttrVal3 = "urPiLtCelImg";
                TagRenderer.writeAttribute(out, "class", lImgClassAttrVal3, encode);

            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeEndTag(out, "img");

            TagRenderer.writeEndTag(out, "td"); // left td end

            TagRenderer.writeBeginTag(out, "td");
                StringBuffer lClassAttrVal6_sb = new StringBuffer();

                    // TRANSPARENT gives urPiCtntTrn, PLAIN gives urPiCtntPln, and any other
                    // design, including null, gives urPiCtntFll. Padding appends a second class,
                    // so PLAIN with padding writes "urPiCtntPln urPiCtntPad".
                    if (lContentDesign == PopInDesign.TRANSPARENT) {
                        lClassAttrVal6_sb.append("urPiCtntTrn");
                    } else if(lContentDesign == PopInDesign.PLAIN) {
                        lClassAttrVal6_sb.append("urPiCtntPln");
                    } else {
                        lClassAttrVal6_sb.append("urPiCtntFll");
                    }

                    if(lHasContentPadding == true){
                        lClassAttrVal6_sb.append(" ").append("urPiCtntPad");
                    }


                //render attribute class
                TagRenderer.writeAttribute(out, "class", lClassAttrVal6_sb, encode);

            TagRenderer.writeTagRightChar(out);

            // Rendered through the manager in the same way as the text bar, between this cell's
            // opening and end tags.
            if ( lContent != null ) {
                //place the content rendering here
                pManager.render(lContent);
            }

            TagRenderer.writeEndTag(out, "td"); // content td end

            //put in RT td
            TagRenderer.writeBeginTag(out, "td");

                //render attribute class
                String lCellClassAttrVal2 = "urPiRtCel";
                TagRenderer.writeAttribute(out, "class", lCellClassAttrVal2, encode);

            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeBeginTag(out, "img");
                //render attribute src
                String lUrlspaceGif7 = pSystem.getSpaceGif();
                String lURL_space10 = lUrlspaceGif7;
                TagRenderer.writeAttribute(out, "src", lURL_space10, encode);

                //render attribute class
                String lImgClassAttrVal4 = "urPiRtCelImg";
                TagRenderer.writeAttribute(out, "class", lImgClassAttrVal4, encode);

            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeEndTag(out, "img");

            TagRenderer.writeEndTag(out, "td"); // Rt td end

            TagRenderer.writeEndTag(out, "tr");

        }

        // Closes the second tbody whatever the flags were, so it always contains at least the
        // title row.
        TagRenderer.writeEndTag(out, "tbody"); // 2nd tbody end

        // The third tbody mirrors the first, with the Bt classes forming the bottom edge and
        // corners of the frame.
        TagRenderer.writeBeginTag(out, "tbody"); // 3rd tbody start

        //render attribute class
        String lClassAttrVal9 = "urPiTbdy";
        TagRenderer.writeAttribute(out, "class", lClassAttrVal9, encode);

        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeBeginTag(out, "tr");
        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeBeginTag(out, "td"); // bottom left td

            //render attribute class
            String lBTLtClassAttrVal = "urPiBtLtCel";
            TagRenderer.writeAttribute(out, "class", lBTLtClassAttrVal, encode);

        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeBeginTag(out, "img");
            //render attribute src
            String lUrlspaceGif8 = pSystem.getSpaceGif();
            String lURL_space11 = lUrlspaceGif8;
            TagRenderer.writeAttribute(out, "src", lURL_space11, encode);

            //render attribute class
            String lBTLtImgClassAttrVal = "urPiBtLtImg";
            TagRenderer.writeAttribute(out, "class", lBTLtImgClassAttrVal, encode);

        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeEndTag(out, "img");

        TagRenderer.writeEndTag(out, "td"); // bottom left td end

        TagRenderer.writeBeginTag(out, "td");

            //render attribute class
            String lBTCellClassAttrVal = "urPiBtCel";
            TagRenderer.writeAttribute(out, "class", lBTCellClassAttrVal, encode);

        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeBeginTag(out, "img");
            //render attribute src
            String lUrlspaceGif9 = pSystem.getSpaceGif();
            String lURL_space12 = lUrlspaceGif9;
            TagRenderer.writeAttribute(out, "src", lURL_space12, encode);

            //render attribute class
            String lBTImgClassAttrVal = "urPiBtImg";
            TagRenderer.writeAttribute(out, "class", lBTImgClassAttrVal, encode);

        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeEndTag(out, "img");

        TagRenderer.writeEndTag(out, "td"); // bottom center td end

        TagRenderer.writeBeginTag(out, "td");

            //render attribute class
            String lBTRtCelClassAttrVal = "urPiBtRtCel";
            TagRenderer.writeAttribute(out, "class", lBTRtCelClassAttrVal, encode);

        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeBeginTag(out, "img");
            //render attribute src
            String lUrlspaceGif10 = pSystem.getSpaceGif();
            String lURL_space13 = lUrlspaceGif10;
            TagRenderer.writeAttribute(out, "src", lURL_space13, encode);

            //render attribute class
            String lBTRtImgClassAttrVal = "urPiBtRtImg";
            TagRenderer.writeAttribute(out, "class", lBTRtImgClassAttrVal, encode);

        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeEndTag(out, "img");

        // In accessibility mode, the skip-to-start fragment is rendered inside the bottom right
        // cell after its spacer image, passing the id, the "PopIn" name and the accessibility
        // description. A new UrBaseRenderer is created for each call.
        if(pSystem.getIs508()){
            UrBaseRenderer lRenderer = new UrBaseRenderer();
            lRenderer.renderUrBaseSkipToStartFragment(pManager, pControl, pId, "PopIn", pAccessibilityDescription );
        }

        TagRenderer.writeEndTag(out, "td"); // bottom right td end

        TagRenderer.writeEndTag(out, "tr");

        TagRenderer.writeEndTag(out, "tbody");

        TagRenderer.writeEndTag(out, "table");

        // Closes the outer div opened at the start, after the frame table, so it wraps the whole
        // fragment.
        TagRenderer.writeEndTag(out, "div");
    }

    /**
     * Escapes the five HTML special characters for element text, e.g. a<b & 'c' becomes a&lt;b
     * &amp; &#39;c&#39;. Every other character is copied unchanged. A null argument throws
     * NullPointerException, which is why the caller wraps the title with String.valueOf first.
     */
    private static String encodeText(String pText) {
        // The initial capacity equals the input length, which is exact when nothing needs
        // escaping. Each escaped character makes the output longer, for example "&" grows from one
        // character to five, and the buffer grows as needed.
        StringBuffer lSb = new StringBuffer(pText.length());
        for (int i = 0; i < pText.length(); i++) {
            char c = pText.charAt(i);
            // Works one char at a time, so each half of a surrogate pair falls to the default case
            // and is copied unchanged.
            switch (c) {
                case '&': lSb.append("&amp;"); break;
                case '<': lSb.append("&lt;"); break;
                case '>': lSb.append("&gt;"); break;
                case '"': lSb.append("&quot;"); break;
                case '\'': lSb.append("&#39;"); break;
                default: lSb.append(c);
            }
        }
        return lSb.toString();
    }
}
