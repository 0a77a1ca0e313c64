/*
 * Renders a progress indicator as HTML markup written straight to the render manager's writer.
 * render reads every property from the control and hands them to renderProgressIndicatorFragment,
 * wrapping the output in control-marker comments when marking is enabled. The fragment writes an
 * outer span carrying id, style, class and title or accessibility attributes. Inside the span it
 * writes a div holding the value text and three spacer images whose widths share out the bar: a
 * filled left part, a right border part and a trailing part. A single style buffer is reset before
 * each image, so rules written on one tag never carry over to the next.
 */
package com.sap.ur.renderer.ie6;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IProgressIndicator;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.ProgressIndicatorBarColor;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

public class ProgressIndicatorRenderer extends AbstractRenderer {
    
  /**
   * The cast requires element to implement IProgressIndicator; any other control fails here with a
   * ClassCastException before anything is written.
   */
  public void render(IControl element, IRenderManager manager) {
    IProgressIndicator pControl = (IProgressIndicator) element;    

    PrintWriter out = manager.getWriter();
    
    String name = element.getClass().getName();
    // The marker uses the simple name of the control's runtime class; for a class in no package
    // lastIndexOf returns -1, so substring(0) keeps the whole name.
    name = name.substring(name.lastIndexOf('.')+1);

    boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();

    // The opening and closing markers test the same flag, so they are always written as a matching
    // pair around the fragment.
    if (markControls) {
      out.print("<!--URC:"+name+"-->");
    }
    
    renderProgressIndicatorFragment(manager, pControl, pControl.getId(), pControl.getWidth(), pControl.getPercentValue(), pControl.getDisplayValue(), pControl.getShowValue(), pControl.getBarColor(), pControl.getTooltip(), pControl.getVisibility());
    
    if (markControls) {
      out.print("<!--/URC-->");
    }
  }

