/*
 * Ties the toolchain adapter flow to the CCRL toolchain. Projects whose compiler id starts with
 * the id below are recognised, and their new cgpx content is built by a CCRLMementoGenerator
 * created afresh on each call.
 */
package com.velrator.cg.pg.migration;

import com.velrator.cg.core.service.pg.AbstractMementoGenerator;
import com.velrator.cg.core.service.pg.CCRLMementoGenerator;
import com.velrator.cg.core.service.project.CGPXMemento;

import org.eclipse.core.resources.IProject;

public class CCRLToolchainAdapter extends AbstractToolchainAdapter
{
	private final static String JAVACG_CCRL_TOOLCHAIN_ID = "com.velrator.cg.toolchain.ccrl"; //$NON-NLS-1$

	public CCRLToolchainAdapter(IProject project, String desDevice, CGPXMemento cgpxMemento)
	{
		super(project, desDevice, cgpxMemento);
	}

	@Override
	protected String getToolchainId()
	{
		return JAVACG_CCRL_TOOLCHAIN_ID;
	}

	@Override
	protected AbstractMementoGenerator getMementoGenerator()
	{
		return new CCRLMementoGenerator();
	}	
}
