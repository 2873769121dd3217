/*
 * Returns the ISCVL3 input-effective tag value when L12Utility reports a pin named VL3 for this
 * allocatable, and null otherwise.
 */
package com.velrator.cg.components.port.l12.caculator;

import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.port.l12.L12Utility;

//タグ要素<ISCVL3>でREGISCVL3の設定
//GUIのVL3ピンが使われているかを判定
public class REGISCVL3Caculator extends AbstractTagValueCalculator {
	
	@Override
	public String getValue() {
		String result = null;
		if (L12Utility.getPinExist(this.getTag().getPeers().getAllocatalbe(), "VL3")) {
			result = "_02_ISCVL3_INPUT_EFFECTIVE";
		}
		return result;
	}
	
}
