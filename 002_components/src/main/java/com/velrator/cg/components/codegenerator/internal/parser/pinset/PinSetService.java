/*
 * Finds the pin set analyzer or pin set value provider that claims a given project. Each lookup
 * re-reads the extension registry into a fresh map and asks each parser in turn. It returns the
 * instance from the first parser that reports support, or null when none does.
 */
package com.velrator.cg.components.codegenerator.internal.parser.pinset;

import com.velrator.cg.components.codegenerator.parser.pinset.AbstractPinsetAnalyzer;
import com.velrator.cg.components.codegenerator.parser.pinset.IPinSetProvider;
import com.velrator.cg.core.service.project.ICGProject;

import java.util.Map;

public class PinSetService
{
   /**
    * disable Construct.
    */
   private PinSetService()
   {
      throw new IllegalAccessError("PinSetService class");
   }
   
   public static AbstractPinsetAnalyzer getPinsetAnalyzer(ICGProject project)
   {
      Map<String, PinSetAnalyzerparser> parsers = PinSetAnalyzerparser.parseExtensionPoint();

      for (PinSetAnalyzerparser parser : parsers.values())
      {
         // Parsers come from a HashMap, so when several extensions support the same project, which
         // one is returned does not follow any id order.
         if (parser.isSupport(project))
         {
            return parser.getAnalyzer();
         }
      }

      return null;
   }
   
   public static IPinSetProvider getPinsetValueProvider(ICGProject project)
   {
      Map<String, PinSetProviderParser> parsers = PinSetProviderParser.parseExtensionPoint();

      for (PinSetProviderParser parser : parsers.values())
      {
         if (parser.isSupport(project))
         {
            return parser.getProvider();
         }
      }

      return null;
   }
}
