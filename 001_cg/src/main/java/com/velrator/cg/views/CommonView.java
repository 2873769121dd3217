/*
 * Abstract base for the plug-in's Eclipse views, managing their lifecycle and their action
 * contributions. createPartControl records the parent and registers the view in a static list, and
 * initializeAll later runs initialize on each registered view. initialize runs the subclass hook
 * once until deinitialize resets the flag and unregisters the view. Helper methods add actions to
 * the pull-down menu, toolbar and status line. A context menu on a control is rebuilt through
 * fillContextMenu each time it is shown.
 */
package com.velrator.cg.views;

import com.velrator.cg.core.GUIManager;
import com.velrator.cg.core.PartListener;
import com.velrator.cg.core.ProjectManager;
import com.velrator.cg.messageproperties.Messages;
import com.velrator.cg.project.CGProject;

import java.io.File;
import java.util.ArrayList;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IStatusLineManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

public abstract class CommonView extends ViewPart
{

   
    
    
    /**
     * The shared part listener is attached only if a workbench page is available when the view is
     * constructed; otherwise this view adds none.
     */
    public CommonView()
    {
        addPartListener();
    }
    /**
     * Wraps the action in a CGActionContributionItem, the type that the subclasses' clearing loops
     * look for when disposing items.
     */
    public void AddPullDownMenuItem(IAction action)
    {

        getMenuManager().add(new CGActionContributionItem(action));
    }

    /**
     * Views whose createPartControl has run and that have not been deinitialized; the contains
     * check keeps each view in the list once.
     */
    static ArrayList<CommonView> viewlist = new ArrayList<CommonView>();
    public static void initializeAll()
    {
        for(int i=0;i<viewlist.size();i++)
        {
             viewlist.get(i).initialize();
         }
    }
    /**
     * Guards initializeCore so that repeated initialize calls, for example from initializeAll, do
     * not run it twice.
     */
    boolean isinitialized=false;

    public void addPartListener()
    {
        
        IWorkbenchPage page  = GUIManager.getWorkbenchPage();
        if(page != null)
        {
            page.addPartListener(PartListener.getInstance());
        }
       
    }
    
    /**
     * Only the first call after construction or deinitialize runs initializeCore and activates the
     * last project in the array; with three projects, ps[2] is activated. A null or empty array
     * activates nothing. setFocus runs on every call.
     */
    public void initialize()
    {
        if (!isinitialized)
        {
            isinitialized = true;
            initializeCore();
            CGProject[] ps = ProjectManager.getAllCGProject();
            if (ps != null && ps.length > 0)
            {
                ps[ps.length - 1].active();
             }
        }
        setFocus();
        
    }


    protected void initializeCore()
    {
    }


    /**
     * Removing the view from viewlist means initializeAll skips it until createPartControl
     * registers it again; a later initialize call would still run initializeCore again.
     */
    public void deinitialize()
    {
        if (isinitialized)
        {
            isinitialized = false;
            viewlist.remove(this);
            deinitializeCore();          
        }
    }


    protected void deinitializeCore()
    {

    }

    
   
    /**
     * Null until createPartControl runs.
     */
    Composite parent;
    /**
     * Builds no widgets itself; subclasses create their controls in initializeCore, which may run
     * later through initializeAll.
     */
    @Override
    public void createPartControl(Composite parent)
    {
        this.parent = parent;
        if(!viewlist.contains(this))
        {
            viewlist.add(this);
        }
        
    }



    public Composite GetParent()
    {
        return parent;
    }



    /**
     * With removeall set, existing items are removed without being disposed; update(true) forces
     * one refresh after all actions are added.
     */
    public void AddPullDownMenuItem(IAction[] actions, boolean removeall)
    {
        if(removeall)
        {
            getMenuManager().removeAll();
        }
        for(int i = 0; i < actions.length; i++)
        {
            AddPullDownMenuItem(actions[i]);
        }
        getMenuManager().update(true);
    }
    
    
    public void AddToolbarMenuItem(IAction action)
    {
        AddToolbarMenuItem(action,false);
    }
    /**
     * displaytext selects TextActionContributionItem, which forces text mode and shrinks the
     * toolbar font; otherwise a plain CGActionContributionItem is used.
     */
    public void AddToolbarMenuItem(IAction action,boolean displaytext)
    {
        if(displaytext){
            ActionContributionItem item = new TextActionContributionItem(action);
            getToolBarManager().add(item);
        }
        else {
            ActionContributionItem item = new CGActionContributionItem(action);
            getToolBarManager().add(item);
        }
    }



