/*
 * Folds constant hexadecimal expressions in C source text held in a StringBuilder, then hands long
 * lines that still hold hex literals to Line120Action. generateCode first rewrites
 * underscore-delimited hex names such as "_3F_MASK" into literals like "0x3FU". It then walks the
 * text and, at each "0x" literal or shift operator, passes the position to Calculate. Calculate's
 * methods read the surrounding tokens through readToken, compute casts, '~', shifts, '&', '|' and
 * '+', splice each result back into the buffer, and call one another while handled tokens remain.
 * All of them read and edit the static resultBufferString and report where scanning resumes
 * through the static nextendOffset, so generateCode must set the buffer before any helper runs.
 */
package com.velrator.cg.core.parser.action;

import java.util.HashMap;

public class HandleRawDataAction {

	/**
	 * The buffer for the current generateCode call; every helper reads it and edits it in place,
	 * so an offset taken before an edit is only valid if the edit's change in length is added to
	 * it.
	 */
	private static StringBuilder resultBufferString;
	/**
	 * Position just past the last literal or operand consumed; getCalculate and the operator
	 * methods set it, and generateCode resumes its scan there.
	 */
	private static int nextendOffset = 0;
	private static final int USERCODE_START_LENGTH 	= 18;
	private static final int USERCODE_END_LENGTH = 55;

	private HandleRawDataAction() {
		// Do nothing
	}

	// State of the value currently being calculated
	public static class Variables {
		/**
		 * Offset of the '0' that starts the literal currently being folded.
		 */
		private int index = 0;
		/**
		 * Offset just past the literal's hex digits, where a 'U' or "UL" suffix would begin.
		 */
		private int endOffset = 0;
		/**
		 * Count of hex digits; results are formatted to at least this many digits, e.g. place 2
		 * prints 0xF as "0F".
		 */
		private int place = 0;
		/**
		 * Equals endOffset plus valueType, so for "0xFFU" starting at 10 it is 15.
		 */
		private int endFlag = 0;// Next address to be processed in next function
		/**
		 * 0 means no suffix; the value is also the suffix length, which is why endFlag adds it.
		 */
		private int valueType = 0;// 1:Display the rawdata type by 0xffU 2:Display by 0xffffffffUL
		private long value1 = 0L; // First value to be calculated
		/**
		 * uintOperate narrows calculateResult, while lrOperate, andOrOperate and addOperate start
		 * from resultValue.
		 */
		private long calculateResult = 0L; // Result of the last operation
		private long resultValue = 0L; // Conversion result

		public int getIndex() {
			return index;
		}

		public void setIndex(int indexvalue) {
			index = indexvalue;
		}

		public int getEndOffset() {
			return endOffset;
		}

		public void setEndOffset(int endOffsetvalue) {
			endOffset = endOffsetvalue;
		}

		public int getPlace() {
			return place;
		}

		public void setPlace(int placevalue) {
			place = placevalue;
		}

		public int getEndFlag() {
			return endFlag;
		}

		public void setEndFlag(int endFlagvalue) {
			endFlag = endFlagvalue;
		}

		public int getValueType() {
			return valueType;
		}

		public void setValueType(int valueTypevalue) {
			valueType = valueTypevalue;
		}

		public long getValue1() {
			return value1;
		}

		public void setValue1(long value1Value) {
			value1 = value1Value;
		}

		public long getCalculateResult() {
			return calculateResult;
		}

		public void setCalculateResult(long calculateResultValue) {
			calculateResult = calculateResultValue;
		}

		public long getResultValue() {
			return resultValue;
		}

		public void setResultValue(long resultValueValue) {
			resultValue = resultValueValue;
		}
	}

