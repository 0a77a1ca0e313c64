package com.torberel.portal.css.stylesheet;

/**
 * Factory for the elements used in a style sheet.
 */
public interface IStyleSheetElementFactory {

    /**
     * creates and returns a new {@link com.torberel.portal.css.stylesheet.ICSSStyleRule}
     * with empty values.
     *
     * @return a new {@link com.torberel.portal.css.stylesheet.ICSSStyleRule} object.
     */
    ICSSStyleRule createStyleRule();

    /**
     * creates new {@link com.torberel.portal.css.stylesheet.ICSSStyleRule} with the
     * specified values.
     *
     * @param selectors    the selector of this rule.
     * @param declarations the declarations.
     * @return the newly created rule.
     */
    ICSSStyleRule createStyleRule(ICSSSelector[] selectors,
                                  ICSSSingleDeclaration[] declarations);

    /**
     * Create a new {@link com.torberel.portal.css.stylesheet.ICSSStyleDeclaration}.
     *
     * @return new {@link com.torberel.portal.css.stylesheet.ICSSStyleDeclaration} object
     */
    ICSSStyleDeclaration createDeclaration();

    /**
     * Create a new {@link com.torberel.portal.css.stylesheet.ICSSStyleDeclaration}.
     *
     * @param property name of the property
     * @param value    the value of the property
     * @return a new {@link com.torberel.portal.css.stylesheet.ICSSStyleDeclaration}
     *         object
     */
    ICSSStyleDeclaration createDeclaration(String property, String value);

    /**
     * Create a new {@link com.torberel.portal.css.stylesheet.ICSSStyleDeclaration}.
     *
     * @param property name of the property
     * @param value    the value of the property
     * @return a new {@link com.torberel.portal.css.stylesheet.ICSSStyleDeclaration}
     *         object.
     */
    ICSSStyleDeclaration createDeclaration(ICSSProperty property,
                                           ICSSPrimitiveValue value);

    /**
     * Create a new {@link com.torberel.portal.css.stylesheet.ICSSSelector} with an empty
     * cssText.
     *
     * @return a new {@link com.torberel.portal.css.stylesheet.ICSSSelector} object.
     */
    ICSSSelector createSelector();

    /**
     * Create a new {@link com.torberel.portal.css.stylesheet.ICSSSelector} with the
     * following selector.
     *
     * @param selector The String text of the selector.
     * @return a new {@link com.torberel.portal.css.stylesheet.ICSSSelector} instance.
     */
    ICSSSelector createSelector(String selector);

    /**
     * Creates an object that implements ICSSProperty.
     *
     * @param property the name of the property
     * @return a new {@link com.torberel.portal.css.stylesheet.ICSSProperty} object
     */
    public ICSSProperty createCssProperty(String property);

    /**
     * Create a new {@link com.torberel.portal.css.stylesheet.ICSSPrimitiveValue} with
     * an empty value.
     *
     * @return a new {@link com.torberel.portal.css.stylesheet.ICSSPrimitiveValue} object.
     */
    ICSSPrimitiveValue createCssPrimitiveValue();

    /**
     * Create a new {@link com.torberel.portal.css.stylesheet.ICSSPrimitiveValue} with
     * the specified value.
     *
     * @param value the value of the new {@link com.torberel.portal.css.stylesheet.ICSSPrimitiveValue} object
     * @return a new {@link com.torberel.portal.css.stylesheet.ICSSPrimitiveValue} object
     */
    ICSSPrimitiveValue createCssPrimitiveValue(String value);

    /**
     * Create a new {@link com.torberel.portal.css.stylesheet.ICSSComment} object with an
     * empty comment.
     *
     * @return a new {@link com.torberel.portal.css.stylesheet.ICSSComment} object
     */
    ICSSComment createComment();

    /**
     * Create a new {@link com.torberel.portal.css.stylesheet.ICSSComment} object with
     * the specified value.
     *
     * @param comment the comment's text
     * @return a new {@link com.torberel.portal.css.stylesheet.ICSSComment} object
     */
    ICSSComment createComment(String comment);

    /**
     * Create a new {@link com.torberel.portal.css.stylesheet.ICSSMediaRule}.
     *
     * @return a new {@link com.torberel.portal.css.stylesheet.ICSSMediaRule} object
     */
    ICSSMediaRule createMedia();

    /**
     * Create a new {@link com.torberel.portal.css.stylesheet.ICSSFontFaceRule}.
     *
     * @return a new {@link com.torberel.portal.css.stylesheet.ICSSFontFaceRule}
     *         object
     */
    ICSSFontFaceRule createCssFontFaceRule();

    /**
     * Create a new {@link com.torberel.portal.css.stylesheet.ICSSPageRule}.
     *
     * @return a new {@link com.torberel.portal.css.stylesheet.ICSSPageRule} object
     */
    ICSSPageRule createCssPageRule();

    /**
     * Create a new {@link com.torberel.portal.css.stylesheet.ICSSImportRule}.
     *
     * @return a new {@link com.torberel.portal.css.stylesheet.ICSSImportRule} object
     */
    ICSSImportRule createImportRule();

