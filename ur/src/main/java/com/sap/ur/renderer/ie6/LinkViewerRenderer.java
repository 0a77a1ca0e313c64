/*
 * Renders a link control as an anchor whose class, href, target, title and white-space style
 * depend on its enabled state, link type and reference settings. The render method casts the
 * control, optionally adds marker comments, and forwards the control's properties to the fragment
 * method. The fragment method writes the anchor's attributes, then fills the anchor either with
 * the caption in a size-specific span or, when there is no caption, with the content control. Both
 * the caption and the content are rendered through the render manager.
 */
package com.sap.ur.renderer.ie6;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.ICaption;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ILinkViewer;
import com.sap.ur.enumerations.LinkSize;
import com.sap.ur.enumerations.LinkType;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

/**
 * Renderer for LinkViewer control
 */
public class LinkViewerRenderer extends AbstractRenderer {

  /** 
   * Central method for rendering LinkViewer control
   * 
   * @param pControl The control which must be rendered
   * @param pRenderManager RenderManager
   */
  
  public void render(IControl pControl, IRenderManager pRenderManager) {
	  
    // The cast throws ClassCastException for a control that does not implement ILinkViewer.
    ILinkViewer _control = ( ILinkViewer ) pControl;

    PrintWriter _writer = pRenderManager.getWriter();
    
    // Write type information as HTML-comment when control marking is enabled
    String _type = pControl.getClass().getName();
    // Only the simple class name goes into the marker comment.
    _type = _type.substring(_type.lastIndexOf('.')+1);
    boolean _control_marking = pRenderManager.getRenderContext().getIsControlMarkingEnabled();
    
    // The closing marker after the fragment tests the same flag, so the markers stay paired.
    if (_control_marking == true) {
      _writer.print("<!--URC:"+_type+"-->");
    }
    
    // Render the fragment
    renderLinkViewerFragment(pRenderManager, _control, _control.getId(), _control.getSize(), _control.getTarget(), _control.getReference(), _control.getTooltip(), _control.getLinkType(), _control.getEnabled(), _control.getHasReference(), _control.getHasLinkCaption(), _control.getLinkCaption(), _control.getContent(), _control.getWrapping());

    if (_control_marking == true) {
      _writer.print("<!--/URC-->");
    }
    
  }
  
  /**
   * Central method for rendering LinkViewer control
   * 
   * @param pControl The control which must be rendered
   * @param pRenderManager RenderManager 
   */

