package com.sap.ur.renderer.ie5;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISystem;
import com.sap.ur.controls.IToolbarButton;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.ToolbarButtonDesign;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * The IE5 renderer class for the visualization of the
 * IToolbarButton controls.
 */

public class ToolbarButtonRenderer extends AbstractRenderer {

	/**
	 * Tells the visualization of a IToolbarButton control to the IRenderManager.
	 * @param element an IToolbarButton control
	 * @param manager the IRenderManager
	 */
	public void render(IControl element, IRenderManager manager) {

		// Throws ClassCastException if element is not an IToolbarButton; only the fragment method
		// accepts any IControl.
		IToolbarButton pControl = (IToolbarButton) element; //cast

		PrintWriter out = manager.getWriter();
		
		/* for Marking needed */
		String name = element.getClass().getName();
		// Keeps only the simple class name for the marker. With no package, lastIndexOf gives -1,
		// so +1 = 0 and the whole name is kept.
		name = name.substring(name.lastIndexOf('.') + 1);
		// The opening and closing markers are written under the same flag, so they always come in
		// pairs around the fragment.
		boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
		if (markControls) { out.print("<!--URC:" + name + "-->"); }

		// Every visual property is read from the control here, so the fragment method can also be
		// called directly with explicit values that differ from the control's own.
		renderToolbarButtonFragment(manager, pControl, pControl.getDesign(), pControl.getId(), pControl.getHasShowAlwaysState(), pControl.getShow(), 
									pControl.getText(), pControl.getWidth(), pControl.getTooltip(), pControl.getEnabled(), pControl.getDown(), pControl.getGroupId(), 
									pControl.getHasIcon(), pControl.getEnabledIconSrc(), pControl.getDisabledIconSrc(), pControl.getDownIconSrc(), pControl.getHasPopupMenu(),
									pControl.getPopupMenuId(), pControl.getHasPopupMenuSection(), pControl.getReplaceableButtonText(), pControl.getTextDirection(),
									pControl.getVisibility(), pControl.getImageFirst(), pControl.getImageAlt());

		/* for Marking needed */
		if (markControls) { out.print("<!--/URC-->"); }
	}


