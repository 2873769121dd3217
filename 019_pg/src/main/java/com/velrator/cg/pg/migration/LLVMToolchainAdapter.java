/*
 * Ties the toolchain adapter flow to the LLVM toolchain. Projects whose compiler id starts with
 * the id below are recognised, and their new cgpx content is built by an LLVMMementoGenerator
 * created afresh on each call.
 */
package com.velrator.cg.pg.migration;

import com.velrator.cg.core.service.pg.AbstractMementoGenerator;
import com.velrator.cg.core.service.pg.LLVMMementoGenerator;
import com.velrator.cg.core.service.project.CGPXMemento;

import org.eclipse.core.resources.IProject;

public class LLVMToolchainAdapter extends AbstractToolchainAdapter
{
	private final static String JAVACG_LLVM_TOOLCHAIN_ID = "com.velrator.cg.toolchain.llvm"; //$NON-NLS-1$

	public LLVMToolchainAdapter(IProject project, String desDevice, CGPXMemento cgpxMemento)
	{
		super(project, desDevice, cgpxMemento);
	}

	@Override
	protected String getToolchainId()
	{
		return JAVACG_LLVM_TOOLCHAIN_ID;
	}

	@Override
	protected AbstractMementoGenerator getMementoGenerator()
	{
		return new LLVMMementoGenerator();
	}
}
