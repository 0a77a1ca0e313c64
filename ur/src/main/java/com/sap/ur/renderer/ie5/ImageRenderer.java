/*
 * Writes an image control as HTML. render casts the control to IImage, optionally brackets the
 * output in URC marker comments, and passes every image property to renderImageFragment. When the
 * system object reports 508 mode and the image has an image map, the fragment writes a wrapping
 * span with id, ct, a translated title and focus attributes, then calls renderImageContentFragment
 * for the inner img. Otherwise it calls renderImageContentFragment directly. The id and ct
 * attributes go on the span in the 508 image-map case and on the img in every other case, so they
 * are written exactly once.
 */
package com.sap.ur.renderer.ie5;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IImage;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

public class ImageRenderer extends AbstractRenderer {

  /**
   * Marker comments are written only when the render context enables control marking; the label is
   * the simple class name of the control object.
   */
  public void render (IControl element, IRenderManager manager) {
    IImage pControl = (IImage)element;
    PrintWriter out = manager.getWriter();
	
	// Takes everything after the last dot, e.g. "a.b.Img" gives "Img"; a name with no dot gives
	// lastIndexOf -1, so substring(0) keeps the whole name.
	String name = element.getClass().getName();
	name = name.substring( name.lastIndexOf( '.' ) + 1 );
	
	// Read once, so the opening and closing markers are either both written or both omitted.
	boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
	if ( markControls ) {
	  out.print( "<!--URC:" + name + "-->" );
	}
	
	renderImageFragment(manager
      ,pControl, pControl.getId()
      ,pControl.getTooltip(), pControl.getWidth(), pControl.getHeight(), pControl.getSrc()
      ,pControl.getAlt(), pControl.getBorder(), pControl.getHasPopupMenu(), pControl.getIsInteractive(), pControl.getHasImageMap()
      ,pControl.getImageMapId(), pControl.getVisibility(), pControl.getIsNested());
    if ( markControls ) {
	  out.print( "<!--/URC-->" );
	}

  }
  
