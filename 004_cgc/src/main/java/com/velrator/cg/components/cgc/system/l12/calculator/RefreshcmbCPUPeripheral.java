/*
 * Builds the display text for the "cpuPeripheralOptDynamic" item of the CPU/peripheral option from
 * the main system clock. registerCalculateTriggers looks up the peer options, stores them in
 * fields and registers them as triggers, so it must run before calculateInput, which reads those
 * fields. calculateInput picks the internal high-speed clock when "fih" is active and the hscFreq
 * text frequency otherwise. It then writes the frequency times 1000 with the source name in
 * parentheses. Invalid text input stops the update.
 */
package com.velrator.cg.components.cgc.system.l12.calculator;

import com.velrator.cg.components.cgc.CGCUtility;
import com.velrator.cg.components.cgc.system.ip1.IP1Constants;
import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;

import java.math.RoundingMode;
import java.util.Objects;

public class RefreshcmbCPUPeripheral extends AbstractItemValueCalculator
{

	/**
	 * Peer option whose active item ("fih" or "fmx") decides which clock feeds the refresh text.
	 */
	private IOption mainSysClockSettingOpt;

	private IOption cmbHighInternalCmbOpt;

	private IOption highSpeedOcoBtnOpt;

	private IOption hscFreqTxtOpt;

	private IOption cpuPeripheralCombo;

	protected IOption subSysClockOpt;

	private static final String FNAME_REF_FIH = "fIH";
	private static final String FNAME_REF_FMX = "fMX";

	@Override
	protected void calculateInput()
	{
		IItem dynamicItem = cpuPeripheralCombo.getItem("cpuPeripheralOptDynamic");

		double fMAINRefresh;
		String fNAMERefresh;
		// With "fih" active the value comes from the high-speed internal combo; in every other
		// case getHighSystermClock is used, which returns 0 unless "fmx" is active.
		if (this.mainSysClockSettingOpt.isActive("fih"))
		{
			// get fIH
			fMAINRefresh = getHighInternaClock();
			fNAMERefresh = FNAME_REF_FIH;
		}
		else
		{
			// get fMX
			try
			{
				fMAINRefresh = getHighSystermClock();
				fNAMERefresh = FNAME_REF_FMX;
			}
			catch (Exception e)
			{
				CGCUtility.logException(getClass(), "input error", e);
				return;
			}
		}

		// check refresh item
		if (fMAINRefresh > 0)
		{
			dynamicItem.setEnabled(true);
			String itemStr = doubleToString(fMAINRefresh * 1000,
					RoundingMode.DOWN, 2) + " (" + fNAMERefresh + ")";
			dynamicItem.setInput(itemStr);
		}

	}

	/**
	 * These overloads skip null options and items, so a lookup that finds nothing is not
	 * registered as a trigger.
	 */
	protected void registerNonNullCalculateTrigger(IOption option)
	{
		if (Objects.nonNull(option))
		{
			registerCalculateTrigger(option);
		}
	}

	protected void registerNonNullCalculateTrigger(IItem item)
	{
		if (Objects.nonNull(item))
		{
			registerCalculateTrigger(item);
		}
	}

	@Override
	protected void registerCalculateTriggers()
	{
		super.registerCalculateTriggers();
		IAllocatableOptionSource optionSource = this.getItem().getOption().getPeers();
		this.mainSysClockSettingOpt = optionSource
				.getOption("mainSysClockSetting");

		IOption cmbHighInternalBtnOpt = optionSource.getOption("highSpeedOcoBtnOpt");
		this.highSpeedOcoBtnOpt = optionSource
				.getOption("highSpeedOcoBtnOpt");

		this.hscFreqTxtOpt = optionSource.getOption("hscFreq");

		subSysClockOpt = optionSource
				.getOption("subSysClockOpt");
		this.cmbHighInternalCmbOpt = optionSource.getOption("highSpeedOcCombOpt");
		this.cpuPeripheralCombo = optionSource
				.getOption("cpuPeripheralOpt");

		// hscFreqTxtOpt is used here without a null check, so the "hscFreq" peer option must
		// exist.
		IItem item = hscFreqTxtOpt.getItem("hscFreqTxt");

		registerNonNullCalculateTrigger(mainSysClockSettingOpt);

		registerNonNullCalculateTrigger(cmbHighInternalBtnOpt);
		registerNonNullCalculateTrigger(highSpeedOcoBtnOpt);

		registerNonNullCalculateTrigger(subSysClockOpt);

		registerNonNullCalculateTrigger(cmbHighInternalCmbOpt);

		registerNonNullCalculateTrigger(item);
	}

	/**
	 * Returns 0 when the high-speed on-chip oscillator button is not "enable" and the main clock
	 * selection is "fmx"; otherwise returns the value of the selected combo item.
	 */
	private double getHighInternaClock()
	{
		double clk;
		boolean isHighSpeedOcoBtnOpt = highSpeedOcoBtnOpt
				.isActive("enable");
		IItem item = mainSysClockSettingOpt.getSelection();

		if (!isHighSpeedOcoBtnOpt
				&& item.getId().equals("fmx"))
		{
			clk = 0d;
		}
		else
		{
			clk = cmbHighInternalCmbOpt.getSelection().getValue();
		}
		return clk;
	}

	private double getHighSystermClock()
	{
		Double clk = 0d;
		Double clkInput = 0d;
		if (this.mainSysClockSettingOpt.isActive("fmx"))
		{
			IItem txtItem = hscFreqTxtOpt.getItem(
					"hscFreqTxt");
			String hscFerqInput = txtItem.getInput();
			try
			{
				clkInput = parseDoubleInput(hscFerqInput);
			}
			catch (Exception e)
			{
				CGCUtility.logException(getClass(), "input error", e);
				// If the default input also fails to parse, the exception reaches calculateInput's
				// catch.
				clkInput = parseDoubleInput(txtItem.getDefaultInput());
			}
			// The parsed value must lie within HSC_FREQ_TXT_MIN..HSC_FREQ_TXT_MAX, compared as
			// long values.
			if ((clkInput < IP1Constants.HSC_FREQ_TXT_MIN.longValue())
					|| (clkInput > IP1Constants.HSC_FREQ_TXT_MAX.longValue()))
			{
				throw new NumberFormatException();
			}
			clk = clkInput;
		}
		return clk;
	}

	@Override
	protected void calculateRegisterValue()
	{
	}

	@Override
	protected void calculateActualInput()
	{

	}
}
