/*
 * Models one IIC resource bound to a serial channel string and builds its id, name and type as
 * "IIC" followed by that channel. On initialize it becomes conditional on any of its potential
 * channel options selecting "iic", and it finds its channel and detail selection by searching the
 * parent's options. Through getAdapter it hands out one lazily built IicLine. For each divided
 * clock the evaluator offers, that line scores every allowed k value against the entered transfer
 * rate and keeps the best one on the clock selector. Subclasses fill in the baud-rate limits
 * through calculateBaudrateParams and supply the PIOR and port strings.
 */
package com.velrator.cg.components.serial.sau.ip1;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.cg.components.codegenerator.component.Allocator;
import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.cg.components.codegenerator.serialize.AbstractAllocatableFullSerializer;
import com.velrator.cg.components.codegenerator.serialize.AbstractAllocatableSerializer;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.ICondition;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.OrCondition;
import com.velrator.cg.components.codegenerator.setting.SelectionCondition;
import com.velrator.cg.components.serial.sau.SAUUtility;
import com.velrator.cg.core.service.pior.IPIORService;
import com.velrator.cg.core.service.pior.IPIORServiceEntry;
import com.velrator.cg.core.utility.ServiceReader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The abstract class for IIC.
 */
public abstract class AbstractIIC extends EditorGeneratedAllcatable
{

	/** チャンネル */
	private String channel;

	/** 最小水晶振動子の誤差許容範囲のK値の最小値 */
	protected int minkvalue = 1;
	/**
	 * IicLine.checkIfWithMinError reads this right after calculateBaudrateParams; while it stays
	 * 0, no positive baud rate passes the limit, so the error map is empty and the clock selector
	 * is left unchanged.
	 */
	protected double maxBaudRate = 0;
	protected double hardwaremaxspeed = Double.MAX_VALUE; // default value as if there is no HW max speed

	/** Baudrate evaluator */
	private AbstractClockEvaluateLine iicLine;

	@Override
	protected AbstractAllocatableProblemChecker initializeProblemChecker()
	{
		// The checker is handed this instance, so it sees the live channel and baud settings.
		return new IICProblemChecker(this);
	}

	/* 選択中のひもづくチャンネル */
	private String channelSelected;

	/** 関連するチャンネル一覧 */
	private String potentialChannels;

	/**
	 * コンストラクタ
	 *
	 * @param channel           the channel
	 * @param channelSelected   the selected channel
	 * @param potentialChannels the list of potential channels
	 */

	protected AbstractIIC(String channel, String channelSelected, String potentialChannels)
	{

		// All three strings are kept as given; potentialChannels must be a comma-separated list,
		// because initialize splits it and would fail on null.
		this.channel = channel;
		this.channelSelected = channelSelected;
		this.potentialChannels = potentialChannels;
	}

	public String getChannelSelected()
	{
		return channelSelected;
	}

	protected String getSettingId()
	{
		return "com.velrator.cg.components.rl78.sau.ip1.iic";
	}

	/**
	 * {@inheritDoc} <br>
	 */
	public String getId()
	{
		// Id, name and type all return the same value, e.g. channel "0" gives "IIC0"; that exact
		// string is what the option scans below match against selection names.
		return "IIC" + channel;
	}

	/**
	 * {@inheritDoc} <br>
	 */
	@Override
	public String getName()
	{
		return "IIC" + channel;
	}

	/**
	 * {@inheritDoc} <br>
	 */
	@Override
	public String getType()
	{

		return "IIC" + channel;
	}

	/**
	 * @return the channel
	 */
	public String getChannel()
	{
		return channel;
	}

	/**
	 * Calculate the Kvalues.
	 */
	abstract public void calculateBaudrateParams();

