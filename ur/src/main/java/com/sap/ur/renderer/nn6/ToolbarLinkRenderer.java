/*
 * Renders a toolbar link as HTML. render casts the control, optionally adds URC marker comments,
 * and calls renderToolbarLinkFragment with every property. That fragment writes the outer span
 * with its class, visibility, show, cancollapse and an id of pId plus "-r". It then picks a
 * wrapper from pIsNested and pWrapping and, inside it, calls renderToolbarLinkInnerFragment. The
 * inner fragment writes the anchor with id pId. Its class, title, href, target and click handler
 * depend on the enabled state and on the system object. Its body is the text, the link caption or
 * the content control, and the last two are rendered back through the manager.
 */
package com.sap.ur.renderer.nn6;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.ICaption;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISystem;
import com.sap.ur.controls.IToolbarLink;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * Declares no fields, so every rendering value comes from the arguments of render and the fragment
 * methods.
 */
public class ToolbarLinkRenderer extends AbstractRenderer
{ 


	@Override
	public void render(IControl element, IRenderManager manager)
	{ 


		// Cast element to corresponding interface
		IToolbarLink pControl = (IToolbarLink)element; 

		// Write local variables
		PrintWriter out = manager.getWriter();

		// Prepare name without package
		String name = element.getClass().getName();
		// Keeps only the simple class name for the marker comment, for example "a.b.ToolbarLink"
		// becomes "ToolbarLink". Without a dot the whole name is kept.
		name = name.substring(name.lastIndexOf('.') + 1);

		// Get control marking mode
		boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();

		// Write class comment
		if(markControls)
		out.print("<!--URC:" + name + "-->");

		// Render the fragment with the control's properties
		renderToolbarLinkFragment(manager,pControl,pControl.getId(),pControl.getTarget(),pControl.getReference(),pControl.getTooltip(),pControl.getContent(),pControl.getText(),pControl.getIsTextLink(),pControl.getEnabled(),pControl.getHasReference(),pControl.getHasLinkCaption(),pControl.getLinkCaption(),pControl.getWrapping(),pControl.getIsNested(),pControl.getHasShowAlwaysState(),pControl.getShow(),pControl.getTextDirection(),pControl.getVisibility());

		// Write class comment end
		if(markControls)
		out.print("<!--/URC-->");

	}



