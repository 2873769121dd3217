/*
 * Builds the generated-code token for one operation clock line of a timer array unit, choosing the
 * line by one character of the tag id. getValue takes that character, fetches the unit's clock
 * lines from its clock evaluator and passes both to calculateCKClock. calculateCKClock builds a
 * token for every line, keyed by line name, then returns the one that was asked for. Each token is
 * an underscore, a four-digit field from integerToHexString, the ckm marker, the line name, the
 * fclk marker and the line's divider value.
 */
package com.velrator.cg.components.timer.tau.ip1.tag.calculator;

import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.timer.tau.ip1.AbstractTAU;
import com.velrator.cg.components.timer.tau.ip1.ClockLine;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.List;

/**
 *TauClockTagValueCalculator.
 */
public class TauClockTagValueCalculator extends AbstractTagValueCalculator {
	/**
	 * ckm
	 */
	protected static String ckm = "_TAU_CKM";
	/**
	 * fclk
	 */
	protected static String fclk = "_FCLK_";

	@Override
	public String getValue() {
		// The character at index 7 of the tag id names the clock line, so the id must be at least
		// eight characters long or substring throws.
		String ck = this.getTag().getId().substring(7, 8);

		AbstractTAU tau = (AbstractTAU)this.getTag().getPeers().getAllocatalbe();
		List<ClockLine> cklines = tau.getClockEvaluator().getClocklines();
		return this.calculateCKClock(ck, cklines);
	}

	/**
	 * calculate
	 * @param ck String
	 * @param cklines List
	 * @return value String
	 */
	protected String calculateCKClock(String ck, List<ClockLine> cklines) {
		// Maps each line name to its token; a requested name that never gets an entry makes the
		// final lookup return null.
		HashMap<String,String> tags = new HashMap<String,String>();

		cklines.forEach(line -> {
			// A current value of zero or more means the line has a chosen divider; a negative
			// value sends the line to the fallback branch.
			if (line.getNowmvalue() >= 0) {
				this.calculateCKClockAllocated(tags, line);
			} else {
				this.calculateCKClockNotAllocated(tags, line);
			}
		});

		if (cklines.size() < 4) {
			tags.put("2", "_0000_TAU_CKM2_FCLK_1");
			tags.put("3", "_0000_TAU_CKM3_FCLK_8");
		}

		return tags.get(ck);
	}

	/**
	 * calculate
	 * @param tags HashMap
	 * @param line ClockLine
	 */
	protected void calculateCKClockAllocated(HashMap<String,String> tags, ClockLine line) {
		if (line.getLinename().equals("0") ||
			line.getLinename().equals("1")) {

			tags.put(line.getLinename(), this.calculateCKClock01(line.getNowmvalue(), line.getLinename()));
		} else if (line.getLinename().equals("2")) {

			tags.put(line.getLinename(), this.calculateCKClock2(line.getNowmvalue(), line.getLinename()));
		} else {

			tags.put(line.getLinename(), this.calculateCKClock3(line.getNowmvalue(), line.getLinename()));
		}
	}

	/**
	 * calculate
	 * @param tags HashMap
	 * @param line ClockLine
	 */
	protected void calculateCKClockNotAllocated(HashMap<String,String> tags, ClockLine line) {
		if (line.getLinename().equals("0") ||
			line.getLinename().equals("1")) {
			tags.put(line.getLinename(), this.calculateCKClock01(line.getMdividelist()[0], line.getLinename()));
		} else if (line.getLinename().equals("2")) {
			tags.put("2", "_0000_TAU_CKM2_FCLK_1");
		} else {
			tags.put("3", "_0000_TAU_CKM3_FCLK_8");
		}
	}

	/**
	 * calculate
	 * @param nowmvalue int
	 * @param linename String
	 * @return String
	 */
	protected String calculateCKClock01(int nowmvalue, String linename) {
		return
		"_" +
		this.integerToHexString((int)(nowmvalue*(Math.pow(2, Integer.parseInt(linename)*4))), 4) +
		ckm +
		linename +
		fclk +
		Integer.toString(nowmvalue);
	}

	/**
	 * calculate
	 * @param nowmvalue int
	 * @param linename String
	 * @return String
	 */
	protected String calculateCKClock2(int nowmvalue, String linename) {
		return
		"_" +
		this.integerToHexString(
			(int)(
				(new BigDecimal(nowmvalue).divide(new BigDecimal(2)).setScale(0,RoundingMode.DOWN).intValue())*(Math.pow(2, Integer.parseInt(linename)*4))), 4) +
		ckm +
		linename +
		fclk +
		Integer.toString(nowmvalue);
	}

	/**
	 * calculate
	 * @param nowmvalue int
	 * @param linename String
	 * @return String
	 */
	protected String calculateCKClock3(int nowmvalue, String linename) {
		return
		"_" +
		this.integerToHexString((int)(((new BigDecimal(nowmvalue).divide(new BigDecimal(2))
				.setScale(0,RoundingMode.DOWN)
				.intValue()) - 4)*(Math.pow(2, Integer.parseInt(linename)*4))), 4) +
		ckm +
		linename +
		fclk +
		Integer.toString(nowmvalue);
	}

}
