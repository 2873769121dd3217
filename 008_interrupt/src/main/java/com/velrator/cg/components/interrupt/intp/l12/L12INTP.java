/*
 * Builds the interrupt group for this device family. After the base initialization it reads the
 * pin count of the project's platform, picks the matching channel list and adds one channel child
 * for each channel whose pin function is allocated. It also supplies a tag customizer through
 * getAdapter, created on the first request and reused after that.
 */
package com.velrator.cg.components.interrupt.intp.l12;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.component.Allocator;
import com.velrator.cg.components.codegenerator.tag.IConfiguraitonTagCustomize;
import com.velrator.cg.components.interrupt.intp.g12.ConfiguraitonTagCustomize;
import com.velrator.cg.components.interrupt.intp.ip1.AbstractINTP;
import com.velrator.cg.core.service.platform.IPlatform;
import com.velrator.cg.core.service.platform.PlatformUtility;
import com.velrator.cg.core.service.project.ICGProject;

public class L12INTP extends AbstractINTP
{
	private ConfiguraitonTagCustomize tagCustomize;
	@Override
	public void initialize(Allocatable parent, Allocator allocator)
	{
		super.initialize(parent, allocator);
		addINTPChildren();
	}

	protected void addINTPChildren()
	{
		ICGProject cgProject = getAllocator().getContext().getProject();
		IPlatform platform = PlatformUtility.getPlatform(cgProject);
		// For example, a 44-pin platform offers channels 0 to 4, and 48 and 52 pins share the same
		// list; a pin count not listed adds no children.
		switch (platform.getPinCount()) {
		case 32:
		{
			addINTP(L12Constants.PIN_32_PIN_INTERRUPTCHANNEL);
			break;
		}
		case 44:
		{
			addINTP(L12Constants.PIN_44_PIN_INTERRUPTCHANNEL);
			break;
		}

		case 48:
		case 52:
		{
			addINTP(L12Constants.PIN_48_52_PIN_INTERRUPTCHANNEL);
			break;
		}

		case 64:
		{
			addINTP(L12Constants.PIN_64_ALL_INTERRUPTCHANNEL);
		}
		default:
			break;

		}
	}

	private void addINTP(String[] intList)
	{
		for (String item : intList) 
		{
			if(this.intpnExist(item))
			{
				// Each child gets its channel before it is added, since its id, name and mapping
				// key are all derived from that channel.
				L12INTPn intp = new L12INTPn();
				intp.setChannel(ChannelLevel.LEVEL1,item);
				addChild(intp);
			}
		}
	}

	@Override
	protected String getBindingId()
	{
		return L12Constants.BINDINGIDINTP;
	}

	@Override
	public <T> T getAdapter(Class<T> adapterType){
		if(adapterType == IConfiguraitonTagCustomize.class)
		{
			if(tagCustomize == null)
			{
				tagCustomize = new ConfiguraitonTagCustomize(this);
			}
			return (T)tagCustomize;
		}
		return (T)super.getAdapter(adapterType);
	}
}
