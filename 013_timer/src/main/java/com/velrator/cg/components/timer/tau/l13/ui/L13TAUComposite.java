/*
 * Builds the timer array unit's settings panel, made of a functions group of eight label and
 * read-only combo pairs and one tab per channel whose chosen operation has its own settings page.
 * updateTabs disposes every tab except the general one, then walks the options of the
 * allocatable's option source, calls createFunction for each usable function and adds a tab whose
 * operationId data holds the option id. getComposite reads such an id back, finds the function
 * chosen for that channel and asks the matching child allocatable's composite source for the tab
 * content. Slave functions never get a tab of their own, and failures in either method are logged,
 * not thrown.
 */
package com.velrator.cg.components.timer.tau.l13.ui;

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

public class L13TAUComposite extends TAUComposite
{
	public L13TAUComposite(Composite parent, int style)
	{
		super(parent, style);
	}

	@Override
	protected void initFunctionsGroupGroupGUI(Composite composite, int style)
	{
		functionsGroup = new Group(composite, style);
		functionsGroup.setLayout(new GridLayout(2, false));
		functionsGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		functionsGroup.setText(MessagesIP1.grpFunctions);


		lblOperation0 = new Label(functionsGroup, SWT.NONE);
				GridData gdlbl = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				// Labels are 10 length units wide and combos 60, so each row of the two-column
				// grid is one label beside its combo.
				gdlbl.widthHint = lengthUnit * 10;
		lblOperation0.setLayoutData(gdlbl);
		cmbOperation0 = new Combo(functionsGroup, SWT.READ_ONLY);
				GridData gdcmb = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gdcmb.widthHint = lengthUnit * 60;
		cmbOperation0.setLayoutData(gdcmb);
		lblOperation1 = new Label(functionsGroup, SWT.NONE);
		// The same gdlbl and gdcmb objects serve all eight rows, so changing either one resizes
		// every label or every combo.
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

	@Override
	protected void updateTabs()
	{
		// dispose all tabs except the general tab
		for (TabItem item : tabFolder.getItems())
		{
			if (item == tabItemGeneral)
			{
				// The general tab is kept across rebuilds; only its operationId data is reset to
				// "unused".
				tabItemGeneral.setData("operationId", "unused");
			}
			else
			{
				Control control = item.getControl();
				// The page control is disposed along with its item; the check covers tabs that
				// have no page or whose page is already gone.
				if (control != null && !control.isDisposed())
				{
					control.dispose();
				}
				item.dispose();
			}
		}

		try
		{
			AbstractTAU tau = (AbstractTAU) getAllocatable();
			IAllocatableOptionSource optionSource = tau.getAdapter(IAllocatableOptionSource.class);

			for (IOption operation : optionSource.getOptions())
			{
				boolean continueFlg = false;
				int subChannel = TAUUtility.getFunctionChannel(operation.getId());
				if (operation.isActive("unused"))
				{
					// An unused channel n is made a remote PWM slave when channel n - 1 is above
					// zero and a valid remote PWM master, e.g. channel 3 unused with channel 2
					// valid creates "remotePWMSlave" on 3; channel 1 is never checked this way.
					int masterChannel = subChannel - 1;
					if (masterChannel > 0 && tau.isValidRemotePWMMaster(masterChannel))
					{
						createFunction(tau, "remotePWMSlave", subChannel);
					}
					// Set in both cases, so an unused channel never gets its own tab.
					continueFlg = true;
				}
				else if (operation.isActive("remotePWMMaster"))
				{
					// Master branches create the function and its tab only when the channel passes
					// the check; otherwise the option is skipped entirely.
					if (tau.isValidRemotePWMMaster(subChannel))
					{
						createFunction(tau, "remotePWMMaster", subChannel);
					}
					else
					{
						continueFlg = true;
					}
				}
				else if (operation.isActive("pwmMaster"))
				{
					if (tau.isValidPWMMaster(subChannel))
					{
						createFunction(tau, "pwmMaster", subChannel);
					}
					else
					{
						continueFlg = true;
					}
				}
				else if (operation.isActive("pwmSlave"))
				{
					if (tau.isValidPWMSlave(subChannel))
					{
						createFunction(tau, "pwmSlave", subChannel);
					}
					// Slave branches set the flag whatever the check says, so a valid slave is
					// created but shown only through its master's tab.
					continueFlg = true;
				}
				else if (operation.isActive("multiPWMMaster"))
				{
					if (tau.isValidMultiPWMMaster(subChannel))
					{
						createFunction(tau, "multiPWMMaster", subChannel);
					}
					else
					{
						continueFlg = true;
					}
				}
				else if (operation.isActive("multiPWMSlave"))
				{
					if (tau.isValidMultiPWMSlave(subChannel))
					{
						createFunction(tau, "multiPWMSlave", subChannel);
					}
					continueFlg = true;
				}
				else if (operation.isActive("softOneShotMaster"))
				{
					if (tau.isValidSoftOneShotMaster(subChannel))
					{
						createFunction(tau, "softOneShotMaster", subChannel);
					}
					else
					{
						continueFlg = true;
					}
				}
				else if (operation.isActive("externalOneShotMaster"))
				{
					if (tau.isValidExternalOneShotMaster(subChannel))
					{
						createFunction(tau, "externalOneShotMaster", subChannel);
					}
					else
					{
						continueFlg = true;
					}
				}
				else if (operation.isActive("oneShotSlave"))
				{
					if (tau.isValidOneShotSlave(subChannel))
					{
						createFunction(tau, "oneShotSlave", subChannel);
					}
					continueFlg = true;
				}
				else 
				{
					// Any other selection is created under its own id, with no validity check, and
					// always gets a tab.
					createFunction(tau, operation.getSelection().getId(), subChannel);
				}

				if (continueFlg)
				{
					continue;
				}

				TabItem tab = new TabItem(tabFolder, SWT.NONE);

				tab.setText(MessagesIP1.tabChannel + subChannel);
				// This id is what getComposite later receives to build the tab's content.
				tab.setData("operationId", operation.getId());
			}
		}
		catch (Exception e)
		{
			// Tabs added before a failure stay in place; options after it get none, and the redraw
			// below still runs.
			TimerUtility.logException(TAUComposite.class, "Cannot create function tab.", e);
		}

		tabFolder.redraw();
	}

	@Override
	protected Composite getComposite(String operationId)
	{
		try
		{
			AbstractTAU tau = (AbstractTAU) getAllocatable();
			IAllocatableOptionSource optionSource = tau.getAdapter(IAllocatableOptionSource.class);
			IOption operation = optionSource.getOption(operationId);
			String function = operation.getSelection().getId();
			// Mirrors updateTabs, so an unused channel that is a valid remote PWM slave maps to
			// the "remotePWMSlave" child.
			if (function.equals("unused") && tau.isValidRemotePWMSlave(TAUUtility.getFunctionChannel(operationId)))
			{
				function = "remotePWMSlave";
			}

			// The child's name is the function id followed by the channel number, e.g. "pwmMaster"
			// on channel 2 gives "pwmMaster2".
			Allocatable functionAllocatable = tau.getChild(function + TAUUtility.getFunctionChannel(operationId));
			ICompositeSource compositeSource = functionAllocatable.getAdapter(ICompositeSource.class);
			return compositeSource.createComposite(tabFolder, SWT.FILL);
		}
		catch (Exception ex)
		{
			TimerUtility.logException(TAUComposite.class, "Cannot create function composite", ex);
			// An empty composite is returned so the tab still gets content when lookup or creation
			// fails.
			return new Composite(tabFolder, SWT.FILL);
		}
	}
}
