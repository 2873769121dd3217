/*
 * JAXB binding for one Peripheral element: its Id, Name and JName attributes plus nested
 * Peripheral, Pin and Int elements, bound by field access. The list getters hand out fresh copies
 * and never return null, so callers can iterate without checks and cannot alter the bound lists.
 */
package com.velrator.cg.core.internal.service.device.peripheralinformation.parser;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class RawPeripheralInformation {

    @XmlAttribute(name = "Id")
    private String id;

    @XmlAttribute(name = "Name")
    private String name;

    @XmlAttribute(name = "JName")
    private String jName;

    /**
     * Recursive: a Peripheral element may contain further Peripheral elements, which become the
     * children.
     */
    @XmlElement(name="Peripheral")
    private ArrayList<RawPeripheralInformation> Peripheral;

    @XmlElement(name="Pin")
    private ArrayList<RawPinReference> pins;

    @XmlElement(name="Int")
    private ArrayList<RawIntReference> interrupts;

    public String getID(){
    	return id;
    }

    /**
     * Setters are package-private; JAXB itself writes the fields directly.
     */
    void setID(String id){
    	this.id = id;
    }

    public String getName(){
    	String nl = Locale.getDefault().toString();

    	// Chooses by the default locale string: ja_JP contains "ja" and yields jName, while en_US
    	// yields name. jName is null if the attribute is absent.
    	if(nl.contains("ja")){
    		return jName;
    	}else{
    		return name;
    	}
    }

    void setName(String name){
    	this.name = name;
    }

    public String getJName(){
    	return jName;
    }

    void setJName(String jname){
    	this.jName = jname;
    }

	public List<RawPeripheralInformation> getChildren() {
		List<RawPeripheralInformation> array = new ArrayList<>();
		if (null == Peripheral) {
			return array;
		}
		else if (Peripheral.isEmpty() == true) {
			return array;
		}
		
		for (RawPeripheralInformation per : Peripheral) {
			array.add(per);
		}

		return array;
	}

	public List<RawPinReference> getPins() {
		List<RawPinReference> array = new ArrayList<>();
		if (null == pins) {
			return array;
		}
		else if (pins.isEmpty() == true) {
			return array;
		}
		
		for (RawPinReference per : pins) {
			array.add(per);
		}

		return array;
	}

	public List<RawIntReference> getInterrupts() {
		List<RawIntReference> array = new ArrayList<>();
		if (null == interrupts) {
			return array;
		}
		else if (interrupts.isEmpty() == true) {
			return array;
		}
		
		for (RawIntReference per : interrupts) {
			array.add(per);
		}

		return array;
	}

}
