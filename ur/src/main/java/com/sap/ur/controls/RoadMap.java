package com.sap.ur.controls;

import com.sap.ur.Collection;
import com.sap.ur.ICollection;
import com.sap.ur.enumerations.RoadMapEdgesDesign;
import com.sap.ur.enumerations.Visibility;

import java.util.List;

/**
 * <[CDATA[
 * Use the RoadMap control for displaying the steps of a process to the users.
 * ]]>
 **/
public class RoadMap extends Control implements IRoadMap {
    /**
     * <[CDATA[
     * Use the RoadMap control for displaying the steps of a process to the users.
     * ]]>
     **/
    public static String description = "Use the RoadMap control for displaying the steps of a process to the users.";

    /**
     * Holds the steps, edge designs, visibility, accessibility text and a set of event strings for
     * one road map. This class runs none of the events it names.
     */
    public RoadMap(String lId, String clientId) {
        super(lId, clientId);
        this.pId = lId;
    }

    /**
     * <[CDATA[
     * Identifier of the RoadMap control in the current HTML document context. The Id of any control should be unique within the document.
     * ]]>
     **/
    public static String Id_description = "Identifier of the RoadMap control in the current HTML document context. The Id of any control should be unique within the document.";

    /**
     * The lId given to the constructor goes to super and here, so getId returns it until setId
     * is called.
     */
    private String pId = "";

    public void setId(String lId) {
        this.pId = lId;
    }

    public String getId() {
        return this.pId;
    }

    /**
     * Only ever assigned a Collection, and the cast in getRoadItems depends on that. With another
     * List type here, getRoadItems would fail at runtime with a ClassCastException.
     */
    private List RoadItems = new Collection();

    /**
     * Returns the live list, not a copy, so callers can add, remove or reorder steps through it.
     */
    public ICollection getRoadItems() {
        return (ICollection) this.RoadItems;
    }

    /**
     * Appends without a null or duplicate check. The item's ItemIndex is neither set nor compared
     * with its place in this list.
     */
    public void addRoadItems(IRoadMapItem item) {
        this.RoadItems.add(item);
    }

    /**
     * <[CDATA[
     * Accessibility description for the RoadMap control. Used, for example, for skipping the element.
     * ]]>
     **/
    public static String AccessibilityDescription_description = "Accessibility description for the RoadMap control. Used, for example, for skipping the element.";

    /**
     * Empty by default, not null.
     */
    private String pAccessibilityDescription = "";

    public void setAccessibilityDescription(String lAccessibilityDescription) {
        this.pAccessibilityDescription = lAccessibilityDescription;
    }

    public String getAccessibilityDescription() {
        return this.pAccessibilityDescription;
    }

    /**
     * <[CDATA[
     * Sets the appearance (design) of the starting point of the RoadMap control. For the parameter values see enumeration 'RoadMapEdgesDesign'. Default is 'DEFAULT'.
     * ]]>
     **/
    public static String StartingPoint_description = "Sets the appearance (design) of the starting point of the RoadMap control. For the parameter values see enumeration 'RoadMapEdgesDesign'. Default is 'DEFAULT'.";

    /**
     * Start and end designs are separate fields that both begin at DEFAULT. Setting one leaves the
     * other unchanged.
     */
    private RoadMapEdgesDesign pStartingPoint = RoadMapEdgesDesign.DEFAULT;

    public void setStartingPoint(RoadMapEdgesDesign lStartingPoint) {
        this.pStartingPoint = lStartingPoint;
    }

    public RoadMapEdgesDesign getStartingPoint() {
        return this.pStartingPoint;
    }

    /**
     * <[CDATA[ 
     * Sets the appearance (design) of the end point of the RoadMap control. For the parameter values see enumeration 'RoadMapEdgesDesign'. Default is 'DEFAULT'.
     * ]]>
     **/
    public static String EndPoint_description = "Sets the appearance (design) of the end point of the RoadMap control. For the parameter values see enumeration 'RoadMapEdgesDesign'. Default is 'DEFAULT'.";

    private RoadMapEdgesDesign pEndPoint = RoadMapEdgesDesign.DEFAULT;

    public void setEndPoint(RoadMapEdgesDesign lEndPoint) {
        this.pEndPoint = lEndPoint;
    }

    public RoadMapEdgesDesign getEndPoint() {
        return this.pEndPoint;
    }

