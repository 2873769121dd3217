/*
 * Kinds of socket value; each picks the Memento put and get methods used for the "value" key.
 */
package com.velrator.cg.components.codegenerator.iosocket;

public enum ValueType {
	INTEGER,
	STRING,
	BOOLEAN,
	LONG,
	DOUBLE,
	FLOAT;
}
