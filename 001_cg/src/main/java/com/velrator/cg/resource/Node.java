package com.velrator.cg.resource;

import com.velrator.cg.CodeGeneratorPluginManager;
import com.velrator.cg.core.GUIManager;
import com.velrator.cg.core.ProjectManager;
import com.velrator.cg.gui.CGModulePanel;
import com.velrator.cg.interop.projectitem.ComProjectItem;
import com.velrator.cg.project.CGProject;
import com.velrator.cg.project.CGProjectUpdateArgs;
import com.velrator.cg.property.CodeGeneratorNodePropertySource;
import com.velrator.cg.property.PropertyContainer;
import com.velrator.cg.resource.nodeaction.ShowPropertyNodeAction;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.jface.action.GroupMarker;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.action.StatusLineContributionItem;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.internal.WorkbenchWindow;
import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertySource;

/**
 * The Class Node.
 */
public class Node implements INode, ISubNodesProvider, IContentMenuProvider, IAdaptable
{
	

	/** The Constant ITEMTYPE_MODULES. */
	// the following are statics constant field belong to the Node Class
	public static final String ITEMTYPE_MODULES = "Modules";
	
	/** The Constant ITEMTYPE_UNKNOWN. */
	public static final String ITEMTYPE_UNKNOWN = "Unknown";
	
	/** The Constant ITEMTYP_MODULE. */
	public static final String ITEMTYP_MODULE = "Module";
	
	/** The Constant ITEMTYPE_MODULEUNIT. */
	public static final String ITEMTYPE_MODULEUNIT = "ModuleUnit";
	
	/** The Constant ITEMTYPE_MODULECHANNEL. */
	public static final String ITEMTYPE_MODULECHANNEL = "ModuleChannel";

	/** The Constant ITEMTYPE_MODULESFILES. */
	public static final String ITEMTYPE_MODULESFILES = "ModulesFiles";
	
	/** The Constant ITEMTYPE_MODULEFILES. */
	public static final String ITEMTYPE_MODULEFILES = "ModuleFiles";
	
	/** The Constant ITEMTYPE_MODULEFILE. */
	public static final String ITEMTYPE_MODULEFILE = "ModuleFile";
	
	/** The Constant ITEMTYPE_MODULEFILEUNIT. */
	public static final String ITEMTYPE_MODULEFILEUNIT = "ModuleFileUnit";
	
	/** The Constant ITEMTYPE_MODULEFILECHANNEL. */
	public static final String ITEMTYPE_MODULEFILECHANNEL = "ModuleFileChannel";
	
	/** The Constant ITEMTYPE_MODULEFILEFUNCTION. */
	public static final String ITEMTYPE_MODULEFILEFUNCTION = "ModuleFileFunction";

	/** The Constant ITEMTYPE_COMMONFILES. */
	public static final String ITEMTYPE_COMMONFILES = "CommonFiles";
	
	/** The Constant ITEMTYPE_COMMONFILE. */
	public static final String ITEMTYPE_COMMONFILE = "CommonFile";
	
	/** The Constant ITEMTYPE_COMMONFILEUNIT. */
	public static final String ITEMTYPE_COMMONFILEUNIT = "CommonFileUnit";
	
	/** The Constant ITEMTYPE_COMMONFILECHANNEL. */
	public static final String ITEMTYPE_COMMONFILECHANNEL = "CommonFileChannel";
	
	/** The Constant ITEMTYPE_COMMONFILEFUNCTION. */
	public static final String ITEMTYPE_COMMONFILEFUNCTION = "CommonFileFunction";

	/** The Constant ITEMTYPE_PINVIEW. */
	public static final String ITEMTYPE_PINVIEW = "PinView";
	
	/** The Constant ITEMTYPE_PINTOP. */
	public static final String ITEMTYPE_PINTOP = "DeviceTopView";
	
	/** The Constant ITEMTYPE_PINLIST. */
	public static final String ITEMTYPE_PINLIST = "DeviceListView";

