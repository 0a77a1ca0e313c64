/*
 * Writes the HTML markup for an item list box control to the render manager's writer. The markup
 * is either a popup variant, wrapped in an off-screen div and built from a span, or an inline
 * variant built from a focusable anchor and followed by a script that creates the box on the
 * client. render unpacks the control's properties, and each fragment method passes them down one
 * level: the frame, then the box element with its event attributes, then a table, then one row per
 * item, then one cell per visible column. All output goes to the same writer in call order, so
 * each method must finish its start tag before the next level writes into it and close its element
 * after that level returns.
 */
package com.sap.ur.renderer.nn6;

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
import java.util.ListIterator;

/**
 * Holds no fields. Every method fetches the writer and system object from the manager it is given,
 * so one instance can render any number of controls.
 */
public class ItemListBoxRenderer extends AbstractRenderer {

  /** Renders a container with all components which belongs to the itemListBox */
  public void render(IControl element, IRenderManager manager) {
    // The cast throws ClassCastException if render is handed a control that is not an
    // IItemListBox.
    IItemListBox pControl = (IItemListBox)element;
    PrintWriter out = manager.getWriter();

    // Reduces the runtime class name to its simple form: "a.b.Foo" becomes "Foo". A name without a
    // dot gives lastIndexOf -1, so substring(0) keeps it whole.
    String name = element.getClass().getName();
    name = name.substring(name.lastIndexOf('.') + 1);
    // The opening marker written here and the closing one at the end are both guarded by this
    // single flag, so they always come as a pair unless the fragment call throws in between.
    boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
    if (markControls) {
      out.print("<!--URC:" + name + "-->");
    }

    // Every property is read once here and passed by value. Below this point the control itself is
    // only consulted for its custom event handler strings.
    renderItemListBoxFragment(manager,pControl,pControl.getId(),
			      pControl.getName(),pControl.getWidth(),
			      pControl.getVisibleItems(),pControl.getHeight(),
			      pControl.getInvalid(),pControl.getEnabled(),
			      pControl.getReadonly(),pControl.getMultipleSelection(),
			      pControl.getRequired(),pControl.getIsPopup(),
			      pControl.getDisplayInline(),pControl.getHistoryItems(),
			      pControl.getItems(),pControl.getIconVisibility(),
			      pControl.getFirstValueVisibility(),pControl.getSecondValueVisibility(),
			      pControl.getFirstValueTextDirection(),pControl.getSecondValueTextDirection(),
			      pControl.getVisibility(),pControl.getLabelText());

    // Closes the marker opened before the fragment, after all box and script markup has been
    // written.
    if (markControls) {
      out.print("<!--/URC-->");
    }
  } //render(IControl element, IRenderManager manager)




  /**
   * Chooses between the two frames. A popup box is wrapped in a hidden div that also carries the
   * control type and name. An inline box is written bare and then followed by a client-side
   * creation script. In both cases the box itself comes from renderItemListBoxBoxFragment.
   */
  public void renderItemListBoxFragment(IRenderManager manager, IControl pControl,
					   String pId,
					   String pName,
					   String pWidth,
					   int    pVisibleItems,
					   String pHeight,
					   boolean pInvalid,
					   boolean pEnabled,
					   boolean pReadonly,
					   boolean pMultipleSelection,
					   boolean pRequired,
					   boolean pIsPopup,
					   boolean pDisplayInline,
					   ICollection pHistoryItems,
					   com.sap.ur.ICollection pItems,
					   ItemListBoxVisibility pIconVisibility,
					   ItemListBoxVisibility pFirstValueVisibility,
					   ItemListBoxVisibility pSecondValueVisibility,
					   com.sap.ur.enumerations.ForcedTextDirection pFirstValueTextDirection, com.sap.ur.enumerations.ForcedTextDirection pSecondValueTextDirection,
					   Visibility   pVisibility,
                 String       pLabelText) {

    ISystem pSystem = manager.getSystemObject();
    PrintWriter out = manager.getWriter();

    // Every attribute this method writes passes encode=false to TagRenderer.writeAttribute.
    StringBuffer _style_collector = new StringBuffer();
    boolean encode = false;

    if (pIsPopup) {
      
	// The wrapper div is written only for popups. Its start tag is finished with writeTagRightChar
	// before the box is rendered inside it.
	TagRenderer.writeBeginTag(out, "div");
	_style_collector = new StringBuffer();

	// The div id is pId plus "-r", so "ilb1" gives "ilb1-r". The id is skipped only when pId is
	// empty, because then the result equals "-r". StringBuffer.append(null) would give "null-r".
	String id_value = new StringBuffer().append(pId).append("-r").toString();
	if (!"-r".equals(id_value))
	  TagRenderer.writeAttribute(out, "id", id_value, encode);
	String name_value = pName;
	// The name attribute is written only for a non-empty name.
	if (!"".equals(name_value)) {
	  TagRenderer.writeAttribute(out, "name", name_value, encode);
	}
	// The popup frame, not the inner span, carries ct="ItemListBox".
	String ct_value = "ItemListBox";
	TagRenderer.writeAttribute(out, "ct", ct_value, encode);
	
	// These four declarations build "position:absolute;top:-800;height:1px;overflow:hidden;",
	// which takes the popup out of the normal flow and moves it away from the visible area until
	// client code shows it.
	String _t_value = "absolute";
	_style_collector.append("position:").append(_t_value).append(";");
	String _u_value = "-800";
	_style_collector.append("top:").append(_u_value).append(";");
	String _v_value = "1px";
	_style_collector.append("height:").append(_v_value).append(";");
	String _w_value = "hidden";
	_style_collector.append("overflow:").append(_w_value).append(";");
	// The collector always holds the four declarations at this point, so the style attribute is
	// always written for the popup frame.
	if (_style_collector.length() != 0)
	  TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
	TagRenderer.writeTagRightChar(out);

	// The box is written inside the div. The width travels as the last argument of the box
	// fragment, not at the position it has in this method's signature.
	renderItemListBoxBoxFragment(manager,pControl,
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
				     pFirstValueTextDirection, pSecondValueTextDirection,
				     pVisibility, pLabelText, pWidth);

	// The div is closed only after the whole box, table and item rows have been written.
	TagRenderer.writeEndTag(out, "div");
     
    } 
    	else {

	//this is the case for a non popup box:
	// there is no frame around it, rendering of the box just continues
	    
        renderItemListBoxBoxFragment(manager,pControl,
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
				     pFirstValueTextDirection, pSecondValueTextDirection,
				     pVisibility, pLabelText, pWidth);
  }

    // Only inline boxes get a creation script. It is written after the anchor, so the element with
    // id pId already appears earlier in the document than the call that uses it.
    if (!pIsPopup) {
	//script block creating the list box on the client side
      TagRenderer.writeBeginTag(out, "script");
      // The defer attribute is written with an empty value.
      TagRenderer.writeAttribute(out, "defer", "", false);
      TagRenderer.writeTagRightChar(out);
      // The call passes the control id as its first parameter (flag true) and the width as its
      // second (flag false). The function name comes from ClientEvent.ITEMLISTBOXCREATE.
      TagRenderer.writeFunctionCallBegin(out, ClientEvent.ITEMLISTBOXCREATE);
      TagRenderer.writeEventParameter(out, pId, "", true);
      TagRenderer.writeEventParameter(out, pWidth, "", false);
      TagRenderer.writeFunctionCallEnd(out);
      TagRenderer.writeEndTag(out, "script");

    }//if (!pIsPopup)

  } //renderItemListBoxFragment(...)





