/*
 * Builds the settings page for a timer unit whose channel-to-function choices come from up to
 * eight options, channel0 to channel7, plus one tab per channel that carries a function. Each
 * option is shown as a label and read-only combo row in a General tab, and any change to one of
 * these options runs updateTabs, which throws away every channel tab and rebuilds the set from the
 * current choices. While rebuilding, updateTabs also makes sure the allocatable owns a child for
 * each chosen function, keyed by function id plus channel number. A channel tab is created empty
 * and gets its page from that child only when it is first selected or restored from a saved
 * preference. The lifecycle relies on initializeOption filling the option fields before
 * initializeUI reads them, and deinitializeUI detaches the listener that initializeUI attached.
 */
package com.velrator.cg.components.timer.tau.ip1.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.ComboBindingOption;
import com.velrator.cg.components.codegenerator.composite.CompositePreference;
import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.IOptionSelectionListener;
import com.velrator.cg.components.codegenerator.setting.OptionSelectionEvent;
import com.velrator.cg.components.timer.TimerUtility;
import com.velrator.cg.components.timer.tau.ip1.AbstractTAU;
import com.velrator.cg.components.timer.tau.ip1.MessagesIP1;
import com.velrator.cg.components.timer.tau.ip1.TAUUtility;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;

public abstract class TAUComposite extends AbstractComposite {

	// fields
	private IOption optOperation0;
	/**
	 * optOperation0 to optOperation7 hold the options channel0 to channel7; a null entry means the
	 * allocatable has no such option, and that row is removed in initializeUI.
	 */
	private IOption optOperation1;
	private IOption optOperation2;
	private IOption optOperation3;
	private IOption optOperation4;
	private IOption optOperation5;
	private IOption optOperation6;
	private IOption optOperation7;

	/**
	 * Hosts the tab folder so that scroll bars appear when the view is smaller than the minimum
	 * size set from the folder's preferred size.
	 */
	private ScrolledComposite scrolledComposite;
	
	/**
	 * Item 0 is always tabItemGeneral; every later item is a channel tab built by updateTabs.
	 */
	protected TabFolder tabFolder;
	protected TabItem tabItemGeneral;
	
	protected Group functionsGroup;
	/**
	 * Label and combo fields pair up by index with the option fields and are laid out as rows of
	 * the two-column functions group.
	 */
	protected Label lblOperation0;
	protected Label lblOperation1;
	protected Label lblOperation2;
	protected Label lblOperation3;
	protected Label lblOperation4;
	protected Label lblOperation5;
	protected Label lblOperation6;
	protected Label lblOperation7;
	
	protected Combo cmbOperation0;
	protected Combo cmbOperation1;
	protected Combo cmbOperation2;
	protected Combo cmbOperation3;
	protected Combo cmbOperation4;
	protected Combo cmbOperation5;
	protected Combo cmbOperation6;
	protected Combo cmbOperation7;

	/**
	 * Data key on each tab item that holds the option id of the channel it shows, read back by
	 * getComposite.
	 */
	protected static final String DATA_TABITEM_OPERATION_ID = "operationId";
	
	/**
	 * Marks tabs that have no lazy page (the General tab) and is also the selection id of a
	 * channel option that is switched off.
	 */
	private static final String ID_UNUSED_OPERATION = "unused";
	
	/**
	 * Ids looked up in the allocatable's option source; each one names one channel option.
	 */
	private static final String OPT_CHANNEL0 = "channel0";		//$NON-NLS-1$
	private static final String OPT_CHANNEL1 = "channel1";		//$NON-NLS-1$
	private static final String OPT_CHANNEL2 = "channel2";		//$NON-NLS-1$
	private static final String OPT_CHANNEL3 = "channel3";		//$NON-NLS-1$
	private static final String OPT_CHANNEL4 = "channel4";		//$NON-NLS-1$
	private static final String OPT_CHANNEL5 = "channel5";		//$NON-NLS-1$
	private static final String OPT_CHANNEL6 = "channel6";		//$NON-NLS-1$
	private static final String OPT_CHANNEL7 = "channel7";		//$NON-NLS-1$
	