  public void renderLinkViewerFragment(IRenderManager pRenderManager, IControl pControl, String pId, LinkSize pSize, String pTarget, String pReference, String pTooltip, LinkType pLinkType, boolean pEnabled, boolean pHasReference, boolean pHasLinkCaption, ICaption pLinkCaption, IControl pContent, boolean pWrapping) {
    // system
    pRenderManager.getSystemObject();
    
	// writer
    PrintWriter _writer = pRenderManager.getWriter();
    
    StringBuffer _style_collector = new StringBuffer();
    
    boolean _write_encoded = false;
    
    // Every attribute below belongs to this anchor's opening tag until writeTagRightChar.
    TagRenderer.writeBeginTag(_writer, "a");
    
    
    _style_collector = new StringBuffer();
    if (pEnabled == true) {

		StringBuffer __tmp2__ = new StringBuffer();
		// An enabled link's class is "urLnk" plus a suffix for the link type; for example,
		// FUNCTION gives "urLnkFunction", while DEFAULT and any unmatched type leave "urLnk".
		__tmp2__.append("urLnk");
		if (pLinkType == LinkType.DRAGRELATE) {
			__tmp2__.append("DragRelate");
		}
		else if (pLinkType == LinkType.FUNCTION) {
			__tmp2__.append("Function");
		}
		else if (pLinkType == LinkType.REPORTING) {
			__tmp2__.append("Report");
		}
		else if (pLinkType == LinkType.RESULT) {
			__tmp2__.append("Result");
		}
		else if (pLinkType == LinkType.DEFAULT) {
		}
		 TagRenderer.writeAttribute(_writer, "class", __tmp2__, _write_encoded);
    }
    else {

		StringBuffer __tmp3__ = new StringBuffer();
		// A disabled link always gets "urLnkDsbl", whatever its link type.
		__tmp3__.append("urLnkDsbl");
		 TagRenderer.writeAttribute(_writer, "class", __tmp3__, _write_encoded);
    }
    
    String _id;    
    _id = pId;
    // The id attribute is left out when the id is empty.
    if (!"".equals(_id)) {
      TagRenderer.writeAttribute(_writer, "id", _id, _write_encoded);
    }
    
    String _ct; 
    _ct = "LinkViewer";
    TagRenderer.writeAttribute(_writer, "ct", _ct, _write_encoded);
    
    if (pEnabled == true) {
      // Reference, target and tooltip values are written with the flag set to true, unlike the
      // fixed attributes. An empty reference produces no href at all.
      if (pHasReference == true) {
        String _href;    
        _href = pReference;
        if (!"".equals(_href)) {
          TagRenderer.writeAttribute(_writer, "href", _href, true);
        }
        
        String _target;    
        _target = pTarget;
        // The target is omitted only for the exact value "_self"; any other value is written.
        if (!"_self".equals(_target)) {
          TagRenderer.writeAttribute(_writer, "target", _target, true);
        }
        
      } else {
	    String _href; 
	    // An enabled link without a reference still gets a placeholder href that does nothing when
	    // clicked.
	    _href = "javascript:void(0);";
	    TagRenderer.writeAttribute(_writer, "href", _href, _write_encoded);
      }
	  
      String _title;   
	  _title = pTooltip;
      // A title is written only for an enabled link with a non-empty tooltip; disabled links never
      // get one.
      if (!"".equals(_title)) {
        TagRenderer.writeAttribute(_writer, "title", _title, true);
      }
      
    } else {
      String _href;
      // A disabled link gets the placeholder href and no target or title, whatever its reference
      // settings.
      _href = "javascript:void(0);";
      TagRenderer.writeAttribute(_writer, "href", _href, _write_encoded);
    }
    
    // White-space is the only rule collected here, so the style attribute appears only when
    // wrapping is off.
    if ((pWrapping == false)) {
      String _white_space; 
      _white_space = "nowrap";
      _style_collector.append("white-space").append(":").append(_white_space).append(";");
    }
    
    if (_style_collector.length() != 0) {
      TagRenderer.writeAttribute(_writer, "style", _style_collector.toString(), _write_encoded);
    }
    
    TagRenderer.writeTagRightChar(_writer);
    
    if (pHasLinkCaption == true) {
      // A SMALL size puts the caption in a "urTxtLeg" span, and any other size uses "urTxtStd".
      if (pSize == LinkSize.SMALL) {
        // Caption (size small)
			TagRenderer.writeBeginTag(_writer, "span");
			String _text_css; 
			_text_css = "urTxtLeg";
			TagRenderer.writeAttribute(_writer, "class", _text_css, _write_encoded);
			TagRenderer.writeTagRightChar(_writer);
					// A null caption still leaves an empty span inside the anchor.
					if (pLinkCaption != null) {
					  pRenderManager.render(pLinkCaption);
					}
			TagRenderer.writeEndTag(_writer, "span");
      } else {
        // Caption (size standard)
		      	TagRenderer.writeBeginTag(_writer, "span");
				String _text_css; 
				_text_css = "urTxtStd";
				TagRenderer.writeAttribute(_writer, "class", _text_css, _write_encoded);
				TagRenderer.writeTagRightChar(_writer);
					if (pLinkCaption != null) {
					  pRenderManager.render(pLinkCaption);
					}							
				TagRenderer.writeEndTag(_writer, "span");
      }
    // Without a link caption, render the content aggregation
    } else {
	    // Content is rendered directly inside the anchor with no span; when the content is null,
	    // the anchor stays empty.
	    if (pContent != null) {
		    pRenderManager.render(pContent);
		    }
    }
    
    // The anchor is closed after either the caption or the content, so that markup always sits
    // inside the link.
    TagRenderer.writeEndTag(_writer, "a");
  }  

}
