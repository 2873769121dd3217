package com.velrator.cg.components.codegenerator.internal.parser.action;

import com.velrator.cg.components.codegenerator.internal.parser.pinset.PinSetService;
import com.velrator.cg.components.codegenerator.parser.pinset.AbstractPinsetAnalyzer;
import com.velrator.cg.core.parser.action.AbstractBuiltInFunctionAction;
import com.velrator.cg.core.parser.expression.ValueExpression;
import com.velrator.cg.core.parser.tagstrategy.TagDictionary;
import com.velrator.cg.core.parser.template.Template;
import com.velrator.cg.core.service.device.pininformation.IPinFunction;
import com.velrator.cg.core.service.device.pininformation.IPinInformation;
import com.velrator.cg.core.service.device.pininformation.IPinInformationService;
import com.velrator.cg.core.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.cg.core.utility.ServiceWriter;

import java.util.LinkedList;
import java.util.List;

/**
 * Define built in action to manage the pinset commands. First analysis the
 * written grammar information and then generate code for pinset. Pinset is a
 * simpler template language.
 *
 */
public class PinsetAction extends AbstractBuiltInFunctionAction {

    /**
     * Pin Information service entry, obtain by the current template project,
     * be used to query the parameters of the current device pin.
     */
    private IPinInformationServiceEntry pinInformationServiceEntry = null;

    /** The attribute manages all pinset generation and extraction attributes. */
    private PinSetProperty pinSetProperty = new PinSetProperty();

    /**
     * Constructor of PinsetAction.
     *
     * @param template
     *            Current injection template.
     * @param value
     *            ValueExpression injection template.
     */
    public PinsetAction(Template template, ValueExpression value) {
        super(template, value);

        // The pin information entry is resolved once per action, at construction, for the
        // template's project; every later pin lookup uses it.
        ServiceWriter<IPinInformationService> parsePin = new ServiceWriter<IPinInformationService>(IPinInformationService.class) {

            @Override
            protected void operation(IPinInformationService service) {
                pinInformationServiceEntry = service.getServiceEntry(template.getProject());
            }
        };
        parsePin.run();
    }

    /**
     * Method of pinset function callback when backslash :@pinset("P10").
     *
     * @param args
     *            The list of parameters after the pinset.
     * @return The return value of the built-in function implementation,
     *         generally null.
     */
    private String pinsetCallback(List<String> args) {
        if (args == null) {
            return null;
        }

        // Valid pin names are added when in use; "I" or "O" sets the IO selection; any other
        // argument is ignored. The selection is never reset to default here.
        for (String name : args) {
            if (isPinNameValid(name)) {
                addInUsePin(name);
            } else if ("I".equals(name) || "O".equals(name)) {
                pinSetProperty.setIOSelection(name);
            }
        }

        return null;
    }

    /**
     * Method of alignment function callback when backslash :@alignment("4").
     *
     * @param args
     *            The list of parameters after the alignment.
     * @return The return value of the built-in function implementation,
     *         generally null.
     */
    private String alignmentCallback(List<String> args) {
        // Throws if args is null, unlike pinsetCallback and addRangeNameCallback.
        if (!args.isEmpty()) {
            pinSetProperty.setAlignment(args.get(0));
        }
        return null;
    }

    /**
     * Method of emptyLine function callback when backslash :@addEmptyLine("Yes").
     *
     * @param args
     *            The list of parameters after the addEmptyLine.
     * @return The return value of the built-in function implementation,
     *         generally null.
     */
    private String emptyLineCallback(List<String> args) {
        if (!args.isEmpty()) {
            pinSetProperty.setEmptyLineAuto("Yes".equalsIgnoreCase(args.get(0)));
        }
        return null;
    }

    /**
     * Method of addRangeName function callback when backslash : addRangeName("P").
     *
     * @param args
     *            The list of parameters after the addRangeName.
     * @return The return value of the built-in function implementation,
     *         generally null.
     */
    private String addRangeNameCallback(List<String> args) {
        if(args == null || args.size() < 2) {
            return null;
        }
        // With "all" as the second argument, every device pin whose ID starts with the prefix is a
        // candidate, e.g. ("P1","all") covers P1, P10, P11 and so on.
        if ("all".equals(args.get(1))) {
            for (String pinName : getPinNames(args.get(0))) {
                addInUsePin(pinName);
            }
            return null;
        }
        // A numeric range needs exactly three arguments, e.g. ("P",1,3) tries P1, P2 and P3.
        // Non-numeric bounds throw NumberFormatException, and a range with from greater than to
        // adds nothing.
        if(args.size() == 3) {
            int from = Integer.parseInt(args.get(1));
            int to = Integer.parseInt(args.get(2));

            for(int i = from ; i<=to ; i++) {
                String name = args.get(0)+i;
                if(isPinNameValid(name)) {
                    addInUsePin(name);
                }
            }
        }
        return null;
    }

    /**
     * Method of onlyCare function callback when backslash :@onlyCareReg("P10").
     *
     * @param args
     *            The list of parameters after the onlyCareReg.
     * @return The return value of the built-in function implementation,
     *         generally null.
     */
    private String onlyCareRegCallback(List<String> args) {
        if (!args.isEmpty()) {

            // With no value given, "default" takes the provider's value for the register.
            pinSetProperty.setCareRegister(args.get(0), args.size() > 1 ? args.get(1) : "default");
        }
        return null;
    }

