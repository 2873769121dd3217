/*
 * Builds the system settings page for the L13 variant by overriding the SystemComposite build
 * hooks. Some hooks are replaced with custom layouts, some only retitle the group the superclass
 * builds, and some return at once so that group is not built. The pin-assignment tab shows a table
 * of PIOR rows, each offering two pins, for register values 0 and 1. Choosing a pin in one row
 * writes the same index to every row with that PIOR key, and getPiorKeyValues reads the chosen
 * index back per key. initializeOption fetches three extra options, and initializeUI then binds
 * each widget only when its option is non-null.
 */
package com.velrator.cg.components.cgc.system.l13.ui;

import com.velrator.cg.components.cgc.CGCUtility;
import com.velrator.cg.components.cgc.system.ip1.MessagesIP1;
import com.velrator.cg.components.cgc.system.ip1.ui.PIORTableContentProvider;
import com.velrator.cg.components.cgc.system.ip1.ui.PIORTableData;
import com.velrator.cg.components.cgc.system.ip1.ui.PIORTableUtility;
import com.velrator.cg.components.cgc.system.ip1.ui.SystemComposite;
import com.velrator.cg.components.cgc.system.l13.L13SystemUtility;
import com.velrator.cg.components.cgc.system.l13.MessagesL13;
import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.ButtonEnableBindingToOptionSelection;
import com.velrator.cg.components.codegenerator.composite.ButtonVisibleBindingToOptionEnable;
import com.velrator.cg.components.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.cg.components.codegenerator.composite.ComboBindingOption;
import com.velrator.cg.components.codegenerator.composite.LabelBindingOption;
import com.velrator.cg.components.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.cg.components.codegenerator.composite.LabelTextBindingToItemName;
import com.velrator.cg.components.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.cg.components.codegenerator.composite.LabelVisibleBindingToItemSelection;
import com.velrator.cg.components.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.cg.components.codegenerator.composite.TextBindingItem;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IDynamicItem;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.core.utility.CGResourceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnViewerEditor;
import org.eclipse.jface.viewers.ColumnViewerEditorActivationEvent;
import org.eclipse.jface.viewers.ColumnViewerEditorActivationStrategy;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.TableViewerEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;

public class L13SystemComposite extends SystemComposite {
    /**
     * Rows of the pin table, built in createPinAssignmentTabItem. The same list object is handed
     * to the editing support and set as the viewer input, so a cell edit changes these row objects
     * directly. The list stays null until the pin tab is created.
     */
    protected List<L13PIORTableData> piorTableDataList;

    /**
     * Only passes the arguments to SystemComposite and sets no state of its own.
     */
    public L13SystemComposite(Composite parent, int style, Allocatable alloc) {
        super(parent, style, alloc);

    }

    /**
     * Picks the Japanese block-diagram image when CGCUtility.isJa() is true and the English one
     * otherwise.
     */
    @Override
    protected String getBlockDiagramImageUrl() {
        if (CGCUtility.isJa()) {
            return "resource/images/diagram_L13_jp.JPG";
        } else {
            return "resource/images/diagram_L13_en.JPG";
        }

    }

    /**
     * Empty, so this page creates no group at this hook.
     */
    @Override
    protected void createEvddSettingGrp() {

    }

