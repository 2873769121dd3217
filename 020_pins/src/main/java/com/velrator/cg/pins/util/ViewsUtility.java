/*
 * Looks up the message service once when constructed, through PinsUtility's service reference
 * helpers, and hands out that same instance from getConsoleUtility; each ViewsUtility holds its
 * own lookup.
 */
package com.velrator.cg.pins.util;

import com.velrator.cg.core.service.message.IMessageService;
import com.velrator.cg.pins.PinsUtility;

import org.osgi.framework.ServiceReference;

/** The Class ViewsUtility. */
public class ViewsUtility {
  private IMessageService messageService;

  public ViewsUtility() {
    ServiceReference<IMessageService> msgService =
        PinsUtility.getServiceReference(IMessageService.class);
    messageService = PinsUtility.getService(msgService);
  }

  /**
   * Get messageService.
   *
   * @return the messageService
   */
  public IMessageService getConsoleUtility() {
    return messageService;
  }
}
