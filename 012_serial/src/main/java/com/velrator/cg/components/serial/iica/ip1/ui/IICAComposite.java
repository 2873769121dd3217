/*
 * Builds the SWT settings panel for an IICA serial allocatable. It shows a scrolled tab folder
 * whose first tab holds three radio buttons bound to the "transferMode" option, followed by one
 * settings tab for each operation option not set to "unused". initializeOption must run before
 * initializeUI, because the bindings read the option it fetches. A change to the transfer mode
 * triggers updateTabs, which rebuilds the settings tabs and creates Master or Slave child
 * functions as needed. Selecting a tab triggers addTabUI, which builds that tab's content the
 * first time it is shown. Preferences save and restore the selected tab index.
 */
package com.velrator.cg.components.serial.iica.ip1.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.CompositePreference;
import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.IOptionSelectionListener;
import com.velrator.cg.components.codegenerator.setting.OptionSelectionEvent;
import com.velrator.cg.components.serial.SerialUtility;
import com.velrator.cg.components.serial.iica.Messages;
import com.velrator.cg.components.serial.iica.ip1.AbstractIICA;

import java.util.Locale;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;

public class IICAComposite extends AbstractComposite {
	protected TabFolder tabFolder;
	protected TabItem channelTabItem;

	/**
	 * Key for the operation id stored on each tab item; the channel tab is tagged "unused" so
	 * addTabUI never builds content for it.
	 */
	private static final String DATA_TABITEM_OPERATION_ID = "operationId";

	protected Button btnUnused;
	protected Button btnSingleMaster;
	protected Button btnSlave;

	private String tabINDEX = "iicaTabIndex";
	protected ScrolledComposite scrolledComposite;

	/*
	 * lengthUnit is 8 units scaled by the width of the current font
	 */
	protected int lengthUnit;

