/*
 * Builds an SWT settings panel for a timer PWM mode and ties each widget to a setting option. The
 * constructor creates six stacked groups of labels, radio buttons, check boxes, text fields and
 * combos. Their sizes are scaled by a unit measured from the current font. initializeOption then
 * looks up each option by key from the allocatable option source. initializeUI must run after it,
 * because it reads those option fields: it binds each widget to its option, or disposes the
 * widgets whose option came back null. The widget and option fields are the state shared between
 * these steps.
 */
package com.velrator.cg.components.timer.tmrd.ip1.ui;

import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.cg.components.codegenerator.composite.ComboBindingOption;
import com.velrator.cg.components.codegenerator.composite.LabelBindingOption;
import com.velrator.cg.components.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.cg.components.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.cg.components.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.cg.components.codegenerator.composite.LabelVisibleBindingToItemSelection;
import com.velrator.cg.components.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.cg.components.codegenerator.composite.TextBindingItem;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IDynamicItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.timer.tmrd.ip1.MessagesIP1;
import com.velrator.cg.core.utility.CGResourceManager;

import java.util.Locale;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Widget fields are protected so a subclass can reach them, while option fields stay private and
 * are only reachable through the init methods below.
 */
public class PWM3Composite extends AbstractComposite {

  /**
   * Holds all six groups; its one-column grid stacks them vertically in the order the constructor
   * creates them.
   */
  protected Composite composite;

  // group
  protected Group grpcountSetting;
  /**
   * Each group is created by its own create method and fills the full width of the inner
   * composite.
   */
  protected Group grpcoutersetting;
  protected Group grpInterruptSetting;
  protected Group grpPwmOutputSetting;
  protected Group grpOutputSetting;
  protected Group grpPulseoutput;

  // UIボタン
  protected Button btnAuto;
  /**
   * With btnAuto, these seven radio buttons share one parent, so SWT lets only one of them be
   * selected at a time; each is bound to one item of the internal clock option.
   */
  protected Button fCLK;
  protected Button fCLK2;
  protected Button fCLK4;
  protected Button fCLK8;
  protected Button fCLK32;
  protected Button fHOCO;

  /**
   * Check boxes for the forced cutoff sources; each is paired with an indicator label to its right
   * that is shown only while the box's item is selected.
   */
  protected Button chkEFCintp;
  protected Button chkEFCelc;

  /**
   * Interrupt enable check boxes; each spans both grid columns, so each sits on its own row.
   */
  protected Button chkinta0;
  protected Button chkintb0;
  protected Button chkTrd0Overflow;


  // UIラベル
  protected Label lblcounter;

  /**
   * The PWM output labels come in pairs: the plain label shows an option's name, and the matching
   * actualValue label shows the actual value derived from that option's "input" item.
   */
  protected Label lblperiod;
  protected Label lblperiodactualValue;
  protected Label lblActiveLevelTrdioa0;
  protected Label lblActiveLevelTrdioa0actualValue;
  protected Label lblActiveLevelTrdiob0;
  protected Label lblActiveLevelTrdiob0actualValue;
  protected Label lblWaitTimeTrdiob0;
  protected Label lblWaitTimeTrdiob0actualValue;
  protected Label lblTrdioa0pin;
  protected Label lblTrdiob0pin;
  protected Label lblELC;
  protected Label lblINTP0;
  protected Label lblTrdioa0pinOutput;
  protected Label lblTrdiob0pinOutput;
  protected Label lbltrd0priority;
  // UIコンボ
  protected Combo cmbcounter;

  protected Combo cmbperiod;
  protected Combo cmbActiveLevelTrdioa0;
  protected Combo cmbActiveLevelTrdiob0;
  protected Combo cmbWaitTimeTrdiob0;
  protected Combo cmbTrdioa0pin;
  protected Combo cmbTrdiob0pin;
  protected Combo cmbTrdioa0pinOutput;
  protected Combo cmbTrdiob0pinOutput;
  protected Combo cmbtrd0priority;

  /**
   * Numeric entry fields, each bound to an "input" item of its option and each followed in the
   * grid by a unit combo.
   */
  protected Text textperiod;
  protected Text textActiveLevelTrdioa0;
  protected Text textActiveLevelTrdiob0;
  protected Text textWaitTimeTrdiob0;

  // オプションの宣言
  private IOption OPT_PWM3_INTERNALCLOCK;
  /**
   * Filled by initializeOption from option keys; any of them is null when the source has no option
   * for that key, and the init methods then dispose the widgets tied to it.
   */
  private IOption OPT_PWM3_COUNTEROPERATION0;
  private IOption OPT_PWM3_PWMPERIOD;
  private IOption OPT_PWM3_PWMPERIODUNIT;
  private IOption OPT_PWM3_PINAPERIOD;
  private IOption OPT_PWM3_PINAPERIODUNIT;
  private IOption OPT_PWM3_PINBPERIOD;
  private IOption OPT_PWM3_PINBPERIODUNIT;
  private IOption OPT_PWM3_PINBWAITTIME;
  private IOption OPT_PWM3_PINBWAITTIMEUNIT;
  private IOption OPT_PWM3_INITIALLEVELA0;
  private IOption OPT_PWM3_INITIALLEVELB0;
  private IOption OPT_PWM3_ELC;
  private IOption OPT_PWM3_INTP0;
  private IOption OPT_PWM3_TRDIOA0CUTOFF;
  private IOption OPT_PWM3_TRDIOB0CUTOFF;
  private IOption OPT_PWM3_INTA0;
  private IOption OPT_PWM3_INTB0;
  private IOption OPT_PWM3_OVERFLOW0;
  private IOption OPT_PWM3_INTTRD0PRIORITY;

