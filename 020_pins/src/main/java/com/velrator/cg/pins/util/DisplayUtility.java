package com.velrator.cg.pins.util;

import com.velrator.cg.pins.model.info.PinDir;

/** The Class DisplayUtility. */
public class DisplayUtility {

  /** Instantiates a new display utility. */
  private DisplayUtility() {}

  /**
   * Gets the direction text.
   *
   * @param io the io.
   * @return the direction text
   */
  public static String getDirectionText(PinDir io) {
    // Any PinDir value other than I, O and IO, including new constants, shows as "-", the value
    // PinComparator sorts to the end.
    String dir;
    switch (io) {
      case I:
        dir = "In";
        break;
      case O:
        dir = "Out";
        break;
      case IO:
        dir = "In/Out";
        break;
      default:
        dir = "-";
        break;
    }
    return dir;
  }
}
