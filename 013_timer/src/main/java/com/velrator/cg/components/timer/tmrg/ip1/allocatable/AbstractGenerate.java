/*
 * Base for the TMRG allocatables. It adds a clock tag string that ClockUnitCalculate writes and
 * readers fetch.
 */
package com.velrator.cg.components.timer.tmrg.ip1.allocatable;

import com.velrator.cg.components.codegenerator.allocatableeditor.EditorGeneratedAllcatable;

/**
 * Abstract Generated Allocatable.
 * 
 */
public abstract class AbstractGenerate extends EditorGeneratedAllcatable {
  /**
   * Stays null until a calculator stores the tag of the count source it used.
   */
  protected String tagClock;

  public String getTagClock() {
    return tagClock;
  }

  public void setTagClock(String tagClock) {
    this.tagClock = tagClock;
  }
}
