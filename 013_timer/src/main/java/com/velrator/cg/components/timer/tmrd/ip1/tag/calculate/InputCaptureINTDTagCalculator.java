/*
 * Computes the input-capture D interrupt symbol from the EnInterruptD, PinELC, TRDIODPin and
 * TRDGRDSelect options. The interrupt is reported enabled only when its own option is enabled
 * together with an enabled capture source.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class InputCaptureINTDTagCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource source =
				getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption intD0 = source.getOption("EnInterruptD");
		IOption chkElc = source.getOption("PinELC");
		IOption chkTRDGRDCount = source.getOption("TRDIODPin");
		IOption cmbTRDGRDRegFunc = source.getOption("TRDGRDSelect");
		String tagValue = ""; //$NON-NLS-1$
		do {
			// Enabled when EnInterruptD is on and either PinELC is enabled, or TRDIODPin is
			// enabled with TRDGRDSelect set to general. For example, EnInterruptD on with only
			// TRDIODPin enabled and TRDGRDSelect not general gives the disable symbol.
			if ((intD0.isActive("enable") && chkElc.isActive("enable")) //$NON-NLS-1$ //$NON-NLS-2$
					|| (intD0.isActive("enable") && chkTRDGRDCount.isActive("enable") //$NON-NLS-1$ //$NON-NLS-2$
							&& cmbTRDGRDRegFunc.isActive("general"))) { //$NON-NLS-1$
				tagValue = "_08_TMRD_IMID_ENABLE"; //$NON-NLS-1$
			} else {
				tagValue = "_00_TMRD_IMID_DISABLE"; //$NON-NLS-1$
			}
			// The break is unconditional, so the loop runs exactly once.
			break;
		} while (true);
		return tagValue;
	}

}
