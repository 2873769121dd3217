/*
 * Base for objects that expose a set of keyed values to the property sheet within one category and
 * one CGProject. Subclasses supply the keys, values and styles. getPropertyDescriptors builds one
 * descriptor per key, chosen by style, and caches the array. Writes go through setValue, which
 * stores the value with setNewValue and then calls valueChanged to mark the module panel dirty.
 */
package com.velrator.cg.property;

import com.velrator.cg.core.GUIManager;
import com.velrator.cg.gui.CGModulePanel;
import com.velrator.cg.project.CGProject;

import java.util.ArrayList;

import org.eclipse.ui.views.properties.IPropertyDescriptor;

public abstract class PropertyContainer implements IAdvancedValueProvider {
	String category;
	CGProject project;

	public PropertyContainer(String category, CGProject project) {
		this.category = category;
		this.project = project;
	}
	
	public CGProject getCGProject(){
		return this.project;
	}

	/**
	 * This cache is filled on the first getPropertyDescriptors call and never rebuilt, so keys or
	 * styles changed later are not reflected.
	 */
	IPropertyDescriptor[] descriptors = null;

	public IPropertyDescriptor[] getPropertyDescriptors() {
		if (descriptors == null) {
			String[] keys = getAllSupportKeys();
			descriptors = getPropertyDescriptorsCore(keys);
		}
		return descriptors;
	}

	
	protected String getDisplayKey(String key) {
		return key;
	}

	protected IPropertyDescriptor[] getPropertyDescriptorsCore(String[] keys) {
		// The array has one slot per key in key order. A slot stays null when the style matches no
		// branch, or when a MultSelect key has no allowed values.
		IPropertyDescriptor[] descriptors = new IPropertyDescriptor[keys.length];
		for (int i = 0; i < keys.length; i++) {
			int style = getStyle(keys[i]);
			if (style == IValueProvider.Text) {
				TextProperty property = new TextProperty(keys[i], getDisplayKey(keys[i]), this);
				descriptors[i]=new CGTextPropertyDescriptor(property,
						category);
			} else if(style == IValueProvider.ReadOnlyText){
				TextProperty property = new TextProperty(keys[i], getDisplayKey(keys[i]), this);
				descriptors[i]=new CGReadOnlyTextPropertyDescriptor(property,
						category);
			}else if (style == IValueProvider.MultSelect) {
				IAdvancedValueProvider provider = this;
				Object[] values = getAllSupportValues(keys[i]);
				// A combo with no choices is left out. A null result from getAllSupportValues,
				// which is the default below, would throw here on .length.
				if (values.length > 0) {
					ComboxProperty property = new ComboxProperty(keys[i],getDisplayKey(keys[i]), provider);
					descriptors[i] = new CGComboxPropertyDescriptor(
							property, category);
				}
			} else if (style == IValueProvider.Color) {
				IAdvancedValueProvider provider = this;
				ColorProperty property = new ColorProperty(keys[i],getDisplayKey(keys[i]),provider);
				descriptors[i] = new CGColorComboxPropertyDescriptor(
						property, category);
			}
		}
		return descriptors;
	}
	
	public IPropertyDescriptor getPropertyDescriptor(String key){
		// The key match ignores case, and the first match wins. The result is null when no
		// descriptor matches.
		IPropertyDescriptor[] descriptors =getPropertyDescriptors();
		for(int i=0;i<descriptors.length;i++){
			// Skips the null slots left by getPropertyDescriptorsCore.
			if (descriptors[i] == null) {
				continue;
			}
			Object obj = descriptors[i].getId();
			if (obj instanceof TextProperty) {
				if(((TextProperty)obj).getKey().equalsIgnoreCase(key)){
					return descriptors[i];
				}
			}

		}
		return null;
	}
	
	public IPropertyDescriptor[] getPropertyDescriptor(int style){
		IPropertyDescriptor[] descriptors =getPropertyDescriptors();
		ArrayList<IPropertyDescriptor> resultdescriptors = new ArrayList<IPropertyDescriptor>();
		for(int i=0;i<descriptors.length;i++){
			// Only the Text, ReadOnlyText and MultSelect codes have a branch, so any other code
			// gives an empty array. Null slots fail instanceof and are skipped.
			if(style == IValueProvider.Text){
				if(descriptors[i] instanceof CGTextPropertyDescriptor){
					resultdescriptors.add(descriptors[i]);
				}
			}else if(style==IValueProvider.ReadOnlyText){
				if(descriptors[i] instanceof CGReadOnlyTextPropertyDescriptor){
					resultdescriptors.add(descriptors[i]);
				}			
				
			}else if(style==IValueProvider.MultSelect){
				if(descriptors[i] instanceof CGComboxPropertyDescriptor){
					resultdescriptors.add(descriptors[i]);
				}			
			}
		}
		IPropertyDescriptor[] array = new IPropertyDescriptor[resultdescriptors.size()];
		return ((IPropertyDescriptor[])resultdescriptors.toArray(array));
	}

	@Override
	public abstract Object getValue(String key);

	@Override
	public Object getValueDisplay(String key, Object value) {
		return value;
	}

	@Override
	public void setNewValue(String key, Object value) {
	}

	@Override
	public void setValue(String key, Object value) {
		Object oldvalue = getValue(key);
		// Storing and notifying are skipped only when the new value is the very same reference as
		// the current one, including both being null. So null to "x" and "x" to null both go
		// through.
		if (((value != null) && (!value.equals(oldvalue)))
				|| (value != oldvalue)) {
			setNewValue(key, value);
			valueChanged(key, oldvalue, value);
		}
	}

	public void valueChanged(String key, Object oldvalue, Object newvalue) {
		// When no module panel is open the change is not recorded anywhere.
		CGModulePanel pannel = GUIManager.getModulePanel();
		if (pannel != null) {
			pannel.setDirty(true);
		}
	}

	@Override
	public abstract int getStyle(String key);

	@Override
	public boolean isDefaultValue(String key) {
		return true;
	}

	@Override
	public void resetValue(String key) {
	}

	@Override
	public Object[] getAllSupportValues(String key) {
		return null;
	}

	@Override
	public abstract String[] getAllSupportKeys();

}
