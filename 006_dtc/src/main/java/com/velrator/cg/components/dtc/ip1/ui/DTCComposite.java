/*
 * Builds an SWT settings page for a DTC allocatable and keeps one extra tab per DTC number in step
 * with that allocatable's options. The constructor lays out a fixed first tab: a base-address row
 * followed by 24 rows of check boxes, labels and activation-source combos. initializeOption then
 * binds those widgets to options fetched from the allocatable, and initializeUI installs listeners
 * on the 24 controlData options. Those listeners add or remove a numbered tab and the matching
 * child function, with tabList holding those tabs sorted by caption. Selecting a tab rebuilds a
 * single shared slave composite from the selected child's composite source.
 */
package com.velrator.cg.components.dtc.ip1.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.cg.components.codegenerator.composite.ComboBindingOption;
import com.velrator.cg.components.codegenerator.composite.CompositePreference;
import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.codegenerator.composite.LabelBindingOption;
import com.velrator.cg.components.codegenerator.composite.TextBindingItem;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IDynamicItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.IOptionEnableListener;
import com.velrator.cg.components.codegenerator.setting.IOptionSelectionListener;
import com.velrator.cg.components.codegenerator.setting.OptionEnableEvent;
import com.velrator.cg.components.codegenerator.setting.OptionSelectionEvent;
import com.velrator.cg.components.dtc.Messages;
import com.velrator.cg.components.dtc.ip1.AbstractDTC;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.stream.Collectors;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Item;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;

/**
 * Overrides the AbstractComposite hooks initializeOption, initializeUI, deinitializeUI and
 * deinitializeOption. Every widget field is created in the constructor, so the binding and
 * listener methods can assume the widgets exist. optSource, by contrast, stays null until
 * initcontrolGroupBind assigns it, and initdtcBaseGroupBind, installListeners and unstallListeners
 * all dereference it, so the option hooks must run before the UI hooks.
 */
public class DTCComposite extends AbstractComposite {

	/** Length unit */
	protected int lengthUnit;

	/** Option source of the allocatable, set in initcontrolGroupBind */
	protected IAllocatableOptionSource optSource;

	/*========================================== Widget ===========================*/
	/** Tabfolder control */
	protected TabFolder tabFolder;
	
	/** IOptionSelectionListener and IOptionEnableListener signal */
	protected IOptionSelectionListener[] selectListeners = new IOptionSelectionListener[24];
	/**
	 * Slot j holds the enable listener registered on option controlData j by installListeners, and
	 * the selectListeners array above is filled the same way. Both lengths of 24 match the loop
	 * bound in installListeners and unstallListeners. unstallListeners removes exactly the
	 * instances stored here, so replacing an entry between the two calls would leave the old
	 * listener registered.
	 */
	protected IOptionEnableListener[] enableListeners = new IOptionEnableListener[24];

	/** DTC Setting Preference */
	private String dtcTABINDEX = "dtcTabIndex";

    /** Scrolled Composite */
    protected ScrolledComposite scrolledComposite;

    /** ========= dtcBase Group ========= */
    /** DTC Base Address */
    protected Label dtcBaseAddress;
    /**
     * Bound in initdtcBaseGroupBind to the item named dtcBaseAddressValue of the dtcBaseAddress
     * option. The bound item, not this widget, is where the entered address is kept.
     */
    protected Text dtcBaseAddressValue;
	/**
	 * Created without text in the fourth cell of the base-address row. Its width hint of 78 units
	 * is larger than the 40-unit combos that share column four, so GridLayout makes that column at
	 * least 78 units wide for every row below.
	 */
	protected Label lblExit;

    /** ========= Control Group ========= */
	/** [Byte-0] Control/Data transfer */
	protected Button controlData0;
	/** [Byte-0] Chain transfer*/
	protected Button chainTransfer0;
	/** [Byte-0] Activation Source */
	protected Label activationSource0;
	/**
	 * Read-only combo for DTC 0, filled through ComboBindingOption from the activationSourceValue0
	 * option. Each activationSourceValueN combo below works the same way with its own numbered
	 * option.
	 */
	protected Combo activationSourceValue0;
	/** [Byte-1] Control/Data transfer */
	protected Button controlData1;
	/** [Byte-1] Chain transfer*/
	protected Button chainTransfer1;
	/** [Byte-1] Activation Source */
	protected Label activationSource1;
	protected Combo activationSourceValue1;
	/** [Byte-2] Control/Data transfer */
	protected Button controlData2;
	/** [Byte-2] Chain transfer*/
	protected Button chainTransfer2;
	/** [Byte-2] Activation Source */
	protected Label activationSource2;
	protected Combo activationSourceValue2;
	/** [Byte-3] Control/Data transfer */
	protected Button controlData3;
	/** [Byte-3] Chain transfer*/
	protected Button chainTransfer3;
	/** [Byte-3] Activation Source */
	protected Label activationSource3;
	protected Combo activationSourceValue3;
	/** [Byte-4] Control/Data transfer */
	protected Button controlData4;
	/** [Byte-4] Chain transfer*/
	protected Button chainTransfer4;
	/** [Byte-4] Activation Source */
	protected Label activationSource4;
	protected Combo activationSourceValue4;
	/** [Byte-5] Control/Data transfer */
	protected Button controlData5;
	/** [Byte-5] Chain transfer*/
	protected Button chainTransfer5;
	/** [Byte-5] Activation Source */
	protected Label activationSource5;
	protected Combo activationSourceValue5;
	/** [Byte-6] Control/Data transfer */
	protected Button controlData6;
	/** [Byte-6] Chain transfer*/
	protected Button chainTransfer6;
	/** [Byte-6] Activation Source */
	protected Label activationSource6;
	protected Combo activationSourceValue6;
	/** [Byte-7] Control/Data transfer */
	protected Button controlData7;
	/** [Byte-7] Chain transfer*/
	protected Button chainTransfer7;
	/** [Byte-7] Activation Source */
	protected Label activationSource7;
	protected Combo activationSourceValue7;
	/** [Byte-8] Control/Data transfer */
	protected Button controlData8;
	/** [Byte-8] Chain transfer*/
	protected Button chainTransfer8;
	/** [Byte-8] Activation Source */
	protected Label activationSource8;
	protected Combo activationSourceValue8;
	/** [Byte-9] Control/Data transfer */
	protected Button controlData9;
	/** [Byte-9] Chain transfer*/
	protected Button chainTransfer9;
	/** [Byte-9] Activation Source */
	protected Label activationSource9;
	protected Combo activationSourceValue9;
	/** [Byte-10] Control/Data transfer */
	protected Button controlData10;
	/** [Byte-10] Chain transfer*/
	protected Button chainTransfer10;
	/** [Byte-10] Activation Source */
	protected Label activationSource10;
	protected Combo activationSourceValue10;
	/** [Byte-11] Control/Data transfer */
	protected Button controlData11;
	/** [Byte-11] Chain transfer*/
	protected Button chainTransfer11;
	/** [Byte-11] Activation Source */
	protected Label activationSource11;
	protected Combo activationSourceValue11;
	/** [Byte-12] Control/Data transfer */
	protected Button controlData12;
	/** [Byte-12] Chain transfer*/
	protected Button chainTransfer12;
	/** [Byte-12] Activation Source */
	protected Label activationSource12;
	protected Combo activationSourceValue12;
	/** [Byte-13] Control/Data transfer */
	protected Button controlData13;
	/** [Byte-13] Chain transfer*/
	protected Button chainTransfer13;
	/** [Byte-13] Activation Source */
	protected Label activationSource13;
	protected Combo activationSourceValue13;
	/** [Byte-14] Control/Data transfer */
	protected Button controlData14;
	/** [Byte-14] Chain transfer*/
	protected Button chainTransfer14;
	/** [Byte-14] Activation Source */
	protected Label activationSource14;
	protected Combo activationSourceValue14;
	/** [Byte-15] Control/Data transfer */
	protected Button controlData15;
	/** [Byte-15] Chain transfer*/
	protected Button chainTransfer15;
	/** [Byte-15] Activation Source */
	protected Label activationSource15;
	protected Combo activationSourceValue15;
	/** [Byte-16] Control/Data transfer */
	protected Button controlData16;
	/** [Byte-16] Chain transfer*/
	protected Button chainTransfer16;
	/** [Byte-16] Activation Source */
	protected Label activationSource16;
	protected Combo activationSourceValue16;
	/** [Byte-17] Control/Data transfer */
	protected Button controlData17;
	/** [Byte-17] Chain transfer*/
	protected Button chainTransfer17;
	/** [Byte-17] Activation Source */
	protected Label activationSource17;
	protected Combo activationSourceValue17;
	/** [Byte-18] Control/Data transfer */
	protected Button controlData18;
	/** [Byte-18] Chain transfer*/
	protected Button chainTransfer18;
	/** [Byte-18] Activation Source */
	protected Label activationSource18;
	protected Combo activationSourceValue18;
	/** [Byte-19] Control/Data transfer */
	protected Button controlData19;
	/** [Byte-19] Chain transfer*/
	protected Button chainTransfer19;
	/** [Byte-19] Activation Source */
	protected Label activationSource19;
	protected Combo activationSourceValue19;
	/** [Byte-20] Control/Data transfer */
	protected Button controlData20;
	/** [Byte-20] Chain transfer*/
	protected Button chainTransfer20;
	/** [Byte-20] Activation Source */
	protected Label activationSource20;
	protected Combo activationSourceValue20;
	/** [Byte-21] Control/Data transfer */
	protected Button controlData21;
	/** [Byte-21] Chain transfer*/
	protected Button chainTransfer21;
	/** [Byte-21] Activation Source */
	protected Label activationSource21;
	protected Combo activationSourceValue21;
	/** [Byte-22] Control/Data transfer */
	protected Button controlData22;
	/** [Byte-22] Chain transfer*/
	protected Button chainTransfer22;
	/** [Byte-22] Activation Source */
	protected Label activationSource22;
	protected Combo activationSourceValue22;
	/** [Byte-23] Control/Data transfer */
	protected Button controlData23;
	/** [Byte-23] Activation Source */
	protected Label activationSource23;
	/**
	 * Row 23 has no chainTransfer widget or option, so its fields end with the combo. The missing
	 * grid cell is covered by giving controlData23 a horizontal span of two in
	 * initcontrolGroupGUI.
	 */
	protected Combo activationSourceValue23;

