package com.velrator.cg.core.service.pg;

import com.velrator.cg.core.service.project.CGPMemento;
import com.velrator.cg.core.service.serialize.Memento;

import java.util.Map;

/**
 * Provide a interface for project generator to add attributes into project memento.<br><br>
 * 
 * Clients may implement this interface.<br>
 */
public interface IMementoStuff {

	/**
	 * Fill the memento with the code generation parameters(MCU parameters and tool chain parameters) from the wizard.
	 * 
	 * @param root the memento need to fill parameters.
	 * @param toolchainId the toolchain id of the result project memento.
	 * @param deviceName the device name of the result project memento.
	 */
	public void fillMemento(Memento root, final String toolchainId, final String deviceName,
			Map<String, String> properties, CGPMemento cgpMemento);
}
