/*
 * Defines the PWM mode function of a TMRG channel, with a fixed id, name and type of "pwmMode",
 * its own setting id, and a mapping key made of "TMRGPWM" followed by the level-0 channel.
 * initialize keeps the inherited setup and then ties the function to the "tmrgOption" selection
 * "pwmMode".
 */
package com.velrator.cg.components.timer.tmrg.ip1.allocatable;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.component.Allocator;
import com.velrator.cg.components.codegenerator.setting.ICondition;
import com.velrator.cg.components.codegenerator.setting.SelectionCondition;

/**
 * The Abstract Pwm.
 * 
 *
 */
public abstract class AbstractPwm extends AbstractGenerate {

  protected String getSettingId() {
    return "com.velrator.cg.components.rl78.timer.tmrg.ip1.pwm";
  }

  @Override
  public String getId() {
    return "pwmMode";
  }

  public String getName() {
    return "pwmMode";
  }


  @Override
  public String getType() {
    return "pwmMode";
  }


  public String getMappingKey() {
    return "TMRGPWM" + getChannel(ChannelLevel.LEVEL0);
  }

  @Override
  public void initialize(Allocatable parent, Allocator allocator) {
    super.initialize(parent, allocator);
    // Applied after super.initialize, so the inherited setup cannot overwrite this condition.
    ICondition condition = new SelectionCondition("tmrgOption", "pwmMode");
    setCondition(condition);
  }
}
