/*
 * Reports conflicts between the A/D converter's analog inputs and pins bound to the functions ANO0
 * and ANO1. checkPins runs the base checks first, then gets the project's pin service entry. It
 * reads the used-pin text from socket AD_ADPC_USEDPIN and the channel text from ADC_ADS_VALUE. For
 * each effective binding of ANO0 or ANO1 it can add up to two ConverterPinConflictProblem entries.
 * The private predicates test the comma-separated used-pin text by exact value or by prefix and
 * suffix, and the getters turn a match into the label shown in the problem.
 */
package com.velrator.cg.components.analog.ad.ip1.problem;

import com.velrator.cg.components.analog.ad.Messages;
import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.core.service.pin.IPinBinding;
import com.velrator.cg.core.service.pin.IPinService;
import com.velrator.cg.core.service.pin.IPinServiceEntry;
import com.velrator.cg.core.utility.ServiceReader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class AdConverterProblemChecker extends AbstractAllocatableProblemChecker
{
    private static final String ANO0 = "ANO0";
    private static final String ANO1 = "ANO1";

    public AdConverterProblemChecker(Allocatable allocatable)
    {
        super(allocatable);
    }

    @Override
    protected void checkPins()
    {
        super.checkPins();

        ServiceReader<IPinService, IPinServiceEntry> getPinService = new ServiceReader<IPinService, IPinServiceEntry>(IPinService.class)
        {
            @Override
            protected IPinServiceEntry operation(IPinService service)
            {
                return service.getServiceEntry(getAllocatable().getProject());
            }

        };
        IPinServiceEntry pinServiceEntry = getPinService.run();
        Allocatable alloc = getAllocatable();
        IAllocatableOptionSource optionSource = alloc.getAdapter(IAllocatableOptionSource.class);

        List<String> daPins = new ArrayList<String>(Arrays.asList(ANO0, ANO1));
        IInputSocket adpc = optionSource.getInputSocket("AD_ADPC_USEDPIN");
        IInputSocket ads = optionSource.getInputSocket("ADC_ADS_VALUE");
        // Cast to String; every predicate calls methods on this value, so it must be a non-null
        // String.
        String adPins = (String) adpc.getValue();

        daPins.forEach((String daPin) ->
        {
            // Bindings are looked up by the pin name itself, and only bindings whose function id
            // equals that name are acted on below.
            Collection<IPinBinding> anoBindings = pinServiceEntry.getEffectiveBindings(daPin);
            anoBindings.forEach((IPinBinding daBinding) ->
            {
                // The input-selection test and the channel test below are independent, so one
                // binding can add both problems.
                if (daBinding.getFunctionId().equals(daPin))
                {
                    // Example: for ANO0 with adPins "ANI0,ANI1", isAni01 is true, so a problem is
                    // added with label "ANI0 - ANI1".
                    if (adSelectConflict(adPins, daPin))
                    {
                        addProblem(new ConverterPinConflictProblem(Messages.aniSelection, getAdPinSelect(adPins)));
                    }
                }
                if (daBinding.getFunctionId().equals(daPin))
                {
                    // The channel socket is read again for each binding, not once before the loop.
                    if (adChannelConflict((String) ads.getValue(), daPin))
                    {
                        addProblem(new ConverterPinConflictProblem(Messages.adChannelSelection, getAdChannelSelect(daPin)));
                    }
                }
            });
        });
    }

    /**
     * ANO1 conflicts with every case ANO0 does, plus three-entry selections ending in ANI2.
     */
    private boolean adSelectConflict(String adUsePin, String daUsePin)
    {
        switch (daUsePin)
        {
        case ANO0:
            if (isAllDigital(adUsePin) || isAni0(adUsePin) || isAni01(adUsePin))
                return true;
            break;
        case ANO1:
            if (isAllDigital(adUsePin) || isAni0(adUsePin) || isAni01(adUsePin) || isAni02(adUsePin))
                return true;
            break;
        default:
            break;
        }
        return false;
    }

    /**
     * Example: ANO0 with channel text "ANI2" gives true; ANO1 is tested against "ANI3" instead.
     */
    private boolean adChannelConflict(String adUsePin, String daUsePin)
    {
        switch (daUsePin)
        {
        case ANO0:
            return adUsePin.contains("ANI2");
        case ANO1:
            return adUsePin.contains("ANI3");
        default:
            break;
        }
        return false;
    }

    /**
     * True only for the empty string, which getAdPinSelect reports as Messages.aniAll.
     */
    private boolean isAllDigital(String adUsePin)
    {
        return adUsePin.equals("");
    }

    /**
     * Single-entry selection: "ANI0", or "AVREFP" when that entry is replaced by the reference.
     */
    private boolean isAni0(String adUsePin)
    {
        return adUsePin.equals("ANI0") || adUsePin.equals("AVREFP");
    }

    /**
     * Matches two-entry selections such as "ANI0,ANI1", "AVREFP,ANI1", "ANI0,AVREFM" and
     * "AVREFP,AVREFM".
     */
    private boolean isAni01(String adUsePin)
    {
        if ((adUsePin.startsWith("AVREFP") && adUsePin.endsWith(",ANI1")) || (adUsePin.startsWith("ANI0") && adUsePin.endsWith("AVREFM")) || (adUsePin.startsWith("AVREFP") && adUsePin.endsWith("AVREFM"))
                || (adUsePin.startsWith("ANI0") && adUsePin.endsWith(",ANI1")))
            return true;
        return false;
    }

    /**
     * Matches three-entry selections ending in ",ANI2", such as "ANI0,ANI1,ANI2" or
     * "AVREFP,AVREFM,ANI2".
     */
    private boolean isAni02(String adUsePin)
    {
        if ((adUsePin.startsWith("ANI0") && adUsePin.endsWith(",ANI2")) || (adUsePin.startsWith("AVREFP") && adUsePin.endsWith(",ANI2")))
            return true;
        return false;
    }

    /**
     * Tests in the same order as adSelectConflict. Returns "" when no pattern matches.
     */
    private String getAdPinSelect(String adUsePin)
    {
        if (isAllDigital(adUsePin))
        {
            return Messages.aniAll;
        }
        if (isAni0(adUsePin))
        {
            return "ANI0";
        }
        if (isAni01(adUsePin))
        {
            return "ANI0 - ANI1";
        }
        if (isAni02(adUsePin))
        {
            return "ANI0 - ANI2";
        }
        return "";
    }
    
    /**
     * Gives the channel name that adChannelConflict tests for each D/A pin, used as the problem's
     * label.
     */
    private String getAdChannelSelect(String daUsePin)
    {
        switch (daUsePin)
        {
        case ANO0:
            return "ANI2";
        case ANO1:
            return "ANI3";
        default:
            break;
        }
        return "";
    }
}
