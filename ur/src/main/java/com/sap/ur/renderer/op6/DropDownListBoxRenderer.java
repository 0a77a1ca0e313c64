/*
 * Renders a drop-down list box as an HTML select element with one option per item. render casts
 * the control, may wrap the output in URC marker comments named after the control's simple class
 * name, and passes the control's properties to renderDropDownListBoxFragment. That method writes
 * the select tag's attributes and change handler, then walks the item collection and calls
 * renderDropDownListBoxItemFragment for each item. The item method marks the option whose key
 * equals the selected key and writes its text through escapeText. Everything goes straight to the
 * manager's writer, so the order of calls fixes the order of the markup.
 */
package com.sap.ur.renderer.op6;

import com.sap.ur.ClientEvent;
import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IDropDownListBox;
import com.sap.ur.controls.IDropDownListBoxItem;
import com.sap.ur.enumerations.DropDownListBoxSize;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ListIterator;

public class DropDownListBoxRenderer extends AbstractRenderer
  {
	public void render(IControl element, IRenderManager manager)
	{
	    IDropDownListBox pControl=(IDropDownListBox)element;
	    PrintWriter out=manager.getWriter();
	    // Strips the package, so a class a.b.Ddl yields Ddl; a name with no dot keeps its whole
	    // text because lastIndexOf returns -1 and the substring starts at 0.
	    String name=element.getClass().getName();
	    name=name.substring(name.lastIndexOf('.') + 1);
	    // The same flag guards the opening and closing markers, so they are written as a pair
	    // around the fragment.
	    boolean markControls=manager.getRenderContext().getIsControlMarkingEnabled();
	    if (markControls)
	    {
	      out.print(new StringBuffer().append("<!--URC:").append(name).append("-->").toString());
	    }
	    this.renderDropDownListBoxFragment(manager,pControl,pControl.getId(),pControl.getName(),pControl.getWidth(),pControl.getEnabled(),pControl.getSelectedKey(),pControl.getSize(),pControl.getItems(),pControl.getInvalid(),pControl.getVisibility());
	    if (markControls)
	    {
	        out.print("<!--/URC-->");
	    }
	}
	public void renderDropDownListBoxFragment(IRenderManager manager,IControl pControl,String pId,String pName,String pWidth,boolean pEnabled,String pSelectedKey,DropDownListBoxSize pSize,ICollection pItems,boolean pInvalid,Visibility pVisibility)
	{
	    manager.getSystemObject();
	    PrintWriter out=manager.getWriter();
	    StringBuffer styleCollector=new StringBuffer();
    	boolean encode=true;
	      TagRenderer.writeBeginTag(out,"select");
	      // Style declarations are gathered here and written as one style attribute after the
	      // event handler, once all of them are known.
	      styleCollector=new StringBuffer();
	      if (pVisibility == Visibility.BLANK)
	      {
	        String visibility="hidden";
	        styleCollector.append("visibility:").append(visibility).append(";");
	      }
	      String className="urDdlWhl";
	      String id;
	      TagRenderer.writeAttribute(out,"class",className,encode);
	      // A disabled list gets an empty disabled attribute and, further down, no change handler
	      // at all.
	      if (!pEnabled)
	      {
	        id="";
	        TagRenderer.writeAttribute(out,"disabled",id,encode);
	      }
	      id=pId;
	      if (!"".equals(id))
	      {
	        TagRenderer.writeAttribute(out,"id",id,encode);
	      }
	      id="DDL";
	      TagRenderer.writeAttribute(out,"ct",id,encode);
	      // The name attribute is always written: the control's name, or the id when the name is
	      // empty.
	      if (!pName.equals(""))
	      {
	        id=pName;
	        TagRenderer.writeAttribute(out,"name",id,encode);
	      }
	      else
	      {
	        id=pId;
	        TagRenderer.writeAttribute(out,"name",id,encode);
	      }
	      id=pWidth;
	      if (!"".equals(id))
	      {
	        styleCollector.append("width:").append(id).append(";");
	      }
	      if (pEnabled)
	      {
	    	boolean writeParameter=true;
	        // a custom handler ending in ';' is written as is, otherwise the standard parameters are appended
	        if ((pControl instanceof IDropDownListBox) && (((IDropDownListBox)pControl).getDROPDOWNLISTBOXSELECTIONCHANGE().trim().length() != 0))
	        {
	          // Example: a handler "  pick " is trimmed to pick, which lacks a trailing semicolon,
	          // so onchange="pick( is written and the id and event parameters follow; "pick();" is
	          // written whole and the quote is closed at once.
	          out.write(new StringBuffer().append(" onchange=\"").append(((IDropDownListBox)pControl).getDROPDOWNLISTBOXSELECTIONCHANGE().trim()).toString());
	          writeParameter=!((IDropDownListBox)pControl).getDROPDOWNLISTBOXSELECTIONCHANGE().trim().endsWith(";");
	          if (writeParameter)
	        	out.write("(");
	          else
	        	out.write("\"");
	        }
	        else
	        {
	          // Without a custom handler the standard change event is started here, and
	          // writeParameter stays true so the parameter block below completes it.
	          TagRenderer.writeEventBegin(out,"onchange",ClientEvent.DROPDOWNLISTBOXSELECTIONCHANGE);
	        }
	        if (writeParameter)
	        {
	          TagRenderer.writeEventParameter(out,pId,"",true);
	          TagRenderer.writeEventParameter(out,"event",false);
	          TagRenderer.writeEventEnd(out);
	        }
	      }
	      // Example: visibility BLANK and width 10em give style="visibility:hidden;width:10em;";
	      // with neither, no style attribute is written.
	      if (styleCollector.length() != 0)
	      {
	        TagRenderer.writeAttribute(out,"style",styleCollector.toString(),encode);
	      }
	      TagRenderer.writeTagRightChar(out);
	      // Options follow the collection's iteration order; an empty collection yields an empty
	      // select.
	      ListIterator iter=pItems.getListIterator();
	      while (iter.hasNext())
	      {
	          IDropDownListBoxItem pItem=(IDropDownListBoxItem)iter.next();
	          this.renderDropDownListBoxItemFragment(manager,pControl,pItem.getKey(),pItem.getValue(),pSelectedKey);
	      }
	      TagRenderer.writeEndTag(out,"select");
	}
	public void renderDropDownListBoxItemFragment(IRenderManager manager,IControl pControl,String pKey,String pValue,String pSelectedKey)
	{
	    manager.getSystemObject();
	    PrintWriter out=manager.getWriter();
	  	boolean encode=true;
	      TagRenderer.writeBeginTag(out,"option");
	      String value=pKey;
	      String selected;
	      TagRenderer.writeAttribute(out,"value",value,encode);
	      // Every option whose key equals the selected key is marked, so duplicate keys that match
	      // it produce several selected options.
	      if (pSelectedKey.equals(pKey))
	      {
	        selected="";
	        TagRenderer.writeAttribute(out,"selected",selected,encode);
	      }
	      TagRenderer.writeTagRightChar(out);
	      // String.valueOf turns a null value into the text null before escaping.
	      out.write(escapeText(String.valueOf(pValue)));
	      TagRenderer.writeEndTag(out,"option");
	}
	/**
	 * Escapes the five markup characters, e.g. a<b & "c" becomes a&lt;b &amp; &quot;c&quot;.
	 */
	private static String escapeText(String text)
	{
	    StringBuffer result=new StringBuffer(text.length());
	    // Characters other than the five listed are copied unchanged; an empty input gives an
	    // empty result.
	    for (int i=0; i < text.length(); i++)
	    {
	        char c=text.charAt(i);
	        switch (c)
	        {
	            case '&': result.append("&amp;"); break;
	            case '<': result.append("&lt;"); break;
	            case '>': result.append("&gt;"); break;
	            case '"': result.append("&quot;"); break;
	            case '\'': result.append("&#39;"); break;
	            default: result.append(c);
	        }
	    }
	    return result.toString();
	}
  }
