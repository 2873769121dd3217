/*
 * Top-level timer allocatable. It supplies its binding id and composite and builds the function
 * allocatable for a given function id.
 */
package com.velrator.cg.components.timer.tmkb.l13;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.timer.tmkb.ip1.allocatable.AbstractTMKB;
import com.velrator.cg.components.timer.tmkb.l13.ui.L13TMKBCompositeSource;

public class L13TMKB extends AbstractTMKB
{
  @Override
  protected String getBindingId()
  {
    return L13Constants.L13_TMKB_BINDING;
  }

  @Override
  protected ICompositeSource initializeComposite()
  {
    return new L13TMKBCompositeSource( this );
  }

  @Override
  public Allocatable createFunction( String functionId )
  {
    // Ids must match exactly, and each call returns a new instance. Any other id, including null,
    // returns null. "standMode2" and "interleavePfc" are the same ids that L13CustomizeMapKey
    // tests.
    if ( "standMode1".equals( functionId ) )
    {
      return new L13StandMode1();
    }
    else if ( "standMode2".equals( functionId ) )
    {
      return new L13StandMode2();
    }
    else if ( "interleavePfc".equals( functionId ) )
    {
      return new L13PFC();
    }
    return null;
  }

}
