/*
 * Writes the HTML for a tree control into the render manager's writer: render adds optional
 * control-marking comments and passes every tree property to renderTreeFragment. That method
 * writes an outer table, then either a title-and-pager header or a bare focus span, and then hands
 * the root to renderTreeNodeFragment. renderTreeNodeFragment writes one node and then calls itself
 * for each child with the level raised by one, so the markup nests as deeply as the tree. Every
 * event attribute follows one pattern: a non-empty handler string from the ITree is written
 * directly, and otherwise the standard ClientEvent handler is begun. The standard parameters are
 * appended unless the custom handler ends with ";". All methods write straight into one shared
 * writer, so the order of calls is the order of the output.
 */
package com.sap.ur.renderer.nn6;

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
 * Renders a Tree control.
 */
public class TreeRenderer extends AbstractRenderer {

  /**
   * Only calls the AbstractRenderer constructor; the renderer keeps no fields, so one instance can
   * render any number of trees.
   */
  public TreeRenderer() {
		super();
  }

  /**
   * Renders a Tree.
   */
  public void render(IControl element, IRenderManager manager) {
    // The element must be an ITree; any other control fails here with a ClassCastException before
    // anything is written.
    ITree pControl = (ITree) element;
    
    // Every write in this class goes through this one writer from the manager, so the fragment
    // methods below append to the same output stream.
    java.io.PrintWriter out = manager.getWriter();

    // write opening control marking comment - URC
    String classname = element.getClass().getName();
    // Keeps only the simple class name: a.b.Tree becomes Tree. With no dot, lastIndexOf gives -1,
    // so the +1 yields 0 and the whole name is kept.
    classname =
      classname.substring(classname.lastIndexOf('.') + 1);
    // The flag is read once and reused for the closing marker, so the opening and closing URC
    // comments are written in pairs.
    boolean markControls =
      manager.getRenderContext().getIsControlMarkingEnabled();
    // The marker comment comes before any tree markup and the closing one after all of it, so it
    // brackets the whole tree fragment.
    if (markControls)
      out.print("<!--URC:" + classname + "-->");
    // write opening control marking comment - URC
    
    this.renderTreeFragment (   // forward all control properties to the fragment renderer
      manager,
      pControl,
      pControl.getId(),
      pControl.getTitle(),
      pControl.getRootNodeIsVisible(),
      pControl.getTooltip(),
      pControl.getRoot(),   
      pControl.getCanCollapseAll(),
      pControl.getCanExpandAll(),
      pControl.getMinHeight(),
      pControl.getWidth(),
      pControl.getTitleVisible(),
      pControl.getVisibility(),
      pControl.getEnabled(),
      pControl.getTextDirection());

    // write closing control marking comment - URC
    if (markControls)
      out.print("<!--/URC-->");
    // write closing control marking comment - URC  
  }
 
