/*
 * Same pair as the plain output socket deserializer: testDeserialize builds a tracker from a
 * memento, and deserialize takes it.
 */
package com.velrator.cg.components.codegenerator.serialize;

import com.velrator.cg.core.service.serialize.Memento;

public interface IOutputSocketFullDeserializer
{
	void deserialize(IOutputSocketSerializeTracker socketTracker);
	IOutputSocketSerializeTracker testDeserialize(Memento outputSocketMemento);
}
