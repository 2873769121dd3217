/*
 * PWM master for one G13 TAU channel. It passes the channel id to AbstractPWMMaster and supplies a
 * fixed binding id plus a panel source wrapping this function.
 */
package com.velrator.cg.components.timer.tau.g13;

import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.timer.tau.g13.ui.G13PWMMasterSource;
import com.velrator.cg.components.timer.tau.ip1.AbstractPWMMaster;

public class G13PWMMaster extends AbstractPWMMaster
{
  public G13PWMMaster(String channel)
  {
    super(channel);
  }

  protected String getBindingId()
  {
    return "com.velrator.cg.components.rl78.timer.tau.g12g13g14.pwmMaster";
  }

  protected ICompositeSource initializeComposite()
  {
    return new G13PWMMasterSource(this);
  }
}
