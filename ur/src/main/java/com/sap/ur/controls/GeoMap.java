package com.sap.ur.controls;

import com.sap.ur.Collection;
import com.sap.ur.ICollection;
import com.sap.ur.enumerations.GeoMapMoveBehavior;
import com.sap.ur.enumerations.GeoMapZoomBehavior;
import com.sap.ur.enumerations.Visibility;

import java.util.List;

/**
 * Use the GeoMap control to display a map that users can interact with. 
 *
 * 
 */
public class GeoMap extends Control implements IGeoMap
{

    /**
     * The documentation text for the GeoMap control.
     */
    public static String description = "Use the GeoMap control to display a map that users can interact with.";

    /**
     * The constructor passes lId and clientId on to Control and keeps lId in pId. Every other
     * property starts at its declared default.
     */
    public GeoMap(String lId, String clientId) {
        super(lId, clientId);
        pId = lId;
    }

    /**
     * The documentation text for the Id property.
     */
    public static String Id_description = "Identifier of the GeoMap control in the current HTML document context. The Id of any control should be unique within the document.";

    /**
     * The private string value of the Id property.
     */
    private String pId = "";

    /**
     * The function for setting the value of the Id property.
     *
     * @param lId
     * string
     */
    @Override
    public void setId(String lId) {
        // The value is stored as given. There is no null check and no uniqueness check, even
        // though the Id is meant to be unique within the document.
        pId = lId;
    }

    /**
     * The function that returns the current value of the Id property.
     */
    @Override
    public String getId() {
        // Returns the lId given to the constructor, or what setId last stored.
        return pId;
    }
    /**
     * The documentation text for the MapImageUrl property.
     */
    public static String MapImageUrl_description = "URL of the image used for the GeoMap control";

    /**
     * The private string value of the MapImageUrl property.
     */
    private String pMapImageUrl = "";

    /**
     * The function for setting the value of the MapImageUrl property.
     *
     * @param lMapImageUrl
     * string
     */
    @Override
    public void setMapImageUrl(String lMapImageUrl) {
        pMapImageUrl = lMapImageUrl;
    }

    /**
     * The function that returns the current value of the MapImageUrl property.
     */
    @Override
    public String getMapImageUrl() {
        return pMapImageUrl;
    }
    /**
     * The documentation text for the MapImageWidth property.
     */
    public static String MapImageWidth_description = "Width of the image used for the GeoMap control. Default is '0'.";

    /**
     * The private int value of the MapImageWidth property.
     */
    private int pMapImageWidth = 0;

    /**
     * The function for setting the value of the MapImageWidth property.
     *
     * @param lMapImageWidth
     * int
     */
    @Override
    public void setMapImageWidth(int lMapImageWidth) {
        // Any int is accepted, including zero and negatives. Zero is also the default, so an
        // explicit width of 0 looks the same as a width that was never set.
        pMapImageWidth = lMapImageWidth;
    }

    /**
     * The function that returns the current value of the MapImageWidth property.
     */
    @Override
    public int getMapImageWidth() {
        return pMapImageWidth;
    }
    /**
     * The documentation text for the MapImageHeight property.
     */
    public static String MapImageHeight_description = "Height of the image used for the GeoMap control. Default is '0'.";

    /**
     * The private int value of the MapImageHeight property.
     */
    private int pMapImageHeight = 0;

    /**
     * The function for setting the value of the MapImageHeight property.
     *
     * @param lMapImageHeight
     * int
     */
    @Override
    public void setMapImageHeight(int lMapImageHeight) {
        // Any int is accepted, including zero and negatives. An explicit 0 looks the same as the
        // unset default.
        pMapImageHeight = lMapImageHeight;
    }

    /**
     * The function that returns the current value of the MapImageHeight property.
     */
    @Override
    public int getMapImageHeight() {
        return pMapImageHeight;
    }
    /**
     * The documentation text for the HasImageMap property.
     */
    public static String HasImageMap_description = "Specifies whether the Image control has an associated image map or not. Default is 'no' (FALSE).";

    /**
     * The private boolean value of the HasImageMap property.
     */
    private boolean pHasImageMap = false;

