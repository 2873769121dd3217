/*
 * An empty L13 LCD context; all of its behavior comes from AbstractComponentContext.
 */
package com.velrator.cg.components.display.lcd.l13;

import com.velrator.cg.components.codegenerator.component.AbstractComponentContext;

public class L13LCDContext extends AbstractComponentContext {

}
