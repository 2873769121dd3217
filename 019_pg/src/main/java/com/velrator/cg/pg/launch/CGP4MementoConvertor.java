package com.velrator.cg.pg.launch;

import com.velrator.cg.core.service.platform.PlatformUtility;
import com.velrator.cg.core.service.project.CGPMemento;
import com.velrator.cg.core.service.serialize.Memento;
import com.velrator.cg.core.service.toolchain.ToolchianUtility;
import com.velrator.cg.pg.memento.CCRLAP4MementoGenerator;
import com.velrator.cg.pg.memento.LLVMAP4MementoGenerator;

import java.util.HashMap;
import java.util.Map;

/*
 * Convert exported memento object from CGP4 source memento 
 */
public class CGP4MementoConvertor {
	private static final String CCRL_TOOLCHAIN_ID = "com.velrator.cg.toolchain.ccrl";
	private static final String LLVM_TOOLCHAIN_ID = "com.velrator.cg.toolchain.llvm";

	private CGP4MementoConvertor() {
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
		// Inverse of the AP3 test, so each memento is claimed by at most one of the two
		// convertors.
		if(cgpMemento.isForAP3()){
			return false;
		}

		String deviceId = cgpMemento.getChipId();
		if (!PlatformUtility.supportPlatform(deviceId)) {
			return false;
		}

		// Same exact compiler names as the AP3 convertor; keep both lists in step.
		String toolchainName = cgpMemento.getCompilerName();
		if ("CCRL".equals(toolchainName)) {
			return ToolchianUtility.supportToolchain(CCRL_TOOLCHAIN_ID);
		} else if ("LLVMRL78".equals(toolchainName)) {
			return ToolchianUtility.supportToolchain(LLVM_TOOLCHAIN_ID);
		}

		return false;
	}

	/**
	 * Convert CGPMemento as project memento. It's caller's responsibility to
	 * determine whether CGPMemento is supported or not
	 * 
	 * @param cgpMemento
	 * @return
	 */
	public static Memento convertProjectMemento(CGPMemento cgpMemento) {
		// No support check here; an unknown compiler falls through to an empty "cg" memento.
		String deviceId = cgpMemento.getChipId();
		String toolchainName = cgpMemento.getCompilerName();

		if ("CCRL".equals(toolchainName)) {
			//options
			Map<String, String> properties = new HashMap<String, String>();
			CCRLAP4MementoGenerator ccrlGenerator = new CCRLAP4MementoGenerator();
			return ccrlGenerator.createProjectMemento(CCRL_TOOLCHAIN_ID,
					deviceId, properties, cgpMemento);
		} else if ("LLVMRL78".equals(toolchainName)) {
			//options
			Map<String, String> properties = new HashMap<String, String>();
			LLVMAP4MementoGenerator llvmGenerator = new LLVMAP4MementoGenerator();
			return llvmGenerator.createProjectMemento(LLVM_TOOLCHAIN_ID,
					deviceId, properties, cgpMemento);
		} 
			return new Memento("cg");
	}
}
