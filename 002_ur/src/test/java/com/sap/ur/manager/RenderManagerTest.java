package com.sap.ur.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sap.ur.context.RenderContext;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.Legend;
import com.sap.ur.controls.LegendTableItem;
import com.sap.ur.controls.SapTableHeaderCell;
import com.sap.ur.enumerations.BrowserType;
import com.sap.ur.enumerations.SortState;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Iterator;

import org.junit.Test;

public class RenderManagerTest {

    private static String render(RenderContext context, IControl control) {
        StringWriter html = new StringWriter();
        RenderManager manager = new RenderManager(new PrintWriter(html));
        manager.setRenderContext(context);
        manager.render(control);
        manager.getWriter().flush();
        return html.toString();
    }

    private static RenderContext context(BrowserType browserType) {
        RenderContext context = new RenderContext();
        context.setBrowserType(browserType);
        return context;
    }

    @Test
    public void legendBreaksRowsAfterColumnCountItems() {
        Legend legend = new Legend("legend", "legend");
        legend.setColumnCount(2);
        for (int i = 0; i < 3; i++) {
            LegendTableItem item = new LegendTableItem("item" + i, "item" + i);
            item.setText("text" + i);
            legend.addItems(item);
        }
        String html = render(context(BrowserType.IE6), legend);
        assertEquals(html, 2, html.split("<tr>", -1).length - 1);
        assertTrue(html.indexOf("text2") > html.lastIndexOf("<tr>"));
    }

    @Test
    public void viewerAndHelperControlsRenderForEveryBrowserType() throws Exception {
        String[] names = {"CheckBoxViewer", "DataTip", "Invisible", "LinkViewer", "LoadingAnimation",
            "RadioButtonViewer", "SimpleTextViewer", "ViewContainer", "UrBase"};
        for (Iterator types = BrowserType.iterateValues(); types.hasNext();) {
            RenderContext context = context((BrowserType) types.next());
            context.setIsControlMarkingEnabled(true);
            for (int i = 0; i < names.length; i++) {
                String html = render(context, (IControl) Class.forName("com.sap.ur.controls." + names[i])
                    .getConstructor(new Class[] {String.class, String.class}).newInstance(new Object[] {"", ""}));
                assertTrue(html, html.startsWith("<!--URC:" + names[i] + "-->"));
            }
        }
    }

    @Test
    public void nn6SortableHeaderCellWritesItsAttributes() {
        RenderContext context = context(BrowserType.NN6);
        context.setIs508(false);
        SapTableHeaderCell cell = new SapTableHeaderCell("", "");
        cell.setId("h1");
        cell.setTooltip("Tip");
        cell.setSortState(SortState.ASCENDING);
        String html = render(context, cell);
        assertTrue(html, html.startsWith("<th id=\"h1\" title=\"Tip\""));
        assertTrue(html, html.contains("<button type=\"button\" title=\"Sorted ascending\""));
    }

    @Test
    public void controlsCreatedWithAnIdRenderThatId() {
        RenderContext context = context(BrowserType.IE6);
        context.setIs508(false);
        StringWriter html = new StringWriter();
        RenderManager manager = new RenderManager(new PrintWriter(html));
        manager.setRenderContext(context);
        manager.render(manager.createControl(com.sap.ur.enumerations.ControlType.BUTTON, "btn1"));
        manager.getWriter().flush();
        assertTrue(html.toString(), html.toString().contains(" id=\"btn1\""));
        IControl[] controls = {new com.sap.ur.controls.Label("lbl1", "lbl1"), new Legend("leg1", "leg1"),
            new com.sap.ur.controls.RadioButton("rb1", "rb1"),
            new com.sap.ur.controls.ToolbarInputField("tif1", "tif1")};
        for (int i = 0; i < controls.length; i++) {
            String id = controls[i].getId();
            String out = render(context, controls[i]);
            assertTrue(out, out.contains(" id=\"" + id + "\""));
        }
    }

    @Test
    public void labelTextIsEncodedUnlessEncodeIsOff() {
        for (Iterator types = BrowserType.iterateValues(); types.hasNext();) {
            RenderContext context = context((BrowserType) types.next());
            context.setIs508(false);
            com.sap.ur.controls.Label label = new com.sap.ur.controls.Label("lbl1", "lbl1");
            label.setText("Tom & <b>Jerry</b>");
            String html = render(context, label);
            assertTrue(html, html.contains("Tom &amp; &lt;b&gt;Jerry&lt;/b&gt;"));
            label.setEncode(false);
            html = render(context, label);
            assertTrue(html, html.contains("Tom & <b>Jerry</b>"));
        }
    }

    @Test
    public void toolbarDropDownDynamicIsShownAndEncodesItsValue() {
        for (Iterator types = BrowserType.iterateValues(); types.hasNext();) {
            RenderContext context = context((BrowserType) types.next());
            context.setIs508(false);
            com.sap.ur.controls.ToolbarDropDownDynamic dropDown =
                new com.sap.ur.controls.ToolbarDropDownDynamic("dd1", "dd1");
            dropDown.setValue("say \"hi\"");
            String html = render(context, dropDown);
            assertTrue(html, html.contains(" show=\"true\""));
            assertTrue(html, html.contains(" value=\"say &quot;hi&quot;\""));
        }
    }
}
