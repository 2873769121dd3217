/*
 * Shows a tab folder for a TMKB allocatable, with a fixed operation-mode tab holding four radio
 * buttons bound to the "tmkbOption" option. Any change to that option runs updateTabs. updateTabs
 * rebuilds the extra tabs, adding one for each option not set to "unused" and creating the child
 * function allocatable that option selects when it is absent. A tab's page is built only on first
 * selection: getComposite walks from option to selected item to child allocatable to that child's
 * ICompositeSource. initializeOption binds the radios, adds the listeners and builds the first set
 * of tabs. unstallListeners removes those listeners again.
 */
package com.velrator.cg.components.timer.tmkb.ip1.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.CompositePreference;
import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.IOptionSelectionListener;
import com.velrator.cg.components.timer.TimerUtility;
import com.velrator.cg.components.timer.tmkb.Messages;
import com.velrator.cg.components.timer.tmkb.ip1.allocatable.AbstractTMKB;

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

public class TMKBComposite extends AbstractComposite {
    /**
     * Scale factor read from the parent, used below for radio-button widths and indents.
     */
    protected int lengthUnit;
    protected Composite composite;
    /**
     * Key under which each extra tab stores, via TabItem.setData, the id of the option it shows.
     */
    private String operationId = "operationId";

    protected TabFolder tabFolder;

    protected TabItem opMode;

    protected Group tmkbOptionGroup;                  /* group    */
    protected Button unused;                          /* radio    */
    protected Button standMode1;                      /* radio    */
    protected Button standMode2;                      /* radio    */
    protected Button interleavePfc;                   /* radio    */

    /**
     * Option objects bound to the radio buttons in inittmkbOptionGroupBind. They stay null until
     * then, and tmkbOptionBind also carries functionSelectionListener.
     */
    protected IOption tmkbOptionBind;                 /* group    */
    protected IOption unusedBind;                     /* radio    */
    protected IOption standMode1Bind;                 /* radio    */
    protected IOption standMode2Bind;                 /* radio    */
    protected IOption interleavePfcBind;              /* radio    */

    public TMKBComposite(Composite parent, int style) {
        super(parent, style);

        setLayout(new GridLayout(1, false));

        lengthUnit = TimerUtility.getLengthUnit(parent);

        tabFolder = new TabFolder(this, SWT.NONE);
        tabFolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
        tabFolder.setBackground(getBackground());

        opMode = new TabItem(tabFolder, SWT.NONE);
        opMode.setText(Messages.opMode);

        // The radio page is created eagerly as opMode's control, so the first tab never waits for
        // lazy creation.
        inittmkbOptionGroupGUI(tabFolder, opMode);

        tabFolder.setFocus();
    }

    protected void inittmkbOptionGroupGUI(TabFolder tabFolder, TabItem opMode) {
        Composite functionComposite = new Composite(tabFolder, SWT.NONE);
        functionComposite.setLayout(new GridLayout(1, false));
        GridData gd = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        functionComposite.setLayoutData(gd);

        opMode.setControl(functionComposite);

        unused = new Button(functionComposite, SWT.RADIO);
        GridData unusedGridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // With lengthUnit 1, each radio gets a width hint of 800 and an indent of 20. Both values
        // scale linearly with lengthUnit.
        unusedGridData.widthHint = lengthUnit * 8 * 100;
        unusedGridData.horizontalIndent = lengthUnit * 20;
        unused.setLayoutData(unusedGridData);
        unused.setText(Messages.unused);

        standMode1 = new Button(functionComposite, SWT.RADIO);
        GridData standMode1GridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        standMode1GridData.widthHint = lengthUnit * 8 * 100;
        standMode1GridData.horizontalIndent = lengthUnit * 20;
        standMode1.setLayoutData(standMode1GridData);
        standMode1.setText(Messages.standMode1);

        standMode2 = new Button(functionComposite, SWT.RADIO);
        GridData standMode2GridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        standMode2GridData.widthHint = lengthUnit * 8 * 100;
        standMode2GridData.horizontalIndent = lengthUnit * 20;
        standMode2.setLayoutData(standMode2GridData);
        standMode2.setText(Messages.standMode2);

        interleavePfc = new Button(functionComposite, SWT.RADIO);
        GridData interleavePfcGridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        interleavePfcGridData.widthHint = lengthUnit * 8 * 100;
        interleavePfcGridData.horizontalIndent = lengthUnit * 20;
        interleavePfc.setLayoutData(interleavePfcGridData);
        interleavePfc.setText(Messages.interleavePfc);
    }

    protected void inittmkbOptionGroupBind() {
        // If the allocatable offers no IAllocatableOptionSource adapter, the next line throws a
        // NullPointerException.
        IAllocatableOptionSource optSource = getAllocatable()
                .getAdapter(IAllocatableOptionSource.class);

        tmkbOptionBind = optSource.getOption("tmkbOption");

        // Each binding item links one radio button to one item of the option. The items are not
        // kept in fields.
        new RadioButtonBindingItem(unused, tmkbOptionBind.getItem("unused"));
        new RadioButtonBindingItem(standMode1, tmkbOptionBind.getItem("standMode1"));
        new RadioButtonBindingItem(standMode2, tmkbOptionBind.getItem("standMode2"));
        new RadioButtonBindingItem(interleavePfc, tmkbOptionBind.getItem("interleavePfc"));
    }

