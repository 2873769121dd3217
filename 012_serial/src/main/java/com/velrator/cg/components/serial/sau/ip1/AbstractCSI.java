/*
 * Models a CSI function bound to one channel of a serial array unit. It becomes active when any of
 * its potential parent channel options selects "csi". It finds which parent option selected it and
 * turns that into a mapping key such as "Channel2/Transmit_CSI20". It also serves a nested
 * clock-evaluation line through getAdapter. That line searches a range of k values for the baud
 * rate closest to the requested one, after calling the subclass's calculateBaudrateParams to set
 * the minimum k and the maximum baud.
 */
package com.velrator.cg.components.serial.sau.ip1;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.cg.components.codegenerator.component.Allocator;
import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.serialize.AbstractAllocatableFullSerializer;
import com.velrator.cg.components.codegenerator.serialize.AbstractAllocatableSerializer;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.ICondition;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.OrCondition;
import com.velrator.cg.components.codegenerator.setting.SelectionCondition;
import com.velrator.cg.components.serial.sau.SAUUtility;
import com.velrator.cg.components.serial.sau.ip1.calculator.MarginValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Objects;
import java.util.Set;

public abstract class AbstractCSI extends EditorGeneratedAllcatable
{
	/**
	 * Created in the constructor. createCsiLine therefore runs before a subclass's own field
	 * initializers, so an override must not depend on them.
	 */
	private AbstractClockEvaluateLine csiLine;
	private String channel;
	/**
	 * Together with maxBaudRate, this must be set by calculateBaudrateParams. CsiLine reads both
	 * right after calling it.
	 */
	protected int minkvalue = 0;
	/**
	 * If left at 0, every positive candidate baud exceeds it. No k value survives, and the
	 * selector's error is never improved.
	 */
	protected double maxBaudRate = 0;
	protected double hardwaremaxspeed = Double.MAX_VALUE;
	/**
	 * Id of the parent option that selected this CSI. When empty or null, getChannelSelectedInfo
	 * searches the parent and caches the id it finds here.
	 */
	private String channelSelected ;
	/**
	 * Comma-separated ids of parent options that may select this CSI. initialize turns them into
	 * the activation condition.
	 */
	private String potentialChannels ;
	/**
	 * A set, so a listener added twice is notified once. Notification order is unspecified.
	 */
	private Set<IClockMarginListener> marginLsrs = new HashSet<IClockMarginListener>();
	public void addMarginLisner (IClockMarginListener lsr) {
		marginLsrs.add(lsr);
	}
	public void notifyMarginChanged (List<MarginValue> margins ) {
		marginLsrs.stream().forEach(m ->m.marginChanged(margins));
	}
	protected AbstractCSI(String channel, String channelSelected, String potentialChannels){
		this.channel = channel;
		this.channelSelected = channelSelected;
		this.potentialChannels = potentialChannels;
		// Always true here, since the field has no initializer.
		if (csiLine == null){
			csiLine = createCsiLine();
		}
	}

	public String getChannelSelected() {
		return channelSelected;
	}

	protected String getSettingId()
	{
		return "com.velrator.cg.components.rl78.sau.ip1.csi";
	}
	/**
	 * The id, the name and the type are all the same "CSI" plus channel string.
	 */
	public String getId(){
		return "CSI"+channel;
	}
	@Override
	public String getName() {
		return "CSI"+channel;
	}
	@Override
	public String getType() {
		return "CSI"+channel;
	}

	/**
	 * Invoked by CsiLine before each evaluation. Implementations must set minkvalue and
	 * maxBaudRate.
	 */
	public abstract void calculateBaudrateParams() ;


