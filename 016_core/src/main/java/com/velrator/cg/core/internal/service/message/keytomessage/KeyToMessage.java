package com.velrator.cg.core.internal.service.message.keytomessage;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB root of a key-to-message resource: the bundle and base name of the .properties files that
 * hold the message bodies, and the message key to message id pairs.
 * {@code
 *  <KeyToMessage PluginId="com.example" Properties="com.example.messages">
 *    <Data Key="Generating" Id="M0000001"/>
 *  </KeyToMessage>
 * }
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "data" })
@XmlRootElement(name = "KeyToMessage")
public class KeyToMessage {

	// There is no wrapper element: each Data child of the root goes straight into this list.
	@XmlElement(name = "Data")
	protected List<Data> data;

	// Without a schema, JAXB does not enforce required while unmarshalling, so a missing attribute
	// leaves null.
	@XmlAttribute(name = "PluginId", required = true)
	protected String pluginId;

	@XmlAttribute(name = "Properties", required = true)
	protected String properties;

	// Creates the list on first access, so a document without data gives an empty list, not null.
	public List<Data> getData() {
		if (data == null) {
			data = new ArrayList<>();
		}
		return this.data;
	}

	public String getPluginId() {
		return pluginId;
	}

	/**
	 * @return the dotted base name of the .properties files, e.g. "com.example.messages"
	 */
	public String getProperties() {
		return properties;
	}

	/**
	 * One message key and the id of its message.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "")
	public static class Data {

		/**
		 * One key maps to one id; the key names the message and the id selects its body.
		 */
		@XmlAttribute(name = "Key", required = true)
		protected String key;

		@XmlAttribute(name = "Id", required = true)
		protected String id;

		public String getKey() {
			return key;
		}

		public String getId() {
			return id;
		}
	}
}
