/*
 * Reads contributions to the com.velrator.cg.components organization extension point and turns
 * each configuration element into a descriptor that holds a category tree and the component
 * references attached to it. Construction first builds the category tree from nested category
 * elements. It then pulls reference elements from every organizationExtend contribution whose
 * organizationId matches, keeping only those whose categoryId names a parsed category.
 * createOrganization wraps the descriptor in an IOrganization view that shares its maps and list,
 * and isSupport filters by matching the project's platform against the optional device attribute.
 */
package com.velrator.cg.components.internal.component;

import com.velrator.cg.components.SWUtility;
import com.velrator.cg.components.component.ICategory;
import com.velrator.cg.components.component.IOrganization;
import com.velrator.cg.components.component.IReference;
import com.velrator.cg.core.service.platform.IPlatform;
import com.velrator.cg.core.service.platform.IPlatformService;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.utility.ServiceReader;

import java.net.URL;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.Platform;

class OrganizationDescriptor {
    
    private static final String EXTENSIONPOINT_NAME = "organization"; //$NON-NLS-1$
    
    private static final String ATT_ID = "id"; //$NON-NLS-1$
    private static final String ATT_DISPLAY = "display"; //$NON-NLS-1$
    private static final String ATT_DESCRIPTION = "description"; //$NON-NLS-1$
    private static final String ATT_ICON = "icon"; //$NON-NLS-1$
    private static final String ATT_DEVICE = "device"; //$NON-NLS-1$
    private static final String ATT_VALUE_SPLITOR_SEMICOLON = ";"; //$NON-NLS-1$
    
    private static final String ELE_CATEGORY = "category"; //$NON-NLS-1$
    
    
    /**
     * Filled on the first getOrganizations call and returned as-is afterwards, so contributions
     * added to the registry later are not picked up.
     */
    private static Collection<OrganizationDescriptor> organizationDescriptors;
    
    
    /**
     * Builds one descriptor per top-level configuration element of every extension. Each
     * construction also parses categories and references, so the first call does all of the
     * parsing up front.
     */
    public static Collection<OrganizationDescriptor> getOrganizations() {
        if(organizationDescriptors != null)
            return organizationDescriptors;
        
        organizationDescriptors = new LinkedList<OrganizationDescriptor>();
        
        IExtension[] extensions = Platform.getExtensionRegistry().getExtensionPoint("com.velrator.cg.components", EXTENSIONPOINT_NAME).getExtensions(); //$NON-NLS-1$
        for(IExtension extension : extensions) {
            for(IConfigurationElement element : extension.getConfigurationElements()) {
                OrganizationDescriptor organization = new OrganizationDescriptor(element);
                organizationDescriptors.add(organization);
            }
        }
        
        return organizationDescriptors;
    }
    

    /**
     * Every getter reads its attribute from this element on each call instead of keeping a copy.
     */
    private IConfigurationElement element;

    /**
     * Device ids from the device attribute, parsed lazily by isSupport; null means not yet parsed,
     * and an empty set means no restriction.
     */
    private Set<String> attDevices;
    
    private List<ICategory> rootCategorys;
    /**
     * Holds categories from every depth, keyed by id. A later category with a duplicate id
     * replaces the earlier map entry, but both stay in the tree.
     */
    private Map<String, ICategory> categorys;
    /**
     * Holds accepted references keyed by component id. A later reference for the same component id
     * replaces the earlier map entry, while the category lists keep both.
     */
    private Map<String, IReference> references;

    
    /**
     * The element must be set before parsing, because the extension lookup in parseReferences
     * reads it through getId. Categories are parsed first because parseReferences resolves each
     * reference's categoryId against the categorys map; in the other order every reference would
     * be dropped.
     */
    private OrganizationDescriptor(IConfigurationElement element) {
        this.element = element;
        
        this.rootCategorys = new LinkedList<ICategory>();
        this.categorys = new HashMap<String, ICategory>();
        this.references = new HashMap<String, IReference>();
        
        parseCategorys();
        parseReferences();
    }

    
    public String getId() {
        return this.element.getAttribute(ATT_ID);
    }
    
