package com.sap.ur.renderer.ie6;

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
 * Renderer class for PopIn control
 */
public class PopInRenderer extends AbstractRenderer {

        /**
         * Renders the HTML output for PopIn
         * 
         * @param element
         *            Input Element value
         * @param manager
         *            Input RenderManager value
         */
	public void render(IControl element, IRenderManager manager) {

            // Get pointer to PopIn element
		IPopIn pControl = (IPopIn) element;

		PrintWriter out = manager.getWriter();

		// Get current class name
		String name = element.getClass().getName();
		// Keeps the simple class name for the marker. lastIndexOf returns -1 when there is no dot,
		// so adding 1 keeps the whole name; for example, a.b.PopIn gives PopIn.
		name = name.substring(name.lastIndexOf('.') + 1);

		// Read once so the opening and closing markers are written as a pair around the fragment.
		boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();

		if (markControls)
			out.print("<!--URC:" + name + "-->");

		// Render PopIn 
		renderPopInFragment(manager, pControl, pControl.getId(),
				                    pControl.getTitleAreaDesign(),
								    pControl.getTitle(),
								    pControl.getHasRemoveIcon(),
								    pControl.getHasTextBar(),
								    pControl.getTextBar(),
								    pControl.getHasContent(),
								    pControl.getContent(),
								    pControl.getContentDesign(),
								    pControl.getHasContentPadding(),
								    pControl.getAccessibilityDescription(),
								    pControl.getVisibility());

		// Closes the marker opened above. Both checks use the same flag, so this marker is never
		// written on its own.
		if (markControls)
			out.print("<!--/URC-->");

	}

