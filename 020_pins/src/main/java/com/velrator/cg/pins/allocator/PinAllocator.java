/*
 * Holds one project's pin model: a static info model and an editable setting model, both built by
 * a ModelFactory, plus a hardware resource tree made from the project's peripheral information.
 * Lookups go from pin numbers, function names or ids into these two models. Allocation and IO
 * changes edit the function settings, rerun the PinChecker conflict check and post a
 * PinUpdateEvent. Highlighting and list filtering post EventAdmin events, but only when the class
 * runs inside an OSGi bundle. The constructor's order matters because the tree and the checker
 * read the models it creates first.
 */
package com.velrator.cg.pins.allocator;

import com.velrator.cg.core.service.device.peripheralinformation.IPeripheralInformation;
import com.velrator.cg.core.service.device.peripheralinformation.IPeripheralInformationService;
import com.velrator.cg.core.service.pin.IPinBinding;
import com.velrator.cg.core.service.pin.IPinIO;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.utility.ServiceWriter;
import com.velrator.cg.pins.PinsUtility;
import com.velrator.cg.pins.event.PinUpdateEvent;
import com.velrator.cg.pins.eventhandler.PinBindingEffectiveChangeHandler;
import com.velrator.cg.pins.eventhandler.PinChecker;
import com.velrator.cg.pins.model.ModelFactory;
import com.velrator.cg.pins.model.info.ModelInfo;
import com.velrator.cg.pins.model.info.PinDir;
import com.velrator.cg.pins.model.info.component.HwCategory;
import com.velrator.cg.pins.model.info.pin.FunInfoBase;
import com.velrator.cg.pins.model.info.pin.PinInfoBase;
import com.velrator.cg.pins.model.setting.FunSettingBase;
import com.velrator.cg.pins.model.setting.ModelSetting;
import com.velrator.cg.pins.model.setting.PinSettingBase;
import com.velrator.cg.pins.util.PinSerializer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.ServiceReference;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventAdmin;

public class PinAllocator implements IPinAllocator {

  /**
   * Logged at FINE when a peripheral names a pin function id that the info model does not contain.
   */
  private static final String PIN_NOTFOUND = "Pin function not found in pinInfo xml : {}";

  private ICGProject project;

  private ModelFactory modelFactory;

  private ModelInfo modelInfo;

  private Collection<IPeripheralInformation> peripheralInfos;

  private HwCategory hwTree;

  private EventAdmin eventAdmin;

  private PinSerializer pinSerializer;

  private Logger logger = Logger.getLogger(PinAllocator.class.getName());

  private ModelSetting modelSetting;

  /**
   * One handler per binding. removeEffectiveChangeHandler leaves the entry in place, so adding
   * again for the same binding reattaches the first handler.
   */
  private Map<IPinBinding, PinBindingEffectiveChangeHandler> handlers = new HashMap<>();

  private PinChecker pinChecker;

  /**
   * Uses a ModelFactory built from the same project.
   */
  public PinAllocator(ICGProject project) throws IOException {
    this(project, new ModelFactory(project));
  }

  /**
   * Built model by factory
   */
  public PinAllocator(ICGProject project, ModelFactory modelFactory) throws IOException {
    // The factory gets a back-reference to this allocator before any model is built. EventAdmin is
    // fetched only inside OSGi, so elsewhere eventAdmin stays null and the notify methods post
    // nothing. createModels must run before initResourceTree, which resolves function ids through
    // modelInfo, and the PinChecker is created last.
    this.project = project;
    this.modelFactory = modelFactory;
    this.modelFactory.setAllocator(this);
    if (FrameworkUtil.getBundle(PinAllocator.class) != null) {
      ServiceReference<EventAdmin> serviceEntry = PinsUtility.getServiceReference(EventAdmin.class);
      this.eventAdmin = PinsUtility.getService(serviceEntry);
    }
    createModels();
    initResourceTree();
    pinChecker = new PinChecker(this);
  }

  /**
   * Replaces both models and the serializer; hwTree is not rebuilt here.
   */
  public void createModels() throws IOException {
    modelInfo = modelFactory.getInfoModel();
    modelSetting = modelFactory.getSettingModel();
    this.pinSerializer = new PinSerializer(this.project, modelFactory);
  }

