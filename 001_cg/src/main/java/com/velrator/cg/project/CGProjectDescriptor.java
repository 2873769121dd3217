/*
 * Descriptor type that has no fields or behaviour.
 */
package com.velrator.cg.project;

public class CGProjectDescriptor {
	
	public CGProjectDescriptor() {
		
	}
}
