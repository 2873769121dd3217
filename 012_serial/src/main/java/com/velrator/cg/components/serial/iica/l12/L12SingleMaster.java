/*
 * Defines the L12 single-master IICA function: its ids, UI source and checker, plus the transfer
 * clock limit worked out from the operation mode, the VDD_MIN input and the fCLK input.
 */
package com.velrator.cg.components.serial.iica.l12;

import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.serial.iica.ip1.AbstractSingleMaster;

public class L12SingleMaster extends AbstractSingleMaster {

	@Override
	protected ICompositeSource initializeComposite() {
		return new L12SingleMasterCompositeSource(this);
	}

	@Override
	protected String getSettingId() {
		return L12Constants.L12SINGLEMASTER_SETTINGID;
	}

	@Override
	protected String getBindingId() {
		return L12Constants.SINGLEMASTERL12_BINDING;
	}
	
	@Override
	public double getTransferClockValue() {
		// Starts at the standard-mode limit, so any mode other than standard or fastMode also
		// returns 100000.
		double flimit = 100000.0;
		IAllocatableOptionSource optionSource = getAdapter(IAllocatableOptionSource.class);
		IInputSocket vddMin = optionSource
				.getInputSocket("VDD_MIN");
		IInputSocket inputClock = optionSource
				.getInputSocket("fCLK");
		// These are unboxing casts: a null socket value throws NullPointerException and a value
		// that is not a Double throws ClassCastException.
		double tempClock = (Double) inputClock.getValue();
		double vddmin = (Double) vddMin.getValue();
	
		if (optionSource.getOption("operationMode").isActive(
				"standard")) {
			flimit = 100000.0;
		} else if (optionSource
				.getOption("operationMode").isActive(
						"fastMode")) {
			// Both thresholds must hold for the higher limit: VDD_MIN 3.0 with fCLK 16.0 gives
			// 1000000, while VDD_MIN 2.4 with fCLK 16.0 gives 400000.
			if (vddmin >= 2.7
					&& tempClock >= 10.0) {
				flimit = 1E06;
			} else {
				flimit = 400000.0;
			}

		}
		return flimit;
	}
	
	@Override
	protected AbstractAllocatableProblemChecker initializeProblemChecker() {
		return new L12DefaultChecker(this);
	}
}
