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
public abstract class AbstractSlave extends EditorGeneratedAllcatable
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
        return IP1Constants.SLAVE_SETTINGID;
    }

    //----------------------------------------------------------------
    //   Override Method (From AbstractAllocatable)
    //----------------------------------------------------------------
    /**
     * @brief This method is to get an ID. e.g. Slave<br>
     *
     * @return Allocatable ID
     */
    @Override
    public String getId()
    {
        // ID and name are the bare "Slave"; type, tag collection ID and mapping key add the
        // channel, e.g. "Slave0".
        return IP1Constants.ITEM_SLAVE;
    }

    /**
     * @brief This method  is to get Name same as ID<br>
     *
     * @return Allocatable ID
     */
    @Override
    public String getName()
    {
        return IP1Constants.ITEM_SLAVE;
    }

    /**
     * @brief This method  is to get TagCollectionId, ID plus channel. e.g. Slave0<br>
     *
     * @return TagCollection ID
     */
    @Override
    public String getTagCollectionId()
    {
        return IP1Constants.ITEM_SLAVE + this.getChannel(ChannelLevel.LEVEL0);
    }

    /**
     * @brief This method  is to get Type, ID plus channel. e.g. Slave0<br>
     *
     * @return Allocatable Type
     */
    @Override
    public String getType()
    {
        return IP1Constants.ITEM_SLAVE + this.getChannel(ChannelLevel.LEVEL0);
    }

    /**
     * @brief This method  is to get MappingKey, ID plus channel. e.g. Slave0<br>
     *
     * @return Mapping key
     */
    @Override
    public String getMappingKey()
    {
        return IP1Constants.ITEM_SLAVE + this.getChannel(ChannelLevel.LEVEL0);
    }

    /**
     * @brief  set the issue checkers of the fast mode and fCLK clock mode items<br>
     *
     * @param optionSource
     */
    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource)
    {
        // Same checkers as the master side, but keyed by the slave-specific option and item IDs.
        Option operationMode = optionSource.getOption(IP1Constants.OPTION_SLAVEOPERATIONMODE);
        if (operationMode != null){
            Item fastMode = operationMode.getItem(IP1Constants.ITEM_SLAVEFASTMODE);
            if (fastMode != null){
                fastMode.setIssueChecker(new FastModeIssueChecker());
            }
        }

        Option operationClockMode = optionSource.getOption(IP1Constants.OPTION_SLAVECLOCKMODE);
        if (operationClockMode != null){
            Item fCLKHalfMode = operationClockMode.getItem(IP1Constants.ITEM_SLAVEFCLKTWO);
            if (fCLKHalfMode != null){
                fCLKHalfMode.setIssueChecker(new FCLKHalfIssueChecker());
            }

            Item fCLKMode = operationClockMode.getItem(IP1Constants.ITEM_SLAVEFCLK);
            if (fCLKMode != null){
                fCLKMode.setIssueChecker(new FCLKIssueChecker());
            }

        }
    }

    @Override
    public void initialize(Allocatable parent, Allocator allocator)
    {
        super.initialize(parent, allocator);

        // This slave function only applies while the parent's transfer mode option selects
        // ITEM_SLAVE.
        ICondition condition = new SelectionCondition(IP1Constants.OPTION_TRANSFET, IP1Constants.ITEM_SLAVE);
        setCondition(condition);
    }
    /**
     * @brief initialize AllocatableProblemChecker<br>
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
