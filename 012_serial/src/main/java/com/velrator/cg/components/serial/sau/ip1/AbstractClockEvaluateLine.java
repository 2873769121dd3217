package com.velrator.cg.components.serial.sau.ip1;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.AllocatableEnableEvent;
import com.velrator.cg.components.codegenerator.allocatable.IAllocatableEnableListener;
import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IItemInputListener;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.IOptionSelectionListener;
import com.velrator.cg.components.codegenerator.setting.ItemInputEvent;
import com.velrator.cg.components.codegenerator.setting.OptionSelectionEvent;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * クロック設定画面上に配置するリソースを実装する場合は, 本クラスを継承する。
 */
public abstract class AbstractClockEvaluateLine
{
	/** the allocatable associated with this clock evaluate line */
	private Allocatable allocatable;

	/** the clock evaluator instance */
	private ClockEvaluator clockEvaluator;

	/** the list of clock evaluate listener */
	private Set<IClockEvaluateListner> evaluatListeners;

	/** the clock for evaluate line */
	private ClockSelector clock;

	/**
	 * コンストラクタ
	 * 
	 * @param allocatable the allocatable associated with this clock evaluate line
	 */
	protected AbstractClockEvaluateLine(Allocatable allocatable)
	{
		this.allocatable = allocatable;
	}

	/**
	 * 本クロック評価ライン上のAllocatableを返却する.
	 * 
	 * @return このクロック評価ライン上のAllocatable
	 */
	public final Allocatable getAllocatable()
	{
		return allocatable;
	}

	/**
	 * ClockEvaluatorインスタンスを返却する。
	 * 
	 * @return ClockEvaluatorインスタンス
	 */
	public ClockEvaluator getClockEvaluator()
	{
		return clockEvaluator;
	}

	/**
	 * 本クロック評価回路に対するenable条件を返却する.
	 * <p>
	 * ClockEvaluatorはこれを参考にして, クロック評価を行うかどうかを判断する.
	 * 
	 * @return 本クロック評価ライン上のAllocatableのenable状態
	 */
	public final boolean getEnable()
	{
		return allocatable.getEnable();
	}

	/**
	 * 全クロック評価ラインの評価が完了したとき, タイミングで、 自クロック評価ラインから使用する可能性のある クロック評価ラインのリストを編集する
	 * <p>
	 * ここでリターンするリスト内のクロック評価ラインは、 この自クロック評価ラインで設定した全入力値で、 本クロックを接続する可能性のあるクロック評価回線をいずれか含んだリスト群となる。
	 * <p>
	 * ClockEvaluatorから呼び出される。<blockquote> ex.<br>
	 * 以下の設定の場合:ClockSellelector CS1, CS2　Clockline CL1, CL2<br>
	 * CL1から CS1で使用可能、CL2からCS1, CS2で使用可能の場合 <br>
	 * ClockLineListの配列が [[CL1, CL2], [CL1], [CL2]]でリターン <br>
	 * ex.2<br>
	 * 以下の設定の場合:ClockSellelector CS1, CS2 , CS3, Clockline CL1, CL2<br>
	 * CL1から CS1で使用可能、CL2からCS2で使用可能、CS3はすべて利用可能の場合 <br>
	 * ClockLineListの配列が [[CL1, CL2], [CL1,CL2], [CL1,CL2]]でリターン</blockquote>
	 * 
	 * @param linelist 評価ラインのリスト。このリストに中の要素が後に参照されるリスト上以下の要素となる。
	 */
	public abstract void changeClockLines(List<ClockLine> linelist);

	/**
	 * 設定先のクロックセレクタのリスト返却する
	 * 
	 * @param clocklist the list of clock lines
	 * @return the list of clock selectors
	 */
	public abstract List<ClockSelector> getClockSelectors(List<ClockLine> clocklist);

	/**
	 * 本クロックのデバイダ値が許容誤差以内か判断します。
	 * 
	 * @param cs           the clock selector
	 * @param dividedclock デバイダ値
	 * @return 許容誤差内ならtrue
	 */
	public abstract boolean checkIfWithMinError(ClockSelector cs, double dividedclock);

	/**
	 * クロック評価後に実行するタスク
	 * 
	 * @param clocklines 　a list of clock lines
	 * @param clklist    　a list of clock selectors
	 */
	protected abstract void doAfterAllocClockforSelectors(List<ClockLine> clocklines, List<ClockSelector> clklist);

