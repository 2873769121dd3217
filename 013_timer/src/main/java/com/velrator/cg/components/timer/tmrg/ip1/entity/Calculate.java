/*
 * Holds the best candidate found so far in a search for the value nearest a requested input.
 * setCalculate overwrites register, actual value and source only when the new absolute error is
 * strictly smaller.
 */
package com.velrator.cg.components.timer.tmrg.ip1.entity;

public class Calculate {

	private int register;

	private double actual;
	private double abs;

	private CountSource source;

	public Calculate(int reg, double act, double input, CountSource source) {
		this.abs = Math.abs(act - input);
		this.actual = act;
		this.register = reg;
		this.source = source;
	}

	public void setCalculate(int reg, double act, double input, CountSource source) {
		double absc = Math.abs(act - input);
		// Ties keep the earlier candidate: with input 100, a stored 98 and a new 102 both have
		// error 2, so 98 stays.
		if (absc < this.abs) {
			this.abs = absc;
			this.actual = act;
			this.register = reg;
			this.source = source;
		}
	}

	public int getRegister() {
		return this.register;
	}

	public double getActual() {
		return this.actual;
	}

	public CountSource getSource() {
		return source;
	}

}
