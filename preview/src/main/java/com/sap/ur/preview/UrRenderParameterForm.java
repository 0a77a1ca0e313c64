package com.sap.ur.preview;

import com.sap.ur.controls.Button;
import com.sap.ur.controls.ButtonRow;
import com.sap.ur.controls.CheckBox;
import com.sap.ur.controls.DropDownListBox;
import com.sap.ur.controls.DropDownListBoxItem;
import com.sap.ur.controls.GridLayout;
import com.sap.ur.controls.GridLayoutCell;
import com.sap.ur.controls.GridLayoutRow;
import com.sap.ur.controls.IButton;
import com.sap.ur.controls.IButtonRow;
import com.sap.ur.controls.ICheckBox;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IDropDownListBox;
import com.sap.ur.controls.IDropDownListBoxItem;
import com.sap.ur.controls.IGridLayout;
import com.sap.ur.controls.IGridLayoutCell;
import com.sap.ur.controls.IGridLayoutRow;
import com.sap.ur.controls.IInputField;
import com.sap.ur.controls.ILabel;
import com.sap.ur.controls.IScrollContainer;
import com.sap.ur.controls.ISingleColumnLayout;
import com.sap.ur.controls.ISingleColumnLayoutCell;
import com.sap.ur.controls.ITextEdit;
import com.sap.ur.controls.ITextView;
import com.sap.ur.controls.ITree;
import com.sap.ur.controls.ITreeNode;
import com.sap.ur.controls.InputField;
import com.sap.ur.controls.Label;
import com.sap.ur.controls.ScrollContainer;
import com.sap.ur.controls.SingleColumnLayout;
import com.sap.ur.controls.SingleColumnLayoutCell;
import com.sap.ur.controls.TextEdit;
import com.sap.ur.controls.TextView;
import com.sap.ur.controls.Tree;
import com.sap.ur.controls.TreeNode;
import com.sap.ur.enumerations.CellHAlign;
import com.sap.ur.enumerations.LabelDesign;
import com.sap.ur.enumerations.ScrollingMode;
import com.sap.ur.enumerations.TextViewDesign;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.preview.log.LogLevel;
import com.sap.ur.preview.log.Logger;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * <code>UrRenderParameterForm</code> first creates UR controls and sets them
 * into a HTML page using the Render Manager. Then HTML source is appended to
 * it, necessective JS functions are added in order to visualize current
 * application.
 */

public class UrRenderParameterForm extends UrParameterBodyTag {
	/**
	 * logger of class <code>UrRenderParameterForm</code>
	 */
	private static final Logger logger = Logger.PARAMETER_LOGGER;

	/**
	 * ID prefix for tree node controls
	 */
	private final String treeNodeIDPrefix = "urpreview.node.control.";

	/**
	 * ID prefix for form input fields
	 */
	private final String formPartIDPrefix = "urpreview.formPart.control.";
	private final String formPartParentID = "urpreview.formPart.parent";
	private final String currentSelectionParameterID = "urpreview.form.currentSelected";
	private final String directSubmitID = "urpreview.form.directSubmit";
	private final String formPartSourceViewID = "urpreview.formPart.sourceview";
	private final String accTextID = "urpreview.acc.textbox";

	/**
	 * Form Part ID = formPartIDPrefix.urIlandId.controlID
	 */
	private final String formPartIDPropertySuffix = ".Id";
	private boolean isNetscape = false;
	private String controlNode;
	private boolean isOpera = false;
	
	private String currentSelectionFromRequest;

	/**
	 * Prohibit 'display' in this tag.
	 */

	public void setDisplay(String display) {
		if (logger.doLog(LogLevel.TRACE)) {
			logger.trace("Deprecated display attribute ignored.");
		}
	}