    public String getDisplay() {
        return element.getAttribute(ATT_DISPLAY);
    }
    
    public String getDescription() {
        return element.getAttribute(ATT_DESCRIPTION);
    }
    
    /**
     * Resolves the icon attribute against the contributing bundle, which is named by the
     * contributor's name.
     */
    public URL getIcon() {
        String symbolicName = element.getContributor().getName();
        String resourcePath = element.getAttribute(ATT_ICON);
        
        return SWUtility.getEntry(symbolicName, resourcePath);
    }
    
    /**
     * Returns true for any project when no device is listed. Otherwise the project's platform
     * matches if its id, group, series or family equals a listed device; for example, device "a;b"
     * accepts a platform whose family is b.
     */
    public boolean isSupport(final ICGProject entryProject) {
        if(attDevices == null)
            attDevices = analysisDevices();
        if(attDevices.isEmpty())
            return true;
        
        // The reader's operation asks the platform service for the project's service entry and
        // takes its platform.
        ServiceReader<IPlatformService, IPlatform> platformReader = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {
            @Override
            protected IPlatform operation(IPlatformService service) {
                return service.getServiceEntry(entryProject).getPlatform();
            }
        };
        
        IPlatform platform = platformReader.run();
        if(attDevices.contains(platform.getId()) || attDevices.contains(platform.getGroup()))
            return true;
        
        if(attDevices.contains(platform.getSeries()) || attDevices.contains(platform.getFamily()))
            return true;
        
        return false;
    }

    /**
     * Splits on semicolons, trims each part and skips blanks, so " a; b ;;c " yields {a, b, c}. A
     * missing attribute yields an empty set.
     */
    private Set<String> analysisDevices() {
        Set<String> devices = new HashSet<String>();
        
        String strDevices = this.element.getAttribute(ATT_DEVICE);
        if(strDevices != null) {
            for(String device : strDevices.split(ATT_VALUE_SPLITOR_SEMICOLON)) {
                device = device.trim();
                if(!device.isEmpty())
                    devices.add(device);
            }
        }
        
        return devices;
    }
    
    
    public List<ICategory> getRootCategorys() {
        return rootCategorys;
    }
    
    public Map<String, ICategory> getCategorys() {
        return categorys;
    }
    
    public Map<String, IReference> getReferences() {
        return references;
    }
    
    
    /**
     * Only direct category children become roots. Each one is registered in categorys, and its
     * subtree is walked recursively.
     */
    private void parseCategorys() {
        for (IConfigurationElement childElement : this.element.getChildren()) {
            if (ELE_CATEGORY.equals(childElement.getName())) {
                Category category = new Category(childElement);
                this.rootCategorys.add(category);
                this.categorys.put(category.getId(), category);
                parseCategorys(childElement, category);
            }
        }
    }
    
    /**
     * Registers nested categories and links each to its parent through addChild, which also sets
     * the child's parent. Children that are not category elements are ignored at every level.
     */
    private void parseCategorys(IConfigurationElement parentElement, Category parent) {
        for (IConfigurationElement childElement : parentElement.getChildren()) {
            if (ELE_CATEGORY.equals(childElement.getName())) {
                Category category = new Category(childElement);
                this.categorys.put(category.getId(), category);
                parent.addChild(category);
                parseCategorys(childElement, category);
            }
        }
    }
    
    
    /**
     * Merges the reference maps of every extension that targets this organization's id. It runs
     * from the constructor once the categories exist.
     */
    public void parseReferences() {
        Collection<OrganizationExtendDescriptor> extenders = OrganizationExtendDescriptor.getOrganizationExtends(this);
        
        for(OrganizationExtendDescriptor extender: extenders) {
            parseReferences(extender.parseReferences());
        }
    }
    