  public void renderImageFragment(IRenderManager manager, IControl pControl
        , String pId
        , String pTooltip, String pWidth, String pHeight, String pSrc
        , String pAlt, int pBorder, boolean pHasPopupMenu, boolean pIsInteractive, boolean pHasImageMap
        , String pImageMapId, Visibility pVisibility, boolean pIsNested) {
    
    // The system object decides the 508 and alignment branches, and the writer receives all markup
    // in the order it is produced.
    ISystem pSystem = manager.getSystemObject();
    PrintWriter out = manager.getWriter();

    // Style declarations are gathered here and written as one style attribute just before the tag
    // is closed.
    StringBuffer _style_collector = new StringBuffer();
    // Passed to every writeAttribute call, so all attribute values are written with encoding
    // enabled.
    boolean encode = true;
     
    /**
    <code level="high">
    if (pSystem:is508 AND pHasImageMap)
    </code>
    */
    if (pSystem.getIs508() && pHasImageMap)
    {
        /**
        <code level="low">
        '<span' TagRenderer:writeBeginTag()
        </code>
        */
        TagRenderer.writeBeginTag(out, "span");

        
        // In the span branch only the visibility declaration can land in this buffer, so the span
        // gets a style attribute only for BLANK visibility.
        _style_collector = new StringBuffer();
        /**
        <code level="low">
        id
        </code>
        */
        String idValue = pId;
        // An empty id writes no id attribute at all.
        if(!"".equals(idValue))
        {
            TagRenderer.writeAttribute(out, "id",idValue, encode);
        }
        
        /**
        <code level="low">
        ct="Image"
        </code>
        */
        String ctValue = "Image";
        // The img inside does not repeat id or ct, because its own check excludes exactly this 508
        // image-map case.
        TagRenderer.writeAttribute(out, "ct",ctValue, encode);
        
        // Holds the translated title for the wrapper span; the inner img does not get this title,
        // because its 508 branch skips it when there is an image map.
        StringBuffer titleValue = new StringBuffer(); 
        /**
        <code level="low">
        Translator:getString( "#SAPUR_IMAGE_WHL";tooltip;"#SAPUR_IMAGE" )
        </code>
        */
        List paramList = new ArrayList();
        // The list order is tooltip first, then the "#SAPUR_IMAGE" key, and it is passed unchanged
        // to translate together with the "#SAPUR_IMAGE_WHL" key and the render context locale.
        paramList.add(pTooltip);
        paramList.add("#SAPUR_IMAGE");
		titleValue.append(
			TagRenderer.translate( "#SAPUR_IMAGE_WHL",
				paramList,
				manager.getRenderContext().getLocale() ) );
        TagRenderer.writeAttribute(out, "title",titleValue, encode);
        
        // pSrc must not be null here, because equals is called on it; focus attributes are added
        // only when there is a real source and the image is not nested.
        if(!pSrc.equals("") && !pIsNested)
        {
        
            /**
            <code level="low">
            tabindex="0"
            </code>
            */
            String tabIndexValue = String.valueOf(0);
            // In the image-map case the span takes tabindex and ti, and the img's own 508 tabindex
            // check skips them.
            TagRenderer.writeAttribute(out, "tabindex",tabIndexValue, encode);
            
            /**
            <code level="low">
            ti="0"
            </code>
            */
            String tiValue = String.valueOf(0);
            TagRenderer.writeAttribute(out, "ti",tiValue, encode);
        } // endif
        
        // Only BLANK visibility adds a declaration; any other value leaves the span unstyled.
        if(pVisibility == Visibility.BLANK)
        {
            /**
            <code level="low">
            style:visibility="hidden"
            </code>
            */
            String visibilityValue = "hidden";
            // Appends "visibility:hidden;"; the empty append adds nothing. Under CSS rules hidden
            // content still occupies its layout space.
            _style_collector.append("visibility:" ).append( visibilityValue ).append("" ).append( ";" );
            
        } // endif
        
        // An empty buffer means no style attribute is written.
        if(_style_collector.length() != 0)
        {
            /**
            <code level="low">
            style="=style_collector;"
            </code>
            */
            TagRenderer.writeAttribute(out, "style",_style_collector.toString(), encode);
        }
        
        // The start tag must be closed before the img is written, so the img ends up inside the
        // span ahead of its end tag.
        TagRenderer.writeTagRightChar(out);

        /**
        <code level="low">
        generate( Image_UrImg )
        </code>
        */
        this.renderImageContentFragment(manager, pControl
        , pId
        , pTooltip, pWidth, pHeight, pSrc
        , pAlt, pBorder, pHasPopupMenu, pIsInteractive, pHasImageMap
        , pImageMapId, pVisibility, pIsNested);
        
        /**
        <code level="low">
        '</span>'
        </code>
        */
        TagRenderer.writeEndTag(out, "span");
    }
    else
    {
        /**
        <code level="low">
        generate( Image_UrImg )
        </code>
        */
        this.renderImageContentFragment(manager, pControl
        , pId
        , pTooltip, pWidth, pHeight, pSrc
        , pAlt, pBorder, pHasPopupMenu, pIsInteractive, pHasImageMap
        , pImageMapId, pVisibility, pIsNested);
        
    } // endif
    
    
    
  }
  