	/** IOption */
	protected IOption dtcBaseAddressBind;
	/**
	 * Set in initdtcBaseGroupBind from the option named dtcBaseAddress. The text field binds to
	 * one of its items, and the label binds to the option as a whole.
	 */
	protected IOption dtcBaseAddressValueBind;
	protected IOption controlBind;
    /**
     * Assigned in initcontrolGroupBind. installListeners and unstallListeners do not read these
     * fields; they look each controlData option up again by name through optSource.
     */
    protected IOption controlData0Bind;
    protected IOption chainTransfer0Bind;
    protected IOption activationSource0Bind;
    /**
     * Shared by row 0's combo binding and label binding, so both widgets follow the same option,
     * and the same holds for each activationSourceValueNBind below.
     */
    protected IOption activationSourceValue0Bind;
    protected IOption controlData1Bind;
    protected IOption chainTransfer1Bind;
    protected IOption activationSource1Bind;
    protected IOption activationSourceValue1Bind;
    protected IOption controlData2Bind;
    protected IOption chainTransfer2Bind;
    protected IOption activationSource2Bind;
    protected IOption activationSourceValue2Bind;
    protected IOption controlData3Bind;
    protected IOption chainTransfer3Bind;
    protected IOption activationSource3Bind;
    protected IOption activationSourceValue3Bind;
    protected IOption controlData4Bind;
    protected IOption chainTransfer4Bind;
    protected IOption activationSource4Bind;
    protected IOption activationSourceValue4Bind;
    protected IOption controlData5Bind;
    protected IOption chainTransfer5Bind;
    protected IOption activationSource5Bind;
    protected IOption activationSourceValue5Bind;
    protected IOption controlData6Bind;
    protected IOption chainTransfer6Bind;
    protected IOption activationSource6Bind;
    protected IOption activationSourceValue6Bind;
    protected IOption controlData7Bind;
    protected IOption chainTransfer7Bind;
    protected IOption activationSource7Bind;
    protected IOption activationSourceValue7Bind;
    protected IOption controlData8Bind;
    protected IOption chainTransfer8Bind;
    protected IOption activationSource8Bind;
    protected IOption activationSourceValue8Bind;
    protected IOption controlData9Bind;
    protected IOption chainTransfer9Bind;
    protected IOption activationSource9Bind;
    protected IOption activationSourceValue9Bind;
    protected IOption controlData10Bind;
    protected IOption chainTransfer10Bind;
    protected IOption activationSource10Bind;
    protected IOption activationSourceValue10Bind;
    protected IOption controlData11Bind;
    protected IOption chainTransfer11Bind;
    protected IOption activationSource11Bind;
    protected IOption activationSourceValue11Bind;
    protected IOption controlData12Bind;
    protected IOption chainTransfer12Bind;
    protected IOption activationSource12Bind;
    protected IOption activationSourceValue12Bind;
    protected IOption controlData13Bind;
    protected IOption chainTransfer13Bind;
    protected IOption activationSource13Bind;
    protected IOption activationSourceValue13Bind;
    protected IOption controlData14Bind;
    protected IOption chainTransfer14Bind;
    protected IOption activationSource14Bind;
    protected IOption activationSourceValue14Bind;
    protected IOption controlData15Bind;
    protected IOption chainTransfer15Bind;
    protected IOption activationSource15Bind;
    protected IOption activationSourceValue15Bind;
    protected IOption controlData16Bind;
    protected IOption chainTransfer16Bind;
    protected IOption activationSource16Bind;
    protected IOption activationSourceValue16Bind;
    protected IOption controlData17Bind;
    protected IOption chainTransfer17Bind;
    protected IOption activationSource17Bind;
    protected IOption activationSourceValue17Bind;
    protected IOption controlData18Bind;
    protected IOption chainTransfer18Bind;
    protected IOption activationSource18Bind;
    protected IOption activationSourceValue18Bind;
    protected IOption controlData19Bind;
    protected IOption chainTransfer19Bind;
    protected IOption activationSource19Bind;
    protected IOption activationSourceValue19Bind;
    protected IOption controlData20Bind;
    protected IOption chainTransfer20Bind;
    protected IOption activationSource20Bind;
    protected IOption activationSourceValue20Bind;
    protected IOption controlData21Bind;
    protected IOption chainTransfer21Bind;
    protected IOption activationSource21Bind;
    protected IOption activationSourceValue21Bind;
    protected IOption controlData22Bind;
    protected IOption chainTransfer22Bind;
    protected IOption activationSource22Bind;
    protected IOption activationSourceValue22Bind;
    protected IOption controlData23Bind;
    protected IOption activationSource23Bind;
    protected IOption activationSourceValue23Bind;

