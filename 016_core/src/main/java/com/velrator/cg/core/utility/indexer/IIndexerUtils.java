package com.velrator.cg.core.utility.indexer;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;

/**
 * Indexerユーティリティーインターフェース
 */
public interface IIndexerUtils {

	/**
	 * 引数に指定したプロジェクトのリソースファイルをフレッシュします
	 *
	 * @param projectpath
	 *            プロジェクトのパス
	 *
	 * @throws CoreException
	 *             CoreException
	 */
	public void freshenAllFiles(IPath projectpath) throws CoreException;
}
