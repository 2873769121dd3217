package com.velrator.cg.devices.rl78.internal.pinset;

import com.velrator.cg.components.codegenerator.parser.pinset.IPinSetProvider;
import com.velrator.cg.components.codegenerator.parser.pinset.IPinSetValue;
import com.velrator.cg.core.service.pior.IPIORService;
import com.velrator.cg.core.service.pior.IPIORServiceEntry;
import com.velrator.cg.core.service.platform.IPlatform;
import com.velrator.cg.core.service.platform.IPlatformService;
import com.velrator.cg.core.service.platform.IPlatformServiceEntry;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.utility.ServiceReader;
import com.velrator.cg.devices.rl78.internal.pinsetinformation.PinSettingInformation;
import com.velrator.cg.devices.rl78.internal.pinsetinformation.PinSettingInformation.PinSettingItem;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * CG's pin set provider
 * 
 */
abstract class AbstractPinsetProvider implements IPinSetProvider
{
	/**
	 * The list is created afresh on each call, so values from earlier calls are not returned again.
	 */
	private List<IPinSetValue> pinSetValues;

	@Override
	public List<IPinSetValue> getPinSetValues(final String pinName,
			final String portName, final ICGProject project)

	{
		// Read Pin setting information
		PinSettingInformation pinsetInfos = readPinSetInformation(project);
		// Initial pinset list
		pinSetValues = new LinkedList<IPinSetValue>();

		int pinCount = getPinCount(project);
		// ROM size is turned into whole kB by integer division, so 65536 bytes gives 64; this
		// number is what the condition text is matched against.
		int romSize = getRomSize(project) / 1024;// get kB
		String chip = getChipName(project);

		if (pinsetInfos != null)
		{
			// Get Pin Setting items
			List<PinSettingItem> piorInfoList = pinsetInfos.getPinSettingItem();
			for (PinSettingItem item : piorInfoList)
			{
				// An item is considered only when its chip condition fits this device; the first
				// item whose PIOR entries all match adds its values and ends the search.
				if (isSatisfyCondition(pinCount, romSize, chip, item))
				{
					// Get pin setting value whose PIOR value in pinset
					// information file is equal to the current PIOR value
					if (pinName.equals(item.getId())
							&& portName.equals(item.getPortPin()))
					{
						// Get PIOR Key and Value
						HashMap<String, String> piorMap = getPIORKeyAndValue(item
								.getPIOR().replace(" ", ""));
						// Get PIOR Satisfy PIOR count number
						int count = piorSatisfyCount(project, piorMap);
						// An empty PIOR map (written "-") gives count 0 and size 0, so such an
						// item always matches.
						if (count == piorMap.size())
						{
							getPinsetValue(portName, item);
							break;
						}
					}
				}
			}
		}

		return pinSetValues;
	}

	@Override
	public List<IPinSetValue> getIOPinSetValues(final String pinName,
			final String portName, final ICGProject project,
			final String iOSelection)

	{
		// Read Pin setting information
		PinSettingInformation pinsetInfos = readPinSetInformation(project);
		// Initial pinset list
		pinSetValues = new LinkedList<IPinSetValue>();

		int pinCount = getPinCount(project);
		int romSize = getRomSize(project) / 1024;// get kB
		String chip = getChipName(project);

		if (pinsetInfos != null)
		{
			// Get Pin Setting items
			List<PinSettingItem> piorInfoList = pinsetInfos.getPinSettingItem();
			for (PinSettingItem item : piorInfoList)
			{
				if (isSatisfyCondition(pinCount, romSize, chip, item))
				{
					// Same as getPinSetValues, but the item's I/O direction must also equal
					// iOSelection.
					if (pinName.equals(item.getId())
							&& portName.equals(item.getPortPin())
							&& iOSelection.equals(item.getIo()))
					{
						// Get PIOR Key and Value
						HashMap<String, String> piorMap = getPIORKeyAndValue(item
								.getPIOR().replace(" ", ""));
						// Get PIOR Satisfy PIOR count number
						int count = piorSatisfyCount(project, piorMap);
						if (count == piorMap.size())
						{
							getPinsetValue(portName, item);
							break;
						}
					}
				}
			}
		}

		return pinSetValues;
	}

