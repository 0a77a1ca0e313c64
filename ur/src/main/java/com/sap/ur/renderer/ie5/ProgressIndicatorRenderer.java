/*
 * Writes the HTML for a progress indicator: an outer span holding the id, the control type, the
 * CSS classes, the width and a title, then a div with the optional display text, then three img
 * elements built from the system spacer image whose widths and colour classes draw the bar. render
 * casts the control, optionally wraps the output in URC marker comments, and passes the control's
 * properties to renderProgressIndicatorFragment, which can also be called directly with explicit
 * values. Everything goes to the render manager's writer in strict order, so each tag's attributes
 * must be written before writeTagRightChar closes its start tag. ISystem flags choose between the
 * accessibility (508) title and the plain tooltip, and add the extra "urV" class.
 */
package com.sap.ur.renderer.ie5;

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
   * Render the control.
   * 
   * @param element target control
   * @param manager render manager to be used for rendering
   */
  public void render(IControl element, IRenderManager manager) {
    IProgressIndicator pControl = (IProgressIndicator) element;
    PrintWriter out = manager.getWriter();
    String name = element.getClass().getName();
    // Keeps only the simple class name, e.g. "a.b.Foo" becomes "Foo"; with no dot, lastIndexOf
    // returns -1 and substring(0) keeps the whole name.
    name = name.substring(name.lastIndexOf('.') + 1);
    boolean markControls = manager.getRenderContext().
      getIsControlMarkingEnabled();
    // The flag is read once and guards both the opening and the closing marker, so the two
    // comments always come as a pair.
    if (markControls) {
      out.print("<!--URC:" + name + "-->");
    }
    renderProgressIndicatorFragment(manager, pControl, pControl.getId(), pControl.getWidth(), 
        pControl.getPercentValue(), pControl.getDisplayValue(), pControl.getShowValue(), pControl.getBarColor(), pControl.getTooltip(), pControl.getVisibility());
    if (markControls) {
      out.print("<!--/URC-->");
    }
  }

  /**
   * Render fragment for ProgressIndicator.
   * 
   * @param manager render manager to be used for rendering
   * @param pControl target control
   * @param pId
   * @param pWidth
   * @param pPercentValue
   * @param pDisplayValue
   * @param pShowValue
   * @param pBarColor
   * @param pTooltip
   * @param pVisibility
   */
  public void renderProgressIndicatorFragment(IRenderManager manager, IControl pControl, String pId, String pWidth, int pPercentValue, String pDisplayValue, boolean pShowValue, ProgressIndicatorBarColor pBarColor, String pTooltip, Visibility pVisibility) {
    ISystem pSystem = manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    List paramList;
    StringBuffer _style_collector = new StringBuffer();
    boolean encode = true;
  	//Begin Render Element
  	TagRenderer.writeBeginTag(out, "span");
    //Style Attribute
  	_style_collector = new StringBuffer();
    // CSS visibility:hidden hides the span but keeps its layout space; other Visibility values add
    // nothing here.
    if(pVisibility == Visibility.BLANK) {
      String hiddenValue = "hidden";
      _style_collector.append("visibility:").append(hiddenValue).append(";");
    }
    //Property ID
    String idValue = pId;
    // The id attribute is written only when pId is not the empty string.
    if(!"".equals(idValue))
  	{
  	  TagRenderer.writeAttribute(out, "id", idValue, encode);
  	}
    //Property ControlType
    String ctValue = "ProgressIndicator";
    TagRenderer.writeAttribute(out, "ct", ctValue, encode);
    //Width Attribute
    if (pWidth.equals("")) {
      String defaultWidth = "100%";
      _style_collector.append("width:").append(defaultWidth).append(";");
    } else {
      String widthValue = String.valueOf("100%");
      if (pWidth != null && !pWidth.equals("") && !pWidth.equals("null")) {
      	widthValue = pWidth;
      }
      _style_collector.append("width:").append(widthValue).append(";");
    }
    //CSS class
    StringBuffer classNames = new StringBuffer();
    classNames.append("urPrInWhl");
    // Advanced alignment appends " urV" here and again on each of the three bar images.
    if (pSystem.getHasAdvancedAlignment()) 
    {
      classNames.append(" urV");
    }
    TagRenderer.writeAttribute(out, "class",  classNames, encode);
    //Attributes for 508
    if (pSystem.getIs508())
    {
      StringBuffer titleText = new StringBuffer();
      // When the display text is exactly the percent with a sign, e.g. 40 and "40%", the percent
      // is not repeated: NEUTRAL uses the three-parameter #SAPUR_WHL3 text, and the other colours
      // use #SAPUR_WHL4 with a colour key as the fourth parameter. A bar colour outside these four
      // leaves titleText empty, and an empty title is still written.
      if ((pPercentValue+"%").equals(pDisplayValue)) {
	      if (pBarColor == ProgressIndicatorBarColor.NEUTRAL ) {
	        paramList = new ArrayList();
	        paramList.add(pDisplayValue);
	        paramList.add("#SAPUR_PROGRESSINDICATOR_CONTROL");
	        paramList.add(pTooltip);
	        titleText.append(TagRenderer.translate("#SAPUR_WHL3", paramList, manager.getRenderContext().getLocale()));
	      } else if (pBarColor == ProgressIndicatorBarColor.POSITIVE) {
	        paramList = new ArrayList();
	        paramList.add(pDisplayValue);
	        paramList.add("#SAPUR_PROGRESSINDICATOR_CONTROL");
	        paramList.add(pTooltip);
	        paramList.add("#SAPUR_POSITIVE");
	        titleText.append(TagRenderer.translate("#SAPUR_WHL4", paramList, manager.getRenderContext().getLocale()));
	      } else if (pBarColor == ProgressIndicatorBarColor.CRITICAL) {
	        paramList = new ArrayList();
	        paramList.add(pDisplayValue);
	        paramList.add("#SAPUR_PROGRESSINDICATOR_CONTROL");
	        paramList.add(pTooltip);
	        paramList.add("#SAPUR_CRITICALVALUE");
	        titleText.append(TagRenderer.translate("#SAPUR_WHL4", paramList, manager.getRenderContext().getLocale()));
	      } else if (pBarColor == ProgressIndicatorBarColor.NEGATIVE) {
	        paramList = new ArrayList();
	        paramList.add(pDisplayValue);
	        paramList.add("#SAPUR_PROGRESSINDICATOR_CONTROL");
	        paramList.add(pTooltip);
	        paramList.add("#SAPUR_NEGATIVE");
	        titleText.append(TagRenderer.translate("#SAPUR_WHL4", paramList, manager.getRenderContext().getLocale()));
	      }
      } else {
	      // Here the display text differs from the percent, so the percent is added: NEUTRAL
	      // passes it as a separate third parameter before the tooltip, while the other colours
	      // join it to the display text, e.g. "Loading" and 40 give "Loading 40%".
	      if (pBarColor == ProgressIndicatorBarColor.NEUTRAL ) {
		        paramList = new ArrayList();
		        paramList.add(pDisplayValue);
		        paramList.add("#SAPUR_PROGRESSINDICATOR_CONTROL");
	          paramList.add(pPercentValue+"%");
		        paramList.add(pTooltip);
		        titleText.append(TagRenderer.translate("#SAPUR_WHL4", paramList, manager.getRenderContext().getLocale()));
		      } else if (pBarColor == ProgressIndicatorBarColor.POSITIVE) {
		        paramList = new ArrayList();
		        paramList.add(pDisplayValue+" "+pPercentValue+"%");
		        paramList.add("#SAPUR_PROGRESSINDICATOR_CONTROL");
		        paramList.add(pTooltip);
		        paramList.add("#SAPUR_POSITIVE");
		        titleText.append(TagRenderer.translate("#SAPUR_WHL4", paramList, manager.getRenderContext().getLocale()));
		      } else if (pBarColor == ProgressIndicatorBarColor.CRITICAL) {
		        paramList = new ArrayList();
		        paramList.add(pDisplayValue+" "+pPercentValue+"%");
		        paramList.add("#SAPUR_PROGRESSINDICATOR_CONTROL");
		        paramList.add(pTooltip);
		        paramList.add("#SAPUR_CRITICALVALUE");
		        titleText.append(TagRenderer.translate("#SAPUR_WHL4", paramList, manager.getRenderContext().getLocale()));
		      } else if (pBarColor == ProgressIndicatorBarColor.NEGATIVE) {
		        paramList = new ArrayList();
		        paramList.add(pDisplayValue+" "+pPercentValue+"%");
		        paramList.add("#SAPUR_PROGRESSINDICATOR_CONTROL");
		        paramList.add(pTooltip);
		        paramList.add("#SAPUR_NEGATIVE");
		        titleText.append(TagRenderer.translate("#SAPUR_WHL4", paramList, manager.getRenderContext().getLocale()));
		      }
      }
      TagRenderer.writeAttribute(out, "title", titleText, encode);
      // In 508 mode a tabindex of 0 puts the span into the keyboard tab order, and the ti
      // attribute is set to 0 as well.
      String tabIndex = String.valueOf(0);
      TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode);
      String tiValue = String.valueOf(0);
      TagRenderer.writeAttribute(out, "ti", tiValue, encode);
    }
    else
    {
      String tooltip = pTooltip;
      // Outside 508 mode the plain tooltip becomes the title, but only when it is not empty.
      if(!"".equals(tooltip))
      {
         TagRenderer.writeAttribute(out, "title", tooltip, encode);
      }
    }	
    //Style Attribute
    String whiteSpace = "nowrap";
    // Because nowrap is always appended, the collector is never empty at this point, so the style
    // attribute is always written.
    _style_collector.append("white-space:").append(whiteSpace).append(";");
    if(_style_collector.length() != 0) {
      TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
    }
    TagRenderer.writeTagRightChar(out);
    //Begin Render Element
    TagRenderer.writeBeginTag(out, "div");
    //class Attribute
    String textClass = "urPrInTxt";
    TagRenderer.writeAttribute(out, "class", textClass, encode);
    //EndBeginTag
    TagRenderer.writeTagRightChar(out);
   
    // The display text is escaped by escapeText because it is written directly as element content
    // rather than through writeAttribute; String.valueOf turns a null value into "null".
    if (pShowValue) {	
      out.write(escapeText(String.valueOf(pDisplayValue)));
    }
    TagRenderer.writeEndTag(out, "div");
    //Begin Render Element
    TagRenderer.writeBeginTag(out, "img");
    //Style Attribute
  	_style_collector = new StringBuffer();
    //Src Attribute
    String spaceGifSrc = pSystem.getSpaceGif();
    TagRenderer.writeAttribute(out, "src", spaceGifSrc, encode);
    //CSS Class
    StringBuffer leftBorderClasses = new StringBuffer();
    // The first image is the filled part of the bar. It always carries a colour class, and its
    // width follows the percent only while the percent is below 100.
    leftBorderClasses.append("urPrInLeftBrd");
    leftBorderClasses.append(" ");
    if (pBarColor == ProgressIndicatorBarColor.NEUTRAL) {
        leftBorderClasses.append("urPrInNeutral");
    } else if (pBarColor == ProgressIndicatorBarColor.POSITIVE) {
        leftBorderClasses.append("urPrInValuePositiv");
    } else if (pBarColor == ProgressIndicatorBarColor.CRITICAL) {
        leftBorderClasses.append("urPrInValueCritical");
    } else if (pBarColor == ProgressIndicatorBarColor.NEGATIVE) {
        leftBorderClasses.append("urPrInValueNegativ");
    }
    if (pSystem.getHasAdvancedAlignment()) 
    {
      leftBorderClasses.append(" urV");
    }
    TagRenderer.writeAttribute(out, "class",  leftBorderClasses, encode);
    //Width of left border
    if (pPercentValue < 100) {
        String leftWidth = new StringBuffer().append(pPercentValue).append("%").toString();
        _style_collector.append("width:").append(leftWidth).append(";");
    } else if (pPercentValue >= 100) {
      String zeroWidth = "0%";
      _style_collector.append("width:").append(zeroWidth).append(";");
    }
    if(_style_collector.length() != 0) {
      TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
    }
    //EndTag
    TagRenderer.writeTagRightChar(out);
    TagRenderer.writeEndTag(out, "img");
    //Begin Render Element
    TagRenderer.writeBeginTag(out, "img");
    //Style Attribute
  	_style_collector = new StringBuffer();
    //Src Attribute
    spaceGifSrc = pSystem.getSpaceGif();
    TagRenderer.writeAttribute(out, "src", spaceGifSrc, encode);
    //CSS Class    
    StringBuffer rightBorderClasses = new StringBuffer();
    rightBorderClasses.append("urPrInRightBrd");
    // The right image gets a colour class only at 100 or more; below that it carries only
    // urPrInRightBrd, plus " urV" when advanced alignment is on.
    if (pPercentValue >= 100) {
      rightBorderClasses.append(" ");
      if (pBarColor == ProgressIndicatorBarColor.NEUTRAL) {
        rightBorderClasses.append("urPrInNeutral");
      } else if (pBarColor == ProgressIndicatorBarColor.POSITIVE) {
        rightBorderClasses.append("urPrInValuePositiv");
      } else if (pBarColor == ProgressIndicatorBarColor.CRITICAL) {
        rightBorderClasses.append("urPrInValueCritical");
      } else if (pBarColor == ProgressIndicatorBarColor.NEGATIVE) {
        rightBorderClasses.append("urPrInValueNegativ");
    	}
  	}
  	if (pSystem.getHasAdvancedAlignment()) 
  	{
      rightBorderClasses.append(" urV");
  	}
    TagRenderer.writeAttribute(out, "class",  rightBorderClasses, encode);     
    //Width of right border
    if (pPercentValue < 100) {
      String rightWidth = new StringBuffer().append(100 - pPercentValue).append("%").toString();
      _style_collector.append("width:").append(rightWidth).append(";");
    } else if (pPercentValue >= 100) {
        // 10000 / pPercentValue is integer division and truncates before Math.round sees it, e.g.
        // 100 gives 100%, 200 gives 50%, and 150 gives 66%.
        String rightWidth = new StringBuffer().append(Math.round(10000 / pPercentValue)).append("%").toString();
        _style_collector.append("width:").append(rightWidth).append(";");
    }
    if(_style_collector.length() != 0) {
        TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
    }
    //EndTag
    TagRenderer.writeTagRightChar(out);
    TagRenderer.writeEndTag(out, "img");
    //Begin Render Element
    TagRenderer.writeBeginTag(out, "img");
    //Border
    String border = String.valueOf(0);
    TagRenderer.writeAttribute(out, "border", border, encode);
    //Style Attribute
    _style_collector = new StringBuffer();
    //Src Attribute
    spaceGifSrc = pSystem.getSpaceGif();
    TagRenderer.writeAttribute(out, "src", spaceGifSrc, encode);
    //CSS Class
    StringBuffer noneClasses = new StringBuffer();
    // The base class of the third image depends on advanced alignment, so the class name itself
    // differs, not just the added " urV".
    if (pSystem.getHasAdvancedAlignment()) 
    {
      noneClasses.append("urPrInValueNone1 ");
    }
    else
    {
      noneClasses.append("urPrInValueNone ");
    }
    if (pBarColor == ProgressIndicatorBarColor.NEUTRAL) {
        noneClasses.append("urPrInNeutral");
    } else if (pBarColor == ProgressIndicatorBarColor.POSITIVE) {
        noneClasses.append("urPrInValuePositiv");
    } else if (pBarColor == ProgressIndicatorBarColor.CRITICAL) {
        noneClasses.append("urPrInValueCritical");
    } else if (pBarColor == ProgressIndicatorBarColor.NEGATIVE) {
        noneClasses.append("urPrInValueNegativ");
    }
    if (pSystem.getHasAdvancedAlignment()) 
    {
      noneClasses.append(" urV");
    }
    TagRenderer.writeAttribute(out, "class",  noneClasses, encode);
    //Width of none
    if (pPercentValue < 100) {
        String noneWidth = "0%";
        _style_collector.append("width:").append(noneWidth).append(";");
    } else if (pPercentValue >= 100) {
        // This is the remainder of the right image's width, so the two add up to 100%, e.g. 150
        // gives 66% and 34%, and 100 gives 100% and 0%.
        String noneWidth = new StringBuffer().append(100 - Math.round(10000 / pPercentValue)).append("%").toString();
        _style_collector.append("width:").append(noneWidth).append(";");
    }
    if(_style_collector.length() != 0) {
        TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
    }
    //EndTag
    TagRenderer.writeTagRightChar(out);
    TagRenderer.writeEndTag(out, "img");
    //EndTag
    TagRenderer.writeEndTag(out, "span");
  }

  /**
   * Replaces the five HTML-special characters &, <, >, " and ' with entities and copies every
   * other character unchanged; the buffer starts at the input length because the output is at
   * least that long.
   */
  private static String escapeText(String value) {
    StringBuffer result = new StringBuffer(value.length());
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      switch (c) {
        case '&': result.append("&amp;"); break;
        case '<': result.append("&lt;"); break;
        case '>': result.append("&gt;"); break;
        case '"': result.append("&quot;"); break;
        case '\'': result.append("&#39;"); break;
        default: result.append(c);
      }
    }
    return result.toString();
  }

}