  public ICGProject getProject() {
    return project;
  }

  public ModelInfo getModelInfo() {
    return modelInfo;
  }

  /**
   * Init resource tree on the left side panel
   */
  private void initResourceTree() {
    // The ServiceWriter callback fills peripheralInfos before the loop reads it. Only peripherals
    // without a parent become top-level categories, and categories in which no function resolved
    // are dropped.
    hwTree = new HwCategory();
    ServiceWriter<IPeripheralInformationService> resourceServiceEntry =
        new ServiceWriter<IPeripheralInformationService>(IPeripheralInformationService.class) {
          protected void operation(IPeripheralInformationService service) {
            peripheralInfos = service.getServiceEntry(project).getHeadlessPeripherals();
          }
        };

    resourceServiceEntry.run();
    for (IPeripheralInformation peripheral : peripheralInfos) {
      if (!peripheral.hasParent()) {
        HwCategory hwCategory = initLayersHWTree(peripheral);
        if (hwCategory != null) {
          hwTree.add(initLayersHWTree(peripheral));
        }
      }
    }
  }

  /**
   * Returns null when neither the peripheral nor any descendant names a function found in the info
   * model.
   */
  private HwCategory initLayersHWTree(IPeripheralInformation peripheral) {
    HwCategory hwPeripheral = new HwCategory(peripheral.getName(), peripheral.getId());
    addPinsRecursively(peripheral, hwPeripheral);
    return hwPeripheral.getFuns().isEmpty() ? null : hwPeripheral;
  }

  /**
   * Depth-first. Functions of every descendant are added to the same category, so a nested
   * peripheral adds no level of its own to the tree.
   */
  private void addPinsRecursively(IPeripheralInformation peripheral, HwCategory hwPeripheral) {
    for (String pinfunction : peripheral.getPins()) {
      FunInfoBase funInfo = getFunInfoById(pinfunction);
      if (funInfo != null) {
        hwPeripheral.addFun(funInfo);
      } else {
        logger.log(Level.FINE, PIN_NOTFOUND, pinfunction);
      }
    }
    if (peripheral.hasChildren()) {
      for (IPeripheralInformation subPeripheral : peripheral.getChildren()) {
        addPinsRecursively(subPeripheral, hwPeripheral);
      }

    }
  }

  public PinInfoBase getPinInfoByName(String pinNum) {
    if (pinNum != null && modelInfo.getPinInfoNameMap().containsKey(pinNum)) {
      return modelInfo.getPinInfoNameMap().get(pinNum);
    }
    return null;
  }

  public FunInfoBase getFunInfoById(String id) {

    if (id != null && modelInfo.getFunInfoIdMap().containsKey(id)) {
      return modelInfo.getFunInfoIdMap().get(id);
    }
    return null;
  }

  public FunInfoBase getFunInfoByName(String funName) {
    if (funName != null && modelInfo.getFunInfoNameMap().containsKey(funName)) {
      return modelInfo.getFunInfoNameMap().get(funName);
    }
    return null;
  }

  /**
   * The name must be known to the info model before the setting model is consulted.
   */
  public FunSettingBase getFunSettingByName(String funName) {
    if (funName != null && modelInfo.getFunInfoNameMap().containsKey(funName)) {
      return modelSetting.getFunSetting(funName);
    }
    return null;
  }

  /**
   * Translates the id to its function name, because settings are keyed by name.
   */
  public FunSettingBase getFunSettingById(String funId) {

    if (funId != null && modelInfo.getFunInfoIdMap().containsKey(funId)) {
      FunInfoBase funInfo = modelInfo.getFunInfoIdMap().get(funId);
      return modelSetting.getFunSetting(funInfo.getFunName());
    }
    return null;
  }

  public PinSettingBase getPinSettingByName(String pinNum) {
    if (pinNum != null && modelInfo.getPinInfoNameMap().containsKey(pinNum)) {
      return modelSetting.getPinSetting(pinNum);
    }
    return null;
  }

