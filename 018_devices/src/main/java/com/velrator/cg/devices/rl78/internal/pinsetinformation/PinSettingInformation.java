package com.velrator.cg.devices.rl78.internal.pinsetinformation;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}Dependence"/>
 *         &lt;element ref="{}PinSettingItem" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder =
{
		"dependence", "pinSettingItem" })
@XmlRootElement(name = "PinSettingInformation")
public class PinSettingInformation
{

	// The schema requires exactly one Dependence before the item list. propOrder keeps that order
	// when the XML is written back out.
	@XmlElement(name = "Dependence", required = true)
	protected PinSettingInformation.Dependence dependence;
	// When the XML is written back out, one PinSettingItem element is emitted per list entry. The
	// list is created on first access if it is still null.
	@XmlElement(name = "PinSettingItem", required = true)
	protected List<PinSettingInformation.PinSettingItem> pinSettingItem;

	/**
	 * Gets the value of the dependence property.
	 * 
	 * @return possible object is {@link PinSettingInformation.Dependence }
	 * 
	 */
	public PinSettingInformation.Dependence getDependence()
	{
		return dependence;
	}

	/**
	 * Sets the value of the dependence property.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link PinSettingInformation.Dependence }
	 * 
	 */
	public void setDependence(PinSettingInformation.Dependence value)
	{
		this.dependence = value;
	}

	/**
	 * Gets the value of the pinSettingItem property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the pinSettingItem property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getPinSettingItem().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link PinSettingInformation.PinSettingItem }
	 * 
	 * 
	 */
	public List<PinSettingInformation.PinSettingItem> getPinSettingItem()
	{
		// Created lazily, so this method never returns null. The list returned is the one JAXB
		// itself uses.
		if (pinSettingItem == null)
		{
			pinSettingItem = new ArrayList<PinSettingInformation.PinSettingItem>();
		}
		return this.pinSettingItem;
	}

	/**
	 * <p>
	 * Java class for anonymous complex type.
	 * 
	 * <p>
	 * The following schema fragment specifies the expected content contained
	 * within this class.
	 * 
	 * <pre>
	 * &lt;complexType>
	 *   &lt;complexContent>
	 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
	 *       &lt;attribute name="Dependence" use="required" type="{http://www.w3.org/2001/XMLSchema}anySimpleType" />
	 *     &lt;/restriction>
	 *   &lt;/complexContent>
	 * &lt;/complexType>
	 * </pre>
	 * 
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "")
	@XmlRootElement(name = "Dependence")
	public static class Dependence
	{

		/**
		 * The attribute has the same name as the element, "Dependence". Its value is kept as plain
		 * text with no type conversion.
		 */
		@XmlAttribute(name = "Dependence", required = true)
		@XmlSchemaType(name = "anySimpleType")
		protected String dependence;

