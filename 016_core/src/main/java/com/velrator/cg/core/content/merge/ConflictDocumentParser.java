/*
 * Splits a document that holds conflict regions into blocks and rebuilds either side of every
 * conflict as plain text. The constructor scans the lines once and records each block as a start
 * line and a line count for the up side and the down side. A plain line becomes a block that is
 * the same on both sides. A region between a begin tag and an end tag gives the lines before the
 * split tag to the up side and the lines after it to the down side, and the tag lines themselves
 * are dropped. parseDocument then copies each block's text into another document, in order.
 */
package com.velrator.cg.core.content.merge;

import com.velrator.cg.core.CoreUtility;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;

/**
 * The parser used to parse document which include conflict code.
 * 
 *
 */
public class ConflictDocumentParser {
	
	/**
	 * The begin tag of conflict area
	 */
	public static final String CONFLICTION_BEGIN_TAG = "<<<<<<<Last Time Generated Code"; //$NON-NLS-1$
	
	/**
	 * The split tag of conflict area
	 */
	public static final String CONFLICTION_SPLIT_TAG = "======="; //$NON-NLS-1$
	
	/**
	 * The end tag of conflict area
	 */
	public static final String CONFLICTION_END_TAG = ">>>>>>>This Time Generated Code"; //$NON-NLS-1$
	
	/**
	 * The source document; every line index and offset below refers to it.
	 */
	private IDocument conflictDocument;
	/**
	 * The number of blocks recorded so far; it is also the next free slot in the four arrays.
	 */
	private int blockTotalCount;
	/**
	 * For each block, the first line and the number of lines on the up side (before the split
	 * tag); the down arrays hold the same for the side after it.
	 */
	private int[] upBlcokLineStarts;
	private int[] upBlcokLineLengths;
	private int[] downBlcokLineStarts;
	private int[] downBlcokLineLengths;
	/**
	 * One line per side whose delimiter is left out when a block's length is measured; -1 means
	 * none. Each conflict block overwrites it, and each plain line block resets it to -1.
	 */
	private int trimUpBlockEnterLine;
	private int trimDownBlockEnterLine;
	
	/**
	 * The constructor of ConflictDocumentParser.
	 * 
	 * @param conflictDocument the document which include conflict code.
	 */
	public ConflictDocumentParser(IDocument conflictDocument) {
		this.conflictDocument = conflictDocument;
		this.blockTotalCount = 0;
		this.trimUpBlockEnterLine = -1;
		this.trimDownBlockEnterLine = -1;
		// Every block takes at least one line, so there can never be more blocks than lines, and
		// arrays sized to the line count cannot overflow.
		upBlcokLineStarts = new int[this.conflictDocument.getNumberOfLines()];
		upBlcokLineLengths = new int[this.conflictDocument.getNumberOfLines()];
		this.downBlcokLineStarts = new int[this.conflictDocument.getNumberOfLines()];
		this.downBlcokLineLengths = new int[this.conflictDocument.getNumberOfLines()];

		
		// Parsing runs in the constructor, so parseDocument can be called any number of times on
		// the same blocks.
		parseConflictDocument();
	}
	

	/**
	 * Take to fill text with content of new document.
	 *  
	 * @param document new document take to fill content.
	 * @param upDocument true with content of up, false with content of down.  
	 */
	public void parseDocument(IDocument document, boolean upDocument) {
		try {
			// Each block is appended at the current end of the target, so the blocks come out in
			// document order. A failing block stops the loop and leaves the earlier blocks in
			// place.
			for (int i = 0; i < blockTotalCount; i++) {
				document.replace(document.getLength(), 0, conflictDocument.get(this.getBlockOffset(i, upDocument), getBlockLength(i, upDocument)));
			}
		} catch (BadLocationException e) {
			CoreUtility.logException(getClass(), "Fail parse document from conflict document", e); //$NON-NLS-1$
		}
	}
	
