package com.velrator.cg.components.timer.tmrg.ip1.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.CompositePreference;
import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.IOptionSelectionListener;
import com.velrator.cg.components.timer.TimerUtility;
import com.velrator.cg.components.timer.tmrg.Messages;
import com.velrator.cg.components.timer.tmrg.ip1.allocatable.AbstractTMRG;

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

/**
 * the ui of tmrg
 * 
 *
 */
public class TMRGComposite extends AbstractComposite {
	/** length unit */
	protected int lengthUnit;
	/** the root composite */
	protected Composite composite;
	/** the id of selected function */
	private String operationId = "operationId";
	/** the root tabFolder */
	protected TabFolder tabFolder;
	/** the function tabItem */
	protected TabItem functionsTabItem;
	/** configuration composite */
	protected Group tmrgOptionGroup;
	/** not using the TMR units in the array */
	protected Button unused;
	/** using the TMR units in the array as a timer for counting input pulses */
	protected Button inputCaptureFunction;
	/** using the TMR units in the array as output compare timers */
	protected Button outputCompareFunction;
	/** using the TMR units in the array to output pulse-width modulated (PWM) waveforms */
	protected Button pwmMode;
	/** using the TMRI pin input and TMR0_TMO0 output pin of TMR unit 0 as timer inputs */
	protected Button phaseCountingMode;

	
	/** model binding varibles */
	protected IOption tmrgOptionBind;
	/** not using the TMR units in the array */
	protected IOption unusedBind;
	/** using the TMR units in the array as a timer for counting input pulses */
	protected IOption inputCaptureFunctionBind;
	/** using the TMR units in the array as output compare timers */
	protected IOption outputCompareFunctionBind;
	/** using the TMR units in the array to output pulse-width modulated (PWM) waveforms */
	protected IOption pwmModeBind;
	/** using the TMRI pin input and TMR0_TMO0 output pin of TMR unit 0 as timer inputs */
	protected IOption phaseCountingModeBind;

	/**
	 * constructor
	 * 
	 * @param parent the parent
	 * @param style the style
	 */
	public TMRGComposite(Composite parent, int style) {
		// The superclass is built first so that the layout, background and parent used below are
		// available.
		super(parent, style);
		this.setLayout(new GridLayout(1, false));
		
		// Every width and indent below is a multiple of this unit, so the layout scales with what
		// TimerUtility measures on the parent.
		lengthUnit = TimerUtility.getLengthUnit(parent);

		/* the root tab */
		tabFolder = new TabFolder(this, SWT.NONE);
		// The tab folder fills the single grid column and takes any extra space in both
		// directions.
		tabFolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		tabFolder.setBackground(this.getBackground());

		// The functions tab is always the first item. updateTabs keeps it and rebuilds every tab
		// after it.
		functionsTabItem = new TabItem(tabFolder, SWT.NONE);
		functionsTabItem.setText(Messages.functionsTabItem);
		// The radio buttons are only created here. They are bound to the model later, in
		// initializeOption.
		inittmrgOptionGroupGUI(tabFolder, functionsTabItem);

		/* tab focus */
		tabFolder.setFocus();
	}