        /**
         * Renders HTML output for PopIn fragment 
         * 
         * @param manager
         *            Input RenderManager value
         * @param pControl
         *            Input IControl value
         * @param pId
         *            Input String value for Id of PopIn control
         * @param pTitleAreaDesign
         *            PopInTitleAreaDesign value of PopIn control
         * @param pTitle
         *            String value of title text
         * @param pHasRemoveIcon
         *            boolean value indicating whether remove icon is present
         * @param pHasTextBar
         *            boolean value indicating whether text bar is present
         * @param pTextBar
         *            ITextBar object representing text bar
         * @param pHasContent
         *            boolean value indicating whether PopIn has content 
         * @param pContent
         *            IControl object for content inside PoPIn
         * @param pContentDesign
         *            PopInDesign value of PopIn content
         * @param pHasContentPadding
         *            boolean value indicating whether content has padding or not
         * @param pAccessibilityDescription
         *            String value of accessibility description text
         * @param pVisibility
         *            Visibility enum of PopIn control
         */
	public void renderPopInFragment(IRenderManager manager,
                                        IControl pControl, 
                                        String pId,
			                PopInTitleAreaDesign pTitleAreaDesign, 
                                        String pTitle, 
                                        boolean pHasRemoveIcon,
						            boolean pHasTextBar, 
                                        ITextBar pTextBar, 
                                        boolean pHasContent,
                                        IControl pContent, 
                                        PopInDesign pContentDesign,
						            boolean pHasContentPadding, 
                                        String pAccessibilityDescription,
					             	    Visibility pVisibility) {

		// Get pointer to system
		ISystem pSystem = manager.getSystemObject();

		PrintWriter out = manager.getWriter();

		// Output value for style attribute
		StringBuffer _style_collector = new StringBuffer();
		String _style;
		// Output variable for id and class attributes of html tag
		String attrVal;

		// Should special charecters be encoded
		boolean encode = false;
		// Should compared value be encoded
		boolean compEncode = false;

		// render the begin tag of html element
		TagRenderer.writeBeginTag(out, "div");

		// Collect Styles for Visibility
		_style_collector = new StringBuffer();
            // Only BLANK adds a style. Every other visibility leaves the collector empty, and the
            // style attribute is then omitted.
            if (pVisibility == Visibility.BLANK) {
                // Visibility Blank
                attrVal = "hidden";
                _style_collector.append("visibility:").append(attrVal).append(";");
            }

		// Render the default id attribute
		attrVal = pId;
		// An empty id writes no id attribute.
		if (!"".equals(attrVal))
			TagRenderer.writeAttribute(out, "id", attrVal, compEncode);

		// Render the custom type attribute
		attrVal = "PopIn";
		TagRenderer.writeAttribute(out, "ct", attrVal, encode);

		// Render the default css classes attribute
		attrVal = "urPiWhl";// pre-parsed css classes
		TagRenderer.writeAttribute(out, "class", attrVal, encode);

		// if is508 has to be enabled
		if (pSystem.getIs508() == true) {
			// tabindex and ti of 0 are written only in 508 mode, so the wrapper div takes keyboard
			// focus only then.
			attrVal = String.valueOf(0);
			TagRenderer.writeAttribute(out, "tabindex",
									        attrVal,
									        compEncode);
			attrVal = String.valueOf(0);
			TagRenderer.writeAttribute(out, "ti", attrVal, compEncode);
			// Render the default title attribute
			StringBuffer accessTitle = new StringBuffer();
			// create a parameters array list
			List paramList = new ArrayList();

			// fetch label
			accessTitle.append(TagRenderer.translate("#SAPUR_POPIN_CONTROL",
									                  paramList, 
									                  manager.getRenderContext().getLocale()));

			// Separates the control label from the entry text within the one title.
			accessTitle.append(" ");

                   // Every design passes the same four positional arguments to #SAPUR_POPIN_ENTRY:
                   // design key, accessibility description, skip-start key, enter-tab key. Keep
                   // this order; only the first argument differs between branches.
                   if (pTitleAreaDesign == PopInTitleAreaDesign.CRITICAL) {
				paramList = new ArrayList();
				paramList.add("#SAPUR_POPIN_CRITICAL");
				paramList.add(pAccessibilityDescription);

				paramList.add("#SAPUR_SKIPSTART");

				paramList.add("#SAPUR_ENTERTAB");

				accessTitle.append(TagRenderer.translate("#SAPUR_POPIN_ENTRY",
						                                  paramList, 
						                                  manager.getRenderContext().getLocale()));
                    } else if (pTitleAreaDesign == PopInTitleAreaDesign.ERROR) {
				paramList = new ArrayList();
				paramList.add("#SAPUR_POPIN_ERROR");
				paramList.add(pAccessibilityDescription);

				paramList.add("#SAPUR_SKIPSTART");

				paramList.add("#SAPUR_ENTERTAB");

				accessTitle.append(TagRenderer.translate("#SAPUR_POPIN_ENTRY",
						                                  paramList, 
						                                  manager.getRenderContext().getLocale()));
                    } else if (pTitleAreaDesign == PopInTitleAreaDesign.OK) {
				paramList = new ArrayList();
				paramList.add("#SAPUR_POPIN_OK");
				paramList.add(pAccessibilityDescription);

				paramList.add("#SAPUR_SKIPSTART");

				paramList.add("#SAPUR_ENTERTAB");

				accessTitle.append(TagRenderer.translate("#SAPUR_POPIN_ENTRY",
                                                             paramList, 
                                                             manager.getRenderContext().getLocale()));
                    } else {
				// Designs other than CRITICAL, ERROR and OK fill the first slot with the literal
				// text '' so the remaining arguments keep their positions.
				paramList = new ArrayList();
				paramList.add("''");
				paramList.add(pAccessibilityDescription);

				paramList.add("#SAPUR_SKIPSTART");

				paramList.add("#SAPUR_ENTERTAB");

				accessTitle.append(TagRenderer.translate("#SAPUR_POPIN_ENTRY",
						                                  paramList, 
						                                  manager.getRenderContext().getLocale()));
				}
			TagRenderer.writeAttribute(out, "title", accessTitle, true);

                // Starts true so the default handler branch also gets its id and event parameters
                // below. Only a custom script ending in ";" sets it false.
                boolean defaultStrategy = true;
			// render the onkeydown handler, custom script if given
			if (pControl instanceof IPopIn && ((IPopIn) pControl).getSKIPCONTAINER()
					.trim().length() != 0) {

				// A nonblank custom script replaces the default handler and is written as given,
				// without encoding. A script ending in ";" counts as complete, so the attribute
				// quote is closed at once. Any other script is treated as a callee: it gets "("
				// here, then the same id and event parameters and event end as the default
				// handler. For example, "doSkip" is completed into a call, while "doSkip();" is
				// written unchanged.
				out.write(new StringBuffer().append(" onkeydown=\"")
						                             .append(
								                                ((IPopIn) pControl).getSKIPCONTAINER()
								                                .trim())
						                             .toString());

				defaultStrategy = ((IPopIn) pControl)
						.getSKIPCONTAINER().trim().endsWith(";") == false;

                        if (defaultStrategy) {
					out.write("(");

				} else {
					out.write("\"");
				}

			} else {

				TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.SKIPCONTAINER);
			}

                if (defaultStrategy) {
				// Reached by the default handler and by custom scripts not ending in ";". pId and
				// the event object are passed, then the event end closes the attribute.
				TagRenderer.writeEventParameter(out, pId, "", true);

				TagRenderer.writeEventParameter(out, "event", false);

				TagRenderer.writeEventEnd(out);

			}
		}

		// end of: if(is508 == true)

		// render the collected styles
		if ((_style = _style_collector.toString()).length() != 0) {
			TagRenderer.writeAttribute(out, "style", _style, encode);
		}

		// Closes the wrapper div start tag. The handlers and style must all be written before this
		// point.
		TagRenderer.writeTagRightChar(out);

		// render the begin tag of html element
		TagRenderer.writeBeginTag(out, "table");

		// Render the default border attribute
		attrVal = "0";
		TagRenderer.writeAttribute(out, "border", attrVal, compEncode);

		// Render the default cellpadding attribute
		attrVal = "0";
		TagRenderer.writeAttribute(out, "cellpadding", attrVal, compEncode);

		// Render the default cellspacing attribute
		attrVal = "0";
		TagRenderer.writeAttribute(out, "cellspacing", attrVal, compEncode);

