/*
 * Single-master function for G14: supplies its binding id and composite, and getTransferClockValue
 * picks an upper limit from the operation mode, fCLK and two VDD input sockets.
 */
package com.velrator.cg.components.serial.iica.g14;

import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.serial.iica.ip1.AbstractSingleMaster;

public class G14SingleMaster extends AbstractSingleMaster {

	@Override
	protected ICompositeSource initializeComposite() {
		return new G14SingleMasterCompositeSource(this);
	}
	@Override
	protected String getBindingId() {
		return G14Constants.SINGLEMASTER_BINDING;
	}
	
	public double getTransferClockValue() {
		//如果fclk以频率为单位，需要修改fclk的单位为mhz
		double flimit=100000;
		IAllocatableOptionSource optionSource=getAdapter(IAllocatableOptionSource.class);
		IInputSocket vddMin=optionSource.getInputSocket("VDD_MIN");
		IInputSocket vddValue=optionSource.getInputSocket("VDDValue");
		IInputSocket inputClock= optionSource.getInputSocket("fCLK");
		// Unboxing casts: a null socket value throws NullPointerException, and a non-Double value
		// throws ClassCastException.
		double tempClock = (Double) inputClock.getValue();
		double vddmin=(Double)vddMin.getValue();
		double vddvalue=(Double)vddValue.getValue();
		// Standard mode, or a mode that is neither standard nor fastMode, keeps 100000.
		if(optionSource.getOption("operationMode").isActive("standard"))
		{
			flimit=100000;
		}
		else if (optionSource.getOption("operationMode").isActive("fastMode"))
		{
			// In fastMode, vddmin 3.0, fCLK 12 and VDD 2.5 give 1000000; vddmin 2.0 with fCLK 8
			// gives 400000; vddmin 1.5 matches neither test and keeps 100000.
			if(vddmin>=2.7&&tempClock >= 10 && vddvalue >= 2.4)
			{
				flimit=1000000;
			}
			else if(vddmin>=1.8&&tempClock >= 3.5)
			{
				flimit=400000;
			}
		}	
		return flimit;
	}

}
