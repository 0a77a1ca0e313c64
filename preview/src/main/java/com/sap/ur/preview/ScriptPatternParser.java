/*
 * Produces a script block from a template on the class path. readResource loads the whole resource
 * into a string in the configured XML encoding. getDynamicUrScriptBlock then scans it left to
 * right, copying literal text and appending the value of the bean getter each placeholder names.
 * Each value comes from a reflective call made during the scan.
 */
package com.sap.ur.preview;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;

/**
 * Reads a script pattern from the class path and fills its placeholders. A placeholder
 * <code>${Name}</code> is replaced by the result of the bean's public method
 * <code>getName()</code>.
 */
class ScriptPatternParser {

    private static final String PLACEHOLDER_BEGIN = "${";
    private static final String PLACEHOLDER_END = "}";

    /**
     * @param resource class path resource of the pattern, without a leading '/'
     * @param bean object whose getters give the placeholder values
     * @return the pattern with every placeholder replaced
     * @throws ScriptBlockParsingException if the pattern is missing or a placeholder has no getter
     */
    static String getDynamicUrScriptBlock(String resource, Object bean)
            throws ScriptBlockParsingException {
        String pattern = readResource(resource);
        StringBuffer result = new StringBuffer(pattern.length());
        int position = 0;
        int begin;
        // position marks the first character not yet copied. Example: "a${X}b" gives begin 1, end
        // 4 and name "X", appends "a" and the value of getX(), then sets position to 5, which
        // leaves "b" for the tail.
        while ((begin = pattern.indexOf(PLACEHOLDER_BEGIN, position)) != -1) {
            // The first closing brace after the opening one wins, so "${A{B}" names "A{B"; a
            // closing brace outside any placeholder is copied as text.
            int end = pattern.indexOf(PLACEHOLDER_END, begin);
            if (end == -1) {
                throw new ScriptBlockParsingException("Unterminated placeholder in \"" + resource
                        + "\" at " + begin + ".");
            }
            String name = pattern.substring(begin + PLACEHOLDER_BEGIN.length(), end);
            result.append(pattern.substring(position, begin));
            try {
                // The getter name is "get" plus the placeholder text exactly as written, so case
                // matters; any lookup or call failure aborts the whole block.
                Method getter = bean.getClass().getMethod("get" + name);
                // Lets a public getter be called even when the bean's own class is not public, as
                // with an anonymous class.
                getter.setAccessible(true);
                // A null result is appended as the text "null".
                result.append(getter.invoke(bean));
            } catch (Exception ex) {
                throw new ScriptBlockParsingException("No value for placeholder \"" + name
                        + "\" in \"" + resource + "\": " + ex, ex);
            }
            position = end + PLACEHOLDER_END.length();
        }
        // Copies the text after the last placeholder, or the whole pattern when it has none.
        result.append(pattern.substring(position));
        return result.toString();
    }

    private static String readResource(String resource) throws ScriptBlockParsingException {
        // The class loader resolves the name from the class path root, which is why the name
        // carries no leading slash.
        InputStream is = ScriptPatternParser.class.getClassLoader().getResourceAsStream(resource);
        if (is == null) {
            throw new ScriptBlockParsingException("Script pattern \"" + resource + "\" not found.");
        }
        try {
            // The inner finally closes the stream even when reading fails, and the outer catch
            // also covers a failing close.
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int read;
                while ((read = is.read(buffer)) != -1) {
                    bytes.write(buffer, 0, read);
                }
                // Decoding runs once over all bytes, so multibyte characters split across buffer
                // reads stay intact.
                return bytes.toString(
                        Configuration.getValue(Configuration.ConfigEntry.DEFAULT_XML_ENCODING));
            } finally {
                is.close();
            }
        } catch (IOException ex) {
            throw new ScriptBlockParsingException("Cannot read script pattern \"" + resource
                    + "\": " + ex, ex);
        }
    }
}