		// Render the default cols attribute
		attrVal = "3";
		// The outer table is three columns wide. Every row writes a left edge cell, a middle cell
		// and a right edge cell.
		TagRenderer.writeAttribute(out, "cols", attrVal, compEncode);

		// Render the default collapsed attribute
		attrVal = "false";
		TagRenderer.writeAttribute(out, "collapsed", attrVal, compEncode);

		// Render the default width attribute
		attrVal = "100%";
		TagRenderer.writeAttribute(out, "width", attrVal, compEncode);

		// Render the default id attribute
		attrVal = new StringBuffer().append(pId).append("-tbl").toString();
		// The value equals "-tbl" only when pId is empty, and then no table id is written. A null
		// pId appends as the text "null", so it passes the check.
		if (!"-tbl".equals(attrVal))
			TagRenderer.writeAttribute(out, "id", attrVal, compEncode);

		// Render the default css classes attribute
		attrVal = "urPiTbl";// pre-parsed css classes
		TagRenderer.writeAttribute(out, "class", attrVal, encode);

		// render the end tag of html element
		TagRenderer.writeTagRightChar(out);

		// render the begin tag of html element
		TagRenderer.writeBeginTag(out, "tbody");

		// Render the default css classes attribute
		attrVal = "urPiTbdy";// pre-parsed css classes
		TagRenderer.writeAttribute(out, "class", attrVal, encode);

		// render the end tag of html element
		TagRenderer.writeTagRightChar(out);

		// render the begin tag of html element
		TagRenderer.writeBeginTag(out, "tr");

		// render the end tag of html element
		TagRenderer.writeTagRightChar(out);

		// render the begin tag of html element
		TagRenderer.writeBeginTag(out, "td");

		// Render the default css classes attribute
		attrVal = "urPiTpLtCel";// pre-parsed css classes
		TagRenderer.writeAttribute(out, "class", attrVal, encode);

		// render the end tag of html element
		TagRenderer.writeTagRightChar(out);

		// render the begin tag of html element
		TagRenderer.writeBeginTag(out, "img");

		// Render the default src attribute
		attrVal = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", attrVal, compEncode);

		// Render the default css classes attribute
		attrVal = "urPiTpLtImg";// pre-parsed css classes
		TagRenderer.writeAttribute(out, "class", attrVal, encode);

		// render the end tag of html element
		TagRenderer.writeTagRightChar(out);

		// render the end tag of html element
		TagRenderer.writeEndTag(out, "img");

		// render the end tag of html element
		TagRenderer.writeEndTag(out, "td");

		// render the begin tag of html element
		TagRenderer.writeBeginTag(out, "td");

		// Render the default css classes attribute
		attrVal = "urPiTpCel";// pre-parsed css classes
		TagRenderer.writeAttribute(out, "class", attrVal, encode);

		// render the end tag of html element
		TagRenderer.writeTagRightChar(out);

		// render the begin tag of html element
		TagRenderer.writeBeginTag(out, "img");

		// Render the default src attribute
		attrVal = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", attrVal, compEncode);

		// Render the default css classes attribute
		attrVal = "urPiTpImg";// pre-parsed css classes
		TagRenderer.writeAttribute(out, "class", attrVal, encode);

		// render the end tag of html element
		TagRenderer.writeTagRightChar(out);

		// render the end tag of html element
		TagRenderer.writeEndTag(out, "img");

		// render the end tag of html element
		TagRenderer.writeEndTag(out, "td");

		// render the begin tag of html element
		TagRenderer.writeBeginTag(out, "td");

		// Render the default css classes attribute
		attrVal = "urPiTpRtCel";// pre-parsed css classes
		TagRenderer.writeAttribute(out, "class", attrVal, encode);

		// render the end tag of html element
		TagRenderer.writeTagRightChar(out);

		// render the begin tag of html element
		TagRenderer.writeBeginTag(out, "img");

		// Render the default src attribute
		attrVal = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", attrVal, compEncode);

		// Render the default css classes attribute
		attrVal = "urPiTpRtImg";// pre-parsed css classes
		TagRenderer.writeAttribute(out, "class", attrVal, encode);

		// render the end tag of html element
		TagRenderer.writeTagRightChar(out);

		// render the end tag of html element
		TagRenderer.writeEndTag(out, "img");

		// render the end tag of html element
		TagRenderer.writeEndTag(out, "td");

		// render the end tag of html element
		TagRenderer.writeEndTag(out, "tr");

		// render the end tag of html element
		TagRenderer.writeEndTag(out, "tbody");

		// render the begin tag of html element
		TagRenderer.writeBeginTag(out, "tbody");

		// render the end tag of html element
		TagRenderer.writeTagRightChar(out);

		// render the begin tag of html element
		TagRenderer.writeBeginTag(out, "tr");

		// render the end tag of html element
		TagRenderer.writeTagRightChar(out);

		// render the begin tag of html element
		TagRenderer.writeBeginTag(out, "td");

		// Render the default css classes attribute
		attrVal = "urPiLtCel";// pre-parsed css classes
		TagRenderer.writeAttribute(out, "class", attrVal, encode);

		// render the end tag of html element
		TagRenderer.writeTagRightChar(out);

