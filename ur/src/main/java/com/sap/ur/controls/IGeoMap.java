/*
 * Declares a map control that shows one image, given by its URL and its pixel width and height,
 * and that can be tied to an image map by id. Zoom and move behaviour come from enumerations, and
 * zoom steps are appended as IGeoMapZoomStep entries and read back as an ICollection. An optional
 * reset button carries its own text, and string properties hold one value per map event.
 */
package com.sap.ur.controls;

import com.sap.ur.ICollection;
import com.sap.ur.enumerations.GeoMapMoveBehavior;
import com.sap.ur.enumerations.GeoMapZoomBehavior;
import com.sap.ur.enumerations.Visibility;

public interface IGeoMap extends IControl {

	String getId();
	void setId(String id);

	String getMapImageUrl();
	void setMapImageUrl(String value);

	int getMapImageWidth();
	void setMapImageWidth(int value);

	int getMapImageHeight();
	void setMapImageHeight(int value);

	/**
	 * hasImageMap and imageMapId are set separately, so the id is kept even while the flag is
	 * false.
	 */
	boolean getHasImageMap();
	void setHasImageMap(boolean value);

	String getImageMapId();
	void setImageMapId(String value);

	GeoMapZoomBehavior getZoomBehavior();
	void setZoomBehavior(GeoMapZoomBehavior value);

	GeoMapMoveBehavior getMoveBehavior();
	void setMoveBehavior(GeoMapMoveBehavior value);

	boolean getShowResetButton();
	void setShowResetButton(boolean value);

	String getResetButtonText();
	void setResetButtonText(String value);

	ICollection getZoomSteps();
	void addZoomSteps(IGeoMapZoomStep value);

	String getAccessibilityDescription();
	void setAccessibilityDescription(String value);

	Visibility getVisibility();
	void setVisibility(Visibility value);

	String getTooltip();
	void setTooltip(String value);

	/**
	 * One string for each map event: move, image move click, image zoom click, image click, zoom
	 * in, zoom out, zoom step click and reset, then skip container.
	 */
	String getGEOMAPMOVE();
	void setGEOMAPMOVE(String value);

	String getGEOMAPIMAGEMOVECLICK();
	void setGEOMAPIMAGEMOVECLICK(String value);

	String getGEOMAPIMAGEZOOMCLICK();
	void setGEOMAPIMAGEZOOMCLICK(String value);

	String getGEOMAPIMAGECLICK();
	void setGEOMAPIMAGECLICK(String value);

	String getGEOMAPZOOMIN();
	void setGEOMAPZOOMIN(String value);

	String getGEOMAPZOOMOUT();
	void setGEOMAPZOOMOUT(String value);

	String getGEOMAPZOOMSTEPCLICK();
	void setGEOMAPZOOMSTEPCLICK(String value);

	String getGEOMAPRESET();
	void setGEOMAPRESET(String value);

	String getSKIPCONTAINER();
	void setSKIPCONTAINER(String value);

}
