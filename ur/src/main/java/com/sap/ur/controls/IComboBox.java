/*
 * Declares the properties of a combo box: name, width, key and value, enabled, read-only, invalid
 * and required flags, a behavior enumeration, an icon column with normal and disabled icon
 * sources, an item count, layout flags and ten event properties. Every member is a get/set pair.
 * No item list is held here, since the list box is named only by its id string.
 */
package com.sap.ur.controls;

import com.sap.ur.enumerations.ComboBoxBehavior;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.Visibility;

public interface IComboBox extends IControl{
		
	public String getId();
	public void setId(String id);
	
	public String getName();
	public void setName(String name);
	
	public String getWidth();
	public void setWidth(String width);
	
	public boolean getEnabled();
	public void setEnabled(boolean enabled);
	
	public boolean getReadonly();
	public void setReadonly(boolean readonly);
	
	public boolean getInvalid();
	public void setInvalid(boolean invalid);
	
	public boolean getRequired();
	public void setRequired(boolean required);
	
	public ComboBoxBehavior getBehavior();
	public void setBehavior(ComboBoxBehavior behavior);
	
	public boolean getAllowVirtualTyping();
	public void setAllowVirtualTyping(boolean allowVirtualTyping);
	
	/**
	 * The list box is referenced by an id string, not by an object, so the combo box and its list
	 * are linked only through matching ids.
	 */
	public String getItemListBoxId();
	public void setItemListBoxId(String itemListBoxId);
	
	/**
	 * Key and value are separate properties, and nothing in this contract keeps them in step.
	 */
	public String getKey();
	public void setKey(String key);
	
	/**
	 * The icon column flag and the two icon sources are independent pairs, and both sources are
	 * plain strings.
	 */
	public boolean getHasIconColumn();
	public void setHasIconColumn(boolean hasIconColumn);
	
	public String getIconSrc();
	public void setIconSrc(String iconSrc);
	
	public String getDisabledIconSrc();
	public void setDisabledIconSrc(String disabledIconSrc);
	
	public String getValue();
	public void setValue(String value);
	
	/**
	 * The item count has its own setter and is not derived from any collection in this contract.
	 */
	public int getItemCount();
	public void setItemCount(int itemCount);
	
	public ForcedTextDirection getTextDirection();
	public void setTextDirection(ForcedTextDirection textDirection);
	
	public Visibility getVisibility();
	public void setVisibility(Visibility visibility);
	
	public String getTooltip();
	public void setTooltip(String tooltip);
	
	/**
	 * These two flags describe layout: whether the container sets the width, and whether the box
	 * is used in SapTable.
	 */
	public boolean getContainerWidthSet();
	public void setContainerWidthSet(boolean containerWidthSet);
	
	public boolean getUsedInSapTable();
	public void setUsedInSapTable(boolean usedInSapTable);
	
	public String getCOMBOBOXCREATE();
	public void setCOMBOBOXCREATE(String cOMBOBOXCREATE);
	
	public String getCOMBOBOXCLICK();
	public void setCOMBOBOXCLICK(String cOMBOBOXCLICK);
	
	public String getCOMBOBOXMOUSEDOWN();
	public void setCOMBOBOXMOUSEDOWN(String cOMBOBOXMOUSEDOWN);
	
	public String getCOMBOBOXSELECTIONCHANGE();
	public void setCOMBOBOXSELECTIONCHANGE(String cOMBOBOXSELECTIONCHANGE);
	
	public String getCOMBOBOXBEFORELISTLOAD();
	public void setCOMBOBOXBEFORELISTLOAD(String cOMBOBOXBEFORELISTLOAD);
	
	public String getCOMBOBOXSELECT();
	public void setCOMBOBOXSELECT(String cOMBOBOXSELECT);
	
	public String getCOMBOBOXSELECTSTARTDDLB();
	public void setCOMBOBOXSELECTSTARTDDLB(String cOMBOBOXSELECTSTARTDDLB);
	
	public String getCOMBOBOXKEYDOWN();
	public void setCOMBOBOXKEYDOWN(String cOMBOBOXKEYDOWN);
	
	public String getCOMBOBOXFOCUS();
	public void setCOMBOBOXFOCUS(String cOMBOBOXFOCUS);
	
	public String getCOMBOBOXBLUR();
	public void setCOMBOBOXBLUR(String cOMBOBOXBLUR);
}
