/*
 * Holds the options of one generation run as plain fields behind the IGenerationSetting getters,
 * each with a public setter and no checks. A subclass fills the fields in initialize(ICGProject);
 * ContentUtility.createGenerateSetting calls initialize first and then lets the project services
 * change the same fields through the setters, so a later setter call overrides the value
 * initialize wrote.
 */
package com.velrator.cg.core.content;

import com.velrator.cg.core.service.project.FileGenerationMode;
import com.velrator.cg.core.service.project.ICGProject;

import org.eclipse.core.runtime.IPath;

/**
 * Modifiable options of one generation run; {@link #initialize(ICGProject)} fills them from a
 * project, initializers may change them afterwards.
 */
public abstract class AbstractGenerationSetting implements IGenerationSetting {

	/**
	 * Null until setProject runs; initialize is where a subclass is expected to set it.
	 */
	private ICGProject project;
	private IPath projectPath;
	private IPath preGeneratePath;
	private IPath generatePath;
	private String encode;
	private boolean outputGenDate;
	private boolean outputPdf;
	private boolean removeUnusedFiles;
	private boolean autoGenerate;
	private boolean cppLanguage;
	private boolean firstGeneration;
	/**
	 * The only field with a non-default start value: a subclass that never calls setGenerateMode
	 * yields MERGE, while every other field starts as null or false.
	 */
	private FileGenerationMode generateMode = FileGenerationMode.MERGE;
	private boolean apiMode;

	/**
	 * Fills the setting from the project.
	 */
	public abstract void initialize(ICGProject project);

	@Override
	public ICGProject getProject() {
		return project;
	}

	public void setProject(ICGProject project) {
		this.project = project;
	}

	@Override
	public IPath getProjectPath() {
		return projectPath;
	}

	public void setProjectPath(IPath projectPath) {
		this.projectPath = projectPath;
	}

	@Override
	public IPath getPreGeneratePath() {
		return preGeneratePath;
	}

	public void setPreGeneratePath(IPath preGeneratePath) {
		this.preGeneratePath = preGeneratePath;
	}

	@Override
	public IPath getGeneratePath() {
		return generatePath;
	}

	public void setGeneratePath(IPath generatePath) {
		this.generatePath = generatePath;
	}

	@Override
	public String getEncode() {
		return encode;
	}

	public void setEncode(String encode) {
		this.encode = encode;
	}

	@Override
	public boolean getOutputGenDate() {
		return outputGenDate;
	}

	public void setOutputGenDate(boolean outputGenDate) {
		this.outputGenDate = outputGenDate;
	}

	@Override
	public boolean getOutputPdf() {
		return outputPdf;
	}

	public void setOutputPdf(boolean outputPdf) {
		this.outputPdf = outputPdf;
	}

	@Override
	public boolean getRemoveUnusedFiles() {
		return removeUnusedFiles;
	}

	public void setRemoveUnusedFiles(boolean removeUnusedFiles) {
		this.removeUnusedFiles = removeUnusedFiles;
	}

	@Override
	public boolean getAutoGenerate() {
		return autoGenerate;
	}

	public void setAutoGenerate(boolean autoGenerate) {
		this.autoGenerate = autoGenerate;
	}

	@Override
	public boolean getCPPLanguage() {
		return cppLanguage;
	}

	/**
	 * The setter and the getter getCPPLanguage differ in capitalisation but read and write the
	 * same field.
	 */
	public void setCppLanguage(boolean cppLanguage) {
		this.cppLanguage = cppLanguage;
	}

	@Override
	public boolean getFirstGeneration() {
		return firstGeneration;
	}

	/**
	 * Nothing here derives this flag; it holds whatever the last caller set.
	 */
	public void setFirstGeneration(boolean firstGeneration) {
		this.firstGeneration = firstGeneration;
	}

	@Override
	public FileGenerationMode getGenerationMode() {
		return generateMode;
	}

	/**
	 * Named setGenerateMode, yet it is what getGenerationMode returns; passing null is not
	 * rejected and reaches callers of the getter.
	 */
	public void setGenerateMode(FileGenerationMode generateMode) {
		this.generateMode = generateMode;
	}

	@Override
	public boolean getAPIMode() {
		return apiMode;
	}

	public void setAPIMode(boolean apiMode) {
		this.apiMode = apiMode;
	}
}
