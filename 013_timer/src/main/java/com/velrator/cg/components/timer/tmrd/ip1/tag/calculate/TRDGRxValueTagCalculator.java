/*
 * Produces the initial-value text for one of four general registers, chosen by the tag's own id.
 * It reads a numeric item from the matching option and formats it through the inherited hex
 * helper. The tags for C and D first check a function option. When C is set as buffer of A, or D
 * as buffer of B, the value of A or B is emitted instead.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IDynamicItem;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

/**
 * This class supports to calculate the TRDGRxValue_element
 *
 */
public class TRDGRxValueTagCalculator extends AbstractTagValueCalculator{

	/**
	 * Constructor
	 */
	public TRDGRxValueTagCalculator(){
		super();
	}

	/**
	 * This method supports to show the initial value of TRDGRxValue_tag.
	 * @return		String		Hexadecimal value of TRDGRxValue_tag.
	 */
	public String getValue(){
		
		// Only item1 is used after the branches. The option locals just hold whichever option a
		// branch reads.
		IOption 	trdGRA;
		IOption 	trdGRB;
		IOption 	trdGRC;
		IOption 	trdGRD;
		IOption 	trdGRC_FunSetting;
		IOption 	trdGRD_FunSetting;
		IItem 		item1;

		IAllocatableOptionSource optionSource  = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		// Any id other than the three listed, not only a D tag, takes the final branch.
		String tagID = getTag().getId();
		if(tagID.equals("TRDGRAvalue")) {
			trdGRA = optionSource.getOption("TRDGRAValue");
			item1 = trdGRA.getItem("TRDGRAValueText");
		}
		else if(tagID.equals("TRDGRBvalue")) {
			trdGRB = optionSource.getOption("TRDGRBValue");
			item1 = trdGRB.getItem("TRDGRBValueText");
		}
		else if(tagID.equals("TRDGRCvalue")) {
			trdGRC_FunSetting = optionSource.getOption("TRDGRCFunction");
			// Example: tag TRDGRCvalue with TRDGRCFunction set to BufferOfTRDGRA reads
			// TRDGRAValueText instead of TRDGRCValueText.
			if(trdGRC_FunSetting.getSelection().getId().equals("BufferOfTRDGRA") ){
				trdGRA = optionSource.getOption("TRDGRAValue");
				item1 = trdGRA.getItem("TRDGRAValueText");
			}
			else {
				trdGRC = optionSource.getOption("TRDGRCValue");
				item1 = trdGRC.getItem("TRDGRCValueText");
			}
			
		}
		else{
			trdGRD_FunSetting = optionSource.getOption("TRDGRDFunction");
			if(trdGRD_FunSetting.getSelection().getId().equals("BufferOfTRDGRB")) {
				trdGRB = optionSource.getOption("TRDGRBValue");
				item1 = trdGRB.getItem("TRDGRBValueText");
			}
			else {
				trdGRD = optionSource.getOption("TRDGRDValue");
				item1 = trdGRD.getItem("TRDGRDValueText");
			}
			
		}
		// The cast needs the value-text item to be an IDynamicItem. Any other item type throws
		// ClassCastException here.
		IDynamicItem trdGRjValue = (IDynamicItem) item1;
		long value = trdGRjValue.getValue();
		// The second argument, 4, is the width handed to the longToHexString helper inherited from
		// AbstractTagValueCalculator.
		return longToHexString(value, 4);
	}
}
