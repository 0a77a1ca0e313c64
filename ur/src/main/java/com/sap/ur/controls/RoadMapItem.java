package com.sap.ur.controls;

import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.RoadMapStepDesign;
import com.sap.ur.enumerations.RoadMapStepType;

/**
 * <[CDATA[
 * Use the RoadMapItem control to create a single step in the RoadMap control.
 * ]]>
 **/
public class RoadMapItem extends Control implements IRoadMapItem {
    /**
     * <[CDATA[
     * Use the RoadMapItem control to create a single step in the RoadMap control.
     * ]]>
     **/
    public static String description = "Use the RoadMapItem control to create a single step in the RoadMap control.";

    /**
     * One step of a RoadMap. The setters store values as given, and nothing here checks them
     * against each other or against the parent's list.
     */
    public RoadMapItem(String lId, String clientId) {
        super(lId, clientId);
        this.pId = lId;
    }

    /**
     * <[CDATA[ 
     * Identifier of the RoadMapItem control in the current HTML document context. The Id of any control should be unique within the document.
     * ]]>
     **/
    public static String Id_description = "Identifier of the RoadMapItem control in the current HTML document context. The Id of any control should be unique within the document.";

    /**
     * This field has no initializer; the constructor's lId goes to super and here.
     */
    private String pId;

    public void setId(String lId) {
        this.pId = lId;
    }

    public String getId() {
        return this.pId;
    }

    /**
     * <[CDATA[
     * Index (position) of the RoadMapItem control. Default is '0'.
     * ]]>
     **/
    public static String ItemIndex_description = "Index (position) of the RoadMapItem control. Default is '0'.";

    /**
     * Kept apart from the item's place in RoadMap's RoadItems list, and addRoadItems never sets
     * it. Callers must keep the two in step. Every item starts at 0, so several unset items share
     * index 0.
     */
    private int pItemIndex = 0;

    public void setItemIndex(int lItemIndex) {
        this.pItemIndex = lItemIndex;
    }

    public int getItemIndex() {
        return this.pItemIndex;
    }

    /**
     * <[CDATA[
     * Tooltip text for the RoadMapItem control. The Tooltip will be shown if the mouse hovers over the control. In case that screenreader support is turned on, text will automatically be added to the tooltip to support 508 features.
     * ]]>
     **/
    public static String Tooltip_description = "Tooltip text for the RoadMapItem control. The Tooltip will be shown if the mouse hovers over the control. In case that screenreader support is turned on, text will automatically be added to the tooltip to support 508 features.";

    private String pTooltip = "";

    public void setTooltip(String lTooltip) {
        this.pTooltip = lTooltip;
    }

    public String getTooltip() {
        return this.pTooltip;
    }

    /**
     * <[CDATA[
     * This attribute has been deprecated at the march/07/2004 and will be taken out from the API by march 2005. It is not used in the corresponding renderer. To set a title in the roadmap control use 'StepDescription' instead.
     * ]]>
     **/
    public static String Title_description = "This attribute has been deprecated at the march/07/2004 and will be taken out from the API by march 2005. It is not used in the corresponding renderer. To set a title in the roadmap control use 'StepDescription' instead.";

    /**
     * Still stored and returned. Nothing in this class copies it into StepName or StepDescription.
     */
    private String pTitle = "";

    public void setTitle(String lTitle) {
        this.pTitle = lTitle;
    }

    public String getTitle() {
        return this.pTitle;
    }

    /**
     * <[CDATA[
     * Sets the step design of a single step of the RoadMapItem control. For the parameter values see enumeration 'RoadMapStepDesign'. Default is 'DEFAULT'.
     * ]]>
     **/
    public static String StepDesign_description = "Sets the step design of a single step of the RoadMapItem control. For the parameter values see enumeration 'RoadMapStepDesign'. Default is 'DEFAULT'.";

    private RoadMapStepDesign pStepDesign = RoadMapStepDesign.DEFAULT;

    public void setStepDesign(RoadMapStepDesign lStepDesign) {
        this.pStepDesign = lStepDesign;
    }

