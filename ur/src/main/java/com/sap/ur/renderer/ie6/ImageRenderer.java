/*
 * Renders an image control as HTML markup. render reads every property from the IImage and passes
 * them as arguments to renderImageFragment, which either writes the img element alone or, in 508
 * mode with an image map, wraps it in a span that carries the id, ct, localized title, tab stop
 * and hidden visibility. renderImageContentFragment writes the img itself: alt, class, src, title
 * and cursor, tab stop, client event handlers, useMap, id and ct, border and a style collected in
 * a buffer. All output goes to the render manager's writer, mostly through TagRenderer helpers,
 * while custom handler text is written directly with out.write. The begin tag must come before any
 * attribute, and the style attribute comes after all the others, just before the start tag is
 * closed.
 */
package com.sap.ur.renderer.ie6;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IImage;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

/**
 * Declares no fields of its own, so everything a render call needs lives in locals and arguments
 * of that call.
 */
public class ImageRenderer extends AbstractRenderer
{


  /**
   * Casts to IImage, so any other control type fails here. When control marking is on, marker
   * comments naming the control's simple class name bracket the output.
   */
  public void render( IControl element, IRenderManager manager )
  {
    IImage pControl = (IImage)element;
    java.io.PrintWriter out = manager.getWriter();
    String name = element.getClass().getName();
    // Example: "a.b.Image" gives "Image". With no dot, lastIndexOf returns -1 and the whole name
    // is kept.
    name = name.substring( name.lastIndexOf( '.' ) + 1 );
    // Read once, so the opening and closing markers are always written under the same condition
    // and stay paired.
    boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
    
    if ( markControls )
      {
        // Example: an element of class a.b.Image writes <!--URC:Image--> before the image markup
        // and <!--/URC--> after it.
        out.print( "<!--" + "URC:" + name + "-->" );
      }
        
    // attributes
    java.lang.String pId = pControl.getId();
    java.lang.String pTooltip = pControl.getTooltip();
    java.lang.String pWidth = pControl.getWidth();
    java.lang.String pHeight = pControl.getHeight();
    java.lang.String pSrc = pControl.getSrc();
    java.lang.String pAlt = pControl.getAlt();
    int pBorder = pControl.getBorder();
    boolean pHasPopupMenu = pControl.getHasPopupMenu();
    boolean pIsInteractive = pControl.getIsInteractive();
    boolean pHasImageMap = pControl.getHasImageMap();
    java.lang.String pImageMapId = pControl.getImageMapId();
    Visibility pVisibility = pControl.getVisibility();
    boolean pIsNested = pControl.getIsNested();

    // Every property is read here and passed on, so the fragment methods read nothing further from
    // the control except the custom event handler strings in renderImageContentFragment.
    this.renderImageFragment( manager, pControl, pId, pTooltip, pWidth, pHeight, pSrc, pAlt, pBorder, pHasPopupMenu, pIsInteractive, pHasImageMap, pImageMapId, pVisibility, pIsNested );
        
    if ( markControls )
      {
        out.print( "<!--/URC-->" );
      }
  }



