/*
 * Models one UART function of the serial unit, keyed by its level-1 channel. channelSelected holds
 * the id of the parent option that picked this UART. getChannelSelectedInfo turns that option into
 * a "Channel N,detail" string, and getMappingKey and UartLine both parse it. The nested UartLine
 * is exposed through getAdapter. It keeps a receive and a transmit ClockSelector and searches K
 * values 2 to 127 for the divider whose baud rate is closest to the requested one. For the receive
 * side, it also checks the result against error margins.
 */
package com.velrator.cg.components.serial.sau.ip1;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.cg.components.codegenerator.component.Allocator;
import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.serialize.AbstractAllocatableFullSerializer;
import com.velrator.cg.components.codegenerator.serialize.AbstractAllocatableSerializer;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.ICondition;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.Item;
import com.velrator.cg.components.codegenerator.setting.OrCondition;
import com.velrator.cg.components.codegenerator.setting.SelectionCondition;
import com.velrator.cg.components.serial.sau.SAUUtility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public abstract class AbstractUART extends EditorGeneratedAllcatable {
	private String channel;
	/**
	 * Option id on the parent; null or empty means getChannelSelectedInfo will search for it and
	 * cache the result here.
	 */
	private String channelSelected;
	/**
	 * Comma-separated option ids; initialize turns each one into a condition.
	 */
	private String potentialChannels;
	private AbstractClockEvaluateLine uartLine;
	/**
	 * The default of Double.MAX_VALUE means no cap.
	 */
	private double maxbaudrate = Double.MAX_VALUE;

	protected AbstractUART(String channel, String channelSelected, String potentialChannels) {
		this.channel = channel;
		this.channelSelected = channelSelected;
		this.potentialChannels = potentialChannels;
		// Must run before createUartLine, because the UartLine constructor reads the level-1
		// channel to name its selectors "R" and "T" plus the channel.
		setChannel(ChannelLevel.LEVEL1, channel);
		if (uartLine == null) {
			uartLine = createUartLine();
		}
	}

	protected String getSettingId() {
		return "com.velrator.cg.components.rl78.sau.ip1.uart";
	}

	public String getId() {
		return "UART" + this.channel;
	}

	@Override
	public String getName() {
		return "UART" + this.channel;
	}

	@Override
	public String getType() {
		return "UART" + this.channel;
	}

	public String getChannelSelected() {
		return this.channelSelected;
	}

	public String getChannelSelectedInfo() {
		// Lazy branch: scans the parent's options for one whose selected item is named "UART" plus
		// the channel and caches its id. With spaces removed, the last character of the option
		// name is the channel number, e.g. "Channel 2" gives "2". The detail is the selection id
		// of the option with that id plus "cmbDetail", e.g. "Channel 2,revFun". It returns null
		// when there is no parent or no option matches.
		if(!(Objects.nonNull(channelSelected) && channelSelected.length() > 0)) {
			if(this.getParent() == null)
				return null;
			IAllocatableOptionSource optionSource = this.getParent().getAdapter(IAllocatableOptionSource.class);

			for (IOption option: optionSource.getOptions()){
				if(option.getSelection().getName().equals("UART" + this.getChannel()))
				{
					String optid = option.getId();
					String id = optid + "cmbDetail";
					IOption comboid = optionSource.getOption(id);
					channelSelected = option.getId();
					String name = option.getName();
					name = name.replace(" ", "");
					int length = name.length();
					name = name.substring(length - 1);
					return "Channel " + name + "," + comboid.getSelection().getId() ;
				}
			}
			return null;
		}
		else {
			// Cached branch: looks up the option and its "cmbDetail" companion by id, then takes
			// the last character of the name without stripping spaces.
			if(this.getParent() == null)
				return null;
			IAllocatableOptionSource optionSource = this.getParent().getAdapter(IAllocatableOptionSource.class);
			IOption comboid = optionSource.getOption(channelSelected + "cmbDetail");
			IOption option = optionSource.getOption(channelSelected);
			String name = option.getName();
			int length = name.length();
			name = name.substring(length - 1);
			return "Channel " + name + "," + comboid.getSelection().getId() ;
		}
	}

	public String getMappingKey() {
		// Requires a non-null info containing a comma; otherwise the split or the index fails.
		// Example: "Channel 2,bothFun" on channel "1" yields "Channel2/Both_UART1". A detail other
		// than revFun, tranFun or bothFun adds no prefix.
		String info = this.getChannelSelectedInfo();
		String[] infos = info.split(",");
		String infol = infos[0];
		String infor = infos[1];
		StringBuilder buffer = new StringBuilder();
		buffer.append(infol.replace(" ", ""));
		buffer.append("/");
		String pre = "";
		if("revFun".equals(infor)) {
			pre = "Receive_";
		}
		if("tranFun".equals(infor)) {
			pre = "Transmit_";
		}
		if("bothFun".equals(infor)) {
			pre = "Both_";
		}
		buffer.append(pre);
		buffer.append("UART" + this.getChannel());
		return buffer.toString();
	}

	public String getChannel() {
		return channel;
	}

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		// The condition is an OR that holds when any listed option selects "uart", e.g. "a,b"
		// gives two SelectionConditions.
		List<String> idlist = List.of(potentialChannels.split(","));
		if (idlist.isEmpty())
			return;
		OrCondition or = new OrCondition();
		for (String id : idlist) {
			ICondition result = new SelectionCondition(id, "uart");
			or.addChild(result);
		}
		setCondition(or);
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource pOptionSource) {
		super.initializeOptionSource(pOptionSource);

		boolean is9BitDataLenthVisable = isSupportDataLength9Bit();
		IOption optionDataLengthR = pOptionSource.getOption("dataLength_R");
		IOption optionDataLengthT = pOptionSource.getOption("dataLength_T");

		// When the subclass reports no 9-bit support, the 9-bit item is masked on both the receive
		// and the transmit data-length options.
		if (!is9BitDataLenthVisable) {
			Item dl9BitR = (Item) optionDataLengthR.getItem("rdoData_9_R");
			dl9BitR.setMasked(true);
			Item dl9BitT = (Item) optionDataLengthT.getItem("rdoData_9_T");
			dl9BitT.setMasked(true);
		}
	}

	public static class UartLine extends AbstractClockEvaluateLine {
		/**
		 * Rebuilt on every getClockSelectors call.
		 */
		List<ClockSelector> clklist;
		protected ClockSelector clkre;
		protected ClockSelector clktra;
		/**
		 * Inclusive bounds of the K values that getErrorPercentsForAllKvalue tries.
		 */
		static final int MAX_KVALUE = 127;
		static final int MIN_KVALUE = 2;

		protected UartLine(Allocatable allocatable) {
			super(allocatable);
			// Receive is created with priority 0 and transmit with priority 1. Later methods
			// distinguish the two only by the "R" or "T" name prefix.
			clkre = new ClockSelector(this);
			clkre.setName("R" + this.getAllocatable().getChannel(ChannelLevel.LEVEL1));
			clkre.setInitpriority(0);
			clktra = new ClockSelector(this);
			clktra.setName("T" + this.getAllocatable().getChannel(ChannelLevel.LEVEL1));
			clktra.setInitpriority(1);
		}

		@Override
		public void changeClockLines(List<ClockLine> linelist) {
		}

		@Override
		public List<ClockSelector> getClockSelectors(List<ClockLine> linelist) {
			// The detail after the comma decides the result: revFun gives receive only, tranFun
			// gives transmit only, bothFun gives both, and a null or blank info gives an empty
			// list.
			clklist = new ArrayList<ClockSelector>();
			String channelInfo = ((AbstractUART)getAllocatable()).getChannelSelectedInfo();
			if (channelInfo != null && !channelInfo.isBlank()) {
				String[] channelInfos = channelInfo.split(",");
				String channelRT = channelInfos[1];
				if (channelRT.equals("revFun") || channelRT.equals("bothFun")) {
					clklist.add(clkre);
				}
				if (channelRT.equals("tranFun") || channelRT.equals("bothFun")) {
					clklist.add(clktra);
				}
				return clklist;
			} else {
				return clklist;
			}
		}

		@Override
		public boolean checkIfWithMinError(ClockSelector cs, double dividedclock) {
			boolean result = false;
			// A non-positive clock, or a selector other than clkre or clktra, yields false; both
			// selectors use the same K range and an uncapped maximum baud.
			if (dividedclock > 0) {
				if (cs == clkre) {
					result = checkIfWithMinError(dividedclock, MIN_KVALUE, MAX_KVALUE, Double.MAX_VALUE,
							cs);
				}
				if (cs == clktra) {
					result = checkIfWithMinError(dividedclock, MIN_KVALUE, MAX_KVALUE, Double.MAX_VALUE,
							cs);
				}
			}
			return result;
		}

		double maxbaudrate = Double.MAX_VALUE;

		public boolean checkIfWithMinError(double dividedclk, int minkvalue, int maxkvalue, double maxbaud,
				ClockSelector cs) {
			Map<Integer, Double> errorpercents;
			// The requested cap is limited by this line's own maxbaudrate field.
			double max = maxbaud > maxbaudrate ? maxbaudrate : maxbaud;
			errorpercents = getErrorPercentsForAllKvalue(dividedclk, minkvalue, maxkvalue, max, cs);
			int kvalue = 0;
			Map<String, Integer> kvalueMap = new HashMap<String, Integer>();
			kvalueMap.put("kvalue", kvalue);
			double nowminerror = getMinError(errorpercents, kvalueMap);
			kvalue = kvalueMap.get("kvalue");
			// The selector is updated only when the new error is strictly smaller in magnitude
			// than its stored one, and true is returned only when that update also passes the
			// margin check. An empty map gives Double.MAX_VALUE, so nothing changes.
			if (Math.abs(cs.getErrorpercent()) > Math.abs(nowminerror)) {
				cs.setAllockkvalue(kvalue);
				cs.setErrorpercent(nowminerror);
				if (checkIfBaudInValidMagin(kvalue, errorpercents.get(kvalue), cs))
					return true;
			}
			return false;
		}

		protected boolean checkIfBaudInValidMagin(int kvalue, double nowerrorpercent, ClockSelector cs) {
			// Only receive selectors are checked against the margins; transmit always passes. A
			// negative error must not exceed the minimum margin in magnitude, and a positive error
			// must not exceed the maximum margin.
			if (cs.getName().startsWith("R")) {
				double maxerrorpercent = getMaxErrorPercent(kvalue);
				double minerrorpercent = getMinErrorPercent(kvalue);
				if ((nowerrorpercent < 0 && Math.abs(nowerrorpercent) > Math.abs(minerrorpercent))
						|| nowerrorpercent > maxerrorpercent)
					return false;
			}
			return true;
		}

		/**
		 * Enters both margin formulas below.
		 */
		int nfr = 11;

		private double getMaxErrorPercent(int kvalue) {
			// Worked example for k=2: 2*3*11/(66-3+2)-1 = 66/65-1 ≈ +0.0154.
			return (2.0 * (kvalue + 1) * nfr) / (2.0 * (kvalue + 1) * nfr - (kvalue + 1) + 2) - 1;
		}

		private double getMinErrorPercent(int kvalue) {
			// Worked example for k=2: 2*3*10/(66-3-2)-1 = 60/61-1 ≈ -0.0164, so receive errors
			// between about -1.64% and +1.54% pass.
			return (2.0 * (kvalue + 1) * (nfr - 1)) / (2.0 * (kvalue + 1) * nfr - (kvalue + 1) - 2) - 1;
		}

		private static double getMinError(Map<Integer, Double> errorpercents, Map<String, Integer> kvalueMap) {
			// kvalueMap serves as an out-parameter for the chosen K. Because the comparison uses
			// <=, a tie goes to whichever entry the HashMap yields later. The returned error keeps
			// its sign.
			int kvaluewithminerror = kvalueMap.get("kvalue");
			double minerror = Double.MAX_VALUE;
			for (Map.Entry<Integer, Double> entry : errorpercents.entrySet()) {
				if (Math.abs(errorpercents.get(entry.getKey())) <= Math.abs(minerror)) {
					minerror = entry.getValue();
					kvaluewithminerror = entry.getKey();
				}
			}
			kvalueMap.put("kvalue", kvaluewithminerror);
			return minerror;
		}

		public double getRcvValidInputBaud() {
			IAllocatableOptionSource optionSource = this.getAllocatable()
					.getAdapter(IAllocatableOptionSource.class);
			IOption opt = optionSource.getOption("cmbBaudrate_R");
			// A blank input returns -1.0; if parsing the input throws, the item's default input is
			// parsed instead.
			if (opt.getSelection().getInput().isBlank())
				return -1.0;
			IItem selItem = opt.getSelection();
			try {
				return SAUUtility.parseDoubleInput(selItem.getInput());
			} catch (Exception e) {
				return SAUUtility.parseDoubleInput(selItem.getDefaultInput());
			}
		}

		public double getTranValidInputBaud() {
			IAllocatableOptionSource optionSource = this.getAllocatable()
					.getAdapter(IAllocatableOptionSource.class);
			IOption opt = optionSource.getOption("cmbBaudrate_T");
			if (opt.getSelection().getInput().isBlank())
				return -1.0;
			IItem selItem = opt.getSelection();
			try {
				return SAUUtility.parseDoubleInput(selItem.getInput());
			} catch (Exception e) {
				return SAUUtility.parseDoubleInput(selItem.getDefaultInput());
			}
		}

		private Map<Integer, Double> getErrorPercentsForAllKvalue(double dividedclk, int minkvalue, int maxkvalue,
				double maxbaud, ClockSelector cs) {
			double validinputbaud = 0.0d;
			// The selector's name prefix picks which requested baud applies, receive or transmit.
			if (cs.getName().startsWith("R")) {
				validinputbaud = getRcvValidInputBaud();
			}
			if (cs.getName().startsWith("T")) {
				validinputbaud = getTranValidInputBaud();
			}
			Map<Integer, Double> errorpercents = new HashMap<Integer, Double>();
			for (int i = minkvalue; i <= maxkvalue; i++) {
				double realbaud = SAUUtility.getBaudRateFromClk(dividedclk, i);
				// K values whose real baud rate exceeds the cap are left out of the map, so the
				// map can be empty.
				if (realbaud > maxbaud)
					continue;
				// Stores the relative error (real - requested) / requested for each K, e.g. 9600
				// actual against 9615 requested is about -0.00156.
				double errorpercent = SAUUtility.divide(realbaud - validinputbaud, validinputbaud);
				errorpercents.put(i, errorpercent);
			}
			return errorpercents;
		}

		@Override
		protected void doAfterAllocClockforSelectors(List<ClockLine> clocklines, List<ClockSelector> clklist) {
			// Only selectors whose provider is this line are notified.
			for (ClockSelector cs : clklist) {
				if (cs.getProvider().equals(this))
					notifyClock(cs);
			}
		}

		@Override
		protected void doAfterAllocClockforLineNeeders(List<ClockLine> clocklines, List<ClockSelector> clklist) {
		}

		@Override
		protected void registerClockTriggers() {
			super.registerClockTriggers();
			// Registers as triggers, for each direction, the baud option and its FreeValue item,
			// the data length and the parity. The stop length is registered only for transmit, and
			// the fCLK input socket is also registered.
			IAllocatableOptionSource optionSource = this.getAllocatable()
					.getAdapter(IAllocatableOptionSource.class);
			IOption baudrateRopt = optionSource.getOption("cmbBaudrate_R");
			IItem item = baudrateRopt.getItem("FreeValue");
			registerClockTrigger(baudrateRopt);
			registerClockTrigger(item);
			IOption dataLengthROpt = optionSource.getOption("dataLength_R");
			registerClockTrigger(dataLengthROpt);
			IOption parityROpt = optionSource.getOption("parity_R");
			registerClockTrigger(parityROpt);

			IOption baudrateTopt = optionSource.getOption("cmbBaudrate_T");
			item = baudrateTopt.getItem("FreeValue");
			registerClockTrigger(baudrateTopt);
			registerClockTrigger(item);
			IOption dataLengthTOpt = optionSource.getOption("dataLength_T");
			registerClockTrigger(dataLengthTOpt);
			IOption parityTOpt = optionSource.getOption("parity_T");
			registerClockTrigger(parityTOpt);
			IOption stopLengthTOpt = optionSource.getOption("stopLength_T");
			registerClockTrigger(stopLengthTOpt);
			IInputSocket fclk = optionSource.getInputSocket("fCLK");
			registerClockTrigger(fclk);
		}

		public ClockSelector getClkre() {
			return clkre;
		}

		public void setClkre(ClockSelector clkre) {
			this.clkre = clkre;
		}

		public ClockSelector getClktra() {
			return clktra;
		}

		public void setClktra(ClockSelector clktra) {
			this.clktra = clktra;
		}

		@Override
		public String getChannelSelected() {
			AbstractUART uart = (AbstractUART) this.getAllocatable();
			return uart.getChannelSelected();
		}

	}

	@Override
	public <T> T getAdapter(Class<T> adapterType) {
		// Creates the line on first request and returns the same instance afterwards; every other
		// adapter type goes to the superclass.
		if (adapterType == AbstractClockEvaluateLine.class) {
			if (uartLine == null) {
				uartLine = this.createUartLine();
			}
			return (T) uartLine;
		}
		return super.getAdapter(adapterType);
	}

	protected UartLine createUartLine() {
		return new UartLine(this);
	}

	@Override
	protected AbstractAllocatableSerializer initializeAllocatableSerializer() {
		// Both serializers receive the current channelSelected and the potentialChannels list.
		return new SAUSerializer(this, channelSelected, potentialChannels);
	}

	@Override
	protected AbstractAllocatableFullSerializer initializeAllocatableFullSerializer() {
		return new SAUFullSerializer(this, channelSelected, potentialChannels);
	}

	public abstract boolean isSupportDataLength9Bit();

	/**
	 * Stores an option id into channelSelected, which the cached branch of getChannelSelectedInfo
	 * then resolves; it does not store the "Channel N,detail" string.
	 */
	public void setChannelSelectedInfo(String channelSelectedInfo) {
		this.channelSelected = channelSelectedInfo;
	}

	public double getMaxbaudrate() {
		return maxbaudrate;
	}

	public void setMaxbaudrate(double maxbaudrate) {
		this.maxbaudrate = maxbaudrate;
	}

	/**
	 * Plain UI state with a default of 0; nothing in this class reads it.
	 */
	private int tabFolderIndex = 0;

	public int getTabFolderIndex() {
		return tabFolderIndex;
	}

	public void setTabFolderIndex(int tabFolderIndex) {
		this.tabFolderIndex = tabFolderIndex;
	}

}
