/*
 * Builds the L13 key-interrupt settings panel as one four-column grid group. The group holds a
 * zero-height spacer row, eight kr check buttons, three filler labels, and label/combo rows for
 * interrupt flag, detection edge and priority. After the widgets exist, initializeUI disposes some
 * of them by pin count so the grid reflows. initKeyIntSettingOpt looks up the options by name into
 * inherited fields. initKeyIntSettingUI then binds those options to the widgets, so the option
 * fields must be filled before binding.
 */
package com.velrator.cg.components.interrupt.key.l13.ui;

import com.velrator.cg.components.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.cg.components.codegenerator.composite.ComboBindingOption;
import com.velrator.cg.components.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.interrupt.key.ip1.ui.KRComposite;
import com.velrator.cg.components.interrupt.key.ip1.ui.Messages;
import com.velrator.cg.core.service.platform.PlatformUtility;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

public class L13KRComposite extends KRComposite {
    
    /**
     * Zero height hides the spacer row, while the spacers' width hints still set a minimum width
     * for each of the four grid columns.
     */
    private static final int CANVAS_HEIGHT = 0;
    
    public L13KRComposite(final Composite parent, int style) {
        super(parent, style);
    }
    
    @Override
    protected void initializeUI() {
        // The disposals below come after super.initializeUI so that they act on the widgets it
        // built.
        super.initializeUI();
        // On 64 pins the five remaining checks (kr0, kr4 to kr7) are followed by lbl1 to lbl3,
        // giving eight cells. Those make exactly two full rows of four, so the combo rows below
        // keep their alignment.
        if (PlatformUtility.getPlatform(getAllocatable().getProject()).getPinCount() == 64) {
            chkKr1.dispose();
            chkKr2.dispose();
            chkKr3.dispose();
        }
        // On 80 pins all eight checks fill two full rows, so the filler labels are dropped. With
        // any other pin count both checks and fillers stay, and the fillers take three cells of an
        // extra row.
        if (PlatformUtility.getPlatform(getAllocatable().getProject()).getPinCount() == 80) {
            lbl1.dispose();
            lbl2.dispose();
            lbl3.dispose();
        }
    }


