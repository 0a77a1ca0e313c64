/*
 * Checks that RenderContext maps user-agent strings onto browser types: a Gecko string without a
 * Netscape token counts as NN6, a Nokia string as OP6, and unrecognised or null agents fall back
 * to the default type.
 */
package com.sap.ur.context;

import static org.junit.Assert.assertEquals;

import com.sap.ur.enumerations.BrowserType;

import org.junit.Test;

public class RenderContextTest {

    /**
     * Each call uses a fresh context, so no detection result carries over between assertions.
     */
    private static BrowserType detect(String userAgent) {
        RenderContext context = new RenderContext();
        context.setBrowserType(userAgent);
        return context.getBrowserType();
    }

    @Test
    public void browserTypeOfEachFamily() {
        assertEquals(BrowserType.IE5, detect("Mozilla/4.0 (compatible; MSIE 5.5; Windows 98)"));
        assertEquals(BrowserType.IE6, detect("Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1)"));
        assertEquals(BrowserType.NN6, detect("Mozilla/5.0 (Windows; U; Windows NT 5.0; en-US; rv:0.9.4) Gecko/20011128 Netscape6/6.2.1"));
        assertEquals(BrowserType.NN6, detect("Mozilla/5.0 (X11; U; Linux i686; en-US; rv:1.7) Gecko/20040616"));
        assertEquals(BrowserType.NN7, detect("Mozilla/5.0 (Windows; U; Windows NT 5.1; en-US; rv:1.7.2) Gecko/20040804 Netscape/7.2"));
        assertEquals(BrowserType.OP6, detect("Opera/6.05 (Windows 2000; U) [en]"));
        assertEquals(BrowserType.OP6, detect("Nokia7110/1.0 (04.94)"));
    }

    @Test
    public void unknownUserAgentGetsTheDefault() {
        assertEquals(BrowserType.getDefault(), detect("Lynx/2.8.4rel.1 libwww-FM/2.14"));
        // A null user agent must not fail and yields the default.
        assertEquals(BrowserType.getDefault(), detect(null));
    }
}