	/**
	 * クロック評価後に実行するタスク
	 * 
	 * @param clocklines 　a list of clock lines
	 * @param clklist    　a list of clock selectors
	 */
	protected abstract void doAfterAllocClockforLineNeeders(List<ClockLine> clocklines, List<ClockSelector> clklist);

	/**
	 * クロックを受け取ったときの処理
	 * 
	 * @param clk the clock selector
	 */
	public final void notifyClock(ClockSelector clk)
	{
		// The selector is stored before the null check, so getClock reflects the last notification
		// even when no listener is registered.
		clock = clk;
		// リスナが登録されてない場合はすぐにリターン
		if (evaluatListeners == null)
			return;

		// すべてのリスナに通知する
		for (IClockEvaluateListner l : evaluatListeners) {
			// A new event is built per listener, so listeners never share an event object.
			l.notifyClock(new IClockEvaluateListner.ClockEvaluateEvent(this));
		}

	}

	/**
	 * Returns null until notifyClock has been called at least once.
	 */
	public final ClockSelector getClock()
	{
		return clock;
	}

	/**
	 * アタッチして利用準備
	 * 
	 * <p>
	 * ClickEvaluatorに登録されたときこのメソッドを呼び出します。
	 * 
	 * @param e the clock evaluator
	 */
	public final void attachTo(ClockEvaluator e)
	{
		// The evaluator must be set before the triggers are registered, because
		// registerClockTrigger(IInputSocket) calls into clockEvaluator and subclasses may register
		// input sockets.
		clockEvaluator = e;
		registerClockTriggers();
	}

	/**
	 * デタッチする。
	 */
	public final void dettachFrom(ClockEvaluator e)
	{
		// Clearing the evaluator first makes any listener firing during or after detach a no-op,
		// since each trigger listener checks clockEvaluator for null.
		clockEvaluator = null;
		unregisterClockTriggers();
	}

	/**
	 * アタッチされたときに、クロック評価のトリガーを登録します。
	 * リスナーはあらかじめ実装されています。
	 */
	protected void registerClockTriggers()
	{
		// クロック評価ライン設定画面にEnableとしてリソースの状態と、
		// IICリソースのオプション選択時に、クロック評価をしなければならない。
		// リソースの状態とスタッフの選択は共に、AbstractIICLineに設定されている。
		// なので、呼び出し側ではなくこちら側で登録するようにします。
		registerClockTrigger(allocatable);
	}

	/**
	 * Only the allocatable enable listener is removed here; option, item and input socket triggers
	 * added by subclasses stay registered, so their listeners rely on the null check of
	 * clockEvaluator after detach.
	 */
	protected void unregisterClockTriggers()
	{
		// クロック評価ライン設定画面にEnableとしてリソースの状態と、
		// IICリソースのオプション選択時に、クロック評価をしなければならない。
		// リソースの状態とスタッフの選択は共に、AbstractIICLineに設定されている。
		// なので、呼び出し側ではなくこちら側で登録するようにします。

		unregisterClockTrigger(allocatable);
	}

//--------------------------------------------------------------------------------------------------------------------------------------
// Control Trigger Implementations
//--------------------------------------------------------------------------------------------------------------------------------------

	/**
	 * クロック評価のトリガーを登録します。
	 * <p>
	 * ※一部エディタに実装されていないトリガーには対応していません。 トリガーを増やす場合はエディタの修正が必要 -> save等必要なイベントをエディタに追加
	 * 
	 * @param allocatable the allocatable instance
	 */
	protected final void registerClockTrigger(Allocatable allocatable)
	{
		// The same listener instance is used for every allocatable, so unregisterClockTrigger can
		// remove it by identity.
		allocatable.addEnableListener(allocatableEnalbeListener);
	}

	/**
	 * クロック評価のトリガーを登録をはずします。
	 * <p>
	 * ※一部エディタに実装されていないトリガーには対応していません。 トリガーを増やす場合はエディタの修正が必要 -> save等必要なイベントをエディタに追加
	 * 
	 * @param allocatable the allocatable instance
	 */
	protected final void unregisterClockTrigger(Allocatable allocatable)
	{
		allocatable.removeEnableListener(allocatableEnalbeListener);
	}

	/**
	 * クロック評価のトリガーを登録します。
	 * <p>
	 * ※一部エディタに実装されていないトリガーには対応していません。 トリガーを増やす場合はエディタの修正が必要 -> save等必要なイベントをエディタに追加
	 * 
	 * @param option the option
	 */
	protected final void registerClockTrigger(IOption option)
	{
		option.addSelectionListener(optionSelectionListener);
	}

