/*
 * Defines the output compare function of a TMRG channel, with a fixed id, name and type of
 * "outputCompareFunction", its own setting id, and a mapping key made of "TMRGOutput" followed by
 * the level-0 channel. initialize keeps the inherited setup and then ties the function to the
 * "tmrgOption" selection "outputCompareFunction".
 */
package com.velrator.cg.components.timer.tmrg.ip1.allocatable;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.component.Allocator;
import com.velrator.cg.components.codegenerator.setting.ICondition;
import com.velrator.cg.components.codegenerator.setting.SelectionCondition;

/**
 * The Abstract Output.
 * 
 *
 */
public abstract class AbstractOutput extends AbstractGenerate {

  protected String getSettingId() {
    return "com.velrator.cg.components.rl78.timer.tmrg.ip1.output";
  }

  @Override
  public String getId() {
    return "outputCompareFunction";
  }

  public String getName() {
    return "outputCompareFunction";
  }

  @Override
  public String getType() {
    return "outputCompareFunction";
  }


  public String getMappingKey() {
    return "TMRGOutput" + getChannel(ChannelLevel.LEVEL0);
  }

  @Override
  public void initialize(Allocatable parent, Allocator allocator) {
    super.initialize(parent, allocator);
    // The condition value must match the id above, so that this function is the one bound to that
    // option choice.
    ICondition condition = new SelectionCondition("tmrgOption", "outputCompareFunction");
    setCondition(condition);
  }
}
