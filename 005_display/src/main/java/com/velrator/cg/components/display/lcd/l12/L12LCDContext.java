/*
 * Context type for the L12 LCD component that adds nothing to AbstractComponentContext.
 */
package com.velrator.cg.components.display.lcd.l12;

import com.velrator.cg.components.codegenerator.component.AbstractComponentContext;

public class L12LCDContext extends AbstractComponentContext {

}
