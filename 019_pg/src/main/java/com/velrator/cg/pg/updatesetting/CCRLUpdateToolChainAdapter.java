/*
 * Copies code-generator settings from a Globals namespace onto the CCRL linker options of a
 * managed-build configuration. updateToolchianSetting wraps changeLinkerSetting in a
 * workspace-modify operation and then saves the project's build info. changeLinkerSetting reads
 * each setting group from the shared namespace, derives the value to write, and passes it to a
 * ccrlChange method that finds the linker by superclass id and sets the matching option. The
 * data-flash step parses the linker section option into an EMF section model, inserts or removes a
 * PFDL_COD section before the group head of .dataR, fixes that head's address and serializes the
 * model back. excluedFiles separately hides hdwinit.asm in the project's generate folder.
 */
package com.velrator.cg.pg.updatesetting;

import com.velrator.cdt.managedbuild.velrator.core.VelratorToolUtilities;
import com.velrator.cdt.managedbuild.velrator.core.section.LinkerSectionUtilities;
import com.velrator.cg.core.content.Globals;
import com.velrator.cg.core.service.platform.PlatformUtility;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.pg.PGUtility;
import com.velrator.linkerSection.model.LinkerSection.FixedAddress;
import com.velrator.linkerSection.model.LinkerSection.LinkerSectionFactory;
import com.velrator.linkerSection.model.LinkerSection.Section;
import com.velrator.linkerSection.model.LinkerSection.SectionContainer;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.EList;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

/**
 * All members are static, so the class keeps no instance state between calls, and every Globals
 * key below is read from the single namespace held in updateCcrlSettingNamespace.
 */
public class CCRLUpdateToolChainAdapter
{

	public static final String TOOLCHAIN_CCRL_ID = "com.velrator.cg.toolchain.ccrl";
	/**
	 * Prefix of the RAM-area option's enumerated value ids; ccrlChangeRamOccupiedValue appends
	 * "ocdhpi", "ocdtr" or "none" to it, giving for example the id ending in "RAMarea.none".
	 */
	public static final String RAMAREA_STRING = "com.velrator.cdt.managedbuild.velrator.ccrl.linker.option.RAMarea.";
	/**
	 * Namespace used by every Globals lookup in this class.
	 */
	private static String updateCcrlSettingNamespace = "UpdateToolchainSettingNamespace";

	private static String globalKeySecurityId = "SecurityId";
	private static String globalKeyOcdbgUse = "OcdbgUse";
	private static String globalKeyOcdOptionByte = "OcdbgValue";

	/**
	 * Key of the user option byte flag; the four keys after it hold the WDT, CGC and LVD bytes and
	 * the PORTSELB bit source as hex text.
	 */
	private static String globalKeyUserOptByteUse = "UserOptByteUse";
	private static String globalKeyCGC = "UserOptByteValue_CGC";
	private static String globalKeyWDT = "UserOptByteValue_WDT";
	private static String globalKeyLVD = "UserOptByteValue_LVD";
	private static String globalKeyPortSelbKey = "UserOptByteValue_PORTSELB";

	private static String globalKeyDebugMonitorUse = "DebugMonitorUse";
	private static String globalKeyDebugMonitorValue = "DebugMonitorValue";

	/**
	 * RRM flag and value keys; both must exist before either option is written.
	 */
	private static String globalKeyRrmUse = "RrmUse";
	private static String globalKeyRrmValue = "RrmValue";
	/**
	 * Key read by getRAMOccupiedOptionByteValue, where only "ocdhpi" and "ocdtr" pass through.
	 */
	private static String globalKeyOccupiedRAM = "OccupiedRAM";

	private static String globalKeyDataFlashUse = "DataFlashUse";
	private static String globalKeyDataRAddress = "DataRAddress";

	/**
	 * Compared by getDebugMonitorValue; the ccrlChange methods test the literal "-" themselves.
	 */
	private static String noValue = "-";

