/*
 * Holds the state of one node in the allocatable tree: its parent, allocator, configuration, own
 * channel values, children keyed by id, cached adapters, and cached enable and in-use flags with
 * their listener sets. initialize binds the node to its parent and allocator. attachTo then wires
 * options, sockets and the condition to a configuration, caches both flags and recurses into the
 * children, while dettachFrom works through the children first. Option selection changes drive
 * updateInuse and condition changes drive updateEnable. Each compares the result with its cached
 * flag and notifies listeners only on a real change, and updateEnable also walks down the
 * children.
 */
package com.velrator.cg.components.codegenerator.allocatable;

import com.velrator.cg.components.SWUtility;
import com.velrator.cg.components.codegenerator.component.Allocator;
import com.velrator.cg.components.codegenerator.component.Configuration;
import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.codegenerator.conflict.AllocatableConflictSource;
import com.velrator.cg.components.codegenerator.conflict.IAllocatableConflictSource;
import com.velrator.cg.components.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.cg.components.codegenerator.dependence.IAllocatableDependenceSource;
import com.velrator.cg.components.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.cg.components.codegenerator.interrupt.IAllocatableInterruptSource;
import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.iosocket.IOutputSocket;
import com.velrator.cg.components.codegenerator.issue.AbstractAllocatableIssueChecker;
import com.velrator.cg.components.codegenerator.issue.IAllocatableIssueChecker;
import com.velrator.cg.components.codegenerator.peripheral.AllocatableHookedPeripherals;
import com.velrator.cg.components.codegenerator.peripheral.AllocatablePeripheralSource;
import com.velrator.cg.components.codegenerator.peripheral.IAllocatableHookedPeripherals;
import com.velrator.cg.components.codegenerator.peripheral.IAllocatablePeripheralSource;
import com.velrator.cg.components.codegenerator.pin.AllocatablePinSource;
import com.velrator.cg.components.codegenerator.pin.IAllocatablePinSource;
import com.velrator.cg.components.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.cg.components.codegenerator.problem.IAllocatableProblemChecker;
import com.velrator.cg.components.codegenerator.serialize.AbstractAllocatableDeserializer;
import com.velrator.cg.components.codegenerator.serialize.AbstractAllocatableFullSerializer;
import com.velrator.cg.components.codegenerator.serialize.AbstractAllocatableSerializer;
import com.velrator.cg.components.codegenerator.serialize.IAllocatableCGP3Deserializer;
import com.velrator.cg.components.codegenerator.serialize.IAllocatableCGP4Deserializer;
import com.velrator.cg.components.codegenerator.serialize.IAllocatableDeserializer;
import com.velrator.cg.components.codegenerator.serialize.IAllocatableFullDeserializer;
import com.velrator.cg.components.codegenerator.serialize.IAllocatableFullSerializer;
import com.velrator.cg.components.codegenerator.serialize.IAllocatableSerializer;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.ConditionEffectiveEvent;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.ICondition;
import com.velrator.cg.components.codegenerator.setting.IConditionEffectiveListener;
import com.velrator.cg.components.codegenerator.setting.IOptionSelectionListener;
import com.velrator.cg.components.codegenerator.setting.Option;
import com.velrator.cg.components.codegenerator.setting.OptionSelectionEvent;
import com.velrator.cg.components.codegenerator.syn.AllocatableSynSource;
import com.velrator.cg.components.codegenerator.syn.IAllocatableSynSource;
import com.velrator.cg.components.codegenerator.tag.AllocatableTagSource;
import com.velrator.cg.components.codegenerator.tag.IAllocatableTagSource;
import com.velrator.cg.components.serialize.IAllocatableReseter;
import com.velrator.cg.core.service.project.ICGProject;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.IAdaptable;

