package com.velrator.cg.components.cgc.system.ip1.ui;

/**
 * Holds one row of the PIOR pin table: a pin and the function (or "/"-joined functions) on it.
 */
public class PIORTableData {
	private String pin;
	private String function;

	/**
	 * Both values are kept as given and shown unchanged in columns 0 and 1 by
	 * PIORTableLabelProvider.
	 */
	public PIORTableData(String pin, String function) {
		super();
		this.pin = pin;
		this.function = function;
	}

	public String getPin() {
		return pin;
	}

	public void setPin(String pin) {
		this.pin = pin;
	}

	public String getFunction() {
		return function;
	}

	public void setFunction(String function) {
		this.function = function;
	}
}
