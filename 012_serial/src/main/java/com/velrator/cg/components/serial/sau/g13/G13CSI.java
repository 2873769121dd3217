/*
 * Sets up a CSI function on a G13 serial array unit channel by supplying its settings composite,
 * its binding id and its speed limit. calculateBaudrateParams reads the "VDD_MIN" and "VDDValue"
 * input sockets. It picks a maximum transfer clock from a voltage table, which differs between
 * channel 0 and the other channels. It stores that clock as both hardwaremaxspeed and maxBaudRate,
 * and sets minkvalue by channel.
 */
package com.velrator.cg.components.serial.sau.g13;

import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.serial.sau.SAUUtility;
import com.velrator.cg.components.serial.sau.ip1.AbstractCSI;

import java.math.BigDecimal;

/**
 *
 * This class is used to initialize CSI of SAU of G13 microcontroller
 */
public class G13CSI extends AbstractCSI {

	/**
	 *
	 * @param channel
	 * @param channelSelected
	 * @param potentialChannels
	 */
	public G13CSI(String channel, String channelSelected, String potentialChannels) {
		super(channel, channelSelected, potentialChannels);
	}

	@Override
	protected ICompositeSource initializeComposite() {
		return new G13CSICompositeSource(this);
	}

	@Override
	protected String getBindingId() {
		return G13Constants.CSI_BINDING;
	}

	@Override
	public void calculateBaudrateParams() {
		// input for max speed
		IAllocatableOptionSource optionSource = this.getAdapter(IAllocatableOptionSource.class);
		// input EVDD_MIN
		double evddvalue = (double) optionSource.getInputSocket("VDD_MIN").getValue();
		// input VDDValue
		double vddvalue = (double) optionSource.getInputSocket("VDDValue").getValue();
		//hardwaremaxspeed
		double fkcymax = Double.MAX_VALUE;
		// Channel 0 uses at-least comparisons for both voltages. Integer.valueOf throws
		// NumberFormatException if the channel is not a decimal string.
		if (Integer.valueOf(this.getChannel()).intValue() == 0) {
			if (SAUUtility.isDoubleGe(vddvalue, 2.4)) {
				if (SAUUtility.isDoubleGe(evddvalue, 4.0)) {
					// With VDDValue 3.3, VDD_MIN 5.0 gives 16000000 and VDD_MIN 3.0 falls to the
					// next branch; VDD_MIN 2.5 matches neither, so the limit stays at
					// Double.MAX_VALUE.
					fkcymax = 16000000;
				} else if (SAUUtility.isDoubleGe(evddvalue, 2.7)) {
					// about 12 MHz
					fkcymax = 1.2004801920768308E07;
				}
			} else if (SAUUtility.isDoubleGe(vddvalue, 1.8)) {
				// For VDDValue from 1.8 up to 2.4, and likewise from 1.6 up to 1.8 below, a limit
				// is set only when VDD_MIN is at least 2.7; otherwise the limit stays unbounded.
				if (SAUUtility.isDoubleGe(evddvalue, 2.7)) {
					fkcymax = SAUUtility.castIntToDouble(4000000);
				}
			} else if (SAUUtility.isDoubleGe(vddvalue, 1.6)) {
				if (SAUUtility.isDoubleGe(evddvalue, 2.7)) {
					fkcymax = SAUUtility.castIntToDouble(2000000);
				}
			}
			// Channel 0 stores minkvalue 0, and every other channel stores 1 in the branch below.
			minkvalue = 0;
		} else {
			// Other channels use BigDecimal.valueOf, which compares the double's decimal form.
			// Apart from this first VDDValue test and the 2.7 test, every tier needs exact
			// equality, so VDDValue 3.0 with VDD_MIN 2.5 matches no branch and leaves the limit
			// unbounded.
			if (BigDecimal.valueOf(vddvalue).compareTo(BigDecimal.valueOf(2.4)) >= 0) {
				if (BigDecimal.valueOf(evddvalue).compareTo(BigDecimal.valueOf(2.7)) >= 0) {
					fkcymax = SAUUtility.castIntToDouble(8000000);
				} else if (BigDecimal.valueOf(evddvalue).compareTo(BigDecimal.valueOf(2.4)) == 0) {
					fkcymax = SAUUtility.castIntToDouble(4000000);
				} else if (BigDecimal.valueOf(evddvalue).compareTo(BigDecimal.valueOf(1.8)) == 0) {
					fkcymax = SAUUtility.castIntToDouble(2000000);
				}
			} else if (BigDecimal.valueOf(vddvalue).compareTo(BigDecimal.valueOf(1.8)) == 0) {
				// For VDDValue exactly 1.8, VDD_MIN exactly 1.6 gives 1000000 and any other
				// VDD_MIN gives 2000000.
				if (BigDecimal.valueOf(evddvalue).compareTo(BigDecimal.valueOf(1.6)) == 0) {
					fkcymax = SAUUtility.castIntToDouble(1000000);
				} else {
					fkcymax = SAUUtility.castIntToDouble(2000000);
				}
			} else if (BigDecimal.valueOf(vddvalue).compareTo(BigDecimal.valueOf(1.6)) == 0) {
				fkcymax = SAUUtility.castIntToDouble(2000000);
			}
			minkvalue = 1;
		}
		hardwaremaxspeed = fkcymax;
		//Default MaxBaudRate equals MaxBaudrate
		maxBaudRate = fkcymax;
	}
}