	/**
	 * Kept in a field so that unstallListeners can remove the same instance that installListeners
	 * added. Any tab selection, including a click on the settings tab, goes to initTabSlaveUi.
	 */
	private SelectionAdapter tabFolderSelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			initTabSlaveUi();
		}
	};

	/**
	 * Constructor
	 * @param parent
	 * @param style
	 */
	public DTCComposite(Composite parent, int style) {
		super(parent, style);
		
		// FillLayout gives the only direct child, scrolledComposite, this composite's whole client
		// area, so scrolling of the tab folder is handled entirely inside scrolledComposite.
		setLayout(new FillLayout(256));

		/* Calculate length unit (8 character lengths)
		 * The lengthUnit is calculated using the length of lengthUnit string in default language.
		 */
		GC gc = new GC(parent);
		// Only the language codes are compared, so any Japanese locale picks the divisor 60 on the
		// next line, whatever its country or variant.
		boolean isJa = Locale.getDefault().getLanguage().equals(new Locale("ja").getLanguage());
		// Scales the measured pixel width of Messages.lengthUnit against a fixed reference width,
		// so that every width hint grows with the font. Example: a string 122 pixels wide in a
		// non-Japanese locale gives 122 / 61 = 2.0.
		double zoomFactor = (double) gc.textExtent(Messages.lengthUnit).x / (isJa ? 60 : 61);
		// Eight reference characters times the factor, rounded up. A factor of 2.0 gives 16, and
		// 1.05 gives ceil(8.4) = 9. Any nonzero measured width yields at least 1, but a zero-width
		// string would make every width hint in the GUI methods zero.
		lengthUnit = (int) Math.ceil(8 * zoomFactor);
		// The GC holds a native resource and is needed only for this one measurement, so it is
		// released at once.
		gc.dispose();

        // Scroll bars in both directions keep the whole settings grid reachable when the visible
        // area is smaller than the tab folder's preferred size.
        scrolledComposite = new ScrolledComposite(this, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		scrolledComposite.setLayoutData(
			new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		// With both expand flags set, the content is stretched to fill the visible area, and
		// scroll bars appear only when that area drops below the size given to setMinSize.
		scrolledComposite.setExpandHorizontal(true);
		scrolledComposite.setExpandVertical(true);
		scrolledComposite.setBackground(getBackground());

		// The tab folder is the scrolled content. Index 0 is the fixed settings tab built here,
		// and every later item is a numbered DTC tab appended by the listener logic, which relies
		// on this ordering when it relabels tabs.
		tabFolder = new TabFolder(scrolledComposite, SWT.NONE);
		tabFolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		tabFolder.setBackground(scrolledComposite.getBackground());

		// create tab dtcSetting
		TabItem tabDtcSetting = new TabItem(tabFolder, SWT.NONE);
		tabDtcSetting.setText(Messages.dtcSetting);

		// The content composite is parented to the folder, as TabItem.setControl requires a
		// control whose parent is that folder.
		Composite dtcSettingTab = new Composite(tabFolder, SWT.NONE);
		// Four columns: each DTC row fills exactly four cells (two check boxes, a label and a
		// combo), and the base row fills four with a label, a text field, an empty label and
		// lblExit. Adding or removing a widget in any row shifts every cell after it.
		dtcSettingTab.setLayout(new GridLayout(4, false));

		// GridLayout places children in creation order, left to right and row by row, so the base
		// row must be created before the control rows for it to appear on top.
		initdtcBaseGroupGUI(dtcSettingTab);
		initcontrolGroupGUI(dtcSettingTab);
		
		tabDtcSetting.setControl(dtcSettingTab);

		// This empty label is created after all rows, so it starts a fresh grid row as a trailing
		// spacer. Moving its creation earlier would push every following cell one column to the
		// right.
		new Label(dtcSettingTab, SWT.NONE);

		scrolledComposite.setContent(tabFolder);
		// The minimum size is measured only after the settings tab is complete, so the scroll
		// range covers its full preferred size. addSlaveUI recomputes this value whenever the
		// slave content changes.
		scrolledComposite.setMinSize(tabFolder.computeSize(SWT.DEFAULT, SWT.DEFAULT));
	}

	/**
	* Init DTC Base Group GUI
	* @param parent parent composite
	*/
	protected void initdtcBaseGroupGUI(Composite parent) {
		/** DTC Base Address */
		dtcBaseAddress = new Label(parent, 16);
		// Every widget in these GUI methods gets a width hint in lengthUnit multiples and no grab
		// space, so column widths are fixed by the hints rather than by the window width.
		GridData dtcBaseAddressLableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// 28 units is the same hint as the controlDataN check boxes in column one, so the base
		// label lines up with them.
		dtcBaseAddressLableData.widthHint = lengthUnit * 28;
		dtcBaseAddress.setLayoutData(dtcBaseAddressLableData);
		dtcBaseAddress.setText(Messages.dtcBaseAddress);

		dtcBaseAddressValue = new Text(parent, SWT.BORDER);
		GridData dtcBaseAddressValueTextData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// 15 units is the same hint as the chainTransfer check boxes that share column two.
		dtcBaseAddressValueTextData.widthHint = lengthUnit * 15;
		dtcBaseAddressValue.setLayoutData(dtcBaseAddressValueTextData);
		// Empty third-column filler that pushes lblExit into column four.
		new Label(parent, SWT.NONE);
		lblExit = new Label(parent, SWT.NONE);
		GridData gblblExit = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gblblExit.widthHint = lengthUnit * 78;
		lblExit.setLayoutData(gblblExit);
	}

	  /**
	* Init Control Group GUI
	* @param parent parent composite
	*/
	protected void initcontrolGroupGUI(Composite parent) {
		/* [Byte-0] Control/Data transfer */
		controlData0 = new Button(parent, SWT.CHECK);
		// Pattern for each row N from 0 to 22: controlDataN check box at 28 units, chainTransferN
		// at 15, activationSourceN label at 16 and activationSourceValueN combo at 40. Example
		// with lengthUnit 8: 224, 120, 128 and 320 pixels.
		GridData controlData0CheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		controlData0CheckData.widthHint = lengthUnit * 28;
		controlData0.setLayoutData(controlData0CheckData);
		// Only the control/data caption differs per row. The chain-transfer and activation-source
		// captions reuse one shared message for all rows.
		controlData0.setText(Messages.controlData0);

		/* [Byte-0] Chain transfer */
		chainTransfer0 = new Button(parent, SWT.CHECK);
		GridData chainTransfer0CheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		chainTransfer0CheckData.widthHint = lengthUnit * 15;
		chainTransfer0.setLayoutData(chainTransfer0CheckData);
		chainTransfer0.setText(Messages.chainTransfer);

		/* [Byte-0] Activation Source */
		activationSource0 = new Label(parent, 16);
		GridData activationSource0LableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		activationSource0LableData.widthHint = lengthUnit * 16;
		activationSource0.setLayoutData(activationSource0LableData);
		activationSource0.setText(Messages.activationSource);

		// Read-only, so the user can only choose among the entries the bound option supplies and
		// cannot type a value.
		activationSourceValue0 = new Combo(parent, SWT.READ_ONLY);
		GridData activationSourceValue0ComboData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		activationSourceValue0ComboData.widthHint = lengthUnit * 40;
		activationSourceValue0.setLayoutData(activationSourceValue0ComboData);

		/* [Byte-1] Control/Data transfer */
		controlData1 = new Button(parent, SWT.CHECK);
		GridData controlData1CheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		controlData1CheckData.widthHint = lengthUnit * 28;
		controlData1.setLayoutData(controlData1CheckData);
		controlData1.setText(Messages.controlData1);

		/* [Byte-1] Chain transfer */
		chainTransfer1 = new Button(parent, SWT.CHECK);
		GridData chainTransfer1CheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		chainTransfer1CheckData.widthHint = lengthUnit * 15;
		chainTransfer1.setLayoutData(chainTransfer1CheckData);
		chainTransfer1.setText(Messages.chainTransfer);

		/* [Byte-1] Activation Source */
		activationSource1 = new Label(parent, 16);
		GridData activationSource1LableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		activationSource1LableData.widthHint = lengthUnit * 16;
		activationSource1.setLayoutData(activationSource1LableData);
		activationSource1.setText(Messages.activationSource);

		activationSourceValue1 = new Combo(parent, SWT.READ_ONLY);
		GridData activationSourceValue1ComboData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		activationSourceValue1ComboData.widthHint = lengthUnit * 40;
		activationSourceValue1.setLayoutData(activationSourceValue1ComboData);

		/* [Byte-2] Control/Data transfer */
		controlData2 = new Button(parent, SWT.CHECK);
		GridData controlData2CheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		controlData2CheckData.widthHint = lengthUnit * 28;
		controlData2.setLayoutData(controlData2CheckData);
		controlData2.setText(Messages.controlData2);

		/* [Byte-2] Chain transfer */
		chainTransfer2 = new Button(parent, SWT.CHECK);
		GridData chainTransfer2CheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		chainTransfer2CheckData.widthHint = lengthUnit * 15;
		chainTransfer2.setLayoutData(chainTransfer2CheckData);
		chainTransfer2.setText(Messages.chainTransfer);
	
		/* [Byte-2] Activation Source */
		activationSource2 = new Label(parent, 16);
		GridData activationSource2LableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		activationSource2LableData.widthHint = lengthUnit * 16;
		activationSource2.setLayoutData(activationSource2LableData);
		activationSource2.setText(Messages.activationSource);

		activationSourceValue2 = new Combo(parent, SWT.READ_ONLY);
		GridData activationSourceValue2ComboData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		activationSourceValue2ComboData.widthHint = lengthUnit * 40;
		activationSourceValue2.setLayoutData(activationSourceValue2ComboData);

		/* [Byte-3] Control/Data transfer */
		controlData3 = new Button(parent, SWT.CHECK);
		GridData controlData3CheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		controlData3CheckData.widthHint = lengthUnit * 28;
		controlData3.setLayoutData(controlData3CheckData);
		controlData3.setText(Messages.controlData3);

		/* [Byte-3] Chain transfer */
		chainTransfer3 = new Button(parent, SWT.CHECK);
		GridData chainTransfer3CheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		chainTransfer3CheckData.widthHint = lengthUnit * 15;
		chainTransfer3.setLayoutData(chainTransfer3CheckData);
		chainTransfer3.setText(Messages.chainTransfer);

		/* [Byte-3] Activation Source */
		activationSource3 = new Label(parent, 16);
		GridData activationSource3LableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		activationSource3LableData.widthHint = lengthUnit * 16;
		activationSource3.setLayoutData(activationSource3LableData);
		activationSource3.setText(Messages.activationSource);

		activationSourceValue3 = new Combo(parent, SWT.READ_ONLY);
		GridData activationSourceValue3ComboData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		activationSourceValue3ComboData.widthHint = lengthUnit * 40;
		activationSourceValue3.setLayoutData(activationSourceValue3ComboData);

		/* [Byte-4] Control/Data transfer */
		controlData4 = new Button(parent, SWT.CHECK);
		GridData controlData4CheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		controlData4CheckData.widthHint = lengthUnit * 28;
		controlData4.setLayoutData(controlData4CheckData);
		controlData4.setText(Messages.controlData4);

		/* [Byte-4] Chain transfer */
		chainTransfer4 = new Button(parent, SWT.CHECK);
		GridData chainTransfer4CheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		chainTransfer4CheckData.widthHint = lengthUnit * 15;
		chainTransfer4.setLayoutData(chainTransfer4CheckData);
		chainTransfer4.setText(Messages.chainTransfer);

		/* [Byte-4] Activation Source */
		activationSource4 = new Label(parent, 16);
		GridData activationSource4LableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		activationSource4LableData.widthHint = lengthUnit * 16;
		activationSource4.setLayoutData(activationSource4LableData);
		activationSource4.setText(Messages.activationSource);

		activationSourceValue4 = new Combo(parent, SWT.READ_ONLY);
		GridData activationSourceValue4ComboData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		activationSourceValue4ComboData.widthHint = lengthUnit * 40;
		activationSourceValue4.setLayoutData(activationSourceValue4ComboData);

		/* [Byte-5] Control/Data transfer */
		controlData5 = new Button(parent, SWT.CHECK);
		GridData controlData5CheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		controlData5CheckData.widthHint = lengthUnit * 28;
		controlData5.setLayoutData(controlData5CheckData);
		controlData5.setText(Messages.controlData5);

		/* [Byte-5] Chain transfer */
		chainTransfer5 = new Button(parent, SWT.CHECK);
		GridData chainTransfer5CheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		chainTransfer5CheckData.widthHint = lengthUnit * 15;
		chainTransfer5.setLayoutData(chainTransfer5CheckData);
		chainTransfer5.setText(Messages.chainTransfer);

		/* [Byte-5] Activation Source */
		activationSource5 = new Label(parent, 16);
		GridData activationSource5LableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		activationSource5LableData.widthHint = lengthUnit * 16;
		activationSource5.setLayoutData(activationSource5LableData);
		activationSource5.setText(Messages.activationSource);

		activationSourceValue5 = new Combo(parent, SWT.READ_ONLY);
		GridData activationSourceValue5ComboData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		activationSourceValue5ComboData.widthHint = lengthUnit * 40;
		activationSourceValue5.setLayoutData(activationSourceValue5ComboData);

		/* [Byte-6] Control/Data transfer */
		controlData6 = new Button(parent, SWT.CHECK);
		GridData controlData6CheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		controlData6CheckData.widthHint = lengthUnit * 28;
		controlData6.setLayoutData(controlData6CheckData);
		controlData6.setText(Messages.controlData6);

		/* [Byte-6] Chain transfer */
		chainTransfer6 = new Button(parent, SWT.CHECK);
		GridData chainTransfer6CheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		chainTransfer6CheckData.widthHint = lengthUnit * 15;
		chainTransfer6.setLayoutData(chainTransfer6CheckData);
		chainTransfer6.setText(Messages.chainTransfer);

		/* [Byte-6] Activation Source */
		activationSource6 = new Label(parent, 16);
		GridData activationSource6LableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		activationSource6LableData.widthHint = lengthUnit * 16;
		activationSource6.setLayoutData(activationSource6LableData);
		activationSource6.setText(Messages.activationSource);

		activationSourceValue6 = new Combo(parent, SWT.READ_ONLY);
		GridData activationSourceValue6ComboData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		activationSourceValue6ComboData.widthHint = lengthUnit * 40;
		activationSourceValue6.setLayoutData(activationSourceValue6ComboData);

		/* [Byte-7] Control/Data transfer */
		controlData7 = new Button(parent, SWT.CHECK);
		GridData controlData7CheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		controlData7CheckData.widthHint = lengthUnit * 28;
		controlData7.setLayoutData(controlData7CheckData);
		controlData7.setText(Messages.controlData7);

		/* [Byte-7] Chain transfer */
		chainTransfer7 = new Button(parent, SWT.CHECK);
		GridData chainTransfer7CheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		chainTransfer7CheckData.widthHint = lengthUnit * 15;
		chainTransfer7.setLayoutData(chainTransfer7CheckData);
		chainTransfer7.setText(Messages.chainTransfer);

		/* [Byte-7] Activation Source */
		activationSource7 = new Label(parent, 16);
		GridData activationSource7LableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		activationSource7LableData.widthHint = lengthUnit * 16;
		activationSource7.setLayoutData(activationSource7LableData);
		activationSource7.setText(Messages.activationSource);

		activationSourceValue7 = new Combo(parent, SWT.READ_ONLY);
		GridData activationSourceValue7ComboData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		activationSourceValue7ComboData.widthHint = lengthUnit * 40;
		activationSourceValue7.setLayoutData(activationSourceValue7ComboData);

		/* [Byte-8] Control/Data transfer */
		controlData8 = new Button(parent, SWT.CHECK);
		GridData controlData8CheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		controlData8CheckData.widthHint = lengthUnit * 28;
		controlData8.setLayoutData(controlData8CheckData);
		controlData8.setText(Messages.controlData8);

		/* [Byte-8] Chain transfer */
		chainTransfer8 = new Button(parent, SWT.CHECK);
		GridData chainTransfer8CheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		chainTransfer8CheckData.widthHint = lengthUnit * 15;
		chainTransfer8.setLayoutData(chainTransfer8CheckData);
		chainTransfer8.setText(Messages.chainTransfer);

		/* [Byte-8] Activation Source */
		activationSource8 = new Label(parent, 16);
		GridData activationSource8LableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		activationSource8LableData.widthHint = lengthUnit * 16;
		activationSource8.setLayoutData(activationSource8LableData);
		activationSource8.setText(Messages.activationSource);

		activationSourceValue8 = new Combo(parent, SWT.READ_ONLY);
		GridData activationSourceValue8ComboData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		activationSourceValue8ComboData.widthHint = lengthUnit * 40;
		activationSourceValue8.setLayoutData(activationSourceValue8ComboData);

		/* [Byte-9] Control/Data transfer */
		controlData9 = new Button(parent, SWT.CHECK);
		GridData controlData9CheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		controlData9CheckData.widthHint = lengthUnit * 28;
		controlData9.setLayoutData(controlData9CheckData);
		controlData9.setText(Messages.controlData9);

		/* [Byte-9] Chain transfer */
		chainTransfer9 = new Button(parent, SWT.CHECK);
		GridData chainTransfer9CheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		chainTransfer9CheckData.widthHint = lengthUnit * 15;
		chainTransfer9.setLayoutData(chainTransfer9CheckData);
		chainTransfer9.setText(Messages.chainTransfer);

		/* [Byte-9] Activation Source */
		activationSource9 = new Label(parent, 16);
		GridData activationSource9LableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		activationSource9LableData.widthHint = lengthUnit * 16;
		activationSource9.setLayoutData(activationSource9LableData);
		activationSource9.setText(Messages.activationSource);

		activationSourceValue9 = new Combo(parent, SWT.READ_ONLY);
		GridData activationSourceValue9ComboData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		activationSourceValue9ComboData.widthHint = lengthUnit * 40;
		activationSourceValue9.setLayoutData(activationSourceValue9ComboData);

		/* [Byte-10] Control/Data transfer */
		controlData10 = new Button(parent, SWT.CHECK);
		GridData controlData10CheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		controlData10CheckData.widthHint = lengthUnit * 28;
		controlData10.setLayoutData(controlData10CheckData);
		controlData10.setText(Messages.controlData10);

		/* [Byte-10] Chain transfer */
		chainTransfer10 = new Button(parent, SWT.CHECK);
		GridData chainTransfer10CheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		chainTransfer10CheckData.widthHint = lengthUnit * 15;
		chainTransfer10.setLayoutData(chainTransfer10CheckData);
		chainTransfer10.setText(Messages.chainTransfer);

		/* [Byte-10] Activation Source */
		activationSource10 = new Label(parent, 16);
		GridData activationSource10LableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		activationSource10LableData.widthHint = lengthUnit * 16;
		activationSource10.setLayoutData(activationSource10LableData);
		activationSource10.setText(Messages.activationSource);

		activationSourceValue10 = new Combo(parent, SWT.READ_ONLY);
		GridData activationSourceValue10ComboData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		activationSourceValue10ComboData.widthHint = lengthUnit * 40;
		activationSourceValue10.setLayoutData(activationSourceValue10ComboData);

		/* [Byte-11] Control/Data transfer */
		controlData11 = new Button(parent, SWT.CHECK);
		GridData controlData11CheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		controlData11CheckData.widthHint = lengthUnit * 28;
		controlData11.setLayoutData(controlData11CheckData);
		controlData11.setText(Messages.controlData11);

		/* [Byte-11] Chain transfer */
		chainTransfer11 = new Button(parent, SWT.CHECK);
		GridData chainTransfer11CheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		chainTransfer11CheckData.widthHint = lengthUnit * 15;
		chainTransfer11.setLayoutData(chainTransfer11CheckData);
		chainTransfer11.setText(Messages.chainTransfer);

		/* [Byte-11] Activation Source */
		activationSource11 = new Label(parent, 16);
		GridData activationSource11LableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		activationSource11LableData.widthHint = lengthUnit * 16;
		activationSource11.setLayoutData(activationSource11LableData);
		activationSource11.setText(Messages.activationSource);

		activationSourceValue11 = new Combo(parent, SWT.READ_ONLY);
		GridData activationSourceValue11ComboData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		activationSourceValue11ComboData.widthHint = lengthUnit * 40;
		activationSourceValue11.setLayoutData(activationSourceValue11ComboData);

		/* [Byte-12] Control/Data transfer */
		controlData12 = new Button(parent, SWT.CHECK);
		GridData controlData12CheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		controlData12CheckData.widthHint = lengthUnit * 28;
		controlData12.setLayoutData(controlData12CheckData);
		controlData12.setText(Messages.controlData12);

		/* [Byte-12] Chain transfer */
		chainTransfer12 = new Button(parent, SWT.CHECK);
		GridData chainTransfer12CheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		chainTransfer12CheckData.widthHint = lengthUnit * 15;
		chainTransfer12.setLayoutData(chainTransfer12CheckData);
		chainTransfer12.setText(Messages.chainTransfer);

		/* [Byte-12] Activation Source */
		activationSource12 = new Label(parent, 16);
		GridData activationSource12LableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		activationSource12LableData.widthHint = lengthUnit * 16;
		activationSource12.setLayoutData(activationSource12LableData);
		activationSource12.setText(Messages.activationSource);

		activationSourceValue12 = new Combo(parent, SWT.READ_ONLY);
		GridData activationSourceValue12ComboData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		activationSourceValue12ComboData.widthHint = lengthUnit * 40;
		activationSourceValue12.setLayoutData(activationSourceValue12ComboData);

		/* [Byte-13] Control/Data transfer */
		controlData13 = new Button(parent, SWT.CHECK);
		GridData controlData13CheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		controlData13CheckData.widthHint = lengthUnit * 28;
		controlData13.setLayoutData(controlData13CheckData);
		controlData13.setText(Messages.controlData13);

		/* [Byte-13] Chain transfer */
		chainTransfer13 = new Button(parent, SWT.CHECK);
		GridData chainTransfer13CheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		chainTransfer13CheckData.widthHint = lengthUnit * 15;
		chainTransfer13.setLayoutData(chainTransfer13CheckData);
		chainTransfer13.setText(Messages.chainTransfer);

		/* [Byte-13] Activation Source */
		activationSource13 = new Label(parent, 16);
		GridData activationSource13LableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		activationSource13LableData.widthHint = lengthUnit * 16;
		activationSource13.setLayoutData(activationSource13LableData);
		activationSource13.setText(Messages.activationSource);

		activationSourceValue13 = new Combo(parent, SWT.READ_ONLY);
		GridData activationSourceValue13ComboData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		activationSourceValue13ComboData.widthHint = lengthUnit * 40;
		activationSourceValue13.setLayoutData(activationSourceValue13ComboData);

		/* [Byte-14] Control/Data transfer */
		controlData14 = new Button(parent, SWT.CHECK);
		GridData controlData14CheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		controlData14CheckData.widthHint = lengthUnit * 28;
		controlData14.setLayoutData(controlData14CheckData);
		controlData14.setText(Messages.controlData14);

		/* [Byte-14] Chain transfer */
		chainTransfer14 = new Button(parent, SWT.CHECK);
		GridData chainTransfer14CheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		chainTransfer14CheckData.widthHint = lengthUnit * 15;
		chainTransfer14.setLayoutData(chainTransfer14CheckData);
		chainTransfer14.setText(Messages.chainTransfer);

		/* [Byte-14] Activation Source */
		activationSource14 = new Label(parent, 16);
		GridData activationSource14LableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		activationSource14LableData.widthHint = lengthUnit * 16;
		activationSource14.setLayoutData(activationSource14LableData);
		activationSource14.setText(Messages.activationSource);

		activationSourceValue14 = new Combo(parent, SWT.READ_ONLY);
		GridData activationSourceValue14ComboData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		activationSourceValue14ComboData.widthHint = lengthUnit * 40;
		activationSourceValue14.setLayoutData(activationSourceValue14ComboData);

		/* [Byte-15] Control/Data transfer */
		controlData15 = new Button(parent, SWT.CHECK);
		GridData controlData15CheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		controlData15CheckData.widthHint = lengthUnit * 28;
		controlData15.setLayoutData(controlData15CheckData);
		controlData15.setText(Messages.controlData15);

		/* [Byte-15] Chain transfer */
		chainTransfer15 = new Button(parent, SWT.CHECK);
		GridData chainTransfer15CheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		chainTransfer15CheckData.widthHint = lengthUnit * 15;
		chainTransfer15.setLayoutData(chainTransfer15CheckData);
		chainTransfer15.setText(Messages.chainTransfer);

		/* [Byte-15] Activation Source */
		activationSource15 = new Label(parent, 16);
		GridData activationSource15LableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		activationSource15LableData.widthHint = lengthUnit * 16;
		activationSource15.setLayoutData(activationSource15LableData);
		activationSource15.setText(Messages.activationSource);

		activationSourceValue15 = new Combo(parent, SWT.READ_ONLY);
		GridData activationSourceValue15ComboData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		activationSourceValue15ComboData.widthHint = lengthUnit * 40;
		activationSourceValue15.setLayoutData(activationSourceValue15ComboData);

		/* [Byte-16] Control/Data transfer */
		controlData16 = new Button(parent, SWT.CHECK);
		GridData controlData16CheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		controlData16CheckData.widthHint = lengthUnit * 28;
		controlData16.setLayoutData(controlData16CheckData);
		controlData16.setText(Messages.controlData16);

		/* [Byte-16] Chain transfer */
		chainTransfer16 = new Button(parent, SWT.CHECK);
		GridData chainTransfer16CheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		chainTransfer16CheckData.widthHint = lengthUnit * 15;
		chainTransfer16.setLayoutData(chainTransfer16CheckData);
		chainTransfer16.setText(Messages.chainTransfer);

		/* [Byte-16] Activation Source */
		activationSource16 = new Label(parent, 16);
		GridData activationSource16LableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		activationSource16LableData.widthHint = lengthUnit * 16;
		activationSource16.setLayoutData(activationSource16LableData);
		activationSource16.setText(Messages.activationSource);

		activationSourceValue16 = new Combo(parent, SWT.READ_ONLY);
		GridData activationSourceValue16ComboData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		activationSourceValue16ComboData.widthHint = lengthUnit * 40;
		activationSourceValue16.setLayoutData(activationSourceValue16ComboData);

		/* [Byte-17] Control/Data transfer */
		controlData17 = new Button(parent, SWT.CHECK);
		GridData controlData17CheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		controlData17CheckData.widthHint = lengthUnit * 28;
		controlData17.setLayoutData(controlData17CheckData);
		controlData17.setText(Messages.controlData17);

		/* [Byte-17] Chain transfer */
		chainTransfer17 = new Button(parent, SWT.CHECK);
		GridData chainTransfer17CheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		chainTransfer17CheckData.widthHint = lengthUnit * 15;
		chainTransfer17.setLayoutData(chainTransfer17CheckData);
		chainTransfer17.setText(Messages.chainTransfer);

		/* [Byte-17] Activation Source */
		activationSource17 = new Label(parent, 16);
		GridData activationSource17LableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		activationSource17LableData.widthHint = lengthUnit * 16;
		activationSource17.setLayoutData(activationSource17LableData);
		activationSource17.setText(Messages.activationSource);

		activationSourceValue17 = new Combo(parent, SWT.READ_ONLY);
		GridData activationSourceValue17ComboData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		activationSourceValue17ComboData.widthHint = lengthUnit * 40;
		activationSourceValue17.setLayoutData(activationSourceValue17ComboData);

		/* [Byte-18] Control/Data transfer */
		controlData18 = new Button(parent, SWT.CHECK);
		GridData controlData18CheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		controlData18CheckData.widthHint = lengthUnit * 28;
		controlData18.setLayoutData(controlData18CheckData);
		controlData18.setText(Messages.controlData18);

		/* [Byte-18] Chain transfer */
		chainTransfer18 = new Button(parent, SWT.CHECK);
		GridData chainTransfer18CheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		chainTransfer18CheckData.widthHint = lengthUnit * 15;
		chainTransfer18.setLayoutData(chainTransfer18CheckData);
		chainTransfer18.setText(Messages.chainTransfer);

		/* [Byte-18] Activation Source */
		activationSource18 = new Label(parent, 16);
		GridData activationSource18LableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		activationSource18LableData.widthHint = lengthUnit * 16;
		activationSource18.setLayoutData(activationSource18LableData);
		activationSource18.setText(Messages.activationSource);

		activationSourceValue18 = new Combo(parent, SWT.READ_ONLY);
		GridData activationSourceValue18ComboData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		activationSourceValue18ComboData.widthHint = lengthUnit * 40;
		activationSourceValue18.setLayoutData(activationSourceValue18ComboData);

		/* [Byte-19] Control/Data transfer */
		controlData19 = new Button(parent, SWT.CHECK);
		GridData controlData19CheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		controlData19CheckData.widthHint = lengthUnit * 28;
		controlData19.setLayoutData(controlData19CheckData);
		controlData19.setText(Messages.controlData19);

		/* [Byte-19] Chain transfer */
		chainTransfer19 = new Button(parent, SWT.CHECK);
		GridData chainTransfer19CheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		chainTransfer19CheckData.widthHint = lengthUnit * 15;
		chainTransfer19.setLayoutData(chainTransfer19CheckData);
		chainTransfer19.setText(Messages.chainTransfer);

		/* [Byte-19] Activation Source */
		activationSource19 = new Label(parent, 16);
		GridData activationSource19LableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		activationSource19LableData.widthHint = lengthUnit * 16;
		activationSource19.setLayoutData(activationSource19LableData);
		activationSource19.setText(Messages.activationSource);

		activationSourceValue19 = new Combo(parent, SWT.READ_ONLY);
		GridData activationSourceValue19ComboData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		activationSourceValue19ComboData.widthHint = lengthUnit * 40;
		activationSourceValue19.setLayoutData(activationSourceValue19ComboData);

		/* [Byte-20] Control/Data transfer */
		controlData20 = new Button(parent, SWT.CHECK);
		GridData controlData20CheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		controlData20CheckData.widthHint = lengthUnit * 28;
		controlData20.setLayoutData(controlData20CheckData);
		controlData20.setText(Messages.controlData20);

		/* [Byte-20] Chain transfer */
		chainTransfer20 = new Button(parent, SWT.CHECK);
		GridData chainTransfer20CheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		chainTransfer20CheckData.widthHint = lengthUnit * 15;
		chainTransfer20.setLayoutData(chainTransfer20CheckData);
		chainTransfer20.setText(Messages.chainTransfer);

		/* [Byte-20] Activation Source */
		activationSource20 = new Label(parent, 16);
		GridData activationSource20LableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		activationSource20LableData.widthHint = lengthUnit * 16;
		activationSource20.setLayoutData(activationSource20LableData);
		activationSource20.setText(Messages.activationSource);

		activationSourceValue20 = new Combo(parent, SWT.READ_ONLY);
		GridData activationSourceValue20ComboData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		activationSourceValue20ComboData.widthHint = lengthUnit * 40;
		activationSourceValue20.setLayoutData(activationSourceValue20ComboData);

		/* [Byte-21] Control/Data transfer */
		controlData21 = new Button(parent, SWT.CHECK);
		GridData controlData21CheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		controlData21CheckData.widthHint = lengthUnit * 28;
		controlData21.setLayoutData(controlData21CheckData);
		controlData21.setText(Messages.controlData21);

		/* [Byte-21] Chain transfer */
		chainTransfer21 = new Button(parent, SWT.CHECK);
		GridData chainTransfer21CheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		chainTransfer21CheckData.widthHint = lengthUnit * 15;
		chainTransfer21.setLayoutData(chainTransfer21CheckData);
		chainTransfer21.setText(Messages.chainTransfer);

		/* [Byte-21] Activation Source */
		activationSource21 = new Label(parent, 16);
		GridData activationSource21LableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		activationSource21LableData.widthHint = lengthUnit * 16;
		activationSource21.setLayoutData(activationSource21LableData);
		activationSource21.setText(Messages.activationSource);

		activationSourceValue21 = new Combo(parent, SWT.READ_ONLY);
		GridData activationSourceValue21ComboData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		activationSourceValue21ComboData.widthHint = lengthUnit * 40;
		activationSourceValue21.setLayoutData(activationSourceValue21ComboData);

		/* [Byte-22] Control/Data transfer */
		controlData22 = new Button(parent, SWT.CHECK);
		GridData controlData22CheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		controlData22CheckData.widthHint = lengthUnit * 28;
		controlData22.setLayoutData(controlData22CheckData);
		controlData22.setText(Messages.controlData22);

		/* [Byte-22] Chain transfer */
		chainTransfer22 = new Button(parent, SWT.CHECK);
		GridData chainTransfer22CheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		chainTransfer22CheckData.widthHint = lengthUnit * 15;
		chainTransfer22.setLayoutData(chainTransfer22CheckData);
		chainTransfer22.setText(Messages.chainTransfer);

		/* [Byte-22] Activation Source */
		activationSource22 = new Label(parent, 16);
		GridData activationSource22LableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		activationSource22LableData.widthHint = lengthUnit * 16;
		activationSource22.setLayoutData(activationSource22LableData);
		activationSource22.setText(Messages.activationSource);

		activationSourceValue22 = new Combo(parent, SWT.READ_ONLY);
		GridData activationSourceValue22ComboData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		activationSourceValue22ComboData.widthHint = lengthUnit * 40;
		activationSourceValue22.setLayoutData(activationSourceValue22ComboData);

		/* [Byte-23] Control/Data transfer */
		controlData23 = new Button(parent, SWT.CHECK);
		// A horizontal span of 2 makes this check box cover the chain-transfer column that row 23
		// lacks. The label and combo still land in columns three and four, keeping the grid
		// aligned.
		GridData controlData23CheckData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		controlData23CheckData.widthHint = lengthUnit * 28;
		controlData23.setLayoutData(controlData23CheckData);
		controlData23.setText(Messages.controlData23);

		/* [Byte-23] Activation Source */
		activationSource23 = new Label(parent, 16);
		GridData activationSource23LableData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		activationSource23LableData.widthHint = lengthUnit * 16;
		activationSource23.setLayoutData(activationSource23LableData);
		activationSource23.setText(Messages.activationSource);

		activationSourceValue23 = new Combo(parent, SWT.READ_ONLY);
		GridData activationSourceValue23ComboData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		activationSourceValue23ComboData.widthHint = lengthUnit * 40;
		activationSourceValue23.setLayoutData(activationSourceValue23ComboData);

	}

	/**
	 * The order matters: initcontrolGroupBind assigns optSource, which initdtcBaseGroupBind reads
	 * next. Swapping the calls would dereference a null optSource.
	 */
	protected void initializeOption() {
		initcontrolGroupBind();
		initdtcBaseGroupBind();
	}

	/**
	 * The binding objects are never stored in fields, and listener removal is done in
	 * deinitializeUI, so this hook has nothing to release.
	 */
	protected void deinitializeOption() {
	}

	/**
	* Init DTC Base Group option binding
	*/
	protected void initdtcBaseGroupBind() {

		// The same option feeds both bindings below: the text field binds to one of its items, and
		// the label binds to the option as a whole.
		dtcBaseAddressValueBind = optSource.getOption("dtcBaseAddress");

		/* Bind DTC Base Address */
		new TextBindingItem(dtcBaseAddressValue, (IDynamicItem) dtcBaseAddressValueBind.getItem("dtcBaseAddressValue"));
		new LabelBindingOption(dtcBaseAddress, dtcBaseAddressValueBind);
	}

	/**
	* Init Control Group option binding
	*/
	protected void initcontrolGroupBind() {

		// The only assignment of optSource, obtained by adapting the allocatable. Every later
		// option lookup in this class goes through it, which is why initializeOption calls this
		// method first.
		optSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);

		/** ==== byte-0 ==== */
		controlData0Bind = optSource.getOption("controlData0");
		new CheckButtonBindingItem(controlData0, controlData0Bind.getItem("Enable"));
		chainTransfer0Bind = optSource.getOption("chainTransfer0");
		new CheckButtonBindingItem(chainTransfer0, chainTransfer0Bind.getItem("Enable"));
		activationSourceValue0Bind = optSource.getOption("activationSourceValue0");
		new ComboBindingOption(activationSourceValue0, activationSourceValue0Bind);

		/** ==== byte-1 ==== */
		controlData1Bind = optSource.getOption("controlData1");
		new CheckButtonBindingItem(controlData1, controlData1Bind.getItem("Enable"));
		chainTransfer1Bind = optSource.getOption("chainTransfer1");
		new CheckButtonBindingItem(chainTransfer1, chainTransfer1Bind.getItem("Enable"));
		activationSourceValue1Bind = optSource.getOption("activationSourceValue1");
		new ComboBindingOption(activationSourceValue1, activationSourceValue1Bind);

		/** ==== byte-2 ==== */
		controlData2Bind = optSource.getOption("controlData2");
		new CheckButtonBindingItem(controlData2, controlData2Bind.getItem("Enable"));
		chainTransfer2Bind = optSource.getOption("chainTransfer2");
		new CheckButtonBindingItem(chainTransfer2, chainTransfer2Bind.getItem("Enable"));
		activationSourceValue2Bind = optSource.getOption("activationSourceValue2");
		new ComboBindingOption(activationSourceValue2, activationSourceValue2Bind);

		/** ==== byte-3 ==== */
		controlData3Bind = optSource.getOption("controlData3");
		new CheckButtonBindingItem(controlData3, controlData3Bind.getItem("Enable"));
		chainTransfer3Bind = optSource.getOption("chainTransfer3");
		new CheckButtonBindingItem(chainTransfer3, chainTransfer3Bind.getItem("Enable"));
		activationSourceValue3Bind = optSource.getOption("activationSourceValue3");
		new ComboBindingOption(activationSourceValue3, activationSourceValue3Bind);

		/** ==== byte-4 ==== */
		controlData4Bind = optSource.getOption("controlData4");
		new CheckButtonBindingItem(controlData4, controlData4Bind.getItem("Enable"));
		chainTransfer4Bind = optSource.getOption("chainTransfer4");
		new CheckButtonBindingItem(chainTransfer4, chainTransfer4Bind.getItem("Enable"));
		activationSourceValue4Bind = optSource.getOption("activationSourceValue4");
		new ComboBindingOption(activationSourceValue4, activationSourceValue4Bind);

		/** ==== byte-5 ==== */
		controlData5Bind = optSource.getOption("controlData5");
		new CheckButtonBindingItem(controlData5, controlData5Bind.getItem("Enable"));
		chainTransfer5Bind = optSource.getOption("chainTransfer5");
		new CheckButtonBindingItem(chainTransfer5, chainTransfer5Bind.getItem("Enable"));
		activationSourceValue5Bind = optSource.getOption("activationSourceValue5");
		new ComboBindingOption(activationSourceValue5, activationSourceValue5Bind);

		/** ==== byte-6 ==== */
		controlData6Bind = optSource.getOption("controlData6");
		new CheckButtonBindingItem(controlData6, controlData6Bind.getItem("Enable"));
		chainTransfer6Bind = optSource.getOption("chainTransfer6");
		new CheckButtonBindingItem(chainTransfer6, chainTransfer6Bind.getItem("Enable"));
		activationSourceValue6Bind = optSource.getOption("activationSourceValue6");
		new ComboBindingOption(activationSourceValue6, activationSourceValue6Bind);

		/** ==== byte-7 ==== */
		controlData7Bind = optSource.getOption("controlData7");
		new CheckButtonBindingItem(controlData7, controlData7Bind.getItem("Enable"));
		chainTransfer7Bind = optSource.getOption("chainTransfer7");
		new CheckButtonBindingItem(chainTransfer7, chainTransfer7Bind.getItem("Enable"));
		activationSourceValue7Bind = optSource.getOption("activationSourceValue7");
		new ComboBindingOption(activationSourceValue7, activationSourceValue7Bind);

		/** ==== byte-8 ==== */
		controlData8Bind = optSource.getOption("controlData8");
		new CheckButtonBindingItem(controlData8, controlData8Bind.getItem("Enable"));
		chainTransfer8Bind = optSource.getOption("chainTransfer8");
		new CheckButtonBindingItem(chainTransfer8, chainTransfer8Bind.getItem("Enable"));
		activationSourceValue8Bind = optSource.getOption("activationSourceValue8");
		new ComboBindingOption(activationSourceValue8, activationSourceValue8Bind);

		/** ==== byte-9 ==== */
		controlData9Bind = optSource.getOption("controlData9");
		new CheckButtonBindingItem(controlData9, controlData9Bind.getItem("Enable"));
		chainTransfer9Bind = optSource.getOption("chainTransfer9");
		new CheckButtonBindingItem(chainTransfer9, chainTransfer9Bind.getItem("Enable"));
		activationSourceValue9Bind = optSource.getOption("activationSourceValue9");
		new ComboBindingOption(activationSourceValue9, activationSourceValue9Bind);

		/** ==== byte-10 ==== */
		controlData10Bind = optSource.getOption("controlData10");
		new CheckButtonBindingItem(controlData10, controlData10Bind.getItem("Enable"));
		chainTransfer10Bind = optSource.getOption("chainTransfer10");
		new CheckButtonBindingItem(chainTransfer10, chainTransfer10Bind.getItem("Enable"));
		activationSourceValue10Bind = optSource.getOption("activationSourceValue10");
		new ComboBindingOption(activationSourceValue10, activationSourceValue10Bind);

		/** ==== byte-11 ==== */
		controlData11Bind = optSource.getOption("controlData11");
		new CheckButtonBindingItem(controlData11, controlData11Bind.getItem("Enable"));
		chainTransfer11Bind = optSource.getOption("chainTransfer11");
		new CheckButtonBindingItem(chainTransfer11, chainTransfer11Bind.getItem("Enable"));
		activationSourceValue11Bind = optSource.getOption("activationSourceValue11");
		new ComboBindingOption(activationSourceValue11, activationSourceValue11Bind);

		/** ==== byte-12 ==== */
		controlData12Bind = optSource.getOption("controlData12");
		new CheckButtonBindingItem(controlData12, controlData12Bind.getItem("Enable"));
		chainTransfer12Bind = optSource.getOption("chainTransfer12");
		new CheckButtonBindingItem(chainTransfer12, chainTransfer12Bind.getItem("Enable"));
		activationSourceValue12Bind = optSource.getOption("activationSourceValue12");
		new ComboBindingOption(activationSourceValue12, activationSourceValue12Bind);

		/** ==== byte-13 ==== */
		controlData13Bind = optSource.getOption("controlData13");
		new CheckButtonBindingItem(controlData13, controlData13Bind.getItem("Enable"));
		chainTransfer13Bind = optSource.getOption("chainTransfer13");
		new CheckButtonBindingItem(chainTransfer13, chainTransfer13Bind.getItem("Enable"));
		activationSourceValue13Bind = optSource.getOption("activationSourceValue13");
		new ComboBindingOption(activationSourceValue13, activationSourceValue13Bind);

		/** ==== byte-14 ==== */
		controlData14Bind = optSource.getOption("controlData14");
		// The row blocks differ only in the appended number. A row whose number is missing from
		// these name strings would leave its widgets unbound.
		new CheckButtonBindingItem(controlData14, controlData14Bind.getItem("Enable"));
		chainTransfer14Bind = optSource.getOption("chainTransfer14");
		new CheckButtonBindingItem(chainTransfer14, chainTransfer14Bind.getItem("Enable"));
		activationSourceValue14Bind = optSource.getOption("activationSourceValue14");
		new ComboBindingOption(activationSourceValue14, activationSourceValue14Bind);

		/** ==== byte-15 ==== */
		controlData15Bind = optSource.getOption("controlData15");
		new CheckButtonBindingItem(controlData15, controlData15Bind.getItem("Enable"));
		chainTransfer15Bind = optSource.getOption("chainTransfer15");
		new CheckButtonBindingItem(chainTransfer15, chainTransfer15Bind.getItem("Enable"));
		activationSourceValue15Bind = optSource.getOption("activationSourceValue15");
		new ComboBindingOption(activationSourceValue15, activationSourceValue15Bind);

		/** ==== byte-16 ==== */
		controlData16Bind = optSource.getOption("controlData16");
		new CheckButtonBindingItem(controlData16, controlData16Bind.getItem("Enable"));
		chainTransfer16Bind = optSource.getOption("chainTransfer16");
		new CheckButtonBindingItem(chainTransfer16, chainTransfer16Bind.getItem("Enable"));
		activationSourceValue16Bind = optSource.getOption("activationSourceValue16");
		new ComboBindingOption(activationSourceValue16, activationSourceValue16Bind);

		/** ==== byte-17 ==== */
		controlData17Bind = optSource.getOption("controlData17");
		new CheckButtonBindingItem(controlData17, controlData17Bind.getItem("Enable"));
		chainTransfer17Bind = optSource.getOption("chainTransfer17");
		new CheckButtonBindingItem(chainTransfer17, chainTransfer17Bind.getItem("Enable"));
		activationSourceValue17Bind = optSource.getOption("activationSourceValue17");
		new ComboBindingOption(activationSourceValue17, activationSourceValue17Bind);

		/** ==== byte-18 ==== */
		controlData18Bind = optSource.getOption("controlData18");
		new CheckButtonBindingItem(controlData18, controlData18Bind.getItem("Enable"));
		chainTransfer18Bind = optSource.getOption("chainTransfer18");
		new CheckButtonBindingItem(chainTransfer18, chainTransfer18Bind.getItem("Enable"));
		activationSourceValue18Bind = optSource.getOption("activationSourceValue18");
		new ComboBindingOption(activationSourceValue18, activationSourceValue18Bind);

		/** ==== byte-19 ==== */
		controlData19Bind = optSource.getOption("controlData19");
		new CheckButtonBindingItem(controlData19, controlData19Bind.getItem("Enable"));
		chainTransfer19Bind = optSource.getOption("chainTransfer19");
		new CheckButtonBindingItem(chainTransfer19, chainTransfer19Bind.getItem("Enable"));
		activationSourceValue19Bind = optSource.getOption("activationSourceValue19");
		new ComboBindingOption(activationSourceValue19, activationSourceValue19Bind);

		/** ==== byte-20 ==== */
		controlData20Bind = optSource.getOption("controlData20");
		new CheckButtonBindingItem(controlData20, controlData20Bind.getItem("Enable"));
		chainTransfer20Bind = optSource.getOption("chainTransfer20");
		new CheckButtonBindingItem(chainTransfer20, chainTransfer20Bind.getItem("Enable"));
		activationSourceValue20Bind = optSource.getOption("activationSourceValue20");
		new ComboBindingOption(activationSourceValue20, activationSourceValue20Bind);

		/** ==== byte-21 ==== */
		controlData21Bind = optSource.getOption("controlData21");
		new CheckButtonBindingItem(controlData21, controlData21Bind.getItem("Enable"));
		chainTransfer21Bind = optSource.getOption("chainTransfer21");
		new CheckButtonBindingItem(chainTransfer21, chainTransfer21Bind.getItem("Enable"));
		activationSourceValue21Bind = optSource.getOption("activationSourceValue21");
		new ComboBindingOption(activationSourceValue21, activationSourceValue21Bind);

		/** ==== byte-22 ==== */
		controlData22Bind = optSource.getOption("controlData22");
		new CheckButtonBindingItem(controlData22, controlData22Bind.getItem("Enable"));
		chainTransfer22Bind = optSource.getOption("chainTransfer22");
		new CheckButtonBindingItem(chainTransfer22, chainTransfer22Bind.getItem("Enable"));
		activationSourceValue22Bind = optSource.getOption("activationSourceValue22");
		new ComboBindingOption(activationSourceValue22, activationSourceValue22Bind);

		/** ==== byte-23 ==== */
		controlData23Bind = optSource.getOption("controlData23");
		new CheckButtonBindingItem(controlData23, controlData23Bind.getItem("Enable"));
		activationSourceValue23Bind = optSource.getOption("activationSourceValue23");
		new ComboBindingOption(activationSourceValue23, activationSourceValue23Bind);

		// The activation-source labels are bound after all the combos, each to the
		// activationSourceValueN option already fetched for its row's combo.
		new LabelBindingOption(activationSource0, activationSourceValue0Bind);
		new LabelBindingOption(activationSource1, activationSourceValue1Bind);
		new LabelBindingOption(activationSource2, activationSourceValue2Bind);
		new LabelBindingOption(activationSource3, activationSourceValue3Bind);
		new LabelBindingOption(activationSource4, activationSourceValue4Bind);
		new LabelBindingOption(activationSource5, activationSourceValue5Bind);
		new LabelBindingOption(activationSource6, activationSourceValue6Bind);
		new LabelBindingOption(activationSource7, activationSourceValue7Bind);
		new LabelBindingOption(activationSource8, activationSourceValue8Bind);
		new LabelBindingOption(activationSource9, activationSourceValue9Bind);
		new LabelBindingOption(activationSource10, activationSourceValue10Bind);
		new LabelBindingOption(activationSource11, activationSourceValue11Bind);
		new LabelBindingOption(activationSource12, activationSourceValue12Bind);
		new LabelBindingOption(activationSource13, activationSourceValue13Bind);
		new LabelBindingOption(activationSource14, activationSourceValue14Bind);
		new LabelBindingOption(activationSource15, activationSourceValue15Bind);
		new LabelBindingOption(activationSource16, activationSourceValue16Bind);
		new LabelBindingOption(activationSource17, activationSourceValue17Bind);
		new LabelBindingOption(activationSource18, activationSourceValue18Bind);
		new LabelBindingOption(activationSource19, activationSourceValue19Bind);
		new LabelBindingOption(activationSource20, activationSourceValue20Bind);
		new LabelBindingOption(activationSource21, activationSourceValue21Bind);
		new LabelBindingOption(activationSource22, activationSourceValue22Bind);
		new LabelBindingOption(activationSource23, activationSourceValue23Bind);
	}

	/**
	 * Called by the tab selection listener. A selection index of -1 means no tab is selected, and
	 * addSlaveUI would then call getItem(-1), which SWT rejects with an exception, so nothing is
	 * built.
	 */
	public void initTabSlaveUi() {
		if (-1 != tabFolder.getSelectionIndex()) {
			addSlaveUI();
		}
	}

	/**
	 * The one slave composite currently alive. addSlaveUI disposes it before creating another, so
	 * at most one DTC tab shows content at a time, and a tab selected earlier loses the control it
	 * was given.
	 */
	protected Composite tempSlave;

	/**
	 * add slave item to tabFolder
	 */
	private void addSlaveUI() {

		/* dispose the old slave ui handle */
		if (tempSlave != null && !tempSlave.isDisposed()) {
			// SWT disposes child widgets with their parent, so this also tears down the composite
			// built from the previously selected child's source.
			tempSlave.dispose();
		}

		// Parented to the tab folder so that it can be passed to TabItem.setControl below.
		tempSlave = new Composite(tabFolder, 4);
		tempSlave.setBackground(tabFolder.getBackground());
		tempSlave.setLayout(new GridLayout(1, false));

		// The selected tab's caption is used as the child key. When the allocatable has no child
		// with that caption, the new slave is created but never attached to any tab.
		String tabText = tabFolder.getItem(tabFolder.getSelectionIndex()).getText();
		if(getAllocatable().containsChild(tabText)){
            Allocatable cmd = getAllocatable().getChild(tabText);
            ICompositeSource guiSource = cmd.getAdapter(ICompositeSource.class);
            // The child's ICompositeSource builds its own UI inside the slave. The fill-and-grab
            // GridData below lets that UI take all the space of the slave's one-column layout.
            Composite slaveChannel = guiSource.createComposite(tempSlave, SWT.NONE);
            slaveChannel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
            tabFolder.getItem(tabFolder.getSelectionIndex()).setControl(tempSlave);
		}
		tabFolder.redraw();
		// The minimum size is recomputed after the swap so that the scroll range follows the new
		// slave's size, whether it is larger or smaller than the old one.
		scrolledComposite.setMinSize(tabFolder.computeSize(SWT.DEFAULT, SWT.DEFAULT));
	}

	/**
	 * installListeners reads optSource, so this hook depends on initializeOption having already
	 * run.
	 */
	protected void initializeUI() {
		installListeners();
	}

	protected void installListeners() {
		tabFolder.addSelectionListener(tabFolderSelectionListener);
		// The loop bound of 24 covers DTC numbers 0 to 23, matching both listener arrays and the
		// options controlData0 to controlData23.
		for (int j=0; j<24; j++) {
			selectListeners[j] = new OptSelectListener(optSource.getOption("controlData" + j), j);
			// Constructing the enable listener also creates the initial tab for DTC j through
			// initTabItem. Tabs therefore appear here in number order 0 to 23 before any option
			// event arrives.
			enableListeners[j] = new OptEnableListener(optSource.getOption("controlData" + j), j);
			// The instances stored in the arrays are the ones registered here, and
			// unstallListeners relies on that to remove them.
			optSource.getOption("controlData" + j).addSelectionListener(selectListeners[j]);
			optSource.getOption("controlData" + j).addEnableListener(enableListeners[j]);
		}
	}

	/**
	 * IOptionSelectionListener
	 *
	 */
	protected class OptSelectListener implements IOptionSelectionListener{

		/**
		 * Each listener remembers its option and DTC number, so a change on that option only ever
		 * updates tab num.
		 */
		private IOption optCkdata;
		private int num;

		public OptSelectListener(IOption opt, int num) {
			this.num = num;
			this.optCkdata = opt;
		}

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			// Selection changes and enable changes are handled identically: both re-check whether
			// tab num should exist.
			updateDTCDnTab(optCkdata, num);
		}
	}

	/**
	 * DTC tabs currently in the folder, excluding the settings tab, re-sorted by caption after
	 * every insert or removal. Sorting compares strings, so for captions that differ only in the
	 * number, 10 sorts before 2 because '1' is less than '2'.
	 */
	private List<TabItem> tabList = new ArrayList<>();

	/**
	 * IOptionEnableListener
	 *
	 */
	protected class OptEnableListener implements IOptionEnableListener{

		private IOption optCheckData;
		private int num;

		public OptEnableListener(IOption optCheckData, int num) {
			this.num = num;
			this.optCheckData = optCheckData;

			// Construction has a side effect: the tab for num is created here unless its option's
			// state calls for removal.
			initTabItem(optCheckData, num);
		}

		@Override
		public void enableChanged(OptionEnableEvent event) {

			updateDTCDnTab(optCheckData, num);
		}

		private void initTabItem(IOption optCheckData, int num) {
			// This is the exact negation of the removal test in updateDTCDnTab: a tab is wanted
			// unless the option is enabled and its Disable item is active. Example: a disabled
			// option still gets a tab even when Disable is active.
			if (!optCheckData.getEnabled() || !optCheckData.isActive("Disable")){
				TabItem item = new TabItem(tabFolder, SWT.NONE);
				// The caption replaces the #n placeholder in Messages.tabName with the decimal
				// number, so 7 becomes 7. getItemByNum and removeTabListByNum rebuild the same
				// text to find this tab later.
				item.setText(Messages.tabName.replace("#n", Integer.toString(num)));
				// Duplicates are judged by caption. The TabItem above is already part of the
				// folder at this point; only its tabList entry is skipped when a tab with the same
				// caption is listed.
				if(!tabExsits(item)) {
					tabList.add(item);
					// The sort produces a new list that replaces tabList, so no code should keep a
					// reference to the old list across this call.
					tabList = tabList.stream().sorted(Comparator.comparing(Item::getText)).collect(Collectors.toList());
				}
			}
		}

		/**
		 * Linear scan comparing captions; it returns false for an empty list.
		 */
		private boolean tabExsits(TabItem tab) {
			for(TabItem t : tabList) {
				if(t.getText().equals(tab.getText()))
					return true;
			}
			return false;
		}
	}

	/**
	 * An option that is enabled with Disable active means the DTC is off, so its tab and child are
	 * removed; in every other state updateTabSlave makes sure a tab and child exist. Example:
	 * activating Disable for DTC 3 removes tab 3, and clearing it creates the tab again along with
	 * createFunction("3").
	 */
	protected void updateDTCDnTab(IOption optCkdata, int num){

		if (optCkdata.getEnabled() && optCkdata.isActive("Disable")){
			removeTab(num);
		} else {
			updateTabSlave(num);
		}

		// Starts at folder index 1 to skip the settings tab. Folder items stay in creation order
		// while tabList is sorted, so captions are rewritten by position. Example: with tabs
		// created for 5 and then 2, folder items 1 and 2 are relabelled with 2's caption and 5's
		// caption.
		int numberTab = 1;
		// getListText copies the captions first, because the setText calls below change captions
		// on the same TabItem objects that tabList holds, and the loop needs a fixed sequence.
		for(String text : getListText()) {
			tabFolder.getItem(numberTab).setText(text);
			numberTab++;
		}
		tabFolder.redraw();
	}

	private List<String> getListText() {
		List<String> list  = new ArrayList<>();
		tabList.forEach(t -> list.add(t.getText()));
		return list;
	}

	/**
	 * remove tab item by DTC number
	 * @param num number of DTC
	 */
	protected void removeTab(int num) {

		// The item must be looked up before removeTabListByNum drops it from tabList, because
		// getItemByNum searches only that list.
		TabItem tabItem = getItemByNum(num);

		removeTabListByNum(num);

		if (tabItem != null) {
			// The cast assumes the allocatable is an AbstractDTC. The child is removed by the
			// tab's caption only when such a child exists, and the tab is disposed either way.
			AbstractDTC dtc = (AbstractDTC)getAllocatable();
			if(dtc.containsChild(tabItem.getText()))
				dtc.removeChild(tabItem.getText());

			// The control, when one is set, is the slave composite that addSlaveUI attached to
			// this tab. It is disposed explicitly along with the item.
			Control control = tabItem.getControl();
			if (control != null && !control.isDisposed()) {
				control.dispose();
			}

			tabItem.dispose();
		}
	}

	/**
	 * Returns the first tabList entry whose caption equals the caption built for num, or null when
	 * the list is empty or nothing matches. The folder's own items are not searched.
	 */
	private TabItem getItemByNum(int num) {
		for(TabItem tab : tabList) {
			String dtcn = Messages.tabName.replace("#n", Integer.toString(num));
			if(dtcn.equals(tab.getText()))
				return tab;
		}

		return null;
	}

	/**
	 * Removes every entry carrying the caption for num, not just the first one, then re-sorts into
	 * a new list.
	 */
	private void removeTabListByNum(int num) {
		Iterator<TabItem> tabIterator = tabList.iterator();
		String dtcn = Messages.tabName.replace("#n", Integer.toString(num));

		while(tabIterator.hasNext()) {
			if(tabIterator.next().getText().equals(dtcn)) {
				// Removing through the iterator avoids the ConcurrentModificationException that
				// removing from the list while iterating over it would raise.
				tabIterator.remove();
			}
		}

		tabList = tabList.stream().sorted(Comparator.comparing(Item::getText)).collect(Collectors.toList());
	}

	/**
	 * update tab item
	 * if no tab item of the given num exists, create a new one and add its DTC function.
	 * @param num number of DTC
	 */
	protected void updateTabSlave(int num) {

		// Does nothing when a tab for num is already listed, so repeated selection and enable
		// events for an active DTC create no second tab or child.
		Optional<TabItem> optional = Optional.ofNullable(getItemByNum(num));
		if (!optional.isPresent()) {
			// New tabs are appended at the end of the folder. updateDTCDnTab then relabels the
			// folder positions from the sorted tabList.
			TabItem item = new TabItem(tabFolder, SWT.NONE);
			item.setText(Messages.tabName.replace("#n", String.valueOf(num)));
			tabList.add(item);
			tabList = tabList.stream().sorted(Comparator.comparing(Item::getText)).collect(Collectors.toList());

			AbstractDTC dtc = (AbstractDTC)getAllocatable();
			// Unlike initTabItem, this path also creates the DTC child, passing the number as text
			// to createFunction (12 becomes "12"), and adds that child to the allocatable.
			Allocatable dtcDn = dtc.createFunction(String.valueOf(num));
			dtc.addChild(dtcDn);

		}
	}

	/**
	 * Mirrors installListeners: it detaches the folder listener field and the listener instances
	 * stored in the arrays from the same 24 options.
	 */
	protected void unstallListeners() {
		tabFolder.removeSelectionListener(tabFolderSelectionListener);
		for (int j=0; j<24; j++) {
			optSource.getOption("controlData" + j).removeSelectionListener(selectListeners[j]);
			optSource.getOption("controlData" + j).removeEnableListener(enableListeners[j]);
		}
	}

	/**
	 * Stores only the selected tab's folder index under the dtcTabIndex key. A value of -1 is
	 * stored when nothing is selected.
	 */
	public CompositePreference getPreference() {
		CompositePreference preference = new CompositePreference();
		preference.putInteger(dtcTABINDEX, tabFolder.getSelectionIndex());
		return preference;
	}

	/**
	 * The selection is restored, then the slave is rebuilt by calling addSlaveUI directly rather
	 * than through the selection listener. The index is a folder position, so it can point at a
	 * different DTC if tabs were added or removed after it was stored.
	 */
	public void setPreference(CompositePreference preference) {
		tabFolder.setSelection(preference.getInteger(dtcTABINDEX));
		addSlaveUI();
	}

	/**
	 * Undoes installListeners. Bindings are not tracked in this class, which is why
	 * deinitializeOption is left empty.
	 */
	protected void deinitializeUI() {
		unstallListeners();
	}
}
