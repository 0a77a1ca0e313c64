package com.sap.ur.controls;

	/**
	 * Use the SapTableCellEditor control to create an editable table cell in the
	 * SapTable control.
	 */
	public class SapTableCellEditor extends Control implements ISapTableCellEditor{
		/**
		 * The constructor forwards lId to the superclass and keeps it in this class's own pId, which
		 * getId returns.
		 */
		public SapTableCellEditor(String lId, String clientId) {
			super(lId, clientId);
			this.pId = lId;
		}

		public static String description = "Use the SapTableCellEditor control to create an editable table cell in the SapTable control.";

		/**
		 * Identifier of the SapTableCellEditor control in the current HTML document
		 * context. The Id of any control should be unique within the document.
		 */
		public static String Id_description = "Identifier of the SapTableCellEditor control in the current HTML document context. The Id of any control should be unique within the document.";
		
		private String pId = "";
		@Override
		public void setId(String lId) {
			this.pId = lId;
		}
	
		@Override
		public String getId() {
			return this.pId;
		}

	
	
	}
