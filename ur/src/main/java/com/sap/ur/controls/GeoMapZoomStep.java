package com.sap.ur.controls;

/**
 * Use the GeoMapZoomStep control to create a zoom step in the GeoMap control. 
 *
 * 
 */
public class GeoMapZoomStep extends Control implements IGeoMapZoomStep
{

    /**
     * The documentation text for the GeoMapZoomStep control.
     */
    public static String description = "Use the GeoMapZoomStep control to create a zoom step in the GeoMap control.";

    public GeoMapZoomStep(String lId, String clientId) {
        super(lId, clientId);
    }

    /**
     * The documentation text for the StepNumber property.
     */
    public static String StepNumber_description = "Sets the step number for the GeoMapZoomStep control. Default is '0'.";

    /**
     * The private int value of the StepNumber property.
     */
    private int pStepNumber = 0;

    /**
     * The function for setting the value of the StepNumber property.
     *
     * @param lStepNumber
     * int
     */
    @Override
    public void setStepNumber(int lStepNumber) {
        // Any int is stored, negatives included, and an explicit 0 looks the same as the default.
        // A step's order in GeoMap's ZoomSteps comes from addZoomSteps, not from this number.
        pStepNumber = lStepNumber;
    }

    /**
     * The function that returns the current value of the StepNumber property.
     */
    @Override
    public int getStepNumber() {
        return pStepNumber;
    }
} // Control class 'GeoMapZoomStep'
