/*
 * Callback for clock evaluation: notifyClock receives an event that carries only an
 * AbstractClockEvaluateLine, read back through getEvaluteLine.
 */
package com.velrator.cg.components.serial.sau.ip1;

public interface IClockEvaluateListner {

    void notifyClock(ClockEvaluateEvent event);

    public static class ClockEvaluateEvent {
        private AbstractClockEvaluateLine line;

        public ClockEvaluateEvent(AbstractClockEvaluateLine line) {
            this.line = line;
        }

        /**
         * @return the line
         */
        public AbstractClockEvaluateLine getEvaluteLine() {
            return this.line;
        }
    }
}