	/**
	 * Append a parameterform.
	 * 
	 * @exception JspException
	 *                if a JSP exception has occurred
	 */
	public int doEndTag() throws JspException {
		if (logger.doLog(LogLevel.TRACE)) {
			logger.trace("doEndTag of class \"" + this.getClass().getName()
					+ "\" has been called.");
		}

		// Only display parameterform if the configured display request
		// parameter is true
		boolean displayCommandFromRequest = Boolean
				.valueOf(
						((HttpServletRequest) pageContext.getRequest())
								.getParameter(Configuration
										.getValue(Configuration.ConfigEntry.REQUEST_PARAMETER_DISPLAY_PARAMS)));
		// Boolean.valueOf returns false for a missing parameter or any text other than "true" in
		// any case, so the form is skipped and the page continues unchanged.
		if (!displayCommandFromRequest) {
			return EVAL_PAGE;
		}
		PrintWriter out = new PrintWriter(pageContext.getOut());
		IControlsPropertyManager cpm = getControlsPropertyManager();

		/*
		 * first part of parameterform, contains the scripts for client based
		 * functionality for refreshing the preview selection when an input
		 * field has changed
		 */
		out.println("</span></div></td></tr><tr><td align=\"right\" height=\"50%\">");
		try {
			final IRenderManager manager = UrRenderer.createRenderManager(out,
					getRenderContext());
			// Every browser type not starting with "ie" counts as Netscape here, Opera included,
			// so Opera gets both the fixed-height and the Opera-specific branches.
			isNetscape = (!getRenderContext().getBrowserType().toString()
					.startsWith("ie"));
			
			isOpera = (getRenderContext().getBrowserType().toString()
					.startsWith("op"));

			String Scriptpattern;
			if(isOpera) {
				Scriptpattern = "META-INF/scriptpattern/renderParameterForm.op6";
			} else {
				Scriptpattern = "META-INF/scriptpattern/renderParameterForm.default";
			}
			
			// The script block reads the element IDs through these getters, so the client script
			// uses the same strings that are set on the rendered controls.
			try {
				out.write(ScriptPatternParser.getDynamicUrScriptBlock(
						Scriptpattern,
						new Object() {
							public String getTreeNodeIDPrefix() {
								return treeNodeIDPrefix;
							}

							public String getFormPartIDPrefix() {
								return formPartIDPrefix;
							}

							public String getFormPartParent() {
								return formPartParentID;
							}

							public String getCurrentSelectionParameterID() {
								return currentSelectionParameterID;
							}

							public String getDirectSubmitID() {
								return directSubmitID;
							}

							public String getFormPartSourceViewId() {
								return formPartSourceViewID;
							}

							public String getFormPartIDPropertySuffix() {
								return formPartIDPropertySuffix;
							}
							
							public String getAccTextID() {
								return accTextID;
							}
						}));
			} catch (ScriptBlockParsingException ex) {
				// A missing or broken pattern only leaves an HTML comment; the form is still
				// rendered, but without its client script.
				out.write("<!-- Cannot render script block: " + ex + " -->");
				if (logger.doLog(LogLevel.SEVERE)) {
					logger.severe("No script pattern found.", ex);
				}
			}
			
			// Defaulting to "" keeps escapeHtml and the Opera equals() check from getting null; an
			// empty value matches no node ID.
			currentSelectionFromRequest = ((HttpServletRequest) pageContext.getRequest()).getParameter(currentSelectionParameterID);
			if (currentSelectionFromRequest == null) {
				currentSelectionFromRequest = "";
			}
			
			/*
			 * Parameterform is a HTML Form with a Grid Layout with 2 Cells:
			 * Upper Cell for the Control Tree and the current selected formpart
			 * where parameters of the selected control can be changed by input
			 * fields. Lower Cell at the left is a checkbox where the user can
			 * switch the direct submit mode where changes in the controls
			 * parameters are submitted automatically. At the right is a
			 * button for submitting changes manually.
			 * 
			 * 
			 * 
			 * Upper Cells contains: Left: The Control Tree Right: The current
			 * selected Form Part, where each parameters getter and setter
			 * Methods of a selected control arerepresented by input fields.
			 * Input type can depend on parameter value Return Type.
			 */
			out
					.println("<form id=\"urpreview.parameterform\" method=\"POST\" name=\"parameterform\" action=\"\">");
			// The value is echoed from the request, so it is escaped before going into the
			// attribute.
			out.println("<input type=\"hidden\" name=\"" + currentSelectionParameterID
					+ "\" value=\"" + escapeHtml(currentSelectionFromRequest)
					+ "\">");
			IGridLayout grid = new GridLayout("", "");
			if (isNetscape) {
				grid.setHeight("250px");
			} else {
				grid.setHeight("90%");	
			}
			
			grid.setWidth("100%");
			IGridLayoutRow row = new GridLayoutRow("", "");
			grid.addRows(row);

			IGridLayoutCell cell = new GridLayoutCell("", "");
			cell.setColSpan(2);
			cell.setPaddingTop("5px");
			cell.setPaddingBottom("5px");
			row.addCells(cell);
			
			// Only non-Netscape browsers get the screen reader row. There the button row goes into
			// the third, right-aligned cell of the inner grid; otherwise it fills the two-column
			// top cell itself.
			if(!isNetscape) {
				IGridLayout myGrid = new GridLayout("", "");
				myGrid.setWidth("100%");
				cell.setContent(myGrid);
				
				row = new GridLayoutRow("", "");
				myGrid.addRows(row);
				cell = new GridLayoutCell("", "");
				row.addCells(cell);

				
				ILabel lbl = new Label("", "");
				lbl.setText("Screen Reader text:");
				lbl.setDesignBar(LabelDesign.LIGHT);
				cell.setContent(lbl);
				
				cell = new GridLayoutCell("", "");
				cell.setWidth("99%");
				row.addCells(cell);
				
				IInputField inputField = new InputField("", "");
				inputField.setName("AccTextbox");
				inputField.setId(accTextID);
				inputField.setReadonly(true);
				inputField.setValue("");
				inputField.setWidth("70%");
				lbl.setLabelFor(inputField.getId());				
				cell.setContent(inputField);
				
				cell = new GridLayoutCell("", "");
				cell.setHAlign(CellHAlign.RIGHT);
				row.addCells(cell);
			}
			IButtonRow buttonrow = new ButtonRow("", "");
			cell.setContent(buttonrow);

			// Opera gets no Show Source button, matching the source view that createControlListing
			// does not build for Opera.
			if (!isOpera) {
				IButton showSourceButton = new Button("", "");
				showSourceButton.setId("urpreview.showsource.button");
				showSourceButton.setText("Show Source");
				showSourceButton.setBUTTONCLICK("showSource");
				buttonrow.addButtons(showSourceButton);
			}

			IButton transparencyButton = new Button("", "");
			transparencyButton.setId("urpreview.transparency.button");
			transparencyButton.setText("Check Transparency");
			transparencyButton.setBUTTONCLICK("checkTransparency");
			buttonrow.addButtons(transparencyButton);

			IButton boundariesButton = new Button("", "");
			boundariesButton.setId("urpreview.boundaries.button");
			boundariesButton.setText("Show Boundaries");
			boundariesButton.setBUTTONCLICK("showBoundaries");
			buttonrow.addButtons(boundariesButton);

			IButton scrollButton = new Button("", "");
			scrollButton.setId("urpreview.scroll.button");
			scrollButton.setText("Toggle Scroll");
			scrollButton.setBUTTONCLICK("hideScroll");
			buttonrow.addButtons(scrollButton);

			row = new GridLayoutRow("", "");
			grid.addRows(row);
			cell = new GridLayoutCell("", "");
			cell.setWidth("30%");
			cell.setPaddingBottom("5px");
			cell.setHeight("100%");
			cell.setPaddingRight("5px");
			row.addCells(cell);
			createControlTree(cell);

			cell = new GridLayoutCell("", "");
			cell.setWidth("70%");
			cell.setPaddingBottom("5px");
			cell.setPaddingLeft("5px");
			row.addCells(cell);
			createControlListing(cell);
			manager.render(grid);

			/*
			 * Lower Cells is a checkbox where the user can switch the direct
			 * submit mode where changes in the controls parameters are submitted
			 * automatically. At the right is a button for submitting
			 * changes manually.
			 */
			IGridLayout submitGrid = new GridLayout("", "");
			submitGrid.setWidth("100%");
			row = new GridLayoutRow("", "");
			submitGrid.addRows(row);
			cell = new GridLayoutCell("", "");
			cell.setHAlign(CellHAlign.RIGHT);
			cell.setPaddingTop("5px");
			if (isOpera) {
				cell.setPaddingTop("500px");
			} else {
				cell.setPaddingTop("5px");
			}
			
			cell.setWidth("99%");
			row.addCells(cell);

			String lastDirectSubmitState = ((HttpServletRequest) pageContext
					.getRequest()).getParameter(directSubmitID);
			if (lastDirectSubmitState == null) {
				lastDirectSubmitState = "";
			}

			final ICheckBox directSubmit = new CheckBox("", "");
			directSubmit.setText("Submit on change");
			directSubmit.setId(directSubmitID);
			directSubmit.setName(directSubmitID);
			directSubmit.setValue("true");
			// The box is checked only when the previous post sent exactly "true", its own value;
			// an unchecked box sends nothing.
			directSubmit.setChecked(lastDirectSubmitState.equals(directSubmit
					.getValue()));
			cell.setContent(directSubmit);

			cell = new GridLayoutCell("", "");
			cell.setHAlign(CellHAlign.RIGHT);

			if (isOpera) {
				cell.setPaddingTop("500px");
			} else {
				cell.setPaddingTop("5px");
			}
			
			cell.setPaddingBottom("5px");
			row.addCells(cell);
			buttonrow = new ButtonRow("", "");
			cell.setContent(buttonrow);

			IButton submitButton = new Button("", "");
			submitButton.setId("urpreview.submit.button");
			submitButton.setText("Submit Changes");
			submitButton
					.setBUTTONCLICK("window.setTimeout('document.parameterform.submit();',1);return true;");
			submitButton.setTooltip("Click here to submit changes");
			buttonrow.addButtons(submitButton);
			manager.render(submitGrid);

		} catch (NoRenderContextAvailableException ex) {
			handleException(ex);
		}

		// This runs even after a NoRenderContextAvailableException, so the form is still closed.
		// It needs at least one iland ID, or the [0] access throws.
		String[] ilandIds = cpm.getUrIlandIds();
		String[] childIds = new String[1];
		childIds[0] = cpm.getRootControlId(ilandIds[0]);
		// Uses the same format as the tree node IDs in addChildControls, so initSelection gets the
		// node of the first iland's root control.
		controlNode = treeNodeIDPrefix + ilandIds[0] + "." + childIds[0];

		// Opera gets no initSelection call; there the selection comes from the posted hidden field
		// instead.
		if (isOpera) {
			out.println("<input type=\"image\" src=\"/urpreviewapp/common/1x1.gif\" /></form>");
		} else {
			out.println("<input type=\"image\" src=\"/urpreviewapp/common/1x1.gif\" /></form><script>initSelection('"
							+ controlNode + "');</script>");
		}
		
		out.println("</td></tr></table>");
		// Continue processing the HTML page.
		return EVAL_PAGE;
	}

