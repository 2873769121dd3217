/*
 * Declares nothing but a private constructor, so it holds no constants.
 */
package com.velrator.cg.components.codegenerator.serialize;

public class DynamicItemMementoConstants
{

  /**
   *  Private to prevent instantiation.
   */
  private DynamicItemMementoConstants()                     {}

}
