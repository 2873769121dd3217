/*
 * Writes an operator with one space on each side, first starting a continuation line if its width
 * would pass the Line's limit.
 */
package com.velrator.cg.core.parser.action;

class OperatorToken extends CodeSegment
{
	public OperatorToken(String buffer, Line line)
	{
		super(buffer, line);
	}

	@Override
	public void getCode(StringBuilder resultBuffer)
	{
		// Example: at column 119 with limit 120, "=" counts 3 and 122 exceeds 120, so it moves to
		// a new line at the align column.
		if (mline.getMcurrentLineLength() + getCodeLength() > mline.getMlineLength())
		{
			resultBuffer.append("\r\n");
			mline.appendAlignSpace(resultBuffer);
			mline.setMcurrentLineLength(mline.getMalignLength());
		}

		resultBuffer.append(" ");
		resultBuffer.append(mbuffer);
		resultBuffer.append(" ");
		mline.setMcurrentLineLength(mline.getMcurrentLineLength() + getCodeLength());
	}


	@Override
	public int getCodeLength()
	{
		return mbuffer.length() + 2;
	}
}
