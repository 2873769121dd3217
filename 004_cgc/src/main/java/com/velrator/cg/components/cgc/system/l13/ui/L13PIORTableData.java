package com.velrator.cg.components.cgc.system.l13.ui;

/**
 * Mutable row holding a PIOR string, a pin number, a function name and the candidate item strings,
 * exposed through plain getters and setters.
 */
public class L13PIORTableData {
	private String pior;
	private int pin;
	private String function;
	/**
	 * The array is stored and returned by reference, so changes a caller makes through it show up
	 * in this row.
	 */
	private String[] potentialItems;

	public L13PIORTableData(String pior, int pin, String function, String[] potentialItems) {
		super();
		this.pior = pior;
		this.pin = pin;
		this.function = function;
		this.potentialItems = potentialItems;
	}

	public String getPior() {
		return pior;
	}

	public void setPior(String pior) {
		this.pior = pior;
	}

	public int getPin() {
		return pin;
	}

	public void setPin(int pin) {
		this.pin = pin;
	}

	public String getFunction() {
		return function;
	}

	public void setFunction(String function) {
		this.function = function;
	}

	public String[] getPotentialItems() {
		return potentialItems;
	}

	public void setPotentialItems(String[] potentialItems) {
		this.potentialItems = potentialItems;
	}
}
