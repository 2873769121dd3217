/*
 * Marker supertype shared by value and boolean expressions; it declares no methods.
 */
package com.velrator.cg.core.parser.expression;

public interface Expression{
    
}
