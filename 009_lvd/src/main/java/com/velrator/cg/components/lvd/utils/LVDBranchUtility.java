/*
 * Each static factory captures a condition and returns a lambda that runs the caller's action only
 * when the condition holds, or picks one of two actions. Boolean conditions are fixed when the
 * factory is called.
 */
package com.velrator.cg.components.lvd.utils;

import java.util.function.Consumer;

import org.eclipse.swt.widgets.Button;

public class LVDBranchUtility {
	private LVDBranchUtility() {
		throw new IllegalAccessError("Utils class can't be instantiated.");
	}

	public static BranchNotDispose notDispose(Button button) {
		// Disposal is checked on every call, not at creation.
		return (Runnable undispose)->{
			if(!button.isDisposed()) {
				undispose.run();
			}
		};
	}
	
	public static BranchTrue isTrue(boolean status) {
		return (Runnable x) -> {
			if(status) {
				x.run();
			}
		};
	}

	/**
	 * The captured string is handed to the consumer, so isRegister(true, "x").handle(list::add)
	 * adds "x".
	 */
	public static BranchRegister<String> isRegister(boolean status, String obj) {
		return (Consumer<? super String> x) -> {
			if(status) {
				x.accept(obj);
			}
		};
	}

	public static BranchTrueOrFalse trueOrFalse(boolean status) {
		return (Runnable  y, Runnable n)-> {
			if(status) {
				y.run();
			} else {
				n.run();
			}
		};
	}

	@FunctionalInterface
	public interface BranchTrue {
		public void toDo(Runnable action);
	}
	
	@FunctionalInterface
	public interface BranchTrueOrFalse {
		public void toDo(Runnable onTrue, Runnable onFalse);
	}
	
	@FunctionalInterface
	public interface BranchNotDispose {
		public void notDispose(Runnable action);
	}

	@FunctionalInterface
	public interface BranchRegister<T> {
		public void handle(Consumer<? super T> consumer);
	}
}
