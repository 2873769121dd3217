/*
 * Builds the G14 function-selection rows of the SAU panel, one row per channel with a label, an
 * operation combo and a detail combo. init reads the allocatable's level-0 channel, its pin count
 * and which of channels 0 and 1 are supported. addFunctionsToUI relies on those values to decide
 * which rows to create, so init has to run first. Channels 2 and 3 are created or skipped
 * together, depending on the level-0 channel and the pin count.
 */
package com.velrator.cg.components.serial.sau.g14.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.serial.sau.SAUUtility;
import com.velrator.cg.components.serial.sau.ip1.ui.SAUComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class G14SAUComposite extends SAUComposite {

	/**
	 * Starts as "" so the equals checks in addFunctionsToUI are simply false, rather than failing,
	 * if init has not run.
	 */
	private String channelLevel0 = "";
	/**
	 * Package pin count from SAUUtility.getPincount. It only matters for the channel-2/3 decision
	 * when the level-0 channel is "1".
	 */
	private int pinCount;

	public G14SAUComposite(Composite parent, int style,
			Allocatable allocatable) {
		super(parent, style, allocatable);
	}

	@Override
	protected void init(Allocatable allocatable) {
		// Cached here because addFunctionsToUI has no allocatable parameter and reads these fields
		// instead.
		channelLevel0 = allocatable.getChannel(ChannelLevel.LEVEL0);
		pinCount = SAUUtility.getPincount(allocatable);
		// Sets the inherited support flags that gate the channel 0 and channel 1 rows below.
		isSupportChannel0 = isSupportChannel(allocatable, "channel0");
		isSupportChannel1 = isSupportChannel(allocatable, "channel1");
	}


	@Override
	protected void addFunctionsToUI() {
		// Reassigned before every control, because each control needs its own GridData instance.
		GridData gd = null;
		if (isSupportChannel0) {
			// Channel 0 Function Selection.
			gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd.widthHint = lblWidth;
			// Each row adds three controls to grpFunction: the label, the operation combo and the
			// detail combo.
			lblOperation0 = new Label(grpFunction, SWT.NONE);
			lblOperation0.setText("Channel 0");
			lblOperation0.setLayoutData(gd);
			gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd.widthHint = cmbWidth;
			cmbOperation0 = new Combo(grpFunction, SWT.READ_ONLY);
			cmbOperation0.setLayoutData(gd);
			gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd.widthHint = cmbWidth;
			cmbDetail0 = new Combo(grpFunction, SWT.READ_ONLY);
			// The detail combo is created hidden, and nothing in this method makes it visible.
			cmbDetail0.setVisible(false);
			cmbDetail0.setLayoutData(gd);
		}
		if (isSupportChannel1) {
			// Channel 1 Function Selection.
			gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd.widthHint = lblWidth;
			lblOperation1 = new Label(grpFunction, SWT.NONE);
			lblOperation1.setText("Channel 1");
			lblOperation1.setLayoutData(gd);
			gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd.widthHint = cmbWidth;
			cmbOperation1 = new Combo(grpFunction, SWT.READ_ONLY);
			cmbOperation1.setLayoutData(gd);
			gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd.widthHint = cmbWidth;
			cmbDetail1 = new Combo(grpFunction, SWT.READ_ONLY);
			cmbDetail1.setVisible(false);
			cmbDetail1.setLayoutData(gd);
		}

		// For example, level-0 "0" adds channels 2 and 3 at any pin count. Level-0 "1" with 100
		// pins adds them. Level-0 "1" with 64 pins omits both rows.
		if (channelLevel0.equals("0") || (channelLevel0.equals("1") && (pinCount == 80 || pinCount == 100 ))) {
			// Channel 2 Function Selection.
			gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd.widthHint = lblWidth;
			lblOperation2 = new Label(grpFunction, SWT.NONE);
			lblOperation2.setText("Channel 2");
			lblOperation2.setLayoutData(gd);
			gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd.widthHint = cmbWidth;
			cmbOperation2 = new Combo(grpFunction, SWT.READ_ONLY);
			cmbOperation2.setLayoutData(gd);
			gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd.widthHint = cmbWidth;
			cmbDetail2 = new Combo(grpFunction, SWT.READ_ONLY);
			cmbDetail2.setVisible(false);
			cmbDetail2.setLayoutData(gd);
			// Channel 3 Function Selection.
			gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd.widthHint = lblWidth;
			lblOperation3 = new Label(grpFunction, SWT.NONE);
			lblOperation3.setText("Channel 3");
			lblOperation3.setLayoutData(gd);
			gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd.widthHint = cmbWidth;
			cmbOperation3 = new Combo(grpFunction, SWT.READ_ONLY);
			cmbOperation3.setLayoutData(gd);
			gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd.widthHint = cmbWidth;
			cmbDetail3 = new Combo(grpFunction, SWT.READ_ONLY);
			cmbDetail3.setVisible(false);
			cmbDetail3.setLayoutData(gd);
		}
	}

	@Override
	protected Allocatable createFunction(String functionId, String subChannel) {
		return null;
	}

}
