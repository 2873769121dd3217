/*
 * Lays out the function group of the SAU settings page. For each channel it can show, it adds a
 * fixed-width label, a read-only operation combo and a detail combo that starts hidden, row after
 * row in GridLayout order. init records the pin count, the unit number from the allocatable's
 * level-0 channel, and whether the channel0 and channel1 options are supported. addFunctionsToUI
 * reads that state to choose which rows exist. Channels 2 and 3 are added together or not at all.
 */
package com.velrator.cg.components.serial.sau.g13.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.serial.sau.SAUUtility;
import com.velrator.cg.components.serial.sau.ip1.ui.SAUComposite;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class G13SAUComposite extends SAUComposite {
	/**
	 * Unit number taken from the level-0 channel; it is compared against "0" and "1" to decide
	 * whether channels 2 and 3 get rows.
	 */
	private String channelLevel0 = "";
	/**
	 * Device pin count, used together with unit 1 to decide whether channels 2 and 3 get rows.
	 */
	private int pinCount;

	public G13SAUComposite(Composite parent, int style, Allocatable allocatable) {
		super(parent, style, allocatable);
	}

	@Override
	protected void init(Allocatable allocatable) {
		pinCount = SAUUtility.getPincount(allocatable);

		channelLevel0 = allocatable.getChannel(ChannelLevel.LEVEL0);
		isSupportChannel0 = isSupportChannel(allocatable, "channel0");
		isSupportChannel1 = isSupportChannel(allocatable, "channel1");
	}

	@Override
	protected void addFunctionsToUI() {
		GridData gd = null;
		// A fresh GridData is built for every control because SWT layout data must not be shared
		// between controls; the widths come from the parent's lblWidth and cmbWidth.
		if (isSupportChannel0) {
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
			// Detail combos are created invisible, but under GridLayout they still take their
			// column, so the rows stay aligned until one is shown.
			cmbDetail0.setVisible(false);
			cmbDetail0.setLayoutData(gd);
		}

		if (isSupportChannel1) {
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

		// Unit 0 always gets channels 2 and 3, while unit 1 gets them only at 80, 100 or 128 pins.
		// For example, unit "1" at 64 pins gets no rows here, unit "1" at 100 pins gets both, and
		// any other unit number gets none.
		if (channelLevel0.equals("0")
				|| (channelLevel0.equals("1")
						&& List.of(80, 100, 128).contains(pinCount))) {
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
