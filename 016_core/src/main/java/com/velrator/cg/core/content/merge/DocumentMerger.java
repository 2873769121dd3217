/*
 * Merges a left document into a right document by line-range diffing, and edits the right document
 * in place. The constructor does all the work. It registers a position category and an updater on
 * both documents, diffs them with RangeDifferencer over multi-line comparators, and keeps each
 * changed range whose left side lies in a merge block. Each such range becomes a DocDifference
 * whose text spans are tracked Positions. Each difference then replaces its right range with
 * either the left merge-block text or a tagged conflict region, and the right document's final
 * text is stored as the result.
 */
package com.velrator.cg.core.content.merge;

import com.velrator.cg.core.CoreUtility;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.compare.rangedifferencer.RangeDifference;
import org.eclipse.compare.rangedifferencer.RangeDifferencer;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.BadPositionCategoryException;
import org.eclipse.jface.text.DefaultPositionUpdater;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IPositionUpdater;
import org.eclipse.jface.text.Position;
import org.eclipse.jface.text.TextUtilities;

/**
 * This class merges the changes of the left document inside merge blocks into the right document.
 * Conflicting changes are written into the right document surrounded by the conflict tags.
 * 
 */
public class DocumentMerger {

	/**
	 * Use for register position category.
	 */
	public static final String DOCUMENT_DIFF_CATEGORY = "com.velrator.cg.core.DOCUMENT_DIFF_CATEGORY"; //$NON-NLS-1$
	
	/**
	 * Contributor id of the right document.
	 */
	public static final char RIGHT_CONTRIBUTOR = 'R';
	/**
	 * Contributor id of the left document.
	 */
	public static final char LEFT_CONTRIBUTOR = 'L';
	
	/**
	 * Supplies both documents; the final text of the document it returns for 'R' becomes the
	 * result.
	 */
	private IDocumentMergerInput docMergerInput;
	private List<DocDifference> changeDiffs;
	/**
	 * One updater is shared by both documents, so the tracked spans of later differences move when
	 * earlier replacements change the right document's length.
	 */
	private IPositionUpdater positionUpdater;
	private String mergeResult;
	/**
	 * Set once any difference is a conflict; otherwise it stays false.
	 */
	private boolean hasConflict;
	
	/**
	 * Interface to abstract the input of a merge process.
	 * 
	 *
	 */
	public interface IDocumentMergerInput {
		/**
		 * Returns the document for contributor 'L' or 'R', the two constants above.
		 */
		public IDocument getDocument(char contributor);
	}
	
	/**
	 * One changed range from the diff, as a list of tracked spans per side, one span per
	 * comparator element, plus each side's conflict flags.
	 */
	private static class DocDifference{
		
		private List<BlockPosition> rightPos;
		private List<BlockPosition> leftPos;
		private IDocument leftDocument;
		private IDocument rightDocument;
		private boolean leftEnterInConflict;
		private boolean rightEnterInConflict;
		private boolean conflict;
		
		public DocDifference(RangeDifference rd, IDocBlockComparator left, IDocBlockComparator right) {
			rightPos = new ArrayList<BlockPosition>();
			leftPos = new ArrayList<BlockPosition>();
			this.leftDocument = left.getDocument();
			this.rightDocument = right.getDocument();
			this.leftEnterInConflict = false;
			this.rightEnterInConflict = false;
			this.conflict = false;
			parseDifference(rd, left, right);
		}
		