  /**
   * Writes the element that receives focus and user events: a span for a popup, an anchor for an
   * inline box. It sets the state, class and event attributes, adds an optional hidden style, and
   * then nests the table built by renderItemListBoxTableFragment before closing the element.
   */
  public void renderItemListBoxBoxFragment(IRenderManager manager,
					      IControl pControl,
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
					      com.sap.ur.enumerations.ForcedTextDirection pFirstValueTextDirection,
					      com.sap.ur.enumerations.ForcedTextDirection pSecondValueTextDirection,
					      Visibility   pControlVisibility,
					      String pLabelText, 
					      String pWidth) {
    ISystem pSystem = manager.getSystemObject();
    PrintWriter out = manager.getWriter();

    StringBuffer _style_collector = new StringBuffer();
    boolean encode = false;

    // A popup box uses a span, while the inline branch further down uses an anchor. The two
    // branches otherwise write the same id, st, href and class attributes.
    if (pIsPopup) {
      TagRenderer.writeBeginTag(out, "span");
      _style_collector = new StringBuffer();

      // Only Visibility.BLANK adds a style here. Under CSS, visibility:hidden hides the box but
      // keeps its layout space. Any other visibility value adds nothing.
      if (pControlVisibility == Visibility.BLANK) {
	String _s_value = "hidden";
	_style_collector.append("visibility:").append(_s_value).append(";");
      }
      // The span takes the raw id, unlike the "-r" frame and the "-tbl" table. The id is omitted
      // when empty.
      String id_value = pId;
      if (!"".equals(id_value)) {
	TagRenderer.writeAttribute(out, "id", id_value, encode);
      }
   	String name_value = pName;
	if (!"".equals(name_value)) {
	  TagRenderer.writeAttribute(out, "name", name_value, encode);
	}
      	// The st attribute lists state letters in fixed order: d (disabled), i (invalid), m
      	// (required), r (readonly). A disabled, required box gives "dm". When no flag is set the
      	// attribute is still written, with an empty value.
      	StringBuffer st_value = new StringBuffer();
	if (!pEnabled) st_value.append("d");
	if (pInvalid) st_value.append("i");
	if (pRequired) st_value.append("m");
	if (pReadonly) st_value.append("r");
	TagRenderer.writeAttribute(out, "st", st_value, encode);
	// The href points to a no-op script URL, so the element can never navigate away.
	String href_value = "javascript:void(0)";
	TagRenderer.writeAttribute(out, "href", href_value, encode);
	if (!pIsPopup) {
	  String ct_value = "ItemListBox";
	  TagRenderer.writeAttribute(out, "ct", ct_value, encode);
	  if (pEnabled || pSystem.getIs508()) {
	    String _n_value = "0";
	    TagRenderer.writeAttribute(out, "tabindex", _n_value, encode);
	    String _d_value = "0";
	    TagRenderer.writeAttribute(out, "ti", _d_value, encode);
	  }
	}
	// Both the span and the anchor use the same class value, including its trailing space.
	String _class_value = "urIlbBoxA ";
	TagRenderer.writeAttribute(out, "class", _class_value, encode);
	
	//events: a handler set on the control replaces the default client event;
	//a handler ending with ";" gets no parameters
	if (pIsPopup) {
	  //events/algo/functions which are called
	  //on the clientside popuped combo box
	  
	  boolean onMouseOverWritten = true;
	  // A non-blank handler string is written raw after ' onmouseover="'. For "myFn" the code then
	  // adds "(" and the default parameters, giving onmouseover="myFn(id,document,event…". For
	  // "myFn();" it writes only the closing quote. The getter is called and trimmed again each
	  // time, so it must return the same value on every call. A control that is not an
	  // IItemListBox always gets the default ClientEvent function.
	  if (pControl instanceof IItemListBox &&
	      ((IItemListBox)pControl).getITEMLISTBOXMOUSEOVERPOPUP().trim().length() != 0) {
	    //onmouseover
	    out.write(new StringBuffer()
		      .append(" onmouseover=\"")
		      .append(((IItemListBox)pControl).getITEMLISTBOXMOUSEOVERPOPUP().trim())
		      .toString());
	    
	    // When this is true, a parameter list is still open and the block below must complete it.
	    // When it is false, the attribute is already closed.
	    onMouseOverWritten = !((IItemListBox)pControl).
	      getITEMLISTBOXMOUSEOVERPOPUP().trim().endsWith(";");
	    if (onMouseOverWritten) out.write("(");
	    else out.write("\"");
	  } else TagRenderer.writeEventBegin(out,"onmouseover",ClientEvent.ITEMLISTBOXMOUSEOVERPOPUP);
	  // This block serves both the default event and a custom name without ";". It writes the id
	  // (flag true), then document and event, and writeEventEnd closes the call.
	  if (onMouseOverWritten) {
	    TagRenderer.writeEventParameter(out,pId,"",true);
	    TagRenderer.writeEventParameter(out,"document",false);
	    TagRenderer.writeEventParameter(out,"event",false);
	    TagRenderer.writeEventEnd(out);
	  }

	  // The click handler follows the same pattern with the popup click getter and
	  // ClientEvent.ITEMLISTBOXCLICKPOPUP, and passes id, document and event.
	  boolean onClickWritten = true;
	  if (pControl instanceof IItemListBox && 
	      ((IItemListBox)pControl).getITEMLISTBOXCLICKPOPUP().trim().length() != 0) {
	    //onclick
	    out.write(new StringBuffer()
		      .append(" onclick=\"")
		      .append(((IItemListBox)pControl).getITEMLISTBOXCLICKPOPUP().trim())
		      .toString());
	    onClickWritten = !((IItemListBox)pControl).getITEMLISTBOXCLICKPOPUP().trim().endsWith(";");
	    if (onClickWritten) out.write("(");
	    else out.write("\"");
	  } else TagRenderer.writeEventBegin(out,"onclick",ClientEvent.ITEMLISTBOXCLICKPOPUP);
	  if (onClickWritten) {
	    TagRenderer.writeEventParameter(out,pId,"",true);
	    TagRenderer.writeEventParameter(out,"document",false);
	    TagRenderer.writeEventParameter(out,"event",false);
	    TagRenderer.writeEventEnd(out);
	  }

	  // The popup keypress call receives only the id and the event. Unlike the other handlers, it
	  // gets no document parameter.
	  boolean onKeyPressWritten = true;
	  if (pControl instanceof IItemListBox && 
	      ((IItemListBox)pControl).getITEMLISTBOXKEYPRESSPOPUP().trim().length() != 0) {
	    //onkeypress
	    out.write(new StringBuffer()
		      .append(" onkeypress=\"")
		      .append(((IItemListBox)pControl).getITEMLISTBOXKEYPRESSPOPUP().trim())
		      .toString());
	    onKeyPressWritten = !((IItemListBox)pControl).getITEMLISTBOXKEYPRESSPOPUP().trim().endsWith(";");
	    if (onKeyPressWritten) out.write("(");
	    else out.write("\"");
	  } else TagRenderer.writeEventBegin(out,"onkeypress",ClientEvent.ITEMLISTBOXKEYPRESSPOPUP);
	  if (onKeyPressWritten) {
	    TagRenderer.writeEventParameter(out,pId,"",true);
	    TagRenderer.writeEventParameter(out,"event",false);
	    TagRenderer.writeEventEnd(out);
	  }

	  // The popup blur handler uses its own popup getter and client event, separate from the
	  // inline onblur written in the other branch.
	  boolean onBlurWritten = true;
	  if (pControl instanceof IItemListBox && ((IItemListBox)pControl).getITEMLISTBOXBLURPOPUP().trim().length() != 0 ) {
	    //onblur
	    out.write(new StringBuffer()
		      .append(" onblur=\"")
		      .append(((IItemListBox)pControl).getITEMLISTBOXBLURPOPUP().trim())
		      .toString());
	    onBlurWritten = !((IItemListBox)pControl).getITEMLISTBOXBLURPOPUP().trim().endsWith(";");
	    if (onBlurWritten) out.write("(");
	    else out.write("\"");
	  } else TagRenderer.writeEventBegin(out,"onblur",ClientEvent.ITEMLISTBOXBLURPOPUP);
	  if (onBlurWritten) {
	    TagRenderer.writeEventParameter(out,pId,"",true);
	    TagRenderer.writeEventParameter(out,"document",false);
	    TagRenderer.writeEventParameter(out,"event",false);
	    TagRenderer.writeEventEnd(out);
	  }

	} //if (pIsPopup)


	else {
	  // An inline box gets focus, blur, click, keydown and keypress handlers, in that order. Each
	  // uses a non-popup getter and ClientEvent constant and falls back to the default in the same
	  // way as the popup handlers.
	  boolean onFocusWritten = true;
	  if (pControl instanceof IItemListBox && 
	      ((IItemListBox)pControl).getITEMLISTBOXFOCUS().trim().length() != 0) {
	    //onfocus
	    out.write(new StringBuffer()
		      .append(" onfocus=\"")
		      .append(((IItemListBox)pControl).getITEMLISTBOXFOCUS().trim())
		      .toString());
	    onFocusWritten = !((IItemListBox)pControl).getITEMLISTBOXFOCUS().trim().endsWith(";");
	    if (onFocusWritten) out.write("(");
	    else out.write("\"");
	  } else TagRenderer.writeEventBegin(out,"onfocus",ClientEvent.ITEMLISTBOXFOCUS);
	  if (onFocusWritten) {
	    TagRenderer.writeEventParameter(out,pId,"",true);
	    TagRenderer.writeEventParameter(out,"document",false);
	    TagRenderer.writeEventParameter(out,"event",false);
	    TagRenderer.writeEventEnd(out);
	  }

	  boolean onBlurWritten = true;
	  if (pControl instanceof IItemListBox && ((IItemListBox)pControl).getITEMLISTBOXBLUR().trim().length() != 0 ) {
	    //onblur
	    out.write(new StringBuffer()
		      .append(" onblur=\"")
		      .append(((IItemListBox)pControl).getITEMLISTBOXBLUR().trim())
		      .toString());
	    onBlurWritten = !((IItemListBox)pControl).getITEMLISTBOXBLUR().trim().endsWith(";");
	    if (onBlurWritten) out.write("(");
	    else out.write("\"");
	  } else TagRenderer.writeEventBegin(out,"onblur",ClientEvent.ITEMLISTBOXBLUR);
	  if (onBlurWritten) {
	    TagRenderer.writeEventParameter(out,pId,"",true);
	    TagRenderer.writeEventParameter(out,"document",false);
	    TagRenderer.writeEventParameter(out,"event",false);
	    TagRenderer.writeEventEnd(out);
	  }

	  boolean onClickWritten = true;
	  if (pControl instanceof IItemListBox && 
	      ((IItemListBox)pControl).getITEMLISTBOXCLICK().trim().length() != 0) {
	    //onclick
	    out.write(new StringBuffer()
		      .append(" onclick=\"")
		      .append(((IItemListBox)pControl).getITEMLISTBOXCLICK().trim())
		      .toString());
	    onClickWritten = !((IItemListBox)pControl).getITEMLISTBOXCLICK().trim().endsWith(";");
	    if (onClickWritten) out.write("(");
	    else out.write("\"");
	  } else TagRenderer.writeEventBegin(out,"onclick",ClientEvent.ITEMLISTBOXCLICK);
	  if (onClickWritten) {
	    TagRenderer.writeEventParameter(out,pId,"",true);
	    TagRenderer.writeEventParameter(out,"document",false);
	    TagRenderer.writeEventParameter(out,"event",false);
	    TagRenderer.writeEventEnd(out);
	  }
	  
	  boolean onKeyDownWritten = true;
	  if (pControl instanceof IItemListBox && 
	      ((IItemListBox)pControl).getITEMLISTBOXKEYDOWN().trim().length() != 0) {
	    //onkeydown
	    out.write(new StringBuffer()
		      .append(" onkeydown=\"")
		      .append(((IItemListBox)pControl).getITEMLISTBOXKEYDOWN().trim())
		      .toString());
	    onKeyDownWritten = !((IItemListBox)pControl).getITEMLISTBOXKEYDOWN().trim().endsWith(";");
	    if (onKeyDownWritten) out.write("(");
	    else out.write("\"");
	  } else TagRenderer.writeEventBegin(out,"onkeydown",ClientEvent.ITEMLISTBOXKEYDOWN);
	  if (onKeyDownWritten) {
	    TagRenderer.writeEventParameter(out,pId,"",true);
	    TagRenderer.writeEventParameter(out,"document",false);
	    TagRenderer.writeEventParameter(out,"event",false);
	    TagRenderer.writeEventEnd(out);
	  }

	  boolean onKeyPressWritten = true;
	  if (pControl instanceof IItemListBox && 
	      ((IItemListBox)pControl).getITEMLISTBOXKEYPRESS().trim().length() != 0) {
	    //onkeypress
	    out.write(new StringBuffer()
		      .append(" onkeypress=\"")
		      .append(((IItemListBox)pControl).getITEMLISTBOXKEYPRESS().trim())
		      .toString());
	    onKeyPressWritten = !((IItemListBox)pControl).getITEMLISTBOXKEYPRESS().trim().endsWith(";");
	    if (onKeyPressWritten) out.write("(");
	    else out.write("\"");
	  } else TagRenderer.writeEventBegin(out,"onkeypress",ClientEvent.ITEMLISTBOXKEYPRESS);
	  if (onKeyPressWritten) {
	    TagRenderer.writeEventParameter(out,pId,"",true);
	    TagRenderer.writeEventParameter(out,"event",false);
	    TagRenderer.writeEventEnd(out);
	  }

	} //else 
	// The collector can only hold the visibility rule at this point, so a style attribute appears
	// only for Visibility.BLANK. It is written after all event attributes.
	if (_style_collector.length() != 0)
	  TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
	// The start tag must be closed before the table is written into the element.
	TagRenderer.writeTagRightChar(out);

	// The table receives pControlVisibility and the width, but no label text.
	renderItemListBoxTableFragment(manager,pControl,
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
				       pFirstValueTextDirection, pSecondValueTextDirection,
				       pControlVisibility, pWidth);

	// Closes the popup span after the table.
	TagRenderer.writeEndTag(out, "span");
    } //if (pIsPopup) 





    // non popup box: rendered inside an anchor
    else {
      // The inline box is an anchor. It is created with a fresh style collector, so nothing from
      // earlier code carries over.
      TagRenderer.writeBeginTag(out, "a");
      _style_collector = new StringBuffer();

	// Same hiding rule as the popup span: only Visibility.BLANK writes visibility:hidden.
	if(pControlVisibility == Visibility.BLANK) {
	  String _w_value = "hidden";
	  _style_collector.append("visibility:").append(_w_value).append(";");
	}
	
	String id_value = pId;
	if (!"".equals(id_value)) {
	  TagRenderer.writeAttribute(out, "id", id_value, encode);
	}
	
	// Same state letters and order as the popup span. For example, invalid and readonly give "ir".
	StringBuffer st_value = new StringBuffer();
	if (!pEnabled) st_value.append("d");
	if (pInvalid) st_value.append("i");
	if (pRequired) st_value.append("m");
	if (pReadonly) st_value.append("r");
	TagRenderer.writeAttribute(out, "st", st_value, encode);
	String href_value = "javascript:void(0)";
	TagRenderer.writeAttribute(out, "href", href_value, encode);
	// This branch is only reached when pIsPopup is false, so an inline anchor always carries
	// ct="ItemListBox".
	if (!pIsPopup) {
	  String ct_value = "ItemListBox";
	  TagRenderer.writeAttribute(out, "ct", ct_value, encode);
	  // tabindex and ti are both written as "0" when the box is enabled or the system object's
	  // getIs508 returns true. A disabled box on a system where getIs508 is false gets neither
	  // attribute.
	  if (pEnabled || pSystem.getIs508()) {
	    String _n_value = "0";
	    TagRenderer.writeAttribute(out, "tabindex", _n_value, encode);
	    String _d_value = "0";
	    TagRenderer.writeAttribute(out, "ti", _d_value, encode);
	  }
	}
	
	String _class_value = "urIlbBoxA ";
	TagRenderer.writeAttribute(out, "class", _class_value, encode);
	
	if (pIsPopup) {
	  //events/algo/functions which are called
	  //on the clientside popuped combo box

	  boolean onMouseOverWritten = true;
	  if (pControl instanceof IItemListBox && 
	      ((IItemListBox)pControl).getITEMLISTBOXMOUSEOVERPOPUP().trim().length() != 0) {
	    //onmouseover
	    out.write(new StringBuffer()
		      .append(" onmouseover=\"")
		      .append(((IItemListBox)pControl).getITEMLISTBOXMOUSEOVERPOPUP().trim())
		      .toString());

	    onMouseOverWritten = !((IItemListBox)pControl).
	      getITEMLISTBOXMOUSEOVERPOPUP().trim().endsWith(";");
	    if (onMouseOverWritten) out.write("(");
	    else out.write("\"");
	  } else TagRenderer.writeEventBegin(out,"onmouseover",ClientEvent.ITEMLISTBOXMOUSEOVERPOPUP);
	  if (onMouseOverWritten) {
	    TagRenderer.writeEventParameter(out,pId,"",true);
	    TagRenderer.writeEventParameter(out,"document",false);
	    TagRenderer.writeEventParameter(out,"event",false);
	    TagRenderer.writeEventEnd(out);
	  }

	  boolean onClickWritten = true;
	  if (pControl instanceof IItemListBox && 
	      ((IItemListBox)pControl).getITEMLISTBOXCLICKPOPUP().trim().length() != 0) {
	    //onclick
	    out.write(new StringBuffer()
		      .append(" onclick=\"")
		      .append(((IItemListBox)pControl).getITEMLISTBOXCLICKPOPUP().trim())
		      .toString());

	    onClickWritten = !((IItemListBox)pControl).getITEMLISTBOXCLICKPOPUP().trim().endsWith(";");
	    if (onClickWritten) out.write("(");
	    else out.write("\"");
	  } else TagRenderer.writeEventBegin(out,"onclick",ClientEvent.ITEMLISTBOXCLICKPOPUP);
	  if (onClickWritten) {
	    TagRenderer.writeEventParameter(out,pId,"",true);
	    TagRenderer.writeEventParameter(out,"document",false);
	    TagRenderer.writeEventParameter(out,"event",false);
	    TagRenderer.writeEventEnd(out);
	  }

	  boolean onKeyPressWritten = true;
	  if (pControl instanceof IItemListBox &&
	      ((IItemListBox)pControl).getITEMLISTBOXKEYPRESSPOPUP().trim().length() != 0) {
	    //onkeypress
	    out.write(new StringBuffer()
		      .append(" onkeypress=\"")
		      .append(((IItemListBox)pControl).getITEMLISTBOXKEYPRESSPOPUP().trim())
		      .toString());

	    onKeyPressWritten = !((IItemListBox)pControl).getITEMLISTBOXKEYPRESSPOPUP().trim().endsWith(";");
	    if (onKeyPressWritten) out.write("(");
	    else out.write("\"");
	  } else TagRenderer.writeEventBegin(out,"onkeypress",ClientEvent.ITEMLISTBOXKEYPRESSPOPUP);
	  if (onKeyPressWritten) {
	    TagRenderer.writeEventParameter(out,pId,"",true);
	    TagRenderer.writeEventParameter(out,"event",false);
	    TagRenderer.writeEventEnd(out);
	  }

	  boolean onBlurWritten = true;
	  if (pControl instanceof IItemListBox &&
	      ((IItemListBox)pControl).getITEMLISTBOXBLURPOPUP().trim().length() != 0) {
	    //onblur
	    out.write(new StringBuffer()
		      .append(" onblur=\"")
		      .append(((IItemListBox)pControl).getITEMLISTBOXBLURPOPUP().trim())
		      .toString());

	    onBlurWritten = !((IItemListBox)pControl).getITEMLISTBOXBLURPOPUP().trim().endsWith(";");
	    if (onBlurWritten) out.write("(");
	    else out.write("\"");
	  }
	  else TagRenderer.writeEventBegin(out,"onblur",ClientEvent.ITEMLISTBOXBLURPOPUP);
	  if (onBlurWritten) {
	    TagRenderer.writeEventParameter(out,pId,"",true);
	    TagRenderer.writeEventParameter(out,"document",false);
	    TagRenderer.writeEventParameter(out,"event",false);
	    TagRenderer.writeEventEnd(out);
	  }
 
	} //if (pIsPopup)
	else {
	  // An inline anchor's focus handler opens the event list. A custom value such as "onFocus" is
	  // completed with (id, document, event), while "onFocus();" is written as is.
	  boolean onFocusWritten = true;
	  if (pControl instanceof IItemListBox &&
	      ((IItemListBox)pControl).getITEMLISTBOXFOCUS().trim().length() != 0) {
	    //onfocus
	    out.write(new StringBuffer()
		      .append(" onfocus=\"")
		      .append(((IItemListBox)pControl).getITEMLISTBOXFOCUS().trim())
		      .toString());

	    onFocusWritten = 
	      !((IItemListBox)pControl).getITEMLISTBOXFOCUS().trim().endsWith(";");
	    if (onFocusWritten) out.write("(");
	    else out.write("\"");
	  }
	  else TagRenderer.writeEventBegin(out,"onfocus",ClientEvent.ITEMLISTBOXFOCUS);
	  if (onFocusWritten) {
	    TagRenderer.writeEventParameter(out,pId,"",true);
	    TagRenderer.writeEventParameter(out,"document",false);
	    TagRenderer.writeEventParameter(out,"event",false);
	    TagRenderer.writeEventEnd(out);
	  }

	  // The inline blur handler uses getITEMLISTBOXBLUR and ClientEvent.ITEMLISTBOXBLUR and passes
	  // the same three parameters as focus.
	  boolean onBlurWritten = true;
	  if (pControl instanceof IItemListBox &&
	      ((IItemListBox)pControl).getITEMLISTBOXBLUR().trim().length() != 0) {
	    //onblur
	    out.write(new StringBuffer()
		      .append(" onblur=\"")
		      .append(((IItemListBox)pControl).getITEMLISTBOXBLUR().trim())
		      .toString());
	    onBlurWritten = !((IItemListBox)pControl).getITEMLISTBOXBLUR().trim().endsWith(";");
	    if (onBlurWritten) out.write("(");
	    else out.write("\"");
	  }
	  else TagRenderer.writeEventBegin(out,"onblur",ClientEvent.ITEMLISTBOXBLUR);
	  if (onBlurWritten) {
	    TagRenderer.writeEventParameter(out,pId,"",true);
	    TagRenderer.writeEventParameter(out,"document",false);
	    TagRenderer.writeEventParameter(out,"event",false);
	    TagRenderer.writeEventEnd(out);
	  }

	  // The inline click handler passes id, document and event, either to a custom function name
	  // or to ClientEvent.ITEMLISTBOXCLICK.
	  boolean onClickWritten = true;
	  if (pControl instanceof IItemListBox &&
	      ((IItemListBox)pControl).getITEMLISTBOXCLICK().trim().length() != 0) {
	    //onclick
	    out.write(new StringBuffer()
		      .append(" onclick=\"")
		      .append(((IItemListBox)pControl).getITEMLISTBOXCLICK().trim())
		      .toString());
	    onClickWritten = !((IItemListBox)pControl).getITEMLISTBOXCLICK().trim().endsWith(";");
	    if (onClickWritten) out.write("(");
	    else out.write("\"");
	  }
	  else TagRenderer.writeEventBegin(out,"onclick",ClientEvent.ITEMLISTBOXCLICK);
	  if (onClickWritten) {
	    TagRenderer.writeEventParameter(out,pId,"",true);
	    TagRenderer.writeEventParameter(out,"document",false);
	    TagRenderer.writeEventParameter(out,"event",false);
	    TagRenderer.writeEventEnd(out);
	  }

	  // The inline keydown handler passes id, document and event to its function.
	  boolean onKeyDownWritten = true;
	  if (pControl instanceof IItemListBox && 
	      ((IItemListBox)pControl).getITEMLISTBOXKEYDOWN().trim().length() != 0) {
	    //onkeydown
	    out.write(new StringBuffer()
		      .append(" onkeydown=\"")
		      .append(((IItemListBox)pControl).getITEMLISTBOXKEYDOWN().trim())
		      .toString());
	    onKeyDownWritten = !((IItemListBox)pControl).getITEMLISTBOXKEYDOWN().trim().endsWith(";");
	    if (onKeyDownWritten) out.write("(");
	    else out.write("\"");
	  } else TagRenderer.writeEventBegin(out,"onkeydown",ClientEvent.ITEMLISTBOXKEYDOWN);
	  if (onKeyDownWritten) {
	    TagRenderer.writeEventParameter(out,pId,"",true);
	    TagRenderer.writeEventParameter(out,"document",false);
	    TagRenderer.writeEventParameter(out,"event",false);
	    TagRenderer.writeEventEnd(out);
	  }

	  // The inline keypress handler, like the popup one, passes only the id and the event.
	  boolean onKeyPressWritten = true;
	  if (pControl instanceof IItemListBox && 
	      ((IItemListBox)pControl).getITEMLISTBOXKEYPRESS().trim().length() != 0) {
	    //onkeypress
	    out.write(new StringBuffer()
		      .append(" onkeypress=\"")
		      .append(((IItemListBox)pControl).getITEMLISTBOXKEYPRESS().trim())
		      .toString());
	    onKeyPressWritten = !((IItemListBox)pControl).getITEMLISTBOXKEYPRESS().trim().endsWith(";");
	    if (onKeyPressWritten) out.write("(");
	    else out.write("\"");
	  } else TagRenderer.writeEventBegin(out,"onkeypress",ClientEvent.ITEMLISTBOXKEYPRESS);
	  if (onKeyPressWritten) {
	    TagRenderer.writeEventParameter(out,pId,"",true);
	    TagRenderer.writeEventParameter(out,"event",false);
	    TagRenderer.writeEventEnd(out);
	  }

	} //else 

	// As in the span, a style attribute appears only when visibility:hidden was collected.
	if (_style_collector.length() != 0)
	  TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
	
	// The anchor's start tag is closed before the table is nested in it.
	TagRenderer.writeTagRightChar(out);

	// The table is rendered inside the anchor with the same arguments the popup span passes.
	renderItemListBoxTableFragment(manager,pControl,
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
				       pFirstValueTextDirection,pSecondValueTextDirection,
				       pControlVisibility, pWidth);

	// Closes the anchor. For an inline box, the creation script is written after this.
	TagRenderer.writeEndTag(out, "a");
    } //else
  } //renderItemListBoxBoxFragment(...)



