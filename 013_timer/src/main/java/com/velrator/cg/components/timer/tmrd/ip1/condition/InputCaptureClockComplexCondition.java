/*
 * Makes a clock item effective or not depending on the frequency on the fHOCO input socket.
 * parseParameter stores the item name this condition is attached to. registerConditionTriggers
 * watches the fHOCO socket, and calculateEffective compares the socket value with 48.0 and 64.0.
 * When the item is not effective, getTrueOperation returns an operation naming the socket key.
 */
package com.velrator.cg.components.timer.tmrd.ip1.condition;

import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.setting.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.ITrueOperation;

public class InputCaptureClockComplexCondition extends AbstractComplexCondition {

	private String opitem;
	private IInputSocket clockSocket;

	/**
	 * The whole parameter string becomes the item name compared with "fHOCO"; it must be set
	 * before calculateEffective runs.
	 */
	protected void parseParameter(String params) {
		opitem = params;
	}

	protected void registerConditionTriggers() {
		IAllocatableOptionSource source = getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);

		clockSocket = source.getInputSocket("fHOCO");
		registerConditionTrigger(clockSocket);

	}

	protected boolean calculateEffective() {
		IAllocatableOptionSource source = getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);

		IInputSocket clksocket = source.getInputSocket("fHOCO");

		// Unboxing a Double means a null value throws NullPointerException and a value of another
		// type throws ClassCastException.
		double hococlkFreq = (Double) clksocket.getValue();

		// the fHOCO item applies only at 48 MHz or 64 MHz
		if ((Double.doubleToLongBits(hococlkFreq) != Double
				.doubleToLongBits(48.0))
				&& (Double.doubleToLongBits(hococlkFreq) != Double
						.doubleToLongBits(64.0))) {
			// The bit comparisons test for exact equality. Example: at 32.0 the fHOCO item is
			// ineffective and every other item is effective; at 48.0 only the fHOCO item is
			// effective.
			return !opitem.equals("fHOCO");
		}

		return opitem.equals("fHOCO");
	}

	public ITrueOperation getTrueOperation() {
		if (getEffective())
			return null;
		else
			return new TrueOperation();
	}

	private class TrueOperation implements ITrueOperation {

		public String getOptionName() {
			return clockSocket.getKey();
		}

		public String getSelectionName() {
			return null;
		}

		public void run() {
		}
	}

}
