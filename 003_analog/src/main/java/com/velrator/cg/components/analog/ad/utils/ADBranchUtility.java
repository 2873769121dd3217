package com.velrator.cg.components.analog.ad.utils;

import java.util.function.Consumer;

import org.eclipse.swt.widgets.Button;

/**
 * 
 * ADBranchUtility is the branch util class.
 *
 *
 */
public class ADBranchUtility {
	/**
	 * Disable the constructor
	 */
	private ADBranchUtility() {
		// Throwing here stops instantiation even through reflection on the private constructor.
		throw new IllegalAccessError("Utils class can't be instantiated.");
	}

	/**
	 * BranchNotDispose is the functional interface of dispose.
	 */
	@FunctionalInterface
	public interface BranchNotDispose {

	    /**
	     * notDispose is interface for branch action
	     *
	     * @param undispose must specify if you want to define multi actions
	     *                  for branch.
	     */
	    void notDispose(Runnable undispose);
	}

	/**
	 * Verify whether the target is disposed.
	 *
	 * @param target should control or function on GUI.
	 * @return a not disposed BranchNotDispose instance.
	 */
	public static BranchNotDispose notDispose(final Button target) {
		// The disposed check runs when the returned branch is invoked, not when notDispose is
		// called, so a button disposed in between is still skipped.
		return (undispose) -> {
			if (!target.isDisposed()) {
				undispose.run();
			}
		};
	}

	/**
	 * BranchTrue is the functional interface of condition.
	 */
	@FunctionalInterface
	public interface BranchTrue {

	    /**
	     * toDo is interface for branch action
	     *
	     * @param trueDo must specify if you want to define multi actions for
	     *               branch.
	     */
	    void toDo(Runnable trueDo);
	}

	/**
	 * Verify whether the condition is true.
	 *
	 * @param condition is the condition.
	 * @return a true BranchTrue instance.
	 */
	public static BranchTrue isTrue(final boolean condition) {
		// The condition is captured once at creation; later changes to the source value do not
		// affect this branch.
		return (trueDo) -> {
			if (condition) {
				trueDo.run();
			}
		};
	}

	/**
	 * BranchRegister is the functional interface for record the callback of
	 * action.
	 * 
	 *
	 * @param <T> is the type of callback.
	 */
	@FunctionalInterface
	public interface BranchRegister<T> {

	    /**
	     * handle is the interface for branch action.
	     *
	     * @param register must specify if you want to define multi branches.
	     */
	    void handle(Consumer<? super T> register);
	}

	/**
	 * Verify whether the condition is register and return function.
	 *
	 * @param condition is the condition.
	 * @param realObj is the parm of target.
	 * @return a BranchRegister instance.
	 */
	public static BranchRegister<String> isRegister(final boolean condition, final String realObj) {
		// When the condition is false the consumer is never called, so realObj is not passed on.
		return (x) -> {
			if (condition)
				x.accept(realObj);
		};
	}

	/**
	 * BranchTrueOrFalse is the functional interface for branch action.
	 *
	 */
	@FunctionalInterface
	public interface BranchTrueOrFalse {

	    /**
	     * toDo is the interface for branch action.
	     *
	     * @param trueDo must specify if you want to define multi actions when the
	     *               condition is true.
	     * @param falseDo must specify if you want to define multi actions when
	     *                the condition is false.
	     */
	    void toDo(Runnable trueDo, Runnable falseDo);
	}

	/**
	 * Verify whether the condition is true or false.
	 *
	 * @param condition is the condition.
	 * @return a true BranchTrueOrFalse instance.
	 */
	public static BranchTrueOrFalse trueOrFalse(final boolean condition) {
		// Exactly one of the two runnables runs; both must be non-null since either may be chosen.
		return (y, n) -> {
			if (condition) {
				y.run();
			} else {
				n.run();
			}
		};
	}

}
