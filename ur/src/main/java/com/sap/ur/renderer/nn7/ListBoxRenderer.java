/*
 * Renders a list box control as an HTML select element with one option per item. render casts the
 * control, optionally wraps the output in marker comments and passes the control's properties to
 * renderListBoxFragment. That method writes the select start tag: class, state attributes, event
 * handlers when enabled, size, ids and a collected style. It then walks the item collection and
 * calls renderListBoxItemFragment for each entry. All methods write to the manager's writer in
 * sequence, so every attribute must be written before the start tag is closed and the options
 * follow.
 */
package com.sap.ur.renderer.nn7;

import com.sap.ur.ClientEvent;
import com.sap.ur.ICollection;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IListBox;
import com.sap.ur.controls.IListBoxItem;
import com.sap.ur.enumerations.ListBoxSize;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.util.ListIterator;

/**
 * Class representing a list box renderer.
 */
public class ListBoxRenderer extends AbstractRenderer
{  
  /**
   * Constructor
   */
  public ListBoxRenderer() {
  }

  /**
   * Renders the requested controls in HTML syntax.
   * @param element control reference
   * @param manager rendering manager
   */
  public void render(com.sap.ur.controls.IControl element, IRenderManager manager) {

    // The cast happens before anything is written, so a control that is not an IListBox fails here
    // with a ClassCastException and leaves no partial markup.
    IListBox pControl = (IListBox)element;

    java.io.PrintWriter out = manager.getWriter();

    /* determine control name */
    String name = element.getClass().getName();
    // Keeps only the simple class name for the marker, so "a.b.ListBoxImpl" becomes "ListBoxImpl";
    // a name without a dot stays whole because lastIndexOf returns -1.
    name = name.substring(name.lastIndexOf('.')+1);

    /* begin element rendering ************************************************/

    boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();

    /* opening control marker */
    if (markControls) {
      // This opening marker must stay paired with the closing one written after the fragment.
      out.print("<!--URC:" + name + "-->");
    }


    // The arguments match the fragment's parameter list one to one; several neighbouring
    // parameters share a type, so swapping two of them still compiles.
    this.renderListBoxFragment(manager, 
                               pControl, 
                               pControl.getId(), 
                               pControl.getWidth(), 
                               pControl.getHeight(), 
                               pControl.getEnabled(), 
                               pControl.getSize(), 
                               pControl.getVisibleItems(), 
                               pControl.getItems(), 
                               pControl.getMultipleSelection(), 
                               pControl.getInvalid(), 
                               pControl.getName(), 
                               pControl.getVisibility());

    /* closing control marker */
    if (markControls) {
      out.print("<!--/URC-->");
    }
  }