	/**
	 * renders a IToolbarButton control fragment
	 * @param manager the IRenderManager
	 * @param pControl a IToolbarButton control
	 * @param pDesign design: STANDARD or TOGGLE or PREVIOUS or NEXT
	 * @param pId the unique Id
	 * @param pHasShowAlwaysState  if true, then the button's show state is "true" if the Collapsable is not collapsed 
	 * @param pShow the button should be shown or not
	 * @param pText the text on the button
	 * @param pWidth the button width
	 * @param pTooltip the tooltip 
	 * @param pEnabled include button in user interaction
	 * @param pDown push the button
	 * @param pGroupId if an alternate button group is set, then the button is an alternate state of another button
	 * @param pHasIcon use a icon or not
	 * @param pEnabledIconSrc the image url of the enabled icon
	 * @param pDisabledIconSrc the image url of the disabled icon
	 * @param pDownIconSrc the image url of the button down state
	 * @param pHasPopupMenu use a pop-up menu or not
	 * @param pPopupMenuId the id of the pop-up menu
	 * @param pHasPopupMenuSection if true, the button will be split in button and a section for the pop-up menu 
	 * @param pReplaceableButtonText if the popup menu's pOnMenuSelect is not set, the buttons text can be replaced through the last menu click
	 * @param pTextDirection the button's text direction
	 * @param pVisibility the button's visibility: VISIBILITY_BLANK, VISIBILITY_SHOW
	 * @param pImageFirst display image first then text
	 * @param pImageAlt tooltip/alternative text for image
	 */
	public void renderToolbarButtonFragment(IRenderManager manager, IControl pControl, ToolbarButtonDesign pDesign, String pId,
											boolean pHasShowAlwaysState, boolean pShow, String pText, String pWidth, 
											String pTooltip, boolean pEnabled, boolean pDown, String pGroupId, boolean pHasIcon,
											String pEnabledIconSrc, String pDisabledIconSrc, String pDownIconSrc, boolean pHasPopupMenu, 
											String pPopupMenuId, boolean pHasPopupMenuSection, boolean pReplaceableButtonText, 
											ForcedTextDirection pTextDirection, Visibility pVisibility, boolean pImageFirst, String pImageAlt) {

		// The system object supplies the accessibility flag, the RTL flag and the spacer image
		// used below.
		ISystem pSystem = manager.getSystemObject();
		PrintWriter out = manager.getWriter();

		StringBuffer _style_collector = new StringBuffer();
		boolean encode = true;
		String attr_value_str = "";


		//##################################################################################
		//  BEGIN: Outter <span Element>
		//##################################################################################

		// BEGIN of outter <span> TAG
		TagRenderer.writeBeginTag(out, "span");

		// The outer span is always written, even when the button is hidden; only its style and
		// attributes change.
		attr_value_str = "urTbarItmBtn";
		TagRenderer.writeAttribute(out, "class", attr_value_str, encode);

		_style_collector = new StringBuffer();


		// Visibility
		//=> Check visibility
		if(pVisibility == Visibility.BLANK) {
			String visibility;
			visibility = "hidden";
			_style_collector.append("visibility:" + visibility + ";");
		}

		// visibility === VISIBILITY_SHOW 			=> do not write the style isBlank attribute
		// visibility === VISIBILITY_VISIBLE 		=> do not write the style isVisible attribute ("visibility:visible;")

		// new attribute ID
		attr_value_str = pId + "-r";
		// pId + "-r" equals "-r" only when pId is empty, so the outer span gets an id only for a
		// non-empty pId, e.g. "btn1" gives "btn1-r".
		if (!("-r").equals(attr_value_str))
	        TagRenderer.writeAttribute(out, "id", attr_value_str, encode);

		// The show attribute is written in both cases; only the false case also hides the span
		// with display:none.
		if(pShow == true) {
			attr_value_str = "true";
			TagRenderer.writeAttribute(out, "show", attr_value_str, encode);
		}
		else {
			attr_value_str = "false";
			TagRenderer.writeAttribute(out, "show", attr_value_str, encode);
			String display;
			display = "none";
			_style_collector.append("display:" + display + ";");
		}

		// pText must not be null; it is compared with equals here and in both branches below. An
		// icon with empty text marks the button as icon-only.
		if(pHasIcon == true && pText.equals("") == true) {
			attr_value_str = "true";
			TagRenderer.writeAttribute(out, "notext", attr_value_str, encode);
		}

		// pPopupMenuId is written as given, even if empty, whenever pHasPopupMenu is set.
		if(pHasPopupMenu == true) {
			attr_value_str = pPopupMenuId;
			TagRenderer.writeAttribute(out, "popup", attr_value_str, encode);
		}

		// replaceable is written only when the button has a separate menu section as well as
		// replaceable text.
		if(pHasPopupMenuSection == true && pReplaceableButtonText == true) {
			attr_value_str = "true";
			TagRenderer.writeAttribute(out, "replaceable", attr_value_str, encode);
		}

		// cancollapse is always written and is the inverse of pHasShowAlwaysState.
		if(pHasShowAlwaysState == true) {
			attr_value_str = "false";
			TagRenderer.writeAttribute(out, "cancollapse", attr_value_str, encode);
		}
		else {
			attr_value_str = "true";
			TagRenderer.writeAttribute(out, "cancollapse", attr_value_str, encode);
		}

		//write the collected style attr.
		if (_style_collector.length() != 0)                               // only write if not empty
        	TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);

		// Closes the start tag, so every attribute of the outer span, including style, must be
		// written before this call.
		TagRenderer.writeTagRightChar(out);

		// END of outter SPAN TAG


