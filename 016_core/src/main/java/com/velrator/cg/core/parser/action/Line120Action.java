/*
 * Wraps generated text at 120 columns. Short text is returned as it is. Longer text is cut into
 * lines at '\r' or '\n', each piece is handed to a Line with the caller's indent, and the
 * reformatted lines are collected into a new builder.
 */
package com.velrator.cg.core.parser.action;

import java.util.LinkedList;
import java.util.List;

public class Line120Action
{
	private final int	LINE_LENGTH_120	= 120;

	public StringBuilder process(StringBuilder resultBuffer, int _tabLength)
	{
		if (resultBuffer.length() <= 0)
		{
			return resultBuffer;
		}

	{
		// Text of up to 121 characters with a leading '\n', or up to 122 otherwise, is returned
		// unchanged, line endings included.
		if (resultBuffer.substring(0, 1).equals("\n"))
		{
			if (resultBuffer.length() <= LINE_LENGTH_120 + 1)
			{
				return resultBuffer; // short enough, nothing to wrap
			}
		}
		else
		{
			if (resultBuffer.length() <= LINE_LENGTH_120 + 2)
			{
				return resultBuffer; // short enough, nothing to wrap
			}
		}
	}

		List<Line> lines = lineAnalyse(resultBuffer, _tabLength);
		StringBuilder tempStringBuilder = new StringBuilder();
		for (Line line : lines)
		{
			line.getCode(tempStringBuilder);
		}
		return tempStringBuilder;
	}

	private List<Line> lineAnalyse(StringBuilder resultBuffer, int _tabLength)
	{
		int index = 0;
		int startOffset = 0;
		List<Line> lines = new LinkedList<Line>();
		for (; index < resultBuffer.length(); index++)
		{
			char indexChar = resultBuffer.charAt(index);
			switch (indexChar)
			{
			
				case '\n':
				case '\r':
				{
					// A "\r\n" pair gives one break, because at '\n' the piece is empty and is
					// skipped. An empty piece is kept only at offset 0, so a leading break yields
					// one blank Line.
					if (index - startOffset > 0 || (index == startOffset && startOffset == 0))
					{
						lines.add(new Line(resultBuffer.substring(startOffset, index), LINE_LENGTH_120, _tabLength));
					}
					startOffset = index + 1;
					break;
				}
				
				
			}
		}
		// Text after the last break becomes a final Line.
		if (index - startOffset > 0)
		{
			lines.add(new Line(resultBuffer.substring(startOffset, index), LINE_LENGTH_120, _tabLength));
		}
		return lines;
	}
}
