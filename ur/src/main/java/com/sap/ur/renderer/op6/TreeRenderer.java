/*
 * Writes a tree control as HTML through the render manager's writer. render casts the control to
 * ITree, optionally brackets the output in marker comments, and hands each tree property to
 * renderTreeFragment. renderTreeFragment builds the outer layout: a width and min-height table, a
 * wrapper div, an optional title header, and keyboard skip spans before and after the nodes. It
 * then calls renderTreeNodeFragment for the root. That method writes one node's div and then
 * recurses over its children inside a child div, raising the level by one per step. No state is
 * kept between calls; every tag is opened and closed on the same writer in strict nesting order.
 */
package com.sap.ur.renderer.op6;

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
import java.util.ListIterator;

/**
 * Declares no fields, so everything a call needs comes from its arguments and the render manager
 * passed in.
 */
public class TreeRenderer extends AbstractRenderer
{

    /**
     * Casts pControl to ITree without a check, so a control of any other type raises
     * ClassCastException before any output is written.
     */
    public void render(IControl pControl, IRenderManager pRenderManager)
    {
        ITree pUrcTree = (ITree)pControl;
		PrintWriter pWriter = pRenderManager.getWriter();

		// Strips the package to get the simple class name for the marker comment. For example
		// "x.y.TreeImpl" gives "TreeImpl". A name with no dot makes lastIndexOf return -1, so
		// substring(0) keeps the whole name.
		String className = pControl.getClass().getName();
		className = className.substring(className.lastIndexOf('.') + 1);

		// The flag is read once and reused for the closing marker, so the opening and closing
		// comments are written together or not at all.
		boolean blnIsControlMarkingEnabled = pRenderManager.getRenderContext().getIsControlMarkingEnabled();
		if (blnIsControlMarkingEnabled)
		{
			pWriter.print("<!--URC:" + className + "-->");
		}

		// Each tree property is read here and passed as a separate argument; the fragment methods
		// consult the tree object itself only through pControl, to look up custom client handlers.
		renderTreeFragment(pRenderManager,
						pUrcTree,
						pUrcTree.getId(),
						pUrcTree.getTitle(),
						pUrcTree.getRootNodeIsVisible(),
                        pUrcTree.getTooltip(),
                        pUrcTree.getRoot(),
						pUrcTree.getCanCollapseAll(),
						pUrcTree.getCanExpandAll(),
                        pUrcTree.getMinHeight(),
                        pUrcTree.getWidth(),
                        pUrcTree.getTitleVisible(),
                        pUrcTree.getVisibility(),
                        pUrcTree.getEnabled(),
                        pUrcTree.getTextDirection() );

		// Closes the marker opened above, after the whole fragment has been written.
		if (blnIsControlMarkingEnabled)
		{
			pWriter.print("<!--/URC-->");
		}
     }

