/*
 * Builds the watchdog timer settings panel on top of WDTComposite and replaces two of its steps:
 * the overflow time group layout and the option bindings. The overflow time group gets a read-only
 * text field and a unit label beside its combo. initializeOption then looks up each named option
 * from the allocatable's option source and binds the widgets to it, so the widgets are driven by
 * those options.
 */
package com.velrator.cg.components.wdt.l13.ui;

import com.velrator.cg.components.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.cg.components.codegenerator.composite.ComboBindingOption;
import com.velrator.cg.components.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.cg.components.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.cg.components.codegenerator.composite.TextBindingItem;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IDynamicItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.wdt.Messages;
import com.velrator.cg.components.wdt.ip1.ui.WDTComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class L13WDTComposite extends WDTComposite
{
	/**
	 * Read-only field whose content comes from its binding to the overflowValue item of the
	 * overflowTimeValue option.
	 */
	protected Text textoverflowTime;
	/**
	 * Set in initializeOption and used only to reach the overflowValue item for textoverflowTime.
	 */
	IOption opoverfloeTimeValue;
	public L13WDTComposite(Composite parent, int style)
	{
		super(parent, style);
	}
	@Override
	protected void initWDTOverflowTimeSettingGroupGUI(Composite parent, int style)
	{
		//
		// 'WDT overflow time setting' group
		//
		wdtOverflowTimeSettingGroup = new Group(parent, style);
		// Four columns give the label, combo, value text and unit label one row; a fifth widget
		// would wrap to a new row.
		wdtOverflowTimeSettingGroup.setLayout(new GridLayout(4, false));
		wdtOverflowTimeSettingGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		wdtOverflowTimeSettingGroup.setText(Messages.wdt_OverflowTimeSetting);

		//
		// overflow time
		//
		overflowTime = new Label(wdtOverflowTimeSettingGroup, 16);
		GridData overflowTimeLableData = new GridData(SWT.LEAD, SWT.CENTER, false, false, 1, 1);
		overflowTimeLableData.widthHint = lengthUnit * 32;
		overflowTime.setLayoutData(overflowTimeLableData);
		overflowTime.setText(Messages.wdt_overflowTime);

		//
		// overflow time combo
		//
		overflowTimeCombo = new Combo(wdtOverflowTimeSettingGroup, SWT.READ_ONLY);
		GridData overflowTimeComboComboData = new GridData(SWT.LEAD, SWT.CENTER, false, false, 1, 1);
		overflowTimeComboComboData.widthHint = lengthUnit * 11;
		overflowTimeCombo.setLayoutData(overflowTimeComboComboData);
		
		textoverflowTime=new Text(wdtOverflowTimeSettingGroup,SWT.BORDER);
		textoverflowTime.setEditable(false);
		GridData gdtextoverflowTime=new GridData(SWT.LEAD, SWT.CENTER, false, false, 1, 1);
		// Integer division runs before the multiply, so with lengthUnit 10 the extra is 10/4*3 =
		// 6, giving 116 rather than 117.5.
		gdtextoverflowTime.widthHint=lengthUnit*11+lengthUnit/4*3;
		textoverflowTime.setLayoutData(gdtextoverflowTime);
		
		comboUnit=new Label(wdtOverflowTimeSettingGroup,16);
		GridData comboUnitData= new GridData(SWT.LEAD, SWT.CENTER, false, false, 1, 1);
		comboUnit.setLayoutData(comboUnitData);
		comboUnit.setText(Messages.wdt_comboUnit);
	}
	@Override
	protected void initializeOption()
	{
		// The allocatable must supply an IAllocatableOptionSource, because the result is used
		// without a check.
		IAllocatableOptionSource optSource =
			getAllocatable().getAdapter(IAllocatableOptionSource.class);
		wdtWatchdogTimerOperationSetting = optSource.getOption("watchdogTimerOperationSetting");

		new RadioButtonBindingItem(unused, wdtWatchdogTimerOperationSetting.getItem("unused"));
		new RadioButtonBindingItem(used, wdtWatchdogTimerOperationSetting.getItem("used"));

		wdtOperationInModeSetting = optSource.getOption("operationInModeSetting");

		new RadioButtonBindingItem(enabled, wdtOperationInModeSetting.getItem("enabled"));
		new RadioButtonBindingItem(stopped, wdtOperationInModeSetting.getItem("stopped"));

		wdtOverflowTimeSettingBind = optSource.getOption("overflowTime");
		// The overflow label, combo and unit label all follow the overflowTime option, while the
		// value text below follows a separate option.
		new LabelEnableBindingToOptionEnable(overflowTime, wdtOverflowTimeSettingBind);
		new ComboBindingOption(overflowTimeCombo, wdtOverflowTimeSettingBind);
		new LabelEnableBindingToOptionEnable(comboUnit,wdtOverflowTimeSettingBind);
		opoverfloeTimeValue=optSource.getOption("overflowTimeValue");
		// The overflowValue item must be an IDynamicItem, or this cast throws ClassCastException.
		new TextBindingItem(textoverflowTime,(IDynamicItem) opoverfloeTimeValue.getItem("overflowValue"));


		// These widgets are not created in this class, so this method relies on the inherited GUI
		// setup having run first.
		wdtWindowOpenPeriedSettingBind = optSource.getOption("windowOpenPeriod");
		new LabelEnableBindingToOptionEnable(windowOpenPeried, wdtWindowOpenPeriedSettingBind);
		new ComboBindingOption(windowOpenPeriedCombo, wdtWindowOpenPeriedSettingBind);
		new LabelEnableBindingToOptionEnable(combosign, wdtWindowOpenPeriedSettingBind);

		enableIntervalInterruptBind = optSource.getOption("enableIntervalInterrupt");
		new CheckButtonBindingItem(enableIntervalInterrupt, enableIntervalInterruptBind.getItem("check"));

		priorityComboBind = optSource.getOption("priority");
		new LabelEnableBindingToOptionEnable(priority, priorityComboBind);
		new ComboBindingOption(priorityCombo, priorityComboBind);
	}
	@Override
	protected void initializeUI()
	{
	}
	@Override
	protected void deinitializeOption()
	{
	}
	@Override
	protected void deinitializeUI()
	{
	}
}
