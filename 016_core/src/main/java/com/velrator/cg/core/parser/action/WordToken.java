/*
 * Writes a word with no padding. It breaks to a continuation line when the word itself, or the
 * word plus the segment after it, would pass the Line's limit, so the word stays together with its
 * following token.
 */
package com.velrator.cg.core.parser.action;

class WordToken extends CodeSegment
{
	public WordToken(String buffer, Line line)
	{
		super(buffer, line);
	}

	@Override
	public void getCode(StringBuilder resultBuffer)
	{
		if (mline.getMcurrentLineLength() + getCodeLength() > mline.getMlineLength())
		{
			int index = mline.getMsegments().indexOf(this);
			CodeSegment preSegment = mline.getMsegments().get(index - 1);
			if (preSegment instanceof OperatorToken)
			{
				// Drops the trailing space written by the preceding operator, so the broken line
				// does not end in a space.
				resultBuffer = resultBuffer.deleteCharAt(resultBuffer.length() - 1);
			}
			resultBuffer.append("\r\n");
			mline.appendAlignSpace(resultBuffer);
			mline.setMcurrentLineLength(mline.getMalignLength());
		}
		else
		{
			CodeSegment nextSegment = null;
			int index = mline.getMsegments().indexOf(this);
			if (index < mline.getMsegments().size() - 1)
			{
				nextSegment = mline.getMsegments().get(index + 1);
			}
			// Example: limit 120, column 110, next operator width 3: a word of width 6 stays
			// (119), while a word of width 8 wraps (121).
			if (nextSegment != null && mline.getMcurrentLineLength() + getCodeLength() + nextSegment.getCodeLength() > mline.getMlineLength())
			{
				CodeSegment preSegment = mline.getMsegments().get(index - 1);
				if (preSegment instanceof OperatorToken)
				{
					resultBuffer = resultBuffer.deleteCharAt(resultBuffer.length() - 1);
				}
				resultBuffer.append("\r\n");
				mline.appendAlignSpace(resultBuffer);
				mline.setMcurrentLineLength(mline.getMalignLength());
			}
		}

		resultBuffer.append(mbuffer);
		mline.setMcurrentLineLength(mline.getMcurrentLineLength() + getCodeLength());
	}

}
