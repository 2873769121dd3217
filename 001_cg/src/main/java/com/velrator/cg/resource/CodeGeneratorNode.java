/*
 * Builds the tree node for a code-generator project: it wraps a CGProject and, on construction,
 * creates one child node for each visible sub-item of that project's COM project. It supplies the
 * node's label, an icon chosen from the COM project's state, context-menu actions and three
 * property containers. The settings container reads and writes COM project settings through
 * localized key strings, turns stored constants into display text, and lists the allowed values
 * per key. deinit disposes the COM dispatch object, tears down the children and drops the project
 * reference, so it must be the last call made on the node.
 */
package com.velrator.cg.resource;

import com.velrator.cg.CodeGeneratorPluginManager;
import com.velrator.cg.interop.ComMenuService;
import com.velrator.cg.interop.ComProject;
import com.velrator.cg.interop.menuitem.ComMenuItem;
import com.velrator.cg.interop.projectitem.ComProjectItem;
import com.velrator.cg.messageproperties.Messages;
import com.velrator.cg.project.CGProject;
import com.velrator.cg.property.PropertyContainer;
import com.velrator.cg.resource.nodeaction.CloseCodeGeneratorNodeAction;
import com.velrator.cg.resource.nodeaction.MenuItemAction;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.swt.graphics.Image;

public class CodeGeneratorNode extends Node
{
    private CGProject cgProject;
    /**
     * Filled once by init in the order the COM project returns its sub-items, handed out read-only
     * by getSubNodes, and emptied by deinit.
     */
    private List<Node> subNodes = new LinkedList<Node>();

    public CodeGeneratorNode(CGProject cgProject)
    {
        this.cgProject = cgProject;
        // Runs inside the constructor, so the children exist as soon as the node does; the
        // CGProject must already expose its COM project here.
        init();
    }

    private void init() {
        for (ComProjectItem subItem : cgProject.getComProject().getSubProjectItems()) {
            // Invisible items get no node.
            if (subItem.getVisible() != true) continue;

            // ProjectNodeCreator picks the Node type for the item, and init attaches this node as
            // parent and binds the item before the child is stored.
            Node subNode = ProjectNodeCreator.createProjectNode(subItem);
            subNode.init(this, subItem);
            subNodes.add(subNode);
        }
    }

    @Override
    public void deinit() {
        // The dispatch object is disposed before the children are torn down; nulling cgProject
        // afterwards means any later call that reads it, such as getImage, would throw a
        // NullPointerException.
        cgProject.getComProject().getDispatchObject().dispose();

        for (Node subNode : subNodes)
            subNode.deinit();

        subNodes.clear();
        cgProject = null;
    }

    @Override
    public String getText()
    {
        return Messages.CodeGeneratorNode_CodeGenerator;
    }

    @Override
	public Image getImage()
	{
	    // The disposed check must come first, because the compatibility mode is read from the COM
	    // project; a disposed project gets the default icon, and each call creates a new Image
	    // from the descriptor.
	    if ( cgProject.getComProject().disposed() ) {
	        return CodeGeneratorPluginManager.getImageDescriptor("icons/Icons_CodePart.ico").createImage();
	    } else if( cgProject.getComProject().getFitCompatibilityMode().equalsIgnoreCase(ComProject.FitCompatibilityMode_Enabled) )
		{
			return  CodeGeneratorPluginManager.getImageDescriptor("icons/fit.ico").createImage();
		}else
		{
			return CodeGeneratorPluginManager.getImageDescriptor("icons/Icons_CodePart.ico").createImage();
		}
	}

	@Override
	public CGProject getSourceProject()
	{
		return cgProject;
	}

	@Override
	public Node getSubNode(ComProjectItem item)
	{
		// Depth-first search: each child is asked in list order and the first non-null match wins;
		// this node never matches the item itself, so the result is null when no child finds it.
		for(Node subNode : getSubNodes() )
		{
			Node resultNode = subNode.getSubNode(item);
			if( resultNode!= null)
				return resultNode;
		}
		return null;
	}

	@Override
	public List<Node> getSubNodes()
	{
		// Callers get a read-only view, so children can only change through init and deinit.
		return Collections.unmodifiableList(subNodes);
	}

