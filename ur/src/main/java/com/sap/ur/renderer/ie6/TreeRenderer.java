/*
 * Writes the HTML for a tree control as nested tables, divs and spans, with inline event
 * attributes that either call a handler script configured on the tree or start a default client
 * event. render wraps renderTreeFragment in optional control-marking comments. renderTreeFragment
 * writes the outer layout table, an optional title bar with collapse-all and expand-all buttons,
 * and focusable spans before and after the nodes, and hands the root node to
 * renderTreeNodeFragment. renderTreeNodeFragment calls itself for each child of a node that
 * reports children, one level deeper, so the node markup nests in the same order as the node
 * hierarchy. All output goes straight to the render manager's PrintWriter, so each begin-tag,
 * attribute, right-char and end-tag call must stay in its place for the markup to be well formed.
 */
package com.sap.ur.renderer.ie6;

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
*
* Renderer for the Tree control for ie6
*/
public class TreeRenderer extends AbstractRenderer {
	/**
	 * The cast means any control that is not an ITree fails with ClassCastException before
	 * anything is written.
	 */
	public void render (IControl element, IRenderManager manager){
		ITree pControl = (ITree) element;
		PrintWriter out = manager.getWriter();
		
		
		String name = element.getClass().getName();
		
		// Keeps only the simple class name, e.g. "a.b.TreeImpl" becomes "TreeImpl"; a name with no
		// dot gives lastIndexOf -1, so the substring starts at 0 and keeps the whole name.
		name = name.substring(name.lastIndexOf('.') + 1);

		// The flag is read once so the opening marker and the closing marker below are either both
		// written or both skipped.
		boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
		
		if (markControls)
			out.print("<!--URC:" + name + "-->");
		
		
		// Every tree property is unpacked into arguments, so renderTreeFragment only sees an
		// IControl and reads the configured handler scripts only when that control is an ITree.
		renderTreeFragment(manager, pControl, pControl.getId(), pControl.getTitle(), pControl.getRootNodeIsVisible(), pControl.getTooltip(), pControl.getRoot(), pControl.getCanCollapseAll(), pControl.getCanExpandAll(), pControl.getMinHeight(), pControl.getWidth(), pControl.getTitleVisible(), pControl.getVisibility(), pControl.getEnabled(), pControl.getTextDirection());
		if (markControls)
			out.print("<!--/URC-->");

	}


