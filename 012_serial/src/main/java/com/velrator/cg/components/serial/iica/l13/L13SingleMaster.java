/*
 * Defines the L13 single-master IICA function: its ids, UI source and L13 checker, plus a transfer
 * clock limit chosen from the operation mode, the VDD_MIN input and the fCLK input.
 */
package com.velrator.cg.components.serial.iica.l13;

import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.serial.iica.ip1.AbstractSingleMaster;

public class L13SingleMaster extends AbstractSingleMaster {

	@Override
	protected String getSettingId() {

		return L13Constants.L13SINGLEMASTER_SETTINGID;
	}

	@Override
	protected ICompositeSource initializeComposite() {
		return new L13SingleMasterCompositeSource(this);
	}

	@Override
	protected String getBindingId() {
		return L13Constants.SINGLEMASTERL13_BINDING;
	}
	
	@Override
	public double getTransferClockValue() {
		// The default is the standard-mode limit, so a mode that is neither standard nor fastMode
		// also yields 100000.
		double flimit = 100000.0;
		IAllocatableOptionSource optionSource = getAdapter(IAllocatableOptionSource.class);
		IInputSocket vddMin = optionSource
				.getInputSocket("VDD_MIN");
		IInputSocket inputClock = optionSource
				.getInputSocket("fCLK");
		// Unboxing casts: a null socket value throws NullPointerException, and a value that is not
		// a Double throws ClassCastException.
		double tempClock = (Double) inputClock.getValue();
		double vddmin = (Double) vddMin.getValue();
	
		if (optionSource.getOption("operationMode").isActive(
				"standard")) {
			flimit = 100000.0;
		} else if (optionSource
				.getOption("operationMode").isActive(
						"fastMode")) {
			// The higher limit needs both thresholds: VDD_MIN 2.7 with fCLK 10.0 gives 1000000,
			// but VDD_MIN 2.7 with fCLK 8.0 gives 400000.
			if (vddmin >= 2.7
					&& tempClock >= 10.0) {
				flimit = 1E06;
			} else {
				flimit = 400000.0;
			}

		}
		return flimit;
	}
	
	/*Sets the problem checker for l13*/
	@Override
	protected AbstractAllocatableProblemChecker initializeProblemChecker()
	{
		return new L13DefaultChecker(this);
	}
}
