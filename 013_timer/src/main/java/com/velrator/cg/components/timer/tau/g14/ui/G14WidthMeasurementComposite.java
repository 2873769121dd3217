/*
 * Adapts the inherited width measurement panel for unit 0, channels 0 and 1. For those two
 * channels it disposes three inherited widgets and rebuilds the setting group as a four-column
 * grid with an added ELC info label, and only then runs the base initializeUI. All other unit and
 * channel pairs keep the base layout unchanged. The parent composite is stored so the rebuild can
 * subtract one width unit measured from it.
 */
package com.velrator.cg.components.timer.tau.g14.ui;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.timer.TimerUtility;
import com.velrator.cg.components.timer.tau.ip1.MessagesIP1;
import com.velrator.cg.components.timer.tau.ip1.ui.WidthMeasurementComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;

/**
 * G14 width measurement composite. Ui allow configuring parameter for the
 * width measurement function.
 */
public class G14WidthMeasurementComposite extends WidthMeasurementComposite {
	
	/**
	 * Parent passed to the constructor; it is only used to measure the width unit subtracted from
	 * the measurement combo's width hint.
	 */
	Composite composite;
	public G14WidthMeasurementComposite(Composite parent, int style) {
		super(parent, style);
		composite = parent;
	}

	@Override
	protected void initializeUI() {
		// LEVEL0 holds the unit and LEVEL1 holds the channel, both as strings such as "0".
		String unit = getAllocatable().getChannel(ChannelLevel.LEVEL0);
		String channel = getAllocatable().getChannel(ChannelLevel.LEVEL1);
		if (unit.equals("0")) {
			if (channel.equals("0")|| channel.equals("1")){
				redrawWidthMeasurementSettingGroupGUI();
			}
		}
		
		// The rebuild runs first, so any use the base initialization makes of these widget fields
		// reaches the new widgets, not the disposed ones.
		super.initializeUI();
	}
	/**
	 * redraw width measurement setting group GUI
	 */
	private void redrawWidthMeasurementSettingGroupGUI() {
		// The old widgets are disposed before replacements are made; SWT appends new children in
		// creation order, which fixes their grid cells.
		chkNoiseFilter.dispose();
		lblMeasurementSelelct.dispose();
		cmbMeasurementLevelSelelct.dispose();
		// Four columns: the checkbox spans the whole first row, and the label, the two combos and
		// the ELC label fill the second row.
		widthMeasurementSettingGroup.setLayout(new GridLayout(4, false));
		widthMeasurementSettingGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
						true, false, 1, 1));		
		widthMeasurementSettingGroup
				.setText(MessagesIP1.grpWidthMeasurementSetting);

		// checkbox
		chkNoiseFilter = new Button(widthMeasurementSettingGroup, SWT.CHECK);
		GridData chkNoiseFilterCheckData = new GridData(SWT.LEFT, SWT.CENTER, true, false, 4, 1);
		chkNoiseFilterCheckData.widthHint = lengthCheck;
		chkNoiseFilter.setLayoutData(chkNoiseFilterCheckData);

		// label ChangeMeasurement
		lblMeasurementSelelct = new Label(widthMeasurementSettingGroup, SWT.NONE);
		GridData lbllblMeasurementSelelctLableData = new GridData(
				SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Width hints are multiples of lengthUnit; for example, a lengthUnit of 8 gives this label
		// 216 pixels.
		lbllblMeasurementSelelctLableData.widthHint = lengthUnit * 27;
		lblMeasurementSelelct.setLayoutData(lbllblMeasurementSelelctLableData);
		
		// combo ChangeMeasurement 
		cmbMeasurementSelelct = new Combo(widthMeasurementSettingGroup,
				SWT.READ_ONLY);
		GridData cmbMeasurementSelelctComboData = new GridData(
				SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// The combo is eight units wide, less one unit measured from the parent composite.
		cmbMeasurementSelelctComboData.widthHint = lengthUnit * 8 - TimerUtility.getLengthUnit(composite);
		cmbMeasurementSelelct.setLayoutData(cmbMeasurementSelelctComboData);
		
		// combo ChangeMeasurementLevel Select 
		cmbMeasurementLevelSelelct = new Combo(widthMeasurementSettingGroup,
				SWT.READ_ONLY);
		GridData cmbMeasurementLevelSelelctComboData = new GridData(
				SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		cmbMeasurementLevelSelelctComboData.widthHint = lengthCombo;
		// The three-unit indent separates the level combo from the measurement combo.
		cmbMeasurementLevelSelelctComboData.horizontalIndent = lengthUnit* 3;
		cmbMeasurementLevelSelelct.setLayoutData(cmbMeasurementLevelSelelctComboData);
		
		// Label info Select ELC
		lblELCInfo = new Label(widthMeasurementSettingGroup, SWT.NONE);
		// Display.getCurrent returns null off the UI thread, so this rebuild has to run on that
		// thread.
		lblELCInfo.setForeground(Display.getCurrent().getSystemColor(
				SWT.COLOR_LINK_FOREGROUND));	
		GridData lblELCInfoLableData = new GridData(
				SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblELCInfoLableData.widthHint = lengthLabel;
		lblELCInfoLableData.horizontalIndent = lengthUnit* 3;
		lblELCInfo.setLayoutData(lblELCInfoLableData);
		lblELCInfo.setText(MessagesIP1.elcInfo);	
	}		
}