    /**
     * The function for setting the value of the HasImageMap property.
     *
     * @param lHasImageMap
     * boolean
     */
    @Override
    public void setHasImageMap(boolean lHasImageMap) {
        // Only the flag is stored. Setting it to false does not clear or check ImageMapId.
        pHasImageMap = lHasImageMap;
    }

    /**
     * The function that returns the current value of the HasImageMap property.
     */
    @Override
    public boolean getHasImageMap() {
        return pHasImageMap;
    }
    /**
     * The documentation text for the ImageMapId property.
     */
    public static String ImageMapId_description = "Identifier of the image map of the Image control. Attribute HasImageMap has to be set to 'TRUE'.";

    /**
     * The private string value of the ImageMapId property.
     */
    private String pImageMapId = "";

    /**
     * The function for setting the value of the ImageMapId property.
     *
     * @param lImageMapId
     * string
     */
    @Override
    public void setImageMapId(String lImageMapId) {
        // Stored whatever HasImageMap holds. The two fields are independent here, so an earlier id
        // stays after HasImageMap is set to false.
        pImageMapId = lImageMapId;
    }

    /**
     * The function that returns the current value of the ImageMapId property.
     */
    @Override
    public String getImageMapId() {
        return pImageMapId;
    }
    /**
     * The documentation text for the ZoomBehavior property.
     */
    public static String ZoomBehavior_description = "Specifies the zoom behavior of the GeoMap control. For the parameter values see enumeration 'GeoMapZoomBehavior'. Default is 'PANEL'.";

    /**
     * The private enumeration value of the ZoomBehavior property.
     */
    private GeoMapZoomBehavior pZoomBehavior = GeoMapZoomBehavior.PANEL;

    /**
     * The function for setting the enumeration value of the ZoomBehavior property.
     *
     * @param lZoomBehavior
     * GeoMapZoomBehavior
     */
    @Override
    public void setZoomBehavior(GeoMapZoomBehavior lZoomBehavior) {
        // A null argument is stored as is and replaces the PANEL default. getZoomBehavior then
        // returns null.
        pZoomBehavior = lZoomBehavior;
    }

    /**
     * The function that returns the current enumeration value of the ZoomBehavior property.
     */
    @Override
    public GeoMapZoomBehavior getZoomBehavior() {
        return pZoomBehavior;
    }
    /**
     * The documentation text for the MoveBehavior property.
     */
    public static String MoveBehavior_description = "Specifies the move behavior of the GeoMap control. For the parameter values see enumeration 'GeoMapMoveBehavior'. Default is 'BUTTON'.";

    /**
     * The private enumeration value of the MoveBehavior property.
     */
    private GeoMapMoveBehavior pMoveBehavior = GeoMapMoveBehavior.BUTTON;

    /**
     * The function for setting the enumeration value of the MoveBehavior property.
     *
     * @param lMoveBehavior
     * GeoMapMoveBehavior
     */
    @Override
    public void setMoveBehavior(GeoMapMoveBehavior lMoveBehavior) {
        // A null argument is stored as is and replaces the BUTTON default. getMoveBehavior then
        // returns null.
        pMoveBehavior = lMoveBehavior;
    }

    /**
     * The function that returns the current enumeration value of the MoveBehavior property.
     */
    @Override
    public GeoMapMoveBehavior getMoveBehavior() {
        return pMoveBehavior;
    }
    /**
     * The documentation text for the ShowResetButton property.
     */
    public static String ShowResetButton_description = "Specifies whether a 'Reset' button is shown in the GeoMap control or not. Default is 'no' (FALSE).";

    /**
     * The private boolean value of the ShowResetButton property.
     */
    private boolean pShowResetButton = false;

    /**
     * The function for setting the value of the ShowResetButton property.
     *
     * @param lShowResetButton
     * boolean
     */
    @Override
    public void setShowResetButton(boolean lShowResetButton) {
        // Only the flag changes. The caption in pResetButtonText is left untouched, so it
        // reappears when the button is shown again.
        pShowResetButton = lShowResetButton;
    }

    /**
     * The function that returns the current value of the ShowResetButton property.
     */
    @Override
    public boolean getShowResetButton() {
        return pShowResetButton;
    }
    /**
     * The documentation text for the ResetButtonText property.
     */
    public static String ResetButtonText_description = "Specifies the text caption of the 'Reset' button in the GeoMap control. Default is 'Maintain a text'. The button is shown if attribute ShowResetButton is set to 'TRUE'.";

