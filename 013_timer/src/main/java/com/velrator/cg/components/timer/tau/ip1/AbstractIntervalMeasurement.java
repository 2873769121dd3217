/*
 * Models a TAU channel function that measures input pulse intervals and keeps its interval-range
 * option in step with the available clock lines. The outer class identifies the function by its
 * channel, attaches a selection condition in initialize, and returns one lazily created
 * IntervalMeasurementLine through getAdapter. When its clock triggers are registered, the line
 * reads the fCLK input socket and the InputSource and IntervalRange options. After clock
 * allocation it splits the clock lines into used and unused ones, turns each candidate divider
 * into a range text, sorts the texts by divider exponent, rewrites the option items and binds its
 * clock selector to the line behind the selected range.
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
import com.velrator.cg.components.codegenerator.setting.SelectionCondition;
import com.velrator.cg.components.timer.TimerUtility;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public abstract class AbstractIntervalMeasurement extends AbstractTAUFunction {

	/**
	 * Created in the constructor, or on demand in getAdapter if still null, so the adapter lookup
	 * returns the same instance each time.
	 */
	private AbstractClockEvaluateLine intervalMeasurementLine;
	
	/**
	 * Channel number as text; it feeds the ids, the LEVEL1 channel set in initialize and the
	 * channel-specific rules of the line.
	 */
	protected String channel;

	protected AbstractIntervalMeasurement(final String channel) {
		this.channel = channel;
		if (this.intervalMeasurementLine == null){
			this.intervalMeasurementLine = createIntervalMeasurementLine();
		}
	}


	public String getId() {
		return "intervalMeasurement" + channel;
	}

	public String getTagCollectionId() {
		// Unlike getId, this id also includes the LEVEL0 channel, so it differs per unit as well
		// as per channel.
		return "intervalMeasurement" + getChannel(ChannelLevel.LEVEL0) + channel;
	}

	public String getName() {
		return "Input pulse interval measurement";
	}

	public String getType() {
		return "intervalMeasurement";
	}

	protected String getSettingId() {
		return "com.velrator.cg.components.rl78.timer.tau.ip1.internalMeasurement";
	}

	public String getMappingKey() {
		// Uses the LEVEL1 channel, which initialize sets to the channel field; for channel "2"
		// this yields "Channel2/TAUIntervalMeasure2".
		StringBuilder buffer = new StringBuilder();

		// put them together.
		buffer.append("Channel" + getChannel(ChannelLevel.LEVEL1));
		buffer.append("/");
		buffer.append("TAUIntervalMeasure" + getChannel(ChannelLevel.LEVEL1));

		return buffer.toString();
	}

	public void initialize(Allocatable parent, Allocator allocator) {

		super.initialize(parent, allocator);
		this.setChannel(ChannelLevel.LEVEL1, channel);

		// Ties this function to the value "intervalMeasurement" of the setting named "channel"
		// followed by the channel number.
		ICondition condition = new SelectionCondition("channel" + channel,
				"intervalMeasurement");
		this.setCondition(condition);
	}
	
	public <T> T getAdapter(Class<T> adapterType) {
		// Only the AbstractClockEvaluateLine type is answered here; any other type goes to the
		// superclass.
		if (adapterType == AbstractClockEvaluateLine.class) {
			if (this.intervalMeasurementLine == null) {
				this.intervalMeasurementLine = createIntervalMeasurementLine();
			}
			return adapterType.cast((Object) this.intervalMeasurementLine);
		}
		return super.getAdapter(adapterType);
	}
	
	/**
	 * Overridable factory used by both the constructor and getAdapter.
	 */
	protected IntervalMeasurementLine createIntervalMeasurementLine(){
		return new IntervalMeasurementLine(this,channel); 
	}
	
