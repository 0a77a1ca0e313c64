/*
 * Renders a check box group as an HTML table, one cell per item, breaking rows according to a
 * column count. The entry method casts the control, optionally wraps the output in comment
 * markers, and passes the group's properties to the fragment method, which writes everything to
 * the render manager's writer. Each non-null item is rendered by handing it back to the render
 * manager. When the system reports Section 508 mode, the table also gets focus attributes, a
 * translated title, a key-down handler and a skip-to-start fragment in its last cell.
 */
package com.sap.ur.renderer.nn6;

import com.sap.ur.ClientEvent;
import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.ICheckBox;
import com.sap.ur.controls.ICheckBoxGroup;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * This class represents the nn6-specific
 * <code>CheckBoxGroupRenderer</code> class, which
 * is responsible for rendering the desktop version
 * of the <code>CheckBoxGroup</code> control.
 */
public class CheckBoxGroupRenderer extends AbstractRenderer
{
    /**
     * Render the given control and append HTML code to
     * the writer of the given render manager.
     *
     * @param  pControl The control to render.
     * @param  pMgr     The <code>IRenderManager</code> to which this rendering
     *                  process is linked.
     */
    public void render(IControl pControl, IRenderManager pMgr)
    {
        // The cast assumes the control passed in implements ICheckBoxGroup; any other control
        // fails here before anything is written.
        ICheckBoxGroup pCheckBoxGroup = ((ICheckBoxGroup)pControl);
        PrintWriter out = pMgr.getWriter();

        String className = pControl.getClass().getName();
        // Keeps only the simple class name, so "a.b.Foo" becomes "Foo"; with no dot, lastIndexOf
        // gives -1 and the whole name is kept.
        className = className.substring(className.lastIndexOf('.')+1);
        boolean markControls = pMgr.getRenderContext().getIsControlMarkingEnabled();
        // When marking is enabled, the fragment is framed by an opening marker such as
        // "<!--URC:Foo-->" and the closing marker written below.
        if (markControls == true)
        {
            out.print("<!--URC:" + className +"-->");
        }

        //
        // Call the real rendering method
        //
        renderCheckBoxGroupFragment(pMgr,
                                    pCheckBoxGroup,
                                    pCheckBoxGroup.getId(),
                                    pCheckBoxGroup.getWidth(),
                                    pCheckBoxGroup.getColumnCount(),
                                    pCheckBoxGroup.getItems(),
                                    pCheckBoxGroup.getAccessibilityDescription(),
                                    pCheckBoxGroup.getVisibility());

        if (markControls == true)
        {
            out.print("<!--/URC-->");
        }
    }