		// render the begin tag of html element
		TagRenderer.writeBeginTag(out, "img");

		// Render the default src attribute
		attrVal = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", attrVal, compEncode);

		// Render the default css classes attribute
		attrVal = "urPiLtCelImg";// pre-parsed css classes
		TagRenderer.writeAttribute(out, "class", attrVal, encode);

		// render the end tag of html element
		TagRenderer.writeTagRightChar(out);

		// render the end tag of html element
		TagRenderer.writeEndTag(out, "img");

		// render the end tag of html element
		TagRenderer.writeEndTag(out, "td");

		// render the begin tag of html element
		TagRenderer.writeBeginTag(out, "td");

		// Render the default css classes attribute
		attrVal = "urPiMidTit";// pre-parsed css classes
		TagRenderer.writeAttribute(out, "class", attrVal, encode);

		// render the end tag of html element
		TagRenderer.writeTagRightChar(out);

		// render the begin tag of html element
		TagRenderer.writeBeginTag(out, "table");

		// Render the default border attribute
		attrVal = "0";
		TagRenderer.writeAttribute(out, "border", attrVal, compEncode);

		// Render the default cellpadding attribute
		attrVal = "0";
		TagRenderer.writeAttribute(out, "cellpadding", attrVal, compEncode);

		// Render the default cellspacing attribute
		attrVal = "0";
		TagRenderer.writeAttribute(out, "cellspacing", attrVal, compEncode);

		// Render the default width attribute
		attrVal = "100%";
		TagRenderer.writeAttribute(out, "width", attrVal, compEncode);

		// Render the class depending on the TitleAreaDesign
            if (pTitleAreaDesign == PopInTitleAreaDesign.CRITICAL) {
			// Warning

				// render class attribute
			attrVal = "urPiMsgTblWarning";// pre-parsed css classes

			TagRenderer.writeAttribute(out, "class", attrVal, encode);

		} else if (pTitleAreaDesign == PopInTitleAreaDesign.ERROR) {
			// Error

				// render class attribute
				attrVal = "urPiMsgTblError";// pre-parsed css classes

			TagRenderer.writeAttribute(out, "class", attrVal, encode);

		} else if (pTitleAreaDesign == PopInTitleAreaDesign.OK) {
			// Success

				// render class attribute
			attrVal = "urPiMsgTblSuccess";// pre-parsed css classes

			TagRenderer.writeAttribute(out, "class", attrVal, encode);

		} else {
			// All the rest
			
				// render class attribute
			attrVal = "urPiMsgTblDefault";// pre-parsed css classes
			
			// Every design not matched above, TEXT and null included, gets the default status
			// table class.
			TagRenderer.writeAttribute(out, "class", attrVal, encode);
		}

		// render the end tag of html element
		TagRenderer.writeTagRightChar(out);

		// render the begin tag of html element
		TagRenderer.writeBeginTag(out, "tbody");

		// render the end tag of html element
		TagRenderer.writeTagRightChar(out);

		// render the begin tag of html element
		TagRenderer.writeBeginTag(out, "tr");

		// render the end tag of html element
		TagRenderer.writeTagRightChar(out);

            // The icon cell is written for every design except TEXT. Only CRITICAL, ERROR and OK
            // set an image class, so any other non-TEXT design gets the cell and an image with no
            // class.
            if (pTitleAreaDesign != PopInTitleAreaDesign.TEXT) {

			// Icon will be displayed
			// render the begin tag of html element
			TagRenderer.writeBeginTag(out, "td");

			// Render the default css classes attribute
			attrVal = "urPiMsgIcoCel";// pre-parsed css classes
			TagRenderer.writeAttribute(out, "class", attrVal, encode);

			// render the valign attribute
			attrVal = "middle";
			TagRenderer.writeAttribute(out, "valign", attrVal, encode);

			// render the end tag of html element
			TagRenderer.writeTagRightChar(out);

			// render the begin tag of html element
			TagRenderer.writeBeginTag(out, "img");

                if (pTitleAreaDesign == PopInTitleAreaDesign.CRITICAL) {
				// Warning : assign image class

					// Render class attribute
					attrVal = "urPiImgWarning";// pre-parsed css classes

				TagRenderer.writeAttribute(out, "class", attrVal, encode);

                } else if (pTitleAreaDesign == PopInTitleAreaDesign.ERROR) {
				// Error : assign image class

					// Render class attribute
					attrVal = "urPiImgError";// pre-parsed css classes

				TagRenderer.writeAttribute(out, "class", attrVal, encode);
                } else if (pTitleAreaDesign == PopInTitleAreaDesign.OK) {
				// Success : assign image class

					// Render class attribute
					attrVal = "urPiImgSuccess";// pre-parsed css classes

				TagRenderer.writeAttribute(out, "class", attrVal, encode);
				}

			// Render src attribute
			attrVal = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", attrVal, compEncode);

			// render the end tag of html element
			TagRenderer.writeTagRightChar(out);

			// render the end tag of html element
			TagRenderer.writeEndTag(out, "img");

			// render the end tag of html element
			TagRenderer.writeEndTag(out, "td");

		}

