package com.velrator.cg.components.codegenerator.setting;

/**
 * Marker subtype of IItem that adds no members; DynamicItem implements it.
 */
public interface IDynamicItem extends IItem {

}
