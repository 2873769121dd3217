/*
 * Callback that receives the pin conflict binding whose conflict state changed.
 */
package com.velrator.cg.components.codegenerator.conflict;

public interface IPinConflictListener {

    void conflictChanged(IPinConflictBinding pinConflictBinding);
}
