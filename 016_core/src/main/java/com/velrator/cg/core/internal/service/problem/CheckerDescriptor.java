package com.velrator.cg.core.internal.service.problem;

import com.velrator.cg.core.CoreUtility;
import com.velrator.cg.core.service.problem.IChecker;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * Problem Checker define description class
 *
 */
public class CheckerDescriptor
{
	/**
	 * Extension point id, resolved under the "com.velrator.cg.core" namespace, so the full id is
	 * "com.velrator.cg.core.problemChecker".
	 */
	private static final String				EXTENSION_POINT_CHECKER	= "problemChecker";
	private static final String				ATT_ID					= "id";				//$NON-NLS-1$
	private static final String				ATT_CLASS				= "class";							//$NON-NLS-1$
	private static Collection<CheckerDescriptor>	checkers;

	/**
	 * Parse all checker extensions
	 * @return checkers
	 */
	public static Collection<CheckerDescriptor> parseCheckers()
	{
		// The parsed list is cached for the life of the class, so extensions added to the registry
		// later are never picked up. The first call returns an unmodifiable view, but this cached
		// path returns the mutable list itself.
		if(checkers != null){
			return checkers;
		}
		
		checkers = new LinkedList<>();
		IExtensionRegistry registry = Platform.getExtensionRegistry();
	    // If nothing declares this extension point, point is null and the loop throws a
	    // NullPointerException.
	    IExtensionPoint point = registry.getExtensionPoint("com.velrator.cg.core", EXTENSION_POINT_CHECKER);
	    for (IExtension extension : point.getExtensions()) {
	      for (IConfigurationElement element : extension.getConfigurationElements()) {
	    	  // One descriptor per configuration element, so an extension with several elements
	    	  // contributes several checkers.
	    	  CheckerDescriptor descriptor = new CheckerDescriptor(element);
	    	  checkers.add(descriptor);
	      }
	    }
	    return Collections.unmodifiableCollection(checkers);
	}
	
	private IConfigurationElement element;
	
	/**
	 * Constructor
	 * @param element
	 */
	public CheckerDescriptor(IConfigurationElement element){
		this.element = element;
	}
	
	/**
	 * Return the checker id
	 * @return checker id
	 */
	public String getId()
	{ 
		return  element.getAttribute(ATT_ID); 
	}

	/**
	 * Create the IChecker<br>
	 * @see IChecker
	 * @return IChecker
	 */
	public IChecker createChecker()
	{ 
		try {
			// A new checker instance is created on every call. Any failure that is not a
			// CoreException, such as a ClassCastException when the class is not an IChecker,
			// propagates to the caller.
			return   (IChecker) element.createExecutableExtension(ATT_CLASS);
		} catch (CoreException e) {
			CoreUtility.logException(getClass(), "Fail to instance IChcker", e);
			// Callers must handle null when instantiation fails.
			return null;
		} 
	}
}
