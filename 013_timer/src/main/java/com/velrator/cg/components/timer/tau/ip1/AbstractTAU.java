/*
 * Models one timer array unit as an allocatable that owns one option per sub-channel and creates a
 * child function allocatable for each function chosen on those options. When the option source is
 * initialised, options and their function items are masked by support rules that check the
 * project's pins through TimerUtility. Master and slave lookups and validity checks read the
 * ordered list of channel options, taking list position as the sub-channel number, to relate
 * paired functions such as PWM, multi-PWM, one-shot and remote PWM. Three nested deserializers
 * rebuild the child functions from stored data. A clock evaluator exists only between attach and
 * detach.
 */
package com.velrator.cg.components.timer.tau.ip1;

import com.velrator.cg.components.codegenerator.allocatable.AbstractAllocatableInuseCalculator;
import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.allocatable.IAllocatableInuseCalculator;
import com.velrator.cg.components.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.cg.components.codegenerator.serialize.AbstractAllocatableCGP3Deserializer;
import com.velrator.cg.components.codegenerator.serialize.AbstractAllocatableDeserializer;
import com.velrator.cg.components.codegenerator.serialize.AbstractAllocatableFullDeserializer;
import com.velrator.cg.components.codegenerator.serialize.AllocatableMatchCGP3Tracker;
import com.velrator.cg.components.codegenerator.serialize.IOptionCGP3Deserializer;
import com.velrator.cg.components.codegenerator.serialize.IOptionSerializeTracker;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.Item;
import com.velrator.cg.components.codegenerator.setting.Option;
import com.velrator.cg.components.codegenerator.tag.IConfiguraitonTagCustomize;
import com.velrator.cg.components.timer.TimerUtility;
import com.velrator.cg.core.service.pior.IPIORService;
import com.velrator.cg.core.service.pior.IPIORServiceEntry;
import com.velrator.cg.core.service.serialize.Memento;
import com.velrator.cg.core.utility.ServiceReader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

/**
 * Subclasses must supply createFunction and may override getSubChannels or any support rule to
 * narrow what a given unit offers.
 */
