package com.sap.ur.controls;

import com.sap.ur.enumerations.LinkSize;
import com.sap.ur.enumerations.LinkType;

/**
 * Represents a hyperlink within the view.
 */
public interface ILinkViewer extends IControl {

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
	 * Gets the target frame or browser window name.
	 */
	public abstract String getTarget();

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
	 * Gets an indication that the link has a reference.
	 */
	public abstract boolean getHasReference();

	/**
	 * Not derived from setReference. Callers keep the flag and the reference in step.
	 */
	public abstract void setHasReference(
			boolean hasReference);

	/**
	 * Gets the type of the link.
	 */
	public abstract LinkType getLinkType();

	public abstract void setLinkType(LinkType linkType);

	/**
	 * Gets the enabled state of the link.
	 */
	public abstract boolean getEnabled();

	public abstract void setEnabled(boolean enabled);

	/**
	 * Gets an indication that the link has a caption.
	 */
	public abstract boolean getHasLinkCaption();

	/**
	 * Independent of setLinkCaption. Both must be set for the caption to count as present.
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
	 * Gets the content of the link.
	 */
	public abstract IControl getContent();

	/**
	 * Unlike ILink, this interface has no text, isTextLink, mime type, popup menu, nesting, text
	 * direction, visibility or event properties.
	 */
	public abstract void setContent(IControl content);

	/**
	 * Gets a flag that identifies whether the link text should be wrapped or
	 * not.
	 */
	public abstract boolean getWrapping();

	public abstract void setWrapping(boolean wrapping);
}