		//##################################################################################
		//  BEGIN: Check the pControl is Enabled/Disabled
		//##################################################################################
		if(pEnabled == false) {
			//##################################################################
			//1. Disabled
			//##################################################################


			//##################################################################
			//  BEGIN: inner <span Element>
			//##################################################################

			// BEGIN of inner SPAN TAG
			TagRenderer.writeBeginTag(out, "span");

			// Fresh style buffer, so visibility and display from the outer span never reach the
			// inner element.
			_style_collector = new StringBuffer();

			//###################################
			//  BEGIN: Accessibility
			//###################################

			if(pSystem.getIs508() == true) {

				// With the accessibility flag, tabindex 0 keeps the disabled button in the tab
				// order, since it has no anchor to receive focus.
				int tabIndex = 0;
				attr_value_str = String.valueOf(tabIndex);
				TagRenderer.writeAttribute(out, "tabindex", attr_value_str, encode);

				int ti = 0;
				attr_value_str = String.valueOf(ti);
				TagRenderer.writeAttribute(out, "ti", attr_value_str, encode);
			}

			//###################################
			//  END: Accessibility
			//###################################


			//###################################
			//  BEGIN: Design Options
			//###################################
			StringBuffer classNames = new StringBuffer();

			// Exactly one class string is chosen for each of the four designs; the two TOGGLE
			// checks cover pDown true and false. Any other design value leaves classNames empty.
			if(pDesign == ToolbarButtonDesign.STANDARD) {
				
				if(pDown == true) {
					classNames.append("urTbarBtnStdDwnDsbl");
				}
				else {
					classNames.append("urTbarBtnStdDsbl");
				}
			}
			else {
				if(pDesign == ToolbarButtonDesign.PREVIOUS) {
					classNames.append("urTbarBtnPrevStepDsbl");
				}
				if(pDesign == ToolbarButtonDesign.NEXT) {      	
					classNames.append("urTbarBtnNextStepDsbl");
				}
				if(pDesign == ToolbarButtonDesign.TOGGLE) {
					if(pDown == true) {
						classNames.append("urTbarBtnStdDwnDsbl urTbarTglBtnOpenDsbl");
					}
				}
				if(pDesign == ToolbarButtonDesign.TOGGLE) {
					if(pDown == false) {
						classNames.append("urTbarBtnStdDsbl urTbarTglBtnClosedDsbl");
					}
				}
			}

			TagRenderer.writeAttribute(out, "class", classNames, encode);


			// new attribute ID
			attr_value_str = pId;
			// The inner element carries the plain pId, while the outer span carries pId + "-r", so
			// the two ids never clash.
			if (!("").equals(attr_value_str))
			TagRenderer.writeAttribute(out, "id", attr_value_str, encode);

			attr_value_str = "ToolbarButton";
			TagRenderer.writeAttribute(out, "ct", attr_value_str, encode);
			
			// Icon-only buttons get 1px padding. With an inline menu arrow, only the start side is
			// padded (right in RTL, left otherwise); in all other cases both sides are.
			if(pHasIcon == true && pText.equals("") == true) {
				
				if(pHasPopupMenu == true && pHasPopupMenuSection == false) {
					if(pSystem.getIsRTL() == true) {
						_style_collector.append("padding-right:"  + "1px" + ";");
					}
					else {
						_style_collector.append("padding-left:"  + "1px" + ";");
					}
				}
				else {
					_style_collector.append("padding-left:"  + "1px" + ";");
					_style_collector.append("padding-right:"  + "1px" + ";");
				}	
			}
			

			//###################################
			//  BEGIN: tooltip
			//###################################
			StringBuffer titleText = new StringBuffer();

			// With the accessibility flag, the title is built by translate from the text, a role
			// key, a state key and, if present, the tooltip. Here the order is text, role,
			// disabled state, tooltip. The enabled branch passes the tooltip before the state, so
			// the two lists are not interchangeable.
			if(pSystem.getIs508() == true) {
				if(pTooltip.equals("") == false) {
					List paramList = new ArrayList();
					paramList.add(pText);
					paramList.add ("#SAPUR_BUTTON");
				    paramList.add("#SAPUR_DISABLED");
					paramList.add(pTooltip);

					titleText.append(TagRenderer.translate("#SAPUR_BUTTON_WHL4", paramList, manager.getRenderContext().getLocale()));

				}
				else {
					List paramList = new ArrayList();
					paramList.add(pText);
					paramList.add ("#SAPUR_BUTTON");
				    paramList.add("#SAPUR_DISABLED");

					titleText.append(TagRenderer.translate("#SAPUR_BUTTON_WHL3", paramList, manager.getRenderContext().getLocale()));
				}
			}
			else {
				// Without the accessibility flag, the raw tooltip is used; the title attribute is
				// written even when it is empty.
				titleText.append(pTooltip);
			}    

			TagRenderer.writeAttribute(out, "title", titleText, encode);
			//###################################
			//  END: tooltip
			//###################################


			//###################################
			//  BEGIN: Width
			//###################################			
			attr_value_str = pWidth;
			// Width is appended verbatim with no unit added, so the caller supplies e.g. "100px".
			if(("").equals(attr_value_str) == false) {
				_style_collector.append("width:"  + attr_value_str + ";");
			}
			//###################################
			//  END: Width
			//###################################


			//write the collected style attr.
			if (_style_collector.length() != 0)                               // only write if not empty
			    TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
			    
			TagRenderer.writeTagRightChar(out);
			//##################################################################
			//  END: inner <span Element>
			//##################################################################


			//##################################################################
			//  BEGIN: inner inner <span Element>
			//##################################################################

			// BEGIN of inner inner SPAN TAG
			TagRenderer.writeBeginTag(out, "span");

			_style_collector = new StringBuffer();

			// nowrap keeps the icon, text and menu arrow on one line.
			String whiteSpace;
			whiteSpace = "nowrap";
			_style_collector.append("white-space:" + whiteSpace + ";");

			//write the collected style attr.
			if (_style_collector.length() != 0)                               // only write if not empty
			    TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
			    
			TagRenderer.writeTagRightChar(out);
			//##################################################################
			//  END: inner inner <span Element>
			//##################################################################


			if(pHasIcon == true) {
				// When pDown is set, the down icon is written instead of the disabled icon below.
				if(pDown == true) {
					TagRenderer.writeBeginTag(out, "img");

					attr_value_str = "absmiddle";
					TagRenderer.writeAttribute(out, "align", attr_value_str, encode);

					attr_value_str = pDownIconSrc;
					TagRenderer.writeAttribute(out, "src", attr_value_str, encode);

					TagRenderer.writeTagRightChar(out);
			        TagRenderer.writeEndTag(out, "img");
				}
			}

			
			//Image at beginning			
			if(pHasIcon == true && pImageFirst == true && pDown == false) {
				TagRenderer.writeBeginTag(out, "img");

				attr_value_str = "absmiddle";
				TagRenderer.writeAttribute(out, "align", attr_value_str, encode);

				attr_value_str = pDisabledIconSrc;
				TagRenderer.writeAttribute(out, "src", attr_value_str, encode);

				TagRenderer.writeTagRightChar(out);
		        TagRenderer.writeEndTag(out, "img");
			}

			// Unlike the enabled branch, this space is written whenever there is text, whether or
			// not an image comes before it.
			if(pText.equals("") != true) {
				TagRenderer.writeSpace(out);
			}


			
			// Render Text
			//	The label is rendered by the UrBaseRenderer class.
			UrBaseRenderer pUrBaseRenderer;
			pUrBaseRenderer = new UrBaseRenderer();
			// Text goes through UrBaseRenderer so that pTextDirection is applied to it.
			pUrBaseRenderer.renderUrBaseTextDirTagFragment(manager, pControl, pTextDirection, pText);
			
				

			// Without a separate section, the menu arrow sits inline after the text, set off by
			// two spaces. The spacer image carries no picture of its own; the class supplies the
			// look.
			if(pHasPopupMenu == true && pHasPopupMenuSection == false) {
				TagRenderer.writeSpace(out);
				TagRenderer.writeSpace(out);

				TagRenderer.writeBeginTag(out, "img");

				attr_value_str = "baseline";
				TagRenderer.writeAttribute(out, "align", attr_value_str, encode);

				attr_value_str = pSystem.getSpaceGif();
				TagRenderer.writeAttribute(out, "src", attr_value_str, encode);

				attr_value_str = "urTbarBtnMnuIcoDsbl";
				TagRenderer.writeAttribute(out, "class", attr_value_str, encode);

				TagRenderer.writeTagRightChar(out);

				TagRenderer.writeEndTag(out, "img");
			}

			// Image after the text: a space is written only when there is text, so icon-only
			// buttons get no stray gap.
			if(pHasIcon == true && pImageFirst == false && pDown == false) {
				
				if(pText.equals("") != true) {
					TagRenderer.writeSpace(out);
				}
				
				TagRenderer.writeBeginTag(out, "img");
			
				attr_value_str = "absmiddle";
				TagRenderer.writeAttribute(out, "align", attr_value_str, encode);
			
				attr_value_str = pDisabledIconSrc;
				TagRenderer.writeAttribute(out, "src", attr_value_str, encode);
			
				TagRenderer.writeTagRightChar(out);
				TagRenderer.writeEndTag(out, "img");
			}


			//##################################################################
			//  END: inner inner <span Element>
			//##################################################################
	        TagRenderer.writeEndTag(out, "span");


			//##################################################################
			//  END: inner <span Element>
			//##################################################################
	        TagRenderer.writeEndTag(out, "span");


			// The separate menu section is a sibling of the inner span, still inside the outer
			// span. In the disabled state it has no click handler.
			if(pHasPopupMenu == true && pHasPopupMenuSection == true) {
				//##################################################################
				//  BEGIN: inner <span Element>
				//##################################################################
				TagRenderer.writeBeginTag(out, "span");
				    
				attr_value_str = "urTbarBtnMnuSectionDsbl";
				TagRenderer.writeAttribute(out, "class", attr_value_str, encode);

				TagRenderer.writeTagRightChar(out);



				//##################################################################
				//  BEGIN: inner inner <img Element>
				//##################################################################

				// BEGIN of inner inner IMG TAG
				TagRenderer.writeBeginTag(out, "img");

				attr_value_str = "baseline";
				TagRenderer.writeAttribute(out, "align", attr_value_str, encode);

				attr_value_str = pSystem.getSpaceGif();
				TagRenderer.writeAttribute(out, "src", attr_value_str, encode);

				attr_value_str = "urTbarBtnMnuIcoDsbl";
				TagRenderer.writeAttribute(out, "class", attr_value_str, encode);

				TagRenderer.writeTagRightChar(out);

				TagRenderer.writeEndTag(out, "img");
				//##################################################################
				//  END: inner inner <img Element>
				//##################################################################





				//##################################################################
				//  END: inner <span Element>
				//##################################################################
				TagRenderer.writeEndTag(out, "span");

			}       

		}
		else {
			//##################################################################
			//2. Enabled/Normal
			//##################################################################


			//##################################################################
			//  BEGIN: inner <a Element>
			//##################################################################

			// BEGIN of A TAG
			TagRenderer.writeBeginTag(out, "a");

			// The anchor gets a do-nothing href so it can take focus and clicks without
			// navigating.
			attr_value_str = "javascript:void(0);";
			TagRenderer.writeAttribute(out, "href", attr_value_str, encode);

			_style_collector = new StringBuffer();


			//###################################
			//  Click handler: custom script or default client event
			//###################################
			boolean writeParameter = true;

			// A non-blank custom script replaces the default client event and is written raw. If
			// it ends with ";", it is taken as a complete statement and the attribute is closed at
			// once, e.g. "doIt();". Otherwise "(" is appended and the id and event parameters plus
			// the event end complete the call, e.g. "doIt" becomes doIt(...). The default event
			// path also gets these parameters, since writeParameter stays true. The script getter
			// must not return null because of trim. Controls that are not IToolbarButton always
			// use the default event.
			if(pControl instanceof IToolbarButton && ((IToolbarButton) pControl).getTOOLBARBUTTONCLICK().trim().length() != 0) {
				out.write(" onclick=\"" + ((IToolbarButton) pControl).getTOOLBARBUTTONCLICK().trim());
				writeParameter = !((IToolbarButton) pControl).getTOOLBARBUTTONCLICK().trim().endsWith(";");
		
				if (writeParameter) {
					out.write("(");
				}
				else {
					out.write("\"");
				}
			}
			else {
				TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TOOLBARBUTTONCLICK);
			}

