package com.velrator.cg.core.content.merge;

import org.eclipse.compare.rangedifferencer.IRangeComparator;
import org.eclipse.jface.text.IDocument;

/**
 * ドキュメントをブロック単位で比較するためのコンパレータ。
 */
public interface IDocBlockComparator extends IRangeComparator {

	/**
	 * 文書を取得
	 */
	public IDocument getDocument();

	/**
	 * ブロックのオフセットを取得
	 */
	public int getOffset(int blockIndex);

	/**
	 * ブロックの長さを取得
	 */
	public int getLength(int blockIndex);

	/**
	 * ブロックの開始行を取得
	 */
	public int getLineOffset(int blockIndex);

	/**
	 * ブロックの行数を取得
	 */
	public int getLineLength(int blockIndex);

	/**
	 * 指定範囲のブロックにマージブロックが含まれるか判定
	 */
	public boolean isInMergeBlock(int blockIndex, int blockCount);

}