    /**
     * Method of Set register bit function callback when backslash :setRegBit("p10.bits", "1").
     *
     * @param args
     *            The list of parameters after the setRegBit.
     *            register bit name and value.
     * @return The return value of the built-in function implementation,
     *         generally null.
     */
    private String setRegBitCallback(List<String> args) {
        if (!args.isEmpty()) {
            // Needs the "REG.BIT" name and a value; a single argument throws
            // IndexOutOfBoundsException.
            pinSetProperty.setCareRegisterBit(args.get(0), args.get(1));
        }
        return null;
    }

    /**
     * Method of orderby function callback when backslash :@orderby("Default").
     *
     * @param args
     *            The list of parameters after the orderby.
     * @return The return value of the built-in function implementation,
     *         generally null.
     */
    private String orderbyCallback(List<String> args) {
        if (!args.isEmpty()) {
            pinSetProperty.setOrder(args.get(0));
        }
        return null;
    }

    @Override
    protected TagDictionary createFunctionTable() {
        TagDictionary funTable = new TagDictionary("pinset");
        // pinset and addRangeName first clear the pin names and care registers, so each call
        // starts a new pin selection, and any care registers set before it are dropped.
        funTable.addTagFunction("pinset", args ->
            {pinSetProperty.clearProperty(); return pinsetCallback(args);});
        funTable.addTagFunction("addRangeName", args->
             {pinSetProperty.clearProperty(); return addRangeNameCallback(args);} );
        funTable.addTagFunction("onlyCareReg", (args) -> onlyCareRegCallback(args));
        funTable.addTagFunction("setRegBit", (args) -> setRegBitCallback(args));
        funTable.addTagFunction("orderby", (args) -> orderbyCallback(args));
        funTable.addTagFunction("alignment", (args) -> alignmentCallback(args));
        funTable.addTagFunction("addEmptyLine", (args) -> emptyLineCallback(args));
        return funTable;
    }

    /**
     * Query the usage status of the pin by indicating the name of the pin.
     *
     * @param name
     *            The name of the pin to query.
     * @return Returns the usage status of the pin, whether it is used, the
     *         default is false.
     */
    private boolean isPinInUse(String name) {
        // Pin usage is read from the top tag "<name>PinEffective"; only the exact string "true"
        // counts as in use.
        return "true".equals(template.getSymbolTable().getTopTag().getTagValue(name + "PinEffective"));
    }

    /**
     * Query the list of pin names according to the name of the pin. The
     * query string starts with the string.
     *
     * @param prefix
     *            The designated name script, such as P1, will query pin names
     *            in PORT 1,P10,P11,P12
     * @return The list of pin names with prefix names.
     */
    private List<String> getPinNames(String prefix) {
        List<String> pinNames = new LinkedList<String>();
        for(IPinInformation pinInfo: pinInformationServiceEntry.getPins())
        {
            // This is a plain string prefix match, so "P1" also matches P10 through P19.
            if(pinInfo.getID().startsWith(prefix)) {
                pinNames.add(pinInfo.getID());
            }
        }
        return pinNames;
    }

    /**
     * Middle processing method, based on whether the pin is used, add the pin
     * to be generated.
     *
     * @param name
     *            The name of pin.
     */
    private void addInUsePin(String name) {
        // Only pins that are in use and not yet listed are added, so repeated names do not create
        // duplicates.
        if (isPinInUse(name) && !pinSetProperty.getPinNames().contains(name)) {
            // update pin name list.
            IPinFunction pinFunc = pinInformationServiceEntry.getFun(name);
            IPinFunction portFunc = null;
            if (pinFunc != null) {
                // A non-port function is mapped to the port function of its allocation, so the
                // stored value is always a port name.
                if (!pinFunc.isPort()) {
                    portFunc = pinFunc.getAllocate().getPortFunction();
                } else {
                    portFunc = pinFunc;
                }
            }
            if (portFunc != null) {
                // add pin name and port name to pinSetProperty.
                pinSetProperty.setPinName(name, portFunc.getName());
            }
        }
    }

    /**
     * Check the name of the pin is valid.
     *
     * @param name
     *            the name of pin need be checked.
     * @return Return the result: true is valid, false is invalid.
     */
    private boolean isPinNameValid(String name) {
        IPinFunction pinFunc = pinInformationServiceEntry.getFun(name);
        if (pinFunc != null) {
            // A pin counts as valid only if the device knows it and it has an allocation;
            // addInUsePin relies on this when it calls getAllocate for a non-port function.
            if (pinFunc.getAllocate() != null) {
                return true;
            }

        }
        return false;
    }

    /**
     * Call the pinset parsing expression and analyze the result.
     *
     * @param resultBuffer
     *            Used to generate the final code.
     */
    @Override
    protected void genCode(StringBuilder resultBuffer) {
        // The analyzer is looked up for the project and given the accumulated properties before
        // the text is built.
        AbstractPinsetAnalyzer analyzer = PinSetService
                .getPinsetAnalyzer(template.getProject());

        analyzer.setPinsetProperty(pinSetProperty);

        analyzer.setProject(template.getProject());

        String pinsettext = analyzer.getPinSetText();

        resultBuffer.append(pinsettext);

    }
}