    public RoadMapStepDesign getStepDesign() {
        return this.pStepDesign;
    }

    /**
     * <[CDATA[
     * Sets the step type of a single step of the RoadMapItem control. For the parameter values see enumeration 'RoadMapStepType'. Default is 'STANDARDSTEP'.
     * ]]>
     **/
    public static String StepType_description = "Sets the step type of a single step of the RoadMapItem control. For the parameter values see enumeration 'RoadMapStepType'. Default is 'STANDARDSTEP'.";

    /**
     * StepType and StepDesign start at STANDARDSTEP and DEFAULT and are set independently.
     * Changing one does not adjust the other.
     */
    private RoadMapStepType pStepType = RoadMapStepType.STANDARDSTEP;

    public void setStepType(RoadMapStepType lStepType) {
        this.pStepType = lStepType;
    }

    public RoadMapStepType getStepType() {
        return this.pStepType;
    }

    /**
     * <[CDATA[
     * Sets the step name for the RoadMapItem control.
     * ]]>
     **/
    public static String StepName_description = "Sets the step name for the RoadMapItem control.";

    /**
     * StepName, StepDescription, Tooltip and Title all start as empty strings. They hold null only
     * if a caller sets it.
     */
    private String pStepName = "";

    public void setStepName(String lStepName) {
        this.pStepName = lStepName;
    }

    public String getStepName() {
        return this.pStepName;
    }

    /**
     * <[CDATA[
     * Sets the step description for the RoadMapItem control. The description explains the step in more detail.
     * ]]>
     **/
    public static String StepDescription_description = "Sets the step description for the RoadMapItem control. The description explains the step in more detail.";

    private String pStepDescription = "";

    public void setStepDescription(String lStepDescription) {
        this.pStepDescription = lStepDescription;
    }

    public String getStepDescription() {
        return this.pStepDescription;
    }

    /**
     * <[CDATA[ 
     * Specifies whether the single RoadMap step is interactive or not. Default is 'not interactive' (FALSE).
     * ]]>
     **/
    public static String IsInteractive_description = "Specifies whether the single RoadMap step is interactive or not. Default is 'not interactive' (FALSE).";

    /**
     * False by default, so a new step stays non-interactive until setIsInteractive(true) is
     * called.
     */
    private boolean pIsInteractive = false;

    public void setIsInteractive(boolean lIsInteractive) {
        this.pIsInteractive = lIsInteractive;
    }

    public boolean getIsInteractive() {
        return this.pIsInteractive;
    }

    /**
     * <[CDATA[
     * A yet not defined step that dynamically depends to the previous. Use this type if a following step depends on how a previous one is completed. (FALSE).
     * ]]>
     **/
    public static String DynamicStep_description = "A yet not defined step that dynamically depends to the previous. Use this type if a following step depends on how a previous one is completed. (FALSE).";

    /**
     * A separate flag, false by default. It is not derived from StepType, and setting it leaves
     * StepType unchanged.
     */
    private boolean pDynamicStep = false;

    public void setDynamicStep(boolean lDynamicStep) {
        this.pDynamicStep = lDynamicStep;
    }

    public boolean getDynamicStep() {
        return this.pDynamicStep;
    }

    /**
     * <[CDATA[
     * Sets the text direction in the RoadMapItem control. Refers to parameter 'StepDescription'. For the parameter values see enumeration 'ForcedTextDirection'. Default is 'INHERIT'.
     * ]]>
     **/
    public static String TextDirection_description = "Sets the text direction in the RoadMapItem control. Refers to parameter 'StepDescription'. For the parameter values see enumeration 'ForcedTextDirection'. Default is 'INHERIT'.";

    /**
     * Defaults to INHERIT. null is stored as given if passed.
     */
    private ForcedTextDirection pTextDirection = ForcedTextDirection.INHERIT;

    public void setTextDirection(ForcedTextDirection lTextDirection) {
        this.pTextDirection = lTextDirection;
    }

    public ForcedTextDirection getTextDirection() {
        return this.pTextDirection;
    }
}
