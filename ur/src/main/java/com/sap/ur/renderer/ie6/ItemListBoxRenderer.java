/*
 * Turns a list-box control into HTML on the render manager's writer. The top-level render call
 * optionally wraps the output in control-marking comments and passes every control property to
 * renderItemListBoxFragment. That method either hides the box inside a 1px off-screen popup div,
 * or writes the box followed by a deferred script that creates it on the client. The box span
 * carries state flags, classes and client event handlers, and wraps a table. The table holds the
 * history rows, a separator row, the regular item rows, or one placeholder row when both lists are
 * empty. Each row delegates one cell per visible column to renderItemListBoxColumnFragment. Every
 * method writes straight to the shared writer in document order, so each opening tag must be
 * finished with writeTagRightChar before any nested fragment is written.
 */
package com.sap.ur.renderer.ie6;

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

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * Renders an ItemListBox and its inner elements.
 */
public class ItemListBoxRenderer extends AbstractRenderer {

   /**
    * Casts the control to IItemListBox, so any other IControl throws ClassCastException. The
    * marker name is the simple class name: lastIndexOf('.') finds the last dot and the substring
    * starts one past it, so "a.b.Box" gives "Box". With no dot, lastIndexOf returns -1 and the
    * whole name is kept.
    */
   public void render(IControl element, IRenderManager manager) {
        IItemListBox pControl = (IItemListBox) element;
        PrintWriter out = manager.getWriter();
        String name = element.getClass().getName();
        name = name.substring(name.lastIndexOf('.') + 1);
// When marking is on, everything written by the fragment sits between "<!--URC:" plus that simple
// name plus "-->" and a closing "<!--/URC-->". Both checks read the same local flag, so the
// opening and closing markers always come as a pair.
boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
if(markControls) {
  out.print(new StringBuffer().append("<!--URC:").append(name).append("-->").toString());
}

            // The arguments are positional and many share the type String or boolean, so a swapped
            // pair would still compile. Their order must match the parameter list below exactly,
            // with width third and label text last.
            renderItemListBoxFragment(manager, pControl,
  pControl.getId(),
   pControl.getName(),
   pControl.getWidth(),
   pControl.getVisibleItems(),
   pControl.getHeight(),
   pControl.getInvalid(),
   pControl.getEnabled(),
   pControl.getReadonly(),
   pControl.getMultipleSelection(),
   pControl.getRequired(),
   pControl.getIsPopup(),
   pControl.getDisplayInline(),
   pControl.getHistoryItems(),
   pControl.getItems(),
   pControl.getIconVisibility(),
   pControl.getFirstValueVisibility(),
   pControl.getSecondValueVisibility(),
   pControl.getFirstValueTextDirection(),
   pControl.getSecondValueTextDirection(),
   pControl.getVisibility(),
   pControl.getLabelText());
if(markControls) {
  out.print("<!--/URC-->");
}

    }

    /**
     * Chooses between the popup layout and the inline layout. In both cases the shared box
     * fragment writes the actual box, and only the inline layout gets the client-side creation
     * script.
     */
    public void renderItemListBoxFragment(IRenderManager manager,IControl pControl,
                String pId,
                String pName,
                String pWidth,
                int pVisibleItems,
                String pHeight,
                boolean pInvalid,
                boolean pEnabled,
                boolean pReadonly,
                boolean pMultipleSelection,
                boolean pRequired,
                boolean pIsPopup,
                boolean pDisplayInline,
                ICollection pHistoryItems,
                ICollection pItems,
                ItemListBoxVisibility pIconVisibility,
                ItemListBoxVisibility pFirstValueVisibility,
                ItemListBoxVisibility pSecondValueVisibility,
                ForcedTextDirection pFirstValueTextDirection,
                ForcedTextDirection pSecondValueTextDirection,
                Visibility pVisibility,
                String pLabelText) {
        manager.getSystemObject();
        final PrintWriter out = manager.getWriter();
        
        // Holds the CSS declarations for the popup div as "name:value;" pairs. They are written as
        // a single style attribute just before the opening tag is closed.
        StringBuffer _style_collector = new StringBuffer();
        boolean encode;
        

        // A popup box is placed inside an outer div whose collected style is
        // "position:absolute;top:-800;height:1px;width:1px;overflow:hidden;". The div carries the
        // control type "ItemListBox" here, because the inner span writes ct only when the box is
        // not a popup.
        if(pIsPopup) {
              
          
          
          TagRenderer.writeBeginTag(out, "div");
          _style_collector = new StringBuffer();
  encode = false;

  // The outer div's id is the control id plus "-r", for example "box1" gives "box1-r". Comparing
  // the result with "-r" skips the id attribute exactly when pId is the empty string.
  String idValue = new StringBuffer().append(pId).append("-r").toString();
if(!"-r".equals(idValue)) {
TagRenderer.writeAttribute(out, "id", idValue, encode);
}


  String nameValue  =  pName;
// The name attribute is written only for a non-empty name. The inner span later writes the same
// name again.
if(!"".equals(nameValue)) {
TagRenderer.writeAttribute(out, "name", nameValue, encode);
}

  String ctValue = "ItemListBox";
TagRenderer.writeAttribute(out, "ct", ctValue, encode);
{
 String positionValue = "absolute";
 _style_collector.append("position:").append(positionValue).append(";");
}
{
 String topValue = "-800";
 _style_collector.append("top:").append(topValue).append(";");
}
{
 String popHeightValue = "1px";
 _style_collector.append("height:").append(popHeightValue).append(";");
}
{
 String popWidthValue = "1px";
 _style_collector.append("width:").append(popWidthValue).append(";");
}
{
 String overflowValue = "hidden";
 _style_collector.append("overflow:").append(overflowValue).append(";");
}

              
          
          
          // In this branch five declarations have always been appended just above, so the style
          // attribute is written every time.
          if(_style_collector.length() != 0) {
TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
}

          
// The div's opening tag has to be closed here, before the box fragment writes its span as the
// div's child. The matching end tag follows the call.
TagRenderer.writeTagRightChar(out);

          
          // In this call the width argument moves from third place to last, to match
          // renderItemListBoxBoxFragment's parameter list.
          renderItemListBoxBoxFragment(manager, pControl,
  pId,
  pName,
  pVisibleItems,
  pHeight,
  pInvalid,
  pEnabled,
  pReadonly,
  pMultipleSelection,
  pRequired,
  pIsPopup,
  pDisplayInline,
  pHistoryItems,
  pItems,
  pIconVisibility,
  pFirstValueVisibility,
  pSecondValueVisibility,
  pFirstValueTextDirection,
  pSecondValueTextDirection,
  pVisibility,
  pLabelText,
  pWidth);
          TagRenderer.writeEndTag(out, "div");
        } 
        
        else {
        renderItemListBoxBoxFragment(manager, pControl,
  pId,
  pName,
  pVisibleItems,
  pHeight,
  pInvalid,
  pEnabled,
  pReadonly,
  pMultipleSelection,
  pRequired,
  pIsPopup,
  pDisplayInline,
  pHistoryItems,
  pItems,
  pIconVisibility,
  pFirstValueVisibility,
  pSecondValueVisibility,
  pFirstValueTextDirection,
  pSecondValueTextDirection,
  pVisibility,
  pLabelText,
  pWidth);
        }
        
        // Only the inline box gets a deferred script after its markup. The script calls the
        // ITEMLISTBOXCREATE client function with the control id and the width as its two
        // arguments.
        if(!pIsPopup) {
          TagRenderer.writeBeginTag(out, "script");

          TagRenderer.writeAttribute(out,"defer", "", false);
          
TagRenderer.writeTagRightChar(out);

          TagRenderer.writeFunctionCallBegin(out, ClientEvent.ITEMLISTBOXCREATE);
          
          TagRenderer.writeEventParameter(out, pId, "", true);
          TagRenderer.writeEventParameter(out, pWidth, "", false);
          TagRenderer.writeFunctionCallEnd(out);
          TagRenderer.writeEndTag(out, "script");
        }
    }

