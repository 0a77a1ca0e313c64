/*
 * Renders one control at a time through a RenderManager into a string and asserts on the markup,
 * either for one browser type or for every value that BrowserType.iterateValues yields. Each call
 * to render builds a fresh manager over its own StringWriter, so rendering the same control twice
 * never mixes the two outputs. The context helper sets only the browser type; tests then switch
 * 508 mode or control marking on the returned context before rendering. The count and startTag
 * helpers inspect the raw text, and genericTableView builds a shared two-cell table fixture.
 */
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

    /**
     * The context must be set before render is called, and the manager's writer is flushed before
     * the StringWriter is read, so anything the writer still holds reaches the returned string.
     */
    private static String render(RenderContext context, IControl control) {
        StringWriter html = new StringWriter();
        RenderManager manager = new RenderManager(new PrintWriter(html));
        manager.setRenderContext(context);
        manager.render(control);
        manager.getWriter().flush();
        return html.toString();
    }

    /**
     * Other RenderContext settings keep whatever defaults the constructor gives, which is why
     * several tests set 508 mode explicitly on the result.
     */
    private static RenderContext context(BrowserType browserType) {
        RenderContext context = new RenderContext();
        context.setBrowserType(browserType);
        return context;
    }

    /**
     * Three items with a column count of 2 should give two rows: items 0 and 1 in the first row,
     * and item 2 alone in the second.
     */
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
        // The -1 limit keeps trailing empty strings, so split length minus one is the number of
        // "<tr>" occurrences even when one sits at the very end.
        assertEquals(html, 2, html.split("<tr>", -1).length - 1);
        // The third item's text appearing after the last row start shows that the break happens
        // after columnCount items, not before.
        assertTrue(html.indexOf("text2") > html.lastIndexOf("<tr>"));
    }

    /**
     * With control marking on, every listed control, under every browser type, must open its
     * output with a marker comment that carries its own simple class name.
     */
    @Test
    public void viewerAndHelperControlsRenderForEveryBrowserType() throws Exception {
        String[] names = {"CheckBoxViewer", "DataTip", "Invisible", "LinkViewer", "LoadingAnimation",
            "RadioButtonViewer", "SimpleTextViewer", "ViewContainer", "UrBase"};
        for (Iterator types = BrowserType.iterateValues(); types.hasNext();) {
            RenderContext context = context((BrowserType) types.next());
            context.setIsControlMarkingEnabled(true);
            for (int i = 0; i < names.length; i++) {
                // Each class is looked up by name and built through a (String, String) constructor
                // with empty strings; a missing class or constructor throws, and the declared
                // throws Exception turns that into a test failure.
                String html = render(context, (IControl) Class.forName("com.sap.ur.controls." + names[i])
                    .getConstructor(new Class[] {String.class, String.class}).newInstance(new Object[] {"", ""}));
                assertTrue(html, html.startsWith("<!--URC:" + names[i] + "-->"));
            }
        }
    }

    /**
     * With 508 mode off, the header cell's id and title must be the first attributes of the th
     * tag, and the ascending sort state must appear as the button title.
     */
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

    /**
     * Checks both the factory path (createControl with ControlType.BUTTON) and direct
     * construction: in each case the id must be written as an id attribute.
     */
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
            // The expected id comes from getId rather than a literal, so the check does not depend
            // on which constructor argument becomes the id.
            String id = controls[i].getId();
            String out = render(context, controls[i]);
            assertTrue(out, out.contains(" id=\"" + id + "\""));
        }
    }

    /**
     * The same label is rendered twice per browser type: first with default encoding, where &, <
     * and > must be escaped, then with encoding off, where the raw text must appear unchanged.
     */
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

    /**
     * For every browser type, the dropdown must be marked shown and its value must have its double
     * quotes written as &quot; inside the attribute.
     */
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

    /**
     * Counts overlapping matches too, because the search resumes at i + 1 rather than after the
     * whole match: count("aaa", "aa") is 2. No match returns 0.
     */
    private static int count(String html, String part) {
        int n = 0;
        for (int i = html.indexOf(part); i >= 0; i = html.indexOf(part, i + 1)) {
            n++;
        }
        return n;
    }

    /**
     * Returns the whole tag containing part, from the last '<' at or before the match to the next
     * '>' after it, and fails the test if part is absent. For example, part "width:50px;" in <td
     * style="width:50px;">x yields <td style="width:50px;">. Because lastIndexOf includes the
     * start index, a part that itself begins with '<' returns the tag starting at the match.
     */
    private static String startTag(String html, String part) {
        int at = html.indexOf(part);
        assertTrue(html, at >= 0);
        return html.substring(html.lastIndexOf('<', at), html.indexOf('>', at) + 1);
    }

    /**
     * Builds a new table on each call, so tests that set title properties do not affect each
     * other. It has one row of two cells: the first with a width, the second justified, and the
     * column count of 2 that later appears in the table title.
     */
    private static com.sap.ur.controls.GenericTableView genericTableView() {
        com.sap.ur.controls.GenericTableView table = new com.sap.ur.controls.GenericTableView("t", "t");
        table.setColCount(2);
        table.setVisibleRowCount(10);
        com.sap.ur.controls.GenericTableViewRow row = new com.sap.ur.controls.GenericTableViewRow("r", "r");
        com.sap.ur.controls.GenericTableViewCell first = new com.sap.ur.controls.GenericTableViewCell("c1", "c1");
        first.setWidth("50px");
        com.sap.ur.controls.GenericTableViewCell second = new com.sap.ur.controls.GenericTableViewCell("c2", "c2");
        second.setHAlign(com.sap.ur.enumerations.CellHAlign.JUSTIFY);
        row.addCells(first);
        row.addCells(second);
        table.addRows(row);
        return table;
    }

    /**
     * Each cell must carry exactly one style attribute, so the width or justify rule must sit
     * inside that single style rather than in a second style attribute on the same tag.
     */
    @Test
    public void genericTableViewCellsKeepWidthAndJustifyInTheirOnlyStyle() {
        for (Iterator types = BrowserType.iterateValues(); types.hasNext();) {
            String html = render(context((BrowserType) types.next()), genericTableView());
            String first = startTag(html, "width:50px;");
            String second = startTag(html, "text-align:justify;");
            assertEquals(first, 1, count(first, " style="));
            assertEquals(second, 1, count(second, " style="));
        }
    }

    /**
     * The title text must be escaped both as the visible cell text and inside the generated title
     * attribute, whose "with 2 columns" comes from setColCount(2) in the fixture.
     */
    @Test
    public void genericTableViewWritesItsTextTitleEncoded() {
        for (Iterator types = BrowserType.iterateValues(); types.hasNext();) {
            com.sap.ur.controls.GenericTableView table = genericTableView();
            table.setTitleVisible(true);
            table.setIsTextTitle(true);
            table.setTitleText("Q1 & Q2 <net>");
            String html = render(context((BrowserType) types.next()), table);
            assertTrue(html, html.contains(">Q1 &amp; Q2 &lt;net&gt;</td>"));
            assertTrue(html, html.contains("title=\"Table Q1 &amp; Q2 &lt;net&gt; with 2 columns"));
            // The raw "<net>" must not appear anywhere, so no unescaped copy of the title is
            // written in another place.
            assertTrue(html, !html.contains("<net>"));
        }
    }

    /**
     * A small list box must start with a select tag whose class attribute holds only that one
     * class, followed directly by a space and the next attribute.
     */
    @Test
    public void smallListBoxWritesOnlyItsClassAfterTheClassAttribute() {
        for (Iterator types = BrowserType.iterateValues(); types.hasNext();) {
            com.sap.ur.controls.ListBox listBox = new com.sap.ur.controls.ListBox("l", "l");
            listBox.setSize(com.sap.ur.enumerations.ListBoxSize.SMALL);
            String html = render(context((BrowserType) types.next()), listBox);
            assertTrue(html, html.startsWith("<select class=\"urSlbWhlSml\" "));
        }
    }

    /**
     * With a page indicator and a maximum index of 5, opening and closing spans must balance.
     * Counting "<span" covers both "<span>" and "<span ...".
     */
    @Test
    public void paginatorWithPageIndicatorClosesEverySpan() {
        for (Iterator types = BrowserType.iterateValues(); types.hasNext();) {
            com.sap.ur.controls.Paginator paginator = new com.sap.ur.controls.Paginator("p", "p");
            paginator.setHasPageIndicator(true);
            paginator.setMaximumIndex(5);
            String html = render(context((BrowserType) types.next()), paginator);
            assertEquals(html, count(html, "<span"), count(html, "</span>"));
            assertTrue(html, html.endsWith("</span>"));
        }
    }

    /**
     * The th start tag (text up to the first '>') must hold the width. The sort button tag must
     * match a strict pattern of lowercase attribute names with optional quoted values. Either of
     * the two title texts is accepted for a null sort state.
     */
    @Test
    public void sortableHeaderCellWritesItsWidthAndSortButtonTitle() {
        for (Iterator types = BrowserType.iterateValues(); types.hasNext();) {
            SapTableHeaderCell cell = new SapTableHeaderCell("", "");
            cell.setId("h1");
            cell.setWidth("120px");
            cell.setSortState(null);
            String html = render(context((BrowserType) types.next()), cell);
            assertTrue(html, html.startsWith("<th id=\"h1\""));
            assertTrue(html, html.substring(0, html.indexOf('>')).contains("width:120px;"));
            String button = startTag(html, "<button");
            // Any stray text, unquoted value or doubled space inside the button start tag makes
            // this match fail.
            assertTrue(button, button.matches("<button( [a-z]+(=\"[^\"]*\")?)*>"));
            assertTrue(button, button.contains(" title=\"Not sorted Sort ascending\"") || button.contains(" title=\"Sort ascending\""));
        }
    }

    /**
     * One fixed top row and one fixed bottom row must yield three "<tr>" in all. The sum row must
     * come after the last row start, and the top row's text must come before the first occurrence
     * of urScrl.
     */
    @Test
    public void scrollingBodyRendersItsFixedBottomRows() {
        for (Iterator types = BrowserType.iterateValues(); types.hasNext();) {
            com.sap.ur.controls.SapTableScrollingBody body = new com.sap.ur.controls.SapTableScrollingBody("b", "b");
            com.sap.ur.controls.TextView top = new com.sap.ur.controls.TextView("t", "t");
            top.setText("first row");
            body.addFixedTopRows(top);
            com.sap.ur.controls.TextView bottom = new com.sap.ur.controls.TextView("s", "s");
            bottom.setText("sum row");
            body.addFixedBottomRows(bottom);
            body.setHasFixedBottomRows(true);
            String html = render(context((BrowserType) types.next()), body);
            assertEquals(html, 3, count(html, "<tr>"));
            assertTrue(html, html.indexOf("sum row") > html.lastIndexOf("<tr>"));
            assertTrue(html, html.indexOf("first row") < html.indexOf("urScrl"));
        }
    }

    /**
     * The image must not be hidden with its default visibility; setting Visibility.BLANK must add
     * visibility:hidden to the IE6 output.
     */
    @Test
    public void ie6ImageIsHiddenOnlyWithBlankVisibility() {
        com.sap.ur.controls.Image image = new com.sap.ur.controls.Image("", "");
        image.setId("img");
        image.setSrc("photo.gif");
        String html = render(context(BrowserType.IE6), image);
        assertEquals(html, -1, html.indexOf("visibility:hidden"));
        image.setVisibility(com.sap.ur.enumerations.Visibility.BLANK);
        html = render(context(BrowserType.IE6), image);
        assertTrue(html, html.contains("visibility:hidden"));
    }

    /**
     * Only these four browser types are checked. Each tree must carry exactly one oncontextmenu
     * handler: the right-click call without a popup menu, and the context-menu call with the menu
     * id once the node gets one.
     */
    @Test
    public void treeNodeWithPopupMenuFiresTheContextMenuEvent() {
        BrowserType[] types = {BrowserType.IE5, BrowserType.IE6, BrowserType.NN6, BrowserType.NN7};
        for (int i = 0; i < types.length; i++) {
            com.sap.ur.controls.TreeNode node = new com.sap.ur.controls.TreeNode("", "");
            node.setId("node");
            node.setText("Documents");
            com.sap.ur.controls.Tree tree = new com.sap.ur.controls.Tree("", "");
            tree.setId("tree");
            tree.setRoot(node);
            String html = render(context(types[i]), tree);
            assertEquals(html, 1, html.split("oncontextmenu=", -1).length - 1);
            assertTrue(html, html.contains("oncontextmenu=\"UR_TreRightClick('tree','node',event);\""));
            // The same tree is rendered again after changing its node, so the second render must
            // reflect the node's new popup settings.
            node.setHasPopupMenu(true);
            node.setPopupMenuId("menu");
            html = render(context(types[i]), tree);
            assertEquals(html, 1, html.split("oncontextmenu=", -1).length - 1);
            assertTrue(html, html.contains("oncontextmenu=\"UR_TreContextMenu('tree','node','menu',event);\""));
        }
    }

    /**
     * With 508 mode on, the description must appear in the title after "Calendar ", with its
     * quotes and ampersand encoded.
     */
    @Test
    public void dateNavigatorDescriptionIsEncodedInItsTitle() {
        for (Iterator types = BrowserType.iterateValues(); types.hasNext();) {
            RenderContext context = context((BrowserType) types.next());
            context.setIs508(true);
            com.sap.ur.controls.DateNavigator navigator = new com.sap.ur.controls.DateNavigator("", "");
            navigator.setId("cal");
            navigator.setAccessibilityDescription("Team \"Blue\" & guests");
            String html = render(context, navigator);
            assertTrue(html, html.contains(" title=\"Calendar Team &quot;Blue&quot; &amp; guests\""));
        }
    }

    /**
     * Equal counts of "<td" and "</td>" mean the IE6 tab strip closes every cell it opens.
     */
    @Test
    public void ie6TabStripClosesEveryCellItOpens() {
        com.sap.ur.controls.TabStrip tabStrip = new com.sap.ur.controls.TabStrip("", "");
        tabStrip.setId("tabs");
        com.sap.ur.controls.TabStripItem item = new com.sap.ur.controls.TabStripItem("", "");
        item.setId("tab1");
        item.setCaption("First");
        tabStrip.addItems(item);
        String html = render(context(BrowserType.IE6), tabStrip);
        assertEquals(html, html.split("<td", -1).length - 1, html.split("</td>", -1).length - 1);
    }

    /**
     * Scrolling in both directions on OP6 must give a single style with width, height and
     * overflow:scroll, in that order.
     */
    @Test
    public void op6ScrollContainerWritesItsSizeAndOverflow() {
        com.sap.ur.controls.ScrollContainer container = new com.sap.ur.controls.ScrollContainer("", "");
        container.setId("sc");
        container.setWidth("200px");
        container.setHeight("100px");
        container.setScrollingMode(com.sap.ur.enumerations.ScrollingMode.BOTH);
        String html = render(context(BrowserType.OP6), container);
        assertTrue(html, html.contains("style=\"width:200px;height:100px;overflow:scroll;\""));
    }

    /**
     * A button that is both down and disabled must write exactly one image, the down icon, even
     * though a disabled icon is also set.
     */
    @Test
    public void ie6DisabledDownToolbarButtonShowsOnlyTheDownIcon() {
        com.sap.ur.controls.ToolbarButton button = new com.sap.ur.controls.ToolbarButton("", "");
        button.setId("tb");
        button.setText("Bold");
        button.setHasIcon(true);
        button.setEnabledIconSrc("bold.gif");
        button.setDisabledIconSrc("bold_disabled.gif");
        button.setDownIconSrc("bold_down.gif");
        button.setDown(true);
        button.setEnabled(false);
        String html = render(context(BrowserType.IE6), button);
        assertEquals(html, 1, html.split("<img", -1).length - 1);
        assertTrue(html, html.contains("src=\"bold_down.gif\""));
    }

    /**
     * The enabled OP6 button must have an onclick attribute; after disabling the same button, the
     * attribute must be gone entirely.
     */
    @Test
    public void op6DisabledButtonHasNoClickHandler() {
        com.sap.ur.controls.Button button = new com.sap.ur.controls.Button("btn", "btn");
        button.setText("Save");
        String html = render(context(BrowserType.OP6), button);
        assertTrue(html, html.contains(" onclick="));
        button.setEnabled(false);
        html = render(context(BrowserType.OP6), button);
        assertEquals(html, -1, html.indexOf(" onclick="));
    }

    /**
     * The scrolling mode must reach the inner content as overflow:auto at full size, even though
     * the group's own height is 100px.
     */
    @Test
    public void op6GroupContentScrollsAsItsModeAsks() {
        com.sap.ur.controls.Group group = new com.sap.ur.controls.Group("grp", "grp");
        group.setHeight("100px");
        group.setScrollingMode(com.sap.ur.enumerations.ScrollingMode.AUTO);
        String html = render(context(BrowserType.OP6), group);
        assertTrue(html, html.contains("style=\"width:100%;height:100%;overflow:auto;\""));
    }

    /**
     * An ERROR data tip rendered for IE6 must carry both the standard class and the error image
     * class.
     */
    @Test
    public void ie6DataTipWritesTheClassesOfTheOtherBrowsers() {
        com.sap.ur.controls.DataTip tip = new com.sap.ur.controls.DataTip("", "");
        tip.setType(com.sap.ur.enumerations.DataTipType.ERROR);
        String html = render(context(BrowserType.IE6), tip);
        assertTrue(html, html.contains(" class=\"urDataTipStd\""));
        assertTrue(html, html.contains(" class=\"urDataTipImgError\""));
    }
}
