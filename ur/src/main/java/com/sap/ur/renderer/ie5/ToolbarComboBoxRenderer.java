/*
 * Renders a toolbar combo box as HTML through the render manager's writer. render reads every
 * property from the control and passes them to renderToolbarComboBoxFragment, optionally wrapping
 * the output in marker comments. The fragment opens an outer nowrap span, adds an optional label
 * span whose label fires a click event, then opens an inner span and hands the combo box markup
 * itself to ComboBoxRenderer. Output is written strictly in sequence, so every opened tag is
 * closed later in reverse order by this same method.
 */
package com.sap.ur.renderer.ie5;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IToolbarComboBox;
import com.sap.ur.enumerations.ComboBoxBehavior;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

public class ToolbarComboBoxRenderer extends AbstractRenderer {

  
  public void render(IControl element, IRenderManager manager) {
    IToolbarComboBox pControl = (IToolbarComboBox)  element; 
  	PrintWriter out = manager.getWriter();
	  
  	// Strips the package to get the simple class name, e.g. "a.b.ToolbarComboBox" becomes
  	// "ToolbarComboBox"; with no dot, lastIndexOf gives -1 and the whole name is kept.
  	String name = element.getClass().getName();
  	name = name.substring(name.lastIndexOf('.')+1, name.length());
  	
	boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
	if (markControls) {
	  out.print("<!--URC:" + name + "-->");
	}
	
    renderToolbarComboBoxFragment(
      manager,
    pControl,
      pControl.getId(), 
      pControl.getName(), 
      pControl.getWidth(), 
      pControl.getEnabled(), 
      pControl.getReadonly(), 
      pControl.getInvalid(), 
      pControl.getBehavior(), 
      pControl.getAllowVirtualTyping(), 
      pControl.getItemListBoxId(), 
      pControl.getKey(), 
      pControl.getHasIconColumn(), 
      pControl.getIconSrc(), 
      pControl.getDisabledIconSrc(), 
      pControl.getValue(), 
      pControl.getItemCount(), 
      pControl.getTextDirection(), 
      pControl.getVisibility(), 
      pControl.getShowLabel(), 
      pControl.getLabelText(), 
      pControl.getTooltip()
      );
      
    // markControls was read once above, so the closing marker is written exactly when the opening
    // one was.
    if (markControls) {
	  out.print("<!--/URC-->");
    }
  }
	  