		/**
		 * Gets the value of the dependence property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getDependence()
		{
			return dependence;
		}

		/**
		 * Sets the value of the dependence property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setDependence(String value)
		{
			this.dependence = value;
		}

	}

	/**
	 * <p>
	 * Java class for anonymous complex type.
	 * 
	 * <p>
	 * The following schema fragment specifies the expected content contained
	 * within this class.
	 * 
	 * <pre>
	 * &lt;complexType>
	 *   &lt;complexContent>
	 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
	 *       &lt;attribute name="portPin" use="required">
	 *         &lt;simpleType>
	 *           &lt;restriction base="{http://www.w3.org/2001/XMLSchema}NCName">
	 *           &lt;/restriction>
	 *         &lt;/simpleType>
	 *       &lt;/attribute>
	 *       &lt;attribute name="Id" use="required">
	 *         &lt;simpleType>
	 *           &lt;restriction base="{http://www.w3.org/2001/XMLSchema}NCName">
	 *           &lt;/restriction>
	 *         &lt;/simpleType>
	 *       &lt;/attribute>
	 *       &lt;attribute name="Condition" type="{http://www.w3.org/2001/XMLSchema}anySimpleType" />
	 *       &lt;attribute name="POM">
	 *         &lt;simpleType>
	 *           &lt;restriction base="{http://www.w3.org/2001/XMLSchema}NMTOKEN">
	 *           &lt;/restriction>
	 *         &lt;/simpleType>
	 *       &lt;/attribute>
	 *       &lt;attribute name="PMC">
	 *         &lt;simpleType>
	 *           &lt;restriction base="{http://www.w3.org/2001/XMLSchema}NMTOKEN">
	 *           &lt;/restriction>
	 *         &lt;/simpleType>
	 *       &lt;/attribute>
	 *       &lt;attribute name="PM">
	 *         &lt;simpleType>
	 *           &lt;restriction base="{http://www.w3.org/2001/XMLSchema}NMTOKEN">
	 *           &lt;/restriction>
	 *         &lt;/simpleType>
	 *       &lt;/attribute>
	 *       &lt;attribute name="P">
	 *         &lt;simpleType>
	 *           &lt;restriction base="{http://www.w3.org/2001/XMLSchema}NMTOKEN">
	 *           &lt;/restriction>
	 *         &lt;/simpleType>
	 *       &lt;/attribute>
	 *       &lt;attribute name="PIOR">
	 *         &lt;simpleType>
	 *           &lt;restriction base="{http://www.w3.org/2001/XMLSchema}NMTOKEN">
	 *           &lt;/restriction>
	 *         &lt;/simpleType>
	 *       &lt;/attribute>
	 *       &lt;attribute name="IO">
	 *         &lt;simpleType>
	 *           &lt;restriction base="{http://www.w3.org/2001/XMLSchema}NMTOKEN">
	 *           &lt;/restriction>
	 *         &lt;/simpleType>
	 *       &lt;/attribute>
	 *       &lt;attribute name="PU">
	 *         &lt;simpleType>
	 *           &lt;restriction base="{http://www.w3.org/2001/XMLSchema}NMTOKEN">
	 *           &lt;/restriction>
	 *         &lt;/simpleType>
	 *       &lt;/attribute>
	 *       &lt;attribute name="PIM">
	 *         &lt;simpleType>
	 *           &lt;restriction base="{http://www.w3.org/2001/XMLSchema}NMTOKEN">
	 *           &lt;/restriction>
	 *         &lt;/simpleType>
	 *       &lt;/attribute>
	 *       &lt;attribute name="PFSEG">
	 *         &lt;simpleType>
	 *           &lt;restriction base="{http://www.w3.org/2001/XMLSchema}NMTOKEN">
	 *           &lt;/restriction>
	 *         &lt;/simpleType>
	 *       &lt;/attribute>
	 *       &lt;attribute name="ISCLCD">
	 *         &lt;simpleType>
	 *           &lt;restriction base="{http://www.w3.org/2001/XMLSchema}NMTOKEN">
	 *           &lt;/restriction>
	 *         &lt;/simpleType>
	 *       &lt;/attribute>
	 *       &lt;attribute name="CMC">
	 *         &lt;simpleType>
	 *           &lt;restriction base="{http://www.w3.org/2001/XMLSchema}NMTOKEN">
	 *           &lt;/restriction>
	 *         &lt;/simpleType>
	 *       &lt;/attribute>
	 *     &lt;/restriction>
	 *   &lt;/complexContent>
	 * &lt;/complexType>
	 * </pre>
	 * 
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "")
	@XmlRootElement(name = "PinSettingItem")
	public static class PinSettingItem
	{

		/**
		 * Condition is the only optional attribute here that is not collapsed. Its whitespace
		 * stays exactly as written.
		 */
		@XmlAttribute(name = "Condition")
		@XmlSchemaType(name = "anySimpleType")
		protected String condition;

		/**
		 * CollapsedStringAdapter trims the value and folds inner runs of whitespace into single
		 * spaces. Every token attribute below is handled the same way.
		 */
		@XmlAttribute(name = "IO")
		@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
		@XmlSchemaType(name = "NMTOKEN")
		protected String io;

		/**
		 * Id and portPin are required by the schema. The other attributes may be absent, and then
		 * they are null.
		 */
		@XmlAttribute(name = "Id", required = true)
		@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
		@XmlSchemaType(name = "NCName")
		protected String id;

		@XmlAttribute(name = "portPin", required = true)
		@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
		@XmlSchemaType(name = "NCName")
		protected String portPin;

