package com.velrator.cg.pins.util;

import com.velrator.cg.pins.message.Messages;

/** The Class PinComparator. */
public class PinComparator {
  public static final int ASC = 1;
  public static final int NONE = 0;
  public static final int DESC = -1;
  public static final String NOT_ASSIGNED = Messages.Pins_NotAssigned;

  /**
   * Returned by compareStringToLast when neither value is the special string; it lies outside the
   * -1..1 range that method otherwise returns.
   */
  private static final int SKIP = 100;

  /** Utility class. */
  private PinComparator() {}

  /**
   * Compare Pin Other.
   *
   * @param memberXin the member X
   * @param memberYin the member Y
   * @param direction the direction
   */
  public static int comparePinOther(String memberXin, String memberYin, int direction) {

    String memberX = memberXin.trim();
    String memberY = memberYin.trim();

    // Dash entries go to the end before "not assigned" entries are checked, so a
    // dash-versus-unassigned pair is decided by the dash rule.
    int dash = compareStringToLast(memberX, memberY, direction, PinConst.DASH);
    if (dash != SKIP) {
      return dash;
    }

    int notAssigned = compareStringToLast(memberX, memberY, direction, NOT_ASSIGNED);
    if (notAssigned != SKIP) {
      return notAssigned;
    }

    // Slash-separated names are compared part by part, and the first differing part decides; for
    // example "P10/A" against "P2/B" compares "P10" with "P2".
    String[] xArray = memberX.split(PinConst.SLASH);
    String[] yArray = memberY.split(PinConst.SLASH);

    int minSize = Math.min(xArray.length, yArray.length);
    for (int c = 0; c < minSize; c++) {
      if (!xArray[c].equals(yArray[c])) {
        return PinNameComparator.compareLetterNumber(xArray[c], yArray[c]);
      }
    }
    // Reached when all shared parts match, as when one name has more parts than the other.
    return PinNameComparator.compareLetterNumber(memberX, memberY);
  }

  /**
   * Compare Pin Number.
   *
   * @param memberXin the member X
   * @param memberYin the member Y
   * @param direction the direction
   */
  public static int comparePinNumber(String memberXin, String memberYin, int direction) {

    String memberX = memberXin.trim();
    String memberY = memberYin.trim();

    int notAssigned = compareStringToLast(memberX, memberY, direction, NOT_ASSIGNED);
    if (notAssigned != SKIP) {
      return notAssigned;
    }
    return PinNameComparator.compareLetterAndDigitRuns(memberX, memberY);
  }

  /**
   * Compare Pin Direction.
   *
   * @param memberX the member X
   * @param memberY the member Y
   * @param direction the direction
   */
  public static int comparePinDirection(String memberX, String memberY, int direction) {

    int dash = compareStringToLast(memberX, memberY, direction, PinConst.DASH);
    if (dash != SKIP) {
      return dash;
    }
    return memberX.compareTo(memberY);
  }

  /**
   * Compare Pin Remarks.
   *
   * @param memberX the member X
   * @param memberY the member Y
   * @param direction the direction
   */
  public static int comparePinRemarks(String memberX, String memberY, int direction) {

    // Empty remarks follow the same end-placement rule as compareStringToLast, so they stay last
    // in both sort directions.
    if (memberX.isEmpty() && memberY.isEmpty()) {
      return NONE;
    } else if (memberX.isEmpty()) {
      return direction == ASC ? 1 : -1;
    } else if (memberY.isEmpty()) {
      return direction == ASC ? -1 : 1;
    } else {
      return memberX.compareTo(memberY);
    }
  }

  /**
   * Compare String To the Last.
   *
   * @param memberX the member X
   * @param memberY the member Y
   * @param direction the direction
   * @param stringPutToLast the string sorted to the end
   */
  private static int compareStringToLast(
      String memberX, String memberY, int direction, String stringPutToLast) {

    if (memberX.equals(stringPutToLast) && memberY.equals(stringPutToLast)) {
      return NONE;
    } else if (memberX.equals(stringPutToLast)) {
      // The sign flips with the direction so the special string stays at the end whether the sort
      // is ascending or descending.
      return direction == ASC ? 1 : -1;
    } else if (memberY.equals(stringPutToLast)) {
      return direction == ASC ? -1 : 1;
    } else {
      return SKIP;
    }
  }
}
