/*
 * Binds an input socket of an allocatable to the dependence-service capabilities that share its
 * namespace. Like CapabilityBinding, it must be configured with a socket key, dependence key, name
 * and condition, and then added to an AllocatableDependenceSource before initialize runs.
 * initialize mirrors the condition's effective state and fills the socket with one input per
 * matching capability. Capability service events then add or remove inputs as capabilities
 * register and unregister. Each input wraps one capability, reads it through CapabilityBinding's
 * attribute keys, and relays the capability's changes and its source's renames as socket
 * notifications.
 */
package com.velrator.cg.components.codegenerator.dependence;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.binding.ConditionEffectiveEvent;
import com.velrator.cg.components.codegenerator.binding.ICondition;
import com.velrator.cg.components.codegenerator.binding.IConditionEffectiveListener;
import com.velrator.cg.components.codegenerator.iosocket.AbstractInput;
import com.velrator.cg.components.codegenerator.iosocket.AbstractInputSource;
import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.iosocket.IInputSource;
import com.velrator.cg.components.codegenerator.iosocket.InputSocket;
import com.velrator.cg.components.codegenerator.iosocket.ValueType;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.dependence.IConfigurationDependenceSource;
import com.velrator.cg.core.service.dependence.AbstractRequirement;
import com.velrator.cg.core.service.dependence.CapabilityAttributeEvent;
import com.velrator.cg.core.service.dependence.CapabilityDirectiveEvent;
import com.velrator.cg.core.service.dependence.CapabilityServiceEvent;
import com.velrator.cg.core.service.dependence.DependenceSourceNameEvent;
import com.velrator.cg.core.service.dependence.ICapability;
import com.velrator.cg.core.service.dependence.ICapabilityListener;
import com.velrator.cg.core.service.dependence.IDependenceNameListener;
import com.velrator.cg.core.service.dependence.IDependenceServiceEntry;
import com.velrator.cg.core.service.dependence.IDependenceSource;
import com.velrator.cg.core.service.dependence.RequirementServiceEvent;

@SuppressWarnings("restriction")
public class RequirementBinding extends AbstractRequirement {

	public static final String INPUT_VALUE = "inputValue";
	public static final String INPUT_VALUE_TYPE = "inputValutType";
	private static final String ROOT_NAMESPACE = "com.velrator.cg.components.codegenerator.io";
	private String socketKey;
	private String dependenceKey;
	/**
	 * Unlike CapabilityBinding, which keeps its name in the attribute map, this class keeps its
	 * name in a field, so getAttribute does not return it.
	 */
	private String name;
	private ICondition condition;
	/**
	 * When true, each newly added input takes the selection, so the last one wins; when false,
	 * only the first input is selected when nothing is selected yet, and later ones are only
	 * added.
	 */
	private boolean singleInput;
	private Allocatable allocatable;

	public <T> T getAdapter(Class<T> adapter) {
		if (adapter == Allocatable.class) {
			return adapter.cast(allocatable);
		} else {
			return null;
		}
	}

	public String getSocketKey() {
		return socketKey;
	}

	public void setSocketKey(String socketKey) {
		this.socketKey = socketKey;
	}

	public String getDependenceKey() {
		return dependenceKey;
	}