  /**
   * Picks between a bare img and an img wrapped in a span. Only when the system reports 508 mode
   * and the image has an image map is the span written, with the img as its child. In that same
   * case renderImageContentFragment leaves out its own id and ct, so the span holds them instead
   * and the id appears once.
   */
  public void renderImageFragment( IRenderManager manager, IControl pControl, java.lang.String pId, java.lang.String pTooltip, java.lang.String pWidth, java.lang.String pHeight, java.lang.String pSrc, java.lang.String pAlt, int pBorder, boolean pHasPopupMenu, boolean pIsInteractive, boolean pHasImageMap, java.lang.String pImageMapId, Visibility pVisibility, boolean pIsNested )
  { 
    ISystem pSystem = manager.getSystemObject();
    java.io.PrintWriter out = manager.getWriter();
    java.lang.String outerTag = null;
    StringBuffer _style_collector = new StringBuffer();

    boolean encode = true;
    
    // for 508
    if( pSystem.getIs508() && pHasImageMap )
      { 
        // Kept in outerTag so the end tag written after the img names the same element as the
        // begin tag.
        outerTag = "span";
      
        TagRenderer.writeBeginTag( out, outerTag );
        
        _style_collector = new StringBuffer();
                    
    
        // id
        java.lang.String id = pId;
        // An empty id writes no id attribute.
        if ( ! "".equals( id ) )
          {
            TagRenderer.writeAttribute( out, "id", id, encode );
          }
        
        // ct
        java.lang.String ctValue = "Image";
        // ct is always "Image" here, the same value the img writes when it carries the id itself.
        TagRenderer.writeAttribute( out, "ct", ctValue, encode );

		// title
        java.lang.StringBuffer title = new java.lang.StringBuffer();
        java.util.List paramList = new java.util.ArrayList();
        paramList.add( pTooltip );
		paramList.add( "#SAPUR_IMAGE" );
    
        // The tooltip and the image key are passed as parameters and translated for the render
        // context's locale.
        title.append( com.sap.ur.TagRenderer.translate( "#SAPUR_IMAGE_WHL", paramList, manager.getRenderContext().getLocale() ) );
        TagRenderer.writeAttribute( out, "title", title, encode );
        
        //selectable by tab
        if( ! pSrc.equals("") && ! pIsNested )
        {
          // tabindex
          java.lang.String tabIndexValue = String.valueOf( 0 );
          // Reached only with a non-empty source on an image that is not nested, so pSrc must not
          // be null on this path. tabindex 0 puts the span in the tab order, and ti gets the same
          // 0.
          TagRenderer.writeAttribute( out, "tabindex", tabIndexValue, encode );
        
		      // ti
          java.lang.String tiValue = String.valueOf( 0 );
          TagRenderer.writeAttribute( out, "ti", tiValue, encode );  	
    	}
        
    	// Only BLANK visibility hides the wrapping span.
    	if ( pVisibility == com.sap.ur.enumerations.Visibility.BLANK )
          {
            // visibility:hidden hides the span and the img inside it while still reserving their
            // space in the layout.
            java.lang.String visibilityValue = "hidden";
            _style_collector.append( "visibility:" ).append( visibilityValue ).append( ";" );
          }
    
        // OUTPUT STYLE ATTRIBUTE
        if( _style_collector.length() != 0 )
        {
            // Style is written only when something was collected, so the span never gets an empty
            // style attribute.
            TagRenderer.writeAttribute( out, "style", _style_collector.toString(), encode );
        }        
        
        
        // writeTagRightChar
        TagRenderer.writeTagRightChar( out );

        // Written after the span's closing ">" and before its end tag, so the img becomes the
        // span's child. The arguments are passed on unchanged.
        renderImageContentFragment(manager, pControl, pId, pTooltip, pWidth, pHeight, pSrc, pAlt, pBorder, pHasPopupMenu, pIsInteractive, pHasImageMap, pImageMapId, pVisibility, pIsNested );
  
        TagRenderer.writeEndTag( out, outerTag );
      }
    else
      { 
        // Outside 508 mode, or with no image map, the img is written with no wrapper and keeps its
        // own id and ct.
        renderImageContentFragment(manager, pControl, pId, pTooltip, pWidth, pHeight, pSrc, pAlt, pBorder, pHasPopupMenu, pIsInteractive, pHasImageMap, pImageMapId, pVisibility, pIsNested );
      }
  }

