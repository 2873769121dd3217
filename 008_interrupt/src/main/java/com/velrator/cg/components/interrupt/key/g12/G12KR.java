/*
 * Configures the G12 key interrupt component. It returns the G12 binding id, supplies a
 * G12KRCompositeSource for its panel, and adjusts the option source to the package's pin count.
 */
package com.velrator.cg.components.interrupt.key.g12;

import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.Option;
import com.velrator.cg.components.interrupt.key.g12.ui.G12KRCompositeSource;
import com.velrator.cg.components.interrupt.key.ip1.AbstractKR;

public class G12KR extends AbstractKR {

	@Override
	protected AbstractCompositeSource initializeComposite() {
        // The panel built through this source is G12KRComposite, which also removes the KR6 to KR9
        // boxes on 20 pins.
        return new G12KRCompositeSource(this);
	}
	
	/* (non-Javadoc)
	 * @see com.velrator.cg.components.codegenerator.component.AbstractAllocator#getBindingId()
	 */
	protected String getBindingId() {
		return "com.velrator.cg.components.rl78.key.g12"; //$NON-NLS-1$
	}
	
	/* (non-Javadoc)
	 * @see com.velrator.cg.components.codegenerator.allocatable.AbstractAllocatable#initializeOptionSource(com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource)
	 */
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// Mask bit invalid option in case 20 pin package
		if(pinCount == 20){
			// On the 20 pin package the kr6 to kr9 options are masked, leaving kr0 to kr5 usable;
			// for any other pin count this method masks nothing.
			Option optChkKR6 = optionSource.getOption("kr6"); //$NON-NLS-1$
			optChkKR6.setMasked(true);
				
			Option optChkKR7 = optionSource.getOption("kr7"); //$NON-NLS-1$
			optChkKR7.setMasked(true);
				
			Option optChkKR8 = optionSource.getOption("kr8"); //$NON-NLS-1$
			optChkKR8.setMasked(true);
				
			Option optChkKR9 = optionSource.getOption("kr9"); //$NON-NLS-1$
			optChkKR9.setMasked(true);
		}
    }

}
