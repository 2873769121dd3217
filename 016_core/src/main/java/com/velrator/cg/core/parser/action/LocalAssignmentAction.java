package com.velrator.cg.core.parser.action;

import com.velrator.cg.core.parser.expression.ValueExpression;
import com.velrator.cg.core.parser.tagstrategy.TagDictionary;
import com.velrator.cg.core.parser.template.Template;

/**
 *<b>LocalAssignmentAction is used to assign a value to a local variable.</b>
 *<ul>
 *  
 * <li> The format of the LocalAssignmentAction is that:
 *          <pre>
 * <#local XXX="YYY">	or	<#local XXX=YYY>	
 *          </pre>
 *          
 * <li> The AbstractAssignmentAction's child class can store the syntax:
 *          <pre>
 * RegorList | RegandList | RegList | Integer | Identifier | StringLiteral
 *          </pre>
 *          
 *  <li> These property of AbstractAssignmentAction can be encapsulated as:
 *          <pre>
 * <b> private String identifier;                       //stores the name of the local variable. </b>
 * <b> private ValueExpression value;					// the value of local variable.</b>
 * <b> private List<IdExpression> operandList;          // the <RegorList> | <RegandList> syntax.</b>
 *          </pre>
 *  
 * </ul>
 */
public class LocalAssignmentAction extends AbstractAssignmentAction
{
	/**
	 * <p>This constructor is suited for syntax such as: <pre>RegorList | RegandList</pre></p>
	 * 
	 * @param template is used to do the search.
	 * @param id is the local variable's name.
	 */
	public LocalAssignmentAction(Template template,
			String id)
	{
		super(template, id);
	}
	
	/**
	 * @param template is used to do the search.
	 * @param id is the local variable's name.
	 * @param v is the value assigned to the local variable.
	 */
	public LocalAssignmentAction(Template template,
			String id,
			ValueExpression v)
	{
		super(template, id, v);
	}
	
	/**
	 * Local assignments write into the symbol table's local tag dictionary rather than a module or
	 * global one.
	 */
	@Override
	protected TagDictionary getTag()
	{
		return template.getSymbolTable().getLocalTag();
	}
}
