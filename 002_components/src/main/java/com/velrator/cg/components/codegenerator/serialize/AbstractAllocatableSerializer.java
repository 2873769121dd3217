/*
 * Writes an Allocatable and its enabled subtree into an "allocatable" Memento keyed only by id,
 * with no name or functionId. It uses the plain serializer adapters (IOptionSerializer,
 * IInputSockectSerializer, IOutputSockectSerializer, IAllocatableSerializer) instead of the full
 * ones. The traversal order and skip rules otherwise match the full serializer.
 */
package com.velrator.cg.components.codegenerator.serialize;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.iosocket.IOutputSocket;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.core.service.serialize.Memento;

public abstract class AbstractAllocatableSerializer implements IAllocatableSerializer {

    /**
     * Allocatable written by serialize, fixed at construction.
     */
    private Allocatable allocatable;

    public AbstractAllocatableSerializer(Allocatable allocatable) {
        this.allocatable = allocatable;
    }

    @Override
    public Memento serialize() {
        Memento allocatableMemento = new Memento("allocatable", allocatable.getId());
        IAllocatableOptionSource optionSource = allocatable.getAdapter(IAllocatableOptionSource.class);
        // With no option source the result is an empty memento holding only the id; children are
        // not visited either.
        if (optionSource == null) {
            return allocatableMemento;
        }

        for (IOption option : optionSource.getOptions()) {
            serializeOption(option, allocatableMemento);
        }

        for (IInputSocket inputSocket : optionSource.getInputSockets()) {
            serializeInputSocket(inputSocket, allocatableMemento);

        }

        for (IOutputSocket outputSocket : optionSource.getOutputSockets()) {
            serializeOutputSocket(outputSocket, allocatableMemento);
        }

        // Each enabled child with an IAllocatableSerializer adapter adds one nested memento;
        // recursion depth follows the allocatable tree.
        for (Allocatable child : allocatable.getChildren()) {
            serializeChild(allocatableMemento, child);
        }
        return allocatableMemento;
    }

    private void serializeOption(IOption option, Memento allocatableMemento) {
        IOptionSerializer serializer = option.getAdapter(IOptionSerializer.class);
        if (serializer == null) {
            return;
        }
        allocatableMemento.putChild(serializer.serialize());
    }

    private void serializeInputSocket(IInputSocket inputSocket, Memento allocatableMemento) {
        IInputSockectSerializer serializer = inputSocket.getAdapter(IInputSockectSerializer.class);
        if (serializer == null) {
            return;
        }
        allocatableMemento.putChild(serializer.serialize());
    }

    private void serializeOutputSocket(IOutputSocket outputSocket, Memento allocatableMemento) {
        IOutputSockectSerializer serializer = outputSocket.getAdapter(IOutputSockectSerializer.class);
        if (serializer == null) {
            return;
        }
        allocatableMemento.putChild(serializer.serialize());
    }

    private void serializeChild(Memento parentMemento, Allocatable child) {
        // Disabled children and children without the plain serializer adapter are both omitted
        // without trace.
        if (!child.getEnable()) {
            return;
        }
        IAllocatableSerializer serializer = child.getAdapter(IAllocatableSerializer.class);
        if (serializer == null) {
            return;
        }

        parentMemento.putChild(serializer.serialize());
    }

}
