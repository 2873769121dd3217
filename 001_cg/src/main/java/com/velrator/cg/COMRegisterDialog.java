/*
 * Shows an information dialog with a single OK button and, under the message, a wrapping hyperlink
 * whose text is the string given to Open. Activating the link runs COMRegister.registerCg and logs
 * any exception it throws. COMRegister.GetCGStarted opens it with the CGRegister.exe path from
 * LocationHelp.
 */
package com.velrator.cg;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.events.IHyperlinkListener;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Hyperlink;

/**
 * Popup a dialog when CodeGenerator is not registered
 */
public class COMRegisterDialog extends MessageDialog
{

	String compath = "";
	static String msg = com.velrator.cg.messageproperties.Messages.COMRegisterDialog_Message;
	public COMRegisterDialog(Shell parentShell,String compath)
	{
		// The body text is always the static msg field. Open's parameter of the same name reaches
		// only the compath field and becomes the link text.
		super(parentShell, com.velrator.cg.messageproperties.Messages.COMRegisterDialog_Titile, null, msg, MessageDialog.INFORMATION, new String[] { IDialogConstants.OK_LABEL }, 0);
		this.compath = compath;
	}
	
	@Override
	protected Control createMessageArea(Composite composite)
	{
		return super.createMessageArea(composite);	
	}
	
	@Override
	protected Control createCustomArea(Composite parent)
	{
		FormToolkit toolkit = new FormToolkit(parent.getDisplay());
		// The link shows compath as it is, for example the full CGRegister.exe path, so long paths
		// rely on SWT.WRAP and the width hint below.
		Hyperlink link = toolkit.createHyperlink(parent, compath, SWT.WRAP);
		GridData data = new GridData();
	    link.setLayoutData(data);
	    data.horizontalIndent = 45;
	    data.heightHint = 100;
	    data.widthHint = 445;
	    
	    link.setBackground(parent.getBackground());
	    link.addHyperlinkListener(new IHyperlinkListener()
		{
			@Override
			public void linkEntered(HyperlinkEvent e) {
								
			}

			@Override
			public void linkExited(HyperlinkEvent e) {
				
			}

			@Override
			public void linkActivated(HyperlinkEvent e) {
				try
				{
					// registerCg waits for CGRegister.exe to exit before returning, so this
					// listener blocks until then. The success or failure message is posted with
					// asyncExec and shows up afterwards.
					COMRegister.registerCg();
				}
				catch (Exception exp)
				{
					CodeGeneratorPluginManager.logException("Fail to register CodeGenerator from dialog", exp);
				}
			}
		});
		return link;
	}
	
	public static void Open(Shell parentShell, String msg)
	{
		COMRegisterDialog d = new COMRegisterDialog(parentShell,msg);
	    d.open();	
	}
}