	/**
	 * pVisibility is applied only here, on the outer span. The inner fragment receives every other
	 * property but not pVisibility.
	 */
	public void renderToolbarLinkFragment(IRenderManager manager, IControl pControl, String pId, String pTarget, String pReference, String pTooltip, IControl pContent, String pText, boolean pIsTextLink, boolean pEnabled, boolean pHasReference, boolean pHasLinkCaption, ICaption pLinkCaption, boolean pWrapping, boolean pIsNested, boolean pHasShowAlwaysState, boolean pShow, ForcedTextDirection pTextDirection, Visibility pVisibility)
	{


		// Write local fragment variables
		manager.getSystemObject();
		PrintWriter out = manager.getWriter();  
		StringBuffer _style_collector = new StringBuffer();
		boolean encode=false;

		// Open tag
		TagRenderer.writeBeginTag(out, "span");

		// Always on attribute: "class"
		{

			// Prepare attribute value
			String _class="urTbarItmLnk";

			// Write attribute name and value
			TagRenderer.writeAttribute(out,"class", _class, encode);

		}

		// ========= Render "style" attribute of outer-most tag =========
		// opening style attribute
		_style_collector = new StringBuffer();

		// BLANK adds visibility:hidden, which keeps the link's space in the toolbar while hiding
		// it.
		if(pVisibility==Visibility.BLANK)
		{
			// Conditionally on attribute "style": "visibility"
			String _style_visibility = "hidden";
			_style_collector.append("visibility:").append(_style_visibility).append(";");

		}

		// Render always on attribute: "show"
		if(pShow)
		{
			// Prepare attribute value
			String _show="true";

			// Write attribute name and value
			TagRenderer.writeAttribute(out,"show", _show, encode);

		}
		else
		{
			// Prepare attribute value
			String _show="false";

			// Write attribute name and value
			TagRenderer.writeAttribute(out,"show", _show, encode);


				// Conditionally on attribute "style": "display"
				String _style_display = "none";
				// A hidden item gets show="false" plus display:none in the style.
				_style_collector.append("display:").append(_style_display).append(";");


		}

		// Render always on attribute: "cancollapse"
		if(pHasShowAlwaysState)
		{
			// Prepare attribute value
			String _cancollapse="false";

			// Write attribute name and value
			TagRenderer.writeAttribute(out,"cancollapse", _cancollapse, encode);

		}
		else
		{
			// Prepare attribute value
			String _cancollapse="true";

			// Write attribute name and value
			TagRenderer.writeAttribute(out,"cancollapse", _cancollapse, encode);

		}

		// Render attribute "id" unless the id is empty
		String _id = pId + "-r";
		// The outer span's id is pId with "-r" appended, which leaves the bare pId for the anchor.
		// An empty pId gives "-r", and then no id is written.
		if(!"-r".equals(_id))
		{
			// Write attribute name and value
			TagRenderer.writeAttribute(out,"id", _id, encode);

		}

		// close style attribute
		if(_style_collector.length() != 0){
			// No declaration is always added here, so the outer span has a style attribute only
			// when it is BLANK or not shown. With both, the style is
			// "visibility:hidden;display:none;".
			TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
		}
		// ========= =========

		// Close outer-most tag
		TagRenderer.writeTagRightChar(out);


		// There are four possible wrappers. Nested and not wrapping gives a urFontStd span with
		// white-space:nowrap. Nested and wrapping gives a plain urFontStd span. Not nested and not
		// wrapping gives nobr. Not nested and wrapping puts the anchor directly inside the outer
		// span.
		if(pIsNested)
		{

			if(!pWrapping)
			{

				// Open tag
				TagRenderer.writeBeginTag(out, "span");

				// Always on attribute: "class"
				{

					// Prepare attribute value
					String _class="urFontStd";

					// Write attribute name and value
					TagRenderer.writeAttribute(out,"class", _class, encode);

				}

				// ========= Render "style" attribute of outer-most tag =========
				// opening style attribute
				_style_collector = new StringBuffer();

				// Always on attribute "style": "white-space"
				{
					// Prepare style attribute value
					String _style_white_space = "nowrap";

					// Write style attribute name and value
					_style_collector.append("white-space:").append(_style_white_space).append(";");

				}

				// close style attribute
				if(_style_collector.length() != 0){
					// The collector was just reset and given the white-space entry, so this style
					// is always written.
					TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
				}
				// ========= =========

				// Close outer-most tag
				TagRenderer.writeTagRightChar(out);


				// Every branch calls the inner fragment with the same arguments; only the
				// surrounding tag differs.
				renderToolbarLinkInnerFragment(manager,pControl,pId,pTarget,pReference,pTooltip,pContent,pText,pIsTextLink,pEnabled,pHasReference,pHasLinkCaption,pLinkCaption,pWrapping,pIsNested,pHasShowAlwaysState,pShow,pTextDirection); 
				// Close tag
				TagRenderer.writeEndTag(out,"span");


			}
			else
			{

				// Open tag
				TagRenderer.writeBeginTag(out, "span");

				// Always on attribute: "class"
				{

					// Prepare attribute value
					String _class="urFontStd";

					// Write attribute name and value
					TagRenderer.writeAttribute(out,"class", _class, encode);

				}

				// Close outer-most tag
				TagRenderer.writeTagRightChar(out);


				renderToolbarLinkInnerFragment(manager,pControl,pId,pTarget,pReference,pTooltip,pContent,pText,pIsTextLink,pEnabled,pHasReference,pHasLinkCaption,pLinkCaption,pWrapping,pIsNested,pHasShowAlwaysState,pShow,pTextDirection); 
				// Close tag
				TagRenderer.writeEndTag(out,"span");


			}


		}
		else
		{

			if(!pWrapping)
			{

				// Open tag
				TagRenderer.writeBeginTag(out, "nobr");

				// Close outer-most tag
				TagRenderer.writeTagRightChar(out);


				renderToolbarLinkInnerFragment(manager,pControl,pId,pTarget,pReference,pTooltip,pContent,pText,pIsTextLink,pEnabled,pHasReference,pHasLinkCaption,pLinkCaption,pWrapping,pIsNested,pHasShowAlwaysState,pShow,pTextDirection); 
				// Close tag
				TagRenderer.writeEndTag(out,"nobr");


			}
			else
			{

				// With no wrapper, the anchor sits directly inside the outer span, which is closed
				// below.
				renderToolbarLinkInnerFragment(manager,pControl,pId,pTarget,pReference,pTooltip,pContent,pText,pIsTextLink,pEnabled,pHasReference,pHasLinkCaption,pLinkCaption,pWrapping,pIsNested,pHasShowAlwaysState,pShow,pTextDirection); 

			}


		}

		// Close tag
		TagRenderer.writeEndTag(out,"span");

	}


