/*
 * Renders a rating indicator as a span holding spacer images, one per rating step, with each
 * step's look carried only by CSS classes. render reads the control and calls
 * renderRatingIndicatorFragment. That method writes the container span with its id, optional
 * class, visibility, accessibility attributes and tooltip. It then calls
 * renderRatingIndicatorItemFragment for each item in collection order. Each item emits one image,
 * plus two more for a half step in square appearance, so the image count depends on both the item
 * count and the number of half items.
 */
package com.sap.ur.renderer.ie6;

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

public class RatingIndicatorRenderer extends AbstractRenderer
{
  public void render(IControl pControl,IRenderManager pMan) 
  {
    IRatingIndicator lThis=(IRatingIndicator)pControl;
    PrintWriter out=pMan.getWriter();

    // write out a comment with the Control's name if requested to do so...
    String lControlName=pControl.getClass().getName();
    lControlName=lControlName.substring(lControlName.lastIndexOf('.')+1); 
    boolean lEnabled = pMan.getRenderContext().getIsControlMarkingEnabled();
    if (lEnabled) {out.print("<!--URC:"+lControlName+"-->"); }

    renderRatingIndicatorFragment(
       pMan,lThis,
       lThis.getId(),
       lThis.getItems(),
       lThis.getTooltip(),
       lThis.getVisibility());

    if (lEnabled) out.print("<!--/URC-->"); 

  }


  public void renderRatingIndicatorFragment(
    IRenderManager pMan,IControl pThis,
    String lId,
    ICollection lItems,
    String lTooltip,
    Visibility lVisibility) 
  {
    ISystem lSystem=pMan.getSystemObject();
    PrintWriter out=pMan.getWriter();
    
    StringBuffer _style_collector= new StringBuffer();
    boolean encode = false;
    TagRenderer.writeBeginTag(out, "span");
    _style_collector= new StringBuffer();
    String s25 = lId;
    if (!"".equals(s25))
      TagRenderer.writeAttribute(out, "id", s25, encode);

    String s0 = "RatingIndicator";
    TagRenderer.writeAttribute(out, "ct", s0, encode);

    if (lSystem.getHasAdvancedAlignment()) {
      String s8 = "urRiWhl";
      TagRenderer.writeAttribute(out, "class", s8, encode);
    }

    // BLANK hides the indicator with visibility:hidden, which keeps its space; other visibility
    // values add nothing here.
    if (lVisibility == Visibility.BLANK) {
        String s9 = "hidden";

      _style_collector.append("visibility:").append(s9).append(";");
    }
    // In accessibility mode the span becomes focusable with tabindex 0 and also gets a "ti"
    // attribute of 0; the tooltip is written in both branches with encoding switched on.
    if (lSystem.getIs508()) {
      String s10 = String.valueOf(0);
      TagRenderer.writeAttribute(out, "tabindex", s10, encode);
      String s0123 = String.valueOf(0);
      TagRenderer.writeAttribute(out, "ti", s0123, encode);
      String s11 = lTooltip;
      if (!"".equals(s11))
        TagRenderer.writeAttribute(out, "title", s11, true);
    }
    else {
      String s11 = lTooltip;
      if (!"".equals(s11))
        TagRenderer.writeAttribute(out, "title", s11, true);
    }


        // The nowrap rule is appended unconditionally, so the style attribute below is always
        // written and the step images stay on one line.
        String s19 = "nowrap";
      _style_collector.append("white-space:").append(s19).append(";");
    if(_style_collector.length() != 0)
      TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);

    TagRenderer.writeTagRightChar(out);

    // begin Repeater
       ListIterator iter = lItems.getListIterator();
       while(iter.hasNext())
       {
         // Each item's design, half flag and appearance are read and passed separately; the item
         // object itself is not handed on.
         IRatingIndicatorItem lThisItem = (IRatingIndicatorItem)iter.next();
         RatingIndicatorDesign lThis1RatingItemDesign = lThisItem.getRatingItemDesign();
         boolean lThis1IsHalfItem = lThisItem.getIsHalfItem();
         RatingIndicatorAppearance lThis1RatingItemAppearance = lThisItem.getRatingItemAppearance();

         renderRatingIndicatorItemFragment(
           pMan,pThis,
           lThis1RatingItemDesign,
           lThis1IsHalfItem,
           lThis1RatingItemAppearance);
       }
    // end Repeater

