/*
 * Callback that receives the syn conflict binding whose conflict state changed.
 */
package com.velrator.cg.components.codegenerator.conflict;

public interface ISynConflictListener {

    void conflictChanged(ISynConflictBinding pinConflictBinding);
}