	/**
	 * Read Pin setting information from xml file
	 * 
	 * @param project
	 *            current project
	 * @return pin setting information
	 */
	public abstract PinSettingInformation readPinSetInformation(ICGProject project);

	/**
	 * Judge whether current chip can deal with current pin setting information
	 * 
	 * @param pinCount
	 *            Chip pin number
	 * @param romSize
	 *            Chip rom size
	 * @param chip
	 *            Chip name
	 * @param item
	 *            Pin Setting information item which includes the condition
	 * @return true if satisfy condition
	 */
	@SuppressWarnings("nls")
	private boolean isSatisfyCondition(final int pinCount, final int romSize,
			final String chip, final PinSettingItem item)
	{
		String condition = null;
		String pinCond = null;
		String romCond = null;
		String chipName = null;

		// judge whether current chip can deal with pin setting information
		condition = item.getCondition();
		// A condition holds up to three parts joined by "##"; each part is sorted by whether it
		// names PinCount, RomSize or ChipId, and a later part of the same kind replaces an earlier
		// one.
		if (condition != null)
		{
			// deal with multiple condition
			if (condition.contains("##"))
			{
				// split condition
				String[] result = condition.split("##");
				// to find pin condition, rom size condition and chip name
				// condition
				for (int i = 0; i < result.length; i++)
				{
					if (result[i].contains("PinCount"))
					{
						pinCond = result[i];
					} else if (result[i].contains("RomSize"))
					{
						romCond = result[i];
					} else if (result[i].contains("ChipId"))
					{
						chipName = result[i];
					}
				}
			} else
			{
				if (condition.contains("PinCount"))
				{
					pinCond = condition;
				} else if (condition.contains("RomSize"))
				{
					romCond = condition;
				} else if (condition.contains("ChipId"))
				{
					chipName = condition;
				}
			}
		}

		// if no condition
		if (pinCond == null && romCond == null && chipName == null)
		{
			// With no recognised condition, or no condition at all, the item applies to every
			// chip.
			return true;
		}
		// multiple condition
		if (isSatisfyMultipleCondition(pinCond, romCond, chipName, pinCount,
				romSize, chip))
		{
			return true;
		}
		// single condition
		if (pinCond != null && romCond == null && chipName == null)
		{
			// there is pin count condition
			if (pinCond.contains(Integer.toString(pinCount)))
			{
				// This is a substring test, so pin count 4 also matches a condition listing 24 or
				// 48.
				return true;
			}

		}
		if (pinCond == null && romCond != null && chipName == null)
		{
			// there is rom count but no pin condition
			if (isContainsRomSize(romCond, romSize))
			{
				return true;
			}

		}
		if (pinCond == null && romCond == null && chipName != null)
		{
			// there is chip name but no pin condition
			if (chipName.contains(chip.substring(0, 6)))
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Get PIOR Satisfy PIOR count number
	 * 
	 * @param project
	 *            current project
	 * @param piorMap
	 *            map value which includes PIOR key and PIOR value
	 * @return satisfy PIOR count number
	 */
	private int piorSatisfyCount(final ICGProject project,
			final HashMap<String, String> piorMap)
	{
		int count = 0;
		Iterator<Map.Entry<String, String>> iterator = piorMap.entrySet().iterator();
		while (iterator.hasNext())
		{
			Map.Entry<String, String> entry = iterator.next();
			// Get PIOR value from CCGenerator
			String piorValue = getPIOR(entry.getKey().toLowerCase(), project);
			// When the PIOR service has no value for a key, the whole item is taken as matching by
			// returning the full map size at once.
			if (piorValue == null)
			{
				return piorMap.size();
			}
			// compare PIOR value in CGGenerator with PIOR value in pin
			// setting file
			if (piorValue.equals(piorMap.get(entry.getKey())))
			{
				count = count + 1;
			}
		}
		return count;
	}

	/**
	 * Get PIOR Key and Value
	 * 
	 * @param PIORValue
	 *            PIOR value in pin setting information
	 * @return PIOR Map
	 */
	@SuppressWarnings("nls")
	private HashMap<String, String> getPIORKeyAndValue(final String PIORValue)
	{
		// Initial PIOR keys and values
		HashMap<String, String> piorMap = new HashMap<String, String>();
		// The input has spaces removed; "-" means the item needs no PIOR setting. Each other part
		// must look like key=value, otherwise indexing [1] throws.
		if (PIORValue.equals("-"))
		{
			// No PIOR key and value
			return piorMap;
		}
		if (PIORValue.contains("##"))
		{
			String[] res = PIORValue.split("##");
			for (int i = 0; i < res.length; i++)
			{
				// Add PIOR key and value
				piorMap.put(res[i].split("=")[0], res[i].split("=")[1]);
			}
		} else
		{
			piorMap.put(PIORValue.split("=")[0], PIORValue.split("=")[1]);
		}
		return piorMap;
	}

	/**
	 * whether the pin/rom_size/chip_name is satisfied
	 * 
	 * @param pinCond
	 *            pinCond
	 * @param romCond
	 *            romCond
	 * @param chipName
	 *            chipName
	 * @param pinCount
	 *            pincount
	 * @param romSize
	 *            romSize
	 * @param chip
	 *            chip
	 * @return match a condition
	 */
	private boolean isSatisfyMultipleCondition(final String pinCond,
			final String romCond, final String chipName, final int pinCount,
			final int romSize, final String chip)
	{
		// Only combinations of two or three conditions are handled here; single conditions fall
		// through to false and are checked by the caller.
		if (pinCond != null && romCond != null && chipName == null)
		{
			// there is pin and rom count but no chip name
			if (pinCond.contains(Integer.toString(pinCount))
					&& isContainsRomSize(romCond, romSize))
			{
				return true;
			}else
			{
				return false;
			}
			
		} else if (pinCond != null && romCond == null && chipName != null)
		{
			// there is pin and chip name condition but no ROM condition
			if (pinCond.contains(Integer.toString(pinCount))
					&& chipName.contains(chip.substring(0, 6)))
			{
				return true;
			}else
			{
				return false;
			}
		} else if (pinCond == null && romCond != null && chipName != null)
		{
			// there is ROM and chip name condition but no pin condition
			if (isContainsRomSize(romCond, romSize)
					&& chipName.contains(chip.substring(0, 6)))
			{
				return true;
			}else
			{
				return false;
			}
			
		} else if (pinCond != null && romCond != null && chipName != null)
		{
			// there is pin, rom and chip name condition
			if (pinCond.contains(Integer.toString(pinCount))
					&& isContainsRomSize(romCond, romSize)
					&& chipName.contains(chip.substring(0, 6)))
			{
				return true;
			}else
			{
				return false;
			}
		}
		return false;
	}

	/**
	 * whether the romSize is satisfied
	 * 
	 * @param romCond
	 *            romCond
	 * @param romSize
	 *            romSize
	 * @return match romSize
	 */
	@SuppressWarnings("nls")
	private boolean isContainsRomSize(final String romCond, final int romSize)
	{
		// A "gt" condition means at least the first number in it, e.g. "RomSize gt 64" accepts 64
		// kB and above; otherwise the size must equal one of the numbers in the condition.
		if (romCond.contains("gt"))
		{
			// compare ROM size
			Pattern pattern = Pattern.compile("\\d+");
			Matcher matcher = pattern.matcher(romCond);
			if (matcher.find())
			{
				String res = matcher.group();
				if (romSize >= Integer.parseInt(res))
				{
					return true;
				}else
				{
					return false;
				}
			}
		} else
		{
			Matcher matcher = Pattern.compile("\\d+").matcher(romCond);
			while (matcher.find())
			{
				if (matcher.group().equals(Integer.toString(romSize)))
				{
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Get pin value
	 * 
	 * @param portName
	 *            port name
	 * @param item
	 *            Pin Setting information item
	 */
	@SuppressWarnings("nls")
	private void getPinsetValue(final String portName,
			final PinSettingItem item)
	{
		// Each register value is added only when it is set and neither "-" nor "0/1", i.e. when
		// the pin needs a definite value; add order is POM, PMC, P, PM, PU, PIM, PFSEG, ISCLCD,
		// CMC.
		if (item.getPOM() != null && !"-".equals(item.getPOM())
				&& !"0/1".equals(item.getPOM()))
		{
			pinSetValues.add(new PinsetValue("POM", item.getPOM()));
		}
		if (item.getPMC() != null && !"-".equals(item.getPMC())
				&& !"0/1".equals(item.getPMC()))
		{
			pinSetValues.add(new PinsetValue("PMC", item.getPMC()));
		}
		if (item.getP() != null && !"-".equals(item.getP())
				&& !"0/1".equals(item.getP()))
		{
			pinSetValues.add(new PinsetValue("P", item.getP()));
		}
		if (item.getPM() != null && !"-".equals(item.getPM())
				&& !"0/1".equals(item.getPM()))
		{
			pinSetValues.add(new PinsetValue("PM", item.getPM()));
		}
		if (item.getPu() != null && !"-".equals(item.getPu())
				&& !"0/1".equals(item.getPu()))
		{
			pinSetValues.add(new PinsetValue("PU", item.getPu()));
		}
		if (item.getPim() != null && !"-".equals(item.getPim())
				&& !"0/1".equals(item.getPim()))
		{
			pinSetValues.add(new PinsetValue("PIM", item.getPim()));
		}
		if (item.getPfseg() != null && !"-".equals(item.getPfseg())
				&& !"0/1".equals(item.getPfseg()))
		{
			pinSetValues.add(new PinsetValue("PFSEG", item.getPfseg()));
		}
		if (item.getIsclcd() != null && !"-".equals(item.getIsclcd())
				&& !"0/1".equals(item.getIsclcd()))
		{
			pinSetValues.add(new PinsetValue("ISCLCD", item.getIsclcd()));
		}
		if (item.getCmc() != null && !"-".equals(item.getCmc())
				&& !"0/1".equals(item.getCmc()))
		{
			pinSetValues.add(new PinsetValue("CMC", item.getCmc()));
		}
	}

	/**
	 * Get pin count from CCGenerator
	 * 
	 * @param project
	 *            current project
	 * @return pin count
	 */
	private static int getPinCount(final ICGProject project)
	{
		// Get Pin Count
		ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(
				IPlatformService.class)
		{
			@Override
			protected IPlatform operation(final IPlatformService service)
			{
				IPlatformServiceEntry entry = service
						.getServiceEntry(project);
				return entry.getPlatform();
			}
		};
		// Each helper asks the platform service afresh, so one lookup does three service reads for
		// pin count, ROM size and chip id.
		IPlatform platform = getPlatform.run();
		return platform.getPinCount();
	}

	/**
	 * Get ROM size from CCGenerator
	 * 
	 * @param project
	 *            current project
	 * @return ROM size
	 */
	private static int getRomSize(final ICGProject project)
	{
		// Get platform
		ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(
				IPlatformService.class)
		{
			@Override
			protected IPlatform operation(final IPlatformService service)
			{
				IPlatformServiceEntry entry = service
						.getServiceEntry(project);
				return entry.getPlatform();
			}
		};
		IPlatform platform = getPlatform.run();
		return platform.getRomSize();
	}

	/**
	 * Get chip name from CCGenerator
	 * 
	 * @param project
	 *            current project
	 * @return chip name
	 */
	private static String getChipName(final ICGProject project)
	{
		// Get platform
		ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(
				IPlatformService.class)
		{
			@Override
			protected IPlatform operation(final IPlatformService service)
			{
				IPlatformServiceEntry entry = service
						.getServiceEntry(project);
				return entry.getPlatform();
			}
		};
		IPlatform platform = getPlatform.run();
		return platform.getId();
	}

	/**
	 * Get PIOR
	 * 
	 * @param piorKey
	 *            PIOR key
	 * @param project
	 *            current project
	 * @return PIOR value
	 */
	private static String getPIOR(final String piorKey, final ICGProject project)
	{
		ServiceReader<IPIORService, String> getPior = new ServiceReader<IPIORService, String>(
				IPIORService.class)
		{
			@Override
			protected String operation(final IPIORService service)
			{
				IPIORServiceEntry serviceEntry = service
						.getServiceEntry(project);
				return serviceEntry.getPIORValue(piorKey);
			}
		};
		// Returns null when the service has no value for the key, which piorSatisfyCount treats as
		// a match.
		return getPior.run();
	}

}
