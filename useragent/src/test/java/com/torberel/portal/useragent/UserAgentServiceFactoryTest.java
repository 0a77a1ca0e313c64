/*
 * Drives UserAgentServiceFactory end to end: pattern expressions are parsed into named user agent
 * sets, and agent strings are turned into IUserAgent objects. The tests cover parser error
 * messages, exclusion patterns, size counting, refusal of a duplicate set name, and version
 * splitting. Each test builds its own factory instance.
 */
package com.torberel.portal.useragent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class UserAgentServiceFactoryTest {

    /**
     * fail throws AssertionError, which neither catch clause takes, so parsing without error fails
     * with the expression. A UserAgentSetException fails with its own message. Only a parser
     * exception whose message contains part passes.
     */
    private static void assertParseError(String expr, String part) {
        try {
            new UserAgentServiceFactory().createUserAgentSet("set", expr, "");
            fail(expr);
        } catch (UserAgentPatternParserException e) {
            assertTrue(e.getMessage(), e.getMessage().contains(part));
        } catch (UserAgentSetException e) {
            fail(e.getMessage());
        }
    }

    @Test
    public void malformedPatternsAreRejected() {
        // Positions are zero-based indexes into the expression: the 'x' in "(MSIE, >=x, *)" is at
        // index 9, and the '5' in "(5, *, *)" is at index 1.
        assertParseError("(MSIE, >=5, *", "Expected: ')'");
        assertParseError("(MSIE; >=5, *)", "Expected: ','");
        assertParseError("(MSIE, >=x, *)", "version number expected at position 9");
        assertParseError("(5, *, *)", "name expected at position 1");
        assertParseError("MSIE", "Expected: '('");
    }

    @Test
    public void excludedPatternsLeaveTheSet() throws Exception {
        UserAgentServiceFactory service = new UserAgentServiceFactory();
        // Includes MSIE 5 and later on any platform, but excludes MSIE 6 and later on Win. So MSIE
        // 6.0 on Windows NT is out, while MSIE 6.0 on Mac_PowerPC stays in.
        IUserAgentSet set = service.createUserAgentSet("ie5", "(MSIE, >=5, *)", "(MSIE, >=6, Win)");
        assertTrue(set.contains(service.getUserAgent("Mozilla/4.0 (compatible; MSIE 5.5; Windows 98)")));
        assertFalse(set.contains(service.getUserAgent("Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1)")));
        assertTrue(set.contains(service.getUserAgent("Mozilla/4.0 (compatible; MSIE 6.0; Mac_PowerPC)")));
        // The set created above must be registered with the factory's family, because the lookup
        // finds it by name for a matching agent.
        assertEquals("ie5", service.getUserAgentFamily().findFirstUserAgentSetName(service.getUserAgent("Mozilla/4.0 (compatible; MSIE 5.5; Windows 98)")));
    }

    @Test
    public void sizeCountsEachPatternOnceAndNoExcludedOne() throws Exception {
        UserAgentServiceFactory service = new UserAgentServiceFactory();
        // A pattern given twice counts once. A set whose only pattern is also excluded has size 0,
        // and isEmpty agrees with that.
        assertEquals(1, service.createUserAgentSet("twice", "(MSIE, >=5, *) (MSIE, >=5, *)", "").size());
        IUserAgentSet none = service.createUserAgentSet("none", "(MSIE, >=5, *)", "(MSIE, >=5, *)");
        assertEquals(0, none.size());
        assertTrue(none.isEmpty());
    }

    @Test
    public void redefiningASetIsRefused() throws Exception {
        UserAgentServiceFactory service = new UserAgentServiceFactory();
        // An empty include expression with a null exclude is accepted the first time; reusing the
        // name must throw UserAgentSetException.
        service.createUserAgentSet("all", "", null);
        try {
            service.createUserAgentSet("all", "", null);
            fail();
        } catch (UserAgentSetException e) {
        }
    }

    @Test
    public void versionSplitsIntoMajorAndRoundedMinor() {
        IUserAgent agent = new UserAgentServiceFactory().getUserAgent(
            "Mozilla/5.0 (Windows; U; Windows NT 5.1; en-US; rv:1.7.2) Gecko/20040804 Netscape/7.2");
        // Major 7 shows the version is read from the Netscape/7.2 token rather than rv:1.7.2. A
        // minor of 20 shows the single digit 2 is not returned as the plain integer 2.
        assertEquals(7, agent.getMajorVersion());
        assertEquals(20, agent.getMinorVersion());
    }
}
