/*
 * Configures the key-return interrupt for the g14 family in the same way as the g13 class: it
 * supplies the g14 panel and binding id and masks KRn options by the pin count.
 * AbstractKR.initializeOptions fills pinCount from the project platform before delegating to the
 * superclass, and this class only reads that field.
 */
package com.velrator.cg.components.interrupt.key.g14;

import static com.velrator.cg.components.interrupt.key.ip1.KRConstants.*;

import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.Option;
import com.velrator.cg.components.interrupt.key.g14.ui.G14KRCompositeSource;
import com.velrator.cg.components.interrupt.key.ip1.AbstractKR;

public class G14KR  extends AbstractKR{
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new G14KRCompositeSource(this);
	}

	/**
	 * Same string as KRConstants.KEY_G14BINDING, written out here as a literal.
	 */
	protected String getBindingId() {
		return "com.velrator.cg.components.rl78.key.g14";
	}
	
	/**
	 * The interrupt-flag and detect-edge options are masked at every pin count. Only one of the
	 * three branches below can match. For example, 100 pins leaves KR0 to KR7, 48 pins leaves KR0
	 * to KR5, and 30 pins leaves KR0 to KR3.
	 */
	protected void initializeOptionSource(AllocatableOptionSource optionSource){
		optionSource.getOption(OPT_KINTFLAG).setMasked(true);
		optionSource.getOption(OPT_DETECTEDGE).setMasked(true);
		// mask the key inputs the device does not have at this pin count
		if(pinCount == 48){
			Option optChkKR6=optionSource.getOption(OPT_KR6);
			optChkKR6.setMasked(true); 
			Option optChkKR7=optionSource.getOption(OPT_KR7);
			optChkKR7.setMasked(true); 
			Option optChkKR8=optionSource.getOption(OPT_KR8);
			optChkKR8.setMasked(true); 
			Option optChkKR9=optionSource.getOption(OPT_KR9);
			optChkKR9.setMasked(true); 
		}
		
		if(pinCount < 48){
			Option optChkKR4=optionSource.getOption(OPT_KR4);
			optChkKR4.setMasked(true); 
			Option optChkKR5=optionSource.getOption(OPT_KR5);
			optChkKR5.setMasked(true); 
			Option optChkKR6=optionSource.getOption(OPT_KR6);
			optChkKR6.setMasked(true); 
			Option optChkKR7=optionSource.getOption(OPT_KR7);
			optChkKR7.setMasked(true); 
			Option optChkKR8=optionSource.getOption(OPT_KR8);
			optChkKR8.setMasked(true); 
			Option optChkKR9=optionSource.getOption(OPT_KR9);
			optChkKR9.setMasked(true); 
			}
		if(pinCount > 48){
			Option optChkKR8=optionSource.getOption(OPT_KR8);
			optChkKR8.setMasked(true); 
			Option optChkKR9=optionSource.getOption(OPT_KR9);
			optChkKR9.setMasked(true); 
		}
		
		
		
	}
	
}
