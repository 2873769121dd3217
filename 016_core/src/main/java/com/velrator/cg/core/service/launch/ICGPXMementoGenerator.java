package com.velrator.cg.core.service.launch;

import com.velrator.cg.core.service.project.CGPMemento;
import com.velrator.cg.core.service.serialize.Memento;

/**
 * This interface takes responsibility for generation of CGPX instead all
 * launchers.
 */
public interface ICGPXMementoGenerator {
  /**
   * Checks memento support.
   *
   * @param cgpMemento
   *            CGP memento
   * @return true if generator can create the CGPX memento from the CGP memento.
   *         Otherwise false.
   */
  boolean isSupport(CGPMemento cgpMemento);

  /**
   * Create CGPX Memento.
   *
   * @param cgpMemento
   *            cgpMemento.
   * @return CGPX Memento.
   */
  Memento createCGPXMemento(CGPMemento cgpMemento);
}
