/*
 * Holds the language property key and its C and C++ values; the class cannot be instantiated.
 */
package com.velrator.cg.pg.memento;

public class MementoConstants {

	public static final String PROPERTY_LANGUAGE = "language";
	public static final String PROPERTYVALUE_LANGUAGE_C= "c";
	public static final String PROPERTYVALUE_LANGUAGE_CPP = "cpp";

	private MementoConstants() {
	}
	

}
