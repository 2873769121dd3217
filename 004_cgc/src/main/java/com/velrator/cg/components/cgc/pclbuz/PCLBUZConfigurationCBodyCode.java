/*
 * Extends the body C code with a ChannelInUse tag that tells the template which channel of the
 * configuration is in use. After the inherited tags are generated, generatePCLBUZTag scans the
 * configuration's allocatables twice, first for channel 0 and then for channel 1. It stores FALSE,
 * TRUE0 or TRUE1 in the template's top tag dictionary. The scan runs inside a ServiceWriter
 * callback typed to IPIORService.
 */
package com.velrator.cg.components.cgc.pclbuz;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.allocatable.IAllocatableInuseCalculator;
import com.velrator.cg.components.codegenerator.code.CGP3ConfigurationCBodyCode;
import com.velrator.cg.components.codegenerator.component.Configuration;
import com.velrator.cg.core.content.Globals;
import com.velrator.cg.core.parser.tagstrategy.TagDictionary;
import com.velrator.cg.core.parser.template.Template;
import com.velrator.cg.core.service.pior.IPIORService;
import com.velrator.cg.core.utility.ServiceWriter;

public class PCLBUZConfigurationCBodyCode extends CGP3ConfigurationCBodyCode {
	/**
	 * The same configuration passed to super, kept here so the tag scan can iterate over its
	 * allocatables.
	 */
	Configuration configurat;

    public PCLBUZConfigurationCBodyCode(Configuration configuration) {
        super(configuration);
        configurat = configuration;
    }
    
    @Override
	protected void generateTags(Template codeTemplate, Globals globals) {
    	// The inherited tags are added first. ChannelInUse then goes into the top tag dictionary
    	// of the same template's symbol table.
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
                // inUse is declared outside both loops, so each allocatable's result replaces the
                // previous one.
                Boolean inUse = false;
                String inUseString = "FALSE";

                // when channel 0 is in use
                for(Allocatable aa : configurat.getAllocatables()) {
                	// Skips allocatables that do not adapt to an in-use calculator.
                	if (aa.getAdapter(IAllocatableInuseCalculator.class) == null) {
                		continue;
                	}
                	inuseCalculator = aa.getAdapter(IAllocatableInuseCalculator.class);
                	// Only the level-0 channel is compared, and equals is called on it, so it must
                	// not be null.
                	channel = aa.getChannel(ChannelLevel.LEVEL0);
                	if (inuseCalculator != null) {
                		inUse = inuseCalculator.calculate();
                	}
                	// The first allocatable on channel 0 that reports itself in use sets TRUE0 and
                	// ends this scan.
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
                		inUse  = inuseCalculator.calculate();
                	}
                	// This scan runs even after TRUE0 has been set, so when both channels are in
                	// use the result is TRUE1. With channel 0 in use and channel 1 idle the result
                	// is TRUE0, and with neither in use it is FALSE.
                	if (channel.equals("1") && Boolean.TRUE.equals(inUse)) {
                		inUseString = "TRUE1";
                		break;
                	}
                }
                // The tag is written once, after both scans have finished.
                topTag.addTag(key, inUseString);
            }
        };

        // The scans and addTag are inside operation, and run() is the only call made on the writer
        // here.
        getPior.run();
    }
}
