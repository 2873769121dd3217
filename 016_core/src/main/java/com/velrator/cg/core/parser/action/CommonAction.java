/*
 * Writes project-wide boilerplate chosen by param: a call line per name in the project tag list
 * "init", or an include line per header in the list "include".
 */
package com.velrator.cg.core.parser.action;

import com.velrator.cg.core.parser.tagstrategy.TagDictionary;
import com.velrator.cg.core.parser.template.Template;

import java.util.List;

public class CommonAction extends AbstractAction {
	private String param;

	public CommonAction(Template template, String param) {
		super(template);
		this.param = param;
	}

	@Override
	public void generateCode(StringBuilder resultBuffer) {
		TagDictionary projectTag = template.getSymbolTable().getProjectTag();
		// Any other param, or a list missing from the project tag, writes nothing.
		if ("init".equals(param)) {
			List<String> inits = projectTag.getTagList("init");
			if (inits != null) {
				for (String func : inits) {
					resultBuffer.append("    ");
					resultBuffer.append(func);
					resultBuffer.append("();\r\n");
				}
			}
		} else if ("include".equals(param)) {
			List<String> includeTag = projectTag.getTagList("include");
			if (includeTag != null) {
				for (String header : includeTag) {
					resultBuffer.append("#include \"");
					resultBuffer.append(header);
					resultBuffer.append("\"\r\n");
				}
			}
		}
	}

}