  public void renderListBoxFragment(IRenderManager manager, 
                                    IControl pControl, 
                                    String pId,
                                    String pWidth, 
                                    String pHeight, 
                                    boolean pEnabled, 
                                    ListBoxSize pSize,
                                    int pVisibleItems,
                                    ICollection pItems, 
                                    boolean pMultipleSelection, 
                                    boolean pInvalid, 
                                    String pName, 
                                    Visibility pVisibility) {
    /* get system object */
    manager.getSystemObject();
    /* get writer */
    java.io.PrintWriter out = manager.getWriter();
    /* declare tag rendering variables */
    StringBuffer _style_collector = new StringBuffer();
    // temp is reused for each attribute value in turn, so each branch assigns it right before its
    // write.
    String temp = ""; boolean encode = false;
    com.sap.ur.TagRenderer.writeBeginTag(out, "select");

    _style_collector = new StringBuffer();

    /* visibility */
    if (pVisibility == Visibility.BLANK) {
      // The visibility rule is only collected here; the single style attribute is written later,
      // after height and width are added.
      temp = "hidden";
      _style_collector.append("visibility:");
      _style_collector.append(temp);
      _style_collector.append(";");
    }

    // Only SMALL selects the small class; any other size, null included, gives "urSlbWhl".
    if (pSize == ListBoxSize.SMALL) {
      temp = "urSlbWhlSml";
      /* class */
      com.sap.ur.TagRenderer.writeAttribute(out, "class", temp, encode);
    } else {
      temp = "urSlbWhl";
      /* class */
      com.sap.ur.TagRenderer.writeAttribute(out, "class", temp, encode);
    }

    if (pMultipleSelection) {
      temp = String.valueOf(true);
      com.sap.ur.TagRenderer.writeAttribute(out, "multiple", temp, encode);
    }
    // The disabled attribute is written with an empty value.
    if (!pEnabled) {
      temp = "";
      com.sap.ur.TagRenderer.writeAttribute(out, "disabled", temp, encode);
    }

    // Event handlers are written only for an enabled list box, so a disabled one carries none of
    // the four.
    if (pEnabled) {

      {
        boolean writeTail = true;

        // A non-blank LISTBOXSELECTIONCHANGE text replaces the default ClientEvent. If the trimmed
        // text ends in ";" it is the whole attribute value and the quote is closed at once.
        // Otherwise "(" is written and the parameters below complete the call. For example,
        // "onSel" gives onchange="onSel( followed by the id and event.
        if(pControl instanceof IListBox &&
          ((IListBox)pControl).getLISTBOXSELECTIONCHANGE().trim().length() != 0) {

          out.write(" onchange=\"" + ((IListBox)pControl).getLISTBOXSELECTIONCHANGE().trim());

          writeTail = !((IListBox)pControl).getLISTBOXSELECTIONCHANGE().trim().endsWith(";");

          if(writeTail)
            out.write('(');
          else
            out.write('\"');

        } else {
          com.sap.ur.TagRenderer.writeEventBegin(out, "onchange", ClientEvent.LISTBOXSELECTIONCHANGE);
        }

        // Parameters are written after the default event begin or after an opened custom call, in
        // the order list box id, then event.
        if(writeTail) {
          com.sap.ur.TagRenderer.writeEventParameter(out, pId, "", true);
          com.sap.ur.TagRenderer.writeEventParameter(out, "event", false);
          com.sap.ur.TagRenderer.writeEventEnd(out);
        }
      }

      {
        // Blur follows the same override rule as change, with the same id and event parameters.
        boolean writeTail = true;

        if(pControl instanceof IListBox &&
          ((IListBox)pControl).getLISTBOXBLUR().trim().length() != 0) {

          out.write(" onblur=\"" + ((IListBox)pControl).getLISTBOXBLUR().trim());

          writeTail = !((IListBox)pControl).getLISTBOXBLUR().trim().endsWith(";");

          if(writeTail)
            out.write('(');
          else
            out.write('\"');

        } else {
          com.sap.ur.TagRenderer.writeEventBegin(out, "onblur", ClientEvent.LISTBOXBLUR);
        }

        if(writeTail) {
          com.sap.ur.TagRenderer.writeEventParameter(out, pId, "", true);
          com.sap.ur.TagRenderer.writeEventParameter(out, "event", false);
          com.sap.ur.TagRenderer.writeEventEnd(out);
        }
      }


      {
        // Key down follows the same override rule, checked independently, so one handler can be
        // custom while another uses its default event.
        boolean writeTail = true;

        if(pControl instanceof IListBox &&
          ((IListBox)pControl).getLISTBOXKEYDOWN().trim().length() != 0) {

          out.write(" onkeydown=\"" + ((IListBox)pControl).getLISTBOXKEYDOWN().trim());

          writeTail = !((IListBox)pControl).getLISTBOXKEYDOWN().trim().endsWith(";");

          if(writeTail)
            out.write('(');
          else
            out.write('\"');

        } else {
          com.sap.ur.TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.LISTBOXKEYDOWN);
        }

        if(writeTail) {
          com.sap.ur.TagRenderer.writeEventParameter(out, pId, "", true);
          com.sap.ur.TagRenderer.writeEventParameter(out, "event", false);
          com.sap.ur.TagRenderer.writeEventEnd(out);
        }
      }


      {
        // Focus follows the same override rule as the other three handlers.
        boolean writeTail = true;

        if(pControl instanceof IListBox &&
          ((IListBox)pControl).getLISTBOXFOCUS().trim().length() != 0) {

          out.write(" onfocus=\"" + ((IListBox)pControl).getLISTBOXFOCUS().trim());

          writeTail = !((IListBox)pControl).getLISTBOXFOCUS().trim().endsWith(";");

          if(writeTail)
            out.write('(');
          else
            out.write('\"');

        } else {
          com.sap.ur.TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.LISTBOXFOCUS);
        }

        if(writeTail) {
          com.sap.ur.TagRenderer.writeEventParameter(out, pId, "", true);
          com.sap.ur.TagRenderer.writeEventParameter(out, "event", false);
          com.sap.ur.TagRenderer.writeEventEnd(out);
        }
      }
    }

    /* size */
    temp = String.valueOf(pVisibleItems);
    // The size attribute is always written from the visible item count, so 5 becomes "5"; no range
    // check is made.
    com.sap.ur.TagRenderer.writeAttribute(out, "size", temp, encode);

    /* id */
    temp = pId;
    if (!"".equals(temp))
      com.sap.ur.TagRenderer.writeAttribute(out, "id", temp, encode);

    /* ct */
    temp = "ListBox";
    com.sap.ur.TagRenderer.writeAttribute(out, "ct", temp, encode);
    /* name */
    temp = pName;
    // Both names are written when non-empty, pName first and then pId, so a tag can hold two name
    // attributes.
    if (!"".equals(temp))
      com.sap.ur.TagRenderer.writeAttribute(out, "name", temp, encode);
    /* name */
    temp = pId;
    if (!"".equals(temp))
      com.sap.ur.TagRenderer.writeAttribute(out, "name", temp, encode);
    /* height */
    temp = pHeight;
    // Height and width are appended after any visibility rule, so height "10em" and width "200px"
    // give "height:10em;width:200px;".
    if (!"".equals(temp)) {
      _style_collector.append("height:");
      _style_collector.append(temp);
      _style_collector.append(";");
    }
    /* width */
    temp = pWidth;
    if (!"".equals(temp)) {
      _style_collector.append("width:");
      _style_collector.append(temp);
      _style_collector.append(";");
    }

    // The style attribute is left out when visibility, height and width added nothing.
    if (_style_collector.length() != 0)
      com.sap.ur.TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);

    com.sap.ur.TagRenderer.writeTagRightChar(out);

    // Items are rendered in iterator order, and each element must be an IListBoxItem or the cast
    // below throws.
    ListIterator iter = pItems.getListIterator();

    while (iter.hasNext()) {

      IListBoxItem pItem = (IListBoxItem)iter.next();

      renderListBoxItemFragment(manager, pControl, pItem.getKey(), pItem.getValue(), pItem.getSelected());
    }

    com.sap.ur.TagRenderer.writeEndTag(out, "select");
  }

  public void renderListBoxItemFragment(IRenderManager manager,
                                        IControl pControl,
                                        String pKey,
                                        String pValue,
                                        boolean pSelected) {
    /* get system object */
    manager.getSystemObject();
    /* get writer */
    java.io.PrintWriter out = manager.getWriter();
    /* declare tag rendering variables */
    String temp = ""; boolean encode = false;

    com.sap.ur.TagRenderer.writeBeginTag(out, "option");

    temp = pKey;
    // Unlike the other attributes here, the option value is written with encoding turned on.
    com.sap.ur.TagRenderer.writeAttribute(out, "value", temp, true);

    if (pSelected) {
      temp = String.valueOf(true);
      com.sap.ur.TagRenderer.writeAttribute(out, "selected", temp, encode);
    }

    com.sap.ur.TagRenderer.writeTagRightChar(out);

    // String.valueOf turns a null value into "null" before escaping, and text such as "A&B" is
    // written as "A&amp;B".
    out.write(escapeHtml(String.valueOf(pValue)));


    com.sap.ur.TagRenderer.writeEndTag(out, "option");
  }

  /**
   * Replaces the five characters &, <, >, double quote and single quote with entities and copies
   * all others unchanged; s must not be null. The buffer starts at the input length and grows as
   * entities are added.
   */
  private static String escapeHtml(String s) {
    StringBuffer b = new StringBuffer(s.length());
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      switch (c) {
        case '&': b.append("&amp;"); break;
        case '<': b.append("&lt;"); break;
        case '>': b.append("&gt;"); break;
        case '"': b.append("&quot;"); break;
        case '\'': b.append("&#39;"); break;
        default: b.append(c);
      }
    }
    return b.toString();
  }
};