    @Override
    protected void createPinAssignmentTabItem(TabFolder tabFolder, TabItem pinAssignmentTabItem) {
        // Replaces the inherited composite field with a new composite that becomes the tab's
        // control. FillLayout stretches the single pin group over the whole tab.
        composite = new Composite(tabFolder, SWT.NONE);
        pinAssignmentTabItem.setControl(composite);
        composite.setLayout(new FillLayout(SWT.HORIZONTAL | SWT.VERTICAL));

        Group grpPin = new Group(composite, SWT.NONE);
        grpPin.setText(MessagesIP1.grpPinAssignment);
        grpPin.setLayout(new GridLayout(2, false));

        // Red operating-info label that spans both grid columns above the button and table.
        Label lblNewLabel = new Label(grpPin, SWT.NONE);
        lblNewLabel.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
        lblNewLabel.setForeground(CGResourceManager.getColor(255, 0, 0));
        lblNewLabel.setText(MessagesL13.operInfo);

        // The enabled state of this button is bound in initializeUI to the "nonfix" item of
        // optPiorSetting.
        btnFixSettings = new Button(grpPin, SWT.NONE);
        GridData gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        gd.widthHint = lblWidth;
        btnFixSettings.setLayoutData(gd);
        btnFixSettings.setText(MessagesIP1.fixSettings);

        piorTable = new TableViewer(grpPin,
                SWT.BORDER | SWT.FULL_SELECTION);
        table = piorTable.getTable();
        // The table spans both columns with a height hint of 130. Its width hint is twice
        // lblWidth.
        GridData gdTable = new GridData(SWT.LEFT, SWT.FILL, false, true, 2, 1);
        gdTable.heightHint = 130;
        gdTable.widthHint = lblWidth * 2;
        table.setLayoutData(gdTable);
        table.setHeaderVisible(true);
        table.setLinesVisible(true);

        TableColumn piorClmn = new TableColumn(table, SWT.NONE);
        // Multiplying before dividing keeps integer precision. With lblWidth 7 the width is 21/5 =
        // 4, whereas 7*(3/5) would give 0. With lblWidth 200 both the PIOR and pin columns are 120
        // wide.
        piorClmn.setWidth(lblWidth * 3 / 5);
        piorClmn.setText(MessagesL13.tablePiorColumn);

        TableColumn tblclmnFunction = new TableColumn(table, SWT.NONE);
        tblclmnFunction.setWidth(lblWidth);
        tblclmnFunction.setText(MessagesL13.tableColumnFunction);

        TableColumn tblclmnPin = new TableColumn(table, SWT.NONE);
        tblclmnPin.setWidth(lblWidth * 3 / 5);
        tblclmnPin.setText(MessagesL13.tableColumnPin);

        // The rows must exist before the editing support is built, because the support keeps this
        // list reference.
        piorTableDataList = getPiorTableDataList();

        PiorTablePinEditingSupport editingSupport = new PiorTablePinEditingSupport(piorTable,
                piorTableDataList);
        // Only the pin column is wrapped in a TableViewerColumn with editing support, so the PIOR
        // and function columns stay read-only.
        TableViewerColumn pinViewerColumn = new TableViewerColumn(piorTable, tblclmnPin);
        pinViewerColumn.setEditingSupport(editingSupport);

        // Starts cell editing on keyboard traversal, double-click or a programmatic request. A
        // single click only selects the row.
        ColumnViewerEditorActivationStrategy actSupport = new ColumnViewerEditorActivationStrategy(
                piorTable) {

            @Override
            protected boolean isEditorActivationEvent(ColumnViewerEditorActivationEvent event) {
                if ((event.eventType == ColumnViewerEditorActivationEvent.TRAVERSAL)
                        || (event.eventType == ColumnViewerEditorActivationEvent.MOUSE_DOUBLE_CLICK_SELECTION)
                        || (event.eventType == ColumnViewerEditorActivationEvent.PROGRAMMATIC)) {
                    return true;
                }

                return false;
            }

        };
        // Installs the activation strategy on the viewer with the default editor features.
        TableViewerEditor.create(piorTable, actSupport, ColumnViewerEditor.DEFAULT);

        L13PIORTableLabelProvider label=new L13PIORTableLabelProvider();
        piorTable.setLabelProvider(label);
        // The content provider turns the list into table elements, and the label provider renders
        // each row's columns.
        piorTable.setContentProvider(new PIORTableContentProvider());
        piorTable.setInput(piorTableDataList);

    }

    /**
     * Maps each PIOR key to the pin index of the first row seen with that key. changePiorVal
     * writes one index to every row of a key, so any row would give the same answer. Example: rows
     * (K0, 1), (K0, 1), (K1, 0) give {K0 = "1", K1 = "0"}.
     */
    @Override
    public Map<String, String> getPiorKeyValues() {
        Map<String, String> result = new HashMap<>();
        piorTableDataList.forEach(rcd -> {
            if (!result.containsKey(rcd.getPior())) {
                result.put(rcd.getPior(), String.valueOf(rcd.getPin()));
            }
        });
        return result;
    }

    /**
     * Builds the rows for one PIOR key. It asks PIORTableUtility for the table with the key set to
     * "0" and then to "1"; the second put overwrites the first in the same map. Each function in
     * the "0" result becomes one row. Its alternatives are its pin at value 0 and the pin of the
     * same function at value 1, or "-" if the "1" result lacks that function. Functions found only
     * in the "1" result produce no row.
     */
    public List<L13PIORTableData> getPiorData(String piorKey) {
        List<L13PIORTableData> piorTableDataListTmp=new ArrayList<>();
        Map<String, String> pkv = new HashMap<>();
        pkv.put(piorKey, "0");
        List<PIORTableData> piorData0 = PIORTableUtility.getPIORTableDatas(alloc.getProject(), pkv);
        pkv.put(piorKey, "1");
        List<PIORTableData> piorData1 = PIORTableUtility.getPIORTableDatas(alloc.getProject(), pkv);
        for (PIORTableData rcd : piorData0) {
            // The index into this array is the value stored as the row's pin, because the combo
            // editor reports the selected position. Example: ["P1", "P2"] with pin 1 shows "P2"; a
            // function missing at value 1 gives ["P1", "-"].
            String[] potentialItems = new String[2];
            potentialItems[0] = rcd.getPin();
            Optional<PIORTableData> r = piorData1.stream()
                    .filter(item -> item.getFunction().equals(rcd.getFunction())).findFirst();
            if (r.isPresent()) {
                potentialItems[1] = r.get().getPin();
            } else {
                potentialItems[1] = "-";
            }
            // The register's current value comes from the project and is parsed as an int. A
            // non-numeric value throws NumberFormatException.
            String piorVal = L13SystemUtility.getPIORValue(piorKey, alloc.getProject());
            piorTableDataListTmp.add(new L13PIORTableData(piorKey, Integer.parseInt(piorVal),rcd.getFunction(),potentialItems));
        }
        return piorTableDataListTmp;
    }

