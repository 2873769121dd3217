/*
 * Static facade over a COM project service reached through one shared dispatch object. Each public
 * call wraps its arguments in WrapVariant values, invokes the named COM method, converts the
 * result into a ComProject or boolean, and disposes the result variant. Class initialization also
 * registers ItemUpdated as a native callback, so the COM side can report added, removed or
 * refreshed project items; these are mirrored into the Node tree of the matching CGProject. The
 * remaining helpers search a ComProjectItem hierarchy upward or downward by item type. Caught
 * invoke exceptions reach callers only as a null or false result.
 */
package com.velrator.cg.interop;

import com.velrator.cg.COMRegister;
import com.velrator.cg.CodeGeneratorPluginManager;
import com.velrator.cg.core.ProjectManager;
import com.velrator.cg.interop.projectitem.ComProjectItem;
import com.velrator.cg.interop.projectitem.ComProjectItemCreator;
import com.velrator.cg.project.CGProject;
import com.velrator.cg.resource.Node;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.swt.internal.Callback;

public class ComProjectService {
	/**
	 * The argument count 2 must match the two long parameters of ItemUpdated.
	 */
	static Callback ItemUpdatedcallback = new Callback(ComProjectService.class, "ItemUpdated", 2);
	/**
	 * Shared by every COM call in this class and created during class initialization.
	 */
	static DispatchObject dispatchobj = new DispatchObject("CodeGenerator.ProjectService.V2_24_00_00");
	static{
		// Runs after the two fields above are initialized, because static initializers execute in
		// textual order. The constant fields declared below have no initializers, so the values
		// assigned here are the ones that remain.
		AddProjectItemUpdatedHandler(ItemUpdatedcallback.getAddress());
		ItemUpdateType_Refresh = 0;
		ItemUpdateType_Add = 1L;
		ItemUpdateType_Remove = 2L;
	}
	/**
	 * Update kinds arriving as the second argument of ItemUpdated: 0 refresh, 1 add, 2 remove.
	 * Refresh is an int while the others are long; in ItemUpdated it is widened, so all three
	 * compare as longs.
	 */
	public static int ItemUpdateType_Refresh;
	public static long ItemUpdateType_Add;
	public static long ItemUpdateType_Remove;
	/**
	 * Arguments reach the COM method by position in the order device, toolchain, path, name, so
	 * the array order must match the COM signature. Returns null when the service returns nothing
	 * or a caught exception occurs.
	 */
	public static ComProject CreateProject(String deviceName,String toolchain,String projectPaht,String projectName){
		ComProject comproject = null;
		WrapVariant wrapVariantEnum= new WrapVariant(deviceName);
		WrapVariant wrapVariantToolChain= new WrapVariant(toolchain);
		WrapVariant wrapVariantProjectPaht= new WrapVariant(projectPaht);
		WrapVariant wrapVariantProjectName= new WrapVariant(projectName);
		WrapVariant[] arguments = new WrapVariant[4];
		arguments[0] = wrapVariantEnum;
		arguments[1] = wrapVariantToolChain;
		arguments[2] = wrapVariantProjectPaht;
		arguments[3] = wrapVariantProjectName;
		try {
			WrapVariant outVariant = dispatchobj.invoke("CreateProject", arguments);
			if (outVariant != null) {
				// The result variant carries an IDispatch, which is wrapped in a new
				// DispatchObject before the variant is disposed.
				comproject = ComProjectCreator.createComProject(new DispatchObject(outVariant.getDispatch()));	
				outVariant.dispose();
			}
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		}		
		return comproject;	
	}

