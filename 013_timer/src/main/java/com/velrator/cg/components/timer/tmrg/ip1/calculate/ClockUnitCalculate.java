/*
 * Computes a TMRG timer item's register value and actual value from the user's input, its selected
 * time unit, the fCLK frequency and the count source settings. registerCalculateTriggers must run
 * first. It caches the option source and the owning allocatable, and it subscribes to fCLK, the
 * count source switch, the unit option, the clock division and the item. calculateInput parses and
 * range-checks the input and sets clockValue, plus the auto candidate when the division is auto.
 * calculateRegisterValue and calculateActualInput then read those fields, and calculateActualInput
 * also stores the clock tag on the allocatable.
 */
package com.velrator.cg.components.timer.tmrg.ip1.calculate;

import com.velrator.cg.components.codegenerator.iosocket.InputSocket;
import com.velrator.cg.components.codegenerator.issue.DoubleFormatIssue;
import com.velrator.cg.components.codegenerator.issue.IntegerFormatIssue;
import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.timer.TimerUtility;
import com.velrator.cg.components.timer.tmrg.ip1.allocatable.AbstractGenerate;
import com.velrator.cg.components.timer.tmrg.ip1.entity.Calculate;
import com.velrator.cg.components.timer.tmrg.ip1.entity.ClockDivision;
import com.velrator.cg.components.timer.tmrg.ip1.entity.CountSource;
import com.velrator.cg.components.timer.tmrg.ip1.entity.Range;
import com.velrator.cg.components.timer.tmrg.ip1.entity.TimeUnit;
import com.velrator.cg.components.timer.tmrg.ip1.utils.TmrgUtils;
import com.velrator.cg.core.issue.SeverityType;

import java.math.BigDecimal;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The Clock Unit Calculate.
 * 
 *
 */
public class ClockUnitCalculate extends AbstractItemValueCalculator {
  /**
   * Candidate built by getAuto. It is refreshed only for the auto division and read by the later
   * steps only under that same condition.
   */
  protected Calculate auto;
  /**
   * Parsed input shared by calculateRegisterValue and getAuto. It keeps its previous value if
   * parsing throws.
   */
  protected double inputValue;
  /**
   * Count source frequency from TmrgUtils.getClockValue. With an external clock it is taken for
   * the fclk1 source, not for the selected division.
   */
  protected BigDecimal clockValue;
  protected AbstractGenerate generate;
  protected AllocatableOptionSource optionSource;

  @Override
  protected void registerCalculateTriggers() {
    // The item's peers must be an AllocatableOptionSource owned by an AbstractGenerate, or these
    // casts throw ClassCastException.
    optionSource = (AllocatableOptionSource) getItem().getOption().getPeers();
    generate = (AbstractGenerate) optionSource.getAllocatable();
    IOption clockSelect = optionSource.getOption("internalClockSetting");// 分频
    IOption ioClock = optionSource.getOption("countSourceSetting");// 切換
    InputSocket fclk = optionSource.getInputSocket("fCLK");// 频率

    registerCalculateTrigger(fclk);
    registerCalculateTrigger(ioClock);
    // getSelect depends on the item id, so the unit option subscribed here depends on which value
    // this calculator serves.
    registerCalculateTrigger(getSelect());
    registerCalculateTrigger(clockSelect);
    registerCalculateTrigger(getItem());
  }

  protected void calculateInput() {
    InputSocket fclk = optionSource.getInputSocket("fCLK");// 频率
    IOption ioClock = optionSource.getOption("countSourceSetting");// 切換
    IOption clockSelect = optionSource.getOption("internalClockSetting");// 分频

    String unit = getSelect().getSelection().getId();
    String clock = clockSelect.getSelection().getId();
    int unitValue = TimeUnit.getValue(unit);

    try {
      // When the count source switch selects the external clock, the division choice is ignored
      // for the frequency and fclk1 is used instead.
      if ("extenalClock".equals(ioClock.getSelection().getId())) {
        clockValue = TmrgUtils.getClockValue((Double) fclk.getValue(), CountSource.getSource("fclk1"));
      } else {
        clockValue = TmrgUtils.getClockValue((Double) fclk.getValue(), CountSource.getSource(clock));
      }
      // The range comes from the division, fCLK and unit. A non-Double or null fCLK therefore
      // lands in the catch, the same as bad input does.
      Range range = TmrgUtils.getRange(clock, ((Double) fclk.getValue()).doubleValue(), unitValue);
      inputValue = parseDoubleInput(getItem().getInput().trim());
      TmrgUtils.setAccurate(range, unit);
      // Count units are checked as integers against range bounds truncated to BigInteger; other
      // units are checked as decimals against the plain-string bounds. Both checks come after
      // setAccurate has been applied to the range for the unit.
      if (TimeUnit.COUNT.equals(TimeUnit.getUnit(unit))) {
        calculateBigIntegerInput(getItem().getInput().trim(), range.getMax().toBigInteger(),
            range.getMin().toBigInteger());
      } else {
        calculateBigDecimalInput(getItem().getInput().trim(), range.getMax().toPlainString(),
            range.getMin().toPlainString());
      }

      if (CountSource.AUTO.equals(CountSource.getSource(clock))) {
        auto = getAuto();
      }
    } catch (Exception e) {
      // The issue type follows the unit, so count inputs report an integer format issue and time
      // inputs report a decimal format issue.
      if (TimeUnit.COUNT.equals(TimeUnit.getUnit(unit))) {
        setIssue(new IntegerFormatIssue());
      } else {
        setIssue(new DoubleFormatIssue());
      }
      TimerUtility.logException(ClockUnitCalculate.class, "Input Error", e);
      // auto is refreshed on failure too, so the later steps still have a candidate. getAuto then
      // checks the issue severity to decide whether to compute registers.
      if (CountSource.AUTO.equals(CountSource.getSource(clock))) {
        auto = getAuto();
      }
    }
  }


