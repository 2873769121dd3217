/*
 * Abstract Allocatable that fills its option, socket and binding sources from a setting extension
 * point and a binding extension point, chosen by the ids that a subclass returns. Each
 * source-building method creates a new source bound to this object. When hasSetting or hasBinding
 * is false, the method returns that source empty. Otherwise it parses the entries for the id,
 * passes the identifying strings of options, items and bindings through parseChannel, and hands
 * each entry to an overridable per-entry hook. It then calls a hook on the whole source. The
 * checker, serializer, deserializer and reseter factories return private inner classes that only
 * pass this object to their abstract bases. The exception is the full deserializer, which
 * delegates to the IAllocatableDeserializer adapter.
 */
package com.velrator.cg.components.codegenerator.allocatableeditor;

import com.velrator.cg.components.codegenerator.allocatable.AbstractAllocatableInuseCalculator;
import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.IAllocatableInuseCalculator;
import com.velrator.cg.components.codegenerator.conflict.AllocatableConflictSource;
import com.velrator.cg.components.codegenerator.conflict.IIntConflictBinding;
import com.velrator.cg.components.codegenerator.conflict.IPinConflictBinding;
import com.velrator.cg.components.codegenerator.conflict.ISynConflictBinding;
import com.velrator.cg.components.codegenerator.conflict.IntConflictBinding;
import com.velrator.cg.components.codegenerator.conflict.PinConflictBinding;
import com.velrator.cg.components.codegenerator.conflict.SynConflictBinding;
import com.velrator.cg.components.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.cg.components.codegenerator.dependence.CapabilityBinding;
import com.velrator.cg.components.codegenerator.dependence.RequirementBinding;
import com.velrator.cg.components.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.cg.components.codegenerator.interrupt.InterruptBinding;
import com.velrator.cg.components.codegenerator.iosocket.InputSocket;
import com.velrator.cg.components.codegenerator.iosocket.OutputSocket;
import com.velrator.cg.components.codegenerator.issue.AbstractAllocatableIssueChecker;
import com.velrator.cg.components.codegenerator.peripheral.AllocatableHookedPeripherals;
import com.velrator.cg.components.codegenerator.peripheral.AllocatablePeripheralSource;
import com.velrator.cg.components.codegenerator.peripheral.IAllocatablePeripheralSource;
import com.velrator.cg.components.codegenerator.peripheral.PeripheralBinding;
import com.velrator.cg.components.codegenerator.pin.AllocatablePinSource;
import com.velrator.cg.components.codegenerator.pin.PinBinding;
import com.velrator.cg.components.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.cg.components.codegenerator.serialize.AbstractAllocatableCGP3Deserializer;
import com.velrator.cg.components.codegenerator.serialize.AbstractAllocatableCGP4Deserializer;
import com.velrator.cg.components.codegenerator.serialize.AbstractAllocatableDeserializer;
import com.velrator.cg.components.codegenerator.serialize.AbstractAllocatableFullSerializer;
import com.velrator.cg.components.codegenerator.serialize.AbstractAllocatableSerializer;
import com.velrator.cg.components.codegenerator.serialize.IAllocatableCGP3Deserializer;
import com.velrator.cg.components.codegenerator.serialize.IAllocatableCGP4Deserializer;
import com.velrator.cg.components.codegenerator.serialize.IAllocatableDeserializer;
import com.velrator.cg.components.codegenerator.serialize.IAllocatableFullDeserializer;
import com.velrator.cg.components.codegenerator.serialize.IAllocatableSerializeTracker;
import com.velrator.cg.components.codegenerator.setting.AbstractAllocatableReseter;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.Item;
import com.velrator.cg.components.codegenerator.setting.Option;
import com.velrator.cg.components.codegenerator.syn.AllocatableSynSource;
import com.velrator.cg.components.codegenerator.syn.AsynBinding;
import com.velrator.cg.components.codegenerator.syn.SynBinding;
import com.velrator.cg.components.codegenerator.tag.AllocatableTagSource;
import com.velrator.cg.components.codegenerator.tag.FunctionTagBinding;
import com.velrator.cg.components.codegenerator.tag.TagBinding;
import com.velrator.cg.components.serialize.IAllocatableReseter;
import com.velrator.cg.core.service.serialize.Memento;