	/**
	 * Runs changeLinkerSetting and the build-info save inside one WorkspaceModifyOperation, so the
	 * workspace sees them as a single modification.
	 */
	public static void updateToolchianSetting(final IConfiguration configuration,
			final Globals globals, final IProject project, final ICGProject cgProject, boolean isFirst)
	{

		WorkspaceModifyOperation op = new WorkspaceModifyOperation()
		{

			@Override
			protected void execute(IProgressMonitor monitor) throws InvocationTargetException,
					InterruptedException
			{
				// changeLinkerSetting catches its own exceptions, so the save below still runs
				// after a failed setting.
				changeLinkerSetting(configuration, globals, cgProject);
				// The true argument forces the save even if the build info is not marked as
				// changed.
				ManagedBuildManager.saveBuildInfo(project, true);
			}
		};
		try
		{
			// A null monitor means no progress is reported; failures from execute arrive wrapped
			// in InvocationTargetException and are logged, not rethrown.
			op.run(null);
		} catch (InvocationTargetException | InterruptedException e)
		{
			PGUtility.logException("Fail to update toolchain setting", e);
		}
	}

	/**
	 * Applies the groups in a fixed order: security ID, OCD, user option byte, debug monitor, RRM,
	 * occupied RAM, then data flash. A group is skipped when its Use key is absent, except
	 * security ID and occupied RAM, which run every time. All steps share one try, so an exception
	 * in one step ends the remaining ones and is only logged.
	 */
	public static void changeLinkerSetting(IConfiguration configuration, Globals globals, ICGProject project)
	{
		try
		{
			// security ID
			String securityId = getSecurityValue(configuration, globals);
			// A missing key yields an empty ID, which makes ccrlChangeSecurityId return without
			// touching the option.
			ccrlChangeSecurityId(configuration, securityId);

			// OCD Use & Value
			if (globals.containsGlobal(updateCcrlSettingNamespace, globalKeyOcdbgUse))
			{
				String ocdbgUse =
						globals.getGlobal(updateCcrlSettingNamespace, globalKeyOcdbgUse).getValue();
				String ocdOptionByteValue = getOCDOptionByteValue(configuration, globals);
				// The flag is written even when the byte value is empty; only the value option is
				// skipped then.
				ccrlChangeOcdByteValue(configuration, ocdbgUse, ocdOptionByteValue);
			}
			// User Option Byte Use & Value
			if (globals.containsGlobal(updateCcrlSettingNamespace, globalKeyUserOptByteUse))
			{
				String userOptByteUse =
						globals.getGlobal(updateCcrlSettingNamespace, globalKeyUserOptByteUse)
								.getValue();
				// WDT, LVD or CGC parts missing from the namespace are filled from the platform's
				// GBValue property rather than left out.
				String userOptionByteValue = getUserOptionByte(configuration, globals, project);
				ccrlChangeUserOptionByte(configuration, userOptByteUse, userOptionByteValue);
			}
			// Debug Monitor Value & Used
			if (globals.containsGlobal(updateCcrlSettingNamespace, globalKeyDebugMonitorUse))
			{

				String debugMonitorUse =
						globals.getGlobal(updateCcrlSettingNamespace, globalKeyDebugMonitorUse)
								.getValue();
				String debugMonitorValue = getDebugMonitorValue(configuration, globals);
				// An empty or "-" monitor value turns the debug-monitor flag off whatever
				// debugMonitorUse says.
				ccrlChangeOcdMonitorOption(configuration, debugMonitorUse, debugMonitorValue);
			}
			// RRM Value & Use
			if (globals.containsGlobal(updateCcrlSettingNamespace, globalKeyRrmUse))
			{
				String rrmUseValue =
						globals.getGlobal(updateCcrlSettingNamespace, globalKeyRrmUse).getValue();
				// With the flag but no value, neither RRM option is written.
				if (globals.containsGlobal(updateCcrlSettingNamespace, globalKeyRrmValue))
				{
					String rrmValue =
							globals.getGlobal(updateCcrlSettingNamespace, globalKeyRrmValue)
									.getValue();
					ccrlChangeRrmOption(configuration, rrmUseValue, rrmValue);
				}
			}
			// Occupied RAM Value
			String ramOccupiedValue = getRAMOccupiedOptionByteValue(configuration, globals);
			ccrlChangeRamOccupiedValue(configuration, ramOccupiedValue);

			// DataFlash Use & Address
			if (globals.containsGlobal(updateCcrlSettingNamespace, globalKeyDataFlashUse))
			{
				String dataFlashUse =
						globals.getGlobal(updateCcrlSettingNamespace, globalKeyDataFlashUse)
								.getValue();

				// Null here means the linker or the section option could not be found.
				IOption sectoinsOption = getSectionOption(configuration);
				if (sectoinsOption == null)
				{
					// no section option available, nothing to change
				} else
				{

					// the option value should be added or removed
					if ((false == "false".equals(dataFlashUse))
							|| (!sectoinsOption.getValue().toString()
									.isEmpty()))
					{

						// Without a DataRAddress key nothing changes, not even the auto-layout
						// option.
						if (globals.containsGlobal(updateCcrlSettingNamespace, globalKeyDataRAddress))
						{
							String dataRAddress = 
									globals.getGlobal(updateCcrlSettingNamespace, globalKeyDataRAddress)
									.getValue();
							ccrlChangeDataRAddressValue(configuration, dataFlashUse, dataRAddress);
						}

					}
				}

			}
		} catch (Exception e)
		{
			PGUtility.logException("Fail to update CCRL compiler option", e);
		}

	}