    /**
     * <[CDATA[
     * Sets the visibility of the RoadMap control. For the parameter values see enumeration 'Visibility'. Default is 'VISIBLE'.
     * ]]>
     **/
    public static String Visibility_description = "Sets the visibility of the RoadMap control. For the parameter values see enumeration 'Visibility'. Default is 'VISIBLE'.";

    /**
     * Defaults to VISIBLE. null is stored as given if passed.
     */
    private Visibility pVisibility = Visibility.VISIBLE;

    public void setVisibility(Visibility lVisibility) {
        this.pVisibility = lVisibility;
    }

    public Visibility getVisibility() {
        return this.pVisibility;
    }

    /**
     * <[CDATA[
     * Shifts the focus from the whole RoadMap control to the currently selected step when the tab key or an arrow key is pressed.
     * ]]>
     **/
    public static String ROADMAPFOCUSSELECTED_description = "Shifts the focus from the whole RoadMap control to the currently selected step when the tab key or an arrow key is pressed.";

    /**
     * Each ROADMAP field from here on is an opaque string, empty by default. This class never
     * reads, parses or fires it, so its meaning lies with the code that sets and consumes it.
     */
    private String ROADMAPFOCUSSELECTED = "";

    public String getROADMAPFOCUSSELECTED() {
        return this.ROADMAPFOCUSSELECTED;
    }

    public void setROADMAPFOCUSSELECTED(String ROADMAPFOCUSSELECTED) {
        this.ROADMAPFOCUSSELECTED = ROADMAPFOCUSSELECTED;
    }

    /**
     * <[CDATA[
     * Gets the selected step when the whole RoadMap control has the focus.
     * ]]>
     **/
    public static String ROADMAPGETSELECTED_description = "Gets the selected step when the whole RoadMap control has the focus.";

    /**
     * Kept apart from ROADMAPGETINITIALSELELECTED, so setting one of the two leaves the other as
     * it was.
     */
    private String ROADMAPGETSELECTED = "";

    public String getROADMAPGETSELECTED() {
        return this.ROADMAPGETSELECTED;
    }

    public void setROADMAPGETSELECTED(String ROADMAPGETSELECTED) {
        this.ROADMAPGETSELECTED = ROADMAPGETSELECTED;
    }

    /**
     * <[CDATA[
     * Shifts the focus over single steps of the RoadMap control when an arrow key is pressed.
     * ]]>
     **/
    public static String ROADMAPKEYDOWN_description = "Shifts the focus over single steps of the RoadMap control when an arrow key is pressed.";

    /**
     * ROADMAPKEYDOWN and ROADMAPKEYDOWNEDGES are separate slots, and filling one does not fill the
     * other.
     */
    private String ROADMAPKEYDOWN = "";

    public String getROADMAPKEYDOWN() {
        return this.ROADMAPKEYDOWN;
    }

    public void setROADMAPKEYDOWN(String ROADMAPKEYDOWN) {
        this.ROADMAPKEYDOWN = ROADMAPKEYDOWN;
    }

    /**
     * <[CDATA[ 
     * Changes variables in the HTML code when an item of the RoadMap control gets the focus.
     * ]]>
     **/
    public static String ROADMAPSETFOCUSIDX_description = "Changes variables in the HTML code when an item of the RoadMap control gets the focus.";

    /**
     * Like ROADMAPFOCUSEDGES below, this only stores the string. Nothing here records which step
     * has the focus.
     */
    private String ROADMAPSETFOCUSIDX = "";

    public String getROADMAPSETFOCUSIDX() {
        return this.ROADMAPSETFOCUSIDX;
    }

    public void setROADMAPSETFOCUSIDX(String ROADMAPSETFOCUSIDX) {
        this.ROADMAPSETFOCUSIDX = ROADMAPSETFOCUSIDX;
    }

    /**
     * <[CDATA[
     * Shifts the focus over single steps in the edges of the RoadMap control when an arrow key is pressed.
     * ]]>
     **/
    public static String ROADMAPKEYDOWNEDGES_description = "Shifts the focus over single steps in the edges of the RoadMap control when an arrow key is pressed.";

    private String ROADMAPKEYDOWNEDGES = "";

    public String getROADMAPKEYDOWNEDGES() {
        return this.ROADMAPKEYDOWNEDGES;
    }

    public void setROADMAPKEYDOWNEDGES(String ROADMAPKEYDOWNEDGES) {
        this.ROADMAPKEYDOWNEDGES = ROADMAPKEYDOWNEDGES;
    }