			//Check whether JavaScript function body ends with semicolon or not
			if (writeParameter) {
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}


			// onkeypress repeats the click logic with the same script or event, so keyboard
			// activation triggers the same handler as a mouse click.
			boolean writeKeyPressParameter = true;
			
			if(pControl instanceof IToolbarButton && ((IToolbarButton) pControl).getTOOLBARBUTTONCLICK().trim().length() != 0) {
				out.write(" onkeypress=\"" + ((IToolbarButton) pControl).getTOOLBARBUTTONCLICK().trim());
				writeKeyPressParameter = !((IToolbarButton) pControl).getTOOLBARBUTTONCLICK().trim().endsWith(";");
		
				if (writeKeyPressParameter) {
					out.write("(");
				}
				else {
					out.write("\"");
				}
			}
			else {
				TagRenderer.writeEventBegin(out, "onkeypress", ClientEvent.TOOLBARBUTTONCLICK);
			}
			//Check whether JavaScript function body ends with semicolon or not
			if (writeKeyPressParameter) {
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}


			//###################################
			//  BEGIN: Design Options
			//###################################
			StringBuffer classNames = new StringBuffer();
			
			// Enabled class names mirror the disabled ones without the Dsbl suffix. As there, only
			// the four known designs produce a class.
			if(pDesign == ToolbarButtonDesign.STANDARD) {
				
				if(pDown == true) {
					classNames.append("urTbarBtnStdDwn");
				}
				else {
					classNames.append("urTbarBtnStd");
				}
			}
			else {
				if(pDesign == ToolbarButtonDesign.PREVIOUS) {
					classNames.append("urTbarBtnPrevStep");
				}
				if(pDesign == ToolbarButtonDesign.NEXT) {      	
					classNames.append("urTbarBtnNextStep");
				}
				if(pDesign == ToolbarButtonDesign.TOGGLE) {
					if(pDown == true) {
						classNames.append("urTbarBtnStdDwn urTbarTglBtnOpen");
					}
				}
				if(pDesign == ToolbarButtonDesign.TOGGLE) {
					if(pDown == false) {
						classNames.append("urTbarBtnStd urTbarTglBtnClosed");
					}
				}
			}
			
