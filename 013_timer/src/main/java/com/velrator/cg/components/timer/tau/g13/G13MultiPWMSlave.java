/*
 * Multi-PWM slave for one G13 TAU channel. The channel id goes to AbstractMultiPWMSlave, and the
 * composite hook declares the narrower AbstractCompositeSource return type while wrapping this
 * instance.
 */
package com.velrator.cg.components.timer.tau.g13;

import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;
import com.velrator.cg.components.timer.tau.g13.ui.G13MultiPWMSlaveSource;
import com.velrator.cg.components.timer.tau.ip1.AbstractMultiPWMSlave;

public class G13MultiPWMSlave extends AbstractMultiPWMSlave
{
  public G13MultiPWMSlave(String channel)
  {
    super(channel);
  }

  protected String getBindingId()
  {
    return "com.velrator.cg.components.rl78.timer.tau.g12g13g14.multiPWMSlave";
  }

  protected AbstractCompositeSource initializeComposite()
  {
    return new G13MultiPWMSlaveSource(this);
  }
}
