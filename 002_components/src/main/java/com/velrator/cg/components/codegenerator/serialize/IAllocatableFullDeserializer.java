package com.velrator.cg.components.codegenerator.serialize;

import com.velrator.cg.core.service.serialize.Memento;

/**
 * A full deserialize is to deserialize all items of this allocatable.<br>
 * All methods are only available for full deserializer<br>
 */
public interface IAllocatableFullDeserializer
{
  /**
   *  Test whether there is any problem to deserialize allocatable memento.<br>
   *  This entry is available only for a full deserializer.<br>
   *  
   *  @param   allocatableMemento
   *            The allocatable memento to be tested.
   *  @return  An allocatable tracker for the memento.
   */
	IAllocatableSerializeTracker testDeserialize(Memento allocatableMemento);

  /**
   *  Deserialize the allocatable described by the tracker.<br>
   *  This entry is available only for a full deserializer.<br>
   *  
   *  @param   allocatableTracker
   *            The allocatable tracker to be deserialized.
   */
	void deserialize(IAllocatableSerializeTracker allocatableTracker);
	
}
