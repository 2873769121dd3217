/*
 * Builds an SWT settings panel for a timer mode and links each control to a named option from the
 * allocatable's option source. The constructor measures the font once into lengthUnit and then
 * stacks eight titled groups in one column. Each create*Grp method fills its group with
 * fixed-width radio buttons, check boxes, labels, read-only combos and text fields, stored in
 * protected fields. initializeOption looks up every option by string key into private fields.
 * initializeUI then walks the groups in the same order, building a binding per widget or disposing
 * the widgets whose option came back null, so initializeOption has to run first.
 */
package com.velrator.cg.components.timer.tmrd.ip1.ui;

import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.cg.components.codegenerator.composite.ComboBindingOption;
import com.velrator.cg.components.codegenerator.composite.LabelBindingOption;
import com.velrator.cg.components.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.cg.components.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.cg.components.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.cg.components.codegenerator.composite.LabelVisibleBindingToItemSelection;
import com.velrator.cg.components.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.cg.components.codegenerator.composite.TextBindingItem;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IDynamicItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.timer.tmrd.ip1.MessagesIP1;
import com.velrator.cg.core.utility.CGResourceManager;

import java.util.Locale;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Widgets are created eagerly in the constructor. Whether each one is kept or disposed is decided
 * only later, in the init*UI methods, once the options are known.
 */
public class RestSynComposite extends AbstractComposite {
	            
	/**
	 * Single inner container holding all eight groups. The groups are children of this composite
	 * rather than of the panel itself, so the panel's own grid holds just one cell.
	 */
	protected Composite composite;
	/**
	 * Group fields are kept so subclasses overriding a create or init method can reach the
	 * containers. Each radio-button set sits in its own Group, which matters because SWT treats
	 * radio buttons sharing a parent as one mutually exclusive set.
	 */
	protected Group grpcountSetting;
	protected Group grpcoutersetting;
	protected Group grpinternalclocksetting;
	protected Group grpclockedgesetting;
	protected Group grpInterruptSetting;
	protected Group grpPwmOutputSetting;
	protected Group grpOutputLevelSetting;
	protected Group grpPulseoutput;
	
	/**
	 * Radio buttons and check boxes. The three radio sets (count source, internal clock, clock
	 * edge) are separated only by having different parent groups.
	 */
	protected Button internalClock;
	protected Button btnAuto;
	protected Button btnTRDCLKinput;
	protected Button fCLK;
	protected Button fCLK2;
	protected Button fCLK4;
	protected Button fCLK8;
	protected Button fCLK32;
	protected Button fHOCO;
	protected Button btnRisingEdge;
	protected Button btnFallingEdge;
	protected Button btnBothEdges;
	protected Button chkInitialLevel;
	protected Button chkEFCintp;
	protected Button chkEFCelc;
	protected Button chkinta0;
	protected Button chkintb0;
	protected Button chkTrd0Overflow;
	
	/**
	 * Labels bound to option names or to item actual values. The fields ending in actualValue show
	 * a computed value next to a text field, and the "com" labels sit between a text field and its
	 * actual-value label.
	 */
	protected Label lblcounter;
	protected Label lblperiod;
	protected Label lblperiodactualValue;
	protected Label lblActiveLevelPWM1;
	protected Label lblActiveLevelPWM2;
	protected Label lblActiveLevelPWM3;
	protected Label lblActiveLevelPWM1com;
	protected Label lblActiveLevelPWM2com;
	protected Label lblActiveLevelPWM3com;
	protected Label lblActiveLevelPWM1actualValue;
	protected Label lblActiveLevelPWM2actualValue;
	protected Label lblActiveLevelPWM3actualValue;
	protected Label lblNormalOutLevel;
	protected Label lblCounterOutLevel;
	protected Label lblELC;
	protected Label lblINTP0;
	protected Label lblPwmPeriodOut;
	protected Label lblPwm1Normal;
	protected Label lblPwm2Normal;
	protected Label lblPwm3Normal;
	protected Label lblPwm1Counter;
	protected Label lblPwm2Counter;
	protected Label lblPwm3Counter;
	protected Label lbltrd0priority;
	
	/**
	 * All combos are created SWT.READ_ONLY, so the user can only pick an entry supplied by the
	 * bound option, never type free text.
	 */
	protected Combo cmbcounter;
	protected Combo cmbperiod;
	protected Combo cmbInitialLevel;
	protected Combo cmbNormalOutLevel;
	protected Combo cmbCounterOutLevel;
	protected Combo cmbPwmPeriodOut;
	protected Combo cmbPwm1Normal;
	protected Combo cmbPwm2Normal;
	protected Combo cmbPwm3Normal;
	protected Combo cmbPwm1Counter;
	protected Combo cmbPwm2Counter;
	protected Combo cmbPwm3Counter;
	protected Combo cmbtrd0priority;
	
 	/**
 	 * Free-text inputs. Each one is later bound to a dynamic item rather than to a whole option.
 	 */
 	protected Text textperiod;
	protected Text textActiveLevelPWM1;
	protected Text textActiveLevelPWM2;
	protected Text textActiveLevelPWM3;

    /**
     * Option handles filled by initializeOption from string keys. Any of them can be null when the
     * option source has no option under that key; most init*UI methods test for that and dispose
     * the matching widgets.
     */
    private IOption OPT_RESETSYN_COUNTSOURCE;
    private IOption OPT_RESETSYN_INTERNALCLOCK;
    private IOption OPT_RESETSYN_EXTERNALCLOCK;
    private IOption OPT_RESETSYN_COUNTEROPERATION;
    private IOption OPT_RESETSYN_PWMPERIOD;
    private IOption OPT_RESETSYN_PWMPERIODUNIT;
    private IOption OPT_RESETSYN_PWMOUTPUT1;
    private IOption OPT_RESETSYN_PWMOUTPUT2;
    private IOption OPT_RESETSYN_PWMOUTPUT3;
    private IOption OPT_RESETSYN_INITIALLEVELENABLE;
    private IOption OPT_RESETSYN_INITIALLEVEL;
    private IOption OPT_RESETSYN_NORMALLEVEL;
    private IOption OPT_RESETSYN_COUNTERLEVEL;
    private IOption OPT_RESETSYN_ELC;
    private IOption OPT_RESETSYN_INTP0;
    private IOption OPT_RESETSYN_PWMCUTOFF;
    private IOption OPT_RESETSYN_PWM1NORMALCUTOFF;
    private IOption OPT_RESETSYN_PWM1COUNTERCUTOFF;
    private IOption OPT_RESETSYN_PWM2NORMALCUTOFF;
    private IOption OPT_RESETSYN_PWM2COUNTERCUTOFF;
    private IOption OPT_RESETSYN_PWM3NORMALCUTOFF;
    private IOption OPT_RESETSYN_PWM3COUNTERCUTOFF;
    private IOption OPT_RESETSYN_INTA0;
    private IOption OPT_RESETSYN_INTB0;
    private IOption OPT_RESETSYN_OVERFLOW0;
    private IOption OPT_RESETSYN_INTTRD0PRIORITY;
    
