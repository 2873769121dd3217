/*
 * Hosts the embedded pin-list ActiveX control as one shared panel that moves between views.
 * getInstance builds the control once inside a hidden chain of composites under the shell. attach
 * moves that chain into a view and dettach moves it back, so one control instance outlives each
 * view. The constructor registers a native callback with the control, and the control's dirty
 * changes come back through the static OnDirtyChanged to the attached view. getActiveProjectItem
 * and getCGProject query the control over IDispatch to map its active item to a CGProject.
 */
package com.velrator.cg.gui;

import com.velrator.cg.core.GUIManager;
import com.velrator.cg.core.ProjectManager;
import com.velrator.cg.interop.ComProject;
import com.velrator.cg.interop.DispatchObject;
import com.velrator.cg.interop.WrapVariant;
import com.velrator.cg.interop.projectitem.ComProjectItem;
import com.velrator.cg.interop.projectitem.ComProjectItemCreator;
import com.velrator.cg.project.CGProject;
import com.velrator.cg.views.CodeGeneratorPinListView;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.internal.Callback;
import org.eclipse.swt.internal.ole.win32.COM;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.ole.win32.OLE;
import org.eclipse.swt.ole.win32.OleControlSite;
import org.eclipse.swt.ole.win32.OleFrame;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

public class CGPinListPanel extends OleControlSite implements FocusListener, Listener {
	/**
	 * The one shared panel. It is set inside the constructor as well as in getInstance, so it is
	 * already non-null while the constructor's remaining steps run.
	 */
	static CGPinListPanel instance;
	CodeGeneratorPinListView view;
	DispatchObject dispatchobj;
	/**
	 * Kept in a static field so the native callback object stays reachable while the control can
	 * still call it.
	 */
	static Callback DirtyCallback;
	/**
	 * Hidden holding parent under the shell; dettach returns the panel's composite here when no
	 * view shows it.
	 */
	static Composite rootParent;
	private CGPinListPanel(OleFrame parent, int style) {
		super(parent, style, "CodeGenerator.PinListPanel.V2_24_00_00");

		instance = this;
		this.addFocusListener(this);
		doVerb(OLE.OLEIVERB_SHOW);
        addListener(22, this);
		// This needs the site's objIUnknown, which exists only after the super constructor has
		// created the control. It must also come before AddDirtyChangedHandler, which invokes
		// through it.
		dispatchobj = createDispatchObject();
		// One-argument native callback bound to the static OnDirtyChanged; its address is handed
		// to the control just below.
		DirtyCallback = new Callback(CGPinListPanel.class, "OnDirtyChanged",
				1);
		AddDirtyChangedHandler((long) DirtyCallback.getAddress());
	}

	public static CGPinListPanel getInstance() {
		if (instance == null) {
			// The chain is shell, rootParent, compositeFather, OleFrame, panel; attach and dettach
			// later move only compositeFather.
			rootParent = new Composite(GUIManager.getShell(), SWT.NONE);
			Composite compositeFather = new Composite(rootParent,
			// outer composite
					SWT.NONE);
			OleFrame oleFather = new OleFrame(compositeFather, SWT.NONE);

			instance = new CGPinListPanel(oleFather, SWT.NONE);

		}
		return instance;
	}

	public void attach(CodeGeneratorPinListView view) {
		this.view = view;
		// getParent is the OleFrame, and its parent is the compositeFather built in getInstance.
		Composite compositeFather = this.getParent().getParent();
		compositeFather.setLayout(new FillLayout());
		// Moves the whole frame into the view's area; the FillLayout set just before makes it fill
		// that area.
		compositeFather.setParent(view.GetParent());
		view.setControlContentMenu(this);
	}

	public void dettach(CodeGeneratorPinListView view) {
		Composite compositeFather = this.getParent().getParent();
		// Moving the composite back rather than disposing it keeps the same control for the next
		// attach. view is left set, so dirty updates still reach the last attached view.
		compositeFather.setParent(rootParent);
		view.removeControlContentMenu();
	}

	public void Initialize()
	{
		
	}
	
	private DispatchObject createDispatchObject() {
		return new DispatchObject(COM.IIDIDispatch,
				objIUnknown.getAddress());
	}

	/**
	 * Passes the callback address as a variant argument to the control's AddDirtyChangedHandler;
	 * errors are only printed.
	 */
	private void AddDirtyChangedHandler(long handlerptr) {
		WrapVariant arg;
		try {
			arg = new WrapVariant(handlerptr);

			WrapVariant ret;

			ret = dispatchobj.invoke("AddDirtyChangedHandler",
					new WrapVariant[] { arg });

			if (ret != null) {
				ret.dispose();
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

	public ComProjectItem getActiveProjectItem() {
		WrapVariant ret = null;
		try {
			ret = this.dispatchobj.invoke("ActiveProjectItem");
			// A null result or a variant of type 0 means there is no active item, and the method
			// returns null.
			if (ret != null && ret.getType() != 0) {
				ComProjectItem result = ComProjectItemCreator
						.createComProjectItem(new DispatchObject(ret
								.getDispatch()));
				ret.dispose();
				return result;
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
		return null;
	}

	public CGProject getCGProject() {
		ComProjectItem projectitem = this.getActiveProjectItem();
		if (projectitem != null) {
			ComProject comproject = projectitem.getProject();

			if (comproject != null) {
				return ProjectManager.getCGProject(comproject);
			}
		}
		return null;
	}

	/**
	 * Called from native code with one argument; any nonzero value means dirty, e.g. 1 gives
	 * setDirty(true) and 0 gives setDirty(false). It goes through getInstance, which creates the
	 * panel if none exists yet, and always returns 1.
	 */
	public static long OnDirtyChanged(long isdirty) {
		CGPinListPanel pinlistpanel = getInstance();
		if (pinlistpanel != null) {
			pinlistpanel.setDirty(isdirty != 0);
		}
		return 1;
	}

	public void setDirty(boolean isdirty) {
		if (view != null) {
			view.setDirty(isdirty);
		}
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

	public CodeGeneratorPinListView getPinTopView() {
		return view;
	}
	
	@Override
	public void handleEvent(Event event) {
		
	}
}
