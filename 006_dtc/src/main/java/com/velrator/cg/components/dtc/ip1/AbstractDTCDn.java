/*
 * Abstract base for one DTCD channel: its id, name and mapping key carry the subchannel number,
 * and initialize makes the channel active only when its own control data is enabled or, past
 * channel 0, when the previous channel chains into it.
 */
package com.velrator.cg.components.dtc.ip1;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.cg.components.codegenerator.component.Allocator;
import com.velrator.cg.components.codegenerator.setting.ICondition;
import com.velrator.cg.components.codegenerator.setting.OrCondition;
import com.velrator.cg.components.codegenerator.setting.SelectionCondition;

public abstract class AbstractDTCDn extends EditorGeneratedAllcatable {
	// Define the number we show in the table
	private String subChannel;

	protected AbstractDTCDn(String subChannel) {

		this.subChannel = subChannel;
		setChannel(ChannelLevel.LEVEL1, subChannel);
	}

	@Override
	public String getId() {
		return "DTCD" + subChannel;
	}

	@Override
	public String getName() {
		return "DTCD" + subChannel;
	}

	@Override
	public String getType() {
		return "DTCD";
	}

	protected String getSettingId() {
		return "com.velrator.cg.components.rl78.dtc.dn.ip1";
	}

	@Override
	public String getMappingKey() {
		// For example, subchannel "5" maps to "DTCITEM5".
		return "DTCITEM" + this.getChannel(ChannelLevel.LEVEL1);
	}

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		setChannel(ChannelLevel.LEVEL1, subChannel);
		// Channel 0 has no predecessor; channel "3", for instance, is active on controlData3 or
		// chainTransfer2 set to Enable.
		if ("0".equals(subChannel)) {
			ICondition condition = new SelectionCondition("controlData" + this.subChannel, "Enable");
			this.setCondition(condition);
		} else {
			// Integer.valueOf needs a numeric subChannel, otherwise it throws
			// NumberFormatException.
			ICondition orcondition = new OrCondition("controlData" + this.subChannel, "Enable",
					"chainTransfer" + (Integer.valueOf(subChannel) - 1), "Enable");
			this.setCondition(orcondition);
		}
	}

}
