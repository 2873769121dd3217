/*
 * Final checker that inherits everything from AbstractOptionIssueChecker and adds no members.
 */
package com.velrator.cg.components.codegenerator.issue;

public final class OptionIssueChecker extends AbstractOptionIssueChecker {

	
}