	/**
	 * Escapes HTML special characters of a value written into markup.
	 */
	private static String escapeHtml(String value) {
		// "&" must be replaced first, or the entities from the later replacements would be escaped
		// again. For example, "a<b" becomes "a&lt;b".
		return value.replace("&", "&amp;").replace("<", "&lt;")
				.replace(">", "&gt;").replace("\"", "&quot;")
				.replace("'", "&#39;");
	}

	/**
	 * Append the control tree to UI.
	 */
	private void createControlTree(final IGridLayoutCell parent) {
		IControlsPropertyManager cpm = getControlsPropertyManager();

		IScrollContainer container = new ScrollContainer("", "");
		container.setHeight("99%");
		container.setWidth("100%");
		container.setId("urpreview.control.tree.container");
		parent.setContent(container);

		ITree tree = new Tree("", "");
		tree.setId("urpreview.control.tree");
		tree.setTREENODECLICK("handleTreeNodeClick");
		// The root stays hidden, so each iland appears as a top-level node.
		tree.setRootNodeIsVisible(false);
		container.setContent(tree);

		ITreeNode invisibleRoot = new TreeNode("", "");
		invisibleRoot.setId("control.tree.root");
		tree.setRoot(invisibleRoot);

		String[] ilandIds = cpm.getUrIlandIds();
		for (int i = 0; i < ilandIds.length; i++) {
			ITreeNode node = new TreeNode("", "");
			node.setText("page:render " + ilandIds[i]);
			// Iland nodes use the "iland." prefix, not treeNodeIDPrefix, so their IDs never match
			// a form part.
			node.setId("iland." + ilandIds[i]);
			invisibleRoot.addNodes(node);
			invisibleRoot.setHasChildren(true);
			String[] treeChilds = new String[1];
			treeChilds[0] = cpm.getRootControlId(ilandIds[i]);
			addChildControls(node, treeChilds, ilandIds[i]);
		}
	}

