package com.velrator.cg.components.timer.tau.l13;

import com.velrator.cg.components.codegenerator.component.AbstractComponentContext;

/**
 * The L13Timer context class.
 */
public class L13TimerContext  extends AbstractComponentContext {

	/**
	 * Instantiates a new l13 timer context.
	 */
	public L13TimerContext() {
	}

}
