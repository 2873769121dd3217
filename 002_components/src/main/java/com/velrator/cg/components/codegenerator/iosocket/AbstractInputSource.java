/*
 * Base input source that keeps a lazily created set of name listeners and, when a subclass calls
 * notifyNameChanged, passes one shared InputSourceNameEvent to each listener; with no listener
 * added, notifying and removing do nothing.
 */
package com.velrator.cg.components.codegenerator.iosocket;

import java.util.HashSet;
import java.util.Set;

public abstract class AbstractInputSource implements IInputSource {

	private Set<IInputSourceNameListener> nameListeners;
	
	protected void notifyNameChanged() {
		if(nameListeners != null) {
			InputSourceNameEvent event = new InputSourceNameEvent(this);
			for(IInputSourceNameListener listener:nameListeners) {
				listener.nameChanged(event);
			}
		}
	}
	
	public void addNameListener(IInputSourceNameListener listener) {
		if(nameListeners == null) {
			nameListeners = new HashSet<IInputSourceNameListener>();
		}
		nameListeners.add(listener);
	}
	
	public void removeNameListener(IInputSourceNameListener listener) {
		if(nameListeners == null) {
			return;
		}
		nameListeners.remove(listener);
	}
}
