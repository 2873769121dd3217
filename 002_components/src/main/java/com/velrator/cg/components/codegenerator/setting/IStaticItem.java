package com.velrator.cg.components.codegenerator.setting;

/**
 * Marker subtype of IItem that adds no members of its own.
 */
public interface IStaticItem extends IItem {

}