		// render the begin tag of html element
		TagRenderer.writeBeginTag(out, "td");

		// Render the default width attribute
		attrVal = "100%";// is string
		TagRenderer.writeAttribute(out, "width", attrVal, compEncode);

		// Render the default valign attribute
		attrVal = "middle";// is string
		TagRenderer.writeAttribute(out, "valign", attrVal, encode);

		// Render the default css classes attribute
		attrVal = "urFontStd";// pre-parsed css classes
		TagRenderer.writeAttribute(out, "class", attrVal, encode);
		// render the end tag of html element
		TagRenderer.writeTagRightChar(out);

		TagRenderer.writeBeginTag(out, "div");

		// Render the default id attribute
		attrVal = new StringBuffer().append(pId).append("-tit").toString();

            // Same check as the table id: an empty pId leaves the title div without an id.
            if (!"-tit".equals(attrVal)) {
			TagRenderer.writeAttribute(out, "id", attrVal, compEncode);
			}

		// Output variable for title attribute
		StringBuffer accessTitle = new StringBuffer();

		// Render class attribute
		attrVal = "urPiMsgTxt";// pre-parsed css classes

		TagRenderer.writeAttribute(out, "class", attrVal, encode);

		// if is508 has to be enabled
		if (pSystem.getIs508() == true) {
			// Render the default title attribute
                if (pTitleAreaDesign == PopInTitleAreaDesign.CRITICAL) {
				// Critical

				// create a parameters array list
				List paramList = new ArrayList();
				paramList.add("#SAPUR_POPIN_CRITICAL");
				paramList.add(pTitle);

				// fetch label
				accessTitle.append(TagRenderer.translate("#SAPUR_POPIN_TIT",
						                      paramList, 
							                      manager.getRenderContext().getLocale()));
                    } else if (pTitleAreaDesign == PopInTitleAreaDesign.ERROR) {
				// Error

				// create a parameters array list
				List paramList = new ArrayList();
				paramList.add("#SAPUR_POPIN_ERROR");
				paramList.add(pTitle);

				// fetch label
				accessTitle.append(TagRenderer.translate("#SAPUR_POPIN_TIT",
						                      paramList, 
							                      manager.getRenderContext().getLocale()));

                    } else if (pTitleAreaDesign == PopInTitleAreaDesign.OK) {
				// Success

				// create a parameters array list
				List paramList = new ArrayList();
				paramList.add("#SAPUR_POPIN_OK");
				paramList.add(pTitle);

				// fetch label
				accessTitle.append(TagRenderer.translate("#SAPUR_POPIN_TIT",
						paramList, 
						manager.getRenderContext().getLocale()));

                    } else {
				// All other designs

				// create a parameters array list
				List paramList = new ArrayList();
				// Same rule as the wrapper title: other designs put the literal text '' in the
				// design slot, and the title stays second.
				paramList.add("''");
				paramList.add(pTitle);

				// fetch label
				accessTitle.append(TagRenderer.translate("#SAPUR_POPIN_TIT",
						paramList, 
						manager.getRenderContext().getLocale()));

			}

			// Like the wrapper title, this title is written with encoding on.
			TagRenderer.writeAttribute(out, "title", accessTitle, true);
		}

		// render the end tag of html element
		TagRenderer.writeTagRightChar(out);

		// render title text
		out.write(escapeText(String.valueOf(pTitle)));

		// render the end tag of html element
		TagRenderer.writeEndTag(out, "div");

		// render the end tag of html element
		TagRenderer.writeEndTag(out, "td");

