/*
 * Final checker that takes all of its behavior from AbstractInputSocketIssueChecker and adds
 * nothing.
 */
package com.velrator.cg.components.codegenerator.issue;

public final class InputSocketIssueChecker extends AbstractInputSocketIssueChecker {

	//Do nothing

}
