/*
 * Declares a pair of calls that start and stop monitoring of a model.
 */
package com.velrator.cg.pins.ui;

public interface IModelMonitor {
	
	public void startMonitorModel();
	
	public void stopMonitorModel();
	
}
