// Stand-in for Eclipse CDT's org.eclipse.cdt.core (not served by Maven Central); only the members this project
// calls. Project settings are read from and written to the project's .cproject file.
package org.eclipse.cdt.core.settings.model.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.cdt.core.settings.model.CSourceEntry;
import org.eclipse.cdt.core.settings.model.ICSourceEntry;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;

/** Source-entry arithmetic: whether a resource path is built, and changing that. */
public class CDataUtil {

	private CDataUtil() {
	}

	/** A path is excluded when no source entry holds it, or the nearest one excludes it (or a parent of it). */
	public static boolean isExcluded(IPath path, ICSourceEntry[] entries) {
		ICSourceEntry entry = nearest(path, entries);
		if (entry == null) {
			return true;
		}
		IPath relative = path.makeRelativeTo(entry.getFullPath());
		for (IPath exclusion : entry.getExclusionPatterns()) {
			// Exclusions match here only as path prefixes; CDT also matches wildcard patterns such
			// as "**".
			if (exclusion.isPrefixOf(relative)) {
				return true;
			}
		}
		return false;
	}

	/** Whether the path can be brought to the given state. */
	public static boolean canExclude(IPath path, boolean isFolder, boolean excluded, ICSourceEntry[] entries) {
		try {
			return isExcluded(path, setExcluded(path, isFolder, excluded, entries)) == excluded;
		} catch (CoreException e) {
			return false;
		}
	}

	/** Entries with the path excluded (or included); the given array is left as it is. */
	public static ICSourceEntry[] setExcluded(IPath path, boolean isFolder, boolean excluded, ICSourceEntry[] entries)
			throws CoreException {
		List<ICSourceEntry> result = new ArrayList<>(Arrays.asList(entries));
		if (isExcluded(path, entries) == excluded) {
			return result.toArray(new ICSourceEntry[0]);
		}
		ICSourceEntry entry = nearest(path, entries);
		if (excluded) {
			if (entry.getFullPath().equals(path)) {
				result.remove(entry);
			} else {
				List<IPath> exclusions = new ArrayList<>(Arrays.asList(entry.getExclusionPatterns()));
				exclusions.add(path.makeRelativeTo(entry.getFullPath()));
				result.set(result.indexOf(entry), new CSourceEntry(entry.getFullPath(),
						exclusions.toArray(new IPath[0]), entry.getFlags()));
			}
		} else {
			IPath relative = entry == null ? null : path.makeRelativeTo(entry.getFullPath());
			List<IPath> exclusions = entry == null ? new ArrayList<>()
					: new ArrayList<>(Arrays.asList(entry.getExclusionPatterns()));
			if (entry != null && exclusions.remove(relative)) {
				result.set(result.indexOf(entry), new CSourceEntry(entry.getFullPath(),
						exclusions.toArray(new IPath[0]), entry.getFlags()));
			}
			if (isExcluded(path, result.toArray(new ICSourceEntry[0]))) {
				// excluded through a parent folder or outside every entry: the path becomes an entry itself
				result.add(new CSourceEntry(path, new IPath[0], entry == null ? 0 : entry.getFlags()));
			}
		}
		return result.toArray(new ICSourceEntry[0]);
	}

	private static ICSourceEntry nearest(IPath path, ICSourceEntry[] entries) {
		ICSourceEntry nearest = null;
		for (ICSourceEntry entry : entries) {
			if (entry.getFullPath().isPrefixOf(path)
					&& (nearest == null || entry.getFullPath().segmentCount() > nearest.getFullPath().segmentCount())) {
				nearest = entry;
			}
		}
		return nearest;
	}
}
