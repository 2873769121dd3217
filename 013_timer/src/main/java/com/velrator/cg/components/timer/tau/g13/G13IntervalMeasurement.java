/*
 * Interval measurement for one G13 TAU channel, with settings, pins, pin conflicts and tags that
 * depend on whether LEVEL0 is "0" and LEVEL1 is "5". On that channel InputSource stays selectable,
 * with items masked by pin count and pior0, and the pin binding depends on choosing TI. On every
 * other channel InputSource is hidden and only the plain input pin conflict is kept. Each hook
 * adjusts or filters a binding before, or instead of, the base handling.
 */
package com.velrator.cg.components.timer.tau.g13;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.binding.SelectionCondition;
import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.codegenerator.conflict.AllocatableConflictSource;
import com.velrator.cg.components.codegenerator.conflict.IPinConflictBinding;
import com.velrator.cg.components.codegenerator.pin.AllocatablePinSource;
import com.velrator.cg.components.codegenerator.pin.PinBinding;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.TrueCondition;
import com.velrator.cg.components.codegenerator.tag.AllocatableTagSource;
import com.velrator.cg.components.codegenerator.tag.TagBinding;
import com.velrator.cg.components.timer.TimerUtility;
import com.velrator.cg.components.timer.tau.g13.ui.G13IntervalMeasurementSource;
import com.velrator.cg.components.timer.tau.ip1.AbstractIntervalMeasurement;
import com.velrator.cg.components.timer.tau.ip1.AbstractTAU;

public class G13IntervalMeasurement extends AbstractIntervalMeasurement
{
  public G13IntervalMeasurement(String channel)
  {
    super(channel);
  }

  protected String getBindingId()
  {
    return "com.velrator.cg.components.rl78.timer.tau.g12g13g14.internalMeasurement";
  }

  protected ICompositeSource initializeComposite()
  {
    return new G13IntervalMeasurementSource(this);
  }

  @Override
protected void initializeOptionSource(AllocatableOptionSource optionSource)
  {
    // Base setup runs first, so the masking acts on the options as the base class leaves them.
    super.initializeOptionSource(optionSource);
    maskInputSource(optionSource);
  }
  
  private void maskInputSource(AllocatableOptionSource optionSource)
  {
    // Pin count and pior0 decide which InputSource items stay selectable. A null pior0 never
    // equals "1", so it counts as "not 1".
    int pinCount = TimerUtility.getPinCount(getProject());
    String pior = ((AbstractTAU)this.getParent()).getPIOR("pior0");
    if(getChannel(ChannelLevel.LEVEL0).equals("0")&& getChannel(ChannelLevel.LEVEL1).equals("5"))
    {
      // ELC is masked on this channel at every pin count.
      optionSource.getAnyOption("InputSource").getAnyItem("ELC").setMasked(true);

      // Example: 32 pins masks FSUB, while 40 pins leaves it selectable.
      if(pinCount == 20 || pinCount == 24 || pinCount == 25 || pinCount == 30 ||
         pinCount == 32 || pinCount == 36)
      {
        optionSource.getAnyOption("InputSource").getAnyItem("FSUB").setMasked(true);  
      }
      
      //在以下引脚数且 PIOR0 不为 "1" 时屏蔽 TI 输入
      if(pinCount == 20 || pinCount == 24 || pinCount == 25 || pinCount == 30 ||
         pinCount == 32 || pinCount == 36 || pinCount == 40 || pinCount == 44 ||
         pinCount == 48 || pinCount == 52)
      {
       // Example: 44 pins with pior0 "0" masks TI and makes FIL the default. With 64 pins TI is
       // never touched, whatever pior0 holds.
       if(!"1".equals(pior))
        {
          //如果TI原来已被选择则修改选择
          if(optionSource.getAnyOption("InputSource").getSelection().getId().equals("TI"))
          {
            optionSource.getAnyOption("InputSource").setSelection("FIL");
          }
          
          optionSource.getAnyOption("InputSource").setDefaultSelection("FIL");
          optionSource.getAnyOption("InputSource").getAnyItem("TI").setMasked(true);
        } 
      }
    }
    else
    {
      // Other channels offer no InputSource choice. IntervalRange and NoiseFilterEnable get a
      // TrueCondition, replacing any condition set on them earlier.
      optionSource.getAnyOption("InputSource").setMasked(true);
      optionSource.getAnyOption("IntervalRange").setCondition(new TrueCondition());
      optionSource.getAnyOption("NoiseFilterEnable").setCondition(new TrueCondition());
    }
  }
  @Override
protected void initializePin(AllocatablePinSource pinSource, PinBinding binding)
  {
    // On this channel the pin binding is conditioned on InputSource being TI before the base class
    // handles it. Other channels pass the binding through unchanged.
    if(getChannel(ChannelLevel.LEVEL0).equals("0")&& getChannel(ChannelLevel.LEVEL1).equals("5"))
    {
      binding.setCondition(new SelectionCondition("InputSource","TI"));
    }

    super.initializePin(pinSource, binding);
  }

  /**
   * Filters pin conflicts without calling the base method. This channel keeps only InputpinTI, any
   * other channel keeps only Inputpin, and every other id is dropped.
   */
  protected void initializePinConflict(AllocatableConflictSource conflictSource, IPinConflictBinding pinConflictBinding)
  {
    if(getChannel(ChannelLevel.LEVEL0).equals("0")&& getChannel(ChannelLevel.LEVEL1).equals("5"))
    {
      if(pinConflictBinding.getId().equals("InputpinTI"))
      {
       conflictSource.addPinConflictBinding(pinConflictBinding);
      }
    }
    else
    {
      if(pinConflictBinding.getId().equals("Inputpin"))
      {
        conflictSource.addPinConflictBinding(pinConflictBinding);
      }
    }
  }
  @Override
protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding )
  {
    String tagBindingId = binding.getId();
    
    // Tags starting with TAU_INPUT_SOURCE are added only on this channel. Even there, ids starting
    // with TAU_INPUT_SOURCE_CH1, TAU_INPUT_SOURCE0 or TAU_INPUT_SOURCE1 are dropped; because this
    // is prefix matching, TAU_INPUT_SOURCE10 is dropped too. All other tags are added as is.
    if (tagBindingId.startsWith("TAU_INPUT_SOURCE")) {
        if((getChannel(ChannelLevel.LEVEL0).equals("0")&& getChannel(ChannelLevel.LEVEL1).equals("5"))&& 
           !(tagBindingId.startsWith("TAU_INPUT_SOURCE_CH1")||tagBindingId.startsWith("TAU_INPUT_SOURCE0")||
              tagBindingId.startsWith("TAU_INPUT_SOURCE1")))
        {
           tagSource.addBinding(binding);
        }
    }
    else
    tagSource.addBinding(binding);
  }
}
