/*
 * Maps the operation mode setting to a conversion mode tag, continuous or one-shot.
 */
package com.velrator.cg.components.analog.ad.ip1.calculate.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.Option;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class ConversionModeCalculator extends AbstractTagValueCalculator {
	
	@Override
	public String getValue() {
		
		IAllocatableOptionSource optionSource = getTag()
				.getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		Option mode = (Option) optionSource
				.getOption("operationModeSetting");
		
		// Both continuous modes give the same tag. The one-shot select mode and every other id,
		// including "oneShotScanMode", give the one-shot tag.
		if ("continuousSelectMode".equals(mode.getSelection().getId())) {
			return "_00_AD_CONVMODE_CONSELECT" ;
		}else if ( "oneShotSelectMode".equals(mode.getSelection().getId())) {
			return "_20_AD_CONVMODE_ONESELECT" ;
		} else if ( "continuousScanMode".equals(mode.getSelection().getId())) {
			return "_00_AD_CONVMODE_CONSELECT";
		}else  {
			return "_20_AD_CONVMODE_ONESELECT";
		}
	
	}

}
