/*
 * Two steps: testDeserialize builds a tracker from an allocatable memento, and deserialize takes
 * such a tracker.
 */
package com.velrator.cg.components.codegenerator.serialize;

import com.velrator.cg.core.service.serialize.Memento;

public interface IAllocatableDeserializer
{
  IAllocatableSerializeTracker testDeserialize(Memento          allocatableMemento);
  void                         deserialize    (IAllocatableSerializeTracker allocatableTracker);
}
