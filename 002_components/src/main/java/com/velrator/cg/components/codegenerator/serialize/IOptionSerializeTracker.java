/*
 * Declares the tracker for one saved option. It exposes the memento, id, function id and name, and
 * current, source and target values. It also covers attachment to an allocatable tracker, hidden
 * and match flags, transfer and success flags that callers can set, and a status text.
 */
package com.velrator.cg.components.codegenerator.serialize;

import com.velrator.cg.core.service.serialize.Memento;

/**
 *  Define the interface for Option SerializeTracker<br>
 */
public interface IOptionSerializeTracker
{

  Memento               getMemento();
  String                getId();
  String                getFunctionId();
  String                getName();
  
  String                getCurrentValue();
  String                getSourceValue();
  String                getTargetValue();

  
  void                  addTo(IAllocatableSerializeTracker allocatableTracker);
  boolean               getHiden();
  boolean               getMatch();
  
  boolean               getTransfer();
  void                  setTransfer(boolean enable);
  
  boolean               getSuccess();
  void                  setSuccess(boolean success);

  /**
   *  get status of deserialize.<br>
   *  @return  the status text
   */
  String                getStatus();
  
}
