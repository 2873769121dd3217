/*
 * Builds the function group for a two-channel serial unit. Each channel the allocatable supports
 * gets a caption label, a read-only operation combo and a hidden detail combo. initializeUI then
 * binds those widgets to the channel's operation and detail options, or disposes them. init sets
 * the two support flags that addFunctionsToUI reads, so it has to run before widget creation, and
 * initializeUI expects the widgets made there. Operation option changes reach
 * functionSelectionListener, and the tab folder listener plus updateTabs finish the setup.
 */
package com.velrator.cg.components.serial.sau.l12.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.ComboBindingOption;
import com.velrator.cg.components.codegenerator.composite.ComboVisibleBindingOptionEnable;
import com.velrator.cg.components.codegenerator.composite.LabelBindingOption;
import com.velrator.cg.components.serial.sau.ip1.ui.SAUComposite;

import java.util.Objects;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class L12SAUComposite extends SAUComposite {

	public L12SAUComposite(Composite parent, int style,
			Allocatable allocatalbe) {
		super(parent, style, allocatalbe);
	}
	@Override
	protected void init(Allocatable allocatable) {
		// addFunctionsToUI reads these two flags to decide which channel's widgets to create.
		isSupportChannel0 = isSupportChannel(allocatable, "channel0");
		isSupportChannel1 = isSupportChannel(allocatable, "channel1");
	}


	@Override
	protected void addFunctionsToUI() {
		// Each widget gets its own one-column GridData, left aligned and vertically centred;
		// labels use lblWidth and both combos use cmbWidth as the width hint.
		GridData gd = null;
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
			// The detail combo starts hidden; initializeUI later hands it to a visibility binding
			// on optDetail0.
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
	}

	@Override
	protected void initializeUI() {
		// A channel is wired only when its operation option exists and isChannelSupport accepts
		// it; otherwise its label and operation combo are disposed so they do not stay unbound in
		// the group.
		if (Objects.nonNull(optOperation0) && isChannelSupport(optOperation0)) {
			new LabelBindingOption(lblOperation0, optOperation0);
			new ComboBindingOption(cmbOperation0, optOperation0);
			optOperation0.addSelectionListener(functionSelectionListener);
			new ComboBindingOption(cmbDetail0, optDetail0);
			new ComboVisibleBindingOptionEnable(cmbDetail0, optDetail0);
		} else {
			lblOperation0.dispose();
			cmbOperation0.dispose();
		}
		if (Objects.nonNull(optOperation1) && isChannelSupport(optOperation1)) {
			new LabelBindingOption(lblOperation1, optOperation1);
			new ComboBindingOption(cmbOperation1, optOperation1);
			optOperation1.addSelectionListener(functionSelectionListener);
			new ComboBindingOption(cmbDetail1, optDetail1);
			new ComboVisibleBindingOptionEnable(cmbDetail1, optDetail1);
		} else {
			lblOperation1.dispose();
			cmbOperation1.dispose();
			cmbDetail1.dispose();
		}
		// Registered once both channels are settled, then updateTabs runs once for the initial
		// state.
		tabFolder.addSelectionListener(tabFolderSelectionListener);
		updateTabs();		
	}

	@Override
	protected Allocatable createFunction(String functionId, String subChannel) {
		// Returns null for any function id and sub-channel, so this composite yields no
		// allocatable of its own.
		return null;
	}

	
	
}