  /**
   * Scans every function setting, so a pin holding several functions returns all of them; a null
   * pin or a pin with no functions gives an empty list.
   */
  public List<FunSettingBase> getAllocatedFuns(String pinNum) {
    List<FunSettingBase> allocatedFuns = new ArrayList<>();
    if (pinNum == null) {
      return allocatedFuns;
    }
    modelSetting.getFunSettingMap().values().forEach(funSet -> {
      if (pinNum.equals(funSet.getAllocatedPin())) {
        allocatedFuns.add(funSet);
      }
    });
    return allocatedFuns;
  }

  /**
   * Unknown ids are ignored. Conflicts are recomputed and a refresh is posted on every call, even
   * when nothing changed.
   */
  public void pinAllocation(String pinFuncId, boolean allocate) {
    if (allocate) {
      FunSettingBase funSet = getFunSettingById(pinFuncId);
      if (funSet != null) {
        funSet.allocateFun(true);
      }
    } else {
      releaseAllocatedFun(pinFuncId);
    }
    pinChecker.checkMultiPinConflict();
    notifyUIRefresh();
  }

  /**
   * Unlike pinAllocation, this does not rerun the conflict check or post a refresh.
   */
  public void releaseAllocatedFun(String fun) {
    FunSettingBase funSet = getFunSettingById(fun);
    if (funSet != null) {
      funSet.allocateFun(false);
    }
  }

  /**
   * A refresh is posted even when the id matches no function.
   */
  public void updatePinIO(String functionId, IPinIO.IODirection ioDirection) {
    FunSettingBase funSet = getFunSettingById(functionId);
    if (funSet != null) {
      funSet.setIO(ioDirection);
    }
    notifyUIRefresh();
  }

  /**
   * All function infos, keyed by id in the info model.
   */
  public Collection<FunInfoBase> getPinInfoCollection() {
    return modelInfo.getFunInfoIdMap().values();
  }

  public void addEffectiveChangeHandler(IPinBinding pinBinding, PinBindingEffectiveChangeHandler handler) {

    // If a handler is already stored for the binding, the new one is ignored and the stored
    // handler is attached again.
    handlers.computeIfAbsent(pinBinding, v -> handler);
    pinBinding.addEffectiveChangedListener(handlers.get(pinBinding));
  }

  public void removeEffectiveChangeHandler(IPinBinding pinBinding) {
    if (handlers.get(pinBinding) != null) {
      PinBindingEffectiveChangeHandler handler = handlers.get(pinBinding);
      // The handler's binding allocator stops IO change handling for this binding before the
      // listener is detached.
      handler.getBindingAllocator().updateIOChangeHandler(pinBinding, false);
      pinBinding.removeEffectiveChangedListener(handler);
    }
  }

  public HwCategory getHWResourceTree() {
    return hwTree;
  }

  /**
   * postEvent delivers asynchronously; ProjectId is the project's hash code as a string.
   */
  public void notifyListFilter(HwCategory hwCategory) {
    if (eventAdmin != null) {
      Map<String, Object> properties = new HashMap<>();
      properties.put("RESOURCE_MODULE", hwCategory);
      properties.put("CGProject", project);
      properties.put("ProjectId", String.valueOf(project.hashCode()));
      Event event = new Event("pinallocator/onlistfilter", properties);

      eventAdmin.postEvent(event);
    }
  }

  @Override
  public String getPinLabel(String pinNum) {
    PinInfoBase pinInfo = getPinInfoByName(pinNum);
    if (pinInfo != null) {
      return pinInfo.getPinLbl();
    }
    return "";
  }

  @Override
  public String getProjectPath() {
    // Null when there is no project.
    String currentDir = null;
    if (this.project != null) {
      currentDir = project.getPath().toString();
    }

    return currentDir;
  }

  public PinSerializer getPinSerializer() {
    return this.pinSerializer;
  }

  public void notifyUIRefresh() {
    PinUpdateEvent.postEvent(project);
  }

  /**
   * For functions A and B on a pin, the loop builds "A/B/" and the last '/' is then removed,
   * giving "A/B". No allocated function gives an empty string. The order follows the setting map's
   * iteration order.
   */
  public String getMutexPinFunc(String pinNum) {
    // compose package pin name
    StringBuilder sbFuns = new StringBuilder();
    for (FunSettingBase inusedFun : getAllocatedFuns(pinNum)) {
      String funName = inusedFun.getFunName();
      sbFuns.append(funName);
      sbFuns.append('/');
    }
    if (sbFuns.length() > 0) {
      sbFuns.deleteCharAt(sbFuns.length() - 1);
    }
    return sbFuns.toString();
  }