    /**
     * Writes the span that holds the box: id, name, state flags, class and style, plus the client
     * event handlers that differ between the popup and inline modes. It then writes the item table
     * inside the span. The label text parameter is accepted here but is not passed on to the table
     * fragment.
     */
    public void renderItemListBoxBoxFragment(IRenderManager manager,IControl pControl,
                String pId,
                String pName,
                int pVisibleItems,
                String pHeight,
                boolean pInvalid,
                boolean pEnabled,
                boolean pReadonly,
                boolean pMultipleSelection,
                boolean pRequired,
                boolean pIsPopup,
                boolean pDisplayInline,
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
        final ISystem pSystem = manager.getSystemObject();
        final PrintWriter out = manager.getWriter();
        
        // Collects the span's CSS declarations from several separate conditions below. They are
        // emitted once, after all event handlers have been written.
        StringBuffer _style_collector = new StringBuffer();
        boolean encode;
        
        

          
          
          
          TagRenderer.writeBeginTag(out, "span");
          _style_collector = new StringBuffer();
  encode = false;

              
          
          
          {
// A BLANK control stays in the layout but is made invisible with visibility:hidden. Other
// visibility values add nothing here.
if(pControlVisibility==Visibility.BLANK){
  String hiddenValue = "hidden";
 _style_collector.append("visibility:").append(hiddenValue).append(";");
}
}

              
          
          
          // Unlike the popup div, the span uses the bare control id, and it is omitted when the id
          // is empty.
          String idValue =  pId;
if(!"".equals(idValue)) {
TagRenderer.writeAttribute(out, "id", idValue, encode);
}


  String nameValue  =  pName;
if(!"".equals(nameValue)) {
TagRenderer.writeAttribute(out, "name", nameValue, encode);
}

    
  // The state flags are built in a fixed order: d (disabled), i (invalid), m (required) and r
  // (read-only). A disabled, required box gives "dm". An enabled, valid, optional, editable box
  // gives "", which is still written as the st attribute.
  StringBuffer stFlags = new StringBuffer();
{
if(!pEnabled){
  stFlags.append("d");
}
}
{
if(pInvalid){
  stFlags.append("i");
}
}
{
if(pRequired){
  stFlags.append("m");
}
}
{
if(pReadonly){
  stFlags.append("r");
}
}
TagRenderer.writeAttribute(out, "st", stFlags, encode);

              
          
          
          // The control type, tab stop, urhf marker and item count are written only for the inline
          // box. For a popup, the outer div already carries ct.
          if(!pIsPopup) {
            
  
  
  String ctValue = "ItemListBox";
TagRenderer.writeAttribute(out, "ct", ctValue, encode);

            
            
            // The box is a tab stop when it is enabled, or when getIs508 is true. In the second
            // case even a disabled box stays reachable by keyboard. Both tabindex and ti are set
            // to "0".
            if(pEnabled || pSystem.getIs508()) {
  String tabIndexValue = "0";
TagRenderer.writeAttribute(out, "tabindex", tabIndexValue, encode);

  String tiValue = "0";
TagRenderer.writeAttribute(out, "ti", tiValue, encode);

            } 
            
            
            
  String urhfValue = String.valueOf(true);
TagRenderer.writeAttribute(out, "urhf", urhfValue, encode);

            
            
            
  // ic counts only the regular items. History items are not included, so 4 items plus 2 history
  // entries still gives "4".
  String icValue = String.valueOf( pItems.getLength());
TagRenderer.writeAttribute(out, "ic", icValue, encode);

          } 
          
          
          // The class is "urIlbBox", or "urIlbBoxInv" when the box is invalid.
          StringBuffer classNames = new StringBuffer();
classNames.append("urIlbBox");
{
if(pInvalid){
classNames.append("Inv");
}
}
TagRenderer.writeAttribute(out, "class", classNames, encode);

              
          
          
          // Inline display adds "display:inline-box;" to the span's style. The table fragment
          // separately adds "display:inline" to the table.
          if(pDisplayInline) {
  String inlineBoxValue = "inline-box";
 _style_collector.append("display:").append(inlineBoxValue).append(";");
}

              
          
          
          // Only the inline box scrolls vertically. The popup is sized by its container instead.
          if(!pIsPopup) {
            
  
  String scrollValue = "scroll";
 _style_collector.append("overflow-y:").append(scrollValue).append(";");
}
{
 // This block sits outside the preceding if, so "width:10px;" is appended to the span's style in
 // both popup and inline mode.
 String widthValue = "10px";
 _style_collector.append("width:").append(widthValue).append(";");
}

              
          
          
          // A custom handler ending in ';' is written as a complete statement; otherwise the standard parameters are appended.
          if(pIsPopup) {
            
              // For example, an ITEMLISTBOXMOUSEOVERPOPUP value of "f" writes ` onmouseover="f(`
              // and then the id, document and event parameters with the usual closing. A value of
              // "f();" writes ` onmouseover="f();"` and nothing more. Any custom value is trimmed
              // first. When pControl is not an IItemListBox, the standard client event is always
              // used.
              boolean writeParameter = true;
        
  if(pControl instanceof IItemListBox && ((IItemListBox) pControl).getITEMLISTBOXMOUSEOVERPOPUP().trim().length() != 0) {
          out.write(new StringBuffer().append(" onmouseover=\"").append(((IItemListBox) pControl).getITEMLISTBOXMOUSEOVERPOPUP().trim()).toString());
          writeParameter = !((IItemListBox) pControl).getITEMLISTBOXMOUSEOVERPOPUP().trim().endsWith(";");
          if(writeParameter) {
            out.write("(");
          }
          else {
            out.write("\"");
          }
        }
        else {
          TagRenderer.writeEventBegin(out, "onmouseover", ClientEvent.ITEMLISTBOXMOUSEOVERPOPUP);
        }
        
        if(writeParameter) {
          TagRenderer.writeEventParameter(out, pId, "", true);
  TagRenderer.writeEventParameter(out, "document", false);
  TagRenderer.writeEventParameter(out, "event", false);
          TagRenderer.writeEventEnd(out);
        }
            
              
        // The popup click handler follows the same custom-or-default pattern and passes the same
        // three parameters: id, document and event.
        boolean writeParameter1 = true;
        
  if(pControl instanceof IItemListBox && ((IItemListBox) pControl).getITEMLISTBOXCLICKPOPUP().trim().length() != 0) {
          out.write(new StringBuffer().append(" onclick=\"").append(((IItemListBox) pControl).getITEMLISTBOXCLICKPOPUP().trim()).toString());
          writeParameter1 = !((IItemListBox) pControl).getITEMLISTBOXCLICKPOPUP().trim().endsWith(";");
          if(writeParameter1) {
            out.write("(");
          }
          else {
            out.write("\"");
          }
        }
        else {
          TagRenderer.writeEventBegin(out, "onclick", ClientEvent.ITEMLISTBOXCLICKPOPUP);
        }
        
        if(writeParameter1) {
          TagRenderer.writeEventParameter(out, pId, "", true);
  TagRenderer.writeEventParameter(out, "document", false);
  TagRenderer.writeEventParameter(out, "event", false);
          TagRenderer.writeEventEnd(out);
        }
            
              
        // The popup focus handler follows the same pattern. Each handler uses its own flag, so a
        // complete custom statement in one handler does not suppress the parameters of another.
        boolean writeParameter2 = true;
        
  if(pControl instanceof IItemListBox && ((IItemListBox) pControl).getITEMLISTBOXFOCUSPOPUP().trim().length() != 0) {
          out.write(new StringBuffer().append(" onfocus=\"").append(((IItemListBox) pControl).getITEMLISTBOXFOCUSPOPUP().trim()).toString());
          writeParameter2 = !((IItemListBox) pControl).getITEMLISTBOXFOCUSPOPUP().trim().endsWith(";");
          if(writeParameter2) {
            out.write("(");
          }
          else {
            out.write("\"");
          }
        }
        else {
          TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.ITEMLISTBOXFOCUSPOPUP);
        }
        
        if(writeParameter2) {
          TagRenderer.writeEventParameter(out, pId, "", true);
  TagRenderer.writeEventParameter(out, "document", false);
  TagRenderer.writeEventParameter(out, "event", false);
          TagRenderer.writeEventEnd(out);
        }
            
              
        // The popup selectstart handler passes only the id and the event, without document,
        // whether it is the default or an unterminated custom handler.
        boolean writeParameter3 = true;
        
  if(pControl instanceof IItemListBox && ((IItemListBox) pControl).getITEMLISTBOXSELECTSTARTPOPUP().trim().length() != 0) {
          out.write(new StringBuffer().append(" onselectstart=\"").append(((IItemListBox) pControl).getITEMLISTBOXSELECTSTARTPOPUP().trim()).toString());
          writeParameter3 = !((IItemListBox) pControl).getITEMLISTBOXSELECTSTARTPOPUP().trim().endsWith(";");
          if(writeParameter3) {
            out.write("(");
          }
          else {
            out.write("\"");
          }
        }
        else {
          TagRenderer.writeEventBegin(out, "onselectstart", ClientEvent.ITEMLISTBOXSELECTSTARTPOPUP);
        }
        
        if(writeParameter3) {
          TagRenderer.writeEventParameter(out, pId, "", true);
  TagRenderer.writeEventParameter(out, "event", false);
          TagRenderer.writeEventEnd(out);
        }
            
        } 
        
        
        else {
          
              // In inline mode the handlers are focus, blur, click, keydown and selectstart. They
              // are taken from the non-popup getters and ClientEvent constants rather than the
              // POPUP variants.
              boolean writeParameter = true;
        
  if(pControl instanceof IItemListBox && ((IItemListBox) pControl).getITEMLISTBOXFOCUS().trim().length() != 0) {
          out.write(new StringBuffer().append(" onfocus=\"").append(((IItemListBox) pControl).getITEMLISTBOXFOCUS().trim()).toString());
          writeParameter = !((IItemListBox) pControl).getITEMLISTBOXFOCUS().trim().endsWith(";");
          if(writeParameter) {
            out.write("(");
          }
          else {
            out.write("\"");
          }
        }
        else {
          TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.ITEMLISTBOXFOCUS);
        }
        
