/*
 * Shared base of the browser-specific renderers: subclasses supply render, and getScript derives
 * the client script path from the renderer's package.
 */
package com.sap.ur.renderer;

import com.sap.ur.controls.IControl;
import com.sap.ur.manager.IRenderManager;

/**
 * Base of all renderers. The last part of the renderer's package names its browser type.
 */
public abstract class AbstractRenderer implements IRenderer {

	public abstract void render(IControl control, IRenderManager manager);

	/**
	 * The script of the renderer's browser type, e.g. "js/sapUrMapi_ie6.js" for the ie6 renderers.
	 */
	public String getScript() {
		String packageName = getClass().getPackage().getName();
		// Keeps the text after the last dot, so a renderer in com.sap.ur.renderer.nn6 gets
		// "js/sapUrMapi_nn6.js".
		return "js/sapUrMapi_" + packageName.substring(packageName.lastIndexOf('.') + 1) + ".js";
	}
}
