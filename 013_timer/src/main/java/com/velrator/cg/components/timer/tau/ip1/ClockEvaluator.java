/*
 * Assigns clock divider settings for a timer unit. It keeps a list of evaluate lines found as
 * adapters on the unit's children. On each evaluation it builds fresh clock lines, gathers clock
 * selectors from the enabled evaluate lines, and picks a divider m and a divided clock for each
 * line, placing each selector on a line only where its provider's error check passes. attachTo
 * collects the lines, evaluates once and then registers listeners, so later child changes and
 * changes to the fCLK socket's selection, inputs, value or effectiveness re-run triggerEvaluate.
 * Selectors are grouped by their must-alloc line names, and each group goes through a must-alloc
 * step, an 8-bit step on lines "2" and "3", and a 16-bit step, before enabled evaluate lines get
 * two callbacks, selectors first.
 */
package com.velrator.cg.components.timer.tau.ip1;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.allocatable.ChildChangedEvent;
import com.velrator.cg.components.codegenerator.allocatable.IChildChangedListener;
import com.velrator.cg.components.codegenerator.iosocket.IInput;
import com.velrator.cg.components.codegenerator.iosocket.IInputEffectiveListener;
import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.iosocket.IInputSocketInputListener;
import com.velrator.cg.components.codegenerator.iosocket.IInputSocketSelectionListener;
import com.velrator.cg.components.codegenerator.iosocket.IInputValueListener;
import com.velrator.cg.components.codegenerator.iosocket.InputEffectiveChangedEvent;
import com.velrator.cg.components.codegenerator.iosocket.InputSockectInputEvent;
import com.velrator.cg.components.codegenerator.iosocket.InputSockectSelectionEvent;
import com.velrator.cg.components.codegenerator.iosocket.InputValueEvent;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public class ClockEvaluator {

	/**
	 * Set by attachTo and cleared by dettachFrom; every divided-clock computation reads fCLK
	 * through this unit, so evaluation needs it non-null.
	 */
	private AbstractTAU tauAllocatable;
	/**
	 * Kept in the order lines were added. This order decides which line adjusts the clock lines
	 * first, which selector comes first (divideCalculate seeds its groups from it) and the order
	 * of callbacks.
	 */
	private List<AbstractClockEvaluateLine> lines;
	/**
	 * Holds the lines built by the latest triggerEvaluate and is null until the first evaluation;
	 * nowlinelist then refers to the same list object, not a copy.
	 */
	private List<ClockLine> clocklines;
	private List<ClockLine> nowlinelist;

	public List<ClockLine> getClocklines() {
		return clocklines;
	}
	public List<ClockLine> getNowlinelist() {
		return nowlinelist;
	}

	public ClockEvaluator(){
		lines = new LinkedList<AbstractClockEvaluateLine>();
	}

	/**
	 * clocklines must be assigned before selectors are gathered, because getNowClockSelectors
	 * reads the field. With no lines nothing more happens. With no selectors the callbacks still
	 * run once with an empty selector list. Otherwise each group is calculated and its callbacks
	 * run before the next group, with the full line list but only that group's selectors.
	 */
	public void triggerEvaluate(){
		clocklines = getLineList();
		nowlinelist = clocklines;
		List<ClockSelector> clklist = getNowClockSelectors();
		if (clocklines.isEmpty()) return;
		if (clklist.isEmpty()) {
			doAfterAllocClockforSelectors(clocklines,clklist);
			doAfterAllocClockforLineNeeders(clocklines,clklist);
			return;
		} else {
			// HashMap has no fixed iteration order, so groups are processed in no set order. If
			// the first selector's must-alloc list is null the map is empty, and no calculation or
			// callback runs.
			HashMap<List<ClockLine>,List<ClockSelector>> dic = divideCalculate(clklist);
			for (Map.Entry<List<ClockLine>, List<ClockSelector>>  entry : dic.entrySet()) {
				calculateClock(entry.getKey(), entry.getValue());
				doAfterAllocClockforSelectors(clocklines,entry.getValue());
				doAfterAllocClockforLineNeeders(clocklines,entry.getValue());
			}
		}
	}


	/**
	 * The unit is stored first because setup of the evaluate lines and getDividedClock read it;
	 * listeners are registered only after this first evaluation, and later evaluations come from
	 * them.
	 */
	public final  void attachTo(AbstractTAU tauAllocatable){
		this.tauAllocatable = tauAllocatable;
		intializeEvaluateLines();
		triggerEvaluate();
		registerClockTiggers();
	}

	/**
	 * Only children that adapt to AbstractClockEvaluateLine take part; a null adapter means the
	 * child has no role in clock evaluation.
	 */
	private void intializeEvaluateLines(){
		for (Allocatable child : tauAllocatable.getChildren()){
			AbstractClockEvaluateLine evaluateLine = 
				child.getAdapter(AbstractClockEvaluateLine.class);
			if (evaluateLine != null)
				this.addEvaluateLine(evaluateLine);
		}
	}

	/**
	 * Each line is given this evaluator through attachTo right after it joins the list.
	 */
	private void addEvaluateLine(AbstractClockEvaluateLine evaluateLine){
		lines.add(evaluateLine);
		evaluateLine.attachTo(this);
	}

	/**
	 * The line is only dropped from the list; the child listener re-runs evaluation afterwards.
	 */
	private void removeEvaluateLine(AbstractClockEvaluateLine evaluateLine){
		lines.remove(evaluateLine);
	}
	/**
	 * Listeners are removed before the unit is cleared, because unregistering looks up the fCLK
	 * socket through the unit.
	 */
	public final void dettachFrom(AbstractTAU tauAllocatable){
		unregisterClockTiggers();
		this.tauAllocatable = null;
	}

	/**
	 * The fCLK socket found here is the same one getDividedClock reads its clock value from.
	 */
	protected void registerClockTiggers(){
		registerClockTriggers(tauAllocatable);
		IAllocatableOptionSource optSource = tauAllocatable.getAdapter(IAllocatableOptionSource.class);
		IInputSocket inputClock = optSource.getInputSocket("fCLK");
		registerCalculateTrigger(inputClock);
	}

	protected void unregisterClockTiggers(){
		unregisterClockTriggers(tauAllocatable);
		IAllocatableOptionSource optSource = tauAllocatable.getAdapter(IAllocatableOptionSource.class);
		IInputSocket inputClock = optSource.getInputSocket("fCLK");
		unregisterCalculateTrigger(inputClock);
	}

	final protected void registerClockTriggers(AbstractTAU tauAllocatable) {
		tauAllocatable.addChildListener(tauChildrenListener);
	}

	final protected void unregisterClockTriggers(AbstractTAU tauAllocatable) {
		tauAllocatable.removeChildListener(tauChildrenListener);
	}

	/**
	 * Instance field initializers run before the constructor body, so this listener and the socket
	 * listeners exist before attachTo registers them. Any event type other than ADDED is handled
	 * as a removal, and evaluation re-runs even when the child had no evaluate line.
	 */
	private IChildChangedListener tauChildrenListener  = new IChildChangedListener(){
		@Override
		public void childChanged(ChildChangedEvent event) {
			if (ChildChangedEvent.EventType.ADDED == event.getType() ){
				AbstractClockEvaluateLine line =
						event.getChild().getAdapter(AbstractClockEvaluateLine.class);
				if (line != null) addEvaluateLine(line);
			} else {
				AbstractClockEvaluateLine line =
						event.getChild().getAdapter(AbstractClockEvaluateLine.class);
				if (line != null) removeEvaluateLine(line);
			}
			triggerEvaluate();
		}
	};

	/**
	 * Selection and input listeners go on the socket itself. Value and effective listeners go only
	 * on the selected input, and the other listeners move them when the selection or the selected
	 * input changes.
	 */
	final protected void registerCalculateTrigger(IInputSocket inputSocket) {
		inputSocket.addSelectionListener(socketSelectionListener);
		inputSocket.addInputListener(socketInputListener);
		// The value and effective listeners are attached here only when a selection already exists.
		if(inputSocket.hasSelection()){
			IInput currentInput = inputSocket.getInput(inputSocket.getSelection());
			if(currentInput!=null){
				currentInput.addValueListener(socketInputValueListener);
				currentInput.addEffectiveListener(socketInputEffectiveListener);
			}
		}
	}
	/**
	 * Mirrors registerCalculateTrigger, detaching from whichever input is selected at this moment.
	 */
	final protected void unregisterCalculateTrigger(IInputSocket inputSocket) {
		inputSocket.removeSelectionListener(socketSelectionListener);
		inputSocket.removeInputListener(socketInputListener);
		if(inputSocket.hasSelection()){
			IInput currentInput = inputSocket.getInput(inputSocket.getSelection());
			if(currentInput!=null){
				currentInput.removeValueListener(socketInputValueListener);
				currentInput.removeEffectiveListener(socketInputEffectiveListener);
			}
		}
	}

	/**
	 * Only an input whose id matches the socket's current selection matters: listeners are
	 * attached when it is added, detached when it is removed, and evaluation re-runs. Events for
	 * other inputs are ignored.
	 */
	private IInputSocketInputListener socketInputListener = new IInputSocketInputListener() {
		@Override
		public void inputChanged(InputSockectInputEvent event) {
			IInput input = event.getInput();
			IInputSocket socket = event.getInputSocket();
			if(input.getId().equals(socket.getSelection())){
				if(event.getType()==InputSockectInputEvent.EventType.ADDED){
					input.addValueListener(socketInputValueListener);
					input.addEffectiveListener(socketInputEffectiveListener);
				}else if(event.getType()==InputSockectInputEvent.EventType.REMOVED){
					input.removeValueListener(socketInputValueListener);
					input.removeEffectiveListener(socketInputEffectiveListener);
				}
				triggerEvaluate();
			}
		}
	};

	/**
	 * Moves the value and effective listeners from the previously selected input to the new one,
	 * skipping either side when getInput gives null.
	 */
	private IInputSocketSelectionListener socketSelectionListener = new IInputSocketSelectionListener() {
		@Override
		public void selectionChanged(InputSockectSelectionEvent event) {
			IInputSocket socket = event.getInputScocket();
			IInput currentInput = socket.getInput(socket.getSelection());
			if(currentInput!=null){
				currentInput.addValueListener(socketInputValueListener);
				currentInput.addEffectiveListener(socketInputEffectiveListener);
			}
			IInput oldInput = socket.getInput(event.getOldSelection());
			if(oldInput!=null){
				oldInput.removeValueListener(socketInputValueListener);
				oldInput.removeEffectiveListener(socketInputEffectiveListener);
			}
			triggerEvaluate();
		}
	};
	

	/**
	 * A value or effectiveness change on the selected fCLK input alters every divided clock, so
	 * this listener and the next one simply re-run the full evaluation.
	 */
	private IInputValueListener socketInputValueListener = new IInputValueListener() {
		@Override
		public void valueChanged(InputValueEvent event) {
			triggerEvaluate();
		}
	};
	
	private IInputEffectiveListener socketInputEffectiveListener = new IInputEffectiveListener() {
		
		@Override
		public void effectiveChanged(InputEffectiveChangedEvent event) {
			triggerEvaluate();
		}
	};
	
	/**
	 * Starts from the two default lines on every call, then lets each enabled evaluate line adjust
	 * the list in order. The divided clocks for each line's min and max m are therefore computed
	 * from the adjusted lines.
	 */
	private List<ClockLine> getLineList(){
		List<ClockLine> clklist = initClockLines();//////初始化line列表.
		for (AbstractClockEvaluateLine line : lines) {
			if (line.getEnable()){
				line.changeClockLines(clklist);
			}
		}
		for (ClockLine clkline : clklist){
			clkline.setMaxdividedclock(getDividedClock(clkline.getMaxmvalue()));  ////line最大分频时钟
			clkline.setMindividedclock(getDividedClock(clkline.getMinmvalue()));  ////line最小分频时钟
			//清空数据
			clkline.clear();
		}
		return clklist;
	}

	/**
	 * Index 0 keeps Java's default 0 and indices 1 to 15 hold their own index, so each table reads
	 * 0, 1, ..., 15 and m ranges from 0 to 15.
	 */
	private List<ClockLine> initClockLines() {
		List<ClockLine> clklist = new ArrayList<ClockLine>();
		int[] dividerList0 = new int[16];
		dividerList0[1] = 1;
		dividerList0[2] = 2;
		dividerList0[3] = 3;
		dividerList0[4] = 4;
		dividerList0[5] = 5;
		dividerList0[6] = 6;
		dividerList0[7] = 7;
		dividerList0[8] = 8;
		dividerList0[9] = 9;
		dividerList0[10] = 10;
		dividerList0[11] = 11;
		dividerList0[12] = 12;
		dividerList0[13] = 13;
		dividerList0[14] = 14;
		dividerList0[15] = 15;
		clklist.add(new ClockLine("0", dividerList0));
		int[] dividerList1 = new int[16];
		dividerList1[1] = 1;
		dividerList1[2] = 2;
		dividerList1[3] = 3;
		dividerList1[4] = 4;
		dividerList1[5] = 5;
		dividerList1[6] = 6;
		dividerList1[7] = 7;
		dividerList1[8] = 8;
		dividerList1[9] = 9;
		dividerList1[10] = 10;
		dividerList1[11] = 11;
		dividerList1[12] = 12;
		dividerList1[13] = 13;
		dividerList1[14] = 14;
		dividerList1[15] = 15;
		clklist.add(new ClockLine("1", dividerList1));
		return clklist;
	}

	/**
	 * Concatenates selectors from the enabled evaluate lines in list order; each evaluate line is
	 * handed the current clocklines field.
	 */
	protected List<ClockSelector> getNowClockSelectors(){
		List<ClockSelector> clklist = new ArrayList<ClockSelector>();
		for (AbstractClockEvaluateLine line : lines) {
			if (line.getEnable()){
				clklist.addAll(line.getClockSelectors(clocklines));
			}
		}
		return clklist;
	}
	/**
	 * Groups selectors by must-alloc line names, compared as sets. The first selector's list seeds
	 * the groups, and a later list joins only if no equal list is already present. For example,
	 * lists ["0"], ["1","0"], ["0","1"] and [] give three groups.
	 */
	private HashMap<List<ClockLine>, List<ClockSelector>> divideCalculate(
			List<ClockSelector> nowclockselctors) {
		HashMap<List<ClockLine>, List<ClockSelector>> clMap = new HashMap<List<ClockLine>, List<ClockSelector>>();
		List<List<String>> listliststr = new ArrayList<List<String>>();
		List<String> liststr = nowclockselctors.get(0).getMustallocLines();
		if (liststr != null) {
			listliststr.add(liststr);
			nowclockselctors.forEach(cs -> {
				if (!hasSameValues(cs.getMustallocLines(), liststr)
						&& !containSameValue(listliststr, cs.getMustallocLines())) {
					listliststr.add(cs.getMustallocLines());
				}
			});
			listliststr.forEach(csliststr -> {
				addClockLineMap(clMap, clocklines, nowclockselctors, csliststr);
			});	
		}
		return clMap;
	}

	/**
	 * Collects the selectors whose list equals csliststr and the lines whose names appear in it. A
	 * group with an empty list gets every line when it holds all selectors, or only the first line
	 * otherwise. For example, with the default lines, two selectors with [] and one with ["1"]
	 * give line "0" to the [] group and line "1" to the other.
	 */
	private void addClockLineMap(HashMap<List<ClockLine>, List<ClockSelector>> clocklineMap,
			List<ClockLine> linelist, List<ClockSelector> nowclockselctors,List<String> csliststr) {
		List<ClockLine> clklinelist = new ArrayList<ClockLine>();
		List<ClockSelector> clkcslist = new ArrayList<ClockSelector>();
		nowclockselctors.forEach(cs -> {
			if (hasSameValues(csliststr, cs.getMustallocLines())) {
				clkcslist.add(cs);
			}
		});
		linelist.forEach(csline -> {
			if ((csliststr != null) && csliststr.contains(csline.getLinename()))
				clklinelist.add(csline);
		});
		
		if (clklinelist.isEmpty() 
				&& !clkcslist.isEmpty() 
				&& clkcslist.get(0).getMustallocLines().isEmpty()){
			if (clkcslist.size() == nowclockselctors.size()) {
				clklinelist.addAll(linelist);
			} else if (clkcslist.size() < nowclockselctors.size()) {
				clklinelist.add(linelist.get(0));
			}
		}
		// Groups whose line lists are equal under List.equals share one entry and their selectors
		// are merged. A non-empty name list that matches no line ends up under an empty line list.
		clocklineMap.computeIfAbsent(clklinelist, k -> new ArrayList<ClockSelector>()).addAll(clkcslist);
	}

	/**
	 * Works on copies, so the map's key and value lists stay unchanged. The must-alloc step, the
	 * 8-bit step and the 16-bit step run in that fixed order, each taking its selectors and lines
	 * out before the next. The shared m map is cleared between steps because each step fills it
	 * from scratch.
	 */
	protected void calculateClock(List<ClockLine> linelist,
			List<ClockSelector> nowclockselctors) 
	{
		List<ClockSelector> nowclockselctorsfor16bits = new ArrayList<ClockSelector>();
		List<ClockLine> linelistfor16bits = new ArrayList<ClockLine>();
		List<ClockSelector> nowclockselectorsfor8bits = new ArrayList<ClockSelector>();
		List<ClockLine> linelistfor8bits = new ArrayList<ClockLine>();
		ClockSelector mustallocclockselector = null;
		ClockLine lineformustalloc = null;
		HashMap<ClockSelector, Integer> clockselectormvalue = new HashMap<ClockSelector, Integer>();
		nowclockselctorsfor16bits.addAll(nowclockselctors);
		linelistfor16bits.addAll(linelist);
		
		// When several selectors are tagged "mustalloc", the last one in the list is used.
		for (ClockSelector cs: nowclockselctorsfor16bits) {
			if ("mustalloc".equals(cs.getTag()))
				mustallocclockselector = cs;
		}
		if (mustallocclockselector != null) {
			nowclockselctorsfor16bits.remove(mustallocclockselector);

			// The loop breaks right after removing the line, because continuing a for-each over a
			// list that has just been changed can throw ConcurrentModificationException.
			for (ClockLine line : linelistfor16bits) {
				if (!"2".equals(line.getLinename())
						&& !"3".equals(line.getLinename())) 
				{
					lineformustalloc = line;
					linelistfor16bits.remove(lineformustalloc);
					break;
				}
			}
			// If every line is named "2" or "3", the must-alloc selector gets no line here, and it
			// was already removed, so the later steps skip it as well.
			if (lineformustalloc != null)
				calculateClockMust(nowclockselctorsfor16bits, 
						mustallocclockselector,
						lineformustalloc,
						clockselectormvalue);
			clockselectormvalue.clear();
		}
		linelistfor16bits.forEach(line -> {
			if ("2".equals(line.getLinename())
					|| "3".equals(line.getLinename())) {
				linelistfor8bits.add(line);
			}
		});
		// Lines and selectors are gathered first and removed afterwards, so no list is changed
		// while it is being iterated.
		linelistfor8bits.forEach(linelistfor16bits::remove);
		nowclockselctorsfor16bits.forEach(cs -> {
			if ("8bit".equals(cs.getTag())) {
				nowclockselectorsfor8bits.add(cs);
			}
		});
		nowclockselectorsfor8bits.forEach(nowclockselctorsfor16bits::remove);
		calculateClock8Bits(nowclockselectorsfor8bits, linelistfor8bits, 
				clockselectormvalue);
		clockselectormvalue.clear();
		calculateClock16Bits(nowclockselctorsfor16bits, linelistfor16bits, 
				clockselectormvalue);
	}

	protected void doAfterAllocClockforSelectors(List<ClockLine> clocklines ,List<ClockSelector> clklist) {
		for (AbstractClockEvaluateLine line : lines){
			if (line.getEnable()){
				line.doAfterAllocClockforSelectors(clocklines,clklist);	
			}
		}
	}
	
	protected void doAfterAllocClockforLineNeeders(List<ClockLine> clocklines ,List<ClockSelector> clklist) {
		for (AbstractClockEvaluateLine line : lines){
			if (line.getEnable()){
				line.doAfterAllocClockforLineNeeders(clocklines,clklist);
			}
		}
	}
	
	/**
	 * Once setClockMust has fixed the line's clock, each remaining selector is placed on that line
	 * when its error at that clock equals the error from a sweep over the line's table. It is then
	 * re-checked at the line's clock so its stored error matches. Placed selectors are removed
	 * after the loop, so the later steps skip them.
	 */
	protected void calculateClockMust(List<ClockSelector> nowclockselctorsfor16bits,
			ClockSelector mustallocclockselector,
			ClockLine lineformustalloc,
			HashMap<ClockSelector, Integer> clockselectormvalue)
	{
		setClockMust(nowclockselctorsfor16bits, 
				mustallocclockselector,
				lineformustalloc,
				clockselectormvalue);
		List<ClockSelector> canalloctolineformustalloc = new ArrayList<ClockSelector>();
		nowclockselctorsfor16bits.forEach(cs16 -> {
			// 8-bit selectors are still in this list at this point and are skipped here, leaving
			// them for the 8-bit step.
			if (!"8bit".equals(cs16.getTag())) {
				double err = Double.MAX_VALUE;
				cs16.setErrorpercent(Double.MAX_VALUE);

				//判断 lineformustalloc 是否可分配到当前通道
				boolean rlt = cs16.getProvider()
						.checkIfWithMinError(cs16, lineformustalloc.getNowdividedclock());
				if (rlt) err = cs16.getErrorpercent();
				// first try to get smallest error
				cs16.setErrorpercent(Double.MAX_VALUE);
				double errmin = getMinerrorForClockselctor(cs16, lineformustalloc.getMdividelist());
				// doubleToLongBits compares exactly, so the two errors must be the very same
				// double value.
				if (Double.doubleToLongBits(err) == Double.doubleToLongBits(errmin)) {
					cs16.setErrorpercent(Double.MAX_VALUE);
					cs16.setAllocline(lineformustalloc);
					cs16.getProvider().checkIfWithMinError(
							cs16, lineformustalloc.getNowdividedclock());
					canalloctolineformustalloc.add(cs16);
				}
			}
		});
		canalloctolineformustalloc.forEach(nowclockselctorsfor16bits::remove);
	}

	/**
	 * First, for each non-8-bit selector on level-1 channel "0" to "7", it records the last
	 * divider in the line's table that passes, or -1. Then, visiting channels 0 to 7 in order, it
	 * tries the must-alloc selector at each recorded clock. Every pass sets the line's m and
	 * clock, so the last passing entry wins. Selectors on other channels are never considered.
	 */
	protected void setClockMust(List<ClockSelector> nowclockselctors,
			ClockSelector mustallocclockselector, 
			ClockLine lineformustalloc, 
			HashMap<ClockSelector, Integer> clockselectormvalue)
	{
		for (int i = 0; i < 8; i++) {
			String targetChannel = String.valueOf(i);
			nowclockselctors.forEach(cs -> {
				if (cs.getProvider().getAllocatable()
						.getChannel(ChannelLevel.LEVEL1).equals(targetChannel) && !"8bit".equals(cs.getTag())) {
					int m = getMvalueForClockselctor(cs, lineformustalloc.getMdividelist());
					clockselectormvalue.put(cs, m);
					cs.setErrorpercent(Double.MAX_VALUE);
				}
			});
		}
		for (int channelIndex = 0;channelIndex < 8;channelIndex++) {
			final String targetChannel = String.valueOf(channelIndex);
			clockselectormvalue.entrySet().forEach(entry -> {
				if (entry.getKey().getProvider().getAllocatable()
						.getChannel(ChannelLevel.LEVEL1)
						.equals(targetChannel)) {
					double divideclock = getDividedClock(entry.getValue());
					boolean rlt = mustallocclockselector.getProvider().checkIfWithMinError(
							mustallocclockselector, divideclock);
					if (rlt) {
						mustallocclockselector.setAllocline(lineformustalloc);
						lineformustalloc.setNowmvalue(entry.getValue());
						lineformustalloc.setNowdividedclock(divideclock);
					}
				}
			});
		}
		clockselectormvalue.clear();
		// Runs only when no recorded clock passed. With the default table m 0 to 15 are tried in
		// ascending order, and the largest passing m stays.
		if (mustallocclockselector.getAllocline() == null) {
			for (int dividerValue : lineformustalloc.getMdividelist()) {
				double dividclock = getDividedClock(dividerValue);
				boolean rlt = mustallocclockselector.getProvider().checkIfWithMinError(
						mustallocclockselector, dividclock);
				if (rlt) {
					mustallocclockselector.setAllocline(lineformustalloc);
					lineformustalloc.setNowmvalue(dividerValue);
					lineformustalloc.setNowdividedclock(dividclock);
				}
			}
		}
	}

	/**
	 * For each 8-bit selector, m is the last passing divider of the last 8-bit line where any
	 * divider passed. Each selector then goes to the last 8-bit line whose table contains that m,
	 * and the line's m is raised to it when larger. For example, m 3 and 5 on one line give the
	 * line m 5, and both selectors are re-checked at its clock.
	 */
	protected void calculateClock8Bits(List<ClockSelector> nowclockselectorsfor8bits, 
			List<ClockLine> linelistfor8bits, 
			HashMap<ClockSelector, Integer> clockselectormvalue) 
	{
		nowclockselectorsfor8bits.forEach(cs -> {
			// AtomicReference is used as a mutable holder the lambdas can update, since captured
			// locals must be effectively final.
			AtomicReference<Integer> mvalue = new AtomicReference<Integer>(-1);
			cs.setErrorpercent(Double.MAX_VALUE);
			linelistfor8bits.forEach(line -> {
				int m = getMvalueForClockselctor(cs, line.getMdividelist());
				if (m != -1)
					mvalue.set(m);
			});
			if (mvalue.get() != -1) {
				clockselectormvalue.put(cs, mvalue.get());
			}
		});
		clockselectormvalue.entrySet().forEach(entry -> {
			linelistfor8bits.forEach(line -> {
				for (int i = 0; i < line.getMdividelist().length; i++) {
					if (line.getMdividelist()[i] == entry.getValue()) {
						entry.getKey().setAllocline(line);
						line.setNowmvalue(entry.getValue() > line.getNowmvalue() ? entry.getValue() : line.getNowmvalue());
					}
				}
			});
		});
		clockselectormvalue.entrySet().forEach(entry -> {
			entry.getKey().setErrorpercent(Double.MAX_VALUE);
			entry.getKey()
					.getAllocline()
					.setNowdividedclock(
							getDividedClock(entry.getKey().getAllocline().getNowmvalue()));
			entry.getKey().getProvider().checkIfWithMinError(entry.getKey(),
					entry.getKey().getAllocline().getNowdividedclock());
		});
	}

	/**
	 * Computes each selector's m as in the 8-bit step, then walks the lines in list order. Line i
	 * takes every selector still in the map whose m is at most threshold i and gets the largest
	 * such m. Each taken selector is placed on the line only if its check passes at the line's
	 * clock.
	 */
	protected void calculateClock16Bits(List<ClockSelector> nowclockselctorsfor16bits, 
			List<ClockLine> linelistfor16bits, 
			HashMap<ClockSelector, Integer> clockselectormvalue) 
	{
		nowclockselctorsfor16bits.forEach(cs -> {
			AtomicReference<Integer> mvalue = new AtomicReference<Integer>(-1);
			cs.setErrorpercent(Double.MAX_VALUE);
			linelistfor16bits.forEach(line -> {
				int m = getMvalueForClockselctor(cs, line.getMdividelist());
				if (m != -1) {
					mvalue.set(m);
				}
			});
			if (mvalue.get() != -1) {
				clockselectormvalue.put(cs, mvalue.get());
			}
		});
		List<Double> mvaluepart = getMvaluepart(linelistfor16bits, clockselectormvalue);
		for (int i = 0; i < mvaluepart.size(); i++) {
			AtomicReference<Integer> idx = new AtomicReference<Integer>(i);
			List<ClockSelector> partclockseletors = new ArrayList<ClockSelector>();
			partclockseletors.clear();
			clockselectormvalue.entrySet().forEach(entry -> {
				if (Double.parseDouble(entry.getValue().toString()) <= mvaluepart.get(idx.get()))
					partclockseletors.add(entry.getKey());
			});
			AtomicReference<Integer> mval = new AtomicReference<Integer>(Integer.MIN_VALUE);
			partclockseletors.forEach(cs -> {
				if (clockselectormvalue.get(cs) > mval.get())
					mval.set(clockselectormvalue.get(cs));
				// Removing from the map, not from the list being walked, keeps later lines from
				// taking the same selector again.
				clockselectormvalue.remove(cs);
			});
			linelistfor16bits.get(i).setNowmvalue(mval.get());
			partclockseletors.forEach(cs -> {
				cs.setErrorpercent(Double.MAX_VALUE);
				linelistfor16bits.get(idx.get()).setNowdividedclock(getDividedClock(mval.get()));
				boolean rlt = cs.getProvider().checkIfWithMinError(cs, linelistfor16bits.get(idx.get()).getNowdividedclock());
				if (rlt) {
					cs.setAllocline(linelistfor16bits.get(idx.get()));
				}
			});
		}
	}

	/**
	 * Thresholds are multiples of (min m + max m) divided by the line count. With non-negative m
	 * values the last threshold, min+max, is at least max, so every selector lands in some part.
	 * With an empty map the sum Integer.MAX_VALUE + Integer.MIN_VALUE is -1, so every threshold is
	 * negative; with no lines the result is empty.
	 */
	protected List<Double> getMvaluepart(List<ClockLine> linelistfor16bits ,HashMap<ClockSelector, Integer> clockselectormvalue) {
		List<Double> mvaluepart = new ArrayList<Double>();
		AtomicReference<Integer> min = new AtomicReference<Integer>(Integer.MAX_VALUE);
		AtomicReference<Integer> max = new AtomicReference<Integer>(Integer.MIN_VALUE);
		clockselectormvalue.entrySet().forEach(entry -> {
			min.set(min.get() > entry.getValue() ? entry.getValue() : min.get());
			max.set(max.get() < entry.getValue() ? entry.getValue() : max.get());
		});
		double middle = (double) (min.get() + max.get()) / (linelistfor16bits.size());
		for (int i = 0; i < linelistfor16bits.size(); i++)
			mvaluepart.add(middle * (i + 1));
		return mvaluepart;
	}

	/**
	 * Reads fCLK afresh on each call. For a positive fCLK the result is fCLK / 2^m * 1000000: fCLK
	 * 32 with m 3 gives 4000000, and with m 0 gives 32000000. A zero or negative fCLK is returned
	 * unchanged whatever m is.
	 */
	protected double getDividedClock(int mvalue) {
		IAllocatableOptionSource optSource = tauAllocatable.getAdapter(IAllocatableOptionSource.class);
		IInputSocket inputClock = optSource.getInputSocket("fCLK");
		double fclk = (Double)(inputClock.getValue());
		if (fclk > 0.0) 
			return fclk / (Math.pow(2,mvalue)) * 1000000;
		return fclk;
	}

	/**
	 * Compares as sets, ignoring order and repeats, so ["0","1"] equals ["1","0","0"]. Two nulls
	 * are equal, and a null never equals a list.
	 */
	private boolean hasSameValues(List<String> list1, List<String> list2) {
		if (list1 == null && list2 == null)
			return true;
		if ((list1 == null && list2 != null) 
				|| (list1 != null && list2 == null))
			return false;
		for (String str : list1) {
			if (!list2.contains(str))
				return false;
		}
		for (String str1 : list2) {
			if (!list1.contains(str1))
				return false;
		}
		return true;
	}

	/**
	 * An empty listliststr always gives false.
	 */
	private boolean containSameValue(List<List<String>> listliststr,
			List<String> liststr) {
		for (List<String> strlist : listliststr) {
			if (hasSameValues(strlist, liststr))
				return true;
		}
		return false;
	}

	/**
	 * Keeps the last passing divider rather than the first, so with an ascending table it returns
	 * the largest passing m, or -1 when none passes. The check records an error on the selector,
	 * which is why callers reset that error beforehand.
	 */
	protected int getMvalueForClockselctor(ClockSelector cs,int[] mdividelist ) {
		int m = -1;
		for (int divider : mdividelist) {
			double divideclock = getDividedClock(divider);
			boolean rlt = cs.getProvider().checkIfWithMinError(cs, divideclock);
			if (rlt) 
				 m = divider;
		}
		return m;
	}

	/**
	 * The error is not reset between dividers, so the result is the selector's recorded error
	 * after the last passing divider, or Double.MAX_VALUE when none passes.
	 */
	protected double getMinerrorForClockselctor(ClockSelector cs,int[] mdividelist) {
		double errmin = Double.MAX_VALUE;
		for (int divider : mdividelist) {
			boolean rlt = cs.getProvider().checkIfWithMinError(cs, getDividedClock(divider));
			if (rlt)
				errmin = cs.getErrorpercent();
		}
		return errmin;
	}
}