			TagRenderer.writeAttribute(out, "class", classNames, encode);

			// new attribute ID
			attr_value_str = pId;
			if (!("").equals(attr_value_str))
				TagRenderer.writeAttribute(out, "id", attr_value_str, encode);

			attr_value_str = "ToolbarButton";
			TagRenderer.writeAttribute(out, "ct", attr_value_str, encode);
			
			
			// Same padding rule as the disabled branch: the start side only with an inline menu
			// arrow, both sides otherwise.
			if(pHasIcon == true && pText.equals("") == true) {
				
				if(pHasPopupMenu == true && pHasPopupMenuSection == false) {
					if(pSystem.getIsRTL() == true) {
						_style_collector.append("padding-right:"  + "1px" + ";");
					}
					else {
						_style_collector.append("padding-left:"  + "1px" + ";");
					}
				}
				else {
					_style_collector.append("padding-left:"  + "1px" + ";");
					_style_collector.append("padding-right:"  + "1px" + ";");
				}	
			}

			//###################################
			//  BEGIN: tooltip
			//###################################
			StringBuffer titleText = new StringBuffer();

			// The parameter order here is text, role, tooltip, enabled state, unlike the disabled
			// branch.
			if(pSystem.getIs508() == true) {
				if(pTooltip.equals("") == false) {
					List paramList = new ArrayList();
					paramList.add(pText);
					paramList.add ("#SAPUR_BUTTON");
					paramList.add(pTooltip);
				    paramList.add("#SAPUR_BUTTON_ENABLED");

					titleText.append(TagRenderer.translate("#SAPUR_BUTTON_WHL4", paramList, manager.getRenderContext().getLocale()));

				}
				else {
					List paramList = new ArrayList();
					paramList.add(pText);
					paramList.add ("#SAPUR_BUTTON");
				    paramList.add("#SAPUR_BUTTON_ENABLED");

					titleText.append(TagRenderer.translate("#SAPUR_BUTTON_WHL3", paramList, manager.getRenderContext().getLocale()));

				}            
			}
			else {            
				titleText.append(pTooltip);
			}
			
