package com.sap.ur.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sap.ur.context.RenderContext;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.Legend;
import com.sap.ur.controls.LegendTableItem;
import com.sap.ur.enumerations.BrowserType;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Iterator;

import org.junit.Test;

public class RenderManagerTest {

    @Test
    public void legendBreaksRowsAfterColumnCountItems() {
        StringWriter html = new StringWriter();
        RenderManager manager = new RenderManager(new PrintWriter(html));
        RenderContext context = new RenderContext();
        context.setBrowserType(BrowserType.IE6);
        manager.setRenderContext(context);
        Legend legend = new Legend("legend", "legend");
        legend.setColumnCount(2);
        for (int i = 0; i < 3; i++) {
            LegendTableItem item = new LegendTableItem("item" + i, "item" + i);
            item.setText("text" + i);
            legend.addItems(item);
        }
        manager.render(legend);
        manager.getWriter().flush();
        assertEquals(html.toString(), 2, html.toString().split("<tr>", -1).length - 1);
        assertTrue(html.toString().indexOf("text2") > html.toString().lastIndexOf("<tr>"));
    }

    @Test
    public void viewerAndHelperControlsRenderForEveryBrowserType() throws Exception {
        String[] names = {"CheckBoxViewer", "DataTip", "Invisible", "LinkViewer", "LoadingAnimation",
            "RadioButtonViewer", "SimpleTextViewer", "ViewContainer", "UrBase"};
        for (Iterator types = BrowserType.iterateValues(); types.hasNext();) {
            RenderContext context = new RenderContext();
            context.setBrowserType((BrowserType) types.next());
            context.setIsControlMarkingEnabled(true);
            for (int i = 0; i < names.length; i++) {
                StringWriter html = new StringWriter();
                RenderManager manager = new RenderManager(new PrintWriter(html));
                manager.setRenderContext(context);
                manager.render((IControl) Class.forName("com.sap.ur.controls." + names[i])
                    .getConstructor(new Class[] {String.class, String.class}).newInstance(new Object[] {"", ""}));
                manager.getWriter().flush();
                assertTrue(html.toString(), html.toString().startsWith("<!--URC:" + names[i] + "-->"));
            }
        }
    }
}
