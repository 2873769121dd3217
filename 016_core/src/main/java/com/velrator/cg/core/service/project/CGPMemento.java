package com.velrator.cg.core.service.project;

import com.velrator.cg.core.service.serialize.Memento;

/**
 * A legacy .cgp project file (AP3 or AP4 format) with the chip and compiler it names.
 */
public class CGPMemento {

	/**
	 * All four values are fixed at construction. The chip and compiler come from the caller, not
	 * from this memento.
	 */
	private final Memento memento;

	private final boolean forAP3;

	private final String chipId;

	private final String compilerName;

	/**
	 * @param memento the root of the .cgp file
	 * @param forAP3 true for the AP3 format, false for AP4
	 * @param chipId the device of the .cgp project
	 * @param compilerName the compiler of the .cgp project
	 */
	public CGPMemento(Memento memento, boolean forAP3, String chipId, String compilerName) {
		this.memento = memento;
		this.forAP3 = forAP3;
		this.chipId = chipId;
		this.compilerName = compilerName;
	}

	public Memento getMemento() {
		return memento;
	}

	public boolean isForAP3() {
		return forAP3;
	}

	public String getChipId() {
		return chipId;
	}

	public String getCompilerName() {
		return compilerName;
	}
}