    /**
     * Collects the rows of every PIOR key, grouped by key in ascending numeric order.
     */
    public List<L13PIORTableData> getPiorTableDataList() {
        List<L13PIORTableData> data = new ArrayList<>();
        List<String> piorKeys = PIORTableUtility.getPIORKeys(alloc.getProject());
        // Sorts by the number after the fourth character, so a key ending in 10 comes after one
        // ending in 2 rather than before it as a string sort would place it. Each key must be
        // longer than four characters with an integer suffix, or parseInt throws. The sort
        // modifies the list in place, so getPIORKeys must return a modifiable list.
        piorKeys.sort((o1, o2) -> Integer.parseInt(o1.substring(4)) - Integer.parseInt(o2.substring(4)));
        for (String piorKey : piorKeys) {
            data.addAll(getPiorData(piorKey));
        }
        return data;
    }

    /**
     * Editing support for the pin column. It is an inner class so canEdit can read optPiorSetting
     * from the enclosing composite.
     */
    public class PiorTablePinEditingSupport extends EditingSupport {

        private TableViewer piorTable;
        /**
         * The same list the table shows, scanned by changePiorVal to find rows with a matching
         * key.
         */
        List<L13PIORTableData> piorTableDataList;

        public PiorTablePinEditingSupport(TableViewer piorTable, List<L13PIORTableData> piorTableDataList) {
            super(piorTable);
            this.piorTable = piorTable;
            this.piorTableDataList = piorTableDataList;
        }

        /**
         * o1 is the selected combo position from ComboBoxCellEditor and is parsed through
         * toString. After the edited row is set, changePiorVal applies the same index to every row
         * with the same PIOR key. Without that, other functions of the same register would still
         * show the old pin.
         */
        @Override
        protected void setValue(Object o, Object o1) {
            if (o instanceof L13PIORTableData) {
                L13PIORTableData rcd = (L13PIORTableData) o;
                int piorIndex = Integer.parseInt(o1.toString());
                rcd.setPin(piorIndex);
                changePiorVal(rcd.getPior(), piorIndex, piorTableDataList);
            }
        }

        /**
         * Linear scan over all rows that sets the index on each row whose key equals pior,
         * including the row just edited. It then refreshes every label of that row. Example:
         * choosing index 1 on one row of a key that owns three rows updates all three.
         */
        public void changePiorVal(String pior, int index, List<L13PIORTableData> data) {
            for (L13PIORTableData rcd : data) {
                if (rcd.getPior().equals(pior)) {
                    rcd.setPin(index);
                    piorTable.update(rcd, null);
                }
            }
        }

        /**
         * Supplies the current index for the combo editor's initial selection. Non-row elements
         * get 0, the first alternative.
         */
        @Override
        protected Object getValue(Object element) {
            if (element instanceof L13PIORTableData) {
                return ((L13PIORTableData) element).getPin();
            }
            return 0;
        }

        /**
         * Builds a new read-only combo over the row's two alternatives each time an edit starts,
         * so only listed pins can be chosen. The cast assumes every table element is an
         * L13PIORTableData.
         */
        @Override
        protected CellEditor getCellEditor(Object arg0) {
            L13PIORTableData rcd = (L13PIORTableData) arg0;

            return new ComboBoxCellEditor(piorTable.getTable(), rcd.getPotentialItems(),
                    SWT.READ_ONLY);
        }

        /**
         * Cells are editable only while the "nonfix" item is active, the same item that enables
         * the fix-settings button.
         */
        @Override
        protected boolean canEdit(Object arg0) {
            return optPiorSetting.isActive("nonfix");
        }

    }

