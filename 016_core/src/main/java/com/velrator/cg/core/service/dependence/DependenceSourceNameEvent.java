/*
 * Carries the dependence source that is passed to IDependenceNameListener.nameChanged. It holds no
 * old or new name.
 */
package com.velrator.cg.core.service.dependence;

public class DependenceSourceNameEvent {
	
	private IDependenceSource source;
	
	public DependenceSourceNameEvent(IDependenceSource source) {
		this.source = source;
	}
	
	public IDependenceSource getSource() {
		return source;
	}

}
