/*
 * Matches a saved allocatable memento against a live Allocatable in two passes. testDeserialize
 * walks the memento's "option", "isocket", "osocket" and "allocatable" children and finds the live
 * counterpart of each. Options and children are found by memento id, sockets by their
 * "functionKey" string. It asks that counterpart's full-deserializer adapter for a tracker,
 * recording a mismatch tracker when either lookup fails, and children recurse through their own
 * adapter. deserialize then takes the resulting tracker tree, looks each entry up again by the key
 * the tracker reports, and hands the tracker to the same adapter to apply it. Subclasses can
 * override recoverChild to act on the parent before each child is looked up.
 */
package com.velrator.cg.components.codegenerator.serialize;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.iosocket.IOutputSocket;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.core.service.serialize.Memento;

import java.util.HashMap;
import java.util.Map;

/**
 * Abstract implementation of {@link IAllocatableFullDeserializer}, this class
 * used to deserialize allocatable
 * @see com.velrator.cg.components.codegenerator.allocatable.Allocatable
 */
public abstract class AbstractAllocatableFullDeserializer implements IAllocatableFullDeserializer {

    /**
     * The live allocatable whose options, sockets and children both passes resolve against; it is
     * fixed at construction.
     */
    private Allocatable allocatable;

    public AbstractAllocatableFullDeserializer(Allocatable allocatable) {
        this.allocatable = allocatable;
    }

    @Override
    public IAllocatableSerializeTracker testDeserialize(Memento allocatableMemento) {
        // No null check follows, so the allocatable must expose an IAllocatableOptionSource
        // adapter; with none, the option and socket lookups below would throw
        // NullPointerException.
        IAllocatableOptionSource optionSource = allocatable.getAdapter(IAllocatableOptionSource.class);
        // Root of the tracker tree returned to the caller; every option, socket and child result,
        // matched or not, is added to it in memento order.
        AllocatableMatchTracker allocatableTracker = new AllocatableMatchTracker(allocatable, allocatableMemento);
        // test deserialize option
        for (Memento optionMemento : allocatableMemento.getChildren("option")) {
            testOptionDeserialize(optionMemento, optionSource, allocatableTracker);
        }

        // Built once per call so each "isocket" memento is found by function key with a map
        // lookup; if two sockets share a function key, the later one replaces the earlier, so only
        // that one can ever be matched.
        Map<String, IInputSocket> inputSocketMap = getInputSocketMap(optionSource);
        for (Memento inputMemento : allocatableMemento.getChildren("isocket")) {
            testInputSocketDeserialize(inputMemento, inputSocketMap, allocatableTracker);
        }

        Map<String, IOutputSocket> outputSocketMap = getOutputSocketMap(optionSource);
        for (Memento outputMemento : allocatableMemento.getChildren("osocket")) {
            testOutputSocketDeserialize(outputMemento, outputSocketMap, allocatableTracker);
        }

        // test deserialize child
        for (Memento childMemento : allocatableMemento.getChildren("allocatable")) {
            testChildDeserialize(allocatable, allocatableTracker, childMemento);
        }

        // Returned even when every entry became a mismatch tracker; judging the result and calling
        // deserialize with it is left to the caller.
        return allocatableTracker;
    }

    /**
     * Indexes the option source's input sockets by getFunctionKey, the same key the "isocket"
     * mementos carry in their "functionKey" string.
     */
    private Map<String, IInputSocket> getInputSocketMap(IAllocatableOptionSource optionSource) {
        Map<String, IInputSocket> inputSocketMap = new HashMap<String, IInputSocket>();
        for (IInputSocket inputSocket : optionSource.getInputSockets()) {
            inputSocketMap.put(inputSocket.getFunctionKey(), inputSocket);
        }
        return inputSocketMap;
    }

    /**
     * Same indexing as the input map, for output sockets, matched against "osocket" mementos.
     */
    private Map<String, IOutputSocket> getOutputSocketMap(IAllocatableOptionSource optionSource) {
        Map<String, IOutputSocket> outputSocketMap = new HashMap<String, IOutputSocket>();
        for (IOutputSocket inputSocket : optionSource.getOutputSockets()) {
            outputSocketMap.put(inputSocket.getFunctionKey(), inputSocket);
        }
        return outputSocketMap;
    }

