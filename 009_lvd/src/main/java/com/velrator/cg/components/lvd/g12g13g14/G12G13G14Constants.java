/*
 * Binding id constant returned by G12G13G14LVD.getBindingId; the constructor throws
 * IllegalAccessError.
 */
package com.velrator.cg.components.lvd.g12g13g14;

public class G12G13G14Constants {
	
	private G12G13G14Constants(){
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
	public static final String G13_LVD_BINDING_ID= "com.velrator.cg.components.rl78.lvd.g12g13g14";
	
	
}
