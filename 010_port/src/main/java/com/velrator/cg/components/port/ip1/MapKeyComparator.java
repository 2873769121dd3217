/*
 * Orders port names by their letter prefix and then numerically by their trailing digits, so PORT2
 * sorts before PORT12, the reverse of plain string order. It backs the TreeMap of ports in
 * GetdevicePORTinformation.
 */
package com.velrator.cg.components.port.ip1;

import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MapKeyComparator implements Comparator<String> {

	@Override
	public int compare(String memberX, String memberY) {
		return compareLetterNumber(memberX, memberY);
	}

	public int compareLetterNumber(String memberX, String memberY) {

		String pinFuncX = removeTrailing(memberX);
		String pinFuncY = removeTrailing(memberY);

		// Names equal apart from a trailing # fall back to string order, so P1 sorts before P1#.
		if (pinFuncX.equalsIgnoreCase(pinFuncY)) {
			return memberX.compareTo(memberY);
		}

		String pinLetterX = extractLetter(pinFuncX);
		String pinLetterY = extractLetter(pinFuncY);

		if (pinLetterX.equalsIgnoreCase(pinLetterY)) {
			// Same prefix, so the numbers decide: PORT2 against PORT12 gives 2 - 12 = -10.
			return extractNumber(pinFuncX) - extractNumber(pinFuncY);
		}

		return pinLetterX.compareTo(pinLetterY);
	}

	private int extractNumber(String input) {

		// Needs at least one non-digit before the final digit run; a name without trailing digits
		// yields -1 here and is its own whole prefix in extractLetter.
		Pattern lastIntPattern = Pattern.compile("[^0-9]+([0-9]+)$");
		Matcher matcher = lastIntPattern.matcher(input);

		if (matcher.find()) {
			String number = matcher.group(1);
			return Integer.parseInt(number);
		}
		return -1;
	}

	private String extractLetter(String input) {

		Pattern lastIntPattern = Pattern.compile("[^0-9]+([0-9]+)$");
		Matcher matcher = lastIntPattern.matcher(input);

		if (matcher.find()) {
			String number = matcher.group(1);
			return input.substring(0, input.length() - number.length());
		}
		return input;
	}

	private String removeTrailing(String input) {

		if (input.endsWith("#")) {
			return input.substring(0, input.length() - 1);
		}
		return input;
	}
}
