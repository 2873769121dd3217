/*
 * Configures a CSI function of an L13 serial unit. It supplies the L13 binding id, setting id and
 * settings panel, and sets the speed limits from the VDD_MIN option. calculateBaudrateParams reads
 * VDD_MIN, picks a ceiling from a falling ladder of voltage thresholds, writes that ceiling to
 * both hardwaremaxspeed and maxBaudRate, and resets minkvalue to zero.
 */
package com.velrator.cg.components.serial.sau.l13;

import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.serial.sau.SAUUtility;
import com.velrator.cg.components.serial.sau.ip1.AbstractCSI;

public class L13CSI extends AbstractCSI {
	public L13CSI(String channel, String channelSelected ,String potentialChannels) {
		super(channel, channelSelected, potentialChannels);
	}

	
	@Override
	protected ICompositeSource initializeComposite() {
		return new L13CSICompositeSource(this);
	}
	
	@Override
	protected String getBindingId() {
		return L13Constants.CSI_BINDING;

	}

	@Override
	protected String getSettingId() {
		return L13Constants.CSI_SETTING_ID;
	}
	
	@Override
	public void calculateBaudrateParams() {
		IAllocatableOptionSource optionSource = getAdapter(IAllocatableOptionSource.class);
		double VddMinValue = (double) optionSource.getInputSocket("VDD_MIN").getValue();
		double freMax=Double.MAX_VALUE ;
		final double fckymax ;
		// The thresholds are checked from highest to lowest, so the first one met wins; for
		// example, VDD_MIN 2.5 fails 2.7, meets 2.4, and gives 4000000.
		if(VddMinValue >= 2.7) {
			
			// The division is done in int arithmetic before the conversion and gives exactly
			// 5988023.
			fckymax = SAUUtility.castIntToDouble(23952092/4) ;
		}else if(VddMinValue >= 2.4) {
			fckymax = SAUUtility.castIntToDouble(4000000);
		}else if(VddMinValue >= 1.8) {
			fckymax = SAUUtility.castIntToDouble(2000000);
		}else if(VddMinValue >= 1.6) {
			fckymax = SAUUtility.castIntToDouble(1000000);
		}else {
			// A supply below 1.6 gets Double.MAX_VALUE, which leaves the speed uncapped.
			fckymax = freMax;
		}
		
		// Both speed fields get the same ceiling, so the hardware limit and the highest offered
		// baud rate always match for CSI.
		minkvalue = 0;
		hardwaremaxspeed = fckymax;
		maxBaudRate = fckymax;

	}
}
