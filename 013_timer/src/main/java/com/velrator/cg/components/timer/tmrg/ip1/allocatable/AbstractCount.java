/*
 * Defines the phase counting mode function of a TMRG channel, with a fixed id, name and type of
 * "phaseCountingMode", its own setting id, and a mapping key made of "TMRGPCM" followed by the
 * level-0 channel. After the inherited setup, initialize attaches a condition that makes the
 * function depend on the "tmrgOption" selection being "phaseCountingMode".
 */
package com.velrator.cg.components.timer.tmrg.ip1.allocatable;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.component.Allocator;
import com.velrator.cg.components.codegenerator.setting.ICondition;
import com.velrator.cg.components.codegenerator.setting.SelectionCondition;

/**
 * The Abstract Count.
 * 
 *
 */
public abstract class AbstractCount extends AbstractGenerate {

  protected String getSettingId() {
    return "com.velrator.cg.components.rl78.timer.tmrg.ip1.count";
  }

  @Override
  public String getId() {
    return "phaseCountingMode";
  }

  public String getName() {
    return "phaseCountingMode";
  }


  @Override
  public String getType() {
    return "phaseCountingMode";
  }


  public String getMappingKey() {
    return "TMRGPCM" + getChannel(ChannelLevel.LEVEL0);
  }


  @Override
  public void initialize(Allocatable parent, Allocator allocator) {
    // The inherited setup runs first, and the selection condition then replaces whatever condition
    // the base installed.
    super.initialize(parent, allocator);
    ICondition condition = new SelectionCondition("tmrgOption", "phaseCountingMode");
    setCondition(condition);
  }
}
