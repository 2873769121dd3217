/*
 * Empty subclass of AbstractComponentContext that adds no state or behavior.
 */
package com.velrator.cg.components.timer.tmrd.g14;

import com.velrator.cg.components.codegenerator.component.AbstractComponentContext;

public class G14TimerContext extends AbstractComponentContext 
{
	
}
