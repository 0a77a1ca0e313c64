package com.sap.ur.controls;

/**
 * Represents a drag source for DnD operations
 */
public class DragSource extends Control implements IDragSource {

	// Controls Attributes

	/**
	 * Use the DragSource control for representing the drag source for a
	 * drag-and-drop operation.
	 */
	public static String
	description = "Use the DragSource control for representing the drag source for a drag-and-drop operation.";

	/**
	 * Constructor of the DragSource control.
	 *
	 * @param ControlId
	 *            Identifier of the DragSource control in the current HTML document context.
	 *            The Id of any control should be unique within the document.
	 * @param ClientId
	 *            id of the client
	 */
	public DragSource(String ControlId, String ClientId) {
		// getId returns pId, which is filled from the ControlId passed here.
		super(ControlId, ClientId);
		this.pId = ControlId;
	}

    /**
	 * Identifier of the DragSource control in the current HTML document context. The Id of
	 * any control should be unique within the document.
	 */

    public static String Id_description = "Identifier of the DragSource control in the current HTML document context. The Id of any control should be unique within the document.";

	/**
	 * The constructor's ControlId until setId is called; uniqueness is not checked.
	 */
	private String pId = "";

	/**
	 * Identifier of the DragSource control in the current HTML document context. The Id of
	 * any control should be unique within the document.
	 */
	@Override
	public void setId(String lId) {
		this.pId = lId;
	}

	/**
	 * Identifier of the DragSource control in the current HTML document context. The Id of
	 * any control should be unique within the document.
	 */
	@Override
	public String getId() {
		return this.pId;
	}

	// Control Association's

	/**
	 * Reference to the control that provides the content area for the DragSource control.
	 */
	public static String Content_description = "Reference to the control that provides the content area for the DragSource control";
	/**
	 * Null until setContent is called, so callers of getContent must allow for null.
	 */
	private com.sap.ur.controls.IControl pContent;

	/**
	 * Reference to the control that provides the content area for the DragSource control.
	 */
	@Override
	public void setContent(IControl lContent) {
		// Holds the reference itself, so the same control can end up as content of several drag
		// sources.
		this.pContent = lContent;
	}

	/**
	 * Reference to the control that provides the content area for the DragSource control.
	 */
	@Override
	public IControl getContent() {
		return this.pContent;
	}

    /**
   	 * Enable or disable the DragSource control. Default is 'enabled' (TRUE).
   	 * Disabled controls have a look and behavior that is different from
	 * enabled ones.
   	 */

   	public static String Enabled_description = "Enables or disables the DragSource control. Default is 'enabled' (TRUE). Disabled controls have a look and behavior that is different from enabled ones.";

   	 /**
   	  * Enabled by default. Disabling does not clear the event strings below; they are kept as set.
   	  */
   	 private boolean pEnabled = true;

   	/**
   	 * Enable or disable the DragSource control. Default is 'enabled' (TRUE).
   	 * Disabled controls have a look and behavior that is different from
	 * enabled ones.
   	 */

   	@Override
	public void setEnabled(boolean lEnabled) {
   		this.pEnabled = lEnabled;
   	}

   	/**
   	 * Enable or disable the DragSource control. Default is 'enabled' (TRUE).
   	 * Disabled controls have a look and behavior that is different from
	 * enabled ones.
   	 */

   	@Override
	public boolean getEnabled() {
   		return this.pEnabled;
   	}

    // Event 'DRAGSTART'

	/**
	* Event fires when the user starts a drag operation in the DragSource control.
	*
	*/

	public static String DRAGSTART_description = "Event fires when the user starts a drag operation in the DragSource control.";

	/**
	 * Each event of this control is held as a plain string, "" until its setter is called.
	 */
	private String DRAGSTART = "";

	/**
	* Event fires when the user starts a drag operation in the DragSource control.
	*
	*/
	@Override
	public String getDRAGSTART() {
		return this.DRAGSTART;
	}