/**
 * provide for interval measurement pulse input
 *
 */
	protected static class IntervalMeasurementLine extends AbstractClockEvaluateLine {
		
		/**
		 * This field and intervalRange are assigned only in registerClockTriggers and are read by
		 * the range calculation, so that registration must run first.
		 */
		protected IInputSocket inputClock;
		private IOption inputSource;
		protected IOption intervalRange;

		/**
		 * Rebuilt on each getClockSelectors call; it holds either the one shared clockselector or
		 * nothing.
		 */
		private List<ClockSelector> clklist;
		/**
		 * One selector instance is reused across calls; getClockSelectors clears it and resets its
		 * tag each time.
		 */
		protected ClockSelector clockselector=new ClockSelector(this);
		private String channel;

		public IntervalMeasurementLine(Allocatable allocatable,String channel) {
			super(allocatable);
			this.channel=channel;
		}

		public void changeClockLines(List<ClockLine> clklist) {
			// Only channels "1" and "3" get the extra 8-bit clock line; setUsedLines treats the
			// same channels differently.
			if(channel.equals("1")||channel.equals("3"))
				add8bitsClockLine(clklist);
		}
		

		public List<ClockSelector> getClockSelectors(List<ClockLine> linelist) {
			clklist=new ArrayList<ClockSelector>();
			clockselector.clear();
			
			// With the FIL or FSUB input source active, the selector is tagged mustalloc and
			// returned for allocation. Otherwise it is left out, and refreshMeasureRangeItems
			// picks its line from the selected range instead.
			if(inputSource!=null&&(inputSource.isActive("FIL")||inputSource.isActive("FSUB"))){
				clockselector.setTag("mustalloc");
				clklist.add(clockselector);
			}else{
				clockselector.setTag("");
			}
			return clklist;
		}
	
		// check input clock's range
		public boolean checkIfWithMinError(ClockSelector cs, double dividedclock) {
			boolean valid = false;
			boolean rdofSUBCheckde=(inputSource!=null&&inputSource.isActive("FSUB"));
			// Bounds depend on whether FSUB is active; a null input source counts as not FSUB, and
			// the check is inclusive at both ends.
			double fmin = rdofSUBCheckde ? 65536 : 30000;
			double fmax = rdofSUBCheckde ? 4.315611136E9 : 1.96608E9 ;
			
			if (dividedclock >= fmin && dividedclock <= fmax)
				valid = true;
			return valid;
		} 

	@Override
		protected void doAfterAllocClockforSelectors(List<ClockLine> clocklines,List<ClockSelector> clklist) {
		}

		@Override
		protected void doAfterAllocClockforLineNeeders(List<ClockLine> clocklines,List<ClockSelector> clklist) {
			// Ranges are refreshed before notifying, so any line binding made there is in place
			// when the selector is notified.
			refreshMeasureRangeItems(clocklines);
			notifyClock(clockselector);
		}
		

	@Override
		protected void registerClockTriggers() {
			super.registerClockTriggers();
			
			IAllocatableOptionSource optionSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);
			IAllocatableOptionSource parentSource=getAllocatable().getParent().getAdapter(IAllocatableOptionSource.class);
			
			// The fCLK socket comes from the parent allocatable and the two options from this
			// allocatable; an option that is missing is not registered as a trigger.
			inputClock=parentSource.getInputSocket("fCLK");
			inputSource=optionSource.getOption("InputSource");
			intervalRange=optionSource.getOption("IntervalRange");
			if(inputSource!=null){
				this.registerClockTrigger(inputSource);
			}
			if(intervalRange!=null){
				this.registerClockTrigger(intervalRange);
			}
		}
	@Override
		protected void unregisterClockTriggers() {
			super.unregisterClockTriggers();
			
			if (this.inputSource != null) {
				this.unregisterClockTrigger(this.inputSource);
			}
			if (this.intervalRange != null) {
				this.unregisterClockTrigger(this.intervalRange);
			}
	
		}

		/**
		 * collect the measurable ranges of the used and unused clock lines,
		 * rebuild the range list and allocate the line of the selected range
		 */
		protected void refreshMeasureRangeItems(List<ClockLine> clocklines) {
			List<ClockLine> unusedLines = new ArrayList<ClockLine>();
			List<ClockLine> usedLines = new ArrayList<ClockLine>();
			HashMap<String, ClockLine> itemLine = new HashMap<String, ClockLine>();
			HashMap<String, Integer> itemMval = new HashMap<String, Integer>();
			List<String> rangeItems = new ArrayList<String>();

			// The clock lines are partitioned, then used lines are turned into ranges before
			// unused ones, so a used line keeps a range text that both could produce.
			setUsedLines(clocklines, unusedLines, usedLines);
			
			calculateMeasureRangeByUsedLines(usedLines, rangeItems, itemLine,
					itemMval);
			calculateMeasureRangeByUnusedLines(unusedLines, rangeItems,
					itemLine, itemMval);
			sortRangeList(rangeItems, itemMval);
			
			resetRangeList(intervalRange, rangeItems, itemLine, itemMval);
			
			String selectedItem;
			selectedItem = intervalRange.getSelection().getName();
			// A mustalloc selector keeps the line the allocator gave it.
			if(!clockselector.getTag().equals("mustalloc")){
				if(usedLines.contains(itemLine.get(selectedItem))&&itemLine.get(selectedItem)!=null){
					clockselector.setAllocline(itemLine.get(selectedItem));
				}else{
					// For an unused line, the selector's line gets the range's divider exponent
					// and a divided clock of fCLK times 1000000 over 2 to that exponent; with fCLK
					// 32 and exponent 5 that is 32000000 / 32 = 1000000.
					double fclk = (Double) inputClock.getValue();
					clockselector.setAllocline(itemLine.get(selectedItem));
					clockselector.getAllocline().setNowmvalue(itemMval.get(selectedItem));
					clockselector.getAllocline().setNowdividedclock(fclk
							* 1000000d / Math.pow(2, itemMval.get(selectedItem)));
				}
			}
		}
		protected void setUsedLines(List<ClockLine> clocklines, List<ClockLine> unusedLines, List<ClockLine> usedLines) {
			for (ClockLine line : clocklines) {
				// For channels other than "1" and "3", lines named "2" and "3" are dropped
				// entirely. A non-negative current m value marks a line as used, and a negative
				// one marks it as unused.
				if(!(channel.equals("1")||channel.equals("3"))){
					if(line.getLinename().equals("2")||line.getLinename().equals("3")){
						continue;
					}
					if (line.getNowmvalue()>= 0) {
					usedLines.add(line);
					} else {
						unusedLines.add(line);
					}
				}else{
					if (line.getNowmvalue() >= 0) {
					usedLines.add(line);
					} else {
						unusedLines.add(line);
					}
				}
			}
		}

		private void calculateMeasureRangeByUsedLines(List<ClockLine> usedLines,
				List<String> rangeItems, HashMap<String, ClockLine> itemLine,
				HashMap<String, Integer> itemMval) {
			if (!usedLines.isEmpty()){
			for (ClockLine line : usedLines) {
				// Each used line yields one range from its current divided clock. The lower bound
				// is 2000000 over the clock and the upper bound is 131071 over the clock times
				// 1000, both rounded half up to 3 decimals; a clock of 1000000 gives 2.000 and
				// 131.071.
				String temp1 = TimerUtility.doubleToString(
						2000000d / line.getNowdividedclock(),
						RoundingMode.HALF_UP, 3);
				String temp2 = TimerUtility.doubleToString(131071d
						/ line.getNowdividedclock() * 1000d,
						RoundingMode.HALF_UP, 3);
				String unit = getAllocatable().getChannel(ChannelLevel.LEVEL0);
				String chan = getAllocatable().getChannel(ChannelLevel.LEVEL1);
				String range = MessagesIP1.bind(MessagesIP1.rangeInfo,
						new String[] { unit,chan,temp1, temp2 });
				// Ranges are keyed by their text, so a later line producing the same text is
				// ignored and the first line and m value are kept.
				if (!rangeItems.contains(range)) {
					rangeItems.add(range);
					itemLine.put(range, line);
					itemMval.put(range, line.getNowmvalue());
				}
			}
			}
			
		}

		private void calculateMeasureRangeByUnusedLines(
				List<ClockLine> unusedLines, List<String> rangeItems,
				HashMap<String, ClockLine> itemLine,
				HashMap<String, Integer> itemMval) {
			if (!unusedLines.isEmpty()){
			double fclk = (Double) inputClock.getValue();
			for (ClockLine line : unusedLines) {
				double w = fclk * 1000000d;
				// Each unused line yields one candidate per divider exponent in its divide list,
				// computed from fCLK the same way as in refreshMeasureRangeItems.
				for (int mval : line.getMdividelist()) {
					double clock = w / Math.pow(2, mval);
					String temp1 = TimerUtility.doubleToString(
							2000000d / clock, RoundingMode.HALF_UP, 3);
					String temp2 = TimerUtility.doubleToString(
							131071d / clock * 1000d, RoundingMode.HALF_UP, 3);
					String unit = getAllocatable().getChannel(ChannelLevel.LEVEL0);
					String chan = getAllocatable().getChannel(ChannelLevel.LEVEL1);
					String range = MessagesIP1.bind(MessagesIP1.rangeInfo,
							new String[] { unit,chan, temp1, temp2 });
					if (!rangeItems.contains(range)) {
						rangeItems.add(range);
						itemLine.put(range, line);
						itemMval.put(range, mval);
					}
				}
			}
			}
		}

		private void sortRangeList(List<String> rangeItems,
				HashMap<String, Integer> itemMval) {
			List<Integer> mlist = new ArrayList<Integer>();
			// Orders the range texts by ascending m value; for each sorted value, the inner loop
			// takes the first key in the map's iteration order that has that value.
			for (String key : itemMval.keySet()) {
				mlist.add(itemMval.get(key));
			}
			Collections.sort(mlist);
			rangeItems.clear();
			for (int i : mlist) {
				for (String key : itemMval.keySet()) {
					if (itemMval.get(key) == i) {
						rangeItems.add(key);
						break;
					}
				}
			}
		}
	
		private void resetRangeList(IOption intervalRange,
				List<String> rangeItems, HashMap<String, ClockLine> itemLine,
				HashMap<String, Integer> itemMval) {
			// The current selection is kept if its id matches "IntervalRange_<line name>_<m>" for
			// some range, or if its name equals a range text.
			String selectItemId = intervalRange.getSelection().getId();
			String selectRange = intervalRange.getSelection().getName();
			boolean selectionExist = false;
			if (selectItemId != null){
				for (String range : rangeItems) {
					if (selectItemId.equals("IntervalRange_"
							+ itemLine.get(range).getLinename() + "_"
							+ String.valueOf(itemMval.get(range)))
							|| selectRange.equals(range)) {
						selectionExist = true;
						break;
					}
				}
			}
			// Otherwise the first range after sorting, the one with the smallest m value, becomes
			// the selection; this expects rangeItems to be non-empty.
			if (!selectionExist) {
				intervalRange.setSelection("IntervalRange_"
						+ itemLine.get(rangeItems.get(0)).getLinename() + "_"
						+ String.valueOf(itemMval
								.get(rangeItems.get(0))));
			}

			// Every option item is disabled first, then re-enabled with the range text as its name
			// only if its id matches a computed range, so items with no matching clock line stay
			// disabled.
			for (IItem rangeItem : intervalRange.getItems()) {
				rangeItem.setEnabled(false);
				for (String range : rangeItems) {
					if (rangeItem.getId().equals(
							"IntervalRange_"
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
