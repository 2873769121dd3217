/*
 * Conflict source for a configuration that also reports whether it is in use.
 */
package com.velrator.cg.components.codegenerator.conflict;

public interface IConfigurationConflictSource extends IConflictSource{

    boolean getInuse();
    
}
