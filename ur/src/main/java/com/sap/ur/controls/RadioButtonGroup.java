package com.sap.ur.controls;

import com.sap.ur.Collection;
import com.sap.ur.ICollection;
import com.sap.ur.enumerations.Visibility;

import java.util.List;

//*****************************************************************************************************************************************************//
// The API definition for the RadioButtonGroup control *
// *
// RadioButtonGroup control is used to arrange RadioButton controls in a group. *
// The group consists of one row and one or more colums. *
public class RadioButtonGroup extends Control implements
		IRadioButtonGroup {
	/**
	 * Constructor creates a default instance of an Control with a given id and
	 * clientId to which this element belongs.
	 * 

	 * 
	 * @param lId
	 *            identifier of the control.
	 * @param clientId
	 *            client id passed on to the base control.
	 */
	public RadioButtonGroup(String lId, String clientId) {
		// lId goes to the base constructor and is also kept in pId, which getId reads.
		super(lId, clientId);
		pId = lId;
	}

	/**
	 * These strings are public static and not final, so they are shared by every RadioButtonGroup.
	 */
	public static String description = "Use the RadioButtonGroup control for arranging RadioButton controls in a group. The group consists of one row and one or more colums.???";
	public static String Id_description = "Identifier of the RadioButtonGroup control in the current HTML document context. The Id of any control should be unique within the document.";

	/**
	 * Use the setId method to set the send lId parameter. The lId is the
	 * identifier of the RadioButtonGroup control in the current HTML document
	 * context. The Id of any control should be unique within the document.
	 * 

	 * 
	 * @param lId
	 *            lId attribute name: Id
	 */
	public void setId(String lId) {
		// The value is stored as given, with no null or duplicate check.
		pId = lId;
	}

	/**
	 * Use the getId method to get the send lId parameter. The lId is the
	 * identifier of the RadioButtonGroup control in the current HTML document
	 * context. The Id of any control should be unique within the document.
	 * 

	 * 
	 * @return lId attribute name: Id
	 */
	public String getId() {
		return pId;
	}

	private String pId = "";
	public static String Width_description = "Width of the RadioButtonGroup control";

	/**
	 * Use the setWidth method to set the send lWidth parameter. The lWidth is
	 * the width of the RadioButtonGroup control
	 * 

	 * 
	 * @param lWidth
	 *            lWidth attribute name: Width
	 */
	public void setWidth(String lWidth) {
		// Width is an unparsed string; no unit is added or checked.
		pWidth = lWidth;
	}

	/**
	 * Use the getWidth method to get the send lWidth parameter. The lWidth is
	 * the width of the RadioButtonGroup control
	 * 

	 * 
	 * @return lWidth attribute name: Width
	 */
	public String getWidth() {
		return pWidth;
	}

	private String pWidth = "";
	public static String ColumnCount_description = "Sets the number of columns for the RadioButtonGroup control. Default is '1'.";

	/**
	 * Use the setColumnCount method to set the send lColumnCount parameter. The
	 * lColumnCount is the sets the number of columns for the RadioButtonGroup
	 * control. Default is '1'.
	 * 

	 * 
	 * @param lColumnCount
	 *            lColumnCount attribute name: ColumnCount
	 */
	public void setColumnCount(int lColumnCount) {
		// There is no check for zero or negative counts, so the value is stored as given. The
		// count is not compared with the number of items either: for example, 3 columns with 2
		// items is kept as is.
		pColumnCount = lColumnCount;
	}

	/**
	 * Use the getColumnCount method to get the send lColumnCount parameter. The
	 * lColumnCount is the sets the number of columns for the RadioButtonGroup
	 * control. Default is '1'.
	 * 

	 * 
	 * @return lColumnCount attribute name: ColumnCount
	 */
	public int getColumnCount() {
		return pColumnCount;
	}

	private int pColumnCount = 1;
	/**
	 * The field is typed as a raw List but holds a Collection. Each group gets its own empty
	 * instance, so two groups never share items.
	 */
	private List Items = new Collection();

	public ICollection getItems() {

		// This returns the same object as Items, not a copy, so changes made through the returned
		// collection show up in the group.
		return (ICollection) Items;
	}

	public void addItems(IRadioButton item) {

		// The item is added without a null or duplicate check of its own. The button's Name is not
		// set to match the group, and its Checked flag is left unchanged.
		Items.add(item);
	}

	public static String AccessibilityDescription_description = "Accessibility description for the RadioButtonGroup control. Used, for example, for skipping the element.";

	/**
	 * Use the setAccessibilityDescription method to set the send
	 * lAccessibilityDescription parameter. The lAccessibilityDescription is the
	 * accessibility description for the RadioButtonGroup control. Used, for
	 * example, for skipping the element.
	 * 

	 * 
	 * @param lAccessibilityDescription
	 *            lAccessibilityDescription attribute name:
	 *            AccessibilityDescription
	 */
	public void setAccessibilityDescription(String lAccessibilityDescription) {
		// The text is stored as given; an empty value is allowed.
		pAccessibilityDescription = lAccessibilityDescription;
	}

	/**
	 * Use the getAccessibilityDescription method to get the send
	 * lAccessibilityDescription parameter. The lAccessibilityDescription is the
	 * accessibility description for the RadioButtonGroup control. Used, for
	 * example, for skipping the element.
	 * 

	 * 
	 * @return lAccessibilityDescription attribute name:
	 *         AccessibilityDescription
	 */
	public String getAccessibilityDescription() {
		return pAccessibilityDescription;
	}

	private String pAccessibilityDescription = "";
	public static String Visibility_description = "Sets the visibility of the RadioButton control. For the parameter values see enumeration 'Visibility'. Default is 'VISIBLE'.";

	/**
	 * Use the setVisibility method to set the send lVisibility parameter. The
	 * lVisibility is the sets the visibility of the RadioButton control. For
	 * the parameter values see enumeration 'Visibility'. Default is 'VISIBLE'.
	 * 

	 * 
	 * @param lVisibility
	 *            lVisibility attribute name: Visibility
	 */
	public void setVisibility(Visibility lVisibility) {
		// Null is accepted and replaces VISIBLE. The RadioButton items keep their own Visibility
		// values.
		pVisibility = lVisibility;
	}

	/**
	 * Use the getVisibility method to get the send lVisibility parameter. The
	 * lVisibility is the sets the visibility of the RadioButton control. For
	 * the parameter values see enumeration 'Visibility'. Default is 'VISIBLE'.
	 * 

	 * 
	 * @return lVisibility attribute name: Visibility
	 */
	public Visibility getVisibility() {
		return pVisibility;
	}

	private Visibility pVisibility = Visibility.VISIBLE;
	public static String SKIPCONTAINER_description = "Event fires when the user skips the RadioButtonGroup control.";

	/**
	 * Use the getSKIPCONTAINER method to get the send SKIPCONTAINER parameter.
	 * The SKIPCONTAINER is the event fires when the user skips the
	 * RadioButtonGroup control.
	 * 

	 * 
	 * @return SKIPCONTAINER event name: SKIPCONTAINER
	 */
	public String getSKIPCONTAINER() {
		return SKIPCONTAINER;
	}

	/**
	 * Use the setSKIPCONTAINER method to set the send SKIPCONTAINER parameter.
	 * The SKIPCONTAINER is the event fires when the user skips the
	 * RadioButtonGroup control.
	 * 

	 * 
	 * @param SKIPCONTAINER
	 *            SKIPCONTAINER event name: SKIPCONTAINER
	 */
	public void setSKIPCONTAINER(String SKIPCONTAINER) {
		// The value is replaced as given, including null.
		this.SKIPCONTAINER = SKIPCONTAINER;
	}

	private String SKIPCONTAINER = "";

}
