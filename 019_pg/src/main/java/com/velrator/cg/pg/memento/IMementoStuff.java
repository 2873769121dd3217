package com.velrator.cg.pg.memento;

import com.velrator.cg.core.service.project.CGPMemento;
import com.velrator.cg.core.service.serialize.Memento;

import java.util.Map;

/**
 * IMementoStuff is used to fill project memento.
 * @see com.velrator.cg.pg.memento.AbstractMementoGenerator 
 */
interface IMementoStuff {
	/**
	 * filling the project memento from toolchain and device information.
	 * @param root
	 * @param toolchainID
	 * @param deviceID
	 * @param properties
	 * @param cgpMemento
	 */
	public void fillMemento(Memento root, String toolchainID, String deviceID,
			Map<String, String> properties, CGPMemento cgpMemento);
}
