/*
 * Hosts the ActiveX module editor as one shared SWT OLE site. Like the code panel, it moves
 * between a hidden holder and the attached CodeGeneratorMacroView. The constructor also registers
 * a native callback, so the control reports dirty changes to the static OnDirtyChanged, which
 * forwards them through getInstance to the view. Losing focus invokes SaveModule on the control
 * and runs the toolchain conflict check, unless forceFocus is running. The active project item is
 * mapped to nodes in the CGProject tree to build go-to-file actions and a nested go-to-function
 * menu.
 */
package com.velrator.cg.gui;

import com.velrator.cg.core.GUIManager;
import com.velrator.cg.core.ProjectManager;
import com.velrator.cg.interop.ComProject;
import com.velrator.cg.interop.ComProjectService;
import com.velrator.cg.interop.DispatchObject;
import com.velrator.cg.interop.WrapVariant;
import com.velrator.cg.interop.projectitem.ComProjectItem;
import com.velrator.cg.interop.projectitem.ComProjectItemCreator;
import com.velrator.cg.messageproperties.Messages;
import com.velrator.cg.project.CGProject;
import com.velrator.cg.resource.ModuleFileChannelNode;
import com.velrator.cg.resource.ModuleFileFunctionNode;
import com.velrator.cg.resource.ModuleFileNode;
import com.velrator.cg.resource.ModuleFileUnitNode;
import com.velrator.cg.resource.ModuleFilesNode;
import com.velrator.cg.resource.Node;
import com.velrator.cg.resource.nodeaction.GoToFileAction;
import com.velrator.cg.resource.nodeaction.GoToFunctionAction;
import com.velrator.cg.views.CGActionContributionItem;
import com.velrator.cg.views.CodeGeneratorMacroView;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.internal.Callback;
import org.eclipse.swt.internal.ole.win32.COM;
import org.eclipse.swt.internal.win32.MSG;
import org.eclipse.swt.internal.win32.OS;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.ole.win32.OLE;
import org.eclipse.swt.ole.win32.OleControlSite;
import org.eclipse.swt.ole.win32.OleFrame;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;

public class CGModulePanel extends OleControlSite implements FocusListener, IMessageFilter, Listener {

	private static CGModulePanel instance;

	/**
	 * Kept in a static field for as long as the control may call the address it was given.
	 */
	private static Callback dirtyCallback;

	private static Composite rootParent;

	private DispatchObject dispatchobj;

	private HookAssistant hook;

	/**
	 * Set by attach; read by setDirty, checkDirty, saveProject and focusLost.
	 */
	private CodeGeneratorMacroView view;

	private CGModulePanel(OleFrame parent, int style) {
		super(parent, style, "CodeGenerator.ModulePanel.V2_24_00_00");
		instance = this;
		addFocusListener(this);
		dispatchobj = createDispatchObject();
		doVerb(OLE.OLEIVERB_SHOW);
		hook = new HookAssistant(this);
		addListener(SWT.Show, this);

		// Binds the static OnDirtyChanged, which takes one long argument; the callback's address
		// is the function pointer handed to the control.
		dirtyCallback = new Callback(CGModulePanel.class, "OnDirtyChanged", 1);
		// Must come after createDispatchObject, because registering the handler is itself an
		// invoke.
		AddDirtyChangedHandler(dirtyCallback.getAddress());
	}

