// Stand-in for Eclipse CDT's org.eclipse.cdt.linkerscript (Xtext linker-script language, not served by Maven
// Central); the model is a hand-built EMF package.
package org.eclipse.cdt.linkerscript.linkerScript.impl;

import org.eclipse.cdt.linkerscript.linkerScript.Wildcard;

public class WildcardImpl extends LinkerScriptObjectImpl implements Wildcard {

	public WildcardImpl() {
		super(pkg().wildcard);
	}

	@Override
	public String getName() {
		return (String) eGet(pkg().wildcard_name);
	}

	@Override
	public void setName(String value) {
		eSet(pkg().wildcard_name, value);
	}

	@Override
	protected void generate(StringBuilder out) {
		out.append(getName());
	}
}
