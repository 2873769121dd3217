/*
 * Defines the multiple-PWM master function of one TAU channel and the clock-evaluation line that
 * picks its clock divisor and 16-bit period register. The outer class builds its ids, a three-part
 * mapping key and a MultiPWMMasterCondition from the channel string. The line registers the cycle
 * value and unit options as clock triggers and takes fCLK from the parent. It then offers one new
 * selector when the cycle is in range and keeps, per divided clock, the register count with the
 * smallest error. registerClockTriggers must run before selectors are requested, since cycleItem,
 * unitOption and inputClock are set there.
 */
package com.velrator.cg.components.timer.tau.ip1;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.component.Allocator;
import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.ICondition;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.timer.TimerUtility;
import com.velrator.cg.components.timer.tau.ip1.condition.MultiPWMMasterCondition;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public abstract class AbstractMultiPWMMaster extends AbstractTAUFunction
{

	private AbstractClockEvaluateLine multiPWMMasterLine;
	private String channel;

	/**
	 * The line is created eagerly through the overridable factory, so it exists once construction
	 * ends.
	 */
	protected AbstractMultiPWMMaster(String channel)
	{
		this.channel = channel;

		if (this.multiPWMMasterLine == null)
		{
			this.multiPWMMasterLine = this.createMultiPWMMasterLine();
		}
	}

	@Override
	public String getId()
	{
		return "multiPWMMaster" + this.channel;
	}

	public String getTagCollectionId()
	{
		return "multiPWMMaster" + this.getChannel(ChannelLevel.LEVEL0) + this.channel;
	}

	public String getName()
	{
		return "Multiple PWM output(master)";
	}

	@Override
	public String getType()
	{
		return "multiPWMMaster";
	}

	protected String getSettingId()
	{
		return "com.velrator.cg.components.rl78.timer.tau.ip1.multiPWMMaster";
	}

	/**
	 * For LEVEL1 channel "2" this yields "Channel2/TAUMultiPWMMaster2/PWMMaster2"; it depends on
	 * initialize having set LEVEL1.
	 */
	public String getMappingKey()
	{
		StringBuilder buffer = new StringBuilder();

		buffer.append("Channel" + this.getChannel(ChannelLevel.LEVEL1));
		buffer.append("/");
		buffer.append("TAUMultiPWMMaster" + this.getChannel(ChannelLevel.LEVEL1));
		buffer.append("/");
		buffer.append("PWMMaster" + this.getChannel(ChannelLevel.LEVEL1));

		return buffer.toString();
	}

	@Override
	public void initialize(Allocatable parent, Allocator allocator)
	{
		super.initialize(parent, allocator);

		this.setChannel(ChannelLevel.LEVEL1, this.channel);

		ICondition condition = new MultiPWMMasterCondition("channel" + this.channel);
		this.setCondition(condition);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T getAdapter(Class<T> adapterType)
	{
		// Hands out the one cached line, so its triggers stay registered across calls.
		if (adapterType == AbstractClockEvaluateLine.class)
		{

			if (this.multiPWMMasterLine == null)
			{
				this.multiPWMMasterLine = this.createMultiPWMMasterLine();
			}
			return (T) this.multiPWMMasterLine;
		}

		return super.getAdapter(adapterType);
	}

	protected MultiPWMMasterLine createMultiPWMMasterLine()
	{
		return new MultiPWMMasterLine(this);
	}

	protected static class MultiPWMMasterLine extends AbstractClockEvaluateLine
	{
		private IOption unitOption;
		private IItem cycleItem;
		private IInputSocket inputClock;
		List<ClockSelector> clklist;

		public MultiPWMMasterLine(Allocatable allocatable)
		{
			super(allocatable);
		}

		@Override
		public void changeClockLines(List<ClockLine> clklist)
		{
			// empty
		}

		/**
		 * add custom Clock Selectors to Line
		 * 
		 * @return List<ClockSelector>
		 */
		@Override
		public List<ClockSelector> getClockSelectors(List<ClockLine> linelist)
		{
			// A new selector is created on every call, so no allocation state carries over between
			// evaluations.
			this.clklist = new ArrayList<ClockSelector>();

			if (this.checkInputValid(this.cycleItem.getInput()))
			{
				this.clklist.add(new ClockSelector(this));
			}

			return this.clklist;
		}

		/**
		 * calculate err between real value and the input value
		 * 
		 * @param cs
		 * @param dividedclock
		 * @return boolean
		 */
		@Override
		public boolean checkIfWithMinError(ClockSelector cs, double dividedclock)
		{
			boolean valid = false;

			int scale = TAUUtility.getScale(this.unitOption);

			// Invalid input rejects every divided clock and leaves the selector untouched.
			if (!this.checkInputValid(this.cycleItem.getInput()))
			{
				return valid;
			}

			double cycle =
				TimerUtility.parseBigDecimalInput(this.cycleItem.getInput()).doubleValue();
			double input = (double) (cycle / scale);

			// Register is the period count minus one, clamped to [0, 0xffff]. Example: cycle 1000
			// with scale 1000 gives input 1.0, and at dividedclock 2000 the result is (int)1999.5
			// = 1999, realvalue 1.0, err 0.
			int reg = (int) (input * dividedclock + 0.5 - 1);
			reg = reg > 0 ? reg : 0;
			reg = reg > 0xffff ? 0xffff : reg;

			double realvalue = (reg + 1) / dividedclock;
			double err = Math.abs(input - realvalue);

			// Only a strictly lower error replaces the stored register and error, and that is the
			// only case that returns true.
			if (err < cs.getErrorpercent())
			{
				cs.setAllockkvalue(reg);
				cs.setErrorpercent(err);
				valid = true;
			}

			return valid;
		}

		/**
		 * do something after allocate the clocks for selectors
		 * 
		 * @param clocklines
		 * @param clklist
		 */
		@Override
		protected void doAfterAllocClockforSelectors(List<ClockLine> clocklines,
			List<ClockSelector> clklist)
		{
			for (ClockSelector cs : clklist)
			{
				// Only selectors provided by this line that received an allocated clock line
				// trigger a notification.
				if (cs.getProvider().equals(this) && cs.getAllocline() != null)
				{
					this.notifyClock(cs);
				}
			}
		}

		/**
		 * do something after allocate the clocks for Line Needers
		 * 
		 * @param clocklines
		 * @param clklist
		 */
		@Override
		protected void doAfterAllocClockforLineNeeders(List<ClockLine> clocklines,
			List<ClockSelector> clklist)
		{
			// empty
		}

		@Override
		protected void registerClockTriggers()
		{
			super.registerClockTriggers();

			IAllocatableOptionSource optionSource =
				this.getAllocatable().getAdapter(
					IAllocatableOptionSource.class);
			IAllocatableOptionSource parentSource =
				this.getAllocatable().getParent().getAdapter(
					IAllocatableOptionSource.class);

			IOption cycleOption = optionSource.getOption("cycleValue");
			this.cycleItem = cycleOption.getItem("cycleValue");
			this.registerClockTrigger(this.cycleItem);

			this.unitOption = optionSource.getOption("cycleUnit");
			this.registerClockTrigger(this.unitOption);

			// checkInputValid reads this socket, so it must be set before getClockSelectors runs.
			this.inputClock = parentSource.getInputSocket("fCLK");
		}

		@Override
		protected void unregisterClockTriggers()
		{
			super.unregisterClockTriggers();

			// Removes the same two triggers that registerClockTriggers added.
			this.unregisterClockTrigger(this.cycleItem);
			this.unregisterClockTrigger(this.unitOption);
		}

		protected boolean checkInputValid(String input)
		{
			// get the setting information
			int fractionDigits = TAUUtility.getFractionDigits(this.unitOption);
			int scale = TAUUtility.getScale(this.unitOption);

			// get the background information
			double clock = (Double) this.inputClock.getValue();
			// Clock 32 and scale 1000 give max = 65536*32768/32000000*1000 = 67108.864 and min =
			// 1000/32000000 = 0.00003125.
			double max = 0x10000 * Math.pow(2.0, 15.0) / (clock * 1000000) * scale;
			double min = 1.0 / (clock * 1000000) * scale;

			return TimerUtility.calculateDoubleInput(input, max, RoundingMode.DOWN, min,
				RoundingMode.UP, fractionDigits);
		}
	}
}