	/**
	 * Pixel sizes derived in the constructor: lengthUnit is the platform unit times 8 and
	 * lengthCombo is 60 of those, so a unit of 1 gives labels 80 and combos 480 wide.
	 */
	protected int lengthUnit;
	protected int lengthCombo;
	
	protected TAUComposite(Composite parent, int style) {
		super(parent, style);
		this.setLayout(new FillLayout(SWT.HORIZONTAL));
		
		// Both values must be set before initFunctionsGroupGroupGUI, which uses them as width
		// hints.
		lengthUnit = TimerUtility.getLengthUnit(parent) * 8;
		lengthCombo  = lengthUnit * 60;
		
		scrolledComposite = new ScrolledComposite(this, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		scrolledComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		scrolledComposite.setExpandHorizontal(true);
		scrolledComposite.setExpandVertical(true);
		scrolledComposite.setBackground(this.getBackground());
	
		tabFolder = new TabFolder(scrolledComposite, SWT.NONE);
		tabFolder.setBackground(scrolledComposite.getBackground());
		
		tabItemGeneral = new TabItem(tabFolder, SWT.NONE);
		tabItemGeneral.setText(MessagesIP1.tabGeneralSetting);
		Composite composite = new Composite(tabFolder, SWT.NONE);
		tabItemGeneral.setControl(composite);
		composite.setToolTipText(""); //$NON-NLS-1$
		composite.setLayout(new GridLayout(1, false));
		
		// Called before setMinSize so the computed size already includes all eight rows.
		initFunctionsGroupGroupGUI(composite, style);

		scrolledComposite.setContent(tabFolder);
		// The minimum size is taken here from the General tab only; channel pages added later
		// recompute it in the tab selection listener.
		scrolledComposite.setMinSize(tabFolder.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		
	}
	
	protected void initFunctionsGroupGroupGUI(Composite composite, int style) {
		functionsGroup = new Group(composite, style);
		functionsGroup.setLayout(new GridLayout(2, false));
		functionsGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		functionsGroup.setText(MessagesIP1.grpFunctions);
		
		// Operation 0
		lblOperation0 = new Label(functionsGroup, SWT.NONE);
		// All eight labels share this one GridData, and all combos share gdcmb below, so changing
		// a hint affects every row.
		GridData  gdlbl = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlbl.widthHint = lengthUnit * 10;
		lblOperation0.setLayoutData(gdlbl);

		// Creating the label first and then the combo for each row fills the two grid columns in
		// that order.
		cmbOperation0 = new Combo(functionsGroup, SWT.READ_ONLY);
		GridData gdcmb = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmb.widthHint = lengthCombo;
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
	@Override
	protected void initializeOption() {
		// Each lookup may return null; initializeUI checks for that before binding.
		IAllocatableOptionSource optionSource = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);

		optOperation0 = optionSource.getOption(OPT_CHANNEL0);
		optOperation1 = optionSource.getOption(OPT_CHANNEL1);
		optOperation2 = optionSource.getOption(OPT_CHANNEL2);
		optOperation3 = optionSource.getOption(OPT_CHANNEL3);
		optOperation4 = optionSource.getOption(OPT_CHANNEL4);
		optOperation5 = optionSource.getOption(OPT_CHANNEL5);
		optOperation6 = optionSource.getOption(OPT_CHANNEL6);
		optOperation7 = optionSource.getOption(OPT_CHANNEL7);

	}
	
	@Override
	protected void initializeUI() {

		// Each present option gets its label text bound to the option name and its combo bound to
		// the selection, and a selection listener that rebuilds the tabs; an absent option has its
		// row disposed so the grid closes the gap.
		if(optOperation0 != null) {
			new LabelTextBindingToOptionName(lblOperation0, optOperation0);
			new ComboBindingOption(cmbOperation0, optOperation0);
			optOperation0.addSelectionListener(functionSelectionListener);
		} else {
			lblOperation0.dispose();
			cmbOperation0.dispose();
		}
		
		if(optOperation1 != null) {
			new LabelTextBindingToOptionName(lblOperation1, optOperation1);
			new ComboBindingOption(cmbOperation1, optOperation1);
			optOperation1.addSelectionListener(functionSelectionListener);
		} else {
			lblOperation1.dispose();
			cmbOperation1.dispose();
		}
		
		if(optOperation2 != null) {
			new LabelTextBindingToOptionName(lblOperation2, optOperation2);
			new ComboBindingOption(cmbOperation2, optOperation2);
			optOperation2.addSelectionListener(functionSelectionListener);
		} else {
			lblOperation2.dispose();
			cmbOperation2.dispose();
		}

		if(optOperation3 != null) {
			new LabelTextBindingToOptionName(lblOperation3, optOperation3);
			new ComboBindingOption(cmbOperation3, optOperation3);
			optOperation3.addSelectionListener(functionSelectionListener);
		} else {
			lblOperation3.dispose();
			cmbOperation3.dispose();
		}

		if(optOperation4 != null) {
			new LabelTextBindingToOptionName(lblOperation4, optOperation4);
			new ComboBindingOption(cmbOperation4, optOperation4);
			optOperation4.addSelectionListener(functionSelectionListener);
		} else {
			lblOperation4.dispose();
			cmbOperation4.dispose();
		}

		if(optOperation5 != null) {
			new LabelTextBindingToOptionName(lblOperation5, optOperation5);
			new ComboBindingOption(cmbOperation5, optOperation5);
			optOperation5.addSelectionListener(functionSelectionListener);
		} else {
			lblOperation5.dispose();
			cmbOperation5.dispose();
		}

		if(optOperation6 != null) {
			new LabelTextBindingToOptionName(lblOperation6, optOperation6);
			new ComboBindingOption(cmbOperation6, optOperation6);
			optOperation6.addSelectionListener(functionSelectionListener);
		} else {
			lblOperation6.dispose();
			cmbOperation6.dispose();
		}

		if(optOperation7 != null) {
			new LabelTextBindingToOptionName(lblOperation7, optOperation7);
			new ComboBindingOption(cmbOperation7, optOperation7);
			optOperation7.addSelectionListener(functionSelectionListener);
		} else {
			lblOperation7.dispose();
			cmbOperation7.dispose();
		}

		// Registered after the rows are bound, then updateTabs builds the first set of channel
		// tabs from the current selections.
		tabFolder.addSelectionListener(tabFolderSelectionListener);
		
		updateTabs();
	}
	
	private SelectionAdapter tabFolderSelectionListener = new SelectionAdapter(){
		
		@Override
		public void widgetSelected(SelectionEvent e) {
			// The tab's data either holds the unused marker or the option id that getComposite
			// needs to build the page.
			TabItem activeItem = tabFolder.getItem(tabFolder.getSelectionIndex());
			String operationId = (String)activeItem.getData(DATA_TABITEM_OPERATION_ID);
			if(ID_UNUSED_OPERATION.equals(operationId)) return;
			// Function composites are created lazily on first selection
			if(activeItem.getControl() != null) return;
			// Builds the page only once per tab; a later selection of the same tab finds a control
			// and returns early.
			activeItem.setControl(getComposite(operationId));
			
			tabFolder.redraw();
			
			// The new page can be larger than the folder was, so the scroll minimum is taken
			// again.
			scrolledComposite.setMinSize(tabFolder.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		}
	};
	
	/**
	 * Any change to any bound channel option rebuilds all channel tabs, not only the tab of that
	 * channel.
	 */
	private IOptionSelectionListener functionSelectionListener = new IOptionSelectionListener() {
		
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			updateTabs();
		}
	};
	
	protected void updateTabs() {
		// Disposes every channel tab and its page, keeping the General tab and tagging it with the
		// unused marker so the selection listener and preference code skip it.
		for(TabItem item : tabFolder.getItems()) {
			if(item == tabItemGeneral) {
				tabItemGeneral.setData(DATA_TABITEM_OPERATION_ID, ID_UNUSED_OPERATION);
				continue;
			}
			Control control = item.getControl();
			if(control != null && !control.isDisposed()) {
				control.dispose();
			}
			item.dispose();
		}
		
		try {
			AbstractTAU channelObj = (AbstractTAU)getAllocatable();
			IAllocatableOptionSource optionSource = channelObj.getAdapter(IAllocatableOptionSource.class);
			// Walks every option of the source, not only channel0 to channel7, and derives each
			// option's channel number from its id.
			for(IOption operation : optionSource.getOptions()) {
				boolean continueFlg = false;
				int subChannel = TAUUtility.getFunctionChannel(operation.getId());
				// Master functions get a tab only when valid on this channel; slave functions get
				// a child when valid but never a tab, because continueFlg is set on both paths.
				// Any other selection gets a child named after the selected id and a tab.
				if(operation.isActive(ID_UNUSED_OPERATION)) {
					continueFlg = true;
				} else if(operation.isActive("pwmMaster")) {
					if(channelObj.isValidPWMMaster(subChannel)) {
						createFunction(channelObj, "pwmMaster", subChannel);
					} else {
						continueFlg = true;
					}
				} else if(operation.isActive("pwmSlave")) {
					if(channelObj.isValidPWMSlave(subChannel)) {
						createFunction(channelObj, "pwmSlave", subChannel);
					}
					continueFlg = true;
				} else if(operation.isActive("multiPWMMaster")) {
					if(channelObj.isValidMultiPWMMaster(subChannel)) {
						createFunction(channelObj, "multiPWMMaster", subChannel);
					} else {
						continueFlg = true;
					}
				} else if(operation.isActive("multiPWMSlave")) {
					if(channelObj.isValidMultiPWMSlave(subChannel)) {
						createFunction(channelObj, "multiPWMSlave", subChannel);
					}
					continueFlg = true;
				} else if(operation.isActive("softOneShotMaster")) {
					if(channelObj.isValidSoftOneShotMaster(subChannel)) {
						createFunction(channelObj, "softOneShotMaster", subChannel);
					} else {
						continueFlg = true;
					}
				} else if(operation.isActive("externalOneShotMaster")) {
					if(channelObj.isValidExternalOneShotMaster(subChannel)) {
						createFunction(channelObj, "externalOneShotMaster", subChannel);
					} else {
						continueFlg = true;
					}
				} else if(operation.isActive("oneShotSlave")) {
					if(channelObj.isValidOneShotSlave(subChannel)) {
						createFunction(channelObj, "oneShotSlave", subChannel);
					}
					continueFlg = true;
				} else {
					// For example, if the selected id were "capture" and the channel number 2,
					// createFunction would ensure a child "capture2" exists and a tab would
					// follow.
					createFunction(channelObj, operation.getSelection().getId(), subChannel);
				}
				if(continueFlg) {
					continue;
				}
				
				// The new tab has no control yet; its page is created by the selection listener or
				// setPreference.
				TabItem tab = new TabItem(tabFolder, SWT.NONE);
				tab.setText(MessagesIP1.tabChannel + subChannel);
				tab.setData(DATA_TABITEM_OPERATION_ID, operation.getId());
			}
		} catch (Exception e) {
			TimerUtility.logException(TAUComposite.class, "Cannot create function tab.", e);	//$NON-NLS-1$
		}
		tabFolder.redraw();
	}
	
	protected void createFunction(AbstractTAU mainFunctionObj, String functionId, int subChannel) {
		// The child key joins id and channel, so "pwmSlave" on channel 3 gives "pwmSlave3".
		String allocatableId = functionId + subChannel;
		// Skips creation when the child exists, so repeated updateTabs calls do not add
		// duplicates; children that no longer match a selection are left in place.
		if(!mainFunctionObj.containsChild(allocatableId)) {
			Allocatable functionAllocatable = mainFunctionObj.createFunction(functionId, String.valueOf(subChannel));
			mainFunctionObj.addChild(functionAllocatable);
		}
	}

	@Override
	protected void deinitializeOption() {
	}

	@Override
	protected void deinitializeUI() {
		// Detaches from exactly the options that initializeUI attached to, so option changes after
		// teardown no longer run updateTabs.
		if(optOperation0 != null) {
			optOperation0.removeSelectionListener(functionSelectionListener);				
		}
		
		if(optOperation1 != null) {
			optOperation1.removeSelectionListener(functionSelectionListener);				
		}
		
		if(optOperation2 != null) {
			optOperation2.removeSelectionListener(functionSelectionListener);				
		}
		
		if(optOperation3 != null) {
			optOperation3.removeSelectionListener(functionSelectionListener);				
		}

		if(optOperation4 != null) {
			optOperation4.removeSelectionListener(functionSelectionListener);				
		}

		if(optOperation5 != null) {
			optOperation5.removeSelectionListener(functionSelectionListener);				
		}

		if(optOperation6 != null) {
			optOperation6.removeSelectionListener(functionSelectionListener);				
		}

		if(optOperation7 != null) {
			optOperation7.removeSelectionListener(functionSelectionListener);				
		}

	}
	
	
	@Override
	public CompositePreference getPreference() {
		CompositePreference preference = new CompositePreference();
		// Saves the selected top tab index and, when that tab's page is itself a TabFolder, its
		// inner selection under "SubTab".
		preference.putInteger("UseTab", tabFolder.getSelectionIndex()); //$NON-NLS-1$
		
		TabItem activeItem = tabFolder.getItem(tabFolder.getSelectionIndex());
		Control control;
		if((control = activeItem.getControl()) instanceof TabFolder) {
			TabFolder subTab = (TabFolder)control;
			preference.putInteger("SubTab", subTab.getSelectionIndex()); //$NON-NLS-1$
		}
		return preference;
	}

	@Override
	public void setPreference(CompositePreference preference) {
		int index = preference.getInteger("UseTab"); //$NON-NLS-1$
		// Index 0 is the general tab, which is always built, so nothing needs restoring. A
		// stored index that no longer exists after updateTabs rebuilt the tabs is skipped.
		if(index == 0 || index >= tabFolder.getItemCount()) return;
		
		// Selecting a tab this way does not run the lazy creation in the selection listener, so
		// the page is built below when missing.
		tabFolder.setSelection(index);
		TabItem activeItem = tabFolder.getItem(index);
		if(activeItem.getControl() == null) {
			String operationId = (String)activeItem.getData(DATA_TABITEM_OPERATION_ID);
			// Uses the selection just set, which equals index, to place the newly built page.
			tabFolder.getItem(tabFolder.getSelectionIndex()).setControl(getComposite(operationId));
		}
	}
	
	protected Composite getComposite(String operationId) {
		try {
			AbstractTAU channelObj = (AbstractTAU)getAllocatable();
			IAllocatableOptionSource optionSource = channelObj.getAdapter(IAllocatableOptionSource.class);
			// Relies on operationId being an option id stored by updateTabs; a missing option or
			// child throws and is handled below.
			IOption operation = optionSource.getOption(operationId);

			// Looks up the child by selected id plus channel number, the same key scheme
			// createFunction used when the tab was built.
			Allocatable functionAllocatable = channelObj.getChild(operation.getSelection().getId() + TAUUtility.getFunctionChannel(operationId));
			ICompositeSource compositeSource = functionAllocatable.getAdapter(ICompositeSource.class);
			return compositeSource.createComposite(tabFolder, 4);
		} catch (Exception ex) {
			TimerUtility.logException(TAUComposite.class, "Cannot create function composite", ex); //$NON-NLS-1$
			// Returns an empty page on failure so the tab still gets a control; as a result the
			// selection listener will not try to build it again.
			return new Composite(tabFolder, 4);
		}
	}
	
}
