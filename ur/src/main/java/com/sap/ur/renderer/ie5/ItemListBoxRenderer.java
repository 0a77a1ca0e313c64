/*
 * Writes the HTML for an item list box to the render manager's writer as nested layers. render
 * reads every property from the control once and adds optional marker comments. The fragment
 * methods then write, in this order, a hidden wrapper div (popup mode only), the span carrying
 * state flags and client event handlers, the table with history rows, a separator row and item
 * rows, and one td per visible column. All layers print to the same writer, so the HTML order is
 * exactly the call order, and each method closes every tag it opens. The popup flag is passed down
 * to every level and changes class prefixes, widths and which event handlers are written.
 */
package com.sap.ur.renderer.ie5;

import com.sap.ur.ClientEvent;
import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IItemListBox;
import com.sap.ur.controls.IItemListBoxItem;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.ItemListBoxVisibility;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.util.ArrayList;
import java.util.List;

/**
 * Declares no fields, so nothing is carried from one render call to the next. Every value a
 * fragment needs comes in as a parameter or is fetched from the render manager.
 */
public class ItemListBoxRenderer extends AbstractRenderer {

    /**
     * Renders an item list box control.
     * 
     * @param element
     *            the UIElement to render
     * @param mRenderManager
     *            the render manager to use
     */
    public void render(IControl element,
            IRenderManager mRenderManager) {
        // The cast throws ClassCastException when the element is not an IItemListBox. The same
        // object is still passed down as an IControl, so the box fragment can read its event
        // handler properties from it.
        IItemListBox pControl = (IItemListBox) element;
        java.io.PrintWriter out = mRenderManager.getWriter();
        String name = element.getClass().getName();
        // Reduces the class name to its simple name. For a name without a dot, lastIndexOf returns
        // -1 and the +1 makes substring start at 0, keeping the whole name. For a.b.Foo it gives
        // Foo.
        name = name.substring(name.lastIndexOf('.')+1);
        
        // Marker comments are written only when control marking is enabled in the render context.
        // The opening marker carries the simple class name and the closing marker carries none.
        boolean markControls = mRenderManager.getRenderContext()
                .getIsControlMarkingEnabled();

        if (markControls) {
            out.print("<!--URC:" + name + "-->");
        }

        // Every layout property is read here once and passed on as an argument, so the fragments
        // below never call the control's getters for layout data. Only the box fragment reads the
        // event handler properties, from pControl itself.
        renderItemListBoxFragment(mRenderManager, pControl, pControl.getId(), pControl
                .getName(), pControl.getWidth(), pControl.getVisibleItems(),
                pControl.getHeight(), pControl.getInvalid(), pControl
                        .getEnabled(), pControl.getReadonly(), pControl
                        .getMultipleSelection(), pControl.getRequired(),
                pControl.getIsPopup(), pControl.getDisplayInline(), pControl
                        .getHistoryItems(), pControl.getItems(), pControl
                        .getIconVisibility(), pControl
                        .getFirstValueVisibility(), pControl
                        .getSecondValueVisibility(), pControl
                        .getFirstValueTextDirection(), pControl
                        .getSecondValueTextDirection(), pControl
                        .getVisibility(), pControl.getLabelText());

        if (markControls) {
            out.print("<!--/URC-->");
        }
    } // end of the method render


    /**
     * Writes the outermost layer around the box. In popup mode the box sits inside a div whose id
     * is the control id plus -r. Outside popup mode there is no wrapper, and the box is followed
     * by a script calling the ITEMLISTBOXCREATE client function with the id and the width.
     */
    public void renderItemListBoxFragment(IRenderManager mRenderManager,
    	IControl pControl, String pId, String pName, String pWidth, int pVisibleItems, String pHeight,
                boolean pInvalid, boolean pEnabled, boolean pReadonly,
                boolean pMultipleSelection, boolean pRequired, boolean pIsPopup,
                boolean pDisplayInline, ICollection pHistoryItems,
                ICollection pItems,
                ItemListBoxVisibility pIconVisibility,
                ItemListBoxVisibility pFirstValueVisibility,
                ItemListBoxVisibility pSecondValueVisibility,
                ForcedTextDirection pFirstValueTextDirection,
                ForcedTextDirection pSecondValueTextDirection,
                Visibility pVisibility,
                String pLabelText) {

      	mRenderManager.getSystemObject();
        java.io.PrintWriter out = mRenderManager.getWriter();
        // tag_collector holds each attribute value just before it is written, and _style_collector
        // gathers CSS declarations into one style attribute. Because encode is false, the fixed
        // values here are written with encoding off.
        String tag_collector = null;
        StringBuffer _style_collector = new StringBuffer();
        String wrknum = "";
        boolean encode = false; 

      // start rendering
         // render begin tag
        if (pIsPopup) {
            TagRenderer.writeBeginTag(out, "div");
            _style_collector = new StringBuffer();
            // String.valueOf turns a null id into the text null, so only an empty id yields
            // exactly -r and leaves the id attribute out. For id ilb1 the wrapper gets id ilb1-r.
            tag_collector = java.lang.String.valueOf(pId) + "-r";
            if (!"-r".equals(tag_collector)) {
                TagRenderer.writeAttribute(out, "id", tag_collector, encode);
            }
            tag_collector = pName;
            if (!"".equals(tag_collector)) {
                TagRenderer.writeAttribute(out, "name", tag_collector, encode);
            }
            // In popup mode the ct marker sits on this div, and the span written by the box
            // fragment leaves ct out.
            tag_collector = "ItemListBox";
            TagRenderer.writeAttribute(out, "ct", tag_collector, encode);
            // Collapses the wrapper into an absolutely positioned 1px box with hidden overflow and
            // the top value -800, so it takes no room in the page flow. All five declarations are
            // always appended, so the length check below always passes in this branch.
            wrknum = "absolute";
            _style_collector.append("position:").append(wrknum).append(";");
            wrknum = "-800";
            _style_collector.append("top:").append(wrknum).append(";");
            wrknum = "1px";
            _style_collector.append("height:").append(wrknum).append(";");
            wrknum = "1px";
            _style_collector.append("width:").append(wrknum).append(";");
            wrknum = "hidden";
            _style_collector.append("overflow:").append(wrknum).append(";");
            if (_style_collector.length() != 0) {
                TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
            }
            TagRenderer.writeTagRightChar(out);
        }

        // The box is written between the div's begin and end tags in popup mode. pWidth moves to
        // the last argument position in this call.
        renderItemListBoxBoxFragment(mRenderManager, pControl, pId, pName, pVisibleItems, pHeight, pInvalid, pEnabled, pReadonly, pMultipleSelection, pRequired, pIsPopup, pDisplayInline, pHistoryItems, pItems, pIconVisibility, pFirstValueVisibility, pSecondValueVisibility, pFirstValueTextDirection, pSecondValueTextDirection, pVisibility, pLabelText, pWidth);

        if (pIsPopup) {
            TagRenderer.writeEndTag(out, "div");
        }
        // Outside popup mode the script is written after the closed span, so the element it names
        // by id comes before it in the HTML.
        if (!pIsPopup){
            TagRenderer.writeBeginTag(out, "script");
            TagRenderer.writeAttribute(out, "defer", "", false);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeFunctionCallBegin(out, ClientEvent.ITEMLISTBOXCREATE);
            TagRenderer.writeEventParameter(out, pId, "", true);
            TagRenderer.writeEventParameter(out, pWidth, "", false);
            TagRenderer.writeFunctionCallEnd(out);
            TagRenderer.writeEndTag(out, "script");
        }
    }

