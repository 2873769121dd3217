/*
 * Software-triggered one-shot master for one G13 TAU channel. It forwards the channel id to
 * AbstractSoftOneShotMaster and answers the hooks with a fixed binding id and a
 * G13SoftOneShotMasterSource for this instance.
 */
package com.velrator.cg.components.timer.tau.g13;

import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.timer.tau.g13.ui.G13SoftOneShotMasterSource;
import com.velrator.cg.components.timer.tau.ip1.AbstractSoftOneShotMaster;

public class G13SoftOneShotMaster extends AbstractSoftOneShotMaster
{
  public G13SoftOneShotMaster(String channel)
  {
    super(channel);
  }

  protected String getBindingId()
  {
    return "com.velrator.cg.components.rl78.timer.tau.g12g13g14.softOneShotMaster";
  }

  protected ICompositeSource initializeComposite()
  {
    return new G13SoftOneShotMasterSource(this);
  }
}