	@Override
    public void fillContentMenu( IMenuManager menu )
    {
	    // A disposed project gets no menu entries at all, not even the ones the base class would
	    // add.
	    if ( cgProject.getComProject().disposed() ) return;

        super.fillContentMenu(menu);

        ComProject project = getSourceProject().getComProject();

        // The generate-code entry appears only when the menu service finds a toolbar item for the
        // project, while the close action is added whenever the project is not disposed; the menu
        // must already contain the "GenerateCodeGroup" group.
        ComMenuItem cgitem = ComMenuService.getGenerateCodeToolBarItem(project);

        if (cgitem != null) {
            MenuItemAction cgaction = new MenuItemAction(cgitem, project, true);
            menu.appendToGroup("GenerateCodeGroup", cgaction);
        }
        menu.appendToGroup("GenerateCodeGroup", new CloseCodeGeneratorNodeAction(this));
    }

    @Override
    protected PropertyContainer[] getPropertyContainerCore()
    {
        // Order of the containers sets the order of the property sections: file-generation
        // settings, microcontroller information, then product information.
        return new PropertyContainer[] { new GenerateFilePropertyContainer(this) , new MicrocontrollerPropertyContainer(this), new ProductPropertyContainer(getSourceProject())};
    }

    /**
     * Editable settings for the COM project; each key is a localized message string and is matched
     * case-insensitively.
     */
    class GenerateFilePropertyContainer extends PropertyContainer
    {
        CodeGeneratorNode node;
        ComProject project;
        CGProject cgproject;

        public GenerateFilePropertyContainer( CodeGeneratorNode modulenode )
        {
            super(Messages.CodeGeneratorNode_NPKey_GenerateFileMode , modulenode.getSourceProject());
            node = modulenode;
            cgproject = getCGProject();
            project = cgproject.getComProject();
        }

        public Object getValue(String key)
        {
            // Once the COM project is disposed, every key reads as an empty string instead of
            // querying the COM object.
            if ( project.disposed() ) return "";

            if (key.equalsIgnoreCase( apiouttype ) )
            {
                return project.getAPIOutputType();
            }
            else if (key.equalsIgnoreCase( fitcompatibilitymode ) )
            {
                return project.getFitCompatibilityMode();
            }
            else if (key.equalsIgnoreCase( filegeneratetype)) {
                 return project.getFileGenerateType();
            }
            else if (key.equalsIgnoreCase( outputfolder) ) {
                 // A failure to resolve the source path is swallowed and becomes null, so the
                 // output folder is the only key whose value can be null.
                 try {
                    return cgproject.getSrcLocalPath();
                 } catch(Exception e){
                       return null;
                 }
            }
            else if (key.equalsIgnoreCase( reporttype) ) {
            	return project.getReportType();
            	}
            else if (key.equalsIgnoreCase( creationdatetype) ) {
            	return project.getCreationDateType();
            	}
            else if (key.equalsIgnoreCase( encodingformattype) ) {
               return project.getEncodingFormatType();
            }
            else
            {
                return "";
            }
        }

