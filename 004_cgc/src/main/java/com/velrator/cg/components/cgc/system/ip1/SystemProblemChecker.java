/*
 * Reports a pin conflict after the inherited pin checks. It reads the comma-separated pull-up list
 * from the CheckedPullUp input socket. It adds a SystemP125ConflictProblem when P125 is missing
 * from that list while the resetPinSetting option has "used" active.
 */
package com.velrator.cg.components.cgc.system.ip1;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;

import java.util.List;

public class SystemProblemChecker extends AbstractAllocatableProblemChecker {
    private static final String PORT_PULLUP = "CheckedPullUp";
    private static final String P125 = "P125";

    public SystemProblemChecker(Allocatable alloc) {
        super(alloc);

    }

    @Override
    protected void checkPins() {
        super.checkPins();

        Allocatable alloc = getAllocatable();

        IAllocatableOptionSource optionSource = alloc.getAdapter(IAllocatableOptionSource.class);

        IInputSocket is = optionSource.getInputSocket(PORT_PULLUP);

        String pullUpItems = (String)is.getValue();

        // split does not trim, so "P120,P125" contains P125, but "P120, P125" yields " P125" and
        // fails the exact match.
        List<String>pullUpList = List.of(pullUpItems.split(","));

        IOption resetOpt =   optionSource.getOption("resetPinSetting");
        // A null resetPinSetting option never raises the problem, and the short-circuit keeps
        // isActive from being called on null.
        if (!pullUpList.contains(P125) && resetOpt != null && resetOpt.isActive("used")) {
            addProblem(new SystemP125ConflictProblem());
        }


    }

}
