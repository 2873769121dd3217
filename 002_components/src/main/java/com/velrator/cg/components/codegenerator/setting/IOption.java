/*
 * Contract of an option: a named, enable-able group of items with one current selection and a
 * default selection. It can be cloned, attached to or detached from a configuration, and reports
 * the configuration source it belongs to. getPeers gives the allocatable source that holds it
 * alongside other options and sockets. Enable and selection changes each have their own listener
 * pair.
 */
package com.velrator.cg.components.codegenerator.setting;

import com.velrator.cg.components.component.IConfiguration;

import java.util.Collection;

import org.eclipse.core.runtime.IAdaptable;

public interface IOption extends IAdaptable {

	String getId();

	String getFunctionId();

	String getMappingKey();

	String getName();

	void setName(String name);

	/**
	 * AllocatableOptionSource.cloneOptions relies on this to return copies of its unmasked
	 * options.
	 */
	IOption cloneOption();

	boolean containsItem(String itemId);

	IItem getItem(String itemId);

	Collection<IItem> getItems();

	IItem getSelection();

	/**
	 * Selection is set by item id string but read back as an IItem.
	 */
	void setSelection(String selectedItem);

	IItem getDefaultSelection();

	boolean isActive(String item);

	boolean getEnabled();

	void setEnabled(boolean enabled);

	void attachTo(IConfiguration configuration);

	void dettachFrom(IConfiguration configuration);

	IConfigurationOptionSource getSource();

	IAllocatableOptionSource getPeers();

	void addEnableListener(IOptionEnableListener optionEnableListener);

	void removeEnableListener(IOptionEnableListener optionEnableListener);

	void addSelectionListener(IOptionSelectionListener optionSelectionListener);

	void removeSelectionListener(
			IOptionSelectionListener optionSelectionListener);
}
