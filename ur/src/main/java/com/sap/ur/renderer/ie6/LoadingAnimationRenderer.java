/*
 * Renders a loading indicator as nested div elements: an outer container with the fixed id
 * "ur-loading", an animation wrapper, an image div, and an optional text div. render optionally
 * wraps the output in marker comments and passes the control's text to
 * renderLoadingAnimationFragment. That method reads the system object to choose between right and
 * left anchoring for right-to-left layouts. It then writes all the tags in order through the
 * render manager's PrintWriter.
 */
package com.sap.ur.renderer.ie6;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ILoadingAnimation;
import com.sap.ur.controls.ISystem;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

public class LoadingAnimationRenderer extends AbstractRenderer {

    public void render(IControl pControl,IRenderManager pRenderManager)
    {

        // The cast means any control that is not an ILoadingAnimation throws ClassCastException
        // before any output is written.
        ILoadingAnimation o=(ILoadingAnimation)pControl;

        PrintWriter pw=pRenderManager.getWriter();
        String className=pControl.getClass().getName();
        className=className.substring(className.lastIndexOf('.')+1);

        boolean isControlMarkingEnabled=pRenderManager.getRenderContext().getIsControlMarkingEnabled();
        if(isControlMarkingEnabled) pw.print("<!--URC:"+className+"-->");

        this.renderLoadingAnimationFragment(pRenderManager,o,o.getText());

        if(isControlMarkingEnabled) pw.print("<!--/URC-->");
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////
    public void renderLoadingAnimationFragment(IRenderManager pRenderManager,IControl pControl, String pText)
    {

        // The system object is used only for its right-to-left flag.
        ISystem pSystem = pRenderManager.getSystemObject();
        PrintWriter pw=pRenderManager.getWriter();
        StringBuffer pSb=new StringBuffer();
        boolean pEncode=false;

        //<div>
        TagRenderer.writeBeginTag(pw,"div");
        TagRenderer.writeAttribute(pw,"id","ur-loading",pEncode);

        // style:
        pSb=new StringBuffer();
        String pPositionForCss="absolute";
        pSb.append("position:").append(pPositionForCss).append(";");
        // In right-to-left layouts the container is anchored with right:0 instead of left:0, so it
        // sits on the same edge as the reading direction.
        if(pSystem.getIsRTL())
        {
            String pPositionLeftForCss="0";
            pSb.append("right:").append(pPositionLeftForCss).append(";");
        }
        else
        {
            String pPositionLeftForCss="0";
            pSb.append("left:").append(pPositionLeftForCss).append(";");
        }
        // These position, width and display values are fixed. They do not depend on the control's
        // properties.
        String pPositionTopForCss="-5000";
        pSb.append("top:").append(pPositionTopForCss).append(";");
        String pPositionWidthForCss="150";
        pSb.append("width:").append(pPositionWidthForCss).append(";");
        String pPositionDisplayForCss="block";
        pSb.append("display:").append(pPositionDisplayForCss).append(";");
        TagRenderer.writeAttribute(pw,"ct","LoadingAnimation",pEncode);
        // pSb always holds at least the position rule here, so the style attribute is always
        // written.
        if(pSb.length()!=0) TagRenderer.writeAttribute(pw,"style",pSb.toString(),pEncode);
        TagRenderer.writeTagRightChar(pw);
        {
            // layoutPart
            TagRenderer.writeBeginTag(pw,"div");
            TagRenderer.writeAttribute(pw,"class","urLoadA",pEncode);
            TagRenderer.writeTagRightChar(pw);
            {
                // layoutPart
                TagRenderer.writeBeginTag(pw,"div");
                TagRenderer.writeAttribute(pw,"class","urLoadImg",pEncode);
                TagRenderer.writeTagRightChar(pw);
                TagRenderer.writeEndTag(pw,"div");

                //Text
                if(!pText.equals("")){
                    // Reached only for non-empty text; pText.equals throws NullPointerException
                    // when the text is null. With empty text, the wrapper holds only the image
                    // div.
                    TagRenderer.writeBeginTag(pw,"div");
                    TagRenderer.writeAttribute(pw,"class","urLoadATxt",pEncode);
                    TagRenderer.writeTagRightChar(pw);

                    //bodyPart
                    pw.write(escapeHtml(String.valueOf(pText)));
                    //</div>
                    TagRenderer.writeEndTag(pw,"div");
                }
            }
        }
        //</div>
        TagRenderer.writeEndTag(pw,"div");

        //</div>
        TagRenderer.writeEndTag(pw,"div");
    }

    /**
     * Replaces the five HTML-special characters with entities, so "x&y" becomes "x&amp;y". A null
     * argument throws NullPointerException.
     */
    private static String escapeHtml(String s)
    {
        // The same escaping applies here, so a text of "<b>" is displayed literally as "&lt;b&gt;"
        // rather than being parsed as markup.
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
