/*
 * Supplies standard templates for projects whose active toolchain is LLVM. isSupport reads the
 * project's active toolchain from the toolchain service and accepts it when its id contains
 * "toolchain.llvm". getResourceStream maps names that begin with "compiler/" onto class-path files
 * under the llvm stdtemplate folder and returns null for other names.
 */
package com.velrator.cg.toolchains.llvm.internal;

import com.velrator.cg.core.parser.template.ITemplateResource;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.service.toolchain.IToolchain;
import com.velrator.cg.core.service.toolchain.IToolchainService;
import com.velrator.cg.core.service.toolchain.IToolchainServiceEntry;
import com.velrator.cg.core.utility.ServiceReader;

import java.io.InputStream;

public class TemplateResourceProvider implements
		ITemplateResource {
	private static final String TEMPLATE_PATH = "/resource/llvm/stdtemplate/";

	@Override
	public InputStream getResourceStream(String templateName) {
		String compilerPathPrefix = "compiler/";
		boolean isCompilerPath = templateName.startsWith(compilerPathPrefix);
		if (isCompilerPath) {
			// For example, "compiler/startup.s" becomes "/resource/llvm/stdtemplate/startup.s".
			// The leading slash makes the lookup start at the class-path root.
			String resourcePath = TEMPLATE_PATH + templateName.substring(compilerPathPrefix.length());
			// Returns null when no such resource exists.
			return this.getClass().getResourceAsStream(resourcePath);
		}
		return null;
	}

	@Override
	public boolean isSupport(final ICGProject project) {
		ServiceReader<IToolchainService, IToolchain> getToolchain = new ServiceReader<IToolchainService, IToolchain>(IToolchainService.class) {

			@Override
			protected IToolchain operation(IToolchainService service) {
				IToolchainServiceEntry entry = service.getServiceEntry(project);
				return entry.getActive().getToolchain();
			}

		};
		IToolchain toolchain = getToolchain.run();
		// A plain substring test, so any toolchain id containing "toolchain.llvm" qualifies.
		return toolchain.getId().contains("toolchain.llvm");
	}

}