    /**
     * Four-column grid. The check button plus three empty labels fill row one. The two radios fill
     * row two, the second spanning three columns. Label, text spanning two and unit fill row
     * three. Label, combo, text and unit fill row four.
     */
    @Override
    protected void createHighSpeedSysClockGrp(Composite parent, int style) {
        highSpeedSysClockGrp = new Group(parent, style);
        highSpeedSysClockGrp.setLayout(new GridLayout(4, false));
        highSpeedSysClockGrp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
        highSpeedSysClockGrp.setText(MessagesIP1.highSpeedSysClockGrp);
        GridData gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd.widthHint = lblWidth;
        highSpeedSysClockOpr = new Button(highSpeedSysClockGrp, SWT.CHECK);
        highSpeedSysClockOpr.setText(MessagesIP1.option);
        highSpeedSysClockOpr.setLayoutData(gd);
        // Empty labels pad the first row so the radio buttons start a new row.
        new Label(highSpeedSysClockGrp, SWT.NONE);
        new Label(highSpeedSysClockGrp, SWT.NONE);
        new Label(highSpeedSysClockGrp, SWT.NONE);
        xOscillationfxbtn = new Button(highSpeedSysClockGrp, SWT.RADIO);
        xOscillationfxbtn.setText(MessagesIP1.rdoSystemX1);
        gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // Both radio buttons get the same width hint of 16 character widths so they line up.
        gd.widthHint = 16 * charWidth;
        xOscillationfxbtn.setLayoutData(gd);
        externalClockInputBtn = new Button(highSpeedSysClockGrp, SWT.RADIO);
        externalClockInputBtn.setText(MessagesIP1.rdoSystemExternal);
        gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
        gd.widthHint = 16 * charWidth;
        gd.horizontalIndent = horizontalIndent;
        externalClockInputBtn.setLayoutData(gd);

        hscFreqLbl = new Label(highSpeedSysClockGrp, SWT.NONE);
        hscFreqLbl.setText(MessagesIP1.frequency);
        hscFreqTxt = new Text(highSpeedSysClockGrp, SWT.BORDER);
        GridData hscFreqTxtGd = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
        hscFreqTxtGd.horizontalIndent = horizontalIndent;
        hscFreqTxt.setLayoutData(hscFreqTxtGd);
        hscFreqUnitLbl = new Label(highSpeedSysClockGrp, SWT.NONE);
        hscFreqUnitLbl.setText("(MHz)");
        GridData gdLblmhz = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdLblmhz.horizontalIndent = cmbHorizontalIndent;
        hscFreqUnitLbl.setLayoutData(gdLblmhz);

        stableTimeLbl = new Label(highSpeedSysClockGrp, SWT.NONE);
        stableTimeLbl.setText("Stable time");
        stableTimeCombo=new Combo(highSpeedSysClockGrp, SWT.READ_ONLY);
        GridData stableTimeCmbGd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        stableTimeCmbGd.widthHint = txtWidth / 2;
        // Adds half a CGCUtility length unit to the usual combo indent.
        stableTimeCmbGd.horizontalIndent = cmbHorizontalIndent + CGCUtility.getLengthUnit(this) / 2;
        stableTimeCombo.setLayoutData(stableTimeCmbGd);

        // Non-editable and disabled, so its text is set only through the binding to
        // stableTimeTextOpt in initializeUI.
        stableTimeText = new Text(highSpeedSysClockGrp, SWT.BORDER);
        stableTimeText.setEditable(false);
        stableTimeText.setEnabled(false);
        stableTimeText.setText("12341234");
        GridData gdText = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // Narrower than half of txtWidth by the indent and two characters. Example: txtWidth 200,
        // horizontalIndent 10, charWidth 8 gives 100 - 10 - 16 = 74.
        gdText.widthHint = txtWidth / 2 - horizontalIndent - 2 * charWidth;
        gdText.horizontalIndent = horizontalIndent;
        stableTimeText.setLayoutData(gdText);

        stableTimeUnitLbl = new Label(highSpeedSysClockGrp, SWT.NONE);
        stableTimeUnitLbl.setText("(\u00b5s)");
        final GridData gdLblunit = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdLblunit.horizontalIndent = cmbHorizontalIndent;
        stableTimeUnitLbl.setLayoutData(gdLblunit);

    }

