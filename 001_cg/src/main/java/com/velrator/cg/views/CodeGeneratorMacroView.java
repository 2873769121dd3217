/*
 * View that hosts the shared module panel and acts as the save point for all code generator
 * projects. initializeCore attaches the single panel instance, sets its help, marks the view dirty
 * if any project is dirty, and builds the toolbar and view menu; deinitializeCore detaches the
 * panel. updateActions rebuilds those bars from the menu items that ComMenuService offers for the
 * active project, and the context menu adds go-to-file and function entries taken from the panel.
 * Saving writes the panel's project and every other dirty project, and clears the dirty flag only
 * when none of them was refused.
 */
package com.velrator.cg.views;

import com.velrator.cg.CodeGeneratorPluginManager;
import com.velrator.cg.core.GUIManager;
import com.velrator.cg.core.ProjectManager;
import com.velrator.cg.gui.CGModulePanel;
import com.velrator.cg.interop.ComMenuService;
import com.velrator.cg.interop.ComProject;
import com.velrator.cg.interop.ComProjectService;
import com.velrator.cg.interop.menuitem.ComMenuItem;
import com.velrator.cg.messageproperties.Messages;
import com.velrator.cg.project.CGProject;
import com.velrator.cg.resource.nodeaction.GoToFileAction;
import com.velrator.cg.resource.nodeaction.MenuItemAction;

import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.ISaveablePart;

public class CodeGeneratorMacroView extends CommonView implements ISaveablePart {

    public static final String ID = "com.velrator.cg.views.CodeGeneratorMacroView";

    CGModulePanel modulePanel;

    @Override
    protected void initializeCore() {
        // The window is stored in GUIManager before the help lookup below reads it back from
        // there.
        GUIManager.setWorkbenchWindow(getSite().getWorkbenchWindow());

        // The panel is one shared instance bound to this view by attach; deinitializeCore undoes
        // this with dettach.
        modulePanel = CGModulePanel.getInstance();
        modulePanel.attach(this);

        GUIManager.getWorkbenchWindow().getWorkbench().getHelpSystem()
                .setHelp(modulePanel, "com.velrator.cg.help.PeripheralFunctionsView");
        parent.layout();

        // The view starts dirty if any project already has unsaved changes.
        setDirty(checkDirty());

        updateActions();
    }

    @Override
    protected void deinitializeCore() {
        modulePanel.dettach(this);
        // Clearing the field makes save and setFocus skip the panel once it is detached.
        modulePanel = null;
    }

    @Override
    protected void fillContextMenu(Control ctrl, IMenuManager manager) {
        ComProject project = ComProjectService.getActiveProject();

        // With no active project, this view adds nothing to the context menu.
        if (project != null) {
            //Make goToFile Actions
            List<GoToFileAction> gotofileactions = modulePanel.getGoToFileActions();
            if (gotofileactions.size() > 0) {
                MenuManager filesmenu =
                        new MenuManager(Messages.CodeGeneratorMacroView_GoToFile, CodeGeneratorPluginManager
                                .getImageDescriptorFormName("Icons_AllFiles"), "GoFile");
                manager.add(filesmenu);

                for (int i = 0; i < gotofileactions.size(); i++) {
                    // Each action is wrapped so that disposing the menu item also disposes the
                    // action.
                    filesmenu.add(new CGActionContributionItem(gotofileactions.get(i)));
                }
            }

            //makeFunctionMenu
            modulePanel.makeFunctionMenu(manager);

        }
    }

    public void updateActions() {
        MakeAllActions();
        // updateActionBars makes the workbench show the rebuilt toolbar and menu.
        getViewSite().getActionBars().updateActionBars();
    }

