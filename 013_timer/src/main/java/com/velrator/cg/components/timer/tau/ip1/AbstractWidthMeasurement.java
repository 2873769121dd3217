/*
 * Models a timer channel function that measures input pulse high- or low-level width, and hands
 * out a clock-evaluation line through getAdapter. The line turns the available clock lines into
 * selectable measurement ranges. After clock allocation, doAfterAllocClockforLineNeeders calls
 * refreshMeasureRangeItems. It splits the lines into used and unused, builds one range text per
 * divider exponent, orders the texts by exponent, rewrites the WidthRange option, and points
 * clockselector at the line behind the selected range. registerClockTriggers fills inputClock and
 * optWidthRange, which the refresh reads.
 */
package com.velrator.cg.components.timer.tau.ip1;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.component.Allocator;
import com.velrator.cg.components.codegenerator.conflict.AllocatableConflictSource;
import com.velrator.cg.components.codegenerator.conflict.IPinConflictBinding;
import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.ICondition;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.SelectionCondition;
import com.velrator.cg.components.timer.TimerUtility;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public abstract class AbstractWidthMeasurement extends AbstractTAUFunction {

	private AbstractClockEvaluateLine widthMeasurementLine;
	protected String channel;
	
	/**
	 * The field has no initializer, so the null check always passes here and the line is created
	 * eagerly; an overriding createWidthMeasurementLine runs before the subclass constructor body.
	 */
	protected AbstractWidthMeasurement(String channel)
	{
		this.channel = channel;
		if (widthMeasurementLine == null) {
			widthMeasurementLine = createWidthMeasurementLine();
		}
	}
	
	public String getId()
	{
		return "widthMeasurement" + channel;
	}
	
	/**
	 * Joins the LEVEL0 channel value with this channel, e.g. LEVEL0 "0" and channel "1" give
	 * "widthMeasurement01".
	 */
	public String getTagCollectionId()
	{
		return "widthMeasurement" + getChannel(ChannelLevel.LEVEL0) + channel;
	}
	
	public String getName() {
		return "Input pulse high-/low-level width measurement";
	}
	
	public String getType()
	{
		return "widthMeasurement";
	}
	
	protected String getSettingId() {
		return "com.velrator.cg.components.rl78.timer.tau.ip1.widthMeasurement";
	}
	
	/**
	 * Uses the LEVEL1 channel, which initialize sets to this channel; LEVEL1 "2" gives
	 * "Channel2/TAULowHighMeasure2".
	 */
	public String getMappingKey()
	{
		StringBuilder buffer = new StringBuilder();
		buffer.append("Channel" + getChannel(ChannelLevel.LEVEL1));
		buffer.append("/");
		buffer.append("TAULowHighMeasure" + getChannel(ChannelLevel.LEVEL1));
		
		return buffer.toString();
	}
	
	public void initialize(Allocatable parent, Allocator allocator)
	{
		super.initialize(parent, allocator);
		setChannel(ChannelLevel.LEVEL1, channel);
		// The function's condition is built from the option id "channel" plus this channel and the
		// value "widthMeasurement".
		ICondition condition = new SelectionCondition("channel" + channel, "widthMeasurement");
		setCondition(condition);
	}
	
	protected void initializePinConflict(AllocatableConflictSource conflictSource, IPinConflictBinding pinConflictBinding)
	{
		// Only the binding with id "Inputpin" joins the conflict source; every other binding is
		// ignored.
		if (pinConflictBinding.getId().equals("Inputpin"))
		{
			conflictSource.addPinConflictBinding(pinConflictBinding);
		}
	}
	
	@SuppressWarnings("unchecked")
	public <T> T getAdapter(final Class<T> adapterType) {
		// Requests for AbstractClockEvaluateLine get one shared instance, created on first need;
		// any other type goes to the superclass.
		if (adapterType == AbstractClockEvaluateLine.class) {
			if (widthMeasurementLine == null) {
				widthMeasurementLine = createWidthMeasurementLine();
			}
			return (T) (widthMeasurementLine);
		}
		return super.getAdapter(adapterType);
	}

	protected WidthMeasurementLine createWidthMeasurementLine()
	{
		return new WidthMeasurementLine(this,channel);
	}
	
		
	/**
	 * Clock-evaluation line for width measurement that asks for no clock selectors and instead
	 * turns the clock lines into the WidthRange choices.
	 */
	protected static class WidthMeasurementLine extends AbstractClockEvaluateLine
	{
		protected ClockSelector clockselector;
		protected IInputSocket inputClock;
		protected IOption optWidthRange;
		private String channel;
		
		public WidthMeasurementLine(Allocatable allocatable,String channel)
		{
			super(allocatable);
			clockselector = new ClockSelector(this);
			// Starts the selector unallocated: null line, kk value -1, maximum error.
			clockselector.clear();
			this.channel = channel;
		}

		@Override
		public void changeClockLines(List<ClockLine> clklist) {
			// Only channel strings "1" and "3" get the extra line from add8bitsClockLine.
			if(channel.equals("1")||channel.equals("3")){
				add8bitsClockLine(clklist);
			}
		}
		@Override
		public List<ClockSelector> getClockSelectors(List<ClockLine> linelist) {
			// A fresh empty list every time; the line's own clockselector is set in
			// refreshMeasureRangeItems instead.
			return new ArrayList<ClockSelector>();
		}
		
		@Override
		public boolean checkIfWithMinError(ClockSelector cs, double dividedclock) {
			return false;
		}

		@Override
		protected void doAfterAllocClockforSelectors(List<ClockLine> clocklines,
				List<ClockSelector> clklist) {
		}

		@Override
		protected void doAfterAllocClockforLineNeeders(
				List<ClockLine> clocklines, List<ClockSelector> clklist) {
			// Ranges are rebuilt first so that clockselector holds the line of the current
			// selection before listeners are notified.
			refreshMeasureRangeItems(clocklines);
			notifyClock(clockselector);
		}

		@Override
		protected void registerClockTriggers() {
			super.registerClockTriggers();
			
			IAllocatableOptionSource optionSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);
			IAllocatableOptionSource parentSource = getAllocatable().getParent().getAdapter(IAllocatableOptionSource.class);
			
			// fCLK comes from the parent's option source and WidthRange from this allocatable's;
			// both are read later by refreshMeasureRangeItems.
			inputClock = parentSource.getInputSocket("fCLK");
			optWidthRange = optionSource.getOption("WidthRange");
			// The trigger is registered only when the option exists; unregisterClockTriggers
			// applies the same null check.
			if (optWidthRange != null) registerClockTrigger(optWidthRange);
		}
		
		@Override
		protected void unregisterClockTriggers() {
			super.unregisterClockTriggers();
			if (optWidthRange != null) unregisterClockTrigger(optWidthRange);
		}
		
		
		
		/**
		 * The three maps and the list live only for one refresh and are filled in steps: range
		 * text to its line, range text to its divider exponent, and the display order.
		 */
		protected void refreshMeasureRangeItems(final List<ClockLine> clocklines) {
			List<ClockLine> unusedLines = new ArrayList<ClockLine>();
			List<ClockLine> usedLines = new ArrayList<ClockLine>();
			HashMap<String, ClockLine> itemLine = new HashMap<String, ClockLine>();
			HashMap<String, Integer> itemMval = new HashMap<String, Integer>();
			List<String> rangeItems = new ArrayList<String>();
			
			/*set usedLines and unusedLines per the line setting*/
			setUsedLines(clocklines, unusedLines, usedLines);

			/*calculate the measure range by used lines: current line*/
			calculateMeasureRangeByUsedLines(usedLines,rangeItems,itemLine,itemMval);
			
			
			/*calculate the measure range by unused lines: every possible divider*/	
			calculateMeasureRangeByUnusedLines(unusedLines,rangeItems,itemLine,itemMval);
			
			/* sort the range items*/
			sortRangeList(rangeItems,itemMval);

			/*  reset option*/
			resetRangeList(optWidthRange,rangeItems,itemLine,itemMval);
			
			
			// resetRangeList has just ensured that the selection matches a range. A used line
			// keeps its allocated values. An unused line is given the chosen exponent and clock,
			// e.g. fCLK 32 and exponent 5 give 32*1E6/2^5 = 1,000,000.
			String selectedItem = optWidthRange.getSelection().getName();
			if(null!=itemLine.get(selectedItem)){
				if(usedLines.contains(itemLine.get(selectedItem))){
					clockselector.setAllocline(itemLine.get(selectedItem));
				}else{
					// The socket value is cast to Double, so any other value type throws
					// ClassCastException.
					double fclk= (Double) inputClock.getValue();			
					clockselector.setAllocline(itemLine.get(selectedItem));
					clockselector.getAllocline().setNowmvalue(
							itemMval.get(selectedItem));
					clockselector.getAllocline().setNowdividedclock(fclk*1E6/Math.pow(2,itemMval.get(selectedItem)));
				}
			}
		}

		
		/*set used lines and unused lines*/
		protected void setUsedLines(final List<ClockLine> clocklines,
				List<ClockLine> unusedLines,List<ClockLine> usedLines) {
			// A line counts as used when its nowmvalue is 0 or more, because ClockLine.clear sets
			// it to -1. Channels other than "1" and "3" skip lines named "2" and "3", which end up
			// in neither list.
			for(ClockLine line: clocklines){
				if(channel.equals("1")||channel.equals("3")){
					if(line.getNowmvalue()>=0){
						usedLines.add(line);
					}else{
						unusedLines.add(line);
					}
				}else{
					if(!(line.getLinename().equals("2")||line.getLinename().equals("3"))){	
						if(line.getNowmvalue()>=0){
							usedLines.add(line);
						}else{
							unusedLines.add(line);
						}
					}
				}
			}
		}
		
		/*calculate MeasureRange By UsedLines*/
		private void calculateMeasureRangeByUsedLines(
				final List<ClockLine> usedLines,List<String> rangeItems,
				HashMap<String, ClockLine> itemLine,
				HashMap<String, Integer> itemMval) {
			if(!usedLines.isEmpty()){
				for (final ClockLine line : usedLines) 
				{
					// From is 2E6 over the divided clock and to is 131071 over it times 1000. A
					// divided clock of 1,000,000 gives 2.0 and 131.071 before formatting.
					String fromVal = TimerUtility.doubleToString(2E6/line.getNowdividedclock(),RoundingMode.HALF_UP,3);
					String toVal = TimerUtility.doubleToString(131071.0/line.getNowdividedclock()*1000.0,RoundingMode.HALF_UP,3);
					String unit = getAllocatable().getChannel(ChannelLevel.LEVEL0);
					String chan = getAllocatable().getChannel(ChannelLevel.LEVEL1);
					String range = MessagesIP1.bind(MessagesIP1.rangeInfo, new String[] { unit, chan, fromVal, toVal});
					
					// Used lines are processed before unused ones, so when two lines yield the
					// same text the used line and its exponent are kept.
					if (!rangeItems.contains(range)) {
						rangeItems.add(range);
						itemLine.put(range, line);
						itemMval.put(range, line.getNowmvalue());
					}
				}
			}
		}

		/*calculate MeasureRange By UnusedLines*/
		private void calculateMeasureRangeByUnusedLines(
				final List<ClockLine> unusedLines,List<String> rangeItems,
				HashMap<String, ClockLine> itemLine,
				HashMap<String, Integer> itemMval) {
			if(!unusedLines.isEmpty()){
				double fclk= (Double) inputClock.getValue();
				for (final ClockLine line : unusedLines) {
					// Each exponent i in the line's divider list gives one candidate clock, e.g.
					// fCLK 32 and i 0 give 32,000,000.
					for(int i:line.getMdividelist()){
						double clock = fclk*1E6/Math.pow(2,i);
						String fromVal = TimerUtility.doubleToString(2E6/clock,RoundingMode.HALF_UP,3);
						String toVal = TimerUtility.doubleToString(131071.0/clock*1000.0,RoundingMode.HALF_UP,3);
						String unit = getAllocatable().getChannel(ChannelLevel.LEVEL0);
						String chan = getAllocatable().getChannel(ChannelLevel.LEVEL1);
						String range = MessagesIP1.bind(MessagesIP1.rangeInfo, new String[] { unit, chan, fromVal, toVal});
						
						if (!rangeItems.contains(range)) {
							rangeItems.add(range);
							itemLine.put(range, line);
							itemMval.put(range, i);
						}
					}


				}
			}
		}

		
		/*sort the RangeItems*/
		private void sortRangeList(List<String> rangeItems,
				HashMap<String, Integer> itemMval) {
			// Gathers every stored exponent and sorts them ascending; for each one, the first key
			// found in HashMap iteration order with that exponent is appended to rangeItems.
			List<Integer> mlist = new ArrayList<Integer>();

			Iterator i = itemMval.keySet().iterator();

			while (i.hasNext()) {

				mlist.add(itemMval.get((String) i.next()));

			}
			
			Collections.sort(mlist);
			
			rangeItems.clear();
			for(Integer mval:mlist){
				for ( final Iterator iterator = itemMval.keySet().iterator(); iterator.hasNext(); ) 
				{
					final String key = (String) iterator.next();	
					if(itemMval.get(key).intValue()==mval.intValue()){
						rangeItems.add(key);
						break;
					}
				}
			}
		}
		
		/*reset RangeList*/
		private void resetRangeList(IOption widthRange,List<String> rangeItems,
				HashMap<String, ClockLine> itemLine,
				HashMap<String, Integer> itemMval) {
			// The current selection survives if its id equals "WidthRange_<line name>_<exponent>"
			// of some range, e.g. "WidthRange_0_5", or its name equals a range text.
			String selectItemId = widthRange.getSelection().getId();
			String selectRange = widthRange.getSelection().getName();
			boolean selectionExist = false;
			if (selectItemId != null) {
				for (String range : rangeItems) {
					if (selectItemId.equals("WidthRange" + "_"
							+ itemLine.get(range).getLinename() + "_"
							+ String.valueOf(itemMval.get(range)))
							|| selectRange.equals(range)) {
						selectionExist = true;
						break;
					}
				}
			}
			
			// Otherwise the first range, the one with the smallest exponent, is selected; with no
			// ranges, get(0) throws IndexOutOfBoundsException.
			if(!selectionExist){
				widthRange.setSelection("WidthRange" + "_"
						+ itemLine.get(rangeItems.get(0)).getLinename() + "_"
						+ String.valueOf(itemMval.get(rangeItems.get(0))));
			}
			
			
			// Every item is disabled first, and only items whose id matches a current range are
			// renamed to that range text and re-enabled.
			for (IItem rangeItem : widthRange.getItems()) {
				rangeItem.setEnabled(false);
				for (String range : rangeItems) {
					if (rangeItem.getId().equals(
							"WidthRange" + "_"
									+ itemLine.get(range).getLinename() + "_"
									+ String.valueOf(itemMval.get(range)))) {
						rangeItem.setName(range);
						rangeItem.setEnabled(true);
						break;
					}
				}
			}
		}

	}
}
