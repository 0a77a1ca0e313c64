/*
 * Checks that ScriptPatternParser fills a script pattern resource from a bean's getters. It must
 * throw ScriptBlockParsingException when a getter or the pattern itself is missing.
 */
package com.sap.ur.preview;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class ScriptPatternParserTest {

    private static final String PATTERN = "META-INF/scriptpattern/renderParameterForm.op6";

    @Test
    public void fillsEveryPlaceholderFromTheBeansGetters() throws Exception {
        // The anonymous bean supplies values through public getters. The script must contain the
        // tree node prefix and no ${ left over.
        String script = ScriptPatternParser.getDynamicUrScriptBlock(PATTERN, new Object() {
            public String getTreeNodeIDPrefix() {
                return "node.";
            }

            public String getCurrentSelectionParameterID() {
                return "selected";
            }

            public String getDirectSubmitID() {
                return "direct";
            }
        });
        assertTrue(script, script.contains("nodeId.indexOf(\"node.\")"));
        assertFalse(script, script.contains("${"));
    }

    @Test
    public void refusesAPlaceholderWithoutGetterAndAMissingPattern() {
        try {
            // A plain Object has none of the getters the pattern needs, so its placeholders cannot
            // be filled.
            ScriptPatternParser.getDynamicUrScriptBlock(PATTERN, new Object());
            fail();
        } catch (ScriptBlockParsingException expected) {
        }
        try {
            ScriptPatternParser.getDynamicUrScriptBlock("META-INF/scriptpattern/none", new Object());
            fail();
        } catch (ScriptBlockParsingException expected) {
        }
    }
}
