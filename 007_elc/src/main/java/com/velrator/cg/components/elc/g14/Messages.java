package com.velrator.cg.components.elc.g14;

import org.eclipse.osgi.util.NLS;

/**
 * Loads localized strings for the g14 package. No message fields are declared yet.
 */
public class Messages extends NLS {

  private static final String BUNDLE_NAME = "com.velrator.cg.components.elc.g14.messages"; //$NON-NLS-1$

  static {
    // initialize resource bundle
    NLS.initializeMessages(BUNDLE_NAME, Messages.class);
  }

  // constructor of messages
  private Messages() {
    // Do not use it
  }
}