  /**
   * Renders a Tree.<p>
   * pId ID of the Tree<br>
   * pTitle Title of a Tree<br>
   * pRootNodeIsVisible Defines, whether the root is visible or not.<br>
   * pTooltip Tooltip of a Tree<br>
   * pRoot Tree root<br>
   * pCanCollapseAll Defines, whether the user can collapse all nodes.<br>
   * pCanExpandAll Defines, whether the user can expand all nodes.<br>
   * pMinHeight Minimum height of a Tree.<br>
   * pWidth Width of a Tree.<br>
   * pTitleVisible Defines, whether the Title is visible or not.<br>
   * pVisibility Defines, whether the Tree is visible or not.<br>
   * pEnabled Defines, whether the Tree is enabled or not.<br>
   * pTextDirection Defines the text direction of a Tree.<br>
   */
  public void renderTreeFragment(
    IRenderManager manager, 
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
    ForcedTextDirection pTextDirection) {
    
    // determine RenderHandler objects and information
    ISystem pSystem = manager.getSystemObject();
    // Tags are written piece by piece: a begin tag stays open until writeTagRightChar, so every
    // attribute and event for a tag must be written before that call.
    java.io.PrintWriter out = manager.getWriter();
    // Collects inline CSS declarations for the current tag; it is written as one style attribute
    // only if non-empty and is recreated before the next tag that uses it.
    StringBuffer _style_collector = new StringBuffer();
    // Attribute values are written with encoding off by default; only the tooltip and the
    // accessibility title below pass true.
    boolean encode = false;
    // widget
    TagRenderer.writeBeginTag(out, "table");TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
    TagRenderer.writeAttribute(out, "border", "0", encode);
    TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
    _style_collector = new StringBuffer();
    
    // Only BLANK hides the table, through visibility:hidden; any other Visibility value adds
    // nothing here.
    if (pVisibility == com.sap.ur.enumerations.Visibility.BLANK) {
      
      String visibilityValue = "hidden";
  
      _style_collector.append("visibility:").append(visibilityValue).append(";");
     
    }
    String idValue = pId;
    // An empty tree id leaves out the id attribute on the outer table.
    if (!"".equals(idValue)) TagRenderer.writeAttribute(out, "id", idValue, encode);
    // control type attribute
    String ctValue = "Tree";
    // Every tree table carries ct="Tree" as its control type attribute.
    TagRenderer.writeAttribute(out, "ct", ctValue, encode);

    // Width defaults to 100%: a null, empty or literal "null" pWidth keeps it, so pWidth "300px"
    // gives width:300px; and pWidth null gives width:100%;. widthValue is thus never empty, and
    // the check below always appends a width.
    String widthValue = String.valueOf("100%");
    if ((pWidth != null) && (!pWidth.equals("")) && (!pWidth.equals("null"))) widthValue = pWidth;
    if (!"".equals(widthValue)) {
      
      // width style
      _style_collector.append("width:").append(widthValue).append(";");
      
    }
    // With BLANK visibility and width 300px the attribute becomes visibility:hidden;width:300px;.
    if (_style_collector.length() != 0) {
      TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
    }
    TagRenderer.writeTagRightChar(out);
    TagRenderer.writeBeginTag(out, "tbody");TagRenderer.writeTagRightChar(out);
    TagRenderer.writeBeginTag(out, "tr");TagRenderer.writeTagRightChar(out);
    // This single top-aligned cell holds the whole tree, header, nodes and trailing focus span
    // alike.
    TagRenderer.writeBeginTag(out, "td");TagRenderer.writeAttribute(out, "valign", "top", encode);
    _style_collector = new StringBuffer();
    // The minimum height is written as the cell's height style; an empty pMinHeight leaves the
    // style out entirely.
    String minHeightValue = pMinHeight;
    if (!"".equals(minHeightValue)) {
      
      // style
      _style_collector.append("height:").append(minHeightValue).append(";");
      
    }
    if (_style_collector.length() != 0) {
      TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
    }
    TagRenderer.writeTagRightChar(out);
      
    // This urTreWhl div wraps the header and all nodes; it is closed only after the root node and
    // all its descendants are written.
    TagRenderer.writeBeginTag(out, "div");
    // css
    TagRenderer.writeAttribute(out, "class", "urTreWhl", encode);
   
    // Comparing against the bare suffix detects an empty tree id: "" + "" + "-r" equals "-r", so
    // no id is written, while pId "t1" gives id t1-r. The same check guards every suffixed id in
    // this class.
    String idValue23 = "" + pId + "-r";
    if (!"-r".equals(idValue23)) {
      TagRenderer.writeAttribute(out, "id", idValue23, encode);
    }
		    
    // The tooltip is written with encoding on and left out when empty.
    String noteBubbleValue = pTooltip;
    if (!"".equals(noteBubbleValue)) {
      TagRenderer.writeAttribute(out, "title", noteBubbleValue, true);
    }

    // When the system's getIs508 flag is set, the tooltip is also copied into a tt attribute.
    if (pSystem.getIs508()) {
    
      String ttValue = pTooltip;
      if (!"".equals(ttValue)) TagRenderer.writeAttribute(out, "tt", ttValue, true);

    }
    // Closes the urTreWhl start tag; what follows depends on whether the title header is shown.
    TagRenderer.writeTagRightChar(out);
    // renders only head's Title and pager
    if (pTitleVisible == true) {
      
      // Header table: one 16-pixel row with the title cell, a stretching spacer cell and the pager
      // cell that holds the buttons.
      TagRenderer.writeBeginTag(out, "table");
      //css
      TagRenderer.writeAttribute(out, "class", "urTreHead", encode);
      TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
      TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
      TagRenderer.writeAttribute(out, "border", "0", encode);
      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeBeginTag(out, "tbody");TagRenderer.writeTagRightChar(out);
      TagRenderer.writeBeginTag(out, "tr");
      TagRenderer.writeAttribute(out, "height", "16", encode);
      TagRenderer.writeTagRightChar(out); 
      TagRenderer.writeBeginTag(out, "td");
      // css
      TagRenderer.writeAttribute(out, "class", "urTreTit", encode);
      String nowrap = "";
      // nowrap is written with an empty value, so the title text does not wrap.
      TagRenderer.writeAttribute(out, "nowrap", nowrap, encode);
      TagRenderer.writeTagRightChar(out); 
      TagRenderer.writeBeginTag(out, "span");
      // tabindex 0 makes the title span a tab stop; the ti attribute carries the same value.
      TagRenderer.writeAttribute(out, "tabindex", "0", encode);
      TagRenderer.writeAttribute(out, "ti", "0", encode);

      // The -skipstart id marks the first tab stop of the tree; the -skipend span written after
      // the nodes marks the last.
      String idValue40 = "" + pId + "-skipstart";
      if (!"-skipstart".equals(idValue40)) {
        TagRenderer.writeAttribute(out, "id", idValue40, encode);
      }
		    
      if (pSystem.getIs508()) {
      
        // Under the getIs508 flag the span's title is translated from a key with two parameters,
        // the tree title and a second key string, in the render context's locale.
        StringBuffer titleValue_sp = new StringBuffer();
        List titleValue_pl = new ArrayList();
        titleValue_pl.add(pTitle);
        titleValue_pl.add("#SAPUR_TREE_WHOLE");
        titleValue_sp.append(TagRenderer.translate("#SAPUR_TREE_WHOLE_WHL", titleValue_pl, manager.getRenderContext().getLocale()));
        TagRenderer.writeAttribute(out, "title", titleValue_sp, true);
			    
      }
      // True means the standard parameters still have to be written and the handler closed; it
      // turns false only when a custom handler already ends with ";".
      boolean if_eventcontroller_51 = true;

      // The custom handler string must be non-null because trim is called on it. For a handler
      // myFn the output is onfocus="myFn( followed by the parameters; for myFn(); it is
      // onfocus="myFn();" with the quote closed at once and no parameters.
      if (pControl instanceof ITree && ((ITree) pControl).getTREEENTER().trim().length() != 0) {
        out.write(" onfocus=\"" + ((ITree) pControl).getTREEENTER().trim());
        if_eventcontroller_51 = !((ITree) pControl).getTREEENTER().trim().endsWith(";");

        if (if_eventcontroller_51)
          out.write("(");
        else 
          out.write("\"");
      
      } else {
        
        // With no custom handler the standard TREEENTER client event is begun, and the parameters
        // below are always appended.
        TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.TREEENTER);
      
      }
      if (if_eventcontroller_51) { 
        
        // The focus handler gets the tree id and then the event object, in that order.
        TagRenderer.writeEventParameter(out, pId, "", true);
        
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
      
      }
      TagRenderer.writeTagRightChar(out);
      // The title text is written through UrBaseRenderer so that the text direction is applied to
      // it.
      UrBaseRenderer pUrBaseRenderer53 = new com.sap.ur.renderer.nn6.UrBaseRenderer();
      pUrBaseRenderer53.renderUrBaseTextDirTagFragment(manager, pControl, pTextDirection, pTitle);
      
      TagRenderer.writeEndTag(out, "span");
      TagRenderer.writeEndTag(out, "td");
      TagRenderer.writeBeginTag(out, "td");
      // style
      TagRenderer.writeAttribute(out, "style", "width:100%", encode);
      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeSpace(out);
      TagRenderer.writeEndTag(out, "td");
      TagRenderer.writeBeginTag(out, "td");
      // css
      TagRenderer.writeAttribute(out, "class", "urPagerWhl", encode);
      String nowrap50 = "";
      TagRenderer.writeAttribute(out, "nowrap", nowrap50, encode);
      TagRenderer.writeTagRightChar(out);
      // renders Collapse All Button
      if (pCanCollapseAll == true) {
        
        TagRenderer.writeBeginTag(out, "img");
        String srcValue = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", srcValue, encode);
        // An enabled tree gets the active icon classes and the click handler; a disabled one gets
        // the Dsbl classes and no handler, but both carry the same translated title.
        if (pEnabled == true) {
          
          // class
          String classValue = "urPagDummy urBtnIco urTreSelNone";
          TagRenderer.writeAttribute(out, "class", classValue, encode);
            
        // Same custom-or-standard handler pattern as the focus handler, here for TREECOLLAPSEALL.
        boolean if_eventcontroller_53 = true;

        if (pControl instanceof ITree && ((ITree) pControl).getTREECOLLAPSEALL().trim().length() != 0) {
          out.write(" onclick=\"" + ((ITree) pControl).getTREECOLLAPSEALL().trim());
          if_eventcontroller_53 = !((ITree) pControl).getTREECOLLAPSEALL().trim().endsWith(";");

          if (if_eventcontroller_53)
            out.write("(");
          else 
            out.write("\"");
      
        } else {
        
        TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TREECOLLAPSEALL);
        
        }
        if (if_eventcontroller_53) { 
        
  
        TagRenderer.writeEventParameter(out, pId, "", true);
        
        TagRenderer.writeEventParameter(out, "event", false);
        // In this handler the three false flags follow the event parameter; in the expand-all
        // handler they come before it, so the two client functions receive their arguments in
        // different positions.
        TagRenderer.writeEventParameter(out, false, false, false);
        TagRenderer.writeEventEnd(out);
        
        }
          // title
          StringBuffer titleValue_sp = new StringBuffer();
          List titleValue_pl = new ArrayList();
          // The key is translated with an empty parameter list, in the render context's locale.
          titleValue_sp.append(TagRenderer.translate("#SAPUR_TREE_COLLAPSE_ALL", titleValue_pl, manager.getRenderContext().getLocale()));
          TagRenderer.writeAttribute(out, "title", titleValue_sp, encode);
           
        } else {
          
          // class
          String classValue = "urPagDummy urBtnIcoDsbl urTreSelNoneDsbl";
          TagRenderer.writeAttribute(out, "class", classValue, encode);
          // title
          StringBuffer titleValue_sp = new StringBuffer();
          List titleValue_pl = new ArrayList();
          titleValue_sp.append(TagRenderer.translate("#SAPUR_TREE_COLLAPSE_ALL", titleValue_pl, manager.getRenderContext().getLocale()));
          TagRenderer.writeAttribute(out, "title", titleValue_sp, encode);
            
        }
        TagRenderer.writeTagRightChar(out);
        
        // Closes the collapse-all image; when pCanCollapseAll is false nothing at all is written
        // for this button.
        TagRenderer.writeEndTag(out, "img");
      
      }
      // renders Expand All Button
      if (pCanExpandAll == true) {
        
        TagRenderer.writeBeginTag(out, "img");
        String srcValue58 = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", srcValue58, encode);
        if (pEnabled == true) {
          
          // class
          String classValue67 = "urPagDummy urBtnIco urTreSelAll";
          TagRenderer.writeAttribute(out, "class", classValue67, encode);
            
        boolean if_eventcontroller_57 = true;

        // Same handler pattern as above; a handler ending in ";" is written as-is with no
        // parameters.
        if (pControl instanceof ITree && ((ITree) pControl).getTREEEXPANDALL().trim().length() != 0) {
          out.write(" onclick=\"" + ((ITree) pControl).getTREEEXPANDALL().trim());
          if_eventcontroller_57 = !((ITree) pControl).getTREEEXPANDALL().trim().endsWith(";");

          if (if_eventcontroller_57)
            out.write("(");
          else 
            out.write("\"");
      
        } else {
        
        TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TREEEXPANDALL);
        
        }
        if (if_eventcontroller_57) { 
          
  
        TagRenderer.writeEventParameter(out, pId, "", true);
       
        // The false flags are written before the event parameter here, the reverse of the
        // collapse-all order.
        TagRenderer.writeEventParameter(out, false, false, false);    
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
        
        }
          // title
          StringBuffer titleValue_sp68 = new StringBuffer();
          List titleValue_pl69 = new ArrayList();
          // Enabled and disabled buttons share the same translated expand-all title.
          titleValue_sp68.append(TagRenderer.translate("#SAPUR_TREE_EXPAND_ALL", titleValue_pl69, manager.getRenderContext().getLocale()));
          TagRenderer.writeAttribute(out, "title", titleValue_sp68, encode);
          
        
        } else {
          
          // class
          String classValue71 = "urPagDummy urBtnIcoDsbl urTreSelAllDsbl";
          TagRenderer.writeAttribute(out, "class", classValue71, encode);
          // title
          StringBuffer titleValue_sp72 = new StringBuffer();
          List titleValue_pl73 = new ArrayList();
          titleValue_sp72.append(TagRenderer.translate("#SAPUR_TREE_EXPAND_ALL", titleValue_pl73, manager.getRenderContext().getLocale()));
          TagRenderer.writeAttribute(out, "title", titleValue_sp72, encode);
           
        }
        TagRenderer.writeTagRightChar(out); 
        TagRenderer.writeEndTag(out, "img");
        
      }
      // Closes the pager cell, the header row and the header table.
      TagRenderer.writeEndTag(out, "td");
      TagRenderer.writeEndTag(out, "tr");
      TagRenderer.writeEndTag(out, "tbody");
      TagRenderer.writeEndTag(out, "table");
      // TreeTitle/Pager Div
    } else {
      
      // Without a visible title only a focusable span is written, with the same -skipstart id and
      // TREEENTER focus handler, so keyboard entry into the tree works in both layouts.
      TagRenderer.writeBeginTag(out, "span");
      TagRenderer.writeAttribute(out, "tabindex", "0", encode);
      TagRenderer.writeAttribute(out, "ti", "0", encode);

      String idValue74 = "" + pId + "-skipstart";
      if (!"-skipstart".equals(idValue74)) {
        TagRenderer.writeAttribute(out, "id", idValue74, encode);
      }
		    
      // The accessibility title is built exactly as in the header branch, from the tree title and
      // the same translation key.
      if (pSystem.getIs508()) {
      
        StringBuffer titleValue_sp75_sp = new StringBuffer();
        List titleValue_sp75_pl = new ArrayList();
        titleValue_sp75_pl.add(pTitle);
        titleValue_sp75_pl.add("#SAPUR_TREE_WHOLE");
        titleValue_sp75_sp.append(TagRenderer.translate("#SAPUR_TREE_WHOLE_WHL", titleValue_sp75_pl, manager.getRenderContext().getLocale()));
        TagRenderer.writeAttribute(out, "title", titleValue_sp75_sp, true);
			    
      }
      boolean if_eventcontroller_77 = true;

      // Same custom-or-standard TREEENTER pattern as the header's title span.
      if (pControl instanceof ITree && ((ITree) pControl).getTREEENTER().trim().length() != 0) {
        out.write(" onfocus=\"" + ((ITree) pControl).getTREEENTER().trim());
        if_eventcontroller_77 = !((ITree) pControl).getTREEENTER().trim().endsWith(";");

        if (if_eventcontroller_77)
          out.write("(");
        else 
          out.write("\"");
      
      } else {
        
        TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.TREEENTER);
      
      }
      if (if_eventcontroller_77) { 
        
        TagRenderer.writeEventParameter(out, pId, "", true);
       
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
      
      }
      // The span is empty: it only catches focus before the nodes.
      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeEndTag(out, "span");
      
    } 
    // In both branches the root is rendered at level 0 with pIsRoot true and a node offset of 3
    // pixels; a visible root is first wrapped in a div with id pId-child. pRoot must be non-null
    // because its getters are called for the arguments.
    if (pRootNodeIsVisible == true) {
      // render Root if visible
      
      TagRenderer.writeBeginTag(out, "div");

      // With pId "t1" this div gets id t1-child; an empty pId leaves it without an id.
      String idValue78 = "" + pId + "-child";
      if (!"-child".equals(idValue78)) {
        TagRenderer.writeAttribute(out, "id", idValue78, encode);
      }
      TagRenderer.writeTagRightChar(out); 
      // Passing the root's own getter values keeps the parameters in step with pRoot; the child
      // calls below do the same for each child node.
      this.renderTreeNodeFragment(
        manager, 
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
      TagRenderer.writeEndTag(out, "div"); 
    } else {
      // render Root invisible !!
      
      this.renderTreeNodeFragment(
        manager, 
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
    // end of whole Tree div
    TagRenderer.writeEndTag(out, "div");
    // invisible focusable element for TAB decision handling
    TagRenderer.writeBeginTag(out, "span");TagRenderer.writeAttribute(out, "tabindex", "0", encode);
    // This trailing focus span comes after the tree div, so the tree's tab stops lie between the
    // -skipstart and -skipend spans; it also fires TREEENTER on focus.
    TagRenderer.writeAttribute(out, "ti", "0", encode);
    boolean if_eventcontroller_85 = true;

    if (pControl instanceof ITree && ((ITree) pControl).getTREEENTER().trim().length() != 0) {
      out.write(" onfocus=\"" + ((ITree) pControl).getTREEENTER().trim());
      // A custom handler ending in ";" closes the attribute at once, so the id below is still
      // written as a separate attribute of the same tag.
      if_eventcontroller_85 = !((ITree) pControl).getTREEENTER().trim().endsWith(";");

      if (if_eventcontroller_85)
        out.write("(");
      else 
        out.write("\"");
      
    } else {
        
      TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.TREEENTER);
      
    }
    if (if_eventcontroller_85) { 
      
    TagRenderer.writeEventParameter(out, pId, "", true);
    
    TagRenderer.writeEventParameter(out, "event", false);
    TagRenderer.writeEventEnd(out);
      
   }

    // The -skipend id is written after the event attribute; attribute order inside the start tag
    // does not affect the element.
    String idValue86 = "" + pId + "-skipend";
    if (!"-skipend".equals(idValue86)) {
      TagRenderer.writeAttribute(out, "id", idValue86, encode);
    }
			    
    TagRenderer.writeTagRightChar(out); 
    TagRenderer.writeEndTag(out, "span");
    // Closes the cell, row, tbody and table opened at the start of this method, leaving the writer
    // balanced for the next control.
    TagRenderer.writeEndTag(out, "td");
    TagRenderer.writeEndTag(out, "tr");
    TagRenderer.writeEndTag(out, "tbody");
    TagRenderer.writeEndTag(out, "table");
   
  }

  /**
   * Renders a Tree node.<p>
   * pTreeId ID of the tree that the node is part of.<br>
   * pLevel Index of the node in the path from the root node.<br>
   * pNode ITreeNode object.<br>
   * pIsRoot Defines, whether the node is root or not.<br>
   * pRootNodeIsVisible Defines, whether the root is visible or not.<br>
   * pNodeOffset Defines the offset from root.<br>
   * pContent Content of a node.<br>
   * pIsTextNode Defines, whether the content is TextNode or not.<br>
   * pIsCaptionNode Defines, whether the node is a caption node or not.<br>
   * pIsClickable Defines, whether the node is clickable or not.<br>
   * pHasPopupMenu Defines, whether the node has a PopupMenu or not.<br>
   * pEnabled Defines, whether the node is enabled or not.<br>
   * pSelection Defines, whether the node is primary or secondary selected.<br>
   * pTextDirection	Defines the text direction of a node.<br>
   */
  public void renderTreeNodeFragment(
    IRenderManager manager,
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
    ForcedTextDirection pTextDirection) {
    
    // determine RenderHandler objects and information
    ISystem pSystem = manager.getSystemObject();
    // Writes into the same writer as renderTreeFragment, so each recursive call appends its node
    // directly after the previous one.
    java.io.PrintWriter out = manager.getWriter();
    StringBuffer _style_collector = new StringBuffer();
    // Collects the node div's class list: a level class, then optional selection and state
    // classes.
    StringBuffer css_items_collector = new StringBuffer();  
    boolean encode = false;
	
    /////////////////////////////////////////////////////////  
    // TreeNode for subitems rendering
    if ((pIsRoot && pRootNodeIsVisible) || (!pIsRoot)) {
        
      // The node's own markup is skipped only for a hidden root; such a root still reaches the
      // children section below, so its children appear at the top level.
      TagRenderer.writeBeginTag(out, "div");
            
      _style_collector = new StringBuffer();
		  
      //////////////////////////////////////////
      if (pNode.getEnabled()) {
        // Only enabled nodes get the node-level click handler; the enabled state is read from the
        // node itself.
        boolean if_eventcontroller_208 = true;

        if (pControl instanceof ITree && ((ITree) pControl).getTREENODECLICK().trim().length() != 0) {
          out.write(" onclick=\"" + ((ITree) pControl).getTREENODECLICK().trim());
          if_eventcontroller_208 = !((ITree) pControl).getTREENODECLICK().trim().endsWith(";");

          if (if_eventcontroller_208)
            out.write("(");
          else 
            out.write("\"");
      
        } else {
        
        TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TREENODECLICK);
        
        }
        if (if_eventcontroller_208) { 
          
  
        // The click handler gets the tree id, the node id and the event object, in that order; the
        // same three parameters are used by most node handlers below.
        TagRenderer.writeEventParameter(out, pTreeId, "", true);
        
        TagRenderer.writeEventParameter(out, pNode.getId(), "", false);
        
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
        
        }
        
    }
    //////////////////////////////////
  
    String noteBubbleValue = pNode.getTooltip();
    // The node tooltip is written with encoding on and left out when empty.
    if (!"".equals(noteBubbleValue)) {
      TagRenderer.writeAttribute(out, "title", noteBubbleValue, true);
    }
    // set attribute "sellevel" according to the selection state
    // selLevel for use in JavaScript as needed
    if (pNode.getSelection() == com.sap.ur.enumerations.TreeNodeSelection.PRIMARYSELECTION) {

      // sellevel is 1 for primary selection, 2 for secondary and 0 otherwise; the same value is
      // written again on the node's content span or cell.
      String selLevelValue = String.valueOf(1);
      TagRenderer.writeAttribute(out, "sellevel", selLevelValue, encode);
      
    } else if (pNode.getSelection() == com.sap.ur.enumerations.TreeNodeSelection.SECONDARYSELECTION) {
    
      String selLevelValue = String.valueOf(2);
      TagRenderer.writeAttribute(out, "sellevel", selLevelValue, encode);
      
    } else {
    
      String selLevelValue = String.valueOf(0);
      TagRenderer.writeAttribute(out, "sellevel", selLevelValue, encode);
      
    }
    String idValue = pNode.getId();
    // The node id is written only when non-empty; the suffixed ids below are derived from it.
    if (!"".equals(idValue)) TagRenderer.writeAttribute(out, "id", idValue, encode);

    // status records whether the node is open, independently of whether it has children.
    if (pNode.getIsOpen()) {
      
      String statusValue5 = "open";
      TagRenderer.writeAttribute(out, "status", statusValue5, encode);
      
    } else {
      
      String statusValue6 = "closed";
      TagRenderer.writeAttribute(out, "status", statusValue6, encode);
      
    }
    if (pSystem.getIs508()) {
      
    //static text handling
    String ttValue7 = pNode.getTooltip();
    if (!"".equals(ttValue7)) TagRenderer.writeAttribute(out, "tt", ttValue7, true);

    }
    // A node with children gets a level class, an optional selection class, and either the
    // disabled class or, if enabled and open, the expanded class.
    if (pNode.getHasChildren()) {

    // set the node's css classes: level, selection and state
      if (!pRootNodeIsVisible) {
      	
        // "Level "
        css_items_collector = new StringBuffer();
        // With a hidden root the level class uses pLevel as it is, and pLevel above 3 is clamped
        // to urTreNl4; a level-1 node therefore gets urTreNl1.
        if (pLevel > 3) {
        	css_items_collector.append("urTreNl4").append(" ");
        } else {
          css_items_collector.append("urTreNl").append(pLevel).append(" ");				
        } 
			 		
        // The level class already ends in a space and one more is added here, giving for example
        // urTreNl2  urTreNSel with two spaces between the classes.
        if (pNode.getSelection() == com.sap.ur.enumerations.TreeNodeSelection.PRIMARYSELECTION) {
          
          //" Selection"
          css_items_collector.append(" ");
          css_items_collector.append("urTreNSel");
          
        } else if (pNode.getSelection() == com.sap.ur.enumerations.TreeNodeSelection.SECONDARYSELECTION) {
          
          //" SelectionII"
          css_items_collector.append(" ");
          css_items_collector.append("urTreNSel2");
          
        }
        
				// " Dsbl|Expanded"
        if (!pNode.getEnabled()) {
          
          // Disabled wins over expanded: a disabled open node gets urTreNlDsbl but not urTreNlExp.
          css_items_collector.append(" ");
          css_items_collector.append("urTreNlDsbl");
          
        } else { 
          
          if (pNode.getIsOpen()) {
            
            css_items_collector.append(" ");
            css_items_collector.append("urTreNlExp");
            
          } 
          
        }             
        TagRenderer.writeAttribute(out, "class", css_items_collector, encode);
        
			} else {
        
        // "Level "
        css_items_collector = new StringBuffer();
        // With a visible root the level class is shifted by one: level 0 gives urTreNl1, level 2
        // gives urTreNl3, level 3 gives urTreNl4 through pLevel+1, and level 4 or more gives
        // urTreNl4 through the clamp.
        if (pLevel > 3) {
        	css_items_collector.append("urTreNl4").append(" ");
        } else {
          css_items_collector.append("urTreNl").append(pLevel + 1).append(" ");				
        } 
        if (pNode.getSelection() == com.sap.ur.enumerations.TreeNodeSelection.PRIMARYSELECTION) {
          
          //" Selection"
          css_items_collector.append(" ");
          css_items_collector.append("urTreNSel");
          
        } else if (pNode.getSelection() == com.sap.ur.enumerations.TreeNodeSelection.SECONDARYSELECTION) {
          
          //" SelectionII"
          css_items_collector.append(" ");
          css_items_collector.append("urTreNSel2");
          
        }  	
				// " Dsbl|Expanded"
				if (!pNode.getEnabled()) {
          
					css_items_collector.append(" ");
					css_items_collector.append("urTreNlDsbl");
          
				} else { 
          
					if (pNode.getIsOpen()) {
            
						css_items_collector.append(" ");
						css_items_collector.append("urTreNlExp");
            
					} 
          
				}             			
					
				// Only one class attribute is written per node div, whichever root mode applies.
				TagRenderer.writeAttribute(out, "class", css_items_collector, encode);
        
			}
        
    } else {
			// handle nodes with no subnodes  
			// "Level "
			css_items_collector = new StringBuffer();
			// For nodes without children the level class follows the same root-mode shift;
			// disabled state is not marked here but on the text span's class further down.
			if (!pRootNodeIsVisible) {
			    
				if (pLevel > 3) {
					css_items_collector.append("urTreNl4").append(" ");
				} else {
					css_items_collector.append("urTreNl").append(pLevel).append(" ");
				}         
        
			} else {
			    
				if (pLevel > 3) {
					css_items_collector.append("urTreNl4").append(" ");
				} else {
					css_items_collector.append("urTreNl").append(pLevel + 1).append(" ");
				}         
        
			} 
			// Leaf nodes get the same primary and secondary selection classes as nodes with
			// children.
			if (pNode.getSelection() == com.sap.ur.enumerations.TreeNodeSelection.PRIMARYSELECTION) {
        
				css_items_collector.append(" ");
				css_items_collector.append("urTreNSel");
        
			} else if (pNode.getSelection() == com.sap.ur.enumerations.TreeNodeSelection.SECONDARYSELECTION) {
        
				css_items_collector.append(" ");
				css_items_collector.append("urTreNSel2");
        
			}
      
			if (pNode.getIsOpen() && pNode.getHasChildren()) {
        
				css_items_collector.append(" ");
				css_items_collector.append("urTreNlExp");
        
			}
			
			TagRenderer.writeAttribute(out, "class", css_items_collector, encode);
        
		}
		
		// handle visibility of root.
		if (!pRootNodeIsVisible) {
			// Root Invisible
			if (pSystem.getIsRTL()) {
      
      	// handling padding for RightToLeft
           
      	String pxValue = ((pNodeOffset + (pLevel - 1) * 10) + "px");
    		    
      	// With a hidden root the indent is offset + (level - 1) * 10, so with offset 3 a level-1
      	// node gets 3px and a level-2 node 13px. pxValue always has a number before px, so the
      	// check always passes. RTL pages indent from the right.
      	if (!"px".equals(pxValue)) {
          
          _style_collector.append("padding-right:").append(pxValue).append(";");
        
      	}
    	  
      } else {
        
      	// handling padding for LeftToRight

      	String pxValue = ((pNodeOffset + (pLevel - 1) * 10) + "px");
    		    
      	if (!"px".equals(pxValue)) {
          
          // Left-to-right pages use padding-left with the same value that RTL pages put in
          // padding-right.
          _style_collector.append("padding-left:").append(pxValue).append(";");
        
      	}	
        
      }	
		} else {
			// visible Root
	    if (pSystem.getIsRTL()) {
      
	    // handling padding for RightToLeft

          String pxValue = ((pNodeOffset + (pLevel * 10)) + "px");
    		    
          // With a visible root the indent is offset + level * 10, so with offset 3 the root gets
          // 3px and a level-1 node 13px; in both modes the first shown level starts at 3px.
          if (!"px".equals(pxValue)) {
               
          _style_collector.append("padding-right:").append(pxValue).append(";");
        
          }
          
        } else {
       
          // handling padding for LeftToRight

          String pxValue = ((pNodeOffset + (pLevel * 10)) + "px");
    		    
          if (!"px".equals(pxValue)) {
             
          // The left-to-right variant uses the same visible-root indent as the RTL branch above.
          _style_collector.append("padding-left:").append(pxValue).append(";");
        
          }
        
      }		
      
    }	
    String nowrap = "";
    // The node div always carries an empty nowrap attribute.
    TagRenderer.writeAttribute(out, "nowrap", nowrap, encode);

    if (_style_collector.length() != 0) {
      // Only the padding declaration can reach the style here, so every shown node div gets an
      // inline indent.
      TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
    }
            
    // Closes the node div's start tag; the branch below is chosen by the pIsTextNode and
    // pIsCaptionNode parameters, which the callers take from the node's own getters.
    TagRenderer.writeTagRightChar(out);
		  
    // Text and caption nodes render as nested spans; any other node renders as a small table with
    // an expander cell, a content cell and a focus-catcher cell.
    if ((pIsTextNode == true) || (pIsCaptionNode == true)) {
      
      // The outer span handles key presses for the node, with tree id, node id and event as
      // parameters.
      TagRenderer.writeBeginTag(out, "span");
     
      boolean if_eventcontroller_1524 = true;

      if (pControl instanceof ITree && ((ITree) pControl).getTREENODEKEYDOWN().trim().length() != 0) {
        out.write(" onkeydown=\"" + ((ITree) pControl).getTREENODEKEYDOWN().trim());
        if_eventcontroller_1524 = !((ITree) pControl).getTREENODEKEYDOWN().trim().endsWith(";");

        if (if_eventcontroller_1524)
          out.write("(");
        else 
          out.write("\"");
      
      } else {
        
        TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.TREENODEKEYDOWN);
      
      }
      if (if_eventcontroller_1524) { 
        
        TagRenderer.writeEventParameter(out, pTreeId, "", true);
        
        TagRenderer.writeEventParameter(out, pNode.getId(), "", false);
        
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
      
      }
      TagRenderer.writeTagRightChar(out);
      
      TagRenderer.writeBeginTag(out, "span");
      // keeps expander and text on one line
      _style_collector = new StringBuffer();  
  
      // The nowrap span keeps the expander image and the node text on one line.
      String whiteSpaceValue = "nowrap";
      _style_collector.append("white-space:").append(whiteSpaceValue).append(";");
      
      if (_style_collector.length() != 0) {
        TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
      }
            
      TagRenderer.writeTagRightChar(out);
      
      // The expander image uses the space gif, so its look comes from the class set below; its id
      // is the node id plus -exp.
      TagRenderer.writeBeginTag(out, "img");
      TagRenderer.writeAttribute(out, "align", "top", encode);

      String idValue8 = "" + pNode.getId() + "-exp";
      if (!"-exp".equals(idValue8)) {
        TagRenderer.writeAttribute(out, "id", idValue8, encode);
      }
		    
      String src = pSystem.getSpaceGif();     
      TagRenderer.writeAttribute(out, "src", src, encode);
			    
      // OnClick Event
      if (pNode.getEnabled() == true && pNode.getHasChildren()) {
        
      // In this span layout the toggle handler needs the node to be enabled and have children; the
      // table layout below needs children only.
      boolean if_eventcontroller_122 = true;

      if (pControl instanceof ITree && ((ITree) pControl).getTREENODETOGGLE().trim().length() != 0) {
        out.write(" onclick=\"" + ((ITree) pControl).getTREENODETOGGLE().trim());
        if_eventcontroller_122 = !((ITree) pControl).getTREENODETOGGLE().trim().endsWith(";");

        if (if_eventcontroller_122)
          out.write("(");
        else 
          out.write("\"");
      
      } else {
        
        TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TREENODETOGGLE);
      
      }
      if (if_eventcontroller_122) { 
        
		    TagRenderer.writeEventParameter(out, pTreeId, "", true);
        
		    TagRenderer.writeEventParameter(out, pNode.getId(), "", false);
        
		    TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
      
      }     
    }		
    // The drag-enter handler is attached to every expander, whatever the node's enabled or
    // children state.
    boolean if_eventcontroller_126 = true;

    if (pControl instanceof ITree && ((ITree) pControl).getTREENODEDRAGENTER().trim().length() != 0) {
      out.write(" ondragenter=\"" + ((ITree) pControl).getTREENODEDRAGENTER().trim());
      if_eventcontroller_126 = !((ITree) pControl).getTREENODEDRAGENTER().trim().endsWith(";");

      if (if_eventcontroller_126)
        out.write("(");
      else 
        out.write("\"");
      
    } else {
        
      TagRenderer.writeEventBegin(out, "ondragenter", ClientEvent.TREENODEDRAGENTER);
      
    }
    if (if_eventcontroller_126) { 
      
		TagRenderer.writeEventParameter(out, pTreeId, "", true);
		
		TagRenderer.writeEventParameter(out, pNode.getId(), "", false);
		
		TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
      
    }
		    
    // The expander class shows open, closed or no-children; it depends only on getHasChildren and
    // getIsOpen.
    if (pNode.getHasChildren()) {
    	
      if (pNode.getIsOpen()) {
      
        String classValue11 = "urTreExpOp";
        TagRenderer.writeAttribute(out, "class", classValue11, encode);
        
      } else {
    
        String classValue12 = "urTreExpClo";
        TagRenderer.writeAttribute(out, "class", classValue12, encode);
        
      }
    } else {
     
      String classValue13 = "urTreExpNc";
      TagRenderer.writeAttribute(out, "class", classValue13, encode);
      
    }             
		    
    TagRenderer.writeTagRightChar(out);
    
    TagRenderer.writeEndTag(out, "img");

    // node text span
    TagRenderer.writeBeginTag(out, "span");

    // Enabled nodes get mouse-out and mouse-over handlers and a class chosen by getIsClickable;
    // disabled nodes get urTreNoDsbl, clickable="false" and no mouse handlers.
    if (pNode.getEnabled()) {

      boolean if_eventcontroller_mouseout = true;

      if (pControl instanceof ITree && ((ITree) pControl).getTREENODEMOUSEOUT().trim().length() != 0) {
        out.write(" onmouseout=\"" + ((ITree) pControl).getTREENODEMOUSEOUT().trim());
        if_eventcontroller_mouseout = !((ITree) pControl).getTREENODEMOUSEOUT().trim().endsWith(";");

        if (if_eventcontroller_mouseout)
          out.write("(");
        else 
          out.write("\"");
      
      } else {
        
        TagRenderer.writeEventBegin(out, "onmouseout", ClientEvent.TREENODEMOUSEOUT);
      
      }
      if (if_eventcontroller_mouseout) { 
        
        TagRenderer.writeEventParameter(out, pTreeId, "", true);
        
        TagRenderer.writeEventParameter(out, pNode.getId(), "", false);
        
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
      
      }

      boolean if_eventcontroller_mouseover = true;

      if (pControl instanceof ITree && ((ITree) pControl).getTREENODEMOUSEOVER().trim().length() != 0) {
        out.write(" onmouseover=\"" + ((ITree) pControl).getTREENODEMOUSEOVER().trim());
        if_eventcontroller_mouseover = !((ITree) pControl).getTREENODEMOUSEOVER().trim().endsWith(";");

        if (if_eventcontroller_mouseover)
          out.write("(");
        else 
          out.write("\"");
      
      } else {
        
        TagRenderer.writeEventBegin(out, "onmouseover", ClientEvent.TREENODEMOUSEOVER);
      
      }
      if (if_eventcontroller_mouseover) { 
        
        TagRenderer.writeEventParameter(out, pTreeId, "", true);
        
        TagRenderer.writeEventParameter(out, pNode.getId(), "", false);
        
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
      
      }

      if (pNode.getIsClickable()) {

        // The clickable attribute is written as the string true or false, next to the matching
        // class.
        String classValue18 = "urTreNoEnblClk";
        TagRenderer.writeAttribute(out, "class", classValue18, encode);
        String clickableValue = String.valueOf(true);
        TagRenderer.writeAttribute(out, "clickable", clickableValue, encode);

      } else {

        String classValue19 = "urTreNoEnbl";
        TagRenderer.writeAttribute(out, "class", classValue19, encode);
        String clickableValue = String.valueOf(false);
        TagRenderer.writeAttribute(out, "clickable", clickableValue, encode);

      }

    } else {

      String classValue20 = "urTreNoDsbl";
      TagRenderer.writeAttribute(out, "class", classValue20, encode);
      String clickableValue = String.valueOf(false);
      TagRenderer.writeAttribute(out, "clickable", clickableValue, encode);

    }

    // The text span carries the -cnt-start id, the level and the sellevel, as the content cell
    // does in the table layout.
    String idValue10 = "" + pNode.getId() + "-cnt-start";
    if (!"-cnt-start".equals(idValue10)) {
      TagRenderer.writeAttribute(out, "id", idValue10, encode);
    }

    String levelValue11 = String.valueOf(pLevel);
    TagRenderer.writeAttribute(out, "level", levelValue11, encode);

    if (pNode.getSelection() == com.sap.ur.enumerations.TreeNodeSelection.PRIMARYSELECTION) {

      String selLevelValue12 = String.valueOf(1);
      TagRenderer.writeAttribute(out, "sellevel", selLevelValue12, encode);

    } else if (pNode.getSelection() == com.sap.ur.enumerations.TreeNodeSelection.SECONDARYSELECTION) {

      String selLevelValue12 = String.valueOf(2);
      TagRenderer.writeAttribute(out, "sellevel", selLevelValue12, encode);

    } else {

      String selLevelValue12 = String.valueOf(0);
      TagRenderer.writeAttribute(out, "sellevel", selLevelValue12, encode);

    }

    // Exactly one oncontextmenu attribute is written: without a popup menu it fires
    // TREENODERIGHTCLICK, with one it fires TREENODECONTEXTMENU. The choice uses the pHasPopupMenu
    // parameter.
    if (!pHasPopupMenu) {
    boolean if_eventcontroller_rightclick = true;

    if (pControl instanceof ITree && ((ITree) pControl).getTREENODERIGHTCLICK().trim().length() != 0) {
      out.write(" oncontextmenu=\"" + ((ITree) pControl).getTREENODERIGHTCLICK().trim());
      if_eventcontroller_rightclick = !((ITree) pControl).getTREENODERIGHTCLICK().trim().endsWith(";");

      if (if_eventcontroller_rightclick)
        out.write("(");
      else 
        out.write("\"");
      
    } else {
        
      TagRenderer.writeEventBegin(out, "oncontextmenu", ClientEvent.TREENODERIGHTCLICK);
      
    }
    if (if_eventcontroller_rightclick) { 
      
      TagRenderer.writeEventParameter(out, pTreeId, "", true);
      
      TagRenderer.writeEventParameter(out, pNode.getId(), "", false);
      
      TagRenderer.writeEventParameter(out, "event", false);
      TagRenderer.writeEventEnd(out);
      
    }

    } else {
    boolean if_eventcontroller_contextmenu = true;

    if (pControl instanceof ITree && ((ITree) pControl).getTREENODECONTEXTMENU().trim().length() != 0) {
      out.write(" oncontextmenu=\"" + ((ITree) pControl).getTREENODECONTEXTMENU().trim());
      if_eventcontroller_contextmenu = !((ITree) pControl).getTREENODECONTEXTMENU().trim().endsWith(";");

      if (if_eventcontroller_contextmenu)
        out.write("(");
      else 
        out.write("\"");
      
    } else {
        
      TagRenderer.writeEventBegin(out, "oncontextmenu", ClientEvent.TREENODECONTEXTMENU);
      
    }
    if (if_eventcontroller_contextmenu) { 
      
      TagRenderer.writeEventParameter(out, pTreeId, "", true);
      
      TagRenderer.writeEventParameter(out, pNode.getId(), "", false);
      
      // The popup menu id is inserted between the node id and the event, so this handler takes
      // four parameters where the right-click one takes three.
      TagRenderer.writeEventParameter(out, pNode.getPopupMenuId(), "", false);
      
      TagRenderer.writeEventParameter(out, "event", false);
      TagRenderer.writeEventEnd(out);
      
    }

    }

    TagRenderer.writeTagRightChar(out);

    // A caption node renders its content control through the manager, in an urTreNoEmp span when
    // the design is EMPHASIZED; with null content only the empty span or nothing is written.
    if (pNode.getIsCaptionNode()) {

      // caption node renders its content control
      if (pNode.getNodeDesign() == TreeNodeDesign.EMPHASIZED) {

        TagRenderer.writeBeginTag(out, "span");
        String classValue21 = "urTreNoEmp";
        TagRenderer.writeAttribute(out, "class", classValue21, encode);
        TagRenderer.writeTagRightChar(out);
        if (pNode.getContent() != null) {
          manager.render(pNode.getContent());
        }
        TagRenderer.writeEndTag(out, "span");

      } else if (pNode.getContent() != null) {

        manager.render(pNode.getContent());

      }

    } else {

      // text node with optional icon
      if (pNode.getEnabled() && !pNode.getEnabledIconSrc().equals("")) {

        // An enabled node shows its enabled icon and a disabled node its disabled icon, each
        // followed by two spaces; an empty source skips the icon. The source getter must be
        // non-null because equals is called on it.
        TagRenderer.writeBeginTag(out, "img");
        TagRenderer.writeAttribute(out, "align", "middle", encode);
        String iconSrc = pNode.getEnabledIconSrc();
        TagRenderer.writeAttribute(out, "src", iconSrc, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeSpace(out);
        TagRenderer.writeSpace(out);

      }
      if (!pNode.getEnabled() && !pNode.getDisabledIconSrc().equals("")) {

        TagRenderer.writeBeginTag(out, "img");
        TagRenderer.writeAttribute(out, "align", "middle", encode);
        String iconSrc = pNode.getDisabledIconSrc();
        TagRenderer.writeAttribute(out, "src", iconSrc, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeSpace(out);
        TagRenderer.writeSpace(out);

      }
      // Emphasized text is written directly inside an urTreNoEmp span. dir is added only when it
      // differs from the page: LTR text on an RTL page gets dir="ltr", and RTL text on an LTR page
      // gets dir="rtl".
      if (pNode.getNodeDesign() == TreeNodeDesign.EMPHASIZED) {

        TagRenderer.writeBeginTag(out, "span");
        String classValue22 = "urTreNoEmp";
        TagRenderer.writeAttribute(out, "class", classValue22, encode);
        // only write a dir attribute if it differs from the page direction
        if (pTextDirection == ForcedTextDirection.LTR) {
          if (pSystem.getIsRTL()) {
            String dirValue = "ltr";
            TagRenderer.writeAttribute(out, "dir", dirValue, encode);
          }
        } else if (pTextDirection == ForcedTextDirection.RTL && !pSystem.getIsRTL()) {
          String dirValue = "rtl";
          TagRenderer.writeAttribute(out, "dir", dirValue, encode);
        }
        TagRenderer.writeTagRightChar(out);
        // String.valueOf turns a null text into "null", so escapeText never receives null; the
        // text is escaped here because it is written without a tag helper.
        out.write(escapeText(String.valueOf(pNode.getText())));
        TagRenderer.writeEndTag(out, "span");

      } else {

        // Non-emphasized text goes through UrBaseRenderer, which applies the text direction as it
        // does for the tree title.
        UrBaseRenderer pUrBaseRenderer = new com.sap.ur.renderer.nn6.UrBaseRenderer();
        pUrBaseRenderer.renderUrBaseTextDirTagFragment(manager, pControl, pTextDirection, pNode.getText());

      }

    }
		
    // The three end tags close, in order, the node text span, the nowrap span and the outer
    // keydown span.
    TagRenderer.writeEndTag(out, "span");
    TagRenderer.writeEndTag(out, "span");
    TagRenderer.writeEndTag(out, "span");
        
    } else { 
          
      // Container layout: the table carries the keydown handler, and the node content control sits
      // in its middle cell.
      TagRenderer.writeBeginTag(out, "table");
      TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
      TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
      TagRenderer.writeAttribute(out, "border", "0", encode);

      boolean if_eventcontroller_1541 = true;

      if (pControl instanceof ITree && ((ITree) pControl).getTREENODEKEYDOWN().trim().length() != 0) {
        out.write(" onkeydown=\"" + ((ITree) pControl).getTREENODEKEYDOWN().trim());
        if_eventcontroller_1541 = !((ITree) pControl).getTREENODEKEYDOWN().trim().endsWith(";");

        if (if_eventcontroller_1541)
          out.write("(");
        else 
          out.write("\"");
      
      } else {
        
        TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.TREENODEKEYDOWN);
      
      }
      if (if_eventcontroller_1541) { 
        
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
      TagRenderer.writeAttribute(out, "valign", "top", encode);
      TagRenderer.writeTagRightChar(out);

     
      TagRenderer.writeBeginTag(out, "img");
      TagRenderer.writeAttribute(out, "align", "top", encode);

      String idValue1 = "" + pNode.getId() + "-exp";
      if (!"-exp".equals(idValue1)) {
        TagRenderer.writeAttribute(out, "id", idValue1, encode);
      }
			    
      String src2 = pSystem.getSpaceGif();
      TagRenderer.writeAttribute(out, "src", src2, encode);
      // OnClick Event
      if (pNode.getHasChildren()) {
        
        // Here the toggle handler depends only on the node having children, so a disabled
        // container node can still be toggled.
        boolean if_eventcontroller3 = true;

        if (pControl instanceof ITree && ((ITree) pControl).getTREENODETOGGLE().trim().length() != 0) {
          out.write(" onclick=\"" + ((ITree) pControl).getTREENODETOGGLE().trim());
          if_eventcontroller3 = !((ITree) pControl).getTREENODETOGGLE().trim().endsWith(";");

          if (if_eventcontroller3)
            out.write("(");
          else 
            out.write("\"");
      
        } else {
          TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TREENODETOGGLE);
        
        }
        if (if_eventcontroller3) { 
          
          TagRenderer.writeEventParameter(out, pTreeId, "", true);
          
          TagRenderer.writeEventParameter(out, pNode.getId(), "", false);
          
          TagRenderer.writeEventParameter(out, "event", false);
          TagRenderer.writeEventEnd(out);
      
        }
			    
      }
      boolean if_eventcontroller_5 = true;

      if (pControl instanceof ITree && ((ITree) pControl).getTREENODEDRAGENTER().trim().length() != 0) {
        out.write(" ondragenter=\"" + ((ITree) pControl).getTREENODEDRAGENTER().trim());
        if_eventcontroller_5 = !((ITree) pControl).getTREENODEDRAGENTER().trim().endsWith(";");

        if (if_eventcontroller_5)
          out.write("(");
        else 
          out.write("\"");
      
      } else {
        
        TagRenderer.writeEventBegin(out, "ondragenter", ClientEvent.TREENODEDRAGENTER);
      
      }
      if (if_eventcontroller_5) { 
        
		    TagRenderer.writeEventParameter(out, pTreeId, "", true);
		    
		    TagRenderer.writeEventParameter(out, pNode.getId(), "", false);
		    
		    TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
      
      }
		    
      // Both enabled branches pick the same classes, so for a node with children the class depends
      // only on the open state.
      if (pNode.getHasChildren()) {
        
        if (!pNode.getEnabled()) { 
          
          if (pNode.getIsOpen()) {
            
	          String classValue10 = "urTreExpOp";
            TagRenderer.writeAttribute(out, "class", classValue10, encode);
            
          } else {
    
	          String classValue9 = "urTreExpClo";
            TagRenderer.writeAttribute(out, "class", classValue9, encode);
            
	        }
	      } else {
    
        	if (pNode.getIsOpen()) {
            	
	          String classValue13 = "urTreExpOp";
            TagRenderer.writeAttribute(out, "class", classValue13, encode);
            
          } else {
    
	          String classValue14 = "urTreExpClo";
            TagRenderer.writeAttribute(out, "class", classValue14, encode);
            
            }
    
        }
			    	        
      } else { 
    
        String classValue15 = "urTreExpNc";
        TagRenderer.writeAttribute(out, "class", classValue15, encode);
        
      }             
		    
      TagRenderer.writeTagRightChar(out);
      
      TagRenderer.writeEndTag(out, "img");
      
      TagRenderer.writeEndTag(out, "td");
   
    
    	TagRenderer.writeBeginTag(out, "td");
    	// The content cell is focusable only by script (tabindex -1) and carries container="true",
    	// the -cnt-start id, the level and the sellevel.
    	TagRenderer.writeAttribute(out, "class", "urFontStd", encode);
    	TagRenderer.writeAttribute(out, "tabindex", "-1", encode);
    	TagRenderer.writeAttribute(out, "ti", "-1", encode);
      _style_collector = new StringBuffer();
          
    	String widthValue2 = "100%";
      TagRenderer.writeAttribute(out, "width", widthValue2, encode);
      String nowrap1 = "";
      TagRenderer.writeAttribute(out, "nowrap", nowrap1, encode);

      String isContainerValue = String.valueOf(true);
    	TagRenderer.writeAttribute(out, "container", isContainerValue, encode);

			// identifies first and last cell in node
    	String idValue3 = "" + pNode.getId() + "-cnt-start";
    	if (!"-cnt-start".equals(idValue3)) {
	      TagRenderer.writeAttribute(out, "id", idValue3, encode);
    	}

    	String levelValue = String.valueOf(pLevel);
    	TagRenderer.writeAttribute(out, "level", levelValue, encode);
      
    	if (pNode.getSelection() == com.sap.ur.enumerations.TreeNodeSelection.PRIMARYSELECTION) {
        
        String selLevelValue4 = String.valueOf(1);
    		TagRenderer.writeAttribute(out, "sellevel", selLevelValue4, encode);
        
    	} else if (pNode.getSelection() == com.sap.ur.enumerations.TreeNodeSelection.SECONDARYSELECTION) {
      
        String selLevelValue2 = String.valueOf(2);
    		TagRenderer.writeAttribute(out, "sellevel", selLevelValue2, encode);
        
    	} else {
      
        String selLevelValue3 = String.valueOf(0);
    		TagRenderer.writeAttribute(out, "sellevel", selLevelValue3, encode);
        
    	}

      // In this layout mouse-over and right-click handlers are attached whatever the node's
      // enabled state; there is no mouse-out handler and no popup-menu variant.
      boolean if_eventcontroller_16 = true;

      if (pControl instanceof ITree && ((ITree) pControl).getTREENODEMOUSEOVER().trim().length() != 0) {
        out.write(" onmouseover=\"" + ((ITree) pControl).getTREENODEMOUSEOVER().trim());
        if_eventcontroller_16 = !((ITree) pControl).getTREENODEMOUSEOVER().trim().endsWith(";");

        if (if_eventcontroller_16)
          out.write("(");
        else 
          out.write("\"");
      
      } else {
        
        TagRenderer.writeEventBegin(out, "onmouseover", ClientEvent.TREENODEMOUSEOVER);
      
      }
      if (if_eventcontroller_16) { 
        
		    TagRenderer.writeEventParameter(out, pTreeId, "", true);
		    
		    TagRenderer.writeEventParameter(out, pNode.getId(), "", false);
		    
		    TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
      
      }	 		    

	    boolean if_eventcontroller_17 = true;

      if (pControl instanceof ITree && ((ITree) pControl).getTREENODERIGHTCLICK().trim().length() != 0) {
        out.write(" oncontextmenu=\"" + ((ITree) pControl).getTREENODERIGHTCLICK().trim());
        if_eventcontroller_17 = !((ITree) pControl).getTREENODERIGHTCLICK().trim().endsWith(";");

        if (if_eventcontroller_17)
          out.write("(");
        else 
          out.write("\"");
      
      } else {
        
        TagRenderer.writeEventBegin(out, "oncontextmenu", ClientEvent.TREENODERIGHTCLICK);
      
      }
      if (if_eventcontroller_17) { 
        
		    TagRenderer.writeEventParameter(out, pTreeId, "", true);
		    
		    TagRenderer.writeEventParameter(out, pNode.getId(), "", false);
		    
		    TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
      
      }
  
			// set Style Cursor to Hand if Node is clickable				
    	if (pNode.getIsClickable()) {
        
        // Clickable nodes get a hand cursor on the content cell; the style is left out otherwise.
        String cursorValue = "hand";
  		  _style_collector.append("cursor:").append(cursorValue).append(";");
        
    	}
    
      if (_style_collector.length() != 0) {
        TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
      }
            
      TagRenderer.writeTagRightChar(out);

      if (pNode.getContent() != null) {
     
        
        // The content control is rendered through the manager into the same writer, so its markup
        // lands inside this cell.
        manager.render(pNode.getContent());
		    
      }
    	TagRenderer.writeEndTag(out, "td");

			// focus catcher cell after the node content
      
      TagRenderer.writeBeginTag(out, "td");
      TagRenderer.writeTagRightChar(out);
		    
      // The focus-catcher span after the content has the -cnt-end id and fires TREENODECONTROLEXIT
      // on focus, marking where focus leaves the node's content.
      TagRenderer.writeBeginTag(out, "span");

			// id of the focus catcher
      String idValue5 = "" + pNode.getId() + "-cnt-end";
      if (!"-cnt-end".equals(idValue5)) {
        TagRenderer.writeAttribute(out, "id", idValue5, encode);
      }
			    
      boolean if_eventcontroller_39 = true;

      if (pControl instanceof ITree && ((ITree) pControl).getTREENODECONTROLEXIT().trim().length() != 0) {
        out.write(" onfocus=\"" + ((ITree) pControl).getTREENODECONTROLEXIT().trim());
        if_eventcontroller_39 = !((ITree) pControl).getTREENODECONTROLEXIT().trim().endsWith(";");

        if (if_eventcontroller_39)
          out.write("(");
        else 
          out.write("\"");
      
      } else {
        
        TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.TREENODECONTROLEXIT);
      
      }
      if (if_eventcontroller_39) { 
        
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
    	// Closes the node table; the node div is closed right after it for both layouts.
    	TagRenderer.writeEndTag(out, "table");
    	// Node
		}  
    // end of node div
    TagRenderer.writeEndTag(out, "div");
  }	
    /////////////////////////////////////////////////////////////////////
    // start of section that have childs
    /////////////////////////////////////////////////////////////////////
    if (pNode.getHasChildren()) {
      
      // Every node with children gets a child container, a hidden root included; its id is the
      // node id plus -child, and a closed node's container is hidden with display:none.
      TagRenderer.writeBeginTag(out, "div"); 
      _style_collector = new StringBuffer();
		
      String idValue9 = "" + pNode.getId() + "-child";
      if (!"-child".equals(idValue9)) {
        TagRenderer.writeAttribute(out, "id", idValue9, encode);
      }
			    
      // urTreNode goes on the container of the node whose own level class is urTreNl3: level 2
      // with a visible root, level 3 with a hidden one.
      if (((pLevel == 2) && (pRootNodeIsVisible)) || ((pLevel == 3) && (!pRootNodeIsVisible))) {

        String classValue17 = "urTreNode";
    		TagRenderer.writeAttribute(out, "class", classValue17, encode);

    	}
      
      // set invisible by default if node is closed
     	if (pNode.getIsOpen() == false) {
       
        String displayValue = "none";
    		_style_collector.append("display:").append(displayValue).append(";");
        
     	}
      
      if (_style_collector.length() != 0) {
        TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
      }
     
      TagRenderer.writeTagRightChar(out);
      // Children are rendered in list order, each with level + 1, pIsRoot false and the same
      // offset, so the indent grows by 10px per level; recursion depth equals the tree's depth.
      ListIterator iter = pNode.getNodes().getListIterator();
      while (iter.hasNext()) {

        ITreeNode pChildNode = (ITreeNode) iter.next();
        // The child's own getters supply the per-node parameters, so the text or caption branch
        // and the popup-menu choice follow each child's settings.
        this.renderTreeNodeFragment(
          manager,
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
        
      // Closes the child container after the last child; a node with no children writes no
      // container at all.
      TagRenderer.writeEndTag(out, "div");
        
    }
  }

  /**
   * Replaces the five HTML-special characters with entities and copies every other char as is. For
   * example a<b & "c" becomes a&lt;b &amp; &quot;c&quot;. The text must not be null; the caller
   * above passes it through String.valueOf first.
   */
  private static String escapeText(String text) {
    // The starting capacity equals the input length and grows as entities are added: a'b becomes
    // a&#39;b, seven characters.
    StringBuffer sb = new StringBuffer(text.length());
    for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);
      switch (c) {
        case '&': sb.append("&amp;"); break;
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '"': sb.append("&quot;"); break;
        // The single quote is escaped as a numeric entity, so the result is also usable inside
        // single-quoted attribute values.
        case '\'': sb.append("&#39;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }
}
