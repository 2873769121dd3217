/*
 * Adds LVD code generation and an option-byte global for one configuration, and both depend on the
 * options of the configuration's first allocatable. initializeFile adds three template-based code
 * units (header, body and user file), but only when the operation mode involves an interrupt. The
 * body and user units refer to the header through one shared file calculator. getGlobals publishes
 * UserOptByteValue_LVD under a toolchain-setting namespace. When the allocatable is in use,
 * updateOptionByte picks one of three lookup tables by operation mode and maps the selected
 * voltage ids to a two-character hex string.
 */
package com.velrator.cg.components.lvd;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.code.AP4ConfigurationFileCalculator;
import com.velrator.cg.components.codegenerator.code.AbstractConfigurationFileSource;
import com.velrator.cg.components.codegenerator.code.CGP4ConfigurationCBodyCode;
import com.velrator.cg.components.codegenerator.code.CGP4ConfigurationCHeadCode;
import com.velrator.cg.components.codegenerator.code.CGP4ConfigurationCUserCode;
import com.velrator.cg.components.codegenerator.code.ConfigurationCode;
import com.velrator.cg.components.codegenerator.code.IConfigurationFileCalculator;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.core.content.Global;

import java.util.Collection;

public class L13LVDFileSource extends AbstractConfigurationFileSource {

	@Override
	protected void initializeFile() {
		// Only the first allocatable is read, here and again in getGlobals.
		Allocatable alloc = getConfiguration().getAllocatables().get(0);
		IAllocatableOptionSource options = alloc.getAdapter(IAllocatableOptionSource.class);
		final IOption optMode = options.getOption("operationMode");
		final boolean isIntMode= optMode.getSelection().getId().equals("interruptMode");
		final boolean isIntAndMode= optMode.getSelection().getId().equals("interruptAndResetMode");

		// Files are produced only for interruptMode and interruptAndResetMode; for resetMode, or
		// any other selection id, no code is added.
		if(isIntMode || isIntAndMode){
			// lvd.h
			ConfigurationCode code = new CGP4ConfigurationCHeadCode(getConfiguration());
			// Kept in a variable so the body and user units below can name this same header
			// through setHeaderFileName.
			IConfigurationFileCalculator headerCalculator = new AP4ConfigurationFileCalculator(getConfiguration().getProject(), "r_cg_lvd", "LVD/r_cg_lvd_h");
			code.setFileName(headerCalculator);
			// The template URL comes from this plugin's bundle; the OSGi Bundle.getEntry call
			// behind it yields null when no such resource exists.
			code.setTempleate(LVDUtility.getEntry("resource/template/RL78L13/lvd.h"));
			addCode(code);

			// lvd.c
			code = new CGP4ConfigurationCBodyCode(getConfiguration());
			code.setFileName(new AP4ConfigurationFileCalculator(getConfiguration().getProject(), "r_cg_lvd", "LVD/r_cg_lvd_c"));
			code.setHeaderFileName(headerCalculator);
			code.setTempleate(LVDUtility.getEntry("resource/template/RL78L13/lvd.c"));
			addCode(code);

			// lvd_user.c
			code = new CGP4ConfigurationCUserCode(getConfiguration());
			// The user file has its own base name, r_cg_lvd_user, but still points at the shared
			// lvd header.
			code.setFileName(new AP4ConfigurationFileCalculator(getConfiguration().getProject(), "r_cg_lvd_user", "LVD/r_cg_lvd_user_c"));
			code.setHeaderFileName(headerCalculator);
			code.setTempleate(LVDUtility.getEntry("resource/template/RL78L13/lvd_user.c"));
			addCode(code);
		}
	}

	@Override
	public boolean generateGlobals() {
		// Always true, so this source always reports that it contributes globals.
		return true;
	}

	@Override
	public Collection<Global> getGlobals() {

		// The option-byte entry is added to the collection that the superclass returns, after
		// whatever entries it already holds.
		Collection<Global> globles = super.getGlobals();

		String namespace = "UpdateToolchainSettingNamespace";

		Allocatable alloc = getConfiguration().getAllocatables().get(0);
		// An unused allocatable gets the fixed value FF, and the voltage options are not read at
		// all.
		if(!alloc.getInuse()){
			globles.add(new Global(namespace,"UserOptByteValue_LVD" ,"FF"));
		}else{

			globles.add(new Global(namespace,"UserOptByteValue_LVD" ,updateOptionByte(alloc)));
		}
		return globles;
	}