	/**
	 * Returns "Channel <last character of option name>,<detail selection id>". For example, option
	 * "Channel 2" with detail "tranFun" gives "Channel 2,tranFun". Returns null when there is no
	 * parent or no option selects this CSI.
	 */
	public String getChannelSelectedInfo() {
		if(Objects.nonNull(channelSelected) && channelSelected.length() > 0){
			if(Objects.isNull(this.getParent())){
				return null;
			}
			IAllocatableOptionSource parentOptionSource = this.getParent().getAdapter(IAllocatableOptionSource.class);
			IOption detailOption = parentOptionSource.getOption(channelSelected + "cmbDetail");
			IOption channelSelectedOpt = parentOptionSource.getOption(channelSelected);
			String channelName = channelSelectedOpt.getName();
		     return "Channel " + channelName.substring(channelName.length() - 1) + "," + detailOption.getSelection().getId();
		}
		if(Objects.isNull(this.getParent())){
			return null;
		}

		IAllocatableOptionSource parentOptionSource = this.getParent().getAdapter(IAllocatableOptionSource.class);
		// The first parent option whose selected item is named "CSI" plus this channel wins. Its
		// id is cached in channelSelected, so later calls take the direct path above.
		for(IOption channelOpt: parentOptionSource.getOptions()){
			if(channelOpt.getSelection().getName().equals("CSI" + this.getChannel())){
				String cmbDetailOptId = channelOpt.getId() + "cmbDetail";
				IOption cmbDetialOpt = parentOptionSource.getOption(cmbDetailOptId);
				channelSelected = channelOpt.getId();
				// Spaces are stripped and only the last character is kept, so the channel digit
				// must end the option name.
				String channelName = channelOpt.getName().replace(" ", "");

				return "Channel " + channelName.substring(channelName.length() - 1) + "," + cmbDetialOpt.getSelection().getId();
			}
		}
		return null;
	}

	@Override
	protected AbstractAllocatableSerializer initializeAllocatableSerializer() {
		// The serializer receives channelSelected and potentialChannels as they are when this is
		// called.
		return new SAUSerializer(this, channelSelected, potentialChannels);
	}

	@Override
	protected AbstractAllocatableFullSerializer initializeAllocatableFullSerializer() {
		return new SAUFullSerializer(this, channelSelected, potentialChannels);
	}


	/**
	 * Requires getChannelSelectedInfo to be non-null, because split on null throws. For example,
	 * "Channel 2,tranFun" with channel "20" gives "Channel2/Transmit_CSI20". A detail id other
	 * than the three handled ones gives no prefix, as in "Channel2/CSI20".
	 */
	public String getMappingKey() {
		StringBuilder buffer = new StringBuilder();
		String channelInfo = getChannelSelectedInfo();
		String[] channelInfos = channelInfo.split(",");
		String channelName = channelInfos[0];
		String channelDetailId = channelInfos[1];
		buffer.append(channelName.replace(" ", ""));
		buffer.append("/");
		String prefix = "";
		if ("revFun".equals(channelDetailId)) {
			prefix = "Receive_";
		}
		if ("tranFun".equals(channelDetailId)) {
			prefix = "Transmit_";
		}
		if ("bothFun".equals(channelDetailId)) {
			prefix = "Both_";
		}
		buffer.append(prefix);
		buffer.append("CSI" + this.getChannel());
		return buffer.toString();
	}
	public String getChannel() {
		return channel;
	}


	public int getMinkvalue() {
		return minkvalue;
	}

	public void setMinkvalue(int minkvalue) {
		this.minkvalue = minkvalue;
	}

	public double getMaxBaudRate() {
		return maxBaudRate;
	}
	public void setMaxBaudRate(double maxBaudRate) {
		this.maxBaudRate = maxBaudRate;
	}

	public double getHardwaremaxspeed() {
		return hardwaremaxspeed;
	}
	public void setHardwaremaxspeed(double hardwaremaxspeed) {
		this.hardwaremaxspeed = hardwaremaxspeed;
	}

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		setChannel(ChannelLevel.LEVEL1, channel);


		// An empty string still yields one empty id, because split keeps a lone empty result. The
		// early return below applies only when split drops everything, as with ",".
		List<String> channelIdList = List.of(potentialChannels.split(","));

		if (channelIdList.isEmpty()){
			return;
		}

		// The resulting OR means this CSI is active when any listed option has "csi" selected.
		OrCondition or = new OrCondition();

		for (String channelId : channelIdList){

			ICondition condition = new SelectionCondition(channelId, "csi");
			or.addChild(condition);

		}

