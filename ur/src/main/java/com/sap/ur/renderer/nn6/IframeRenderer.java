/*
 * Writes the HTML for an iframe control. render reads each property from the control and passes it
 * to renderIframeFragment, which can also be called directly with explicit values. The output is
 * an outer span that carries an id derived from the control id and any hidden visibility. Inside
 * it is the iframe element with the id, URL, name, title, scrolling and size. When the system
 * object reports getIs508, UrBaseRenderer fragments are written inside the span, one before the
 * iframe and one after it.
 */
package com.sap.ur.renderer.nn6;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IIframe;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.IframeScrolling;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

/**
 * Renderer for Iframes.
 */
public class IframeRenderer
  extends AbstractRenderer
{

 /**
  * Default constructor for the Iframe renderer.
  */
  public IframeRenderer()
  {
    super();
  }


  public void render ( IControl element, IRenderManager manager )
  {
    IIframe pControl = (IIframe) element;
    PrintWriter out = manager.getWriter();
    String name = element.getClass().getName();
    // Keeps the text after the last dot as the marker name, so "a.b.Foo" gives "Foo". A name with
    // no dot gives -1 + 1 = 0 and stays whole.
    name = name.substring(name.lastIndexOf('.')+1);
    boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
    // The flag is read once, so the opening marker here and the closing marker at the end always
    // come as a pair.
    if (markControls) {
      out.print("<!--URC:" + name +"-->");
    }


    renderIframeFragment( manager, pControl, pControl.getId(), pControl.getWidth(),  pControl.getHeight(),  pControl.getUrl(),  pControl.getHasBorder(),  pControl.getScrolling(),  pControl.getTooltip(), pControl.getName(), pControl.getVisibility() );

    if (markControls) {
      out.print("<!--/URC-->");
    }
  } // end of render


  public void renderIframeFragment ( final IRenderManager manager, IControl pControl, final String pId, final String pWidth, final String pHeight, final String pUrl, final boolean pHasBorder, final IframeScrolling pScrolling, final String pTooltip, final String pName, final Visibility pVisibility )
  {
    ISystem pSystem = manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    StringBuffer _style_collector = new StringBuffer();
    boolean encode=false;

    TagRenderer.writeBeginTag ( out,  "span" );


    _style_collector = new StringBuffer();
    // The span id is the control id plus "-r", so "frame1" gives "frame1-r". The comparison with
    // "-r" is true only when the control id is empty, and in that case no id is written.
    String containerId = pId +"-r" ;
	if ( ! "-r".equals(containerId) ) {
		TagRenderer.writeAttribute ( out, "id" ,  containerId, encode );
	}
	

  


    // Visibility BLANK hides the whole span, iframe included, with visibility:hidden. Every other
    // visibility value adds no style.
    if ( pVisibility == Visibility.BLANK) {
      String hiddenValue = "hidden";
      _style_collector.append("visibility:").append(hiddenValue) .append(";");
    }

    if (_style_collector.length() != 0) {
      TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
    }
    // Ends the span's start tag. The id and style attributes have to be written before this call.
    TagRenderer.writeTagRightChar (out);
    /*If it is 508, then create invisible links to skip to start and end section*/
	if(pSystem.getIs508())
	{
	  // Under getIs508, renderUrBaseSkipToEndFragment is written before the iframe and
	  // renderUrBaseSkipToStartFragment after it, both inside the span.
	  UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
	  pUrBaseRenderer.renderUrBaseSkipToEndFragment ( manager, pControl, pId, "Iframe", pTooltip );
	}
    TagRenderer.writeBeginTag ( out,  "iframe" );


    // A fresh collector stops the span's visibility style from being repeated on the iframe. This
    // collector receives only the width and height.
    _style_collector = new StringBuffer();
    String idValue = pId;
	if ( ! "".equals(idValue) ) {
		TagRenderer.writeAttribute ( out, "id" ,  idValue, encode );
	}
	

    String ctValue = "Iframe";
    TagRenderer.writeAttribute ( out, "ct" ,  ctValue, encode );

    // Name, src and title are given by the caller and pass true for encoding. The fixed values
    // pass encode, which stays false.
    String nameValue = pName;
	if ( ! "".equals(nameValue) ) {
		TagRenderer.writeAttribute ( out, "name" ,  nameValue, true );
	}
	

    String srcValue = pUrl;
    TagRenderer.writeAttribute ( out, "src" ,  srcValue, true );

    String titleValue = pTooltip;
    if ( ! "".equals(titleValue) ) {
      TagRenderer.writeAttribute ( out, "title" ,  titleValue, true );
	}
	

    // border and frameborder are written on every iframe. A visible frame comes only from the
    // urHtmlContainerBrd class when pHasBorder is set.
    String borderValue = "no";
    TagRenderer.writeAttribute ( out, "border" ,  borderValue, encode );

    String frameBorderValue = String.valueOf(0);
    TagRenderer.writeAttribute ( out, "frameborder" ,  frameBorderValue, encode );

    StringBuffer scrollingValue = new StringBuffer();
    // YES maps to yes and AUTO to auto. Any other value, null included, falls through to no.
    if ( pScrolling == IframeScrolling.YES) {
      scrollingValue.append("yes");
    }
    else if ( pScrolling == IframeScrolling.AUTO) {
      scrollingValue.append("auto");
    }
    else {
      scrollingValue.append("no");
    }

    TagRenderer.writeAttribute ( out, "scrolling" ,  scrollingValue, encode );


    // Sizes are copied as given, so "100%" gives width:100%;. An empty string leaves that entry
    // out.
    String widthValue = pWidth;
	if ( ! "".equals(widthValue) ) {
      _style_collector.append("width:").append(widthValue) .append(";");
	}


    String heightValue = pHeight;
	if ( ! "".equals(heightValue) ) {
      _style_collector.append("height:").append(heightValue) .append(";");
	}


	if ( pHasBorder ) {
      String borderClass = "urHtmlContainerBrd";
      TagRenderer.writeAttribute ( out, "class" ,  borderClass, encode );
	}
	

    if (_style_collector.length() != 0) {
      TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
    }
    TagRenderer.writeTagRightChar (out);
    TagRenderer.writeEndTag ( out,  "iframe" );
	/*if it is 508, then create invisible links to skip to start and end section*/
	if(pSystem.getIs508())
	{
	  UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
	  pUrBaseRenderer.renderUrBaseSkipToStartFragment ( manager, pControl, pId, "Iframe", pTooltip );
	}
    TagRenderer.writeEndTag ( out,  "span" );

  } // renderIframeFragment

}