  /**
   * Writes one img element. Attributes are emitted as each branch decides them, while cursor,
   * visibility, height and width are gathered in the style buffer and written together near the
   * end. Like the fragment method, it reads pSrc, pHeight and pWidth with equals, so they must not
   * be null.
   */
  public void renderImageContentFragment(IRenderManager manager, IControl pControl
        , String pId
        , String pTooltip, String pWidth, String pHeight, String pSrc
        , String pAlt, int pBorder, boolean pHasPopupMenu, boolean pIsInteractive, boolean pHasImageMap
        , String pImageMapId, Visibility pVisibility, boolean pIsNested) {
    
    ISystem pSystem = manager.getSystemObject();
    PrintWriter out = manager.getWriter();

    StringBuffer _style_collector = new StringBuffer();
    boolean encode = true;
     
    /**
    <code level="low">
    '<img' TagRenderer:writeBeginTag()
    </code>
    */
    TagRenderer.writeBeginTag(out, "img");

    
    // Starts the style buffer for the img; every later style append in this method goes into this
    // one buffer.
    _style_collector = new StringBuffer();
    // With an image map the img is never hidden here; in the 508 map case the span carries the
    // hidden style instead.
    if(pVisibility == Visibility.BLANK && !pHasImageMap)
    {
        /**
        <code level="low">
        style:visibility="hidden"
        </code>
        */
        String visibilityValue = "hidden";
        _style_collector.append("visibility:" ).append( visibilityValue ).append("" ).append( ";" );
        
    } // endif
    
    /**
    <code level="low">
    alt
    </code>
    */
    String altValue = pAlt;
    // An empty alt text writes no alt attribute.
    if(!"".equals(altValue))
    {
        TagRenderer.writeAttribute(out, "alt",altValue, encode);
    }
    
    StringBuffer classValue = new StringBuffer(); 
    /**
    <code level="low">
    class=( "#string( "urImg";" )
    </code>
    */
	classValue.append( "urImg" );
    
    // The class is "urImg", or "urImg urV" when the system reports advanced alignment.
    if(pSystem.getHasAdvancedAlignment())
    {
        /**
        <code level="low">
        urV)
        </code>
        */
        classValue.append( " " ).append( "urV" );
        
    } // endif
    TagRenderer.writeAttribute(out, "class",classValue, encode);
    
    // An empty source is replaced by the system's space GIF, and later the height and width
    // default to 0px so this placeholder takes no room.
    if(pSrc.equals(""))
    {
        /**
        <code level="low">
        src=pSystem:spaceGif()
        </code>
        */
        String srcValue = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src",srcValue, encode);
        
    }
    else
    {
        /**
        <code level="low">
        src
        </code>
        */
        String srcValue = pSrc;
        // A non-empty source is written as given, with encoding enabled.
        TagRenderer.writeAttribute(out, "src",srcValue, encode);
        
    } // endif
    
    /**
    <code level="high">
    if (pSystem:is508)
    </code>
    */
    if (pSystem.getIs508())
    {
        /**
        <code level="high">
        if (pHasPopupMenu)
        </code>
        */
        if (pHasPopupMenu)
        {
            /**
            <code level="low">
            Translator:getString( "#SAPUR_IMAGEMENU_WHL";tooltip;"#SAPUR_IMAGE";"#SAPUR_IMAGEMENU_TUTOR" )
            </code>
            */
            StringBuffer titleValue = new StringBuffer(); 
            // The popup title uses the "#SAPUR_IMAGEMENU_WHL" key with three list entries in this
            // order: tooltip, the image key and the menu tutor key.
            List paramList = new ArrayList();
            paramList.add(pTooltip);
            paramList.add("#SAPUR_IMAGE");
            paramList.add("#SAPUR_IMAGEMENU_TUTOR");
            titleValue.append(
                TagRenderer.translate( "#SAPUR_IMAGEMENU_WHL",
                    paramList,
                    manager.getRenderContext().getLocale() ) );
            TagRenderer.writeAttribute(out, "title",titleValue, encode);
            
            /**
            <code level="low">
            style:cursor="pointer"
            </code>
            */
            String pointerValue = "pointer";
            // Both cursor declarations are appended, pointer first and hand second. Under CSS
            // rules the later one wins where the browser accepts it, so pointer remains wherever
            // hand is not recognised.
            _style_collector.append("cursor:" ).append( pointerValue ).append("" ).append( ";" );
            
            /**
            <code level="low">
            style:cursor="hand"
            </code>
            */
            String handValue = "hand";
            _style_collector.append("cursor:" ).append( handValue ).append("" ).append( ";" );
        }
        else
        {
            /**
            <code level="high">
            if (pIsInteractive)
            </code>
            */
            if (pIsInteractive)
            {
                /**
                <code level="low">
                style:cursor="pointer"
                </code>
                */
                String pointerValue = "pointer";
                // Same pointer-then-hand pair as above, here for an interactive image without a
                // popup menu.
                _style_collector.append("cursor:" ).append( pointerValue ).append("" ).append( ";" );
                
                /**
                <code level="low">
                style:cursor="hand"
                </code>
                */
                String handValue = "hand";
                _style_collector.append("cursor:" ).append( handValue ).append("" ).append( ";" );
            } // endif
            
            /**
            <code level="high">
            if (! pHasImageMap)
            </code>
            */
            if (! pHasImageMap)
            {
                // With an image map in 508 mode the translated title already sits on the wrapping
                // span, so only an image without a map gets it here.
                StringBuffer titleValue = new StringBuffer(); 
                /**
                <code level="low">
                Translator:getString( "#SAPUR_IMAGE_WHL";tooltip;"#SAPUR_IMAGE" )
                </code>
                */
                List paramList = new ArrayList();
                // Same parameter order as the span title: tooltip, then the "#SAPUR_IMAGE" key.
                paramList.add(pTooltip);
                paramList.add("#SAPUR_IMAGE");
				titleValue.append(
					TagRenderer.translate( "#SAPUR_IMAGE_WHL",
						paramList,
						manager.getRenderContext().getLocale() ) );
                TagRenderer.writeAttribute(out, "title",titleValue, encode);
                
            } // endif
        } // endif
    }
    else
    {
        /**
        <code level="high">
        if (pIsInteractive)
        </code>
        */
        if (pIsInteractive)
        {
            /**
            <code level="low">
            style:cursor="pointer"
            </code>
            */
            String pointerValue = "pointer";
            // Outside 508 mode the cursor depends only on interactivity; the same pair is
            // appended.
            _style_collector.append("cursor:" ).append( pointerValue ).append("" ).append( ";" );
            
            /**
            <code level="low">
            style:cursor="hand"
            </code>
            */
            String handValue = "hand";
            _style_collector.append("cursor:" ).append( handValue ).append("" ).append( ";" );
            
        } // endif
        
        /**
        <code level="low">
        title
        </code>
        */
        String titleValue = pTooltip;
        // Outside 508 mode the title is the raw tooltip, not translated, and an empty tooltip
        // writes no title.
        if(!"".equals(titleValue))
        {
            TagRenderer.writeAttribute(out, "title",titleValue, encode);
        }
    } // endif
    
    /**
    <code level="high">
    if (pSystem:is508 AND NOT pSrc:isEmpty( ) AND NOT pIsNested AND NOT pHasImageMap)
    </code>
    */
    if (pSystem.getIs508() && !pSrc.equals("") && !pIsNested && !pHasImageMap)
    {
        /**
        <code level="low">
        tabindex="0"
        </code>
        */
        String tabIndexValue = String.valueOf(0);
        // In 508 mode a focusable image without a map gets tabindex and ti on the img itself; with
        // a map the span branch wrote them instead.
        TagRenderer.writeAttribute(out, "tabindex",tabIndexValue, encode);
        
        /**
        <code level="low">
        ti="0"
        </code>
        */
        String tiValue = String.valueOf(0);
        TagRenderer.writeAttribute(out, "ti",tiValue, encode);
        
    } // endif
    
    /**
    <code level="high">
    if (pHasPopupMenu)
    </code>
    */
    if (pHasPopupMenu)
    {
        /**
        <code level="high">
        if (pSystem:is508)
        </code>
        */
        if (pSystem.getIs508())
        {
        }
        else
        {
            /**
            <code level="low">
            tabindex="0"
            </code>
            */
            String tabIndexValue = String.valueOf(0);
            // Outside 508 mode a popup image gets its focus attributes here. In 508 mode the empty
            // branch leaves them to the earlier 508 check, which writes them only for a non-nested
            // image with a source and no map.
            TagRenderer.writeAttribute(out, "tabindex",tabIndexValue, encode);
            
            /**
            <code level="low">
            ti="0"
            </code>
            */
            String tiValue = String.valueOf(0);
            TagRenderer.writeAttribute(out, "ti",tiValue, encode);
            
        } // endif
        
        /**
        <code level="low">
        onKeyDown
        </code>
        */
        
        boolean useEventList = true;
        // When the control is an IImage with a non-blank key-down script, that script is written
        // directly as the handler text; otherwise writeEventBegin writes the standard IMAGEKEYDOWN
        // client event. The getter must not return null, because trim is called on its result.
        if ((pControl instanceof com.sap.ur.controls.IImage) && 
                (((com.sap.ur.controls.IImage)pControl).getIMAGEKEYDOWN().trim().length() != 0))
		{
		 out.write(" onkeydown=\"" + ((com.sap.ur.controls.IImage)pControl).getIMAGEKEYDOWN().trim());
		 
		 // A script ending in ";" counts as a complete statement. For example "doKey();" gives
		 // onkeydown="doKey();" with the quote closed at once, while "doKey" gives
		 // onkeydown="doKey( followed by the parameters and event end written below.
		 useEventList = !((com.sap.ur.controls.IImage)pControl).getIMAGEKEYDOWN().trim().endsWith(";");
		
		 if(useEventList) out.write("(");  
		 else out.write("\"");
		}
		else TagRenderer.writeEventBegin(out, "onkeydown", com.sap.ur.ClientEvent.IMAGEKEYDOWN); 
        
		
	
		// The parameter list (control id, then event) is written both after writeEventBegin and
		// after a custom script without a trailing ";".
		if(useEventList){
        /**
        <code level="low">
        this.id
        </code>
        */
        TagRenderer.writeEventParameter(out, pId, "", true);
	
        TagRenderer.writeEventParameter(out, "event", false);
        
        // Ends the handler opened either by writeEventBegin or by the custom script text.
        TagRenderer.writeEventEnd(out);
        }
        /**
        <code level="low">
        onClick
        </code>
        */
        
        useEventList = true;
        // Click follows the same rule: a non-blank custom script is used directly, and a trailing
        // ";" skips the generated parameters.
        if ((pControl instanceof com.sap.ur.controls.IImage) && 
          (((com.sap.ur.controls.IImage)pControl).getIMAGECLICK().trim().length() != 0))
        {
         out.write(" onclick=\"" + ((com.sap.ur.controls.IImage)pControl).getIMAGECLICK().trim());
         
         // useEventList is reset to true before each handler, so one handler's complete script
         // does not suppress the parameters of the next.
         useEventList = !((com.sap.ur.controls.IImage)pControl).getIMAGECLICK().trim().endsWith(";");
         
         if(useEventList) out.write("(");  
         else out.write("\"");
        }
        else TagRenderer.writeEventBegin(out, "onclick", com.sap.ur.ClientEvent.IMAGECLICK); 
        
        if(useEventList) {
        /**
        <code level="low">
        this.id
        </code>
        */
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, "event", false);
        
        TagRenderer.writeEventEnd(out);
        }
        
        /**
        <code level="low">
        onMouseOver
        </code>
        */
        
        useEventList = true;
        // Mouse-over uses the same pattern with the IMAGEMOUSEOVER script or client event.
        if ((pControl instanceof com.sap.ur.controls.IImage) && 
            (((com.sap.ur.controls.IImage)pControl).getIMAGEMOUSEOVER().trim().length() != 0))
        {
         out.write(" onmouseover=\"" + ((com.sap.ur.controls.IImage)pControl).getIMAGEMOUSEOVER().trim());
         
         useEventList = !((com.sap.ur.controls.IImage)pControl).getIMAGEMOUSEOVER().trim().endsWith(";");
         
         if(useEventList) out.write("(");  
         else out.write("\"");
        }
        else TagRenderer.writeEventBegin(out, "onmouseover", com.sap.ur.ClientEvent.IMAGEMOUSEOVER); 
        
        if(useEventList) {
        /**
        <code level="low">
        this.id
        </code>
        */
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, "event", false);
        
        TagRenderer.writeEventEnd(out);
        }
        
