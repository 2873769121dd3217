/*
 * Declares an L12 timer context that adds nothing to the inherited component context.
 */
package com.velrator.cg.components.timer.tau.l12;

import com.velrator.cg.components.codegenerator.component.AbstractComponentContext;

public class L12TimerContext extends AbstractComponentContext
{
}
