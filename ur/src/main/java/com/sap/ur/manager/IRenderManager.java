/*
 * Contract that renderers and callers share: the manager owns the output writer and the render
 * context, creates controls by ControlType and writes nested controls, text and numbers to that
 * one writer.
 */
package com.sap.ur.manager;

import com.sap.ur.ICollection;
import com.sap.ur.context.IRenderContext;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.ControlType;

import java.io.PrintWriter;

/**
 * Renders controls to a writer with the renderers of the browser type of its render context.
 */
public interface IRenderManager {

	public PrintWriter getWriter();

	public void render(IControl object);

	public void render(String text);

	public void render(int nr);

	public void render(float nr);

	public void render(ICollection items);

	public IRenderContext getRenderContext();

	public void setRenderContext(IRenderContext renderContext);

	/**
	 * Null until setRenderContext has been called.
	 */
	public ISystem getSystemObject();

	/**
	 * RenderExample casts the result to the interface of the requested control type.
	 */
	public IControl createControl(ControlType controlType, String id);

	public ControlType getControlType(IControl control);

	public void renderScriptIncludes();

	public void renderStyleIncludes();

	/**
	 * RenderExample calls this once, before rendering the control tree.
	 */
	public void renderIncludes();
}
