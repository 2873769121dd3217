/*
 * Validates a timer value entered in a chosen unit for a chosen count source, stores the matching
 * register value and clock tag on the shared generator, and shows the value that can actually be
 * achieved. registerCalculateTriggers caches the option source and the generator, then subscribes
 * to the three clock sockets, the timerSelect and countSourceSetting options, and the item.
 * calculateInput builds a ClockDivision, fetches the allowed range for the selected source and
 * unit, and checks the text as a whole number in the COUNT unit or as a decimal otherwise.
 * calculateActualInput reuses the range and clock division that calculateInput stored, so it
 * depends on calculateInput having run for the current settings.
 */
package com.velrator.cg.components.timer.tmrj.ip1.calculate;

import com.velrator.cg.components.codegenerator.iosocket.InputSocket;
import com.velrator.cg.components.codegenerator.issue.InvalidSelectionIssue;
import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.timer.tmrj.ip1.allocatable.AbstractGenerate;
import com.velrator.cg.components.timer.tmrj.ip1.entity.ActualValue;
import com.velrator.cg.components.timer.tmrj.ip1.entity.ClockDivision;
import com.velrator.cg.components.timer.tmrj.ip1.entity.CountSource;
import com.velrator.cg.components.timer.tmrj.ip1.entity.Range;
import com.velrator.cg.components.timer.tmrj.ip1.entity.TimeUnit;
import com.velrator.cg.components.timer.tmrj.ip1.utils.TmrjUtils;
import com.velrator.cg.components.timer.utils.TimeBranchUtility;
import com.velrator.cg.core.issue.SeverityType;

import java.math.BigDecimal;

public class TimeValueInputCalculate extends AbstractItemValueCalculator{


    /**
     * The allowed range for the current source and unit, set in calculateInput after setAccurate
     * has been applied to it.
     */
    protected Range range;

    protected AbstractGenerate generate;

    /**
     * Built in calculateInput from the three socket frequencies and passed to getActualValue in
     * calculateActualInput.
     */
    protected ClockDivision clockDivision;

    protected AllocatableOptionSource optionSource;

    @Override
    protected void registerCalculateTriggers() {
        optionSource = (AllocatableOptionSource) getItem().getOption().getPeers();
        generate = (AbstractGenerate)optionSource.getAllocatable();
        IOption sourceSelect = optionSource.getOption("countSourceSetting");
        IOption timeSelect = optionSource.getOption("timerSelect");
        InputSocket fclk = optionSource.getInputSocket("fCLK");
        InputSocket fsub = optionSource.getInputSocket("fSUB");
        InputSocket fil = optionSource.getInputSocket("fIL");
        registerCalculateTrigger(fclk);
        registerCalculateTrigger(fsub);
        registerCalculateTrigger(fil);
        registerCalculateTrigger(timeSelect);
        registerCalculateTrigger(sourceSelect);

        registerCalculateTrigger(getItem());
    }

    @Override
    protected void calculateInput() {
        IOption sourceSelect = optionSource.getOption("countSourceSetting");
        IOption timeSelect = optionSource.getOption("timerSelect");
        // The selection ids drive every later step: the unit id goes through TimeUnit.getUnit, and
        // the source id goes to getRange, getActualValue and CountSource.getSource.
        String unit = timeSelect.getSelection().getId();
        String source = sourceSelect.getSelection().getId();

        InputSocket fclk = optionSource.getInputSocket("fCLK");
        InputSocket fsub = optionSource.getInputSocket("fSUB");
        InputSocket fil = optionSource.getInputSocket("fIL");

        // fSUB cannot be selected as count source when it is not running
        if ((double)fsub.getValue() <= 0 && source.equals("fsub")) {
        	// Returning here skips the range check and every generator update below, so the
        	// selection issue is the only outcome of this pass.
        	InvalidSelectionIssue issue = new InvalidSelectionIssue();
        	issue.setSelection(sourceSelect.getSelection().getName(), null);
        	setIssue(issue);
        	return;
        }

        clockDivision = new ClockDivision(
                (double)fclk.getValue(),
                (double)fsub.getValue(),
                (double)fil.getValue()
        );

         range = TmrjUtils.getRange(source,unit,clockDivision);
         // setAccurate is applied to the range for the unit before the range checks the input, so
         // the check and the later clamp use the same range.
         TmrjUtils.setAccurate(range,unit);

        // COUNT takes whole numbers, checked against bounds cut to BigInteger by toBigInteger.
        // Every other unit takes decimals, checked against the plain-string bounds.
        if(TimeUnit.COUNT.equals(TimeUnit.getUnit(unit))){
            calculateBigIntegerInput(getItem().getInput().trim(), range.getMax().toBigInteger(), range.getMin().toBigInteger());
        }else {
            calculateBigDecimalInput(getItem().getInput().trim(), range.getMax().toPlainString(), range.getMin().toPlainString());
        }
        
        // On an error the generator receives 65535 and the clock tag of the selected source, so it
        // does not keep a value left over from an earlier valid input.
        if (SeverityType.ERROR.equals(getIssue().getType())) {
        	generate.setTmrjValue(65535);
        	generate.setTagClock(TmrjUtils.getClockTag(CountSource.getSource(source)));
        }
    }

    @Override
    protected void calculateRegisterValue() {

    }

    @Override
    protected void calculateActualInput() {
        IOption sourceSelect = optionSource.getOption("countSourceSetting");
        IOption timeSelect = optionSource.getOption("timerSelect");
        String unit = timeSelect.getSelection().getId();
        String source = sourceSelect.getSelection().getId();

        // Falls back to the range minimum and 65535 when the text is empty or when neither parsed
        // value is set, as can happen after failed validation.
        TimeBranchUtility.trueOrFalse(getItem().getInput().isEmpty() || (getBigDecimalInput()==null && getBigIntegerInput()==null)).toDo(
                (() -> {
                    setActualInput(range.getMin().toPlainString());
                    generate.setTmrjValue(65535);
                    generate.setTagClock(TmrjUtils.getClockTag(CountSource.getSource(source)));
                }),(() -> {
                    double val = 0;

                    // Reads the parsed value of the same kind that calculateInput checked for this
                    // unit, then turns it into a double for getActualValue.
                    if (TimeUnit.COUNT.equals(TimeUnit.getUnit(unit))) {
                        val =getBigIntegerInput().doubleValue();
                    } else {
                        val =getBigDecimalInput().doubleValue();
                    }
                    ActualValue av = TmrjUtils.getActualValue(val,source,unit,clockDivision);
                    generate.setTmrjValue(av.getRegValue());
                    generate.setTagClock(TmrjUtils.getClockTag(av.getSource()));
                    // Rounded to the unit's precision and then clamped into the range by
                    // getLegalDecimal before it is displayed.
                    BigDecimal actualValue = TmrjUtils.setAccurate(BigDecimal.valueOf(av.getRealValue()),unit);
                    setActualInput(range.getLegalDecimal(actualValue).toPlainString());
                })
        );
    }
}
