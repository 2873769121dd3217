/*
 * Gives the header C code the same ChannelInUse tag as the PCLBUZ body code, so both generated
 * files see the same channel choice. generateTags first adds the inherited tags and then calls
 * generatePCLBUZTag. That method walks the allocatables once looking for channel 0 in use and once
 * for channel 1, and records FALSE, TRUE0 or TRUE1. The work runs inside a ServiceWriter callback
 * typed to IPIORService.
 */
package com.velrator.cg.components.cgc.pclbuz;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.allocatable.IAllocatableInuseCalculator;
import com.velrator.cg.components.codegenerator.code.CGP3ConfigurationCHeadCode;
import com.velrator.cg.components.codegenerator.component.Configuration;
import com.velrator.cg.core.content.Globals;
import com.velrator.cg.core.parser.tagstrategy.TagDictionary;
import com.velrator.cg.core.parser.template.Template;
import com.velrator.cg.core.service.pior.IPIORService;
import com.velrator.cg.core.utility.ServiceWriter;

public class PCLBUZConfigurationCHeadCode extends CGP3ConfigurationCHeadCode {
	/**
	 * Holds the configuration also given to super, and its allocatables are read during the tag
	 * scan.
	 */
	Configuration configurat;

    public PCLBUZConfigurationCHeadCode(Configuration configuration) {
        super(configuration);
        configurat = configuration;
    }

    @Override
	protected void generateTags(Template codeTemplate, Globals globals) {
    	// Runs after the base tags so the ChannelInUse entry is added beside them in the
    	// template's top tag dictionary.
    	super.generateTags(codeTemplate, globals);

		TagDictionary topTag = codeTemplate.getSymbolTable().getTopTag();
		generatePCLBUZTag(topTag);
    }

    public void generatePCLBUZTag(final TagDictionary topTag) {
        ServiceWriter<IPIORService> getPior = new ServiceWriter<IPIORService>(IPIORService.class) {
            @Override
            protected void operation(IPIORService service) {
            	String key = "ChannelInUse";
                IAllocatableInuseCalculator inuseCalculator;
                String channel;
                // Shared by both loops, so it always holds the result of the last allocatable that
                // was checked.
                Boolean inUse = false;
                String inUseString = "FALSE";

                // when channel 0 is in use
                for(Allocatable aa : configurat.getAllocatables()) {
                	// Allocatables without an in-use calculator adapter are left out of the scan.
                	if (aa.getAdapter(IAllocatableInuseCalculator.class) == null) {
                		continue;
                	}
                	inuseCalculator = aa.getAdapter(IAllocatableInuseCalculator.class);
                	// Compares the level-0 channel with equals, so getChannel must not return null
                	// here.
                	channel = aa.getChannel(ChannelLevel.LEVEL0);
                	if (inuseCalculator != null) {
                		inUse = inuseCalculator.calculate();
                	}
                	// A channel 0 allocatable that is in use gives TRUE0 and stops the first loop
                	// early.
                	if (channel.equals("0") && Boolean.TRUE.equals(inUse)) {
                		inUseString = "TRUE0";
                		break;
                	}
                }

                // when channel 1 is in use
                for(Allocatable aa : configurat.getAllocatables()) {
                	if (aa.getAdapter(IAllocatableInuseCalculator.class) == null) {
                		continue;
                	}
                	inuseCalculator = aa.getAdapter(IAllocatableInuseCalculator.class);
                	channel = aa.getChannel(ChannelLevel.LEVEL0);
                	if (inuseCalculator != null) {
                		inUse = inuseCalculator.calculate();
                	}
                	// The second loop always runs, so TRUE1 replaces TRUE0 when channel 1 is also
                	// in use. If channel 1 is in use but channel 0 is not, the result is TRUE1,
                	// and if neither is in use it stays FALSE.
                	if (channel.equals("1") && Boolean.TRUE.equals(inUse)) {
                		inUseString = "TRUE1";
                		break;
                	}
                }
                // One tag per template, written after both loops.
                topTag.addTag(key, inUseString);
            }
        };

        // Starts the writer whose operation callback performs the scans and adds the tag.
        getPior.run();
    }
}
