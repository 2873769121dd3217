/*
 * Shared string constants for the pins code: separators and placeholders read by PinComparator,
 * direction labels equal to the text DisplayUtility returns, and the element and attribute names
 * used when pin settings are saved into a memento.
 */
package com.velrator.cg.pins.util;

public class PinConst {

  public static final String EMPTY_STRING = "";
  /**
   * PinComparator's direction and other-column comparisons move a cell equal to this to the end of
   * the order before comparing anything else.
   */
  public static final String DASH = "-";
  /**
   * comparePinOther splits values on this; as a regex it matches a literal slash.
   */
  public static final String SLASH = "/";
  public static final String DEVICE_TYPE = "com.velrator.cg.pin.allocator.device";
  public static final String CG_PROJECT = "CGProject";
  public static final String PROJECT_ID = "ProjectId";
  public static final String TRUE = "true";
  public static final String FALSE = "false";
  public static final String PIN_LIST = "PIN_LIST";

  public static final String IN = "In";
  public static final String OUT = "Out";
  public static final String INOUT = "In/Out";
  public static final String RES_MODULE = "RESOURCE_MODULE";

  public static final String CHILD_ELEMENT_COMMENT = "comment";
  public static final String CHILD_ELEMENT_PINFUNC_ITEM = "pinFuncItem";
  public static final String CHILD_ELEMENT_PINNUM_ITEM = "pinNumItem";
  /**
   * PinSerializer passes this and ELEMENT_ID to Memento.getChild to find the pins settings node.
   */
  public static final String ELEMENT_NAME = "tool";
  public static final String ELEMENT_ID = "Pins";
  public static final String VERSION_ATTRIBUTE = "version";

  private PinConst() {}
}
