/*
 * Builds an SWT settings panel for a serial unit: a scrolled tab folder whose first tab holds a
 * grid of four channel rows (label, operation combo, detail combo), followed by one tab per active
 * channel function. initializeOption fetches the channel options from the allocatable's option
 * source, and initializeUI then binds the row widgets to them, registers the listeners and builds
 * the first set of tabs. Each time a channel selection changes, updateTabs disposes every function
 * tab and queues the active options in needCreateFunc. The UART, CSI and IIC creators then add
 * child allocatables to the SAU and new tabs, in that group order. A tab's child composite is only
 * built when the tab is selected, and the selected tab index round-trips through
 * CompositePreference.
 */
package com.velrator.cg.components.serial.sau.ip1.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.ComboBindingOption;
import com.velrator.cg.components.codegenerator.composite.ComboVisibleBindingOptionEnable;
import com.velrator.cg.components.codegenerator.composite.CompositePreference;
import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.codegenerator.composite.LabelBindingOption;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.IOptionSelectionListener;
import com.velrator.cg.components.codegenerator.setting.OptionSelectionEvent;
import com.velrator.cg.components.serial.SerialUtility;
import com.velrator.cg.components.serial.sau.SAUUtility;
import com.velrator.cg.components.serial.sau.ip1.AbstractCSI;
import com.velrator.cg.components.serial.sau.ip1.AbstractSAU;
import com.velrator.cg.components.serial.sau.ip1.AbstractUART;
import com.velrator.cg.components.serial.sau.ip1.MessagesIP1;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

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

/**
 * initializeOption must run before initializeUI, since initializeUI reads the option fields it
 * sets, and both depend on the widgets the constructor has already created.
 */
public abstract class SAUComposite extends AbstractComposite {

	//UI
	protected TabFolder tabFolder;
	
	/**
	 * Uses a three-column grid, so each channel row takes exactly one line: label, operation
	 * combo, detail combo.
	 */
	protected Group grpFunction;
	/**
	 * Filled from option ids "channel0" to "channel3"; a null here makes initializeUI dispose that
	 * channel's row.
	 */
	protected IOption optOperation0;
	protected IOption optOperation1;
	protected IOption optOperation2;
	protected IOption optOperation3;

	/**
	 * Ids end in "cmbDetail", which is the substring updateTabs filters on, so these options never
	 * produce tabs.
	 */
	protected IOption optDetail0;
	protected IOption optDetail1;
	protected IOption optDetail2;
	protected IOption optDetail3;

	
	protected Label lblOperation0;
	protected Label lblOperation1;
	protected Label lblOperation2;
	protected Label lblOperation3;

	/**
	 * Detail combos start hidden; initializeUI binds their visibility to the matching detail
	 * option.
	 */
	protected Combo cmbOperation0;
	protected Combo cmbDetail0;
	protected Combo cmbOperation1;
	protected Combo cmbDetail1;
	protected Combo cmbOperation2;
	protected Combo cmbDetail2;
	protected Combo cmbOperation3;
	protected Combo cmbDetail3;

	/**
	 * Permanent first tab: updateTabs keeps it when clearing tabs and addTabUI never replaces its
	 * control.
	 */
	protected TabItem channelTabItem;

	/**
	 * Data key under which each function tab stores the id of the channel option that created it;
	 * addTabUI reads it back to locate the function.
	 */
	final protected static String DATA_TABITEM_OPERATION_ID = "operationId";
	
	//UI
	protected ScrolledComposite scrolledComposite;
	
	/**
	 * Pixel widths derived from charWidth. With charWidth 8, lblWidth is 10 * 8 = 80, cmbWidth is
	 * 25 * 8 + 48 = 248, cmbUnitWidth is 48 and txtWidth is 80 + zoomFactor * 15.
	 */
	protected int charWidth;
	protected int lblWidth;
	protected int cmbWidth;
	protected int cmbUnitWidth;
	protected int txtWidth;
	
	final protected static String LABEL_WIDTH_STR = "channel xx";
	final protected static String CMB_WIDTH_STR = "Transmit/receive function";

	final protected static String SAU_TAB_INDEX = "sauTabIndex";
	/**
	 * Captured from a function composite when it is disposed and applied to the next one addTabUI
	 * creates, so its state carries over when tabs are rebuilt.
	 */
	protected CompositePreference childPreference;
	