public abstract class AbstractTAU
  extends EditorGeneratedAllcatable
{
  /**
   * Built in afterAttachTo and set back to null in afterDettachFrom, so getClockEvaluator returns
   * null while the unit is detached.
   */
  private ClockEvaluator clockEvaluator;
  /**
   * Built on the first getAdapter request for IConfiguraitonTagCustomize and reused afterwards, so
   * every caller of that adapter shares one instance.
   */
  private ConfiguraitonTagCustomize tagCustomize;
  
  public ClockEvaluator getClockEvaluator()
  {
    return this.clockEvaluator;
  }
  
  @Override
  public String getId()
  {
    // The id is "TAU" followed by the level-0 channel, so unit channel 0 gives "TAU0"; getName and
    // getMappingKey build the same string.
    return "TAU" + getChannel(ChannelLevel.LEVEL0);
  }
  
  public String getName()
  {
    return "TAU" + getChannel(ChannelLevel.LEVEL0);
  }
  
  protected String getSettingId()
  {
    return "com.velrator.cg.components.rl78.timer.tau.ip1";
  }
  
  @Override
  public String getType()
  {
    return "TAU";
  }
  
  public String getMappingKey()
  {
    return "TAU" + getChannel(ChannelLevel.LEVEL0);
  }
  
  protected void afterAttachTo()
  {
    // A new evaluator is built on each attach, so nothing from an earlier attachment carries over.
    this.clockEvaluator = new ClockEvaluator();
    this.clockEvaluator.attachTo(this);
  }
  
  protected void afterDettachFrom()
  {
    // The evaluator is detached before the reference is dropped.
    this.clockEvaluator.dettachFrom(this);
    this.clockEvaluator = null;
  }
  
  @Override
  public <T> T getAdapter(Class<T> adapterType)
  {
    if (adapterType == IConfiguraitonTagCustomize.class)
    {
      // Created lazily so the tag customizer is only built when something asks for it.
      if (this.tagCustomize == null) {
        this.tagCustomize = new ConfiguraitonTagCustomize(this);
      }
      return (T)(this.tagCustomize);
    }
    // Every other adapter type, including IAllocatableOptionSource used by the lookups below, is
    // resolved by the superclass.
    return super.getAdapter(adapterType);
  }
  
  /**
   * Orders children by the last character of their id, read as sub-channel 0 to 7; the outer loop
   * over channel numbers makes the result ascending, and children sharing a digit keep the
   * collection's iteration order. For example, pwmSlave3 and pwmMaster2 come out as pwmMaster2,
   * pwmSlave3. A child whose id ends in anything other than 0 to 7 is not in the result.
   */
  protected List<Allocatable> sortChildren(Collection<Allocatable> values)
  {
    List<Allocatable> sortedChildren = new LinkedList<>();
    for (int chan = 0; chan < 8; chan++)
    {
      for (Allocatable val : values)
      {
        String id = val.getId();
        if (id.substring(id.length() - 1).equals(String.valueOf(chan))) {
          sortedChildren.add(val);
        }
      }
    }
    return sortedChildren;
  }
  
  /**
   * Masks every option whose id is not one of the offered sub-channels, and within each offered
   * option masks every function item its sub-channel cannot support, so the editor only shows
   * workable choices.
   */
  @Override
  protected void initializeOptionSource(AllocatableOptionSource optionSource)
  {
    // The level-0 channel must parse as a decimal number; it becomes the unit digit of pin names
    // such as TO03.
    int unitChannel = Integer.parseInt(getChannel(ChannelLevel.LEVEL0));
    Collection<String> subChannels = getSubChannels(unitChannel);
    for (Option option : optionSource.getAnyOptions())
    {
      if (!subChannels.contains(option.getId())) {
        option.setMasked(true);
      } else {
        int subChannel = TAUUtility.getFunctionChannel(option.getId());
        // The count of offered sub-channels bounds the forward slave scans in the master rules;
        // with the default eight, sub-channel 7 is the last one checked.
        Collection<String> subFunctions = getSubFunctions(unitChannel, subChannel, subChannels.size());
        for (Item functionItem : option.getAnyItems())
        {
          if (!subFunctions.contains(functionItem.getId())) {
            functionItem.setMasked(true);
          }
        }
      }
    }
  }
  
  /**
   * The returned ids must equal the option ids, because initializeOptionSource masks any option
   * not listed here; the unit channel is not used in this default.
   */
  protected Collection<String> getSubChannels(int unitChannel)
  {
    List<String> subChannels = new LinkedList<>();
    subChannels.add("channel0");
    subChannels.add("channel1");
    subChannels.add("channel2");
    subChannels.add("channel3");
    subChannels.add("channel4");
    subChannels.add("channel5");
    subChannels.add("channel6");
    subChannels.add("channel7");
    return subChannels;
  }
  
  /**
   * "unused" is always offered; each other function id is added only when its support rule answers
   * true, and these ids are the same strings the lookups below pass to isActive.
   */
  private List<String> getSubFunctions(int unitChannel, int subChannel, int subChannelCount)
  {
    List<String> subFunctions = new LinkedList<>();
    subFunctions.add("unused");
    if (supportInterval(unitChannel, subChannel)) {
      subFunctions.add("intervalTimer");
    }
    if (supportSquareWave(unitChannel, subChannel)) {
      subFunctions.add("squareWave");
    }
    if (supportDivider(unitChannel, subChannel)) {
      subFunctions.add("divider");
    }
    if (supportExternalEventCounter(unitChannel, subChannel)) {
      subFunctions.add("externalEventCounter");
    }
    if (supportIntervalMeasurement(unitChannel, subChannel)) {
      subFunctions.add("intervalMeasurement");
    }
    if (supportWidthMeasurement(unitChannel, subChannel)) {
      subFunctions.add("widthMeasurement");
    }
    if (supportDelayCount(unitChannel, subChannel)) {
      subFunctions.add("delayCount");
    }
    if (supportPwmMaster(unitChannel, subChannel, subChannelCount)) {
      subFunctions.add("pwmMaster");
    }
    if (supportPwmSlave(unitChannel, subChannel)) {
      subFunctions.add("pwmSlave");
    }
    if (supportSoftOneShotMaster(unitChannel, subChannel, subChannelCount)) {
      subFunctions.add("softOneShotMaster");
    }
    if (supportExternalOneShotMaster(unitChannel, subChannel, subChannelCount)) {
      subFunctions.add("externalOneShotMaster");
    }
    if (supportOneShotSlave(unitChannel, subChannel)) {
      subFunctions.add("oneShotSlave");
    }
    if (supportMultiPWMMaster(unitChannel, subChannel, subChannelCount)) {
      subFunctions.add("multiPWMMaster");
    }
    if (supportMultiPWMSlave(unitChannel, subChannel)) {
      subFunctions.add("multiPWMSlave");
    }
    if (supportRemotePWMMaster(unitChannel, subChannel, subChannelCount)) {
      subFunctions.add("remotePWMMaster");
    }
    return subFunctions;
  }
  
  protected boolean supportInterval(int unitChannel, int subChannel)
  {
    return true;
  }
  
  /**
   * Square wave needs an output pin named TO plus the unit and sub-channel digits, e.g. unit 0
   * sub-channel 3 checks TO03.
   */
  protected boolean supportSquareWave(int unitChannel, int subChannel)
  {
    return TimerUtility.channelHasPins(getProject(), "TO" + unitChannel + subChannel);
  }
  
  protected boolean supportDivider(int unitChannel, int subChannel)
  {
    // Only sub-channel 0 of unit 0 offers the divider.
    if ((unitChannel == 0) && (subChannel == 0)) {
      return true;
    }
    return false;
  }
  
  protected boolean supportExternalEventCounter(int unitChannel, int subChannel)
  {
    // The input-based functions (event counter, interval, width and delay measurement) all need
    // the TI pin of the channel, e.g. TI01 for unit 0 sub-channel 1.
    return TimerUtility.channelHasPins(getProject(), "TI" + unitChannel + subChannel);
  }
  
  protected boolean supportIntervalMeasurement(int unitChannel, int subChannel)
  {
    return TimerUtility.channelHasPins(getProject(), "TI" + unitChannel + subChannel);
  }
  
  protected boolean supportWidthMeasurement(int unitChannel, int subChannel)
  {
    return TimerUtility.channelHasPins(getProject(), "TI" + unitChannel + subChannel);
  }
  
  protected boolean supportDelayCount(int unitChannel, int subChannel)
  {
    return TimerUtility.channelHasPins(getProject(), "TI" + unitChannel + subChannel);
  }
  
  /**
   * A PWM master must sit on an even sub-channel and have at least one later sub-channel that can
   * be a PWM slave.
   */
  protected boolean supportPwmMaster(int unitChannel, int subChannel, int subChannelCount)
  {
    if (subChannel % 2 != 0) {
      return false;
    }
    int slaveCount = 0;
    // Example with eight sub-channels: a master on 6 only checks channel 7, so it is offered only
    // if TO followed by the unit digit and 7 is a pin.
    for (int i = subChannel + 1; i < subChannelCount; i++) {
      if (supportPwmSlave(unitChannel, i)) {
        slaveCount++;
      }
    }
    if (slaveCount < 1) {
      return false;
    }
    return true;
  }
  
  /**
   * A PWM slave needs an output pin and can never be sub-channel 0, since a master must lie below
   * it.
   */
  protected boolean supportPwmSlave(int unitChannel, int subChannel)
  {
    if (subChannel == 0) {
      return false;
    }
    if (!TimerUtility.channelHasPins(getProject(), "TO" + unitChannel + subChannel)) {
      return false;
    }
    return true;
  }
  
  /**
   * Same shape as the PWM master rule, but counts sub-channels able to act as one-shot slaves.
   */
  protected boolean supportSoftOneShotMaster(int unitChannel, int subChannel, int subChannelCount)
  {
    if (subChannel % 2 != 0) {
      return false;
    }
    int slaveCount = 0;
    for (int i = subChannel + 1; i < subChannelCount; i++) {
      if (supportOneShotSlave(unitChannel, i)) {
        slaveCount++;
      }
    }
    if (slaveCount < 1) {
      return false;
    }
    return true;
  }
  
  protected boolean supportExternalOneShotMaster(int unitChannel, int subChannel, int subChannelCount)
  {
    if (subChannel % 2 != 0) {
      return false;
    }
    int slaveCount = 0;
    for (int i = subChannel + 1; i < subChannelCount; i++) {
      if (supportOneShotSlave(unitChannel, i)) {
        slaveCount++;
      }
    }
    if (slaveCount < 1) {
      return false;
    }
    // Unlike the soft-start master, the external one-shot master also needs its own TI input pin.
    return TimerUtility.channelHasPins(getProject(), "TI" + unitChannel + subChannel);
  }
  
  protected boolean supportOneShotSlave(int unitChannel, int subChannel)
  {
    if (subChannel == 0) {
      return false;
    }
    if (!TimerUtility.channelHasPins(getProject(), "TO" + unitChannel + subChannel)) {
      return false;
    }
    return true;
  }
  
  /**
   * A multi-PWM master needs at least two later slave-capable sub-channels, not one.
   */
  protected boolean supportMultiPWMMaster(int unitChannel, int subChannel, int subChannelCount)
  {
    if (subChannel % 2 != 0) {
      return false;
    }
    int slaveCount = 0;
    for (int i = subChannel + 1; i < subChannelCount; i++) {
      if (supportMultiPWMSlave(unitChannel, i)) {
        slaveCount++;
      }
    }
    if (slaveCount < 2) {
      return false;
    }
    return true;
  }
  
  protected boolean supportMultiPWMSlave(int unitChannel, int subChannel)
  {
    if (subChannel == 0) {
      return false;
    }
    if (!TimerUtility.channelHasPins(getProject(), "TO" + unitChannel + subChannel)) {
      return false;
    }
    return true;
  }
  
  /**
   * Remote PWM masters are only sub-channels 2, 4 or 6; the master's next sub-channel and the next
   * sub-channel of its pair master must both have a TO pin.
   */
  protected boolean supportRemotePWMMaster(int unitChannel, int subChannel, int subChannelCount)
  {
    if ((subChannel != 2) && (subChannel != 4) && (subChannel != 6)) {
      return false;
    }
    int slaveChannel = subChannel + 1;
    if (!supportRemotePWMSlave(unitChannel, slaveChannel)) {
      return false;
    }
    // Example on a group other than RL78L12: master 4 pairs with "2", so sub-channels 5 and 3 both
    // need TO pins.
    String pairChannel = getPairMasterOfRemotePWM(subChannel);
    int pairSlaveChannel = Integer.parseInt(pairChannel) + 1;
    return supportRemotePWMSlave(unitChannel, pairSlaveChannel);
  }
  
  protected boolean supportRemotePWMSlave(int unitChannel, int subChannel)
  {
    if (subChannel == 0) {
      return false;
    }
    if (!TimerUtility.channelHasPins(getProject(), "TO" + unitChannel + subChannel)) {
      return false;
    }
    return true;
  }
  
  /**
   * Copies the unit's current options into a new list and delegates to the overload, which indexes
   * that list by sub-channel.
   */
  public final List<String> getSlaveOfPWMMaster(int channel)
  {
    List<IOption> channelOptions = new ArrayList<>(getAdapter(IAllocatableOptionSource.class).getOptions());
    return getSlaveOfPWMMaster(channel, channelOptions);
  }
  
  /**
   * Collects the ids of pwmSlave options above the master, stopping at the next pwmMaster.
   * Example: options 0 pwmMaster, 1 pwmSlave, 2 pwmMaster, 3 pwmSlave give [channel1] for channel
   * 0; functions other than pwmSlave are skipped without ending the scan.
   */
  public final List<String> getSlaveOfPWMMaster(int channel, List<IOption> channelOptions)
  {
    List<String> slaves = new ArrayList<>();
    // Assumes the option at index i is sub-channel i, which holds when options are listed in
    // channel order.
    for (int i = channel + 1; i < channelOptions.size(); i++)
    {
      if (channelOptions.get(i).isActive("pwmMaster")) {
        break;
      }
      if (channelOptions.get(i).isActive("pwmSlave")) {
        slaves.add(channelOptions.get(i).getId());
      }
    }
    return slaves;
  }
  
  public final List<String> getMasterOfPWMSlave(int channel)
  {
    List<IOption> channelOptions = new ArrayList<>(getAdapter(IAllocatableOptionSource.class).getOptions());
    return getMasterOfPWMSlave(channel, channelOptions);
  }
  
  /**
   * Scans downward and keeps only the nearest pwmMaster, so the result has zero or one id; it does
   * not stop at other function types.
   */
  public final List<String> getMasterOfPWMSlave(int channel, List<IOption> channelOptions)
  {
    List<String> masters = new ArrayList<>();
    for (int i = channel - 1; i >= 0; i--) {
      if (channelOptions.get(i).isActive("pwmMaster"))
      {
        masters.add(channelOptions.get(i).getId());
        break;
      }
    }
    return masters;
  }
  
  public final List<String> getSlaveOfExternalOneShotMaster(int channel)
  {
    List<IOption> channelOptions = new ArrayList<>(getAdapter(IAllocatableOptionSource.class).getOptions());
    return getSlaveOfExternalOneShotMaster(channel, channelOptions);
  }
  
  /**
   * The scan ends at the next master of either one-shot kind, because that master owns the slaves
   * after it.
   */
  public final List<String> getSlaveOfExternalOneShotMaster(int channel, List<IOption> channelOptions)
  {
    List<String> slaves = new ArrayList<>();
    for (int i = channel + 1; i < channelOptions.size(); i++)
    {
      if ((channelOptions.get(i).isActive("externalOneShotMaster")) || (channelOptions.get(i).isActive("softOneShotMaster"))) {
        break;
      }
      if (channelOptions.get(i).isActive("oneShotSlave")) {
        slaves.add(channelOptions.get(i).getId());
      }
    }
    return slaves;
  }
  
  public final List<String> getSlaveOfSoftOneShotMaster(int channel)
  {
    List<IOption> channelOptions = new ArrayList<>(getAdapter(IAllocatableOptionSource.class).getOptions());
    return getSlaveOfSoftOneShotMaster(channel, channelOptions);
  }
  
  public final List<String> getSlaveOfSoftOneShotMaster(int channel, List<IOption> channelOptions)
  {
    List<String> slaves = new ArrayList<>();
    for (int i = channel + 1; i < channelOptions.size(); i++)
    {
      if ((channelOptions.get(i).isActive("softOneShotMaster")) || (channelOptions.get(i).isActive("externalOneShotMaster"))) {
        break;
      }
      if (channelOptions.get(i).isActive("oneShotSlave")) {
        slaves.add(channelOptions.get(i).getId());
      }
    }
    return slaves;
  }
  
  public final List<String> getMasterOfOneShotSlave(int channel)
  {
    List<IOption> channelOptions = new ArrayList<>(getAdapter(IAllocatableOptionSource.class).getOptions());
    return getMasterOfOneShotSlave(channel, channelOptions);
  }
  
  /**
   * Returns the nearest one-shot master of either kind below the channel, or an empty list if
   * none.
   */
  public final List<String> getMasterOfOneShotSlave(int channel, List<IOption> channelOptions)
  {
    List<String> masters = new ArrayList<>();
    for (int i = channel - 1; i >= 0; i--) {
      if ((channelOptions.get(i).isActive("softOneShotMaster")) || (channelOptions.get(i).isActive("externalOneShotMaster")))
      {
        masters.add(channelOptions.get(i).getId());
        break;
      }
    }
    return masters;
  }
  
  public final List<String> getSlaveOfMultiPWMMaster(int channel)
  {
    List<IOption> channelOptions = new ArrayList<>(getAdapter(IAllocatableOptionSource.class).getOptions());
    return getSlaveOfMultiPWMMaster(channel, channelOptions);
  }
  
  /**
   * Same scan as for PWM, using the multi-PWM function ids.
   */
  public final List<String> getSlaveOfMultiPWMMaster(int channel, List<IOption> channelOptions)
  {
    List<String> slaves = new ArrayList<>();
    for (int i = channel + 1; i < channelOptions.size(); i++)
    {
      if (channelOptions.get(i).isActive("multiPWMMaster")) {
        break;
      }
      if (channelOptions.get(i).isActive("multiPWMSlave")) {
        slaves.add(channelOptions.get(i).getId());
      }
    }
    return slaves;
  }
  
  public final List<String> getMasterOfMultiPWMSlave(int channel)
  {
    List<IOption> channelOptions = new ArrayList<>(getAdapter(IAllocatableOptionSource.class).getOptions());
    return getMasterOfMultiPWMSlave(channel, channelOptions);
  }
  
  /**
   * Returns the nearest multiPWMMaster below the channel, or an empty list.
   */
  public final List<String> getMasterOfMultiPWMSlave(int channel, List<IOption> channelOptions)
  {
    List<String> masters = new ArrayList<>();
    for (int i = channel - 1; i >= 0; i--) {
      if (channelOptions.get(i).isActive("multiPWMMaster"))
      {
        masters.add(channelOptions.get(i).getId());
        break;
      }
    }
    return masters;
  }
  
  public final boolean isValidPWMMaster(int channel)
  {
    List<IOption> channelOptions = new ArrayList<>(getAdapter(IAllocatableOptionSource.class).getOptions());
    return isValidPWMMaster(channel, channelOptions);
  }
  
  public final boolean isValidPWMMaster(int channel, List<IOption> channelOptions)
  {
    List<String> slaves = getSlaveOfPWMMaster(channel, channelOptions);
    // A PWM master is valid only with exactly one slave between it and the next PWM master; two
    // slaves make it invalid.
    return slaves.size() == 1;
  }
  
  public final boolean isValidPWMSlave(int channel)
  {
    List<IOption> channelOptions = new ArrayList<>(getAdapter(IAllocatableOptionSource.class).getOptions());
    return isValidPWMSlave(channel, channelOptions);
  }
  
  /**
   * A slave is valid when it has a master below it and that master, located by the channel
   * TAUUtility derives from its option id, is itself valid.
   */
  public final boolean isValidPWMSlave(int channel, List<IOption> channelOptions)
  {
    List<String> master = getMasterOfPWMSlave(channel, channelOptions);
    if (master.size() != 1) {
      return false;
    }
    return isValidPWMMaster(TAUUtility.getFunctionChannel(master.get(0)), channelOptions);
  }
  
  public final boolean isValidExternalOneShotMaster(int channel)
  {
    List<IOption> channelOptions = new ArrayList<>(getAdapter(IAllocatableOptionSource.class).getOptions());
    return isValidExternalOneShotMaster(channel, channelOptions);
  }
  
  public final boolean isValidExternalOneShotMaster(int channel, List<IOption> channelOptions)
  {
    List<String> salves = getSlaveOfExternalOneShotMaster(channel, channelOptions);
    return salves.size() == 1;
  }
  
  public final boolean isValidSoftOneShotMaster(int channel)
  {
    List<IOption> channelOptions = new ArrayList<>(getAdapter(IAllocatableOptionSource.class).getOptions());
    return isValidSoftOneShotMaster(channel, channelOptions);
  }
  
  public final boolean isValidSoftOneShotMaster(int channel, List<IOption> channelOptions)
  {
    List<String> salves = getSlaveOfSoftOneShotMaster(channel, channelOptions);
    return salves.size() == 1;
  }
  
  public final boolean isValidOneShotSlave(int channel)
  {
    List<IOption> channelOptions = new ArrayList<>(getAdapter(IAllocatableOptionSource.class).getOptions());
    return isValidOneShotSlave(channel, channelOptions);
  }
  
  public final boolean isValidOneShotSlave(int channel, List<IOption> channelOptions)
  {
    // A slave with no one-shot master below it is invalid.
    List<String> master = getMasterOfOneShotSlave(channel, channelOptions);
    if (master.size() != 1) {
      return false;
    }
    String functionType = master.get(0);
    if ("softOneShotMaster".equals(functionType)) {
      return isValidSoftOneShotMaster(TAUUtility.getFunctionChannel(functionType), channelOptions);
    }
    return isValidExternalOneShotMaster(TAUUtility.getFunctionChannel(functionType), channelOptions);
  }
  
  public final boolean isValidMultiPWMMaster(int channel)
  {
    List<IOption> channelOptions = new ArrayList<>(getAdapter(IAllocatableOptionSource.class).getOptions());
    return isValidMultiPWMMaster(channel, channelOptions);
  }
  
  public final boolean isValidMultiPWMMaster(int channel, List<IOption> channelOptions)
  {
    List<String> salves = getSlaveOfMultiPWMMaster(channel, channelOptions);
    // A multi-PWM master needs two or more slaves, in contrast to the single slave of the plain
    // PWM master.
    return salves.size() >= 2;
  }
  
  public final boolean isValidMultiPWMSlave(int channel)
  {
    List<IOption> channelOptions = new ArrayList<>(getAdapter(IAllocatableOptionSource.class).getOptions());
    return isValidMultiPWMSlave(channel, channelOptions);
  }
  
  public final boolean isValidMultiPWMSlave(int channel, List<IOption> channelOptions)
  {
    List<String> master = getMasterOfMultiPWMSlave(channel, channelOptions);
    if (master.size() != 1) {
      return false;
    }
    // Validity of a multi-PWM slave follows its master's, found by scanning down.
    return isValidMultiPWMMaster(TAUUtility.getFunctionChannel(master.get(0)), channelOptions);
  }
  
  public final List<String> getSlaveOfRemotePWMMaster(int channel)
  {
    List<IOption> channelOptions = new ArrayList<>(getAdapter(IAllocatableOptionSource.class).getOptions());
    return getSlaveOfRemotePWMMaster(channel, channelOptions);
  }
  
  /**
   * The slave is always the very next sub-channel and is reported only when that option is still
   * "unused" and the given channel is a remotePWMMaster; channel must be below the last list index
   * or get throws.
   */
  public final List<String> getSlaveOfRemotePWMMaster(int channel, List<IOption> channelOptions)
  {
    List<String> slaves = new ArrayList<>();
    int slaveChannel = channel + 1;
    if ((channelOptions.get(slaveChannel).isActive("unused")) && (channelOptions.get(channel).isActive("remotePWMMaster"))) {
      slaves.add(channelOptions.get(slaveChannel).getId());
    }
    return slaves;
  }
  
  public final List<String> getMasterOfRemotePWMSlave(int channel)
  {
    List<IOption> channelOptions = new ArrayList<>(getAdapter(IAllocatableOptionSource.class).getOptions());
    return getMasterOfRemotePWMSlave(channel, channelOptions);
  }
  
  /**
   * The master is always the sub-channel just below, so channel must be at least 1 for the lookup
   * to stay in range.
   */
  public final List<String> getMasterOfRemotePWMSlave(int channel, List<IOption> channelOptions)
  {
    List<String> masters = new ArrayList<>();
    int masterChannel = channel - 1;
    if (channelOptions.get(masterChannel).isActive("remotePWMMaster")) {
      masters.add(channelOptions.get(masterChannel).getId());
    }
    return masters;
  }
  
  public final List<String> getAllMasterOfRemotePWM()
  {
    List<IOption> channelOptions = new ArrayList<>(getAdapter(IAllocatableOptionSource.class).getOptions());
    return getAllMasterOfRemotePWM(channelOptions);
  }
  
  /**
   * Maps a remote PWM master to its partner: channel 2 pairs with "6" on the RL78L12 group and "4"
   * elsewhere, while every other channel maps to "2", so 4 and 6 both point back to 2.
   */
  public final String getPairMasterOfRemotePWM(int channel)
  {
    String device = TimerUtility.getGroup(getProject());
    if (channel == 2)
    {
      if (device.equals("RL78L12")) {
        return "6";
      }
      return "4";
    }
    return "2";
  }
  
  /**
   * Collects every remotePWMMaster option id in channel order.
   */
  public final List<String> getAllMasterOfRemotePWM(List<IOption> channelOptions)
  {
    List<String> masters = new ArrayList<>();
    for (int i = 0; i < channelOptions.size(); i++) {
      if (channelOptions.get(i).isActive("remotePWMMaster")) {
        masters.add(channelOptions.get(i).getId());
      }
    }
    return masters;
  }
  
  public final boolean isValidRemotePWMMaster(int channel)
  {
    List<IOption> channelOptions = new ArrayList<>(getAdapter(IAllocatableOptionSource.class).getOptions());
    return isValidRemotePWMMaster(channel, channelOptions);
  }
  
  /**
   * Valid only when this master has its slave, there are exactly two remote PWM masters, and the
   * pair master from getPairMasterOfRemotePWM also has its slave. Example off RL78L12: master 2
   * with 3 unused, master 4 with 5 unused, and no other remote master, passes.
   */
  public final boolean isValidRemotePWMMaster(int channel, List<IOption> channelOptions)
  {
    List<String> slaves = getSlaveOfRemotePWMMaster(channel, channelOptions);
    if (slaves.size() != 1) {
      return false;
    }
    List<String> masters = getAllMasterOfRemotePWM();
    if (masters.size() != 2) {
      return false;
    }
    slaves = getSlaveOfRemotePWMMaster(Integer.valueOf(getPairMasterOfRemotePWM(channel)).intValue(), channelOptions);
    return slaves.size() == 1;
  }
  
  public final boolean isValidRemotePWMSlave(int channel)
  {
    List<IOption> channelOptions = new ArrayList<>(getAdapter(IAllocatableOptionSource.class).getOptions());
    return isValidRemotePWMSlave(channel, channelOptions);
  }
  
  public final boolean isValidRemotePWMSlave(int channel, List<IOption> channelOptions)
  {
    List<String> master = getMasterOfRemotePWMSlave(channel, channelOptions);
    if (master.size() != 1) {
      return false;
    }
    // A remote slave is valid when the channel just below it is a remote master that passes its
    // own check.
    return isValidRemotePWMMaster(TAUUtility.getFunctionChannel(master.get(0)), channelOptions);
  }
  
  /**
   * Each deserializer is given this unit and rebuilds its children through the nested classes
   * below.
   */
  @Override
  protected AbstractAllocatableDeserializer initializeAllocatableDeserializer()
  {
    return new TAUAllocatableDeserializer(this);
  }
  
  @Override
  protected AbstractAllocatableFullDeserializer initializeAllocatableFullDeserializer()
  {
    return new TAUAllocatableFullDeserializer(this);
  }
  
  @Override
  protected AbstractAllocatableCGP3Deserializer initializeAllocatableCGP3Deserializer()
  {
    return new TAUAllocatableCGP3Deserializer(this);
  }
  
  /**
   * Builds the child allocatable for a function id on the sub-channel given as a one-digit string;
   * the deserializers supply both from stored ids.
   */
  public abstract Allocatable createFunction(String functionId, String subChannel);
  
  /**
   * Restores children one memento at a time, turning each stored id back into a function child via
   * createFunction.
   */
  private class TAUAllocatableDeserializer
    extends AbstractAllocatableDeserializer
  {
    public TAUAllocatableDeserializer(Allocatable allocatable)
    {
      super(allocatable);
    }
    
    protected void recoverChild(Allocatable parentAallocatable, Memento childMemento)
    {
      AbstractTAU tau = (AbstractTAU)parentAallocatable;
      tau.addChild(createChild(tau, childMemento));
    }
    
    // The last character of the stored id is the sub-channel, the rest is the function id.
    public static Allocatable createChild(AbstractTAU tau, Memento childMemento)
    {
      // Example: a stored id "pwmSlave3" gives functionId "pwmSlave" and subChannel "3"; this
      // relies on sub-channel numbers being a single digit.
      String allocatableId = childMemento.getId();
      String functionId = allocatableId.substring(0, allocatableId.length() - 1);
      String subChannel = allocatableId.substring(allocatableId.length() - 1, allocatableId.length());
      return tau.createFunction(functionId, subChannel);
    }
  }
  
  /**
   * Uses the same id-splitting helper, so both formats rebuild children the same way.
   */
  private class TAUAllocatableFullDeserializer
    extends AbstractAllocatableFullDeserializer
  {
    public TAUAllocatableFullDeserializer(Allocatable allocatable)
    {
      super(allocatable);
    }
    
    protected void recoverChild(Allocatable parentAallocatable, Memento childMemento)
    {
      AbstractTAU tau = (AbstractTAU)parentAallocatable;
      tau.addChild(AbstractTAU.TAUAllocatableDeserializer.createChild(tau, childMemento));
    }
  }
  
  /**
   * Rebuilds children from CGP3 data in two passes: first restore each matching option, then
   * create a child for each valid active function.
   */
  private class TAUAllocatableCGP3Deserializer
    extends AbstractAllocatableCGP3Deserializer
  {
    public TAUAllocatableCGP3Deserializer(Allocatable allocatable)
    {
      super(allocatable);
    }
    
    protected void recoverChildren(Allocatable parentAallocatable, AllocatableMatchCGP3Tracker allocatableTracker, Memento parentMemento)
    {
      AbstractTAU tau = (AbstractTAU)parentAallocatable;
      IAllocatableOptionSource optionSource = tau.getAdapter(IAllocatableOptionSource.class);
      List<IOption> channelOptions = new ArrayList<>(optionSource.getOptions());
      // Every option must be restored before any child is created, because the validity checks
      // read neighbouring options and would see stale selections otherwise.
      for (IOption option : channelOptions)
      {
        IOptionSerializeTracker optionTracker = allocatableTracker.getOptionTracker(option.getId());
        // Options the tracker did not match are left as they are.
        if (optionTracker.getMatch())
        {
          IOptionCGP3Deserializer cgp3Deserializer = option.getAdapter(IOptionCGP3Deserializer.class);
          cgp3Deserializer.deserialize(optionTracker);
        }
      }
      for (IOption operation : channelOptions)
      {
        int subChannel = TAUUtility.getFunctionChannel(operation.getId());
        // Unused sub-channels get no child.
        if (!operation.isActive("unused")) {
          if (operation.isActive("pwmMaster"))
          {
            // Paired functions are only created when their master and slave relationship checks
            // out, so a broken pairing in stored data leaves that channel without a child.
            if (tau.isValidPWMMaster(subChannel, channelOptions)) {
              createFunction(tau, "pwmMaster", subChannel);
            }
          }
          else if (operation.isActive("pwmSlave"))
          {
            if (tau.isValidPWMSlave(subChannel, channelOptions)) {
              createFunction(tau, "pwmSlave", subChannel);
            }
          }
          else if (operation.isActive("multiPWMMaster"))
          {
            if (tau.isValidMultiPWMMaster(subChannel, channelOptions)) {
              createFunction(tau, "multiPWMMaster", subChannel);
            }
          }
          else if (operation.isActive("multiPWMSlave"))
          {
            if (tau.isValidMultiPWMSlave(subChannel, channelOptions)) {
              createFunction(tau, "multiPWMSlave", subChannel);
            }
          }
          else if (operation.isActive("softOneShotMaster"))
          {
            if (tau.isValidSoftOneShotMaster(subChannel, channelOptions)) {
              createFunction(tau, "softOneShotMaster", subChannel);
            }
          }
          else if (operation.isActive("externalOneShotMaster"))
          {
            if (tau.isValidExternalOneShotMaster(subChannel, channelOptions)) {
              createFunction(tau, "externalOneShotMaster", subChannel);
            }
          }
          else if (operation.isActive("oneShotSlave"))
          {
            if (tau.isValidOneShotSlave(subChannel, channelOptions)) {
              createFunction(tau, "oneShotSlave", subChannel);
            }
          }
          else {
            // Functions without pairing rules are created directly from the option's selected item
            // id.
            createFunction(tau, operation.getSelection().getId(), subChannel);
          }
        }
      }
    }
    
    /**
     * The child id is function id plus sub-channel, e.g. "pwmMaster0"; an existing child with that
     * id is kept and no duplicate is added.
     */
    private void createFunction(AbstractTAU tau, String functionId, int subChannel)
    {
      String allocatableId = functionId + subChannel;
      if (!tau.containsChild(allocatableId)) {
        Allocatable functionAllocatable = tau.createFunction(functionId, String.valueOf(subChannel));
        tau.addChild(functionAllocatable);
      }
    }
  }
  
  /**
   * Looks up the IPIORService for this unit's project through a ServiceReader and returns the PIOR
   * value stored under piorKey; the anonymous subclass captures the key and the enclosing unit's
   * project.
   */
  public String getPIOR(final String piorKey)
  {
    ServiceReader<IPIORService, String> getPior = new ServiceReader<IPIORService, String>(IPIORService.class)
    {
      @Override
      protected String operation(IPIORService service)
      {
        IPIORServiceEntry serviceEntry = service.getServiceEntry(AbstractTAU.this.getProject());
        return serviceEntry.getPIORValue(piorKey);
      }
    };
    return (String)getPior.run();
  }
  
  /**
   * Registers "unused" as the unused item of each of the eight channel options, so the in-use
   * calculator treats those selections as not in use.
   */
  protected IAllocatableInuseCalculator initializeInuseCalculator()
  {
    return new AbstractAllocatableInuseCalculator(this)
    {
      protected void addUnuedItems()
      {
        addUnuseItem("channel0", "unused");
        addUnuseItem("channel1", "unused");
        addUnuseItem("channel2", "unused");
        addUnuseItem("channel3", "unused");
        addUnuseItem("channel4", "unused");
        addUnuseItem("channel5", "unused");
        addUnuseItem("channel6", "unused");
        addUnuseItem("channel7", "unused");
      }
    };
  }
}
