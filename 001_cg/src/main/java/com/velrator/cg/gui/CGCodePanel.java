/*
 * Hosts an ActiveX code-preview control as one shared SWT OLE site. The site moves between a
 * hidden holder composite and whichever CodeGeneratorPreviewView currently shows it. getInstance
 * builds the chain holder, composite, OleFrame, panel on first use or after disposal. attach
 * reparents the middle composite into the view and dettach moves it back, so the native control
 * outlives a view being closed. Calls into the control go by member name through dispatchobj. The
 * active project item read from it drives canGoToModule, goToModule and the right-click menu in
 * filterMessage.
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
import com.velrator.cg.project.CGProject;
import com.velrator.cg.resource.Node;
import com.velrator.cg.views.CodeGeneratorPreviewView;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.internal.ole.win32.COM;
import org.eclipse.swt.internal.win32.MSG;
import org.eclipse.swt.internal.win32.OS;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.ole.win32.OLE;
import org.eclipse.swt.ole.win32.OleControlSite;
import org.eclipse.swt.ole.win32.OleFrame;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;

public class CGCodePanel extends OleControlSite implements FocusListener, IMessageFilter {

	/**
	 * The single live panel; the constructor sets it, and getInstance replaces it once the old one
	 * is disposed.
	 */
	static CGCodePanel instance;

	/**
	 * Hidden holder under the shell that keeps the OLE hierarchy alive while no view is attached.
	 */
	static Composite rootParent;

	DispatchObject dispatchobj;

	CodeGeneratorPreviewView view;

	HookAssistant hook;

	private CGCodePanel(OleFrame parent, int style) {
		// The third argument is the ProgID of the ActiveX control this site creates.
		super(parent, style, "CodeGenerator.CodePanel.V2_24_00_00");
		instance = this;
		addFocusListener(this);
		// Wraps the site's IUnknown as IDispatch so members can be called by name; every invoke
		// depends on it.
		dispatchobj = createDispatchObject();
		doVerb(OLE.OLEIVERB_SHOW);
		hook = new HookAssistant(this);
	}

	public static CGCodePanel getInstance() {
		if ((instance == null) || instance.isDisposed()) {
			// The panel sits two levels below a new holder, so attach and dettach can move the
			// middle composite, with the frame and control inside it, as one unit.
			rootParent = new Composite(GUIManager.getShell(), SWT.NONE);
			Composite compositeFather = new Composite(rootParent, SWT.NONE);
			OleFrame oleFather = new OleFrame(compositeFather, SWT.NONE);
			instance = new CGCodePanel(oleFather, SWT.NONE);
		}
		return instance;
	}

	public void attach(CodeGeneratorPreviewView view) {
		this.view = view;
		// getParent is the OleFrame and its parent is the composite built in getInstance.
		Composite compositeFather = getParent().getParent();
		compositeFather.setLayout(new FillLayout());
		compositeFather.setParent(view.GetParent());
		view.setControlContentMenu(this);
	}

	public void dettach(CodeGeneratorPreviewView view) {
		Composite compositeFather = getParent().getParent();
		// Parks the composite back under the hidden holder, so disposing the view does not take
		// the control with it.
		compositeFather.setParent(rootParent);
		view.removeControlContentMenu();
		// This clears the field, so updateActions no longer reaches the view after detaching.
		this.view = null;
	}

	@Override
	public void dispose() {
		super.dispose();
	}

	public ComProjectItem getActiveProjectItem() {
		ComProjectItem result = null;
		try {
			WrapVariant var = dispatchobj.invoke("ActiveProjectItem");
			// A variant type of 0 is an empty value, meaning there is no active item, so the
			// result stays null.
			if ((var != null) && (var.getType() != 0)) {
				result = ComProjectItemCreator.createComProjectItem(new DispatchObject(var.getDispatch()));
				// The variant is released only after its dispatch pointer has been wrapped into
				// the new item.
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

	/**
	 * The passed item is not read; any change of active item only refreshes the view's actions.
	 */
	public void activeProjectItem(ComProjectItem activeprojectitem) {
		if (view != null) {
			view.updateActions();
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

	private DispatchObject createDispatchObject() {
		return new DispatchObject(COM.IIDIDispatch, objIUnknown.getAddress());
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

	public boolean canGoToModule() {
		ComProjectItem projectitem = getActiveProjectItem();
		if (projectitem == null) {
			return false;
		}
		// Without a related ModuleFile item there is no module to open.
		ComProjectItem moduleitem = ComProjectService.getProjectItem(projectitem, "ModuleFile", true);
		if (moduleitem == null) {
			return false;
		}
		ComProject project = projectitem.getProject();
		if (project.getModuleItem(moduleitem) != null) {
			return true;
		}
		return false;
	}

	public boolean goToModule() {
		ComProjectItem projectitem = getActiveProjectItem();
		if (projectitem == null) {
			return false;
		}
		ComProjectItem moduleFileItem = ComProjectService.getProjectItem(projectitem, "ModuleFile", true);
		if (moduleFileItem == null) {
			return false;
		}
		ComProject project = projectitem.getProject();
		ComProjectItem moudleItem = project.getModuleItem(moduleFileItem);
		if (moudleItem == null) {
			return false;
		}

		// goToModule also needs a CGProject and a matching node in its tree, so canGoToModule can
		// return true while this method still returns false.
		CGProject cgProject = ProjectManager.getCGProject(project);
		if (cgProject == null) {
			return false;
		}
		Node node = cgProject.getTopNode().getSubNode(moudleItem);
		if (node == null) {
			return false;
		}
		// Opens the node as a double-click in the tree would, then brings the module view forward.
		node.doubleClick();
		GUIManager.showCGModuleView(true);
		return true;
	}

	@Override
	public void focusGained(FocusEvent e) {
		
	}

	@Override
	public void focusLost(FocusEvent e) {
		
	}

	@Override
	public boolean forceFocus() {
		return super.forceFocus();
	}
	public CodeGeneratorPreviewView getCodeView() {
		return view;
	}

	@Override
	public boolean filterMessage(MSG msg) {
		// Only messages that arrive while this panel has focus and an active item are examined;
		// every path returns false, so the message is never consumed.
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
			// The comparisons are strict, so a release exactly on an edge, such as x equal to
			// p1.x, shows no menu; p2 is the bottom-right corner in display coordinates.
			if (x > p1.x && x < p2.x && y > p1.y && y < p2.y) {
				// This is the menu the view installed through setControlContentMenu; it is shown
				// by hand at the cursor.
				Menu m = this.getMenu();
				if (m != null) {
					m.setLocation(x, y);
					m.setVisible(true);
				}
			}
		}
		return false;
	}
	

}
