/*
 * Lays out the RL78/L13 clock output/buzzer settings panel in SWT and ties its widgets to the
 * allocatable's options. preparePCLBUZSetting builds two groups on this composite. The first holds
 * one row of 'Do not use' and 'Use' radio buttons. The second holds one row with a label, a
 * read-only combo, an actual-value text box and a Hz label. initializeUI then gets the
 * allocatable's option source and binds those same widgets to the OutputUse and OutputClock
 * options, so it expects the widgets to have been created already.
 */
package com.velrator.cg.components.cgc.pclbuz.l13.ui;

import com.velrator.cg.components.cgc.pclbuz.ip1.ui.Messages;
import com.velrator.cg.components.cgc.pclbuz.ip1.ui.PCLBUZComposite;
import com.velrator.cg.components.codegenerator.composite.LabelBindingOption;
import com.velrator.cg.components.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.cg.components.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.cg.components.codegenerator.composite.TextEnableBindingToOptionEnable;
import com.velrator.cg.components.codegenerator.composite.TextTextBindingToOptionActualValue;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Composite layout of RL78/L13 PCLBUZ UI
 * 
 *
 */
public class L13PCLBUZComposite extends PCLBUZComposite {
	
	/**
	 * Text box for the actual output clock value, declared here because this layout adds it beside
	 * the combo; initializeUI binds both its enabled state and its text to the OutputClock option.
	 */
	protected Text texActualValue;

	/**
	 * Constructor of Composite
	 * @param parent
	 * @param style
	 */
	public L13PCLBUZComposite(Composite parent, int style) {
		super(parent, style);	
	}

	@Override
	protected void  preparePCLBUZSetting(){
		
		// create layout of 'grpOutputOperationSetting'.
		grpOutputOperationSetting = new Group(this,SWT.NONE);
		// Two columns, so the two radio buttons created below share a single row.
		grpOutputOperationSetting.setLayout(new GridLayout(2,false));
		grpOutputOperationSetting.setLayoutData(new GridData(SWT.FILL,SWT.FILL,true,false,1,1));
		grpOutputOperationSetting.setText(Messages.grpOutputClockOperationSetting);
		
		//create radio button 'Do not use' and 'Use'. and set their layout.
		btnUnused = new Button(grpOutputOperationSetting,SWT.RADIO);
		GridData btnUnusedGD=new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1)	;
		// An indent of two length units and a width hint of lblWidth line this button up with
		// lblOutputClock in the group below, which uses the same indent and width.
		btnUnusedGD.horizontalIndent = 2*lengthUnit;
		btnUnusedGD.widthHint = lblWidth;
		btnUnused.setLayoutData(btnUnusedGD);
		
		btnUsed = new Button(grpOutputOperationSetting,SWT.RADIO);
		
		//create layout of 'grpOutputClockSetting'.
		grpOutputClockSetting = new Group(this,SWT.NONE);
		// Four columns hold the label, combo, text box and Hz label in one row, in the order they
		// are created.
		grpOutputClockSetting.setLayout(new GridLayout(4,false));
		grpOutputClockSetting.setLayoutData(new GridData(SWT.FILL,SWT.FILL,true,false,1,1));
		grpOutputClockSetting.setText(Messages.grpOutputClockSetting);
		
		// create label, combo, texttext for 'grpOutputClockSetting'. and set their layout.
		lblOutputClock = new Label(grpOutputClockSetting,SWT.NONE);
		GridData gdLblOutputClock=new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1)	;
		gdLblOutputClock.widthHint =   lblWidth;
		gdLblOutputClock.horizontalIndent = 2*lengthUnit ;
		lblOutputClock.setLayoutData(gdLblOutputClock);
		
		cmbOutputClock = new Combo(grpOutputClockSetting,SWT.READ_ONLY);
		GridData gdCmbSampleClock = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		// The combo is twice as wide as the actual-value text box: 22 length units against 11.
		gdCmbSampleClock.widthHint = 22*lengthUnit;
		cmbOutputClock.setLayoutData(gdCmbSampleClock);
		cmbOutputClock.select(0);
		
		texActualValue = new Text(grpOutputClockSetting,SWT.BORDER);
		GridData gdtexActualValue = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		gdtexActualValue.horizontalIndent = 2*lengthUnit;
		gdtexActualValue.widthHint = 11*lengthUnit;
		texActualValue.setLayoutData(gdtexActualValue);
		
		lblActualValue =new Label(grpOutputClockSetting,SWT.NONE);
		GridData gdLblActualValue=new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		gdLblActualValue.horizontalIndent = 2*lengthUnit;
		gdLblActualValue.widthHint =   lblWidth;
		lblActualValue.setLayoutData(gdLblActualValue);
		// lblOutputClock gets no text in this method; it is tied to the OutputClock option in
		// initializeUI instead.
		lblActualValue.setText(Messages.lblHz);
	}
	
	
	@Override
	protected void initializeUI() {
		// Every binding below reads from this one option source: OutputClock is looked up for four
		// bindings and OutputUse for two.
		IAllocatableOptionSource options = this.getAllocatable().getAdapter(IAllocatableOptionSource.class);
		// bind the widgets to options 'OutputClock' and 'OutputUse'
		new LabelBindingOption(lblOutputClock,options.getOption("OutputClock"));		
		// The Hz label and the text box both follow the enabled state of OutputClock, so they are
		// enabled or disabled together with that option.
		new LabelEnableBindingToOptionEnable(lblActualValue,options.getOption("OutputClock"));

		new TextEnableBindingToOptionEnable(texActualValue,options.getOption("OutputClock"));
		
		// Each radio button is tied to a single item of OutputUse, 'unused' or 'used'.
		new RadioButtonBindingItem(btnUnused,options.getOption("OutputUse").getItem("unused"));
		new RadioButtonBindingItem(btnUsed,options.getOption("OutputUse").getItem("used"));
		
		// Besides its enabled state, the text box content is bound to the OutputClock option's
		// actual value.
		new TextTextBindingToOptionActualValue(texActualValue,options.getOption("OutputClock"));
	}
}
