/*
 * Reads the productInfo extension point of com.velrator.cg.core once, in the constructor, and
 * indexes each contributed configuration element by its family attribute. Version and date lookups
 * go through that map, reading the attribute from the stored element on each call. A family with
 * no contribution gets fixed default values instead.
 */
package com.velrator.cg.core.internal.service.launch;

import com.velrator.cg.core.service.launch.IProductInfoService;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.Platform;
import org.osgi.service.component.annotations.Component;

@Component(service = { IProductInfoService.class })
public class ProductInfoService implements IProductInfoService {
    // A thin view over one configuration element: attributes are not copied, so each getter
    // queries the element again.
    private class ProductInfo {
        private IConfigurationElement element;

        public ProductInfo(IConfigurationElement element)
        {
            this.element = element;
        }

        public String getFamily()
        {
            return element.getAttribute(ATT_FAMILY);
        }

        public String getVersion()
        {
            return element.getAttribute(ATT_VERSION);
        }

        public String getDate()
        {
            return element.getAttribute(ATT_DATE);
        }
    }

    private static final String EXTENSION_POINT_PRODUCT_INFO = "productInfo";
    private static final String ATT_FAMILY = "family";
    private static final String ATT_VERSION = "version";
    private static final String ATT_DATE = "date";

    // Maps a family to its product info; filled only by parseExtension and not changed afterwards.
    private Map<String, ProductInfo> productsInfo;

    public ProductInfoService()
    {
        productsInfo = new HashMap<>();
        parseExtension();
    }

    @Override
    public String getProdectVersion(String devfamily)
    {
        // A family that was contributed but has no version attribute returns null here, not the
        // default, because only a missing map entry falls through to the else branch.
        ProductInfo productInfo = productsInfo.get(devfamily);
        if (productInfo != null) {
            return productInfo.getVersion();
        }
        else {
            // Using a default value for unknown device family
            return "1.0.0";
        }
    }

    @Override
    public String getProdectDate(String devfamily)
    {
        ProductInfo productInfo = productsInfo.get(devfamily);
        if (productInfo != null) {
            return productInfo.getDate();
        }
        else {
            // Using a default value for unknown device family
            return "1 Jun 2024";
        }
    }

    private void parseExtension()
    {
        IExtension[] extensions = Platform.getExtensionRegistry().getExtensionPoint("com.velrator.cg.core", EXTENSION_POINT_PRODUCT_INFO)
                .getExtensions();

        IExtension[] extensionArray = extensions;
        int extensionCount = extensions.length;

        for (int extensionIndex = 0; extensionIndex < extensionCount; ++extensionIndex) {
            IExtension extension = extensionArray[extensionIndex];

            IConfigurationElement[] elementArray = extension.getConfigurationElements();
            int elementCount = elementArray.length;

            for (int elementIndex = 0; elementIndex < elementCount; ++elementIndex) {
                IConfigurationElement element = elementArray[elementIndex];

                ProductInfo productInfo = new ProductInfo(element);
                // Keyed by the family attribute: when two elements name the same family, the one
                // visited later replaces the earlier, and an element without a family is stored
                // under a null key.
                productsInfo.put(productInfo.getFamily(), productInfo);
            }
        }
    }
}