    /**
     * Writes the span that holds the state and the client event handlers and that encloses the
     * item table. Attributes come in this order: id, name, st, then in non-popup mode ct,
     * tabindex, ti, urhf and ic, then class, the event handlers, and last the collected style. The
     * table fragment is nested before the span is closed.
     */
    public void renderItemListBoxBoxFragment(IRenderManager mRenderManager,
                IControl pControl, String pId, String pName, int pVisibleItems,
                String pHeight, boolean pInvalid, boolean pEnabled,
                boolean pReadonly, boolean pMultipleSelection,
                boolean pRequired, boolean pIsPopup, boolean pDisplayInline,
                ICollection pHistoryItems,
                ICollection pItems,
                ItemListBoxVisibility pIconVisibility,
                ItemListBoxVisibility pFirstValueVisibility,
                ItemListBoxVisibility pSecondValueVisibility,
                ForcedTextDirection pFirstValueTextDirection,
                ForcedTextDirection pSecondValueTextDirection,
                Visibility pControlVisibility,
                String pLabelText,
                String pWidth) {

      	ISystem pSystem = mRenderManager.getSystemObject();
        java.io.PrintWriter out = mRenderManager.getWriter();
        String tag_collector = null;
        StringBuffer _strtemp = null;
        StringBuffer _style_collector = new StringBuffer();
        StringBuffer _class_collector = null;
        String wrknum = "";
        boolean encode = false; 

      // start rendering
         // render begin tag
            TagRenderer.writeBeginTag(out, "span");
            _style_collector = new StringBuffer();
            // A BLANK control keeps its space but gets visibility:hidden; other Visibility values
            // add nothing here.
            if (pControlVisibility == Visibility.BLANK) {
                wrknum = "hidden";
                _style_collector.append("visibility:").append(wrknum).append(";");
            }
            tag_collector = pId;
            if (!"".equals(tag_collector)) {
                TagRenderer.writeAttribute(out, "id", tag_collector, encode);
            }
            tag_collector = pName;
            if (!"".equals(tag_collector)) {
                TagRenderer.writeAttribute(out, "name", tag_collector, encode);
            }
            // st joins one letter per active state in a fixed order: d when disabled, i when
            // invalid, m when required, r when read-only. A disabled, required control gets dm. An
            // enabled control with no other flags gets an empty st, and writeAttribute is still
            // called with it.
            _strtemp = new StringBuffer();
            if (!pEnabled){
            	_strtemp.append("d");
            }
            if (pInvalid){
            	_strtemp.append("i");
            }
            if (pRequired){
            	_strtemp.append("m");
            }
            if (pReadonly){
            	_strtemp.append("r");
            }
            TagRenderer.writeAttribute(out, "st", _strtemp, encode);
            if (!pIsPopup){
                tag_collector = "ItemListBox";
                TagRenderer.writeAttribute(out, "ct", tag_collector, encode);
            }
            if (!pIsPopup){
              // tabindex 0 makes the span focusable when it is enabled, and in 508 mode even when
              // it is disabled. ti carries the same value.
              if(pEnabled || pSystem.getIs508()) {
                tag_collector = "0";
                TagRenderer.writeAttribute(out, "tabindex", tag_collector, encode);
                tag_collector = "0";
                TagRenderer.writeAttribute(out, "ti", tag_collector, encode);
              }
              tag_collector = java.lang.String.valueOf(true);
              TagRenderer.writeAttribute(out, "urhf", tag_collector, encode);
              // ic counts only the regular items, not the history items. pItems must not be null,
              // because getLength is called on it.
              tag_collector = java.lang.String.valueOf(pItems.getLength());
              TagRenderer.writeAttribute(out, "ic", tag_collector, encode);
            }
            // The class is urIlbBox, or urIlbBoxInv when the control is invalid.
            _class_collector = new StringBuffer();
            _class_collector.append("urIlbBox");
            if (pInvalid){
            	_class_collector.append("Inv");
            }
            TagRenderer.writeAttribute(out, "class", _class_collector, encode);
            // Inline display writes inline-box on the span, while the table fragment writes inline
            // for the same flag.
            if(pDisplayInline){
              wrknum = "inline-box";
              _style_collector.append("display:").append(wrknum).append(";");
            }
            // Only the non-popup span scrolls vertically. The fixed 10px width is written in both
            // modes, and the requested width travels to the table as its w attribute.
            if(!pIsPopup){
              wrknum = "scroll";
              _style_collector.append("overflow-y:").append(wrknum).append(";");
            }
            wrknum = "10px";
            _style_collector.append("width:").append(wrknum).append(";");
            // Every popup handler follows one pattern. When the control's matching property is
            // blank after trimming, writeEventBegin writes the default client event. Otherwise the
            // trimmed text follows the attribute name. If that text ends with a semicolon it is a
            // complete statement, and the quote is closed at once. If not, an opening parenthesis
            // follows, then the same parameters as for the default. So myHandler yields
            // onmouseover="myHandler( plus the id, document and event parameters and
            // writeEventEnd, while run(); yields onmouseover="run();".
            if(pIsPopup){
              boolean writeMouseOverPopupParameter = true;
              // The instanceof check makes any other control type fall back to the default event.
              // The getter's result is trimmed on every use, so it must not return null.
              if (pControl instanceof IItemListBox && ((IItemListBox)pControl).getITEMLISTBOXMOUSEOVERPOPUP().trim().length() != 0) {
                // if there is a property set, use this for the control event
                out.write(" onmouseover=\"" + ((IItemListBox)pControl).getITEMLISTBOXMOUSEOVERPOPUP().trim());
                // False here means the custom text has already closed the attribute, and no
                // parameters or end may be appended.
                writeMouseOverPopupParameter = !((IItemListBox)pControl).getITEMLISTBOXMOUSEOVERPOPUP().trim().endsWith(";");
                if (writeMouseOverPopupParameter) {
                  out.write("(");                   
                }
                else {
                  out.write("\"");
                }
              } else {
                // use default client event
                TagRenderer.writeEventBegin(out, "onmouseover", ClientEvent.ITEMLISTBOXMOUSEOVERPOPUP);                  
              }
              // The parameters and writeEventEnd serve both paths: after the default
              // writeEventBegin, and after a custom name followed by an opening parenthesis.
              if (writeMouseOverPopupParameter) {
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, "document", false);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
              }
              boolean writeClickPopupParameter = true;
              if (pControl instanceof IItemListBox && ((IItemListBox)pControl).getITEMLISTBOXCLICKPOPUP().trim().length() != 0) {
                // if there is a property set, use this for the control event
                out.write(" onclick=\"" + ((IItemListBox)pControl).getITEMLISTBOXCLICKPOPUP().trim());
                writeClickPopupParameter = !((IItemListBox)pControl).getITEMLISTBOXCLICKPOPUP().trim().endsWith(";");
                if (writeClickPopupParameter) {
                  out.write("(");                   
                }
                else {
                  out.write("\"");
                }
              } else {
                // use default client event
                TagRenderer.writeEventBegin(out, "onclick", ClientEvent.ITEMLISTBOXCLICKPOPUP);                  
              }
              if (writeClickPopupParameter) {
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, "document", false);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
              }
              boolean writeFocusPopupParameter = true;
              if (pControl instanceof IItemListBox && ((IItemListBox)pControl).getITEMLISTBOXFOCUSPOPUP().trim().length() != 0) {
                // if there is a property set, use this for the control event
                out.write(" onfocus=\"" + ((IItemListBox)pControl).getITEMLISTBOXFOCUSPOPUP().trim());
                writeFocusPopupParameter = !((IItemListBox)pControl).getITEMLISTBOXFOCUSPOPUP().trim().endsWith(";");
                if (writeFocusPopupParameter) {
                  out.write("(");                   
                }
                else {
                  out.write("\"");
                }
              } else {
                // use default client event
                TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.ITEMLISTBOXFOCUSPOPUP);                  
              }
              if (writeFocusPopupParameter) {
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, "document", false);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
              }
              // Selectstart handlers receive only the id and the event, without the document
              // parameter the other handlers get.
              boolean writeSelectStartPopupParameter = true;
              if (pControl instanceof IItemListBox && ((IItemListBox)pControl).getITEMLISTBOXSELECTSTARTPOPUP().trim().length() != 0) {
                // if there is a property set, use this for the control event
                out.write(" onselectstart=\"" + ((IItemListBox)pControl).getITEMLISTBOXSELECTSTARTPOPUP().trim());
                writeSelectStartPopupParameter = !((IItemListBox)pControl).getITEMLISTBOXSELECTSTARTPOPUP().trim().endsWith(";");
                if (writeSelectStartPopupParameter) {
                  out.write("(");                   
                }
                else {
                  out.write("\"");
                }
              } else {
                // use default client event
                TagRenderer.writeEventBegin(out, "onselectstart", ClientEvent.ITEMLISTBOXSELECTSTARTPOPUP);                  
              }
              if (writeSelectStartPopupParameter) {
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
              }
 
            } else {
              // Non-popup mode wires focus, blur, click, keydown and selectstart instead of the
              // popup set of mouseover, click, focus and selectstart. Each handler uses the same
              // custom-or-default pattern as in the popup branch.
              boolean writeFocusParameter = true;
              if (pControl instanceof IItemListBox && ((IItemListBox)pControl).getITEMLISTBOXFOCUS().trim().length() != 0) {
                // if there is a property set, use this for the control event
                out.write(" onfocus=\"" + ((IItemListBox)pControl).getITEMLISTBOXFOCUS().trim());
                writeFocusParameter = !((IItemListBox)pControl).getITEMLISTBOXFOCUS().trim().endsWith(";");
                if (writeFocusParameter) {
                  out.write("(");                   
                }
                else {
                  out.write("\"");
                }
              } else {
                // use default client event
                TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.ITEMLISTBOXFOCUS);                  
              }
              if (writeFocusParameter) {
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, "document", false);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
              }
              boolean writeBlurParameter = true;
              if (pControl instanceof IItemListBox && ((IItemListBox)pControl).getITEMLISTBOXBLUR().trim().length() != 0) {
                // if there is a property set, use this for the control event
                out.write(" onblur=\"" + ((IItemListBox)pControl).getITEMLISTBOXBLUR().trim());
                writeBlurParameter = !((IItemListBox)pControl).getITEMLISTBOXBLUR().trim().endsWith(";");
                if (writeBlurParameter) {
                  out.write("(");                   
                }
                else {
                  out.write("\"");
                }
              } else {
                // use default client event
                TagRenderer.writeEventBegin(out, "onblur", ClientEvent.ITEMLISTBOXBLUR);                  
              }
              if (writeBlurParameter) {
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, "document", false);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
              }
              boolean writeClickParameter = true;
              if (pControl instanceof IItemListBox && ((IItemListBox)pControl).getITEMLISTBOXCLICK().trim().length() != 0) {
                // if there is a property set, use this for the control event
                out.write(" onclick=\"" + ((IItemListBox)pControl).getITEMLISTBOXCLICK().trim());
                writeClickParameter = !((IItemListBox)pControl).getITEMLISTBOXCLICK().trim().endsWith(";");
                if (writeClickParameter) {
                  out.write("(");                   
                }
                else {
                  out.write("\"");
                }
              } else {
                // use default client event
                TagRenderer.writeEventBegin(out, "onclick", ClientEvent.ITEMLISTBOXCLICK);                  
              }
              if (writeClickParameter) {
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, "document", false);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
              }
              // Keydown is written only for the non-popup span; the popup branch writes no
              // keyboard handler.
              boolean writeKeyDownParameter = true;
              if (pControl instanceof IItemListBox && ((IItemListBox)pControl).getITEMLISTBOXKEYDOWN().trim().length() != 0) {
                // if there is a property set, use this for the control event
                out.write(" onkeydown=\"" + ((IItemListBox)pControl).getITEMLISTBOXKEYDOWN().trim());
                writeKeyDownParameter = !((IItemListBox)pControl).getITEMLISTBOXKEYDOWN().trim().endsWith(";");
                if (writeKeyDownParameter) {
                  out.write("(");                   
                }
                else {
                  out.write("\"");
                }
              } else {
                // use default client event
                TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.ITEMLISTBOXKEYDOWN);                  
              }
              if (writeKeyDownParameter) {
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, "document", false);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
              }
              boolean writeSelectStartParameter = true;
              if (pControl instanceof IItemListBox && ((IItemListBox)pControl).getITEMLISTBOXSELECTSTART().trim().length() != 0) {
                // if there is a property set, use this for the control event
                out.write(" onselectstart=\"" + ((IItemListBox)pControl).getITEMLISTBOXSELECTSTART().trim());
                writeSelectStartParameter = !((IItemListBox)pControl).getITEMLISTBOXSELECTSTART().trim().endsWith(";");
                if (writeSelectStartParameter) {
                  out.write("(");                   
                }
                else {
                  out.write("\"");
                }
              } else {
                // use default client event
                TagRenderer.writeEventBegin(out, "onselectstart", ClientEvent.ITEMLISTBOXSELECTSTART);                  
              }
              if (writeSelectStartParameter) {
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
              }
            }
            // The style comes after all event handlers. It always holds at least width:10px, so
            // the check always passes here.
            if (_style_collector.length() != 0) {
              TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
            }
            TagRenderer.writeTagRightChar(out);
        // The item table is the only content written between the span's begin and end tags.
        renderItemListBoxTableFragment(mRenderManager, pControl, pId, pName, pVisibleItems, pHeight, pInvalid, pEnabled, pReadonly, pMultipleSelection, pRequired, pIsPopup, pDisplayInline, pHistoryItems, pItems, pIconVisibility, pFirstValueVisibility, pSecondValueVisibility, pFirstValueTextDirection, pSecondValueTextDirection, pControlVisibility, pWidth);
            TagRenderer.writeEndTag(out, "span");
    }

    /**
     * Writes the table of history items, a separator row and items, and puts on it the layout
     * attributes multi, pop, w, h, v, s, vcol, icol and cols. Rows come in this order: all history
     * items, the separator row when any history exists, then all items. When both collections are
     * empty, a single placeholder row is written instead.
     */
    public void renderItemListBoxTableFragment(IRenderManager mRenderManager,
                IControl pControl, String pId, String pName, int pVisibleItems,
                String pHeight, boolean pInvalid, boolean pEnabled,
                boolean pReadonly, boolean pMultipleSelection,
                boolean pRequired, boolean pIsPopup, boolean pDisplayInline,
                ICollection pHistoryItems,
                ICollection pItems,
                ItemListBoxVisibility pIconVisibility,
                ItemListBoxVisibility pFirstValueVisibility,
                ItemListBoxVisibility pSecondValueVisibility,
                ForcedTextDirection pFirstValueTextDirection,
                ForcedTextDirection pSecondValueTextDirection,
                Visibility pControlVisibility,
                String pWidth) {

      	ISystem pSystem = mRenderManager.getSystemObject();
        java.io.PrintWriter out = mRenderManager.getWriter();
        String tag_collector = null;
        StringBuffer _strtemp = null;
        StringBuffer _style_collector = new StringBuffer();
        StringBuffer _class_collector = null;
        String wrknum = "";
        boolean encode = false; 

      // start rendering
            TagRenderer.writeBeginTag(out, "table");
            _style_collector = new StringBuffer();
            // The id follows the same rule as the popup wrapper: only an empty id gives exactly
            // -tbl and leaves the attribute out. Id ilb1 gives ilb1-tbl.
            tag_collector = java.lang.String.valueOf(pId) + "-tbl";
            if (!"-tbl".equals(tag_collector)) {
                TagRenderer.writeAttribute(out, "id", tag_collector, encode);
            }
            tag_collector = java.lang.String.valueOf(0);
            TagRenderer.writeAttribute(out, "cellspacing", tag_collector, encode);
            tag_collector = java.lang.String.valueOf(0);
            TagRenderer.writeAttribute(out, "cellpadding", tag_collector, encode);
            // The popup table fills its container at 100%, while the non-popup table uses the same
            // fixed 10px as the span.
            if (pIsPopup){
              tag_collector = "100%";
              TagRenderer.writeAttribute(out, "width", tag_collector, encode);
            } else {
              tag_collector = "10px";
              TagRenderer.writeAttribute(out, "width", tag_collector, encode);
            }
            // The class is built from parts: ur, then CoB for popup or Ilb otherwise, then Itm,
            // then Dsbl when disabled and Ro when read-only. A disabled, read-only popup gets
            // urCoBItmDsblRo, and an enabled, editable non-popup gets urIlbItm.
            _class_collector = new StringBuffer();
            _class_collector.append("ur");
            if (pIsPopup){
              _class_collector.append("CoB");
            } else {
              _class_collector.append("Ilb");
            }
            _class_collector.append("Itm");
            if (!pEnabled){
              _class_collector.append("Dsbl");
            }
            if (pReadonly){
              _class_collector.append("Ro");
            }
            TagRenderer.writeAttribute(out, "class", _class_collector, encode);
            if(pDisplayInline){
              wrknum = "inline";
              _style_collector.append("display:").append(wrknum).append(";");
            }
            // multi and pop carry the booleans as the text true or false.
            tag_collector = java.lang.String.valueOf(pMultipleSelection);
            TagRenderer.writeAttribute(out, "multi", tag_collector, encode);
            tag_collector = java.lang.String.valueOf(pIsPopup);
            TagRenderer.writeAttribute(out, "pop", tag_collector, encode);
            // w and h are written only when the width and height strings are non-empty. An empty
            // height also lets the column fragment pad the first and last rows when all rows fit.
            tag_collector = pWidth;
            if (!"".equals(tag_collector)) {
              TagRenderer.writeAttribute(out, "w", tag_collector, encode);
            }
            tag_collector = pHeight;
            if (!"".equals(tag_collector)) {
              TagRenderer.writeAttribute(out, "h", tag_collector, encode);
            }
            tag_collector = java.lang.String.valueOf(pVisibleItems);
            TagRenderer.writeAttribute(out, "v", tag_collector, encode);
            // s is the number of rows held. Without history it is the item count; with history it
            // adds one separator row and all history rows. With 3 history items and 5 items, s is
            // 9. With no history and 4 items, s is 4.
            if(pHistoryItems.getLength() == 0){
              tag_collector = java.lang.String.valueOf(pItems.getLength());
              TagRenderer.writeAttribute(out, "s", tag_collector, encode);
            }else{
              // history items, the separator line and the items
              tag_collector = java.lang.String.valueOf(pItems.getLength() + pHistoryItems.getLength() + 1);
              TagRenderer.writeAttribute(out, "s", tag_collector, encode);
            }
            // vcol is 1 when icons are hidden and 2 otherwise. icol 1 is written only for VISIBLE
            // or DESCRIPTIVE icons.
            _strtemp = new StringBuffer();
            if (pIconVisibility == ItemListBoxVisibility.NONE){
              _strtemp.append("1");
            } else {
              _strtemp.append("2");
            }
            TagRenderer.writeAttribute(out, "vcol", _strtemp, encode);
            if (pIconVisibility == ItemListBoxVisibility.VISIBLE || pIconVisibility == ItemListBoxVisibility.DESCRIPTIVE){
              tag_collector = "1";
              TagRenderer.writeAttribute(out, "icol", tag_collector, encode);
            }
            // cols is the number of columns whose visibility is not NONE, but at least 1. Icon and
            // both values give 3. Icon with one value gives 2, and icon alone gives 1. No icon
            // with both values gives 2. No icon with one value, or with nothing shown, gives 1.
            _strtemp = new StringBuffer();
            if(pIconVisibility != ItemListBoxVisibility.NONE && pFirstValueVisibility != ItemListBoxVisibility.NONE && pSecondValueVisibility != ItemListBoxVisibility.NONE){
              _strtemp.append("3");
            } else {
              if(pIconVisibility != ItemListBoxVisibility.NONE){
                if(pFirstValueVisibility == ItemListBoxVisibility.NONE && pSecondValueVisibility == ItemListBoxVisibility.NONE){
                  _strtemp.append("1");
                } else {
                  _strtemp.append("2");
                }
              } else {
                if(pFirstValueVisibility != ItemListBoxVisibility.NONE && pSecondValueVisibility != ItemListBoxVisibility.NONE){
                  _strtemp.append("2");
                } else {
                  _strtemp.append("1");
                }
              }
            }
            TagRenderer.writeAttribute(out, "cols", _strtemp, encode);
            if (_style_collector.length() != 0) {
              TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
            }
            TagRenderer.writeTagRightChar(out);
                TagRenderer.writeBeginTag(out, "tbody");
                TagRenderer.writeTagRightChar(out);
                  // History rows come first, each counted against the history length. A row is
                  // first when getCurrentIndex is 0. It is last only when it ends the history and
                  // no items follow, and before-separator when it ends the history and items
                  // follow. These flags mark the right rows only if getCurrentIndex reports the
                  // position of the element this iterator just returned.
                  final java.util.ListIterator iter = pHistoryItems.getListIterator();
                  while (iter.hasNext()) {
                      // Every element must be an IItemListBoxItem, or the cast throws
                      // ClassCastException.
                      final IItemListBoxItem pItem = (IItemListBoxItem)iter.next();
                    renderItemListBoxItemFragment(mRenderManager, pControl, pItem.getKey(), pItem.getIconSrc(), pItem.getDisabledIconSrc(), pItem.getTooltip(), pItem.getValue1(), pItem.getValue2(), pItem.getSelected(), pId, pVisibleItems, pHistoryItems.getLength(), pHeight, pInvalid, pEnabled, pReadonly, pIsPopup, pIconVisibility, pFirstValueVisibility, pSecondValueVisibility, pHistoryItems.getCurrentIndex() == 0, pHistoryItems.getCurrentIndex() == pHistoryItems.getLength() - 1 && pItems.getLength() == 0 , pHistoryItems.getCurrentIndex() == pHistoryItems.getLength() - 1 && pItems.getLength() != 0, false, pFirstValueTextDirection, pSecondValueTextDirection);
                  }
                  // The separator row, named HLine, is written whenever history exists, even when
                  // no items follow. It mirrors the visible columns with one cell each, and each
                  // cell holds the spacer image.
                  if(pHistoryItems.getLength() != 0){
                   TagRenderer.writeBeginTag(out, "tr");
                    tag_collector = "HLine";
                    TagRenderer.writeAttribute(out, "name", tag_collector, encode);
                   TagRenderer.writeTagRightChar(out);

                    // A separator cell gets urCoBHline for a DESCRIPTIVE column in a popup and
                    // urIlbHline otherwise, plus Dscr for DESCRIPTIVE. Padding classes depend on
                    // which neighbouring columns are visible. The icon cell gets urIlbHLinePadL
                    // when either value column is shown.
                    if (pIconVisibility != ItemListBoxVisibility.NONE){ 
                      TagRenderer.writeBeginTag(out, "td");
                      _class_collector = new StringBuffer();
                      if (pIsPopup && pIconVisibility == ItemListBoxVisibility.DESCRIPTIVE){
                        _class_collector.append("urCoBHline");
                      } else {
                        _class_collector.append("urIlbHline");
                      }
                      if (pIconVisibility == ItemListBoxVisibility.DESCRIPTIVE){
                        _class_collector.append("Dscr");
                      }
                      if (pFirstValueVisibility != ItemListBoxVisibility.NONE || pSecondValueVisibility != ItemListBoxVisibility.NONE){
                        _class_collector.append(" urIlbHLinePadL");
                      }
                      TagRenderer.writeAttribute(out, "class", _class_collector, encode);
                      TagRenderer.writeTagRightChar(out);

                        TagRenderer.writeBeginTag(out, "img");
                        tag_collector = pSystem.getSpaceGif();
                        TagRenderer.writeAttribute(out, "src", tag_collector, encode);
                        tag_collector = "urIlbHLineImg";
                        TagRenderer.writeAttribute(out, "class", tag_collector, encode);
                        TagRenderer.writeTagRightChar(out);

                        TagRenderer.writeEndTag(out, "img");
                      TagRenderer.writeEndTag(out, "td");
                    }

                    if (pFirstValueVisibility != ItemListBoxVisibility.NONE){ 
                      TagRenderer.writeBeginTag(out, "td");
                      _class_collector = new StringBuffer();
                      if (pIsPopup && pFirstValueVisibility == ItemListBoxVisibility.DESCRIPTIVE){
                        _class_collector.append("urCoBHline");
                      } else {
                        _class_collector.append("urIlbHline");
                      }
                      if (pFirstValueVisibility == ItemListBoxVisibility.DESCRIPTIVE){
                        _class_collector.append("Dscr");
                      }
                      // The first value cell gets urIlbHLinePadM when the icon and the second
                      // value both show. It gets urIlbHLinePadR when only the icon shows,
                      // urIlbHLinePadL when only the second value shows, and no padding class when
                      // neither shows.
                      if (pIconVisibility != ItemListBoxVisibility.NONE && pSecondValueVisibility != ItemListBoxVisibility.NONE) {
                        _class_collector.append(" urIlbHLinePadM");
                      }else{
                        if(pIconVisibility != ItemListBoxVisibility.NONE){
                          _class_collector.append(" urIlbHLinePadR");
                        }
                        if(pSecondValueVisibility != ItemListBoxVisibility.NONE){
                          _class_collector.append(" urIlbHLinePadL");
                        }
                      }
                      TagRenderer.writeAttribute(out, "class", _class_collector, encode);
                      TagRenderer.writeTagRightChar(out);

                        TagRenderer.writeBeginTag(out, "img");
                        tag_collector = pSystem.getSpaceGif();
                        TagRenderer.writeAttribute(out, "src", tag_collector, encode);
                        tag_collector = "urIlbHLineImg";
                        TagRenderer.writeAttribute(out, "class", tag_collector, encode);
                        TagRenderer.writeTagRightChar(out);

                        TagRenderer.writeEndTag(out, "img");
                      TagRenderer.writeEndTag(out, "td");
                    }

                    if (pSecondValueVisibility != ItemListBoxVisibility.NONE){ 
                      TagRenderer.writeBeginTag(out, "td");
                      _class_collector = new StringBuffer();
                      if (pIsPopup && pSecondValueVisibility == ItemListBoxVisibility.DESCRIPTIVE){
                        _class_collector.append("urCoBHline");
                      } else {
                        _class_collector.append("urIlbHline");
                      }
                      if (pSecondValueVisibility == ItemListBoxVisibility.DESCRIPTIVE){
                        _class_collector.append("Dscr");
                      }
                      // The second value cell gets urIlbHLinePadR when the icon or the first value
                      // is shown.
                      if (pIconVisibility != ItemListBoxVisibility.NONE || pFirstValueVisibility != ItemListBoxVisibility.NONE) {
                        _class_collector.append(" urIlbHLinePadR");
                      }
                      TagRenderer.writeAttribute(out, "class", _class_collector, encode);
                      TagRenderer.writeTagRightChar(out);

                        TagRenderer.writeBeginTag(out, "img");
                        tag_collector = pSystem.getSpaceGif();
                        TagRenderer.writeAttribute(out, "src", tag_collector, encode);
                        tag_collector = "urIlbHLineImg";
                        TagRenderer.writeAttribute(out, "class", tag_collector, encode);
                        TagRenderer.writeTagRightChar(out);

                        TagRenderer.writeEndTag(out, "img");
                      TagRenderer.writeEndTag(out, "td");
                    }

                   TagRenderer.writeEndTag(out, "tr");
                  }
                  // Item rows follow, each counted against the items length. Only the first item
                  // of a list without history is marked first, and the last item is always marked
                  // last. The first item after a history is marked after-separator, and
                  // before-separator is never set for items.
                  final java.util.ListIterator iter1 = pItems.getListIterator();
                  while (iter1.hasNext()) {
                      final IItemListBoxItem pItem = (IItemListBoxItem)iter1.next();
                    renderItemListBoxItemFragment(mRenderManager, pControl, pItem.getKey(), pItem.getIconSrc(), pItem.getDisabledIconSrc(), pItem.getTooltip(), pItem.getValue1(), pItem.getValue2(), pItem.getSelected(), pId, pVisibleItems, pItems.getLength(), pHeight, pInvalid, pEnabled, pReadonly, pIsPopup, pIconVisibility, pFirstValueVisibility, pSecondValueVisibility, pItems.getCurrentIndex() == 0 && pHistoryItems.getLength() == 0, pItems.getCurrentIndex() == pItems.getLength()-1, false, pItems.getCurrentIndex() == 0 && pHistoryItems.getLength() != 0, pFirstValueTextDirection, pSecondValueTextDirection);
                  } 
                  // The placeholder row has an empty key and empty texts, is marked both first and
                  // last, and has an item count of 0. With an empty height and any visible-items
                  // value of zero or more, it therefore gets both top and bottom padding.
                  if(pHistoryItems.getLength() == 0 && pItems.getLength() == 0){
                    // render one empty row
                    renderItemListBoxItemFragment(mRenderManager, pControl, "", "", "", "", "", "", false, pId, pVisibleItems, 0, pHeight, pInvalid, pEnabled, pReadonly, pIsPopup, pIconVisibility, pFirstValueVisibility, pSecondValueVisibility, true, true, false, false, pFirstValueTextDirection, pSecondValueTextDirection);
                  }
                TagRenderer.writeEndTag(out, "tbody");
            TagRenderer.writeEndTag(out, "table");
    }

    /**
     * Writes one table row for an item and one cell per visible column: icon, then first value,
     * then second value. The row carries the key as k, the tooltip as title outside 508 mode, and
     * urIlbItmSel when selected. Title and k are written with encoding on, unlike the fixed class.
     */
    public void renderItemListBoxItemFragment(IRenderManager mRenderManager,
                IControl pControl, String pKey, String pIconSrc,
                String pDisabledIconSrc, String pTooltip, String pValue1,
                String pValue2, boolean pSelected, String pId, int pVisibleItems, int pItemCount,
                String pHeight, boolean pInvalid, boolean pEnabled,
                boolean pReadonly, boolean pIsPopup,
                ItemListBoxVisibility pIconVisibility,
                ItemListBoxVisibility pFirstValueVisibility,
                ItemListBoxVisibility pSecondValueVisibility,
                boolean pIsFirstItem, boolean pIsLastItem,
                boolean pIsBeforeSeparator, boolean pIsAfterSeparator,
                ForcedTextDirection pFirstValueTextDirection,
                ForcedTextDirection pSecondValueTextDirection) {

      	ISystem pSystem = mRenderManager.getSystemObject();
        java.io.PrintWriter out = mRenderManager.getWriter();
        String tag_collector = null;
        boolean encode = false; 

      // start rendering
            TagRenderer.writeBeginTag(out, "tr");
            // In 508 mode the row gets no title; the first value cell gets a translated title
            // instead. Its joined text is never empty because it contains a space, so empty value1
            // and value2 still give a single space.
            if (!pSystem.getIs508()){
              tag_collector = pTooltip;
              if (!"".equals(tag_collector)) {
                TagRenderer.writeAttribute(out, "title", tag_collector, true);
              }
            }
            tag_collector = pKey;
            // k is written even for an empty key, as in the placeholder row.
            TagRenderer.writeAttribute(out, "k", tag_collector, true);
            if (pSelected){
              tag_collector = "urIlbItmSel";
              TagRenderer.writeAttribute(out, "class", tag_collector, encode);
            }
            TagRenderer.writeTagRightChar(out);

                // The icon cell receives the icon sources and an empty value, so it shows the
                // image followed by writeSpace output. Its text direction is INHERIT, so it never
                // gets a dir attribute.
                if (pIconVisibility != ItemListBoxVisibility.NONE){ 
                  renderItemListBoxColumnFragment(mRenderManager, pControl, pIconSrc, pDisabledIconSrc, pTooltip, "", pSelected, pVisibleItems, pItemCount, pHeight, pInvalid, pEnabled, pReadonly, pIsPopup, pIconVisibility, "", pIsFirstItem, pIsLastItem, pIsBeforeSeparator, pIsAfterSeparator, ForcedTextDirection.INHERIT, "");
                }
                if (pFirstValueVisibility != ItemListBoxVisibility.NONE){ 
                  // Only the first value cell gets a tooltip value: value1 and value2 joined by a
                  // space, so A and B give "A B". The second value cell passes an empty tooltip
                  // value and gets no 508 title.
                  renderItemListBoxColumnFragment(mRenderManager, pControl, "", "", pTooltip, pValue1, pSelected, pVisibleItems, pItemCount, pHeight, pInvalid, pEnabled, pReadonly, pIsPopup, pFirstValueVisibility, "", pIsFirstItem, pIsLastItem, pIsBeforeSeparator, pIsAfterSeparator, pFirstValueTextDirection, new StringBuffer().append(pValue1).append(" ").append(pValue2).toString());
                }
                if (pSecondValueVisibility != ItemListBoxVisibility.NONE){ 
                  renderItemListBoxColumnFragment(mRenderManager, pControl, "", "", pTooltip, pValue2, pSelected, pVisibleItems, pItemCount, pHeight, pInvalid, pEnabled, pReadonly, pIsPopup, pSecondValueVisibility, "", pIsFirstItem, pIsLastItem, pIsBeforeSeparator, pIsAfterSeparator, pSecondValueTextDirection, "");
                }
            TagRenderer.writeEndTag(out, "tr");
    }

    /**
     * Writes one td: an optional 508 title, a class built from column visibility, popup mode and
     * row position, nowrap, and a dir attribute when the forced direction opposes the page. Then
     * come an optional 12px icon image and the escaped value or a space. pIconSrc and pValue must
     * not be null, since equals is called on them.
     */
    public void renderItemListBoxColumnFragment(IRenderManager mRenderManager,
                IControl pControl, String pIconSrc, String pDisabledIconSrc,
                String pTooltip, String pValue, boolean pSelected, int pVisibleItems, int pItemCount,
                String pHeight, boolean pInvalid, boolean pEnabled,
                boolean pReadonly, boolean pIsPopup,
                ItemListBoxVisibility pColumnVisibility,
                String pPaddingClass, boolean pIsFirstItem,
                boolean pIsLastItem, boolean pIsBeforeSeparator,
                boolean pIsAfterSeparator,
                ForcedTextDirection pTextDirection, String pTooltipValue) {

      	ISystem pSystem = mRenderManager.getSystemObject();
        java.io.PrintWriter out = mRenderManager.getWriter();
        String tag_collector = null;
        StringBuffer _style_collector = new StringBuffer();
        StringBuffer _class_collector = null;
        String wrknum = "";
        boolean encode = false; 

      // start rendering
            TagRenderer.writeBeginTag(out, "td");
            // In 508 mode the title is translated from #SAPUR_ITEMLISTBOX_ITEM_WHL using the
            // render context's locale. It takes four parameters in this order: the joined value
            // text, the item key text, the selected or not-selected key, and the tooltip.
            // pTooltipValue must not be null here.
            if(pSystem.getIs508()){
            	if(!pTooltipValue.equals("")){
                  StringBuffer titleText = new StringBuffer();
                  if (pSelected) {
                      List paramList = new ArrayList();
                      paramList.add(pTooltipValue);
                      paramList.add("#SAPUR_ITEMLISTBOX_ITEM");
                      paramList.add("#SAPUR_SELECTED");
                      paramList.add(pTooltip);
                    titleText.append(TagRenderer.translate("#SAPUR_ITEMLISTBOX_ITEM_WHL", paramList, mRenderManager.getRenderContext().getLocale()));
                  } else {
                      List paramList = new ArrayList();
                      paramList.add(pTooltipValue);
                      paramList.add("#SAPUR_ITEMLISTBOX_ITEM");
                      paramList.add("#SAPUR_NOTSELECTED");
                      paramList.add(pTooltip);
                    titleText.append(TagRenderer.translate("#SAPUR_ITEMLISTBOX_ITEM_WHL", paramList, mRenderManager.getRenderContext().getLocale()));
                  }
                  TagRenderer.writeAttribute(out, "title", titleText, true);
                }
            	
            }
            // DESCRIPTIVE columns get urCoBItmDscr in a popup or urIlbItmDscr otherwise, plus Dsbl
            // when disabled. Any other visibility gets urIlbItmTxt, whatever the popup or enabled
            // state.
            _class_collector = new StringBuffer();
            _class_collector.append("ur");
            if (pColumnVisibility == ItemListBoxVisibility.DESCRIPTIVE){
              if (pIsPopup){
                _class_collector.append("CoBItm");
              } else {
                _class_collector.append("IlbItm");
              }
              _class_collector.append("Dscr");
              if (!pEnabled){
                _class_collector.append("Dsbl");
              }
            } else {
              _class_collector.append("IlbItmTxt");
            }
            // Top and bottom padding is added only when no height is set and all rows fit, meaning
            // visible items is 0 or at least the row count. The count belongs to the row's own
            // group, history or items, not the total. With 5 visible items and 3 rows the padding
            // is added; with 2 visible items and 3 rows it is not.
            if (pHeight.equals("") && (pVisibleItems == 0 || pVisibleItems >= pItemCount)) {
              if (pIsFirstItem){
                _class_collector.append(" urIlbItmPadT");
              }
              if (pIsLastItem) {
                _class_collector.append(" urIlbItmPadB");
              }
            }
            // Separator padding is added regardless of height or visible items.
            if (pIsBeforeSeparator){
              _class_collector.append(" urIlbItmPadBfSp");
            }
            if (pIsAfterSeparator){
              _class_collector.append(" urIlbItmPadAfSp");
            }
            TagRenderer.writeAttribute(out, "class", _class_collector, encode);
            // nowrap is written as an attribute with an empty value.
            tag_collector = "";
            TagRenderer.writeAttribute(out, "nowrap", tag_collector, encode);
            // dir is written only when the forced direction opposes the page: LTR on an RTL page
            // gives dir=ltr, and RTL on an LTR page gives dir=rtl. INHERIT, or a direction that
            // matches the page, writes nothing.
            if (pTextDirection == ForcedTextDirection.LTR){
              if (pSystem.getIsRTL()) {
                tag_collector = "ltr";
                TagRenderer.writeAttribute(out, "dir", tag_collector, encode);
              }
            }else{
              if (pTextDirection == ForcedTextDirection.RTL) {
                if (!pSystem.getIsRTL()){
                  tag_collector = "rtl";
                  TagRenderer.writeAttribute(out, "dir", tag_collector, encode);
                }
              }
            }
            TagRenderer.writeTagRightChar(out);
                // The icon is drawn as the spacer image at 12px by 12px, with the real icon as its
                // CSS background. A disabled control uses the disabled source instead. For a.gif
                // the style is background-image:url(a.gif); and this style is written with
                // encoding on.
                if (!pIconSrc.equals("")){ 
                  TagRenderer.writeBeginTag(out, "img");
                  _style_collector = new StringBuffer();
                  tag_collector = pSystem.getSpaceGif();
                  TagRenderer.writeAttribute(out, "src", tag_collector, encode);
                  tag_collector = "12px";
                  TagRenderer.writeAttribute(out, "width", tag_collector, encode);
                  tag_collector = "12px";
                  TagRenderer.writeAttribute(out, "height", tag_collector, encode);
                  if (pEnabled) {
                    wrknum = new StringBuffer().append("url(").append(pIconSrc).append(")").toString();
                    _style_collector.append("background-image:").append(wrknum).append(";");
                  } else {
                    wrknum = new StringBuffer().append("url(").append(pDisabledIconSrc).append(")").toString();
                    _style_collector.append("background-image:").append(wrknum).append(";");
                  }
                  if (_style_collector.length() != 0) {
                    TagRenderer.writeAttribute(out, "style", _style_collector.toString(), true);
                  }
                  TagRenderer.writeTagRightChar(out);

                  TagRenderer.writeEndTag(out, "img");
                }
                // A non-empty value goes through escapeHtml before output, and an empty value is
                // replaced by writeSpace output.
                if (!pValue.equals("")){ 
                  out.write(escapeHtml(java.lang.String.valueOf(pValue)));
                  
                } else {
                  TagRenderer.writeSpace(out);
                  
                }
            TagRenderer.writeEndTag(out, "td");
    }

    /**
     * Replaces &, <, >, " and ' with entities. "a<b 'c'" becomes "a&lt;b &#39;c&#39;". The text
     * must not be null, since its length is read first.
     */
    private static String escapeHtml(String text) {
        // The initial capacity is the input length. Each entity adds characters, so the buffer
        // grows past it whenever one of the five characters occurs.
        StringBuffer result = new StringBuffer(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&': result.append("&amp;"); break;
                case '<': result.append("&lt;"); break;
                case '>': result.append("&gt;"); break;
                case '"': result.append("&quot;"); break;
                case '\'': result.append("&#39;"); break;
                // Every other character, including non-ASCII ones, is copied unchanged.
                default: result.append(c);
            }
        }
        return result.toString();
    }
}
