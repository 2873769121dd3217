/*
 * Configures width measurement for one timer channel and ties its measurement range choice to the
 * available clock lines. On each refresh, the nested line first sorts the clock lines into
 * assigned and free lists. It then limits the range options to what those lists can serve. Finally
 * it attaches the channel to a clock line for the selected range. Range option ids end in a
 * power-of-two exponent, and each line's current value stores the same number.
 */
package com.velrator.cg.components.timer.tau.l13;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.codegenerator.issue.IItemIssueChecker;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.timer.tau.ip1.AbstractWidthMeasurement;
import com.velrator.cg.components.timer.tau.ip1.ClockLine;
import com.velrator.cg.components.timer.tau.ip1.issue.RangeChangedIssue;
import com.velrator.cg.components.timer.tau.l13.ui.L13WidthMeasurementSource;

import java.util.ArrayList;
import java.util.List;

public class L13WidthMeasurement extends AbstractWidthMeasurement {
        /* コンストラクタ
         */
        public L13WidthMeasurement(String channel) {
            super(channel);
        }

        @Override
        protected String getSettingId() {
            return "com.velrator.cg.components.rl78.timer.tau.ip1.widthMeasurement.l13";
        }

        protected String getBindingId() {
            return "com.velrator.cg.components.rl78.timer.tau.l13.widthMeasurement";
        }
        
        /**
         * Builds a two-part key from the level-1 channel; for example, channel "3" gives
         * "Channel3/TauLowHighMeasure3".
         */
        @Override
        public String getMappingKey() {
            StringBuilder buffer = new StringBuilder() ;
            buffer.append( "Channel" + getChannel( ChannelLevel.LEVEL1 ) ) ;
            buffer.append( "/" );
            buffer.append( "TauLowHighMeasure" + getChannel( ChannelLevel.LEVEL1 ) ) ;
            return buffer.toString();
        }
        
        @Override
        protected ICompositeSource initializeComposite() {
            return new L13WidthMeasurementSource(this);
        }
        
        /**
         * Gives the parent class a line bound to this allocatable and its channel.
         */
        @Override
        protected L13WidthMeasurementLine createWidthMeasurementLine() {
            return new L13WidthMeasurementLine(this, channel);
        }

        protected static class L13WidthMeasurementLine extends AbstractWidthMeasurement.WidthMeasurementLine {

            /**
             * コンストラクタ
             * @param alloc アロケータブル
             * @param channel チャネル
             */
            public L13WidthMeasurementLine(Allocatable alloc, String channel) {
                super(alloc, channel);
            }

            /**
             * Empty body, so a clock list passed here changes nothing on this line.
             */
            @Override
            public void changeClockLines(List<ClockLine> clklist) {
            }

            /**
             * 測定レンジの選択肢とクロック割り当ての更新
             * @param clkLine クロック選択のインスタンスリスト
             */
            @Override
            protected void refreshMeasureRangeItems(List<ClockLine> clkLine) {
                // The lists are new on each call, so nothing carries over between refreshes, and
                // they must be filled before the range and allocation steps read them.
                List<ClockLine> unusedList = new ArrayList<ClockLine>();
                List<ClockLine> usedList = new ArrayList<ClockLine>();

                setUsedLines(clkLine, unusedList, usedList);
                
                setRangeItem(unusedList, usedList);
                
                setClockselector(unusedList, usedList);
            }

            /**
             * A current value of zero or more counts as assigned and a negative value as free.
             * Lines named "2" or "3" reach neither list, so they are never offered or allocated
             * here.
             */
            @Override
            protected void setUsedLines(List<ClockLine> clklist, List<ClockLine> unusedList, List<ClockLine> usedList) {
                for( ClockLine line : clklist ){
                    //FSUB系を除く
                    if(  line.getLinename().equals("2") || line.getLinename().equals("3") ) continue;

                    if( line.getNowmvalue() >= 0 ){
                        usedList.add(line);
                    }
                    else{
                        unusedList.add(line);
                    }
                }
            }
            
            /** 測定レンジ　選択肢制限 */
            private void setRangeItem(List<ClockLine> unusedList, List<ClockLine> usedList) {
                // With no free line, an option stays enabled only if some assigned line already
                // runs at its exponent.
                if( ! unusedList.isEmpty() ) {//未割当クロックあり（選択肢の制限なし）
                    for(IItem item : optWidthRange.getItems() ){
                        item.setEnabled(true);
                    }
                }
                else{//すべてのクロックが割当済み（選択肢を割り当て済みのものに限定）
                    // Example: assigned lines with values 0 and 4 give "fCLK_2_0" and "fCLK_2_4",
                    // so only those two options stay enabled.
                    List<String> idlist = new ArrayList<String>();
                    for( ClockLine line : usedList ){
                        idlist.add (  "fCLK_2_" + line.getNowmvalue() );
                    }
                    for(IItem item : optWidthRange.getItems() ){
                        item.setEnabled
                            (  idlist.contains( item.getId() )  );
                    }
                    
                }
            }
            
            /** クロックの割り当て処理 */
            private void setClockselector(List<ClockLine> unusedList, List<ClockLine> usedList) {
                // substring(7) drops the seven-character "fCLK_2_" prefix, so "fCLK_2_5" gives 5.
                // A non-numeric rest makes parseInt throw NumberFormatException.
                String strOpt = optWidthRange.getSelection().getId();
                int clk = Integer.parseInt( strOpt.substring( 7 ) );

                // Sharing an assigned line already at this exponent comes first, and the first
                // match in list order wins.
                boolean isAlloc = false;
                for( ClockLine line : usedList ){
                    if( clk == line.getNowmvalue() ){
                        clockselector.setAllocline( line );
                        isAlloc = true;
                        
                        //割り当て成功のためissueクリア
                        IItemIssueChecker checker = optWidthRange.getSelection().getAdapter(IItemIssueChecker.class);
                        checker.setIssue( null );
                        break;
                    }
                }

                if( ! isAlloc ) {//指定したクロックが割り当て済みでない場合
                    if( ! unusedList.isEmpty() ) {//未割当クロックが選択肢にある
                        // Otherwise the first free line is claimed and given this exponent, which
                        // moves it to the assigned list on the next refresh.
                        clockselector.setAllocline( unusedList.get( 0 ));
                        clockselector.getAllocline().setNowmvalue( clk );
                        double fclk = (double)inputClock.getValue();
                        // Example: an input clock of 32 and exponent 5 give 32,000,000 / 32 =
                        // 1,000,000.
                        clockselector.getAllocline().setNowdividedclock((fclk * 1000000.0) / (Math.pow(2.0, clk)));
                        
                        //割り当て成功のためissueクリア
                        IItemIssueChecker checker = optWidthRange.getSelection().getAdapter(IItemIssueChecker.class);
                        checker.setIssue( null );
                    }
                    else{
                        //割り当てできないためissue発生
                        IItemIssueChecker checker = optWidthRange.getSelection().getAdapter(IItemIssueChecker.class);
                        // With neither a matching line nor a free line, the allocation line stays
                        // as it was and the selected option carries the issue.
                        checker.setIssue( new RangeChangedIssue() );
                    }
                }
            }    
        }
 
}
