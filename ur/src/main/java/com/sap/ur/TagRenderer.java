/*
 * Static helpers write HTML markup and inline JavaScript handler calls straight to a PrintWriter,
 * and resolve localized message text from a resource bundle. A tag is built by calls in order:
 * writeBeginTag, then any writeAttribute or event-attribute calls, then writeTagRightChar, the
 * content and writeEndTag. Nothing checks this order, so a skipped step leaves broken markup. A
 * handler call is written as writeEventBegin or writeFunctionCallBegin, then writeEventParameter
 * calls with firstEvent true only on the first one, then the matching writeEventEnd or
 * writeFunctionCallEnd. Attribute values go through encodeHtml and quoted script parameters
 * through encodeJsString. The class holds no mutable state, so all progress lives in the caller's
 * writer.
 */
package com.sap.ur;

import java.io.PrintWriter;
import java.text.MessageFormat;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * This class is provided to write out pure html and js elements directly into a
 * response object.
 */
public class TagRenderer {

    /**
     * All markup is built from these fragments. Attribute values are always delimited by double
     * quotes, which is the delimiter encodeHtml and encodeJsString escape.
     */
    private static final String QUOTES = "\"";
    private static final String BACKSLASH = "\\";
    private static final String SLASH = "/";
    /**
     * Closes an opened start tag and also ends end tags. writeTagRightChar, writeEndTag and
     * writeTag all use it.
     */
    private static final String TAG_RIGHT_CHAR = ">";
    /**
     * Opens a start tag in writeBeginTag and writeTag. Neither method escapes the tag name that
     * follows it.
     */
    private static final String TAG_LEFT_CHAR = "<";
    /**
     * Used only by writeEndTag, so "span" becomes "</span>" in a single write.
     */
    private static final String END_TAG_LEFT_CHARS = "</";
    /**
     * Written raw by writeSpace, so the ampersand stays an entity. Passed through encodeHtml, it
     * would come out as "&amp;nbsp;" and show as literal text.
     */
    private static final String NBSP = "&nbsp;";

    /**
     * This is prepared only to write out the begin of a tag. After that,
     * attributes can be written out, and finally the tag needs to be closed via
     * TagRenderer.writeTagRightChar
     *
     * @param w   - response writer
     * @param tag - the tag to write out, e.g. span
     */
    public static void writeBeginTag(PrintWriter w, String tag) {
        // Writes only "<" and the name, e.g. "<span". The tag stays open until writeTagRightChar,
        // and the name is not encoded.
        w.write(TAG_LEFT_CHAR + tag);
    }

    /**
     * writes out an html tag attribute without the need to having space or
     * quotes etc
     *
     * @param w      - response writer
     * @param name-  attribute name
     * @param value  attribut value, e.g. "blue"
     * @param encode - whether the value is written HTML-encoded
     */
    public static void writeAttribute(PrintWriter w, String name, String value, boolean encode) {
        // Every attribute starts with its own space, so writeBeginTag writes none and attributes
        // can follow it directly.
        String s = " " + name;
        // A null or empty value gives a bare attribute name, e.g. " disabled". Any other value is
        // quoted: name "class", value "a&b" and encode true give ` class="a&amp;b"`.
        if (value != null) {
            // The test is equals("") with no trimming. A value of one space is therefore not empty
            // and gives name=" ", and any whitespace-only value is quoted like other text.
            if (value.equals("")) {
                // write out tag but without value = empty string
            } else {
                // With encode false the value is written as given. It must then contain no '"', or
                // the attribute ends early and the rest is read as markup.
                s += "=" + QUOTES + (encode ? encodeHtml(value) : value) + QUOTES;
            }
        }
        // Each attribute goes out in one write call. For a null or empty value, s holds only the
        // space and the name, e.g. " checked".
        w.write(s);
    }

    /**
     * same as TagRenderer.writeAttribute with String as siganture, but the
     * value is always written out
     *
     * @param w      - response writer
     * @param name   - attribut name
     * @param value  - attribut value
     * @param encode - whether the value is written HTML-encoded
     */
    public static void writeAttribute(PrintWriter w, String name, StringBuffer value, boolean encode) {
        // Unlike the String overload, an empty buffer still writes name="", and a null buffer
        // throws NullPointerException.
        String v = value.toString();
        // toString() takes the buffer's contents once, so appending to the buffer after this call
        // does not change what was written. Example: name "id", buffer "x<y" and encode true give
        // " id="x&lt;y"".
        w.write(" " + name + "=" + QUOTES + (encode ? encodeHtml(v) : v) + QUOTES);
    }

    /**
     * same as TagRenderer.writeAttribute with String as signature, for a value
     * held in an Object; a null value gives the bare attribute name
     *
     * @param w      - response writer
     * @param name   - attribut name
     * @param value  - attribut value, written by its toString()
     * @param encode - whether the value is written HTML-encoded
     */
    public static void writeAttribute(PrintWriter w, String name, Object value, boolean encode) {
        // Java picks the most specific overload at compile time. A String argument goes to the
        // String version and a StringBuffer to the buffer version, so only other types land here:
        // Integer 5 gives name="5". A StringBuilder also lands here, and when empty it yields the
        // bare name through the String overload, unlike an empty StringBuffer. A bare null literal
        // fits the String and StringBuffer overloads equally well and does not compile without a
        // cast.
        writeAttribute(w, name, value == null ? null : value.toString(), encode);
    }