	/**
	 * Edits resultBuffer in place and returns the same builder; this is the only method that sets
	 * the static buffer the helpers use.
	 */
	public static StringBuilder generateCode(StringBuilder resultBuffer) {

		resultBufferString = resultBuffer;
		// Underscore names must become "0x" literals before the scan below, which recognises only
		// that form.
		resultBufferString = replaceBuilder(resultBufferString);
		// One Variables instance runs through every Calculate call in this pass, and each fold
		// overwrites its fields.
		Variables variable = new Variables();

		for (int i = 0; i < resultBufferString.length(); i++) {
			// The bounds check keeps substring inside the buffer, so a marker that ends at the
			// very last character is not recognised.
			if (i + USERCODE_START_LENGTH < resultBufferString.length()) {
				if (resultBufferString.substring(i, i + USERCODE_START_LENGTH).equals("/* Start user code")) {
					// Without a matching end marker the region is scanned like ordinary text.
					int end = resultBufferString.indexOf("/* End user code.", i);
					if (end >= 0) {
						// After the loop's i++, scanning resumes 56 characters after the start of
						// the end marker.
						i = end + USERCODE_END_LENGTH;
						continue;//Jump out of the user code
					}
				}
			}

			char indexChar = resultBufferString.charAt(i);
			if (i + 1 < resultBufferString.length()) {
				// Example: in "x = 0x0FU;" the '0' is at 4, getEndOffset stops at the 'U' at 8,
				// and getCalculate folds the digits between them.
				if (indexChar == '0' && resultBufferString.charAt(i + 1) == 'x') {
					int endOffset = getEndOffset(i);

					variable = Calculate.getCalculate(i, endOffset, variable);
					// i jumps to the delimiter after the folded text so the new literal is not
					// read again, and the loop's i++ steps past that delimiter.
					variable.setIndex(nextendOffset);
					i = nextendOffset;

				} else if (resultBufferString.charAt(i) == '<' && resultBufferString.charAt(i + 1) == '<'
						|| resultBufferString.charAt(i) == '>' && resultBufferString.charAt(i + 1) == '>') {
					// The look-backs match literal shapes that end one blank before the operator,
					// tried in order with the first match winning: i-5 is two digits with no
					// suffix (end i-1), i-7 four digits (end i-1), i-12 eight digits plus 'U' (end
					// at the 'U'), i-6 two digits plus 'U', i-8 four digits plus 'U', and i-13
					// eight digits plus "UL".
					if (resultBufferString.charAt(i - 5) == '0' && resultBufferString.charAt(i - 4) == 'x') {
						variable = Calculate.getCalculate(i - 5, i - 1, variable);
						variable.setIndex(nextendOffset);
						i = nextendOffset;
					} else if (resultBufferString.charAt(i - 7) == '0' && resultBufferString.charAt(i - 6) == 'x') {
						variable = Calculate.getCalculate(i - 7, i - 1, variable);
						variable.setIndex(nextendOffset);
						i = nextendOffset;
					} else if (resultBufferString.charAt(i - 12) == '0' && resultBufferString.charAt(i - 11) == 'x') {
						variable = Calculate.getCalculate(i - 12, i - 2, variable);
						variable.setIndex(nextendOffset);
						i = nextendOffset;
					} else if (resultBufferString.charAt(i - 6) == '0' && resultBufferString.charAt(i - 5) == 'x') {
						variable = Calculate.getCalculate(i - 6, i - 2, variable);
						variable.setIndex(nextendOffset);
						i = nextendOffset;
					} else if (resultBufferString.charAt(i - 8) == '0' && resultBufferString.charAt(i - 7) == 'x') {
						variable = Calculate.getCalculate(i - 8, i - 2, variable);
						variable.setIndex(nextendOffset);
						i = nextendOffset;
					} else if (resultBufferString.charAt(i - 13) == '0' && resultBufferString.charAt(i - 12) == 'x') {
						variable = Calculate.getCalculate(i - 13, i - 3, variable);
						variable.setIndex(nextendOffset);
						i = nextendOffset;
					}
				}
			} else {
				if (resultBufferString.charAt(i) == '&' && resultBufferString.charAt(i - 1) == ' '
						&& resultBufferString.charAt(i + 1) == ' '
						|| resultBufferString.charAt(i) == '|' && resultBufferString.charAt(i - 1) == ' '
								&& resultBufferString.charAt(i + 1) == ' ') {
					if (resultBufferString.charAt(i - 6) == '0' && resultBufferString.charAt(i - 5) == 'x') {
						variable = Calculate.getCalculate(i - 6, i - 2, variable);
						variable.setIndex(nextendOffset);
						i = nextendOffset;
					} else if (resultBufferString.charAt(i - 8) == '0' && resultBufferString.charAt(i - 7) == 'x') {
						variable = Calculate.getCalculate(i - 8, i - 2, variable);
						variable.setIndex(nextendOffset);
						i = nextendOffset;
					} else if (resultBufferString.charAt(i - 13) == '0' && resultBufferString.charAt(i - 12) == 'x') {
						variable = Calculate.getCalculate(i - 13, i - 3, variable);
						variable.setIndex(nextendOffset);
						i = nextendOffset;
					}
				}
			}
		}

		int startFlag = 0;
		int lineEndOffset = 0;
		final int maxNum = 122;
		final int noOperateNum = 121;
		int temp;
		// temp is 122 when the buffer is non-empty and does not start with a line break, otherwise
		// 121.
		if ((resultBufferString.length() != 0) && (resultBufferString.charAt(0) != '\n')) {
			temp = maxNum;
		} else {
			temp = noOperateNum;
		}

		for (int i = 0; i < resultBufferString.length(); i++) {
			// With no line break left, the rest of the text is a final unterminated line and is
			// not handled.
			lineEndOffset = resultBufferString.indexOf("\n", i);
			if (lineEndOffset < 0) {
				break;
			}
			startFlag = i - 1;// startFlag is linefeed
			// For "\r\n" endings the end moves onto the '\r', so the '\r' is counted neither in
			// the length nor in the slice.
			if ((lineEndOffset - 1) > 0 && (resultBufferString.charAt(lineEndOffset - 1) == '\r')) {
				lineEndOffset = lineEndOffset - 1;//lineEndOffset = / r position
			}

			// A line is handled when lineEndOffset - i exceeds temp - 2; with temp 122, a span of
			// 121 characters is handled and one of 120 is not.
			if (lineEndOffset - i > temp - 2) {
				int spaceStartFlag = 0;
				int spaceFlag = 0;
				// The slice copies the buffer from i-2 (startFlag - 1) up to lineEndOffset,
				// exclusive, and the replace below writes the processed text back into exactly
				// that range.
				StringBuilder ModifyBuffer = new StringBuilder(resultBufferString);
				ModifyBuffer.delete(0, startFlag - 1);
				ModifyBuffer.delete(lineEndOffset - startFlag + 1, ModifyBuffer.length());
				// Only long lines that hold a hex literal are passed on; others stay as they are.
				if (ModifyBuffer.indexOf("0x") >= 0) {

					// spaceFlag counts the run of blanks and line breaks that starts at the
					// slice's first space; for a slice "\r\n    x = ..." spaceStartFlag is 2 and
					// spaceFlag is 4.
					for (int j = 0; j < ModifyBuffer.length() - 1; j++) {
						if (ModifyBuffer.charAt(j) == ' ') {
							spaceStartFlag = j;
							break;
						}
					}
					for (int j = spaceStartFlag; j < ModifyBuffer.length() - 1; j++) {
						if (ModifyBuffer.charAt(j) != ' ' && ModifyBuffer.charAt(j) != '\r'
								&& ModifyBuffer.charAt(j) != '\n') {
							spaceFlag = j - spaceStartFlag;
							break;
						}
					}
					// spaceFlag: Calculate the number of spaces to keep
					ModifyBuffer = new Line120Action().process(ModifyBuffer, spaceFlag);
					resultBufferString.replace(startFlag - 1, lineEndOffset, ModifyBuffer.toString());
					// lineEndOffset was measured before the replace, so if the processed slice
					// differs in length the next search starts at a shifted position; the loop's
					// i++ adds one more.
					i = lineEndOffset + 1;
				} else {
					i = lineEndOffset + 1;
					continue;
				}
			} else {
				i = lineEndOffset + 1;
				continue;
			}
		}
		return resultBufferString;
	}

	/**
	 * Returns the first delimiter after the "0x" prefix, or 0 if there is none before the end of
	 * the buffer. 'U' counts as a delimiter, so the suffix is excluded: "0x1FU;" at 0 returns 4.
	 */
	private static int getEndOffset(int currentIndex) {
		int newEndOffset = 0;
		for (int j = currentIndex + 2; j < resultBufferString.length(); j++) {
			if (resultBufferString.charAt(j) == ' ' || resultBufferString.charAt(j) == ';'
					|| resultBufferString.charAt(j) == '<' || resultBufferString.charAt(j) == '>'
					|| resultBufferString.charAt(j) == 'U' || resultBufferString.charAt(j) == ']'
					|| resultBufferString.charAt(j) == ')' || resultBufferString.charAt(j) == '\r'
					|| resultBufferString.charAt(j) == '\n') {
				newEndOffset = j;
				break;
			}
		}
		return newEndOffset;
	}

