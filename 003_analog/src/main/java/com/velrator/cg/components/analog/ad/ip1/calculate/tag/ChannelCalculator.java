/*
 * Builds the input channel tag from the operation mode and the channel selection. In select modes
 * the channel number is taken from the end of the selection id, and in scan modes the id holds a
 * start and an end channel. Any other mode gives the tag for channel 0. The result is null when
 * the id does not end in digits as expected.
 */
package com.velrator.cg.components.analog.ad.ip1.calculate.tag;

import com.velrator.cg.components.analog.ad.utils.ADBranchUtility;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.Option;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

import java.util.concurrent.atomic.AtomicReference;

public class ChannelCalculator extends AbstractTagValueCalculator {

	private static final String UNDERLINE = "_";
	private static final String TAG_CHANNEL_STR = "_AD_INPUT_CHANNEL_";
	private static final int NUM2 = 2;
	private static final int NUM0 = 0;
	
	@Override
	public String getValue() {
		
		IAllocatableOptionSource optionSource = getTag()
				.getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		Option comboNode = (Option) optionSource
				.getOption("operationModeSetting");
		
		Option adchannelSeletion = (Option) optionSource
				.getOption("adChannelSelection");
		
		// An AtomicReference holds the result because the lambdas below cannot assign a local
		// variable.
		AtomicReference<String> tagValue = new AtomicReference<>(); 
		StringBuilder builder = new StringBuilder();
		
		if ("continuousSelectMode".equals(comboNode.getSelection().getId())
				|| "oneShotSelectMode".equals(comboNode.getSelection().getId())
				){
			// The temperature sensor and internal reference voltage choices have fixed tags and
			// skip the number parsing.
			if ("adChannelSelectionValueTemperature".equals(adchannelSeletion.getSelection().getId())){
					tagValue.set("_80_AD_INPUT_TEMPERSENSOR_0");
			}else if ("adChannelSelectionValueInternal".equals(adchannelSeletion.getSelection().getId())){
				tagValue.set("_81_AD_INPUT_INTERREFVOLT");
			}else {
				String tempAdChannelSeletionValue = adchannelSeletion.getSelection().getId();
				Boolean badChannelSeletionValue = false ;
				
				// The remainder after removing the prefix must be all digits; for
				// "adChannelSelectionValue5" it is "5".
				tempAdChannelSeletionValue = tempAdChannelSeletionValue.replaceAll("adChannelSelectionValue", "");
				badChannelSeletionValue = tempAdChannelSeletionValue.matches("\\d+");
				final String finalAdChannelSeletionValue = tempAdChannelSeletionValue ;
				// The first action builds the tag from the parsed number, and the second sets the
				// result to null. For "5" the tag is an underscore, then longToHexString(5, 2),
				// then "_AD_INPUT_CHANNEL_5".
				ADBranchUtility.trueOrFalse(badChannelSeletionValue).toDo(()->{
					int adChannelSeletionValue = Integer.parseInt(finalAdChannelSeletionValue);
					String hexAdChannelSeletionValue = longToHexString(adChannelSeletionValue, NUM2);
					builder.append(UNDERLINE).append(hexAdChannelSeletionValue).append(TAG_CHANNEL_STR).append(adChannelSeletionValue);
					tagValue.set( builder.toString());
				},()->tagValue.set(null));
			}
		}else if ("continuousScanMode"
				.equals(comboNode.getSelection().getId()) || "oneShotScanMode".equals(comboNode.getSelection().getId())) {
			String tempScanModeStartChannelName = adchannelSeletion.getSelection().getId();
			// This prefix ends in "s", so a select-mode id shape leaves a non-digit remainder here
			// and the result is null.
			tempScanModeStartChannelName = tempScanModeStartChannelName.replaceAll("adChannelSelectionValues", "");
			Boolean bscanModeStartChannelName = tempScanModeStartChannelName.matches("\\d+");
			
			final String finalScanModeStartChannelName = tempScanModeStartChannelName ;
			// the id holds start and end channel numbers as two halves of equal length
			ADBranchUtility.trueOrFalse(bscanModeStartChannelName).toDo(()->{
				// For "0307" the halves are "03" and "07", giving start 3 and end 7 and a tag
				// ending "_AD_INPUT_CHANNEL_3_7". With an odd length such as "123", the first half
				// is the shorter one: "1" and "23".
				String scanModeStartChannelName = finalScanModeStartChannelName.substring(NUM0, finalScanModeStartChannelName.length() / NUM2);
				String adc = finalScanModeStartChannelName.substring(finalScanModeStartChannelName.length() / NUM2, finalScanModeStartChannelName.length());
				int  start = Integer.parseInt(scanModeStartChannelName);
				int  end = Integer.parseInt(adc);
				String hexadchannelselectionvaluehigh = longToHexString(start, NUM2);
				builder.append(UNDERLINE).append(hexadchannelselectionvaluehigh).append(TAG_CHANNEL_STR).append(start).append(UNDERLINE).append(end) ;
				tagValue.set( builder.toString()); 
			},()->tagValue.set(null) );
			
		} else {
			// Modes other than the four select and scan modes use channel 0.
			String hexadchannelselectionvaluehigh = longToHexString(NUM0, NUM2);
			builder.append(UNDERLINE).append(hexadchannelselectionvaluehigh).append(TAG_CHANNEL_STR).append(NUM0);
			tagValue.set(builder.toString());
		}
		
		return tagValue.get();
	}

}
