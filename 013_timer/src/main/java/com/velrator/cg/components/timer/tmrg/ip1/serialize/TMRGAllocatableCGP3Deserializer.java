/*
 * Restores a TMRG allocatable from the CGP3 format by reading the parent memento's "Function"
 * setting. It then creates the matching function child through the allocatable's own
 * createFunction. The static createChild helper creates the child and attaches it in one step.
 */
package com.velrator.cg.components.timer.tmrg.ip1.serialize;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.serialize.AbstractAllocatableCGP3Deserializer;
import com.velrator.cg.components.codegenerator.serialize.AllocatableMatchCGP3Tracker;
import com.velrator.cg.components.timer.tmrg.ip1.allocatable.AbstractTMRG;
import com.velrator.cg.core.service.serialize.Memento;

public class TMRGAllocatableCGP3Deserializer extends AbstractAllocatableCGP3Deserializer {

	public TMRGAllocatableCGP3Deserializer(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected void recoverChildren(Allocatable parentAallocatable, AllocatableMatchCGP3Tracker allocatableTracker, Memento parentMemento) {
		// Expects a "setting" child whose "name" attribute is "Function"; its "value" attribute
		// selects which function child to build.
		Memento activeMemento = parentMemento.getChild("setting", "name", "Function");
		String activeFunction = activeMemento.getString("value");
		// Any value other than these four strings creates no child.
		if ("InputCaputure".equals(activeFunction)) {
			createChild((AbstractTMRG) parentAallocatable, "inputCaptureFunction");
		} else if ("OutputCompare".equals(activeFunction)) {
			createChild((AbstractTMRG) parentAallocatable, "outputCompareFunction");
		} else if ("PWM".equals(activeFunction)) {
			createChild((AbstractTMRG) parentAallocatable, "pwmMode");
		} else if ("PCM".equals(activeFunction)) {
			createChild((AbstractTMRG) parentAallocatable, "phaseCountingMode");
		}
	}

	public static void createChild(AbstractTMRG tmrg, String functionId) {
		tmrg.addChild(tmrg.createFunction(functionId));
	}

}