	/**
	 * Builds the anchor. pSystem is read for getIs508 and getIsRTL, which choose the form of the
	 * title and the dir attribute of the text span.
	 */
	public void renderToolbarLinkInnerFragment(IRenderManager manager, IControl pControl, String pId, String pTarget, String pReference, String pTooltip, IControl pContent, String pText, boolean pIsTextLink, boolean pEnabled, boolean pHasReference, boolean pHasLinkCaption, ICaption pLinkCaption, boolean pWrapping, boolean pIsNested, boolean pHasShowAlwaysState, boolean pShow, ForcedTextDirection pTextDirection)
	{


		// Write local fragment variables
		ISystem pSystem = manager.getSystemObject();
		PrintWriter out = manager.getWriter();  
		StringBuffer _style_collector = new StringBuffer();
		boolean encode=false;

		// Open tag
		TagRenderer.writeBeginTag(out, "a");

		// Enabled and disabled links differ here only in class: "urTbarLnk" or "urTbarLnkDsbl".
		// Below, a disabled link also gets the javascript:void(0); href and no target or onclick.
		if(pEnabled){

		// Attribute: "class"
		{

			// Prepare attribute value
			StringBuffer _class = new StringBuffer();
			_class.append("urTbarLnk");

			// Write attribute name and value
			TagRenderer.writeAttribute(out,"class", _class, encode);

		}

		}else{

		// Attribute: "class"
		{

			// Prepare attribute value
			StringBuffer _class = new StringBuffer();
			_class.append("urTbarLnkDsbl");

			// Write attribute name and value
			TagRenderer.writeAttribute(out,"class", _class, encode);

		}

		}

		// Attribute "id" unless empty
		{

			// Prepare attribute value
			String _id=pId;
			// The anchor carries the bare pId, which is also the first parameter passed to the
			// click handler.
			if(!"".equals(_id))
			{
				// Write attribute name and value
				TagRenderer.writeAttribute(out,"id", _id, encode);

			}

		}

		// Always on attribute: "ct"
		{

			// Prepare attribute value
			String _ct="ToolbarLink";

			// Write attribute name and value
			TagRenderer.writeAttribute(out,"ct", _ct, encode);

		}

		// When getIs508 is true, a translated title is always written in place of the plain
		// tooltip, and pTooltip must then be non-null because equals is called on it. Otherwise
		// only a non-empty tooltip becomes the title.
		if(pSystem.getIs508()){

			// In this mode a disabled link gets tabindex and ti of 0, and its title names the
			// disabled state.
			if(!pEnabled){

			// Attribute: "tabindex"
			{

				// Prepare attribute value
				String _tabindex=String.valueOf(0);

				// Write attribute name and value
				TagRenderer.writeAttribute(out,"tabindex", _tabindex, encode);

			}

			// Attribute: "ti"
			{

				// Prepare attribute value
				String _ti=String.valueOf(0);

				// Write attribute name and value
				TagRenderer.writeAttribute(out,"ti", _ti, encode);

			}

				// Prepare title, premade for title attribute
				StringBuffer _title_collector = new StringBuffer();

				
				// Public method call to render language dependent text
				if(pTooltip.equals("")){
					// Without a tooltip, the "#SAPUR_LINK_WHL" key gets three parameters in order:
					// the link text, "#SAPUR_LINK" and the state key. TagRenderer.translate
					// resolves them for the render context's locale.
					List _parameters = new ArrayList();
					_parameters.add(pText);
					_parameters.add("#SAPUR_LINK");
					_parameters.add("#SAPUR_DISABLED");
					_title_collector.append(TagRenderer.translate("#SAPUR_LINK_WHL", _parameters, manager.getRenderContext().getLocale()));
				} else {
					// With a tooltip, the "#SAPUR_LINK_WHLTT" key is used and the tooltip becomes
					// the third parameter, which moves the state key to fourth place.
					List _parameters = new ArrayList();
					_parameters.add(pText);
					_parameters.add("#SAPUR_LINK");
					_parameters.add(pTooltip);
					_parameters.add("#SAPUR_DISABLED");
					_title_collector.append(TagRenderer.translate("#SAPUR_LINK_WHLTT", _parameters, manager.getRenderContext().getLocale()));
				} 

				// Write attribute name and value
				TagRenderer.writeAttribute(out,"title", _title_collector, encode);

			}else{

				// Prepare title, premade for title attribute
				StringBuffer _title_collector = new StringBuffer();

				
				// Public method call to render language dependent text
				if(pTooltip.equals("")){
					// An enabled link builds the same parameter lists, with "#SAPUR_LINK_ENABLED"
					// as the state key.
					List _parameters = new ArrayList();
					_parameters.add(pText);
					_parameters.add("#SAPUR_LINK");
					_parameters.add("#SAPUR_LINK_ENABLED");
					_title_collector.append(TagRenderer.translate("#SAPUR_LINK_WHL", _parameters, manager.getRenderContext().getLocale()));
				} else {
					List _parameters = new ArrayList();
					_parameters.add(pText);
					_parameters.add("#SAPUR_LINK");
					_parameters.add(pTooltip);
					_parameters.add("#SAPUR_LINK_ENABLED");
					_title_collector.append(TagRenderer.translate("#SAPUR_LINK_WHLTT", _parameters, manager.getRenderContext().getLocale()));
				} 

				// Write attribute name and value
				TagRenderer.writeAttribute(out,"title", _title_collector, encode);

			}

		}else{

		// Attribute "title" unless empty
		{

			// Prepare attribute value
			String _title=pTooltip;
			// Outside that mode an empty tooltip simply omits the title.
			if(!"".equals(_title))
			{
				// Write attribute name and value
				TagRenderer.writeAttribute(out,"title", _title, encode);

			}

		}

		} 

		if(pEnabled){ 

			// With a reference, href is its value unless that value is empty, and target is added
			// unless it is "_self". So "_blank" is written and "_self" is dropped. Without a
			// reference, href is javascript:void(0);, so a click only runs the handler.
			if(pHasReference)
			{

				// Attribute "href" unless empty
				String _href=pReference;
				if(!"".equals(_href))
				{
					// Write attribute name and value
					TagRenderer.writeAttribute(out,"href", _href, encode);

				}

				// Attribute "target" unless it is "_self"
				{

					// Prepare attribute value
					String _target=pTarget;
					if(!"_self".equals(_target))
					{
						// Write attribute name and value
						TagRenderer.writeAttribute(out,"target", _target, encode);

					}

				}

			}
			else
			{

				// Attribute: "href"
				{

					// Prepare attribute value
					String _href="javascript:void(0);";

					// Write attribute name and value
					TagRenderer.writeAttribute(out,"href", _href, encode);

				}

			}

			// Prepare click event
			boolean _firesClickInsideprivateRenderToolbarLinkInnerFragment = true;
			// A non-blank custom click handler is written as it stands. A bare name such as
			// "onLink" becomes onclick="onLink( with the id and event parameters appended. Text
			// ending in ";" is closed at once, with no parameters.
			if(pControl instanceof IToolbarLink && ((IToolbarLink)pControl).getTOOLBARLINKCLICK().trim().length() != 0){

				// Write callback function name
				out.write(" onclick=\"" + ((IToolbarLink)pControl).getTOOLBARLINKCLICK().trim());

				_firesClickInsideprivateRenderToolbarLinkInnerFragment = !((IToolbarLink)pControl).getTOOLBARLINKCLICK().trim().endsWith(";");
				if(_firesClickInsideprivateRenderToolbarLinkInnerFragment){

					// Handler is a function name: open its parameter list
					out.write("(");

				}else{

					// Handler is a complete statement: close the attribute without parameters
					out.write("\"");

				} // end if-else

			} else {

				// This is the default client event. The flag stays true, so the id and event
				// parameters follow.
				TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TOOLBARLINKCLICK);

			} 

			// Render control ID parameter
			if(_firesClickInsideprivateRenderToolbarLinkInnerFragment){

				// The parameters are the control id and then the native event. writeEventEnd
				// closes the call opened by either branch.
				TagRenderer.writeEventParameter(out, pId, "", true);

				// Render native event parameter
				TagRenderer.writeEventParameter(out, "event", false);
			// Write closing parenthesis
			TagRenderer.writeEventEnd(out);

			} 

		}else{

			// Attribute: "href"
			{

				// Prepare attribute value
				String _href="javascript:void(0);";

				// Write attribute name and value
				TagRenderer.writeAttribute(out,"href", _href, encode);

			}

		} // end if-else

