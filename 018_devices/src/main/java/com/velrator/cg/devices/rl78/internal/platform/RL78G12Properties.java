/*
 * Fills in the memory and option-byte defaults shared by every RL78G12 pin-count subclass. Each
 * init call reloads the group's DefaultInformation XML through DefaultInformationAnalyzer and
 * copies eight Text values into the properties. These keys exist only after init has run, unlike
 * the package keys the subclass constructors set.
 */
package com.velrator.cg.devices.rl78.internal.platform;

import com.velrator.cg.core.service.platform.IPlatform;
import com.velrator.cg.core.service.platform.PlatformProperties;
import com.velrator.cg.core.service.serialize.Memento;

/**
 * RL78G12 Properties
 */
public class RL78G12Properties extends PlatformProperties {

	private static final long serialVersionUID = -6294368133998979698L;
	
	/**
	 * Classpath resource, resolved by the class loader of DefaultInformationAnalyzer; static, so
	 * every subclass instance reads the same file.
	 */
	private static String path = "resources/DefaultInformation/RL78G12/DefaultInformation.xml";

	/**
	 * Initialization method
	 */
	@Override
	public void init(IPlatform platform) {
		String platformId = platform.getId();
		
		Memento mem = DefaultInformationAnalyzer.getMemento(path);
		
		put("GIValue", mem.getChild("SecurityId", "Name", "GIValue").getString("Text"));
		put("GO", mem.getChild("OnChipDebugOptionBytes", "Name", "GO").getString("Text"));
		put("GOValue", mem.getChild("OnChipDebugOptionBytesValue", "Name", "GOValue").getString("Text"));
		// Address entries are picked using the platform id against the Chip attribute; option-byte
		// entries use a fixed Name instead.
		put("ROMEndAddress", mem.getChildByContains("ROMEndAddress", "Chip", platformId).getString("Text"));
		put("GOStart", mem.getChild("StartAddressOfOnChipDebugOptionBytes", "Name", "GOStart").getString("Text"));
		put("GB", mem.getChild("UserOptionBytes", "Name", "GB").getString("Text"));
		put("GBValue", mem.getChild("UserOptionBytesValue", "Name", "GBValue").getString("Text"));
		put("RAMStartAddress", mem.getChildByContains("RAMStartAddress", "Chip", platformId).getString("Text"));
	}
}
