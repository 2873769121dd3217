/*
 * The inverse of CGPModeCondition: it is effective only while the project reached through the tag
 * binding's peers has no CGP memento. initialize must set tagBinding before attachTo, because
 * attachTo calls calculateEffective, which dereferences it.
 */
package com.velrator.cg.components.codegenerator.binding;

import com.velrator.cg.components.codegenerator.tag.IFunctionTagBinding;
import com.velrator.cg.core.service.project.CGPMemento;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.service.project.IProjectService;
import com.velrator.cg.core.utility.ServiceReader;

/**
 * Condition which is effective when the project has no CGP memento.
 */
public class CGPXModeCondition extends AbstractCondition
{

	private IFunctionTagBinding tagBinding;
	
	public void initialize(IFunctionTagBinding tagBinding) 
	{
		this.tagBinding=tagBinding;
	}
	
	@Override
	public boolean calculateEffective()
	{
		// For a top-level condition, an allocatable that is not in use or is disabled yields false
		// before the project is consulted.
		if (getParent() == null) {
			if (!getAllocatalbe().getInuse()) {
				return false;
			}
			if (!getAllocatalbe().getEnable()) {
				return false;
			}
		}
		ICGProject cgProject = this.tagBinding.getPeers().getAllocatalbe().getProject();
		
		CGPMemento cgpMemento = getCGPMemento(cgProject);
		
		// A null memento means true here; any memento returned makes the condition false.
		if(cgpMemento==null)
			{
			return true;
			}
		return false;
	}
	
	/**
	 * 获取CGP文件
	 * @param project
	 */
	private CGPMemento getCGPMemento(final ICGProject project) {
		// The anonymous reader supplies the call to run against the IProjectService.
		ServiceReader<IProjectService, CGPMemento> getCGMemento = new ServiceReader<IProjectService, CGPMemento>(IProjectService.class) {
			protected CGPMemento operation(IProjectService service) {
				return service.getCGPMemento(project);
			}
		};
		return getCGMemento.run();
	}
	
}