	/**
	 * Returns the stored ID upper-cased, or an empty string when the key is absent; the
	 * configuration argument is not consulted.
	 */
	private static String getSecurityValue(IConfiguration configuration, Globals globals)
	{

		StringBuilder securityValue = new StringBuilder();

		if (globals.containsGlobal(updateCcrlSettingNamespace, globalKeySecurityId))

		{
			securityValue.append(globals
					.getGlobal(updateCcrlSettingNamespace, globalKeySecurityId).getValue()
					.toUpperCase());
		}
		return securityValue.toString();
	}

	/**
	 * Returns the OCD byte text as stored, or an empty string when the key is absent.
	 */
	private static String getOCDOptionByteValue(IConfiguration configuration, Globals globals)
	{

		StringBuilder ocdOptionByteValue = new StringBuilder();
		if (globals.containsGlobal(updateCcrlSettingNamespace, globalKeyOcdOptionByte))
		{
			ocdOptionByteValue.append(globals.getGlobal(updateCcrlSettingNamespace,
					globalKeyOcdOptionByte).getValue());
		}
		return ocdOptionByteValue.toString();
	}

	/**
	 * Builds the user option byte text from three parts appended in turn, each taken from its own
	 * key when present and otherwise from a two-character slice of the platform's GBValue
	 * property. Parts are appended as stored, except the LVD part, which is re-formatted whenever
	 * LVD or PORTSELB is set. The property is sliced only for parts whose key is missing, and
	 * needs six characters when CGC falls back to it.
	 */
	public static String getUserOptionByte(IConfiguration configuration, Globals globals,
			ICGProject cgProject)
	{
		// WDT LVD CGC
		StringBuilder userOptionByte = new StringBuilder();

		String property =
				PlatformUtility.getPlatform(cgProject).getProperty("GBValue");

		// WDT
		if (globals.containsGlobal(updateCcrlSettingNamespace, globalKeyWDT))
		{
			// Global values are appended with no length or hex check.
			userOptionByte.append(globals.getGlobal(updateCcrlSettingNamespace, globalKeyWDT)
					.getValue());
		} else
		{
			// Characters 0 to 1 of the property give the WDT default, 2 to 3 the LVD default and 4
			// to 5 the CGC default.
			userOptionByte.append(property.substring(0, 2));
		}

		// LVD PORTSELB
		if (globals.containsGlobal(updateCcrlSettingNamespace, globalKeyLVD))
		{
			// Non-hex LVD or PORTSELB text makes parseInt throw NumberFormatException, which
			// reaches changeLinkerSetting's handler and ends the remaining steps.
			String lvdValue =
					globals.getGlobal(updateCcrlSettingNamespace, globalKeyLVD).getValue();
			if (globals.containsGlobal(updateCcrlSettingNamespace, globalKeyPortSelbKey))
			{
				String portSelbValue =
						globals.getGlobal(updateCcrlSettingNamespace, globalKeyPortSelbKey)
								.getValue();
				// The user option byte is three two-digit hex fields in the order WDT, LVD, CGC;
				// bit 0x10 of the LVD byte comes from PORTSELB and the other bits from LVD. For
				// example LVD "FF" with PORTSELB "00" gives FF & EF | 00 = "EF".
				// The LVD result is always written as two hex digits, so the fields stay
				// aligned.
				userOptionByte.append(String.format("%02X",
						Integer.parseInt(lvdValue, 16) & 0xEF
								| Integer.parseInt(portSelbValue, 16) & 0x10));
			} else
			{
				// Without PORTSELB, bit 0x10 keeps the property's default: LVD "7F" with default
				// "FF" gives 6F | 10 = "7F".
				userOptionByte.append(String.format("%02X",
						Integer.parseInt(lvdValue, 16) & 0xEF
								| (Integer.parseInt(property.substring(2, 4), 16) & 0x10)));
			}
		} else if (globals.containsGlobal(updateCcrlSettingNamespace, globalKeyPortSelbKey))
		{
			String portSelbValue =
					globals.getGlobal(updateCcrlSettingNamespace, globalKeyPortSelbKey).getValue();
			// With only PORTSELB set, the default LVD keeps every bit but 0x10, which PORTSELB
			// supplies: default "6A" with PORTSELB "FF" gives 6A | 10 = "7A".
			userOptionByte.append(String.format("%02X",
					Integer.parseInt(property.substring(2, 4), 16) & 0xEF
							| Integer.parseInt(portSelbValue, 16) & 0x10));
		} else
		{
			// With neither key, the default LVD slice is copied unchanged and not re-formatted.
			userOptionByte.append(property.substring(2, 4));
		}

		// CGC
		if (globals.containsGlobal(updateCcrlSettingNamespace, globalKeyCGC))
		{
			userOptionByte.append(globals.getGlobal(updateCcrlSettingNamespace, globalKeyCGC)
					.getValue());
		} else
		{
			userOptionByte.append(property.substring(4, 6));
		}

		return userOptionByte.toString();
	}