  /**
   * Writes one img element, with attributes in the order of the steps below and style last. pSrc,
   * pWidth and pHeight must not be null, because equals is called on them.
   */
  public void renderImageContentFragment( IRenderManager manager, IControl pControl, java.lang.String pId, java.lang.String pTooltip, java.lang.String pWidth, java.lang.String pHeight, java.lang.String pSrc, java.lang.String pAlt, int pBorder, boolean pHasPopupMenu, boolean pIsInteractive, boolean pHasImageMap, java.lang.String pImageMapId, Visibility pVisibility, boolean pIsNested )
  { 
  
    ISystem pSystem = manager.getSystemObject();
    java.io.PrintWriter out = manager.getWriter();
    java.lang.String outerTag = null;
    StringBuffer _style_collector = new StringBuffer();

    boolean encode = true;
    
    // outerTag names the element for both the begin tag and the end tag at the close of this
    // method.
    outerTag = "img";

    // Every attribute write below lands inside this open tag, until writeTagRightChar closes it.
    TagRenderer.writeBeginTag( out, outerTag );
            
    _style_collector = new StringBuffer();
    
    // style: visibility
    if ( ! pHasImageMap )
      {
    	// Visibility is collected only for an image without an image map. Example: BLANK with no
    	// map adds "visibility:hidden;" to the style written at the end.
    	if ( pVisibility == com.sap.ur.enumerations.Visibility.BLANK )
          {
            java.lang.String visibilityValue = "hidden";
            _style_collector.append( "visibility:" ).append( visibilityValue ).append( ";" );
          }
      }
      
	// alt
    java.lang.String alt = pAlt;
    // An empty alt is left out rather than written as alt="".
    if ( ! "".equals( alt ) )
      {
        TagRenderer.writeAttribute( out, "alt", alt, encode );
      }

	// class
    java.lang.StringBuffer cssClass = new  java.lang.StringBuffer();
    cssClass.append( "urImg" );
   
    // Example: with advanced alignment the class is "urImg urV", otherwise "urImg".
    if ( pSystem.getHasAdvancedAlignment() )
      {
      	cssClass.append( " urV" );
      }
      
    TagRenderer.writeAttribute( out, "class", cssClass, encode );
    
    // src
    if( pSrc.equals( "" ) )
      {
	    // With no source, the system's space gif fills src. The size steps below then force 0px
	    // for any height or width left empty.
	    java.lang.String spaceGif = pSystem.getSpaceGif();
    	TagRenderer.writeAttribute( out, "src", spaceGif, encode );
	  }
    else
      {
      java.lang.String src = pSrc;
      TagRenderer.writeAttribute( out, "src", src, encode );
      }    

    // title
    // cursor
    if ( pSystem.getIs508() )
    {
	    // With a popup menu, the title is built from the tooltip plus the image and menu hint
	    // keys, localized. The cursor is set even when pIsInteractive is false.
	    if( pHasPopupMenu )
	    {
	        java.lang.StringBuffer title = new java.lang.StringBuffer();
	        java.util.List paramList = new java.util.ArrayList();
	        paramList.add( pTooltip );
		    paramList.add( "#SAPUR_IMAGE" );
		    paramList.add( "#SAPUR_IMAGEMENU_TUTOR" );    
	        title.append( com.sap.ur.TagRenderer.translate( "#SAPUR_IMAGEMENU_WHL", paramList, manager.getRenderContext().getLocale() ) );
	        TagRenderer.writeAttribute( out, "title", title, encode );
	    
    	    // Two cursor declarations go into one style, "pointer" first and "hand" second. A
    	    // browser that does not accept "hand" drops that declaration and keeps "pointer".
    	    java.lang.String cursorPointer = "pointer";
        	_style_collector.append( "cursor:" ).append( cursorPointer ).append( ";" );    
	        java.lang.String cursorHand = "hand";
    	    _style_collector.append( "cursor:" ).append( cursorHand ).append( ";" );    
		}
  	    else
  	    {
  	      // Without a popup menu in 508 mode, the cursor depends only on pIsInteractive, as it
  	      // does outside 508.
  	      if( pIsInteractive )
    	  {
        	java.lang.String cursorPointer = "pointer";
	        _style_collector.append( "cursor:" ).append( cursorPointer ).append( ";" );    
    	    java.lang.String cursorHand = "hand";
        	_style_collector.append( "cursor:" ).append( cursorHand ).append( ";" );    
		  }
		  // With an image map the wrapping span already holds the localized title, so the img gets
		  // none.
		  if(! pHasImageMap)
		  {
	        java.lang.StringBuffer title = new java.lang.StringBuffer();
	        java.util.List paramList = new java.util.ArrayList();
	        paramList.add( pTooltip );
    	    paramList.add( "#SAPUR_IMAGE" );        
	        title.append( com.sap.ur.TagRenderer.translate( "#SAPUR_IMAGE_WHL", paramList, manager.getRenderContext().getLocale() ) );
	        TagRenderer.writeAttribute( out, "title", title, encode );
		  }
		}
	}
	else 
	{
	    // Outside 508 the raw tooltip becomes the title, and only when it is not empty.
	    if ( pIsInteractive )
    	{
        	java.lang.String cursorPointer = "pointer";
        	_style_collector.append( "cursor:" ).append( cursorPointer ).append( ";" );    
    	    java.lang.String cursorHand = "hand";
        	_style_collector.append( "cursor:" ).append( cursorHand ).append( ";" );    
    	}

	    java.lang.String tooltip = pTooltip;
    	if ( ! "".equals( tooltip ) )
	      {
    	    TagRenderer.writeAttribute( out, "title", tooltip, encode );
        	}
    }
      
    // tabindex
    // ti
    if ( pSystem.getIs508() && ! pSrc.equals("") && ! pIsNested && ! pHasImageMap )
      {
        // In 508 mode a non-nested image with a source and no image map is a tab stop even when it
        // is neither interactive nor has a popup menu. Example: 508 on, src "a.gif", not nested,
        // no map gives tabindex="0" ti="0".
        java.lang.String tabIndexValue = String.valueOf( 0 );
        TagRenderer.writeAttribute( out, "tabindex", tabIndexValue, encode );
      
      	java.lang.String tiValue = String.valueOf( 0 );
      	TagRenderer.writeAttribute( out, "ti", tiValue, encode );  	

      }

           
    // event handling
    if( pHasPopupMenu )
      {
		// In 508 mode the tab stop is decided by the check above, so here it is written only
		// outside 508.
		if (! pSystem.getIs508() )
		  {
	        // tabindex
    	    java.lang.String tabIndexValue = String.valueOf( 0 );
        	// Outside 508 an image with a popup menu always gets a tab stop, whether or not it is
        	// interactive or has a source.
        	TagRenderer.writeAttribute( out, "tabindex", tabIndexValue, encode );
      
	        // ti
    	    java.lang.String tiValue = String.valueOf( 0 );
        	TagRenderer.writeAttribute( out, "ti", tiValue, encode );  	
		  }

   		// onkeydown
        boolean writeParameter = true;
	        
        // The instanceof check lets this public method take any control. A control that is not an
        // IImage always gets the default client event.
        if((pControl instanceof IImage) && (((IImage)pControl).getIMAGEKEYDOWN().trim().length() != 0))
          {
            // A non-empty custom handler replaces the default client event and is written trimmed,
            // as given. If it ends in ";" it counts as complete and the attribute quote is closed
            // here. Otherwise "(" is written and the id and event parameters follow below.
            // Example: "doIt();" gives onkeydown="doIt();", while "doIt" gives onkeydown="doIt("
            // followed by the parameters.
            out.write(" " + "onkeydown" + "=" + "\"" + ((IImage)pControl).getIMAGEKEYDOWN().trim());
            // a handler ending in ";" is complete, otherwise the parameters are appended
            writeParameter = !((IImage)pControl).getIMAGEKEYDOWN().trim().endsWith(";");
            if (writeParameter)
            {
              out.write("(");
            }
            else
            {
              out.write("\"");
            }
          } 
        else 
          {
            // With no custom handler, TagRenderer opens the attribute for the IMAGEKEYDOWN client
            // event, and the parameter step below completes it.
            TagRenderer.writeEventBegin( out, "onkeydown", ClientEvent.IMAGEKEYDOWN );
          }
        
        // Runs only when no complete handler was written; appends the control id and the event
        // object, then ends the attribute.
        if (writeParameter)
          {			  
            TagRenderer.writeEventParameter( out, pId, "", true );
            TagRenderer.writeEventParameter( out, "event", false );
            TagRenderer.writeEventEnd( out );
          }
          	
   		// onclick
        boolean writeParameter1 = true;
         
        // onclick repeats the onkeydown pattern with IMAGECLICK: a trimmed custom handler ending
        // in ";" is written whole, otherwise the custom name or the default event gets the id and
        // event parameters.
        if((pControl instanceof IImage) && (((IImage)pControl).getIMAGECLICK().trim().length() != 0))
        { 
          out.write(" " + "onclick" + "=" + "\"" + ((IImage)pControl).getIMAGECLICK().trim());
          writeParameter1 = !((IImage)pControl).getIMAGECLICK().trim().endsWith(";");
          if (writeParameter1)
          {
            out.write("(");
          }
          else
          {
            out.write("\"");
          }
        } 
        else 
        {
          TagRenderer.writeEventBegin( out, "onclick", ClientEvent.IMAGECLICK );
        }
        
        if (writeParameter1)
        {           
          TagRenderer.writeEventParameter( out, pId, "", true );
          TagRenderer.writeEventParameter( out, "event", false );
          TagRenderer.writeEventEnd( out );
        }
          	
   		// onmouseover
        boolean writeParameter2 = true;
         
        // Same pattern for onmouseover, with IMAGEMOUSEOVER as the custom handler and the default
        // client event.
        if((pControl instanceof IImage) && (((IImage)pControl).getIMAGEMOUSEOVER().trim().length() != 0))
          {
              out.write(" " + "onmouseover" + "=" + "\"" + ((IImage)pControl).getIMAGEMOUSEOVER().trim());
              writeParameter2 = !((IImage)pControl).getIMAGEMOUSEOVER().trim().endsWith(";");
              if (writeParameter2)
              {
                  out.write("(");
              }
              else
              {
                  out.write("\"");
              }
          } 
        else 
          {
              TagRenderer.writeEventBegin( out, "onmouseover", ClientEvent.IMAGEMOUSEOVER );
          }
        
        if (writeParameter2)
          {			  
              TagRenderer.writeEventParameter( out, pId, "", true );
              TagRenderer.writeEventParameter( out, "event", false );
              TagRenderer.writeEventEnd( out );
          }
          	
   		// oncontextmenu
        boolean writeParameter3 = true;
         
        // oncontextmenu is the last handler on the popup menu path. This path writes four
        // handlers, and ondblclick is written only on the interactive path below.
        if((pControl instanceof IImage) && (((IImage)pControl).getIMAGERIGHTCLICK().trim().length() != 0))
        { 
          out.write(" " + "oncontextmenu" + "=" + "\"" + ((IImage)pControl).getIMAGERIGHTCLICK().trim());
          writeParameter3 = !((IImage)pControl).getIMAGERIGHTCLICK().trim().endsWith(";");
          if (writeParameter3)
          {
            out.write("(");
          }
          else
          {
            out.write("\"");
          }
        } 
        else 
        {
          TagRenderer.writeEventBegin( out, "oncontextmenu", ClientEvent.IMAGERIGHTCLICK );
        }
        
        if (writeParameter3)
        {           
          TagRenderer.writeEventParameter( out, pId, "", true );
          TagRenderer.writeEventParameter( out, "event", false );
          TagRenderer.writeEventEnd( out );
        }         
      }
    else if( pIsInteractive )
      {
	    // tabindex
    	java.lang.String tabIndexValue = String.valueOf( 0 );
	    // An interactive image without a popup menu always gets a tab stop here, in 508 mode too,
	    // and five handlers follow: keydown, click, mouseover, contextmenu and double click. An
	    // image that is neither interactive nor has a popup menu gets no handlers.
	    TagRenderer.writeAttribute( out, "tabindex", tabIndexValue, encode );
      
	    // ti
    	java.lang.String tiValue = String.valueOf( 0 );
	    TagRenderer.writeAttribute( out, "ti", tiValue, encode );  	

   		// onkeydown
        boolean writeParameter = true;

        // The custom handler rules match the popup menu path: a non-empty trimmed IMAGEKEYDOWN
        // replaces the default event, and a trailing ";" ends the attribute at once.
        if((pControl instanceof IImage) && (((IImage)pControl).getIMAGEKEYDOWN().trim().length() != 0)) 
          { 
              out.write(" " + "onkeydown" + "=" + "\"" + ((IImage)pControl).getIMAGEKEYDOWN().trim());
              // a handler ending in ";" is complete, otherwise the parameters are appended
              writeParameter = !((IImage)pControl).getIMAGEKEYDOWN().trim().endsWith(";");
              if (writeParameter)
              {
                  out.write("(");
              }
              else
              {
                  out.write("\"");
              }
          }
        else 
          {
              TagRenderer.writeEventBegin( out, "onkeydown", ClientEvent.IMAGEKEYDOWN );
          }
        
        if (writeParameter)
          {			  
              TagRenderer.writeEventParameter( out, pId, "", true );
              TagRenderer.writeEventParameter( out, "event", false );
              TagRenderer.writeEventEnd( out );
          }
          	
   		// onclick
        boolean writeParameter1 = true;

        if((pControl instanceof IImage) && (((IImage)pControl).getIMAGECLICK().trim().length() != 0)) 
        {
            out.write(" " + "onclick" + "=" + "\"" + ((IImage)pControl).getIMAGECLICK().trim());
            writeParameter1 = !((IImage)pControl).getIMAGECLICK().trim().endsWith(";");
            if (writeParameter1)
            {
                out.write("(");
            }
            else
            {
                out.write("\"");
            }
        } 
        else 
        {
            TagRenderer.writeEventBegin( out, "onclick", ClientEvent.IMAGECLICK );
        }
        
        if (writeParameter1)
        {			  
            TagRenderer.writeEventParameter( out, pId, "", true );
            TagRenderer.writeEventParameter( out, "event", false );
            TagRenderer.writeEventEnd( out );
        }
          	
   		// onmouseover
        boolean writeParameter2 = true;

        if((pControl instanceof IImage) && (((IImage)pControl).getIMAGEMOUSEOVER().trim().length() != 0)) 
        {
            out.write(" " + "onmouseover" + "=" + "\"" + ((IImage)pControl).getIMAGEMOUSEOVER().trim());
            writeParameter2 = !((IImage)pControl).getIMAGEMOUSEOVER().trim().endsWith(";");
            if (writeParameter2)
            {
                out.write("(");
            }
            else
            {
                out.write("\"");
            }
        } 
        else 
        {
            TagRenderer.writeEventBegin( out, "onmouseover", ClientEvent.IMAGEMOUSEOVER );
        }
        
        if (writeParameter2)
        {			  
			TagRenderer.writeEventParameter( out, pId, "", true );
			TagRenderer.writeEventParameter( out, "event", false );
			TagRenderer.writeEventEnd( out );
        }
          	
   		// oncontextmenu
        boolean writeParameter3 = true;

        if((pControl instanceof IImage) && (((IImage)pControl).getIMAGERIGHTCLICK().trim().length() != 0)) 
        {
            out.write(" " + "oncontextmenu" + "=" + "\"" + ((IImage)pControl).getIMAGERIGHTCLICK().trim());
            writeParameter3 = !((IImage)pControl).getIMAGERIGHTCLICK().trim().endsWith(";");
            if (writeParameter3)
            {
                out.write("(");
            }
            else
            {
                out.write("\"");
            }
        } 
        else 
        {
            TagRenderer.writeEventBegin( out, "oncontextmenu", ClientEvent.IMAGERIGHTCLICK );
        }
        
        if (writeParameter3)
        {			  
			TagRenderer.writeEventParameter( out, pId, "", true );
			TagRenderer.writeEventParameter( out, "event", false );
			TagRenderer.writeEventEnd( out );
        }
          	
   		// ondblclick
        boolean writeParameter4 = true;

        // Example: IMAGEDBLCLICK "zoom" writes ondblclick="zoom(, then the id and event
        // parameters, then the end written by writeEventEnd. An empty or blank value falls back to
        // the IMAGEDBLCLICK client event.
        if((pControl instanceof IImage) && (((IImage)pControl).getIMAGEDBLCLICK().trim().length() != 0)) 
        {
            out.write(" " + "ondblclick" + "=" + "\"" + ((IImage)pControl).getIMAGEDBLCLICK().trim());
            writeParameter4 = !((IImage)pControl).getIMAGEDBLCLICK().trim().endsWith(";");
            if (writeParameter4)
            {
                out.write("(");
            }
            else
            {
                out.write("\"");
            }
        } 
        else 
        {
            TagRenderer.writeEventBegin( out, "ondblclick", ClientEvent.IMAGEDBLCLICK );
        }
        
        if (writeParameter4)
        {			  
			TagRenderer.writeEventParameter( out, pId, "", true );
			TagRenderer.writeEventParameter( out, "event", false );
			TagRenderer.writeEventEnd( out );
        }
      }

    // useMap
    if( pHasImageMap )
      {
		// Example: image map id "m1" gives useMap="#m1".
		java.lang.String useMap = "#" + pImageMapId;
    	// Points the img at the map element named by pImageMapId. It is written whenever there is
    	// an image map, in 508 mode and outside it.
    	TagRenderer.writeAttribute( out, "useMap", useMap, encode );
      }


            
    // OUTPUT SIZE
    if( pSrc.equals( "" ) && pHeight.equals("") )
      {
        // With neither a source nor a height, height is forced to 0px so the space gif takes no
        // room. With a source, an empty height adds nothing, and any non-empty height is used as
        // given. Example: src "" and height "" gives "height:0px;".
        java.lang.String height = "0px";
        _style_collector.append( "height:" ).append( height ).append( ";" );
      }
    else
      {
	    java.lang.String height = pHeight;
	    if ( ! "".equals( height ) )
    	  {
    	    _style_collector.append( "height:" ).append( height ).append( ";" );
        }
      }
      
    if( pSrc.equals( "" ) && pWidth.equals("") )
      {
        // Width follows the same rule as height. Example: src "" and width "20px" gives
        // "width:20px;", while src "a.gif" and width "" adds no width.
        java.lang.String width = "0px";
    	_style_collector.append( "width:" ).append( width ).append( ";" );
      }
    else
      {  
    	java.lang.String width = pWidth;
	    if ( ! "".equals( width ) )
    	  {
    	    _style_collector.append( "width:" ).append( width ).append( ";" );
        }            
      }

	// id
    if(  !pSystem.getIs508() || ( pSystem.getIs508() && ! pHasImageMap ) )
    {
	    // Skipped only in 508 mode with an image map, where the span carries id and ct instead. On
	    // this path an empty id is left out, but ct "Image" is always written.
	    java.lang.String id = pId;
    	if ( ! "".equals( id ) )
	      {
    	    TagRenderer.writeAttribute( out, "id", id, encode );
        	}
        	
  	    // ct
    	java.lang.String ctValue = "Image";
        TagRenderer.writeAttribute( out, "ct", ctValue, encode );
    }
    
    // border
    java.lang.String border = String.valueOf( pBorder );
    // Border 1 is not written. Any other value, including 0 or a negative one, is written.
    // Example: pBorder 0 gives border="0".
    if ( ! ( String.valueOf( 1 ).equals( border ) ) )
      {
        TagRenderer.writeAttribute( out, "border", border, encode );
      }

    // OUTPUT STYLE ATTRIBUTE
    if( _style_collector.length() != 0 )
      {
        // Style comes after all other attributes and holds, in order, the visibility, cursor,
        // height and width parts collected above. Example: non-empty src, no map, BLANK,
        // interactive, outside 508, height "10px" and empty width gives
        // style="visibility:hidden;cursor:pointer;cursor:hand;height:10px;".
        TagRenderer.writeAttribute( out, "style", _style_collector.toString(), encode );
      }
      

    // writeTagRightChar
    TagRenderer.writeTagRightChar( out );

    // The end tag follows the closed start tag at once, so the img element has no content between
    // them.
    TagRenderer.writeEndTag( out, outerTag );
  }
}
