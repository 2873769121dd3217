/*
 * Provides the CSI function of the L12 serial unit. It takes its binding and setting ids from
 * L12Constants, builds its settings panel through L12CSICompositeSource, and derives its speed
 * limits from the VDD_MIN and fCLK input sockets of its option source.
 */
package com.velrator.cg.components.serial.sau.l12;

import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.serial.sau.SAUUtility;
import com.velrator.cg.components.serial.sau.ip1.AbstractCSI;

public class L12CSI extends AbstractCSI {

	public L12CSI(String channel, String channelSelected, String potentialChannels) {
		super(channel, channelSelected, potentialChannels);
	}

	@Override
	protected ICompositeSource initializeComposite() {
		return new L12CSICompositeSource(this);
	}

	@Override
	protected String getBindingId() {
		return L12Constants.CSI_BINDING;
	}

	@Override
	protected String getSettingId() {
		return L12Constants.CSI_SETTING_ID;
	}

	@Override
	public void calculateBaudrateParams() {
		// The getAdapter result is used without a null check, and the casts to Double throw
		// ClassCastException if either socket holds another type.
		IAllocatableOptionSource optionSource = getAdapter(IAllocatableOptionSource.class);

		double vddminvalue = (Double) optionSource.getInputSocket("VDD_MIN").getValue();

		double fclk = (Double) optionSource.getInputSocket("fCLK").getValue();
		// The highest threshold that VDD_MIN reaches picks the limit. For example, 2.5 fails the
		// 2.7 test and passes the 2.4 test, giving 4000000. Below 1.6 no branch matches, so both
		// limits set at the end stay Double.MAX_VALUE.
		double fkcymax = Double.MAX_VALUE;

		if (vddminvalue >= 2.7) {
			fkcymax = SAUUtility.castIntToDouble(5988023);
		} else if (vddminvalue >= 2.4) {
			fkcymax = SAUUtility.castIntToDouble(4000000);
		} else if (vddminvalue >= 1.8) {
			fkcymax = SAUUtility.castIntToDouble(2000000);
		} else if (vddminvalue >= 1.6) {
			fkcymax = SAUUtility.castIntToDouble(1000000);
		}
		// minkvalue is 0 only for channel 0 with VDD_MIN at least 2.7 and fCLK at most 12, and 1
		// in every other case. Integer.valueOf throws NumberFormatException if the channel string
		// is not numeric.
		if (Integer.valueOf(getChannel()) == 0 && vddminvalue >= 2.7 && fclk <= 12) {
			minkvalue = 0;
		} else {
			minkvalue = 1;
		}
		hardwaremaxspeed = fkcymax;
		maxBaudRate = fkcymax;
	}

}