/**
 * A configurable unit of a component (a peripheral, a channel, a channel function ...). It forms a
 * tree through its children, carries the channel numbers used to resolve the "[#nX]" placeholders
 * (a level left empty falls back to the parent), and hands out its option, binding, checker and
 * serializer helpers through getAdapter; each helper is created once by its initialize* factory.
 * <p>
 * The enable state comes from the condition set by setCondition, evaluated against the parent;
 * without a condition it follows the parent (a root is enabled). The in-use state comes from the
 * IAllocatableInuseCalculator adapter.
 */
public abstract class Allocatable implements IAdaptable
{
	/**
	 * Null for a root. Channel, project and enable lookups fall back to the parent when this node
	 * has no answer of its own.
	 */
	private Allocatable parent;

	/**
	 * Supplies the id and type. When it is null, getId returns null and getType falls back to
	 * getId, so it also returns null.
	 */
	private Allocator allocator;

	/**
	 * Set by attachTo. While it is non-null, addChild attaches each new child and removeChild
	 * detaches the removed one.
	 */
	private Configuration configuration;

	/**
	 * Holds only the levels this node sets itself; getChannel reads any empty level through the
	 * parent.
	 */
	private Channel channel = new Channel();

	/**
	 * LinkedHashMap keeps insertion order, so attach, detach and enable updates visit children in
	 * the order they were added. A child whose id is already present replaces the earlier entry.
	 */
	private Map<String, Allocatable> children = new LinkedHashMap<String, Allocatable>();

	/**
	 * adapter key -> helper created by the matching initialize* factory.
	 */
	private Map<Class<?>, Object> adapters = new HashMap<Class<?>, Object>();

	private ICondition condition;

	/**
	 * Ensures the condition is attached and its listener registered at most once across repeated
	 * attachTo calls. getEnable ignores the condition until this flag is true.
	 */
	private boolean conditionAttached;

	/**
	 * Last known enable state; updateEnable compares a fresh getEnable against it. It starts true
	 * and is refreshed in attachTo without firing events.
	 */
	private boolean enable = true;

	/**
	 * Last known in-use state, compared against a fresh getInuse in updateInuse and refreshed in
	 * attachTo.
	 */
	private boolean inuse = true;

	/**
	 * The listener sets are created on first add. Being HashSets, they ignore a listener
	 * registered twice.
	 */
	private Set<IChildChangedListener> childListeners;

	private Set<IAllocatableEnableListener> enableListeners;

	private Set<IAllocatableInuseListener> inuseListeners;

	/**
	 * Called once, by the Allocator for a root (parent null) and by addChild for a child. A root
	 * takes the channel levels the allocator declares, unless they were set already.
	 */
	public void initialize(Allocatable parent, Allocator allocator)
	{
		this.parent = parent;
		this.allocator = allocator;
		// Only a root is seeded from the allocator. A child leaves its levels empty so that they
		// resolve through the parent.
		if (parent == null && allocator != null)
		{
			seedChannel(ChannelLevel.LEVEL0, allocator.getChannelLevel0());
			seedChannel(ChannelLevel.LEVEL1, allocator.getChannelLevel1());
			seedChannel(ChannelLevel.LEVEL2, allocator.getChannelLevel2());
			seedChannel(ChannelLevel.LEVEL3, allocator.getChannelLevel3());
			seedChannel(ChannelLevel.LEVEL4, allocator.getChannelLevel4());
			seedChannel(ChannelLevel.LEVEL5, allocator.getChannelLevel5());
		}
	}

	private void seedChannel(ChannelLevel level, String value)
	{
		// A level set with setChannel before initialize keeps its value over the allocator's
		// default.
		if (channel.getChannel(level).isEmpty())
		{
			channel.setChannel(level, value);
		}
	}

	////////////// identity

	public String getId()
	{
		return allocator == null ? null : allocator.getId();
	}

	public String getName()
	{
		return getId();
	}

	public String getType()
	{
		// The allocator's type when there is an allocator. Without one this falls back to getId,
		// which then returns null.
		return allocator == null ? getId() : allocator.getType();
	}

	public String getMappingKey()
	{
		return getId();
	}

