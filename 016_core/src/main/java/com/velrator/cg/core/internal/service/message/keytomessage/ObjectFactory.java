/*
 * JAXB registry the binding runtime uses to instantiate KeyToMessage and its nested Data type.
 */
package com.velrator.cg.core.internal.service.message.keytomessage;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory
{

	public ObjectFactory()
	{
	}
	
	public KeyToMessage createKeyToMessage()
	{
		return new KeyToMessage();
	}
	
	public KeyToMessage.Data createKeyToMessageData()
	{
		return new KeyToMessage.Data();
	}

}
