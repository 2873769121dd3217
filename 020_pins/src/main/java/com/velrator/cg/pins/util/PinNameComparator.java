package com.velrator.cg.pins.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The Class PinNameComparator. */
public class PinNameComparator {

  /** Utility class. */
  private PinNameComparator() {}

  /**
   * Compare Letter and Number.
   *
   * @param memberX the member X.
   * @param memberY the member Y.
   */
  public static int compareLetterNumber(String memberX, String memberY) {

    String pinFunx = removeTrailing(memberX);
    String pinFuny = removeTrailing(memberY);

    if (pinFunx.equalsIgnoreCase(pinFuny)) {
      // Pin function equal ignore case is not sufficient for sorting.
      // Strings can differ depending on previous case - eg "p30#" vs "P30#" - do String sort
      return memberX.compareTo(memberY);
    }

    // Group 1 holds the digits at the end of the string after at least one non-digit; "P30" yields
    // "P" and 30, while an all-digit string does not match.
    Pattern lastIntPattern = Pattern.compile("[^0-9]+([0-9]+)$");
    String pinLetterX = extractLetter(pinFunx, lastIntPattern);
    String pinLetterY = extractLetter(pinFuny, lastIntPattern);

    // Remove the underscore at the end, if signal is negated
    int result = 0;
    // When both letter parts end in "_", they are first compared again with the underscore
    // removed, by a recursive call.
    if (pinLetterX.endsWith("_") && pinLetterY.endsWith("_")) {
      String memX = pinLetterX.substring(0, pinLetterX.length() - 1);
      String memY = pinLetterY.substring(0, pinLetterY.length() - 1);
      result = compareLetterNumber(memX, memY);
    }

    if (0 != result) {
      return result;
    }

    // Compare the extracted letters last
    if (pinLetterX.equalsIgnoreCase(pinLetterY)) {
      // With equal letter parts, the shorter name sorts first, so "P9" comes before "P10" without
      // parsing numbers.
      if (pinFunx.length() != pinFuny.length()) {
        return pinFunx.length() - pinFuny.length();
      } else {
        return extractNumber(pinFunx, lastIntPattern) - extractNumber(pinFuny, lastIntPattern);
      }
    } else {
      return pinLetterX.compareTo(pinLetterY);
    }
  }

  /**
   * Compare two pin numbers run by run: runs of letters by length and then by first character,
   * runs of digits by leading zeros and then by value, and other characters by character code.
   *
   * @param memberX the member X.
   * @param memberY the member Y.
   */
  public static int compareLetterAndDigitRuns(String memberX, String memberY) {

    // Compares runs of letters by length and then by their first character, and runs of digits
    // numerically, so "A9" sorts before "A10".
    char[] memberXString = memberX.toCharArray();
    char[] memberYString = memberY.toCharArray();

    int i = 0;
    int result;
    while (i < memberXString.length && i < memberYString.length) {
      if (Character.isLetter(memberXString[i]) && Character.isLetter(memberYString[i])) {
        result = compareLetter(memberXString, memberYString, i);
        if (result != 0) {
          return result;
        }
        i++;
      } else if (Character.isDigit(memberXString[i]) && Character.isDigit(memberYString[i])) {
        int[] returnValue = compareDigital(memberXString, memberYString, i);
        result = returnValue[0];
        if (result != 0) {
          return returnValue[0];
        }
        // Moves past the whole digit run just compared, not a single character.
        i = returnValue[1];
      } else {
        char letterX = memberXString[i];
        char letterY = memberYString[i];
        result = charcompare(letterX, letterY);
        if (result != 0) {
          return result;
        }
        i++;
      }
    }
    // When one string is a prefix of the other, the longer one sorts after it.
    if (memberX.length() > i) {
      return 1;
    }
    if (memberY.length() > i) {
      return -1;
    }
    return 0;
  }

  /**
   * Compare Digital.
   *
   * @param memberXString the member X characters.
   * @param memberYString the member Y characters.
   * @param index the start index.
   * @return the comparison result and the next index
   */
  private static int[] compareDigital(char[] memberXString, char[] memberYString, int index) {
    int i = index;
    int result;
    int numberX = 0;
    int numberY = 0;
    int numberZeroX = numberZero(memberXString, i);
    int numberZeroY = numberZero(memberYString, i);
    if (i + numberZeroX < memberXString.length) {
      numberX = getContinuousDigitsFromArray(memberXString, i + numberZeroX);
    }
    if (i + numberZeroY < memberYString.length) {
      numberY = getContinuousDigitsFromArray(memberYString, i + numberZeroY);
    }
    // More leading zeros sort first; "007" comes before "07". With equal zero counts the remaining
    // value is compared.
    if (numberZeroX == numberZeroY) {
      result = digitcompare(numberX, numberY);
      if (result == 0) {
        // A digit run made only of zeros parses to 0, so only the zero count is skipped.
        if (numberY == 0) {
          i += numberZeroX;
        } else {
          // The length of the parsed value plus the zeros gives the run length; "0012" has 2 zeros
          // and length 2, which moves the index by 4.
          int flag = Integer.toString(numberY).length();
          i += flag + numberZeroX;
        }
      }
    } else if (numberZeroX > numberZeroY) {
      result = -1;
    } else {
      result = 1;
    }
    return new int[] {result, i};
  }

