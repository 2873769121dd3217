/*
 * Assigns the TAU channels' clock selectors to divided clock lines, keeping the 8-bit and 16-bit
 * assignments apart. calculateClock first takes out the one remote-clock selector with the
 * smallest m value. If a must-allocate selector exists, it then gives that selector the first line
 * not named "2" or "3", and any other 16-bit selector that is at its best on that line may share
 * it. Lines "2" and "3" and the selectors tagged "8bit" then go to calculateClock8Bits, and the
 * remaining 16-bit lines and selectors go to calculateClock16BitsWithRemote. One map from selector
 * to m value is reused by each step and cleared between them.
 */
package com.velrator.cg.components.timer.tau.l13;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.timer.tau.ip1.ClockEvaluator;
import com.velrator.cg.components.timer.tau.ip1.ClockLine;
import com.velrator.cg.components.timer.tau.ip1.ClockSelector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class L13ClockEvaluator extends ClockEvaluator {
	
	@Override
	protected void calculateClock(final List<ClockLine> linelist, final List<ClockSelector> nowclockselctors) {
		//　	L13は8bit配分と16bitの配分する時互いに影響しないので、2つのリストに保持し直す
		
		List<ClockSelector>		nowclockselctorsfor16bits = new ArrayList<>();
		List<ClockLine>			linelistfor16bits = new ArrayList<>();
		List<ClockSelector>		nowclockselectorsfor8bits = new ArrayList<>();
		List<ClockLine>			linelistfor8bits = new ArrayList<>();
		
		// The scan below keeps only the last selector tagged "mustalloc"; lineformustalloc stays
		// null when every line is named "2" or "3".
		ClockSelector		mustallocclockselector = null;
		ClockLine			lineformustalloc = null;
		
		// The chosen remote selector is left out of the 16-bit pool and is placed later, only on
		// the line that another "remoteclock" selector is assigned to.
		ClockSelector		remoteclockselector = null;
		int					mminvalue = Integer.MAX_VALUE;
		
		final HashMap<ClockSelector, Integer> clockselectormvalue = new HashMap<>();
		
		nowclockselctorsfor16bits.addAll(nowclockselctors);
		linelistfor16bits.addAll(linelist);
		
		
		for(int i = 0; i < nowclockselctorsfor16bits.size(); i++) {
			ClockSelector cs = nowclockselctorsfor16bits.get(i);
			
			if( "remoteclock".equals(cs.getTag()) ) {
				cs.setErrorpercent(Double.MAX_VALUE);
				int mvalue = -1;
				
				for(int j = 0; j < linelistfor16bits.size(); j++) {
					ClockLine line = linelistfor16bits.get(j);
					
					int m = getMvalueForClockselctor(cs, line.getMdividelist());
					if( m != -1 ) {
						mvalue = m;
					}
				}
				// Each remote-clock selector takes the m of the last line that yields one, not the
				// smallest, and the selector with the lowest such m wins; on a tie the earlier
				// selector is kept. Example: R1 with m 4 and R2 with m 2 gives R2.
				if( mvalue != -1 && mminvalue > mvalue) {
					remoteclockselector = cs;
					mminvalue = mvalue;
				}
			}
		}
		if( remoteclockselector != null ) {
			nowclockselctorsfor16bits.remove(remoteclockselector);
		}
		
		
		for(int i = 0; i < nowclockselctorsfor16bits.size(); i++) {
			ClockSelector cs = nowclockselctorsfor16bits.get(i);
			if( "mustalloc".equals(cs.getTag()) ) {
				mustallocclockselector = cs;
			}
		}
		
		//必ず割り当てないといけないタイマーがあれば、優先的に分配する(line2,3除外)。
		if( mustallocclockselector != null ) {
			// It is removed before its line is chosen, so it never counts as a candidate for
			// sharing that line in calculateClockMustAndRemote.
			nowclockselctorsfor16bits.remove(mustallocclockselector);
			//line2,3は後で8bit用に分配する
			for(int i = 0; i  < linelistfor16bits.size(); i++) {
				ClockLine line = linelistfor16bits.get(i);
				if( !"2".equals(line.getLinename()) && !"3".equals(line.getLinename())) {
					lineformustalloc = line;
					// Breaking right after the removal stops iteration over the changed list, and
					// it keeps the claimed line out of the later 16-bit step.
					linelistfor16bits.remove(lineformustalloc);
					break;
				}
			}
			//目標線に分配するクロック
			if( lineformustalloc != null ) {
				calculateClockMustAndRemote(nowclockselctorsfor16bits, mustallocclockselector,
						remoteclockselector, lineformustalloc, clockselectormvalue);
			}
			// Cleared so that m values computed for the must-allocate line do not reach the 8-bit
			// and 16-bit steps.
			clockselectormvalue.clear();
		}
		
		
		//これから8bitのタイマーを配分する、もし8bitのタイマーが存在すれば
		
		linelistfor16bits.forEach(line -> {
			// Lines "2" and "3" are reserved for 8-bit timers. They are collected here and removed
			// in a second pass, because an ArrayList cannot be changed inside its own forEach.
			if("2".equals(line.getLinename()) || "3".equals(line.getLinename()) ) {
				linelistfor8bits.add(line);
			}
		});
		
		//16ビット線から8ビットの配分用の線リストを除く。
		linelistfor8bits.forEach(line -> {
			linelistfor16bits.remove(line);
		});
		
		// Same two-pass move for the selectors tagged "8bit", for the same reason.
		nowclockselctorsfor16bits.forEach(cs -> {
			if( "8bit".equals(cs.getTag())) {
				nowclockselectorsfor8bits.add(cs);
			}
		});
		
		nowclockselectorsfor8bits.forEach(cs -> {
			nowclockselctorsfor16bits.remove(cs);
		});
		
		// calculateClock8Bits gets the shared map while it is empty, so the 8-bit timers start
		// with no m values.
		calculateClock8Bits(nowclockselectorsfor8bits, linelistfor8bits, clockselectormvalue);
		
		// Cleared again before the 16-bit step, which fills the map itself.
		clockselectormvalue.clear();
		//16bitsの残りのタイマーと線でタイマーを配分する
		
		calculateClock16BitsWithRemote(nowclockselctorsfor16bits, linelistfor16bits, clockselectormvalue, remoteclockselector );
		
	}
	
	
	//line2と3は必ず８ビット用のタイマーの配分にする,つまり残りのクロックの中line2と3が存在しない。
	private void calculateClockMustAndRemote(List<ClockSelector> nowclockselctorsfor16bits,
			ClockSelector mustallocclockselector, ClockSelector remoteclockselector, ClockLine lineformustalloc,
			HashMap<ClockSelector, Integer> clockselectormvalue) {
	
		//目標線のm値を決める
		setClockMust(nowclockselctorsfor16bits, mustallocclockselector, lineformustalloc, clockselectormvalue);
		//まず目標線で最小誤差となるタイマーを目標線に割り当てる
		List<ClockSelector> canalloctolineformustalloc = new ArrayList<>();
		// A selector joins the target line only if the line's current divided clock gives it
		// exactly the least error it could get from any m on that line. Example: if its minimum
		// over the line's m list is 0.5% and the current clock also gives 0.5%, it is assigned.
		nowclockselctorsfor16bits.forEach(cs -> {
			if(!"8bit".equals(cs.getTag())) {//8ビット用のタイマーを除き
				double err = Double.MAX_VALUE;
				cs.setErrorpercent(Double.MAX_VALUE);
				boolean rlt = cs.getProvider()
						.checkIfWithMinError(cs, lineformustalloc.getNowdividedclock());
				if(rlt) {
					err = cs.getErrorpercent();
				}
				
				cs.setErrorpercent(Double.MAX_VALUE);
				double errmin = getMinerrorForClockselctor(cs, lineformustalloc.getMdividelist()); 
				
				// Compared by bit pattern, so only identical doubles match; there is no tolerance.
				if( Double.doubleToLongBits(err) == Double.doubleToLongBits(errmin) ) {
					
					cs.setErrorpercent(Double.MAX_VALUE);
					cs.setAllocline(lineformustalloc);
					// The check runs again after the reset so that getErrorpercent then holds the
					// error for the assigned line.
					cs.getProvider()
							.checkIfWithMinError(cs, lineformustalloc.getNowdividedclock());
					canalloctolineformustalloc.add(cs);
					//リモートチャンレルの割り当ても目標線と同じなので。
					if( "remoteclock".equals(cs.getTag()) ) {
						// The remote selector follows a matched remote-clock partner onto the same
						// line, but only if it fits that line's clock itself.
						remoteclockselector.setErrorpercent(Double.MAX_VALUE);
						boolean rlt2 = remoteclockselector.getProvider()
								.checkIfWithMinError(remoteclockselector, lineformustalloc.getNowdividedclock());
						
						if( rlt2 ) {
							remoteclockselector.setAllocline(lineformustalloc);
						}
					}
				}
			}
		});

		// Assigned selectors leave the pool after the loop, since removing them inside forEach
		// would break the iteration; they take no part in the 16-bit step.
		canalloctolineformustalloc.forEach(cls -> nowclockselctorsfor16bits.remove(cls));
	}


	//mustallocタイマーを目標線に配分する
	@Override
	protected void setClockMust(final List<ClockSelector> nowclockselctors, ClockSelector mustallocclockselector,
			ClockLine lineformustalloc, final HashMap<ClockSelector, Integer> clockselectormvalue) {
		
		//チャンネル順に各タイマーのm値を求める
		for(int i = 0;i < 8; i++) {
			// Only selectors on channels "0" to "7" get an m value. The map is a HashMap, so this
			// first channel loop only filters and sets no order.
			final String		targetChannel = String.valueOf(i);
			nowclockselctors.forEach(cs -> {
				if(cs.getProvider().getAllocatable().getChannel(ChannelLevel.LEVEL1).equals(
						targetChannel)) {
					if(!"8bit".equals(cs.getTag())) {
						int m = getMvalueForClockselctor(cs, lineformustalloc.getMdividelist());
						clockselectormvalue.put(cs, m);
						cs.setErrorpercent(Double.MAX_VALUE);
					}
				}
			});
		}
			
		// Holds the smallest m found so far; AtomicReference lets the lambdas change it. Example:
		// if channels 1 and 3 give m 2 and 4 and the must-allocate selector fits both divided
		// clocks, the line is set to m 2.
		AtomicReference<Integer>	mustallocmvalue = new AtomicReference<>(Integer.MAX_VALUE);
		//クロック線目標線の設定
		for(int i = 0;i < 8; i++) {
			final String		targetChannel = String.valueOf(i);
			clockselectormvalue.entrySet().forEach(entry -> {
				if(entry.getKey().getProvider().getAllocatable().getChannel(ChannelLevel.LEVEL1).equals(
						targetChannel)) {
					double divideclock = getDividedClock(entry.getValue());
					boolean rlt1 = mustallocclockselector.getProvider().checkIfWithMinError(mustallocclockselector, divideclock);
					if( rlt1 ) {
						
						// The comparison is strict, so when m values are equal the first entry
						// reached keeps the line, with channels visited from "0" upward.
						if(mustallocmvalue.get() > entry.getValue()) {
							mustallocmvalue.set(entry.getValue());//m値が小さい方を選ぶ
							mustallocclockselector.setAllocline(lineformustalloc);
							lineformustalloc.setNowmvalue(entry.getValue());
							lineformustalloc.setNowdividedclock(divideclock);
						}
					}
				}
			});
		}
		clockselectormvalue.clear();

		if( mustallocclockselector.getAllocline() == null ) {
			// Reached when no m taken from the other selectors fits. Example: with an m list of 1,
			// 2, 4 where only 2 and 4 fit, the line ends at m 4.
			for(int mdivide: lineformustalloc.getMdividelist()) {
				//最後に合ったm値で配分する
				double dividclock = getDividedClock(mdivide);
				boolean rlt = mustallocclockselector.getProvider().
						checkIfWithMinError(mustallocclockselector, dividclock);
				if( rlt ) {
					mustallocclockselector.setAllocline(lineformustalloc);
					lineformustalloc.setNowmvalue(mdivide);
					lineformustalloc.setNowdividedclock(dividclock);
				}
			}
		}
	}
	
	//linelist上のm値と16ビットクロック選択のタイマーのm_1リストのmにはまる値を比べて、
	//合うクロック選択のタイマーを分ける
	protected void calculateClock16BitsWithRemote(List<ClockSelector> nowclockselctorsfor16bits,
			List<ClockLine> linelistfor16bits, final HashMap<ClockSelector, Integer> clockselectormvalue,
			final ClockSelector remoteclockselector) {
		// Each remaining selector takes the m of the last line that yields one. A selector with
		// none stays out of the map and is never assigned here.
		nowclockselctorsfor16bits.forEach(cs -> {
			AtomicReference<Integer> mvalue = new AtomicReference<>(-1);
			cs.setErrorpercent(Double.MAX_VALUE);
			
			linelistfor16bits.forEach(line -> {
					int m = getMvalueForClockselctor(cs, line.getMdividelist());
					if( m != -1 ) {
						mvalue.set(m);
					}
			});
			
			if(mvalue.get() != -1) {
				clockselectormvalue.put(cs, mvalue.get());
			}
		});
		
		// getMvaluepart is read as one threshold per line index, and the loop below indexes
		// linelistfor16bits with the same i, so this list must not be longer than the line list.
		List<Double> mvaluepart = getMvaluepart(linelistfor16bits, clockselectormvalue);
		
		
		for(int i = 0; i < mvaluepart.size(); i++) {
			AtomicReference<Integer>idx = new AtomicReference<>(i);
			List<ClockSelector> partclockseletors = new ArrayList<>();
			partclockseletors.clear();
			clockselectormvalue.entrySet().forEach(entry -> {
				if(Double.parseDouble(entry.getValue().toString()) <= mvaluepart.get(idx.get())) {
					partclockseletors.add(entry.getKey());
				}
			});
			// The line takes the largest m in its part; if the part is empty, the line is set to
			// Integer.MIN_VALUE.
			AtomicReference<Integer> mval = new AtomicReference<>(Integer.MIN_VALUE);
			partclockseletors.forEach(cs -> {
				if(clockselectormvalue.get(cs) > mval.get()) {
					mval.set(clockselectormvalue.get(cs));
				}
				clockselectormvalue.remove(cs);
			});
			//クロック線に割り当てる
			linelistfor16bits.get(i).setNowmvalue(mval.get());
			
			partclockseletors.forEach(cs -> {
				cs.setErrorpercent(Double.MAX_VALUE);
				// Recomputed for each selector from the same m, so every selector in the part is
				// checked against one clock.
				linelistfor16bits.get(idx.get()).setNowdividedclock(getDividedClock(mval.get()));
					
				boolean rlt = cs.getProvider()
						.checkIfWithMinError(cs, linelistfor16bits.get(idx.get()).getNowdividedclock());
				if(rlt) {
					cs.setAllocline(linelistfor16bits.get(idx.get()));
					//このタイマーがremoteタイマーの時
					if("remoteclock".equals(cs.getTag()) ) {
						// Same pairing as on the must-allocate line: the remote selector is placed
						// only if it fits the clock of its partner's line.
						remoteclockselector.setErrorpercent(Double.MAX_VALUE);
						rlt = remoteclockselector.getProvider()
								.checkIfWithMinError(remoteclockselector,
										linelistfor16bits.get(idx.get()).getNowdividedclock());
						if( rlt ) {
							remoteclockselector.setAllocline(linelistfor16bits.get(idx.get()));
						}
					}
				}
			});
			
		}
	}	
	
}