    /**
     * The private string value of the ResetButtonText property.
     */
    private String pResetButtonText = "Maintain a text";

    /**
     * The function for setting the value of the ResetButtonText property.
     *
     * @param lResetButtonText
     * string
     */
    @Override
    public void setResetButtonText(String lResetButtonText) {
        // The caption is kept even while ShowResetButton is false. Until it is replaced, the
        // default caption is the literal text "Maintain a text".
        pResetButtonText = lResetButtonText;
    }

    /**
     * The function that returns the current value of the ResetButtonText property.
     */
    @Override
    public String getResetButtonText() {
        return pResetButtonText;
    }
    /**
     * The Collection of zoom steps.
     */
    private List ZoomSteps = new Collection();

    /**
     * The function that returns the Collection of ZoomSteps.
     */
    @Override
    public ICollection getZoomSteps() {
        // Returns the same list object that addZoomSteps appends to, not a copy. Changes made
        // through either reference appear in both. The field is declared as a raw List, and this
        // cast is what exposes it as ICollection.
        return (ICollection) ZoomSteps;
    }

    /**
     * The function that adds a IGeoMapZoomStep object to the Collection of ZoomSteps.
     *
     * @param item
     * An object of IGeoMapZoomStep
     */
    @Override
    public void addZoomSteps(IGeoMapZoomStep item) {
        // Appends in call order. This method itself does no null check and does not reject a step
        // that is already present. The steps keep the order in which they were added; their
        // StepNumber values are not used to sort them here.
        ZoomSteps.add(item);
    }
    /**
     * The documentation text for the AccessibilityDescription property.
     */
    public static String AccessibilityDescription_description = "Accessibility description for the GeoMap control. Used, for example, for skipping the element.";

    /**
     * The private string value of the AccessibilityDescription property.
     */
    private String pAccessibilityDescription = "";

    /**
     * The function for setting the value of the AccessibilityDescription property.
     *
     * @param lAccessibilityDescription
     * string
     */
    @Override
    public void setAccessibilityDescription(String lAccessibilityDescription) {
        // Stored verbatim with no null check. The empty-string default looks the same as an
        // explicitly empty description.
        pAccessibilityDescription = lAccessibilityDescription;
    }

    /**
     * The function that returns the current value of the AccessibilityDescription property.
     */
    @Override
    public String getAccessibilityDescription() {
        return pAccessibilityDescription;
    }
    /**
     * The documentation text for the Visibility property.
     */
    public static String Visibility_description = "Sets the visibility of the GeoMap control. For the parameter values see enumeration 'Visibility'. Default is 'VISIBLE'.";

    /**
     * The private enumeration value of the Visibility property.
     */
    private Visibility pVisibility = Visibility.VISIBLE;

    /**
     * The function for setting the enumeration value of the Visibility property.
     *
     * @param lVisibility
     * Visibility
     */
    @Override
    public void setVisibility(Visibility lVisibility) {
        // A null argument is stored as is and replaces the VISIBLE default.
        pVisibility = lVisibility;
    }

    /**
     * The function that returns the current enumeration value of the Visibility property.
     */
    @Override
    public Visibility getVisibility() {
        return pVisibility;
    }
    /**
     * The documentation text for the Tooltip property.
     */
    public static String Tooltip_description = "Tooltip text for the Iframe control. The Tooltip will be shown if the mouse hovers over the control. In case that screenreader support is turned on, text will automatically be added to the tooltip to support 508 features.";

    /**
     * The private string value of the Tooltip property.
     */
    private String pTooltip = "";

    /**
     * The function for setting the value of the Tooltip property.
     *
     * @param lTooltip
     * string
     */
    @Override
    public void setTooltip(String lTooltip) {
        // Stored verbatim. An empty string is also the default, so an explicitly empty tooltip
        // looks the same as one never set.
        pTooltip = lTooltip;
    }

    /**
     * The function that returns the current value of the Tooltip property.
     */
    @Override
    public String getTooltip() {
        return pTooltip;
    }
    /**
     * The documentation text for the GEOMAPMOVE event.
     */
    public static String GEOMAPMOVE_description = "Event fires when the user moves the GeoMap control.";

