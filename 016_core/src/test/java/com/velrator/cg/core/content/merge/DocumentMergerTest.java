/*
 * Tests DocumentMerger by wrapping two strings as documents: the user's current file on the left
 * and the newly generated text on the right. The first case changes only the text between the
 * user-code markers, so the result equals the current file. The second case changes generated
 * lines that are separated from the user blocks by unchanged lines, so the generated text wins and
 * both user blocks are kept. The third case changes a generated line directly before a user block,
 * which gives a conflict.
 */
package com.velrator.cg.core.content.merge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.IDocument;
import org.junit.jupiter.api.Test;

/**
 * Merging the user's current file (left) into the newly generated text (right), as the MERGE
 * generation mode does.
 */
public class DocumentMergerTest {

	private static final String NL = "\n"; //$NON-NLS-1$
	private static final String BEGIN = "/* Start user code */" + NL; //$NON-NLS-1$
	private static final String END = "/* End user code */" + NL; //$NON-NLS-1$

	private static DocumentMerger merge(String current, String generated) {
		final IDocument left = new Document(current);
		final IDocument right = new Document(generated);
		// The input hands back the left document for LEFT_CONTRIBUTOR and the right document for
		// any other contributor character.
		return new DocumentMerger(new DocumentMerger.IDocumentMergerInput() {
			@Override
			public IDocument getDocument(char contributor) {
				return contributor == DocumentMerger.LEFT_CONTRIBUTOR ? left : right;
			}
		});
	}

	@Test
	public void userCodeOnlyChangeWithUnchangedGeneratorOutputIsNoConflict() {
		String generated = "#include \"r_cg_macrodriver.h\"" + NL + BEGIN + END + "void R_Init(void)" + NL + "{" + NL //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				+ "    " + BEGIN + "    " + END + "}" + NL; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		String current = "#include \"r_cg_macrodriver.h\"" + NL + BEGIN + "#include \"mine.h\"" + NL + END //$NON-NLS-1$ //$NON-NLS-2$
				+ "void R_Init(void)" + NL + "{" + NL + "    " + BEGIN + "    mine();" + NL + "    " + END + "}" + NL; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$

		DocumentMerger merger = merge(current, generated);

		// The merge result is the assertion message, so a failing run prints the merged text.
		assertFalse(merger.hasConflict(), merger.getMergeResult());
		assertEquals(current, merger.getMergeResult());
	}

	@Test
	public void userCodeKeptAndNewGeneratedCodeTakenWithoutConflict() {
		String current = "int a;" + NL + "void f(void);" + NL + BEGIN + "mine();" + NL + END + "void h(void);" + NL + "int c;" + NL //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				+ "void g(void);" + NL + BEGIN + "other();" + NL + END; //$NON-NLS-1$ //$NON-NLS-2$
		String generated = "int b;" + NL + "void f(void);" + NL + BEGIN + END + "void h(void);" + NL + "int d;" + NL + "long e;" + NL //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				+ "void g(void);" + NL + BEGIN + END; //$NON-NLS-1$

		DocumentMerger merger = merge(current, generated);

		assertFalse(merger.hasConflict(), merger.getMergeResult());
		// "int a;"→"int b;" and "int c;"→"int d;" plus "long e;" come from the generated side,
		// while "mine();" and "other();" come from the current side.
		assertEquals("int b;" + NL + "void f(void);" + NL + BEGIN + "mine();" + NL + END + "void h(void);" + NL + "int d;" + NL //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				+ "long e;" + NL //$NON-NLS-1$
				+ "void g(void);" + NL + BEGIN + "other();" + NL + END, merger.getMergeResult()); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Test
	public void changedGeneratedCodeNextToUserCodeIsAConflict() {
		String current = "int mine_a;" + NL + BEGIN + "mine();" + NL + END + "void f(void);" + NL; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		String generated = "int b;" + NL + BEGIN + END + "void f(void);" + NL; //$NON-NLS-1$ //$NON-NLS-2$

		DocumentMerger merger = merge(current, generated);

		assertTrue(merger.hasConflict(), merger.getMergeResult());
		// Expected layout: the begin tag, the current side from "int mine_a;" through its END
		// marker, the split tag, the generated side through its END marker, the end tag, and then
		// the shared "void f(void);" tail. END already ends in NL, so each tag follows it
		// directly.
		assertEquals(ConflictDocumentParser.CONFLICTION_BEGIN_TAG + NL + "int mine_a;" + NL + BEGIN + "mine();" + NL + END //$NON-NLS-1$ //$NON-NLS-2$
				+ ConflictDocumentParser.CONFLICTION_SPLIT_TAG + NL + "int b;" + NL + BEGIN + END //$NON-NLS-1$
				+ ConflictDocumentParser.CONFLICTION_END_TAG + NL + "void f(void);" + NL, merger.getMergeResult()); //$NON-NLS-1$
	}
}
