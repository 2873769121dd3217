package com.velrator.cg.core.service.launch;

import com.velrator.cg.core.CoreUtility;
import com.velrator.cg.core.service.project.CGPMemento;
import com.velrator.cg.core.service.serialize.Memento;
import com.velrator.cg.core.utility.ServiceReader;

/**
 * Utility methods for converting CG memento to CGPX memento.
 */
public class CGPXGeneratorUtility {

  /**
   * This class should be used with static methods only.
   */
  private CGPXGeneratorUtility() {

  }

  /**
   * This method checks CG memento support for CGPX generation, or continuing of
   * CGPX.
   *
   * @param cgpMemento
   *            CG memento
   * @return true if generation is possible; false if current CG can't be
   *         converted to the CGPX memento.
   */
  public static boolean supportMemento(final CGPMemento cgpMemento) {
    ServiceReader<ILaunchService, Boolean> createCGPXMemento = new ServiceReader<ILaunchService, Boolean>(ILaunchService.class) {

      @Override
      protected Boolean operation(final ILaunchService service) {
        try {
          // The service supplies the generator only through its adapter; a null result means it
          // cannot convert.
          ICGPXMementoGenerator generator = service.getAdapter(ICGPXMementoGenerator.class);
          if (generator != null) {
            return generator.isSupport(cgpMemento);
          }
        } catch (Exception e) {
          // Errors are logged and reported as unsupported rather than thrown to the caller.
          CoreUtility.logException(getClass(), "Fail to convert cgp to cpgx", e);
        }

        return false;
      }
    };
    return createCGPXMemento.run();
  }

  /**
   * Creates CGPX memento
   *
   * @param cgpMemento
   *            CGP memento
   * @return CGPX memento
   */
  public static Memento createCGPXMemento(final CGPMemento cgpMemento) {
    ServiceReader<ILaunchService, Memento> createCGPXMemento = new ServiceReader<ILaunchService, Memento>(ILaunchService.class) {

      @Override
      protected Memento operation(final ILaunchService service) {
        try {
          // Uses the same adapter lookup as supportMemento, so the two methods agree on when a
          // generator exists.
          ICGPXMementoGenerator generator = service.getAdapter(ICGPXMementoGenerator.class);
          if (generator != null) {
            return generator.createCGPXMemento(cgpMemento);
          }
        } catch (Exception e) {
          CoreUtility.logException(getClass(), "Fail to convert cgp to cpgx", e);
        }

        // With no generator, or on failure, callers get a fresh empty memento named "cg", never
        // null.
        return new Memento("cg");
      }
    };
    return createCGPXMemento.run();

  }
}