  /**
   * Compare Letter.
   *
   * @param memberXString the member X characters.
   * @param memberYString the member Y characters.
   * @param i the index.
   */
  private static int compareLetter(char[] memberXString, char[] memberYString, int i) {
    int numberX;
    int numberY;
    int result;
    numberX = getContinuousLetterFromArray(memberXString, i);
    numberY = getContinuousLetterFromArray(memberYString, i);
    if (numberX > numberY) {
      return 1;
    } else if (numberX < numberY) {
      return -1;
    } else {
      char letterX = memberXString[i];
      char letterY = memberYString[i];
      result = charcompare(letterX, letterY);
      if (result != 0) {
        return result;
      }
    }
    return 0;
  }

  /**
   * Digit Compare.
   *
   * @param numberX the number X.
   * @param numberY the number Y.
   */
  private static int digitcompare(int numberX, int numberY) {
    if (numberX > numberY) {
      return 1;
    } else if (numberX < numberY) {
      return -1;
    } else {
      return 0;
    }
  }

  /**
   * Char Compare.
   *
   * @param numberX the number X.
   * @param numberY the number Y.
   */
  private static int charcompare(char numberX, char numberY) {
    if (numberX > numberY) {
      return 1;
    } else if (numberX < numberY) {
      return -1;
    } else {
      return 0;
    }
  }

  /**
   * Get Continuous digits from char array.
   *
   * @param memberXString the characters.
   * @param number the start index.
   */
  private static int getContinuousDigitsFromArray(char[] memberXString, int number) {
    String digits;
    if (Character.isDigit(memberXString[number])) {
      StringBuilder digitsBuilder = new StringBuilder();
      for (int i = number; i < memberXString.length; i++) {
        char chrs = memberXString[i];
        if (Character.isDigit(chrs)) {
          digitsBuilder.append(chrs);
        } else {
          break;
        }
      }
      digits = digitsBuilder.toString();
      if (!digits.isEmpty()) {
        // A very long digit run can exceed int range and make parseInt throw
        // NumberFormatException.
        return Integer.parseInt(digits);
      } else {
        return 0;
      }
    } else {
      return 0;
    }
  }

  /**
   * Get Continuous letter from char array.
   *
   * @param memberXString the characters.
   * @param number the start index.
   */
  private static int getContinuousLetterFromArray(char[] memberXString, int number) {
    String str;
    StringBuilder digits;
    if (Character.isLetter(memberXString[number])) {
      str = String.valueOf(memberXString);
      str = str.substring(number);
      digits = new StringBuilder();
      for (int i = 0; i < str.length(); i++) {
        char chrs = str.charAt(i);
        if (Character.isLetter(chrs)) {
          digits = digits.append(chrs);
        } else {
          break;
        }
      }
      if (digits != null) {
        return digits.length();
      } else {
        return 0;
      }
    } else {
      return 0;
    }
  }

  /**
   * Compute number zero count.
   *
   * @param memberXString the characters.
   * @param number the start index.
   */
  private static int numberZero(char[] memberXString, int number) {
    String str;
    int numberZero = 0;
    str = String.valueOf(memberXString);
    str = str.substring(number);
    char chrs;
    if (str != null && str.startsWith("0")) {
      for (int i = 0; i < str.length(); i++) {
        chrs = str.charAt(i);
        if (chrs == '0') {
          numberZero++;
        } else {
          break;
        }
      }
      return numberZero;
    } else {
      return 0;
    }
  }

  /**
   * Extract number from a string.
   *
   * @param input the string.
   * @param lastIntPattern the pattern.
   */
  private static int extractNumber(String input, Pattern lastIntPattern) {
    Matcher matcher = lastIntPattern.matcher(input);
    if (matcher.find()) {
      String number = matcher.group(1);
      return Integer.parseInt(number);
    }
    // Returns -1 when there are no trailing digits after a non-digit.
    return -1;
  }

  /**
   * Extract letter from a string.
   *
   * @param input the string.
   * @param lastIntPattern the pattern.
   */
  private static String extractLetter(String input, Pattern lastIntPattern) {
    Matcher matcher = lastIntPattern.matcher(input);
    if (matcher.find()) {
      String number = matcher.group(1);
      return input.substring(0, input.length() - number.length());
    }
    return input;
  }

  /**
   * Remove the ending # and ] of a pin function if any.
   *
   * @param input the string.
   */
  private static String removeTrailing(String input) {
    // Removes only one trailing character, so "P1#]" becomes "P1#".
    if (input.endsWith("#") || input.endsWith("]")) {
      return input.substring(0, input.length() - 1);
    }
    return input;
  }
}
