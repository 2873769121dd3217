/*
 * Factory that passes the allocatable given at construction to every new L12ADComposite it
 * creates.
 */
package com.velrator.cg.components.analog.ad.l12.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class L12ADCompositeSource extends AbstractCompositeSource {

  public L12ADCompositeSource(Allocatable allocatable) {
    super(allocatable);
  }

  /**
   * Each call builds a fresh composite for the parent and style passed in, using the stored
   * allocatable.
   */
  protected AbstractComposite createCompositeInternal(Composite control, int style) {
    return new L12ADComposite(control, style, this.getAllocatable());
  }

}
