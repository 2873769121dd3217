package com.velrator.cg.components.dependence;

/**
 * Event of getting inused.
 */
public class DependenceSourceInuseEvent {

	/**
	 * Dependence source whose inuse state changed.
	 */
	private IConfigurationDependenceSource source;

	/**
	 * Constructor.
	 * 
	 * @param source
	 */
	public DependenceSourceInuseEvent(IConfigurationDependenceSource source) {
		// The source is stored as given; a null source is not rejected here and getSource then
		// returns null.
		this.source = source;
	}

	/**
	 * Get source.
	 * 
	 * @return
	 */
	public IConfigurationDependenceSource getSource() {
		return source;
	}

}
