/*
 * A segment kept on the same line as the one after it. Its length includes a leading space when it
 * follows a BracketToken, so the line count that CodeSegment uses for wrapping stays exact.
 */
package com.velrator.cg.core.parser.action;

import java.util.Objects;

class ConvertToken extends CodeSegment {

	public ConvertToken(String buffer, Line line) {
		super(buffer, line);
	}

	@Override
	public void getCode(StringBuilder resultBuffer) {
		int index = mline.getMsegments().indexOf(this);
		CodeSegment nextSegment = (CodeSegment) mline.getMsegments().get(index + 1);
		// Wraps before this segment when it and the next one together would pass the limit: at 70
		// used, limit 80, this 3 and next 10 give 83, so both move to the new aligned line.
		if (Objects.nonNull(nextSegment)
				&& (nextSegment.getCodeLength() + mline.getMcurrentLineLength() + getCodeLength()) > mline
						.getMlineLength()) {
			resultBuffer.append("\r\n");
			mline.appendAlignSpace(resultBuffer);
			mline.setMcurrentLineLength(mline.getMalignLength());
		}
		// The space after a bracket is written here and counted by getCodeLength, so the count
		// added below includes it.
		if (index > 0) {
			CodeSegment preSegment = (CodeSegment) mline.getMsegments().get(index - 1);
			if (preSegment instanceof BracketToken) {
				resultBuffer.append(" ");
			}
		}

		resultBuffer.append(mbuffer);
		mline.setMcurrentLineLength(mline.getMcurrentLineLength() + getCodeLength());
	}

	/**
	 * One more than the text when the previous segment is a BracketToken, matching the space that
	 * getCode writes.
	 */
	@Override
	public int getCodeLength() {
		int index = mline.getMsegments().indexOf(this);
		if (index > 0) {
			CodeSegment preSegment = (CodeSegment) mline.getMsegments().get(index - 1);
			if (preSegment instanceof BracketToken) {
				return mbuffer.length() + 1;
			}
		}
		return mbuffer.length();
	}

}
