package com.velrator.cg.core.service.pg;

import com.velrator.cg.core.service.project.CGPMemento;
import com.velrator.cg.core.service.serialize.Memento;

import java.util.Map;

public class PlatformMementoStuff implements IMementoStuff {

	@Override
	public void fillMemento(Memento root, String toolchainId, String deviceName, Map<String, String> properties,
			CGPMemento cgpMemento) {
		Memento general = root.getChild("general");

		if (general == null) {
			general = new Memento("general");
			general.putString("version", "1.0.0.0");
			root.putChild(general);
		}
		// The board name is fixed; the device name is kept only as the platform child of the
		// board.
		Memento boardMemento = new Memento("board", "Custom User Board");
		general.putChild(boardMemento);

		Memento platformMemento = new Memento("platform", deviceName);
		boardMemento.putChild(platformMemento);
	}

}
