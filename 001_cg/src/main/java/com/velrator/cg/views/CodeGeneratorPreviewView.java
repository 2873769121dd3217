/*
 * Hosts the shared code panel in an Eclipse view and rebuilds the view's toolbar and context menu
 * from the menu items that the interop services return for the active project. initializeCore
 * records the workbench window, attaches the panel singleton and builds the toolbar through
 * updateActions. deinitializeCore detaches the panel and drops the reference. fillContextMenu is
 * called back by CommonView's context-menu listener every time the menu opens, so context entries
 * always reflect the current project.
 */
package com.velrator.cg.views;

import com.velrator.cg.core.GUIManager;
import com.velrator.cg.core.ProjectManager;
import com.velrator.cg.gui.CGCodePanel;
import com.velrator.cg.interop.ComMenuService;
import com.velrator.cg.interop.ComProject;
import com.velrator.cg.interop.ComProjectService;
import com.velrator.cg.interop.menuitem.ComMenuItem;
import com.velrator.cg.project.CGProject;
import com.velrator.cg.resource.nodeaction.GoToModuleAction;
import com.velrator.cg.resource.nodeaction.MenuItemAction;

import java.util.List;

import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.swt.widgets.Control;

public class CodeGeneratorPreviewView extends CommonView
{

    
    /**
     * Shared panel singleton, set in initializeCore and null again after deinitializeCore; methods
     * that can run outside that window must check for null.
     */
    CGCodePanel filePanel;
   
    @Override
    protected void initializeCore()
    {       
        // The window is stored before the help call below, because that call reads it back through
        // GUIManager.getWorkbenchWindow.
        GUIManager.setWorkbenchWindow(getSite().getWorkbenchWindow());
        filePanel = CGCodePanel.getInstance();
        filePanel.attach(this);
       
        GUIManager.getWorkbenchWindow().getWorkbench().getHelpSystem().setHelp(filePanel, "com.velrator.cg.help.CodePreviewView");
        // Uses the parent composite recorded by CommonView.createPartControl, so createPartControl
        // must have run before initialize reaches this method.
        parent.layout();
        updateActions();
    }

    
    @Override
    protected void deinitializeCore()
    {
        filePanel.dettach(this);
        filePanel = null;
    }
     
    
    
    /**
     * Public so callers can rebuild the toolbar when the active project or the panel state
     * changes; updateActionBars pushes the rebuilt items to the visible bars.
     */
    public void updateActions()
    {
        MakeAllActions();
        getViewSite().getActionBars().updateActionBars();
    }
    
    /**
     * Old CGActionContributionItem entries are disposed before removeAll, while other item types
     * are only removed. With no active project, or one without a CG project, both bars are left
     * empty.
     */
    private void MakeAllActions()
    {
        
        for(IContributionItem item : getMenuManager().getItems()) 
        {
            if(item instanceof CGActionContributionItem)
            {
               item.dispose();
            }
        }
        getMenuManager().removeAll();
               
        for(IContributionItem item : getToolBarManager().getItems()) 
        {
            if(item instanceof CGActionContributionItem)
            {
               item.dispose();
            }
        }
        getToolBarManager().removeAll();
        ComProject project = ComProjectService.getActiveProject();
        if(project == null) return;
        CGProject cgproject = ProjectManager.getCGProject(project);
        if(cgproject == null) return;
        
        // The generate-code and report buttons appear only when the menu service returns an item
        // for this project.
        ComMenuItem cgitem = ComMenuService.getGenerateCodeToolBarItem(project);
        if(cgitem != null)
        {
           MenuItemAction  cgaction = new MenuItemAction(cgitem, project,true);
            AddToolbarMenuItem(cgaction);
        }

        
        
        ComMenuItem reportitem = ComMenuService.getGenerateReportToolBarItem(project);
        if(reportitem != null)      
        {
            MenuItemAction  cgaction = new MenuItemAction(reportitem, project,true);
             AddToolbarMenuItem(cgaction);

        }
        
        
        // Go-to-module is added whenever a CG project exists, but it is enabled only while the
        // panel reports that it can go to a module.
        GoToModuleAction gotomoduleaction = new GoToModuleAction(filePanel);
        gotomoduleaction.setEnabled(filePanel.canGoToModule());
        AddToolbarMenuItem(gotomoduleaction);
        
    }

    
    /**
     * Runs on a manager that CommonView has already emptied. Visible items become actions, and
     * invisible ones are disposed instead of shown. Go-to-module is appended whenever a project is
     * active, even when the service returns null or an empty list.
     */
    @Override
    protected void fillContextMenu(Control ctrl, IMenuManager manager)
    {
        ComProject project = ComProjectService.getActiveProject();
        if(project != null)
        {
            List<ComMenuItem> contextmenuitems = ComMenuService.getCodePanelContextMenu(project);
            if(contextmenuitems != null && contextmenuitems.size() > 0)
            {
                for(int i = 0; i< contextmenuitems.size(); i++)
                { 
                    if(contextmenuitems.get(i).getVisible())
                    {
                        MenuItemAction action = new MenuItemAction(contextmenuitems.get(i), project,true);
                        manager.add(new CGActionContributionItem(action));
                    }
                    else contextmenuitems.get(i).dispose(); 
                }
            }
            GoToModuleAction gotomoduleaction = new GoToModuleAction(filePanel);
            gotomoduleaction.setEnabled(filePanel.canGoToModule());
            manager.add(new CGActionContributionItem(gotomoduleaction));
        }
    }

    /**
     * CommonView.initialize calls this on every call, which can be before initializeCore has set
     * filePanel, hence the null check.
     */
    @Override
    public void setFocus()
    {
        if(filePanel != null)
        {
            filePanel.forceFocus();
        }

    }

    
    
    
}
