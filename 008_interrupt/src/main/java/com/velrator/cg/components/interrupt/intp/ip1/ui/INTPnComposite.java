/*
 * Lays out one interrupt channel's settings as a five-column row inside a titled group: an enable
 * check box, then a label and read-only combo for the detection type, then another label and combo
 * for priority. Widths scale with the measured width of a localized sample string, so the row
 * keeps its proportions under different fonts. After construction, initializeOption must run
 * before initializeUI, because the bindings created there read the three option fields that
 * initializeOption fills from the allocatable's option source.
 */
package com.velrator.cg.components.interrupt.intp.ip1.ui;

import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.cg.components.codegenerator.composite.ComboBindingOption;
import com.velrator.cg.components.codegenerator.composite.LabelBindingOption;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.interrupt.intp.ip1.IP1Constants;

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

public class INTPnComposite extends AbstractComposite
{
	/**
	 * Filled by initializeOption and null until then.
	 */
	private IOption optINTP;
	private IOption optINTPType;
	private IOption optPriority;

	protected Button btnIntpn;
	protected Label lblDetectType;
	protected Combo comboDetectType;
	protected Label lblPriority;
	protected Combo comboPriority;
	
	protected Group grpIntpnSetting;
	protected int lengthUnit;
	protected int lblWidth;

	public INTPnComposite(Composite parent, int style)
	{
		super(parent, style);
		
		// Measures the localized sample text with a temporary graphics context, which holds a
		// native resource and is disposed once the width is read. The divisor is 60 under a
		// Japanese default locale and 61 otherwise. Example: a width of 122 pixels on a
		// non-Japanese locale gives a factor of 2.0, so lengthUnit is ceil(12.0) = 12, lblWidth is
		// 180 and the check box width is 132.
		GC gc = new GC(parent);
		boolean isJa = (Locale.getDefault().getLanguage().equals(new Locale("ja").getLanguage())); 
		double zoomFactor = ((double)gc.textExtent(Messages.lengthUnit).x) / (isJa ? 60 : 61);
		lengthUnit = (int) Math.ceil(zoomFactor * 6);
		gc.dispose();
		
		lblWidth = lengthUnit * 15;
		
		GridLayout gridLayout = new GridLayout(1, false);
		// Zero margins let the group's own border set the spacing around the row.
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		setLayout(gridLayout);
		
		// Fills horizontally but not vertically, so each channel panel takes the parent's full
		// width but only its own height.
		setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));

		
		grpIntpnSetting = new Group(this, SWT.NONE);
		grpIntpnSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpIntpnSetting.setText(Messages.grpINTPSetting);
		GridLayout glgrpIntpnSetting = new GridLayout(5, false);
		grpIntpnSetting.setLayout(glgrpIntpnSetting);

		btnIntpn = new Button(grpIntpnSetting, SWT.CHECK);
		GridData gdbtnIntpn = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdbtnIntpn.widthHint = lengthUnit * 11;
		btnIntpn.setLayoutData(gdbtnIntpn);
		btnIntpn.setText("INTP#n");

		lblDetectType = new Label(grpIntpnSetting, SWT.RIGHT);
		GridData gdlblDetectType = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblDetectType.widthHint = lblWidth;
		gdlblDetectType.horizontalIndent = 11;
		lblDetectType.setLayoutData(gdlblDetectType);
		lblDetectType.setText("Detection type");

		comboDetectType = new Combo(grpIntpnSetting, SWT.READ_ONLY);
		GridData gdcomboDetectType = new GridData(SWT.FILL, SWT.BOTTOM, false, false, 1, 1);
		gdcomboDetectType.widthHint = lblWidth;
		gdcomboDetectType.horizontalIndent = 15;
		comboDetectType.setLayoutData(gdcomboDetectType);

		lblPriority = new Label(grpIntpnSetting, SWT.RIGHT);
		GridData gdLblPriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdLblPriority.widthHint = lblWidth;
		lblPriority.setLayoutData(gdLblPriority);
		lblPriority.setText("Priority");

		comboPriority = new Combo(grpIntpnSetting, SWT.READ_ONLY);
		GridData gdcomboPriority = new GridData(SWT.FILL, SWT.BOTTOM, false, false, 1, 1);
		gdcomboPriority.widthHint = lblWidth;
		gdcomboPriority.horizontalIndent = 20;
		comboPriority.setLayoutData(gdcomboPriority);

	}

	protected void initializeOption()
	{
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		optINTP = options.getOption(IP1Constants.OPTIONENABLEINTP);
		optINTPType = options.getOption(IP1Constants.OPTIONINTPTYPE);
		optPriority = options.getOption(IP1Constants.OPTIONPRIORITY);

	}

	/**
	 * Ties the check box to the enable item of the enable option, and each label and combo pair to
	 * the detection type or priority option read in initializeOption.
	 */
	protected void initializeUI()
	{
		new CheckButtonBindingItem(btnIntpn, optINTP.getItem(IP1Constants.ITEMENABLE));

		new LabelBindingOption(lblDetectType, optINTPType);
		new ComboBindingOption(comboDetectType, optINTPType);

		new LabelBindingOption(lblPriority, optPriority);
		new ComboBindingOption(comboPriority, optPriority);

	}

	/**
	 * Nothing is released here; the binding objects created in initializeUI are not kept in
	 * fields.
	 */
	protected void deinitializeOption()
	{

	}

	protected void deinitializeUI()
	{

	}

}
