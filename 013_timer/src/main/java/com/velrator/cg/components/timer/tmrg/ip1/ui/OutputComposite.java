/*
 * Builds a scrollable SWT form of eight bordered groups, stacked in one column, holding radio
 * buttons, check boxes, read-only combos, text fields and labels. Each control that carries a
 * setting is then tied to an option fetched by string key from the IAllocatableOptionSource
 * adapter of this composite's allocatable. The constructor creates every widget and stores it in a
 * field, and the initXxxBind methods run from initializeOption read those fields and wrap them in
 * binding objects, so widgets must exist before binding starts. All widths are multiples of
 * lengthUnit, which is taken once from the parent, and the IOption fields keep the options looked
 * up during binding.
 */
package com.velrator.cg.components.timer.tmrg.ip1.ui;

import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.cg.components.codegenerator.composite.ComboBindingOption;
import com.velrator.cg.components.codegenerator.composite.LabelBindingOption;
import com.velrator.cg.components.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.cg.components.codegenerator.composite.LabelVisibleBindingToItemSelection;
import com.velrator.cg.components.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.cg.components.codegenerator.composite.TextBindingItem;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IDynamicItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.timer.TimerUtility;
import com.velrator.cg.components.timer.tmrg.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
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

public class OutputComposite extends AbstractComposite
{
	/**
	 * Size step read from the parent through TimerUtility in the constructor. Every widthHint
	 * below is a multiple of it, so all column widths change together when it changes.
	 */
	protected int lengthUnit;
	protected Composite composite;
	/**
	 * Both are set to lengthUnit*320 in the constructor. buttonLength sizes radio and check
	 * buttons, sometimes halved or reduced, and labelLength sizes the captions placed in front of
	 * combos.
	 */
	protected int buttonLength,labelLength;
	/**
	 * Each control is created by one initXxxGUI method and placed in the Group field declared just
	 * before it. Controls that carry a setting are read again by the matching initXxxBind method.
	 */
	protected Group countSourceSettingGroup;
	protected Button internalClock;
	protected Button extenalClock;
	protected Combo extenalClockSelect;
	protected Group internalClockSettingGroup;
	protected Button auto;
	protected Button fclk1;
	protected Button fclk2;
	protected Button fclk4;
	protected Button fclk8;
	protected Button fclk32;
	protected Group edgeSettingGroup;
	protected Button risingEdge;
	protected Button fallingEdge;
	protected Button bothEdges;
	protected Group trgCounterSettingGroup;
	protected Label counterClear;
	protected Combo counterClearSelect;
	protected Group registerFunctionSettingGroup;
	protected Label trggrc;
	protected Combo trggrcSelect;
	protected Label trggrd;
	protected Combo trggrdSelect;
	protected Group compareValueSettingGroup;
	protected Button trggra;
	protected Text trggraInput;
	protected Combo timerUnitA;
	protected Label valueInfoA;
	protected Button trggrb;
	protected Text trggrbInput;
	protected Combo timerUnitB;
	protected Label valueInfoB;
	protected Group outputSettingGroup;
	protected Button trgioaPin;
	protected Combo trgioaPinSelect;
	protected Button trgiobPin;
	protected Combo trgiobPinSelect;
	protected Group interruptSettingGroup;
	protected Button trgioaInterrupt;
	protected Button trgiobInterrupt;
	protected Button trgInterrupt;
	protected Label inttrgPriority;
	protected Combo prioritySelect;
	
	/**
	 * Filled in by the initXxxBind methods from optSource.getOption. Radio and check controls are
	 * bound to items inside these options, and combos to the option itself.
	 */
	protected IOption countSourceSettingBind;
	protected IOption internalClockBind;
	protected IOption extenalClockBind;
	protected IOption extenalClockSelectBind;
	
	protected IOption internalClockSettingBind;
	protected IOption autoBind;
	protected IOption fclkBind;
	protected IOption fclk2Bind;
	protected IOption fclk4Bind;
	protected IOption fclk8Bind;
	protected IOption fclk32Bind;
	