	/**
	 * Rewrites each '_'-delimited hex name into a C literal: two digits give "0x..U", four give
	 * "0x....U" and eight give "0x........UL". The name must follow a blank, '(', ')' or '~' and
	 * use only 0-9 and A-F. The whole token up to the next delimiter is replaced, so "(_3F_MASK)"
	 * becomes "(0x3FU)". Returns the same builder it edits.
	 */
	private static StringBuilder replaceBuilder(StringBuilder resultBuffer) {
		int tempIndex = 0;
		int tempEndOffset = 0;
		String rawdata = "";
		for (int i = 0; i < resultBuffer.length(); i++) {
			if (i + USERCODE_START_LENGTH < resultBuffer.length()) {
				if (resultBuffer.substring(i, i + USERCODE_START_LENGTH).equals("/* Start user code")) {
					final int end = resultBuffer.indexOf("/* End user code.", i);
					if (end >= 0) {
						i = end + USERCODE_END_LENGTH;
						continue;// Jump out of the user code
					}
				}
			}
	
			char indexChar = resultBuffer.charAt(i);

			// 8
			if (indexChar == '_'
					&& (resultBuffer.charAt(i - 1) == ' ' || resultBuffer.charAt(i - 1) == '('
							|| resultBuffer.charAt(i - 1) == ')' || resultBuffer.charAt(i - 1) == '~')
					&& (resultBuffer.charAt(i + 1) >= '0' && resultBuffer.charAt(i + 1) <= '9'
							|| resultBuffer.charAt(i + 1) >= 'A' && resultBuffer.charAt(i + 1) <= 'F')
					&& (resultBuffer.charAt(i + 2) >= '0' && resultBuffer.charAt(i + 2) <= '9'
							|| resultBuffer.charAt(i + 2) >= 'A' && resultBuffer.charAt(i + 2) <= 'F')
					&& resultBuffer.charAt(i + 3) == '_') {

				tempIndex = i;// _
				// Scanning starts after the closing underscore, so the rest of the name, such as
				// "MASK", is included in the replaced range.
				for (int j = tempIndex + 4; j < resultBuffer.length(); j++) {
					if (resultBuffer.charAt(j) == ' ' || resultBuffer.charAt(j) == ';' || resultBuffer.charAt(j) == '<'
							|| resultBuffer.charAt(j) == '>' || resultBuffer.charAt(j) == '&'
							|| resultBuffer.charAt(j) == '|' || resultBuffer.charAt(j) == ')'
							|| resultBuffer.charAt(j) == '\r' || resultBuffer.charAt(j) == '\n') {
						tempEndOffset = j;// _
						break;
					}
				}
				rawdata = resultBuffer.substring(tempIndex + 1, tempIndex + 3);
				resultBuffer.replace(tempIndex, tempEndOffset, "0x" + rawdata + "U");
				// "0x3FU" is five characters, so with the loop's i++ the scan resumes just after
				// the inserted literal; the four- and eight-digit branches use 7 and 12 for the
				// same reason.
				i = tempIndex + 5;

			} else if (indexChar == '_'
					&& (resultBuffer.charAt(i - 1) == ' ' || (resultBuffer.charAt(i - 1) == '(')
							|| (resultBuffer.charAt(i - 1) == ')') || (resultBuffer.charAt(i - 1) == '~'))
					&& (resultBuffer.charAt(i + 1) >= '0' && resultBuffer.charAt(i + 1) <= '9'
							|| resultBuffer.charAt(i + 1) >= 'A' && resultBuffer.charAt(i + 1) <= 'F')
					&& (resultBuffer.charAt(i + 2) >= '0' && resultBuffer.charAt(i + 2) <= '9'
							|| resultBuffer.charAt(i + 2) >= 'A' && resultBuffer.charAt(i + 2) <= 'F')
					&& (resultBuffer.charAt(i + 3) >= '0' && resultBuffer.charAt(i + 3) <= '9'
							|| resultBuffer.charAt(i + 3) >= 'A' && resultBuffer.charAt(i + 3) <= 'F')
					&& (resultBuffer.charAt(i + 4) >= '0' && resultBuffer.charAt(i + 4) <= '9'
							|| resultBuffer.charAt(i + 4) >= 'A' && resultBuffer.charAt(i + 4) <= 'F')
					&& resultBuffer.charAt(i + 5) == '_') {

				// The branches are tried from narrowest to widest; "_80_80_X" already matches the
				// two-digit form because its fourth character is '_', and becomes "0x80U".
				tempIndex = i;
				for (int j = tempIndex + 6; j < resultBuffer.length(); j++) {
					if (resultBuffer.charAt(j) == ' ' || resultBuffer.charAt(j) == ';' || resultBuffer.charAt(j) == '<'
							|| resultBuffer.charAt(j) == '>' || resultBuffer.charAt(j) == '&'
							|| resultBuffer.charAt(j) == '|' || resultBuffer.charAt(j) == ')'
							|| resultBuffer.charAt(j) == '\r' || resultBuffer.charAt(j) == '\n') {
						tempEndOffset = j;
						break;
					}
				}
				rawdata = resultBuffer.substring(tempIndex + 1, tempIndex + 5);
				resultBuffer.replace(tempIndex, tempEndOffset, "0x" + rawdata + "U");
				i = tempIndex + 7;

			} else if (indexChar == '_'
					&& (resultBuffer.charAt(i - 1) == ' ' || (resultBuffer.charAt(i - 1) == '(')
							|| (resultBuffer.charAt(i - 1) == ')') || (resultBuffer.charAt(i - 1) == '~'))
					&& (resultBuffer.charAt(i + 1) >= '0' && resultBuffer.charAt(i + 1) <= '9'
							|| resultBuffer.charAt(i + 1) >= 'A' && resultBuffer.charAt(i + 1) <= 'F')
					&& (resultBuffer.charAt(i + 2) >= '0' && resultBuffer.charAt(i + 2) <= '9'
							|| resultBuffer.charAt(i + 2) >= 'A' && resultBuffer.charAt(i + 2) <= 'F')
					&& (resultBuffer.charAt(i + 3) >= '0' && resultBuffer.charAt(i + 3) <= '9'
							|| resultBuffer.charAt(i + 3) >= 'A' && resultBuffer.charAt(i + 3) <= 'F')
					&& (resultBuffer.charAt(i + 4) >= '0' && resultBuffer.charAt(i + 4) <= '9'
							|| resultBuffer.charAt(i + 4) >= 'A' && resultBuffer.charAt(i + 4) <= 'F')
					&& (resultBuffer.charAt(i + 5) >= '0' && resultBuffer.charAt(i + 5) <= '9'
							|| resultBuffer.charAt(i + 5) >= 'A' && resultBuffer.charAt(i + 5) <= 'F')
					&& (resultBuffer.charAt(i + 6) >= '0' && resultBuffer.charAt(i + 6) <= '9'
							|| resultBuffer.charAt(i + 6) >= 'A' && resultBuffer.charAt(i + 6) <= 'F')
					&& (resultBuffer.charAt(i + 7) >= '0' && resultBuffer.charAt(i + 7) <= '9'
							|| resultBuffer.charAt(i + 7) >= 'A' && resultBuffer.charAt(i + 7) <= 'F')
					&& (resultBuffer.charAt(i + 8) >= '0' && resultBuffer.charAt(i + 8) <= '9'
							|| resultBuffer.charAt(i + 8) >= 'A' && resultBuffer.charAt(i + 8) <= 'F')
					&& resultBuffer.charAt(i + 9) == '_') {

				tempIndex = i;
				for (int j = tempIndex + 10; j < resultBuffer.length(); j++) {
					if (resultBuffer.charAt(j) == ' ' || resultBuffer.charAt(j) == ';' || resultBuffer.charAt(j) == '<'
							|| resultBuffer.charAt(j) == '>' || resultBuffer.charAt(j) == '&'
							|| resultBuffer.charAt(j) == '|' || resultBuffer.charAt(j) == ')'
							|| resultBuffer.charAt(j) == '\r' || resultBuffer.charAt(j) == '\n') {
						tempEndOffset = j;
						break;
					}
				}
				rawdata = resultBuffer.substring(tempIndex + 1, tempIndex + 9);
				// Eight digits take the "UL" suffix where the shorter forms take "U".
				resultBuffer.replace(tempIndex, tempEndOffset, "0x" + rawdata + "UL");
				i = tempIndex + 12;
			}
		}
		return resultBuffer;
	}

