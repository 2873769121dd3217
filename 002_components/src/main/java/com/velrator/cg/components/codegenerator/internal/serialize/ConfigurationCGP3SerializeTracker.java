/*
 * Restores allocatables from a CGP3-format project memento, as a ConfigurationSerializeTrackerBase
 * subclass. createAllocatableSerializeTracker ignores the allocatable memento it is given. Instead
 * it reads the allocatable's macro setting from the project's CGP memento and tests it through the
 * IAllocatableCGP3Deserializer adapter. When no setting exists, it returns an
 * AllocatableMismatchCGP3Tracker. deserializeAllocatable recognizes that marker and leaves the
 * allocatable alone rather than deserializing it.
 */
package com.velrator.cg.components.codegenerator.internal.serialize;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.component.IAllocatorContext;
import com.velrator.cg.components.codegenerator.serialize.AllocatableMismatchCGP3Tracker;
import com.velrator.cg.components.codegenerator.serialize.IAllocatableCGP3Deserializer;
import com.velrator.cg.components.codegenerator.serialize.IAllocatableSerializeTracker;
import com.velrator.cg.core.service.project.CGPMemento;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.service.project.IProjectService;
import com.velrator.cg.core.service.serialize.Memento;
import com.velrator.cg.core.utility.ServiceReader;

/**
 * SerializeTracker for CGP3.
 */
public class ConfigurationCGP3SerializeTracker extends ConfigurationSerializeTrackerBase
{
   /**
    * ConfigurationCGP3SerializeTracker constructor.</br>
    * @param project project of configuration.
    * @param configurationMemento memento from CGP.
    * @param allocatorContext context to rebuild configuration.
    */
   public ConfigurationCGP3SerializeTracker(
         ICGProject project,
         Memento configurationMemento,
         IAllocatorContext allocatorContext)
   {
      // All three values go to the base class; the project is read back later through
      // getProject().
      super(project, configurationMemento, allocatorContext);
   }

   @Override
   protected IAllocatableSerializeTracker createAllocatableSerializeTracker(final Allocatable allocatable,
                                                                            Memento allocatableMemento)
   {
      // The reader's operation result is what run() returns at the end of this method.
      ServiceReader<IProjectService, IAllocatableSerializeTracker> getTracker = new ServiceReader<IProjectService, IAllocatableSerializeTracker>(
            IProjectService.class)
      {
         @Override
         protected IAllocatableSerializeTracker operation(IProjectService service)
         {
            // The qualified this reaches the outer tracker's project from inside the anonymous
            // reader.
            CGPMemento cgpMemento = service.getCGPMemento(ConfigurationCGP3SerializeTracker.this.getProject());

            IAllocatableCGP3Deserializer deserialize = allocatable.getAdapter(IAllocatableCGP3Deserializer.class);

            // The allocatableMemento parameter is not used; the setting comes from the
            // project-wide CGP memento.
            Memento macroSetting = deserialize.getMacroSetting(cgpMemento);

            if (macroSetting == null)
            {
               // This marker tracker stands for "no CGP3 data for this allocatable" and is checked
               // by type in deserializeAllocatable.
               return new AllocatableMismatchCGP3Tracker(allocatable);
            }

            return deserialize.testDeserialize(macroSetting);
         }
      };

      return getTracker.run();
   }

   @Override
   protected void deserializeAllocatable(Allocatable allocatable, IAllocatableSerializeTracker serializeTracker)
   {
      // This check must match the marker type created above; otherwise a missing setting would
      // reach the deserializer.
      if (serializeTracker instanceof AllocatableMismatchCGP3Tracker)
      {
         return;
      }
      IAllocatableCGP3Deserializer allocatableCGPDeserializer =
            allocatable.getAdapter(IAllocatableCGP3Deserializer.class);
      // The same adapter that tested the setting now applies the tracker's result.
      allocatableCGPDeserializer.deserialize(serializeTracker);
   }

}
