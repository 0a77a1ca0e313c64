/*
 * Declares the properties of a control that embeds a Java applet, with a Java class, library, code
 * base, Java version enumeration and scriptable flag beside size, visibility, tooltip and one
 * event. Parameters are appended one at a time through addParameters and read back as a
 * collection.
 */
package com.sap.ur.controls;

import com.sap.ur.ICollection;
import com.sap.ur.enumerations.AppletContainerJavaVersion;
import com.sap.ur.enumerations.Visibility;

public interface IAppletContainer extends IControl {

		
	public String getId();
	public void setId(String id);
	
	public String getWidth();
	public void setWidth(String width);
	
	public String getHeight();
	public void setHeight(String height);
	
	public String getJavaClass();
	public void setJavaClass(String javaClass);
	
	public String getLibrary();
	public void setLibrary(String library);
	
	/**
	 * No setter exists for the list, so it only grows through addParameters, which takes
	 * IAppletContainerParameter items only.
	 */
	public ICollection getParameters();
	public void addParameters(IAppletContainerParameter item);
	
	public AppletContainerJavaVersion getAppletJavaVersion();
	public void setAppletJavaVersion(AppletContainerJavaVersion appletJavaVersion);
	
	public String getCodeBase();
	public void setCodeBase(String codeBase);
	
	public boolean getScriptable();
	public void setScriptable(boolean scriptable);
	
	public Visibility getVisibility();
	public void setVisibility(Visibility visibility);
	
	public String getTooltip();
	public void setTooltip(String tooltip);
	
	public String getSKIPCONTAINER();
	public void setSKIPCONTAINER(String sKIPCONTAINER);
}
