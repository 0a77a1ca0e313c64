/*
 * Models the body of a SapTable as a row list and a column list, both created as Collection
 * instances, plus a fixed-column-width flag that defaults to false. The add methods append to
 * these lists, and the getters return the same list objects cast to ICollection, so items added
 * later also appear through them.
 */
package com.sap.ur.controls;

import com.sap.ur.Collection;
import com.sap.ur.ICollection;

import java.util.List;

	public class SapTableDefaultBody extends Control implements
			ISapTableDefaultBody {

		public SapTableDefaultBody(String lId, String clientId) {
			super(lId, clientId);
		}

		public static String description = "Use the SapTableDefaultBody control to create the table body "
				+ "(all the data cells) in the SapTable control.";

		/**
		 * addRows accepts any IControl, and entries keep the order in which they were added.
		 */
		private List Rows = new Collection();

		public ICollection getRows() {
			return (ICollection) this.Rows;
		}

		public void addRows(IControl item) {
			this.Rows.add(item);
		}

		/**
		 * Specifies whether the SapTableDefaultBody control has a fixed column
		 * width or not. Default is 'no' (FALSE).
		 */
		public static String FixedColWidth_description = "Specifies whether the SapTableDefaultBody control has a fixed column "
				+ "width or not. Default is 'no' (FALSE).";

		private boolean pFixedColWidth = false;

		@Override
		public void setFixedColWidth(boolean lFixedColWidth) {
			this.pFixedColWidth = lFixedColWidth;
		}

		@Override
		public boolean getFixedColWidth() {
			return this.pFixedColWidth;
		}

		/**
		 * Only addCols writes here, so every column entry is an ISapTableColumn.
		 */
		private List Cols = new Collection();

		public ICollection getCols() {
			return (ICollection) this.Cols;
		}

		public void addCols(ISapTableColumn item) {
			this.Cols.add(item);
		}

	}