	/**
	 *
	 * {@inheritDoc}
	 */
	public String getChannelSelectedInfo()
	{
		// Fast path once a channel option id is known: the id itself names the channel option, and
		// the id plus "cmbDetail" names its detail option.
		if (Objects.nonNull(channelSelected) && channelSelected.length() > 0) {
			if (Objects.isNull(this.getParent())) {
				return null;
			}
			IAllocatableOptionSource parentOptionSource = this.getParent().getAdapter(IAllocatableOptionSource.class);
			// エリアで選択されている Channelの詳細エリア のIOptionを 取得
			IOption detailOption = parentOptionSource.getOption(channelSelected + "cmbDetail");
			IOption channelSelectedOpt = parentOptionSource.getOption(channelSelected);
			String channelName = channelSelectedOpt.getName();
			// Takes only the last character of the option name, e.g. a name ending in "1" with
			// detail selection "x" yields "Channel 1,x".
			return "Channel " + channelName.substring(channelName.length() - 1) + ','
					+ detailOption.getSelection().getId();
		}
		else {
			if (Objects.isNull(this.getParent())) {
				return null;
			}
			IAllocatableOptionSource parentOptionSource = this.getParent().getAdapter(IAllocatableOptionSource.class);
			List<IOption> options = parentOptionSource.getOptions();
			for (IOption channelOpt : options) {
				// Fallback search over every option of the parent for one whose current selection
				// is this IIC resource.
				if (channelOpt.getSelection().getName().equals("IIC" + this.getChannel())) {
					// キーとなる channelOpt名 を 取得
					String cmbDetailOptIdIIC0 = channelOpt.getId() + "cmbDetail";
					// cmbDetialOptName のIOptionを 取得
					IOption cmbDetialOpt = parentOptionSource.getOption(cmbDetailOptIdIIC0);
					// Caches the found id, so later calls take the first branch and skip the scan.
					channelSelected = channelOpt.getId();
					// Spaces are removed here but not in the first branch before taking the last
					// character.
					String channelName = channelOpt.getName().replace(" ", "");
					return "Channel " + channelName.substring(channelName.length() - 1) + ','
							+ cmbDetialOpt.getSelection().getId();
				}
			}
		}

		// Reached only when no parent option currently selects this resource.
		return null;
	}

