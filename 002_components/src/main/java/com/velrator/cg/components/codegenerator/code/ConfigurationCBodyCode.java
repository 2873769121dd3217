/*
 * Generates the C body file for one configuration, adding an inlcudefile tag to the template and a
 * set of Init globals. The globals list each function binding that should be created. Allocatables
 * are walked depth-first, and the walk skips those whose in-use calculator says no, as well as
 * disabled ones together with their subtrees. Only bindings that are both created and effective
 * are kept.
 */
package com.velrator.cg.components.codegenerator.code;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.IAllocatableInuseCalculator;
import com.velrator.cg.components.codegenerator.component.Configuration;
import com.velrator.cg.components.codegenerator.tag.IAllocatableTagSource;
import com.velrator.cg.components.codegenerator.tag.IFunctionTagBinding;
import com.velrator.cg.components.codegenerator.tag.ITagBinding;
import com.velrator.cg.core.content.Global;
import com.velrator.cg.core.content.Globals;
import com.velrator.cg.core.parser.tagstrategy.TagDictionary;
import com.velrator.cg.core.parser.template.Template;

import java.util.Collection;
import java.util.LinkedList;

public class ConfigurationCBodyCode extends ConfigurationCode {

	private String includeFileName;

	public ConfigurationCBodyCode(Configuration configuration) {
		super(configuration);

		setFileExtend("c");
		// Until setInlcudeFileName is called, the tag carries "test".
		this.includeFileName = "test";
	}

	public void setInlcudeFileName(IConfigurationFileCalculator calculator) {
		// The name is read from the calculator at call time and stored as a string.
		this.includeFileName = calculator.getFileName();
	}

	@Override
	protected void generateTags(Template codeTemplate, Globals globals) {
		super.generateTags(codeTemplate, globals);

		TagDictionary topTag = codeTemplate.getSymbolTable().getTopTag();
		// Added after the parent's tags, under the exact key "inlcudefile".
		topTag.addTag("inlcudefile", includeFileName);
	}

	public Collection<Global> getGlobal() {
		Collection<Global> globles = new LinkedList<Global>();
		String namespace = "Init";
		String key = "Type";
		String value = "Init";
		globles.add(new Global(namespace, key, value));
		namespace = "Init.";
		{
			// For a binding with value Foo and create type Bar, this adds Init.Foo with Type=Bar
			// and Function=Foo; bindings with equal values give repeated entries.
			for (IFunctionTagBinding createFunction : getFunctinBinding()) {
				String functionNamespace = namespace + createFunction.getValue();
				key = "Type";
				value = createFunction.getCreateType();
				globles.add(new Global(functionNamespace, key, value));

				key = "Function";
				value = createFunction.getValue();
				globles.add(new Global(functionNamespace, key, value));
			}
		}

		// Parent globals follow the Init entries, so they come last in the list.
		globles.addAll(super.getGlobal());
		return globles;
	}

	/**
	 * Retrieves the function tag bindings of the in-use allocatables.
	 */
	private Collection<IFunctionTagBinding> getFunctinBinding() {
		Collection<IFunctionTagBinding> createFunctions = new LinkedList<IFunctionTagBinding>();

		for (Allocatable allocatable : getConfiguration().getAllocatables()) {
			IAllocatableInuseCalculator inuseCalculator = allocatable
					.getAdapter(IAllocatableInuseCalculator.class);
			// Allocatables with no in-use calculator are always walked; the others are walked only
			// when calculate returns true.
			if (inuseCalculator != null) {
				if (inuseCalculator.calculate()) {
					getFunctionBinding(createFunctions, allocatable);
				}
			} else {
				getFunctionBinding(createFunctions, allocatable);
			}
		}

		return createFunctions;
	}

	private void getFunctionBinding(
			Collection<IFunctionTagBinding> createFunctions,
			Allocatable allocatable) {
		// Returning here also skips every child, since the recursion below is never reached.
		if(!allocatable.getEnable()){
			return;
		}
		IAllocatableTagSource tagSource = allocatable
				.getAdapter(IAllocatableTagSource.class);
		if (tagSource != null) {
			for (ITagBinding tagBinding : tagSource.getBindings()) {
				if (tagBinding instanceof IFunctionTagBinding) {
					IFunctionTagBinding functionTag = (IFunctionTagBinding) tagBinding;
					if (functionTag.getCreate() && functionTag.getEffective()) {
						createFunctions.add(functionTag);
					}
				}
			}
		}
		for (Allocatable childAllocatable : allocatable.getChildren()) {
			getFunctionBinding(createFunctions, childAllocatable);
		}
	}
}
