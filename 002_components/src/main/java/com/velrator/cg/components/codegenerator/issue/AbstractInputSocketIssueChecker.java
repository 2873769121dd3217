/*
 * Holds the single issue of one input socket and tells registered listeners when it is set.
 * attachTo stores the socket, which subclasses read through getInputSocket. Each setIssue call,
 * other than null replacing null, sends one InputSocketIssueEvent to every listener.
 */
package com.velrator.cg.components.codegenerator.issue;

import com.velrator.cg.components.SWUtility;
import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.core.issue.IIssue;

import java.util.HashSet;
import java.util.Set;

abstract public class AbstractInputSocketIssueChecker implements IInputSocketIssueChecker {
	private IIssue issue;
	private IInputSocket inputSocket;
	/**
	 * Created on the first addIssueListener call, so it stays null until then and notifying is
	 * skipped.
	 */
	private Set<IInputSocketIssueCheckListener> listeners;
	
	@Override
	public void attachTo(IInputSocket inputSocket) {
		this.inputSocket = inputSocket;
	}
	
	protected IInputSocket getInputSocket() {
		return inputSocket;
	}
	
	@Override
	public void setIssue(IIssue newIssue) {
		// Only a null-to-null call is silent; setting the same non-null issue again still
		// notifies.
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
			InputSocketIssueEvent event = new InputSocketIssueEvent(this);
			for(IInputSocketIssueCheckListener lis : listeners){
				// A listener that throws is logged, and the loop goes on to the remaining
				// listeners.
				try{
					lis.issueUpdated(event);
				}catch(Exception e){
					SWUtility.logException("Exception when notifying socket issue changed", e);
				}
			}
		}
	}

	@Override
	public void addIssueListener(IInputSocketIssueCheckListener listener) {
		if(listeners == null){
			listeners = new HashSet<IInputSocketIssueCheckListener>();
		}
		listeners.add(listener);
	}

	@Override
	public void removeIssueListener(IInputSocketIssueCheckListener listener) {
		if(listeners == null){
			return;
		}
		listeners.remove(listener);
	}

}
