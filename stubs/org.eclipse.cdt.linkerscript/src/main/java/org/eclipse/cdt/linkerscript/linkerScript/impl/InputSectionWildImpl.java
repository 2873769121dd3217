// Stand-in for Eclipse CDT's org.eclipse.cdt.linkerscript (Xtext linker-script language, not served by Maven
// Central); the model is a hand-built EMF package.
package org.eclipse.cdt.linkerscript.linkerScript.impl;

import org.eclipse.cdt.linkerscript.linkerScript.InputSectionWild;
import org.eclipse.cdt.linkerscript.linkerScript.Wildcard;
import org.eclipse.emf.common.util.EList;

/** file-pattern(section-pattern ...), in KEEP( ) when kept. */
public class InputSectionWildImpl extends LinkerScriptObjectImpl implements InputSectionWild {

	public InputSectionWildImpl() {
		super(pkg().inputSectionWild);
	}

	@Override
	public boolean isKeep() {
		return (Boolean) eGet(pkg().inputSection_keep);
	}

	@Override
	public void setKeep(boolean value) {
		eSet(pkg().inputSection_keep, value);
	}

	@Override
	public Wildcard getWildFile() {
		return (Wildcard) eGet(pkg().inputSectionWild_wildFile);
	}

	@Override
	public void setWildFile(Wildcard value) {
		eSet(pkg().inputSectionWild_wildFile, value);
	}

	@SuppressWarnings("unchecked")
	@Override
	public EList<Wildcard> getSections() {
		return (EList<Wildcard>) eGet(pkg().inputSectionWild_sections);
	}

	/**
	 * Writes its own text: no file pattern with sections .text and .data gives *(.text .data); the
	 * real class leaves text to Xtext.
	 */
	@Override
	protected void generate(StringBuilder out) {
		if (isKeep()) {
			out.append("KEEP(");
		}
		write(out, getWildFile(), "*");
		out.append('(');
		String separator = "";
		for (Wildcard section : getSections()) {
			out.append(separator);
			write(out, section, "");
			separator = " ";
		}
		out.append(')');
		if (isKeep()) {
			out.append(')');
		}
	}
}
