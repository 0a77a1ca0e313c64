/*
 * Writes the HTML markup for a pop-in box: an outer div around a three-column table, with a left
 * edge cell, a middle cell and a right edge cell in every row. The table has a top border row, a
 * title row, an optional text bar row and content row, and a bottom border row. render casts the
 * control to IPopIn, can wrap the output in marker comments, and passes each property to
 * renderPopInFragment. renderPopInFragment streams tags in document order through TagRenderer to
 * the render manager's writer, and the render manager writes child controls into their open cells.
 * When getIs508 is true the markup also gets focus attributes, translated tooltips, a keydown
 * handler and a skip-to-start fragment.
 */
package com.sap.ur.renderer.op6;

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
 * Renderer for PopIn Control
 */
public class PopInRenderer extends AbstractRenderer
{
	/**
	 * Renders the PopIn control, optionally wrapped in control marking comments.
	 */
	public void render(final IControl pControl , final IRenderManager pRenderManager)
	{
        IPopIn pPopInControl  ;
        String lClassName;
        PrintWriter lWriter;
        boolean  lIsControlMarkingEnabled;

        // The cast throws ClassCastException for a control that is not an IPopIn, and it does so
        // before anything is written.
        pPopInControl = (IPopIn) pControl;
        lWriter = pRenderManager.getWriter();

        // Removes the package from the runtime class name, so "a.b.PopInImpl" becomes "PopInImpl".
        // A class in no package has no '.', lastIndexOf returns -1, and substring(0) keeps the
        // whole name.
        lClassName = pControl.getClass().getName();
        lClassName = lClassName.substring(lClassName.lastIndexOf('.') + 1);
        // The flag is read once and used for both the opening and the closing marker, so the two
        // comments are always written as a pair around the fragment.
        lIsControlMarkingEnabled = pRenderManager.getRenderContext().getIsControlMarkingEnabled();
        if(lIsControlMarkingEnabled)lWriter.print("<!--URC:" + lClassName + "-->");

        // Each property is read from the control once, here. renderPopInFragment takes plain
        // values, so it can also be called with values that do not come from an IPopIn.
        renderPopInFragment(pRenderManager, pPopInControl, pPopInControl.getId(), pPopInControl.getTitleAreaDesign(), pPopInControl.getTitle(), pPopInControl.getHasRemoveIcon(), pPopInControl.getHasTextBar(), pPopInControl.getTextBar(), pPopInControl.getHasContent(), pPopInControl.getContent(), pPopInControl.getContentDesign(), pPopInControl.getHasContentPadding(), pPopInControl.getAccessibilityDescription(), pPopInControl.getVisibility());
        
        if(lIsControlMarkingEnabled)lWriter.print("<!--/URC-->");
	}