	/**
	 * Opens a table, tbody, tr, td and a whole-tree div, writes either the title bar or a bare
	 * focus span, renders the root node tree, then closes the div and writes a trailing focus span
	 * before closing the cell, row, body and table in reverse order. pRoot must not be null,
	 * because its getters are called to build the root call.
	 */
	public void renderTreeFragment(IRenderManager manager, IControl pControl, String pId, String pTitle, boolean pRootNodeIsVisible, String pTooltip, ITreeNode pRoot, boolean pCanCollapseAll, boolean pCanExpandAll, String pMinHeight, String pWidth, boolean pTitleVisible, Visibility pVisibility, boolean pEnabled , ForcedTextDirection pTextDirection){
		ISystem pSystem = manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		StringBuffer _style_collector = new StringBuffer();
		// Plain attributes are written with encode false; only the tooltip-derived title and tt
		// attributes pass true.
		boolean encode = false;
		
		//render table
		//  start table tag
			TagRenderer.writeBeginTag(out, "table" );
		//    attribute: cellpadding
			
			TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
		//    attribute: border
			
			TagRenderer.writeAttribute(out, "border", "0", encode);
		//    attribute: cellspacing
			
			TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
		//    attribute: style
			
		//evaluate styles
			_style_collector = new StringBuffer();

			
		//    evaluate style: visibility
			if (pVisibility == Visibility.BLANK)
			{
				// visibility:hidden hides the tree but keeps its layout space, unlike
				// display:none; any other Visibility value adds no rule.
				String attribute="hidden";
				_style_collector.append("visibility:" ).append(attribute).append(";" );
			}
			
		
		//write attribute
			String id = pId;
			// An empty tree id means no id attribute at all rather than id="".
			if (!"".equals(id) )
			{
				TagRenderer.writeAttribute(out, "id", id, encode );
			}
		
		
			String componentType = "Tree";
			if (!"".equals(componentType) )
			{
				TagRenderer.writeAttribute(out, "ct", componentType, encode );
			}
		
		
			// Width falls back to 100% when pWidth is null, empty or the literal text "null"; for
			// example pWidth "300px" yields the rule width:300px;.
			String width = String.valueOf("100%");
			if (pWidth != null && !pWidth.equals("") && !pWidth.equals("null"))
            {
                     width = pWidth;
            } 
			if (!"".equals(width) )
			{
				_style_collector.append("width:" ).append(width).append(";" );
			}
		
		// The width rule is never empty, so in practice the style attribute is written on every
		// call.
		if (_style_collector.length() != 0)
        {
        	TagRenderer.writeAttribute(out, "style",_style_collector.toString(), encode);
        }
        
        TagRenderer.writeTagRightChar(out);
		
		//  start tbody tag
			TagRenderer.writeBeginTag(out, "tbody" );
			TagRenderer.writeTagRightChar(out);
		//  start tr tag
			TagRenderer.writeBeginTag(out, "tr" );
			TagRenderer.writeTagRightChar(out);
		//  start td tag
			TagRenderer.writeBeginTag(out, "td" );
		//    attribute: valign
			
			TagRenderer.writeAttribute(out, "valign", "top", encode);
		//    attribute: style
			
		//evaluate styles
			_style_collector = new StringBuffer();

			
		//    evaluate style: height
			
			
			String minHeight = pMinHeight;
			// The minimum height is written as the cell's CSS height; an empty pMinHeight leaves
			// the cell without a style attribute.
			if(!"".equals(minHeight))
			{
				_style_collector.append("height:" ).append(minHeight).append(";" );
			}
		if (_style_collector.length() != 0)
        {
        	TagRenderer.writeAttribute(out, "style",_style_collector.toString(), encode);
        }
        
        TagRenderer.writeTagRightChar(out);
		//  start div tag
			TagRenderer.writeBeginTag(out, "div" );
		//    attribute: class
			
			String clazz = "urTreWhl";
			if(!"".equals(clazz) )
			{
				TagRenderer.writeAttribute(out, "class",clazz, encode );
			}
		//    attribute: id
			
			String rootDivId = pId +"-r";
			// With an empty pId the id would be just "-r", which the check treats as having no id.
			if (!"-r".equals(rootDivId) )
			{
				TagRenderer.writeAttribute(out, "id",rootDivId, encode );
			}
		//    attribute: title
			
			String tooltip = pTooltip;
			if ( !"".equals(tooltip))
			{	
				// The tooltip is free text, so it is the attribute written with encoding switched
				// on.
				TagRenderer.writeAttribute(out, "title",tooltip, true );
					
			}
		//    attribute: tt
			
			if (pSystem.getIs508())
			{
				// When getIs508 is true the tooltip is written a second time into a tt attribute.
				String tooltipTt = pTooltip;
				if ( !"".equals(tooltipTt))
				{
					TagRenderer.writeAttribute(out, "tt",tooltipTt, true );
				}	
			}
		
		TagRenderer.writeTagRightChar(out);
		
		// With a visible title, a header table holds the title cell, a filler cell and a button
		// cell; otherwise only a focusable span is written. Both branches give that span the same
		// -skipstart id and focus handler, so keyboard entry into the tree works either way.
		if(pTitleVisible){
			//   start table tag
			TagRenderer.writeBeginTag(out, "table" );
		//     attribute: class
			
			String tableClass = "urTreHead";
			if (!"".equals(tableClass))
			{
				TagRenderer.writeAttribute(out, "class", tableClass, encode);
			}
		//     attribute: cellpadding
			
			TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
		//     attribute: cellspacing
			
			TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
		//     attribute: border
			
			TagRenderer.writeAttribute(out, "border", "0", encode);
			TagRenderer.writeTagRightChar(out);
			
		//   start tbody tag
			TagRenderer.writeBeginTag(out, "tbody" );
			TagRenderer.writeTagRightChar(out);
		//   start tr tag
			TagRenderer.writeBeginTag(out, "tr" );
		//     attribute: height
			
			String trHeight = "16";
			if (!"".equals(trHeight))
			{
				// The header row height is fixed at 16.
				TagRenderer.writeAttribute(out, "height" ,trHeight, encode);
			}	
			
			TagRenderer.writeTagRightChar(out);
		//   start td tag
			TagRenderer.writeBeginTag(out, "td" );
		//      attribute: class
			
			String tdClass = "urTreTit";
			if (!"".equals(tdClass))
			{
				TagRenderer.writeAttribute(out, "class", tdClass, encode);
			}
		//      attribute: nowrap
			
			String tdNoWrap = "";
			// nowrap is written with an empty value.
			TagRenderer.writeAttribute(out, "nowrap", tdNoWrap, encode);
			
			TagRenderer.writeTagRightChar(out);
		//    start text node
			
			//Handle title
			
			//   start span tag
				TagRenderer.writeBeginTag(out, "span" );
			//          attribute: tabindex
				
				String spanTabindex = "0";
				if (!"".equals(spanTabindex))
				{
					TagRenderer.writeAttribute(out, "tabindex", spanTabindex, encode);
				}
			
			
			//          attribute: ti
				
				String spanTi = "0";
				if (!"".equals(spanTi))
				{
					TagRenderer.writeAttribute(out, "ti", spanTi, encode);
				}
			
				// The -skipstart span, with tabindex 0, is the focus target before the nodes; it
				// pairs with the -skipend span written after them.
				String spanId = pId + "-skipstart";
				if (!"-skipstart".equals(spanId))
				{
					TagRenderer.writeAttribute(out, "id",spanId, encode);
				}
				
			
		
		//        attribute: title
				
				if (pSystem.getIs508() )
				{
					// The title text is translated from a key for the render locale, with the tree
					// title and a second key passed as its two parameters.
					StringBuffer titleText =new StringBuffer();
					List paramList = new ArrayList();
					paramList.add(pTitle);
					paramList.add("#SAPUR_TREE_WHOLE");
					
					titleText.append(TagRenderer.translate("#SAPUR_TREE_WHOLE_WHL", paramList, manager.getRenderContext().getLocale()));
					
						
					TagRenderer.writeAttribute(out, "title", titleText, encode );
				
				}	
			//        attribute onfocus
				{
					boolean bFireEvent = true;
					// A handler script configured on the tree replaces the default event; when
					// pControl is not an ITree or the trimmed script is empty, the default event
					// is used.
					if(pControl instanceof ITree && ((ITree)pControl).getTREEENTER().trim().length() != 0)
					{
						out.write(" onfocus=\"" + ((ITree)pControl).getTREEENTER().trim());
						// A script ending in a semicolon is taken as a complete statement: the
						// attribute quote is closed at once and no arguments follow. Otherwise an
						// opening parenthesis turns it into a call, e.g. "handleEnter" becomes
						// onfocus="handleEnter( followed by the default arguments, while "x();"
						// becomes onfocus="x();".
						bFireEvent = !((ITree)pControl).getTREEENTER().trim().endsWith(";");
						if(bFireEvent)
							out.write("(");
						else
							out.write("\"");
					}
					else
					{
						// Default path: writeEventBegin starts the attribute for TREEENTER and the
						// shared argument writes below fill it in.
						TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.TREEENTER);
					}
					if(bFireEvent)
					{
						// Arguments are the tree id and then the event; only the first
						// writeEventParameter call in each block passes true, and writeEventEnd
						// finishes the attribute.
						TagRenderer.writeEventParameter(out, pId, "", true);
						TagRenderer.writeEventParameter(out, "event", false);
						TagRenderer.writeEventEnd(out);
					}
				
				}
				TagRenderer.writeTagRightChar(out);
			//     start span text
			
				UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
				// The title text goes through UrBaseRenderer together with the forced text
				// direction, so direction handling lives in one place.
				pUrBaseRenderer.renderUrBaseTextDirTagFragment(manager, pControl, pTextDirection, pTitle);
		
			//     end span text
			
				
			//   end span tag
				TagRenderer.writeEndTag(out, "span" );
			
		
		//    end text node
		//   end td tag
			TagRenderer.writeEndTag(out, "td" );
		//   start td tag
			TagRenderer.writeBeginTag(out, "td" );
		//     attribute: style
			
			TagRenderer.writeAttribute(out, "style", "width:100%", encode);
		TagRenderer.writeTagRightChar(out);
			
			// This filler cell is styled width:100% and holds only a space, which pushes the
			// button cell to the far end of the header row.
			TagRenderer.writeSpace(out);
			
		//   end td tag
			TagRenderer.writeEndTag(out, "td" );
		//   start td tag
			TagRenderer.writeBeginTag(out, "td" );
		//     attribute: class
			
			String tdClass2 = "urPagerWhl";
			if (!"".equals(tdClass2))
			{
				TagRenderer.writeAttribute(out, "class", tdClass2, encode);
			}
		//     attribute: nowrap
			
			String tdNoWrap2 = "";
			TagRenderer.writeAttribute(out, "nowrap", tdNoWrap2, encode);
			TagRenderer.writeTagRightChar(out);
			
		// The collapse-all button is a spacer image whose look comes only from its class; it gets
		// a click handler only when the tree is enabled.
		if (pCanCollapseAll){
		//	  start img tag
				TagRenderer.writeBeginTag(out, "img" );
			//      attribute: src
				
				String imgSpacerSrc = pSystem.getSpaceGif();
				// The spacer image comes from the system object; the visible icon is supplied by
				// the class.
				TagRenderer.writeAttribute(out, "src" ,imgSpacerSrc, encode);
			//      attribute: class
				if(pEnabled){
					String imgClass = "urPagDummy urBtnIco urTreSelNone";
					if (!"".equals(imgClass))
					{
						TagRenderer.writeAttribute(out, "class", imgClass, encode);
					}
			//      attribute: onclick
					{
						boolean bFireEvent = true;
						if(pControl instanceof ITree && ((ITree)pControl).getTREECOLLAPSEALL().trim().length() != 0)
						{
							out.write(" onclick=\"" + ((ITree)pControl).getTREECOLLAPSEALL().trim());
							bFireEvent = !((ITree)pControl).getTREECOLLAPSEALL().trim().endsWith(";");
							if(bFireEvent)
								out.write("(");
							else
								out.write("\"");
						}
						else
						{
							TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TREECOLLAPSEALL);
						}
						if(bFireEvent)
						{
							TagRenderer.writeEventParameter(out, pId, "", true);
							TagRenderer.writeEventParameter(out, "event", false);
							// Collapse-all passes the tree id, then the event, then three false
							// flags through the boolean overload.
							TagRenderer.writeEventParameter(out, false, false, false);
							TagRenderer.writeEventEnd(out);
						}
					}
				}else{
					// A disabled tree gets disabled-look classes and no onclick, but still gets
					// the translated title below.
					String imgClass = "urPagDummy urBtnIcoDsbl urTreSelNoneDsbl";
					if (!"".equals(imgClass))
					{
						TagRenderer.writeAttribute(out, "class", imgClass, encode);
					}
				}
			//      attribute: title
				{
					StringBuffer collapseLabel = new StringBuffer();
					List parameters = new ArrayList();
					// The title is translated with an empty parameter list in the render locale.
					collapseLabel.append(TagRenderer.translate("#SAPUR_TREE_COLLAPSE_ALL", parameters, manager.getRenderContext().getLocale()));
					TagRenderer.writeAttribute(out, "title",collapseLabel, encode );
			
				}	
			TagRenderer.writeTagRightChar(out);
		//	  end img tag
				TagRenderer.writeEndTag(out, "img" );
		}	
		// Expand-all mirrors collapse-all with its own event and classes.
		if(pCanExpandAll)
		{
		//	  start img tag
				TagRenderer.writeBeginTag(out, "img" );
			//      attribute: src
				
				String imgSpacerSrc = pSystem.getSpaceGif();
				TagRenderer.writeAttribute(out, "src" ,imgSpacerSrc, encode);
			//      attribute: class
			if(pEnabled){
					
					String imgClass  = "urPagDummy urBtnIco urTreSelAll";
					if (!"".equals(imgClass))
					{
						TagRenderer.writeAttribute(out, "class", imgClass, encode);
					}
			//      attribute: onclick
					{
						boolean bFireEvent = true;
						if(pControl instanceof ITree && ((ITree)pControl).getTREEEXPANDALL().trim().length() != 0)
						{
							out.write(" onclick=\"" + ((ITree)pControl).getTREEEXPANDALL().trim());
							bFireEvent = !((ITree)pControl).getTREEEXPANDALL().trim().endsWith(";");
							if(bFireEvent)
								out.write("(");
							else
								out.write("\"");
						}
						else
						{
							TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TREEEXPANDALL);
						}
						if(bFireEvent)
						{
							TagRenderer.writeEventParameter(out, pId, "", true);
							// Expand-all writes the three false flags before the event, the
							// reverse of collapse-all, so the client handler receives them in this
							// order.
							TagRenderer.writeEventParameter(out, false, false, false);
							TagRenderer.writeEventParameter(out, "event", false);
							TagRenderer.writeEventEnd(out);
						}
					}
				}else{
					// Disabled expand-all: disabled classes only, no click handler.
					String imgClass = "urPagDummy urBtnIcoDsbl urTreSelAllDsbl";
					if (!"".equals(imgClass))
					{
						TagRenderer.writeAttribute(out, "class", imgClass, encode);
					}
				}
			//      attribute: title
				{
					StringBuffer expandLabel = new StringBuffer();
					List parameters = new ArrayList();
					// Translated with an empty parameter list, like the collapse-all title.
					expandLabel.append(TagRenderer.translate("#SAPUR_TREE_EXPAND_ALL", parameters, manager.getRenderContext().getLocale()));
					TagRenderer.writeAttribute(out, "title",expandLabel, encode );
			 		
				}	
			
