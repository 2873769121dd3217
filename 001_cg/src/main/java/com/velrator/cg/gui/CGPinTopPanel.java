/*
 * Embeds the pin-top ActiveX control as one shared panel that is lent to whichever
 * CodeGeneratorPinTopView attaches it. getInstance creates the control once inside a hidden
 * composite chain under the shell. attach moves that chain into the view and dettach parks it
 * again, so the control is kept between views. The constructor registers a native callback with
 * the control, and OnDirtyChanged routes the control's dirty flag to the attached view.
 * getActiveProjectItem reads the control's active item over IDispatch, and getCGProject maps it to
 * a CGProject.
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
import com.velrator.cg.views.CodeGeneratorPinTopView;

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

public class CGPinTopPanel extends OleControlSite implements FocusListener, Listener {
	/**
	 * Set in the constructor before the handler is registered, so getInstance already returns this
	 * panel if the control reports a dirty change during registration.
	 */
	static CGPinTopPanel instance;
	CodeGeneratorPinTopView view;
	DispatchObject dispatchobj;
	/**
	 * Static reference that keeps the registered native callback reachable.
	 */
	static Callback DirtyCallback;
	/**
	 * Parking composite under the shell that holds the panel while no view has it.
	 */
	static Composite rootParent;
	private CGPinTopPanel(OleFrame parent, int style) {
		super(parent, style, "CodeGenerator.PinTopPanel.V2_24_00_00");

		instance = this;
		this.addFocusListener(this);
		doVerb(OLE.OLEIVERB_SHOW);
		
        addListener(22, this);
		// Built from objIUnknown, which is available only after the super constructor has created
		// the control; the handler registration below invokes through it.
		dispatchobj = createDispatchObject();
		
		// The native side receives this callback's address and calls the static OnDirtyChanged
		// with one argument.
		DirtyCallback = new Callback(CGPinTopPanel.class, "OnDirtyChanged",
				1);
		AddDirtyChangedHandler((long) DirtyCallback.getAddress());
	}

	public static CGPinTopPanel getInstance() {
		if (instance == null) {

			// The chain is shell, rootParent, compositeFather, OleFrame, panel; only
			// compositeFather is moved afterwards.
			rootParent = new Composite(GUIManager.getShell(), SWT.NONE);
			Composite compositeFather = new Composite(rootParent,
			// outer composite
					SWT.NONE);
			OleFrame oleFather = new OleFrame(compositeFather, SWT.NONE);

			instance = new CGPinTopPanel(oleFather, SWT.NONE);

		}
		return instance;
	}

	public void attach(CodeGeneratorPinTopView view) {
		this.view = view;
		// The panel's grandparent, which is the compositeFather built in getInstance.
		Composite compositeFather = this.getParent().getParent();
		compositeFather.setLayout(new FillLayout());
		// The FillLayout set just before makes the frame fill the view's area.
		compositeFather.setParent(view.GetParent());
		view.setControlContentMenu(this);
	}

	public void dettach(CodeGeneratorPinTopView view) {
		Composite compositeFather = this.getParent().getParent();
		// Parking the composite instead of disposing it lets the next attach reuse the control.
		// view is left set, so dirty changes still go to the last attached view.
		compositeFather.setParent(rootParent);
		view.removeControlContentMenu();
	}
	
	private DispatchObject createDispatchObject() {
		return new DispatchObject(COM.IIDIDispatch,
				objIUnknown.getAddress());
	}
	
	
	public ComProjectItem getActiveProjectItem() {
		WrapVariant ret = null;
		try {
			ret = this.dispatchobj.invoke("ActiveProjectItem");
			// No result, or a variant of type 0, gives null; otherwise the item is built from the
			// returned dispatch.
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
	 * The callback address goes to the control's AddDirtyChangedHandler as a variant; failures are
	 * only printed.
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

	
	/**
	 * Nonzero means dirty, e.g. 0 clears the view's flag and 1 sets it. The method always returns
	 * 1 to the native caller.
	 */
	public static long OnDirtyChanged(long isdirty) {
		CGPinTopPanel pintoppanel = getInstance();
		if (pintoppanel != null) {
			pintoppanel.setDirty(isdirty != 0);
		}
		return 1;
	}

	public void setDirty(boolean isdirty) {
		if (view != null) {
			view.setDirty(isdirty);
		}
	}

	public void Initialize() {
		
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

	@Override
	public void handleEvent(Event event) {
		
	}
	
	public CodeGeneratorPinTopView getPinTopView() {
		return view;
	}
}