	// Reads the tokens before and after the value starting at token; empty map if neither is handled
	private static HashMap<String, String> readToken(final int token, final int endFlag) {

		int preTokenEndOffset = 0;
		int preTokenStartOffset = 0;

		int nextTokenStartOffset = 0;
		int nextTokenEndOffset = 0;
		int spaceFlag = 0;

		HashMap<String, String> map = new HashMap<String, String>();

		// Besides reading tokens, this method collapses runs of blanks after the literal and after
		// the next token, so callers must re-read positions once it returns.
		if (resultBufferString.charAt(token) == '0' && resultBufferString.charAt(token + 1) == 'x') {
			// Walks left over whitespace to the last character of the previous token; the loop
			// stops at 1 and never examines position 0.
			for (int i = token - 1; i > 0; i--) {
				if (resultBufferString.charAt(i) != ' ' && resultBufferString.charAt(i) != '\r'
						&& resultBufferString.charAt(i) != '\n') {
					preTokenEndOffset = i; // preTokenEndOffset + 1 = char_
					break;
				}
			}

			// Then walks left to a delimiter: "(uint8_t)0x1FU" gives "uint8_t)", "(uint8_t)~0x1FU"
			// gives "uint8_t)~" and " ~0x0FU" gives "~".
			for (int i = preTokenEndOffset; i > 0; i--) {
				if (resultBufferString.charAt(i) == ' ' || resultBufferString.charAt(i) == ';'
						|| resultBufferString.charAt(i) == '(' || resultBufferString.charAt(i) == '<'
						|| resultBufferString.charAt(i) == '>' || resultBufferString.charAt(i) == '\r'
						|| resultBufferString.charAt(i) == '\n') {
					preTokenStartOffset = i; // preTokenStartOffset+1= char_ or space
					break;
				}
			}
			String preToken = resultBufferString.substring(preTokenStartOffset + 1, preTokenEndOffset + 1);// char_ to char_
			// This is the first character of preToken; callers subtract 1 to reach the '(' before
			// a cast, or add the cast's length to reach a '~' after it.
			map.put("preTokenStartOffset", String.valueOf(preTokenStartOffset + 1));
			map.put("preToken", preToken);
			// Check if there are two spaces between the token and the next token
			// I3regu = (I3regu & ~_80_80_BIT_TRG6)|_00_00_BIT_TRG6;

			if (resultBufferString.charAt(endFlag) != ';' && resultBufferString.charAt(endFlag + 1) != ';'
					&& resultBufferString.charAt(endFlag + 3) == ' ' && resultBufferString.charAt(endFlag + 4) == ' ') {
				for (int k = endFlag + 1; k < resultBufferString.length(); k++) {
					if (resultBufferString.charAt(k) != ' ' && resultBufferString.charAt(k) != '\r'
							&& resultBufferString.charAt(k) != '\n') {
						spaceFlag = k; // fix first have more than one space
						break;
					}
				}
				if (spaceFlag != (endFlag + 1) && resultBufferString.charAt(spaceFlag) != '{') {
					resultBufferString.delete(endFlag + 1, spaceFlag - 1);// Delete the next space
				}
			}

			// The next token starts at the first non-blank at or after endFlag.
			for (int k = endFlag; k < resultBufferString.length(); k++) {
				if (resultBufferString.charAt(k) != ' ' && resultBufferString.charAt(k) != '\r'
						&& resultBufferString.charAt(k) != '\n') {
					nextTokenStartOffset = k; // Next token start position
					break;
				}
			}

			for (int j = nextTokenStartOffset; j < resultBufferString.length(); j++) {
				if (resultBufferString.charAt(j) == ' ' || resultBufferString.charAt(j) == ';'
						|| resultBufferString.charAt(j) == ')' || resultBufferString.charAt(j) == '\r'
						|| resultBufferString.charAt(j) == '\n') {
					nextTokenEndOffset = j; // Next token end position
					break;
				}
			}
			// When the first non-blank is itself a delimiter such as ')', the token becomes that
			// one character, but only if preToken has no '|' or '&'; otherwise nextToken is empty.
			// Longer tokens are cut to two characters.
			if (!preToken.contains("|") && !preToken.contains("&") && nextTokenStartOffset == nextTokenEndOffset) {
				nextTokenEndOffset = nextTokenEndOffset + 1;

			} else if (nextTokenEndOffset - nextTokenStartOffset > 2) {
				nextTokenEndOffset = nextTokenStartOffset + 2; // Maximum next + 2
			}

			String nextToken = resultBufferString.substring(nextTokenStartOffset, nextTokenEndOffset);// Next token
			map.put("nextToken", nextToken);
			// nextOffset is measured from endFlag to the end of the next token: with endFlag 15
			// and " << 4", "<<" spans 16..17 and nextOffset is 3. Callers start looking for the
			// operand at endFlag + nextOffset.
			map.put("nextOffset", String.valueOf(nextTokenEndOffset - endFlag));

			// Check if there are two spaces between the next token and the token back.
			// I3regu = (I3regu & ~_80_80_BIT_TRG6 ) |_00_00_BIT_TRG6;
			// Determine if there is ; after nextOffset
			if (nextTokenEndOffset + 5 < resultBufferString.indexOf(";", endFlag)
					&& resultBufferString.charAt(nextTokenEndOffset) != ';'
					&& resultBufferString.charAt(nextTokenEndOffset) != ')'
					&& resultBufferString.charAt(nextTokenEndOffset + 2) == ' '
					&& resultBufferString.charAt(nextTokenEndOffset + 3) == ' ') {
				for (int k = nextTokenEndOffset + 5; k < resultBufferString.length(); k++) {
					if (resultBufferString.charAt(k) != ' ') {
						spaceFlag = k; // fix first have more than one space
						break;
					}
				}
				if (resultBufferString.charAt(spaceFlag) != '{') {
					resultBufferString.delete(nextTokenEndOffset, spaceFlag - 1);// Delete the next space
				}
			}
			// Both switches compare String.hashCode values guarded by equals, so only the exact
			// token strings listed return the map; when it is returned it holds preToken,
			// preTokenStartOffset, nextToken and nextOffset.
			String preTokenKey = preToken;
			switch (preTokenKey.hashCode()) {
			case 126:
				if (preTokenKey.equals("~")) {
					return map;
				} else {
					break;
				}
			case -498188427:
				if (preTokenKey.equals("uint16_t)")) {
					return map;
				} else {
					break;
				}
			case -496460549:
				if (preTokenKey.equals("uint32_t)")) {
					return map;
				} else {
					break;
				}
			case -490484408:
				if (preTokenKey.equals("uint8_t)~")) {
					return map;
				} else {
					break;
				}
			case -292916746:
				if (preTokenKey.equals("uint8_t)")) {
					return map;
				} else {
					break;
				}
			case 1736028073:
				if (preTokenKey.equals("uint16_t)~")) {
					return map;
				} else {
					break;
				}
			case 1789592291:
				if (preTokenKey.equals("uint32_t)~")) {
					return map;
				} else {
					break;
				}
			}

			String nextTokenKey = nextToken;
			switch (nextTokenKey.hashCode()) {
			case 43:
				if (nextTokenKey.equals("+")) {
					return map;
				} else {
					break;
				}
			case 1920:
				if (nextTokenKey.equals("<<")) {
					return map;
				} else {
					break;
				}
			case 1984:
				if (nextTokenKey.equals(">>")) {
					return map;
				} else {
					break;
				}
			case 124:
				if (nextTokenKey.equals("|")) {
					return map;
				} else {
					break;
				}
			case 38:
				if (nextTokenKey.equals("&")) {
					return map;
				} else {
					break;
				}
			case 41:
				if (nextTokenKey.equals(")")) {
					return map;
				} else {
					break;
				}
			default:
			}
		}
		// Any other pair of tokens, or a position without "0x", gives an empty map, which callers
		// treat as nothing to fold.
		map.clear();
		return map;
	}