	/**
	 * Adds up the lengths of the block's lines, delimiters included, except on the trim line,
	 * which is measured without its delimiter. An index past the last block gives 0.
	 */
	private int getBlockLength(int index, boolean upBlock) {
		int length = 0;
		try {
			if (index < this.blockTotalCount) {
				int iLine = this.upBlcokLineStarts[index];
				int end = iLine + this.upBlcokLineLengths[index];
				int trimBlockEnterLine = this.trimUpBlockEnterLine;
				if (!upBlock) {
					iLine = this.downBlcokLineStarts[index];
					end = iLine + this.downBlcokLineLengths[index];
					trimBlockEnterLine = this.trimDownBlockEnterLine;
				}
				
				for (; iLine < end; iLine ++) {
					// getLineInformation leaves the line delimiter out of the length, while
					// getLineLength counts it.
					if (iLine == trimBlockEnterLine) {
						IRegion region = this.conflictDocument.getLineInformation(iLine);
						length += region.getLength();;
					} else {
						length += this.conflictDocument.getLineLength(iLine);
					}
				}
			}
		} catch (BadLocationException e) {
			CoreUtility.logException(getClass(), "File to get up block length", e); //$NON-NLS-1$
		}

		return length;
	}
	
	/**
	 * Returns the offset of the block's first line on the chosen side. A bad index or a failed
	 * lookup gives the document length, which points just past the end of the text.
	 */
	private int getBlockOffset(int index, boolean upBlock) {
		if (index < this.blockTotalCount) {
			int iLine = this.upBlcokLineStarts[index];
			if (!upBlock) {
				iLine = this.downBlcokLineStarts[index];
			}
			try {
				IRegion region = this.conflictDocument.getLineInformation(iLine);
				return region.getOffset();
			} catch (BadLocationException e) {
				CoreUtility.logException(getClass(), "File to get up block offset", e); //$NON-NLS-1$
			}
		}

		return this.conflictDocument.getLength();
	}
	
	/**
	 * Reads the lines from top to bottom, and each read returns the index of the next line to look
	 * at. If anything unexpected is thrown, it falls back to one block per line, so both sides
	 * equal the whole document.
	 */
	private void parseConflictDocument() {
		try {
			int index = 0;
			int blockRecord = 0;
			int len = this.conflictDocument.getNumberOfLines();
			while (index < len) {
				if (matchConflictionBeginTag(index)) {
					blockRecord = this.blockTotalCount;
					try {
						// A begin tag that has no split tag and end tag after it, or that meets
						// another tag first, makes this throw. The count is restored, and the
						// begin line goes through readLineBlock, which skips it without recording
						// it.
						index = readConflictionBlock(index, len);
					} catch (Exception e) {
						this.blockTotalCount = blockRecord;
						index = readLineBlock(index);
						CoreUtility.logException(this.getClass(), "Fail to read conflict block ", e); //$NON-NLS-1$
					}
				} else {
					index = readLineBlock(index);
				}
			}
		} catch (Exception e) {
			this.blockTotalCount = this.conflictDocument.getNumberOfLines();
			for (int i = 0; i < this.conflictDocument.getNumberOfLines(); i++) {
				upBlcokLineStarts[i] = i;
				upBlcokLineLengths[i] = 1;
				downBlcokLineStarts[i] = i;
				downBlcokLineLengths[i] = 1;
			}
            
			this.trimUpBlockEnterLine = -1;
			this.trimDownBlockEnterLine = -1;
			CoreUtility.logException(this.getClass(),
					"Fail to get parse conflict document to blocks ", e); //$NON-NLS-1$
		}
	}

	/**
	 * A stray tag line (begin, split or end) outside a complete region is skipped and appears on
	 * neither side. Any other line becomes a one-line block with identical up and down entries.
	 */
	private int readLineBlock(int index) {
		try {
			if (matchConflictionBeginTag(index)) {
				return ++ index;
			}
			
			if (matchConflictionSplitTag(index)) {
				return ++ index;
			}
			
			if (matchConflictionEndTag(index)) {
				return ++ index;
			}
		} catch (BadLocationException e) {
			CoreUtility.logException(this.getClass(), "Fail to read line block", e); //$NON-NLS-1$
		}
		
		this.upBlcokLineStarts[this.blockTotalCount] = index;
		this.upBlcokLineLengths[this.blockTotalCount] = 1;
		this.downBlcokLineStarts[this.blockTotalCount] = index;
		this.downBlcokLineLengths[this.blockTotalCount] = 1;
		this.blockTotalCount ++;
		this.trimUpBlockEnterLine = -1;
		this.trimDownBlockEnterLine = -1;
		return ++index;
	}
	
