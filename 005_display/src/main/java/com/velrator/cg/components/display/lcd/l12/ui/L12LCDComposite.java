/*
 * Builds an LCD settings panel with two SWT groups: one holds 39 segment-output check buttons,
 * seg0 to seg38, and the other holds source-clock and LCD-clock selectors plus a frame-frequency
 * label. The two init*Group methods only create and size the widgets. initializeOption looks up
 * each option by its string key through the allocatable's IAllocatableOptionSource adapter and
 * stores it in the inherited OPT_ fields. The two init*UI methods then bind each widget to its
 * option, or dispose the widget when that option is null. Widgets and OPT_ fields are shared
 * inherited state, so the UI methods need both the group methods and initializeOption to have run
 * first.
 */
package com.velrator.cg.components.display.lcd.l12.ui;

import com.velrator.cg.components.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.cg.components.codegenerator.composite.ComboBindingOption;
import com.velrator.cg.components.codegenerator.composite.LabelBindingOption;
import com.velrator.cg.components.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.display.lcd.ip1.MessagesIP1;
import com.velrator.cg.components.display.lcd.ip1.calculate.LabelTextBindingToOptionName;
import com.velrator.cg.components.display.lcd.ip1.ui.LCDComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

/**
 * L12LCDComposite L12用のLCD設定コンポジット
 */
public class L12LCDComposite extends LCDComposite {
	/**
	 * コンストラクタ
	 */
	public L12LCDComposite(Composite parent, int style) {
		// No state specific to this class is set here. Everything it changes comes through the
		// overridden methods below.
		super(parent, style);
	}

	/*
	 * セグメント出力許可設定部のウィジェットを生成
	 * 
	 * @param	parent 親コントロール
	 * @param	style	スタイル
	 */
	protected void initSegmentOutputSettingGroup(Composite parent, int style) {
		// The group takes the caller's style. It is stored in the inherited
		// segmentOutputSettingGroup field, and every segment button is created inside it.
		segmentOutputSettingGroup = new Group(parent, style);
		// Five columns of unequal width. The 39 buttons fill 7 full rows plus 4 cells of an eighth
		// row (7 × 5 + 4 = 39), which is why a filler label is added at the end.
		GridLayout layout = new GridLayout(5, false);
		// The gap between columns scales with the inherited lengthUnit. With a lengthUnit of 1
		// this is 58 pixels.
		layout.horizontalSpacing = lengthUnit * 58;
		segmentOutputSettingGroup.setLayout(layout);
		// The group fills and grabs horizontal space but not vertical space. It therefore
		// stretches across the parent and keeps its natural height.
		segmentOutputSettingGroup.setLayoutData(new GridData(SWT.FILL,
				SWT.FILL, true, false, 1, 1));
		segmentOutputSettingGroup.setText(MessagesIP1.segmentOutputSettingGroup);

		// Every segment button follows the same pattern: left-aligned, a width hint of lengthUnit
		// × 104 (8 × 13), checked at first and labelled from MessagesIP1. Button segN is matched
		// with OPT_SEGN in initSegmentOutputSettingUI, so any renaming or reordering must be done
		// in both methods.
		seg0 = new Button(segmentOutputSettingGroup, SWT.CHECK);
		GridData gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);
		// A fixed width hint keeps the cells the same size whatever the label text. For example, a
		// lengthUnit of 2 gives 208 pixels per button.
		gd.widthHint = lengthUnit * 8 * 13;
		seg0.setLayoutData(gd);
		// Checked is only the starting state, before initSegmentOutputSettingUI attaches a
		// CheckButtonBindingItem or disposes the button.
		seg0.setSelection(true);
		seg0.setText(MessagesIP1.seg0);

