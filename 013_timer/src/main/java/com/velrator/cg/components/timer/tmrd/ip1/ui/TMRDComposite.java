package com.velrator.cg.components.timer.tmrd.ip1.ui;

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
import com.velrator.cg.components.timer.tmrd.ip1.AbstractTMRD;
import com.velrator.cg.components.timer.tmrd.ip1.MessagesIP1;

import java.util.Locale;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;

/**
 * @brief Create TMRD composite control for ui setting
 **/
public class TMRDComposite extends AbstractComposite {
	// Tab item data key for the operation id
	private static final String DATA_TABITEM_OPERATION_ID = "operationId";

	/* Option */
	private IOption optFunctions;
	
	// UI control
	protected Group tmrdOperationSettingGroup;
	protected Button btnUnused;
	protected Button btnInputcapturefunction;
	protected Button btnOutputcomparefunction;
	protected Button btnPWMmode3outputs;
	protected Button btnPWMmode6outputs;
	protected Button btnResetPWMmode;
	protected Button btnComplementaryPWMmode;
	protected Button btnPWM3mode;
    // Tab folder
	protected TabFolder tabFolder;
	protected TabItem functionsTabItem;
	private ScrolledComposite scrolledComposite;
	
    // Preference store keys
    protected static final String TMRDINDEX = "TMRDUseTab"; // tab index
    protected static final String TMRDKEY   = "TMRDUseTabItem"; // tab data string
    
    // size constants
    protected int lengthUnit;
    
