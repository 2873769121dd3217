// Stand-in for Eclipse CDT's org.eclipse.cdt.linkerscript (Xtext linker-script language, not served by Maven
// Central); the model is a hand-built EMF package.
package org.eclipse.cdt.linkerscript.linkerScript.impl;

import org.eclipse.cdt.linkerscript.linkerScript.LExpression;
import org.eclipse.cdt.linkerscript.linkerScript.OutputSection;
import org.eclipse.cdt.linkerscript.linkerScript.Statement;
import org.eclipse.emf.common.util.EList;

public class OutputSectionImpl extends LinkerScriptObjectImpl implements OutputSection {

	/**
	 * As read: the blanks before the section, "(NOLOAD)"-like type, attributes after AT(...), the
	 * blanks before "{" and before "}", and what follows "}" other than "&gt; memory".
	 */
	String leading, type, attributes, beforeBrace, bodyTail, trail;

	/** Where the section ended in the text it was read from (used while reading). */
	int end;

	public OutputSectionImpl() {
		super(pkg().outputSection);
	}

	@Override
	public String getName() {
		return (String) eGet(pkg().outputSection_name);
	}

	@Override
	public void setName(String value) {
		eSet(pkg().outputSection_name, value);
	}

	@Override
	public LExpression getAddress() {
		return (LExpression) eGet(pkg().outputSection_address);
	}

	@Override
	public void setAddress(LExpression value) {
		eSet(pkg().outputSection_address, value);
	}

	@Override
	public LExpression getAt() {
		return (LExpression) eGet(pkg().outputSection_at);
	}

	@Override
	public void setAt(LExpression value) {
		eSet(pkg().outputSection_at, value);
	}

	@Override
	public String getMemory() {
		return (String) eGet(pkg().outputSection_memory);
	}

	@Override
	public void setMemory(String value) {
		eSet(pkg().outputSection_memory, value);
	}

	@SuppressWarnings("unchecked")
	@Override
	public EList<Statement> getStatements() {
		return (EList<Statement>) eGet(pkg().outputSection_statements);
	}

	@Override
	protected void generate(StringBuilder out) {
		out.append(leading != null ? leading : "\n\t");
		out.append(getName());
		if (getAddress() != null) {
			out.append(' ').append(text(getAddress()));
		}
		if (type != null) {
			out.append(' ').append(type);
		}
		out.append(" :");
		if (getAt() != null) {
			out.append(" AT(").append(text(getAt())).append(')');
		}
		if (attributes != null && !attributes.isEmpty()) {
			out.append(' ').append(attributes);
		}
		out.append(beforeBrace != null ? beforeBrace : "\n\t");
		out.append('{');
		for (Statement statement : getStatements()) {
			write(out, statement, "");
		}
		out.append(bodyTail != null ? bodyTail : "\n\t");
		out.append('}');
		if (getMemory() != null) {
			out.append(" > ").append(getMemory());
		}
		if (trail != null) {
			out.append(trail);
		}
	}
}
