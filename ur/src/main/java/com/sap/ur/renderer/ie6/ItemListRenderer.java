/*
 * Writes the HTML for an item list control. render optionally brackets the output with
 * control-marking comments and calls renderItemListFragment, which opens a wrapper div and an ol
 * or ul, then calls renderItemListItemFragment once per item in collection order. Every step
 * writes to the render manager's one PrintWriter, so the calls must run in this order for the tags
 * to nest. Attribute values are passed with encode set to false.
 */
package com.sap.ur.renderer.ie6;

import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IItemList;
import com.sap.ur.controls.IItemListItem;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ListIterator;

/**
 * The ItemList class is a rendering class which uses the relevant rendering fragments
 * to output html to the client.
 */
public class ItemListRenderer extends AbstractRenderer {
  public ItemListRenderer() {
  }

  @Override
  public void render(IControl element, IRenderManager manager) {
    IItemList pControl = (IItemList) element;
    PrintWriter out = manager.getWriter();
    String name = element.getClass().getName();
    // Keeps the simple class name: for a class named a.b.ItemList, lastIndexOf gives the last dot
    // and the result is "ItemList". With no dot, lastIndexOf returns -1 and the whole name is
    // kept.
    name = name.substring(name.lastIndexOf('.') + 1);

    // The flag is read once, so the opening and closing marker comments are either both written
    // around the fragment or both left out.
    boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
    if (markControls) {
      out.print("<!--URC:" + name + "-->");
    }

    renderItemListFragment(manager, pControl, pControl.getId(), pControl.getOrdered(), pControl.getItems(), pControl.getVisibility());

    if (markControls) {
      out.print("<!--/URC-->");
    }

  }

  /**
   * Renders the fragment for the control UrC.ItemList
   */
  public void renderItemListFragment(IRenderManager manager, IControl pControl, String pId, boolean pOrdered, ICollection pItems, Visibility pVisibility) {
    ISystem pSystem = manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    StringBuffer _style_collector = new StringBuffer();
    boolean encode = false;
    String value;
    String attrValue;
    TagRenderer.writeBeginTag(out, "div");
    _style_collector = new StringBuffer();
    attrValue = pId;
    TagRenderer.writeAttribute(out, "id", attrValue, encode);
    attrValue = "ItemList";
    TagRenderer.writeAttribute(out, "ct", attrValue, encode);
    // Only BLANK adds visibility:hidden, which hides the list but keeps its layout space. Other
    // Visibility values add no style here.
    if (pVisibility == Visibility.BLANK) {
      value = "hidden";
      _style_collector.append("visibility:").append(value).append(";");
    }
    attrValue = "urLicWhl";
    TagRenderer.writeAttribute(out, "class", attrValue, encode);
    // The style attribute is written only when something was collected, so a list that is not
    // BLANK gets no empty style attribute.
    if (_style_collector.length() != 0) {
      TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
    }
    TagRenderer.writeTagRightChar(out);
    // The two branches differ only in the list tag. pOrdered is also passed to each item, so
    // bullet classes and images apply only to unordered items.
    if (pOrdered) {
      TagRenderer.writeBeginTag(out, "ol");
      attrValue = "urLic";
      TagRenderer.writeAttribute(out, "class", attrValue, encode);
      TagRenderer.writeTagRightChar(out);

      // Items come back in collection order and are cast to IItemListItem, so any other element
      // type throws ClassCastException. An empty collection gives an empty list element.
      ListIterator iter = pItems.getListIterator();
      IItemListItem pItem;

      while (iter.hasNext()) {
        pItem = (IItemListItem) iter.next();
        renderItemListItemFragment(manager, pControl, pOrdered, pItem.getText(), pItem.getImageUrl(), pItem.getHasImageUrl(), pItem.getContent(), pItem.getIsControl(), pItem.getHasBulletStyle(), pItem.getBulletStyle(), pItem.getTextDirection());
      }

      TagRenderer.writeEndTag(out, "ol");
    } else {
      TagRenderer.writeBeginTag(out, "ul");
      attrValue = "urLic";
      TagRenderer.writeAttribute(out, "class", attrValue, encode);
      TagRenderer.writeTagRightChar(out);

      ListIterator iter = pItems.getListIterator();
      IItemListItem pItem;

      while (iter.hasNext()) {
        pItem = (IItemListItem) iter.next();
        renderItemListItemFragment(manager, pControl, pOrdered, pItem.getText(), pItem.getImageUrl(), pItem.getHasImageUrl(), pItem.getContent(), pItem.getIsControl(), pItem.getHasBulletStyle(), pItem.getBulletStyle(), pItem.getTextDirection());
      }

      TagRenderer.writeEndTag(out, "ul");
    }
    TagRenderer.writeEndTag(out, "div");
  }