	/**
	 * クロック評価のトリガーを登録をはずします。
	 * <p>
	 * ※一部エディタに実装されていないトリガーには対応していません。 トリガーを増やす場合はエディタの修正が必要 -> save等必要なイベントをエディタに追加
	 * 
	 * @param option the option
	 */
	protected final void unregisterClockTrigger(IOption option)
	{
		option.removeSelectionListener(optionSelectionListener);
	}

	/**
	 * クロック評価のトリガーを登録します。
	 * <p>
	 * ※一部エディタに実装されていないトリガーには対応していません。 トリガーを増やす場合はエディタの修正が必要 -> save等必要なイベントをエディタに追加
	 * 
	 * @param item the item
	 */
	protected final void registerClockTrigger(IItem item)
	{
		item.addInputListener(itemInputListener);
	}

	/**
	 * クロック評価のトリガーを登録をはずします。
	 * <p>
	 * ※一部エディタに実装されていないトリガーには対応していません。 トリガーを増やす場合はエディタの修正が必要 -> save等必要なイベントをエディタに追加
	 * 
	 * @param item the item
	 */
	protected final void unregisterClockTrigger(IItem item)
	{
		item.removeInputListener(itemInputListener);
	}

	/**
	 * クロック評価のトリガーを登録します。
	 * <p>
	 * ※一部エディタに実装されていないトリガーには対応していません。 トリガーを増やす場合はエディタの修正が必要 -> save等必要なイベントをエディタに追加,
	 * AllocatableEvaluatorに対応したメソッド登録追加、IInputSocketへの実装対応
	 * 
	 * @param inputsocket the input socket
	 */
	protected final void registerClockTrigger(IInputSocket inputsocket)
	{
		// Unlike the other overloads, this delegates to the evaluator and needs attachTo to have
		// run first; there is no matching unregister for input sockets.
		clockEvaluator.registerCalculateTrigger(inputsocket);
	}

//---------------------------------------------------------------------------------------------------------------------------------------
//Listeners for trigger
//---------------------------------------------------------------------------------------------------------------------------------------
	/**
	 * allocatableの状態（enable）が変更されたとき、 呼び出されるリスナ。 このリスナはregisterClockTrigger(allocatable)で登録される。
	 */
	private IAllocatableEnableListener allocatableEnalbeListener = new IAllocatableEnableListener()
	{

		public void enableChanged(AllocatableEnableEvent evt)
		{
			// Events arriving before attach or after detach are ignored rather than failing.
			if (clockEvaluator != null)
				clockEvaluator.triggerEvaluate();

		}

	};

	/**
	 * チャンネルなどのオプション選択が変更されたときに呼び出されるリスナ。 このリスナはregisterClockTrigger(option)で登録される。
	 */
	private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener()
	{

		@Override
		public void selectionChanged(OptionSelectionEvent e)
		{
			if (clockEvaluator != null)
				clockEvaluator.triggerEvaluate();

		}

	};

	/**
	 * アイテムの入力値が変更されたときに呼び出されるリスナ。 このリスナはregisterClockTrigger(item)で登録される。
	 */

	private IItemInputListener itemInputListener = new IItemInputListener()
	{

		public void inputChanged(ItemInputEvent evt)
		{
			if (clockEvaluator != null)
				clockEvaluator.triggerEvaluate();
		}

	};

	/**
	 * 自クロック評価ラインで使用しているチャンネルを返却します。
	 * 
	 * @return channelSelected
	 */

	public abstract String getChannelSelected();

	/**
	 * リスナを登録する
	 * 
	 * @param l the listener
	 */
	public final void addListener(IClockEvaluateListner l)
	{
		// The set is created lazily; until the first add, notifyClock and removeListener return
		// early.
		if (evaluatListeners == null) {
			evaluatListeners = new HashSet<IClockEvaluateListner>();
		}
		// Backed by a HashSet, so adding the same listener twice keeps one entry and it is
		// notified once per clock.
		evaluatListeners.add(l);

	}

	/**
	 * リスナを削除する
	 * 
	 * @param l the listener
	 */
	public final void removeListener(IClockEvaluateListner l)
	{
		if (evaluatListeners == null)
			return;

		// Removing a listener that was never added has no effect.
		evaluatListeners.remove(l);
	}

}
