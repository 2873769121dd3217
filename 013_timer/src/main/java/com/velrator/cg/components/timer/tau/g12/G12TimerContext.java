/*
 * Component context for the G12 timer: getAllocator returns null for every memento, and
 * deserialize leaves the context unchanged.
 */
package com.velrator.cg.components.timer.tau.g12;

import com.velrator.cg.components.codegenerator.component.AbstractComponentContext;
import com.velrator.cg.components.codegenerator.component.Allocator;
import com.velrator.cg.core.service.serialize.Memento;

public class G12TimerContext extends AbstractComponentContext {

	public Allocator getAllocator(Memento allocatorMemento) {
		return null;
	}

	public void deserialize(Memento contextMemento) {
	}
}
