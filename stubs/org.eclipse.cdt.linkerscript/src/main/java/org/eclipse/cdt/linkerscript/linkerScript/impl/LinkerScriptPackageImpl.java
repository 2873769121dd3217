// Stand-in for Eclipse CDT's org.eclipse.cdt.linkerscript (Xtext linker-script language, not served by Maven
// Central); the model is a hand-built EMF package.
package org.eclipse.cdt.linkerscript.linkerScript.impl;

import java.util.List;

import org.eclipse.cdt.linkerscript.linkerScript.InputSection;
import org.eclipse.cdt.linkerscript.linkerScript.InputSectionWild;
import org.eclipse.cdt.linkerscript.linkerScript.LExpression;
import org.eclipse.cdt.linkerscript.linkerScript.LNumberLiteral;
import org.eclipse.cdt.linkerscript.linkerScript.LinkerScript;
import org.eclipse.cdt.linkerscript.linkerScript.LinkerScriptPackage;
import org.eclipse.cdt.linkerscript.linkerScript.LinkerScriptStatement;
import org.eclipse.cdt.linkerscript.linkerScript.Memory;
import org.eclipse.cdt.linkerscript.linkerScript.MemoryCommand;
import org.eclipse.cdt.linkerscript.linkerScript.OutputSection;
import org.eclipse.cdt.linkerscript.linkerScript.OutputSectionCommand;
import org.eclipse.cdt.linkerscript.linkerScript.SectionsCommand;
import org.eclipse.cdt.linkerscript.linkerScript.Statement;
import org.eclipse.cdt.linkerscript.linkerScript.StatementInputSection;
import org.eclipse.cdt.linkerscript.linkerScript.Wildcard;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/** The linker-script EMF package, built in code. */
public class LinkerScriptPackageImpl extends EPackageImpl implements LinkerScriptPackage {

	private static LinkerScriptPackageImpl instance;

	EClass linkerScriptStatement, outputSectionCommand, statement, lExpression;
	EClass linkerScript, sectionsCommand, memoryCommand, memory, outputSection;
	EClass statementInputSection, inputSection, inputSectionWild, wildcard, lNumberLiteral, verbatim;

	EReference linkerScript_statements, sectionsCommand_sectionCommands, memoryCommand_memories;
	EAttribute memory_name;
	EReference memory_origin, memory_length;
	EAttribute outputSection_name, outputSection_memory;
	EReference outputSection_address, outputSection_at, outputSection_statements;
	EReference statementInputSection_spec;
	EAttribute inputSection_keep;
	EReference inputSectionWild_wildFile, inputSectionWild_sections;
	EAttribute wildcard_name, lNumberLiteral_value, verbatim_text;

	public static synchronized LinkerScriptPackageImpl get() {
		if (instance == null) {
			instance = new LinkerScriptPackageImpl();
			instance.build();
			EPackage.Registry.INSTANCE.put(eNS_URI, instance);
		}
		return instance;
	}

	public static LinkerScriptPackage init() {
		return get();
	}

	private LinkerScriptPackageImpl() {
		setName(eNAME);
		setNsURI(eNS_URI);
		setNsPrefix(eNS_PREFIX);
	}

	/**
	 * Builds only fifteen classes, with just the features used here and Verbatim holding text left
	 * unparsed; the real package has a class for each construct of its grammar.
	 */
	private void build() {
		linkerScriptStatement = cls("LinkerScriptStatement", LinkerScriptStatement.class, true);
		outputSectionCommand = cls("OutputSectionCommand", OutputSectionCommand.class, true);
		statement = cls("Statement", Statement.class, true);
		lExpression = cls("LExpression", LExpression.class, true);

		linkerScript = cls("LinkerScript", LinkerScript.class, false);
		linkerScript_statements = ref(linkerScript, "statements", linkerScriptStatement, true);

		sectionsCommand = cls("SectionsCommand", SectionsCommand.class, false, linkerScriptStatement);
		sectionsCommand_sectionCommands = ref(sectionsCommand, "sectionCommands", outputSectionCommand, true);

		memoryCommand = cls("MemoryCommand", MemoryCommand.class, false, linkerScriptStatement);
		memory = cls("Memory", Memory.class, false);
		memoryCommand_memories = ref(memoryCommand, "memories", memory, true);
		memory_name = attr(memory, "name", EcorePackage.Literals.ESTRING);
		memory_origin = ref(memory, "origin", lExpression, false);
		memory_length = ref(memory, "length", lExpression, false);

		outputSection = cls("OutputSection", OutputSection.class, false, outputSectionCommand);
		outputSection_name = attr(outputSection, "name", EcorePackage.Literals.ESTRING);
		outputSection_address = ref(outputSection, "address", lExpression, false);
		outputSection_at = ref(outputSection, "at", lExpression, false);
		outputSection_memory = attr(outputSection, "memory", EcorePackage.Literals.ESTRING);
		outputSection_statements = ref(outputSection, "statements", statement, true);

		inputSection = cls("InputSection", InputSection.class, false);
		inputSection_keep = attr(inputSection, "keep", EcorePackage.Literals.EBOOLEAN);
		inputSectionWild = cls("InputSectionWild", InputSectionWild.class, false, inputSection);
		wildcard = cls("Wildcard", Wildcard.class, false);
		wildcard_name = attr(wildcard, "name", EcorePackage.Literals.ESTRING);
		inputSectionWild_wildFile = ref(inputSectionWild, "wildFile", wildcard, false);
		inputSectionWild_sections = ref(inputSectionWild, "sections", wildcard, true);

		statementInputSection = cls("StatementInputSection", StatementInputSection.class, false, statement);
		statementInputSection_spec = ref(statementInputSection, "spec", inputSection, false);

		lNumberLiteral = cls("LNumberLiteral", LNumberLiteral.class, false, lExpression);
		lNumberLiteral_value = attr(lNumberLiteral, "value", EcorePackage.Literals.ELONG_OBJECT);

		// Text kept as written: commands, statements and expressions this model does not break down.
		verbatim = cls("Verbatim", VerbatimImpl.class, false, linkerScriptStatement, outputSectionCommand, statement,
				lExpression);
		verbatim_text = attr(verbatim, "text", EcorePackage.Literals.ESTRING);

		setEFactoryInstance(new LinkerScriptFactoryImpl());
	}

	private EClass cls(String name, Class<?> instanceClass, boolean isAbstract, EClass... superTypes) {
		EClass c = EcoreFactory.eINSTANCE.createEClass();
		c.setName(name);
		c.setInstanceClass(instanceClass);
		c.setAbstract(isAbstract);
		c.setInterface(isAbstract);
		c.getESuperTypes().addAll(List.of(superTypes));
		getEClassifiers().add(c);
		return c;
	}

	private static EAttribute attr(EClass owner, String name, EDataType type) {
		EAttribute a = EcoreFactory.eINSTANCE.createEAttribute();
		a.setName(name);
		a.setEType(type);
		owner.getEStructuralFeatures().add(a);
		return a;
	}

	private static EReference ref(EClass owner, String name, EClass type, boolean many) {
		EReference r = EcoreFactory.eINSTANCE.createEReference();
		r.setName(name);
		r.setEType(type);
		r.setContainment(true);
		r.setUpperBound(many ? -1 : 1);
		owner.getEStructuralFeatures().add(r);
		return r;
	}
}
