/*
 * Implements the preview tree as a round trip through a DOM. load parses the bytes, checks the two
 * outer elements, makes the document's folder the root, and builds its children recursively
 * through createPreviewItem, so every loaded item passes the same duplicate id check as one
 * created by hand. serialize walks the tree depth first into a new DOM and writes it as indented
 * UTF-8. The only state is rootFolder, which clear replaces. The element helpers skip the
 * whitespace that indenting adds, so serialized output loads back.
 */
package com.sap.ur.preview.repository;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Iterator;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Preview repository kept as an XML document of this form:
 * <pre>
 * &lt;previewRepository&gt;
 *   &lt;folder id="root"&gt;
 *     &lt;title locale="en"&gt;UR Previews&lt;/title&gt;
 *     &lt;urPreview id="buttons" path="buttons.jsp"&gt;&lt;title locale="en"&gt;Buttons&lt;/title&gt;&lt;/urPreview&gt;
 *     &lt;portalPreview id="home" location="/portal"/&gt;
 *   &lt;/folder&gt;
 * &lt;/previewRepository&gt;
 * </pre>
 */
public class UrPreviewRepository implements IUrPreviewRepository {

    private static final String REPOSITORY = "previewRepository";
    private static final String FOLDER = "folder";
    private static final String UR_PREVIEW = "urPreview";
    private static final String PORTAL_PREVIEW = "portalPreview";
    private static final String TITLE = "title";
    private static final String ID = "id";
    private static final String LOCALE = "locale";
    private static final String PATH = "path";
    private static final String LOCATION = "location";
    private static final String ROOT_ID = "root";

    /**
     * Never null: the constructor and every failed load end in clear, and a successful load
     * assigns a new folder.
     */
    private PreviewFolder rootFolder;

    public UrPreviewRepository() {
        clear();
    }

    public IPreviewFolder getRootFolder() {
        return rootFolder;
    }

    public void clear() {
        rootFolder = new PreviewFolder(ROOT_ID);
    }

