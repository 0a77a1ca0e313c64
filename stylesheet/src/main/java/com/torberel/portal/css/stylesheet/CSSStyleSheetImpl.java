/*
 * Roots a style sheet tree: the sheet keeps its rules and comments in one ordered list and is its
 * own rule list, so getCssRules, item and getLength all read that list. The create methods only
 * set the sheet as the parent of a new element. Elements enter the list through insertRule, which
 * is refused while the sheet is readonly. Because the sheet returns itself as owner, every
 * element's walk up its parents ends here and reads this sheet's readonly flag. The serializer is
 * created on first use and then shared by every element that serializes through the sheet.
 */
package com.torberel.portal.css.stylesheet;

import com.torberel.portal.css.stylesheet.serializer.ICSSSerializer;
import com.torberel.portal.css.stylesheet.serializer.SerializerException;
import com.torberel.portal.css.stylesheet.serializer.StyleSheetSerializerFactory;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;
import org.w3c.dom.css.CSSRule;
import org.w3c.dom.css.CSSRuleList;
import org.w3c.dom.stylesheets.MediaList;
import org.w3c.dom.stylesheets.StyleSheet;

/**
 * A CSS style sheet: an ordered list of rules and comments, built with the
 * factory methods of this class. The style sheet is its own rule list.
 */
public class CSSStyleSheetImpl extends StyleSheetElementImpl implements ICSSStyleSheet, ICSSRuleList {

	/**
	 * Constructor of an empty style sheet; use {@link StyleSheetDocumentFactory}.
	 */
	CSSStyleSheetImpl() {
	}

	/**
	 * The style sheet is the owner of itself.
	 */
	public ICSSStyleSheet getOwnerStyleSheet() {
		// Ends the recursive owner lookup of StyleSheetElementImpl. Without this override the
		// sheet, having no parent, would report no owner, and its own insertRule would never see
		// the readonly flag.
		return this;
	}

	/**
	 * Marks the style sheet as readonly.
	 */
	public void setReadonly(boolean readOnly) {
		// The flag is not checked here, so a readonly sheet can be made writable again; it only
		// affects later checkModificationAllowed calls.
		this.readOnly = readOnly;
	}

	/**
	 * Is the style sheet readonly?
	 */
	public boolean getReadonly() {
		return readOnly;
	}

	/**
	 * Inserts the rule before the rule at the index; an index beyond the end
	 * appends it.
	 * @return the index of the inserted rule
	 */
	public int insertRule(ICSSRule rule, int index) {
		// Checked first, so on a readonly sheet the exception leaves the list and the rule's
		// parent unchanged.
		checkModificationAllowed();
		// An index past the end is clamped: with one rule, insertRule(rule, 5) stores the rule at
		// 1 and returns 1. A negative index is not clamped and makes ArrayList.add throw
		// IndexOutOfBoundsException.
		if (index > rules.size())
			index = rules.size();
		rules.add(index, rule);
		// Set after the add, so a failed add does not reach this line.
		rule.setParentElement(this);
		return index;
	}

	/**
	 * Returns the rule at the index.
	 */
	public ICSSRule item(int index) {
		// An index out of range throws IndexOutOfBoundsException from the list; the cast holds
		// because insertRule accepts only ICSSRule.
		return (ICSSRule) rules.get(index);
	}

	/**
	 * Returns the number of rules.
	 */
	public int getLength() {
		return rules.size();
	}

	/**
	 * Returns the rules of this style sheet.
	 */
	public CSSRuleList getCssRules() {
		return this;
	}

	/**
	 * Creates a style rule without selectors and declarations.
	 */
	public ICSSStyleRule createStyleRule() {
		// adopt does not check the readonly flag, so creating works on a readonly sheet; only
		// inserting the result is refused.
		return (ICSSStyleRule) adopt(new CSSStyleRuleImpl());
	}

	/**
	 * Creates a comment with the text (without delimiters).
	 */
	public ICSSComment createComment(String comment) {
		return (ICSSComment) adopt(new CSSCommentImpl(comment));
	}

	/**
	 * Creates a declaration with an empty property and an empty value.
	 */
	public ICSSSingleDeclaration createSingleDeclaration() {
		final CSSSingleDeclaration declaration = new CSSSingleDeclaration();
		declaration.setProperty(new CSSPropertyImpl());
		// The value is built before it has a parent, so its constructor's readonly check finds no
		// owner and passes even on a readonly sheet.
		declaration.setValue(new CSSValueImpl(ICssConstants.EMPTY_STRING));
		return (ICSSSingleDeclaration) adopt(declaration);
	}

	/**
	 * Creates a value with the text.
	 */
	public ICSSValue createCssValue(String value) {
		// A null text is stored by CSSValueImpl as the empty text.
		return (ICSSValue) adopt(new CSSValueImpl(value));
	}

	/**
	 * Returns the serializer named in the resource "/META-INF/services/serializer".
	 */
	public ICSSSerializer getSerializer() {
		// The first call, from this sheet or from any element below it, loads the serializer;
		// later calls reuse the same instance.
		if (serializer == null) {
			try {
				serializer = new StyleSheetSerializerFactory().getNewStyleSheetSerializer();
			} catch (SerializerException ex) {
				// A loading failure reaches callers as an unchecked IllegalStateException carrying
				// only the message. serializer stays null, so the next call tries again.
				throw new IllegalStateException(ex.getMessage());
			}
		}
		return serializer;
	}

