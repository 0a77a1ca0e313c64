/*
 * Renders a label element with a click handler, a state-dependent CSS class, and an optional
 * required marker. render() optionally brackets the output with control-marking comments and
 * passes every label property to renderLabelFragment(). That method builds the label tag's
 * attributes in a fixed order, then calls renderLabelContentFragment() for the text span and the
 * asterisk span. Style parts from visibility and wrapping are gathered in one buffer and written
 * as a single style attribute. Only the label text can be HTML-encoded, and only when encodeText
 * is set.
 */
package com.sap.ur.renderer.nn7;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ILabel;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.LabelDesign;
import com.sap.ur.enumerations.LabelSize;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

/**
 * Renderer for control Label.
 *
 */
public class LabelRenderer extends AbstractRenderer

{
	/*
	 * render
	 * 
	 */
	  public void render(IControl element, IRenderManager manager)
      {
		ILabel control = (ILabel) element;
        PrintWriter out = manager.getWriter();
        String name = element.getClass().getName();
        name = name.substring(name.lastIndexOf('.')+1);

        // Marking comments use the simple class name of the control, the same way as in the other
        // renderers.
        boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
        if (markControls) {
        	out.print("<!--URC:" + name + "-->");
        }

        // The argument order must match renderLabelFragment's parameter list exactly. Many
        // parameters are adjacent strings or booleans, so a swapped pair would still compile.
        renderLabelFragment(
        	manager, 
        	control,
	        control.getId(),
	        control.getTooltip(),
	        control.getLabelFor(),
	        control.getWrapping(),
	        control.getText(),
	        control.getInvalid(),
	        control.getRequired(),
	        control.getEnabled(),
	        control.getReadonly(),
	        control.getEncode(),
	        control.getSize(),
	        control.getDesignBar(),
	        control.getWidth(),
	        control.getHasIcon(),
	        control.getIconSrc(),
	        control.getRequiredIndicatorTooltip(),
	        control.getTextDirection(),
	        control.getVisibility(),
	        control.getLabeledControlName()
			);

        if (markControls) {
        	out.print("<!--/URC-->");
        }

	}	
		
		
	/*
	 * renderFragment
	 * 
	 */
	  public void renderLabelFragment(IRenderManager manager, 
        		 IControl control,
        		         String id,         		 String tooltip,         		 String labelFor,         		 boolean wrapping,         		 String text,         		 boolean invalid,         		 boolean required,         		 boolean enabled,         		 boolean readonly,         		 boolean encodeText,
         		LabelSize size,
         		LabelDesign designBar,
         		String width,
         		boolean hasIcon,
         		String iconSrc,
     		    String requiredIndicatorTooltip,
         		ForcedTextDirection textDirection,
         		Visibility visibility,
         		String labeledControlName
 		 	 )
	    {
			manager.getSystemObject();
			PrintWriter out = manager.getWriter();
			StringBuffer styleCollector = new StringBuffer();
			boolean encode=false;
		    // The label start tag stays open until writeTagRightChar(), so every attribute below
		    // must be written before that call.
		    TagRenderer.writeBeginTag(out, "label");

						//--------------------
			         		styleCollector = new StringBuffer();
			         		          if (visibility == Visibility.BLANK) {
				// The hidden style is only collected here. It is written together with the nowrap
				// style near the end of the tag.
				styleCollector.append("visibility:").append("hidden").append(";");
				}

			//--------------------
			         		boolean writeParameter = true;
	        // A non-blank LABELFOCUS on the control replaces the standard client event with custom
	        // script text. Anything that is not an ILabel falls through to the standard handler.
	        if (control instanceof com.sap.ur.controls.ILabel && !((com.sap.ur.controls.ILabel)control).getLABELFOCUS().trim().equals(""))
    		{
				out.write(" onclick=\"" + ((com.sap.ur.controls.ILabel)control).getLABELFOCUS().trim());
				// A handler such as "doIt();" ends in a semicolon. The attribute is closed at once
				// and writeParameter becomes false. A handler such as "doIt" gets "(" and receives
				// the standard parameters below.
				if((writeParameter = !((com.sap.ur.controls.ILabel)control).getLABELFOCUS().trim().endsWith(";")))
    				out.write("(");
    			else
    				out.write("\"");
			}
			else
    		{
				// The standard handler opens the onclick attribute itself. writeParameter stays
				// true, so the parameters and the event end are always written for it.
				TagRenderer.writeEventBegin(out, "onclick", ClientEvent.LABELFOCUS);
			}

			if(writeParameter)
    		{
    			// The parameters are the label id, the target id from labelFor, and the event
    			// object, then the call and the attribute are closed.
    			TagRenderer.writeEventParameter(out, id, "", true);
    			TagRenderer.writeEventParameter(out, labelFor, "", false);
    			TagRenderer.writeEventParameter(out, "event", false);
    			TagRenderer.writeEventEnd(out);
    		}

			//--------------------
			         		if (!enabled) {
				{
					{
						// The buffer is never filled, so a disabled label gets a disabled
						// attribute with an empty value.
						StringBuffer disabled = new StringBuffer();
						String _disabled = disabled.toString();
						                TagRenderer.writeAttribute(out, "disabled", _disabled, encode);
						}
					}
			}

			//--------------------
			{
					// Every label gets tabindex 0 regardless of state.
					StringBuffer tabindex = new StringBuffer();
					tabindex.append(String.valueOf(0));
					String _tabindex = tabindex.toString();
					            TagRenderer.writeAttribute(out, "tabindex", _tabindex, encode);
					}

			//--------------------
			if (!"".equals(id)) {
					TagRenderer.writeAttribute(out, "id", id, encode);
					}

			//--------------------
			{
					String _For = labelFor;
                    TagRenderer.writeAttribute(out, "for", _For, encode);
					}

		    	    	    	    	    	    	    	    	    	    	    	    	    	 			//--------------------
					{
				// The class is built from state: enabled, SMALL, invalid and LIGHT gives
				// "urLblSmlInvBar urVt", and disabled with a standard size gives "urLblDsbl1
				// urVt".
				StringBuffer _class = new StringBuffer();
				_class.append("urLbl");
				if (!enabled) {
					if (size == LabelSize.SMALL) {
						_class.append("DsblSml");
					} else {
						_class.append("Dsbl1");
					}
				} else {
					if (size == LabelSize.SMALL) {
						_class.append("Sml");
					} else {
						_class.append("Std1");
					}
				}
				if (invalid) {
					_class.append("Inv");
				}
				if (designBar == LabelDesign.LIGHT) {
					_class.append("Bar");
				}
				_class.append(" urVt");
				            TagRenderer.writeAttribute(out, "class", _class, encode);
				}

			//--------------------
			if (!"".equals(tooltip)) {
					String _title = tooltip;
					            TagRenderer.writeAttribute(out, "title", _title,encode);
					}

			//--------------------
			         		if (!wrapping) {
				// Turning wrapping off adds nowrap to the same buffer that may already hold the
				// hidden visibility.
				styleCollector.append("white-space:").append("nowrap").append(";");
				}

			{
				if(styleCollector.length()!=0)
                {
					TagRenderer.writeAttribute(out, "style", styleCollector.toString(),encode);
				}
			}

			TagRenderer.writeTagRightChar(out);
				// Only the text is encoded, and only when encodeText is true and the text is not
				// null. The null check keeps encodeHtml from being given null.
				renderLabelContentFragment(manager, control, encodeText && text != null ? TagRenderer.encodeHtml(text) : text, required, requiredIndicatorTooltip, textDirection);

			TagRenderer.writeEndTag(out, "label");
	    }


