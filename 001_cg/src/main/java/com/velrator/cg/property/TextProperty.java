/*
 * One keyed value of an IValueProvider, used directly as a property-sheet descriptor id. Every
 * read, write, reset and default check is forwarded to the provider with this key. The display key
 * is used only as the row label.
 */
package com.velrator.cg.property;

public class TextProperty {

	IValueProvider provider;
	String key;
	String displaykey;

	public TextProperty(String key, IValueProvider provider) {
		this(key, key, provider);
	}

	public TextProperty(String key, String displaykey, IValueProvider provider) {
		this.key = key;
		this.provider = provider;
		this.displaykey = displaykey;
	}

	public Object getValue() {
		return provider.getValue(key);
	}

	public Object getValueDisplay(Object value) {
		// The display form is chosen by the provider for this key, and it defaults in
		// PropertyContainer to the value itself.
		return provider.getValueDisplay(key, value);
	}

	public String getKey() {
		return key;
	}
	
	public String getDisplayKey() {
		return this.displaykey;
	}
	
	public boolean isDefaultValue(){
		return provider.isDefaultValue(key);
	}
	public void setValue(Object value){
		// This goes through provider.setValue, not setNewValue, so a PropertyContainer provider
		// compares the values and marks the panel dirty.
		provider.setValue(key,value);
	}
	public void ResetValue(){
		provider.resetValue(key);
	}
	
}
