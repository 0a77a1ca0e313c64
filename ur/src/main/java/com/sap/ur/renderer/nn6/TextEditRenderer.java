/*
 * Renders a text edit control as one textarea element for the nn6 renderer set. render casts to
 * ITextEdit, brackets the output with marker comments when control marking is on, and hands every
 * property to renderTextEditFragment. That method takes the 508 and right-to-left flags from the
 * manager's system object and writes, in a fixed order, tooltip, direction, class, read-only and
 * tab state, size, wrap, name, id, ct, st and five event handlers, then the collected style. It
 * then writes the escaped text and the end tag; the manager's render context must be set before
 * either method is called.
 */
package com.sap.ur.renderer.nn6;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISystem;
import com.sap.ur.controls.ITextEdit;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.TextEditWrapping;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

/**
 * This class encapsulates NN6 and above control rendering logic.
 * 
 */
public class TextEditRenderer extends AbstractRenderer {

   /**
    * Creates a new instance of this class.
    */
   public TextEditRenderer() {
   }

   /**
    * Renders the given control to the given writer with the help of the given
    * render manager.
    * 
    * @param pControl
    *           the control to be rendered
    * @param pRenderManager
    *           the render manager
    */
   public void render(IControl pControl, IRenderManager pRenderManager) {
      // A control that is not an ITextEdit fails here with ClassCastException; the typed reference
      // then supplies every property passed on.
      ITextEdit pControlF = (ITextEdit) pControl;

      PrintWriter out = pRenderManager.getWriter();

      /* Control marking start */
      String _className = pControl.getClass().getName();
      // Simple name of the runtime class, e.g. a.b.TextEdit gives <!--URC:TextEdit-->; a nested
      // class keeps its part after the $, such as "Outer$Inner".
      _className = _className.substring(_className.lastIndexOf('.') + 1);
      // Read once, so the opening and closing markers are either both written or both left out.
      boolean _marking = pRenderManager.getRenderContext().getIsControlMarkingEnabled();

      if(_marking) {
	 out.print("<!--URC:" + _className + "-->");
      }

      // The control itself is passed along with its values so that the fragment can read custom
      // event scripts from it.
      this.renderTextEditFragment(
			    pRenderManager,
			    pControlF,
			    pControlF.getWrapping(),
			    pControlF.getText(),
			    pControlF.getCols(),
			    pControlF.getRows(),
			    pControlF.getEnabled(),
			    pControlF.getReadonly(),
			    pControlF.getName(),
			    pControlF.getId(),
			    pControlF.getTooltip(),
			    pControlF.getWidth(),
			    pControlF.getHeight(),
			    pControlF.getInvalid(),
			    pControlF.getTextDirection(),
					  pControlF.getVisibility());
      /* Control marking end */
      if(_marking) {
	 out.print("<!--/URC-->");
      }
   }

