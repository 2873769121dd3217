/*
 * Turns the device pin usage reported for a generator project into the module, peripheral and pin
 * model that the conflict checker consumes, and runs the check under the project's name. The pin
 * report maps each peripheral name to a '|' separated list of "name,port" entries. The report is
 * folded into one module named "CG", with one peripheral entry per key and every pin marked FIXED.
 * The nested classes are plain holders implementing the checker's interfaces; they are filled by
 * setters or constructors and keep whatever lists they are given.
 */
package com.velrator.cg.rx.toolchain;

import com.velrator.cg.interop.ComDeviceInfoService;
import com.velrator.cg.interop.ComStringCollection;
import com.velrator.cg.project.CGProject;
import com.velrator.tools.conflictschecker.model.ConflictsController;
import com.velrator.tools.conflictschecker.model.IModuleInfo;
import com.velrator.tools.conflictschecker.model.IModulePeripheralChannelInfo;
import com.velrator.tools.conflictschecker.model.IModulePeripheralInfo;
import com.velrator.tools.conflictschecker.model.IModulePeripheralPinInfo;

import java.util.ArrayList;
import java.util.List;

public class FITService {
  /**
   * The constructor is private, so callers only use the static methods.
   */
  private FITService() {
    super();
  }
  /**
   * Check conflict for FITModule
   * 
   * @param project
   *          the code generator project to check
   */
  public static void checkConflict(CGProject project) {
    // format pin info to pin information supported from Conflct Checker
    ComStringCollection result = ComDeviceInfoService.getPinInfoForConflictChecker(project
        .getComProject());
    // The pin report is read from the project's ComProject, reshaped, and then checked under
    // project.getName(), in that order.
    List<IModuleInfo> usedResources = formatPinInfoToConflictChecker(result);
    ConflictsController.getInstance().checkConflicts(usedResources, project.getName());
  }
  /**
   * Fit module supports only fix pin, therefore we just need to convert pin info to the Module Info
   * format of Conflict Checker
   * 
   * @param pinInfo
   *          pins used per peripheral, keyed by peripheral name
   * @return a single "CG" module holding all peripherals
   */
  static List<IModuleInfo> formatPinInfoToConflictChecker(ComStringCollection pinInfo) {
    // The result always holds exactly one module. If pinInfo has no keys, the loop never runs, and
    // that module's peripheral list stays null rather than empty.
    List<IModuleInfo> infos = new ArrayList<IModuleInfo>();
    List<IModulePeripheralInfo> perInfos = new ArrayList<IModulePeripheralInfo>();
    ModulePinInfo cg = new ModulePinInfo();
    cg.setModuleName("CG");
    ArrayList<String> allPeripheralsName = pinInfo.getAllKeyStrings();
    for (int i = 0; i < allPeripheralsName.size(); i++) {
      PeripheralInfo perInfo = new PeripheralInfo();
      perInfo.setPeripheralName(allPeripheralsName.get(i));
      String usedPinForPeripheral = pinInfo.getValue(allPeripheralsName.get(i));
      // The -1 limit keeps trailing empty pieces. For example, "P1,A|P2,B|" gives "P1,A", "P2,B"
      // and "", and the empty piece is dropped by the length check below.
      String[] eachPinInfo = usedPinForPeripheral.split("\\|", -1);
      List<IModulePeripheralPinInfo> pins = new ArrayList<IModulePeripheralPinInfo>();
      for (int j = 0; j < eachPinInfo.length; j++)
      // split name and option
      {
        // Only entries with exactly one comma become pins: "P1,A" gives name P1 and port A, while
        // "P1" or "P1,A,x" are skipped without notice.
        String[] aPinInfo = eachPinInfo[j].split("\\,", -1);
        if (aPinInfo.length == 2) {
          PinInfo pinScl = new PinInfo(aPinInfo[0], aPinInfo[1], IModulePeripheralInfo.ConfigOption.FIXED);
          pins.add(pinScl);
        }
      }
      perInfo.setPinInfo(pins);
      perInfos.add(perInfo);
      // The same perInfos list is set again on each pass, so after the loop the module refers to
      // the list with every peripheral added.
      cg.setPeripheralInfo(perInfos);

    }
    infos.add(cg);
    return infos;
  }
  
  // ************************** Conflict checker model ********************//
  static class PinInfo implements IModulePeripheralPinInfo {
    private String pinName;
    private String pinPort;
    private IModulePeripheralInfo.ConfigOption pinOption;

    public PinInfo() {
    }

    /**
     * The first constructor argument is stored as the pin name and the second as the port, in the
     * order the formatter splits them.
     */
    public PinInfo(String name, String port, IModulePeripheralInfo.ConfigOption option) {
      pinName = name;
      pinOption = option;
      pinPort = port;
    }

    @Override
    public String getPinName() {
      return pinName;
    }

    @Override
    public IModulePeripheralInfo.ConfigOption getPinOption() {
      return pinOption;
    }

    @Override
    public String getPinPort() {
      return pinPort;
    }
  }

  /**
   * Holds a channel number, option and pin list for the checker interface;
   * formatPinInfoToConflictChecker builds none of these.
   */
  static class ChannelInfo implements IModulePeripheralChannelInfo {
    private String channelNumber;
    private IModulePeripheralInfo.ConfigOption channelOption;
    private List<IModulePeripheralPinInfo> pinInfo;

    public ChannelInfo() {
    }

    public ChannelInfo(String number, IModulePeripheralInfo.ConfigOption option, List<IModulePeripheralPinInfo> pins) {
      channelNumber = number;
      channelOption = option;
      pinInfo = pins;
    }

    @Override
    public String getChannelNumber() {
      return channelNumber;
    }

    @Override
    public IModulePeripheralInfo.ConfigOption getChannelOption() {
      return channelOption;
    }

    @Override
    public List<IModulePeripheralPinInfo> getPinInfo() {
      return pinInfo;
    }
  }

  static class PeripheralInfo implements IModulePeripheralInfo {
    private String peripheralName;
    private List<IModulePeripheralPinInfo> pinInfo;
    /**
     * setChannelInfo is never called by formatPinInfoToConflictChecker, so peripherals built there
     * report a null channel list.
     */
    private List<IModulePeripheralChannelInfo> channelInfo;

    public PeripheralInfo() {
    }

    public void setPeripheralName(String name) {
      peripheralName = name;
    }

    public void setPinInfo(List<IModulePeripheralPinInfo> pins) {
      pinInfo = pins;
    }

    public void setChannelInfo(List<IModulePeripheralChannelInfo> channels) {
      channelInfo = channels;
    }

    @Override
    public String getPeripheralName() {
      return peripheralName;
    }

    @Override
    public List<IModulePeripheralPinInfo> getPinInfo() {
      return pinInfo;
    }

    @Override
    public List<IModulePeripheralChannelInfo> getChannelInfo() {
      return channelInfo;
    }
  }

  static class ModulePinInfo implements IModuleInfo {
    private String moduleName;
    private List<IModulePeripheralInfo> peripheralInfo;

    public ModulePinInfo() {
    }

    public void setModuleName(String name) {
      moduleName = name;
    }

    public void setPeripheralInfo(List<IModulePeripheralInfo> pinfo) {
      peripheralInfo = pinfo;
    }

    @Override
    public String getModuleName() {
      return moduleName;
    }

    @Override
    public List<IModulePeripheralInfo> getPeripheralInfo() {
      return peripheralInfo;
    }
  }
}
