package com.sap.ur.controls;

	/**
	 * Use the Column to specify a width. When using the column, width for cells
	 * have to be initial.
	 */
	public class SapTableColumn extends Control implements ISapTableColumn{
		public SapTableColumn(String lId, String clientId) {
			super(lId, clientId);
		}

		public static String description = "Use the Column to specify a width. When using the column, width for cells have to be initial.";

		/**
		 * Width for the Table Column, do not use style length units except percent
		 */
		public static String Width_description = "Width for the Table Column, do not use style length units except percent";
		
		/**
		 * No initializer, so getWidth returns null until setWidth is called, unlike the
		 * empty-string defaults of the other controls.
		 */
		private String pWidth;
		@Override
		public void setWidth(String lWidth) {
			this.pWidth = lWidth;
		}
	
		@Override
		public String getWidth() {
			return this.pWidth;
		}


	
	}