    /**
     * Each block creates its bindings only when its option is non-null, so an option absent from
     * the allocatable leaves its widgets unbound. The binding objects are created with new and not
     * kept in fields.
     */
    @Override
    protected void initializeUI() {
        if (Objects.nonNull(optPiorSetting)) {
            // The fix-settings button's enabled state follows the selection of the "nonfix" item.
            new ButtonEnableBindingToOptionSelection(btnFixSettings, optPiorSetting.getItem("nonfix"));
        }
        if (Objects.nonNull(highSpeedOcoCombOpt)) {
            new LabelTextBindingToOptionName(highSpeedOcolbl, highSpeedOcoCombOpt);
            new ComboBindingOption(highSpeedOcComb, highSpeedOcoCombOpt);
            new LabelEnableBindingToOptionEnable(lblmhz, highSpeedOcoCombOpt);
        }

        if (Objects.nonNull(highSpeedSysClockComboOpt)) {
            new LabelBindingOption(stableTimeLbl, highSpeedSysClockComboOpt);
            new ComboBindingOption(stableTimeCombo, highSpeedSysClockComboOpt);
            new LabelEnableBindingToOptionEnable(stableTimeUnitLbl,highSpeedSysClockComboOpt);
        }

        if (Objects.nonNull(rtcCmbOpt)) {
            new LabelTextBindingToOptionName(rtclbl, rtcCmbOpt);
            new ComboBindingOption(rtcCmb, rtcCmbOpt);
        }

        if (Objects.nonNull(cpuPeripheralOpt)) {
            new LabelTextBindingToOptionName(cpuPeripheralLbl, cpuPeripheralOpt);
            new ComboBindingOption(cpuPeripheralCombo, cpuPeripheralOpt);
        }

        // The label's enabled state and text come from the option, and the text box is bound to
        // its dynamic item. The cast requires that item to implement IDynamicItem, or it throws
        // ClassCastException.
        if (Objects.nonNull(hscFreqTxtOpt)) {
            new LabelEnableBindingToOptionEnable(hscFreqLbl, hscFreqTxtOpt);
            new LabelTextBindingToItemName(hscFreqLbl, hscFreqTxtOpt);
            new TextBindingItem(hscFreqTxt, (IDynamicItem) hscFreqTxtOpt.getItem("hscFreqTxt"));
            new LabelEnableBindingToOptionEnable(hscFreqUnitLbl, hscFreqTxtOpt);
        }

        if (Objects.nonNull(subSysFreqTxtOpt)) {
            new LabelTextBindingToItemName(subSysFreqLbl, subSysFreqTxtOpt);
            new LabelEnableBindingToOptionEnable(subSysFreqLbl, subSysFreqTxtOpt);
            new TextBindingItem(subSysFreqTxt, (IDynamicItem) subSysFreqTxtOpt.getItem("subSysFreqTxt"));
        }

        if (Objects.nonNull(fiLFreqTxtOpt)) {
            new LabelTextBindingToItemName(filFreqLbl, fiLFreqTxtOpt);
            new TextBindingItem(fiLFreqTxt, (IDynamicItem) fiLFreqTxtOpt.getItem("fiLFreqTxt"));
        }

        if (Objects.nonNull(mainSysClockSetting)) {
            new RadioButtonBindingItem(mainSysFihBtn, mainSysClockSetting.getItem("fih"));
            new RadioButtonBindingItem(mainSysFmxBtn, mainSysClockSetting.getItem("fmx"));
        }

        if (Objects.nonNull(highSpeedOcoBtnOpt)) {
            new CheckButtonBindingItem(highSpeedOcoBtn, highSpeedOcoBtnOpt.getItem("enable"));
            new ButtonVisibleBindingToOptionEnable(highSpeedOcoBtn, highSpeedOcoBtnOpt);
        }

        if (Objects.nonNull(highSpeedSysClockOpt)) {
            new CheckButtonBindingItem(highSpeedSysClockOpr, highSpeedSysClockOpt.getItem("enable"));
            new ButtonVisibleBindingToOptionEnable(highSpeedSysClockOpr, highSpeedSysClockOpt);
        }

        if (Objects.nonNull(operModeOpt)) {
            new RadioButtonBindingItem(operModeBtn40, operModeOpt.getItem("operModeBtn40Opt"));
            new RadioButtonBindingItem(operModeBtn36, operModeOpt.getItem("operModeBtn36Opt"));
            new RadioButtonBindingItem(operModeBtn27, operModeOpt.getItem("operModeBtn27Opt"));
            new RadioButtonBindingItem(operModeBtn24, operModeOpt.getItem("operModeBtn24Opt"));
            new RadioButtonBindingItem(operModeBtn18, operModeOpt.getItem("operModeBtn18Opt"));
            new RadioButtonBindingItem(operModeBtn16, operModeOpt.getItem("operModeBtn16Opt"));
        }

        if (Objects.nonNull(evddSettingOpt)) {
            new RadioButtonBindingItem(eddBtn40, evddSettingOpt.getItem("evddBtn40Opt"));
            new RadioButtonBindingItem(eddBtn27, evddSettingOpt.getItem("evddBtn27Opt"));
            new RadioButtonBindingItem(eddBtn24, evddSettingOpt.getItem("evddBtn24Opt"));
            new RadioButtonBindingItem(eddBtn18, evddSettingOpt.getItem("evddBtn18Opt"));
            new RadioButtonBindingItem(eddBtn16, evddSettingOpt.getItem("evddBtn16Opt"));
        }

        if (Objects.nonNull(hsscSettingRdoOpt)) {
            IItem item = hsscSettingRdoOpt.getItem("xOscillationfxbtnOpt");
            new RadioButtonBindingItem(xOscillationfxbtn, item);
            item = hsscSettingRdoOpt.getItem("externalClockInputBtnOpt");
            new RadioButtonBindingItem(externalClockInputBtn, item);
        }

        if (Objects.nonNull(subSysClockOpt)) {
            new CheckButtonBindingItem(subSysClockOpr, subSysClockOpt.getItem("enable"));
        }

        if (Objects.nonNull(subSysClockRtoOpt)) {
            new RadioButtonBindingItem(xt1Oscillationfxbtn, subSysClockRtoOpt.getItem("fXT"));
            new RadioButtonBindingItem(externalSubClockInputBtn, subSysClockRtoOpt.getItem("fEXS"));
        }

        if (Objects.nonNull(xt1ModeComboOpt)) {
            new LabelTextBindingToOptionName(xt1ModeLbl, xt1ModeComboOpt);
            new LabelEnableBindingToOptionEnable(xt1ModeLbl, xt1ModeComboOpt);
            new ComboBindingOption(xt1ModeCombo, xt1ModeComboOpt);
        }

        if (Objects.nonNull(subSysClockStopComboOpt)) {
            new LabelTextBindingToOptionName(subSysClockStopLbl, subSysClockStopComboOpt);
            new LabelEnableBindingToOptionEnable(subSysClockStopLbl, subSysClockStopComboOpt);
            new ComboBindingOption(subSysClockStopCombo, subSysClockStopComboOpt);
            // The sub-clock comment label is shown or hidden by the selection of the "stopsSupply"
            // item. createSubSysClockGrp blanks its text.
            new LabelVisibleBindingToItemSelection(lblsubHaltcomments,
                    subSysClockStopComboOpt.getItem("stopsSupply"));
        }

        if (Objects.nonNull(resetPinSettingOpt)) {
            new RadioButtonBindingItem(resetPinUnusedBtn, resetPinSettingOpt.getItem("unused"));
            new RadioButtonBindingItem(resetPinUsedBtn, resetPinSettingOpt.getItem("used"));
        }

        if (Objects.nonNull(onChipOpt)) {
            new RadioButtonBindingItem(rdoOnchipUnused, onChipOpt.getItem("unused"));
            new RadioButtonBindingItem(rdoOnchipUsed, onChipOpt.getItem("used"));
        }

        if (Objects.nonNull(emulatorOpt)) {
            new RadioButtonBindingItem(rdoE1_E20, emulatorOpt.getItem("e1e20"));
            new RadioButtonBindingItem(rdoE2, emulatorOpt.getItem("e2"));
            new RadioButtonBindingItem(rdoE2Lite, emulatorOpt.getItem("e2lite"));
        }

        if (Objects.nonNull(prmOpt)) {
            new RadioButtonBindingItem(rdoRRMuse, prmOpt.getItem("used"));
            new RadioButtonBindingItem(rdoRRMunuse, prmOpt.getItem("unused"));

        }

        if (Objects.nonNull(startStopOpt)) {
            new RadioButtonBindingItem(rdoStart_StopUse, startStopOpt.getItem("used"));
            new RadioButtonBindingItem(rdoStart_StopUnuse, startStopOpt.getItem("unused"));
        }

        if (Objects.nonNull(monitorOpt)) {
            new RadioButtonBindingItem(rdoMonitorUse, monitorOpt.getItem("used"));
            new RadioButtonBindingItem(rdoMonitorUnuse, monitorOpt.getItem("unused"));
        }

        if (Objects.nonNull(chkSecurityIdOpt)) {
            new CheckButtonBindingItem(btnUseSecurityId, chkSecurityIdOpt.getItem("enable"));
        }

        if(Objects.nonNull(securityIdOpt)) {
            new LabelTextBindingToItemName(lblSecurityID, securityIdOpt);
            new LabelEnableBindingToOptionEnable(lblSecurityID, securityIdOpt);
            new TextBindingItem(txtSecurityID, (IDynamicItem) securityIdOpt.getItem("txtSecurityID"));
        }

        if (Objects.nonNull(traceSettingOpt)) {
            new RadioButtonBindingItem(rdoTraceUsed, traceSettingOpt.getItem("used"));
            new RadioButtonBindingItem(rdoTraceUnused, traceSettingOpt.getItem("unused"));
        }

        if (Objects.nonNull(securityFailureOpt)) {
            new RadioButtonBindingItem(rdoFlash, securityFailureOpt.getItem("rdoFlash"));
            new RadioButtonBindingItem(rdoFlashNot, securityFailureOpt.getItem("rdoFlashNot"));
        }

        if (Objects.nonNull(funcOutputSettingOpt)) {
            new CheckButtonBindingItem(chkfunction, funcOutputSettingOpt.getItem("enable"));
        }

        if (Objects.nonNull(accessUsedOpt)) {
            new RadioButtonBindingItem(rdoAccessUsed, accessUsedOpt.getItem("used"));
            new RadioButtonBindingItem(rdoAccessUnused, accessUsedOpt.getItem("unused"));
        }

        if (Objects.nonNull(rdoRAMUsedOpt)) {
            new RadioButtonBindingItem(rdoRAMUsed, rdoRAMUsedOpt.getItem("used"));
            new RadioButtonBindingItem(rdoRAMUnused, rdoRAMUsedOpt.getItem("unused"));
        }

        if (Objects.nonNull(cmbRAMOpt)) {
            new LabelEnableBindingToOptionEnable(lblRAM, cmbRAMOpt);
            new LabelTextBindingToOptionName(lblRAM, cmbRAMOpt);
            new ComboBindingOption(cmbRAM, cmbRAMOpt);
        }

        if (Objects.nonNull(portUsedOpt)) {
            new RadioButtonBindingItem(rdoPortUsed, portUsedOpt.getItem("used"));
            new RadioButtonBindingItem(rdoPortUnused, portUsedOpt.getItem("unused"));
        }

        if (Objects.nonNull(interruptUsedOpt)) {
            new RadioButtonBindingItem(rdoInterruptUsed, interruptUsedOpt.getItem("used"));
            new RadioButtonBindingItem(rdoInterruptUnused, interruptUsedOpt.getItem("unused"));
        }

        if (Objects.nonNull(chipOpt)) {
            new RadioButtonBindingItem(rdoChipUsed, chipOpt.getItem("used"));
            new RadioButtonBindingItem(rdoChipUnused, chipOpt.getItem("unused"));
        }

        if (Objects.nonNull(dataFlashControlSettingOpt)) {
            new RadioButtonBindingItem(rdoDFenable, dataFlashControlSettingOpt.getItem("enable"));
            new RadioButtonBindingItem(rdoDFdisable, dataFlashControlSettingOpt.getItem("disable"));
        }

        if (Objects.nonNull(flashLibUseOpt)) {
            new RadioButtonBindingItem(rdoFlashLibUse, flashLibUseOpt.getItem("used"));
            new RadioButtonBindingItem(rdoFlashLibUnuse, flashLibUseOpt.getItem("unused"));
        }

        // These three bindings use the options fetched in this class's initializeOption. Each
        // fills one of the read-only text boxes built in createRtcGrp, createCpuGrp and
        // createHighSpeedSysClockGrp.
        if (rtcCmbOptText != null) {
            new TextBindingItem(rtcText, (IDynamicItem) rtcCmbOptText.getItem("dynamicItem1"));
        }
        if (cpuPeripheralOptText != null) {
            new TextBindingItem(cpuText,
                    (IDynamicItem) cpuPeripheralOptText.getItem("cpuPeripheralOptDynamic"));
        }
        if (stableTimeTextOpt != null) {
            new TextBindingItem(stableTimeText,
                    (IDynamicItem) stableTimeTextOpt.getItem("dynamicItem"));
        }

        // Runs after every binding has been created.
        postProcess();

    }

