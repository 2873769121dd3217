/*
 * Builds the SWT panel for key interrupt settings: a group holding ten key check boxes and a
 * priority combo, laid out on a four-column grid whose widths scale with the rendered width of a
 * localized sample text. The constructor measures that text and builds the widgets through
 * prepareGrpKeyInterruptSetting, which subclasses override to change the widget set.
 * initializeOption looks up each option by id into the opt fields, and initializeUI binds each
 * widget to its option, so it depends on those lookups having run first.
 */
package com.velrator.cg.components.interrupt.key.ip1.ui;

import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.cg.components.codegenerator.composite.ComboBindingOption;
import com.velrator.cg.components.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.core.service.platform.PlatformUtility;
import com.velrator.cg.core.service.project.ICGProject;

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

public class KRComposite extends AbstractComposite {
	protected int pinCount;

	/**
	 * Check boxes for keys 0 to 9, created by prepareGrpKeyInterruptSetting; a subclass that
	 * builds fewer leaves the remaining fields null.
	 */
	protected Button chkKr0;
	protected Button chkKr1;
	protected Button chkKr2;
	protected Button chkKr3;
	protected Button chkKr4;
	protected Button chkKr5;
	protected Button chkKr6;
	protected Button chkKr7;
	protected Button chkKr8;
	protected Button chkKr9;

	protected Label lblKintFlag;
	protected Combo cmdKintFlag;
	protected Label lblDetectionDdge;
	protected Combo cmdDetectionEdge;
	protected Label lblPriority;
	protected Combo cmbPriority;
	/**
	 * Layout unit in pixels, the zoom factor times six rounded up; lblWidth is forty units and
	 * sets label width, while combos and spacers get half of it.
	 */
	protected int lengthUnit;
	protected int lblWidth;
	protected Label lbl1;
	protected Label lbl2;
	protected Label lbl3;
	protected Label lbl4;

	protected Group grpKeyInterruptSetting;