		setCondition(or);
	}
	@Override
	public <T> T getAdapter(Class<T> adapterType) {
		if (adapterType == AbstractClockEvaluateLine.class){
			// Recreated lazily in case the field was never set.
			if (csiLine == null){
				csiLine = createCsiLine();
			}
			return (T) csiLine;
		}
		return super.getAdapter(adapterType);
	}

	protected CsiLine createCsiLine(){
		return new CsiLine(this);
	}

	protected static class CsiLine extends AbstractClockEvaluateLine{
		List<ClockSelector> clklist;
		protected ClockSelector csics;

		/**
		 * Upper bound of the k search.
		 */
		static final int MAX_KVALUE = 127;
		/**
		 * Overwritten from the outer CSI on every evaluation.
		 */
		int minkvalue = 1;


		private static final String KVALUE_KEY = "kvalue";

		protected CsiLine(Allocatable allocatable )
		{
			super(allocatable);
			csics = new ClockSelector(this);
			csics.setName("CSI");
		}

		@Override
		public void changeClockLines(List<ClockLine> clklist) {
			// no need to write.


		}

		/**
		 * Returns a fresh list on each call. It holds the CSI selector only when "master" is
		 * active in cmbClock, and is empty otherwise.
		 */
		@Override
		public List<ClockSelector> getClockSelectors(List<ClockLine> linelist) {
            clklist = new ArrayList<>();
			IAllocatableOptionSource optionSource = getAllocatable().getAdapter(
					IAllocatableOptionSource.class);
			IOption clockOpt = optionSource.getOption("cmbClock");
			if (clockOpt.isActive("master")){
				clklist.add(csics);
			}
			return clklist;
		}



		@Override
		public boolean checkIfWithMinError(ClockSelector cs, double dividedclock)
		{
			boolean result = false;
			// A non-positive divided clock returns false without calling calculateBaudrateParams.
			if (dividedclock>0){
				AbstractCSI csi = (AbstractCSI) getAllocatable();
				csi.calculateBaudrateParams();
				minkvalue = csi.getMinkvalue();
				maxbaudrate = csi.getMaxBaudRate();

				result = checkIfWithMinError(dividedclock,minkvalue,MAX_KVALUE,csi.getMaxBaudRate(),cs);
			}
			return result;
		}

		/**
		 * Caps maxbaud in the overload below. It starts unbounded and is set from the outer CSI
		 * before each evaluation.
		 */
		double maxbaudrate= Double.MAX_VALUE;
		/**
		 * Updates the selector only when the best error for this clock is strictly smaller in
		 * magnitude than the selector's current one. Across calls, the selector therefore keeps
		 * the best k. Returns true only when it updated the selector.
		 */
		public boolean checkIfWithMinError(double dividedclk, int minkvalue, int maxkvalue, double maxbaud,ClockSelector cs)
		{
			maxbaud = maxbaud>this.maxbaudrate?this.maxbaudrate:maxbaud;
			Map<Integer, Double> errorpercents = getErrorPercentsForAllKvalue (dividedclk, minkvalue, maxkvalue, maxbaud,cs);
			int kvalue=0;
			Map<String, Integer> kvalueMap = new HashMap<>();
			kvalueMap.put(KVALUE_KEY, kvalue);

			double nowminerror = getMinError(errorpercents, kvalueMap);
			kvalue = kvalueMap.get(KVALUE_KEY);


			// An empty error map yields Double.MAX_VALUE, which can never win here.
			if (Math.abs(cs.getErrorpercent())> Math.abs(nowminerror))
			{
				cs.setAllockkvalue(kvalue);
				cs.setErrorpercent(nowminerror);
				if (checkIfBaudInValidMagin(kvalue,errorpercents.get(kvalue),cs)
						){
					return true;
				}
			}
			return false;
		}

		/**
		 * Hook that always accepts. A subclass can override it to reject a k value after the
		 * selector has already been updated.
		 */
		protected boolean checkIfBaudInValidMagin(int kvalue,double nowerrorpercent,ClockSelector cs)
		{
			return true;
		}


		/**
		 * kvalueMap acts as an output slot for the chosen k. The comparison uses <=, so among
		 * equal magnitudes the last entry iterated wins. The returned error keeps its sign. An
		 * empty map leaves k at its input value.
		 */
		private static double getMinError(Map<Integer, Double> errorpercents, Map<String, Integer> kvalueMap)
		{
			int kvaluewithminerror = kvalueMap.get(KVALUE_KEY);
			double minerror = Double.MAX_VALUE;
			for (Entry<Integer, Double> entry : errorpercents.entrySet())
			{
				if (Math.abs(errorpercents.get(entry.getKey())) <= Math.abs(minerror))
				{
					minerror = entry.getValue();
					kvaluewithminerror = entry.getKey();
				}

			}
			kvalueMap.put(KVALUE_KEY, kvaluewithminerror);
			return minerror;
		}


		/**
		 * Returns -1 for blank input. If parsing the input throws, it falls back to the item's
		 * default input.
		 */
		public double getValidInputBaud() {
			IAllocatableOptionSource optionSource = getAllocatable().getAdapter(
					IAllocatableOptionSource.class);

			IOption opt = optionSource.getOption("cmbBaudrate");

			if (opt.getSelection().getInput().isBlank())
				return -1;

			IItem selItem = opt.getSelection();

			try {
				return SAUUtility.parseDoubleInput(selItem.getInput());
			} catch (Exception e) {
				return SAUUtility.parseDoubleInput(selItem.getDefaultInput());
			}
		}

		/**
		 * Only k values whose baud does not exceed maxbaud get an entry. For example, requested
		 * 9600 and candidate 9615 pass 15 and 9600 to SAUUtility.divide.
		 */
		private Map<Integer, Double> getErrorPercentsForAllKvalue(double dividedclk,
				int minkvalue, int maxkvalue,double maxbaud,ClockSelector cs)
		{
			double validinputbaud = getValidInputBaud();
			Map<Integer, Double> errorpercents = new HashMap<Integer, Double>();
			for (int i = minkvalue; i <= maxkvalue; i++) {
				double realbaud = SAUUtility.getBaudRateFromClk(dividedclk,i);
				if (realbaud>maxbaud)
					continue;
				double errorpercent = SAUUtility.divide(realbaud - validinputbaud,validinputbaud);
				errorpercents.put(i, errorpercent);
			}
			return errorpercents;
		}


		@Override
		protected void doAfterAllocClockforSelectors(
				List<ClockLine> clocklines,List<ClockSelector> clklist) {
			// Notifies only the selectors that this line provides and that were given a clock
			// line.
			for (ClockSelector cs : clklist){
				if( cs.getProvider().equals(this) && cs.getAllocline()!=null )
					notifyClock(cs);
			}
		}

		@Override
		protected void doAfterAllocClockforLineNeeders(
				List<ClockLine> clocklines,List<ClockSelector> clklist) {
		}

		/**
		 * Adds the baud option and its FreeValue item, the clock selection, fCLK and both VDD
		 * sockets to the inherited triggers.
		 */
		@Override
		protected void registerClockTriggers() {
			super.registerClockTriggers();
			IAllocatableOptionSource optionSource = getAllocatable().getAdapter(
					IAllocatableOptionSource.class);
			//Register baudrate and its free value item as triggers
			IOption baudrateOpt = optionSource.getOption("cmbBaudrate");
			IItem baudrateItem = baudrateOpt.getItem("FreeValue");
			registerClockTrigger(baudrateOpt);
			registerClockTrigger(baudrateItem);

			//register clock selection
			IOption clockOpt = optionSource.getOption("cmbClock");
			registerClockTrigger(clockOpt);

			//register CPU clock
			IInputSocket fclk = optionSource.getInputSocket("fCLK");
			registerClockTrigger(fclk);

			//register VDD_MIN and its value
			IInputSocket vddMinInputSock = optionSource.getInputSocket("VDD_MIN");
			IInputSocket vddValueInputSock = optionSource.getInputSocket("VDDValue");

			registerClockTrigger(vddMinInputSock);
			registerClockTrigger(vddValueInputSock);
		}

		@Override
		public String getChannelSelected() {
			AbstractCSI csi = (AbstractCSI) getAllocatable();
			return csi.getChannelSelected();
		}


	}

	/**
	 * Stores the value directly as the selected option id, which skips the search in
	 * getChannelSelectedInfo.
	 */
	public void setChannelSelectedInfo(String channelSelectedInfo) {
		this.channelSelected = channelSelectedInfo;
	}
}