  /**
   * Width unit used to scale every widthHint, so the panel keeps its proportions under larger
   * fonts; set once in the constructor before any group is built.
   */
  protected int lengthUnit;

  /**
   * Create the composite.
   * 
   * @param parent
   * @param style
   */
  public PWM3Composite(Composite parent, int style) {
    super(parent, style);
    // A GC on the parent is needed only to measure text in the parent's font; it is disposed a few
    // lines below, once lengthUnit is known.
    GC gc = new GC(parent);
    // Compares only language codes, so any Japanese locale picks the Japanese divisor whatever its
    // country part.
    boolean isJa = Locale.getDefault().getLanguage()
        .equals(new Locale("ja").getLanguage());

    // scale widths to the current font size
    double zoomFactor = (double) gc.textExtent("A").x / (isJa ? 60 : 61);
    lengthUnit = (int) Math.ceil(zoomFactor);
    // The GC holds a native graphics resource, so it must be released here rather than left for
    // the widget's lifetime.
    gc.dispose();
    // A single-column grid that fills the parent horizontally but not vertically, so the panel
    // takes its natural height.
    setLayout(new GridLayout(1, false));
    setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

    composite = new Composite(this, SWT.NONE);
    composite.setLayoutData(
        new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
    composite.setLayout(new GridLayout(1, false));

    // The order of these calls is the top-to-bottom order of the groups, and each method assigns
    // the widget fields that the matching init method later binds or disposes.
    createCountSourceSettingGrp(composite, SWT.NONE);
    createCounterSettingGrp(composite, SWT.NONE);
    createPWMOutputSettingGrp(composite, SWT.NONE);
    createOutputSettingGrp(composite, SWT.NONE);
    createPulseOutputForcedCutoffSettingGrp(composite, SWT.NONE);
    createInterruptSettingGrp(composite, SWT.NONE);
  }

  // 内部クロックグループ
  protected void createCountSourceSettingGrp(Composite parent, int style) {
    grpcountSetting = new Group(parent, style);
    grpcountSetting.setText(MessagesIP1.textgrpPres);
    // Four columns, so the seven radio buttons wrap onto two rows: Auto, fCLK, fCLK2 and fCLK4,
    // then fCLK8, fCLK32 and fHOCO.
    final GridLayout gridLayout = new GridLayout(4, false);
    // At lengthUnit 1 this gives 30 pixels between columns; it grows in steps with the font
    // through lengthUnit.
    gridLayout.horizontalSpacing = lengthUnit * 30;
    grpcountSetting.setLayout(gridLayout);
    grpcountSetting.setLayoutData(
        new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));

    btnAuto = new Button(grpcountSetting, SWT.RADIO);
    GridData gd_internalclock = new GridData(SWT.LEFT, SWT.CENTER, false, false,
        1, 1);
    // A column takes the widest hint among its cells, so 130 units here sets column one's width
    // together with fCLK8 below it.
    gd_internalclock.widthHint = lengthUnit * 130;
    btnAuto.setLayoutData(gd_internalclock);
    btnAuto.setText(MessagesIP1.Auto);

    fCLK = new Button(grpcountSetting, SWT.RADIO);
    gd_internalclock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    // fCLK and fCLK32 both fall in the second column, and both use 135 units, so that column is
    // wider than the others.
    gd_internalclock.widthHint = lengthUnit * 135;
    fCLK.setLayoutData(gd_internalclock);
    fCLK.setText(MessagesIP1.fCLK);

    fCLK2 = new Button(grpcountSetting, SWT.RADIO);
    gd_internalclock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    gd_internalclock.widthHint = lengthUnit * 130;
    fCLK2.setLayoutData(gd_internalclock);
    fCLK2.setText(MessagesIP1.fCLK2);

    fCLK4 = new Button(grpcountSetting, SWT.RADIO);
    gd_internalclock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    gd_internalclock.widthHint = lengthUnit * 130;
    fCLK4.setLayoutData(gd_internalclock);
    fCLK4.setText(MessagesIP1.fCLK4);

    fCLK8 = new Button(grpcountSetting, SWT.RADIO);
    gd_internalclock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    gd_internalclock.widthHint = lengthUnit * 130;
    fCLK8.setLayoutData(gd_internalclock);
    fCLK8.setText(MessagesIP1.fCLK8);

    fCLK32 = new Button(grpcountSetting, SWT.RADIO);
    gd_internalclock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    gd_internalclock.widthHint = lengthUnit * 135;
    fCLK32.setLayoutData(gd_internalclock);
    fCLK32.setText(MessagesIP1.fCLK32);

    fHOCO = new Button(grpcountSetting, SWT.RADIO);
    gd_internalclock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    gd_internalclock.widthHint = lengthUnit * 130;
    fHOCO.setLayoutData(gd_internalclock);
    fHOCO.setText(MessagesIP1.fHOCO);

  }