  /** Renders the table holding the history items, the separator line
    * and the items of the box
    */
  public void renderItemListBoxTableFragment(IRenderManager manager,
						IControl pControl,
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
						com.sap.ur.enumerations.ForcedTextDirection pFirstValueTextDirection, com.sap.ur.enumerations.ForcedTextDirection pSecondValueTextDirection,
						Visibility   pControlVisibility, String pWidth) {

    // The system object is used in this method for the space-gif source of the separator images.
    ISystem pSystem = manager.getSystemObject();
    PrintWriter out = manager.getWriter();

    StringBuffer _style_collector = new StringBuffer();
    boolean encode = false;

    // The table start tag collects id, layout and client attributes, then one onmousedown handler,
    // then an optional style, before writeTagRightChar closes it.
    TagRenderer.writeBeginTag(out, "table");
    _style_collector = new StringBuffer();

      // The table id is pId plus "-tbl", for example "ilb1-tbl". It is omitted only when pId is
      // empty.
      String id_value = new StringBuffer().append(pId).append("-tbl").toString();
      if (!"-tbl".equals(id_value)) {
	TagRenderer.writeAttribute(out, "id", id_value, encode);
      }
      
      // Cell spacing and cell padding are both written as "0".
      String cellspacing_value = String.valueOf(0);
      TagRenderer.writeAttribute(out, "cellspacing", cellspacing_value, encode);
      
      String cellpadding_value = String.valueOf(0);
      TagRenderer.writeAttribute(out, "cellpadding", cellpadding_value, encode);
      // The class is "urCoBBox" for a popup and "urIlbBox" otherwise.
      StringBuffer sb = new StringBuffer();
      sb.append("ur");
      if (pIsPopup) sb.append("CoB");
      else sb.append("Ilb");
      sb.append("Box");
      TagRenderer.writeAttribute(out, "class", sb, encode);


      // handling the control to be displayed inline or not
      if (!pIsPopup) {
	// The inline display rule applies only to non-popup boxes. A popup ignores pDisplayInline.
	if (pDisplayInline) {
	  String _d_value = "inline";
	  _style_collector.append("display:").append(_d_value).append(";");
	}
      }
      

      // multi and pop carry the selection mode and popup flag as "true" or "false". v carries the
      // visible item count as a decimal string.
      String multi_value = String.valueOf(pMultipleSelection);
      TagRenderer.writeAttribute(out, "multi", multi_value, encode);
      
      String pop_value = String.valueOf(pIsPopup);
      TagRenderer.writeAttribute(out, "pop", pop_value, encode);

      // The h and w attributes are written only for non-empty height and width strings.
      String h_value = pHeight;
      if (!"".equals(h_value)) {
	TagRenderer.writeAttribute(out, "h", h_value, encode);
      }

      String w_value = pWidth;
      if (!"".equals(w_value)) {
	TagRenderer.writeAttribute(out, "w", w_value, encode);
      }
      
      String v_value = String.valueOf(pVisibleItems);
      TagRenderer.writeAttribute(out, "v", v_value, encode);
      
      // s is the total number of rows in the table. With 5 items and no history it is "5". With 2
      // history items and 5 items it is 2+5+1 = "8". When both collections are empty it is "0",
      // even though one empty row is still rendered below.
      if (pHistoryItems.getLength() == 0) {
	String s_value = String.valueOf(pItems.getLength());
	TagRenderer.writeAttribute(out, "s", s_value, encode);
      }
      else {
	// the separator line counts as one more row
	String s_value = String.valueOf(pItems.getLength() + pHistoryItems.getLength() + 1);
	TagRenderer.writeAttribute(out, "s", s_value, encode);
      }

      sb = new StringBuffer();
      // vcol is "1" when the icon column is NONE and "2" for every other icon visibility.
      if (pIconVisibility == ItemListBoxVisibility.NONE) {
	sb.append("1");
      }
      else {
	sb.append("2");
      }
      
      TagRenderer.writeAttribute(out, "vcol", sb, encode);
      
      // icol="1" is written only for VISIBLE or DESCRIPTIVE icon visibility. Any other value that
      // is not NONE still gives vcol "2" but no icol.
      if (pIconVisibility == ItemListBoxVisibility.VISIBLE || pIconVisibility == ItemListBoxVisibility.DESCRIPTIVE) {
	
	String _n_value = "1";
	TagRenderer.writeAttribute(out, "icol", _n_value, encode);
      }


      // The table gets exactly one onmousedown handler, chosen by pIsPopup between the popup and
      // the non-popup getter and event. The default call passes only the id and the event.
      if (pIsPopup) {
	boolean onMouseDownWritten = true;
	if (pControl instanceof IItemListBox &&
	    ((IItemListBox)pControl).getITEMLISTBOXMOUSEDOWNPOPUP().trim().length() != 0) {
	  //onmousedown
	  out.write(new StringBuffer()
		    .append(" onmousedown=\"")
		    .append(((IItemListBox)pControl).getITEMLISTBOXMOUSEDOWNPOPUP().trim())
		    .toString());
	  onMouseDownWritten = 
	    !((IItemListBox)pControl).getITEMLISTBOXMOUSEDOWNPOPUP().trim().endsWith(";");
	  if (onMouseDownWritten) out.write("(");
	  else out.write("\"");
	} else TagRenderer.writeEventBegin(out,"onmousedown",ClientEvent.ITEMLISTBOXMOUSEDOWNPOPUP);
	if (onMouseDownWritten) {
	  TagRenderer.writeEventParameter(out,pId,"",true);
	  TagRenderer.writeEventParameter(out,"event",false);
	  TagRenderer.writeEventEnd(out);
	}
      } else {
	boolean onMouseDownWritten = true;
	if (pControl instanceof IItemListBox &&
	    ((IItemListBox)pControl).getITEMLISTBOXMOUSEDOWN().trim().length() != 0) {
	  //onmousedown
	  out.write(new StringBuffer()
		    .append(" onmousedown=\"")
		    .append(((IItemListBox)pControl).getITEMLISTBOXMOUSEDOWN().trim())
		    .toString());
	  onMouseDownWritten = 
	    !((IItemListBox)pControl).getITEMLISTBOXMOUSEDOWN().trim().endsWith(";");
	  if (onMouseDownWritten) out.write("(");
	  else out.write("\"");
	} else TagRenderer.writeEventBegin(out,"onmousedown",ClientEvent.ITEMLISTBOXMOUSEDOWN);
	if (onMouseDownWritten) {
	  TagRenderer.writeEventParameter(out,pId,"",true);
	  TagRenderer.writeEventParameter(out,"event",false);
	  TagRenderer.writeEventEnd(out);
	}

      }
      
      // The collector can only hold display:inline here, so a style is written only for inline,
      // non-popup boxes.
      if (_style_collector.length() != 0)
	TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);

