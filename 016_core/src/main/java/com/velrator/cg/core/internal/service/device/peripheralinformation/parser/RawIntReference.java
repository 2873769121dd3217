/*
 * Binds the Id attribute of an Int element by field access; PeripheralInformation.getInterrupts
 * collects these ids.
 */
package com.velrator.cg.core.internal.service.device.peripheralinformation.parser;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

@XmlAccessorType(XmlAccessType.FIELD)
public class RawIntReference {
	@XmlAttribute(name="Id")
	protected String id;

	public String getId() {
		return id;
	}

}
