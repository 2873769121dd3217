/*
 * Builds the g13 key-return settings panel. KRComposite first creates every widget, and then this
 * class disposes the KRn checkboxes the package lacks, by the same pin-count rules G13KR uses to
 * mask the options.
 */
package com.velrator.cg.components.interrupt.key.g13.ui;

import com.velrator.cg.components.interrupt.key.ip1.ui.KRComposite;
import com.velrator.cg.core.service.platform.PlatformUtility;

import org.eclipse.swt.widgets.Composite;

public class G13KRComposite extends KRComposite{
	
	public G13KRComposite(Composite parent, int style) {
		super(parent, style);
	}
	
	@Override
	protected void initializeUI(){
		super.initializeUI();
		
		// The pin count is fetched from the project platform again for each test. At exactly 48
		// pins the labels lbl1 and lbl2 are kept, but they are disposed at every other count.
		if(PlatformUtility.getPlatform(getAllocatable().getProject()).getPinCount() == 48){
			chkKr6.dispose();
			chkKr7.dispose();
			chkKr8.dispose();
			chkKr9.dispose();
		}
		
		if(PlatformUtility.getPlatform(getAllocatable().getProject()).getPinCount() < 48){
			chkKr4.dispose();
			chkKr5.dispose();
			chkKr6.dispose();
			chkKr7.dispose();
			chkKr8.dispose();
			chkKr9.dispose();
			lbl1.dispose();
			lbl2.dispose();
		}
		
		if(PlatformUtility.getPlatform(getAllocatable().getProject()).getPinCount() > 48){
			chkKr8.dispose();
			chkKr9.dispose();
			lbl1.dispose();
			lbl2.dispose();
		}
		
	}
	
	}
