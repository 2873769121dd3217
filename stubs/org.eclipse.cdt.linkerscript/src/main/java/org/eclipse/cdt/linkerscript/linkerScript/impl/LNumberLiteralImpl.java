// Stand-in for Eclipse CDT's org.eclipse.cdt.linkerscript (Xtext linker-script language, not served by Maven
// Central); the model is a hand-built EMF package.
package org.eclipse.cdt.linkerscript.linkerScript.impl;

import org.eclipse.cdt.linkerscript.linkerScript.LNumberLiteral;

/** A number, written in hexadecimal (0xC0 for 192). */
public class LNumberLiteralImpl extends LinkerScriptObjectImpl implements LNumberLiteral {

	public LNumberLiteralImpl() {
		super(pkg().lNumberLiteral);
	}

	@Override
	public Long getValue() {
		return (Long) eGet(pkg().lNumberLiteral_value);
	}

	@Override
	public void setValue(Long value) {
		eSet(pkg().lNumberLiteral_value, value);
	}

	@Override
	protected void generate(StringBuilder out) {
		Long value = getValue();
		out.append("0x").append(Long.toHexString(value == null ? 0 : value).toUpperCase());
	}
}
