package com.velrator.cg.components.timer.utils;

import org.eclipse.swt.widgets.Button;

/**
 * helpers for branching with functional interfaces:
 * run tasks depending on a condition.
 */
public class TimeBranchUtility {
	
	private TimeBranchUtility() {
	    // Throwing here keeps reflection from creating an instance as well.
	    throw new IllegalAccessError("Utils class can't be instantiated.");
	  }
	/**
	 * runs a task only when the condition is true.
	 */
	@FunctionalInterface
	public interface BranchTrue {

		void toDo(Runnable task);
	}

	/**
	 * runs one task when the condition is true and the other when it is false.
	 */
	@FunctionalInterface
	public interface BranchTrueOrFalse {

		void toDo(Runnable trueTask, Runnable falseTask);
	}

	/**
	 * runs a task only when the button is not disposed.
	 */
	@FunctionalInterface
	public interface BranchNotDispose {

		void toDo(Runnable task);
	}

	/**
	 * this method just run task when the condition is true.
	 * 
	 * @param status
	 */
	public static BranchTrue isTrue(boolean status) {
		return x -> {
			if (status) {
				x.run();
			}
		};

	}

	public static BranchTrueOrFalse trueOrFalse(boolean status) {

		// Exactly one of the two tasks runs; neither may be null on the branch that gets taken.
		return (y, n) -> {
			if (status) {
				y.run();
			} else {
				n.run();
			}
		};
	}

	public static BranchNotDispose notDispose(Button button) {

		return notDispose -> {
			if (!button.isDisposed()) {
				notDispose.run();
			}
		};
	}
}