import java.util.Collection;

/**
 * 支持模板生成的Allocatable，使用方法是从该类继承，并重写下面的方法：
 * <ul>
 *		<li>{@link #getSettingId} 用于初始化从setting扩展点得到的选项</li>
 *		<li>{@link #getBindingId} 用于初始化从binding扩展点得到的绑定</li>
 *		<li>{@link #initializeOption} 对从Settings得到的选项做后续的个性化处理</li>
 * 		<li>{@link #initializeOptionSource} 处理SettingSource</li>
 * 		<li>{@link #initializeInputSocket} 对输入插座做后续处理</li>
 * 		<li>{@link #initializeOutputSocket} 对输出插座做后续处理</li>
 * 		<li>{@link #initializePeripheralSource} 对PeripheralSource做后续处理</li>
 * 		<li>{@link #initializePeripheral} 对从Binding得到的外设Binding做后续处理</li>
 * 		<li>{@link #getHookedPeripherals} 得到Hooked的外设</li>
 * 		<li>{@link #initializePinSource} 对PinSource后续处理</li>
 * 		<li>{@link #initializePin} 对从Binding扩展点得到的Pin做后续处理</li>
 * 		<li>{@link #initializeIntSource} 对InterruptSource做后续处理</li>
 * 		<li>{@link #initializeInt} 对从Binding得到的中断源做后续处理</li>
 * 		<li>{@link #initilizeDependenceSource} 对DependenceSource做后续处理</li>
 * 		<li>{@link #initializeOutputBinding} 对输出做后续处理</li>
 * 		<li>{@link #initializeInputBinding} 对输入做后续处理</li>
 * 		<li>{@link #initializeTagSource} 对TagSource做后续处理</li>
 * 		<li>{@link #initializeTag} 对从Binding得到的Tag做后续处理</li>
 * 		<li>{@link #initializeFunctionTag} 对从Binding得到的FunctionTag做后续处理</li>
 * 		<li>{@link #initializeSynSource} 对SynSource做后续处理</li>
 * 		<li>{@link #initializeSyn} 对从Binding得到的Syn做后续处理</li>
 * 		<li>{@link #initializeAsyn} 对从Binding得到的Asyn做后续处理</li>
 * 		<li>{@link #initializeConflictSource} 对ConflictSource做后续处理</li>
 * 		<li>{@link #initializeInuseCalculator} 构造InuseCalculator，如果需要新的InuseCalculator，需要重写该方法</li>
 * 		<li>{@link #initializeAllocatableIssueChecker} 构造IssueChecker，如果需要新的IssueChecker，需要重写该方法</li>
 * 		<li>{@link #initializeAllocatableFullDeserializer} 构造FullDeserializer，如果需要新的FullDeserializer，需要重写该方法</li>
 * 		<li>{@link #initializeAllocatableDeserializer} 构造Deserializer，如果需要新的Deserializer，需要重写该方法</li>
 * 		<li>{@link #initializeAllocatableSerializer} 构造Serializer，如果需要新的Serializer，需要重写该方法</li>
 * 		<li>{@link #initializeProblemChecker} 构造ProblemChecker，如果需要新的ProblemChecker，需要重写该方法</li>
 * 		<li>{@link #hasBinding} 决定是否需要从扩展点获得Binding信息</li>
 * 		<li>{@link #hasSetting} 决定是否需要从扩展点获得选项信息</li>
 * </ul>
 *
 */
public abstract class EditorGeneratedAllcatable extends Allocatable
{
	/**获得Setting 扩展点的Id*/
    protected abstract String getSettingId();
    
    /**获得Binding 扩展点的Id*/
    protected abstract String getBindingId();
    
    /**是否需要从Setting扩展点得到选项信息*/
    protected boolean hasSetting()
    {
    	// Returning false here makes initializeOptions return an option source with no options or
    	// sockets. In that case getSettingId and initializeOptionSource are never called.
    	return true;
    }
    
