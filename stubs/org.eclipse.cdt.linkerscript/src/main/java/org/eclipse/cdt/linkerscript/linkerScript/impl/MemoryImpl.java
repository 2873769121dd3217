// Stand-in for Eclipse CDT's org.eclipse.cdt.linkerscript (Xtext linker-script language, not served by Maven
// Central); the model is a hand-built EMF package.
package org.eclipse.cdt.linkerscript.linkerScript.impl;

import org.eclipse.cdt.linkerscript.linkerScript.LExpression;
import org.eclipse.cdt.linkerscript.linkerScript.Memory;

public class MemoryImpl extends LinkerScriptObjectImpl implements Memory {

	/** Blanks and comments before the region, and its "(attributes)", as read. */
	String leading, attributes;

	public MemoryImpl() {
		super(pkg().memory);
	}

	@Override
	public String getName() {
		return (String) eGet(pkg().memory_name);
	}

	@Override
	public void setName(String value) {
		eSet(pkg().memory_name, value);
	}

	@Override
	public LExpression getOrigin() {
		return (LExpression) eGet(pkg().memory_origin);
	}

	@Override
	public void setOrigin(LExpression value) {
		eSet(pkg().memory_origin, value);
	}

	@Override
	public LExpression getLength() {
		return (LExpression) eGet(pkg().memory_length);
	}

	@Override
	public void setLength(LExpression value) {
		eSet(pkg().memory_length, value);
	}

	@Override
	protected void generate(StringBuilder out) {
		out.append(leading != null ? leading : "\n\t");
		out.append(getName());
		if (attributes != null) {
			out.append(' ').append(attributes);
		}
		out.append(" : ORIGIN = ");
		write(out, getOrigin(), "0");
		out.append(", LENGTH = ");
		write(out, getLength(), "0");
	}
}
