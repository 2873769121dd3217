/*
 * Validates an integer divider value against limits chosen by the EdgeSelect option, derives its
 * register value, and formats the value the register actually produces. The divider's clock
 * evaluate line triggers recalculation through the listener. EdgeSelect is looked up once in
 * registerCalculateTriggers and must be present, because every calculation step dereferences it.
 */
package com.velrator.cg.components.timer.tau.ip1.calculator;

import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.timer.TimerUtility;
import com.velrator.cg.components.timer.tau.ip1.AbstractClockEvaluateLine;
import com.velrator.cg.components.timer.tau.ip1.AbstractDivider;
import com.velrator.cg.components.timer.tau.ip1.IClockEvaluateListner;
import com.velrator.cg.core.issue.IIssue;
import com.velrator.cg.core.issue.SeverityType;

import java.math.RoundingMode;

/**
 * Divider Function Divider Value Calcuruator.
 *
 */
public class DividerFunctionDividerValueCalculator extends AbstractItemValueCalculator {
    /**
     * EdgeSelect option read by all three calculation steps.
     */
    IOption optEdgeSelect;
    int max;
    int min;

    public DividerFunctionDividerValueCalculator() {
        super();
    }

    protected void registerCalculateTriggers() {
        AbstractDivider divider = (AbstractDivider) getItem().getOption().getPeers().getAllocatable();
        AbstractClockEvaluateLine evaluateLine = divider.getAdapter(AbstractClockEvaluateLine.class);
        registerCalculateTrigger(evaluateLine);

        IAllocatableOptionSource optionSource =
                getItem().getOption().getPeers().getAllocatable()
                        .getAdapter(IAllocatableOptionSource.class);
        optEdgeSelect = optionSource.getOption("EdgeSelect");
    }

    @Override
    protected void calculateInput() {
        String input = getItem().getInput();
        // BothEdge accepts 2..65536. Otherwise the range is 4..131072, twice as wide, because the
        // register then holds half the value.
        if (optEdgeSelect.isActive("BothEdge")) {
            max = 65536;
            min = 2;
        } else {
            max = 131072;
            min = 4;
        }

        calculateIntInput(input, max, min);
    }


    @Override
    protected void calculateRegisterValue() {
        int inputVal = (int) getInput();
        int reg = 0;
        if (optEdgeSelect.isActive("BothEdge")) { // both edge
            reg = inputVal - 1;
        } else {
            // Integer division drops an odd remainder: input 5 gives 5 / 2 - 1 = 1.
            reg = inputVal / 2 - 1;
        }
        setRegisterValue(reg);
    }

    /**
     * calculate actual input value.
     */
    protected void calculateActualInput() {

        String reg = "";
        IIssue issue = getIssue();

        // With an error issue the raw register value is shown instead of a converted value.
        if ((issue != null && issue.getType() == SeverityType.ERROR)) {
            reg = String.valueOf(getRegisterValue());
        } else {
            if (optEdgeSelect.isActive("BothEdge")) { // both edge
                reg = TimerUtility.doubleToString(getInput(), RoundingMode.HALF_UP, 0);
            } else {
                // Rebuilds the value from the register, so input 5 (reg 1) shows as (1 + 1) * 2 =
                // 4.
                reg = String.valueOf((getRegisterValue() + 1) * 2);
            }
        }
        setActualInput(reg);
    }

    private void registerCalculateTrigger(AbstractClockEvaluateLine evaluateLine) {
        evaluateLine.addListener(clockeEveluateListener);
    }

    private IClockEvaluateListner clockeEveluateListener = new IClockEvaluateListner() {
        public void notifyClock(ClockEvaluateEvent event) {
            calculate();
        }
    };

}
