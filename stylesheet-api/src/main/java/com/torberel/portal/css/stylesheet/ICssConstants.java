package com.torberel.portal.css.stylesheet;

/**
 * collection of style sheet constants
 */
public interface ICssConstants {

    /**
     * selector combinator: ' ' (blank)
     */
    String COMBINATOR_DESCENDANT = " ";
    /**
     * selector combinator: '>'
     */
    String COMBINATOR_CHILD = ">";
    /**
     * selector combinator: '+'
     */
    String COMBINATOR_ADJACENT = "+";

    /**
     * page pseudo attribute 'first'
     */
    String PAGE_FIRST = "first";
    /**
     * page pseudo attribute 'right'
     */
    String PAGE_RIGHT = "right";
    /**
     * page pseudo attribute 'left'
     */
    String PAGE_LEFT = "left";

    /**
     * universal selector '*'
     */
    String UNIVERSAL_SELECTOR = "*";

    /**
     * pseudo class 'first-child'
     */
    String PSEUDO_CLASS_FIRST_CHILD = "first-child";
    /**
     * pseudo class 'active'
     */
    String PSEUDO_CLASS_ACTIVE = "active";
    /**
     * pseudo class 'focus'
     */
    String PSEUDO_CLASS_FOCUS = "focus";
    /**
     * pseudo class 'hover'
     */
    String PSEUDO_CLASS_HOVER = "hover";
    /**
     * pseudo class 'lang'
     */
    String PSEUDO_CLASS_LANG = "lang";
    /**
     * pseudo class 'link'
     */
    String PSEUDO_CLASS_LINK = "link";
    /**
     * pseudo class 'visited'
     */
    String PSEUDO_CLASS_VISITED = "visited";


    /**
     * attribute condition operator '='
     */
    String ATTRIBUTE_OPERATOR_EQUALS = "=";
    /**
     * attribute condition operator '|='
     */
    String ATTRIBUTE_OPERATOR_DASHMATCH = "|=";
    /**
     * attribute condition operator '~='
     */
    String ATTRIBUTE_OPERATOR_INCLUDES = "~=";

    /**
     * media type constant
     */
    String MEDIUM_ALL = "all";
    /**
     * media type constant
     */
    String MEDIUM_AURAL = "aural";
    /**
     * media type constant
     */
    String MEDIUM_BRAILLE = "braille";
    /**
     * media type constant
     */
    String MEDIUM_EMBOSSED = "embossed";
    /**
     * media type constant
     */
    String MEDIUM_HANDHELD = "handheld";
    /**
     * media type constant
     */
    String MEDIUM_PRINT = "print";
    /**
     * media type constant
     */
    String MEDIUM_PROJECTION = "projection";
    /**
     * media type constant
     */
    String MEDIUM_SCREEN = "screen";
    /**
     * media type constant
     */
    String MEDIUM_TTY = "tty";
    /**
     * media type constant
     */
    String MEDIUM_TV = "tv";

    /**
     * url
     */
    String URL = "url";

    /**
     * empty String
     */
    String EMPTY_STRING = new String();

    /**
     * '@'
     */
    String AT = "@";
    /**
     * "@import"
     */
    String AT_IMPORT = "@import";
    /**
     * "@charset"
     */
    String AT_CHARSET = "@charset";
    /**
     * "@media"
     */
    String AT_MEDIA = "@media";
    /**
     * "@page"
     */
    String AT_PAGE = "@page";
    /**
     * "@font-face"
     */
    String AT_FONT_FACE = "@font-face";

    /**
     * ' '
     */
    String BLANK = " ";
    /**
     * ','
     */
    String COMMA = ",";
    /**
     * ';'
     */
    String SEMICOLON = ";";
    /**
     * ':'
     */
    String COLON = ":";
    /**
     * '!'
     */
    String EXCLAMATION_MARK = "!";
    /**
     * '\"'
     */
    String QUOTATION_MARK = "\"";
    /**
     * '''
     */
    String SINGLE_QUOTE = "'";
    /**
     * '('
     */
    String LEFT_PARENTHESIS = "(";
    /**
     * ')'
     */
    String RIGHT_PARENTHESIS = ")";
    /**
     * '{'
     */
    String LEFT_CURLY_BRACKETS = "{";
    /**
     * '}'
     */
    String RIGHT_CURLY_BRACKETS = "}";
    /**
     * "/&#042;"
     */
    String START_CSS_COMMENT = "/*";
    /**
     * "&#042;/"
     */
    String END_CSS_COMMENT = "*/";
    /**
     * "<!&#045;&#045;"
     */
    String SGML_START_COMMENT = "<!--";
    /**
     * "&#045;&#045;>"
     */
    String SGML_END_COMMENT = "-->";
    /**
     * "important"
     */
    String IMPORTANT = "important";
}
