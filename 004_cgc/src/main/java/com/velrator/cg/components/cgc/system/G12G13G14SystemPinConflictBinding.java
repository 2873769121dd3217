package com.velrator.cg.components.cgc.system;

import com.velrator.cg.components.codegenerator.conflict.PinConflictBinding;
import com.velrator.cg.core.service.pin.IPinBinding;

/**
 * Check whether conflict binding and system binding may not exist at the same time.
 * 
 *
 */
public class G12G13G14SystemPinConflictBinding extends PinConflictBinding {
  public static final String EXCLK_PINCONFLICT_ID = "EXCLK";
  public static final String X1_PINCONFLICT_ID = "X1";
  public static final String X2_PINCONFLICT_ID = "X2";
  public static final String EXCLKS_PINCONFLICT_ID = "EXCLKS";
  public static final String XT1_PINCONFLICT_ID = "XT1";
  public static final String XT2_PINCONFLICT_ID = "XT2";
  
  @Override
  protected boolean notConflictCheck(IPinBinding targetBinding, IPinBinding binding) {
    // EXCLK and X2, and EXCLKS and XT2, may share a pin; each pair is checked in both directions
    // so order does not matter.
    if(EXCLK_PINCONFLICT_ID.equals(targetBinding.getFunctionId()) && X2_PINCONFLICT_ID.equals(binding.getFunctionId())){
      return true;
    }else if(X2_PINCONFLICT_ID.equals(targetBinding.getFunctionId()) && EXCLK_PINCONFLICT_ID.equals(binding.getFunctionId())){
      return true;
    }else if(EXCLKS_PINCONFLICT_ID.equals(targetBinding.getFunctionId()) && XT2_PINCONFLICT_ID.equals(binding.getFunctionId())){
      return true;
    }else if(XT2_PINCONFLICT_ID.equals(targetBinding.getFunctionId()) && EXCLKS_PINCONFLICT_ID.equals(binding.getFunctionId())){
      return true;
    }else{
      // Every other pair falls back to the base conflict rule.
      return super.notConflictCheck(targetBinding,binding);
    }
  }

  /**
   * constructor
   * 
   * @param id Pin conflict ID.
   * @param self Pin conflicts with the one who needed to check something
   * about pin conflict.
   * @param peerIds Pin conflicts among the reset needs to check.
   */
  public G12G13G14SystemPinConflictBinding(String id, String self, String peerIds) {
    super(id, self, peerIds);
  }

}
