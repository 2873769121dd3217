/*
 * Builds the SWT settings panel for one A/D device variant. It replaces the operation-mode group
 * with two mode radio buttons, an input-selection combo, a grid of eleven input check boxes and a
 * channel combo. The constructor lets the ADComposite base build the panel first, then reads a
 * DeviceInfo for the allocatable from L12ADInfo and uses its mask list to rework the panel. A
 * nine-entry list triggers overwriteGroupGUI, and every masked name is passed to
 * ADUtility.disposeButton. initializeOption later relabels the check-box caption from the same
 * DeviceInfo.
 */
package com.velrator.cg.components.analog.ad.l12.ui;

import com.velrator.cg.components.analog.ad.Messages;
import com.velrator.cg.components.analog.ad.ip1.entity.DeviceInfo;
import com.velrator.cg.components.analog.ad.ip1.ui.ADComposite;
import com.velrator.cg.components.analog.ad.l12.L12ADInfo;
import com.velrator.cg.components.analog.ad.utils.ADUtility;
import com.velrator.cg.components.codegenerator.allocatable.Allocatable;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

/**
 * Inherits the widget fields and lengthUnit from ADComposite, and overrides only the
 * operation-mode group layout and option initialization.
 */
public class L12ADComposite extends ADComposite {
  /**
   * Device data for the current project, assigned in the constructor only after the base
   * constructor has returned; it supplies both the mask list and the check-box caption.
   */
  private DeviceInfo deviceInfo;

  public L12ADComposite(Composite parent, int style, Allocatable allocatable) {
    super(parent, style);
    L12ADInfo info = new L12ADInfo();
    this.deviceInfo = info.getDeviceInfo(allocatable);
    // The mask list is read without a null check, so DeviceInfo must return a list here; only a
    // list of exactly nine names leads to overwriteGroupGUI.
    if (deviceInfo.getAniMaskList().size() == 9) {
      overwriteGroupGUI();
    }
    // Runs after the optional overwrite, so each masked name is handed to ADUtility.disposeButton
    // together with this composite on the final layout.
    deviceInfo.getAniMaskList().forEach(m -> ADUtility.disposeButton(L12ADComposite.this, m));
  }

