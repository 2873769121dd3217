package com.velrator.cg.core.service.message;

/**
 * This enumeration defines type of message.
 *
 */
public enum CoreMessagePieceBaseType {

  /** Type of the message that its content is like notice situation. **/
  NOTICE,
  /** Type of the message that its content is like process situation. **/
  PROCESS,
  /** Type of the message that its content is like progress situation. **/
  PROGRESS,
  /** Type of the message that its content is like question situation. **/
  QUESTION,
  /**
   * Type of the message that its content is like current status situation.
   **/
  STATUS;

}
