/*
 * Writes the HTML for a tree control to the render manager's PrintWriter. render casts the control
 * to ITree, optionally brackets the output in marker comments, and passes every tree property to
 * renderTreeFragment. renderTreeFragment writes an outer one-cell table holding a wrapper div,
 * then either a title bar with collapse-all and expand-all images or a bare focus span, then the
 * node markup, and finally a closing focus span. renderTreeNodeFragment writes one node and calls
 * itself for each child, so the whole tree is one depth-first pass over the same writer, and a
 * node's content control is rendered in place through the manager. Tags are opened and closed in
 * strict nesting within each method, so other renderers' output lands inside the right element.
 */
package com.sap.ur.renderer.nn7;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISystem;
import com.sap.ur.controls.ITree;
import com.sap.ur.controls.ITreeNode;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.TreeNodeDesign;
import com.sap.ur.enumerations.TreeNodeSelection;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * The renderer for controls of type Tree. The renderer builds an HTML hierarchial tree of folders and files.
 */
public class TreeRenderer extends AbstractRenderer{
	/**
	 * Creates a new renderer instance.
	 */
	public TreeRenderer() {
	}

	/**
	 * Escapes the five HTML-significant characters so the result can go into element content or a
	 * quoted attribute. For example, a<b & "c" becomes a&lt;b &amp; &quot;c&quot;. A null pText
	 * throws NullPointerException.
	 */
	private static String escapeHtml(String pText) {
		// The buffer starts at the input length, and each escaped character adds up to five more
		// characters; StringBuffer grows as needed. An empty input returns an empty string.
		StringBuffer result = new StringBuffer(pText.length());
		for (int i = 0; i < pText.length(); i++) {
			char c = pText.charAt(i);
			// Only these five characters are replaced; every other character, non-ASCII ones
			// included, is copied unchanged.
			switch (c) {
				case '<': result.append("&lt;"); break;
				case '>': result.append("&gt;"); break;
				case '&': result.append("&amp;"); break;
				case '"': result.append("&quot;"); break;
				case '\'': result.append("&#39;"); break;
				default: result.append(c);
			}
		}
		return result.toString();
	}
	
	/**
	 * Renders the given control and all its children.
	 * @param pControl The control to render.
	 * @param pManager The rendermanager to access application and context information.
	 */
	public void render(IControl pControl, IRenderManager pManager){
		// The cast throws ClassCastException for a control that does not implement ITree. The same
		// object is still passed on as pControl so the fragment methods can read the tree's custom
		// event scripts from it.
		ITree typedControl = (ITree)pControl;
		
		PrintWriter out= pManager.getWriter();
		
		// Strips the package from the runtime class name for the marker comment, e.g. a.b.TreeImpl
		// becomes TreeImpl. With no dot, lastIndexOf gives -1 and the whole name is kept.
		String className = pControl.getClass().getName();
		className = className.substring(className.lastIndexOf('.') + 1);
			
		boolean isControlMarkingEnabled = pManager.getRenderContext().getIsControlMarkingEnabled();
			
		// When control marking is on, the tree output sits between this opening marker naming the
		// class and the closing marker written at the end of the method.
		if(isControlMarkingEnabled){
			out.print("<!--URC:" + className + "-->");
		}
		
		// All tree properties are read here and passed as plain arguments. renderTreeFragment
		// reads the control itself only for its custom event scripts.
		this.renderTreeFragment(
			pManager,
			typedControl,
			typedControl.getId(),
			typedControl.getTitle(),
			typedControl.getRootNodeIsVisible(),
			typedControl.getTooltip(),
			typedControl.getRoot(),
			typedControl.getCanCollapseAll(),
			typedControl.getCanExpandAll(),
			typedControl.getMinHeight(),
			typedControl.getWidth(),
			typedControl.getTitleVisible(),
			typedControl.getVisibility(),
			typedControl.getEnabled(),
			typedControl.getTextDirection()
			);
			
		if(isControlMarkingEnabled){
			out.print("<!--/URC-->");
		}
	}
	
	/**
	 * Builds the structure table > tbody > tr > td (top aligned, min height) > div.urTreWhl, which
	 * holds the title bar or a focus span followed by the nodes. After that div a trailing focus
	 * span is written, and then td, tr, tbody and table are closed in that order. pRoot must be
	 * non-null, because its properties are read on both root paths.
	 */
	public void renderTreeFragment(
		IRenderManager pManager,
		IControl pControl,
		String pId,
		String pTitle,
		boolean pRootNodeIsVisible,
		String pTooltip,
		ITreeNode pRoot,
		boolean pCanCollapseAll,
		boolean pCanExpandAll,
		String pMinHeight,
		String pWidth,
		boolean pTitleVisible,
		Visibility pVisibility,
		boolean pEnabled,
		ForcedTextDirection pTextDirection
		){
		
		// The system object supplies the spacer image URL and the getIs508 and getIsRTL flags used
		// in the branches below.
		ISystem pSystem = pManager.getSystemObject();
		
		PrintWriter out = pManager.getWriter();
		
		//Function parameter handling
		StringBuffer _style_collector;
		// Most attributes go out with encoding off because their values are fixed literals or ids.
		// The tooltip attributes pass true instead.
		boolean encode = false;
		
		
		TagRenderer.writeBeginTag(out, "table");
		
		TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
		TagRenderer.writeAttribute(out, "border", "0", encode);
		TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
				
		// Collects inline CSS for the outer table. BLANK visibility adds visibility:hidden; other
		// Visibility values add nothing here.
		_style_collector = new StringBuffer();
		if(pVisibility == Visibility.BLANK){
			String value = "hidden";
			_style_collector.append("visibility").append(":").append(value).append(";");
		}

		String value = pId;
		// An empty id leaves the id attribute out rather than writing an empty one.
		if(!"".equals(value))TagRenderer.writeAttribute(out, "id", value, encode);
						
		
		TagRenderer.writeAttribute(out, "ct", "Tree", encode);
		
		
		// Width defaults to 100%. A pWidth of null, empty or the literal text null keeps the
		// default. Example: BLANK visibility and pWidth 300px give
		// style="visibility:hidden;width:300px;".
		value = String.valueOf("100%");
		if(pWidth!=null && !pWidth.equals("") && !pWidth.equals("null")){
			value = pWidth; 
			}
		if(!"".equals(value))_style_collector.append("width").append(":").append(value).append(";");
		// The width value is never empty, so the style attribute is written on every call.
		if (_style_collector.length()!=0)TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);


		// writeTagRightChar ends the start tag, so every attribute of an element has to be written
		// before this call.
		TagRenderer.writeTagRightChar(out);
			
		TagRenderer.writeBeginTag(out, "tbody");
		TagRenderer.writeTagRightChar(out);
			
		TagRenderer.writeBeginTag(out, "tr");
		TagRenderer.writeTagRightChar(out);

		TagRenderer.writeBeginTag(out, "td");

		value = "top";
		TagRenderer.writeAttribute(out, "valign", value, encode);
		
		// A fresh collector for the cell. The minimum height becomes the cell's height, and an
		// empty pMinHeight writes no style.
		_style_collector = new StringBuffer();
		value = pMinHeight;
		if(!"".equals(value))_style_collector.append("height").append(":").append(value).append(";");
		if (_style_collector.length()!=0)TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
		