    /**
     * The fragment method takes every property as a separate argument, so pControl may be any
     * IControl; it is read only for the key-down handler and passed through to the skip-to-start
     * fragment.
     */
    public void renderCheckBoxGroupFragment( IRenderManager pMgr,
                                             IControl pControl,
                                             String pId,
                                             String pWidth,
                                             int pColumnCount,
                                             ICollection pItems,
                                             String pAccessibilityDescription,
                                             Visibility pVisibility)
    {
        ISystem pSys = pMgr.getSystemObject();
        PrintWriter out = pMgr.getWriter();
        StringBuffer _style_collector = new StringBuffer();
        // Every attribute in this method is written with encode set to false, so values are
        // written as given.
        boolean encode = false;

        //-----------------------------------------------------
        // Start rendering
        //-----------------------------------------------------
        TagRenderer.writeBeginTag(out, "table");

        //-----------------------------------------------------
        // Cell-Spacing,Cell-Padding,Border
        //-----------------------------------------------------
        TagRenderer.writeAttribute(out, "cellspacing", "0",encode);
        TagRenderer.writeAttribute(out, "cellpadding", "0",encode);
        TagRenderer.writeAttribute(out, "border", "0",encode);

        //-----------------------------------------------------
        // Style
        //-----------------------------------------------------
        _style_collector = new StringBuffer();
        //-----------------------------------------------------
        // Visibility
        //-----------------------------------------------------
        String visibilityValue = null;
        // Only BLANK adds a style; it hides the table while keeping its layout space, and other
        // visibility values add nothing here.
        if(pVisibility == Visibility.BLANK)
        {
            visibilityValue = "hidden";
            _style_collector.append("visibility:").append(visibilityValue).append(";");
        }
        //-----------------------------------------------------
        // Id
        //-----------------------------------------------------
        String id = pId;
        // An empty id suppresses the id attribute entirely.
        if(!"".equals(id))
        TagRenderer.writeAttribute(out, "id",id,encode);
        //-----------------------------------------------------
        // Control Type
        //-----------------------------------------------------
        String controlType = "CheckBoxGroup";
        TagRenderer.writeAttribute(out, "ct",controlType,encode);

        //-----------------------------------------------------
        // Width
        //-----------------------------------------------------
        String width = pWidth;
        if(!"".equals(width))
        {
            // Width goes into the collected style rather than an attribute; an empty width adds
            // nothing.
            _style_collector.append("width:").append(width).append(";");
        }

        //-----------------------------------------------------
        // Section 508 specifics
        //-----------------------------------------------------
        if(pSys.getIs508())
        {
            // In 508 mode, tabindex 0 and ti 0 make the table itself reachable by keyboard.
            String tabIndex = String.valueOf(0);
            TagRenderer.writeAttribute(out, "tabindex",tabIndex,encode);
            String tiValue = String.valueOf(0);
            TagRenderer.writeAttribute(out, "ti",tiValue,encode);
            //-----------------------------------------------------
            // Title
            //-----------------------------------------------------
            StringBuffer _titleSB = new StringBuffer();
            // An empty description selects the ENTRY3 text with the item count as its only
            // parameter; otherwise ENTRY4 gets the description followed by the count.
            if ( pAccessibilityDescription.equals("")) //AccessibilityDescription
            {
                List _paramList = new ArrayList();
                _paramList.add (pItems.getLength()+"");
                _titleSB.append(TagRenderer.translate("#SAPUR_CHECKBOXGROUP_ENTRY3",
                        _paramList,
                        pMgr.getRenderContext().getLocale()));
            }
            else
            {
                List _paramList = new ArrayList();
                _paramList.add (pAccessibilityDescription);
                _paramList.add (pItems.getLength()+"");
                _titleSB.append(TagRenderer.translate("#SAPUR_CHECKBOXGROUP_ENTRY4",
                        _paramList,
                        pMgr.getRenderContext().getLocale()));
            }
            TagRenderer.writeAttribute(out, "title", _titleSB,encode);


            //-----------------------------------------------------
            // On Key Down
            //-----------------------------------------------------
            boolean writeParameter = true;
            // A non-blank skip-container value on the group replaces the default handler. Its
            // trimmed text is written after onkeydown=" as typed.
            if( pControl instanceof ICheckBoxGroup &&
                ((ICheckBoxGroup)pControl).getSKIPCONTAINER().trim().length() != 0)
            {
                out.write(" onkeydown=\""+((ICheckBoxGroup)pControl).getSKIPCONTAINER().trim());
                // A value ending in ';' counts as a finished statement: the quote is closed and no
                // parameters follow. Otherwise "(" is appended and the id and event parameters
                // complete the call, so "f" becomes a call f(...) while "f();" is written
                // unchanged.
                writeParameter = !((ICheckBoxGroup)pControl).getSKIPCONTAINER().trim().endsWith(";");
                if(writeParameter)
                    out.write("(");
                else
                    out.write("\"");
            }
            else
            {
                // Without a custom value, the standard SKIPCONTAINER event is opened and receives
                // the same id and event parameters below.
                TagRenderer.writeEventBegin(out, "onkeydown",ClientEvent.SKIPCONTAINER);
            }

            if(writeParameter)
            {
                TagRenderer.writeEventParameter(out, pId,"",true);
                TagRenderer.writeEventParameter(out, "event",false);
                TagRenderer.writeEventEnd(out);
            }

        }

        //-----------------------------------------------------
        // Style
        //-----------------------------------------------------
        if (_style_collector.length() != 0)
        {
            // The style attribute is written only after visibility and width have both been
            // collected, and it must precede the closing '>' written next.
            TagRenderer.writeAttribute(out, "style", _style_collector.toString(),encode);
        }


        TagRenderer.writeTagRightChar(out);

        //-----------------------------------------------------
        // <tbody> Begin
        //-----------------------------------------------------
        TagRenderer.writeBeginTag(out, "tbody");
        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeBeginTag(out, "tr");
        TagRenderer.writeTagRightChar(out);

        // All items share one row until the row-break test below ends it.
        ListIterator iter = pItems.getListIterator();
        while (iter.hasNext())
        {
            ICheckBox pItem = (ICheckBox)iter.next();
            //<td>
            TagRenderer.writeBeginTag(out, "td");
            TagRenderer.writeAttribute(out, "class", "urCbgCell",encode);
            TagRenderer.writeAttribute(out, "valign", "top",encode);
            TagRenderer.writeTagRightChar(out);
            // A null item still gets an empty cell, so cell positions and row breaks stay aligned
            // with item indices.
            if (pItem != null)
            {
                pMgr.render(pItem);

            }

            //----------------------------------------------------------
            //Start Section 508 code
            //----------------------------------------------------------
            if( pSys.getIs508() )
            {
                // The skip-to-start fragment is written only inside the cell of the last item.
                if(pItems.getCurrentIndex() == pItems.getLength() -1)
                {
                    //write the skip to start
                    UrBaseRenderer pUrBaseRenderer  = new UrBaseRenderer ();
                    pUrBaseRenderer.renderUrBaseSkipToStartFragment(pMgr,pControl,pId,"CheckBoxGroup",pAccessibilityDescription);
                }
            }
            //----------------------------------------------------------
            //End Section 508 code
            //----------------------------------------------------------

            TagRenderer.writeEndTag(out, "td");

            //start a new row after each full row of columns
            if (
                (pItems.getCurrentIndex() < pItems.getLength() - 1) &&
                    ((pColumnCount == 0) ||
                        (((pItems.getCurrentIndex() + 1) % pColumnCount) == 0)) &&
                    ((pColumnCount/pItems.getLength()) <1)
                )
            {
                // A new row starts after an item when it is not the last and the column count is
                // below the item count, and either the count is zero or the position is a multiple
                // of it. With 5 items and 2 columns, breaks follow indices 1 and 3, giving rows of
                // 2, 2 and 1. A count of 0 puts each item in its own row. A count of at least the
                // item count keeps all items in a single row.
                TagRenderer.writeEndTag(out, "tr");
                TagRenderer.writeBeginTag(out, "tr");
                TagRenderer.writeTagRightChar(out);
            }
        }

        //-----------------------------------------------------
        // </tr> End
        //-----------------------------------------------------
        TagRenderer.writeEndTag(out, "tr");

        //-----------------------------------------------------
        // </tbody> End
        //-----------------------------------------------------
        TagRenderer.writeEndTag(out, "tbody");

        //-----------------------------------------------------
        // </table> End
        //-----------------------------------------------------
        TagRenderer.writeEndTag(out, "table");

    }


}