	protected SAUComposite(Composite parent, int style, Allocatable alloc) {
		super(parent, style);
		setLayout(new GridLayout(1, false));

		// create Layout Unit
		charWidth = SAUUtility.getLengthUnit(this);
		int zoomFactor = SAUUtility.getZoomFactor(this);
		lblWidth = LABEL_WIDTH_STR.length() * charWidth;
		cmbWidth = CMB_WIDTH_STR.length() * charWidth + charWidth * 6;
		cmbUnitWidth = charWidth * 6;
		txtWidth = lblWidth + zoomFactor * 15;
		// Runs after the widths are known but before tabFolder and grpFunction exist, so an
		// override must not touch those widgets.
		init(alloc);
		
		scrolledComposite = new ScrolledComposite(this, SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		scrolledComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		scrolledComposite.setExpandHorizontal(true);
		scrolledComposite.setExpandVertical(true);
		scrolledComposite.setBackground(this.getBackground());

		tabFolder = new TabFolder(scrolledComposite, SWT.NONE);
		tabFolder.setBackground(scrolledComposite.getBackground());


		channelTabItem = new TabItem(tabFolder, SWT.NONE);
		channelTabItem.setText(MessagesIP1.sau_channelTabItem);
		Composite composite = new Composite(tabFolder, SWT.NULL);
		channelTabItem.setControl(composite);

		composite.setLayout(new FillLayout(SWT.HORIZONTAL | SWT.VERTICAL));
		grpFunction = new Group(composite, SWT.NONE);
		grpFunction.setText(MessagesIP1.sau_grpChannel);
		grpFunction.setLayout(new GridLayout(3, false));

		addFunctionsToUI();
		
		// Content and minimum size are set after the rows are added, so the scrollbars appear once
		// the panel is smaller than the tab folder's preferred size.
		scrolledComposite.setContent(tabFolder);
		scrolledComposite.setMinSize(tabFolder.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		
	}

	protected void init(Allocatable alloc) {
	}

	protected void addFunctionsToUI() {
		// A new GridData is made for every control because SWT layout data must not be shared
		// between controls.
		GridData gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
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
		cmbDetail0.setVisible(false);
		cmbDetail0.setLayoutData(gd);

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

	abstract protected Allocatable createFunction(String id, String type);

	/**
	 * Builds the selected tab's composite lazily instead of building every function composite up
	 * front.
	 */
	protected SelectionAdapter tabFolderSelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			addTabUI(tabFolder.getSelectionIndex());
		}
	};

	/**
	 * index must be a valid tab index. The option id stored on the tab selects the channel option,
	 * whose selected item names the SAU child whose composite fills the tab. Any failure is
	 * logged, but the redraw and the minimum-size update still run.
	 */
	protected void addTabUI(int index)  {

		TabItem activeItem = tabFolder.getItem(index);
		String operationId = (String) activeItem.getData(DATA_TABITEM_OPERATION_ID);

		// The channel tab has no function composite; its stored data is only the "unused" marker.
		if (activeItem == channelTabItem) {
			return;
		}

		try {
			AbstractSAU sau = (AbstractSAU) getAllocatable();
			IAllocatableOptionSource optionSource = sau.getAdapter(IAllocatableOptionSource.class);
			IOption operation = optionSource.getOption(operationId);
			
			Allocatable functionAllocatable = sau.getChild(operation.getSelection().getName());
			
			// The previous control is disposed before the new composite is made, so each selection
			// shows a composite built from the current function.
			Control oldControl = activeItem.getControl();
			if (oldControl != null && !oldControl.isDisposed()) {
				oldControl.dispose();
			}
			ICompositeSource compositeSource = functionAllocatable.getAdapter(ICompositeSource.class);
			AbstractComposite childComp = (AbstractComposite) compositeSource.createComposite(tabFolder, SWT.FILL);
			
			// The dispose listener saves this composite's preference into childPreference, and the
			// line after it applies the preference saved from the previously disposed composite.
			childComp.addDisposeListener((dispose)->{
				childPreference = childComp.getPreference();
			});
			childComp.setPreference(childPreference);
			activeItem.setControl(childComp);
			
		} catch (Exception ex) {
			SerialUtility.logException(this.getClass(), "Cannot create function composite", ex);

		}
		tabFolder.redraw();
		scrolledComposite.setMinSize(tabFolder.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		
	}

	
	
	/**
	 * Hook used by initializeUI; returning false drops that channel's row. The default keeps every
	 * channel whose option exists.
	 */
	public boolean isChannelSupport(IOption operation) {
		return true;
	}
	
	/**
	 * Registered on each supported channel option, so any operation change rebuilds the function
	 * tabs.
	 */
	protected IOptionSelectionListener functionSelectionListener = new IOptionSelectionListener() {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			updateTabs();
		}
	};

	/**
	 * Maps a channel option id to the function name last created for it, so a later change or an
	 * "unused" selection can name the old function for removeFunction.
	 */
	protected Map<String, String> selectedFunctionNameMap = new HashMap<>();
	
	/**
	 * Filled by updateTabs and cleared at its end; the create*TabItems methods read it and do
	 * nothing when called outside updateTabs.
	 */
	protected List<IOption> needCreateFunc = new ArrayList<IOption>();
	protected void updateTabs() {

		AbstractSAU sau = (AbstractSAU) getAllocatable();
		IAllocatableOptionSource optionSource = sau.getAdapter(IAllocatableOptionSource.class);	
	
		// The option source is fetched before this check, so getAllocatable must still be usable
		// when the folder is already disposed.
		if (tabFolder.isDisposed()) return;

		// Remove every function tab; the channel tab is kept
		if (!tabFolder.isDisposed()) {
			for (TabItem item : tabFolder.getItems()) {
				if (item == channelTabItem) {
					channelTabItem.setData(DATA_TABITEM_OPERATION_ID, "unused");
					continue;
				}
				
				Control control = item.getControl();
				if (java.util.Objects.nonNull(control) && !control.isDisposed()) {
					item.getControl().dispose();
				}	
				
				item.dispose();
			}
		}

		// Detail options are dropped by id, leaving the channel operation options.
		List<IOption> options = optionSource.getOptions().stream().filter((option)->{
			return !option.getId().contains("cmbDetail");
		}).toList();
		
		for (IOption option: options) {
			// A channel switched to "unused" gets no tab, and the function recorded for it, if
			// any, is passed to removeFunction.
			if (option.isActive("unused")) {
				String funcName = selectedFunctionNameMap.get(option.getId());
				if (funcName != null) {
					removeFunction(sau, funcName);	
				}
				continue;
			}
			
			String oldSel = selectedFunctionNameMap.get(option.getId());
			// If the selection changed, the old function is removed first; for example, a channel
			// recorded as "UART1" that now selects "CSI00" gives removeFunction(sau, "UART1").
			if (java.util.Objects.nonNull(oldSel) && !oldSel.equals(option.getSelection().getName())) {
				removeFunction(sau, selectedFunctionNameMap.get(option.getId()));
			}
			// Unchanged options are queued too, because every function tab was just disposed and
			// must be created again.
			needCreateFunc.add(option);
		}

		// Call order fixes the tab order: all UART tabs, then CSI, then IIC.
		createUartTabItems();
		createCsiTabItems();
		createIicTabItems();
		
		needCreateFunc.clear();
		
		tabFolder.redraw();
	}

	/**
	 * Compares option names as strings, so ordering is lexicographic, not numeric.
	 */
	Comparator<IOption> itemNameComparator = Comparator.comparing(IOption::getName);
	
	/**
	 * For each queued option active as "uart", in name order: make sure the SAU child exists,
	 * record the selected function name, and add a tab titled with it. The tab has no control
	 * until it is selected.
	 */
	protected void createUartTabItems() {
		List<IOption> uartOpts = needCreateFunc.stream().filter((opt) -> {
			return opt.isActive("uart");
			
		}).sorted(itemNameComparator).collect(Collectors.toList());
		
		AbstractSAU sau = (AbstractSAU) getAllocatable();
		for (IOption option : uartOpts) {
			String allocName = option.getSelection().getName();
			
			createFunction(sau, allocName, option.getId(),SAUUtility.getPotentialChannels(getAllocatable(), allocName));
			
			selectedFunctionNameMap.put(option.getId(),option.getSelection().getName());

			TabItem tab = new TabItem(tabFolder, SWT.NONE);
			tab.setText(option.getSelection().getName());
			tab.setData(DATA_TABITEM_OPERATION_ID, option.getId());
		}
	}
	

	/**
	 * Same steps as createUartTabItems, for options active as "csi".
	 */
	protected void createCsiTabItems() {
		List<IOption> csiOpts = needCreateFunc.stream().filter((opt) -> {
			return opt.isActive("csi");
		}).sorted(itemNameComparator).collect(Collectors.toList());
		
		AbstractSAU sau = (AbstractSAU) getAllocatable();
		for (IOption option : csiOpts) {
			String allocName = option.getSelection().getName();
			
			createFunction(sau, option.getSelection().getName(), option.getId(),SAUUtility.getPotentialChannels(getAllocatable(), allocName));
			selectedFunctionNameMap.put(option.getId(),option.getSelection().getName());

			TabItem tab = new TabItem(tabFolder, SWT.NONE);
			tab.setText(option.getSelection().getName());
			tab.setData(DATA_TABITEM_OPERATION_ID, option.getId());
		}
	}

	/**
	 * Same steps as createUartTabItems, for options active as "iic".
	 */
	protected void createIicTabItems() {
		List<IOption> iicOpts = needCreateFunc.stream().filter((opt) -> {
			return opt.isActive("iic");
		}).sorted(itemNameComparator).collect(Collectors.toList());
		
		AbstractSAU sau = (AbstractSAU) getAllocatable();
		for (IOption option : iicOpts) {
			String allocName = option.getSelection().getName();
			
			createFunction(sau, option.getSelection().getName(), option.getId(),SAUUtility.getPotentialChannels(getAllocatable(), allocName));
			selectedFunctionNameMap.put(option.getId(),option.getSelection().getName());

			TabItem tab = new TabItem(tabFolder, SWT.NONE);
			tab.setText(option.getSelection().getName());
			tab.setData(DATA_TABITEM_OPERATION_ID, option.getId());
		}
	}
	
	/**
	 * Returns everything from the first digit to the end of the name, for example "CSI00" gives
	 * "00". A name with no digit throws RuntimeException.
	 */
	protected String getSubChannel(String funcName) {
		String pattern = "\\d";
		
		Matcher matcher = Pattern.compile(pattern).matcher(funcName);
		if (matcher.find()) {
			int start = matcher.start();
			return funcName.substring(start);
		} else {
			throw new RuntimeException("get subchannel error");	
		}
	}	
	
	/**
	 * Returns the part before the first digit, lowercased, for example "CSI00" gives "csi". A name
	 * with no digit throws, and a name that starts with a digit gives "".
	 */
	protected String getOptionItemId (String funcName) {
		
		String pattern = "\\d";
		
		Matcher matcher = Pattern.compile(pattern).matcher(funcName);
		if (matcher.find()) {
			int start = matcher.start();
			return funcName.substring(0,start).toLowerCase();
		} else {
			throw new RuntimeException("get subchannel error,funcName:"+funcName);	
		}
	}
	
	/**
	 * The function name is the child's id. A missing child is created from the name's type prefix
	 * and sub-channel, the channel option id and the potential channels, then added, and true is
	 * returned. An existing child only has its channel info refreshed, and false is returned.
	 */
	protected boolean createFunction(AbstractSAU sau, String funcName, String channelSelected,String potentialChannels) {
		String allocatableId = funcName;
		
		if (! sau.containsChild(allocatableId)) {
	
			Allocatable functionAllocatable = sau.createFunction(getOptionItemId(funcName), getSubChannel(funcName),channelSelected,potentialChannels);
			sau.addChild(functionAllocatable);
			return true;
		} else {
			
			Allocatable child = sau.getChild(allocatableId);
			// Only UART and CSI children take the channel info; other existing child types are
			// left unchanged.
			if (child instanceof AbstractUART) {
				((AbstractUART)child).setChannelSelectedInfo(channelSelected);
			}
			
			if (child instanceof AbstractCSI) {
				((AbstractCSI)child).setChannelSelectedInfo(channelSelected);
			}
			
			return false;
		}
	}

	/**
	 * No-op hook that subclasses override to drop a function child when its channel changes or
	 * becomes unused.
	 */
	protected void removeFunction(AbstractSAU sau, String funcName) {

	}
	
	/**
	 * Any of these lookups can be null; initializeUI and deinitializeOption check the operation
	 * options before use.
	 */
	protected void initializeOption() {

		IAllocatableOptionSource optionSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);

		optOperation0 = optionSource.getOption("channel0");
		optOperation1 = optionSource.getOption("channel1");
		optOperation2 = optionSource.getOption("channel2");
		optOperation3 = optionSource.getOption("channel3");

		optDetail0 = optionSource.getOption("channel0cmbDetail");
		optDetail1 = optionSource.getOption("channel1cmbDetail");
		optDetail2 = optionSource.getOption("channel2cmbDetail");
		optDetail3 = optionSource.getOption("channel3cmbDetail");
	}

