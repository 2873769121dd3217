/*
 * Static helper that reads a PIOR value for a key through IPIORService, using the service entry
 * for the given project.
 */
package com.velrator.cg.components.cgc.system.l13;

import com.velrator.cg.core.service.pior.IPIORService;
import com.velrator.cg.core.service.pior.IPIORServiceEntry;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.utility.ServiceReader;

public class L13SystemUtility {

    private L13SystemUtility() {

    }

    /**
     * Gets the PIOR value for the given key from the PIOR service.
     * @return the PIOR value
     */
    public static String getPIORValue(final String piorKey, final ICGProject project) {
        // An anonymous ServiceReader whose operation looks up the project's service entry and asks
        // it for piorKey; run() returns the resulting string.
        ServiceReader<IPIORService, String> getPior = new ServiceReader<IPIORService, String>(
                IPIORService.class) {

            @Override
            protected String operation(IPIORService service) {
                IPIORServiceEntry serviceEntry = service.getServiceEntry(project);
                return serviceEntry.getPIORValue(piorKey);
            }
        };

        return getPior.run();
    }

}
