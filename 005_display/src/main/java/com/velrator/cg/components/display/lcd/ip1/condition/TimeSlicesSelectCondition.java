/*
 * Decides whether one time-slice option item may be chosen, based on the current display waveform
 * and drive voltage generator selections. parseParameter stores the item id.
 * registerConditionTriggers looks up the two options and registers them as selection triggers.
 * calculateEffective then checks the item against those two selections. getTrueOperation turns the
 * result into either no operation or one that points at the waveform option.
 */
package com.velrator.cg.components.display.lcd.ip1.condition;

import com.velrator.cg.components.codegenerator.setting.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.ITrueOperation;

public class TimeSlicesSelectCondition extends AbstractComplexCondition {
	private String opitem;
	private IOption displayWaveform;
	private IOption driveVoltage;

	@Override
	protected void parseParameter(String parameter) {
		// The stored id is compared with equals in calculateEffective, so it must be set, and not
		// null, before that runs.
		this.opitem = parameter;
	}

	@Override
	protected void registerConditionTriggers() {
		// Both option fields are first assigned here, so this must run before calculateEffective
		// dereferences them.
		IAllocatableOptionSource os = this.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		this.displayWaveform = os.getOption("displayWaveform");
		super.registerSelectionTrigger(this.displayWaveform);

		this.driveVoltage = os.getOption("driveVoltageGenerator");
		super.registerSelectionTrigger(this.driveVoltage);
	}

	@Override
	protected boolean calculateEffective() {
		// 当选择為"Wave Form A",可以選擇1/4, 1/3, 1/8時間分割方式。
		// 但是當Drive Voltage選擇Capacitor Split Mode時，只可以選擇1/4, 1/3时間分割方式。
		// 當選擇為"Wave Form B",如果Drive Voltage選擇External Resistance Division Mode时，
		// 是可以選擇1/4, 1/8時間分割方式。
		// 当選擇為"Wave Form B",如果Drive Voltage選擇Capacitor Split Mode时，
		// 是可以選擇1/4詩間分割方式，
		// 当選擇為"Wave Form B",如果Drive Voltage選擇内部升压产生Mode时，
		// 是可以選擇1/4, 1/8時間分割方式。
		if (this.displayWaveform.isActive("waveformA")) {
			// Under waveform A with external division, the method returns true at once without
			// checking opitem, so every time-slice item is allowed.
			if (this.driveVoltage.isActive("externalDivision")) {
				return true;
			} else if (this.driveVoltage.isActive("internalBoosting")) {
				if (this.opitem.equals("timeSlice4_3") || 
					this.opitem.equals("timeSlice3_3") ||
					this.opitem.equals("timeSlice8_4")) {
					return true;
				}
			} else if (this.driveVoltage.isActive("capacitorSplit")) {
				if (this.opitem.equals("timeSlice4_3") || 
					this.opitem.equals("timeSlice3_3")) {
					return true;
				}
			}
		} else if (this.displayWaveform.isActive("waveformB")) {
			if (this.driveVoltage.isActive("externalDivision") ||
				this.driveVoltage.isActive("internalBoosting")) {
				if (this.opitem.equals("timeSlice4_3") ||
					this.opitem.equals("timeSlice8_4")) {
					return true;
				}
			} else if (this.driveVoltage.isActive("capacitorSplit")) {
				// Example: waveform B with capacitor split and opitem timeSlice8_4 fails this test
				// and falls through to return false.
				if (this.opitem.equals("timeSlice4_3")) {
					return true;
				}
			}
		} else {
			// Reached when neither waveform item is active; only external division with
			// timeSlice4_3 or timeSlice3_3 is accepted here.
			if (this.driveVoltage.isActive("externalDivision")) {
				if (this.opitem.equals("timeSlice4_3") || 
					this.opitem.equals("timeSlice3_3")) {
					return true;
				}
			}
		}

		return false;
	}

	public ITrueOperation getTrueOperation() {
		if (this.getEffective()) {
			// An allowed item needs no follow-up action, so null is returned.
			return null;
		} else {
			return new TrueOperation();
		}
	}

	private class TrueOperation implements ITrueOperation {
		public void run() {
			// do nothing
		}

		public String getSelectionName() {
			return null;
		}

		public String getOptionName() {

			// Reads the outer displayWaveform field, so the reported option is the waveform even
			// when the drive voltage caused the rejection.
			return displayWaveform.getName();
		}
	}
}
