/*
 * Restores an allocatable tree from a memento with a test step and an apply step. testDeserialize
 * walks the memento's "option", "isocket", "osocket" and "allocatable" entries, looks each one up
 * by id on the allocatable, and records a tracker. An entry with no matching target or no
 * deserializer adapter becomes a mismatch tracker that holds the memento. deserialize replays
 * those trackers: it finds each target again by key, skips any that no longer resolve, and
 * children recurse through their own IAllocatableDeserializer adapter.
 */
package com.velrator.cg.components.codegenerator.serialize;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.iosocket.IOutputSocket;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.core.service.serialize.Memento;

public abstract class AbstractAllocatableDeserializer implements
		IAllocatableDeserializer {

	/**
	 * Allocatable whose options, sockets and children are matched and restored; it is set once in
	 * the constructor.
	 */
	private Allocatable allocatable;

	public AbstractAllocatableDeserializer(Allocatable allocatable) {
		this.allocatable = allocatable;
	}
	
	/* (non-Javadoc)
	 * @see com.velrator.cg.components.codegenerator.serialize.IAllocatableDeserializer#testDeserialize(com.velrator.cg.core.service.serialize.Memento)
	 */
	@Override
	public IAllocatableSerializeTracker testDeserialize(
			Memento allocatableMemento) {
		// Entries are checked in a fixed order (options, input sockets, output sockets, then
		// children), and all resulting trackers go into one AllocatableMatchTracker.
		IAllocatableOptionSource optionSource = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		IAllocatableSerializeTracker allocatableTracker = new AllocatableMatchTracker(
				allocatable, allocatableMemento);
		for (Memento optionMemento : allocatableMemento.getChildren("option")) {
			testOptionDeserialize(optionMemento, optionSource,
					allocatableTracker);
		}
		for (Memento inputMemento : allocatableMemento.getChildren("isocket")) {
			testInputSocketDeserialize(inputMemento, optionSource,
					allocatableTracker);
		}
		for (Memento outputMemento : allocatableMemento.getChildren("osocket")) {
			testOutputSocketDeserialize(outputMemento, optionSource,
					allocatableTracker);
		}
		for (Memento childMemento : allocatableMemento.getChildren("allocatable")) {
			testChildDeserialize(allocatable, allocatableTracker, childMemento);
		}
		return allocatableTracker;
	}

	/**
	 * Fails in two ways, with no socket for the memento's id or no deserializer adapter on the
	 * socket; both record an OutputSocketMismatchTracker, and otherwise the socket's own
	 * deserializer builds the tracker.
	 */
	private void testOutputSocketDeserialize(Memento outputMemento,
			IAllocatableOptionSource optionSource,
			IAllocatableSerializeTracker allocatableTracker) {
		IOutputSocket outputSocket = optionSource.getOutputSocket(outputMemento.getId());
		if (outputSocket == null) {
			allocatableTracker
					.addOutputSocketTracker(new OutputSocketMismatchTracker(
							outputMemento));
			return;
		}
		IOutputSocketDeserializer deserializer = outputSocket
				.getAdapter(IOutputSocketDeserializer.class);
		if (deserializer == null) {
			allocatableTracker.addOutputSocketTracker(new OutputSocketMismatchTracker(outputMemento));
			return;
		}
		IOutputSocketSerializeTracker tracker = deserializer.testDeserialize(outputMemento);
		allocatableTracker.addOutputSocketTracker(tracker);
	}

	/**
	 * Same two failure cases as the output-socket check, using input sockets and
	 * InputSocketMismatchTracker.
	 */
	private void testInputSocketDeserialize(Memento inputMemento,
			IAllocatableOptionSource optionSource,
			IAllocatableSerializeTracker allocatableTracker) {
		IInputSocket inputSocket = optionSource.getInputSocket(inputMemento.getId());
		if (inputSocket == null) {
			allocatableTracker
					.addInputSocketTracker(new InputSocketMismatchTracker(
							inputMemento));
			return;
		}
		IInputSocketDeserializer deserializer = inputSocket
				.getAdapter(IInputSocketDeserializer.class);
		if (deserializer == null) {
			allocatableTracker.addInputSocketTracker(new InputSocketMismatchTracker(inputMemento));
			return;
		}
		IInputSocketSerializeTracker tracker = deserializer.testDeserialize(inputMemento);
		allocatableTracker.addInputSocketTracker(tracker);
	}

	/**
	 * Looks up the option by the memento's id; a missing option or a missing IOptionDeserializer
	 * adapter gives an OptionMismatchTracker, and otherwise the option's deserializer checks the
	 * stored value.
	 */
	private void testOptionDeserialize(Memento optionMemento,
			IAllocatableOptionSource optionSource,
			IAllocatableSerializeTracker allocatableTracker) {
		IOption option = optionSource.getOption(optionMemento.getId());
		if (option == null) {
			allocatableTracker
					.addOptionTracker(new OptionMismatchTracker(optionMemento));
			return;
		}
		IOptionDeserializer deserializer = option
				.getAdapter(IOptionDeserializer.class);
		if (deserializer == null) {
			allocatableTracker
					.addOptionTracker(new OptionMismatchTracker(optionMemento));
			return;
		}
		IOptionSerializeTracker optionTracker = deserializer
				.testDeserialize(optionMemento);
		allocatableTracker.addOptionTracker(optionTracker);
	}

	/**
	 * recoverChild runs before the lookup, so a child that only exists once the hook recreates it
	 * can still be found. If the hook creates a child with the memento's id, it is matched
	 * recursively; otherwise the entry becomes an AllocatableMismatchTracker.
	 */
	private void testChildDeserialize(Allocatable parentAllocatable,
			IAllocatableSerializeTracker parentTracker, Memento childMemento) {
		recoverChild(parentAllocatable, childMemento);
		Allocatable childAllocatable = parentAllocatable.getChild(childMemento
				.getId());

		if (childAllocatable == null) {
			parentTracker.addchild(new AllocatableMismatchTracker(childMemento));
			return;
		}
		IAllocatableDeserializer childDeserializer = childAllocatable
				.getAdapter(IAllocatableDeserializer.class);
		if (childDeserializer == null) {
			parentTracker.addchild(new AllocatableMismatchTracker(childMemento));
			return;
		}
		IAllocatableSerializeTracker childTracker = childDeserializer
				.testDeserialize(childMemento);
		parentTracker.addchild(childTracker);
	}

	/*
	 * @description If you extend this class, please override this method
	 * when a Allocatable you write has children who were created after the input
	 * socket deserialize, otherwise you will not recover this children
	 * successfully after restart application. And please make sure it is useful
	 * for all Allocatable tracks you created.
	 */
	protected void recoverChild(Allocatable parentAllocatable,
			Memento childMemento) {
	}

	/* (non-Javadoc)
	 * @see com.velrator.cg.components.codegenerator.serialize.IAllocatableDeserializer#deserialize(com.velrator.cg.components.codegenerator.serialize.IAllocatableSerializeTracker)
	 */
	@Override
	public void deserialize(IAllocatableSerializeTracker allocatableTracker) {
		// Replays every tracker without checking getMatch, in the same order as the test step; the
		// null checks in the helpers are what skip entries whose target or adapter cannot be
		// found.
		IAllocatableOptionSource optionSource = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		for (IOptionSerializeTracker optionTracker : allocatableTracker.getOptionTrackers()) {
			deserializeOption(optionTracker, optionSource);
		}
		for (IInputSocketSerializeTracker socketTracker : allocatableTracker
				.getInputSocketTrackers()) {
			deserializeInputSocket(socketTracker, optionSource);
		}
		for (IOutputSocketSerializeTracker socketTracker : allocatableTracker
				.getOutputSocketTrackers()) {
			deserializeOutputSocket(socketTracker, optionSource);
		}
		for (IAllocatableSerializeTracker childTracker : allocatableTracker.getChildren()) {
			deserializeChild(allocatable, allocatableTracker, childTracker);
		}
	}

	/**
	 * Finds the output socket again by the tracker's socket key; if the socket or its adapter is
	 * missing, it returns without doing anything.
	 */
	private void deserializeOutputSocket(
			IOutputSocketSerializeTracker socketTracker,
			IAllocatableOptionSource optionSource) {
		IOutputSocket socket = optionSource.getOutputSocket(socketTracker.getSocketKey());
		if (socket == null) {
			return;
		}
		IOutputSocketDeserializer socketDeserializer = socket
				.getAdapter(IOutputSocketDeserializer.class);
		if (socketDeserializer == null) {
			return;
		}
		socketDeserializer.deserialize(socketTracker);
	}

	/**
	 * Same lookup and early returns as deserializeOutputSocket, applied to input sockets.
	 */
	private void deserializeInputSocket(
			IInputSocketSerializeTracker socketTracker,
			IAllocatableOptionSource optionSource) {
		IInputSocket socket = optionSource.getInputSocket(socketTracker.getSocketKey());
		if (socket == null) {
			return;
		}
		IInputSocketDeserializer socketDeserializer = socket
				.getAdapter(IInputSocketDeserializer.class);
		if (socketDeserializer == null) {
			return;
		}
		socketDeserializer.deserialize(socketTracker);
	}

	/**
	 * Finds the option again by the tracker's id and applies the tracker only when both the option
	 * and its IOptionDeserializer adapter exist.
	 */
	private void deserializeOption(IOptionSerializeTracker optionTracker,
			IAllocatableOptionSource optionSource) {
		IOption option = optionSource.getOption(optionTracker.getId());
		if (option == null) {
			return;
		}
		IOptionDeserializer optionDeserializer = option
				.getAdapter(IOptionDeserializer.class);
		if (optionDeserializer == null) {
			return;
		}
		optionDeserializer.deserialize(optionTracker);
	}

	/**
	 * Finds the child by the tracker's allocatable id and recurses into that child's deserializer;
	 * a missing child or adapter leaves that subtree untouched.
	 */
	private void deserializeChild(Allocatable parentAllocatable,
			IAllocatableSerializeTracker parentTracker,
			IAllocatableSerializeTracker childTracker) {
		Allocatable childAllocatable = parentAllocatable
				.getChild(childTracker.getAllocatableId());
		if (childAllocatable == null) {
			return;
		}
		IAllocatableDeserializer deserializer = childAllocatable
				.getAdapter(IAllocatableDeserializer.class);
		if (deserializer == null) {
			return;
		}
		deserializer.deserialize(childTracker);
	}

}
