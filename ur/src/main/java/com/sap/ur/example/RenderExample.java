/*
 * Builds a render context from the single argument, opens a render manager over standard output
 * and assembles a one-row grid whose two cells hold a button and a text view. Output is a comment
 * naming the browser type, then the includes, then the grid, with a final flush.
 */
package com.sap.ur.example;

import com.sap.ur.context.RenderContext;
import com.sap.ur.controls.GridLayout;
import com.sap.ur.controls.GridLayoutCell;
import com.sap.ur.controls.GridLayoutRow;
import com.sap.ur.controls.IButton;
import com.sap.ur.controls.TextView;
import com.sap.ur.enumerations.BrowserType;
import com.sap.ur.enumerations.ControlType;
import com.sap.ur.manager.RenderManager;

import java.io.PrintWriter;

/**
 * Renders a Button and a TextView inside a GridLayout, with the includes of the page, and prints
 * the HTML. The argument is a browser type (ie5, ie6, nn6, nn7, op6) or a user agent string.
 */
public class RenderExample {

    public static void main(String[] args) {
        // Any other argument count prints the usage line and exits with status 1 before anything
        // is rendered.
        if (args.length != 1) {
            System.err.println("usage: RenderExample <ie5|ie6|nn6|nn7|op6|user agent>");
            System.exit(1);
        }
        RenderContext context = new RenderContext();
        // When valueOf returns null, as the check below expects for a string that is not a type
        // name, the raw string goes to the string overload of setBrowserType instead.
        BrowserType browserType = BrowserType.valueOf(args[0]);
        if (browserType != null) {
            context.setBrowserType(browserType);
        } else {
            context.setBrowserType(args[0]);
        }
        // This PrintWriter does not flush on its own, so the flush at the end is what makes the
        // output appear.
        PrintWriter out = new PrintWriter(System.out);
        RenderManager manager = new RenderManager(out);
        // Must come before createControl and render: getSystemObject stays null until a context is
        // set.
        manager.setRenderContext(context);

        // The button is created through the manager by control type and used through its
        // interface, while the text view and grid classes are constructed directly.
        IButton button = (IButton) manager.createControl(ControlType.BUTTON, "save");
        button.setId("save");
        button.setText("Save");
        TextView textView = new TextView("status", "status");
        textView.setId("status");
        textView.setText("Ready");

        GridLayout grid = new GridLayout("grid", "grid");
        grid.setId("grid");
        GridLayoutRow row = new GridLayoutRow("row", "row");
        GridLayoutCell cell = new GridLayoutCell("cell1", "cell1");
        cell.setContent(button);
        row.addCells(cell);
        cell = new GridLayoutCell("cell2", "cell2");
        cell.setContent(textView);
        row.addCells(cell);
        grid.addRows(row);

        out.println("<!-- " + context.getBrowserType() + " -->");
        manager.renderIncludes();
        out.println();
        manager.render(grid);
        out.println();
        out.flush();
    }
}