    /**
	 * @brief Create TMRDComposite view.
	 * @param parent	SWT parent object
	 * @param style		SWT style parameter
	 */
	public TMRDComposite(Composite parent, int style){
		super(parent, style);
        setLayout(new GridLayout(1, false));
        
		// zoom factor
		GC gc = new GC(parent);
		// check if display is japanese
		boolean isJa = Locale.getDefault().getLanguage().equals(new Locale("ja").getLanguage());
		// zooming factor
		double zoomFactor = (double) gc.textExtent(MessagesIP1.lengthUnit).x / (isJa ? 60 : 61);
		// Rounded up, so any factor above 1.0 doubles every size; the smallest unit is 1 whenever
		// the text extent is positive.
		lengthUnit = (int) Math.ceil(zoomFactor);
		// The GC was only needed to measure text; it holds a native resource and is released right
		// away.
		gc.dispose();
        
        // Create & set scroll pane for the whole pane area
		scrolledComposite = new ScrolledComposite(this, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		scrolledComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		scrolledComposite.setExpandHorizontal(true);
		scrolledComposite.setExpandVertical(true);				
		
		// The tab folder is the scrolled composite's content, so it must be its direct child.
		tabFolder = new TabFolder(scrolledComposite, SWT.NONE);
		tabFolder.setBackground(getBackground());
		
		// Create tab: functions
		functionsTabItem = new TabItem(tabFolder, SWT.NONE);
		functionsTabItem.setText(MessagesIP1.functionsTabItem);
		
		Composite composite = new Composite(tabFolder, SWT.NONE);
		functionsTabItem.setControl(composite);
		composite.setLayout(new FillLayout(SWT.HORIZONTAL | SWT.VERTICAL));
		
		// create tab item "Functions"
		createFunctionsTabItem(composite, functionsTabItem);		
		
		// set contents of the tab into the scroll pane
    	scrolledComposite.setContent(tabFolder);
    	// The minimum size is what makes the scroll bars appear; it must be set after the content
    	// so the measured size includes the Functions tab.
    	scrolledComposite.setMinSize(tabFolder.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		
    	// focus tab folder
		tabFolder.setFocus();
	}
	
	/**
	 * @brief create tab item "Functions"
	 * @param composite	parent composite control
	 * @param functionsTabItem	tab item
	 */
	protected void createFunctionsTabItem(Composite composite, 
			TabItem functionsTabItem) {
		
		tmrdOperationSettingGroup = new Group(composite, SWT.NONE);
		tmrdOperationSettingGroup.setLayout(new GridLayout(1, false));
		
		GridData gdbt;
		
		// radio button "Unused"
		btnUnused = new Button(tmrdOperationSettingGroup, SWT.RADIO);
		
		gdbt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Every radio button gets the same scaled width and indent so the column lines up at any
		// font size.
		gdbt.widthHint = 220 * lengthUnit;
		gdbt.horizontalIndent = 20 * lengthUnit;
		btnUnused.setLayoutData(gdbt);
		btnUnused.setText(MessagesIP1.TMRD_BUTTON_UNUSED);
		
		// radio button "Input capture function"
		btnInputcapturefunction = new Button(tmrdOperationSettingGroup, SWT.RADIO);
		gdbt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbt.widthHint = 220 * lengthUnit;
		gdbt.horizontalIndent = 20 * lengthUnit;
		btnInputcapturefunction.setLayoutData(gdbt);
		btnInputcapturefunction.setText(MessagesIP1.TMRD_BUTTON_INPUTCAPTURE);
		
		// radio button "Output compare function"
		btnOutputcomparefunction = new Button(tmrdOperationSettingGroup, SWT.RADIO);
		gdbt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbt.widthHint = 220 * lengthUnit;
		gdbt.horizontalIndent = 20 * lengthUnit;
		btnOutputcomparefunction.setLayoutData(gdbt);
		btnOutputcomparefunction.setText(MessagesIP1.TMRD_BUTTON_OUTPUTCAPTURE);
		
		// radio button "PWM mode (3 outputs)"
		btnPWMmode3outputs = new Button(tmrdOperationSettingGroup, SWT.RADIO);
		gdbt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbt.widthHint = 220 * lengthUnit;
		gdbt.horizontalIndent = 20 * lengthUnit;
		btnPWMmode3outputs.setLayoutData(gdbt);
		btnPWMmode3outputs.setText(MessagesIP1.TMRD_BUTTON_3PWMOUTPUTS);
		
		// radio button "PWM mode (6 outputs)"
		btnPWMmode6outputs = new Button(tmrdOperationSettingGroup, SWT.RADIO);
		gdbt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbt.widthHint = 220 * lengthUnit;
		gdbt.horizontalIndent = 20 * lengthUnit;
		btnPWMmode6outputs.setLayoutData(gdbt);
		btnPWMmode6outputs.setText(MessagesIP1.TMRD_BUTTON_6PWMOUTPUTS);
		
		// radio button "Reset synchronous PWM mode"
		btnResetPWMmode = new Button(tmrdOperationSettingGroup, SWT.RADIO);
		gdbt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbt.widthHint = 220 * lengthUnit;
		gdbt.horizontalIndent = 20 * lengthUnit;
		btnResetPWMmode.setLayoutData(gdbt);
		btnResetPWMmode.setText(MessagesIP1.TMRD_BUTTON_RESET);
		
		// radio button "Complementary PWM mode"
		btnComplementaryPWMmode = new Button(tmrdOperationSettingGroup, SWT.RADIO);
		gdbt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbt.widthHint = 220 * lengthUnit;
		gdbt.horizontalIndent = 20 * lengthUnit;
		btnComplementaryPWMmode.setLayoutData(gdbt);
		btnComplementaryPWMmode.setText(MessagesIP1.TMRD_BUTTON_COMPLEMENTARY);	
		
		// radio button "PWM3 mode"
		btnPWM3mode = new Button(tmrdOperationSettingGroup, SWT.RADIO);
		gdbt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbt.widthHint = 220 * lengthUnit;
		gdbt.horizontalIndent = 20 * lengthUnit;
		btnPWM3mode.setLayoutData(gdbt);
		btnPWM3mode.setText(MessagesIP1.TMRD_BUTTON_PWM3MODE);
		
		}

	/**
	 * @brief initialize option data for data binding
	 */
	@Override
	protected void initializeOption() {
		// The option source is looked up through the adapter; the cast assumes the allocatable
		// always supplies one.
		IAllocatableOptionSource optionSource = getAllocatable().getAdapter(
				IAllocatableOptionSource.class);
		// "Functions" must match the option id the allocatable defines; optFunctions stays null
		// otherwise and initializeUI would fail.
		optFunctions = optionSource.getOption("Functions");
	}
	
	/**
	 * @brief initialize UI for data binding
	 */
	@Override
	protected void initializeUI() {
		// add option listner
		optFunctions.addSelectionListener(functionSelectionListener);
		
		// data binding
		if(optFunctions.getItem("Unused") != null){
			// Each button is bound only when the option offers that item; buttons for items this
			// device lacks are disposed so they are not shown.
			new RadioButtonBindingItem(btnUnused,
				optFunctions.getItem("Unused"));
		}else{
			btnUnused.dispose();
		}
		
		if(optFunctions.getItem("Inputcapturefunction") != null){
			new RadioButtonBindingItem(btnInputcapturefunction,
				optFunctions.getItem("Inputcapturefunction"));
		}else{
			btnInputcapturefunction.dispose();
		}
		
		if(optFunctions.getItem("Outputcomparefunction") != null){
			new RadioButtonBindingItem(btnOutputcomparefunction,
				optFunctions.getItem("Outputcomparefunction"));
		}else{
			btnOutputcomparefunction.dispose();
		}
		
		if(optFunctions.getItem("PWM3outputs") != null){
			new RadioButtonBindingItem(btnPWMmode3outputs,
				optFunctions.getItem("PWM3outputs"));
		}else{
			btnPWMmode3outputs.dispose();
		}
		
		if(optFunctions.getItem("PWM6outputs") != null){
			new RadioButtonBindingItem(btnPWMmode6outputs,
				optFunctions.getItem("PWM6outputs"));
		}else{
			btnPWMmode6outputs.dispose();
		}
		
		if(optFunctions.getItem("ResetsynchronousPWMmode") != null){
			new RadioButtonBindingItem(btnResetPWMmode,
				optFunctions.getItem("ResetsynchronousPWMmode"));
		}else{
			btnResetPWMmode.dispose();
		}
		
		if(optFunctions.getItem("ComplementaryPWMmode") != null){
			new RadioButtonBindingItem(btnComplementaryPWMmode,
				optFunctions.getItem("ComplementaryPWMmode"));
		}else{
			btnComplementaryPWMmode.dispose();
		}
		
		if(optFunctions.getItem("PWM3mode") != null){
			new RadioButtonBindingItem(btnPWM3mode,
				optFunctions.getItem("PWM3mode"));
		}else{
			btnPWM3mode.dispose();
		}
		
		// add tab selection listener
		tabFolder.addSelectionListener(tabFolderSelectionListener);
		
		// initial update of tabs
		updateTabs();		
	}

	/**
	 * @brief tab folder event listener
	 */
	private SelectionAdapter tabFolderSelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			// Setting tabs start without a control; it is built here on first selection so
			// unvisited tabs cost nothing.
			TabItem activeItem = tabFolder.getItem(tabFolder.getSelectionIndex());
			String operationId = (String) activeItem.getData(DATA_TABITEM_OPERATION_ID);
			// skip unused items
			if("Unused".equals(operationId))
				return;
			
			// create the tab's control lazily on first selection
			Control control = activeItem.getControl();
			if (control == null) {
				control = getComposite(operationId);
				activeItem.setControl(control);
				tabFolder.redraw();
				// The new control can be larger than before, so the scroll minimum is recomputed.
				scrolledComposite.setMinSize(tabFolder.computeSize(SWT.DEFAULT, SWT.DEFAULT));
			}
		}
	};
	