    /**是否需要从Binding扩展点得到绑定信息*/
    protected boolean hasBinding()
    {
    	// Each binding-based method below checks this flag first. Returning false makes each one
    	// return an empty source without calling getBindingId or its whole-source hook. For
    	// example, initializeTags then returns a tag source with zero bindings, and
    	// initializeTagSource never runs.
    	return true;
    }
    
    /**
     * Builds the option source in three passes over the same setting id: options first, then input
     * sockets, then output sockets. initializeOptionSource runs once after all of them are added.
     */
    @Override
    protected AllocatableOptionSource initializeOptions()
    {
        //Para. options
        AllocatableOptionSource optionSource = new AllocatableOptionSource(this);	
        
        if (!hasSetting())
        {
        	return optionSource;
        }
        
        // getSettingId is called only once here, and all three parse calls share its result.
        final String settingExtensionPointStaticId = getSettingId();

        Collection<Option> optionArray = SettingExtensionPoint.parseOptions(settingExtensionPointStaticId);
        for (Option option : optionArray)
        {
        	// The option name is rewritten before initializeOption runs, so the hook sees the
        	// output of parseChannel rather than the raw text.
        	option.setName( parseChannel( option.getName() ) );
        	// Every item from getAnyItems gets the same rewrite, and this happens before the
        	// option is handed to the hook or added.
        	for( Item item : option.getAnyItems() )
        	{
        		item.setName( parseChannel( item.getName() ) );
        	}

        	// The caller adds the option right after this hook returns. An override does not need
        	// to add it and has no way to skip it, except by throwing.
        	initializeOption(option);
        	
        	optionSource.addOption(option);
        }

        //Para input sockets
        Collection<InputSocket> inputSocketArray = SettingExtensionPoint
                .parseInputSockets(settingExtensionPointStaticId);
        // Unlike option and item names, sockets are not passed through parseChannel; they go to
        // the hook exactly as parsed.
        for (InputSocket inputSocket : inputSocketArray)
        {
        	// As with options, the socket is added by the caller after the hook, not by the hook
        	// itself.
        	initializeInputSocket(inputSocket);
        	
        	optionSource.addInputSocket(inputSocket);
        }

        //Para output sockets
        Collection<OutputSocket> outputSocketArray = SettingExtensionPoint
                .parseOutputSockets(settingExtensionPointStaticId);
        for (OutputSocket outputSocket : outputSocketArray)
        {
        	initializeOutputSocket(outputSocket);
        	
        	optionSource.addOutputSocket(outputSocket);
        }
        
        // Runs only after every option and socket has been added, so an override sees the complete
        // source.
        initializeOptionSource(optionSource);

        return optionSource;
    }
    
    /**初始化optionSource，optionsource已经将配置文件中的信息初始化完毕*/
    protected void initializeOptionSource(AllocatableOptionSource optionSource)
    {
    	
    }
    
    /**初始化OutputSocket*/
    protected void initializeOutputSocket(OutputSocket outputSocket)
    {
    	
    }
    
    /**初始化InputSocket*/
    protected void initializeInputSocket(InputSocket inputSocket)
    {
    	
    }
    
    /**初始化Option*/
    protected void initializeOption(Option option)
    {
    	
    }
    
    /**
     * Peripheral bindings have only their peripheral id rewritten. Unlike options, a binding
     * reaches the source only if initializePeripheral adds it.
     */
    @Override
    protected AllocatablePeripheralSource initializePeripherals()
    {
        AllocatablePeripheralSource peripheralSource = new AllocatablePeripheralSource(
                this);

        if (!hasBinding())
        {
        	return peripheralSource;
        }
        // Each binding-based method calls getBindingId again. The value must stay the same across
        // calls, or the different sources will be read from different ids.
        final String bindingExtensionPointStaticId = getBindingId();
        Collection<PeripheralBinding> peripheralBindingArray = BindingExtensionPoint
                .parsePeripheralBindings(bindingExtensionPointStaticId);
        for (PeripheralBinding peripheralBinding : peripheralBindingArray)
        {
        	peripheralBinding.setPeripheralId( parseChannel( peripheralBinding.getPeripheralId() ) );
            // addBinding is called by the default initializePeripheral. An override that neither
            // calls super nor adds the binding itself leaves that binding out of the source.
            initializePeripheral(peripheralSource, peripheralBinding);
        }
        
        // Called once, after the loop. The source then holds whatever bindings the per-entry hook
        // chose to add.
        initializePeripheralSource(peripheralSource);
        
        return peripheralSource;
    }
    
