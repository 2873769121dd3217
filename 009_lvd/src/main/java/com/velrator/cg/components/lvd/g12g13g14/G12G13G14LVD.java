/*
 * Defines the LVD peripheral for the G12/G13/G14 binding. It supplies a composite UI source, the
 * binding id, and the fixed id, name and type LVD. When groupName is RL78G12,
 * initializeOptionSource masks voltage items in four options. It then moves each option's default
 * and current selection to a level that is not in that option's masked list.
 */
package com.velrator.cg.components.lvd.g12g13g14;

import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.Item;
import com.velrator.cg.components.codegenerator.setting.Option;
import com.velrator.cg.components.lvd.g12g13g14.ui.G12G13G14LVDCompositeSourece;
import com.velrator.cg.components.lvd.ip1.AbstractLVD;

import java.util.Arrays;
import java.util.List;

public class G12G13G14LVD extends AbstractLVD {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new G12G13G14LVDCompositeSourece(this);
	}

	@Override
	protected String getBindingId() {
		return G12G13G14Constants.G13_LVD_BINDING_ID;
	}

	/**
	 * Ids to mask per option: lvdResetItems for resetVoltage, lvdResetLItems for resetVoltage1,
	 * lvdResetHtems for interruptVoltage1 and lvdintDItems for interruptVoltage.
	 */
	private String[] lvdResetItems = { "lvd_1630", "lvd_1730" };
	private String[] lvdResetLItems = { "lvd_1630" };
	private String[] lvdResetHtems = { "lvd_1730", "lvd_1840", "lvd_2860" };
	private String[] lvdintDItems = {"lvd_1630", "lvd_1730"};

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// groupName is not declared here and comes from the superclass; for any other group the
		// options keep the state they were built with.
		if ("RL78G12".equals(groupName)) {
			initLVDResetVoltage(optionSource.getOption("resetVoltage"));
			initLVDResetLVoltage(optionSource.getOption("resetVoltage1"));
			initLVDResetHVoltage(optionSource.getOption("interruptVoltage1"));
			initLVDintVoltage(optionSource.getOption("interruptVoltage"));
		}
	}

	private void initLVDResetVoltage(Option option) {
		// An option that the source does not contain is skipped.
		if (option != null) {
			maskItems(option, Arrays.asList(lvdResetItems));
			// Both the default and the current selection are set, so the option starts on lvd_1840
			// and not on a masked level.
			option.setDefaultSelection("lvd_1840");
			option.setSelection("lvd_1840");
		}
	}

	private void initLVDResetLVoltage(Option option) {
		if (option != null) {
			maskItems(option, Arrays.asList(lvdResetLItems));
			option.setDefaultSelection("lvd_1840");
			option.setSelection("lvd_1840");
		}
	}

	private void initLVDResetHVoltage(Option option) {
		if (option != null) {
			maskItems(option, Arrays.asList(lvdResetHtems));
			// This option masks lvd_1840, so it defaults to lvd_1940, which is not masked, unlike
			// the other three.
			option.setDefaultSelection("lvd_1940");
			option.setSelection("lvd_1940");
		}
	}

	private void initLVDintVoltage(Option option) {
		if (option != null) {
			maskItems(option, Arrays.asList(lvdintDItems));
			option.setDefaultSelection("lvd_1840");
			option.setSelection("lvd_1840");
		}
	}

	private void maskItems(Option opt, List<String> itemIDs) {
		for (final String id : itemIDs) {
			// Ids with no matching item are ignored, so a list may name levels that an option does
			// not offer.
			final Item item = opt.getItem(id);
			if (item != null) {
				item.setMasked(true);
			}
		}
	}

	@Override
	public String getId() {
		return "LVD";
	}

	@Override
	public String getName() {
		return "LVD";
	}

	@Override
	public String getType() {
		return "LVD";
	}
}
