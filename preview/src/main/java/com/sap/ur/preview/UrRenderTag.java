/*
 * Turns the XML body of the tag into a control tree and writes its rendered markup. doEndTag
 * parses the buffered body, and createControl walks the elements depth-first. For each element it
 * builds a control through ControlFactory, applies attribute or posted values through
 * MethodManager's setters, and records ids, classes, values and setters in the request's
 * ControlsPropertyManager. The root is then rendered with the shared render context.
 */
package com.sap.ur.preview;

import com.sap.ur.context.IRenderContext;
import com.sap.ur.controls.IControl;
import com.sap.ur.preview.helpers.StringUtil;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Renders one island of controls. The body holds one ur: element, in the form the tag template
 * generator writes, with nested ur: elements whose method attribute names the parent's method
 * that takes them. Each element becomes a control; its ur: attributes are set through the
 * control's setters, and a value posted from the parameter form replaces the attribute. The
 * island, its controls, setters and values are registered for the parameter form. With the
 * enumerate request parameter, the root control is rendered in every state the
 * {@link ControlEnumerator} steps through, each under a description of the state.
 */
public class UrRenderTag extends UrBodyTag {

    /**
     * Used both to declare the ur prefix in parse and to look up attributes by namespace.
     */
    private static final String NAMESPACE_UR =
        Configuration.getValue(Configuration.ConfigEntry.NAMESPACE_UR);
    private static final String ID_IDENTIFIER =
        Configuration.getValue(Configuration.ConfigEntry.ID_IDENTIFIER);
    private static final String ID_PREFIX =
        Configuration.getValue(Configuration.ConfigEntry.ID_PREFIX);
    private static final String METHOD_ATTRIBUTE = "method";
    private static final String ISLAND_ID_PREFIX = "island";
    private static final String CONTROL_ID_PREFIX = "control";

    public int doStartTag() {
        // Buffers the body so that doEndTag can parse it as XML instead of writing it to the page.
        return EVAL_BODY_BUFFERED;
    }

    /**
     * Overrides UrBodyTag.doEndTag and never writes the body text; only the rendered controls
     * reach the page.
     */
    public int doEndTag() throws JspException {
        ControlsPropertyManager cpm = UrParameterBodyTag.getControlsPropertyManager(pageContext);
        // Read before this tag registers anything, so it is true only for the first island of the
        // request.
        boolean includesRequired = cpm.getUrIlandIds().length == 0;
        // Without a tag id, the island is numbered by the islands already listed: with two of
        // them, the new one is island2.
        String islandId = getId() != null ? getId() : ISLAND_ID_PREFIX + cpm.getUrIlandIds().length;
        JspWriter out = pageContext.getOut();
        try {
            // A missing body, or one without an element, makes parse throw, and handleException
            // turns that into a JspException.
            Element root = parse(bodyContent == null ? "" : bodyContent.getString());
            IControl control = createControl(root, islandId, cpm);
            // Runs after createControl wrote the id into the root element, so it reads that id
            // instead of counting a new one.
            cpm.setRootControl(islandId, getControlId(root, islandId, cpm));
            IRenderContext renderContext = getRenderContext();
            if (Boolean.valueOf(pageContext.getRequest().getParameter(Configuration.getValue(
                    Configuration.ConfigEntry.REQUEST_PARAMETER_ENUMERATE))).booleanValue()) {
                ControlEnumerator enumerator = new ControlEnumerator(control);
                // Renders before stepping, so the first state is shown as well. The loop ends once
                // inc returns true, and both flags are false after the first pass.
                do {
                    out.print(enumerator.getState());
                    out.print(new String(PreviewRenderer.render(control, renderContext,
                            includesRequired, includesRequired)));
                    out.print("<br>");
                    includesRequired = false;
                } while (!enumerator.inc());
            } else {
                out.print(new String(PreviewRenderer.render(control, renderContext,
                        includesRequired, includesRequired)));
            }
        } catch (Exception ex) {
            // A failed render context becomes an HTML comment and the page goes on; other
            // failures, from parsing to setter calls, end the page.
            handleException(ex);
        }
        return EVAL_PAGE;
    }

    /**
     * Returns the first element of the body.
     */
    private static Element parse(String body) throws Exception {
        String encoding = Configuration.getValue(Configuration.ConfigEntry.DEFAULT_XML_ENCODING);
        // The wrapper declares the ur prefix and gives the body a single root, so the body needs
        // no namespace declaration; elements after the first are ignored.
        String document = new StringBuffer()
            .append("<?xml version=\"1.0\" encoding=\"").append(encoding).append("\"?>")
            .append("<render xmlns:ur=\"").append(NAMESPACE_UR).append("\">")
            .append(body)
            .append("</render>")
            .toString();
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(Boolean.valueOf(Configuration.getValue(
                Configuration.ConfigEntry.DOM_PARSER_NAMESPACE_AWARENESS)).booleanValue());
        // The bytes are encoded with the same encoding the XML declaration names, so the parser
        // decodes them as written.
        Element element = getNextElement(factory.newDocumentBuilder()
                .parse(new ByteArrayInputStream(document.getBytes(encoding)))
                .getDocumentElement().getFirstChild());
        if (element == null) {
            throw new IllegalArgumentException("No control in the body of render tag.");
        }
        return element;
    }

