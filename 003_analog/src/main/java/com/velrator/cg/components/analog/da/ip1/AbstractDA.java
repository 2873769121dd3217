/*
 * Base for a DA converter channel allocatable. It ties the channel to the IP1 DA setting id,
 * supplies the DA settings panel source and builds the id, name and mapping key from the level-0
 * channel number. Its in-use calculator registers the NorOpSet option with its "unused" item. Its
 * problem checker adds the ANO pin conflict checks.
 */
package com.velrator.cg.components.analog.da.ip1;

import com.velrator.cg.components.analog.da.ip1.problem.DaConverterProblemChecker;
import com.velrator.cg.components.analog.da.ip1.ui.DACompositeSource;
import com.velrator.cg.components.codegenerator.allocatable.AbstractAllocatableInuseCalculator;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.allocatable.IAllocatableInuseCalculator;
import com.velrator.cg.components.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.codegenerator.problem.AbstractAllocatableProblemChecker;

public abstract class AbstractDA extends EditorGeneratedAllcatable  {

	@Override
	protected String getSettingId() {
		return IP1Constants.IP1DA;
	}

	@Override
	protected String getBindingId() {
		return null;
	}

	@Override
	protected ICompositeSource initializeComposite() {
		return new DACompositeSource(this);
	}

	@Override
	public String getId() {
		// With channel 1 at LEVEL0 this yields "DA1"; getName builds the same string.
		return "DA" + getChannel(ChannelLevel.LEVEL0);
	}

	@Override
	public String getName() {
		return "DA" + getChannel(ChannelLevel.LEVEL0);
	}

	@Override
	public String getType() {
		return "DA";
	}

	@Override
	public String getMappingKey() {
		// Example: channel 0 gives "DAC/DAC0".
		return "DAC/DAC" + getChannel(ChannelLevel.LEVEL0);
	}

	@Override
	protected IAllocatableInuseCalculator initializeInuseCalculator() {
		// Anonymous calculator whose only addition is the NorOpSet/"unused" pair.
		return new AbstractAllocatableInuseCalculator(this) {
			@Override
			protected void addUnuedItems() {
				addUnuseItem(IP1Constants.OPT_NOROPSET,IP1Constants.ITM_DISABLE);
			}

		};
	}

	@Override
	protected AbstractAllocatableProblemChecker initializeProblemChecker() {
		super.initializeProblemChecker();
		// The returned checker runs the base pin checks first and then the DA-specific ones.
		return new DaConverterProblemChecker(this);
	}

}