     /**
      * Writes the tree skeleton as table > tbody > tr > td > div and closes these in reverse order
      * at the end. pRoot must be non-null, because its getters are called unconditionally. Empty
      * strings for the id, tooltip or min height suppress the matching attribute or style.
      */
     public void renderTreeFragment(IRenderManager pRenderManager ,
                                        IControl pControl ,
                                        String pId ,
                                        String pTitle ,
                                        boolean pRootNodeIsVisible ,
                                        String pTooltip ,
                                        ITreeNode pRoot ,
                                        boolean pCanCollapseAll ,
                                        boolean pCanExpandAll ,
                                        String pMinHeight ,
                                        String pWidth  ,
                                        boolean pTitleVisible ,
                                        Visibility pVisibility,
                                        boolean pEnabled,
                                        ForcedTextDirection pTextDirection )
    {
        pRenderManager.getSystemObject();
        PrintWriter pWriter = pRenderManager.getWriter();
        // Collects CSS declarations as "name:value;" pairs. It is written as a single style
        // attribute only when something was appended, and it is re-created before each element
        // that needs its own style.
        StringBuffer pStyleCollector = new StringBuffer();
        // With encoding off, attribute values are written as given. Only the title attributes for
        // tooltips pass true explicitly, because tooltip text is free text.
        boolean pEncode = false;
        //*****************************************
        //wrapper table, needed for minHeight
        //*****************************************
		TagRenderer.writeBeginTag(pWriter, "table");

        //****************************************************************
        // visible attribute of container table
        // if visibility is BLANK then style visibility is set to hidden
        //****************************************************************
        TagRenderer.writeAttribute(pWriter, "cellpadding", "0", pEncode);
        TagRenderer.writeAttribute(pWriter, "border", "0", pEncode);
        TagRenderer.writeAttribute(pWriter, "cellspacing", "0", pEncode);
        pStyleCollector = new StringBuffer();
        // Only BLANK adds a style here. visibility:hidden hides the tree but keeps its layout
        // space; every other Visibility value adds nothing at this point.
        if (pVisibility==Visibility.BLANK)
            {
                String visibility="hidden";
                pStyleCollector.append("visibility:").append(visibility).append(";");
            }
        String id=pId;
        // The id attribute is skipped for an empty id, so the table then carries no id.
        if (!"".equals(id))
            {
                TagRenderer.writeAttribute(pWriter,"id",id, pEncode);
            }
        //****************************************************************
        // get ControlType: Tree
        //****************************************************************
        String value="TR"; //toString not necessary
        // Marks the wrapper table with control type TR in the ct attribute.
        TagRenderer.writeAttribute(pWriter,"ct",value, pEncode);

        //****************************************************************
        // setup the principal container
        //****************************************************************
        String width = "100%";
        // A null, empty or literal "null" width falls back to "100%". For example, pWidth "null"
        // yields style width:100%. After this step width is never empty, so the check below always
        // appends a width.
        if(pWidth == null || pWidth.equals("") || pWidth.equals("null"))
        {
            pWidth = String.valueOf(width);
        }
        width = pWidth;
        if (!"".equals(width))
            {
                pStyleCollector.append("width:").append(width).append(";");
            }
        //****************************
        // commit the style attribute
        //****************************
        if (pStyleCollector.length() != 0)
          TagRenderer.writeAttribute(pWriter, "style", pStyleCollector.toString(), pEncode);

		// Each element is written as writeBeginTag, then its attributes, then writeTagRightChar to
		// end the start tag. Attributes written after this call would fall outside the tag.
		TagRenderer.writeTagRightChar(pWriter);
        TagRenderer.writeBeginTag(pWriter, "tbody");
		TagRenderer.writeTagRightChar(pWriter);
        TagRenderer.writeBeginTag(pWriter, "tr");
		TagRenderer.writeTagRightChar(pWriter);
        TagRenderer.writeBeginTag(pWriter, "td");
        // The cell is top-aligned so the tree starts at the top even when the min height makes the
        // cell taller than its content.
        TagRenderer.writeAttribute(pWriter, "valign", "top", pEncode);
        //****************************************************************
        //style attribute for container
        //****************************************************************
        pStyleCollector = new StringBuffer();
        //****************************************************************
        //minheight
        //****************************************************************
        String height=pMinHeight;
        // The min height goes on the table cell as height. A table cell grows to fit its content,
        // so this value acts as a lower bound, for example "200px" gives at least 200 pixels.
        if (!"".equals(height))
            {
                pStyleCollector.append("height:").append(height).append(";");
            }
                //******************************************
                //commit the style attribute
                //******************************************
                if (pStyleCollector.length() != 0)
                    TagRenderer.writeAttribute(pWriter, "style", pStyleCollector.toString(), pEncode);
		// Ends the td start tag; the tree's div is nested inside this cell.
		TagRenderer.writeTagRightChar(pWriter);

        //*****************************************
		// div holding tree control
		//*****************************************
        TagRenderer.writeBeginTag(pWriter, "div");
        //*****************************************
		//css class
		//*****************************************
        TagRenderer.writeAttribute(pWriter, "class", "urTreWhl", pEncode);

        //****************************************************************
		//id of general div (id with concat "-r")
        //****************************************************************
        String strId = new StringBuffer().append(pId).append("-r").toString();
        if (!"-r".equals(strId))
            {
                TagRenderer.writeAttribute(pWriter,"id",strId, pEncode);
            }
        //****************************************************************
		//tooltip => title
        //****************************************************************
        strId=pTooltip;
        // The tooltip is written as the div's title with encoding on. An empty tooltip writes no
        // title.
        if (!"".equals(strId))
            {
                TagRenderer.writeAttribute(pWriter,"title",strId, true);
            }
		TagRenderer.writeTagRightChar(pWriter);
        //*************************************************************************************
		// rendering the header menu
        //*************************************************************************************

        if (pTitleVisible)
        {
            TagRenderer.writeBeginTag(pWriter, "table");
            //****************************************************************
            //get CSS class for table
            //****************************************************************
            String cssClass="urTreHead";
            TagRenderer.writeAttribute(pWriter, "class", cssClass, pEncode);
            TagRenderer.writeAttribute(pWriter, "cellpadding", "0", pEncode);
            TagRenderer.writeAttribute(pWriter, "cellspacing", "0", pEncode);
            TagRenderer.writeAttribute(pWriter, "border", "0", pEncode);
            TagRenderer.writeTagRightChar(pWriter);
			TagRenderer.writeBeginTag(pWriter, "tbody");
			TagRenderer.writeTagRightChar(pWriter);
            TagRenderer.writeBeginTag(pWriter, "tr");
			// Fixes the header row height at 16.
			String strHeight = "16";
            TagRenderer.writeAttribute(pWriter, "height", strHeight, pEncode);
			TagRenderer.writeTagRightChar(pWriter);
            //****************************************************************
            //title cell
            //****************************************************************
            TagRenderer.writeBeginTag(pWriter, "td");
			String strClass = "urTreTit";
            TagRenderer.writeAttribute(pWriter, "class", strClass, pEncode);
			String strNoWrap = "";
            // An empty nowrap attribute keeps the title on one line.
            TagRenderer.writeAttribute(pWriter, "nowrap", strNoWrap, pEncode);
			TagRenderer.writeTagRightChar(pWriter);
			TagRenderer.writeBeginTag(pWriter, "span");
            //****************************************************************
			//this tabIndex = 0 is for begining of tab chain for keyboard
            //****************************************************************
            TagRenderer.writeAttribute(pWriter, "tabindex", "0", pEncode);
            TagRenderer.writeAttribute(pWriter, "ti", "0", pEncode);
			// The start span's id is tree id plus "-skipstart", for example "t1-skipstart". It is
			// omitted when pId is empty.
			strId = new StringBuffer().append(pId).append("-skipstart").toString();
            if (!"-skipstart".equals(strId))
                {
                    TagRenderer.writeAttribute(pWriter,"id",strId, pEncode);
                }
			TagRenderer.writeTagRightChar(pWriter);
            // The title text and its text-direction handling are delegated to UrBaseRenderer,
            // inside the focusable span.
            UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
			pUrBaseRenderer.renderUrBaseTextDirTagFragment(pRenderManager, pControl, pTextDirection, pTitle);
			TagRenderer.writeEndTag(pWriter, "span");
			TagRenderer.writeEndTag(pWriter, "td");
			// A filler cell at width 100% holding a single space takes the remaining header width,
			// so the title cell stays at its natural width on the left.
			TagRenderer.writeBeginTag(pWriter, "td");
			TagRenderer.writeAttribute(pWriter, "style", "width:100%", pEncode);
			TagRenderer.writeTagRightChar(pWriter);
			TagRenderer.writeSpace(pWriter);
			TagRenderer.writeEndTag(pWriter, "td");
			TagRenderer.writeEndTag(pWriter, "tr");
			TagRenderer.writeEndTag(pWriter, "tbody");
			TagRenderer.writeEndTag(pWriter, "table");
        }
        else
        {
			// Even without a title, an empty focusable span with the "-skipstart" id is written,
			// so the start of the tab chain exists in both layouts.
			TagRenderer.writeBeginTag(pWriter, "span");
            //****************************************************************
			//this tabIndex = 0 is for begining of tab chain for keyboard
            //****************************************************************
            TagRenderer.writeAttribute(pWriter, "tabindex", "0", pEncode);
            TagRenderer.writeAttribute(pWriter, "ti", "0", pEncode);
			strId = new StringBuffer().append(pId).append("-skipstart").toString();
            if (!"-skipstart".equals(strId))
                {
                    TagRenderer.writeAttribute(pWriter,"id",strId, pEncode);
                }

			TagRenderer.writeTagRightChar(pWriter);
			TagRenderer.writeEndTag(pWriter, "span");
        }
        //*************************************************************************************
		// container for tree nodes
        //*************************************************************************************
        if(pRootNodeIsVisible)
        {
			TagRenderer.writeBeginTag(pWriter, "div");
			strId = new StringBuffer().append(pId).append("-child").toString();
            if (!"-child".equals(strId))
                {
                    TagRenderer.writeAttribute(pWriter,"id",strId, pEncode);
                }
			TagRenderer.writeTagRightChar(pWriter);
			// The root starts at level 0 with pIsRoot true and a base offset of 3 pixels. Every
			// deeper node inherits that offset, and the level grows by one per recursion step.
			this.renderTreeNodeFragment(pRenderManager,
                                            pControl,
                                            pId,
                                            0,
                                            pRoot,
                                            true,
                                            pRootNodeIsVisible,
                                            3,
                                            pRoot.getContent(),
                                            pRoot.getIsTextNode(),
                                            pRoot.getIsCaptionNode(),
                                            pRoot.getIsClickable(),
                                            pRoot.getHasPopupMenu(),
                                            pRoot.getEnabled(),
                                            pRoot.getSelection(),
                                            pRoot.getTextDirection());
			TagRenderer.writeEndTag(pWriter, "div");
        }
        else
        {
			// Same call as the visible case. The hidden root's own div is skipped inside
			// renderTreeNodeFragment, but its child div is still written.
			this.renderTreeNodeFragment(pRenderManager,
                                            pControl,
                                            pId,
                                            0,
                                            pRoot,
                                            true,
                                            pRootNodeIsVisible,
                                            3,
                                            pRoot.getContent(),
                                            pRoot.getIsTextNode(),
                                            pRoot.getIsCaptionNode(),
                                            pRoot.getIsClickable(),
                                            pRoot.getHasPopupMenu(),
                                            pRoot.getEnabled(),
                                            pRoot.getSelection(),
                                            pRoot.getTextDirection());
        }

        // Closes the urTreWhl div after all node markup.
        TagRenderer.writeEndTag(pWriter, "div");
		// The closing focusable span with id tree id plus "-skipend" marks the end of the tree's
		// tab chain, matching the "-skipstart" span.
		TagRenderer.writeBeginTag(pWriter, "span");
		TagRenderer.writeAttribute(pWriter, "tabindex", "0", pEncode);
		TagRenderer.writeAttribute(pWriter, "ti", "0", pEncode);
		strId = new StringBuffer().append(pId).append("-skipend").toString();
        if (!"-skipend".equals(strId))
            {
                TagRenderer.writeAttribute(pWriter,"id",strId, pEncode);
            }
		TagRenderer.writeTagRightChar(pWriter);
		TagRenderer.writeEndTag(pWriter, "span");
		// Closes td, tr, tbody and table in reverse order of how they were opened at the start of
		// this method.
		TagRenderer.writeEndTag(pWriter, "td");
		TagRenderer.writeEndTag(pWriter, "tr");
		TagRenderer.writeEndTag(pWriter, "tbody");
		TagRenderer.writeEndTag(pWriter, "table");
	}


