/*
 * Builds the outer settings panel: a one-column grid holding a single group that stretches
 * horizontally. Child composites reach that group through getOutputSettingGrp and place their rows
 * of widgets in it. Its lifecycle hooks do nothing.
 */
package com.velrator.cg.components.elc.ip1.ui;

import com.velrator.cg.components.codegenerator.composite.AbstractComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

public class ELCComposite extends AbstractComposite
{
	protected Group grpOutputSetting;
	public Group getOutputSettingGrp() { return grpOutputSetting; }

	public ELCComposite(Composite parent, int style)
	{
		super(parent, style);

		GC gc = new GC(parent);
		gc.dispose();
		
		setLayout(new GridLayout(1, false));
		
		grpOutputSetting = new Group(this, SWT.NONE);
		grpOutputSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpOutputSetting.setText(Messages.grpOutputSetting);
		// Three columns fit the checkbox, label and combo row that ELSELRComposite adds to this
		// group.
		GridLayout gdgrpOperMdSetting = new GridLayout(3, false);
		grpOutputSetting.setLayout(gdgrpOperMdSetting);
	}

	@Override protected void initializeOption() { }
	@Override protected void initializeUI() { }
	@Override protected void deinitializeOption() {  }
	@Override protected void deinitializeUI() { }

}