	private String updateOptionByte(Allocatable alloc){

		IAllocatableOptionSource options = alloc.getAdapter(IAllocatableOptionSource.class);
		IOption opOperationMode = options.getOption("operationMode");
		IOption optResetVoltageLevel = options.getOption("resetVoltage");
		IOption optInterruptVoltageLevel = options.getOption("interruptVoltage");
		IOption optInterruptVoltageLevel1 = options.getOption("interruptVoltage1");
		IOption optResetVoltageLevel1 = options.getOption("resetVoltage1");

		// resetMode uses the reset table and interruptAndResetMode uses the paired table;
		// interruptMode and any unrecognised mode id fall through to the interrupt-only table.
		if (opOperationMode.getSelection().getId().equals("resetMode")){

			return resetGenerationLevel(optResetVoltageLevel);
		}else if(opOperationMode.getSelection().getId().equals("interruptAndResetMode")){
			return interruptGenerationLevel1(optResetVoltageLevel1,optInterruptVoltageLevel1);
		}

		return interruptGenerationLevel(optInterruptVoltageLevel);

	}

	/**
	 * Maps the resetVoltage selection id to its hex string, for example lvd_2040 gives 37. An id
	 * not listed leaves the switch and returns 1F, the same as lvd_1630.
	 */
	private String resetGenerationLevel(IOption optResetVoltageLevel){
		String resetVoltageLevel = optResetVoltageLevel.getSelection().getId();
		switch(resetVoltageLevel){
		case "lvd_1630":
			return "1F";
		case "lvd_1730":
			return "1B";
		case "lvd_1840":
			return "3F";
		case "lvd_1940":
			return "3B";
		case "lvd_2040":
			return "37";
		case "lvd_2450":
			return "5F";
		case "lvd_2550":
			return "5B";
		case "lvd_2650":
			return "57";
		case "lvd_2750":
			return "7F";
		case "lvd_2860":
			return "7B";
		case "lvd_2960":
			return "77";
		case "lvd_3060":
			return "33";
		case "lvd_3670":
			return "53";
		case "lvd_3980":
			return "73";
		default:
		}
		return "1F";
	}

	private String interruptGenerationLevel1(IOption optResetVoltageLevel1, IOption optInterruptVoltageLevel1){
		String resetVoltageLevel1 = optResetVoltageLevel1.getSelection().getId();
		String interruptVoltageLevel1 = optInterruptVoltageLevel1.getSelection().getId();
		// Reset id first, then interrupt id, joined with no separator, for example resetVoltage1
		// lvd_1840 with interruptVoltage1 lvd_2040 gives lvd_1840lvd_2040, which returns 36.
		String strSwitch = resetVoltageLevel1 +interruptVoltageLevel1;

		switch(strSwitch){
		case "lvd_1630" + "lvd_1730":
			return "1A";
		case "lvd_1630" + "lvd_1840":
			return "16";
		case "lvd_1630" + "lvd_2860":
			return "12";
		case "lvd_1840" + "lvd_1940":
			return "3A";
		case "lvd_1840" + "lvd_2040":
			return "36";
		case "lvd_1840" + "lvd_3060":
			return "32";
		case "lvd_2450" + "lvd_2550":
			return "5A";
		case "lvd_2450" + "lvd_2650":
			return "56";
		case "lvd_2450" + "lvd_3670":
			return "52";
		case "lvd_2750" + "lvd_2861":
			return "7A";
		case "lvd_2750" + "lvd_2960":
			return "76";
		case "lvd_2750" + "lvd_3980":
			return "72";
		default:
		}
		// Any pair not listed returns 1A, the same value as the first case.
		return "1A";
	}

	/**
	 * Interrupt-only table for the interruptVoltage selection, for example lvd_2550 gives 59. An
	 * unknown id returns 1D, the same as lvd_1630.
	 */
	private String interruptGenerationLevel(IOption optInterruptVoltageLevel){
		String interruptVoltageLevel = optInterruptVoltageLevel.getSelection().getId();
		switch(interruptVoltageLevel){
		case "lvd_1630":
			return "1D";
		case "lvd_1730":
			return "19";
		case "lvd_1840":
			return "3D";
		case "lvd_1940":
			return "39";
		case "lvd_2040":
			return "35";
		case "lvd_2450":
			return "5D";
		case "lvd_2550":
			return "59";
		case "lvd_2650":
			return "55";
		case "lvd_2750":
			return "7D";
		case "lvd_2860":
			return "79";
		case "lvd_2960":
			return "75";
		case "lvd_3060":
			return "31";
		case "lvd_3670":
			return "51";
		case "lvd_3980":
			return "71";
		default:
		}
		return "1D";
	}
}
