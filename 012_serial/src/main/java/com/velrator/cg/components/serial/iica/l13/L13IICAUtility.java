/*
 * Looks up template resources inside the OSGi bundle that loaded SerialUtility, returning the
 * entry URL, or null when the path is absent.
 */
package com.velrator.cg.components.serial.iica.l13;

import com.velrator.cg.components.serial.SerialUtility;

import java.net.URL;

import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

public class L13IICAUtility {

	/*Restrict creation*/
	private L13IICAUtility(){}

	/**Gets the entry*/
	public static URL getEntry(String path) {
		Bundle bundle = FrameworkUtil.getBundle(SerialUtility.class);
		return bundle.getEntry(path);
	}
}
