/*
 * Turns a style sheet into CSS text by building strings. The sheet-level accept walks the rule
 * list, hands comments and style rules to their own accept methods and wraps each result in the
 * element's before and after comments with commented; a style rule does the same for each of its
 * declarations. The serialize methods build the whole text first and then write it through an
 * OutputStreamWriter in the chosen encoding. Rule kinds other than comments and style rules stop
 * serialization with CurrentlyNotSupportedException.
 */
package com.torberel.portal.css.stylesheet.serializer;

import com.torberel.portal.css.stylesheet.CurrentlyNotSupportedException;
import com.torberel.portal.css.stylesheet.ICSSCharsetRule;
import com.torberel.portal.css.stylesheet.ICSSComment;
import com.torberel.portal.css.stylesheet.ICSSFontFaceRule;
import com.torberel.portal.css.stylesheet.ICSSImportRule;
import com.torberel.portal.css.stylesheet.ICSSMediaRule;
import com.torberel.portal.css.stylesheet.ICSSPageRule;
import com.torberel.portal.css.stylesheet.ICSSProperty;
import com.torberel.portal.css.stylesheet.ICSSRule;
import com.torberel.portal.css.stylesheet.ICSSSelector;
import com.torberel.portal.css.stylesheet.ICSSSingleDeclaration;
import com.torberel.portal.css.stylesheet.ICSSStyleDeclaration;
import com.torberel.portal.css.stylesheet.ICSSStyleRule;
import com.torberel.portal.css.stylesheet.ICSSStyleSheet;
import com.torberel.portal.css.stylesheet.ICommentableStyleSheetElement;
import com.torberel.portal.css.stylesheet.ICssConstants;
import com.torberel.portal.css.stylesheet.ISelectorHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;

import org.w3c.dom.css.CSSPrimitiveValue;
import org.w3c.dom.css.CSSRuleList;
import org.w3c.dom.css.CSSValueList;
import org.w3c.dom.stylesheets.MediaList;

/**
 * The default serializer: writes style rules, their declarations and the
 * comments of a style sheet as CSS text, one rule after the other:
 * <pre>
 * /&#042; comment &#042;/
 * .sel1, .sel2 {
 * 	color: red !important; /&#042; comment after &#042;/
 * }
 * </pre>
 */
public class CSSSerializer implements ICSSSerializer {

	/**
	 * line separator of the written text
	 */
	private static final String NEW_LINE = "\n";

	/**
	 * Returns the text of all rules and comments of the style sheet.
	 */
	public String accept(ICSSStyleSheet styleSheet) {
		final StringBuffer text = new StringBuffer();
		final CSSRuleList rules = styleSheet.getCssRules();
		for (int i = 0; i < rules.getLength(); i++) {
			final ICSSRule rule = (ICSSRule) rules.item(i);
			String ruleText;
			// Comments are tested first. Any other rule kind throws, so a sheet holding one yields
			// no text at all.
			if (rule instanceof ICSSComment)
				ruleText = accept((ICSSComment) rule);
			else if (rule instanceof ICSSStyleRule)
				ruleText = accept((ICSSStyleRule) rule);
			else
				throw new CurrentlyNotSupportedException("Rule of type " + rule.getType());
			// Every rule, including the last, ends with a newline, so the text ends with "\n"; an
			// empty sheet gives the empty text.
			text.append(commented(rule, ruleText)).append(NEW_LINE);
		}
		return text.toString();
	}

	/**
	 * Returns the selectors and the declaration block of the rule.
	 */
	public String accept(ICSSStyleRule styleRule) {
		final StringBuffer text = new StringBuffer(styleRule.getSelectorText());
		// With selectors ".a, .b" and no declarations, the result is ".a, .b {", a newline and
		// "}".
		text.append(ICssConstants.BLANK).append(ICssConstants.LEFT_CURLY_BRACKETS).append(NEW_LINE);
		final ICSSStyleDeclaration declarations = styleRule.getStyleDeclaration();
		for (int i = 0; i < declarations.getLength(); i++) {
			// item(i) gives the i-th property name, as in the DOM CSSStyleDeclaration interface,
			// and the declaration is fetched by passing that name to getDeclaration.
			final ICSSSingleDeclaration declaration = declarations.getDeclaration(declarations.item(i));
			text.append('\t').append(commented(declaration, accept(declaration))).append(NEW_LINE);
		}
		// The closing bracket gets no newline of its own; the sheet-level accept adds it after any
		// comment that follows the rule.
		return text.append(ICssConstants.RIGHT_CURLY_BRACKETS).toString();
	}