	public String getFunctionId()
	{
		return getId();
	}

	public String getTagCollectionId()
	{
		return getId();
	}

	////////////// context

	public Allocator getAllocator()
	{
		return allocator;
	}

	public Configuration getConfiguration()
	{
		return configuration;
	}

	public ICGProject getProject()
	{
		// Preference order: the configuration's project, then the allocator's, then the parent's.
		// A node with neither configuration nor allocator asks up the tree, and a bare root
		// returns null.
		if (configuration != null && configuration.getProject() != null)
		{
			return configuration.getProject();
		}
		if (allocator != null)
		{
			return allocator.getProject();
		}
		return parent == null ? null : parent.getProject();
	}

	////////////// channels

	/**
	 * An empty level is read from the parent, so a child only sets the levels it adds.
	 */
	public String getChannel(ChannelLevel level)
	{
		String value = channel.getChannel(level);
		// Recurses until it finds a non-empty value or reaches the root. Example: the root has
		// level 0 set to "1" and the child sets only level 1 to "2", so the child's level-0 lookup
		// returns "1". An empty level at the root comes back as the empty string.
		if (value.isEmpty() && parent != null)
		{
			return parent.getChannel(level);
		}
		return value;
	}

	public void setChannel(ChannelLevel level, String value)
	{
		channel.setChannel(level, value);
	}

	/**
	 * Replaces every "[#n0]".."[#n5]" placeholder by the channel of that level; null stays null.
	 */
	public String parseChannel(String text)
	{
		if (text == null)
		{
			return null;
		}
		String result = text;
		// Each level's getMock text is replaced by that level's resolved channel, and a level
		// whose mock does not appear is skipped. With level 0 resolving to "1" and level 1 to "2",
		// both mocks in a text become "1" and "2". A mock for a level that is empty up to the root
		// is replaced by nothing.
		for (ChannelLevel level : ChannelLevel.values())
		{
			if (result.contains(level.getMock()))
			{
				result = result.replace(level.getMock(), getChannel(level));
			}
		}
		return result;
	}

	////////////// tree

	public Allocatable getParent()
	{
		return parent;
	}

	public Collection<Allocatable> getChildren()
	{
		return Collections.unmodifiableCollection(children.values());
	}

	public Allocatable getChild(String id)
	{
		return children.get(id);
	}

	public boolean containsChild(String id)
	{
		return children.containsKey(id);
	}

	/**
	 * Initializes the child under this allocatable (so it may build its own children), attaches it
	 * when this allocatable is attached, then notifies the child listeners.
	 */
	public void addChild(Allocatable child)
	{
		// getId reads the allocator, which is set here. The child must therefore be initialized
		// before it is keyed into the map, and it gets this node's allocator as its own.
		child.initialize(this, getAllocator());
		// A child whose id is already present replaces the earlier entry without a detach or a
		// removed event for it.
		children.put(child.getId(), child);
		if (configuration != null)
		{
			// A child added before this node is attached is attached later, when attachTo recurses
			// into the children.
			child.attachTo(configuration);
		}
		notifyChildChanged(ChildChangedEvent.getAddedEvent(this, child));
	}

	public void removeChild(String id)
	{
		// An unknown id is a no-op: nothing is detached and no event fires.
		Allocatable child = children.remove(id);
		if (child == null)
		{
			return;
		}
		if (configuration != null)
		{
			child.dettachFrom(configuration);
		}
		notifyChildChanged(ChildChangedEvent.getRemovedEvent(this, child));
	}

	public void addChildListener(IChildChangedListener listener)
	{
		if (childListeners == null)
		{
			childListeners = new HashSet<IChildChangedListener>();
		}
		childListeners.add(listener);
	}

	public void removeChildListener(IChildChangedListener listener)
	{
		if (childListeners != null)
		{
			childListeners.remove(listener);
		}
	}

