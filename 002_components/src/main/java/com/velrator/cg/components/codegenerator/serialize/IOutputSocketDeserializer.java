/*
 * Pairs testDeserialize, which turns an output socket memento into a tracker, with deserialize,
 * which takes that tracker.
 */
package com.velrator.cg.components.codegenerator.serialize;

import com.velrator.cg.core.service.serialize.Memento;

public interface IOutputSocketDeserializer 
{
	void deserialize(IOutputSocketSerializeTracker socketTracker);
	IOutputSocketSerializeTracker testDeserialize(Memento outputSocketMemento);
}
