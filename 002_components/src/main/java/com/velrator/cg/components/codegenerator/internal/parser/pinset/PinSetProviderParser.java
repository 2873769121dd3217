package com.velrator.cg.components.codegenerator.internal.parser.pinset;

import com.velrator.cg.components.SWUtility;
import com.velrator.cg.components.codegenerator.parser.pinset.IPinSetProvider;
import com.velrator.cg.core.service.project.ICGProject;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

public class PinSetProviderParser
{
   /**
    * Extension point id.
    */
   private static final String EXTENSION_POINT_PINSET_PROVIDER = "cgPinsetProvider";

   /**
    * Attribute ID element.
    */
   private static final String ATT_ID = "id";
   /**
    * Attribute Class element.
    */
   private static final String ATT_CLASS = "provider";

   /**
    * corresponding ConfigurationElement.
    */
   private IConfigurationElement element;
   /**
    * instance of IPinSetProvider.</br>
    * null before provider class is created.</br>
    */
   private IPinSetProvider internalSource;

   /**
    * constructor.
    * @param element ConfigurationElement for parser to parsed to instance.
    */
   public PinSetProviderParser(IConfigurationElement element)
   {
      // The element is kept as is; no attribute is read and no class is loaded until getId or
      // getProvider is called.
      this.element = element;
   }

   /**
    * parse the pinset provider extension point.
    * @return key is the pinset provider ID value is the pinset provider parser.
    */
   public static Map<String, PinSetProviderParser> parseExtensionPoint()
   {
      // A HashMap keyed by id: a duplicate id replaces the earlier parser, and iteration order is
      // unspecified.
      Map<String, PinSetProviderParser> sources = new HashMap<String, PinSetProviderParser>();

      IExtensionRegistry registry = Platform.getExtensionRegistry();
      IExtensionPoint point = registry.getExtensionPoint(
            "com.velrator.cg.components", EXTENSION_POINT_PINSET_PROVIDER);

      for (IExtension extension : point.getExtensions())
      {
         for (IConfigurationElement element : extension.getConfigurationElements())
         {
            PinSetProviderParser source = new PinSetProviderParser(element);
            // An element without an "id" attribute is stored under the null key.
            sources.put(source.getId(), source);
         }
      }

      return sources;
   }

   /**
    * get provider id.
    * @return id from manifest.
    */
   public String getId()
   {
      return this.element.getAttribute(ATT_ID);
   }

   /**
    * will create the provider instance for target check.
    * @param project target.
    * @return true if target has pinset service.
    */
   public boolean isSupport(ICGProject project)
   {
      // This may instantiate the class named by the "provider" attribute. If that failed, source
      // is null and the next line throws a NullPointerException.
      IPinSetProvider source = getProvider();
      return source.isSupport(project);
   }

   /**
    * get a instance of provider.
    * @return provider from manifest extension point.
    */
   public IPinSetProvider getProvider()
   {
      // The instance is cached after the first success; a failed creation leaves the field null
      // and is retried on the next call.
      if (this.internalSource == null)
      {
         try
         {
            this.internalSource = (IPinSetProvider) this.element.createExecutableExtension(ATT_CLASS);
         }
         catch (CoreException e)
         {
            // The failure is only logged, so callers must handle a null return.
            SWUtility.logException("Fail to create pinset provider instance", e);
         }
      }
      return this.internalSource;
   }
}
