/*
 * The G14 timer mode composite. It builds the shared timer controls through the superclass, then
 * uses the allocatable's project to find the platform pin count and removes the fSUB control on
 * smaller packages.
 */
package com.velrator.cg.components.timer.tmrj.g14.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.timer.tmrj.ip1.ui.TimerComposite;
import com.velrator.cg.core.service.platform.IPlatform;
import com.velrator.cg.core.service.platform.PlatformUtility;

import org.eclipse.swt.widgets.Composite;

/**
 * G14 timer mode composite
 *
 */
public class G14TimerComposite extends TimerComposite {

	/**
	 * public constructor
	 * @param parent
	 * @param style
	 * @param allocatable
	 */
	public G14TimerComposite(Composite parent, int style,Allocatable allocatable) {
		super(parent, style);
		IPlatform plat = PlatformUtility.getPlatform(allocatable.getProject());
		int pinCount = plat.getPinCount();
		// On 30, 32 or 36 pin devices the inherited fsub control is disposed once super has
		// created it, while any other pin count keeps the control.
		if(pinCount == 30 || pinCount == 32 || pinCount ==36){
			this.fsub.dispose();
		}
	}

}
