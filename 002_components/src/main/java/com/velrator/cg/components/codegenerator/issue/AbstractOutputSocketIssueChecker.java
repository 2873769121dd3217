/*
 * Mirrors the input-socket checker for an output socket, holding one issue and notifying listeners
 * through OutputSocketIssueEvent. attachTo stores the socket for subclasses via getOutputSocket.
 * setIssue replaces the stored issue and notifies whenever the old or new value is non-null, so
 * clearing an existing issue also sends an event.
 */
package com.velrator.cg.components.codegenerator.issue;

import com.velrator.cg.components.SWUtility;
import com.velrator.cg.components.codegenerator.iosocket.IOutputSocket;
import com.velrator.cg.core.issue.IIssue;

import java.util.HashSet;
import java.util.Set;

abstract public class AbstractOutputSocketIssueChecker implements IOutputSocketIssueChecker {
	private IIssue issue;
	private IOutputSocket outputSocket;
	/**
	 * Lazily created in addIssueListener; a HashSet, so adding the same listener twice registers
	 * it once.
	 */
	private Set<IOutputSocketIssueCheckerListener> listeners;
	
	@Override
	public void attachTo(IOutputSocket outputSocket) {
		this.outputSocket = outputSocket;
	}
	
	protected IOutputSocket getOutputSocket() {
		return outputSocket;
	}
	
	@Override
	public void setIssue(IIssue newIssue) {
		if(issue == null && newIssue == null){
			return;
		}
		this.issue = newIssue;
		notifyIssueUpdated();
	}

	@Override
	public IIssue getIssue() {
		return issue;
	}
	
	private void notifyIssueUpdated(){
		if(listeners != null){
			OutputSocketIssueEvent event = new OutputSocketIssueEvent(this);
			for(IOutputSocketIssueCheckerListener lis : listeners){
				try{
					// Exceptions from a listener are caught and logged here rather than reaching
					// the caller of setIssue.
					lis.issueUpdated(event);
				}catch(Exception e){
					SWUtility.logException("Exception when nofitying socket issue updated", e);
				}
			}
		}
	}

	@Override
	public void addIssueListener(IOutputSocketIssueCheckerListener listener) {
		if(listeners == null){
			listeners = new HashSet<IOutputSocketIssueCheckerListener>();
		}
		listeners.add(listener);
	}

	@Override
	public void removeIssueListener(IOutputSocketIssueCheckerListener listener) {
		if(listeners == null){
			return;
		}
		listeners.remove(listener);
	}

}