    /**
     * Options fetched in initializeOption and read-only text boxes created by the overridden group
     * builders. Each pairs with a combo from the superclass.
     */
    protected IOption rtcCmbOptText;
    protected IOption cpuPeripheralOptText;
    protected Text rtcText;
    protected Text cpuText;

    protected Combo stableTimeCombo;
    protected IOption stableTimeTextOpt;
    protected Text stableTimeText;

    /**
     * Calls the superclass first so its option fields are set, then adds the three options this
     * page needs. The id "highSpeedSysClockComboTextOpt" is stored as stableTimeTextOpt.
     */
    @Override
    protected void initializeOption() {
        super.initializeOption();
        IAllocatableOptionSource optionSource = getAllocatable()
                .getAdapter(IAllocatableOptionSource.class);
        rtcCmbOptText = optionSource.getOption("rtcCmbOptText");
        cpuPeripheralOptText = optionSource.getOption("cpuPeripheralOptText");
        stableTimeTextOpt = optionSource.getOption("highSpeedSysClockComboTextOpt");
    }

    /**
     * Four-column row of label, combo, read-only text and unit. The trailing empty label starts
     * the next row.
     */
    @Override
    protected void createRtcGrp(Composite parent, int style) {
        rtcGrp = new Group(parent, style);
        rtcGrp.setLayout(new GridLayout(4, false));
        rtcGrp.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        rtcGrp.setText(MessagesL13.grpRTCClk);
        rtclbl = new Label(rtcGrp, SWT.NONE);
        GridData gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd.widthHint = lblWidth;
        rtclbl.setLayoutData(gd);
        rtclbl.setText(MessagesL13.lblRTCclock);
        rtcCmb = new Combo(rtcGrp, SWT.READ_ONLY);
        gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd.horizontalIndent = horizontalIndent;
        gd.widthHint = cmbWidth / 2;
        rtcCmb.setLayoutData(gd);
        rtcText = new Text(rtcGrp, SWT.BORDER);
        gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd.horizontalIndent = horizontalIndent;
        // The combo and text box together take about cmbWidth. Example: cmbWidth 240, charWidth 8,
        // horizontalIndent 10 gives a combo of 120 and a text of 120 - 16 - 10 = 94.
        gd.widthHint = cmbWidth / 2 - 2 * charWidth - horizontalIndent;
        rtcText.setEditable(false);
        rtcText.setEnabled(false);
        rtcText.setLayoutData(gd);

        Label rtcUnitLbl = new Label(rtcGrp, SWT.NONE);
        rtcUnitLbl.setText("(kHz)");
        final GridData gdLblunit = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdLblunit.horizontalIndent = cmbHorizontalIndent;
        rtcUnitLbl.setLayoutData(gdLblunit);

        new Label(rtcGrp, SWT.NONE);
    }