		/**
		 * For each side that has elements, adds one span per element and flags elements that cover
		 * more than one line. An empty side gets a single zero-length span at its start element's
		 * offset, which marks where text is inserted.
		 */
		private void parseDifference(RangeDifference rd, IDocBlockComparator left, IDocBlockComparator right) {
			int i, start, end, blockEnd;
			
			if (rd.leftLength() > 0){
				for(i = rd.leftStart(), blockEnd = rd.leftEnd(); i < blockEnd; i++){
					start = left.getOffset(i);
					end = start + left.getLength(i);
					boolean mBlock = left.getLineLength(i) > 1;
					this.leftPos.add(new BlockPosition(left.getDocument(), start, end, mBlock));
				}
				// True when the range's last element ends on a line that has no delimiter, meaning
				// the last line of the document; the conflict writer then adds one.
				this.leftEnterInConflict = !endWithEnter(left, blockEnd - 1);
			} else {
				i = rd.leftStart();
				start = left.getOffset(i);
				this.leftPos.add(new BlockPosition(left.getDocument(), start, start, false));
				this.leftEnterInConflict = false;
			}
			
			if (rd.rightLength() > 0){
				for(i = rd.rightStart(), blockEnd = rd.rightEnd(); i < blockEnd; i++){
					start = right.getOffset(i);
					end = start + right.getLength(i);
					boolean mBlock = right.getLineLength(i) > 1;
					this.rightPos.add(new BlockPosition(right.getDocument(), start, end, mBlock));
				}
				// A right-side change counts as a conflict only when its lines outside the user-code
				// blocks hold non-whitespace text; the user-code blocks are replaced by the left ones.
				String content = this.rightPos.stream().filter(bp -> !bp.mergeBlock()).map(BlockPosition::extract)
						.collect(Collectors.joining()).trim();
				if (content.length() > 0) {
					this.rightEnterInConflict = !endWithEnter(right, blockEnd - 1);
					this.conflict = true;
				}

			} else {
				i = rd.rightStart();
				start = right.getOffset(i);
				this.rightPos.add(new BlockPosition(right.getDocument(), start, start, false));
				this.rightEnterInConflict = false;
			}
		}
		
		/**
		 * Finds the document line that ends the element: its first line plus its line count minus
		 * one. getLineDelimiter returns null only for a final line with no delimiter.
		 */
		private boolean endWithEnter(IDocBlockComparator compare, int index) {
			
			try {
				int line = compare.getLineOffset(index) + compare.getLineLength(index) - 1;
				String delimiter = compare.getDocument().getLineDelimiter(line);
				if (delimiter == null) {
					return false;
				}
				
			} catch (BadLocationException e) {
				CoreUtility.logException(getClass(), "Fail to read block from document", e); //$NON-NLS-1$
				return false;
			}
			
			return true;
		}
		
		public IDocument getDocument(char contributor) {
			if (RIGHT_CONTRIBUTOR == contributor) {
				return this.rightDocument;
			}
			
			return this.leftDocument;
		}
		
		/**
		 * The offset of the first span is read when merging, after earlier replacements have
		 * already moved it.
		 */
		public int getOffset(char contributor){
			List<BlockPosition> splitPositions = this.leftPos;
			
			if(RIGHT_CONTRIBUTOR == contributor){
				splitPositions = this.rightPos;
			}
			
			return splitPositions.get(0).getStart();
		}
		
		/**
		 * The side's length is the sum of its span lengths, read at merge time.
		 */
		public int getLength(char contributor){
			List<BlockPosition> splitPositions = this.leftPos;
			
			if(RIGHT_CONTRIBUTOR == contributor){
				splitPositions = this.rightPos;
			}
			
			int length = 0;
			for(BlockPosition bp : splitPositions){
				length += bp.getLength();
			}
			return length;
		}
		
		public boolean isConflict(){
			return this.conflict;
		}
		
		/**
		 * With onlyMergeBlcok set, only the multi-line spans are joined; otherwise all spans are
		 * joined in order.
		 */
		public String extract(char contributor, boolean onlyMergeBlcok){
			List<BlockPosition> splitPositions = this.leftPos;
			
			if(RIGHT_CONTRIBUTOR == contributor){
				splitPositions = this.rightPos;
			}
			
			StringBuilder sb = new StringBuilder();
			
			for(BlockPosition bp : splitPositions){
				if (onlyMergeBlcok) {
					if (bp.mergeBlock()) {
						sb.append(bp.extract());
					}
				} else {
					sb.append(bp.extract());
				}
			}
			
			return sb.toString();
		}
		
