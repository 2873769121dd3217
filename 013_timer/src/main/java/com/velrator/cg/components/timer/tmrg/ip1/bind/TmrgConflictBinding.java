/*
 * Pin conflict binding for TMRG that treats two pin bindings with equal names as not in conflict.
 * All constructor arguments pass straight to the base class.
 */
package com.velrator.cg.components.timer.tmrg.ip1.bind;

import com.velrator.cg.components.codegenerator.conflict.PinConflictBinding;
import com.velrator.cg.core.service.pin.IPinBinding;

/**
 * TMRG Common Pin Conflict Binding.
 *
 */
public class TmrgConflictBinding extends PinConflictBinding {

  public TmrgConflictBinding(String id, String options,
      String pinBindingIds) {
    super(id, options, pinBindingIds);
  }

  @Override
  protected boolean notConflictCheck(IPinBinding targetBinding, IPinBinding binding) {
    return targetBinding.getName().equals(binding.getName());
  }

}
