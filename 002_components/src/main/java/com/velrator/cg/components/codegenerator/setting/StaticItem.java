/*
 * Item whose createItem factory returns another StaticItem, keeping created items this type.
 */
package com.velrator.cg.components.codegenerator.setting;

public class StaticItem extends Item implements IStaticItem {

	@Override
	protected Item createItem() {
		return new StaticItem();
	}
}
