package com.velrator.cg.components.code;

import com.velrator.cg.components.SWUtility;
import com.velrator.cg.core.content.Global;
import com.velrator.cg.core.content.Globals;
import com.velrator.cg.core.content.IFile;
import com.velrator.cg.core.content.merge.DocumentMerger;
import com.velrator.cg.core.parser.tagstrategy.TagDictionary;
import com.velrator.cg.core.parser.template.Template;
import com.velrator.cg.core.service.platform.PlatformGlobalSource;
import com.velrator.cg.core.service.project.FileGenerationMode;
import com.velrator.cg.core.service.toolchain.ToolchainGlobalSource;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.runtime.IPath;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.IDocument;

/**
 * A file rendered from a template. generate(Globals) renders the template and writes the result
 * to the generate path according to the generation mode:
 * <ul>
 * <li>KEEP: an existing file is left untouched;</li>
 * <li>MERGE: the user code blocks of the existing file (or, when there is none yet, of the file
 * under the pre-generate path) are merged into the new text;</li>
 * <li>OVERWRITE: the new text replaces the file.</li>
 * </ul>
 * The text is written in the file's encoding; "UTF-8-BOM" writes UTF-8 with a byte order mark.
 */
public abstract class AbstractTemplateFile extends AbstractSWCFile {

	/**
	 * Encoding key of UTF-8 with a byte order mark, which has no Java charset of its own.
	 */
	private static final String UTF8_BOM = "UTF-8-BOM"; //$NON-NLS-1$

	/**
	 * Decoded text starts with this char when the file carries a UTF-8 byte order mark.
	 */
	private static final char BOM = '\uFEFF';

	/**
	 * Project tag list of the init functions, read by the common "init" statement.
	 */
	private static final String TAG_INIT = "init"; //$NON-NLS-1$

	/**
	 * Project tag list of the headers, read by the common "include" statement.
	 */
	private static final String TAG_INCLUDE = "include"; //$NON-NLS-1$

	protected abstract Template readTemplate();

	/**
	 * @return the rendered text of the file
	 */
	protected abstract String generate(Template template, Globals globals);

	@Override
	public void generate(Globals globals) {
		// Both flags are reset first so they describe only this run, including runs that end
		// early.
		setOverwrited(false);
		setConfliction(false);
		String content = generate(readTemplate(), globals);
		// A null render writes nothing and leaves both flags false.
		if (content == null) {
			return;
		}
		// KEEP checks this path before anything is written.
		File target = IFile.getFullPath(this).toFile();
		FileGenerationMode mode = getGenerateMode();
		try {
			if (mode == FileGenerationMode.KEEP) {
				if (target.exists()) {
					// An existing file is left as is, and overwrited stays false.
					return;
				}
			} else if (mode == FileGenerationMode.MERGE) {
				File previous = getPreviousFile(target);
				if (previous != null) {
					// The previous file is read in this file's encoding, with a leading BOM
					// stripped.
					content = merge(readFile(previous), content);
				}
			}
			writeFile(target, content);
			// Set only after a successful write; an IOException is logged, not thrown, and leaves
			// it false.
			setOverwrited(true);
		} catch (IOException e) {
			SWUtility.logException("Fail to generate file " + target, e); //$NON-NLS-1$
		}
	}

	/**
	 * The file to merge from: the existing target, else the same file under the pre-generate path;
	 * null when neither exists.
	 */
	private File getPreviousFile(File target) {
		if (target.exists()) {
			return target;
		}
		IPath preGeneratePath = getPreGeneratePath();
		if (preGeneratePath != null) {
			// Base name and extension joined by a dot: fileName "main" and fileExtend "c" give
			// main.c under the pre-generate path.
			File previous = preGeneratePath.append(getFileName() + "." + getFileExtend()).toFile(); //$NON-NLS-1$
			if (previous.exists()) {
				return previous;
			}
		}
		return null;
	}