    /**
     * Create a new {@link com.torberel.portal.css.stylesheet.ICSSImportRule} with the
     * specified medium.
     *
     * @param urlValue the URL of the imported StyleSheet in the cssText
     * @param medium   the media in which the style rules may be used
     * @return a new {@link com.torberel.portal.css.stylesheet.ICSSImportRule} object
     */
    ICSSImportRule createImportRule(String urlValue, String[] medium);

    /**
     * Create a new {@link com.torberel.portal.css.stylesheet.ICSSImportRule} from the
     * given text.
     *
     * @param cssText The String text of the import media rule.
     * @return a new {@link com.torberel.portal.css.stylesheet.ICSSImportRule} object
     */
    ICSSImportRule createImportRule(String cssText);

    /**
     * Create a new {@link com.torberel.portal.css.stylesheet.ICSSCharsetRule} with the
     * specified encoding.
     *
     * @param encoding the character encoding
     * @return a new {@link com.torberel.portal.css.stylesheet.ICSSCharsetRule} object
     */
    ICSSCharsetRule createCharsetRule(String encoding);

    /**
     * Create a new {@link com.torberel.portal.css.stylesheet.ISGMLStartComment}
     * object with the text <!&#045;&#045; (SGML-conform comment delimiter).
     *
     * @return a new {@link com.torberel.portal.css.stylesheet.ISGMLStartComment}
     *         object
     */
    ISGMLStartComment createSGMLStartComment();

    /**
     * Create a new {@link com.torberel.portal.css.stylesheet.ISGMLEndComment} object
     * with the text -->
     * (SGML-conform comment delimiter).
     *
     * @return a new {@link com.torberel.portal.css.stylesheet.ISGMLEndComment} object
     */
    ISGMLEndComment createSGMLEndComment();

    /**
     * Create a new {@link com.torberel.portal.css.stylesheet.ICSSCharsetRule}.
     *
     * @return the newly created rule.
     */
    ICSSCharsetRule createCSSCharsetRule();

    /**
     * Creates a new {@link com.torberel.portal.css.stylesheet.ICSSCharsetRule} with the
     * specified encoding.
     *
     * @param encoding the character encoding.
     * @return a new {@link com.torberel.portal.css.stylesheet.ICSSCharsetRule} instance
     */
    ICSSCharsetRule createCSSCharsetRule(String encoding);


    /**
     * Create a new {@link com.torberel.portal.css.stylesheet.ICSSValue} with the
     * given value.
     *
     * @param value the value.
     * @return the newly created value.
     */
    ICSSValue createCssValue(String value);

    /**
     * Create a new empty {@link com.torberel.portal.css.stylesheet.ICSSValueList}.
     *
     * @return the newly created value list.
     */
    ICSSValueList createCssValueList();


    /**
     * Create a new {@link com.torberel.portal.css.stylesheet.ICSSValueList} with the
     * given value.
     *
     * @param value the value.
     * @return the newly created value list.
     */
    ICSSValueList createCssValueList(String value);


    /**
     * Create a new {@link com.torberel.portal.css.stylesheet.ICSSSingleDeclaration}
     * with an empty text.
     *
     * @return new {@link com.torberel.portal.css.stylesheet.ICSSSingleDeclaration}
     *         object
     */
    ICSSSingleDeclaration createSingleDeclaration();

    /**
     * Create a new {@link com.torberel.portal.css.stylesheet.ICSSSingleDeclaration}
     * with the specified property and value.
     *
     * @param name  name of the property
     * @param value the value of the property
     * @return a new {@link com.torberel.portal.css.stylesheet.ICSSSingleDeclaration}
     *         object
     */
    ICSSSingleDeclaration createSingleDeclaration(String name, String value);

    /**
     * Create a new {@link com.torberel.portal.css.stylesheet.ICSSSingleDeclaration}
     * with the specified property, value, and is-important-flag.
     *
     * @param name        name of the property
     * @param value       the value of the property
     * @param isImportant has the declaration the attribute "importat"?
     * @return a new {@link com.torberel.portal.css.stylesheet.ICSSSingleDeclaration}
     *         object
     */
    ICSSSingleDeclaration createSingleDeclaration(String name,
                                                  String value,
                                                  boolean isImportant);

    /**
     * Creates a new {@link com.torberel.portal.css.stylesheet.ICSSStyleDeclaration}
     * that can be used to manage declarations.
     *
     * @return a new {@link com.torberel.portal.css.stylesheet.ICSSStyleDeclaration}
     *         object
     */
    ICSSStyleDeclaration createCssStyleDeclaration();

    /**
     * creates a new {@link com.torberel.portal.css.stylesheet.ICSSMediaRule}.
     *
     * @return a new {@link com.torberel.portal.css.stylesheet.ICSSMediaRule} object
     */
    ICSSMediaRule createCssMediaRule();

    /**
     * creates a new {@link com.torberel.portal.css.stylesheet.ICSSImportRule}.
     *
     * @return a new {@link com.torberel.portal.css.stylesheet.ICSSImportRule} object
     */
    ICSSImportRule createCssImportRule();
}
