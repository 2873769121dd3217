/*
 * Finds conflicts for one allocatable and then for its children, and collects them as problems.
 * check runs five steps in a fixed order: synchronized options, pins, interrupts, and then the IO
 * and peripheral hooks, which do nothing here. Each step sits in its own try, so a failing step is
 * logged and the later steps still run. The child checkers run after that, and their problems are
 * appended here. The pin and interrupt checks read per-project service entries. They find the
 * functions that share the target function's allocation id, and they record one problem for each
 * target binding that clashes with other effective bindings.
 */
package com.velrator.cg.components.codegenerator.problem;

import com.velrator.cg.components.SWUtility;
import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.interrupt.IAllocatableInterruptSource;
import com.velrator.cg.components.codegenerator.interrupt.InterruptBinding;
import com.velrator.cg.components.codegenerator.pin.IAllocatablePinSource;
import com.velrator.cg.components.codegenerator.pin.PinBinding;
import com.velrator.cg.components.codegenerator.setting.IDynamicItem;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.syn.IAllocatableSynSource;
import com.velrator.cg.components.codegenerator.syn.IAsynBinding;
import com.velrator.cg.components.codegenerator.syn.ISynBinding;
import com.velrator.cg.components.codegenerator.syn.ISynService;
import com.velrator.cg.components.codegenerator.syn.ISynServiceEntry;
import com.velrator.cg.components.component.IConfiguration;
import com.velrator.cg.core.service.device.interruptinformation.IInterruptFunction;
import com.velrator.cg.core.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.cg.core.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.cg.core.service.device.pininformation.IPinFunction;
import com.velrator.cg.core.service.device.pininformation.IPinInformationService;
import com.velrator.cg.core.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.cg.core.service.interrupt.IInterruptBinding;
import com.velrator.cg.core.service.interrupt.IInterruptService;
import com.velrator.cg.core.service.interrupt.IInterruptServiceEntry;
import com.velrator.cg.core.service.pin.IAllocateFeature;
import com.velrator.cg.core.service.pin.IPinBinding;
import com.velrator.cg.core.service.pin.IPinService;
import com.velrator.cg.core.service.pin.IPinServiceEntry;
import com.velrator.cg.core.service.problem.IProblem;
import com.velrator.cg.core.utility.ServiceReader;

import java.util.Collection;
import java.util.LinkedList;