    /**
     * Two ways to fail, both recorded the same way: no socket with the memento's function key, or
     * a socket without an IOutputSocketFullDeserializer adapter. Otherwise the socket's own
     * deserializer decides, through the tracker it returns.
     */
    private void testOutputSocketDeserialize(Memento outputMemento, Map<String, IOutputSocket> outputSockets, IAllocatableSerializeTracker allocatableTracker) {
        IOutputSocket outputSocket = outputSockets.get(outputMemento.getString("functionKey"));
        if (outputSocket == null) {
            allocatableTracker.addOutputSocketTracker(new OutputSocketMismatchTracker(outputMemento));
            return;
        }
        IOutputSocketFullDeserializer socketDeserializer = outputSocket.getAdapter(IOutputSocketFullDeserializer.class);
        if (socketDeserializer == null) {
            allocatableTracker.addOutputSocketTracker(new OutputSocketMismatchTracker(outputMemento));
            return;
        }

        IOutputSocketSerializeTracker socketTracker = socketDeserializer.testDeserialize(outputMemento);
        allocatableTracker.addOutputSocketTracker(socketTracker);

    }

    /**
     * Mirrors the output-socket test: an unknown function key or an absent
     * IInputSocketFullDeserializer adapter gives an InputSocketMismatchTracker, otherwise the
     * socket's deserializer supplies the tracker.
     */
    private void testInputSocketDeserialize(Memento inputMemento, Map<String, IInputSocket> inputSockets, IAllocatableSerializeTracker allocatableTracker) {
        IInputSocket inputSocket = inputSockets.get(inputMemento.getString("functionKey"));
        if (inputSocket == null) {
            allocatableTracker.addInputSocketTracker(new InputSocketMismatchTracker(inputMemento));
            return;
        }
        IInputSocketFullDeserializer socketDeserializer = inputSocket.getAdapter(IInputSocketFullDeserializer.class);
        if (socketDeserializer == null) {
            allocatableTracker.addInputSocketTracker(new InputSocketMismatchTracker(inputMemento));
            return;
        }

        IInputSocketSerializeTracker socketTracker = socketDeserializer.testDeserialize(inputMemento);
        allocatableTracker.addInputSocketTracker(socketTracker);

    }

    /**
     * Options are keyed by the memento's id rather than a "functionKey" string; a missing option
     * or an option without an IOptionFullDeserializer adapter yields an OptionMismatchTracker
     * built from the memento alone.
     */
    private void testOptionDeserialize(Memento optionMemento, IAllocatableOptionSource optionSource, IAllocatableSerializeTracker allocatableTracker) {
        IOption option = optionSource.getOption(optionMemento.getId());
        if (option == null) {
            allocatableTracker.addOptionTracker(new OptionMismatchTracker(optionMemento));
            return;
        }
        IOptionFullDeserializer optionDeserializer = option.getAdapter(IOptionFullDeserializer.class);

        if (optionDeserializer == null) {
            allocatableTracker.addOptionTracker(new OptionMismatchTracker(optionMemento));
            return;
        }
        IOptionSerializeTracker optionTracker = optionDeserializer.testDeserialize(optionMemento);
        allocatableTracker.addOptionTracker(optionTracker);
    }

    private void testChildDeserialize(Allocatable parentAllocatable, IAllocatableSerializeTracker parentTracker,
            Memento childMemento) {
        // Runs before the lookup so an override can act on the parent for this memento first, for
        // example so that a child the memento names can then be found; the default does nothing,
        // and an unknown id becomes a mismatch.
        recoverChild(parentAllocatable, childMemento);

        Allocatable childAllcoatable = parentAllocatable.getChild(childMemento.getId());
        if (childAllcoatable == null) {
            parentTracker.addchild(new AllocatableMismatchTracker(childMemento));
            return;
        }
        IAllocatableFullDeserializer childDeserializer = childAllcoatable.getAdapter(IAllocatableFullDeserializer.class);
        if (childDeserializer == null) {
            parentTracker.addchild(new AllocatableMismatchTracker(childMemento));
            return;
        }
        // Recursion: the child's own adapter tests the child memento's whole subtree and its
        // tracker is attached under the parent tracker.
        IAllocatableSerializeTracker childSerializeTracker = childDeserializer.testDeserialize(childMemento);
        parentTracker.addchild(childSerializeTracker);
    }

