/*
 * Shows one port pin as a titled group. The group holds radio buttons for unused, input and
 * output, plus check boxes for pull-up, TTL buffer, N-channel and Output1. initializeOption looks
 * up the pin's options by name, and initializeUI binds each widget to an option item and then
 * hides widgets whose option or item is absent, so initializeOption must run first. Public setters
 * change option selections directly and do nothing for options the pin lacks. Spacing scales with
 * lengthUnit, derived from the measured width of a reference string.
 */
package com.velrator.cg.components.port.ip1.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.cg.components.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.port.ip1.MessagesIP1;
import com.velrator.cg.components.port.ip1.PortItem;

import java.util.Locale;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

public class PortItemComposite extends AbstractComposite {
    /*
     * constant value
     */
    protected static final String FALSE = "false";

    protected static final int NUM_1 = 1;

    /**
     * Must be present, because initializeUI and setInOutControl use it without a null test. The
     * other options may be null when the pin lacks them.
     */
    protected IOption optUseStatus;
    private IOption optPullup;
    private IOption optTTLbuffer;
    /**
     * No widget is bound to this option; it changes only through setOptInputBuffer.
     */
    private IOption optInputBuffer;
    private IOption optNch;
    private IOption optOutput1;

    /*
     * UI Component
     */
    protected Group grpPnn;
    protected Button rdoUnused;
    protected Button rdoIn;
    protected Button rdoOut;
    protected Button chkPullUp;
    protected Button chkTTLbuffer;
    protected Button chkNch;
    protected Button chkOut1;
    
    protected int lengthUnit;

