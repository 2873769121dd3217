/*
 * Holds the element and attribute names of an input socket memento. The private constructor keeps
 * it from being instantiated.
 */
package com.velrator.cg.components.codegenerator.serialize;

public class InputSocketMementoConstants
{

  public static final String ELE_INPUTSOCKET = "isocket";
  public static final String ATT_INPUTSOCKET_ID = "id";
  public static final String ATT_INPUTSOCKET_VALUE = "value";
  public static final String ATT_INPUTSOCKET_SELECTION = "selection";
  public static final String ATT_INPUTSOCKET_FUNCTIONKEY = "functionKey";

  private InputSocketMementoConstants()
  {}
}
