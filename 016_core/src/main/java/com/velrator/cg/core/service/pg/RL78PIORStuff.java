/*
 * Copies PIOR0Value through PIOR29Value from the CGP memento's VAR child into pior nodes under
 * general/piorsetting, keeping each Text as the value. The pior node name is padded to two digits
 * when the platform service reports the device's group as RL78G14.
 */
package com.velrator.cg.core.service.pg;

import com.velrator.cg.core.service.platform.IPlatform;
import com.velrator.cg.core.service.platform.IPlatformService;
import com.velrator.cg.core.service.project.CGPMemento;
import com.velrator.cg.core.service.serialize.Memento;
import com.velrator.cg.core.utility.ServiceReader;

import java.util.Map;

public class RL78PIORStuff implements IMementoStuff {

	@Override
	public void fillMemento(Memento root, String toolchainId, String deviceName, Map<String, String> properties,
			CGPMemento cgpMemento) {
		if (cgpMemento == null) {
			return;
		}
		Memento general = root.getChild("general");

		if (general == null) {
			general = new Memento("general");
			general.putString("version", "1.0.0.0");
			root.putChild(general);
		}

		Memento piorSettingMemento = new Memento("piorsetting");
		general.putChild(piorSettingMemento);

		Memento ap3VarMemento = cgpMemento.getMemento().getChild("VAR");
		// Indices 0 to 29 are probed and missing ones skipped, e.g. i=5 looks up PIOR5Value.
		for (int i = 0; i < 30; i++) {

			Memento ap3PIORValue = ap3VarMemento.getChild("PIOR#nValue".replace("#n", String.valueOf(i)));
			if (ap3PIORValue != null) {
				// For an RL78G14 device i=5 gives pior05, otherwise pior5; i=12 gives pior12
				// either way.
				Memento piorMemento = new Memento("pior", "pior" + this.integerToString(i, 2, deviceName));
				piorMemento.putString("value", ap3PIORValue.getString("Text"));
				piorSettingMemento.putChild(piorMemento);
			}
		}
	}
	
	// RL78G14 devices use zero-padded PIOR numbers
	private final String integerToString(final int intValue, final int length, final String deviceName  ){
		
		ServiceReader<IPlatformService , Boolean> isRL78G14 = new ServiceReader<IPlatformService , Boolean>(IPlatformService.class){

			@Override
			protected Boolean operation(IPlatformService service) {
				IPlatform platform = service.getPlatform(deviceName);
				return "RL78G14".equals(platform.getGroup());
			}};
			
		// For length 2 the format string becomes %02d; the platform check runs once for each index
		// that is found.
		if(isRL78G14.run()){
			return String.format("%0" + length + "d", intValue);
		}
		return String.valueOf(intValue);
	}
}
