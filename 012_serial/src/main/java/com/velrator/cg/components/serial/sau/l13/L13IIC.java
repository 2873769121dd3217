/*
 * Configures an IIC function of an L13 serial unit. Besides the L13 ids and panel, it computes the
 * maximum transfer rate as the smaller of two caps, one chosen from VDD_MIN and one from fCLK. The
 * pin-register and PIOR hooks all return "0", and problem checking uses L13DefaultChecker.
 */
package com.velrator.cg.components.serial.sau.l13;

import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.serial.sau.SAUUtility;
import com.velrator.cg.components.serial.sau.ip1.AbstractIIC;

public class L13IIC extends AbstractIIC{
	public L13IIC(String channel, String channelSelected ,String potentialChannels) {
		super(channel, channelSelected, potentialChannels);
	}

	@Override
	protected ICompositeSource initializeComposite() {
		return new L13IICCompositeSource(this);
	}

	@Override
	protected String getSettingId() {
		return L13Constants.IIC_L13STRINGID;
	}

	@Override
	protected String getBindingId() {
		return L13Constants.IIC_L13BINDING;
	}

	@Override
	public void calculateBaudrateParams() {
		final double fMax =Double.MAX_VALUE ;
		
		double fsclmax=fMax;
		double fmodemax=fMax;

		IAllocatableOptionSource optionSource = getAdapter(IAllocatableOptionSource.class);
		IInputSocket vddMin = optionSource.getInputSocket("VDD_MIN");
		double vddmin = (double) vddMin.getValue();
		// Voltage ladder: 2.7 or more allows 1000000, and 1.8 or more allows 400000.
		if (SAUUtility.isDoubleGe(vddmin, 2.7)) {
			fsclmax = 1000000;
		} else if (SAUUtility.isDoubleGe(vddmin, 1.8)) {
			fsclmax = 400000;
		} else if (SAUUtility.isDoubleEq(vddmin, 1.6)) {
			fsclmax = 250000;
		} else {
			fsclmax = fMax;
		}
		
		IInputSocket inputClock = optionSource.getInputSocket("fCLK");
		double tempClock = (double) inputClock.getValue();
		// Clock ladder with thresholds 10, 3.5 and 1 gives caps of 1000000, 400000 and 100000; a
		// clock below 1 leaves this cap at Double.MAX_VALUE.
		if (SAUUtility.isDoubleGe(tempClock, 10)) {
			fmodemax = 1000000;
		} else if (SAUUtility.isDoubleGe(tempClock, 3.5)) {
			fmodemax = 400000;
		} else if (SAUUtility.isDoubleGe(tempClock, 1)) {
			fmodemax = 100000;
		} else {
			fmodemax = fMax;
		}
		
		// Starting from Double.MAX_VALUE and lowering to each cap in turn yields the minimum; for
		// example, VDD_MIN 3.0 gives 1000000 and fCLK 8 gives 400000, so the result is 400000.
		double finalFmax = fMax;
		if(SAUUtility.isDoubleGt(finalFmax, fsclmax)) {
			finalFmax = fsclmax;
		}
		if(SAUUtility.isDoubleGt(finalFmax, fmodemax)) {
			finalFmax = fmodemax;
		}

		hardwaremaxspeed = finalFmax;
		maxBaudRate = hardwaremaxspeed;
	}
	/**
	 * Each of these pin and PIOR queries returns the constant "0", whatever arguments it gets.
	 */
	@Override
	public String getpomnumber(String num, String pincount,String chipname,String pior5Value, String pior1Value) {
		return "0";
	}
	
	@Override
	public String getpmcnumber(String num, String pincount,String chipname,String pior5Value, String pior3Value) {
		return "0";
	}
	
	@Override
	public String getsclsdapmc() {
		return "0";
	}
	
	@Override
	public String getpiorname05() {
		return "0";
	}
	@Override
	public String getpiorname01() {
		return "0";
	}	
	
	@Override
	public String getpiorname03() {
		return "0";
	}
	
	/**
	 * Problem checking uses the L13 checker, which carries only the inherited rules.
	 */
	@Override
	protected AbstractAllocatableProblemChecker initializeProblemChecker() {
		return new L13DefaultChecker(this);
	}
	
}