    /**
     * Constructor Method
     */
    public PortItemComposite(final Composite parent, final int style) {
        // The style argument is not forwarded; this composite is always created with SWT.NONE.
        super(parent, SWT.NONE);
        
        GC gc = new GC(parent);
        boolean isJa = Locale.getDefault().getLanguage().equals(new Locale("ja").getLanguage()); //$NON-NLS-1$
        // Uses the same scaling as PortComposite: the width is divided by 60 (Japanese locale) or
        // 61, multiplied by 8 and rounded up, so 61 pixels gives 8.
        double zoomFactor = gc.textExtent(MessagesIP1.lengthUnit).x / (isJa ? 60.0 : 61.0);
        this.lengthUnit = (int) Math.ceil(zoomFactor * 8);
        gc.dispose();
        
        this.setLayout(new GridLayout(NUM_1, false));
        final GridData gdPortItem = new GridData(SWT.FILL, SWT.TOP, true, false, NUM_1, NUM_1);
        this.setLayoutData(gdPortItem);

        this.grpPnn = new Group(this, SWT.NONE);
        grpPnn.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

        // Fourteen columns, so the seven buttons and seven empty labels fill exactly one row.
        GridLayout glgrpPnn = new GridLayout(14, false);
        // The gap between controls is 6 length units, e.g. 48 pixels when lengthUnit is 8.
        glgrpPnn.horizontalSpacing = 6 * lengthUnit;
        grpPnn.setLayout(glgrpPnn);

        this.rdoUnused = new Button(grpPnn, SWT.RADIO);
        this.rdoUnused.setText(MessagesIP1.portItemCompositerdoUnusedtext);
        this.rdoUnused.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));

        this.rdoIn = new Button(grpPnn, SWT.RADIO);
        this.rdoIn.setText(MessagesIP1.portIn);
        this.rdoIn.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));

        this.rdoOut = new Button(grpPnn, SWT.RADIO);
        this.rdoOut.setText(MessagesIP1.portOut);
        this.rdoOut.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));

        this.chkPullUp = new Button(grpPnn, SWT.CHECK);
        this.chkPullUp.setText(MessagesIP1.portPullUp);
        this.chkPullUp.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));

        this.chkTTLbuffer = new Button(grpPnn, SWT.CHECK);
        this.chkTTLbuffer.setText(MessagesIP1.portttlBuffer);
        this.chkTTLbuffer.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));

        this.chkNch = new Button(grpPnn, SWT.CHECK);
        this.chkNch.setText(MessagesIP1.portNChan);
        this.chkNch.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));

        this.chkOut1 = new Button(grpPnn, SWT.CHECK);
        // Disabled, so the Output1 check shows the bound option state but the user cannot change
        // it.
        this.chkOut1.setEnabled(false);
        this.chkOut1.setText(MessagesIP1.portOut1);
        this.chkOut1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
        
        // These placeholder labels fill the remaining seven cells of the fourteen-column row.
        new Label(grpPnn, SWT.NONE);
        new Label(grpPnn, SWT.NONE);
        new Label(grpPnn, SWT.NONE);
        new Label(grpPnn, SWT.NONE);
        new Label(grpPnn, SWT.NONE);
        new Label(grpPnn, SWT.NONE);
        new Label(grpPnn, SWT.NONE);
    }

    /*
     * Initialize Option
     */
    @Override
    protected void initializeOption() {
        final IAllocatableOptionSource options =
            this.getAllocatable().getAdapter(
                    IAllocatableOptionSource.class);

        // The setters and set*Control methods test the non-UseStatus fields for null, treating a
        // null as an option this pin lacks.
        this.optUseStatus = options.getOption("UseStatus");
        this.optPullup = options.getOption("Pullup");
        this.optTTLbuffer = options.getOption("TTLbuffer");
        this.optInputBuffer = options.getOption("Inputbuffer");
        this.optNch = options.getOption("Nch");
        this.optOutput1 = options.getOption("Output1");
    }

    /*
     * Deinitialize Option
     */
    @Override
    protected void deinitializeOption() {
    }

    /*
     * Initialize UI
     */
    @Override
    protected void initializeUI() {
        // Each radio button is tied to one item of the UseStatus option.
        new RadioButtonBindingItem(this.rdoUnused, this.optUseStatus.getItem("Unuse"));
        new RadioButtonBindingItem(this.rdoIn, this.optUseStatus.getItem("In"));
        new RadioButtonBindingItem(this.rdoOut, this.optUseStatus.getItem("Out"));
        // Check boxes are bound only for options that exist; the set*Control methods then hide the
        // unbound ones.
        if(this.optPullup != null) {
            new CheckButtonBindingItem(this.chkPullUp, this.optPullup.getItem("PullupUse"));
        }
        if(this.optTTLbuffer != null) {
            new CheckButtonBindingItem(this.chkTTLbuffer, this.optTTLbuffer.getItem("TTLbufferUse"));            
        }
        if(this.optNch != null) {
            new CheckButtonBindingItem(this.chkNch, this.optNch.getItem("NchUse"));
        }
        if(this.optOutput1 != null) {
            new CheckButtonBindingItem(this.chkOut1, this.optOutput1.getItem("Output1Use"));
        }
        // Visibility is adjusted after binding, once every option field has been read.
        setpingroup();
    }

    /*
     * Deinitialize UI
     */
    @Override
    protected void deinitializeUI() {
    }

    /*
     * setpingroup
     */
    protected void setpingroup(){
        final Allocatable portitemAllocatable = this.getAllocatable();
        // The group gets the pin's name as its title only when the allocatable is a PortItem;
        // otherwise the title stays blank.
        if (portitemAllocatable instanceof PortItem) {
            this.grpPnn.setText(this.getAllocatable().getName());
        }
        setInOutControl();
        setPullupControl();
        setTTLbufferControl();
        setNchControl();
    }

    /*
     * setInOutControl
     */
    protected void setInOutControl(){        
        // Without an Out item, both the Out radio and the Output1 check are hidden. The else
        // branch means In is hidden only when Out exists, and Unused always stays visible.
        if (this.optUseStatus.getItem("Out") == null) {
            this.rdoOut.setVisible(false);
            this.chkOut1.setVisible(false);
        } else if (this.optUseStatus.getItem("In") == null) {
            this.rdoIn.setVisible(false);
        }
    }

    /*
     * setPullupControl
     */
    protected void setPullupControl(){
        if(this.optPullup == null) {
            this.chkPullUp.setVisible(false);
        }
    }

    /*
     * setTTLbufferControl
     */
    protected void setTTLbufferControl(){
        if(this.optTTLbuffer == null) {
            this.chkTTLbuffer.setVisible(false);
        }
    }

    /*
     * setNchControl
     */
    protected void setNchControl(){
        if(this.optNch == null){
            this.chkNch.setVisible(false);
        }
    }
    
    /*
     * setOptUseStatus
     */
    public void setOptUseStatus(String itemId){
        // Falls back to Unuse when the item is absent: asking for Out on a pin whose UseStatus has
        // no Out item selects Unuse.
        if (this.optUseStatus.getItem(itemId) != null) {
            this.optUseStatus.setSelection(itemId);
        } else {
            this.optUseStatus.setSelection("Unuse");
        }
    }
    
    /**
     * The call is ignored when the pin has no Pullup option; the setters below follow the same
     * rule for their own options.
     */
    public void setOptPullup(String itemId){
        if (this.optPullup != null) {
             this.optPullup.setSelection(itemId);
        }
    }
    
    public void setOptTTLbuffer(String itemId){
        if (this.optTTLbuffer != null) {
             this.optTTLbuffer.setSelection(itemId);
        }
    }
    
    public void setOptInputBuffer(String itemId){
        if (this.optInputBuffer != null) {
             this.optInputBuffer.setSelection(itemId);
        }
    }
    
    public void setOptNch(String itemId){
        if (this.optNch != null) {
             this.optNch.setSelection(itemId);
        }
    }
    
    public void setOptOutput1(String itemId){
        if (this.optOutput1 != null) {
             this.optOutput1.setSelection(itemId);
        }
    }
    
}
