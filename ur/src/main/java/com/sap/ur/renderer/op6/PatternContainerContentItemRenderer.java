/*
 * Writes one pattern container content item as a div whose class list encodes design, border,
 * padding and horizontal scrolling, then renders the child content control inside that div. render
 * reads the properties from the IPatternContainerContentItem and passes them to
 * renderPatternContainerContentItemFragment, bracketing the output with URC comment markers when
 * control marking is on.
 */
package com.sap.ur.renderer.op6;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IPatternContainerContentItem;
import com.sap.ur.enumerations.HorizontalScrollingMode;
import com.sap.ur.enumerations.PatternContainerDesign;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

public class PatternContainerContentItemRenderer extends AbstractRenderer {

 
        public PatternContainerContentItemRenderer(){}
        
    public void render(IControl element , com.sap.ur.manager.IRenderManager manager){
        IPatternContainerContentItem pControl = (IPatternContainerContentItem)element;
        PrintWriter out= manager.getWriter();

        String name = element.getClass().getName();
        name = name.substring(name.lastIndexOf('.')+1);

        boolean markControls=manager.getRenderContext().getIsControlMarkingEnabled();
        if (markControls){
            out.print("<\u0021--URC:"+name+"-->");
        }

        // The fragment method takes every value as an argument, so other callers can render it
        // with values that differ from the control's own.
        renderPatternContainerContentItemFragment(manager,pControl,pControl.getId(),pControl.getContent(),pControl.getBorder(),pControl.getPatternContentDesign(),pControl.getHasContentPadding(),pControl.getContentScrollingMode());


        if (markControls){
            out.print("<\u0021--/URC-->");
        }
    }
    
    /**
     * Class tokens follow urPcWhlWdth in a fixed order of design, border, padding and scrolling,
     * e.g. PLAIN with border on, padding off and AUTO gives urPcWhlWdth urPciPln urPciBdrFll
     * urPciScrlAuto.
     */
    public void renderPatternContainerContentItemFragment(com.sap.ur.manager.IRenderManager manager, IControl pControl, java.lang.String pId, IControl pContent, boolean pBorder, PatternContainerDesign pPatternContentDesign, boolean pHasContentPadding, HorizontalScrollingMode pContentScrollingMode){
        manager.getSystemObject();
        PrintWriter out= manager.getWriter();
        String attrName;
        String attrValue;
        StringBuffer clBuf; 
        boolean encode=false;

        //div
        TagRenderer.writeBeginTag(out,"div");


        //ID
        attrName="id";
        attrValue=pId+"-itm";
        // The id is pId followed by -itm; an empty pId leaves the div without an id.
        if (!"-itm".equals(attrValue)){
            TagRenderer.writeAttribute(out,attrName,attrValue,encode);
        }


        clBuf = new StringBuffer();
        attrName="class";
        attrValue="urPcWhlWdth";
        clBuf.append(attrValue);
        clBuf.append(" ");

        //Generate class for design
        attrValue=null;
        // A design other than these three adds no token, leaving the trailing space after
        // urPcWhlWdth in place.
        if (pPatternContentDesign==PatternContainerDesign.TRANSPARENT) {
           attrValue="urPciTrn";
        } else if (pPatternContentDesign==PatternContainerDesign.PLAIN) {
           attrValue="urPciPln";
        } else if (pPatternContentDesign==PatternContainerDesign.FILL) {
           attrValue="urPciFll";
        }
        if (attrValue!=null){clBuf.append(attrValue);}
        
        //Generate class for border
        if (pBorder) {clBuf.append(" urPciBdrFll");}
        
        if (pHasContentPadding) {clBuf.append(" urPciPadFll");}
                 
        // Each scrolling mode maps to one token; a mode matched by none of these, including null,
        // adds nothing.
        if (pContentScrollingMode==HorizontalScrollingMode.AUTO) {clBuf.append(" urPciScrlAuto");}
        else if (HorizontalScrollingMode.SHOW==pContentScrollingMode) {clBuf.append(" urPciScrlShow");}
        else if (HorizontalScrollingMode.HIDE==pContentScrollingMode) {clBuf.append(" urPciScrlHide");}
        else if (HorizontalScrollingMode.NONE==pContentScrollingMode) {clBuf.append(" urPciScrlNone");}
                   
        
        // write the class to output
        TagRenderer.writeAttribute(out,attrName,clBuf,encode);

        
        // close the div start tag 
        TagRenderer.writeTagRightChar(out);

        //Render the Subcontrol
        if (pContent != null){
           // The child writes through the same manager, so its markup lands between the div's
           // start and end tags; null content leaves the div empty.
           manager.render(pContent);
        }
        

        //Close the div 
        TagRenderer.writeEndTag(out,"div");
       
        
    }
   

}
