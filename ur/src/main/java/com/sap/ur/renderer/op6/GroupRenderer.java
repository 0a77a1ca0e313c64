/*
 * Writes a group box as an HTML table with an optional header row holding the title and a body row
 * holding an optional toolbar div and a content div. render reads the control's properties, hands
 * them to renderGroupFragment and, when the render context enables control marking, wraps the
 * result in marking comments. renderGroupFragment writes straight to the manager's writer. Nested
 * title caption, title content, toolbar and content are rendered through manager.render into that
 * same stream, so their markup lands inside whichever tag is open at that moment. The design value
 * picks matching CSS class families for the table, the title cell, the body cell and the padded
 * content div.
 */
package com.sap.ur.renderer.op6;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.ICaption;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IGroup;
import com.sap.ur.controls.IToolbar;
import com.sap.ur.enumerations.GroupDesign;
import com.sap.ur.enumerations.ScrollingMode;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

/**
 * Renderer class for Group <p>
 */
public class GroupRenderer extends AbstractRenderer {

	public void render(final IControl element, final IRenderManager manager) {
		IGroup pControl = (IGroup)element;
		PrintWriter out = manager.getWriter();
		String name = element.getClass().getName();
		// Keeps only the part after the last dot of the runtime class name, e.g. "a.b.Foo" gives
		// "Foo"; a name without a dot gives index -1+1 = 0 and stays whole.
		name = name.substring(name.lastIndexOf('.')+1);
		boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
		if (markControls) {
			out.print("<!--URC:"+name+"-->");
		}
		// Every property is read once and passed by position, so the argument order must match
		// renderGroupFragment's parameter list exactly.
		renderGroupFragment(manager, pControl, pControl.getId(), pControl.getDesign(), pControl.getWidth(), pControl.getHeight(), pControl.getTitle(), pControl.getTooltip(), pControl.getContent(), pControl.getIsTextTitle(), pControl.getTitleContent(), pControl.getScrollingMode(), pControl.getHasTitleCaption(), pControl.getTitleCaption(), pControl.getHasToolbar(), pControl.getToolbar(), pControl.getHasContentPadding(), pControl.getHeaderVisible(), pControl.getVisibility(), pControl.getFormatTitleControl());
		// The closing marker uses the same flag value read before rendering, so the opening and
		// closing comments always come as a pair.
		if (markControls) {
			out.print("<!--/URC-->");
		}
	}

