/*
 * Key-based value store behind TextProperty and its subclasses. It reads, writes, resets and
 * reports defaults by key, and its getStyle says which kind of editor a key gets.
 */
package com.velrator.cg.property;

public interface IValueProvider {
	/**
	 * getStyle returns one of these codes, and PropertyContainer maps each code to a descriptor
	 * class.
	 */
	public static final int Text=1;
	public static final int ReadOnlyText=2;
	public static final int MultSelect=3;
	public static final int Color=4;

	public abstract Object getValue(String key);

	public abstract Object getValueDisplay(String key, Object value);

	/**
	 * This stores the value directly, whereas setValue is the entry point that may also add change
	 * handling on top.
	 */
	public abstract void setNewValue(String key, Object value);

	public abstract int getStyle(String key);

	public abstract boolean isDefaultValue(String key);

	public abstract void resetValue(String key);

	public abstract String[] getAllSupportKeys();

	public abstract void setValue(String key, Object value);
}
