/*
 * Declares the properties of a toolbar link as getter and setter pairs over IControl. These
 * include target, reference, tooltip, text or nested control content, an optional caption,
 * wrapping, nesting, show state, text direction and visibility, plus one String property named for
 * a click.
 */
package com.sap.ur.controls;

public interface IToolbarLink extends IControl{
	public String getId();
	public void setId(String id);
	

	public String getTarget();
	public void setTarget(String target);
	

	public String getTooltip();
	public void setTooltip(String tooltip);
	

	public String getReference();
	public void setReference(String reference);
	

	/**
	 * A link can carry a whole IControl as content in addition to its text String; the isTextLink
	 * flag is set separately.
	 */
	public IControl getContent();
	public void setContent(IControl content);
	

	public String getText();
	public void setText(String text);
	

	public boolean getIsTextLink();
	public void setIsTextLink(boolean textlink);
	

	public boolean getHasReference();
	public void setHasReference(boolean hasreference);
	

	public boolean getEnabled();
	public void setEnabled(boolean enabled);
	

	/**
	 * The caption is given as an ICaption, with a separate boolean saying whether the link has
	 * one.
	 */
	public boolean getHasLinkCaption();
	public void setHasLinkCaption(boolean haslinkcaption);
	

	public ICaption getLinkCaption();
	public void setLinkCaption(ICaption linkcaption);
	

	public boolean getWrapping();
	public void setWrapping(boolean wrapping);
	

	public boolean getIsNested();
	public void setIsNested(boolean nested);
	

	public boolean getHasShowAlwaysState();
	public void setHasShowAlwaysState(boolean showalwaysstate);
	

	public boolean getShow();
	public void setShow(boolean show);
	

	public com.sap.ur.enumerations.ForcedTextDirection getTextDirection();
	public void setTextDirection(com.sap.ur.enumerations.ForcedTextDirection textdirection);
	

	public com.sap.ur.enumerations.Visibility getVisibility();
	public void setVisibility(com.sap.ur.enumerations.Visibility visibility);
	

	public String getTOOLBARLINKCLICK();
	public void setTOOLBARLINKCLICK(String toolbarlinkclick);
	

}
