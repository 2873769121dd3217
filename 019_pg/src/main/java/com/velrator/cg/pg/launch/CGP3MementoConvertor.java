package com.velrator.cg.pg.launch;

import com.velrator.cg.core.service.platform.PlatformUtility;
import com.velrator.cg.core.service.project.CGPMemento;
import com.velrator.cg.core.service.serialize.Memento;
import com.velrator.cg.core.service.toolchain.ToolchianUtility;
import com.velrator.cg.pg.memento.CCRLAP3MementoGenerator;
import com.velrator.cg.pg.memento.LLVMAP3MementoGenerator;

import java.util.HashMap;
import java.util.Map;

/*
 * Convert exported memento object from CGP3 source memento 
 */
public class CGP3MementoConvertor {
	private static final String CCRL_TOOLCHAIN_ID = "com.velrator.cg.toolchain.ccrl";
	private static final String LLVM_TOOLCHAIN_ID = "com.velrator.cg.toolchain.llvm";

	private CGP3MementoConvertor() {
	}

	/**
	 * Determine whether your product support the memento or not
	 * 
	 * @param cgpMemento
	 * @return
	 *  true - your product support the memento
	 * false - your product does not support the memento
	 */
	public static boolean isSupport(CGPMemento cgpMemento) {
		// Only mementos marked for AP3 are handled here; the AP4 convertor takes the rest.
		if(!cgpMemento.isForAP3()){
			return false;
		}

		// Device must be a supported platform before the toolchain is checked.
		String deviceId = cgpMemento.getChipId();
		if (!PlatformUtility.supportPlatform(deviceId)) {
			return false;
		}

		// Compiler names are matched exactly and case-sensitively; any other name is unsupported.
		String toolchainName = cgpMemento.getCompilerName();
		if ("CCRL".equals(toolchainName)) {
			return ToolchianUtility.supportToolchain(CCRL_TOOLCHAIN_ID);
		} else if ("LLVMRL78".equals(toolchainName)) {
			return ToolchianUtility.supportToolchain(LLVM_TOOLCHAIN_ID);
		} else {
			return false;
		}
	}

	/**
	 * Convert CGPMemento as project memento. It's caller's responsibility to
	 * determine whether CGPMemento is supported or not
	 * 
	 * @param cgpMemento
	 * @return
	 */
	public static Memento convertProjectMemento(CGPMemento cgpMemento) {
		// Callers are expected to have passed isSupport first; an unknown compiler still yields an
		// empty "cg" memento rather than null.
		String deviceId = cgpMemento.getChipId();
		String toolchainName = cgpMemento.getCompilerName();

		if ("CCRL".equals(toolchainName)) {
			//options
			Map<String, String> properties = new HashMap<String, String>();
			CCRLAP3MementoGenerator ccrlGenerator = new CCRLAP3MementoGenerator();
			return ccrlGenerator.createProjectMemento(CCRL_TOOLCHAIN_ID,
					deviceId, properties, cgpMemento);
		} else if ("LLVMRL78".equals(toolchainName)) {
			//options
			Map<String, String> properties = new HashMap<String, String>();
			LLVMAP3MementoGenerator llvmGenerator = new LLVMAP3MementoGenerator();
			return llvmGenerator.createProjectMemento(LLVM_TOOLCHAIN_ID,
					deviceId, properties, cgpMemento);
		} else {
			return new Memento("cg");
		}
	}
}
