/*
 * Works out the output clock chosen in the OutputClock option and publishes it as the item's
 * actual input. registerCalculateTriggers must run first: it caches the peer allocatable and the
 * fMAIN, fSUB and VDD_MIN sockets and the OutputClock option, and registers them as calculation
 * triggers. calculateActualInput then divides the selected source frequency by a power of two read
 * from the selected item's id. calculateInput trims the item's display name to its bracketed part.
 */
package com.velrator.cg.components.cgc.pclbuz.ip1;

import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.Item;

import java.math.RoundingMode;

public class OutputClockCalculatorforL13 extends AbstractItemValueCalculator {

	protected IInputSocket inputfMAIN;
	protected IInputSocket inputfSUB;
	protected IInputSocket inputVDDMin;

	protected IOption optOutputClock;

	/**
	 * Peer allocatable cast to AbstractPCLBUZ; resetItemName asks it for the clock value of the
	 * current item.
	 */
	protected AbstractPCLBUZ pclbuz;
	protected Item item;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();

		IAllocatableOptionSource options = this.getItem().getOption().getPeers();

		// Cached before any calculate method runs, since resetItemName dereferences it.
		this.pclbuz = (AbstractPCLBUZ) this.getItem().getOption().getPeers().getAllocatable();

		this.inputfMAIN = options.getInputSocket("fMAIN");
		this.inputfSUB = options.getInputSocket("fSUB");
		this.inputVDDMin = options.getInputSocket("VDD_MIN");


		this.registerCalculateTrigger(this.inputfMAIN);
		this.registerCalculateTrigger(this.inputfSUB);
		this.registerCalculateTrigger(this.inputVDDMin);
		
		optOutputClock = options.getOption("OutputClock");

		this.registerCalculateTrigger(this.optOutputClock);

	}

	protected void calculateInput() {
		resetItemName();
	}
	
	private void resetItemName() {
		IItem item = this.getItem();
		String itemOutputClock = item.getId();
		Double value = this.pclbuz.outputClockCalculating(this.inputfMAIN,this.inputfSUB, item);
		if (itemOutputClock.contains("FMAIN")) {
			this.resetName(value);
		} else if (itemOutputClock.contains("FSUB")) {
			// FSUB ids are scaled down by 1000 before reaching resetName, matching the extra
			// division in outputClockCalculating.
			this.resetName((Double) (value / 1000));
		}
	}

	private void resetName(Double outputClockCalculating) {
		String name = this.getItem().getName();
		// keep only the text inside the parentheses
		if (name.contains("(")) {
			// A name holding "(" must also hold ")" after it, or substring gets a bad end index.
			name = this.getItem().getName().substring(name.indexOf("(") + 1, name.indexOf(")"));
		}
		this.getItem().setName(name);
	}

	protected void calculateRegisterValue() {
	}

	
	protected void calculateActualInput() {
		
		Double value = outputClockCalculating();
		
		// The clock value is scaled up by 1000 and formatted with HALF_UP to 3 places; for FSUB
		// this undoes the earlier division by 1000.
		this.setActualInput(doubleToString(value * 1000, RoundingMode.HALF_UP, 3));
	}

	private Double outputClockCalculating() {

		// The selected OutputClock item decides both the source clock and the divisor through its
		// id.
		IItem item = (Item) this.optOutputClock.getSelection();

		Double fMAINFreq = (Double) this.inputfMAIN.getValue();
		Double fSUBFreq = (Double) this.inputfSUB.getValue();

		Double value = 0.0;

		 Integer exponent_Num=0;
		 String itemOutputClock="";
		 String exponent_Str ="";
		 
		 itemOutputClock = item.getId();
		 
		if (itemOutputClock.contains("FMAIN")) {
			
			if ("5".equals(exponent_Str)) {
				exponent_Num=11;
				value = fMAINFreq / Math.pow(2.0, exponent_Num);
				
			} else if ("6".equals(exponent_Str)) {
				exponent_Num=12;
				value = fMAINFreq / Math.pow(2.0, exponent_Num);
				
			} else if ("7".equals(exponent_Str)) {
				exponent_Num=13;
				value = fMAINFreq / Math.pow(2.0, exponent_Num);
				
			}else {
				
				// The id without its "FMAIN" prefix gives the exponent. For example, "FMAIN11"
				// gives 11, so the result is fMAIN / 2048.
				exponent_Str =itemOutputClock.replace("FMAIN","");	 
				
			    exponent_Num = parseIntInput(exponent_Str);

			    value = fMAINFreq / Math.pow(2.0, exponent_Num);
			}

		} else if (itemOutputClock.contains("FSUB")) {
			exponent_Str =itemOutputClock.replace("FSUB","");	 
			 exponent_Num = parseIntInput(exponent_Str);

			// For example, "FSUB0" with fSUB 32.768 gives 32.768, then 0.032768 after the division
			// below, and 32.768 again in calculateActualInput.
			value = fSUBFreq / Math.pow(2.0, exponent_Num);

			value = (Double) (value / (1000));
		}

		// An id with neither prefix returns 0.0.
		return value;
	}

}