	/** The Constant MARCOITEMINUSE_USED. */
	public static final String MARCOITEMINUSE_USED = "Used";
	
	/** The Constant MARCOITEMINUSE_UNUSED. */
	public static final String MARCOITEMINUSE_UNUSED = "Unused";

	/** The Constant ITEMERROR_NOERROR. */
	public static final String ITEMERROR_NOERROR = "NoError";
	
	/** The Constant ITEMERROR_INPUTERROR. */
	public static final String ITEMERROR_INPUTERROR = "InputError";
	
	/** The Constant ITEMERROR_PINVIEWCONFLICTION. */
	public static final String ITEMERROR_PINVIEWCONFLICTION = "PinViewConflictError";
	
	/** The Constant ITEMERROR_NEEDUPDATE. */
	public static final String ITEMERROR_NEEDUPDATE = "NeedUpdate";

	/** The Constant FUNCTIONITEMSTATUS_UNUSED. */
	public static final String FUNCTIONITEMSTATUS_UNUSED = "Unused";
	
	/** The Constant FUNCTIONITEMSTATUS_LOCKED. */
	public static final String FUNCTIONITEMSTATUS_LOCKED = "Locked";
	
	/** The Constant FUNCTIONITEMSTATUS_CHEDKED. */
	public static final String FUNCTIONITEMSTATUS_CHEDKED = "Checked";

	/** The Constant GENERATECODE_GROUP. */
	public static final String GENERATECODE_GROUP = "GenerateCodeGroup";
	
	/** The Constant RENAME_GROUP. */
	public static final String RENAME_GROUP = "RenameGroup";
	
	/** The Constant ADDITIONS_GROUP. */
	public static final String ADDITIONS_GROUP = "AdditionsGroup";
	
	/** The Constant PROPERTY_GROUP. */
	public static final String PROPERTY_GROUP = "PropertyGroup";

	/** The statelineitem. */
	// status line item shared by all Nodes, shows the full path of a node
	private static StatusLineContributionItem statelineitem = new StatusLineContributionItem("Path",-1);

	// the following are dynamic field belong to the instance of the class Node

	/** The parentnode. */
	// field belong to the parent node
	private Node parentnode = null;

	/** The item. */
	private ComProjectItem item;

	/** The sub nodes. */
	private List<Node> subNodes = new LinkedList<Node>();

	// the following field belong to the menu that the Node used
	/** The generate code group. */
	// Group Marked for Menu
	private GroupMarker generateCodeGroup = new GroupMarker(Node.GENERATECODE_GROUP);
	
	/** The rename group. */
	private GroupMarker renameGroup = new GroupMarker(Node.RENAME_GROUP);
	
	/** The additions group. */
	private GroupMarker additionsGroup = new GroupMarker(Node.ADDITIONS_GROUP);
	
	/** The property group. */
	private GroupMarker propertyGroup = new GroupMarker(Node.PROPERTY_GROUP);
	
	/** The images. */
	// Images used
	static	HashMap<String,Image> images;
	
	/** The imagescopy. */
	static  HashMap<Image,String> imagescopy;

	/** The showproperty. */
	// Actions for the menu
	ShowPropertyNodeAction showproperty;

	/** The descriptors. */
	IPropertyDescriptor[] descriptors;
	
	/** The containers. */
	PropertyContainer[] containers;
	
	/**
	 * Instantiates a new node.
	 */
	public Node()
	{

	}

	/**
	 * Runs once when the class loads, so the status line item is added to the workbench at most
	 * once, and only when the window is a WorkbenchWindow.
	 */
	static
	{
		// Add a area for show the node full path information in the StateLine
		WorkbenchWindow bench = null;
		// If no WorkbenchWindow is available at class load, the path area is never added, and
		// later updateStateLine calls only set text on an item that is not shown.
		IWorkbenchWindow window = GUIManager.getWorkbenchWindow();
		if(window instanceof WorkbenchWindow)
		{
			bench = (WorkbenchWindow) window;
			bench.getStatusLineManager().add(statelineitem);
		}
		
		// initial the images
		images = new HashMap<String, Image>();
		// Reverse map from image to its name, so getImageDescriptor() can rebuild a descriptor
		// from an Image this node returned.
		imagescopy = new HashMap<Image, String>();
	}

