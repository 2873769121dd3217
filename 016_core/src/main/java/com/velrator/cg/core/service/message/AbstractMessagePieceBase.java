/*
 * Holds a message text together with link data kept as three lists, where index i of the offset,
 * length and path lists together describes one link; each subclass reports its kind through
 * getCoreMessagePieceBaseType.
 */
package com.velrator.cg.core.service.message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class AbstractMessagePieceBase {
  private String message;
  private List<Integer> offsets = new ArrayList<Integer>();
  private List<Integer> lengths = new ArrayList<Integer>();
  private List<String> paths = new ArrayList<String>();

  public AbstractMessagePieceBase(final String message) {
    this.message = message;
  }

  public AbstractMessagePieceBase(final String message, final int linkOffset, final int linkLength, final String path) {
    this(message);
    offsets.add(linkOffset);
    lengths.add(linkLength);
    paths.add(path);
  }

  /**
   * Copies the elements of the given lists into this object's own lists, so later changes to the
   * caller's lists do not reach this message.
   */
  public AbstractMessagePieceBase(final String message, final List<Integer> offsets, final List<Integer> lenghts, final List<String> paths) {
    this(message);
    this.offsets.addAll(offsets);
    this.lengths.addAll(lenghts);
    this.paths.addAll(paths);
  }

  public String getMessage() {
    return message;
  }

  /**
   * Returns a read-only view that follows this object's list, but callers cannot add or remove
   * links through it.
   */
  public List<Integer> getOffsets() {
    return Collections.unmodifiableList(offsets);
  }

  public List<Integer> getLenghts() {
    return Collections.unmodifiableList(lengths);
  }

  public List<String> getPaths() {
    return Collections.unmodifiableList(paths);
  }

  public abstract CoreMessagePieceBaseType getCoreMessagePieceBaseType();
}
