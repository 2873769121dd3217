/*
 * Base for the TMKB allocatables that carries two values shared by its subclasses: a long tkbcr03
 * and an autoClock string. Both are exposed through plain getter/setter pairs with no validation.
 */
package com.velrator.cg.components.timer.tmkb.ip1.allocatable;

import com.velrator.cg.components.codegenerator.allocatableeditor.EditorGeneratedAllcatable;

public abstract class AbstractGenerate extends EditorGeneratedAllcatable {

	protected long tkbcr03 ;
	protected String autoClock;
	
	public long getTkbcr03() {
		return tkbcr03;
	}
	public void setTkbcr03(long tkbcr03) {
		this.tkbcr03 = tkbcr03;
	}
	
	public String getAutoClock() {
		return autoClock;
	}
	public void setAutoClock(String autoClock) {
		this.autoClock = autoClock;
	}
}
