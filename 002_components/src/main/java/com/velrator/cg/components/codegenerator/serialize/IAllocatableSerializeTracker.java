/*
 * Declares the tracker for one allocatable during deserialization. It covers the allocatable's id,
 * function id and name, and child trackers plus option, output socket and input socket trackers,
 * each looked up by id. It also covers attaching to a parent through addTo, transferring or
 * untransferring all content, and the match, success and status results.
 */
package com.velrator.cg.components.codegenerator.serialize;

import java.util.Collection;

/**
 *  Tracks the deserialization of an allocatable and its options and sockets.<br>
 */
public interface IAllocatableSerializeTracker {

  String                 getAllocatableId();
  String                 getAllocatableFunctionId();
  String                 getAllocatableName();
  
  /**
   * Each contains/get pair uses the same id key; in the map-backed implementation, get returns
   * null exactly when contains is false.
   */
  boolean                       containsChild         (String trackerId);
  IAllocatableSerializeTracker  getChild              (String trackerId);
  Collection<IAllocatableSerializeTracker>  getChildren();
  void                 addchild(IAllocatableSerializeTracker child);
  
  boolean                       containsOptionTracker (String trackId);
  IOptionSerializeTracker       getOptionTracker      (String trackId);
  Collection<IOptionSerializeTracker>       getOptionTrackers();
  void                 addOptionTracker(IOptionSerializeTracker optionTracker);

  boolean                       containsOutputSocketTracker (String trackId);
  IOutputSocketSerializeTracker getOutputSocketTracker      (String trackId);
  Collection<IOutputSocketSerializeTracker> getOutputSocketTrackers();
  void                 addOutputSocketTracker(IOutputSocketSerializeTracker socketTracker);

  boolean                       containsInputSocketTracker (String trackId);
  IInputSocketSerializeTracker  getInputSocketTracker      (String trackId);
  Collection<IInputSocketSerializeTracker>  getInputSocketTrackers();
  void                  addInputSocketTracker (IInputSocketSerializeTracker socketTracker);

  void                  addTo(IAllocatableSerializeTracker parentTracker);
  void                  transferAll();
  void                  untransferAll();
  
  boolean               getMatch();
  boolean               getSuccess();
  String                getStatus();
}
