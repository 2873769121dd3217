/*
 * Read-side contract of an allocatable's option source. It offers display text, lookups, listings
 * and clones of options, input sockets and output sockets, plus the owning allocatable. It has no
 * add methods and no unmasked-and-masked "Any" lookups; in AllocatableOptionSource, these lookups
 * leave out masked entries.
 */
package com.velrator.cg.components.codegenerator.setting;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.iosocket.IOutputSocket;

import java.util.Collection;
import java.util.List;

public interface IAllocatableOptionSource {

	String getDisplay();

	String getDescription();

	boolean contaionsOption(String optionId);

	/**
	 * In AllocatableOptionSource this returns null for both an unknown and a masked id.
	 */
	IOption getOption(String optionId);

	List<IOption> getOptions();

	Collection<IOption> cloneOptions();

	boolean contaionsInputSocket(String socketKey);

	IInputSocket getInputSocket(String socketKey);

	Collection<IInputSocket> getInputSockets();

	boolean contaionsOutputSocket(String socketKey);

	IOutputSocket getOutputSocket(String socketKey);

	Collection<IOutputSocket> getOutputSockets();

	Allocatable getAllocatable();

}
