/*
 * Defines the interval-timer function of one TAU channel and the clock-evaluation line that picks
 * a clock divisor and register count for it. The outer class builds its ids and mapping key from
 * the channel string. It sets a selection condition, masks the 8-bit options on channels other
 * than "1" and "3", and forwards the INTTAUH interrupt conflict only for those two channels. The
 * nested line reads the interval value, unit and OperationMode options when its clock triggers are
 * registered. It then offers a 16-bit, high 8-bit or low 8-bit selector, and for each divided
 * clock it keeps the register count whose error beats the one stored on the selector.
 * registerClockTriggers has to run before getClockSelectors or checkIfWithMinError, because both
 * read the fields it fills.
 */
package com.velrator.cg.components.timer.tau.ip1;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.component.Allocator;
import com.velrator.cg.components.codegenerator.conflict.AllocatableConflictSource;
import com.velrator.cg.components.codegenerator.conflict.IIntConflictBinding;
import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.ICondition;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.SelectionCondition;
import com.velrator.cg.components.timer.TimerUtility;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public abstract class AbstractIntervalTimer extends AbstractTAUFunction
{

	private AbstractClockEvaluateLine intervalTimerLine;
	private String channel;

	/**
	 * The constructor creates the line through the overridable factory, so the field is set as
	 * soon as construction ends.
	 */
	protected AbstractIntervalTimer(String channel)
	{
		this.channel = channel;

		if (this.intervalTimerLine == null)
		{
			this.intervalTimerLine = this.createIntervalTimerLine();
		}
	}

	@Override
	public String getId()
	{
		return "intervalTimer" + this.channel;
	}

	/**
	 * Joins the unit's LEVEL0 channel with this channel; LEVEL0 "0" and channel "3" give
	 * "intervalTimer03".
	 */
	public String getTagCollectionId()
	{
		return "intervalTimer" + this.getChannel(ChannelLevel.LEVEL0) + this.channel;
	}

	public String getName()
	{
		return "Interval Timer";
	}

	@Override
	public String getType()
	{
		return "intervalTimer";
	}

	protected String getSettingId()
	{
		return "com.velrator.cg.components.rl78.timer.tau.ip1.intervalTimer";
	}

	/**
	 * Depends on initialize having set LEVEL1 to this.channel; for channel "3" the result is
	 * "Channel3/TAUInterval3".
	 */
	public String getMappingKey()
	{
		StringBuilder buffer = new StringBuilder();

		buffer.append("Channel" + this.getChannel(ChannelLevel.LEVEL1));
		buffer.append("/");
		buffer.append("TAUInterval" + this.getChannel(ChannelLevel.LEVEL1));

		return buffer.toString();
	}

	@Override
	public void initialize(Allocatable parent, Allocator allocator)
	{
		super.initialize(parent, allocator);

		this.setChannel(ChannelLevel.LEVEL1, this.channel);

		// The function applies only while option "channel"+channel has the value "intervalTimer".
		ICondition condition = new SelectionCondition("channel" + this.channel, "intervalTimer");
		this.setCondition(condition);
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource)
	{
		super.initializeOptionSource(optionSource);

		// Channels other than "1" and "3" get only the 16-bit setting. The mode and 8-bit options
		// are masked, the 16-bit options lose their conditions, and intPriority then depends only
		// on intEnable being "enable".
		if (!this.channel.equals("1") && !this.channel.equals("3"))
		{
			optionSource.getAnyOption("OperationMode").setMasked(true);
			optionSource.getAnyOption("IntervalValueHigher8bits").setMasked(true);
			optionSource.getAnyOption("IntervalValueLower8bits").setMasked(true);
			optionSource.getAnyOption("IntervalValueUnitHigher8bits").setMasked(true);
			optionSource.getAnyOption("IntervalValueUnitLower8bits").setMasked(true);
			optionSource.getAnyOption("intEnableH").setMasked(true);
			optionSource.getAnyOption("intPriorityH").setMasked(true);
			optionSource.getAnyOption("IntervalValue16bits").setCondition(null);
			optionSource.getAnyOption("IntervalValueUnit16bits").setCondition(null);
			optionSource.getAnyOption("intEnable").setCondition(null);
			optionSource.getAnyOption("intPriority").setCondition(
				new SelectionCondition("intEnable", "enable"));
		}
	}

	@Override
	protected void initializeIntConflict(AllocatableConflictSource conflictSource,
		IIntConflictBinding intConflictBinding)
	{
		// The INTTAUH conflict is registered only on channels "1" and "3", which matches the
		// masking above; every other binding always goes to the superclass.
		if (intConflictBinding.getId().equals("INTTAUH"))
		{
			if (this.channel.equals("1") || this.channel.equals("3"))
			{
				super.initializeIntConflict(conflictSource, intConflictBinding);
			}
		}
		else
		{
			super.initializeIntConflict(conflictSource, intConflictBinding);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T getAdapter(Class<T> adapterType)
	{
		// Returns the same line instance on every call, so its registered triggers and selector
		// state persist between evaluations.
		if (adapterType == AbstractClockEvaluateLine.class)
		{

			if (this.intervalTimerLine == null)
			{
				this.intervalTimerLine = this.createIntervalTimerLine();
			}
			return (T) this.intervalTimerLine;
		}

		return super.getAdapter(adapterType);
	}

	protected IntervalTimerLine createIntervalTimerLine()
	{
		return new IntervalTimerLine(this);
	}

	protected static class IntervalTimerLine extends AbstractClockEvaluateLine
	{
		private IOption modeOption;
		private IItem intervalValueItem16bits;
		private IItem intervalValueItemHigher8bits;
		private IItem intervalValueItemLower8bits;
		private IOption unitOption16bits;
		private IOption unitOptionHigher8bits;
		private IOption unitOptionLower8bits;
		private IInputSocket inputClock;
		/**
		 * Replaced with a new list on every getClockSelectors call; it holds the selectors offered
		 * for clock allocation.
		 */
		List<ClockSelector> clklist;

		/**
		 * Three selectors are reused across evaluations and cleared each time; the two 8-bit
		 * selectors carry the tag "8bit".
		 */
		private ClockSelector cs16bits = new ClockSelector(this);
		private ClockSelector csLow8bits = new ClockSelector(this);
		private ClockSelector csHigh8bits;

		public IntervalTimerLine(Allocatable allocatable)
		{
			super(allocatable);

			this.csLow8bits.setTag("8bit");
			this.csHigh8bits = new ClockSelector(this);
			this.csHigh8bits.setTag("8bit");
		}

		@Override
		public void changeClockLines(List<ClockLine> clklist)
		{
			// Extra 8-bit clock lines are added in every 8-bit mode. With no OperationMode option
			// the timer counts as 16-bit and the list is left unchanged.
			if (this.modeOption != null && !this.modeOption.isActive("16bits"))
			{
				add8bitsClockLine(clklist);
			}
		}

		/**
		 * add custom Clock Selectors to Line
		 * 
		 * @return List<ClockSelector>
		 */
		@Override
		public List<ClockSelector> getClockSelectors(List<ClockLine> linelist)
		{
			// Reset all three selectors before choosing which one to offer, so values from the
			// last evaluation do not carry over.
			this.cs16bits.clear();
			this.csHigh8bits.clear();
			this.csLow8bits.clear();

			// A missing OperationMode option is handled exactly like "16bits".
			if (this.modeOption == null)
			{
				// 16 bits
				this.addClockSelectors(this.intervalValueItem16bits, this.unitOption16bits,
					this.cs16bits);

			}
			else if (this.modeOption.isActive("16bits"))
			{
				// 16 bits
				this.addClockSelectors(this.intervalValueItem16bits, this.unitOption16bits,
					this.cs16bits);

			}
			else if (this.modeOption.isActive("High8bits"))
			{
				// 8bits high
				this.addClockSelectors(this.intervalValueItemHigher8bits,
					this.unitOptionHigher8bits, this.csHigh8bits);

			}
			else if (this.modeOption.isActive("Low8bits"))
			{
				// 8bits low
				this.addClockSelectors(this.intervalValueItemLower8bits, this.unitOptionLower8bits,
					this.csLow8bits);

			}
			else
			{
				// In the remaining mode both halves run, but only the selector chosen by
				// getUsed8bitsClkSelector is offered; the list is empty when neither half has
				// valid input.
				this.clklist = new ArrayList<ClockSelector>();

				ClockSelector cs = this.getUsed8bitsClkSelector();
				if (cs != null)
				{
					if (cs == this.csHigh8bits)
					{
						this.clklist.add(this.csHigh8bits);
					}
					else if (cs == this.csLow8bits)
					{
						this.clklist.add(this.csLow8bits);
					}
				}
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

			// The 100.0 default survives only in the remaining-mode branch, when cs is neither
			// 8-bit selector.
			double input = 100.0;
			int regmax = 0xffff;

			if (this.modeOption == null)
			{
				// 16 bits
				input = this.calculateInputValue(this.intervalValueItem16bits, this.unitOption16bits);

			}
			else if (this.modeOption.isActive("16bits"))
			{
				// 16 bits
				input = this.calculateInputValue(this.intervalValueItem16bits, this.unitOption16bits);

			}
			else if (this.modeOption.isActive("High8bits"))
			{
				// 8bits high
				input = this.calculateInputValue(this.intervalValueItemHigher8bits,
					this.unitOptionHigher8bits);
				regmax = 0xff;
			}
			else if (this.modeOption.isActive("Low8bits"))
			{
				// 8bits low
				input = this.calculateInputValue(this.intervalValueItemLower8bits,
					this.unitOptionLower8bits);
				regmax = 0xff;
			}
			else
			{
				if (cs == this.csLow8bits)
				{
					input = this.calculateInputValue(this.intervalValueItemLower8bits,
						this.unitOptionLower8bits);
				}
				else if (cs == this.csHigh8bits)
				{
					input = this.calculateInputValue(this.intervalValueItemHigher8bits,
						this.unitOptionHigher8bits);
				}
				regmax = 0xff;
			}

			// Register holds the count minus one, rounded to nearest and kept within [1, regmax].
			// Example: input 0.001 at dividedclock 32000 gives (int)32.5 - 1 = 31, realvalue
			// 32/32000 = 0.001, err 0.
			int reg = (int) (input * dividedclock + 0.5) - 1;
			reg = reg < 1 ? 1 : reg;
			reg = reg > regmax ? regmax : reg;

			double realvalue = (reg + 1) / dividedclock;
			double err = Math.abs(realvalue - input);

			// Only a strictly smaller error replaces the selector's stored value; on a tie the
			// earlier divisor is kept and false is returned.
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
			// Notify only for selectors this line provides that actually received an allocated
			// clock line.
			for (ClockSelector cs : clklist)
			{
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

			// Own options come from this function's option source, the fCLK socket from the
			// parent's. The mode and 8-bit fields stay null when OperationMode is absent.
			IAllocatableOptionSource optionSource =
				this.getAllocatable().getAdapter(
					IAllocatableOptionSource.class);
			IAllocatableOptionSource parentSource =
				this.getAllocatable().getParent().getAdapter(
					IAllocatableOptionSource.class);
			this.inputClock = parentSource.getInputSocket("fCLK");

			// for 16 bits
			this.modeOption = optionSource.getOption("OperationMode");
			this.intervalValueItem16bits =
				optionSource.getOption("IntervalValue16bits").getItem("IntervalValue16bitsValue");
			this.unitOption16bits = optionSource.getOption("IntervalValueUnit16bits");

			this.registerClockTrigger(this.intervalValueItem16bits);
			this.registerClockTrigger(this.unitOption16bits);

			if (this.modeOption != null)
			{
				this.registerClockTrigger(this.modeOption);

				// for High 8 bits
				this.intervalValueItemHigher8bits =
					optionSource.getOption("IntervalValueHigher8bits").getItem(
						"IntervalValueHigher8bitsValue");
				this.unitOptionHigher8bits = optionSource.getOption("IntervalValueUnitHigher8bits");

				// for Low 8 bits
				this.intervalValueItemLower8bits =
					optionSource.getOption("IntervalValueLower8bits").getItem(
						"IntervalValueLower8bitsValue");
				this.unitOptionLower8bits = optionSource.getOption("IntervalValueUnitLower8bits");

				this.registerClockTrigger(this.intervalValueItemHigher8bits);
				this.registerClockTrigger(this.unitOptionHigher8bits);
				this.registerClockTrigger(this.intervalValueItemLower8bits);
				this.registerClockTrigger(this.unitOptionLower8bits);
			}
		}

		@Override
		protected void unregisterClockTriggers()
		{
			super.unregisterClockTriggers();

			// Mirrors registerClockTriggers: the mode and 8-bit triggers are removed under the
			// same modeOption check that added them.
			this.unregisterClockTrigger(this.intervalValueItem16bits);
			this.unregisterClockTrigger(this.unitOption16bits);

			if (this.modeOption != null)
			{
				this.unregisterClockTrigger(this.modeOption);
				this.unregisterClockTrigger(this.intervalValueItemHigher8bits);
				this.unregisterClockTrigger(this.unitOptionHigher8bits);
				this.unregisterClockTrigger(this.intervalValueItemLower8bits);
				this.unregisterClockTrigger(this.unitOptionLower8bits);
			}
		}

		/**
		 * Offers cs alone when the value is within range for the unit, or an empty list otherwise.
		 */
		private void addClockSelectors(IItem intervalValueItem, IOption unitOption, ClockSelector cs)
		{
			this.clklist = new ArrayList<ClockSelector>();

			if (this.checkInputValid(intervalValueItem.getInput(), unitOption))
			{
				this.clklist.add(cs);
			}
		}

		/**
		 * get the clock allocated clockselector
		 * 
		 * @return ClockSelector
		 */
		private ClockSelector getUsed8bitsClkSelector()
		{
			// When both halves are valid, the one with the larger scaled value wins (low 2.0
			// against high 1.5 picks low), and a tie goes to high. If only one half is valid it is
			// returned, and null when none is.
			if (this.checkInputValid(this.intervalValueItemHigher8bits.getInput(),
				this.unitOptionHigher8bits)
				&& this.checkInputValid(this.intervalValueItemLower8bits.getInput(),
					this.unitOptionLower8bits))
			{
				double txtlow =
					this.calculateInputValue(this.intervalValueItemLower8bits,
						this.unitOptionLower8bits);
				double txthigh =
					this.calculateInputValue(this.intervalValueItemHigher8bits,
						this.unitOptionHigher8bits);

				if (txtlow > txthigh)
				{
					return this.csLow8bits;
				}
				else
				{
					return this.csHigh8bits;
				}

			}
			else if (this.checkInputValid(this.intervalValueItemHigher8bits.getInput(),
				this.unitOptionHigher8bits))
			{
				return this.csHigh8bits;
			}
			else if (this.checkInputValid(this.intervalValueItemLower8bits.getInput(),
				this.unitOptionLower8bits))
			{
				return this.csLow8bits;
			}

			return null;
		}

		/**
		 * Parses the text entry and divides it by the unit's scale, giving the value in the unit
		 * that checkIfWithMinError multiplies by the divided clock.
		 */
		protected double calculateInputValue(IItem input, IOption unitOption)
		{
			BigDecimal inputVal =
				TimerUtility.parseBigDecimalInput(input.getInput()).divide(
					BigDecimal.valueOf(TAUUtility.getScale(unitOption)));

			return inputVal.doubleValue();
		}

		protected boolean checkInputValid(String input, IOption unitOption)
		{
			// get the setting information
			int fractionDigits = TAUUtility.getFractionDigits(unitOption);
			// Reads the current fCLK value from the input socket set in registerClockTriggers.
			int scale = TAUUtility.getScale(unitOption);

			// get the background information
			double clock = (Double) this.inputClock.getValue();
			double max;
			double min;

			// The unit option's id picks the limits, so any unit option other than the 16-bit one
			// gets the 8-bit range.
			if (unitOption.getId().equals("IntervalValueUnit16bits"))
			{
				// 16 bits
				max = 0x10000 * Math.pow(2.0, 15.0) / (clock * 1000000 / scale);
				min = 2.0 / (clock * 1000000 / scale);
			}
			else
			{
				// 8 bits
				max = 256 * Math.pow(2.0, 14.0) / (clock * 1000000 / scale);
				min = 4.0 / (clock * 1000000 / scale);
			}

			// Max is passed with RoundingMode.DOWN, min with RoundingMode.UP, together with the
			// unit's fraction digits.
			return TimerUtility.calculateDoubleInput(input, max, RoundingMode.DOWN, min,
				RoundingMode.UP, fractionDigits);
		}
	}
}
