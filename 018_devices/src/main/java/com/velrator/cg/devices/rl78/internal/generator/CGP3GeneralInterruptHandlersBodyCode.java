/*
 * Collects the names of interrupt functions for a generated header body with extension "h". After
 * the base tags are generated, a ServiceWriter over the component service walks every
 * configuration of the project and each top-level allocatable in it. It then descends depth first
 * into enabled allocatables. Every function binding marked as both an interrupt function and
 * effective is added to the top tag dictionary, with its function name as key and value.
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
import com.velrator.cg.core.content.Globals;
import com.velrator.cg.core.parser.tagstrategy.TagDictionary;
import com.velrator.cg.core.parser.template.Template;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.utility.ServiceWriter;

public class CGP3GeneralInterruptHandlersBodyCode extends CGP3GeneralCBodyCode
{
    public CGP3GeneralInterruptHandlersBodyCode(final ICGProject project)
    {
        super(project);
        setFileExtend("h");
    }

    @Override
    protected void generateTags(final Template codeTemplate, final Globals globals)
    {
        super.generateTags(codeTemplate, globals);
        final TagDictionary topTag = codeTemplate.getSymbolTable().getTopTag();
        getIntFunBindingTag(topTag);
    }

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
                    // Each configuration is cast to the concrete Configuration to reach
                    // getAllocatables; any other IConfiguration implementation would fail here
                    // with ClassCastException.
                    Configuration configuration = (Configuration)config;
                    for (Allocatable allocatable : configuration.getAllocatables())
                    {
                        IAllocatableInuseCalculator inuseCalculator = allocatable
                                .getAdapter(IAllocatableInuseCalculator.class);
                        // An allocatable without an in-use calculator is always visited, and one
                        // with a calculator is visited only when calculate returns true. This
                        // check applies to top-level allocatables only, not to their children.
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
                // A disabled allocatable is skipped together with all its children, because the
                // recursion below is never reached.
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
                            // Only bindings that are both interrupt functions and effective
                            // contribute; other binding types are ignored.
                            if (functionTag.getInterruptFunction() && functionTag.getEffective())
                            {
                                // Key and value are the same function name, so a name bound by
                                // several allocatables yields the same tag each time.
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