	protected IOption edgeSettingBind;
	protected IOption risingEdgeBind;
	protected IOption fallingEdgeBind;
	protected IOption bothEdgesBind;
	
	protected IOption trgCounterSettingBind;
	protected IOption counterClearBind;
	protected IOption counterClearSelectBind;
	
	protected IOption registerFunctionSettingBind;
	protected IOption trggrcBind;
	protected IOption trggrcSelectBind;
	protected IOption trggrdBind;
	protected IOption trggrdSelectBind;
	
	protected IOption compareValueSettingBind;
	protected IOption trggraBind;
	protected IOption trggraInputBind;
	protected IOption timerUnitABind;
	protected IOption valueInfoABind;
	protected IOption trggrbBind;
	protected IOption trggrbInputBind;
	protected IOption timerUnitBBind;
	protected IOption valueInfoBBind;
	
	protected IOption outputSettingBind;
	protected IOption trgioaPinBind;
	protected IOption trgioaPinSelectBind;
	protected IOption trgiobPinBind;
	protected IOption trgiobPinSelectBind;
	
	protected IOption interruptSettingBind;
	protected IOption trgioaInterruptBind;
	protected IOption trgiobInterruptBind;
	protected IOption trgInterruptBind;
	protected IOption inttrgPriorityBind;
	protected IOption prioritySelectBind;
	
