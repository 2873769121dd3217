/*
 * Holds the clock lines of an SAU and decides which line each clock selector uses. It reruns that
 * choice whenever the fCLK input, a channel detail option or a child allocatable changes. attachTo
 * collects evaluate lines from the SAU's children, runs a first evaluation and then registers
 * listeners, and each of those listeners ends in triggerEvaluate. An evaluation builds fresh lines
 * from getInitClockLines and lets each evaluate line adjust them. It then gathers selectors from
 * enabled lines, groups them by the lines they must use, allocates each group, and finally calls
 * the evaluate lines' post-allocation hooks. The lines list, the clocklines field and the SAU
 * reference are shared by all these steps.
 */
package com.velrator.cg.components.serial.sau.ip1;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.AllocatableEnableEvent;
import com.velrator.cg.components.codegenerator.allocatable.ChildChangedEvent;
import com.velrator.cg.components.codegenerator.allocatable.IAllocatableEnableListener;
import com.velrator.cg.components.codegenerator.allocatable.IChildChangedListener;
import com.velrator.cg.components.codegenerator.iosocket.IInput;
import com.velrator.cg.components.codegenerator.iosocket.IInputEffectiveListener;
import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.iosocket.IInputSocketInputListener;
import com.velrator.cg.components.codegenerator.iosocket.IInputSocketSelectionListener;
import com.velrator.cg.components.codegenerator.iosocket.IInputValueListener;
import com.velrator.cg.components.codegenerator.iosocket.InputEffectiveChangedEvent;
import com.velrator.cg.components.codegenerator.iosocket.InputSockectInputEvent;
import com.velrator.cg.components.codegenerator.iosocket.InputValueEvent;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.IOptionSelectionListener;
import com.velrator.cg.components.codegenerator.setting.OptionSelectionEvent;
import com.velrator.cg.components.serial.sau.SAUUtility;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ClockEvaluator
{
	private AbstractSAU sauAllocatable;
	private List<AbstractClockEvaluateLine> lines;
	private List<ClockLine>  clocklines;
	
	/**
	 * After each evaluation this refers to the same list object as clocklines, not to a copy.
	 */
	private List<ClockLine> nowlinelist;
	
	/**
	 * @return the clocklines
	 */
	public List<ClockLine> getClocklines()
	{
		return clocklines;
	}

	/**
	 * @return the nowlinelist
	 */
	public List<ClockLine> getNowlinelist()
	{
		return nowlinelist;
	}

	public ClockEvaluator()
	{
		lines = new LinkedList<AbstractClockEvaluateLine>();
	}

	public boolean hasLine(AbstractClockEvaluateLine line)
	{
		return lines.contains(line);
	}

	/**
	 * Rebuilds clocklines before collecting selectors, because getNowClockSelectors passes that
	 * field to each line. With no selectors the hooks still run once with an empty selector list;
	 * with no clock lines nothing further runs. Groups are processed in HashMap iteration order,
	 * and each group's hooks receive the full line list but only that group's selectors.
	 */
	public void triggerEvaluate()
	{
		clocklines = getLineList();
		
		nowlinelist = clocklines;
		//将当前所有enable的SAU的selector加入列表
		List<ClockSelector> clklist = getNowClockSelectors();
		//clock line和clock selector分别清空
		clocklines.stream().forEach(ClockLine::clear);
		clklist.stream().forEach(ClockSelector::clear);
		if (clocklines.isEmpty())
			return;
		if (clklist.isEmpty())
		{
			doAfterAllocClockforSelectors(clocklines, clklist);
			doAfterAllocClockforLineNeeders(clocklines,clklist);
			return;
		}

		// If the first selector's must-alloc list is null, divideCalculate returns an empty map,
		// so no allocation and no hooks run.
		HashMap<List<ClockLine>, List<ClockSelector>> dic = divideCalculate(clklist);
		for (Map.Entry<List<ClockLine>, List<ClockSelector>> entry : dic.entrySet())
		{
			calculateClock(entry.getKey(), entry.getValue());
			doAfterAllocClockforSelectors(clocklines, entry.getValue());
			doAfterAllocClockforLineNeeders(clocklines,entry.getValue());
		}
	}
	
	
	/**
	 * The SAU must be set before lines are collected and before getDividedClock can read fCLK, and
	 * the first evaluation runs before any listener is registered.
	 */
	public final void attachTo(AbstractSAU sauAllocatable)
	{
		this.sauAllocatable = sauAllocatable;
		intializeEvaluateLines();
		triggerEvaluate();
		registerClockTiggers();
	}

	/**
	 * Every child that adapts to an evaluate line is added whether it is enabled or not;
	 * getNowClockSelectors later skips the disabled ones.
	 */
	private void intializeEvaluateLines()
	{
		for (Allocatable child : sauAllocatable.getChildren())
		{
			AbstractClockEvaluateLine evaluateLine = child.getAdapter(AbstractClockEvaluateLine.class);
			if (evaluateLine != null)
			{
				addEvaluateLine(evaluateLine);
			}
		}

	}

	/**
	 * Appends without checking for duplicates, so callers such as the enable listener check
	 * hasLine first; the line is then attached to this evaluator.
	 */
	public void addEvaluateLine(AbstractClockEvaluateLine evaluateLine)
	{
		lines.add(evaluateLine);
		evaluateLine.attachTo(this);
	}

	public void removeEvaluateLine(AbstractClockEvaluateLine evaluateLine)
	{
		lines.remove(evaluateLine);
		evaluateLine.dettachFrom(this);
	}

	/**
	 * Listeners are removed before the SAU reference is cleared, because unregistering reads that
	 * reference.
	 */
	public final void dettachFrom(AbstractSAU sauAllocatable)
	{
		unregisterClockTiggers();
		this.sauAllocatable = null;
	}

	/**
	 * Requires the SAU to adapt to an option source with an fCLK input socket;
	 * registerClockTrigger skips any of the four channel detail options that comes back null.
	 */
	protected void registerClockTiggers()
	{
		registerClockTriggers(sauAllocatable);
		IAllocatableOptionSource optSource = sauAllocatable.getAdapter(IAllocatableOptionSource.class);
		IInputSocket inputClock = optSource.getInputSocket("fCLK");
		registerCalculateTrigger(inputClock);

		IOption optDetail0 = optSource.getOption("channel0cmbDetail");
		IOption optDetail1 = optSource.getOption("channel1cmbDetail");
		IOption optDetail2 = optSource.getOption("channel2cmbDetail");
		IOption optDetail3 = optSource.getOption("channel3cmbDetail");
		registerClockTrigger(optDetail0);
		registerClockTrigger(optDetail1);
		registerClockTrigger(optDetail2);
		registerClockTrigger(optDetail3);
	}
	

	private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener()
	{
		@Override
		public void selectionChanged(OptionSelectionEvent event)
		{
			triggerEvaluate();
		}
	};

	protected final void registerClockTrigger(IOption option)
	{
		if (option != null)
		{
			option.addSelectionListener(optionSelectionListener);
		}
	}
	
	protected void unregisterClockTiggers()
	{
		unregisterClockTriggers(sauAllocatable);

		IAllocatableOptionSource optSource = sauAllocatable.getAdapter(IAllocatableOptionSource.class);
		IInputSocket inputClock = optSource.getInputSocket("fCLK");
		unregisterCalculateTrigger(inputClock);
	}
	
	protected final void registerClockTriggers(AbstractSAU sauAllocatable)
	{
		//Register child change listener
		sauAllocatable.addChildListener(sauChildrenListener);
	}

	protected final void unregisterClockTriggers(AbstractSAU sauAllocatable)
	{
		sauAllocatable.removeChildListener(sauChildrenListener);
	}

	/**
	 * Only children reported by an ADDED child event get this listener. It finds the evaluator
	 * through the child's parent SAU, removes the child's line when disabled and adds it when
	 * enabled and not yet present, then re-evaluates. Children without an evaluate line are
	 * ignored.
	 */
	private IAllocatableEnableListener childEnableChangeLsr = new IAllocatableEnableListener()
	{
		@Override
		public void enableChanged(AllocatableEnableEvent event)
		{
			boolean isEnable = event.getAllocatable().getEnable();
			AbstractSAU sau = (AbstractSAU) event.getAllocatable().getParent();
			ClockEvaluator ce = sau.getClockEvaluator();
			AbstractClockEvaluateLine le = event.getAllocatable().getAdapter(
					AbstractClockEvaluateLine.class);
			if(le==null)
				return;
			if (!isEnable)
			{
				ce.removeEvaluateLine(le);
			}
			else
			{
				if (!ce.hasLine(le))
				{
					ce.addEvaluateLine(le);
				}
			}
			ce.triggerEvaluate();
		}
	};

	/**
	 * An added child's line is added only when the child is enabled, but the enable listener is
	 * attached either way, so a later enable adds the line. Any event type other than ADDED
	 * removes the line.
	 */
	private IChildChangedListener sauChildrenListener = new IChildChangedListener()
	{
		@Override
		public void childChanged(ChildChangedEvent event)
		{
			if (ChildChangedEvent.EventType.ADDED == event.getType())
			{
				boolean isEnable = event.getChild().getEnable();
				AbstractClockEvaluateLine line = event.getChild().getAdapter(
						AbstractClockEvaluateLine.class);
				if (isEnable && line != null)
				{
					addEvaluateLine(line);
				}
				event.getChild().addEnableListener(childEnableChangeLsr);
			}
			else
			{
				AbstractClockEvaluateLine line = event.getChild().getAdapter(
						AbstractClockEvaluateLine.class);
				if (line != null)
				{
					removeEvaluateLine(line);
				}
			}
			triggerEvaluate();
		}
	};

	/**
	 * Besides the socket-level listeners, the input selected at registration time gets a value
	 * listener, so changes to the fCLK value trigger re-evaluation.
	 */
	protected final void registerCalculateTrigger(IInputSocket inputSocket)
	{
		// Register selection listener
		inputSocket.addSelectionListener(socketSelectionListener);
		// Register input change listener
		inputSocket.addInputListener(socketInputListener);

		if (inputSocket.hasSelection())
		{
			IInput currentInput = inputSocket.getInput(inputSocket.getSelection());
			if (currentInput != null)
			{
				currentInput.addValueListener(socketInputValueListener);
			}
		}
	}

	protected final void unregisterCalculateTrigger(IInputSocket inputSocket)
	{
		inputSocket.removeSelectionListener(socketSelectionListener);
		inputSocket.removeInputListener(socketInputListener);

		if (inputSocket.hasSelection())
		{
			IInput currentInput = inputSocket.getInput(inputSocket.getSelection());
			if (currentInput != null)
			{
				currentInput.removeValueListener(socketInputValueListener);
			}
		}
	}

	/**
	 * Reacts only when the added or removed input is the currently selected one, so value and
	 * effective listeners follow the selected input alone.
	 */
	private IInputSocketInputListener socketInputListener = new IInputSocketInputListener()
	{
		@Override
		public void inputChanged(InputSockectInputEvent event)
		{
			IInput input = event.getInput();
			IInputSocket socket = event.getInputSocket();

			if (input.getId().equals(socket.getSelection()))
			{
				if (event.getType() == InputSockectInputEvent.EventType.ADDED)
				{
					input.addValueListener(socketInputValueListener);
					input.addEffectiveListener(socketInputEffectiveListener);
				}
				else if (event.getType() == InputSockectInputEvent.EventType.REMOVED)
				{
					input.removeValueListener(socketInputValueListener);
					input.removeEffectiveListener(socketInputEffectiveListener);
				}

				triggerEvaluate();
			}
		}
	};

	/**
	 * Moves the value and effective listeners from the previously selected input to the newly
	 * selected one, then re-evaluates.
	 */
	private IInputSocketSelectionListener socketSelectionListener = (event) -> {
		IInputSocket socket = event.getInputScocket();

		IInput currentInput = socket.getInput(socket.getSelection());
		if (currentInput != null)
		{
			currentInput.addValueListener(this.socketInputValueListener);
			currentInput.addEffectiveListener(this.socketInputEffectiveListener);
		}

		IInput oldInput = socket.getInput(event.getOldSelection());
		if (oldInput != null)
		{
			oldInput.removeValueListener(this.socketInputValueListener);
			oldInput.removeEffectiveListener(this.socketInputEffectiveListener);
		}
		triggerEvaluate();
	};

	private IInputValueListener socketInputValueListener = new IInputValueListener()
	{
		@Override
		public void valueChanged(InputValueEvent event)
		{
			triggerEvaluate();

		}
	};

	private IInputEffectiveListener socketInputEffectiveListener = new IInputEffectiveListener()
	{
		@Override
		public void effectiveChanged(InputEffectiveChangedEvent event)
		{
			triggerEvaluate();
		}
	};
	
	/**
	 * Each evaluate line may change the default lines in place. The max divided clock comes from
	 * the smallest m value and the min from the largest, because a larger m divides more. With
	 * fCLK 32 and the default range 0 to 15, these are 32,000,000 and 976.5625.
	 */
	private List<ClockLine> getLineList()
	{
		List<ClockLine> clklist = getInitClockLines();
		for (AbstractClockEvaluateLine line : lines)
		{
			line.changeClockLines(clklist);
		}
		for (ClockLine clkline : clklist)
		{
			clkline.setMaxdividedclock(getDividedClock(clkline.getMinmvalue()));
			clkline.setMindividedclock(getDividedClock(clkline.getMaxmvalue()));
			clkline.clear();
		}
		return clklist;
	}

	/**
	 * Builds two lines named "0" and "1", each with priority 1, m from 0 to 15, and a related
	 * register value equal to its index. A new list is returned on every call.
	 */
	public static List<ClockLine> getInitClockLines()
	{
		List<ClockLine> clklist = new ArrayList<ClockLine>();
		clklist.add(new ClockLine("0", 1, 0, 15, 0));
		clklist.add(new ClockLine("1", 1, 0, 15, 1));
		return clklist;
	}
	

	/**
	 * Orders lines by the integer parsed from the last character of their selected channel, so a
	 * channel ending in 1 sorts before one ending in 3; only that single final character is read.
	 */
	private final Comparator<AbstractClockEvaluateLine> clockSelCmp = (o1,o2) -> {
		String o1channel = o1.getChannelSelected();
		String o2channel = o2.getChannelSelected();
		return Integer.valueOf(o1channel.substring(o1channel.length()-1))
				- Integer.valueOf(o2channel.substring(o2channel.length()-1));
	}; 

	/**
	 * Sorts in place, so lines stays in channel order for the later hooks too. Selectors are built
	 * against the clocklines field, which triggerEvaluate must set first.
	 */
	protected List<ClockSelector> getNowClockSelectors()
	{
		List<ClockSelector> clklist = new ArrayList<ClockSelector>();
		//将当前所有对象按channel顺序排序后用于遍历得到clock selectors
		lines.sort(clockSelCmp);
		for (AbstractClockEvaluateLine line : lines)
		{
			if(line.getAllocatable().getEnable())
			{
				clklist.addAll(line.getClockSelectors(clocklines));
			}
		}
		return clklist;
	}


// NOTE: Using Maps to evaluate
	private HashMap<List<ClockLine>, List<ClockSelector>> divideCalculate(
			List<ClockSelector> nowclockselctors)
	{
		//根据nowclockselctors的m list进行分组，到map中
		HashMap<List<ClockLine>, List<ClockSelector>> clMap = new HashMap<List<ClockLine>, List<ClockSelector>>();
		// Collects each distinct must-alloc set, starting from the first selector's and ignoring
		// order and duplicates, then builds one map entry per set. The selector list must not be
		// empty. For example, must-alloc lists ["0"], ["0"], ["1"] give two groups.
		List<List<String>> listliststr = new ArrayList<List<String>>();
		List<String> liststr = nowclockselctors.get(0).getMustallocLines();
		if (liststr == null)
			return clMap;
		listliststr.add(liststr);
		nowclockselctors.forEach(cs -> {
			if (!hasSameValues(cs.getMustallocLines(), liststr)
					&& !containSameValue(listliststr, cs.getMustallocLines()))
			{
				listliststr.add(cs.getMustallocLines());
			}
		});
		listliststr.forEach(csliststr -> addClockLineMap(clMap, clocklines, nowclockselctors, csliststr));
		
		return clMap;
	}
	
	// Maps the lines named in csliststr to the selectors whose must-alloc lines equal csliststr
	private void addClockLineMap(HashMap<List<ClockLine>, List<ClockSelector>> clocklineMap,
			List<ClockLine> linelist, List<ClockSelector> nowclockselctors, List<String> csliststr)
	{
		List<ClockLine> clklinelist = new ArrayList<ClockLine>();
		List<ClockSelector> clkcslist = new ArrayList<ClockSelector>();
		nowclockselctors.forEach(cs -> {
			if (hasSameValues(csliststr, cs.getMustallocLines()))
			{
				clkcslist.add(cs);
			}
		});
		linelist.forEach(csline -> {
			if (csliststr != null && csliststr.contains(csline.getLinename()))
			{
				clklinelist.add(csline);
			}
		});
		// Selectors without must-alloc lines get all lines if they are the only group, otherwise the first line
		if (clklinelist.isEmpty() && !clkcslist.isEmpty() && clkcslist.get(0).getMustallocLines().isEmpty())
		{
			// With three selectors of which only one has an empty must-alloc list, that one is
			// grouped with line "0" alone; if every selector has an empty list, the group gets
			// both lines.
			if (clkcslist.size() == nowclockselctors.size())
			{
				clklinelist.addAll(linelist);
			}
			else if (clkcslist.size() < nowclockselctors.size())
			{
				clklinelist.add(linelist.get(0));
			}
		}
		clocklineMap.put(clklinelist, clkcslist);
	}

// NOTE: Allocate one ClockSelector to one ClockLine
	//遍历所有clock line的整数值，由cs的组件提供者检查，
	//对应的已分配时钟满足所有cs中exect和ideal的误差范围，如有，cs分配上的clockline为该找到的最后一条时钟。
	private boolean allocalClockSelectorToOneLine(List<ClockLine> clklines,
			ClockSelector cs, List<ClockLine> clklinesremove)
	{
		// Each valid m on each line overwrites the choice, so the last match wins: the highest
		// valid m on the last matching line. Lines tried but not chosen keep the now m and clock
		// of their own last match. If an already allocated line has the same m and divided clock,
		// the selector shares that line instead.
		ClockLine choosedclkline = null;
		for (ClockLine clkline : clklines)
		{
			for (int i = clkline.getMinmvalue(); i <= clkline.getMaxmvalue(); i++)
			{
				double nowdividedclock = getDividedClock(i);
				// Skipping non-positive clocks means a zero or negative fCLK, or a detached
				// evaluator, allocates nothing.
				if (nowdividedclock <= 0)
					continue;
				boolean valid = cs.getProvider().checkIfWithMinError(cs,nowdividedclock);
				if (valid)
				{
					clkline.setNowmvalue(i);
					clkline.setNowdividedclock(nowdividedclock);
					choosedclkline = clkline;
				}
			}
		}
		if (choosedclkline != null)
		{
			ClockLine linetemp = hasAllocalOneLineWithSameMvalue(clklinesremove, choosedclkline);
			if (linetemp == null)
			{
				cs.setAllocline(choosedclkline);
			}
			else
			{
				cs.setAllocline(linetemp);
			}
		}
		
		if (choosedclkline != null)
			return true;
		return false;
	}

	private static ClockLine hasAllocalOneLineWithSameMvalue(List<ClockLine> linelist,
			ClockLine clkline)
	{
		// Skips the line itself, by identity and by name. Divided clocks are compared with
		// SAUUtility.isDoubleEq.
		for (ClockLine line : linelist)
		{
			if (line == clkline || line.getLinename().equals(clkline.getLinename()))
				continue;
			if (line.getNowmvalue() == clkline.getNowmvalue() && //mvalue相同，且分频后时钟相同
					SAUUtility.isDoubleEq(line.getNowdividedclock(), clkline.getNowdividedclock()))
			{
				return line;
			}
		}
		return null;
	}

	/**
	 * Selectors are taken in list order, and each successful one removes its line from the
	 * available copy. Once the copy is empty the loop stops. Every selector after the last
	 * successful one is then matched against the clocks already fixed on the group's lines and
	 * marked to display more margin. Example: with selectors A, B, C and two lines, if A and B
	 * take both lines, C picks the last line whose fixed clock it accepts.
	 */
	private void calculateClock(List<ClockLine> linelist, List<ClockSelector> nowclockselctors)
	{
		if (linelist != null && nowclockselctors != null && !linelist.isEmpty()
				&& !nowclockselctors.isEmpty())
		{
			List<ClockLine> linelistcopy = new ArrayList<ClockLine>(linelist);
			List<ClockLine> linelistremove = new ArrayList<ClockLine>();
			ClockSelector cstmp = null;
			for (ClockSelector cs : nowclockselctors)
			{
				if (linelistcopy.isEmpty())
				{
					break;
				}
				boolean sucess = allocalClockSelectorToOneLine(linelistcopy, cs, linelistremove);
				if (sucess)
				{
					// A shared line taken from the removed list is not in the copy, so this
					// removal changes nothing and the chosen line stays available.
					linelistcopy.remove(cs.getAllocline());
					if (!linelistremove.contains(cs.getAllocline()))
					{
						linelistremove.add(cs.getAllocline());
					}
					cstmp = cs;
				}
			}
			if (linelistcopy.isEmpty())//if no line is left, allocate the selectors after the last allocated one to pinned lines
			{
				boolean startAllocal = false;
				for (ClockSelector clockSel : nowclockselctors)
				{
					if (startAllocal)
					{
						allocalClockSelectorToPinnedLines(linelist, clockSel);
						if (clockSel != null)
						{
							clockSel.setDisplaymoremargin(true);
						}
					}
					if (clockSel == cstmp)
					{
						startAllocal = true;
					}
				}
			}
		}
	}


	/**
	 * Changes no line's clock. The last line whose current divided clock the provider accepts is
	 * chosen, and the selector's allocation is left unchanged when no line matches.
	 */
	private static boolean allocalClockSelectorToPinnedLines(List<ClockLine> clklines,
			ClockSelector cs)
	{
		ClockLine choosedClkline = null;
		if (clklines != null && cs != null)
		{
			for (ClockLine clkline : clklines)
			{
				boolean valid = cs.getProvider().checkIfWithMinError(cs,clkline.getNowdividedclock());
				if (valid)
				{
					choosedClkline = clkline;
				}
			}
			if (choosedClkline != null)
			{
				cs.setAllocline(choosedClkline);
			}
		}
		
		if (choosedClkline != null)
			return true;
		return false;
	}

	/**
	 * Calls each evaluate line's hook in the current order of lines, which getNowClockSelectors
	 * has sorted by channel.
	 */
	private void doAfterAllocClockforSelectors(List<ClockLine> clocklines,
			List<ClockSelector> clklist)
	{
		for (AbstractClockEvaluateLine line : lines)
		{
			line.doAfterAllocClockforSelectors(clocklines,clklist);
		}
	}
	
	private void doAfterAllocClockforLineNeeders(List<ClockLine> clocklines,
			List<ClockSelector> clklist)
	{
		for (AbstractClockEvaluateLine line : lines)
		{
			line.doAfterAllocClockforLineNeeders(clocklines,clklist);
		}
	}

	/**
	 * Reads fCLK as a Double, divides it by 2^m and multiplies by 1,000,000, so fCLK 32 with m 5
	 * gives 1,000,000. A non-positive fCLK is returned unchanged, and 0 is returned when no SAU is
	 * attached.
	 */
	protected double getDividedClock(int mvalue)
	{
		if (sauAllocatable == null)
			return 0;
		IAllocatableOptionSource optSource = sauAllocatable.getAdapter(IAllocatableOptionSource.class);
		IInputSocket inputClock = optSource.getInputSocket("fCLK");
		double fclk = (Double) inputClock.getValue();
		if(fclk>0)
			return fclk/Math.pow(2, mvalue)*1000000;
		return fclk;
	}

	/**
	 * 判断list1中所有的值在list2中都包含，且list2中所有的值在list1中都包含
	 * 否则返回false
	 */
	private boolean hasSameValues(List<String> list1, List<String> list2)
	{
		// Compares the two lists as sets, so ["0","0"] equals ["0"] and order is ignored. Two
		// nulls are equal; one null and one list are not.
		if (list1 == null && list2 == null)
			return true;
		if (list1 != null && list2 != null)
		{
			for (String str : list1)
			{
				if (!list2.contains(str))
				{
					return false;
				}
			}
			for (String str : list2)
			{
				if (!list1.contains(str))
				{
					return false;
				}
			}
		}
		else
		{
			return false;
		}
		return true;
	}

	/**
	 * True if any collected list has the same values as liststr under hasSameValues.
	 */
	private boolean containSameValue(List<List<String>> listliststr, List<String> liststr)
	{
		for (List<String> strlist : listliststr)
		{
			if (hasSameValues(strlist, liststr))
				return true;
		}
		return false;
	}
}