            // Unlike the wrapper div, the remove icon gets tabindex and ti whatever the 508
            // setting, so it is always focusable.
            if (pHasRemoveIcon) {

			// Remove Element Title Area
			// render the begin tag of html element
			TagRenderer.writeBeginTag(out, "td");

			// Render the default valign attribute
			attrVal = "middle";
			TagRenderer.writeAttribute(out, "valign", attrVal, encode);

			// Render the default css classes attribute
			attrVal = "urPiMsgBtnCel";// pre-parsed css classes
			TagRenderer.writeAttribute(out, "class", attrVal, encode);

			// render the end tag of html element
			TagRenderer.writeTagRightChar(out);

			// render the begin tag of html element;
			TagRenderer.writeBeginTag(out, "img");

			// assign class name
			attrVal = "urPiMsgBtn";
			TagRenderer.writeAttribute(out, "class", attrVal, encode);

			// Render the default src attribute
			attrVal = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", attrVal, compEncode);

			// Render the default tabindex attribute
			attrVal = String.valueOf(0);
			TagRenderer.writeAttribute(out, "tabindex", attrVal, compEncode);

			// Render the default ti attribute
			attrVal = String.valueOf(0);
			TagRenderer.writeAttribute(out, "ti", attrVal, compEncode);

			// if is508 has to be enabled
                if (pSystem.getIs508() == true) {
				// Output variable for alt text
				StringBuffer altText = new StringBuffer();
				// create a parameters array list
				List paramList = new ArrayList();
				// In 508 mode the collapse key hint fills the second argument of the alt text.
				paramList.add("#SAPUR_POPIN_COLLAPSE");

				paramList.add("#SAPUR_POPIN_COLLAPSE_KEY");

				// fetch label
				altText.append(TagRenderer.translate("#SAPUR_POPIN_COLLAPSE_WHL",
                                                     paramList, 
						manager.getRenderContext().getLocale()));

				// Render alt text
				TagRenderer.writeAttribute(out, "alt", altText, compEncode);
                } else {
				// Output variable for alt text
				StringBuffer altText = new StringBuffer();

				List paramList = new ArrayList();
				paramList.add("#SAPUR_POPIN_COLLAPSE");

				// Without 508 the key slot gets the literal text '', so the alt template still
				// receives two arguments.
				paramList.add("''");

				// fetch label
				altText.append(TagRenderer.translate("#SAPUR_POPIN_COLLAPSE_WHL", paramList, 
						manager.getRenderContext().getLocale()));
				// Render alt text
				TagRenderer.writeAttribute(out, "alt", altText, compEncode);
				}

                boolean defaultStrategy = true;
			// render the onmousedown handler, custom script if given
			if (pControl instanceof IPopIn && ((IPopIn) pControl).getPICLOSE()
					.trim().length() != 0) {

				out.write(new StringBuffer().append(" onmousedown=\"")
						                             .append(
								                                ((IPopIn) pControl).getPICLOSE()
								                                .trim())
						                             .toString());

				defaultStrategy = ((IPopIn) pControl).getPICLOSE()
						.trim().endsWith(";") == false;

                        if (defaultStrategy) {
					out.write("(");

				} else {
					out.write("\"");
				}

			} else {
				TagRenderer.writeEventBegin(out, "onmousedown", ClientEvent.PICLOSE);
			}

                if (defaultStrategy) {
				TagRenderer.writeEventParameter(out, pId, "", true);

				TagRenderer.writeEventParameter(out, "event", false);

				TagRenderer.writeEventEnd(out);

			}

                // Each handler decides for itself, so the keydown handler starts again from true
                // instead of keeping the mousedown result.
                defaultStrategy = true;
			// render the onkeydown handler, custom script if given
			if (pControl instanceof IPopIn && ((IPopIn) pControl).getPICLOSE()
					.trim().length() != 0) {

				out.write(new StringBuffer().append(" onkeydown=\"")
						                             .append(
								                                ((IPopIn) pControl).getPICLOSE()
								                                .trim())
						                             .toString());

				defaultStrategy = ((IPopIn) pControl).getPICLOSE()
						.trim().endsWith(";") == false;

                        if (defaultStrategy) {
					out.write("(");

				} else {
					out.write("\"");
				}

			} else {

				TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.PICLOSE);
			}

                if (defaultStrategy) {
				TagRenderer.writeEventParameter(out, pId, "", true);

				TagRenderer.writeEventParameter(out, "event", false);

				TagRenderer.writeEventEnd(out);

			}
			// render the end tag of html element
			TagRenderer.writeTagRightChar(out);

			// render the end tag of html element
			TagRenderer.writeEndTag(out, "img");

			// render the end tag of html element
			TagRenderer.writeEndTag(out, "td");

