/*
 * Rebuilds the external event counter's setting group in a four-column grid for unit 0, channels 0
 * and 1, and otherwise keeps the inherited layout. initializeUI checks the allocatable's unit and
 * channel and calls redrawExternalEventCounterSettingGroupGUI when they match. It then always
 * calls the inherited initializeUI, which runs against the current widget fields.
 */
package com.velrator.cg.components.timer.tau.g14.ui;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.timer.tau.ip1.MessagesIP1;
import com.velrator.cg.components.timer.tau.ip1.ui.ExternalEventCounterComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class G14ExternalEventCounterComposite extends ExternalEventCounterComposite {

	public G14ExternalEventCounterComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initializeUI() {		
		// LEVEL0 gives the unit and LEVEL1 the channel, compared as exact, non-null strings.
		String unit = getAllocatable().getChannel(ChannelLevel.LEVEL0);
		String channel = getAllocatable().getChannel(ChannelLevel.LEVEL1);	
		// Unit "0" with channel "1" matches, while unit "0" with channel "2" does not.
		if ((unit.equals("0"))
				&& ((channel.equals("0")) || (channel
						.equals("1")))) {
			redrawExternalEventCounterSettingGroupGUI();
		}
		super.initializeUI();
	}
	
	private void redrawExternalEventCounterSettingGroupGUI() {
		// Five inherited widgets are disposed and made again. Since SWT grids follow creation
		// order, the new children land after any left in the group.
		chkNoiseFilter.dispose();
		lblEdgeSelect.dispose();
		cmbEdgeSelect.dispose();
		lblCountValue.dispose();
		txtCountValue.dispose();

		// Each row's spans add up to 4: noise filter 4; event label 1, event combo 1, edge combo
		// 1, info label 1; count label 2, count text 2.
		externalEventCounterSettingGroup.setLayout(new GridLayout(
				4, false));
		externalEventCounterSettingGroup.setLayoutData(new GridData(
				SWT.FILL, SWT.FILL, true, false, 1, 1));
		externalEventCounterSettingGroup.setText(MessagesIP1.grpExternalEventCounterSetting);

		chkNoiseFilter = new Button(externalEventCounterSettingGroup, SWT.CHECK);
		GridData chkNoiseFilterCheckData = new GridData(SWT.LEFT,
				SWT.CENTER, true, false, 4, 1);
		chkNoiseFilterCheckData.widthHint = lengthCheck;
		chkNoiseFilter.setLayoutData(chkNoiseFilterCheckData);
		
		lblEventSelect = new Label(externalEventCounterSettingGroup, SWT.NONE);
		GridData lblEventSelectLableData = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		lblEventSelectLableData.widthHint = lengthUnit * 28;
		lblEventSelect.setLayoutData(lblEventSelectLableData);
		
		cmbEventSelect = new Combo(externalEventCounterSettingGroup, SWT.READ_ONLY);
		GridData cmbEventSelectComboData = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		cmbEventSelectComboData.widthHint = lengthUnit * 8;
		cmbEventSelect.setLayoutData(cmbEventSelectComboData);
		
		cmbEdgeSelect = new Combo(externalEventCounterSettingGroup, SWT.READ_ONLY);
		GridData cmbEdgeSelectComboData = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		cmbEdgeSelectComboData.widthHint = lengthCombo;
		cmbEdgeSelect.setLayoutData(cmbEdgeSelectComboData);
		
		lblELCInfo = new Label(externalEventCounterSettingGroup, SWT.NONE);
		// The foreground is taken by numeric index from the current display's system colors, so
		// this needs the UI thread.
		lblELCInfo.setForeground(Display.getCurrent().getSystemColor(
				36));
		GridData lblELCInfoLableData = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		lblELCInfoLableData.widthHint = lengthLabel;
		lblELCInfoLableData.horizontalIndent = lengthUnit * 3;
		lblELCInfo.setLayoutData(lblELCInfoLableData);
		lblELCInfo.setText(MessagesIP1.elcInfo);		
		
		lblCountValue = new Label(externalEventCounterSettingGroup, SWT.NONE);
		GridData lblCountValueLableData = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 2, 1);
		lblCountValueLableData.widthHint = lengthLabel;
		lblCountValue.setLayoutData(lblCountValueLableData);

		txtCountValue = new Text(externalEventCounterSettingGroup, SWT.BORDER);
		GridData txtCountValueTextData = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 2, 1);
		txtCountValueTextData.widthHint = lengthText;
		txtCountValue.setLayoutData(txtCountValueTextData);
	}	
}
