package com.velrator.cg.devices.rl78.internal.interrupt.parser;

import java.util.LinkedList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * 割り込み情報を保持するクラス
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "dependence",
    "interrupt",
		"function"
})
@XmlRootElement(name = "InterruptInformation")
public class RawInterruptInformationParser {

    // Field access type means JAXB reads and writes these fields directly, bypassing the setters.
    @XmlElement(name = "Dependence", required = true)
    protected RawInterruptInformationParser.Dependence dependence;
    // Null until read through the getter or filled by unmarshalling.
    @XmlElement(name = "Interrupt")
	protected List<RawInterruptInformation> interrupt;
    // Top-level Function elements, separate from those nested in each Interrupt.
    @XmlElement(name = "Function")
	protected List<RawInterruptInformation.RawInterruptFunction> function;

    /**
     * Gets the value of the dependence property.
     *
     * @return
     *     possible object is
     *     {@link RawInterruptInformationParser.Dependence }
     *
     */
    public RawInterruptInformationParser.Dependence getDependence() {
        return dependence;
    }

    /**
     * Sets the value of the dependence property.
     *
     * @param value
     *     allowed object is
     *     {@link RawInterruptInformationParser.Dependence }
     *
     */
    public void setDependence(RawInterruptInformationParser.Dependence value) {
        this.dependence = value;
    }

	/**
	 * Gets the value of the interrupt property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the interrupt property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getInterrupt().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link RawInterruptInformationParser.RawInterruptInformation }
     *
     *
     */
	public List<RawInterruptInformation> getInterrupt() {
        // Lazily created so callers never receive null; the returned list is live.
        if (interrupt == null) {
			interrupt = new LinkedList<RawInterruptInformation>();
        }
        return this.interrupt;
    }

	// Same lazy creation as the interrupt list; returns the live list.
	public List<RawInterruptInformation.RawInterruptFunction> getFunction() {
        if (function == null) {
			function = new LinkedList<RawInterruptInformation.RawInterruptFunction>();
        }
        return this.function;
    }


    /**
     * <p>
     * Java class for anonymous complex type with a text value
     * and a <CODE>Dependence</CODE> attribute.
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "value"
    })
    public static class Dependence {

        @XmlValue
        protected String value;
        @XmlAttribute(name = "Dependence")
        protected String dependencefilename;

        /**
         * Gets the value of the value property.
         *
         *
         * @return
         *     possible object is
         *     {@link String }
         *
         */
        public String getValue() {
            return value;
        }

        /**
         * Sets the value of the value property.
         *
         * @param value
         *     allowed object is
         *     {@link String }
         *
         */
        public void setValue(String value) {
            this.value = value;
        }

        public String getDependence() {
			// Holds the Dependence attribute, not the element text returned by getValue.
			return dependencefilename;
		}

