/*
 * Registers the LVD C source files for one configuration and adds an option-byte value to its
 * globals, on top of AbstractConfigurationFileSource. initializeFile checks the operationMode
 * option of the first allocatable. Only in interruptMode or interruptAndResetMode does it add a
 * header, body and user file from the RL78L12 templates. getGlobals appends UserOptByteValue_LVD
 * to the superclass globals, using FF when the allocatable is unused. Otherwise it uses a
 * two-character hex string chosen from the mode and voltage options by one of three tables.
 */
package com.velrator.cg.components.lvd;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.code.AP3ConfigurationFileCalculator;
import com.velrator.cg.components.codegenerator.code.AbstractConfigurationFileSource;
import com.velrator.cg.components.codegenerator.code.CGP3ConfigurationCBodyCode;
import com.velrator.cg.components.codegenerator.code.CGP3ConfigurationCHeadCode;
import com.velrator.cg.components.codegenerator.code.CGP3ConfigurationCUserCode;
import com.velrator.cg.components.codegenerator.code.ConfigurationCode;
import com.velrator.cg.components.codegenerator.code.IConfigurationFileCalculator;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.core.content.Global;

import java.util.Collection;

public class L12LVDFileSource extends AbstractConfigurationFileSource {
	
	protected void initializeFile() {
		// Only the first allocatable is consulted; any others have no effect on the generated
		// files or the global.
		Allocatable alloc = (Allocatable)this.getConfiguration().getAllocatables().get(0);
		IAllocatableOptionSource options = alloc.getAdapter(IAllocatableOptionSource.class);
		IOption optMode = options.getOption("operationMode");
		
		boolean isIntMode = optMode.getSelection().getId().equals("interruptMode");
		boolean isIntAndMode = optMode.getSelection().getId().equals("interruptAndResetMode");
		// Any other mode, resetMode included, leaves the code list empty, while the option-byte
		// global is still produced.
		if(isIntMode||isIntAndMode) {
			ConfigurationCode code = new CGP3ConfigurationCHeadCode(this.getConfiguration());
			// A single header calculator is shared, through setHeaderFileName, by the body and
			// user files so they all point at one r_cg_lvd.h.
			IConfigurationFileCalculator headerCalculator = new AP3ConfigurationFileCalculator(
					this.getConfiguration().getProject(), "r_cg_lvd", "LVD/r_cg_lvd.h");
			code.setFileName(headerCalculator);
			code.setTempleate(LVDUtility.getEntry("resource/template/RL78L12/lvd.h"));
			this.addCode(code);

			code = new CGP3ConfigurationCBodyCode(this.getConfiguration());
			code.setFileName(new AP3ConfigurationFileCalculator(this.getConfiguration().getProject(), "r_cg_lvd", "LVD/r_cg_lvd.c"));
			code.setHeaderFileName(headerCalculator);
			code.setTempleate(LVDUtility.getEntry("resource/template/RL78L12/lvd.c"));
			this.addCode(code);

			code = new CGP3ConfigurationCUserCode(this.getConfiguration());
			// The user file is named r_cg_lvd_user, separate from the r_cg_lvd base used by the
			// header and body.
			code.setFileName(new AP3ConfigurationFileCalculator(this.getConfiguration().getProject(), "r_cg_lvd_user", "LVD/r_cg_lvd_user.c"));
			code.setHeaderFileName(headerCalculator);
			code.setTempleate(LVDUtility.getEntry("resource/template/RL78L12/lvd_user.c"));
			this.addCode(code);
		}
	}

	public boolean generateGlobals() {
		return true;
	}

	@Override
	public Collection<Global> getGlobals() {
		// The entry is added to the collection obtained from super.getGlobals(), and that same
		// collection is returned.
		Collection<Global> globals = super.getGlobals();
		String namespace = "UpdateToolchainSettingNamespace";
		Allocatable alloc = (Allocatable)this.getConfiguration().getAllocatables().get(0);
		// No platform lookup is done for the unused case; the value is FF whatever the device
		// group.
		if(alloc.getInuse() == false) 
			globals.add(new Global(namespace, "UserOptByteValue_LVD", "FF"));
		else globals.add(new Global(namespace, "UserOptByteValue_LVD", updateOptionByte(alloc)));
		return globals;
	}

