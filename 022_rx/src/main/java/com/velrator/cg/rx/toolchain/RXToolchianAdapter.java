/*
 * Picks the toolchain implementation for a project by prefix-matching the base id of the active
 * configuration's toolchain. isSupport and createToolchain test the same three prefixes in the
 * same order, so a supported project always yields a toolchain object.
 */
package com.velrator.cg.rx.toolchain;

import com.velrator.cg.toolchain.AbstractToolchain;
import com.velrator.cg.toolchain.IToolchainAdapter;

import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.core.resources.IProject;

public class RXToolchianAdapter implements IToolchainAdapter {
public static final String PLUGIN_ID = "com.velrator.cg.rx";
	
	@Override
	public boolean isSupport(IProject project) {
		IConfiguration activeConfiguration = AbstractToolchain.getActiveConfiguration(project);
		if (activeConfiguration == null)
			return false;
		// Prefix tests run in order CCRX, GNU, then IARRXToolchain; the first match wins, so an id
		// matching two prefixes takes the earlier one.
		String toolchainId = activeConfiguration.getToolChain().getBaseId();
		if (toolchainId.startsWith(CCRXToolchain.VELRATOR_CCRX))
			return true;
		if (toolchainId.startsWith(GCCRXToolchain.GNU_RX))
			return true;
		if(toolchainId.startsWith(IARRXToolchain.IAR_RX))
			return true;
		return false;
	}
	
	@Override
    public AbstractToolchain createToolchain(IProject project) {
        IConfiguration activeConfiguration = AbstractToolchain.getActiveConfiguration(project);
        // Without an active configuration, or with an id under none of the prefixes, null is
        // returned and no toolchain is made.
        if (activeConfiguration == null)
            return null;
        String toolchainId = activeConfiguration.getToolChain().getBaseId();
            if (toolchainId.startsWith(CCRXToolchain.VELRATOR_CCRX))
                return new CCRXToolchain(project);
            if (toolchainId.startsWith(GCCRXToolchain.GNU_RX))
                return new GCCRXToolchain(project);
            if(toolchainId.startsWith(IARRXToolchain.IAR_RX))
            	return new IARRXToolchain(project);
        
        return null;
    }

}