	// Different calculate method
	static class Calculate {

		/**
		 * Handles one literal from tempIndex (its '0') to tempEndOffset (its suffix start). It
		 * records the literal's shape and value in variable, asks readToken for the tokens around
		 * it, applies a cast or '~' before it, then the operator after it. Finally it sets
		 * nextendOffset to the first delimiter at or after the current index. Example: "0x0FU <<
		 * 4" at 0 gives place 2, valueType 1, endFlag 5 and value1 15.
		 */
		private static Variables getCalculate(final int tempIndex, final int tempEndOffset, Variables variable) {
			String tempsegment1 = "";
			HashMap<String, String> map = new HashMap<String, String>();

			variable.setIndex(tempIndex);
			variable.setEndOffset(tempEndOffset);
			// Set before any folding, so if no operator applies the caller resumes at the suffix
			// start.
			nextendOffset = tempEndOffset;
			int place = tempEndOffset - tempIndex - 2;
			variable.setPlace(place);
			int valueTypeTemp = 0;

			// "UL" is tested before 'U' so a long suffix is not taken as a plain 'U'.
			if (resultBufferString.charAt(tempEndOffset) == 'U' && resultBufferString.charAt(tempEndOffset + 1) == 'L') {
				valueTypeTemp = 2;
			} else if (resultBufferString.charAt(tempEndOffset) == 'U') {
				valueTypeTemp = 1;
			}
			int endFlag = tempEndOffset + valueTypeTemp;
			variable.setValueType(valueTypeTemp);
			variable.setEndFlag(endFlag);

			tempsegment1 = resultBufferString.substring(tempIndex + 2, tempEndOffset);
			// parseUnsignedLong accepts up to sixteen hex digits, including values with the top
			// bit set.
			long value1 = Long.parseUnsignedLong(tempsegment1, 16);
			long calculateresult = value1;
			long resultvalue = calculateresult;
			variable.setValue1(value1);
			variable.setCalculateResult(calculateresult);
			variable.setResultValue(resultvalue);
			// readToken may delete blanks after the literal, so positions past endFlag are reached
			// only through its returned nextOffset.
			map = readToken(tempIndex, endFlag); // Next address of get value is endFlag
			if (!map.isEmpty()) {
				String preTokenKey = map.get("preToken");
				switch (preTokenKey.hashCode()) {
				case -498188427:
					if (preTokenKey.equals("uint16_t)")) {
						// preTokenStartOffset - 1 is the character before "uint16_t)", the '(' of
						// the cast, from which uintOperate replaces the cast and the literal
						// together.
						variable = uintOperate(16, Integer.parseInt(map.get("preTokenStartOffset")) - 1, variable);// char_ position
						break;
					}
				case -496460549:
					if (preTokenKey.equals("uint32_t)")) {
						variable = uintOperate(32, Integer.parseInt(map.get("preTokenStartOffset")) - 1, variable);
						break;
					}
				case -490484408:
					if (preTokenKey.equals("uint8_t)~")) {
						// Adding 8, the length of "uint8_t)", lands on the '~'; the 16- and 32-bit
						// forms add 9. Only the '~' and the literal are rewritten, so the cast
						// text stays in front.
						variable = notOperate(Integer.parseInt(map.get("preTokenStartOffset")) + 8, variable);
						break;
					}
				case -292916746:
					if (preTokenKey.equals("uint8_t)")) {
						variable = uintOperate(8, Integer.parseInt(map.get("preTokenStartOffset")) - 1, variable);
						break;
					}
				case 126:
					if (preTokenKey.equals("~")) {
						variable = notOperate(Integer.parseInt(map.get("preTokenStartOffset")), variable);
						break;
					}
				case 1736028073:
					if (preTokenKey.equals("uint16_t)~")) {
						variable = notOperate(Integer.parseInt(map.get("preTokenStartOffset")) + 9, variable);
						break;
					}
				case 1789592291:
					if (preTokenKey.equals("uint32_t)~")) {
						variable = notOperate(Integer.parseInt(map.get("preTokenStartOffset")) + 9, variable);
						break;
					}
				}

				// The operator is applied to variable as already updated by any cast or '~' above.
				String nextTokenKey = map.get("nextToken");
				switch (nextTokenKey.hashCode()) {
				case 43:
					if (nextTokenKey.equals("+")) {
						variable = addOperate(Integer.parseInt(map.get("nextOffset")), variable);
						break;
					}
				case 1920:
					if (nextTokenKey.equals("<<")) {
						variable = lrOperate("<<", Integer.parseInt(map.get("nextOffset")), variable);
						break;
					}
				case 1984:
					if (nextTokenKey.equals(">>")) {
						variable = lrOperate(">>", Integer.parseInt(map.get("nextOffset")), variable);
						break;
					}
				case 124:
					if (nextTokenKey.equals("|")) {
						variable = andOrOperate("|", Integer.parseInt(map.get("nextOffset")), variable);
						break;
					}
				case 38:
					if (nextTokenKey.equals("&")) {
						variable = andOrOperate("&", Integer.parseInt(map.get("nextOffset")), variable);
						break;
					}
				}
				// A ')' right after the literal lets bracketOperate remove the enclosing
				// parentheses.
				if (map.get("nextToken").equals(")")) {
					variable = bracketOperate(variable);
				}
			}

			// The scan starts from the current index, which the methods above may have moved to
			// the start of the folded result.
			for (int k = variable.getIndex(); k < resultBufferString.length(); k++) {
				if (resultBufferString.charAt(k) == ' ' || resultBufferString.charAt(k) == ';'
						|| resultBufferString.charAt(k) == '<' || resultBufferString.charAt(k) == '>'
						|| resultBufferString.charAt(k) == ')') {
					nextendOffset = k;
					break;
				}
			}
			return variable;
		}

