// Stand-in for Eclipse CDT's org.eclipse.cdt.core (not served by Maven Central); only the members this project
// calls. Project settings are read from and written to the project's .cproject file.
package org.eclipse.cdt.core.settings.model;

import java.util.Arrays;

import org.eclipse.core.runtime.IPath;

/** A source folder entry. */
public final class CSourceEntry implements ICSourceEntry {
	private final IPath fullPath;
	private final IPath[] exclusions;
	private final int flags;

	public CSourceEntry(IPath fullPath, IPath[] exclusionPatterns, int flags) {
		this.fullPath = fullPath;
		this.exclusions = exclusionPatterns == null ? new IPath[0] : exclusionPatterns.clone();
		this.flags = flags;
	}

	@Override
	public IPath getFullPath() {
		return fullPath;
	}

	@Override
	public IPath[] getExclusionPatterns() {
		return exclusions.clone();
	}

	@Override
	public int getKind() {
		return SOURCE_PATH;
	}

	@Override
	public String getName() {
		return fullPath.toString();
	}

	@Override
	public String getValue() {
		return getName();
	}

	@Override
	public int getFlags() {
		return flags;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof CSourceEntry && ((CSourceEntry) o).fullPath.equals(fullPath)
				&& Arrays.equals(((CSourceEntry) o).exclusions, exclusions);
	}

	@Override
	public int hashCode() {
		return fullPath.hashCode();
	}
}
