package com.torberel.portal.css.stylesheet;

import com.torberel.portal.css.stylesheet.serializer.ICSSSerializer;

import org.w3c.dom.css.CSSStyleSheet;

/**
 * The CSSStyleSheet interface is a concrete interface used to represent a CSS
 * style sheet i.e., a style sheet whose content type is "text/css".
 * <p/>
 * To create a CSSStyleSheet (representing a CSS stylesheet) use
 * {@link StyleSheetDocumentFactory#getNewStyleSheetDocument}.
 */
public interface ICSSStyleSheet extends IStyleSheetElement, CSSStyleSheet {

    /**
     * Get the current encoding.
     *
     * @return
     */
    String getEncoding();

    /**
     * Create a new {@link ICSSCharsetRule} object, which represents a
     * "@charset" rule with a charset value empty by default.
     *
     * @return the newly created rule.
     */
    ICSSCharsetRule createCSSCharsetRule();

    /**
     * Creates a {@link ICSSCharsetRule} representing a CSS @charset at-rule.
     *
     * @param encoding the character encoding.
     * @return a {@link ICSSCharsetRule} instance representing the content of
     *         the at-rule
     */
    ICSSCharsetRule createCSSCharsetRule(String encoding);

    /**
     * Set a new encoding for use at the next rendering of this
     * {@link ICSSStyleSheet}.
     *
     * @param cssText A string consisting of an IANA charset's naming or IESG
     *                registered MIME charset.
     */
    void setEncoding(String cssText);

    // factory methods

    /**
     * Create a new {@link ICSSStyleRule} with the following text.
     *
     * @return a new {@link ICSSStyleRule} object.
     */
    ICSSStyleRule createStyleRule(String selectorText);

    /**
     * Create a new {@link ICSSStyleRule} with empty values.
     *
     * @return a new {@link ICSSStyleRule} object.
     */
    ICSSStyleRule createStyleRule();

    /**
     * Creates new {@link ICSSStyleRule} with the specified values.
     *
     * @param selectors    the selector of this rule.
     * @param declarations the declarations.
     * @return the newly created rule.
     */
    ICSSStyleRule createStyleRule(ICSSSelector[] selectors,
                                  ICSSSingleDeclaration[] declarations);

    /**
     * Create a new {@link ICSSSelector} with an empty cssText.
     *
     * @return a new {@link ICSSSelector} object.
     */
    ICSSSelector createSelector();

    /**
     * Create a new {@link ICSSSelector} with the following selector.
     *
     * @return a new {@link ICSSSelector} object.
     */
    ICSSSelector createSelector(String selectorText);

    /**
     * returns a new {@link ICSSPrimitiveValue} with empty text and this
     * {@link ICSSStyleSheet} as OwnerStyleSheet.
     *
     * @return a new {@link ICSSPrimitiveValue} with an
     *         empty value and this {@link ICSSStyleSheet} as OwnerStyleSheet.
     */
    ICSSPrimitiveValue createCssPrimitiveValue();

    /**
     * returns a new {@link ICSSPrimitiveValue} with the specified text and
     * this {@link ICSSStyleSheet} as OwnerStyleSheet.
     *
     * @param text The text of the new {@link ICSSPrimitiveValue}.
     * @return a new {@link ICSSPrimitiveValue} with the text specified and this
     *         {@link ICSSStyleSheet} as OwnerStyleSheet.
     */
    ICSSPrimitiveValue createCssPrimitiveValue(String text);

    /**
     * returns a new {@link ICSSValueList} with empty text and this
     * {@link ICSSStyleSheet} as OwnerStyleSheet.
     *
     * @return a new empty {@link ICSSValueList} object.
     */
    ICSSValueList createCssValueList();

    /**
     * returns a new {@link ICSSValueList} with the text specified and this
     * {@link ICSSStyleSheet} as OwnerStyleSheet.
     *
     * @param text The text of the new {@link ICSSValueList}.
     * @return a new {@link ICSSValueList} with the text
     *         specified and this {@link ICSSStyleSheet} as OwnerStyleSheet.
     */
    ICSSValueList createCssValueList(String text);

