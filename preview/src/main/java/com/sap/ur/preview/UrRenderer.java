package com.sap.ur.preview;

import com.sap.ur.context.IRenderContext;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.manager.RenderManager;
import com.sap.ur.preview.log.LogLevel;
import com.sap.ur.preview.log.Logger;

import java.io.PrintWriter;

/**
 * Abstract super class for UR application rendering classes supporting the
 * creation of the {@link RenderManager}.
 */
abstract class UrRenderer {

	/**
	 * Logger for the UR rendering classes
	 */
	protected static final Logger logger = Logger.UR_PREVIEW_FRAMEWORK_LOGGER;

	/**
	 * Instantiates a {@link RenderManager} for the given render context and
	 * corresponding {@link PrintWriter}:
	 * 
	 * @param out
	 *            - {@link PrintWriter} to which the render manager shall write
	 * @param context
	 *            - {@link IRenderContext} to which the render manager shall refer
	 *            to
	 * @return - {@link IRenderManager} instance
	 */
	static IRenderManager createRenderManager(
			final PrintWriter out, final IRenderContext context) {
		// The manager writes into the caller's writer.
		IRenderManager renderManager = new RenderManager(out);
		// The context is set before the manager is returned, so later render calls already have
		// it.
		renderManager.setRenderContext(context);
		if (logger.doLog(LogLevel.TRACE)) {
			logger.trace("RenderManager created (" + renderManager + ")");
		}
		return renderManager;
	}
}
