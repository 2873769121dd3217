/*
 * Builds a tabbed settings page for a timer channel. A fixed first tab holds one radio button per
 * operating mode, bound to the "tmrjOption" option. One extra tab is added for each option of the
 * allocatable for which isActive("unused") is false. The constructor only builds widgets;
 * initializeOption must run afterwards to bind them, register the listeners and build the first
 * set of tabs. Each mode change makes updateTabs rebuild the extra tabs, and a tab's content is
 * built on its first selection by asking the matching child allocatable for a composite.
 * getPreference and setPreference save and restore which tab is selected.
 */
package com.velrator.cg.components.timer.tmrj.ip1.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.CompositePreference;
import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.IOptionSelectionListener;
import com.velrator.cg.components.codegenerator.setting.OptionSelectionEvent;
import com.velrator.cg.components.timer.TimerUtility;
import com.velrator.cg.components.timer.tmrj.Messages;
import com.velrator.cg.components.timer.tmrj.ip1.allocatable.AbstractTMRJ;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;

public class TMRJComposite extends AbstractComposite {

	/**
	 * Scale factor from TimerUtility.getLengthUnit(parent), multiplied into every width hint and
	 * indent so that all sizes follow that unit.
	 */
	protected int lengthUnit;

	protected Composite composite;

	/**
	 * Key under which each tab stores an option id with setData. The Functions tab is tagged
	 * "unused", and every other tab holds the id of the option it shows.
	 */
	private String operationId = "operationId";

	//TabFolder
	protected TabFolder tabFolder;
	protected TabItem functionsTabItem;

	//Group: Functions
	protected Group tmrjOptionGroup;
	protected Button unused;
	protected Button timerMode;
	protected Button pulseOutputMode;
	protected Button eventCounterMode;
	protected Button pulseWidthMode;
	protected Button pulsePeriodMode;

	//Option Bind
	protected IOption tmrjOptionBind;
	protected IOption unusedBind;
	protected IOption timerModeBind;
	protected IOption pulseOutputModeBind;
	protected IOption eventCounterModeBind;
	protected IOption pulseWidthModeBind;
	protected IOption pulsePeriodModeBind;

	public TMRJComposite(final Composite parent, final int style) {
		super(parent, style);

		setLayout(new GridLayout(1, false));
		// Must be set before inittmrjOptionGroupGUI runs, because every width hint there is
		// computed from it.
		this.lengthUnit = TimerUtility.getLengthUnit(parent);

		//TabFolder:
		this.tabFolder = new TabFolder(this, SWT.NONE);
		this.tabFolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		this.tabFolder.setBackground(getBackground());

		//Tab: Functions
		this.functionsTabItem = new TabItem(this.tabFolder, SWT.NONE);
		this.functionsTabItem.setText(Messages.functionsTabItem);
		// The Functions tab is created first, so it is always index 0; updateTabs keeps it and
		// setPreference skips index 0 because of this.
		inittmrjOptionGroupGUI(this.tabFolder, this.functionsTabItem); //CreateGUI:Group

		//Give focus to the tab folder
		this.tabFolder.setFocus();
	}