    /**初始化外设源*/
    protected void initializePeripheralSource(AllocatablePeripheralSource peripheralSource)
    {
    	
    }
    
    /**初始化外设Binding*/
    protected void initializePeripheral(AllocatablePeripheralSource peripheralSource, PeripheralBinding peripheralBinding)
    {
    	peripheralSource.addBinding(peripheralBinding);
    }
    
    /**
     * Builds a new AllocatableHookedPeripherals on every call and fills it through the protected
     * overload below.
     */
    @Override
    protected AllocatableHookedPeripherals getHookedPeripherals()
    {
    	AllocatableHookedPeripherals hookedPeripherals = new AllocatableHookedPeripherals();

        // Both sources are fetched by interface through getAdapter, not taken from the objects
        // returned by initializePeripherals or initializeOptions.
        IAllocatablePeripheralSource pc = getAdapter(IAllocatablePeripheralSource.class);
        IAllocatableOptionSource os = getAdapter(IAllocatableOptionSource.class);
        getHookedPeripherals(hookedPeripherals, pc, os);
        return hookedPeripherals;
    }
    
    /**得到Hooked的外设*/
    protected void getHookedPeripherals(AllocatableHookedPeripherals hookedPeripherals, IAllocatablePeripheralSource peripheralSource, IAllocatableOptionSource optionSource)
    {
    	// The default passes the peripheral source's whole binding collection to addHookedBinding
    	// and never reads the option source. An override can use the options to decide which
    	// bindings to hook.
    	hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
    }
    
    /**
     * Pin bindings get both their function id and their name rewritten before initializePin
     * decides whether to add them.
     */
    protected AllocatablePinSource initializePins()
    {
        AllocatablePinSource pinSource = new AllocatablePinSource(this);

        if (!hasBinding())
        {
        	return pinSource;
        }
        final String bindingExtensionPointStaticId = getBindingId();
        Collection<PinBinding> pinBindingArray = BindingExtensionPoint
                .parsePinBindings(bindingExtensionPointStaticId);
        for (PinBinding pinBinding : pinBindingArray)
        {
        	pinBinding.setFunctionId( parseChannel( pinBinding.getFunctionId() ) );
        	pinBinding.setName( parseChannel( pinBinding.getName() ) );
        	
            // The default initializePin adds the binding. An override that skips super must add
            // the binding itself, or the binding is dropped.
            initializePin(pinSource, pinBinding);
        }
        
        // Runs after every pin binding has gone through initializePin.
        initializePinSource(pinSource);

        return pinSource;
    }
    
    /**初始化Pin源*/
    protected void initializePinSource(AllocatablePinSource pinSource)
    {
    	
    }
    
    /**初始化PinBinding*/
    protected void initializePin(AllocatablePinSource pinSource,PinBinding pinBinding)
    {
    	pinSource.addBinding(pinBinding);
    }
    
    /**
     * Follows the same flow as the pins: function id and name go through parseChannel,
     * initializeInt adds each binding by default, and initializeIntSource gets the filled source.
     */
    @Override
    protected AllocatableInterruptSource initializeInterrupts()
    {
        AllocatableInterruptSource interruptSource = new AllocatableInterruptSource(this);

        if (!hasBinding())
        {
        	return interruptSource;
        }
        
        final String bindingExtensionPointStaticId = getBindingId();
        Collection<InterruptBinding> intBindingArray = BindingExtensionPoint
                .parseIntBindings(bindingExtensionPointStaticId);
        for (InterruptBinding interruptBinding : intBindingArray)
        {
        	interruptBinding.setFunctionId( parseChannel( interruptBinding.getFunctionId() ) );
        	interruptBinding.setName( parseChannel( interruptBinding.getName() ) );
        	
            // An override of initializeInt that skips super must call addBinding itself, or the
            // interrupt binding is left out.
            initializeInt(interruptSource, interruptBinding);
        }
        
        initializeIntSource(interruptSource);

        return interruptSource;
    }
    