	/**
	 * Builds every widget but reads no option, so the whole form is laid out before any binding
	 * object exists.
	 */
	public OutputComposite(Composite parent, int style)
    {
        super(parent, style);
        // FillLayout makes the single child, the ScrolledComposite, take the whole area of this
        // composite.
        setLayout(new FillLayout(SWT.HORIZONTAL));
        
        lengthUnit = TimerUtility.getLengthUnit(parent);
        // For example, a lengthUnit of 2 gives 2*8*40 = 640 for both labelLength and buttonLength.
        // Both must be set before the initXxxGUI calls below, because those methods read them.
        labelLength = lengthUnit*8*40;
        buttonLength = lengthUnit*8*40;

        ScrolledComposite sc = new ScrolledComposite(this, SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
        // With both expand flags on, the content is stretched to fill a larger viewport, and
        // scroll bars appear only once the viewport is smaller than the minimum size set at the
        // end.
        sc.setExpandHorizontal(true);
        sc.setExpandVertical(true);

        GridLayout glComposite = new GridLayout(1, false);

        composite = new Composite(sc, SWT.NULL);
        // A one-column GridLayout gives each group its own row, so the call order below fixes the
        // top-to-bottom order of the groups on screen.
        composite.setLayout(glComposite);

        initcountSourceSettingGroupGUI(composite, style);
        initinternalClockSettingGroupGUI(composite,style);
        initedgeSettingGroupGUI(composite,style);
        inittrgCounterSettingGroupGUI(composite,style);
        initregisterFunctionSettingGroupGUI(composite,style);
        initcompareValueSettingGroupGUI(composite,style);
        initoutputSettingGroupGUI(composite,style);
        initinterruptSettingGroupGUI(composite,style);

        sc.setContent(composite);      
        // computeSize measures only the children already present, so this must follow all eight
        // initXxxGUI calls. Done earlier, the scroll range would not reach the later groups.
        sc.setMinSize(composite.computeSize(SWT.DEFAULT, SWT.DEFAULT));

    }

/**
 * Three columns put the two source radios and the combo on one row. In SWT, radio buttons that
 * share a parent exclude each other, so giving each radio set its own Group keeps the sets
 * independent.
 */
protected void initcountSourceSettingGroupGUI(Composite parent, int style)
	{
		countSourceSettingGroup = new Group(parent, style);
		countSourceSettingGroup.setLayout(new GridLayout(3, false));
		// The only group created with grabExcessHorizontalSpace true, which lets the single column
		// of the outer grid widen to the scrolled viewport.
		countSourceSettingGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		countSourceSettingGroup.setText(Messages.countSourceSetting);
		
		internalClock = new Button(countSourceSettingGroup, SWT.RADIO);
		GridData internalClockGridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		internalClockGridData.widthHint = buttonLength;
		internalClock.setLayoutData(internalClockGridData);
		internalClock.setText(Messages.internalClock);

		extenalClock = new Button(countSourceSettingGroup, SWT.RADIO);
		GridData extenalClockGridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Narrower than buttonLength: 23*8 units here and 12*8 for the combo, so with lengthUnit 1
		// the row is 320 + 184 + 96 plus spacing.
		extenalClockGridData.widthHint = lengthUnit * 8 * 23;
		extenalClock.setLayoutData(extenalClockGridData);
		extenalClock.setText(Messages.extenalClock);

		extenalClockSelect = new Combo(countSourceSettingGroup, SWT.READ_ONLY);
		GridData extenalClockSelectComboData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		extenalClockSelectComboData.widthHint = lengthUnit * 8 * 12;
		extenalClockSelect.setLayoutData(extenalClockSelectComboData);

	}
    
/**
 * Six columns fit the auto radio and the five clock radios on one row, and all six exclude each
 * other because they share this group.
 */
protected void initinternalClockSettingGroupGUI(Composite parent, int style)
	{
		internalClockSettingGroup = new Group(parent, style);
		internalClockSettingGroup.setLayout(new GridLayout(6, false));
		internalClockSettingGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		internalClockSettingGroup.setText(Messages.internalClockSetting);
		
		auto = new Button(internalClockSettingGroup, SWT.RADIO);
		GridData autoGridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Integer arithmetic: with lengthUnit 1, 320/2 - 3 = 157. Every radio in this row uses the
		// same width, so the six cells stay even.
		autoGridData.widthHint = buttonLength/2 - lengthUnit*3;
		auto.setLayoutData(autoGridData);
		auto.setText(Messages.auto);
		
		fclk1 = new Button(internalClockSettingGroup, SWT.RADIO);
		  GridData fclkGridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		  fclkGridData.widthHint = buttonLength/2 - lengthUnit*3;
		  fclk1.setLayoutData(fclkGridData);
		  fclk1.setText(Messages.fclk1);
		  
		fclk2 = new Button(internalClockSettingGroup, SWT.RADIO);
		GridData fclk2GridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		fclk2GridData.widthHint = buttonLength/2 - lengthUnit*3;
		fclk2.setLayoutData(fclk2GridData);
		fclk2.setText(Messages.fclk2);
		
		fclk4 = new Button(internalClockSettingGroup, SWT.RADIO);
		GridData fclk4GridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		fclk4GridData.widthHint = buttonLength/2 - lengthUnit*3;
		fclk4.setLayoutData(fclk4GridData);
		fclk4.setText(Messages.fclk4);
		
		fclk8 = new Button(internalClockSettingGroup, SWT.RADIO);
		GridData fclk8GridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		fclk8GridData.widthHint = buttonLength/2 - lengthUnit*3;
		fclk8.setLayoutData(fclk8GridData);
		fclk8.setText(Messages.fclk8);
		
		fclk32 = new Button(internalClockSettingGroup, SWT.RADIO);
		GridData fclk32GridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		fclk32GridData.widthHint = buttonLength/2 - lengthUnit*3;
		fclk32.setLayoutData(fclk32GridData);
		fclk32.setText(Messages.fclk32);

	}

/**
 * Three equal columns of buttonLength hold the rising, falling and both-edges radios, which form
 * one exclusive set.
 */
protected void initedgeSettingGroupGUI(Composite parent, int style)
	{
		edgeSettingGroup = new Group(parent, style);
		edgeSettingGroup.setLayout(new GridLayout(3, false));
		edgeSettingGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		edgeSettingGroup.setText(Messages.edgeSetting);
		
		risingEdge = new Button(edgeSettingGroup, SWT.RADIO);
		GridData risingEdgeGridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		risingEdgeGridData.widthHint = buttonLength;
		risingEdge.setLayoutData(risingEdgeGridData);
		risingEdge.setText(Messages.risingEdge);
		
		fallingEdge = new Button(edgeSettingGroup, SWT.RADIO);
		GridData fallingEdgeGridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		fallingEdgeGridData.widthHint = buttonLength;
		fallingEdge.setLayoutData(fallingEdgeGridData);
		fallingEdge.setText(Messages.fallingEdge);
		
		bothEdges = new Button(edgeSettingGroup, SWT.RADIO);
		GridData bothEdgesGridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		bothEdgesGridData.widthHint = buttonLength;
		bothEdges.setLayoutData(bothEdgesGridData);
		bothEdges.setText(Messages.bothEdges);
		
	}

/**
 * Two columns pair a caption label with a read-only combo. No entries are added to the combo here;
 * it is handed to a ComboBindingOption in inittrgCounterSettingGroupBind.
 */
protected void inittrgCounterSettingGroupGUI(Composite parent, int style)
	{
		trgCounterSettingGroup = new Group(parent, style);
		trgCounterSettingGroup.setLayout(new GridLayout(2, false));
		trgCounterSettingGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		trgCounterSettingGroup.setText(Messages.trgCounterSetting);
		
		counterClear = new Label(trgCounterSettingGroup, 16);
		GridData counterClearLableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		counterClearLableData.widthHint = labelLength;
		counterClear.setLayoutData(counterClearLableData);
		counterClear.setText(Messages.counterClear);
		
		counterClearSelect = new Combo(trgCounterSettingGroup, SWT.READ_ONLY);
		GridData counterClearSelectComboData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// 36*8 units is the combo width shared with the register, output and interrupt groups.
		counterClearSelectComboData.widthHint = lengthUnit * 8 * 36;
		counterClearSelect.setLayoutData(counterClearSelectComboData);
		
	}

/**
 * With two columns, the TRGGRD caption and combo wrap onto a second row under the TRGGRC pair.
 */
protected void initregisterFunctionSettingGroupGUI(Composite parent, int style)
	{
		registerFunctionSettingGroup = new Group(parent, style);
		registerFunctionSettingGroup.setLayout(new GridLayout(2, false));
		registerFunctionSettingGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		registerFunctionSettingGroup.setText(Messages.registerFunctionSetting);
		
		trggrc = new Label(registerFunctionSettingGroup, 16);
		GridData trggrcLableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		trggrcLableData.widthHint = labelLength;
		trggrc.setLayoutData(trggrcLableData);
		trggrc.setText(Messages.trggrc);
		
		trggrcSelect = new Combo(registerFunctionSettingGroup, SWT.READ_ONLY);
		GridData trggrcSelectComboData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		trggrcSelectComboData.widthHint = lengthUnit * 8 * 36;
		trggrcSelect.setLayoutData(trggrcSelectComboData);
		
		trggrd = new Label(registerFunctionSettingGroup, 16);
		GridData trggrdLableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		trggrdLableData.widthHint = labelLength;
		trggrd.setLayoutData(trggrdLableData);
		trggrd.setText(Messages.trggrd);
		
		trggrdSelect = new Combo(registerFunctionSettingGroup, SWT.READ_ONLY);
		GridData trggrdSelectComboData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		trggrdSelectComboData.widthHint = lengthUnit * 8 * 36;
		trggrdSelect.setLayoutData(trggrdSelectComboData);

	}

/**
 * Four columns hold check box, value text, unit combo and info label, so the four TRGGRB controls
 * wrap onto the second row beneath their TRGGRA counterparts.
 */
protected void initcompareValueSettingGroupGUI(Composite parent, int style)
	{
		compareValueSettingGroup = new Group(parent, style);
		GridLayout layout = new GridLayout(4, false);
		// The spacing comes from TimerUtility based on lengthUnit. The output group makes the same
		// call, so both groups space their columns alike.
		layout.horizontalSpacing = TimerUtility.setHorizonLength(lengthUnit, 3); 
		compareValueSettingGroup.setLayout(layout);
		compareValueSettingGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		compareValueSettingGroup.setText(Messages.compareValueSetting);
		
		trggra = new Button(compareValueSettingGroup, SWT.CHECK);
		GridData trggraCheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// The check box width is buttonLength less 24 units, so with lengthUnit 1 it is 320 - 24 =
		// 296; the text field below is 8*24 + 4 = 196.
		trggraCheckData.widthHint = buttonLength - lengthUnit*8*3 ;
		trggra.setLayoutData(trggraCheckData);
		trggra.setText(Messages.trggra);
		
		trggraInput = new Text(compareValueSettingGroup, SWT.BORDER);
		GridData trggraInputTextData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		trggraInputTextData.widthHint = lengthUnit * 8 * 24+lengthUnit*4;
		trggraInput.setLayoutData(trggraInputTextData);
		
		timerUnitA = new Combo(compareValueSettingGroup, SWT.READ_ONLY);
		GridData timerUnitAComboData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		timerUnitAComboData.widthHint = lengthUnit * 8 * 6;
		timerUnitA.setLayoutData(timerUnitAComboData);
		
		valueInfoA = new Label(compareValueSettingGroup, 16);
		GridData valueInfoALableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		valueInfoALableData.widthHint = lengthUnit * 8 * 29;
		// Display.getCurrent returns null on a thread without a display, so this constructor must
		// run on the SWT UI thread.
		valueInfoA.setForeground(Display.getCurrent().getSystemColor(36));
		valueInfoA.setLayoutData(valueInfoALableData);
		// This is only the starting text: the same label is later handed to a text binding and a
		// visibility binding in initcompareValueSettingGroupBind.
		valueInfoA.setText(Messages.valueInfoA);
		
		trggrb = new Button(compareValueSettingGroup, SWT.CHECK);
		GridData trggrbCheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		trggrbCheckData.widthHint = buttonLength - lengthUnit*8*3;
		trggrb.setLayoutData(trggrbCheckData);
		trggrb.setText(Messages.trggrb);
		
		trggrbInput = new Text(compareValueSettingGroup, SWT.BORDER);
		GridData trggrbInputTextData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		trggrbInputTextData.widthHint = lengthUnit * 8 * 24+lengthUnit*4;
		trggrbInput.setLayoutData(trggrbInputTextData);
		
		timerUnitB = new Combo(compareValueSettingGroup, SWT.READ_ONLY);
		GridData timerUnitBComboData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		timerUnitBComboData.widthHint = lengthUnit * 8 * 6;
		timerUnitB.setLayoutData(timerUnitBComboData);
		
		valueInfoB = new Label(compareValueSettingGroup, 16);
		GridData valueInfoBLableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		valueInfoBLableData.widthHint = lengthUnit * 8 * 29;
		// Same colour and thread requirement as for valueInfoA.
		valueInfoB.setForeground(Display.getCurrent().getSystemColor(36));
		valueInfoB.setLayoutData(valueInfoBLableData);
		valueInfoB.setText(Messages.valueInfoB);
		
	}

/**
 * Two columns pair each pin check box with its pin combo, giving one row for TRGIOA and one for
 * TRGIOB.
 */
protected void initoutputSettingGroupGUI(Composite parent, int style)
	{
		outputSettingGroup = new Group(parent, style);
		GridLayout layout = new GridLayout(2,false);
		layout.horizontalSpacing= TimerUtility.setHorizonLength(lengthUnit, 3);
		outputSettingGroup.setLayout(layout);
		outputSettingGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		outputSettingGroup.setText(Messages.outputSetting);
		
		trgioaPin = new Button(outputSettingGroup, SWT.CHECK);
		GridData trgioaPinCheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		trgioaPinCheckData.widthHint = buttonLength - lengthUnit*8*3;
		trgioaPin.setLayoutData(trgioaPinCheckData);
		trgioaPin.setText(Messages.trgioaPin);
		
		trgioaPinSelect = new Combo(outputSettingGroup, SWT.READ_ONLY);
		GridData trgioaPinSelectComboData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		trgioaPinSelectComboData.widthHint = lengthUnit * 8 * 36;
		trgioaPinSelect.setLayoutData(trgioaPinSelectComboData);

		trgiobPin = new Button(outputSettingGroup, SWT.CHECK);
		GridData trgiobPinCheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		trgiobPinCheckData.widthHint = buttonLength - lengthUnit*8*3;
		trgiobPin.setLayoutData(trgiobPinCheckData);
		trgiobPin.setText(Messages.trgiobPin);
		
		trgiobPinSelect = new Combo(outputSettingGroup, SWT.READ_ONLY);
		GridData trgiobPinSelectComboData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		trgiobPinSelectComboData.widthHint = lengthUnit * 8 * 36;
		trgiobPinSelect.setLayoutData(trgiobPinSelectComboData);

	}

/**
 * Each interrupt check box spans both columns, so the three take a row apiece and are 400 units
 * wide with lengthUnit 1. The priority caption and combo then share the fourth row.
 */
protected void initinterruptSettingGroupGUI(Composite parent, int style)
	{
		interruptSettingGroup = new Group(parent, style);
		interruptSettingGroup.setLayout(new GridLayout(2, false));
		interruptSettingGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		interruptSettingGroup.setText(Messages.interruptSetting);
		
		trgioaInterrupt = new Button(interruptSettingGroup, SWT.CHECK);
		GridData trgioaInterruptCheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		trgioaInterruptCheckData.widthHint = lengthUnit * 8 * 50;
		trgioaInterrupt.setLayoutData(trgioaInterruptCheckData);
		trgioaInterrupt.setText(Messages.trgioaInterrupt);
		
		trgiobInterrupt = new Button(interruptSettingGroup, SWT.CHECK);
		GridData trgiobInterruptCheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		trgiobInterruptCheckData.widthHint = lengthUnit * 8 * 50;
		trgiobInterrupt.setLayoutData(trgiobInterruptCheckData);
		trgiobInterrupt.setText(Messages.trgiobInterrupt);
		
		trgInterrupt = new Button(interruptSettingGroup, SWT.CHECK);
		GridData trgInterruptCheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		trgInterruptCheckData.widthHint = lengthUnit * 8 * 50;
		trgInterrupt.setLayoutData(trgInterruptCheckData);
		trgInterrupt.setText(Messages.trgInterrupt);
		
		inttrgPriority = new Label(interruptSettingGroup, 16);
		GridData inttrgPriorityLableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		inttrgPriorityLableData.widthHint = labelLength;
		inttrgPriority.setLayoutData(inttrgPriorityLableData);
		inttrgPriority.setText(Messages.inttrgPriority);
		
		prioritySelect = new Combo(interruptSettingGroup, SWT.READ_ONLY);
		GridData prioritySelectComboData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		prioritySelectComboData.widthHint = lengthUnit * 8 * 36;
		prioritySelect.setLayoutData(prioritySelectComboData);

	}
   
    @Override
    protected void initializeOption()
    {
        initcountSourceSettingGroupBind();
        initinternalClockSettingGroupBind();
        initedgeSettingGroupBind();
        inittrgCounterSettingGroupBind();
        initregisterFunctionSettingGroupBind();
        initcompareValueSettingGroupBind();
        initoutputSettingGroupBind();
        initinterruptSettingGroupBind();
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

    /**
     * Each bind method fetches the adapter again from getAllocatable. If the adapter were null,
     * the first getOption call would throw a NullPointerException.
     */
    protected void initcountSourceSettingGroupBind()
    {
        IAllocatableOptionSource optSource = this.getAllocatable().getAdapter(
                IAllocatableOptionSource.class);

        countSourceSettingBind = optSource.getOption("countSourceSetting");
        // The item keys must match the item names in the option exactly, because getItem's result
        // goes straight to the binding without a check. Both radios bind to items of one option,
        // so that option holds which source is chosen.
        new RadioButtonBindingItem(internalClock, countSourceSettingBind.getItem("internalClock"));
        new RadioButtonBindingItem(extenalClock, countSourceSettingBind.getItem("extenalClock"));

        extenalClockSelectBind = optSource.getOption("extenalClockSelect");
		// Unlike the radios, the combo binds to a whole option rather than to one item.
		new ComboBindingOption(extenalClockSelect, extenalClockSelectBind);

    }

protected void initinternalClockSettingGroupBind()
	{
        IAllocatableOptionSource optSource = this.getAllocatable().getAdapter(
               IAllocatableOptionSource.class);
        
        internalClockSettingBind = optSource.getOption("internalClockSetting");
		// Six radios bind to six items of one option, keyed by the same names as the fields.
		new RadioButtonBindingItem(auto, internalClockSettingBind.getItem("auto"));
        new RadioButtonBindingItem(fclk1, internalClockSettingBind.getItem("fclk1"));
        new RadioButtonBindingItem(fclk2, internalClockSettingBind.getItem("fclk2"));
        new RadioButtonBindingItem(fclk4, internalClockSettingBind.getItem("fclk4"));
        new RadioButtonBindingItem(fclk8, internalClockSettingBind.getItem("fclk8"));
        new RadioButtonBindingItem(fclk32, internalClockSettingBind.getItem("fclk32"));

	}

protected void initedgeSettingGroupBind()
	{
        IAllocatableOptionSource optSource = this.getAllocatable().getAdapter(
                IAllocatableOptionSource.class);
        
        edgeSettingBind = optSource.getOption("edgeSetting");
		// Three items of a single option back the three exclusive edge radios.
		new RadioButtonBindingItem(risingEdge, edgeSettingBind.getItem("risingEdge"));
        new RadioButtonBindingItem(fallingEdge, edgeSettingBind.getItem("fallingEdge"));
        new RadioButtonBindingItem(bothEdges, edgeSettingBind.getItem("bothEdges"));

	}

protected void inittrgCounterSettingGroupBind()
	{
        IAllocatableOptionSource optSource = this.getAllocatable().getAdapter(
                IAllocatableOptionSource.class);

        // Only the combo is bound; the caption label keeps the text set in the GUI method.
        counterClearSelectBind = optSource.getOption("counterClearSelect");
		new ComboBindingOption(counterClearSelect, counterClearSelectBind);

	}

protected void initregisterFunctionSettingGroupBind()
	{
        IAllocatableOptionSource optSource = this.getAllocatable().getAdapter(
                IAllocatableOptionSource.class);

        // Each register has its own option bound to its own combo, and the captions are not bound.
        trggrcSelectBind = optSource.getOption("trggrcSelect");
		new ComboBindingOption(trggrcSelect, trggrcSelectBind);

        trggrdSelectBind = optSource.getOption("trggrdSelect");
		new ComboBindingOption(trggrdSelect, trggrdSelectBind);

	}

protected void initcompareValueSettingGroupBind()
	{
        IAllocatableOptionSource optSource = this.getAllocatable().getAdapter(
                IAllocatableOptionSource.class);
        
        trggraBind = optSource.getOption("trggra");
		// The check box is tied to the item named Enable inside the trggra option. That same item
		// is passed below to LabelVisibleBindingToItemSelection for valueInfoA.
		new CheckButtonBindingItem(trggra, trggraBind.getItem("Enable"));
        
        trggraInputBind = optSource.getOption("trggraInput");
		// The cast requires the trggraInputValue item to implement IDynamicItem; otherwise a
		// ClassCastException is thrown while binding. The same item, without the cast, also feeds
		// valueInfoA, so the text field and the label read one item.
		new TextBindingItem(trggraInput, (IDynamicItem)trggraInputBind.getItem("trggraInputValue"));
		new LabelTextBindingToItemActualValue(valueInfoA, trggraInputBind.getItem("trggraInputValue"));

        timerUnitABind = optSource.getOption("timerUnitA");
		// The unit combo has its own option, separate from the value item.
		new ComboBindingOption(timerUnitA, timerUnitABind);
		
		// the actual-value label is shown only while TRGGRA is enabled
		new LabelVisibleBindingToItemSelection(valueInfoA, trggraBind.getItem("Enable"));
		
		trggrbBind = optSource.getOption("trggrb");
		// Same four bindings as for TRGGRA, using the trggrb keys and the B widgets. A key typed
		// for the A side here would tie the B controls to the A settings.
		new CheckButtonBindingItem(trggrb, trggrbBind.getItem("Enable"));
        
        trggrbInputBind = optSource.getOption("trggrbInput");
		// The trggrbInputValue item must also implement IDynamicItem for the cast to succeed.
		new TextBindingItem(trggrbInput, (IDynamicItem)trggrbInputBind.getItem("trggrbInputValue"));
		new LabelTextBindingToItemActualValue(valueInfoB, trggrbInputBind.getItem("trggrbInputValue"));

        timerUnitBBind = optSource.getOption("timerUnitB");
		new ComboBindingOption(timerUnitB, timerUnitBBind);
		
		// valueInfoB's visibility is tied to the Enable item of trggrb, not to the text item it
		// displays.
		new LabelVisibleBindingToItemSelection(valueInfoB, trggrbBind.getItem("Enable"));
	}

/**
 * Each pin gets two options: an Enable item for the check box and a separate option for the pin
 * combo.
 */
protected void initoutputSettingGroupBind()
	{
        IAllocatableOptionSource optSource = this.getAllocatable().getAdapter(
                IAllocatableOptionSource.class);
        
        trgioaPinBind = optSource.getOption("trgioaPin");
		new CheckButtonBindingItem(trgioaPin, trgioaPinBind.getItem("Enable"));
        
        trgioaPinSelectBind = optSource.getOption("trgioaPinSelect");
		new ComboBindingOption(trgioaPinSelect, trgioaPinSelectBind);

        trgiobPinBind = optSource.getOption("trgiobPin");
		new CheckButtonBindingItem(trgiobPin, trgiobPinBind.getItem("Enable"));
        
        trgiobPinSelectBind = optSource.getOption("trgiobPinSelect");
		new ComboBindingOption(trgiobPinSelect, trgiobPinSelectBind);

	}

/**
 * Each of the three interrupt check boxes binds to the Enable item of its own option.
 */
protected void initinterruptSettingGroupBind()
	{
        IAllocatableOptionSource optSource = this.getAllocatable().getAdapter(
                IAllocatableOptionSource.class);
        
        trgioaInterruptBind = optSource.getOption("trgioaInterrupt");
		new CheckButtonBindingItem(trgioaInterrupt, trgioaInterruptBind.getItem("Enable"));
        
        trgiobInterruptBind = optSource.getOption("trgiobInterrupt");
		new CheckButtonBindingItem(trgiobInterrupt, trgiobInterruptBind.getItem("Enable"));
        
        trgInterruptBind = optSource.getOption("trgInterrupt");
		new CheckButtonBindingItem(trgInterrupt, trgInterruptBind.getItem("Enable"));
        
        prioritySelectBind = optSource.getOption("prioritySelect");
		// The priority option is handed to both the combo and, through LabelBindingOption, the
		// caption label, so both widgets are bound to one option.
		new ComboBindingOption(prioritySelect, prioritySelectBind);
		new LabelBindingOption(inttrgPriority, prioritySelectBind);
	}
}
