package com.sap.ur.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sap.ur.enumerations.BrowserType;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Iterator;

import org.junit.Test;

public class RenderExampleTest {

    private static String run(String arg) {
        PrintStream saved = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes, true));
        try {
            RenderExample.main(new String[] { arg });
        } finally {
            System.setOut(saved);
        }
        return bytes.toString();
    }

    @Test
    public void printsThePageForEveryBrowserType() {
        for (Iterator i = BrowserType.iterateValues(); i.hasNext();) {
            String type = i.next().toString();
            String html = run(type);
            assertTrue(type, html.startsWith("<!-- " + type + " -->"));
            assertTrue(type, html.contains("href=\"/ur/ur_" + type + ".css\""));
            assertTrue(type, html.contains("id=\"save\""));
            assertTrue(type, html.contains("Save</"));
            assertTrue(type, html.contains(">Ready</span>"));
            assertTrue(type, html.contains("class=\"urTxtStd\""));
        }
    }

    @Test
    public void ie6MarkupWithAccessibilityTitle() {
        String[] lines = run("ie6").split("\\r?\\n");
        assertEquals("<table cellspacing=\"0\" cellpadding=\"0\" id=\"grid\" class=\"urGridLayout\" ct=\"GridLayout\" border=\"0\"><tbody><tr><td>"
            + "<a href=\"javascript:void(0);\" onclick=\"UR_ButtonClick('save',event);\" onkeypress=\"UR_ButtonClick('save',event);\" class=\"urBtnStd\" id=\"save\" ct=\"Button\" title=\"Save Button Press Space to activate\" style=\"white-space:nowrap;\">Save</a></td>"
            + "<td><span tabindex=\"0\" ti=\"0\" onfocus=\"sapUrMapi_TextView_focus('status',event);\" id=\"status\" ct=\"TextView\" ondblclick=\"UR_TextViewClick('status',event);\" class=\"urTxtStd\">Ready</span></td></tr></tbody></table>",
            lines[2]);
    }

    @Test
    public void detectsTheBrowserTypeFromAUserAgent() {
        assertTrue(run("Opera/9.80 (Windows NT 6.1) Presto/2.12").startsWith("<!-- op6 -->"));
    }
}
