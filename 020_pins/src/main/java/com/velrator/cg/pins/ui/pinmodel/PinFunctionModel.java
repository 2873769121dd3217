/*
 * Describes one pin function for a table row: its name, the pin or pins it occupies, direction,
 * remark, comments and row color. Each is computed on request from the function info and setting
 * the allocator returns for the id. Read-only functions, and ids with no info, are described from
 * the info's pin list; editable ones from the setting's allocated pin.
 */
package com.velrator.cg.pins.ui.pinmodel;

import com.velrator.cg.pins.allocator.IPinAllocator;
import com.velrator.cg.pins.model.info.PinDir;
import com.velrator.cg.pins.model.info.pin.FunInfoBase;
import com.velrator.cg.pins.model.info.pin.PinInfoBase;
import com.velrator.cg.pins.model.setting.FunSettingBase;
import com.velrator.cg.pins.ui.international.Messages;
import com.velrator.cg.pins.util.DisplayUtility;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Display;

public class PinFunctionModel {
	private IPinAllocator allocator;
	private String pinFunction;
	private String pinFuncId;
	private FunInfoBase funInfo;
	private FunSettingBase funSet;

	public PinFunctionModel(IPinAllocator allocator, String functionId) {
		this.allocator = allocator;
		this.pinFuncId = functionId;
		this.funInfo = allocator.getFunInfoById(functionId);
		this.funSet = allocator.getFunSettingById(functionId);
		// An unknown id gives an empty name, which getComments and setComments then use as their
		// lookup key.
		this.pinFunction = (null != this.funInfo) ? this.funInfo.getFunName() : "";
	}

	/**
	 * @return the pinFunction
	 */
	public String getPinFunction() {
		return pinFunction;
	}

	public String getPinFunctionId() {
		return this.pinFuncId;
	}

	public String getPinName() {
		String name = "-";
		String pinNum;
		if (!canEdit()) {
			// Read-only functions are labeled by their first listed pin; an unknown id keeps "-".
			if (null != funInfo && !funInfo.getPins().isEmpty()) {
				PinInfoBase pinInfo = allocator.getPinInfoByName(funInfo.getPins().get(0));
				if (null != pinInfo) {
					name = pinInfo.getPinLbl();
				}
			}
		} else {
			// Editable functions show the label of their allocated pin; an unallocated function or
			// an unknown pin keeps "-".
			if (null != this.funSet && this.funSet.isAllocated()) {
				pinNum = this.funSet.getAllocatedPin();
				if (!pinNum.isEmpty()) {
					PinInfoBase pinInfo = allocator.getPinInfoByName(pinNum);
					if (null != pinInfo) {
						name = pinInfo.getPinLbl();
					}
				}
			}
		}
		return name;
	}

	public boolean canEdit() {
		if (null != funInfo && funInfo.isEditable()) {
			return true;
		}
		return false;
	}

	public String getPinNumber() {
		String pinNum;
		if (!canEdit()) {
			// Joins all listed pins with slashes and drops the trailing one, so [A1, B2] becomes
			// "A1/B2".
			StringBuilder pins = new StringBuilder();
			if (null != funInfo) {
				for (String pin : funInfo.getPins()) {
					pins.append(pin);
					pins.append("/");
				}
			}
			if (pins.length() > 1) {
				pins.deleteCharAt(pins.length() - 1);
			}
			pinNum = pins.toString();
		} else {
			if (null != funSet) {
				String allocation = funSet.getAllocatedPin();
				if (allocation.isEmpty()) {
					pinNum = Messages.Pins_NotAssigned;
				} else {
					pinNum = allocation;
					// Port functions append the function name, for example "P10 (F)".
					if (funSet.isPort()) {
						pinNum = String.format("%s (%s)", pinNum, this.pinFunction);
					}
				}
			} else {
				pinNum = Messages.Pins_NotAssigned;
			}
		}
		return pinNum;
	}

	public String getPinDirection() {
		String dir = "-";
		if (null != this.funSet && this.funSet.isAllocated()) {
			PinDir io = this.funSet.getIO();
			// A setting direction of NONE falls back to the direction defined in the function
			// info.
			if (PinDir.NONE.equals(io)) {
				io = (funInfo != null) ? funInfo.getFunIO() : PinDir.NONE;
			}
			dir = DisplayUtility.getDirectionText(io);
		}
		return dir;
	}

	public String getPinRemarks() {
		String remark = "";
		if (null != this.funSet) {
			remark = this.funSet.getRemark();
		}
		return remark;
	}

	/**
	 * @return allocator.
	 */
	public IPinAllocator getAllocator() {
		return this.allocator;
	}

	public String getComments() {
		// Looks the setting up by function name, not by id.
		FunSettingBase funset = allocator.getFunSettingByName(pinFunction);
		if (null != funset) {
			return funset.getComments();
		}
		return null;
	}
	
	public void setComments(String comments) {
		FunSettingBase funSet = allocator.getFunSettingByName(this.pinFunction);
		// The comment is replaced only when the existing one is non-null and differs, and only
		// then is the project marked dirty.
		if (funSet!= null && funSet.getComments() != null) {
			if (!funSet.getComments().equals(comments)) {
				funSet.setComments(comments);
				allocator.getProject().setDirty(true);
			}
		}
	}
	public Color getColor() {
		// Uses Display.getCurrent, which is null off the SWT UI thread, so call this from that
		// thread. Returns gray for read-only rows, red when the allocated pin has a conflict, and
		// null otherwise.
		if (!this.canEdit()) {
			return Display.getCurrent().getSystemColor(SWT.COLOR_DARK_GRAY);
		}
		if(allocator.hasConflict(funSet.getAllocatedPin())) {
			return Display.getCurrent().getSystemColor(SWT.COLOR_RED);
		}
		return null;
	}
}
