/*
 * Writes an Allocatable and its subtree into one "allocatable" Memento keyed by the allocatable's
 * id, also storing its "name" and "functionId" strings. Through the IAllocatableOptionSource
 * adapter it appends the memento each option, input socket and output socket produces via its
 * full-serializer adapter, then recurses into enabled children through their own
 * IAllocatableFullSerializer. Any part lacking the needed adapter is left out.
 */
package com.velrator.cg.components.codegenerator.serialize;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.iosocket.IOutputSocket;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.core.service.serialize.Memento;

public abstract class AbstractAllocatableFullSerializer implements IAllocatableFullSerializer {

    /**
     * Allocatable written by serialize, fixed at construction.
     */
    private Allocatable allocatable;

    public AbstractAllocatableFullSerializer(Allocatable allocatable) {
        this.allocatable = allocatable;
    }

    @Override
    public Memento serialize() {
        Memento allocatableMemento = new Memento("allocatable", allocatable.getId());
        allocatableMemento.putString("name", allocatable.getName());
        allocatableMemento.putString("functionId", allocatable.getFunctionId());
        IAllocatableOptionSource optionSource = allocatable.getAdapter(IAllocatableOptionSource.class);
        // Without an option source the memento still carries id, name and functionId, but no
        // options, sockets or children are written.
        if (optionSource == null) {
            return allocatableMemento;
        }

        // Children are appended in this order, options, input sockets, output sockets, then child
        // allocatables, and the full deserializer reads them back by child tag.
        for (IOption option : optionSource.getOptions()) {
            serializeOption(option, allocatableMemento);
        }

        for (IInputSocket inputSocket : optionSource.getInputSockets()) {
            serializeInputSocket(inputSocket, allocatableMemento);

        }

        for (IOutputSocket outputSocket : optionSource.getOutputSockets()) {
            serializeOutputSocket(outputSocket, allocatableMemento);
        }

        // Recursion happens through each child's adapter, so every level may use its own
        // serializer subclass.
        for (Allocatable child : allocatable.getChildren()) {
            serializeChild(allocatableMemento, child);
        }
        return allocatableMemento;
    }

    private void serializeOption(IOption option, Memento allocatableMemento) {
        IOptionFullSerializer serializer = option.getAdapter(IOptionFullSerializer.class);
        if (serializer == null) {
            return;
        }
        allocatableMemento.putChild(serializer.serialize());
    }

    private void serializeInputSocket(IInputSocket inputSocket, Memento allocatableMemento) {
        IInputSockectFullSerializer serializer = inputSocket.getAdapter(IInputSockectFullSerializer.class);
        if (serializer == null) {
            return;
        }
        allocatableMemento.putChild(serializer.serialize());
    }

    private void serializeOutputSocket(IOutputSocket outputSocket, Memento allocatableMemento) {
        IOutputSockectFullSerializer serializer = outputSocket.getAdapter(IOutputSockectFullSerializer.class);
        if (serializer == null) {
            return;
        }
        allocatableMemento.putChild(serializer.serialize());
    }

    private void serializeChild(Memento parentMemento, Allocatable child) {
        // Disabled children are dropped entirely, so a later test pass against a tree that still
        // has them reports nothing for them.
        if (!child.getEnable()) {
            return;
        }
        IAllocatableFullSerializer serializer = child.getAdapter(IAllocatableFullSerializer.class);
        if (serializer == null) {
            return;
        }

        parentMemento.putChild(serializer.serialize());
    }

}
