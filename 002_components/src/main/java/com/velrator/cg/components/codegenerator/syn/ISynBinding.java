/*
 * Synchronous counterpart of IAsynBinding: an adaptable binding with id, key, option, effective
 * flag and source, initialized against a sync service entry and observed through listeners.
 */
package com.velrator.cg.components.codegenerator.syn;

import com.velrator.cg.components.codegenerator.setting.IOption;

import org.eclipse.core.runtime.IAdaptable;

public interface ISynBinding extends IAdaptable {

	String getId();
	
	String getKey();
	
	IOption getOption();
		
	boolean getEffective();
	
	ISynSource getSource();
	
	void initialize(ISynServiceEntry entry);
	
	void deinitialize(ISynServiceEntry entry);
	
	void addEffectiveChangedListener(ISynBindingEffectiveListener listener);
	
	void removeEffectiveChangedListener(ISynBindingEffectiveListener listener);
}
