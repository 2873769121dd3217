/*
 * Test double of Allocatable whose options and unused items are declared in code through the
 * chained option and unused calls; the tests make these declarations before calling initialize.
 * The overrides then build the options and the in-use calculator from those declarations instead
 * of from setting or binding ids.
 */
package com.velrator.cg.components.codegenerator.allocatable;

import com.velrator.cg.components.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.cg.components.codegenerator.component.Configuration;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.Item;
import com.velrator.cg.components.codegenerator.setting.Option;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Allocatable built in code instead of from the setting/binding extension points: options are
 * given as id, selection and item ids; unused pairs feed the in-use calculator.
 */
class TestAllocatable extends EditorGeneratedAllcatable {

	private final String id;

	/**
	 * LinkedHashMap keeps declaration order, so options are added in the order they were declared.
	 */
	private final Map<String, String[]> options = new LinkedHashMap<String, String[]>();

	private final List<String[]> unusedPairs = new ArrayList<String[]>();

	TestAllocatable(String id) {
		this.id = id;
	}

	/**
	 * @param items the first item is the initial selection
	 */
	TestAllocatable option(String optionId, String... items) {
		// The array must hold at least one item, since initializeOptions reads index 0 as both
		// selection and default.
		options.put(optionId, items);
		return this;
	}

	TestAllocatable unused(String optionId, String itemId) {
		unusedPairs.add(new String[] { optionId, itemId });
		return this;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	protected String getSettingId() {
		return null;
	}

	@Override
	protected String getBindingId() {
		return null;
	}

	@Override
	protected boolean hasSetting() {
		return false;
	}

	@Override
	protected boolean hasBinding() {
		return false;
	}

	@Override
	protected AllocatableOptionSource initializeOptions() {
		// Starts from the parent's option source and appends one Option per declared id, using
		// each item id as both id and name.
		AllocatableOptionSource optionSource = super.initializeOptions();
		for (Map.Entry<String, String[]> entry : options.entrySet()) {
			Option option = new Option();
			option.setId(entry.getKey());
			option.setName(entry.getKey());
			for (String itemId : entry.getValue()) {
				Item item = new Item();
				item.setId(itemId);
				item.setName(itemId);
				option.addValue(item);
			}
			option.setSelection(entry.getValue()[0]);
			option.setDefaultSelection(entry.getValue()[0]);
			optionSource.addOption(option);
		}
		return optionSource;
	}

	@Override
	protected IAllocatableInuseCalculator initializeInuseCalculator() {
		return new AbstractAllocatableInuseCalculator(this) {
			@Override
			protected void addUnuedItems() {
				for (String[] pair : unusedPairs) {
					// Each declared pair is registered as option id and item id.
					addUnuseItem(pair[0], pair[1]);
				}
			}
		};
	}

	Option getTestOption(String optionId) {
		// Looks the option up through the IAllocatableOptionSource adapter and casts to the
		// concrete AllocatableOptionSource to reach getAnyOption.
		return ((AllocatableOptionSource) getAdapter(
				com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource.class)).getAnyOption(optionId);
	}

	/**
	 * A configuration without project or services, so option changes stay local to the model.
	 */
	static Configuration configuration(Allocatable... roots) {
		// List.of gives an unmodifiable list, so the roots are copied into an ArrayList before
		// being passed on.
		List<Allocatable> allocatables = new ArrayList<Allocatable>(List.of(roots));
		return new Configuration("cfg", "cfg", true, allocatables) {
			@Override
			public <T> T getAdapter(Class<T> adapter) {
				// Every adapter request yields null, so this configuration offers no project or
				// services.
				return null;
			}
		};
	}
}
