/*
 * Provides the RL78L12 pin setting table for the shared lookup code in AbstractPinsetProvider.
 * isSupport accepts a project only when its platform group matches the literal.
 * readPinSetInformation unmarshals the group's XML file afresh on each call. The inherited methods
 * then search the file's items for a pin and port match whose conditions and PIOR values fit.
 */
package com.velrator.cg.devices.rl78.internal.pinset;

import com.velrator.cg.core.service.platform.IPlatform;
import com.velrator.cg.core.service.platform.IPlatformService;
import com.velrator.cg.core.service.platform.IPlatformServiceEntry;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.utility.ServiceReader;
import com.velrator.cg.devices.rl78.internal.pinsetinformation.PinSettingInformation;
import com.velrator.cg.devices.utility.DevicesUtility;
import com.sun.xml.bind.v2.ContextFactory;

import java.io.InputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

/**
 * Provide PinSet information for RL78 L12
 * 
 */
public class L12PinsetProvider extends AbstractPinsetProvider
{
	/**
	 * RL78L12 table location, given with the identifier com.velrator.cg.devices to
	 * DevicesUtility.getInputStream.
	 */
	private static String path = "resources/PinsetInfo/RL78L12/PinSettingInfo.xml";//$NON-NLS-1$

	@SuppressWarnings("nls")
	@Override
	public boolean isSupport(final ICGProject project)
	{
		// Get platform
		ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(
				IPlatformService.class)
		{
			@Override
			protected IPlatform operation(final IPlatformService service)
			{
				IPlatformServiceEntry entry = service
						.getServiceEntry(project);
				return entry.getPlatform();
			}
		};
		IPlatform platform = getPlatform.run();
		// With the literal first, a null platform group produces false rather than an exception.
		return "RL78L12".equals(platform.getGroup());
	}

	@Override
	public PinSettingInformation readPinSetInformation(final ICGProject project)
	{
		try
		{
			// Create JAXB Context
			JAXBContext jaxbContext = ContextFactory
					.createContext(
							"com.velrator.cg.devices.rl78.internal.pinsetinformation",//$NON-NLS-1$
							L12PinsetProvider.class
									.getClassLoader(), null);
			// Create Unmarshaller
			Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
			InputStream inputStream = DevicesUtility
					.getInputStream("com.velrator.cg.devices", path);//$NON-NLS-1$
			// The unmarshalled root is cast to PinSettingInformation, the type the inherited
			// lookups read items from.
			return (PinSettingInformation) unmarshaller.unmarshal(inputStream);
		} catch (JAXBException e)
		{
			// Log exception
			DevicesUtility.logException(
					"Fail to read pin set information", e);//$NON-NLS-1$
		}
		// Returned after a logged JAXBException, which leaves the inherited lookups with an empty
		// result list.
		return null;
	}
}
