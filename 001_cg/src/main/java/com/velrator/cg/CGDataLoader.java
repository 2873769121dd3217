package com.velrator.cg;

/**
 * Definition of some fixed data
 */
public class CGDataLoader
{
	/**
	 * The path of jar file
	 */
	public static String CGPath="com.velrator.cg.codegenerator";
	/**
	 * The path of data file
	 */
	public static String CGDataPath="CodeGeneratorData";
	/**
	 * The path of CG Tools
	 */
	public static String CGToolPath="CodeGeneratorTools";
    
}
