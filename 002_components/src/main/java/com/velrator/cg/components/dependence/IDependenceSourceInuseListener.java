package com.velrator.cg.components.dependence;

/**
 * Interface for listening dependence source inuse event.
 */
public interface IDependenceSourceInuseListener {

	/**
	 * Called when the inuse state changed.
	 * 
	 * @param event
	 */
	public void inuseChanged(DependenceSourceInuseEvent event);

}