    /**
     * Create a new {@link com.torberel.portal.css.stylesheet.ICSSComment}
     * object with an empty comment.
     *
     * @return a new {@link ICSSComment} object
     */
    ICSSComment createComment();

    /**
     * Create a new {@link com.torberel.portal.css.stylesheet.ICSSComment}
     * object with the specified comment.
     *
     * @param comment the comment text (without comment delimiters)
     * @return a new {@link ICSSComment} object.
     */
    ICSSComment createComment(String comment);

    /**
     * Create a new {@link com.torberel.portal.css.stylesheet.ISGMLStartComment}
     * with the text "<!&#045;&#045;"
     * (SGML-conform comment delimiter).
     *
     * @return a new {@link ISGMLStartComment} object.
     */
    ISGMLStartComment createSGMLStartComment();

    /**
     * Create a new {@link com.torberel.portal.css.stylesheet.ISGMLEndComment}
     * with the text "&#045;&#045;>"
     * (SGML-conform comment delimiter).
     *
     * @return a new {@link ISGMLEndComment} object
     */
    ISGMLEndComment createSGMLEndComment();

    /**
     * Create a new {@link ICSSSingleDeclaration} with an empty text.
     *
     * @return new {@link ICSSSingleDeclaration} object.
     */
    ICSSSingleDeclaration createSingleDeclaration();

    /**
     * Create a new {@link ICSSSingleDeclaration} with the specified property
     * and value.
     *
     * @param property name of the property
     * @param value    the value of the property
     * @return a new {@link ICSSSingleDeclaration} object.
     */
    ICSSSingleDeclaration createSingleDeclaration(String property, String value);

    /**
     * Create a new {@link ICSSSingleDeclaration} with the specified property,
     * value, and is-important-flag.
     *
     * @param property    name of the property
     * @param value       the value of the property
     * @param isImportant has the declaration the attribute "importat"?
     * @return a new {@link ICSSSingleDeclaration} object.
     */
    ICSSSingleDeclaration createSingleDeclaration(String property,
                                                  String value,
                                                  boolean isImportant);

    /**
     * Create a new {@link ICSSValue} with the given value.
     *
     * @param value the value
     * @return a new {@link ICSSValue} object.
     */
    ICSSValue createCssValue(String value);

    /**
     * Create a new {@link ICSSMediaRule}.
     *
     * @return a new {@link ICSSMediaRule} object.
     */
    ICSSMediaRule createMediaRule();

    /**
     * Create a new {@link ICSSFontFaceRule}.
     *
     * @return a new {@link ICSSFontFaceRule} object.
     */
    ICSSFontFaceRule createCSSFontFaceRule();

    /**
     * Create a new {@link ICSSPageRule}.
     *
     * @return a new {@link ICSSPageRule} object.
     */
    ICSSPageRule createCSSPageRule();

    /**
     * Create a new {@link ICSSStyleDeclaration} that belongs to this style
     * sheet.
     *
     * @return a new {@link ICSSStyleDeclaration} object.
     */
    ICSSStyleDeclaration createCssStyleDeclaration();

    /**
     * Create a new {@link ICSSImportRule}.
     *
     * @return a new {@link ICSSImportRule} object.
     */
    ICSSImportRule createCSSImportRule();

    /**
     * Marks the style sheet as readonly. When a style sheet is readonly then
     * the tree that represents this style sheet cannot be modified.
     *
     * @param readOnly whether the style sheet is readonly.
     */
    void setReadonly(boolean readOnly);

    /**
     * Has the style sheet been marked as readonly?
     *
     * @return true - if the style sheet is readonly; false - it not
     */
    boolean getReadonly();

    /**
     * Inserts the given rule at the specified index.
     *
     * @param rule  the rule to insert
     * @param index the index to insert the rule at
     * @return the index of the inserted rule
     */
    int insertRule(ICSSRule rule, int index);

    /**
     * Returns the rule at the specified index.
     *
     * @param index the index of the rule
     * @return the rule
     */
    ICSSRule item(int index);

    /**
     * Return the serializer of this style sheet.
     *
     * @return style sheet serializer
     */
    ICSSSerializer getSerializer();

}
