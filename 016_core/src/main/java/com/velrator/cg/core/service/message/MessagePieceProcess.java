/*
 * Message piece whose type is PROCESS; its three constructors pass the text and any link offsets,
 * lengths and paths straight to the base class, which keeps them as matched lists.
 */
package com.velrator.cg.core.service.message;

import java.util.List;

public class MessagePieceProcess extends AbstractMessagePieceBase {

  public MessagePieceProcess(final String message) {
    super(message);
  }

  public MessagePieceProcess(final String message, final int linkoffset, final int linkLength, final String path) {
    super(message, linkoffset, linkLength, path);
  }

  public MessagePieceProcess(final String message, final List<Integer> offsets, final List<Integer> lenghts, final List<String> path) {
    super(message, offsets, lenghts, path);
  }

  @Override
  public CoreMessagePieceBaseType getCoreMessagePieceBaseType() {
    return CoreMessagePieceBaseType.PROCESS;
  }

}
