/*
 * Divider function for one G13 TAU channel. It passes the channel id to AbstractDivider and
 * supplies a constant binding id plus a panel source built around this instance.
 */
package com.velrator.cg.components.timer.tau.g13;

import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.timer.tau.g13.ui.G13DividerSource;
import com.velrator.cg.components.timer.tau.ip1.AbstractDivider;

public class G13Divider extends AbstractDivider
{
  public G13Divider(String channel)
  {
    super(channel);
  }

  protected String getBindingId()
  {
    return "com.velrator.cg.components.rl78.timer.tau.g12g13g14.divider";
  }

  protected ICompositeSource initializeComposite()
  {
    return new G13DividerSource(this);
  }
}
