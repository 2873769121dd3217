/*
 * Callback for name changes; the event carries only the source whose name changed.
 */
package com.velrator.cg.core.service.dependence;

public interface IDependenceNameListener {
	
	public void nameChanged(DependenceSourceNameEvent event);
	
}