        @Override
        public Object getValueDisplay( String key , Object value)
        {
            // Stored constants are mapped to localized labels and unmatched values pass through
            // unchanged: for example, APIOutputType_InitMode shows the "output only init" message,
            // while any other unknown string is shown as stored. The value must not be null for
            // these keys because toString is called on it.
            if (key.equalsIgnoreCase( apiouttype ))
            {
            	String type = value.toString();
				if (type.equalsIgnoreCase(ComProject.APIOutputType_Default))
				{
					type = Messages.CodeGeneratorNode_NPValue_ApiOutputType_OutputAll;
				} else if (type.equalsIgnoreCase(ComProject.APIOutputType_InitMode))
				{
					type = Messages.CodeGeneratorNode_NPValue_ApiOutputType_OutputOnlyInit;
				}
				return type;
            }
            else if (key.equalsIgnoreCase( fitcompatibilitymode ))
            {
                String type = value.toString();
                
				if (type.equalsIgnoreCase(ComProject.FitCompatibilityMode_Disabled))
				{
					type = Messages.CodeGeneratorNode_NPValue_FitCompatibilityMode_Disabled;
				} else if (type.equalsIgnoreCase(ComProject.FitCompatibilityMode_Enabled))
				{
					type = Messages.CodeGeneratorNode_NPValue_FitCompatibilityMode_Enabled;
				}
                return type;
			} 
            else if (key.equalsIgnoreCase( filegeneratetype ))
            {
                String type = value.toString();

                if (type.equalsIgnoreCase(ComProject.GenerateType_Keep)) {
                     type = Messages.CodeGeneratorNode_NPValue_GenerateType_Keep;
                } else if (type.equalsIgnoreCase(ComProject.GenerateType_Merge)) {
                     type = Messages.CodeGeneratorNode_NPValue_GenerateType_MergeFile;
                } else if (type.equalsIgnoreCase(ComProject.GenerateType_Overwrite)) {
                     type = Messages.CodeGeneratorNode_NPValue_GenerateType_Overwrite;
                }
                return type;
             }
            else if (key.equalsIgnoreCase( reporttype) )
            {
            	String type = value.toString();
            	if (type.equalsIgnoreCase(ComProject.ReportType_Csv)) {
            		type = Messages.CodeGeneratorNode_NPValue_ReportType_CSV;
            	} else if (type.equalsIgnoreCase(ComProject.ReportType_Html)) {
            		type = Messages.CodeGeneratorNode_NPValue_ReportType_HTML;
            	}
            	return type;
            }
            else if (key.equalsIgnoreCase( creationdatetype) )
            {
            	String type = value.toString();
            	if (type.equalsIgnoreCase(ComProject.CreationDateType_Outputdate)) {
            		type = Messages.CodeGeneratorNode_NPValue_CreationDateType_Outputdate;
            	} else if (type.equalsIgnoreCase(ComProject.CreationDateType_Nodate)) {
            		type = Messages.CodeGeneratorNode_NPValue_CreationDateType_Nodate;
            	}
            	return type;
            }  
            else if (key.equalsIgnoreCase( encodingformattype) )
            {
               String type = value.toString();
               // Encoding is looked up in the map rather than compared, so an encoding missing
               // from the map displays as null rather than as the raw value.
               type = ComProject.getEncodeMessageMap().get(type);
               return type;
            }
            else
            {
                return value;
            }
        }

        @Override
        public int getStyle( String key )
        {
            // The output folder gets style 2, the same style the two information containers return
            // for all their keys; every other key here gets style 3.
            if ( key.equalsIgnoreCase( outputfolder ))
                return 2;
            else
                return 3;
        }

        @Override
        public boolean isDefaultValue( String key )
        {
			// Each branch compares against the same constant that resetValue writes, but with
			// case-sensitive equals, so a stored "UTF-8" does not count as the default "utf-8";
			// the output folder and unknown keys count as default.
			if (key.equalsIgnoreCase( apiouttype ))
            {
                return getValue(key).equals(ComProject.APIOutputType_Default);
			}
			else if (key.equalsIgnoreCase( fitcompatibilitymode ))
            {
                return getValue(key).equals(ComProject.FitCompatibilityMode_Disabled);
			}
            else if (key.equalsIgnoreCase( filegeneratetype ))
            {
                return getValue(key).equals(ComProject.GenerateType_Merge );
            }
            else if (key.equalsIgnoreCase( reporttype ))
            {
                return getValue(key).equals(ComProject.ReportType_Html );
            }
            else if (key.equalsIgnoreCase( creationdatetype ))
            {
                return getValue(key).equals(ComProject.CreationDateType_Outputdate );
            }
            else if (key.equalsIgnoreCase( encodingformattype ))
            {
               return getValue(key).equals("utf-8");
            }
            else
                return true;
        }

