package com.torberel.portal.ssd.css;

import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.Vector;

import org.w3c.dom.Element;

/**
 * Checks color values: up to getMaxOccur() whitespace-separated colors, each given as #hex,
 * rgb(...) or a keyword.
 */
public class CssDeclarationDescriptorColor extends CssDeclarationDescriptor implements ICssDeclarationDescriptorColor {

  CssDeclarationDescriptorColor(Element cssDeclaration)throws CssDeclarationException {
    this(cssDeclaration, cssDeclaration.getAttribute("name"));
  }

  CssDeclarationDescriptorColor(Element currentDeclaration, String propertyName)throws CssDeclarationException {
    super(currentDeclaration, propertyName);
  }

  public boolean checkInput(String input) {
    // check number elements
    String[] topRightBottomLeft = splitInput(input);
    // With maxoccur 1, "red blue" splits into 2 colors and is rejected.
    if (topRightBottomLeft.length > getMaxOccur())
      return false;

    // an empty input is only accepted if the user agent defines the default
    if (topRightBottomLeft.length == 0 && !super.defaultDefinedByUserAgent)
      return false;

    // check every string for integrity, since we are now sure we have at most getMaxOccur() elements
    for (int i = 0; i < topRightBottomLeft.length; i++) {
      if (!new ColorChecker(topRightBottomLeft[i]).checkInput())
        return false;
    }
    return true; // since no failed test came back.

  } // end of method --> public boolean checkInput(String input)

  private class ColorChecker {
    private String input;

    public ColorChecker(String input) {
      this.input = input.trim();
    }

    public boolean checkInput() {
      // A color is valid if any one of the three forms accepts it.
      if (new HashChecker(this.input).check() || new RGBChecker(this.input).check() || new KeywordChecker(this.input).check())
        return true;
      else
        return false;
    }

    /**
     * this class performs the neccesary check of the '#'color property values.
     */
    private class HashChecker {
      private String input;

      HashChecker(String input) {
        this.input = input.trim();
      }

      boolean check() {
        if (!checkIncipit())
          return false;
        if (!checkLength())
          return false;
        if (!checkIsValidColorHashValue())
          return false;
        // all checks ran successfully!
        return true;
      }

      private boolean checkIncipit() {
        if (this.input.startsWith("#"))
          return true;
        else
          return false;
      }

      /**
       * The length includes the '#', e.g. "#f0c" (4) or "#ff00cc" (7).
       */
      private boolean checkLength() {
        if (this.input.length() == 4 || this.input.length() == 7)
          return true;
        else
          return false;
      }

      /**
       * Starts at 1 to skip the leading '#'.
       */
      private boolean checkIsValidColorHashValue() {
        for (int i = 1; i < this.input.length(); i++) {
          if (!isValueAtPositionValid(i))
            return false;
        }
        return true;
      }

      /**
       * Accepts the digits 0-9 and the letters a-f in either case.
       */
      private boolean isValueAtPositionValid(int position) {
        String[] abcdef = new String[] { "a", "b", "c", "d", "e", "f" };
        String pos = this.input.substring(position, position + 1);
        for (int i = 0; i <= 9; i++) {
          if (pos.equals(String.valueOf(i)))
            return true;
        }
        for (int i = 0; i < abcdef.length; i++) {
          if (pos.equalsIgnoreCase(abcdef[i]))
            return true;
        }
        return false;
      } // end of method --> private boolean isValueAtPositionValid(int position)

    } // end of class --> private class HashChecker

    /**
     * class performs the neccesary check of the RGB property values.
     */
    private class RGBChecker {
      
      
      RGBChecker(String input) {
        this.input = input.trim();
      }
      private String input;

      boolean check() {
        // check incipit
        if (!isValidIncipit())
          return false;
        
        // All three components must be integers, or all three must be percentages; a mix fails
        // both checks.
        if  (!isValidIntValue() && !isValidPercentValue())
          return false;
        //all checks ran successfully!
        return true;
      }

      private boolean isValidIncipit() {
        if (this.input.startsWith("rgb"))
          return true;
        else
          return false;
      }