	/*
	 * Renders  labelContentFragment
	 */

	public void renderLabelContentFragment(IRenderManager manager, 
		IControl control,             String text, 
             boolean required, 
             String requiredIndicatorTooltip, 
             ForcedTextDirection textDirection)
    {
		manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		boolean encode=false;

		            // The text goes into a urLblPadding span. When required is set, a second span
		            // holding a space and an asterisk follows it.
		            TagRenderer.writeBeginTag(out, "span");
		{
			StringBuffer _class = new StringBuffer();
			String Class;
			_class.append("urLblPadding");
			Class = _class.toString();
			            TagRenderer.writeAttribute(out, "class" , Class, encode);

			}

				     TagRenderer.writeTagRightChar(out);
					 // A null text prints as "null" because of String.valueOf.
					 out.write(String.valueOf(text));
					     				 TagRenderer.writeEndTag(out, "span");

				// The required marker is a separate urLblReq span. Its tooltip title is skipped
				// when requiredIndicatorTooltip is empty.
				if (required) {
						               TagRenderer.writeBeginTag(out, "span");
				{
					StringBuffer _class = new StringBuffer();
					String Class;
					_class.append("urLblReq");
					Class = _class.toString();
					            TagRenderer.writeAttribute(out, "class" , Class, encode);
					}

				if (!"".equals(requiredIndicatorTooltip)) {
						String _title = requiredIndicatorTooltip;
						                TagRenderer.writeAttribute(out, "title", _title ,encode);
						}

							TagRenderer.writeTagRightChar(out);
							// The space is written before the asterisk, inside the marker span.
							TagRenderer.writeSpace(out);
								{ 
								StringBuffer _context = new StringBuffer();
								String _contextAsReference = "*";
								_context.append(_contextAsReference);	            	
								String context = _context.toString();
								                      out.write(String.valueOf(context));
								}

							               TagRenderer.writeEndTag(out, "span");
			}

		}
}