        @Override
        public void  resetValue( String key )
        {
			// Defaults are written through setNewValue, so resetting the compatibility mode also
			// refreshes the node; the output folder has no reset branch and is left unchanged.
			if( key.equalsIgnoreCase( apiouttype ) )
            {
                setNewValue( key , ComProject.APIOutputType_Default);
			}
			else if( key.equalsIgnoreCase( fitcompatibilitymode ) )
			{
                setNewValue( key , ComProject.FitCompatibilityMode_Disabled);
            }
            else if( key.equalsIgnoreCase( filegeneratetype ) )
            {
                setNewValue( key , ComProject.GenerateType_Merge );
            }
            else if( key.equalsIgnoreCase( reporttype ) )
            {
                setNewValue( key , ComProject.ReportType_Html );
            }
            else if( key.equalsIgnoreCase( creationdatetype ) )
            {
                setNewValue( key , ComProject.CreationDateType_Outputdate );
            }
            else if( key.equalsIgnoreCase( encodingformattype ) )
            {
               setNewValue( key , "utf-8" );
            }
        }

        @Override
        public void setNewValue( String key , Object value )
        {
            // Every value arriving here must be a String, or the cast throws a ClassCastException
            // before any key is checked.
            String str = (String) value;
			if (key.equalsIgnoreCase( apiouttype ))
            {
                project.setAPIOutputType( str );
            }
            else if (key.equalsIgnoreCase( fitcompatibilitymode ))
            {
                project.setFitCompatibilityMode( str );
                // Only this setting triggers node.update(), since getImage chooses the node's icon
                // from the compatibility mode.
                node.update();
            }
            else if (key.equalsIgnoreCase( filegeneratetype ))
            {
                project.setFileGenerateType( str );
            }
            else if (key.equalsIgnoreCase( reporttype ))
            {
                project.setReportType( str );
            }
            else if (key.equalsIgnoreCase( creationdatetype ))
            {
                project.setCreationDateType( str );
            }
            else if (key.equalsIgnoreCase( encodingformattype ))
            {
                // Stored as the encoding key plus its map name joined by a comma: setting "utf-8"
                // stores "utf-8," followed by the map's name for "utf-8".
                String name=ComProject.getEncodeMessageMap().get(str);
            	project.setEncodingFormatType( str+","+name );
            }

        }

        /**
         * The key strings are the localized labels themselves, so keys are matched by label text.
         */
        String apiouttype = Messages.CodeGeneratorNode_NPKey_ApiOutputType;
        String fitcompatibilitymode = Messages.CodeGeneratorNode_NPKey_FitCompatibilityMode;
        String filegeneratetype = Messages.CodeGeneratorNode_NPKey_FileGenerationType;
        String outputfolder = Messages.CodeGeneratorNode_NPKey_OutputFolder;
        String reporttype = Messages.CodeGeneratorNode_NPKey_ReportType;
        String creationdatetype = Messages.CodeGeneratorNode_NPKey_CreationDateType;
        String encodingformattype = Messages.CodeGeneratorNode_NPKey_EncodingFormatType;

        
        /**
         * Both lists place encoding before creation date; the second list leaves out the
         * compatibility-mode key.
         */
        String[] nodePropertysWithFitMode = { apiouttype, fitcompatibilitymode, filegeneratetype, outputfolder, reporttype, encodingformattype, creationdatetype } ;
        String[] nodePropertysNoFitMode = { apiouttype, filegeneratetype, outputfolder, reporttype, encodingformattype, creationdatetype} ;

        @Override
        public String[] getAllSupportKeys()
        {
			// The compatibility-mode row is listed unless the project reports Unsupported,
			// compared case-insensitively.
			if(!project.getFitCompatibilityMode().equalsIgnoreCase(ComProject.FitCompatibilityMode_Unsupported))
			{
				return nodePropertysWithFitMode;
			}else
			{
				return nodePropertysNoFitMode;
			}
        }