    // hook run before the child is looked up by id
    protected void recoverChild(Allocatable parentAallocatable, Memento childMemento) {
        // default do nothing
    }

    /**
     * Second pass; it consumes a tracker tree produced by testDeserialize and applies it.
     */
    @Override
    public void deserialize(IAllocatableSerializeTracker allocatableTracker) {
        IAllocatableOptionSource optionSource = allocatable.getAdapter(IAllocatableOptionSource.class);

        // deserialize option
        for (IOptionSerializeTracker optionTracker : allocatableTracker.getOptionTrackers()) {
            deserializeOption(optionTracker, optionSource);
        }

        for (IInputSocketSerializeTracker socketTracker : allocatableTracker.getInputSocketTrackers()) {
            deserializeInputSocket(socketTracker, optionSource);
        }

        for (IOutputSocketSerializeTracker socketTracker : allocatableTracker.getOutputSocketTrackers()) {
            deserializeOutputSocket(socketTracker, optionSource);
        }

        // deserialize children
        for (IAllocatableSerializeTracker childTrakcer : allocatableTracker.getChildren()) {
            deserializeChild(allocatable, allocatableTracker, childTrakcer);
        }
    }

    /**
     * A tracker whose socket key names no output socket here, or whose socket has no full
     * deserializer, is skipped with no record, so nothing reports that it was not applied.
     */
    private void deserializeOutputSocket(IOutputSocketSerializeTracker socketTracker, IAllocatableOptionSource optionSource) {
        IOutputSocket socket = optionSource.getOutputSocket(socketTracker.getSocketKey());
        if (socket == null) {
            return;
        }
        IOutputSocketFullDeserializer socketDeserializer = socket.getAdapter(IOutputSocketFullDeserializer.class);
        if (socketDeserializer == null) {
            return;
        }

        socketDeserializer.deserialize(socketTracker);

    }

    /**
     * Same silent skip as the output-socket case, for input sockets looked up by the tracker's
     * socket key.
     */
    private void deserializeInputSocket(IInputSocketSerializeTracker socketTracker, IAllocatableOptionSource optionSource) {
        IInputSocket socket = optionSource.getInputSocket(socketTracker.getSocketKey());
        if (socket == null) {
            return;
        }
        IInputSocketFullDeserializer socketDeserializer = socket.getAdapter(IInputSocketFullDeserializer.class);
        if (socketDeserializer == null) {
            return;
        }

        socketDeserializer.deserialize(socketTracker);
    }

    /**
     * Looks the option up by the tracker's id; an absent option or adapter leaves the option
     * unchanged and the tracker untouched.
     */
    private void deserializeOption(IOptionSerializeTracker optionTracker, IAllocatableOptionSource optionSource) {
        IOption option = optionSource.getOption(optionTracker.getId());
        if (option == null) {
            return;
        }
        IOptionFullDeserializer optionDeserializer = option.getAdapter(IOptionFullDeserializer.class);
        if (optionDeserializer == null) {
            return;
        }
        optionDeserializer.deserialize(optionTracker);

    }

    /**
     * Unlike the test pass, recoverChild is not called here, so a child must already exist under
     * the id the tracker reports or it is skipped.
     */
    private void deserializeChild(Allocatable parentAallocatable, IAllocatableSerializeTracker parentTracker,
            IAllocatableSerializeTracker childTracker) {
        Allocatable childAllocatable = parentAallocatable.getChild(childTracker.getAllocatableId());
        if (childAllocatable == null) {
            return;
        }
        IAllocatableFullDeserializer childDeserializer = childAllocatable.getAdapter(IAllocatableFullDeserializer.class);
        if (childDeserializer == null) {
            return;
        }
        childDeserializer.deserialize(childTracker);
    }
}