	public IICAComposite(Composite parent, int style) {
		super(parent, style);

		this.setLayout(new GridLayout(1, false));

		GC gc = new GC(parent);
		String lang = Locale.getDefault().getLanguage();
		Locale jaLocale = new Locale("ja");

		boolean isJa = lang.equals(jaLocale.getLanguage());
		// The measured width of Messages.lengthUnit is divided by 60 in a Japanese locale and by
		// 61 otherwise; for example, a width of 122 px in a non-Japanese locale gives a factor of
		// 2.0, so lengthUnit = ceil(8 * 2.0) = 16.
		double scaleFactor = (double) gc.textExtent(Messages.lengthUnit).x / (isJa ? 60 : 61);
		lengthUnit = (int) Math.ceil(8 * scaleFactor);
		gc.dispose();

		scrolledComposite = new ScrolledComposite(this, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		scrolledComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		scrolledComposite.setExpandHorizontal(true);
		scrolledComposite.setExpandVertical(true);
		scrolledComposite.setBackground(getBackground());

		tabFolder = new TabFolder(scrolledComposite, SWT.NONE);
		tabFolder.setBackground(scrolledComposite.getBackground());

		channelTabItem = new TabItem(tabFolder, SWT.NONE);
		channelTabItem.setText(Messages.transferMode);
		Composite composite = new Composite(tabFolder, SWT.NONE);
		channelTabItem.setControl(composite);
		composite.setToolTipText("");

		composite.setLayout(new GridLayout(1, false));

		btnUnused = new Button(composite, SWT.RADIO);
		GridData gdbtnUnused = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		btnUnused.setLayoutData(gdbtnUnused);
		// Starts with "unused" selected; the bindings set up in initializeUI then reflect the
		// option's actual state.
		btnUnused.setSelection(true);
		btnUnused.setText(Messages.unused);

		btnSingleMaster = new Button(composite, SWT.RADIO);
		GridData gdbtnSingleMaster = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		btnSingleMaster.setLayoutData(gdbtnSingleMaster);
		btnSingleMaster.setText(Messages.singleMaster);

		btnSlave = new Button(composite, SWT.RADIO);
		GridData gdbtnSlave = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		btnSlave.setLayoutData(gdbtnSlave);
		btnSlave.setText(Messages.slave);

		scrolledComposite.setContent(tabFolder);
		// The minimum size makes the scroll bars appear once the tab folder is larger than the
		// visible area; addTabUI recomputes it after adding content.
		scrolledComposite.setMinSize(tabFolder.computeSize(SWT.DEFAULT, SWT.DEFAULT));
	}
	private IOption opgrpTransfer;
	/**
	 * Must run before initializeUI, which disposes the three radio buttons if this lookup yields
	 * null.
	 */
	protected void initializeOption() {
		IAllocatableOptionSource optionSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		opgrpTransfer = optionSource.getOption("transferMode");
	}

	protected void initializeUI() {
		if (opgrpTransfer != null) {
			new RadioButtonBindingItem(btnUnused, opgrpTransfer.getItem("unused"));
			new RadioButtonBindingItem(btnSingleMaster, opgrpTransfer.getItem("Master"));
			new RadioButtonBindingItem(btnSlave,opgrpTransfer. getItem("Slave"));
			// Every later change of the transfer mode rebuilds the settings tabs; deinitializeUI
			// removes this listener.
			opgrpTransfer.addSelectionListener(functionSelectionListener);
		} else {
			btnUnused.dispose();
			btnSingleMaster.dispose();
			btnSlave.dispose();
		}
		tabFolder.addSelectionListener(tabFolderSelectionListener);
		// Builds the initial settings tabs from the current option state.
		updateTabs();
	}

	private SelectionAdapter tabFolderSelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			addTabUI(tabFolder.getSelectionIndex());
		}
	};

	/**
	 * Builds tab content lazily. It skips the channel tab and any tab that already has a control.
	 * It resolves the option by the id stored on the tab, takes the id of that option's selected
	 * item, and asks the child allocatable with that id for a composite. On failure the error is
	 * logged and the control stays null, so the next selection of the tab tries again.
	 */
	private void addTabUI(int index) {
		TabItem activeItem = tabFolder.getItem(index);
		String operationId = (String) activeItem.getData(DATA_TABITEM_OPERATION_ID);
		if ("unused".equals(operationId)) {
			return;
		}
		if (activeItem.getControl() != null) {
			return;
		}
		try {
			AbstractIICA iica = (AbstractIICA) getAllocatable();
			IAllocatableOptionSource optionSource = iica.getAdapter(IAllocatableOptionSource.class);
			IOption operation = optionSource.getOption(operationId);
			Allocatable functionAllocatable = iica.getChild(operation.getSelection().getId());
			ICompositeSource compositeSource = functionAllocatable.getAdapter(ICompositeSource.class);
			activeItem.setControl(compositeSource.createComposite(tabFolder, 4));
		} catch (Exception ex) {
			SerialUtility.logException(this.getClass(), "Cannot create function composite", ex);
		}
		tabFolder.redraw();
		// New content can enlarge the folder, so the scroll minimum is refreshed.
		scrolledComposite.setMinSize(tabFolder.computeSize(SWT.DEFAULT, SWT.DEFAULT));
	}

	private IOptionSelectionListener functionSelectionListener = new IOptionSelectionListener() {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			updateTabs();
		}
	};

	/**
	 * Keeps the channel tab and disposes every other tab together with its control. It then
	 * appends one Setting tab for each option not active on "unused", whether or not a child was
	 * created for it. The new tabs have no control until addTabUI fills them.
	 */
	private void updateTabs() {

		/*
		 * delete old tab items and the controls of the tab items
		 */
		for (TabItem item : tabFolder.getItems()) {
			if (item == channelTabItem) {
				channelTabItem.setData(DATA_TABITEM_OPERATION_ID, "unused");
			} else {
				Control control = item.getControl();
				if (control != null && !control.isDisposed()) {
					control.dispose();
				}
				item.dispose();
			}
		}
		try {
			AbstractIICA iica = (AbstractIICA) getAllocatable();
			IAllocatableOptionSource optionSource = iica.getAdapter(IAllocatableOptionSource.class);

			for (IOption operation : optionSource.getOptions()) {
				if(operation.isActive("unused")) continue;
				if(operation.isActive("Master")) {
					createFunction(iica, "Master");
				} else if(operation.isActive("Slave")) {
					createFunction(iica, "Slave");
				}
				TabItem tab = new TabItem(tabFolder, SWT.NONE);
				tab.setText(Messages.setting);
				tab.setData(DATA_TABITEM_OPERATION_ID, operation.getId());
			}
		} catch (Exception e) {
			SerialUtility.logException(this.getClass(), "Cannot create function tab.", e);
		}
		tabFolder.redraw();

	}

	/**
	 * Adds a child only if none with this id exists, so switching back and forth between modes
	 * reuses the existing child.
	 */
	private void createFunction(AbstractIICA iica, String functionId) {
		if(!iica.containsChild(functionId)) {
			Allocatable functionAllocatable = iica.createFunction(functionId);
			iica.addChild(functionAllocatable);
		}
	}

	protected void deinitializeOption() {
	}

	protected void deinitializeUI() {
		// Matches initializeUI, which adds the listener only when the option exists.
		if (opgrpTransfer != null) {
			opgrpTransfer.removeSelectionListener(functionSelectionListener);
		}
	}

	@Override
	public CompositePreference getPreference() {
		CompositePreference preference = new CompositePreference();
		// Stores the selected index under the "iicaTabIndex" key; setPreference reads it back.
		preference.putInteger(tabINDEX, tabFolder.getSelectionIndex());
		return preference;
	}

	@Override
	public void setPreference(CompositePreference preference) {
		tabFolder.setSelection(preference.getInteger(tabINDEX));
		// Setting the selection programmatically does not fire the SWT selection listener, so the
		// tab's content is built here directly.
		addTabUI(preference.getInteger(tabINDEX));
	}

}
