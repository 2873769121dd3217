/*
 * Factory that maps a project item's type string to the matching Node subclass. The returned node
 * is bare: it gets its parent, item and children only when the caller runs init on it. Node.init
 * and refreshSubItems do this for each visible sub item.
 */
package com.velrator.cg.resource;

import com.velrator.cg.interop.projectitem.ComProjectItem;

/**
 * @see ComProjectItem#getItemType()
 */
public class ProjectNodeCreator
{
	private ProjectNodeCreator()
	{
		
	}

	public static Node createProjectNode(ComProjectItem item)
	{
		// The item must be non-null and report a non-null type, or a NullPointerException is
		// thrown.
		String type = item.getItemType();
		
		// Types are compared ignoring case against the constants in Node, so "modules" also yields
		// a ModulesNode; the first matching branch wins.
		if(type.equalsIgnoreCase(Node.ITEMTYPE_MODULES))
		{
			return new ModulesNode();
		}
		else if(type.equalsIgnoreCase(Node.ITEMTYPE_COMMONFILE))
		{
			return new CommonFileNode();
		}
		else if(type.equalsIgnoreCase(Node.ITEMTYPE_COMMONFILECHANNEL))
		{
			return new CommonFileChannelNode();
		}
		else if(type.equalsIgnoreCase(Node.ITEMTYPE_COMMONFILEFUNCTION))
		{
			return new CommonFileFunctionNode();
		}
		else if(type.equalsIgnoreCase(Node.ITEMTYPE_COMMONFILES))
		{
			return new CommonFilesNode();
		}
		else if(type.equalsIgnoreCase(Node.ITEMTYPE_COMMONFILEUNIT))
		{
			return new CommonFileUnitNode();
		}
		else if(type.equalsIgnoreCase(Node.ITEMTYP_MODULE))
		{
			return new ModuleNode();
		}
		else if(type.equalsIgnoreCase(Node.ITEMTYPE_MODULECHANNEL))
		{
			return new ModuleChannelNode();
		}
		else if(type.equalsIgnoreCase(Node.ITEMTYPE_MODULEFILE))
		{
			return new ModuleFileNode();
		}
		else if(type.equalsIgnoreCase(Node.ITEMTYPE_MODULEFILECHANNEL))
		{
			return new ModuleFileChannelNode();
		}
		else if(type.equalsIgnoreCase(Node.ITEMTYPE_MODULEFILEFUNCTION))
		{
			return new ModuleFileFunctionNode();
		}
		else if(type.equalsIgnoreCase(Node.ITEMTYPE_MODULEFILES))
		{
			return new ModuleFilesNode();
		}
		else if(type.equalsIgnoreCase(Node.ITEMTYPE_MODULEFILEUNIT))
		{
			return new ModuleFileUnitNode();
		}
		else if(type.equalsIgnoreCase(Node.ITEMTYPE_MODULESFILES))
		{
			return new ModulesFilesNode();
		}
		else if(type.equalsIgnoreCase(Node.ITEMTYPE_MODULEUNIT))
		{
			return new ModuleUnitNode();
		}
		else if(type.equalsIgnoreCase(Node.ITEMTYPE_PINVIEW))
		{
			return new PinViewNode();
		}
		else if(type.equalsIgnoreCase(Node.ITEMTYPE_PINLIST))
		{
			return new PinListNode();
		}
		else if(type.equalsIgnoreCase(Node.ITEMTYPE_PINTOP))
		{
			return new PinTopNode();
		}
		else if(type.equalsIgnoreCase(Node.ITEMTYPE_UNKNOWN))
		{
			// Both the explicit Unknown type and any unmatched type, such as a misspelled one,
			// fall back to UnknownNode, so this method never returns null.
			return new UnknownNode();
		}
		else 
		{
			return new UnknownNode();
		}
	}
}
