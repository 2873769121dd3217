/*
 * Represents one default-selection element of an option: the item key it names and the
 * supported-property conditions under which that default applies. The conditions are read from the
 * element's children on the first supportProperties call and then cached. A default applies only
 * when every condition names a property that is present in the map and whose value matches.
 */
package com.velrator.cg.core.internal.service.toolchain;

import com.velrator.cg.core.service.toolchain.Property;

import java.util.Collection;
import java.util.LinkedList;
import java.util.Map;

import org.eclipse.core.runtime.IConfigurationElement;

public class DefaultSelection {

    private static final String ATT_KEY = "key";
    private static final String ELE_SUPPORTED_PROPERTY = "supportedProperty";

    private IConfigurationElement element;

    private Collection<SupportProperty> supportProperties;

    /**
     * Package-private, so instances are created within this package.
     */
    DefaultSelection(IConfigurationElement element) {
        this.element = element;
    }

    /**
     * Option uses this key both as the map key for its defaults and as the selection it copies
     * into a clone; the key is null when the attribute is absent.
     */
    public String getValueKey() {
        return element.getAttribute(ATT_KEY);
    }

    public boolean supportProperties(Map<String, Property> properties) {
        parseSupportProperties();

        // With no conditions the loop does not run and the default applies to any property map.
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
}