        @Override
        public Object[] getAllSupportValues( String key )
        {
			// Keys with a fixed choice list return it here; the output folder and unknown keys
			// return null.
			if(key.equalsIgnoreCase( apiouttype ))
			{
				return new String[] { ComProject.APIOutputType_Default, ComProject.APIOutputType_InitMode};
			} else if(key.equalsIgnoreCase( fitcompatibilitymode ))
			{
				return new String[] { ComProject.FitCompatibilityMode_Disabled, ComProject.FitCompatibilityMode_Enabled};
			} 
            else if( key.equalsIgnoreCase( filegeneratetype) ) {
                return new String[] { ComProject.GenerateType_Keep, ComProject.GenerateType_Merge, ComProject.GenerateType_Overwrite };
            }
            else if( key.equalsIgnoreCase( reporttype) ) {
                return new String[] { ComProject.ReportType_Html, ComProject.ReportType_Csv };
            }
            else if( key.equalsIgnoreCase( creationdatetype) ) {
                return new String[] { ComProject.CreationDateType_Outputdate, ComProject.CreationDateType_Nodate };
            }
            else if( key.equalsIgnoreCase( encodingformattype) ) {
            	   // Encodings sorted by their display names
            	   List<Map.Entry<String,String>> list=new LinkedList<Map.Entry<String,String>>(ComProject.getEncodeMessageMap().entrySet());
            	   // Entries are ordered by display name using case-sensitive String.compareTo,
            	   // but only the keys are kept, so the choice list holds encoding keys in the
            	   // order of their names.
            	   Collections.sort(list, new Comparator<Map.Entry<String,String>>(){
            		   public int compare(Map.Entry<String,String> o1, Map.Entry<String,String> o2){
            		        return o1.getValue().compareTo(o2.getValue());
            		   }

            	   });
            	   List<String> encodingList=new LinkedList<String>();
            	   for (Map.Entry<String, String> entry : list) {
               			encodingList.add(entry.getKey().toString());
   				   }

                   // Returns the sorted encoding keys as an Object array, which getValueDisplay
                   // later maps back to names.
                   return encodingList.toArray();
            }
            else
                return null;
        }
    }

    /**
     * Read-only section showing the COM project's chip name and nickname.
     */
    class MicrocontrollerPropertyContainer extends PropertyContainer
    {
        CodeGeneratorNode node;
        ComProject        project;
        CGProject         cgproject;

        public MicrocontrollerPropertyContainer( CodeGeneratorNode modulenode )
        {
            super(Messages.CodeGeneratorNode_NPKey_MCUInformation , modulenode.getSourceProject());
            node = modulenode;
            cgproject = getCGProject();
            project = cgproject.getComProject();
        }

        public Object getValue(String key)
        {
            // A disposed COM project reads as an empty string for every key, as in the other
            // containers.
            if ( project.disposed() ) return "";

            if (key.equalsIgnoreCase( chipname ))
            {
                return cgproject.getComProject().getChipName();
            }
            else if (key.equalsIgnoreCase( nickname))
            {
                return cgproject.getComProject().getNickName();
            }
            else
            {
                return "";
            }
        }

        @Override
        public int getStyle( String key )
        {
            return 2;
        }

        String chipname = Messages.CodeGeneratorNode_NPKey_ChipName;
        String nickname = Messages.CodeGeneratorNode_NPKey_NickName;
        String[] keys = { chipname, nickname };

        @Override
        public String[] getAllSupportKeys()
        {
            return keys;
        }
    }

    /**
     * Read-only section with the code generator's release date and version; it takes the CGProject
     * directly instead of the node.
     */
    class ProductPropertyContainer extends PropertyContainer
    {
        CGProject         cgproject;

        public ProductPropertyContainer( CGProject cgproject )
        {
            super(Messages.CodeGeneratorNode_NPKey_ProductInformation , cgproject);
            this.cgproject = cgproject;
        }

        public Object getValue(String key)
        {
        	// Same disposal guard as the other containers, reached through the stored CGProject.
        	if ( cgproject.getComProject().disposed() ) return "";

            if (key.equalsIgnoreCase( date ))
            {
                return cgproject.getComProject().getDate();
            }
            else if (key.equalsIgnoreCase( version))
            {
                return cgproject.getComProject().getVersion();
            }
            else
            {
                return "";
            }
        }

        @Override
        public int getStyle( String key )
        {
            return 2;
        }

        String date = Messages.CodeGeneratorNode_NPKey_CGReleaseDate;
        String version = Messages.CodeGeneratorNode_NPKey_CGVersion;
        String[] keys = { date, version };

        @Override
        public String[] getAllSupportKeys()
        {
            return keys;
        }
    }

}
