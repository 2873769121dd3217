/*
 * Supplies one file name, which the code classes' setters read and keep.
 */
package com.velrator.cg.components.codegenerator.code;

public interface IConfigurationFileCalculator {
	String getFileName();
}