			TagRenderer.writeTagRightChar(out);
		//	  end img tag
				TagRenderer.writeEndTag(out, "img" );
		}
		//   end td tag
			TagRenderer.writeEndTag(out, "td" );
		//  end tr tag
			TagRenderer.writeEndTag(out, "tr" );
		//  end tbody tag
			TagRenderer.writeEndTag(out, "tbody" );
					
		//end table
			TagRenderer.writeEndTag(out, "table" );
		
		
		
		}else{
		
		//	  start span tag
			TagRenderer.writeBeginTag(out, "span" );
		//     attribute: tabindex
			
			String tabindex = "0";
			// Without a title bar this span still gives keyboard focus a place to land before the
			// nodes.
			if (!"".equals(tabindex))
			{
				TagRenderer.writeAttribute(out, "tabindex", tabindex, encode);
			}
		//     attribute: ti
			
			String ti = "0";
			if (!"".equals(ti))
			{
				TagRenderer.writeAttribute(out, "ti", ti, encode);
			}
		
			// Same -skipstart id as the title-bar span; only one of the two branches runs, so each
			// tree has exactly one.
			String spanId = pId + "-skipstart";
			if (!"-skipstart".equals(spanId))
			{
				TagRenderer.writeAttribute(out, "id",spanId, encode);
			}
			
		
		//     attribute: title
			
			if (pSystem.getIs508() )
			{
				// Same translated title as in the title-bar branch, written only when getIs508 is
				// true.
				StringBuffer titleText =new StringBuffer();
				List paramList = new ArrayList();
				paramList.add(pTitle);
				paramList.add("#SAPUR_TREE_WHOLE");
				
				titleText.append(TagRenderer.translate("#SAPUR_TREE_WHOLE_WHL", paramList, manager.getRenderContext().getLocale()));
				
					
				TagRenderer.writeAttribute(out, "title", titleText, encode );
			
			}	
				
		//     attribute onfocus
			{
				// Same handler choice as the title span: a configured script or the default
				// TREEENTER, with the tree id and event as arguments.
				boolean bFireEvent = true;
				if(pControl instanceof ITree && ((ITree)pControl).getTREEENTER().trim().length() != 0)
				{
					out.write(" onfocus=\"" + ((ITree)pControl).getTREEENTER().trim());
					bFireEvent = !((ITree)pControl).getTREEENTER().trim().endsWith(";");
					if(bFireEvent)
						out.write("(");
					else
						out.write("\"");
				}
				else
				{
					TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.TREEENTER);
				}
				if(bFireEvent)
				{
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);
				}
				
			}
			TagRenderer.writeTagRightChar(out);
			
			//	  end span tag
			TagRenderer.writeEndTag(out, "span" );
		
		}
		
		
		// With the root visible, an extra div with id pId-child wraps the root node's markup; with
		// the root hidden no wrapper is written here, and the root's own children container
		// carries the root node's id plus -child instead.
		if(pRootNodeIsVisible){
		//	  start div tag
				TagRenderer.writeBeginTag(out, "div" );
				String childDivId = pId +"-child";
			//      attribute: id
				if (!"-child".equals(childDivId))
				{
					TagRenderer.writeAttribute(out, "id",childDivId, encode );
				}
			TagRenderer.writeTagRightChar(out);
		
		}
		
			//pRoot
			
		renderTreeNodeFragment(manager, pControl, pId, 0, pRoot, true, pRootNodeIsVisible, 3, pRoot.getContent(), pRoot.getIsTextNode(), pRoot.getIsCaptionNode(), pRoot.getIsClickable(), pRoot.getHasPopupMenu(), pRoot.getEnabled(), pRoot.getSelection(), pRoot.getTextDirection());
		
		// The root was just rendered at level 0 with a node offset of 3 pixels; this end tag
		// closes the wrapper only under the same flag that opened it, keeping the tags balanced.
		if(pRootNodeIsVisible){
				TagRenderer.writeEndTag(out, "div" );
				
		}
		
		//  end div tag
			TagRenderer.writeEndTag(out, "div" );
		
		//	start span tag
			TagRenderer.writeBeginTag(out, "span" );
		//     attribute: tabindex
			
			String tabindex = "0";
			// The trailing span is the focus target after all nodes, marked by the -skipend id.
			if (!"".equals(tabindex))
			{
				TagRenderer.writeAttribute(out, "tabindex", tabindex, encode);
			}
		
		//     attribute: ti
			
			String ti = "0";
			if (!"".equals(ti))
			{
				TagRenderer.writeAttribute(out, "ti", ti, encode);
			}
		
		{
			// Focus on the end span fires the same TREEENTER handler as the start span.
			boolean bFireEvent = true;
			if(pControl instanceof ITree && ((ITree)pControl).getTREEENTER().trim().length() != 0)
			{
				out.write(" onfocus=\"" + ((ITree)pControl).getTREEENTER().trim());
				bFireEvent = !((ITree)pControl).getTREEENTER().trim().endsWith(";");
				if(bFireEvent)
					out.write("(");
				else
					out.write("\"");
			}
			else
			{
				TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.TREEENTER);
			}
			if(bFireEvent)
			{
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}	
		}
		{
			// An empty pId gives "-skipend", which the check treats as no id.
			String spanId = pId + "-skipend";
			if (!"-skipend".equals(spanId))
			{
				TagRenderer.writeAttribute(out, "id",spanId, encode);
			}
			
		}
		// Closes the span start tag; the end tags that follow close the cell, row, body and table
		// opened at the start, in reverse order.
		TagRenderer.writeTagRightChar(out);
					
		//	  end span tag
			TagRenderer.writeEndTag(out, "span" );
			
		
		
		//  end td tag
			TagRenderer.writeEndTag(out, "td" );
		//  end tr tag
			TagRenderer.writeEndTag(out, "tr" );
		//  end tbody tag
			TagRenderer.writeEndTag(out, "tbody" );
				
		//end table
			TagRenderer.writeEndTag(out, "table" );

}

	/**
	 * Escapes the five HTML-special characters for text written between tags. Example: a<b & "c"
	 * becomes a&lt;b &amp; &quot;c&quot;. A null argument throws NullPointerException, so callers
	 * pass String.valueOf of the value.
	 */
	private static String escapeHtml(String text) {
		// The buffer starts at the input length and grows as entities lengthen the text, e.g. a
		// single & becomes the five characters &amp;.
		StringBuffer sb = new StringBuffer(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Writes one node, then, if the node reports children, a container div with each child
	 * rendered by a recursive call at pLevel + 1. The root is level 0. pNodeOffset is passed down
	 * unchanged and only feeds the indentation. Of the per-node arguments, pIsTextNode,
	 * pIsCaptionNode, pHasPopupMenu and pTextDirection steer the output; enabled state, selection,
	 * clickability and content are read from pNode's getters.
	 */
	public void renderTreeNodeFragment(IRenderManager manager, IControl pControl, String pTreeId, int pLevel, ITreeNode pNode, boolean pIsRoot, boolean pRootNodeIsVisible, int pNodeOffset, com.sap.ur.controls.IControl pContent, boolean pIsTextNode, boolean pIsCaptionNode, boolean pIsClickable, boolean pHasPopupMenu, boolean pEnabled, TreeNodeSelection pSelection, ForcedTextDirection pTextDirection)
    {
		
		//recursive function, renders the node and its child nodes
		ISystem pSystem = manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		// The node's own div is written for every non-root node and for the root only when it is
		// visible; a hidden root contributes only its children container.
		StringBuffer _style_collector = new StringBuffer();
		boolean encode = false;
		
		//render div
		if (pIsRoot && pRootNodeIsVisible || !pIsRoot){
			//	start div tag
				TagRenderer.writeBeginTag(out, "div" );
			//    attribute: style
				
			//evaluate styles
					_style_collector = new StringBuffer();

					
				
			
			//write attribute
				if (pNode.getEnabled())
				{
					
					{
						// Clicking the node div fires the node-click handler only when the node is
						// enabled; the arguments are the tree id, the node id and the event.
						boolean bFireEvent = true;
						if(pControl instanceof ITree && ((ITree)pControl).getTREENODECLICK().trim().length() != 0)
						{
							out.write(" onclick=\"" + ((ITree)pControl).getTREENODECLICK().trim());
							bFireEvent = !((ITree)pControl).getTREENODECLICK().trim().endsWith(";");
							if(bFireEvent)
								out.write("(");
							else
								out.write("\"");
						}
						else
						{
							TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TREENODECLICK);
						}
						if(bFireEvent)
						{
							TagRenderer.writeEventParameter(out, pTreeId, "", true);
							TagRenderer.writeEventParameter(out, pNode.getId(), "", false);
							TagRenderer.writeEventParameter(out, "event", false);
							TagRenderer.writeEventEnd(out);
						}	
					}
					
				}
			
				{
					// An empty tooltip writes no title; a non-empty one is HTML-encoded.
					String tooltip = pNode.getTooltip();
					if ( !"".equals(tooltip))
					{
						TagRenderer.writeAttribute(out, "title",tooltip, true );
							
					}
					}
			
				// Selection maps to sellevel 1 for primary, 2 for secondary and 0 otherwise; the
				// same value is written again on the content cell or text span further down.
				if (pNode.getSelection() == TreeNodeSelection.PRIMARYSELECTION )
				{
					String sellevel = String.valueOf(1);
					if (!"".equals(sellevel) )
					{
						TagRenderer.writeAttribute(out, "sellevel", sellevel, encode );
					}
				}
				else if (pNode.getSelection() == TreeNodeSelection.SECONDARYSELECTION)
				{
					String sellevel = String.valueOf(2);
					if (!"".equals(sellevel) )
					{
						TagRenderer.writeAttribute(out, "sellevel",sellevel, encode );
					}
				
				}
				else 
				{
					String sellevel = String.valueOf(0);
					if (!"".equals(sellevel) )
					{
						TagRenderer.writeAttribute(out, "sellevel",sellevel, encode );
					}
				}
			
				{
					String nodeId = pNode.getId();
					if (!"".equals(nodeId) )
					{
						TagRenderer.writeAttribute(out, "id",nodeId, encode );
					}
				}
				
				// The status attribute records whether the node is open or closed.
				if (pNode.getIsOpen())
				{
					String status = "open";
					if (!"".equals(status) )
					{
						TagRenderer.writeAttribute(out, "status",status, encode );
					}
				}
				else 
				{
					String status = "closed";
					if (!"".equals(status) )
					{
						TagRenderer.writeAttribute(out, "status",status, encode );
					}
				}
			
				if (pSystem.getIs508())
				{
					// When getIs508 is true the node tooltip is repeated in a tt attribute,
					// encoded like the title.
					String tt = pNode.getTooltip();
					if ( !"".equals(tt))
					{
						TagRenderer.writeAttribute(out, "tt", tt, true );
							
					}
				}
			
				if (pNode.getHasChildren())
				{
				
					// Parent-node class: with the root hidden the level number is used as is, with
					// the root visible it is raised by one, and anything deeper than level 3 is
					// capped at urTreNl4. E.g. root visible, level 2 gives urTreNl3; level 3 gives
					// urTreNl4; root hidden, level 1 gives urTreNl1.
					if(!pRootNodeIsVisible){
					
						StringBuffer classBuilder = new StringBuffer();
						if (pLevel > 3){
							classBuilder.append("urTreNl4 ");
						}else{
							classBuilder.append("urTreNl" + pLevel + " ");
						}
						
						// Selection adds urTreNSel or urTreNSel2; the extra spaces in the class
						// list are harmless.
						if (pNode.getSelection() == TreeNodeSelection.PRIMARYSELECTION)
						{
								classBuilder.append(" ");
								classBuilder.append("urTreNSel");
						}else if (pNode.getSelection() == TreeNodeSelection.SECONDARYSELECTION) {
								classBuilder.append(" ");
								classBuilder.append("urTreNSel2");
						}
						
						// The disabled class takes precedence: a disabled open parent gets
						// urTreNlDsbl and not urTreNlExp.
						if(!pNode.getEnabled()){
							classBuilder.append(" ");
							classBuilder.append("urTreNlDsbl");							
						} else if (pNode.getIsOpen()) {
							classBuilder.append(" ");
							classBuilder.append("urTreNlExp");
						}

						
						String clazz = classBuilder.toString();
						
						if (!"".equals(clazz) )
						{
							TagRenderer.writeAttribute(out, "class",clazz, encode );
						}
					} else {
						
						StringBuffer classBuilder = new StringBuffer();
						if (pLevel > 3){
							classBuilder.append("urTreNl4 ");
						}else{
							classBuilder.append("urTreNl" + (pLevel+1) + " ");
						}
						
						if (pNode.getSelection() == TreeNodeSelection.PRIMARYSELECTION)
						{
							classBuilder.append(" ");
							classBuilder.append("urTreNSel");
						}	else if (pNode.getSelection() == TreeNodeSelection.SECONDARYSELECTION) {
							classBuilder.append(" ");
							classBuilder.append("urTreNSel2");
						}
						
						if(!pNode.getEnabled()){
							classBuilder.append(" ");
							classBuilder.append("urTreNlDsbl");							
						} else if (pNode.getIsOpen()) {
							classBuilder.append(" ");
							classBuilder.append("urTreNlExp");
						}
						
						String clazz = classBuilder.toString();
					
						if (!"".equals(clazz) )
						{
							TagRenderer.writeAttribute(out, "class",clazz, encode );
						}
					}
				
				
					}else{

						// Leaf nodes use the same level-class rule but never receive the disabled
						// class.
						StringBuffer classBuilder = new StringBuffer();
						if(!pRootNodeIsVisible) {
							if (pLevel > 3){
								classBuilder.append("urTreNl4 ");
							}else{
								classBuilder.append("urTreNl" + pLevel + " ");
							}				
						}else {
							if (pLevel > 3){
								classBuilder.append("urTreNl4 ");
							} else {
								classBuilder.append("urTreNl" + (pLevel+1) + " ");
							}
						}

						if (pNode.getSelection() == TreeNodeSelection.PRIMARYSELECTION)
						{
							classBuilder.append(" ");
							classBuilder.append("urTreNSel");
						}	else if (pNode.getSelection() == TreeNodeSelection.SECONDARYSELECTION) {
							classBuilder.append(" ");
							classBuilder.append("urTreNSel2");
						}
						
					if (pNode.getIsOpen() && pNode.getHasChildren())
						{
							classBuilder.append(" ");
							classBuilder.append("urTreNlExp");
						}

						String clazz = classBuilder.toString();
					
						if (!"".equals(clazz) )
						{
							TagRenderer.writeAttribute(out, "class",clazz, encode );
						}	
					}
			
				// Indentation: with the root hidden it is offset + (level - 1) * 10 pixels, with
				// the root visible offset + level * 10. With the offset of 3 from the root call, a
				// hidden root gives 3px at level 1 and 23px at level 3; a visible root gives 3px
				// for the root and 23px at level 2. Right-to-left pages pad on the right instead
				// of the left.
				if(!pRootNodeIsVisible){
					if (pSystem.getIsRTL())
					{
						String padding = (pNodeOffset + ((pLevel-1) * 10)) + "px";
						if (!"px".equals(padding) )
						{
							_style_collector.append("padding-right:" ).append(padding).append(";" );
						}
					}
					else 
					{
						String padding = (pNodeOffset + ((pLevel-1) * 10)) + "px";
						// The number before "px" means the string never equals "px", so the
						// padding rule is written on every call.
						if (!"px".equals(padding) )
						{
							_style_collector.append("padding-left:" ).append(padding).append(";" );
						}
					}
				} else {
					if (pSystem.getIsRTL())
					{
						
						String padding = (pNodeOffset + (pLevel*10)) + "px";
						if (!"px".equals(padding) )
						{
							_style_collector.append("padding-right:" ).append(padding).append(";" );
						}
					}
					else 
					{
						String padding = (pNodeOffset + (pLevel*10)) + "px";
						if (!"px".equals(padding) )
						{
							_style_collector.append("padding-left:" ).append(padding).append(";" );
						}
					}
				}
					
					
				// nowrap is written with an empty value, and the collected padding goes into a
				// single style attribute.
				String spanNoWrap = "";
				TagRenderer.writeAttribute(out, "nowrap", spanNoWrap, encode );
					
					if (_style_collector.length() != 0)
					{
						TagRenderer.writeAttribute(out, "style",_style_collector.toString(), encode);
					}
			// Ends the node div's start tag; what follows depends on whether the node holds an
			// embedded control or text.
			TagRenderer.writeTagRightChar(out);
			
			// Nodes that are neither text nodes nor caption nodes hold an embedded control and are
			// laid out as a one-row table: expander cell, content cell, then a cell with the
			// exit-focus span. Text and caption nodes take the span layout in the else branch.
			if (!pIsTextNode && !pIsCaptionNode)
			{
			//	  start table tag
				TagRenderer.writeBeginTag(out, "table" );
			//    attribute: cellpadding
				
				String cellPadding = "0";
				if (!"".equals(cellPadding))
				{
					TagRenderer.writeAttribute(out, "cellpadding", cellPadding, encode);
				}
			//    attribute: cellspacing
				
				String cellspacing = "0";
				if (!"".equals(cellspacing))
				{
					TagRenderer.writeAttribute(out, "cellspacing", cellspacing, encode);
				}
			//    attribute: border
				
				String border = "0";
				if (!"".equals(border))
				{
					TagRenderer.writeAttribute(out, "border", border, encode);
				}
			
				{
					boolean bFireEvent = true;
					// Key presses on the node table go to the configured key-down script or the
					// default TREENODEKEYDOWN event.
					if(pControl instanceof ITree && ((ITree)pControl).getTREENODEKEYDOWN().trim().length() != 0)
					{
						out.write(" onkeydown=\"" + ((ITree)pControl).getTREENODEKEYDOWN().trim());
						bFireEvent = !((ITree)pControl).getTREENODEKEYDOWN().trim().endsWith(";");
						if(bFireEvent)
							out.write("(");
						else
							out.write("\"");
					}
					else
					{
						TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.TREENODEKEYDOWN);
					}
					if(bFireEvent)
					{
						TagRenderer.writeEventParameter(out, pTreeId, "", true);
						TagRenderer.writeEventParameter(out, pNode.getId(), "", false);
						TagRenderer.writeEventParameter(out, "event", false);
						TagRenderer.writeEventEnd(out);
					}
					
				}
			TagRenderer.writeTagRightChar(out);
			
			//	  start tbody tag
				TagRenderer.writeBeginTag(out, "tbody" );
				TagRenderer.writeTagRightChar(out);
			//	  start tr tag
				TagRenderer.writeBeginTag(out, "tr" );
				TagRenderer.writeTagRightChar(out);
			//	  start td tag
				TagRenderer.writeBeginTag(out, "td" );
			//      attribute: valign
				
				String tdValign = "top";
				if (!"".equals(tdValign))
				{
					TagRenderer.writeAttribute(out, "valign", tdValign, encode);
				}
			TagRenderer.writeTagRightChar(out);
			//	  start img tag
				TagRenderer.writeBeginTag(out, "img" );
			//      attribute: align
				
				String imgAlign = "top";
				if (!"".equals(imgAlign))
				{
					TagRenderer.writeAttribute(out, "align", imgAlign, encode);
				}
			//      attribute: id
				
				String imgId =  pNode.getId() + "-exp";
				// The expander image id is the node id plus -exp; an empty node id yields just
				// "-exp" and no id.
				if (!"-exp".equals(imgId) )
				{
					TagRenderer.writeAttribute(out, "id",imgId, encode );
				}
			//      attribute: src
				
				String imgSpacerSrc = pSystem.getSpaceGif();
				TagRenderer.writeAttribute(out, "src" ,imgSpacerSrc, encode);
			
			{
				// In this branch the toggle handler depends only on the node having children, not
				// on whether it is enabled.
				if (pNode.getHasChildren())
				{
					boolean bFireEvent = true;
					if(pControl instanceof ITree && ((ITree)pControl).getTREENODETOGGLE().trim().length() != 0)
					{
						out.write(" onclick=\"" + ((ITree)pControl).getTREENODETOGGLE().trim());
						bFireEvent = !((ITree)pControl).getTREENODETOGGLE().trim().endsWith(";");
						if(bFireEvent)
							out.write("(");
						else
							out.write("\"");
					}
					else
					{
						TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TREENODETOGGLE);
					}
					if(bFireEvent)
					{
						TagRenderer.writeEventParameter(out, pTreeId, "", true);
						TagRenderer.writeEventParameter(out, pNode.getId(), "", false);
						TagRenderer.writeEventParameter(out, "event", false);
						TagRenderer.writeEventEnd(out);
					}
					
				}
			}
			
			{
				boolean bFireEvent = true;
				// The drag-enter handler is attached to every expander image, whether or not the
				// node has children.
				if(pControl instanceof ITree && ((ITree)pControl).getTREENODEDRAGENTER().trim().length() != 0)
				{
					out.write(" ondragenter=\"" + ((ITree)pControl).getTREENODEDRAGENTER().trim());
					bFireEvent = !((ITree)pControl).getTREENODEDRAGENTER().trim().endsWith(";");
					if(bFireEvent)
						out.write("(");
					else
						out.write("\"");
				}
				else
				{
					TagRenderer.writeEventBegin(out, "ondragenter", ClientEvent.TREENODEDRAGENTER);
				}
				if(bFireEvent)
				{
					TagRenderer.writeEventParameter(out, pTreeId, "", true);
					TagRenderer.writeEventParameter(out, pNode.getId(), "", false);
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);
				}
			
			}
			
			//      attribute: class
				
				if (pNode.getHasChildren())
				{
				//      evaluate: if 
					if (pNode.getIsOpen())
					{
						// Parents show urTreExpOp when open and urTreExpClo when closed; leaves
						// get urTreExpNc.
						String clazz = "urTreExpOp";
						if (!"".equals(clazz))
						{
							TagRenderer.writeAttribute(out, "class", clazz, encode);
						}
						
					}
				//      evaluate: else 
					else 
					{
						String clazz = "urTreExpClo";
						if (!"".equals(clazz))
						{
							TagRenderer.writeAttribute(out, "class", clazz, encode);
						}
						
					}
				}
			//      evaluate: else 
				else 
				{
					String clazz = "urTreExpNc";
					if (!"".equals(clazz))
					{
						TagRenderer.writeAttribute(out, "class", clazz, encode);
					}
					
				}
			TagRenderer.writeTagRightChar(out);
			//	  end img tag
				TagRenderer.writeEndTag(out, "img" );
			//	  end td tag
				TagRenderer.writeEndTag(out, "td" );
			//	  start td tag
				TagRenderer.writeBeginTag(out, "td" );
			
			//      attribute: class
				
				String tdClass = "urFontStd";
				if (!"".equals(tdClass))
				{
					TagRenderer.writeAttribute(out, "class", tdClass, encode);
				}
			
			//      attribute: tabindex
				
				String tdTabindex = "-1";
				if (!"".equals(tdTabindex))
				{
					// tabindex -1 lets script focus the cell without putting it in the tab order.
					TagRenderer.writeAttribute(out, "tabindex", tdTabindex, encode);
				}
			
				
			//      attribute: ti
				
				String tdTi = "-1";
				if (!"".equals(tdTi))
				{
					TagRenderer.writeAttribute(out, "ti", tdTi, encode);
				}
				
				
				
			//      attribute: style
				
			//evaluate styles
					_style_collector = new StringBuffer();

					
				//    attribute: width
					{
						String styleWidth = "100%";
						if (!"".equals(styleWidth))
						{
							// Width is written as a plain width attribute rather than through the
							// style collector.
							TagRenderer.writeAttribute(out, "width", styleWidth, encode);
						}
					}
					
			
				{
					String tdNoWrap = "";
					TagRenderer.writeAttribute(out, "nowrap", tdNoWrap, encode );
				}
				{
					String containerAttr = String.valueOf(true);
					if (!"".equals(containerAttr))
					{
						// container="true" marks this cell as holding the node's embedded control.
						TagRenderer.writeAttribute(out, "container", containerAttr, encode);
					}
				}
				{
					String containerId = pNode.getId() + "-cnt-start";
					if (!"-cnt-start".equals(containerId) )
					{
						// The -cnt-start id on this cell and the -cnt-end span after it bracket
						// the embedded control.
						TagRenderer.writeAttribute(out, "id",containerId, encode );
					}
				}
				{
					String level = String.valueOf(pLevel);
					if (!"".equals(level))
					{
						// The level attribute is the recursion depth, with the root at 0.
						TagRenderer.writeAttribute(out, "level", level, encode);
					}
				}
				{
					if (pNode.getSelection() == TreeNodeSelection.PRIMARYSELECTION) 
					{
						String sellevel = String.valueOf(1);
						if (!"".equals(sellevel) )
						{
							TagRenderer.writeAttribute(out, "sellevel", sellevel, encode );
						}
					}
					else if (pNode.getSelection() == TreeNodeSelection.SECONDARYSELECTION)
					{
						String sellevel = String.valueOf(2);
						if (!"".equals(sellevel))
						{
							TagRenderer.writeAttribute(out, "sellevel", sellevel, encode);
						}
					}
					else 
					{
						String sellevel = String.valueOf(0);
						if (!"".equals(sellevel))
						{
							TagRenderer.writeAttribute(out, "sellevel", sellevel, encode);
						}
					}
				}
				
				{
					//      attribute: onmouseover
					{
						boolean bFireEvent = true;
						if(pControl instanceof ITree && ((ITree)pControl).getTREENODEMOUSEOVER().trim().length() != 0)
						{
							out.write(" onmouseover=\"" + ((ITree)pControl).getTREENODEMOUSEOVER().trim());
							bFireEvent = !((ITree)pControl).getTREENODEMOUSEOVER().trim().endsWith(";");
							if(bFireEvent)
								out.write("(");
							else
								out.write("\"");
						}
						else
						{
							TagRenderer.writeEventBegin(out, "onmouseover", ClientEvent.TREENODEMOUSEOVER);
						}
						if(bFireEvent)
						{
							TagRenderer.writeEventParameter(out, pTreeId, "", true);
							TagRenderer.writeEventParameter(out, pNode.getId(), "", false);
							TagRenderer.writeEventParameter(out, "event", false);
							TagRenderer.writeEventEnd(out);
						}
					}
				}
			
			
			
				{
					//      attribute: oncontextmenu
					{
						boolean bFireEvent = true;
						if(pControl instanceof ITree && ((ITree)pControl).getTREENODERIGHTCLICK().trim().length() != 0)
						{
							out.write(" oncontextmenu=\"" + ((ITree)pControl).getTREENODERIGHTCLICK().trim());
							bFireEvent = !((ITree)pControl).getTREENODERIGHTCLICK().trim().endsWith(";");
							if(bFireEvent)
								out.write("(");
							else
								out.write("\"");
						}
						else
						{
							TagRenderer.writeEventBegin(out, "oncontextmenu", ClientEvent.TREENODERIGHTCLICK);
						}
						if(bFireEvent)
						{
							TagRenderer.writeEventParameter(out, pTreeId, "", true);
							TagRenderer.writeEventParameter(out, pNode.getId(), "", false);
							TagRenderer.writeEventParameter(out, "event", false);
							TagRenderer.writeEventEnd(out);
						}
						
					}
				}
				
			//      evaluate style: cursor
				
				if (pNode.getIsClickable())
				{
					// Clickable nodes get cursor:hand; it is the only rule collected for this
					// cell, so non-clickable nodes get no style attribute here.
					String cursor = "hand";
					if (!"".equals(cursor))
					{
						_style_collector.append("cursor:" ).append(cursor).append(";" );
					}
					
				}
				
				if (_style_collector.length() != 0)
				{
					TagRenderer.writeAttribute(out,"style", _style_collector.toString(), encode);
				}
				
			TagRenderer.writeTagRightChar(out);
			
			//    start text node
				
				//       evaluate: content
				if (pNode.getContent() != null  )
				{
					// The content control is rendered by the manager into the same writer, so its
					// markup lands inside this cell.
					manager.render(pNode.getContent());
					
				}
			
			
				
			//    end text node
			//	  end td tag
				TagRenderer.writeEndTag(out, "td" );
			//	  start td tag
				TagRenderer.writeBeginTag(out, "td" );
			
			TagRenderer.writeTagRightChar(out);
				
			//	  start span tag
				TagRenderer.writeBeginTag(out, "span" );
				{
					// The -cnt-end span comes after the content; focusing it fires the
					// control-exit handler with the tree id, node id and event.
					String attribute = pNode.getId() + "-cnt-end";
					if (!"-cnt-end".equals(attribute))
					{
						TagRenderer.writeAttribute(out, "id", attribute, encode);
					}
				}
				{
					boolean bFireEvent = true;
					if(pControl instanceof ITree && ((ITree)pControl).getTREENODECONTROLEXIT().trim().length() != 0)
					{
						out.write(" onfocus=\"" + ((ITree)pControl).getTREENODECONTROLEXIT().trim());
						bFireEvent = !((ITree)pControl).getTREENODECONTROLEXIT().trim().endsWith(";");
						if(bFireEvent)
							out.write("(");
						else
							out.write("\"");
					}
					else
					{
						TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.TREENODECONTROLEXIT);
					}
					if(bFireEvent)
					{
						TagRenderer.writeEventParameter(out, pTreeId, "", true);
						TagRenderer.writeEventParameter(out, pNode.getId(), "", false);
						TagRenderer.writeEventParameter(out, "event", false);
						TagRenderer.writeEventEnd(out);
					}
				
				}
				TagRenderer.writeTagRightChar(out);
				
			//	  end span tag
				TagRenderer.writeEndTag(out, "span" );
			
			//	  end td tag
				TagRenderer.writeEndTag(out, "td" );
			//  end tr tag
				TagRenderer.writeEndTag(out, "tr" );
			//  end tbody tag
				TagRenderer.writeEndTag(out, "tbody" );
						
			//end table
				TagRenderer.writeEndTag(out, "table" );
				
				
				
				
			}else{
			
			//	  start span tag
			
				TagRenderer.writeBeginTag(out, "span" );
			{
				boolean bFireEvent = true;
				// Text and caption nodes are wrapped in a span that carries the key-down handler,
				// then in an inner span that prevents wrapping.
				if(pControl instanceof ITree && ((ITree)pControl).getTREENODEKEYDOWN().trim().length() != 0)
				{
					out.write(" onkeydown=\"" + ((ITree)pControl).getTREENODEKEYDOWN().trim());
					bFireEvent = !((ITree)pControl).getTREENODEKEYDOWN().trim().endsWith(";");
					if(bFireEvent)
						out.write("(");
					else
						out.write("\"");
				}
				else
				{
					TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.TREENODEKEYDOWN);
				}
				if(bFireEvent)
				{
					TagRenderer.writeEventParameter(out, pTreeId, "", true);
					TagRenderer.writeEventParameter(out, pNode.getId(), "", false);
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);
				}
				
			}
				TagRenderer.writeTagRightChar(out);
			
			//	  start span tag
				TagRenderer.writeBeginTag(out, "span" );
				//      attribute: style
					_style_collector = new StringBuffer();
					// The collector holds white-space:nowrap, so the style attribute is written
					// every time.
					_style_collector.append("white-space:" ).append("nowrap").append(";" );
					
					if (_style_collector.length() != 0)
					{
						TagRenderer.writeAttribute(out, "style",_style_collector.toString(), encode);
					}
				TagRenderer.writeTagRightChar(out);
			
			//	  start img tag
				TagRenderer.writeBeginTag(out, "img" );
			//      attribute: align
				
				String imgAlign = "top";
				if (!"".equals(imgAlign))
				{
					TagRenderer.writeAttribute(out, "align", imgAlign, encode);
				}
			//      attribute: id
				
				String imgId =  pNode.getId() + "-exp";
				if (!"-exp".equals(imgId) )
				{
					TagRenderer.writeAttribute(out, "id",imgId, encode );
				}
			//      attribute: src
				
				String imgSpacerSrc = pSystem.getSpaceGif();
				TagRenderer.writeAttribute(out, "src" ,imgSpacerSrc, encode);
			
			{
				// Here the toggle needs both an enabled node and children, so disabled parents
				// cannot be expanded by clicking the image.
				if (pNode.getEnabled() && pNode.getHasChildren())
				{
					boolean bFireEvent = true;
					if(pControl instanceof ITree && ((ITree)pControl).getTREENODETOGGLE().trim().length() != 0)
					{
						out.write(" onclick=\"" + ((ITree)pControl).getTREENODETOGGLE().trim());
						bFireEvent = !((ITree)pControl).getTREENODETOGGLE().trim().endsWith(";");
						if(bFireEvent)
							out.write("(");
						else
							out.write("\"");
					}
					else
					{
						TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TREENODETOGGLE);
					}
					if(bFireEvent)
					{
						TagRenderer.writeEventParameter(out, pTreeId, "", true);
						TagRenderer.writeEventParameter(out, pNode.getId(), "", false);
						TagRenderer.writeEventParameter(out, "event", false);
						TagRenderer.writeEventEnd(out);
					}
				}	
			}
				{
					//      attribute: ondragenter
					{
						boolean bFireEvent = true;
						if(pControl instanceof ITree && ((ITree)pControl).getTREENODEDRAGENTER().trim().length() != 0)
						{
							out.write(" ondragenter=\"" + ((ITree)pControl).getTREENODEDRAGENTER().trim());
							bFireEvent = !((ITree)pControl).getTREENODEDRAGENTER().trim().endsWith(";");
							if(bFireEvent)
								out.write("(");
							else
								out.write("\"");
						}
						else
						{
							TagRenderer.writeEventBegin(out, "ondragenter", ClientEvent.TREENODEDRAGENTER);
						}
						if(bFireEvent)
						{
							TagRenderer.writeEventParameter(out, pTreeId, "", true);
							TagRenderer.writeEventParameter(out, pNode.getId(), "", false);
							TagRenderer.writeEventParameter(out, "event", false);
							TagRenderer.writeEventEnd(out);
						}
						
					}
				}
				//      attribute: class
				
				if (pNode.getHasChildren())
				{
				//      evaluate: if 
					if (!pNode.getEnabled())
					{
						// A disabled parent gets the same open or closed expander class as an
						// enabled one.
						if(pNode.getIsOpen()){
							String clazz = "urTreExpOp";
							if(!"".equals(clazz)) {
								TagRenderer.writeAttribute(out, "class", clazz, encode);
							}} 
						else {
							String clazz = "urTreExpClo";
							if(!"".equals(clazz)) {
							TagRenderer.writeAttribute(out, "class", clazz, encode);
							}
							
						}
					
					} else {
				//      evaluate: if
						if (pNode.getIsOpen())
						{
							String clazz = "urTreExpOp";
							if(!"".equals(clazz)) {
								TagRenderer.writeAttribute(out, "class", clazz, encode);
							}
							
						}
					//      evaluate: else 
						else
						{
							String clazz = "urTreExpClo";
							if(!"".equals(clazz)) {
								TagRenderer.writeAttribute(out, "class", clazz, encode);
							}
							
						}
					}	
				}
				//      evaluate: else 
				else 
				{
					// Leaves get the no-children expander class regardless of enabled state.
					String clazz = "urTreExpNc";
					if (!"".equals(clazz))
					{
						TagRenderer.writeAttribute(out, "class", clazz, encode);
					}
				}
				
			TagRenderer.writeTagRightChar(out);
			//	  end img tag
				TagRenderer.writeEndTag(out, "img" );
			
			//	  start span tag
				TagRenderer.writeBeginTag(out, "span" );
			
			//      evaluate: if
				if (pNode.getEnabled())
				{
				{
					// Mouse-out and mouse-over handlers, the clickable-dependent class and the
					// clickable attribute are written only for enabled nodes.
					boolean bFireEvent = true;
					if(pControl instanceof ITree && ((ITree)pControl).getTREENODEMOUSEOUT().trim().length() != 0)
					{
						out.write(" onmouseout=\"" + ((ITree)pControl).getTREENODEMOUSEOUT().trim());
						bFireEvent = !((ITree)pControl).getTREENODEMOUSEOUT().trim().endsWith(";");
						if(bFireEvent)
							out.write("(");
						else
							out.write("\"");
					}
					else
					{
						TagRenderer.writeEventBegin(out, "onmouseout", ClientEvent.TREENODEMOUSEOUT);
					}
					if(bFireEvent)
					{
						TagRenderer.writeEventParameter(out, pTreeId, "", true);
						TagRenderer.writeEventParameter(out, pNode.getId(), "", false);
						TagRenderer.writeEventParameter(out, "event", false);
						TagRenderer.writeEventEnd(out);
					}
				}	
				
				{
					boolean bFireEvent = true;
					if(pControl instanceof ITree && ((ITree)pControl).getTREENODEMOUSEOVER().trim().length() != 0)
					{
						out.write(" onmouseover=\"" + ((ITree)pControl).getTREENODEMOUSEOVER().trim());
						bFireEvent = !((ITree)pControl).getTREENODEMOUSEOVER().trim().endsWith(";");
						if(bFireEvent)
							out.write("(");
						else
							out.write("\"");
					}
					else
					{
						TagRenderer.writeEventBegin(out, "onmouseover", ClientEvent.TREENODEMOUSEOVER);
					}
					if(bFireEvent)
					{
						TagRenderer.writeEventParameter(out, pTreeId, "", true);
						TagRenderer.writeEventParameter(out, pNode.getId(), "", false);
						TagRenderer.writeEventParameter(out, "event", false);
						TagRenderer.writeEventEnd(out);
					}
					
				}
				 		//      attribute: class
						if (pNode.getIsClickable())
						{
							// Enabled nodes get urTreNoEnblClk when clickable, otherwise
							// urTreNoEnbl.
							String clazz = "urTreNoEnblClk";
							if (!"".equals(clazz))
							{
								TagRenderer.writeAttribute(out, "class", clazz, encode);
							}
							
						}
						else
						{
							String clazz = "urTreNoEnbl";
							if (!"".equals(clazz))
							{
								TagRenderer.writeAttribute(out, "class", clazz, encode);
							}
							
						}
					//      attribute: clickable
						String clickableAttr = String.valueOf(pNode.getIsClickable());
						if (!"".equals(clickableAttr))
						{
							TagRenderer.writeAttribute(out, "clickable", clickableAttr, encode);
						}
							
					}
				//      evaluate: else
				else
				{
					// Disabled nodes get urTreNoDsbl and clickable="false", with no mouse
					// handlers.
					String clazz = "urTreNoDsbl";
					if (!"".equals(clazz) )
					{
						TagRenderer.writeAttribute(out, "class", clazz, encode );
					}
					String clickableAttr = String.valueOf(false);
					if (!"".equals(clickableAttr) )
					{
						TagRenderer.writeAttribute(out, "clickable", clickableAttr, encode );
					}
					
				}
			
			{
				// The text span carries the -cnt-start id, level and sellevel, matching the
				// content cell of the control layout.
				String id = pNode.getId()+ "-cnt-start";
				if (!"-cnt-start".equals(id))
				{
					TagRenderer.writeAttribute(out, "id",id, encode );
				}
			}
			{
				String level = String.valueOf(pLevel);
				if (!"".equals(level))
				{
					TagRenderer.writeAttribute(out, "level", level, encode);
				}
			}
			{
				if (pNode.getSelection() == TreeNodeSelection.PRIMARYSELECTION)
				{
					String sellevel = String.valueOf(1);
					if (!"".equals(sellevel) )
					{
						TagRenderer.writeAttribute(out, "sellevel", sellevel, encode );
					}
				}
				else if  (pNode.getSelection() == TreeNodeSelection.SECONDARYSELECTION)
				{
					String sellevel = String.valueOf(2);
					if (!"".equals(sellevel) )
					{
						TagRenderer.writeAttribute(out, "sellevel", sellevel, encode );
					}
				}
				else 
				{
					String sellevel = String.valueOf(0);
					if (!"".equals(sellevel) )
					{
						TagRenderer.writeAttribute(out, "sellevel", sellevel, encode );
					}						
				}
			}
			
			
			// Exactly one context-menu handler is written, because the two conditions are
			// complements: without a popup menu it fires the right-click event, with one it fires
			// the context-menu event.
			if (!pHasPopupMenu)
			{
				boolean bFireEvent = true;
				if(pControl instanceof ITree && ((ITree)pControl).getTREENODERIGHTCLICK().trim().length() != 0)
				{
					out.write(" oncontextmenu=\"" + ((ITree)pControl).getTREENODERIGHTCLICK().trim());
					bFireEvent = !((ITree)pControl).getTREENODERIGHTCLICK().trim().endsWith(";");
					if(bFireEvent)
						out.write("(");
					else
						out.write("\"");
				}
				else
				{
					TagRenderer.writeEventBegin(out, "oncontextmenu", ClientEvent.TREENODERIGHTCLICK);
				}
				if(bFireEvent)
				{
					TagRenderer.writeEventParameter(out, pTreeId, "", true);
					TagRenderer.writeEventParameter(out, pNode.getId(), "", false);
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);
				}
				
			}
			
			if (pHasPopupMenu)
			{
				boolean bFireEvent = true;
				if(pControl instanceof ITree && ((ITree)pControl).getTREENODECONTEXTMENU().trim().length() != 0)
				{
					out.write(" oncontextmenu=\"" + ((ITree)pControl).getTREENODECONTEXTMENU().trim());
					bFireEvent = !((ITree)pControl).getTREENODECONTEXTMENU().trim().endsWith(";");
					if(bFireEvent)
						out.write("(");
					else
						out.write("\"");
				}
				else
				{
					TagRenderer.writeEventBegin(out, "oncontextmenu", ClientEvent.TREENODECONTEXTMENU);
				}
				if(bFireEvent)
				{
					TagRenderer.writeEventParameter(out, pTreeId, "", true);
					TagRenderer.writeEventParameter(out, pNode.getId(), "", false);
					// The popup-menu case also passes the popup menu id, between the node id and
					// the event.
					TagRenderer.writeEventParameter(out, pNode.getPopupMenuId(), "", false);
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);
				}
				
			}
				
			TagRenderer.writeTagRightChar(out);
			
			//     start span text
				if (pNode.getIsCaptionNode())
				{
				//       evaluate: if 
					if (pNode.getNodeDesign() == TreeNodeDesign.EMPHASIZED)
					{
					//       output span tag start
						TagRenderer.writeBeginTag(out, "span" );
						// Caption nodes render their content control, inside an emphasized span
						// when the design is EMPHASIZED; they get no icon and no text.
						String clazz = "urTreNoEmp";
						if (!"".equals(clazz) )
						{
							TagRenderer.writeAttribute(out, "class", clazz, encode );
						}
						TagRenderer.writeTagRightChar(out);
					//       start text node
						
						//         evaluate: content
						if (pNode.getContent() != null  )
						{
							manager.render(pNode.getContent());
						}
						
					//       end text node
					//       output span tag end
						TagRenderer.writeEndTag(out, "span" );
					}
				//       evaluate: else 
					else 
					{
						if (pNode.getContent() != null  )
						{
							manager.render(pNode.getContent());
						}
					}
				}
			//     evaluate: else 
				else 
				{
					//evaluate: if 
					if (pNode.getEnabled())
					{
						// Enabled nodes show the enabled icon and disabled nodes the disabled
						// icon; either is skipped when its source is empty. Two spaces separate
						// the icon from the text.
						if (!pNode.getEnabledIconSrc().equals(""))
						{
							//  output img tag start
								TagRenderer.writeBeginTag(out, "img" );
								String iconSrc = pNode.getEnabledIconSrc();
								if (!"".equals(iconSrc) )
								{
									TagRenderer.writeAttribute(out, "align", "middle", encode );
								}
								if (!"".equals(iconSrc) )
								{
									TagRenderer.writeAttribute(out, "src", iconSrc, encode );
								}
								TagRenderer.writeTagRightChar(out);
								//   output img tag end
								TagRenderer.writeEndTag(out, "img" );
								//    text node
								TagRenderer.writeSpace(out);
								TagRenderer.writeSpace(out);
							}
						}
					
					//       evaluate: if 
						if (!pNode.getEnabled())
						{
							if (!pNode.getDisabledIconSrc().equals(""))
							{
								//  output img tag start
									TagRenderer.writeBeginTag(out, "img" );
									String iconSrc = pNode.getDisabledIconSrc();
									if (!"".equals(iconSrc) )
									{
										TagRenderer.writeAttribute(out, "align", "middle", encode );
									}
									if (!"".equals(iconSrc) )
									{
										TagRenderer.writeAttribute(out, "src", iconSrc, encode );
									}
									TagRenderer.writeTagRightChar(out);
									//   output img tag end
									TagRenderer.writeEndTag(out, "img" );
									//    text node
									TagRenderer.writeSpace(out);
									TagRenderer.writeSpace(out);
								}
							}
						
					
						
					
					//       evaluate: if 
						if (pNode.getNodeDesign() == TreeNodeDesign.EMPHASIZED)
						{
						//       output span tag start
							TagRenderer.writeBeginTag(out, "span" );
							String spanClass = "urTreNoEmp";
							if (!"".equals(spanClass) )
							{
								TagRenderer.writeAttribute(out, "class", spanClass, encode );
							}
						
							// A dir attribute is written only when the forced direction differs
							// from the page: forced LTR on a right-to-left page, or forced RTL on
							// a left-to-right page; otherwise the text inherits the page
							// direction.
							if (pTextDirection == ForcedTextDirection.LTR)
							{
								if (pSystem.getIsRTL())
								{
			                        
									String textDirection = "ltr";
									if (!"".equals(textDirection))
									{
										TagRenderer.writeAttribute(out, "dir", textDirection, encode);
									}		
								}
							} 
			            //      evaluate: else if
							else if (pTextDirection == ForcedTextDirection.RTL)
							{
			    		    //      evaluate: if
								if (!pSystem.getIsRTL())
								{
									String textDirection = "rtl";
									if (!"".equals(textDirection))
									{
										TagRenderer.writeAttribute(out, "dir", textDirection, encode);
									}		
								}
							}
							TagRenderer.writeTagRightChar(out);
							
						//       start text node
							
							//         evaluate: text
							
							String nodeText = (pNode.getText());
							// Node text is escaped before it is written; a null text comes out as
							// the four letters null through String.valueOf.
							out.write(escapeHtml(String.valueOf(nodeText)));
							
						//       end text node
						//       output span tag end
							TagRenderer.writeEndTag(out, "span" );
							
						}
					//       evaluate: else 
						else 
						{
							// render base Text
							UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
							// Non-emphasized text goes through UrBaseRenderer, which receives the
							// forced direction.
							pUrBaseRenderer.renderUrBaseTextDirTagFragment(manager, pControl, pTextDirection, pNode.getText());
							
						}
					}
					// These three end tags close, in reverse order, the text span, the nowrap span
					// and the outer key-down span.
					TagRenderer.writeEndTag(out, "span" );
					TagRenderer.writeEndTag(out, "span" );
				
					TagRenderer.writeEndTag(out, "span" );
			}
			//end div
			TagRenderer.writeEndTag(out, "div" );
			}
			
			
		
			// The children container is written even when the node is closed; a closed node only
			// adds display:none, so all descendants are still in the markup, just hidden.
			if (pNode.getHasChildren()) {
				
			//  start div tag
				TagRenderer.writeBeginTag(out, "div" );
			//    attribute: style
				
			//evaluate styles
					_style_collector = new StringBuffer();

			//    attribute: id
				String id = pNode.getId() + "-child";
				// The container id is the node id plus -child; an empty node id yields just
				// "-child" and no id.
				if (!"-child".equals(id) )
				{
					TagRenderer.writeAttribute(out, "id",id, encode );
				}
			//    attribute: class
				
				if (pLevel == 2 && pRootNodeIsVisible){
					// urTreNode is added only for the children of a level-2 node when the root is
					// visible, or of a level-3 node when it is hidden; other containers get no
					// class.
					String clazz = "urTreNode";
					if(!"".equals(clazz)) {
						TagRenderer.writeAttribute(out, "class", clazz, encode);
					}
				} else if (pLevel == 3 && !pRootNodeIsVisible){
					String clazz = "urTreNode";
					if(!"".equals(clazz)) {
						TagRenderer.writeAttribute(out, "class", clazz, encode);
					}
				}
				
			//evaluate styles
				
				if (!pNode.getIsOpen())
				{
					String display = "none";
					if (!"".equals(display))
					{
						_style_collector.append("display:" ).append(display).append(";" );
					}
				}
				
				if (_style_collector.length() != 0)
	      	  {
	    	  	TagRenderer.writeAttribute(out, "style",_style_collector.toString(), encode);
	      	  }
	      	TagRenderer.writeTagRightChar(out);
	      	
			// Children are rendered in list order; each item is cast to ITreeNode, so any other
			// item type throws ClassCastException.
			ListIterator iter = pNode.getNodes().getListIterator();
			while( iter.hasNext() )
			{
				// child elements are tree nodes
				ITreeNode pChildNode = (ITreeNode) iter.next();
			
				// The recursion passes pLevel + 1, pIsRoot false and the unchanged offset, so the
				// Java call depth grows with the depth of the tree.
				this.renderTreeNodeFragment(manager, pControl, pTreeId, pLevel + 1, pChildNode, false, pRootNodeIsVisible, pNodeOffset, pChildNode.getContent(), pChildNode.getIsTextNode(), pChildNode.getIsCaptionNode(), pChildNode.getIsClickable(), pChildNode.getHasPopupMenu(), pChildNode.getEnabled(), pChildNode.getSelection(), pChildNode.getTextDirection());
				
			}
				
			
			//end div
			TagRenderer.writeEndTag(out, "div" );
			
			}
	}

}
