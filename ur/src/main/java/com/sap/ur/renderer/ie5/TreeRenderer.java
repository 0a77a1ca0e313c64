/*
 * Writes the HTML for a tree control into the render manager's writer. render optionally wraps the
 * output in control-marking comments and passes the tree's properties to renderTreeFragment.
 * renderTreeFragment builds the outer table, an optional title bar with collapse-all and
 * expand-all buttons, and focusable skip spans before and after the tree, then hands the root to
 * renderTreeNodeFragment. renderTreeNodeFragment writes one node and calls itself for each child
 * with the level raised by one, so the markup nests in tree order. Every event attribute follows
 * one rule: a non-blank handler string from the tree replaces the standard client event, and the
 * standard parameter list is appended unless that string ends with a semicolon.
 */
package com.sap.ur.renderer.ie5;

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
 * Renderer for the tree control.
 *
 */
public class TreeRenderer extends AbstractRenderer {

    /**
     * Renders the HTML representation of a given control.
     * @param de The control that should be rendered.
     * @param mgr The render manager to use.
     */
    public void render(IControl de, IRenderManager mgr){
        // The cast throws ClassCastException for any control that is not an ITree, because every
        // tree property below is read through that interface.
        ITree control = (ITree) de;

        // Everything in this call goes to this one writer, including the nested markup of node
        // content controls rendered later through the manager.
        PrintWriter out = mgr.getWriter();

        String classname = de.getClass().getName();
        // Keeps only the simple class name for the marker, e.g. a class named a.b.TreeImpl gives
        // TreeImpl; a class with no package has lastIndexOf -1, so substring(0) keeps the whole
        // name.
        classname = classname.substring(classname.lastIndexOf('.')+1) ;
        // The marking flag is read once and reused for both the opening and the closing marker, so
        // the pair always matches within one call.
        boolean isControlMarkingEnabled = mgr.getRenderContext().getIsControlMarkingEnabled() ;
        if (isControlMarkingEnabled) {
            out.print("<!--URC:"+classname+"-->");
        }

        // Every tree property is passed as a separate argument; renderTreeFragment uses pControl
        // only to look up custom event handler strings and to pass it on to the node and
        // text-direction renderers.
        renderTreeFragment(mgr, control, control.getId(),control.getTitle(), control.getRootNodeIsVisible(),
        				control.getTooltip(), control.getRoot(),
         				control.getCanCollapseAll(), control.getCanExpandAll(),
        				control.getMinHeight(), control.getWidth(), control.getTitleVisible(),
        				control.getVisibility(), control.getEnabled(), control.getTextDirection());

        // Closes the marker opened above, using the saved flag rather than reading the render
        // context a second time.
        if (isControlMarkingEnabled) {
                out.print("<!--/URC-->");
        }
    }

    /**
     * Renders the HTML representation of a given composite or dialog control.
     * @param rm The renderer given by the processor.
     * @param pControl The control that should be rendered.
     * @param pTitle The title of the whole tree.
     * @param pRootNodeIsVisible If this parameter is set then the first layer is the
            tree goes directly after the title bar otherwise all nodes in the first
            layer are indent.
     * @param pTooltip The tooltip of the UR/control tree.
     * @param pRoot The root of this control.
     * @param pCanCollapseAll If this attribute is set then a button to collapse
            all nodes will be displayed.
     * @param pCanExpandAll If this attribute is set then a button to expand all
            nodes will be displayed.
     * @param pMinHeight The minimum height of the tree whole.
     * @param pWidth The width of the tree whole.
     * @param pTitleVisible If this attribute is set then the title bar is displayed.
     * @param pVisibility Defines if the control is really rendered or whether there
            should be only a placeholder on the page.
     * @param pEnabled If this attribute is not set the collapse and expand all
            buttons are rendered inactive.
     * @param pTextDirection Text direction of node text and titles.
    */
    public void renderTreeFragment (IRenderManager rm,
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

    ) {
         // Get all necessary attributes of important objects
        ISystem pSystem = rm.getSystemObject();
        // The same writer as in render, fetched again from the manager so the method also works
        // when it is called directly; the system object fetched just above supplies 508 mode,
        // right-to-left mode and the spacer image source.
        java.io.PrintWriter out = rm.getWriter();

        // Collects CSS declarations for the tag currently open; a new buffer is created before
        // each element whose style is built, so declarations never carry over into the next
        // element's style attribute.
        StringBuffer _style_collector = new StringBuffer();
        // This false flag is passed as the last argument of every attribute write in the method.
        boolean encode = false;

        // <table>
        TagRenderer.writeBeginTag (out, "table");
        // Attribute writes come after writeBeginTag and before writeTagRightChar, so they land
        // inside the opening table tag; this begin, attributes, close order repeats for every
        // element below and must be kept when adding attributes.
        TagRenderer.writeAttribute(out, "cellpadding","0", encode );
        TagRenderer.writeAttribute(out, "border","0", encode );
        TagRenderer.writeAttribute(out, "cellspacing","0", encode );
        _style_collector = new StringBuffer();
        // Only Visibility.BLANK adds visibility:hidden, which in CSS hides the tree while keeping
        // its space in the layout; every other value adds nothing here.
        if (pVisibility == Visibility.BLANK){
            String tmp_encoding = "hidden";
            _style_collector.append("visibility").append(":").append(tmp_encoding).append(";") ;
        }
        // id for this table, equal to the one of the composite
        String tmp_id = pId;
        // An empty pId writes no id attribute on the outer table.
        if (!"".equals(tmp_id)){
            TagRenderer.writeAttribute (out,"id", tmp_id, encode);
        }
        // ct
        String tmp_ct= "Tree";
        // ct marks the outer table as a Tree control in the generated markup.
        TagRenderer.writeAttribute(out, "ct",tmp_ct, encode );

        // calculate width
        String tmp_width = String.valueOf(100) + "%";
        // pWidth replaces the 100% default only when it is non-null, non-empty and not the literal
        // text null; for example 300px gives width:300px, while an empty width keeps width:100%.
        if (pWidth != null && !pWidth.equals("") && !pWidth.equals("null")) {
            tmp_width = pWidth;
        }
        if (!"".equals(tmp_width)){
            _style_collector.append ("width").append(":").append(tmp_width).append(";") ;
        }
        // Width and visibility share one style attribute, e.g. visibility:hidden;width:100%; for a
        // blank tree with the default width.
        if (_style_collector.length() != 0){
            TagRenderer.writeAttribute (out, "style", _style_collector.toString(), encode );
        }

        TagRenderer.writeTagRightChar (out);

        // <tbody>
        TagRenderer.writeBeginTag (out,"tbody");
        TagRenderer.writeTagRightChar (out);

        // <tr>
        TagRenderer.writeBeginTag (out,"tr");
        TagRenderer.writeTagRightChar (out);

        // <td valign="top">
        TagRenderer.writeBeginTag (out,"td");
        TagRenderer.writeAttribute(out, "valign","top", encode );
        // A fresh buffer drops the table's width and visibility declarations so they are not
        // repeated on the cell.
        _style_collector = new StringBuffer();

        // style=height: minheight
        String tmp_height = pMinHeight;
        // Any non-empty pMinHeight is copied as given, e.g. 200px gives style height:200px; on the
        // cell; an empty value leaves the cell with no style attribute.
        if (!"".equals(tmp_height)){
            _style_collector.append ("height").append(":").append(tmp_height).append(";") ;
        }
        if (_style_collector.length() != 0){
            TagRenderer.writeAttribute (out, "style", _style_collector.toString(), encode );
        }

        TagRenderer.writeTagRightChar (out);

        // outer div for baclgroundcoloring of the tree whole
        TagRenderer.writeBeginTag (out, "div");
        // class
        TagRenderer.writeAttribute (out, "class", "urTreWhl", encode );
        //id - Equal to the one of the composte with postfix
        String tmp_id2 = pId+"-r";
        // Comparing against the bare suffix means an empty pId writes no id; with pId tree1 the
        // div gets id tree1-r. Every suffixed id in this class is guarded the same way.
        if (!"-r".equals(tmp_id2)) {
            TagRenderer.writeAttribute(out, "id", tmp_id2, encode);
        }
        //tooltip
        String tmp_tooltip = pTooltip ;
        // A non-empty tooltip becomes the div's title.
        if (!"".equals(tmp_tooltip)){
            TagRenderer.writeAttribute (out,"title", tmp_tooltip, encode);
        }
        // In 508 mode the same tooltip is written a second time as tt, so tt always equals title
        // when both are present.
        if (pSystem.getIs508()){
            tmp_tooltip = pTooltip ;
            if (!"".equals(tmp_tooltip)){
                TagRenderer.writeAttribute (out,"tt", tmp_tooltip, encode);
            }
        }

        TagRenderer.writeTagRightChar (out);

        //If the title is visible, print the title bar
        if (pTitleVisible) {
            // <table class="urTreHead" cellspacing="0" cellpadding="0" border="0">
            TagRenderer.writeBeginTag (out, "table");
            // The title bar is a nested table inside the urTreWhl div, written before any node.
            TagRenderer.writeAttribute(out, "class","urTreHead", encode );
            TagRenderer.writeAttribute(out, "cellpadding","0", encode );
            TagRenderer.writeAttribute(out, "cellspacing","0", encode );
            TagRenderer.writeAttribute(out, "border","0", encode );
            TagRenderer.writeTagRightChar (out);

            // <tbody>
            TagRenderer.writeBeginTag (out, "tbody");
            TagRenderer.writeTagRightChar (out);

            // <tr>
            TagRenderer.writeBeginTag (out, "tr");
            TagRenderer.writeAttribute(out, "height","16", encode );
            TagRenderer.writeTagRightChar (out);

            // <td>
            TagRenderer.writeBeginTag (out, "td");
            TagRenderer.writeAttribute(out, "class","urTreTit", encode );
            //nowrap
            String tmp_urlEncode = "";
            // nowrap is written with an empty value; as a present HTML boolean attribute it keeps
            // the title on one line.
            TagRenderer.writeAttribute(out, "nowrap", tmp_urlEncode, encode );
            TagRenderer.writeTagRightChar (out);

            //span tabindex="0">
            TagRenderer.writeBeginTag(out, "span");
            // tabindex 0 puts the span in the keyboard tab order; ti repeats the value as a custom
            // attribute.
            TagRenderer.writeAttribute (out,"tabindex","0", encode);
            TagRenderer.writeAttribute (out,"ti","0", encode);
            // The -skipstart id pairs with the -skipend span written after the tree, so the two
            // focusable spans mark both ends of the tree.
            String tmp_id3 = pId+"-skipstart";
            if (!"-skipstart".equals(tmp_id3)) {
                TagRenderer.writeAttribute(out, "id", tmp_id3, encode);
            }
            // In 508 mode the span gets a translated title formatted with two parameters, the tree
            // title and a further resource key, using the render context's locale.
            if (pSystem.getIs508()) {
                StringBuffer currentName = new StringBuffer ();
                List<Object> params = new ArrayList<Object> ();
                params.add(pTitle);
                params.add("#SAPUR_TREE_WHOLE");
                currentName.append(TagRenderer.translate(
                    "#SAPUR_TREE_WHOLE_WHL", params, rm.getRenderContext().getLocale()));
                TagRenderer.writeAttribute(out,"title", currentName, encode);
            }

            //print eventhandling for this span tag
            //Event Parameter
            boolean openBracket = true;
            // onfocus="
            if (pControl instanceof ITree){
              // A non-blank custom handler replaces the standard TREEENTER event; it is trimmed
              // and written right after onfocus=". Without a trailing semicolon an opening
              // parenthesis follows and openBracket stays true, e.g. myEnter gives
              // onfocus="myEnter( and the parameters below complete the call. With a trailing
              // semicolon, e.g. myEnter();, the quote is closed at once and no parameters are
              // added.
              if (((ITree)pControl).getTREEENTER().trim().length() != 0) {
                out.write(" onfocus=\"" + ((ITree)pControl).getTREEENTER().trim());
                openBracket = ! ((ITree)pControl).getTREEENTER().trim().endsWith(";");
                if (openBracket) {
                  out.write("(");
                }
                else {
                  out.write("\"");
                }
              }
              else {
                // A blank handler falls back to the standard event begin written by TagRenderer,
                // and openBracket stays true.
                TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.TREEENTER);
              }
            }
            else {
              // A control that is not an ITree cannot supply a handler string, so the standard
              // event is always used for it.
              TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.TREEENTER);
            }
            // Runs for the standard event and for custom handlers without a trailing semicolon;
            // the arguments are the tree id and the browser event object, and writeEventEnd
            // finishes the call.
            if (openBracket) {
              TagRenderer.writeEventParameter(out, pId, "", true);
              TagRenderer.writeEventParameter(out, "event", false);
              TagRenderer.writeEventEnd (out);
            }
            // The span tag is closed only after the event attribute so the handler stays inside
            // the opening tag.
            TagRenderer.writeTagRightChar(out);

