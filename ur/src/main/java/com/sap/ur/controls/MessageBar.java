package com.sap.ur.controls;

import com.sap.ur.enumerations.MessageBarRulerDisplay;
import com.sap.ur.enumerations.MessageType;
import com.sap.ur.enumerations.Visibility;

/**
 * Property holder for a single message. Type, text, ruler and visibility are independent fields,
 * so setting one never changes another.
 */
public class MessageBar extends Control implements IMessageBar 
{
	public static String description =
		"Use the MessageBar control for displaying a message for the users.";

	public MessageBar(String lId, String clientId)
	{
		super(lId, clientId);
		pId = lId;
	}

	/// Identifier of the MessageBar control in the current HTML document context. The Id of any control should be unique within the
	/// document.
	public static String Id_description =
		"Identifier of the MessageBar control in the current HTML document context. The Id of any control should be unique within the document.";
	/**
	 * This is the class's own field, filled from the constructor's lId and changed through setId.
	 */
	private String pId = "";

	@Override
	public void setId(String lId)
	{
		pId = lId;
	}

	@Override
	public String getId()
	{
		return pId;
	}

	/// Sets the message text for the MessageBar control.
	public static String Text_description = "Sets the message text for the MessageBar control.";
	/**
	 * The text is stored without escaping. Whether HTML in it is honored is not decided in this
	 * class.
	 */
	private String pText = "";

	@Override
	public void setText(String lText)
	{
		pText = lText;
	}

	@Override
	public String getText()
	{
		return pText;
	}

	/// Sets the message type for the MessageBar control. For the parameter values see enumeration 'MessageType'. Default is 'NONE'.
	public static String Type_description =
		"Sets the message type for the MessageBar control. For the parameter values see enumeration 'MessageType'. Default is 'NONE'.";
	/**
	 * Defaults to NONE. A null argument is stored, so getType can return null afterwards.
	 */
	private MessageType pType = MessageType.NONE;

	@Override
	public void setType(MessageType lType)
	{
		pType = lType;
	}

	@Override
	public MessageType getType()
	{
		return pType;
	}

	/// Specifies whether and where the ruler is shown for the MessageBar control. For the parameter values see enumeration
	/// 'MessageBarRulerDisplay'. Default is 'BOTTOM'.
	public static String RulerDisplay_description =
		"Specifies whether and where the ruler is shown for the MessageBar control. For the parameter values see enumeration 'MessageBarRulerDisplay'. Default is 'BOTTOM'.";
	private MessageBarRulerDisplay pRulerDisplay = MessageBarRulerDisplay.BOTTOM;

	@Override
	public void setRulerDisplay(MessageBarRulerDisplay lRulerDisplay)
	{
		pRulerDisplay = lRulerDisplay;
	}

	@Override
	public MessageBarRulerDisplay getRulerDisplay()
	{
		return pRulerDisplay;
	}

	/// Sets the visibility of the MessageBar control. For the parameter values see enumeration 'Visibility'. Default is 'VISIBLE'.
	public static String Visibility_description =
		"Sets the visibility of the MessageBar control. For the parameter values see enumeration 'Visibility'. Default is 'VISIBLE'.";
	private Visibility pVisibility = Visibility.VISIBLE;

	@Override
	public void setVisibility(Visibility lVisibility)
	{
		pVisibility = lVisibility;
	}

	@Override
	public Visibility getVisibility()
	{
		return pVisibility;
	}

	/// Sets the Id of the control which the Message belongs to. If this parameter is not empty the MESSAGEBARCLICK is available on the
	/// MessageBar. With this event it is possible to navigate to the corresponding field. See also the events section
	public static String ConnectedControlId_description =
		"Sets the Id of the control which the Message belongs to. If this parameter is not empty the MESSAGEBARCLICK is available on the MessageBar. With this event it is possible to navigate to the corresponding field. See also the events section";
	/**
	 * Per the description, a non-empty value makes MESSAGEBARCLICK available. This class does not
	 * enforce that link: the Id and the event are set and read separately, and an empty Id is the
	 * default.
	 */
	private String pConnectedControlId = "";

	@Override
	public void setConnectedControlId(String lConnectedControlId)
	{
		pConnectedControlId = lConnectedControlId;
	}

	@Override
	public String getConnectedControlId()
	{
		return pConnectedControlId;
	}

	/// Sets the tooltip for message text of MessageBar control. Set this parameter to '' if you do not allow HTML text applied to the Text
	/// parameter. This parameter was added for HTMLB only and should be ignored by other frameworks
	public static String Tooltip_description =
		"Sets the tooltip for message text of MessageBar control. Set this parameter to '' if you do not allow HTML text applied to the Text parameter. This parameter was added for HTMLB only and should be ignored by other frameworks";
	/**
	 * Empty by default, and stored exactly as given with no HTML escaping or filtering in this
	 * class.
	 */
	private String pTooltip = "";

	@Override
	public void setTooltip(String lTooltip)
	{
		pTooltip = lTooltip;
	}

	@Override
	public String getTooltip()
	{
		return pTooltip;
	}

	/// Event fires when the user clicks the Messagebar or presses the Spacebar.
	public static String MESSAGEBARCLICK_description =
		"Event fires when the user clicks the Messagebar or presses the Spacebar. ";
	/**
	 * Empty until set. The value is stored verbatim and never fired by this class.
	 */
	private String MESSAGEBARCLICK = "";

	@Override
	public String getMESSAGEBARCLICK()
	{
		return MESSAGEBARCLICK;
	}

	@Override
	public void setMESSAGEBARCLICK(String mESSAGEBARCLICK)
	{
		MESSAGEBARCLICK = mESSAGEBARCLICK;
	}
}
