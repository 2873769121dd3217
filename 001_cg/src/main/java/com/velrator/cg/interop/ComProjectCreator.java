/*
 * Factory that wraps a dispatch object in a new ComProject.
 */
package com.velrator.cg.interop;

public class ComProjectCreator {
	public static ComProject createComProject(DispatchObject dispatchobj){
		return new ComProject(dispatchobj);
	}
	
}
