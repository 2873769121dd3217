/*
 * Converts a remote PWM slave's duty percentage into a compare register value, scaled against the
 * paired master's reload value, and back into a displayed percentage. The reload value comes from
 * the clock selector's allocated value when one is present, and otherwise from the master
 * channel's cycleValue item. Recalculation runs on clock evaluation events and on fCLK changes.
 * calculateActualInput reads max, which calculateInput sets.
 */
package com.velrator.cg.components.timer.tau.ip1.l12l13.calculator;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.timer.TimerUtility;
import com.velrator.cg.components.timer.tau.ip1.AbstractClockEvaluateLine;
import com.velrator.cg.components.timer.tau.ip1.AbstractTAU;
import com.velrator.cg.components.timer.tau.ip1.ClockSelector;
import com.velrator.cg.components.timer.tau.ip1.IClockEvaluateListner;
import com.velrator.cg.components.timer.tau.ip1.MessagesIP1;
import com.velrator.cg.components.timer.tau.ip1.TAUUtility;
import com.velrator.cg.components.timer.tau.ip1.l12l13.AbstractRemotePWMSlave;
import com.velrator.cg.core.issue.IIssue;
import com.velrator.cg.core.issue.SeverityType;

import java.math.RoundingMode;

public class RemotePWMSlaveDutyCalculator extends AbstractItemValueCalculator {
    private AbstractClockEvaluateLine evaluateLine;
    /**
     * Upper duty bound set in calculateInput and reused when formatting the actual value.
     */
    double max;
    double min = 0;

    @Override
    protected void registerCalculateTriggers() {
        AbstractRemotePWMSlave remotePWMSlave =
                (AbstractRemotePWMSlave) getItem().getOption().getPeers().getAllocatable();
        evaluateLine = remotePWMSlave
                .getAdapter(AbstractClockEvaluateLine.class);

        IAllocatableOptionSource parentSource =
                getItem().getOption().getPeers().getAllocatable()
                        .getParent().getAdapter(IAllocatableOptionSource.class);
        IInputSocket inputClock = parentSource.getInputSocket("fCLK");
        registerCalculateTrigger(evaluateLine);
        registerCalculateTrigger(inputClock);
    }

    /**
     * With a reload value of 0xFFFF or more, max is 0xFFFF*100/0x10000, about 99.9985. This
     * becomes 99.998 after rounding down to three digits; otherwise max is 100.
     */
    protected void calculateInput() {
        String input = getItem().getInput();
        int reg = (int) getMasterKval();
        ClockSelector mascs = evaluateLine.getClock();
        if (mascs != null) {
            reg = mascs.getAllockkvalue();
        }
        max =
                reg < 0xffff ? 100
                        : (0xffff * 100.00 / (0xffff + 1));
        calculateDoubleInput(input, max, RoundingMode.DOWN, min, RoundingMode.UP, 3);
    }

    protected void calculateRegisterValue() {
        int masterKval = (int) getMasterKval();
        if (evaluateLine.getClock() != null) {
            masterKval = evaluateLine.getClock().getAllockkvalue();
        }
        double duty = getInput();
        // Duty times (reload+1), rounded half up. For example, 25% with a reload of 31999 gives
        // 0.25*32000+0.5 = 8000.5, so the register is 8000.
        int reg = (int) (duty / 100 * (masterKval + 1) + 0.5);
        setRegisterValue(reg);
    }

    /**
     * The allocated reload is used only when there is no error issue and a clock is present;
     * otherwise the master's cycleValue is read.
     */
    protected void calculateActualInput() {
        double masterKval = -1;
        IIssue issue = getIssue();
        if ((issue == null || issue.getType() != SeverityType.ERROR)
                && evaluateLine.getClock() != null) {
            masterKval = evaluateLine.getClock().getAllockkvalue();
        } else {
            masterKval = getMasterKval();
        }
        // A reload of -1 means no valid master was found. The method returns early instead of
        // dividing by zero and keeps the previous actual value.
        if (Double.doubleToLongBits(masterKval) == Double.doubleToLongBits(-1)) {
            return;
        }
        // Register divided by (reload+1), as a percentage; 8000/32000 gives 25.
        double realvalue = getRegisterValue() / (masterKval + 1) * 100;
        setActualInput(TimerUtility.doubleToString(realvalue, max, min, 3)
                + MessagesIP1.percentMark);
    }

    private void registerCalculateTrigger(AbstractClockEvaluateLine evaluateLine) {
        evaluateLine.addListener(clockeEveluateListener);
    }


    private IClockEvaluateListner clockeEveluateListener = new IClockEvaluateListner() {

        @Override
        public void notifyClock(ClockEvaluateEvent event) {
            calculate();
        }
    };

    /**
     * Returns -1 unless the slave's level-1 channel is a valid remote PWM slave in the parent TAU.
     * In that case it reads the value of the cycleValue item of the sibling named
     * "remotePWMMaster" plus the channel number of the first master found.
     */
    private double getMasterKval() {
        double masterKval = -1;
        AbstractTAU tau =
                (AbstractTAU) getItem().getOption().getPeers().getAllocatable().getParent();
        // The level-1 channel string must parse as an integer, otherwise parseInt throws
        // NumberFormatException.
        int slaveChannel =
                Integer.parseInt(getItem().getOption().getPeers().getAllocatable()
                        .getChannel(ChannelLevel.LEVEL1));
        if (tau.isValidRemotePWMSlave(slaveChannel)) {
            String masterChannel =
                    String.valueOf(TAUUtility.getFunctionChannel((String) tau
                            .getMasterOfRemotePWMSlave(slaveChannel).get(0)));
            Allocatable master =
                    getItem().getOption().getPeers().getAllocatable().getParent()
                            .getChild("remotePWMMaster" + masterChannel);
            IAllocatableOptionSource optionSource =
                    master
                            .getAdapter(IAllocatableOptionSource.class);
            masterKval =
                    optionSource.getOption("cycleValue")
                            .getItem("cycleValue").getValue();
        }
        return masterKval;
    }
}