    TagRenderer.writeEndTag(out, "span");
  }


  public void renderRatingIndicatorItemFragment(
    IRenderManager pMan,IControl pThis,
    RatingIndicatorDesign lRatingItemDesign,
    boolean lIsHalfItem,
    RatingIndicatorAppearance lRatingItemAppearance) 
  {
    ISystem lSystem=pMan.getSystemObject();
    PrintWriter out=pMan.getWriter();
    
    StringBuffer _style_collector= new StringBuffer();
    boolean encode = false;
    // The full-step image is a spacer with border 0, and its look comes entirely from its class.
    TagRenderer.writeBeginTag(out, "img");

        String s25 = "0";

        TagRenderer.writeAttribute(out, "border", s25, encode);

        String s17 = lSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", s17, encode);
        StringBuffer s27  = new StringBuffer();
        // Classes are chosen only for SQUARE appearance; for any other appearance, or a design not
        // listed, the class buffer passed below stays empty.
        if (lRatingItemAppearance == RatingIndicatorAppearance.SQUARE) {
          if (lRatingItemDesign == RatingIndicatorDesign.INITIAL) {
            // INITIAL gets no border class, while every other design gets "urRIStepBorder" plus a
            // value class; for example, POSITIVE gives "urRIStepBorder urRIValuePositive".
            s27.append("urRIStepInit" );
          }
          else if (lRatingItemDesign == RatingIndicatorDesign.NEUTRAL) {
            s27.append("urRIStepBorder urRIValueNeutral" );
          }
          else if (lRatingItemDesign == RatingIndicatorDesign.UNRATED) {
            s27.append("urRIStepBorder urRIValueUnrated" );
          }
          else if (lRatingItemDesign == RatingIndicatorDesign.POSITIVE) {
            s27.append("urRIStepBorder urRIValuePositive" );
          }
          else if (lRatingItemDesign == RatingIndicatorDesign.CRITICAL) {
            s27.append("urRIStepBorder urRIValueCritical" );
          }
          else if (lRatingItemDesign == RatingIndicatorDesign.NEGATIVE) {
            s27.append("urRIStepBorder urRIValueNegative" );
          }
        }
        TagRenderer.writeAttribute(out, "class", s27, encode);


    TagRenderer.writeTagRightChar(out);
    TagRenderer.writeEndTag(out, "img");

    // A half step in SQUARE appearance adds a left-border and a right-border image after the
    // full-step image. A POSITIVE half step therefore yields three images with classes
    // "urRIStepBorder urRIValuePositive", "urRIStepLBorder urRIValuePositive" and
    // "urRIStepRBorder".
    if (lIsHalfItem && lRatingItemAppearance == RatingIndicatorAppearance.SQUARE) {
    TagRenderer.writeBeginTag(out, "img");

        String s55 = "0";
        TagRenderer.writeAttribute(out, "border", s55, encode);
        String s56 = lSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", s56, encode);
        StringBuffer s58 = new StringBuffer();
        // The left-border class always comes first here, followed by the design class; in this
        // branch UNRATED maps to "urRIValueNon".
        s58.append("urRIStepLBorder");
        s58.append(" ");
          if (lRatingItemDesign == RatingIndicatorDesign.INITIAL) {
            s58.append("urRIStepInit" );
          }
          else if (lRatingItemDesign == RatingIndicatorDesign.NEUTRAL) {
            s58.append("urRIValueNeutral" );
          }
          else if (lRatingItemDesign == RatingIndicatorDesign.UNRATED) {
            s58.append("urRIValueNon" );
          }
          else if (lRatingItemDesign == RatingIndicatorDesign.POSITIVE) {
            s58.append("urRIValuePositive" );
          }
          else if (lRatingItemDesign == RatingIndicatorDesign.CRITICAL) {
            s58.append("urRIValueCritical" );
          }
          else if (lRatingItemDesign == RatingIndicatorDesign.NEGATIVE) {
            s58.append("urRIValueNegative" );
          }
        TagRenderer.writeAttribute(out, "class", s58, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");

        TagRenderer.writeBeginTag(out, "img");

        String s61 = "0";

        TagRenderer.writeAttribute(out, "border", s61, encode);

        String s63 = lSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", s63, encode);
        // The right-border image carries no design class, so its look does not vary with the
        // rating design.
        String s65 = "urRIStepRBorder";
        TagRenderer.writeAttribute(out, "class", s65, encode);


    TagRenderer.writeTagRightChar(out);
    TagRenderer.writeEndTag(out, "img");
    }
  }
}