    /**
     * The private string value of the GEOMAPMOVE event.
     */
    private String GEOMAPMOVE = "";

    /**
     * The function to retrieve the value of the GEOMAPMOVE event.
     */
    public String getGEOMAPMOVE() {
        // Event values are plain strings and stay empty until set. This class gives the empty
        // value no meaning; that is left to whatever reads it.
        return GEOMAPMOVE;
    }

    /**
     * The function to set the value of the GEOMAPMOVE event.
     *
     * @param GEOMAPMOVE
     * string
     */
    public void setGEOMAPMOVE(String GEOMAPMOVE) {
        // Each event setter overwrites the previous value. There is one slot per event, not a list
        // of handlers, so a second call replaces the first.
        this.GEOMAPMOVE = GEOMAPMOVE;
    }
    /**
     * The documentation text for the GEOMAPIMAGEMOVECLICK event.
     */
    public static String GEOMAPIMAGEMOVECLICK_description = "Event fires when the user clicks the GeoMap control for moving.";

    /**
     * The private string value of the GEOMAPIMAGEMOVECLICK event.
     */
    private String GEOMAPIMAGEMOVECLICK = "";

    /**
     * The function to retrieve the value of the GEOMAPIMAGEMOVECLICK event.
     */
    public String getGEOMAPIMAGEMOVECLICK() {
        return GEOMAPIMAGEMOVECLICK;
    }

    /**
     * The function to set the value of the GEOMAPIMAGEMOVECLICK event.
     *
     * @param GEOMAPIMAGEMOVECLICK
     * string
     */
    public void setGEOMAPIMAGEMOVECLICK(String GEOMAPIMAGEMOVECLICK) {
        // Overwrites the previous value. This event is stored apart from GEOMAPIMAGECLICK and
        // GEOMAPIMAGEZOOMCLICK; setting one leaves the others unchanged.
        this.GEOMAPIMAGEMOVECLICK = GEOMAPIMAGEMOVECLICK;
    }
    /**
     * The documentation text for the GEOMAPIMAGEZOOMCLICK event.
     */
    public static String GEOMAPIMAGEZOOMCLICK_description = "Event fires when the user clicks the GeoMap control for zooming.";

    /**
     * The private string value of the GEOMAPIMAGEZOOMCLICK event.
     */
    private String GEOMAPIMAGEZOOMCLICK = "";

    /**
     * The function to retrieve the value of the GEOMAPIMAGEZOOMCLICK event.
     */
    public String getGEOMAPIMAGEZOOMCLICK() {
        return GEOMAPIMAGEZOOMCLICK;
    }

    /**
     * The function to set the value of the GEOMAPIMAGEZOOMCLICK event.
     *
     * @param GEOMAPIMAGEZOOMCLICK
     * string
     */
    public void setGEOMAPIMAGEZOOMCLICK(String GEOMAPIMAGEZOOMCLICK) {
        this.GEOMAPIMAGEZOOMCLICK = GEOMAPIMAGEZOOMCLICK;
    }
    /**
     * The documentation text for the GEOMAPIMAGECLICK event.
     */
    public static String GEOMAPIMAGECLICK_description = "Event fires when the user clicks the GeoMap control image.";

    /**
     * The private string value of the GEOMAPIMAGECLICK event.
     */
    private String GEOMAPIMAGECLICK = "";

    /**
     * The function to retrieve the value of the GEOMAPIMAGECLICK event.
     */
    public String getGEOMAPIMAGECLICK() {
        return GEOMAPIMAGECLICK;
    }

    /**
     * The function to set the value of the GEOMAPIMAGECLICK event.
     *
     * @param GEOMAPIMAGECLICK
     * string
     */
    public void setGEOMAPIMAGECLICK(String GEOMAPIMAGECLICK) {
        this.GEOMAPIMAGECLICK = GEOMAPIMAGECLICK;
    }
    /**
     * The documentation text for the GEOMAPZOOMIN event.
     */
    public static String GEOMAPZOOMIN_description = "Event fires when the user zooms the GeoMap control in.";