    /**初始化中断源*/
    protected void initializeIntSource(AllocatableInterruptSource interruptSource)
    {
    	
    }
    
    /**初始化中断绑定*/
    protected void initializeInt(AllocatableInterruptSource interruptSource, InterruptBinding interruptBinding)
    {
    	interruptSource.addBinding(interruptBinding);
    }
    
    /**
     * Reads two lists from the same binding id. Requirement bindings go through
     * initializeInputBinding to addRequirement, then capability bindings go through
     * initializeOutputBinding to addCapability.
     */
    @Override
    protected AllocatableDependenceSource initializeDependences()
    {
        AllocatableDependenceSource dependenceSource = new AllocatableDependenceSource(
                this);

        if (!hasBinding())
        {
        	return dependenceSource;
        }
        final String bindingExtensionPointStaticId = getBindingId();
        Collection<RequirementBinding> inputBindingArray = BindingExtensionPoint
                .parseRequirementBindings(bindingExtensionPointStaticId);
        for (RequirementBinding inputBinding : inputBindingArray)
        {
        	// Both the dependence key and the name are rewritten, here for requirements and below
        	// for capabilities.
        	inputBinding.setDependenceKey( parseChannel( inputBinding.getDependenceKey() ) );
        	inputBinding.setName( parseChannel( inputBinding.getName() ) );
            initializeInputBinding(dependenceSource, inputBinding);
        }

        Collection<CapabilityBinding> outputBindingArray = BindingExtensionPoint
                .parseCapabilityBindings(bindingExtensionPointStaticId);
        for (CapabilityBinding outputBinding : outputBindingArray)
        {
        	outputBinding.setDependenceKey( parseChannel( outputBinding.getDependenceKey() ) );
        	outputBinding.setName( parseChannel( outputBinding.getName() ) );
            initializeOutputBinding(dependenceSource, outputBinding);
        }
        
        // Runs after both lists have passed through their per-entry hooks.
        initilizeDependenceSource(dependenceSource);

        return dependenceSource;
    }
    
    /**初始化依赖源*/
    protected void initilizeDependenceSource(AllocatableDependenceSource dependenceSource)
	{
		
	}
    
    /**初始化输出*/
    protected void initializeOutputBinding(AllocatableDependenceSource dependenceSource, CapabilityBinding outputBinding)
    {
    	// The default adds the capability. An override that skips super keeps the binding out of
    	// the dependence source unless it adds it itself.
    	dependenceSource.addCapability(outputBinding);
    }
    
    /**初始化输入*/
    protected void initializeInputBinding(AllocatableDependenceSource dependenceSource, RequirementBinding inputBinding)
    {
    	// The default adds the requirement. The same rule about overrides holds as for
    	// capabilities.
    	dependenceSource.addRequirement(inputBinding);
    }
    
    /**
     * Tags come from two lists read from the same binding id. Plain tag bindings have their key
     * and value rewritten. Function tag bindings also have their mapping key rewritten.
     */
    @Override
    protected AllocatableTagSource initializeTags()
    {
        AllocatableTagSource tagSource = new AllocatableTagSource(this);

        if (!hasBinding())
        {
        	return tagSource;
        }
        final String bindingExtensionPointStaticId = getBindingId();
        Collection<TagBinding> tagBindingArray = BindingExtensionPoint
                .parseTagBindings(bindingExtensionPointStaticId);
        for (TagBinding tagBinding : tagBindingArray)
        {
        	tagBinding.setKey( parseChannel( tagBinding.getKey() ) );
        	// The value is read with getValue(false), rewritten, and stored back with setValue,
        	// which replaces the parsed value.
        	tagBinding.setValue( parseChannel( tagBinding.getValue(false) ) );
            initializeTag(tagSource, tagBinding);
        }
        
        Collection<FunctionTagBinding> futureTagBindingArray = BindingExtensionPoint
                .parseFunctionTagBindings(bindingExtensionPointStaticId);
        for (FunctionTagBinding fucntionTagBinding : futureTagBindingArray)
        {
        	fucntionTagBinding.setKey( parseChannel( fucntionTagBinding.getKey() ) );
        	fucntionTagBinding.setValue( parseChannel( fucntionTagBinding.getValue(false) ) );
        	fucntionTagBinding.setMappingKey( parseChannel( fucntionTagBinding.getMappingKey() ) );
            // Function tags have their own hook, but by default both kinds end up in the same
            // tagSource through addBinding.
            initializeFunctionTag(tagSource, fucntionTagBinding);
        }
        
        initializeTagSource(tagSource);

        return tagSource;
    }
    
