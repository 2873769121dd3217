/*
 * Callback that receives an event naming the problem checker whose problems were updated.
 */
package com.velrator.cg.components.problem;

public interface IProblemUpdatedListener
{
	public void problemUpdated (ProblemUpdatedEvent event);
}