  /**
   * Tags are produced in a fixed order: span start, text div, three images, span end. Each tag is
   * opened with writeBeginTag, given its attributes, and closed with writeTagRightChar, so every
   * attribute must be written between those two calls.
   */
  public void renderProgressIndicatorFragment(IRenderManager manager, IControl pControl, String pId, String pWidth, int pPercentValue, String pDisplayValue, boolean pShowValue, ProgressIndicatorBarColor pBarColor, String pTooltip, Visibility pVisibility) {
    ISystem pSystem = manager.getSystemObject();
    //Initialize the output
    PrintWriter out = manager.getWriter();
    StringBuffer _style_collector = new StringBuffer();

    // Every writeAttribute call in this method passes this flag, so the id, tooltip, title and
    // widths all go out with encoding switched off.
    boolean encode = false; //Default value of parameter ENCODE_VALUES for all properties.

      TagRenderer.writeBeginTag(out,"span");
      _style_collector = new StringBuffer();
      // Only BLANK adds a rule, and it uses visibility:hidden, so the span still takes up its
      // space in the layout; other visibility values add nothing.
      if ((pVisibility == Visibility.BLANK)) {
        String visibility = "hidden";
        _style_collector.append("visibility:").append(visibility).append(";");
      }
      String id = pId;
      // An empty id leaves the id attribute out entirely.
      if (!"".equals(id)) {
        TagRenderer.writeAttribute(out,"id", id, encode);
      }

      String controlType = "ProgressIndicator";
      TagRenderer.writeAttribute(out,"ct", controlType, encode);

      // equals is called on pWidth before any null check, so pWidth must not be null. An empty
      // width falls back to 100%, and the else branch also falls back to 100% for the literal text
      // "null".
      if (pWidth.equals("")) {
          String width = "100%";
          _style_collector.append("width:").append(width).append(";");
      } else {


          String width = String.valueOf("100%");
        if ((pWidth != null && !pWidth.equals("") && !pWidth.equals("null"))) {
          width = pWidth;
        }

        _style_collector.append("width:").append(width).append(";");
      }

      StringBuffer ___urPrInWhl = new StringBuffer();

      ___urPrInWhl.append("urPrInWhl");
      // With advanced alignment the urV class goes on the span here and on each of the three bar
      // images below.
      if (pSystem.getHasAdvancedAlignment()) {
        ___urPrInWhl.append(" urV");
      }
      StringBuffer cssClass = ___urPrInWhl;
      TagRenderer.writeAttribute(out,"class", cssClass, encode);

    // In accessibility mode the span gets a composed, translated title plus tabindex and ti of 0.
    // In the other mode only a non-empty tooltip becomes the title.
    if (pSystem.getIs508()) {

          StringBuffer title = new StringBuffer();
        //We compose the title attribute string according to the range of values used.
        if (new StringBuffer().append(pPercentValue).append("%").toString().equals(pDisplayValue)) {
    if (pBarColor == ProgressIndicatorBarColor.NEUTRAL) {
      List paramList = new ArrayList();
      paramList.add(pDisplayValue);paramList.add("#SAPUR_PROGRESSINDICATOR_CONTROL");paramList.add(pTooltip);
            title.append(TagRenderer.translate("#SAPUR_WHL3", paramList, manager.getRenderContext().getLocale()));
    } else if (pBarColor == ProgressIndicatorBarColor.POSITIVE) {
      List paramList = new ArrayList();
      paramList.add(pDisplayValue);paramList.add("#SAPUR_PROGRESSINDICATOR_CONTROL");paramList.add(pTooltip);paramList.add("#SAPUR_POSITIVE");
            title.append(TagRenderer.translate("#SAPUR_WHL4", paramList, manager.getRenderContext().getLocale()));
    } else if (pBarColor == ProgressIndicatorBarColor.CRITICAL) {
      List paramList = new ArrayList();
      paramList.add(pDisplayValue);paramList.add("#SAPUR_PROGRESSINDICATOR_CONTROL");paramList.add(pTooltip);paramList.add("#SAPUR_CRITICALVALUE");
            title.append(TagRenderer.translate("#SAPUR_WHL4", paramList, manager.getRenderContext().getLocale()));
    } else if (pBarColor == ProgressIndicatorBarColor.NEGATIVE) {
      List paramList = new ArrayList();
      paramList.add(pDisplayValue);paramList.add("#SAPUR_PROGRESSINDICATOR_CONTROL");paramList.add(pTooltip);paramList.add("#SAPUR_NEGATIVE");
            title.append(TagRenderer.translate("#SAPUR_WHL4", paramList, manager.getRenderContext().getLocale()));
    }
        } else {
          // When the display value differs, e.g. "Loading" at 40, NEUTRAL passes "40%" as its own
          // third parameter. The other colours join the two into the first parameter, giving
          // "Loading 40%".
          if (pBarColor == ProgressIndicatorBarColor.NEUTRAL) {
      List paramList = new ArrayList();
      paramList.add(pDisplayValue);paramList.add("#SAPUR_PROGRESSINDICATOR_CONTROL");paramList.add(new StringBuffer().append(pPercentValue).append("%").toString());paramList.add(pTooltip);
            title.append(TagRenderer.translate("#SAPUR_WHL4", paramList, manager.getRenderContext().getLocale()));
    } else if (pBarColor == ProgressIndicatorBarColor.POSITIVE) {
      List paramList = new ArrayList();
      paramList.add(new StringBuffer().append(pDisplayValue).append(" ").append(pPercentValue).append("%").toString());paramList.add("#SAPUR_PROGRESSINDICATOR_CONTROL");paramList.add(pTooltip);paramList.add("#SAPUR_POSITIVE");
            title.append(TagRenderer.translate("#SAPUR_WHL4", paramList, manager.getRenderContext().getLocale()));
    } else if (pBarColor == ProgressIndicatorBarColor.CRITICAL) {
      List paramList = new ArrayList();
      paramList.add(new StringBuffer().append(pDisplayValue).append(" ").append(pPercentValue).append("%").toString());paramList.add("#SAPUR_PROGRESSINDICATOR_CONTROL");paramList.add(pTooltip);paramList.add("#SAPUR_CRITICALVALUE");
            title.append(TagRenderer.translate("#SAPUR_WHL4", paramList, manager.getRenderContext().getLocale()));
    } else if (pBarColor == ProgressIndicatorBarColor.NEGATIVE) {
      List paramList = new ArrayList();
      paramList.add(new StringBuffer().append(pDisplayValue).append(" ").append(pPercentValue).append("%").toString());paramList.add("#SAPUR_PROGRESSINDICATOR_CONTROL");paramList.add(pTooltip);paramList.add("#SAPUR_NEGATIVE");
            title.append(TagRenderer.translate("#SAPUR_WHL4", paramList, manager.getRenderContext().getLocale()));
    }
        }
        // If pBarColor is none of the four listed values, no text is appended and the title
        // attribute is written with empty content.
        TagRenderer.writeAttribute(out,"title", title, encode);

              String tabIndex = String.valueOf(0);
        TagRenderer.writeAttribute(out,"tabindex", tabIndex, encode);
        String tiValue = String.valueOf(0);
        TagRenderer.writeAttribute(out,"ti", tiValue, encode);
      } else {
        String tooltip = pTooltip;
        if (!"".equals(tooltip)) {
          TagRenderer.writeAttribute(out,"title", tooltip, encode);
        }
      }

        // nowrap is always appended, so the buffer is never empty here and the span always
        // receives a style attribute.
        String whiteSpace = "nowrap";
        _style_collector.append("white-space:").append(whiteSpace).append(";");
      if (_style_collector.length() != 0) {
        TagRenderer.writeAttribute(out,"style", _style_collector.toString(), encode);
      }

      TagRenderer.writeTagRightChar(out);

          TagRenderer.writeBeginTag(out,"div");
        String textClass = "urPrInTxt";
        TagRenderer.writeAttribute(out,"class", textClass, encode);
          TagRenderer.writeTagRightChar(out);
            if (pShowValue) {

        // The div is always written, but its text only when pShowValue is set; String.valueOf
        // turns a null display value into the text "null".
        out.write(String.valueOf(pDisplayValue));
            }
          TagRenderer.writeEndTag(out,"div");
          TagRenderer.writeBeginTag(out,"img");
        // Resetting the buffer keeps the span's visibility, width and white-space rules off this
        // image.
        _style_collector = new StringBuffer();

    String leftSpaceGif = pSystem.getSpaceGif();

        TagRenderer.writeAttribute(out,"src", leftSpaceGif, encode);

    ///-------------------------------------------------------------
    StringBuffer ___urPrInLeftBrd = new StringBuffer();

    ___urPrInLeftBrd.append("urPrInLeftBrd");

    ___urPrInLeftBrd.append(" ");

    //Bar colour class.
    if (pBarColor==ProgressIndicatorBarColor.NEUTRAL) {
      ___urPrInLeftBrd.append("urPrInNeutral");
    } else if (pBarColor==ProgressIndicatorBarColor.POSITIVE) {
      ___urPrInLeftBrd.append("urPrInValuePositiv");
    } else if (pBarColor==ProgressIndicatorBarColor.CRITICAL) {
      ___urPrInLeftBrd.append("urPrInValueCritical");
    } else if (pBarColor==ProgressIndicatorBarColor.NEGATIVE) {
      ___urPrInLeftBrd.append("urPrInValueNegativ");
    }

    if (pSystem.getHasAdvancedAlignment()) {
      ___urPrInLeftBrd.append(" urV");
    }
    StringBuffer leftBorderClass = ___urPrInLeftBrd;
    TagRenderer.writeAttribute(out,"class", leftBorderClass, encode);

    ///-------------------------------------------------------------


    if (pPercentValue < 100) {
      // Below 100 the filled image is as wide as the percentage, e.g. 40 gives 40%. At 100 or more
      // it shrinks to 0%, and the coloured right and trailing images fill the bar instead.
      String leftWidth = new StringBuffer().append(pPercentValue).append("%").toString();
            _style_collector.append("width:").append(leftWidth).append(";");
    } else if (pPercentValue >= 100) {
      String leftWidth = "0%";
            _style_collector.append("width:").append(leftWidth).append(";");
    }

    
      if (_style_collector.length() != 0) {
        TagRenderer.writeAttribute(out,"style", _style_collector.toString(), encode);
      }
        TagRenderer.writeTagRightChar(out);
      TagRenderer.writeEndTag(out,"img");
    TagRenderer.writeBeginTag(out,"img");
        _style_collector = new StringBuffer();
        String rightSpaceGif = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out,"src", rightSpaceGif, encode);
        
