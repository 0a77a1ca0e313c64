/*
 * Renders a pattern container content item as a div wrapping one nested content control. render
 * reads the item's properties and passes them to renderPatternContainerContentItemFragment. That
 * method writes the div with an id derived from the item id and a class list built from the
 * design, border, padding and scrolling settings, then asks the manager to render the content. The
 * opening tag is closed before the content is rendered and the end tag is written after it, so the
 * content's output falls inside the div.
 */
package com.sap.ur.renderer.ie6;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IPatternContainerContentItem;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.HorizontalScrollingMode;
import com.sap.ur.enumerations.PatternContainerDesign;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

public class PatternContainerContentItemRenderer  extends AbstractRenderer {

	/**
	 * Renders a pattern container content item, optionally wrapped in control marking comments.
	 * @param element
	 * @param manager
	 * @see com.sap.ur.renderer.AbstractRenderer#render(com.sap.ur.controls.IControl, com.sap.ur.manager.IRenderManager)
	 */
	public void render(IControl element, IRenderManager manager) {

	    IPatternContainerContentItem pControl = (IPatternContainerContentItem)element;
	    PrintWriter out = manager.getWriter();

	    String name = element.getClass().getName();
	    // Keeps only the simple class name for the marker comment, so "a.b.Item" becomes "Item".
	    name = name.substring(name.lastIndexOf('.')+1);

	    boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
	    if (markControls)
	        out.print("<!--URC:" + name + "-->");

	    // The cast above requires the element to be an IPatternContainerContentItem; marker
	    // comments bracket the fragment only when control marking is on.
	    renderPatternContainerContentItemFragment (manager,
	                                               pControl,
	                                               pControl.getId(),
	                                               pControl.getContent(),
	                                               pControl.getBorder(),
	                                               pControl.getPatternContentDesign(),
	                                               pControl.getHasContentPadding(),
	                                               pControl.getContentScrollingMode());

	    if (markControls) out.print("<!--/URC-->");

	}

	/**
     * Writes the item container div and renders its content inside.
     * @param manager
     * @param pControl
     * @param pId
     * @param pContent
     * @param pBorder
     * @param pPatternContentDesign
     * @param pHasContentPadding
     * @param pContentScrollingMode
     */
    public void renderPatternContainerContentItemFragment ( IRenderManager manager,
                                                            IControl pControl,
                                                            String pId,
                                                            IControl pContent,
                                                            boolean pBorder,
                                                            PatternContainerDesign pPatternContentDesign,
                                                            boolean pHasContentPadding,
                                                            HorizontalScrollingMode pContentScrollingMode) {

    	ISystem pSystem = manager.getSystemObject();
        PrintWriter out = manager.getWriter();
        StringBuffer styleCollector = new StringBuffer();
        boolean encode = false;

        TagRenderer.writeBeginTag(out, "div");
        // The div id is the item id plus "-itm"; an empty item id gives exactly "-itm", and then
        // no id is written.
        String itemId = new StringBuffer().append(pId).append("-itm").toString();
        if (!"-itm".equals(itemId)) {
            TagRenderer.writeAttribute(out,"id",itemId,encode);
        }


        // Classes are appended in a fixed order, for example FILL with a border, no padding and
        // AUTO gives "urPcWhlWdth urPciFll urPciBdrFll urPciScrlAuto"; an unmatched design leaves
        // only "urPcWhlWdth " before the optional classes.
        StringBuffer itemClass = new StringBuffer();
        itemClass.append("urPcWhlWdth");
        itemClass.append(" ");

        if (pPatternContentDesign == PatternContainerDesign.TRANSPARENT) {
        	itemClass.append("urPciTrn");
        }
        else if (pPatternContentDesign == PatternContainerDesign.PLAIN) {
        	itemClass.append("urPciPln");
        }
        else if (pPatternContentDesign == PatternContainerDesign.FILL) {
        	itemClass.append("urPciFll");
        }

        if ( pBorder)  itemClass.append(" urPciBdrFll");
        if ( pHasContentPadding) itemClass.append(" urPciPadFll");

        // Only one scrolling class can be added, and any other scrolling mode adds none.
        if ( pContentScrollingMode ==  HorizontalScrollingMode.AUTO) itemClass.append(" urPciScrlAuto");
        else if ( pContentScrollingMode ==  HorizontalScrollingMode.SHOW)  itemClass.append(" urPciScrlShow");
        else if ( pContentScrollingMode ==  HorizontalScrollingMode.HIDE)  itemClass.append(" urPciScrlHide");
        else if ( pContentScrollingMode ==  HorizontalScrollingMode.NONE)  itemClass.append(" urPciScrlNone");

        TagRenderer.writeAttribute(out,"class", itemClass,encode);
        TagRenderer.writeTagRightChar(out);

        // A null content leaves the div empty; otherwise the manager renders the content after the
        // start tag is closed and before the end tag.
        if ( pContent != null) manager.render(pContent);

        TagRenderer.writeEndTag(out, "div");
    }
}
