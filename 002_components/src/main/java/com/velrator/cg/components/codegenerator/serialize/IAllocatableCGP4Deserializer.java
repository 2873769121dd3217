/*
 * Declares the other format's allocatable deserializer, with the same shape. Setting mementos are
 * located in a project or module memento, test methods build trackers from allocatable mementos,
 * and void methods take those trackers, with a separate after-attach pair.
 */
package com.velrator.cg.components.codegenerator.serialize;

import com.velrator.cg.core.service.project.CGPMemento;
import com.velrator.cg.core.service.serialize.Memento;

public interface IAllocatableCGP4Deserializer
{
  Memento                     getMacroSetting                   (CGPMemento     projectMemento);
  Memento                     getSubMacroSetting                (Memento        ModuleMemento);

  IAllocatableSerializeTracker testDeserialize                  (Memento        allocatableMemento);
  IAllocatableSerializeTracker testAfterAttachDeserialize       (Memento        allocatableMemento);
  void                        deserialize                       (IAllocatableSerializeTracker allocatableTracker);
  void                        afterAttachDeserialize            (IAllocatableSerializeTracker allocatableTracker);
}