  /**
    * Renders the "ToolbarComboBox" based on IE5 Standards
    * 
    * @param manager IRenderManager object with RendererContext space
    * @param pControl the IControl object
    * @param pId the id of the control
    * @param pName the name of the control
    * @param pWidth the width of the control
    * @param pEnabled determines whether the control is enabled
    * @param pReadonly determines whether the control is read-only
    * @param pInvalid determines whether the control is invalid
    * @param pBehavior the behavior of the combobox
    * @param pAllowVirtualTyping determines whether virtual typing is allowed
    * @param pItemListBoxId the id of the item list box
    * @param pKey the key of the selected item
    * @param pHasIconColumn determines whether an icon column is shown
    * @param pIconSrc the source of the icon
    * @param pDisabledIconSrc the source of the disabled icon
    * @param pValue the value of the control
    * @param pItemCount the number of items
    * @param pTextDirection the direction of the text in the control
    * @param pVisibility determines the visibility of the control
    * @param pShowLabel determines if a label is to be displayed 
    * @param pLabelText the text of the label
    * @param pTooltip the tooltip of the combobox 
    */
  public void renderToolbarComboBoxFragment(
    IRenderManager manager,
    IControl pControl,
    String pId,
    String pName,
    String pWidth,
    boolean pEnabled,
    boolean pReadonly,
    boolean pInvalid,
    ComboBoxBehavior pBehavior,
    boolean pAllowVirtualTyping,
    String pItemListBoxId,
    String pKey,
    boolean pHasIconColumn,
    String pIconSrc,
    String pDisabledIconSrc,
    String pValue,
    int pItemCount,
    ForcedTextDirection pTextDirection,
    Visibility pVisibility,
    boolean pShowLabel,
    String pLabelText,
    String pTooltip
    ) {
    
    manager.getSystemObject();
    
    PrintWriter out = manager.getWriter();
    StringBuffer _style_collector = new StringBuffer();
    final boolean encode = false;
    /** ********************************************************************************** */
    /* ********************************** HTML SPAN Tag ******************************** */
    /** ********************************************************************************** */
    TagRenderer.writeBeginTag(out, "span");
    _style_collector = new StringBuffer();
    String whiteSpace = "nowrap";        
    _style_collector.append("white-space:").append(whiteSpace).append(";");
    // Only BLANK adds visibility:hidden, which hides the control while keeping its space; other
    // visibility values add nothing to this style.
    if (pVisibility == Visibility.BLANK) {
        String visibilityValue = "hidden";
        _style_collector.append("visibility:").append(visibilityValue).append(";");
    }    
    // An id of "cb1" yields "cb1-tbar"; the check skips the id attribute only when pId is empty,
    // since then the result is just "-tbar".
    String tbarId = pId + "-tbar"; 
    if (!("-tbar".equals(tbarId))) {        	
    	TagRenderer.writeAttribute(out, "id", tbarId, encode);
    }
    if (_style_collector.length() != 0) {
      TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
    }
    TagRenderer.writeTagRightChar(out);
    
    // The label span is written and closed entirely inside this block, so it never affects the
    // closing tags at the end.
    if (pShowLabel) {
      TagRenderer.writeBeginTag(out, "span");
      TagRenderer.writeAttribute(out, "class", "urTbarItmLbl", encode);
      
      String tooltip = pTooltip;
      // An empty tooltip produces no title attribute at all.
      if (!("".equals(tooltip))) {
        TagRenderer.writeAttribute(out, "title", tooltip, encode);
      }
      
      TagRenderer.writeTagRightChar(out);
            
      TagRenderer.writeBeginTag(out, "label");
          
	// The class is built by suffixing, e.g. invalid and disabled gives "urTbarLblInvDsbl", valid
	// and enabled gives plain "urTbarLbl".
	StringBuffer labelClass = new StringBuffer();
	labelClass.append("urTbarLbl");
	if (pInvalid) {
		labelClass.append("Inv");
	}
	if (!pEnabled) {
		labelClass.append("Dsbl");
	}
	
	TagRenderer.writeAttribute(out, "class", labelClass, encode);		
	String labelFor = pId;
	// The "f" attribute carries the combo box id, tying this label to the control rendered below.
	TagRenderer.writeAttribute(out, "f", labelFor, encode);
	boolean writeParameter = true;
                
	// a custom LABELCLICK handler replaces the default label click event
	if (pControl instanceof IToolbarComboBox) {
		// A non-blank LABELCLICK script replaces the standard LABELCLICK client event in the
		// onclick attribute.
		if (((IToolbarComboBox) pControl).getLABELCLICK().trim().length() != 0 ) {
			out.write(" onclick=\"" + ((IToolbarComboBox) pControl).getLABELCLICK().trim());
			// A handler ending in ";" is taken as a complete statement and the attribute is closed
			// at once; otherwise "(" is written and the parameter and event end below complete the
			// call, e.g. "doIt" becomes onclick="doIt(" followed by the id parameter.
			writeParameter = ((IToolbarComboBox) pControl).getLABELCLICK().trim().endsWith(";") ? false : true;
			if(writeParameter)
				out.write("(");
			else
				out.write("\"");
			
			
		} else {
			TagRenderer.writeEventBegin(out, "onclick", ClientEvent.LABELCLICK);
			
		}
	}else {
		// Controls that are not IToolbarComboBox always get the standard event, with
		// writeParameter still true.
		TagRenderer.writeEventBegin(out, "onclick", ClientEvent.LABELCLICK);
		
	}
        
	// Skipped only for a custom handler ending in ";", whose attribute is already closed.
	if (writeParameter) {
		TagRenderer.writeEventParameter(out, pId, "", true); // escape parameter string
		TagRenderer.writeEventEnd(out);
	}
    
    
    // Closes the label's opening tag after all its attributes, including onclick, have been
    // written.
    TagRenderer.writeTagRightChar(out);
      
    // Concatenating with "" turns a null label text into the string "null" instead of passing null
    // to write.
    out.write(pLabelText+"");
      
      
      TagRenderer.writeEndTag(out, "label");
    
      TagRenderer.writeEndTag(out, "span");
    }
      
      	
    // This inner span wraps only the combo box markup and is the first of the two spans closed at
    // the end.
    TagRenderer.writeBeginTag(out, "span");
    TagRenderer.writeAttribute(out, "class", "urTbarItm", encode);
    TagRenderer.writeTagRightChar(out);


    /** ****************************************************************************** */
    /* *********************************** COMBOBOX ********************************* */
    /** ****************************************************************************** */
    //render the combobox now
    ComboBoxRenderer pComboBoxRenderer = new ComboBoxRenderer();
    // The combo box gets the same id, width, state and tooltip as the toolbar wrapper, so the
    // label's "f" attribute and event parameter refer to it; the three literal false arguments are
    // fixed for every toolbar combo box.
    pComboBoxRenderer.renderComboBoxFragment(

    		manager,
    	    pControl,
    	    pId, 
    	    pName, 
    	    pWidth, 
    	    pEnabled, 
    	    pReadonly, 
    	    pInvalid,
    	    false,
    	    pBehavior, 
    	    pAllowVirtualTyping, 
    	    pItemListBoxId, 
    	    pKey, 
    	    pHasIconColumn, 
    	    pIconSrc, 
    	    pDisabledIconSrc, 
    	    pValue, 
    	    pItemCount, 
    	    pTextDirection,
    	    pVisibility,
    	    pTooltip,
    	    false,
    	    false
      );

      
    // Closes the inner urTbarItm span first, then the outer span opened at the start, matching
    // their nesting.
    TagRenderer.writeEndTag(out, "span");
    TagRenderer.writeEndTag(out, "span");
    
  }
}