		/**
		 * Replaces the '~' at tempIndex and the literal after it with the complement of value1,
		 * cut to the literal's digit count; the suffix after endOffset is kept. Example: with
		 * place 2 and value1 0x0F the complement is negative, %X prints it as "FFFFFFFFFFFFFFF0",
		 * the last two digits "F0" remain, and "~0x0FU" becomes "0xF0U".
		 */
		private static Variables notOperate(final int tempIndex, Variables variable) {
			HashMap<String, String> map = new HashMap<String, String>();
			int endOffset = variable.getEndOffset();
			int place = variable.getPlace();
			int valueType = variable.getValueType();
			long value1 = variable.getValue1();
			int index = tempIndex;
			long calculateresult = ~value1;
			String tmp = String.format("%0" + place + "X", calculateresult);
			String result = tmp.substring(tmp.length() - place, tmp.length());
			long resultvalue = Long.valueOf(result, 16);
			resultBufferString.replace(index, endOffset, "0x" + result);
			// The new literal starts where the '~' was, so its digits end at index + place + 2.
			endOffset = index + place + 2;
			int endFlag = endOffset + valueType;
			variable.setIndex(index);
			variable.setEndOffset(endOffset);
			variable.setCalculateResult(calculateresult);
			variable.setResultValue(resultvalue);

			// If another handled token surrounds the new literal, folding continues from it
			// through getCalculate.
			map = readToken(index, endFlag); // Next address of get value is endFlag
			if (!map.isEmpty()) {
				variable = getCalculate(index, endOffset, variable);
			}
			return variable;
		}

		/**
		 * Applies an unsigned cast of 8, 16 or 32 bits by keeping the low bitNumber/4 hex digits
		 * of calculateResult. The text from tempIndex to endFlag is then replaced with the new
		 * literal. Example: 16 bits and 0x12345 give place 4; "%04X" prints "12345" and "2345" is
		 * kept.
		 */
		private static Variables uintOperate(int bitNumber, int tempIndex, Variables variable) {

			// result = (uint8_t)x;
			Integer place = 0;
			String tmp = "";
			String result = "";
			Integer valueType = 0;
			int spaceFlag = 0;
			int endFlag = variable.getEndFlag();
			long calculateresult = variable.getCalculateResult();
			place = bitNumber / 4;
			tmp = String.format("%0" + place + "X", calculateresult);
			result = tmp.substring(tmp.length() - place, tmp.length());
			long resultvalue = Long.valueOf(result, 16);

			// With two blanks before tempIndex, the run is collapsed. If the character before it
			// is '(', the blanks and the character at tempIndex are deleted and the replacement
			// starts at that '('; otherwise one blank is kept. In both cases endFlag shifts by the
			// number of deleted characters, so it still marks the end of the suffix.
			if (resultBufferString.charAt(tempIndex - 1) == ' ' && resultBufferString.charAt(tempIndex - 2) == ' ') {
				for (int i = tempIndex - 2; i > 0; i--) {
					if (resultBufferString.charAt(i) != ' ' && resultBufferString.charAt(i) != '\r'
							&& resultBufferString.charAt(i) != '\n') {
						spaceFlag = i;
						break;
					}
				}
				if (resultBufferString.charAt(spaceFlag) == '(') {
					resultBufferString.delete(spaceFlag + 1, tempIndex + 1);
					endFlag = endFlag - tempIndex + spaceFlag;
					tempIndex = spaceFlag;
				} else {
					resultBufferString.delete(spaceFlag + 1, tempIndex - 1);

					endFlag = endFlag - tempIndex + spaceFlag + 2;

					tempIndex = spaceFlag + 2;
				}
			}

			// place is 2, 4 or 8 here, so only the 32-bit cast produces "UL".
			if (place >= 8) {
				valueType = 2;
				resultBufferString.replace(tempIndex, endFlag, "0x" + result + "UL");
			} else {
				valueType = 1;
				resultBufferString.replace(tempIndex, endFlag, "0x" + result + "U");
			}

			int index = tempIndex;
			// endOffset and endFlag are recomputed from the inserted text: index + place + 2 after
			// the digits, plus the suffix length.
			int endOffset = index + place + 2;
			endFlag = endOffset + valueType;
			variable.setIndex(index);
			variable.setEndOffset(endOffset);
			variable.setPlace(place);
			variable.setValueType(valueType);
			variable.setEndFlag(endFlag);
			variable.setCalculateResult(calculateresult);
			variable.setResultValue(resultvalue);
			return variable;
		}

