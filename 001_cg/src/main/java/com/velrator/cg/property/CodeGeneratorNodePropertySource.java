/*
 * Adapts a Node to the Eclipse property sheet. Every descriptor id is expected to be a
 * TextProperty, or a subclass, and each get, set, reset and "is set" query is forwarded to that
 * property and so to its provider. Any other id is handled as an empty, unset value.
 */
package com.velrator.cg.property;

import com.velrator.cg.resource.Node;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertySource;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;

public class CodeGeneratorNodePropertySource implements IPropertySource {

	Node node;

	public CodeGeneratorNodePropertySource(Node node) {
		this.node = node;
	}

	@Override
	public Object getEditableValue() {
		return null;
	}

	@Override
	public IPropertyDescriptor[] getPropertyDescriptors() {
		// A null from the node is replaced by one placeholder row whose id is the String "Empty".
		// That id is not a TextProperty, so it reads as "", reports not set, and ignores set and
		// reset calls.
		IPropertyDescriptor[] des = node.getPropertyDescriptors();
		if (des == null) {
			des = new IPropertyDescriptor[] { new TextPropertyDescriptor(
					"Empty", "Empty") };
		}
		return des;
	}

	@Override
	public Object getPropertyValue(Object id) {
		if (id instanceof TextProperty) {
			// The raw value is fetched and then turned into its display form by the same property.
			// For a ComboxProperty both steps work in indexes.
			return ((TextProperty) id).getValueDisplay(((TextProperty) id)
					.getValue());
		}
		return "";
	}

	@Override
	public boolean isPropertySet(Object id) {
		if (id instanceof TextProperty) {
			// The property sheet treats a value as set, and offers reset, only when it is not the
			// provider's default.
			return !((TextProperty) id).isDefaultValue();
		}
		return false;
	}

	@Override
	public void resetPropertyValue(Object id) {
		if (id instanceof TextProperty) {
			((TextProperty) id).ResetValue();
		}
	}

	@Override
	public void setPropertyValue(Object id, Object value) {
		if (id instanceof TextProperty) {
			((TextProperty) id).setValue(value);
		}
	}

}