    /**
     * Each action goes through the single-argument overload, so these toolbar entries never force
     * text.
     */
    public void AddToolbarMenuItem(IAction[] actions, boolean removeall)
    {
        if(removeall)
        {
            getToolBarManager().removeAll();
        }
        for(int i = 0; i < actions.length; i++)
        {
            AddToolbarMenuItem(actions[i]);
        }
        getToolBarManager().update(true);
    }



    public IToolBarManager getToolBarManager()
    {

        return getViewSite().getActionBars().getToolBarManager();
    }



    public IStatusLineManager getStatusLineManager()
    {

        return getViewSite().getActionBars().getStatusLineManager();
    }



    public IMenuManager getMenuManager()
    {

        return getViewSite().getActionBars().getMenuManager();
    }



    /**
     * Unlike the menu and toolbar helpers, the action is added to the status line directly,
     * without a CGActionContributionItem wrapper.
     */
    public void AddStateLineMenuItem(IAction action)
    {
        getStatusLineManager().add(action);
    }



    public void AddStateLineMenuItem(IAction[] actions, boolean removeall)
    {
        if(removeall)
        {
            getStatusLineManager().removeAll();
        }
        for(int i = 0; i < actions.length; i++)
        {
           AddStateLineMenuItem(actions[i]);
        }
        getStatusLineManager().update(true);
    }
    
    /**
     * Returns true at once for an existing writable file; otherwise the user is asked, and a yes
     * returns the result of setWritable. A file that does not exist makes setWritable return
     * false, so that case yields false even after a yes.
     */
    protected boolean canSave(CGProject project)
    {
        File file = new File(project.getCGProjectLocalFilePath());
        if(file.exists() && file.canWrite()) return true;
        if(MessageDialog.openQuestion(
                PlatformUI.getWorkbench().getDisplay().getActiveShell(),
                "W0403062",
                project.getName() + " " + Messages.ProcessFiles_CG_Project_Readonly))
        {
            return file.setWritable(true);
        }
        return false;
    }



    /**
     * Default adds nothing; subclasses override it to fill the manager, which has already been
     * emptied because the menu removes all items when shown.
     */
    protected  void fillContextMenu(Control ctrl,IMenuManager manager)
    {

    }
    
    /**
     * Empties the menu but keeps menuManager and its SWT menu, so a later setControlContentMenu
     * call does not create a new one.
     */
    public void removeControlContentMenu()
    {
        if(menuManager != null)
            disposeContentMenu(menuManager);
    }
    /**
     * Recurses into submenus so that nested CGActionContributionItem entries are disposed too,
     * then removes everything at this level.
     */
    private void disposeContentMenu(MenuManager menuManager)
    {
        if(menuManager != null)
        {
            for(IContributionItem item : menuManager.getItems()) 
            {
                if(item instanceof CGActionContributionItem)
                {
                   item.dispose();
                }else  if(item instanceof MenuManager)
                {
                    disposeContentMenu((MenuManager)item);
                }
            }
            menuManager.removeAll();
        }
    }
   
    
    /**
     * Created lazily for the first control passed in; once it is non-null, calls with other
     * controls do nothing.
     */
    private   MenuManager menuManager = null;
    public void setControlContentMenu(Control ctrl)
    {
        makeContentnMenu(ctrl);
       
        
    }
    
    
    private  void makeContentnMenu(Control ctrl)
    {
        if(menuManager == null)
        {
            menuManager = new MenuManager("PullDownMeunu");  //$NON-NLS-1$
            // removeAllWhenShown together with the listener below empties the menu and refills it
            // through fillContextMenu on every show.
            menuManager.setRemoveAllWhenShown(true);
            menuManager.addMenuListener(new IMenuListener() {
                public void menuAboutToShow(IMenuManager manager) {
                    /*
                     * Rebuild the context menu each time it is shown
                     */
                    fillContextMenu(ctrl, manager);
                }
            });
            Menu menu = menuManager.createContextMenu(ctrl);
            ctrl.setMenu(menu);
           
          
        }

    }

   
  

    

  
}
