/*
 * Base for JFace actions; each concrete subclass supplies its own dispose cleanup.
 */
package com.velrator.cg.resource.nodeaction;

import org.eclipse.jface.action.Action;

public abstract class AbstractCGAction extends Action {

	public AbstractCGAction() {
		
	}
	
	public abstract void dispose();
	
	
}