		/**
		 * Folds "literal << n" or "literal >> n". n is read as a decimal number from endFlag +
		 * nextOffset up to 'U', blank, ';' or ')', and resultValue is shifted by it. The literal,
		 * operator and count become one literal with the same digit count and suffix, so "0x01U <<
		 * 4U" becomes "0x10U". Bits beyond place digits are dropped: "0x80U << 1" becomes "0x00U".
		 */
		private static Variables lrOperate(String token, final int nextOffset, Variables variable) {

			int value2 = 0;
			String tempsegment2 = "";
			HashMap<String, String> map = new HashMap<String, String>();
			int nextValueOffset = 0;
			int index = variable.getIndex();
			int endOffset = variable.getEndOffset();
			int place = variable.getPlace();
			int valueType = variable.getValueType();
			int endFlag = variable.getEndFlag();
			long calculateresult = variable.getCalculateResult();
			long resultvalue = variable.getResultValue();
			// The searches for the count are bounded by the next ';' after the literal.
			for (int i = endFlag + nextOffset; i < resultBufferString.indexOf(";", endFlag); i++) {
				if (resultBufferString.charAt(i) != ' ' && resultBufferString.charAt(i) != '\r'
						&& resultBufferString.charAt(i) != '\n') {
					nextValueOffset = i;
					break;
				}
			}
			for (int i = nextValueOffset; i < resultBufferString.indexOf(";", nextValueOffset); i++) {
				if (resultBufferString.charAt(i) == 'U' || resultBufferString.charAt(i) == ' '
						|| resultBufferString.charAt(i) == ';' || resultBufferString.charAt(i) == ')') {
					nextendOffset = i;
					break;
				}
			}
			tempsegment2 = resultBufferString.substring(nextValueOffset, nextendOffset);
			value2 = Integer.parseInt(tempsegment2);
			if (token.equals("<<")) {
				calculateresult = resultvalue << value2;
			} else {
				calculateresult = resultvalue >> value2;
			}
			String tmp = String.format("%0" + place + "X", calculateresult);
			String result = tmp.substring(tmp.length() - place, tmp.length());
			// A 'U' on the count is consumed with it so it does not trail the new literal.
			if (resultBufferString.charAt(nextendOffset) == 'U') {
				nextendOffset++;
			}

			if (valueType == 1) {
				resultBufferString.replace(index, nextendOffset, "0x" + result + "U");
				endOffset = index + place + 2;
			} else if (valueType == 2) {
				resultBufferString.replace(index, nextendOffset, "0x" + result + "UL");
				endOffset = index + place + 2;
			} else {
				resultBufferString.replace(index, nextendOffset, "0x" + result);
				endOffset = index + place + 2;
			}
			endFlag = endOffset + valueType;
			variable.setEndOffset(endOffset);
			variable.setEndFlag(endFlag);
			variable.setCalculateResult(calculateresult);
			// The folded literal may be followed by another operator, so readToken is asked again
			// and getCalculate continues from index.
			map = readToken(index, endFlag); // Next address of get value is endFlag
			if (!map.isEmpty()) {
				variable = getCalculate(index, endOffset, variable);
			}
			return variable;
		}

		/**
		 * Folds "literal | operand" or "literal & operand". If a "0x" literal appears before the
		 * next ';' and has handled tokens of its own, getCalculate reduces it first, up to twice.
		 * If the operand is then a hex literal, it is combined with resultValue and the text from
		 * index to its digit end is replaced, so "0xF0U | 0x0FU" becomes "0xFFU" through the right
		 * operand's kept 'U'. Otherwise only index moves, to just before the operand's end.
		 */
		private static Variables andOrOperate(String token, final int tempnextOffset, Variables variable) {

			long value2 = 0;
			String tempsegment2 = "";
			HashMap<String, String> map = new HashMap<String, String>();
			int nextValueOffset = 0;
			int index = variable.getIndex();
			int place = variable.getPlace();
			int valueType = variable.getValueType();
			int endFlag = variable.getEndFlag();
			long calculateresult = variable.getCalculateResult();
			long resultvalue = variable.getResultValue();
			for (int i = endFlag + tempnextOffset; i < resultBufferString.indexOf(";", endFlag); i++) {
				if (resultBufferString.charAt(i) != ' ' && resultBufferString.charAt(i) != '\r'
						&& resultBufferString.charAt(i) != '\n') {
					nextValueOffset = i;
					break;
				}
			}

			for (int i = nextValueOffset; i < resultBufferString.indexOf(";", nextValueOffset); i++) {
				if (resultBufferString.charAt(i) == '0' && resultBufferString.charAt(i + 1) == 'x') {
					for (int k = i; k < resultBufferString.indexOf(";", i); k++) {
						if (resultBufferString.charAt(k) == 'U' || resultBufferString.charAt(k) == ' '
								|| resultBufferString.charAt(k) == ';' || resultBufferString.charAt(k) == ')') {
							nextendOffset = k;
							break;
						}
					}
					map = readToken(i, nextendOffset + valueType);// &/| end position + 0xffUL;
					if (!map.isEmpty()) {
						variable = getCalculate(i, nextendOffset, variable);
						for (int k = i; k < resultBufferString.indexOf(";", i); k++) {
							if (resultBufferString.charAt(k) == 'U' || resultBufferString.charAt(k) == ' '
									|| resultBufferString.charAt(k) == ';' || resultBufferString.charAt(k) == ')') {
								nextendOffset = k;
								break;
							}
						}
						map = readToken(i, nextendOffset + valueType);
						if (!map.isEmpty()) {
							variable = getCalculate(i, nextendOffset, variable);
						}
					}
					break;
				}
			}

			if (resultBufferString.charAt(nextValueOffset) == '0'
					&& resultBufferString.charAt(nextValueOffset + 1) == 'x') {
				for (int k = nextValueOffset + 2; k < resultBufferString.indexOf(";", nextValueOffset); k++) {
					if (resultBufferString.charAt(k) == 'U' || resultBufferString.charAt(k) == ' '
							|| resultBufferString.charAt(k) == ';' || resultBufferString.charAt(k) == ')') {
						nextendOffset = k;
						break;
					}
				}
				tempsegment2 = resultBufferString.substring(nextValueOffset + 2, nextendOffset);
				value2 = Long.parseUnsignedLong(tempsegment2, 16);
				if (token.equals("|")) {
					calculateresult = resultvalue | value2;
				} else if (token.equals("&")) {
					calculateresult = resultvalue & value2;
				}

				// Here %0{place}X only pads and does not cut, so a result wider than place digits
				// is written in full.
				resultBufferString.replace(index, nextendOffset,
						"0x" + String.format("%0" + place + "X", calculateresult));

			} else {
				for (int k = nextValueOffset; k <= resultBufferString.indexOf(";", nextValueOffset); k++) {
					if (resultBufferString.charAt(k) == 'U' || resultBufferString.charAt(k) == ' '
							|| resultBufferString.charAt(k) == ';' || resultBufferString.charAt(k) == ')') {
						nextendOffset = k;
						break;
					}
				}
				index = nextendOffset - 1;
			}

			variable.setIndex(index);
			// When '(' precedes the literal and ')' sits at the stored endFlag, bracketOperate
			// removes the parentheses.
			if (resultBufferString.charAt(index - 1) == '(' && resultBufferString.charAt(endFlag) == ')') {
				variable.setEndOffset(endFlag - valueType);
				variable.setEndFlag(endFlag);
				variable = bracketOperate(variable);
			}
			return variable;
		}