	/**
	 * Asks the service whether the content at contentPaht can be changed for the given device.
	 * Returns false on a null result or a caught exception.
	 */
	public static boolean isSupportChange(String deviceName, String contentPaht) {
		WrapVariant wrapVariantEnum= new WrapVariant(deviceName);
		WrapVariant wrapVariantContentPaht= new WrapVariant(contentPaht);
		WrapVariant[] arguments = new WrapVariant[2];
		arguments[0] = wrapVariantEnum;
		arguments[1] = wrapVariantContentPaht;
		boolean uiSet = false;
		try {
			WrapVariant outVariant = dispatchobj.invoke("IsSupportChange", arguments);
			if (outVariant != null) {
				uiSet = outVariant.getBoolean();
				outVariant.dispose();
			}
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		}	
		return uiSet;
	}
	/**
	 * Same pattern as CreateProject with three positional arguments: content path, project path,
	 * project name. Returns null when nothing is returned.
	 */
	public static ComProject LoadProject(String contentPaht, String projectPaht, String projectName) {
		ComProject comproject = null;
		WrapVariant wrapVariantContentPaht= new WrapVariant(contentPaht);
		WrapVariant wrapVariantProjectPaht= new WrapVariant(projectPaht);
		WrapVariant wrapVariantProjectName= new WrapVariant(projectName);
		WrapVariant[] arguments = new WrapVariant[3];
		arguments[0] = wrapVariantContentPaht;
		arguments[1] = wrapVariantProjectPaht;
		arguments[2] = wrapVariantProjectName;
		try {
			WrapVariant outVariant = dispatchobj.invoke("LoadProject", arguments);
			if (outVariant != null) {
				comproject = ComProjectCreator.createComProject(new DispatchObject(outVariant.getDispatch()));	
				outVariant.dispose();
			}
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		}		
		return comproject;
	}
	/**
	 * Takes five positional arguments in the order content path, project path, project name,
	 * device, toolchain. This differs from CreateProject, which puts device and toolchain first.
	 */
	public static ComProject ChangeProject(String contentPath,String projectPaht,String projectName,String deviceName,String toolchainName){
		ComProject comproject = null;
		WrapVariant wrapVariantContentPath = new WrapVariant(contentPath);
		WrapVariant wrapVariantProjectPaht = new WrapVariant(projectPaht);
		WrapVariant wrapVariantProjectName = new WrapVariant(projectName);
		WrapVariant wrapVariantDeviceName = new WrapVariant(deviceName);
		WrapVariant wrapVariantToolchainName = new WrapVariant(toolchainName);
		WrapVariant[] arguments = new WrapVariant[5];
		arguments[0] = wrapVariantContentPath;
		arguments[1] = wrapVariantProjectPaht;
		arguments[2] = wrapVariantProjectName;
		arguments[3] = wrapVariantDeviceName;
		arguments[4] = wrapVariantToolchainName;
		try {
			WrapVariant outVariant = dispatchobj.invoke("ChangeProject", arguments);
			if (outVariant != null) {
				comproject = ComProjectCreator.createComProject(new DispatchObject(outVariant.getDispatch()));
				outVariant.dispose();				
			}
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		}		
		return comproject;
	}
	/**
	 * The project must be non-null, because a null project throws NullPointerException, which none
	 * of the catch blocks handle. The project travels as its raw IDispatch inside a variant, and
	 * that variant is disposed after the call.
	 */
	public static void SaveProject(ComProject project, String contentPath) {
		try{
			WrapVariant wrapVariantProject = new WrapVariant(project.getDispatchObject().getIDispatch());
			WrapVariant wrapVariantContentPath = new WrapVariant(contentPath);
			WrapVariant[] arguments = new WrapVariant[2];
			arguments[0] = wrapVariantProject;
			arguments[1] = wrapVariantContentPath;		
			WrapVariant outVariant = dispatchobj.invoke("SaveProject", arguments);	
			if(outVariant !=null){
				outVariant.dispose();
			}
			wrapVariantProject.dispose();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		}		
	}
	/**
	 * Same handling as SaveProject, but with a target directory and file name in place of the
	 * content path.
	 */
	public static void PersistentProject(ComProject project, String path, String fileName){
		try{
			WrapVariant wrapVariantProject =new WrapVariant(project.getDispatchObject().getIDispatch());
			WrapVariant wrapVariantPath = new WrapVariant(path);
			WrapVariant wrapVariantFileName = new WrapVariant(fileName);
			WrapVariant[] arguments = new WrapVariant[3];
			arguments[0] = wrapVariantProject;
			arguments[1] = wrapVariantPath;
			arguments[2] = wrapVariantFileName;
			WrapVariant outVariant = dispatchobj.invoke("PersistentProject", arguments);		
			if(outVariant !=null){
				outVariant.dispose();			
			}
			wrapVariantProject.dispose();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		}		
	}
	/**
	 * Returns null unless the result variant carries a dispatch. The result is disposed in either
	 * case.
	 */
	public static ComProject getActiveProject(){
		ComProject comproject = null;
		try {
			WrapVariant outVariant = dispatchobj.invoke("GetActiveProject");
			// 9 is the VT_DISPATCH variant type
			if (outVariant != null&&outVariant.getType()==9) {
				comproject = ComProjectCreator.createComProject(new DispatchObject(outVariant.getDispatch()));	
			}
			if (outVariant != null) {
				outVariant.dispose();
			}
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		}		
		return comproject;
	}
	
