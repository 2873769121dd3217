// Stand-in for Eclipse CDT's org.eclipse.cdt.linkerscript (Xtext linker-script language, not served by Maven
// Central); the model is a hand-built EMF package.
package org.eclipse.cdt.linkerscript.linkerScript.impl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

/**
 * Base of the model objects. An object read from a file keeps the text it was read from (with the
 * blanks and comments before it) and is written back as that text until it, or anything inside it,
 * changes; then it is written from its features.
 */
public abstract class LinkerScriptObjectImpl extends DynamicEObjectImpl {

	private String sourceText;

	protected LinkerScriptObjectImpl(EClass eClass) {
		super(eClass);
	}

	static LinkerScriptPackageImpl pkg() {
		return LinkerScriptPackageImpl.get();
	}

	void setSourceText(String text) {
		this.sourceText = text;
	}

	@Override
	public boolean eNotificationRequired() {
		return true;
	}

	@Override
	public void eNotify(Notification notification) {
		if (!notification.isTouch()) {
			for (EObject o = this; o != null; o = o.eContainer()) {
				if (o instanceof LinkerScriptObjectImpl) {
					((LinkerScriptObjectImpl) o).sourceText = null;
				}
			}
		}
		super.eNotify(notification);
	}

	/** Appends this object as linker-script text. */
	public final void write(StringBuilder out) {
		if (sourceText != null) {
			out.append(sourceText);
		} else {
			generate(out);
		}
	}

	protected abstract void generate(StringBuilder out);

	static void write(StringBuilder out, Object child, String ifNull) {
		if (child instanceof LinkerScriptObjectImpl) {
			((LinkerScriptObjectImpl) child).write(out);
		} else {
			out.append(ifNull);
		}
	}

	static String text(Object child) {
		StringBuilder sb = new StringBuilder();
		write(sb, child, "");
		return sb.toString().trim();
	}
}
