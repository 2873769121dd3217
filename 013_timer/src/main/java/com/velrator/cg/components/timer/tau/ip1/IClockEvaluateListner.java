/*
 * Callback for clock evaluation results, whose event carries the AbstractClockEvaluateLine that
 * produced it.
 */
package com.velrator.cg.components.timer.tau.ip1;

public interface IClockEvaluateListner 
{
	void notifyClock(ClockEvaluateEvent event);
	
	public class ClockEvaluateEvent
	{
		private AbstractClockEvaluateLine line;
		
		public ClockEvaluateEvent(AbstractClockEvaluateLine line) {
			super();
			this.line = line;
		}
		public AbstractClockEvaluateLine getEvaluteLine() {
			return line;
		}
	}
}
