/*
 * Turns a duty percentage entered for a compare register into a register value measured against
 * the cycle register derived from the cycleInput option, then turns that register back into the
 * percent actually reached. registerCalculateTriggers caches the peer option source and subscribes
 * to the clock, cycle and clear settings. calculateInput parses and range-checks the inputs into
 * fields. calculateRegisterValue derives the cycle register and this register from those fields,
 * and calculateActualInput reads both registers back. Each step reads fields the previous one
 * writes, so the three calculate methods must run in that order, after trigger registration.
 */
package com.velrator.cg.components.timer.tmrg.ip1.calculate;

import com.velrator.cg.components.codegenerator.iosocket.InputSocket;
import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.timer.TimerUtility;
import com.velrator.cg.components.timer.tmrg.ip1.entity.Calculate;
import com.velrator.cg.components.timer.tmrg.ip1.entity.ClockDivision;
import com.velrator.cg.components.timer.tmrg.ip1.entity.CountSource;
import com.velrator.cg.components.timer.tmrg.ip1.entity.Range;
import com.velrator.cg.components.timer.tmrg.ip1.entity.TimeUnit;
import com.velrator.cg.components.timer.tmrg.ip1.issue.TMRGInputIssue;
import com.velrator.cg.components.timer.tmrg.ip1.utils.TmrgUtils;
import com.velrator.cg.core.issue.SeverityType;

import java.math.BigDecimal;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicReference;

/**
 * this calculate over percent is for other compare register.
 */
public class PercentCalculate extends AbstractItemValueCalculator {

  protected Calculate autoMater;

  /**
   * Numeric value of the selected time unit from TimeUnit.getValue, reused by every register and
   * range computation.
   */
  protected int unitValue;

  /**
   * Cycle input value, parsed as an int when the unit is COUNT and as a double otherwise.
   */
  protected double masterInput;

  /**
   * Requested duty percentage parsed from this item's input.
   */
  protected double inputValue;

  /**
   * Count clock derived from fCLK; with the extenalClock setting it comes from the fclk1 source
   * instead of the internal clock selection.
   */
  protected BigDecimal clockValue;

  /**
   * Peer options, assigned in registerCalculateTriggers and read by every other method, so
   * triggers must be registered first.
   */
  protected AllocatableOptionSource optionSource;

  /**
   * Allowed duty range; null until a cycle input passes its range check, and otherwise kept from
   * the last run that passed.
   */
  private Range rangeDuty;

  /**
   * Cycle register, written by calculateRegisterValue and compared against in
   * calculateActualInput.
   */
  int masterRegister;

  @Override
  protected void registerCalculateTriggers() {

    optionSource = (AllocatableOptionSource) getItem().getOption().getPeers();
    IOption ioClock = optionSource.getOption("countSourceSetting");
    IOption cycleInput = optionSource.getOption("cycleInput");
    IOption timeSelect = optionSource.getOption("cycleSelect");
    IOption clockSelect = optionSource.getOption("internalClockSetting");
    IOption clearSelect = optionSource.getOption("counterClearSelect");
    InputSocket fclk = optionSource.getInputSocket("fCLK");

    registerCalculateTrigger(fclk);
    registerCalculateTrigger(ioClock);
    registerCalculateTrigger(timeSelect);
    registerCalculateTrigger(clockSelect);
    registerCalculateTrigger(clearSelect);
    // Only the cycleInputValue item is subscribed, not the whole cycleInput option.
    registerCalculateTrigger(cycleInput.getItem("cycleInputValue"));
    registerCalculateTrigger(getItem());
  }

