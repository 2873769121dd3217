/*
 * Defines the input capture function of a TMRG channel, with a fixed id, name and type of
 * "inputCaptureFunction", its own setting id, and a mapping key made of "TMRGInput" followed by
 * the level-0 channel. initialize keeps the inherited setup and then ties the function to the
 * "tmrgOption" selection "inputCaptureFunction".
 */
package com.velrator.cg.components.timer.tmrg.ip1.allocatable;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.component.Allocator;
import com.velrator.cg.components.codegenerator.setting.ICondition;
import com.velrator.cg.components.codegenerator.setting.SelectionCondition;

/**
 * The Abstract Input.
 * 
 *
 */
public abstract class AbstractInput extends AbstractGenerate {

  protected String getSettingId() {
    return "com.velrator.cg.components.rl78.timer.tmrg.ip1.input";
  }

  @Override
  public String getId() {
    return "inputCaptureFunction";
  }

  public String getName() {
    return "inputCaptureFunction";
  }

  @Override
  public String getType() {
    return "inputCaptureFunction";
  }


  public String getMappingKey() {
    // The key is the prefix joined directly to whatever getChannel returns for level 0, with no
    // separator.
    return "TMRGInput" + getChannel(ChannelLevel.LEVEL0);
  }

  @Override
  public void initialize(Allocatable parent, Allocator allocator) {
    super.initialize(parent, allocator);
    ICondition condition = new SelectionCondition("tmrgOption", "inputCaptureFunction");
    setCondition(condition);
  }
}
