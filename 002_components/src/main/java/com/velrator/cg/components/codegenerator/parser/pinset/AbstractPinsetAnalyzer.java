/*
 * Turns a pin set property into generated register-setting text. For each pin it takes
 * register/value pairs from the project's pin set provider, or from the property's care registers,
 * and merges them into per-register results. Each result is then rendered through the subclass
 * hooks. Values "0" and "1" are collected as bit masks at the port's bit number and rendered as
 * AND and OR text; any other value is kept as a whole register value. setProject and
 * setPinsetProperty must be called before getPinSetText. The result list is instance state that is
 * cleared and rebuilt for each group of pins.
 */
package com.velrator.cg.components.codegenerator.parser.pinset;

import com.velrator.cg.components.codegenerator.internal.parser.action.PinSetProperty;
import com.velrator.cg.components.codegenerator.internal.parser.pinset.PinSetService;
import com.velrator.cg.core.service.project.ICGProject;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public abstract class AbstractPinsetAnalyzer {
	
	/**
	 * Accumulates one register's output. bitRecord0 and bitRecord1 are masks of bits to clear and
	 * to set. regValue holds a non-binary value, and a later value replaces an earlier one.
	 */
	private class PinSetTextResult {
		private String		regName;
		private String		channel;
		private int			bitRecord0;
		private int			bitRecord1;
		private String		regValue;
		private String		portName;
		private Map<String, String> regBitsValue;
		
		public PinSetTextResult(String portName, String name, String ch, 
				Map<String, String> regBitsValue) {
			this.portName = portName;
			regName = name;
			channel = ch;
			bitRecord0 = 0;
			bitRecord1 = 0;
			this.regBitsValue = regBitsValue;
		}
		
		public void setBitRecord0(int bitNum) {
			// ORs in bit bitNum; for example, bit numbers 3 and then 5 give a mask of 8 | 32 = 40.
			bitRecord0 |=  1 << bitNum;
		}
		
		public void setBitRecord1(int bitNum) {
			bitRecord1 |= 1 << bitNum;
		}
		
		public int getBitRecord0() {
			return bitRecord0;
		}
		
		public int getBitRecord1() {
			return bitRecord1;
		}
		
		public void setRegValue(String regValue) {
			this.regValue = regValue;
		}
		
		public String getRegValue() {
			return regValue;
		}
		
		public String getRegisterName() {
			return regName;
		}
		
		public String getPortName() {
			return portName;
		}
		
		public String getRegisterChannel() {
			return channel;
		}
		
		public Map<String, String> getRegisterBitsValue() {
			return regBitsValue;
		}
	}
	
	/**
	 * Results for the pin group being rendered; getPinSetTextByNames clears this list before each
	 * group.
	 */
	private List<PinSetTextResult>	pinSetResults = new LinkedList<PinSetTextResult>();
	
	private ICGProject project;
	private PinSetProperty pinSetProperty;
	
	/**
	 * Indentation prefix written before the header comment and before every register line;
	 * getPinSetText fills it with spaces.
	 */
	protected StringBuilder pinSetAlignment = new StringBuilder();
	
	protected AbstractPinsetAnalyzer() {}

	public abstract boolean isSupport(ICGProject project);
	/**
	 * Renders a non-binary register value; a null or empty return drops that line.
	 */
	public abstract String getRegisterValueText(String portName, String registerName, String value);
	public String getRegisterValueText(String portName, String registerName, String value,
			Map<String, String> regBitsValue) {
		if (value == null || (regBitsValue != null && !regBitsValue.isEmpty())) {
			return null;
		}
		return getRegisterValueText(portName, registerName, value); 
	}
	/**
	 * Here value is the bit mask, not a register value.
	 */
	public abstract String getRegisterValueAndText(String portName, String registerName, int value);
	public abstract String getRegisterValueOrText(String portName, String registerName, int value);
	public abstract String getRegisterChannel(String portName);
	public abstract int getRegisterBitNum(String portName);
	
	public void setProject(ICGProject project) {
		this.project = project;
	}
	
	public void setPinsetProperty(PinSetProperty property) {
		pinSetProperty = property;
	}
	
	/**
	 * With order "Combine", all pins form one group under a single header, and registers with
	 * equal name and channel merge. Any other order renders each pin as its own group with its own
	 * header.
	 */
	public String getPinSetText() {
		StringBuilder pinsettext = new StringBuilder();
		
		//Get alignment part text
		for (int alignment = Integer.parseInt(pinSetProperty.getAlignment()); alignment != 0; alignment--) {
			pinSetAlignment.append(" ");
		}
		
		if (!("Combine".equals(pinSetProperty.getOrder()))) {
			// A single reused one-element list passes each pin on its own.
			List<String> tmpPinName = new LinkedList<String>();
			for (String pinName : pinSetProperty.getPinNames()) {
				tmpPinName.clear();
				tmpPinName.add(pinName); 
				pinsettext.append(getPinSetTextByNames(tmpPinName));
			}
		} else {
			pinsettext.append(getPinSetTextByNames(pinSetProperty.getPinNames()));
		}
		
		return pinsettext.toString();
	}
	
	public String getRegisterSequence() {
		return null;
	}
	
	/**
	 * Rebuilds pinSetResults for these pins. When both the names and the results are non-empty, it
	 * emits a header and then each result's lines; otherwise it returns an empty string.
	 */
	private String getPinSetTextByNames(List<String> pinNames) {
		StringBuilder pinsettext = new StringBuilder();
		
		pinSetResults.clear();
		configurePinSetResults(pinNames);
		if ((!pinNames.isEmpty()) && (!pinSetResults.isEmpty())) {
			pinsettext.append(getHeaderComment(pinNames) + "\r\n");

			// The default null keeps results in insertion order. An override returning
			// "#"-separated names, such as "A#B", emits A's results before B's and drops results
			// whose register is not listed.
			if (getRegisterSequence() == null) {
				for (PinSetTextResult result : pinSetResults) {
					pinsettext.append(getPinSetTextByPinSetResult(result));
				}
			} else {
				for (String temp : getRegisterSequence().split("#")) {
					for (PinSetTextResult result : pinSetResults) {
						if (result.getRegisterName().equals(temp)) {
							pinsettext.append(getPinSetTextByPinSetResult(result));
						}
					}
				}
			}
			// Drop the trailing line break
			StringBuilder tmp = new StringBuilder();
			// Removes the final "\r\n" so the group ends without a line break; the next header
			// starts with its own "\r\n". If every result renders empty, the two characters
			// removed are the line break after the header.
			tmp.append(pinsettext.subSequence(0, pinsettext.length() - 2));
			return tmp.toString();
		}
		
		return pinsettext.toString();
	}
	
	private void configurePinSetResults(List<String> pinNames) {
		for (String pinName : pinNames) {
			List<IPinSetValue> values;
			String portName = pinSetProperty.getPortName(pinName);
			// With no care registers, every provider value for the pin is used. Otherwise only the
			// care registers are filled in.
			if (pinSetProperty.getCareRegisters().isEmpty()) {
				values = getPinSetValue(pinName, portName);
				//If values is null, do nothing
				if (values != null) {
					//Traverse pin set values
					for (IPinSetValue pinSetValue : values) {
						String tmpValue = pinSetValue.getValue();
						//Value is null or '-', it will be ignored
						if (tmpValue == null || "-".equals(tmpValue)) {
							continue;
						}
						// The register's bit-field map is stored with the result; a non-empty map
						// makes the default four-argument getRegisterValueText return null.
						Map<String, String> regBitsValue = 
								pinSetProperty.getRegBitsValue(pinSetValue.getRegister());
						configPinSetResult(portName, pinSetValue.getRegister(), pinSetValue.getValue(),
								regBitsValue);
					}
				}
			} else {
				composeCareRegistersPinsetResult(portName, pinName);
			}
		}
	}
	
	/**
	 * A value of "default", in any case, uses the provider's value for that register and skips the
	 * register when there is none. Any other value is used verbatim. These results carry no
	 * bit-field map.
	 */
	private void composeCareRegistersPinsetResult(String portName, String pinName) {
		for (String reg : pinSetProperty.getCareRegisters()) {
			//Get the reg default value when the custom value is 'default'
			if ("default".equalsIgnoreCase(pinSetProperty.getCareRegValue(reg))) {
				String regValue = getRegisterDefaultValue(portName, pinName, reg);
				if (regValue != null) {
					configPinSetResult(portName, reg, regValue);
				}
			} else { //Custom value
				//Just assign the custom value to reg
				configPinSetResult(portName, reg, pinSetProperty.getCareRegValue(reg));
			}
		}
	}
	
	/**
	 * Returns the first provider value for reg that is not null or "-"; otherwise it returns null.
	 */
	private String getRegisterDefaultValue(String portName, String pinName, String reg) {
		List<IPinSetValue> values = getPinSetValue(pinName, portName);
		if (values != null) {
			for (IPinSetValue value : values) {
				String tmpValue = value.getValue();
				if (tmpValue == null || "-".equals(tmpValue)) {
					continue;
				}
				
				if (value.getRegister().equals(reg)) {
					return tmpValue;
				}
			}
		}
		return null;
	}
	
	private void configPinSetResult(String portName, String regName, String regValue) {
		configPinSetResult(portName, regName, regValue, null);
	}
	
	/**
	 * The subclass supplies the channel and bit number for the port. In "Combine" order, an
	 * existing result with the same register name and channel is reused (the last match wins),
	 * keeping its first port name and bit-field map. For example, pins at bits 2 and 5 with value
	 * "1" give bitRecord1 = 4 | 32 = 36. In other orders, each call adds a new result.
	 */
	private void configPinSetResult(String portName, String regName, String regValue, Map<String, String> regBitsValue) {
		PinSetTextResult result = null;
		String channel = getRegisterChannel(portName);
		int bitNum = getRegisterBitNum(portName);
		
		if (("Combine".equals(pinSetProperty.getOrder()))) {
			for (PinSetTextResult tmpResult : pinSetResults) {
				if (tmpResult.getRegisterName().equals(regName) && tmpResult.getRegisterChannel().equals(channel)) {
					result = tmpResult;
				}
			}
		}
		
		if (result == null) {
			result = new PinSetTextResult(portName, regName, channel, regBitsValue);
			pinSetResults.add(result);			
		}
		
		if ("1".equals(regValue)) {
			result.setBitRecord1(bitNum);
		} else if ("0".equals(regValue)) {
			result.setBitRecord0(bitNum);
		} else {
			result.setRegValue(regValue);
		}
	}
	
	/**
	 * I/O selection "I" or "O" asks the provider for values filtered by that string; any other
	 * selection gets unfiltered values. The provider is looked up from the project on each call.
	 */
	private List<IPinSetValue> getPinSetValue(String pinName, String portName) {
		IPinSetProvider provider = PinSetService.getPinsetValueProvider(project);
		if ("I".equals(pinSetProperty.getIOSelection()) || "O".equals(pinSetProperty.getIOSelection()))
			return provider.getIOPinSetValues(pinName, portName, project, pinSetProperty.getIOSelection());
		return provider.getPinSetValues(pinName, portName, project);
	}
	
	/**
	 * Emits up to three lines in order: AND text from the clear mask, OR text from the set mask,
	 * then the whole-value text. A line is skipped when its mask is zero or the hook returns null
	 * or empty.
	 */
	private String getPinSetTextByPinSetResult(PinSetTextResult result) {
		String text = "";
		if (result != null) {
			String regName = result.getRegisterName();
			String portName = result.getPortName();
			Map<String, String> regBitsValue = result.getRegisterBitsValue();
			
			int value = result.getBitRecord0();
			if (value != 0) {
				String andtext = getRegisterValueAndText(portName, regName, value);
				if (andtext != null && !andtext.isEmpty()) {
					text = pinSetAlignment + andtext + "\r\n";
				}
			}
			
			value = result.getBitRecord1();
			if (value != 0) {
				String ortext = getRegisterValueOrText(portName, regName, value);
				if (ortext != null && !ortext.isEmpty()) {
					text = text + pinSetAlignment + ortext + "\r\n";
				}
			}
			
			String regtext = getRegisterValueText(portName, regName, result.getRegValue(), regBitsValue);
			if (regtext !=null && !regtext.isEmpty()) {
				text = text + pinSetAlignment + regtext + "\r\n";
			}
			
		}
		return text;
	}
	
	/**
	 * Groups results by channel, with channels in natural string order and input order kept within
	 * each channel.
	 */
	private List<PinSetTextResult> sortPinSetTextByChannel(List<PinSetTextResult> textResultList) {
		List<PinSetTextResult> tmpResultList = new LinkedList<PinSetTextResult>();
		List<String> channels = new LinkedList<String>();
		for (PinSetTextResult result : textResultList) {
			if (!channels.contains(result.getRegisterChannel())) {
				channels.add(result.getRegisterChannel());
			}
		}
		//Sort the channels
		channels.sort(null);
		
		//add text to out list by channel sequence,
		//Of course, all text with same channel will be put in order
		for (String ch : channels) {
			for (PinSetTextResult result : textResultList) {
				if (result.getRegisterChannel().equals(ch)) {
					tmpResultList.add(result);
				}
			}
		}
		return tmpResultList;
	}
	
	protected String getHeaderComment(List<String> pinsetnames) {
		String pinnamesequent = "\r\n" + pinSetAlignment + "/* Set ";
		if (!pinsetnames.isEmpty()) {
			for (String pinname : pinsetnames) {
				pinnamesequent = pinnamesequent.concat(pinname + ", ");
			}
			pinnamesequent = pinnamesequent.substring(0, pinnamesequent.length() - 2);
		}
		return pinnamesequent.concat(" pin */");
	}
	
	protected boolean getEmptyLinePinProperty() {
		return pinSetProperty.getEmptyLineAuto();
	}
}
