/*
 * Declares the contract for turning a parsed style sheet into CSS text: one accept overload per
 * item type, from the whole sheet and its rules down to selectors, declarations, values, comments
 * and media lists, each returning that item's text, plus two serialize methods that write a
 * complete style sheet to an output stream. The compile-time type of the argument picks the
 * overload.
 */
package com.torberel.portal.css.stylesheet.serializer;

import com.torberel.portal.css.stylesheet.ICSSCharsetRule;
import com.torberel.portal.css.stylesheet.ICSSComment;
import com.torberel.portal.css.stylesheet.ICSSFontFaceRule;
import com.torberel.portal.css.stylesheet.ICSSImportRule;
import com.torberel.portal.css.stylesheet.ICSSMediaRule;
import com.torberel.portal.css.stylesheet.ICSSPageRule;
import com.torberel.portal.css.stylesheet.ICSSProperty;
import com.torberel.portal.css.stylesheet.ICSSSelector;
import com.torberel.portal.css.stylesheet.ICSSSingleDeclaration;
import com.torberel.portal.css.stylesheet.ICSSStyleDeclaration;
import com.torberel.portal.css.stylesheet.ICSSStyleRule;
import com.torberel.portal.css.stylesheet.ICSSStyleSheet;
import com.torberel.portal.css.stylesheet.ISelectorHandler;

import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

import org.w3c.dom.css.CSSPrimitiveValue;
import org.w3c.dom.css.CSSValueList;
import org.w3c.dom.stylesheets.MediaList;

/**
 * Interface for a generic style sheet serializer. A serializer serializes an style sheet object into a stream of characters.
 * All style sheet items are serialized with this interface.
 *
 */
public interface ICSSSerializer {

	String accept(ICSSStyleSheet styleSheet);
	
	String accept(ICSSStyleRule styleRule);
	
	String accept(ICSSCharsetRule charsetRule);
	
	String accept(ICSSMediaRule mediaRule);
	
	String accept(ICSSImportRule importRule);
	
	String accept(ICSSFontFaceRule fontFaceRule);
	
	String accept(ICSSPageRule pageRule);
	
	String accept(ISelectorHandler selectorList);
	
	String accept(ICSSSelector selector);
	
	String accept(ICSSStyleDeclaration styleDeclaration); 
	
	String accept(ICSSSingleDeclaration styleDeclaration);
	
	String accept(ICSSProperty property);
	
	/**
	 * CSSValueList and CSSPrimitiveValue are DOM CSS types, so values are serialized through these
	 * overloads rather than a style-sheet-specific value interface.
	 */
	String accept(CSSValueList valueList);
	
	String accept(CSSPrimitiveValue value);
	
	String accept(ICSSComment comment);
	
	String accept(MediaList mediaList);

	void serialize(ICSSStyleSheet styleSheet, OutputStream targetStream);

	/**
	 * The extra charset name sets how the written text is encoded; UnsupportedEncodingException is
	 * the standard signal that the named charset is unavailable, and the two-argument form does
	 * not declare it.
	 */
	void serialize(ICSSStyleSheet styleSheet, OutputStream targetStream, String charsetName) throws UnsupportedEncodingException;
	
}