	/**
	 * initialize the tmrg option group GUI 
	 * 
	 * @param tabFolder the root tabFolder
	 * @param functionsTabItem the function tabItem
	 */
	protected void inittmrgOptionGroupGUI(TabFolder tabFolder, TabItem functionsTabItem) {
		// The page is parented to the tab folder, which SWT requires for a control shown by a
		// TabItem.
		Composite functionComposite = new Composite(tabFolder, SWT.NONE);
		functionComposite.setLayout(new GridLayout(1, false));
		GridData gd = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		functionComposite.setLayoutData(gd);
		functionsTabItem.setControl(functionComposite);

		// not using the TMR units in the array
		unused = new Button(functionComposite, SWT.RADIO);
		GridData unusedGridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// The width is 8 * unit * 32. For example, a lengthUnit of 2 gives 512, and the indent on
		// the next line gives 40. The same values are repeated for every radio button so they line
		// up.
		unusedGridData.widthHint = 8 * lengthUnit * 32;
		unusedGridData.horizontalIndent = lengthUnit * 20;
		unused.setLayoutData(unusedGridData);
		unused.setText(Messages.unused);
		// using the TMR units in the array as a timer for counting input
		// pulses
		inputCaptureFunction = new Button(functionComposite, SWT.RADIO);
		GridData inputCaptureFunctionGridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		inputCaptureFunctionGridData.widthHint = 8 * lengthUnit * 32;
		inputCaptureFunctionGridData.horizontalIndent = lengthUnit * 20;
		inputCaptureFunction.setLayoutData(inputCaptureFunctionGridData);
		inputCaptureFunction.setText(Messages.inputCaptureFunction);

		// using the TMR units in the array as output compare timers
		outputCompareFunction = new Button(functionComposite, SWT.RADIO);
		GridData outputCompareFunctionGridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		outputCompareFunctionGridData.widthHint = 8 * lengthUnit * 32;
		outputCompareFunctionGridData.horizontalIndent = lengthUnit * 20;
		outputCompareFunction.setLayoutData(outputCompareFunctionGridData);
		outputCompareFunction.setText(Messages.outputCompareFunction);

		// using the TMR units in the array to output pulse-width modulated
		// (PWM) waveforms
		pwmMode = new Button(functionComposite, SWT.RADIO);
		GridData pwmModeGridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		pwmModeGridData.widthHint = 8 * lengthUnit * 32;
		pwmModeGridData.horizontalIndent = lengthUnit * 20;
		pwmMode.setLayoutData(pwmModeGridData);
		pwmMode.setText(Messages.pwmMode);

		// using the TMRI pin input and TMR0_TMO0 output pin of TMR unit 0 as
		// timer inputs
		phaseCountingMode = new Button(functionComposite, SWT.RADIO);
		GridData phaseCountingModeGridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		phaseCountingModeGridData.widthHint = 8 * lengthUnit * 32;
		phaseCountingModeGridData.horizontalIndent = lengthUnit * 20;
		phaseCountingMode.setLayoutData(phaseCountingModeGridData);
		phaseCountingMode.setText(Messages.phaseCountingMode);
	}

	/**
	 * initialize the option of UI control
	 */
	@Override
	protected void initializeOption() {
		// Binding must happen before the listener is added and updateTabs runs, because both use
		// tmrgOptionBind.
		inittmrgOptionGroupBind();
		tmrgOptionBind.addSelectionListener(functionSelectionListener);
		tabFolder.addSelectionListener(tabFolderSelectionListener);
		// Builds the setting tabs for the options already selected when the page opens, not only
		// after a later change.
		updateTabs();
	}

	/**
	 * initialize the option of tmrg
	 */
	protected void inittmrgOptionGroupBind() {
		IAllocatableOptionSource optSource = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		// The five item ids bound below must match the item ids of the "tmrgOption" option in the
		// model.
		tmrgOptionBind = optSource.getOption("tmrgOption");

		new RadioButtonBindingItem(unused, tmrgOptionBind.getItem("unused"));
		new RadioButtonBindingItem(inputCaptureFunction, tmrgOptionBind.getItem("inputCaptureFunction"));
		new RadioButtonBindingItem(outputCompareFunction, tmrgOptionBind.getItem("outputCompareFunction"));
		new RadioButtonBindingItem(pwmMode, tmrgOptionBind.getItem("pwmMode"));
		new RadioButtonBindingItem(phaseCountingMode, tmrgOptionBind.getItem("phaseCountingMode"));
	}

	/**
	 * initialize the UI of tmrg
	 */
	@Override
	protected void initializeUI() {
	}

	/**
	 * de-initialize the option of UI control
	 */
	@Override
	protected void deinitializeOption() {
	}

	/**
	 * de-initialize the UI of tmrg
	 */
	@Override
	protected void deinitializeUI() {
	}

