/*
 * Declares one format's allocatable deserializer. getMacroSetting finds a setting memento in a
 * project memento, and getSubMacroSetting finds one in a module memento. The test methods turn an
 * allocatable memento into a tracker, and the void methods take a tracker, with a separate pair
 * for after-attach.
 */
package com.velrator.cg.components.codegenerator.serialize;

import com.velrator.cg.core.service.project.CGPMemento;
import com.velrator.cg.core.service.serialize.Memento;

public interface IAllocatableCGP3Deserializer
{
  Memento                     getMacroSetting                   (CGPMemento     projectMemento);
  Memento                     getSubMacroSetting                (Memento        ModuleMemento);

  IAllocatableSerializeTracker testDeserialize                  (Memento        allocatableMemento);
  IAllocatableSerializeTracker testAfterAttachDeserialize       (Memento        allocatableMemento);
  void                        deserialize                       (IAllocatableSerializeTracker allocatableTracker);
  void                        afterAttachDeserialize            (IAllocatableSerializeTracker allocatableTracker);
}