	/**
	 * Returns the stored monitor value, or an empty string when the key is absent; a stored "-"
	 * comes back unchanged and is treated as no value by ccrlChangeOcdMonitorOption.
	 */
	private static String getDebugMonitorValue(IConfiguration configuration, Globals globals)
	{
		StringBuilder value = new StringBuilder();

		if ((globals.containsGlobal(updateCcrlSettingNamespace, globalKeyDebugMonitorValue))
				&& (false == noValue.equals(value.toString())))
		{
			value.append(globals.getGlobal(updateCcrlSettingNamespace, globalKeyDebugMonitorValue)
					.getValue());
		}
		return value.toString();
	}

	/**
	 * Maps the OccupiedRAM key to one of three suffixes; matching ignores case but the result is
	 * lower case, so "OCDTR" gives "ocdtr" and any other text gives "none".
	 */
	private static String getRAMOccupiedOptionByteValue(IConfiguration configuration, Globals globals)
	{
		if (globals.containsGlobal(updateCcrlSettingNamespace, globalKeyOccupiedRAM))
		{
			if ("ocdhpi".equalsIgnoreCase(globals.getGlobal(updateCcrlSettingNamespace,
					globalKeyOccupiedRAM).getValue()))
			{
				return "ocdhpi";
			} else if ("ocdtr".equalsIgnoreCase(globals.getGlobal(updateCcrlSettingNamespace,
					globalKeyOccupiedRAM).getValue()))
			{
				return "ocdtr";
			} else
			{
				return "none";
			}
		} else
		{
			return "none";
		}
	}

	/**
	 * Each get...Option helper finds the linker and looks up one option by its fixed id, returning
	 * null when the linker is absent or the lookup throws (which is logged); callers skip options
	 * that come back null.
	 */
	private static IOption getSecurityIdOption(IConfiguration configuration)
	{
		try
		{
			ITool linker = getLinker(configuration);
			if (linker == null)
			{
				return null;
			}
			return VelratorToolUtilities.getOptionById(linker,
					"com.velrator.cdt.managedbuild.velrator.ccrl.linker.option.securityID");
		} catch (Exception e)
		{
			PGUtility.logException("Fail to get securityId option", e);
			return null;
		}
	}

	private static IOption getOcdUsedOption(IConfiguration configuration)
	{
		try
		{
			ITool linker = getLinker(configuration);
			if (linker == null)
			{
				return null;
			}
			return VelratorToolUtilities.getOptionById(linker,
					"com.velrator.cdt.managedbuild.velrator.ccrl.linker.option.ocdbg");
		} catch (Exception e)
		{
			PGUtility.logException("Fail to get ocdUsedOption", e);
			return null;
		}
	}

