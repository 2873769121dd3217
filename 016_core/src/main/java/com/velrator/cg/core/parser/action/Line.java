/*
 * Reformats one line of generated text so that it fits a length limit. Lines that do not look like
 * an assignment statement ending in ';' pass through unchanged with "\r\n" appended. Matching
 * lines are split by segmentAnalyse into word, operator, bracket, end and convert tokens, which
 * then write themselves in order. The tokens share this object's column counter through
 * getMcurrentLineLength and setMcurrentLineLength, and they break onto continuation lines indented
 * by malignLength. So getCode must fill msegments and malignLength before any token writes.
 */
package com.velrator.cg.core.parser.action;

import java.util.ArrayList;
import java.util.regex.Pattern;

class Line
{
	private int							mlineLength;
	private int							mtabLength;
	/**
	 * Column reached on the output line so far; it starts at mtabLength and the tokens advance or
	 * reset it as they write.
	 */
	private int							mcurrentLineLength;
	/**
	 * Continuation indent: the indent plus the widths of the first two segments, so wrapped text
	 * lines up after the left-hand side and its operator.
	 */
	private int							malignLength;
	private String						mbuffer;
	private ArrayList<CodeSegment>		msegments;
	/**
	 * Accepts leading whitespace, a target made of word characters, dots, '->', brackets,
	 * parentheses and '*', then '=', '|=' or '&=', any text, and a final ';'.
	 */
	private Pattern						matchRegex	= Pattern
															.compile("^\\s*[\\w\\.\\-\\>\\[\\]\\(\\)\\*]+\\s*(=|\\|=|&=).+;$");

	public Line(String buffer, int lineLength, int tabLength)
	{
		mbuffer = buffer;
		mlineLength = lineLength;
		mtabLength = tabLength;
	}

	public void getCode(StringBuilder resultBuffer)
	{
		if (!matchRegex.matcher(mbuffer).matches())
		{
			resultBuffer.append(mbuffer);
			resultBuffer.append("\r\n");
			return;
		}
		msegments = segmentAnalyse(resultBuffer);
		// For "x = a + b;" with an indent of 4, the segments are x, =, a, +, b and ;, and the
		// operator '=' counts 3 (its text plus two spaces), so the indent is 4 plus the width of x
		// plus 3.
		malignLength = mtabLength + getMsegments().get(0).getCodeLength() + getMsegments().get(1).getCodeLength();

		// segmentAnalyse dropped the original leading whitespace, so the indent is rewritten as
		// mtabLength spaces and the counter starts there.
		setMcurrentLineLength(mtabLength);
		appendTabSpace(resultBuffer);
		for (CodeSegment segment : getMsegments())
		{
			segment.getCode(resultBuffer);
		}
	}