	/**
	 * Render the PopIn HTML.
	 * 
	 * @param pRenderManager
	 * @param pControl
	 * @param pId
	 * @param pTitleAreaDesign
	 * @param pTitle
	 * @param pHasRemoveIcon
	 * @param pHasTextBar
	 * @param pTextBar
	 * @param pHasContent
	 * @param pContent
	 * @param pContentDesign
	 * @param pHasContentPadding
	 * @param pAccessibilityDescription
	 * @param pVisibility
	 */
	public void renderPopInFragment( 
		final IRenderManager pRenderManager,
		final IControl pControl,
		final String pId,
		final PopInTitleAreaDesign pTitleAreaDesign,
		final String pTitle,
		final boolean pHasRemoveIcon,
		final boolean pHasTextBar,
		final ITextBar pTextBar,
		final boolean pHasContent,
		final IControl pContent,
		final PopInDesign pContentDesign,
		final boolean pHasContentPadding,
		final String pAccessibilityDescription,
		final Visibility pVisibility)
	{
        boolean lIs508;
        PrintWriter lWriter;
        StringBuffer lStyle_collector;
        boolean encode;
        
        ISystem lSystemObject;

        // The system object supplies the getIs508 flag and the spacer image URL that is used for
        // every decorative img below.
        lSystemObject = pRenderManager.getSystemObject();
        lWriter = pRenderManager.getWriter();
        lIs508 = lSystemObject.getIs508();
        
        // Collects inline style declarations for the outer div. They are written as one style
        // attribute only after all other attributes of that div.
        lStyle_collector = new StringBuffer();
        // encode is only ever set to false in this method, so every attribute written with this
        // variable is written unencoded. Only the two title attributes pass true directly.
        encode = false;

        // The attributes written after writeBeginTag and before writeTagRightChar belong to this
        // tag, so every attribute of the outer div must be written before the right-char call
        // further down.
        TagRenderer.writeBeginTag(lWriter,"div");

        /* BEGIN WHOLE SAVE STYLE */

        if (pVisibility == Visibility.BLANK) 
        {
        	// Only BLANK adds a style, "visibility:hidden;", which hides the box but keeps its
        	// layout space. Every other visibility value leaves the collector empty.
        	String v = "hidden";
            lStyle_collector.append("visibility:" + v +";");
        }
        String id_attr_val  = pId;
        encode = false;
        {
        
        // An empty id writes no id attribute, so the outer div stays unnamed. The derived ids
        // "-tbl" and "-tit" below follow the same rule.
        if(!("".equals(id_attr_val)))
        {
        	TagRenderer.writeAttribute(lWriter,"id",id_attr_val, encode);
        }
        }
        String ct_attr_val = "PopIn";
        encode = false;
        {
        	TagRenderer.writeAttribute(lWriter,"ct",ct_attr_val, encode);
        }
        String class_attr_val = "urPiWhl";
        encode = false;
        {
        	TagRenderer.writeAttribute(lWriter,"class",class_attr_val, encode);
        }

        // With getIs508 true the outer div becomes focusable with tabindex 0 and a matching ti
        // attribute, and it also gets a translated title and a keydown handler.
        if(lIs508)
        {
        String tabindex_attr_val = String.valueOf(0);
        encode = false;
        {
        	TagRenderer.writeAttribute(lWriter,"tabindex",tabindex_attr_val, encode);
        }
        String ti_attr_val = String.valueOf(0);
        encode = false;
        {
        	TagRenderer.writeAttribute(lWriter,"ti",ti_attr_val, encode);
        }

        // The title is a translated control-type text, then one space, then a translated entry
        // text with four parameters. Only the first parameter depends on the title area design.
        StringBuffer title_attr_val =  new StringBuffer();

	        // The empty list means the control-type text is translated without placeholders.
	        List lParams0 = new ArrayList();
	        
	        title_attr_val.append( TagRenderer.translate("#SAPUR_POPIN_CONTROL", lParams0, pRenderManager.getRenderContext().getLocale()));
	        title_attr_val.append(" ");
	        // CRITICAL, ERROR and OK each pass their own design key as the first parameter. Any
	        // other design, including null, falls through to the last branch.
	        if (pTitleAreaDesign == PopInTitleAreaDesign.CRITICAL) 
	        {
	            List lParams1 = new ArrayList();
	            lParams1.add("#SAPUR_POPIN_CRITICAL");
	            // Example: ERROR with the description "Save failed" gives the parameters error
	            // key, "Save failed", skip-start key, enter-tab key.
	            lParams1.add(pAccessibilityDescription);
	            lParams1.add("#SAPUR_SKIPSTART");
	            lParams1.add("#SAPUR_ENTERTAB");
	            title_attr_val.append(TagRenderer.translate("#SAPUR_POPIN_ENTRY", lParams1, pRenderManager.getRenderContext().getLocale()));

	        } else if (pTitleAreaDesign == PopInTitleAreaDesign.ERROR) 
	        {	            
	        	List lParams2 = new ArrayList();
	            lParams2.add("#SAPUR_POPIN_ERROR");
	            lParams2.add(pAccessibilityDescription);
	            lParams2.add("#SAPUR_SKIPSTART");
	            lParams2.add("#SAPUR_ENTERTAB");
	            title_attr_val.append(TagRenderer.translate("#SAPUR_POPIN_ENTRY", lParams2, pRenderManager.getRenderContext().getLocale()));
	            
	        } else if (pTitleAreaDesign == PopInTitleAreaDesign.OK) 
	        {            	        	
	        	List lParams3 = new ArrayList();
	            lParams3.add("#SAPUR_POPIN_OK");
	            lParams3.add(pAccessibilityDescription);
	            lParams3.add("#SAPUR_SKIPSTART");
	            lParams3.add("#SAPUR_ENTERTAB");
	            title_attr_val.append(TagRenderer.translate("#SAPUR_POPIN_ENTRY", lParams3, pRenderManager.getRenderContext().getLocale()));
	            
	        } else 
	        {
	        	List lParams4 = new ArrayList();
	        	// A two-quote string takes the place of a design key, so the entry text keeps the
	        	// same four parameter positions as in the other branches.
	        	lParams4.add("''");
	            lParams4.add(pAccessibilityDescription);
	            lParams4.add("#SAPUR_SKIPSTART");
	            lParams4.add("#SAPUR_ENTERTAB");
	        	
	        	title_attr_val.append(TagRenderer.translate("#SAPUR_POPIN_ENTRY", lParams4, pRenderManager.getRenderContext().getLocale()));
	        }

        
        encode = false;
        // The final argument is true, so the title text, including the caller-supplied
        // description, is encoded. The encode local does not affect this call.
        TagRenderer.writeAttribute(lWriter,"title", title_attr_val, true);
        
	        /*
	         * renderjscall onkeydown
	         */
	        boolean lRenderStdFaktor = true;
	        // A non-blank SKIPCONTAINER script replaces the standard keydown call. If its trimmed
	        // form ends with ';' it is written as a complete statement and the attribute is closed
	        // at once. Otherwise it is written as a function name followed by '(' and the standard
	        // parameters. A null value would throw NullPointerException at trim.
	        if (pControl instanceof IPopIn && (((IPopIn)pControl).getSKIPCONTAINER()).trim().length() != 0) 
	        {
	            lWriter.write(" onkeydown=\""+((IPopIn)pControl).getSKIPCONTAINER().trim());
	            // Example: "myKey" gives onkeydown="myKey(" and then the parameters below, while
	            // "doIt();" gives onkeydown="doIt();" with no parameters.
	            lRenderStdFaktor = !(((IPopIn)pControl).getSKIPCONTAINER().trim().endsWith(";"));
	            if (lRenderStdFaktor) 
	            {
	            	lWriter.write("(");
	            } else 
	            {
	            	lWriter.write("\"");
	            }
	        } else 
	        {
	        	// Used when the control is not an IPopIn or its script is blank. writeEventBegin
	        	// starts the handler for the SKIPCONTAINER client event, and the parameters are
	        	// written next.
	        	TagRenderer.writeEventBegin(lWriter, "onkeydown", ClientEvent.SKIPCONTAINER);
	        }
	        // The parameters are the pop-in id and then event, and writeEventEnd closes the call
	        // opened by either the custom branch or the standard branch.
	        if (lRenderStdFaktor) 
	        {
	            TagRenderer.writeEventParameter(lWriter, pId,"",true);
	            TagRenderer.writeEventParameter(lWriter, "event",false);
	            TagRenderer.writeEventEnd(lWriter);
	        }
        }
        /* END WHOLE SAVE STYLE WITHIN WHOLE DIV */
        if (lStyle_collector.length() != 0) 
        {
            encode = false;
        	// Written last among the outer div's attributes and only when the collector is
        	// non-empty, which happens only for BLANK visibility.
        	TagRenderer.writeAttribute(lWriter,"style",lStyle_collector.toString(), encode);
        }
        // Closes the outer div's start tag. Everything after this is content of the div until its
        // end tag at the end of the method.
        TagRenderer.writeTagRightChar(lWriter);

        /* BEGIN Table */
        TagRenderer.writeBeginTag(lWriter,"table");

        // This encode value is shared by the table attribute calls below until it is reassigned.
        encode = false;
        {
        	TagRenderer.writeAttribute(lWriter,"border", "0", encode);
        }
        {
        	TagRenderer.writeAttribute(lWriter,"cellpadding", "0", encode);
        }
        {
        	TagRenderer.writeAttribute(lWriter,"cellspacing", "0", encode);
        }
        {
        	TagRenderer.writeAttribute(lWriter,"cols", "3", encode);
        }
        {
        	TagRenderer.writeAttribute(lWriter,"collapsed", "false", encode);
        }
        {
        	TagRenderer.writeAttribute(lWriter,"width", "100%", encode);
        }
        {

        // The table id is derived as "<id>-tbl", so "pi1" gives "pi1-tbl". An empty id gives
        // exactly "-tbl", which is skipped. A null id is appended as "null", which gives
        // "null-tbl".
        String id_attr_val0 = new StringBuffer().append(pId).append("-tbl").toString();
        if(!("-tbl".equals(id_attr_val0)))
        {
    		TagRenderer.writeAttribute(lWriter,"id", id_attr_val0, encode);
        }
        }
        {
        	String class_attr_val0 = "urPiTbl";
        	TagRenderer.writeAttribute(lWriter,"class", class_attr_val0, encode);
        }
        TagRenderer.writeTagRightChar(lWriter);

        /* BEGIN tbody */
        TagRenderer.writeBeginTag(lWriter, "tbody");

        {
        	// The first tbody is the top border: one row of three cells, and each cell holds only
        	// a spacer image with its own class.
        	String class_attr_val1 = "urPiTbdy";
        	TagRenderer.writeAttribute(lWriter,"class", class_attr_val1, encode);
        }
        TagRenderer.writeTagRightChar(lWriter);

        /* BEGIN tr */ 
        TagRenderer.writeBeginTag(lWriter, "tr");
        TagRenderer.writeTagRightChar(lWriter);

        /* BEGIN td */ 
        TagRenderer.writeBeginTag(lWriter,"td");

        {
        	String class_attr_val2 = "urPiTpLtCel";
        	TagRenderer.writeAttribute(lWriter,"class", class_attr_val2, encode);
        }

        TagRenderer.writeTagRightChar(lWriter);
        // Each spacer img gets an explicit end tag after its start tag is closed. This pattern
        // repeats for every decorative image in the method.
        TagRenderer.writeBeginTag(lWriter, "img");
        String src_attr_val3 = lSystemObject.getSpaceGif();
        TagRenderer.writeAttribute(lWriter,"src", src_attr_val3, encode);
        {
        	String class_attr_val5 = "urPiTpLtImg";
        	TagRenderer.writeAttribute(lWriter,"class", class_attr_val5, encode);
        }
        TagRenderer.writeTagRightChar(lWriter);
        TagRenderer.writeEndTag(lWriter,"img");

        TagRenderer.writeEndTag(lWriter, "td");

        /* BEGIN td */
        TagRenderer.writeBeginTag(lWriter, "td");
        {
        	String class_attr_val6 = "urPiTpCel";
        	TagRenderer.writeAttribute(lWriter,"class", class_attr_val6, encode);
        }
        TagRenderer.writeTagRightChar(lWriter);
        TagRenderer.writeBeginTag(lWriter, "img");
        {
            String src_attr_val7 = lSystemObject.getSpaceGif();
            TagRenderer.writeAttribute(lWriter,"src", src_attr_val7, encode);
        }
        
        {
        	String class_attr_val9 = "urPiTpImg";
        	TagRenderer.writeAttribute(lWriter, "class", class_attr_val9, encode);
        }
        TagRenderer.writeTagRightChar(lWriter);
        TagRenderer.writeEndTag(lWriter,"img");
        TagRenderer.writeEndTag(lWriter,"td");

        /* BEGIN td */
        TagRenderer.writeBeginTag(lWriter,"td");
        {
            String class_attr_val10 = "urPiTpRtCel";
            TagRenderer.writeAttribute(lWriter,"class", class_attr_val10, encode);
        }
        TagRenderer.writeTagRightChar(lWriter);
        {
            TagRenderer.writeBeginTag(lWriter, "img");
        }
        String src_attr_val11 = lSystemObject.getSpaceGif();
        encode = false;
        {
        	TagRenderer.writeAttribute(lWriter,"src", src_attr_val11, encode);
        }
        
        String class_attr_val12 = "urPiTpRtImg";
        TagRenderer.writeAttribute(lWriter, "class", class_attr_val12, encode);
        
        TagRenderer.writeTagRightChar(lWriter);
        TagRenderer.writeEndTag(lWriter, "img");
        TagRenderer.writeEndTag(lWriter, "td");

        TagRenderer.writeEndTag(lWriter, "tr");

        // The top border tbody ends here. The next tbody, which has no class, holds the title row
        // and the optional text bar and content rows, and it stays open until after the content
        // row.
        TagRenderer.writeEndTag(lWriter, "tbody");

        TagRenderer.writeBeginTag(lWriter, "tbody");
    
        TagRenderer.writeTagRightChar(lWriter);
      
        TagRenderer.writeBeginTag(lWriter, "tr");
        TagRenderer.writeTagRightChar(lWriter);
       
        // Every body row starts with this left edge cell and ends with a right edge cell, so the
        // three columns stay aligned across rows.
        TagRenderer.writeBeginTag(lWriter, "td");
        
        {
	        String class_attr_val13 = "urPiLtCel";
	        TagRenderer.writeAttribute(lWriter,"class", class_attr_val13, encode);
        }
        
        TagRenderer.writeTagRightChar(lWriter);
        TagRenderer.writeBeginTag(lWriter, "img");
        String src_attr_val14 = lSystemObject.getSpaceGif();
        TagRenderer.writeAttribute(lWriter,"src", src_attr_val14, encode);
        
        {
	        String class_attr_val16 = "urPiLtCelImg";
	        TagRenderer.writeAttribute(lWriter,"class", class_attr_val16, encode);
        }
        
        TagRenderer.writeTagRightChar(lWriter);
        TagRenderer.writeEndTag(lWriter,"img");
        TagRenderer.writeEndTag(lWriter,"td");

        // The middle cell of the title row holds a nested table. Its class and cells depend on the
        // title area design, the title and the remove-icon flag.
        TagRenderer.writeBeginTag(lWriter, "td");
        {
	        String class_attr_val17 = "urPiMidTit";
	        TagRenderer.writeAttribute(lWriter,"class", class_attr_val17, encode);
        }
        TagRenderer.writeTagRightChar(lWriter);
        TagRenderer.writeBeginTag(lWriter, "table");
        
        {
	        String border_attr_val18 = "0";
	        encode = false;
	        TagRenderer.writeAttribute(lWriter,"border",border_attr_val18, encode);
        }
        
        {
	        String cellpadding_attr_val19 = "0";
	        encode = false;
	        TagRenderer.writeAttribute(lWriter,"cellpadding",cellpadding_attr_val19, encode);
        }
        
        {
	        String cellspacing_attr_val20 = "0";
	        encode = false;
	        TagRenderer.writeAttribute(lWriter,"cellspacing",cellspacing_attr_val20, encode);
        }
        
        {
	        String width_attr_val21 = "100%";
	        encode = false;
	        TagRenderer.writeAttribute(lWriter,"width",width_attr_val21, encode);
        }
        
        // Design to class: CRITICAL gives urPiMsgTblWarning, ERROR gives urPiMsgTblError, OK gives
        // urPiMsgTblSuccess, and TEXT, null or any other value gives urPiMsgTblDefault.
        if (pTitleAreaDesign == PopInTitleAreaDesign.CRITICAL) 
        {
            String class_attr_val22 = "urPiMsgTblWarning";
            encode = false;
            TagRenderer.writeAttribute(lWriter,"class",class_attr_val22, encode);
        } else if (pTitleAreaDesign == PopInTitleAreaDesign.ERROR) 
        {
            String class_attr_val23 = "urPiMsgTblError";
            encode = false;
            TagRenderer.writeAttribute(lWriter,"class",class_attr_val23, encode);
        } else if (pTitleAreaDesign == PopInTitleAreaDesign.OK) 
        {
            String class_attr_val24 = "urPiMsgTblSuccess";
            encode = false;
            TagRenderer.writeAttribute(lWriter,"class",class_attr_val24, encode);
        } else 
        {
            String class_attr_val25 = "urPiMsgTblDefault";
            encode = false;
            TagRenderer.writeAttribute(lWriter,"class",class_attr_val25, encode);
        }
        TagRenderer.writeTagRightChar(lWriter);
        TagRenderer.writeBeginTag(lWriter, "tbody");
        
        TagRenderer.writeTagRightChar(lWriter);
     
        TagRenderer.writeBeginTag(lWriter, "tr");
        TagRenderer.writeTagRightChar(lWriter);

        // TEXT writes no icon cell, so its row starts directly with the text cell. Any other
        // design writes the icon cell.
        if (pTitleAreaDesign != PopInTitleAreaDesign.TEXT) 
        {	
        	TagRenderer.writeBeginTag(lWriter, "td");

        	{
	            String class_attr_val26 = "urPiMsgIcoCel";
	            TagRenderer.writeAttribute(lWriter,"class", class_attr_val26, encode);
            }
            
            {
	            String valign_attr_val27 = "middle";
	            TagRenderer.writeAttribute(lWriter,"valign", valign_attr_val27, encode);
            }
            TagRenderer.writeTagRightChar(lWriter);

            TagRenderer.writeBeginTag(lWriter, "img");
            // Only CRITICAL, ERROR and OK set an icon class. Any other design that is not TEXT,
            // including null, gets an icon img with only a src attribute.
            if (pTitleAreaDesign == PopInTitleAreaDesign.CRITICAL) 
            {
            	String class_attr_val28 = "urPiImgWarning";
                TagRenderer.writeAttribute(lWriter,"class", class_attr_val28, encode);
            } else if (pTitleAreaDesign == PopInTitleAreaDesign.ERROR) 
            {
            	String class_attr_val29 = "urPiImgError";
                TagRenderer.writeAttribute(lWriter,"class", class_attr_val29, encode);
            } else if (pTitleAreaDesign == PopInTitleAreaDesign.OK) 
            {
            	String class_attr_val30 = "urPiImgSuccess";
                TagRenderer.writeAttribute(lWriter,"class", class_attr_val30, encode);
            }
        	String src_attr_val31 = lSystemObject.getSpaceGif();
        	TagRenderer.writeAttribute(lWriter,"src", src_attr_val31, encode);
        	TagRenderer.writeTagRightChar(lWriter);
        	TagRenderer.writeEndTag(lWriter,"img");
        	TagRenderer.writeEndTag(lWriter,"td");
        }

        /* BEGIN td */
        TagRenderer.writeBeginTag(lWriter, "td");
        {
	        // The text cell takes the remaining width of the nested table, which keeps the icon
	        // cell and the remove button cell at their own sizes.
	        String width_attr_val32 = "100%";
	        encode = false;
	        TagRenderer.writeAttribute(lWriter,"width",width_attr_val32, encode);
        }
        {
	        String valign_attr_val33 = "middle";
	        encode = false;
	        TagRenderer.writeAttribute(lWriter,"valign",valign_attr_val33, encode);
        }
        {
	        String class_attr_val34 = "urFontStd";
	        encode = false;
	        TagRenderer.writeAttribute(lWriter,"class",class_attr_val34, encode);
        }
        TagRenderer.writeTagRightChar(lWriter);
        TagRenderer.writeBeginTag(lWriter, "div");
        {
	        // The title div id is "<id>-tit", and an empty id gives exactly "-tit", which is
	        // skipped.
	        String id_attr_val35 = new StringBuffer().append(pId).append("-tit").toString();
	        if(!("-tit".equals(id_attr_val35)))
	        {
		        encode = false;
		        TagRenderer.writeAttribute(lWriter,"id",id_attr_val35, encode);
	        }
        }
        {
	        String class_attr_val36 = "urPiMsgTxt";
	        encode = false;
	        TagRenderer.writeAttribute(lWriter,"class",class_attr_val36, encode);
        }

        // With getIs508 true the title div gets a translated tooltip built from the design key and
        // the title text. Other designs fall back to the two-quote string as in the outer title.
        if (lIs508) 
        {
            StringBuffer titleAttr = new StringBuffer();
            if (pTitleAreaDesign == PopInTitleAreaDesign.CRITICAL)
            {
            	List lParams37 = new ArrayList();
            	lParams37.add("#SAPUR_POPIN_CRITICAL");
            	// Example: OK with the title "Saved" gives the parameters OK key, "Saved", which
            	// are translated with the render context's locale.
            	lParams37.add(pTitle);
                titleAttr.append(TagRenderer.translate("#SAPUR_POPIN_TIT",lParams37, pRenderManager.getRenderContext().getLocale()));
            } 
            else if (pTitleAreaDesign == PopInTitleAreaDesign.ERROR)
            {
            	List lParams38 = new ArrayList();

            	lParams38.add("#SAPUR_POPIN_ERROR");
            	lParams38.add(pTitle);

                titleAttr.append(TagRenderer.translate("#SAPUR_POPIN_TIT", lParams38, pRenderManager.getRenderContext().getLocale()));
            } 
            else if (pTitleAreaDesign == PopInTitleAreaDesign.OK)
            {
            	List lParams39 = new ArrayList();

            	lParams39.add("#SAPUR_POPIN_OK");
            	lParams39.add(pTitle);

                titleAttr.append(TagRenderer.translate("#SAPUR_POPIN_TIT", lParams39, pRenderManager.getRenderContext().getLocale()));
            } 
            else 
            {      	
            	List lParams40 = new ArrayList();

            	lParams40.add("''");
            	lParams40.add(pTitle);

                titleAttr.append(TagRenderer.translate("#SAPUR_POPIN_TIT", lParams40, pRenderManager.getRenderContext().getLocale()));

            }

            encode = false;
            // The tooltip is encoded here, while the visible title text is escaped separately
            // below.
            TagRenderer.writeAttribute(lWriter,"title", titleAttr, true);
        }
        
        TagRenderer.writeTagRightChar(lWriter);
        // String.valueOf turns a null title into the text "null". The result is escaped before it
        // is written as element content; for example, "A<B" becomes "A&lt;B".
        lWriter.write(escapeHtmlText(String.valueOf(pTitle)));
        TagRenderer.writeEndTag(lWriter,"div");
        TagRenderer.writeEndTag(lWriter,"td");

        // The remove button cell is written only when the flag is set. Its image is focusable with
        // tabindex 0 whether or not getIs508 is true.
        if (pHasRemoveIcon) 
        {
            TagRenderer.writeBeginTag(lWriter, "td");
            String valign_attr_val41 = "middle";
            encode = false;
            TagRenderer.writeAttribute(lWriter,"valign",valign_attr_val41, encode);
            String class_attr_val42 = "urPiMsgBtnCel";
            encode = false;
            TagRenderer.writeAttribute(lWriter,"class",class_attr_val42, encode);
            TagRenderer.writeTagRightChar(lWriter);

            TagRenderer.writeBeginTag(lWriter, "img");
            String class_attr_val43 = "urPiMsgBtn";
            TagRenderer.writeAttribute(lWriter,"class",class_attr_val43, encode);
            String src_attr_val44 = lSystemObject.getSpaceGif();
            TagRenderer.writeAttribute(lWriter,"src",src_attr_val44, encode);
            String tabindex_attr_val45 = String.valueOf(0);
            TagRenderer.writeAttribute(lWriter,"tabindex",tabindex_attr_val45, encode);
            String ti_attr_val46 = String.valueOf(0);
            TagRenderer.writeAttribute(lWriter,"ti",ti_attr_val46, encode);

            
            // The alt text uses the same translation key in both branches. With getIs508 true the
            // second parameter is the key-hint key, and otherwise the two-quote string takes its
            // place.
            if(lIs508)
            {
            	StringBuffer lAlt_collector = new StringBuffer();
            	List lParams47 = new ArrayList();

            	lParams47.add("#SAPUR_POPIN_COLLAPSE");
            	lParams47.add("#SAPUR_POPIN_COLLAPSE_KEY");

                lAlt_collector.append( TagRenderer.translate("#SAPUR_POPIN_COLLAPSE_WHL", lParams47, pRenderManager.getRenderContext().getLocale()));
                
                TagRenderer.writeAttribute(lWriter,"alt",lAlt_collector, encode);
            }
            else
            {
            	StringBuffer lAlt_collector = new StringBuffer();
            	List lParams48 = new ArrayList();

            	lParams48.add("#SAPUR_POPIN_COLLAPSE");
            	lParams48.add("''");
            	
                lAlt_collector.append( TagRenderer.translate("#SAPUR_POPIN_COLLAPSE_WHL", lParams48, pRenderManager.getRenderContext().getLocale()));
    	        
            	TagRenderer.writeAttribute(lWriter,"alt",lAlt_collector, encode);            
            }
        
            
            boolean lRenderOnMouseDownStdFaktor = true;
            // Same custom-or-standard logic as the outer div's keydown, but driven by PICLOSE. A
            // value like "close" gives onmousedown="close(" and then the id and event parameters.
            if (pControl instanceof IPopIn && (((IPopIn)pControl).getPICLOSE()).trim().length() != 0) 
            {
                lWriter.write(" onmousedown=\""+((IPopIn)pControl).getPICLOSE().trim());
                lRenderOnMouseDownStdFaktor = !(((IPopIn)pControl).getPICLOSE().trim().endsWith(";"));
                if (lRenderOnMouseDownStdFaktor) 
                {
                	lWriter.write("(");
                } else 
                {
                	lWriter.write("\"");
                }
            } else 
            {
            	TagRenderer.writeEventBegin(lWriter, "onmousedown", ClientEvent.PICLOSE);
            }
            if (lRenderOnMouseDownStdFaktor) 
            {
                TagRenderer.writeEventParameter(lWriter, pId,"",true);
                TagRenderer.writeEventParameter(lWriter, "event",false);
                TagRenderer.writeEventEnd(lWriter);
            }

            // The keydown handler repeats the mouse logic with the same PICLOSE value, so a custom
            // script runs on both mouse and key input. Keep the two blocks in step when changing
            // either one.
            boolean lRenderOnKeyDownStdFaktor = true;
            if (pControl instanceof IPopIn && (((IPopIn)pControl).getPICLOSE()).trim().length() != 0) 
            {
                lWriter.write(" onkeydown=\""+((IPopIn)pControl).getPICLOSE().trim());
                lRenderOnKeyDownStdFaktor = !(((IPopIn)pControl).getPICLOSE().trim().endsWith(";"));
                if (lRenderOnKeyDownStdFaktor) 
                {
                	lWriter.write("(");
                } else 
                {
                	lWriter.write("\"");
                }
            } else 
            {
            	TagRenderer.writeEventBegin(lWriter, "onkeydown", ClientEvent.PICLOSE);
            }
            if (lRenderOnKeyDownStdFaktor) 
            {
                TagRenderer.writeEventParameter(lWriter, pId,"",true);
                TagRenderer.writeEventParameter(lWriter, "event",false);
                TagRenderer.writeEventEnd(lWriter);
            }

            // Closes the img start tag only after both handlers, because handlers are attributes
            // and must come before the right char.
            TagRenderer.writeTagRightChar(lWriter);
            TagRenderer.writeEndTag(lWriter,"img");

            TagRenderer.writeEndTag(lWriter,"td");

        }

        // The title row, its tbody and its nested table close in reverse order of opening, and
        // then the middle cell closes.
        TagRenderer.writeEndTag(lWriter,"tr");

        TagRenderer.writeEndTag(lWriter,"tbody");

        TagRenderer.writeEndTag(lWriter,"table");
        TagRenderer.writeEndTag(lWriter,"td");

        /* BEGIN td */

        TagRenderer.writeBeginTag(lWriter,"td");
        {
        	// The right edge cell closes the title row's three-column frame.
        	String class_attr_val50 = "urPiRtCel";
            encode = false;
            TagRenderer.writeAttribute(lWriter,"class",class_attr_val50, encode);
        }
        TagRenderer.writeTagRightChar(lWriter);
        TagRenderer.writeBeginTag(lWriter, "img");
        {
        	String src_attr_val51 = lSystemObject.getSpaceGif();
            encode = false;
            TagRenderer.writeAttribute(lWriter,"src",src_attr_val51, encode);
            
        }
        {
        	String class_attr_val53 = "urPiRtCelImg";
            encode = false;
            TagRenderer.writeAttribute(lWriter,"class",class_attr_val53, encode);
        }
        TagRenderer.writeTagRightChar(lWriter);
        TagRenderer.writeEndTag(lWriter,"img");

        TagRenderer.writeEndTag(lWriter,"td");

        TagRenderer.writeEndTag(lWriter,"tr");

        /* END tr */
        
        if (pHasTextBar) 
        {
            // The text bar row is written only when the flag is set. With the flag set and a null
            // text bar, the row still appears with an empty middle cell.
            TagRenderer.writeBeginTag(lWriter, "tr");
            TagRenderer.writeTagRightChar(lWriter);
            TagRenderer.writeBeginTag(lWriter, "td");
            {
            	String class_attr_val54 = "urPiLtCel";
                encode = false;
                TagRenderer.writeAttribute(lWriter,"class",class_attr_val54, encode);
            }
            TagRenderer.writeTagRightChar(lWriter);
            TagRenderer.writeBeginTag(lWriter, "img");
            {
                String src_attr_val55 = lSystemObject.getSpaceGif();
                encode = false;
                TagRenderer.writeAttribute(lWriter,"src",src_attr_val55, encode);
            }
            {
                String class_attr_val57 = "urPiLtCelImg";
                encode = false;
                TagRenderer.writeAttribute(lWriter,"class",class_attr_val57, encode);
            }
            TagRenderer.writeTagRightChar(lWriter);
            TagRenderer.writeEndTag(lWriter,"img");
            TagRenderer.writeEndTag(lWriter,"td");

            TagRenderer.writeBeginTag(lWriter, "td");
            {
            	String class_attr_val58 = "urPiTxtBar";
                encode = false;
                TagRenderer.writeAttribute(lWriter,"class",class_attr_val58, encode);
            }
            TagRenderer.writeTagRightChar(lWriter);
            if (pTextBar != null)
            {
            	// The render manager writes the text bar's markup to the same writer, so it lands
            	// inside the open cell. The call must stay between this cell's right char and its
            	// end tag.
            	pRenderManager.render(pTextBar);
            }
            TagRenderer.writeEndTag(lWriter,"td");

            /* END td */
            /* BEGIN td */
            TagRenderer.writeBeginTag(lWriter,"td");
            {
            	String class_attr_val60 = "urPiRtCel";
                encode = false;
                TagRenderer.writeAttribute(lWriter,"class",class_attr_val60, encode);
            }
            TagRenderer.writeTagRightChar(lWriter);
            TagRenderer.writeBeginTag(lWriter, "img");

            {
            	String src_attr_val61 = lSystemObject.getSpaceGif();
                encode = false;
                TagRenderer.writeAttribute(lWriter,"src",src_attr_val61, encode);
            }
            { 
            	String class_attr_val63 = "urPiRtCelImg";
                encode = false;
                TagRenderer.writeAttribute(lWriter,"class",class_attr_val63, encode);
            }
            TagRenderer.writeTagRightChar(lWriter);
            TagRenderer.writeEndTag(lWriter,"img");

            TagRenderer.writeEndTag(lWriter,"td");

            TagRenderer.writeEndTag(lWriter,"tr");

        }
        
        if (pHasContent) 
        {
            TagRenderer.writeBeginTag(lWriter, "tr");
            TagRenderer.writeTagRightChar(lWriter);
            TagRenderer.writeBeginTag(lWriter, "td");
            {
            	String class_attr_val64 = "urPiLtCel";
                encode = false;
                TagRenderer.writeAttribute(lWriter,"class",class_attr_val64, encode);
            }
            TagRenderer.writeTagRightChar(lWriter);
            TagRenderer.writeBeginTag(lWriter, "img");
            {
            	String src_attr_val65 = lSystemObject.getSpaceGif();
                encode = false;
                TagRenderer.writeAttribute(lWriter,"src",src_attr_val65, encode);
            }
            {
            	String class_attr_val67 = "urPiLtCelImg";
            	TagRenderer.writeAttribute(lWriter,"class",class_attr_val67, encode);
            }
            TagRenderer.writeTagRightChar(lWriter);
            TagRenderer.writeEndTag(lWriter,"img");
            TagRenderer.writeEndTag(lWriter,"td");

            TagRenderer.writeBeginTag(lWriter, "td");

            // The class is built from the design plus optional padding. TRANSPARENT gives
            // urPiCtntTrn, PLAIN gives urPiCtntPln, and any other value, including null, gives
            // urPiCtntFll. For example, PLAIN with padding gives "urPiCtntPln urPiCtntPad".
            StringBuffer lBuf = new StringBuffer();

            if (pContentDesign == PopInDesign.TRANSPARENT) 
            {
                String class_attr_val68 = "urPiCtntTrn";
                lBuf.append(class_attr_val68);
            } else if (pContentDesign == PopInDesign.PLAIN) 
            {
                String class_attr_val69 = "urPiCtntPln";
                lBuf.append(class_attr_val69);
            } else 
            {
                String class_attr_val70 = "urPiCtntFll";
                lBuf.append(class_attr_val70);
            }
            if (pHasContentPadding) 
            {
                String class_attr_val71 = "urPiCtntPad";
                lBuf.append(" ").append(class_attr_val71);
            }
            
            encode = false;
            TagRenderer.writeAttribute(lWriter,"class",lBuf, encode);
            
            TagRenderer.writeTagRightChar(lWriter);

            // Content is rendered into the open cell. A null content leaves the cell empty even
            // when the content flag is set.
            if (pContent != null)
            {
            	pRenderManager.render(pContent);
            }
            TagRenderer.writeEndTag(lWriter,"td");

            TagRenderer.writeBeginTag(lWriter, "td");
            {
            	String class_attr_val72 = "urPiRtCel";
                encode = false;
                TagRenderer.writeAttribute(lWriter,"class",class_attr_val72, encode);
            }
            TagRenderer.writeTagRightChar(lWriter);
            TagRenderer.writeBeginTag(lWriter, "img");
            {
            	String src_attr_val73 = lSystemObject.getSpaceGif();
                encode = false;
                TagRenderer.writeAttribute(lWriter,"src",src_attr_val73, encode);
            }
            { 
            	String class_attr_val75 = "urPiRtCelImg";
                encode = false;
                TagRenderer.writeAttribute(lWriter,"class",class_attr_val75, encode);
            }
            TagRenderer.writeTagRightChar(lWriter);
            TagRenderer.writeEndTag(lWriter,"img");
            TagRenderer.writeEndTag(lWriter,"td");

            TagRenderer.writeEndTag(lWriter,"tr");
        }

        // Closes the body tbody. The bottom border tbody that follows uses the same class and the
        // same three-cell spacer pattern as the top border.
        TagRenderer.writeEndTag(lWriter,"tbody");

        TagRenderer.writeBeginTag(lWriter, "tbody");
               
        {
        	String class_attr_val77 = "urPiTbdy";
       		encode = false;
       		TagRenderer.writeAttribute(lWriter,"class",class_attr_val77, encode);
        }
        
        TagRenderer.writeTagRightChar(lWriter);
        
        TagRenderer.writeBeginTag(lWriter, "tr");
        TagRenderer.writeTagRightChar(lWriter);
        TagRenderer.writeBeginTag(lWriter, "td");
        {
        	String class_attr_val78 = "urPiBtLtCel";
       		encode = false;
       		TagRenderer.writeAttribute(lWriter,"class",class_attr_val78, encode);
        }
        TagRenderer.writeTagRightChar(lWriter);
        TagRenderer.writeBeginTag(lWriter, "img");
        {
	        String src_attr_val79 = lSystemObject.getSpaceGif();
	        encode = false;
	        TagRenderer.writeAttribute(lWriter,"src",src_attr_val79, encode);
        }
        {
        	String class_attr_val81 = "urPiBtLtImg";
       		encode = false;
       		TagRenderer.writeAttribute(lWriter,"class",class_attr_val81, encode);
        }
        TagRenderer.writeTagRightChar(lWriter);
        TagRenderer.writeEndTag(lWriter,"img");
        TagRenderer.writeEndTag(lWriter,"td");

        /* BEGIN td */

        TagRenderer.writeBeginTag(lWriter,"td");
        {
        	String class_attr_val82 = "urPiBtCel";
       		encode = false;
       		TagRenderer.writeAttribute(lWriter,"class",class_attr_val82, encode);
        }        
        TagRenderer.writeTagRightChar(lWriter);
        TagRenderer.writeBeginTag(lWriter, "img");
        { 
	       	String src_attr_val83 = lSystemObject.getSpaceGif();
       		encode = false;
			TagRenderer.writeAttribute(lWriter,"src",src_attr_val83, encode);
        }
        {
    		String class_attr_val85 = "urPiBtImg";
    		encode = false;
    		TagRenderer.writeAttribute(lWriter,"class",class_attr_val85, encode);
        }
        TagRenderer.writeTagRightChar(lWriter);
        TagRenderer.writeEndTag(lWriter,"img");
        TagRenderer.writeEndTag(lWriter,"td");

        /* BEGIN td */
        TagRenderer.writeBeginTag(lWriter,"td");
        {
    		String class_attr_val86 = "urPiBtRtCel";
    		encode = false;
    		TagRenderer.writeAttribute(lWriter,"class",class_attr_val86, encode);
        }   	
        TagRenderer.writeTagRightChar(lWriter);
        TagRenderer.writeBeginTag(lWriter, "img");
        { 
	       	String src_attr_val87 = lSystemObject.getSpaceGif();
       		encode = false;
			TagRenderer.writeAttribute(lWriter,"src",src_attr_val87, encode);
        }
        { 
        	String class_attr_val89 = "urPiBtRtImg";
    		encode = false;
    		TagRenderer.writeAttribute(lWriter,"class",class_attr_val89, encode);
        }
        TagRenderer.writeTagRightChar(lWriter);
        TagRenderer.writeEndTag(lWriter,"img");

        // With getIs508 true the skip-to-start fragment is written inside the bottom-right cell,
        // after its spacer image and before the cell closes. The flag is read again from the same
        // system object rather than taken from lIs508.
        if (lSystemObject.getIs508()) 
        {
            // A new UrBaseRenderer is created on each call. It receives the control, the id, the
            // type name "PopIn" and the description to build its fragment.
            UrBaseRenderer lUrBaseRenderer = new UrBaseRenderer();
            lUrBaseRenderer.renderUrBaseSkipToStartFragment(pRenderManager, pControl,pId,"PopIn",pAccessibilityDescription);
        }
        
        // The closing tags run in reverse order of opening (cell, row, bottom tbody, table, outer
        // div), so the whole fragment is one balanced element.
        TagRenderer.writeEndTag(lWriter,"td");

         TagRenderer.writeEndTag(lWriter,"tr");

        TagRenderer.writeEndTag(lWriter,"tbody");

        TagRenderer.writeEndTag(lWriter,"table");

        TagRenderer.writeEndTag(lWriter,"div");

        /* END whole */
	}

	/**
	 * Encodes text for output as HTML element content.
	 */
	private static String escapeHtmlText(final String pText)
	{
		// pText must not be null, because length() is called on it; the caller guarantees this
		// through String.valueOf. All five HTML-significant characters are replaced and every
		// other character is copied unchanged. For example, "a&'b" becomes "a&amp;&#39;b".
		StringBuffer lBuf = new StringBuffer(pText.length());
		// Works on each char separately, so the two halves of a surrogate pair match no case and
		// are copied unchanged.
		for (int i = 0; i < pText.length(); i++)
		{
			char c = pText.charAt(i);
			switch (c)
			{
				case '&': lBuf.append("&amp;"); break;
				case '<': lBuf.append("&lt;"); break;
				case '>': lBuf.append("&gt;"); break;
				case '"': lBuf.append("&quot;"); break;
				case '\'': lBuf.append("&#39;"); break;
				default: lBuf.append(c);
			}
		}
		// An empty input gives an empty result, and a text without special characters comes back
		// with the same content.
		return lBuf.toString();
	}
}
