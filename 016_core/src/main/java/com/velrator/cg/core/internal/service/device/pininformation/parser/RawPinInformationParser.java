/*
 * JAXB-bound model of a PinInformation XML document: a Dependence element naming another resource,
 * then Pin elements that each hold Function elements. Fields are bound by field access, and
 * attributes arrive as raw strings. The getters on RawPinFunction turn them into booleans, an IO
 * enum value, or a share string that is never null, applying defaults for missing attributes.
 */
package com.velrator.cg.core.internal.service.device.pininformation.parser;

import com.velrator.cg.core.service.device.pininformation.PinFunctionIO;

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
@XmlType(name = "", propOrder = { "dependence", "pin" })
@XmlRootElement(name = "PinInformation")
public class RawPinInformationParser {

    // The element's Dependence attribute, not its text, names the resource to parse next.
    @XmlElement(name = "Dependence", required = true)
    protected Dependence dependence;

    @XmlElement(name = "Pin")
    protected List<RawPinInformation> pin;

    public Dependence getDependence() {
		return dependence;
	}

	public void setDependence(Dependence value) {
		this.dependence = value;
	}

	// The list is created lazily, so a document with no Pin elements gives an empty, modifiable
	// list rather than null.
	public List<RawPinInformation> getPin() {
		if (pin == null) {
			pin = new ArrayList<>();
		}
		return this.pin;
	}

	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = {"value"})
	public static class Dependence {
	
	    // The element's text content. The parser reads only the attribute below.
	    @XmlValue
	    protected String value;
	    
	    @XmlAttribute(name = "Dependence")
	    protected String dependence;

		public String getValue() {
			return value;
		}

		public void setValue(String value) {
			this.value = value;
		}

		public String getDependence() {
			return dependence;
		}

		public void setDependence(String value) {
			this.dependence = value;
		}
	}
	
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "function" })
	public static class RawPinInformation {

		@XmlElement(name = "Function")
	    protected List<RawPinFunction> function;
	    
	    @XmlAttribute(name = "Id")
	    protected String id;
	    
	    @XmlAttribute(name = "PinNumber")
	    protected String pinNumber;
	    
	    // Created lazily like getPin, so a Pin without Function elements yields an empty list.
	    public List<RawPinFunction> getFunction() {
			if (function == null) {
				function = new ArrayList<RawPinFunction>();
			}
			return this.function;
		}
	
		public String getId() {
			return id;
		}
	
		public void setId(String value) {
			this.id = value;
		}
	
		public String getPinNumber() {
			return pinNumber;
		}
	
		public void setPinNumber(String value) {
			this.pinNumber = value;
		}

		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = {"value"})
		public static class RawPinFunction {

		    @XmlValue
		    protected String value;

		    @XmlAttribute(name = "Id")
		    protected String id;
		    
		    @XmlAttribute(name = "FunctionName")
		    protected String functionName;
		    
		    @XmlAttribute(name = "PinInputOutput")
		    protected String pinInputOutput;
		    
		    @XmlAttribute(name = "Allocated")
		    protected String allocated;
		    
		    @XmlAttribute(name = "Port")
		    protected String port;
		    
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

			public String getFunctionName() {
				return functionName;
			}

			public void setFunctionName(String value) {
				this.functionName = value;
			}

			private String getPinInputOutput() {
				return pinInputOutput;
			}
			
			public PinFunctionIO getPinIO() {
				// Maps the PinInputOutput attribute: "-" to NONE, and "IO", "I" and "O" to their
				// own values. Any other text, or a missing attribute, gives null. Matching is
				// case-sensitive, so "io" gives null.
				if ("-".equals(getPinInputOutput())) {
					return PinFunctionIO.NONE;
				} else if ("IO".equals(getPinInputOutput())) {
					return PinFunctionIO.IO;
				} else if ("I".equals(getPinInputOutput())) {
					return PinFunctionIO.I;
				} else if ("O".equals(getPinInputOutput())) {
					return PinFunctionIO.O;
				}
				return null;
			}

			public void setPinInputOutput(String value) {
				this.pinInputOutput = value;
			}

			public boolean getAllocated() {
				// Only the exact text "false" means unallocated. A missing attribute, "False" or
				// any other text counts as allocated.
				return allocated == null ? true : !"false".equals(allocated);
			}

			public void setAllocated(String value) {
				this.allocated = value;
			}

			public boolean getPort() {
				// The opposite default: only the exact text "true" marks a port, and a missing
				// attribute means not a port.
				return "true".equals(port);
			}

			public void setPort(String value) {
				this.port = value;
			}

			public String getShare() {
				// Stores the empty string on the first call, so PinFunction can split the result
				// without a null check.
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
