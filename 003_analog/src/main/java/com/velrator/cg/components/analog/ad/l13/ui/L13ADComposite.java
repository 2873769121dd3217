/*
 * Builds the L13 variant of the AD settings panel as two groups on SWT grids. One group is for
 * operation mode: mode radios, analog-input and channel combos, and eleven ANI check boxes. The
 * other is for conversion time: mode and time combos, a read-only time field and a unit label. The
 * constructor reads device data for the given allocatable and passes each entry of its mask list
 * to ADUtility.disposeButton. initializeOption then binds widgets to options, so it needs the
 * widgets built and deviceInfo set before it runs.
 */
package com.velrator.cg.components.analog.ad.l13.ui;

import com.velrator.cg.components.analog.ad.Messages;
import com.velrator.cg.components.analog.ad.ip1.entity.DeviceInfo;
import com.velrator.cg.components.analog.ad.ip1.ui.ADComposite;
import com.velrator.cg.components.analog.ad.l13.L13ADInfo;
import com.velrator.cg.components.analog.ad.utils.ADUtility;
import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.TextBindingItem;
import com.velrator.cg.components.codegenerator.setting.IDynamicItem;
import com.velrator.cg.components.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class L13ADComposite extends ADComposite
{
	/**
	 * Device data for the allocatable, set in the constructor after super returns;
	 * initializeOption reads its check-box text, so it must be non-null by then.
	 */
	private DeviceInfo deviceInfo;
	/**
	 * Read-only conversion-time field, created in initconversionTimeSettingGroupGUI and bound to
	 * the conversionTimeInputValue item in initializeOption.
	 */
	protected Text conversionTimeInput;

	public L13ADComposite(Composite parent, int style, Allocatable allocatable)
	{
		super(parent, style);

		triggerModeSettingNote.setText(Messages.triggerModeNote);

		L13ADInfo info = new L13ADInfo();
		deviceInfo = info.getDeviceInfo(allocatable);
		// overwriteGroupGUI runs only for a list of exactly nine masks; any other size, including
		// an empty list, skips it.
		if (deviceInfo.getAniMaskList().size() == 9) {
			overwriteGroupGUI();
		}
		// This runs after the nine-mask branch, so overwriteGroupGUI sees the controls before any
		// mask is handed to ADUtility.disposeButton with this composite; an empty list does
		// nothing here.
		deviceInfo.getAniMaskList().forEach(m -> ADUtility.disposeButton(this, m));

	}

	@Override
	protected void initializeOption()
	{
		// Inherited options are set up first; the LabelVisibleBindingL13 created next ties the
		// trigger-mode note to triggerModeSetting, item id softwareTriggerMode, and
		// hardwareTimeTriggerSignalBind, using the refreshVisible rule of that class.
		super.initializeOption();

		// override note
		new LabelVisibleBindingL13(triggerModeSettingNote, triggerModeSetting, "softwareTriggerMode", //$NON-NLS-1$
				hardwareTimeTriggerSignalBind);

		// The cast below assumes the conversionTimeInputValue item is an IDynamicItem and throws
		// ClassCastException otherwise.
		IOption conversionTimeInputBind = optSource.getOption("conversionTimeInput"); //$NON-NLS-1$
		new TextBindingItem(conversionTimeInput, (IDynamicItem) conversionTimeInputBind.getItem("conversionTimeInputValue")); //$NON-NLS-1$

		// Replaces the default label text from Messages with device-specific text, which is why
		// deviceInfo must already be set.
		aninAnalogInputSelection.setText(deviceInfo.getAniCheckText());
	}

	/**
	 * Operation-mode group on a four-column grid; every row fills four columns, e.g. the two mode
	 * radios span 2 + 2 and each label/combo pair spans 2 + 2.
	 */
	@Override
	protected void initoperationModeSettingGroupGUI(Composite parent, int style) {
		/* Operation Mode Setting */
		operationModeSettingGroup = new Group(parent, style);
		operationModeSettingGroup.setLayout(new GridLayout(4, false));
		operationModeSettingGroup.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false, 1, 1));
		operationModeSettingGroup.setText(Messages.operationModeSetting);

		continuousSelectMode = new Button(operationModeSettingGroup, SWT.RADIO);
		GridData continuousSelectModeGridData = new GridData(SWT.LEFT, GridData.CENTER, false, false, 2, 1);
		// With lengthUnit 1 this hint is 1 * 8 * 40 = 320, the width shared by each two-column
		// control in this group.
		continuousSelectModeGridData.widthHint = lengthUnit * 8 * 40;
		continuousSelectMode.setLayoutData(continuousSelectModeGridData);
		continuousSelectMode.setText(Messages.continuousSelectMode);

		oneShotSelectMode = new Button(operationModeSettingGroup, SWT.RADIO);
		GridData oneShotSelectModeGridData = new GridData(SWT.LEFT, GridData.CENTER, false, false, 2, 1);
		oneShotSelectModeGridData.widthHint = lengthUnit * 8 * 40;
		oneShotSelectMode.setLayoutData(oneShotSelectModeGridData);
		oneShotSelectMode.setText(Messages.oneShotSelectMode);

		aniAnalogInputSelection = new Label(operationModeSettingGroup, SWT.RADIO);
		GridData an13AnalogInputSelectionLableData = new GridData(SWT.LEFT, GridData.CENTER, false, false, 2, 1);
		an13AnalogInputSelectionLableData.widthHint = lengthUnit * 8 * 40;
		aniAnalogInputSelection.setLayoutData(an13AnalogInputSelectionLableData);
		aniAnalogInputSelection.setText(Messages.aniAnalogInputSelection);

		aniAnalogInputSelectionCombo = new Combo(operationModeSettingGroup, SWT.READ_ONLY);
		GridData aniAnalogInputSelectionComboData = new GridData(SWT.LEFT, GridData.CENTER, false, false, 2, 1);
		aniAnalogInputSelectionComboData.widthHint = ADUtility.setComboLength(lengthUnit, 27);
		aniAnalogInputSelectionCombo.setLayoutData(aniAnalogInputSelectionComboData);

		// Nested composite spanning all four columns; its own four-column grid puts the label on
		// one row and the eleven check boxes in rows of 4, 4 and 3.
		anXxInputComposite = new Composite(operationModeSettingGroup, style);
		GridLayout layout = new GridLayout(4, false);
		// Each box's width hint subtracts this spacing, e.g. with lengthUnit 1: 8 * 20 - 75 = 85,
		// so box plus gap takes 160, half of the 320 used above.
		int horizSpace = lengthUnit * 75;
		layout.horizontalSpacing = horizSpace;
		anXxInputComposite.setLayout(layout);
		anXxInputComposite.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false, 4, 1));
		aninAnalogInputSelection = new Label(anXxInputComposite, SWT.RADIO);
		GridData aninAnalogInputSelectionLableData = new GridData(SWT.LEFT, GridData.CENTER, false, false, 4, 1);
		aninAnalogInputSelection.setLayoutData(aninAnalogInputSelectionLableData);
		aninAnalogInputSelection.setText(Messages.aninAnalogInputSelection);

		ani16 = new Button(anXxInputComposite, SWT.CHECK);
		GridData ani16CheckData = new GridData(SWT.LEFT, GridData.CENTER, false, false);
		ani16CheckData.widthHint = lengthUnit * 8 * 20 - horizSpace;
		ani16.setLayoutData(ani16CheckData);
		ani16.setSelection(true);
		ani16.setText(Messages.ani16);

		ani17 = new Button(anXxInputComposite, SWT.CHECK);
		GridData ani17CheckData = new GridData(SWT.LEFT, GridData.CENTER, false, false);
		ani17CheckData.widthHint = lengthUnit * 8 * 20 - horizSpace;
		ani17.setLayoutData(ani17CheckData);
		ani17.setSelection(true);
		ani17.setText(Messages.ani17);

		ani18 = new Button(anXxInputComposite, SWT.CHECK);
		GridData ani18CheckData = new GridData(SWT.LEFT, GridData.CENTER, false, false);
		ani18CheckData.widthHint = lengthUnit * 8 * 20 - horizSpace;
		ani18.setLayoutData(ani18CheckData);
		ani18.setSelection(true);
		ani18.setText(Messages.ani18);

		ani19 = new Button(anXxInputComposite, SWT.CHECK);
		GridData ani19CheckData = new GridData(SWT.LEFT, GridData.CENTER, false, false);
		ani19CheckData.widthHint = lengthUnit * 8 * 20 - horizSpace;
		ani19.setLayoutData(ani19CheckData);
		ani19.setSelection(true);
		ani19.setText(Messages.ani19);

		ani20 = new Button(anXxInputComposite, SWT.CHECK);
		GridData ani20CheckData = new GridData(SWT.LEFT, GridData.CENTER, false, false);
		ani20CheckData.widthHint = lengthUnit * 8 * 20 - horizSpace;
		ani20.setLayoutData(ani20CheckData);
		ani20.setSelection(true);
		ani20.setText(Messages.ani20);

		ani21 = new Button(anXxInputComposite, SWT.CHECK);
		GridData ani21CheckData = new GridData(SWT.LEFT, GridData.CENTER, false, false);
		ani21CheckData.widthHint = lengthUnit * 8 * 20 - horizSpace;
		ani21.setLayoutData(ani21CheckData);
		ani21.setSelection(true);
		ani21.setText(Messages.ani21);

		ani22 = new Button(anXxInputComposite, SWT.CHECK);
		GridData ani22CheckData = new GridData(SWT.LEFT, GridData.CENTER, false, false, 1, 1);
		ani22CheckData.widthHint = lengthUnit * 8 * 20 - horizSpace;
		ani22.setLayoutData(ani22CheckData);
		ani22.setSelection(true);
		ani22.setText(Messages.ani22);

		// From here on no selection is set, so ani23 to ani26 start unchecked while ani16 to ani22
		// start checked.
		ani23 = new Button(anXxInputComposite, SWT.CHECK);
		GridData ani23CheckData = new GridData(SWT.LEFT, GridData.CENTER, false, false, 1, 1);
		ani23CheckData.widthHint = lengthUnit * 8 * 20 - horizSpace;
		ani23.setLayoutData(ani23CheckData);
		ani23.setText(Messages.ani23);

		ani24 = new Button(anXxInputComposite, SWT.CHECK);
		GridData ani24CheckData = new GridData(SWT.LEFT, GridData.CENTER, false, false, 1, 1);
		ani24CheckData.widthHint = lengthUnit * 8 * 20 - horizSpace;
		ani24.setLayoutData(ani24CheckData);
		ani24.setText(Messages.ani24);

		ani25 = new Button(anXxInputComposite, SWT.CHECK);
		GridData ani25CheckData = new GridData(SWT.LEFT, GridData.CENTER, false, false, 1, 1);
		ani25CheckData.widthHint = lengthUnit * 8 * 20 - horizSpace;
		ani25.setLayoutData(ani25CheckData);
		ani25.setText(Messages.ani25);

		ani26 = new Button(anXxInputComposite, SWT.CHECK);
		GridData ani26CheckData = new GridData(SWT.LEFT, GridData.CENTER, false, false, 1, 1);
		ani26CheckData.widthHint = lengthUnit * 8 * 20 - horizSpace;
		ani26.setLayoutData(ani26CheckData);
		ani26.setText(Messages.ani26);

		// Channel label and read-only combo fill the last row, 2 + 2 columns, below the check-box
		// composite.
		adChannelSelection = new Label(operationModeSettingGroup, SWT.RADIO);
		GridData adChannelSelectionLableData = new GridData(SWT.LEFT, GridData.CENTER, false, false, 2, 1);
		adChannelSelectionLableData.widthHint = lengthUnit * 8 * 40;
		adChannelSelection.setLayoutData(adChannelSelectionLableData);
		adChannelSelection.setText(Messages.adChannelSelection);

		adChannelSelectionCombo = new Combo(operationModeSettingGroup, SWT.READ_ONLY);
		GridData adChannelSelectionComboComboData = new GridData(SWT.LEFT, GridData.CENTER, false, false, 2, 1);
		adChannelSelectionComboComboData.widthHint = ADUtility.setComboLength(lengthUnit, 27);
		adChannelSelectionCombo.setLayoutData(adChannelSelectionComboComboData);
	}

	/**
	 * Conversion-time group on a four-column grid: the mode label takes one column with its combo
	 * spanning three, then label, time combo, input field and unit label take one column each.
	 */
	@Override
	protected void initconversionTimeSettingGroupGUI(Composite parent, int style) {
		/* Conversion Time Setting */
		GridLayout layout = new GridLayout(4, false);
		// Column gap of lengthUnit * 24, e.g. 24 with lengthUnit 1.
		layout.horizontalSpacing = lengthUnit * 8 * 3;
		conversionTimeSettingGroup = new Group(parent, style);
		conversionTimeSettingGroup.setLayout(layout);
		conversionTimeSettingGroup.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false, 1, 1));
		conversionTimeSettingGroup.setText(Messages.conversionTimeSetting);

		conversionTimeMode = new Label(conversionTimeSettingGroup, SWT.RADIO);
		GridData conversionTimeModeLableData = new GridData(SWT.LEFT, GridData.CENTER, false, false, 1, 1);
		// Both labels use lengthUnit * 8 * 37 + lengthUnit * 4, e.g. 296 + 4 = 300 with lengthUnit
		// 1, so the controls to their right line up.
		conversionTimeModeLableData.widthHint = lengthUnit * 8 * 37 + lengthUnit * 4;
		conversionTimeMode.setLayoutData(conversionTimeModeLableData);
		conversionTimeMode.setText(Messages.conversionTimeMode);

		conversionTimeModeCombo = new Combo(conversionTimeSettingGroup, SWT.READ_ONLY);
		GridData conversionTimeModeComboData = new GridData(SWT.LEFT, GridData.CENTER, false, false, 3, 1);
		conversionTimeModeComboData.widthHint = ADUtility.setComboLength(lengthUnit, 27);
		conversionTimeModeCombo.setLayoutData(conversionTimeModeComboData);

		conversionTime = new Label(conversionTimeSettingGroup, SWT.RADIO);
		GridData conversionTimeLableData = new GridData(SWT.LEFT, GridData.CENTER, false, false, 1, 1);
		conversionTimeLableData.widthHint = lengthUnit * 8 * 37 + lengthUnit * 4;
		conversionTime.setLayoutData(conversionTimeLableData);
		conversionTime.setText(Messages.conversionTime);

		conversionTimeCombo = new Combo(conversionTimeSettingGroup, SWT.READ_ONLY);
		GridData conversionTimeComboComboData = new GridData(SWT.LEFT, GridData.CENTER, false, false, 1, 1);
		conversionTimeComboComboData.widthHint = ADUtility.setComboLength(lengthUnit, 11);
		conversionTimeCombo.setLayoutData(conversionTimeComboComboData);

		conversionTimeInput = new Text(conversionTimeSettingGroup, SWT.BORDER);
		GridData conversionTimeInputData = new GridData(SWT.LEFT, GridData.CENTER, false, false, 1, 1);
		// With lengthUnit 1 the width hint is 8 * 10 + 4 = 84.
		conversionTimeInputData.widthHint = lengthUnit * 8 * 10 + lengthUnit * 4;
		conversionTimeInput.setLayoutData(conversionTimeInputData);
		// Users cannot type here; the field shows the value bound in initializeOption.
		conversionTimeInput.setEditable(false);

		comboUnit = new Label(conversionTimeSettingGroup, SWT.RADIO);
		GridData comboUnitData = new GridData(SWT.LEFT, GridData.CENTER, false, false, 1, 1);
		comboUnit.setLayoutData(comboUnitData);
		comboUnit.setText(Messages.comboUnit);
	}
}
