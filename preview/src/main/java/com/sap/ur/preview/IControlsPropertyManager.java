/*
 * Read side of the per-request registry that UrRenderTag fills while rendering. Parameter tags
 * walk the islands, their root and child control ids and each control's input fields. For a field
 * they get its setter, allowed values, label and current value. The field names tie both sides
 * together, since the render tag reads posted values under the same names.
 */
package com.sap.ur.preview;

import java.lang.reflect.Method;
import java.util.Locale;

/**
 * The islands of rendered controls of a request, with the controls' property values, as the
 * parameter form reads them. A property is addressed by its input field name
 * prefix.islandId.controlId.rootName.
 */
public interface IControlsPropertyManager {

    public String[] getUrIlandIds();

    public String getRootControlId(String urIlandId);

    public String[] getControlIds(String urIlandId);

    public String[] getChildControlIds(String urIlandId, String controlId);

    /**
     * Simple class name of the control.
     */
    public String getControlName(String urIlandId, String controlId);

    public String[] getInputFieldNames(String urIlandId, String controlId);

    /**
     * The setter of the control that the input field stands for.
     */
    public Method getCorrespondingMethod(String inputFieldName);

    /**
     * The values the property can take; empty for free text.
     */
    public String[] getValueRangeAsString(String inputFieldName);

    public String getInputFieldLabel(String inputFieldName, Locale locale);

    public String getPropertyValue(String inputFieldName);
}
