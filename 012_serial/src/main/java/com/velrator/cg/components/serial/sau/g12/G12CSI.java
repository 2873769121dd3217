/*
 * Sets the speed limits of a CSI function on one serial channel from the supply voltage and the
 * channel number, and supplies its binding id and settings composite. calculateBaudrateParams
 * reads the VDDValue input socket, picks a transfer-clock ceiling and a minimum k value, and
 * writes the same ceiling to both hardwaremaxspeed and maxBaudRate.
 */
package com.velrator.cg.components.serial.sau.g12;

import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.serial.sau.SAUUtility;
import com.velrator.cg.components.serial.sau.ip1.AbstractCSI;

public class G12CSI extends AbstractCSI{

	public G12CSI(final String channel , final String channelSelected , final String potentialChannels) {
		super(channel, channelSelected, potentialChannels);
	}

	@Override
	protected ICompositeSource initializeComposite() {
		return new G12CSICompositeSource(this);
	}

	@Override
	protected String getBindingId() {
		// Same string as G12Constants.CSI_BINDING, written here as a literal.
		return "com.velrator.cg.components.rl78.sau.g12.csi"; //$NON-NLS-1$
	}

	@Override
	public void calculateBaudrateParams() {
		final IAllocatableOptionSource optionSource = getAdapter(IAllocatableOptionSource.class);
		final double vddvalue = (double)optionSource.getInputSocket("VDDValue").getValue();
		final  String channelName=this.getChannel();
		// The channel name must be a decimal number, otherwise Integer.valueOf throws
		// NumberFormatException.
		final  int channelNumber= Integer.valueOf(channelName);
		// maximum transfer clock depends on the channel and the supply voltage
		double fkcymax=Double.MAX_VALUE;
		if(channelNumber==0) {
			if(vddvalue>=2.7) {
				fkcymax=1.2004801920768308E07;
			}
			minkvalue=0;
		}else {
			// Example: channel 1 at 2.5 V fails the 2.7 test and takes 4000000; below 1.8 V the
			// ceiling stays Double.MAX_VALUE.
			if(vddvalue>=2.7) {
				fkcymax=SAUUtility.castIntToDouble(5988023);
			}else if(vddvalue>=2.4) {
				fkcymax=SAUUtility.castIntToDouble(4000000);
			}else if(vddvalue>=1.8) {
				fkcymax=SAUUtility.castIntToDouble(2000000);
			}
			minkvalue=1;
		}

		this.hardwaremaxspeed=fkcymax;
		this.maxBaudRate=fkcymax;
	}





}
