/*
 * Models one IICA channel as an editor-generated allocatable whose children are master or slave
 * function allocatables. Every identifier it reports is built from the level-0 channel number.
 * Subclasses supply the concrete function objects through createFunction, along with the PIOR
 * helpers. Three deserializers restore a channel. The plain and full ones rebuild each saved child
 * from its memento ID. The CGP3 one first restores the matching options and then derives the
 * children from the restored transfer-mode selections. getPIOR reads project PIOR values through
 * the PIOR service.
 */
package com.velrator.cg.components.serial.iica.ip1;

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
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.serial.iica.IICAUtility;
import com.velrator.cg.core.service.pior.IPIORService;
import com.velrator.cg.core.service.pior.IPIORServiceEntry;
import com.velrator.cg.core.service.serialize.Memento;
import com.velrator.cg.core.utility.ServiceReader;

import java.util.ArrayList;
import java.util.List;

/**
 * @brief (Abstract Class-AllocatableItem)<br>
 */
public abstract class AbstractIICA extends EditorGeneratedAllcatable
{
  //----------------------------------------------------------------
  //   Override Method (From EditorGeneratedAllcatable)
  //----------------------------------------------------------------
  /**
   * @brief return SettingID for this component.
   *
   * @return
   */
  @Override
  protected String getSettingId()
  {
    // Selects the channel-level setting definition; the master and slave children report their own
    // setting IDs.
    return IP1Constants.IICA_SETTINGID;
  }

  //----------------------------------------------------------------
  //   Override Method (From AbstractAllocatable)
  //----------------------------------------------------------------
  /**
   * @brief This method is to get an ID. e.g. IICA0<br>
   *
   * @return Allocatable ID
   */
  @Override
  public String getId()
  {
    // getName, getType and getMappingKey build this same string, so channel 0 yields IICA0 for all
    // four; changing the format in one place only would make them disagree.
    return "IICA" + this.getChannel(ChannelLevel.LEVEL0);
  }

  /**
   * @brief This method  is to get Name same as ID<br>
   *
   * @return Allocatable ID
   */
  @Override
  public String getName()
  {
    return "IICA" + this.getChannel(ChannelLevel.LEVEL0);
  }

  /**
   * @brief This method  is to get Type same as ID<br>
   *
   * @return Allocatable ID
   */
  @Override
  public String getType()
  {
    return "IICA" + this.getChannel(ChannelLevel.LEVEL0);
  }

  /**
   * @brief This method  is to get MappingKey same as ID<br>
   *
   * @return Allocatable ID
   */
  @Override
  public String getMappingKey()
  {
    return "IICA" + this.getChannel(ChannelLevel.LEVEL0);
  }

  //----------------------------------------------------------------
  //   Original Method
  //----------------------------------------------------------------
  public abstract String getpior2(String pior1Value);


  public abstract String getpiorname();

  /**
   * Builds a child function allocatable from an ID. The plain and full deserializers pass the
   * saved child's memento ID, while the CGP3 path passes the bare Master or Slave item ID.
   */
  public abstract Allocatable createFunction(String id);


  @Override
  protected AbstractAllocatableDeserializer initializeAllocatableDeserializer()
  {
    return new IICAAllocatableDeserializer(this);
  }

  /**
   * @brief IICAAllocatableDeserializer<br>
   */
  private class IICAAllocatableDeserializer extends AbstractAllocatableDeserializer
  {
    public IICAAllocatableDeserializer(Allocatable allocatable)
    {
      super(allocatable);
    }

    @Override
    protected void recoverChild(Allocatable parentAallocatable, Memento childMemento)
    {
      // Assumes the parent being restored is an AbstractIICA; any other type throws
      // ClassCastException here.
      AbstractIICA iica = (AbstractIICA) parentAallocatable;
      iica.addChild(createChild(iica, childMemento));
    }

    /**
     * Shared with the full deserializer so both paths restore children the same way, by handing
     * the memento's ID to the channel's createFunction.
     */
    public static Allocatable createChild(AbstractIICA iica, Memento childMemento)
    {
      String allocatableId = childMemento.getId();
      return iica.createFunction(allocatableId);
    }
  }



  /**
   * @brief returns the PIOR value for the given key from the PIOR service of this project.
   */
  public String getPIOR(final String piorKey)
  {
    //Service Read
    ServiceReader<IPIORService, String> getPior = new ServiceReader<IPIORService, String>(IPIORService.class)
    {
      @Override
      protected String operation(IPIORService service)
      {
        // Resolves this project's PIOR entry and reads piorKey from it; run() hands that value
        // back as getPIOR's result.
        IPIORServiceEntry serviceEntry = service.getServiceEntry(getProject());
        return serviceEntry.getPIORValue(piorKey);
      }
    };
    return getPior.run();
  }