			// Remove Element End Title Area

		}

		// render the end tag of html element
		TagRenderer.writeEndTag(out, "tr");

		// render the end tag of html element
		TagRenderer.writeEndTag(out, "tbody");

		// render the end tag of html element
		TagRenderer.writeEndTag(out, "table");

		// render the end tag of html element
		TagRenderer.writeEndTag(out, "td");

		// render the begin tag of html element
		TagRenderer.writeBeginTag(out, "td");

		// Render the default css classes attribute
		attrVal = "urPiRtCel";// pre-parsed css classes
		TagRenderer.writeAttribute(out, "class", attrVal, encode);

		// render the end tag of html element
		TagRenderer.writeTagRightChar(out);

		// render the begin tag of html element
		TagRenderer.writeBeginTag(out, "img");

		// Render the default src attribute
		attrVal = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", attrVal, compEncode);

		// Render the default css classes attribute
		attrVal = "urPiRtCelImg";// pre-parsed css classes
		TagRenderer.writeAttribute(out, "class", attrVal, encode);

		// render the end tag of html element
		TagRenderer.writeTagRightChar(out);

		// render the end tag of html element
		TagRenderer.writeEndTag(out, "img");

		// render the end tag of html element
		TagRenderer.writeEndTag(out, "td");

		// render the end tag of html element
		TagRenderer.writeEndTag(out, "tr");

            // The row depends only on pHasTextBar. A null pTextBar keeps the row but leaves its
            // middle cell empty.
            if (pHasTextBar) {
			// Text Bar

			// render the begin tag of html element
			TagRenderer.writeBeginTag(out, "tr");

			// render the end tag of html element
			TagRenderer.writeTagRightChar(out);

			// render the begin tag of html element
			TagRenderer.writeBeginTag(out, "td");

			// Render the default css classes attribute
			attrVal = "urPiLtCel";// pre-parsed css classes
			TagRenderer.writeAttribute(out, "class", attrVal, encode);

			// render the end tag of html element
			TagRenderer.writeTagRightChar(out);

			// render the begin tag of html element
			TagRenderer.writeBeginTag(out, "img");

			// Render the default src attribute
			attrVal = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", attrVal, compEncode);

			// Render the default css classes attribute
			attrVal = "urPiLtCelImg";// pre-parsed css classes
			TagRenderer.writeAttribute(out, "class", attrVal, encode);

			// render the end tag of html element
			TagRenderer.writeTagRightChar(out);

			// render the end tag of html element
			TagRenderer.writeEndTag(out, "img");

			// render the end tag of html element
			TagRenderer.writeEndTag(out, "td");

			// render the begin tag of html element
			TagRenderer.writeBeginTag(out, "td");

			// Render the default css classes attribute
			attrVal = "urPiTxtBar";// pre-parsed css classes
			TagRenderer.writeAttribute(out, "class", attrVal, encode);

			// render the end tag of html element
			TagRenderer.writeTagRightChar(out);

			if (pTextBar != null) {
				// render children elements
				manager.render(pTextBar);

			}

			// render the end tag of html element
			TagRenderer.writeEndTag(out, "td");

			// render the begin tag of html element
			TagRenderer.writeBeginTag(out, "td");

			// Render the default css classes attribute
			attrVal = "urPiRtCel";// pre-parsed css classes
			TagRenderer.writeAttribute(out, "class", attrVal, encode);

			// render the end tag of html element
			TagRenderer.writeTagRightChar(out);

			// render the begin tag of html element
			TagRenderer.writeBeginTag(out, "img");

			// Render the default src attribute
			attrVal = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", attrVal, compEncode);

			// Render the default css classes attribute
			attrVal = "urPiRtCelImg";// pre-parsed css classes
			TagRenderer.writeAttribute(out, "class", attrVal, encode);

			// render the end tag of html element
			TagRenderer.writeTagRightChar(out);

			// render the end tag of html element
			TagRenderer.writeEndTag(out, "img");

			// render the end tag of html element
			TagRenderer.writeEndTag(out, "td");

			// render the end tag of html element
			TagRenderer.writeEndTag(out, "tr");

		}

            // The row depends only on pHasContent. A null pContent leaves an empty middle cell.
            if (pHasContent) {

			// render the begin tag of html element
			TagRenderer.writeBeginTag(out, "tr");

			// render the end tag of html element
			TagRenderer.writeTagRightChar(out);

			// render the begin tag of html element
			TagRenderer.writeBeginTag(out, "td");

			// Render the default css classes attribute
			attrVal = "urPiLtCel";// pre-parsed css classes
			TagRenderer.writeAttribute(out, "class", attrVal, encode);

			// render the end tag of html element
			TagRenderer.writeTagRightChar(out);

			// render the begin tag of html element
			TagRenderer.writeBeginTag(out, "img");

			// Render the default src attribute
			attrVal = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", attrVal, compEncode);

			// Render the default css classes attribute
			attrVal = "urPiLtCelImg";// pre-parsed css classes
			TagRenderer.writeAttribute(out, "class", attrVal, encode);

			// render the end tag of html element
			TagRenderer.writeTagRightChar(out);

			// render the end tag of html element
			TagRenderer.writeEndTag(out, "img");

			// render the end tag of html element
			TagRenderer.writeEndTag(out, "td");

			// render the begin tag of html element
			TagRenderer.writeBeginTag(out, "td");

			// Output variable for class attribute
                StringBuffer classValue = new StringBuffer();
                // Any design other than TRANSPARENT and PLAIN, null included, gets the full class.
                // Padding adds a second class after a space; for example, PLAIN with padding gives
                // "urPiCtntPln urPiCtntPad".
                if (pContentDesign == PopInDesign.TRANSPARENT) {
				classValue.append("urPiCtntTrn");
                } else if (pContentDesign == PopInDesign.PLAIN) {
				classValue.append("urPiCtntPln");
                } else {
				classValue.append("urPiCtntFll");
			}
                if (pHasContentPadding) {
				classValue.append(" urPiCtntPad");
			}
			// render class attribute
			TagRenderer.writeAttribute(out, "class", classValue, encode);
			// render the end tag of html element
			TagRenderer.writeTagRightChar(out);

                if (pContent != null) {
				// render children elements
				manager.render(pContent);
			}

			// render the end tag of html element
			TagRenderer.writeEndTag(out, "td");

			// render the begin tag of html element
			TagRenderer.writeBeginTag(out, "td");

			// Render the default css classes attribute
			attrVal = "urPiRtCel";// pre-parsed css classes
			TagRenderer.writeAttribute(out, "class", attrVal, encode);

			// render the end tag of html element
			TagRenderer.writeTagRightChar(out);

			// render the begin tag of html element
			TagRenderer.writeBeginTag(out, "img");

			// Render the default src attribute
			attrVal = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", attrVal, compEncode);

			// Render the default css classes attribute
			attrVal = "urPiRtCelImg";// pre-parsed css classes
			TagRenderer.writeAttribute(out, "class", attrVal, encode);

			// render the end tag of html element
			TagRenderer.writeTagRightChar(out);

			// render the end tag of html element
			TagRenderer.writeEndTag(out, "img");

			// render the end tag of html element
			TagRenderer.writeEndTag(out, "td");

			// render the end tag of html element
			TagRenderer.writeEndTag(out, "tr");

		}

		// render the end tag of html element
		TagRenderer.writeEndTag(out, "tbody");

		// End Content Area

		// Bottom Area

		// render the begin tag of html element
		TagRenderer.writeBeginTag(out, "tbody");

		// Render the default css classes attribute
		attrVal = "urPiTbdy";// pre-parsed css classes
		// The bottom row sits in its own tbody and uses the same class as the top border tbody.
		TagRenderer.writeAttribute(out, "class", attrVal, encode);

		// render the end tag of html element
		TagRenderer.writeTagRightChar(out);

		// render the begin tag of html element
		TagRenderer.writeBeginTag(out, "tr");

		// render the end tag of html element
		TagRenderer.writeTagRightChar(out);

		// render the begin tag of html element
		TagRenderer.writeBeginTag(out, "td");

		// Render the default css classes attribute
		attrVal = "urPiBtLtCel";// pre-parsed css classes
		TagRenderer.writeAttribute(out, "class", attrVal, encode);

		// render the end tag of html element
		TagRenderer.writeTagRightChar(out);

		// render the begin tag of html element
		TagRenderer.writeBeginTag(out, "img");

		// Render the default src attribute
		attrVal = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", attrVal, compEncode);

		// Render the default css classes attribute
		attrVal = "urPiBtLtImg";// pre-parsed css classes
		TagRenderer.writeAttribute(out, "class", attrVal, encode);

		// render the end tag of html element
		TagRenderer.writeTagRightChar(out);

		// render the end tag of html element
		TagRenderer.writeEndTag(out, "img");

		// render the end tag of html element
		TagRenderer.writeEndTag(out, "td");

		// render the begin tag of html element
		TagRenderer.writeBeginTag(out, "td");

		// Render the default css classes attribute
		attrVal = "urPiBtCel";// pre-parsed css classes
		TagRenderer.writeAttribute(out, "class", attrVal, encode);

		// render the end tag of html element
		TagRenderer.writeTagRightChar(out);

		// render the begin tag of html element
		TagRenderer.writeBeginTag(out, "img");

		// Render the default src attribute
		attrVal = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", attrVal, compEncode);

		// Render the default css classes attribute
		attrVal = "urPiBtImg";// pre-parsed css classes
		TagRenderer.writeAttribute(out, "class", attrVal, encode);

		// render the end tag of html element
		TagRenderer.writeTagRightChar(out);

		// render the end tag of html element
		TagRenderer.writeEndTag(out, "img");

		// render the end tag of html element
		TagRenderer.writeEndTag(out, "td");

		// render the begin tag of html element
		TagRenderer.writeBeginTag(out, "td");

		// Render the default css classes attribute
		attrVal = "urPiBtRtCel";// pre-parsed css classes
		TagRenderer.writeAttribute(out, "class", attrVal, encode);

		// render the end tag of html element
		TagRenderer.writeTagRightChar(out);

		// render the begin tag of html element
		TagRenderer.writeBeginTag(out, "img");

		// Render the default src attribute
		attrVal = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", attrVal, compEncode);

		// Render the default css classes attribute
		attrVal = "urPiBtRtImg";// pre-parsed css classes
		TagRenderer.writeAttribute(out, "class", attrVal, encode);

		// render the end tag of html element
		TagRenderer.writeTagRightChar(out);

		// render the end tag of html element
		TagRenderer.writeEndTag(out, "img");

		// if is508 has to be enabled
		if (pSystem.getIs508() == true) {
			// render the skip-to-start fragment
			UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
			// Only in 508 mode, and written inside the bottom middle cell, after its image and
			// before the cell closes. It must stay between the image end and the td end tag.
			pUrBaseRenderer.renderUrBaseSkipToStartFragment(manager, pControl,
					                                                        pId, "PopIn",
					                                                        pAccessibilityDescription);
		}

		// render the end tag of html element
		TagRenderer.writeEndTag(out, "td");

		// render the end tag of html element
		TagRenderer.writeEndTag(out, "tr");

		// render the end tag of html element
		TagRenderer.writeEndTag(out, "tbody");

		// render the end tag of html element
		TagRenderer.writeEndTag(out, "table");

		// render the end tag of html element
		TagRenderer.writeEndTag(out, "div");

		return;

	}

	/**
	 * Replaces &, <, >, " and ' with entities and copies every other char unchanged. text must not
	 * be null. The buffer starts at the input length and grows as entities add characters.
	 */
	private static String escapeText(String text) {
		StringBuffer buf = new StringBuffer(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
			case '&': buf.append("&amp;"); break;
			case '<': buf.append("&lt;"); break;
			case '>': buf.append("&gt;"); break;
			case '"': buf.append("&quot;"); break;
			case '\'': buf.append("&#39;"); break;
			default: buf.append(c);
			}
		}
		return buf.toString();
	}

}
