/*
 * Interval timer for one G13 TAU channel. The channel id goes to AbstractIntervalTimer, and the
 * hooks give the base class a constant binding id and a G13IntervalTimerSource wrapping this
 * instance.
 */
package com.velrator.cg.components.timer.tau.g13;

import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.timer.tau.g13.ui.G13IntervalTimerSource;
import com.velrator.cg.components.timer.tau.ip1.AbstractIntervalTimer;

public class G13IntervalTimer extends AbstractIntervalTimer
{
  public G13IntervalTimer(String channel)
  {
    super(channel);
  }

  protected String getBindingId()
  {
    return "com.velrator.cg.components.rl78.timer.tau.g12g13g14.intervalTimer";
  }

  protected ICompositeSource initializeComposite()
  {
    return new G13IntervalTimerSource(this);
  }
}
