// Stand-in for Eclipse CDT's org.eclipse.cdt.linkerscript (Xtext linker-script language, not served by Maven
// Central); the model is a hand-built EMF package.
package org.eclipse.cdt.linkerscript.linkerScript.impl;

import org.eclipse.cdt.linkerscript.linkerScript.InputSectionWild;
import org.eclipse.cdt.linkerscript.linkerScript.LNumberLiteral;
import org.eclipse.cdt.linkerscript.linkerScript.LinkerScript;
import org.eclipse.cdt.linkerscript.linkerScript.LinkerScriptFactory;
import org.eclipse.cdt.linkerscript.linkerScript.Memory;
import org.eclipse.cdt.linkerscript.linkerScript.MemoryCommand;
import org.eclipse.cdt.linkerscript.linkerScript.OutputSection;
import org.eclipse.cdt.linkerscript.linkerScript.SectionsCommand;
import org.eclipse.cdt.linkerscript.linkerScript.StatementInputSection;
import org.eclipse.cdt.linkerscript.linkerScript.Wildcard;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

/** Creates the typed objects of the linker-script model. */
public class LinkerScriptFactoryImpl extends EFactoryImpl implements LinkerScriptFactory {

	public static LinkerScriptFactory init() {
		return (LinkerScriptFactory) LinkerScriptPackageImpl.get().getEFactoryInstance();
	}

	@Override
	public EObject create(EClass eClass) {
		// Picks the class by its name, whereas generated EMF factories switch on the classifier
		// id; only these ten names, Verbatim among them, can be created here, and any other name
		// throws.
		switch (eClass.getName()) {
		case "LinkerScript": return createLinkerScript();
		case "SectionsCommand": return createSectionsCommand();
		case "MemoryCommand": return createMemoryCommand();
		case "Memory": return createMemory();
		case "OutputSection": return createOutputSection();
		case "StatementInputSection": return createStatementInputSection();
		case "InputSectionWild": return createInputSectionWild();
		case "Wildcard": return createWildcard();
		case "LNumberLiteral": return createLNumberLiteral();
		case "Verbatim": return new VerbatimImpl();
		default: throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public LinkerScript createLinkerScript() {
		return new LinkerScriptImpl();
	}

	@Override
	public SectionsCommand createSectionsCommand() {
		return new SectionsCommandImpl();
	}

	@Override
	public MemoryCommand createMemoryCommand() {
		return new MemoryCommandImpl();
	}

	@Override
	public Memory createMemory() {
		return new MemoryImpl();
	}

	@Override
	public OutputSection createOutputSection() {
		return new OutputSectionImpl();
	}

	@Override
	public StatementInputSection createStatementInputSection() {
		return new StatementInputSectionImpl();
	}

	@Override
	public InputSectionWild createInputSectionWild() {
		return new InputSectionWildImpl();
	}

	@Override
	public Wildcard createWildcard() {
		return new WildcardImpl();
	}

	@Override
	public LNumberLiteral createLNumberLiteral() {
		return new LNumberLiteralImpl();
	}
}
