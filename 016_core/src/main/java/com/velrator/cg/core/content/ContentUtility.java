package com.velrator.cg.core.content;

import com.velrator.cg.core.internal.content.DefaultGenerationSetting;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.service.project.IProjectService;
import com.velrator.cg.core.utility.ServiceWriter;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.core.runtime.IPath;

/**
 * Helpers of a generation run: the default setting of a project and the clean-up of files that
 * are no longer generated.
 */
public class ContentUtility {

	/**
	 * Folder of the generated files, relative to the project path.
	 */
	private static final String DEFAULT_GENERATION_PATH = "src"; //$NON-NLS-1$

	private ContentUtility() {
	}

	/**
	 * @return the folder of the generated files relative to the project path
	 */
	public static String getDefaultGenerationPath() {
		return DEFAULT_GENERATION_PATH;
	}

	/**
	 * Creates the setting of a project: the defaults of the project options, then the changes of
	 * the launch, toolchain and platform initializers.
	 */
	public static AbstractGenerationSetting createGenerateSetting(final ICGProject project) {
		final AbstractGenerationSetting setting = new DefaultGenerationSetting();
		// Defaults are filled first, so the project services change filled values rather than
		// empty ones.
		setting.initialize(project);
		// The services change this same setting instance in place, so the returned object carries
		// their changes.
		ServiceWriter<IProjectService> init = new ServiceWriter<IProjectService>(IProjectService.class) {
			@Override
			protected void operation(IProjectService service) {
				service.initGenerationSetting(project, setting);
			}
		};
		init.run();
		return setting;
	}

	/**
	 * Deletes the files that this run no longer generates: in each folder below the generate folder
	 * that receives generated files, the files with an extension this run generates (e.g. .c and .h)
	 * that are not in the collection. The generate folder itself and folders without generated files
	 * are left alone, so sources of the user stay.
	 */
	public static void removeUnusedFiles(IGenerationSetting setting, FileCollection fileCollection) {
		IPath generatePath = setting.getGeneratePath();
		// With no generate folder or no collection there is nothing to compare against, so nothing
		// is deleted.
		if (generatePath == null || fileCollection == null) {
			return;
		}
		File root = generatePath.toFile().getAbsoluteFile();
		Set<File> used = new HashSet<File>();
		Set<File> folders = new HashSet<File>();
		Set<String> extensions = new HashSet<String>();
		// An empty collection collects no folders and no extensions, so the loop below deletes
		// nothing.
		for (IFile file : fileCollection.getFiles()) {
			// Both sides use absolute files so that listed children compare equal to collected
			// ones. File equality compares path text.
			File generated = IFile.getFullPath(file).toFile().getAbsoluteFile();
			used.add(generated);
			extensions.add(file.getFileExtend());
			File folder = generated.getParentFile();
			// Only folders strictly below the root count. The separator stops a sibling "src2"
			// from matching the root "src".
			if (folder != null && !folder.equals(root) && folder.getPath().startsWith(root.getPath() + File.separator)) {
				folders.add(folder);
			}
		}
		for (File folder : folders) {
			File[] children = folder.listFiles();
			// listFiles gives null for a missing or unreadable folder.
			if (children == null) {
				continue;
			}
			for (File child : children) {
				String name = child.getName();
				int dot = name.lastIndexOf('.');
				// The text after the last dot: "a.tar.gz" gives "gz", and "Makefile" gives "",
				// which matches only if a generated file also had no extension.
				String extension = dot < 0 ? "" : name.substring(dot + 1); //$NON-NLS-1$
				if (child.isFile() && extensions.contains(extension) && !used.contains(child.getAbsoluteFile())) {
					// The result is ignored, so a file that cannot be deleted stays without
					// notice.
					child.delete();
				}
			}
		}
	}
}