	/**
	 * Event fires when the user starts a drag operation in the DragSource control.
	 *
	 */

	@Override
	public void setDRAGSTART(String DRAGSTART) {
		// Stored as given, including null, with no check of the string's content.
		this.DRAGSTART = DRAGSTART;
	}

	// Event 'DRAG'

	/**
	* Event fires when the user performs a drag operation in the DragSource control.
	*
	*/

    public static String DRAG_description = "Event fires when the user performs a drag operation in the DragSource control.";

	private String DRAG = "";

	/**
	* Event fires when the user performs a drag operation in the DragSource control.
	*
	*/
	@Override
	public String getDRAG() {
		return this.DRAG;
	}

	/**
	 * Event fires when the user performs a drag operation in the DragSource control.
	 *
	 */

	@Override
	public void setDRAG(String DRAG) {
		this.DRAG = DRAG;
	}

	// Event 'DRAGEND'

	/**
	 * Event fires when the user ends a drag operation in the DragSource control.
	 *
	 */
	public static String DRAGEND_description = "Event fires when the user ends a drag operation in the DragSource control.";

	private String DRAGEND = "";

	/**
	 * Event fires when the user ends a drag operation in the DragSource control.
	 *
	 */
	@Override
	public String getDRAGEND() {
		return this.DRAGEND;
	}

	/**
	 * Event fires when the user ends a drag operation in the DragSource control.
	 *
	 */
	@Override
	public void setDRAGEND(String DRAGEND) {
		this.DRAGEND = DRAGEND;
	}

	// Event 'DRAGMOUSEDOWN'

	/**
	 * Event fires when the presses the mouse on the control.
	 *
	 */

    public static String DRAGMOUSEDOWN_description = "Event fires when the presses the mouse on the control";

	/**
	 * Like the other events, "" until set, and stored without a check.
	 */
	private String DRAGMOUSEDOWN = "";

	/**
	 * Event fires when the presses the mouse on the control.
	 *
	 */
	@Override
	public String getDRAGMOUSEDOWN() {
		return this.DRAGMOUSEDOWN;
	}

	/**
	 * Event fires when the presses the mouse on the control.
	 *
	 */
	@Override
	public void setDRAGMOUSEDOWN(String DRAGMOUSEDOWN) {
		this.DRAGMOUSEDOWN = DRAGMOUSEDOWN;
	}

	// Event 'DRAGMOUSEUP'

	/**
	 * Event fires when the user ends a drag operation in the DragSource control.
	 *
	 */

	public static String DRAGMOUSEUP_description = "Event fires when the user ends a drag operation in the DragSource control.";

	private String DRAGMOUSEUP = "";

	/**
	 * Event fires when the user ends a drag operation in the DragSource control.
	 *
	 */
	@Override
	public String getDRAGMOUSEUP() {
		return this.DRAGMOUSEUP;
	}

	/**
	 * Event fires when the user ends a drag operation in the DragSource control.
	 *
	 */
	@Override
	public void setDRAGMOUSEUP(String DRAGMOUSEUP) {
		this.DRAGMOUSEUP = DRAGMOUSEUP;
	}

	// Event 'DRAGMOUSEMOVE'

	/**
	 * Event fires when the user ends a drag operation in the DragSource control.
	 *
	 */

	public static String DRAGMOUSEMOVE_description = "Event fires when the user ends a drag operation in the DragSource control.";

	private String DRAGMOUSEMOVE = "";

	/**
	 * Event fires when the user ends a drag operation in the DragSource control.
	 *
	 */
	@Override
	public String getDRAGMOUSEMOVE() {
		return this.DRAGMOUSEMOVE;
	}

	/**
	 * Event fires when the user ends a drag operation in the DragSource control.
	 *
	 */
	@Override
	public void setDRAGMOUSEMOVE(String DRAGMOUSEMOVE) {
		this.DRAGMOUSEMOVE = DRAGMOUSEMOVE;
	}

}
