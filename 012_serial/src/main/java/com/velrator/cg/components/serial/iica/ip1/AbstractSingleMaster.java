package com.velrator.cg.components.serial.iica.ip1;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.cg.components.codegenerator.component.Allocator;
import com.velrator.cg.components.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.ICondition;
import com.velrator.cg.components.codegenerator.setting.Item;
import com.velrator.cg.components.codegenerator.setting.Option;
import com.velrator.cg.components.codegenerator.setting.SelectionCondition;
import com.velrator.cg.components.serial.iica.ip1.issue.FCLKHalfIssueChecker;
import com.velrator.cg.components.serial.iica.ip1.issue.FCLKIssueChecker;
import com.velrator.cg.components.serial.iica.ip1.issue.FastModeIssueChecker;

/**
 * @brief (Abstract Class-AllocatableItem)<br>
 */
public abstract class AbstractSingleMaster extends EditorGeneratedAllcatable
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
		return IP1Constants.SINGLEMASTER_SETTINGID;
	}

	//某些具有限制条件的Issue，在这里对Issue的Checker进行修改，本质是对Issue的属性进行配置
    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource)
    {
        // Each lookup is null-checked because a setting definition may lack the option or item;
        // then that checker is simply not set.
        Option operationMode = optionSource.getOption(IP1Constants.OPTION_OPERATIONMODE);
        if (operationMode != null){
            Item fastMode = operationMode.getItem(IP1Constants.ITEM_FASTMODE);
            if (fastMode != null){
                // Attaches checkers to specific items so constraints on fast mode and on the fCLK
                // clock choices are reported on those items.
                fastMode.setIssueChecker(new FastModeIssueChecker());
            }
        }

        Option operationClockMode = optionSource.getOption(IP1Constants.OPTION_CLOCKMODE);
        if (operationClockMode != null){
        	Item fCLKHalfMode = operationClockMode.getItem(IP1Constants.ITEM_FCLKTWO);
            if (fCLKHalfMode != null){
            	fCLKHalfMode.setIssueChecker(new FCLKHalfIssueChecker());
            }

            Item fCLKMode = operationClockMode.getItem(IP1Constants.ITEM_FCLK);
            if (fCLKMode != null){
            	fCLKMode.setIssueChecker(new FCLKIssueChecker());
            }

        }
    }
    @Override
    public void initialize(Allocatable parent, Allocator allocator)
    {
        super.initialize(parent, allocator);
        // This master function only applies while the parent's transfer mode option selects
        // ITEM_SINGLEMASTER.
        ICondition condition = new SelectionCondition(IP1Constants.OPTION_TRANSFET, IP1Constants.ITEM_SINGLEMASTER);
        setCondition(condition);
    }

    //----------------------------------------------------------------
    //   Override Method (From AbstractAllocatable)
    //----------------------------------------------------------------
    /**
     * @brief This method is to get an ID. e.g. Master<br>
     *
     * @return Allocatable ID
     */
    @Override
    public String getId()
    {
        // ID and name are the bare mode string "Master"; type, tag collection ID and mapping key
        // add the level-0 channel, e.g. "Master0".
        return IP1Constants.ITEM_SINGLEMASTER;
    }

    /**
     * @brief This method  is to get Name same as ID<br>
     *
     * @return Allocatable ID
     */
    @Override
    public String getName()
    {
        return IP1Constants.ITEM_SINGLEMASTER;
    }

    /**
     * @brief This method  is to get TagCollectionId, ID plus channel. e.g. Master0<br>
     *
     * @return TagCollection ID
     */
    @Override
    public String getTagCollectionId()
    {
        return IP1Constants.ITEM_SINGLEMASTER + this.getChannel(ChannelLevel.LEVEL0);
    }

    /**
     * @brief This method  is to get Type, ID plus channel. e.g. Master0<br>
     *
     * @return Allocatable Type
     */
    @Override
    public String getType()
    {
        return IP1Constants.ITEM_SINGLEMASTER + this.getChannel(ChannelLevel.LEVEL0);
    }

    /**
     * Subclasses give the transfer clock computed for their device.
     */
    public abstract double getTransferClockValue();

    /**
     * @brief This method  is to get MappingKey, ID plus channel. e.g. Master0<br>
     *
     * @return Mapping key
     */
    @Override
    public String getMappingKey()
    {
        return IP1Constants.ITEM_SINGLEMASTER + this.getChannel(ChannelLevel.LEVEL0);
    }

    //----------------------------------------------------------------
    //   Override Method - Initializer (From AbstractAllocatable)
    //----------------------------------------------------------------
    /**
     * @brief initialize IICAProblemChecker<br>
     *
     * @return
     */
    @Override
    protected AbstractAllocatableProblemChecker initializeProblemChecker()
    {
      // Create ProblemChecker Instance
      return new IICAProblemChecker(this);
    }
}