    /**
     * The private string value of the GEOMAPZOOMIN event.
     */
    private String GEOMAPZOOMIN = "";

    /**
     * The function to retrieve the value of the GEOMAPZOOMIN event.
     */
    public String getGEOMAPZOOMIN() {
        return GEOMAPZOOMIN;
    }

    /**
     * The function to set the value of the GEOMAPZOOMIN event.
     *
     * @param GEOMAPZOOMIN
     * string
     */
    public void setGEOMAPZOOMIN(String GEOMAPZOOMIN) {
        this.GEOMAPZOOMIN = GEOMAPZOOMIN;
    }
    /**
     * The documentation text for the GEOMAPZOOMOUT event.
     */
    public static String GEOMAPZOOMOUT_description = "Event fires when the user zooms the GeoMap control out.";

    /**
     * The private string value of the GEOMAPZOOMOUT event.
     */
    private String GEOMAPZOOMOUT = "";

    /**
     * The function to retrieve the value of the GEOMAPZOOMOUT event.
     */
    public String getGEOMAPZOOMOUT() {
        return GEOMAPZOOMOUT;
    }

    /**
     * The function to set the value of the GEOMAPZOOMOUT event.
     *
     * @param GEOMAPZOOMOUT
     * string
     */
    public void setGEOMAPZOOMOUT(String GEOMAPZOOMOUT) {
        this.GEOMAPZOOMOUT = GEOMAPZOOMOUT;
    }
    /**
     * The documentation text for the GEOMAPZOOMSTEPCLICK event.
     */
    public static String GEOMAPZOOMSTEPCLICK_description = "Event fires when the user clicks a zoom step in the GeoMap control.";

    /**
     * The private string value of the GEOMAPZOOMSTEPCLICK event.
     */
    private String GEOMAPZOOMSTEPCLICK = "";

    /**
     * The function to retrieve the value of the GEOMAPZOOMSTEPCLICK event.
     */
    public String getGEOMAPZOOMSTEPCLICK() {
        return GEOMAPZOOMSTEPCLICK;
    }

    /**
     * The function to set the value of the GEOMAPZOOMSTEPCLICK event.
     *
     * @param GEOMAPZOOMSTEPCLICK
     * string
     */
    public void setGEOMAPZOOMSTEPCLICK(String GEOMAPZOOMSTEPCLICK) {
        // Overwrites the previous value. Nothing here ties this event to the contents of
        // ZoomSteps, so it can be set while no steps exist.
        this.GEOMAPZOOMSTEPCLICK = GEOMAPZOOMSTEPCLICK;
    }
    /**
     * The documentation text for the GEOMAPRESET event.
     */
    public static String GEOMAPRESET_description = "Event fires when the user resets the GeoMap control.";

    /**
     * The private string value of the GEOMAPRESET event.
     */
    private String GEOMAPRESET = "";

    /**
     * The function to retrieve the value of the GEOMAPRESET event.
     */
    public String getGEOMAPRESET() {
        return GEOMAPRESET;
    }

    /**
     * The function to set the value of the GEOMAPRESET event.
     *
     * @param GEOMAPRESET
     * string
     */
    public void setGEOMAPRESET(String GEOMAPRESET) {
        // Overwrites the previous value. It is independent of ShowResetButton, so it can be set
        // while the Reset button is hidden.
        this.GEOMAPRESET = GEOMAPRESET;
    }
    /**
     * The documentation text for the SKIPCONTAINER event.
     */
    public static String SKIPCONTAINER_description = "Event fires when the user skips the GeoMap control.";

    /**
     * The private string value of the SKIPCONTAINER event.
     */
    private String SKIPCONTAINER = "";

    /**
     * The function to retrieve the value of the SKIPCONTAINER event.
     */
    public String getSKIPCONTAINER() {
        return SKIPCONTAINER;
    }

    /**
     * The function to set the value of the SKIPCONTAINER event.
     *
     * @param SKIPCONTAINER
     * string
     */
    public void setSKIPCONTAINER(String SKIPCONTAINER) {
        // Overwrites the previous value. It is independent of AccessibilityDescription; neither
        // setter reads or checks the other field.
        this.SKIPCONTAINER = SKIPCONTAINER;
    }
} // Control class 'GeoMap'