    /**
     * Pixel multiplier used by every widthHint and horizontalSpacing in this class. It is a whole
     * number of at least 1 once any text has a positive width.
     */
    protected int lengthUnit;
	public RestSynComposite(Composite parent, int style) {
		super(parent, style);
		
		// scale widget widths to the width of the current font
		GC gc = new GC(parent);
		// Compares only the language part of the default locale with "ja", so a default of ja_JP
		// also counts. The flag picks the divisor on the next line.
		boolean isJa = Locale.getDefault().getLanguage().equals(new Locale("ja").getLanguage());
		// Width in pixels of the glyph "A" in the parent's font, divided by 60 or 61. Example: an
		// 8-pixel "A" gives 8/61 ≈ 0.13 under a non-ja locale.
		double zoomFactor= (double) gc.textExtent("A").x / (isJa?60:61);
		// Rounding up makes any width from 1 to 61 pixels yield 1. In the example, ceil(0.13) = 1;
		// a 122-pixel "A" gives exactly 2, while 123 pixels gives ceil(2.016) = 3. The layouts
		// below therefore use their literal sizes as pixels at ordinary font sizes.
		lengthUnit = (int) Math.ceil(zoomFactor);
	    // A GC holds a native graphics resource, so it is released right after the one
	    // measurement; lengthUnit keeps the result.
	    gc.dispose();

		// One column that fills the width but not the height, so the panel grows sideways with its
		// parent and keeps its natural height.
		setLayout(new GridLayout(1, false));
		setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		// The inner composite also uses one column, so the groups stack vertically in the order
		// they are created below.
		composite = new Composite(this, SWT.NONE);
		composite.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite.setLayout(new GridLayout(1, false));
		
		// Call order here fixes the on-screen order of the groups from top to bottom. initializeUI
		// visits them in the same sequence, though the bindings do not depend on that.
		createCountSourceSettingGrp(composite, SWT.NONE);
		createInternalClockSettingGrp(composite,SWT.NONE);
		createExternalClockEdgeSettingGrp(composite, SWT.NONE);
		createCounterSettingGrp(composite, SWT.NONE);
		createPWMOutputSettingGrp(composite, SWT.NONE);
		createOutputLevelSettingGrp(composite, SWT.NONE);
		createPulseOutputForcedCutoffSettingGrp(composite, SWT.NONE);
		createInterruptSettingGrp(composite, SWT.NONE);
	}
	/**
	 * Two columns hold the two count-source radio buttons side by side on one row. Both share
	 * grpcountSetting as parent, so selecting one deselects the other.
	 */
	protected void createCountSourceSettingGrp(Composite parent, int style) {
		grpcountSetting = new Group(parent, style);
		grpcountSetting.setText(MessagesIP1.textgrpPres);
		grpcountSetting.setLayout(new GridLayout(2, false));
		grpcountSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				false, 1, 1));
		   internalClock = new Button(grpcountSetting, SWT.RADIO);
	       GridData gdlblCountSource = new GridData(SWT.LEFT,SWT.CENTER, false,false,1,1);
	       // 8 × 45 = 360 when lengthUnit is 1. The same 8*45 product recurs in the counter and
	       // interrupt groups, which makes their first columns line up at 360 pixels.
	       gdlblCountSource.widthHint = lengthUnit*8*45;
	       internalClock.setLayoutData(gdlblCountSource);
	       internalClock.setText((MessagesIP1.Internalclock));
	       
	       btnTRDCLKinput = new Button(grpcountSetting, SWT.RADIO);
		   gdlblCountSource = new GridData(SWT.LEFT,SWT.CENTER, false,false,1,1);
		   // 8 × 15 gives 120 pixels per unit, narrower than the first button's 360.
		   gdlblCountSource.widthHint = lengthUnit*8*15;
	       btnTRDCLKinput.setLayoutData(gdlblCountSource);
	       btnTRDCLKinput.setText(MessagesIP1.TRDCLKinput);
	       
	}

	/**
	 * Five columns with 30 units of spacing hold seven radio buttons. Auto through fCLK8 fill the
	 * first row, and fCLK32 and fHOCO wrap onto a second row under the first two columns. All
	 * seven share one parent, so only one can be selected.
	 */
	protected void createInternalClockSettingGrp(Composite parent, int style) {
		grpinternalclocksetting = new Group(parent, style);
		grpinternalclocksetting.setText(MessagesIP1.grpinternalclock);                    
		GridLayout layout = new GridLayout(5, false);
		layout.horizontalSpacing = lengthUnit*30;
		grpinternalclocksetting.setLayout(layout);
		grpinternalclocksetting.setLayoutData(new GridData(SWT.FILL,
				SWT.FILL, true, false, 1, 1));
		
		btnAuto = new Button(grpinternalclocksetting, SWT.RADIO);
		GridData gd_internalclock = new GridData(SWT.LEFT,SWT.CENTER, false,false,1,1);
		// With lengthUnit 1 the buttons are 150 pixels wide, except fCLK and fHOCO at 155. Each
		// new GridData is a separate object because SWT layout data must not be shared between
		// controls.
		gd_internalclock.widthHint = lengthUnit*150;
		btnAuto.setLayoutData(gd_internalclock);
		btnAuto.setText(MessagesIP1.Auto);
		   

	    fCLK = new Button(grpinternalclocksetting, SWT.RADIO);
	    gd_internalclock = new GridData(SWT.LEFT,SWT.CENTER, false,false,1,1);
		gd_internalclock.widthHint = lengthUnit*155;
		fCLK.setLayoutData(gd_internalclock);
		fCLK.setText(MessagesIP1.fCLK);  		   

	    fCLK2 = new Button(grpinternalclocksetting, SWT.RADIO);
	    gd_internalclock = new GridData(SWT.LEFT,SWT.CENTER, false,false,1,1);
		gd_internalclock.widthHint = lengthUnit*150;
		fCLK2.setLayoutData(gd_internalclock);
		fCLK2.setText(MessagesIP1.fCLK2);
		   
	    fCLK4 = new Button(grpinternalclocksetting, SWT.RADIO);
	    gd_internalclock = new GridData(SWT.LEFT,SWT.CENTER, false,false,1,1);
		gd_internalclock.widthHint = lengthUnit*150;
		fCLK4.setLayoutData(gd_internalclock);
		fCLK4.setText(MessagesIP1.fCLK4);
		   
	    fCLK8 = new Button(grpinternalclocksetting, SWT.RADIO);
	    gd_internalclock = new GridData(SWT.LEFT,SWT.CENTER, false,false,1,1);
		gd_internalclock.widthHint = lengthUnit*150;
		fCLK8.setLayoutData(gd_internalclock);
		fCLK8.setText(MessagesIP1.fCLK8);
		    
	    fCLK32 = new Button(grpinternalclocksetting, SWT.RADIO);
	    gd_internalclock = new GridData(SWT.LEFT,SWT.CENTER, false,false,1,1);
		gd_internalclock.widthHint = lengthUnit*150;
		fCLK32.setLayoutData(gd_internalclock);
		fCLK32.setText(MessagesIP1.fCLK32);
		    
	    fHOCO = new Button(grpinternalclocksetting, SWT.RADIO);
	    gd_internalclock = new GridData(SWT.LEFT,SWT.CENTER, false,false,1,1);
		gd_internalclock.widthHint = lengthUnit*155;
		fHOCO.setLayoutData(gd_internalclock);
		fHOCO.setText(MessagesIP1.fHOCO);

	}

	/**
	 * Three columns, one row: the rising, falling and both-edges radio buttons form their own
	 * exclusive set, apart from the count-source and internal-clock sets.
	 */
	protected void createExternalClockEdgeSettingGrp(Composite parent, int style) {
		grpclockedgesetting = new Group(parent, style);
		grpclockedgesetting.setText(MessagesIP1.clockEdgeSetting);
		GridLayout layout = new GridLayout(3, false);
		layout.horizontalSpacing = lengthUnit*30;
		grpclockedgesetting.setLayout(layout);
		grpclockedgesetting.setLayoutData(new GridData(SWT.FILL,
				SWT.FILL, true, false, 1, 1));
		
		btnRisingEdge = new Button(grpclockedgesetting, SWT.RADIO);
    	GridData gd_externalClock = new GridData(SWT.LEFT,SWT.CENTER, false,false,1,1);
    	gd_externalClock.widthHint = lengthUnit*150;
		btnRisingEdge.setLayoutData(gd_externalClock);
        btnRisingEdge.setText(MessagesIP1.RisingEdge);
        
        btnFallingEdge = new Button(grpclockedgesetting, SWT.RADIO);
        gd_externalClock = new GridData(SWT.LEFT,SWT.CENTER, false,false,1,1);
        gd_externalClock.widthHint = lengthUnit*155;
        btnFallingEdge.setLayoutData(gd_externalClock);
        btnFallingEdge.setText(MessagesIP1.FallingEdge);
        
        btnBothEdges = new Button(grpclockedgesetting, SWT.RADIO);
		gd_externalClock = new GridData(SWT.LEFT,SWT.CENTER, false,false,1,1);
		gd_externalClock.widthHint = lengthUnit*150;
        btnBothEdges.setLayoutData(gd_externalClock);
        btnBothEdges.setText(MessagesIP1.BothEdges);
		
	}

	/**
	 * Label-plus-combo row in a two-column grid. The label's 8*45 width matches the count-source
	 * and interrupt groups, and the combo asks for 600 units but uses SWT.FILL.
	 */
	protected void createCounterSettingGrp(Composite parent, int style) {
		grpcoutersetting = new Group(parent, style);
		grpcoutersetting.setText(MessagesIP1.grpcoutersettingText);
		grpcoutersetting.setLayout(new GridLayout(2, false));
		grpcoutersetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		    			
		lblcounter = new Label(grpcoutersetting, SWT.NONE);
		GridData gd_lblcounter = new GridData(SWT.LEFT,SWT.CENTER, false,false,1,1);
		gd_lblcounter.widthHint = lengthUnit*8*45;
		lblcounter.setLayoutData(gd_lblcounter);
		lblcounter.setText(MessagesIP1.TRDPWMModeComposite_lblcv_text);
		
		cmbcounter = new Combo(grpcoutersetting, SWT.READ_ONLY);
		GridData gd_cmbcounter = new GridData(SWT.FILL,SWT.CENTER, false,false,1,1);
		gd_cmbcounter.widthHint = lengthUnit*600;
		cmbcounter.setLayoutData(gd_cmbcounter);
	}

	/**
	 * Four columns per row: a caption label, a text field, a middle cell and an actual-value
	 * label. The period row uses cmbperiod as its middle cell; each PWM row uses a "com" label
	 * instead. Because GridLayout places children in creation order, disposing any one of these
	 * widgets shifts every later widget back by one cell.
	 */
	protected void createPWMOutputSettingGrp(Composite parent, int style) {
		grpPwmOutputSetting = new Group(parent, style);
		GridLayout layout = new GridLayout(4, false);
		layout.horizontalSpacing = lengthUnit*8*3;
		grpPwmOutputSetting.setLayout(layout);
		grpPwmOutputSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpPwmOutputSetting.setText(MessagesIP1.TRDPWMModeComposite_grpPwmOutputSetting_text);
		
		lblperiod = new Label(grpPwmOutputSetting, SWT.NONE);
		GridData gd_lblperiod = new GridData(SWT.LEFT,SWT.CENTER, false,false,1,1);
		gd_lblperiod.widthHint = lengthUnit*340;
		lblperiod.setLayoutData(gd_lblperiod);
		lblperiod.setText(MessagesIP1.TRDPWMModeComposite_lblClockSource_1_text);
		
		textperiod = new Text(grpPwmOutputSetting, SWT.BORDER);
		GridData gd_textperiod = new GridData(SWT.FILL,SWT.CENTER, false,false,1,1);
		gd_textperiod.widthHint = lengthUnit*190;
		textperiod.setLayoutData(gd_textperiod);
		// Placeholder text from MessagesIP1. Whether it survives depends on the TextBindingItem
		// attached in initPWMOutputSettingUI.
		textperiod.setText(MessagesIP1.TRDPWMModeComposite_text_text);
		
		cmbperiod = new Combo(grpPwmOutputSetting, SWT.READ_ONLY);
		GridData gd_cmbperiod = new GridData(SWT.FILL,SWT.CENTER, false,false,1,1);
		// Narrow combo (65 units) beside the period text, paired with the PWMperiodUnit option
		// rather than the period option itself.
		gd_cmbperiod.widthHint = lengthUnit*65;
		cmbperiod.setLayoutData(gd_cmbperiod);
		
		lblperiodactualValue = new Label(grpPwmOutputSetting, SWT.NONE);
		GridData gd_lblperiodactualValue = new GridData(SWT.FILL,SWT.CENTER, false,false,1,1);
		gd_lblperiodactualValue.widthHint = lengthUnit*320;
		lblperiodactualValue.setLayoutData(gd_lblperiodactualValue);
		lblperiodactualValue.setText(MessagesIP1.textlblActualvalue);
		// Colour index 36 from CGResourceManager is applied to every actual-value label and to the
		// two cutoff labels, setting them apart from the caption labels.
		lblperiodactualValue.setForeground(CGResourceManager.getColor(36));
		
		lblActiveLevelPWM1 = new Label(grpPwmOutputSetting, SWT.NONE);
		GridData gd_lblActiveLevelPWM1 = new GridData(SWT.LEFT,SWT.CENTER, false,false,1,1);
		gd_lblActiveLevelPWM1.widthHint = lengthUnit*340;
		lblActiveLevelPWM1.setLayoutData(gd_lblActiveLevelPWM1);
		lblActiveLevelPWM1.setText(MessagesIP1.lblActiveLevelPWM1);
		
		textActiveLevelPWM1 = new Text(grpPwmOutputSetting, SWT.BORDER);
		// All three PWM text fields start with the same MessagesIP1 string. Each is later bound to
		// its own option's "input" item.
		textActiveLevelPWM1.setText(MessagesIP1.TMRDComposite_textTrdgrb0_text);
		GridData gd_textActiveLevelPWM1 = new GridData(SWT.FILL,SWT.CENTER, false,false,1,1);
		gd_textActiveLevelPWM1.widthHint = lengthUnit*190;
		textActiveLevelPWM1.setLayoutData(gd_textActiveLevelPWM1);
		
		lblActiveLevelPWM1com = new Label(grpPwmOutputSetting, SWT.NONE);
		GridData gd_lblActiveLevelPWM1com = new GridData(SWT.LEFT,SWT.CENTER, false,false,1,1);
		// Fixed at 53 units here, while the matching labels for PWM2 and PWM3 get a GridData with
		// no widthHint and so size to their text.
		gd_lblActiveLevelPWM1com.widthHint = lengthUnit*53;
		lblActiveLevelPWM1com.setLayoutData(gd_lblActiveLevelPWM1com);
		lblActiveLevelPWM1com.setText(MessagesIP1.TRDPWMModeComposite_label_text);
		
		lblActiveLevelPWM1actualValue = new Label(grpPwmOutputSetting, SWT.NONE);
		GridData gd_lblActiveLevelPWM1actualValue = new GridData(SWT.FILL,SWT.CENTER, false,false,1,1);
		gd_lblActiveLevelPWM1actualValue.widthHint = lengthUnit*320;
		lblActiveLevelPWM1actualValue.setLayoutData(gd_lblActiveLevelPWM1actualValue);
		lblActiveLevelPWM1actualValue.setText(MessagesIP1.textlblActualvalue);
		lblActiveLevelPWM1actualValue.setForeground(CGResourceManager.getColor(36));
		
		lblActiveLevelPWM2 = new Label(grpPwmOutputSetting, SWT.NONE);
		GridData gd_lblActiveLevelPWM2 = new GridData(SWT.LEFT,SWT.CENTER, false,false,1,1);
		gd_lblActiveLevelPWM2.widthHint = lengthUnit*340;
		lblActiveLevelPWM2.setLayoutData(gd_lblActiveLevelPWM2);
		lblActiveLevelPWM2.setText(MessagesIP1.lblActiveLevelPWM2);
		
		textActiveLevelPWM2 = new Text(grpPwmOutputSetting, SWT.BORDER);
		textActiveLevelPWM2.setText(MessagesIP1.TMRDComposite_textTrdgrb0_text);
		GridData gd_textActiveLevelPWM2 = new GridData(SWT.FILL,SWT.CENTER, false,false,1,1);
		gd_textActiveLevelPWM2.widthHint = lengthUnit*190;
		textActiveLevelPWM2.setLayoutData(gd_textActiveLevelPWM2);
		
		lblActiveLevelPWM2com = new Label(grpPwmOutputSetting, SWT.NONE);
		GridData gd_lblActiveLevelPWM2com = new GridData(SWT.LEFT,SWT.CENTER, false,false,1,1);
		lblActiveLevelPWM2com.setLayoutData(gd_lblActiveLevelPWM2com);
		lblActiveLevelPWM2com.setText(MessagesIP1.TRDPWMModeComposite_label_text);
		
		lblActiveLevelPWM2actualValue = new Label(grpPwmOutputSetting, SWT.NONE);
		GridData gd_lblActiveLevelPWM2actualValue = new GridData(SWT.FILL,SWT.CENTER, false,false,1,1);
		gd_lblActiveLevelPWM2actualValue.widthHint = lengthUnit*320;
		lblActiveLevelPWM2actualValue.setLayoutData(gd_lblActiveLevelPWM2actualValue);
		lblActiveLevelPWM2actualValue.setText(MessagesIP1.textlblActualvalue);
		lblActiveLevelPWM2actualValue.setForeground(CGResourceManager.getColor(36));
		
		lblActiveLevelPWM3 = new Label(grpPwmOutputSetting, SWT.NONE);
		GridData gd_lblActiveLevelPWM3 = new GridData(SWT.LEFT,SWT.CENTER, false,false,1,1);
		gd_lblActiveLevelPWM3.widthHint = lengthUnit*340;
		lblActiveLevelPWM3.setLayoutData(gd_lblActiveLevelPWM3);
		lblActiveLevelPWM3.setText(MessagesIP1.lblActiveLevelPWM3);
		
		textActiveLevelPWM3 = new Text(grpPwmOutputSetting, SWT.BORDER);
		textActiveLevelPWM3.setText(MessagesIP1.TMRDComposite_textTrdgrb0_text);
		GridData gd_textActiveLevelPWM3 = new GridData(SWT.FILL,SWT.CENTER, false,false,1,1);
		gd_textActiveLevelPWM3.widthHint = lengthUnit*190;
		textActiveLevelPWM3.setLayoutData(gd_textActiveLevelPWM3);
		
		lblActiveLevelPWM3com = new Label(grpPwmOutputSetting, SWT.NONE);
		GridData gd_lblActiveLevelPWM3com = new GridData(SWT.LEFT,SWT.CENTER, false,false,1,1);
		lblActiveLevelPWM3com.setLayoutData(gd_lblActiveLevelPWM3com);
		lblActiveLevelPWM3com.setText(MessagesIP1.TRDPWMModeComposite_label_text);
		
		lblActiveLevelPWM3actualValue = new Label(grpPwmOutputSetting, SWT.NONE);
		GridData gd_lblActiveLevelPWM3actualValue = new GridData(SWT.FILL,SWT.CENTER, false,false,1,1);
		gd_lblActiveLevelPWM3actualValue.widthHint = lengthUnit*320;
		lblActiveLevelPWM3actualValue.setLayoutData(gd_lblActiveLevelPWM3actualValue);
		lblActiveLevelPWM3actualValue.setText(MessagesIP1.textlblActualvalue);
		lblActiveLevelPWM3actualValue.setForeground(CGResourceManager.getColor(36));
	}

	/**
	 * Two columns spaced 125 units apart. The rows are the initial-level check box with its combo,
	 * then the normal-level and counter-level label/combo pairs.
	 */
	protected void createOutputLevelSettingGrp(Composite parent, int style) {
		grpOutputLevelSetting = new Group(parent, style);
	    grpOutputLevelSetting.setText(MessagesIP1.grpOutputLevelSetting);            
		GridLayout layout = new GridLayout(2, false);
		layout.horizontalSpacing = lengthUnit*125;
		grpOutputLevelSetting.setLayout(layout);
		grpOutputLevelSetting.setLayoutData(new GridData(SWT.FILL,
				SWT.FILL, true, false, 1, 1));
		
		// Check box taking the label position of the first row. Its enable state and the combo
		// beside it are bound to two separate options, so either can be disposed alone.
		chkInitialLevel = new Button(grpOutputLevelSetting, SWT.CHECK);
		GridData gd_chkInitialLevel = new GridData(SWT.LEFT,SWT.CENTER, false,false,1,1);
		gd_chkInitialLevel.widthHint = lengthUnit*240;
		chkInitialLevel.setLayoutData(gd_chkInitialLevel);
		chkInitialLevel.setText(MessagesIP1.chkInitialLevel);
		
		cmbInitialLevel = new Combo(grpOutputLevelSetting, SWT.READ_ONLY);
		GridData gd_cmbInitialLevel = new GridData(SWT.FILL,SWT.CENTER, false,false,1,1);
		gd_cmbInitialLevel.widthHint = lengthUnit*600;
		cmbInitialLevel.setLayoutData(gd_cmbInitialLevel);
		
		lblNormalOutLevel = new Label(grpOutputLevelSetting, SWT.NONE);
		GridData gd_lblNormalOutLevel = new GridData(SWT.LEFT,SWT.CENTER, false,false,1,1);
		gd_lblNormalOutLevel.widthHint = lengthUnit*240;
		lblNormalOutLevel.setLayoutData(gd_lblNormalOutLevel);
		lblNormalOutLevel.setText(MessagesIP1.lblNormalOutLevel);
		
		cmbNormalOutLevel = new Combo(grpOutputLevelSetting, SWT.READ_ONLY);
		GridData gd_cmbNormalOutLevel = new GridData(SWT.FILL,SWT.CENTER, false,false,1,1);
		gd_cmbNormalOutLevel.widthHint = lengthUnit*600;
		cmbNormalOutLevel.setLayoutData(gd_cmbNormalOutLevel);
		
		lblCounterOutLevel = new Label(grpOutputLevelSetting, SWT.NONE);
		GridData gd_lblCounterOutLevel = new GridData(SWT.LEFT,SWT.CENTER, false,false,1,1);
		gd_lblCounterOutLevel.widthHint = lengthUnit*240;
		lblCounterOutLevel.setLayoutData(gd_lblCounterOutLevel);
		lblCounterOutLevel.setText(MessagesIP1.lblCounterOutLevel);
		
		cmbCounterOutLevel = new Combo(grpOutputLevelSetting, SWT.READ_ONLY);
		GridData gd_cmbCounterOutLevel = new GridData(SWT.FILL,SWT.CENTER, false,false,1,1);
		gd_cmbCounterOutLevel.widthHint = lengthUnit*600;
		cmbCounterOutLevel.setLayoutData(gd_cmbCounterOutLevel);
	}

	/**
	 * Four-column grid. The first three rows use two real cells plus two empty Labels, and the
	 * last three rows each pack a normal-level and a counter-level pair for one PWM output.
	 */
	protected void createPulseOutputForcedCutoffSettingGrp(Composite parent, int style) {
		grpPulseoutput = new Group(parent, style);
		GridLayout layout = new GridLayout(4, false);
		layout.horizontalSpacing = lengthUnit*8*3;
		grpPulseoutput.setLayout(layout);
		grpPulseoutput.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpPulseoutput.setText(MessagesIP1.TRDPWMModeComposite_grpP_text);
		
		chkEFCelc = new Button(grpPulseoutput, SWT.CHECK);
		GridData gd_chkEFCelc = new GridData(SWT.LEFT,SWT.CENTER, false,false,1,1);
		gd_chkEFCelc.widthHint = lengthUnit*340;
		chkEFCelc.setLayoutData(gd_chkEFCelc);
		chkEFCelc.setText(MessagesIP1.TRDPWMModeComposite_btnEnableForcedCutoff_1_text);
		
		// Status label shown after the ELC cutoff check box. It takes SWT.FILL without a width
		// hint, so it spans whatever width the column gets.
		lblELC = new Label(grpPulseoutput, SWT.NONE);
		GridData gd_lblELC = new GridData(SWT.FILL,SWT.CENTER, false,false,1,1);
		lblELC.setLayoutData(gd_lblELC);
		lblELC.setText(MessagesIP1.cutoffELC);
		lblELC.setForeground(CGResourceManager.getColor(36));
		
		// Two empty Labels take columns three and four, so the INTP0 check box starts at the first
		// column of the next row. These fillers are never disposed, even when the widgets before
		// them are.
		new Label(grpPulseoutput, SWT.NONE);
		new Label(grpPulseoutput, SWT.NONE);
		
		chkEFCintp = new Button(grpPulseoutput, SWT.CHECK);
		GridData gd_chkEFCintp = new GridData(SWT.LEFT,SWT.CENTER, false,false,1,1);
		gd_chkEFCintp.widthHint = lengthUnit*340;
		chkEFCintp.setLayoutData(gd_chkEFCintp);
		chkEFCintp.setText(MessagesIP1.TRDPWMModeComposite_btnEnableForcedCutoff_text);
		
		lblINTP0 = new Label(grpPulseoutput, SWT.NONE);
		GridData gd_lblINTP0 = new GridData(SWT.FILL,SWT.CENTER, false,false,1,1);
		lblINTP0.setLayoutData(gd_lblINTP0);
		lblINTP0.setText(MessagesIP1.cutoffINTP0);
		lblINTP0.setForeground(CGResourceManager.getColor(36));
		
		// Same padding as above, ending the INTP0 row after two cells.
		new Label(grpPulseoutput, SWT.NONE);
		new Label(grpPulseoutput, SWT.NONE);
		
		lblPwmPeriodOut = new Label(grpPulseoutput, SWT.NONE);
		GridData gd_lblPwmPeriodOut = new GridData(SWT.FILL,SWT.CENTER, false,false,1,1);
		gd_lblPwmPeriodOut.widthHint = lengthUnit*340;
		lblPwmPeriodOut.setLayoutData(gd_lblPwmPeriodOut);
		lblPwmPeriodOut.setText(MessagesIP1.lblPwmPeriodOut);
		
		cmbPwmPeriodOut = new Combo(grpPulseoutput, SWT.READ_ONLY);
		GridData gd_cmbPwmPeriodOut = new GridData(SWT.FILL,SWT.CENTER, false,false,1,1);
		gd_cmbPwmPeriodOut.widthHint = lengthUnit*195;
		cmbPwmPeriodOut.setLayoutData(gd_cmbPwmPeriodOut);
		
		// Pads the period-cutoff row to four cells so that lblPwm1Normal begins a fresh row.
		new Label(grpPulseoutput, SWT.NONE);
		new Label(grpPulseoutput, SWT.NONE);
		
		// From here each row holds one PWM output: the normal-level label and combo, then the
		// counter-level label (150 units) and combo. Each combo is 195 units wide.
		lblPwm1Normal = new Label(grpPulseoutput, SWT.NONE);
		GridData gd_lblPwm1Normal = new GridData(SWT.FILL,SWT.CENTER, false,false,1,1);
		gd_lblPwm1Normal.widthHint = lengthUnit*340;
		lblPwm1Normal.setLayoutData(gd_lblPwm1Normal);
		lblPwm1Normal.setText(MessagesIP1.lblPwm1Normal);
		
		cmbPwm1Normal = new Combo(grpPulseoutput, SWT.READ_ONLY);
		GridData gd_cmbPwm1Normal = new GridData(SWT.FILL,SWT.CENTER, false,false,1,1);
		gd_cmbPwm1Normal.widthHint = lengthUnit*195;
		cmbPwm1Normal.setLayoutData(gd_cmbPwm1Normal);
		
		lblPwm1Counter = new Label(grpPulseoutput, SWT.NONE);
		GridData gd_lblPwm1Counter = new GridData(SWT.FILL,SWT.CENTER, false,false,1,1);
		gd_lblPwm1Counter.widthHint = lengthUnit*150;
		lblPwm1Counter.setLayoutData(gd_lblPwm1Counter);
		lblPwm1Counter.setText(MessagesIP1.lblPwm1Counter);
		
		cmbPwm1Counter = new Combo(grpPulseoutput, SWT.READ_ONLY);
		GridData gd_cmbPwm1Counter = new GridData(SWT.FILL,SWT.CENTER, false,false,1,1);
		gd_cmbPwm1Counter.widthHint = lengthUnit*195;
		cmbPwm1Counter.setLayoutData(gd_cmbPwm1Counter);
		
		lblPwm2Normal = new Label(grpPulseoutput, SWT.NONE);
		GridData gd_lblPwm2Normal = new GridData(SWT.FILL,SWT.CENTER, false,false,1,1);
		gd_lblPwm2Normal.widthHint = lengthUnit*340;
		lblPwm2Normal.setLayoutData(gd_lblPwm2Normal);
		lblPwm2Normal.setText(MessagesIP1.lblPwm2Normal);
		
		cmbPwm2Normal = new Combo(grpPulseoutput, SWT.READ_ONLY);
		GridData gd_cmbPwm2Normal = new GridData(SWT.FILL,SWT.CENTER, false,false,1,1);
		gd_cmbPwm2Normal.widthHint = lengthUnit*195;
		cmbPwm2Normal.setLayoutData(gd_cmbPwm2Normal);
		
		lblPwm2Counter = new Label(grpPulseoutput, SWT.NONE);
		GridData gd_lblPwm2Counter = new GridData(SWT.FILL,SWT.CENTER, false,false,1,1);
		gd_lblPwm2Counter.widthHint = lengthUnit*150;
		lblPwm2Counter.setLayoutData(gd_lblPwm2Counter);
		lblPwm2Counter.setText(MessagesIP1.lblPwm2Counter);
		
		cmbPwm2Counter = new Combo(grpPulseoutput, SWT.READ_ONLY);
		GridData gd_cmbPwm2Counter = new GridData(SWT.FILL,SWT.CENTER, false,false,1,1);
		gd_cmbPwm2Counter.widthHint = lengthUnit*195;
		cmbPwm2Counter.setLayoutData(gd_cmbPwm2Counter);
		
		lblPwm3Normal = new Label(grpPulseoutput, SWT.NONE);
		GridData gd_lblPwm3Normal = new GridData(SWT.FILL,SWT.CENTER, false,false,1,1);
		gd_lblPwm3Normal.widthHint = lengthUnit*340;
		lblPwm3Normal.setLayoutData(gd_lblPwm3Normal);
		lblPwm3Normal.setText(MessagesIP1.lblPwm3Normal);
		
		cmbPwm3Normal = new Combo(grpPulseoutput, SWT.READ_ONLY);
		GridData gd_cmbPwm3Normal = new GridData(SWT.FILL,SWT.CENTER, false,false,1,1);
		gd_cmbPwm3Normal.widthHint = lengthUnit*195;
		cmbPwm3Normal.setLayoutData(gd_cmbPwm3Normal);
		
		lblPwm3Counter = new Label(grpPulseoutput, SWT.NONE);
		GridData gd_lblPwm3Counter = new GridData(SWT.FILL,SWT.CENTER, false,false,1,1);
		gd_lblPwm3Counter.widthHint = lengthUnit*150;
		lblPwm3Counter.setLayoutData(gd_lblPwm3Counter);
		lblPwm3Counter.setText(MessagesIP1.lblPwm3Counter);
		
		cmbPwm3Counter = new Combo(grpPulseoutput, SWT.READ_ONLY);
		GridData gd_cmbPwm3Counter = new GridData(SWT.FILL,SWT.CENTER, false,false,1,1);
		gd_cmbPwm3Counter.widthHint = lengthUnit*195;
		cmbPwm3Counter.setLayoutData(gd_cmbPwm3Counter);
	}

	/**
	 * Two-column grid in which each check box spans both columns (horizontalSpan 2), so the three
	 * interrupt check boxes stack one per row. The priority label and combo then share the last
	 * row.
	 */
	protected void createInterruptSettingGrp(Composite parent, int style) {
		grpInterruptSetting = new Group(parent, style);
		grpInterruptSetting.setLayout(new GridLayout(2, false));
		grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				false, 1, 1));
		grpInterruptSetting.setText(MessagesIP1.textgrpInterrupt);
		
		chkinta0 = new Button(grpInterruptSetting, SWT.CHECK);
		// The variable gd_chkinterrupt0 is reassigned to a fresh GridData for each check box,
		// because SWT layout data must not be reused across controls.
		GridData gd_chkinterrupt0 = new GridData(SWT.LEFT,SWT.CENTER, false,false,2,1);
		gd_chkinterrupt0.widthHint = lengthUnit*8*45;
		chkinta0.setLayoutData(gd_chkinterrupt0);
		chkinta0.setText(MessagesIP1.chkinta0);
		
		chkintb0 = new Button(grpInterruptSetting, SWT.CHECK);
		gd_chkinterrupt0 = new GridData(SWT.LEFT,SWT.CENTER, false,false,2,1);
		gd_chkinterrupt0.widthHint = lengthUnit*8*45;
		chkintb0.setLayoutData(gd_chkinterrupt0);
		chkintb0.setText(MessagesIP1.chkintb0);
		          
	    chkTrd0Overflow = new Button(grpInterruptSetting, SWT.CHECK);
	    gd_chkinterrupt0 = new GridData(SWT.LEFT,SWT.CENTER, false,false,2,1);
		gd_chkinterrupt0.widthHint = lengthUnit*8*45;
		chkTrd0Overflow.setLayoutData(gd_chkinterrupt0);
		chkTrd0Overflow.setText(MessagesIP1.chkTrdOverflow0);
		
		// Single-span label beside the priority combo. Its 8*45 width matches the check boxes
		// above, which are also 8*45 but span two columns.
		lbltrd0priority = new Label(grpInterruptSetting, SWT.NONE);
		GridData gd_lbltrd0priority = new GridData(SWT.LEFT,SWT.CENTER, false,false,1,1);
		gd_lbltrd0priority.widthHint = lengthUnit*8*45;
		lbltrd0priority.setLayoutData(gd_lbltrd0priority);
		lbltrd0priority.setText(MessagesIP1.lbltrd0priority);
		
		cmbtrd0priority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gd_cmbtrd0priority = new GridData(SWT.FILL,SWT.CENTER, false,false,1,1);
		gd_cmbtrd0priority.widthHint = lengthUnit*195;
		cmbtrd0priority.setLayoutData(gd_cmbtrd0priority);
	}
	/**
	 * Fetches every option by its string key and stores it in the private OPT_RESETSYN_* fields.
	 * The init*UI methods read only these fields, so this has to have run before initializeUI.
	 */
	protected void initializeOption() {
		// The adapter result is used without a null check, so getAllocatable must support
		// IAllocatableOptionSource for the lookups below to run.
		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
			        
        // The keys must match the option names in the option source exactly. The later init
        // methods treat a null result as "option not offered" and dispose its widgets, while the
        // first three do not.
        OPT_RESETSYN_COUNTSOURCE= options.getOption("clockSource");
        OPT_RESETSYN_INTERNALCLOCK= options.getOption("internalClockSetting");
        OPT_RESETSYN_EXTERNALCLOCK= options.getOption("clockEdge");
        OPT_RESETSYN_COUNTEROPERATION= options.getOption("count0Operation");
        OPT_RESETSYN_PWMPERIOD= options.getOption("PWMperiod");
        OPT_RESETSYN_PWMPERIODUNIT= options.getOption("PWMperiodUnit");
        OPT_RESETSYN_PWMOUTPUT1= options.getOption("pwmOutput1");
        OPT_RESETSYN_PWMOUTPUT2= options.getOption("pwmOutput2");
        OPT_RESETSYN_PWMOUTPUT3= options.getOption("pwmOutput3");
        OPT_RESETSYN_INITIALLEVELENABLE= options.getOption("initialLevelEnable");
        OPT_RESETSYN_INITIALLEVEL= options.getOption("initialLevel");
        OPT_RESETSYN_NORMALLEVEL= options.getOption("normalLevel");
        OPT_RESETSYN_COUNTERLEVEL= options.getOption("counterLevel");
        OPT_RESETSYN_ELC= options.getOption("ELC0Cutoff");
        OPT_RESETSYN_INTP0= options.getOption("INTP0Cutoff");
        // The key "pwm1Cutoff" feeds OPT_RESETSYN_PWMCUTOFF, which drives the period-cutoff row
        // (lblPwmPeriodOut and cmbPwmPeriodOut), not a PWM1 row.
        OPT_RESETSYN_PWMCUTOFF= options.getOption("pwm1Cutoff");
        OPT_RESETSYN_PWM1NORMALCUTOFF= options.getOption("pwm1NormalCutoff");
        OPT_RESETSYN_PWM1COUNTERCUTOFF= options.getOption("pwm1CounterCutoff");
        OPT_RESETSYN_PWM2NORMALCUTOFF= options.getOption("pwm2NormalCutoff");
        OPT_RESETSYN_PWM2COUNTERCUTOFF= options.getOption("pwm2CounterCutoff");
        OPT_RESETSYN_PWM3NORMALCUTOFF= options.getOption("pwm3NormalCutoff");
        OPT_RESETSYN_PWM3COUNTERCUTOFF= options.getOption("pwm3CounterCutoff");
        OPT_RESETSYN_INTA0= options.getOption("interruptCompareA0");
        OPT_RESETSYN_INTB0= options.getOption("interruptCompareB0");
        OPT_RESETSYN_OVERFLOW0= options.getOption("interruptOverflow0");
        OPT_RESETSYN_INTTRD0PRIORITY= options.getOption("INTTRD0Priority");
	}

	/**
	 * Runs the per-group initialisers in the same top-to-bottom order as the constructor. Each one
	 * either binds its widgets to the option fields or disposes the widgets left without an
	 * option.
	 */
	protected void initializeUI() {
		initCountSourceSettingUI();
		initInternalClockSettingUI();
		initExternalClockEdgeSettingUI();
		initCounterSettingUI();
		initPWMOutputSettingUI();
		initOutputLevelSettingUI();
		initPulseOutputForcedCutoffSettingUI();
		initInterruptSettingUI();
	}

	protected void deinitializeOption() {
	}

	protected void deinitializeUI() {
	}
	/**
	 * Binds each count-source radio button to one item of the clockSource option, keyed "clk" and
	 * "input". There is no null check, so the option must be present, or getItem is called on
	 * null. The binding objects are not stored anywhere in this class.
	 */
	protected void initCountSourceSettingUI() {
		new RadioButtonBindingItem(internalClock, OPT_RESETSYN_COUNTSOURCE.getItem("clk"));
		new RadioButtonBindingItem(btnTRDCLKinput, OPT_RESETSYN_COUNTSOURCE.getItem("input"));

	}

	/**
	 * Seven item bindings on one option. Each key string must name an item of
	 * internalClockSetting, and every button is created unconditionally, so none is ever disposed
	 * here.
	 */
	protected void initInternalClockSettingUI() {
		new RadioButtonBindingItem(btnAuto, OPT_RESETSYN_INTERNALCLOCK.getItem("Auto"));
		new RadioButtonBindingItem(fCLK, OPT_RESETSYN_INTERNALCLOCK.getItem("fCLK"));
		new RadioButtonBindingItem(fCLK2, OPT_RESETSYN_INTERNALCLOCK.getItem("fCLK2"));
		new RadioButtonBindingItem(fCLK4, OPT_RESETSYN_INTERNALCLOCK.getItem("fCLK4"));
		new RadioButtonBindingItem(fCLK8, OPT_RESETSYN_INTERNALCLOCK.getItem("fCLK8"));
		new RadioButtonBindingItem(fCLK32, OPT_RESETSYN_INTERNALCLOCK.getItem("fCLK32"));
		new RadioButtonBindingItem(fHOCO, OPT_RESETSYN_INTERNALCLOCK.getItem("fHOCO"));
	}

	/**
	 * Maps the three edge radio buttons to items "rising", "falling" and "both". As with the
	 * count-source group, there is no null guard on OPT_RESETSYN_EXTERNALCLOCK.
	 */
	protected void initExternalClockEdgeSettingUI() {
		new RadioButtonBindingItem(btnRisingEdge, OPT_RESETSYN_EXTERNALCLOCK.getItem("rising"));
		new RadioButtonBindingItem(btnFallingEdge, OPT_RESETSYN_EXTERNALCLOCK.getItem("falling"));
		new RadioButtonBindingItem(btnBothEdges, OPT_RESETSYN_EXTERNALCLOCK.getItem("both"));

	}

	/**
	 * When count0Operation is absent, both the label and the combo are disposed, leaving the
	 * titled group empty rather than removing it.
	 */
	protected void initCounterSettingUI() {
		if(OPT_RESETSYN_COUNTEROPERATION != null)
		{
			new LabelBindingOption(lblcounter, OPT_RESETSYN_COUNTEROPERATION);
			new ComboBindingOption(cmbcounter, OPT_RESETSYN_COUNTEROPERATION);
		}else{
			lblcounter.dispose();
			cmbcounter.dispose();
		}
	}

	/**
	 * Each PWM row is checked on its own. A missing option disposes that row's four widgets, a
	 * missing PWMperiodUnit disposes only cmbperiod, and because the grid fills cells in order,
	 * later rows then start one cell earlier.
	 */
	protected void initPWMOutputSettingUI() {
		if(OPT_RESETSYN_PWMPERIOD != null)
		{
			new LabelTextBindingToOptionName(lblperiod, OPT_RESETSYN_PWMPERIOD);
			// The item keyed "PWMperiod" must implement IDynamicItem, or this cast throws
			// ClassCastException. The same item also feeds the actual-value label on the next
			// line, so the text field and that label share one source.
			new TextBindingItem(textperiod, (IDynamicItem) OPT_RESETSYN_PWMPERIOD.getItem("PWMperiod"));
			new LabelTextBindingToItemActualValue(lblperiodactualValue, OPT_RESETSYN_PWMPERIOD.getItem("PWMperiod"));
		}else{
			lblperiod.dispose();
			textperiod.dispose();
			lblperiodactualValue.dispose();
		}
		if(OPT_RESETSYN_PWMPERIODUNIT != null)
		{
			new ComboBindingOption(cmbperiod, OPT_RESETSYN_PWMPERIODUNIT);
		}else{
			cmbperiod.dispose();
		}
		if(OPT_RESETSYN_PWMOUTPUT1 != null)
		{
			new LabelTextBindingToOptionName(lblActiveLevelPWM1, OPT_RESETSYN_PWMOUTPUT1);
			// Same pattern for each output: the option's "input" item is cast to IDynamicItem for
			// the text field and reused for the actual-value label. The "com" label is instead
			// tied to the option as a whole.
			new TextBindingItem(textActiveLevelPWM1, (IDynamicItem) OPT_RESETSYN_PWMOUTPUT1.getItem("input"));
			new LabelEnableBindingToOptionEnable(lblActiveLevelPWM1com, OPT_RESETSYN_PWMOUTPUT1);
			new LabelTextBindingToItemActualValue(lblActiveLevelPWM1actualValue, OPT_RESETSYN_PWMOUTPUT1.getItem("input"));
		}else{
			lblActiveLevelPWM1.dispose();
			textActiveLevelPWM1.dispose();
			lblActiveLevelPWM1com.dispose();
			lblActiveLevelPWM1actualValue.dispose();
		}
		if(OPT_RESETSYN_PWMOUTPUT2 != null)
		{
			new LabelTextBindingToOptionName(lblActiveLevelPWM2, OPT_RESETSYN_PWMOUTPUT2);
			new TextBindingItem(textActiveLevelPWM2, (IDynamicItem) OPT_RESETSYN_PWMOUTPUT2.getItem("input"));
			new LabelEnableBindingToOptionEnable(lblActiveLevelPWM2com, OPT_RESETSYN_PWMOUTPUT2);
			new LabelTextBindingToItemActualValue(lblActiveLevelPWM2actualValue, OPT_RESETSYN_PWMOUTPUT2.getItem("input"));
		}else{
			lblActiveLevelPWM2.dispose();
			textActiveLevelPWM2.dispose();
			lblActiveLevelPWM2com.dispose();
			lblActiveLevelPWM2actualValue.dispose();
		}
		if(OPT_RESETSYN_PWMOUTPUT3 != null)
		{
			new LabelTextBindingToOptionName(lblActiveLevelPWM3, OPT_RESETSYN_PWMOUTPUT3);
			new TextBindingItem(textActiveLevelPWM3, (IDynamicItem) OPT_RESETSYN_PWMOUTPUT3.getItem("input"));
			new LabelEnableBindingToOptionEnable(lblActiveLevelPWM3com, OPT_RESETSYN_PWMOUTPUT3);
			new LabelTextBindingToItemActualValue(lblActiveLevelPWM3actualValue, OPT_RESETSYN_PWMOUTPUT3.getItem("input"));
		}else{
			lblActiveLevelPWM3.dispose();
			textActiveLevelPWM3.dispose();
			lblActiveLevelPWM3com.dispose();
			lblActiveLevelPWM3actualValue.dispose();
		}
	}

	/**
	 * The initial-level check box and its combo are bound to two separate options,
	 * initialLevelEnable through its "enable" item and initialLevel as a whole, so each can be
	 * present or disposed independently.
	 */
	protected void initOutputLevelSettingUI() {
		if(OPT_RESETSYN_INITIALLEVELENABLE != null)
		{
			new CheckButtonBindingItem(chkInitialLevel, OPT_RESETSYN_INITIALLEVELENABLE.getItem("enable"));
		}else{
			chkInitialLevel.dispose();
		}
		if(OPT_RESETSYN_INITIALLEVEL != null)
		{
			new ComboBindingOption(cmbInitialLevel, OPT_RESETSYN_INITIALLEVEL);
		}else{
			cmbInitialLevel.dispose();
		}
		if(OPT_RESETSYN_NORMALLEVEL != null)
		{
			new LabelTextBindingToOptionName(lblNormalOutLevel, OPT_RESETSYN_NORMALLEVEL);
			new ComboBindingOption(cmbNormalOutLevel, OPT_RESETSYN_NORMALLEVEL);
		}else{
			lblNormalOutLevel.dispose();
			cmbNormalOutLevel.dispose();
		}
		if(OPT_RESETSYN_COUNTERLEVEL != null)
		{
			new LabelTextBindingToOptionName(lblCounterOutLevel, OPT_RESETSYN_COUNTERLEVEL);
			new ComboBindingOption(cmbCounterOutLevel, OPT_RESETSYN_COUNTERLEVEL);
		}else{
			lblCounterOutLevel.dispose();
			cmbCounterOutLevel.dispose();
		}
	}

	/**
	 * For ELC and INTP0, one option drives three bindings: the check box and the status label's
	 * visibility both use the "enable" item, and the label's enable state uses the option itself.
	 * When the option is absent, only the check box and label are disposed, not the filler labels
	 * beside them.
	 */
	protected void initPulseOutputForcedCutoffSettingUI() {
		if(OPT_RESETSYN_ELC != null)
		{
			new CheckButtonBindingItem(chkEFCelc, OPT_RESETSYN_ELC.getItem("enable"));
			new LabelVisibleBindingToItemSelection(lblELC, OPT_RESETSYN_ELC.getItem("enable"));
			new LabelEnableBindingToOptionEnable(lblELC, OPT_RESETSYN_ELC);
		}else{
			lblELC.dispose();
			chkEFCelc.dispose();
		}
		if(OPT_RESETSYN_INTP0 != null)
		{
			new CheckButtonBindingItem(chkEFCintp, OPT_RESETSYN_INTP0.getItem("enable"));
			new LabelVisibleBindingToItemSelection(lblINTP0, OPT_RESETSYN_INTP0.getItem("enable"));
			new LabelEnableBindingToOptionEnable(lblINTP0, OPT_RESETSYN_INTP0);
		}else{
			lblINTP0.dispose();
			chkEFCintp.dispose();
		}
		// The remaining cutoff rows pair a LabelBindingOption with a ComboBindingOption on the
		// same option, and dispose both widgets when the option is null.
		if(OPT_RESETSYN_PWMCUTOFF != null)
		{
			new LabelBindingOption(lblPwmPeriodOut, OPT_RESETSYN_PWMCUTOFF);
			new ComboBindingOption(cmbPwmPeriodOut, OPT_RESETSYN_PWMCUTOFF);
		}else{
			lblPwmPeriodOut.dispose();
			cmbPwmPeriodOut.dispose();
		}
		if(OPT_RESETSYN_PWM1NORMALCUTOFF != null)
		{
			new LabelBindingOption(lblPwm1Normal, OPT_RESETSYN_PWM1NORMALCUTOFF);
			new ComboBindingOption(cmbPwm1Normal, OPT_RESETSYN_PWM1NORMALCUTOFF);
		}else{
			lblPwm1Normal.dispose();
			cmbPwm1Normal.dispose();
		}
		if(OPT_RESETSYN_PWM1COUNTERCUTOFF != null)
		{
			new LabelBindingOption(lblPwm1Counter, OPT_RESETSYN_PWM1COUNTERCUTOFF);
			new ComboBindingOption(cmbPwm1Counter, OPT_RESETSYN_PWM1COUNTERCUTOFF);
		}else{
			lblPwm1Counter.dispose();
			cmbPwm1Counter.dispose();
		}
		if(OPT_RESETSYN_PWM2NORMALCUTOFF != null)
		{
			new LabelBindingOption(lblPwm2Normal, OPT_RESETSYN_PWM2NORMALCUTOFF);
			new ComboBindingOption(cmbPwm2Normal, OPT_RESETSYN_PWM2NORMALCUTOFF);
		}else{
			lblPwm2Normal.dispose();
			cmbPwm2Normal.dispose();
		}
		if(OPT_RESETSYN_PWM2COUNTERCUTOFF != null){
			new LabelBindingOption(lblPwm2Counter, OPT_RESETSYN_PWM2COUNTERCUTOFF);
			new ComboBindingOption(cmbPwm2Counter, OPT_RESETSYN_PWM2COUNTERCUTOFF);
		}else{
			lblPwm2Counter.dispose();
			cmbPwm2Counter.dispose();
		}
		if(OPT_RESETSYN_PWM3NORMALCUTOFF != null){
			new LabelBindingOption(lblPwm3Normal, OPT_RESETSYN_PWM3NORMALCUTOFF);
			new ComboBindingOption(cmbPwm3Normal, OPT_RESETSYN_PWM3NORMALCUTOFF);
		}else{
			lblPwm3Normal.dispose();
			cmbPwm3Normal.dispose();
		}
		if(OPT_RESETSYN_PWM3COUNTERCUTOFF != null){
			new LabelBindingOption(lblPwm3Counter, OPT_RESETSYN_PWM3COUNTERCUTOFF);
			new ComboBindingOption(cmbPwm3Counter, OPT_RESETSYN_PWM3COUNTERCUTOFF);
		}else{
			lblPwm3Counter.dispose();
			cmbPwm3Counter.dispose();
		}
	}

	/**
	 * Each interrupt check box is bound to the "enable" item of its own option. The priority row
	 * pairs a label and combo on INTTRD0Priority, and any absent option only disposes its own
	 * widgets, leaving the rest of the group in place.
	 */
	protected void initInterruptSettingUI() {
		if(OPT_RESETSYN_INTA0 != null)
		{
			new CheckButtonBindingItem(chkinta0, OPT_RESETSYN_INTA0.getItem("enable"));
		}else{
			chkinta0.dispose();
		}
		if(OPT_RESETSYN_INTB0 != null)
		{
			new CheckButtonBindingItem(chkintb0, OPT_RESETSYN_INTB0.getItem("enable"));
		}else{
			chkintb0.dispose();
		}
		if(OPT_RESETSYN_OVERFLOW0 != null)
		{
			new CheckButtonBindingItem(chkTrd0Overflow, OPT_RESETSYN_OVERFLOW0.getItem("enable"));
		}else{
			chkTrd0Overflow.dispose();
		}
		if(OPT_RESETSYN_INTTRD0PRIORITY != null)
		{
			new LabelBindingOption(lbltrd0priority, OPT_RESETSYN_INTTRD0PRIORITY);
			new ComboBindingOption(cmbtrd0priority, OPT_RESETSYN_INTTRD0PRIORITY);
		}else{
			lbltrd0priority.dispose();
			cmbtrd0priority.dispose();
		}
	}
}
