/*
 * Replaces the receive-side clock group of the UART settings panel with a three-column grid. The
 * first row holds a Baudrate label, an editable baud-rate combo and a bps unit label; the second
 * row holds an empty cell and a baud-error label spanning two columns.
 */
package com.velrator.cg.components.serial.sau.l13.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.serial.sau.ip1.MessagesIP1;
import com.velrator.cg.components.serial.sau.ip1.ui.UARTComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

public class L13UARTComposite extends UARTComposite {

	public L13UARTComposite(Composite parent, int style, Allocatable allocatable){
		super(parent, style, allocatable);
	}

	@Override
	protected void createGrpClockR() {
		Group grpClockR = new Group(revComposite, SWT.NONE);
		grpClockR.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpClockR.setText(MessagesIP1.uart_grpClock_R);
		grpClockR.setLayout(new GridLayout(3, false));

		GridData gd = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gd.widthHint = lblWidth * 2;

		lblBaudrateR = new Label(grpClockR, SWT.NONE);
		lblBaudrateR.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblBaudrateR.setText("Baudrate");
		// The second setLayoutData replaces the first, so the width-limited gd is what the layout
		// uses; the combo below follows the same pattern.
		lblBaudrateR.setLayoutData(gd);

		gd = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gd.widthHint = writableCmbWidth;

		// SWT.NONE rather than READ_ONLY lets the user type a baud rate that is not in the list.
		cmbBaudrateR = new Combo(grpClockR, SWT.NONE);
		cmbBaudrateR.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		cmbBaudrateR.setLayoutData(gd);

		gd = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gd.widthHint = cmbUnitWidth;
		gd.horizontalIndent = horizontalIndent;

		Label lblrecbps = new Label(grpClockR, SWT.NONE);
		lblrecbps.setText("(bps)");
		lblrecbps.setLayoutData(gd);

		// This empty label fills the first column, so the error label starts in column 2 and spans
		// the last two.
		new Label(grpClockR, SWT.NONE);

		gd = new GridData(SWT.FILL, SWT.FILL, false, false, 2, 1);
		gd.widthHint = lblWidth * 4;

		lblBaudErrR = new Label(grpClockR, SWT.NONE);
		lblBaudErrR.setForeground(Display.getCurrent().getSystemColor(36));
		lblBaudErrR.setText(MessagesIP1.uart_lblBaudErr_R);
		lblBaudErrR.setLayoutData(gd);
	}

}