	/**
	 * Makes this style sheet the parent of a new element.
	 */
	private IStyleSheetElement adopt(IStyleSheetElement element) {
		// Sets the parent only: the element is not added to the rule list and no readonly check is
		// made.
		element.setParentElement(this);
		return element;
	}

	/** Not supported. */
	public String getEncoding() {
		throw new CurrentlyNotSupportedException("getEncoding");
	}

	/** Not supported. */
	public void setEncoding(String cssText) {
		throw new CurrentlyNotSupportedException("setEncoding");
	}

	/** Not supported. */
	public ICSSCharsetRule createCSSCharsetRule() {
		throw new CurrentlyNotSupportedException("@charset");
	}

	/** Not supported. */
	public ICSSCharsetRule createCSSCharsetRule(String encoding) {
		throw new CurrentlyNotSupportedException("@charset");
	}

	/** Not supported. */
	public ICSSStyleRule createStyleRule(String selectorText) {
		throw new CurrentlyNotSupportedException("createStyleRule(String)");
	}

	/** Not supported. */
	public ICSSStyleRule createStyleRule(ICSSSelector[] selectors, ICSSSingleDeclaration[] declarations) {
		throw new CurrentlyNotSupportedException("createStyleRule(ICSSSelector[], ICSSSingleDeclaration[])");
	}

	/** Not supported. */
	public ICSSSelector createSelector() {
		throw new CurrentlyNotSupportedException("createSelector");
	}

	/** Not supported. */
	public ICSSSelector createSelector(String selectorText) {
		throw new CurrentlyNotSupportedException("createSelector");
	}

	/** Not supported. */
	public ICSSPrimitiveValue createCssPrimitiveValue() {
		throw new CurrentlyNotSupportedException("createCssPrimitiveValue");
	}

	/** Not supported. */
	public ICSSPrimitiveValue createCssPrimitiveValue(String text) {
		throw new CurrentlyNotSupportedException("createCssPrimitiveValue");
	}

	/** Not supported. */
	public ICSSValueList createCssValueList() {
		throw new CurrentlyNotSupportedException("createCssValueList");
	}

	/** Not supported. */
	public ICSSValueList createCssValueList(String text) {
		throw new CurrentlyNotSupportedException("createCssValueList");
	}

	/** Not supported. */
	public ICSSComment createComment() {
		throw new CurrentlyNotSupportedException("createComment()");
	}

	/** Not supported. */
	public ISGMLStartComment createSGMLStartComment() {
		throw new CurrentlyNotSupportedException("SGML comments");
	}

	/** Not supported. */
	public ISGMLEndComment createSGMLEndComment() {
		throw new CurrentlyNotSupportedException("SGML comments");
	}

	/** Not supported. */
	public ICSSSingleDeclaration createSingleDeclaration(String property, String value) {
		throw new CurrentlyNotSupportedException("createSingleDeclaration(String, String)");
	}

	/** Not supported. */
	public ICSSSingleDeclaration createSingleDeclaration(String property, String value, boolean isImportant) {
		throw new CurrentlyNotSupportedException("createSingleDeclaration(String, String, boolean)");
	}

	/** Not supported. */
	public ICSSMediaRule createMediaRule() {
		throw new CurrentlyNotSupportedException("@media");
	}

	/** Not supported. */
	public ICSSFontFaceRule createCSSFontFaceRule() {
		throw new CurrentlyNotSupportedException("@font-face");
	}

	/** Not supported. */
	public ICSSPageRule createCSSPageRule() {
		throw new CurrentlyNotSupportedException("@page");
	}

	/** Not supported. */
	public ICSSStyleDeclaration createCssStyleDeclaration() {
		throw new CurrentlyNotSupportedException("createCssStyleDeclaration");
	}

	/** Not supported. */
	public ICSSImportRule createCSSImportRule() {
		throw new CurrentlyNotSupportedException("@import");
	}

	/** Not supported: rules are not parsed from text. */
	public int insertRule(String rule, int index) {
		throw new CurrentlyNotSupportedException("insertRule(String, int)");
	}

	/** Not supported. */
	public void deleteRule(int index) {
		throw new CurrentlyNotSupportedException("deleteRule");
	}

	/** Not supported. */
	public CSSRule getOwnerRule() {
		throw new CurrentlyNotSupportedException("getOwnerRule");
	}

	/** Not supported. */
	public String getType() {
		throw new CurrentlyNotSupportedException("getType");
	}

	/** Not supported. */
	public boolean getDisabled() {
		throw new CurrentlyNotSupportedException("getDisabled");
	}

	/** Not supported. */
	public void setDisabled(boolean disabled) {
		throw new CurrentlyNotSupportedException("setDisabled");
	}

	/** Not supported. */
	public Node getOwnerNode() {
		throw new CurrentlyNotSupportedException("getOwnerNode");
	}

	/** Not supported. */
	public StyleSheet getParentStyleSheet() {
		throw new CurrentlyNotSupportedException("getParentStyleSheet");
	}

	/** Not supported. */
	public String getHref() {
		throw new CurrentlyNotSupportedException("getHref");
	}

	/** Not supported. */
	public String getTitle() {
		throw new CurrentlyNotSupportedException("getTitle");
	}

	/** Not supported. */
	public MediaList getMedia() {
		throw new CurrentlyNotSupportedException("getMedia");
	}

	// the rules and comments of this style sheet
	private final List rules = new ArrayList();
	// is the style sheet readonly?
	private boolean readOnly = false;
	// the serializer, created on first use
	private ICSSSerializer serializer;

}
