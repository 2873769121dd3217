/*
 * One-shot slave for one G13 TAU channel. The channel id is passed to AbstractOneShotSlave, and
 * the hooks return a constant binding id and a G13OneShotSlaveSource tied to this instance.
 */
package com.velrator.cg.components.timer.tau.g13;

import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.timer.tau.g13.ui.G13OneShotSlaveSource;
import com.velrator.cg.components.timer.tau.ip1.AbstractOneShotSlave;

public class G13OneShotSlave extends AbstractOneShotSlave
{
  public G13OneShotSlave(String channel)
  {
    super(channel);
  }

  protected String getBindingId()
  {
    return "com.velrator.cg.components.rl78.timer.tau.g12g13g14.oneShotSalve";
  }

  protected ICompositeSource initializeComposite()
  {
    return new G13OneShotSlaveSource(this);
  }
}
