/*
 * Narrows the key interrupt panel to four keys plus flag, detection-edge and priority rows. It
 * replaces the whole widget build and the option lookup of KRComposite, and keeps the inherited
 * sizing in the constructor and the inherited UI binding. Because kr4 to kr9 are neither created
 * nor looked up, those fields stay null and the null tests in the base binding skip them; the
 * flag, edge and priority widgets built here are what the inherited combo and label bindings
 * attach to.
 */
package com.velrator.cg.components.interrupt.key.l12.ui;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.interrupt.key.ip1.ui.KRComposite;
import com.velrator.cg.components.interrupt.key.ip1.ui.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

public class L12KRComposite extends KRComposite {

	/** Canvas height. */
	private static final int CANVAS_HEIGHT = 0;
	/**
	 * Constructor of L12KRComposite class
	 *
	 * @param parent
	 * @param style
	 */
	public L12KRComposite(Composite parent, int style) {
		super(parent, style);
	}
	@Override
	protected void prepareGrpKeyInterruptSetting() {
		grpKeyInterruptSetting = new Group(this, SWT.NONE);
		grpKeyInterruptSetting.setText(Messages.KeyInterruptSetting);
		grpKeyInterruptSetting.setLayout(new GridLayout(4, false));
		grpKeyInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		Label label0;
		GridData gdlb0;

		label0 = new Label(grpKeyInterruptSetting, lblWidth);
		gdlb0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlb0.widthHint = lblWidth/2;
		gdlb0.heightHint = CANVAS_HEIGHT;
		// The indent scales with the layout unit instead of a fixed 10 pixels; with lblWidth 480
		// it is 60 pixels and the width hint 240.
		gdlb0.horizontalIndent = lblWidth/8;
		label0.setLayoutData(gdlb0);

		Label label1;
		GridData gdlb1;

		label1 = new Label(grpKeyInterruptSetting, lblWidth);
		gdlb1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlb1.widthHint = lblWidth/2;
		gdlb1.heightHint = CANVAS_HEIGHT;
		gdlb1.horizontalIndent = lblWidth/8;
		label1.setLayoutData(gdlb1);

		Label label2;
		GridData gdlb2;

		label2 = new Label(grpKeyInterruptSetting, lblWidth);
		gdlb2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlb2.widthHint = lblWidth/2;
		gdlb2.heightHint = CANVAS_HEIGHT;
		label2.setLayoutData(gdlb2);

		Label label3;
		GridData gdlb3;

		label3 = new Label(grpKeyInterruptSetting, lblWidth);
		gdlb3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlb3.widthHint = lblWidth/2;
		gdlb3.heightHint = CANVAS_HEIGHT;
		label3.setLayoutData(gdlb3);

		// Four check boxes fill exactly one grid row, so no padding labels are needed before the
		// setting rows.
		chkKr0 = new Button(grpKeyInterruptSetting, SWT.CHECK);
		chkKr1 = new Button(grpKeyInterruptSetting, SWT.CHECK);
		chkKr2 = new Button(grpKeyInterruptSetting, SWT.CHECK);
		chkKr3 = new Button(grpKeyInterruptSetting, SWT.CHECK);

		GridData gdlbl;
		// Each setting row is a label over two columns at lblWidth and a read-only combo over two
		// at lblWidth/2, in the order flag, detection edge, priority.
		lblKintFlag = new Label(grpKeyInterruptSetting, SWT.NONE);
		lblKintFlag.setText(Messages.KeyInterruptFlagL12L13);
		gdlbl = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdlbl.widthHint = lblWidth;
		lblKintFlag.setLayoutData(gdlbl);
		cmdKintFlag = new Combo(grpKeyInterruptSetting, SWT.READ_ONLY);
		gdlbl = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdlbl.widthHint = lblWidth/2;
		cmdKintFlag.setLayoutData(gdlbl);

		lblDetectionDdge = new Label(grpKeyInterruptSetting, SWT.NONE);
		lblDetectionDdge.setText(Messages.DetectionEdge);
		gdlbl = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdlbl.widthHint = lblWidth;
		lblDetectionDdge.setLayoutData(gdlbl);
		cmdDetectionEdge = new Combo(grpKeyInterruptSetting, SWT.READ_ONLY);
		gdlbl = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdlbl.widthHint = lblWidth/2;
		cmdDetectionEdge.setLayoutData(gdlbl);

		lblPriority = new Label(grpKeyInterruptSetting, SWT.NONE);
		lblPriority.setText(Messages.Priority);
		gdlbl = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdlbl.widthHint = lblWidth;
		lblPriority.setLayoutData(gdlbl);
		cmbPriority = new Combo(grpKeyInterruptSetting, SWT.READ_ONLY);
		gdlbl = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdlbl.widthHint = lblWidth/2;
		cmbPriority.setLayoutData(gdlbl);
	}
	@Override
	protected void initKeyIntSettingOpt(IAllocatableOptionSource options) {
		// Only kr0 to kr3 and the three setting ids are looked up; optChkKr4 to optChkKr9 stay
		// null, which the inherited initKeyIntSettingUI relies on to skip them.
		optChkKr0 = options.getOption("kr0");
		optChkKr1 = options.getOption("kr1");
		optChkKr2 = options.getOption("kr2");
		optChkKr3 = options.getOption("kr3");
		optKintFlag = options.getOption("interruptflag");
		optDetectionEdge = options.getOption("detectedge");
		optPriority	= options.getOption("priority");
	}
}