        if(writeParameter) {
          TagRenderer.writeEventParameter(out, pId, "", true);
  TagRenderer.writeEventParameter(out, "document", false);
  TagRenderer.writeEventParameter(out, "event", false);
          TagRenderer.writeEventEnd(out);
        }
            
              
        // The blur handler uses the same custom-or-default pattern with id, document and event
        // parameters.
        boolean writeParameter1 = true;
        
  if(pControl instanceof IItemListBox && ((IItemListBox) pControl).getITEMLISTBOXBLUR().trim().length() != 0) {
          out.write(new StringBuffer().append(" onblur=\"").append(((IItemListBox) pControl).getITEMLISTBOXBLUR().trim()).toString());
          writeParameter1 = !((IItemListBox) pControl).getITEMLISTBOXBLUR().trim().endsWith(";");
          if(writeParameter1) {
            out.write("(");
          }
          else {
            out.write("\"");
          }
        }
        else {
          TagRenderer.writeEventBegin(out, "onblur", ClientEvent.ITEMLISTBOXBLUR);
        }
        
        if(writeParameter1) {
          TagRenderer.writeEventParameter(out, pId, "", true);
  TagRenderer.writeEventParameter(out, "document", false);
  TagRenderer.writeEventParameter(out, "event", false);
          TagRenderer.writeEventEnd(out);
        }
            
              
        // The click handler follows the same pattern. A custom value that ends in ';' is written
        // as the whole attribute value.
        boolean writeParameter2 = true;
        
