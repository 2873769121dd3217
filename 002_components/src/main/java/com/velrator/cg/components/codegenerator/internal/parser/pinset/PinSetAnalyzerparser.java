package com.velrator.cg.components.codegenerator.internal.parser.pinset;

import com.velrator.cg.components.SWUtility;
import com.velrator.cg.components.codegenerator.parser.pinset.AbstractPinsetAnalyzer;
import com.velrator.cg.core.service.project.ICGProject;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * parser of pinset analyzer read from extension point.</br>
 * this parser generate an analyzer instance when needed.</br>
 * the analyzer indicate the target has pinset service.</br>
 */
public class PinSetAnalyzerparser
{
   /**
    * Extension point id.
    */
   private static final String EXTENSION_POINT_PINSET_ANALYZER = "cgPinsetAnalyzer";

   /**
    * Attribute ID element.
    */
   private static final String ATT_ID = "id";
   /**
    * Attribute Class element.
    */
   private static final String ATT_CLASS = "class";

   /**
    * corresponding ConfigurationElement.
    */
   private IConfigurationElement element;
   /**
    * instance of AbstractPinsetAnalyzer.</br>
    * null before analyzer class is created.</br>
    */
   private AbstractPinsetAnalyzer internalSource;

   /**
    * constructor.
    * @param element ConfigurationElement for parser to parsed to instance.
    */
   public PinSetAnalyzerparser(IConfigurationElement element)
   {
      // The element is kept as is; no attribute is read and no class is loaded until getId or
      // getAnalyzer is called.
      this.element = element;
   }

   /**
    * parse the pinset analyzer extension point.
    * @return key is the pinset analyzer ID value is the pinset analyzer parser.
    */
   public static Map<String, PinSetAnalyzerparser> parseExtensionPoint()
   {
      // A HashMap keyed by id: when two elements share an id, the later put replaces the earlier
      // parser, and iteration order is not the manifest order.
      Map<String, PinSetAnalyzerparser> sources = new HashMap<String, PinSetAnalyzerparser>();

      IExtensionRegistry registry = Platform.getExtensionRegistry();
      IExtensionPoint point = registry.getExtensionPoint(
            "com.velrator.cg.components", EXTENSION_POINT_PINSET_ANALYZER);

      // Each configuration element of every contributing extension becomes one parser, so one
      // extension can register several analyzers.
      for (IExtension extension : point.getExtensions())
      {
         for (IConfigurationElement element : extension.getConfigurationElements())
         {
            PinSetAnalyzerparser source = new PinSetAnalyzerparser(element);
            // getId returns the raw "id" attribute; an element without it is stored under the null
            // key, which HashMap accepts.
            sources.put(source.getId(), source);
         }
      }

      return sources;
   }

   /**
    * get analyzer id.
    * @return id from manifest.
    */
   public String getId()
   {
      return this.element.getAttribute(ATT_ID);
   }

   /**
    * will create the analyzer instance for target check.
    * @param project target.
    * @return true if target has pinset service.
    */
   public boolean isSupport(ICGProject project)
   {
      // This may instantiate the contributed class. If that creation failed, getAnalyzer returns
      // null and the next call throws a NullPointerException.
      AbstractPinsetAnalyzer source = getAnalyzer();
      return source.isSupport(project);
   }

   /**
    * get a instance of analyzer.
    * @return analyzer from manifest extension point.
    */
   public AbstractPinsetAnalyzer getAnalyzer()
   {
      // Lazy creation: the instance is cached on the first success, so later calls reuse the same
      // analyzer object. A failed attempt leaves the field null and is retried on the next call.
      if (this.internalSource == null)
      {
         try
         {
            this.internalSource = (AbstractPinsetAnalyzer) this.element.createExecutableExtension(ATT_CLASS);

         }
         catch (CoreException e)
         {
            // The CoreException is only logged, so callers must be ready for a null return.
            SWUtility.logException("Fail to create analyzer instance", e);
         }
      }
      return this.internalSource;
   }
}
