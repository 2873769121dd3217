package com.velrator.cg.core.service.message;

/**
 * This interface help to get information of some messages
 * 
 */
public interface IMessageProvider {
  /**
   * Gets the message from the errorId.
   * 
   * @param errorId
   *            ID of the message
   * @return the message pattern.
   */
  String getErrorMessage(String errorId);

  /**
   * Gets the errorId from the complex id.
   * 
   * @param errorKey
   *            the complex id
   * @return the error id
   */
  String getErrorId(String errorKey);
}
