/*
 * Reports one tool's state while a project is deserialized: its id, name, description, a match
 * result and a transfer flag that callers can set.
 */
package com.velrator.cg.core.service.project;

import org.eclipse.core.runtime.IAdaptable;

public interface IToolDeserializeTracker extends IAdaptable {
    String getId();

    String getName();

    String getDescription();

    boolean getMatch();

    boolean getTransfer();

    void setTransfer(boolean transfer);
}
