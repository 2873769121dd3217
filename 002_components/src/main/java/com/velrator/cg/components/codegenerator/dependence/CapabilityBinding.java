/*
 * Publishes an output socket of an allocatable as a capability in the dependence service. The
 * required order is: set the socket key, the dependence key (which derives the namespace), the
 * name and the condition, then add the binding to an AllocatableDependenceSource. That call runs
 * addTo, which records the allocatable and names the output socket. Only after that can initialize
 * run, because it reads the allocatable, the condition and the socket. The name, value and value
 * type live in the inherited attribute map under the public keys that RequirementBinding reads.
 */
package com.velrator.cg.components.codegenerator.dependence;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.binding.ConditionEffectiveEvent;
import com.velrator.cg.components.codegenerator.binding.ICondition;
import com.velrator.cg.components.codegenerator.binding.IConditionEffectiveListener;
import com.velrator.cg.components.codegenerator.iosocket.IOutputSocket;
import com.velrator.cg.components.codegenerator.iosocket.IOutputSocketValueListener;
import com.velrator.cg.components.codegenerator.iosocket.OutputSockectValueEvent;
import com.velrator.cg.components.codegenerator.iosocket.OutputSocket;
import com.velrator.cg.components.codegenerator.iosocket.ValueType;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.dependence.IConfigurationDependenceSource;
import com.velrator.cg.core.service.dependence.AbstractCapability;
import com.velrator.cg.core.service.dependence.CapabilityServiceEvent;
import com.velrator.cg.core.service.dependence.IDependenceServiceEntry;
import com.velrator.cg.core.service.dependence.RequirementServiceEvent;

@SuppressWarnings("restriction")
public class CapabilityBinding extends AbstractCapability {
	/**
	 * These attribute keys are shared with RequirementBinding's input wrapper, which reads the
	 * name, description and output value through them.
	 */
	public static final String NAME = "name";
	public static final String DESCRIPTION = "description";
	public static final String OUTPUT_VALUE = "outputValue";
	public static final String OUTPUT_VALUE_TYPE = "outputValueType";
	private static final String ROOT_NAMESPACE = "com.velrator.cg.components.codegenerator.io";
	private String socketKey;
	private String dependenceKey;
	private ICondition condition;
	private Allocatable allocatable;


	public String getSocketKey() {
		return socketKey;
	}

	public void setSocketKey(String socketKey) {
		this.socketKey = socketKey;
	}

	public String getDependenceKey() {
		return dependenceKey;
	}

	/**
	 * The namespace follows the key, e.g. key "clk" gives
	 * "com.velrator.cg.components.codegenerator.io.clk".
	 */
	public void setDependenceKey(String dependenceKey) {
		this.dependenceKey = dependenceKey;
		this.setNamespace(ROOT_NAMESPACE +"."+dependenceKey);
	}

	
	public void setCondition(ICondition condition) {
		this.condition = condition;
	}

	public String getName(){
		// An unchecked cast: it throws ClassCastException if anything other than a String was
		// stored under NAME.
		return (String)this.getAttribute(NAME);
	}

	public void setName(String name) {
		this.setAttribute(NAME, name);
	}

	public <T> void setValue(T value){
		this.setAttribute(OUTPUT_VALUE, value);
	}

	public void setValueType(ValueType valueType){
		this.setAttribute(OUTPUT_VALUE_TYPE, valueType);
	}

	public ValueType getValueType(){
		return (ValueType)this.getAttribute(OUTPUT_VALUE_TYPE);
	}

	
	public void addTo(AllocatableDependenceSource source){
		allocatable = source.getAllocatable();
		IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);
		// The socket key must be set before this call, and the result is cast to OutputSocket, so
		// the option source must return that class.
		IOutputSocket socket = options.getOutputSocket(socketKey);
		OutputSocket outputSocket = (OutputSocket)socket;
		// Pushes this binding's name onto the socket, so setName must come before the binding is
		// added to a source.
		outputSocket.setName(this.getName());
		
	}
	
	
	public <T> T getAdapter(Class<T> adapter) {
		// An identity check: only Allocatable.class itself matches, and before addTo has run the
		// cast value is still null.
		if (adapter ==  Allocatable.class){
			return adapter.cast(allocatable);
		}
		return null;
	}



	@Override
	public void initialize(IDependenceServiceEntry serviceEntry) {
		super.initialize(serviceEntry);
		// The source is the configuration-level dependence source rather than the
		// AllocatableDependenceSource, so consumers see this capability as coming from the
		// configuration.
		setSource(allocatable.getConfiguration().getAdapter(IConfigurationDependenceSource.class));
		condition.attachTo(allocatable);
		// When the condition is masked, effective keeps its inherited value and no listener is
		// registered, so later condition changes are ignored.
		if (!condition.getMasked()){
			this.setEffective(condition.getEffective());
			condition.addEffectiveListener(new IConditionEffectiveListener() {
				
				@Override
				public void effectiveChanged(ConditionEffectiveEvent event) {
					CapabilityBinding.this.setEffective(condition.getEffective());
					
				}
			});
		}
		IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);
		IOutputSocket socket = options.getOutputSocket(socketKey);
		// The current value is copied first so consumers can read it before any change event; the
		// listener below keeps OUTPUT_VALUE in step from then on.
		this.setValue(socket.getValue());
		socket.addValueListener(this.outputSocketListener);
	}	
	
	/**
	 * A field initializer runs at construction, so this listener already exists when initialize
	 * registers it.
	 */
	private IOutputSocketValueListener outputSocketListener = new IOutputSocketValueListener() {
		
		@Override
		public void valueChanged(OutputSockectValueEvent event) {
			CapabilityBinding.this.setValue(event.getOutputSocket().getValue());
			
		}
	};


	public void deinitialize(IDependenceServiceEntry serviceEntry) {

		
	}

	public void capabilityServiceEvent(CapabilityServiceEvent event) {

		
	}

	public void requirementServiceEvent(RequirementServiceEvent event) {
	
	}


}