  /**
   * Renders the list item for an UrC.ItemListItem
   */
  public void renderItemListItemFragment(IRenderManager manager, IControl pControl, boolean pOrdered, String pValue, String pImageUrl, boolean pHasImageUrl, IControl pContent, boolean pIsControl, boolean pHasBulletStyle, String pBulletStyle, ForcedTextDirection pTextDirection) {
    ISystem pSystem = manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    StringBuffer _style_collector = new StringBuffer();
    boolean encode = false;
    String value;
    String attrValue;
    TagRenderer.writeBeginTag(out, "li");
    _style_collector = new StringBuffer();
    // In 508 mode, plain text items get tabindex 0 and ti 0 so they can take keyboard focus. Items
    // that hold a control get neither attribute.
    if (pSystem.getIs508()) {
      if (!pIsControl) {
        value = String.valueOf(0);
        attrValue = value;
        TagRenderer.writeAttribute(out, "tabindex", attrValue, encode);
        value = String.valueOf(0);
        attrValue = value;
        TagRenderer.writeAttribute(out, "ti", attrValue, encode);
      }
    }
    // Ordered items get no class and no list-style-image. Unordered items use the given bullet
    // class when one is set, and otherwise urLicItem.
    if (!pOrdered) {
      if (pHasBulletStyle) {
        attrValue = pBulletStyle;
        TagRenderer.writeAttribute(out, "class", attrValue, encode);
      } else {
        attrValue = "urLicItem";
        TagRenderer.writeAttribute(out, "class", attrValue, encode);
      }
      if (pHasImageUrl) {
        // For example, image URL a.gif gives url(a.gif), which is added as list-style-image. An
        // empty URL gives url(), which is skipped.
        value = "url(" + pImageUrl + ")";
        if (!"url()".equals(value)) {
          _style_collector.append("list-style-image:").append(value).append(";");
        }
      }
    }
    if (_style_collector.length() != 0) {
      TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
    }
    TagRenderer.writeTagRightChar(out);
    // Control content is rendered back through the manager, which writes to the same writer inside
    // the urFontStd span. Null content leaves the span empty.
    if (pIsControl) {
      TagRenderer.writeBeginTag(out, "span");
      TagRenderer.writeAttribute(out, "class", "urFontStd", encode);
      TagRenderer.writeTagRightChar(out);
      if (pContent != null) {
        (manager).render(pContent);
      }
      TagRenderer.writeEndTag(out, "span");
    } else if (pTextDirection == ForcedTextDirection.LTR) {
      if (pSystem.getIsRTL()) {
        TagRenderer.writeBeginTag(out, "span");
        attrValue = "ltr";
        TagRenderer.writeAttribute(out, "dir", attrValue, encode);
        TagRenderer.writeTagRightChar(out);
        out.write(String.valueOf(pValue));
        TagRenderer.writeEndTag(out, "span");
      } else {
        out.write(String.valueOf(pValue));
      }
    } else if (pTextDirection == ForcedTextDirection.RTL) {
      // This mirrors the LTR case: forced RTL is wrapped in span dir=rtl only when the page is not
      // RTL.
      if (!pSystem.getIsRTL()) {
        TagRenderer.writeBeginTag(out, "span");
        attrValue = "rtl";
        TagRenderer.writeAttribute(out, "dir", attrValue, encode);
        TagRenderer.writeTagRightChar(out);
        out.write(String.valueOf(pValue));
        TagRenderer.writeEndTag(out, "span");
      } else {
        out.write(String.valueOf(pValue));
      }
    } else {
      out.write(String.valueOf(pValue));
    }
    TagRenderer.writeEndTag(out, "li");
  }
}
