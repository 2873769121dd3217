/*
 * Loads localized strings for this package through Eclipse NLS when the class is first
 * initialized, from the bundle named in the literal.
 */
package com.velrator.cg.components.interrupt.intp;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS
{
  private static final String BUNDLE_NAME = "com.velrator.cg.components.intp.messages";

  private Messages()
  {
  }

  static
  {
    NLS.initializeMessages("com.velrator.cg.components.intp.messages", Messages.class);
  }
}
