/*
 * Adds tags for the main function and for R_MAIN_UserInit to the template's top-level symbol
 * table, each only when its function tag reports itself effective. Both tags use the function name
 * as key and value and carry a mapping key under Common/r_cg_main_c.
 */
package com.velrator.cg.devices.rl78.internal.generator;

import com.velrator.cg.components.codegenerator.code.CGP4GeneralCBodyCode;
import com.velrator.cg.components.codegenerator.code.CGP4GeneralFunctionTag;
import com.velrator.cg.core.content.Globals;
import com.velrator.cg.core.parser.tagstrategy.TagDictionary;
import com.velrator.cg.core.parser.template.Template;
import com.velrator.cg.core.service.project.ICGProject;

public class CGP4GeneralMainCBodyCode extends CGP4GeneralCBodyCode {
	public CGP4GeneralMainCBodyCode(ICGProject project) {
		super(project);
	}
	
	@Override
	protected void generateTags(Template codeTemplate, Globals globals) {
		super.generateTags(codeTemplate, globals);
		final TagDictionary topTag  = codeTemplate.getSymbolTable().getTopTag();
		// The main tag is built with true and the user-init tag with false; the flag goes to
		// CGP4GeneralFunctionTag unchanged.
		final CGP4GeneralFunctionTag mainFunctionTag = new CGP4GeneralFunctionTag(getProject(), true);
		mainFunctionTag.setId("mainFunction");
		mainFunctionTag.setKey("main");
		mainFunctionTag.setValue("main");
		mainFunctionTag.setMappingKey("Common/r_cg_main_c/R_CG_Main");
		// When getEffective is false the tag is left out entirely, so the template sees no main
		// entry.
		if (mainFunctionTag.getEffective()){
			topTag.addTag(mainFunctionTag.getKey(), mainFunctionTag.getValue());
		}
		
		final CGP4GeneralFunctionTag mainUserinitFunctionTag = new CGP4GeneralFunctionTag(getProject(), false);
		mainUserinitFunctionTag.setId("R_MAIN_UserInitFunction");
		mainUserinitFunctionTag.setKey("R_MAIN_UserInit");
		mainUserinitFunctionTag.setValue("R_MAIN_UserInit");
		mainUserinitFunctionTag.setMappingKey("Common/r_cg_main_c/R_CG_MAIN_UserInit");
		if (mainUserinitFunctionTag.getEffective()){
			topTag.addTag(mainUserinitFunctionTag.getKey(), mainUserinitFunctionTag.getValue());
		}
	}
}
