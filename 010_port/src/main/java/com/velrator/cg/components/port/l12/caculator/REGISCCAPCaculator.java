/*
 * Returns the ISCCAP input-effective tag value when L12Utility reports a pin named CAP for this
 * allocatable, and null otherwise.
 */
package com.velrator.cg.components.port.l12.caculator;

import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.port.l12.L12Utility;

// タグ要素<ISCCAP>でREGISCCAPの設定
// GUIのCAPピンが使われているかを判定
public class REGISCCAPCaculator extends AbstractTagValueCalculator {
	
	@Override
	public String getValue() {
		String result = null;
		if (L12Utility.getPinExist(this.getTag().getPeers().getAllocatalbe(), "CAP")) {
			result = "_01_ISCCAP_INPUT_EFFECTIVE";
		}
		return result;
	}
	
}