        /**
        <code level="low">
        oncontextmenu
        </code>
        */
        
        useEventList = true;
        // Context menu is the fourth and last handler for a popup image; the popup path writes no
        // double-click handler.
        if ((pControl instanceof com.sap.ur.controls.IImage) && 
            (((com.sap.ur.controls.IImage)pControl).getIMAGERIGHTCLICK().trim().length() != 0))
        {
         out.write(" oncontextmenu=\"" + ((com.sap.ur.controls.IImage)pControl).getIMAGERIGHTCLICK().trim());
         
         useEventList = !((com.sap.ur.controls.IImage)pControl).getIMAGERIGHTCLICK().trim().endsWith(";");
         
         if(useEventList) out.write("(");  
         else out.write("\"");
        }
        else TagRenderer.writeEventBegin(out, "oncontextmenu", com.sap.ur.ClientEvent.IMAGERIGHTCLICK); 
        
        // Parameters are written only when the context-menu script was generated or lacks a
        // trailing ";".
        if(useEventList) {
        /**
        <code level="low">
        this.id
        </code>
        */
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, "event", false);
        
        TagRenderer.writeEventEnd(out);
        }
    }
    else
    {
        /**
        <code level="high">
        if (pIsInteractive)
        </code>
        */
        if (pIsInteractive)
        {
            /**
            <code level="low">
            tabindex="0"
            </code>
            */
            String tabIndexValue = String.valueOf(0);
            // For an interactive image without a popup menu, tabindex and ti are written here
            // whatever the 508 setting.
            TagRenderer.writeAttribute(out, "tabindex",tabIndexValue, encode);
            
            /**
            <code level="low">
            ti="0"
            </code>
            */
            String tiValue = String.valueOf(0);
            TagRenderer.writeAttribute(out, "ti",tiValue, encode);
            
            /**
            <code level="low">
            onKeyDown
            </code>
            */
            
            boolean useEventList = true;
            // The interactive path writes the same four handlers as the popup path, using the same
            // custom-script rule, and then adds double-click.
            if ((pControl instanceof com.sap.ur.controls.IImage) && 
                (((com.sap.ur.controls.IImage)pControl).getIMAGEKEYDOWN().trim().length() != 0))
			{
			 out.write(" onkeydown=\"" + ((com.sap.ur.controls.IImage)pControl).getIMAGEKEYDOWN().trim());
			 
			 useEventList = !((com.sap.ur.controls.IImage)pControl).getIMAGEKEYDOWN().trim().endsWith(";");
			
			 if(useEventList) out.write("(");  
			 else out.write("\"");
			}
			else TagRenderer.writeEventBegin(out, "onkeydown", com.sap.ur.ClientEvent.IMAGEKEYDOWN);

			// Each handler gets the control id and event parameters unless its custom script ended
			// in ";".
			if(useEventList){
            /**
            <code level="low">
            this.id
            </code>
            */
            TagRenderer.writeEventParameter(out, pId, "", true);
            TagRenderer.writeEventParameter(out, "event", false);
            
            TagRenderer.writeEventEnd(out);
            }
            /**
            <code level="low">
            onClick
            </code>
            */
            
            useEventList = true;
            // Click for an interactive image; the custom IMAGECLICK script, if non-blank, replaces
            // the standard event.
            if ((pControl instanceof com.sap.ur.controls.IImage) && 
                (((com.sap.ur.controls.IImage)pControl).getIMAGECLICK().trim().length() != 0))
			{
			 out.write(" onclick=\"" + ((com.sap.ur.controls.IImage)pControl).getIMAGECLICK().trim());
			 
			 useEventList = !((com.sap.ur.controls.IImage)pControl).getIMAGECLICK().trim().endsWith(";");
			
			 if(useEventList) out.write("(");  
			 else out.write("\"");
			}
			else TagRenderer.writeEventBegin(out, "onclick", com.sap.ur.ClientEvent.IMAGECLICK);

			if(useEventList) {
            /**
            <code level="low">
            this.id
            </code>
            */
            TagRenderer.writeEventParameter(out, pId, "", true);
            TagRenderer.writeEventParameter(out, "event", false);
            
            TagRenderer.writeEventEnd(out);
            }
            /**
            <code level="low">
            onMouseOver
            </code>
            */
            
            useEventList = true;
            // Mouse-over for an interactive image, with the same fallback to writeEventBegin.
            if ((pControl instanceof com.sap.ur.controls.IImage) && 
                (((com.sap.ur.controls.IImage)pControl).getIMAGEMOUSEOVER().trim().length() != 0))
			{
			 out.write(" onmouseover=\"" + ((com.sap.ur.controls.IImage)pControl).getIMAGEMOUSEOVER().trim());
			 
			 useEventList = !((com.sap.ur.controls.IImage)pControl).getIMAGEMOUSEOVER().trim().endsWith(";");
			
			 if(useEventList) out.write("(");  
			 else out.write("\"");
			}
			else TagRenderer.writeEventBegin(out, "onmouseover", com.sap.ur.ClientEvent.IMAGEMOUSEOVER);

			if(useEventList) {
            /**
            <code level="low">
            this.id
            </code>
            */
            TagRenderer.writeEventParameter(out, pId, "", true);
            TagRenderer.writeEventParameter(out, "event", false);
            
            TagRenderer.writeEventEnd(out);
            }
            /**
            <code level="low">
            oncontextmenu
            </code>
            */
            
            useEventList = true;
            // Context menu for an interactive image, with the same fallback rule.
            if ((pControl instanceof com.sap.ur.controls.IImage) && 
                (((com.sap.ur.controls.IImage)pControl).getIMAGERIGHTCLICK().trim().length() != 0))
			{
			 out.write(" oncontextmenu=\"" + ((com.sap.ur.controls.IImage)pControl).getIMAGERIGHTCLICK().trim());
			 
			 useEventList = !((com.sap.ur.controls.IImage)pControl).getIMAGERIGHTCLICK().trim().endsWith(";");
			
			 if(useEventList) out.write("(");  
			 else out.write("\"");
			}
			else TagRenderer.writeEventBegin(out, "oncontextmenu", com.sap.ur.ClientEvent.IMAGERIGHTCLICK);

			if(useEventList) {
            /**
            <code level="low">
            this.id
            </code>
            */
            TagRenderer.writeEventParameter(out, pId, "", true);
            TagRenderer.writeEventParameter(out, "event", false);
            
            TagRenderer.writeEventEnd(out);
            }
            /**
            <code level="low">
            ondblclick
            </code>
            */
            
            useEventList = true;
            // Double-click appears only for an interactive image without a popup menu.
            if ((pControl instanceof com.sap.ur.controls.IImage) && 
                (((com.sap.ur.controls.IImage)pControl).getIMAGEDBLCLICK().trim().length() != 0))
			{
			 out.write(" ondblclick=\"" + ((com.sap.ur.controls.IImage)pControl).getIMAGEDBLCLICK().trim());
			 
			 useEventList = !((com.sap.ur.controls.IImage)pControl).getIMAGEDBLCLICK().trim().endsWith(";");
			
			 if(useEventList) out.write("(");  
			 else out.write("\"");
			}
			else TagRenderer.writeEventBegin(out, "ondblclick", com.sap.ur.ClientEvent.IMAGEDBLCLICK);

			if(useEventList) {
            /**
            <code level="low">
            this.id
            </code>
            */
            TagRenderer.writeEventParameter(out, pId, "", true);
            TagRenderer.writeEventParameter(out, "event", false);
            
            TagRenderer.writeEventEnd(out);
            }
        } // endif
    } // endif
    
    /**
    <code level="high">
    if (pHasImageMap)
    </code>
    */
    if (pHasImageMap)
    {
        // The map reference is "#" followed by the map id, e.g. "m1" gives useMap="#m1".
        StringBuffer useMapValue = new StringBuffer(); 
        /**
        <code level="low">
        "#string( "#";pImageMapId )
        </code>
        */
		useMapValue.append( "#" ).append( pImageMapId );
        TagRenderer.writeAttribute(out, "useMap",useMapValue.toString(), encode);
        
    } // endif
    
    /**
    <code level="high">
    if (pSrc:isEmpty( ) AND pHeight:isEmpty( ))
    </code>
    */
    if (pSrc.equals("") && pHeight.equals(""))
    {
        /**
        <code level="low">
        height="0px"
        </code>
        */
        String heightValue = "0px";
        // With no source and no height the spacer is squeezed to "height:0px;".
        _style_collector.append("height:" ).append( heightValue ).append("" ).append( ";" );
        
    }
    else
    {
        /**
        <code level="low">
        height
        </code>
        */
        String heightValue = pHeight;
        // Otherwise a given height is copied into the style as written, with no unit added, and an
        // empty height adds nothing. For example, no source with "10px" gives "height:10px;".
        if(!"".equals(heightValue))
        {
            _style_collector.append("height:" ).append( heightValue ).append("" ).append( ";" );
            
        } // endif
    } // endif
    
    /**
    <code level="high">
    if (pSrc:isEmpty( ) AND pWidth:isEmpty( ))
    </code>
    */
    if (pSrc.equals("") && pWidth.equals(""))
    {
        /**
        <code level="low">
        width="0px"
        </code>
        */
        String widthValue = "0px";
        // The same rule applies to width: no source and no width gives "width:0px;".
        _style_collector.append("width:" ).append( widthValue ).append("" ).append( ";" );
        
    }
    else
    {
        /**
        <code level="low">
        width
        </code>
        */
        String widthValue = pWidth;
        // A non-empty width is appended verbatim; an empty one is omitted.
        if(!"".equals(widthValue))
        {
            _style_collector.append("width:" ).append( widthValue ).append("" ).append( ";" );
            
        } // endif
    } // endif
    
    /**
    <code level="high">
    if (NOT pSystem:is508 OR pSystem:is508 AND NOT pHasImageMap)
    </code>
    */
    if (!pSystem.getIs508() || pSystem.getIs508() && !pHasImageMap)
    {
        /**
        <code level="low">
        id
        </code>
        */
        String idValue = pId;
        // The condition reduces to "not 508 or no image map", the complement of the span branch,
        // so id and ct are written on exactly one element.
        if(!"".equals(idValue))
        {
            TagRenderer.writeAttribute(out, "id",idValue, encode);
        }
        
        /**
        <code level="low">
        ct="Image"
        </code>
        */
        String ctValue = "Image";
        TagRenderer.writeAttribute(out, "ct",ctValue, encode);
        
    } // endif
    
    /**
    <code level="low">
    border
    </code>
    */
    String borderValue = String.valueOf(pBorder);
    // The border attribute is omitted only for 1; for example 0 gives border="0" and 2 gives
    // border="2".
    if(!String.valueOf(1).equals(borderValue))
    {
        TagRenderer.writeAttribute(out, "border",borderValue, encode);
    }
    
    // Written after every branch has appended, so cursor, visibility, height and width end up in
    // one style attribute.
    if(_style_collector.length() != 0)
    {
        /**
        <code level="low">
        style="=style_collector;"
        </code>
        */
        TagRenderer.writeAttribute(out, "style",_style_collector.toString(), encode);
    }
    
    // Closes the start tag and then writes the img end tag, so no content goes between them.
    TagRenderer.writeTagRightChar(out);

    /**
    <code level="low">
    '</img>'
    </code>
    */
    TagRenderer.writeEndTag(out, "img");
    
    
    
  }
}
