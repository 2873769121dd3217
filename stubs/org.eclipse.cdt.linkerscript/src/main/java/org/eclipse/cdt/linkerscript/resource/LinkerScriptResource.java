// Stand-in for Eclipse CDT's org.eclipse.cdt.linkerscript (Xtext linker-script language, not served by Maven
// Central); only the members this project calls.
package org.eclipse.cdt.linkerscript.resource;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.eclipse.cdt.linkerscript.linkerScript.impl.LinkerScriptImpl;
import org.eclipse.cdt.linkerscript.linkerScript.impl.LinkerScriptParser;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceFactoryImpl;
import org.eclipse.xtext.resource.XtextResource;

/**
 * A linker script file as an Xtext resource: loading reads the script into the model (problems go to
 * getErrors()), saving writes the model back as script text. Bytes are read and written as ISO-8859-1
 * so every byte of the file survives a round trip.
 */
public class LinkerScriptResource extends XtextResource {

	/** Creates linker-script resources. */
	public static class Factory extends ResourceFactoryImpl {
		@Override
		public Resource createResource(URI uri) {
			return new LinkerScriptResource(uri);
		}
	}

	public LinkerScriptResource(URI uri) {
		super(uri);
	}

	@Override
	protected void doLoad(InputStream inputStream, Map<?, ?> options) throws IOException {
		// This stub always decodes as ISO-8859-1 and ignores the options, whereas Xtext decodes
		// with the resource's encoding.
		String text = new String(inputStream.readAllBytes(), StandardCharsets.ISO_8859_1);
		LinkerScriptParser parser = new LinkerScriptParser(text);
		EObject script = parser.parse();
		for (String error : parser.getErrors()) {
			getErrors().add(new ScriptDiagnostic(error, getURI()));
		}
		getContents().add(script);
	}

	@Override
	public void doSave(OutputStream outputStream, Map<?, ?> options) throws IOException {
		StringBuilder text = new StringBuilder();
		for (EObject content : getContents()) {
			if (content instanceof LinkerScriptImpl) {
				((LinkerScriptImpl) content).write(text);
			}
		}
		outputStream.write(text.toString().getBytes(StandardCharsets.ISO_8859_1));
	}

	@Override
	protected void doUnload() {
		getContents().clear();
		getErrors().clear();
		getWarnings().clear();
	}

	private static final class ScriptDiagnostic implements Resource.Diagnostic {
		private final String message;
		private final URI uri;

		ScriptDiagnostic(String message, URI uri) {
			this.message = message;
			this.uri = uri;
		}

		@Override
		public String getMessage() {
			return message;
		}

		@Override
		public String getLocation() {
			return uri == null ? null : uri.toString();
		}

		@Override
		public int getLine() {
			// This stub always returns 0, whereas Xtext's syntax diagnostics carry the line of the
			// problem.
			return 0;
		}

		@Override
		public int getColumn() {
			return 0;
		}
	}
}
