/*
 * Tracks a saved input socket that matched a live socket. Both keys are read from the memento, and
 * getMatch is always true. The transfer and success flags are plain fields that start as true and
 * false, so a new tracker is set to transfer but not yet marked successful.
 */
package com.velrator.cg.components.codegenerator.serialize;

import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.core.service.serialize.Memento;

public class InputSocketMatchTracker implements IInputSocketSerializeTracker
{
  private IAllocatableSerializeTracker  allocatableTracker;
  private IInputSocket                  socket;
  
  private boolean                       transfer;
  private boolean                       success;
  private Memento                       socketMemento;

  public     InputSocketMatchTracker(IInputSocket socket,  Memento     socketMemento)
  {
    this.socket        = socket;
    this.socketMemento = socketMemento;

    // Transfer is on by default, and callers turn it off with setTransfer(false). success keeps
    // Java's default of false until setSuccess is called.
    this.transfer      = true;
  }

  @Override public Memento getMemento()         { return socketMemento                                     ;    }
  /**
   * The socket key is the memento's id, while the function key is its functionKey attribute.
   */
  @Override public String  getSocketKey()       { return socketMemento.getId()                             ;    }
  @Override public String  getSocketFunctionKey()
  { return socketMemento.getString(InputSocketMementoConstants.ATT_INPUTSOCKET_FUNCTIONKEY);         }
  @Override public void    addTo(IAllocatableSerializeTracker allocatableTracker)
  { this.allocatableTracker  = allocatableTracker                                                            ;    }
  @Override public boolean getMatch()           { return true                                              ;    }

  @Override public boolean getTransfer()        { return transfer                                          ;    }
  @Override public void    setTransfer(boolean transfer) {this.transfer = transfer                             ;    }

  @Override public boolean getSuccess()         { return success                                           ;    }
  @Override public void    setSuccess(boolean success)    { this.success = success                            ;    }
}
