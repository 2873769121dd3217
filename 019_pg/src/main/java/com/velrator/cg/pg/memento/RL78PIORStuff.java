/*
 * Copies PIOR register values from the VAR node of the project memento into general/piorsetting
 * under root, one pior node per value found. Indices 0 through 29 are probed. Each PIOR<n>Value
 * child that is present adds its Text as the value of a pior node, whose id is formatted by
 * integerToString.
 */
package com.velrator.cg.pg.memento;

import com.velrator.cg.core.service.platform.IPlatform;
import com.velrator.cg.core.service.platform.IPlatformService;
import com.velrator.cg.core.service.project.CGPMemento;
import com.velrator.cg.core.service.serialize.Memento;
import com.velrator.cg.core.utility.ServiceReader;

import java.util.Map;

public class RL78PIORStuff implements IMementoStuff {

	@Override
	public void fillMemento(Memento root, String toolchainId, String deviceId,
			Map<String, String> properties, CGPMemento cgpMemento) {
		// A null project memento leaves root unchanged.
		if (cgpMemento == null)
		{
			return;
		}
		
		Memento general = root.getChild("general");
		if (general == null)
		{
			general = new Memento("general");
			general.putString("version", "1.0.0.0");
			root.putChild(general);
		}
		
		Memento piorSettingMemento = new Memento("piorsetting");
		general.putChild(piorSettingMemento);
		
		Memento  ap3VarMemento = cgpMemento.getMemento().getChild("VAR");			
		Memento ap3PIORValue;
		// Look up PIOR0Value .. PIOR29Value in the VAR node.
		for (int i = 0; i < 30; i++) {
			ap3PIORValue = ap3VarMemento.getChild("PIOR#nValue".replace("#n", String.valueOf(i)));
			// Missing indices are skipped, so piorsetting holds only the values that exist and its
			// numbering can have gaps.
			if(ap3PIORValue != null){
				Memento piorMemento = new Memento("pior", "pior"+integerToString(i,2,deviceId));
				piorMemento.putString("value", ap3PIORValue.getString("Text"));
				piorSettingMemento.putChild(piorMemento);
			}
		}
	}
	
	// Zero-pads the index to the given length for the RL78G14 group only.
	private final String integerToString(final int intValue,final int   length,final String deviceId){
		// The platform service is queried on every call. For example, with length 2, index 3
		// becomes pior03 on the RL78G14 group and pior3 otherwise, while index 12 is pior12 either
		// way.
		ServiceReader<IPlatformService, Boolean> moreThanOneRegister = new ServiceReader<IPlatformService, Boolean>(IPlatformService.class) {
			@Override
			protected Boolean operation(IPlatformService service) {
				Boolean isSample = false;  
				IPlatform platform = service.getPlatform(deviceId);
				if("RL78G14".equals(platform.getGroup())){
					isSample = true;
				}
			    return isSample;
			}
		};
		Boolean isMoreThanOneRegister = moreThanOneRegister.run();
		if (isMoreThanOneRegister) {
			return String.format("%0"+length+"d", intValue);
		}else{
			return String.valueOf(intValue);
		}
	}
}