	private static IOption getOcdValueOption(IConfiguration configuration)
	{
		try
		{
			ITool linker = getLinker(configuration);
			if (linker == null)
			{
				return null;
			}
			return VelratorToolUtilities.getOptionById(linker,
					"com.velrator.cdt.managedbuild.velrator.ccrl.linker.option.ocdbgValue");
		} catch (Exception e)
		{
			PGUtility.logException("Fail to get ocdValue option", e);
			return null;
		}
	}

	/**
	 * Overloads the public getUserOptionByte: this one returns the value option itself, not the
	 * computed byte text.
	 */
	private static IOption getUserOptionByte(IConfiguration configuration)
	{
		try
		{
			ITool linker = getLinker(configuration);
			if (linker == null)
			{
				return null;
			}
			return VelratorToolUtilities.getOptionById(linker,
					"com.velrator.cdt.managedbuild.velrator.ccrl.linker.option.userOptByteValue");
		} catch (Exception e)
		{
			PGUtility.logException("Fail to get userOptByteValue option", e);
			return null;
		}
	}

	/**
	 * This lookup has no catch, so an exception reaches ccrlChangeUserOptionByte's handler, which
	 * logs it before the value option is set.
	 */
	private static IOption getUserOptionByteUsedOption(IConfiguration configuration)
	{
		ITool linker = getLinker(configuration);
		if (linker == null)
		{
			return null;
		}
		return VelratorToolUtilities.getOptionById(linker,
				"com.velrator.cdt.managedbuild.velrator.ccrl.linker.option.userOptByte");
	}

	private static IOption getOcdMonitorValueOption(IConfiguration configuration)
	{
		try
		{
			ITool linker = getLinker(configuration);
			if (linker == null)
			{
				return null;
			}
			return VelratorToolUtilities.getOptionById(linker,
					"com.velrator.cdt.managedbuild.velrator.ccrl.linker.option.debugMonitorValue");
		} catch (Exception e)
		{
			PGUtility.logException("Fail to get debugMonitorValue option", e);
			return null;
		}
	}

	private static IOption getOcdMonitorUsedOption(IConfiguration configuration)
	{
		try
		{
			ITool linker = getLinker(configuration);
			if (linker == null)
			{
				return null;
			}
			return VelratorToolUtilities.getOptionById(linker,
					"com.velrator.cdt.managedbuild.velrator.ccrl.linker.option.debugMonitor");
		} catch (Exception e)
		{
			PGUtility.logException("Fail to get debugMonitorUsed option", e);
			return null;
		}
	}

	/**
	 * Returns the RAM-area option whose values are the RAMAREA_STRING ids.
	 */
	private static IOption getRamAreaWithSection(IConfiguration configuration)
	{
		try
		{
			ITool linker = getLinker(configuration);
			if (linker == null)
			{
				return null;
			}
			return VelratorToolUtilities.getOptionById(linker,
					"com.velrator.cdt.managedbuild.velrator.ccrl.linker.option.RAMarea");
		} catch (Exception e)
		{
			PGUtility.logException("Fail to get occpiedRAMValueOption", e);
			return null;
		}
	}

	private static IOption getRrmOption(IConfiguration configuration)
	{
		try
		{
			ITool linker = getLinker(configuration);
			if (linker == null)
			{
				return null;
			}
			return VelratorToolUtilities.getOptionById(linker,
					"com.velrator.cdt.managedbuild.velrator.ccrl.linker.option.rrm");
		} catch (Exception e)
		{
			PGUtility.logException("Fail to get rrmUse option", e);
			return null;
		}
	}

	private static IOption getRrmValueOption(IConfiguration configuration)
	{
		try
		{
			ITool linker = getLinker(configuration);
			if (linker == null)
			{
				return null;
			}
			return VelratorToolUtilities.getOptionById(linker,
					"com.velrator.cdt.managedbuild.velrator.ccrl.linker.option.rrmValue");
		} catch (Exception e)
		{
			PGUtility.logException("Fail to get rrmValue option", e);
			return null;
		}
	}

	private static IOption getSectionOption(IConfiguration configuration)
	{
		try
		{
			ITool linker = getLinker(configuration);
			if (linker == null)
			{
				return null;
			}
			return VelratorToolUtilities.getOptionById(linker,
					"com.velrator.cdt.managedbuild.velrator.ccrl.linker.option.section");
		} catch (Exception e)
		{
			PGUtility.logException("Fail to get section option", e);
			return null;
		}
	}

