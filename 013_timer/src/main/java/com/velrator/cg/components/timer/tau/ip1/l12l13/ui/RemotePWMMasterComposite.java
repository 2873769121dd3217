/*
 * Lays out the SWT settings panel of a remote PWM master channel in two groups and binds their
 * widgets to the channel's options. One group holds the cycle value, its unit and its actual
 * value, and the other holds interrupt enable and priority. The constructor only builds widgets.
 * initializeOption then fetches the options from the allocatable and initializeUI attaches the
 * binding objects, so the option fields must be filled before the bindings are created. All widths
 * are multiples of a unit taken from TimerUtility.getLengthUnit.
 */
package com.velrator.cg.components.timer.tau.ip1.l12l13.ui;

import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.cg.components.codegenerator.composite.ComboBindingOption;
import com.velrator.cg.components.codegenerator.composite.LabelBindingOption;
import com.velrator.cg.components.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.cg.components.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.cg.components.codegenerator.composite.TextBindingItem;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IDynamicItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.timer.TimerUtility;
import com.velrator.cg.components.timer.tau.ip1.MessagesIP1;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class RemotePWMMasterComposite extends AbstractComposite {
    protected Composite composite;


    //option
    protected IOption optCycleUnit;
    protected IOption optIntPriority;
    protected IOption optIntEnable;
    protected IOption optCycleValue;

    /**
     * Sizes derived from the length unit in the constructor, used as SWT widthHint and
     * horizontalIndent values.
     */
    protected int lengthUnit;
    protected int lengthLabel;
    protected int lengthCombo;
    protected int lengthText;
    protected int lengthCheck;
    protected int lengthUnitCombo;

    protected Group grpPwmtCycleSetting;
    protected Label lblCycle;
    protected Text txtCycleValue;
    protected Combo cmbCycleUnit;
    protected Label lblcycleValue;
    protected Group grpInterruptSetting;
    protected Button chkIntEnable;
    protected Label lblIntPriority;
    protected Combo cmbIntPriority;

    /**
     * Create the composite
     */
    public RemotePWMMasterComposite(Composite parent, int style) {
        super(parent, style);
        setLayout(new FillLayout(SWT.HORIZONTAL));
        // For example, if getLengthUnit returns 2, then lengthUnit is 16, label is 640, combo is
        // 336, text is 16*9-2*2 = 140, check is 880 and unit combo is 100.
        lengthUnit = TimerUtility.getLengthUnit(parent) * 8;
        lengthLabel = lengthUnit * 40;
        lengthCombo = lengthUnit * 21;
        lengthText = lengthUnit * 9 - TimerUtility.getLengthUnit(parent) * 2;
        lengthCheck = lengthUnit * 55;
        lengthUnitCombo = TimerUtility.getLengthUnit(parent) * 50;

        // An inner single-column grid stacks the two groups vertically inside the fill layout.
        composite = new Composite(this, SWT.NONE);
        GridLayout glComposite = new GridLayout(1,false);
        composite.setLayout(glComposite);

        initCycleSettingGroupGUI(composite, style);
        initInterruptSettingGroupGUI(composite, style);
    }

    /**
     * Builds the PWM cycle setting group.
     */
    private void initCycleSettingGroupGUI(Composite parent, int style) {
        grpPwmtCycleSetting = new Group(parent, style);
        // Four columns put the label, the text field, the unit combo and the actual-value label on
        // a single row.
        grpPwmtCycleSetting.setLayout(new GridLayout(4,false));
        grpPwmtCycleSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpPwmtCycleSetting.setText(MessagesIP1.grpPwmtCycleSetting);

        lblCycle = new Label(grpPwmtCycleSetting, SWT.NONE);
        GridData gdlblCycle = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblCycle.widthHint = lengthLabel;
        lblCycle.setLayoutData(gdlblCycle);

        txtCycleValue = new Text(grpPwmtCycleSetting, SWT.BORDER);
        GridData gdtxtCycleValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdtxtCycleValue.widthHint = lengthText;
        txtCycleValue.setLayoutData(gdtxtCycleValue);

        cmbCycleUnit = new Combo(grpPwmtCycleSetting, SWT.READ_ONLY);
        GridData gdcmbCycleUnit = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdcmbCycleUnit.widthHint = lengthUnitCombo;
        // The indent of three length units separates the unit combo from the text field.
        gdcmbCycleUnit.horizontalIndent = lengthUnit * 3;
        cmbCycleUnit.setLayoutData(gdcmbCycleUnit);

        lblcycleValue = new Label(grpPwmtCycleSetting, SWT.NONE);
        lblcycleValue.setForeground(Display.getCurrent().getSystemColor(36));
        GridData gdlblcycleValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblcycleValue.widthHint = lengthUnit * 32;
        gdlblcycleValue.horizontalIndent = lengthUnit * 3;
        lblcycleValue.setLayoutData(gdlblcycleValue);
        lblcycleValue.setText(MessagesIP1.actualVal);
    }

    /**
     * Builds the interrupt setting group.
     */
    private void initInterruptSettingGroupGUI(Composite parent, int style) {
        grpInterruptSetting = new Group(parent, style);
        // Two columns: the check box spans both, and the priority label and combo share the next
        // row.
        grpInterruptSetting.setLayout(new GridLayout(2,false));
        grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpInterruptSetting.setText(MessagesIP1.grpInterruptSetting);

        chkIntEnable = new Button(grpInterruptSetting, SWT.CHECK);
        GridData gdchkIntEnable = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        gdchkIntEnable.widthHint = lengthCheck;
        chkIntEnable.setLayoutData(gdchkIntEnable);

        lblIntPriority = new Label(grpInterruptSetting, SWT.NONE);
        GridData gdlblIntPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblIntPriority.widthHint = lengthLabel;
        lblIntPriority.setLayoutData(gdlblIntPriority);

        cmbIntPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
        GridData gdcmbIntPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdcmbIntPriority.widthHint = lengthCombo;
        cmbIntPriority.setLayoutData(gdcmbIntPriority);
    }

    @Override
    protected void initializeOption()
    {
        // Options are looked up by key. These fields are dereferenced later by the bindings in
        // initializeUI, so each key must resolve to an option.
        IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);

        //option
        optCycleUnit  = options.getOption("cycleUnit");
        optIntEnable  = options.getOption("intEnable");
        optIntPriority  = options.getOption("intPriority");
        optCycleValue = options.getOption("cycleValue");
    }

    @Override
    protected void initializeUI()
    {
        // lblCycle and lblIntPriority get no text from the builder methods; here they are handed
        // to bindings together with their options.
        new LabelTextBindingToOptionName(lblCycle, optCycleValue);
        if(txtCycleValue != null){
            // The cycleValue item is cast to IDynamicItem for the text binding, which throws
            // ClassCastException if the item is not of that type.
            new TextBindingItem(txtCycleValue, (IDynamicItem) optCycleValue.getItem("cycleValue"));
        }
        new ComboBindingOption(cmbCycleUnit, optCycleUnit);
        // The same cycleValue item backs both the editable text and the actual-value label. That
        // label's initial text, MessagesIP1.actualVal, was set in the builder.
        new LabelTextBindingToItemActualValue(lblcycleValue, optCycleValue.getItem("cycleValue"));
        // Interrupt enable is bound to the enable item of intEnable, while the priority option
        // drives both its label and its combo.
        new CheckButtonBindingItem(chkIntEnable , optIntEnable.getItem("enable"));
        new LabelBindingOption(lblIntPriority, optIntPriority);
        new ComboBindingOption(cmbIntPriority, optIntPriority);
    }

    @Override
    protected void deinitializeOption()
    {
    }

    @Override
    protected void deinitializeUI()
    {
    }

    @Override
    protected void disposeui()
    {
    }
}