            //print textdirection for this tag
            UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
            // The title text becomes the span's body through a new UrBaseRenderer, which receives
            // the forced text direction together with the title.
            pUrBaseRenderer.renderUrBaseTextDirTagFragment(rm, pControl, pTextDirection, pTitle);
            
            //end tag span
            TagRenderer.writeEndTag(out, "span");
            //End tag <td>
            TagRenderer.writeEndTag (out, "td");

            //spacer cell
            //<td style="width:100%">&nbsp;</td>
            TagRenderer.writeBeginTag(out, "td");
            // The spacer cell takes the remaining width, which pushes the button cell to the end
            // of the title row.
            TagRenderer.writeAttribute (out,"style","width:100%", encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeSpace(out);
            TagRenderer.writeEndTag (out, "td");

            //<td class="urPagerWhl" nowrap="">
            TagRenderer.writeBeginTag (out, "td");
            // This cell holds the collapse-all and expand-all images; when neither flag is set it
            // is written empty.
            TagRenderer.writeAttribute (out, "class", "urPagerWhl", encode);
            String tmp_urlEncode2 = "";
            TagRenderer.writeAttribute(out, "nowrap", tmp_urlEncode2, encode );
            TagRenderer.writeTagRightChar (out);

            //print collapse all button if tree can collapse all
            if (pCanCollapseAll){
                //print imagetag
                //class = "urPagDummy urBtnIco urTreSelNone"
                //src = pSystem.spaceGif()
                TagRenderer.writeBeginTag(out, "img");

                // Both buttons use the system spacer image as source and differ only in class,
                // handler and title.
                String tmp_urlEncode3 = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", tmp_urlEncode3, encode );
                //only if enabled, print eventhandlers
                if (pEnabled){
                    // Enabled buttons get the active classes and a click handler; disabled ones
                    // get the Dsbl classes and no handler, but both keep the translated tooltip.
                    String classValue = "urPagDummy urBtnIco urTreSelNone";
                    TagRenderer.writeAttribute(out, "class", classValue, encode );
                    //onclick(controlname, event, ...)
                    boolean openBracket2 = true;
                    if (pControl instanceof ITree){
                      // Same custom-handler rule as the title span: a non-blank TREECOLLAPSEALL
                      // string replaces the standard event, and only a string without a trailing
                      // semicolon receives the parameter list.
                      if (((ITree)pControl).getTREECOLLAPSEALL().trim().length() != 0) {
                        out.write(" onclick=\"" + ((ITree)pControl).getTREECOLLAPSEALL().trim());
                        openBracket2 = ! ((ITree)pControl).getTREECOLLAPSEALL().trim().endsWith(";");
                        if (openBracket2) {
                          out.write("(");
                        }
                        else {
                          out.write("\"");
                        }
                      }
                      else {
                        TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TREECOLLAPSEALL);
                      }
                    }
                    else {
                      TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TREECOLLAPSEALL);
                    }
                    if (openBracket2) {
                      //Event Parameter
                      TagRenderer.writeEventParameter(out, pId, "", true);
                      TagRenderer.writeEventParameter(out, "event", false);
                      // The collapse call receives tree id, then event, then the three boolean
                      // flags; expand all below writes the flags before event, so the two handlers
                      // receive their arguments in different orders.
                      TagRenderer.writeEventParameter(out, false, false, false);
                      TagRenderer.writeEventEnd (out);
                    }                    

                    //title="getResource(collapseAllButton.Tooltip)"
                    StringBuffer TmpName = new StringBuffer();
                    // The tooltip resource takes no format parameters, so an empty list is passed.
                    List<Object> params = new ArrayList<Object> ();
                    TmpName.append(TagRenderer.translate("#SAPUR_TREE_COLLAPSE_ALL", params,
                            rm.getRenderContext().getLocale()));
                    // The title is written with a literal false rather than the encode variable;
                    // both hold false here.
                    TagRenderer.writeAttribute(out, "title", TmpName, false);
                }
                // Else print only inactive button
                else{
                    // A disabled tree still shows the button with its tooltip, but with inactive
                    // classes and no onclick.
                    String classValue = "urPagDummy urBtnIcoDsbl urTreSelNoneDsbl";
                    TagRenderer.writeAttribute(out, "class", classValue, encode );
                    StringBuffer TmpName = new StringBuffer();
                    List<Object> params = new ArrayList<Object> ();
                    TmpName.append(TagRenderer.translate("#SAPUR_TREE_COLLAPSE_ALL", params,
                            rm.getRenderContext().getLocale()));
                    TagRenderer.writeAttribute(out, "title", TmpName, false);
                }
                TagRenderer.writeTagRightChar(out);
                TagRenderer.writeEndTag(out,"img");
            }
            //print expand all button if tree can expand all
            if (pCanExpandAll){
                //print imagetag
                //class = "urPagDummy urBtnIco urTreSelAll"
                //src = pSystem.spaceGif()
                TagRenderer.writeBeginTag(out, "img");
                String tmp_urlEncode6 = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", tmp_urlEncode6, encode );
                //only if enabled, print eventhandlers
                if (pEnabled){
                    String classValue = "urPagDummy urBtnIco urTreSelAll";
                    TagRenderer.writeAttribute(out, "class", classValue, encode );
                    //onclick(controlname, ..., event)
                    boolean openBracket3 = true;
                    if (pControl instanceof ITree){
                      // Same custom-handler rule for TREEEXPANDALL.
                      if (((ITree)pControl).getTREEEXPANDALL().trim().length() != 0) {
                        out.write(" onclick=\"" + ((ITree)pControl).getTREEEXPANDALL().trim());
                        openBracket3 = ! ((ITree)pControl).getTREEEXPANDALL().trim().endsWith(";");
                        if (openBracket3) {
                          out.write("(");
                        }
                        else {
                          out.write("\"");
                        }
                      }
                      else {
                        TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TREEEXPANDALL);
                      }
                    }
                    else {
                      TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TREEEXPANDALL);
                    }
                    if (openBracket3){
                      //Event Parameter
                        TagRenderer.writeEventParameter(out, pId, "", true);
                        // Expand all writes the boolean flags before the event object: tree id,
                        // flags, event.
                        TagRenderer.writeEventParameter(out, false, false, false);
                        TagRenderer.writeEventParameter(out, "event", false);
                        TagRenderer.writeEventEnd (out);
                    } 
                    
                    //title="getResource(expandAllButton.Tooltip)"
                    StringBuffer TmpName2 = new StringBuffer();
                    List<Object> params = new ArrayList<Object> ();
                    TmpName2.append(TagRenderer.translate("#SAPUR_TREE_EXPAND_ALL", params,
                            rm.getRenderContext().getLocale()));
                    TagRenderer.writeAttribute(out, "title", TmpName2, false);
                }
                // Else print only inactive button
                else{
                    // Disabled expand-all button: inactive classes, tooltip kept, no handler.
                    String classValue = "urPagDummy urBtnIcoDsbl urTreSelAllDsbl";
                    TagRenderer.writeAttribute(out, "class", classValue, encode );
                    StringBuffer TmpName2 = new StringBuffer();
                    List<Object> params = new ArrayList<Object> ();
                    TmpName2.append(TagRenderer.translate("#SAPUR_TREE_EXPAND_ALL", params,
                            rm.getRenderContext().getLocale()));
                    TagRenderer.writeAttribute(out, "title", TmpName2, false);
                }
                TagRenderer.writeTagRightChar(out);
                TagRenderer.writeEndTag(out,"img");
            }

            //End tag <td>, <tr>, <tbody>, <table>
            TagRenderer.writeEndTag (out, "td");
            TagRenderer.writeEndTag (out, "tr");
            TagRenderer.writeEndTag (out, "tbody");
            // Closes the title-bar table; node markup follows inside the same urTreWhl div.
            TagRenderer.writeEndTag (out, "table");
        }
        else{
            //<span tabindex="0">
            TagRenderer.writeBeginTag(out, "span");
            // Without a title bar only the focusable skip-start span is written, with the same
            // tabindex, id, 508 title and TREEENTER handler as in the title bar but with no text
            // inside it.
            TagRenderer.writeAttribute (out,"tabindex","0", encode);
            TagRenderer.writeAttribute (out,"ti","0", encode);
            String tmp_id4 = pId+"-skipstart";
            if (!"-skipstart".equals(tmp_id4)) {
                TagRenderer.writeAttribute (out, "id", tmp_id4, encode);
            }
            if (pSystem.getIs508()){
                StringBuffer currentName = new StringBuffer ();
                List<Object> params = new ArrayList<Object> ();
                params.add(pTitle);
                params.add("#SAPUR_TREE_WHOLE");
                currentName.append(TagRenderer.translate(
                    "#SAPUR_TREE_WHOLE_WHL", params, rm.getRenderContext().getLocale()));
                TagRenderer.writeAttribute(out,"title", currentName, encode);
            }
            //print eventhandling for this span tag
            //Event Parameter
            boolean openBracket4 = true;
            // onfocus="
            if (pControl instanceof ITree){
              // Same custom-handler rule as the title-bar span, so both variants fire the same
              // entry handler.
              if (((ITree)pControl).getTREEENTER().trim().length() != 0) {
                out.write(" onfocus=\"" + ((ITree)pControl).getTREEENTER().trim());
                openBracket4 = ! ((ITree)pControl).getTREEENTER().trim().endsWith(";");
                if (openBracket4) {
                  out.write("(");
                }
                else {
                  out.write("\"");
                }
              }
              else {
                TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.TREEENTER);
              }
            }
            else {
              TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.TREEENTER);
            }
            if (openBracket4) {
              TagRenderer.writeEventParameter(out, pId, "", true);
              TagRenderer.writeEventParameter(out, "event", false);
              TagRenderer.writeEventEnd (out);
            }
            TagRenderer.writeTagRightChar(out);
            //End tag span
            TagRenderer.writeEndTag(out, "span");
        }

        //If rootnode is visible, print root node
        if (pRootNodeIsVisible) {
            //printing child div tag
            TagRenderer.writeBeginTag (out, "div");
            // With a visible root the root node sits inside a container div whose id is pId-child;
            // with a hidden root no such wrapper is written.
            String tmp_id5 = pId + "-child";
            if (!"-child".equals(tmp_id5)) {
              TagRenderer.writeAttribute(out, "id", tmp_id5, encode);
            }
            TagRenderer.writeTagRightChar (out);

            // The root is rendered at level 0 with a fixed node offset of 3 pixels; the other node
            // arguments are read from the root itself. Every descendant inherits the offset and
            // gets its parent's level plus one.
            renderTreeNodeFragment(rm, pControl, pId,0,pRoot,true, pRootNodeIsVisible, 3, pRoot.getContent(),
                                pRoot.getIsTextNode(), pRoot.getIsCaptionNode(), pRoot.getIsClickable(), 
                                pRoot.getHasPopupMenu(), pRoot.getEnabled(), pRoot.getSelection(), pRoot.getTextDirection());
            //End tag div
            TagRenderer.writeEndTag(out,"div");
        }
        else{
            // A hidden root is still passed in: renderTreeNodeFragment skips the root's own div
            // but still writes its children container, so the first layer the user sees is level
            // 1.
            renderTreeNodeFragment(rm, pControl, pId,0,pRoot,true, pRootNodeIsVisible, 3, pRoot.getContent(),
                                pRoot.getIsTextNode(), pRoot.getIsCaptionNode(), pRoot.getIsClickable(),
                                pRoot.getHasPopupMenu(), pRoot.getEnabled(), pRoot.getSelection(), pRoot.getTextDirection());
        }

        //</div>
        TagRenderer.writeEndTag(out, "div");

        //write span tags for skipping links
        // <span tabindex="0">
        TagRenderer.writeBeginTag(out, "span");
        // The skip-end span after the tree is also focusable and fires the same TREEENTER handler
        // as the skip-start span, so focus arriving from either side reaches the same event.
        TagRenderer.writeAttribute (out,"tabindex","0", encode);
        TagRenderer.writeAttribute (out,"ti","0", encode);
        //print eventhandling for this span tag
        //Event Parameter
        boolean openBracket5 = true;
        // onfocus="
        if (pControl instanceof ITree){
          if (((ITree)pControl).getTREEENTER().trim().length() != 0) {
            out.write(" onfocus=\"" + ((ITree)pControl).getTREEENTER().trim());
            openBracket5 = ! ((ITree)pControl).getTREEENTER().trim().endsWith(";");
            if (openBracket5) {
              out.write("(");
            }
            else {
              out.write("\"");
            }
          }
          else {
            TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.TREEENTER);
          }
        }
        else {
          TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.TREEENTER);
        }
        if (openBracket5){
          TagRenderer.writeEventParameter(out, pId, "", true);
          TagRenderer.writeEventParameter(out, "event", false);
          TagRenderer.writeEventEnd (out);
        }    
        // The id pId-skipend is written after the event attribute but still inside the open span
        // tag.
        String tmp_id6 = pId+"-skipend";
        if (!"-skipend".equals(tmp_id6)) {
            TagRenderer.writeAttribute(out, "id", tmp_id6, encode);
        }
        TagRenderer.writeTagRightChar(out);
        //End tag span
        TagRenderer.writeEndTag(out,"span");

        //End tag <td>, <tr>, <tbody>, <table>
        TagRenderer.writeEndTag (out, "td");
        // These end tags close the td, tr, tbody and table opened at the top, whichever title
        // branch ran.
        TagRenderer.writeEndTag (out, "tr");
        TagRenderer.writeEndTag (out, "tbody");
        TagRenderer.writeEndTag (out, "table");

    }

    /**
     * Renders the HTML representation of a given composite or dialog control.
     * @param rm The renderer given by the processor.
     * @param pControl The tree control that contains the node.
     * @param pTreeId The Id of the tree control that contains the node.
     * @param pNode The node that should be rendered.
     * @param pIsRoot Should be set if the current node is the root node.
     * @param pRootNodeIsVisible If this parameter is set then the first layer is the tree goes directly below the
     *        title bar otherwise all nodes in the first layer are indent.
     * @param pNodeOffset Offset od the node from the left.
     * @param pContent The content of the current node which is displayed right next to the checkbox if there is any.
     * @param pIsTextNode If this parameter is set the node should be displayed as textnode.
     * @param pIsCaptionNode If this parameter is set the node should be displayed as a caption node.
     * @param pIsClickable Specifies whether the node is clickable.
     * @param pHasPopupMenu Specifies whether the node has a popup menu.
     * @param pEnabled Specifies whether the node is enabled or not.
     * @param pSelection Gives information whether the node is selected.
     * @param pTextDirection Text direction of the node text.
     */
    public void renderTreeNodeFragment (IRenderManager rm,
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
        // Get all necessary attributes of important objects
        ISystem pSystem = rm.getSystemObject();
        // Writer and system object are fetched per node; each recursive call obtains them again
        // from the same manager.
        java.io.PrintWriter out = rm.getWriter();

        // This buffer collects the node div's padding and is replaced before the content cell and
        // before the nowrap span.
        StringBuffer _style_collector = new StringBuffer();
        boolean encode = false;

        // if current node is root node and should be visible or it`s not the root node print the node
        if ((pIsRoot && pRootNodeIsVisible) || (!pIsRoot)) {
            //<div>
            TagRenderer.writeBeginTag(out, "div");
      
            // Reached for every non-root node and for a visible root; a hidden root skips to its
            // children container at the end of the method.
            _style_collector = new StringBuffer();
            //onclick handler, only when node is enabled
            if (pNode.getEnabled()) {
                //Event Parameter
                boolean openBracket = true;
                // Disabled nodes get no onclick on the node div. Otherwise a non-blank
                // TREENODECLICK string replaces the standard event and, without a trailing
                // semicolon, is followed by tree id, node id and event.
                if (pControl instanceof ITree){
                  if (((ITree)pControl).getTREENODECLICK().trim().length() != 0) {
                    out.write(" onclick=\"" + ((ITree)pControl).getTREENODECLICK().trim());
                    openBracket = ! ((ITree)pControl).getTREENODECLICK().trim().endsWith(";");
                    if (openBracket) {
                      out.write("(");
                    }
                    else {
                      out.write("\"");
                    }
                  }
                  else {
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TREENODECLICK);
                  }
                }
                else {
                  TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TREENODECLICK);
                }
                if (openBracket) {
                  //onclick(controlName, nodeId, event)
                  TagRenderer.writeEventParameter(out, pTreeId, "", true);
                  // The node id follows the tree id in every node event written by this method.
                  TagRenderer.writeEventParameter(out, pNode.getId(), "", false);
                  TagRenderer.writeEventParameter(out, "event", false);
                  TagRenderer.writeEventEnd (out);
                }
              }

            //title=Tooltip
            String tmp_title = pNode.getTooltip();
            // An empty tooltip writes no title attribute on the node div.
            if (!"".equals(tmp_title)) {
                TagRenderer.writeAttribute(out, "title", tmp_title, encode);
            }
      
            // print sellevel attribute, default is 0
            if (pNode.getSelection() == TreeNodeSelection.PRIMARYSELECTION) {
                // sellevel maps primary selection to 1, secondary to 2 and any other value to 0;
                // comparing with == means a null selection also yields 0.
                String tmp_urlEncode = String.valueOf(1);
                TagRenderer.writeAttribute(out, "sellevel", tmp_urlEncode, encode);
            }
            else if (pNode.getSelection() == TreeNodeSelection.SECONDARYSELECTION) {
                String tmp_urlEncode2 = String.valueOf(2);
                TagRenderer.writeAttribute(out, "sellevel", tmp_urlEncode2, encode);
            }
            else  {
                String tmp_urlEncode3 = String.valueOf(0);
                TagRenderer.writeAttribute(out, "sellevel", tmp_urlEncode3, encode);
            }

            //print id
            String tmp_urlEncode4 = pNode.getId() ;
            // The node id is written unchanged; the derived ids below append -exp, -cnt-start,
            // -cnt-end and -child to it.
            if (!"".equals(tmp_urlEncode4)) {
                TagRenderer.writeAttribute(out, "id", tmp_urlEncode4, encode);
            }

            // print status of the node, open or closed
            if (pNode.getIsOpen()){
                // status records open or closed for every node, leaves included; when closed, the
                // children container at the end gets display:none.
                String tmp_urlEncode5 = "open";
                TagRenderer.writeAttribute(out, "status", tmp_urlEncode5, encode);
            }else{
                String tmp_urlEncode6 = "closed";
                TagRenderer.writeAttribute(out, "status", tmp_urlEncode6, encode);
            }

            // item for 508 mode, print tt attribut with tooltip content
            if (pSystem.getIs508()){
                // In 508 mode a non-empty tooltip is repeated in tt, as on the tree div.
                String tmp_urlEncode7 = pNode.getTooltip() ;
                if (!"".equals(tmp_urlEncode7)){
                    TagRenderer.writeAttribute(out, "tt", tmp_urlEncode7, encode);
                }
            }

            if (pNode.getHasChildren()){
                // With a hidden root the level is used as is; with a visible root it is raised by
                // one because that root is level 0. Levels above 3 are capped at urTreNl4.
                // Example: root hidden, level 2 gives urTreNl2; root visible, level 2 gives
                // urTreNl3; root visible, level 3 gives urTreNl4.
                if (!pRootNodeIsVisible){
                //class
                    StringBuffer classValue = new StringBuffer();
                    if (pLevel > 3){
                        classValue.append("urTreNl4 ");
                    }
                    else{
                        classValue.append("urTreNl");
                        classValue.append(pLevel);
                        classValue.append(" ");
                    }
                    // Selection adds urTreNSel or urTreNSel2 after a space; as the level class
                    // already ends in a space, the value then holds two spaces, which class lists
                    // ignore.
                    if (pNode.getSelection() == TreeNodeSelection.PRIMARYSELECTION){
                        classValue.append(" ");
                        classValue.append("urTreNSel");
                    }
                    else if (pNode.getSelection() == TreeNodeSelection.SECONDARYSELECTION){
                        classValue.append(" ");
                        classValue.append("urTreNSel2");
                    }
                    //If node is disabled
                    if (!pNode.getEnabled()){
                        // A disabled parent gets urTreNlDsbl and never urTreNlExp, even when open;
                        // only enabled open parents get the expanded class.
                        classValue.append(" ");
                        classValue.append("urTreNlDsbl");
                    }else{
                        //if node is exspanded
                        if (pNode.getIsOpen()){
                            classValue.append(" ");
                            classValue.append("urTreNlExp");
                        }
                    }
                    TagRenderer.writeAttribute(out,"class",classValue, encode);

                //if rootnode is visible
                }else{
                    StringBuffer classValue = new StringBuffer();
                    if (pLevel > 3){
                        classValue.append("urTreNl4 ");
                    }
                    else{
                        classValue.append("urTreNl");
                        // pLevel + 1 is integer addition inside append, so level 0 gives urTreNl1
                        // rather than a concatenated digit.
                        classValue.append( pLevel + 1);
                        classValue.append(" ");
                    }
                    if (pNode.getSelection() == TreeNodeSelection.PRIMARYSELECTION){
                        classValue.append(" ");
                        classValue.append("urTreNSel");
                    }
                    else if (pNode.getSelection() == TreeNodeSelection.SECONDARYSELECTION){
                        classValue.append(" ");
                        classValue.append("urTreNSel2");
                    }
                    //If node is disabled
                    if (!pNode.getEnabled()){
                        classValue.append(" ");
                        classValue.append("urTreNlDsbl");
                    }
                    else{
                        //if node is exspanded
                        if (pNode.getIsOpen()){
                            classValue.append(" ");
                            classValue.append("urTreNlExp");
                        }
                    }
                    TagRenderer.writeAttribute(out,"class",classValue, encode);
                }
            //if node has no child nodes
            }else{
                // Leaf nodes use the same level and selection classes as parents, but no disabled
                // class is added for them.
                StringBuffer classValue = new StringBuffer();
                //if rootnode not visible 
                if (!pRootNodeIsVisible){
                    if (pLevel > 3){
                        classValue.append("urTreNl4 ");
                    }
                    else {
                        classValue.append("urTreNl");
                        classValue.append(pLevel);
                        classValue.append(" ");
                    }
                }
                else{
                    if (pLevel > 3){
                        classValue.append("urTreNl4 ");
                    }
                    else{
                        classValue.append("urTreNl");
                        // Same shift as for parents: with a visible root, level 1 gives urTreNl2.
                        classValue.append(pLevel + 1 );
                        classValue.append(" ");
                    }
                }
                if (pNode.getSelection() == TreeNodeSelection.PRIMARYSELECTION){
                    classValue.append(" ");
                    classValue.append("urTreNSel");
                }
                else if (pNode.getSelection() == TreeNodeSelection.SECONDARYSELECTION){
                    classValue.append(" ");
                    classValue.append("urTreNSel2");
                }
                if (pNode.getIsOpen() && pNode.getHasChildren()){
                    classValue.append(" ");
                    classValue.append("urTreNlExp");
                }
                TagRenderer.writeAttribute(out,"class",classValue, encode);
            }

            //calculate padding
            //If rootnode not visible
            if (!pRootNodeIsVisible){
              // Indentation is the node offset plus 10 pixels per level, on the right in
              // right-to-left mode and on the left otherwise. With a hidden root one level less is
              // counted, so the first visible layer starts at the bare offset: offset 3, level 1
              // gives 3px and level 2 gives 13px.
              if (pSystem.getIsRTL()){
                // The sum is computed as an int before px is appended, because + is evaluated left
                // to right and both left operands are ints.
                String tmp_encoding9 = pNodeOffset + ((pLevel - 1) * 10) + "px";
                if (!"px".equals(tmp_encoding9)){
                  _style_collector.append ("padding-right").append(":").append(tmp_encoding9).append(";");
                }
              }else{
                String tmp_encoding8 = pNodeOffset + ((pLevel - 1) * 10) + "px";
                if (!"px".equals(tmp_encoding8)){
                  _style_collector.append ("padding-left").append(":").append(tmp_encoding8).append(";");
                }
              }
            }
            else{
              if (pSystem.getIsRTL()){
                // With a visible root the root at level 0 gets 3px for offset 3, and a level 2
                // node gets 3 + 20 = 23px.
                String tmp_encoding10 = pNodeOffset + (pLevel * 10) + "px";
                if (!"px".equals(tmp_encoding10)){
                  _style_collector.append ("padding-right").append(":").append(tmp_encoding10).append(";");
                }
              }else{
                String tmp_encoding11 = pNodeOffset + (pLevel * 10) + "px";
                if (!"px".equals(tmp_encoding11)){
                  _style_collector.append ("padding-left").append(":").append(tmp_encoding11).append(";");
                }
              }
            }

            //nowrap
            String tmp_nowrap = "";
            // Empty nowrap keeps the node line from wrapping; the padding style is written after
            // it.
            TagRenderer.writeAttribute(out, "nowrap", tmp_nowrap, encode );

            if (_style_collector.length() != 0){
                TagRenderer.writeAttribute (out, "style", _style_collector.toString(), encode );
            }
            TagRenderer.writeTagRightChar (out);

            //Nodes that are neither text nor caption nodes render their content control in a table
            if (!pIsTextNode && !pIsCaptionNode){

                // <table cellspacing="0" cellpadding="0" border="0">
                TagRenderer.writeBeginTag (out, "table");
                // Nodes that are neither text nor caption nodes get a one-row table: an expander
                // cell, a cell with the rendered content control and a cell with the focus-exit
                // span. Both callers in this class pass pNode's own text and caption flags, so
                // this test agrees with the node.
                TagRenderer.writeAttribute(out, "cellpadding","0", encode );
                TagRenderer.writeAttribute(out, "cellspacing","0", encode );
                TagRenderer.writeAttribute(out, "border","0", encode );

                //onkeydown handler
                boolean openBracket = true;
                if (pControl instanceof ITree){
                  // Key handling sits on the table: a non-blank TREENODEKEYDOWN string replaces
                  // the standard event, with tree id, node id and event appended unless it ends in
                  // a semicolon.
                  if (((ITree)pControl).getTREENODEKEYDOWN().trim().length() != 0) {
                    out.write(" onkeydown=\"" + ((ITree)pControl).getTREENODEKEYDOWN().trim());
                    openBracket = ! ((ITree)pControl).getTREENODEKEYDOWN().trim().endsWith(";");
                    if (openBracket) {
                      out.write("(");
                    }
                    else {
                      out.write("\"");
                    }
                  }
                  else {
                    TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.TREENODEKEYDOWN);
                  }
                }
                else {
                  TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.TREENODEKEYDOWN);
                }
                if (openBracket) {
                  //onkeydown(controlname, nodeId, event)
                  TagRenderer.writeEventParameter(out, pTreeId, "", true);
                  TagRenderer.writeEventParameter(out, pNode.getId(), "", false);
                  TagRenderer.writeEventParameter(out, "event", false);
                  TagRenderer.writeEventEnd (out);
                }                
                TagRenderer.writeTagRightChar (out);
                TagRenderer.writeBeginTag (out, "tbody");
                TagRenderer.writeTagRightChar (out);
                TagRenderer.writeBeginTag (out, "tr");
                TagRenderer.writeTagRightChar (out);

                //<td valign="top">
                TagRenderer.writeBeginTag (out, "td");
                TagRenderer.writeAttribute(out,"valign","top", encode );
                TagRenderer.writeTagRightChar (out);

                //<img
                TagRenderer.writeBeginTag (out, "img");
                TagRenderer.writeAttribute(out, "align","top", encode );
                // The expander image id is the node id plus -exp; the text branch gives its
                // expander the same id.
                String tmp_id = pNode.getId()+"-exp";
                if (!"-exp".equals(tmp_id)) {
                    TagRenderer.writeAttribute(out, "id", tmp_id, encode);
                }
                //src="..."
                TagRenderer.writeAttribute(out,"src", pSystem.getSpaceGif(), encode );
                
                //onclick, if node has child elements
                if (pNode.getHasChildren()){
                    // Here the toggle handler is added for any node with children, whether or not
                    // the node is enabled; the text branch also requires the node to be enabled.
                    boolean openBracket2 = true;
                    if (pControl instanceof ITree){
                      if (((ITree)pControl).getTREENODETOGGLE().trim().length() != 0) {
                        out.write(" onclick=\"" + ((ITree)pControl).getTREENODETOGGLE().trim());
                        openBracket2 = ! ((ITree)pControl).getTREENODETOGGLE().trim().endsWith(";");
                        if (openBracket2) {
                          out.write("(");
                        }
                        else {
                          out.write("\"");
                        }
                      }
                      else {
                        TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TREENODETOGGLE);
                      }
                    }
                    else {
                      TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TREENODETOGGLE);
                    }
                    if (openBracket2) {
                      //onclick(controlname, nodeId, event)
                      TagRenderer.writeEventParameter(out, pTreeId, "", true);
                      TagRenderer.writeEventParameter(out, pNode.getId(), "", false);
                      TagRenderer.writeEventParameter(out, "event", false);
                      TagRenderer.writeEventEnd (out);
                    }  
                }

                //ondragenter
                boolean openBracket3 = true;
                if (pControl instanceof ITree){
                  // ondragenter is written for every node, with or without children, under the
                  // same custom-handler rule.
                  if (((ITree)pControl).getTREENODEDRAGENTER().trim().length() != 0) {
                    out.write(" ondragenter=\"" + ((ITree)pControl).getTREENODEDRAGENTER().trim());
                    openBracket3 = ! ((ITree)pControl).getTREENODEDRAGENTER().trim().endsWith(";");
                    if (openBracket3) {
                      out.write("(");
                    }
                    else {
                      out.write("\"");
                    }
                  }
                  else {
                    TagRenderer.writeEventBegin(out, "ondragenter", ClientEvent.TREENODEDRAGENTER);
                  }
                }
                else {
                  TagRenderer.writeEventBegin(out, "ondragenter", ClientEvent.TREENODEDRAGENTER);
                }
                if (openBracket3) {
                  //ondragenter(controlname, nodeId, event)
                  TagRenderer.writeEventParameter(out, pTreeId, "", true);
                  TagRenderer.writeEventParameter(out, pNode.getId(), "", false);
                  TagRenderer.writeEventParameter(out, "event", false);
                  TagRenderer.writeEventEnd (out);
                }  
                
                //class
                //If node has child elements
                if (pNode.getHasChildren()){
                    //if node is open
                    if (pNode.getIsOpen()){
                        // The expander class follows the node: open parent urTreExpOp, closed
                        // parent urTreExpClo, leaf urTreExpNc.
                        String tmp_class = "urTreExpOp";
                        TagRenderer.writeAttribute(out, "class", tmp_class, encode);
                    }
                    //node is closed
                    else{
                        String tmp_class2 = "urTreExpClo";
                        TagRenderer.writeAttribute(out, "class", tmp_class2, encode);
                    }
                }
                //if node has no child elements
                else{
                    String tmp_class3 = "urTreExpNc";
                    TagRenderer.writeAttribute(out, "class", tmp_class3, encode);
                }

                TagRenderer.writeTagRightChar(out);
                //end of image
                TagRenderer.writeEndTag(out,"img");
                //end td
                TagRenderer.writeEndTag(out,"td");

                //prepare new <td> for node content
                TagRenderer.writeBeginTag(out, "td");

                //class="urFontStd"
                String tmp_urlEncode10 = "urFontStd";
                // The content cell is kept out of the tab order with tabindex -1; ti carries the
                // same value.
                TagRenderer.writeAttribute(out, "class", tmp_urlEncode10, encode);
                //tabindex="-1"
                String tmp_tab = "-1";
                TagRenderer.writeAttribute(out, "tabindex", tmp_tab, encode);
                //ti="-1"
                String tmp_ti4 = "-1";
                TagRenderer.writeAttribute(out, "ti", tmp_ti4, encode);
                _style_collector = new StringBuffer();

                // width="100%"
                String tmp_width = "100%";
                TagRenderer.writeAttribute(out, "width", tmp_width, encode);
                //nowrap=""
                String tmp_urlEncode11 = "";
                TagRenderer.writeAttribute(out, "nowrap", tmp_urlEncode11, encode);

                // container
                String tmp_urlEncode12 = String.valueOf(true);
                // container=true, the -cnt-start id, the level and the sellevel mark the cell
                // holding the content control; the -cnt-end span in the next cell closes that
                // range.
                TagRenderer.writeAttribute(out, "container", tmp_urlEncode12, encode);
                String tmp_id2 = pNode.getId()+"-cnt-start";
                if (!"-cnt-start".equals(tmp_id2)) {
                    TagRenderer.writeAttribute(out, "id", tmp_id2, encode);
                }
                // level is the raw recursion depth, without the one-level shift used in the class
                // name.
                TagRenderer.writeAttribute(out, "level", String.valueOf(pLevel), encode);

                //print sellevel attribute, default is 0
                if (pNode.getSelection() == TreeNodeSelection.PRIMARYSELECTION){
                    // sellevel repeats the 1, 2 or 0 mapping used on the node div.
                    String tmp_urlEncode13 = String.valueOf(1) ;
                    TagRenderer.writeAttribute(out, "sellevel", tmp_urlEncode13, encode);
                }
                else if (pNode.getSelection() == TreeNodeSelection.SECONDARYSELECTION){
                    String tmp_urlEncode14 = String.valueOf(2);
                    TagRenderer.writeAttribute(out, "sellevel", tmp_urlEncode14, encode);
                }
                else {
                    String tmp_urlEncode15 = String.valueOf(0);
                    TagRenderer.writeAttribute(out, "sellevel", tmp_urlEncode15, encode);
                }
        
                //onmouseover
                boolean openBracket4 = true;
                if (pControl instanceof ITree){
                  // Mouse-over is written here whatever the node's enabled state; the text branch
                  // writes it only for enabled nodes.
                  if (((ITree)pControl).getTREENODEMOUSEOVER().trim().length() != 0) {
                    out.write(" onmouseover=\"" + ((ITree)pControl).getTREENODEMOUSEOVER().trim());
                    openBracket4 = ! ((ITree)pControl).getTREENODEMOUSEOVER().trim().endsWith(";");
                    if (openBracket4) {
                      out.write("(");
                    }
                    else {
                      out.write("\"");
                    }
                  }
                  else {
                    TagRenderer.writeEventBegin(out, "onmouseover", ClientEvent.TREENODEMOUSEOVER);
                  }
                }
                else {
                  TagRenderer.writeEventBegin(out, "onmouseover", ClientEvent.TREENODEMOUSEOVER);
                }
                if (openBracket4) {
                  //onmouseover(controlname, nodeId, event)
                  TagRenderer.writeEventParameter(out, pTreeId, "", true);
                  TagRenderer.writeEventParameter(out, pNode.getId(), "", false);
                  TagRenderer.writeEventParameter(out, "event", false);
                  TagRenderer.writeEventEnd (out);
                }                
        
                //oncontextmenu
                boolean openBracket5 = true;
                if (pControl instanceof ITree){
                  // Right click on the content cell always uses TREENODERIGHTCLICK; the variant
                  // with a popup menu id is written only in the text branch.
                  if (((ITree)pControl).getTREENODERIGHTCLICK().trim().length() != 0) {
                    out.write(" oncontextmenu=\"" + ((ITree)pControl).getTREENODERIGHTCLICK().trim());
                    openBracket5 = ! ((ITree)pControl).getTREENODERIGHTCLICK().trim().endsWith(";");
                    if (openBracket5) {
                      out.write("(");
                    }
                    else {
                      out.write("\"");
                    }
                  }
                  else {
                    TagRenderer.writeEventBegin(out, "oncontextmenu", ClientEvent.TREENODERIGHTCLICK);
                  }
                }
                else {
                  TagRenderer.writeEventBegin(out, "oncontextmenu", ClientEvent.TREENODERIGHTCLICK);
                }
                if (openBracket5) {
                  //oncontextmenu(controlname, nodeId, event)
                  TagRenderer.writeEventParameter(out, pTreeId, "", true);
                  TagRenderer.writeEventParameter(out, pNode.getId(), "", false);
                  TagRenderer.writeEventParameter(out, "event", false);
                  TagRenderer.writeEventEnd (out);
                }                  

                //style="cursor: hand;"
                if (pNode.getIsClickable()){
                    // A clickable node shows the hand cursor over the content cell; otherwise no
                    // style attribute is written, since the buffer was cleared before the cell.
                    String tmp_encoding12 = "hand";
                    _style_collector.append ("cursor").append(":").append(tmp_encoding12).append(";") ;
                }

                if (_style_collector.length() != 0){
                    TagRenderer.writeAttribute (out, "style", _style_collector.toString(), encode );
                }
                TagRenderer.writeTagRightChar(out);

                //print the content of the current node
                if (pNode.getContent() != null){
                    // The content control is rendered through the manager into the same writer, so
                    // its markup lands inside this cell; null content leaves the cell empty.
                    rm.render(pNode.getContent());
                }

                //end tag </td>
                TagRenderer.writeEndTag(out,"td");

                //write span tags for skipping links
                // <td>
                TagRenderer.writeBeginTag(out, "td");
                TagRenderer.writeTagRightChar(out);
                // <span
                TagRenderer.writeBeginTag(out, "span");
                // The -cnt-end span gets an id and a TREENODECONTROLEXIT onfocus handler with tree
                // id, node id and event, under the same custom-handler rule.
                String tmp_id3 = pNode.getId()+"-cnt-end";
                if (!"-cnt-end".equals(tmp_id3)) {
                    TagRenderer.writeAttribute(out, "id", tmp_id3, encode);
                }
                //onfocus
                boolean openBracket6 = true;
                if (pControl instanceof ITree){
                  if (((ITree)pControl).getTREENODECONTROLEXIT().trim().length() != 0) {
                    out.write(" onfocus=\"" + ((ITree)pControl).getTREENODECONTROLEXIT().trim());
                    openBracket6 = ! ((ITree)pControl).getTREENODECONTROLEXIT().trim().endsWith(";");
                    if (openBracket6) {
                      out.write("(");
                    }
                    else {
                      out.write("\"");
                    }
                  }
                  else {
                    TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.TREENODECONTROLEXIT);
                  }
                }
                else {
                  TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.TREENODECONTROLEXIT);
                }
                if (openBracket6) {
                  //onfocus(controlname, nodeId, event)
                  TagRenderer.writeEventParameter(out, pTreeId, "", true);
                  TagRenderer.writeEventParameter(out, pNode.getId(), "", false);
                  TagRenderer.writeEventParameter(out, "event", false);
                  TagRenderer.writeEventEnd (out);
                }
                TagRenderer.writeTagRightChar(out);
                TagRenderer.writeEndTag(out,"span");
                TagRenderer.writeEndTag(out,"td");

                // Closes the row, body and table of the content node; the node div is closed after
                // both branches.
                TagRenderer.writeEndTag(out,"tr");
                TagRenderer.writeEndTag(out,"tbody");
                TagRenderer.writeEndTag(out,"table");
            }
            else{
                // Text and caption nodes are written as nested spans instead of a table: an outer
                // span with the key handler, a nowrap span, the expander image, then the text
                // span. Three end tags after the text close them in reverse order.
                TagRenderer.writeBeginTag(out, "span");
                //onkeydown(controlName, node.Id, event)
                boolean openBracket7 = true;
                if (pControl instanceof ITree){
                  if (((ITree)pControl).getTREENODEKEYDOWN().trim().length() != 0) {
                    // Same key handler rule as on the table of content nodes.
                    out.write(" onkeydown=\"" + ((ITree)pControl).getTREENODEKEYDOWN().trim());
                    openBracket7 = ! ((ITree)pControl).getTREENODEKEYDOWN().trim().endsWith(";");
                    if (openBracket7) {
                      out.write("(");
                    }
                    else {
                      out.write("\"");
                    }
                  }
                  else {
                    TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.TREENODEKEYDOWN);
                  }
                }
                else {
                  TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.TREENODEKEYDOWN);
                }
                if (openBracket7) {
                  //onkeydown(controlName, node.Id, event)
                  TagRenderer.writeEventParameter(out, pTreeId, "", true);
                  TagRenderer.writeEventParameter(out, pNode.getId(), "", false);
                  TagRenderer.writeEventParameter(out, "event", false);
                  TagRenderer.writeEventEnd(out);
                }                  

                TagRenderer.writeTagRightChar(out);

                //print own span to prevent text wrapping
                TagRenderer.writeBeginTag(out, "span");
      
                _style_collector = new StringBuffer();
                String tmp_encoding6 = "nowrap";
                // The buffer is cleared first so the node div's padding is not repeated; the style
                // is always white-space:nowrap;.
                _style_collector.append ("white-space").append(":").append(tmp_encoding6).append(";") ;
                if (_style_collector.length() != 0){
                    TagRenderer.writeAttribute (out, "style", _style_collector.toString(), encode );
                }
                TagRenderer.writeTagRightChar(out);

                //<img
                TagRenderer.writeBeginTag(out, "img");

                TagRenderer.writeAttribute(out, "align","top", encode );
                String tmp_id4 = pNode.getId()+"-exp";
                if (!"-exp".equals(tmp_id4)) {
                    TagRenderer.writeAttribute(out, "id", tmp_id4, encode);
                }

                //src="..."
                TagRenderer.writeAttribute(out,"src", pSystem.getSpaceGif(), encode );

                // if node is enabled and has childnodes get onclick event handler
                if ((pNode.getEnabled()) && (pNode.getHasChildren())){
                    //onclick(controlname, node.Id, event)
                    boolean openBracket8 = true;
                    // The toggle is written here only when the node is both enabled and has
                    // children, so a disabled parent's expander has no click handler.
                    if (pControl instanceof ITree){
                      if (((ITree)pControl).getTREENODETOGGLE().trim().length() != 0) {
                        out.write(" onclick=\"" + ((ITree)pControl).getTREENODETOGGLE().trim());
                        openBracket8 = ! ((ITree)pControl).getTREENODETOGGLE().trim().endsWith(";");
                        if (openBracket8) {
                          out.write("(");
                        }
                        else {
                          out.write("\"");
                        }
                      }
                      else {
                        TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TREENODETOGGLE);
                      }
                    }
                    else {
                      TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TREENODETOGGLE);
                    }
                    if (openBracket8) {
                      //onclick(controlname, nodeId, event)
                      TagRenderer.writeEventParameter(out, pTreeId, "", true);
                      TagRenderer.writeEventParameter(out, pNode.getId(), "", false);
                      TagRenderer.writeEventParameter(out, "event", false);
                      TagRenderer.writeEventEnd (out);
                    }
                }

                //ondragenter(controlname, node.Id, event)
                boolean openBracket9 = true;
                if (pControl instanceof ITree){
                  // ondragenter is written regardless of the enabled state and whether the node
                  // has children.
                  if (((ITree)pControl).getTREENODEDRAGENTER().trim().length() != 0) {
                    out.write(" ondragenter=\"" + ((ITree)pControl).getTREENODEDRAGENTER().trim());
                    openBracket9 = ! ((ITree)pControl).getTREENODEDRAGENTER().trim().endsWith(";");
                    if (openBracket9) {
                      out.write("(");
                    }
                    else {
                      out.write("\"");
                    }
                  }
                  else {
                    TagRenderer.writeEventBegin(out, "ondragenter", ClientEvent.TREENODEDRAGENTER);
                  }
                }
                else {
                  TagRenderer.writeEventBegin(out, "ondragenter", ClientEvent.TREENODEDRAGENTER);
                }
                if (openBracket9) {
                  //ondragenter(controlname, nodeId, event)
                  TagRenderer.writeEventParameter(out, pTreeId, "", true);
                  TagRenderer.writeEventParameter(out, pNode.getId(), "", false);
                  TagRenderer.writeEventParameter(out, "event", false);
                  TagRenderer.writeEventEnd (out);
                }                            

                // class of the expander image
                if (pNode.getHasChildren()){
                    // For parents the class depends only on the open state; the enabled and
                    // disabled paths write the same two classes.
                    if (!pNode.getEnabled()){
                        if (pNode.getIsOpen()){
                            String tmp_encoding7 = "urTreExpOp" ;
                            TagRenderer.writeAttribute(out, "class",tmp_encoding7, encode);
                        }
                        else {
                            String tmp_encoding8 = "urTreExpClo" ;
                            TagRenderer.writeAttribute(out, "class",tmp_encoding8, encode);
                        }
                    }
                    else {
                        //if node is open
                        if (pNode.getIsOpen()){
                            String tmp_encoding9 = "urTreExpOp" ;
                            TagRenderer.writeAttribute(out, "class",tmp_encoding9, encode);
                        }
                        //node is closed
                        else{
                            String tmp_encoding10 = "urTreExpClo" ;
                            TagRenderer.writeAttribute(out, "class",tmp_encoding10, encode);
                        }
                    }
                }
                //node has no children
                else{
                    // Leaves get urTreExpNc in both enabled states.
                    String tmp_encoding11 = "urTreExpNc" ;
                    TagRenderer.writeAttribute(out, "class",tmp_encoding11, encode);
                }

                TagRenderer.writeTagRightChar(out);
                //end img
                TagRenderer.writeEndTag(out,"img");

                // text span, mouse events only if node is enabled
                TagRenderer.writeBeginTag(out, "span");

                // Only enabled nodes get mouse-out and mouse-over handlers on the text span;
                // disabled nodes get neither.
                if (pNode.getEnabled() ){
                    //onmouseout(controlname, node.Id, event)
                    boolean openBracket10 = true;
                    if (pControl instanceof ITree){
                      if (((ITree)pControl).getTREENODEMOUSEOUT().trim().length() != 0) {
                        // Same custom-handler rule for TREENODEMOUSEOUT, followed by the
                        // mouse-over handler below.
                        out.write(" onmouseout=\"" + ((ITree)pControl).getTREENODEMOUSEOUT().trim());
                        openBracket10 = ! ((ITree)pControl).getTREENODEMOUSEOUT().trim().endsWith(";");
                        if (openBracket10) {
                          out.write("(");
                        }
                        else {
                          out.write("\"");
                        }
                      }
                      else {
                        TagRenderer.writeEventBegin(out, "onmouseout", ClientEvent.TREENODEMOUSEOUT);
                      }
                    }
                    else {
                      TagRenderer.writeEventBegin(out, "onmouseout", ClientEvent.TREENODEMOUSEOUT);
                    }
                    if (openBracket10) {
                      //onmouseout(controlname, nodeId, event)
                      TagRenderer.writeEventParameter(out, pTreeId, "", true);
                      TagRenderer.writeEventParameter(out, pNode.getId(), "", false);
                      TagRenderer.writeEventParameter(out, "event", false);
                      TagRenderer.writeEventEnd (out);
                    }
                    
                    //onmouseover(controlname, nodeId, event)
                    boolean openBracket11 = true;
                    if (pControl instanceof ITree){
                      if (((ITree)pControl).getTREENODEMOUSEOVER().trim().length() != 0) {
                        out.write(" onmouseover=\"" + ((ITree)pControl).getTREENODEMOUSEOVER().trim());
                        openBracket11 = ! ((ITree)pControl).getTREENODEMOUSEOVER().trim().endsWith(";");
                        if (openBracket11) {
                          out.write("(");
                        }
                        else {
                          out.write("\"");
                        }
                      }
                      else {
                        TagRenderer.writeEventBegin(out, "onmouseover", ClientEvent.TREENODEMOUSEOVER);
                      }
                    }
                    else {
                      TagRenderer.writeEventBegin(out, "onmouseover", ClientEvent.TREENODEMOUSEOVER);
                    }
                    if (openBracket11) {
                      //onmouseover(controlname, nodeId, event)
                      TagRenderer.writeEventParameter(out, pTreeId, "", true);
                      TagRenderer.writeEventParameter(out, pNode.getId(), "", false);
                      TagRenderer.writeEventParameter(out, "event", false);
                      TagRenderer.writeEventEnd (out);
                    }
                    
                    // if node is clickable set inner class attribute and clickable property
                    if (pNode.getIsClickable()){
                        // Enabled clickable nodes get urTreNoEnblClk with clickable=true, enabled
                        // non-clickable nodes urTreNoEnbl with clickable=false, and disabled nodes
                        // urTreNoDsbl with clickable=false whatever their clickable flag.
                        String tmp_encoding13 = "urTreNoEnblClk" ;
                        TagRenderer.writeAttribute(out, "class",tmp_encoding13, encode);
                        String tmp_encoding14 = String.valueOf(true);
                        TagRenderer.writeAttribute(out, "clickable",tmp_encoding14, encode);
                    }
                    //node is not clickable, then set this
                    else{
                        String tmp_encoding15 = "urTreNoEnbl" ;
                        TagRenderer.writeAttribute(out, "class",tmp_encoding15, encode);
                        String tmp_encoding16 = String.valueOf(false) ;
                        TagRenderer.writeAttribute(out, "clickable",tmp_encoding16, encode);
                    }
                }
                // else node is disabled
                else{
                    String tmp_encoding17 = "urTreNoDsbl" ;
                    TagRenderer.writeAttribute(out, "class",tmp_encoding17, encode);
                    String tmp_encoding18 = String.valueOf(false);
                    TagRenderer.writeAttribute(out, "clickable",tmp_encoding18, encode);
                }

                // The text span carries the -cnt-start id, the raw level and the sellevel, the
                // same attributes the content cell has in the table branch.
                String tmp_encoding19 = pNode.getId()+"-cnt-start" ;
                if (!"-cnt-start".equals(tmp_encoding19)){
                    TagRenderer.writeAttribute(out, "id",tmp_encoding19, encode);
                }
                String tmp_encoding20 = String.valueOf(pLevel);
                TagRenderer.writeAttribute(out, "level",tmp_encoding20, encode);

                //print sellevel attribute, default is 0
                if (pNode.getSelection() == TreeNodeSelection.PRIMARYSELECTION){
                    String tmp_encoding21 = String.valueOf(1) ;
                    TagRenderer.writeAttribute(out, "sellevel",tmp_encoding21, encode);
                }
                else if (pNode.getSelection() == TreeNodeSelection.SECONDARYSELECTION){
                    String tmp_encoding22 = String.valueOf(2);
                    TagRenderer.writeAttribute(out, "sellevel",tmp_encoding22, encode);
                }
                else{
                    String tmp_encoding23 = String.valueOf(0);
                    TagRenderer.writeAttribute(out, "sellevel",tmp_encoding23, encode);
                }

                //oncontextmenu(controlname, nodeId, event)
                if (!pHasPopupMenu) {
                // Without a popup menu, right click uses TREENODERIGHTCLICK with tree id, node id
                // and event.
                boolean openBracket12 = true;
                if (pControl instanceof ITree){
                  if (((ITree)pControl).getTREENODERIGHTCLICK().trim().length() != 0) {
                    out.write(" oncontextmenu=\"" + ((ITree)pControl).getTREENODERIGHTCLICK().trim());
                    openBracket12 = ! ((ITree)pControl).getTREENODERIGHTCLICK().trim().endsWith(";");
                    if (openBracket12) {
                      out.write("(");
                    }
                    else {
                      out.write("\"");
                    }
                  }
                  else {
                    TagRenderer.writeEventBegin(out, "oncontextmenu", ClientEvent.TREENODERIGHTCLICK);
                  }
                }
                else {
                  TagRenderer.writeEventBegin(out, "oncontextmenu", ClientEvent.TREENODERIGHTCLICK);
                }
                if (openBracket12) {
                  //oncontextmenu(controlName, node.Id, event)
                    TagRenderer.writeEventParameter(out, pTreeId, "", true);
                    TagRenderer.writeEventParameter(out, pNode.getId(), "", false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd (out);
                }                  

                }
                else {
                //oncontextmenu(controlName, node.Id, popupId, event)
                boolean openBracket13 = true;
                // With a popup menu, right click uses TREENODECONTEXTMENU and passes the node's
                // popup menu id between node id and event: tree id, node id, popup id, event.
                if (pControl instanceof ITree){
                  if (((ITree)pControl).getTREENODECONTEXTMENU().trim().length() != 0) {
                    out.write(" oncontextmenu=\"" + ((ITree)pControl).getTREENODECONTEXTMENU().trim());
                    openBracket13 = ! ((ITree)pControl).getTREENODECONTEXTMENU().trim().endsWith(";");
                    if (openBracket13) {
                      out.write("(");
                    }
                    else {
                      out.write("\"");
                    }
                  }
                  else {
                    TagRenderer.writeEventBegin(out, "oncontextmenu", ClientEvent.TREENODECONTEXTMENU);
                  }
                }
                else {
                  TagRenderer.writeEventBegin(out, "oncontextmenu", ClientEvent.TREENODECONTEXTMENU);
                }
                if (openBracket13) {
                  //oncontextmenu(controlName, node.Id, popupId, event)
                  TagRenderer.writeEventParameter(out, pTreeId, "", true);
                  TagRenderer.writeEventParameter(out, pNode.getId(), "", false);
                  TagRenderer.writeEventParameter(out, pNode.getPopupMenuId(), "", false);
                  TagRenderer.writeEventParameter(out, "event", false);
                  TagRenderer.writeEventEnd (out);
                }                      

                }
                // Closes the text span's opening tag after the context-menu attribute.
                TagRenderer.writeTagRightChar(out);

                // <span node``s text
                //If the node is emphasised, write it in bold
                if (pNode.getIsCaptionNode()){
                    // Caption nodes render their content control instead of text, wrapped in a
                    // urTreNoEmp span only when the design is EMPHASIZED; the closing span is
                    // written under the same test, so the tags stay balanced.
                    if (pNode.getNodeDesign() == TreeNodeDesign.EMPHASIZED) {
                        //print <span class="urTreNoEmp">
                        TagRenderer.writeBeginTag(out,"span");

                        String tmp_urlEncode18 = "urTreNoEmp";
                        TagRenderer.writeAttribute(out, "class", tmp_urlEncode18, encode);

                        TagRenderer.writeTagRightChar (out);
                    }

                    if (pNode.getContent() != null){
                        // Null content writes nothing between the tags.
                        rm.render(pNode.getContent());
                    }

                    if (pNode.getNodeDesign() == TreeNodeDesign.EMPHASIZED){
                        //Print end tag </span>
                        TagRenderer.writeEndTag(out,"span");
                    }
                }

                else {
                    //render enabled symbol
                    if ( pNode.getEnabled() && !pNode.getEnabledIconSrc().equals("") ){
                        // At most one icon appears: the enabled icon for enabled nodes, the
                        // disabled icon for disabled nodes, each only when its source is
                        // non-empty. Two spaces separate the icon from the text.
                        TagRenderer.writeBeginTag(out, "img");
                        TagRenderer.writeAttribute(out, "align","middle", encode);
                        String tmp_urlEncode20 = pNode.getEnabledIconSrc();
                        TagRenderer.writeAttribute(out, "src", tmp_urlEncode20, encode);

                        TagRenderer.writeTagRightChar (out);
                        //</img> tag
                        TagRenderer.writeEndTag(out,"img");

                        //print space
                        TagRenderer.writeSpace(out);
                        TagRenderer.writeSpace(out);

                    }
                    //render disabled symbol
                    if ( pNode.getEnabled() == false && !pNode.getDisabledIconSrc().equals("") ){
                        // Tested separately from the block above, but the enabled flag makes the
                        // two conditions exclusive.
                        TagRenderer.writeBeginTag(out, "img");
                        TagRenderer.writeAttribute(out, "align","middle", encode);
                        String tmp_urlEncode21 = pNode.getDisabledIconSrc();
                        TagRenderer.writeAttribute(out, "src", tmp_urlEncode21, encode);

                        TagRenderer.writeTagRightChar (out);
                        //</img> tag
                        TagRenderer.writeEndTag(out,"img");

                        //print space
                        TagRenderer.writeSpace(out);
                        TagRenderer.writeSpace(out);
                    }

                    //Render text of node
                    if (pNode.getNodeDesign() == TreeNodeDesign.EMPHASIZED){
                        TagRenderer.writeBeginTag(out,"span");

                        String tmp_urlEncode22 = "urTreNoEmp";
                        TagRenderer.writeAttribute(out, "class", tmp_urlEncode22, encode);


                        //Write textdirection
                        if (pTextDirection == ForcedTextDirection.LTR ) {
                          // dir is written only when the forced direction differs from the page:
                          // LTR on a right-to-left page gives dir=ltr, RTL on a left-to-right page
                          // gives dir=rtl; a direction matching the page writes nothing.
                          if (pSystem.getIsRTL()) {
                            String tmp_urlEncode23 = "ltr";
                            TagRenderer.writeAttribute(out, "dir", tmp_urlEncode23, encode);
                          }
                        }
                        else if (pTextDirection == ForcedTextDirection.RTL) {
                          if (!pSystem.getIsRTL()) {
                            String tmp_urlEncode25 = "rtl";
                            TagRenderer.writeAttribute(out, "dir", tmp_urlEncode25, encode);
                          }
                        }
	                TagRenderer.writeTagRightChar (out);
                        // Emphasized text goes through escapeText, so characters such as < and &
                        // appear as text rather than markup.
                        out.write(escapeText(String.valueOf(pNode.getText())));
                        TagRenderer.writeEndTag(out,"span");
                    }
                    else {
                        //print content
                        //print textdirection for this tag
                        UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
                        // Non-emphasized text goes to a new UrBaseRenderer together with the
                        // forced direction instead of being written here.
                        pUrBaseRenderer.renderUrBaseTextDirTagFragment(
                            rm, pControl, pTextDirection, pNode.getText());
                    }
            }

                // First end tag closes the text span opened after the expander.
                TagRenderer.writeEndTag(out,"span");

                // Second closes the white-space nowrap span.
                TagRenderer.writeEndTag(out,"span");

                // Third closes the outer span that holds the key handler.
                TagRenderer.writeEndTag(out,"span");
            }
            //End tag </div> for CnTl
            TagRenderer.writeEndTag(out,"div");
              }

        //If current node has children, print the children
        if (pNode.getHasChildren()){
            //print child node tag
            TagRenderer.writeBeginTag (out, "div");
            // Children are written for every node that has them, a hidden root included; with the
            // root hidden this container holds the first level the user sees.
            _style_collector = new StringBuffer();

            // The container id is the node id plus -child, matching the pId-child wrapper
            // renderTreeFragment writes for a visible root.
            String tmp_id5 = pNode.getId() + "-child";
            if (!"-child".equals(tmp_id5)) {
                TagRenderer.writeAttribute(out, "id", tmp_id5, encode);
            }
            // && binds tighter than ||, so urTreNode is set for children of level-2 nodes with a
            // visible root or of level-3 nodes with a hidden root; in both cases the parent's
            // level class is urTreNl3.
            if ((pLevel == 2) && (pRootNodeIsVisible) ||  (pLevel == 3)  && (!pRootNodeIsVisible)){
                String tmp_nodeClass = "urTreNode";
                TagRenderer.writeAttribute(out, "class", tmp_nodeClass, encode);
            }

            //add inner style attribute to class attribute if node is not open
            if (!pNode.getIsOpen()){
                // Closed nodes still render all their descendants, hidden with display:none, so
                // the whole subtree is in the page whether open or not.
                String tmp_encoding30 = "none";
                _style_collector.append ("display").append(":").append(tmp_encoding30).append(";") ;
            }
            if (_style_collector.length() != 0){
                TagRenderer.writeAttribute (out, "style", _style_collector.toString(), encode );
            }

            TagRenderer.writeTagRightChar (out);

            //Loop through the current children and print them
            ListIterator iter = pNode.getNodes().getListIterator();
            // Children are rendered in iterator order, each one level deeper, with the same tree
            // id, offset and root flag, and with its own content, flags, selection and direction;
            // recursion depth equals tree depth.
            while (iter.hasNext()){
                // Each element is cast to ITreeNode; any other type in the list throws
                // ClassCastException.
                ITreeNode pChildNode = (ITreeNode) iter.next();
                renderTreeNodeFragment ( rm,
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
            //End <div> tag for treenode child
            TagRenderer.writeEndTag(out,"div");
          }
        }

    /**
     * Encodes the HTML special characters of a text so that it is shown as plain text.
     * @param text The text to encode.
     * @return The encoded text.
     */
    private static String escapeText(String text) {
        // Replaces the five characters that are special in HTML text and quoted attributes and
        // copies all others unchanged. For example, a<b & "c" becomes a&lt;b &amp; &quot;c&quot;.
        // A null text throws NullPointerException. The builder starts at the input length and
        // grows as entities are added.
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                // The apostrophe uses the numeric reference &#39;, which every HTML version
                // accepts.
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }


   
}
