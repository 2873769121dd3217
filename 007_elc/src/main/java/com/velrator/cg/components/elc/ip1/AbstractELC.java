/*
 * Base allocatable for the event link controller, with the fixed ID, name, type and mapping key
 * "ELC" and no settings. During initialization it reads the device's ElcInfo.xml and adds one link
 * child for each destination listed there, numbered by its position. Subclasses supply the
 * binding, the composite and the link factory.
 */
package com.velrator.cg.components.elc.ip1;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.cg.components.codegenerator.component.Allocator;
import com.velrator.cg.components.elc.g14.G14ELSELR;
import com.velrator.cg.core.service.platform.PlatformUtility;

import java.util.List;

public abstract class AbstractELC extends EditorGeneratedAllcatable {
	public String getId() {
		return "ELC"; //$NON-NLS-1$
	}

	public String getName() {
		return "ELC"; //$NON-NLS-1$
	}

	public String getType() {
		return "ELC"; //$NON-NLS-1$
	}

	protected String getSettingId() {
		return null;
	}
	
	public String getMappingKey() {
		return "ELC"; //$NON-NLS-1$
	}

	protected boolean hasSetting() {
		return false;
	}
	
	@Override
    public void initialize(Allocatable parent, Allocator allocator) {
        super.initialize(parent, allocator);
        addELCLink();
    }
    
    private void addELCLink() {
        int pinCount = PlatformUtility.getPlatform(getProject()).getPinCount();
        int romSize = PlatformUtility.getPlatform(getProject()).getRomSize();
        String device = PlatformUtility.getPlatform(getProject()).getGroup();
        
        // DEVICE in the path is replaced by the platform group, so group RL78G14 gives
        // resource/EventLinkInfo/RL78G14/ElcInfo.xml. The pin count and ROM size reach the reader
        // as decimal strings.
        ElcInfoReader elcInfoGetter = new ElcInfoReader("resource/EventLinkInfo/DEVICE/ElcInfo.xml".replace("DEVICE", device),Integer.toString(pinCount),Integer.toString(romSize));
        List<ElcDesInfo> destinationInfos = elcInfoGetter.getDesInfo();
        
        for (int i = 0; i < destinationInfos.size(); i++) {
        	ElcDesInfo destinationInfo = destinationInfos.get(i);
        	List<ElcSrcInfo> sourceInfos = elcInfoGetter.getSrcInfo(destinationInfo);
        	
        	G14ELSELR link = new G14ELSELR(destinationInfo, sourceInfos);
        	// The LEVEL1 channel is the index as text, so the first destination gets "0" and the
        	// ID ELSELR0; AbstractELSELR also uses it to preselect a source.
        	link.setChannel(ChannelLevel.LEVEL1, Integer.toString(i));
            addChild(link);
        }
    }
    
    protected abstract AbstractELSELR createELSLER(ElcDesInfo destinationInfo, List<ElcSrcInfo> sourceInfos);
}