    private void MakeAllActions() {

        // remove All MenuItem
        for (IContributionItem item : getMenuManager().getItems()) {
            // These items are disposed before removeAll so that their actions are disposed too;
            // items of other kinds are removed without being disposed here.
            if (item instanceof CGActionContributionItem) {
                item.dispose();
            }
        }
        getMenuManager().removeAll();

        //remove ToolBar
        for (IContributionItem item : getToolBarManager().getItems()) {
            if (item instanceof CGActionContributionItem) {
                item.dispose();
            }
        }
        getToolBarManager().removeAll();

        // With no active project, or an active project that has no CGProject, both bars stay
        // empty.
        ComProject project = ComProjectService.getActiveProject();
        if (project == null) {
            return;
        }
        CGProject cgproject = ProjectManager.getCGProject(project);
        if (cgproject == null) {
            return;
        }

        ComMenuItem cgitem = ComMenuService.getGenerateCodeToolBarItem(project);
        if (cgitem != null) {
            // The generate-code and generate-report items go on the toolbar, each only if the
            // service returns one; module items go into the pull-down menu.
            MenuItemAction cgaction = new MenuItemAction(cgitem, project, true);
            AddToolbarMenuItem(cgaction, true);
        }

        ComMenuItem reportitem = ComMenuService.getGenerateReportToolBarItem(project);
        if (reportitem != null) {
            MenuItemAction cgaction = new MenuItemAction(reportitem, project, true);
            AddToolbarMenuItem(cgaction, false);
        }

        List<ComMenuItem> moduleItems = ComMenuService.getAllModuleToolBarItem(project);
        for (int i = 0; i < moduleItems.size(); i++) {
            MenuItemAction moduleitem = new MenuItemAction(moduleItems.get(i), project);
            AddPullDownMenuItem(moduleitem);

        }

    }

    public void doSave(IProgressMonitor monitor) {
        save();
    }

    /**
     * The panel's project is saved first, then every other dirty project, each only when canSave
     * allows it. A refusal for any of them leaves the view dirty. With no panel, nothing is
     * written and the flag is cleared.
     */
    public void save() {
        boolean isSave = true;

        if (modulePanel != null) {
            CGProject project = modulePanel.getCGProject();

            if (project != null && project.getComProject().isDirty()) {
                if (canSave(project) == false) {
                    isSave = false;
                }

                if (isSave) {
                    project.saveContent();
                }

            }

            for (CGProject otherProject : ProjectManager.getAllCGProject()) {
                boolean save = true;
                // The panel's project was handled above and is skipped here. If the panel had no
                // project, every project is handled in this loop.
                if (project != otherProject) {
                    if (otherProject.getComProject().isDirty()) {
                        if (canSave(otherProject) == false) {
                            save = false;
                        }

                        if (save) {
                            otherProject.saveContent();
                        }
                    }
                    isSave = isSave && save;
                }

            }
        }

        if (isSave) {
            setDirty(false);
        }
    }

    public void doSaveAs() {
    }

    boolean isdirty = false;

    public void setDirty(boolean isdirty) {
        this.isdirty = isdirty;
        // Firing PROP_DIRTY makes the workbench read isDirty again and update its save state.
        firePropertyChange(IEditorPart.PROP_DIRTY);
    }

    public boolean isDirty() {
        return isdirty;
    }

    /**
     * True when any project other than the given one has unsaved changes. The given project is
     * ignored, so if it is the only project this returns false.
     */
    public boolean checkDirty(CGProject project) {
        for (CGProject otherProject : ProjectManager.getAllCGProject()) {
            if (project != otherProject) {
                if (otherProject.getComProject().isDirty()) {
                    return true;
                }
            }

        }

        return false;
    }

    /**
     * True when any known project has unsaved changes; false when there are no projects.
     */
    public boolean checkDirty() {
        for (CGProject project : ProjectManager.getAllCGProject()) {
            if (project.getComProject().isDirty()) {
                return true;
            }
        }

        return false;
    }

    public boolean isSaveAsAllowed() {
        return false;
    }

    /**
     * Returning true makes the workbench offer to save when the view is closed while dirty.
     */
    public boolean isSaveOnCloseNeeded() {
        return true;
    }

    @Override
    public void setFocus() {
        // Focus goes to the panel only while it is attached.
        if (modulePanel != null) {
            modulePanel.forceFocus();
        }
    }

}