	/**
	 * Inits the.
	 *
	 * @param parent the parent
	 * @param item the item
	 */
	void init(Node parent,ComProjectItem item)
	{
		// Parent and item must be set before building sub nodes, because each sub node is given
		// this node as its parent.
		parentnode = parent;
		this.item = item;
		// initial it's sub nodes
		for (ComProjectItem subitem : this.item.getSubProjectItems())
		{
			// when the ComProjectItem is invisable, skip it
			if (! subitem.getVisible())
				continue;
			
			// The concrete subclass is picked from the item type, and init is called on it here
			// rather than in its constructor.
			Node subnode = ProjectNodeCreator.createProjectNode(subitem);
			subnode.init(this, subitem);
			subNodes.add(subnode);
		}

	}

	/**
	 * Deinit.
	 */
	void deinit()
	{
		// dispose the item, then deinit and remove the sub nodes
		this.item.dispose();
		
		// Sub nodes are torn down depth first, after this node's item has been disposed.
		for (Node subnode : subNodes)
		{
			subnode.deinit();
		}
		subNodes.clear();
		// Clearing the parent detaches this node, so getTopNode and getSourceProject on it no
		// longer reach the project root.
		this.parentnode = null;
	}

	/**
	 * Gets the full path text of the corresponding node.
	 *
	 * @return the full path text
	 */
	// used in the Status Area in Eclipse
	public String getFullPathText()
	{
		String text = this.getText();

		// Walks up to the root, prepending each ancestor, for example "Modules/ModuleA" when a
		// node "ModuleA" sits under "Modules".
		Node parentnode = this.parentnode;
		while (parentnode != null)
		{
			text = parentnode.getText() + "/" +text;
			parentnode = parentnode.parentnode;
		}

		// Throws NullPointerException when the top node is not a CodeGeneratorNode, because
		// getSourceProject then returns null.
		text = this.getSourceProject().getSourceProject().getName() + "/" + text;
		return text;
	}

	/**
	 * Gets the image specified by the name.
	 *
	 * @param name the name
	 * @return the image
	 */
	public static Image getImage(String name)
	{
		// Images are cached by name for the life of the class, so each name creates at most one
		// Image.
		if (images.containsKey(name))
		{
			return images.get(name);
		}

		// get the ImageDescriptor
		ImageDescriptor des = Node.getImageDescriptor(name);
		if (des != null)
		{
			Image image = des.createImage();
			images.put(name, image);
			imagescopy.put(image, name);
			return image;
		}

		// Returns null when no descriptor exists for the name, and nothing is cached, so the
		// lookup repeats on every call.
		return null;
	}

	/**
	 * Gets the image descriptor.
	 *
	 * @return the image descriptor
	 */
	public ImageDescriptor getImageDescriptor()
	{
		Image image = this.getImage();
		// Only images obtained through getImage(String) are in the reverse map; any other image
		// yields null.
		if (imagescopy.containsKey(image))
		{
			String name = imagescopy.get(image);
			return Node.getImageDescriptor(name);
		}
		return null;
	}

	/**
	 * Gets the image descriptor.
	 *
	 * @param name the name
	 * @return the image descriptor
	 */
	public static ImageDescriptor getImageDescriptor(String name)
	{
		return CodeGeneratorPluginManager.getImageDescriptorFormName(name);
	}

	/**
	 * Gets the com project item.
	 *
	 * @return the com project item
	 */
	public ComProjectItem getComProjectItem()
	{
		return this.item;
	}
	
