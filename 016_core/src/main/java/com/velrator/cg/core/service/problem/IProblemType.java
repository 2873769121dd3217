package com.velrator.cg.core.service.problem;

/**
 * The kind of a problem: code, name, category and severity.
 */
public interface IProblemType {

	/**
	 * Category of a problem.
	 */
	enum Type {
		DEPENDENCY, INTERRUPT, PERIPHERAL, PIN, SETTING
	}

	/**
	 * Severity of a problem.
	 */
	enum Severity {
		/**
		 * Declared from most to least severe.
		 */
		ERROR, WARNING, INFO
	}

	String getCode();

	String getName();

	Type getType();

	Severity getSeverity();
}
