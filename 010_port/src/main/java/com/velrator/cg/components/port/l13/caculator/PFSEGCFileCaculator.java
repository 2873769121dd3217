/*
 * Emits one PFSEG assignment line for the generated C file, choosing one of seven registers by the
 * last character of the tag id. The owning Port is reached through the option source adapter.
 * L13Port builds two item lists from all of the port's items, and both go to the matching L13Port
 * getPfseg method, whose returned text becomes the assigned value.
 */
package com.velrator.cg.components.port.l13.caculator;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.port.ip1.Port;
import com.velrator.cg.components.port.ip1.PortItem;
import com.velrator.cg.components.port.l13.L13Port;

import java.util.List;

public class PFSEGCFileCaculator extends AbstractTagValueCalculator{

    @Override
    public String getValue() {
        String result = null;
        // The adapted allocatable must be a Port, or the cast throws ClassCastException.
        Port port = (Port) getTag().getPeers().getAllocatalbe()
                .getAdapter(
                        IAllocatableOptionSource.class)
                .getAllocatable();
        List<PortItem> nousestatusOpt = L13Port.getNoUnuseCheckedItems(port.getAllPortItems());
        List<PortItem> allstatusOpt = L13Port.getAllItems(port.getAllPortItems());
        // Only the final character of the id counts, so an id ending in "3" selects PFSEG3.
        String number = getTag().getId().substring(getTag().getId().length()-1, getTag().getId().length());
        // Each branch yields a line such as "    PFSEG3 = <value>;" with a four-space indent; a
        // null from getPfseg, or a last character outside 0 to 6, leaves the result null.
        if("0".equals(number)){
            String num = L13Port.getPfseg0(nousestatusOpt, allstatusOpt);
            if(num != null){
                result = "    PFSEG0 = " + num + ";";
            }
        }
        if("1".equals(number)){
            String num = L13Port.getPfseg1(nousestatusOpt, allstatusOpt);
            if(num != null){
                result = "    PFSEG1 = " + num + ";";
            }
        }
        if("2".equals(number)){
            String num = L13Port.getPfseg2(nousestatusOpt, allstatusOpt);
            if(num != null){
                result = "    PFSEG2 = " + num + ";";
            }
        }
        if("3".equals(number)){
            String num = L13Port.getPfseg3(nousestatusOpt, allstatusOpt);
            if(num != null){
                result = "    PFSEG3 = " + num + ";";
            }
        }
        if("4".equals(number)){
            String num = L13Port.getPfseg4(nousestatusOpt, allstatusOpt);
            if(num != null){
                result = "    PFSEG4 = " + num + ";";
            }
        }
        if("5".equals(number)){
            String num = L13Port.getPfseg5(nousestatusOpt, allstatusOpt);
            if(num != null){
                result = "    PFSEG5 = " + num + ";";
            }
        }
        if("6".equals(number)){
            String num = L13Port.getPfseg6(nousestatusOpt, allstatusOpt);
            if(num != null){
                result = "    PFSEG6 = " + num + ";";
            }
        }
        return result;
    }

}
