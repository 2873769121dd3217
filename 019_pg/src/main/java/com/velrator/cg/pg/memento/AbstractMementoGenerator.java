package com.velrator.cg.pg.memento;

import com.velrator.cg.core.service.project.CGPMemento;
import com.velrator.cg.core.service.serialize.Memento;
import com.velrator.cg.pg.PGUtility;

import java.util.Collection;
import java.util.LinkedList;
import java.util.Map;

/**
 * AbstractMementoGenerator generates a project memento from inputs and fill the
 * project memento through list of IMementoStuff.
 */
public abstract class AbstractMementoGenerator {
	/**
	 * Get list of IMementoStuff. Subclasses implement this method.
	 * 
	 * @return
	 */
	protected abstract LinkedList<IMementoStuff> getMementoStuffs();

	/**
	 * Return the created CGP project memento, which can be saved as a file.
	 * 
	 * @param toolchainID
	 * @param deviceID
	 * @param properties
	 * @param cgpMemento
	 * @return
	 */
	public Memento createProjectMemento(String toolchainID, String deviceID,
			Map<String, String> properties, CGPMemento cgpMemento) {
		// Every stuff writes into this shared root, so list order decides which creates "general"
		// and in what order children are added.
		Memento root = new Memento("cg");
		Collection<IMementoStuff> stuffs = getMementoStuffs();
		for (IMementoStuff stuff : stuffs) {
			// A failing stuff is logged and skipped; the remaining stuffs still run and a partial
			// memento is returned.
			try {
				stuff.fillMemento(root, toolchainID, deviceID, properties, cgpMemento);
			} catch (Exception ex) {
				PGUtility.logException("Fail to run IMementoStuff: "
						+ stuff.toString(), ex);
			}
		}
		return root;
	}

}
