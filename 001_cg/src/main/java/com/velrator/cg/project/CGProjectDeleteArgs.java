/*
 * Event argument for a deleted project, carrying no data.
 */
package com.velrator.cg.project;

public class CGProjectDeleteArgs {
	
	public CGProjectDeleteArgs() {
		
	}
}
