/*
 * Converts a timer count entered for this item into a register value and a clock tag, which it
 * stores on the shared generator, and shows the count that can actually be achieved.
 * registerCalculateTriggers must run first, because it caches the option source and the generator
 * and subscribes to the fCLK, fSUB and fIL sockets and to the item itself. calculateInput checks
 * the text against the count range as an integer. calculateActualInput then builds a clock
 * division from the three sockets and asks TmrjUtils for the register value, always with the
 * "auto" source. calculateRegisterValue does nothing.
 */
package com.velrator.cg.components.timer.tmrj.ip1.calculate;

import com.velrator.cg.components.codegenerator.iosocket.InputSocket;
import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.timer.tmrj.ip1.allocatable.AbstractGenerate;
import com.velrator.cg.components.timer.tmrj.ip1.entity.ActualValue;
import com.velrator.cg.components.timer.tmrj.ip1.entity.ClockDivision;
import com.velrator.cg.components.timer.tmrj.ip1.entity.CountSource;
import com.velrator.cg.components.timer.tmrj.ip1.entity.Range;
import com.velrator.cg.components.timer.tmrj.ip1.utils.TmrjUtils;
import com.velrator.cg.components.timer.utils.TimeBranchUtility;

import java.math.BigDecimal;

public class CountValueCalculate extends AbstractItemValueCalculator{

    /**
     * Set in calculateInput and read again in calculateActualInput, both for the minimum shown on
     * empty input and for clamping the result with getLegalDecimal.
     */
    protected Range range;

    protected AbstractGenerate generate;

    protected ClockDivision clockDivision;

    protected AllocatableOptionSource optionSource;

    @Override
    protected void registerCalculateTriggers() {
        // The cast assumes the option's peers object is an AllocatableOptionSource; the generator
        // is then taken from that same source.
        optionSource = (AllocatableOptionSource) getItem().getOption().getPeers();
        generate = (AbstractGenerate)optionSource.getAllocatable();

        InputSocket fclk = optionSource.getInputSocket("fCLK");
        InputSocket fsub = optionSource.getInputSocket("fSUB");
        InputSocket fil = optionSource.getInputSocket("fIL");
        registerCalculateTrigger(fclk);
        registerCalculateTrigger(fsub);
        registerCalculateTrigger(fil);

        registerCalculateTrigger(getItem());
    }

    @Override
    protected void calculateInput() {
        range = TmrjUtils.getCountRange();

        // The bounds are passed maximum first, then minimum, and intValue drops any fractional
        // part of either bound.
        calculateIntInput(getItem().getInput().trim(),range.getMax().intValue(), range.getMin().intValue());
    }

    @Override
    protected void calculateRegisterValue() {    }

    @Override
    protected void calculateActualInput() {


        InputSocket fclk = optionSource.getInputSocket("fCLK");
        InputSocket fsub = optionSource.getInputSocket("fSUB");
        InputSocket fil = optionSource.getInputSocket("fIL");
        // Rebuilt on every pass from the current socket values, because a change to any of the
        // three clocks triggers a new calculation.
        clockDivision = new ClockDivision(
                (double)fclk.getValue(),
                (double)fsub.getValue(),
                (double)fil.getValue()
        );

        // The first lambda covers an empty input: it shows the range minimum, writes 65535 and
        // uses the clock tag of the "auto" source. The second lambda parses the text as a double
        // and derives the register value and clock source from it.
        TimeBranchUtility.trueOrFalse(getItem().getInput().isEmpty()).toDo(
            (() ->
            {
                setActualInput(range.getMin().toPlainString());
                generate.setTmrjValue(65535);
                generate.setTagClock(TmrjUtils.getClockTag(CountSource.getSource("auto")));
            }),(() ->{
                ActualValue av = TmrjUtils.getActualValue(Double.valueOf(getItem().getInput()), "auto", "timerCount", clockDivision);
                generate.setTmrjValue(av.getRegValue());
                generate.setTagClock(TmrjUtils.getClockTag(av.getSource()));
                // The real value is rounded to the "timerCount" precision and then passed through
                // getLegalDecimal, so the shown count stays inside range.
                BigDecimal actualValue = TmrjUtils.setAccurate(BigDecimal.valueOf(av.getRealValue()),"timerCount");
                setActualInput(range.getLegalDecimal(actualValue).toPlainString());
            })
        );

    }


}