	private void AddDirtyChangedHandler(long handlerptr) {
		try {
			// The handler address is wrapped as the single argument of AddDirtyChangedHandler.
			WrapVariant arg = new WrapVariant(handlerptr);
			WrapVariant var = dispatchobj.invoke("AddDirtyChangedHandler", new WrapVariant[] { arg });
			if (var != null) {
				var.dispose();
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
	 * Any nonzero argument means dirty, so 1 marks the view dirty, while 0 changes nothing because
	 * setDirty ignores false. The value 1 is returned to the control.
	 */
	public static long OnDirtyChanged(long isdirty) {
		// The constructor sets instance first, so a callback arriving later returns this panel
		// instead of building another.
		CGModulePanel panel = getInstance();
		if (panel != null) {
			panel.setDirty(isdirty != 0);
		}
		return 1;
	}

	public static CGModulePanel getInstance() {
		// Unlike the code panel, the panel is rebuilt only when instance is null, not after it is
		// disposed.
		if (instance == null) {
			rootParent = new Composite(GUIManager.getShell(), SWT.NONE);
			Composite compositeFather = new Composite(rootParent, SWT.NONE);
			OleFrame oleFather = new OleFrame(compositeFather, SWT.NONE);
			instance = new CGModulePanel(oleFather, SWT.NONE);
		}
		return instance;
	}

	public void attach(CodeGeneratorMacroView view) {
		this.view = view;
		// Moves the composite two levels above the site into the view, carrying the frame and the
		// control with it.
		Composite compositeFather = getParent().getParent();
		compositeFather.setLayout(new FillLayout());
		compositeFather.setParent(view.GetParent());
		view.setControlContentMenu(this);
	}

	public void dettach(CodeGeneratorMacroView view) {
		Composite compositeFather = getParent().getParent();
		// Returns the composite to the hidden holder; the view field is left as it was.
		compositeFather.setParent(rootParent);
		view.removeControlContentMenu();
	}

	public void setDirty(boolean isdirty) {
		if (view != null) {
			// Only true is forwarded, so a clean report never clears the view's flag here;
			// checkDirty is the path that can set it false.
			if (isdirty == true) {
				view.setDirty(isdirty);
			}
		}
	}

	public void checkDirty(CGProject project) {
		// Recomputes dirtiness from the project instead of relying on callbacks, and can clear the
		// flag; it reads view directly, so a view must be attached.
		if (view.checkDirty(project)) {
			view.setDirty(true);
		} else {
			view.setDirty(false);
		}
	}

	public void saveProject() {
		if (view != null) {
			view.save();
		}
	}

	public void updateActions() {
		if (view != null) {
			view.updateActions();
		}
	}

	public void updateContextActions() {
		if (view != null) {
			view.removeControlContentMenu();
		}
	}

	public void SaveModule() {
		try {
			WrapVariant var = dispatchobj.invoke("SaveModule");
			if (var != null) {
				var.dispose();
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

	public List<ComProjectItem> getComProjectFileItem(ComProjectItem item) {
		// Returns null when item or its project is null, so callers must tell null apart from an
		// empty list.
		if (item != null) {
			ComProject project = item.getProject();
			if (project != null) {
				return project.getModuleFilesItem(item);
			}
		}
		return null;
	}

	public void activeProjectItem(ComProjectItem activeprojectitem) {
		updateActions();
	}

	public ComProjectItem getActiveProjectItem() {
		ComProjectItem result = null;
		try {
			WrapVariant var = dispatchobj.invoke("ActiveProjectItem");
			if ((var != null) && (var.getType() != 0)) {
				result = ComProjectItemCreator.createComProjectItem(new DispatchObject(var.getDispatch()));
				var.dispose();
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
		return result;
	}

	public CGProject getCGProject() {
		ComProjectItem item = getActiveProjectItem();
		if (item != null) {
			ComProject project = item.getProject();
			if (project != null) {
				return ProjectManager.getCGProject(project);
			}
		}
		return null;
	}

	private DispatchObject createDispatchObject() {
		return new DispatchObject(COM.IIDIDispatch, objIUnknown.getAddress());
	}

	@Override
	public void focusGained(FocusEvent e) {

	}

	@Override
	public void focusLost(FocusEvent e) {
		// forceFocus clears this flag while it runs, so the focus changes it causes do not save
		// the module.
		if (cansavemodule) {
			if (getCGProject() != null) {
				// The flag is read before SaveModule and passed back afterwards; setDirty
				// reapplies a true value and drops a false one.
				boolean dirty = view.isDirty();
				SaveModule();
				setDirty(dirty);
				// getCGProject resolves again from the active item on each call before the
				// toolchain checks the project for conflicts.
				getCGProject().getToolchain().checkConflict(getCGProject());
			}
		}
	}

	/**
	 * True except while forceFocus is running.
	 */
	boolean cansavemodule = true;

	@Override
	public boolean forceFocus() {
		// Turns off the save in focusLost for the focus change this call causes.
		cansavemodule = false;
		boolean result = super.forceFocus();
		cansavemodule = true;
		return result;
	}

	public List<GoToFileAction> getGoToFileActions() {
		List<GoToFileAction> gotofiles = new LinkedList<GoToFileAction>();
		List<Node> nodes = getGoToFileNodes();
		// One GoToFileAction per node, in the order getGoToFileNodes returns them; an empty node
		// list gives no actions.
		for (int i = 0; i < nodes.size(); i++) {
			GoToFileAction gotofile = new GoToFileAction(this, nodes.get(i));
			gotofiles.add(gotofile);
		}
		return gotofiles;
	}

	private List<Node> getGoToFileNodes() {
		List<Node> nodes = new LinkedList<Node>();
		ComProjectItem projectitem = getActiveProjectItem();
		if (projectitem == null) {
			return nodes;
		}
		// Walks from the active item to its Module item and then to that module's files item; each
		// missing link returns the empty list, never null.
		ComProjectItem moduleitem = ComProjectService.getProjectItem(projectitem, "Module", true);
		if (moduleitem == null) {
			return nodes;
		}

		ComProject project = projectitem.getProject();
		List<ComProjectItem> tempitems = project.getModuleFilesItem(moduleitem);
		if (tempitems.isEmpty()) {
			return nodes;
		}
		CGProject cgProject = ProjectManager.getCGProject(project);
		if (cgProject == null) {
			return nodes;
		}

		// Only the first files item is used, so with two entries the files of the second are never
		// offered.
		ComProjectItem modulefilesitem = tempitems.get(0);
		Node node = cgProject.getTopNode().getSubNode(modulefilesitem);
		if (node != null) {
			if (node instanceof ModuleFilesNode) {
				// Only the direct children of the ModuleFilesNode become targets.
				nodes.addAll(node.getSubNodes());
			}
		}
		return nodes;
	}

	public void makeFunctionMenu(IMenuManager manager) {
		ComProjectItem projectitem = getActiveProjectItem();
		if (projectitem == null) {
			return;
		}
		ComProjectItem moduleitem = ComProjectService.getProjectItem(projectitem, "Module", true);
		if (moduleitem == null) {
			return;
		}

		ComProject project = projectitem.getProject();
		List<ComProjectItem> tempitems = project.getModuleFilesItem(moduleitem);
		if (tempitems.isEmpty()) {
			return;
		}
		CGProject cgProject = ProjectManager.getCGProject(project);
		if (cgProject == null) {
			return;
		}

		ComProjectItem modulefilesitem = tempitems.get(0);
		Node filesNode = cgProject.getTopNode().getSubNode(modulefilesitem);
		// The submenu exists only when the files item maps to a ModuleFilesNode; it is added to
		// manager and then filled.
		if (filesNode != null && filesNode instanceof ModuleFilesNode) {
			MenuManager functionmenu = new MenuManager(Messages.CGModulePanel_GoToFunction,
					Node.getImageDescriptor("Icons_ProjectBrowserPad_LockedFunction"), "GOFUNCTION");
			manager.add(functionmenu);
			makeFileMenu(functionmenu, filesNode);
		}
	}

	private void makeFileMenu(IMenuManager manager, Node parentNode) {
		// File, channel and unit nodes become submenus filled by recursion, function nodes become
		// leaf actions, and other nodes are skipped. For example, a file holding a unit that holds
		// a function gives file and unit submenus under the go-to-function menu, with one action
		// inside the unit submenu.
		for (Node subNode : parentNode.getSubNodes()) {
			if (subNode instanceof ModuleFileNode) {
				MenuManager filemenu = new MenuManager(subNode.getText(), subNode.getImageDescriptor(), null);
				manager.add(filemenu);
				makeFileMenu(filemenu, subNode);
			} else if (subNode instanceof ModuleFileFunctionNode) {
				manager.add(new CGActionContributionItem(new GoToFunctionAction(this, subNode)));
			} else if (subNode instanceof ModuleFileChannelNode || subNode instanceof ModuleFileUnitNode) {
				MenuManager UnitMenu = new MenuManager(subNode.getText(), subNode.getImageDescriptor(), null);
				manager.add(UnitMenu);
				makeFileMenu(UnitMenu, subNode);
			}
		}
	}

	/**
	 * addnode is not read; the method only refreshes the state line of the node for the active
	 * item.
	 */
	public void changeModule(boolean addnode) {
		ComProjectItem projectitem = getActiveProjectItem();
		if (projectitem != null) {
			// As with the other lookups, getCGProject's result is null-checked here.
			CGProject cgProject = ProjectManager.getCGProject(projectitem.getProject());
			if (cgProject == null) {
				return;
			}
			// The active item itself, not its module, is looked up under the top node.
			Node node = cgProject.getTopNode().getSubNode(projectitem);
			if (node != null) {
				node.updateStateLine();
			}
		}
	}

	@Override
	public boolean filterMessage(MSG msg) {
		// Same right-click handling as the code panel: the message is never consumed, and the menu
		// is shown only for a release strictly inside the panel while it has focus and an active
		// item.
		if (isDisposed() || !isFocusControl()) {
			return false;
		}
		ComProjectItem projectitem = getActiveProjectItem();
		if (projectitem == null) {
			return false;
		}
		if (msg.message == OS.WM_RBUTTONUP) {
			Point p = GUIManager.getDisplay().getCursorLocation();
			int x = p.x;
			int y = p.y;
			Point p1 = this.toDisplay(0, 0);
			Point p2 = this.toDisplay(this.getSize());
			if (x > p1.x && x < p2.x && y > p1.y && y < p2.y) {
				Menu m = this.getMenu();
				if (m != null) {
					m.setLocation(x, y);
					m.setVisible(true);
				}
			}
		}
		return false;
	}

	@Override
	public void handleEvent(Event event) {
	}

	public CodeGeneratorMacroView getMacroView() {
		return view;
	}
}
