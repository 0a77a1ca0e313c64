/*
 * Declares the properties of a caption: text and tooltip, an optional image with source, width,
 * height and alternative text, a flag for placing the image first, a nesting flag, text direction
 * and visibility. Every member is a get/set pair.
 */
package com.sap.ur.controls;

import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.Visibility;

public interface ICaption extends IControl {

		
	public String getId();
	public void setId(String id);
	
	public String getTooltip();
	public void setTooltip(String tooltip);
	
	public String getText();
	public void setText(String text);
	
	public String getImageSrc();
	public void setImageSrc(String imageSrc);
	
	public boolean getImageFirst();
	public void setImageFirst(boolean imageFirst);
	
	/**
	 * Image width and height are strings, not numbers.
	 */
	public String getImageWidth();
	public void setImageWidth(String imageWidth);
	
	public String getImageHeight();
	public void setImageHeight(String imageHeight);
	
	public String getImageAlt();
	public void setImageAlt(String imageAlt);
	
	public boolean getIsNested();
	public void setIsNested(boolean isNested);
	
	public ForcedTextDirection getTextDirection();
	public void setTextDirection(ForcedTextDirection textDirection);
	
	public Visibility getVisibility();
	public void setVisibility(Visibility visibility);
	

}