    /**
     * Builds a tab's page lazily the first time the tab is selected, using the option id stored on
     * the tab. A tab that already has a control keeps it, so switching back and forth does not
     * rebuild the page until updateTabs disposes the tab.
     */
    private SelectionAdapter tabFolderSelectionListener = new SelectionAdapter() {
        @Override
        public void widgetSelected(SelectionEvent e) {
            TabItem activeItem = tabFolder.getItem(tabFolder.getSelectionIndex());
            String selectId = (String) activeItem.getData(operationId);

            if (operationId.equals("unused") || (activeItem.getControl() != null)) {
                // tab content already created
            } else {
                activeItem.setControl(getComposite(selectId));

                redraw();
            }
        }
    };

    /**
     * For example, if the option with this id currently selects the item "standMode2", the child
     * allocatable with id "standMode2" builds the page, parented on tabFolder. The child must
     * already exist, and updateTabs ensures this through createFunctionAllocatable.
     */
    private Composite getComposite(String id) {
        AbstractTMKB tmkb = (AbstractTMKB) getAllocatable();
        IAllocatableOptionSource optionSource = tmkb.getAdapter(IAllocatableOptionSource.class);
        IOption operation = optionSource.getOption(id);
        Allocatable functionAllocatable = tmkb.getChild(operation.getSelection().getId());
        ICompositeSource compositeSource = functionAllocatable.getAdapter(ICompositeSource.class);
        return compositeSource.createComposite(tabFolder, SWT.FILL);
    }

    /**
     * Rebuilds the tabs on every selection change of the bound option.
     */
    private IOptionSelectionListener functionSelectionListener = event -> updateTabs();

    protected void updateTabs() {
        // The listener can fire after the widget is gone, and touching a disposed folder would
        // throw.
        if (tabFolder.isDisposed()) {
            return;
        }
        // getItems returns an array copy, so disposing items inside this loop does not disturb the
        // iteration. Every tab except opMode is disposed together with its control, while opMode
        // is only re-tagged.
        for (TabItem item : tabFolder.getItems()) {
            if (item == opMode) {
                opMode.setData(operationId, "unused");
            } else {
                Control control = item.getControl();
                if (control != null && !control.isDisposed()) {
                    control.dispose();
                }
                item.dispose();
            }
        }

        AbstractTMKB tmkb = (AbstractTMKB) getAllocatable();
        IAllocatableOptionSource optionSource = tmkb.getAdapter(IAllocatableOptionSource.class);
        // For example, with "tmkbOption" set to standMode2, this adds one "setting" tab tagged
        // "tmkbOption". With the option on unused, no tab is added. The tab's page is left to the
        // selection listener.
        for(IOption operation : optionSource.getOptions()) {
            if (operation.isActive("unused") == false) {
                createFunctionAllocatable(tmkb, operation.getSelection().getId());
                TabItem tab = new TabItem(tabFolder, SWT.NONE);
                tab.setText(Messages.setting);
                tab.setData(operationId, operation.getId());
            }
        }
        tabFolder.redraw();
    }

    /**
     * A child is created and added only when absent, so repeated updateTabs calls reuse it.
     * Children for earlier selections are not removed here.
     */
    private void createFunctionAllocatable(AbstractTMKB tmkb, String functionId) {
        if (!tmkb.containsChild(functionId)) {
            Allocatable functionAllocatable = tmkb.createFunction(functionId);
            tmkb.addChild(functionAllocatable);
        }
    }

    /**
     * Removes the two listeners added in initializeOption. tmkbOptionBind must already be set, or
     * this call throws.
     */
    protected void unstallListeners() {
        tabFolder.removeSelectionListener(tabFolderSelectionListener);
        tmkbOptionBind.removeSelectionListener(functionSelectionListener);
    }

    @Override
    protected void initializeUI() {    }

    @Override
    protected void initializeOption() {
        // Binding runs first so that tmkbOptionBind is non-null when the listener is attached. The
        // closing updateTabs builds tabs for the option's current value.
        inittmkbOptionGroupBind();

        tmkbOptionBind.addSelectionListener(functionSelectionListener);
        tabFolder.addSelectionListener(tabFolderSelectionListener);

        updateTabs();
    }

    @Override
    public CompositePreference getPreference() {
        CompositePreference preference = new CompositePreference();
        preference.putInteger("TMKBIndex", tabFolder.getSelectionIndex());
        preference.putString("TMKBNAME", "tmkbOption");
        return preference;
    }

    @Override
    public void setPreference(CompositePreference preference) {
        int index = preference.getInteger("TMKBIndex");
        String name = preference.getString("TMKBNAME");
        // Index 0 is ignored because opMode is already shown. An index past the current tab count
        // is ignored too: a saved 1 while the option is unused, leaving only one tab, does
        // nothing. A programmatic setSelection does not notify SWT selection listeners, so the
        // page is built here directly.
        if (index != 0 && index < tabFolder.getItemCount()) {
            tabFolder.setSelection(index);
            tabFolder.getItem(tabFolder.getSelectionIndex()).setControl(getComposite(name));

            redraw();
        }
    }

    @Override
    protected void deinitializeUI() {
    }

    @Override
    protected void deinitializeOption() {
    }
}
