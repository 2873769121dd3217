/*
 * Marks a segment as a bracket so that a ConvertToken right after it writes a space first.
 */
package com.velrator.cg.core.parser.action;

class BracketToken extends CodeSegment {

	public BracketToken(String buffer, Line line) {
		super(buffer, line);
	}
}