  @Override
  protected void calculateInput() {

    try {
      // get peres setting value
      InputSocket fclk = optionSource.getInputSocket("fCLK");
      IOption clearSelect = optionSource.getOption("counterClearSelect");
      IOption ioClock = optionSource.getOption("countSourceSetting");
      IOption clockSelect = optionSource.getOption("internalClockSetting");
      IOption cycleInput = optionSource.getOption("cycleInput");
      IOption timeSelect = optionSource.getOption("cycleSelect");
      IOption masterOption = optionSource.getOption("cycleInput");

      BigDecimal input = parseBigDecimalInput(cycleInput.getItem("cycleInputValue").getInput().trim());
      String unit = timeSelect.getSelection().getId();
      String clock = clockSelect.getSelection().getId();

      unitValue = TimeUnit.getValue(unit);

      if ("extenalClock".equals(ioClock.getSelection().getId())) {
        clockValue = TmrgUtils.getClockValue((Double) fclk.getValue(), CountSource.getSource("fclk1"));
      } else {
        clockValue = TmrgUtils.getClockValue((Double) fclk.getValue(), CountSource.getSource(clock));
      }

      // calculate input value
      inputValue = parseDoubleInput(getItem().getInput().trim());

      // calculate range value
      Range rangeCycle = TmrgUtils.getRange(clock, ((Double) fclk.getValue()).doubleValue(), unitValue);

      // check the cycle input against its range
      if (!rangeCycle.inRange(input)) {
        // An out-of-range cycle leaves rangeDuty unchanged, but masterInput below is still parsed.
        setIssue(new TMRGInputIssue());
      } else {
        // get register value
        int registerValue = TmrgUtils.getRegisterValue(input.doubleValue(), unitValue, clockValue);
        // calculate end value
        boolean isA = "clearTrggra".equals(clearSelect.getSelection().getId());
        // Example with a cycle register of 99: clearTrggra allows 1 to 100 percent (100/100 = 1),
        // any other clear source allows 0 to 99 percent (99*100/100).
        double min = isA ? 100d / (registerValue + 1) : 0d;
        double max = isA ? 100d : (double) (registerValue * 100d / (registerValue + 1));

        rangeDuty = new Range(BigDecimal.valueOf(min), BigDecimal.valueOf(max));
        TmrgUtils.setAccurate(rangeDuty); // reset accurate
        calculateDoubleInput(String.valueOf(inputValue), rangeDuty.getMax().toPlainString(),
            rangeDuty.getMin().toPlainString());
      }

      // get master input and register value
      String master = masterOption.getItem("cycleInputValue").getInput();
      if (TimeUnit.COUNT.equals(TimeUnit.getUnit(unit))) {

        masterInput = parseIntInput(master);
      } else {
        masterInput = parseDoubleInput(master);
      }
    } catch (Exception e) {

      // Any exception, such as a parse failure or an fCLK value that is not a Double, marks the
      // input with an issue; fields assigned before the failure keep their new values.
      setIssue(new TMRGInputIssue());
      TimerUtility.logException(PercentCalculate.class, "Input Error", e);
    }
  }

  @Override
  protected void calculateRegisterValue() {

    // GET peres setting value
    IOption clockSelect = optionSource.getOption("internalClockSetting");
    String clock = clockSelect.getSelection().getId();

    // AUTO picks a clock for the cycle value through getAuto; otherwise the fixed clockValue from
    // calculateInput is used.
    if (CountSource.AUTO.equals(CountSource.getSource(clock))) {
      masterRegister = getAuto(masterInput).getRegister();
    } else {
      masterRegister = TmrgUtils.getRegisterValue(masterInput, unitValue, clockValue);
    }

    // set register value
    if (Double.doubleToLongBits(inputValue) == Double.doubleToLongBits(100.0)) {
      setRegisterValue(masterRegister);
    } else if (Double.doubleToLongBits(inputValue) == Double.doubleToLongBits(0.0)) {

      IOption countClear = optionSource.getOption("counterClearSelect");
      if ("clearTrggra".equals(countClear.getSelection().getId())) {
        // With clearTrggra, 0 percent sets one past the cycle register, e.g. 100 for a cycle
        // register of 99, which calculateActualInput then reports as 0.
        setRegisterValue(masterRegister + 1L);
      } else {
        setRegisterValue(masterRegister);
      }
    } else {
      // Example: cycle register 99 at 25 percent gives 99 - 100*25/100 + 0.5 = 74.5, truncated to
      // 74; adding 0.5 before the cast rounds non-negative results to the nearest integer.
      int register = (int) (masterRegister - ((masterRegister + 1) * inputValue) / 100d + 0.5);
      setRegisterValue(register);
    }

    // to set value greater than minimum
    if (getRegisterValue() < 0) {
      // A percent just above 100, e.g. 100.5 with a cycle register of 99, makes the formula give
      // -1, so the register is floored at zero.
      setRegisterValue(0);
    }
  }