    /**
     * <[CDATA[ 
     * Changes variables in the HTML code when an item in the edges of the RoadMap control gets the focus.
     * ]]>
     **/
    public static String ROADMAPFOCUSEDGES_description = "Changes variables in the HTML code when an item in the edges of the RoadMap control gets the focus.";

    private String ROADMAPFOCUSEDGES = "";

    public String getROADMAPFOCUSEDGES() {
        return this.ROADMAPFOCUSEDGES;
    }

    public void setROADMAPFOCUSEDGES(String ROADMAPFOCUSEDGES) {
        this.ROADMAPFOCUSEDGES = ROADMAPFOCUSEDGES;
    }

    /**
     * <[CDATA[
     * Event delivered by MoreBefore/MoreAfter icons. Can be used for server-side scrolling of the RoadMapcontrol. No Ur Mapi associated.
     * ]]>
     **/
    public static String ROADMAPPAGING_description = "Event delivered by MoreBefore/MoreAfter icons. Can be used for server-side scrolling of the RoadMapcontrol. No Ur Mapi associated.";

    private String ROADMAPPAGING = "";

    public String getROADMAPPAGING() {
        return this.ROADMAPPAGING;
    }

    public void setROADMAPPAGING(String ROADMAPPAGING) {
        this.ROADMAPPAGING = ROADMAPPAGING;
    }

    /**
     * <[CDATA[
     * MouseOverEvent delivered by MoreBefore/MoreAfter icons. Changes the appropriate icons on mouseover.
     * ]]>
     **/
    public static String ROADMAPHOVEREDGES_description = "MouseOverEvent delivered by MoreBefore/MoreAfter icons. Changes the appropriate icons on mouseover.";

    /**
     * ROADMAPHOVEREDGES and ROADMAPHOVERSTEP are independent, and each must be set on its own.
     */
    private String ROADMAPHOVEREDGES = "";

    public String getROADMAPHOVEREDGES() {
        return this.ROADMAPHOVEREDGES;
    }

    public void setROADMAPHOVEREDGES(String ROADMAPHOVEREDGES) {
        this.ROADMAPHOVEREDGES = ROADMAPHOVEREDGES;
    }

    /**
     * <[CDATA[
     * OnClickEvent delivered by single steps in the RoadMap control. Can be used for server-side step selection. No Ur Mapi associated.
     * ]]>
     **/
    public static String ROADMAPSELECTSTEP_description = "OnClickEvent delivered by single steps in the RoadMap control. Can be used for server-side step selection. No Ur Mapi associated.";

    /**
     * Setting this changes no RoadMapItem and leaves RoadItems untouched. Step selection is not
     * tracked in this class.
     */
    private String ROADMAPSELECTSTEP = "";

    public String getROADMAPSELECTSTEP() {
        return this.ROADMAPSELECTSTEP;
    }

    public void setROADMAPSELECTSTEP(String ROADMAPSELECTSTEP) {
        this.ROADMAPSELECTSTEP = ROADMAPSELECTSTEP;
    }

    /**
     * <[CDATA[
     * Gets the selected step when the RoadMap control is initially rendered.
     * ]]>
     **/
    public static String ROADMAPGETINITIALSELELECTED_description = "Gets the selected step when the RoadMap control is initially rendered.";

    private String ROADMAPGETINITIALSELELECTED = "";

    public String getROADMAPGETINITIALSELELECTED() {
        return this.ROADMAPGETINITIALSELELECTED;
    }

    public void setROADMAPGETINITIALSELELECTED(String ROADMAPGETINITIALSELELECTED) {
        this.ROADMAPGETINITIALSELELECTED = ROADMAPGETINITIALSELELECTED;
    }

    /**
     * <[CDATA[ 
     * MouseOverEvent delivered by the single steps. Highlights a step on mouseover.
     * ]]>
     **/
    public static String ROADMAPHOVERSTEP_description = "MouseOverEvent delivered by the single steps. Highlights a step on mouseover.";

    private String ROADMAPHOVERSTEP = "";

    public String getROADMAPHOVERSTEP() {
        return this.ROADMAPHOVERSTEP;
    }

    public void setROADMAPHOVERSTEP(String ROADMAPHOVERSTEP) {
        this.ROADMAPHOVERSTEP = ROADMAPHOVERSTEP;
    }
}