	private void notifyChildChanged(ChildChangedEvent event)
	{
		if (childListeners == null)
		{
			return;
		}
		// Listeners are notified from a copy, so one may add or remove listeners while being
		// called. An exception from one listener is logged and the rest still run.
		for (IChildChangedListener listener : new HashSet<IChildChangedListener>(childListeners))
		{
			try
			{
				listener.childChanged(event);
			}
			catch (Exception e)
			{
				SWUtility.logException("Exception when notify child changed", e); //$NON-NLS-1$
			}
		}
	}

	////////////// state

	/**
	 * The condition is attached to the parent (or to this allocatable for a root) in attachTo.
	 */
	public void setCondition(ICondition condition)
	{
		this.condition = condition;
	}

	public boolean getEnable()
	{
		// The condition decides only once it is attached and unmasked. Otherwise the parent
		// decides, and a root without such a condition is enabled.
		if (condition != null && conditionAttached && !condition.getMasked())
		{
			return condition.getEffective();
		}
		return parent == null ? true : parent.getEnable();
	}

	public boolean getInuse()
	{
		// The calculator is created on the first request and cached, but calculate runs on every
		// call, so the answer tracks the current option selections.
		IAllocatableInuseCalculator inuseCalculator = getAdapter(IAllocatableInuseCalculator.class);
		return inuseCalculator == null ? true : inuseCalculator.calculate();
	}

	public void addEnableListener(IAllocatableEnableListener listener)
	{
		if (enableListeners == null)
		{
			enableListeners = new HashSet<IAllocatableEnableListener>();
		}
		enableListeners.add(listener);
	}

	public void removeEnableListener(IAllocatableEnableListener listener)
	{
		if (enableListeners != null)
		{
			enableListeners.remove(listener);
		}
	}

	public void addInuseListener(IAllocatableInuseListener listener)
	{
		if (inuseListeners == null)
		{
			inuseListeners = new HashSet<IAllocatableInuseListener>();
		}
		inuseListeners.add(listener);
	}

	public void removeInuseListener(IAllocatableInuseListener listener)
	{
		if (inuseListeners != null)
		{
			inuseListeners.remove(listener);
		}
	}

	/**
	 * Recomputes the enable state; on a change the listeners are told, and the children (whose
	 * state may follow this one) recompute theirs.
	 */
	private void updateEnable()
	{
		boolean newEnable = getEnable();
		// With no change there are no events and no walk into the children, so propagation stops
		// at the first node whose state is unchanged.
		if (newEnable == enable)
		{
			return;
		}
		enable = newEnable;
		if (enableListeners != null)
		{
			AllocatableEnableEvent event = new AllocatableEnableEvent(this);
			for (IAllocatableEnableListener listener : new HashSet<IAllocatableEnableListener>(enableListeners))
			{
				try
				{
					listener.enableChanged(event);
				}
				catch (Exception e)
				{
					SWUtility.logException("Exception when notify allocatable enable changed", e); //$NON-NLS-1$
				}
			}
		}
		// Each child re-reads getEnable. A child without an effective condition now returns this
		// node's new value and, if that differs from its cached flag, notifies its own listeners.
		for (Allocatable child : children.values())
		{
			child.updateEnable();
		}
	}

	private void updateInuse()
	{
		// Unlike updateEnable, this does not revisit the children; each node's in-use state is
		// recomputed only from its own options' selection events.
		boolean newInuse = getInuse();
		if (newInuse == inuse)
		{
			return;
		}
		inuse = newInuse;
		if (inuseListeners != null)
		{
			AllocatableInuseEvent event = new AllocatableInuseEvent(this);
			for (IAllocatableInuseListener listener : new HashSet<IAllocatableInuseListener>(inuseListeners))
			{
				try
				{
					listener.inuseChanged(event);
				}
				catch (Exception e)
				{
					SWUtility.logException("Exception when notify allocatable inuse changed", e); //$NON-NLS-1$
				}
			}
		}
	}

	////////////// configuration

