/*
 * Contract for renderers: render writes a control's markup through the manager's writer, and
 * getScript names the client script it depends on.
 */
package com.sap.ur.renderer;

import com.sap.ur.controls.IControl;
import com.sap.ur.manager.IRenderManager;

/**
 * Writes the HTML of one control type for one browser type.
 */
public interface IRenderer {

	public void render(IControl control, IRenderManager manager);

	/**
	 * Path of the script the control's client object model needs, relative to the script base.
	 */
	public String getScript();
}
