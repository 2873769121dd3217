/*
 * Models a PWM master channel that picks the clock divider for its cycle and passes the allocated
 * clock on to its slaves. The line's getClockSelectors offers one selector when the cycle input
 * falls within limits derived from the parent's fCLK input. checkIfWithMinError turns a candidate
 * divided clock into a 16-bit register value and keeps the best error. After allocation,
 * doAfterAllocClockforSelectors notifies this line's own selectors, which the slave lines then
 * look up by channel. registerClockTriggers must run first, because it fills the cycle item, unit
 * option and input clock that the other methods read.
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
import com.velrator.cg.components.timer.tau.ip1.condition.PWMMasterCondition;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public abstract class AbstractPWMMaster extends AbstractTAUFunction
{
	private AbstractClockEvaluateLine pwmMasterLine;
	
	private String channel;	
	
	/**
	 * constructor with channel
	 * @param channel
	 */
	protected AbstractPWMMaster(String channel)
	{
		this.channel = channel;
		
		if(null == pwmMasterLine)
		{
			pwmMasterLine = createPWMMasterLine();
		}		
	}
	
	@Override
	public String getId()
	{
		return "pwmMaster" + this.channel;
	}
	
	public String getTagCollectionId()
	{
		return "pwmMaster" + this.getChannel(ChannelLevel.LEVEL0)+this.channel;
	}
	
	public String getName()
	{
		return "PWM output(master)";
	}
	
	@Override
	public String getType()
	{
		return "pwmMaster";
	}
	
	protected String getSettingId()
	{
		return "com.velrator.cg.components.rl78.timer.tau.ip1.pwmMaster";
	}
	
	public String getMappingKey()
	{
		StringBuilder buffer = new StringBuilder();
		
		buffer.append("Channel" + this.getChannel(ChannelLevel.LEVEL1));
		buffer.append("/");
		buffer.append("TAUPWMMaster" + this.getChannel(ChannelLevel.LEVEL1));
		buffer.append("/");
		// For channel 2 the key is "Channel2/TAUPWMMaster2/PWMMaster2"; every part comes from the
		// LEVEL1 channel set in initialize.
		buffer.append("PWMMaster" + this.getChannel(ChannelLevel.LEVEL1));
		
		return buffer.toString();
	}
	
	@Override
	public void initialize(Allocatable parent, Allocator allocator)
	{
		super.initialize(parent,allocator);
		setChannel(ChannelLevel.LEVEL1,this.channel);
		
		ICondition condition = new PWMMasterCondition("channel" + this.channel);
		setCondition(condition);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public <T> T getAdapter(Class<T> adapterType)
	{
		// Only the clock evaluate line is answered here, and it is created on demand if missing.
		if(adapterType != AbstractClockEvaluateLine.class)
		{
			return super.getAdapter(adapterType);
		}
		
		if(null == pwmMasterLine)
		{
			pwmMasterLine = createPWMMasterLine();
		}
		
		return (T)pwmMasterLine;
	}
	
	protected PWMMasterLine createPWMMasterLine()
	{
		return new PWMMasterLine(this);
	}
	
	protected static class PWMMasterLine extends AbstractClockEvaluateLine
	{
		private IOption unitOption;
		private IItem cycleItem;
		private IInputSocket inputClock;
		/**
		 * Holds the list built by the last getClockSelectors call; it is package-visible and
		 * reassigned on each call.
		 */
		List<ClockSelector> clklist;
		
		public PWMMasterLine(Allocatable allocatable)
		{
			super(allocatable);
		}
		
		@Override
		public void changeClockLines(List<ClockLine> clklist)
		{
			
		}
		
		@Override
		public List<ClockSelector> getClockSelectors(List<ClockLine> linelist)
		{
			clklist = new ArrayList<ClockSelector>();
			
			// An invalid cycle input yields an empty list, so this master offers no clock to the
			// allocator.
			if(this.checkInputValid(cycleItem.getInput()))
			{
				clklist.add(new ClockSelector(this));
			}	
			
			return clklist;
		}
		
		@Override
		public boolean checkIfWithMinError(ClockSelector cs, double dividedclock)
		{
			boolean valid = false;
			
			int scale = TAUUtility.getScale(unitOption);
			
			if(!this.checkInputValid(cycleItem.getInput()))
			{
				return valid;
			}
			
		//	assumed the input is valid
			double cycle = TimerUtility.parseBigDecimalInput(cycleItem.getInput()).doubleValue();
			
			// Dividing by the unit scale gives the cycle in the same units as one over
			// dividedclock. The cast truncates, so adding 0.5 rounds to nearest, and subtracting 1
			// makes the period reg plus one ticks. For example, cycle 1 with scale 1000 and
			// dividedclock 1e6 gives 999.5, so reg is 999.
			double input = cycle / scale;
			int reg = (int)(input * dividedclock + 0.5 - 1);	//Round off			
			
			// Clamps reg into 0 to 0xffff, then measures how far the achievable period
			// (reg+1)/dividedclock is from the request. In the example, 1000/1e6 equals 0.001, so
			// the error is 0.
			reg = (reg > 0)?reg:0;
			reg = (reg > 0xffff)?0xffff:reg;			
			
			double realvalue = (reg + 1)/dividedclock;
			double err = Math.abs(input - realvalue);			
			// The selector keeps only a strictly smaller error, so among equal results the first
			// candidate tried stays.
			if(err < cs.getErrorpercent())
			{
				cs.setAllockkvalue(reg);
				cs.setErrorpercent(err);
				valid = true;
			}
			
			return valid;
		}
		
		@Override
		protected void doAfterAllocClockforSelectors(
				List<ClockLine> clocklines, List<ClockSelector> clklist)
		{
			for(ClockSelector cs : clklist)
			{
				// Only selectors this line provides that received a clock line are notified; the
				// slave lines look for these same selectors.
				if(cs.getProvider().equals(this) && null != cs.getAllocline())
				{
					notifyClock(cs);
				}
			}
		}		
		
		@Override		
		protected void doAfterAllocClockforLineNeeders(
				List<ClockLine> clocklines, List<ClockSelector> clklist)
		{
		}
		
		@Override		
		protected void registerClockTriggers()
		{
			super.registerClockTriggers();
			
			IAllocatableOptionSource optionSource = this.getAllocatable().getAdapter(IAllocatableOptionSource.class);
		    IAllocatableOptionSource parentSource = this.getAllocatable().getParent().getAdapter(IAllocatableOptionSource.class);
	
			IOption cycleOption = optionSource.getOption("cycleValue");
			cycleItem = cycleOption.getItem("cycleValue");
			registerClockTrigger(cycleItem);
			
			unitOption = optionSource.getOption("cycleUnit");
			registerClockTrigger(unitOption);	
			
			// The fCLK socket is read only for its value in checkInputValid and is not registered
			// as a trigger.
			inputClock = parentSource.getInputSocket("fCLK");
		}
		
		@Override
		protected void unregisterClockTriggers()
		{
			super.unregisterClockTriggers();
			unregisterClockTrigger(cycleItem);
			unregisterClockTrigger(unitOption);
		}
		
		protected boolean checkInputValid(String input)
		{
			int fractionDigits = TAUUtility.getFractionDigits(unitOption);		
			int scale = TAUUtility.getScale(unitOption);
			
			// The clock value is multiplied by 1000000 for the limits. For example, clock 32 and
			// scale 1 give a minimum of 1/32e6. The maximum bound is rounded down, the minimum
			// rounded up, and both use the unit's fraction digits.
			double clock = (Double)inputClock.getValue();

			double max = 65536 * Math.pow(2, 15)/(clock * 1000000) * scale;
			double min = (1/(clock * 1000000))*scale;
			
			return (TimerUtility.calculateDoubleInput(input, max, RoundingMode.DOWN,
					                                  min, RoundingMode.UP, fractionDigits));
		}	
	}
}
