/*
 * Generates a fresh cgpx project file for a target device using the toolchain the existing project
 * was built with. getToolchainAdapter tries the CCRL adapter first, then the LLVM one, and returns
 * the first whose isSupported holds. Subclasses supply only a toolchain id prefix and a memento
 * generator. generatorCGPX asks that generator for a root memento, creates the cgpx file through
 * CGProjectManager and writes the memento into it as UTF-8.
 */
package com.velrator.cg.pg.migration;

import com.velrator.cg.core.service.pg.AbstractMementoGenerator;
import com.velrator.cg.core.service.platform.PlatformUtility;
import com.velrator.cg.core.service.project.CGPXMemento;
import com.velrator.cg.core.service.serialize.Memento;
import com.velrator.cg.core.ui.project.CGProjectManager;
import com.velrator.cg.pg.PGUtility;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import lombok.SneakyThrows;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;

public abstract class AbstractToolchainAdapter implements IToolchainAdapter
{
	private IProject project;
	private String desDevice;
	private CGPXMemento cgpxMemento;

	public AbstractToolchainAdapter(IProject project, String desDevice, CGPXMemento cgpxMemento)
	{
		this.project = project;
		this.desDevice = desDevice;
		this.cgpxMemento = cgpxMemento;
	}

	/**
	 * A memento that matches both adapters gets the CCRL one because it is tried first. When
	 * neither matches, this returns null, so callers must check the result before use.
	 */
	public static IToolchainAdapter getToolchainAdapter(IProject project, String desDevice, CGPXMemento cgpxMemento)
	{
		IToolchainAdapter adapter;
		
		adapter = new CCRLToolchainAdapter(project, desDevice, cgpxMemento);		
		if (adapter.isSupported()){
			return adapter;
		}

		adapter = new LLVMToolchainAdapter(project, desDevice, cgpxMemento);		
		if (adapter.isSupported()){
			return adapter;
		}

		return null;
	}

	protected final CGPXMemento getCGPXMemento()
	{
		return this.cgpxMemento;
	}

	/**
	 * Both checks read the existing project's memento. Its chip id must be a supported platform,
	 * and its compiler id must start with the subclass's toolchain id.
	 */
	@Override
	public boolean isSupported()
	{
		if( isPlatformSupport(this.cgpxMemento) && isToolchainSupport(this.cgpxMemento)) {
			return true;
		}

		return false;
	}

	@Override
	@SneakyThrows
	public void generatorCGPX()
	{
		String toolchainId = cgpxMemento.getCompilerId();
		String deviceId = this.desDevice;
		Map<String, String> properties = getProperties(cgpxMemento, deviceId, toolchainId);
		
		AbstractMementoGenerator mementoGenerator = getMementoGenerator();
		
		Memento root = mementoGenerator.createProjectMemento(toolchainId, deviceId, properties, null);
		CGProjectManager.createCGPXFile(this.project);
		IPath projectFilePath = CGProjectManager.getCGPXPath(this.project);

		try (Writer output = new OutputStreamWriter(new FileOutputStream(projectFilePath.toFile()), StandardCharsets.UTF_8))
		{
			Memento.save(output, root);
		}
		catch (IOException aException)
		{
			PGUtility.logException(getClass(), "Fail to save project file", aException); //$NON-NLS-1$
		}
	}

	protected abstract AbstractMementoGenerator getMementoGenerator();

	/**
	 * The map holds a single entry, language mapped to c. Subclasses may override this to add keys
	 * before the generator receives the map.
	 */
	protected Map<String, String> getProperties(CGPXMemento cgpxMemento, String toolchainId, String deviceId)
	{
		Map<String, String> properties = new HashMap<String, String>();
		
		properties.put( "language", getProjectLanguage(cgpxMemento) );

		return properties;
	}

	private boolean isPlatformSupport(CGPXMemento memento)
	{
		return PlatformUtility.supportPlatform(memento.getChipId());
	}

	private boolean isToolchainSupport(CGPXMemento memento)
	{
		// This is a prefix match, so any compiler id that begins with the subclass id, whatever
		// follows, counts as this toolchain.
		if( memento.getCompilerId().startsWith(getToolchainId())) {
			return true;
		}
		return false;
	}

	private static String getProjectLanguage(CGPXMemento cgpxMemento)
	{
		return "c";
	}

	protected abstract String getToolchainId();
}