    /**
     * rendering a TreeNode
     */
    public void renderTreeNodeFragment(IRenderManager pRenderManager,
                                            IControl pControl,
                                            String pTreeId,
                                            int pLevel,
                                            ITreeNode pNode,
                                            boolean pIsRoot,
                                            boolean pRootNodeIsVisible ,
                                            int pNodeOffset ,
                                            IControl pContent,
                                            boolean pIsTextNode,
                                            boolean pIsCaptionNode,
                                            boolean pIsClickable,
                                            boolean pHasPopupMenu,
                                            boolean pEnabled,
                                            TreeNodeSelection pSelection ,
                                            ForcedTextDirection pTextDirection)
	{
        // Writes one node and then, recursively, its subtree. The layout choice reads pIsTextNode
        // and pIsCaptionNode, and the text direction comes from pTextDirection. The remaining node
        // state (enabled, open, selection, children, id, icons) is read from pNode directly.
        // pSystem provides the RTL flag and the style path for icon URLs.
        ISystem pSystem = pRenderManager.getSystemObject();
		PrintWriter pWriter = pRenderManager.getWriter();
        StringBuffer pStyleCollector = new StringBuffer();
        boolean pEncode = false;
        // the root node itself is rendered only if it is visible
        if ((pIsRoot && pRootNodeIsVisible) || (!pIsRoot))
        {
            TagRenderer.writeBeginTag(pWriter, "div");
            pStyleCollector = new StringBuffer();
            //-------- click -------------
            //click handler only if enabled
            //----------------------------
            if(pNode.getEnabled())
            {
                //***************************************************
                //check if mouse down client event is defined... else use internal
                //***************************************************
                boolean pClientEventIsRendered = true;
                // When the tree has a non-blank TREENODECLICK string, its trimmed text starts the
                // onclick attribute. Text ending in ";" is taken as a complete statement: the
                // attribute is closed with a quote and no arguments follow, as in
                // onclick="doIt();". Otherwise "(" is appended and tree id, node id and event
                // follow as arguments. Without such a string, the built-in TREENODECLICK event is
                // used. The getter's result must be non-null, because trim() is called on it.
                if (pControl instanceof ITree && ((ITree)pControl).getTREENODECLICK().trim().length() != 0)
                {
                    pWriter.write(" onclick=\"" + ((ITree)pControl).getTREENODECLICK().trim());
                    pClientEventIsRendered = !(((ITree)pControl).getTREENODECLICK().trim().endsWith(";"));
                    if (pClientEventIsRendered)
                    {
                        pWriter.write("(");
                    }
                    else
                    {
                        pWriter.write("\"");
                    }
                }
                else
                {
                    TagRenderer.writeEventBegin(pWriter, "onclick", ClientEvent.TREENODECLICK);
                }
                //**********************
                //id tree
                //**********************
                if (pClientEventIsRendered)
                {
                    TagRenderer.writeEventParameter(pWriter, pTreeId, "", true);
                    //**********************
                    //node id
                    //**********************
                    TagRenderer.writeEventParameter(pWriter, pNode.getId(), "", false);
                    //**********************
                    //event object
                    //**********************
                    TagRenderer.writeEventParameter(pWriter, "event", false);
                    TagRenderer.writeEventEnd(pWriter);
                }
            }
            //**********************
            //title => tooltip
            //**********************
            String tooltip = pNode.getTooltip();
            // A non-empty node tooltip becomes the title attribute with encoding on.
            if (!"".equals(tooltip))
            {
                TagRenderer.writeAttribute(pWriter,"title",tooltip, true);
            }
            //**********************
            //sellevel => selection
            //**********************
            if (pNode.getSelection() == TreeNodeSelection.PRIMARYSELECTION)
            {
                String strOID = String.valueOf(1);
                TagRenderer.writeAttribute(pWriter,"sellevel",strOID, pEncode);
            }
            else
            {
                if (pNode.getSelection() == TreeNodeSelection.SECONDARYSELECTION)
                {
                    String strOID = String.valueOf(2);
                    TagRenderer.writeAttribute(pWriter,"sellevel",strOID, pEncode);
                }
                else
                {
                    String strOID = String.valueOf(0);
                    TagRenderer.writeAttribute(pWriter,"sellevel",strOID, pEncode);
                }
            }
            //**********************
            //node id
            //**********************
            String strId = pNode.getId();
            if (!"".equals(strId))
                {
                    TagRenderer.writeAttribute(pWriter,"id",strId, pEncode);
                }
            //**********************
            //node status
            //**********************
            if(pNode.getIsOpen())
            {
                String strOID = "open";
				TagRenderer.writeAttribute(pWriter, "status", strOID, pEncode);
            }
            else
            {
                String strOID="closed";
				TagRenderer.writeAttribute(pWriter, "status", strOID, pEncode);
            }
            // has children
            //**********************
            //CssClass
            //**********************
            if(pNode.getHasChildren())
            {
                if(!pRootNodeIsVisible)
                {
                    StringBuffer strOE = new StringBuffer();
                    if(pLevel > 3)
                    {
                        strOE.append("urTreNl4").append(" ");
                    }
                    else
                    {
                        strOE.append("urTreNl").append(pLevel).append(" ");
                    }
                    // Selection and state classes are appended after a space that follows the
                    // trailing space of the level class. This gives double spaces such as
                    // "urTreNl2  urTreNSel", which HTML class lists ignore.
                    if(pNode.getSelection() == TreeNodeSelection.PRIMARYSELECTION)
                    {
                        strOE.append(" ");
                        strOE.append("urTreNSel");
                    }
                    else
                    if(pNode.getSelection() == TreeNodeSelection.SECONDARYSELECTION)
                    {
                        strOE.append(" ");
                        strOE.append("urTreNSel2");
                    }
                    // For a node with children, disabled takes precedence: urTreNlDsbl is added
                    // and urTreNlExp is skipped even if the node is open. An enabled open node
                    // gets urTreNlExp.
                    if(!pNode.getEnabled())
                    {
                        strOE.append(" ");
                        strOE.append("urTreNlDsbl");
                    }
                    else
                    if(pNode.getIsOpen())
                    {
                        strOE.append(" ");
                        strOE.append("urTreNlExp");
                    }
                    TagRenderer.writeAttribute(pWriter, "class", strOE, pEncode);
                }
                else
                {
                    StringBuffer strOE=new StringBuffer();
                    if(pLevel>3)
                    {
                        strOE.append("urTreNl4").append(" ");
                    }
                    else
                    {
                        strOE.append("urTreNl").append((pLevel+1)).append(" ");
                    }
                    if(pNode.getSelection()==TreeNodeSelection.PRIMARYSELECTION)
                    {
                        strOE.append(" ");
                        strOE.append("urTreNSel");
                    }
                    else
                    if(pNode.getSelection()==TreeNodeSelection.SECONDARYSELECTION)
                    {
                        strOE.append(" ");
                        strOE.append("urTreNSel2");
                    }
                    if(!pNode.getEnabled())
                    {
                        strOE.append(" ");
                        strOE.append("urTreNlDsbl");
                    }
                    else
                    if(pNode.getIsOpen())
                    {
                        strOE.append(" ");
                        strOE.append("urTreNlExp");
                    }
                    TagRenderer.writeAttribute(pWriter, "class", strOE, pEncode);
                }
            }
            else
            {
                StringBuffer strOE=new StringBuffer();
                if(!pRootNodeIsVisible)
                {
                    if(pLevel>3)
                    {
                        strOE.append("urTreNl4").append(" ");
                    }
                    else
                    {
                        strOE.append("urTreNl").append(pLevel).append(" ");
                    }
                }
                else
                {
                    if(pLevel>3)
                    {
                        strOE.append("urTreNl4").append(" ");
                    }
                    else
                    {
                        strOE.append("urTreNl").append((pLevel+1)).append(" ");
                    }
                }
                if(pNode.getSelection()==TreeNodeSelection.PRIMARYSELECTION)
                {
                    strOE.append(" ");
                    strOE.append("urTreNSel");
                }
                else
                if(pNode.getSelection()==TreeNodeSelection.SECONDARYSELECTION)
                {
                    strOE.append(" ");
                    strOE.append("urTreNSel2");
                }
                if(pNode.getIsOpen() && pNode.getHasChildren())
                {
                    strOE.append(" ");
                    strOE.append("urTreNlExp");
                } 
                TagRenderer.writeAttribute(pWriter, "class", strOE, pEncode);
            }
            //-------distance-to-left/right-side-------
            if (!pRootNodeIsVisible)
            {
                // Right-to-left pages indent with padding-right, all others with padding-left.
                if (pSystem.getIsRTL())
                {
                    String paddingR=new StringBuffer().append(pNodeOffset+((pLevel-1)*10)).append("px").toString();
                    // The string always begins with a number, so it never equals "px" and the
                    // padding is always appended.
                    if (!"px".equals(paddingR))
                    {
                        pStyleCollector.append("padding-right:").append(paddingR).append(";");
                    }
                }
                else
                {
                    String paddingR=new StringBuffer().append(pNodeOffset+((pLevel-1)*10)).append("px").toString();
                    if (!"px".equals(paddingR))
                    {
                        pStyleCollector.append("padding-left:").append(paddingR).append(";");
                    }
                }
            }
            else
            {
                if (pSystem.getIsRTL())
                {
                    String paddingR=new StringBuffer().append(pNodeOffset+(pLevel*10)).append("px").toString();
                    if (!"px".equals(paddingR))
                    {
                        pStyleCollector.append("padding-right:").append(paddingR).append(";");
                    }
                }
                else
                {
                    String paddingR=new StringBuffer().append(pNodeOffset+(pLevel*10)).append("px").toString();
                    if (!"px".equals(paddingR))
                    {
                        pStyleCollector.append("padding-left:").append(paddingR).append(";");
                    }
                }
            }
            //****************************************************************
            //no wrapping with nowrap-attribute
            //****************************************************************
			String strNoWrap = "";
            // An empty nowrap attribute keeps the node's content on one line.
            TagRenderer.writeAttribute(pWriter, "nowrap", strNoWrap, pEncode);
            //****************************
            // commit the style attribute
            //****************************
            if (pStyleCollector.length() != 0)
                TagRenderer.writeAttribute(pWriter, "style", pStyleCollector.toString(), pEncode);
            
			TagRenderer.writeTagRightChar(pWriter);
            // Plain nodes, neither text nor caption, use a one-row table with an icon cell, a
            // content cell filled by the node's content control, and an end-marker cell. Text and
            // caption nodes use nested spans with an anchor around the icon.
            if(!pIsTextNode && !pIsCaptionNode )
            {
				TagRenderer.writeBeginTag(pWriter, "table");
                TagRenderer.writeAttribute(pWriter, "cellpadding", "0", pEncode);
                TagRenderer.writeAttribute(pWriter, "cellspacing", "0", pEncode);
                TagRenderer.writeAttribute(pWriter, "border", "0", pEncode);
				TagRenderer.writeTagRightChar(pWriter);
				TagRenderer.writeBeginTag(pWriter, "tbody");
				TagRenderer.writeTagRightChar(pWriter);
				TagRenderer.writeBeginTag(pWriter, "tr");
				TagRenderer.writeTagRightChar(pWriter);
				TagRenderer.writeBeginTag(pWriter, "td");
				TagRenderer.writeAttribute(pWriter, "valign", "top", pEncode);
				TagRenderer.writeTagRightChar(pWriter);
                //expand/collapse icon
				TagRenderer.writeBeginTag(pWriter, "img");
                TagRenderer.writeAttribute(pWriter, "align", "top", pEncode);
				strId = new StringBuffer().append(pNode.getId()).append("-exp").toString();
                if (!"-exp".equals(strId))
                    {
                        TagRenderer.writeAttribute(pWriter,"id",strId, pEncode);
                    }
                // A toggle handler is attached only when the node is enabled and has children. It
                // follows the same custom-or-built-in scheme as the click handler, using
                // TREENODETOGGLE.
                if(pNode.getEnabled() && pNode.getHasChildren())
                {
                    //***************************************************
                    //check if mouse down client event is defined... else use internal
                    //***************************************************
                    boolean pClientEventIsRendered = true;
                    if (pControl instanceof ITree && ((ITree)pControl).getTREENODETOGGLE().trim().length() != 0)
                    {
                        pWriter.write(" onclick=\"" + ((ITree)pControl).getTREENODETOGGLE().trim());
                        pClientEventIsRendered = !(((ITree)pControl).getTREENODETOGGLE().trim().endsWith(";"));
                        if (pClientEventIsRendered)
                        {
                            pWriter.write("(");
                        }
                        else
                        {
                            pWriter.write("\"");
                        }
                    }
                    else
                    {
                        TagRenderer.writeEventBegin(pWriter, "onclick", ClientEvent.TREENODETOGGLE);
                    }
                    //**********************
                    //id tree
                    //**********************
                    if (pClientEventIsRendered)
                    {
                        TagRenderer.writeEventParameter(pWriter, pTreeId, "", true);
                        //**********************
                        //node id
                        //**********************
                        TagRenderer.writeEventParameter(pWriter, pNode.getId(), "", false);
                        //**********************
                        //event object
                        //**********************
                        TagRenderer.writeEventParameter(pWriter, "event", false);
                        TagRenderer.writeEventEnd(pWriter);
                    }
                }
                // Picks the icon under the style path. Nodes with children get an open or closed
                // branch icon, with the _dsbl variant when disabled; leaves get the leaf icon
                // whatever their state.
                if(pNode.getHasChildren())
                {
                    if(!pNode.getEnabled())
                    {
                        if(pNode.getIsOpen())
                        {
                            String file=pSystem.getStylePath()+"/common/treeview/ico12_treebranch_open_dsbl.gif";
							TagRenderer.writeAttribute(pWriter, "src", file, pEncode);
                        }
                        else
                        {
                            String file=pSystem.getStylePath()+"/common/treeview/ico12_treebranch_closed_dsbl.gif";
							TagRenderer.writeAttribute(pWriter, "src", file, pEncode);
                        }
                    }
                    else
                    {
                        if(pNode.getIsOpen())
                        {
                            String file=pSystem.getStylePath()+"/common/treeview/ico12_treebranch_open.gif";
							TagRenderer.writeAttribute(pWriter, "src", file, pEncode);
                        }
                        else
                        {
                            String file=pSystem.getStylePath()+"/common/treeview/ico12_treebranch_closed.gif";
							TagRenderer.writeAttribute(pWriter, "src", file, pEncode);
                        }
                    }
                }
                else
                {
                    String file=pSystem.getStylePath()+"/common/treeview/ico12_treeleaf.gif";
					TagRenderer.writeAttribute(pWriter, "src", file, pEncode);
                }
				TagRenderer.writeTagRightChar(pWriter);
				TagRenderer.writeEndTag(pWriter, "img");
				TagRenderer.writeEndTag(pWriter, "td");
                //-------content aka custom object from controlModel--------
				TagRenderer.writeBeginTag(pWriter, "td");
				TagRenderer.writeAttribute(pWriter, "class", "urFontStd", pEncode);
				TagRenderer.writeAttribute(pWriter, "tabindex", "-1", pEncode);
				TagRenderer.writeAttribute(pWriter, "ti", "-1", pEncode);
                pStyleCollector = new StringBuffer();
                String strWidth = "100%";
                //*************************************************
                //width
                //*************************************************
				TagRenderer.writeAttribute(pWriter, "width", strWidth, pEncode);
				strNoWrap = "";
				TagRenderer.writeAttribute(pWriter, "nowrap", strNoWrap, pEncode);
				String container = String.valueOf(true);
				TagRenderer.writeAttribute(pWriter, "container", container, pEncode);
				// The content cell's id is node id plus "-cnt-start". The text layout below uses
				// the same suffix on its node span.
				strId = new StringBuffer().append(pNode.getId()).append("-cnt-start").toString();
                if (!"-cnt-start".equals(strId))
                    {
                        TagRenderer.writeAttribute(pWriter,"id",strId, pEncode);
                    }
				// The level attribute carries the raw recursion level, without the +1 adjustment
				// used for the CSS class.
				String strlevel = String.valueOf(pLevel);
				TagRenderer.writeAttribute(pWriter, "level", strlevel, pEncode);				
                if (pNode.getSelection() == TreeNodeSelection.PRIMARYSELECTION)
                {
                    String strOID = String.valueOf(1);
                    TagRenderer.writeAttribute(pWriter,"sellevel",strOID, pEncode);
                }
                else
                {
                    if (pNode.getSelection() == TreeNodeSelection.SECONDARYSELECTION)
                    {
                        String strOID = String.valueOf(2);
                        TagRenderer.writeAttribute(pWriter,"sellevel",strOID, pEncode);
                    }
                    else
                    {
                        String strOID = String.valueOf(0);
                        TagRenderer.writeAttribute(pWriter,"sellevel",strOID, pEncode);
                    }
                }
                //***************************************************
                //check if mouse down client event is defined... else use internal
                //***************************************************
                boolean pClientEventIsRendered = true;
                if (pControl instanceof ITree && ((ITree)pControl).getTREENODECLICK().trim().length() != 0)
                {
                    pWriter.write(" onclick=\"" + ((ITree)pControl).getTREENODECLICK().trim());
                    pClientEventIsRendered = !(((ITree)pControl).getTREENODECLICK().trim().endsWith(";"));
                    if (pClientEventIsRendered)
                    {
                        pWriter.write("(");
                    }
                    else
                    {
                        pWriter.write("\"");
                    }
                }
                else
                {
                    TagRenderer.writeEventBegin(pWriter, "onclick", ClientEvent.TREENODECLICK);
                }
                //**********************
                //id tree
                //**********************
                if (pClientEventIsRendered)
                {
                    TagRenderer.writeEventParameter(pWriter, pTreeId, "", true);
                    //**********************
                    //node id
                    //**********************
                    TagRenderer.writeEventParameter(pWriter, pNode.getId(), "", false);
                    //**********************
                    //event object
                    //**********************
                    TagRenderer.writeEventParameter(pWriter, "event", false);
                    TagRenderer.writeEventEnd(pWriter);
                }
                // Clickable nodes get a hand cursor on the content cell.
                if(pNode.getIsClickable())
                {
                    String strOID="hand";
                    pStyleCollector.append("cursor:").append(strOID).append(";");
                }
                //****************************
                // commit the style attribute
                //****************************
                if (pStyleCollector.length() != 0)
                    TagRenderer.writeAttribute(pWriter, "style", pStyleCollector.toString(), pEncode);
				TagRenderer.writeTagRightChar(pWriter);
                // The node's content control is rendered in place, between this cell's start and
                // end tags. A node without content leaves the cell empty.
                if (pNode.getContent()!=null)
                {
                    pRenderManager.render(pNode.getContent());
                }
				TagRenderer.writeEndTag(pWriter, "td");
				// An empty span with id node id plus "-cnt-end" in its own cell marks the end of
				// the content.
				TagRenderer.writeBeginTag(pWriter, "td");
				TagRenderer.writeTagRightChar(pWriter);
				TagRenderer.writeBeginTag(pWriter, "span");
				strId = new StringBuffer().append(pNode.getId()).append("-cnt-end").toString();
                if (!"-cnt-end".equals(strId))
                    {
                        TagRenderer.writeAttribute(pWriter,"id",strId, pEncode);
                    }
				TagRenderer.writeTagRightChar(pWriter);
				TagRenderer.writeEndTag(pWriter, "span");
				TagRenderer.writeEndTag(pWriter, "td");
				TagRenderer.writeEndTag(pWriter, "tr");
				TagRenderer.writeEndTag(pWriter, "tbody");
				TagRenderer.writeEndTag(pWriter, "table");
            }
            else
            {
                //if isTextNode or isCaptionNode => no table around the expand/collapse icon
				TagRenderer.writeBeginTag(pWriter, "span");
                TagRenderer.writeTagRightChar(pWriter);
				TagRenderer.writeBeginTag(pWriter, "span");
                pStyleCollector = new StringBuffer();
                String whiteSpace = "nowrap";
                pStyleCollector.append("white-space:").append(whiteSpace).append(";");
                //****************************
                // commit the style attribute
                //****************************
                if (pStyleCollector.length() != 0)
                    TagRenderer.writeAttribute(pWriter, "style", pStyleCollector.toString(), pEncode);
                TagRenderer.writeTagRightChar(pWriter);
                //*************************************************
                //expand/collapse icon
                //*************************************************
				TagRenderer.writeBeginTag(pWriter, "a");
                // The anchor gets an href and a toggle handler only when the node is enabled and
                // has children. Otherwise it is written as a bare anchor around the icon.
                if(pNode.getEnabled() && pNode.getHasChildren())
                {
                    // The href runs nothing, so following the link does not navigate and the
                    // onclick handler does the work.
                    String pLink="javascript:void(0);";
                    TagRenderer.writeAttribute(pWriter, "href", pLink, pEncode);
                    //***************************************************
                    //check if mouse down client event is defined... else use internal
                    //***************************************************
                    boolean pClientEventIsRendered = true;
                    if (pControl instanceof ITree && ((ITree)pControl).getTREENODETOGGLE().trim().length() != 0)
                    {
                        pWriter.write(" onclick=\"" + ((ITree)pControl).getTREENODETOGGLE().trim());
                        pClientEventIsRendered = !(((ITree)pControl).getTREENODETOGGLE().trim().endsWith(";"));
                        if (pClientEventIsRendered)
                        {
                            pWriter.write("(");
                        }
                        else
                        {
                            pWriter.write("\"");
                        }
                    }
                    else
                    {
                        TagRenderer.writeEventBegin(pWriter, "onclick", ClientEvent.TREENODETOGGLE);
                    }
                    //**********************
                    //id tree
                    //**********************
                    if (pClientEventIsRendered)
                    {
                        TagRenderer.writeEventParameter(pWriter, pTreeId, "", true);
                        //**********************
                        //node id
                        //**********************
                        TagRenderer.writeEventParameter(pWriter, pNode.getId(), "", false);
                        //**********************
                        //event object
                        //**********************
                        TagRenderer.writeEventParameter(pWriter, "event", false);
                        TagRenderer.writeEventEnd(pWriter);
                    }
                }
				TagRenderer.writeTagRightChar(pWriter);
				TagRenderer.writeBeginTag(pWriter, "img");
                TagRenderer.writeAttribute(pWriter, "align", "top", pEncode);
				strId = new StringBuffer().append(pNode.getId()).append("-exp").toString();
                if (!"-exp".equals(strId))
                {
                    TagRenderer.writeAttribute(pWriter,"id",strId, pEncode);
                }                
                // Same icon choice as in the table layout: branch open or closed, disabled
                // variants, and the leaf icon for nodes without children.
                if(pNode.getHasChildren())
                {
                    if(!pNode.getEnabled())
                    {
                        if(pNode.getIsOpen())
                        {
                            String file=pSystem.getStylePath()+"/common/treeview/ico12_treebranch_open_dsbl.gif";
							TagRenderer.writeAttribute(pWriter, "src", file, pEncode);
                        }
                        else
                        {
                            String file=pSystem.getStylePath()+"/common/treeview/ico12_treebranch_closed_dsbl.gif";
							TagRenderer.writeAttribute(pWriter, "src", file, pEncode);
                        }
                    }
                    else
                    {
                        if(pNode.getIsOpen())
                        {
                            String file=pSystem.getStylePath()+"/common/treeview/ico12_treebranch_open.gif";
							TagRenderer.writeAttribute(pWriter, "src", file, pEncode);
                        }
                        else
                        {
                            String file=pSystem.getStylePath()+"/common/treeview/ico12_treebranch_closed.gif";
							TagRenderer.writeAttribute(pWriter, "src", file, pEncode);
                        }
                    }                    
                }
                else
                {
                    String file=pSystem.getStylePath()+"/common/treeview/ico12_treeleaf.gif";
					TagRenderer.writeAttribute(pWriter, "src", file, pEncode);
                }
				TagRenderer.writeTagRightChar(pWriter);
				TagRenderer.writeEndTag(pWriter, "img");
				TagRenderer.writeEndTag(pWriter, "a");
                //*************************************************
                //node
                //*************************************************
				TagRenderer.writeBeginTag(pWriter, "span");
                //****************************************************************
                //css class and clickable flag depending on the node state
                //****************************************************************
                if(pNode.getEnabled())
                {
                    if (pNode.getIsClickable())
                    {
                        String cssClass="urTreNoEnblClk";
                        TagRenderer.writeAttribute(pWriter, "class", cssClass, pEncode);
                        String value = String.valueOf(true);
                        TagRenderer.writeAttribute(pWriter, "clickable", value, pEncode);                      
                    }
                    else
                    {
                        String cssClass="urTreNoEnbl";
                        TagRenderer.writeAttribute(pWriter, "class", cssClass, pEncode);
                        String value = String.valueOf(false);
                        TagRenderer.writeAttribute(pWriter, "clickable", value, pEncode); 
                    }                       
                }
                else
                {
                    String cssClass="urTreNoDsbl";
                    TagRenderer.writeAttribute(pWriter, "class", cssClass, pEncode);
                    String value = String.valueOf(false);
                    TagRenderer.writeAttribute(pWriter, "clickable", value, pEncode);
                }

				strId = new StringBuffer().append(pNode.getId()).append("-cnt-start").toString();
                if (!"-cnt-start".equals(strId))
                    {
                        TagRenderer.writeAttribute(pWriter,"id",strId, pEncode);
                    }
				// As in the table layout, level is the raw recursion level and sellevel repeats
				// the 1/2/0 selection mapping.
				String strlevel = String.valueOf(pLevel);
				TagRenderer.writeAttribute(pWriter, "level", strlevel, pEncode);
                if (pNode.getSelection() == TreeNodeSelection.PRIMARYSELECTION)
                {
                    String strOID = String.valueOf(1);
                    TagRenderer.writeAttribute(pWriter,"sellevel",strOID, pEncode);
                }
                else
                {
                    if (pNode.getSelection() == TreeNodeSelection.SECONDARYSELECTION)
                    {
                        String strOID = String.valueOf(2);
                        TagRenderer.writeAttribute(pWriter,"sellevel",strOID, pEncode);
                    }
                    else
                    {
                        String strOID = String.valueOf(0);
                        TagRenderer.writeAttribute(pWriter,"sellevel",strOID, pEncode);
                    }
                }
                TagRenderer.writeTagRightChar(pWriter);

                //This option is for rendering a caption in a TreeNode.
                if(pNode.getIsCaptionNode())
                {
                    if (pNode.getNodeDesign() == TreeNodeDesign.EMPHASIZED)
					{
						TagRenderer.writeBeginTag(pWriter, "span");
                        String cssClass="urTreNoEmp";
                        TagRenderer.writeAttribute(pWriter, "class", cssClass, pEncode);
						TagRenderer.writeTagRightChar(pWriter);
                        if (pNode.getContent()!=null)
                            {
                                pRenderManager.render(pNode.getContent());
                            }
						TagRenderer.writeEndTag(pWriter, "span");
					}
					else
					{
						if (pNode.getContent()!=null)
					    {
						    pRenderManager.render(pNode.getContent());
					    }
					}
                }
                else
                {
                    //******************************************
                    // node icon first
                    //******************************************
                    if (pNode.getEnabled() && !(pNode.getEnabledIconSrc().equals("")))
                    {
						TagRenderer.writeBeginTag(pWriter, "img");
                        TagRenderer.writeAttribute(pWriter, "align", "middle", pEncode);
						strId = pNode.getEnabledIconSrc();
						TagRenderer.writeAttribute(pWriter, "src", strId, pEncode);
						TagRenderer.writeTagRightChar(pWriter);
						TagRenderer.writeEndTag(pWriter, "img");
						TagRenderer.writeSpace(pWriter);
						TagRenderer.writeSpace(pWriter);
                    }
                    if (!(pNode.getEnabled())&& !(pNode.getDisabledIconSrc().equals("")))
                    {
						TagRenderer.writeBeginTag(pWriter, "img");
                        TagRenderer.writeAttribute(pWriter, "align", "middle", pEncode);
						strId = pNode.getDisabledIconSrc();
                        TagRenderer.writeAttribute(pWriter, "src", strId, pEncode);
						TagRenderer.writeTagRightChar(pWriter);
						TagRenderer.writeEndTag(pWriter, "img");
						TagRenderer.writeSpace(pWriter);
						TagRenderer.writeSpace(pWriter);
                    }
						
                    // Emphasized text gets an urTreNoEmp span. A dir attribute is written only
                    // when the forced direction differs from the page: LTR on an RTL page gives
                    // dir=ltr, and RTL on an LTR page gives dir=rtl. Any other combination writes
                    // no dir.
                    if (pNode.getNodeDesign() == TreeNodeDesign.EMPHASIZED)
                    {
						TagRenderer.writeBeginTag(pWriter, "span");
                        String cssClass="urTreNoEmp";
                        TagRenderer.writeAttribute(pWriter, "class", cssClass, pEncode);
                        if (pTextDirection == ForcedTextDirection.LTR)
                        {
                            if (pSystem.getIsRTL())
							{
								String strLTR = "ltr";
								TagRenderer.writeAttribute(pWriter, "dir", strLTR, pEncode);
							}
                        }
                        else
                            if (pTextDirection == ForcedTextDirection.RTL)
                            {
                                if (!pSystem.getIsRTL())
								{
									String strRTL = "rtl";
									TagRenderer.writeAttribute(pWriter, "dir", strRTL, pEncode);
								}
                            }

							TagRenderer.writeTagRightChar(pWriter);
							// String.valueOf turns a null text into "null", so escapeHtml never
							// receives null here. The text is escaped before it enters the markup.
							pWriter.write(escapeHtml(String.valueOf(pNode.getText())));
							TagRenderer.writeEndTag(pWriter, "span");
                    }
                    else
                    {
                        // Non-emphasized text, and its direction handling for pTextDirection, is
                        // left to UrBaseRenderer.
                        UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
                        pUrBaseRenderer.renderUrBaseTextDirTagFragment(pRenderManager, pControl, pTextDirection, pNode.getText());
                    }
                }
				TagRenderer.writeEndTag(pWriter, "span"); //END: node-span
				TagRenderer.writeEndTag(pWriter, "span"); //END: nowrap span
				TagRenderer.writeEndTag(pWriter, "span"); //END: outer span
            }
			// Closes the node's div; the children block below sits after it, not inside it.
			TagRenderer.writeEndTag(pWriter, "div");
        } // end if ((pIsRoot && pRootNodeIsVisible) || (!pIsRoot))
        //*********************************************************************************************
		// div containing childs (render only if current node has children)
        //*********************************************************************************************
        if(pNode.getHasChildren())
        {
			TagRenderer.writeBeginTag(pWriter, "div");
            pStyleCollector=new StringBuffer();
			String strId = new StringBuffer().append(pNode.getId()).append("-child").toString();
            if (!"-child".equals(strId))
                {
                    TagRenderer.writeAttribute(pWriter,"id",strId, pEncode);
                }
            //take care, that there is a css class
            if((pLevel==2 && pRootNodeIsVisible) || (pLevel==3 && !pRootNodeIsVisible))
            {
                String cssClass="urTreNode";
                TagRenderer.writeAttribute(pWriter, "class", cssClass, pEncode);
            }
            // Children of a closed node are still written in full; only this div is hidden with
            // display:none.
            if(!pNode.getIsOpen())
            {
                String displayValue="none";
                pStyleCollector.append("display:").append(displayValue).append(";");
            }
            //******************************
            // commit the style attribute
            //******************************
            if (pStyleCollector.length() != 0)
                TagRenderer.writeAttribute(pWriter, "style", pStyleCollector.toString(), pEncode);
			TagRenderer.writeTagRightChar(pWriter);

            // getNodes() must be non-null for every node that reports children. The raw
            // ListIterator yields the children in list order.
            ListIterator iter = pNode.getNodes().getListIterator();

            while (iter.hasNext())
            {
                ITreeNode pChildNode = (ITreeNode)iter.next();
				// Each child recurses with level+1 and pIsRoot false, keeping the tree id, root
				// visibility and base offset. Recursion depth therefore equals the depth of the
				// subtree.
				this.renderTreeNodeFragment(pRenderManager,
                                               pControl,
                                               pTreeId,
                                               pLevel+1,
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
                                               pChildNode.getTextDirection());
            }
			TagRenderer.writeEndTag(pWriter, "div");
        }
    }

    /**
     * Escapes the five HTML-special characters for text and attribute content. For example, a<b &
     * 'c' becomes a&lt;b &amp; &#39;c&#39;. A null argument throws NullPointerException on
     * text.length(). The buffer is presized to the input length and grows when entities lengthen
     * it.
     */
    private static String escapeHtml(String text)
    {
        StringBuffer sb = new StringBuffer(text.length());
        for (int i = 0; i < text.length(); i++)
        {
            char c = text.charAt(i);
            // Each character is replaced by its entity or copied as is, so the output length is at
            // least the input length.
            switch (c)
            {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                // The apostrophe uses the numeric reference &#39;.
                case '\'': sb.append("&#39;"); break;
                // Every other character, including non-ASCII ones, is copied unchanged.
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
}
