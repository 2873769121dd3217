/*
 * Base allocatable for the LVD component. It names the IP1 setting id and hands out an
 * LVDCompositeSource that builds the settings panel. It records the project's group id when
 * options are initialized. Its in-use calculator registers the unused item of the
 * lvdOperationSetting option through addUnuseItem.
 */
package com.velrator.cg.components.lvd.ip1;

import com.velrator.cg.components.codegenerator.allocatable.AbstractAllocatableInuseCalculator;
import com.velrator.cg.components.codegenerator.allocatable.IAllocatableInuseCalculator;
import com.velrator.cg.components.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.lvd.ip1.ui.LVDCompositeSource;
import com.velrator.cg.core.service.platform.PlatformUtility;

public abstract class AbstractLVD extends EditorGeneratedAllcatable{
	
	protected String groupName;

	protected String getSettingId() {
			return IP1Constants.IP1_LVD_SETTING_ID;
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new LVDCompositeSource(this);
	}

	@Override
	protected AllocatableOptionSource initializeOptions() {
		// The group id is stored before the superclass builds the option source, so it is already
		// set during and after that call.
		groupName = PlatformUtility.getGroupId(getProject());
		return super.initializeOptions();
	}
	
	@Override
	protected IAllocatableInuseCalculator initializeInuseCalculator() {
		// An anonymous calculator is enough here, because the only LVD-specific part is the one
		// option/item pair passed to addUnuseItem.
		return new AbstractAllocatableInuseCalculator(this) {
			@Override
			protected void addUnuedItems () {
				addUnuseItem(IP1Constants.OPTION_LVD_OPERATION_SETTING, IP1Constants.BUTTON_UNUSED);
			}
		};
	}
}
