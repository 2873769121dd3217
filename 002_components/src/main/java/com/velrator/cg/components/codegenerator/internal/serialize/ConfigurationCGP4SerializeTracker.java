/*
 * Restores allocatables from a CGP4-format project memento, as a ConfigurationSerializeTrackerBase
 * subclass. createAllocatableSerializeTracker does not use the allocatable memento it receives. It
 * takes the allocatable's macro setting from the project's CGP memento and tests it with the
 * IAllocatableCGP4Deserializer adapter. A missing setting yields an
 * AllocatableMismatchCGP4Tracker, which deserializeAllocatable detects so that it returns without
 * deserializing.
 */
package com.velrator.cg.components.codegenerator.internal.serialize;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.component.IAllocatorContext;
import com.velrator.cg.components.codegenerator.serialize.AllocatableMismatchCGP4Tracker;
import com.velrator.cg.components.codegenerator.serialize.IAllocatableCGP4Deserializer;
import com.velrator.cg.components.codegenerator.serialize.IAllocatableSerializeTracker;
import com.velrator.cg.core.service.project.CGPMemento;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.service.project.IProjectService;
import com.velrator.cg.core.service.serialize.Memento;
import com.velrator.cg.core.utility.ServiceReader;

/**
 * SerializeTracker for CGP4.
 */
public class ConfigurationCGP4SerializeTracker extends ConfigurationSerializeTrackerBase
{
   /**
    * ConfigurationCGP4SerializeTracker constructor.</br>
    * @param project project of configuration.
    * @param configurationMemento memento from CGP.
    * @param allocatorContext context to rebuild configuration.
    */
   public ConfigurationCGP4SerializeTracker(
         ICGProject project,
         Memento configurationMemento,
         IAllocatorContext allocatorContext)
   {
      // The base class keeps these values; the project is fetched again through getProject().
      super(project, configurationMemento, allocatorContext);
   }

   @Override
   protected IAllocatableSerializeTracker createAllocatableSerializeTracker(final Allocatable allocatable,
                                                                            Memento allocatableMemento)
   {
      // The tracker built in operation is returned from run() at the end of the method.
      ServiceReader<IProjectService, IAllocatableSerializeTracker> getTracker = new ServiceReader<IProjectService, IAllocatableSerializeTracker>(
            IProjectService.class)
      {
         @Override
         protected IAllocatableSerializeTracker operation(IProjectService service)
         {
            // The outer instance is named explicitly to get its project from within the anonymous
            // reader.
            CGPMemento cgpMemento = service.getCGPMemento(ConfigurationCGP4SerializeTracker.this.getProject());

            IAllocatableCGP4Deserializer deserialize = allocatable.getAdapter(IAllocatableCGP4Deserializer.class);

            // The setting comes from the CGP memento for the whole project, not from
            // allocatableMemento.
            Memento macroSetting = deserialize.getMacroSetting(cgpMemento);

            if (macroSetting == null)
            {
               // A null setting becomes a CGP4 mismatch marker instead of a tested tracker.
               return new AllocatableMismatchCGP4Tracker(allocatable);
            }

            return deserialize.testDeserialize(macroSetting);
         }
      };

      return getTracker.run();
   }

   @Override
   protected void deserializeAllocatable(Allocatable allocatable, IAllocatableSerializeTracker serializeTracker)
   {
      // The marker type here must match the one created above, or an allocatable without CGP4 data
      // would be deserialized.
      if (serializeTracker instanceof AllocatableMismatchCGP4Tracker)
      {
         return;
      }
      IAllocatableCGP4Deserializer allocatableCGPDeserializer =
            allocatable.getAdapter(IAllocatableCGP4Deserializer.class);
      // Deserialization goes through the same CGP4 adapter that produced the tracker.
      allocatableCGPDeserializer.deserialize(serializeTracker);
   }

}
