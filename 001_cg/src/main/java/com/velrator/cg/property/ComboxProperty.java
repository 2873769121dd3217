/*
 * Presents a provider key whose value is one of a fixed list, taken from getAllSupportValues at
 * construction, as an index into that list. getValue turns the provider's value into its list
 * index, and setValue turns an index back into the list item before storing it. For example, with
 * values [A, B, C] and a stored value of B, getValue returns 1, and setValue(2) stores C.
 */
package com.velrator.cg.property;

import java.util.ArrayList;

public class ComboxProperty extends TextProperty{

	ArrayList<Object> values;
	int defaultindex=0;
	
	public ComboxProperty(String key, IAdvancedValueProvider provider) {
		this(key, key, provider);
	}

	public ComboxProperty(String key, String displaykey,
			IAdvancedValueProvider provider) {
		super(key, displaykey, provider);
		// The provider field is set by the super constructor, so it can be used here. The list is
		// copied once, so later provider changes to the allowed values are not seen.
		Object[] values = provider.getAllSupportValues(key);
		init(values);
	}
	
	/**
	 * This finds the default's index by resetting the provider, reading the index, and then
	 * putting back the saved value. It restores with setNewValue rather than setValue, which in
	 * PropertyContainer would also compare the values and fire valueChanged.
	 */
	private void getDefaultIndex(){
		Object value = provider.getValue(key);
		provider.resetValue(key);
		defaultindex=getSelectedIndex();
		provider.setNewValue(key, value);
	}

	private void init(Object[] values) {
		this.values = new ArrayList<Object>();
		for (int i = 0; i < values.length; i++) {
			this.values.add(values[i]);
		}
	}

	private int getSelectedIndex() {
		// indexOf compares with equals and returns -1 when the stored value is not in the list.
		return values.indexOf(super.getValue());

	}
	
	@Override
	public Object getValueDisplay(Object value){
		// The incoming value is the Integer index from getValue, and it is returned unchanged, so
		// the sheet shows the index.
		int index=(Integer)value;
		return index;
	}

	@Override
	public Object getValue() {
		return getSelectedIndex();
	}

	@Override
	public boolean isDefaultValue() {
		// The default index is worked out again on each call, so every check resets and restores
		// the provider's value.
		getDefaultIndex();
		if(getSelectedIndex()==defaultindex){
			return true;
		}
		return false;
	}
	
	@Override
	public void setValue(Object value){
		int index = (Integer)value;
		// The index must lie within 0 to values.size()-1, or ArrayList.get throws.
		provider.setValue(key, values.get(index));
	}

	public Object[] getValues() {
		return values.toArray();
	}

	/**
	 * This uses each value's raw toString, whereas getAllSupportValueDisplays below uses the
	 * provider's display form.
	 */
	public String[] getAllSupportValues() {
		String[] array = new String[values.size()];
		for (int i = 0; i < array.length; i++) {
			array[i] = values.get(i).toString();
		}
		return array;
	}

	public String[] getAllSupportValueDisplays() {
		String[] array = new String[values.size()];
		for (int i = 0; i < array.length; i++) {
			// The base TextProperty display is called here on purpose, because this class's own
			// override expects an index, not a list item.
			array[i] = super.getValueDisplay(values.get(i)).toString();
		}
		return array;
	}

}
