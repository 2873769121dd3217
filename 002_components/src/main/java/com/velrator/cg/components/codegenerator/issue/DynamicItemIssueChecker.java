/*
 * Concrete item issue checker that adds nothing; its issue changes only through explicit setIssue
 * calls.
 */
package com.velrator.cg.components.codegenerator.issue;

public final class DynamicItemIssueChecker extends AbstractItemIssueChecker {
}
