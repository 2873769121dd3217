/*
 * One event link register of the ELC, tied to a destination and the event sources that may drive
 * it. Its options get one SrcEvt item per source, with the source whose index equals the link's
 * LEVEL1 channel preselected, and a Used check box named after the destination. The locale picks
 * Japanese or English names. Its problem checker flags links that select the same source, and tag
 * calculators read its destination and source data.
 */
package com.velrator.cg.components.elc.ip1;

import com.velrator.cg.components.codegenerator.allocatable.AbstractAllocatableInuseCalculator;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.allocatable.IAllocatableInuseCalculator;
import com.velrator.cg.components.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.cg.components.codegenerator.issue.StaticItemIssueChecker;
import com.velrator.cg.components.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.Option;
import com.velrator.cg.components.codegenerator.setting.StaticItem;

import java.util.List;
import java.util.Locale;

public abstract class AbstractELSELR extends EditorGeneratedAllcatable {
    //The id use the event link controller link register.
    private boolean isJa = Locale.getDefault().getLanguage().equals(new Locale("ja").getLanguage());
    private List<ElcSrcInfo> sourceInfos;
    private ElcDesInfo destinationInfo;
    public AbstractELSELR(ElcDesInfo desInfo, List<ElcSrcInfo> srcsInfo) {
        destinationInfo = desInfo;
        sourceInfos = srcsInfo;
    }
    
    /**
     * Channel "3" gives "ELSELR3"; the mapping key uses the same form.
     */
    public String getId() {
        return "ELSELR" + getChannel(ChannelLevel.LEVEL1);
    }

    public String getName() {
        return destinationInfo.getModuleId();
    }

    public String getType() {
        return "ELSELR"; //$NON-NLS-1$
    }

    protected String getSettingId() {
        return "com.velrator.cg.components.rl78.elselr.ip1"; //$NON-NLS-1$
    }
    
    public String getMappingKey() {
        return "ELSELR" + getChannel(ChannelLevel.LEVEL1); //$NON-NLS-1$
    }
    
    public List<ElcSrcInfo> getSourceInfos() {
        return sourceInfos;
    }
    
    public ElcDesInfo getDestinationInfo(){
        return destinationInfo;
    }
    
    @Override
    protected AllocatableOptionSource initializeOptions() {
        // The base options are built first, because the SrcEvt and Used options fetched below come
        // from them.
        AllocatableOptionSource optionSource = super.initializeOptions();
        addSrcEventItems(optionSource);
        setCheckBoxName(optionSource);
        return optionSource;
    }
    
    protected void addSrcEventItems(AllocatableOptionSource optionSource) {
        Option optSrcEvt = optionSource.getOption("SrcEvt");  //$NON-NLS-1$
        
        for (int i = 0; i < sourceInfos.size(); i++) {
            ElcSrcInfo info = sourceInfos.get(i);
            String name = isJa ? info.getJpName() : info.getEnName();
            addOptItem(optSrcEvt, info.getItemId(), name);
            // Requires the LEVEL1 channel to be set. Link "2" makes the third source both the
            // default and the current choice, and a channel past the end of the list leaves
            // nothing preselected.
            if(getChannel(ChannelLevel.LEVEL1).equals(Integer.toString(i))) {
            	optSrcEvt.setDefaultSelection(info.getItemId());
                optSrcEvt.setSelection(info.getItemId());
            }
        }
    }
    
    private void addOptItem(Option opt, String itemId, String itemName) {
        StaticItem optItem = new StaticItem();
        optItem.setEnabled(true);
        optItem.setId(itemId);
        optItem.setName(itemName);
        optItem.setIssueChecker(new StaticItemIssueChecker());
        // Each item gets its own calculator bound to this link.
        optItem.setValueCalculator(new EventSourceCalculator(this));
        opt.addValue(optItem);
    }
    
    protected void setCheckBoxName(AllocatableOptionSource optionSource) {
        Option optUsed = optionSource.getOption("Used");  //$NON-NLS-1$
        String name = isJa ? destinationInfo.getJpName() : destinationInfo.getEnName();
        optUsed.setName(name);
    }
    
    @Override
    protected AbstractAllocatableProblemChecker initializeProblemChecker() {
        // ELSELRProblemChecker reports other effective links that select the same source item.
        return new ELSELRProblemChecker(this);
    }
    
	protected IAllocatableInuseCalculator initializeInuseCalculator() {
        return new AbstractAllocatableInuseCalculator(this) {
			
			@Override
			protected void addUnuedItems() {
				addUnuseItem("Used", "disable"); //$NON-NLS-1$ //$NON-NLS-2$
			}
		};
	}
}
