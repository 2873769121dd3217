/*
 * Adds one row of controls (a checkbox, a label and a read-only combo) to the output-setting group
 * of an enclosing ELCComposite instead of to itself. The constructor only creates and sizes these
 * widgets. initializeUI then binds the checkbox to the "enable" item of the "Used" option, and
 * both the label's enabled state and the combo to the "SrcEvt" option.
 */
package com.velrator.cg.components.elc.ip1.ui;

import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.cg.components.codegenerator.composite.ComboBindingOption;
import com.velrator.cg.components.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;

import java.util.Locale;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

public class ELSELRComposite extends AbstractComposite {

	protected Group grpOutputSetting;
	protected Button btnUsed;
	protected Label lblEventSource;
	protected Combo cmbEventSource;

	protected int firstColWidth;
	protected int cmbWidth = 0;

	public ELSELRComposite(Composite parent, int style) {
		super(parent, style);

		// Scale widths by the rendered size of a reference text for the current locale
		GC gc = new GC(parent);
		boolean isJa = Locale.getDefault().getLanguage().equals(new Locale("ja").getLanguage());
		// Divides the pixel width of the reference text by 60 for Japanese and by 61 otherwise;
		// for example, a width of 122 px outside Japanese gives 2.0, so cmbWidth is ceil(12.0) =
		// 12.
		double zoomFactor = (double) gc.textExtent(Messages.lengthUnit).x / (isJa ? 60 : 61);
		cmbWidth = (int) Math.ceil(zoomFactor * 6);
		gc.dispose();

		// With cmbWidth 12 this gives an 840 px width hint, which the checkbox and the combo both
		// use.
		firstColWidth = cmbWidth * 70;

		// The parent must be an ELCComposite, or this cast throws ClassCastException. The controls
		// below go into its three-column group, so the order in which they are created sets their
		// column order.
		grpOutputSetting = ((ELCComposite) parent).getOutputSettingGrp();

		btnUsed = new Button(grpOutputSetting, SWT.CHECK);
		GridData gdbtnUsed = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdbtnUsed.widthHint = firstColWidth;
		btnUsed.setLayoutData(gdbtnUsed);

		lblEventSource = new Label(grpOutputSetting, SWT.NONE);
		GridData gdlblEventSource = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		lblEventSource.setLayoutData(gdlblEventSource);
		lblEventSource.setText(Messages.lblEventSource);

		cmbEventSource = new Combo(grpOutputSetting, SWT.READ_ONLY);
		GridData gdcmbEventSource = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcmbEventSource.horizontalIndent = 10;
		gdcmbEventSource.widthHint = firstColWidth;
		cmbEventSource.setLayoutData(gdcmbEventSource);

	}

	@Override
	protected void initializeUI() {

		IAllocatableOptionSource options =
				getAllocatable().getAdapter(IAllocatableOptionSource.class);

		new CheckButtonBindingItem(
				 btnUsed,
				 options.getOption("Used").getItem("enable"));
		new LabelEnableBindingToOptionEnable(
				lblEventSource,
				options.getOption("SrcEvt"));
		new ComboBindingOption(
				cmbEventSource,
				options.getOption("SrcEvt"));
	}

	@Override protected void initializeOption() { }
	@Override protected void deinitializeOption() {  }
	@Override protected void deinitializeUI() { }

}
