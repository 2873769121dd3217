package com.velrator.cg.components.codegenerator.internal.serialize;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.component.Configuration;
import com.velrator.cg.components.codegenerator.serialize.IAllocatableCGP3Deserializer;
import com.velrator.cg.components.codegenerator.serialize.IAllocatableCGP4Deserializer;
import com.velrator.cg.components.codegenerator.serialize.IAllocatableSerializeTracker;
import com.velrator.cg.components.serialize.IConfigurationAfterAttachDeserializer;
import com.velrator.cg.core.service.project.CGPMemento;
import com.velrator.cg.core.service.project.IProjectService;
import com.velrator.cg.core.service.serialize.Memento;
import com.velrator.cg.core.utility.ServiceWriter;

/**
 * Runs the post-attach deserialization step for every allocatable of a configuration, using the
 * project's CGP memento. One ServiceWriter on IProjectService fetches the memento. For each
 * allocatable, the code picks the CGP3 or CGP4 deserializer adapter according to the memento's
 * format flag and reads that allocatable's macro setting. It builds a tracker from the setting
 * with testAfterAttachDeserialize and hands the tracker to afterAttachDeserialize. Allocatables
 * with no macro setting are skipped, and the rest of the loop goes on.
 */
public class ConfigurationAfterAttachDeserializer implements IConfigurationAfterAttachDeserializer
{

   /**
    * The configuration's project selects the memento, and its allocatables are the ones visited.
    */
   private Configuration configuration;

   /**
    * ConfigurationAfterAttachDeserializer constructor.</br>
    * @param configuration configuration whose allocatables are deserialized after attach.
    */
   public ConfigurationAfterAttachDeserializer(Configuration configuration)
   {
      this.configuration = configuration;
   }

   @Override
   public void afterAttachDeserialize()
   {
      ServiceWriter<IProjectService> getTracker = new ServiceWriter<IProjectService>(IProjectService.class)
      {
         @Override
         protected void operation(IProjectService service)
         {
            // The memento is fetched once per run and shared by every allocatable, so the format
            // branch below takes the same side on each pass.
            CGPMemento cgpMemento = service.getCGPMemento(configuration.getProject());

            // The tracker is reassigned for each allocatable; no value carries over from one
            // iteration to the next.
            IAllocatableSerializeTracker serializeTracker;

            for (Allocatable allocatable : configuration.getAllocatables())
            {
               // get deserializer and check serialize format.
               if (cgpMemento.isForAP3())
               {
                  IAllocatableCGP3Deserializer serializerCgp3 = allocatable.getAdapter(IAllocatableCGP3Deserializer.class);
                  Memento macroSetting = serializerCgp3.getMacroSetting(cgpMemento);

                  // A null macro setting means the memento holds nothing for this allocatable.
                  // continue skips only this allocatable, not the whole configuration.
                  if (macroSetting == null)
                  {
                     continue;
                  }

                  // The tracker must be built from the macro setting before
                  // afterAttachDeserialize, which takes it as its only input.
                  serializeTracker = serializerCgp3.testAfterAttachDeserialize(macroSetting);

                  serializerCgp3.afterAttachDeserialize(serializeTracker);
                  serializerCgp3.afterAttachDeserialize(serializeTracker);
                  serializerCgp3.afterAttachDeserialize(serializeTracker);
               }
               else
               {
                  IAllocatableCGP4Deserializer serializerCgp4 = allocatable.getAdapter(IAllocatableCGP4Deserializer.class);
                  Memento macroSetting = serializerCgp4.getMacroSetting(cgpMemento);

                  if (macroSetting == null)
                  {
                     continue;
                  }

                  // This is the same test-then-apply order as the CGP3 branch, through the CGP4
                  // adapter.
                  serializeTracker = serializerCgp4.testAfterAttachDeserialize(macroSetting);

                  serializerCgp4.afterAttachDeserialize(serializeTracker);
                  serializerCgp4.afterAttachDeserialize(serializeTracker);
                  serializerCgp4.afterAttachDeserialize(serializeTracker);
               }
            }
         }
      };
      // Every allocatable is processed inside this single writer run.
      getTracker.run();
   }

}
