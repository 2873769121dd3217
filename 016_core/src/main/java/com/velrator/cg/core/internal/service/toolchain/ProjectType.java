/*
 * Wraps a project-type element from the registry as an IProjectType. Descriptive attributes are
 * read straight from the element, while configuration references and supported-property conditions
 * are resolved on first use and cached. Each configurationReference names a configuration id that
 * is looked up through ProjectTypeExtensionPoint. supportProperties reports whether every
 * condition is present and matched in a given property map.
 */
package com.velrator.cg.core.internal.service.toolchain;

import com.velrator.cg.core.service.toolchain.IConfiguration;
import com.velrator.cg.core.service.toolchain.IProjectType;
import com.velrator.cg.core.service.toolchain.Property;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.eclipse.core.runtime.IConfigurationElement;

public class ProjectType implements IProjectType {

    private static final String ATT_ID = "id";
    private static final String ATT_DISPLAY = "display";
    private static final String ATT_DESCRIPTION = "description";

    private static final String ELE_SUPPORTED_PROPERTY = "supportedProperty";
    private static final String ELE_CONFIGURATION_REFERENCE = "configurationReference";

    private static final String ELE_CONFIGURATION_ID = "configurationId";

    /**
     * Backing registry element; it is read live for attributes and once for the child lists.
     */
    private IConfigurationElement element;

    /**
     * Null until the first getConfigurations call. After that it is keyed by each configuration's
     * own id, so two references that resolve to the same id keep a single entry.
     */
    private Map<String, Configuration> configuraitons;
    private Collection<SupportProperty> supportProperties;

    /**
     * Package-private, so project types are created within this package.
     */
    ProjectType(IConfigurationElement element) {
        this.element = element;
    }

    @Override
    public String getId() {
        return element.getAttribute(ATT_ID);
    }

    @Override
    public String getDisplay() {
        return element.getAttribute(ATT_DISPLAY);
    }

    @Override
    public String getDescription() {
        return element.getAttribute(ATT_DESCRIPTION);
    }

    @Override
    public Collection<IConfiguration> getConfigurations() {
        parseConfigurations();
        // Read-only view over the cached map, so the order follows the HashMap and not the order
        // of the reference elements.
        return Collections.<IConfiguration> unmodifiableCollection(configuraitons.values());
    }

    @Override
    public boolean supportProperties(Map<String, Property> properties) {
        parseSupportProperties();

        // No conditions means the project type fits every property map.
        for (SupportProperty supportProperty : supportProperties) {
            if (!properties.containsKey(supportProperty.getProperty())) {
                return false;
            }
            Property property = properties.get(supportProperty.getProperty());
            if (!property.match(supportProperty.getValue())) {
                return false;
            }
        }

        return true;
    }

    private void parseSupportProperties() {
        if (null != supportProperties) {
            return;
        }

        supportProperties = new LinkedList<SupportProperty>();
        for (IConfigurationElement subElement : element.getChildren(ELE_SUPPORTED_PROPERTY)) {
            SupportProperty property = new SupportProperty(subElement);
            supportProperties.add(property);
        }
    }

    private void parseConfigurations() {
        if (null != configuraitons) {
            return;
        }

        configuraitons = new HashMap<String, Configuration>();
        for (IConfigurationElement referenceElement : element.getChildren(ELE_CONFIGURATION_REFERENCE)) {
            // A reference whose id does not resolve to a configuration is skipped.
            Configuration configuration = ProjectTypeExtensionPoint.getConfiguation(referenceElement.getAttribute(ELE_CONFIGURATION_ID));
            if (null != configuration) {
                // The key is the resolved configuration's own id, not the id written on the
                // reference.
                configuraitons.put(configuration.getId(), configuration);
            }
        }
    }
}