  if(pControl instanceof IItemListBox && ((IItemListBox) pControl).getITEMLISTBOXCLICK().trim().length() != 0) {
          out.write(new StringBuffer().append(" onclick=\"").append(((IItemListBox) pControl).getITEMLISTBOXCLICK().trim()).toString());
          writeParameter2 = !((IItemListBox) pControl).getITEMLISTBOXCLICK().trim().endsWith(";");
          if(writeParameter2) {
            out.write("(");
          }
          else {
            out.write("\"");
          }
        }
        else {
          TagRenderer.writeEventBegin(out, "onclick", ClientEvent.ITEMLISTBOXCLICK);
        }
        
        if(writeParameter2) {
          TagRenderer.writeEventParameter(out, pId, "", true);
  TagRenderer.writeEventParameter(out, "document", false);
  TagRenderer.writeEventParameter(out, "event", false);
          TagRenderer.writeEventEnd(out);
        }
            
              
        // The keydown handler gets id, document and event, just as focus, blur and click do.
        boolean writeParameter3 = true;
        
  if(pControl instanceof IItemListBox && ((IItemListBox) pControl).getITEMLISTBOXKEYDOWN().trim().length() != 0) {
          out.write(new StringBuffer().append(" onkeydown=\"").append(((IItemListBox) pControl).getITEMLISTBOXKEYDOWN().trim()).toString());
          writeParameter3 = !((IItemListBox) pControl).getITEMLISTBOXKEYDOWN().trim().endsWith(";");
          if(writeParameter3) {
            out.write("(");
          }
          else {
            out.write("\"");
          }
        }
        else {
          TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.ITEMLISTBOXKEYDOWN);
        }
        
        if(writeParameter3) {
          TagRenderer.writeEventParameter(out, pId, "", true);
  TagRenderer.writeEventParameter(out, "document", false);
  TagRenderer.writeEventParameter(out, "event", false);
          TagRenderer.writeEventEnd(out);
        }
            
              
        // As in popup mode, selectstart omits the document parameter and passes only the id and
        // the event.
        boolean writeParameter4 = true;
        
  if(pControl instanceof IItemListBox && ((IItemListBox) pControl).getITEMLISTBOXSELECTSTART().trim().length() != 0) {
          out.write(new StringBuffer().append(" onselectstart=\"").append(((IItemListBox) pControl).getITEMLISTBOXSELECTSTART().trim()).toString());
          writeParameter4 = !((IItemListBox) pControl).getITEMLISTBOXSELECTSTART().trim().endsWith(";");
          if(writeParameter4) {
            out.write("(");
          }
          else {
            out.write("\"");
          }
        }
        else {
          TagRenderer.writeEventBegin(out, "onselectstart", ClientEvent.ITEMLISTBOXSELECTSTART);
        }
        
        if(writeParameter4) {
          TagRenderer.writeEventParameter(out, pId, "", true);
  TagRenderer.writeEventParameter(out, "event", false);
          TagRenderer.writeEventEnd(out);
        }
            
        }
        
        
      // The style is written after the event attributes and is never empty at this point, because
      // the width declaration is always appended. Its encode flag is still the false set when the
      // span was opened.
      if(_style_collector.length() != 0) {
TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
}

          
// The span's opening tag must be finished before the table is written as its child. The table
// fragment closes only its own tags, and the span end tag follows it.
TagRenderer.writeTagRightChar(out);

          
          renderItemListBoxTableFragment(manager, pControl,
  pId,
  pName,
  pVisibleItems,
  pHeight,
  pInvalid,
  pEnabled,
  pReadonly,
  pMultipleSelection,
  pRequired,
  pIsPopup,
  pDisplayInline,
  pHistoryItems,
  pItems,
  pIconVisibility,
  pFirstValueVisibility,
  pSecondValueVisibility,
  pFirstValueTextDirection,
  pSecondValueTextDirection,
  pControlVisibility,
  pWidth);
          TagRenderer.writeEndTag(out, "span");

    }

    /**
     * Writes the item table. Its attributes describe the layout (multi, pop, w, h, v, s, vcol,
     * icol, cols) next to the markup. The tbody then holds the history rows, an HLine separator
     * row when history exists, the regular item rows, or one placeholder row.
     */
    public void renderItemListBoxTableFragment(IRenderManager manager,IControl pControl,
                String pId,
                String pName,
                int pVisibleItems,
                String pHeight,
                boolean pInvalid,
                boolean pEnabled,
                boolean pReadonly,
                boolean pMultipleSelection,
                boolean pRequired,
                boolean pIsPopup,
                boolean pDisplayInline,
                ICollection pHistoryItems,
                ICollection pItems,
                ItemListBoxVisibility pIconVisibility,
                ItemListBoxVisibility pFirstValueVisibility,
                ItemListBoxVisibility pSecondValueVisibility,
                ForcedTextDirection pFirstValueTextDirection,
                ForcedTextDirection pSecondValueTextDirection,
                Visibility pControlVisibility,
                String pWidth) {
        final ISystem pSystem = manager.getSystemObject();
        final PrintWriter out = manager.getWriter();
        
        StringBuffer _style_collector = new StringBuffer();
        boolean encode;
        
        
          
          
          TagRenderer.writeBeginTag(out, "table");
          _style_collector = new StringBuffer();
  encode = false;

              
          
          
          // The table id is the control id plus "-tbl", for example "box1-tbl". It is skipped when
          // pId is empty, because the result then equals "-tbl".
          String idValue = new StringBuffer().append(pId).append("-tbl").toString();
if(!"-tbl".equals(idValue)) {
TagRenderer.writeAttribute(out, "id", idValue, encode);
}


  String cellSpacingValue = String.valueOf(0);
TagRenderer.writeAttribute(out, "cellspacing", cellSpacingValue, encode);

            
            
            
  String cellPaddingValue = String.valueOf(0);
TagRenderer.writeAttribute(out, "cellpadding", cellPaddingValue, encode);

              
          
          
          // A popup table stretches to width 100% of its container. An inline table is given a
          // width of 10px.
          if(pIsPopup) {
  String widthValue = "100%";
TagRenderer.writeAttribute(out, "width", widthValue, encode);
}
else {
  String widthValue = "10px";
TagRenderer.writeAttribute(out, "width", widthValue, encode);
}

              
          
          
          // The class is assembled in order as "ur", then "CoB" or "Ilb", then "Itm", with "Dsbl"
          // and "Ro" appended when they apply. A disabled, read-only inline box gives
          // "urIlbItmDsblRo", and an enabled popup gives "urCoBItm".
          StringBuffer classNames = new StringBuffer();
classNames.append("ur");
if(pIsPopup) {
classNames.append("CoB");
}
else {
classNames.append("Ilb");
}
classNames.append("Itm");
{
if(!pEnabled){
classNames.append("Dsbl");
}
}
{
if(pReadonly){
classNames.append("Ro");
}
}
TagRenderer.writeAttribute(out, "class", classNames, encode);

              
          
          
          if(pDisplayInline) {
  String inlineValue = "inline";
 _style_collector.append("display:").append(inlineValue).append(";");
}

              
          
          
          // multi and pop are always written, as the literal strings "true" or "false".
          String multiValue = String.valueOf( pMultipleSelection);
TagRenderer.writeAttribute(out, "multi", multiValue, encode);

            
            
            
          String popValue = String.valueOf( pIsPopup);
TagRenderer.writeAttribute(out, "pop", popValue, encode);

            
            
            // w and h are omitted when empty. v is always written, including "0".
            String wValue =  pWidth;
if(!"".equals(wValue)) {
TagRenderer.writeAttribute(out, "w", wValue, encode);
}

  String hValue =  pHeight;
if(!"".equals(hValue)) {
TagRenderer.writeAttribute(out, "h", hValue, encode);
}

  String vValue = String.valueOf( pVisibleItems);
TagRenderer.writeAttribute(out, "v", vValue, encode);

            
            
            // s is the total row count. Without history it is the item count. With history it adds
            // the history count plus 1 for the separator row, so 5 items and 2 history entries
            // give "8".
            if(pHistoryItems.getLength() == 0) {
            
String sizeValue = "";
sizeValue = String.valueOf(pItems.getLength());
TagRenderer.writeAttribute(out, "s", sizeValue, encode);
}
else {
            
String sizeValue = "";
sizeValue = String.valueOf(pItems.getLength() + pHistoryItems.getLength() + 1);
TagRenderer.writeAttribute(out, "s", sizeValue, encode);
}

            
            
            // vcol is "1" when the icon column is NONE and "2" otherwise, whatever the value
            // columns' visibility.
            StringBuffer vcolValue = new StringBuffer();
if(pIconVisibility == ItemListBoxVisibility.NONE) {
vcolValue.append("1");
}
else {
vcolValue.append("2");
}
TagRenderer.writeAttribute(out, "vcol", vcolValue, encode);

  // icol is written only when the icon visibility is VISIBLE or DESCRIPTIVE.
  if(pIconVisibility == ItemListBoxVisibility.VISIBLE || pIconVisibility == ItemListBoxVisibility.DESCRIPTIVE) {
  String icolValue = "1";
TagRenderer.writeAttribute(out, "icol", icolValue, encode);
}

            
            
            
            // Traced cases: icon, first and second all shown gives 3. Icon shown with both values
            // NONE gives 1. Icon shown with exactly one value gives 2. With icon NONE, both values
            // shown gives 2, and otherwise 1, including when both values are NONE as well.
            StringBuffer colsValue = new StringBuffer();
if(pIconVisibility != ItemListBoxVisibility.NONE && pFirstValueVisibility != ItemListBoxVisibility.NONE && pSecondValueVisibility != ItemListBoxVisibility.NONE) {
colsValue.append("3");
}
else if(pIconVisibility != ItemListBoxVisibility.NONE) {
if(pFirstValueVisibility == ItemListBoxVisibility.NONE && pSecondValueVisibility == ItemListBoxVisibility.NONE) {
colsValue.append("1");
}
else {
colsValue.append("2");
}
}
else {
if(pFirstValueVisibility != ItemListBoxVisibility.NONE && pSecondValueVisibility != ItemListBoxVisibility.NONE) {
colsValue.append("2");
}
else {
colsValue.append("1");
}
}
TagRenderer.writeAttribute(out, "cols", colsValue, encode);

              
          
          
          if(_style_collector.length() != 0) {
TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
}

          
TagRenderer.writeTagRightChar(out);

          
          
          
        
          // The tbody opening tag is closed immediately because it has no attributes.
          TagRenderer.writeBeginTag(out, "tbody");
          TagRenderer.writeTagRightChar(out);

            
            
            
            // History rows come first. The first history entry is flagged as the first item. The
            // last one is flagged as last only when there are no regular items, and as
            // before-separator when there are. These flags are correct only if getCurrentIndex
            // reports the index of the element just returned by the iterator. The item count
            // passed is the history count, not the total.
            ListIterator pHistoryItemsListIterator = pHistoryItems.getListIterator();
    
            while(pHistoryItemsListIterator.hasNext()) {
              IItemListBoxItem pHistoryItemsListItem = (IItemListBoxItem) pHistoryItemsListIterator.next();
        
              
              renderItemListBoxItemFragment(manager, pControl,
  pHistoryItemsListItem.getKey(),
   pHistoryItemsListItem.getIconSrc(),
   pHistoryItemsListItem.getDisabledIconSrc(),
   pHistoryItemsListItem.getTooltip(),
   pHistoryItemsListItem.getValue1(),
   pHistoryItemsListItem.getValue2(),
   pHistoryItemsListItem.getSelected(),
  pId,
  pVisibleItems,
   pHistoryItems.getLength(),
  pHeight,
  pInvalid,
  pEnabled,
  pReadonly,
  pIsPopup,
  pIconVisibility,
  pFirstValueVisibility,
  pSecondValueVisibility,
   pHistoryItems.getCurrentIndex() == 0 ,
   pHistoryItems.getCurrentIndex() == pHistoryItems.getLength() - 1 && pItems.getLength() == 0 ,
   pHistoryItems.getCurrentIndex() == pHistoryItems.getLength() - 1 && pItems.getLength() != 0 ,
   false ,
  pFirstValueTextDirection,
  pSecondValueTextDirection);
            }
            
            
            
            
            // The HLine separator row is written whenever history exists, even when the regular
            // item list is empty. It has one cell per visible column, and each cell holds only the
            // spacer image styled with urIlbHLineImg.
            if(pHistoryItems.getLength() != 0) {
              
              TagRenderer.writeBeginTag(out, "tr");
            
  String hlineName = "HLine";
TagRenderer.writeAttribute(out, "name", hlineName, encode);

              
              TagRenderer.writeTagRightChar(out);
        
              
              if(pIconVisibility != ItemListBoxVisibility.NONE) {
                
                TagRenderer.writeBeginTag(out, "td");
                StringBuffer tdClass = new StringBuffer();
// Icon separator cell: the base class is "urCoBHline" only for a popup with a DESCRIPTIVE icon,
// and "urIlbHline" otherwise. "Dscr" is appended for DESCRIPTIVE. Left padding is added when any
// value column follows, so an inline VISIBLE icon beside a first value gives "urIlbHline
// urIlbHLinePadL".
if(pIsPopup && pIconVisibility == ItemListBoxVisibility.DESCRIPTIVE) {
tdClass.append("urCoBHline");
}
else {
tdClass.append("urIlbHline");
}
if(pIconVisibility == ItemListBoxVisibility.DESCRIPTIVE) {
tdClass.append("Dscr");
}
if(pFirstValueVisibility != ItemListBoxVisibility.NONE || pSecondValueVisibility != ItemListBoxVisibility.NONE) {
tdClass.append(" urIlbHLinePadL");
}
TagRenderer.writeAttribute(out, "class", tdClass, encode);

                
                TagRenderer.writeTagRightChar(out);

                
                  TagRenderer.writeBeginTag(out, "img");
                  
                String srcValue = pSystem.getSpaceGif();
TagRenderer.writeAttribute(out, "src", srcValue, encode);

  String imgClass = "urIlbHLineImg";
TagRenderer.writeAttribute(out, "class", imgClass, encode);

                
                  
              TagRenderer.writeTagRightChar(out);
              TagRenderer.writeEndTag(out, "img");
                
                TagRenderer.writeEndTag(out, "td");
              }
              
              
              if(pFirstValueVisibility != ItemListBoxVisibility.NONE) {
                
                TagRenderer.writeBeginTag(out, "td");
                StringBuffer tdClass = new StringBuffer();
// First-value separator padding: "PadM" when the icon and the second value are both visible,
// "PadR" when only the icon is, "PadL" when only the second value is, and none when the column
// stands alone.
if(pIsPopup && pFirstValueVisibility == ItemListBoxVisibility.DESCRIPTIVE) {
tdClass.append("urCoBHline");
}
else {
tdClass.append("urIlbHline");
}
if(pFirstValueVisibility == ItemListBoxVisibility.DESCRIPTIVE) {
tdClass.append("Dscr");
}
if(pIconVisibility != ItemListBoxVisibility.NONE && pSecondValueVisibility != ItemListBoxVisibility.NONE) {
tdClass.append(" urIlbHLinePadM");
}
else {
if(pIconVisibility != ItemListBoxVisibility.NONE) {
tdClass.append(" urIlbHLinePadR");
}
if(pSecondValueVisibility != ItemListBoxVisibility.NONE) {
tdClass.append(" urIlbHLinePadL");
}
}
TagRenderer.writeAttribute(out, "class", tdClass, encode);

                
                TagRenderer.writeTagRightChar(out);

                
                  TagRenderer.writeBeginTag(out, "img");
                  
                String srcValue = pSystem.getSpaceGif();
TagRenderer.writeAttribute(out, "src", srcValue, encode);

  String imgClass = "urIlbHLineImg";
TagRenderer.writeAttribute(out, "class", imgClass, encode);

                
                  
              TagRenderer.writeTagRightChar(out);
              TagRenderer.writeEndTag(out, "img");
                
                TagRenderer.writeEndTag(out, "td");
              }
              
              
              if(pSecondValueVisibility != ItemListBoxVisibility.NONE) {
                
                TagRenderer.writeBeginTag(out, "td");
                StringBuffer tdClass = new StringBuffer();
// The second value is the rightmost column, so it takes right padding when either the icon or the
// first value is visible.
if(pIsPopup && pSecondValueVisibility == ItemListBoxVisibility.DESCRIPTIVE) {
tdClass.append("urCoBHline");
}
else {
tdClass.append("urIlbHline");
}
if(pSecondValueVisibility == ItemListBoxVisibility.DESCRIPTIVE) {
tdClass.append("Dscr");
}
if(pIconVisibility != ItemListBoxVisibility.NONE || pFirstValueVisibility != ItemListBoxVisibility.NONE) {
tdClass.append(" urIlbHLinePadR");
}
TagRenderer.writeAttribute(out, "class", tdClass, encode);

                
                TagRenderer.writeTagRightChar(out);

                
                  TagRenderer.writeBeginTag(out, "img");
                  
                String srcValue = pSystem.getSpaceGif();
TagRenderer.writeAttribute(out, "src", srcValue, encode);

  String imgClass = "urIlbHLineImg";
TagRenderer.writeAttribute(out, "class", imgClass, encode);

                
                  
              TagRenderer.writeTagRightChar(out);
              TagRenderer.writeEndTag(out, "img");
                
                TagRenderer.writeEndTag(out, "td");
              }
              
              
              
        
              
              TagRenderer.writeEndTag(out, "tr");
            }
            
            
            
            
            
            // Regular rows come after the separator. An item is first only when it is at index 0
            // and there is no history. It is after-separator when it is at index 0 and history
            // exists. The last item is always flagged last, and before-separator is always false
            // here.
            ListIterator pItemsListIterator = pItems.getListIterator();
    
            while(pItemsListIterator.hasNext()) {
              IItemListBoxItem pItemsListItem = (IItemListBoxItem) pItemsListIterator.next();
        
              
              renderItemListBoxItemFragment(manager, pControl,
  pItemsListItem.getKey(),
   pItemsListItem.getIconSrc(),
   pItemsListItem.getDisabledIconSrc(),
   pItemsListItem.getTooltip(),
   pItemsListItem.getValue1(),
   pItemsListItem.getValue2(),
   pItemsListItem.getSelected(),
  pId,
  pVisibleItems,
   pItems.getLength(),
  pHeight,
  pInvalid,
  pEnabled,
  pReadonly,
  pIsPopup,
  pIconVisibility,
  pFirstValueVisibility,
  pSecondValueVisibility,
   pItems.getCurrentIndex() == 0 && pHistoryItems.getLength() == 0 ,
   pItems.getCurrentIndex() == pItems.getLength() - 1 ,
   false ,
   pItems.getCurrentIndex() == 0 && pHistoryItems.getLength() != 0 ,
  pFirstValueTextDirection,
  pSecondValueTextDirection);
            }
            
            
            
            
            // When both lists are empty, one placeholder row keeps the table non-empty. It has
            // empty key and values, is not selected, has item count 0, and is flagged as both
            // first and last. Each of its visible cells therefore gets a non-breaking space
            // instead of text.
            if(pHistoryItems.getLength() == 0 && pItems.getLength() == 0) {
              renderItemListBoxItemFragment(manager, pControl,
  "",
  "",
  "",
  "",
  "",
  "",
  false,
  pId,
  pVisibleItems,
  0,
  pHeight,
  pInvalid,
  pEnabled,
  pReadonly,
  pIsPopup,
  pIconVisibility,
  pFirstValueVisibility,
  pSecondValueVisibility,
  true,
  true,
  false,
  false,
  pFirstValueTextDirection,
  pSecondValueTextDirection);
            }
        TagRenderer.writeEndTag(out, "tbody");

    TagRenderer.writeEndTag(out, "table");

    }

    /**
     * Writes one table row. The row carries a title unless getIs508 is true, and it always carries
     * the item key as attribute k (encoded), plus the class urIlbItmSel when the item is selected.
     * It then writes one cell for each column that is not NONE, in the order icon, first value,
     * second value.
     */
    public void renderItemListBoxItemFragment(IRenderManager manager,IControl pControl,
                String pKey,
                String pIconSrc,
                String pDisabledIconSrc,
                String pTooltip,
                String pValue1,
                String pValue2,
                boolean pSelected,
                String pId,
                int pVisibleItems,
                int pItemCount,
                String pHeight,
                boolean pInvalid,
                boolean pEnabled,
                boolean pReadonly,
                boolean pIsPopup,
                ItemListBoxVisibility pIconVisibility,
                ItemListBoxVisibility pFirstValueVisibility,
                ItemListBoxVisibility pSecondValueVisibility,
                boolean pIsFirstItem,
                boolean pIsLastItem,
                boolean pIsBeforeSeparator,
                boolean pIsAfterSeparator,
                ForcedTextDirection pFirstValueTextDirection,
                ForcedTextDirection pSecondValueTextDirection) {
        final ISystem pSystem = manager.getSystemObject();
        final PrintWriter out = manager.getWriter();
        
        boolean encode = false;
        
        

          
          
          
          TagRenderer.writeBeginTag(out, "tr");
          // In 508 mode the row gets no plain tooltip. The column fragment writes a translated
          // title on the first-value cell instead.
          if(!pSystem.getIs508()) {
              
              
              
  String titleValue = pTooltip;
if(!"".equals(titleValue)) {
TagRenderer.writeAttribute(out, "title", titleValue, true);
}

            
          }
          
              
          
          
          // k is written even when the key is empty, as it is for the placeholder row.
          String keyValue = pKey;
TagRenderer.writeAttribute(out, "k", keyValue, true);

  if(pSelected) {
  String classValue = "urIlbItmSel";
TagRenderer.writeAttribute(out, "class", classValue, encode);
}

            
          
          
          TagRenderer.writeTagRightChar(out);

          
          
          // The icon cell gets an empty value and an empty tooltip value, so it shows only the
          // icon image, or a space when there is no icon. It gets no 508 title, and INHERIT
          // direction means no dir attribute is written.
          if(pIconVisibility != ItemListBoxVisibility.NONE) {
              renderItemListBoxColumnFragment(manager, pControl,
  pIconSrc,
   pDisabledIconSrc,
   pTooltip,
  "",
  pSelected,
  pVisibleItems,
  pItemCount,
  pHeight,
  pInvalid,
  pEnabled,
  pReadonly,
  pIsPopup,
  pIconVisibility,
   "" ,
  pIsFirstItem,
  pIsLastItem,
  pIsBeforeSeparator,
  pIsAfterSeparator,
   ForcedTextDirection.INHERIT ,
   "" );
          }
          
          // Only the first-value cell receives a tooltip value: value1, a space and value2, so "A"
          // and "B" give "A B". With both values empty it is " ", which is non-empty and still
          // produces a 508 title.
          if(pFirstValueVisibility != ItemListBoxVisibility.NONE) {
              renderItemListBoxColumnFragment(manager, pControl,
  "",
  "",
  pTooltip,
  pValue1,
  pSelected,
  pVisibleItems,
  pItemCount,
  pHeight,
  pInvalid,
  pEnabled,
  pReadonly,
  pIsPopup,
  pFirstValueVisibility,
   "" ,
  pIsFirstItem,
  pIsLastItem,
  pIsBeforeSeparator,
  pIsAfterSeparator,
  pFirstValueTextDirection,
  new StringBuffer().append(pValue1).append(" ").append(pValue2).toString());
          }
          
          // The second-value cell passes an empty tooltip value, so in 508 mode it carries no
          // title.
          if(pSecondValueVisibility != ItemListBoxVisibility.NONE) {
              renderItemListBoxColumnFragment(manager, pControl,
  "",
  "",
  pTooltip,
  pValue2,
  pSelected,
  pVisibleItems,
  pItemCount,
  pHeight,
  pInvalid,
  pEnabled,
  pReadonly,
  pIsPopup,
  pSecondValueVisibility,
   "" ,
  pIsFirstItem,
  pIsLastItem,
  pIsBeforeSeparator,
  pIsAfterSeparator,
  pSecondValueTextDirection,
   "" );
          }
          
          TagRenderer.writeEndTag(out, "tr");
    }

    /**
     * Writes one td. The cell has an optional 508 title, a class built from column type and
     * position, nowrap, an optional dir override, an optional 12px icon drawn as the background of
     * a spacer image, and the escaped value text or a space.
     */
    public void renderItemListBoxColumnFragment(IRenderManager manager,IControl pControl,
                String pIconSrc,
                String pDisabledIconSrc,
                String pTooltip,
                String pValue,
                boolean pSelected,
                int pVisibleItems,
                int pItemCount,
                String pHeight,
                boolean pInvalid,
                boolean pEnabled,
                boolean pReadonly,
                boolean pIsPopup,
                ItemListBoxVisibility pColumnVisibility,
                String pPaddingClass,
                boolean pIsFirstItem,
                boolean pIsLastItem,
                boolean pIsBeforeSeparator,
                boolean pIsAfterSeparator,
                ForcedTextDirection pTextDirection,
                String pTooltipValue) {
        final ISystem pSystem = manager.getSystemObject();
        final PrintWriter out = manager.getWriter();
        
        StringBuffer _style_collector = new StringBuffer();
        boolean encode = false;
        
        
          
          
          
          TagRenderer.writeBeginTag(out, "td");
          // In 508 mode, a cell with a non-empty tooltip value gets a title from translating
          // "#SAPUR_ITEMLISTBOX_ITEM_WHL". The four parameters are the tooltip value, the item key
          // string, the selected or not-selected key, and the plain tooltip, all passed with the
          // render context's locale.
          if(pSystem.getIs508()) {
            if(!pTooltipValue.equals("")) {
              StringBuffer titleBuffer = new StringBuffer();
              if(pSelected) {
                List paramList = new ArrayList();
                paramList.add(pTooltipValue);
                paramList.add("#SAPUR_ITEMLISTBOX_ITEM");
                paramList.add("#SAPUR_SELECTED");
                paramList.add(pTooltip);
                titleBuffer.append(TagRenderer.translate("#SAPUR_ITEMLISTBOX_ITEM_WHL",paramList,manager.getRenderContext().getLocale()));
              } else {
                List paramList = new ArrayList();
                paramList.add(pTooltipValue);
                paramList.add("#SAPUR_ITEMLISTBOX_ITEM");
                paramList.add("#SAPUR_NOTSELECTED");
                paramList.add(pTooltip);
                titleBuffer.append(TagRenderer.translate("#SAPUR_ITEMLISTBOX_ITEM_WHL",paramList,manager.getRenderContext().getLocale()));
              }
              
                
                
      TagRenderer.writeAttribute(out, "title", titleBuffer, true);

            }
          }
          
              
          
          
          // A DESCRIPTIVE column gives "urIlbItmDscr", or "urCoBItmDscr" for a popup, with "Dsbl"
          // appended when disabled, so a disabled popup gives "urCoBItmDscrDsbl". Every other
          // column type gives "urIlbItmTxt", whatever the popup and enabled state.
          StringBuffer classNames = new StringBuffer();
classNames.append("ur");
if(pColumnVisibility == ItemListBoxVisibility.DESCRIPTIVE) {
if(pIsPopup) {
classNames.append("CoBItm");
}
else {
classNames.append("IlbItm");
}
classNames.append("Dscr");
{
if(!pEnabled){
classNames.append("Dsbl");
}
}
}
else {
classNames.append("IlbItmTxt");
}
// Top and bottom padding apply only when there is no fixed height and every row fits, meaning v is
// 0 or v is at least the count. With height "" and v 5, a 3-row list pads its first and last rows;
// with v 2 it pads neither. The count is that of the row's own list, and 0 for the placeholder.
if(pHeight.equals("") && (pVisibleItems == 0 || pVisibleItems >= pItemCount)) {
{
if(pIsFirstItem){
classNames.append(" urIlbItmPadT");
}
}
{
if(pIsLastItem){
classNames.append(" urIlbItmPadB");
}
}
}
{
// Separator padding does not depend on the height or visible-row test, so rows next to the HLine
// are always padded.
if(pIsBeforeSeparator){
classNames.append(" urIlbItmPadBfSp");
}
}
{
if(pIsAfterSeparator){
classNames.append(" urIlbItmPadAfSp");
}
}
TagRenderer.writeAttribute(out, "class", classNames, encode);

            
            
  String nowrapValue = "";
TagRenderer.writeAttribute(out, "nowrap", nowrapValue, encode);

  // dir is written only when the forced direction differs from the page direction: LTR on an RTL
  // page gives dir="ltr", and RTL on an LTR page gives dir="rtl". INHERIT, or a direction that
  // matches the page, writes nothing.
  if(pTextDirection == ForcedTextDirection.LTR) {
if(pSystem.getIsRTL()) {
  String dirValue = "ltr";
TagRenderer.writeAttribute(out, "dir", dirValue, encode);
}
}
else{
if(pTextDirection == ForcedTextDirection.RTL) {
if(!pSystem.getIsRTL()) {
  String dirValue = "rtl";
TagRenderer.writeAttribute(out, "dir", dirValue, encode);
}
}
}

          
TagRenderer.writeTagRightChar(out);

          
          
          // The icon is drawn as the background of a 12x12 spacer image. When the box is disabled,
          // the disabled icon source is used instead, even though the choice of cell was based on
          // the enabled icon source being non-empty.
          if(!pIconSrc.equals("")) {
            
              TagRenderer.writeBeginTag(out, "img");
              _style_collector = new StringBuffer();
  encode = false;

                  
  String srcValue = pSystem.getSpaceGif();
TagRenderer.writeAttribute(out, "src", srcValue, encode);

  String imgWidthValue = "12px";
TagRenderer.writeAttribute(out, "width", imgWidthValue, encode);

  String imgHeightValue = "12px";
TagRenderer.writeAttribute(out, "height", imgHeightValue, encode);

  if(pEnabled) {
  // The icon URL is put inside url(...) unquoted. This style attribute, unlike the others in this
  // method, is written with encode true.
  String backgroundImage = new StringBuffer().append("url(").append(pIconSrc).append(")").toString();
 _style_collector.append("background-image:").append(backgroundImage).append(";");
}
else {
  String backgroundImage = new StringBuffer().append("url(").append(pDisabledIconSrc).append(")").toString();
 _style_collector.append("background-image:").append(backgroundImage).append(";");
}
if(_style_collector.length() != 0) {
TagRenderer.writeAttribute(out, "style", _style_collector.toString(), true);
}

              
            
            TagRenderer.writeTagRightChar(out);
        
            TagRenderer.writeEndTag(out, "img");
          }
          
          // Non-empty values are HTML-escaped before being written as cell text. An empty value
          // writes a space so the cell is never empty.
          if(!pValue.equals("")) {
            
              out.write(escapeText(String.valueOf(pValue)));
          } 
          
          else {
            TagRenderer.writeSpace(out);
          }
        TagRenderer.writeEndTag(out, "td");
    }

    /**
     * Replaces the five HTML-significant characters with entities; all other characters pass
     * through unchanged. For example, a<b & "c" becomes a&lt;b &amp; &quot;c&quot;. A null value
     * throws, because length() is called on it.
     */
    private static String escapeText(String value) {
        // The buffer starts at the input length and grows as needed, because each entity is longer
        // than the character it replaces.
        StringBuffer result = new StringBuffer(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '&': result.append("&amp;"); break;
                case '<': result.append("&lt;"); break;
                case '>': result.append("&gt;"); break;
                case '"': result.append("&quot;"); break;
                case '\'': result.append("&#39;"); break;
                default: result.append(c);
            }
        }
        return result.toString();
    }
}
