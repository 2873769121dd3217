/*
 * Flags a channel conflict when activation sources share a selection. Listeners on the attached
 * item's option rerun the check whenever its selection or enabled state changes. Each run
 * refreshes a map of enabled activation sources, marks every source whose selection is shared, and
 * sets this checker's own issue from the related option.
 */
package com.velrator.cg.components.dtc.ip1.checker;

import com.velrator.cg.components.codegenerator.issue.AbstractItemIssueChecker;
import com.velrator.cg.components.codegenerator.issue.IItemIssueChecker;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.dtc.ip1.issue.DTCChannelConflictIssue;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class SelectIssueChecker extends AbstractItemIssueChecker {

	/**
	 * Maps each enabled activation-source option to its selected id. It keeps insertion order and
	 * persists across checks, so entries are dropped only when their source turns disabled.
	 */
	private Map<IOption, String> actSrcMap = new LinkedHashMap<IOption, String>();
	/**
	 * The option whose selection is compared against the other sources to decide this checker's
	 * own issue.
	 */
	private IOption relateOption;

	public SelectIssueChecker(IOption option) {
		relateOption = option;
	}

	@Override
	public void attachTo(IItem item) {
		// The base attachTo runs first, and the listeners are then added to the option that owns
		// the item.
		super.attachTo(item);
		IOption option = item.getOption();
		IAllocatableOptionSource options = option.getPeers().getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		option.addSelectionListener(event -> {
			checkIssue(options);
		});
		option.addEnableListener(event -> {
			checkIssue(options);
		});
	}

	private void checkIssue(IAllocatableOptionSource options) {
		// Track the selection of every enabled activation source
		for (int i = 0; i < 24; i++) {
			if (options.getOption("activationSourceValue" + i).getEnabled()) {
				actSrcMap.put(options.getOption("activationSourceValue" + i),
						options.getOption("activationSourceValue" + i).getSelection().getId());
			} else if (actSrcMap.containsKey(options.getOption("activationSourceValue" + i))) {
				actSrcMap.remove(options.getOption("activationSourceValue" + i));
			}
		}
		String selectitem = relateOption.getSelection().getId();
		IOption opt;
		boolean iserror = false;
		for (Iterator<IOption> iter = actSrcMap.keySet().iterator(); iter.hasNext();) {
			opt = iter.next();
			// Only sources other than the related option itself count, so its own selection never
			// raises this checker's issue.
			if (opt.isActive(selectitem) && opt.getEnabled() && !relateOption.getId().equals(opt.getId())) {
				iserror = true;
			}
			// Count how many sources share this selection
			int vnum = 0;
			// The count includes opt itself, so a value above 1 means at least one other tracked
			// source shares the selection.
			for (IOption vOpt : actSrcMap.keySet()) {
				if (opt.getSelection().getId().equals(vOpt.getSelection().getId())) {
					vnum++;
				}
			}
			// The issue is set on the checker adapted from each source's selected item, so every
			// colliding source shows the conflict and the others are cleared.
			IItemIssueChecker issue = opt.getSelection().getAdapter(IItemIssueChecker.class);
			if (vnum > 1) {
				issue.setIssue(new DTCChannelConflictIssue());
			} else {
				issue.setIssue(null);
			}
		}
		// This checker's own issue reflects only the related option, separate from the per-source
		// issues set above.
		if (iserror == false) {
			setIssue(null);
		} else {
			setIssue(new DTCChannelConflictIssue());
		}
	}

}