    /**
     * A reference whose categoryId matches no parsed category is skipped without notice. An
     * accepted one is indexed by component id and attached to its category, which also sets the
     * reference's category.
     */
    private void parseReferences(Map<String, IReference> references) {
        for(IReference reference : references.values()) {
            ICategory category = this.categorys.get(reference.getCategoryId());
            if(category != null) {
                this.references.put(reference.getComponentId(), reference);
                category.addReference(reference);
            }
        }
    }
    
    
    /**
     * The project argument is not used; each call builds a new view over the same descriptor
     * state.
     */
    public IOrganization createOrganization(ICGProject project) {
        return new Organization(this);
    }
    
    
    /**
     * Its collections are the descriptor's own instances, so a change made through any view is
     * seen by all views and by the descriptor.
     */
    private class Organization implements IOrganization {
        
        private OrganizationDescriptor descriptor;

        private Map<String, ICategory> categorys;
        private List<ICategory> rootCategorys;
        private Map<String, IReference> references;
        
        
        public Organization(OrganizationDescriptor descriptor) {
            this.categorys = new HashMap<String, ICategory>();
            this.rootCategorys = new LinkedList<ICategory>();
            this.references = new HashMap<String, IReference>();
            
            this.descriptor = descriptor;
            
            // These assignments replace the empty collections created above, so the view shares
            // the descriptor's maps and list rather than copying them.
            this.categorys = descriptor.getCategorys();
            this.rootCategorys = descriptor.getRootCategorys();
            this.references = descriptor.getReferences();
        }

        
        @Override
        public String getId() {
            return descriptor.getId();
        }

        @Override
        public String getDisplay() {
            return descriptor.getDisplay();
        }

        @Override
        public String getDescription() {
            return descriptor.getDescription();
        }

        @Override
        public URL getIcon() {
            return descriptor.getIcon();
        }
        
        
        
        @Override
        public boolean containsCategory(String categoryId) {
            return this.categorys.containsKey(categoryId);
        }
        
        @Override
        public ICategory getCategory(String categoryId) {
            // An unknown id, including null, returns null instead of throwing.
            if(containsCategory(categoryId))
                return this.categorys.get(categoryId);
            return null;
        }
        
        @Override
        public List<ICategory> getRootCategorys() {
            return rootCategorys;
        }
        
        
        // brief : references are contributed by organization extensions, keyed by component id
        @Override
        public boolean containsReference(String componentId) {
            return this.references.containsKey(componentId);
        }
        
        // brief : get the reference contributed for the given component id
        @Override
        public IReference getReference(String componentId) {
            if(containsReference(componentId))
                return this.references.get(componentId);
            return null;
        }

        
        /**
         * No adapters are offered; every request returns null.
         */
        @Override
        public <T> T getAdapter(Class<T> adapter) {
            return null;
        }   
     
    }

    
    /**
     * A category node backed by its configuration element; its parent, children and references are
     * filled in while the descriptor parses.
     */
    private static class Category implements ICategory {

        private static final String ATT_ID = "id"; //$NON-NLS-1$
        private static final String ATT_DISPLAY = "display"; //$NON-NLS-1$
        private static final String ATT_DESCRIPTION = "description"; //$NON-NLS-1$
        
        
        private ICategory parent;
        private IConfigurationElement element;
        private List<ICategory> children;
        private List<IReference> references;
        
        Category(IConfigurationElement element) {
            this.element = element;
            this.children = new LinkedList<ICategory>();
            this.references = new LinkedList<IReference>();
        }
        

        @Override
        public String getId() {
            return this.element.getAttribute(ATT_ID);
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
        public ICategory getParent() {
            return this.parent;
        }
        
        @Override
        public void addTo(ICategory parentCategory) {
            this.parent = parentCategory;
        }
        
        /**
         * Keeps the link two-way, because the child records this category as its parent.
         */
        @Override
        public void addChild(ICategory childCategory) {
            this.children.add(childCategory);
            childCategory.addTo(this);
        }
        
        @Override
        public List<ICategory> getChildren() {
            return this.children;
        }
        
        
        /**
         * Links the reference back to this category through its addTo, the same way addChild links
         * a child.
         */
        @Override
        public void addReference(IReference reference) {
            this.references.add(reference);
            reference.addTo(this);
        }

        @Override
        public Collection<IReference> getReferences() {
            return this.references;
        }
    
    }
    
}