        StringBuffer ___urPrInRightBrd = new StringBuffer();
        ___urPrInRightBrd.append("urPrInRightBrd");

        //At 100% and above the right border also gets the bar colour.
        if (pPercentValue >= 100) {

            ___urPrInRightBrd.append(" ");
            if (pBarColor==ProgressIndicatorBarColor.NEUTRAL) {
                  ___urPrInRightBrd.append("urPrInNeutral");
            } else if (pBarColor==ProgressIndicatorBarColor.POSITIVE) {
                  ___urPrInRightBrd.append("urPrInValuePositiv");
            } else if (pBarColor==ProgressIndicatorBarColor.CRITICAL) {
                  ___urPrInRightBrd.append("urPrInValueCritical");
            } else if (pBarColor==ProgressIndicatorBarColor.NEGATIVE) {
                  ___urPrInRightBrd.append("urPrInValueNegativ");
            }
        }
        if (pSystem.getHasAdvancedAlignment()) {
          ___urPrInRightBrd.append(" urV");
        }
        StringBuffer rightBorderClass = ___urPrInRightBrd;
        TagRenderer.writeAttribute(out,"class", rightBorderClass, encode);
        

  if (pPercentValue < 100) {
    // Below 100 the right image takes the rest, so 40 gives 60%, and with the trailing 0% the
    // three widths add up to 100.
    String rightWidth = new StringBuffer().append(100 - pPercentValue).append("%").toString();
          _style_collector.append("width:").append(rightWidth).append(";");
  } else if (pPercentValue >= 100) {
    // This branch only runs for values of at least 100, so the division never has a zero divisor.
    // Integer division truncates before Math.round sees it: 150 gives 10000/150 = 66 and so 66%,
    // while exactly 100 gives 100%.
    String rightWidth = new StringBuffer().append(Math.round(10000/pPercentValue)).append("%").toString();
          _style_collector.append("width:").append(rightWidth).append(";");
  }
  if (_style_collector.length() != 0) {
    TagRenderer.writeAttribute(out,"style", _style_collector.toString(), encode);
  }
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out,"img");
      TagRenderer.writeBeginTag(out,"img");
        TagRenderer.writeAttribute(out,"border", "0", encode);
        _style_collector = new StringBuffer();
        String noneSpaceGif = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out,"src", noneSpaceGif, encode);

        StringBuffer ___urPrInValueNone = new StringBuffer();
        // The trailing image's base class switches between urPrInValueNone1 and urPrInValueNone on
        // advanced alignment, and the same flag also appends urV after the colour class.
        if (pSystem.getHasAdvancedAlignment()) {
          ___urPrInValueNone.append("urPrInValueNone1 ");
        } else {
          ___urPrInValueNone.append("urPrInValueNone ");
        }

        //Bar colour class.
        if (pBarColor==ProgressIndicatorBarColor.NEUTRAL) {
              ___urPrInValueNone.append("urPrInNeutral");
        } else if (pBarColor==ProgressIndicatorBarColor.POSITIVE) {
              ___urPrInValueNone.append("urPrInValuePositiv");
        } else if (pBarColor==ProgressIndicatorBarColor.CRITICAL) {
              ___urPrInValueNone.append("urPrInValueCritical");
        } else if (pBarColor==ProgressIndicatorBarColor.NEGATIVE) {
              ___urPrInValueNone.append("urPrInValueNegativ");
        }
        if (pSystem.getHasAdvancedAlignment()) {
          ___urPrInValueNone.append(" urV");
        }
        StringBuffer noneClass = ___urPrInValueNone;
        TagRenderer.writeAttribute(out,"class", noneClass, encode);

  if (pPercentValue < 100) {
    String noneWidth = "0%";
          _style_collector.append("width:").append(noneWidth).append(";");
  } else if (pPercentValue >= 100) {
    // The trailing image takes what the right image leaves: 150 gives 100 - 66 = 34%, and 100
    // gives 0%, so right and trailing widths add up to 100.
    String noneWidth = new StringBuffer().append(100 - Math.round(10000/pPercentValue)).append("%").toString();
          _style_collector.append("width:").append(noneWidth).append(";");
  }
  if (_style_collector.length() != 0) {
    TagRenderer.writeAttribute(out,"style", _style_collector.toString(), encode);
  }
        TagRenderer.writeTagRightChar(out);
      TagRenderer.writeEndTag(out,"img");
    TagRenderer.writeEndTag(out,"span");
  }

}