		/**
		 * Removes parentheses around a folded literal. First it collapses blanks after endFlag
		 * when endFlag+3 and +4 are both blanks, then removes a run of two or more blanks before
		 * the literal. If '(' then directly precedes the literal, it deletes that '(' and the ')'
		 * at endFlag, and readToken decides whether folding continues.
		 */
		private static Variables bracketOperate(Variables variable) {
			HashMap<String, String> map = new HashMap<String, String>();
			int spaceFlag = 0;
			int index = variable.getIndex();
			int endOffset = variable.getEndOffset();
			int place = variable.getPlace();
			int valueType = variable.getValueType();
			int endFlag = variable.getEndFlag();
			if (resultBufferString.charAt(endFlag) != ';' && resultBufferString.charAt(endFlag + 1) != ';'
					&& resultBufferString.charAt(endFlag + 3) == ' ' && resultBufferString.charAt(endFlag + 4) == ' ') {
				for (int k = endFlag + 5; k < resultBufferString.indexOf(";", endFlag + 5); k++) {
					if (resultBufferString.charAt(k) != ' ') {
						spaceFlag = k; // fix first have more than one space
						break;
					}
				}
				if (resultBufferString.charAt(spaceFlag) != '{') {
					resultBufferString.delete(endFlag + 1, spaceFlag - 1);
				}
			}

			if (resultBufferString.charAt(index) == '0' && resultBufferString.charAt(index + 1) == 'x') {

				if (resultBufferString.charAt(index - 1) == ' ' && resultBufferString.charAt(index - 2) == ' ') {
					for (int i = index - 1; i > 0; i--) {
						if (resultBufferString.charAt(i) != ' ') {
							spaceFlag = i;
							break;
						}
					}
					resultBufferString.delete(spaceFlag + 1, index);
					index = spaceFlag + 1;
					endOffset = index + place + 2;
					endFlag = endOffset + valueType;
				}

				if (resultBufferString.charAt(index - 1) == '(') {
					// The ')' is deleted first because it lies later; deleting '(' first would
					// move the ')' to endFlag - 1.
					resultBufferString.deleteCharAt(endFlag);
					resultBufferString.deleteCharAt(index - 1);
					// After the '(' is removed everything from the literal on moves one place
					// left, so index, endOffset and endFlag each drop by one.
					index = index - 1;
					endOffset = endOffset - 1;
					endFlag = endFlag - 1;

					map = readToken(index, endFlag);
					if (!map.isEmpty()) {
						variable = getCalculate(index, endOffset, variable);
					}
					// getCalculate may have moved index, so it is read back before the fields are
					// stored.
					index = variable.getIndex();
				}
			}
			variable.setIndex(index);
			variable.setEndOffset(endOffset);
			variable.setEndFlag(endFlag);
			return variable;
		}

		/**
		 * Adds the operand after '+' to resultValue. The operand, up to 'U', blank, ';' or ')',
		 * must contain only 0-9 and A-F and is parsed as hex, so "0x10U + 20U" with place 2
		 * becomes "0x30U". Any other character, including the 'x' of a "0x" prefix, stops folding
		 * and sets index to the operand's end so the scan moves on.
		 */
		private static Variables addOperate(final int nextOffset, Variables variable) {

			long value2 = 0;
			String tempsegment2 = "";
			int nextValueOffset = 0;
			int index = variable.getIndex();
			int endOffset = variable.getEndOffset();
			int place = variable.getPlace();
			int valueType = variable.getValueType();
			int endFlag = variable.getEndFlag();
			long calculateresult = variable.getCalculateResult();
			long resultvalue = variable.getResultValue();

			for (int i = endFlag + nextOffset; i < resultBufferString.indexOf(";", endFlag); i++) {
				if (resultBufferString.charAt(i) != ' ' && resultBufferString.charAt(i) != '\r'
						&& resultBufferString.charAt(i) != '\n') {
					nextValueOffset = i;
					break;
				}
			}
			for (int i = nextValueOffset; i < resultBufferString.indexOf(";", nextValueOffset); i++) {
				if (resultBufferString.charAt(i) == 'U' || resultBufferString.charAt(i) == ' '
						|| resultBufferString.charAt(i) == ';' || resultBufferString.charAt(i) == ')') {
					nextendOffset = i;
					break;
				}
			}
			tempsegment2 = resultBufferString.substring(nextValueOffset, nextendOffset);
			for (int i = 0; i < tempsegment2.length(); i++) {
				if ((tempsegment2.charAt(i) < '0' || tempsegment2.charAt(i) > '9')
						&& (tempsegment2.charAt(i) < 'A' || tempsegment2.charAt(i) > 'F')) {
					variable.setIndex(nextendOffset);
					return variable;
				}
			}
			value2 = Long.parseUnsignedLong(tempsegment2, 16);
			calculateresult = resultvalue + value2;

			// The operand's own 'U' or "UL" is consumed so only the left literal's suffix remains.
			if (resultBufferString.charAt(nextendOffset) == 'U' && resultBufferString.charAt(nextendOffset + 1) == 'L') {
				nextendOffset = nextendOffset + 2;
			} else if (resultBufferString.charAt(nextendOffset) == 'U') {
				nextendOffset = nextendOffset + 1;
			}
			// With valueType 0 neither branch runs, and the buffer keeps the unfolded text.
			if (valueType == 1) {
				resultBufferString.replace(index, nextendOffset,
						"0x" + String.format("%0" + place + "X", calculateresult) + "U");

			} else if (valueType == 2) {
				resultBufferString.replace(index, nextendOffset,
						"0x" + String.format("%0" + place + "X", calculateresult) + "UL");

			}

			// Positions are recomputed as if exactly place digits had been written.
			endOffset = index + place + 2;
			endFlag = endOffset + valueType;
			variable.setIndex(index);
			variable.setEndOffset(endOffset);
			variable.setEndFlag(endFlag);

			// Parentheses directly around the result are removed through bracketOperate.
			if (resultBufferString.charAt(index - 1) == '(' && resultBufferString.charAt(endFlag) == ')') {
				variable = bracketOperate(variable);
			}
			return variable;
		}

	}
}
