/*
 * Runs every problem checker contributed through the problemChecker extension point against one
 * project and merges their problems. Checkers are built lazily on first use, one per descriptor,
 * each initialized with this entry and kept in a map by descriptor id. check and clean call every
 * checker, logging and skipping any that throws. Then, only when the project service reports the
 * project as foreground, they send a synchronous event and post an asynchronous one. muteCheck
 * runs the same checks without these events.
 */
package com.velrator.cg.core.internal.service.problem;

import com.velrator.cg.core.CoreUtility;
import com.velrator.cg.core.service.problem.IChecker;
import com.velrator.cg.core.service.problem.IProblem;
import com.velrator.cg.core.service.problem.IProblemServiceEntry;
import com.velrator.cg.core.service.problem.event.AsynProblemCheckEvent;
import com.velrator.cg.core.service.problem.event.AsynProblemCleanEvent;
import com.velrator.cg.core.service.problem.event.SynProblemCheckEvent;
import com.velrator.cg.core.service.problem.event.SynProblemCleanEvent;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.service.project.IProjectService;
import com.velrator.cg.core.utility.ServiceWriter;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class ProblemServiceEntry implements IProblemServiceEntry
{
	private ICGProject 					entryProject;
	/**
	 * Null until the first getCheckers call and again after release; keyed by checker id, so two
	 * descriptors with the same id leave only the later one in the map.
	 */
	private Map<String,IChecker> 			checkers;
	

	public ProblemServiceEntry(ProblemService problemService, ICGProject cgproject) {
		super();
		this.entryProject = cgproject;
	}

	@Override
	public void check() {
		checkProblem();
		// Events go out only after every checker has run, so listeners that read getProblems see
		// the results of this pass.
		notifyCheck();
	}
	
	/**
	 *  Trigger the checker to check problem.
	 */
	private void checkProblem() 
	{
		for(IChecker checker : getCheckers())
		{
			try {
				checker.check();
			} catch (Exception e) {
				CoreUtility.logException(getClass(), "Fail to call checker to check", e);
			}
		}
	}

	/**
	 *  Trigger the checker to check problem without any events notified
	 */
	@Override
	public void muteCheck() {
		checkProblem();
	}
	
	/**
	 *  Trigger the checker to clean problem.
	 */
	@Override
	public void clean() 
	{
		for(IChecker checker : getCheckers()){
			try {
				checker.clean();
			} catch (Exception e) {
				CoreUtility.logException(getClass(), "Fail to call checker to clean", e);
			}
		}
		notifyClean();
	}
	
	/**
	 * Get the all problems from checkers 
	 */
	@Override
	public Collection<IProblem> getProblems() 
	{
		Collection<IProblem> problems = new LinkedList<>();
		for(IChecker checker : getCheckers()){
			// Problems are concatenated in map iteration order with no de-duplication; an empty
			// checker map yields an empty list.
			problems.addAll(checker.getProblems());
		}
		return problems;
	}

	/**
	 * Return all checker 
	 * @return		IChecker list
	 */
	private Collection<IChecker> getCheckers()
	{
		if(checkers == null){
			checkers = createCheckers();
		}
		return checkers.values();
	}

	/**
	 * Create the IChecker<br>
	 * @see IChecker
	 * @return 		IChecker list
	 */
	private Map<String,IChecker> createCheckers() 
	{
		Map<String,IChecker> res = new HashMap<>();
		for(CheckerDescriptor descriptor : CheckerDescriptor.parseCheckers())
		{
			try {
				IChecker checker = descriptor.createChecker();
				// If createChecker returns null, this call throws NullPointerException, which the
				// catch below logs, and that checker is left out of the map.
				checker.initialize(this);
				res.put(descriptor.getId(), checker);
			} catch (Exception e) {
				CoreUtility.logException(getClass(), "Fail to check problems", e);
			} 
		}
		return res;
	}

	/**
	 * Notify the others problem has been checked.
	 */
	private void notifyCheck() 
	{
		ServiceWriter<IProjectService> notifyCheckProblem = new ServiceWriter<IProjectService>(IProjectService.class){

			@Override
			protected void operation(IProjectService service) {
				// Events are sent only for a foreground project, and the synchronous send comes
				// before the asynchronous post.
				if(service.isForeground(entryProject)){
					SynProblemCheckEvent.sendEvent(entryProject);
					AsynProblemCheckEvent.postEvent(entryProject);
				}
			}
		};
		notifyCheckProblem.run();
	}
	
	/**
	 * Notify the others problem has been cleaned.
	 */
	private void notifyClean() 
	{
		ServiceWriter<IProjectService> notifyCleanProblem = new ServiceWriter<IProjectService>(IProjectService.class){

			@Override
			protected void operation(IProjectService service) 
			{
				if(service.isForeground(entryProject)){
					SynProblemCleanEvent.sendEvent(entryProject);
					AsynProblemCleanEvent.postEvent(entryProject);
				}
			}
		};
		notifyCleanProblem.run();
	}

	@Override
	public ICGProject getProject() {
		return entryProject;
	}

	@Override
	public void release() 
	{
		// A later getCheckers call builds and initializes a fresh set of checkers.
		checkers = null;
		entryProject = null;
	
	}

}
