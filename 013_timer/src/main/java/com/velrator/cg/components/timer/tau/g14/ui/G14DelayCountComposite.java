/*
 * Rebuilds the delay-count time-setting group in a five-column grid for unit 0, channels 0 and 1,
 * and otherwise keeps the inherited layout. initializeUI reads unit and channel from the
 * allocatable and, when they match, calls redrawDelayCountTimeSettingGroupGUI before the inherited
 * initializeUI. That inherited step therefore works on whichever widget fields are current at that
 * point.
 */
package com.velrator.cg.components.timer.tau.g14.ui;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.timer.tau.ip1.MessagesIP1;
import com.velrator.cg.components.timer.tau.ip1.ui.DelayCountComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class G14DelayCountComposite extends DelayCountComposite{

	public G14DelayCountComposite(Composite parent, int style) {
		super(parent, style);

	}
	
	@Override
	protected void initializeUI() {
		
		// LEVEL0 gives the unit and LEVEL1 the channel; both are compared as exact strings, so
		// they must be non-null.
		String unit = getAllocatable().getChannel(ChannelLevel.LEVEL0);
		String channel = getAllocatable().getChannel(ChannelLevel.LEVEL1);	
		// Unit "0" with channel "1" is rebuilt, while unit "0" with channel "2" or unit "1" with
		// channel "0" keeps the inherited layout.
		if ((unit.equals("0"))
				&& ((channel.equals("0")) || (channel
						.equals("1")))) {
			redrawDelayCountTimeSettingGroupGUI();
		}
		// Runs in every case, and after any rebuild, so it sees the recreated widgets.
		super.initializeUI();
	}
	
	/**
	 * Disposes eight inherited widgets and creates ten in a new order. SWT grids place children in
	 * creation order, so the new ones follow any children still left in the group.
	 */
	private void redrawDelayCountTimeSettingGroupGUI() {
		
		chkNoiseFilter.dispose();
		lblEdgeSelect.dispose();
		cmbEdgeSelect.dispose();
		lblDelayTimeValue.dispose();
		txtDelayTimeValue.dispose();
		cmbDelayTimeUnit.dispose();
		lblDelayTimeValueActualVal.dispose();
		chkStartTrigger.dispose();
		
		// Each row's spans add up to 5: noise filter 5; edge label 1, event combo 1, edge combo 2,
		// info label 1; delay label 2, text 1, unit combo 1, actual-value label 1; start trigger
		// 5.
		delayCountTimeSettingGroup.setLayout(new GridLayout(5, false));
		delayCountTimeSettingGroup.setLayoutData(new GridData(
				SWT.FILL, SWT.FILL, true, false, 1, 1));
		delayCountTimeSettingGroup.setText(MessagesIP1.grpDelayCountTimeSetting);
				
		chkNoiseFilter = new Button(delayCountTimeSettingGroup, SWT.CHECK);
		GridData chkNoiseFilterCheckData = new GridData(SWT.LEFT,
				SWT.CENTER, true, false, 5, 1);
		chkNoiseFilterCheckData.widthHint = lengthCheck;
		chkNoiseFilter.setLayoutData(chkNoiseFilterCheckData);

		lblEdgeSelect = new Label(delayCountTimeSettingGroup, SWT.NONE);
		GridData lblEdgeSelectLableData = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		// Widths are multiples of lengthUnit: 28 units for this label and 8 for the event combo.
		lblEdgeSelectLableData.widthHint = lengthUnit * 28;
		lblEdgeSelect.setLayoutData(lblEdgeSelectLableData);
		
		cmbEventSelect = new Combo(delayCountTimeSettingGroup, SWT.READ_ONLY);
		GridData cmbEventSelectComboData = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		cmbEventSelectComboData.widthHint = lengthUnit * 8;
		cmbEventSelect.setLayoutData(cmbEventSelectComboData);
		
		cmbEdgeSelect = new Combo(delayCountTimeSettingGroup, SWT.READ_ONLY);
		GridData cmbEdgeSelectComboData = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 2, 1);
		cmbEdgeSelectComboData.widthHint = lengthCombo;
		cmbEdgeSelect.setLayoutData(cmbEdgeSelectComboData);
		
		lblELCInfo = new Label(delayCountTimeSettingGroup, SWT.NONE);
		// The foreground is taken from the current display's system colors by numeric index, so
		// this must run on the UI thread.
		lblELCInfo.setForeground(Display.getCurrent().getSystemColor(
				36));
		GridData lblELCInfoLableData = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		lblELCInfoLableData.widthHint = lengthLabel;
		lblELCInfoLableData.horizontalIndent = lengthUnit * 3;
		lblELCInfo.setLayoutData(lblELCInfoLableData);
		lblELCInfo.setText(MessagesIP1.elcInfo);
		
		lblDelayTimeValue = new Label(delayCountTimeSettingGroup, SWT.NONE);
		GridData lblDelayTimeValueLableData = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 2, 1);
		lblDelayTimeValueLableData.widthHint = lengthLabel;
		lblDelayTimeValue.setLayoutData(lblDelayTimeValueLableData);

		txtDelayTimeValue = new Text(delayCountTimeSettingGroup, SWT.BORDER);
		GridData txtDelayTimeTextData = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		txtDelayTimeTextData.widthHint = lengthText;
		txtDelayTimeValue.setLayoutData(txtDelayTimeTextData);

		cmbDelayTimeUnit = new Combo(delayCountTimeSettingGroup, SWT.READ_ONLY);
		GridData cmbDelayTimeUnitComboData = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		cmbDelayTimeUnitComboData.widthHint = lengthUnitCombo;
		cmbDelayTimeUnitComboData.horizontalIndent = lengthUnit * 2;
		cmbDelayTimeUnit.setLayoutData(cmbDelayTimeUnitComboData);
		
		lblDelayTimeValueActualVal = new Label(delayCountTimeSettingGroup, SWT.NONE);
		lblDelayTimeValueActualVal.setForeground(Display.getCurrent().getSystemColor(
				36));
		GridData lblDelayTimeValueActualValLableData = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		lblDelayTimeValueActualValLableData.widthHint = lengthLabel;
		lblDelayTimeValueActualValLableData.horizontalIndent = lengthUnit * 3;
		lblDelayTimeValueActualVal.setLayoutData(lblDelayTimeValueActualValLableData);
		lblDelayTimeValueActualVal.setText(MessagesIP1.actualVal);

		// Spanning all five columns puts this checkbox on its own last row.
		chkStartTrigger = new Button(delayCountTimeSettingGroup, SWT.CHECK);
		GridData chkStartTriggerCheckData = new GridData(SWT.LEFT, SWT.CENTER,
				true, false, 5, 1);
		chkStartTriggerCheckData.widthHint = lengthCheck;
		chkStartTrigger.setLayoutData(chkStartTriggerCheckData);

	}
}
