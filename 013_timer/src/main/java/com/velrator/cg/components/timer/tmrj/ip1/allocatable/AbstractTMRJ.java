/*
 * Base for the TMRJ unit itself, apart from its modes. Its id, name and type are all TMRJ. It
 * supplies TMRJ-specific deserializers for the three deserializer kinds. Its in-use calculator
 * treats the unit as unused when tmrjOption selects unused. Concrete subclasses must implement
 * createFunction, which returns an Allocatable for a given type string.
 */
package com.velrator.cg.components.timer.tmrj.ip1.allocatable;

import com.velrator.cg.components.codegenerator.allocatable.AbstractAllocatableInuseCalculator;
import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.allocatable.IAllocatableInuseCalculator;
import com.velrator.cg.components.codegenerator.serialize.AbstractAllocatableCGP3Deserializer;
import com.velrator.cg.components.codegenerator.serialize.AbstractAllocatableDeserializer;
import com.velrator.cg.components.codegenerator.serialize.AbstractAllocatableFullDeserializer;
import com.velrator.cg.components.timer.tmrj.ip1.IP1Constants;
import com.velrator.cg.components.timer.tmrj.ip1.serialize.TMRJAllocatableCGP3Deserializer;
import com.velrator.cg.components.timer.tmrj.ip1.serialize.TMRJAllocatableDeserializer;
import com.velrator.cg.components.timer.tmrj.ip1.serialize.TMRJAllocatableFullDeserializer;

public abstract class AbstractTMRJ extends AbstractGenerate{

	protected String getSettingId() {
		return IP1Constants.TMRJ_SETTING;
	}

	@Override
	public String getId() {
		return IP1Constants.TMRJ_MAPPING_KEY;
	}

	public String getName() {
		return IP1Constants.TMRJ_MAPPING_KEY;
	}

	@Override
	public String getType() {
		return IP1Constants.TMRJ_MAPPING_KEY;
	}

	/**
	 * Subclasses decide which Allocatable matches each type string they accept.
	 */
	public abstract Allocatable createFunction(String type);

	public String getMappingKey() {
		// With a level-0 channel of 0, this key is TMRJ0. The mode keys use the same channel but a
		// mode-specific prefix.
		return IP1Constants.TMRJ_MAPPING_KEY+getChannel(ChannelLevel.LEVEL0);
	}
	
	@Override
	protected AbstractAllocatableDeserializer initializeAllocatableDeserializer() {
		// Each of the three factories passes this allocatable to the TMRJ deserializer it creates,
		// so all three are bound to the same object.
		return new TMRJAllocatableDeserializer(this);
	}
	
	@Override
	protected AbstractAllocatableFullDeserializer initializeAllocatableFullDeserializer() {
		return new TMRJAllocatableFullDeserializer(this);
	}

	@Override
	protected AbstractAllocatableCGP3Deserializer initializeAllocatableCGP3Deserializer() {
		return new TMRJAllocatableCGP3Deserializer(this);
	}
	
	protected IAllocatableInuseCalculator initializeInuseCalculator() {
		return new AbstractAllocatableInuseCalculator(this) {
			protected void addUnuedItems() {
				// Registers the selection tmrjOption = unused as the item this calculator counts
				// as not in use. This is the same option group that each mode's SelectionCondition
				// tests.
				addUnuseItem(IP1Constants.OPTION_TMRJ_OPTION, IP1Constants.BUTTON_UNUSED);
			}
		};
	}
}