		public boolean enterInConflict(char contributor){
			if (RIGHT_CONTRIBUTOR == contributor) {
				return this.rightEnterInConflict;
			}
			
			return this.leftEnterInConflict;
		}
	}
	
	/**
	 * Pairs a document with a Position registered under the diff category, so its offset and
	 * length follow later edits to that document.
	 */
	private static class BlockPosition{
		private IDocument document;
		private Position position;
		private boolean mergeBlock;
		
		public BlockPosition(IDocument document, int start, int end, boolean mergeBlock) {
			this.document =  document;
			this.mergeBlock = mergeBlock;
			position = createPosition(document, start, end);
		}
		
		private Position createPosition(IDocument doc, int start, int end) {
			Position p = null;
			int l = end - start;
			int dl = doc.getLength();
			// Clamps the span to the document end; for example, start 10, end 15 and length 12
			// give a length of 2.
			if(start + l > dl){
				l = dl - start;
			}
			
			p = new Position(start, l);
			
			try {
				// This fails if the category is missing, which is why connectDocument must run
				// before any difference is built.
				doc.addPosition(DOCUMENT_DIFF_CATEGORY, p);
			} catch (BadLocationException | BadPositionCategoryException e) {
				CoreUtility.logException(getClass(), "Fail to add diff position to document", e); //$NON-NLS-1$
			}

			return p;
		}
		
		public int getStart(){
			return this.position.getOffset();
		}
		
		public int getLength(){
			return this.position.getLength();
		}
		
		public String extract(){
			try {
				return this.document.get(this.position.getOffset(), this.position.getLength());
			} catch (BadLocationException e) {
				CoreUtility.logException(getClass(), "Fail to extract position", e); //$NON-NLS-1$
			}
			
			return ""; //$NON-NLS-1$
		}
		
		public boolean mergeBlock() {
			return this.mergeBlock;
		}
	}

	/**
	 * Create an instance of merge with IDocumentMergerInput.
	 * 
	 * @param docMergerInput two merging document.
	 */
	public DocumentMerger(IDocumentMergerInput docMergerInput) {
		this.docMergerInput = docMergerInput;
		this.positionUpdater = new DefaultPositionUpdater(DOCUMENT_DIFF_CATEGORY);
		this.mergeResult = compareAndmerge();
	}
	
	/**
	 * The order is required: connect so spans can be registered, build the differences, apply
	 * them, then remove the category and the updater.
	 */
	private String compareAndmerge() {
		IDocument leftDoc = getDocument(LEFT_CONTRIBUTOR);
		IDocument rightDoc = getDocument(RIGHT_CONTRIBUTOR);
		connectDocument(leftDoc);
		connectDocument(rightDoc);
		parseChanges(leftDoc, rightDoc);
		mergeChanges();
		disconnectDocument(leftDoc);
		disconnectDocument(rightDoc);
		return rightDoc.get();
	}
	
	/**
	 * Get the merge result.
	 * 
	 * @return merge result.
	 */
	public String getMergeResult() {
		return this.mergeResult;
	}
	
	/**
	 * 
	 * @return if have conflict.
	 */
	public boolean hasConflict() {
		return this.hasConflict;
	}
	
