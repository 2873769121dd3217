/*
 * Builds the g14 key-return settings panel. It lets KRComposite create all widgets and then
 * disposes the KRn checkboxes that G14KR masks at the current pin count, so the panel and the
 * option source agree.
 */
package com.velrator.cg.components.interrupt.key.g14.ui;

import com.velrator.cg.components.interrupt.key.ip1.ui.KRComposite;
import com.velrator.cg.core.service.platform.PlatformUtility;

import org.eclipse.swt.widgets.Composite;

public class G14KRComposite extends KRComposite{
	
	public G14KRComposite(Composite parent, int style) {
		super(parent, style);
	}
	
	@Override
	protected void initializeUI(){
		super.initializeUI();
		
		// The pin count is re-read from the platform for each test. The labels lbl1 and lbl2
		// survive only when the count is exactly 48, while the checkboxes follow the G14KR
		// masking.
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
