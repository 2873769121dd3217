/*
 * PWM slave for one G13 TAU channel. The channel id goes to AbstractPWMSlave, and the hooks
 * provide a constant binding id and a panel source bound to this instance.
 */
package com.velrator.cg.components.timer.tau.g13;

import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.timer.tau.g13.ui.G13PWMSlaveSource;
import com.velrator.cg.components.timer.tau.ip1.AbstractPWMSlave;

public class G13PWMSlave extends AbstractPWMSlave
{
  public G13PWMSlave(String channel)
  {
    super(channel);
  }

  protected String getBindingId()
  {
    return "com.velrator.cg.components.rl78.timer.tau.g12g13g14.pwmSlave";
  }

  protected ICompositeSource initializeComposite()
  {
    return new G13PWMSlaveSource(this);
  }
}
