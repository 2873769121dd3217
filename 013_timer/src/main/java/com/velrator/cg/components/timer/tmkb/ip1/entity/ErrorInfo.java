/*
 * Pairs each error case with a lookup key and a message text; the first three take their text from
 * Messages, the next two carry literal text, and CORRECT uses its own name for both.
 */
package com.velrator.cg.components.timer.tmkb.ip1.entity;

import com.velrator.cg.components.timer.tmkb.Messages;

public enum ErrorInfo {
	
	PLUSE("pulseInputValue",Messages.errorPulsePeriod),
	DUTY0("dutyInput0Value",Messages.errorDuty0),
	DUTY1("dutyInput1Value",Messages.errorDuty1),
	DELAY("delayInput1Value","Delay input value error message"),
	SMOOTH("SMOOTH","Smooth input value error message"),
	CORRECT("CORRECT","CORRECT");
	
	private String key;
	private String msg;
	
	
	private ErrorInfo(String key, String msg) {
		setKey(key);
		setMsg(msg);
	}

	public String getKey() {
		return key;
	}

	public String getMsg() {
		return msg;
	}

	private void setKey(String key) {
		this.key = key;
	}

	private void setMsg(String msg) {
		this.msg = msg;
	}

	


}
