/*
 * View that hosts the shared pin top panel and saves all code generator projects in the same way
 * as the pin list view. initializeCore attaches the single panel instance and sets its help
 * context; deinitializeCore detaches the panel and clears the field. doSave writes the panel's
 * project and then every other dirty project when canSave allows it, and clears the dirty flag
 * only if none was refused. The flag starts false; setDirty changes it and notifies the workbench.
 */
package com.velrator.cg.views;

import com.velrator.cg.core.GUIManager;
import com.velrator.cg.core.ProjectManager;
import com.velrator.cg.gui.CGPinTopPanel;
import com.velrator.cg.project.CGProject;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.ISaveablePart;

public class CodeGeneratorPinTopView extends CommonView implements ISaveablePart {
    public static final String ID = "com.velrator.cg.views.CodeGeneratorPinTopView";

    CGPinTopPanel pinTopPanel;

    @Override
    protected void initializeCore() {
        // The window is stored in GUIManager before the help lookup below reads it back from
        // there.
        GUIManager.setWorkbenchWindow(getSite().getWorkbenchWindow());

        pinTopPanel = CGPinTopPanel.getInstance();
        pinTopPanel.attach(this);

        GUIManager.getWorkbenchWindow().getWorkbench().getHelpSystem()
                .setHelp(pinTopPanel, "com.velrator.cg.help.PinView");
        parent.layout();
    }

    @Override
    protected void deinitializeCore() {
        pinTopPanel.dettach(this);
        // With the field cleared, doSave and setFocus skip the panel.
        pinTopPanel = null;
    }

    public void doSave(IProgressMonitor monitor) {
        boolean isSave = true;

        if (pinTopPanel != null) {
            CGProject project = pinTopPanel.getCGProject();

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
                // Skips the project already handled above; if the panel has no project, every
                // project is handled here.
                if (project != otherProject) {
                    if (otherProject.getComProject().isDirty()) {
                        if (canSave(otherProject) == false) {
                            save = false;
                        }

                        if (save) {
                            otherProject.saveContent();
                        }
                    }
                    // One refused project is enough to keep the view dirty.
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

    public boolean isDirty() {
        return isdirty;
    }

    public void setDirty(boolean isdirty) {
        this.isdirty = isdirty;
        // PROP_DIRTY makes the workbench read isDirty again.
        firePropertyChange(IEditorPart.PROP_DIRTY);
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
        if (pinTopPanel != null) {
            pinTopPanel.forceFocus();
        }
    }

}