    public void load(byte[] document) {
        clear();
        try {
            Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new ByteArrayInputStream(document)).getDocumentElement();
            Element folder = firstChildElement(root);
            // The root element must be previewRepository and its first child element a folder; any
            // element after that folder is ignored.
            if (!REPOSITORY.equals(root.getTagName()) || folder == null
                    || !FOLDER.equals(folder.getTagName())) {
                throw new IllegalArgumentException("Expected <" + REPOSITORY + "><" + FOLDER
                        + ">.");
            }
            // rootFolder must point at the new folder before loadChildren, because
            // createPreviewItem searches rootFolder for duplicate ids and would otherwise not see
            // the items read so far.
            rootFolder = new PreviewFolder(folder.getAttribute(ID));
            loadChildren(folder, rootFolder);
        } catch (Exception ex) {
            // Any failure ends here, including a parse error, an unknown tag, a duplicate id, or
            // an item element inside a preview. The partly built tree is discarded and the error
            // surfaces unchecked, with the original as cause.
            clear();
            throw new UrPreviewRepositoryRuntimeException("Cannot load preview repository: " + ex,
                    ex);
        }
    }

    /**
     * Reads the titles of the item and, for a folder, its children.
     */
    private void loadChildren(Element element, PreviewItem item) throws DuplicateIdException {
        for (Element child = firstChildElement(element); child != null;
                child = nextSiblingElement(child)) {
            String tag = child.getTagName();
            if (TITLE.equals(tag)) {
                // A title element becomes a map entry keyed by its locale attribute as written,
                // e.g. "en". A repeated locale keeps the last text.
                item.getTitles().put(child.getAttribute(LOCALE), child.getTextContent());
            } else {
                // The cast fails with ClassCastException when a preview element holds item
                // elements, and getType rejects unknown tags; both reach the catch in load. Each
                // new item is appended to its folder in document order.
                PreviewItem childItem = (PreviewItem) createPreviewItem(child.getAttribute(ID),
                        (IPreviewFolder) item, getType(tag));
                if (childItem instanceof UrPreview) {
                    ((UrPreview) childItem).setPath(child.getAttribute(PATH));
                } else if (childItem instanceof PortalPreview) {
                    ((PortalPreview) childItem).setLocation(child.getAttribute(LOCATION));
                }
                loadChildren(child, childItem);
            }
        }
    }

    public byte[] serialize() {
        try {
            Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .newDocument();
            Element root = document.createElement(REPOSITORY);
            document.appendChild(root);
            serialize(rootFolder, root);
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
            // Indenting adds whitespace text nodes between elements, which element() skips when
            // the output is loaded again.
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            transformer.transform(new DOMSource(document), new StreamResult(bytes));
            return bytes.toByteArray();
        } catch (Exception ex) {
            throw new UrPreviewRepositoryRuntimeException("Cannot serialize preview repository: "
                    + ex, ex);
        }
    }

    private void serialize(IPreviewItem item, Element parent) {
        Document document = parent.getOwnerDocument();
        Element element;
        // UR previews are tested before portal previews. Anything else, including the root, is
        // written as a folder.
        if (item instanceof IUrPreview) {
            element = document.createElement(UR_PREVIEW);
            element.setAttribute(PATH, ((IUrPreview) item).getPath());
        } else if (item instanceof IPortalPreview) {
            element = document.createElement(PORTAL_PREVIEW);
            element.setAttribute(LOCATION, ((IPortalPreview) item).getLocation());
        } else {
            element = document.createElement(FOLDER);
        }
        element.setAttribute(ID, item.getId());
        parent.appendChild(element);
        // Titles come from a HashMap, so their order in the output follows its iteration, not
        // insertion order. load does not depend on that order.
        for (Iterator i = ((PreviewItem) item).getTitles().entrySet().iterator(); i.hasNext();) {
            Map.Entry entry = (Map.Entry) i.next();
            Element title = document.createElement(TITLE);
            title.setAttribute(LOCALE, (String) entry.getKey());
            title.setTextContent((String) entry.getValue());
            element.appendChild(title);
        }
        if (item instanceof IPreviewFolder) {
            IPreviewItem[] children = ((IPreviewFolder) item).getChildren();
            // Children are written in list order, so the getIndex values survive a round trip.
            for (int i = 0; i < children.length; i++) {
                serialize(children[i], element);
            }
        }
    }

    public Class getPreviewItemClass(PreviewItemType type) {
        // Identity comparison holds because PreviewItemType has only its three constants.
        if (type == PreviewItemType.FOLDER) {
            return PreviewFolder.class;
        }
        if (type == PreviewItemType.UR_PREVIEW) {
            return UrPreview.class;
        }
        if (type == PreviewItemType.PORTAL_PREVIEW) {
            return PortalPreview.class;
        }
        return null;
    }

    public IPreviewItem createPreviewItem(String id, IPreviewFolder parent, PreviewItemType type)
            throws DuplicateIdException {
        // The search covers the whole tree from rootFolder, including the root's own id: creating
        // "root" in a fresh repository throws.
        if (findItem(rootFolder, id) != null) {
            throw new DuplicateIdException("A preview item with id \"" + id + "\" exists.");
        }
        PreviewItem item;
        // Any type other than FOLDER and UR_PREVIEW yields a portal preview.
        if (type == PreviewItemType.FOLDER) {
            item = new PreviewFolder(id);
        } else if (type == PreviewItemType.UR_PREVIEW) {
            item = new UrPreview(id);
        } else {
            item = new PortalPreview(id);
        }
        // With a null parent, the item stays outside the tree, so findItem never sees its id and a
        // later item may reuse it.
        if (parent != null) {
            parent.addChild(item);
        }
        return item;
    }

    /**
     * A depth-first search that returns the first item with the id, or null.
     */
    private static IPreviewItem findItem(IPreviewItem item, String id) {
        if (item.getId().equals(id)) {
            return item;
        }
        if (item instanceof IPreviewFolder) {
            IPreviewItem[] children = ((IPreviewFolder) item).getChildren();
            for (int i = 0; i < children.length; i++) {
                IPreviewItem found = findItem(children[i], id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static PreviewItemType getType(String tag) {
        if (FOLDER.equals(tag)) {
            return PreviewItemType.FOLDER;
        }
        if (UR_PREVIEW.equals(tag)) {
            return PreviewItemType.UR_PREVIEW;
        }
        if (PORTAL_PREVIEW.equals(tag)) {
            return PreviewItemType.PORTAL_PREVIEW;
        }
        // Any tag other than folder, urPreview and portalPreview ends the load through this
        // exception.
        throw new IllegalArgumentException("Unknown element <" + tag + ">.");
    }

    private static Element firstChildElement(Node node) {
        return element(node.getFirstChild());
    }

    private static Element nextSiblingElement(Node node) {
        return element(node.getNextSibling());
    }

    /**
     * The node itself or its first following sibling that is an element; null if none is.
     */
    private static Element element(Node node) {
        // Under an indented folder, the first child is a text node of a newline and spaces; it is
        // skipped to reach the first title or item element. Comment nodes are skipped the same
        // way.
        while (node != null && node.getNodeType() != Node.ELEMENT_NODE) {
            node = node.getNextSibling();
        }
        return (Element) node;
    }
}