		TagRenderer.writeTagRightChar(out);
		
		TagRenderer.writeBeginTag(out, "div");
		value = "urTreWhl";
		TagRenderer.writeAttribute(out, "class", value, encode);
		
		// Derived ids are checked against the bare suffix. When pId is empty the value is just -r
		// and no id is written. The same check recurs for -skipstart, -child and -skipend.
		value = pId + "-r";
		if(!"-r".equals(value))TagRenderer.writeAttribute(out, "id", value, encode);
		
		value = pTooltip;
		// The tooltip is written HTML-encoded as title, and also as tt when the system reports
		// getIs508.
		if(!"".equals(value))TagRenderer.writeAttribute(out, "title", value, true);
		
		if(pSystem.getIs508()){
			value = pTooltip;
			if(!"".equals(value))TagRenderer.writeAttribute(out, "tt", value, true);
		}		
				
		TagRenderer.writeTagRightChar(out);

		// With a visible title, the focus span sits inside a one-row header table that also holds
		// the collapse/expand images. Otherwise only a bare focus span is written.
		if(pTitleVisible){
			TagRenderer.writeBeginTag(out, "table");
			
			value = "urTreHead";
			TagRenderer.writeAttribute(out, "class", value, encode);
		
			value = "0";
			TagRenderer.writeAttribute(out, "cellpadding", value, encode);
			value = "0";
			TagRenderer.writeAttribute(out, "cellspacing", value, encode);
			value = "0";
			TagRenderer.writeAttribute(out, "border", value, encode);
		
			TagRenderer.writeTagRightChar(out);
		
			TagRenderer.writeBeginTag(out, "tbody");
			TagRenderer.writeTagRightChar(out);
		
			TagRenderer.writeBeginTag(out, "tr");
			value = "16";
			TagRenderer.writeAttribute(out, "height", value, encode);
			TagRenderer.writeTagRightChar(out);
		
		
			TagRenderer.writeBeginTag(out, "td");
		
			value = "urTreTit";
			TagRenderer.writeAttribute(out, "class", value, encode);
		
			value="";
			TagRenderer.writeAttribute(out, "nowrap", value, encode);
			TagRenderer.writeTagRightChar(out);

		
			// The span can be reached by keyboard through tabindex 0 and carries the id
			// pId-skipstart, which pairs with the pId-skipend span written after the nodes.
			TagRenderer.writeBeginTag(out, "span");
		   	value = "0";
			TagRenderer.writeAttribute(out, "tabindex", value, encode);
			value = "0";
			TagRenderer.writeAttribute(out, "ti", value, encode);
			value = pId + "-skipstart"; // needed to find span after clicking on all control.
			if(!"-skipstart".equals(value))TagRenderer.writeAttribute(out, "id", value, encode);

	 		// Under getIs508 the span's title is a translated text built from two parameters, the
	 		// tree title and a second text key, in the render context's locale.
	 		if(pSystem.getIs508()){
				StringBuffer buffer = new StringBuffer();
			 	
				List paramList = new ArrayList();
			 	paramList.add(pTitle);
			 	paramList.add("#SAPUR_TREE_WHOLE");
				buffer.append(TagRenderer.translate("#SAPUR_TREE_WHOLE_WHL", paramList, pManager.getRenderContext().getLocale()));
			 	TagRenderer.writeAttribute(out, "title", buffer, encode);
			}
		
			// ONFOCUS-Event auf span 
			boolean bEvent = true; //event handling needed?
			// Event attribute pattern used throughout. If the tree supplies a non-blank custom
			// script for this event, it is written trimmed after onfocus=". A script ending in ;
			// counts as complete and the quote is closed at once; otherwise ( is appended. Without
			// a custom script, writeEventBegin writes the default handler for the ClientEvent.
			// Example: a script myFocus is followed by the parameters below, while myFocus(); is
			// written as is.
			if (pControl instanceof ITree && ((ITree)pControl).getTREEENTER ().trim().length()!= 0) {
				out.write(" onfocus=\"" + ((ITree)pControl).getTREEENTER ().trim()); 
				bEvent = !((ITree)pControl).getTREEENTER ().trim ().endsWith (";");
				if (bEvent) {
					out.write("(");
				}
				else {
					out.write("\""); 
				}
			}
			else
				TagRenderer.writeEventBegin(out,"onfocus", ClientEvent.TREEENTER);
			// bEvent is false only after a complete custom script. The attribute is already closed
			// then, so no parameters or event end are written.
			if (bEvent) {
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
			
			TagRenderer.writeTagRightChar(out);
					
			// The title text is written by UrBaseRenderer, which receives the forced text
			// direction. A new instance is created on each call.
			UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
		
			pUrBaseRenderer.renderUrBaseTextDirTagFragment(
				pManager,
				pControl,
				pTextDirection,
				pTitle
			);
					
			TagRenderer.writeEndTag(out, "span");

			TagRenderer.writeEndTag(out, "td");
			
			TagRenderer.writeBeginTag(out, "td");

			//invisible fake <td>. assume item's are aligned to right side
			TagRenderer.writeAttribute(out, "style", "width:100%", encode);


			TagRenderer.writeTagRightChar(out);
		
			TagRenderer.writeSpace(out);
		
			TagRenderer.writeEndTag(out, "td");
			
			TagRenderer.writeBeginTag(out, "td");
	
			value = "urPagerWhl";
			TagRenderer.writeAttribute(out, "class", value, encode);
		
			value = "";
			TagRenderer.writeAttribute(out, "nowrap", value, encode);

			TagRenderer.writeTagRightChar(out);
			
			// Each all-control is an img using the spacer image and styled through its class.
			// Enabled images get an onclick and a translated tooltip; disabled ones get only the
			// Dsbl classes and the same tooltip.
			if(pCanCollapseAll){
		
				TagRenderer.writeBeginTag(out, "img");
				value = pSystem.getSpaceGif();
				TagRenderer.writeAttribute(out, "src", value, encode);				
				
				if(pEnabled){
					value = "urPagDummy urBtnIco urTreSelNone";
					TagRenderer.writeAttribute(out, "class", value, encode);
				
					//onclick event
					bEvent = true; //event handling needed?
					// Collapse-all uses the tree's custom collapse script when there is one, with
					// the same ; rule as the focus span.
					if (pControl instanceof ITree && ((ITree)pControl).getTREECOLLAPSEALL ().trim().length()!= 0){
						out.write(" onclick=\"" + ((ITree)pControl).getTREECOLLAPSEALL ().trim()); 
						bEvent = !((ITree)pControl).getTREECOLLAPSEALL ().trim ().endsWith (";");
						if (bEvent) {
							out.write("(");
						}
						else {
							out.write("\"");
						} 
					}
					else
						TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TREECOLLAPSEALL);
					if (bEvent) {
						TagRenderer.writeEventParameter(out, pId, "", true);
						TagRenderer.writeEventParameter(out, "event", false);
						TagRenderer.writeEventParameter(out, false, false, false);
						TagRenderer.writeEventEnd(out);
					}
						
					StringBuffer buffer = new StringBuffer();
				 	
					List paramList = new ArrayList();					 	
					buffer.append(TagRenderer.translate("#SAPUR_TREE_COLLAPSE_ALL", paramList, pManager.getRenderContext().getLocale()));
				 	TagRenderer.writeAttribute(out, "title", buffer, encode);
				
				} else {
					value = "urPagDummy urBtnIcoDsbl urTreSelNoneDsbl";
					TagRenderer.writeAttribute(out, "class", value, encode);
					
					StringBuffer buffer = new StringBuffer();
				 	
					List paramList = new ArrayList();					 	
					buffer.append(TagRenderer.translate("#SAPUR_TREE_COLLAPSE_ALL", paramList, pManager.getRenderContext().getLocale()));
				 	TagRenderer.writeAttribute(out, "title", buffer, encode);
										
				}
				
				TagRenderer.writeTagRightChar(out);
				
				TagRenderer.writeEndTag(out, "img");					
			}

			// Expand-all follows collapse-all with its own script, ClientEvent and text key. Both
			// images can appear together, collapse first.
			if(pCanExpandAll){
		
				TagRenderer.writeBeginTag(out, "img");
				value = pSystem.getSpaceGif();
				TagRenderer.writeAttribute(out, "src", value, encode);				
				
				if(pEnabled){
					value = "urPagDummy urBtnIco urTreSelAll";
					TagRenderer.writeAttribute(out, "class", value, encode);

					//onclick handling
					bEvent = true; //event handling needed?
					if (pControl instanceof ITree && ((ITree)pControl).getTREEEXPANDALL ().trim().length()!= 0){
						out.write(" onclick=\"" + ((ITree)pControl).getTREEEXPANDALL ().trim()); 
						bEvent = !((ITree)pControl).getTREEEXPANDALL ().trim ().endsWith (";");
						if (bEvent) {
							out.write("(");
						} else {
							out.write("\""); 
						} 
					} else 
						TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TREEEXPANDALL);
					if (bEvent) {
						TagRenderer.writeEventParameter(out, pId, "", true);
						TagRenderer.writeEventParameter(out, false, false, false);
						TagRenderer.writeEventParameter(out, "event", false);
						TagRenderer.writeEventEnd(out);
					}
								
					StringBuffer buffer = new StringBuffer();
				 	
					List paramList = new ArrayList();					 	
					buffer.append(TagRenderer.translate("#SAPUR_TREE_EXPAND_ALL", paramList, pManager.getRenderContext().getLocale()));
				 	TagRenderer.writeAttribute(out, "title", buffer, encode);
				
				} else {
					value = "urPagDummy urBtnIcoDsbl urTreSelAllDsbl";
					TagRenderer.writeAttribute(out, "class", value, encode);
					
					StringBuffer buffer = new StringBuffer();
				 	
					List paramList = new ArrayList();					 	
					buffer.append(TagRenderer.translate("#SAPUR_TREE_EXPAND_ALL", paramList, pManager.getRenderContext().getLocale()));
				 	TagRenderer.writeAttribute(out, "title", buffer, encode);
										
				}
				
				TagRenderer.writeTagRightChar(out);
				
				TagRenderer.writeEndTag(out, "img");
			}


