/*
 * Fills the vector-table C body template's top tag dictionary in three steps after the base tags.
 * First, toolchain settings are copied from globals; second, the security ID is split into one tag
 * per byte; third, the names of effective interrupt functions are collected from the project's
 * components. The toolchain and security steps both read the UpdateToolchainSettingNamespace group
 * of the globals passed in. The interrupt step walks every configuration's allocatables through a
 * ServiceWriter over the component service and descends into the children of enabled allocatables.
 */
package com.velrator.cg.devices.rl78.internal.generator;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.IAllocatableInuseCalculator;
import com.velrator.cg.components.codegenerator.code.CGP3GeneralCBodyCode;
import com.velrator.cg.components.codegenerator.component.Configuration;
import com.velrator.cg.components.codegenerator.tag.IAllocatableTagSource;
import com.velrator.cg.components.codegenerator.tag.IFunctionTagBinding;
import com.velrator.cg.components.codegenerator.tag.ITagBinding;
import com.velrator.cg.components.component.IComponentService;
import com.velrator.cg.components.component.IComponentServiceEntry;
import com.velrator.cg.components.component.IConfiguration;
import com.velrator.cg.core.content.Global;
import com.velrator.cg.core.content.Globals;
import com.velrator.cg.core.parser.tagstrategy.TagDictionary;
import com.velrator.cg.core.parser.template.Template;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.utility.ServiceWriter;

import java.util.Collection;

/**
 * Class CGP3VectorTableCBodyCode
 */
public class CGP3VectorTableCBodyCode extends CGP3GeneralCBodyCode
{
    /**
     * Create a new CGP3VectorTableCBodyCode
     * 
     * @param project
     */
    public CGP3VectorTableCBodyCode(ICGProject project)
    {
        super(project);
    }

    /**
     * @see com.velrator.cg.components.codegenerator.code.CGP3GeneralCBodyCode#generateTags(Template, Globals)
     */
    @Override
    protected void generateTags(final Template codeTemplate, final Globals globals)
    {
        super.generateTags(codeTemplate, globals);
        final TagDictionary topTag = codeTemplate.getSymbolTable().getTopTag();
        getCompilerTag(topTag, globals);
        getSecurityTag(topTag, globals);
        getIntFunBindingTag(topTag);
    }

    /**
     * get the compiler setting tag.
     * 
     * @param topTag
     *            topTag
     * @param globals
     *            IGlobals
     */
    private void getCompilerTag(TagDictionary topTag, Globals globals)
    {
        // Without that namespace no toolchain tags are added; with it, every global in the
        // namespace becomes a tag under its own key and value.
        if (globals.containsGlobals("UpdateToolchainSettingNamespace")) 
        {
            Collection<Global> ccrlGlobalTag = globals.getGlobals("UpdateToolchainSettingNamespace");
            for (Global g : ccrlGlobalTag)
            {
                topTag.addTag(g.getKey(), g.getValue());
            }
        }
    }
    
    /**
     * get the security tag.
     * 
     * @param topTag
     *            topTag
     * @param globals
     *            IGlobals
     */
    private void getSecurityTag(TagDictionary topTag, Globals globals)
    {
        // This default is used when no SecurityId global exists or when the setting is empty.
        String security = "00000000000000000000";
        
        if (globals.containsGlobal("UpdateToolchainSettingNamespace", "SecurityId")) 
        {
            // Upper-casing makes the hex digits in every CG_SECURITY tag upper case, whatever case
            // the setting used.
            security = globals.getGlobal("UpdateToolchainSettingNamespace", "SecurityId").getValue().toUpperCase();
        }
        
        if ( security.equals("") )
        {
            security = "00000000000000000000";
        }
        // one tag per byte, taken from the end of the hex string
        int len = security.length()/2;
        // Bytes are numbered from the right: "AABBCC" gives CG_SECURITY0 = "CC", CG_SECURITY1 =
        // "BB" and CG_SECURITY2 = "AA". With an odd length the leading leftover character is not
        // used, so "ABC" gives only CG_SECURITY0 = "BC".
        for ( int i = 0; i < len; i++ )
        {
            String cgSecurity =  "CG_SECURITY";
            cgSecurity += i;
            topTag.addTag(cgSecurity,  security.substring(security.length()-2) );
            // Trimming the last two characters on each pass makes the next substring read the next
            // byte to the left.
            security = security.substring(0, security.length()-2 );
        }
    }

    /**
     * get the interrupt function binding tags.
     * 
     * @param topTag
     *            topTag
     */
    private void getIntFunBindingTag(final TagDictionary topTag)
    {
        ServiceWriter<IComponentService> parseComponent = new ServiceWriter<IComponentService>(IComponentService.class)
        {
            @Override
            protected void operation(IComponentService service)
            {
                IComponentServiceEntry componentServiceEntry = service.getServiceEntry(getProject());
                for (IConfiguration config : componentServiceEntry.getConfigurations())
                {
                    // The cast to Configuration is needed to reach getAllocatables; any other
                    // IConfiguration implementation would throw ClassCastException.
                    Configuration configuration = (Configuration)config;
                    for (Allocatable allocatable : configuration.getAllocatables())
                    {
                        IAllocatableInuseCalculator inuseCalculator = allocatable
                                .getAdapter(IAllocatableInuseCalculator.class);
                        // Top-level allocatables with no in-use calculator are always visited, and
                        // those with one only when calculate returns true. Children are not
                        // checked this way.
                        if (null == inuseCalculator)
                        {
                            getFunctionBinding(allocatable);
                        }
                        else if (inuseCalculator.calculate())
                        {
                            getFunctionBinding(allocatable);
                        }
                    }
                }
            }

            private void getFunctionBinding(Allocatable allocatable)
            {
                // Returning here skips the allocatable's children as well, so a disabled parent
                // hides every interrupt function beneath it.
                if (!allocatable.getEnable())
                {
                    return;
                }
                IAllocatableTagSource tagSource = allocatable.getAdapter(IAllocatableTagSource.class);
                if (tagSource != null)
                {
                    for (ITagBinding tagBinding : tagSource.getBindings())
                    {
                        if (tagBinding instanceof IFunctionTagBinding)
                        {
                            IFunctionTagBinding functionTag = (IFunctionTagBinding)tagBinding;
                            if (functionTag.getInterruptFunction() && functionTag.getEffective())
                            {
                                // Only bindings that are both interrupt functions and effective
                                // are added, each with its function name as both key and value.
                                topTag.addTag(functionTag.getValue(), functionTag.getValue());
                            }
                        }
                    }
                }
                for (Allocatable childAllocatable : allocatable.getChildren())
                {
                    getFunctionBinding(childAllocatable);
                }
            }
        };
        parseComponent.run();
    }
}
