/*
 * The G14 pulse output composite. It first builds the shared output controls through the
 * superclass, then looks up the project's platform through the allocatable and removes a control
 * depending on the pin count.
 */
package com.velrator.cg.components.timer.tmrj.g14.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.timer.tmrj.ip1.ui.OutputComposite;
import com.velrator.cg.core.service.platform.IPlatform;
import com.velrator.cg.core.service.platform.PlatformUtility;

import org.eclipse.swt.widgets.Composite;

public class G14OutputComposite extends OutputComposite{

	public G14OutputComposite(Composite parent, int style,Allocatable allocatable) {
		super(parent, style);
		IPlatform plat = PlatformUtility.getPlatform(allocatable.getProject());
		int pinCount = plat.getPinCount();
		// On 30, 32 or 36 pin devices the inherited fsub control is disposed after super has
		// created it, while other pin counts keep the control.
		if(pinCount == 30 || pinCount == 32 || pinCount ==36){
			this.fsub.dispose();
		}
	}
}