	/**
	 * Leaves the option unchanged for null, empty or "-" input.
	 */
	private static void ccrlChangeSecurityId(IConfiguration configuration, String sercurityIdValue)
	{
		if (sercurityIdValue == null || "".equals(sercurityIdValue) || "-".equals(sercurityIdValue))
		{
			return;
		}
		try
		{
			// The linker is needed here as the tool argument of setOption; getSecurityIdOption
			// looks it up again on its own.
			ITool linker = getLinker(configuration);
			if (linker == null)
			{
				return;
			}

			IOption sercurityIdOption = getSecurityIdOption(configuration);

			if (null != sercurityIdOption)
			{
				ManagedBuildManager.setOption(configuration, linker, sercurityIdOption, sercurityIdValue);
			}

		} catch (Exception e)
		{
			PGUtility.logException("Fail to set securityId option", e);
		}
	}

	/**
	 * Writes the OCD flag first, then the value only when it is non-empty and not "-";
	 * Boolean.valueOf gives false for null or any text other than "true" in any case.
	 */
	private static void ccrlChangeOcdByteValue(IConfiguration configuration, String ocdbgUse, String ocdByteValue)
	{

		try
		{
			ITool linker = getLinker(configuration);
			if (linker == null)
			{
				return;
			}
			IOption ocdUsedOption = getOcdUsedOption(configuration);
			if (null != ocdUsedOption)
			{
				ManagedBuildManager.setOption(configuration, linker, ocdUsedOption, Boolean.valueOf(ocdbgUse));
			}

			if (ocdByteValue == null || "".equals(ocdByteValue) || "-".equals(ocdByteValue))
			{
				return;
			}

			IOption ocdValueOption = getOcdValueOption(configuration);
			if (null != ocdValueOption)
			{
				ManagedBuildManager.setOption(configuration, linker, ocdValueOption, ocdByteValue);
			}

		} catch (Exception e)
		{
			PGUtility.logException("Fail to set ocdByte option", e);
		}

	}

	/**
	 * Unlike the OCD and monitor methods, this writes the value without an empty or "-" check.
	 */
	private static void ccrlChangeUserOptionByte(IConfiguration configuration, String userOptByteUse,
			String userOptByteValue)
	{
		try
		{
			ITool linker = getLinker(configuration);
			if (linker == null)
			{
				return;
			}
			IOption optByteOption = getUserOptionByteUsedOption(configuration);
			if (null != optByteOption)
			{
				ManagedBuildManager.setOption(configuration, linker, optByteOption, Boolean.valueOf(userOptByteUse));
			}

			IOption optByteValueOption = getUserOptionByte(configuration);
			if (null != optByteValueOption)
			{
				ManagedBuildManager.setOption(configuration, linker, optByteValueOption, userOptByteValue);
			}

		} catch (Exception e)
		{
			PGUtility.logException("Fail to set userOptByteUsed option", e);
		}
	}

	/**
	 * Writes the RRM flag parsed by Boolean.valueOf and the RRM value exactly as read from the
	 * namespace.
	 */
	private static void ccrlChangeRrmOption(IConfiguration configuration, String rrmUse, String rrmValue)
	{
		try
		{

			ITool linker = getLinker(configuration);
			if (linker == null)
			{
				return;
			}
			IOption rrmOption = getRrmOption(configuration);
			if (null != rrmOption)
			{
				ManagedBuildManager.setOption(configuration, linker, rrmOption, Boolean.valueOf(rrmUse));
			}
			IOption optRrmValueOption = getRrmValueOption(configuration);
			if (null != optRrmValueOption)
			{
				ManagedBuildManager.setOption(configuration, linker, optRrmValueOption, rrmValue);
			}

		} catch (Exception e)
		{
			PGUtility.logException("Fail to set rrm option", e);
		}
	}

