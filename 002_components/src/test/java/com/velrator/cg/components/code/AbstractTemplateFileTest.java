/*
 * Tests how AbstractTemplateFile writes a rendered file under each FileGenerationMode, using a
 * subclass whose generate step returns fixed text so only the writing and merging are exercised.
 * Each test builds the file through file(), which points both the generate path and the
 * pre-generate path at a fresh temporary folder. It then calls generate(Globals), reads
 * r_cg_test.c back and checks its content or raw bytes, along with the overwrite and conflict
 * flags.
 */
package com.velrator.cg.components.code;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velrator.cg.core.content.Globals;
import com.velrator.cg.core.parser.template.Template;
import com.velrator.cg.core.service.project.FileGenerationMode;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.eclipse.core.runtime.IPath;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AbstractTemplateFileTest {

	/**
	 * Line separator used to build every file body, so the expected texts and the written texts
	 * join lines the same way.
	 */
	private static final String NL = "\n";

	@TempDir
	Path folder;

	/**
	 * Renders a fixed text instead of a template.
	 */
	private static class FixedFile extends AbstractTemplateFile {
		/**
		 * Returned from every generate call, whatever template or globals are passed.
		 */
		private final String text;

		FixedFile(String text) {
			this.text = text;
			// File name and extension together give the target r_cg_test.c that target() resolves.
			setFileName("r_cg_test");
			setFileExtend("c");
			setEncode("UTF-8");
		}

		@Override
		protected Template readTemplate() {
			// No template is read; generate below ignores its template argument, so null is enough
			// here.
			return null;
		}

		@Override
		protected String generate(Template template, Globals globals) {
			return text;
		}
	}

	private FixedFile file(String text, FileGenerationMode mode) {
		FixedFile file = new FixedFile(text);
		// Both paths start at the same folder; the pre-generate test later moves the second one to
		// a subfolder holding the previous file.
		file.setGeneratePath(IPath.fromOSString(folder.toString()));
		file.setPreGeneratePath(IPath.fromOSString(folder.toString()));
		file.setGenerateMode(mode);
		return file;
	}

	private Path target() {
		return folder.resolve("r_cg_test.c");
	}

	private String read() throws IOException {
		return new String(Files.readAllBytes(target()), StandardCharsets.UTF_8);
	}

	@Test
	void fileIsGeneratedByDefault() {
		assertTrue(new FixedFile("x").getGenerate());
	}

	@Test
	void keepLeavesAnExistingFile() throws IOException {
		// With KEEP the existing file wins over the generated text, and isOverwrited reports
		// false.
		Files.write(target(), "user edited".getBytes(StandardCharsets.UTF_8));
		FixedFile file = file("generated", FileGenerationMode.KEEP);

		file.generate(new Globals());

		assertEquals("user edited", read());
		assertFalse(file.isOverwrited());
	}

	@Test
	void keepWritesAMissingFile() throws IOException {
		FixedFile file = file("generated", FileGenerationMode.KEEP);

		file.generate(new Globals());

		assertEquals("generated", read());
		assertTrue(file.isOverwrited());
	}

	@Test
	void overwriteReplacesTheFile() throws IOException {
		// OVERWRITE drops "mine();" even though both texts carry the same user code markers, so
		// the result equals the new text exactly.
		Files.write(target(), ("int a;" + NL + "/* Start user code */" + NL + "mine();" + NL + "/* End user code */" + NL)
				.getBytes(StandardCharsets.UTF_8));
		FixedFile file = file("int b;" + NL + "/* Start user code */" + NL + "/* End user code */" + NL,
				FileGenerationMode.OVERWRITE);

		file.generate(new Globals());

		assertEquals("int b;" + NL + "/* Start user code */" + NL + "/* End user code */" + NL, read());
		assertTrue(file.isOverwrited());
	}

	@Test
	void mergeKeepsUserCodeAndTakesNewGeneratedCode() throws IOException {
		// The old and new texts share the markers and the line "void f(void);" but "int a;" became
		// "int b;"; the merge must keep the block body and take only the new declaration.
		Files.write(target(), ("int a;" + NL + "void f(void);" + NL + "/* Start user code */" + NL + "mine();" + NL
				+ "/* End user code */" + NL).getBytes(StandardCharsets.UTF_8));
		FixedFile file = file("int b;" + NL + "void f(void);" + NL + "/* Start user code */" + NL + "/* End user code */"
				+ NL, FileGenerationMode.MERGE);

		file.generate(new Globals());

		String merged = read();
		assertTrue(merged.contains("mine();"), merged);
		assertTrue(merged.contains("int b;"), merged);
		assertFalse(merged.contains("int a;"), merged);
		assertTrue(file.isOverwrited());
	}

	@Test
	void mergeReportsConflictWhenUserBlockTouchesChangedCode() throws IOException {
		// Here the changed line sits right above the user block, and the test expects a conflict
		// while the output still holds both the user line and the new declaration.
		Files.write(target(), ("int a;" + NL + "/* Start user code */" + NL + "mine();" + NL + "/* End user code */" + NL)
				.getBytes(StandardCharsets.UTF_8));
		FixedFile file = file("int b;" + NL + "/* Start user code */" + NL + "/* End user code */" + NL,
				FileGenerationMode.MERGE);

		file.generate(new Globals());

		String merged = read();
		assertTrue(file.hasConfliction());
		assertTrue(merged.contains("mine();"), merged);
		assertTrue(merged.contains("int b;"), merged);
	}

	@Test
	void mergeTakesUserCodeFromPreGeneratePathWhenTargetIsNew() throws IOException {
		// The target does not exist in the main folder, so the user code can only come from the
		// file under the pre-generate path.
		Path previous = Files.createDirectory(folder.resolve("previous"));
		Files.write(previous.resolve("r_cg_test.c"), ("int a;" + NL + "void f(void);" + NL + "/* Start user code */" + NL
				+ "mine();" + NL + "/* End user code */" + NL).getBytes(StandardCharsets.UTF_8));
		FixedFile file = file("int b;" + NL + "void f(void);" + NL + "/* Start user code */" + NL + "/* End user code */"
				+ NL, FileGenerationMode.MERGE);
		file.setPreGeneratePath(IPath.fromOSString(previous.toString()));

		file.generate(new Globals());

		String merged = read();
		assertTrue(merged.contains("mine();"), merged);
		assertTrue(merged.contains("int b;"), merged);
	}

	@Test
	void mergeWithoutExistingFileWritesNewText() throws IOException {
		// With no existing or previous file, MERGE writes the new text unchanged and reports no
		// conflict.
		FixedFile file = file("int b;" + NL, FileGenerationMode.MERGE);

		file.generate(new Globals());

		assertEquals("int b;" + NL, read());
		assertFalse(file.hasConfliction());
	}

	@Test
	void fileIsWrittenInItsEncoding() throws IOException {
		FixedFile file = file("// \u00e9", FileGenerationMode.OVERWRITE);
		file.setEncode("ISO-8859-1");

		file.generate(new Globals());

		byte[] bytes = Files.readAllBytes(target());
		// "// é" in ISO-8859-1 is four single-byte characters, '/', '/', ' ' and 0xE9, where UTF-8
		// would need five bytes.
		assertEquals(4, bytes.length);
		assertEquals((byte) 0xE9, bytes[3]);
	}

	@Test
	void utf8BomEncodingWritesByteOrderMark() throws IOException {
		FixedFile file = file("x", FileGenerationMode.OVERWRITE);
		file.setEncode("UTF-8-BOM");

		file.generate(new Globals());

		byte[] bytes = Files.readAllBytes(target());
		// UTF-8-BOM puts the three bytes EF BB BF first, so the single character x gives four
		// bytes with x at index 3.
		assertEquals(4, bytes.length);
		assertEquals((byte) 0xEF, bytes[0]);
		assertEquals((byte) 'x', bytes[3]);
	}
}