	/**
	 * Adds the child controls for specified control to UI.
	 * 
	 * @param node
	 *            parent node to append child controls
	 * @param childIds
	 *            Array of IDs
	 * @param ilandId
	 *            IlandID
	 */
	private void addChildControls(ITreeNode node, String[] childIds,
			String ilandId) {
		// Depth first and recursive, so the child relation has to form a tree. Recursion stops at
		// controls with no child IDs, and a node is flagged as having children only when at least
		// one is added.
		IControlsPropertyManager cpm = getControlsPropertyManager();
		ITreeNode nextNode;

		for (int i = 0; i < childIds.length; i++) {
			nextNode = new TreeNode("", "");
			nextNode.setText(cpm.getControlName(ilandId, childIds[i]));
			// For example, iland "main" and control "btn1" give
			// "urpreview.node.control.main.btn1".
			nextNode.setId(treeNodeIDPrefix + ilandId + "." + childIds[i]);
			node.addNodes(nextNode);
			node.setHasChildren(true);
			addChildControls(nextNode, cpm.getChildControlIds(ilandId,
					childIds[i]), ilandId);
		}
	}

	/**
	 * Create Control Form Part which is shown when user clicked at a ControlTree
	 * Node. Parameter set and return Type of Controls are represented through
	 * Input fields.
	 * 
	 * @param parent
	 */
	private void createControlListing(final IGridLayoutCell parent) {
		String[] controlIds;
		String[] ilandIds;
		IControlsPropertyManager cpm = getControlsPropertyManager();
		ilandIds = cpm.getUrIlandIds();

		IScrollContainer container = new ScrollContainer("", "");
		// Non-IE browsers get a fixed height without scrolling, matching the 250px grid in
		// doEndTag.
		if (isNetscape) {
			container.setHeight("250px");
			container.setScrollingMode(ScrollingMode.NONE);
		} else {
			container.setHeight("99%");
		}
		
		container.setWidth("100%");
		container.setId("urpreview.formPart.container");
		parent.setContent(container);

		ISingleColumnLayout layout = new SingleColumnLayout("", "");
		layout.setId(formPartParentID);
		// Every form part is rendered, but the layout stays hidden except on Opera, where only the
		// selected part is rendered at all.
		if(!isOpera) {
			layout.setVisibility(Visibility.BLANK);	
		}
		
		container.setContent(layout);
		for (int i = 0; i < ilandIds.length; i++) {
			controlIds = cpm.getControlIds(ilandIds[i]);
			for (int j = 0; j < controlIds.length; j++) {
				// On Opera only the control whose tree node ID was posted as the current selection
				// gets a form part.
				if (isOpera && 
						!(treeNodeIDPrefix+ilandIds[i]+'.'+controlIds[j]).equals(currentSelectionFromRequest)) 
				{
					continue;
				}
				ISingleColumnLayoutCell singleColumnLayoutCell = new SingleColumnLayoutCell(
						"", "");
				layout.addCells(singleColumnLayoutCell);
				GridLayout grid = new GridLayout("", "");
				singleColumnLayoutCell.setContent(grid);
				String[] inputFieldNames = cpm.getInputFieldNames(ilandIds[i],
						controlIds[j]);

				/*
				 * Set ID of Form Part layout cell (represents current selection
				 * at Client)
				 */
				singleColumnLayoutCell.setId(formPartIDPrefix + ilandIds[i]
						+ '.' + controlIds[j]);
				/**
				 * Order input fields: attributes first, then events (second
				 * character after the three-letter method prefix is upper case)
				 */
				ArrayList attributes = new ArrayList();
				ArrayList events = new ArrayList();

				for (int g = 0; g < inputFieldNames.length; g++) {
					// Drops the three-letter prefix and tests the second remaining character.
					// "setBUTTONCLICK" gives 'U', so it is an event; "setText" gives 'e', so it is
					// an attribute. The method name needs at least five characters.
					if (Character.isUpperCase(cpm
							.getCorrespondingMethod(inputFieldNames[g])
							.getName().substring(3).charAt(1))) {
						events.add(inputFieldNames[g]);
					} else {
						attributes.add(inputFieldNames[g]);
					}
				}
				// Attributes are placed in front of the events, keeping their relative order.
				events.addAll(0, attributes);
				// The list has as many entries as the array, so toArray fills inputFieldNames
				// itself.
				inputFieldNames = (String[]) events.toArray(inputFieldNames);
				
				/**
				 * check if there is an inputfield
				 */
				boolean hasInputFields = false;
				String [] arr;
				
				// Set when any field of this control has an empty value range and so becomes an
				// input field. A null range is skipped here.
				for(int m = 0; m<inputFieldNames.length; m++) {
					arr = cpm.getValueRangeAsString(inputFieldNames[m]);
					if(arr!=null && arr.length==0) {
						hasInputFields = true;
						break;
					}					
				}
				for (int k = 0; k < inputFieldNames.length; k++) {
					IGridLayoutRow row = new GridLayoutRow("", "");
					grid.addRows(row);

					IGridLayoutCell cell = new GridLayoutCell("", "");
					row.addCells(cell);

					ILabel label = new Label("", "");
					label.setDesignBar(LabelDesign.LIGHT);

					label.setText(cpm.getInputFieldLabel(inputFieldNames[k],
							Locale.ENGLISH));
					label.setEnabled(true);
					cell.setContent(label);
					cell.setContent(label);

					cell = new GridLayoutCell("", "");
					row.addCells(cell);

					String[] possibleValues = cpm
							.getValueRangeAsString(inputFieldNames[k]);

					/*
					 * If there are no possible values create an input field
					 */
					if (possibleValues == null || possibleValues.length == 0) {
						IInputField inputField = new InputField(
								inputFieldNames[k], inputFieldNames[k]);
						inputField.setName(inputFieldNames[k]);
						// The ID is the form part ID plus "." plus the method name without its
						// prefix, for example "urpreview.formPart.control.main.btn1.Text".
						inputField.setId(formPartIDPrefix
								+ ilandIds[i]
								+ '.'
								+ controlIds[j]
								+ '.'
								+ cpm.getCorrespondingMethod(
										inputFieldNames[k]).getName().substring(
										3));
						inputField.setValue(cpm
								.getPropertyValue(inputFieldNames[k]));
						// Leaving the field calls autoSubmit().
						inputField.setINPUTFIELDBLUR("autoSubmit();");
						label.setLabelFor(inputField.getId());
						cell.setContent(inputField);
					}

					/*
					 * If there are possible values create a drop down list box
					 */
					else {
						IDropDownListBox combobox = new DropDownListBox(
								inputFieldNames[k], inputFieldNames[k]);
						combobox.setName(inputFieldNames[k]);
						
						// Drop-downs stretch to full width only when the same control also has a
						// text field.
						if (hasInputFields == true) {
							combobox.setWidth("100%");	
						}
						
						combobox.setId(formPartIDPrefix
								+ ilandIds[i]
								+ '.'
								+ controlIds[j]
								+ '.'
								+ cpm.getCorrespondingMethod(
										inputFieldNames[k]).getName().substring(
										3));
						for (int l = 0; l < possibleValues.length; l++) {
							IDropDownListBoxItem item = new DropDownListBoxItem(
									"", "");
							item.setKey(possibleValues[l]);
							item.setValue(possibleValues[l]);
							combobox.addItems(item);

							/*
							 * Select the current property value.
							 */
							combobox.setSelectedKey(cpm
									.getPropertyValue(inputFieldNames[k]));
							combobox
									.setDROPDOWNLISTBOXSELECTIONCHANGE("autoSubmit();");
							cell.setContent(combobox);
						}
					}

					cell = new GridLayoutCell("", "");
					cell.setWidth("40%");
					row.addCells(cell);
				}
			}
		}

		// The source view cell is always added after all form parts; it gets content only outside
		// Opera.
		ISingleColumnLayoutCell singleColumnLayoutCell = new SingleColumnLayoutCell("", "");
		singleColumnLayoutCell.setId(formPartSourceViewID + ".container");
		layout.addCells(singleColumnLayoutCell);
		IGridLayout grid = new GridLayout("", "");
		grid.setWidth("95%");
		singleColumnLayoutCell.setContent(grid);
		if(!isOpera) {
			createControlSourceView(grid);	
		}
				
	}

