/*
 * Declares the tracker for one saved input socket. It exposes the socket's memento, key and
 * function key, attachment to an allocatable tracker and whether it matched. It also carries
 * transfer and success flags that callers set and read back.
 */
package com.velrator.cg.components.codegenerator.serialize;

import com.velrator.cg.core.service.serialize.Memento;

public interface IInputSocketSerializeTracker 
{
  Memento                     getMemento();
  String                      getSocketKey();
  String                      getSocketFunctionKey();
  void                        addTo(IAllocatableSerializeTracker allocatableTracker);
  boolean                     getMatch();
  
  boolean                     getTransfer();
  void                        setTransfer(boolean enable);
  
  boolean                     getSuccess();
  void                        setSuccess(boolean success);
}