			TagRenderer.writeAttribute(out, "title", titleText, encode);
			//###################################
			//  END: tooltip
			//###################################
						
			//###################################
			//  BEGIN: Width
			//###################################			
			attr_value_str = pWidth;
			if(("").equals(attr_value_str) == false) {
				_style_collector.append("width:"  + attr_value_str + ";");
			}
			//###################################
			//  END: Width
			//###################################

			//write the collected style attr.
			if (_style_collector.length() != 0)                               // only write if not empty
				TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
				    
			TagRenderer.writeTagRightChar(out);
			//##################################################################
			//  END: inner <a Element>
			//##################################################################


			//##################################################################
			//  BEGIN: inner <span Element>
			//##################################################################
			TagRenderer.writeBeginTag(out, "span");
				
			_style_collector = new StringBuffer();

			String whiteSpace;
			whiteSpace = "nowrap";
			_style_collector.append("white-space:" + whiteSpace + ";");

			//write the collected style attr.
			if (_style_collector.length() != 0)                                // only write if not empty
				TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
				    
			TagRenderer.writeTagRightChar(out);
			//##################################################################
			//  END: inner <span Element>
			//##################################################################



			//Image at beginning			
			if(pHasIcon == true && pImageFirst == true) {
				TagRenderer.writeBeginTag(out, "img");

				// border 0 stops the image inside the anchor from getting a link border. alt is
				// written only when pImageAlt is non-empty.
				attr_value_str = "0";
				TagRenderer.writeAttribute(out, "border", attr_value_str, encode);

				attr_value_str = "absmiddle";
				TagRenderer.writeAttribute(out, "align", attr_value_str, encode);

				attr_value_str = pImageAlt;
				if(("").equals(attr_value_str) == false) {
					TagRenderer.writeAttribute(out, "alt", attr_value_str, encode);
				}
				
				// The enabled state shows the down icon when pressed and the enabled icon
				// otherwise. It never shows both, unlike the disabled branch.
				if(pDown == true) {
					attr_value_str = pDownIconSrc;
					TagRenderer.writeAttribute(out, "src", attr_value_str, encode);
				}
				else {
					attr_value_str = pEnabledIconSrc;
					TagRenderer.writeAttribute(out, "src", attr_value_str, encode);
				}

				TagRenderer.writeTagRightChar(out);
				
				TagRenderer.writeEndTag(out, "img");
				
				// The space follows a leading image only when there is text.
				if(pText.equals("") != true) {
					TagRenderer.writeSpace(out);
				}
				
			}

