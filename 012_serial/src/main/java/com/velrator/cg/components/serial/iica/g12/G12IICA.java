/*
 * Specializes the shared IICA component for the G12 group. It supplies the binding id and the
 * settings composite, and creates the Master or Slave function object on request. It also works
 * out the pior2 result from the device's group and pin count.
 */
package com.velrator.cg.components.serial.iica.g12;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.serial.iica.ip1.AbstractIICA;
import com.velrator.cg.core.service.platform.PlatformUtility;

public class G12IICA extends AbstractIICA {

	@Override
	protected String getBindingId() {
		return G12Constants.IICA_BINDING;
	}


	@Override
	protected ICompositeSource initializeComposite() {
		return new G12IICACompositeSource(this);
	}


	@Override
	public Allocatable createFunction(String functionId) {
		// Ids other than Master and Slave return null, so the caller gets no function for them.
		if ("Master".equals(functionId)) {
			return new G12SingleMaster();
		} else if ("Slave".equals(functionId)) {
			return new G12Slave();
		} 
		return null;
	}


	/*
	 * Returns "serial" when pior2 is "1", except on the 20-pin and 24-pin
	 * RL78G12 devices; otherwise null.
	 */
	@Override
	public String getpior2(String pior2Value) {
		// Example: group RL78G12 with 20 pins builds RL78G12_20pin, and a pior2 value of 1 still
		// yields null. With 30 pins the key is RL78G12_30pin, and the same value yields serial.
		int pinCount = PlatformUtility.getPlatform(getProject()).getPinCount();
		String group = PlatformUtility.getPlatform(getProject()).getGroup();
		String pin = group + "_" + pinCount + "pin";
		String result = null;
		 if ("1".equals(pior2Value)) {
             if(!pin.equals("RL78G12_20pin")
                     && !pin.equals("RL78G12_24pin")){
                 result = "serial";
             }
         } 
		return result;
	}


	@Override
	public String getpiorname() {
		return "pior2";
	}

}