	/**
	 * Gets the parent node.
	 *
	 * @return the parent node
	 */
	public Node getParentNode()
	{
		// A root node returns itself rather than null, so callers cannot detect the root by a null
		// result.
		if(this.parentnode == null)
		{
			return this;
		}
		else
		{
			return this.parentnode;
		}
	}

	/**
	 * Gets the top node.
	 *
	 * @return the top node
	 */
	public Node getTopNode()
	{
		if (this.parentnode == null)
		{
			return this;
		}
		else 
		{
			Node parent = this.parentnode;
			// Stops at the first node without a parent; the check against this stops the walk if
			// it comes back to the start.
			while ((parent.parentnode != null) && (parent != this)) 
			{
				parent = parent.parentnode;
			}
			return parent;
		}
	}
	
	/**
	 * Gets the source project.
	 *
	 * @return the source project
	 */
	public CGProject getSourceProject()
	{
		Node node = getTopNode();
		if (node != null)
		{
			if(node instanceof CodeGeneratorNode)
				return ((CodeGeneratorNode)node).getSourceProject();
		}
		return null;
	}

	//used to show the Text of the node in the Project Explorer
	/* (non-Javadoc)
	 * @see com.velrator.cg.resource.INode#getText()
	 */
	@Override
	public String getText()
	{
		// Returns null once the item is disposed, and getFullPathText then builds "null" into the
		// path.
		if (item != null &&(! item.disposed()))
			return item.getDisplay();
		return null;
	}

	//used to show the Image of the node in the Project Explorer
	/* (non-Javadoc)
	 * @see com.velrator.cg.resource.INode#getImage()
	 */
	@Override
	public Image getImage()
	{
		if (item != null && (! item.disposed()))
			return getImage("Icons_ProjectBrowserPad_UnknownProject");
		else
			return null;
	}

	/* (non-Javadoc)
	 * @see com.velrator.cg.resource.ISubNodesProvider#getSubNodes()
	 */
	@Override
	public List<Node> getSubNodes()
	{
		// Read-only view; sub nodes change only through init, refreshSubItems and deinit.
		return Collections.unmodifiableList(subNodes);
	}

	/**
	 * Refresh sub items.
	 */
	// used to refresh the sub nodes for current node when the data
	// in the corresponded ComProjectItem is changed.
	public void refreshSubItems()
	{
		// A disposed or missing item leaves the current sub nodes untouched.
		if(item == null || item.disposed())
			return;
		
		// delete all old sub nodes
		for (Node subnode : subNodes)
		{
			subnode.deinit();
		}
		// Old sub nodes are deinited and replaced with new objects, so references to earlier sub
		// nodes become stale.
		subNodes.clear();

		// create new sub nodes
		for (ComProjectItem subitem : item.getSubProjectItems())
		{
			// when the ComProjectItem is invisable, skip it
			if (! subitem.getVisible())
				continue;

			Node subnode = ProjectNodeCreator.createProjectNode(subitem);
			subnode.init(this, subitem);
			subNodes.add(subnode);
		}		
	}
	
	public void Click()
	{

	}
	
	/**
	 * Double click internal.
	 */
	public void doubleClickInternal()
	{
		// Subclass activation runs first, then focus moves to the module panel if it is still
		// open.
		this.doubleClick();
		CGModulePanel panel = GUIManager.getModulePanel();
		if(panel != null && (! panel.isDisposed()))
		{
			panel.setFocus();
		}
	}
	
	/**
	 * Update state line.
	 */
	public void updateStateLine()
	{
		IWorkbenchWindow window = GUIManager.getWorkbenchWindow();
		// Same check as in the static block, so text is only set when the item could have been
		// added.
		if(window instanceof WorkbenchWindow)
		{
			statelineitem.setText(this.getFullPathText());
		}
	}

	public void doubleClick()
	{
		if(item != null)
			item.active();
	}
	
