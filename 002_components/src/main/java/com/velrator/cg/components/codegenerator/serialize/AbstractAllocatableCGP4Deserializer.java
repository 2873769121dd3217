/*
 * Checks an allocatable tree against stored project settings and then applies them, in two passes.
 * Settings are found by walking a slash-separated mapping key through nested "SerializableData"
 * entries, matched by their "name" attribute. In the first pass, testDeserialize builds a tracker
 * per option and per child, and deserialize then applies only the trackers marked as matched. The
 * after-attach pair does the same for options whose deserializer reports afterAttachDeserialize,
 * and each pass marks the other pass's options as mismatches. Each apply method needs the tracker
 * built by its matching test method, and children recurse through their own
 * IAllocatableCGP4Deserializer adapter.
 */
package com.velrator.cg.components.codegenerator.serialize;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.core.service.project.CGPMemento;
import com.velrator.cg.core.service.serialize.Memento;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractAllocatableCGP4Deserializer implements
		IAllocatableCGP4Deserializer {

	/**
	 * Allocatable whose options and children are matched and restored; it is set once in the
	 * constructor and read by every pass.
	 */
	private Allocatable allocatable;

	public AbstractAllocatableCGP4Deserializer(Allocatable allocatable) {
		this.allocatable = allocatable;
	}

	/* (non-Javadoc)
	 * @see com.velrator.cg.components.codegenerator.serialize.IAllocatableCGP4Deserializer#getMacroSetting(com.velrator.cg.core.service.project.CGPMemento)
	 */
	@Override
	public Memento getMacroSetting(CGPMemento cgpSetting) {
		// root of all macro settings, then walk down along the mapping key
		Memento macroSetting = cgpSetting.getMemento().getChild("SerializableData",
				"name", "0a7cf122-09d3-44f2-8021-07ff8491b861");
		// Each key segment goes one level deeper, so a key "a / b" finds the entry named "b"
		// inside the entry named "a" under the root entry.
		for (String subAllocatable : parseMappingKey(allocatable.getMappingKey())) {
			macroSetting = macroSetting.getChild("SerializableData", 
					"name", subAllocatable);
			// A missing segment stops the walk and returns null, which callers record as a
			// mismatch instead of failing.
			if (macroSetting == null) {
				return null;
			}
		}
		return macroSetting;
	}
	
	/* (non-Javadoc)
	 * @see com.velrator.cg.components.codegenerator.serialize.IAllocatableCGP4Deserializer#getSubMacroSetting(com.velrator.cg.core.service.serialize.Memento)
	 */
	@Override
	public Memento getSubMacroSetting(Memento parentSetting) {
		// Same walk as getMacroSetting, but it starts from the parent's settings instead of the
		// root, so a child's mapping key is read relative to where its parent was found.
		Memento macroSetting = parentSetting;
		for (String subAllocatable : parseMappingKey(allocatable.getMappingKey())) {
			macroSetting = macroSetting.getChild("SerializableData", "name", 
					subAllocatable);
			if (macroSetting == null) {
				return null;
			}
		}
		return macroSetting;
	}
	
	/**
	 * Splits on "/" and trims each part, so " a/ b " gives ["a", "b"]; String.split drops trailing
	 * empty parts, so "a/" gives only ["a"].
	 */
	private List<String> parseMappingKey(String mappingKey) {
		List<String> keyList = new ArrayList<String>();
		for (String key : mappingKey.split("/")) {
			keyList.add(key.trim());
		}
		return keyList;
	}

	/* (non-Javadoc)
	 * @see com.velrator.cg.components.codegenerator.serialize.IAllocatableCGP4Deserializer#testDeserialize(com.velrator.cg.core.service.serialize.Memento)
	 */
	@Override
	public IAllocatableSerializeTracker testDeserialize(Memento macroSetting) {
		// Driven by the options the allocatable exposes, not by what is stored, so every option
		// gets exactly one tracker, matched or not.
		IAllocatableOptionSource optionSource = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		AllocatableMatchCGP4Tracker allocatableTracker = new AllocatableMatchCGP4Tracker(
				allocatable, macroSetting);
		for (IOption option : optionSource.getOptions()) {
			testOptionDeserialize(macroSetting, option, allocatableTracker);
		}
		// Called before the child loop, so any children the hook adds to the allocatable are
		// visited and matched below.
		recoverChildren(allocatable, allocatableTracker, macroSetting);
		for (Allocatable childAllocatable : allocatable.getChildren()) {
			testChildDeserialize(allocatable, macroSetting,
					allocatableTracker, childAllocatable);
		}
		return allocatableTracker;
	}
	
	/* (non-Javadoc)
	 * @see com.velrator.cg.components.codegenerator.serialize.IAllocatableCGP4Deserializer#testAfterAttachDeserialize(com.velrator.cg.core.service.serialize.Memento)
	 */
	@Override
	public IAllocatableSerializeTracker testAfterAttachDeserialize(
			Memento macroSetting) {
		// Mirror of testDeserialize for the second pass: the same option and child walk, with
		// child recursion going into testAfterAttachDeserialize.
		IAllocatableOptionSource optionSource = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		AllocatableMatchCGP4Tracker allocatableTracker = new AllocatableMatchCGP4Tracker(
				allocatable, macroSetting);
		for (IOption option : optionSource.getOptions()) {
			testOptionAfterAttachDeserialize(macroSetting, option, allocatableTracker);
		}
		recoverChildrenAfterAttach(allocatable, allocatableTracker, macroSetting);
		for (Allocatable childAllocatable : allocatable.getChildren()) {
			testChildAfterAttachDeserialize(allocatable, macroSetting,
					allocatableTracker, childAllocatable);
		}
		return allocatableTracker;
	}

	/**
	 * Options marked for after-attach deserialize are recorded as mismatches here so the first
	 * apply pass leaves them alone. An option with no stored setting under this allocatable's
	 * entry is also a mismatch.
	 */
	private void testOptionDeserialize(Memento allocatableMemento,
			IOption option, IAllocatableSerializeTracker allocatableTracker) {
		IOptionCGP4Deserializer deserializer = option
				.getAdapter(IOptionCGP4Deserializer.class);
		if (deserializer.afterAttachDeserialize()) {
			allocatableTracker
					.addOptionTracker(new OptionMismatchCGP4Tracker(option));
			return;
		}
		Memento optionMemento = deserializer
				.getOptionSetting(allocatableMemento);
		if (optionMemento == null) {
			allocatableTracker
					.addOptionTracker(new OptionMismatchCGP4Tracker(option));
			return;
		}
		IOptionSerializeTracker optionTracker = deserializer
				.testDeserialize(optionMemento);
		allocatableTracker.addOptionTracker(optionTracker);
	}
	
	/**
	 * The reverse of testOptionDeserialize: options not marked for after-attach were handled in
	 * the first pass, so here they become mismatches and are not applied twice.
	 */
	private void testOptionAfterAttachDeserialize(Memento allocatableMemento,
			IOption option, IAllocatableSerializeTracker allocatableTracker) {
		IOptionCGP4Deserializer deserializer = option
				.getAdapter(IOptionCGP4Deserializer.class);
		if (!deserializer.afterAttachDeserialize()) {
			allocatableTracker
					.addOptionTracker(new OptionMismatchCGP4Tracker(option));
			return;
		}
		Memento optionMemento = deserializer
				.getOptionSetting(allocatableMemento);
		if (optionMemento == null) {
			allocatableTracker
					.addOptionTracker(new OptionMismatchCGP4Tracker(option));
			return;
		}
		IOptionSerializeTracker optionTracker = deserializer
				.testDeserialize(optionMemento);
		allocatableTracker.addOptionTracker(optionTracker);
	}

	/**
	 * The child finds its own settings under the parent's entry through its mapping key. If
	 * nothing is found, the result is an AllocatableMismatchCGP4Tracker; otherwise the child's
	 * full tracker subtree is attached to the parent tracker.
	 */
	private void testChildDeserialize(Allocatable parentAllocatable, Memento parentSetting,
			IAllocatableSerializeTracker parentTracker,
			Allocatable childAllocatable) {
		IAllocatableCGP4Deserializer childDeserializer = childAllocatable.getAdapter(IAllocatableCGP4Deserializer.class);
		Memento macroSetting = childDeserializer.getSubMacroSetting(parentSetting);

		if (macroSetting == null) {
			parentTracker.addchild(new AllocatableMismatchCGP4Tracker(
					childAllocatable));
			return;
		}
		IAllocatableSerializeTracker childTracker = childDeserializer
				.testDeserialize(macroSetting);
		parentTracker.addchild(childTracker);
	}
	
	/**
	 * Same lookup as testChildDeserialize, but it recurses into the child's after-attach test, so
	 * the second pass reaches the whole tree.
	 */
	private void testChildAfterAttachDeserialize(Allocatable parentAllocatable,
			Memento parentSetting, IAllocatableSerializeTracker parentTracker,
			Allocatable childAllocatable) {
		IAllocatableCGP4Deserializer childDeserializer = childAllocatable.getAdapter(IAllocatableCGP4Deserializer.class);
		Memento macroSetting = childDeserializer.getSubMacroSetting(parentSetting);

		if (macroSetting == null) {
			parentTracker.addchild(new AllocatableMismatchCGP4Tracker(
					childAllocatable));
			return;
		}
		IAllocatableSerializeTracker childTracker = childDeserializer
				.testAfterAttachDeserialize(macroSetting);
		parentTracker.addchild(childTracker);
	}

	/*
	 * @description If you extend this class, please override this method
	 * when a Allocatable you write has children who were created after the input
	 * socket deserialize, otherwise you will not recover this children
	 * successfully after restart application. And please make sure it is useful
	 * for all Allocatable tracks you created.
	 */
	protected void  recoverChildren(Allocatable parentAllocatable,
			AllocatableMatchCGP4Tracker allocatableTracker,
			Memento parentMemento) {
	}
	
	/**
	 * Hook for the after-attach pass, empty by default; testAfterAttachDeserialize calls it before
	 * listing children, so children it creates are then matched.
	 */
	protected void  recoverChildrenAfterAttach(Allocatable parentAllocatable,
			AllocatableMatchCGP4Tracker allocatableTracker,
			Memento parentMemento) {
	}

	/* (non-Javadoc)
	 * @see com.velrator.cg.components.codegenerator.serialize.IAllocatableCGP4Deserializer#deserialize(com.velrator.cg.components.codegenerator.serialize.IAllocatableSerializeTracker)
	 */
	@Override
	public void deserialize(IAllocatableSerializeTracker tracker) {
		// Applies the tracker from testDeserialize. Each option is found again by the tracker's id
		// and each child by its allocatable id, and unmatched trackers are skipped in the helpers.
		IAllocatableOptionSource optionSource = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		for (IOptionSerializeTracker optionTracker : tracker
				.getOptionTrackers()) {
			deserializeOption(optionTracker, optionSource);
		}
		for (IAllocatableSerializeTracker childTracker : tracker.getChildren()) {
			deserializeChild(allocatable, tracker, childTracker);
		}
	}
	
	/* (non-Javadoc)
	 * @see com.velrator.cg.components.codegenerator.serialize.IAllocatableCGP4Deserializer#afterAttachDeserialize(com.velrator.cg.components.codegenerator.serialize.IAllocatableSerializeTracker)
	 */
	@Override
	public void afterAttachDeserialize(IAllocatableSerializeTracker tracker) {
		IAllocatableOptionSource optionSource = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		for (IOptionSerializeTracker optionTracker : tracker
				.getOptionTrackers()) {
			afterAttachDeserializeOption(optionTracker, optionSource);
		}
		for (IAllocatableSerializeTracker childTracker : tracker.getChildren()) {
			afterAttachDeserializeChild(allocatable, tracker, childTracker);
		}
	}

	/**
	 * Only matched trackers reach the option's deserializer, so options that were deferred or had
	 * no stored setting keep their current values.
	 */
	private void deserializeOption(IOptionSerializeTracker optionTracker,
			IAllocatableOptionSource optionSource) {
		if (optionTracker.getMatch() == true) {
			IOption option = optionSource.getOption(optionTracker.getId());
			IOptionCGP4Deserializer deserializer = option.getAdapter(IOptionCGP4Deserializer.class);
			deserializer.deserialize(optionTracker);
		}
	}
	
	/**
	 * Skips unmatched trackers; for matched ones it hands the tracker to the option's deserializer
	 * via deserialize.
	 */
	private void afterAttachDeserializeOption(IOptionSerializeTracker optionTracker,
			IAllocatableOptionSource optionSource) {
		if (optionTracker.getMatch() == true) {
			IOption option = optionSource.getOption(optionTracker.getId());
			IOptionCGP4Deserializer deserializer = option.getAdapter(IOptionCGP4Deserializer.class);
			deserializer.deserialize(optionTracker);
		}
	}

	/**
	 * A matched child whose id no longer resolves to a child of the parent is skipped silently;
	 * otherwise the child applies its own subtree.
	 */
	private void deserializeChild(Allocatable parentAllocatable,
			IAllocatableSerializeTracker parentTracker,
			IAllocatableSerializeTracker childTracker) {
		if (childTracker.getMatch() == true) {
			Allocatable childAllocatable = parentAllocatable
					.getChild(childTracker.getAllocatableId());
			if (childAllocatable == null) {
				return;
			}
			IAllocatableCGP4Deserializer deserializer = childAllocatable
					.getAdapter(IAllocatableCGP4Deserializer.class);
			deserializer.deserialize(childTracker);
		}
	}
	
	/**
	 * Continues the after-attach pass downward by calling the child's afterAttachDeserialize with
	 * its tracker.
	 */
	private void afterAttachDeserializeChild(Allocatable parentAllocatable,
			IAllocatableSerializeTracker parentTracker,
			IAllocatableSerializeTracker childTracker) {
		if (childTracker.getMatch() == true) {
			Allocatable childAllocatable = parentAllocatable
					.getChild(childTracker.getAllocatableId());
			if (childAllocatable == null) {
				return;
			}
			IAllocatableCGP4Deserializer deserializer = childAllocatable
					.getAdapter(IAllocatableCGP4Deserializer.class);
			deserializer.afterAttachDeserialize(childTracker);
		}
	}

}
