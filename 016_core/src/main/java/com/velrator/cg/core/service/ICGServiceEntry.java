package com.velrator.cg.core.service;

/**
 * The ICGServiceEntry is an entry of a CS+ service, registered by {@link ICGService} for a CS+ project.
 */
public interface ICGServiceEntry {

	/**
	 * Release a service entry.
	 */
	public void release();
}