  // Combine the IO directions of all functions allocated to the pin
  public PinDir getPinIO(String pinNum) {
    // Each function contributes its setting IO, or its default IO from the info model when the
    // setting is NONE. The bitwise OR of these values indexes PinDir.values(): contributions of 1
    // and 2 give index 3. No allocated function gives index 0.
    int pinIO = 0;
    for (FunSettingBase inusedFun : getAllocatedFuns(pinNum)) {
      String funName = inusedFun.getFunName();
      FunSettingBase funSet = getFunSettingByName(funName);
      if (funSet != null && !funSet.getIO().equals(PinDir.NONE)) {
        pinIO |= funSet.getIO().getValue();
      } else {
        pinIO |= getFunInfoByName(funName).getFunIO().getValue();
      }
    }
    return PinDir.values()[pinIO];
  }

  /**
   * Allocated function names win. Otherwise the name is the pin's first listed function from the
   * info model, or an empty string when the pin is unknown or has none.
   */
  public String getPkgPinName(String pinNum) {
    if (getMutexPinFunc(pinNum).isEmpty()) {
      PinInfoBase pinInfo = getPinInfoByName(pinNum);
      if (pinInfo != null && !pinInfo.getPinFuns().isEmpty()) {
        return pinInfo.getPinFuns().get(0);
      }
      return "";
    } else {
      return getMutexPinFunc(pinNum);
    }
  }

  /**
   * Highlight the given pins after clearing the current highlight.
   * 
   * @param pinLst
   */
  public void highlightPins(List<String> pinLst) {
    // Clearing first leaves only the new pins highlighted, and it posts its own event for pins
    // that were switched off. Unknown pins are skipped, and duplicates collapse in the set.
    this.clearHightlightPins();

    Set<String> updatedPins = new HashSet<>();
    // Set new highlighted pins
    for (String pin : pinLst) {
      PinSettingBase pinSet = this.getPinSettingByName(pin);
      if (pinSet == null) {
        continue;
      }

      pinSet.setHighlighted(true);
      if (!updatedPins.contains(pin)) {
        updatedPins.add(pin);
      }
    }

    this.notifyHightLighted(updatedPins);

  }

  /**
   * Clear highlighted pins
   */
  public void clearHightlightPins() {

    // Only pins that are currently highlighted are switched off and reported.
    Set<String> updatedPins = new HashSet<String>();
    for (String pinName : modelInfo.getPinInfoNameMap().keySet()) {

      PinSettingBase pinSet = this.getPinSettingByName(pinName);
      if (pinSet == null || !pinSet.isHighlighted()) {
        continue;
      }

      pinSet.setHighlighted(false);
      if (!updatedPins.contains(pinName)) {
        updatedPins.add(pinName);
      }

    }

    this.notifyHightLighted(updatedPins);
  }

  /**
   * Update GUI to highlight selected pins
   * 
   * @param pinLst
   */
  public void notifyHightLighted(Set<String> pinLst) {

    // Posts nothing when there is no EventAdmin or when no pin changed.
    if (eventAdmin != null && !pinLst.isEmpty()) {
      Map<String, Object> properties = new HashMap<>();
      properties.put("PIN_LIST", pinLst);
      properties.put("CGProject", project);
      Event event = new Event("pinallocator/onpinhighlight", properties);

      eventAdmin.postEvent(event);
    }

  }
  
  
  /**
   * Check if pin number has highlight or not.
   * 
   * @param pinNumber
   * @return true if pin has highlight
   */
  public boolean isPinHighlighed(String pinNumber) {
    // False for unknown pins.
    PinSettingBase pinSet = this.getPinSettingByName(pinNumber);
    if (pinSet != null) {
      return pinSet.isHighlighted();
    }
    return false;
  }

  public boolean hasConflict(String pinNum) {
    // The checker's map holds a Boolean per pin that checkMultiPinConflict fills in; a pin with no
    // entry counts as having no conflict.
    if (pinChecker.getConflictBindingMap().get(pinNum) != null) {
      return pinChecker.getConflictBindingMap().get(pinNum);
    }
    return false;
  }
}