		// Close outer-most tag
		TagRenderer.writeTagRightChar(out);

		// Start body


		if(pIsTextLink)
		{

			// Open tag
			TagRenderer.writeBeginTag(out, "span");

			// Always on attribute: "class"
			{

				// Prepare attribute value
				String _class="urTxtStd";

				// Write attribute name and value
				TagRenderer.writeAttribute(out,"class", _class, encode);

			}

			// ========= Render "dir" attribute of outer-most tag =========
				
			// Conditionally on attribute "dir"
			if(pTextDirection==ForcedTextDirection.LTR)
			{

				// dir is written only when the forced direction differs from the system direction.
				// Forcing LTR in an RTL system gives dir="ltr", and forcing RTL in an LTR system
				// gives dir="rtl". A matching or any other direction writes nothing.
				if(pSystem.getIsRTL())
				{
					// Write attribute name and value
					String _dir = "ltr";

					TagRenderer.writeAttribute(out, "dir", _dir, encode);

				}

			}
			else
			{

				if(pTextDirection==ForcedTextDirection.RTL)
				{

					if(!pSystem.getIsRTL())
					{
						// Write attribute name and value
						String _dir = "rtl";

						TagRenderer.writeAttribute(out, "dir", _dir, encode);

					}

				}

			} // end if-else

			// ========= =========

			// Close outer-most tag
			TagRenderer.writeTagRightChar(out);

			// Start body

			// Write content of tag
			out.write(String.valueOf(pText));

			// End body

			// Close tag
			TagRenderer.writeEndTag(out,"span");


		}
		else
		{

			// For a link that is not a text link, the link caption is rendered inside a urTxtStd
			// span. Otherwise the content control is rendered with no wrapper span. Either child
			// is skipped when it is null, which leaves the span or the anchor empty.
			if(pHasLinkCaption)
			{

				// Open tag
				TagRenderer.writeBeginTag(out, "span");

				// Always on attribute: "class"
				{

					// Prepare attribute value
					String _class="urTxtStd";

					// Write attribute name and value
					TagRenderer.writeAttribute(out,"class", _class, encode);

				}

				// Close outer-most tag
				TagRenderer.writeTagRightChar(out);

				// Start body

				// Render children
				if(pLinkCaption != null){ 
					// manager.render writes the child's markup into the same writer, inside the
					// open span and anchor.
					manager.render(pLinkCaption); 
				} 
				// End body

				// Close tag
				TagRenderer.writeEndTag(out,"span");


			}
			else
			{

				// Render children
				if(pContent != null){ 
					// The content control's markup becomes the whole body of the anchor.
					manager.render(pContent); 
				} 

			}


		}

		// End body

		// Close tag
		TagRenderer.writeEndTag(out,"a");

	}

}
