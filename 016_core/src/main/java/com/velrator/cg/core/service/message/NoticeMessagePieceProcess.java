/*
 * Message piece reported as NOTICE; each constructor hands the text and any link offsets, lengths
 * and paths unchanged to the base class, so only the returned type differs from
 * MessagePieceProcess.
 */
package com.velrator.cg.core.service.message;

import java.util.List;

public class NoticeMessagePieceProcess extends AbstractMessagePieceBase {

  public NoticeMessagePieceProcess(final String message) {
    super(message);
  }

  public NoticeMessagePieceProcess(final String message, final int linkoffset, final int linkLength, final String path) {
    super(message, linkoffset, linkLength, path);
  }

  public NoticeMessagePieceProcess(final String message, final List<Integer> offsets, final List<Integer> lenghts, final List<String> path) {
    super(message, offsets, lenghts, path);
  }

  @Override
  public CoreMessagePieceBaseType getCoreMessagePieceBaseType() {
    return CoreMessagePieceBaseType.NOTICE;
  }

}