  /**
   * Lays out the group on a four-column grid where each top-level child spans two columns, so
   * widgets pair up two per row, while the nested check-box composite spans all four. Widths scale
   * with lengthUnit; with lengthUnit 1 the two-column widgets get a width hint of 8 * 40 = 320.
   */
  @Override
  protected void initoperationModeSettingGroupGUI(Composite control, int style) {
    // operationModeSetting
    this.operationModeSettingGroup = new Group(control, style);
    this.operationModeSettingGroup.setLayout(new GridLayout(4, false));// 一行毎の列数は他のGroup内の列数と合わせる
    this.operationModeSettingGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
    this.operationModeSettingGroup.setText(Messages.operationModeSetting);

    // continuousSelectMode
    this.continuousSelectMode = new Button(this.operationModeSettingGroup, SWT.RADIO);
    // Spanning two of the four columns puts the two mode radio buttons side by side on the first
    // row.
    GridData continuousSelectModeGridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
    continuousSelectModeGridData.widthHint = this.lengthUnit * 8 * 40;
    this.continuousSelectMode.setLayoutData(continuousSelectModeGridData);
    this.continuousSelectMode.setText(Messages.continuousSelectMode);

    // oneShotSelectMode
    this.oneShotSelectMode = new Button(this.operationModeSettingGroup, SWT.RADIO);
    GridData oneShotSelectModeGridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
    oneShotSelectModeGridData.widthHint = this.lengthUnit * 8 * 40;
    this.oneShotSelectMode.setLayoutData(oneShotSelectModeGridData);
    this.oneShotSelectMode.setText(Messages.oneShotSelectMode);

    // an13AnalogInputSelection
    this.aniAnalogInputSelection = new Label(this.operationModeSettingGroup, SWT.RADIO);
    // The label and its combo again take two columns each, so they share the next row.
    GridData an13AnalogInputSelectionLableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
    an13AnalogInputSelectionLableData.widthHint = this.lengthUnit * 8 * 40;
    this.aniAnalogInputSelection.setLayoutData(an13AnalogInputSelectionLableData);
    this.aniAnalogInputSelection.setText(Messages.aniAnalogInputSelection);

    // aniAnalogInputSelectionCombo
    this.aniAnalogInputSelectionCombo = new Combo(this.operationModeSettingGroup, SWT.READ_ONLY);
    GridData aniAnalogInputSelectionComboData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
    // The width comes from ADUtility.setComboLength with the same factor 27 used for the channel
    // combo below, so both combos match.
    aniAnalogInputSelectionComboData.widthHint = ADUtility.setComboLength(this.lengthUnit, 27);
    this.aniAnalogInputSelectionCombo.setLayoutData(aniAnalogInputSelectionComboData);

    // aninAnalogInputSelectionComposite
    this.anXxInputComposite = new Composite(this.operationModeSettingGroup, style);
    GridLayout layout = new GridLayout(4, false);
    int horizSpace = this.lengthUnit * 75; // 横方向の隙間
    layout.horizontalSpacing = horizSpace;
    this.anXxInputComposite.setLayout(layout);
    this.anXxInputComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 4, 1));// 一行毎の列数は他のGroup内の列数と合わせる

    // aninAnalogInputSelection
    this.aninAnalogInputSelection = new Label(this.anXxInputComposite, SWT.RADIO);
    // Spanning all four inner columns keeps the caption on its own row above the check boxes.
    GridData aninAnalogInputSelectionLableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1);
    this.aninAnalogInputSelection.setLayoutData(aninAnalogInputSelectionLableData);
    this.aninAnalogInputSelection.setText(Messages.aninAnalogInputSelection);

    // ani16Button
    this.ani16 = new Button(this.anXxInputComposite, SWT.CHECK);
    GridData ani16CheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false);
    // Each width hint subtracts the column spacing so that a cell plus its gap stays at lengthUnit
    // * 8 * 20. With lengthUnit 1 that is 160 - 75 = 85, half the 320 of the outer widgets. With
    // one column per box, the eleven boxes wrap four per row: 16 to 19, 20 to 23 and 24 to 26.
    ani16CheckData.widthHint = this.lengthUnit * 8 * 20 - horizSpace;
    this.ani16.setLayoutData(ani16CheckData);
    // ani16 through ani22 start checked, while ani23 through ani26 are created without a
    // selection.
    this.ani16.setSelection(true);
    this.ani16.setText(Messages.ani16);

    // ani17Button
    this.ani17 = new Button(this.anXxInputComposite, SWT.CHECK);
    GridData ani17CheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false);
    ani17CheckData.widthHint = this.lengthUnit * 8 * 20 - horizSpace;
    this.ani17.setLayoutData(ani17CheckData);
    this.ani17.setSelection(true);
    this.ani17.setText(Messages.ani17);

    // ani18Button
    this.ani18 = new Button(this.anXxInputComposite, SWT.CHECK);
    GridData ani18CheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false);
    ani18CheckData.widthHint = this.lengthUnit * 8 * 20 - horizSpace;
    this.ani18.setLayoutData(ani18CheckData);
    this.ani18.setSelection(true);
    this.ani18.setText(Messages.ani18);

    // ani19Button
    this.ani19 = new Button(this.anXxInputComposite, SWT.CHECK);
    GridData ani19CheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false);
    ani19CheckData.widthHint = this.lengthUnit * 8 * 20 - horizSpace;
    this.ani19.setLayoutData(ani19CheckData);
    this.ani19.setSelection(true);
    this.ani19.setText(Messages.ani19);

    // ani20Button
    this.ani20 = new Button(this.anXxInputComposite, SWT.CHECK);
    GridData ani20CheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false);
    ani20CheckData.widthHint = this.lengthUnit * 8 * 20 - horizSpace;
    this.ani20.setLayoutData(ani20CheckData);
    this.ani20.setSelection(true);
    this.ani20.setText(Messages.ani20);

    // ani21Button
    this.ani21 = new Button(this.anXxInputComposite, SWT.CHECK);
    GridData ani21CheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false);
    ani21CheckData.widthHint = this.lengthUnit * 8 * 20 - horizSpace;
    this.ani21.setLayoutData(ani21CheckData);
    this.ani21.setSelection(true);
    this.ani21.setText(Messages.ani21);

    // ani22Button
    this.ani22 = new Button(this.anXxInputComposite, SWT.CHECK);
    GridData ani22CheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    ani22CheckData.widthHint = this.lengthUnit * 8 * 20 - horizSpace;
    this.ani22.setLayoutData(ani22CheckData);
    this.ani22.setSelection(true);
    this.ani22.setText(Messages.ani22);

    // ani23Button
    this.ani23 = new Button(this.anXxInputComposite, SWT.CHECK);
    GridData ani23CheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    ani23CheckData.widthHint = this.lengthUnit * 8 * 20 - horizSpace;
    this.ani23.setLayoutData(ani23CheckData);
    // No setSelection call here, so this box and the remaining ones start unchecked.
    this.ani23.setText(Messages.ani23);

    // ani24Button
    this.ani24 = new Button(this.anXxInputComposite, SWT.CHECK);
    GridData ani24CheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    ani24CheckData.widthHint = this.lengthUnit * 8 * 20 - horizSpace;
    this.ani24.setLayoutData(ani24CheckData);
    this.ani24.setText(Messages.ani24);

    // ani25Button
    this.ani25 = new Button(this.anXxInputComposite, SWT.CHECK);
    GridData ani25CheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    ani25CheckData.widthHint = this.lengthUnit * 8 * 20 - horizSpace;
    this.ani25.setLayoutData(ani25CheckData);
    this.ani25.setText(Messages.ani25);

    // ani26Button
    this.ani26 = new Button(this.anXxInputComposite, SWT.CHECK);
    GridData ani26CheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    ani26CheckData.widthHint = this.lengthUnit * 8 * 20 - horizSpace;
    this.ani26.setLayoutData(ani26CheckData);
    this.ani26.setText(Messages.ani26);

    // adChannelSelection
    this.adChannelSelection = new Label(this.operationModeSettingGroup, SWT.RADIO);
    // The channel label and combo form the last row of the outer group, after the nested check-box
    // composite.
    GridData adChannelSelectionLableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
    adChannelSelectionLableData.widthHint = this.lengthUnit * 8 * 40;
    this.adChannelSelection.setLayoutData(adChannelSelectionLableData);
    this.adChannelSelection.setText(Messages.adChannelSelection);

    // adChannelSelectionCombo
    this.adChannelSelectionCombo = new Combo(this.operationModeSettingGroup, SWT.READ_ONLY);
    GridData adChannelSelectionComboComboData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
    adChannelSelectionComboComboData.widthHint = ADUtility.setComboLength(this.lengthUnit, 27);
    this.adChannelSelectionCombo.setLayoutData(adChannelSelectionComboComboData);
  }

  /**
   * The base initialization runs first, and the caption is then set from DeviceInfo. Any text the
   * base step gives this label is replaced by the device-specific text.
   */
  @Override
  protected void initializeOption() {

    super.initializeOption();
    this.aninAnalogInputSelection.setText(deviceInfo.getAniCheckText());
  }

}
