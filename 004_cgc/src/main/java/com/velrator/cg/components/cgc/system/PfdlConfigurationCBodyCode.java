package com.velrator.cg.components.cgc.system;

import com.velrator.cg.components.codegenerator.code.AP3ConfigurationFileCalculator;
import com.velrator.cg.components.codegenerator.code.CGP3ConfigurationCBodyCode;
import com.velrator.cg.components.codegenerator.component.Configuration;
import com.velrator.cg.core.content.Globals;
import com.velrator.cg.core.parser.tagstrategy.TagDictionary;
import com.velrator.cg.core.parser.template.Template;

/**
 * The body code for the to be generated parameter file of a configuration
 * 
 * 
 */
public class PfdlConfigurationCBodyCode extends CGP3ConfigurationCBodyCode {
    /**
     * Create C body code with specified configuration
     * 
     * @param configuration
     *            the configuration context of the header
     */
    public PfdlConfigurationCBodyCode(Configuration configuration) {
        super(configuration);
    }
    

    /**
     * Generate other tags here.
     * 
     * @param codeTemplate
     *            Generate the tag of the template
     * @param globals
     *            global object
     */
    @Override
    protected void generateTags(Template codeTemplate, Globals globals) {
        // Base tags are added first, then pfdlFile is added to the top tag.
        super.generateTags(codeTemplate, globals);

        // Add tags about pfdl file
        TagDictionary topTag = codeTemplate.getSymbolTable().getTopTag();
        // The name must match the r_cg_pfdl.h file set up in G12G13G14SystemFileSource so the
        // include points at the generated header.
        topTag.addTag("pfdlFile",
                (new AP3ConfigurationFileCalculator(getConfiguration().getProject(), "r_cg_pfdl", "CGC/r_cg_pfdl.h")).getFileName());
    }

}
