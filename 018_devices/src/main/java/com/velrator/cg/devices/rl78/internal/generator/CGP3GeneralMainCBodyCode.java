/*
 * Adds the main and R_MAIN_UserInit function names to the main C body template's top tag
 * dictionary, after the base class has generated its tags. Each name is added only when its
 * function tag reports effective.
 */
package com.velrator.cg.devices.rl78.internal.generator;

import com.velrator.cg.components.codegenerator.code.CGP3GeneralCBodyCode;
import com.velrator.cg.components.codegenerator.code.CGP3GeneralFunctionTag;
import com.velrator.cg.core.content.Globals;
import com.velrator.cg.core.parser.tagstrategy.TagDictionary;
import com.velrator.cg.core.parser.template.Template;
import com.velrator.cg.core.service.project.ICGProject;

public class CGP3GeneralMainCBodyCode extends CGP3GeneralCBodyCode
{
    public CGP3GeneralMainCBodyCode(ICGProject project)
    {
        super(project);
    }

    @Override
    protected void generateTags(final Template codeTemplate, final Globals globals)
    {
        super.generateTags(codeTemplate, globals);

        // Add tags for function tags
        final TagDictionary topTag = codeTemplate.getSymbolTable().getTopTag();
        CGP3GeneralFunctionTag mainFunctionTag = null;
        // Main is the only tag here built with true as the second constructor argument; the
        // user-init tag below uses false. Id, key, value and mapping key are all set before
        // getEffective is queried.
        mainFunctionTag = new CGP3GeneralFunctionTag(getProject(), true);
        mainFunctionTag.setId("mainFunction");
        mainFunctionTag.setKey("main");
        mainFunctionTag.setValue("main");
        mainFunctionTag.setMappingKey("Common/r_main.c/main");
        if (mainFunctionTag.getEffective())
        {
            topTag.addTag(mainFunctionTag.getKey(), mainFunctionTag.getValue());
        }

        CGP3GeneralFunctionTag mainUserinitFunctionTag = null;
        mainUserinitFunctionTag = new CGP3GeneralFunctionTag(getProject(), false);
        mainUserinitFunctionTag.setId("R_MAIN_UserInitFunction");
        mainUserinitFunctionTag.setKey("R_MAIN_UserInit");
        mainUserinitFunctionTag.setValue("R_MAIN_UserInit");
        mainUserinitFunctionTag.setMappingKey("Common/r_main.c/R_MAIN_UserInit");
        // When the tag is not effective, this method adds no R_MAIN_UserInit tag.
        if (mainUserinitFunctionTag.getEffective())
        {
            topTag.addTag(mainUserinitFunctionTag.getKey(), mainUserinitFunctionTag.getValue());
        }
    }
}