	/**
	 * Filled by initKeyIntSettingOpt; the UI bindings skip most widgets whose option field is
	 * null.
	 */
	protected IOption optChkKr0;
	protected IOption optChkKr1;
	protected IOption optChkKr2;
	protected IOption optChkKr3;
	protected IOption optChkKr4;
	protected IOption optChkKr5;
	protected IOption optChkKr6;
	protected IOption optChkKr7;
	protected IOption optChkKr8;
	protected IOption optChkKr9;
	protected IOption optKintFlag;
	protected IOption optDetectionEdge;
	protected IOption optPriority;
	/**
	 * Constructor of KRComposite class
	 *
	 * @param parent
	 * @param style
	 */
	public KRComposite(Composite parent, int style) {
		super(parent, style);
		// The GC measures text in the parent's font and is disposed right after the width is read,
		// since it holds a native resource.
		GC gc = new GC(parent);
		// Scale the layout unit by the rendered width of the lengthUnit text
		boolean isJa = Locale.getDefault().getLanguage().equals(new Locale("ja").getLanguage());
		// Example: a measured width of 122 pixels outside Japanese gives 122/61 = 2.0, so
		// lengthUnit = ceil(12.0) = 12 and lblWidth = 480; the same width under Japanese gives
		// 122/60 ≈ 2.033, lengthUnit = ceil(12.2) = 13 and lblWidth = 520.
		double zoomFactor = (double) gc.textExtent(Messages.lengthUnit).x / (isJa ? 60 : 61);
		lengthUnit = (int) Math.ceil(zoomFactor * 6);
		gc.dispose();
		lblWidth = lengthUnit * 40;
		setLayout(new GridLayout(1, false));

		// A subclass override runs here, inside this constructor, before the subclass constructor
		// body; it can use lblWidth because that is set just above.
		prepareGrpKeyInterruptSetting();

		setFocus();
	}
	/**
	 * Prepare KeyInterruptSetting
	 */
	protected void prepareGrpKeyInterruptSetting() {
		grpKeyInterruptSetting = new Group(this, SWT.NONE);
		grpKeyInterruptSetting.setText(Messages.KeyInterruptSetting);
		grpKeyInterruptSetting.setLayout(new GridLayout(4, false));
		grpKeyInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		Label label0;
		GridData gdlb0;

		// Four zero-height spacer labels fill the first row; their width hints of lblWidth/2 give
		// each of the four columns a minimum width, and the first two are indented 10 pixels.
		label0 = new Label(grpKeyInterruptSetting, lblWidth);
		gdlb0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlb0.widthHint = lblWidth/2;
		gdlb0.heightHint = 0;
		gdlb0.horizontalIndent = 10;
		label0.setLayoutData(gdlb0);

		Label label1;
		GridData gdlb1;

		label1 = new Label(grpKeyInterruptSetting, lblWidth);
		gdlb1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlb1.widthHint = lblWidth/2;
		gdlb1.heightHint = 0;
		gdlb1.horizontalIndent = 10;
		label1.setLayoutData(gdlb1);

		Label label2;
		GridData gdlb2;

		label2 = new Label(grpKeyInterruptSetting, lblWidth);
		gdlb2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlb2.widthHint = lblWidth/2;
		gdlb2.heightHint = 0;
		label2.setLayoutData(gdlb2);

		Label label3;
		GridData gdlb3;

		label3 = new Label(grpKeyInterruptSetting, lblWidth);
		gdlb3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlb3.widthHint = lblWidth/2;
		gdlb3.heightHint = 0;
		label3.setLayoutData(gdlb3);

		chkKr0 = new Button(grpKeyInterruptSetting, SWT.CHECK);
		chkKr1 = new Button(grpKeyInterruptSetting, SWT.CHECK);
		chkKr2 = new Button(grpKeyInterruptSetting, SWT.CHECK);
		chkKr3 = new Button(grpKeyInterruptSetting, SWT.CHECK);
		chkKr4 = new Button(grpKeyInterruptSetting, SWT.CHECK);
		chkKr5 = new Button(grpKeyInterruptSetting, SWT.CHECK);
		chkKr6 = new Button(grpKeyInterruptSetting, SWT.CHECK);
		chkKr7 = new Button(grpKeyInterruptSetting, SWT.CHECK);
		chkKr8 = new Button(grpKeyInterruptSetting, SWT.CHECK);
		chkKr9 = new Button(grpKeyInterruptSetting, SWT.CHECK);
		// Ten check boxes take two full rows of four and two cells of a third; lbl1 and lbl2 fill
		// the last two cells so the priority label starts a new row instead of sitting beside the
		// check boxes.
		lbl1 = new Label(grpKeyInterruptSetting, SWT.NONE);
		lbl2 = new Label(grpKeyInterruptSetting, SWT.NONE);

		GridData gdlbl;

		lblPriority = new Label(grpKeyInterruptSetting, SWT.NONE);
		lblPriority.setText(Messages.Priority);
		gdlbl = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdlbl.widthHint = lblWidth;
		lblPriority.setLayoutData(gdlbl);
		cmbPriority = new Combo(grpKeyInterruptSetting, SWT.READ_ONLY);
	    gdlbl= new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
	    gdlbl.widthHint = lblWidth/2;
		cmbPriority.setLayoutData(gdlbl);
	}
	@Override
	protected void initializeOption() {
		ICGProject smcProject = this.getAllocatable().getProject();
		pinCount = PlatformUtility.getPlatform(smcProject).getPinCount();
		// The option source comes from the allocatable's adapter and goes to initKeyIntSettingOpt,
		// which subclasses override to change which ids are looked up.
		IAllocatableOptionSource options = this.getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		initKeyIntSettingOpt(options);

	}
	protected void initKeyIntSettingOpt(IAllocatableOptionSource options) {
		optChkKr0 = options.getOption("kr0");
		optChkKr1 = options.getOption("kr1");
		optChkKr2 = options.getOption("kr2");
		optChkKr3 = options.getOption("kr3");
		optChkKr4 = options.getOption("kr4");
		optChkKr5 = options.getOption("kr5");
		optChkKr6 = options.getOption("kr6");
		optChkKr7 = options.getOption("kr7");
		optChkKr8 = options.getOption("kr8");
		optChkKr9 = options.getOption("kr9");
		optKintFlag = options.getOption("interruptflag");
		optDetectionEdge = options.getOption("detectedge");
		optPriority	= options.getOption("priority");
	}
	@Override
	protected void initializeUI() {
		initKeyIntSettingUI();
	}
	protected void initKeyIntSettingUI() {

		// kr0 to kr3 are bound without a null test, so every variant has to supply those four
		// options.
		new CheckButtonBindingItem(chkKr0, optChkKr0.getItem("check"));
		new CheckButtonBindingItem(chkKr1, optChkKr1.getItem("check"));
		new CheckButtonBindingItem(chkKr2, optChkKr2.getItem("check"));
		new CheckButtonBindingItem(chkKr3, optChkKr3.getItem("check"));
		// kr4 to kr9 and the three combos are bound only when their option exists, which lets a
		// variant with fewer keys leave both widget and option unset.
		if (optChkKr4 != null) {
			new CheckButtonBindingItem(chkKr4, optChkKr4.getItem("check"));
		}
		if (optChkKr5 != null) {
			new CheckButtonBindingItem(chkKr5, optChkKr5.getItem("check"));
		}
		if (optChkKr6 != null) {
			new CheckButtonBindingItem(chkKr6, optChkKr6.getItem("check"));
		}
		if (optChkKr7 != null) {
			new CheckButtonBindingItem(chkKr7, optChkKr7.getItem("check"));
		}
		if (optChkKr8 != null) {
			new CheckButtonBindingItem(chkKr8, optChkKr8.getItem("check"));
		}
		if (optChkKr9 != null) {
			new CheckButtonBindingItem(chkKr9, optChkKr9.getItem("check"));
		}
		if (optKintFlag!= null) {
			new ComboBindingOption(cmdKintFlag, optKintFlag);
		}
		if (optDetectionEdge!= null) {
			new ComboBindingOption(cmdDetectionEdge, optDetectionEdge);
		}
		if (optPriority!= null) {
			new ComboBindingOption(cmbPriority, optPriority);
		}
		new LabelEnableBindingToOptionEnable(lblDetectionDdge, optDetectionEdge);
		new LabelEnableBindingToOptionEnable(lblKintFlag, optKintFlag);
		new LabelEnableBindingToOptionEnable(lblPriority, optPriority);

	}
	@Override
	protected void deinitializeUI() {
		// Nothing to release
	}
	@Override
	protected void deinitializeOption() {
		// Nothing to release
	}
}