    /**初始化标签源*/
    protected void initializeTagSource(AllocatableTagSource tagSource)
    {
    	
    }
    
    /**初始化标签*/
    protected void initializeTag(AllocatableTagSource tagSource, TagBinding tagBinding)
    {
    	// The default adds the tag. An override that skips super leaves it out of the tag source.
    	tagSource.addBinding(tagBinding);
    }
    
    /**初始化功能标签*/
    protected void initializeFunctionTag(AllocatableTagSource tagSource, FunctionTagBinding fucntionTagBinding)
    {
    	// The default adds the function tag to the same source as plain tags.
    	tagSource.addBinding(fucntionTagBinding);
    }
    
    /**
     * Sync and async bindings share one AllocatableSynSource, and only their keys pass through
     * parseChannel. Each kind has its own per-entry hook and its own add method on the source.
     */
    @Override
    protected AllocatableSynSource initializeSyns()
    {
        AllocatableSynSource synSource = new AllocatableSynSource(this);

        if (!hasBinding())
        {
        	return synSource;
        }
        final String bindingExtensionPointStaticId = getBindingId();
        Collection<SynBinding> synBindingArray = BindingExtensionPoint
                .parseSynBindings(bindingExtensionPointStaticId);
        for (SynBinding synBinding : synBindingArray)
        {
        	synBinding.setKey( parseChannel( synBinding.getKey() ) );
        	initializeSyn(synSource, synBinding);
        }

        Collection<AsynBinding> asynBindingArray = BindingExtensionPoint
                .parseAsynBindings(bindingExtensionPointStaticId);
        for (AsynBinding asynBinding : asynBindingArray)
        {
        	asynBinding.setKey( parseChannel( asynBinding.getKey() ) );
        	initializeAsyn(synSource, asynBinding);
        }
        
        initializeSynSource(synSource);

        return synSource;
    }
    
    /**初始化协同*/
    protected void initializeSyn(AllocatableSynSource synSource,SynBinding synBinding)
    {
    	// The default adds the sync binding. An override that skips super must add it itself, or
    	// it is dropped.
    	synSource.addSynBinding(synBinding);
    }
    
    /**初始化异步*/
    protected void initializeAsyn(AllocatableSynSource synSource,AsynBinding asynBinding)
    {
    	// The default adds the async binding through a separate method from sync bindings.
    	synSource.addAsynBinding(asynBinding);
    }
    
    /**初始化协同源*/
    protected void initializeSynSource(AllocatableSynSource synSource)
    {
    	
    }
    