  @Override
  protected AbstractAllocatableFullDeserializer initializeAllocatableFullDeserializer()
  {
    return new IICAAllocatableFullDeserializer(this);
  }

  /**
   * @brief IICAAllocatableFullDeserializer<br>
   */
  private class IICAAllocatableFullDeserializer extends AbstractAllocatableFullDeserializer
  {
    public IICAAllocatableFullDeserializer(Allocatable allocatable)
    {
      super(allocatable);
    }

    @Override
    protected void recoverChild(Allocatable parentAallocatable, Memento childMemento)
    {
      AbstractIICA iica = (AbstractIICA) parentAallocatable;
      // Reuses createChild from the plain deserializer, so saved children are rebuilt identically
      // on both paths.
      iica.addChild(IICAAllocatableDeserializer.createChild(iica, childMemento));
    }
  }

  @Override
  protected AbstractAllocatableCGP3Deserializer initializeAllocatableCGP3Deserializer()
  {
    return new IICAAllocatableCGP3Deserializer(this);
  }

  /**
   * @brief IICAAllocatableCGP3Deserializer<br>
   */
  private class IICAAllocatableCGP3Deserializer extends AbstractAllocatableCGP3Deserializer
  {
    public IICAAllocatableCGP3Deserializer(Allocatable allocatable)
    {
      super(allocatable);
    }

    @Override
    protected void recoverChildren(Allocatable parentAallocatable, AllocatableMatchCGP3Tracker allocatableTracker,
        Memento parentMemento)
    {
      AbstractIICA iica = (AbstractIICA) parentAallocatable;
      // The option source supplies the channel's options. The loop further down reads them again
      // after deserialization, so it sees the restored selections rather than the old ones.
      IAllocatableOptionSource optionSource = iica.getAdapter(IAllocatableOptionSource.class);

      //copy 1
      List<IOption> channelOptions = new ArrayList<>(optionSource.getOptions());
      //deserialize
      for (IOption option : channelOptions)
      {
        // Assumes a tracker exists for every option ID. Only options whose tracker reports a match
        // are restored; the rest keep their current values.
        IOptionSerializeTracker optionTracker = allocatableTracker.getOptionTracker(option.getId());
        if (optionTracker.getMatch())
        {
          IOptionCGP3Deserializer cgp3Deserializer = option.getAdapter(IOptionCGP3Deserializer.class);
          cgp3Deserializer.deserialize(optionTracker);
        }
      }

      //create the child functions for the selected modes
      int subChannel;
      // Runs only after every matching option has been restored, so each transfer-mode selection
      // reflects the saved data when deciding which child to create.
      for (IOption operation : optionSource.getOptions())
      {
        // A channel set to unused gets no child function. An option whose active item is neither
        // Master nor Slave also creates nothing.
        if (operation.isActive(IP1Constants.ITEM_UNUSED))
        {
          continue;
        }

        if (operation.isActive(IP1Constants.ITEM_SINGLEMASTER))
        {
          // IICAUtility derives the sub-channel from the selected item's ID; that number is then
          // used to form the child ID checked in createFunction.
          subChannel = IICAUtility.getFunctionChannel(operation.getSelection().getId());
          createFunction(iica, IP1Constants.ITEM_SINGLEMASTER, subChannel);
        }
        else if (operation.isActive(IP1Constants.ITEM_SLAVE))
        {
          subChannel = IICAUtility.getFunctionChannel(operation.getSelection().getId());
          createFunction(iica, IP1Constants.ITEM_SLAVE, subChannel);
        }
      }
    }

    /**
     * Adds a child only if the channel has none whose ID is functionId followed by subChannel. For
     * example, Master with sub-channel 0 is checked as Master0, and a second call with the same
     * values adds nothing.
     */
    private void createFunction(AbstractIICA iica, String functionId, int subChannel)
    {
      //subChannel 当前循环利用通道码的值
      String allocatableId = functionId + subChannel;
      if (!iica.containsChild(allocatableId))
      {
        // The new child is created from the bare function ID; the sub-channel takes part only in
        // the existence check above.
        Allocatable functionAllocatable = iica.createFunction(functionId);
        iica.addChild(functionAllocatable);
      }
    }
  }

  @Override
  protected IAllocatableInuseCalculator initializeInuseCalculator()
  {
    return new AbstractAllocatableInuseCalculator(this)
    {
      @Override
      protected void addUnuedItems()
      {
        // Marks the unused item of the transferMode option as the unused choice for this channel's
        // in-use calculation.
        addUnuseItem(IP1Constants.OPTION_TRANSFET, IP1Constants.ITEM_UNUSED);
      }
    };
  }

}