	/**
	 * Lays out the six mode radio buttons in one column on a composite that becomes the Functions
	 * tab's control. Each button gets a width hint of lengthUnit*480 and an indent of
	 * lengthUnit*20, so a lengthUnit of 1 gives 480 and 20 pixels. Because the buttons share one
	 * parent, SWT lets at most one of them be selected.
	 */
	protected void inittmrjOptionGroupGUI(final TabFolder tabFolder, final TabItem functionsTabItem) {

		final Composite functionComposite = new Composite(tabFolder, SWT.NONE);
		functionComposite.setLayout(new GridLayout(1, false));
		final GridData gd = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		functionComposite.setLayoutData(gd);
		// Giving this tab a control now means the tab folder listener never finds it null, so it
		// never tries to build content for the Functions tab.
		functionsTabItem.setControl(functionComposite);

		this.unused = new Button(functionComposite, SWT.RADIO);
		final GridData unusedGridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		unusedGridData.widthHint = this.lengthUnit * 8 * 60;
		unusedGridData.horizontalIndent = this.lengthUnit * 20;
		this.unused.setLayoutData(unusedGridData);
		this.unused.setText(Messages.unused);
		this.timerMode = new Button(functionComposite, SWT.RADIO);
		final GridData timerModeGridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		timerModeGridData.widthHint = this.lengthUnit * 8 * 60;
		timerModeGridData.horizontalIndent = this.lengthUnit * 20;
		this.timerMode.setLayoutData(timerModeGridData);
		this.timerMode.setText(Messages.timerMode);
		this.pulseOutputMode = new Button(functionComposite, SWT.RADIO);
		final GridData pulseOutputModeGridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		pulseOutputModeGridData.widthHint = this.lengthUnit * 8 * 60;
		pulseOutputModeGridData.horizontalIndent = this.lengthUnit * 20;
		this.pulseOutputMode.setLayoutData(pulseOutputModeGridData);
		this.pulseOutputMode.setText(Messages.pulseOutputMode);
		this.eventCounterMode = new Button(functionComposite, SWT.RADIO);
		final GridData eventCounterModeGridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		eventCounterModeGridData.widthHint = this.lengthUnit * 8 * 60;
		eventCounterModeGridData.horizontalIndent = this.lengthUnit * 20;
		this.eventCounterMode.setLayoutData(eventCounterModeGridData);
		this.eventCounterMode.setText(Messages.eventCounterMode);
		this.pulseWidthMode = new Button(functionComposite, SWT.RADIO);
		final GridData pulseWidthModeGridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		pulseWidthModeGridData.widthHint = this.lengthUnit * 8 * 60;
		pulseWidthModeGridData.horizontalIndent = this.lengthUnit * 20;
		this.pulseWidthMode.setLayoutData(pulseWidthModeGridData);
		this.pulseWidthMode.setText(Messages.pulseWidthMode);
		this.pulsePeriodMode = new Button(functionComposite, SWT.RADIO);
		final GridData pulsePeriodModeGridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		pulsePeriodModeGridData.widthHint = this.lengthUnit * 8 * 60;
		pulsePeriodModeGridData.horizontalIndent = this.lengthUnit * 20;
		this.pulsePeriodMode.setLayoutData(pulsePeriodModeGridData);
		this.pulsePeriodMode.setText(Messages.pulsePeriodMode);
	}

	/**
	 * Order matters here. Binding must come first because the listener is added to tmrjOptionBind,
	 * which that step assigns. updateTabs runs last so that tabs exist for whatever mode is
	 * already selected.
	 */
	@Override
	protected void initializeOption() {

		inittmrjOptionGroupBind();
		this.tmrjOptionBind.addSelectionListener(this.functionSelectionListener);
		this.tabFolder.addSelectionListener(this.tabFolderSelectionListener);

		this.updateTabs();
	}

	/**
	 * Looks up "tmrjOption" and ties each radio button to the option item whose id matches that
	 * mode, so a button click and the option selection follow each other.
	 */
	protected void inittmrjOptionGroupBind() {
		final IAllocatableOptionSource optSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		//Option.OptionItem
		this.tmrjOptionBind = optSource.getOption("tmrjOption");
		new RadioButtonBindingItem(this.unused, this.tmrjOptionBind.getItem("unused"));
		new RadioButtonBindingItem(this.timerMode, this.tmrjOptionBind.getItem("timerMode"));
		new RadioButtonBindingItem(this.pulseOutputMode, this.tmrjOptionBind.getItem("pulseOutputMode"));
		new RadioButtonBindingItem(this.eventCounterMode, this.tmrjOptionBind.getItem("eventCounterMode"));
		new RadioButtonBindingItem(this.pulseWidthMode, this.tmrjOptionBind.getItem("pulseWidthMode"));
		new RadioButtonBindingItem(this.pulsePeriodMode, this.tmrjOptionBind.getItem("pulsePeriodMode"));
	}

	@Override
	protected void initializeUI() {
	}

	@Override
	protected void deinitializeOption() {
	}

	/**
	 * Removes the two listeners that initializeOption added; this needs initializeOption to have
	 * run, since tmrjOptionBind is dereferenced.
	 */
	@Override
	protected void deinitializeUI() {
		unstallListeners();
	}

