/*
 * Offers static shortcuts to IProjectService for callers that have no service reference. Each
 * method builds an anonymous ServiceReader typed on IProjectService. Its operation forwards the
 * project to the service method of the same name. The method then returns whatever run yields.
 */
package com.velrator.cg.core.service.project;

import com.velrator.cg.core.utility.ServiceReader;

/**
 * The utility (tools) frequently used in project service.
 *
 */
public class ProjectUtility {

    private ProjectUtility() {
    }

    /**
     * The project parameter is final because the anonymous ServiceReader captures it.
     */
    public static boolean hasCGPMemento(final ICGProject project) {
        ServiceReader<IProjectService, Boolean> hasCGPMemento = new ServiceReader<IProjectService, Boolean>(IProjectService.class) {
            @Override
            protected Boolean operation(IProjectService service) {
                return service.hasCGPMemento(project);
            }
        };
        // run yields a Boolean that is unboxed here, so a null result would throw
        // NullPointerException.
        return hasCGPMemento.run();
    }

    public static CGPMemento getCGPMemento(final ICGProject project) {
        ServiceReader<IProjectService, CGPMemento> getCGPMemento = new ServiceReader<IProjectService, CGPMemento>(IProjectService.class) {
            @Override
            protected CGPMemento operation(IProjectService service) {
                return service.getCGPMemento(project);
            }

        };
        return getCGPMemento.run();
    }

    public static Object getAttachment(final ICGProject cgProject) {
        ServiceReader<IProjectService, Object> getProject = new ServiceReader<IProjectService, Object>(IProjectService.class) {
            @Override
            protected Object operation(IProjectService service) {
                return service.getAttachment(cgProject);
            }
        };
        return getProject.run();
    }

}
