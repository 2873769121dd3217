/*
 * Applies build-tool settings after code content is generated, in response to an OSGi event. It
 * reads the auto-generate flag, project and globals from the event, and finds the project's CDT
 * default build configuration. It then passes these to the CCRL or LLVM adapter, chosen by the
 * project's toolchain id, which first updates the toolchain settings and then excludes files.
 */
package com.velrator.cg.pg.updatesetting;

import com.velrator.cg.core.content.Globals;
import com.velrator.cg.core.content.event.SynPostContentGeneratedEvent;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.pg.PGUtility;

import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.IProject;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

/**
 * Subscribed to the single post-content-generated topic; immediate = false lets the runtime create
 * it lazily.
 */
@Component(immediate = false, property = "event.topics:String=com/velrator/cg/syn/PostContentGenerated")
public class SynContentGeneratedHandler implements EventHandler {

    public SynContentGeneratedHandler(){
        super();
    }
    
    @Override
    public void handleEvent(Event event) {
        // The cast requires events on this topic to be SynPostContentGeneratedEvent instances;
        // anything else throws ClassCastException.
        SynPostContentGeneratedEvent synEvent = (SynPostContentGeneratedEvent)event;
        boolean bAutoGenerate = synEvent.getGenerationSetting().getAutoGenerate();
        ICGProject cgProject = synEvent.getProject();
        String sToolChainId = PGUtility.getToolChainId(cgProject);
        Globals gGlobals = synEvent.getGlobals();


        IConfiguration iCfg  = getActiveIConfiguration(cgProject);
        IProject project  = PGUtility.getIProject(cgProject);
        // Any other toolchain id leaves the project untouched. Only the CCRL adapter also receives
        // the auto-generate flag and the CG project.
        if( "com.velrator.cg.toolchain.ccrl".equals(sToolChainId)){
        	CCRLUpdateToolChainAdapter.updateToolchianSetting(iCfg, gGlobals, project, cgProject,bAutoGenerate );
        	CCRLUpdateToolChainAdapter.excluedFiles(project);
        } else if( "com.velrator.cg.toolchain.llvm".equals(sToolChainId)){
        	LLVMUpdateToolChainAdapter.updateToolchianSetting(iCfg, gGlobals, project);
        	LLVMUpdateToolChainAdapter.excluedFiles(project);
        }
        
    }

    /**
     * Returns null when the project has no managed build info, and that null reaches the adapters
     * unchanged.
     */
    private static IConfiguration getActiveIConfiguration(ICGProject cgProject){
        IConfiguration iCfg = null;
        IManagedBuildInfo buildInfo = getManagedBuildInfo(cgProject);
        if(buildInfo != null){
            iCfg = buildInfo.getDefaultConfiguration();
        }
        return iCfg;
    }

    private static IManagedBuildInfo getManagedBuildInfo(ICGProject cgProject){
        IProject project = PGUtility.getIProject(cgProject);
        return ManagedBuildManager.getBuildInfo(project);
    }
    
}
