/*
 * Exercises the model the way a generator uses it. Sheets come from StyleSheetDocumentFactory and
 * elements from the sheet's create methods, and the sheet is serialized by a serializer picked by
 * class name. The tests pin the exact written text, the parsing and refusals of a declaration's
 * setCssText, and the refusal of changes to values and rules on a readonly sheet.
 */
package com.torberel.portal.css.stylesheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.torberel.portal.css.stylesheet.serializer.StyleSheetSerializerFactory;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;

/**
 * Tests of the style sheet model, built and serialized the way the style sheet
 * generator of the design framework does it.
 */
public class CSSStyleSheetTest {

	/**
	 * A sheet built through the factories serializes to the expected CSS text;
	 * a value shared by declarations is set after the rule was inserted.
	 */
	@Test
	public void testBuildAndSerialize() throws Exception {
		ICSSStyleSheet sheet = new StyleSheetDocumentFactory().getNewStyleSheetDocument();
		sheet.insertRule(sheet.createComment("generated"), 0);
		// Created empty and filled only after the rule is inserted; the expected "color: red"
		// shows that the serializer reads the value at write time.
		ICSSValue shared = sheet.createCssValue("");

		ICSSStyleRule rule = sheet.createStyleRule();
		// There is no blank after the comma here, but getSelectorText writes ".urBtnStd,
		// .urTxtStd".
		rule.setSelectorText(".urBtnStd,.urTxtStd");
		ICSSSingleDeclaration decl = sheet.createSingleDeclaration();
		decl.setCommentAfter("BgColor");
		decl.setProperty("color");
		decl.setValue(shared);
		decl.setIsImportant(true);
		rule.appendDeclaration(decl);
		decl = sheet.createSingleDeclaration();
		decl.setProperty("background-image");
		decl.setValue(sheet.createCssValue("url(caf\u00e9.gif)"));
		rule.appendDeclaration(decl);
		// the generator passes the sequence index, which may lie beyond the last rule
		sheet.insertRule(rule, 5);
		shared.setCssText("red");

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		new StyleSheetSerializerFactory()
				.getNewStyleSheetSerializer("com.torberel.portal.css.stylesheet.serializer.CSSSerializer")
				.serialize(sheet, new BufferedOutputStream(bytes), "UTF-8");
		assertEquals("/* generated */\n"
				+ ".urBtnStd, .urTxtStd {\n"
				+ "\tcolor: red !important; /* BgColor */\n"
				+ "\tbackground-image: url(caf\u00e9.gif);\n"
				+ "}\n", new String(bytes.toByteArray(), "UTF-8"));
	}

	/**
	 * setCssText splits property, value and !important and is written back alike.
	 */
	@Test
	public void testSetCssText() throws Exception {
		ICSSSingleDeclaration decl = newSheet().createSingleDeclaration();
		// The expected results show that blanks around the parts are dropped, the property keeps
		// its case and "! IMPORTANT" counts as important.
		decl.setCssText(" Color : blue ! IMPORTANT ;");
		assertEquals("Color", decl.getProperty());
		assertEquals("blue", decl.getValue());
		assertTrue(decl.isImportant());
		assertEquals("Color: blue !important;", decl.getCssText());

		// A text without a semicolon or mark is accepted and resets the important flag set above.
		decl.setCssText("margin: 0 2px");
		assertFalse(decl.isImportant());
		assertEquals("margin: 0 2px;", decl.getCssText());
	}

	/**
	 * setCssText refuses a missing colon, a doubled colon or mark, a mark before
	 * the colon and a mark not followed by "important".
	 */
	@Test
	public void testSetCssTextSyntaxErrors() throws Exception {
		String[] bad = {"color red", "a:b:c", "color: red !! important", "a !important: b", "color: red !imp"};
		for (int i = 0; i < bad.length; i++) {
			try {
				// A fresh sheet for each case keeps one failure from carrying over to the next
				// text.
				newSheet().createSingleDeclaration().setCssText(bad[i]);
				fail("no SyntaxException for " + bad[i]);
			} catch (SyntaxException ex) {
				assertEquals(SyntaxException.SYNTAX_ERR, ex.code);
			}
		}
	}

	/**
	 * A readonly sheet refuses a new rule and a changed value, also a value
	 * that setCssText created.
	 */
	@Test
	public void testReadonlySheetRefusesChanges() throws Exception {
		ICSSStyleSheet sheet = newSheet();
		ICSSSingleDeclaration decl = sheet.createSingleDeclaration();
		decl.setCssText("color: red");
		ICSSValue value = decl.getValueObject();
		// Set after the value exists, so the check happens when the value changes, not when it was
		// created.
		sheet.setReadonly(true);
		try {
			value.setCssText("blue");
			fail("value changed");
		} catch (NoModificationAllowedException ex) {
			assertEquals("red", value.getCssText());
		}
		try {
			// createStyleRule still works on the readonly sheet; only insertRule throws, and the
			// empty list shows that nothing was added.
			sheet.insertRule(sheet.createStyleRule(), 0);
			fail("rule inserted");
		} catch (NoModificationAllowedException ex) {
			assertEquals(0, sheet.getCssRules().getLength());
		}
	}

	private static ICSSStyleSheet newSheet() throws StyleSheetDocumentFactoryException {
		return new StyleSheetDocumentFactory().getNewStyleSheetDocument();
	}
}
