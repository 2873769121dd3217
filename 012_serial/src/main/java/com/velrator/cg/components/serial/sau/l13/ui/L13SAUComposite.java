/*
 * Builds the function group of the SAU settings panel. init records which channels the allocatable
 * supports, its level-0 channel string and its pin count, and addFunctionsToUI uses those values
 * to create one row per channel. Each row is a caption label, a read-only operation combo and a
 * read-only detail combo that starts hidden. Channels 0 and 1 each depend on their own support
 * flag, while channels 2 and 3 appear together only for certain level-0 channel and pin-count
 * combinations. This composite builds no function allocatable of its own.
 */
package com.velrator.cg.components.serial.sau.l13.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.serial.sau.SAUUtility;
import com.velrator.cg.components.serial.sau.ip1.ui.SAUComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class L13SAUComposite extends SAUComposite {
	private String channelLevel0 = "";
	private int pinCount;

	public L13SAUComposite(Composite parent, int style, Allocatable allocatalbe){
		super(parent, style, allocatalbe);
	}

	@Override
	protected void init(Allocatable allocatable) {
		// These values are read once here and consulted by addFunctionsToUI; the two support flags
		// are fields inherited from SAUComposite.
		isSupportChannel0 = isSupportChannel(allocatable, "channel0");
		isSupportChannel1 = isSupportChannel(allocatable, "channel1");
		channelLevel0 = allocatable.getChannel(ChannelLevel.LEVEL0);
		pinCount = SAUUtility.getPincount(allocatable);
	}

	@Override
	protected void addFunctionsToUI() {
		GridData gd = null;
	
		// Each control gets a fresh GridData because SWT layout data must not be shared between
		// controls. The controls are created in label, operation, detail order, which is the order
		// in which the group's layout places them.
		if (isSupportChannel0) {
			// Channel 0
			gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd.widthHint = lblWidth;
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
			cmbDetail0.setVisible(false);
			cmbDetail0.setLayoutData(gd);
		}

		if (isSupportChannel1) {
			// Channel 1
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

		// Channels 2 and 3 exist when the level-0 channel is "0", or when it is "1" and the pin
		// count is 80; level "1" with 64 pins shows neither.
		if ((channelLevel0.equals("0")) || ((channelLevel0.equals("1")) && (pinCount == 80))) {
			// Channel 2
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

			// Channel 3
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

	/**
	 * Returns null for any function id and sub-channel.
	 */
	@Override
	protected Allocatable createFunction(String functionId, String subChannel) {
		return null;
	}

}