	/**
	 * Works through the differences in diff order. A thrown exception stops the loop, and the
	 * replacements already made stay in the right document.
	 */
	private void mergeChanges () {
		String replace;
		
		try{
			for(DocDifference dd : changeDiffs){
				if(dd.isConflict()){
					this.hasConflict = true;
					// Tag lines use the right document's own default line delimiter.
					String ls = TextUtilities.getDefaultLineDelimiter(dd.getDocument(RIGHT_CONTRIBUTOR));
					StringBuilder sb = new StringBuilder();
					sb.append(ConflictDocumentParser.CONFLICTION_BEGIN_TAG);
					sb.append(ls);
					String content = dd.extract(LEFT_CONTRIBUTOR, false);
					sb.append(content);
					// For example, if left is "a\n" and right is "b" at the very end, the result
					// is the begin tag, "a", the split tag, "b" plus a delimiter, and then the end
					// tag without a delimiter, so it keeps right's missing final line break.
					if(dd.enterInConflict(LEFT_CONTRIBUTOR)) {
						sb.append(ls);
					}
					sb.append(ConflictDocumentParser.CONFLICTION_SPLIT_TAG);
					sb.append(ls);
					content = dd.extract(RIGHT_CONTRIBUTOR, false);
					sb.append(content);
					if(dd.enterInConflict(RIGHT_CONTRIBUTOR)) {
						sb.append(ls);
					}
					
					sb.append(ConflictDocumentParser.CONFLICTION_END_TAG);
					if (!dd.enterInConflict(RIGHT_CONTRIBUTOR)) {
						sb.append(ls);		
					}
					
					int offset = dd.getOffset(RIGHT_CONTRIBUTOR);
					int length = dd.getLength(RIGHT_CONTRIBUTOR);
					
					replace = sb.toString();
					
					dd.getDocument(RIGHT_CONTRIBUTOR).replace(offset, length, replace);
				} else {	
					// A range that is not a conflict keeps only the left text of the multi-line
					// elements, and this replaces the whole right range.
					replace = dd.extract(LEFT_CONTRIBUTOR, true);
					
					int offset = dd.getOffset(RIGHT_CONTRIBUTOR);
					int length = dd.getLength(RIGHT_CONTRIBUTOR);
					
					dd.getDocument(RIGHT_CONTRIBUTOR).replace(offset, length, replace);
				}
			}
			
		} catch(Exception e) {		
			CoreUtility.logException(getClass(),
					"Fail to merge code", e); //$NON-NLS-1$
		}
	}

	/**
	 * Drops the category along with every span registered under it, and detaches the updater.
	 */
	private void disconnectDocument(IDocument document) {
		try {
			document.removePositionCategory(DOCUMENT_DIFF_CATEGORY);
			document.removePositionUpdater(this.positionUpdater);
		} catch (BadPositionCategoryException e) {
			CoreUtility.logException(getClass(), "Fail to remove position category", e); //$NON-NLS-1$
		}
	}
	
	private void connectDocument(IDocument document) {
		document.addPositionCategory(DOCUMENT_DIFF_CATEGORY);
		document.addPositionUpdater(this.positionUpdater);
	}
	
	private void parseChanges (IDocument leftDoc, IDocument rightDoc) {
		this.changeDiffs = new ArrayList<DocDifference>();
		DocumentMultiLineComparator left = new DocumentMultiLineComparator(leftDoc); 
		DocumentMultiLineComparator right = new DocumentMultiLineComparator(rightDoc); 
		// With no ancestor, this is a plain two-way diff whose result includes unchanged ranges,
		// so validChange filters them out.
		RangeDifference[] rds = RangeDifferencer.findRanges(new NullProgressMonitor(), null, left, right);
		for(RangeDifference rd : rds){
			if(validChange(left, rd)){
				DocDifference dd = new DocDifference(rd, left, right);
				this.changeDiffs.add(dd);
			}
		}
	}
	
	private boolean validChange (DocumentMultiLineComparator left, RangeDifference rd) {
		if (rd.kind() == RangeDifference.NOCHANGE) {
			return false;
		}
		
		// The check is made on the left document only; DocumentMultiLineComparator decides whether
		// the range counts as a merge block.
		if (!left.isInMergeBlock(rd.leftStart(), rd.leftLength())) {
			return false;
		}
		
		return true;
	}
	
	private IDocument getDocument(char contributor){
		return this.docMergerInput.getDocument(contributor);
	}
}