		public void setDependencefilename(String dependencefilename) {
			this.dependencefilename = dependencefilename;
		}
    }
    /**
     * <p>
     * Java class for anonymous complex type holding one interrupt
     * and its <CODE>Function</CODE> elements.
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "function"
    })
	public static class RawInterruptInformation {
        @XmlElement(name = "Function", required = true)
        protected List<RawInterruptFunction> function;

        @XmlAttribute(name = "Id")
        protected String id;

        @XmlAttribute(name = "InterruptNumber")
        protected Short interruptNumber;

        @XmlAttribute(name = "VectorTableAddress")
        protected String vectorTableAddress;

        @XmlAttribute(name = "ExceptionSourceCode")
        protected String exceptionSourceCode;

        /**
         * Gets the value of the function property.
         *
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         *
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getFunction().add(newItem);
         * </pre>
         *
         *
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link RawInterruptFunction }
         *
         *
         */
        public List<RawInterruptFunction> getFunction() {
            // Lazily created; an Interrupt with no Function elements yields an empty list.
            if (function == null) {
			    function = new LinkedList<RawInterruptFunction>();
            }
            return this.function;
        }

        /**
         * Sets the value of the function property.
         *
         * @param function
         *     allowed object is
         *     {@link List }
         *
         */
        public void setFunction(List<RawInterruptFunction> function) {
            this.function = function;
        }

        /**
         * Gets the value of the id property.
         *
         * @return
         *     possible object is
         *     {@link String }
         *
         */
        public String getId() {
            return id;
        }

        /**
         * Sets the value of the id property.
         *
         * @param value
         *     allowed object is
         *     {@link String }
         *
         */
        public void setId(String value) {
            this.id = value;
        }

        /**
         * Gets the value of the interruptNumber property.
         *
         * @return
         *     possible object is
         *     {@link Short }
         *
         */
        public Short getInterruptNumber() {
            // Boxed so an absent attribute stays null.
            return interruptNumber;
        }

        /**
         * Sets the value of the interruptNumber property.
         *
         * @param value
         *     allowed object is
         *     {@link Short }
         *
         */
        public void setInterruptNumber(Short value) {
            this.interruptNumber = value;
        }

        /**
         * Gets the value of the vectorTableAddress property.
         *
         * @return
         *     possible object is
         *     {@link String }
         *
         */
        public String getVectorTableAddress() {
            return vectorTableAddress;
        }

        /**
         * Sets the value of the vectorTableAddress property.
         *
         * @param value
         *     allowed object is
         *     {@link String }
         *
         */
        public void setVectorTableAddress(String value) {
            this.vectorTableAddress = value;
        }

        public String getExceptionSourceCode() {
			return exceptionSourceCode;
		}

		public void setExceptionSourceCode(String exceptionSourceCode) {
			this.exceptionSourceCode = exceptionSourceCode;
		}

        /**
         * <p>
         * Java class for anonymous complex type with a text value
         * and the attributes of one interrupt function.
         *
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
        	"value"
        })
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

            @XmlAttribute(name = "Allocated")
            protected String allocated;

            @XmlAttribute(name = "Share")
            protected String share;

            @XmlAttribute(name = "PeripheralName")
            protected String peripheralName;

            @XmlAttribute(name = "DTCTrigger")
            protected String dtcTrigger;

            @XmlAttribute(name = "DMACTrigger")
            protected String dmacTrigger;

            @XmlAttribute(name = "No")
            protected String no;


            public String getValue() {
                return value;
            }

            /**
             * Sets the value of the value property.
             *
             * @param value
             *     allowed object is
             *     {@link String }
             *
             */
            public void setValue(String value) {
                this.value = value;
            }

            public String getId(){
            	return id;
            }

            /**
             * Sets the value of the id property.
             *
             * @param value
             *     allowed object is
             *     {@link String }
             *
             */
            public void setId(String value) {
               this.id = value;
            }

			public String getInterruptName() {
				return interruptName;
			}

			public void setInterruptName(String interruptName) {
				this.interruptName = interruptName;
			}

			public String getInterruptType() {
				return interruptType;
			}

			public void setInterruptType(String interruptType) {
				this.interruptType = interruptType;
			}

			public String getTriggerDescription() {
				return triggerDescription;
			}

			public void setTriggerDescription(String triggerDescription) {
				this.triggerDescription = triggerDescription;
			}

			public boolean getAllocated(){
				// Any value other than exactly "false", including null or "False", counts as true.
				return !("false".equals(allocated));
			}

			public void setAllocated(String allocated){
				this.allocated = allocated;
			}

			public String getShare(){
				// A missing Share attribute is stored as an empty string so splitting never sees
				// null.
				if(share == null){
					share = "";
				}
				return share;
			}

			public void setShare(String share){
				this.share = share;
			}

			public String getPeripheralName() {
				return peripheralName;
			}

			public void setPeripheralName(String peripheralName) {
				this.peripheralName = peripheralName;
			}

			public boolean getDTCTrigger() {
				// Same rule as Allocated: only the exact text "false" disables the trigger.
				return !("false".equals(dtcTrigger));
			}

			public void setDTCTrigger(String dtcTrigger) {
				this.dtcTrigger = dtcTrigger;
			}

			public boolean getDMACTrigger() {
				// Same rule: absent or any other text means the DMAC trigger is enabled.
				return !("false".equals(dmacTrigger));
			}

			public void setDMACTrigger(String dmacTrigger) {
				this.dmacTrigger = dmacTrigger;
			}

			public String getNo() {
				return no;
			}

			public void setNo(String no) {
				this.no = no;
			}


        }

    }

}
