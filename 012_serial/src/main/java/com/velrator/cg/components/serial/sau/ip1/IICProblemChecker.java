/*
 * After the base pin checks, the checker scans the parent's effective pin bindings for SDA or SCL
 * functions that belong to this allocatable. It adds an IICConflictProblem for each such function
 * whose allocated pin's port is listed in the CheckedNch option value. The channel match compares
 * the last two characters of the allocatable type with the last two of the function id. The port
 * match is a substring test of the port function name plus "_0" against the CheckedNch string. A
 * disabled allocatable, or a parent without a pin source, gets no IIC checks.
 */
package com.velrator.cg.components.serial.sau.ip1;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.pin.IAllocatablePinSource;
import com.velrator.cg.components.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.core.service.device.pininformation.IPinFunction;
import com.velrator.cg.core.service.device.pininformation.IPinInformation;
import com.velrator.cg.core.service.device.pininformation.IPinInformationService;
import com.velrator.cg.core.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.cg.core.service.pin.IPinBinding;
import com.velrator.cg.core.utility.ServiceReader;

/**
 * Reports IIC SDA/SCL pins whose port is listed in the checked N-ch ports.
 */
public class IICProblemChecker extends AbstractAllocatableProblemChecker {

    public IICProblemChecker(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    protected void checkPins() {
        // The base checks run first, even when the allocatable is disabled.
        super.checkPins();
        final Allocatable alloc = getAllocatable();
        if (!alloc.getEnable()) {
            return;
        }

        IAllocatableOptionSource optionSource = alloc.getAdapter(IAllocatableOptionSource.class);
        IInputSocket checkedNchSocket = optionSource.getInputSocket("CheckedNch");
        // CheckedNch is read as one string and later searched with contains rather than split into
        // entries.
        String checkedNch = (String) checkedNchSocket.getValue();
        ServiceReader<IPinInformationService, IPinInformationServiceEntry> getPinInfoService = new ServiceReader<IPinInformationService, IPinInformationServiceEntry>(IPinInformationService.class) {

            @Override
            protected IPinInformationServiceEntry operation(IPinInformationService service) {
                return service.getServiceEntry(alloc.getConfiguration().getProject());
            }
        };
        // Looks up the pin information entry for the allocatable's project through the registered
        // service.
        IPinInformationServiceEntry pinInformationServiceEntry = getPinInfoService.run();
        IAllocatablePinSource bindingSource = alloc.getParent().getAdapter(IAllocatablePinSource.class);
        if (bindingSource == null)
            return;

        for (IPinBinding targetBinding : bindingSource.getBindings()) {
            if (!targetBinding.getEffective()) {
                continue;
            }

            String targetFunctionId = targetBinding.getFunctionId();
            IPinFunction targetFunction = pinInformationServiceEntry.getFun(targetFunctionId);
            // Matches the two-character suffixes: a type ending in "00" matches function id
            // "SDA00", and the id must then start with SDA or SCL. The type needs at least two
            // characters and the id at least three, or substring throws
            // StringIndexOutOfBoundsException.
            if (alloc.getType().substring(alloc.getType().length() - 2, alloc.getType().length()).equals(targetFunctionId.substring(targetFunctionId.length() - 2, targetFunctionId.length()))
                    && ("SDA".equals(targetFunctionId.substring(0, 3)) || "SCL".equals(targetFunctionId.substring(0, 3)))) {

                // Bindings whose function is unknown to the service, or has no allocated pin, are
                // skipped.
                if (targetFunction != null && targetFunction.getAllocate() != null) {
                    IPinInformation pinInfo = targetFunction.getAllocate();
                    // For a port function named "P60" the test looks for "P60_0" anywhere in
                    // CheckedNch.
                    if (checkedNch.contains(pinInfo.getPortFunction().getName() + "_0")) {
                        // Arguments filled into iic_nchcheck in this order: function id, serial
                        // label, "N-ch", port name, port label.
                        String[] source = new String[] { targetFunctionId, MessagesIP1.iic_serial, "N-ch", pinInfo.getPortFunction().getName(), MessagesIP1.iic_port };
                        addProblem(new IICConflictProblem(MessagesIP1.bind(MessagesIP1.iic_nchcheck, source)));
                    }
                }
            }
        }
    }
}