	private int readConflictionBlock(int begin, int len) throws Exception{
		int split = readConflictionUpBlock(begin, len);
		int end = readConflictionDownBlock(split, len);
		int upBlockStart = begin + 1;
		int upBlockLength = split - upBlockStart;
		this.upBlcokLineStarts[this.blockTotalCount] = upBlockStart;
		this.upBlcokLineLengths[this.blockTotalCount] = upBlockLength;
		int downBlockStart = split + 1;
		int downBlockLength = end - downBlockStart;
		this.downBlcokLineStarts[this.blockTotalCount] = downBlockStart;
		this.downBlcokLineLengths[this.blockTotalCount] = downBlockLength;
		this.blockTotalCount ++;
		// Only the last line before the split tag or the end tag is trimmed, and only when that
		// side has lines; an empty side keeps the earlier trim value.
		if (upBlockLength > 0) {
			setTrimEntryLine(split - 1, true);
		}
		if (downBlockLength > 0) {
			setTrimEntryLine(end - 1, false);
		}
		return ++end;
	}
	
	private void setTrimEntryLine(int entryLine, boolean upBlock) {
		if (upBlock) {
			this.trimUpBlockEnterLine = entryLine;
		} else {
			this.trimDownBlockEnterLine = entryLine;
		}
	}

	/**
	 * Searches for the split tag after the begin line. Meeting another begin or end tag first, or
	 * reaching the end of the document, throws so the caller can fall back.
	 */
	private int readConflictionUpBlock(int begin, int len) throws Exception {
		for (int i = begin + 1; i < len; i++) {
			if (matchConflictionSplitTag(i)) {
				return i;
			}
			
			if (matchConflictionBeginTag(i)
					|| matchConflictionEndTag(i)) {
				throw new Exception("Fail to read conflict split tag"); //$NON-NLS-1$
			}
		}
		
		throw new Exception("Fail to read conflict split tag"); //$NON-NLS-1$
	}
	
	/**
	 * Searches for the end tag after the split line in the same way, and throws on a begin or
	 * split tag or at the end of the document.
	 */
	private int readConflictionDownBlock(int begin, int len) throws Exception {
		for (int i = begin + 1; i < len; i++) {
			if (matchConflictionEndTag(i)) {
				return i;
			}
			
			if (matchConflictionBeginTag(i)
					|| matchConflictionSplitTag(i)) {
				throw new Exception("Fail to read conflict end tag"); //$NON-NLS-1$
			}
		}

		throw new Exception("Fail to read conflict end tag"); //$NON-NLS-1$
	}
	
	private boolean matchConflictionBeginTag(int lineIndex) throws BadLocationException{
		IRegion rg = this.conflictDocument.getLineInformation(lineIndex);
		// The raw-length check is a quick rejection before the line text is extracted. After
		// trimming, the line must have exactly the tag's length and equal it when case is ignored,
		// so surrounding whitespace and case differences still match.
		if (rg.getLength() < CONFLICTION_BEGIN_TAG.length()) {
			return false;
		}

		String lineText = getLineText(lineIndex).trim();
		if (lineText.length() != CONFLICTION_BEGIN_TAG.length()) {
			return false;
		}

		return CONFLICTION_BEGIN_TAG.equalsIgnoreCase(lineText);
	}
	
	private boolean matchConflictionSplitTag(int lineIndex) throws BadLocationException{
		IRegion rg = this.conflictDocument.getLineInformation(lineIndex);
		if (rg.getLength() < CONFLICTION_SPLIT_TAG.length()) {
			return false;
		}
		
		String lineText = getLineText(lineIndex).trim();
		if (lineText.length() != CONFLICTION_SPLIT_TAG.length()) {
			return false;
		}

		return CONFLICTION_SPLIT_TAG.equalsIgnoreCase(lineText);
	}
	
	private boolean matchConflictionEndTag(int lineIndex) throws BadLocationException{
		IRegion rg = this.conflictDocument.getLineInformation(lineIndex);
		if (rg.getLength() < CONFLICTION_END_TAG.length()) {
			return false;
		}
		
		String lineText = getLineText(lineIndex).trim();
		if (lineText.length() != CONFLICTION_END_TAG.length()) {
			return false;
		}
		return CONFLICTION_END_TAG.equalsIgnoreCase(lineText);
	}

	
	/**
	 * A line index at or past the line count gives an empty string instead of a lookup error.
	 */
	private String getLineText(int line) throws BadLocationException {
		if (line < this.conflictDocument.getNumberOfLines()) {
			IRegion r;
			r = this.conflictDocument.getLineInformation(line);
			return this.conflictDocument.get(r.getOffset(), r.getLength());
		}
		
		return ""; //$NON-NLS-1$
	}
}