			TagRenderer.writeEndTag(out, "td");
		
			TagRenderer.writeEndTag(out, "tr");
		
			TagRenderer.writeEndTag(out, "tbody");
		
			TagRenderer.writeEndTag(out, "table");
		
			
		} else {
			// Without a visible title, the same focus span with id pId-skipstart and onfocus
			// handling is written, but with no header table and no content inside it.
			TagRenderer.writeBeginTag(out, "span");
				
			value = "0";
			TagRenderer.writeAttribute(out, "tabindex", value, encode);
			
			value = "0";
			TagRenderer.writeAttribute(out, "ti", value, encode);
		
			value = pId + "-skipstart"; // needed to find span after clicking on all control.
			if(!"-skipstart".equals(value))TagRenderer.writeAttribute(out, "id", value, encode);

	 		if(pSystem.getIs508()){
				StringBuffer buffer = new StringBuffer();
			 	
				List paramList = new ArrayList();
			 	paramList.add(pTitle);
			 	paramList.add("#SAPUR_TREE_WHOLE");
				buffer.append(TagRenderer.translate("#SAPUR_TREE_WHOLE_WHL", paramList, pManager.getRenderContext().getLocale()));
			 	TagRenderer.writeAttribute(out, "title", buffer, encode);
			}
		
			// ONFOCUS-Event auf span 
			boolean bEvent = true; //event handling needed?
			if (pControl instanceof ITree && ((ITree)pControl).getTREEENTER ().trim().length()!= 0) {
				out.write(" onfocus=\"" + ((ITree)pControl).getTREEENTER ().trim()); 
				bEvent = !((ITree)pControl).getTREEENTER ().trim ().endsWith (";");
				if (bEvent) {
					out.write("(");
				}
				else {
					out.write("\""); 
				}
			}
			else
				TagRenderer.writeEventBegin(out,"onfocus", ClientEvent.TREEENTER);
			if (bEvent) {
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
			
			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeEndTag(out, "span");
		
		}
		// A visible root gets an extra wrapper div with id pId-child around the node markup.
		// Otherwise the nodes go straight into the urTreWhl div. Both calls start at level 0 with
		// offset 3.
		if (pRootNodeIsVisible){

			TagRenderer.writeBeginTag(out, "div");
			
			value = pId + "-child";
			if(!"-child".equals(value))TagRenderer.writeAttribute(out, "id", value, encode);
			
			TagRenderer.writeTagRightChar(out);
						
			// pIsRoot is true here. With a hidden root, renderTreeNodeFragment then skips the
			// root's own div and writes only its children.
			renderTreeNodeFragment(
				pManager,
				pControl,
				pId,
				0,
				pRoot,
				true, //Root
				pRootNodeIsVisible,
				3, // Offset
				pRoot.getContent(),
				pRoot.getIsTextNode(),
				pRoot.getIsCaptionNode(),
				pRoot.getIsClickable(),
				pRoot.getHasPopupMenu(),
				pRoot.getEnabled(),
				pRoot.getSelection(),
				pRoot.getTextDirection()
				);	
			
			TagRenderer.writeEndTag(out, "div");
				
		} else {
				
			renderTreeNodeFragment(
				pManager,
				pControl,
				pId,
				0,
				pRoot,
				true, //Root
				pRootNodeIsVisible,
				3, // Offset
				pRoot.getContent(),
				pRoot.getIsTextNode(),
				pRoot.getIsCaptionNode(),
				pRoot.getIsClickable(),
				pRoot.getHasPopupMenu(),
				pRoot.getEnabled(),
				pRoot.getSelection(),
				pRoot.getTextDirection()
				);			
										
		}
		
		// Closes the urTreWhl div opened before the title section.
		TagRenderer.writeEndTag(out, "div");						
	
		// Trailing focus span with id pId-skipend and the same onfocus handling as the start span,
		// marking the end of the tree for focus.
		TagRenderer.writeBeginTag(out, "span");
		
		value = "0";
		TagRenderer.writeAttribute(out, "tabindex", value, encode);
		
		value = "0";
		TagRenderer.writeAttribute(out, "ti", value, encode);
		
		// ONFOCUS-Event auf span 
		boolean bEvent = true; //event handling needed?
		if (pControl instanceof ITree && ((ITree)pControl).getTREEENTER ().trim().length()!= 0) {
			out.write(" onfocus=\"" + ((ITree)pControl).getTREEENTER ().trim()); 
			bEvent = !((ITree)pControl).getTREEENTER ().trim ().endsWith (";");
			if (bEvent) {
				out.write("(");
			}
			else {
				out.write("\""); 
			}
		}
		else
			TagRenderer.writeEventBegin(out,"onfocus", ClientEvent.TREEENTER);
		if (bEvent) {
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}
			
		value = pId + "-skipend";
		if(!"-skipend".equals(value))TagRenderer.writeAttribute(out, "id", value, encode);

		TagRenderer.writeTagRightChar(out);
		
		TagRenderer.writeEndTag(out, "span");
			
		// Closes the cell, row, body and table opened at the start, in reverse order.
		TagRenderer.writeEndTag(out, "td");
			
		TagRenderer.writeEndTag(out, "tr");
		
		TagRenderer.writeEndTag(out, "tbody");
		
		TagRenderer.writeEndTag(out, "table");
		
	}


	/**
	 * Writes one node's div and, if the node has children, a container div in which every child is
	 * rendered recursively at pLevel + 1. The root call passes pIsRoot true; children always get
	 * false and inherit pTreeId, pRootNodeIsVisible and pNodeOffset. Enabled state, selection,
	 * open state and children are read from pNode itself.
	 */
	public void renderTreeNodeFragment(
		IRenderManager pManager,
		IControl pControl,
		String pTreeId,
		int pLevel,
		ITreeNode pNode,
		boolean pIsRoot,
		boolean pRootNodeIsVisible,
		int pNodeOffset,
		IControl pContent,
		boolean pIsTextNode,
		boolean pIsCaptionNode,
		boolean pIsClickable,
		boolean pHasPopupMenu,
		boolean pEnabled, 
		TreeNodeSelection pSelection,
		ForcedTextDirection pTextDirection
		){
			
		ISystem pSystem = pManager.getSystemObject();
		
		PrintWriter out = pManager.getWriter();

		//Function parameter handling
		StringBuffer _style_collector;
		boolean encode = false;


		// A node's own div is skipped only for a hidden root. Its child container is still written
		// further down.
		if((pIsRoot && pRootNodeIsVisible) || (!pIsRoot)){
		
			TagRenderer.writeBeginTag(out, "div");
					
			_style_collector = new StringBuffer();		
		
			// ONCLICK-Event auf Tree-Daten 
			boolean bEvent = true; //event handling needed?
			// Disabled nodes get no onclick on their div. The default click handler receives the
			// tree id, the node id and the event.
			if(pNode.getEnabled()){
				if (pControl instanceof ITree && ((ITree)pControl).getTREENODECLICK ().trim().length()!= 0) {
					out.write(" onclick=\"" + ((ITree)pControl).getTREENODECLICK ().trim()); 
					bEvent = !((ITree)pControl).getTREENODECLICK ().trim ().endsWith (";");
					if (bEvent) {
						out.write("(");
					} else {
						out.write("\""); 
					} 
					}
				else
					TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TREENODECLICK);
				if (bEvent) {
					TagRenderer.writeEventParameter(out, pTreeId, "", true);
					TagRenderer.writeEventParameter(out, pNode.getId(), "", false);
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);
				}			
			}			
			
			// The tooltip is written HTML-encoded, and an empty tooltip omits the title attribute.
			String value = pNode.getTooltip();	
			if(!"".equals(value))TagRenderer.writeAttribute(out, "title", value, true);

			// sellevel encodes selection as 1 for primary, 2 for secondary and 0 for anything
			// else. The same mapping is written again on the content cell or label span.
			if(pNode.getSelection() == TreeNodeSelection.PRIMARYSELECTION){
				value = String.valueOf(1);
				TagRenderer.writeAttribute(out, "sellevel", value, encode);
			}else if(pNode.getSelection() == TreeNodeSelection.SECONDARYSELECTION){
				value = String.valueOf(2);
				TagRenderer.writeAttribute(out, "sellevel", value, encode);
			}else{
				value = String.valueOf(0);
				TagRenderer.writeAttribute(out, "sellevel", value, encode);
			}	
			
			value = pNode.getId();
			if(!"".equals(value))TagRenderer.writeAttribute(out, "id", value, encode);
		
			// status is written for leaves too: closed unless getIsOpen reports true.
			if(pNode.getIsOpen()){
				value = "open";
			}else{
				value = "closed";
			}
			TagRenderer.writeAttribute(out, "status", value, encode);
						
			if(pSystem.getIs508()){
				value = pNode.getTooltip();
				if(!"".equals(value))TagRenderer.writeAttribute(out, "tt", value, true);
			}
				
				
			// The class begins with the depth class urTreNl plus a number capped at 4, then
			// selection and state classes. With a hidden root the number is pLevel, with a visible
			// root pLevel + 1, so the topmost visible nodes get urTreNl1 either way. Example:
			// visible root at level 2 gives urTreNl3, and any level above 3 gives urTreNl4.
			if(pNode.getHasChildren()){
				
				if(!pRootNodeIsVisible){				
					StringBuffer buffer = new StringBuffer();		
				
					if(pLevel > 3)	buffer.append("urTreNl4" + " ");
					else		buffer.append("urTreNl" + pLevel + " ");

					if(pNode.getSelection() == TreeNodeSelection.PRIMARYSELECTION){
						buffer.append(" ");
						buffer.append("urTreNSel");
					} else if(pNode.getSelection() == TreeNodeSelection.SECONDARYSELECTION){
						buffer.append(" ");
						buffer.append("urTreNSel2");
					}
						
					// For parents, disabled takes priority over expanded: a disabled open node
					// gets urTreNlDsbl but not urTreNlExp.
					if(!pNode.getEnabled()){
						buffer.append(" ");
						buffer.append("urTreNlDsbl");
					}else if(pNode.getIsOpen()){
						buffer.append(" ");
						buffer.append("urTreNlExp");
					}
					
					TagRenderer.writeAttribute(out, "class", buffer, encode);
				} else {
					StringBuffer buffer = new StringBuffer();		
				
					if(pLevel > 3)	buffer.append("urTreNl4" + " ");
					else		buffer.append("urTreNl" + (pLevel + 1) + " ");

					if(pNode.getSelection() == TreeNodeSelection.PRIMARYSELECTION){
						buffer.append(" ");
						buffer.append("urTreNSel");
					} else if(pNode.getSelection() == TreeNodeSelection.SECONDARYSELECTION){
						buffer.append(" ");
						buffer.append("urTreNSel2");
					}
						
					if(!pNode.getEnabled()){
						buffer.append(" ");
						buffer.append("urTreNlDsbl");
					}else if(pNode.getIsOpen()){
						buffer.append(" ");
						buffer.append("urTreNlExp");
					}
					TagRenderer.writeAttribute(out, "class", buffer, encode);					
				}
				
			} else {				
				
				// Leaves get the same depth and selection classes as parents; no disabled class is
				// added for them.
				StringBuffer buffer = new StringBuffer();		
				if(!pRootNodeIsVisible){
					if(pLevel > 3)	buffer.append("urTreNl4" + " ");
					else		buffer.append("urTreNl" + pLevel + " ");
				} else {
					if(pLevel > 3)	buffer.append("urTreNl4" + " ");
					else		buffer.append("urTreNl" + (pLevel + 1) + " ");

				}
				if(pNode.getSelection() == TreeNodeSelection.PRIMARYSELECTION){
					buffer.append(" ");
					buffer.append("urTreNSel");
				} else if(pNode.getSelection() == TreeNodeSelection.SECONDARYSELECTION){
					buffer.append(" ");
					buffer.append("urTreNSel2");
				}
						
				if(pNode.getIsOpen() && pNode.getHasChildren()){
						buffer.append(" ");
						buffer.append("urTreNlExp");
				}
		
				TagRenderer.writeAttribute(out, "class", buffer, encode);
				
				
			}
				
		
			// Indentation is padding on the leading side: right on RTL systems, left otherwise. It
			// is pNodeOffset plus 10px per level, counting one level less when the root is hidden.
			// Example with offset 3: visible root at level 2 gives 23px, and hidden root at level
			// 1 gives 3px.
			if(!pRootNodeIsVisible){
				if(pSystem.getIsRTL()){
					value = (pNodeOffset + ((pLevel -1) * 10)) + "px";
					if(!"px".equals(value))_style_collector.append("padding-right").append(":").append(value).append(";");
				} else {
					value = (pNodeOffset + ((pLevel -1) * 10)) + "px";
					if(!"px".equals(value))_style_collector.append("padding-left").append(":").append(value).append(";");
				}
			} else {
				if(pSystem.getIsRTL()){
					value = (pNodeOffset + (pLevel * 10)) + "px";
					if(!"px".equals(value))_style_collector.append("padding-right").append(":").append(value).append(";");
				} else {
					value = (pNodeOffset + (pLevel * 10)) + "px";
					if(!"px".equals(value))_style_collector.append("padding-left").append(":").append(value).append(";");
				}						
			}
			
			value="";
			TagRenderer.writeAttribute(out, "nowrap", value, encode);
			
			if (_style_collector.length()!=0)TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
				
			TagRenderer.writeTagRightChar(out);
		
			// Nodes that are neither text nor caption nodes render their content control in a
			// three-cell table: the expander image, the content, and an end focus span.
			if(!pIsTextNode && !pIsCaptionNode){
		
				TagRenderer.writeBeginTag(out, "table");
			
				value = "0";
				TagRenderer.writeAttribute(out, "cellpadding", value, encode);
				value = "0";
				TagRenderer.writeAttribute(out, "cellspacing", value, encode);
				value = "0";
				TagRenderer.writeAttribute(out, "border", value, encode);
					
				// onkeydown event on <table>
				bEvent = true; //event handling needed?
				// Key presses on the node table run the tree's custom keydown script, or send the
				// tree id, node id and event to the default handler.
				if (pControl instanceof ITree && ((ITree)pControl).getTREENODEKEYDOWN ().trim().length()!= 0) {
					out.write(" onkeydown=\"" + ((ITree)pControl).getTREENODEKEYDOWN ().trim()); 
					bEvent = !((ITree)pControl).getTREENODEKEYDOWN ().trim ().endsWith (";");
					if (bEvent) {
						out.write("(");
					}
					else {
						out.write("\""); 
					}
				}
				else
					TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.TREENODEKEYDOWN);
				if (bEvent) {
					TagRenderer.writeEventParameter(out, pTreeId, "", true);
					TagRenderer.writeEventParameter(out, pNode.getId(), "", false);
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);
				}
									
				TagRenderer.writeTagRightChar(out);
				
				TagRenderer.writeBeginTag(out, "tbody");
				TagRenderer.writeTagRightChar(out);
				
				TagRenderer.writeBeginTag(out, "tr");
				TagRenderer.writeTagRightChar(out);
				
				TagRenderer.writeBeginTag(out, "td");
			
				value = "top";
				TagRenderer.writeAttribute(out, "valign", value, encode);
				
				TagRenderer.writeTagRightChar(out);
					
				// The expander image uses the spacer gif and the id nodeId-exp. Its class
				// urTreExpOp, urTreExpClo or urTreExpNc reflects an open parent, a closed parent
				// or a childless node.
				TagRenderer.writeBeginTag(out, "img");

				value = "top";
				TagRenderer.writeAttribute(out, "align", value, encode);
			
				value = pNode.getId() + "-exp"; // needed to toggle.
				if(!"-exp".equals(value))TagRenderer.writeAttribute(out, "id", value, encode);
	
				value = pSystem.getSpaceGif();
				TagRenderer.writeAttribute(out, "src", value, encode);
			
				// On this branch every node with children gets a toggle onclick, whatever its
				// enabled state. Drag-enter is attached to every node.
				if(pNode.getHasChildren()){
					bEvent = true; //event handling needed?
					if (pControl instanceof ITree && ((ITree)pControl).getTREENODETOGGLE ().trim().length()!= 0) {
						out.write(" onclick=\"" + ((ITree)pControl).getTREENODETOGGLE ().trim()); 
						bEvent = !((ITree)pControl).getTREENODETOGGLE ().trim ().endsWith (";");
						if (bEvent) {
							out.write("(");
						}
						else {
							out.write("\""); 
						}
					}
					else
						TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TREENODETOGGLE);
					if (bEvent) {
						TagRenderer.writeEventParameter(out, pTreeId, "", true);
						TagRenderer.writeEventParameter(out, pNode.getId(), "", false);
						TagRenderer.writeEventParameter(out, "event", false);
						TagRenderer.writeEventEnd(out);
					}
				}
				
				bEvent = true; //event handling needed?
				if (pControl instanceof ITree && ((ITree)pControl).getTREENODEDRAGENTER ().trim().length()!= 0) {
					out.write(" ondragenter=\"" + ((ITree)pControl).getTREENODEDRAGENTER ().trim()); 
					bEvent = !((ITree)pControl).getTREENODEDRAGENTER ().trim ().endsWith (";");
					if (bEvent) {
						out.write("(");
					}
					else {
						out.write("\""); 
					}
				}
				else
					TagRenderer.writeEventBegin(out, "ondragenter", ClientEvent.TREENODEDRAGENTER);
				if (bEvent) {
					TagRenderer.writeEventParameter(out, pTreeId, "", true);
					TagRenderer.writeEventParameter(out, pNode.getId(), "", false);
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);
				}
				
	
				if(pNode.getHasChildren()){
					if(pNode.getIsOpen()){
						value = "urTreExpOp";
					}else{
						value = "urTreExpClo";
					}
				}else{
					value = "urTreExpNc";
				}
				TagRenderer.writeAttribute(out, "class", value, encode);
					
				TagRenderer.writeTagRightChar(out);
				
				TagRenderer.writeEndTag(out, "img");
				
				// Zweite Spalte in Tabelle mit Knoten Data
				TagRenderer.writeEndTag(out, "td"); // Beende Td mit Image
				TagRenderer.writeBeginTag(out, "td");
				
					
				// The content cell is kept out of the tab order with tabindex -1. It carries the
				// container, level and sellevel attributes and the id nodeId-cnt-start.
				value = "urFontStd";
				TagRenderer.writeAttribute(out, "class", value, encode);
			
				value = "-1";
				TagRenderer.writeAttribute(out, "tabindex", value, encode);
				
				value = "-1";
				TagRenderer.writeAttribute(out, "ti", value, encode);
			
				_style_collector = new StringBuffer();

				value = "100%";
				TagRenderer.writeAttribute(out, "width", value, encode);
				
				value="";
				TagRenderer.writeAttribute(out, "nowrap", value, encode);		
				
				value = String.valueOf(true);
				TagRenderer.writeAttribute(out, "container", value, encode);
							
				value = pNode.getId() + "-cnt-start"; // needed to find span when focusing the tree-control.
				if(!"-cnt-start".equals(value))TagRenderer.writeAttribute(out, "id", value, encode);
				
				value = String.valueOf(pLevel);
				TagRenderer.writeAttribute(out, "level", value, encode);
				
				if(pNode.getSelection() == TreeNodeSelection.PRIMARYSELECTION){
					value = String.valueOf(1);
					TagRenderer.writeAttribute(out, "sellevel", value, encode);
				}else if(pNode.getSelection() == TreeNodeSelection.SECONDARYSELECTION){
					value = String.valueOf(2);
					TagRenderer.writeAttribute(out, "sellevel", value, encode);
				}else{
					value = String.valueOf(0);
					TagRenderer.writeAttribute(out, "sellevel", value, encode);
				}
		
				//onmouseover event
				bEvent = true; //event handling needed?
				if (pControl instanceof ITree && ((ITree)pControl).getTREENODEMOUSEOVER ().trim().length()!= 0) {
					out.write(" onmouseover=\"" + ((ITree)pControl).getTREENODEMOUSEOVER ().trim()); 
					bEvent = !((ITree)pControl).getTREENODEMOUSEOVER ().trim ().endsWith (";");
					if (bEvent) {
						out.write("(");
					}
					else {
						out.write("\""); 
					}
				}
				else
					TagRenderer.writeEventBegin(out, "onmouseover", ClientEvent.TREENODEMOUSEOVER);
				if (bEvent) {
					TagRenderer.writeEventParameter(out, pTreeId, "", true);
					TagRenderer.writeEventParameter(out, pNode.getId(), "", false);
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);
				}
				
				//oncontextmenu event
				bEvent = true; //event handling needed?
				if (pControl instanceof ITree && ((ITree)pControl).getTREENODERIGHTCLICK ().trim().length()!= 0) {
					out.write(" oncontextmenu=\"" + ((ITree)pControl).getTREENODERIGHTCLICK ().trim()); 
					bEvent = !((ITree)pControl).getTREENODERIGHTCLICK ().trim ().endsWith (";");
					if (bEvent) {
						out.write("(");
					}
					else {
						out.write("\""); 
					}
				}
				else
					TagRenderer.writeEventBegin(out, "oncontextmenu", ClientEvent.TREENODERIGHTCLICK);
				if (bEvent) {
					TagRenderer.writeEventParameter(out, pTreeId, "", true);
					TagRenderer.writeEventParameter(out, pNode.getId(), "", false);
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);
				}
				
				
			
				// A clickable node shows the hand cursor over its content cell, and that is the
				// only entry in this cell's style.
				if(pNode.getIsClickable()){
					value = "hand";
					_style_collector.append("cursor").append(":").append(value).append(";");
				}
			
				if (_style_collector.length()!=0) TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
			
				TagRenderer.writeTagRightChar(out);
					
				// Hier wird der Content gerendert
				if(pNode.getContent() != null){					
					// The manager writes the content control into the same PrintWriter, so its
					// markup lands inside this cell.
					pManager.render(pNode.getContent());
				}
			
			
				TagRenderer.writeEndTag(out, "td"); // Ende ganzer Inhalt
					
				TagRenderer.writeBeginTag(out, "td"); // Beginn Elemente in dritter Spalte.
			
				TagRenderer.writeTagRightChar(out);
			
		
				// The end span with id nodeId-cnt-end raises the control-exit focus event when it
				// receives focus.
				TagRenderer.writeBeginTag(out, "span"); 					
				value = pNode.getId() + "-cnt-end"; // needed to find span when focusing the tree-control.
				if(!"-cnt-end".equals(value))TagRenderer.writeAttribute(out, "id", value, encode);
				
				bEvent = true; //event handling needed?
				if (pControl instanceof ITree && ((ITree)pControl).getTREENODECONTROLEXIT ().trim().length()!= 0) {
					out.write(" onfocus=\"" + ((ITree)pControl).getTREENODECONTROLEXIT ().trim()); 
					bEvent = !((ITree)pControl).getTREENODECONTROLEXIT ().trim ().endsWith (";");
					if (bEvent) {
						out.write("(");
					}
					else {
						out.write("\""); 
					}
				}
				else
					TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.TREENODECONTROLEXIT);
				if (bEvent) {
					TagRenderer.writeEventParameter(out, pTreeId, "", true);
					TagRenderer.writeEventParameter(out, pNode.getId(), "", false);
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);
				} 			
	
				TagRenderer.writeTagRightChar(out);
			
				TagRenderer.writeEndTag(out, "span");
				
				TagRenderer.writeEndTag(out, "td");
				TagRenderer.writeEndTag(out, "tr");
				TagRenderer.writeEndTag(out, "tbody");
			
				TagRenderer.writeEndTag(out, "table");
						
			} else {
				
				// Text and caption nodes use nested spans instead of a table: an outer span for
				// keydown, a nowrap span, the expander image, then a span holding the label. The
				// three spans are closed together at the end of this branch.
				TagRenderer.writeBeginTag(out, "span");
			
				bEvent = true; //event handling needed?
				if (pControl instanceof ITree && ((ITree)pControl).getTREENODEKEYDOWN ().trim().length()!= 0) {
					out.write(" onkeydown=\"" + ((ITree)pControl).getTREENODEKEYDOWN ().trim()); 
					bEvent = !((ITree)pControl).getTREENODEKEYDOWN ().trim ().endsWith (";");
					if (bEvent) {
						out.write("(");
					}
					else {
						out.write("\""); 
					}
				}
				else
					TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.TREENODEKEYDOWN);
				if (bEvent) {
					TagRenderer.writeEventParameter(out, pTreeId, "", true);
					TagRenderer.writeEventParameter(out, pNode.getId(), "", false);
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);
				}
				
				TagRenderer.writeTagRightChar(out);
				TagRenderer.writeBeginTag(out, "span");
				_style_collector = new StringBuffer();	
				
				value = "nowrap";
				_style_collector.append("white-space").append(":").append(value).append(";");
				
				if (_style_collector.length()!=0)TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);

				TagRenderer.writeTagRightChar(out);

				TagRenderer.writeBeginTag(out, "img");
			
				value = "top";
				TagRenderer.writeAttribute(out, "align", value, encode);
			
				value = pNode.getId() + "-exp"; // needed to toggle.
				if(!"-exp".equals(value))TagRenderer.writeAttribute(out, "id", value, encode);
	
				value = pSystem.getSpaceGif();
				TagRenderer.writeAttribute(out, "src", value, encode);
					
				// Here the toggle is attached only when the node is enabled and has children. The
				// table layout above attaches it without checking enabled state.
				if(pNode.getEnabled() && pNode.getHasChildren()){
					bEvent = true; //event handling needed?
					if (pControl instanceof ITree && ((ITree)pControl).getTREENODETOGGLE ().trim().length()!= 0) {
						out.write(" onclick=\"" + ((ITree)pControl).getTREENODETOGGLE ().trim()); 
						bEvent = !((ITree)pControl).getTREENODETOGGLE ().trim ().endsWith (";");
						if (bEvent) {
							out.write("(");
						}
						else {
							out.write("\""); 
						}
					}
					else
						TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TREENODETOGGLE);
					if (bEvent) {
						TagRenderer.writeEventParameter(out, pTreeId, "", true);
						TagRenderer.writeEventParameter(out, pNode.getId(), "", false);
						TagRenderer.writeEventParameter(out, "event", false);
						TagRenderer.writeEventEnd(out);
					}
				}
					
				bEvent = true; //event handling needed?
				if (pControl instanceof ITree && ((ITree)pControl).getTREENODEDRAGENTER ().trim().length()!= 0) {
					out.write(" ondragenter=\"" + ((ITree)pControl).getTREENODEDRAGENTER ().trim()); 
					bEvent = !((ITree)pControl).getTREENODEDRAGENTER ().trim ().endsWith (";");
					if (bEvent) {
						out.write("(");
					}
					else {
						out.write("\""); 
					}
				}
				else
					TagRenderer.writeEventBegin(out, "ondragenter", ClientEvent.TREENODEDRAGENTER);
				if (bEvent) {
					TagRenderer.writeEventParameter(out, pTreeId, "", true);
					TagRenderer.writeEventParameter(out, pNode.getId(), "", false);
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);
				}
					
				// Class selection: urTreExpOp for an open parent, urTreExpClo for a closed parent,
				// urTreExpNc for a leaf, the same for enabled and disabled nodes.
				if(pNode.getHasChildren()){

					if(pNode.getEnabled()){
						if(pNode.getIsOpen()){
							value = "urTreExpOp";
						}else{
							value = "urTreExpClo";
						}
					}else{
						if(pNode.getIsOpen()){
							value = "urTreExpOp";
						}else{
							value = "urTreExpClo";
						}
					}		
				}else{
					value = "urTreExpNc";
				}
			
				TagRenderer.writeAttribute(out, "class", value, encode);
				TagRenderer.writeTagRightChar(out);
				TagRenderer.writeEndTag(out, "img");
					
				TagRenderer.writeBeginTag(out, "span");
			
				// Enabled nodes get mouse-out and mouse-over handlers. getIsClickable then chooses
				// urTreNoEnblClk with clickable true, or urTreNoEnbl with clickable false.
				// Disabled nodes get urTreNoDsbl, clickable false and no mouse handlers.
				if (pNode.getEnabled()){

					bEvent = true; //event handling needed?
					if (pControl instanceof ITree && ((ITree)pControl).getTREENODEMOUSEOUT ().trim().length()!= 0) {
						out.write(" onmouseout=\"" + ((ITree)pControl).getTREENODEMOUSEOUT ().trim()); 
						bEvent = !((ITree)pControl).getTREENODEMOUSEOUT ().trim ().endsWith (";");
						if (bEvent) {
							out.write("(");
						}
						else {
							out.write("\""); 
						}
					}
					else
						TagRenderer.writeEventBegin(out, "onmouseout", ClientEvent.TREENODEMOUSEOUT);
					if (bEvent) {
						TagRenderer.writeEventParameter(out, pTreeId, "", true);
						TagRenderer.writeEventParameter(out, pNode.getId(), "", false);
						TagRenderer.writeEventParameter(out, "event", false);
						TagRenderer.writeEventEnd(out);
					}
					
					bEvent = true; //event handling needed?
					if (pControl instanceof ITree && ((ITree)pControl).getTREENODEMOUSEOVER ().trim().length()!= 0) {
						out.write(" onmouseover=\"" + ((ITree)pControl).getTREENODEMOUSEOVER ().trim()); 
						bEvent = !((ITree)pControl).getTREENODEMOUSEOVER ().trim ().endsWith (";");
						if (bEvent) {
							out.write("(");
						}
						else {
							out.write("\""); 
						}
					}
					else
						TagRenderer.writeEventBegin(out, "onmouseover", ClientEvent.TREENODEMOUSEOVER);
					if (bEvent) {
						TagRenderer.writeEventParameter(out, pTreeId, "", true);
						TagRenderer.writeEventParameter(out, pNode.getId(), "", false);
						TagRenderer.writeEventParameter(out, "event", false);
						TagRenderer.writeEventEnd(out);
					}
					
					if(pNode.getIsClickable()){
						
						value = "urTreNoEnblClk";
						TagRenderer.writeAttribute(out, "class", value, encode);	

						value = String.valueOf(true);
						TagRenderer.writeAttribute(out, "clickable", value, encode);
					
					} else {
					
						value = "urTreNoEnbl";
						TagRenderer.writeAttribute(out, "class", value, encode);	

						value = String.valueOf(false);
						TagRenderer.writeAttribute(out, "clickable", value, encode);
					
					}
				} else {
									
					value = "urTreNoDsbl";
					TagRenderer.writeAttribute(out, "class", value, encode);	
				
					value = String.valueOf(false);
					TagRenderer.writeAttribute(out, "clickable", value, encode);
				}

				// The label span takes the id nodeId-cnt-start and the level and sellevel
				// attributes, the same ones the table layout puts on its content cell.
				value = pNode.getId() + "-cnt-start"; // needed to find span after clicking on the node.
				if(!"-cnt-start".equals(value))TagRenderer.writeAttribute(out, "id", value, encode);
			
				value = String.valueOf(pLevel);
				TagRenderer.writeAttribute(out, "level", value, encode);			  
			
				if(pNode.getSelection() == TreeNodeSelection.PRIMARYSELECTION){
					value = String.valueOf(1);
					TagRenderer.writeAttribute(out, "sellevel", value, encode);
				} else if(pNode.getSelection() == TreeNodeSelection.SECONDARYSELECTION){
					value = String.valueOf(2);
					TagRenderer.writeAttribute(out, "sellevel", value, encode);
				}else{
					value = String.valueOf(0);
					TagRenderer.writeAttribute(out, "sellevel", value, encode);
				}
				// Only one oncontextmenu attribute is written: the context-menu event for nodes
				// with a popup menu, the right-click event otherwise.
				if (!pHasPopupMenu) {
				
				bEvent = true; //event handling needed?
				if (pControl instanceof ITree && ((ITree)pControl).getTREENODERIGHTCLICK ().trim().length()!= 0) {
					out.write(" oncontextmenu=\"" + ((ITree)pControl).getTREENODERIGHTCLICK ().trim()); 
					bEvent = !((ITree)pControl).getTREENODERIGHTCLICK ().trim ().endsWith (";");
					if (bEvent) {
						out.write("(");
					}
					else {
						out.write("\""); 
					}
				}
				else
					TagRenderer.writeEventBegin(out, "oncontextmenu", ClientEvent.TREENODERIGHTCLICK);
				if (bEvent) {
					TagRenderer.writeEventParameter(out, pTreeId, "", true);
					TagRenderer.writeEventParameter(out, pNode.getId(), "", false);
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);
				}
					
				} else {
				// The context-menu event also passes the node's popup menu id, between the node id
				// and the event.
				bEvent = true; //event handling needed?
				if (pControl instanceof ITree && ((ITree)pControl).getTREENODECONTEXTMENU ().trim().length()!= 0) {
					out.write(" oncontextmenu=\"" + ((ITree)pControl).getTREENODECONTEXTMENU ().trim()); 
					bEvent = !((ITree)pControl).getTREENODECONTEXTMENU ().trim ().endsWith (";");
					if (bEvent) {
						out.write("(");
					}
					else {
						out.write("\""); 
					}
				}
				else
					TagRenderer.writeEventBegin(out, "oncontextmenu", ClientEvent.TREENODECONTEXTMENU);
				if (bEvent) {
					TagRenderer.writeEventParameter(out, pTreeId, "", true);
					TagRenderer.writeEventParameter(out, pNode.getId(), "", false);
					TagRenderer.writeEventParameter(out, pNode.getPopupMenuId(), "", false);
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);
				}
				}
					
				TagRenderer.writeTagRightChar(out);
							
		
				// Caption nodes render their content control, wrapped in an urTreNoEmp span when
				// the design is EMPHASIZED. Other nodes write an optional icon followed by their
				// text.
				if(pNode.getIsCaptionNode()){

					if(pNode.getNodeDesign() == TreeNodeDesign.EMPHASIZED){
						TagRenderer.writeBeginTag(out, "span");
						
						value = "urTreNoEmp";
						TagRenderer.writeAttribute(out, "class", value, encode);	

						TagRenderer.writeTagRightChar(out);
				
						if(pNode.getContent() != null)pManager.render(pNode.getContent());
						
						TagRenderer.writeEndTag(out, "span");
						
					}else{
						if(pNode.getContent() != null)pManager.render(pNode.getContent());
					}

				} else {

					// The icon is chosen by enabled state, and only a non-empty source produces an
					// img. Each icon is followed by two writeSpace calls.
					if(pNode.getEnabled() && !pNode.getEnabledIconSrc().equals("")) {
						TagRenderer.writeBeginTag(out, "img");
			
						value = "middle";
						TagRenderer.writeAttribute(out, "align", value, encode);
			
						value  = pNode.getEnabledIconSrc();
						TagRenderer.writeAttribute(out, "src", value, encode);

						TagRenderer.writeTagRightChar(out);
			
						TagRenderer.writeEndTag(out, "img");
	
						TagRenderer.writeSpace(out);
			  			TagRenderer.writeSpace(out);
			
					}
					
					if(!pNode.getEnabled() && !pNode.getDisabledIconSrc().equals("")) {
						TagRenderer.writeBeginTag(out, "img");
			
						value = "middle";
						TagRenderer.writeAttribute(out, "align", value, encode);
			
						value = pNode.getDisabledIconSrc();
						TagRenderer.writeAttribute(out, "src", value, encode);

						TagRenderer.writeTagRightChar(out);
			
						TagRenderer.writeEndTag(out, "img");
		
					TagRenderer.writeSpace(out);
					TagRenderer.writeSpace(out);		  
					}

					if(pNode.getNodeDesign() == TreeNodeDesign.EMPHASIZED){
						TagRenderer.writeBeginTag(out, "span");
											
						value = "urTreNoEmp";
						TagRenderer.writeAttribute(out, "class", value, encode);

						// dir is written only when the forced direction differs from the system
						// direction: LTR on an RTL system gives dir="ltr", and RTL on an LTR
						// system gives dir="rtl". Other combinations add nothing.
						if(pTextDirection == ForcedTextDirection.LTR){
							if(pSystem.getIsRTL()) {
								value = "ltr";
								TagRenderer.writeAttribute(out, "dir", value, encode);
							}
						}else if(pTextDirection == ForcedTextDirection.RTL){
							if(!pSystem.getIsRTL()) {
								value = "rtl";
								TagRenderer.writeAttribute(out, "dir", value, encode);
							}
						}

						TagRenderer.writeTagRightChar(out);
				
						// Emphasized text is escaped here with escapeHtml, so a<b is written as
						// a&lt;b. Plain text goes through UrBaseRenderer instead.
						out.write(escapeHtml(String.valueOf(pNode.getText())));
						
						TagRenderer.writeEndTag(out, "span");
				
					} else {
				
						UrBaseRenderer pUrBaseRenderer = new  UrBaseRenderer();
			
						pUrBaseRenderer.renderUrBaseTextDirTagFragment(
							pManager,
							pControl,
							pTextDirection,
							pNode.getText()
						);
					}

				}	

				// These three end tags close the label span, the nowrap span and the outer keydown
				// span, in that order.
				TagRenderer.writeEndTag(out, "span");
			
				TagRenderer.writeEndTag(out, "span");
			
				TagRenderer.writeEndTag(out, "span");
							
			}	
			
			// Closes the node div opened at the start of the visible-node block.
			TagRenderer.writeEndTag(out, "div");
		}
		
		// Children are written even for a closed node. The container is only hidden with
		// display:none, so the markup for the whole subtree is always present.
		if(pNode.getHasChildren()){	

			TagRenderer.writeBeginTag(out, "div");
			
			_style_collector = new StringBuffer();
			
			String value = pNode.getId() + "-child";
			if(!"-child".equals(value))TagRenderer.writeAttribute(out, "id", value, encode);
				
			// The urTreNode class goes on the child container at one fixed depth: level 2 with a
			// visible root, level 3 with a hidden root.
			if((pLevel == 2 && pRootNodeIsVisible) || (pLevel == 3 && !pRootNodeIsVisible)){
				value = "urTreNode";
				TagRenderer.writeAttribute(out, "class", value, encode);				
			}

			if(!pNode.getIsOpen()){
				value = "none";
				_style_collector.append("display").append(":").append(value).append(";");
			}
			
			if (_style_collector.length()!=0)TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
			
			TagRenderer.writeTagRightChar(out);			
					
			// Children are visited in list order, each at pLevel + 1 with pIsRoot false and the
			// same offset, so the recursion depth follows the tree depth.
			ListIterator iter = pNode.getNodes().getListIterator();
		
			while(iter.hasNext()){
				
				ITreeNode pChildNode = (ITreeNode)iter.next();
				renderTreeNodeFragment(
					pManager,
					pControl,
					pTreeId,
					pLevel + 1,
					pChildNode,
					false,
					pRootNodeIsVisible,
					pNodeOffset,
					pChildNode.getContent(),
					pChildNode.getIsTextNode(),
					pChildNode.getIsCaptionNode(),
					pChildNode.getIsClickable(),
					pChildNode.getHasPopupMenu(),
					pChildNode.getEnabled(),
					pChildNode.getSelection(),
					pChildNode.getTextDirection()
				);
				
			}
						
			// Closes the child container after its last child.
			TagRenderer.writeEndTag(out, "div");
			
		}	
	}
}
