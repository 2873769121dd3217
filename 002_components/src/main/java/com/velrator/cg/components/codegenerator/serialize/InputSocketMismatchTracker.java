/*
 * Tracks a saved input socket with no matching live socket. Its keys come from the memento in the
 * same way as in the match tracker. getMatch, getTransfer and getSuccess always return false, and
 * both setters ignore their argument, so no caller can mark this socket for transfer or success.
 */
package com.velrator.cg.components.codegenerator.serialize;

import com.velrator.cg.core.service.serialize.Memento;

public class InputSocketMismatchTracker implements IInputSocketSerializeTracker
{
  private IAllocatableSerializeTracker  allocatableTracker;
  private Memento                       socketMemento;

  public     InputSocketMismatchTracker(Memento socketMemento)
  { this.socketMemento = socketMemento;   }

  @Override public Memento getMemento()         { return socketMemento                                      ;   }
  @Override public String  getSocketKey()       { return socketMemento.getId()                              ;   }
  @Override public String  getSocketFunctionKey()
  { return socketMemento.getString(InputSocketMementoConstants.ATT_INPUTSOCKET_FUNCTIONKEY) ;   }
  @Override public void    addTo(IAllocatableSerializeTracker allocatableTracker)
  { this.allocatableTracker = allocatableTracker                                      ;     }
  @Override public boolean getMatch()           { return false                                              ;   }

  @Override public boolean getTransfer()        { return false                                              ;   }
  /**
   * Because the value is ignored, getTransfer stays false even after setTransfer(true); setSuccess
   * and getSuccess behave the same way.
   */
  @Override public void    setTransfer(boolean transfer) {}

  @Override public boolean getSuccess()         { return false                                              ;   }
  @Override public void    setSuccess(boolean success)    {                                                    }
}
