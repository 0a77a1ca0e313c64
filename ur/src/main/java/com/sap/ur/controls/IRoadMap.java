/*
 * Declares a road map control whose steps are IRoadMapItem entries appended through addRoadItems
 * and read back as an ICollection. Its two ends are styled separately through RoadMapEdgesDesign
 * values. It also carries accessibility text, a Visibility value and a run of String properties
 * with uppercase names.
 */
package com.sap.ur.controls;

import com.sap.ur.ICollection;
import com.sap.ur.enumerations.RoadMapEdgesDesign;
import com.sap.ur.enumerations.Visibility;

public interface IRoadMap extends IControl {

	public String getId();
	public void setId(String id);

	/**
	 * Additions are typed to IRoadMapItem, while the getter returns the untyped ICollection.
	 */
	public ICollection getRoadItems();
	public void addRoadItems( IRoadMapItem item );

	public String getAccessibilityDescription();
	public void setAccessibilityDescription(String accessibilityDescription);

	/**
	 * The start and end share the RoadMapEdgesDesign type but are set independently, so the two
	 * ends can differ.
	 */
	public RoadMapEdgesDesign getStartingPoint();
	public void setStartingPoint(RoadMapEdgesDesign startingPoint);

	public RoadMapEdgesDesign getEndPoint();
	public void setEndPoint(RoadMapEdgesDesign endPoint);

	public Visibility getVisibility();
	public void setVisibility(Visibility visibility);

	/**
	 * From here on, every property is a plain String get/set pair with an uppercase name, and the
	 * interface gives them no type beyond String.
	 */
	public String getROADMAPFOCUSSELECTED();
	public void setROADMAPFOCUSSELECTED(String rOADMAPFOCUSSELECTED);

	public String getROADMAPGETSELECTED();
	public void setROADMAPGETSELECTED(String rOADMAPGETSELECTED);

	public String getROADMAPKEYDOWN();
	public void setROADMAPKEYDOWN(String rOADMAPKEYDOWN);

	public String getROADMAPSETFOCUSIDX();
	public void setROADMAPSETFOCUSIDX(String rOADMAPSETFOCUSIDX);

	public String getROADMAPKEYDOWNEDGES();
	public void setROADMAPKEYDOWNEDGES(String rOADMAPKEYDOWNEDGES);

	public String getROADMAPFOCUSEDGES();
	public void setROADMAPFOCUSEDGES(String rOADMAPFOCUSEDGES);

	public String getROADMAPPAGING();
	public void setROADMAPPAGING(String rOADMAPPAGING);

	public String getROADMAPHOVEREDGES();
	public void setROADMAPHOVEREDGES(String rOADMAPHOVEREDGES);

	public String getROADMAPSELECTSTEP();
	public void setROADMAPSELECTSTEP(String rOADMAPSELECTSTEP);

	public String getROADMAPGETINITIALSELELECTED();
	public void setROADMAPGETINITIALSELELECTED(
			String rOADMAPGETINITIALSELELECTED);

	public String getROADMAPHOVERSTEP();
	public void setROADMAPHOVERSTEP(String rOADMAPHOVERSTEP);

}
