/*
 * Describes the top-level TMKB allocatable. Its id, name and type are all "TMKB", and its setting
 * id lacks the "all" suffix that the child functions use. Concrete subclasses supply
 * createFunction to build children by id. It plugs TMKB-specific deserializers, each bound to this
 * instance, into the three base initializer hooks, and it supplies an in-use calculator.
 */
package com.velrator.cg.components.timer.tmkb.ip1.allocatable;

import com.velrator.cg.components.codegenerator.allocatable.AbstractAllocatableInuseCalculator;
import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.IAllocatableInuseCalculator;
import com.velrator.cg.components.codegenerator.serialize.AbstractAllocatableCGP4Deserializer;
import com.velrator.cg.components.codegenerator.serialize.AbstractAllocatableDeserializer;
import com.velrator.cg.components.codegenerator.serialize.AbstractAllocatableFullDeserializer;
import com.velrator.cg.components.timer.tmkb.ip1.serialize.TMKBAllocatableCGP4Deserializer;
import com.velrator.cg.components.timer.tmkb.ip1.serialize.TMKBAllocatableDeserializer;
import com.velrator.cg.components.timer.tmkb.ip1.serialize.TMKBAllocatableFullDeserializer;

public abstract class AbstractTMKB extends AbstractGenerate {
	
	protected String getSettingId() {
		return "com.velrator.cg.components.rl78.timer.tmkb.ip1";
	}

	@Override
	public String getId() {
		return "TMKB";
	}

	public String getName() {
		return "TMKB";
	}
	
	@Override
	public String getType() {
		return "TMKB";
	}

	public abstract Allocatable createFunction(String id);

	protected String getBindingId() {
		return null;
	}
	

	public String getMappingKey() {
		return "RL78L13_KB20/KB20";
	}
	@Override
	protected AbstractAllocatableDeserializer initializeAllocatableDeserializer() {
		return new TMKBAllocatableDeserializer(this);
	}
	@Override
	protected AbstractAllocatableFullDeserializer initializeAllocatableFullDeserializer() {
		return new TMKBAllocatableFullDeserializer(this);
	}
	@Override
	protected AbstractAllocatableCGP4Deserializer initializeAllocatableCGP4Deserializer() {
		return new TMKBAllocatableCGP4Deserializer(this);
	}
	
	/**
	 * The anonymous calculator registers the pair tmkbOption = "unused" through addUnuseItem. The
	 * other values of that option, standMode1, standMode2 and interleavePfc, are the conditions
	 * the child function classes attach.
	 */
	protected IAllocatableInuseCalculator initializeInuseCalculator() {
		return new AbstractAllocatableInuseCalculator(this) {
			protected void addUnuedItems() {
				this.addUnuseItem("tmkbOption", "unused");
			}
		};
	}
}
