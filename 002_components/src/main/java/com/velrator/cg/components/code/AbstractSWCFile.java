package com.velrator.cg.components.code;

import com.velrator.cg.core.content.Global;
import com.velrator.cg.core.service.project.FileGenerationMode;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.LinkedList;

import org.eclipse.core.runtime.IPath;

/**
 * Holds the name, place and generation options of one generated file. Unlike the IFile default,
 * a file takes part in generation unless setGenerate(false) is called.
 */
public abstract class AbstractSWCFile implements ISWCFile {

	private String fileName;

	private String fileExtend;

	/**
	 * Set by AbstractGenerator.initialize from the run's settings; null before then.
	 */
	private IPath generatePath;

	private IPath preGeneratePath;

	private String encode;

	private boolean outputGenDate;

	private boolean initAPIMode;

	/**
	 * MERGE until the generator applies the run's mode.
	 */
	private FileGenerationMode generateMode = FileGenerationMode.MERGE;

	/**
	 * True by default, so AbstractGenerator keeps the file unless a subclass turns it off.
	 */
	private boolean generate = true;

	/**
	 * Reset and set by each generate of a subclass; false before the first run.
	 */
	private boolean overwrited;

	private boolean confliction;

	@Override
	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	@Override
	public String getFileExtend() {
		return fileExtend;
	}

	public void setFileExtend(String fileExtend) {
		this.fileExtend = fileExtend;
	}

	@Override
	public IPath getGeneratePath() {
		return generatePath;
	}

	public void setGeneratePath(IPath generatePath) {
		this.generatePath = generatePath;
	}

	@Override
	public IPath getPreGeneratePath() {
		return preGeneratePath;
	}

	public void setPreGeneratePath(IPath preGeneratePath) {
		this.preGeneratePath = preGeneratePath;
	}

	public String getEncode() {
		return encode;
	}

	@Override
	public void setEncode(String encode) {
		this.encode = encode;
	}

	public boolean getOutputGenDate() {
		return outputGenDate;
	}

	public void setOutputGenDate(boolean outputGenDate) {
		this.outputGenDate = outputGenDate;
	}

	public boolean getInitAPIMode() {
		return initAPIMode;
	}

	public void setInitAPIMode(boolean initAPIMode) {
		this.initAPIMode = initAPIMode;
	}

	@Override
	public FileGenerationMode getGenerateMode() {
		return generateMode;
	}

	public void setGenerateMode(FileGenerationMode generateMode) {
		this.generateMode = generateMode;
	}

	@Override
	public boolean getGenerate() {
		return generate;
	}

	public void setGenerate(boolean generate) {
		this.generate = generate;
	}

	/**
	 * @return whether the last generate wrote the file
	 */
	@Override
	public boolean isOverwrited() {
		return overwrited;
	}

	protected void setOverwrited(boolean overwrited) {
		this.overwrited = overwrited;
	}

	/**
	 * @return whether the last merge left conflict blocks in the file
	 */
	@Override
	public boolean hasConfliction() {
		return confliction;
	}

	protected void setConfliction(boolean confliction) {
		this.confliction = confliction;
	}

	/**
	 * The current local date, e.g. "2024-03-05".
	 */
	public String getToday() {
		// Kept local: SimpleDateFormat is not thread-safe, so it must not become a shared static.
		// The default time zone applies.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd"); //$NON-NLS-1$
		return format.format(Calendar.getInstance().getTime());
	}

	/**
	 * No globals by default; subclasses add theirs to this list.
	 */
	@Override
	public Collection<Global> getGlobal() {
		// A new list on each call; AbstractGenerator adds its contents to the run's globals.
		return new LinkedList<Global>();
	}
}
