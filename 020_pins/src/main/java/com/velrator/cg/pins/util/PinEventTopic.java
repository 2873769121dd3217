package com.velrator.cg.pins.util;

/** The Class PinEventTopic. */
public class PinEventTopic {

  /** Common prefix of the event topics. */
  private static final String PREFIX = "pinallocator/";

  /**
   * Full topic names take the common prefix, for example "pinallocator/onlistfilter".
   */
  public static final String ON_LIST_FILTER = PREFIX + "onlistfilter";
  public static final String ON_PIN_HIGHLIGHT = PREFIX + "onpinhighlight";

  /** Utility class */
  private PinEventTopic() {}
}
