/*
 * Splits a JFace document into blocks for the Eclipse range differencer, where each block is
 * either one ordinary line or a whole user-code section from a begin-tag line through its end-tag
 * line. The constructor sizes two parallel arrays to the line count and parses at once, so every
 * query afterwards reads the fixed block table. Blocks are compared by their full text, line
 * delimiters included, and block indices are mapped back to line and character positions for the
 * merge. If parsing fails outright, every line becomes its own block.
 */
package com.velrator.cg.core.content.merge;

import com.velrator.cg.core.CoreUtility;

import org.eclipse.compare.rangedifferencer.IRangeComparator;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;

class DocumentMultiLineComparator implements IDocBlockComparator {

	/**
	 * ユーザーコードマージタグ
	 */
	private static final String MERGE_BEGIN_TAG = "/* Start user code */";

	private static final String MERGE_END_TAG = "/* End user code */";

	/**
	 * ドキュメントブロック解析
	 */
	private int blockTotalCount;

	/**
	 * Start line index (not a character offset) of each block, filled from index 0 up to
	 * blockTotalCount.
	 */
	private int[] blockLineOffsets;

	/**
	 * Number of lines in each block: 1 for a plain line, at least 2 for a user-code section.
	 */
	private int[] blockLineLengths;

	private IDocument document;

	public DocumentMultiLineComparator(IDocument document) {
		this.document = document;

		blockTotalCount = 0;
		// Sized to the line count because each block takes at least one line, so there can never
		// be more blocks than lines.
		blockLineOffsets = new int[document.getNumberOfLines()];
		blockLineLengths = new int[document.getNumberOfLines()];

		parseDocument();
	}

	private void parseDocument() {
		try {
			// 開始点を設定
			int lineIndex = 0;
			int blockTotalCountMemory = 0;
			int lineNumbers = document.getNumberOfLines();

			while (lineIndex < lineNumbers) {
				// マージ開始タグに一致する場合
				if (matchMergeBeginTag(lineIndex)) {
					// Remembers the block count so that a failed section read can be rolled back.
					blockTotalCountMemory = blockTotalCount;
					try {
						lineIndex = readMergeBlock(lineIndex, lineNumbers);
					} catch (Exception e) {
						// 機能ブロックの区分け失敗時、リセット処理を行う
						blockTotalCount = blockTotalCountMemory;
						// On failure the begin-tag line is kept as a plain one-line block, and
						// scanning goes on with the next line.
						lineIndex = readLineBlock(lineIndex);
						CoreUtility.logException(this.getClass(), "Fail to read merge block ", e);
					}

				} else {
					// add line block property
					lineIndex = readLineBlock(lineIndex);
				}
			}
		} catch (Exception e) {// ファイルコンテンツの予想外エラー
			// 一行ずつブロックとして扱う
			blockTotalCount = document.getNumberOfLines();

			// Fallback layout of one block per line, with the start line equal to the block index.
			for (int lineIndex = 0; lineIndex < document.getNumberOfLines(); lineIndex++) {
				blockLineOffsets[lineIndex] = lineIndex;
				blockLineLengths[lineIndex] = 1;

			}
			CoreUtility.logException(this.getClass(), "Fail to get parse document to blocks ", e);
			return;
		}
	}

	private int readLineBlock(int lineIndex) {

		// line block
		blockLineOffsets[blockTotalCount] = lineIndex;
		blockLineLengths[blockTotalCount] = 1;
		blockTotalCount++;
		lineIndex++;

		return lineIndex;
	}

	private int readMergeBlock(int lineIndex, int stopIndex) throws Exception {
		for (int index = lineIndex + 1; index < stopIndex; index++) {
			if (matchMergeEndTag(index)) {
				// ブロック属性
				blockLineOffsets[blockTotalCount] = lineIndex;
				blockLineLengths[blockTotalCount] = index - lineIndex + 1;
				blockTotalCount++;

				// 次のブロックから読み込み
				index++;
				return index;
			} else if (matchMergeBeginTag(index)) {
				throw new Exception("Fail to read merge end tag");// 失敗する機能ブロック
			}
		}

		throw new Exception("Fail to read merge end tag");// 失敗する機能ブロック
	}

	private boolean matchMergeBeginTag(int lineIndex) throws BadLocationException {
		IRegion lineRegion = document.getLineInformation(lineIndex);
		// Cheap length check on the raw line before the substring is built; a shorter line cannot
		// hold the tag.
		if (lineRegion.getLength() < MERGE_BEGIN_TAG.length()) {
			return false;
		}
		String lineText = getLineText(lineIndex).trim();

		if (lineText.length() != MERGE_BEGIN_TAG.length()) {
			return false;
		}

		return MERGE_BEGIN_TAG.equalsIgnoreCase(lineText);
	}

