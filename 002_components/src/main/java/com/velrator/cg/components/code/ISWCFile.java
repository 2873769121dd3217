package com.velrator.cg.components.code;

import com.velrator.cg.core.content.Global;
import com.velrator.cg.core.content.IFile;

import java.util.Collection;

/**
 * A generated C source file that also contributes globals (includes, init calls, ...) to the
 * generation run.
 */
public interface ISWCFile extends IFile {
	/**
	 * The globals this file adds to the run besides its own content.
	 */
	Collection<Global> getGlobal();
}
