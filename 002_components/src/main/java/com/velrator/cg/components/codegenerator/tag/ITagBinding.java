/*
 * Adaptable tag with an id, key and value, an effective flag with change listeners, and an
 * initialize/deinitialize lifecycle; getPeers leads to its owning source.
 */
package com.velrator.cg.components.codegenerator.tag;

import org.eclipse.core.runtime.IAdaptable;

public interface ITagBinding extends IAdaptable {

	String getId();

	String getKey();

	String getValue();

	boolean getEffective();

	IAllocatableTagSource getPeers();

	void initialize();

	void deinitialize();

	void addEffectiveChangedListener(ITagEffectiveChangedListener listener);

	void removeEffectiveChangedListener(ITagEffectiveChangedListener listener);
}