      // tbody wraps every row: history rows, the separator, main items and the empty row.
      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeBeginTag(out, "tbody");
      TagRenderer.writeTagRightChar(out);



      // create the recent items
      IItemListBoxItem item=null;
      // One row is written per history item, passing pHistoryItems.getLength() as the item count.
      // The flags compare pHistoryItems.getCurrentIndex() with 0 and with length-1. With 3 history
      // items and 2 main items, index 0 is first and index 2 is before the separator. An item is
      // marked last only when there are no main items. After-separator is always false here.
      for (ListIterator iter=pHistoryItems.getListIterator();
	   iter.hasNext();
	   ){
	item = (IItemListBoxItem)iter.next();
	renderItemListBoxItemFragment(manager,
				      pControl,
				      item.getKey(),
				      item.getIconSrc(),
				      item.getDisabledIconSrc(),
				      item.getTooltip(),
				      item.getValue1(),
				      item.getValue2(),
				      item.getSelected(),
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
				      // IsFirstItem
				      ((pHistoryItems.getCurrentIndex() == 0)),
				      // IsLastItem
				      ((pHistoryItems.getCurrentIndex() == pHistoryItems.getLength() -1) &&
				       (pItems.getLength() == 0)),
				      // IsBeforeSeparator
				      ((pHistoryItems.getCurrentIndex() == pHistoryItems.getLength() -1) &&
				       (pItems.getLength() != 0)),
				      // IsAfterSeparator
				      false,
				      pFirstValueTextDirection, pSecondValueTextDirection);
				      
      }
      