    /**初始化冲突*/
    @Override
    protected AllocatableConflictSource initializeConflicts()
	{
    	// Reads three conflict kinds in turn: pin, interrupt, then sync. Each kind has its option
    	// string rewritten together with its binding-id strings, and sync conflicts rewrite both
    	// their async ids and their sync ids.
    	AllocatableConflictSource conflictSource = new AllocatableConflictSource(
                this);

        if (!hasBinding())
        {
        	return conflictSource;
        }
        final String bindingExtensionPointStaticId = getBindingId();
        
        Collection<PinConflictBinding> pinConflictBindingArray = BindingExtensionPoint
        .parsePinConflictBindings(bindingExtensionPointStaticId);
		for (PinConflictBinding pinConflictBinding : pinConflictBindingArray)
		{
			pinConflictBinding.setStrOptions( parseChannel( pinConflictBinding.getStrOptions() ) );
			pinConflictBinding.setPinBindingIds( parseChannel( pinConflictBinding.getPinBindingIds() ) );
			// The default adds the pin conflict. The pin, interrupt, sync loop order is the order
			// in which conflicts reach the source.
			initializePinConflict(conflictSource, pinConflictBinding);
		}
		
		Collection<IntConflictBinding> intConflictBindingArray = BindingExtensionPoint
        .parseIntConflictBindings(bindingExtensionPointStaticId);
		for (IntConflictBinding intConflictBinding : intConflictBindingArray)
		{
			intConflictBinding.setStrOptions( parseChannel( intConflictBinding.getStrOptions() ) );
			intConflictBinding.setIntBindingIds( parseChannel( intConflictBinding.getIntBindingIds() ) );
			// The default adds the interrupt conflict to the same conflict source.
			initializeIntConflict(conflictSource, intConflictBinding);
		}
	
		Collection<SynConflictBinding> synConflictBindingArray = BindingExtensionPoint
        .parseSynConflictBindings(bindingExtensionPointStaticId);
		for (SynConflictBinding synConflictBinding : synConflictBindingArray)
		{
			synConflictBinding.setStrOptions( parseChannel( synConflictBinding.getStrOptions() ) );
			synConflictBinding.setAsynBindingIds( parseChannel( synConflictBinding.getAsynBindingIds() ) );
			synConflictBinding.setSynBindingIds( parseChannel( synConflictBinding.getSynBindingIds() ) );
			// The default adds the sync conflict. Overrides that skip super must add it
			// themselves.
			initializeSynConflict(conflictSource, synConflictBinding);
		}
		
		// Gets the conflict source after all three kinds have been processed.
		initializeConflictSource(conflictSource);
		
		return conflictSource;
	}
    
    /**初始化管脚冲突*/
    protected void initializePinConflict(AllocatableConflictSource conflictSource, IPinConflictBinding pinConflictBinding)
    {
    	conflictSource.addPinConflictBinding(pinConflictBinding);
    }
    
    /**初始化中断冲突*/
    protected void initializeIntConflict(AllocatableConflictSource conflictSource, IIntConflictBinding intConflictBinding)
    {
    	conflictSource.addIntConflictBinding(intConflictBinding);
    }
    
    /**初始化同步冲突*/
    protected void initializeSynConflict(AllocatableConflictSource conflictSource, ISynConflictBinding synConflictBinding)
    {
    	conflictSource.addSynConflictBinding(synConflictBinding);
    }
    
    /**初始化冲突源*/
    protected void initializeConflictSource(AllocatableConflictSource synSource)
    {
    	
    }

    /**初始化Inuse*/
    @Override
    protected IAllocatableInuseCalculator initializeInuseCalculator()
	{
    	// Returns an anonymous calculator bound to this object whose addUnuedItems does nothing. A
    	// subclass that needs different behaviour overrides initializeInuseCalculator.
    	return new AbstractAllocatableInuseCalculator( this ){
			@Override
			protected void addUnuedItems() 
			{
				
			}};
    }
    
    /**初始化验证器*/
    @Override
    protected AbstractAllocatableIssueChecker initializeAllocatableIssueChecker()
	{
    	// Builds a new checker on every call. The inner class only forwards this object to
    	// AbstractAllocatableIssueChecker.
    	return new AllocatableIssueChecker( this );
    }
    
    /**验证器*/
    
    private class AllocatableIssueChecker extends AbstractAllocatableIssueChecker
    {

		public AllocatableIssueChecker(Allocatable allocatable) 
		{
			super( allocatable );
		}
    	
    }
    
    /**初始化反序列化器*/
    @Override
    protected AbstractAllocatableDeserializer initializeAllocatableDeserializer()
	{
    	// Builds a new deserializer whose inner class only forwards this object to
    	// AbstractAllocatableDeserializer.
    	return new AllocatableDeserializer( this );
    }
    
    /**反序列化*/
    private class AllocatableDeserializer extends AbstractAllocatableDeserializer
    {
    	public AllocatableDeserializer(Allocatable allocatable) 
    	{
    		super( allocatable );
    	}
    }
    
    /**初始化反序列化*/
    @Override
    protected IAllocatableFullDeserializer initializeAllocatableFullDeserializer()
	{
    	// Unlike the other factories, this one returns an object that implements the interface
    	// directly and delegates its work.
    	return new AllocatableFullDeserializer( this );
    }
    