  @Override
  protected void calculateActualInput() {

    IOption countClear = optionSource.getOption("counterClearSelect");
    boolean countA = "clearTrggra".equals(countClear.getSelection().getId());

    boolean countB = "clearTrggrb".equals(countClear.getSelection().getId());

    // set actual percent
    if (getRegisterValue() == masterRegister && countA) {
      setActualInput(String.valueOf(100));
    } else if (getRegisterValue() == masterRegister && countB) {
      setActualInput(String.valueOf(0));
    } else if (getRegisterValue() > masterRegister) {
      setActualInput(String.valueOf(0));
    } else {
      // Inverse of the register formula: register 74 with cycle register 99 gives (99-74)*100/100
      // = 25, which is clamped to rangeDuty when one exists and then rounded by
      // TmrgUtils.setAccurate.
      double actualValue = (masterRegister - getRegisterValue()) * 100d / (masterRegister + 1);
      BigDecimal actualDecimal = BigDecimal.valueOf(actualValue);
      if (rangeDuty != null) {
        actualDecimal = rangeDuty.getLegalDecimal(actualDecimal);
      }
      setActualInput(String.valueOf(TmrgUtils
          .setAccurate(actualDecimal, "timerUs").toPlainString()));
    }
  }

  /**
   * When <b>clock source</b> is <b>auto</b> use this method to get a right
   * clock source.
   */
  private Calculate getAuto(double input) {

    // GET peres setting value
    InputSocket fclk = optionSource.getInputSocket("fCLK");
    IOption clockSelect = optionSource.getOption("internalClockSetting");
    String clock = clockSelect.getSelection().getId();

    ClockDivision division = new ClockDivision((Double) fclk.getValue(), clock);

    // The AtomicReference serves as a holder the lambda can update, since a lambda cannot reassign
    // a local variable.
    final AtomicReference<Calculate> atomic = new AtomicReference<>();
    division.getClockMap().forEach((k, v) -> {

      int register = 0;

      BigDecimal clockTransfer = BigDecimal.valueOf(Double.parseDouble(v));
      // While the item already carries an error issue, the register stays 0 instead of being
      // computed from the input.
      if (!SeverityType.ERROR.equals(getIssue().getType())) {

        register = TmrgUtils.getRegisterValue(input, unitValue, clockTransfer);
      }
      double actual = TmrgUtils.getActualValue(register, unitValue, clockTransfer);
      // Each candidate's actual value is clamped to the range for that candidate clock.
      Range keyRange = TmrgUtils.getRange(Double.valueOf(v).doubleValue(), unitValue);
      actual = keyRange.getLegalDecimal(BigDecimal.valueOf(actual)).doubleValue();
      // The first map entry creates the Calculate; later entries go to setCalculate on that same
      // instance, so every entry of the clock map is passed to it.
      if (Optional.ofNullable(atomic.get()).isPresent()) {
        Calculate calculate = atomic.get();
        calculate.setCalculate(register, actual, input, k);
      } else {
        atomic.set(new Calculate(register, actual, input, k));
      }
    });
    // Returns null if the clock map is empty.
    return atomic.get();
  }
}
