/*
 * Renders one control into a byte array for the preview: a render manager writes to an in-memory
 * stream, optional script and style includes come first, then the control itself, with debug
 * logging of each step and of the render time.
 */
package com.sap.ur.preview;

import com.sap.ur.context.IRenderContext;
import com.sap.ur.controls.IControl;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.preview.log.LogLevel;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;

class PreviewRenderer extends UrRenderer
{

    static byte[] render(	IControl control,
    						IRenderContext renderContext,
    						boolean scriptIncludesRequired,
    						boolean styleIncludesRequired)
   {
        // A null control is rejected before any stream is created.
        if(control == null)
            throw new IllegalArgumentException("Cannot render control: Control was null.");
        ByteArrayOutputStream byteOs = new ByteArrayOutputStream();
        // Bytes only reach byteOs when the BufferedOutputStream is flushed.
        PrintWriter pw = new PrintWriter(new BufferedOutputStream(byteOs));
        try
        {
	        IRenderManager renderManager = UrRenderer.createRenderManager(pw, renderContext);
	        if(scriptIncludesRequired)
	        {
	        	renderManager.renderScriptIncludes();
	        	if(logger.doLog(LogLevel.DEBUG))
	        		logger.debug("ScriptIncludes rendered.");
	        }
	        else
	        if(logger.doLog(LogLevel.DEBUG))
        		logger.debug("Rendering ScriptIncludes skipped.");
	        
	        if(styleIncludesRequired)
	        {
	        	renderManager.renderStyleIncludes();
	        	if(logger.doLog(LogLevel.DEBUG))
	        		logger.debug("StyleIncludes rendered.");
	        }
	        else
	        if(logger.doLog(LogLevel.DEBUG))
        		logger.debug("Rendering StyleIncludes skipped.");
	        
	        
	        long start = System.currentTimeMillis();
            renderManager.render(control);
            if(logger.doLog(LogLevel.DEBUG))
            	logger.debug(
            		new StringBuffer()
            		.append("Control rendered in ")
            		.append(System.currentTimeMillis() - start)
            		.append(" milliseconds.")
            		.toString());
            
            // Without this flush, buffered output would be missing from the returned array.
            pw.flush();
	        return byteOs.toByteArray();
        }
        catch(RuntimeException ex)
        {
            // Any RuntimeException from rendering is wrapped in UrPreviewRuntimeException with the
            // cause kept; the writer is closed in the finally block on both paths.
            throw new UrPreviewRuntimeException("Something went wrong while rendering preview: " + ex , ex);
        }
        finally
        {
        	pw.close();
        }
    }
}
