/*
 * Bundles the per-tool deserialize trackers, keyed by string, that changePlatform and changeBoard
 * return, together with a project-level transfer flag that callers can read and set.
 */
package com.velrator.cg.core.service.project;

import java.util.Collections;
import java.util.Map;

public class ProjectDeserializeTracker {

    /**
     * Starts true, so transfer stays on unless a caller clears it.
     */
    private boolean transfer = true;

    private Map<String, IToolDeserializeTracker> toolTrackers;

    public ProjectDeserializeTracker(Map<String, IToolDeserializeTracker> toolTrackers) {
        this.toolTrackers = toolTrackers;
    }

    public String getName() {
        return null;
    }

    public String getDescription() {
        return null;
    }

    public boolean getTransfer() {
        return transfer;
    }

    public void setTransfer(boolean transfer) {
        this.transfer = transfer;
    }

    public Map<String, IToolDeserializeTracker> getChildren() {
        // This is a read-only view of the constructor's map, so later changes to that map show
        // through it; a null map makes this call throw NullPointerException.
        return Collections.unmodifiableMap(toolTrackers);
    }

}
