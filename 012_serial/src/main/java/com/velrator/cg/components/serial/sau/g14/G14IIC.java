/*
 * Computes the fastest IIC clock a G14 channel allows, and answers the pin-related queries it
 * overrides with fixed tables. calculateBaudrateParams takes two limits, one from the supply
 * voltages and one from the operating clock. It stores the smaller one as both hardwaremaxspeed
 * and maxBaudRate. A limit left at Double.MAX_VALUE imposes nothing.
 */
package com.velrator.cg.components.serial.sau.g14;

import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.serial.sau.SAUUtility;
import com.velrator.cg.components.serial.sau.ip1.AbstractIIC;

public class G14IIC extends AbstractIIC {

	public G14IIC(String channel, String channelSelected, String potentialChannels) {
		super(channel, channelSelected,potentialChannels);
	}

	@Override
	protected ICompositeSource initializeComposite() {
		return new G14IICCompositeSource(this);
	}

	@Override
	protected String getBindingId() {
		return G14Constants.IIC_BINDING;
	}

	@Override
	public void calculateBaudrateParams() {
		double fsclmax = Double.MAX_VALUE;
		double fmodemax = Double.MAX_VALUE;
		double fmax = Double.MAX_VALUE;

		IAllocatableOptionSource optionSource = this.getAdapter(IAllocatableOptionSource.class);
		IInputSocket vddMin = optionSource.getInputSocket("VDD_MIN");
		IInputSocket vddValue = optionSource.getInputSocket("VDDValue");
		double vddmin = (Double) vddMin.getValue();
		double vddvalue = (Double) vddValue.getValue();

		// Voltage limit: for example, VDDValue 3.3 with VDD_MIN 2.0 gives 400000, and a VDDValue
		// below 1.6 leaves the limit unlimited.
		if (SAUUtility.isDoubleGe(vddvalue, 2.4)) {
			if (SAUUtility.isDoubleGe(vddmin, 2.7))
				fsclmax = 1E06;
			else if (SAUUtility.isDoubleGe(vddmin, 1.8))
				fsclmax = 400000.0;
		} 
		else if (SAUUtility.isDoubleGe(vddvalue, 1.6)) {
			if (SAUUtility.isDoubleEq(vddmin, 1.6))
				fsclmax = 250000.0;
			else
				fsclmax = 400000.0;
		}

		IInputSocket inputClock = optionSource.getInputSocket("fCLK");
		double tempClock = (Double) inputClock.getValue();

		// fCLK is scaled by 1E06 before it is compared with thresholds of 10000000, 3500000 and
		// 1000000. For example, fCLK 32 becomes 32000000 and gives a mode limit of 1E06.
		if (SAUUtility.isDoubleGe(tempClock * 1E06, 1E07)) {
			fmodemax = 1E06;
		} 
		else if (SAUUtility.isDoubleGe(tempClock * 1E06, 3.5E06)) {
			fmodemax = 400000.0;
		} 
		else if (SAUUtility.isDoubleGe(tempClock * 1E06, 1E06)) {
			fmodemax = 100000.0;
		}

		// Keeps the smaller of the two limits; with the example values above, fmax ends at 400000.
		if (SAUUtility.isDoubleGt(fmax, fsclmax)) {
			fmax = fsclmax;
		}
		if (SAUUtility.isDoubleGt(fmax, fmodemax)) {
			fmax = fmodemax;
		}
		this.hardwaremaxspeed = fmax;
		this.maxBaudRate=hardwaremaxspeed;
	}

	/**
	 * Because && binds tighter than ||, the pior1Value test applies only to num "20". For example,
	 * num "11" at 64 pins returns "1" whatever pior1Value is, and any unmatched case returns null.
	 */
	@Override
	public String getpomnumber(String num, String pincount, String chipname, String pior5Value, String pior1Value) {
		String result = null;

		if ("01".equals(num)
				&& ("48".equals(pincount) || "52".equals(pincount) || "64".equals(pincount))
						|| "11".equals(num) && ("30".equals(pincount) || "32".equals(pincount)
								|| "36".equals(pincount) || "40".equals(pincount) || "44".equals(pincount)
								|| "48".equals(pincount) || "52".equals(pincount) || "64".equals(pincount)
								|| "80".equals(pincount) || "100".equals(pincount))
								|| "20".equals(num) && ("30".equals(pincount) || "32".equals(pincount)
										|| "36".equals(pincount) || "40".equals(pincount) || "44".equals(pincount)
												|| "48".equals(pincount) || "52".equals(pincount) || "64".equals(pincount)
												|| "80".equals(pincount) || "100".equals(pincount)) && "1".equals(pior1Value)) {
			result = "1";
		}
		return result;
	}

	@Override
	public String getpmcnumber(String num, String pincount, String chipname, String pior5Value, String pior3Value) {
		String result = null;

		// The pior5Value test binds only to pin count "100". So num "10" returns "1" at 64 or 80
		// pins, but at 100 pins only when pior5Value is "0".
		if ("10".equals(num)
				&& ("64".equals(pincount) || "80".equals(pincount) || "100".equals(pincount) && "0".equals(pior5Value))) {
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
		return "pior05";
	}
	
	@Override
	public String getpiorname01() {
		return "pior01";
	}

	@Override
	public String getpiorname03() {
		return "pior03";
	}
}
