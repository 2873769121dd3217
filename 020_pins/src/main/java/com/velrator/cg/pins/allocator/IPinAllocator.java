/*
 * Contract for the per-project pin allocator. It covers lookups of static pin and function info
 * and of their editable settings, keyed by pin number, function name or function id. It also
 * covers allocating and releasing functions on pins, IO direction changes, effective-change
 * handlers for pin bindings, the hardware resource tree for the left side panel, conflict queries,
 * and pin highlighting with its change notifications. In the implementation, allocation and IO
 * changes post a UI refresh event after they update the settings.
 */
package com.velrator.cg.pins.allocator;

import com.velrator.cg.core.service.pin.IPinBinding;
import com.velrator.cg.core.service.pin.IPinIO;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.pins.eventhandler.PinBindingEffectiveChangeHandler;
import com.velrator.cg.pins.model.info.ModelInfo;
import com.velrator.cg.pins.model.info.PinDir;
import com.velrator.cg.pins.model.info.component.HwCategory;
import com.velrator.cg.pins.model.info.pin.FunInfoBase;
import com.velrator.cg.pins.model.info.pin.PinInfoBase;
import com.velrator.cg.pins.model.setting.FunSettingBase;
import com.velrator.cg.pins.model.setting.PinSettingBase;
import com.velrator.cg.pins.util.PinSerializer;

import java.util.Collection;
import java.util.List;
import java.util.Set;

public interface IPinAllocator {

	public ICGProject getProject();

	public ModelInfo getModelInfo();

	/**
	 * Keyed by pin number; unknown or null numbers give null in the implementation.
	 */
	public PinInfoBase getPinInfoByName(String pinNum);

	public FunInfoBase getFunInfoById(String id);

	public FunInfoBase getFunInfoByName(String funName);

	public FunSettingBase getFunSettingByName(String funName);

	public FunSettingBase getFunSettingById(String funId);

	public PinSettingBase getPinSettingByName(String pinNum);

	public List<FunSettingBase> getAllocatedFuns(String pinNum);

	public String getPinLabel(String pinNum);

	/**
	 * True allocates the function with this id; false releases it, and a conflict check follows in
	 * both cases.
	 */
	public void pinAllocation(String pinFuncId, boolean allocate);

	/**
	 * The implementation treats the argument as a function id.
	 */
	public void releaseAllocatedFun(String fun);

	// IO API
	public void updatePinIO(String funName, IPinIO.IODirection ioDir);

	public Collection<FunInfoBase> getPinInfoCollection();

	// Binding onEffectiveChanged
	public void addEffectiveChangeHandler(IPinBinding binding, PinBindingEffectiveChangeHandler handler);

	public void removeEffectiveChangeHandler(IPinBinding binding);
	
	// Left side resource tree
	public HwCategory getHWResourceTree();

	public void notifyListFilter(HwCategory peripherals);

	public String getProjectPath();
	
	public PinSerializer getPinSerializer();
	
	/**
	 * Names of all functions allocated to the pin, joined with '/'.
	 */
	public String getMutexPinFunc(String pinFunc);
	
	public String getPkgPinName(String pinName);
	
	/**
	 * Combined IO direction of the functions allocated to the pin.
	 */
	public PinDir getPinIO(String pinNum);

	/* Highlight functionality: */
	public void highlightPins(List<String> peripherals);
	
	public void clearHightlightPins();

	/**
	 * Posts the set of pins whose highlight state changed.
	 */
	public void notifyHightLighted(Set<String> pinLst);

	public boolean isPinHighlighed(String pinNumber);

	public boolean hasConflict(String pinNum);
}
