/*
 * Wraps one configuration element from the plug-in registry as an IConfiguration. Id, display and
 * description are read straight from the element's attributes, while the supported-property
 * conditions and the toolchain reference are parsed on first use and cached. clone produces a
 * ConfigurationClone tied to one property map, holding a toolchain cloned for those same
 * properties. The clone passes descriptive queries and property matching back to this template,
 * and it is the only variant that writes or reads Memento state.
 */
package com.velrator.cg.core.internal.service.toolchain;

import com.velrator.cg.core.service.serialize.Memento;
import com.velrator.cg.core.service.toolchain.IConfiguration;
import com.velrator.cg.core.service.toolchain.IToolchain;
import com.velrator.cg.core.service.toolchain.Property;

import java.util.Collection;
import java.util.LinkedList;
import java.util.Map;

import org.eclipse.core.runtime.IConfigurationElement;

public class Configuration implements IConfiguration {


    private static final String ATT_ID = "id";
    private static final String ATT_DISPLAY = "display";
    private static final String ATT_DESCRIPTION = "description";

    private static final String ELE_SUPPORTED_PROPERTY = "supportedProperty";
    private static final String ELE_TOOLCHAIN_REFERENCE = "toolchainReference";

    private static final String ATT_TOOLCHAIN_ID = "toolchainId";

    /**
     * Backing registry element; every attribute read goes through it on each call.
     */
    private IConfigurationElement element;

    /**
     * Null until the first supportProperties call, then holds the parsed conditions for the life
     * of this object.
     */
    private Collection<SupportProperty> supportProperties;
    /**
     * Null until getToolchain resolves it; it stays null when there is no reference or the id does
     * not resolve, and then each later call tries to resolve it again.
     */
    private Toolchain toolchain;

    public Configuration(IConfigurationElement element) {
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
    public IToolchain getToolchain() {
        parseToolchain();
        return toolchain;
    }

    @Override
    public boolean supportProperties(Map<String, Property> properties) {
        parseSupportProperties();

        // With no conditions the loop does not run and the result is true, so an unconditioned
        // configuration fits any property map. Example: with one condition on property os and
        // value linux, a map without os gives false, and a map whose os property does not match
        // linux also gives false.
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

    @Override
    public IConfiguration clone(Map<String, Property> properties) {
        // The clone keeps this template for descriptive queries and matching, and it keeps the
        // given property map for use in serialize.
        ConfigurationClone configuration = new ConfigurationClone(this, properties);
        // The toolchain is cloned with the same property map, so it is narrowed by the same values
        // as the configuration.
        configuration.setToolchain(getToolchain().clone(properties));

        return configuration;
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

    private void parseToolchain() {
        if (null != toolchain) {
            return;
        }

        IConfigurationElement[] children = element.getChildren(ELE_TOOLCHAIN_REFERENCE);
        // Only the first toolchainReference child is used, and any further ones are ignored.
        if (0 != children.length) {
            IConfigurationElement referenceElement = children[0];
            // The toolchain is looked up by the id named on the reference element.
            toolchain = ProjectTypeExtensionPoint.getToolchain(referenceElement.getAttribute(ATT_TOOLCHAIN_ID));
        }
    }

    /**
     * A per-use copy of a configuration: descriptive getters and matching go to the template,
     * while the toolchain is the cloned one that clone sets right after construction.
     */
    class ConfigurationClone implements IConfiguration {

        private IConfiguration internalConfiguration;
        private IToolchain toolchain;

        private Map<String, Property> cloneProperties;

        ConfigurationClone(IConfiguration internalConfiguration, Map<String, Property> properties) {
            this.internalConfiguration = internalConfiguration;
            this.cloneProperties = properties;
        }

        @Override
        public String getId() {
            return internalConfiguration.getId();
        }

        @Override
        public String getDisplay() {
            return internalConfiguration.getDisplay();
        }

        @Override
        public String getDescription() {
            return internalConfiguration.getDescription();
        }

        @Override
        public IToolchain getToolchain() {
            return toolchain;
        }

        @Override
        public boolean supportProperties(Map<String, Property> properties) {
            return internalConfiguration.supportProperties(properties);
        }

        @Override
        public IConfiguration clone(Map<String, Property> properties) {
            // Cloning a clone starts again from the template, so the toolchain state held here is
            // not carried over.
            return internalConfiguration.clone(properties);
        }

        void setToolchain(IToolchain toolchain) {
            this.toolchain = toolchain;
        }

        @Override
        public Memento serialize() {
            // The layout is a configuration node keyed by id, with the toolchain as a child
            // followed by one child per property in the clone's map.
            Memento configMemento = new Memento("configuration", getId());
            configMemento.putChild(getToolchain().serialize());
            for (Property property : cloneProperties.values()) {
                configMemento.putChild(property.serialize());
            }
            return configMemento;
        }

        @Override
        public void deserialize(Memento configMemento) {
            // Only the toolchain child is read back; the clone keeps the property map it was
            // created with.
            Memento toolchainMemento = configMemento.getChild("toolchain");
            getToolchain().deserialize(toolchainMemento);
        }
    }

    /**
     * The registry-backed template holds no per-use state, so it persists nothing; persistence
     * happens through ConfigurationClone.
     */
    @Override
    public Memento serialize() {
        return null;
    }

    @Override
    public void deserialize(Memento configMemento) {
    }
}