			// Render Text
			//	The label is rendered by the UrBaseRenderer class.
			UrBaseRenderer pUrBaseRenderer;
			pUrBaseRenderer = new UrBaseRenderer();
			pUrBaseRenderer.renderUrBaseTextDirTagFragment(manager, pControl, pTextDirection, pText);



			if(pHasIcon == true && pImageFirst == false) {

				if(pText.equals("") != true) {
					TagRenderer.writeSpace(out);
				}

				TagRenderer.writeBeginTag(out, "img");

				attr_value_str = "0";
				TagRenderer.writeAttribute(out, "border", attr_value_str, encode);

				attr_value_str = "absmiddle";
				TagRenderer.writeAttribute(out, "align", attr_value_str, encode);
				
				
				attr_value_str = pImageAlt;
				if(("").equals(attr_value_str) == false) {
					TagRenderer.writeAttribute(out, "alt", attr_value_str, encode);
				}
				
				
				if(pDown == true) {
					attr_value_str = pDownIconSrc;
					TagRenderer.writeAttribute(out, "src", attr_value_str, encode);
				}
				else {
					attr_value_str = pEnabledIconSrc;
					TagRenderer.writeAttribute(out, "src", attr_value_str, encode);
				}

				TagRenderer.writeTagRightChar(out);
				TagRenderer.writeEndTag(out, "img");

			}



