/*
 * Writes a rating indicator as a span of images whose src is the system's space GIF and whose
 * classes reflect each step's rating design. render optionally brackets the output in marker
 * comments and passes id, items, tooltip and visibility to renderRatingIndicatorFragment. That
 * method writes the span's attributes and style, then calls renderRatingIndicatorItemFragment once
 * per item in collection order. Each item yields one image, or three when it is a square half
 * item.
 */
package com.sap.ur.renderer.ie5;

import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IRatingIndicator;
import com.sap.ur.controls.IRatingIndicatorItem;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.RatingIndicatorAppearance;
import com.sap.ur.enumerations.RatingIndicatorDesign;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ListIterator;

/**
* Class RatingIndicatorRenderer.
* Renders RatingIndicator Controls.
*/
public class RatingIndicatorRenderer extends AbstractRenderer
{
  
  /**
   * Renders a RatingIndicator
   * @param element element to render
   * @param manager the renderManager
  */
  public void render(IControl element, IRenderManager manager){
    
    IRatingIndicator pControl =  (IRatingIndicator)element;   
    
    PrintWriter out = manager.getWriter();
    String name = element.getClass().getName();
    name = name.substring(name.lastIndexOf('.')+1);
    boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
    if(markControls){
      out.print("<!--URC:" +name+ "-->");
    }
    
    renderRatingIndicatorFragment(manager, pControl,pControl.getId(),pControl.getItems(),pControl.getTooltip(),pControl.getVisibility() );
    
    if(markControls){
      out.print("<!--/URC-->");
    }
    
  }
  public void renderRatingIndicatorFragment( IRenderManager manager,IControl pControl ,String pId,  ICollection pItems,  String pTooltip,  Visibility pVisibility)
  {
    ISystem pSystem = manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    StringBuffer _style_collector = new StringBuffer();
    boolean encode = false;
    TagRenderer.writeBeginTag(out, "span");
    
    _style_collector = new StringBuffer();
    String idValue = pId;
    if(!"".equals(idValue)) {
      TagRenderer.writeAttribute(out,"id",idValue,true);
    }
;
    String ctValue = "RatingIndicator";
    TagRenderer.writeAttribute(out,"ct",ctValue,encode);
;
    
    
    
    // The urRiWhl class is added only when the system reports advanced alignment.
    if ( pSystem.getHasAdvancedAlignment() )
{
{
String classValue = "urRiWhl";
    TagRenderer.writeAttribute(out,"class",classValue,encode);


}
    }
    // A BLANK visibility hides the span with visibility:hidden, which in CSS keeps its space in
    // the layout instead of removing it.
    if ( pVisibility == Visibility.BLANK )
{
{
String visibilityValue = "hidden";
    _style_collector.append( "visibility:" ).append( visibilityValue ).append( ";" );
};
    }
    
    // accessibility mode makes the indicator focusable
    if ( pSystem.getIs508() )
{
{
// In this mode tabindex and ti are both written as "0". The title is written in both branches, and
// only when the tooltip is non-empty.
String tabIndexValue = String.valueOf( 0 );
    TagRenderer.writeAttribute(out,"tabindex",tabIndexValue,encode);


}
    {
String tiValue = String.valueOf( 0 );
    TagRenderer.writeAttribute(out,"ti",tiValue,encode);


}
    {
String titleValue = pTooltip;
if(!"".equals(titleValue)) {
TagRenderer.writeAttribute(out,"title",titleValue,true);
}
};
}

    else
    {
{
String titleValue = pTooltip;
if(!"".equals(titleValue)) {
TagRenderer.writeAttribute(out,"title",titleValue,true);
}
};
    }
    {
// white-space:nowrap is always appended, so the style check below always passes; a BLANK indicator
// gets "visibility:hidden;white-space:nowrap;".
String whiteSpaceValue = "nowrap";
    _style_collector.append( "white-space:" ).append( whiteSpaceValue ).append( ";" );
};
    if(_style_collector.length() != 0) {
TagRenderer.writeAttribute(out,"style", _style_collector.toString(),encode);
    }; 
    
    
    
    TagRenderer.writeTagRightChar(out);
    
    // Items are rendered in iterator order, each as its own images directly inside the span.
    ListIterator iter = pItems.getListIterator();
    while(iter.hasNext()){
      IRatingIndicatorItem pThisItem = (IRatingIndicatorItem) iter.next();
      
      renderRatingIndicatorItemFragment( manager,pControl,pThisItem.getRatingItemDesign(),pThisItem.getIsHalfItem(),pThisItem.getRatingItemAppearance());
    }
    
    TagRenderer.writeEndTag(out, "span");
    
  }
  /**
   * Writes one step image, then left and right half images for a square half item; every image
   * gets border 0 and the same space GIF as src.
   */
  public void renderRatingIndicatorItemFragment(  IRenderManager manager, IControl pControl,  RatingIndicatorDesign pRatingItemDesign,  boolean pIsHalfItem,  RatingIndicatorAppearance pRatingItemAppearance   )
  {
    ISystem pSystem = manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    StringBuffer _style_collector = new StringBuffer();
    boolean encode = false;
    TagRenderer.writeBeginTag(out, "img");
    {
String borderValue = "0";
    TagRenderer.writeAttribute(out,"border",borderValue,encode);


}
    
    {
String srcValue = pSystem.getSpaceGif();
    TagRenderer.writeAttribute(out,"src",srcValue,encode);


}
    
    
    StringBuffer itemClass = new StringBuffer();
    
    
    // Without braces, this if has the whole design chain below as its body. A design class is
    // therefore set only for a SQUARE appearance; any other appearance, including null, passes an
    // empty class to writeAttribute.
    if ( pRatingItemAppearance == RatingIndicatorAppearance.SQUARE )
    

    if ( pRatingItemDesign == RatingIndicatorDesign.INITIAL )
    {
        {itemClass.append( "urRIStepInit");


}

    }
    
    
    else if ( pRatingItemDesign == RatingIndicatorDesign.NEUTRAL )             
    {
        {itemClass.append( "urRIStepBorder urRIValueNeutral");

}

    }
    else if ( pRatingItemDesign == RatingIndicatorDesign.UNRATED  )    
    {
        {itemClass.append( "urRIStepBorder urRIValueUnrated");


}

    }
    else if ( pRatingItemDesign == RatingIndicatorDesign.POSITIVE   )  
    {
        {itemClass.append( "urRIStepBorder urRIValuePositive");


}

    }
    else if ( pRatingItemDesign == RatingIndicatorDesign.CRITICAL )    
    {
        {itemClass.append( "urRIStepBorder urRIValueCritical");


}

    }
    else if ( pRatingItemDesign == RatingIndicatorDesign.NEGATIVE )    
    {
        {itemClass.append( "urRIStepBorder urRIValueNegative");


}
            }


    
    // Examples: a square POSITIVE step gets "urRIStepBorder urRIValuePositive" and a square
    // INITIAL step only "urRIStepInit". A design matching no branch, or null, leaves the class
    // empty.
    TagRenderer.writeAttribute(out,"class",itemClass,encode);
    
    
    TagRenderer.writeTagRightChar(out);
    
    TagRenderer.writeEndTag(out, "img");
    
    
    
    // a half item is drawn as a left and a right half image
    if ( pIsHalfItem && pRatingItemAppearance == RatingIndicatorAppearance.SQUARE )
    {
            // This image follows the full step image already written, so a half item produces
            // three images in total.
            TagRenderer.writeBeginTag(out, "img");
    {
String borderValue = "0";
    TagRenderer.writeAttribute(out,"border",borderValue,encode);


}
    
    {
String srcValue = pSystem.getSpaceGif();
    TagRenderer.writeAttribute(out,"src",srcValue,encode);


}
    
    
    StringBuffer halfClass = new StringBuffer();
    {
    
    // The left half always starts with "urRIStepLBorder " and then adds the design class. UNRATED
    // maps to "urRIValueNon" here, not "urRIValueUnrated" as in the full step, and a design
    // matching no branch leaves the trailing space.
    halfClass.append( "urRIStepLBorder");
    halfClass.append(" ");
    
    if ( pRatingItemDesign == RatingIndicatorDesign.INITIAL )
    {
        
        halfClass.append( "urRIStepInit");

        
    }
    
    
    else if ( pRatingItemDesign == RatingIndicatorDesign.NEUTRAL )             
    {
        
        halfClass.append( "urRIValueNeutral");


        
    }
    else if ( pRatingItemDesign == RatingIndicatorDesign.UNRATED  )    
    {
        
        halfClass.append( "urRIValueNon");



        
    }
    else if ( pRatingItemDesign == RatingIndicatorDesign.POSITIVE   )  
    {
        
        halfClass.append( "urRIValuePositive");



        
    }
    else if ( pRatingItemDesign == RatingIndicatorDesign.CRITICAL )    
    {
        
        halfClass.append( "urRIValueCritical");



        
    }
    else if ( pRatingItemDesign == RatingIndicatorDesign.NEGATIVE )    
    {
        
        halfClass.append( "urRIValueNegative");


        
    }
    }
// A POSITIVE half item thus yields the classes "urRIStepBorder urRIValuePositive",
// "urRIStepLBorder urRIValuePositive" and, on the right half, "urRIStepRBorder".
TagRenderer.writeAttribute(out,"class",halfClass,encode);  
    
    
    TagRenderer.writeTagRightChar(out);
    
    TagRenderer.writeEndTag(out, "img");
    
    TagRenderer.writeBeginTag(out, "img");

            {
String borderValue = "0";
    TagRenderer.writeAttribute(out,"border",borderValue,encode);


}
    {
String srcValue = pSystem.getSpaceGif();
    TagRenderer.writeAttribute(out,"src",srcValue,encode);


}
   // The right half's class is fixed and does not depend on the design.
   String endClass = "urRIStepRBorder";
   
    
    TagRenderer.writeAttribute(out,"class",endClass,encode);
    
    
    TagRenderer.writeTagRightChar(out);
    
    TagRenderer.writeEndTag(out, "img");
    }
    
  }
  
  
}
