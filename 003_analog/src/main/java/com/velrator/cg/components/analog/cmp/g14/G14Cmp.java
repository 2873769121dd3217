/*
 * Binds the G14 comparator component to its binding id, its settings composite and an in-use
 * calculator.
 */
package com.velrator.cg.components.analog.cmp.g14;

import com.velrator.cg.components.analog.cmp.g14.ui.G14CmpCompositeSourece;
import com.velrator.cg.components.analog.cmp.ip1.AbstractCmp;
import com.velrator.cg.components.codegenerator.allocatable.AbstractAllocatableInuseCalculator;
import com.velrator.cg.components.codegenerator.allocatable.IAllocatableInuseCalculator;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;

public class G14Cmp extends AbstractCmp
{
  @Override
  protected String getBindingId()
  {
    // The id string is kept in G14Constants.BINDING_G14.
    return G14Constants.BINDING_G14;
  }

  @Override
  protected AbstractCompositeSource initializeComposite()
  {
    return new G14CmpCompositeSourece(this);
  }

  @Override
  protected IAllocatableInuseCalculator initializeInuseCalculator()
  {
    // Anonymous subclass whose only addition is one unused item, the key operationSetting with the
    // value unused, registered in addUnuedItems.
    return new AbstractAllocatableInuseCalculator(this)
    {
      @Override
      protected void addUnuedItems()
      {
        this.addUnuseItem("operationSetting", "unused");
      }
    };
  }
}
