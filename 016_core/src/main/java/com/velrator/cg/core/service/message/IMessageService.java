package com.velrator.cg.core.service.message;

import java.util.List;

/**
 * Defines a message service to show messages, statuses, progresses, ...to the
 * user.
 */
public interface IMessageService {
  /**
   * Sends a message to be displayed for the user. The behavior of this method
   * depends on the underlying implementation for instance if CG runs under the
   * e2, this message sent to the Console view but if it runs completely
   * standalone, it is written on console.
   * 
   * @param message
   *            message to be sent.
   */
  void sendMessage(final String message);

  /**
   * Sends a message with part of its own to be displayed for the user.
   * 
   * @param message
   *            message to be sent
   * @param linkOffset
   *            offset of the link
   * @param linkLength
   *            length of the link
   * @param path
   *            path of the part of message
   */
  void sendMessage(String message, int linkOffset, int linkLength, String path);

  /**
   * Sends a message with part of its own to be displayed for the user.
   * 
   * @param message
   *            message to be sent
   * @param offsets
   *            offsets of the links
   * @param lengths
   *            lengths of the links
   * @param paths
   *            paths of the parts of message
   */
  void sendMessage(String message, List<Integer> offsets, List<Integer> lengths,
      List<String> paths);

  /**
   * Sends a message to be displayed for the user. The behavior of this method
   * depends on the underlying implementation for instance if CG runs under the
   * e2, this message sent to the Console view but if it runs completely
   * standalone, it is written on console.
   * 
   * @param message
   *            the message to be sent
   */
  void sendMessage(AbstractMessagePieceBase message);

  /**
   * Get complex error id from error key.
   * 
   * @param errorKey
   *            the key of message
   * @return the complex id
   */
  String getErrorId(String errorKey);

  /**
   * This method returns complete error body message.
   * 
   * @param errorKey
   *            error id
   * @param infoItems
   *            information items
   * @return error body message
   */
  String getErrorBody(String errorKey, String[] infoItems);

  /**
   * This method returns complete error message including actual message and the
   * error ID.
   * 
   * @param errorKey
   *            error id
   * @param infoItems
   *            information items
   * @return error message
   */
  String getErrorMessage(String errorKey, String[] infoItems);
}
