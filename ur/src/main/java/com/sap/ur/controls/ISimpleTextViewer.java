/*
 * Declares a text control holding id, text and tooltip Strings, a wrapping flag, and
 * TextViewDesign and TextViewLayout values, with no child content.
 */
package com.sap.ur.controls;

import com.sap.ur.enumerations.TextViewDesign;
import com.sap.ur.enumerations.TextViewLayout;

public interface ISimpleTextViewer extends IControl {

	public String getId();
	public void setId(String id);

	public String getText();
	public void setText(String text);

	public String getTooltip();
	public void setTooltip(String tooltip);

	public boolean getWrapping();
	public void setWrapping(boolean wrapping);

	public TextViewDesign getDesign();
	public void setDesign(TextViewDesign design);

	public TextViewLayout getLayout();
	public void setLayout(TextViewLayout layout);

}
