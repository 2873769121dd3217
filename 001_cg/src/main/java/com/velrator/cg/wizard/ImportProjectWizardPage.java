/*
 * Wizard page where the user types or browses to a .cgp or .mtpj file to import. initGUI builds a
 * label, text field and browse button, and validates the initial empty text. A modify listener
 * revalidates on every change, including text set by the browse dialog. handlePath sets the error
 * message and page completion. The wizard reads the path through getImportFilePath, and calls
 * canImportProject and importProject on finish. The text field exists only after createControl, so
 * those methods need it first.
 */
package com.velrator.cg.wizard;

import com.velrator.cg.core.GUIManager;
import com.velrator.cg.interop.ComProjectService;
import com.velrator.cg.messageproperties.Messages;
import com.velrator.cg.toolchain.AbstractToolchain;

import java.io.File;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class ImportProjectWizardPage extends WizardPage
{

    /**
     * The title is the page name until createControl replaces it with the localized import title.
     */
    protected ImportProjectWizardPage(String pageName)
    {
        super(pageName);
        setTitle(pageName);
    }

    @Override
    public void createControl(Composite parent)
    {

        setTitle(Messages.ImportProjectWizardPage_Import_Title);
        setDescription(""); //$NON-NLS-1$
        initGUI(parent);

    }

    public String getImportFilePath()
    {
        return browsetext.getText();
    }

    /**
     * Returns false when the page has a message or the project is null. Otherwise it derives the
     * chip name and toolchain id from the project's toolchain and asks the project service whether
     * the typed path can be imported.
     */
    public boolean canImportProject(IProject project)
    {
        if(getMessage() == null && project != null)
        {
            AbstractToolchain toolchain = AbstractToolchain.createToolchain(project);
            String chipname = toolchain.getChipName();
            String toolchainName = toolchain.getId();
            String sourceFilePaht = getImportFilePath();
            return ComProjectService.isSupportCGImport(chipname,toolchainName,sourceFilePaht);
        }
        return false;
    }

    /**
     * The destination path comes from the caller, which passes the CG project's local file path;
     * the source is the path typed in the page.
     */
    public void importProject(IProject project, String contentPaht)
    {
        String sourceFilePaht = getImportFilePath();
        ComProjectService.importCG(contentPaht,sourceFilePaht);
    }

    /**
     * Grid of five columns: each empty label spans all five, giving two spacer rows. The path row
     * is a one-column label, a three-column text field and a one-column button, which adds up to
     * five.
     */
    private void initGUI(Composite parent)
    {
        setTitle(getTitle());
        setDescription(getDescription());

        Composite composite = new Composite(parent,SWT.NONE);

        composite.setLayout(new GridLayout(5,false));

        GridData gdata = new GridData(SWT.FILL,SWT.FILL,false,true,1,1);
        composite.setLayoutData(gdata);

        GridData labelGriddata = new GridData(SWT.FILL,SWT.CENTER,true,false,5,1);
        Label versionLabel = new Label(composite,SWT.NONE);
        versionLabel.setText(""); //$NON-NLS-1$
        versionLabel.setLayoutData(labelGriddata);
        
        Label buildLabel = new Label(composite,SWT.NONE);
        buildLabel.setText(""); //$NON-NLS-1$
        buildLabel.setLayoutData(labelGriddata);


        Label lblText = new Label(composite,SWT.NONE);
        lblText.setText(Messages.ImportProjectWizardPage_ImportFilePath);

        browsetext = new Text(composite,SWT.BORDER);
        browsetext.setSelection(0);
        browsetext.setEditable(true);
        browsetext.setEnabled(true);
        browsetext.setFocus();

        GridData browsetextdata = new GridData(SWT.FILL,SWT.CENTER,true,false,3,1);
        browsetext.setLayoutData(browsetextdata);

        // Kept in a variable so the same handler can validate the initial text at the end of
        // initGUI; the button gets its own handler instance.
        final BrowseButtonHandler handler = new BrowseButtonHandler();
        browsetext.addModifyListener(handler);

        Button exeBrowseButton = new Button(composite,SWT.NONE);
        exeBrowseButton.setText(Messages.ImportProjectWizardPage_Import_browse);
        exeBrowseButton.addSelectionListener(new BrowseButtonHandler());

        composite.pack(true);

        // Validates the empty starting text: new Path("") has no file extension, so the page opens
        // with the import-type error and stays incomplete.
        handler.handlePath(browsetext.getText());

        setControl(composite);
    }

    Control container;
    Text browsetext;

    private class BrowseButtonHandler implements SelectionListener, ModifyListener
    {

        @Override
        public void widgetDefaultSelected(SelectionEvent selectionevent)
        {
        }

        @Override
        public void widgetSelected(SelectionEvent e)
        {
            Button button = (Button)e.getSource();
            FileDialog directPath = new FileDialog(button.getShell());
            directPath.setFilterExtensions(new String[] { "*.cgp", "*.mtpj" }); //$NON-NLS-1$ //$NON-NLS-2$
            directPath.setText("Codegenrator project"); //$NON-NLS-1$
            directPath.setFilterPath(browsetext.getText());
            String dir = directPath.open();
            if(dir != null)
            {
                browsetext.setText(dir);
            }

        }

        @Override
        public void modifyText(ModifyEvent e)
        {

            Text browsedText = (Text)e.getSource();
            handlePath(browsedText.getText());
        }

        /**
         * Checks run in a fixed order: selected project, extension, file existence, then service
         * support. The first failure sets an error message and marks the page incomplete. The
         * extension test ignores case, so "b.CGP" passes it.
         */
        private void handlePath(String path)
        {
            IProject project = GUIManager.getSelectionOwnerProject();
            if(project == null)
            {
                setErrorMessage(Messages.CreateCGProjectAction_NoSelectProject);

                setPageComplete(false);
                return;
            }

            Path filepath = new Path(path);
            String fileExt = filepath.getFileExtension();
            if( fileExt == null
                || (!fileExt.equalsIgnoreCase("cgp") && !fileExt.equalsIgnoreCase("mtpj")))
            {
                setErrorMessage(Messages.ImportProjectWizardPage_ImportType);
                setPageComplete(false);
                return;
            }
            File PrjFile = new File(path);
            // A missing file reports the same import-type message as a wrong extension.
            if(!PrjFile.exists())
            {
                setErrorMessage(Messages.ImportProjectWizardPage_ImportType);
                setPageComplete(false);
                return;
            }

            // Only a path that passes every earlier check reaches the service, and a success
            // clears the error and completes the page.
            if(canImportProject(project))
            {
                setErrorMessage(null);
                setPageComplete(true);
            }
          
            else
            {
                setErrorMessage(Messages.ImportProjectWizardPage_NoSupport);
                setPageComplete(false);

            }

        }

    }

}
