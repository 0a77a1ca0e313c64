package com.sap.ur.controls;

import com.sap.ur.enumerations.ForcedTextDirection;

/**
 * Item of the item list. Either the property "Text" or the properties
 * "Content" and "IsControl" should be set.
 */
public interface IItemListItem extends IControl {

	/**
	 * Gets the text to be displayed in the item of the list.
	 */
	public abstract String getText();

	/**
	 * Used when the item is not in control mode. Per the type comment, text and content are
	 * alternatives.
	 */
	public abstract void setText(String text);

	/**
	 * Gets the URL of the image to be displayed as bullet of the list item.
	 */
	public abstract String getImageUrl();

	public abstract void setImageUrl(
			String imageUrl);

	/**
	 * Gets a flag that tells whether the "ImageUrl" property is set.
	 */
	public abstract boolean getHasImageUrl();

	/**
	 * A separate property, not computed by setImageUrl. Callers set it together with the URL.
	 */
	public abstract void setHasImageUrl(
			boolean hasImageUrl);

	/**
	 * Gets the control used inside the list item.
	 */
	public abstract IControl getContent();

	public abstract void setContent(
			IControl content);

	/**
	 * Gets a flag that determines whether the "Content" property is used.
	 */
	public abstract boolean getIsControl();

	/**
	 * Must be set along with setContent. Setting content alone does not change this flag.
	 */
	public abstract void setIsControl(
			boolean isControl);

	/**
	 * Gets a flag that determines whether a bullet style is used or not.
	 */
	public abstract boolean getHasBulletStyle();

	/**
	 * Same pattern as the image URL: this flag and setBulletStyle are independent, so set both.
	 */
	public abstract void setHasBulletStyle(
			boolean hasBulletStyle);

	/**
	 * Gets the bullet style to be applied on the list item.
	 */
	public abstract String getBulletStyle();

	public abstract void setBulletStyle(
			String bulletStyle);

	/**
	 * Gets the forced text direction.
	 */
	public abstract ForcedTextDirection getTextDirection();

	public abstract void setTextDirection(
			ForcedTextDirection textDirection);
}
