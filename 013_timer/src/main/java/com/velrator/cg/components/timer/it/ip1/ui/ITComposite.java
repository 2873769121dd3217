/*
 * Builds the SWT settings page for the interval timer. It holds a used/unused radio pair, an
 * interval group with a value text, unit combo and actual-value label, and an interrupt group with
 * an enable checkbox and priority combo. The constructor measures a localized caption to scale all
 * widths, then creates the three groups; their creation order is their top-to-bottom order in the
 * one-column main layout. Widgets are created unbound. initializeUI later ties each one to an
 * option or item of the allocatable, so it depends on the constructor having filled every widget
 * field. An absent option leaves its widgets without a binding.
 */
package com.velrator.cg.components.timer.it.ip1.ui;

import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.cg.components.codegenerator.composite.ComboBindingOption;
import com.velrator.cg.components.codegenerator.composite.LabelBindingOption;
import com.velrator.cg.components.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.cg.components.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.cg.components.codegenerator.composite.TextBindingItem;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IDynamicItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.timer.it.Messages;

import java.util.Locale;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class ITComposite extends AbstractComposite{
    
    protected String firstColWidthStr = Messages.grpTimerSetting;
    protected String cmbUnitStr = Messages.unit;
    /**
     * These are placeholder widths. The constructor replaces firstColWidth, cmbWidth and
     * firstWidth with values derived from measured text.
     */
    protected int firstColWidth = 100;
    protected int cmbHorizontalIndent = 15;
    protected int cmbWidth = 220;
    protected int firstWidth = 100;
    
    protected Group grpTimerValueSetting;
    protected Group grpInterrupt;

    
    protected Label lblTimerValue;
    protected Label lblTimerActValue;
    protected Label lblIntPriority;
 
    protected Combo cmbClockSrc;
    protected Combo cmbUnit;

    protected Combo cmbIntPriority;

    protected Text txtTimerValue;
   
    protected Button chkEnInterrupt;
    /**
     * Kept in a field because initializeUI assigns it; the two radio buttons are bound to its
     * unused and used items.
     */
    private IOption itOperationMode;
    protected Group itOperationSettingGroup;
    protected Button unused;
    protected Button used;

    /**
     * Composite Constructor
     * @param parent
     * @param style
     */
    public ITComposite(Composite parent, int style) {
        super(parent, style);
        
        // The GC is needed only to measure text. It holds a native resource, so it is disposed as
        // soon as the widths are computed.
        GC gc = new GC(parent);
        Locale locale = Locale.getDefault();
        boolean isJa = locale.getLanguage().equals((new Locale("ja")).getLanguage());
        // Example: a caption 122 px wide in a non-Japanese locale gives 122 / 61 = 2.0, so
        // firstColWidth = ceil(2.0 × 8) = 16, cmbWidth = 240 and firstWidth = 224. A Japanese
        // default locale divides by 60 instead.
        double textMeasureBuf = (double)gc.textExtent(Messages.grpTimerSetting).x/(isJa?60:61);
        this.firstColWidth = (int)Math.ceil(textMeasureBuf*8);
        this.cmbWidth = this.firstColWidth * 15;
        gc.dispose();  
        
        // firstWidth is the width hint for the first column of all three groups: the unused radio,
        // the interval label and the priority label.
        this.firstWidth = 14*this.firstColWidth;
        
        // One column, so each group is stacked below the previous one in creation order.
        GridLayout gplMain = new GridLayout(1, false);
        this.setLayout(gplMain);
        
        //check buttons used/unused
        itOperationSettingGrp(this,SWT.NONE);
        
        // Create the Timer Main Group
        createIntervalTimerGrp(this,SWT.NONE);
                
        //Create the Interrup Group
        createInterruptGrp(this, SWT.NONE);
    }

    protected void itOperationSettingGrp(Composite parent, int style){
        // Operation Setting
        this.itOperationSettingGroup = new Group(parent, style);
        this.itOperationSettingGroup.setLayout(new GridLayout(2, false));
        this.itOperationSettingGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        this.itOperationSettingGroup.setText(Messages.itOperationSetting);     
        
        // Operation Setting
        this.unused = new Button(this.itOperationSettingGroup, SWT.RADIO);
        // The unused radio starts selected, so the page shows unused before any binding is
        // attached.
        GridData gdUnUsed = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdUnUsed.widthHint = this.firstWidth;
        this.unused.setLayoutData(gdUnUsed);
        this.unused.setSelection(true);
        this.unused.setText(Messages.unused);
        this.used = new Button(this.itOperationSettingGroup, SWT.RADIO);
        // The used radio grabs the remaining horizontal space of the two-column group.
        this.used.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
        this.used.setText(Messages.used);
    }
    
    protected void createIntervalTimerGrp(Composite parent, int style){
        // Grp: IT Timer Settings
        this.grpTimerValueSetting = new Group(parent, style);
        // Four columns hold the label, value text, unit combo and actual-value label on one row.
        GridLayout glgrpTimerRDCountMode = new GridLayout(4, false);
        this.grpTimerValueSetting.setLayout(glgrpTimerRDCountMode);
        this.grpTimerValueSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        this.grpTimerValueSetting.setText(Messages.grpTimerSetting);

        // Lab: Interval Value
        this.lblTimerValue = new Label(this.grpTimerValueSetting, SWT.NONE);
        GridData gdllblTimerValue = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdllblTimerValue.widthHint = this.firstWidth;
        this.lblTimerValue.setLayoutData(gdllblTimerValue);

        // Text: IT Value text
        this.txtTimerValue = new Text(this.grpTimerValueSetting, SWT.BORDER);
        GridData gdtxtTimerValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // With cmbWidth 240 the text is 120 px wide. The unit combo is indented 40 and is 60 wide,
        // and the actual-value label is indented 24 and is 60 wide.
        gdtxtTimerValue.widthHint = this.cmbWidth/2;
        this.txtTimerValue.setLayoutData(gdtxtTimerValue);
        // This text is shown until initializeUI binds the field to the intervalValueText item.
        this.txtTimerValue.setText("100");

        // Combo: Interval Value's unit <option>
        this.cmbUnit = new Combo(this.grpTimerValueSetting, SWT.READ_ONLY);
        GridData gdcmbUnit = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdcmbUnit.horizontalIndent = this.cmbWidth/6;
        gdcmbUnit.widthHint = this.cmbWidth/4;
        this.cmbUnit.setLayoutData(gdcmbUnit);
        
        // Lab: actual value
        this.lblTimerActValue = new Label(this.grpTimerValueSetting, SWT.NONE);
        GridData gdlblTimerActValue = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
        gdlblTimerActValue.horizontalIndent = this.cmbWidth/10;
        gdlblTimerActValue.widthHint = this.cmbWidth/4;
        this.lblTimerActValue.setLayoutData(gdlblTimerActValue);
        this.lblTimerActValue.setText(Messages.lblActualValue);
        // Display.getCurrent() returns a display only on the UI thread, so the composite must be
        // built there.
        this.lblTimerActValue.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_LINK_FOREGROUND));
        
    }
    
    protected void createInterruptGrp(Composite parent, int style){
        // Grp: Interrup Settings
        this.grpInterrupt = new Group(parent, style);
        // Three columns: the checkbox spans all three on its own row, followed by a row with the
        // label, the combo and a filler label.
        GridLayout glgrpInterrupt = new GridLayout(3, false);
        this.grpInterrupt.setLayout(glgrpInterrupt);
        this.grpInterrupt.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        this.grpInterrupt.setText(Messages.grpInterruptSetting);
        
        // Check: enable
        this.chkEnInterrupt = new Button(this.grpInterrupt, SWT.CHECK);
        this.chkEnInterrupt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1));        
        
        // Lab: Priority
        this.lblIntPriority = new Label(this.grpInterrupt, SWT.NONE);
        GridData gdlblpriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdlblpriority.widthHint = this.firstWidth;
        this.lblIntPriority.setLayoutData(gdlblpriority);
        
        // Combo: Priority 
        this.cmbIntPriority = new Combo(this.grpInterrupt, SWT.READ_ONLY);
        GridData gdcmbIntPriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcmbIntPriority.widthHint = this.cmbWidth;
        this.cmbIntPriority.setLayoutData(gdcmbIntPriority);
    
        // The empty label fills the third cell of the priority row so the grid row is complete.
        new Label(this.grpInterrupt, SWT.NONE);
    }
    
    @Override
    protected void initializeOption() {

        
    }

    @Override
    protected void initializeUI() {
        // Options are looked up by id on the allocatable. Each lookup may return null, and each
        // binding is created only when its option exists.
        IAllocatableOptionSource opts = this.getAllocatable().getAdapter(IAllocatableOptionSource.class);
        IOption optTimerValue = opts.getOption("IntervalValue");
        IOption optUnit = opts.getOption("IntervalUnit");
        IOption optEnInterrupt = opts.getOption("InterruptEnable");
        IOption optPriority = opts.getOption("Priority");
        itOperationMode = opts.getOption("itOperationSetting");
        if(itOperationMode != null){
            // Each radio is bound to its own item of the itOperationSetting option.
            new RadioButtonBindingItem(unused, itOperationMode.getItem("unused"));
            new RadioButtonBindingItem(used, itOperationMode.getItem("used"));
        }
        if(optTimerValue != null){
            new LabelBindingOption(lblTimerValue, optTimerValue);
            // The text and the actual-value label bind to the same intervalValueText item, which
            // must be an IDynamicItem for the cast to succeed.
            new TextBindingItem(txtTimerValue, (IDynamicItem)optTimerValue.getItem("intervalValueText"));
            new LabelTextBindingToItemActualValue(lblTimerActValue, optTimerValue.getItem("intervalValueText"));
        }
        
        if(optUnit != null){
            // The binding objects are held only in locals, hence the suppressed unused warnings.
            @SuppressWarnings("unused")
            ComboBindingOption cbbCyclePattern = 
                new ComboBindingOption(this.cmbUnit, optUnit);
        }

        if(optEnInterrupt != null){
            @SuppressWarnings("unused")
            CheckButtonBindingItem cbbInterruptCheck = 
                new CheckButtonBindingItem(this.chkEnInterrupt, optEnInterrupt.getItem("enable"));
        }
        
        if(optPriority != null){
            // The same priority option is bound to both the label and the combo.
            LabelBindingOption lblPriority= 
                new LabelBindingOption(this.lblIntPriority, optPriority);
            @SuppressWarnings("unused")
            ComboBindingOption cbbPriority = 
                new ComboBindingOption(this.cmbIntPriority, optPriority);
        }
    }
 
    @Override
    protected void deinitializeUI() {


        
    }

    @Override
    protected void deinitializeOption() {


        
    }
}
