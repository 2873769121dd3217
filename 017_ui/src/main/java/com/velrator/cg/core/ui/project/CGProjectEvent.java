/*
 * Event object that carries the ICGProject which an ICGProjectListener lifecycle callback refers
 * to.
 */
package com.velrator.cg.core.ui.project;

import com.velrator.cg.core.service.project.ICGProject;

public class CGProjectEvent {
    private ICGProject cgProject;

    public CGProjectEvent(ICGProject cgProject) {
        this.cgProject = cgProject;
    }

    public ICGProject getProject() {
        return cgProject;
    }

}
