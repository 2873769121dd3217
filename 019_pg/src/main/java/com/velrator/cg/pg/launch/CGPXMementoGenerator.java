/*
 * Routes a source memento to the CGP3 convertor or the CGP4 convertor, checked in that order; the
 * first needs isForAP3 to be true and the second needs it false, so at most one accepts a given
 * memento.
 */
package com.velrator.cg.pg.launch;

import com.velrator.cg.core.service.launch.ICGPXMementoGenerator;
import com.velrator.cg.core.service.project.CGPMemento;
import com.velrator.cg.core.service.serialize.Memento;

public class CGPXMementoGenerator implements ICGPXMementoGenerator {
	public CGPXMementoGenerator() {
	}

	@Override
	public boolean isSupport(CGPMemento cgpMemento) {
		if(CGP3MementoConvertor.isSupport(cgpMemento)) {
			return true;
		}
		if(CGP4MementoConvertor.isSupport(cgpMemento)) {
			return true;
		}
		return false;
	}

	@Override
	public Memento createCGPXMemento(CGPMemento cgpMemento) {
		if(CGP3MementoConvertor.isSupport(cgpMemento)) {
			return CGP3MementoConvertor.convertProjectMemento(cgpMemento);
		}
		if(CGP4MementoConvertor.isSupport(cgpMemento)) {
			return CGP4MementoConvertor.convertProjectMemento(cgpMemento);
		}
		// Unsupported input yields an empty root named cg.
		return new Memento("cg");
	}
}
