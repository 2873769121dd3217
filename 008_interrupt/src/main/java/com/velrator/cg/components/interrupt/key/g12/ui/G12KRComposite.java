/*
 * Builds the G12 key interrupt panel on a five-column grid. A row of zero-height labels sets the
 * column widths, ten KR check boxes fill two rows, four spacer labels follow, and the flag,
 * detection edge and priority settings each take a label spanning two columns and a combo spanning
 * two. After the base setup, initializeUI trims the grid by the project's pin count: on 20 pins it
 * disposes KR6 to KR9, and on 24 pins it disposes the four spacer labels.
 */
package com.velrator.cg.components.interrupt.key.g12.ui;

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

/**
 * The Class G12KRComposite.
 * Provide a Graphic User Interface for the KR module G12.
 */
public class G12KRComposite extends KRComposite {
	
	/**
	 * Public constructor.
	 * 
	 * @param parent - The parent composite.
	 * @param style  - The SWT style of the composite.
	 */
	public G12KRComposite(Composite parent, int style) {
		super(parent, style);
	}
	
	/* (non-Javadoc)
	 * @see com.velrator.cg.components.interrupt.key.ip1.ui.KRComposite#initializeUI()
	 */
	@Override
	protected void initializeUI() {
		// Call super
		super.initializeUI();
		
		// Mask bit invalid option in case 20 pin package
		if(PlatformUtility.getPlatform(getAllocatable().getProject()).getPinCount() == 20){
			// Masked KR6
			chkKr6.dispose();
			// Masked KR7
			chkKr7.dispose();
			// Masked KR8
			chkKr8.dispose();
			// Masked KR9
			chkKr9.dispose();
				
		}
		// Label for 24pins package
		if(PlatformUtility.getPlatform(getAllocatable().getProject()).getPinCount() == 24){
			// Both checks read the pin count again, and only one of them can match. On 20 pins the
			// spacers stay and fill the four cells left empty by KR6 to KR9, so the third row
			// stays complete. On 24 pins all ten boxes remain, and dropping the spacers lets the
			// settings rows follow the KR rows directly. Any other pin count keeps both the boxes
			// and the spacers.
			lbl1.dispose();
			lbl2.dispose();
			lbl3.dispose();
			lbl4.dispose();
		}
		
	}
	
	/* (non-Javadoc)
	 * @see com.velrator.cg.components.interrupt.key.ip1.ui.KRComposite#prepareGrpKeyInterruptSetting()
	 */
	@Override
	protected void prepareGrpKeyInterruptSetting() {
		// Group Key interrupt setting
		grpKeyInterruptSetting = new Group(this, SWT.NONE);
        grpKeyInterruptSetting.setText(Messages.KeyInterruptSetting);
        // Every row below is counted against these five columns.
        grpKeyInterruptSetting.setLayout(new GridLayout(5, false));
        grpKeyInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
                false, 1, 1));
		
        // These five labels have zero height and half a label width each, so they form an
        // invisible first row that sets a minimum width for every column; only the first two are
        // indented by 10 pixels.
        Label label0  = new Label(grpKeyInterruptSetting, lblWidth);
		GridData gdlb0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlb0.widthHint = lblWidth / 2;
		gdlb0.heightHint = 0;
		gdlb0.horizontalIndent = 10;
		label0.setLayoutData(gdlb0);
		
		Label label1  = new Label(grpKeyInterruptSetting, lblWidth);
		GridData gdlb1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlb1.widthHint = lblWidth / 2;
		gdlb1.heightHint = 0;
		gdlb1.horizontalIndent = 10;
		label1.setLayoutData(gdlb1);
		
		Label label2  = new Label(grpKeyInterruptSetting, lblWidth);
		GridData gdlb2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlb2.widthHint = lblWidth / 2;
		gdlb2.heightHint = 0;
		label2.setLayoutData(gdlb2);
		
		Label label3  = new Label(grpKeyInterruptSetting, lblWidth);
		GridData gdlb3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlb3.widthHint = lblWidth / 2;
		gdlb3.heightHint = 0;		
		label3.setLayoutData(gdlb3);
		
		Label label4  = new Label(grpKeyInterruptSetting, lblWidth);
		GridData gdlb4 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlb4.widthHint = lblWidth / 2;
		gdlb4.heightHint = 0;
		label4.setLayoutData(gdlb4);
		
		// KR0 to KR4 fill the second row and KR5 to KR9 fill the third. KR6 to KR9 are therefore
		// the last four cells of a row, so disposing them on 20 pins leaves KR0 to KR5 in place.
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
		
		// With a full row of KR boxes above them, these four empty labels fill four cells of the
		// next row and leave one cell free.
		lbl1 = new Label(grpKeyInterruptSetting, SWT.NONE);
		lbl2 = new Label(grpKeyInterruptSetting, SWT.NONE);
		lbl3 = new Label(grpKeyInterruptSetting, SWT.NONE);
		lbl4 = new Label(grpKeyInterruptSetting, SWT.NONE);
		
		lblKintFlag = new Label(grpKeyInterruptSetting, SWT.NONE);		
        lblKintFlag.setText(Messages.KeyInterruptFlag);
		// The two-column label and its two-column combo use four of the five cells. The next
		// two-column label does not fit in the one remaining cell, so it wraps, and each setting
		// ends up on its own row.
		GridData lblKint = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        lblKint.widthHint = lblWidth;
        lblKintFlag.setLayoutData(lblKint);
		cmdKintFlag  = new Combo(grpKeyInterruptSetting, SWT.READ_ONLY);
		GridData cmbKint = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		// The combo spans two columns but is only given half a label width, the same hint each
		// header column gets.
		cmbKint.widthHint = lblWidth/2;
		cmdKintFlag.setLayoutData(cmbKint);
		
		lblDetectionDdge = new Label(grpKeyInterruptSetting, SWT.NONE);
		lblDetectionDdge.setText(Messages.DetectionEdge);
		GridData lblDetection = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		lblDetection.widthHint = lblWidth;
        lblDetectionDdge.setLayoutData(lblDetection);
		cmdDetectionEdge  = new Combo(grpKeyInterruptSetting, SWT.READ_ONLY);
		GridData cmbDet= new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		cmbDet.widthHint = lblWidth/2;
		cmdDetectionEdge.setLayoutData(cmbDet);
		

		// Priority uses the same two-column label and two-column combo pattern as the flag and
		// detection edge settings.
		lblPriority = new Label(grpKeyInterruptSetting, SWT.NONE);
        lblPriority.setText(Messages.Priority);
        GridData lblPri= new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        lblPri.widthHint = lblWidth;
        lblPriority.setLayoutData(lblPri);
        
		cmbPriority  = new Combo(grpKeyInterruptSetting, SWT.READ_ONLY);
		GridData cmbpri = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		cmbpri.widthHint = lblWidth/2;
		cmbPriority.setLayoutData(cmbpri);
	}
}
