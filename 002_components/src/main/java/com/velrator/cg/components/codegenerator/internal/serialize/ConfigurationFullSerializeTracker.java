/*
 * Rebuilds allocatables from a memento holding their full state, as a
 * ConfigurationSerializeTrackerBase subclass. Unlike the CGP3 and CGP4 trackers, it uses the
 * allocatable memento it is given directly. createAllocatableSerializeTracker tests that memento
 * with the IAllocatableFullDeserializer adapter. deserializeAllocatable hands whatever tracker it
 * receives to the same adapter's deserialize, with no mismatch case to skip.
 */
package com.velrator.cg.components.codegenerator.internal.serialize;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.component.IAllocatorContext;
import com.velrator.cg.components.codegenerator.serialize.IAllocatableFullDeserializer;
import com.velrator.cg.components.codegenerator.serialize.IAllocatableSerializeTracker;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.service.serialize.Memento;

/**
 * SerializeTracker for full information.
 */
public class ConfigurationFullSerializeTracker extends ConfigurationSerializeTrackerBase
{
   /**
    * ConfigurationFullSerializeTracker constructor.</br>
    * @param project project of configuration.
    * @param configurationMemento memento to rebuild configuration.
    * @param allocatorContext context to rebuild configuration.
    */
   public ConfigurationFullSerializeTracker(
         ICGProject project,
         Memento configurationMemento,
         IAllocatorContext allocatorContext)
   {
      super(project, configurationMemento, allocatorContext);
   }

   @Override
   protected IAllocatableSerializeTracker createAllocatableSerializeTracker(Allocatable allocatable,
                                                                            Memento allocatableMemento)
   {
      // The allocatable must adapt to IAllocatableFullDeserializer, since both methods here depend
      // on that adapter.
      IAllocatableFullDeserializer allocatableDeserializer = allocatable.getAdapter(IAllocatableFullDeserializer.class);
      return allocatableDeserializer.testDeserialize(allocatableMemento);
   }

   @Override
   protected void deserializeAllocatable(Allocatable allocatable, IAllocatableSerializeTracker serializeTracker)
   {
      IAllocatableFullDeserializer allocatableFullDeserializer =
            allocatable.getAdapter(IAllocatableFullDeserializer.class);
      // No marker check is made, so any tracker passed in is applied.
      allocatableFullDeserializer.deserialize(serializeTracker);
   }

}
