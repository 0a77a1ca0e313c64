package com.sap.ur.controls;

import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.LinkSize;
import com.sap.ur.enumerations.LinkType;
import com.sap.ur.enumerations.Visibility;

/**
 * Represents a hyperlink within the view.
 */
public interface ILink extends IControl {

	/**
	 * Gets the underlying HTML element ID.
	 */
	public abstract String getId();

	public abstract void setId(String id);

	/**
	 * Gets the size of the link.
	 */
	public abstract LinkSize getSize();

	public abstract void setSize(LinkSize size);

	/**
	 * Gets the name of the target frame or browser window.
	 */
	public abstract String getTarget();

	/**
	 * A free-form string. Nothing here restricts it to known frame or window names.
	 */
	public abstract void setTarget(String target);

	/**
	 * Gets the tooltip of the link.
	 */
	public abstract String getTooltip();

	public abstract void setTooltip(String tooltip);

	/**
	 * Gets the reference of the link.
	 */
	public abstract String getReference();

	public abstract void setReference(String reference);

	/**
	 * Gets the content of the link.
	 */
	public abstract IControl getContent();

	/**
	 * Text and content are independent properties. isTextLink is a separate flag and is not set by
	 * either setter.
	 */
	public abstract void setContent(IControl content);

	/**
	 * Gets the text of the link.
	 */
	public abstract String getText();

	public abstract void setText(String text);

	/**
	 * Gets an indication that the link is a text link.
	 */
	public abstract boolean getIsTextLink();

	public abstract void setIsTextLink(
			boolean isTextLink);

	/**
	 * Gets an indication that the link has a reference.
	 */
	public abstract boolean getHasReference();

	/**
	 * Not derived from setReference. Callers keep this flag in step with the reference they set.
	 */
	public abstract void setHasReference(
			boolean hasReference);

	/**
	 * Gets the type of the link.
	 */
	public abstract LinkType getLinkType();

	public abstract void setLinkType(LinkType linkType);

	/**
	 * Gets the mime type of the linked content.
	 */
	public abstract String getMimeType();

	/**
	 * A plain string. No format is checked here.
	 */
	public abstract void setMimeType(String mimeType);

	/**
	 * Gets the enabled state of the link.
	 */
	public abstract boolean getEnabled();

	public abstract void setEnabled(boolean enabled);

	/**
	 * Gets the flag to set if the Link has a popup menu.
	 */
	public abstract boolean getHasPopupMenu();

	/**
	 * Only a flag. This interface holds no reference to the popup menu itself.
	 */
	public abstract void setHasPopupMenu(
			boolean hasPopupMenu);

	/**
	 * Gets an indication that the link has a caption.
	 */
	public abstract boolean getHasLinkCaption();

	/**
	 * A separate flag from setLinkCaption. Setting a caption does not turn this flag on.
	 */
	public abstract void setHasLinkCaption(
			boolean hasLinkCaption);

	/**
	 * Gets the caption of the link.
	 */
	public abstract ICaption getLinkCaption();

	public abstract void setLinkCaption(
			ICaption linkCaption);

	/**
	 * Gets a flag that identifies whether the link text should be wrapped or
	 * not.
	 */
	public abstract boolean getWrapping();

	public abstract void setWrapping(boolean wrapping);

	/**
	 * Gets the flag that indicates if the link is nested inside another control.
	 */
	public abstract boolean getIsNested();

	/**
	 * Set by the caller. The interface has no parent reference from which nesting could be
	 * derived.
	 */
	public abstract void setIsNested(boolean isNested);

	/**
	 * Gets the forced text direction.
	 */
	public abstract ForcedTextDirection getTextDirection();

	public abstract void setTextDirection(
			ForcedTextDirection textDirection);

	/**
	 * Gets the visibility state of the link.
	 */
	public abstract Visibility getVisibility();

	public abstract void setVisibility(Visibility visibility);

	/**
	 * Each get/set pair below holds one string for the link event named in its method.
	 */
	public abstract String getLINKCLICK();

	public abstract void setLINKCLICK(String lINKCLICK);

	public abstract String getLINKMOUSEOVER();

	public abstract void setLINKMOUSEOVER(String lINKMOUSEOVER);

	public abstract String getLINKRIGHTCLICK();

	public abstract void setLINKRIGHTCLICK(String lINKRIGHTCLICK);

	public abstract String getLINKKEYDOWN();

	public abstract void setLINKKEYDOWN(String lINKKEYDOWN);
}
