/*
 * Holds a style rule as a list of trimmed selector texts and one declaration block. The rule is
 * the block's parent, so readonly checks and owner lookups made from the block go up through the
 * rule to its style sheet. Selectors are handled only as text: setSelectorText splits on commas
 * and passes each piece to appendSelector, and getSelectorText joins them again with a comma and a
 * blank. Writing the rule as text is left to the serializer of the owner style sheet.
 */
package com.torberel.portal.css.stylesheet;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.css.CSSStyleDeclaration;

/**
 * A style rule: selectors and a declaration block.
 */
public class CSSStyleRuleImpl extends CSSRuleImpl implements ICSSStyleRule {

	/**
	 * Constructor of a rule without selectors and declarations.
	 */
	CSSStyleRuleImpl() {
		// Field initializers run before this body, so the block already exists here even though it
		// is declared at the end. Making the rule its parent lets the block's readonly check reach
		// the sheet.
		declarations.setParentElement(this);
	}

	/**
	 * Returns the selectors, separated by ", ".
	 */
	public String getSelectorText() {
		final StringBuffer text = new StringBuffer();
		for (int i = 0; i < selectors.size(); i++) {
			if (i > 0)
				text.append(ICssConstants.COMMA).append(ICssConstants.BLANK);
			text.append(selectors.get(i));
		}
		return text.toString();
	}

	/**
	 * Replaces the selectors by the comma separated selectors of the text.
	 */
	public void setSelectorText(String selectorText) {
		checkModificationAllowed();
		// The limit -1 keeps trailing empty pieces, so ".a," yields ".a" and an empty piece that
		// appendSelector refuses with a SyntaxException; ".a,.b" gives ".a" and ".b".
		final String[] texts = selectorText.split(ICssConstants.COMMA, -1);
		selectors.clear();
		for (int i = 0; i < texts.length; i++)
			appendSelector(texts[i]);
	}

	/**
	 * Appends a selector.
	 * @param cssText The selector text.
	 */
	public void appendSelector(String cssText) {
		checkModificationAllowed();
		if (cssText.trim().length() == 0)
			throw new SyntaxException("Empty selector.");
		// Stored trimmed, so " .b " is kept as ".b" and is written back without the blanks.
		selectors.add(cssText.trim());
	}

	/**
	 * Not supported: selectors are given as text.
	 */
	public void appendSelector(ICSSSelector selector) {
		throw new CurrentlyNotSupportedException("appendSelector(ICSSSelector)");
	}

	/**
	 * Not supported: selectors are given as text.
	 */
	public ISelectorHandler getSelectorHandler() {
		throw new CurrentlyNotSupportedException("getSelectorHandler");
	}

	/**
	 * Adds the declaration to the declaration block of this rule.
	 */
	public void appendDeclaration(ICSSSingleDeclaration declaration) {
		declarations.setDeclaration(declaration);
	}

	/**
	 * Returns the declaration block.
	 */
	public CSSStyleDeclaration getStyle() {
		return declarations;
	}

	/**
	 * Returns the declaration block.
	 */
	public ICSSStyleDeclaration getStyleDeclaration() {
		return declarations;
	}

	/**
	 * Returns the type of this rule.
	 */
	public short getType() {
		return ICSSStyleRule.type;
	}

	/**
	 * Returns the text, as produced by the serializer of the owner style sheet.
	 */
	public String getCssText() {
		// Needs an owner style sheet: for a rule without a parent, getOwnerStyleSheet returns null
		// and this call fails.
		return getOwnerStyleSheet().getSerializer().accept((ICSSStyleRule) this);
	}

	// the selector texts
	private final List selectors = new ArrayList();
	// the declaration block
	private final CSSStyleDeclarationImpl declarations = new CSSStyleDeclarationImpl();

}