    @Override
    protected void prepareGrpKeyInterruptSetting() {
        // Four columns, not equal width; every later child is placed in creation order, so
        // reordering the constructor calls moves widgets in the grid.
        grpKeyInterruptSetting = new Group(L13KRComposite.this, SWT.NONE);
        grpKeyInterruptSetting.setText(Messages.KeyInterruptSetting);
        grpKeyInterruptSetting.setLayout(new GridLayout(4, false));
        grpKeyInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));

        // With an lblWidth of 200, for example, each spacer asks for a width of 100 plus a left
        // indent of 25, which fixes the column widths used by the checks below.
        Label label0 = new Label(grpKeyInterruptSetting, lblWidth);
        GridData gdlb0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlb0.widthHint = lblWidth / 2;
        gdlb0.heightHint = CANVAS_HEIGHT;
        gdlb0.horizontalIndent = lblWidth / 8;
        label0.setLayoutData(gdlb0);

        Label label1 = new Label(grpKeyInterruptSetting, lblWidth);
        GridData gdlb1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlb1.widthHint = lblWidth / 2;
        gdlb1.heightHint = CANVAS_HEIGHT;
        gdlb1.horizontalIndent = lblWidth / 8;
        label1.setLayoutData(gdlb1);

        Label label2 = new Label(grpKeyInterruptSetting, lblWidth);
        GridData gdlb2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlb2.widthHint = lblWidth / 2;
        gdlb2.heightHint = CANVAS_HEIGHT;
        gdlb2.horizontalIndent = lblWidth / 8;
        label2.setLayoutData(gdlb2);

        Label label3 = new Label(grpKeyInterruptSetting, lblWidth);
        GridData gdlb3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlb3.widthHint = lblWidth / 2;
        gdlb3.heightHint = CANVAS_HEIGHT;
        gdlb3.horizontalIndent = lblWidth / 8;
        label3.setLayoutData(gdlb3);

        // The checks fill the grid four per row: kr0 to kr3, then kr4 to kr7.
        chkKr0 = new Button(grpKeyInterruptSetting, SWT.CHECK);
        chkKr1 = new Button(grpKeyInterruptSetting, SWT.CHECK);
        chkKr2 = new Button(grpKeyInterruptSetting, SWT.CHECK);
        chkKr3 = new Button(grpKeyInterruptSetting, SWT.CHECK);
        chkKr4 = new Button(grpKeyInterruptSetting, SWT.CHECK);
        chkKr5 = new Button(grpKeyInterruptSetting, SWT.CHECK);
        chkKr6 = new Button(grpKeyInterruptSetting, SWT.CHECK);
        chkKr7 = new Button(grpKeyInterruptSetting, SWT.CHECK);

        // These empty labels carry no text; they exist only as padding cells that initializeUI
        // keeps or disposes by pin count.
        lbl1 = new Label(grpKeyInterruptSetting, SWT.NONE);
        lbl2 = new Label(grpKeyInterruptSetting, SWT.NONE);
        lbl3 = new Label(grpKeyInterruptSetting, SWT.NONE);

        lblKintFlag = new Label(grpKeyInterruptSetting, SWT.NONE);
        lblKintFlag.setText(Messages.KeyInterruptFlagL12L13);
        // Each caption spans two columns and its combo the other two, so each pair takes one full
        // row. The caption is lblWidth wide and the combo half that.
        GridData lblKint = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        lblKint.widthHint = lblWidth;
        lblKintFlag.setLayoutData(lblKint);
        cmdKintFlag = new Combo(grpKeyInterruptSetting, SWT.READ_ONLY);
        GridData cmbKint = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        cmbKint.widthHint = lblWidth / 2;
        cmdKintFlag.setLayoutData(cmbKint);

        lblDetectionDdge = new Label(grpKeyInterruptSetting, SWT.NONE);
        lblDetectionDdge.setText(Messages.DetectionEdge);
        GridData lblDetection = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        lblDetection.widthHint = lblWidth;
        lblDetectionDdge.setLayoutData(lblDetection);
        cmdDetectionEdge = new Combo(grpKeyInterruptSetting, SWT.READ_ONLY);
        GridData cmbDet = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        cmbDet.widthHint = lblWidth / 2;
        cmdDetectionEdge.setLayoutData(cmbDet);

        lblPriority = new Label(grpKeyInterruptSetting, SWT.NONE);
        lblPriority.setText(Messages.Priority);
        GridData lblPri = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        lblPri.widthHint = lblWidth;
        lblPriority.setLayoutData(lblPri);
        cmbPriority = new Combo(grpKeyInterruptSetting, SWT.READ_ONLY);
        GridData cmbpri = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        cmbpri.widthHint = lblWidth / 2;
        cmbPriority.setLayoutData(cmbpri);
    }


    @Override
    protected void initKeyIntSettingOpt(IAllocatableOptionSource options) {
        // The string keys must match the option names in the option source; an unknown name leaves
        // the field with whatever getOption returns for it.
        optChkKr0 = options.getOption("kr0");
        optChkKr1 = options.getOption("kr1");
        optChkKr2 = options.getOption("kr2");
        optChkKr3 = options.getOption("kr3");
        optChkKr4 = options.getOption("kr4");
        optChkKr5 = options.getOption("kr5");
        optChkKr6 = options.getOption("kr6");
        optChkKr7 = options.getOption("kr7");
        optKintFlag = options.getOption("interruptflag");
        optDetectionEdge = options.getOption("detectedge");
        optPriority = options.getOption("priority");
    }

    @Override
    protected void initKeyIntSettingUI() {
        // kr0 is bound without a null check, unlike kr1 to kr7, which are bound only when the
        // option source supplied them. Each check button is tied to its option's "check" item.
        new CheckButtonBindingItem(chkKr0, optChkKr0.getItem("check"));
        // Kr1
        if (optChkKr1 != null) {
            new CheckButtonBindingItem(chkKr1, optChkKr1.getItem("check"));
        }
        // Kr2
        if (optChkKr2 != null) {
            new CheckButtonBindingItem(chkKr2, optChkKr2.getItem("check"));
        }
        // Kr3
        if (optChkKr3 != null) {
            new CheckButtonBindingItem(chkKr3, optChkKr3.getItem("check"));
        }
        // kr4
        if (optChkKr4 != null) {
            new CheckButtonBindingItem(chkKr4, optChkKr4.getItem("check"));
        }
        // kr5
        if (optChkKr5 != null) {
            new CheckButtonBindingItem(chkKr5, optChkKr5.getItem("check"));
        }
        // kr6
        if (optChkKr6 != null) {
            new CheckButtonBindingItem(chkKr6, optChkKr6.getItem("check"));
        }
        // kr7
        if (optChkKr7 != null) {
            new CheckButtonBindingItem(chkKr7, optChkKr7.getItem("check"));
        }
        // Each combo is bound to its whole option, which carries that combo's choices.
        if (optKintFlag != null) {
            new ComboBindingOption(cmdKintFlag, optKintFlag);
        }
        if (optDetectionEdge != null) {
            new ComboBindingOption(cmdDetectionEdge, optDetectionEdge);
        }
        if (optPriority != null) {
            new ComboBindingOption(cmbPriority, optPriority);
        }
        // Each caption label is bound to the same option as the combo beside it.
        new LabelEnableBindingToOptionEnable(lblDetectionDdge, optDetectionEdge);
        new LabelEnableBindingToOptionEnable(lblKintFlag, optKintFlag);
        new LabelEnableBindingToOptionEnable(lblPriority, optPriority);
    }

}