	private String updateOptionByte(Allocatable alloc){
		IAllocatableOptionSource options = alloc.getAdapter(IAllocatableOptionSource.class);
		// Every option is looked up before branching, though at most two are used by whichever
		// branch runs.
		IOption opOperationMode = options.getOption("operationMode");
		IOption optResetVoltageLevel = options.getOption("resetVoltage");
		IOption optInterruptVoltageLevel = options.getOption("interruptVoltage");
		IOption optInterruptVoltageLevel1 = options.getOption("interruptVoltage1");
		IOption optResetVoltageLevel1 = options.getOption("resetVoltage1");
		
		// Ids other than resetMode and interruptAndResetMode, not only interruptMode, end in
		// interruptGenerationLevel.
		if(opOperationMode.getSelection().getId().equals("resetMode")){
			return resetGenerationLevel(optResetVoltageLevel);
		}else if(opOperationMode.getSelection().getId().equals("interruptAndResetMode")){
			return interruptGenerationLevel1(optResetVoltageLevel1, optInterruptVoltageLevel1);
		}else{
			return interruptGenerationLevel(optInterruptVoltageLevel);
		}
	}
	
	/**
	 * Fourteen ids map to fixed strings, e.g. lvd_2750 gives 7F; an unknown id returns 1F, the
	 * lvd_1630 value.
	 */
	private String resetGenerationLevel(IOption optResetVoltageLevel){
		switch(optResetVoltageLevel.getSelection().getId()){
			case "lvd_1630": return "1F";
			case "lvd_1730": return "1B";
			case "lvd_1840": return "3F";
			case "lvd_1940": return "3B";
			case "lvd_2040": return "37";
			case "lvd_2450": return "5F";
			case "lvd_2550": return "5B";
			case "lvd_2650": return "57";
			case "lvd_2750": return "7F";
			case "lvd_2860": return "7B";
			case "lvd_2960": return "77";
			case "lvd_3060": return "33";
			case "lvd_3670": return "53";
			case "lvd_3980": return "73";
			default: return "1F";
		}
	}
	
	private String interruptGenerationLevel1(IOption optResetVoltageLevel1, IOption optInterruptVoltageLevel1){
		String selectResetVoltageLevel1 = optResetVoltageLevel1.getSelection().getId();
		String selectInterruptVoltageLevel1 = optInterruptVoltageLevel1.getSelection().getId();
			// Both ids are concatenated into one key, e.g. lvd_2450 with lvd_3670 gives
			// lvd_2450lvd_3670 and so 52. Only the twelve listed pairs are recognised; every other
			// pairing returns 1A.
			switch(selectResetVoltageLevel1 + selectInterruptVoltageLevel1){
				case "lvd_1630lvd_1730" : return "1A";
				case "lvd_1630lvd_1840" : return "16";
				case "lvd_1630lvd_2860" : return "12";
				case "lvd_1840lvd_1940" : return "3A";
				case "lvd_1840lvd_2040" : return "36";
				case "lvd_1840lvd_3060" : return "32";
				case "lvd_2450lvd_2550" : return "5A";
				case "lvd_2450lvd_2650" : return "56";
				case "lvd_2450lvd_3670" : return "52";
				case "lvd_2750lvd_2861" : return "7A";
				case "lvd_2750lvd_2960" : return "76";
				case "lvd_2750lvd_3980" : return "72";
				default: return "1A";
			}
	}
	
	/**
	 * Uses the same ids as resetGenerationLevel with a separate table, e.g. lvd_2750 gives 7D here
	 * against 7F there; unknown ids return 1D.
	 */
	private String interruptGenerationLevel(IOption optInterruptVoltageLevel){
		switch(optInterruptVoltageLevel.getSelection().getId()){
			case "lvd_1630": return "1D";
			case "lvd_1730": return "19";
			case "lvd_1840": return "3D";
			case "lvd_1940": return "39";
			case "lvd_2040": return "35";
			case "lvd_2450": return "5D";
			case "lvd_2550": return "59";
			case "lvd_2650": return "55";
			case "lvd_2750": return "7D";
			case "lvd_2860": return "79";
			case "lvd_2960": return "75";
			case "lvd_3060": return "31";
			case "lvd_3670": return "51";
			case "lvd_3980": return "71";
			default: return "1D";
		}
	}
}