	/**
	 * Scans left to right, keeping startOffset at the start of the pending word; each special
	 * character first flushes the pending text as a WordToken, then emits its own token.
	 * Characters with no case, such as letters, digits, '.', '[', '>' and '/', stay in the pending
	 * word.
	 */
	private ArrayList<CodeSegment> segmentAnalyse(StringBuilder resultBuffer)
	{
		int startOffset = 0;
		int endIndex = mbuffer.length();
		ArrayList<CodeSegment> segments = new ArrayList<CodeSegment>();
		for (int index = 0; index < endIndex; index++)
		{
			char indexChar = mbuffer.charAt(index);
			switch (indexChar)
			{
				case '=':
				{
					if (index - startOffset > 0)
					{
						segments.add(new WordToken(mbuffer.substring(startOffset, index), this));
						startOffset = index;
					}

					segments.add(new OperatorToken(mbuffer.substring(startOffset, index + 1), this));
					startOffset = index + 1;
					break;
				}
				case ')':
				case '(':
				{
					if (index - startOffset > 0)
					{
						segments.add(new WordToken(mbuffer.substring(startOffset, index), this));
						startOffset = index;
					}
					segments.add(new BracketToken(mbuffer.substring(startOffset, index + 1), this));
					startOffset = index + 1;
					break;
				}
				case '&':
				case '|':
				{
					if (index - startOffset > 0)
					{
						segments.add(new WordToken(mbuffer.substring(startOffset, index), this));
						startOffset = index;
					}
					// Because the regex requires a final ';', any '&' or '|' scanned here has a
					// following character.
					char nextChar = mbuffer.charAt(index + 1);
					if (nextChar == '=')
					{
						segments.add(new OperatorToken(mbuffer.substring(startOffset, index + 2), this));
						index++;
						startOffset = index + 1;
					}
					else
					{
						segments.add(new OperatorToken(mbuffer.substring(startOffset, index + 1), this));
						startOffset = index + 1;
					}
					break;
				}
				case '+':
				case '*':
				{
					if (index - startOffset > 0)
					{
						segments.add(new WordToken(mbuffer.substring(startOffset, index), this));
						startOffset = index;
					}
					char nextChar = mbuffer.charAt(index + 1);
					// A following '+' makes a two-character WordToken, and WordToken adds no
					// padding, so "i++" is written without spaces.
					if (nextChar == '+')
					{
						segments.add(new WordToken(mbuffer.substring(startOffset, index + 2), this));
						index++;
						startOffset = index + 1;
					}
					else
					{
						segments.add(new OperatorToken(mbuffer.substring(startOffset, index + 1), this));
						startOffset = index + 1;
					}
					break;
				}
				case '-':
				{
					// "->" is a member access and stays part of the word
					if (mbuffer.charAt(index + 1) != '>')
					{
						if (index - startOffset > 0)
						{
							segments.add(new WordToken(mbuffer.substring(startOffset, index), this));
							startOffset = index;
						}
						segments.add(new OperatorToken(mbuffer.substring(startOffset, index + 1), this));
						
						startOffset = index + 1;
					}
					break;
				}
				case ';':
				{
					if (index - startOffset > 0)
					{
						segments.add(new WordToken(mbuffer.substring(startOffset, index), this));
						startOffset = index;
					}
					segments.add(new EndToken(mbuffer.substring(startOffset, index + 1), this));
					startOffset = index + 1;
					if (startOffset < endIndex)
					{
						// the rest of the line after the statement is kept as one word
						segments.add(new WordToken(mbuffer.substring(startOffset, endIndex), this));
						// Setting index to endIndex ends the loop, so any later ';' is never
						// tokenised.
						index = endIndex;
					}
					break;
				}
				case ' ':
				case '\t':
				{
					if (index - startOffset > 0)
					{
						segments.add(new WordToken(mbuffer.substring(startOffset, index), this));
					}
					// Whitespace only separates words; it produces no token and is not copied.
					startOffset = index + 1;
					break;

				}
				case '~':
				{
					if (index - startOffset > 0)
					{
						segments.add(new WordToken(mbuffer.substring(startOffset, index), this));
						startOffset = index;
					}
					segments.add(new ConvertToken(mbuffer.substring(startOffset, index + 1), this));
					startOffset = index + 1;
					break;
				}
			}
		}
		return segments;
	}

	private void appendTabSpace(StringBuilder resultBuffer)
	{
		for (int i = 0; i < mtabLength; i++)
		{
			resultBuffer.append(" ");
		}
	}

	/**
	 * Called by the tokens after they write "\r\n" to start a continuation line.
	 */
	public void appendAlignSpace(StringBuilder resultBuffer)
	{
		for (int i = 0; i < getMalignLength(); i++)
		{
			resultBuffer.append(" ");
		}
	}

	public int getMlineLength()
	{
		return mlineLength;
	}

	public int getMalignLength()
	{
		return malignLength;
	}

	public ArrayList<CodeSegment> getMsegments()
	{
		return msegments;
	}

	int getMcurrentLineLength()
	{
		return mcurrentLineLength;
	}

	void setMcurrentLineLength(int mcurrentLineLength)
	{
		this.mcurrentLineLength = mcurrentLineLength;
	}

}