    /**
     * Escapes the five characters with special meaning in HTML text and quoted attribute values.
     * Everything else, non-ASCII included, is copied unchanged. Example: Tom & "Jerry" becomes Tom
     * &amp; &quot;Jerry&quot;. A null input throws NullPointerException.
     */
    public static String encodeHtml(String s) {
        // Sixteen spare chars leave room for a few entity expansions before the builder has to
        // grow.
        StringBuilder sb = new StringBuilder(s.length() + 16);
        // Indexes UTF-16 chars, so a character outside the Basic Multilingual Plane arrives as two
        // surrogate halves. Neither half matches a case, so both are copied and the pair stays
        // intact.
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // Only the five listed chars are special. Every other value, control characters
            // included, reaches default.
            switch (c) {
                // '&' is escaped along with the delimiters, so existing entity text is shown
                // literally: "&lt;" becomes "&amp;lt;". Each input character is handled once, so
                // nothing is escaped twice within one call.
                case '&': sb.append("&amp;"); break;
                // '<' would start a tag in text. '>' is escaped as well, so a value like a<b>c
                // becomes a&lt;b&gt;c.
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                // '"' is the delimiter writeAttribute puts around values, so this case keeps a
                // value inside its quotes: say "hi" becomes say &quot;hi&quot;.
                case '"': sb.append("&quot;"); break;
                // The single quote is escaped too, so the result also fits inside single-quoted
                // attribute values.
                case '\'': sb.append("&#39;"); break;
                // Anything else, including tab, newline and non-ASCII letters, is appended
                // unchanged.
                default: sb.append(c);
            }
        }
        // An empty input returns an empty string. For any non-null input the result is a new
        // non-null string.
        return sb.toString();
    }

    private static String encodeJsString(String s) {
        // String.valueOf turns null into "null", so a null parameter reaches the script as the
        // string 'null' instead of throwing.
        String v = String.valueOf(s);
        // Each escaped char grows from one to six chars, so text with many special characters
        // makes the builder grow past this initial size.
        StringBuilder sb = new StringBuilder(v.length() + 16);
        // Walks char by char like encodeHtml. Surrogate halves are above 0x20 and not listed, so
        // they are copied unchanged and the pair survives.
        for (int i = 0; i < v.length(); i++) {
            char c = v.charAt(i);
            // Backslash and both quote kinds would end or change the literal, and '"' would also
            // close the HTML attribute. '<', '>' and '&' would be seen by the HTML parser, which
            // decodes entities before the script runs. Characters below 0x20 include CR and LF,
            // and U+2028 and U+2029 count as line terminators in JavaScript source.
            if (c == '\\' || c == '\'' || c == '"' || c == '<' || c == '>' || c == '&'
                    || c < 0x20 || c == '\u2028' || c == '\u2029') {
                sb.append(String.format(Locale.ROOT, "\\u%04x", (int) c));
            } else {
                // Everything else, non-ASCII letters included, is copied as is. JavaScript string
                // literals accept these characters once the two line-separator code points are
                // escaped.
                sb.append(c);
            }
        }
        // An empty input returns an empty string, which gives the literal '' in the written call.
        return sb.toString();
    }

    /**
     * writes out a non-breaking space entity
     *
     * @param w - response writer
     */
    public static void writeSpace(PrintWriter w) {
        // Each call writes one entity. Unlike plain spaces, consecutive entities are not collapsed
        // by the browser, so n calls give n visible spaces.
        w.write(NBSP);  // Non-breaking space.
    }

    /**
     * needed to close a tag begin
     *
     * @param w - response writer
     */
    public static void writeTagRightChar(PrintWriter w) {
        // Must come after the last attribute written for the tag opened by writeBeginTag.
        w.write(TAG_RIGHT_CHAR);
    }

    /**
     * write out a tag end
     *
     * @param w   - response writer
     * @param tag - tag name to be closed
     */
    public static void writeEndTag(PrintWriter w, String tag) {
        // "span" gives "</span>"; the name is not encoded.
        w.write(END_TAG_LEFT_CHARS + tag + TAG_RIGHT_CHAR);
    }

    /**
     * writes out an opening tag without attributes, e.g. <br>
     *
     * @param w   - response writer
     * @param tag - name of tag
     */
    public static void writeTag(PrintWriter w, String tag) {
        // "br" gives "<br>", and no end tag is written.
        w.write(TAG_LEFT_CHAR + tag + TAG_RIGHT_CHAR);
    }

    /**
     * Writes only the handler name and its opening parenthesis, with no attribute around it, for
     * use in inline script. The call is completed by writeEventParameter calls and then
     * writeFunctionCallEnd. Example: LINKCLICK, then 3 as the first parameter, then
     * writeFunctionCallEnd gives UR_LinkClick(3);. The same event-to-handler list is kept in
     * writeEventBegin, so a handler change must be made in both places.
     */
    public static void writeFunctionCallBegin(PrintWriter w, ClientEvent ev) {
        // maps the client event to the opening of its JavaScript handler call
        String code = "";
        // Events are compared by reference. A null event and any event not listed both fall back
        // to " UR_NotHandled(", which has a leading space.
        if (ev == null) {
            // Nothing has been written yet, so the prefix chosen by this chain is the whole output
            // of the method. Each branch tests one constant by identity and appends exactly one
            // prefix to the empty string.
            code += " UR_NotHandled(";
        } else if (ev == ClientEvent.SKIPCONTAINER) {
            // Script names are case-sensitive, so each string in this chain must match the client
            // function's spelling exactly. The chain does no normalising.
            code += "sapUrMapi_skip(";
        } else if (ev == ClientEvent.BREADCRUMBITEMCLICK) {
            code += "UR_BreadCrumbItemClick(";
        } else if (ev == ClientEvent.BREADCRUMBSINGLELINKCLICK) {
            code += "UR_BreadCrumbSingleLinkClick(";
        } else if (ev == ClientEvent.BREADCRUMBKEYDOWN) {
            code += "sapUrMapi_BreadCrumb_keydown(";
        } else if (ev == ClientEvent.BREADCRUMBDEACTIVATE) {
            code += "sapUrMapi_BreadCrumb_deactivate(";
        } else if (ev == ClientEvent.BREADCRUMBACTIVATE) {
            code += "sapUrMapi_BreadCrumb_activate(";
        } else if (ev == ClientEvent.BUTTONCLICK) {
            code += "UR_ButtonClick(";
        } else if (ev == ClientEvent.CHECKBOXCLICK) {
            // Checkbox click uses the short UR_CbxClick( name, while blur, key-down and focus use
            // the longer prefixed CheckBox names.
            code += "UR_CbxClick(";
        } else if (ev == ClientEvent.CHECKBOXBLUR) {
            code += "sapUrMapi_CheckBox_blur(";
        } else if (ev == ClientEvent.CHECKBOXKEYDOWN) {
            code += "sapUrMapi_CheckBox_keydown(";
        } else if (ev == ClientEvent.CHECKBOXFOCUS) {
            code += "sapUrMapi_CheckBox_focus(";
        } else if (ev == ClientEvent.LABELFOCUS) {
            // Label focus, click and double click each have their own UR_Label handler. Unlike
            // text view, label double click does not share the click handler.
            code += "UR_LabelFocus(";
        } else if (ev == ClientEvent.LABELCLICK) {
            code += "UR_LabelClick(";
        } else if (ev == ClientEvent.LABELDBLCLICK) {
            code += "UR_LabelDblClick(";
        } else if (ev == ClientEvent.COMBOBOXCREATE) {
            // Combo box create, click, selection change, select and select-start use UR_ names.
            // Mouse-down, key-down, focus and blur use the prefixed names, and focus and blur
            // write the focusDdlb and blurDdlb functions.
            code += "UR_ComboBoxCreate(";
        } else if (ev == ClientEvent.COMBOBOXCLICK) {
            code += "UR_ComboBox_click(";
        } else if (ev == ClientEvent.COMBOBOXMOUSEDOWN) {
            code += "sapUrMapi_ComboBox_mousedown(";
        } else if (ev == ClientEvent.COMBOBOXSELECTIONCHANGE) {
            code += "UR_ComboBox_selectChange(";
        } else if (ev == ClientEvent.COMBOBOXBEFORELISTLOAD) {
            // COMBOBOXBEFORELISTLOAD writes UR_NotHandled( without the leading space that the null
            // and fallback branches add, so the two outputs differ by one character.
            code += "UR_NotHandled(";
        } else if (ev == ClientEvent.COMBOBOXSELECT) {
            code += "UR_ComboBox_select(";
        } else if (ev == ClientEvent.COMBOBOXSELECTSTARTDDLB) {
            code += "UR_ComboBox_selectstartDdlb(";
        } else if (ev == ClientEvent.COMBOBOXKEYDOWN) {
            code += "sapUrMapi_ComboBox_keydown(";
        } else if (ev == ClientEvent.COMBOBOXFOCUS) {
            code += "sapUrMapi_ComboBox_focusDdlb(";
        } else if (ev == ClientEvent.COMBOBOXBLUR) {
            code += "sapUrMapi_ComboBox_blurDdlb(";
        } else if (ev == ClientEvent.DATENAVIGATORNAVIGATE) {
            // The date navigator mixes two naming styles. Navigate and the month, week and day
            // clicks use UR_ names, while key-down, activate and mouse-move use the longer
            // prefixed names.
            code += "UR_DateNavigatorNavigate(";
        } else if (ev == ClientEvent.DATENAVIGATORMONTHCLICK) {
            code += "UR_DateNavigatorMonthClick(";
        } else if (ev == ClientEvent.DATENAVIGATORKEYDOWN) {
            code += "sapUrMapi_DateNavigator_keydown(";
        } else if (ev == ClientEvent.DATENAVIGATORACTIVATE) {
            code += "sapUrMapi_DateNavigator_activate(";
        } else if (ev == ClientEvent.DATENAVIGATORMOUSEMOVE) {
            code += "sapUrMapi_DateNavigator_mousemove(";
        } else if (ev == ClientEvent.DATENAVIGATORWEEKCLICK) {
            code += "UR_DateNavigatorWeekClick(";
        } else if (ev == ClientEvent.DATENAVIGATORDAYCLICK) {
            code += "UR_DateNavigatorDayClick(";
        } else if (ev == ClientEvent.DRAGSTART) {
            // A bare "(" writes the parameters as a parenthesised expression without calling any
            // function.
            code += "(";
        } else if (ev == ClientEvent.DRAG) {
            code += "(";
        } else if (ev == ClientEvent.DRAGEND) {
            code += "(";
        } else if (ev == ClientEvent.DRAGMOUSEDOWN) {
            // The three mouse events of dragging call lower-case ur_Drag_ functions, while
            // DRAGSTART, DRAG and DRAGEND above write only a parenthesis.
            code += "ur_Drag_start(";
        } else if (ev == ClientEvent.DRAGMOUSEUP) {
            code += "ur_Drag_end(";
        } else if (ev == ClientEvent.DRAGMOUSEMOVE) {
            code += "ur_Drag_progress(";
        } else if (ev == ClientEvent.DROPDOWNDYNAMICBLUR) {
            // The dynamic drop-down select-start event maps to UR_DDDynamicSelect(, a name without
            // "Start". The other dynamic drop-down names match their events directly.
            code += "UR_DDDynamicBlur(";
        } else if (ev == ClientEvent.DROPDOWNDYNAMICCHANGE) {
            code += "UR_DDDynamicChange(";
        } else if (ev == ClientEvent.DROPDOWNDYNAMICFOCUS) {
            code += "UR_DDDynamicFocus(";
        } else if (ev == ClientEvent.DROPDOWNDYNAMICHANDLECLICK) {
            code += "UR_DDDynamicClick(";
        } else if (ev == ClientEvent.DROPDOWNDYNAMICKEYDOWN) {
            code += "UR_DDDynamicKeydown(";
        } else if (ev == ClientEvent.DROPDOWNDYNAMICKEYUP) {
            code += "UR_DDDynamicKeyup(";
        } else if (ev == ClientEvent.DROPDOWNDYNAMICSELECTSTART) {
            code += "UR_DDDynamicSelect(";
        } else if (ev == ClientEvent.DROPDOWNLISTBOXSELECTIONCHANGE) {
            // Drop-down list box events have their own UR_DDListBox handlers and share none with
            // the dynamic drop-down handlers above.
            code += "UR_DDListBoxChange(";
        } else if (ev == ClientEvent.DROPDOWNLISTBOXBLUR) {
            code += "UR_DDListBoxBlur(";
        } else if (ev == ClientEvent.DROPDOWNLISTBOXFOCUS) {
            code += "UR_DDListBoxFocus(";
        } else if (ev == ClientEvent.DROPDOWNLISTBOXKEYDOWN) {
            code += "UR_DDListBoxKeydown(";
        } else if (ev == ClientEvent.DRAGENTER) {
            // DRAGENTER, DRAGLEAVE, DRAGOVER and DROP also write a bare parenthesis, like
            // DRAGSTART, DRAG and DRAGEND.
            code += "(";
        } else if (ev == ClientEvent.DRAGLEAVE) {
            code += "(";
        } else if (ev == ClientEvent.DRAGOVER) {
            code += "(";
        } else if (ev == ClientEvent.DROP) {
            code += "(";
        } else if (ev == ClientEvent.FILEUPLOADCHANGE) {
            code += "sapUrMapi_FileUpload_change(";
        } else if (ev == ClientEvent.FILEUPLOADKEYDOWN) {
            // Three file-upload events write UR_NotHandled(. Only FILEUPLOADCHANGE has a handler
            // of its own.
            code += "UR_NotHandled(";
        } else if (ev == ClientEvent.FILEUPLOADKEYUP) {
            code += "UR_NotHandled(";
        } else if (ev == ClientEvent.FILEUPLOADSELECTSTART) {
            code += "UR_NotHandled(";
        } else if (ev == ClientEvent.FOCUSRECTCREATE) {
            code += "sapUrMapi_Focus_RegisterCreate(";
        } else if (ev == ClientEvent.TABLENAVIGATIONLINEUP) {
            // Each of the six table navigation directions has a separate handler, so the written
            // function name carries the direction.
            code += "UR_TableNavLineUp(";
        } else if (ev == ClientEvent.TABLENAVIGATIONLINEDOWN) {
            code += "UR_TableNavLineDown(";
        } else if (ev == ClientEvent.TABLENAVIGATIONPAGEUP) {
            code += "UR_TableNavPageUp(";
        } else if (ev == ClientEvent.TABLENAVIGATIONPAGEDOWN) {
            code += "UR_TableNavPageDown(";
        } else if (ev == ClientEvent.TABLENAVIGATIONTOP) {
            code += "UR_TableNavTop(";
        } else if (ev == ClientEvent.TABLENAVIGATIONBOTTOM) {
            code += "UR_TableNavBottom(";
        } else if (ev == ClientEvent.TABLECLICK) {
            // TABLECLICK sits among the navigation events but writes its own UR_TableClick(
            // handler. The other table events come further down.
            code += "UR_TableClick(";
        } else if (ev == ClientEvent.GEOMAPMOVE) {
            // All eight geo map events write the same UR_Handle( prefix, so the written prefix
            // does not tell them apart. Any difference has to come from the parameters the caller
            // writes next.
            code += "UR_Handle(";
        } else if (ev == ClientEvent.GEOMAPIMAGEMOVECLICK) {
            code += "UR_Handle(";
        } else if (ev == ClientEvent.GEOMAPIMAGEZOOMCLICK) {
            code += "UR_Handle(";
        } else if (ev == ClientEvent.GEOMAPIMAGECLICK) {
            code += "UR_Handle(";
        } else if (ev == ClientEvent.GEOMAPZOOMIN) {
            code += "UR_Handle(";
        } else if (ev == ClientEvent.GEOMAPZOOMOUT) {
            code += "UR_Handle(";
        } else if (ev == ClientEvent.GEOMAPZOOMSTEPCLICK) {
            code += "UR_Handle(";
        } else if (ev == ClientEvent.GEOMAPRESET) {
            code += "UR_Handle(";
        } else if (ev == ClientEvent.IMAGEKEYDOWN) {
            code += "UR_ImageKeyDown(";
        } else if (ev == ClientEvent.IMAGEDBLCLICK) {
            code += "UR_ImageDblClick(";
        } else if (ev == ClientEvent.IMAGECLICK) {
            code += "UR_ImageClick(";
        } else if (ev == ClientEvent.IMAGEMOUSEOVER) {
            code += "UR_ImageMouseOver(";
        } else if (ev == ClientEvent.IMAGERIGHTCLICK) {
            code += "UR_ImageRightClick(";
        } else if (ev == ClientEvent.INPUTFIELDBLUR) {
            // The input field names use capital letters in _Blur and _KeyUp but lower case in
            // _change, _focus and _keydown. Names are case-sensitive, so these exact spellings are
            // part of the mapping.
            code += "sapUrMapi_InputField_Blur(";
        } else if (ev == ClientEvent.INPUTFIELDCHANGE) {
            code += "sapUrMapi_InputField_change(";
        } else if (ev == ClientEvent.INPUTFIELDFOCUS) {
            code += "sapUrMapi_InputField_focus(";
        } else if (ev == ClientEvent.INPUTFIELDFIELDHELPCLICK) {
            // The field-help click name has no underscore between InputField and HelpClick, unlike
            // the other prefixed input field names.
            code += "sapUrMapi_InputFieldHelpClick(";
        } else if (ev == ClientEvent.INPUTFIELDKEYDOWN) {
            code += "sapUrMapi_InputField_keydown(";
        } else if (ev == ClientEvent.INPUTFIELDKEYPRESS) {
            code += "UR_InputFieldKeyPress(";
        } else if (ev == ClientEvent.INPUTFIELDKEYUP) {
            code += "sapUrMapi_InputField_KeyUp(";
        } else if (ev == ClientEvent.INPUTFIELDSELECTSTART) {
            code += "UR_InputFieldSelectStart(";
        } else if (ev == ClientEvent.INPUTFIELDMOUSEUP) {
            code += "UR_InputFieldMouseUp(";
        } else if (ev == ClientEvent.INPUTFIELDDBLCLICK) {
            code += "UR_InputFieldDblClick(";
        } else if (ev == ClientEvent.ITEMLISTBOXCREATE) {
            // For the item list box, create, click, keypress, mouse-down and select-start use UR_
            // names, while key-down, focus and blur use the prefixed names. The popup variants
            // follow further down.
            code += "UR_ItemListBoxCreate(";
        } else if (ev == ClientEvent.ITEMLISTBOXKEYDOWN) {
            code += "sapUrMapi_ItemListBox_keydown(";
        } else if (ev == ClientEvent.ITEMLISTBOXCLICK) {
            code += "UR_ItemListBoxClick(";
        } else if (ev == ClientEvent.ITEMLISTBOXFOCUS) {
            code += "sapUrMapi_ItemListBox_focus(";
        } else if (ev == ClientEvent.ITEMLISTBOXKEYPRESS) {
            code += "UR_ItemListBoxKeypress(";
        } else if (ev == ClientEvent.ITEMLISTBOXBLUR) {
            code += "sapUrMapi_ItemListBox_blur(";
        } else if (ev == ClientEvent.ITEMLISTBOXMOUSEDOWN) {
            code += "UR_ItemListBoxMousedown(";
        } else if (ev == ClientEvent.ITEMLISTBOXSELECTSTART) {
            code += "UR_ItemListBoxSelectstart(";
        } else if (ev == ClientEvent.ITEMLISTBOXMOUSEOVERPOPUP) {
            // The popup variants call the handler through "me." instead of as a global name. The
            // non-popup ItemListBox events above use the global form.
            code += "me.";
            code += "UR_ItemListBoxMouseover(";
        } else if (ev == ClientEvent.ITEMLISTBOXCLICKPOPUP) {
            code += "me.";
            code += "UR_ItemListBoxClick(";
        } else if (ev == ClientEvent.ITEMLISTBOXFOCUSPOPUP) {
            code += "me.";
            // The popup focus and blur write UR_ItemListBoxFocus and UR_ItemListBoxBlur. The
            // non-popup focus and blur events do not use these names.
            code += "UR_ItemListBoxFocus(";
        } else if (ev == ClientEvent.ITEMLISTBOXKEYPRESSPOPUP) {
            code += "me.";
            code += "UR_ItemListBoxKeypress(";
        } else if (ev == ClientEvent.ITEMLISTBOXBLURPOPUP) {
            code += "me.";
            code += "UR_ItemListBoxBlur(";
        } else if (ev == ClientEvent.ITEMLISTBOXMOUSEDOWNPOPUP) {
            code += "me.";
            code += "UR_ItemListBoxMousedown(";
        } else if (ev == ClientEvent.ITEMLISTBOXSELECTSTARTPOPUP) {
            code += "me.";
            code += "UR_ItemListBoxSelectstart(";
        } else if (ev == ClientEvent.TEXTVIEWCLICK) {
            code += "UR_TextViewClick(";
        } else if (ev == ClientEvent.TEXTVIEWMOUSEOVER) {
            code += "UR_TextViewMouseOver(";
        } else if (ev == ClientEvent.TEXTVIEWRIGHTCLICK) {
            code += "UR_TextViewRightClick(";
        } else if (ev == ClientEvent.TEXTVIEWKEYDOWN) {
            code += "UR_TextViewKeyDown(";
        } else if (ev == ClientEvent.TEXTVIEWDBLCLICK) {
            // Double click writes the same handler as single click. Several events share handlers
            // this way; for example, the toolbar dropdown events below reuse the DropDown
            // handlers.
            code += "UR_TextViewClick(";
        } else if (ev == ClientEvent.TEXTVIEWFOCUS) {
            code += "sapUrMapi_TextView_focus(";
        } else if (ev == ClientEvent.LINKCLICK) {
            // Link events map one to one onto UR_Link handlers. The example in the Javadoc of this
            // method goes through this branch.
            code += "UR_LinkClick(";
        } else if (ev == ClientEvent.LINKMOUSEOVER) {
            code += "UR_LinkMouseOver(";
        } else if (ev == ClientEvent.LINKRIGHTCLICK) {
            code += "UR_LinkRightClick(";
        } else if (ev == ClientEvent.LINKKEYDOWN) {
            code += "UR_LinkKeyDown(";
        } else if (ev == ClientEvent.LISTBOXSELECTIONCHANGE) {
            code += "UR_ListBoxChange(";
        } else if (ev == ClientEvent.LISTBOXBLUR) {
            // List box selection change uses UR_ListBoxChange(, while blur, focus and key-down use
            // the prefixed ListBox names.
            code += "sapUrMapi_ListBox_blur(";
        } else if (ev == ClientEvent.LISTBOXFOCUS) {
            code += "sapUrMapi_ListBox_focus(";
        } else if (ev == ClientEvent.LISTBOXKEYDOWN) {
            code += "sapUrMapi_ListBox_keydown(";
        } else if (ev == ClientEvent.MENUBARKEYDOWN) {
            // Menu bar key-down and item key-down get separate handlers. The item click,
            // mouse-over, mouse-out and right-click names have no "Item" in them.
            code += "UR_MenuBarKeyDown(";
        } else if (ev == ClientEvent.MENUBARITEMKEYDOWN) {
            code += "UR_MenuBarItemKeyDown(";
        } else if (ev == ClientEvent.MENUBARITEMCLICK) {
            code += "UR_MenuBarClick(";
        } else if (ev == ClientEvent.MENUBARITEMMOUSEOVER) {
            code += "UR_MenuBarMouseOver(";
        } else if (ev == ClientEvent.MENUBARITEMMOUSEOUT) {
            code += "UR_MenuBarMouseOut(";
        } else if (ev == ClientEvent.MENUBARITEMRIGHTCLICK) {
            code += "UR_MenuBarRightClick(";
        } else if (ev == ClientEvent.MESSAGEBARCLICK) {
            code += "sapUrMapi_MessageBar_navigateToField(";
        } else if (ev == ClientEvent.NAVIGATEPAGETOP) {
            // Page navigation and item navigation write different Paginator functions. Page next
            // and previous end in NextPage and PrevPage, while item next and previous end in Next
            // and Prev.
            code += "sapUrMapi_Paginator_navBegin(";
        } else if (ev == ClientEvent.NAVIGATEPAGEEND) {
            code += "sapUrMapi_Paginator_navEnd(";
        } else if (ev == ClientEvent.NAVIGATEPAGENEXT) {
            code += "sapUrMapi_Paginator_navNextPage(";
        } else if (ev == ClientEvent.NAVIGATEPAGEPREVIOUS) {
            code += "sapUrMapi_Paginator_navPrevPage(";
        } else if (ev == ClientEvent.NAVIGATEITEMNEXT) {
            code += "sapUrMapi_Paginator_navNext(";
        } else if (ev == ClientEvent.NAVIGATEITEMPREVIOUS) {
            code += "sapUrMapi_Paginator_navPrev(";
        } else if (ev == ClientEvent.ITEMJUMPER) {
            // ITEMJUMPER and ITEMJUMPERCLICK write the same showMenu prefix.
            code += "sapUrMapi_Paginator_showMenu(";
        } else if (ev == ClientEvent.ITEMJUMPERCLICK) {
            code += "sapUrMapi_Paginator_showMenu(";
        } else if (ev == ClientEvent.PAGINPUTFIELDCHANGE) {
            // Both paginator input field events write the generic UR_Handle( prefix.
            code += "UR_Handle(";
        } else if (ev == ClientEvent.PAGINPUTFIELDKEYDOWN) {
            code += "UR_Handle(";
        } else if (ev == ClientEvent.PAGINATORKEYDOWN) {
            code += "sapUrMapi_Paginator_keydown(";
        } else if (ev == ClientEvent.PCICONCLICK) {
            // The panel-container icon click writes UR_PcIcoBtnClick(, a short name unlike the
            // prefixed Pc functions around it.
            code += "UR_PcIcoBtnClick(";
        } else if (ev == ClientEvent.PCSEQCREATE) {
            // PCSEQCREATE and PCTABCREATE, further down, write the same RegisterCreate prefix for
            // the sequence and tab variants.
            code += "sapUrMapi_PcTabSeq_RegisterCreate(";
        } else if (ev == ClientEvent.PCSEQRESIZE) {
            // The resize events of these containers write only a parenthesis, like the drag
            // events.
            code += "(";
        } else if (ev == ClientEvent.PCCOLLAPSE) {
            // Collapse and expand both write the toggle prefix, so a single client function is
            // called in either direction.
            code += "sapUrMapi_Pc_toggle(";
        } else if (ev == ClientEvent.PCEXPAND) {
            code += "sapUrMapi_Pc_toggle(";
        } else if (ev == ClientEvent.PCOPTIONMENU) {
            code += "sapUrMapi_Pc_showOptionMenu(";
        } else if (ev == ClientEvent.PCSEQCHANGE) {
            // Sequence change and key select each have a PcSeq function, while PCSEQENTER writes
            // only a parenthesis. The tab variant below has a named enter handler.
            code += "sapUrMapi_PcSeq_setActiveItem(";
        } else if (ev == ClientEvent.PCSEQKEYSELECT) {
            code += "sapUrMapi_PcSeq_keySelect(";
        } else if (ev == ClientEvent.PCSEQENTER) {
            code += "(";
        } else if (ev == ClientEvent.PCTABCREATE) {
            code += "sapUrMapi_PcTabSeq_RegisterCreate(";
        } else if (ev == ClientEvent.PCTABRESIZE) {
            code += "(";
        } else if (ev == ClientEvent.PCTABCHANGE) {
            code += "sapUrMapi_PcTabs_setActiveItem(";
        } else if (ev == ClientEvent.PCTABKEYSELECT) {
            code += "sapUrMapi_PcTabs_keySelect(";
        } else if (ev == ClientEvent.PCTABENTER) {
            code += "sapUrMapi_PcTabs_enter(";
        } else if (ev == ClientEvent.PCCREATE) {
            code += "UR_PcCreate(";
        } else if (ev == ClientEvent.PCRESIZE) {
            code += "(";
        } else if (ev == ClientEvent.PHASEONCLICK) {
            // Phase click writes the PhInPhaseSelect function. The other phase indicator events
            // use PhaseIndicator names: GOTOSEL writes the key-down function and ITEMACC the
            // key-down-step one.
            code += "sapUrMapi_PhInPhaseSelect(";
        } else if (ev == ClientEvent.PHASEINDICATORCREATE) {
            code += "sapUrMapi_PhaseIndicator_create(";
        } else if (ev == ClientEvent.PHASEINDICATORGOTOSEL) {
            code += "sapUrMapi_PhaseIndicator_keydown(";
        } else if (ev == ClientEvent.PHASEINDICATORITEMACC) {
            code += "sapUrMapi_PhaseIndicator_keydownStep(";
        } else if (ev == ClientEvent.PHASEINDICATORITEMFOCUSVALUE) {
            code += "sapUrMapi_PhaseIndicator_setFocusAttribute(";
        } else if (ev == ClientEvent.PICLOSE) {
            code += "UR_PiClose(";
        } else if (ev == ClientEvent.POPUPMENUKEYDOWN) {
            // The popup-menu events use the me. form except the standalone ones, POPUPMENUCREATE
            // and the popup trigger events, which are written as global calls.
            code += "me.";
            code += "UR_MnuKeyDown(";
        } else if (ev == ClientEvent.POPUPMENUITEMMOUSEOVER) {
            code += "me.";
            code += "UR_MnuToggle(";
        } else if (ev == ClientEvent.POPUPMENUITEMSELECT) {
            code += "me.";
            code += "sapUrMapi_PopupMenu_selectItem(";
        } else if (ev == ClientEvent.POPUPMENUITEMLINKCLICK) {
            code += "me.";
            code += "UR_MnuItemLinkClick(";
        } else if (ev == ClientEvent.POPUPMENUCLOSE) {
            code += "me.";
            code += "UR_MnuClose(";
        } else if (ev == ClientEvent.POPUPMENUFOCUSSTANDALONE) {
            code += "UR_MnuFocusSA(";
        } else if (ev == ClientEvent.POPUPMENUBLURSTANDALONE) {
            code += "UR_MnuBlurSA(";
        } else if (ev == ClientEvent.POPUPMENUENTERSTANDALONE) {
            code += "UR_MnuEnterSA(";
        } else if (ev == ClientEvent.POPUPMENULEAVESTANDALONE) {
            code += "UR_MnuLeaveSA(";
        } else if (ev == ClientEvent.POPUPMENUCREATE) {
            code += "UR_MnuInit(";
        } else if (ev == ClientEvent.POPUPMENUSCROLL) {
            code += "me.";
            code += "UR_MnuItemScroll(";
        } else if (ev == ClientEvent.POPUPTRIGGERHOVER) {
            // Popup trigger hover, open-menu and create are global calls without me.. Create
            // writes UR_PopupTriggerCreate( with no underscore before Create, unlike the other
            // two.
            code += "UR_PopupTrigger_Hover(";
        } else if (ev == ClientEvent.POPUPTRIGGEROPENMENU) {
            code += "UR_PopupTrigger_OpenMenu(";
        } else if (ev == ClientEvent.POPUPTRIGGERCREATE) {
            code += "UR_PopupTriggerCreate(";
        } else if (ev == ClientEvent.RADIOBUTTONCREATE) {
            // Radio button create, change, blur, key-down and focus use the prefixed names.
            // RADIOBUTTONSELECT alone maps to UR_RbgChange(.
            code += "sapUrMapi_RadioButton_registerCreate(";
        } else if (ev == ClientEvent.RADIOBUTTONCHANGE) {
            code += "sapUrMapi_RadioButton_toggle(";
        } else if (ev == ClientEvent.RADIOBUTTONBLUR) {
            code += "sapUrMapi_RadioButton_blur(";
        } else if (ev == ClientEvent.RADIOBUTTONKEYDOWN) {
            code += "sapUrMapi_RadioButton_keydown(";
        } else if (ev == ClientEvent.RADIOBUTTONFOCUS) {
            code += "sapUrMapi_RadioButton_focus(";
        } else if (ev == ClientEvent.RADIOBUTTONSELECT) {
            code += "UR_RbgChange(";
        } else if (ev == ClientEvent.ROADMAPFOCUSSELECTED) {
            // The road map handlers are all UR_RoadMap_ functions. ROADMAPGETSELECTED and
            // ROADMAPGETINITIALSELELECTED, further down, write the same getSelected prefix.
            code += "UR_RoadMap_focusSelected(";
        } else if (ev == ClientEvent.ROADMAPGETSELECTED) {
            code += "UR_RoadMap_getSelected(";
        } else if (ev == ClientEvent.ROADMAPKEYDOWN) {
            code += "UR_RoadMap_keydownStep(";
        } else if (ev == ClientEvent.ROADMAPSETFOCUSIDX) {
            code += "UR_RoadMap_setFocusStep(";
        } else if (ev == ClientEvent.ROADMAPKEYDOWNEDGES) {
            code += "UR_RoadMap_keydownEdge(";
        } else if (ev == ClientEvent.ROADMAPFOCUSEDGES) {
            code += "UR_RoadMap_setFocusEdge(";
        } else if (ev == ClientEvent.ROADMAPPAGING) {
            code += "UR_RoadMap_pagingSteps(";
        } else if (ev == ClientEvent.ROADMAPHOVEREDGES) {
            code += "UR_RoadMap_hoverEdges(";
        } else if (ev == ClientEvent.ROADMAPSELECTSTEP) {
            code += "UR_RoadMap_selectStep(";
        } else if (ev == ClientEvent.ROADMAPGETINITIALSELELECTED) {
            code += "UR_RoadMap_getSelected(";
        } else if (ev == ClientEvent.ROADMAPHOVERSTEP) {
            code += "UR_RoadMap_hoverStep(";
        } else if (ev == ClientEvent.SAPTABLECLICK) {
            code += "UR_SapTableClick(";
        } else if (ev == ClientEvent.SAPTABLEKEYDOWN) {
            code += "UR_SapTableKeydown(";
        } else if (ev == ClientEvent.SAPTABLEACTIVATE) {
            code += "UR_SapTableActivate(";
        } else if (ev == ClientEvent.SAPTABLECELLCLICK) {
            code += "UR_SapTableCellClick(";
        } else if (ev == ClientEvent.SAPTABLEHEADERCLICK) {
            code += "UR_SapTableHeaderCellClick(";
        } else if (ev == ClientEvent.SAPTABLEHEADERSORT) {
            code += "UR_SapTableHeaderSortClick(";
        } else if (ev == ClientEvent.SAPTABLEHEADERPOPUPCLICK) {
            code += "(";
        } else if (ev == ClientEvent.SAPTABLEHCELLEXPAND) {
            code += "alert(";
        } else if (ev == ClientEvent.SAPTABLEHCELLCOLLAPSE) {
            code += "alert(";
        } else if (ev == ClientEvent.SAPTABLESELECTIONCELLCLICK) {
            code += "UR_SapTableSelectionCellClick(";
        } else if (ev == ClientEvent.SELECTABLELINKBARITEMSELECT) {
            // The four selectable link bar events each write their own UR_SelectableLinkBar
            // handler.
            code += "UR_SelectableLinkBarSelect(";
        } else if (ev == ClientEvent.SELECTABLELINKBARPAGING) {
            code += "UR_SelectableLinkBarPaging(";
        } else if (ev == ClientEvent.SELECTABLELINKBARCREATE) {
            code += "UR_SelectableLinkBarCreate(";
        } else if (ev == ClientEvent.SELECTABLELINKBARKEYDOWN) {
            code += "UR_SelectableLinkBarKeydown(";
        } else if (ev == ClientEvent.TABLECELLCLICK) {
            // TABLESELECTROW and TABLESELECTROWCLICK, two branches down, both write
            // UR_TableSelectRow(.
            code += "UR_TableCellClick(";
        } else if (ev == ClientEvent.TABLEHEADERCELLCLICK) {
            code += "UR_TableHeaderCellClick(";
        } else if (ev == ClientEvent.TABLESELECTROW) {
            code += "UR_TableSelectRow(";
        } else if (ev == ClientEvent.TABLESELECTROWCLICK) {
            code += "UR_TableSelectRow(";
        } else if (ev == ClientEvent.TABLEOPENSELECTMENU) {
            code += "UR_TableOpenSelectMenu(";
        } else if (ev == ClientEvent.TABLEHEADERCELLSORT) {
            code += "UR_TableHeaderCellSort(";
        } else if (ev == ClientEvent.TABLEKEYDOWN) {
            code += "sapUrMapi_Table_keydown(";
        } else if (ev == ClientEvent.TABLEACTIVATE) {
            code += "sapUrMapi_Table_activate(";
        } else if (ev == ClientEvent.TABSTRIPCREATE) {
            // Tab strip create, change, key select and enter follow the pattern of the PcTabs
            // functions above, but with TabStrip names.
            code += "sapUrMapi_TabStrip_RegisterCreate(";
        } else if (ev == ClientEvent.TABCHANGE) {
            code += "sapUrMapi_TabStrip_setActiveItem(";
        } else if (ev == ClientEvent.TABKEYSELECT) {
            code += "sapUrMapi_TabStrip_keySelect(";
        } else if (ev == ClientEvent.TABSTRIPENTER) {
            code += "sapUrMapi_TabStrip_enter(";
        } else if (ev == ClientEvent.TEXTEDITFOCUS) {
            // Text edit focus, blur and key-down use prefixed names, select-start writes
            // UR_Handle(, and key-up writes only a parenthesis.
            code += "sapUrMapi_TextEdit_focus(";
        } else if (ev == ClientEvent.TEXTEDITONCHANGE) {
            // This name starts with Ur_ rather than UR_. JavaScript names are case-sensitive, so
            // it is a distinct name and must match the client function as spelled.
            code += "Ur_TextEditOnChange(";
        } else if (ev == ClientEvent.TEXTEDITSELECTSTART) {
            code += "UR_Handle(";
        } else if (ev == ClientEvent.TEXTEDITBLUR) {
            code += "sapUrMapi_TextEdit_blur(";
        } else if (ev == ClientEvent.TEXTEDITKEYDOWN) {
            code += "sapUrMapi_TextEdit_keydown(";
        } else if (ev == ClientEvent.TEXTEDITKEYUP) {
            code += "(";
        } else if (ev == ClientEvent.TOOLBARITEMTOGGLE) {
            code += "UR_ToolbarItemToggle(";
        } else if (ev == ClientEvent.TOOLBARBUTTONCLICK) {
            // Toolbar button click and section click write separate handlers, so the caller picks
            // the branch by the event constant.
            code += "UR_ToolbarButtonClick(";
        } else if (ev == ClientEvent.TOOLBARBUTTONSECTIONCLICK) {
            code += "UR_ToolbarButtonSectionClick(";
        } else if (ev == ClientEvent.TOOLBARDROPDOWNDYNAMICBLUR) {
            code += "UR_DDDynamicBlur(";
        } else if (ev == ClientEvent.TOOLBARDROPDOWNDYNAMICCHANGE) {
            code += "UR_DDDynamicChange(";
        } else if (ev == ClientEvent.TOOLBARDROPDOWNDYNAMICFOCUS) {
            code += "UR_DDDynamicFocus(";
        } else if (ev == ClientEvent.TOOLBARDROPDOWNDYNAMICHANDLECLICK) {
            code += "UR_DDDynamicClick(";
        } else if (ev == ClientEvent.TOOLBARDROPDOWNDYNAMICKEYDOWN) {
            code += "UR_DDDynamicKeydown(";
        } else if (ev == ClientEvent.TOOLBARDROPDOWNDYNAMICKEYUP) {
            code += "UR_DDDynamicKeyup(";
        } else if (ev == ClientEvent.TOOLBARDROPDOWNDYNAMICSELECTSTART) {
            code += "UR_DDDynamicSelect(";
        } else if (ev == ClientEvent.TOOLBARINPUTFIELDBLUR) {
            code += "sapUrMapi_ToolbarInputField_blur(";
        } else if (ev == ClientEvent.TOOLBARINPUTFIELDCHANGE) {
            // Toolbar input field change, focus, help click and keydown reuse the plain InputField
            // handlers. Blur, keypress, keyup, selectstart and mouseup have toolbar-specific ones.
            code += "sapUrMapi_InputField_change(";
        } else if (ev == ClientEvent.TOOLBARINPUTFIELDFOCUS) {
            code += "sapUrMapi_InputField_focus(";
        } else if (ev == ClientEvent.TOOLBARINPUTFIELDFIELDHELPCLICK) {
            code += "sapUrMapi_InputFieldHelpClick(";
        } else if (ev == ClientEvent.TOOLBARINPUTFIELDKEYDOWN) {
            code += "sapUrMapi_InputField_keydown(";
        } else if (ev == ClientEvent.TOOLBARINPUTFIELDKEYPRESS) {
            code += "UR_ToolbarInputFieldKeyPress(";
        } else if (ev == ClientEvent.TOOLBARINPUTFIELDKEYUP) {
            code += "UR_ToolbarInputFieldKeyUp(";
        } else if (ev == ClientEvent.TOOLBARINPUTFIELDSELECTSTART) {
            code += "UR_ToolbarInputFieldSelectStart(";
        } else if (ev == ClientEvent.TOOLBARINPUTFIELDMOUSEUP) {
            code += "UR_ToolbarInputFieldMouseUp(";
        } else if (ev == ClientEvent.TOOLBARLINKCLICK) {
            // TOOLBARLINKCLICK writes the generic UR_Handle(, not the UR_LinkClick( that LINKCLICK
            // writes.
            code += "UR_Handle(";
        } else if (ev == ClientEvent.TRAYCREATE) {
            // Tray create registers through a RegisterCreate function, while expansion calls
            // UR_TrcToggle(.
            code += "sapUrMapi_Tray_RegisterCreate(";
        } else if (ev == ClientEvent.TRAYEXPAND) {
            code += "UR_TrcToggle(";
        } else if (ev == ClientEvent.TRAYOPTIONMENU) {
            // The trailing 2 is part of the function name. TRAYOPTIONMENUCLICK maps to a separate
            // UR_TrayOptionMenuClick(.
            code += "sapUrMapi_Tray_showOptionMenu2(";
        } else if (ev == ClientEvent.TRAYOPTIONMENUCLICK) {
            code += "UR_TrayOptionMenuClick(";
        } else if (ev == ClientEvent.TREEENTER) {
            // Tree events mostly use shortened UR_Tre and UR_TreNd names. Control enter and drag
            // enter write UR_Handle(, while control exit has its own handler.
            code += "UR_TreEnter(";
        } else if (ev == ClientEvent.TREENODECLICK) {
            code += "UR_TreNdClick(";
        } else if (ev == ClientEvent.TREENODETOGGLE) {
            code += "UR_TreNdToggle(";
        } else if (ev == ClientEvent.TREECOLLAPSEALL) {
            code += "UR_TreCollapseAll(";
        } else if (ev == ClientEvent.TREEEXPANDALL) {
            code += "UR_TreExpandAll(";
        } else if (ev == ClientEvent.TREENODECONTROLENTER) {
            code += "UR_Handle(";
        } else if (ev == ClientEvent.TREENODECONTROLEXIT) {
            code += "UR_TreNdControlExit(";
        } else if (ev == ClientEvent.TREENODEDRAGENTER) {
            code += "UR_Handle(";
        } else if (ev == ClientEvent.TREENODEKEYDOWN) {
            code += "UR_TreNdKeyDown(";
        } else if (ev == ClientEvent.TREENODEMOUSEOVER) {
            code += "UR_TreMouseOver(";
        } else if (ev == ClientEvent.TREENODEMOUSEOUT) {
            code += "UR_TreMouseOut(";
        } else if (ev == ClientEvent.TREENODERIGHTCLICK) {
            code += "UR_TreRightClick(";
        } else if (ev == ClientEvent.TREENODECONTEXTMENU) {
            code += "UR_TreContextMenu(";
        } else if (ev == ClientEvent.TRISTATECHECKBOXCLICK) {
            // Tri-state checkbox click, blur and focus use UR_TriCbx names, separate from the
            // plain checkbox handlers. This chain has no key-down mapping for it.
            code += "UR_TriCbxClick(";
        } else if (ev == ClientEvent.TRISTATECHECKBOXBLUR) {
            code += "UR_TriCbxBlur(";
        } else if (ev == ClientEvent.TRISTATECHECKBOXFOCUS) {
            code += "UR_TriCbxFocus(";
        } else if (ev == ClientEvent.VIEWSWITCHERNODECLICK) {
            // The three view switcher events write only a parenthesis.
            code += "(";
        } else if (ev == ClientEvent.VIEWSWITCHERNODEDRAGENTER) {
            code += "(";
        } else if (ev == ClientEvent.VIEWSWITCHERNODERIGHTCLICK) {
            code += "(";
        } else {
            code += " UR_NotHandled(";
        }
        // Only the prefix is written, and the caller must follow with the parameters and
        // writeFunctionCallEnd. Nothing is buffered, so an exception thrown between those calls
        // leaves the partial call in the writer.
        w.write(code);
    }

    /**
     * Writes an event attribute opening followed by the handler name and "(". It is closed by
     * writeEventEnd, which writes ");" and the closing quote. Example: "onclick" with BUTTONCLICK,
     * then "b1" as the first parameter, then "event" through the unquoted overload, then
     * writeEventEnd gives  onclick="UR_ButtonClick('b1',event);". eventName is written as given.
     */
    public static void writeEventBegin(PrintWriter w, String eventName, ClientEvent ev) {
        // writes the event attribute and the opening of its JavaScript handler call
        String code = "";
        // The attribute opening, e.g. ` onclick="`, carries its own leading space like
        // writeAttribute output, so it can follow writeBeginTag directly.
        code += " " + eventName + "=" + QUOTES;
        // With a null event only the attribute opening is written, and the parameters follow with
        // no function name before them.
        if (ev == null) {
            ev = null;
        } else if (ev == ClientEvent.SKIPCONTAINER) {
            // Each branch appends its prefix after the attribute opening already in code. For
            // example, LINKCLICK with "onclick" gives " onclick="UR_LinkClick(".
            code += "sapUrMapi_skip(";
        } else if (ev == ClientEvent.BREADCRUMBITEMCLICK) {
            code += "UR_BreadCrumbItemClick(";
        } else if (ev == ClientEvent.BREADCRUMBSINGLELINKCLICK) {
            code += "UR_BreadCrumbSingleLinkClick(";
        } else if (ev == ClientEvent.BREADCRUMBKEYDOWN) {
            code += "sapUrMapi_BreadCrumb_keydown(";
        } else if (ev == ClientEvent.BREADCRUMBDEACTIVATE) {
            code += "sapUrMapi_BreadCrumb_deactivate(";
        } else if (ev == ClientEvent.BREADCRUMBACTIVATE) {
            code += "sapUrMapi_BreadCrumb_activate(";
        } else if (ev == ClientEvent.BUTTONCLICK) {
            code += "UR_ButtonClick(";
        } else if (ev == ClientEvent.CHECKBOXCLICK) {
            code += "UR_CbxClick(";
        } else if (ev == ClientEvent.CHECKBOXBLUR) {
            code += "sapUrMapi_CheckBox_blur(";
        } else if (ev == ClientEvent.CHECKBOXKEYDOWN) {
            code += "sapUrMapi_CheckBox_keydown(";
        } else if (ev == ClientEvent.CHECKBOXFOCUS) {
            code += "sapUrMapi_CheckBox_focus(";
        } else if (ev == ClientEvent.LABELFOCUS) {
            code += "UR_LabelFocus(";
        } else if (ev == ClientEvent.LABELCLICK) {
            code += "UR_LabelClick(";
        } else if (ev == ClientEvent.LABELDBLCLICK) {
            code += "UR_LabelDblClick(";
        } else if (ev == ClientEvent.COMBOBOXCREATE) {
            code += "UR_ComboBoxCreate(";
        } else if (ev == ClientEvent.COMBOBOXCLICK) {
            code += "UR_ComboBox_click(";
        } else if (ev == ClientEvent.COMBOBOXMOUSEDOWN) {
            code += "sapUrMapi_ComboBox_mousedown(";
        } else if (ev == ClientEvent.COMBOBOXSELECTIONCHANGE) {
            code += "UR_ComboBox_selectChange(";
        } else if (ev == ClientEvent.COMBOBOXBEFORELISTLOAD) {
            code += "UR_NotHandled(";
        } else if (ev == ClientEvent.COMBOBOXSELECT) {
            code += "UR_ComboBox_select(";
        } else if (ev == ClientEvent.COMBOBOXSELECTSTARTDDLB) {
            code += "UR_ComboBox_selectstartDdlb(";
        } else if (ev == ClientEvent.COMBOBOXKEYDOWN) {
            code += "sapUrMapi_ComboBox_keydown(";
        } else if (ev == ClientEvent.COMBOBOXFOCUS) {
            code += "sapUrMapi_ComboBox_focusDdlb(";
        } else if (ev == ClientEvent.COMBOBOXBLUR) {
            code += "sapUrMapi_ComboBox_blurDdlb(";
        } else if (ev == ClientEvent.DATENAVIGATORNAVIGATE) {
            code += "UR_DateNavigatorNavigate(";
        } else if (ev == ClientEvent.DATENAVIGATORMONTHCLICK) {
            code += "UR_DateNavigatorMonthClick(";
        } else if (ev == ClientEvent.DATENAVIGATORKEYDOWN) {
            code += "sapUrMapi_DateNavigator_keydown(";
        } else if (ev == ClientEvent.DATENAVIGATORACTIVATE) {
            code += "sapUrMapi_DateNavigator_activate(";
        } else if (ev == ClientEvent.DATENAVIGATORMOUSEMOVE) {
            code += "sapUrMapi_DateNavigator_mousemove(";
        } else if (ev == ClientEvent.DATENAVIGATORWEEKCLICK) {
            code += "UR_DateNavigatorWeekClick(";
        } else if (ev == ClientEvent.DATENAVIGATORDAYCLICK) {
            code += "UR_DateNavigatorDayClick(";
        } else if (ev == ClientEvent.DRAGSTART) {
            // Here a bare parenthesis gives an attribute such as ondragstart="(...);", which
            // evaluates the parameters as a grouped expression and calls no function.
            code += "(";
        } else if (ev == ClientEvent.DRAG) {
            code += "(";
        } else if (ev == ClientEvent.DRAGEND) {
            code += "(";
        } else if (ev == ClientEvent.DRAGMOUSEDOWN) {
            code += "ur_Drag_start(";
        } else if (ev == ClientEvent.DRAGMOUSEUP) {
            code += "ur_Drag_end(";
        } else if (ev == ClientEvent.DRAGMOUSEMOVE) {
            code += "ur_Drag_progress(";
        } else if (ev == ClientEvent.DROPDOWNDYNAMICBLUR) {
            code += "UR_DDDynamicBlur(";
        } else if (ev == ClientEvent.DROPDOWNDYNAMICCHANGE) {
            code += "UR_DDDynamicChange(";
        } else if (ev == ClientEvent.DROPDOWNDYNAMICFOCUS) {
            code += "UR_DDDynamicFocus(";
        } else if (ev == ClientEvent.DROPDOWNDYNAMICHANDLECLICK) {
            code += "UR_DDDynamicClick(";
        } else if (ev == ClientEvent.DROPDOWNDYNAMICKEYDOWN) {
            code += "UR_DDDynamicKeydown(";
        } else if (ev == ClientEvent.DROPDOWNDYNAMICKEYUP) {
            code += "UR_DDDynamicKeyup(";
        } else if (ev == ClientEvent.DROPDOWNDYNAMICSELECTSTART) {
            code += "UR_DDDynamicSelect(";
        } else if (ev == ClientEvent.DROPDOWNLISTBOXSELECTIONCHANGE) {
            code += "UR_DDListBoxChange(";
        } else if (ev == ClientEvent.DROPDOWNLISTBOXBLUR) {
            code += "UR_DDListBoxBlur(";
        } else if (ev == ClientEvent.DROPDOWNLISTBOXFOCUS) {
            code += "UR_DDListBoxFocus(";
        } else if (ev == ClientEvent.DROPDOWNLISTBOXKEYDOWN) {
            code += "UR_DDListBoxKeydown(";
        } else if (ev == ClientEvent.DRAGENTER) {
            code += "(";
        } else if (ev == ClientEvent.DRAGLEAVE) {
            code += "(";
        } else if (ev == ClientEvent.DRAGOVER) {
            code += "(";
        } else if (ev == ClientEvent.DROP) {
            code += "(";
        } else if (ev == ClientEvent.FILEUPLOADCHANGE) {
            code += "sapUrMapi_FileUpload_change(";
        } else if (ev == ClientEvent.FILEUPLOADKEYDOWN) {
            code += "UR_NotHandled(";
        } else if (ev == ClientEvent.FILEUPLOADKEYUP) {
            code += "UR_NotHandled(";
        } else if (ev == ClientEvent.FILEUPLOADSELECTSTART) {
            code += "UR_NotHandled(";
        } else if (ev == ClientEvent.FOCUSRECTCREATE) {
            code += "sapUrMapi_Focus_RegisterCreate(";
        } else if (ev == ClientEvent.TABLENAVIGATIONLINEUP) {
            code += "UR_TableNavLineUp(";
        } else if (ev == ClientEvent.TABLENAVIGATIONLINEDOWN) {
            code += "UR_TableNavLineDown(";
        } else if (ev == ClientEvent.TABLENAVIGATIONPAGEUP) {
            code += "UR_TableNavPageUp(";
        } else if (ev == ClientEvent.TABLENAVIGATIONPAGEDOWN) {
            code += "UR_TableNavPageDown(";
        } else if (ev == ClientEvent.TABLENAVIGATIONTOP) {
            code += "UR_TableNavTop(";
        } else if (ev == ClientEvent.TABLENAVIGATIONBOTTOM) {
            code += "UR_TableNavBottom(";
        } else if (ev == ClientEvent.TABLECLICK) {
            code += "UR_TableClick(";
        } else if (ev == ClientEvent.GEOMAPMOVE) {
            code += "UR_Handle(";
        } else if (ev == ClientEvent.GEOMAPIMAGEMOVECLICK) {
            code += "UR_Handle(";
        } else if (ev == ClientEvent.GEOMAPIMAGEZOOMCLICK) {
            code += "UR_Handle(";
        } else if (ev == ClientEvent.GEOMAPIMAGECLICK) {
            code += "UR_Handle(";
        } else if (ev == ClientEvent.GEOMAPZOOMIN) {
            code += "UR_Handle(";
        } else if (ev == ClientEvent.GEOMAPZOOMOUT) {
            code += "UR_Handle(";
        } else if (ev == ClientEvent.GEOMAPZOOMSTEPCLICK) {
            code += "UR_Handle(";
        } else if (ev == ClientEvent.GEOMAPRESET) {
            code += "UR_Handle(";
        } else if (ev == ClientEvent.IMAGEKEYDOWN) {
            code += "UR_ImageKeyDown(";
        } else if (ev == ClientEvent.IMAGEDBLCLICK) {
            code += "UR_ImageDblClick(";
        } else if (ev == ClientEvent.IMAGECLICK) {
            code += "UR_ImageClick(";
        } else if (ev == ClientEvent.IMAGEMOUSEOVER) {
            code += "UR_ImageMouseOver(";
        } else if (ev == ClientEvent.IMAGERIGHTCLICK) {
            code += "UR_ImageRightClick(";
        } else if (ev == ClientEvent.INPUTFIELDBLUR) {
            code += "sapUrMapi_InputField_Blur(";
        } else if (ev == ClientEvent.INPUTFIELDCHANGE) {
            code += "sapUrMapi_InputField_change(";
        } else if (ev == ClientEvent.INPUTFIELDFOCUS) {
            code += "sapUrMapi_InputField_focus(";
        } else if (ev == ClientEvent.INPUTFIELDFIELDHELPCLICK) {
            code += "sapUrMapi_InputFieldHelpClick(";
        } else if (ev == ClientEvent.INPUTFIELDKEYDOWN) {
            code += "sapUrMapi_InputField_keydown(";
        } else if (ev == ClientEvent.INPUTFIELDKEYPRESS) {
            code += "UR_InputFieldKeyPress(";
        } else if (ev == ClientEvent.INPUTFIELDKEYUP) {
            code += "sapUrMapi_InputField_KeyUp(";
        } else if (ev == ClientEvent.INPUTFIELDSELECTSTART) {
            code += "UR_InputFieldSelectStart(";
        } else if (ev == ClientEvent.INPUTFIELDMOUSEUP) {
            code += "UR_InputFieldMouseUp(";
        } else if (ev == ClientEvent.INPUTFIELDDBLCLICK) {
            code += "UR_InputFieldDblClick(";
        } else if (ev == ClientEvent.ITEMLISTBOXCREATE) {
            code += "UR_ItemListBoxCreate(";
        } else if (ev == ClientEvent.ITEMLISTBOXKEYDOWN) {
            code += "sapUrMapi_ItemListBox_keydown(";
        } else if (ev == ClientEvent.ITEMLISTBOXCLICK) {
            code += "UR_ItemListBoxClick(";
        } else if (ev == ClientEvent.ITEMLISTBOXFOCUS) {
            code += "sapUrMapi_ItemListBox_focus(";
        } else if (ev == ClientEvent.ITEMLISTBOXKEYPRESS) {
            code += "UR_ItemListBoxKeypress(";
        } else if (ev == ClientEvent.ITEMLISTBOXBLUR) {
            code += "sapUrMapi_ItemListBox_blur(";
        } else if (ev == ClientEvent.ITEMLISTBOXMOUSEDOWN) {
            code += "UR_ItemListBoxMousedown(";
        } else if (ev == ClientEvent.ITEMLISTBOXSELECTSTART) {
            code += "UR_ItemListBoxSelectstart(";
        } else if (ev == ClientEvent.ITEMLISTBOXMOUSEOVERPOPUP) {
            // The me. forms go inside the attribute as well, e.g. "
            // onmouseover="me.UR_ItemListBoxMouseover(" for eventName "onmouseover".
            code += "me.";
            code += "UR_ItemListBoxMouseover(";
        } else if (ev == ClientEvent.ITEMLISTBOXCLICKPOPUP) {
            code += "me.";
            code += "UR_ItemListBoxClick(";
        } else if (ev == ClientEvent.ITEMLISTBOXFOCUSPOPUP) {
            code += "me.";
            code += "UR_ItemListBoxFocus(";
        } else if (ev == ClientEvent.ITEMLISTBOXKEYPRESSPOPUP) {
            code += "me.";
            code += "UR_ItemListBoxKeypress(";
        } else if (ev == ClientEvent.ITEMLISTBOXBLURPOPUP) {
            code += "me.";
            code += "UR_ItemListBoxBlur(";
        } else if (ev == ClientEvent.ITEMLISTBOXMOUSEDOWNPOPUP) {
            code += "me.";
            code += "UR_ItemListBoxMousedown(";
        } else if (ev == ClientEvent.ITEMLISTBOXSELECTSTARTPOPUP) {
            code += "me.";
            code += "UR_ItemListBoxSelectstart(";
        } else if (ev == ClientEvent.TEXTVIEWCLICK) {
            code += "UR_TextViewClick(";
        } else if (ev == ClientEvent.TEXTVIEWMOUSEOVER) {
            code += "UR_TextViewMouseOver(";
        } else if (ev == ClientEvent.TEXTVIEWRIGHTCLICK) {
            code += "UR_TextViewRightClick(";
        } else if (ev == ClientEvent.TEXTVIEWKEYDOWN) {
            code += "UR_TextViewKeyDown(";
        } else if (ev == ClientEvent.TEXTVIEWDBLCLICK) {
            code += "UR_TextViewClick(";
        } else if (ev == ClientEvent.TEXTVIEWFOCUS) {
            code += "sapUrMapi_TextView_focus(";
        } else if (ev == ClientEvent.LINKCLICK) {
            code += "UR_LinkClick(";
        } else if (ev == ClientEvent.LINKMOUSEOVER) {
            code += "UR_LinkMouseOver(";
        } else if (ev == ClientEvent.LINKRIGHTCLICK) {
            code += "UR_LinkRightClick(";
        } else if (ev == ClientEvent.LINKKEYDOWN) {
            code += "UR_LinkKeyDown(";
        } else if (ev == ClientEvent.LISTBOXSELECTIONCHANGE) {
            code += "UR_ListBoxChange(";
        } else if (ev == ClientEvent.LISTBOXBLUR) {
            code += "sapUrMapi_ListBox_blur(";
        } else if (ev == ClientEvent.LISTBOXFOCUS) {
            code += "sapUrMapi_ListBox_focus(";
        } else if (ev == ClientEvent.LISTBOXKEYDOWN) {
            code += "sapUrMapi_ListBox_keydown(";
        } else if (ev == ClientEvent.MENUBARKEYDOWN) {
            code += "UR_MenuBarKeyDown(";
        } else if (ev == ClientEvent.MENUBARITEMKEYDOWN) {
            code += "UR_MenuBarItemKeyDown(";
        } else if (ev == ClientEvent.MENUBARITEMCLICK) {
            code += "UR_MenuBarClick(";
        } else if (ev == ClientEvent.MENUBARITEMMOUSEOVER) {
            code += "UR_MenuBarMouseOver(";
        } else if (ev == ClientEvent.MENUBARITEMMOUSEOUT) {
            code += "UR_MenuBarMouseOut(";
        } else if (ev == ClientEvent.MENUBARITEMRIGHTCLICK) {
            code += "UR_MenuBarRightClick(";
        } else if (ev == ClientEvent.MESSAGEBARCLICK) {
            code += "sapUrMapi_MessageBar_navigateToField(";
        } else if (ev == ClientEvent.NAVIGATEPAGETOP) {
            code += "sapUrMapi_Paginator_navBegin(";
        } else if (ev == ClientEvent.NAVIGATEPAGEEND) {
            code += "sapUrMapi_Paginator_navEnd(";
        } else if (ev == ClientEvent.NAVIGATEPAGENEXT) {
            code += "sapUrMapi_Paginator_navNextPage(";
        } else if (ev == ClientEvent.NAVIGATEPAGEPREVIOUS) {
            code += "sapUrMapi_Paginator_navPrevPage(";
        } else if (ev == ClientEvent.NAVIGATEITEMNEXT) {
            code += "sapUrMapi_Paginator_navNext(";
        } else if (ev == ClientEvent.NAVIGATEITEMPREVIOUS) {
            code += "sapUrMapi_Paginator_navPrev(";
        } else if (ev == ClientEvent.ITEMJUMPER) {
            code += "sapUrMapi_Paginator_showMenu(";
        } else if (ev == ClientEvent.ITEMJUMPERCLICK) {
            code += "sapUrMapi_Paginator_showMenu(";
        } else if (ev == ClientEvent.PAGINPUTFIELDCHANGE) {
            code += "UR_Handle(";
        } else if (ev == ClientEvent.PAGINPUTFIELDKEYDOWN) {
            code += "UR_Handle(";
        } else if (ev == ClientEvent.PAGINATORKEYDOWN) {
            code += "sapUrMapi_Paginator_keydown(";
        } else if (ev == ClientEvent.PCICONCLICK) {
            code += "UR_PcIcoBtnClick(";
        } else if (ev == ClientEvent.PCSEQCREATE) {
            code += "sapUrMapi_PcTabSeq_RegisterCreate(";
        } else if (ev == ClientEvent.PCSEQRESIZE) {
            code += "(";
        } else if (ev == ClientEvent.PCCOLLAPSE) {
            code += "sapUrMapi_Pc_toggle(";
        } else if (ev == ClientEvent.PCEXPAND) {
            code += "sapUrMapi_Pc_toggle(";
        } else if (ev == ClientEvent.PCOPTIONMENU) {
            code += "sapUrMapi_Pc_showOptionMenu(";
        } else if (ev == ClientEvent.PCSEQCHANGE) {
            code += "sapUrMapi_PcSeq_setActiveItem(";
        } else if (ev == ClientEvent.PCSEQKEYSELECT) {
            code += "sapUrMapi_PcSeq_keySelect(";
        } else if (ev == ClientEvent.PCSEQENTER) {
            code += "(";
        } else if (ev == ClientEvent.PCTABCREATE) {
            code += "sapUrMapi_PcTabSeq_RegisterCreate(";
        } else if (ev == ClientEvent.PCTABRESIZE) {
            code += "(";
        } else if (ev == ClientEvent.PCTABCHANGE) {
            code += "sapUrMapi_PcTabs_setActiveItem(";
        } else if (ev == ClientEvent.PCTABKEYSELECT) {
            code += "sapUrMapi_PcTabs_keySelect(";
        } else if (ev == ClientEvent.PCTABENTER) {
            code += "sapUrMapi_PcTabs_enter(";
        } else if (ev == ClientEvent.PCCREATE) {
            code += "UR_PcCreate(";
        } else if (ev == ClientEvent.PCRESIZE) {
            code += "(";
        } else if (ev == ClientEvent.PHASEONCLICK) {
            code += "sapUrMapi_PhInPhaseSelect(";
        } else if (ev == ClientEvent.PHASEINDICATORCREATE) {
            code += "sapUrMapi_PhaseIndicator_create(";
        } else if (ev == ClientEvent.PHASEINDICATORGOTOSEL) {
            code += "sapUrMapi_PhaseIndicator_keydown(";
        } else if (ev == ClientEvent.PHASEINDICATORITEMACC) {
            code += "sapUrMapi_PhaseIndicator_keydownStep(";
        } else if (ev == ClientEvent.PHASEINDICATORITEMFOCUSVALUE) {
            code += "sapUrMapi_PhaseIndicator_setFocusAttribute(";
        } else if (ev == ClientEvent.PICLOSE) {
            code += "UR_PiClose(";
        } else if (ev == ClientEvent.POPUPMENUKEYDOWN) {
            code += "me.";
            code += "UR_MnuKeyDown(";
        } else if (ev == ClientEvent.POPUPMENUITEMMOUSEOVER) {
            code += "me.";
            code += "UR_MnuToggle(";
        } else if (ev == ClientEvent.POPUPMENUITEMSELECT) {
            code += "me.";
            code += "sapUrMapi_PopupMenu_selectItem(";
        } else if (ev == ClientEvent.POPUPMENUITEMLINKCLICK) {
            code += "me.";
            code += "UR_MnuItemLinkClick(";
        } else if (ev == ClientEvent.POPUPMENUCLOSE) {
            code += "me.";
            code += "UR_MnuClose(";
        } else if (ev == ClientEvent.POPUPMENUFOCUSSTANDALONE) {
            code += "UR_MnuFocusSA(";
        } else if (ev == ClientEvent.POPUPMENUBLURSTANDALONE) {
            code += "UR_MnuBlurSA(";
        } else if (ev == ClientEvent.POPUPMENUENTERSTANDALONE) {
            code += "UR_MnuEnterSA(";
        } else if (ev == ClientEvent.POPUPMENULEAVESTANDALONE) {
            code += "UR_MnuLeaveSA(";
        } else if (ev == ClientEvent.POPUPMENUCREATE) {
            code += "UR_MnuInit(";
        } else if (ev == ClientEvent.POPUPMENUSCROLL) {
            code += "me.";
            code += "UR_MnuItemScroll(";
        } else if (ev == ClientEvent.POPUPTRIGGERHOVER) {
            code += "UR_PopupTrigger_Hover(";
        } else if (ev == ClientEvent.POPUPTRIGGEROPENMENU) {
            code += "UR_PopupTrigger_OpenMenu(";
        } else if (ev == ClientEvent.POPUPTRIGGERCREATE) {
            code += "UR_PopupTriggerCreate(";
        } else if (ev == ClientEvent.RADIOBUTTONCREATE) {
            code += "sapUrMapi_RadioButton_registerCreate(";
        } else if (ev == ClientEvent.RADIOBUTTONCHANGE) {
            code += "sapUrMapi_RadioButton_toggle(";
        } else if (ev == ClientEvent.RADIOBUTTONBLUR) {
            code += "sapUrMapi_RadioButton_blur(";
        } else if (ev == ClientEvent.RADIOBUTTONKEYDOWN) {
            code += "sapUrMapi_RadioButton_keydown(";
        } else if (ev == ClientEvent.RADIOBUTTONFOCUS) {
            code += "sapUrMapi_RadioButton_focus(";
        } else if (ev == ClientEvent.RADIOBUTTONSELECT) {
            code += "UR_RbgChange(";
        } else if (ev == ClientEvent.ROADMAPFOCUSSELECTED) {
            code += "UR_RoadMap_focusSelected(";
        } else if (ev == ClientEvent.ROADMAPGETSELECTED) {
            code += "UR_RoadMap_getSelected(";
        } else if (ev == ClientEvent.ROADMAPKEYDOWN) {
            code += "UR_RoadMap_keydownStep(";
        } else if (ev == ClientEvent.ROADMAPSETFOCUSIDX) {
            code += "UR_RoadMap_setFocusStep(";
        } else if (ev == ClientEvent.ROADMAPKEYDOWNEDGES) {
            code += "UR_RoadMap_keydownEdge(";
        } else if (ev == ClientEvent.ROADMAPFOCUSEDGES) {
            code += "UR_RoadMap_setFocusEdge(";
        } else if (ev == ClientEvent.ROADMAPPAGING) {
            code += "UR_RoadMap_pagingSteps(";
        } else if (ev == ClientEvent.ROADMAPHOVEREDGES) {
            code += "UR_RoadMap_hoverEdges(";
        } else if (ev == ClientEvent.ROADMAPSELECTSTEP) {
            code += "UR_RoadMap_selectStep(";
        } else if (ev == ClientEvent.ROADMAPGETINITIALSELELECTED) {
            code += "UR_RoadMap_getSelected(";
        } else if (ev == ClientEvent.ROADMAPHOVERSTEP) {
            code += "UR_RoadMap_hoverStep(";
        } else if (ev == ClientEvent.SAPTABLECLICK) {
            code += "UR_SapTableClick(";
        } else if (ev == ClientEvent.SAPTABLEKEYDOWN) {
            code += "UR_SapTableKeydown(";
        } else if (ev == ClientEvent.SAPTABLEACTIVATE) {
            code += "UR_SapTableActivate(";
        } else if (ev == ClientEvent.SAPTABLECELLCLICK) {
            code += "UR_SapTableCellClick(";
        } else if (ev == ClientEvent.SAPTABLEHEADERCLICK) {
            code += "UR_SapTableHeaderCellClick(";
        } else if (ev == ClientEvent.SAPTABLEHEADERSORT) {
            code += "UR_SapTableHeaderSortClick(";
        } else if (ev == ClientEvent.SAPTABLEHEADERPOPUPCLICK) {
            code += "(";
        } else if (ev == ClientEvent.SAPTABLEHCELLEXPAND) {
            code += "alert(";
        } else if (ev == ClientEvent.SAPTABLEHCELLCOLLAPSE) {
            code += "alert(";
        } else if (ev == ClientEvent.SAPTABLESELECTIONCELLCLICK) {
            code += "UR_SapTableSelectionCellClick(";
        } else if (ev == ClientEvent.SELECTABLELINKBARITEMSELECT) {
            code += "UR_SelectableLinkBarSelect(";
        } else if (ev == ClientEvent.SELECTABLELINKBARPAGING) {
            code += "UR_SelectableLinkBarPaging(";
        } else if (ev == ClientEvent.SELECTABLELINKBARCREATE) {
            code += "UR_SelectableLinkBarCreate(";
        } else if (ev == ClientEvent.SELECTABLELINKBARKEYDOWN) {
            code += "UR_SelectableLinkBarKeydown(";
        } else if (ev == ClientEvent.TABLECELLCLICK) {
            code += "UR_TableCellClick(";
        } else if (ev == ClientEvent.TABLEHEADERCELLCLICK) {
            code += "UR_TableHeaderCellClick(";
        } else if (ev == ClientEvent.TABLESELECTROW) {
            code += "UR_TableSelectRow(";
        } else if (ev == ClientEvent.TABLESELECTROWCLICK) {
            code += "UR_TableSelectRow(";
        } else if (ev == ClientEvent.TABLEOPENSELECTMENU) {
            code += "UR_TableOpenSelectMenu(";
        } else if (ev == ClientEvent.TABLEHEADERCELLSORT) {
            code += "UR_TableHeaderCellSort(";
        } else if (ev == ClientEvent.TABLEKEYDOWN) {
            code += "sapUrMapi_Table_keydown(";
        } else if (ev == ClientEvent.TABLEACTIVATE) {
            code += "sapUrMapi_Table_activate(";
        } else if (ev == ClientEvent.TABSTRIPCREATE) {
            code += "sapUrMapi_TabStrip_RegisterCreate(";
        } else if (ev == ClientEvent.TABCHANGE) {
            code += "sapUrMapi_TabStrip_setActiveItem(";
        } else if (ev == ClientEvent.TABKEYSELECT) {
            code += "sapUrMapi_TabStrip_keySelect(";
        } else if (ev == ClientEvent.TABSTRIPENTER) {
            code += "sapUrMapi_TabStrip_enter(";
        } else if (ev == ClientEvent.TEXTEDITFOCUS) {
            code += "sapUrMapi_TextEdit_focus(";
        } else if (ev == ClientEvent.TEXTEDITONCHANGE) {
            // The same Ur_ spelling as in writeFunctionCallBegin, so both methods write one name
            // for TEXTEDITONCHANGE.
            code += "Ur_TextEditOnChange(";
        } else if (ev == ClientEvent.TEXTEDITSELECTSTART) {
            code += "UR_Handle(";
        } else if (ev == ClientEvent.TEXTEDITBLUR) {
            code += "sapUrMapi_TextEdit_blur(";
        } else if (ev == ClientEvent.TEXTEDITKEYDOWN) {
            code += "sapUrMapi_TextEdit_keydown(";
        } else if (ev == ClientEvent.TEXTEDITKEYUP) {
            code += "(";
        } else if (ev == ClientEvent.TOOLBARITEMTOGGLE) {
            code += "UR_ToolbarItemToggle(";
        } else if (ev == ClientEvent.TOOLBARBUTTONCLICK) {
            code += "UR_ToolbarButtonClick(";
        } else if (ev == ClientEvent.TOOLBARBUTTONSECTIONCLICK) {
            code += "UR_ToolbarButtonSectionClick(";
        } else if (ev == ClientEvent.TOOLBARDROPDOWNDYNAMICBLUR) {
            code += "UR_DDDynamicBlur(";
        } else if (ev == ClientEvent.TOOLBARDROPDOWNDYNAMICCHANGE) {
            code += "UR_DDDynamicChange(";
        } else if (ev == ClientEvent.TOOLBARDROPDOWNDYNAMICFOCUS) {
            code += "UR_DDDynamicFocus(";
        } else if (ev == ClientEvent.TOOLBARDROPDOWNDYNAMICHANDLECLICK) {
            code += "UR_DDDynamicClick(";
        } else if (ev == ClientEvent.TOOLBARDROPDOWNDYNAMICKEYDOWN) {
            code += "UR_DDDynamicKeydown(";
        } else if (ev == ClientEvent.TOOLBARDROPDOWNDYNAMICKEYUP) {
            code += "UR_DDDynamicKeyup(";
        } else if (ev == ClientEvent.TOOLBARDROPDOWNDYNAMICSELECTSTART) {
            code += "UR_DDDynamicSelect(";
        } else if (ev == ClientEvent.TOOLBARINPUTFIELDBLUR) {
            code += "sapUrMapi_ToolbarInputField_blur(";
        } else if (ev == ClientEvent.TOOLBARINPUTFIELDCHANGE) {
            code += "sapUrMapi_InputField_change(";
        } else if (ev == ClientEvent.TOOLBARINPUTFIELDFOCUS) {
            code += "sapUrMapi_InputField_focus(";
        } else if (ev == ClientEvent.TOOLBARINPUTFIELDFIELDHELPCLICK) {
            code += "sapUrMapi_InputFieldHelpClick(";
        } else if (ev == ClientEvent.TOOLBARINPUTFIELDKEYDOWN) {
            code += "sapUrMapi_InputField_keydown(";
        } else if (ev == ClientEvent.TOOLBARINPUTFIELDKEYPRESS) {
            code += "UR_ToolbarInputFieldKeyPress(";
        } else if (ev == ClientEvent.TOOLBARINPUTFIELDKEYUP) {
            code += "UR_ToolbarInputFieldKeyUp(";
        } else if (ev == ClientEvent.TOOLBARINPUTFIELDSELECTSTART) {
            code += "UR_ToolbarInputFieldSelectStart(";
        } else if (ev == ClientEvent.TOOLBARINPUTFIELDMOUSEUP) {
            code += "UR_ToolbarInputFieldMouseUp(";
        } else if (ev == ClientEvent.TOOLBARLINKCLICK) {
            code += "UR_Handle(";
        } else if (ev == ClientEvent.TRAYCREATE) {
            code += "sapUrMapi_Tray_RegisterCreate(";
        } else if (ev == ClientEvent.TRAYEXPAND) {
            code += "UR_TrcToggle(";
        } else if (ev == ClientEvent.TRAYOPTIONMENU) {
            code += "sapUrMapi_Tray_showOptionMenu2(";
        } else if (ev == ClientEvent.TRAYOPTIONMENUCLICK) {
            code += "UR_TrayOptionMenuClick(";
        } else if (ev == ClientEvent.TREEENTER) {
            code += "UR_TreEnter(";
        } else if (ev == ClientEvent.TREENODECLICK) {
            code += "UR_TreNdClick(";
        } else if (ev == ClientEvent.TREENODETOGGLE) {
            code += "UR_TreNdToggle(";
        } else if (ev == ClientEvent.TREECOLLAPSEALL) {
            code += "UR_TreCollapseAll(";
        } else if (ev == ClientEvent.TREEEXPANDALL) {
            code += "UR_TreExpandAll(";
        } else if (ev == ClientEvent.TREENODECONTROLENTER) {
            code += "UR_Handle(";
        } else if (ev == ClientEvent.TREENODECONTROLEXIT) {
            code += "UR_TreNdControlExit(";
        } else if (ev == ClientEvent.TREENODEDRAGENTER) {
            code += "UR_Handle(";
        } else if (ev == ClientEvent.TREENODEKEYDOWN) {
            code += "UR_TreNdKeyDown(";
        } else if (ev == ClientEvent.TREENODEMOUSEOVER) {
            code += "UR_TreMouseOver(";
        } else if (ev == ClientEvent.TREENODEMOUSEOUT) {
            code += "UR_TreMouseOut(";
        } else if (ev == ClientEvent.TREENODERIGHTCLICK) {
            code += "UR_TreRightClick(";
        } else if (ev == ClientEvent.TREENODECONTEXTMENU) {
            code += "UR_TreContextMenu(";
        } else if (ev == ClientEvent.TRISTATECHECKBOXCLICK) {
            code += "UR_TriCbxClick(";
        } else if (ev == ClientEvent.TRISTATECHECKBOXBLUR) {
            code += "UR_TriCbxBlur(";
        } else if (ev == ClientEvent.TRISTATECHECKBOXFOCUS) {
            code += "UR_TriCbxFocus(";
        } else if (ev == ClientEvent.VIEWSWITCHERNODECLICK) {
            code += "(";
        } else if (ev == ClientEvent.VIEWSWITCHERNODEDRAGENTER) {
            code += "(";
        } else if (ev == ClientEvent.VIEWSWITCHERNODERIGHTCLICK) {
            code += "(";
        } else {
            code = " UR_NotHandled(";
        }
        // Writes the attribute opening together with the prefix. The closing ");" and the quote
        // come only from writeEventEnd, so until then the tag is inside an open attribute value.
        w.write(code);
    }

    public static void writeEventParameter(PrintWriter w, String s, String dummy, boolean firstEvent) {
        String code = "";
        // The comma depends only on firstEvent, and the writer keeps no count, so the caller must
        // pass true for the first parameter only. Two trues give 'a''b' with no separator, and no
        // true at all gives (,'a'.
        if (!firstEvent) {
            code += ",";
        }
        code += "'" + encodeJsString(s) + "'";
        w.write(code);
    }

    /**
     * Written as a decimal literal; -5 as a later parameter writes ,-5.
     */
    public static void writeEventParameter(PrintWriter w, int s, int dummy, boolean firstEvent) {
        // Same comma rule as the string overload, but the value is written without quotes.
        String code = "";
        if (!firstEvent) {
            code += ",";
        }
        // String concatenation writes the decimal form, with a minus sign when negative.
        // Integer.MIN_VALUE gives -2147483648, with no grouping or locale formatting.
        code += s;
        w.write(code);
    }

    /**
     * Writes the bare JavaScript literal true or false.
     */
    public static void writeEventParameter(PrintWriter w, boolean s, boolean dummy, boolean firstEvent) {
        // Same comma rule as the other overloads, for flag arguments such as ('id',true).
        String code = "";
        if (!firstEvent) {
            code += ",";
        }
        // Concatenation gives lowercase true or false, which are exactly the JavaScript literals.
        code += s;
        w.write(code);
    }

    /**
     * Written as given, with no quotes or escaping, so s must already be a valid JavaScript
     * expression such as a variable name. A null s writes the bare word null.
     */
    public static void writeEventParameter(PrintWriter w, String s, boolean firstEvent) {
        // This overload has no second value argument. It is how a script expression such as event
        // is passed, as in the example in the Javadoc of writeEventBegin.
        String code = "";
        if (!firstEvent) {
            code += ",";
        }
        // Nothing is escaped, so a string containing a double quote ends the surrounding attribute
        // early.
        code += s;
        w.write(code);
    }

    /**
     * Closes both the call and the attribute quote opened by writeEventBegin, so it belongs only
     * after writeEventBegin.
     */
    public static void writeEventEnd(PrintWriter w) {
        // After writeFunctionCallBegin this would leave a stray double quote in the script, so it
        // belongs only after writeEventBegin.
        String code = "";
        // Example: after " onclick="UR_LinkClick('a'" this adds ");"", giving "
        // onclick="UR_LinkClick('a');"".
        code += ");" + QUOTES;
        w.write(code);
    }

    /**
     * Pairs with writeFunctionCallBegin and writes no quote.
     */
    public static void writeFunctionCallEnd(PrintWriter w) {
        String code = "";
        // Only ");" is written, so several completed calls can follow one another in one script
        // block.
        code += ");";
        w.write(code);
    }

    /**
     * Resolves the text through the String-returning translate and writes it, with the same
     * in-place changes to templateParams.
     */
    public static void translate(PrintWriter w, String templateKey, List templateParams, Locale pLocale) {
        // Any exception from the lookup or formatting is thrown before anything is written, so the
        // writer gets either the whole text or nothing.
        String text = translate(templateKey, templateParams, pLocale);
        // The text is written as is, not through encodeHtml, so a '<' or '&' in a bundle entry or
        // parameter reaches the page as markup.
        w.write(text);
    }

    /**
     * Looks up the key, and every parameter whose text starts with "#", in the bundle named
     * MessageBundle for pLocale. ResourceBundle.getBundle caches loaded bundles, so repeated calls
     * for the same locale reuse them.
     */
    public static String translate(String templateKey, List templateParams, Locale pLocale) {
        // getBundle sits outside the try, so a missing "MessageBundle" bundle throws
        // MissingResourceException to the caller, and a null locale throws NullPointerException.
        ResourceBundle templateBundle = ResourceBundle.getBundle("MessageBundle", pLocale);
        // Overwritten by either the lookup or the fallback, so this empty start value never
        // reaches the output.
        String template = "";
        try {
            // The first character of templateKey is dropped before the lookup, so keys carry a
            // one-character prefix: "#title" looks up "title". An empty key throws
            // StringIndexOutOfBoundsException, which this catch does not handle.
            template = templateBundle.getString(templateKey.substring(1));
        } catch (MissingResourceException ex) {
            // A missing key does not fail the call. The fallback text names the full key, prefix
            // included, and goes through MessageFormat like any template when parameters are
            // present.
            template = "Please maintain text/template for key " + templateKey;
        }
        // A null list throws NullPointerException here.
        if (templateParams.size() > 0) {
            // An index loop is used because set(i) replaces elements in place. The size does not
            // change, so the indices stay valid. On a linked list each get(i) walks from one end,
            // so the loop takes time quadratic in the list length.
            for (int i = 0; i < templateParams.size(); i++) {
                // Elements are matched by their toString() text, so a null element throws
                // NullPointerException. A non-string element whose text starts with "#" is also
                // replaced by bundle text.
                String itemStr = templateParams.get(i).toString();
                // Only '#' marks a parameter for lookup, whereas the first character of
                // templateKey is dropped whatever it is.
                if (itemStr.startsWith("#")) {
                    try {
                        // The caller's list is changed in place. Each element whose text starts
                        // with "#" is replaced by its bundle text, so the list must support set()
                        // and the caller sees the resolved values afterwards. An unmodifiable list
                        // throws UnsupportedOperationException here.
                        templateParams.set(i, templateBundle.getString(itemStr.substring(1)));
                    } catch (MissingResourceException ex) {
                        // A parameter with no bundle entry becomes this marker text, "#" included,
                        // instead of failing the whole message.
                        templateParams.set(i, "Please maintain text for key " + itemStr);
                    }
                }
            }
            // Elements that do not start with "#" keep their original type, so numbers and dates
            // reach MessageFormat as objects and are formatted by type. Resolved elements are
            // plain strings.
            Object[] messageArguments = templateParams.toArray();
            // The formatter is built with an empty pattern so the locale can be set before the
            // real pattern is parsed. new MessageFormat(template) would parse with the default
            // locale instead.
            MessageFormat formatter = new MessageFormat("");
            // The locale must be set before applyPattern. MessageFormat builds its number and date
            // subformats while parsing the pattern, and setLocale does not affect subformats that
            // already exist.
            formatter.setLocale(pLocale);
            // A malformed template, such as one with an unmatched "{", throws
            // IllegalArgumentException here, and nothing catches it. Placeholders with no matching
            // argument stay as written: "{2}" with two arguments prints {2}. Surplus arguments are
            // ignored.
            formatter.applyPattern(template);
            // Example: template "Row {0} of {1}" with arguments 3 and 10 gives "Row 3 of 10".
            // Numbers are formatted with pLocale, so 1234 may come out as "1,234" or "1.234".
            return formatter.format(messageArguments);
        } else {
            // Without parameters the template is returned as stored, with no MessageFormat
            // processing, so doubled quotes and braces stay literal. "It''s {0}" comes back
            // unchanged, while with one parameter it would become "It's " followed by the
            // argument.
            return template;
        }
    }
}
