/*
 * Configures the key-return interrupt for the g13 family by supplying the g13 settings panel, a
 * binding id and a pin-count rule that masks KRn inputs. AbstractKR.initializeOptions stores the
 * platform pin count in pinCount before it calls the superclass to build the options, and this
 * class only reads that field.
 */
package com.velrator.cg.components.interrupt.key.g13;

import static com.velrator.cg.components.interrupt.key.ip1.KRConstants.*;

import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.Option;
import com.velrator.cg.components.interrupt.key.g13.ui.G13KRCompositeSource;
import com.velrator.cg.components.interrupt.key.ip1.AbstractKR;

public class G13KR  extends AbstractKR{
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new G13KRCompositeSource(this);
	}

	/**
	 * Same string as KRConstants.KEY_G13BINDING, written out here as a literal.
	 */
	protected String getBindingId() {
		return "com.velrator.cg.components.rl78.key.g13";
	}
	
	/**
	 * The interrupt-flag and detect-edge options are masked at every pin count. The three
	 * pin-count branches below exclude each other, so exactly one of them runs. For example, 64
	 * pins leaves KR0 to KR7, 48 pins leaves KR0 to KR5, and 32 pins leaves KR0 to KR3.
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
