package com.velrator.cg.devices.rl78.internal.pinset;

import com.velrator.cg.components.codegenerator.parser.pinset.AbstractPinsetAnalyzer;
import com.velrator.cg.core.service.platform.IPlatform;
import com.velrator.cg.core.service.platform.IPlatformService;
import com.velrator.cg.core.service.platform.IPlatformServiceEntry;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.utility.ServiceReader;

import java.util.Locale;

/**
 * Turns pin-setting values into C register statements for the RL78 code generator, using "|=
 * 0x..U;" to set bits and "&= 0x..U;" to clear them.
 */
public class PinsetAnalyzer extends AbstractPinsetAnalyzer
{

	public PinsetAnalyzer()
	{
	}

	/**
	 * True only for the five RL78 groups named below. A project whose platform group is anything
	 * else, or null, is not handled by this analyzer.
	 */
	public boolean isSupport(ICGProject project)
	{
		ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class){
			protected IPlatform operation(IPlatformService service)
			{
				IPlatformServiceEntry entry = service.getServiceEntry(project);
				return entry.getPlatform();
			}
		};
		// The platform comes from the platform service for this project. The group test below
		// assumes a platform is always returned.
		IPlatform platform = getPlatform.run();
		if("RL78G12".equals(platform.getGroup()) || "RL78G13".equals(platform.getGroup()) || "RL78G14".equals(platform.getGroup()) || "RL78L12".equals(platform.getGroup()) || "RL78L13".equals(platform.getGroup()))  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		{
			return true;
		}else{
			return false;
		}
	}
	
	/*************************************************************************
	 * Method: getRealRegisterName
	 * Description: get the real register name
	 * 
	 *************************************************************************/
	private String getRealRegisterName(String registerName, String portName)
	{
		// The register name gets the channel part of the port name appended. For example "PM" with
		// port "P123" gives "PM12".
		return registerName + getRegisterChannel(portName);
	}
	
	/*************************************************************************
	 * Method: getRegisterValueText
	 * Description: get the register text
	 * 
	 *************************************************************************/
	public String getRegisterValueText(String portName, String registername, String value)
	{
		// For PFSEG the value must read "suffix_bit_flag", for example "1_3_0". The suffix is
		// added to the register name, bit 3 gives the mask 0x08, and a flag of 0 clears that bit
		// while 1 sets it. Any other flag returns null. Fewer than three parts, or a bit that is
		// not a number, throws.
		if(registername.contains("PFSEG")) //$NON-NLS-1$
		{
			String[] list = value.split("_"); //$NON-NLS-1$
			
			
			String realName = registername + list[0];
			// The bit index is shifted, so an index of 8 or more gives a mask with nothing in the
			// low byte. getBitNum then returns -1.
			int bitValue = setBitRecord(Integer.parseInt(list[1]));
			if("0".equals(list[2])) //$NON-NLS-1$
			{
				if(bitValue == 0)
				{
					return "";
				}
				else
				{
					int bitNum = getBitNum(bitValue);
					// a single hex digit is padded with a leading 0, e.g. 0x0FU
					if(bitNum != -1 && bitValue >= 240)
					{
						return realName + " &= 0x0" + Integer.toHexString(~bitValue & 0xFF).toUpperCase(Locale.ENGLISH) + "U;";  //$NON-NLS-1$ //$NON-NLS-2$
					}
					else
						return realName + " &= 0x" + Integer.toHexString(~bitValue & 0xFF).toUpperCase(Locale.ENGLISH) + "U;"; //$NON-NLS-1$ //$NON-NLS-2$
				}
			}
			else if("1".equals(list[2])) //$NON-NLS-1$
			{
				if(bitValue != 0)
				{
					int bitNum = getBitNum(bitValue);
					// a single hex digit is padded with a leading 0, e.g. 0x0FU
					if(bitNum != -1 && bitValue <= 15)
					{
						return realName + " |= 0x0" + Integer.toHexString(bitValue).toUpperCase(Locale.ENGLISH) + "U;"; //$NON-NLS-1$ //$NON-NLS-2$
					}
					else if(bitNum != -1 && bitValue > 15)
					{
						return realName + " |= 0x" + Integer.toHexString(bitValue).toUpperCase(Locale.ENGLISH) + "U;"; //$NON-NLS-1$ //$NON-NLS-2$
					}
				}

				// Setting a bit outside the low byte produces no statement at all.
				return "";
			}
			else
				 return null;
		}
		else if(registername.contains("ISCLCD")) //$NON-NLS-1$
		{
			// For ISCLCD the value must read "flag_digit". A flag of 0 ORs in "0x0" followed by
			// the digit. A flag of 1 with digit 1 ORs in 0x02. Anything else returns null.
			String[] list = value.split("_"); //$NON-NLS-1$
			if("0".equals(list[0])) //$NON-NLS-1$
			{
				return registername + " |= 0x0" + list[1] + "U;"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}
			else if("1".equals(list[0])) //$NON-NLS-1$
			{
				if("0".equals(list[1])) //$NON-NLS-1$
					return registername + " |= 0x0" + list[1] + "U;"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				else if("1".equals(list[1])) //$NON-NLS-1$
					return registername + " |= 0x02U;"; //$NON-NLS-1$
				else
					 return null;
			}
		}
		
		// Any register that is neither PFSEG nor ISCLCD returns null here. An ISCLCD flag other
		// than 0 or 1 also ends here.
		return null;
	}

	/*************************************************************************
	 * Method: getRegisterValueAndText
	 * Description: get the register text
	 * 
	 *************************************************************************/
	public String getRegisterValueAndText(String portName, String registername, int value)
	{
		// A zero mask means there is nothing to clear, so no statement is generated.
		if(value == 0)
		{
			return "";
		}

		String realName = getRealRegisterName(registername, portName);
		int bitNum = getBitNum(value);
		// a single hex digit is padded with a leading 0, e.g. 0x0FU
		if(bitNum != -1 && value >= 240)
		{
			return realName + " &= 0x0" + Integer.toHexString(~value & 0xFF).toUpperCase(Locale.ENGLISH) + "U;"; //$NON-NLS-1$ //$NON-NLS-2$
		}
		else
			return realName + " &= 0x" + Integer.toHexString(~value & 0xFF).toUpperCase(
					Locale.ENGLISH)
					+ "U;"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/*************************************************************************
	 * Method: getRegisterValueOrText
	 * Description: get the register text
	 * 
	 *************************************************************************/
	public String getRegisterValueOrText(String portName, String registername, int value)
	{
		// Returns "" both for zero and for masks with no bit set in the low 8 bits.
		if(value != 0)
		{
			String realName = getRealRegisterName(registername, portName);
			int bitNum = getBitNum(value);
			// a single hex digit is padded with a leading 0, e.g. 0x0FU
			if(bitNum != -1 && value <= 15)
			{
				return realName + " |= 0x0" + Integer.toHexString(value).toUpperCase(Locale.ENGLISH) + "U;"; //$NON-NLS-1$ //$NON-NLS-2$
			}
			else if(bitNum != -1 && value > 15)
			{
				return realName + " |= 0x" + Integer.toHexString(value).toUpperCase(Locale.ENGLISH) + "U;"; //$NON-NLS-1$ //$NON-NLS-2$
			}
			
		}

		return ""; //$NON-NLS-1$
	}

	/*************************************************************************
	 * Method: getRegisterChannel
	 * Description: get the register channel
	 * 
	 *************************************************************************/
	public String getRegisterChannel(String portName)
	{
		// The first and last characters are dropped. For example "P123" gives "12". The port name
		// needs at least 2 characters; a shorter one makes substring throw.
		return portName.substring(1, portName.length() - 1);

	}

	/*************************************************************************
	 * Method: getRegisterBitNum
	 * Description: get the register bit number
	 * 
	 *************************************************************************/
	public int getRegisterBitNum(String portName)
	{
		// The last character is read as the bit number. For example "P123" gives 3. A last
		// character that is not a digit throws NumberFormatException.
		return Integer.parseInt(portName.substring(portName.length() - 1));
	}

	/*************************************************************************
	 * Method: getBitNum
	 * Description: get the index of the lowest "1" bit in the low 8 bits,
	 * or -1 if none is set
	 * 
	 *************************************************************************/
	private int getBitNum(int value)
	{
		int newnum = value;
		int i;
		for (i = 0; i < 8; i++)
		{
			// For a negative value, % 2 gives -1. That never matches 1, so no bit is found and -1
			// is returned.
			if (newnum % 2 == 1)
			{
				return i;
			}
			newnum = newnum / 2;
		}

		return -1;
	}
	
	private int setBitRecord(int bitNum)
	{
		int bitRecord = 0x00;
		// Java masks the shift count to its low 5 bits, so an index of 32 behaves like 0.
		bitRecord |= (1 << bitNum);
		
		return bitRecord;
	}

	/*************************************************************************
	 * Method: getRegisterSequence
	 * Description: get the register sequence
	 * 
	 *************************************************************************/
	public String getRegisterSequence()
	{
		// The register order is separated by "#", and output is presumably emitted in this order.
		// PFSEG and ISCLCD come first and P/PM come last. Reordering this string changes the
		// generated sequence.
		return "PFSEG#ISCLCD#CMC#POM#PIM#PU#PMC#P#PM"; //$NON-NLS-1$
	}
	
	
}