			// Same inline arrow as the disabled branch, with the enabled class.
			if(pHasPopupMenu == true && pHasPopupMenuSection == false) {
				TagRenderer.writeSpace(out);
				TagRenderer.writeSpace(out);

				TagRenderer.writeBeginTag(out, "img");

				attr_value_str = "baseline";
				TagRenderer.writeAttribute(out, "align", attr_value_str, encode);

				attr_value_str = pSystem.getSpaceGif();
				TagRenderer.writeAttribute(out, "src", attr_value_str, encode);

				attr_value_str = "urTbarBtnMnuIco";
				TagRenderer.writeAttribute(out, "class", attr_value_str, encode);

				TagRenderer.writeTagRightChar(out);

				TagRenderer.writeEndTag(out, "img");
			}
			  

			//##################################################################
			//  END: inner <span Element>
			//##################################################################
			TagRenderer.writeEndTag(out, "span");


			//##################################################################
			//  END: inner <a Element>
			//##################################################################
			TagRenderer.writeEndTag(out, "a");


			// The menu section is its own anchor, after the button anchor, with a separate click
			// event and script. The same ";" rule as the button click applies. It has no
			// onkeypress.
			if(pHasPopupMenu == true && pHasPopupMenuSection == true) {
				//##################################################################
				//  BEGIN: inner <a Element>
				//##################################################################
				TagRenderer.writeBeginTag(out, "a");

				attr_value_str = "javascript:void(0);";
				TagRenderer.writeAttribute(out, "href", attr_value_str, encode);

				boolean writeSectionParameter = true;
				
				if(pControl instanceof IToolbarButton && ((IToolbarButton) pControl).getTOOLBARBUTTONSECTIONCLICK().trim().length() != 0) {
					out.write(" onclick=\"" + ((IToolbarButton) pControl).getTOOLBARBUTTONSECTIONCLICK().trim());
					writeSectionParameter = !((IToolbarButton) pControl).getTOOLBARBUTTONSECTIONCLICK().trim().endsWith(";");
		
					if (writeSectionParameter) {
						out.write("(");
					}
					else {
						out.write("\"");
					}
				}
				else {
					TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TOOLBARBUTTONSECTIONCLICK);
				}
				//Check whether JavaScript function body ends with semicolon or not
				if (writeSectionParameter) {
   					TagRenderer.writeEventParameter(out, pId, "", true);
   					TagRenderer.writeEventParameter(out, "event", false);
   					TagRenderer.writeEventEnd(out);
				}


				// Class is written after the handler; attribute order inside the start tag does
				// not matter, but it must come before the start tag is closed.
				attr_value_str = "urTbarBtnMnuSection";
				TagRenderer.writeAttribute(out, "class", attr_value_str, encode);

				TagRenderer.writeTagRightChar(out);



				//##################################################################
				//  BEGIN: inner inner <img Element>
				//##################################################################

				// BEGIN of inner inner IMG TAG
				TagRenderer.writeBeginTag(out, "img");

				attr_value_str = "baseline";
				TagRenderer.writeAttribute(out, "align", attr_value_str, encode);

				attr_value_str = pSystem.getSpaceGif();
				TagRenderer.writeAttribute(out, "src", attr_value_str, encode);

				attr_value_str = "urTbarBtnMnuIco";
				TagRenderer.writeAttribute(out, "class", attr_value_str, encode);

				TagRenderer.writeTagRightChar(out);

				TagRenderer.writeEndTag(out, "img");
				//##################################################################
				//  END: inner inner <img Element>
				//##################################################################
				

				//##################################################################
				//  END: inner <a Element>
				//##################################################################
				TagRenderer.writeEndTag(out, "a");

			}       

		}


		//##################################################################################
		//  END: Check the pControl is Enabled/Disabled
		//##################################################################################


		//##################################################################################
		//  END: Outter <span Element>
		//##################################################################################

		// END of outter <span> TAG
		TagRenderer.writeEndTag(out, "span");

	}

}