		@XmlAttribute(name = "PIOR")
		@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
		@XmlSchemaType(name = "NMTOKEN")
		protected String pior;

		@XmlAttribute(name = "POM")
		@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
		@XmlSchemaType(name = "NMTOKEN")
		protected String pom;

		@XmlAttribute(name = "PMC")
		@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
		@XmlSchemaType(name = "NMTOKEN")
		protected String pmc;

		@XmlAttribute(name = "PM")
		@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
		@XmlSchemaType(name = "NMTOKEN")
		protected String pm;

		@XmlAttribute(name = "P")
		@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
		@XmlSchemaType(name = "NMTOKEN")
		protected String p;
		
		@XmlAttribute(name = "PU")
		@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
		@XmlSchemaType(name = "NMTOKEN")
		protected String pu;
		
		@XmlAttribute(name = "PIM")
		@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
		@XmlSchemaType(name = "NMTOKEN")
		protected String pim;
		
		/**
		 * In the analyzer above, a PFSEG value in the "suffix_bit_flag" form is split on "_".
		 */
		@XmlAttribute(name = "PFSEG")
		@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
		@XmlSchemaType(name = "NMTOKEN")
		protected String pfseg;
		
		/**
		 * In the analyzer above, an ISCLCD value in the "flag_digit" form is split on "_".
		 */
		@XmlAttribute(name = "ISCLCD")
		@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
		@XmlSchemaType(name = "NMTOKEN")
		protected String isclcd;
		
		@XmlAttribute(name = "CMC")
		@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
		@XmlSchemaType(name = "NMTOKEN")
		protected String cmc;
		
		
		/**
		 * Gets the value of the condition property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getCondition()
		{
			return condition;
		}

		/**
		 * Sets the value of the condition property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setCondition(String value)
		{
			this.condition = value;
		}

		/**
		 * Gets the value of the io property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getIo()
		{
			return io;
		}

		/**
		 * Sets the value of the io property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setIo(String value)
		{
			this.io = value;
		}

		/**
		 * Gets the value of the id property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getId()
		{
			return id;
		}

		/**
		 * Sets the value of the id property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setId(String value)
		{
			this.id = value;
		}

		/**
		 * Gets the value of the portPin property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getPortPin()
		{
			return portPin;
		}

		/**
		 * Sets the value of the portPin property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setPortPin(String value)
		{
			this.portPin = value;
		}

		/**
		 * Gets the value of the pior property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getPIOR()
		{
			return pior;
		}

		/**
		 * Sets the value of the pior property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setPIOR(String value)
		{
			this.pior = value;
		}

		/**
		 * Gets the value of the pom property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getPOM()
		{
			return pom;
		}

		/**
		 * Sets the value of the pom property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setPOM(String value)
		{
			this.pom = value;
		}

		/**
		 * Gets the value of the pmc property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getPMC()
		{
			return pmc;
		}

		/**
		 * Sets the value of the pmc property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setPMC(String value)
		{
			this.pmc = value;
		}

		/**
		 * Gets the value of the pm property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getPM()
		{
			return pm;
		}

		/**
		 * Sets the value of the pm property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setPM(String value)
		{
			this.pm = value;
		}

		/**
		 * Gets the value of the p property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getP()
		{
			return p;
		}

		/**
		 * Sets the value of the p property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setP(String value)
		{
			this.p = value;
		}

		/**
		 * The accessors from here on use mixed-case names such as getPu. The earlier ones use
		 * upper-case names such as getPM. Callers must use the exact name.
		 */
		public String getPu()
		{
			return pu;
		}

		public void setPu(String pu)
		{
			this.pu = pu;
		}

		public String getPim()
		{
			return pim;
		}

		public void setPim(String pim)
		{
			this.pim = pim;
		}

		public String getPfseg()
		{
			return pfseg;
		}

		public void setPfseg(String pfseg)
		{
			this.pfseg = pfseg;
		}

		public String getIsclcd()
		{
			return isclcd;
		}

		public void setIsclcd(String isclcd)
		{
			this.isclcd = isclcd;
		}

		public String getCmc()
		{
			return cmc;
		}

		public void setCmc(String cmc)
		{
			this.cmc = cmc;
		}

	}

}