	/**
	 * the listener of tabFolder
	 * <p>
	 * create the sub ui when selected
	 */
	private SelectionAdapter tabFolderSelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			// Setting tabs are created without a control. The control is built the first time the
			// tab is selected.
			TabItem activeItem = tabFolder.getItem(tabFolder.getSelectionIndex());
			String selectId = (String) activeItem.getData(operationId);
			if (!"unused".equals(operationId)) {
				// A tab that already has its page is left alone, so each page is created only once
				// per tab.
				if (activeItem.getControl() != null) {
					return;
				}
				activeItem.setControl(getComposite(selectId));
				TMRGComposite.this.redraw();
			}
		}
	};

	/**
	 * get the sub ruler composite
	 * 
	 * @param id
	 *            the id
	 * @return the composite
	 */
	private Composite getComposite(String id) {
		// The id is the option id that updateTabs stored on the tab. The child shown is the one
		// matching that option's current selection.
		AbstractTMRG tmrg = (AbstractTMRG) getAllocatable();

		IAllocatableOptionSource optionSource = tmrg
				.getAdapter(IAllocatableOptionSource.class);
		IOption operation = optionSource.getOption(id);

		// updateTabs has already called createFunctionAllocatable for this selection, so the child
		// is expected to exist here.
		Allocatable functionAllocatable = tmrg.getChild(operation.getSelection().getId());
		ICompositeSource compositeSource = functionAllocatable.getAdapter(ICompositeSource.class);
				
		return compositeSource.createComposite(tabFolder, SWT.FILL);
	}

	/**
	 * the listener of function
	 * <p>
	 * update the tabItem
	 */
	private IOptionSelectionListener functionSelectionListener = event -> {
		updateTabs();
	};

	/**
	 * update the tabfolder tabItems
	 */
	protected void updateTabs() {
		// The selection listener can fire after the folder is disposed, so the folder is checked
		// before it is touched.
		if (!tabFolder.isDisposed()) {
			for (TabItem item : tabFolder.getItems()) {
				// The functions tab is kept and marked with "unused" as its id. Every other tab is
				// disposed along with its page, so stale pages for an old selection are never
				// reused.
				if (item == functionsTabItem) {
					functionsTabItem.setData(operationId, "unused");
				} else {
					Control control = item.getControl();
					if (control != null && !control.isDisposed()) {
						// The page is disposed separately because disposing a TabItem leaves its
						// control alive.
						control.dispose();
					}
					item.dispose();
				}
			}

			AbstractTMRG tmrg = ((AbstractTMRG) getAllocatable());
			IAllocatableOptionSource optionSource = tmrg
					.getAdapter(IAllocatableOptionSource.class);
			// One setting tab is added for each option not set to "unused". Its page is built
			// lazily on first selection.
			for (IOption operation : optionSource.getOptions()) {
				if (!operation.isActive("unused")) {
					// The child allocatable is created before the tab, so getComposite can find it
					// when the tab is first opened.
					createFunctionAllocatable(tmrg, operation.getSelection().getId());
					TabItem tab = new TabItem(tabFolder, SWT.NONE);
					tab.setText(Messages.setting);
					tab.setData(operationId, operation.getId());
				}
			}
			tabFolder.redraw();
		}
	}

	/**
	 * create the function Allocatable
	 * 
	 * @param tmrg
	 *            the current tmrg
	 * @param functionId
	 *            the function id
	 */
	private void createFunctionAllocatable(AbstractTMRG tmrg, String functionId) {
		if (!tmrg.containsChild(functionId)) {
			Allocatable functionAllocatable = tmrg.createFunction(functionId);
			tmrg.addChild(functionAllocatable);
		}
	}

	/**
	 * unstall the listeners
	 */
	protected void unstallListeners() {
		// These remove exactly the two listeners that initializeOption added.
		tabFolder.removeSelectionListener(tabFolderSelectionListener);
		tmrgOptionBind.removeSelectionListener(functionSelectionListener);
	}

	/**
	 * get the composite preference
	 * 
	 * @return the composite preference
	 */
	@Override
	public CompositePreference getPreference() {
		CompositePreference preference = new CompositePreference();
		// The stored index is the position in the tab folder. Index 0 is the functions tab.
		preference.putInteger("TMRGIndex", tabFolder.getSelectionIndex());
		// The option name is always "tmrgOption", so a restored tab is rebuilt from that option.
		preference.putString("TMRGNAME", "tmrgOption");

		return preference;
	}

	/**
	 * apply the composite preference
	 * 
	 * @param preference
	 *            the preference
	 */
	@Override
	public void setPreference(CompositePreference preference) {
		int index = preference.getInteger("TMRGIndex");
		String name = preference.getString("TMRGNAME");

		// Index 0 is the functions tab, which already has its page, so nothing is restored for it.
		if (index != 0 && index < tabFolder.getItemCount()) {
			tabFolder.setSelection(index);
			// The page is built directly here because setSelection does not send the selection
			// event that would build it lazily.
			tabFolder.getItem(tabFolder.getSelectionIndex()).setControl(getComposite(name));
			this.redraw();
		}
	}

}