	/**
	 * Attaches the options and sockets to the configuration, then the condition (to the parent),
	 * then the children, so the children find this allocatable's options attached.
	 */
	public void attachTo(Configuration configuration)
	{
		// Stored first, so getProject and any addChild made during attachment already see the
		// configuration.
		this.configuration = configuration;

		IAllocatableOptionSource optionSource = getAdapter(IAllocatableOptionSource.class);
		// Only the AllocatableOptionSource implementation exposes its options and sockets here.
		// Any other option source leaves them unattached.
		if (optionSource instanceof AllocatableOptionSource)
		{
			AllocatableOptionSource options = (AllocatableOptionSource) optionSource;
			for (Option option : options.getAnyOptions())
			{
				option.attachTo(configuration);
				// Every selection change on any of these options re-runs the in-use calculation,
				// which notifies in-use listeners when the result flips.
				option.addSelectionListener(new IOptionSelectionListener()
				{
					@Override
					public void selectionChanged(OptionSelectionEvent optionSelectionEvent)
					{
						updateInuse();
					}
				});
			}
			for (IInputSocket inputSocket : options.getAnyInputSockets())
			{
				inputSocket.attachTo(configuration);
			}
			for (IOutputSocket outputSocket : options.getAnyOutputSockets())
			{
				outputSocket.attachTo(configuration);
			}
		}

		if (condition != null && !conditionAttached)
		{
			// A root evaluates its condition against itself, and a child evaluates its condition
			// against its parent.
			condition.attachTo(parent != null ? parent : this);
			conditionAttached = true;
			// A masked condition gets no listener, which matches getEnable ignoring a masked
			// condition.
			if (!condition.getMasked())
			{
				condition.addEffectiveListener(new IConditionEffectiveListener()
				{
					@Override
					public void effectiveChanged(ConditionEffectiveEvent event)
					{
						updateEnable();
					}
				});
			}
		}
		// Caches both flags without firing events, so later updates compare against the state at
		// attachment.
		enable = getEnable();
		inuse = getInuse();

		for (Allocatable child : children.values())
		{
			child.attachTo(configuration);
		}
		// Runs after the whole subtree is attached, so subclasses can rely on the children's
		// options being attached.
		afterAttachTo();
	}

	/** Called once this allocatable and its children are attached (SAU, TAU clock evaluators). */
	protected void afterAttachTo()
	{
	}

	/** Called once this allocatable and its children are detached. */
	protected void afterDettachFrom()
	{
	}

	public void dettachFrom(Configuration configuration)
	{
		// Children detach first, the reverse of attachTo, so this node's options are still
		// attached while its children unwind.
		for (Allocatable child : children.values())
		{
			child.dettachFrom(configuration);
		}
		IAllocatableOptionSource optionSource = getAdapter(IAllocatableOptionSource.class);
		if (optionSource instanceof AllocatableOptionSource)
		{
			AllocatableOptionSource options = (AllocatableOptionSource) optionSource;
			for (Option option : options.getAnyOptions())
			{
				option.dettachFrom(configuration);
			}
			for (IInputSocket inputSocket : options.getAnyInputSockets())
			{
				inputSocket.dettachFrom(configuration);
			}
			for (IOutputSocket outputSocket : options.getAnyOutputSockets())
			{
				outputSocket.dettachFrom(configuration);
			}
		}
		afterDettachFrom();
	}

	////////////// adapters

	@Override
	@SuppressWarnings("unchecked")
	public <T> T getAdapter(Class<T> adapter)
	{
		// A hit is decided by containsKey rather than a null check. Only non-null results are
		// stored, so a factory that returns null is called again on every lookup.
		if (adapters.containsKey(adapter))
		{
			return (T) adapters.get(adapter);
		}
		Object result = createAdapter(adapter);
		if (result != null)
		{
			adapters.put(adapter, result);
		}
		return (T) result;
	}

