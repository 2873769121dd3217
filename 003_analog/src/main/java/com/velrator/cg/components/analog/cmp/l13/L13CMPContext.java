/*
 * A component context that adds nothing, so all its behavior comes from AbstractComponentContext.
 */
package com.velrator.cg.components.analog.cmp.l13;

import com.velrator.cg.components.codegenerator.component.AbstractComponentContext;

public class L13CMPContext extends AbstractComponentContext {
}
