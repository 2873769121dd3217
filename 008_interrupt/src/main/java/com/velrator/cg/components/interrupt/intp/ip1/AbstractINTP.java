/*
 * Serves as the parent allocatable for the external interrupt group. It reports the same fixed
 * text as its id, name, type and tag collection, and it supplies no setting or binding. It builds
 * a composite source that renders each child's panel. Subclasses call intpnExist for a channel
 * before adding it as a child, so only channels whose pin function is allocated appear.
 */
package com.velrator.cg.components.interrupt.intp.ip1;

import com.velrator.cg.components.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;
import com.velrator.cg.components.interrupt.intp.ip1.ui.INTPCompositeSource;
import com.velrator.cg.core.service.device.pininformation.IPinFunction;
import com.velrator.cg.core.service.device.pininformation.IPinInformationService;
import com.velrator.cg.core.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.cg.core.utility.ServiceReader;

public abstract class AbstractINTP extends EditorGeneratedAllcatable
{
	protected String getSettingId()
	{
		return null;
	}

	protected boolean hasSetting()
	{
		return false;
	}

	protected String getBindingId()
	{
		return null;
	}

	@Override
	public String getId()
	{
		return IP1Constants.INTC_STRING;
	}

	public String getName()
	{
		return IP1Constants.INTC_STRING;
	}

	@Override
	public String getType()
	{
		return IP1Constants.INTC_STRING;
	}

	public String getTagCollectionId()
	{
		return IP1Constants.INTC_STRING;
	}

	public String getMappingKey()
	{
		return IP1Constants.INTC_MAPPING_KEY;
	}

	@Override
	protected AbstractCompositeSource initializeComposite()
	{
		return new INTPCompositeSource(this);
	}

	/**
	 * Asks the current project's pin information service for the function keyed by the child
	 * prefix plus the channel; for example "INTP" + "3" gives "INTP3". Returns false when no such
	 * function exists or it has no allocation, and true otherwise.
	 */
	protected boolean intpnExist(final String intpn)
	{
		ServiceReader<IPinInformationService, Boolean> isIntpnExist = new ServiceReader<IPinInformationService, Boolean>(IPinInformationService.class)
		{
			@Override
			protected Boolean operation(IPinInformationService service)
			{
				IPinInformationServiceEntry serviceEntry = service.getServiceEntry(getProject());
				IPinFunction pinFunction = serviceEntry.getFun(IP1Constants.INTCN_MAPPING_KEY + intpn);
				if (pinFunction == null)
				{
					return false;
				}
				if(pinFunction.getAllocate() != null)
				{
					return true;
				}
				return false;
			}
		};
		return isIntpnExist.run();
	}

}