	private Object createAdapter(Class<?> adapter)
	{
		// Keys are compared by identity, so only these exact interface classes have factories. A
		// subinterface or implementation class gets null.
		if (adapter == IAllocatableOptionSource.class)
		{
			return initializeOptions();
		}
		else if (adapter == IAllocatablePeripheralSource.class)
		{
			return initializePeripherals();
		}
		else if (adapter == IAllocatableHookedPeripherals.class)
		{
			return getHookedPeripherals();
		}
		else if (adapter == IAllocatablePinSource.class)
		{
			return initializePins();
		}
		else if (adapter == IAllocatableInterruptSource.class)
		{
			return initializeInterrupts();
		}
		else if (adapter == IAllocatableDependenceSource.class)
		{
			return initializeDependences();
		}
		else if (adapter == IAllocatableTagSource.class)
		{
			return initializeTags();
		}
		else if (adapter == IAllocatableSynSource.class)
		{
			return initializeSyns();
		}
		else if (adapter == IAllocatableConflictSource.class)
		{
			return initializeConflicts();
		}
		else if (adapter == IAllocatableInuseCalculator.class)
		{
			return initializeInuseCalculator();
		}
		else if (adapter == IAllocatableIssueChecker.class)
		{
			return initializeAllocatableIssueChecker();
		}
		else if (adapter == IAllocatableDeserializer.class)
		{
			return initializeAllocatableDeserializer();
		}
		else if (adapter == IAllocatableFullDeserializer.class)
		{
			return initializeAllocatableFullDeserializer();
		}
		else if (adapter == IAllocatableCGP3Deserializer.class)
		{
			return initializeAllocatableCGP3Deserializer();
		}
		else if (adapter == IAllocatableCGP4Deserializer.class)
		{
			return initializeAllocatableCGP4Deserializer();
		}
		else if (adapter == IAllocatableSerializer.class)
		{
			return initializeAllocatableSerializer();
		}
		else if (adapter == IAllocatableFullSerializer.class)
		{
			return initializeAllocatableFullSerializer();
		}
		else if (adapter == IAllocatableProblemChecker.class)
		{
			return initializeProblemChecker();
		}
		else if (adapter == IAllocatableReseter.class)
		{
			return initializeAllocatableReseter();
		}
		else if (adapter == ICompositeSource.class)
		{
			return initializeComposite();
		}
		return null;
	}

	protected abstract AllocatableOptionSource initializeOptions();

	protected abstract AllocatablePeripheralSource initializePeripherals();

	protected abstract AllocatableHookedPeripherals getHookedPeripherals();

	protected abstract AllocatablePinSource initializePins();

	protected abstract AllocatableInterruptSource initializeInterrupts();

	protected abstract AllocatableDependenceSource initializeDependences();

	protected abstract AllocatableTagSource initializeTags();

	protected abstract AllocatableSynSource initializeSyns();

	protected abstract AllocatableConflictSource initializeConflicts();

	protected abstract IAllocatableInuseCalculator initializeInuseCalculator();

	protected abstract AbstractAllocatableIssueChecker initializeAllocatableIssueChecker();

	protected abstract AbstractAllocatableDeserializer initializeAllocatableDeserializer();

	protected abstract IAllocatableFullDeserializer initializeAllocatableFullDeserializer();

	protected abstract IAllocatableCGP3Deserializer initializeAllocatableCGP3Deserializer();

	protected abstract IAllocatableCGP4Deserializer initializeAllocatableCGP4Deserializer();

	protected abstract AbstractAllocatableSerializer initializeAllocatableSerializer();

	protected abstract AbstractAllocatableFullSerializer initializeAllocatableFullSerializer();

	protected abstract AbstractAllocatableProblemChecker initializeProblemChecker();

	protected abstract IAllocatableReseter initializeAllocatableReseter();

	/**
	 * The UI of this allocatable; null when it has none.
	 */
	protected ICompositeSource initializeComposite()
	{
		// With null returned, getAdapter calls this again on each ICompositeSource request instead
		// of caching it.
		return null;
	}
}