    /**
     * Creates the control of the element and its children, and registers them in the island.
     */
    private IControl createControl(Element element, String islandId, ControlsPropertyManager cpm)
            throws Exception {
        // The element's local name with its first letter in upper case is the control's class
        // name: button gives Button.
        IControl control = ControlFactory.createControl(
                StringUtil.firstCharToUpperCase(element.getLocalName()));
        // Without an id attribute, the id comes from the island's current control count. Writing
        // it into the element makes later getControlId calls, here and in the parent, return the
        // same id.
        String controlId = getControlId(element, islandId, cpm);
        if (element.getAttributeNodeNS(NAMESPACE_UR, ID_IDENTIFIER) == null) {
            element.setAttributeNS(NAMESPACE_UR, ID_IDENTIFIER, controlId);
        }
        cpm.setControlClass(islandId, controlId, control.getClass());

        Method[] setters = MethodManager.getSetterMethods(control);
        ServletRequest request = pageContext.getRequest();
        for (int i = 0; i < setters.length; i++) {
            Class type = setters[i].getParameterTypes()[0];
            // Setters taking an interface, such as child controls, and setters declared by
            // IControl itself get no value and no form field.
            if (type.isInterface() || setters[i].getDeclaringClass() == IControl.class) {
                continue;
            }
            // The root name is the setter name without the prefix. With "set", setText gives Text,
            // which is read from the attribute ur:text and from the input field ending in Text.
            String rootName = setters[i].getName().substring(MethodManager.SETTER_METHOD_PREFIX.length());
            String value = request.getParameter(
                    ControlsPropertyManager.createInputFieldName(islandId, controlId, rootName));
            // A posted form value wins over the attribute. An id setter without one gets ID_PREFIX
            // plus the control id, and any attribute is ignored.
            if (value == null && rootName.equalsIgnoreCase(ID_IDENTIFIER)) {
                value = ID_PREFIX + controlId;
            } else if (value == null) {
                Attr attribute = element.getAttributeNodeNS(NAMESPACE_UR,
                        Character.toLowerCase(rootName.charAt(0)) + rootName.substring(1));
                value = attribute == null ? null : attribute.getValue();
            }
            // A value that fits no argument leaves the setter uncalled, so the control keeps its
            // own default.
            Object argument = value == null ? null : toArgument(setters[i], value);
            if (argument != null) {
                setters[i].invoke(control, new Object[] {argument});
            }
            // Reading back through the getter records the value the control holds, including
            // defaults; null is recorded as an empty string. A missing getter ends the whole
            // island.
            Object current = MethodManager.getCorrespondingGetterName(setters[i]).invoke(control);
            cpm.setProperty(islandId, controlId, rootName, current == null ? "" : current.toString());
            cpm.setCorrespondingMethod(islandId, controlId, rootName, setters[i]);
        }

        List childIds = new ArrayList();
        // Children are built in document order, and each is registered before it is attached, so
        // control ids are counted depth-first.
        for (Element child = getNextElement(element.getFirstChild()); child != null;
                child = getNextElement(child.getNextSibling())) {
            IControl childControl = createControl(child, islandId, cpm);
            childIds.add(getControlId(child, islandId, cpm));
            // A child without a method attribute gives an empty name, which matches no method and
            // throws.
            getChildMethod(control, child.getAttribute(METHOD_ATTRIBUTE), childControl)
                .invoke(control, new Object[] {childControl});
        }
        cpm.setChildControlIds(islandId, controlId,
                (String[]) childIds.toArray(new String[childIds.size()]));
        return control;
    }

    /**
     * The id attribute of the element, or a new id in the island.
     */
    private static String getControlId(Element element, String islandId, ControlsPropertyManager cpm) {
        Attr id = element.getAttributeNodeNS(NAMESPACE_UR, ID_IDENTIFIER);
        return id != null ? id.getValue() : CONTROL_ID_PREFIX + cpm.getControlIds(islandId).length;
    }

    /**
     * The one-parameter method of the control with the name that takes the child.
     */
    private static Method getChildMethod(IControl control, String name, IControl child)
            throws NoSuchMethodException {
        // getMethods includes inherited public methods; when several overloads accept the child,
        // the first one listed is used.
        Method[] methods = control.getClass().getMethods();
        for (int i = 0; i < methods.length; i++) {
            if (methods[i].getName().equals(name) && methods[i].getParameterTypes().length == 1
                    && methods[i].getParameterTypes()[0].isInstance(child)) {
                return methods[i];
            }
        }
        throw new NoSuchMethodException(control.getClass().getName() + "." + name + "("
                + child.getClass().getName() + ")");
    }

    /**
     * Turns the text into the setter's argument: a value of its range, an int or the text
     * itself. Returns null if the text fits none.
     */
    private static Object toArgument(Method setter, String text) {
        Object[] range = MethodManager.getValueRange(setter);
        for (int i = 0; i < range.length; i++) {
            // Range values are matched by their text, ignoring case: "true", "TRUE" and "True" all
            // give Boolean.TRUE.
            if (range[i].toString().equalsIgnoreCase(text)) {
                return range[i];
            }
        }
        Class type = setter.getParameterTypes()[0];
        if (type == String.class) {
            return text;
        }
        if (type == Integer.TYPE) {
            try {
                // Surrounding blanks are trimmed, so " 12 " gives 12; non-numeric text gives null,
                // and the setter is skipped.
                return Integer.valueOf(text.trim());
            } catch (NumberFormatException ex) {
                return null;
            }
        }
        // Other parameter types get no argument, and so does a primitive boolean with text other
        // than true or false.
        return null;
    }

    /**
     * The node itself or its first following sibling that is an element; null if none is.
     */
    private static Element getNextElement(Node node) {
        // Skips text, whitespace and comment nodes between elements.
        while (node != null && node.getNodeType() != Node.ELEMENT_NODE) {
            node = node.getNextSibling();
        }
        return (Element) node;
    }
}
