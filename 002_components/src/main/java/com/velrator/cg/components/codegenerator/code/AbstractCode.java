package com.velrator.cg.components.codegenerator.code;

import com.velrator.cg.components.SWUtility;
import com.velrator.cg.components.code.AbstractTemplateFile;
import com.velrator.cg.core.content.Globals;
import com.velrator.cg.core.parser.tagstrategy.TagDictionary;
import com.velrator.cg.core.parser.template.Template;
import com.velrator.cg.core.service.project.EncodeType;
import com.velrator.cg.core.service.project.ICGProject;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public abstract class AbstractCode extends AbstractTemplateFile implements ICode {

	private String version;

	private String date;

	private String copyright;

	private URL template;

	private ICGProject project;

	/**
	 * These defaults can be overridden later by the setters; encoding starts as the system
	 * encoding key.
	 */
	public AbstractCode() {
		setCopyright("2022 Sample Devices Inc.");
		setVersion("1.0.0.0");
		setEncode(EncodeType.SYSTEM.getKey());
	}

	protected String getVersion() {
		return version;
	}

	@Override
	public void setVersion(String version) {
		this.version = version;
	}

	protected String getDate() {
		return date;
	}

	@Override
	public void setDate(String date) {
		this.date = date;
	}

	protected String getCopyright() {
		return copyright;
	}

	@Override
	public void setCopyright(String copyright) {
		this.copyright = copyright;
	}

	@Override
	public void setTempleate(URL template) {
		this.template = template;
	}

	protected URL getTemplate() {
		return this.template;
	}

	protected ICGProject getProject() {
		return project;
	}

	@Override
	public void setProject(ICGProject project) {
		this.project = project;
	}

	@Override
	protected String generate(Template codeTemplate, Globals globals) {
		TagDictionary topTag = codeTemplate.getSymbolTable().getTopTag();
		topTag.addTag("filename", getFileName());
		// The fullfilename tag joins name and extension with a dot, e.g. main and c give main.c.
		topTag.addTag("fullfilename", getFileName() + '.' + getFileExtend());
		// Both date tags are added only when date output is on, so with that option off neither
		// tag exists.
		if (getOutputGenDate()) {
			topTag.addTag("today", getToday());
			topTag.addTag("date", getDate());
		}
		topTag.addTag("copyright", getCopyright());
		topTag.addTag("version", getVersion());
		// APIInitMode is added only in API init mode; otherwise no such tag exists.
		if (getInitAPIMode()) {
			topTag.addTag("APIInitMode", "true");
		}
		// Subclass tags from generateTags come last among the tag steps, after platform, toolchain
		// and global tags.
		generatePlatformTags(codeTemplate, globals);
		generateToolchainTags(codeTemplate, globals);
		generateGlobalTags(codeTemplate, globals.getGlobals());
		generateTags(codeTemplate, globals);
		return generateCode(codeTemplate);
	}

	/**
	 * Reads the template as UTF-8 one character at a time until the end of the stream; a read
	 * error is logged, and the template is built from whatever was read.
	 */
	@Override
	protected Template readTemplate() {
		StringBuilder builder = new StringBuilder();
		try (InputStreamReader reader = new InputStreamReader(template.openStream(), StandardCharsets.UTF_8);) {
			int c;
			while ((c = reader.read()) != -1) {
				builder.append((char) c);
			}
		} catch (IOException e) {
			SWUtility.logException("Fail to read template file", e);
		}
		// A file's template is a main template: its modules and built-in statements (pinset) resolve
		Template codeTemplate = new Template(builder.toString().toCharArray(), project);
		codeTemplate.setMainTemplate(true);
		return codeTemplate;
	}

	/**
	 * Hook for subclass-specific tags; does nothing by default.
	 */
	protected void generateTags(Template codeTemplate, Globals globals) {
	}

	protected abstract String generateCode(Template codeTemplate);

}