	/**
	 * A missing value (null, empty or "-") turns the monitor flag off and leaves the value option
	 * alone; otherwise the flag follows debugMonitorUse and the value is written. Only the second
	 * branch catches exceptions; one thrown in the first reaches changeLinkerSetting's handler.
	 */
	private static void ccrlChangeOcdMonitorOption(IConfiguration configuration, String debugMonitorUse,
			String monitorOptionValue)
	{

		if (monitorOptionValue == null || "".equals(monitorOptionValue) || "-".equals(monitorOptionValue))
		{

			ITool linker = getLinker(configuration);
			if (linker == null)
			{
				return;
			}
			IOption debugMonitorUsed = getOcdMonitorUsedOption(configuration);
			if (null != debugMonitorUsed)
			{
				ManagedBuildManager.setOption(configuration, linker, debugMonitorUsed, false);
			}

		} else
		{
			try
			{
				ITool linker = getLinker(configuration);
				if (linker == null)
				{
					return;
				}
				IOption debugMonitorUsed = getOcdMonitorUsedOption(configuration);
				if (null != debugMonitorUsed)
				{
					ManagedBuildManager.setOption(configuration, linker, debugMonitorUsed,
							Boolean.valueOf(debugMonitorUse));
				}

				IOption monitorOption = getOcdMonitorValueOption(configuration);
				if (null != monitorOption)
				{
					ManagedBuildManager.setOption(configuration, linker, monitorOption, monitorOptionValue);
				}

			} catch (Exception e)
			{
				PGUtility.logException("Fail to set debugMonitorUsed option", e);
			}

		}

	}

	/**
	 * Selects the RAM-area choice by building its value id, so "ocdhpi" becomes RAMAREA_STRING +
	 * "ocdhpi".
	 */
	private static void ccrlChangeRamOccupiedValue(IConfiguration configuration, String ramOccupiedValue)
	{
		try
		{
			ITool linker = getLinker(configuration);
			if (linker == null)
			{
				return;
			}
			IOption ramAreaOption = getRamAreaWithSection(configuration);
			if (null != ramAreaOption)
			{

				ManagedBuildManager.setOption(
						configuration,
						linker,
						ramAreaOption,
						RAMAREA_STRING + ramOccupiedValue);

			}
		} catch (Exception e)
		{
			PGUtility.logException("Fail to set ramAreaOption option", e);
		}
	}

	/**
	 * Turns automatic section layout off and then adds or removes PFDL_COD in the section option
	 * according to dataFlashUse. An empty flag returns before any change; any text other than
	 * "true" in any case takes the removal path.
	 */
	private static void ccrlChangeDataRAddressValue(
			IConfiguration configuration,
			String dataFlashUse,
			String dataRAddress)
	{

		try
		{

			ITool linker = getLinker(configuration);
			if (linker == null)
			{
				return;
			}
			if ("".equalsIgnoreCase(dataFlashUse))
			{

				return;

			} else
			{

				// set the auto-section layout option to false

				IOption sectionAutoLayoutOption =
						VelratorToolUtilities.getOptionById(
								linker,
								"com.velrator.cdt.managedbuild.velrator.ccrl.linker.option.autoSectionLayout");

				if ((null != sectionAutoLayoutOption))
				{
					// Auto layout is switched off even when the section option turns out to be
					// missing.
					ManagedBuildManager.setOption(configuration, linker, sectionAutoLayoutOption, false);// auto-section
																										// layout
				}

				IOption sectoinsOption = getSectionOption(configuration);

				if (null != sectoinsOption)
				{

					if (Boolean.valueOf(dataFlashUse))
					{

						// To Set the Section Option

						String addressValue =
								addPFDLSection(sectoinsOption.getStringValue(), dataRAddress);
						ManagedBuildManager
								.setOption(configuration, linker, sectoinsOption, addressValue);

					} else
					{

						// To Set the Section Option

						String removeValue =
								removePFDLSection(sectoinsOption.getStringValue(), dataRAddress);
						ManagedBuildManager
								.setOption(configuration, linker, sectoinsOption, removeValue);
					}

				}

			}

		} catch (Exception e)
		{
			PGUtility.logException("Fail to set section option", e);
		}

	}

