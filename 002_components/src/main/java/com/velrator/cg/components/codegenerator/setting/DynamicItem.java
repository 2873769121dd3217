/*
 * Item subclass whose createItem override returns a new DynamicItem instead of a plain Item.
 */
package com.velrator.cg.components.codegenerator.setting;

public class DynamicItem extends Item implements IDynamicItem {

  @Override
  protected Item createItem() {
    return new DynamicItem();
  }

}
