/*
 * Static facade that, when the class loads, creates the indexerUtils class of each contribution to
 * the core plugin's indexerutilities extension point. freshenAllFiles is forwarded to the
 * resulting provider.
 */
package com.velrator.cg.core.utility.indexer;

import com.velrator.cg.core.CoreUtility;
import com.velrator.cg.core.utility.EventAdminUtility;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Platform;

/**
 * Indexerユーティリティー
 */
public class IndexerUtils {

	private static final String UTILITIES_EXTENSION_POINT = ".indexerutilities";
	private static final String INDEXER_UTILS_PROPERTY = "indexerUtils";
	private static IIndexerUtils fIndexerUtilsProvider;

	static {
		IConfigurationElement[] extensions = Platform.getExtensionRegistry().getConfigurationElementsFor("com.velrator.cg.core" + UTILITIES_EXTENSION_POINT);
		for (IConfigurationElement extension : extensions) {
			try {
				// Each successful contribution overwrites the previous one, so with several
				// extensions the last one created is kept. Failures are logged and skipped.
				fIndexerUtilsProvider = (IIndexerUtils) extension.createExecutableExtension(INDEXER_UTILS_PROPERTY);
			} catch (CoreException e) {
				CoreUtility.logException(EventAdminUtility.class, "Fail to instance indexer", e);
			}
		}
	}

	/**
	 * private
	 */
	private IndexerUtils() {
		//do nothing
	}

	/**
	 * 引数に指定したプロジェクトのリソースファイルをフレッシュします
	 *
	 * @param projectpath
	 *            プロジェクトのパス
	 *
	 * @throws CoreException
	 *             CoreException
	 */
	public static void freshenAllFiles(IPath projectpath) throws CoreException {
		// With no contributions, or only failed ones, the provider stays null and the call does
		// nothing.
		if (fIndexerUtilsProvider != null) {
			fIndexerUtilsProvider.freshenAllFiles(projectpath);
		}
	}
}
