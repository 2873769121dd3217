/*
 * Describes one A/D converter device variant to the code generator: fixed IDs and mapping key, its
 * settings composite, its pin-conflict binding and the allowed conversion-time range. Device data
 * from L13ADInfo, keyed on the project's pin count, drives the option setup. Masked input names
 * hide the matching channel items and per-input options, and the input-selection option is
 * renamed. Every item of the mode and time options gets a ConvertTimeIssueChecker on the
 * conversion-time option. calculateConversionTimeRange derives the limits from the supply voltage,
 * reference selection and channel selection.
 */
package com.velrator.cg.components.analog.ad.l13;

import com.velrator.cg.components.analog.ad.conflict.L13PinConflictBinding;
import com.velrator.cg.components.analog.ad.ip1.AbstractAD;
import com.velrator.cg.components.analog.ad.ip1.entity.ConversionTimeRange;
import com.velrator.cg.components.analog.ad.ip1.entity.DeviceInfo;
import com.velrator.cg.components.analog.ad.ip1.issue.ConvertTimeIssueChecker;
import com.velrator.cg.components.analog.ad.l13.ui.L13ADCompositeSource;
import com.velrator.cg.components.analog.ad.utils.ADBranchUtility;
import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.codegenerator.conflict.AllocatableConflictSource;
import com.velrator.cg.components.codegenerator.conflict.IPinConflictBinding;
import com.velrator.cg.components.codegenerator.conflict.PinConflictBinding;
import com.velrator.cg.components.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.Item;
import com.velrator.cg.components.codegenerator.setting.Option;
import com.velrator.cg.components.codegenerator.setting.StaticItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public class L13AD extends AbstractAD {

  protected String getBindingId() {
    return L13Constants.BINDING_L13;
  }

  @Override
  protected String getSettingId() {
    return L13Constants.SETTING_L13;
  }

  @Override
  public double getFclkMax() {
    return 24.0;
  }

  @Override
  public Map<String, String> getTagMap() {
    // Returns a new empty map on every call, so this device adds no tags here.
    return new HashMap<>();
  }

  @Override
  protected ICompositeSource initializeComposite() {
    return new L13ADCompositeSource(this);
  }

  @Override
  protected void initializeOptionSource(AllocatableOptionSource optionSource) {

    // DeviceInfo is rebuilt from the project's pin count on each call. Its mask list hides
    // channels before the input-selection option is renamed with getAniComboText.
    L13ADInfo info = new L13ADInfo();
    DeviceInfo deviceInfo = info.getDeviceInfo(this);
    maskADChannelSelection(optionSource, deviceInfo.getAniMaskList());

    Option modeOption = optionSource.getOption("conversionTimeMode");
    Option ctOption = optionSource.getOption("conversionTime");
    Option aniSelect = optionSource.getOption("aniAnalogInputSelection");
    aniSelect.setName(deviceInfo.getAniComboText());

    // Items are cast to StaticItem, so every item of both options must be one. Each item gets its
    // own checker, and all the checkers watch the conversion-time option, so a mode change is
    // checked against the time setting.
    modeOption.getItems().forEach(i -> {
      StaticItem item = (StaticItem) i;
      item.setIssueChecker(new ConvertTimeIssueChecker(ctOption));
    });
    ctOption.getItems().forEach(i -> {
      StaticItem item = (StaticItem) i;
      item.setIssueChecker(new ConvertTimeIssueChecker(ctOption));
    });
  }

  /**
   * For each masked name the prefix ani is stripped to get the index; for ani17 that looks up item
   * adChannelSelectionValue17 and option aniOption17. A missing item is skipped through the
   * Optional. The per-input option is used without a null check, so it must exist for every masked
   * name.
   */
  protected void maskADChannelSelection(AllocatableOptionSource optionSource, List<String> list) {

    Option select = optionSource.getOption("adChannelSelection");
    for (String masked : list) {
      // Mask the content of ADChannelSelectionValue
      Optional<Item> item = Optional
          .ofNullable(select.getItem("adChannelSelectionValue" + masked.replace("ani", "")));
      if (item.isPresent()) {
        item.get().setMasked(true);
      }
      // InputSource's Options mask
      Option anix = optionSource.getOption("aniOption" + masked.replace("ani", ""));
      anix.setMasked(true);
    }
  }

  @Override
  protected void initializePinConflict(AllocatableConflictSource conflictSource, IPinConflictBinding pinConflictBinding) {

    // The cast requires the incoming binding to be a PinConflictBinding. Its id, string options
    // and pin binding ids are copied into a device-specific L13PinConflictBinding, and only that
    // copy is registered.
    PinConflictBinding pinConflictBindingTmp = (PinConflictBinding) pinConflictBinding;
    L13PinConflictBinding pinConflict = new L13PinConflictBinding(pinConflictBindingTmp.getId(),
        pinConflictBindingTmp.getStrOptions(), pinConflictBindingTmp.getPinBindingIds());
    conflictSource.addPinConflictBinding(pinConflict);
  }

  @Override
  public String getMappingKey() {
    return "RL78L13_ADC/ADC";
  }

  @Override
  protected AbstractAllocatableProblemChecker initializeProblemChecker() {
    return super.callSuperProblemChecker();
  }

  @Override
  protected ConversionTimeRange calculateConversionTimeRange(AllocatableOptionSource optionSource) {

    ConversionTimeRange range = new ConversionTimeRange();

    // The VDDValue socket must hold a Double; a null value or another type fails at this line.
    double vddValue = ((Double) optionSource.getInputSocket("VDDValue").getValue()).doubleValue();
    IOption vrefPlus = optionSource.getOption("vrefPlusSetting");
    boolean isVDD = "vdd".equals(vrefPlus.getSelection().getId());
    boolean isAVREFP = "avrefp".equals(vrefPlus.getSelection().getId());
    boolean isIRV = "internalReferenceVoltage".equals(vrefPlus.getSelection().getId());

    IOption adChannel = optionSource.getOption("adChannelSelection");
    // When optionIsEmpty is true, the two highest voltage bands leave the lower bound at the
    // ConversionTimeRange default but still set the upper bound.
    boolean isEmpty = optionIsEmpty(optionSource);
    boolean isTemperature = "adChannelSelectionValueTemperature".equals(adChannel.getSelection().getId());
    boolean isInternal = "adChannelSelectionValueInternal".equals(adChannel.getSelection().getId());

    // VrefPlus == VDD || AVREFP
    ADBranchUtility.isTrue(isVDD || isAVREFP).toDo(() -> {
      // Voltage bands are checked from the top down, so the first threshold met wins. For example,
      // VDD at 3.0 with the Temperature channel lands in the 2.7 band and gets minimum 3.5625 and
      // maximum 39.0. Below 1.6 no branch runs, so the range keeps its defaults.
      if (vddValue >= 3.6) {
        if (!isEmpty) {
          // Temperature or Internal
          ADBranchUtility.trueOrFalse(isTemperature || isInternal).toDo(
              () -> range.setConvertMin(2.375),
              () -> range.setConvertMin(2.125));
        }
        range.setConvertMax(39.0);
      } else if (vddValue >= 2.7) {
        if (!isEmpty) {
          ADBranchUtility.trueOrFalse(isTemperature || isInternal).toDo(
              () -> range.setConvertMin(3.5625), 
              () -> range.setConvertMin(3.1875));
        }
        range.setConvertMax(39.0);
      } else if (vddValue >= 1.8) {
        range.setConvertMin(17.0);
        range.setConvertMax(39.0);
      } else if (vddValue >= 1.6) {
        range.setConvertMin(57.0);
        range.setConvertMax(95.0);
      }
    });
    // VrefPlus == InternalReferenceVoltage
    ADBranchUtility.isTrue(isIRV && vddValue > 2.4).toDo(() -> {
      range.setConvertMin(17.0);
      range.setConvertMax(39.0);
    });
    return range;
  }

}
