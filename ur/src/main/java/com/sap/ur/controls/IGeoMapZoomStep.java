/*
 * One zoom step of an IGeoMap, identified only by its integer step number.
 */
package com.sap.ur.controls;

public interface IGeoMapZoomStep extends IControl {

	int getStepNumber();
	void setStepNumber(int value);

}
