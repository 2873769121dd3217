/*
 * Chooses the count-source tag, reading the parent allocatable's tmrgOption as well as this
 * channel's options. In input capture mode, an internal clock maps through CountSource and
 * TmrgUtils.getClockTag, and an external clock maps its pin selection to the TRGCLKA or TRGCLKB
 * constant. In other modes, an internal clock defers to the allocatable's own getTagClock, and the
 * external case uses the same pin mapping. Unmatched ids give "-1".
 */
package com.velrator.cg.components.timer.tmrg.ip1.calculate.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.timer.tmrg.ip1.allocatable.AbstractGenerate;
import com.velrator.cg.components.timer.tmrg.ip1.entity.CountSource;
import com.velrator.cg.components.timer.tmrg.ip1.utils.TmrgUtils;

public class ClockUseCalculator extends AbstractTagValueCalculator {

  @Override
  public String getValue() {

    IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe()
        .getAdapter(IAllocatableOptionSource.class);
    IAllocatableOptionSource optionSourceParent = getTag().getPeers().getAllocatalbe()
        .getParent().getAdapter(IAllocatableOptionSource.class);
    IOption parent = optionSourceParent.getOption("tmrgOption");
    IOption optionSet = optionSource.getOption("countSourceSetting");

    if (parent.isActive("inputCaptureFunction")) {
      // is internal source
      if (optionSet.isActive("internalClock")) {
        IOption clockSelect = optionSource.getOption("internalClockSetting");

        String clock = clockSelect.getSelection().getId();
        return TmrgUtils.getClockTag(CountSource.getSource(clock));
      } else {
        // is external source
        IOption optionE = optionSource.getOption("extenalClockSelect");

        switch (optionE.getSelection().getId()) {
        case "trgclka":
          return "_05_TMRG_COUNT_SOURCE_TRGCLKA";
        case "trgclkb":
          return "_07_TMRG_COUNT_SOURCE_TRGCLKB";
        default:
          return "-1";
        }
      }
    } else {
      switch (optionSet.getSelection().getId()) {
      // enter internal clock
      case "internalClock":
        // The cast throws ClassCastException if the allocatable is not an AbstractGenerate.
        AbstractGenerate generate = (AbstractGenerate) getTag().getPeers().getAllocatalbe();

        return generate.getTagClock();
        // external clock
      case "extenalClock":
        // This pin mapping repeats the input-capture branch above, so a change to either constant
        // must be made in both places.
        IOption optionE = optionSource.getOption("extenalClockSelect");

        switch (optionE.getSelection().getId()) {
        case "trgclka":
          return "_05_TMRG_COUNT_SOURCE_TRGCLKA";
        case "trgclkb":
          return "_07_TMRG_COUNT_SOURCE_TRGCLKB";
        default:
          return "-1";
        }
      default:
        return "-1";
      }
    }
  }
}
