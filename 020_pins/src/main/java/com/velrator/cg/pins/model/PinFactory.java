/*
 * Creates per-pin and per-function info and setting objects for one project, using the
 * pin-information entry and allocator given at construction. Info objects wrap the entry's data
 * for a pin or function id, and getPinInfo picks BgaPinInfo when the package type's value is 1.
 * Setting objects pair a pin number with the allocator, or a function name with the entry. Call
 * setPackage before getPinInfo; otherwise the type is null and PinInfoBase is always chosen.
 */
package com.velrator.cg.pins.model;

import com.velrator.cg.core.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.cg.core.service.pin.IPinServiceEntry;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.pins.allocator.IPinAllocator;
import com.velrator.cg.pins.model.info.PackageType;
import com.velrator.cg.pins.model.info.pin.BgaPinInfo;
import com.velrator.cg.pins.model.info.pin.FunInfoBase;
import com.velrator.cg.pins.model.info.pin.PinInfoBase;
import com.velrator.cg.pins.model.setting.FunSettingBase;
import com.velrator.cg.pins.model.setting.PinSettingBase;

public class PinFactory {

	private ICGProject project;

	private PackageType pkgType;

	// service information
	private IPinInformationServiceEntry pinInfoSvcEntry;

	private IPinServiceEntry pinServiceEntry;

	private IPinAllocator allocator;

	// service information
	public PinFactory(ICGProject project, IPinInformationServiceEntry pinInfoSvcEntry,
			IPinServiceEntry pinServiceEntry, IPinAllocator allocator) {
		this.project = project;
		this.pinInfoSvcEntry = pinInfoSvcEntry;
		this.pinServiceEntry = pinServiceEntry;
		this.allocator = allocator;
	}

	/**
	 * Decides which class getPinInfo returns; null selects the plain PinInfoBase.
	 */
	public void setPackage(PackageType pkg) {
		this.pkgType = pkg;
	}

	public PackageType getPkgType() {
		return this.pkgType;
	}

	public IPinAllocator getAllocator() {
		return allocator;
	}

	public IPinServiceEntry getPinServiceEntry() {
		return pinServiceEntry;
	}

	/**
	 * Each call builds a new wrapper and nothing is cached; for example, with a type whose value
	 * is 1, getPinInfo("A1") returns a BgaPinInfo around pinInfoSvcEntry.getPin("A1").
	 */
	public PinInfoBase getPinInfo(String pinId) {
		// value 1 denotes a BGA package
		if (this.pkgType != null && this.pkgType.value() == 1){
			return new BgaPinInfo(this.pinInfoSvcEntry.getPin(pinId));
		}
		return new PinInfoBase(this.pinInfoSvcEntry.getPin(pinId));
	}

	public FunInfoBase getFunInfo(String funId) {
		return new FunInfoBase(this.pinInfoSvcEntry.getFun(funId));
	}

	/**
	 * The allocator is the one ModelFactory held when it built this factory, so it is null if
	 * setAllocator was not called before that.
	 */
	public PinSettingBase getPinSetting(String pinNum) {
		return new PinSettingBase(pinNum, this.allocator);
	}

	public FunSettingBase getFunSetting(String funName) {
		return new FunSettingBase(funName,
				this.pinInfoSvcEntry);
	}

	public ICGProject getProject() {
		return this.project;
	}

}
