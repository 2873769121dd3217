/*
 * Base properties for the L12 package classes: subclass constructors add the package values, and
 * init adds the chip values read from one XML defaults file. Most values are the same for every
 * L12 chip, while the ROM end and RAM start addresses are picked by the platform id, so init needs
 * the concrete platform.
 */
package com.velrator.cg.devices.rl78.internal.platform;

import static com.velrator.cg.devices.rl78.platform.RL78Constants.*;

import com.velrator.cg.core.service.platform.IPlatform;
import com.velrator.cg.core.service.platform.PlatformProperties;
import com.velrator.cg.core.service.serialize.Memento;

public class RL78L12Properties extends PlatformProperties{
	
	private static final long serialVersionUID = -6294368133998979698L;
	/**
	 * Resource path of the L12 defaults file, passed to the analyzer on every init call.
	 */
	private static String path = "resources/DefaultInformation/RL78L12/DefaultInformation.xml";	
	
	public void init(IPlatform platform) {			
		String chipName = platform.getId();		
		Memento root  = DefaultInformationAnalyzer.getMemento(path);
		// Each fixed value is the Text attribute of a child of the given type, selected by its
		// Name attribute and the property key.
		put(PROPERTY_GIVALUE, root.getChild(MEMENTO_TYPE_SECURITY_ID, MEMENTO_ATT_NAME, PROPERTY_GIVALUE).getString(MEMENTO_ATT_TEXT));
		put(PROPERTY_GO,  root.getChild(MEMENTO_TYPE_OPTION_BYTES, MEMENTO_ATT_NAME, PROPERTY_GO).getString(MEMENTO_ATT_TEXT));
		put(PROPERTY_GOVALUE,  root.getChild(MEMENTO_TYPE_OPTION_BYTES_VALUE, MEMENTO_ATT_NAME, PROPERTY_GOVALUE).getString(MEMENTO_ATT_TEXT));	
		// This value depends on the chip: the child is chosen by its Chip attribute and the
		// platform id read above.
		put(PROPERTY_ROMENDADDRESS, root.getChildByContains(MEMENTO_TYPE_ROM_END_ADDRESS, MEMENTO_ATT_CHIP, chipName).getString(MEMENTO_ATT_TEXT));
		put(PROPERTY_GOSTART, root.getChild(MEMENTO_TYPE_OPTION_BYTES_START_ADDRESS, MEMENTO_ATT_NAME, PROPERTY_GOSTART).getString(MEMENTO_ATT_TEXT));
		put(PROPERTY_GB,  root.getChild(MEMENTO_TYPE_USER_OPTION_BYTES, MEMENTO_ATT_NAME,PROPERTY_GB).getString(MEMENTO_ATT_TEXT));
		put(PROPERTY_GBVALUE,  root.getChild(MEMENTO_TYPE_USER_TOPTION_BYTES_VALUE, MEMENTO_ATT_NAME,PROPERTY_GBVALUE).getString(MEMENTO_ATT_TEXT));	
		put(PROPERTY_RAMSTARTADDRESS, root.getChildByContains(MEMENTO_TYPE_RAM_START_ADDRESS, MEMENTO_ATT_CHIP, chipName).getString(MEMENTO_ATT_TEXT));
	}
}