	/**
	 * Skips the COM call and answers false unless COMRegister.GetCGStarted(false) reports true.
	 */
	public static boolean isSupportToolChain(String deviceName, String toolChain){
		boolean isSupport = false;
		if(COMRegister.GetCGStarted(false)){
			WrapVariant wrapVariantDeviceName = new WrapVariant(deviceName);
			WrapVariant wrapVariantToolChain = new WrapVariant(toolChain);
			try {
				WrapVariant outVariant = dispatchobj.invoke("IsSupportToolChain", new WrapVariant[]{wrapVariantDeviceName, wrapVariantToolChain});
				if (outVariant != null) {
					isSupport = outVariant.getBoolean();
				}
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (NoSuchFieldException e) {
				e.printStackTrace();
			} catch (SecurityException e) {
				e.printStackTrace();
			}	
		}
		return isSupport;
	}
	/**
	 * Three positional arguments: device, toolchain, source file path. Returns false on a null
	 * result or a caught exception.
	 */
	public static boolean isSupportCGImport(String deviceName, String toolChain, String sourceFilePath) {
		WrapVariant wrapVariantDeviceName= new WrapVariant(deviceName);
		WrapVariant wrapVariantToolChain= new WrapVariant(toolChain);
		WrapVariant wrapVariantSourceFile= new WrapVariant(sourceFilePath);
		boolean isSupport = false;
		
		try {
			WrapVariant outVariant = dispatchobj.invoke("IsSupportCGImport", new WrapVariant[]{wrapVariantDeviceName, wrapVariantToolChain, wrapVariantSourceFile});
			if (outVariant != null) {
				isSupport = outVariant.getBoolean();
				outVariant.dispose();
			}
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		}
		return isSupport;
	}
	public static void importCG(String contentPaht, String sourceFilePath) {
		WrapVariant wrapVariantContentPaht= new WrapVariant(contentPaht);
		WrapVariant wrapVariantSourceFilePaht= new WrapVariant(sourceFilePath);
		WrapVariant outVariant = null;
		try {
			// Any exception is logged through the plugin manager instead of printed; a null result
			// is not disposed.
			outVariant=dispatchobj.invoke("importCG", new WrapVariant[]{wrapVariantContentPaht, wrapVariantSourceFilePaht});
			if (outVariant != null) {
				outVariant.dispose();
			}
		} catch (IllegalArgumentException | IllegalAccessException | NoSuchFieldException | SecurityException e) {
			CodeGeneratorPluginManager.logCOMCallException("importCG", e);
		}
	}
	/**
	 * Uses the invoke overload that takes a single variant instead of an array.
	 */
	public static boolean isSupportPlatform(String devicename) {
		WrapVariant wrapVariantDeviceName= new WrapVariant(devicename);
		boolean isSupport= false;
		try {
			WrapVariant outVariant = dispatchobj.invoke("IsSupportPlatform", wrapVariantDeviceName);
			if (outVariant != null) {
				isSupport = outVariant.getBoolean();
				outVariant.dispose();
			}
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		}		
		return isSupport;
	}
	/**
	 * Walks from item itself up through getParentItem until an item's type matches, ignoring case.
	 * Returns null for a null item or when the root is passed without a match. Example: searching
	 * "project" from a file whose parent chain is folder then project returns the project item.
	 */
	public static ComProjectItem getProjectItemForward(ComProjectItem item, String itemtype) {
		ComProjectItem itemres = item;
		while (itemres != null) {
			if (itemres.getItemType().equalsIgnoreCase(itemtype)) {
				break;
			}else{
				itemres = itemres.getParentItem();
			}
		}
		return itemres;
	}
	/**
	 * Chooses the upward search when forward is true and the downward search otherwise.
	 */
	public static ComProjectItem getProjectItem(ComProjectItem item, String itemtype,boolean forward) {
		if(forward){
			return getProjectItemForward(item,itemtype);
		}else{
			return getProjectItemBack(item,itemtype);
		}
	}
	/**
	 * Depth-first search downward: item itself is checked first, then each child subtree in list
	 * order, and the first match found is returned. Children of a matching item are not visited.
	 * Returns null for a null item or when nothing in the subtree matches.
	 */
	public static ComProjectItem getProjectItemBack(ComProjectItem item, String itemtype) {
		ComProjectItem itemres = null;
		if(item != null){
			if(item.getItemType().equalsIgnoreCase(itemtype)){
				itemres = item;
			}else{
				List<ComProjectItem> items = item.getSubProjectItems();
				if(items!=null){
					for(int i =0;i<items.size();i++){
						ComProjectItem itemrestemp = getProjectItemBack(items.get(i),itemtype);
						if(itemrestemp != null){
							itemres = itemrestemp;
							break;
						}
					}
				}
				
			}
		}
		return itemres;
	}
	/**
	 * Collects every item in the subtree whose type matches, in pre-order, including item itself
	 * and the descendants of matching items. Returns null only for a null item; a non-null item
	 * with no matches yields an empty list. Example: a folder holding two matching files gives
	 * [file1, file2], or [folder, file1, file2] when the folder matches too.
	 */
	public static List<ComProjectItem> getSubProjectItems(ComProjectItem item, String itemtype) {
		List<ComProjectItem> itemsres = null;
		if(item != null){
			itemsres = new LinkedList<ComProjectItem>();
			if(item.getItemType().equalsIgnoreCase(itemtype)){
				itemsres.add(item);
			}
			List<ComProjectItem> items = item.getSubProjectItems();
			if(items!=null){
				for(int i =0;i<items.size();i++){
					List<ComProjectItem> itemrestemp = getSubProjectItems(items.get(i),itemtype);
					if(itemrestemp != null){
						itemsres.addAll(itemrestemp);
					}
				}
			}
		}
		return itemsres;
	}
	/**
	 * Makes the given project the active one on the COM side. The project must be non-null, as in
	 * SaveProject.
	 */
	public static void ActiveProject(ComProject project) {
		try{
			WrapVariant wrapVariantProject = new WrapVariant(project.getDispatchObject().getIDispatch());
			WrapVariant[] arguments = new WrapVariant[1];
			arguments[0] = wrapVariantProject;		
			WrapVariant outVariant = dispatchobj.invoke("ActiveProject", arguments);	
			if(outVariant !=null){
				outVariant.dispose();
			}
			wrapVariantProject.dispose();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Called only from the static initializer; hands the native address of the ItemUpdated
	 * callback to the service.
	 */
	private static void AddProjectItemUpdatedHandler(long handlerptr) {
		try {
			WrapVariant wrapVariantEnum= new WrapVariant(handlerptr);
			WrapVariant outVariant = dispatchobj.invoke("AddProjectItemUpdatedHandler", new WrapVariant[]{wrapVariantEnum});
			if (outVariant != null) {
				outVariant.dispose();
			}
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		}	
	}
	/**
	 * Same argument and disposal handling as SaveProject, with only the project passed.
	 */
	public static void CloseProject(ComProject project) {
		try{
			WrapVariant wrapVariantProject = new WrapVariant(project.getDispatchObject().getIDispatch());
			WrapVariant[] arguments = new WrapVariant[1];
			arguments[0] = wrapVariantProject;		
			WrapVariant outVariant = dispatchobj.invoke("CloseProject", arguments);	
			if(outVariant !=null){
				outVariant.dispose();
			}
			wrapVariantProject.dispose();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		}
		
	}
	/**
	 * Native entry point: item is the raw dispatch address of the changed item and itemupdatetype
	 * is one of the ItemUpdateType values. Returns 0 when the project has no CGProject, or when
	 * the parent has no node for an add or remove. Otherwise it returns 1, including for an
	 * unrecognized type, which changes nothing.
	 */
	public static long ItemUpdated(long item, long itemupdatetype) {
		ComProjectItem projectItem = ComProjectItemCreator.createComProjectItem(new DispatchObject(item));
		// As with the other lookups, getCGProject's result is null-checked here.
		CGProject cgProject = ProjectManager.getCGProject(projectItem.getProject());
		if(cgProject == null){
			return 0;
		}
		// For an add or remove, the item's own node may not exist yet or may already be gone. The
		// parent's node is therefore located instead, and it rebuilds its child list.
		if(itemupdatetype == ItemUpdateType_Add || itemupdatetype == ItemUpdateType_Remove){
			Node parentNode= cgProject.getTopNode().getSubNode(projectItem.getParentItem());
			if(parentNode == null){
				return 0;
			}
			parentNode.refreshSubItems();
			parentNode.update();
		}else if(itemupdatetype == ItemUpdateType_Refresh){
			Node node= cgProject.getTopNode().getSubNode(projectItem);
			if(node != null){
				// If the item's visibility disagrees with its presence in the tree, the parent
				// must rebuild its children to insert or drop the node. Otherwise the node is only
				// updated in place.
				if(IsVisbleChange(node)){
					// IsVisbleChange returns false for a node without a parent, so the parent is
					// non-null here.
					Node parentNode = node.getParentNode();
					parentNode.refreshSubItems();
					parentNode.update();
				}else{
					node.update();
				}
			}
		}
		return 1;
	}
	/**
	 * Uses XOR on two facts: whether the node is among its parent's sub nodes, and whether its
	 * item is visible. Present and hidden, or absent and visible, both give true. A node without a
	 * parent gives false, and a null node gives true.
	 */
	private static boolean IsVisbleChange(Node node) {
		if(node == null){
			return true;
		}
		if(node != null&&node.getParentNode()!=null){
			return node.getParentNode().getSubNodes().contains(node)^node.getComProjectItem().getVisible();
		}
		return false;
	}

}
