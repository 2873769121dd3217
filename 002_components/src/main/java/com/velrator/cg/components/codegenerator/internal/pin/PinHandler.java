/*
 * Keeps a project's pin service entry in step with an allocatable tree. removePin and addPin take
 * the pin bindings from an allocatable's IAllocatablePinSource adapter and remove or add them.
 * Each node's change is a separate ServiceWriter run, done before its children are visited
 * recursively.
 */
package com.velrator.cg.components.codegenerator.internal.pin;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.pin.IAllocatablePinSource;
import com.velrator.cg.core.service.pin.IPinService;
import com.velrator.cg.core.service.pin.IPinServiceEntry;
import com.velrator.cg.core.utility.ServiceWriter;

/**
 * utility class for pin service.
 */
public class PinHandler
{
   /**
    * disable default construct.
    */
   private PinHandler()
   {
   }

   /**
    * remove removed pin from pin service.
    * @param allocatable the allocatable for pin source bindings.
    */
   public static void removePin(final Allocatable allocatable)
   {
      ServiceWriter<IPinService> refreshBindings = new ServiceWriter<IPinService>(IPinService.class)
      {

         @Override
         protected void operation(IPinService service)
         {
            // The entry is chosen by this allocatable's project; each child looks up its own entry
            // again.
            IPinServiceEntry pinServiceEntry = service.getServiceEntry(allocatable.getProject());

            IAllocatablePinSource pinSource =
                  allocatable.getAdapter(IAllocatablePinSource.class);
            // The bindings passed are those the source reports at removal time, not a record of
            // what addPin added before.
            pinServiceEntry.removeBindings(pinSource.getBindings());
         }
      };
      refreshBindings.run();

      // Children are handled after their parent, one writer run per node, down to allocatables
      // with no children.
      for (Allocatable childAllocatable : allocatable.getChildren())
      {
         removePin(childAllocatable);
      }
   }

   /**
    * add allocated pin to pin service.
    * @param allocatable the allocatable for pin source bindings.
    */
   public static void addPin(final Allocatable allocatable)
   {
      ServiceWriter<IPinService> refreshBindings = new ServiceWriter<IPinService>(IPinService.class)
      {

         @Override
         protected void operation(IPinService service)
         {
            IPinServiceEntry pinServiceEntry = service.getServiceEntry(allocatable.getProject());

            IAllocatablePinSource pinSource =
                  allocatable.getAdapter(IAllocatablePinSource.class);
            // Only this node's bindings are added here; the loop below covers the children.
            pinServiceEntry.addBindings(pinSource.getBindings());
         }
      };
      refreshBindings.run();

      for (Allocatable childAllocatable : allocatable.getChildren())
      {
         addPin(childAllocatable);
      }
   }
}
