/*
 * Writes the HTML img element for an image control, along with its client event handlers, an image
 * map reference and accessibility titles. render passes the control's properties to
 * renderImageFragment. Only when getIs508 is true and the image has an image map does that method
 * wrap the image in a span. The span then takes the id, the ct marker, a translated title, the
 * focus attributes and the hidden visibility. renderImageContentFragment writes the img itself and
 * leaves out the id, ct and title whenever the span carries them, so both methods depend on the
 * same getIs508 and pHasImageMap test.
 */
package com.sap.ur.renderer.nn6;

import com.sap.ur.ClientEvent;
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

/**
 * Renderer for images.
 */
public class ImageRenderer
  extends AbstractRenderer
{

 /**
  * Default constructor for the image renderer.
  */
  public ImageRenderer()
  {
    super();
  }


  public void render ( IControl element, IRenderManager manager )
  {
    IImage pControl = (IImage) element;
    PrintWriter out = manager.getWriter();
    String name = element.getClass().getName();
    // Keeps the simple class name for the marker comment, for example "Foo" from "a.b.Foo". A name
    // with no dot stays whole.
    name = name.substring(name.lastIndexOf('.')+1);
    boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
    if (markControls) {
      out.print("<!--URC:" + name +"-->");
    }


    // Every value is read from the control here. The control itself is passed along only so that
    // renderImageContentFragment can read its custom event scripts.
    renderImageFragment( manager, pControl, pControl.getId(), pControl.getTooltip(), pControl.getWidth(),  pControl.getHeight(),  pControl.getSrc(),  pControl.getAlt(),  pControl.getBorder(),  pControl.getHasPopupMenu(),  pControl.getIsInteractive(),  pControl.getHasImageMap(),  pControl.getImageMapId(), pControl.getVisibility(), pControl.getIsNested());

    if (markControls) {
      out.print("<!--/URC-->");
    }
  } // end of render


  public void renderImageFragment ( final IRenderManager manager, IControl pControl, final String pId, final String pTooltip, final String pWidth, final String pHeight, final String pSrc, final String pAlt, final int pBorder, final boolean pHasPopupMenu, final boolean pIsInteractive, final boolean pHasImageMap, final String pImageMapId, final Visibility pVisibility, final boolean pIsNested )
  {
    ISystem pSystem = manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    StringBuffer _style_collector = new StringBuffer();
    boolean encode=false;

	// The span is written only under getIs508 together with an image map. In that case the span
	// takes the id, ct, title and focus attributes, and the img skips them through the matching
	// test further down.
	if (pSystem.getIs508() && pHasImageMap) {
      TagRenderer.writeBeginTag ( out,  "span" );


      _style_collector = new StringBuffer();
      String idValue = pId;
	  if ( ! "".equals(idValue) ) {
		TagRenderer.writeAttribute ( out, "id" ,  idValue, encode );
	  }
	

      String ctValue = "Image";
      TagRenderer.writeAttribute ( out, "ct" ,  ctValue, encode );

      // The title text comes from TagRenderer.translate with the key #SAPUR_IMAGE_WHL in the
      // render context's locale. Its two parameters are the tooltip and a second key.
      StringBuffer titleValue = new StringBuffer();
      List paramList = new ArrayList();
      paramList.add(pTooltip);
      paramList.add("#SAPUR_IMAGE");
      titleValue.append(TagRenderer.translate("#SAPUR_IMAGE_WHL", paramList, manager.getRenderContext().getLocale()));
      TagRenderer.writeAttribute ( out, "title" ,  titleValue, true );

      // The span becomes focusable with tabindex and ti set to 0 only when there is a source and
      // the image is not nested. The img does not repeat this, because its own tabindex test
      // requires that there be no image map.
      if ((!pSrc.equals("")) && (!pIsNested)) {
        String tabIndexValue = String.valueOf(0);
        TagRenderer.writeAttribute ( out, "tabindex" ,  tabIndexValue, encode );
      	String tiValue = String.valueOf(0);
      	TagRenderer.writeAttribute ( out, "ti" ,  tiValue, encode );
	  }
	

      if ( pVisibility == Visibility.BLANK) {
        String hiddenValue = "hidden";
        _style_collector.append("visibility:").append(hiddenValue) .append(";");
      }

      if (_style_collector.length() != 0) {
        TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
      }
      TagRenderer.writeTagRightChar (out);
      this.renderImageContentFragment ( manager, pControl, pId, pTooltip, pWidth, pHeight, pSrc, pAlt, pBorder, pHasPopupMenu, pIsInteractive, pHasImageMap, pImageMapId, pVisibility, pIsNested );
      TagRenderer.writeEndTag ( out,  "span" );

    } // end if 508 and pHasImageMap
    else {

      // Without getIs508, or without an image map, the img is written directly with no wrapper
      // span.
      this.renderImageContentFragment ( manager, pControl, pId, pTooltip, pWidth, pHeight, pSrc, pAlt, pBorder, pHasPopupMenu, pIsInteractive, pHasImageMap, pImageMapId, pVisibility, pIsNested );

    } // end else (not 508 or no image map)

  } // end of  public void renderImageFragment ( final IRenderManager manager, IControl pControl, final String pId, final String pTooltip, final String pWidth, final String pHeight, final String pSrc, final String pAlt, final int pBorder, final boolean pHasPopupMenu, final boolean pIsInteractive, final boolean pHasImageMap, final String pImageMapId, final Visibility pVisibility, final boolean pIsNested )


  public void renderImageContentFragment ( final IRenderManager manager, IControl pControl, final String pId, final String pTooltip, final String pWidth, final String pHeight, final String pSrc, final String pAlt, final int pBorder, final boolean pHasPopupMenu, final boolean pIsInteractive, final boolean pHasImageMap, final String pImageMapId, final Visibility pVisibility, final boolean pIsNested )
  {
    ISystem pSystem = manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    StringBuffer _style_collector = new StringBuffer();
    boolean encode=false;

    TagRenderer.writeBeginTag ( out,  "img" );


    _style_collector = new StringBuffer();
	// Visibility BLANK adds visibility:hidden to the img only when there is no image map. With a
	// map, this step adds no style.
	if ( pVisibility == Visibility.BLANK && !pHasImageMap) {
      String hiddenValue = "hidden";
      _style_collector.append("visibility:").append(hiddenValue) .append(";");
	}


    String altValue = pAlt;
    if ( ! "".equals(altValue) ) {
      TagRenderer.writeAttribute ( out, "alt" ,  altValue, true );
	}
	

    // The class is always urImg. When the system reports advanced alignment, " urV" is appended,
    // giving "urImg urV".
    StringBuffer classValue = new StringBuffer();
    classValue.append("urImg");
  	if (pSystem.getHasAdvancedAlignment())
	  {
	    classValue.append(" urV");
	  }
    TagRenderer.writeAttribute ( out, "class" ,  classValue, encode );

	// An empty source is replaced by the system's spacer image and written without encoding, while
	// a given source is encoded. An empty source also brings the zero-size defaults further down.
	if (pSrc.equals(""))
	{
	  String srcValue = pSystem.getSpaceGif();
      TagRenderer.writeAttribute ( out, "src" ,  srcValue, encode );

	}
	else
	{
      String srcValue = pSrc;
      TagRenderer.writeAttribute ( out, "src" ,  srcValue, true );

	}

    if (pSystem.getIs508()) {
      if (pHasPopupMenu) {
        // With a popup menu, the title is translated from #SAPUR_IMAGEMENU_WHL with three
        // parameters: the tooltip and two further keys. The plain image title key is not used in
        // this case.
        StringBuffer titleValue = new StringBuffer();
        List paramList = new ArrayList();
        paramList.add(pTooltip);
        paramList.add("#SAPUR_IMAGE");
        paramList.add("#SAPUR_IMAGEMENU_TUTOR");
        titleValue.append(TagRenderer.translate("#SAPUR_IMAGEMENU_WHL", paramList, manager.getRenderContext().getLocale()));
        TagRenderer.writeAttribute ( out, "title" ,  titleValue, true );
        // Both values are appended, giving "cursor:pointer;cursor:hand;". A browser that does not
        // accept hand as a cursor value drops that declaration and keeps pointer. The same pair is
        // used for interactive images below.
        String pointerValue = "pointer";
        _style_collector.append("cursor:").append(pointerValue) .append(";");
        String handValue = "hand";
        _style_collector.append("cursor:").append(handValue) .append(";");
      } // end if pHasPopupMenu
      else {
        if (pIsInteractive) {
          String pointerValue = "pointer";
          _style_collector.append("cursor:").append(pointerValue) .append(";");
          String handValue = "hand";
          _style_collector.append("cursor:").append(handValue) .append(";");
        } // end if pIsInteractive
        
// if pHasImageMap, the title has been rendered in the <span> tag
        if (!pHasImageMap) {
          
          // Uses the same title the span would carry, so that an image without a map still gets
          // the translated text.
          StringBuffer titleValue = new StringBuffer();
          List paramList = new ArrayList();
          paramList.add(pTooltip);
          paramList.add("#SAPUR_IMAGE");
          titleValue.append(TagRenderer.translate("#SAPUR_IMAGE_WHL", paramList, manager.getRenderContext().getLocale()));
          TagRenderer.writeAttribute ( out, "title" ,  titleValue, true );
        }

      } // end else (no popup menu)
    } // end if 508
    else {
      if (pIsInteractive) {
        String pointerValue = "pointer";
        _style_collector.append("cursor:").append(pointerValue) .append(";");
        String handValue = "hand";
        _style_collector.append("cursor:").append(handValue) .append(";");
      } // end if pIsInteractive
      // Without getIs508, the tooltip is the title as given. It is written only when non-empty and
      // is never translated.
      String titleValue = pTooltip;
      if ( ! "".equals(titleValue) ) {
        TagRenderer.writeAttribute ( out, "title" ,  titleValue, true );
  	}
  	
    } // end else not 508
    // Under getIs508, a non-nested image with a source and no map is made focusable here. With a
    // map, the span has already taken tabindex.
    if ( pSystem.getIs508() && !pSrc.equals("") && !pIsNested && !pHasImageMap) {
      String tabIndexValue = String.valueOf(0);
      TagRenderer.writeAttribute ( out, "tabindex" ,  tabIndexValue, encode );
      String tiValue = String.valueOf(0);
      TagRenderer.writeAttribute ( out, "ti" ,  tiValue, encode );
	}
	

    if ( pHasPopupMenu ) {
  	  // Also for non 508 !!!
 	  if ( !pSystem.getIs508() ) {
        // Under getIs508, focus attributes come only from the test above. This branch therefore
        // covers popup menu images in the other mode.
        String tabIndexValue = String.valueOf(0);
        TagRenderer.writeAttribute ( out, "tabindex" ,  tabIndexValue, encode );
        String tiValue = String.valueOf(0);
        TagRenderer.writeAttribute ( out, "ti" ,  tiValue, encode );
  	  }


      // Each handler uses either the control's own script or the default client event. A trimmed
      // script that ends with ';' is written whole and the attribute quote is closed at once:
      // "doIt();" gives onkeydown="doIt();". Any other script gets "(" appended, followed by the
      // same id and event parameters as the default call, so "doIt" gives onkeydown="doIt( plus
      // the parameters and the closing from writeEventEnd.
      boolean writeParameter = true;
      if (pControl instanceof IImage && ((IImage)pControl).getIMAGEKEYDOWN().trim().length() != 0 ) {
        out.write(" onkeydown=\"" + ((IImage)pControl).getIMAGEKEYDOWN().trim());
        writeParameter = !((IImage)pControl).getIMAGEKEYDOWN().trim().endsWith(";");
        if (writeParameter) {
          out.write("(");
        }
        else {
          out.write("\"");
        }
      }
      else {
        // This branch runs when there is no custom script or when pControl is not an IImage. The
        // attribute then starts from the ClientEvent constant and always takes the parameters
        // below.
        TagRenderer.writeEventBegin ( out, "onkeydown", ClientEvent.IMAGEKEYDOWN );
      }
      if ( writeParameter ) {
        TagRenderer.writeEventParameter ( out, pId ,  "", true );
        TagRenderer.writeEventParameter ( out, "event", false );
        TagRenderer.writeEventEnd ( out );
      }

      // Click, mouseover and context menu repeat the keydown pattern, each with its own flag. A
      // script ending in ';' on one event does not change how the others are closed.
      boolean writeParameter1 = true;
      if (pControl instanceof IImage && ((IImage)pControl).getIMAGECLICK().trim().length() != 0 ) {
        out.write(" onclick=\"" + ((IImage)pControl).getIMAGECLICK().trim());
        writeParameter1 = !((IImage)pControl).getIMAGECLICK().trim().endsWith(";");
        if (writeParameter1) {
          out.write("(");
        }
        else {
          out.write("\"");
        }
      }
      else {
        TagRenderer.writeEventBegin ( out, "onclick", ClientEvent.IMAGECLICK );
      }
      if ( writeParameter1 ) {
        TagRenderer.writeEventParameter ( out, pId ,  "", true );
        TagRenderer.writeEventParameter ( out, "event", false );
        TagRenderer.writeEventEnd ( out );
      }

      boolean writeParameter2 = true;
      if (pControl instanceof IImage && ((IImage)pControl).getIMAGEMOUSEOVER().trim().length() != 0 ) {
        out.write(" onmouseover=\"" + ((IImage)pControl).getIMAGEMOUSEOVER().trim());
        writeParameter2 = !((IImage)pControl).getIMAGEMOUSEOVER().trim().endsWith(";");
        if (writeParameter2) {
          out.write("(");
        }
        else {
          out.write("\"");
        }
      }
      else {
        TagRenderer.writeEventBegin ( out, "onmouseover", ClientEvent.IMAGEMOUSEOVER );
      }
      if ( writeParameter2 ) {
        TagRenderer.writeEventParameter ( out, pId ,  "", true );
        TagRenderer.writeEventParameter ( out, "event", false );
        TagRenderer.writeEventEnd ( out );
      }

      boolean writeParameter3 = true;
      if (pControl instanceof IImage && ((IImage)pControl).getIMAGERIGHTCLICK().trim().length() != 0 ) {
        out.write(" oncontextmenu=\"" + ((IImage)pControl).getIMAGERIGHTCLICK().trim());
        writeParameter3 = !((IImage)pControl).getIMAGERIGHTCLICK().trim().endsWith(";");
        if (writeParameter3) {
          out.write("(");
        }
        else {
          out.write("\"");
        }
      }
      else {
        TagRenderer.writeEventBegin ( out, "oncontextmenu", ClientEvent.IMAGERIGHTCLICK );
      }
      if ( writeParameter3 ) {
        TagRenderer.writeEventParameter ( out, pId ,  "", true );
        TagRenderer.writeEventParameter ( out, "event", false );
        TagRenderer.writeEventEnd ( out );
      }

    } // end if pHasPopupMenu
    else {
      // Without a popup menu, focus and events are written only for interactive images. This set
      // also includes a double click handler, which the popup menu set lacks.
      if (pIsInteractive) {
        String tabIndexValue = String.valueOf(0);
        TagRenderer.writeAttribute ( out, "tabindex" ,  tabIndexValue, encode );
        String tiValue = String.valueOf(0);
        TagRenderer.writeAttribute ( out, "ti" ,  tiValue, encode );

        // Same script-or-default rule as the popup menu handlers above.
        boolean writeParameter = true;
        if (pControl instanceof IImage && ((IImage)pControl).getIMAGEKEYDOWN().trim().length() != 0 ) {
          out.write(" onkeydown=\"" + ((IImage)pControl).getIMAGEKEYDOWN().trim());
          writeParameter = !((IImage)pControl).getIMAGEKEYDOWN().trim().endsWith(";");
          if (writeParameter) {
            out.write("(");
          }
          else {
            out.write("\"");
          }
        }
        else {
          TagRenderer.writeEventBegin ( out, "onkeydown", ClientEvent.IMAGEKEYDOWN );
        }
        if ( writeParameter ) {
          TagRenderer.writeEventParameter ( out, pId ,  "", true );
          TagRenderer.writeEventParameter ( out, "event", false );
          TagRenderer.writeEventEnd ( out );
        }

        boolean writeParameter1 = true;
        if (pControl instanceof IImage && ((IImage)pControl).getIMAGECLICK().trim().length() != 0 ) {
          out.write(" onclick=\"" + ((IImage)pControl).getIMAGECLICK().trim());
          writeParameter1 = !((IImage)pControl).getIMAGECLICK().trim().endsWith(";");
          if (writeParameter1) {
            out.write("(");
          }
          else {
            out.write("\"");
          }
        }
        else {
          TagRenderer.writeEventBegin ( out, "onclick", ClientEvent.IMAGECLICK );
        }
        if ( writeParameter1 ) {
          TagRenderer.writeEventParameter ( out, pId ,  "", true );
          TagRenderer.writeEventParameter ( out, "event", false );
          TagRenderer.writeEventEnd ( out );
        }

        boolean writeParameter2 = true;
        if (pControl instanceof IImage && ((IImage)pControl).getIMAGEMOUSEOVER().trim().length() != 0 ) {
          out.write(" onmouseover=\"" + ((IImage)pControl).getIMAGEMOUSEOVER().trim());
          writeParameter2 = !((IImage)pControl).getIMAGEMOUSEOVER().trim().endsWith(";");
          if (writeParameter2) {
            out.write("(");
          }
          else {
            out.write("\"");
          }
        }
        else {
          TagRenderer.writeEventBegin ( out, "onmouseover", ClientEvent.IMAGEMOUSEOVER );
        }
        if ( writeParameter2 ) {
          TagRenderer.writeEventParameter ( out, pId ,  "", true );
          TagRenderer.writeEventParameter ( out, "event", false );
          TagRenderer.writeEventEnd ( out );
        }

        boolean writeParameter3 = true;
        if (pControl instanceof IImage && ((IImage)pControl).getIMAGERIGHTCLICK().trim().length() != 0 ) {
          out.write(" oncontextmenu=\"" + ((IImage)pControl).getIMAGERIGHTCLICK().trim());
          writeParameter3 = !((IImage)pControl).getIMAGERIGHTCLICK().trim().endsWith(";");
          if (writeParameter3) {
            out.write("(");
          }
          else {
            out.write("\"");
          }
        }
        else {
          TagRenderer.writeEventBegin ( out, "oncontextmenu", ClientEvent.IMAGERIGHTCLICK );
        }
        if ( writeParameter3 ) {
          TagRenderer.writeEventParameter ( out, pId ,  "", true );
          TagRenderer.writeEventParameter ( out, "event", false );
          TagRenderer.writeEventEnd ( out );
        }

        // The double click handler follows the same rule: a script ending in ';' closes at once,
        // and any other script takes the id and event parameters.
        boolean writeParameter4 = true;
        if (pControl instanceof IImage && ((IImage)pControl).getIMAGEDBLCLICK().trim().length() != 0 ) {
          out.write(" ondblclick=\"" + ((IImage)pControl).getIMAGEDBLCLICK().trim());
          writeParameter4 = !((IImage)pControl).getIMAGEDBLCLICK().trim().endsWith(";");
          if (writeParameter4) {
            out.write("(");
          }
          else {
            out.write("\"");
          }
        }
        else {
          TagRenderer.writeEventBegin ( out, "ondblclick", ClientEvent.IMAGEDBLCLICK );
        }
        if ( writeParameter4 ) {
          TagRenderer.writeEventParameter ( out, pId ,  "", true );
          TagRenderer.writeEventParameter ( out, "event", false );
          TagRenderer.writeEventEnd ( out );
        }

      } // end if pIsInteractive
    } // end else (no popupmenu)
    // The map reference is the map id prefixed with '#', so "map1" gives useMap="#map1". It is
    // written without encoding.
    if ( pHasImageMap ) {
      String useMapValue = "#" + pImageMapId ;
      TagRenderer.writeAttribute ( out, "useMap" ,  useMapValue, encode );
    } // end if pHasImageMap


	// An image with no source and no height collapses to height:0px. With src "" and height "",
	// the result is height:0px;. With src "" and height "16px", it is height:16px;. With a source
	// and an empty height, no height is written.
	if ( pSrc.equals("") && pHeight.equals("") ) {
      String zeroPxValue = "0px";
      _style_collector.append("height:").append(zeroPxValue) .append(";");
	} else {
      String heightValue = pHeight;
	  if ( ! "".equals(heightValue) ) {
        _style_collector.append("height:").append(heightValue) .append(";");
	  }
	}


	// Width follows the same rule as height, so a missing source with no width gives width:0px;.
	if ( pSrc.equals("") && pWidth.equals("") ) {
      String zeroPxValue = "0px";
      _style_collector.append("width:").append(zeroPxValue) .append(";");
	} else {
      String widthValue = pWidth;
	  if ( ! "".equals(widthValue) ) {
        _style_collector.append("width:").append(widthValue) .append(";");
	  }
	}

    // If 508 and imagemap - all these attributes have been rendered in the <span> tag
    if ( !pSystem.getIs508() || (pSystem.getIs508() && !pHasImageMap) ) {
      // The condition reduces to !getIs508 || !pHasImageMap, which is the exact opposite of the
      // span test in renderImageFragment. As a result, id and ct appear on exactly one of the two
      // elements.
      String idValue = pId;
	  if ( ! "".equals(idValue) ) {
		TagRenderer.writeAttribute ( out, "id" ,  idValue, encode );
	  }
	

      String ctValue = "Image";
      TagRenderer.writeAttribute ( out, "ct" ,  ctValue, encode );

    }

    // pBorder is compared as text with "1". The attribute is left out for 1 and written for every
    // other value, so 0 gives border="0" and 2 gives border="2".
    String borderValue = String.valueOf(pBorder);
	if ( ! String.valueOf(1).equals(borderValue) ) {
      TagRenderer.writeAttribute ( out, "border" ,  borderValue, encode );
	}
	

    // The style is written last, after every branch has added its cursor, visibility and size
    // entries, and only if at least one entry exists.
    if (_style_collector.length() != 0) {
      TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
    }
    TagRenderer.writeTagRightChar (out);
    TagRenderer.writeEndTag ( out,  "img" );

  } // end of  public void renderImageContentFragment ( final IRenderManager manager, IControl pControl, final String pId, final String pTooltip, final String pWidth, final String pHeight, final String pSrc, final String pAlt, final int pBorder, final boolean pHasPopupMenu, final boolean pIsInteractive, final boolean pHasImageMap, final String pImageMapId, final Visibility pVisibility, final boolean pIsNested )

}