	/**
	 * Gets the sub node.
	 *
	 * @param item the item
	 * @return the sub node
	 */
	public Node getSubNode(ComProjectItem item)
	{
		// Matches this node first, then searches each subtree depth first.
		if( this.getComProjectItem().equals(item))
			return this;
		else
		{
			// search in the sub nodes
			for (Node subnode : this.getSubNodes()) 
			{
				Node result = subnode.getSubNode(item);
				if(result != null)
				{
					return result;
				}
			}
		}
		return null;
	}

	/* (non-Javadoc)
	 * @see com.velrator.cg.resource.IContentMenuProvider#fillContentMenu(org.eclipse.jface.action.IMenuManager)
	 */
	// the following methods are used by the IContentMenuProvider interface
	@Override
	public void fillContentMenu(IMenuManager menu)
	{
		// The action is created lazily on first menu fill and reused afterwards.
		if(showproperty == null)
			initShowPropertyAction();

		// The menu is rebuilt on every fill, so group markers must be re-added before appending to
		// PROPERTY_GROUP.
		menu.removeAll();

		// designs the Menu for the tree Node.
		menu.add(this.generateCodeGroup);
		menu.add(new Separator());
		menu.add(this.renameGroup);
		menu.add(new Separator());
		menu.add(this.additionsGroup);
		menu.add(new Separator());
		menu.add(this.propertyGroup);
		menu.add(new Separator());

		// add PropertyActions into menus.
		menu.appendToGroup(Node.PROPERTY_GROUP, showproperty);
	}
	
	/**
	 * Inits the show property action.
	 */
	private void initShowPropertyAction()
	{
		showproperty = new ShowPropertyNodeAction(this);
	}
	
	// the AdaptableObject used method
	/* (non-Javadoc)
	 * @see org.eclipse.core.runtime.IAdaptable#getAdapter(java.lang.Class)
	 */
	@Override
	public Object getAdapter(Class adapter)
	{
		// Only IPropertySource is supported; a new source object is built on each request.
		if(adapter == IPropertySource.class)
		{
			return new CodeGeneratorNodePropertySource(this);
		}
		return null;
	}

	// the Node need to use the IPropertySource interface
	/**
	 * Gets the property descriptors.
	 *
	 * @return the property descriptors
	 */
	public IPropertyDescriptor[] getPropertyDescriptors()
	{
		// Descriptors are gathered once and cached; later container changes are not seen.
		if(this.descriptors == null)
		{
			PropertyContainer[] containers = this.getPropertyContainer();
			// With no containers the result stays null and is recomputed on the next call.
			if(containers != null)
			{
				List<IPropertyDescriptor> des = new LinkedList<IPropertyDescriptor>();
				for(int i = 0;i < containers.length; i++)
				{
					IPropertyDescriptor[] destemp = containers[i].getPropertyDescriptors();
					for(int j = 0; j < destemp.length; j++)
					{
						des.add(destemp[j]);
					}
				}
				descriptors = new IPropertyDescriptor[des.size()];
				des.toArray(descriptors);
			}
		}
		return descriptors;
	}
	
	/**
	 * Gets the property container.
	 *
	 * @return the property container
	 */
	public PropertyContainer[] getPropertyContainer()
	{
		if(containers == null)
		{
			// Cached after the first call; a null result from the core method is retried every
			// time.
			containers = getPropertyContainerCore();
			
		}
		return containers;
	}
	
	/**
	 * Gets the property container core.
	 *
	 * @return the property container core
	 */
	protected PropertyContainer[] getPropertyContainerCore()
	{
		// Subclasses override this to supply their property containers.
		return null;
	}
	
	/**
	 * Update.
	 */
	public void update()
	{
		// Marks this node dirty so the project tree refresh can act on it.
		CGProjectUpdateArgs e = new CGProjectUpdateArgs();
		e.setDirtyItem(this);
		CGProject project = this.getSourceProject();
		ProjectManager.refreshProjectTree(project, e);
	}

}
