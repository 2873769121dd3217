/*
 * Sets up an IIC function on a G13 serial array unit channel, with its composite, binding id,
 * speed limit and pin register helpers. calculateBaudrateParams takes the lower of two limits, one
 * derived from the "VDDValue" and "VDD_MIN" voltages and one from the "fCLK" clock, and stores it
 * in hardwaremaxspeed and maxBaudRate. getpomnumber and getpmcnumber return "1" or null depending
 * on the channel, pin count and PIOR values, and the other getters return fixed strings.
 */
package com.velrator.cg.components.serial.sau.g13;

import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.serial.sau.SAUUtility;
import com.velrator.cg.components.serial.sau.ip1.AbstractIIC;

/**
 *
 * This class is used to initialize IIC of SAU of G13 microcontroller
 */
public class G13IIC extends AbstractIIC {

	/**
	 *
	 * @param channel
	 * @param channelSelected
	 * @param potentialChannels
	 */
	public G13IIC(String channel, String channelSelected, String potentialChannels) {
		super(channel, channelSelected, potentialChannels);
	}

	@Override
	protected ICompositeSource initializeComposite() {
		return new G13IICCompositeSource(this);
	}

	@Override
	protected String getBindingId() {
		return G13Constants.IIC_BINDING;
	}

	@Override
	public void calculateBaudrateParams() {
		// Double.MAX_VALUE means no limit, and each limit keeps that value when none of the
		// branches below matches.
		double fsclmax = Double.MAX_VALUE;
		double fmodemax = Double.MAX_VALUE;
		double fmax = Double.MAX_VALUE;
		IAllocatableOptionSource optionSource = this.getAdapter(IAllocatableOptionSource.class);
		IInputSocket vddMin = optionSource.getInputSocket("VDD_MIN");
		IInputSocket vddValue = optionSource.getInputSocket("VDDValue");
		double vddmin = (double) vddMin.getValue();
		double vddvalue = (double) vddValue.getValue();
		if (SAUUtility.isDoubleGe(vddvalue, 2.4)) {
			if (SAUUtility.isDoubleGe(vddmin, 2.7)) {
				fsclmax = 1000000;
			} else if (SAUUtility.isDoubleGe(vddmin, 1.8)) {
				fsclmax = 400000;
			}
		} else if (SAUUtility.isDoubleGe(vddvalue, 1.6)) {
			// For VDDValue from 1.6 up to 2.4, only VDD_MIN exactly 1.6 gives 250000; any other
			// value, including 1.8, gives 400000.
			if (SAUUtility.isDoubleEq(vddmin, 1.6)) {
				fsclmax = 250000;
			} else {
				fsclmax = 400000;
			}
		}
		IInputSocket inputClock = optionSource.getInputSocket("fCLK");
		double tempClock = (double)inputClock.getValue();
		// fCLK is scaled by 1000000 before comparing: 32 gives 1000000, 4 gives 400000, 2 gives
		// 100000, and anything below 1 sets no clock limit.
		if (SAUUtility.isDoubleGe(tempClock * 1000000, 10000000)) {
			fmodemax = 1000000;
		} else if (SAUUtility.isDoubleGe(tempClock * 1000000, 3500000)) {
			fmodemax = 400000;
		} else  if (SAUUtility.isDoubleGe(tempClock * 1000000, 1000000)) {
			fmodemax = 100000;
		}
		// These two steps keep the smaller limit: VDDValue 3.3 with VDD_MIN 2.0 gives 400000, and
		// fCLK 32 gives 1000000, so fmax becomes 400000.
		if (SAUUtility.isDoubleGt(fmax, fsclmax)) {
			fmax = fsclmax;
		}
		if (SAUUtility.isDoubleGt(fmax, fmodemax)) {
			fmax = fmodemax;
		}
		hardwaremaxspeed = fmax;

		//Default MaxBaudRate equals MaxBaudrate
		maxBaudRate = hardwaremaxspeed;
	}

	@Override
	public String getpomnumber(String num, String pincount, String chipname, String pior5Value, String pior1Value) {
		String result = null;
		// Because && binds tighter than ||, this holds for channel "10" on 80- or 64-pin parts,
		// for channel "10" on 128- or 100-pin parts with PIOR5 "0", or for channel "00" or "20"
		// with PIOR1 "1".
		if ("10".equals(num) && ("80".equals(pincount) || "64".equals(pincount) || ("0".equals(pior5Value) && ("128".equals(pincount) || "100".equals(pincount))))
				|| ("00".equals(num) || "20".equals(num)) && "1".equals(pior1Value)) {
			result = "1";
		}
		return result;
	}

	@Override
	public String getpmcnumber(String num, String pincount, String chipname, String pior5Value, String pior3Value) {
		String result = null;
		// Uses the same channel "10" test as getpomnumber but without the PIOR1 clause, so
		// channels "00" and "20" always give null here.
		if ("10".equals(num) && ("80".equals(pincount) || "64".equals(pincount) || (("128".equals(pincount) || "100".equals(pincount)) && "0".equals(pior5Value)))) {
			result = "1";
		}
		return result;
	}

	@Override
	public String getsclsdapmc() {
		return "1314";
	}

	@Override
	public String getpiorname05() {
		return "pior5";
	}

	@Override
	public String getpiorname01() {
		return "pior1";
	}

	@Override
	public String getpiorname03() {
		return "pior3";
	}
}
