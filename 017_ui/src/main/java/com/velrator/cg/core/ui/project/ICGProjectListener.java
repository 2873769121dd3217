package com.velrator.cg.core.ui.project;

/**
 * Callbacks for project lifecycle changes, each receiving an event that carries the affected
 * project.
 */
public interface ICGProjectListener {
    /**
     * Called when the project is loaded.
     * 
     * @param event
     *            the event of the project which has loaded
     */
    void projectLoaded(CGProjectEvent event);

    /**
     * Called when the project is unloaded.
     * 
     * @param event
     *            the event of the project which has unloaded
     */
    void projectUnloaded(CGProjectEvent event);

    /**
     * Called when the project is reloaded.
     * 
     * @param event
     *            the event of the project which has reloaded
     */
    void projectReloaded(CGProjectEvent event);

    /**
     * Called when the project is activated.
     * 
     * @param event
     *            the event of the project which has activated
     */
    void projectActived(CGProjectEvent event);

    /**
     * Called when the project is deactivated.
     * 
     * @param event
     *            the event of the project which has deactivated
     */
    void projectDeactived(CGProjectEvent event);
}