	/**
	 * A present and supported channel gets its label and combos bound and the rebuild listener
	 * added. Otherwise its label and operation combo are disposed (for channels 1 to 3 the detail
	 * combo too).
	 */
	protected void initializeUI() {

		if (java.util.Objects.nonNull(optOperation0) && isChannelSupport(optOperation0)) {
			new LabelBindingOption(lblOperation0, optOperation0);
			new ComboBindingOption(cmbOperation0, optOperation0);
			optOperation0.addSelectionListener(functionSelectionListener);

			new ComboBindingOption(cmbDetail0, optDetail0);
			new ComboVisibleBindingOptionEnable(cmbDetail0, optDetail0);
		} else {
			lblOperation0.dispose();
			cmbOperation0.dispose();
		}
		if (java.util.Objects.nonNull(optOperation1) && isChannelSupport(optOperation1)) {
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
		if (java.util.Objects.nonNull(optOperation2) && isChannelSupport(optOperation2)) {
			new LabelBindingOption(lblOperation2, optOperation2);
			new ComboBindingOption(cmbOperation2, optOperation2);
			optOperation2.addSelectionListener(functionSelectionListener);
			
			new ComboBindingOption(cmbDetail2, optDetail2);
			new ComboVisibleBindingOptionEnable(cmbDetail2, optDetail2);
			
		} else {
			lblOperation2.dispose();
			cmbOperation2.dispose();
			cmbDetail2.dispose();
		}
		if (java.util.Objects.nonNull(optOperation3) && isChannelSupport(optOperation3)) {
			new LabelBindingOption(lblOperation3, optOperation3);
			new ComboBindingOption(cmbOperation3, optOperation3);
			optOperation3.addSelectionListener(functionSelectionListener);
			
			new ComboBindingOption(cmbDetail3, optDetail3);
			new ComboVisibleBindingOptionEnable(cmbDetail3, optDetail3);
			
		} else {
			lblOperation3.dispose();
			cmbOperation3.dispose();
			cmbDetail3.dispose();
		}

		// The folder listener is added after the bindings, then updateTabs builds the first set of
		// function tabs.
		tabFolder.addSelectionListener(tabFolderSelectionListener);
		updateTabs();
		
	}

	/**
	 * Removes the rebuild listener from each channel option that was found, undoing the
	 * registration done in initializeUI.
	 */
	protected void deinitializeOption() {
		
		if (optOperation0!=null) optOperation0.removeSelectionListener(functionSelectionListener);
		if (optOperation1!=null) optOperation1.removeSelectionListener(functionSelectionListener);
		if (optOperation2!=null) optOperation2.removeSelectionListener(functionSelectionListener);
		if (optOperation3!=null) optOperation3.removeSelectionListener(functionSelectionListener);
	}
	
	protected void deinitializeUI() {

	}

	@Override
	public CompositePreference getPreference() {
		CompositePreference preference = new CompositePreference();
		// SWT reports -1 here when no tab is selected.
		preference.putInteger(SAU_TAB_INDEX, tabFolder.getSelectionIndex());
		return preference;
	}

	@Override
	public void setPreference(CompositePreference preference) {
		int index = preference.getInteger(SAU_TAB_INDEX);
		// SWT ignores an out-of-range index here, but addTabUI would fail on one, hence the range
		// check before building the tab's composite.
		tabFolder.setSelection(index);	
		if (index >= 0 && index < tabFolder.getItemCount()) {
			addTabUI(index);
		}
	}
	
	/**
	 * True when the channel option offers at least one item whose id is not "unused", meaning the
	 * channel can take a function.
	 */
	public static boolean isSupportChannel(Allocatable allocatable, String channelId) {
		IAllocatableOptionSource optionSource = allocatable.getAdapter(IAllocatableOptionSource.class);	
		IOption channelOpt = optionSource.getOption(channelId);
		if(channelOpt.getItems().stream().filter(item -> !item.getId().equals("unused")).count() > 0) {
			return true;
		} 
		return false;
	}
	protected boolean isSupportChannel0 = false;
	protected boolean isSupportChannel1 = false;
}