      private boolean isValidIntValue() {
        StringTokenizer st = resolveNumericalValues(this.input);
        // Exactly three components are required, so "rgb(1,2)" fails.
        if (st == null || st.countTokens() != 3)
          return false;
        else {
          while (st.hasMoreTokens()) {
            try {
              int colorIntValue = Integer.parseInt(st.nextToken());
              if (colorIntValue < 0 || colorIntValue > 255)
                return false;
            } catch (NumberFormatException ex) {
              return false;
            }
          }
          return true;
        }

      } // end of method --> private boolean isValidIntValue()

      
      private boolean isValidPercentValue() {
        StringTokenizer st = resolveNumericalValues(this.input);
        if (st == null || st.countTokens() != 3)
          return false;
        else {
          String currentNumericalValue;
          while (st.hasMoreTokens()) {
            currentNumericalValue = st.nextToken();
            // Each component must end in '%'. A leading '-' is rejected, and a leading '+' is
            // dropped before parsing, e.g. "+50%" gives 50.
            if (!currentNumericalValue.endsWith("%"))
              return false;
            if (currentNumericalValue.startsWith("-"))
              return false;
            int beginIndex = 0;
            if (currentNumericalValue.startsWith("+"))
              beginIndex = 1;
            currentNumericalValue = currentNumericalValue.substring(beginIndex, currentNumericalValue.lastIndexOf("%"));
            try {
              float colorFloatValue = Float.parseFloat(currentNumericalValue);
              // Percentages must lie between 0 and 100 inclusive.
              if (colorFloatValue < 0 || colorFloatValue > 100)
                return false;
            } catch (NumberFormatException ex) {
              return false;
            }
          }
          return true;
        }
      } // end of method --> private boolean isValidPercentValue()

      
      /**
       * Takes the text between the first '(' and the first ')' and splits it on spaces and commas;
       * returns null if either bracket is missing.
       */
      private StringTokenizer resolveNumericalValues(String str) {
        int start = this.input.indexOf("(");
        int end = this.input.indexOf(")");
        if (start == -1 || end == -1)
          return null;
        // "rgb(255, 0, 10)" yields the tokens "255", "0" and "10".
        return new StringTokenizer(this.input.substring(start + 1, end), " ,");
      } // end of method --> private StringTokenizer resolveNumericalValues(String str)

    } // end of class --> private class RGBChecker

    /**
     * this class checks, if the feeted string is a valid color keyword.
     */
    private class KeywordChecker {
      private String input;

      KeywordChecker(String input) {
        this.input = input.trim();
      }

      boolean check() {
        // The match is exact and case-sensitive.
        for (int i = 0; i < ICssDeclarationDescriptorColor.keywords.length; i++) {
          if (this.input.equals(ICssDeclarationDescriptorColor.keywords[i]))
            return true;
        }
        return false;
      }
    } // end of class --> private class KeywordChecker

  } // end of class --> private class ColorChecker

  /**
   * Keeps the colors in input order; an empty or blank input gives an empty array.
   */
  private String[] splitInput(String input) {
    Vector topRightLeftBottom = new Vector(this.getMaxOccur());
    ColorStringTokenizer cst = new ColorStringTokenizer(input);
    while (cst.hasMoreTokens())
      topRightLeftBottom.add(cst.nextToken());
    topRightLeftBottom.trimToSize();
    String[] result = new String[topRightLeftBottom.size()];
    topRightLeftBottom.toArray(result);
    return result;
  } // end of method --> private String[] splitInput(String input)

  private String getRgbColor(String currentColorToken, StringTokenizer st) {
    StringBuffer result = new StringBuffer();
    do {
      result.append(currentColorToken);
      if (!st.hasMoreTokens())
        break;
      currentColorToken = st.nextToken();
    } while (!currentColorToken.endsWith(")"));
    return result.toString();
  }  // end of method --> private String getRgbColor(String currentColorToken, StringTokenizer st)

  /**
   * Splits on whitespace but keeps an rgb(...) value as one token, e.g. "rgb(0, 0, 255) red" gives
   * "rgb(0,0,255)" and "red".
   */
  private class ColorStringTokenizer {
    private Vector colorStrings;
    private StringTokenizer st;
    private int elementCounter;

    ColorStringTokenizer(String str) {
      this.colorStrings = new Vector(4);
      this.elementCounter = 0;
      this.st = new StringTokenizer(str);
      while (st.hasMoreTokens()) {
        String currentColorToken = st.nextToken();
        if (currentColorToken.startsWith("rgb")) {
          String currentRgbColorToken;
          // join the tokens of an rgb(...) value split by whitespace
          while (!currentColorToken.endsWith(")") && st.hasMoreTokens()) {
            currentRgbColorToken = st.nextToken();
            // The pieces are joined without spaces; the commas they keep still separate the
            // components later.
            currentColorToken += currentRgbColorToken;
            if (currentRgbColorToken.endsWith(")"))
              break;
          }
        }
        this.colorStrings.add(currentColorToken);
      }
      this.colorStrings.trimToSize();
    }

    int countTokens() {
      return this.colorStrings.size();
    }

    boolean hasMoreElements() {
      return hasMoreTokens();
    }

    boolean hasMoreTokens() {
      return (this.elementCounter < countTokens()) ? true : false;
    }

    String nextToken() throws NoSuchElementException {
      return (String)nextElement();
    }

    /**
     * Moves the cursor forward; throws NoSuchElementException once every token has been read.
     */
    Object nextElement() throws NoSuchElementException {
      if (hasMoreTokens())
        return (String)this.colorStrings.elementAt(this.elementCounter++);
      throw new NoSuchElementException("No more tokens available within ColorStringTokenizer");
    }
  }

} // end of class --> public class CssDeclarationDescriptorColor extends CssDeclarationDescriptor
