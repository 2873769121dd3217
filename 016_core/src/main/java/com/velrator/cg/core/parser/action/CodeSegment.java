/*
 * A piece of text placed on a Line, appended through getCode with line wrapping.
 */
package com.velrator.cg.core.parser.action;

class CodeSegment {
	protected Line mline;

	protected String mbuffer;

	public CodeSegment(String buffer, Line line) {
		mline = line;
		mbuffer = buffer;
	}

	public void getCode(StringBuilder resultBuffer) {
		// Wraps before this text when it would pass the limit: at 70 used, limit 80 and 12 chars,
		// 82 > 80, so CRLF and the alignment spaces are written and the count becomes the align
		// length plus 12.
		if (mline.getMcurrentLineLength() + getCodeLength() > mline.getMlineLength()) {
			resultBuffer.append("\r\n");
			mline.appendAlignSpace(resultBuffer);
			mline.setMcurrentLineLength(mline.getMalignLength());
		}
		resultBuffer.append(mbuffer);
		mline.setMcurrentLineLength(mline.getMcurrentLineLength() + getCodeLength());
	}

	public int getCodeLength() {
		return mbuffer.length();
	}

}