	/*
	 * IICのcmb名のリストを取得
	 */
	public String getChannelInfo()
	{
		// Unlike getChannelSelectedInfo, this does not check for a missing parent first.
		IAllocatableOptionSource parentOptionSource = this.getParent().getAdapter(IAllocatableOptionSource.class);
		List<IOption> options = parentOptionSource.getOptions();
		String result = null;
		for (IOption channelOpt : options) {
			// The loop does not stop at a match, so if several options select this resource the
			// last one wins; null if none do.
			if (channelOpt.getSelection().getName().equals("IIC" + this.getChannel())) {
				String cmbOptName = channelOpt.getName();
				result = cmbOptName.substring(cmbOptName.length() - 1);
			}
		}
		return result;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected AbstractAllocatableSerializer initializeAllocatableSerializer()
	{

		return new SAUSerializer(this, channelSelected, potentialChannels);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected AbstractAllocatableFullSerializer initializeAllocatableFullSerializer()
	{

		return new SAUFullSerializer(this, channelSelected, potentialChannels);
	}

	/**
	 * {@inheritDoc}
	 */
	public String getMappingKey()
	{
		StringBuilder buffer = new StringBuilder();

		// The parent must be set and a channel option must select this resource; otherwise this is
		// null and the split cannot run.
		String channelInfo = getChannelSelectedInfo();
		String[] channelInfos = channelInfo.split(",");
		String channelName = channelInfos[0];
		// Example: "Channel 1,x" with channel "0" produces "Channel1/IIC0".
		buffer.append(channelName.replace(" ", ""));
		buffer.append("/");
		buffer.append("IIC" + this.getChannel());

		return buffer.toString();
	}

	/**
	 * これで各ボーレート計算時の最小kvalue値を取得する
	 * 
	 * @return minkvalue
	 */
	public int getMinkvalue()
	{
		return minkvalue;
	}

	/**
	 * @param minkvalue the minkvalue to set
	 */
	public void setMinkvalue(int minkvalue)
	{
		this.minkvalue = minkvalue;
	}

	/**
	 * @return the maxBaudRate
	 */
	public double getMaxBaudRate()
	{
		return maxBaudRate;
	}

	/**
	 * @param maxBaudRate the maxBaudRate to set
	 */
	public void setMaxBaudRate(double maxBaudRate)
	{
		this.maxBaudRate = maxBaudRate;
	}

	// For checking against HW spec (transfer clock rate)
	public double getHardwaremaxspeed()
	{
		return hardwaremaxspeed;
	}

	public void setHardwaremaxspeed(double hardwaremaxspeed)
	{
		this.hardwaremaxspeed = hardwaremaxspeed;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void initialize(Allocatable parent, Allocator allocator)
	{
		super.initialize(parent, allocator);
		// Runs after super.initialize so the parent and allocator are in place before the channel
		// level is set.
		this.setChannel(ChannelLevel.LEVEL1, channel);

		List<String> channelIdList = List.of(potentialChannels.split(","));

		if (channelIdList.isEmpty()) {
			return;
		}

		// Builds one selection condition per listed id with the value "iic" and joins them in an
		// OR; for "a,b" there are two children.
		OrCondition or = new OrCondition();
		ICondition condition;
		for (String channelId : channelIdList) {
			condition = new SelectionCondition(channelId, "iic");
			or.addChild(condition);
		}
		this.setCondition(or);
	}

	/**
	 * クロック評価器を返却する
	 */
	@Override
	public <T> T getAdapter(Class<T> adapterType)
	{
		// Creates the line on the first request and returns the same instance every time after
		// that, so triggers and listeners stay tied to one object.
		if (adapterType == AbstractClockEvaluateLine.class) {
			if (iicLine == null) {
				iicLine = createIicLine();
			}
			return (T) iicLine;
		}

		return super.getAdapter(adapterType);
	}

	/**
	 * return the {@link IicLine} instance
	 * <p>
	 * the default implementation returns {@link AbstractIIC.IicLine} instance
	 *
	 * @return the {@link IicLine} instance
	 */
	protected IicLine createIicLine()
	{
		// Subclasses can override this to supply their own line with its own baud checks.
		return new IicLine(this);
	}

	/**
	 *
	 * Class that manage calculating the baud rate for IIC.
	 *
	 */
	protected static class IicLine extends AbstractClockEvaluateLine
	{

		/**
		 * Replaced on every getClockSelectors call; it always holds only iiccs.
		 */
		List<ClockSelector> clklist;
		/** IICで使用するクロックセレクタ */
		protected ClockSelector iiccs;

		/** 最大K値 7bit ? */
		final static int MAX_KVALUE = 127;

		/** 最小水晶振動子の誤差許容範囲のK値の最小値 */
		int minkvalue = 1;

		/* ボーレートのKVALUE値キー定義 */
		private static final String KVALUE_KEY = "kvalue";

		protected IicLine(Allocatable allocatable)
		{
			super(allocatable);

			String cs = "IIC";
			// The only selector this line offers; the evaluator assigns it a k value and error.
			iiccs = new ClockSelector(this);
			iiccs.setName(cs);

		}

		/**
		 * The line has a single selector and no choice between clock lines, so there is nothing to
		 * reorder.
		 */
		@Override
		public void changeClockLines(List<ClockLine> clklist)
		{
			// OddLine 単一なのでなにもしない
		}

		@Override
		public List<ClockSelector> getClockSelectors(List<ClockLine> linelist)
		{
			// OddRe単一なのでそのまま
			clklist = new ArrayList<>();
			clklist.add(iiccs);
			return clklist;
		}

		@Override
		public boolean checkIfWithMinError(ClockSelector cs, double dividedclock)
		{
			boolean result = false;
			// A zero or negative divided clock is rejected without recomputing anything.
			if (dividedclock > 0) {
				AbstractIIC iic = (AbstractIIC) getAllocatable();
				// Recomputed before each check so the minimum k and maximum baud rate reflect the
				// current settings.
				iic.calculateBaudrateParams();
				minkvalue = iic.getMinkvalue();
				maxbaudrate = iic.getMaxBaudRate();
				result = checkIfWithMinError(dividedclock, minkvalue, MAX_KVALUE, iic.getMaxBaudRate(), cs);
			}
			return result;
		}

		/**
		 * Starts with no limit and is overwritten with the resource's maximum on every positive
		 * check.
		 */
		double maxbaudrate = Double.MAX_VALUE;

		/*
		 * この周波数ではこの範囲の誤差で最小ボーレート設定ができるか KVALUE依存の制約のみ
		 * ClockEvaluatoに制約条件内?で最大のボーレートとして計算時に代入される ここからさらに！ボーレートの制約条件を設ける
		 */
		public boolean checkIfWithMinError(double dividedclk, int minkvalue, int maxkvalue, double maxbaud,
				ClockSelector cs)
		{
			// The lower of the two limits caps which k values are scored.
			double max = maxbaud > maxbaudrate ? maxbaudrate : maxbaud; // 最大制約値のうち小さい方を取得

			// 全てのvalueの誤差率を取得;gettting the error percent for all kvalue
			Map<Integer, Double> errorpercents = getErrorPercentsForAllKvalue(dividedclk, minkvalue, maxkvalue, max,
					cs);

			// 得られたMapから最小誤差率を持つkvalueを取得;getting the kvalue that returns min_error
			int kvalue = 0;
			// Serves as an out-parameter so getMinError can return the chosen k together with the
			// error; seeded with 0, so an empty map leaves k at 0.
			Map<String, Integer> kvalueMap = new HashMap<>();
			kvalueMap.put(KVALUE_KEY, kvalue);
			double nowminerror = getMinError(errorpercents, kvalueMap);
			kvalue = kvalueMap.get(KVALUE_KEY);

			// クロックセレクタの現在の誤差率より小さい場合のみ更新する
			if (Math.abs(cs.getErrorpercent()) > Math.abs(nowminerror)) {
				// clockselectorの中身を入れ替え　（一回のデバイダ値計算)
				cs.setAllockkvalue(kvalue);
				// The selector is updated before the margin check, so the new k and error stay
				// even when that check fails.
				cs.setErrorpercent(nowminerror);

				if (checkIfBaudInValidMagin(kvalue, errorpercents.get(kvalue), cs)) {
					return true;
				}

			}
			// Also returned when this divider is no better than the error already on the selector;
			// a tie does not replace it.
			return false;

		}

		/**
		 * 得られたkvalueが実機のKvalue制約を満たすかの確認処理
		 *
		 * <p>
		 * 子クラスによりやりかたが異なる(正確にはUARTかIICかの違い) Override して各自処理内容を実装
		 *
		 * @param kvalue
		 * @param nowerrorpercent
		 * @param cs
		 *
		 * @return
		 */
		protected boolean checkIfBaudInValidMagin(int kvalue, double nowerrorpercent, ClockSelector cs)
		{
			// The default accepts every k; override it to add limits for a given mode.
			return true;
		}

		/**
		 * Map形式のエラー率を得る KVALUEと対になっているので、KVALUE取得もここでOK
		 *
		 * @param errorpercents
		 * @param kvalueMap
		 * @return min error
		 */
		private static double getMinError(Map<Integer, Double> errorpercents, Map<String, Integer> kvalueMap)
		{
			int kvaluewithminerror = kvalueMap.get(KVALUE_KEY);
			double minerror = Double.MAX_VALUE;
			for (Map.Entry<Integer, Double> entry : errorpercents.entrySet()) {
				// Uses <=, so on equal absolute error the entry the HashMap visits last wins; with
				// an empty map the error stays Double.MAX_VALUE.
				if (Math.abs(errorpercents.get(entry.getKey())) <= Math.abs(minerror)) {
					minerror = entry.getValue();
					kvaluewithminerror = entry.getKey();
				}
			}
			kvalueMap.put(KVALUE_KEY, kvaluewithminerror);
			return minerror;
		}

		/**
		 * 入力された有効なボーレート値を取得
		 *
		 * @return
		 */
		public double getValidInputBaud()
		{
			IAllocatableOptionSource optionSource = getAllocatable()
					.getAdapter(IAllocatableOptionSource.class);
			IOption opt = optionSource.getOption("transferRate");
			// A blank transfer rate gives -1, which then serves as the target in every error
			// ratio.
			if (opt.getSelection().getInput().isBlank()) {
				return -1;
			}

			IItem selItem = opt.getSelection();
			try {
				return SAUUtility.parseDoubleInput(selItem.getInput());
			} catch (Exception e) {
				// Input that cannot be parsed falls back to the item's default input.
				return SAUUtility.parseDoubleInput(selItem.getDefaultInput());
			}

		}

		/**
		 * Map形式の全kvalue-エラー率Mapを返却
		 *
		 * <p>
		 * つまるところ全部算定してる(minkvalue～maxkvalue) KVALUEと対になっているので、KVALUE取得もさっきメソッドでOK
		 *
		 * @param dividedclk
		 * @param minkvalue
		 * @param maxkvalue
		 * @param maxbaud
		 * @param cs
		 *
		 * @return kvalue-エラー率Map
		 *
		 */
		private Map<Integer, Double> getErrorPercentsForAllKvalue(double dividedclk, int minkvalue, int maxkvalue,
				double maxbaud, ClockSelector cs)
		{
			// 入力ボーレートの取得
			double validinputbaud = getValidInputBaud();

			// kvalueとエラー率マップを格納1
			Map<Integer, Double> errorpercents = new HashMap<Integer, Double>();

			// ここで各kvalueに対して 入力ボーレートとのエラー率を計算
			for (int i = minkvalue; i <= maxkvalue; ++i) {
				// Every k from minkvalue to maxkvalue inclusive is tried; those whose baud rate is
				// above maxbaud never enter the map, so they cannot be chosen.
				double realbaud = SAUUtility.getBaudRateFromClk(dividedclk, i);
				// 最大速度を超えるkvalueは登録しない
				if (!(realbaud > maxbaud)) {
					// エラー率計算
					double errorpercent = SAUUtility.divide(realbaud - validinputbaud, validinputbaud);
					// マップに登録
					errorpercents.put(i, errorpercent);
				}
			}
			return errorpercents;
		}

		/**
		 * クロック評価後に実行するタスク
		 *
		 * @param clocklines a list of clock lines
		 * @param clklist    a list of clock selectors
		 */
		@Override
		protected void doAfterAllocClockforSelectors(List<ClockLine> clocklines, List<ClockSelector> clklist)
		{
			// Only selectors created by this line that got a clock line are passed on; notifyClock
			// stores each one and informs the listeners.
			for (ClockSelector cs : clklist) {
				if (cs.getProvider().equals(this) && cs.getAllocline() != null) {
					notifyClock(cs);
				}
			}
		}

		/**
		 * クロック評価後に実行するタスク
		 *
		 * @param clocklines a list of clock lines
		 * @param clklist    a list of clock selectors
		 */
		@Override
		protected void doAfterAllocClockforLineNeeders(List<ClockLine> clocklines, List<ClockSelector> clklist)
		{

		}

		@Override
		protected void registerClockTriggers()
		{
			// The super call adds the enable listener; the option and item triggers here only work
			// while the line is attached, since their listeners check clockEvaluator first.
			super.registerClockTriggers();

			IAllocatableOptionSource optionSource = getAllocatable()
					.getAdapter(IAllocatableOptionSource.class);
			IOption baudrateOpt = optionSource.getOption("transferRate");
			IItem baudrateItem = baudrateOpt.getItem("freeValue");
			// Changing either the rate selection or its free-value text starts a new evaluation.
			registerClockTrigger(baudrateOpt);
			registerClockTrigger(baudrateItem);

			IInputSocket fclk = optionSource.getInputSocket("fCLK");
			// Socket triggers go through clockEvaluator, so this relies on attachTo setting it
			// before calling registerClockTriggers.
			registerClockTrigger(fclk);

			IInputSocket vddMinInputSock = optionSource.getInputSocket("VDD_MIN");
			IInputSocket vddValueInputSock = optionSource.getInputSocket("VDDValue");
			registerClockTrigger(vddMinInputSock);
			registerClockTrigger(vddValueInputSock);
		}

		/* IICリソース情報を取得するためのメソッド */
		@Override
		public String getChannelSelected()
		{

			// The line must be built with an AbstractIIC, as createIicLine does, or this cast
			// fails.
			AbstractIIC iic = (AbstractIIC) getAllocatable();
			return iic.getChannelSelected();

		}
	}

	public void setChannelSelectedInfo(String channelSelectedInfo)
	{
		// Replaces the cached option id used by getChannelSelectedInfo's fast path.
		channelSelected = channelSelectedInfo;
	}

	public String getPIOR(String piorKey)
	{
		ServiceReader<IPIORService, String> getPior = new ServiceReader<IPIORService, String>(
				IPIORService.class)
		{

			@Override
			protected String operation(IPIORService service)
			{

				// Looks up the PIOR entry for this resource's project and reads the requested key;
				// run returns that value.
				IPIORServiceEntry serviceEntry = service.getServiceEntry(AbstractIIC.this.getProject());

				return serviceEntry.getPIORValue(piorKey);
			}

		};

		return getPior.run();
	}

	/**
	 * Nothing in this class calls these; each concrete subclass supplies the strings.
	 */
	public abstract String getpiorname05();

	public abstract String getpiorname01();

	public abstract String getpiorname03();

	public abstract String getpomnumber(String piorPortBit, String piorValue, String simplTrue, String simplFalse,
			String portName);

	public abstract String getpmcnumber(String piorPortBit, String piorValue, String trueset, String falseset,
			String portName);

	public abstract String getsclsdapmc();

}
