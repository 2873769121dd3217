/*
 * Adds a check between the two TMRD channels on top of the base peripheral checks. On channel 1 it
 * reads the function from the "TmrdFun[#n0]" socket and compares it with this channel's Functions
 * selection. When they clash it reports the conflict from each channel's side.
 */
package com.velrator.cg.components.timer.tmrd.ip1;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;

/**
 * Problem checker for the TMRD channels.
 */
public class TmrdProblemChecker extends AbstractAllocatableProblemChecker {

    /**
     * Creates the checker.
     * 
     * @param allocatable
     *            the checked TMRD allocatable
     */
    public TmrdProblemChecker(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    protected void checkPeripheral() {
        // The base checks run first; the conflict problems below are added after them.
        super.checkPeripheral();

        Allocatable alloc = this.getAllocatable();
        IAllocatableOptionSource optionSource = alloc
                .getAdapter(IAllocatableOptionSource.class);
        // The socket value is taken as TMRD0's function, as the problems built below label it.
        IInputSocket tmrdFunSocket = optionSource.getInputSocket("TmrdFun[#n0]");

        String channel = optionSource.getAllocatable().getChannel(ChannelLevel.LEVEL0);
        IOption tmrdFunOpt = optionSource.getOption("Functions");

        // on channel 1, a mode of TMRD0 using both channels conflicts with a single-channel function of TMRD1
        if ("1".equals(channel)) {
            // Only these four functions clash; "Unused", input capture, output compare and 3 PWM
            // outputs on the socket add nothing.
            if ("PWM6outputs".equals(tmrdFunSocket.getValue()) || "ResetsynchronousPWMmode".equals(tmrdFunSocket.getValue())
                             || "ComplementaryPWMmode".equals(tmrdFunSocket.getValue()) || "PWM3mode".equals(tmrdFunSocket.getValue())) {

                // Both branches add the same pair. Socket "PWM6outputs" with selection
                // "Inputcapturefunction" gives (TMRD0, PWM6outputs, TMRD1, Inputcapturefunction)
                // and the reverse.
                if (tmrdFunOpt.isActive("Inputcapturefunction") || tmrdFunOpt.isActive("Outputcomparefunction")) {
                    this.addProblem(new TmrdFunConflictProblem("TMRD0", (String) tmrdFunSocket.getValue(), "TMRD1", tmrdFunOpt
                            .getSelection().getId()));
                    this.addProblem(new TmrdFunConflictProblem("TMRD1", tmrdFunOpt.getSelection().getId(), "TMRD0",
                            (String) tmrdFunSocket.getValue()));
                } else if (tmrdFunOpt.isActive("PWM3outputs")) {
                	this.addProblem(new TmrdFunConflictProblem("TMRD0", (String) tmrdFunSocket.getValue(), "TMRD1", tmrdFunOpt
                            .getSelection().getId()));
                    this.addProblem(new TmrdFunConflictProblem("TMRD1", tmrdFunOpt.getSelection().getId(), "TMRD0",
                            (String) tmrdFunSocket.getValue()));
                }
            }
        }
    }
}
