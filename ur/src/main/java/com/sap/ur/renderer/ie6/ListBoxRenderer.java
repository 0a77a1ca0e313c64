/*
 * Renders a list-box control as an HTML select element. Each item becomes an option element.
 * render optionally wraps the output in marker comments, then hands every control property to
 * renderListBoxFragment. renderListBoxFragment writes the select tag, its attributes and its event
 * handlers, then calls renderListBoxItemFragment once per item in collection order. Every method
 * writes through the render manager's PrintWriter, so the calls must run in this order for the
 * markup to nest correctly.
 */
package com.sap.ur.renderer.ie6;

import com.sap.ur.ClientEvent;
import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IListBox;
import com.sap.ur.controls.IListBoxItem;
import com.sap.ur.enumerations.ListBoxSize;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ListIterator;

public class ListBoxRenderer extends AbstractRenderer {

    /**
     * Works on any IControl, but the cast to IListBox means any other control type throws
     * ClassCastException before anything is written.
     */
    public void render(IControl pControl,IRenderManager pRenderManager)
    {

        IListBox o=(IListBox)pControl;
        PrintWriter pw=pRenderManager.getWriter();
        String className=pControl.getClass().getName();
        // Keeps only the simple class name, so a class named a.b.ListBox gives the marker comment
        // "<!--URC:ListBox-->". A class with no package also works, because lastIndexOf returns -1
        // and the substring then starts at 0.
        className=className.substring(className.lastIndexOf('.')+1);
        boolean isControlMarkingEnabled=pRenderManager.getRenderContext().getIsControlMarkingEnabled();
        if(isControlMarkingEnabled) pw.print("<!--URC:"+className+"-->");

        // The closing marker below is printed only after the fragment has written the whole select
        // element, so the two markers enclose the complete control.
        this.renderListBoxFragment(pRenderManager,o,o.getId(),o.getWidth(),o.getHeight(),o.getEnabled(),o.getSize(),o.getVisibleItems(),o.getItems(),o.getMultipleSelection(),o.getInvalid(),o.getName(),o.getVisibility());

        if(isControlMarkingEnabled) pw.print("<!--/URC-->");
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////
    public void renderListBoxFragment(IRenderManager pRenderManager,IControl pControl,String pId,String pWidth,String pHeight,boolean pEnabled,ListBoxSize pSize,int pVisibleItems,ICollection pItems,boolean pMultipleSelection,boolean pInvalid,String pName,Visibility pVisibility)
    {

        pRenderManager.getSystemObject();
        // The style text is built up in pSb across the whole method but written only once, as the
        // last attribute before the tag is closed. Visibility, height and width therefore all end
        // up in a single style attribute.
        PrintWriter pw=pRenderManager.getWriter();
        StringBuffer pSb=new StringBuffer();
        boolean pEncode=false;

        //<select>
        TagRenderer.writeBeginTag(pw,"select");

        // style:visibility:hidden
        pSb=new StringBuffer();
        // Only BLANK produces an inline visibility rule. Any other Visibility value leaves the
        // element's visibility to the stylesheet.
        if(pVisibility==Visibility.BLANK)
        {
            String pVisibleStyle = "hidden";
            pSb.append("visibility:").append(pVisibleStyle).append(";");
        }

        // class:
        if(pSize==ListBoxSize.SMALL)
        {
            // SMALL selects the small style class. Any other size, null included, falls through to
            // the default class.
            TagRenderer.writeAttribute(pw,"class","urSlbWhlSml",pEncode);
        }
        else
        {
            TagRenderer.writeAttribute(pw,"class","urSlbWhl",pEncode);
        }

        // multiple:
        if(pMultipleSelection==true)
        {
            // Written only for multiple selection. Single selection writes no multiple attribute
            // at all.
            TagRenderer.writeAttribute(pw,"multiple",String.valueOf(true),pEncode);
        }

        // disabled:
        if(pEnabled==false)
        {
            // A disabled list box also skips the whole event-handler block below, so it carries no
            // onchange, onblur, onkeydown or onfocus.
            TagRenderer.writeAttribute(pw,"disabled","",pEncode);
        }

        //////////////////////////////////////////////////////////////////////////////
        // Event Handler !!!
        if(pEnabled==true)
        {
            boolean pNeedEventParms=true;
            // A non-blank custom handler replaces the default client event. For example, "myFn" is
            // written as onchange="myFn( and the id and event parameters are then appended.
            // "doX();" ends with a semicolon, so it is written as onchange="doX();" and its quote
            // is closed here with no parameters added.
            if((pControl instanceof IListBox)&&( ((IListBox)pControl).getLISTBOXSELECTIONCHANGE().trim().length()!=0)) {
                pw.write(" onchange=\""+((IListBox)pControl).getLISTBOXSELECTIONCHANGE().trim());
                pNeedEventParms=!((IListBox)pControl).getLISTBOXSELECTIONCHANGE().trim().endsWith(";");
                if(pNeedEventParms) pw.write("(");
                else pw.write("\"");
            }
            else {
                TagRenderer.writeEventBegin(pw,"onchange",ClientEvent.LISTBOXSELECTIONCHANGE);
            }
            // Both routes, the default event and a custom handler without a trailing semicolon,
            // end up here. They share the same parameter list: the control id, then the browser
            // event.
            if(pNeedEventParms) {
                TagRenderer.writeEventParameter(pw,pId,"",true);
                TagRenderer.writeEventParameter(pw,"event",false);
                TagRenderer.writeEventEnd(pw);
            }
            // The flag is reset before each event, so one handler's trailing semicolon does not
            // affect how the next one is written.
            pNeedEventParms=true;
            if((pControl instanceof IListBox)&&( ((IListBox)pControl).getLISTBOXBLUR().trim().length()!=0)) {
                pw.write(" onblur=\""+((IListBox)pControl).getLISTBOXBLUR().trim());
                pNeedEventParms=!((IListBox)pControl).getLISTBOXBLUR().trim().endsWith(";");
                if(pNeedEventParms) pw.write("(");
                else pw.write("\"");
            }
            else {
                TagRenderer.writeEventBegin(pw,"onblur",ClientEvent.LISTBOXBLUR);
            }
            if(pNeedEventParms) {
                TagRenderer.writeEventParameter(pw,pId,"",true);
                TagRenderer.writeEventParameter(pw,"event",false);
                TagRenderer.writeEventEnd(pw);
            }
            pNeedEventParms=true;
            if((pControl instanceof IListBox)&&( ((IListBox)pControl).getLISTBOXKEYDOWN().trim().length()!=0)) {
                pw.write(" onkeydown=\""+((IListBox)pControl).getLISTBOXKEYDOWN().trim());
                pNeedEventParms=!((IListBox)pControl).getLISTBOXKEYDOWN().trim().endsWith(";");
                if(pNeedEventParms) pw.write("(");
                else pw.write("\"");
            }
            else {
                TagRenderer.writeEventBegin(pw,"onkeydown",ClientEvent.LISTBOXKEYDOWN);
            }
            if(pNeedEventParms) {
                TagRenderer.writeEventParameter(pw,pId,"",true);
                TagRenderer.writeEventParameter(pw,"event",false);
                TagRenderer.writeEventEnd(pw);
            }
            pNeedEventParms=true;
            if((pControl instanceof IListBox)&&( ((IListBox)pControl).getLISTBOXFOCUS().trim().length()!=0)) {
                pw.write(" onfocus=\""+((IListBox)pControl).getLISTBOXFOCUS().trim());
                pNeedEventParms=!((IListBox)pControl).getLISTBOXFOCUS().trim().endsWith(";");
                if(pNeedEventParms) pw.write("(");
                else pw.write("\"");
            }
            else {
                TagRenderer.writeEventBegin(pw,"onfocus",ClientEvent.LISTBOXFOCUS);
            }
            if(pNeedEventParms) {
                TagRenderer.writeEventParameter(pw,pId,"",true);
                TagRenderer.writeEventParameter(pw,"event",false);
                TagRenderer.writeEventEnd(pw);
            }

        }

        // size
        TagRenderer.writeAttribute(pw,"size",String.valueOf(pVisibleItems),pEncode);

        // id
        String pIdForAttribute=pId;
        // An empty id leaves out the id attribute. The id value is passed with the encode flag set
        // to true, while most fixed values here pass false.
        if(!"".equals(pIdForAttribute)) TagRenderer.writeAttribute(pw,"id",pIdForAttribute,true);

        // ct:
        TagRenderer.writeAttribute(pw,"ct","ListBox",pEncode);

        // name
        String pNameForAttribute=pName;
        if(!"".equals(pNameForAttribute)) TagRenderer.writeAttribute(pw,"name",pNameForAttribute,true);

        // repeated id -> name
        String pIdNameForAttribute=pId;
        if(!"".equals(pIdNameForAttribute)) TagRenderer.writeAttribute(pw,"name",pIdNameForAttribute,true);

        // style:
        String pHeightForCss=pHeight;
        // For example, BLANK visibility with height "100px" and an empty width gives the style
        // "visibility:hidden;height:100px;".
        if(!"".equals(pHeightForCss)) pSb.append("height:").append(pHeightForCss).append(";");
        String pWidthForCss=pWidth;
        if(!"".equals(pWidthForCss)) pSb.append("width:").append(pWidthForCss).append(";");
        // The style attribute is left out entirely when nothing was collected.
        if(pSb.length()!=0) TagRenderer.writeAttribute(pw,"style",pSb.toString(),true);
        TagRenderer.writeTagRightChar(pw);

        ListIterator pListIterator;
        {
            ICollection pCollection=pItems;
            // Items are rendered in the order the collection's list iterator returns them. An
            // empty collection produces a select element with no options.
            pListIterator=pCollection.getListIterator();
        }
        while(pListIterator.hasNext())
        {
            // Every element must be an IListBoxItem; any other type throws ClassCastException
            // partway through the output.
            IListBoxItem pListBoxItem=(IListBoxItem)pListIterator.next();
            this.renderListBoxItemFragment(pRenderManager,pControl,pListBoxItem.getKey(),pListBoxItem.getValue(),pListBoxItem.getSelected());
        }

        //</select>
        TagRenderer.writeEndTag(pw,"select");
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////
    public void renderListBoxItemFragment(IRenderManager pRenderManager, IControl pControl,String pKey,String pValue,boolean pSelected)
    {

        pRenderManager.getSystemObject();
        // Writes a single option element. It is called by renderListBoxFragment between the select
        // tag's closing bracket and its end tag.
        PrintWriter pw=pRenderManager.getWriter();
        boolean pEncode=false;

        //<option>
        TagRenderer.writeBeginTag(pw,"option");
        String pKeyForAttribute=pKey;
        // The key becomes the option value submitted with the form, while pValue below is only the
        // visible text.
        TagRenderer.writeAttribute(pw,"value",pKeyForAttribute,true);
        if(pSelected==true)
        {
            // Several options may carry selected. Whether more than one stays selected depends on
            // the multiple attribute of the enclosing select.
            TagRenderer.writeAttribute(pw,"selected",String.valueOf(true),pEncode);
        }
        TagRenderer.writeTagRightChar(pw);

        //bodyPart
        pw.write(escapeHtml(String.valueOf(pValue)));

        //</option>
        TagRenderer.writeEndTag(pw,"option");
    }

    /**
     * Replaces the five HTML-special characters with entities, so "a<b" becomes "a&lt;b". A null
     * argument throws NullPointerException.
     */
    private static String escapeHtml(String s)
    {
        // The initial capacity is the input length. Each entity adds characters, so "a&b" grows
        // from 3 to 7 characters.
        StringBuffer sb=new StringBuffer(s.length());
        for(int i=0;i<s.length();i++)
        {
            char c=s.charAt(i);
            switch(c)
            {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

}
