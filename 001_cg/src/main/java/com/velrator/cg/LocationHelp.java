/*
 * Builds file system paths for the plugin. The static block resolves the plugin root once.
 * getCGRegisterPath works from the Eclipse install location and the bundle's name and version
 * instead. The remaining helpers wrap Eclipse Path to give a File or URI.
 */
package com.velrator.cg;

import java.io.File;
import java.net.URI;

import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;

public class LocationHelp {
	
	public static String CGPath="com.velrator.cg.codegenerator";
	public static String CGPluginPath="Plugins";
	public static String CGDataPath="CodeGeneratorData";
	public static String CGToolPath="CodeGeneratorTools";
	public static String CGDllPath="CodeGenerator";
	static String pluginpath = "";
	
	static{
		// This runs once, when the class first loads. It stays "" if the bundle was not ready or
		// is not a local file at that moment.
		pluginpath = CodeGeneratorPluginManager.getLocalPathFromPluginPath("/");
	}

	public static String getInstallPath() {		
		return pluginpath;
	}
	public static String getPluginPath() {
		return pluginpath;
	}   
	
    /**
     * get CGRegister.exe path 
     * @return CGRegister.exe location
     */
    public static String getCGRegisterPath() {
    	File file =new File(Platform.getInstallLocation().getURL().getFile());
        // For example, install location C:\eclipse and bundle com.velrator.cg_1.0.0 give
        // C:\eclipse\plugins\com.velrator.cg_1.0.0\CodeGenerator\Tools\CGRegister.exe.
        return 
        		 file.getPath().concat("\\plugins\\"+ CodeGeneratorPluginManager.getPluginName() + "\\CodeGenerator\\Tools\\CGRegister.exe");
    }
	
	
	public static String getCodeGeneratorPath() {
		// No separator is added between pluginpath and CGPath. Only CGPath and CGDllPath get a
		// backslash between them.
		return getPluginPath()+CGPath+"\\"+CGDllPath;
	}
	
	public static URI getURIfromLocalPath(String filepath) {
		File file = LocationHelp.getFilefromLocalPath(filepath);
		return file.toURI();
	}
	
	public static File getFilefromLocalPath(String filepath) {
		Path path = getPathfromLocalPath(filepath);
		return path.toFile();
	}
	
	public static Path getPathfromLocalPath(String filepath) {
		return new Path(filepath);
	}
	
}