    /**反序列化*/
    private class AllocatableFullDeserializer implements IAllocatableFullDeserializer
    {
    	private IAllocatableDeserializer deserializer;
    	
    	public AllocatableFullDeserializer(Allocatable allocatable) 
    	{
    		// Fetches the enclosing object's IAllocatableDeserializer adapter once, at
    		// construction. Later changes to that adapter are not seen, and if getAdapter yields
    		// null, both methods below throw NullPointerException.
    		deserializer = EditorGeneratedAllcatable.this.getAdapter( IAllocatableDeserializer.class );
    	}

		@Override
		public IAllocatableSerializeTracker testDeserialize(Memento allocatableMemento) 
		{
			// Pure delegation: apart from the delegate, no state is kept between testDeserialize
			// and deserialize.
			return deserializer.testDeserialize( allocatableMemento );
		}

		@Override
		public void deserialize(IAllocatableSerializeTracker allocatableTracker) {
			deserializer.deserialize( allocatableTracker );
		}
    }
    
    /**初始化反序列化*/
    @Override
    protected IAllocatableCGP3Deserializer initializeAllocatableCGP3Deserializer()
	{
    	// The CGP3 deserializer is its own inner class and passes only this object to
    	// AbstractAllocatableCGP3Deserializer.
    	return new AllocatableCGP3Deserializer( this );
    }
    
    /**反序列化*/
    private class AllocatableCGP3Deserializer extends AbstractAllocatableCGP3Deserializer
    {
    	public AllocatableCGP3Deserializer(Allocatable allocatable) 
    	{
    		super( allocatable );
    	}
    }
    
    /**初始化反序列化*/
    @Override
    protected IAllocatableCGP4Deserializer initializeAllocatableCGP4Deserializer()
	{
    	// The CGP4 deserializer follows the same pattern with AbstractAllocatableCGP4Deserializer.
    	return new AllocatableCGP4Deserializer( this );
    }
    
    /**反序列化*/
    private class AllocatableCGP4Deserializer extends AbstractAllocatableCGP4Deserializer
    {
    	public AllocatableCGP4Deserializer(Allocatable allocatable) 
    	{
    		super( allocatable );
    	}
    }
    
    /**初始化序列化*/
    @Override
    protected AbstractAllocatableSerializer initializeAllocatableSerializer()
	{
    	// Builds a new serializer that adds nothing to AbstractAllocatableSerializer.
    	return new AllocatableSerializer( this );
    }
    
    /**序列化*/
    private class AllocatableSerializer extends AbstractAllocatableSerializer
    {
    	public AllocatableSerializer(Allocatable allocatable) 
    	{
    		super( allocatable );
    	}
    }
    
    /**初始化全序列化*/
    @Override
    protected AbstractAllocatableFullSerializer initializeAllocatableFullSerializer()
	{
    	// The full serializer likewise adds nothing to AbstractAllocatableFullSerializer.
    	return new AllocatableFullSerializer( this );
    }
    
    /**全序列化*/
    private class AllocatableFullSerializer extends AbstractAllocatableFullSerializer
    {
    	public AllocatableFullSerializer(Allocatable allocatable) 
    	{
    		super( allocatable );
    	}
    }
    
    /**初始化问题检查器*/
    @Override 
    protected AbstractAllocatableProblemChecker initializeProblemChecker()
    {
    	// Builds a new problem checker that adds nothing to AbstractAllocatableProblemChecker.
    	return new AllocatableProblemChecker( this );
    }
    
    /**问题检查器*/
    private class AllocatableProblemChecker extends AbstractAllocatableProblemChecker
    {
    	public AllocatableProblemChecker(Allocatable allocatable) 
    	{
    		super( allocatable );
    	}
    }
    
    @Override
	protected IAllocatableReseter initializeAllocatableReseter()
	{
		// The reseter follows the same pattern: a new inner instance that forwards this object to
		// AbstractAllocatableReseter.
		return new AllocatableReseter( this );
	}
    
    private class AllocatableReseter extends AbstractAllocatableReseter
    {
        public AllocatableReseter(Allocatable allocatable)
        {
            super( allocatable );
        }
    }
}
