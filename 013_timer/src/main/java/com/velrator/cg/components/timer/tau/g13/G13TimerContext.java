/*
 * Context for G13 timer components; it adds nothing to AbstractComponentContext.
 */
package com.velrator.cg.components.timer.tau.g13;

import com.velrator.cg.components.codegenerator.component.AbstractComponentContext;

public class G13TimerContext extends AbstractComponentContext {
}
