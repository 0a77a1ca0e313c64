/*
 * Writes the outer HTML of a table control. It emits one table element whose attributes carry the
 * id, paginator ids, event handlers, CSS classes, width and summary, then a thead with an optional
 * title row and toolbar row, a tbody with a single cell holding the rendered table body, and an
 * optional tfoot. render reads the control's properties and passes them to renderSapTableFragment,
 * which writes through the manager's writer and hands nested controls (caption, title content,
 * toolbar, body, footer) to manager.render. When the system object's getIs508 is true, extra
 * attributes, a translated title and a skip-to-start link from UrBaseRenderer are added.
 */
package com.sap.ur.renderer.ie6;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.ICaption;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISapTable;
import com.sap.ur.controls.ISystem;
import com.sap.ur.controls.IToolbar;
import com.sap.ur.enumerations.SapTableGridMode;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

public class SapTableRenderer extends AbstractRenderer {
   /* Overwrite this method in subclass for a customer specific rendering */
   public void render(IControl element, IRenderManager manager) {

      ISapTable pControl = (ISapTable)element;
      PrintWriter out = manager.getWriter();

      String name = element.getClass().getName();
      // Keeps the simple class name for the marker comment, for example a.b.SapTable becomes
      // SapTable.
      name = name.substring(name.lastIndexOf('.') + 1);

      boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();

     if(markControls) { 
         out.print("<!--URC:"+name+"-->"); 
      }
      
      renderSapTableFragment(manager, pControl, pControl.getId(), pControl.getTitleVisible(), pControl.getTitleText(), pControl.getHasTitleCaption(), pControl.getTitleCaption(), pControl.getHasTitleContent(), pControl.getTitleContent(), pControl.getTransparent(), pControl.getHasToolbar(), pControl.getToolbar(), pControl.getTableBody(), pControl.getSummary(), pControl.getWidth(), pControl.getHasFooter(), pControl.getFooterContent(), pControl.getHasHeaderRow(), pControl.getGridMode(), pControl.getAccessibilityDescription(), pControl.getRowCount(), pControl.getColCount(), pControl.getVisibleFirstRow(), pControl.getVisibleRowCount(), pControl.getVisibility(), pControl.getVerticalPaginatorId(), pControl.getHorizontalPaginatorId());               

     if(markControls) {  
       out.print("<!--/URC-->");
     }
   }  
   
   
public void renderSapTableFragment(IRenderManager manager, IControl pControl, String pId, boolean pTitleVisible, String pTitleText, boolean pHasTitleCaption, ICaption pTitleCaption, boolean pHasTitleContent, IControl pTitleContent, boolean pTransparent, boolean pHasToolbar, IToolbar pToolbar, IControl pTableBody, String pSummary, String pWidth, boolean pHasFooter, IControl pFooterContent, boolean pHasHeaderRow, SapTableGridMode pGridMode, String pAccessibilityDescription, int pRowCount, int pColCount, int pVisibleFirstRow, int pVisibleRowCount, Visibility pVisibility, String pVerticalPaginatorId, String pHorizontalPaginatorId) { 

ISystem pSystem = manager.getSystemObject();
PrintWriter out = manager.getWriter();

/* declaration of variables and objects needed */
StringBuffer styleCollector;
boolean encode = false;

styleCollector = new StringBuffer();
/* begin output of <table> element */
TagRenderer.writeBeginTag(out, "table");
String cellpaddingValue = String.valueOf(0);
TagRenderer.writeAttribute(out, "cellpadding", cellpaddingValue, encode);
String cellspacingValue = String.valueOf(0);
TagRenderer.writeAttribute(out, "cellspacing",  cellspacingValue, encode);
String borderValue = String.valueOf(0);
TagRenderer.writeAttribute(out, "border",  borderValue, encode);
styleCollector = new StringBuffer();
String pId00110 = pId;
// An empty id, and below an empty paginator id, leaves its attribute out entirely.
if (!"".equals(pId00110)) {
   TagRenderer.writeAttribute(out, "id", pId00110, encode);
}
String ctValue = "SapTable";
TagRenderer.writeAttribute(out, "ct",  ctValue, encode);
String pVerticalPaginatorId00110 = pVerticalPaginatorId;
if (!"".equals(pVerticalPaginatorId00110)) {
   TagRenderer.writeAttribute(out, "pv", pVerticalPaginatorId00110, encode);
}
String pHorizontalPaginatorId00110 = pHorizontalPaginatorId;
if (!"".equals(pHorizontalPaginatorId00110)) {
   TagRenderer.writeAttribute(out, "ph", pHorizontalPaginatorId00110, encode);
}
// Only BLANK visibility adds to the style, so the style attribute written at the end appears only
// in that case, as visibility:hidden;.
if (pVisibility == Visibility.BLANK) {
   String hiddenStyle = "hidden";
   styleCollector.append("visibility:").append(hiddenStyle).append(";");
   }
boolean isSemicolon = true;

// A non-empty custom click handler replaces the default event. If it lacks a trailing semicolon,
// for example myClick, the output starts onclick="myClick( and the block below appends the id and
// event parameters and closes the call. If it ends with one, for example doClick();, the attribute
// is closed at once and no parameters follow. The getter must not return null, as trim is called
// on it.
if (pControl instanceof ISapTable && ((ISapTable)pControl).getSAPTABLECLICK().trim().length() !=0 ) {
      out.write(" onclick=\"" + ((ISapTable)pControl).getSAPTABLECLICK().trim());
      isSemicolon = !( ((ISapTable)pControl).getSAPTABLECLICK().trim().endsWith(";")); 
      if (isSemicolon) { out.write("("); } else { out.write('"');}
   } else {   
      TagRenderer.writeEventBegin(out, "onclick", ClientEvent.SAPTABLECLICK);
}
// isSemicolon stays true on the default path, so the parameters are written both for the default
// event and for a custom handler without a trailing semicolon.
if (isSemicolon) {

TagRenderer.writeEventParameter(out, pId, "", true);
TagRenderer.writeEventParameter(out, "event", false);
TagRenderer.writeEventEnd(out);
}

// These attributes and the title are written only when getIs508 is true; the counts are written as
// decimal strings, so 4 columns give the c attribute the string 4.
if (pSystem.getIs508()) {
   String tabindexValue = String.valueOf(0);
   TagRenderer.writeAttribute(out, "tabindex", tabindexValue, encode);
   String tiValue = String.valueOf(0);
   TagRenderer.writeAttribute(out, "ti", tiValue, encode);
   String pColCount00110 = String.valueOf(pColCount);
   TagRenderer.writeAttribute(out, "c", pColCount00110, encode);
   String pRowCount00110 = String.valueOf(pRowCount);
   TagRenderer.writeAttribute(out, "r", pRowCount00110, encode);
   String pVisibleRowCount00110 = String.valueOf(pVisibleRowCount);
   TagRenderer.writeAttribute(out, "vr", pVisibleRowCount00110, encode);
   String pVisibleFirstRow00110 = String.valueOf(pVisibleFirstRow);
   TagRenderer.writeAttribute(out, "vfr", pVisibleFirstRow00110, encode);
   // A non-empty accessibility description takes the place of the title text, both in the t
   // attribute and in the translated title; it must not be null, as equals is called on it.
   if (pAccessibilityDescription.equals("")) {
      String pTitleText00110 = pTitleText;
      TagRenderer.writeAttribute(out, "t", pTitleText00110, true);
   } else {
      String pAccessibilityText00110 = pAccessibilityDescription;
      TagRenderer.writeAttribute(out, "t", pAccessibilityText00110, true);
   }
   StringBuffer titleBuffer = new StringBuffer();
   if (!pAccessibilityDescription.equals("")) {
      // With rows present the entry text gets five parameters in this order: description Orders, 4
      // columns, 10 visible rows, 50 rows and first visible row 1 give Orders, 4, 10, 50, 1. With
      // a zero or negative row count the empty-table text gets only the first two.
      if (pRowCount > 0) {
         List paramList = new ArrayList();
         paramList.add(pAccessibilityDescription);
         paramList.add(pColCount + "");
         paramList.add(pVisibleRowCount + "");
         paramList.add(pRowCount + "");
         paramList.add(pVisibleFirstRow + "");
         titleBuffer.append(
            TagRenderer.
               translate(
                  "#SAPUR_SAPTABLE_ENTRY",
                  paramList,
                  manager.getRenderContext().getLocale()));
      } else {
         List paramList = new ArrayList();
         paramList.add(pAccessibilityDescription);
         paramList.add(pColCount + "");
         titleBuffer.append(
            TagRenderer.
               translate(
                  "#SAPUR_ST_EMPTY",
                  paramList,
                  manager.getRenderContext().getLocale()));
      }
   } else {
      // Same choice as above, with the title text as the first parameter.
      if (pRowCount > 0) {
         List paramList = new ArrayList();
         paramList.add(pTitleText);
         paramList.add(pColCount + "");
         paramList.add(pVisibleRowCount + "");
         paramList.add(pRowCount + "");
         paramList.add(pVisibleFirstRow + "");         
         titleBuffer.append(
            TagRenderer.
               translate(
                  "#SAPUR_SAPTABLE_ENTRY",
                  paramList,
                  manager.getRenderContext().getLocale()));
      } else {
         List paramList = new ArrayList();
         paramList.add(pTitleText);
         paramList.add(pColCount + "");
         titleBuffer.append(
            TagRenderer.
               translate(
                  "#SAPUR_ST_EMPTY",
                  paramList,
                  manager.getRenderContext().getLocale()));
      }      
   }
   TagRenderer.writeAttribute(out, "title", titleBuffer, true);
}
// Reset so the keydown handler starts from the default case; the same custom-handler rule as for
// click applies here, and likewise for activate below.
isSemicolon = true;
if (pControl instanceof ISapTable && ((ISapTable)pControl).getSAPTABLEKEYDOWN().trim().length() !=0 ) {
      out.write(" onkeydown=\"" + ((ISapTable)pControl).getSAPTABLEKEYDOWN().trim());
      isSemicolon = !( ((ISapTable)pControl).getSAPTABLEKEYDOWN().trim().endsWith(";")); 
      if (isSemicolon) { out.write("("); } else { out.write('"');}
} else {   
TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.SAPTABLEKEYDOWN);
}
if (isSemicolon) {

TagRenderer.writeEventParameter(out, pId, "", true);
TagRenderer.writeEventParameter(out, "event", false);
TagRenderer.writeEventEnd(out);
}
isSemicolon = true;
if (pControl instanceof ISapTable && ((ISapTable)pControl).getSAPTABLEACTIVATE().trim().length() !=0 ) {
      out.write(" onactivate=\"" + ((ISapTable)pControl).getSAPTABLEACTIVATE().trim());
      isSemicolon = !( ((ISapTable)pControl).getSAPTABLEACTIVATE().trim().endsWith(";")); 
      if (isSemicolon) { out.write("("); } else { out.write('"');}
} else {   
TagRenderer.writeEventBegin(out, "onactivate", ClientEvent.SAPTABLEACTIVATE);
}
if (isSemicolon) {

TagRenderer.writeEventParameter(out, pId, "", true);
TagRenderer.writeEventParameter(out, "event", false);
TagRenderer.writeEventEnd(out);
}
// Builds the class list: a non-transparent table with no header row and VERTICAL grid gives
// urSAPTable urSTWhl urSTTopBdr urSTGridV. A transparent table never gets urSTTopBdr, and a grid
// mode other than the three checked adds no grid class.
StringBuffer classBuffer = new StringBuffer();
classBuffer.append("urSAPTable ");
if (!pTransparent) {
   classBuffer.append("urSTWhl");
   } else {
   classBuffer.append("urSTWhlTrans");
   }
if (!pHasHeaderRow && !pTransparent) {
   classBuffer.append(" urSTTopBdr");
   }
if (pGridMode == com.sap.ur.enumerations.SapTableGridMode.VERTICAL){
   classBuffer.append(" urSTGridV");
   }
if (pGridMode == com.sap.ur.enumerations.SapTableGridMode.HORIZONTAL){
   classBuffer.append(" urSTGridH");
   }
if (pGridMode == com.sap.ur.enumerations.SapTableGridMode.NONE){
   classBuffer.append(" urSTGridNone");
   }
TagRenderer.writeAttribute(out, "class", classBuffer, encode);
String pWidth00110 = pWidth;
if (!"".equals(pWidth00110)) {
   TagRenderer.writeAttribute(out, "width", pWidth00110, encode);
}
String pSummary00110 = pSummary;
// The summary is always written, encoded, even when empty, while the width is written only when
// non-empty.
TagRenderer.writeAttribute(out, "summary", pSummary00110, true);
if (styleCollector.length() != 0) {
   TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
   }
/* end of attributes */  
TagRenderer.writeTagRightChar(out);

/* begin Title row */
TagRenderer.writeBeginTag(out, "thead");
TagRenderer.writeTagRightChar(out);
// Title priority: a caption when the caption flag is set (nothing when it is null), else the title
// content in a urFontStd span, else the title text escaped by escapeText. A null title text
// reaches escapeText as the string null through String.valueOf.
if (pTitleVisible) {
   TagRenderer.writeBeginTag(out, "tr");  
   TagRenderer.writeTagRightChar(out);
   TagRenderer.writeBeginTag(out, "th");
   String classTitleValue = "urSTHdrStd urSTTit";
   TagRenderer.writeAttribute(out, "class", classTitleValue, encode);
   TagRenderer.writeTagRightChar(out);
   if (pHasTitleCaption) {    
      if (pTitleCaption != null) {
         manager.render(pTitleCaption);
      }
   } else {
      if (pHasTitleContent) {
         TagRenderer.writeBeginTag(out, "span");
         String classFontValue = "urFontStd";
         TagRenderer.writeAttribute(out, "class", classFontValue, encode);
         TagRenderer.writeTagRightChar(out);
         if (pTitleContent != null) {
            manager.render(pTitleContent);
         }
         TagRenderer.writeEndTag(out, "span");
      } else {
         out.write(escapeText(String.valueOf(pTitleText)));
      }
   }
   TagRenderer.writeEndTag(out, "th");
   TagRenderer.writeEndTag(out, "tr");                     
   }
/* end Title row */

if (pHasToolbar) {
   TagRenderer.writeBeginTag(out, "tr");  
   TagRenderer.writeTagRightChar(out);
   TagRenderer.writeBeginTag(out, "th");
   TagRenderer.writeTagRightChar(out);
   if (pToolbar!=null) {
      manager.render(pToolbar);
   }
   TagRenderer.writeEndTag(out, "th");
   TagRenderer.writeEndTag(out, "tr"); 
 }

TagRenderer.writeEndTag(out, "thead");                     

// pTableBody is drawn inside a single cell of a one-row tbody.
TagRenderer.writeBeginTag(out, "tbody");  
TagRenderer.writeTagRightChar(out); 

TagRenderer.writeBeginTag(out, "tr");  
TagRenderer.writeTagRightChar(out);
TagRenderer.writeBeginTag(out, "td");  
TagRenderer.writeTagRightChar(out);   

/* begin Table Body if present */
if (pTableBody != null) {
   manager.render(pTableBody);
}

/* begin accessability link */
if (pSystem.getIs508() && !pHasFooter) {
   UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
   pUrBaseRenderer.renderUrBaseSkipToStartFragment(manager, pControl, pId, "Table", pAccessibilityDescription);
}
/* end accessability link */
/* end Table Body */
TagRenderer.writeEndTag(out, "td");
TagRenderer.writeEndTag(out, "tr");  
TagRenderer.writeEndTag(out, "tbody");  

/* begin Footer if HASFOOTER */  
if (pHasFooter) {
   TagRenderer.writeBeginTag(out, "tfoot"); 
   TagRenderer.writeTagRightChar(out);
   TagRenderer.writeBeginTag(out, "tr");  
   TagRenderer.writeTagRightChar(out);
   TagRenderer.writeBeginTag(out, "td");
   String classTitleValue = "urSTFootStd urSTTit";
   TagRenderer.writeAttribute(out, "class", classTitleValue, encode);
   TagRenderer.writeTagRightChar(out);
   if (pFooterContent != null) {
      manager.render(pFooterContent); 
      }
   /* begin accessability link */
   if (pSystem.getIs508()) {
      UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
      pUrBaseRenderer.renderUrBaseSkipToStartFragment(manager, pControl, pId, "Table", pAccessibilityDescription);
   }
   /* end accessability link */
   TagRenderer.writeEndTag(out, "td");
   TagRenderer.writeEndTag(out, "tr"); 
   TagRenderer.writeEndTag(out, "tfoot");             
   }  
/* End FOOTER */
TagRenderer.writeEndTag(out, "table");  
}

/**
 * Replaces the five HTML-special characters, e.g. "A&B<C" becomes "A&amp;B&lt;C". The text must
 * not be null.
 */
private static String escapeText(String text) {
   // The buffer starts at the input length and grows as entities expand it, so A&B needs seven
   // characters.
   StringBuffer buffer = new StringBuffer(text.length());
   for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);
      switch (c) {
         case '&': buffer.append("&amp;"); break;
         case '<': buffer.append("&lt;"); break;
         case '>': buffer.append("&gt;"); break;
         case '"': buffer.append("&quot;"); break;
         case '\'': buffer.append("&#39;"); break;
         // Every other character, including non-ASCII ones, is copied unchanged.
         default: buffer.append(c);
      }
   }
   return buffer.toString();
}
}
