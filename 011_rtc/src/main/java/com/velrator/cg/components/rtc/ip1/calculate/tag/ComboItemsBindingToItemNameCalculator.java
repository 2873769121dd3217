/*
 * Sets the display name of one period item from its id. It uses the "new" message set when the
 * allocatable's fRTC input is exactly 15.0 or 0.0, and the "old" set otherwise.
 * registerCalculateTriggers registers that input so calculateInput reruns whenever it changes.
 */
package com.velrator.cg.components.rtc.ip1.calculate.tag;

import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.rtc.Messages;

public class ComboItemsBindingToItemNameCalculator extends
    AbstractItemValueCalculator {
  int index;

  protected AllocatableOptionSource optionSource;
  protected IInputSocket fRTC;

  @Override
  protected void calculateActualInput() {

  }


  @Override
  protected void calculateInput() {
    IAllocatableOptionSource optSource = getItem()
        .getOption().getPeers().getAllocatable()
        .getAdapter(IAllocatableOptionSource.class);
    // fRTC's value must be a Double, or the cast below throws ClassCastException.
    fRTC = optSource.getInputSocket("fRTC");
    // This compares bit patterns, so 15.0 and 0.0 match. -0.0 has different bits and takes the old
    // names, as does any near value such as 15.000001.
    if ((Double.doubleToLongBits((Double) fRTC.getValue()) == Double.doubleToLongBits(15.0))
        || (Double.doubleToLongBits((Double) fRTC.getValue()) == Double.doubleToLongBits(0.0))) {
      // Ids other than the six listed here keep their current name.
      if (getItem().getId().equals("per05s")) {
        getItem().setName(Messages.newHalfSecond);
      } else if (getItem().getId().equals("per1s")) {
        getItem().setName(Messages.newOneSecond);
      } else if (getItem().getId().equals("per1m")) {
        getItem().setName(Messages.newOneMinute);
      } else if (getItem().getId().equals("per1h")) {
        getItem().setName(Messages.newOneHour);
      } else if (getItem().getId().equals("per1d")) {
        getItem().setName(Messages.newOneDay);
      } else if (getItem().getId().equals("per1month")) {
        getItem().setName(Messages.newOneMonth);
      }
    } else {
      if (getItem().getId().equals("per05s")) {
        getItem().setName(Messages.oldHalfSecond);
      } else if (getItem().getId().equals("per1s")) {
        getItem().setName(Messages.oldOneSecond);
      } else if (getItem().getId().equals("per1m")) {
        getItem().setName(Messages.oldOneMinute);
      } else if (getItem().getId().equals("per1h")) {
        getItem().setName(Messages.oldOneHour);
      } else if (getItem().getId().equals("per1d")) {
        getItem().setName(Messages.oldOneDay);
      } else if (getItem().getId().equals("per1month")) {
        getItem().setName(Messages.oldOneMonth);
      }
    }

  }

  @Override
  protected void calculateRegisterValue() {

  }

  @Override
  protected void registerCalculateTriggers() {
    IAllocatableOptionSource optSource = getItem()
        .getOption().getPeers().getAllocatable()
        .getAdapter(IAllocatableOptionSource.class);
    // Looked up the same way as in calculateInput, so both methods refer to the allocatable's fRTC
    // socket.
    fRTC = optSource.getInputSocket("fRTC");
    registerCalculateTrigger(fRTC);

  }

}
