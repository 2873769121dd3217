/*
 * Segment type with no behaviour of its own, written like any CodeSegment.
 */
package com.velrator.cg.core.parser.action;

class EndToken extends CodeSegment {

	public EndToken(String buffer, Line line) {
		super(buffer, line);
	}
}
