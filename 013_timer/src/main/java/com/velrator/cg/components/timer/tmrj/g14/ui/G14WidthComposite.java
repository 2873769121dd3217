/*
 * The G14 pulse width composite. It builds the shared width controls, then reads the platform pin
 * count through the allocatable's project and removes a control on some packages.
 */
package com.velrator.cg.components.timer.tmrj.g14.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.timer.tmrj.ip1.ui.WidthComposite;
import com.velrator.cg.core.service.platform.IPlatform;
import com.velrator.cg.core.service.platform.PlatformUtility;

import org.eclipse.swt.widgets.Composite;

public class G14WidthComposite extends WidthComposite {

	public G14WidthComposite(Composite parent, int style,Allocatable allocatable) {
		super(parent, style);
		IPlatform plat = PlatformUtility.getPlatform(allocatable.getProject());
		int pinCount = plat.getPinCount();
		// On 30, 32 or 36 pin devices the inherited fsub control is disposed after super has built
		// it, while other pin counts keep it.
		if(pinCount == 30 || pinCount == 32 || pinCount ==36){
			this.fsub.dispose();
		}
	}

}
