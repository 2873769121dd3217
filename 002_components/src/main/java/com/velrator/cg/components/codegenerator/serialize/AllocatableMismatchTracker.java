/*
 * Stands in as the allocatable tracker for saved data that could not be matched. Its id, function
 * id and name come from the memento given to the constructor. Every add method and both transfer
 * methods do nothing, so the option, socket and child maps stay empty, and their lookups return
 * false, null or an empty collection. getMatch and getSuccess always report false, and getStatus
 * returns one fixed message whatever the memento holds.
 */
package com.velrator.cg.components.codegenerator.serialize;

import com.velrator.cg.core.service.serialize.Memento;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class AllocatableMismatchTracker implements IAllocatableSerializeTracker
{
  /**
   * The four maps are keyed by tracker id, but no method in this class puts entries into them, so
   * each values() view is always empty.
   */
  private Map<String, IOptionSerializeTracker>        optionTrackers       = new LinkedHashMap<>();
  private Map<String, IOutputSocketSerializeTracker>  outputSocketTrackers = new LinkedHashMap<>();
  private Map<String, IInputSocketSerializeTracker>   inputSocketTrackers  = new LinkedHashMap<>();
  private Map<String, IAllocatableSerializeTracker>   children             = new LinkedHashMap<>();
  private IAllocatableSerializeTracker                parent;
  /**
   * Source of the id, function id and name; a null memento makes each of those three getters throw
   * NullPointerException.
   */
  private Memento                                     allocatableMemento;

  public AllocatableMismatchTracker(Memento allocatableMemento)
  { this.allocatableMemento = allocatableMemento; }

  @Override public String getAllocatableId()
  { return allocatableMemento.getId(); }

  @Override public String getAllocatableFunctionId()
  { return allocatableMemento.getString("functionId")
          ;}

  @Override public String getAllocatableName()
  { return allocatableMemento.getString("name");  }

  @Override public boolean containsChild(String trackerId)
  { return children.containsKey(trackerId); }

  @Override public IAllocatableSerializeTracker getChild(String trackerId)
  { return children.get(trackerId);         }

  @Override public Collection<IAllocatableSerializeTracker> getChildren()
  { return children.values();               }

  /**
   * Ignores the child, so afterwards containsChild stays false and getChild returns null for any
   * id.
   */
  @Override public void addchild(IAllocatableSerializeTracker child)
  {                      }

  @Override public boolean containsOptionTracker(String trackId)
  { return optionTrackers.containsKey(trackId); }

  @Override public IOptionSerializeTracker getOptionTracker(String trackId)
  { return optionTrackers.get(trackId);         }

  @Override public Collection<IOptionSerializeTracker> getOptionTrackers()
  { return optionTrackers.values();                    }

  @Override public void addOptionTracker(IOptionSerializeTracker tracker)
  {                                                    }

  @Override public boolean containsOutputSocketTracker(String trackId)
  { return outputSocketTrackers.containsKey(trackId);  }

  @Override public IOutputSocketSerializeTracker getOutputSocketTracker(String trackId)
  { return outputSocketTrackers.get(trackId);          }

  @Override public Collection<IOutputSocketSerializeTracker> getOutputSocketTrackers()
  { return outputSocketTrackers.values();              }

  @Override public void addOutputSocketTracker(IOutputSocketSerializeTracker tracker)
  {                                                    }

  @Override public boolean containsInputSocketTracker(String trackId)
  { return inputSocketTrackers.containsKey(trackId);   }

  @Override public IInputSocketSerializeTracker getInputSocketTracker(String trackId)
  { return inputSocketTrackers.get(trackId);           }

  @Override public Collection<IInputSocketSerializeTracker> getInputSocketTrackers()
  { return inputSocketTrackers.values();               }

  @Override public void addInputSocketTracker(IInputSocketSerializeTracker tracker)
  {                                                    }

  /**
   * Records the parent but does not register this tracker as a child of that parent.
   */
  @Override public void addTo(IAllocatableSerializeTracker parent)
  { this.parent = parent;                              }

  /**
   * Both do nothing; no option, socket or child state changes.
   */
  @Override public void transferAll()                  {}
  @Override public void untransferAll()                {}

  @Override public boolean getMatch()
  { return false;                                      }

  @Override public boolean getSuccess()
  { return false;                                      }

  /**
   * The same text for every instance; it does not vary with the memento's id or name.
   */
  @Override public String getStatus()
  { return "Setting group is not supported by new device xxx"; } // TODO need I18N
}
