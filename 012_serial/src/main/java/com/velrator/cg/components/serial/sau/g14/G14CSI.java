/*
 * Sets the fastest transfer clock a G14 CSI channel may use, based on the supply voltage inputs.
 * It stores that clock as both the hardware limit and the maximum baud rate, and records the
 * channel's minimum divider value in minkvalue. Its composite and binding id tie it to the G14 CSI
 * settings page.
 */
package com.velrator.cg.components.serial.sau.g14;

import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.serial.sau.SAUUtility;
import com.velrator.cg.components.serial.sau.ip1.AbstractCSI;

public class G14CSI extends AbstractCSI {

	public G14CSI(String channel, String channelSelected, String potentialChannels) {
		super(channel, channelSelected,potentialChannels);
	}

	@Override
	protected ICompositeSource initializeComposite() {
		return new G14CSICompositeSource(this);
	}

	@Override
	protected String getBindingId() {
		return G14Constants.CSI_BINDING;
	}

	@Override
	public void calculateBaudrateParams() {
		IAllocatableOptionSource optionSource = this.getAdapter(IAllocatableOptionSource.class);
		// Both inputs are unboxed from Double, so a missing value fails here with a
		// NullPointerException. Double.MAX_VALUE stays as the limit when no voltage band below
		// matches.
		double evddvalue = (Double) optionSource.getInputSocket("VDD_MIN").getValue();
		double vddvalue = (Double) optionSource.getInputSocket("VDDValue").getValue();
		double fkcymax = Double.MAX_VALUE;

		// Channel 0 uses its own voltage table. For example, VDDValue 3.3 with VDD_MIN 3.0 gives
		// 12004801.920768308, and VDDValue 2.0 with VDD_MIN 3.0 gives 4000000.
		if (Integer.valueOf(this.getChannel()) == 0) {
			 if (SAUUtility.isDoubleGe(vddvalue, 2.4)) {
				 if (SAUUtility.isDoubleGe(evddvalue, 4.0)) {
					 fkcymax = 16000000;
				}			 
				else if (SAUUtility.isDoubleGe(evddvalue, 2.7)) {
					fkcymax = 12004801.920768308;
				}
			}
			 else if (SAUUtility.isDoubleGe(vddvalue, 1.8)) {
				 if (SAUUtility.isDoubleGe(evddvalue, 2.7)) {
					 fkcymax = SAUUtility.castIntToDouble(4000000);
				}
			}
			 else if (SAUUtility.isDoubleGe(vddvalue, 1.6)) {
				 if (SAUUtility.isDoubleGe(evddvalue, 2.7)) {
					 fkcymax = SAUUtility.castIntToDouble(2000000);
				}
			 }
			minkvalue = 0;
		} 
		else {
			// Other channels match the lower VDD_MIN levels by equality only. So VDDValue 3.0 with
			// VDD_MIN 2.4 gives 4000000, while VDD_MIN 2.5 keeps Double.MAX_VALUE.
			if (SAUUtility.isDoubleGe(vddvalue, 2.4)) {
				if (SAUUtility.isDoubleGe(evddvalue, 2.7)) {
					fkcymax = SAUUtility.castIntToDouble(8000000);
				} 
				else if (SAUUtility.isDoubleEq(evddvalue, 2.4)) {
					fkcymax = SAUUtility.castIntToDouble(4000000);
				} 
				else if (SAUUtility.isDoubleEq(evddvalue, 1.8)) {
					fkcymax = SAUUtility.castIntToDouble(2000000);
				}
			} 
			else if (SAUUtility.isDoubleEq(vddvalue,  1.8)) {
				if (SAUUtility.isDoubleEq(evddvalue,  1.6)) {
					fkcymax = SAUUtility.castIntToDouble(1000000);
				} 
				else {
					fkcymax = SAUUtility.castIntToDouble(2000000);
				}
			} 
			else if (SAUUtility.isDoubleEq(vddvalue, 1.6)) {
				fkcymax = SAUUtility.castIntToDouble(2000000);
			}
			minkvalue = 1;
		}
		
		this.hardwaremaxspeed=fkcymax;
		this.maxBaudRate=fkcymax;
	}
}
