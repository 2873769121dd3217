/*
 * Delay-count function for one G13 TAU channel. The channel id goes to AbstractDelayCount, and the
 * two hooks give the base class a fixed binding id and a settings panel source tied to this
 * instance.
 */
package com.velrator.cg.components.timer.tau.g13;

import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.timer.tau.g13.ui.G13DelayCountSource;
import com.velrator.cg.components.timer.tau.ip1.AbstractDelayCount;

public class G13DelayCount extends AbstractDelayCount
{
  public G13DelayCount(String channel)
  {
    super(channel);
  }

  protected String getBindingId()
  {
    return "com.velrator.cg.components.rl78.timer.tau.g12g13g14.delayCount";
  }

  protected ICompositeSource initializeComposite()
  {
    return new G13DelayCountSource(this);
  }
}
