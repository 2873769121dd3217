/*
 * Returns the tag value held in the AD's tag map under this tag's key.
 */
package com.velrator.cg.components.analog.ad.ip1.calculate.tag;

import com.velrator.cg.components.analog.ad.ip1.AbstractAD;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Map;

public class SuperTagCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		AbstractAD abstractAD = (AbstractAD)getTag().getPeers().getAllocatalbe();
		Map<String,String> tagMap = abstractAD.getTagMap();
		// A key with no entry gives "-1".
		if(tagMap.containsKey(getTag().getKey())){
			return tagMap.get(getTag().getKey());
		}
		return "-1";
		
	}
}