  protected void calculateRegisterValue() {
    String unit = getSelect().getSelection().getId();
    int unitValue = TimeUnit.getValue(unit);
    IOption clockSelect = optionSource.getOption("internalClockSetting");
    String clock = clockSelect.getSelection().getId();

    if (CountSource.AUTO.equals(CountSource.getSource(clock))) {
      // auto must have been set by calculateInput while the same auto division was selected,
      // otherwise this call has no candidate to read.
      setRegisterValue(auto.getRegister());
    } else {
      setRegisterValue(TmrgUtils.getRegisterValue(inputValue, unitValue, clockValue));
    }
  }

  protected void calculateActualInput() {
    IOption clockSelect = optionSource.getOption("internalClockSetting");
    String clock = clockSelect.getSelection().getId();
    String unit = getSelect().getSelection().getId();
    int unitValue = TimeUnit.getValue(unit);

    if (CountSource.AUTO.equals(CountSource.getSource(clock))) {
      // In auto mode the chosen candidate supplies both the actual value and the source whose tag
      // is stored. Manual mode recomputes the actual value from the register and clockValue.
      String accrate = TmrgUtils.setAccurate(BigDecimal.valueOf(auto.getActual()), unit).toPlainString();
      setActualInput(accrate);

      generate.setTagClock(TmrgUtils.getClockTag(auto.getSource()));
    } else {
      // The register value is narrowed to int before the actual value is derived from it.
      double actualInput = TmrgUtils.getActualValue((int) getRegisterValue(), unitValue, clockValue);
      setActualInput(TmrgUtils.setAccurate(BigDecimal.valueOf(actualInput), unit).toPlainString());

      generate.setTagClock(TmrgUtils.getClockTag(CountSource.getSource(clock)));
    }
  }

  /**
   * Maps the item id to its unit option: trggraInputValue to timerUnitA, trggrbInputValue to
   * timerUnitB, and cycleInputValue to cycleSelect. Any other id asks the option source for a null
   * id.
   */
  private IOption getSelect() {
    if ("trggraInputValue".equals(getItem().getId())) {
      return optionSource.getOption("timerUnitA");

    } else if ("trggrbInputValue".equals(getItem().getId())) {
      return optionSource.getOption("timerUnitB");

    } else if ("cycleInputValue".equals(getItem().getId())) {
      return optionSource.getOption("cycleSelect");
    }

    return optionSource.getOption(null);
  }

  /**
   * Tries each entry of the division's clock map, where k is the key and v is a frequency given as
   * a string. For each entry it computes the register for the input at that frequency, or 0 when
   * the current issue is an error, and then the actual value clamped into that frequency's legal
   * range. The first entry creates the Calculate, and every later entry is passed to setCalculate
   * on that same object. An AtomicReference holds the object because a lambda cannot assign a
   * local variable. An empty map yields null.
   */
  private Calculate getAuto() {
    InputSocket fclk = optionSource.getInputSocket("fCLK");// 频率
    IOption clockSelect = optionSource.getOption("internalClockSetting");
    String clock = clockSelect.getSelection().getId();
    ClockDivision division = new ClockDivision((Double) fclk.getValue(), clock);
    String unit = getSelect().getSelection().getId();
    int unitValue = TimeUnit.getValue(unit);
    AtomicReference<Calculate> atomic = new AtomicReference<>();
    division.getClockMap().forEach((k, v) -> {
      int register = 0;
      BigDecimal clockTransfer = BigDecimal.valueOf(Double.parseDouble(v));
      if (!SeverityType.ERROR.equals(getIssue().getType())) {
        register = TmrgUtils.getRegisterValue(inputValue, unitValue, clockTransfer);
      }
      double actual = TmrgUtils.getActualValue(register, unitValue, clockTransfer);
      Range keyRange = TmrgUtils.getRange(Double.valueOf(v).doubleValue(), unitValue);
      actual = keyRange.getLegalDecimal(BigDecimal.valueOf(actual)).doubleValue();
      if (Optional.ofNullable(atomic.get()).isPresent()) {
        Calculate calculate = atomic.get();
        calculate.setCalculate(register, actual, inputValue, k);
      } else {
        atomic.set(new Calculate(register, actual, inputValue, k));
      }
    });

    return atomic.get();
  }
}
