/*
 * Builds the G14 variant of the CSI settings panel. It adds an SSI00 pin group with two radio
 * buttons only when the allocatable's level-1 channel is "00". For any other channel the override
 * creates nothing.
 */
package com.velrator.cg.components.serial.sau.g14.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.serial.sau.ip1.MessagesIP1;
import com.velrator.cg.components.serial.sau.ip1.ui.CSIComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

public class G14CSIComposite extends CSIComposite
{

	boolean isChannel00 = false ;

	public G14CSIComposite(Composite parent, int style,Allocatable alloc) {
		super(parent, style,alloc);
	}

	@Override
	protected void createGrpSSI00pin(Allocatable alloc) {
		// Only channel "00" gets the pin group. For other channels this method assigns neither
		// radio field.
		if( alloc.getChannel(ChannelLevel.LEVEL1).equals("00")){
			Group grpSSI00pin = new Group(csiComposite,SWT.NONE);
			grpSSI00pin.setLayoutData(
					new GridData(SWT.FILL, SWT.CENTER, true, false, 1,1));
			grpSSI00pin.setText(MessagesIP1.csi_grbSSI00pin);
			// Two columns, so the two radios sit side by side in one row.
			grpSSI00pin.setLayout(new GridLayout(2, false));

			//  SSI00 Unused.
			GridData gd = new GridData(SWT.FILL, SWT.FILL, false, false, 1,1);
			gd.widthHint = lblWidth;

			rdoSSI00Unused = new Button(grpSSI00pin, SWT.RADIO);
			rdoSSI00Unused.setText("rdoSSI00Used");
			rdoSSI00Unused.setLayoutData(gd);

			//  SSI00 Used.
			gd  = new GridData(SWT.FILL, SWT.FILL, false, false, 1,1);
			gd.widthHint = lblWidth;

			rdoSSI00Used = new Button(grpSSI00pin, SWT.RADIO);
			rdoSSI00Used.setText("rdoSSI00Unused");
			rdoSSI00Used.setLayoutData(gd);
		}
	}

}