      // The separator row is written only when history exists, between the history rows and the
      // main rows. It holds one cell for each visible column, in the same icon, first value,
      // second value order as the item rows, each containing a space-gif image.
      if (pHistoryItems.getLength() != 0) {
	
	// separator line between the recent items and the main items
	TagRenderer.writeBeginTag(out, "tr");
	String tr_name = "HLine";
	TagRenderer.writeAttribute(out, "name", tr_name, encode);
	TagRenderer.writeTagRightChar(out);
	
	// The icon separator cell uses "urCoBHline" only for a popup with DESCRIPTIVE icons, otherwise
	// "urIlbHline". It adds "Dscr" for DESCRIPTIVE and " urIlbHLinePadL" when either value column
	// is shown. A popup with DESCRIPTIVE icons and a visible first value gives "urCoBHlineDscr
	// urIlbHLinePadL".
	if (pIconVisibility != ItemListBoxVisibility.NONE) {
	  TagRenderer.writeBeginTag(out, "td");
	    StringBuffer sb1 = new StringBuffer();
	    if (pIsPopup && pIconVisibility == ItemListBoxVisibility.DESCRIPTIVE)
	      sb1.append("urCoBHline");
	    else sb1.append("urIlbHline");
	    if (pIconVisibility == ItemListBoxVisibility.DESCRIPTIVE) sb1.append("Dscr");
	    if (!(pFirstValueVisibility == ItemListBoxVisibility.NONE) ||
		!(pSecondValueVisibility == ItemListBoxVisibility.NONE)) sb1.append(" urIlbHLinePadL");
	    TagRenderer.writeAttribute(out, "class", sb1, encode);
	    TagRenderer.writeTagRightChar(out);
	    // The spacer image takes its source from pSystem.getSpaceGif() and has border "none".
	    TagRenderer.writeBeginTag(out, "img");
	    String src_border_value = pSystem.getSpaceGif();
	    TagRenderer.writeAttribute(out, "src", src_border_value, encode);
	    String border_value = "none";
	    TagRenderer.writeAttribute(out, "border", border_value, encode);
	    String _s_value = "urIlbHLineImg";
	    TagRenderer.writeAttribute(out, "class", _s_value, encode);
	    TagRenderer.writeTagRightChar(out);
	    TagRenderer.writeEndTag(out, "img");
	    TagRenderer.writeEndTag(out, "td");
	}

	// The first value cell gets " urIlbHLinePadM" when both the icon column and the second value
	// column are shown. Otherwise it gets " urIlbHLinePadR" if only the icon is shown, "
	// urIlbHLinePadL" if only the second value is shown, and no padding when it is the only
	// column.
	if (pFirstValueVisibility != ItemListBoxVisibility.NONE) {
	  TagRenderer.writeBeginTag(out, "td");
	    StringBuffer sb1 = new StringBuffer();
	    if (pIsPopup && pFirstValueVisibility == ItemListBoxVisibility.DESCRIPTIVE)
	      sb1.append("urCoBHline");
	    else sb1.append("urIlbHline");
	    if (pFirstValueVisibility == ItemListBoxVisibility.DESCRIPTIVE) sb1.append("Dscr");
	    if (!(pIconVisibility == ItemListBoxVisibility.NONE) &&
		!(pSecondValueVisibility == ItemListBoxVisibility.NONE)) sb1.append(" urIlbHLinePadM");
	    else {
	      if (!(pIconVisibility == ItemListBoxVisibility.NONE)) sb1.append(" urIlbHLinePadR");
	      if (!(pSecondValueVisibility == ItemListBoxVisibility.NONE)) sb1.append(" urIlbHLinePadL");
	    }
	    TagRenderer.writeAttribute(out, "class", sb1, encode);
	    TagRenderer.writeTagRightChar(out);
	    TagRenderer.writeBeginTag(out, "img");
	    String src_border_value_1 = pSystem.getSpaceGif();
	    TagRenderer.writeAttribute(out, "src", src_border_value_1, encode);
	    String border_value_1 = "none";
	    TagRenderer.writeAttribute(out, "border", border_value_1, encode);
	    String _s_value_1 = "urIlbHLineImg";
	    TagRenderer.writeAttribute(out, "class", _s_value_1, encode);
	    TagRenderer.writeTagRightChar(out);
	    TagRenderer.writeEndTag(out, "img");
	    TagRenderer.writeEndTag(out, "td");
	}

	
	// The second value cell gets " urIlbHLinePadR" when the icon column or the first value column
	// is shown. It never gets left padding, since it is the last column.
	if (pSecondValueVisibility != ItemListBoxVisibility.NONE) {

	  TagRenderer.writeBeginTag(out, "td");
	  StringBuffer sb1 = new StringBuffer();
	  
	  if (pIsPopup && pSecondValueVisibility == ItemListBoxVisibility.DESCRIPTIVE)
	    sb1.append("urCoBHline");
	  else sb1.append("urIlbHline");
	  
	  if (pSecondValueVisibility == ItemListBoxVisibility.DESCRIPTIVE) sb1.append("Dscr");
	  
	  if (!(pIconVisibility == ItemListBoxVisibility.NONE) ||
	      !(pFirstValueVisibility == ItemListBoxVisibility.NONE)) sb1.append(" urIlbHLinePadR");
	
	  TagRenderer.writeAttribute(out, "class", sb1, encode);
	  TagRenderer.writeTagRightChar(out);
	  TagRenderer.writeBeginTag(out, "img");
	  String src_border_value_3 = pSystem.getSpaceGif();
	  TagRenderer.writeAttribute(out, "src", src_border_value_3, encode);
	  String border_value_3 = "none";
	  TagRenderer.writeAttribute(out, "border", border_value_3, encode);
	  String _s_value_3 = "urIlbHLineImg";
	  TagRenderer.writeAttribute(out, "class", _s_value_3, encode);
	  TagRenderer.writeTagRightChar(out);
	  TagRenderer.writeEndTag(out, "img");
	  TagRenderer.writeEndTag(out, "td");
	}
	
	// Closes the separator row, which carries name="HLine".
	TagRenderer.writeEndTag(out, "tr");
	
      } // ** end ** if (pHistoryItems.getLength() != 0)
      
      
      // create the main items
      for (ListIterator iter=pItems.getListIterator();iter.hasNext();) {
	// Main items pass pItems.getLength() as the count. Item 0 counts as first only without
	// history, and as after-separator only with history. The last index counts as last. With 2
	// history items and 3 main items, item 0 is after-separator but not first, and item 2 is last.
	item = (IItemListBoxItem)iter.next();
	renderItemListBoxItemFragment(manager,pControl,item.getKey(),
				      item.getIconSrc(),
				      item.getDisabledIconSrc(),
				      item.getTooltip(),
				      item.getValue1(),
				      item.getValue2(),
				      item.getSelected(),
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
				      (pItems.getCurrentIndex() == 0) &&
				      (pHistoryItems.getLength() == 0),
				      pItems.getCurrentIndex() == pItems.getLength()-1,
				      false, // IsBeforeSeparator
				      pItems.getCurrentIndex() == 0 &&
				      pHistoryItems.getLength() != 0,
				      pFirstValueTextDirection, pSecondValueTextDirection);
      }
      // an empty box still gets one empty row
      if (pHistoryItems.getLength() == 0 && pItems.getLength() == 0) {
	// When both collections are empty, a single placeholder row is written with empty strings,
	// count 0, unselected, and both first and last set. Each visible column then contains a space.
	renderItemListBoxItemFragment(manager,pControl,
				      "", "", "", "", "", "", false,
				      pId, pVisibleItems,
				      0, pHeight, pInvalid,pEnabled,
				      pReadonly,pIsPopup,pIconVisibility,
				      pFirstValueVisibility, pSecondValueVisibility,
				      true, true, false, false, pFirstValueTextDirection,
				      pSecondValueTextDirection);
      }
      // Closes tbody and then the table, leaving the enclosing span or anchor to be closed by the
      // caller.
      TagRenderer.writeEndTag(out, "tbody");
      TagRenderer.writeEndTag(out, "table");
  }


  
  /** Renders an item */
  public void renderItemListBoxItemFragment(IRenderManager manager,
					       IControl pControl,
					       String pKey,
					       String pIconSrc,
					       String pDisabledIconSrc,
					       String pTooltip,
					       String pValue1,
					       String pValue2,
					       boolean  pSelected,
					       String pId,
					       int pVisibleItems,
					       int pItemCount,
					       String pHeight,
					       boolean  pInvalid,
					       boolean  pEnabled,
					       boolean  pReadonly,
					       boolean  pIsPopup,
					       ItemListBoxVisibility pIconVisibility,
					       ItemListBoxVisibility pFirstValueVisibility,
					       ItemListBoxVisibility pSecondValueVisibility,
					       boolean  pIsFirstItem,
					       boolean  pIsLastItem,
					       boolean  pIsBeforeSeparator,
					       boolean  pIsAfterSeparator,
					       com.sap.ur.enumerations.ForcedTextDirection pFirstValueTextDirection,
					       com.sap.ur.enumerations.ForcedTextDirection pSecondValueTextDirection) {
    ISystem pSystem = manager.getSystemObject();
    PrintWriter out = manager.getWriter();

    StringBuffer _style_collector = new StringBuffer();
    boolean encode = false;

    // Each item becomes one table row. Its title and key attributes are written with encode=true,
    // unlike the class attribute.
    TagRenderer.writeBeginTag(out, "tr");
      // "k" in the html table item --------------> pKey


      String tr_title = pTooltip;
      // The title is omitted for an empty tooltip. The k attribute is always written, so the
      // placeholder row carries an empty key.
      if (!"".equals(tr_title)) {
	TagRenderer.writeAttribute(out, "title", tr_title, true);
      }
      String tr_k_value = pKey;
      TagRenderer.writeAttribute(out, "k", tr_k_value, true);

      
      // The row class starts with "urCoBItm" for an unselected popup item and "urIlbItm"
      // otherwise. A selected item adds only "Sel". An unselected item may add "Dsbl" and then
      // "Ro". A disabled, readonly, unselected popup item gives "urCoBItmDsblRo", while a selected
      // popup item gives "urIlbItmSel".
      StringBuffer sb = new StringBuffer();
      sb.append("ur");
      if (pIsPopup && !pSelected) {
	sb.append("CoB");
      }
      else {
	  sb.append("Ilb");
      }
      sb.append("Itm");
      if (pSelected) {
	sb.append("Sel");
      }	
      else {
      if (!pEnabled) {
	  sb.append("Dsbl");
      }

	if (pReadonly) {
	  sb.append("Ro");
	}
      }
      TagRenderer.writeAttribute(out, "class", sb, encode);

      // The row start tag is closed before any of its cells are written.
      TagRenderer.writeTagRightChar(out);


      
      // render optional IconArea
      if (pIconVisibility != ItemListBoxVisibility.NONE) {
	// The icon cell receives the icon sources with an empty value, no padding class and INHERIT
	// direction. Like every cell of the row, it also gets value1, a space and value2 as its
	// tooltip value; for values "A" and "B" that is "A B".
	renderItemListBoxColumnFragment(manager, pControl,
					pIconSrc,
					pDisabledIconSrc,
					pTooltip,
					"",    // Value
					pSelected,
					pVisibleItems,
					pItemCount,
					pHeight,
					pInvalid,
					pEnabled,
					pReadonly,
					pIsPopup,
					pIconVisibility,
					"",
					pIsFirstItem,
					pIsLastItem,
					pIsBeforeSeparator,
					pIsAfterSeparator,
					ForcedTextDirection.INHERIT,
					pValue1 + " " + pValue2);
      }

      
      // render optional first MainArea
      if (pFirstValueVisibility != ItemListBoxVisibility.NONE) {
	// The first value cell has no icon. Its class uses pFirstValueVisibility and it receives the
	// first text direction.
	renderItemListBoxColumnFragment(manager, pControl,
					"",   // Icon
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
					"",
					pIsFirstItem,
					pIsLastItem,
					pIsBeforeSeparator,
					pIsAfterSeparator,
					pFirstValueTextDirection,
					pValue1 + " " + pValue2);
      }

      
      // render optional second MainArea
      if (pSecondValueVisibility != ItemListBoxVisibility.NONE) {
	// The second value cell mirrors the first, with pValue2, the second visibility and the second
	// text direction. Column order must match the separator row's cell order.
	renderItemListBoxColumnFragment(manager, pControl,
					"",   // Icon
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
					"",
					pIsFirstItem,
					pIsLastItem,
					pIsBeforeSeparator,
					pIsAfterSeparator,
					pSecondValueTextDirection,
					pValue1 + " " + pValue2);
      }
      
      
      // Closes the item row after at most three cells. When every visibility is NONE the row is
      // empty.
      TagRenderer.writeEndTag(out, "tr");
   
  } //renderItemListBoxItemFragment(...)
  
  



  /**
   * Writes one table cell: a class built from the column visibility, enabled state, row position
   * and separator position; an optional 12px icon drawn as a CSS background; and the escaped value
   * text or a space. pHeight and pIconSrc are called with equals, so a null in either throws
   * NullPointerException.
   */
  public void renderItemListBoxColumnFragment(IRenderManager manager,
						 IControl pControl,
						 String pIconSrc,
						 String pDisabledIconSrc,
						 String pTooltip,
						 String  pValue,
						 boolean  pSelected,
						 int  pVisibleItems,
						 int  pItemCount,
						 String pHeight,
						 boolean  pInvalid,
						 boolean  pEnabled,
						 boolean  pReadonly,
						 boolean  pIsPopup,
						 ItemListBoxVisibility pColumnVisibility,
						 String  pPaddingClass,
						 boolean  pIsFirstItem,
						 boolean  pIsLastItem,
						 boolean  pIsBeforeSeparator,
						 boolean  pIsAfterSeparator,
						 com.sap.ur.enumerations.ForcedTextDirection pTextDirection,
						 String pTooltipValue) {

    ISystem pSystem = manager.getSystemObject();
    PrintWriter out = manager.getWriter();

    StringBuffer _style_collector = new StringBuffer();
    boolean encode = false;


    TagRenderer.writeBeginTag(out, "td");


    
     // A DESCRIPTIVE column gets "urCoBItmDscr" in a popup or "urIlbItmDscr" otherwise, plus
     // "Dsbl" when disabled. Every other visibility gets "urIlbItmTxt", whatever the state.
     StringBuffer sb = new StringBuffer();
     sb.append("ur");
    if (pColumnVisibility == ItemListBoxVisibility.DESCRIPTIVE) {
      if (pIsPopup)
	sb.append("CoBItm");
      else sb.append("IlbItm");
      sb.append("Dscr");
      if (!pEnabled) sb.append("Dsbl");
    }
    else sb.append("IlbItmTxt");

    // padding of the first and last item, only when all items are visible
    if (pHeight.equals("") && (pVisibleItems == 0 || pVisibleItems >= pItemCount)) {
      // Padding is added only when the height is empty and the visible count is 0 or at least the
      // item count. With v=5 and 3 items, the first row gets " urIlbItmPadT" and the last "
      // urIlbItmPadB". With v=5 and 10 items, or with any height set, neither class is added. The
      // placeholder row, with v=0 or count 0, gets both.
      if (pIsFirstItem){
	sb.append(" urIlbItmPadT");
        }
      if (pIsLastItem){
	sb.append(" urIlbItmPadB");
      }
    }

    
    // Separator padding classes are added regardless of height or visible count.
    if (pIsBeforeSeparator) sb.append(" urIlbItmPadBfSp");
    if (pIsAfterSeparator) sb.append(" urIlbItmPadAfSp");
      TagRenderer.writeAttribute(out, "class", sb, encode);
      // nowrap is written with an empty value, and the start tag is then closed so content can
      // follow.
      String nowrap_value = "";
      TagRenderer.writeAttribute(out, "nowrap", nowrap_value, encode);
      TagRenderer.writeTagRightChar(out);


      
      // Only the icon column ever receives a non-empty pIconSrc, so value cells never contain an
      // image.
      if (!pIconSrc.equals("")) {
	// the icon is shown as background image of a space gif
	TagRenderer.writeBeginTag(out, "img");
	_style_collector = new StringBuffer();
	String _u_value = pSystem.getSpaceGif();
	TagRenderer.writeAttribute(out, "src", _u_value, encode);

	String _w_value = "12px";
	TagRenderer.writeAttribute(out, "width", _w_value, encode);

	String _h_value = "12px";
	TagRenderer.writeAttribute(out, "height", _h_value, encode);

	String _b_value = "none";
	TagRenderer.writeAttribute(out, "border", _b_value, encode);

	// An enabled item uses pIconSrc and a disabled one uses pDisabledIconSrc. The "url()" check
	// drops the rule only when the chosen source is empty, for example a disabled item with no
	// disabled icon. Then the image is written without a style, so no icon shows.
	if (pEnabled) {
	  String _backgroundImage_value = "url(" + pIconSrc + ")";
	  if (!"url()".equals(_backgroundImage_value)) {
	    _style_collector.append("background-image:").append(_backgroundImage_value).append(";");
	  }
	} else {
	  String _backgroundImage_value = "url(" + pDisabledIconSrc + ")";
	  if (!"url()".equals(_backgroundImage_value)) {
	    _style_collector.append("background-image:").append(_backgroundImage_value).append(";");
	  }
	}

	if (_style_collector.length() != 0)
	  TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);

	TagRenderer.writeTagRightChar(out);
	TagRenderer.writeEndTag(out, "img");
      }

      // Non-empty text is escaped by escapeText before writing. An empty value writes a space
      // through TagRenderer.writeSpace, so the cell always has content.
      if (!pValue.equals("")) {
	out.write(escapeText(String.valueOf(pValue)));
      } else {
	TagRenderer.writeSpace(out);
      }


      // Closes the cell, returning control to the row renderer for the next column.
      TagRenderer.writeEndTag(out, "td");


  } //renderItemListBoxColumnFragment


  /** Escapes the HTML special characters of a plain text */
  private static String escapeText(String text) {
    // Replaces & < > " and ' with entities, e.g. "a<b & 'c'" becomes "a&lt;b &amp; &#39;c&#39;".
    // text must not be null. The buffer starts at the input length and grows when entities
    // lengthen the text.
    StringBuffer b = new StringBuffer(text.length());
    // The loop walks UTF-16 chars one by one. A surrogate pair falls into the default branch as
    // two separate chars and is copied through unchanged.
    for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);
      // Each character is replaced once, so text that already contains entities is escaped again:
      // "&lt;" becomes "&amp;lt;".
      switch (c) {
        case '&': b.append("&amp;"); break;
        case '<': b.append("&lt;"); break;
        case '>': b.append("&gt;"); break;
        case '"': b.append("&quot;"); break;
        case '\'': b.append("&#39;"); break;
        default: b.append(c);
      }
    }
    // Returns a new string even when nothing needed escaping, so callers always receive a copy of
    // the input.
    return b.toString();
  }


  
} //ItemListBoxRenderer
