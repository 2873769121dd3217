package com.velrator.cg.pg.memento;

import com.velrator.cg.core.service.pg.IMementoStuff;
import com.velrator.cg.core.service.project.CGPMemento;
import com.velrator.cg.core.service.serialize.Memento;

import java.util.Map;

public class RL78CGP4PIORStuff implements IMementoStuff {

	@Override
	public void fillMemento(Memento root, String toolchainID, String deviceID,
			Map<String, String> properties, CGPMemento cgpMemento) {
		
		if(null == cgpMemento)
			return;
		
		Memento general = root.getChild("general");
		if (general == null) {
			general = new Memento("general");
			general.putString("version",
					"1.0.0.0");
			root.putChild(general);
		}
		/*
		 * Fill PIOR information.
		 */
		Memento piorSettingMemento = new Memento("piorsetting");
		// Attached before scanning, so it stays empty if no PIOR entry is found.
		general.putChild(piorSettingMemento);
		
		Memento ap4piorMemento = cgpMemento.getMemento().getChild("SerializableData", "name", "39a9d609-9774-41fe-9e4e-5c50dfa1451e");
		// Probes the keys pior0 through pior29 and skips missing ones; for i = 12 the key is
		// pior12 and the copy is named pior12.
		for(int i = 0; i < 30; i++){
			Memento ap4PIORValue = ap4piorMemento.getChild("DataElement",
					"key", "pior#n".replace("#n", String.valueOf(i)));
			if (ap4PIORValue != null) {
				Memento piorMemento = new Memento("pior",
						"pior" + i);
				piorMemento.putString("value", ap4PIORValue.getString("value"));
				piorSettingMemento.putChild(piorMemento);
			}
		}
	}

}