		seg1 = new Button(segmentOutputSettingGroup, SWT.CHECK);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);
		gd.widthHint = lengthUnit * 8 * 13;
		seg1.setLayoutData(gd);
		seg1.setSelection(true);
		seg1.setText(MessagesIP1.seg1);

		seg2 = new Button(segmentOutputSettingGroup, SWT.CHECK);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);
		gd.widthHint = lengthUnit * 8 * 13;
		seg2.setLayoutData(gd);
		seg2.setSelection(true);
		seg2.setText(MessagesIP1.seg2);

		seg3 = new Button(segmentOutputSettingGroup, SWT.CHECK);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);
		gd.widthHint = lengthUnit * 8 * 13;
		seg3.setLayoutData(gd);
		seg3.setSelection(true);
		seg3.setText(MessagesIP1.seg3);

		seg4 = new Button(segmentOutputSettingGroup, SWT.CHECK);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);
		gd.widthHint = lengthUnit * 8 * 13;
		seg4.setLayoutData(gd);
		seg4.setSelection(true);
		seg4.setText(MessagesIP1.seg4);

		seg5 = new Button(segmentOutputSettingGroup, SWT.CHECK);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);
		gd.widthHint = lengthUnit * 8 * 13;
		seg5.setLayoutData(gd);
		seg5.setSelection(true);
		seg5.setText(MessagesIP1.seg5);

		seg6 = new Button(segmentOutputSettingGroup, SWT.CHECK);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);
		gd.widthHint = lengthUnit * 8 * 13;
		seg6.setLayoutData(gd);
		seg6.setSelection(true);
		seg6.setText(MessagesIP1.seg6);

		// Creation order fixes grid position: segN lands in row N / 5, column N % 5, counting from
		// zero. seg7 therefore sits in row 1, column 2.
		seg7 = new Button(segmentOutputSettingGroup, SWT.CHECK);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);
		gd.widthHint = lengthUnit * 8 * 13;
		seg7.setLayoutData(gd);
		seg7.setSelection(true);
		seg7.setText(MessagesIP1.seg7);

		seg8 = new Button(segmentOutputSettingGroup, SWT.CHECK);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);
		gd.widthHint = lengthUnit * 8 * 13;
		seg8.setLayoutData(gd);
		seg8.setSelection(true);
		seg8.setText(MessagesIP1.seg8);

		seg9 = new Button(segmentOutputSettingGroup, SWT.CHECK);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);
		gd.widthHint = lengthUnit * 8 * 13;
		seg9.setLayoutData(gd);
		seg9.setSelection(true);
		seg9.setText(MessagesIP1.seg9);

		seg10 = new Button(segmentOutputSettingGroup, SWT.CHECK);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);
		gd.widthHint = lengthUnit * 8 * 13;
		seg10.setLayoutData(gd);
		seg10.setSelection(true);
		seg10.setText(MessagesIP1.seg10);

		seg11 = new Button(segmentOutputSettingGroup, SWT.CHECK);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);
		gd.widthHint = lengthUnit * 8 * 13;
		seg11.setLayoutData(gd);
		seg11.setSelection(true);
		seg11.setText(MessagesIP1.seg11);

		seg12 = new Button(segmentOutputSettingGroup, SWT.CHECK);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);
		gd.widthHint = lengthUnit * 8 * 13;
		seg12.setLayoutData(gd);
		seg12.setSelection(true);
		seg12.setText(MessagesIP1.seg12);

		seg13 = new Button(segmentOutputSettingGroup, SWT.CHECK);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);
		gd.widthHint = lengthUnit * 8 * 13;
		seg13.setLayoutData(gd);
		seg13.setSelection(true);
		seg13.setText(MessagesIP1.seg13);

		seg14 = new Button(segmentOutputSettingGroup, SWT.CHECK);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);
		gd.widthHint = lengthUnit * 8 * 13;
		seg14.setLayoutData(gd);
		seg14.setSelection(true);
		seg14.setText(MessagesIP1.seg14);

		seg15 = new Button(segmentOutputSettingGroup, SWT.CHECK);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);
		gd.widthHint = lengthUnit * 8 * 13;
		seg15.setLayoutData(gd);
		seg15.setSelection(true);
		seg15.setText(MessagesIP1.seg15);

		seg16 = new Button(segmentOutputSettingGroup, SWT.CHECK);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);
		gd.widthHint = lengthUnit * 8 * 13;
		seg16.setLayoutData(gd);
		seg16.setSelection(true);
		seg16.setText(MessagesIP1.seg16);

		seg17 = new Button(segmentOutputSettingGroup, SWT.CHECK);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);
		gd.widthHint = lengthUnit * 8 * 13;
		seg17.setLayoutData(gd);
		seg17.setSelection(true);
		seg17.setText(MessagesIP1.seg17);

		seg18 = new Button(segmentOutputSettingGroup, SWT.CHECK);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);
		gd.widthHint = lengthUnit * 8 * 13;
		seg18.setLayoutData(gd);
		seg18.setSelection(true);
		seg18.setText(MessagesIP1.seg18);

		seg19 = new Button(segmentOutputSettingGroup, SWT.CHECK);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);
		gd.widthHint = lengthUnit * 8 * 13;
		seg19.setLayoutData(gd);
		seg19.setSelection(true);
		seg19.setText(MessagesIP1.seg19);

		// By the same rule, seg20 starts row 4 at column 0, since 20 is a multiple of five.
		seg20 = new Button(segmentOutputSettingGroup, SWT.CHECK);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);
		gd.widthHint = lengthUnit * 8 * 13;
		seg20.setLayoutData(gd);
		seg20.setSelection(true);
		seg20.setText(MessagesIP1.seg20);

		seg21 = new Button(segmentOutputSettingGroup, SWT.CHECK);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);
		gd.widthHint = lengthUnit * 8 * 13;
		seg21.setLayoutData(gd);
		seg21.setSelection(true);
		seg21.setText(MessagesIP1.seg21);

		seg22 = new Button(segmentOutputSettingGroup, SWT.CHECK);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);
		gd.widthHint = lengthUnit * 8 * 13;
		seg22.setLayoutData(gd);
		seg22.setSelection(true);
		seg22.setText(MessagesIP1.seg22);

		seg23 = new Button(segmentOutputSettingGroup, SWT.CHECK);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);
		gd.widthHint = lengthUnit * 8 * 13;
		seg23.setLayoutData(gd);
		seg23.setSelection(true);
		seg23.setText(MessagesIP1.seg23);

		seg24 = new Button(segmentOutputSettingGroup, SWT.CHECK);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);
		gd.widthHint = lengthUnit * 8 * 13;
		seg24.setLayoutData(gd);
		seg24.setSelection(true);
		seg24.setText(MessagesIP1.seg24);

		seg25 = new Button(segmentOutputSettingGroup, SWT.CHECK);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);
		gd.widthHint = lengthUnit * 8 * 13;
		seg25.setLayoutData(gd);
		seg25.setSelection(true);
		seg25.setText(MessagesIP1.seg25);

		seg26 = new Button(segmentOutputSettingGroup, SWT.CHECK);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);
		gd.widthHint = lengthUnit * 8 * 13;
		seg26.setLayoutData(gd);
		seg26.setSelection(true);
		seg26.setText(MessagesIP1.seg26);

		seg27 = new Button(segmentOutputSettingGroup, SWT.CHECK);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);
		gd.widthHint = lengthUnit * 8 * 13;
		seg27.setLayoutData(gd);
		seg27.setSelection(true);
		seg27.setText(MessagesIP1.seg27);

		seg28 = new Button(segmentOutputSettingGroup, SWT.CHECK);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);
		gd.widthHint = lengthUnit * 8 * 13;
		seg28.setLayoutData(gd);
		seg28.setSelection(true);
		seg28.setText(MessagesIP1.seg28);

		seg29 = new Button(segmentOutputSettingGroup, SWT.CHECK);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);
		gd.widthHint = lengthUnit * 8 * 13;
		seg29.setLayoutData(gd);
		seg29.setSelection(true);
		seg29.setText(MessagesIP1.seg29);

		seg30 = new Button(segmentOutputSettingGroup, SWT.CHECK);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);
		gd.widthHint = lengthUnit * 8 * 13;
		seg30.setLayoutData(gd);
		seg30.setSelection(true);
		seg30.setText(MessagesIP1.seg30);

		// seg31 goes to row 6, column 1 (31 / 5 = 6, remainder 1).
		seg31 = new Button(segmentOutputSettingGroup, SWT.CHECK);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);
		gd.widthHint = lengthUnit * 8 * 13;
		seg31.setLayoutData(gd);
		seg31.setSelection(true);
		seg31.setText(MessagesIP1.seg31);

		seg32 = new Button(segmentOutputSettingGroup, SWT.CHECK);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);
		gd.widthHint = lengthUnit * 8 * 13;
		seg32.setLayoutData(gd);
		seg32.setSelection(true);
		seg32.setText(MessagesIP1.seg32);

		seg33 = new Button(segmentOutputSettingGroup, SWT.CHECK);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);
		gd.widthHint = lengthUnit * 8 * 13;
		seg33.setLayoutData(gd);
		seg33.setSelection(true);
		seg33.setText(MessagesIP1.seg33);

		seg34 = new Button(segmentOutputSettingGroup, SWT.CHECK);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);
		gd.widthHint = lengthUnit * 8 * 13;
		seg34.setLayoutData(gd);
		seg34.setSelection(true);
		seg34.setText(MessagesIP1.seg34);

		seg35 = new Button(segmentOutputSettingGroup, SWT.CHECK);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);
		gd.widthHint = lengthUnit * 8 * 13;
		seg35.setLayoutData(gd);
		seg35.setSelection(true);
		seg35.setText(MessagesIP1.seg35);

		seg36 = new Button(segmentOutputSettingGroup, SWT.CHECK);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);
		gd.widthHint = lengthUnit * 8 * 13;
		seg36.setLayoutData(gd);
		seg36.setSelection(true);
		seg36.setText(MessagesIP1.seg36);

		seg37 = new Button(segmentOutputSettingGroup, SWT.CHECK);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);
		gd.widthHint = lengthUnit * 8 * 13;
		seg37.setLayoutData(gd);
		seg37.setSelection(true);
		seg37.setText(MessagesIP1.seg37);

		// seg38 is the last button and lands in row 7, column 3, which leaves one cell of that row
		// empty.
		seg38 = new Button(segmentOutputSettingGroup, SWT.CHECK);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);
		gd.widthHint = lengthUnit * 8 * 13;
		seg38.setLayoutData(gd);
		seg38.setSelection(true);
		seg38.setText(MessagesIP1.seg38);

		// An empty label fills the 40th cell and completes the eighth row. It is held in no field,
		// so the binding methods never bind or dispose it.
		new Label(segmentOutputSettingGroup, SWT.NONE);

	}

	/*
	 * ソースクロック設定部のウィジットを生成
	 * 
	 * @param	parent 親コントロール
	 * @param	style	スタイル
	 */
	protected void initClockSettingGroup(Composite parent, int style) {
		// This group is stored in clockSettingGroup. Every caption, combo and unit label below is
		// created inside it.
		clockSettingGroup = new Group(parent, style);
		// Three columns: caption, combo, unit. The source-clock and LCD-clock rows fill two full
		// rows, and frameFrequency takes the first cell of a third row on its own.
		clockSettingGroup.setLayout(new GridLayout(3, false));
		clockSettingGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				false, 1, 1));
		clockSettingGroup.setText(MessagesIP1.clockSettingGroup);

		// The caption's width hint is lengthUnit × 320 (8 × 40). The other captions use the same
		// width, so both combos line up in the second column.
		sourceClockSelect = new Label(clockSettingGroup, 16);
		GridData gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd.widthHint = lengthUnit * 8 * 40;
		sourceClockSelect.setLayoutData(gd);
		sourceClockSelect.setText(MessagesIP1.sourceClockSelect);

		// The combo is read-only, so the user can only pick from its list. No items are added
		// here; the only thing attached to it later is ComboBindingOption.
		sourceClockSelectCombo = new Combo(clockSettingGroup, SWT.READ_ONLY);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// The combo's width hint is lengthUnit × 200 (8 × 25). A lengthUnit of 1 gives 200 pixels.
		gd.widthHint = lengthUnit * 8 * 25;
		sourceClockSelectCombo.setLayoutData(gd);

		// The unit label is indented lengthUnit × 15 from the left of its cell, which is 15 pixels
		// at a lengthUnit of 1, so it stands apart from the combo.
		sourceClockUnit = new Label(clockSettingGroup, 16);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd.horizontalIndent = lengthUnit * 15;
		sourceClockUnit.setLayoutData(gd);
		sourceClockUnit.setText(MessagesIP1.sourceClockUnit);

		// The LCD-clock row mirrors the source-clock row, with the same caption width, combo width
		// and unit indent.
		lcdclSelect = new Label(clockSettingGroup, 16);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd.widthHint = lengthUnit * 8 * 40;
		lcdclSelect.setLayoutData(gd);
		lcdclSelect.setText(MessagesIP1.lcdclSelect);

		lcdclSelectCombo = new Combo(clockSettingGroup, SWT.READ_ONLY);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd.widthHint = lengthUnit * 8 * 25;
		lcdclSelectCombo.setLayoutData(gd);

		lcdclUnit = new Label(clockSettingGroup, 16);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd.horizontalIndent = lengthUnit * 15;
		lcdclUnit.setLayoutData(gd);
		lcdclUnit.setText(MessagesIP1.lcdclUnit);

		// This label shares the caption width and has a system foreground color. The MessagesIP1
		// text set here is only a starting value, because initClockSettingUI later attaches a text
		// binding from OPT_LCDCLSELECT.
		frameFrequency = new Label(clockSettingGroup, 16);
		gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd.widthHint = lengthUnit * 8 * 40;
		frameFrequency.setLayoutData(gd);
		frameFrequency.setForeground(Display.getCurrent().getSystemColor(
				36));
		frameFrequency.setText(MessagesIP1.frameFrequency);
	}

	/*
	 * オプション変数の初期化
	 */
	protected void initializeOption() {
		// All options come through the allocatable's adapter. If that adapter lookup yields null,
		// the first getOption call throws NullPointerException. The init*UI methods treat a null
		// OPT_ field as an absent option and dispose its widgets.
		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);

		// The keys are string literals and must match the option names the source defines. These
		// general LCD options are stored but bound nowhere in this class.
		OPT_OPERATIONSETTING = options.getOption("operationSetting");
		OPT_DISPLAYWAVEFORM = options.getOption("displayWaveform");
		OPT_DRIVEVOLTAGEGEN = options.getOption("driveVoltageGenerator");
		OPT_DISPLAYMODE = options.getOption("displayMode");
		OPT_TIMESLICES = options.getOption("timeSlices");
		OPT_DISPLAYDATAAREA = options.getOption("displayDataArea");
		OPT_INITIALLCDPIN = options.getOption("initialValueLCDPin");
		OPT_VLC0VOLTAGE = options.getOption("vlc0Voltage");
		// Key "segN" goes into OPT_SEGN for N from 0 to 38, the same index as button segN. A key
		// missing from the source only affects that one button.
		OPT_SEG0 = options.getOption("seg0");
		OPT_SEG1 = options.getOption("seg1");
		OPT_SEG2 = options.getOption("seg2");
		OPT_SEG3 = options.getOption("seg3");
		OPT_SEG4 = options.getOption("seg4");
		OPT_SEG5 = options.getOption("seg5");
		OPT_SEG6 = options.getOption("seg6");
		OPT_SEG7 = options.getOption("seg7");
		OPT_SEG8 = options.getOption("seg8");
		OPT_SEG9 = options.getOption("seg9");
		OPT_SEG10 = options.getOption("seg10");
		OPT_SEG11 = options.getOption("seg11");
		OPT_SEG12 = options.getOption("seg12");
		OPT_SEG13 = options.getOption("seg13");
		OPT_SEG14 = options.getOption("seg14");
		OPT_SEG15 = options.getOption("seg15");
		OPT_SEG16 = options.getOption("seg16");
		OPT_SEG17 = options.getOption("seg17");
		OPT_SEG18 = options.getOption("seg18");
		OPT_SEG19 = options.getOption("seg19");
		OPT_SEG20 = options.getOption("seg20");
		OPT_SEG21 = options.getOption("seg21");
		OPT_SEG22 = options.getOption("seg22");
		OPT_SEG23 = options.getOption("seg23");
		OPT_SEG24 = options.getOption("seg24");
		OPT_SEG25 = options.getOption("seg25");
		OPT_SEG26 = options.getOption("seg26");
		OPT_SEG27 = options.getOption("seg27");
		OPT_SEG28 = options.getOption("seg28");
		OPT_SEG29 = options.getOption("seg29");
		OPT_SEG30 = options.getOption("seg30");
		OPT_SEG31 = options.getOption("seg31");
		OPT_SEG32 = options.getOption("seg32");
		OPT_SEG33 = options.getOption("seg33");
		OPT_SEG34 = options.getOption("seg34");
		OPT_SEG35 = options.getOption("seg35");
		OPT_SEG36 = options.getOption("seg36");
		OPT_SEG37 = options.getOption("seg37");
		OPT_SEG38 = options.getOption("seg38");

		// The two clock keys differ from their field names, for example "sourceClockSelect" is
		// stored in OPT_SOURCECLOCK. Search by key string, not field name, when tracing an option.
		OPT_SOURCECLOCK = options.getOption("sourceClockSelect");
		OPT_LCDCLSELECT = options.getOption("lcdclSelect");
	}

	/*
	 * セグメント出力設定部の生成ウィジットにBindingを追加
	 */
	protected void initSegmentOutputSettingUI() {
		// For each segment, the button is bound to its option's "check" item when the option
		// exists and disposed otherwise. The seg buttons must already exist, or dispose throws
		// NullPointerException. A disposed button leaves the group, so later buttons move up one
		// cell the next time the group is laid out: with only OPT_SEG3 null, seg4 takes row 0,
		// column 3.
		if (OPT_SEG0 != null)
			new CheckButtonBindingItem(seg0, OPT_SEG0.getItem("check"));
		else
			seg0.dispose();
		if (OPT_SEG1 != null)
			new CheckButtonBindingItem(seg1, OPT_SEG1.getItem("check"));
		else
			seg1.dispose();
		if (OPT_SEG2 != null)
			new CheckButtonBindingItem(seg2, OPT_SEG2.getItem("check"));
		else
			seg2.dispose();
		if (OPT_SEG3 != null)
			new CheckButtonBindingItem(seg3, OPT_SEG3.getItem("check"));
		else
			seg3.dispose();
		if (OPT_SEG4 != null)
			new CheckButtonBindingItem(seg4, OPT_SEG4.getItem("check"));
		else
			seg4.dispose();
		if (OPT_SEG5 != null)
			new CheckButtonBindingItem(seg5, OPT_SEG5.getItem("check"));
		else
			seg5.dispose();
		if (OPT_SEG6 != null)
			new CheckButtonBindingItem(seg6, OPT_SEG6.getItem("check"));
		else
			seg6.dispose();
		if (OPT_SEG7 != null)
			new CheckButtonBindingItem(seg7, OPT_SEG7.getItem("check"));
		else
			seg7.dispose();
		if (OPT_SEG8 != null)
			new CheckButtonBindingItem(seg8, OPT_SEG8.getItem("check"));
		else
			seg8.dispose();
		if (OPT_SEG9 != null)
			new CheckButtonBindingItem(seg9, OPT_SEG9.getItem("check"));
		else
			seg9.dispose();
		if (OPT_SEG10 != null)
			new CheckButtonBindingItem(seg10, OPT_SEG10.getItem("check"));
		else
			seg10.dispose();
		if (OPT_SEG11 != null)
			new CheckButtonBindingItem(seg11, OPT_SEG11.getItem("check"));
		else
			seg11.dispose();
		if (OPT_SEG12 != null)
			new CheckButtonBindingItem(seg12, OPT_SEG12.getItem("check"));
		else
			seg12.dispose();
		if (OPT_SEG13 != null)
			new CheckButtonBindingItem(seg13, OPT_SEG13.getItem("check"));
		else
			seg13.dispose();
		if (OPT_SEG14 != null)
			new CheckButtonBindingItem(seg14, OPT_SEG14.getItem("check"));
		else
			seg14.dispose();
		if (OPT_SEG15 != null)
			new CheckButtonBindingItem(seg15, OPT_SEG15.getItem("check"));
		else
			seg15.dispose();
		if (OPT_SEG16 != null)
			new CheckButtonBindingItem(seg16, OPT_SEG16.getItem("check"));
		else
			seg16.dispose();
		if (OPT_SEG17 != null)
			new CheckButtonBindingItem(seg17, OPT_SEG17.getItem("check"));
		else
			seg17.dispose();
		if (OPT_SEG18 != null)
			new CheckButtonBindingItem(seg18, OPT_SEG18.getItem("check"));
		else
			seg18.dispose();
		// Each segment is checked on its own, so any subset of seg0 to seg38 can remain. Which
		// ones remain depends only on which keys the option source holds.
		if (OPT_SEG19 != null)
			new CheckButtonBindingItem(seg19, OPT_SEG19.getItem("check"));
		else
			seg19.dispose();
		if (OPT_SEG20 != null)
			new CheckButtonBindingItem(seg20, OPT_SEG20.getItem("check"));
		else
			seg20.dispose();
		if (OPT_SEG21 != null)
			new CheckButtonBindingItem(seg21, OPT_SEG21.getItem("check"));
		else
			seg21.dispose();
		if (OPT_SEG22 != null)
			new CheckButtonBindingItem(seg22, OPT_SEG22.getItem("check"));
		else
			seg22.dispose();
		if (OPT_SEG23 != null)
			new CheckButtonBindingItem(seg23, OPT_SEG23.getItem("check"));
		else
			seg23.dispose();
		if (OPT_SEG24 != null)
			new CheckButtonBindingItem(seg24, OPT_SEG24.getItem("check"));
		else
			seg24.dispose();
		if (OPT_SEG25 != null)
			new CheckButtonBindingItem(seg25, OPT_SEG25.getItem("check"));
		else
			seg25.dispose();
		if (OPT_SEG26 != null)
			new CheckButtonBindingItem(seg26, OPT_SEG26.getItem("check"));
		else
			seg26.dispose();
		if (OPT_SEG27 != null)
			new CheckButtonBindingItem(seg27, OPT_SEG27.getItem("check"));
		else
			seg27.dispose();
		if (OPT_SEG28 != null)
			new CheckButtonBindingItem(seg28, OPT_SEG28.getItem("check"));
		else
			seg28.dispose();
		if (OPT_SEG29 != null)
			new CheckButtonBindingItem(seg29, OPT_SEG29.getItem("check"));
		else
			seg29.dispose();
		if (OPT_SEG30 != null)
			new CheckButtonBindingItem(seg30, OPT_SEG30.getItem("check"));
		else
			seg30.dispose();
		if (OPT_SEG31 != null)
			new CheckButtonBindingItem(seg31, OPT_SEG31.getItem("check"));
		else
			seg31.dispose();
		if (OPT_SEG32 != null)
			new CheckButtonBindingItem(seg32, OPT_SEG32.getItem("check"));
		else
			seg32.dispose();
		if (OPT_SEG33 != null)
			new CheckButtonBindingItem(seg33, OPT_SEG33.getItem("check"));
		else
			seg33.dispose();
		if (OPT_SEG34 != null)
			new CheckButtonBindingItem(seg34, OPT_SEG34.getItem("check"));
		else
			seg34.dispose();
		if (OPT_SEG35 != null)
			new CheckButtonBindingItem(seg35, OPT_SEG35.getItem("check"));
		else
			seg35.dispose();
		if (OPT_SEG36 != null)
			new CheckButtonBindingItem(seg36, OPT_SEG36.getItem("check"));
		else
			seg36.dispose();
		if (OPT_SEG37 != null)
			new CheckButtonBindingItem(seg37, OPT_SEG37.getItem("check"));
		else
			seg37.dispose();
		// seg38 is the last button checked. The filler label from initSegmentOutputSettingGroup is
		// left alone, so it stays at the end of the grid whichever buttons are removed.
		if (OPT_SEG38 != null)
			new CheckButtonBindingItem(seg38, OPT_SEG38.getItem("check"));
		else
			seg38.dispose();
	}

	/*
	 * クロック設定部の生成ウィジットにBindingを追加
	 */
	protected void initClockSettingUI() {
		// The source-clock row is all-or-nothing: the caption, combo and unit label are all bound
		// to OPT_SOURCECLOCK, or all three are disposed so no half-empty row is left.
		if (OPT_SOURCECLOCK != null) {
			// The caption, combo and unit label each get their own binding object, and all three
			// share the same option.
			new LabelBindingOption(sourceClockSelect, OPT_SOURCECLOCK);
			new ComboBindingOption(sourceClockSelectCombo, OPT_SOURCECLOCK);
			// The unit label gets only an enable binding. Its text stays the fixed MessagesIP1
			// unit.
			new LabelEnableBindingToOptionEnable(sourceClockUnit,
					OPT_SOURCECLOCK);
		} else {
			sourceClockSelect.dispose();
			sourceClockSelectCombo.dispose();
			sourceClockUnit.dispose();
		}
		// The LCD-clock option also governs frameFrequency. When the option is null, the
		// frame-frequency label is disposed along with the LCD-clock row, and the label has no
		// option of its own.
		if (OPT_LCDCLSELECT != null) {
			new LabelBindingOption(lcdclSelect, OPT_LCDCLSELECT);
			new ComboBindingOption(lcdclSelectCombo, OPT_LCDCLSELECT);
			new LabelEnableBindingToOptionEnable(lcdclUnit, OPT_LCDCLSELECT);
			// frameFrequency gets a text binding here and an enable binding on the next line, both
			// from OPT_LCDCLSELECT. The MessagesIP1 text set in initClockSettingGroup is therefore
			// only a starting value.
			new LabelTextBindingToOptionName(frameFrequency, OPT_LCDCLSELECT);
			new LabelEnableBindingToOptionEnable(frameFrequency,
					OPT_LCDCLSELECT);
		} else {
			// The four disposals match the four widgets bound in the branch above, so neither the
			// row nor the frame-frequency label is left without a binding.
			lcdclSelect.dispose();
			lcdclSelectCombo.dispose();
			lcdclUnit.dispose();
			frameFrequency.dispose();
		}
	}
}