   /**
    * Renders the HTML fragment for this control.
    * 
    * @param pRenderManager
    *           the render manager
    * @param pControl
    *           the current control instance
    * @param pWrapping
    *           the wrapping property
    * @param pValue
    *           the text value
    * @param pCols
    *           the number of columns
    * @param pRows
    *           the number of rows
    * @param pEnabled
    *           the flag indicating if the control is enabled
    * @param pReadonly
    *           the flag indicating if the control is readonly
    * @param pName
    *           the value of the name attribute
    * @param pId
    *           the value of the id attribute
    * @param pTooltip
    *           the tooltip string
    * @param pStyle_width
    *           the value of the width style
    * @param pStyle_height
    *           the value of the height style
    * @param pInvalid
    *           the flag indicating if the control is invalid
    * @param pTextDirection
    *           the forced text direction
    * @param pVisibility
    *           the visibility state
    */
   public void renderTextEditFragment(
			    IRenderManager pRenderManager,
			    IControl pControl,
			    TextEditWrapping pWrapping,
			    String pValue,
			    int pCols,
			    int pRows,
			    boolean pEnabled,
			    boolean pReadonly,
			    String pName,
			    String pId,
			    String pTooltip,
			    String pStyle_width,
			    String pStyle_height,
			    boolean pInvalid,
			    ForcedTextDirection pTextDirection,
					Visibility pVisibility) {

      // getSystemObject is null until setRenderContext has been called, and pSystem is
      // dereferenced for the 508 check below.
      ISystem pSystem = pRenderManager.getSystemObject();
      PrintWriter out = pRenderManager.getWriter();
      StringBuffer _style_collector = new StringBuffer();
      // false is passed as the encode flag to every attribute except title and tt, which pass
      // true.
      boolean encode = false;

      /* text Edit begin tag */
      TagRenderer.writeBeginTag(out, "textarea");
      // Collects visibility, height and width in that order: BLANK with height "10ex" and width
      // "100%" yields "visibility:hidden;height:10ex;width:100%;".
      _style_collector = new StringBuffer();

      /* visibility property */
      if(pVisibility == Visibility.BLANK) {
          // Reached only for BLANK; VISIBLE or null adds nothing to the style.
          String visVal = "hidden";
          _style_collector.append("visibility:" + visVal + ";");
      }  
		
      /* Tooltip */
      String _tooltip = pTooltip;
      // Only the exact empty string skips title; a whitespace-only tooltip is still written.
      if(!"".equals(_tooltip)) {
	 TagRenderer.writeAttribute(out, "title", _tooltip, true);
      }

      if(pSystem.getIs508()) {
	 if(!"".equals(_tooltip)) {
	    TagRenderer.writeAttribute(out, "tt", _tooltip, true);
	 }
      }

      /* Forced text direction */
      if(pTextDirection == ForcedTextDirection.LTR) {
	 // dir appears only when the forced direction differs from the page direction: LTR forced on a
	 // right-to-left page gives dir="ltr", and LTR on a left-to-right page writes nothing.
	 if(pSystem.getIsRTL()) {
	    String dirVal = "ltr";
	    TagRenderer.writeAttribute(out, "dir", dirVal, encode);
	 }
      } else if(pTextDirection == ForcedTextDirection.RTL) {
	 // RTL forced on a left-to-right page gives dir="rtl"; a value other than LTR or RTL,
	 // including null, writes no dir.
	 if(!pSystem.getIsRTL()) {
	    String dirVal = "rtl";
	    TagRenderer.writeAttribute(out, "dir", dirVal, encode);
	 }
      }

      /* Class */
      StringBuffer _class = new StringBuffer();
      // Exactly one state suffix is appended, disabled before invalid before read-only: disabled
      // and invalid gives "urScrl urTedWhlDsbl", enabled, invalid and read-only gives "urScrl
      // urTedWhlInv".
      _class.append("urScrl urTedWhl");

      /* Class: Determine visual state */
      if(pEnabled == false) {
	 _class.append("Dsbl");
      } else if(pInvalid == true) {
	 _class.append("Inv");
      } else if(pReadonly == true) {
	 _class.append("Ro");
      }

      TagRenderer.writeAttribute(out, "class", _class, encode);

      // Disabled is expressed as readonly plus, outside 508 mode, tabindex and ti of -1; no
      // disabled attribute is ever written, and read-only alone writes only readonly.
      if(pEnabled == false) {
	 String _read_only = "";
	 TagRenderer.writeAttribute(out, "readonly", _read_only, encode);

	 if(pSystem.getIs508() == false) {
	    String _tabindex = String.valueOf(-1);
	    TagRenderer.writeAttribute(out, "tabindex", _tabindex, encode);

	    /* Also render the ti attribute */
	    _tabindex = String.valueOf(-1);
	    TagRenderer.writeAttribute(out, "ti", _tabindex, encode);
	 }

      } else if(pReadonly == true) {
	 String _read_only = "";
	 TagRenderer.writeAttribute(out, "readonly", _read_only, encode);
      }

      /* Rows */
      String _rows = String.valueOf(pRows);
      // rows and cols go out as the decimal string of the int without any range check, so 0
      // becomes "0".
      TagRenderer.writeAttribute(out, "rows", _rows, encode);

      /* Columns */
      String _cols = String.valueOf(pCols);
      TagRenderer.writeAttribute(out, "cols", _cols, encode);

      /* Wrapping */
      StringBuffer _wrapping = new StringBuffer();

      // OFF and HARD map to off and hard; any other value, including null, falls back to soft.
      if(pWrapping == TextEditWrapping.OFF) {
	 _wrapping.append("off");
      } else if(pWrapping == TextEditWrapping.HARD) {
	 _wrapping.append("hard");
      } else {
	 _wrapping.append("soft");
      }

      TagRenderer.writeAttribute(out, "wrap", _wrapping, encode);

      /* Name */
      String _name = pName;
      if(!"".equals(_name)) {
	 TagRenderer.writeAttribute(out, "name", _name, encode);
      }

      /* Id */
      String _id = pId;
      // Even when id is left out, pId is still passed as the first argument of every event handler
      // below.
      if(!"".equals(_id)) {
	 TagRenderer.writeAttribute(out, "id", _id, encode);
      }

      /* Control Type */
      String controlType = "TextEdit";
      // Fixed to TextEdit, independent of the runtime class named in the marker comment.
      TagRenderer.writeAttribute(out, "ct", controlType, encode);

      /* state */
      StringBuffer _state = new StringBuffer();
      // Every applicable state letter is appended in the order d, i, r, unlike the single class
      // suffix: disabled, invalid and read-only gives "dir", and with no state set st is still
      // written with an empty value.
      if(pEnabled == false) {
	 _state.append("d");
      }
      if(pInvalid == true) {
	 _state.append("i");
      }
      if(pReadonly == true) {
	 _state.append("r");
      }
      TagRenderer.writeAttribute(out, "st", _state, encode);

      /* Height */
      String _height = pStyle_height;
      if(!"".equals(_height)) {
	 _style_collector.append("height:" + _height + ";");
      }

      /* Width */
      String _width = pStyle_width;
      if(!"".equals(_width)) {
	 _style_collector.append("width:" + _width + ";");
      }

      /* select-start */
      boolean writeSelectStartParameter = true;

      // A non-blank TEXTEDITSELECTSTART script replaces the ClientEvent default and is written
      // trimmed and unencoded. Without a trailing semicolon it is treated as a function to call:
      // "myHook" produces onselectstart="myHook( followed by the arguments and writeEventEnd
      // below. With one, "doIt();" produces onselectstart="doIt();" and the attribute is closed
      // here.
      if(pControl instanceof ITextEdit && ((ITextEdit) pControl).getTEXTEDITSELECTSTART().trim().length() != 0) {
	 // Custom FireScript
	 out.write(" onselectstart=\"" + ((ITextEdit) pControl).getTEXTEDITSELECTSTART().trim());
	 writeSelectStartParameter = !((ITextEdit) pControl).getTEXTEDITSELECTSTART().trim().endsWith(";");

	 if(writeSelectStartParameter) {
	    out.write("(");
	 } else {
	    out.write("\"");
	 }

      } else {
	 TagRenderer.writeEventBegin(
	    out,
	    "onselectstart",
	    ClientEvent.TEXTEDITSELECTSTART
	 );
      }

      // True after a default begin or an unterminated custom script, so both receive the same two
      // arguments, the id and the event, and the same end.
      if(writeSelectStartParameter) {
	 TagRenderer.writeEventParameter(out, pId, "", true);
	 TagRenderer.writeEventParameter(out, "event", false);
	 TagRenderer.writeEventEnd(out);
      }

      /* onchange */
      boolean writeChangeParameter = true;
      // onchange, onfocus, onblur and onkeydown follow the select-start pattern, each with its own
      // script getter and ClientEvent; a change to one block needs the same change in the others.
      if(pControl instanceof ITextEdit && ((ITextEdit) pControl).getTEXTEDITONCHANGE().trim().length() != 0) {
         // Custom FireScript
         out.write(" onchange=\"" + ((ITextEdit) pControl).getTEXTEDITONCHANGE().trim());
         writeChangeParameter = !((ITextEdit) pControl).getTEXTEDITONCHANGE().trim().endsWith(";");

	 if(writeChangeParameter) {
	    out.write("(");
	 } else {
	    out.write("\"");
	 }

      }
      else {
	  
	 TagRenderer.writeEventBegin(
	    out,
	    "onchange",
	    ClientEvent.TEXTEDITONCHANGE
	 );
      }

      if(writeChangeParameter) {
	 TagRenderer.writeEventParameter(out, pId, "", true);
	 TagRenderer.writeEventParameter(out, "event", false);
	 TagRenderer.writeEventEnd(out);
      }

      /* onfocus */
      boolean writeFocusParameter = true;

      if(pControl instanceof ITextEdit && ((ITextEdit) pControl).getTEXTEDITFOCUS().trim().length() != 0) {
	 // Custom FireScript
	 out.write(" onfocus=\"" + ((ITextEdit) pControl).getTEXTEDITFOCUS().trim());
	 writeFocusParameter = !((ITextEdit) pControl).getTEXTEDITFOCUS().trim().endsWith(";");

	 if(writeFocusParameter) {
	    out.write("(");
	 } else {
	    out.write("\"");
	 }

      } else {
	 TagRenderer.writeEventBegin(
	    out,
	    "onfocus",
	    ClientEvent.TEXTEDITFOCUS
	 );
      }

      if(writeFocusParameter) {
	 TagRenderer.writeEventParameter(out, pId, "", true);
	 TagRenderer.writeEventParameter(out, "event", false);
	 TagRenderer.writeEventEnd(out);
      }

      /* onblur */
      boolean writeBlurParameter = true;

      if(pControl instanceof ITextEdit && ((ITextEdit) pControl).getTEXTEDITBLUR().trim().length() != 0) {
	 // Custom FireScript
	 out.write(" onblur=\"" + ((ITextEdit) pControl).getTEXTEDITBLUR().trim());
	 writeBlurParameter = !((ITextEdit) pControl).getTEXTEDITBLUR().trim().endsWith(";");

	 if(writeBlurParameter) {
	    out.write("(");
	 } else {
	    out.write("\"");
	 }

      } else {
	 TagRenderer.writeEventBegin(
	    out,
	    "onblur",
	    ClientEvent.TEXTEDITBLUR
	 );
      }

      if(writeBlurParameter) {
	 TagRenderer.writeEventParameter(out, pId, "", true);
	 TagRenderer.writeEventParameter(out, "event", false);
	 TagRenderer.writeEventEnd(out);
      }

      /* onkeydown */
      boolean writeKeyDownParameter = true;
      if(pControl instanceof ITextEdit && ((ITextEdit) pControl).getTEXTEDITKEYDOWN().trim().length() != 0) {
	 // Custom FireScript
	 out.write(" onkeydown=\"" + ((ITextEdit) pControl).getTEXTEDITKEYDOWN().trim());
	 writeKeyDownParameter = !((ITextEdit) pControl).getTEXTEDITKEYDOWN().trim().endsWith(";");

	 if(writeKeyDownParameter) {
	    out.write("(");
	 } else {
	    out.write("\"");
	 }

      } else {
	 TagRenderer.writeEventBegin(
	    out,
	    "onkeydown",
	    ClientEvent.TEXTEDITKEYDOWN
	 );
      }

      if(writeKeyDownParameter) {
	 TagRenderer.writeEventParameter(out, pId, "", true);
	 TagRenderer.writeEventParameter(out, "event", false);
	 TagRenderer.writeEventEnd(out);
      }

      /* onkeyup */
      boolean writeKeyUpParameter = false;

      // The flag starts false because no default onkeyup is written: only a non-blank
      // TEXTEDITKEYUP script produces the attribute, and only one without a trailing semicolon
      // receives the arguments.
      if(pControl instanceof ITextEdit && ((ITextEdit) pControl).getTEXTEDITKEYUP().trim().length() != 0) {
	 // Custom FireScript
	 out.write(" onkeyup=\"" + ((ITextEdit) pControl).getTEXTEDITKEYUP().trim());
	 writeKeyUpParameter = !((ITextEdit) pControl).getTEXTEDITKEYUP().trim().endsWith(";");

	 if(writeKeyUpParameter) {
	    out.write("(");
	 } else {
	    out.write("\"");
	 }

      }

      if(writeKeyUpParameter) {
	 TagRenderer.writeEventParameter(out, pId, "", true);
	 TagRenderer.writeEventParameter(out, "event", false);
	 TagRenderer.writeEventEnd(out);
      }

      /* Render the style attribute */
      if(_style_collector.length() != 0) {
	 // Written last among the attributes, and skipped when no visibility, height or width was
	 // collected.
	 TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
      }

      // Closes the start tag, so every attribute must be written before this call.
      TagRenderer.writeTagRightChar(out);

      // String.valueOf maps a null value to the text "null", so escapeText never sees null; "a<b &
      // c" is written as "a&lt;b &amp; c".
      out.write(escapeText(String.valueOf(pValue)));
      TagRenderer.writeEndTag(out, "textarea");
   }

   /**
    * Escapes the HTML special characters of the given text so that it is
    * rendered as plain text content.
    * 
    * @param pText
    *           the text to be escaped
    * @return the escaped text
    */
   private static String escapeText(String pText) {
      // Presized to the input length and grown by each entity; only &, < and > are replaced, and
      // quotes stay as they are, which is enough inside element content.
      StringBuffer _buffer = new StringBuffer(pText.length());
      for(int i = 0; i < pText.length(); i++) {
	 char c = pText.charAt(i);
	 switch(c) {
	    // Each character is handled once, so input that already holds "&lt;" becomes "&amp;lt;".
	    case '&':
	       _buffer.append("&amp;");
	       break;
	    case '<':
	       _buffer.append("&lt;");
	       break;
	    case '>':
	       _buffer.append("&gt;");
	       break;
	    // Every other character, including non-ASCII ones, is copied unchanged.
	    default:
	       _buffer.append(c);
	 }
      }
      return _buffer.toString();
   }

} // end of class TextEditRenderer