  // カウンタ動作設定
  protected void createCounterSettingGrp(Composite parent, int style) {
    // Two columns: a label and a read-only combo on one row.
    grpcoutersetting = new Group(parent, style);
    grpcoutersetting.setText(MessagesIP1.grpcoutersettingText);
    grpcoutersetting.setLayout(new GridLayout(2, false));
    grpcoutersetting
        .setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));

    lblcounter = new Label(grpcoutersetting, SWT.NONE);
    GridData gd_lblcounter = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
        1);
    // lengthUnit * 8 * 40 is 320 pixels at lengthUnit 1; the same label width is used in the later
    // two-column groups so their combos line up.
    gd_lblcounter.widthHint = lengthUnit * 8 * 40;
    lblcounter.setLayoutData(gd_lblcounter);
    lblcounter.setText(MessagesIP1.TRDPWMModeComposite_lblcv_text);

    // READ_ONLY keeps the user from typing text; only the listed choices can be picked.
    cmbcounter = new Combo(grpcoutersetting, SWT.READ_ONLY);
    GridData gd_cmbcounter = new GridData(SWT.FILL, SWT.CENTER, false, false, 1,
        1);
    gd_cmbcounter.widthHint = lengthUnit * 450;
    cmbcounter.setLayoutData(gd_cmbcounter);
  }

  // PWM出力設定
  protected void createPWMOutputSettingGrp(Composite parent, int style) {
    grpPwmOutputSetting = new Group(parent, style);
    // Four columns, so each row holds a name label, a text field, a unit combo and an actual-value
    // label, in that creation order.
    final GridLayout gridLayout = new GridLayout(4, false);
    // Equals lengthUnit * 24, which is 24 pixels of column gap at lengthUnit 1.
    gridLayout.horizontalSpacing = lengthUnit * 8 * 3;
    grpPwmOutputSetting.setLayout(gridLayout);
    grpPwmOutputSetting
        .setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
    grpPwmOutputSetting
        .setText(MessagesIP1.TRDPWMModeComposite_grpPwmOutputSetting_text);

    // First row: the label is later bound to the pwmPeriod option's name and the text field to its
    // "input" item.
    lblperiod = new Label(grpPwmOutputSetting, SWT.NONE);
    GridData gd_lblperiod = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
        1);
    gd_lblperiod.widthHint = lengthUnit * 300;
    lblperiod.setLayoutData(gd_lblperiod);
    lblperiod.setText(MessagesIP1.TRDPWMModeComposite_lblClockSource_1_text);

    textperiod = new Text(grpPwmOutputSetting, SWT.BORDER);
    GridData gd_textperiod = new GridData(SWT.FILL, SWT.CENTER, false, false, 1,
        1);
    gd_textperiod.widthHint = lengthUnit * 190;
    textperiod.setLayoutData(gd_textperiod);
    // Only a starting text; once bound, the field shows the "input" item.
    textperiod.setText(MessagesIP1.TRDPWMModeComposite_text_text);

    cmbperiod = new Combo(grpPwmOutputSetting, SWT.READ_ONLY);
    GridData gd_cmbperiod = new GridData(SWT.FILL, SWT.CENTER, false, false, 1,
        1);
    gd_cmbperiod.widthHint = lengthUnit * 65;
    cmbperiod.setLayoutData(gd_cmbperiod);

    // The actual-value label is 320 units wide at 1× and filled horizontally, so long derived
    // values have room.
    lblperiodactualValue = new Label(grpPwmOutputSetting, SWT.NONE);
    GridData gd_lblperiodactualValue = new GridData(SWT.FILL, SWT.CENTER, false,
        false, 1, 1);
    gd_lblperiodactualValue.widthHint = lengthUnit * 320;
    lblperiodactualValue.setLayoutData(gd_lblperiodactualValue);
    lblperiodactualValue.setText(MessagesIP1.textlblActualvalueslave);
    // Every actual-value and cutoff indicator label uses the same resource color, which sets them
    // apart from the editable fields.
    lblperiodactualValue
        .setForeground(CGResourceManager.getColor(36));

    // Second row; initPWMOutputSettingUI binds this row to the pinAPeriod and pinAPeriodUnit
    // options.
    lblActiveLevelTrdioa0 = new Label(grpPwmOutputSetting, SWT.NONE);
    GridData gd_lblActiveLevelTrdioa0 = new GridData(SWT.LEFT, SWT.CENTER, false,
        false, 1, 1);
    gd_lblActiveLevelTrdioa0.widthHint = lengthUnit * 300;
    lblActiveLevelTrdioa0.setLayoutData(gd_lblActiveLevelTrdioa0);
    lblActiveLevelTrdioa0.setText(MessagesIP1.lblActiveLevelTrdioa0);

    textActiveLevelTrdioa0 = new Text(grpPwmOutputSetting, SWT.BORDER);
    textActiveLevelTrdioa0.setText(MessagesIP1.TMRDComposite_textTrdgrb0_text);
    GridData gd_textActiveLevelTrdioa0 = new GridData(SWT.FILL, SWT.CENTER,
        false, false, 1, 1);
    gd_textActiveLevelTrdioa0.widthHint = lengthUnit * 190;
    textActiveLevelTrdioa0.setLayoutData(gd_textActiveLevelTrdioa0);

    cmbActiveLevelTrdioa0 = new Combo(grpPwmOutputSetting, SWT.READ_ONLY);
    GridData gd_cmbActiveLevelTrdioa0 = new GridData(SWT.FILL, SWT.CENTER, false,
        false, 1, 1);
    gd_cmbActiveLevelTrdioa0.widthHint = lengthUnit * 65;
    cmbActiveLevelTrdioa0.setLayoutData(gd_cmbActiveLevelTrdioa0);

    lblActiveLevelTrdioa0actualValue = new Label(grpPwmOutputSetting,
        SWT.NONE);
    GridData gd_lblActiveLevelTrdioa0actualValue = new GridData(SWT.FILL,
        SWT.CENTER, false, false, 1, 1);
    gd_lblActiveLevelTrdioa0actualValue.widthHint = lengthUnit * 320;
    lblActiveLevelTrdioa0actualValue
        .setLayoutData(gd_lblActiveLevelTrdioa0actualValue);
    lblActiveLevelTrdioa0actualValue.setText(MessagesIP1.textlblActualvalueslave);
    lblActiveLevelTrdioa0actualValue
        .setForeground(CGResourceManager.getColor(36));

    // Third row; bound to the pinBPeriod and pinBPeriodUnit options.
    lblActiveLevelTrdiob0 = new Label(grpPwmOutputSetting, SWT.NONE);
    GridData gd_lblActiveLevelTrdiob0 = new GridData(SWT.LEFT, SWT.CENTER, false,
        false, 1, 1);
    gd_lblActiveLevelTrdiob0.widthHint = lengthUnit * 300;
    lblActiveLevelTrdiob0.setLayoutData(gd_lblActiveLevelTrdiob0);
    lblActiveLevelTrdiob0.setText(MessagesIP1.lblActiveLevelTrdiob0);

    textActiveLevelTrdiob0 = new Text(grpPwmOutputSetting, SWT.BORDER);
    textActiveLevelTrdiob0.setText(MessagesIP1.TMRDComposite_textTrdgrb0_text);
    GridData gd_textActiveLevelTrdiob0 = new GridData(SWT.FILL, SWT.CENTER,
        false, false, 1, 1);
    gd_textActiveLevelTrdiob0.widthHint = lengthUnit * 190;
    textActiveLevelTrdiob0.setLayoutData(gd_textActiveLevelTrdiob0);

    cmbActiveLevelTrdiob0 = new Combo(grpPwmOutputSetting, SWT.READ_ONLY);
    GridData gd_cmbActiveLevelTrdiob0 = new GridData(SWT.FILL, SWT.CENTER, false,
        false, 1, 1);
    gd_cmbActiveLevelTrdiob0.widthHint = lengthUnit * 65;
    cmbActiveLevelTrdiob0.setLayoutData(gd_cmbActiveLevelTrdiob0);

    lblActiveLevelTrdiob0actualValue = new Label(grpPwmOutputSetting, SWT.NONE);
    GridData gd_lblActiveLevelTrdiob0actualValue = new GridData(SWT.FILL,
        SWT.CENTER, false, false, 1, 1);
    gd_lblActiveLevelTrdiob0actualValue.widthHint = lengthUnit * 320;
    lblActiveLevelTrdiob0actualValue
        .setLayoutData(gd_lblActiveLevelTrdiob0actualValue);
    lblActiveLevelTrdiob0actualValue.setText(MessagesIP1.textlblActualvalueslave);
    lblActiveLevelTrdiob0actualValue
        .setForeground(CGResourceManager.getColor(36));

    // Fourth row; bound to the pinBWaitTime and pinBWaitTimeUnit options.
    lblWaitTimeTrdiob0 = new Label(grpPwmOutputSetting, SWT.NONE);
    GridData gd_lblWaitTimeTrdiob0 = new GridData(SWT.LEFT, SWT.CENTER, false,
        false, 1, 1);
    gd_lblWaitTimeTrdiob0.widthHint = lengthUnit * 300;
    lblWaitTimeTrdiob0.setLayoutData(gd_lblWaitTimeTrdiob0);
    lblWaitTimeTrdiob0.setText(MessagesIP1.lblWaitTimeTrdiob0);

    textWaitTimeTrdiob0 = new Text(grpPwmOutputSetting, SWT.BORDER);
    textWaitTimeTrdiob0.setText(MessagesIP1.textWaitTimeTrdiob0);
    GridData gd_textWaitTimeTrdiob0 = new GridData(SWT.FILL, SWT.CENTER, false,
        false, 1, 1);
    gd_textWaitTimeTrdiob0.widthHint = lengthUnit * 190;
    textWaitTimeTrdiob0.setLayoutData(gd_textWaitTimeTrdiob0);

    cmbWaitTimeTrdiob0 = new Combo(grpPwmOutputSetting, SWT.READ_ONLY);
    GridData gd_cmbWaitTimeTrdiob0 = new GridData(SWT.FILL, SWT.CENTER, false,
        false, 1, 1);
    gd_cmbWaitTimeTrdiob0.widthHint = lengthUnit * 65;
    cmbWaitTimeTrdiob0.setLayoutData(gd_cmbWaitTimeTrdiob0);

    lblWaitTimeTrdiob0actualValue = new Label(grpPwmOutputSetting, SWT.NONE);
    GridData gd_lblWaitTimeTrdiob0actualValue = new GridData(SWT.FILL,
        SWT.CENTER, false, false, 1, 1);
    gd_lblWaitTimeTrdiob0actualValue.widthHint = lengthUnit * 320;
    lblWaitTimeTrdiob0actualValue
        .setLayoutData(gd_lblWaitTimeTrdiob0actualValue);
    lblWaitTimeTrdiob0actualValue.setText(MessagesIP1.textlblActualvalueslave);
    lblWaitTimeTrdiob0actualValue
        .setForeground(CGResourceManager.getColor(36));

  }

  // 端子接続設定グループ
  protected void createOutputSettingGrp(Composite parent, int style) {
    // Two columns with one label and combo per row, for the TRDIOA0 and TRDIOB0 initial level
    // options.
    grpOutputSetting = new Group(parent, style);
    grpOutputSetting.setText(MessagesIP1.grpOutputSetting);
    grpOutputSetting.setLayout(new GridLayout(2, false));
    grpOutputSetting
        .setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));

    // The 320-unit label width matches the counter group, so both groups' combos start at the same
    // offset.
    lblTrdioa0pin = new Label(grpOutputSetting, SWT.NONE);
    GridData gd_lblTrdioa0pin = new GridData(SWT.LEFT, SWT.CENTER, false, false,
        1, 1);
    gd_lblTrdioa0pin.widthHint = lengthUnit * 8 * 40;
    lblTrdioa0pin.setLayoutData(gd_lblTrdioa0pin);
    lblTrdioa0pin.setText(MessagesIP1.lblTrdioa0pin);

    cmbTrdioa0pin = new Combo(grpOutputSetting, SWT.READ_ONLY);
    GridData gd_cmbTrdioa0pin = new GridData(SWT.FILL, SWT.CENTER, false, false,
        1, 1);
    gd_cmbTrdioa0pin.widthHint = lengthUnit * 450;
    cmbTrdioa0pin.setLayoutData(gd_cmbTrdioa0pin);

    lblTrdiob0pin = new Label(grpOutputSetting, SWT.NONE);
    GridData gd_lblTrdiob0pin = new GridData(SWT.LEFT, SWT.CENTER, false, false,
        1, 1);
    gd_lblTrdiob0pin.widthHint = lengthUnit * 8 * 40;
    lblTrdiob0pin.setLayoutData(gd_lblTrdiob0pin);
    lblTrdiob0pin.setText(MessagesIP1.lblTrdB0pin);

    cmbTrdiob0pin = new Combo(grpOutputSetting, SWT.READ_ONLY);
    GridData gd_cmbTrdiob0pin = new GridData(SWT.FILL, SWT.CENTER, false, false,
        1, 1);
    gd_cmbTrdiob0pin.widthHint = lengthUnit * 450;
    cmbTrdiob0pin.setLayoutData(gd_cmbTrdiob0pin);

  }

  // パルス出力強制遮断設定
  protected void createPulseOutputForcedCutoffSettingGrp(Composite parent,
      int style) {
    // Two columns: the first two rows pair a check box with its indicator label, and the last two
    // pair a label with a combo.
    grpPulseoutput = new Group(parent, style);
    grpPulseoutput.setLayout(new GridLayout(2, false));
    grpPulseoutput
        .setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
    grpPulseoutput.setText(MessagesIP1.TRDPWMModeComposite_grpP_text);

    // The ELC check box comes first, so the ELC row sits above the INTP0 row even though the
    // chkEFCintp field is declared first.
    chkEFCelc = new Button(grpPulseoutput, SWT.CHECK);
    GridData gd_chkEFCelc = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
        1);
    gd_chkEFCelc.widthHint = lengthUnit * 8 * 40;
    chkEFCelc.setLayoutData(gd_chkEFCelc);
    chkEFCelc.setText(MessagesIP1.TRDPWMModeComposite_btnEnableForcedCutoff_1_text);

    // The indicator label fills the rest of the row and has no width hint, so its width follows
    // its text.
    lblELC = new Label(grpPulseoutput, SWT.NONE);
    GridData gd_lblELC = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
    lblELC.setLayoutData(gd_lblELC);
    lblELC.setText(MessagesIP1.cutoffELC);
    lblELC.setForeground(CGResourceManager.getColor(36));

    chkEFCintp = new Button(grpPulseoutput, SWT.CHECK);
    GridData gd_chkEFCintp = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
        1);
    gd_chkEFCintp.widthHint = lengthUnit * 8 * 40;
    chkEFCintp.setLayoutData(gd_chkEFCintp);
    chkEFCintp.setText(MessagesIP1.TRDPWMModeComposite_btnEnableForcedCutoff_text);

    lblINTP0 = new Label(grpPulseoutput, SWT.NONE);
    GridData gd_lblINTP0 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
    lblINTP0.setLayoutData(gd_lblINTP0);
    lblINTP0.setText(MessagesIP1.cutoffINTP0);
    lblINTP0.setForeground(CGResourceManager.getColor(36));

    // The two cutoff-level rows use the same 320 and 450 unit widths as the other label and combo
    // rows.
    lblTrdioa0pinOutput = new Label(grpPulseoutput, SWT.NONE);
    GridData gd_lblTrdioa0pinOutput = new GridData(SWT.LEFT, SWT.CENTER, false,
        false, 1, 1);
    gd_lblTrdioa0pinOutput.widthHint = lengthUnit * 8 * 40;
    lblTrdioa0pinOutput.setLayoutData(gd_lblTrdioa0pinOutput);
    lblTrdioa0pinOutput.setText(MessagesIP1.lblTrdioa0pinOutput);

    cmbTrdioa0pinOutput = new Combo(grpPulseoutput, SWT.READ_ONLY);
    GridData gd_cmbTrdioa0pinOutput = new GridData(SWT.FILL, SWT.CENTER, false,
        false, 1, 1);
    gd_cmbTrdioa0pinOutput.widthHint = lengthUnit * 450;
    cmbTrdioa0pinOutput.setLayoutData(gd_cmbTrdioa0pinOutput);

    lblTrdiob0pinOutput = new Label(grpPulseoutput, SWT.NONE);
    GridData gd_lblTrdiob0pinOutput = new GridData(SWT.LEFT, SWT.CENTER, false,
        false, 1, 1);
    gd_lblTrdiob0pinOutput.widthHint = lengthUnit * 8 * 40;
    lblTrdiob0pinOutput.setLayoutData(gd_lblTrdiob0pinOutput);
    lblTrdiob0pinOutput.setText(MessagesIP1.lblTrdiob0pinOutput);

    cmbTrdiob0pinOutput = new Combo(grpPulseoutput, SWT.READ_ONLY);
    GridData gd_cmbTrdiob0pinOutput = new GridData(SWT.FILL, SWT.CENTER, false,
        false, 1, 1);
    gd_cmbTrdiob0pinOutput.widthHint = lengthUnit * 450;
    cmbTrdiob0pinOutput.setLayoutData(gd_cmbTrdiob0pinOutput);

  }

  // 割り込み設定
  protected void createInterruptSettingGrp(Composite parent, int style) {
    // Two columns: the check boxes span both columns, and the priority label and combo share the
    // last row.
    grpInterruptSetting = new Group(parent, style);
    grpInterruptSetting.setLayout(new GridLayout(2, false));
    grpInterruptSetting
        .setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
    grpInterruptSetting.setText(MessagesIP1.textgrpInterrupt);

    chkinta0 = new Button(grpInterruptSetting, SWT.CHECK);
    // A horizontal span of 2 puts each check box on its own row.
    GridData gd_chkinterrupt0 = new GridData(SWT.LEFT, SWT.CENTER, false, false,
        2, 1);
    gd_chkinterrupt0.widthHint = lengthUnit * 8 * 40;
    chkinta0.setLayoutData(gd_chkinterrupt0);
    chkinta0.setText(MessagesIP1.chkinta0);

    chkintb0 = new Button(grpInterruptSetting, SWT.CHECK);
    gd_chkinterrupt0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
    gd_chkinterrupt0.widthHint = lengthUnit * 8 * 40;
    chkintb0.setLayoutData(gd_chkinterrupt0);
    chkintb0.setText(MessagesIP1.chkintb0);

    chkTrd0Overflow = new Button(grpInterruptSetting, SWT.CHECK);
    gd_chkinterrupt0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
    gd_chkinterrupt0.widthHint = lengthUnit * 8 * 40;
    chkTrd0Overflow.setLayoutData(gd_chkinterrupt0);
    chkTrd0Overflow.setText(MessagesIP1.chkTrdOverflow0);

    // After three full-width rows, this label starts a new row in the first column with the combo
    // beside it.
    lbltrd0priority = new Label(grpInterruptSetting, SWT.NONE);
    GridData gd_lbltrd0priority = new GridData(SWT.LEFT, SWT.CENTER, false, false,
        1, 1);
    gd_lbltrd0priority.widthHint = lengthUnit * 8 * 40;
    lbltrd0priority.setLayoutData(gd_lbltrd0priority);
    lbltrd0priority.setText(MessagesIP1.lbltrd0priority);

    cmbtrd0priority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
    GridData gd_cmbtrd0priority = new GridData(SWT.FILL, SWT.CENTER, false, false,
        1, 1);
    gd_cmbtrd0priority.widthHint = lengthUnit * 450;
    cmbtrd0priority.setLayoutData(gd_cmbtrd0priority);

  }

  /**
   * 各ラベルボタンにオプションを割り当てる。
   */
  protected void initializeOption() {
    // Every option is fetched by a string key from the adapter, and a key the source does not know
    // leaves its field null; the init methods rely on that null to drop widgets.
    final IAllocatableOptionSource allocatableOptionSource = getAllocatable()
        .getAdapter(IAllocatableOptionSource.class);
    // The internal clock option is the only one the init methods use without a null check, so the
    // source must supply it.
    OPT_PWM3_INTERNALCLOCK = allocatableOptionSource
        .getOption("internalClockSetting");
    OPT_PWM3_COUNTEROPERATION0 = allocatableOptionSource
        .getOption("count0Operation");
    OPT_PWM3_PWMPERIOD = allocatableOptionSource.getOption("pwmPeriod");

    OPT_PWM3_PWMPERIODUNIT = allocatableOptionSource
        .getOption("pwmPeriodUnit");
    OPT_PWM3_PINAPERIOD = allocatableOptionSource.getOption("pinAPeriod");
    OPT_PWM3_PINAPERIODUNIT = allocatableOptionSource
        .getOption("pinAPeriodUnit");
    OPT_PWM3_PINBPERIOD = allocatableOptionSource.getOption("pinBPeriod");
    OPT_PWM3_PINBPERIODUNIT = allocatableOptionSource
        .getOption("pinBPeriodUnit");
    OPT_PWM3_PINBWAITTIME = allocatableOptionSource.getOption("pinBWaitTime");
    OPT_PWM3_PINBWAITTIMEUNIT = allocatableOptionSource
        .getOption("pinBWaitTimeUnit");
    OPT_PWM3_INITIALLEVELA0 = allocatableOptionSource
        .getOption("TRDIOA0InitialLevel");
    OPT_PWM3_INITIALLEVELB0 = allocatableOptionSource
        .getOption("TRDIOB0InitialLevel");
    OPT_PWM3_ELC = allocatableOptionSource.getOption("ELC0Cutoff");
    OPT_PWM3_INTP0 = allocatableOptionSource.getOption("INTP0Cutoff");

    OPT_PWM3_TRDIOA0CUTOFF = allocatableOptionSource
        .getOption("TRDIOA0Cutoff");
    OPT_PWM3_TRDIOB0CUTOFF = allocatableOptionSource
        .getOption("TRDIOB0Cutoff");

    // The three interrupt options each need an "enable" item, because initInterruptSettingUI binds
    // the check boxes to it.
    OPT_PWM3_INTA0 = allocatableOptionSource.getOption("interruptCompareA0");
    OPT_PWM3_INTB0 = allocatableOptionSource.getOption("interruptCompareB0");
    OPT_PWM3_OVERFLOW0 = allocatableOptionSource
        .getOption("interruptOverflow0");

    OPT_PWM3_INTTRD0PRIORITY = allocatableOptionSource
        .getOption("INTTRD0Priority");

  }

  /**
   * UIにオプション連携の設定をする。
   */
  protected void initializeUI() {
    // Runs the init methods in the same order the groups were built, and each one works only on
    // its own group's widgets.
    initCountSourceSettingUI();
    initCounterSettingUI();
    initPWMOutputSettingUI();
    initOutputSettingUI();
    initPulseOutputForcedCutoffSettingUI();
    initInterruptSettingUI();
  }

  /**
   * All seven radio bindings call getItem on the same option with no null check, so a missing
   * internalClockSetting option throws a NullPointerException here.
   */
  protected void initCountSourceSettingUI() {
    new RadioButtonBindingItem(btnAuto, OPT_PWM3_INTERNALCLOCK.getItem("Auto"));
    new RadioButtonBindingItem(fCLK, OPT_PWM3_INTERNALCLOCK.getItem("fCLK"));
    new RadioButtonBindingItem(fCLK2, OPT_PWM3_INTERNALCLOCK.getItem("fCLK2"));
    new RadioButtonBindingItem(fCLK4, OPT_PWM3_INTERNALCLOCK.getItem("fCLK4"));
    new RadioButtonBindingItem(fCLK8, OPT_PWM3_INTERNALCLOCK.getItem("fCLK8"));
    new RadioButtonBindingItem(fCLK32,
        OPT_PWM3_INTERNALCLOCK.getItem("fCLK32"));
    new RadioButtonBindingItem(fHOCO, OPT_PWM3_INTERNALCLOCK.getItem("fHOCO"));
  }

  protected void initCounterSettingUI() {
    // Either both widgets are bound or both are disposed; a disposed control leaves its parent's
    // grid, so the remaining rows close the gap.
    if (OPT_PWM3_COUNTEROPERATION0 != null) {
      new LabelBindingOption(lblcounter, OPT_PWM3_COUNTEROPERATION0);
      new ComboBindingOption(cmbcounter, OPT_PWM3_COUNTEROPERATION0);
    } else {
      lblcounter.dispose();
      cmbcounter.dispose();
    }
  }

  protected void initPWMOutputSettingUI() {
    // The name, text and actual-value widgets depend only on the value option, while the unit
    // combo depends on its own unit option, so each can be present without the other.
    if (OPT_PWM3_PWMPERIOD != null) {
      new LabelTextBindingToOptionName(lblperiod, OPT_PWM3_PWMPERIOD);
      // The cast requires the "input" item to be an IDynamicItem, or the cast throws a
      // ClassCastException.
      new TextBindingItem(textperiod,
          (IDynamicItem) OPT_PWM3_PWMPERIOD.getItem("input"));
      // The same "input" item feeds both the text field and this label, so the label follows what
      // the field holds.
      new LabelTextBindingToItemActualValue(lblperiodactualValue,
          OPT_PWM3_PWMPERIOD.getItem("input"));
    } else {
      lblperiod.dispose();
      textperiod.dispose();
      lblperiodactualValue.dispose();
    }
    // If only the unit option is missing, just the combo is disposed, and the following cells in
    // the four-column grid shift left to fill its place.
    if (OPT_PWM3_PWMPERIODUNIT != null) {
      new ComboBindingOption(cmbperiod, OPT_PWM3_PWMPERIODUNIT);
    } else {
      cmbperiod.dispose();
    }
    // Same pattern for pin A; these widgets are named ActiveLevel but are bound to the pinAPeriod
    // option.
    if (OPT_PWM3_PINAPERIOD != null) {
      new LabelTextBindingToOptionName(lblActiveLevelTrdioa0,
          OPT_PWM3_PINAPERIOD);
      new TextBindingItem(textActiveLevelTrdioa0,
          (IDynamicItem) OPT_PWM3_PINAPERIOD.getItem("input"));
      new LabelTextBindingToItemActualValue(lblActiveLevelTrdioa0actualValue,
          OPT_PWM3_PINAPERIOD.getItem("input"));
    } else {
      lblActiveLevelTrdioa0.dispose();
      textActiveLevelTrdioa0.dispose();
      lblActiveLevelTrdioa0actualValue.dispose();
    }
    if (OPT_PWM3_PINAPERIODUNIT != null) {
      new ComboBindingOption(cmbActiveLevelTrdioa0, OPT_PWM3_PINAPERIODUNIT);
    } else {
      cmbActiveLevelTrdioa0.dispose();
    }
    if (OPT_PWM3_PINBPERIOD != null) {
      new LabelTextBindingToOptionName(lblActiveLevelTrdiob0,
          OPT_PWM3_PINBPERIOD);
      new TextBindingItem(textActiveLevelTrdiob0,
          (IDynamicItem) OPT_PWM3_PINBPERIOD.getItem("input"));
      new LabelTextBindingToItemActualValue(lblActiveLevelTrdiob0actualValue,
          OPT_PWM3_PINBPERIOD.getItem("input"));
    } else {
      lblActiveLevelTrdiob0.dispose();
      textActiveLevelTrdiob0.dispose();
      lblActiveLevelTrdiob0actualValue.dispose();
    }
    if (OPT_PWM3_PINBPERIODUNIT != null) {
      new ComboBindingOption(cmbActiveLevelTrdiob0, OPT_PWM3_PINBPERIODUNIT);
    } else {
      cmbActiveLevelTrdiob0.dispose();
    }
    if (OPT_PWM3_PINBWAITTIME != null) {
      new LabelTextBindingToOptionName(lblWaitTimeTrdiob0,
          OPT_PWM3_PINBWAITTIME);
      new TextBindingItem(textWaitTimeTrdiob0,
          (IDynamicItem) OPT_PWM3_PINBWAITTIME.getItem("input"));
      new LabelTextBindingToItemActualValue(lblWaitTimeTrdiob0actualValue,
          OPT_PWM3_PINBWAITTIME.getItem("input"));
    } else {
      lblWaitTimeTrdiob0.dispose();
      textWaitTimeTrdiob0.dispose();
      lblWaitTimeTrdiob0actualValue.dispose();
    }
    if (OPT_PWM3_PINBWAITTIMEUNIT != null) {
      new ComboBindingOption(cmbWaitTimeTrdiob0, OPT_PWM3_PINBWAITTIMEUNIT);
    } else {
      cmbWaitTimeTrdiob0.dispose();
    }
  }

  protected void initOutputSettingUI() {
    // Each initial-level option drives both its label and its combo, and both are disposed
    // together when it is absent.
    if (OPT_PWM3_INITIALLEVELA0 != null) {
      new LabelBindingOption(lblTrdioa0pin, OPT_PWM3_INITIALLEVELA0);
      new ComboBindingOption(cmbTrdioa0pin, OPT_PWM3_INITIALLEVELA0);
    } else {
      lblTrdioa0pin.dispose();
      cmbTrdioa0pin.dispose();
    }
    if (OPT_PWM3_INITIALLEVELB0 != null) {
      new LabelBindingOption(lblTrdiob0pin, OPT_PWM3_INITIALLEVELB0);
      new ComboBindingOption(cmbTrdiob0pin, OPT_PWM3_INITIALLEVELB0);
    } else {
      lblTrdiob0pin.dispose();
      cmbTrdiob0pin.dispose();
    }

  }

  protected void initPulseOutputForcedCutoffSettingUI() {
    // One "enable" item drives the check box and the indicator label's visibility, while the
    // label's enabled state follows the whole option.
    if (OPT_PWM3_ELC != null) {
      new CheckButtonBindingItem(chkEFCelc,
          OPT_PWM3_ELC.getItem("enable"));
      // The ELC indicator label is visible only while the "enable" item is selected.
      new LabelVisibleBindingToItemSelection(lblELC,
          OPT_PWM3_ELC.getItem("enable"));
      // Binds the label's enabled state to whether the option itself is enabled, which is separate
      // from whether the item is selected.
      new LabelEnableBindingToOptionEnable(lblELC, OPT_PWM3_ELC);
    } else {
      lblELC.dispose();
      chkEFCelc.dispose();
    }
    if (OPT_PWM3_INTP0 != null) {
      new CheckButtonBindingItem(chkEFCintp,
          OPT_PWM3_INTP0.getItem("enable"));
      new LabelVisibleBindingToItemSelection(lblINTP0,
          OPT_PWM3_INTP0.getItem("enable"));
      new LabelEnableBindingToOptionEnable(lblINTP0, OPT_PWM3_INTP0);
    } else {
      lblINTP0.dispose();
      chkEFCintp.dispose();
    }
    // Cutoff output levels for the two pins, each a label and combo pair bound to one option.
    if (OPT_PWM3_TRDIOA0CUTOFF != null) {
      new LabelBindingOption(lblTrdioa0pinOutput, OPT_PWM3_TRDIOA0CUTOFF);
      new ComboBindingOption(cmbTrdioa0pinOutput, OPT_PWM3_TRDIOA0CUTOFF);
    } else {
      lblTrdioa0pinOutput.dispose();
      cmbTrdioa0pinOutput.dispose();
    }
    if (OPT_PWM3_TRDIOB0CUTOFF != null) {
      new LabelBindingOption(lblTrdiob0pinOutput, OPT_PWM3_TRDIOB0CUTOFF);
      new ComboBindingOption(cmbTrdiob0pinOutput, OPT_PWM3_TRDIOB0CUTOFF);
    } else {
      lblTrdiob0pinOutput.dispose();
      cmbTrdiob0pinOutput.dispose();
    }

  }

  protected void initInterruptSettingUI() {
    // Each interrupt check box stands alone, so a missing option removes only that one row.
    if (OPT_PWM3_INTA0 != null) {
      new CheckButtonBindingItem(chkinta0, OPT_PWM3_INTA0.getItem("enable"));
    } else {
      chkinta0.dispose();
    }
    if (OPT_PWM3_INTB0 != null) {
      new CheckButtonBindingItem(chkintb0, OPT_PWM3_INTB0.getItem("enable"));
    } else {
      chkintb0.dispose();
    }
    if (OPT_PWM3_OVERFLOW0 != null) {
      new CheckButtonBindingItem(chkTrd0Overflow,
          OPT_PWM3_OVERFLOW0.getItem("enable"));
    } else {
      chkTrd0Overflow.dispose();
    }
    // Priority uses a label and combo pair like the other list options, and both are removed
    // together when the option is missing.
    if (OPT_PWM3_INTTRD0PRIORITY != null) {
      new LabelBindingOption(lbltrd0priority, OPT_PWM3_INTTRD0PRIORITY);
      new ComboBindingOption(cmbtrd0priority, OPT_PWM3_INTTRD0PRIORITY);
    } else {
      lbltrd0priority.dispose();
      cmbtrd0priority.dispose();
    }
  }

  /**
   * オプション連携されたUIを解放する。
   */
  protected void deinitializeUI() {

  }

  /**
   * オプションを解放する。
   */
  protected void deinitializeOption() {

  }

}
