package com.velrator.cg.components.timer.it.utils;

import java.util.function.Consumer;

import org.eclipse.swt.widgets.Button;

public class ITBranchUtility {

	private ITBranchUtility() {
		throw new IllegalAccessError("Utils class can't be instantiated.");
	}

	@FunctionalInterface
	public interface BranchNotDispose {
		void notDispose(Runnable action);
	}

	@FunctionalInterface
	public interface BranchTrue {
		void toDo(Runnable action);
	}

	@FunctionalInterface
	public interface BranchTrueOrFalse {
		void toDo(Runnable trueAction, Runnable falseAction);
	}

	@FunctionalInterface
	public interface BranchRegister<T> {
		void handle(Consumer<? super T> consumer);
	}

	/**
	 * The disposal check runs when the returned object is called, not when this factory runs, so a
	 * button disposed in between skips the action.
	 */
	public static BranchNotDispose notDispose(Button button) {
		return (undispose) -> {
			if (!button.isDisposed()) {
				undispose.run();
			}
		};
	}

	public static BranchTrue isTrue(boolean status) {
		return (action) -> {
			if (status) {
				action.run();
			}
		};
	}

	public static BranchRegister<String> isRegister(boolean status, String obj) {
		return (register) -> {
			if (status) {
				register.accept(obj);
			}
		};
	}

	/**
	 * Exactly one of the two runnables runs on each call, chosen by the flag captured here.
	 */
	public static BranchTrueOrFalse trueOrFalse(boolean status) {
		return (trueAction, falseAction) -> {
			if (status) {
				trueAction.run();
			} else {
				falseAction.run();
			}
		};
	}
}
