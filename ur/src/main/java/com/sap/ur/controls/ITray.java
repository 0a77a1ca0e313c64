/*
 * Declares the properties of a tray over IControl as getter and setter pairs. These cover title,
 * design, collapsed and collapsible state, size, one content control, an option menu, scrolling
 * mode, a title caption, a toolbar, content padding and an accessibility description. Several
 * parts come as a boolean paired with an object or id, and five uppercase String properties are
 * named for create, expand, option menu and skip events.
 */
package com.sap.ur.controls;

public interface ITray extends IControl{
	public String getId();
	public void setId(String id);
	

	public String getTitle();
	public void setTitle(String title);
	

	public com.sap.ur.enumerations.TrayDesign getDesign();
	public void setDesign(com.sap.ur.enumerations.TrayDesign design);
	

	public boolean getCollapsed();
	public void setCollapsed(boolean collapsed);
	

	public boolean getEnabled();
	public void setEnabled(boolean enabled);
	

	public String getTooltip();
	public void setTooltip(String tooltip);
	

	public String getWidth();
	public void setWidth(String width);
	

	public String getContentHeight();
	public void setContentHeight(String contentheight);
	

	public IControl getContent();
	public void setContent(IControl content);
	

	/**
	 * The option menu is referenced by a String id rather than an object, and the hasOptionMenu
	 * flag is set on its own.
	 */
	public boolean getHasOptionMenu();
	public void setHasOptionMenu(boolean hasoptionmenu);
	

	public String getOptionMenuId();
	public void setOptionMenuId(String optionmenuid);
	

	public com.sap.ur.enumerations.ScrollingMode getScrollingMode();
	public void setScrollingMode(com.sap.ur.enumerations.ScrollingMode scrollingmode);
	

	/**
	 * The title caption and the toolbar each have a has-flag beside the object, and setting one
	 * does not set the other through this interface.
	 */
	public boolean getHasTitleCaption();
	public void setHasTitleCaption(boolean hastitlecaption);
	

	public ICaption getTitleCaption();
	public void setTitleCaption(ICaption titlecaption);
	

	public boolean getHasToolbar();
	public void setHasToolbar(boolean hastoolbar);
	

	public IToolbar getToolbar();
	public void setToolbar(IToolbar toolbar);
	

	public boolean getHasContentPadding();
	public void setHasContentPadding(boolean hascontentpadding);
	

	public boolean getIsCollapsible();
	public void setIsCollapsible(boolean collapsible);
	

	public String getAccessibilityDescription();
	public void setAccessibilityDescription(String accessibilitydescription);
	

	public com.sap.ur.enumerations.Visibility getVisibility();
	public void setVisibility(com.sap.ur.enumerations.Visibility visibility);
	

	/**
	 * Each of these pairs reads or writes a String named after a tray event.
	 */
	public String getTRAYCREATE();
	public void setTRAYCREATE(String traycreate);
	

	public String getTRAYEXPAND();
	public void setTRAYEXPAND(String trayexpand);
	

	public String getTRAYOPTIONMENU();
	public void setTRAYOPTIONMENU(String trayoptionmenu);
	

	public String getTRAYOPTIONMENUCLICK();
	public void setTRAYOPTIONMENUCLICK(String trayoptionmenuclick);
	

	public String getSKIPCONTAINER();
	public void setSKIPCONTAINER(String skipcontainer);
	

}
