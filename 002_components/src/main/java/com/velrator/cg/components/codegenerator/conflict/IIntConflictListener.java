/*
 * Callback that receives the interrupt conflict binding whose conflict state changed.
 */
package com.velrator.cg.components.codegenerator.conflict;

public interface IIntConflictListener {

    void conflictChanged(IIntConflictBinding intConflictBinding);
}
