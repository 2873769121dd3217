/*
 * Restores one allocatable's saved settings from a CGP3 project memento in two phases. A test
 * phase walks the memento and records, in a tracker tree, which options and child allocatables it
 * matches. An apply phase then reads that tree and deserializes only the matched entries. Each
 * phase has a normal and an after-attach form, and each option's deserializer decides which form
 * handles it, so the other form marks it mismatched. Children recurse through their own
 * deserializer adapters, each found under the parent's memento by its slash-separated mapping key.
 */
package com.velrator.cg.components.codegenerator.serialize;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.core.service.project.CGPMemento;
import com.velrator.cg.core.service.serialize.Memento;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractAllocatableCGP3Deserializer implements
		IAllocatableCGP3Deserializer {

	/**
	 * The allocatable whose options and children this instance tests and restores, set once by the
	 * constructor.
	 */
	private Allocatable allocatable = null;

	public AbstractAllocatableCGP3Deserializer(Allocatable allocatable) {
		this.allocatable = allocatable;
	}

	@Override
	public Memento getMacroSetting(CGPMemento vsdMemento) {
		// Lookup starts at the project's SETTING child and descends one child per mapping key
		// segment, so a key "A / B" walks SETTING, A, B and returns null at the first missing
		// step.
		Memento setting = vsdMemento.getMemento().getChild("SETTING");
		List<String> mappingKey = parseMappingKey(allocatable.getMappingKey());
		for (String key : mappingKey) {
			setting = setting.getChild(key);
			if (setting == null) {
				return null;
			}
		}
		return setting;
	}

	@Override
	public Memento getSubMacroSetting(Memento parentSetting) {
		// Rooted at the parent's memento rather than the project's SETTING node, so a child
		// allocatable finds its section inside its parent's section.
		Memento setting = parentSetting;
		for (String key : parseMappingKey(allocatable.getMappingKey())) {
			// Like getMacroSetting, this loop returns null as soon as any segment is missing.
			setting = setting.getChild(key);
			if (setting == null) {
				return null;
			}
		}
		return setting;
	}

	private List<String> parseMappingKey(String key) {
		List<String> list = new ArrayList<String>();
		// Each segment is trimmed, and String.split drops trailing empty segments, so a trailing
		// slash adds no extra step.
		for (String value : key.split("/")) {
			list.add(value.trim());
		}
		return list;
	}

	@Override
	public IAllocatableSerializeTracker testDeserialize(Memento allocatableMemento) {
		IAllocatableOptionSource optionSource = allocatable.getAdapter(IAllocatableOptionSource.class);
		// Options are tested first, then the recoverChildren hook runs, then each current child is
		// tested. The hook therefore sees a tracker that already holds the option results and runs
		// before any child is matched.
		AllocatableMatchCGP3Tracker allocatableTracker = new AllocatableMatchCGP3Tracker(allocatable,allocatableMemento);
		for (IOption option : optionSource.getOptions()) {
			testOptionDeserialize(allocatableMemento,option,allocatableTracker);
		}
		recoverChildren(allocatable,allocatableTracker,allocatableMemento);
		for (Allocatable child : allocatable.getChildren()) {
			testChildDeserialize(allocatable,allocatableMemento, allocatableTracker, child);
		}
		return allocatableTracker;
	}
	
	@Override
	public IAllocatableSerializeTracker testAfterAttachDeserialize(Memento allocatableMemento) {
		IAllocatableOptionSource optionSource = allocatable.getAdapter(IAllocatableOptionSource.class);
		AllocatableMatchCGP3Tracker allocatableTracker = new AllocatableMatchCGP3Tracker(allocatable,allocatableMemento);
		for (IOption option : optionSource.getOptions()) {
			testOptionAfterAttachDeserialize(allocatableMemento,option,allocatableTracker);
		}
		recoverChildrenAfterAttach(allocatable,allocatableTracker,allocatableMemento);
		for (Allocatable child : allocatable.getChildren()) {
			testChildAfterAttachDeserialize(allocatable,allocatableMemento, allocatableTracker, child);
		}
		return allocatableTracker;
	}
	
	private void testOptionDeserialize(Memento allocatableMemento,IOption option,IAllocatableSerializeTracker allocatableTracker) {
		IOptionCGP3Deserializer optionDeserializer = option.getAdapter(IOptionCGP3Deserializer.class);
		// Options that belong to the after-attach form are recorded as mismatched here, so the
		// normal apply pass skips them; testOptionAfterAttachDeserialize does the reverse.
		if(optionDeserializer.afterAttachDeserialize()) {
			allocatableTracker.addOptionTracker(new OptionMismatchCGP3Tracker(option));
			return;
		}
		Memento optionMemento = optionDeserializer.getOptionSetting(allocatableMemento);
		// An option with no saved section also gets a mismatch tracker, so deserialize later
		// leaves its current value alone.
		if(optionMemento == null) {
			allocatableTracker.addOptionTracker(new OptionMismatchCGP3Tracker(option));
			return;
		}
		IOptionSerializeTracker optionTracker = optionDeserializer.testDeserialize(optionMemento);
		allocatableTracker.addOptionTracker(optionTracker);
	}
	
	private void testOptionAfterAttachDeserialize(Memento allocatableMemento,IOption option,IAllocatableSerializeTracker allocatableTracker) {
		IOptionCGP3Deserializer optionDeserializer = option.getAdapter(IOptionCGP3Deserializer.class);
		if(!optionDeserializer.afterAttachDeserialize()) {
			allocatableTracker.addOptionTracker(new OptionMismatchCGP3Tracker(option));
			return;
		}
		Memento optionMemento = optionDeserializer.getOptionSetting(allocatableMemento);
		if(optionMemento == null) {
			allocatableTracker.addOptionTracker(new OptionMismatchCGP3Tracker(option));
			return;
		}
		IOptionSerializeTracker optionTracker = optionDeserializer.testDeserialize(optionMemento);
		allocatableTracker.addOptionTracker(optionTracker);
	}
	
	private void testChildDeserialize(Allocatable parent,Memento parentMemento,IAllocatableSerializeTracker parentTracker,Allocatable child) {
		IAllocatableCGP3Deserializer childDeserializer = child.getAdapter(IAllocatableCGP3Deserializer.class);
		// The child finds its own section under the parent's memento using its own mapping key. A
		// missing section records the child as mismatched instead of recursing into it.
		Memento childMemento = childDeserializer.getSubMacroSetting(parentMemento);
		if(childMemento == null) {
			parentTracker.addchild(new AllocatableMismatchCGP3Tracker(child));
			return;
		}
		IAllocatableSerializeTracker childTracker = childDeserializer.testDeserialize(childMemento);
		parentTracker.addchild(childTracker);
	}
	
	private void testChildAfterAttachDeserialize(Allocatable parent,Memento parentMemento,IAllocatableSerializeTracker parentTracker,Allocatable child) {
		IAllocatableCGP3Deserializer childDeserializer = child.getAdapter(IAllocatableCGP3Deserializer.class);
		Memento childMemento = childDeserializer.getSubMacroSetting(parentMemento);
		if(childMemento == null) {
			parentTracker.addchild(new AllocatableMismatchCGP3Tracker(child));
			return;
		}
		IAllocatableSerializeTracker childTracker = childDeserializer.testAfterAttachDeserialize(childMemento);
		parentTracker.addchild(childTracker);
	}
	
	/**
	 * Both hooks do nothing here. Subclasses may override them to act on the tracker and the
	 * parent memento after options are tested and before children are tested.
	 */
	protected void recoverChildren(Allocatable parent,AllocatableMatchCGP3Tracker allocatableTracker,Memento parentMemento) {}
	
	protected void recoverChildrenAfterAttach(Allocatable parent,AllocatableMatchCGP3Tracker allocatableTracker,Memento parentMemento) {}
	
	@Override
	public void deserialize(IAllocatableSerializeTracker allocatableTracker) {
		IAllocatableOptionSource optionSource = allocatable.getAdapter(IAllocatableOptionSource.class);
		for(IOptionSerializeTracker optionTracker : allocatableTracker.getOptionTrackers()) {
			deserializeOption(optionTracker,optionSource);
		}
		for(IAllocatableSerializeTracker sub : allocatableTracker.getChildren()) {
			deserializeChild(allocatable,allocatableTracker,sub);
		}
	}
	
	@Override
	public void afterAttachDeserialize(IAllocatableSerializeTracker allocatableTracker) {
		IAllocatableOptionSource optionSource = allocatable.getAdapter(IAllocatableOptionSource.class);
		for(IOptionSerializeTracker optionTracker : allocatableTracker.getOptionTrackers()) {
			afterAttachDeserializeOption(optionTracker,optionSource);
		}
		for(IAllocatableSerializeTracker sub : allocatableTracker.getChildren()) {
			afterAttachDeserializeChild(allocatable,allocatableTracker,sub);
		}
	}
	
	private void deserializeOption(IOptionSerializeTracker optionTracker,IAllocatableOptionSource optionSource) {
		if(optionTracker.getMatch()) {
			// The option is looked up by the tracker's id and applied through that option's own
			// deserializer.
			IOption option = optionSource.getOption(optionTracker.getId());
			IOptionCGP3Deserializer optionDeserializer = option.getAdapter(IOptionCGP3Deserializer.class);
			optionDeserializer.deserialize(optionTracker);
		}
	}
	
	private void afterAttachDeserializeOption(IOptionSerializeTracker optionTracker,IAllocatableOptionSource optionSource) {
		if(optionTracker.getMatch()) {
			IOption option = optionSource.getOption(optionTracker.getId());
			IOptionCGP3Deserializer optionDeserializer = option.getAdapter(IOptionCGP3Deserializer.class);
			// This calls the same deserialize method as the normal path; the difference is only
			// which options the after-attach test pass marked as matched.
			optionDeserializer.deserialize(optionTracker);
		}
	}
	
	private void deserializeChild(Allocatable parent,IAllocatableSerializeTracker parentTracker,IAllocatableSerializeTracker childTracker) {
		if(childTracker.getMatch()) {
			// A matched child whose id no longer resolves under the parent is skipped without
			// error.
			Allocatable child = parent.getChild(childTracker.getAllocatableId());
			if(child == null) {
				return;
			}
			IAllocatableCGP3Deserializer childDeserializer = child.getAdapter(IAllocatableCGP3Deserializer.class);
			childDeserializer.deserialize(childTracker);
		}
	}
	
	private void afterAttachDeserializeChild(Allocatable parent,IAllocatableSerializeTracker parentTracker,IAllocatableSerializeTracker childTracker) {
		if(childTracker.getMatch()) {
			Allocatable child = parent.getChild(childTracker.getAllocatableId());
			if(child == null) {
				return;
			}
			IAllocatableCGP3Deserializer childDeserializer = child.getAdapter(IAllocatableCGP3Deserializer.class);
			// Recurses in the after-attach form, so the whole subtree applies only the entries
			// matched by the after-attach test pass.
			childDeserializer.afterAttachDeserialize(childTracker);
		}
	}
	
}
