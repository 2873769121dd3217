/*
 * Builds one PFSEGn assignment line of the generated C code, with n taken from the last character
 * of the tag id. The port's items are passed to the matching L12Port getPfsegN helper in two
 * forms: filtered by getNoUnuseCheckedItems, and whole via getAllItems.
 */
package com.velrator.cg.components.port.l12.caculator;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.port.ip1.Port;
import com.velrator.cg.components.port.ip1.PortItem;
import com.velrator.cg.components.port.l12.L12Port;

import java.util.List;

// タグIDの末尾の数字に応じてPFSEGnの設定行を生成
public class PFSEGCFileCaculator extends AbstractTagValueCalculator {
	@Override
	public String getValue() {
		String result = null;
		Port port = (Port) getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class).getAllocatable();
		List<PortItem> nousestatusOpt = L12Port.getNoUnuseCheckedItems(port
				.getAllPortItems());
		List<PortItem> allstatusOpt = L12Port.getAllItems(port
				.getAllPortItems());
		// Only the final character counts, so an id ending in "2" selects PFSEG2. Any ending other
		// than 0-4 leaves result null.
		String number = getTag()
				.getId()
				.substring(getTag().getId().length() - 1,
						getTag().getId().length());
		if ("0".equals(number)) {
			String num = L12Port.getPfseg0(nousestatusOpt, allstatusOpt);
			// A null value from the helper yields no line. Otherwise a value v gives "    PFSEG0 =
			// v;" with four leading spaces.
			if (num != null)
				result = ("    PFSEG0 = " + num + ";");
		}
		if ("1".equals(number)) {
			String num = L12Port.getPfseg1(nousestatusOpt, allstatusOpt);
			if (num != null)
				result = ("    PFSEG1 = " + num + ";");
		}
		if ("2".equals(number)) {
			String num = L12Port.getPfseg2(nousestatusOpt, allstatusOpt);
			if (num != null)
				result = ("    PFSEG2 = " + num + ";");
		}
		if ("3".equals(number)) {
			String num = L12Port.getPfseg3(nousestatusOpt, allstatusOpt);
			if (num != null)
				result = ("    PFSEG3 = " + num + ";");
		}
		if ("4".equals(number)) {
			String num = L12Port.getPfseg4(nousestatusOpt, allstatusOpt);
			if (num != null)
				result = ("    PFSEG4 = " + num + ";");
		}
		return result;
	}
}
