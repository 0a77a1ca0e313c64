/*
 * Declares get/set pairs for one radio button: id, name, key, text and tooltip Strings plus
 * checked and enabled flags, with boolean reads using a get prefix as in the other control
 * interfaces here.
 */
package com.sap.ur.controls;

public interface IRadioButtonViewer extends IControl {

	public String getId();
	public void setId(String id);

	public String getName();
	public void setName(String name);

	public String getKey();
	public void setKey(String key);

	public boolean getChecked();
	public void setChecked(boolean checked);

	public boolean getEnabled();
	public void setEnabled(boolean enabled);

	public String getText();
	public void setText(String text);

	public String getTooltip();
	public void setTooltip(String tooltip);

}
