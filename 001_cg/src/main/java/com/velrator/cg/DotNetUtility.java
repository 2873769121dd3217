/*
 * Reads the installed .NET Framework 4 full version from HKEY_LOCAL_MACHINE and compares it with a
 * requested version, dot-separated part by part. If the registry value is missing or unreadable,
 * it becomes an empty string and isUpOrEqual returns false.
 */
package com.velrator.cg;

import com.sun.jna.platform.win32.Advapi32Util;
import com.sun.jna.platform.win32.Win32Exception;
import com.sun.jna.platform.win32.WinReg;

/**
 *  Utility to check if .NET Framework is installed
 */
public class DotNetUtility
{
	public static final String DOTNET_VERSION_4_5_2 = "4.5.2";

	private DotNetUtility()
	{
		
	}

	public static boolean isUpOrEqual(String version)
	{
		String dotNetRegValue = getInstalledVersion();
		if (dotNetRegValue == null || dotNetRegValue.isEmpty()) {
			return false;
		}
		
		int compareResult = compareVersion(dotNetRegValue, version);
		if (compareResult >= 0)
		{
			return true;
		}
		
		return false;
	}
	
	private static int compareVersion(String version1, String version2)
	{
		String[] versionArray1 = version1.split("\\."); //$NON-NLS-1$
		String[] versionArray2 = version2.split("\\."); //$NON-NLS-1$
		
		// Only the parts both strings have are compared. So "4.5" against "4.5.2" gives 0 and
		// counts as equal.
		int minLength = Math.min(versionArray1.length, versionArray2.length);
		for (int index=0; index<minLength; index++)
		{
			// Compares the numeric value of each part, so "4.10" counts as newer than "4.9".
			int part1 = Integer.parseInt(versionArray1[index]);
			int part2 = Integer.parseInt(versionArray2[index]);
			// For example, "4.8.03761" against "4.5.2" gives 4 = 4, then 8 > 5, so it returns 1.
			if (part1>part2)
			{
				return 1;
			}
			else if (part1<part2)
			{
				return -1;
			}
		}
		
		return 0;
	}
	
	private static String getInstalledVersion()
	{
		String vertion = null;
		try
		{
			vertion = Advapi32Util.registryGetStringValue(WinReg.HKEY_LOCAL_MACHINE, "SOFTWARE\\Microsoft\\NET Framework Setup\\NDP\\v4\\Full", "Version");
		} 
		catch (IllegalArgumentException | Win32Exception e1)
		{
			// Registry failures are logged, not thrown, and end in the empty-string path.
			CodeGeneratorPluginManager.logException("Cannot get .NET Framework version information from Window Register.", e1);
		}
		
		if (vertion == null) {
			vertion = ""; //$NON-NLS-1$
		}
		
		return vertion;
	}
}