	public void setDependenceKey(String dependenceKey) {
		this.dependenceKey = dependenceKey;
		// This uses the same derivation as CapabilityBinding, so a requirement and a capability
		// with equal dependence keys, such as "clk", get the same namespace and match.
		this.setNamespace(ROOT_NAMESPACE + "." + dependenceKey);
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSingleInput(boolean singleInput) {
		this.singleInput = singleInput;
	}

	public boolean getSingleInput() {
		return this.singleInput;
	}

	public void setValueType(ValueType valueType) {
		this.setAttribute(INPUT_VALUE_TYPE, valueType);
	}

	public ValueType getValueType() {
		return (ValueType) this.getAttribute(INPUT_VALUE_TYPE);
	}

	public void setCondition(ICondition condition) {
		this.condition = condition;
	}

	public void addTo(AllocatableDependenceSource source) {
		allocatable = source.getAllocatable();
		IAllocatableOptionSource options = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		// The socket key must already be set, and the socket must be an InputSocket for the cast
		// to succeed.
		IInputSocket socket = options.getInputSocket(socketKey);
		InputSocket inputSocket = (InputSocket) socket;
		// Names the socket after this binding, so setName must come before the binding is added to
		// a source.
		inputSocket.setName(this.getName());

	}

	@Override
	public void initialize(IDependenceServiceEntry serviceEntry) {
		super.initialize(serviceEntry);
		// The source is the configuration-level dependence source, so this requirement is
		// attributed to the configuration rather than to the allocatable.
		this.setSource(allocatable.getConfiguration().getAdapter(
				IConfigurationDependenceSource.class));
		condition.attachTo(allocatable);
		// A masked condition leaves effective unchanged and registers no listener.
		if (!condition.getMasked()) {
			this.setEffective(condition.getEffective());
			condition
					.addEffectiveListener(new IConditionEffectiveListener() {

						@Override
						public void effectiveChanged(ConditionEffectiveEvent event) {
							RequirementBinding.this.setEffective(condition
									.getEffective());

						}
					});
		}
		IAllocatableOptionSource options = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		InputSocket socket = (InputSocket) options.getInputSocket(socketKey);
		// Example: capabilities A then B arrive on an empty socket. With singleInput false, A is
		// added and selected, and B is only added. With singleInput true, B is selected after A,
		// so B ends up selected.
		for (ICapability capability : serviceEntry
				.getCapabilities(this.getNamespace())) {
			CapabilityInput input = new CapabilityInput(capability);
			socket.addInput(input);
			if (socket.hasSelection() && !this.getSingleInput()) {
				continue;
			}
			socket.setSelection(input.getId());
		}
	}

	private class CapabilityInput extends AbstractInput {
		private ICapability capability;
		private IInputSource source;

		private CapabilityInput(ICapability capability) {
			this.capability = capability;
			this.source = new CapabilityInputSource(capability.getSource());
			// The id joins the source id and the capability id, for example "cfg1" and "cap7" give
			// "cfg1.cap7". The UNREGISTERED branch rebuilds this same id from a capability to find
			// the input to remove.
			setId(source.getId() + "." + this.capability.getId());
		}

		@Override
		public String getName() {
			// Returns an empty string rather than null when the capability carries no name.
			if (this.capability.containsAttribute(CapabilityBinding.NAME)) {
				return (String) this.capability.getAttribute(CapabilityBinding.NAME);
			}
			return "";
		}

		@Override
		public String getDescription() {
			return (String) this.capability
					.getAttribute(CapabilityBinding.DESCRIPTION);
		}

		@Override
		public void addTo(IInputSocket socket) {
			super.addTo(socket);
			// The capability listener is attached only while the input sits in a socket;
			// removeFrom detaches it.
			this.capability.addCapabilityListener(this.capabilityListener);

		}

		@Override
		public void removeFrom(IInputSocket socket) {
			super.removeFrom(socket);
			this.capability.removeCapabilityListener(this.capabilityListener);
			// Disposing the source removes the name listener that CapabilityInputSource added in
			// its constructor.
			this.source.dispose();
		}

		@Override
		public boolean getEffective() {
			return this.capability.getEffective();
		}

		@Override
		public <T> T getValue() {
			// An unchecked cast, so the type the caller expects must match the type stored under
			// OUTPUT_VALUE, or the caller gets a ClassCastException.
			return (T) this.capability.getAttribute(CapabilityBinding.OUTPUT_VALUE);
		}

		@Override
		public IInputSource getSource() {
			return this.source;
		}

		private ICapabilityListener capabilityListener = new ICapabilityListener() {

			public void capabilityUpdate(CapabilityDirectiveEvent event) {
				// Directive changes other than "effective" are ignored.
				if ("effective".equals(event.getDirective())) {
					notifyEffectiveChanged();
				}

			}

			public void capabilityUpdate(CapabilityAttributeEvent event) {
				// Only changes to the output value and the name are relayed; changes to any other
				// attribute are dropped.
				if (CapabilityBinding.OUTPUT_VALUE.equals(event.getAttribute()))
					notifyValueChanged();
				else if (CapabilityBinding.NAME.equals(event.getAttribute())) {
					notifyNameChanged();
				}
			}

		};

	}

	public class CapabilityInputSource extends AbstractInputSource {
		private IDependenceSource source;

		private CapabilityInputSource(IDependenceSource source) {
			this.source = source;
			// Registered at construction, so each CapabilityInputSource listens for source renames
			// until dispose is called.
			this.source.addNameListener(this.sourcelistener);

		}

		@Override
		public String getId() {
			// Serves as the prefix of each input id built in CapabilityInput.
			return this.source.getId();
		}

		@Override
		public String getName() {
			return this.source.getDisplay();
		}

		@Override
		public void dispose() {
			source.removeNameListener(this.sourcelistener);
		}

		private IDependenceNameListener sourcelistener = new IDependenceNameListener() {

			@Override
			public void nameChanged(DependenceSourceNameEvent event) {
				notifyNameChanged();

			}
		};

	}

	public void capabilityServiceEvent(CapabilityServiceEvent event) {
		// initialize must have run first, because allocatable is set only by addTo and the socket
		// key must resolve to an InputSocket.
		IAllocatableOptionSource options = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		InputSocket socket = (InputSocket) options.getInputSocket(socketKey);

		switch (event.getType()) {
		case REGISTERED:
			ICapability addedCapability = event.getCapability();
			CapabilityInput addedInput = new CapabilityInput(addedCapability);
			socket.addInput(addedInput);
			// Uses the same selection rule as initialize: select the new input unless a selection
			// exists and singleInput is false.
			if (socket.hasSelection() && !this.getSingleInput()) {
				break;
			}
			socket.setSelection(addedInput.getId());
			break;

		case UNREGISTERED:
			ICapability removedCapability = event.getCapability();
			// A fresh wrapper is built only to compute the id; removal matches the existing input
			// by that id.
			CapabilityInput removedInput = new CapabilityInput(
					removedCapability);
			socket.removeInput(removedInput.getId());
			break;

		default:
			break;
		}

	}

	public void requirementServiceEvent(RequirementServiceEvent event) {

	}

}