	/**
	 * Creates SourceView block of Parametersform
	 */
	private void createControlSourceView(final IGridLayout grid) {
		/***********************************************************************
		 * Sourceview Header
		 **********************************************************************/
		IGridLayoutRow row = new GridLayoutRow("", "");
		grid.addRows(row);

		IGridLayoutCell cell = new GridLayoutCell("", "");
		cell.setColSpan(1);
		cell.setPaddingTop("5px");
		row.addCells(cell);

		ITextView textview = new TextView("", "");
		textview.setDesign(TextViewDesign.HEADER2);
		textview.setText("Control Source");
		cell.setContent(textview);

		/***********************************************************************
		 * Sourceview Textarea
		 **********************************************************************/
		row = new GridLayoutRow("", "");
		grid.addRows(row);

		cell = new GridLayoutCell("", "");
		cell.setColSpan(1);
		row.addCells(cell);

		ITextEdit textedit = new TextEdit("", "");
		textedit.setId(formPartSourceViewID);
		textedit.setReadonly(true);
		textedit.setWidth("80%");
		textedit.setHeight("80px");
		textedit.setTEXTEDITBLUR("return;");
		textedit.setTEXTEDITFOCUS("return;");
		textedit.setTEXTEDITSELECTSTART("return;");
		cell.setContent(textedit);
		textedit.setText("TODO: insert source of current control");
	}
}