	private boolean matchMergeEndTag(int lineIndex) throws BadLocationException {
		IRegion lineRegion = document.getLineInformation(lineIndex);
		if (lineRegion.getLength() < MERGE_END_TAG.length()) {
			return false;
		}

		String lineText = getLineText(lineIndex).trim();

		// merge-tag行を検知、使わないスペースを削除
		if (lineText.length() != MERGE_END_TAG.length()) {
			return false;
		}

		return MERGE_END_TAG.equalsIgnoreCase(lineText);
	}

	private String getLineText(int lineIndex) throws BadLocationException {
		if (lineIndex < document.getNumberOfLines()) {
			IRegion r = document.getLineInformation(lineIndex);
			return document.get(r.getOffset(), r.getLength());
		}
		return "";
	}

	@Override
	public int getRangeCount() {
		return blockTotalCount;
	}

	@Override
	public boolean rangesEqual(int thisIndex, IRangeComparator otherComparator, int otherIndex) {
		try {
			if (!(otherComparator instanceof DocumentMultiLineComparator)) {
				return false;
			}

			// Blocks are equal only when their concatenated text matches exactly, so a changed
			// delimiter or indentation makes them differ.
			return extractBlock(thisIndex).equals(
					((DocumentMultiLineComparator) otherComparator).extractBlock(otherIndex));

		} catch (Exception e) {
			CoreUtility.logException(this.getClass(), "Fail to compare blocks", e);
			return false;
		}
	}

	@Override
	public boolean skipRangeComparison(int thisIndex, int otherIndex, IRangeComparator otherComparator) {
		return false;
	}

	@Override
	public IDocument getDocument() {
		return document;
	}

	@Override
	public int getOffset(int blockIndex) {
		try {
			// Returns the character offset of the block's first line. Any index past the last
			// block yields the document length, which closes off the last block.
			if (blockIndex < blockTotalCount) {

				int lineIndex = blockLineOffsets[blockIndex];
				IRegion r = document.getLineInformation(lineIndex);
				return r.getOffset();
			}
		} catch (BadLocationException ex) {
			CoreUtility.logException(this.getClass(), "Fail to get block offset", ex);
		}
		return document.getLength();
	}

	@Override
	public int getLength(int blockIndex) {

		// Character span between this block's start and the next one's. With blocks starting at
		// characters 0 and 40, block 0 has length 40, and the last block runs to the end of the
		// document.
		return getOffset(blockIndex + 1) - getOffset(blockIndex);
	}

	private String extractBlock(int blockIndex) {
		StringBuilder resultString = new StringBuilder();
		try {
			if (blockIndex < blockTotalCount) {
				int lineCount = blockLineLengths[blockIndex];
				int lineStart = blockLineOffsets[blockIndex];
				int lineEnd = lineStart + lineCount;
				// ブロック内の各行を連結する
				while (lineStart < lineEnd) {
					// getLineLength includes the line delimiter, so the extracted text keeps the
					// line endings.
					resultString.append(document.get(document.getLineOffset(lineStart),
							document.getLineLength(lineStart)));
					lineStart++;
				}
			}
		} catch (Exception e) {
			CoreUtility.logException(this.getClass(), "Fail to read block from document", e);
		}
		return resultString.toString();
	}

	@Override
	public int getLineOffset(int blockIndex) {
		if (blockIndex < blockTotalCount) {
			return blockLineOffsets[blockIndex];
		}

		// Past the last block, the line count is returned as an end position.
		return document.getNumberOfLines();
	}

	@Override
	public int getLineLength(int blockIndex) {
		if (blockIndex < blockTotalCount) {
			return blockLineLengths[blockIndex];
		}
		return 0;
	}

	@Override
	public boolean isInMergeBlock(int blockIndex, int blockCount) {
		int blockStart = blockIndex;
		int blockEnd = blockStart + blockCount;

		while (blockStart < blockEnd) {
			// Only a user-code section spans two or more lines, so length alone identifies one.
			// The indices are read straight from the arrays, so the range must lie within the
			// parsed blocks.
			if (blockLineLengths[blockStart] >= 2) {// マージブロックを含む
				return true;
			}
			blockStart++;
		}
		return false;
	}

}
