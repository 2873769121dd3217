/*
 * Manages one conflict service entry per code generator project, with calls to test for, load,
 * fetch and release that entry.
 */
package com.velrator.cg.components.codegenerator.conflict;

import com.velrator.cg.core.service.project.ICGProject;

public interface IConflictService {
    
    boolean containsServiceEntry(ICGProject cgProject);
    
    void loadServiceEntry(ICGProject cgProject);
    
    IConflictServiceEntry getServiceEntry(ICGProject cgProject);

    void releaseServiceEntry(ICGProject cgProject);

}
