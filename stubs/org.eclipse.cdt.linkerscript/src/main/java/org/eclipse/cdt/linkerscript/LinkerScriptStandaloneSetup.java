// Stand-in for Eclipse CDT's org.eclipse.cdt.linkerscript (Xtext linker-script language, not served by Maven
// Central); only the members this project calls.
package org.eclipse.cdt.linkerscript;

import org.eclipse.cdt.linkerscript.linkerScript.LinkerScriptPackage;
import org.eclipse.cdt.linkerscript.resource.LinkerScriptResource;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.xtext.resource.XtextResourceSet;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Provider;

/** Registers the linker-script language with EMF and gives an injector for its resource sets. */
public class LinkerScriptStandaloneSetup {

	/** File extensions registered globally for linker scripts. */
	public static final String[] FILE_EXTENSIONS = { "ld", "lds", "x" };

	public Injector createInjectorAndDoEMFRegistration() {
		EPackage.Registry.INSTANCE.put(LinkerScriptPackage.eNS_URI, LinkerScriptPackage.eINSTANCE);
		Resource.Factory factory = new LinkerScriptResource.Factory();
		for (String extension : FILE_EXTENSIONS) {
			Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().putIfAbsent(extension, factory);
		}
		// A resource set from this injector reads every file it is given as a linker script, whatever its
		// extension.
		Provider<XtextResourceSet> resourceSets = () -> {
			XtextResourceSet resourceSet = new XtextResourceSet();
			resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap()
					.put(Resource.Factory.Registry.DEFAULT_EXTENSION, factory);
			return resourceSet;
		};
		return Guice.createInjector(binder -> binder.bind(XtextResourceSet.class).toProvider(resourceSets));
	}
}