	/**
	 * On a tab switch, reads the option id stored on the newly selected tab. If that tab has no
	 * control yet, its content is built with getComposite and the page is redrawn.
	 */
	private SelectionAdapter tabFolderSelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(final SelectionEvent e) {

			final TabItem activeItem = TMRJComposite.this.tabFolder.getItem(TMRJComposite.this.tabFolder.getSelectionIndex());

			final String selectId = (String) activeItem.getData(TMRJComposite.this.operationId);
			
			if ("unused".equals(TMRJComposite.this.operationId)) {
				return;
			} else if (activeItem.getControl() == null) {
				activeItem.setControl(getComposite(selectId));
				TMRJComposite.this.redraw();
				return;
			}
		}
	};

	/**
	 * Finds the option named id, takes the id of its currently selected item, and fetches the
	 * child allocatable with that id. That child's ICompositeSource then builds the content with
	 * the tab folder as parent. This relies on updateTabs having already added the child through
	 * createFunctionAllocatable.
	 */
	private Composite getComposite(final String id) {
		AbstractTMRJ tmrj;
		tmrj = (AbstractTMRJ) this.getAllocatable();
		final IAllocatableOptionSource optionSource = tmrj.getAdapter(IAllocatableOptionSource.class);
		final IOption operation = optionSource.getOption(id);
		final Allocatable functionAllocatable = tmrj.getChild(operation.getSelection().getId());
		ICompositeSource compositeSource = functionAllocatable.getAdapter(ICompositeSource.class);
		return compositeSource.createComposite(tabFolder, SWT.FILL);
	}

	/**
	 * Any change of selection on tmrjOption rebuilds the extra tabs so that they match the new
	 * mode.
	 */
	private IOptionSelectionListener functionSelectionListener = (final OptionSelectionEvent event) -> {
		TMRJComposite.this.updateTabs();
	};

	/**
	 * Rebuilds every tab after Functions from the current option state. The new tabs are left
	 * empty, and their content is created only when they are selected.
	 */
	protected void updateTabs() {
		// Can be reached from the option listener after the widgets are gone, so it returns early
		// instead of touching a disposed folder.
		if (this.tabFolder.isDisposed()) {
			return;
		}
		//remove other pages but Functions page
		for (final TabItem item : this.tabFolder.getItems()) {
			if (item == this.functionsTabItem) {
				this.functionsTabItem.setData(this.operationId, "unused");
			} else {
				// The content composite's parent is the tab folder, not the item, so it is
				// disposed explicitly; otherwise it would stay in the folder after its item is
				// gone.
				Control control = item.getControl();
				if (control != null && !control.isDisposed()) {
					control.dispose();
				}
				item.dispose();
			}
		}

		//Create a setting tab for each active option
		final AbstractTMRJ tmrj = (AbstractTMRJ) this.getAllocatable();
		final IAllocatableOptionSource optionSource = tmrj.getAdapter(IAllocatableOptionSource.class);
		// Adds one tab per option for which isActive("unused") is false, in getOptions order. For
		// example, if one option selects timerMode, a single "setting" tab appears at index 1.
		for (final IOption operation : optionSource.getOptions()) {
			if (!operation.isActive("unused")) {
				// Makes sure a child for the selected function exists before its tab can be
				// selected, because getComposite looks that child up by id.
				createFunctionAllocatable(tmrj, operation.getSelection().getId());
				final TabItem tab = new TabItem(this.tabFolder, SWT.NONE);
				tab.setText(Messages.setting);
				// This id is what the tab folder listener and getComposite later use to find which
				// option the tab shows.
				tab.setData(this.operationId, operation.getId());
				//the tab's Composite is created when the tab is selected
			}
		}
		this.tabFolder.redraw();
	}

	/**
	 * Adds a child only when none with functionId exists, so repeated rebuilds for the same
	 * selection reuse the child already held.
	 */
	private void createFunctionAllocatable(final AbstractTMRJ tmrj, final String functionId) {
		if (!tmrj.containsChild(functionId)) {
			final Allocatable functionAllocatable = tmrj.createFunction(functionId);
			tmrj.addChild(functionAllocatable); 
		}
	}

	protected void unstallListeners() {
		this.tabFolder.removeSelectionListener(this.tabFolderSelectionListener);
		this.tmrjOptionBind.removeSelectionListener(this.functionSelectionListener);
	}


	/**
	 * Stores the selected tab index and a fixed option name; getSelectionIndex returns -1 when no
	 * tab is selected.
	 */
	@Override
	public CompositePreference getPreference() {
		CompositePreference preference;
		preference = new CompositePreference();
		//get selection index of tabFolder
		preference.putInteger("TMRJIndex", this.tabFolder.getSelectionIndex());
		preference.putString("TMRJNAME", "tmrjOption");
		return preference;
	}

	
	
	/**
	 * Index 0 is the Functions tab, whose control already exists, so nothing is restored for it.
	 * For any other index that is still within the tab count, that tab is selected and its content
	 * is built from the saved option name.
	 */
	@Override
	public void setPreference(CompositePreference preference) {
		int index = preference.getInteger("TMRJIndex");
		final String name = preference.getString("TMRJNAME");
		// With three tabs, a saved index of 2 selects the third tab and builds its content, while
		// a saved 0 or 3 leaves the page as it is.
		if (index != 0 && index < this.tabFolder.getItemCount()) {
			this.tabFolder.setSelection(index);
			this.tabFolder.getItem(this.tabFolder.getSelectionIndex()).setControl(this.getComposite(name));
			this.redraw();
		}
	}
}