    /**
     * Same four-column layout as createRtcGrp: label, combo, non-editable text bound to
     * cpuPeripheralOptText, and unit.
     */
    @Override
    protected void createCpuGrp(Composite parent, int style) {
        cpuGrp = new Group(parent, style);
        cpuGrp.setLayout(new GridLayout(4, false));
        cpuGrp.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        cpuGrp.setText(MessagesIP1.grpCPUPeripheral);
        cpuPeripheralLbl = new Label(cpuGrp, SWT.NONE);
        GridData gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd.widthHint = lblWidth;
        cpuPeripheralLbl.setLayoutData(gd);
        cpuPeripheralLbl.setText("CPU and peripheral clock (fCLK)");
        cpuPeripheralCombo = new Combo(cpuGrp, SWT.READ_ONLY);
        gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd.horizontalIndent = horizontalIndent;
        gd.widthHint = cmbWidth / 2;
        cpuPeripheralCombo.setLayoutData(gd);

        cpuText = new Text(cpuGrp, SWT.BORDER);
        gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd.horizontalIndent = horizontalIndent;
        gd.widthHint = cmbWidth / 2 - 2 * charWidth - horizontalIndent;
        cpuText.setEditable(false);
        cpuText.setEnabled(false);
        cpuText.setLayoutData(gd);

        Label cpuUnitLbl = new Label(cpuGrp, SWT.NONE);
        cpuUnitLbl.setText("(kHz)");
        final GridData gdLblunit = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdLblunit.horizontalIndent = cmbHorizontalIndent;
        cpuUnitLbl.setLayoutData(gdLblunit);
        new Label(cpuGrp, SWT.NONE);
    }

    /**
     * Returns at once, so this page builds no emulator group; the same applies to the next four
     * overrides for their groups.
     */
    @Override
    protected void createGrpEmulator() {
        return;
    }

    @Override
    protected void createGrpStartStop() {
        return;
    }

    @Override
    protected void createGrpMonitor() {
        return;
    }

    @Override
    protected void createResetPinSettingGrp() {
        return;

    }

    @Override
    protected void createGrpChip() {
        return;

    }

