/*
 * Rebuilds allocatables from their mementos through the IAllocatableDeserializer adapter, as a
 * ConfigurationSerializeTrackerBase subclass. createAllocatableSerializeTracker tests the
 * allocatable memento it is handed. deserializeAllocatable passes the tracker it receives to the
 * same adapter's deserialize. No project memento is consulted, and there is no skip case for
 * missing data.
 */
package com.velrator.cg.components.codegenerator.internal.serialize;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.component.IAllocatorContext;
import com.velrator.cg.components.codegenerator.serialize.IAllocatableDeserializer;
import com.velrator.cg.components.codegenerator.serialize.IAllocatableSerializeTracker;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.service.serialize.Memento;

/**
 * the tracker for serialize between configuration and memento.</br>
 */
public class ConfigurationSerializeTracker extends ConfigurationSerializeTrackerBase
{
   /**
    * ConfigurationSerializeTracker constructor.</br>
    * @param project project of configuration.
    * @param configurationMemento memento to rebuild configuration.
    * @param allocatorContext context to rebuild configuration.
    */
   public ConfigurationSerializeTracker(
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
      // The allocatable must adapt to IAllocatableDeserializer; both methods here look up that
      // adapter.
      IAllocatableDeserializer allocatableDeserializer = allocatable.getAdapter(IAllocatableDeserializer.class);
      return allocatableDeserializer.testDeserialize(allocatableMemento);
   }

   @Override
   protected void deserializeAllocatable(Allocatable allocatable, IAllocatableSerializeTracker serializeTracker)
   {
      IAllocatableDeserializer allocatableDeserializer = allocatable.getAdapter(IAllocatableDeserializer.class);
      // Any tracker given is applied as is; there is no type check for a mismatch marker here.
      allocatableDeserializer.deserialize(serializeTracker);
   }
}
