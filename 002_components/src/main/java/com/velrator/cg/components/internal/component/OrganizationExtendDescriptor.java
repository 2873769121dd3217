/*
 * Groups organizationExtend contributions by the organization id they target and turns their
 * reference elements into IReference objects. OrganizationDescriptor asks for the extensions of
 * its own id while it is being constructed and calls parseReferences on each to get references
 * keyed by component id. The descriptor then decides which references to keep and links them to
 * categories, which sets each Reference's category.
 */
package com.velrator.cg.components.internal.component;

import com.velrator.cg.components.component.ICategory;
import com.velrator.cg.components.component.IReference;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.Platform;

class OrganizationExtendDescriptor {
    
    private static final String EXTENSIONPOINT_NAME = "organizationExtend"; //$NON-NLS-1$
    
    private static final String ATT_ID = "id"; //$NON-NLS-1$
    private static final String ATT_ORGANIZATIONID = "organizationId"; //$NON-NLS-1$
    
    private static final String ELE_REFERENCE = "reference"; //$NON-NLS-1$
    
    
    /**
     * Built once on the first lookup and kept afterwards; it maps each organizationId to its
     * extensions in the order the registry returns them. An element without organizationId lands
     * under the null key, which HashMap allows.
     */
    private static Map<String, Collection<OrganizationExtendDescriptor>> extendDescriptorMap;
    
    
    /**
     * Returns an immutable empty list when no extension targets this id, so callers can loop
     * without a null check.
     */
    public static Collection<OrganizationExtendDescriptor> getOrganizationExtends(OrganizationDescriptor organizationDescriptor) {
        parseExtendDescriptors();
        
        if(extendDescriptorMap.containsKey(organizationDescriptor.getId()))
            return extendDescriptorMap.get(organizationDescriptor.getId());
        return Collections.emptyList();
    }
    
    private static void parseExtendDescriptors() {
        if(extendDescriptorMap != null)
            return;
        
        extendDescriptorMap = new HashMap<String, Collection<OrganizationExtendDescriptor>>();
        
        IExtension[] extensions = Platform.getExtensionRegistry().getExtensionPoint("com.velrator.cg.components", EXTENSIONPOINT_NAME).getExtensions(); //$NON-NLS-1$
        for(IExtension extension : extensions) {
            for(IConfigurationElement subElement : extension.getConfigurationElements()) {
                OrganizationExtendDescriptor extendDescriptor = new OrganizationExtendDescriptor(subElement);
                
                // Creates the bucket the first time an organization id appears, so later
                // extensions for the same id are appended to it.
                if(!extendDescriptorMap.containsKey(extendDescriptor.getOrganizationId())) {
                    extendDescriptorMap.put(extendDescriptor.getOrganizationId(), new LinkedList<OrganizationExtendDescriptor>());
                }
                
                Collection<OrganizationExtendDescriptor> extendDescriptors = extendDescriptorMap.get(extendDescriptor.getOrganizationId());
                extendDescriptors.add(extendDescriptor);
            }
        }
    }
    
    
    private IConfigurationElement element;
    
    
    private OrganizationExtendDescriptor(IConfigurationElement element) {
        this.element = element;
    }
    
    
    public String getId() {
        return this.element.getAttribute(ATT_ID);
    }
    
    public String getOrganizationId() {
        return this.element.getAttribute(ATT_ORGANIZATIONID);
    }
    
    
    /**
     * Builds a fresh map and new Reference objects on each call. Only reference children count,
     * and a second reference with the same componentId replaces the first.
     */
    public Map<String, IReference> parseReferences() {
        Map<String, IReference> references = new HashMap<String, IReference>();
        
        for (IConfigurationElement childElement : this.element.getChildren()) {
            if(ELE_REFERENCE.equals(childElement.getName())) {
                Reference reference = new Reference(childElement);
                references.put(reference.getComponentId(), reference);
            }
        }
        
        return references;
    }
    
    
    /**
     * A reference read from a reference element; its category stays null until a category adopts
     * it through addTo.
     */
    private static class Reference implements IReference {
        
        private static final String ATT_CATEGORYID = "categoryId"; //$NON-NLS-1$
        private static final String ATT_COMPONENTID = "componentId"; //$NON-NLS-1$
        
        private IConfigurationElement element;
        private ICategory category;

        Reference(IConfigurationElement element) {
            this.element = element;
        }
        
        
        @Override
        public String getComponentId() {
            return this.element.getAttribute(ATT_COMPONENTID);
        }
        
        @Override
        public String getCategoryId() {
            return this.element.getAttribute(ATT_CATEGORYID);
        }
        
        
        @Override
        public void addTo(ICategory parentCategory) {
            this.category = parentCategory;
        }
        
        @Override
        public ICategory getCategory() {
            return this.category;
        }
        
    }
    
    
}