	/**
	 * @brief get control for the operation
	 * @param id	option id (select id)
	 * @return	control on the tab
	 */
	private Composite getComposite(String id){
		AbstractTMRD tmrd = (AbstractTMRD)getAllocatable();
		IAllocatableOptionSource optionSource = tmrd.getAdapter(IAllocatableOptionSource.class);
		// The id is an option id; its current selection id names the child allocatable created in
		// createFunctionAllocatable.
		IOption operation = optionSource.getOption(id);
		Allocatable functionAllocatable = tmrd.getChild(operation.getSelection().getId());
		ICompositeSource compositeSource = functionAllocatable.getAdapter(ICompositeSource.class);
		// The child's composite is parented to the tab folder, as a TabItem control must be.
		return compositeSource.createComposite(tabFolder, 4);
	}

	/**
	 * @brief option selection event listener
	 */
	private IOptionSelectionListener functionSelectionListener = new IOptionSelectionListener() {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			// Any selection change rebuilds every setting tab, dropping controls the user had
			// opened.
			updateTabs();
		}
	};
	/**
	 * @brief update tabs corresponding to option selection
	 */
	private void updateTabs(){
		// remove all tab items except "Functions"
		for(TabItem item : tabFolder.getItems()){
			// The Functions tab is the only one kept; its id is reset to "Unused" so the tab
			// listener skips it.
			if(item == functionsTabItem){
				// reset item
				functionsTabItem.setData(DATA_TABITEM_OPERATION_ID, "Unused");
				continue;
			}
			// A tab's control is not disposed with the item, so it is disposed first to avoid
			// leaking it.
			Control control = item.getControl();
			if(control != null && !control.isDisposed()){
				control.dispose();
			}
			item.dispose();
		}
		// Add new tab items corresponding to selected options
		// (empty controls are added)
		try{
			AbstractTMRD tmrd = (AbstractTMRD)getAllocatable();
			IAllocatableOptionSource optionSource = tmrd.getAdapter(IAllocatableOptionSource.class);
			for(IOption operation : optionSource.getOptions()){
				// Options whose active item is "Unused" get no setting tab.
				if(operation.isActive("Unused")){
					continue;
				}
				// ready adaptable for allocatable object
				createFunctionAllocatable(tmrd, operation.getSelection().getId());
							
				// add setting tab item
				TabItem tab = new TabItem(tabFolder, SWT.NONE);
				tab.setText(MessagesIP1.SettingTabItem);
				// The tab stores the option id, not the selection id; getComposite resolves the
				// selection when the tab is opened.
				tab.setData(DATA_TABITEM_OPERATION_ID, operation.getId());
			}
		} catch (Exception e){
			// A failure is logged and stops adding tabs, leaving the tabs added so far in place.
			TimerUtility.logException(TMRDComposite.class, "Cannot create function tab.", e);
		}
		tabFolder.redraw();
	}
	/**
	 * @brief Crate adaptable for option allocatable
	 * @param tmrd	allocatable for TMRD 
	 * @param functionId	selected option id for function
	 */
	private void createFunctionAllocatable(AbstractTMRD tmrd, String functionId) {
		// A child already created for this function is reused, so switching back and forth never
		// adds duplicates.
		if(tmrd.containsChild(functionId))
			return;
		
		// create child
		Allocatable functionAllocatable = tmrd.createFunction(functionId);
		tmrd.addChild(functionAllocatable);
	}
	
	/**
	 * @brief Deregister option listener
	 */
	protected void unstallListeners(){
		// Both listeners are removed on teardown so neither the option nor the tab folder calls
		// into a disposed composite.
		tabFolder.removeSelectionListener(tabFolderSelectionListener);

		optFunctions.removeSelectionListener(functionSelectionListener);
	}
	
	protected void deinitializeOption() {
	}
	
	protected void deinitializeUI() {
		unstallListeners();
	}
	
	/**
	 * @brief Get preference in this composite
	 */
	 public CompositePreference getPreference() {
		 CompositePreference preference = new CompositePreference();
	        
		 // The key string saved is always "Functions", whichever tab is selected.
		 preference.putInteger(TMRDINDEX, tabFolder.getSelectionIndex());
		 preference.putString(TMRDKEY, "Functions");
	     return preference;
	 }

	 public void setPreference(CompositePreference preference) {		 
        int index = preference.getInteger(TMRDINDEX);
        String name = preference.getString(TMRDKEY);
        
		// Index 0 is the Functions tab, which needs nothing restored.
		if (index != 0 && index < tabFolder.getItemCount()) {
			tabFolder.setSelection(index);			
			// The control is built from the saved name, which getPreference always sets to
			// "Functions", and is set on the selected tab directly, as the tab listener would do.
			Control control = getComposite(name);
			tabFolder.getItem(tabFolder.getSelectionIndex()).setControl(control);
			redraw();
		}
	 }
}
