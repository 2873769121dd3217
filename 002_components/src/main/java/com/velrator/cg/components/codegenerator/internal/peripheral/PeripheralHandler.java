/*
 * Adds or removes the peripheral bindings of an allocatable, and of its whole child tree, in the
 * project's peripheral service entry. Each method runs one ServiceWriter for the given node, then
 * recurses into each child, so a parent's bindings change before its children's. The add and
 * remove methods mirror each other: both use the same IAllocatablePeripheralSource adapter and the
 * same entry lookup.
 */
package com.velrator.cg.components.codegenerator.internal.peripheral;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.peripheral.IAllocatablePeripheralSource;
import com.velrator.cg.core.service.peripheral.IPeripheralService;
import com.velrator.cg.core.service.peripheral.IPeripheralServiceEntry;
import com.velrator.cg.core.utility.ServiceWriter;

/**
 * utility class for peripheral service.
 */
public class PeripheralHandler
{
   /**
    * disable default construct.
    */
   private PeripheralHandler()
   {
   }

   /**
    * add allocated peripheral to peripheral service.
    * @param allocatable the allocatable for peripheral source bindings.
    */
   public static void addPeripheral(final Allocatable allocatable)
   {
      // The allocatable parameter is final so the anonymous writer can read it inside operation.
      ServiceWriter<IPeripheralService> refreshBindings = new ServiceWriter<IPeripheralService>(IPeripheralService.class)
      {

         @Override
         protected void operation(IPeripheralService service)
         {
            // The entry is looked up by this allocatable's own project. Each child repeats the
            // lookup with its own getProject().
            IPeripheralServiceEntry peripheralServiceEntry = service.getServiceEntry(allocatable.getProject());

            IAllocatablePeripheralSource peripheralSource =
                  allocatable.getAdapter(IAllocatablePeripheralSource.class);
            // Only this node's bindings are added here; children get theirs through the recursion
            // below.
            peripheralServiceEntry.addBindings(peripheralSource.getBindings());
         }
      };
      // Each node runs its own writer, so a tree of five allocatables means five separate service
      // writes, not one batch.
      refreshBindings.run();

      // Recursion stops at allocatables with no children; depth equals the tree depth.
      for (Allocatable childAllocatable : allocatable.getChildren())
      {
         addPeripheral(childAllocatable);
      }
   }

   /**
    * remove removed peripheral from peripheral service.
    * @param allocatable the allocatable for peripheral source bindings.
    */
   public static void removePeripheral(final Allocatable allocatable)
   {
      ServiceWriter<IPeripheralService> refreshBindings = new ServiceWriter<IPeripheralService>(IPeripheralService.class)
      {

         @Override
         protected void operation(IPeripheralService service)
         {
            IPeripheralServiceEntry peripheralServiceEntry = service.getServiceEntry(allocatable.getProject());

            IAllocatablePeripheralSource peripheralSource =
                  allocatable.getAdapter(IAllocatablePeripheralSource.class);
            // The entry receives whatever bindings the source reports now, not a saved copy of
            // what addPeripheral passed earlier.
            peripheralServiceEntry.removeBindings(peripheralSource.getBindings());
         }
      };
      refreshBindings.run();

      for (Allocatable childAllocatable : allocatable.getChildren())
      {
         removePeripheral(childAllocatable);
      }
   }
}
