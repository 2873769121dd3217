/*
 * Generates a named module's body from its sub-actions, with the module's arguments visible as
 * local tags. setArguments binds argument values to the declared ids in mModuleTags, and
 * generateCode runs the body only when the module is enabled. generateCodeWithoutCheckName swaps
 * mModuleTags in as the symbol table's local tag for the run, restores the previous local tag
 * afterwards and clears mModuleTags, so arguments must be set again before each generation.
 * getSubModule finds a directly nested module by name and caches it.
 */
package com.velrator.cg.core.parser.action;

import com.velrator.cg.core.parser.tagstrategy.TagDictionary;
import com.velrator.cg.core.parser.tagstrategy.TagStrategy;
import com.velrator.cg.core.parser.template.Template;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ModuleAction extends AbstractAction
{
	private List<String>			mids;
	private List<AbstractAction>	mSubActions;
	private String					mModuleName;
	
	//A cache of submodule
	private Map<String, ModuleAction> mSubModules;

	private TagDictionary			mModuleTags;

	/*! This tag is for customization to generate code never absent */
	private final String			mAlwaysaction	= "alwaysaction";

	public ModuleAction(Template template, String moduleName, List<String> ids, List<AbstractAction> subActions)
	{
		super(template);
		mModuleName = moduleName;
		mids = ids;
		mSubActions = subActions;
		mSubModules = new HashMap<String, ModuleAction>();
		mModuleTags = new TagDictionary(moduleName);
	}

	public TagDictionary getTag()
	{
		return mModuleTags;
	}

	/**
	 * Returns the module name.
	 */
	public String getModuleName()
	{
		return mModuleName;
	}

	/**
	 * Pairs ids and arguments by position; when the lists differ in length the extras are ignored,
	 * and a null list binds nothing.
	 */
	public void setArguments(List<String> arguments)
	{
		if (arguments == null || mids == null)
		{
			return;
		}
		Iterator<String> id = mids.iterator();
		Iterator<String> arg = arguments.iterator();
		while (id.hasNext() && arg.hasNext())
		{
			mModuleTags.addTag(id.next(), arg.next());
		}
		return;
	}

	@Override
	public void generateCode(StringBuilder resultBuffer)
	{
		TagStrategy symTbl = template.getSymbolTable();
		// Runs only if the module's own tags hold an "alwaysaction" value or the symbol table has
		// a tag named after the module.
		if (mModuleTags.containsTagValue(mAlwaysaction) || symTbl.containsTag(mModuleName))
		{

			generateCodeWithoutCheckName(resultBuffer);

		}
		return;
	}

	/**
	 * generate code. don't check actionstatemachine's active action list(especially for
	 * <#action(modulename,arg1,arg2)>)
	 * @param resultBuffer
	 */
	public void generateCodeWithoutCheckName(StringBuilder resultBuffer)
	{
		TagStrategy symTbl = template.getSymbolTable();
		TagDictionary oldTags = symTbl.getLocalTag();
		
		symTbl.setLocalTag(mModuleTags);
		template.executeActions(mSubActions, resultBuffer);
		// Post-processing applies only when the in-use tag has a RawDataAPIStyle value and a
		// filename containing ".c".
		if (symTbl.getInuseTag().containsTagValue("RawDataAPIStyle")
				&& symTbl.getInuseTag().containsTagValue("filename")
				&& symTbl.getInuseTag().getTagValue("filename").contains(".c"))
		{
			resultBuffer = HandleRawDataAction.generateCode(resultBuffer);
		}
		// Restoring before clearing returns the caller's scope, and clearing drops the arguments
		// so they do not carry into the next run.
		symTbl.setLocalTag(oldTags);
		mModuleTags.clear();
	}

	public ModuleAction getSubModule(String moduleName)
	{
		if ( mSubModules.containsKey( moduleName ) )
		{
			return mSubModules.get( moduleName );
		}
		
		ModuleAction module = null;
		// Only direct children are searched; the first name match is cached, while a miss returns
		// null and is not cached.
		for ( AbstractAction action: mSubActions )
		{
			if ( action instanceof ModuleAction )
			{
				module = (ModuleAction)action;
				if ( module.mModuleName.equals( moduleName ) )
				{
					//build the cache
					mSubModules.put( moduleName, module );
					return module;
				}
			}
		}
		return null;
		
	}
}
