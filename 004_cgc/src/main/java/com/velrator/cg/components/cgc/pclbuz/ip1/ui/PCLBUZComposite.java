/*
 * Builds the settings page for one PCLBUZ output: one group with used and unused radio buttons,
 * then a group with the output clock label, a read-only combo and an actual value label. The
 * constructor measures localized text to scale every width before the widgets are created.
 * initializeOption binds the combo to the OutputClock option, and initializeUI binds the labels
 * and radios to the OutputClock and OutputUse options.
 */
package com.velrator.cg.components.cgc.pclbuz.ip1.ui;

import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.ComboBindingOption;
import com.velrator.cg.components.codegenerator.composite.LabelBindingOption;
import com.velrator.cg.components.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.cg.components.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;

import java.util.Locale;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

public class PCLBUZComposite extends AbstractComposite {
	
	protected Group grpOutputClockSetting;

	protected Label lblOutputClock;
	protected Label lblActualValue;

	protected Combo cmbOutputClock;
	
	protected Group grpOutputOperationSetting;

	protected Button btnUnused;
	protected Button btnUsed;
	
	/**
	 * Width step in pixels taken from the measured sample text; every widthHint is derived from
	 * it.
	 */
	protected int lengthUnit ;
	
	protected int lblWidth ;
	
	public PCLBUZComposite(Composite parent, int style) {
		super(parent, style);
		this.setLayout(new FillLayout(SWT.HORIZONTAL));

		// The GC measures Messages.lengthUnit in the parent's font and is disposed straight after,
		// because it holds a native resource.
		GC gc = new GC(parent);
		boolean isJa = Locale.getDefault().getLanguage().equals(new Locale("ja").getLanguage());
		// The divisor is 60 for a Japanese default locale and 61 otherwise. For example, text 61
		// px wide outside Japanese gives factor 1.0, so lengthUnit is 6 and lblWidth is 258.
		double zoomFactor = (double) gc.textExtent(Messages.lengthUnit).x / (isJa ? 60 : 61);
		this.lengthUnit = (int)Math.ceil(zoomFactor * 6);
		gc.dispose();

		this.lblWidth = this.lengthUnit*43;
		
		
		// This GridLayout replaces the FillLayout set above, so it is the layout the groups use.
		setLayout(new GridLayout(1,false));
		
		this.preparePCLBUZSetting();
		this.setFocus();
	}

	protected void preparePCLBUZSetting() {

		grpOutputOperationSetting = new Group(this,SWT.NONE);
		// Two columns put the unused and used radios side by side on one row.
		grpOutputOperationSetting.setLayout( new GridLayout(2,false));
		grpOutputOperationSetting.setLayoutData(new GridData(SWT.FILL,SWT.FILL,true,false,1,1));
		grpOutputOperationSetting.setText(Messages.grpOutputClockOperationSetting);

		btnUnused = new Button(grpOutputOperationSetting,SWT.RADIO);
		final GridData btnUnusedGD = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		btnUnusedGD.horizontalIndent = 15;
		btnUnusedGD.widthHint = lblWidth;
		btnUnused.setLayoutData(btnUnusedGD);
		
		btnUsed = new Button(grpOutputOperationSetting,SWT.RADIO);

		grpOutputClockSetting = new Group(this, SWT.NONE);
		// Three columns: clock label, combo, actual value label.
		grpOutputClockSetting.setLayout(new GridLayout(3, false));
		grpOutputClockSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpOutputClockSetting.setText(Messages.grpOutputClockSetting);
	
		lblOutputClock = new Label(grpOutputClockSetting, SWT.NONE);
		GridData gdLblOutputClock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblOutputClock.widthHint = this.lblWidth;
		gdLblOutputClock.horizontalIndent = 15;
		lblOutputClock.setLayoutData(gdLblOutputClock);
		cmbOutputClock = new Combo(grpOutputClockSetting, SWT.READ_ONLY);
		GridData gdCmbSampleClock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// The combo is 90 px narrower than the labels, for example 168 when lblWidth is 258.
		gdCmbSampleClock.widthHint = this.lblWidth - 90;
		cmbOutputClock.setLayoutData(gdCmbSampleClock);
		cmbOutputClock.select(0);
		lblActualValue = new Label(grpOutputClockSetting, SWT.NONE);
		GridData gdLblActualValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblActualValue.horizontalIndent = 15;
		gdLblActualValue.widthHint = this.lblWidth;
		lblActualValue.setLayoutData(gdLblActualValue);
		// Shows the Hz unit text until a binding updates the label.
		lblActualValue.setText(Messages.lblHz);

	}
	
	protected void initializeUI() {
		IAllocatableOptionSource options = this.getAllocatable().getAdapter(IAllocatableOptionSource.class);
		// The label shows the option's text, and the actual value label's enabled state follows
		// the option.
		new LabelBindingOption(lblOutputClock, options.getOption("OutputClock"));
		new LabelEnableBindingToOptionEnable(lblActualValue, options.getOption("OutputClock"));
		// Each radio is bound to one item of OutputUse, so choosing a radio selects that item.
		new RadioButtonBindingItem(btnUnused, options.getOption("OutputUse").getItem("unused")); 
		new RadioButtonBindingItem(btnUsed, options.getOption("OutputUse").getItem("used")); 

	}

	protected void deinitializeOption() {
		
	}

	protected void deinitializeUI() {
		
	}

	protected void initializeOption() {
		IAllocatableOptionSource options = this.getAllocatable().getAdapter(IAllocatableOptionSource.class);
		// The combo's entries and selection come from the OutputClock option.
		new ComboBindingOption(cmbOutputClock, options.getOption("OutputClock"));
	}

}