	/**
	 * Parses the section command into a model and, when PFDL_COD is absent, inserts it just before
	 * the head of the group holding .dataR. It then sets that head's fixed address to dataRAddress
	 * and serializes the model. If no section up to .dataR has an address (or none at all when
	 * .dataR is absent), the input text is returned unchanged.
	 */
	private static String addPFDLSection(String sectionString, String dataRAddress)
	{

		SectionContainer sectionContainer = LinkerSectionUtilities.getModelFromCommand(sectionString);
		// detectGroupHead returns the last section with an address up to .dataR,
		// so a grouped .dataR uses the head of its group

		Section dataRHeadSection = detectGroupHead(sectionContainer, ".dataR");

		if (dataRHeadSection == null)
			return sectionString;

		Section pfdlSection = getSection(sectionContainer, "PFDL_COD");

		if (pfdlSection == null)
		{

			// create the PFDL_COD section
			LinkerSectionFactory sectionfactory = LinkerSectionFactory.eINSTANCE;
			Section section = sectionfactory.createSection();
			section.setName("PFDL_COD");
			section.setIsKeep(false);

			// add the section before dataR_head section
			EList<Section> sections = sectionContainer.getSections();
			// Inserting at the head's index moves the head one place later, so a head at index 3
			// leaves PFDL_COD at 3 and the head at 4; an existing PFDL_COD is left where it is.
			sections.add(sections.indexOf(dataRHeadSection), section);
		}
		// set the address for the .dataR head section
		FixedAddress address = (FixedAddress) dataRHeadSection.getSectionAddress();
		address.setFixedAddress(dataRAddress);

		return LinkerSectionUtilities.getSerializeSections(sectionContainer);

	}

	/**
	 * Removes the first PFDL_COD, matched ignoring case, then finds the .dataR group head among
	 * the remaining sections and sets its address; with no head found, only the removal is kept.
	 */
	private static String removePFDLSection(String sectionString, String dataRAddress)
	{

		SectionContainer sectionContainer = LinkerSectionUtilities.getModelFromCommand(sectionString);

		Section pfdlSection = getSection(sectionContainer, "PFDL_COD");

		if (pfdlSection != null)
		{
			sectionContainer.getSections().remove(pfdlSection);
		}

		// the address of .dataR section must be set to the value of Data Flash
		Section dataRHeadSection = detectGroupHead(sectionContainer, ".dataR");

		if (dataRHeadSection != null)
		{
			// set the address for the .dataR head section
			FixedAddress address = (FixedAddress) dataRHeadSection.getSectionAddress();
			address.setFixedAddress(dataRAddress);
		}

		return LinkerSectionUtilities.getSerializeSections(sectionContainer);

	}

	/**
	 * Linear search returning the first section whose name equals sectionName ignoring case, or
	 * null.
	 */
	private static Section getSection(SectionContainer sectionContainer, String sectionName)
	{

		for (Section section : sectionContainer.getSections())
		{
			if (section.getName().equalsIgnoreCase(sectionName))
				return section;
		}
		return null;

	}

	/**
	 * Walks the sections in order, remembering the latest one that has an address, and stops at
	 * the first name match. For A(addr), B, .dataR the head is A; for A(addr), .dataR(addr) it is
	 * .dataR itself; with no match it is the last addressed section.
	 */
	private static Section detectGroupHead(SectionContainer sectionContainer, String sectionName)
	{

		Section head = null;
		for (Section section : sectionContainer.getSections())
		{
			if (section.getSectionAddress() != null)
			{
				head = section;
			}

			if (section.getName().equalsIgnoreCase(sectionName))
				break;

		}
		return head;

	}

	/**
	 * Looks up the linker through its superclass id; every option helper and setter calls this
	 * again instead of keeping the result.
	 */
	private static ITool getLinker(IConfiguration configuration)
	{
		return (VelratorToolUtilities.getToolBySuperClassId(configuration,
				"com.velrator.cdt.managedbuild.velrator.ccrl.base.linker"));
	}


	/**
	 * Hides generate/hdwinit.asm, returning without change when generate is missing or not a
	 * folder, when the file is missing, or when it is already hidden. Hidden resources stay on
	 * disk but are left out of member lists unless hidden members are asked for.
	 */
	public static void excluedFiles(IProject project)
	{
		// hide "hdwinit.asm" in the generate folder
		IResource resourceGen = project.findMember("generate");
		if (resourceGen == null)
		{
			return;
		}
		if (false == resourceGen instanceof IFolder)
		{
			return;
		}
		IResource resourceHDW =
				((IFolder) resourceGen).findMember("hdwinit.asm");
		if (resourceHDW != null)
		{
			if (false == resourceHDW.isHidden())
			{
				try
				{
					resourceHDW.setHidden(true);
				} catch (CoreException e)
				{
					// A failure to set the hidden flag is logged and not rethrown.
					PGUtility.logException("Fail to hide file", e);
				}
			}
		}
	}
}