	/** 
	 * Render the fragment of Group. 
	 */
	public void renderGroupFragment(final IRenderManager manager, final IControl pControl, final String pId, final GroupDesign pDesign, final String pWidth, final String pHeight, final String pTitle, final String pTooltip, final IControl pContent, final boolean pIsTextTitle, final IControl pTitleContent, final ScrollingMode pScrollingMode, final boolean pHasTitleCaption, final ICaption pTitleCaption, final boolean pHasToolbar, final IToolbar pToolbar, final boolean pHasContentPadding, final boolean pHeaderVisible, final Visibility pVisibility, final boolean pFormatTitleControl) {
		manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		StringBuffer _style_collector = new StringBuffer();
		StringBuffer _className_collector;
		// Fixed strings, ids, widths and class names go to writeAttribute with encode false, while
		// the tooltip is passed with true.
		boolean encode = false;
    	
		// The table opens with fixed zero spacing and border and a padding of 2, written before
		// any style so they precede it in the tag.
		TagRenderer.writeBeginTag(out, "table");
		TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
		TagRenderer.writeAttribute(out, "cellpadding", "2", encode);
		TagRenderer.writeAttribute(out, "border", "0", encode);
    	
		// STYLE 
		_style_collector = new StringBuffer();
		// CSS visibility:hidden hides the box but keeps the space it takes in the layout.
		if( pVisibility == Visibility.BLANK ){
			String _visibility_style_prop_val = "hidden";
			_style_collector.append("visibility").append(":").append(_visibility_style_prop_val).append(";");
		}
		String _width_style_prop_val = pWidth;
		// An empty width or height adds no rule, e.g. width "300px" with height "" gives the style
		// "width:300px;".
		if(!(("").equals( _width_style_prop_val ))){
			_style_collector.append("width").append(":").append(_width_style_prop_val).append(";");
		}
		String _height_style_prop_val = pHeight;
		if(!(("").equals( _height_style_prop_val ))){
			_style_collector.append("height").append(":").append(_height_style_prop_val).append(";");
		}
    	
		// PROPERTIES 
		String _id_value = pId;
		if(!(("").equals( _id_value ))){
			TagRenderer.writeAttribute(out, "id", _id_value, encode); 
		}
		String _ct_value = "G";
		// The ct attribute is written on every group table with the fixed value "G".
		TagRenderer.writeAttribute(out, "ct", _ct_value, encode); 
		StringBuffer _class_value = new StringBuffer();
		// Each of the five designs maps to one outer class, and SECONDARYBOX and SECONDARYBOXCOLOR
		// share a class here; any other design leaves the buffer empty when it is written.
		if( pDesign == GroupDesign.PRIMARYCOLOR) { 
			_class_value.append("urGrpWhlWeb1");
		} else if( pDesign == GroupDesign.SECONDARYCOLOR) { 
			_class_value.append("urGrpWhlWeb2");
		} else if( pDesign == GroupDesign.SAPCOLOR) { 
			_class_value.append("urGrpWhlBox");
		} else if( pDesign == GroupDesign.SECONDARYBOX) { 
			_class_value.append("urGrpWhlBoxNoBorder");
		} else if( pDesign == GroupDesign.SECONDARYBOXCOLOR) { 
			_class_value.append("urGrpWhlBoxNoBorder");
		}
		TagRenderer.writeAttribute(out, "class", _class_value, encode); 
		String _title_value = pTooltip;
		if(!(("").equals( _title_value ))){
			// The tooltip appears on the table and again on the title cell, each only when it is
			// non-empty.
			TagRenderer.writeAttribute(out, "title", _title_value, true); 
		}
		// The style attribute is written only when visibility, width or height contributed at
		// least one rule.
		if(!(_style_collector.length() == 0)){
			TagRenderer.writeAttribute(out, "style", _style_collector.toString() , encode);
		}
		TagRenderer.writeTagRightChar(out);
    	
		TagRenderer.writeBeginTag(out, "tbody");
		TagRenderer.writeTagRightChar(out);
    	
		// Without the header flag the table has only the body row; the title arguments are then
		// not used.
		if( pHeaderVisible ){
			TagRenderer.writeBeginTag(out, "tr");
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "td");
    		
			// PROPERTIES 
			String _title_value_0 = pTooltip;
			if(!(("").equals( _title_value_0 ))){
				TagRenderer.writeAttribute(out, "title", _title_value_0, true); 
			}
			_className_collector = new StringBuffer();
			if( pDesign == GroupDesign.PRIMARYCOLOR) {
				_className_collector.append("urGrpTtlWeb1");
			} else if( pDesign == GroupDesign.SECONDARYCOLOR) {
				_className_collector.append("urGrpTtlWeb2");
			} else if( pDesign == GroupDesign.SAPCOLOR) {
				_className_collector.append("urGrpTtlBox");
			} else if( pDesign == GroupDesign.SECONDARYBOX) {
				_className_collector.append("urGrpTtlBoxNoBorder");
			} else if( pDesign == GroupDesign.SECONDARYBOXCOLOR) {
				_className_collector.append("urGrpTtlBoxNoBorder");
			}
			TagRenderer.writeAttribute(out, "class", _className_collector, encode); 
			TagRenderer.writeTagRightChar(out);
			// The title source is chosen by precedence: a text title first, then a title caption,
			// then title content.
			if( pIsTextTitle ){
				TagRenderer.writeBeginTag(out, "span");
    			
				// STYLE 
				_style_collector = new StringBuffer();
				String _white_space_style_prop_val = "nowrap";
				_style_collector.append("white-space").append(":").append(_white_space_style_prop_val).append(";");
    			
				// PROPERTIES 
				if(!(_style_collector.length() == 0)){
					TagRenderer.writeAttribute(out, "style", _style_collector.toString() , encode);
				}
				TagRenderer.writeTagRightChar(out);
    			
				//Render the body accessor
				out.write(escapeText(String.valueOf( pTitle )));
				TagRenderer.writeEndTag(out, "span");
			} else {
				// The caption control is rendered inside a nowrap span so it stays on one line,
				// just like a text title.
				if( pHasTitleCaption ){
					TagRenderer.writeBeginTag(out, "span");
    				
					// STYLE 
					_style_collector = new StringBuffer();
					String _white_space_style_prop_val_0 = "nowrap";
					_style_collector.append("white-space").append(":").append(_white_space_style_prop_val_0).append(";");
    				
					// PROPERTIES 
					if(!(_style_collector.length() == 0)){
						TagRenderer.writeAttribute(out, "style", _style_collector.toString() , encode);
					}
					TagRenderer.writeTagRightChar(out);
    				
					//Render the titleCaption
					if( pTitleCaption != null ){
						manager.render( pTitleCaption );
					}
					TagRenderer.writeEndTag(out, "span");
				} else {
					// With formatting on, the title content is rendered bare; otherwise it is
					// wrapped in a span with the urFontStd class.
					if( pFormatTitleControl ){
    					
						//Render the title content
						if( pTitleContent != null ){
							manager.render( pTitleContent );
						}
					} else {
						TagRenderer.writeBeginTag(out, "span");
    						
						// PROPERTIES 
						TagRenderer.writeAttribute(out, "class", "urFontStd", encode); 
						TagRenderer.writeTagRightChar(out);
    					
						//Render the title content
						if( pTitleContent != null ){
							manager.render( pTitleContent );
						}
						TagRenderer.writeEndTag(out, "span");
					}
				}
			}
			TagRenderer.writeEndTag(out, "td");
			TagRenderer.writeEndTag(out, "tr");
		}
		// The body row is always written, whether or not the header row was.
		TagRenderer.writeBeginTag(out, "tr");
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "td");
    	
		// PROPERTIES 
		TagRenderer.writeAttribute(out, "valign", "top", encode); 
		TagRenderer.writeAttribute(out, "height", "100%", encode); 
		_className_collector = new StringBuffer();
		if( pDesign == GroupDesign.PRIMARYCOLOR) {
			_className_collector.append("urGrpBdyWeb1");
		} else if( pDesign == GroupDesign.SECONDARYCOLOR) {
			_className_collector.append("urGrpBdyWeb2");
		} else if( pDesign == GroupDesign.SAPCOLOR) {
			_className_collector.append("urGrpBdyBox");
		} else if( pDesign == GroupDesign.SECONDARYBOX) {
			_className_collector.append("urGrpBdyBoxNoBorder");
		} else if( pDesign == GroupDesign.SECONDARYBOXCOLOR) {
			_className_collector.append("urGrpBdyBoxBgColor");
		}
		TagRenderer.writeAttribute(out, "class", _className_collector, encode); 
		TagRenderer.writeTagRightChar(out);
    	
		// The toolbar div is written before the content div, so it sits above the content in the
		// same cell.
		if( pHasToolbar ){
			TagRenderer.writeBeginTag(out, "div");
    			
			// PROPERTIES 
			String _id_value_0 = new StringBuffer().append(pId).append("-tbar").toString();
			if(!(("-tbar").equals( _id_value_0 ))){
				TagRenderer.writeAttribute(out, "id", _id_value_0, encode); 
			}
			TagRenderer.writeTagRightChar(out);
    		
			//Render the toolbar
			if( pToolbar != null ){
				manager.render( pToolbar );
			}
			TagRenderer.writeEndTag(out, "div");
		}
		TagRenderer.writeBeginTag(out, "div");
    	
		// STYLE 
		_style_collector = new StringBuffer();
		// The content div always gets width:100%, so its style attribute is always written. A
		// scrolling mode other than NONE lets it fill a fixed height and sets its overflow.
		String _width_style_prop_val_0 = "100%";
		_style_collector.append("width").append(":").append(_width_style_prop_val_0).append(";");
		// Example: scrolling AUTO with height "200px" gives
		// "width:100%;height:100%;overflow:auto;", while NONE gives only "width:100%;".
		if( pScrollingMode != ScrollingMode.NONE && !(("").equals( pHeight )) ){
			_style_collector.append("height").append(":").append("100%").append(";");
		}
		if( pScrollingMode == ScrollingMode.AUTO ){
			_style_collector.append("overflow").append(":").append("auto").append(";");
		} else if( pScrollingMode == ScrollingMode.BOTH ){
			_style_collector.append("overflow").append(":").append("scroll").append(";");
		} else if( pScrollingMode == ScrollingMode.HIDE ){
			_style_collector.append("overflow").append(":").append("hidden").append(";");
		}
    	
		// PROPERTIES 
		if( pHasContentPadding ){
			_className_collector = new StringBuffer();
			if( pDesign == GroupDesign.PRIMARYCOLOR) {
				_className_collector.append("urGrpBdyWeb1Pd");
			} else if( pDesign == GroupDesign.SECONDARYCOLOR) {
				_className_collector.append("urGrpBdyWeb2Pd");
			} else if( pDesign == GroupDesign.SAPCOLOR) {
				_className_collector.append("urGrpBdyBoxPd");
			} else if( pDesign == GroupDesign.SECONDARYBOX) {
				_className_collector.append("urGrpBdyBoxNoBorderPd");
			} else if( pDesign == GroupDesign.SECONDARYBOXCOLOR) {
				_className_collector.append("urGrpBdyBoxBgColorPd");
			}
			TagRenderer.writeAttribute(out, "class", _className_collector, encode); 
		}
		if(!(_style_collector.length() == 0)){
			TagRenderer.writeAttribute(out, "style", _style_collector.toString() , encode);
		}
		TagRenderer.writeTagRightChar(out);
    	
		//Render the content
		if( pContent != null ){
			manager.render( pContent );
		}
		TagRenderer.writeEndTag(out, "div");
		TagRenderer.writeEndTag(out, "td");
		TagRenderer.writeEndTag(out, "tr");
		TagRenderer.writeEndTag(out, "tbody");
		TagRenderer.writeEndTag(out, "table");
	}

	/**
	 * Replaces the five markup-significant characters with entities, e.g. "a<b & 'c'" becomes
	 * "a&lt;b &amp; &#39;c&#39;". The buffer starts at the input length and grows as entities
	 * lengthen the text. The text must not be null.
	 */
	private static String escapeText(final String text) {
		StringBuffer buf = new StringBuffer(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
				case '<': buf.append("&lt;"); break;
				case '>': buf.append("&gt;"); break;
				case '&': buf.append("&amp;"); break;
				case '"': buf.append("&quot;"); break;
				case '\'': buf.append("&#39;"); break;
				default: buf.append(c);
			}
		}
		return buf.toString();
	}
    
}
