package com.velrator.cg.core.service.launch;

/**
 * This class defines an abstract {@link ILaunchService} service.
 * <p>
 * <code>AbstractLaunchService</code> is meant be subclassed.
 * </p>
 */
public abstract class AbstractLaunchService implements ILaunchService {

  /*
   * (non-Javadoc)
   *
   * @see com.velrator.cg.core.service.launch.ILaunchService#getType()
   */
  @Override
  public LauncherType getType() {
    // Subclasses report the standalone type unless they override this.
    return LauncherType.STDANDALONE;
  }

  /*
   * (non-Javadoc)
   *
   * @see org.eclipse.core.runtime.IAdaptable#getAdapter(java.lang.Class)
   */
  @Override
  public <T> T getAdapter(final Class<T> arg0) {
    // With no adapters, CGPXGeneratorUtility finds no generator for services built on this class.
    return null;
  }

}
