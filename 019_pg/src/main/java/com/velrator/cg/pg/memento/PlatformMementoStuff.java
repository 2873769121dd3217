package com.velrator.cg.pg.memento;

import com.velrator.cg.core.service.project.CGPMemento;
import com.velrator.cg.core.service.serialize.Memento;

import java.util.Map;

public class PlatformMementoStuff implements IMementoStuff {

	@Override
	public void fillMemento(Memento root, String toolchainID, String deviceID,
			Map<String, String> properties, CGPMemento cgpMemento) {
		Memento general = root.getChild("general");
		if (general == null) {
			general = new Memento("general");
			general.putString("version",
					"1.0.0.0");
			root.putChild(general);
		}

		Memento boardMemento = new Memento("board",
				"Custom User Board");
		// Each call appends another board, so running this filler twice yields two boards.
		general.putChild(boardMemento);

		/*
		 * Platform element named after the device.
		 */
		Memento platformMemento = new Memento("platform",
				deviceID);
		boardMemento.putChild(platformMemento);
	}
}