	/**
	 * The last generated text is the left document, the new one the right document.
	 */
	private String merge(String oldContent, String newContent) {
		final IDocument left = new Document(oldContent);
		final IDocument right = new Document(newContent);
		DocumentMerger merger = new DocumentMerger(new DocumentMerger.IDocumentMergerInput() {
			@Override
			public IDocument getDocument(char contributor) {
				// The merger asks for each side by contributor; anything other than left gets the
				// new text.
				return contributor == DocumentMerger.LEFT_CONTRIBUTOR ? left : right;
			}
		});
		// Stored on the file so callers can see it through hasConfliction.
		setConfliction(merger.hasConflict());
		return merger.getMergeResult();
	}

	private Charset getCharset() {
		String encode = getEncode();
		// No encoding and UTF-8-BOM both map to UTF-8; the mark itself is handled in readFile and
		// writeFile.
		if (encode == null || UTF8_BOM.equals(encode)) {
			return StandardCharsets.UTF_8;
		}
		// An unknown or illegal name throws an unchecked exception here, which generate does not
		// catch.
		return Charset.forName(encode);
	}

	private String readFile(File file) throws IOException {
		String content = new String(Files.readAllBytes(file.toPath()), getCharset());
		// Stripped whatever the encoding setting, so the merge never sees the mark.
		if (!content.isEmpty() && content.charAt(0) == BOM) {
			content = content.substring(1);
		}
		return content;
	}

	private void writeFile(File file, String content) throws IOException {
		File folder = file.getParentFile();
		if (folder != null && !folder.exists()) {
			// If the folders cannot be made, the write below throws and generate logs it.
			folder.mkdirs();
		}
		if (UTF8_BOM.equals(getEncode())) {
			// U+FEFF encoded as UTF-8 gives the bytes EF BB BF at the start of the file.
			content = BOM + content;
		}
		// Creates the file if missing and replaces any existing content.
		Files.write(file.toPath(), content.getBytes(getCharset()));
	}

	/**
	 * Puts the platform globals into the project dictionary "Platform", e.g. ${Platform.Group}.
	 */
	protected void generatePlatformTags(Template template, Globals globals) {
		addNamespaceDictionary(template, globals, PlatformGlobalSource.NAMESPACE_PLATFORM);
	}

	/**
	 * Puts the toolchain globals into the project dictionary "Toolchain", e.g. ${Toolchain.Name}.
	 */
	protected void generateToolchainTags(Template template, Globals globals) {
		addNamespaceDictionary(template, globals, ToolchainGlobalSource.NAMESPACE_TOOLCHAIN);
	}

	private void addNamespaceDictionary(Template template, Globals globals, String namespace) {
		// Without globals in the namespace no dictionary is added to the project tag.
		if (!globals.containsGlobals(namespace)) {
			return;
		}
		TagDictionary projectTag = template.getSymbolTable().getProjectTag();
		TagDictionary dictionary = new TagDictionary(namespace);
		for (Global global : globals.getGlobals(namespace)) {
			dictionary.addTag(global.getKey(), global.getValue());
		}
		// Registered under the namespace name, so key Group reads as ${Platform.Group}.
		projectTag.addTagDic(namespace, dictionary);
	}

	/**
	 * Gathers the "Init.&lt;function&gt;" Function values and the "Include.&lt;file&gt;" Header
	 * values of all files into the project lists "init" and "include".
	 */
	protected void generateGlobalTags(Template template, Collection<Global> globals) {
		List<String> inits = new LinkedList<String>();
		List<String> includes = new LinkedList<String>();
		for (Global global : globals) {
			String namespace = global.getNamespace();
			// Globals without a namespace cannot be Init or Include entries and are skipped.
			if (namespace == null) {
				continue;
			}
			if (namespace.startsWith("Init.") && "Function".equals(global.getKey())) { //$NON-NLS-1$ //$NON-NLS-2$
				// Duplicates are dropped and the first position is kept, so two files naming the
				// same init function give one entry.
				if (!inits.contains(global.getValue())) {
					inits.add(global.getValue());
				}
			} else if (namespace.startsWith("Include.") && "Header".equals(global.getKey())) { //$NON-NLS-1$ //$NON-NLS-2$
				if (!includes.contains(global.getValue())) {
					includes.add(global.getValue());
				}
			}
		}
		TagDictionary projectTag = template.getSymbolTable().getProjectTag();
		// Both lists are added even when empty.
		projectTag.addTagList(TAG_INIT, inits);
		projectTag.addTagList(TAG_INCLUDE, includes);
	}
}