    /**
     * Adds the safety-functions tab with a one-column grid, so groups stack top to bottom in call
     * order. safetyFunctionsComp must be set before the calls because each builder uses it as
     * parent.
     */
    @Override
    protected void createSafetyFunctionsTabItem() {
        safetyFunctionsTabItem = new TabItem(tabFolder, SWT.NONE);
        safetyFunctionsTabItem.setText(MessagesL13.safetyFunctionTabItem);
        safetyFunctionsComp = new Composite(tabFolder, SWT.NONE);
        safetyFunctionsTabItem.setControl(safetyFunctionsComp);
        safetyFunctionsComp.setLayout(new GridLayout(1, false));
        createGrpAccess();
        createGrpRam();
        createGrpPort();
        createGrpInterrupt();
        createClockCtrlGrp();
    }

    /**
     * Two-column grid: the unused and used radios form row one, and the RAM label and combo form
     * row two.
     */
    @Override
    protected void createGrpRam() {
        Group grpRam = new Group(safetyFunctionsComp, SWT.NONE);
        grpRam.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        grpRam.setText(MessagesIP1.grpRAM);
        grpRam.setLayout(new GridLayout(2, false));
        GridData gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd.widthHint = lblWidth;
        rdoRAMUnused = new Button(grpRam, SWT.RADIO);
        rdoRAMUnused.setText(MessagesIP1.unused);
        rdoRAMUnused.setLayoutData(gd);
        gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd.widthHint = lblWidth;
        gd.horizontalIndent = horizontalIndent;
        rdoRAMUsed = new Button(grpRam, SWT.RADIO);
        rdoRAMUsed.setText(MessagesIP1.used);
        rdoRAMUsed.setLayoutData(gd);
        
        gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd.widthHint = lblWidth;
        lblRAM = new Label(grpRam, SWT.NONE);
        lblRAM.setLayoutData(new GridData(SWT.RIGHT,SWT.CENTER,false,false,1,1));
        lblRAM.setText(MessagesIP1.lblRAM);
        // This later setLayoutData call replaces the previous one, so the label ends up
        // left-aligned with a width hint of lblWidth.
        lblRAM.setLayoutData(gd);
        
        gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // The combo is five characters wider than cmbWidth.
        gd.widthHint = cmbWidth + 5 * charWidth;
        gd.horizontalIndent = horizontalIndent;
        cmbRAM = new Combo(grpRam, SWT.READ_ONLY);
        cmbRAM.setLayoutData(gd);
    }

    /**
     * Builds the radio pair stored in rdoChipUnused and rdoChipUsed, which initializeUI binds to
     * chipOpt. createGrpChip is empty, so these buttons come only from here.
     */
    protected void createClockCtrlGrp() {
        Group grpChip = new Group(safetyFunctionsComp, SWT.NONE);
        grpChip.setLayout(new GridLayout(2, false));
        grpChip.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        grpChip.setText(MessagesL13.chipGrp);
        GridData gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd.widthHint = lblWidth;
        rdoChipUnused = new Button(grpChip, SWT.RADIO);
        rdoChipUnused.setText(MessagesIP1.unused);
        rdoChipUnused.setLayoutData(gd);
        gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd.widthHint = lblWidth;
        gd.horizontalIndent = horizontalIndent;
        rdoChipUsed = new Button(grpChip, SWT.RADIO);
        rdoChipUsed.setText(MessagesIP1.used);
        rdoChipUsed.setLayoutData(gd);
    }

    /**
     * Builds the radio pair in chipDebugSettingComp, which must already exist. The title is set
     * last, after the buttons.
     */
    @Override
    protected void createGrpRRM() {

        grpRRM = new Group(chipDebugSettingComp, SWT.NONE);
        grpRRM.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        grpRRM.setLayout(new GridLayout(2, false));
        GridData gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd.widthHint = lblWidth;
        rdoRRMunuse = new Button(grpRRM, SWT.RADIO);
        rdoRRMunuse.setText(MessagesIP1.unused);
        rdoRRMunuse.setLayoutData(gd);
        gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd.horizontalIndent = horizontalIndent;
        gd.widthHint = lblWidth;
        rdoRRMuse = new Button(grpRRM, SWT.RADIO);
        rdoRRMuse.setText(MessagesIP1.used);
        rdoRRMuse.setLayoutData(gd);
        grpRRM.setText(MessagesL13.prdFuncSettingGrp);

    }

    /**
     * Lets the superclass build the group, then retitles it. super must assign grpAccess or the
     * setText call throws; the next two overrides follow the same pattern.
     */
    @Override
    protected void createGrpAccess() {
        super.createGrpAccess();
        grpAccess.setText(MessagesL13.illegalMemoryAccessDetechtionFuncSetting);
    }

    @Override
    protected void createGrpPort() {
        super.createGrpPort();
        grpPort.setText(MessagesL13.grpPort);
    }

    @Override
    protected void createGrpInterrupt() {
        super.createGrpInterrupt();
        grpInterrupt.setText(MessagesL13.grpInterrupt);
    }

    /**
     * Returns at once, so no data-flash library group is built on this page.
     */
    @Override
    protected void createUltraGroupDataFlashLibrary() {
        return;
    }

    /**
     * After the superclass builds the group, the comment label's text is cleared. Its visibility
     * is still bound to the "stopsSupply" item in initializeUI.
     */
    @Override
    protected void createSubSysClockGrp(Composite parent, int style) {
        super.createSubSysClockGrp(parent, style);
        lblsubHaltcomments.setText("");
    }

}
