/*
 * Fills generation settings for a project with defaults. The output and pre-generation paths are
 * both the project path plus the default generation folder, several flags are fixed, and encoding,
 * date output, file generation mode and API mode come from the project's option entry. Each lookup
 * wraps a read of IProjectOptionService in an anonymous ServiceReader and returns whatever its
 * run() yields. initialize must receive the project before any of the lookups, since they all
 * capture it.
 */
package com.velrator.cg.core.internal.content;

import com.velrator.cg.core.content.AbstractGenerationSetting;
import com.velrator.cg.core.content.ContentUtility;
import com.velrator.cg.core.service.project.DateGenerationMode;
import com.velrator.cg.core.service.project.FileGenerationMode;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.service.project.IProjectOptionService;
import com.velrator.cg.core.service.project.IProjectOptionServiceEntry;
import com.velrator.cg.core.service.project.InitMode;
import com.velrator.cg.core.utility.ServiceReader;

public class DefaultGenerationSetting extends AbstractGenerationSetting {

	@Override
	public void initialize(ICGProject project) {
		setProject(project);
		setProjectPath(project.getPath());
		// The pre-generation path and the generation path start out identical here.
		setPreGeneratePath(project.getPath().append(ContentUtility.getDefaultGenerationPath()));
		setCppLanguage(false);
		setGeneratePath(project.getPath().append(ContentUtility.getDefaultGenerationPath()));
		setEncode(getEncoding(project));
		setOutputGenDate(getOutputGenDate(project));
		setRemoveUnusedFiles(true);
		setAutoGenerate(false);
		setFirstGeneration(false);
		setGenerateMode(getGenerationMode(project));
		// The API mode flag is true only when the project's init mode is INITMODE.
		setAPIMode(getInitMode(project));

	}

	private boolean getInitMode(ICGProject project) {
		ServiceReader<IProjectOptionService, Boolean> getInitMode = new ServiceReader<IProjectOptionService, Boolean>(
				IProjectOptionService.class) {
			@Override
			protected Boolean operation(IProjectOptionService service) {
				IProjectOptionServiceEntry serviceEntry = service.getServiceEntry(project);
				// Any init mode other than INITMODE, including null, gives false.
				if (InitMode.INITMODE == serviceEntry.getInitMode()) {
					return true;
				}
				return false;
			}
		};
		return getInitMode.run();
	}

	private boolean getOutputGenDate(ICGProject project) {
		ServiceReader<IProjectOptionService, Boolean> genDate = new ServiceReader<IProjectOptionService, Boolean>(
				IProjectOptionService.class) {
			@Override
			protected Boolean operation(IProjectOptionService service) {
				IProjectOptionServiceEntry serviceEntry = service.getServiceEntry(project);
				// Generation dates are written only when the project's date mode is OUTPUTDATE;
				// every other mode gives false.
				if (DateGenerationMode.OUTPUTDATE == serviceEntry.getDateGenerationMode()) {
					return true;
				}
				return false;
			}
		};
		return genDate.run();
	}

	private FileGenerationMode getGenerationMode(ICGProject project) {
		ServiceReader<IProjectOptionService, FileGenerationMode> genDate = new ServiceReader<IProjectOptionService, FileGenerationMode>(
				IProjectOptionService.class) {
			@Override
			protected FileGenerationMode operation(IProjectOptionService service) {
				IProjectOptionServiceEntry serviceEntry = service.getServiceEntry(project);
				return serviceEntry.getFileGenerationMode();

			}
		};
		return genDate.run();
	}

	private String getEncoding(ICGProject project) {
		ServiceReader<IProjectOptionService, String> getEncoding = new ServiceReader<IProjectOptionService, String>(
				IProjectOptionService.class) {
			@Override
			protected String operation(IProjectOptionService service) {
				IProjectOptionServiceEntry serviceEntry = service.getServiceEntry(project);
				// The encoding is stored as the key of the project's encoding mode, not as the
				// mode object itself.
				return serviceEntry.getEncodingMode().getKey();
			}
		};

		return getEncoding.run();
	}

}
