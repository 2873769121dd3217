/*
 * Root G14 IICA allocatable: supplies its binding id and settings composite, creates the matching
 * function object on request, and reports "pior02" where G13IICA reports "pior2".
 */
package com.velrator.cg.components.serial.iica.g14;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.serial.iica.ip1.AbstractIICA;

public class G14IICA extends AbstractIICA {
	@Override
	protected String getBindingId() {
		return G14Constants.IICA_BINDING;
	}
	@Override
	protected ICompositeSource initializeComposite() {
		return new G14IICACompositeSource(this);
	}
	@Override
	public Allocatable createFunction(String functionId) {
		// Exact, case-sensitive match; a null or unknown id returns null.
		if("Master".equals(functionId)){
			return new G14SingleMaster();
		}else if("Slave".equals(functionId)){
			return new G14Slave();
		}
		return null;
	}
	@Override
	public String getpior2(String pior2Value) {
		String result = null;
		// Only "1" yields "serial"; any other value, including null, returns null.
		if("1".equals(pior2Value)){
			result = "serial";
		}
		return result;
	}
	@Override
	public String getpiorname() {
		return "pior02";
	}

}
