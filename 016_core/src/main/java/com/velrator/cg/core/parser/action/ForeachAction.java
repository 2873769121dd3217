/*
 * Repeats its sub actions once per entry of the symbol table's sub tags. Each pass binds the
 * element name in the local tag to that entry's dictionary and makes it the in-use dictionary
 * before running the sub actions, in the iteration order of the returned map.
 */
package com.velrator.cg.core.parser.action;

import com.velrator.cg.core.parser.expression.ValueExpression;
import com.velrator.cg.core.parser.tagstrategy.TagDictionary;
import com.velrator.cg.core.parser.tagstrategy.TagStrategy;
import com.velrator.cg.core.parser.template.Template;

import java.util.List;
import java.util.Map;

public class ForeachAction extends AbstractAction {
	private List<AbstractAction> subActions;
	private String element;
	private ValueExpression array;

	public ForeachAction(Template template, String element, ValueExpression array, List<AbstractAction> subActions) {
		super(template);
		this.element = element;
		this.array = array;
		this.subActions = subActions;
	}

	@Override
	public void generateCode(StringBuilder resultBuffer) {
		TagStrategy symTbl = template.getSymbolTable();
		TagDictionary oldInuse = symTbl.getInuseTag();
		TagDictionary localTag = symTbl.getLocalTag();
		for(Map.Entry<String, TagDictionary> pair : symTbl.getSubTag().entrySet())
		{
			localTag.addTagDic(element, pair.getValue());
			symTbl.setInuseTag(pair.getValue());
			template.executeActions(subActions, resultBuffer);
		}
		// Puts back the in-use dictionary from before the loop, so actions after it see the same
		// dictionary as before.
		symTbl.setInuseTag(oldInuse);
	}
}