public abstract class AbstractAllocatableProblemChecker implements
		IAllocatableProblemChecker {

	/**
	 * The node being checked. Its adapters supply the pin, interrupt and syn bindings, and
	 * getChildren supplies the child checkers.
	 */
	private Allocatable allocatable;
	
	/**
	 * Taken from the allocatable when the checker is built. Only its project is used, to pick the
	 * service entries.
	 */
	private IConfiguration configuration;
	
	/**
	 * check only appends to this list, so problems from an earlier run stay until clean is called.
	 * For a parent it also holds the problems copied from its children.
	 */
	private Collection<IProblem> problems = new LinkedList<IProblem>();
	
	public AbstractAllocatableProblemChecker(Allocatable allocatable){
		this.allocatable = allocatable;
		this.configuration = allocatable.getConfiguration();
	}

	public void check() {
		// Each step is isolated. If checkSyns throws, the pin and interrupt checks still produce
		// their problems, and the exception is only logged.
		try{
			checkSyns();
		} catch (Exception e){
			SWUtility.logException("Fail to check Syn conflictions", e);
		}
		try{
			checkPins();
		} catch (Exception e){
			SWUtility.logException("Fail to check pin conflictions", e);
		}
		try{
			checkInterrupts();
		} catch (Exception e){
			SWUtility.logException("Fail to check interrupt conflictions", e);
		}
		try{
			checkIO();
		} catch (Exception e){
			SWUtility.logException("Fail to check IO conflictions", e);
		}
		try{
			checkPeripheral();
		}catch (Exception e){
			SWUtility.logException("Fail to check peripheral conflictions", e);
		}
		// Children are checked outside any try block, so an exception from a child's check reaches
		// the caller of this check.
		checkChildren();
	}
	
	private void checkChildren() {
		Collection<Allocatable> childAllocatables = allocatable.getChildren();
		// A child without an IAllocatableProblemChecker adapter is skipped. A child's problems are
		// copied in after its own subtree has run, so the top-level list covers the whole tree.
		for (Allocatable childAllocatalbe : childAllocatables){
			IAllocatableProblemChecker childChecker = childAllocatalbe.getAdapter(IAllocatableProblemChecker.class);
			if (childChecker == null){
				continue;
			}
			childChecker.check();
			addProblems(childChecker.getProblems());
		}
	}

	/**
	 * Clears this list and then each child's list, so that the next check starts empty everywhere
	 * in the subtree.
	 */
	public void clean() {
		this.problems.clear();
		cleanChildren();
	}
	
	private void cleanChildren() {
		Collection<Allocatable> childAllocatables = allocatable.getChildren();
		for (Allocatable childAllocatalbe : childAllocatables){
			IAllocatableProblemChecker childChecker = childAllocatalbe.getAdapter(IAllocatableProblemChecker.class);
			if (childChecker == null){
				continue;
			}
			childChecker.clean();
		}
	}

	/**
	 * Returns the live list, not a copy. Changes made by a caller affect what this checker holds.
	 */
	public Collection<IProblem> getProblems() {
		return problems;
	}

	public Allocatable getAllocatable() {
		return allocatable;
	}
	
	protected void addProblem(IProblem problem){
		this.problems.add(problem);
	}
	
	protected void addProblems(Collection<IProblem> problems){
		this.problems.addAll(problems);
	}
	
	/**
	 * Pin conflict search, for example: the target binding uses function F with allocation id A,
	 * and getAllocatedFuns(A) returns F and G. If F declares G shareable, G is skipped. The
	 * effective bindings of the remaining functions, F included, are then filtered by
	 * isPinBindingConflit, which excludes the target itself. What is left forms one
	 * PinFunctionConflictProblem.
	 */
	protected void checkPins(){
		ServiceReader<IPinInformationService, IPinInformationServiceEntry> getPinInfoService = 
				new ServiceReader<IPinInformationService, IPinInformationServiceEntry>(IPinInformationService.class){
			@Override
			protected IPinInformationServiceEntry operation(
					IPinInformationService service) {
				return service.getServiceEntry(configuration.getProject());
			}
		};
		// Both service entries are read before the adapter check, so they are fetched even for an
		// allocatable that has no pins.
		IPinInformationServiceEntry pinInformationServiceEntry = getPinInfoService.run();
		
		ServiceReader<IPinService, IPinServiceEntry> getPinService = 
			new ServiceReader<IPinService, IPinServiceEntry>(IPinService.class){
		@Override
		protected IPinServiceEntry operation(IPinService service) {
			return service.getServiceEntry(configuration.getProject());
		}
		};
		IPinServiceEntry pinServiceEntry = getPinService.run();
		
		IAllocatablePinSource bindingSource = allocatable.getAdapter(IAllocatablePinSource.class);
		if (bindingSource == null){
			return;
		}
		Collection<IPinBinding> targetBindings = bindingSource.getBindings();
		for (IPinBinding targetBinding : targetBindings){
			// Ineffective bindings are neither checked nor reported.
			if (!targetBinding.getEffective()){
				continue;
			}
			String targetFunctionId = targetBinding.getFunctionId();
			IPinFunction targetFunction = pinInformationServiceEntry.getFun(targetFunctionId);
			// A function unknown to the device data, or one with no allocation, has nothing to
			// compete for and is skipped.
			if (targetFunction == null || targetFunction.getAllocate() == null){
				continue;
			}
			Collection<IPinFunction> conflictFunctions = pinInformationServiceEntry.getAllocatedFuns(
					targetFunction.getAllocate().getID());
			Collection<IPinBinding> conflictBindings = new LinkedList<IPinBinding>(); 
			for (IPinFunction function : conflictFunctions){
				// Sharing is decided here at the function level. Bindings of functions that the
				// target function declares shareable are never examined.
				if (shareFeatureCheck(targetFunction, function)){
					continue;
				}
				Collection<IPinBinding> functionBindings = 
						pinServiceEntry.getEffectiveBindings(function.getId());
				for (IPinBinding binding : functionBindings){
					if (isPinBindingConflit(targetBinding, binding)){
						conflictBindings.add(binding);
					}
				}
			}
			// At most one problem per target binding, listing every clashing binding.
			if (!conflictBindings.isEmpty()){
				addProblem(new PinFunctionConflictProblem(pinInformationServiceEntry, targetBinding, 
						conflictBindings));
			}
		}
	}

	/**
	 * Runs the exclusions in order: the same binding object, shared bindings with the same id, an
	 * allocate-feature binding of the same function, and then the subclass hook. Only a binding
	 * that passes all four is a conflict.
	 */
	private boolean isPinBindingConflit(IPinBinding targetBinding,
			IPinBinding binding) {
		if (binding == targetBinding){
			return false;
		}
		if (shareFeatureCheck(targetBinding, binding)){
			return false;
		}
		if (allocateFeatureCheck(targetBinding, binding)){
			return false;
		}
		if (notConflictCheck(targetBinding, binding)){
			return false;
		}
		return true;
	}

	/**
	 * Subclass hook for exempting extra pin binding pairs. By default nothing is exempt.
	 */
	protected boolean notConflictCheck(IPinBinding targetBinding,
			IPinBinding binding) {
		return false;
	}
	
	/**
	 * Two bindings may coexist only when both carry the share flag and have equal ids. A
	 * conflicting binding that is not a PinBinding is never treated as shared.
	 */
	private boolean shareFeatureCheck(IPinBinding targetBinding, IPinBinding conflictBinding) {
		if (!(conflictBinding instanceof PinBinding)){
			return false;
		}
		PinBinding targetPin = (PinBinding)targetBinding;
		if (!targetPin.getShare()){
			return false;
		}
		PinBinding conflictPin = (PinBinding)conflictBinding;
		if (!conflictPin.getShare()){
			return false;
		}
		if (!targetPin.getId().equals(conflictPin.getId())){
			return false;
		}
		return true;
	}

	/**
	 * Asks the target function, not the other function, whether sharing is allowed, so the answer
	 * follows the target's declaration.
	 */
	private boolean shareFeatureCheck(IPinFunction targetFunction, IPinFunction function) {
		return targetFunction.isShare(function.getId());
	}
		

	/**
	 * Exempts a binding that has an IAllocateFeature adapter and uses the same function id as the
	 * target binding.
	 */
	private boolean allocateFeatureCheck(IPinBinding targetBinding,
			IPinBinding binding) {
		IAllocateFeature allocateFeature = binding.getAdapter(IAllocateFeature.class);
		if (allocateFeature == null){
			return false;
		}
		if (!binding.getFunctionId().equals(targetBinding.getFunctionId())){
			return false;
		}
		return true;
	}

	/**
	 * Follows the same steps as checkPins for interrupts. The only exclusions are identity and
	 * shared bindings with the same id: there is no allocate-feature test and no subclass hook.
	 */
	protected void checkInterrupts(){
		ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry> getInterruptInfoService = 
			new ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry>(IInterruptInformationService.class){
		@Override
		protected IInterruptInformationServiceEntry operation(
				IInterruptInformationService service) {
			return service.getServiceEntry(configuration.getProject());
		}
		};
		IInterruptInformationServiceEntry interruptInformationServiceEntry = getInterruptInfoService.run();
		
		ServiceReader<IInterruptService, IInterruptServiceEntry> getInterruptService = 
			new ServiceReader<IInterruptService, IInterruptServiceEntry>(IInterruptService.class){
		@Override
		protected IInterruptServiceEntry operation(IInterruptService service) {
			return service.getServiceEntry(configuration.getProject());
		}
		};
		IInterruptServiceEntry interruptServiceEntry = getInterruptService.run();
		
		IAllocatableInterruptSource bindingSource = allocatable.getAdapter(IAllocatableInterruptSource.class);
		if (bindingSource == null){
			return;
		}
		Collection<IInterruptBinding> targetBindings = bindingSource.getBindings();
		for (IInterruptBinding targetBinding : targetBindings){
			if (!targetBinding.getEffective()){
				continue;
			}
			String functionId = targetBinding.getFunctionId();
			IInterruptFunction targetFunction = interruptInformationServiceEntry.getFunction(functionId);
			if (targetFunction == null || targetFunction.getAllocate() == null){
				continue;
			}
			Collection<IInterruptFunction> confliceFunctions = interruptInformationServiceEntry.getAllocatedFunctions(
					targetFunction.getAllocate().getId());
			Collection<IInterruptBinding> conflictBindings = new LinkedList<IInterruptBinding>();
			for (IInterruptFunction function : confliceFunctions){
				if (shareFeatureCheck(targetFunction, function)){
					continue;
				}
				Collection<IInterruptBinding> functionBindings = interruptServiceEntry.getEffectiveBindings(function.getId());
				for (IInterruptBinding binding : functionBindings){
					if(isInterruptBindingConflict(targetBinding, binding)){
						conflictBindings.add(binding);
					}
				}
			}
			if (!conflictBindings.isEmpty()){
				addProblem(new InterruptFunctionConflictProblem(interruptInformationServiceEntry, targetBinding
						, conflictBindings));
			}
		}
	}

	/**
	 * A binding is not in conflict with itself, nor with a shared binding that has the same id.
	 */
	private boolean isInterruptBindingConflict(IInterruptBinding targetBinding,
			IInterruptBinding binding) {
		if (binding == targetBinding){
			return false;
		}
		if (shareFeatureCheck(targetBinding, binding)){
			return false;
		}
		return true;
	}

	private boolean shareFeatureCheck(IInterruptFunction targetFunction, IInterruptFunction function) {
		return targetFunction.isShare(function.getId());
	}
	
	/**
	 * Both bindings must be shared InterruptBindings with equal ids for them to coexist.
	 */
	private boolean shareFeatureCheck(IInterruptBinding targetBinding, IInterruptBinding conflictBinding) {
		if (!(conflictBinding instanceof InterruptBinding)){
			return false;
		}
		InterruptBinding targetPin = (InterruptBinding)targetBinding;
		if (!targetPin.getShare()){
			return false;
		}
		InterruptBinding conflictPin = (InterruptBinding)conflictBinding;
		if (!conflictPin.getShare()){
			return false;
		}
		if (!targetPin.getId().equals(conflictPin.getId())){
			return false;
		}
		return true;
	}

	/**
	 * Hook that check calls in its own try block. It is empty here.
	 */
	protected void checkIO() {
		
	}
	
	/**
	 * Hook that check calls last among the steps before the children. It is empty here.
	 */
	protected void checkPeripheral(){
		
	}
	
	/**
	 * The asynchronous bindings are checked before the synchronous ones. The service entry is read
	 * before the adapter is tested.
	 */
	protected void checkSyns(){
		ServiceReader<ISynService, ISynServiceEntry> getSynService = 
			new ServiceReader<ISynService, ISynServiceEntry>(ISynService.class){
		@Override
		protected ISynServiceEntry operation(ISynService service) {
			return service.getServiceEntry(configuration.getProject());
		}
		};
		ISynServiceEntry optionEntry =  getSynService.run();
		IAllocatableSynSource synSource = allocatable.getAdapter(IAllocatableSynSource.class);
		if (synSource == null){
			return;
		}
		Collection<IAsynBinding> asynBindings = synSource.getAsynBindings();
		for (IAsynBinding asynBinding : asynBindings){
			checkAsynProblem(optionEntry, asynBinding);
		}
		Collection<ISynBinding> synBindings = synSource.getSynBindings();
		for (ISynBinding synBinding : synBindings){
			checkSynProblem(optionEntry, synBinding);
		}
	}
	
	/**
	 * Compares the binding with every binding the entry holds under the same key, and adds one
	 * OptionSynConflictProblem if any of them differ.
	 */
	protected void checkSynProblem(ISynServiceEntry synEntry, ISynBinding synBinding) {
		if (!synBinding.getEffective()){
			return;
		}
		Collection<ISynBinding> cnflictBindings = new LinkedList<ISynBinding>();
		Collection<ISynBinding> conflictSynBindings = synEntry.getSynBindings(synBinding.getKey());
		for (ISynBinding conflictBinding : conflictSynBindings){
			if (matchSynConflict(synBinding, conflictBinding)){
				cnflictBindings.add(conflictBinding);
			}
		}
		if (cnflictBindings.isEmpty()){
			return;
		}
		addProblem(new OptionSynConflictProblem(synBinding, cnflictBindings));
		
	}

	// Synchronized options conflict when their selections differ
	private boolean matchSynConflict(ISynBinding synBinding,
			ISynBinding conflictBinding) {
		// For example, selections with ids X and Y conflict. If both are X and the selection is
		// dynamic, inputs "1" and "2" conflict, while "1" and "1" do not. A non-dynamic X matched
		// with X is consistent.
		if (synBinding == conflictBinding){
			return false;
		}
		// An ineffective counterpart is ignored, so only active settings can trigger a problem.
		if (!conflictBinding.getEffective()){
			return false;
		}
		IOption option = synBinding.getOption();
		IItem selection = option.getSelection();
		String selectionId = selection.getId();
		
		IOption conflictOption = conflictBinding.getOption();
		IItem conflictSelection = conflictOption.getSelection();
		String conflictSelectionId = conflictSelection.getId();
		
		if (!selectionId.equals(conflictSelectionId)){
			return true;
		}
		
		if (!(selection instanceof IDynamicItem)){
			return false;
		}
		String optionInput = ((IDynamicItem)selection).getInput();
		String conflitOptionInput = ((IDynamicItem)conflictSelection).getInput();
		return !optionInput.equals(conflitOptionInput);
	}


	/**
	 * The reverse of checkSynProblem: bindings under the same key are reported when their
	 * selections coincide.
	 */
	protected void checkAsynProblem(ISynServiceEntry synEntry, IAsynBinding asynBinding){
		if (!asynBinding.getEffective()){
			return;
		}
		Collection<IAsynBinding> conflictBindings = new LinkedList<IAsynBinding>();
		Collection<IAsynBinding> conflictAsynBindings = synEntry.getAsynBindings(asynBinding.getKey());
		for (IAsynBinding conflictBinding : conflictAsynBindings){
			if (matchAsynConflict(asynBinding, conflictBinding)){
				conflictBindings.add(conflictBinding);
			}
		}
		if (conflictBindings.isEmpty()){
			return;
		}
		addProblem(new OptionAsynConflictProblem(asynBinding, conflictBindings));
	}
	
	// Asynchronous options conflict when their selections are the same
	private boolean matchAsynConflict(IAsynBinding asynBinding, IAsynBinding conflictBinding) {
		// For example, ids X and Y never conflict. X and X conflict when the item is not dynamic.
		// For dynamic items they conflict only when the inputs are equal, such as "1" and "1".
		if (conflictBinding == asynBinding){
			return false;
		}
		if (!conflictBinding.getEffective()){
			return false;
		}
		IOption option = asynBinding.getOption();
		IItem selection = option.getSelection();
		String selectionId = selection.getId();
		
		IOption conflictOption = conflictBinding.getOption();
		IItem conflictSelection = conflictOption.getSelection();
		String conflictSelectionId = conflictSelection.getId();
		
		if (!selectionId.equals(conflictSelectionId)){
			return false;
		}
		
		if (!(selection instanceof IDynamicItem)){
			return true;
		}
		String optionInput = ((IDynamicItem)selection).getInput();
		String conflitOptionInput = ((IDynamicItem)conflictSelection).getInput();
		return optionInput.equals(conflitOptionInput);
	}

}