	/**
	 * Returns "property: value;" or "property: value !important;".
	 */
	public String accept(ICSSSingleDeclaration styleDeclaration) {
		final StringBuffer text = new StringBuffer(styleDeclaration.getProperty());
		text.append(ICssConstants.COLON).append(ICssConstants.BLANK).append(styleDeclaration.getValue());
		// Property "color" and value "red" give "color: red !important;" when important and
		// "color: red;" otherwise.
		if (styleDeclaration.isImportant())
			text.append(ICssConstants.BLANK).append(ICssConstants.EXCLAMATION_MARK).append(ICssConstants.IMPORTANT);
		return text.append(ICssConstants.SEMICOLON).toString();
	}

	/**
	 * Returns the comment with its delimiters.
	 */
	public String accept(ICSSComment comment) {
		return ICssConstants.START_CSS_COMMENT + ICssConstants.BLANK + comment.getComment()
				+ ICssConstants.BLANK + ICssConstants.END_CSS_COMMENT;
	}

	/**
	 * Writes the style sheet in the platform's default encoding.
	 */
	public void serialize(ICSSStyleSheet styleSheet, OutputStream targetStream) {
		// Uses the platform's default charset, so non-ASCII values such as "é" may be written as
		// different bytes on different machines.
		write(styleSheet, new OutputStreamWriter(targetStream));
	}

	/**
	 * Writes the style sheet in the named encoding.
	 */
	public void serialize(ICSSStyleSheet styleSheet, OutputStream targetStream, String charsetName)
			throws UnsupportedEncodingException {
		// An unknown charset name throws UnsupportedEncodingException from the writer's
		// constructor, before anything is written.
		write(styleSheet, new OutputStreamWriter(targetStream, charsetName));
	}

	/**
	 * Writes the text of the style sheet and flushes the writer and the target stream;
	 * neither is closed.
	 */
	private void write(ICSSStyleSheet styleSheet, Writer writer) {
		try {
			// The whole text is built before writing, so a CurrentlyNotSupportedException leaves
			// the stream untouched.
			writer.write(accept(styleSheet));
			// Flushing the OutputStreamWriter also flushes the target stream, so buffered bytes
			// reach it even though the stream stays open for the caller to close.
			writer.flush();
		} catch (IOException ex) {
			// IO failures become unchecked and carry only the message.
			throw new IllegalStateException("Style sheet could not be written: " + ex.getMessage());
		}
	}

	/**
	 * Puts the comments in front of and after the element around its text.
	 */
	private String commented(ICommentableStyleSheetElement element, String text) {
		final StringBuffer result = new StringBuffer();
		// One blank joins each part: comment before, blank, text, blank, comment after. An absent
		// comment adds nothing.
		if (element.getCommentBefore() != null)
			result.append(accept(element.getCommentBefore())).append(ICssConstants.BLANK);
		result.append(text);
		if (element.getCommentAfter() != null)
			result.append(ICssConstants.BLANK).append(accept(element.getCommentAfter()));
		return result.toString();
	}

	/** Not supported. */
	public String accept(ICSSCharsetRule charsetRule) {
		throw new CurrentlyNotSupportedException("@charset");
	}

	/** Not supported. */
	public String accept(ICSSMediaRule mediaRule) {
		throw new CurrentlyNotSupportedException("@media");
	}

	/** Not supported. */
	public String accept(ICSSImportRule importRule) {
		throw new CurrentlyNotSupportedException("@import");
	}

	/** Not supported. */
	public String accept(ICSSFontFaceRule fontFaceRule) {
		throw new CurrentlyNotSupportedException("@font-face");
	}

	/** Not supported. */
	public String accept(ICSSPageRule pageRule) {
		throw new CurrentlyNotSupportedException("@page");
	}

	/** Not supported. */
	public String accept(ISelectorHandler selectorList) {
		throw new CurrentlyNotSupportedException("ISelectorHandler");
	}

	/** Not supported. */
	public String accept(ICSSSelector selector) {
		throw new CurrentlyNotSupportedException("ICSSSelector");
	}

	/** Not supported. */
	public String accept(ICSSStyleDeclaration styleDeclaration) {
		throw new CurrentlyNotSupportedException("ICSSStyleDeclaration");
	}

	/** Not supported. */
	public String accept(ICSSProperty property) {
		throw new CurrentlyNotSupportedException("ICSSProperty");
	}

	/** Not supported. */
	public String accept(CSSValueList valueList) {
		throw new CurrentlyNotSupportedException("CSSValueList");
	}

	/** Not supported. */
	public String accept(CSSPrimitiveValue value) {
		throw new CurrentlyNotSupportedException("CSSPrimitiveValue");
	}

	/** Not supported. */
	public String accept(MediaList mediaList) {
		throw new CurrentlyNotSupportedException("MediaList");
	}

}
