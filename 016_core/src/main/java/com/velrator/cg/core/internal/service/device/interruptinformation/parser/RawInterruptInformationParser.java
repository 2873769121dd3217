/*
 * Maps the interrupt XML onto Java objects with JAXB field access. A root InterruptInformation
 * element holds a Dependence element followed by Interrupt elements, each Interrupt holds Function
 * elements, and attributes become String or Short fields. The list getters create empty lists on
 * demand, so readers such as readInterrupts and readFunctions never see null for a document
 * without those elements.
 */
package com.velrator.cg.core.internal.service.device.interruptinformation.parser;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "dependence", "interrupt" })
@XmlRootElement(name = "InterruptInformation")
public class RawInterruptInformationParser {

	// Dependence names another resource to merge in; DefaultInterruptInformationParser still
	// checks for it being absent before use.
	@XmlElement(name = "Dependence", required = true)
	protected Dependence dependence;
	@XmlElement(name = "Interrupt")
	protected List<RawInterruptInformation> interrupt;

	public Dependence getDependence() {
		return dependence;
	}

	public void setDependence(Dependence value) {
		this.dependence = value;
	}

	// Created on demand so callers can iterate without a null check when no Interrupt element was
	// present.
	public List<RawInterruptInformation> getInterrupt() {
		if (interrupt == null) {
			interrupt = new ArrayList<RawInterruptInformation>();
		}
		return this.interrupt;
	}

	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "value" })
	public static class Dependence {

		// Text content of the Dependence element; the parser reads only the attribute below.
		@XmlValue
		protected String value;
		// The name handed to InterruptResource.getResource when the dependence is followed; null
		// or empty means there is none.
		@XmlAttribute(name = "Dependence")
		protected String dependencefilename;

		public String getValue() {
			return value;
		}

		public void setValue(String value) {
			this.value = value;
		}

		public String getDependence() {
			return dependencefilename;
		}

		public void setDependencefilename(String value) {
			this.dependencefilename = value;
		}
	}

	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "function" })
	public static class RawInterruptInformation {

		@XmlElement(name = "Function", required = true)
		protected List<RawInterruptFunction> function;
		@XmlAttribute(name = "Id")
		protected String id;
		// Boxed so an absent attribute stays null; InterruptInformation.getNumber unboxes it.
		@XmlAttribute(name = "InterruptNumber")
		protected Short interruptNumber;
		@XmlAttribute(name = "VectorTableAddress")
		protected String vectorTableAddress;

		public List<RawInterruptFunction> getFunction() {
			if (function == null) {
				function = new ArrayList<RawInterruptFunction>();
			}
			return this.function;
		}

		public void setFunction(List<RawInterruptFunction> value) {
			this.function = value;
		}

		public String getId() {
			return id;
		}

		public void setId(String value) {
			this.id = value;
		}

		public Short getInterruptNumber() {
			return interruptNumber;
		}

		public void setInterruptNumber(Short value) {
			this.interruptNumber = value;
		}

		public String getVectorTableAddress() {
			return vectorTableAddress;
		}

		public void setVectorTableAddress(String value) {
			this.vectorTableAddress = value;
		}

		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = { "value" })
		public static class RawInterruptFunction {

			@XmlValue
			protected String value;
			@XmlAttribute(name = "Id")
			protected String id;
			@XmlAttribute(name = "InterruptName")
			protected String interruptName;
			@XmlAttribute(name = "InterruptType")
			protected String interruptType;
			@XmlAttribute(name = "TriggerDescription")
			protected String triggerDescription;
			// Kept as the raw text and read through getAllocated.
			@XmlAttribute(name = "Allocated")
			protected String allocated;
			// A ';'-separated list of function ids, parsed by InterruptFunction.getShares.
			@XmlAttribute(name = "Share")
			protected String share;

			public String getValue() {
				return value;
			}

			public void setValue(String value) {
				this.value = value;
			}

			public String getId() {
				return id;
			}

			public void setId(String value) {
				this.id = value;
			}

			public String getInterruptName() {
				return interruptName;
			}

			public void setInterruptName(String value) {
				this.interruptName = value;
			}

			public String getInterruptType() {
				return interruptType;
			}

			public void setInterruptType(String value) {
				this.interruptType = value;
			}

			public String getTriggerDescription() {
				return triggerDescription;
			}

			public void setTriggerDescription(String value) {
				this.triggerDescription = value;
			}

			// True unless the attribute is exactly "false": a missing attribute, "true" or "False"
			// all count as allocated.
			public boolean getAllocated() {
				return !"false".equals(allocated);
			}

			public void setAllocated(String value) {
				this.allocated = value;
			}

			// On the first call stores an empty string in place of null, so InterruptFunction can
			// split it without a check.
			public String getShare() {
				if (share == null) {
					share = "";
				}
				return share;
			}

			public void setShare(String value) {
				this.share = value;
			}

		}

	}

}
