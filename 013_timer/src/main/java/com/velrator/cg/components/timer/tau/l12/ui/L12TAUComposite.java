package com.velrator.cg.components.timer.tau.l12.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.timer.TimerUtility;
import com.velrator.cg.components.timer.tau.ip1.AbstractTAU;
import com.velrator.cg.components.timer.tau.ip1.MessagesIP1;
import com.velrator.cg.components.timer.tau.ip1.TAUUtility;
import com.velrator.cg.components.timer.tau.ip1.ui.TAUComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabItem;

/**
 * Settings panel for the L12 TAU, with a functions group of eight label/combo rows and one tab per
 * channel function that is displayed.
 */
public class L12TAUComposite extends TAUComposite {

	/**
	 * The Constructor
	 *
	 * @param parent
	 *            The parent composite
	 * @param style
	 *            The layout style
	 */
	public L12TAUComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initFunctionsGroupGroupGUI(Composite composite, int style) {
		// The group uses a two-column grid, so each label is followed by its combo on the same
		// row.
		functionsGroup = new Group(composite, style);
		functionsGroup.setLayout(new GridLayout(2, false));
		functionsGroup.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false, 1, 1));
		functionsGroup.setText(MessagesIP1.grpFunctions);

		lblOperation0 = new Label(functionsGroup, SWT.NONE);
		GridData gdlbl = new GridData(SWT.LEFT, GridData.CENTER, false, false, 1, 1);
		// All eight labels share this single GridData instance, and likewise all eight combos
		// share gdcmb. Changing a hint here therefore changes every row.
		gdlbl.widthHint = lengthUnit * 10;

		lblOperation0.setLayoutData(gdlbl);
		// Read-only, so a channel's function can only be picked from the listed entries and never
		// typed.
		cmbOperation0 = new Combo(functionsGroup, SWT.READ_ONLY);
		GridData gdcmb = new GridData(SWT.LEFT, GridData.CENTER, false, false, 1, 1);
		gdcmb.widthHint = lengthUnit * 60;

		cmbOperation0.setLayoutData(gdcmb);

		lblOperation1 = new Label(functionsGroup, SWT.NONE);
		lblOperation1.setLayoutData(gdlbl);
		cmbOperation1 = new Combo(functionsGroup, SWT.READ_ONLY);
		cmbOperation1.setLayoutData(gdcmb);

		lblOperation2 = new Label(functionsGroup, SWT.NONE);
		lblOperation2.setLayoutData(gdlbl);
		cmbOperation2 = new Combo(functionsGroup, SWT.READ_ONLY);
		cmbOperation2.setLayoutData(gdcmb);

		lblOperation3 = new Label(functionsGroup, SWT.NONE);
		lblOperation3.setLayoutData(gdlbl);
		cmbOperation3 = new Combo(functionsGroup, SWT.READ_ONLY);
		cmbOperation3.setLayoutData(gdcmb);

		lblOperation4 = new Label(functionsGroup, SWT.NONE);
		lblOperation4.setLayoutData(gdlbl);
		cmbOperation4 = new Combo(functionsGroup, SWT.READ_ONLY);
		cmbOperation4.setLayoutData(gdcmb);

		lblOperation5 = new Label(functionsGroup, SWT.NONE);
		lblOperation5.setLayoutData(gdlbl);
		cmbOperation5 = new Combo(functionsGroup, SWT.READ_ONLY);
		cmbOperation5.setLayoutData(gdcmb);

		lblOperation6 = new Label(functionsGroup, SWT.NONE);
		lblOperation6.setLayoutData(gdlbl);
		cmbOperation6 = new Combo(functionsGroup, SWT.READ_ONLY);
		cmbOperation6.setLayoutData(gdcmb);

		lblOperation7 = new Label(functionsGroup, SWT.NONE);
		lblOperation7.setLayoutData(gdlbl);
		cmbOperation7 = new Combo(functionsGroup, SWT.READ_ONLY);
		cmbOperation7.setLayoutData(gdcmb);

	}

	/**
	 * Drops every function tab except the general one, then adds one tab per channel whose
	 * function should be shown. A slave or remote PWM slave channel gets its child allocatable
	 * created but no tab.
	 */
	@Override
	protected void updateTabs() {
		// Rebuild the function tabs from the current channel settings.

		// Remove all the function tabs
		for (TabItem item : tabFolder.getItems()) {
			// The general tab is kept and only re-marked as "unused", so it always stays first in
			// the folder.
			if (item == tabItemGeneral) {
				// Do not delete the tab
				tabItemGeneral.setData("operationId", "unused");
			} else {
				// The tab's control is disposed before the tab itself, because disposing the
				// TabItem does not dispose the control it shows.
				Control control = item.getControl();
				if (control != null) {
					if (!control.isDisposed()) {
						control.dispose();
					}
				}
				// Remove the tab
				item.dispose();
			}
		}

		// Create new tabs
		try {
			AbstractTAU tau = (AbstractTAU) getAllocatable();
			IAllocatableOptionSource optionSource = tau.getAdapter(IAllocatableOptionSource.class);

			for (IOption operation : optionSource.getOptions()) {

				boolean continueFlg = false;
				int subChannel = TAUUtility.getFunctionChannel(operation.getId());

				if (operation.isActive("unused")) {

					// An unused channel directly after a valid remote PWM master serves as that
					// master's slave. For example, with master channel 2, unused channel 3 gets a
					// "remotePWMSlave" function. Channel 0 is never checked as a master here.
					int masterChannel = subChannel - 1;
					if (masterChannel > 0) {
						if (tau.isValidRemotePWMMaster(masterChannel)) {
							// The remote PWM slave channel needs its function
							// too.

							// Create the child allocatable
							this.createFunction(tau, "remotePWMSlave", subChannel);
						}
					}
					// Unused channels never get a tab, even when they carry a remote PWM slave
					// function.
					continueFlg = true;

				} else if (operation.isActive("remotePWMMaster")) {
					// A remote PWM master that is not valid on this channel gets neither a
					// function nor a tab.
					if (tau.isValidRemotePWMMaster(subChannel)) {
						// Create the child allocatable
						this.createFunction(tau, "remotePWMMaster", subChannel);
					} else {
						continueFlg = true;
					}
				} else if (operation.isActive("pwmMaster")) {

					// if that's a valid PWM master, display it
					if (tau.isValidPWMMaster(subChannel)) {
						// Create the child allocatable
						this.createFunction(tau, "pwmMaster", subChannel);
					} else {
						// else, do not display it
						continueFlg = true;
					}
				} else if (operation.isActive("pwmSlave")) {
					// the PWM slave is never displayed
					if (tau.isValidPWMSlave(subChannel)) {
						// Create the child allocatable
						this.createFunction(tau, "pwmSlave", subChannel);
					}
					// The slave function is created when valid but is displayed through its
					// master's tab, so it never gets its own tab.
					continueFlg = true;
				} else if (operation.isActive("multiPWMMaster")) {
					// if that's the master of the Multiple PWM, display it
					if (tau.isValidMultiPWMMaster(subChannel)) {
						// Create the child allocatable
						this.createFunction(tau, "multiPWMMaster", subChannel);
					} else {
						// else, do not display it
						continueFlg = true;
					}
				} else if (operation.isActive("multiPWMSlave")) {
					// the slave of the Multiple PWM is never displayed
					if (tau.isValidMultiPWMSlave(subChannel)) {
						// Create the child allocatable
						this.createFunction(tau, "multiPWMSlave", subChannel);
					}
					// As with the PWM slave, this function is created but gets no tab.
					continueFlg = true;
				} else if (operation.isActive("softOneShotMaster")) {
					// if that's a valid software one shot master, display it
					if (tau.isValidSoftOneShotMaster(subChannel)) {
						// Create the child allocatable
						this.createFunction(tau, "softOneShotMaster", subChannel);
					} else {
						// else, do not display it
						continueFlg = true;
					}
				} else if (operation.isActive("externalOneShotMaster")) {
					// if that's a valid external one shot master, display it
					if (tau.isValidExternalOneShotMaster(subChannel)) {
						// Create the child allocatable
						this.createFunction(tau, "externalOneShotMaster", subChannel);
					} else {
						// else, do not display it
						continueFlg = true;
					}
				} else if (operation.isActive("oneShotSlave")) {
					// the slave of the One Shot is never displayed
					if (tau.isValidOneShotSlave(subChannel)) {
						// Create the child allocatable
						this.createFunction(tau, "oneShotSlave", subChannel);
					}
					// The one-shot slave is created when valid but never gets its own tab.
					continueFlg = true;
				} else // standard tabs
				{
					// Create the child allocatable
					this.createFunction(tau, operation.getSelection().getId(), subChannel);
				}

				// no TabItem for the functions skipped above
				if (continueFlg) {
					// Skipping here is what keeps the tab count equal to the number of displayed
					// functions.
					continue;
				}

				// The tab title is the channel prefix plus the channel number, and the operation
				// id is stored so getComposite can find the function again.
				TabItem tab = new TabItem(tabFolder, SWT.NONE);
				tab.setText(MessagesIP1.tabChannel + subChannel);
				tab.setData("operationId", operation.getId());

			}
		} catch (Exception e) {
			// Any failure stops adding tabs at that point, so tabs created before the failure stay
			// and later ones are missing.
			TimerUtility.logException(TAUComposite.class, "Cannot create function tab.", e);
		}

		// Redrawing after all tabs change makes removed and added tabs show at once.
		tabFolder.redraw();
	}

	/**
	 * Builds the content of a channel tab from the child allocatable named function id plus
	 * channel number, for example "pwmMaster3".
	 */
	@Override
	protected Composite getComposite(String operationId) {
		try {
			AbstractTAU tau = (AbstractTAU) getAllocatable();
			IAllocatableOptionSource optionSource = tau.getAdapter(IAllocatableOptionSource.class);
			IOption operation = optionSource.getOption(operationId);
			String function = operation.getSelection().getId();

			// RemotePWMSlave is a special case of 'unused'
			if (function.equals("unused")) {
				// An "unused" selection on a valid remote PWM slave channel resolves to the
				// remotePWMSlave child, which updateTabs created.
				if (tau.isValidRemotePWMSlave(TAUUtility.getFunctionChannel(operationId))) {
					function = "remotePWMSlave";
				}
			}

			// Get the function allocatable.
			Allocatable functionAllocatable = tau.getChild(function + TAUUtility.getFunctionChannel(operationId));
			ICompositeSource compositeSource = functionAllocatable.getAdapter(ICompositeSource.class);
			return compositeSource.createComposite(tabFolder, 4);
		} catch (Exception ex) {
			TimerUtility.logException(TAUComposite.class, "Cannot create function composite", ex);
			// On any failure an empty composite is returned, so the tab still gets a control.
			return new Composite(tabFolder, 4);
		}
	}
}
