package com.velrator.cg.core.service.project;

/**
 * CG material can set modify flag on some operation, or capture modify field to
 * notify the event to some part.
 * 
 */
public interface IDirtyable {

    /**
     * Set dirty mode
     * 
     * @param dirty
     */
    void setDirty(boolean dirty);

    /**
     * 
     * @return {@code true} can save, {@code false} cannot save
     */
    boolean isDirty();

    /**
     * Add dirty modify listener
     * 
     * @param listener
     */
    void addDirtyListener(IDirtyListener listener);

    /**
     * Remove dirty modify listener
     * 
     * @param listener
     */
    void removeDirtyListener(IDirtyListener listener);

    /**
     * Make CG material notify wanted changing to some/unknown concerned part(s).
     * 
     */
    interface IDirtyListener {

        /**
         * Call back
         */
        void dirtyChanged();
    }
}
