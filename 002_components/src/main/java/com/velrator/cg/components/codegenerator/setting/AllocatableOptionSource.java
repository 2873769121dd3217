/*
 * Holds the options, input sockets and output sockets registered for one allocatable, each keyed
 * by its id or key, and offers two views of them. The plain accessors hide any entry whose
 * getMasked() is true, while the "Any" accessors return every stored entry. Entries arrive only
 * through the add methods, which store the entry and then pass this source to the entry's addTo.
 * Display text and description both read the allocatable's configuration name, so the allocatable
 * and its configuration must be non-null before either is called.
 */
package com.velrator.cg.components.codegenerator.setting;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.iosocket.IOutputSocket;
import com.velrator.cg.components.codegenerator.iosocket.InputSocket;
import com.velrator.cg.components.codegenerator.iosocket.OutputSocket;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class AllocatableOptionSource implements IAllocatableOptionSource {

	private Allocatable allocatable;

	/**
	 * A LinkedHashMap keeps options in the order they were added, so getOptions and cloneOptions
	 * list them in that order; the two socket maps are HashMaps and give no fixed order.
	 */
	private Map<String, Option> options;

	private Map<String, InputSocket> inputs;

	private Map<String, OutputSocket> outputs;

	public AllocatableOptionSource(Allocatable allocatable) {
		options = new LinkedHashMap<String, Option>();
		inputs = new HashMap<String, InputSocket>();
		outputs = new HashMap<String, OutputSocket>();
		this.allocatable = allocatable;
	}

	public String getDisplay() {
		return allocatable.getConfiguration().getName();
	}

	public String getDescription() {
		return allocatable.getConfiguration().getName();
	}

	/**
	 * A missing id and a masked option both give false, so a false result does not mean the id is
	 * free; use contaionsAnyOption to test whether it is stored at all.
	 */
	public boolean contaionsOption(String optionId) {
		Option option = options.get(optionId);
		if (option == null) {
			return false;
		}
		return !option.getMasked();
	}

	/**
	 * Returns null both for an unknown id and for a masked option.
	 */
	public Option getOption(String optionId) {
		Option option = options.get(optionId);
		if (option == null) {
			return null;
		}
		return option.getMasked() ? null : option;
	}

	/**
	 * Builds a new list on each call, so changes to it do not reach the map. For stored options A,
	 * B (masked) and C, the result is [A, C].
	 */
	public List<IOption> getOptions() {
		Option option;
		List<IOption> result = new LinkedList<IOption>();
		for (Iterator<Option> iter = options.values().iterator(); iter
				.hasNext();) {
			option = iter.next();
			if (!option.getMasked()) {
				result.add(option);
			}
		}
		return result;
	}

	/**
	 * Hands back a copy of each unmasked option from cloneOption, in insertion order, rather than
	 * the stored instances.
	 */
	public Collection<IOption> cloneOptions() {
		Option option;
		Collection<IOption> result = new LinkedList<IOption>();
		for (Iterator<Option> iter = options.values().iterator(); iter
				.hasNext();) {
			option = iter.next();
			if (!option.getMasked()) {
				result.add(option.cloneOption());
			}
		}
		return result;
	}

	public boolean contaionsAnyOption(String optionId) {
		return options.containsKey(optionId);
	}

	public Option getAnyOption(String optionId) {
		return options.get(optionId);
	}

	/**
	 * Read-only view over the live map values, masked entries included; later additions show
	 * through it.
	 */
	public Collection<Option> getAnyOptions() {
		return Collections.unmodifiableCollection(options.values());
	}

	/**
	 * Adding a second option with an id already stored replaces the first in the map; the earlier
	 * option is not told.
	 */
	public void addOption(Option option) {
		options.put(option.getId(), option);
		option.addTo(this);
	}

	/**
	 * Same masked-or-missing rule as contaionsOption, applied to input sockets.
	 */
	public boolean contaionsInputSocket(String socketKey) {
		InputSocket input = inputs.get(socketKey);
		if (input == null) {
			return false;
		}
		return !input.getMasked();
	}

	public InputSocket getInputSocket(String socketKey) {
		InputSocket input = inputs.get(socketKey);
		if (input == null) {
			return null;
		}
		return input.getMasked() ? null : input;
	}

	/**
	 * Unmasked input sockets only, copied into a fresh list.
	 */
	public Collection<IInputSocket> getInputSockets() {
		Collection<IInputSocket> result = new LinkedList<IInputSocket>();
		InputSocket input;
		for (Iterator<InputSocket> iter = inputs.values()
				.iterator(); iter.hasNext();) {
			input = iter.next();
			if (!input.getMasked()) {
				result.add(input);
			}
		}
		return result;
	}

	public boolean contaionsAnyInputSocket(String socketKey) {
		return inputs.containsKey(socketKey);
	}

	public InputSocket getAnyInputSocket(String socketKey) {
		return inputs.get(socketKey);
	}

	public Collection<IInputSocket> getAnyInputSockets() {
		return Collections.unmodifiableCollection(inputs.values());
	}

	/**
	 * Keyed by getKey(); an equal key replaces the earlier socket.
	 */
	public void addInputSocket(InputSocket inputSocket) {
		inputs.put(inputSocket.getKey(), inputSocket);
		inputSocket.addTo(this);
	}

	/**
	 * Same masked-or-missing rule as contaionsOption, applied to output sockets.
	 */
	public boolean contaionsOutputSocket(String socketKey) {
		OutputSocket output = outputs.get(socketKey);
		if (output == null) {
			return false;
		}
		return !output.getMasked();
	}

	public OutputSocket getOutputSocket(String socketKey) {
		OutputSocket output = outputs.get(socketKey);
		if (output == null) {
			return null;
		}
		return output.getMasked() ? null : output;
	}

	/**
	 * Unmasked output sockets only, copied into a fresh list.
	 */
	public Collection<IOutputSocket> getOutputSockets() {
		Collection<IOutputSocket> result = new LinkedList<IOutputSocket>();
		OutputSocket output;
		for (Iterator<OutputSocket> iter = outputs.values()
				.iterator(); iter.hasNext();) {
			output = iter.next();
			if (!output.getMasked()) {
				result.add(output);
			}
		}
		return result;
	}

	public boolean contaionsAnyOutputSocket(String socketKey) {
		return outputs.containsKey(socketKey);
	}

	public OutputSocket getAnyOutputSocket(String socketKey) {
		return outputs.get(socketKey);
	}

	public Collection<IOutputSocket> getAnyOutputSockets() {
		return Collections.unmodifiableCollection(outputs.values());
	}

	/**
	 * Keyed by getKey(); an equal key replaces the earlier socket.
	 */
	public void addOutputSocket(OutputSocket outputSocket) {
		outputs.put(outputSocket.getKey(), outputSocket);
		outputSocket.addTo(this);
	}

	public Allocatable getAllocatable() {
		return allocatable;
	}

}
