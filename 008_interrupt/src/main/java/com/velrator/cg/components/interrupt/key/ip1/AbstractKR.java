/*
 * Shared base for the key-return interrupt allocatable: it reports fixed identifiers, records the
 * device pin count for subclasses and builds an in-use calculator over the ten KRn options.
 * initializeOptions stores the platform pin count in pinCount and only then delegates to the
 * superclass, so subclasses such as G13KR and G14KR can mask options by pin count. The calculator
 * passes each KRn option that getOption still returns to the base class, paired with the uncheck
 * item.
 */
package com.velrator.cg.components.interrupt.key.ip1;

import com.velrator.cg.components.codegenerator.allocatable.AbstractAllocatableInuseCalculator;
import com.velrator.cg.components.codegenerator.allocatable.IAllocatableInuseCalculator;
import com.velrator.cg.components.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.interrupt.key.ip1.ui.KRCompositeSource;
import com.velrator.cg.core.service.platform.PlatformUtility;

public abstract class AbstractKR  extends EditorGeneratedAllcatable    {

	/**
	 * Set only in initializeOptions, and 0 until that method runs.
	 */
	protected int pinCount;

	@Override
	protected AbstractCompositeSource initializeComposite() {
		// Default panel, which the g13 and g14 subclasses override with their own composite
		// sources.
		return new KRCompositeSource(this);
	}

	protected String getSettingId() {
		return KRConstants.KEY_IP1SETTING;
	}

	/**
	 * getId, getType and getName all return the same KR string, while getMappingKey uses KEY
	 * instead.
	 */
	@Override
	public String getId() {
		return "KR";
	}

	@Override
	public String getType() {
		return "KR";
	}

	public String getName(){
		return "KR";
	}
	public String getMappingKey(){
		return "KEY";
	}
	


	@Override
	protected AllocatableOptionSource initializeOptions() {
		// pin count is needed while the options are being built
		pinCount =PlatformUtility.getPlatform(getProject()).getPinCount();
		
		AllocatableOptionSource optionSource=super.initializeOptions();
		
		return optionSource;
	}
	/**
	 * Ten pairings are submitted, KR0 through KR9. On a 48-pin g13 or g14 part, the override below
	 * drops KR6 to KR9, which leaves six.
	 */
	protected IAllocatableInuseCalculator initializeInuseCalculator() {
		return new AbstractAllocatableInuseCalculator(this) {
			
			protected void addUnuedItems() {
				addUnuseItem(KRConstants.OPT_KR0, KRConstants.ITEM_UNCHECK);
				addUnuseItem(KRConstants.OPT_KR1, KRConstants.ITEM_UNCHECK);
				addUnuseItem(KRConstants.OPT_KR2, KRConstants.ITEM_UNCHECK);
				addUnuseItem(KRConstants.OPT_KR3, KRConstants.ITEM_UNCHECK);
				addUnuseItem(KRConstants.OPT_KR4, KRConstants.ITEM_UNCHECK);
				addUnuseItem(KRConstants.OPT_KR5, KRConstants.ITEM_UNCHECK);
				addUnuseItem(KRConstants.OPT_KR6, KRConstants.ITEM_UNCHECK);
				addUnuseItem(KRConstants.OPT_KR7, KRConstants.ITEM_UNCHECK);
				addUnuseItem(KRConstants.OPT_KR8, KRConstants.ITEM_UNCHECK);
				addUnuseItem(KRConstants.OPT_KR9, KRConstants.ITEM_UNCHECK);
				
			}

			// A KRn input the package lacks is masked, which getOption reads as absent and the
			// base calculator as used; it cannot be used, so it is left out.
			@Override
			protected void addUnuseItem(String option, String item) {
				if (getAllocatable().getAdapter(IAllocatableOptionSource.class).getOption(option) != null) {
					super.addUnuseItem(option, item);
				}
			}
		};
	
	}
	
}
