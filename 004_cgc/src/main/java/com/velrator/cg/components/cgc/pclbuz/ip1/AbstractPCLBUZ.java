package com.velrator.cg.components.cgc.pclbuz.ip1;

import com.velrator.cg.components.cgc.pclbuz.ip1.ui.PCLBUZCompositeSource;
import com.velrator.cg.components.codegenerator.allocatable.AbstractAllocatableInuseCalculator;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.allocatable.IAllocatableInuseCalculator;
import com.velrator.cg.components.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;
import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.core.service.pior.IPIORService;
import com.velrator.cg.core.service.pior.IPIORServiceEntry;
import com.velrator.cg.core.utility.ServiceReader;

/**
 * This is the base implementation of PCLBUZ allocatable component.
 * <p>
 * The user interface of the component is the composite
 * {@link com.velrator.cg.components.cgc.pclbuz.ip1.ui.PCLBUZComposite}.
 */
public abstract class AbstractPCLBUZ extends EditorGeneratedAllcatable {

    /**
     * Gets the setting ID of the PCLBUZ setting resource.
     * 
     * @return The setting ID for the PCLBUZ Resource
     */
    protected String getSettingId() {
        // All device variants share this one setting ID; only the binding ID differs between them.
        return IP1Constants.IP1PCLBUZ;
    }

    /** Initializes the Composite, is a override method of the base method. */
    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new PCLBUZCompositeSource(this);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.velrator.cg.components.codegenerator.allocatable.Allocatable#getId()
     */
    public String getId() {
        // The ID carries the level-0 channel, for example "PCLBUZ0", so each channel has a
        // distinct ID.
        return "PCLBUZ" + getChannel(ChannelLevel.LEVEL0);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.velrator.cg.components.codegenerator.allocatable.Allocatable#getName()
     */
    public String getName() {
        return "PCLBUZ" + getChannel(ChannelLevel.LEVEL0);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.velrator.cg.components.codegenerator.allocatable.Allocatable#getType()
     */
    public String getType() {
        return "PCLBUZ";
    }

    /** The component is unused while the output use option is "unused". */
    protected IAllocatableInuseCalculator initializeInuseCalculator() {
        // The component counts as unused only while OutputUse is set to "unused".
        return new AbstractAllocatableInuseCalculator(this) {

            protected void addUnuedItems() {
                addUnuseItem(IP1Constants.OPTION_OUTPUT_USE, IP1Constants.ITEM_DISABLE);
            }
        };
    }

    /**
     * The calculate method of Output Clock.
     * <p>
     * 
     * @param inputfMAIN
     *            the input socket of fMAIN
     * @param inputfSUB
     *            the input socket of fSUB
     * @param item
     *            the item
     * @return the value of the Output Clock.
     */
    public Double outputClockCalculating(IInputSocket inputfMAIN,
            IInputSocket inputfSUB, IItem item) {
        // Both sockets are cast to Double, so they must hold Double values; fSUB is read even for
        // an FMAIN item.
        Double fMAINFreq = (Double) inputfMAIN.getValue();
        Double fSUBFreq = (Double) inputfSUB.getValue();
        // Stays 0 when the item ID contains neither "FMAIN" nor "FSUB".
        Double value = (double) 0;
        Integer exponent_Num = 0;
        String itemOutputClock = "";
        String exponent_Str = "";
        itemOutputClock = item.getId();

        if (itemOutputClock.contains("FMAIN")) {
            exponent_Str = itemOutputClock.replace("FMAIN", "");
            // The digits after the prefix are the divider exponent, for example "FMAIN11" gives
            // 11, so the result is fMAIN divided by 2^11.
            exponent_Num = parseIntInput(exponent_Str);
            // With fMAIN at 32 and item FMAIN2, the result is 32 / 4 = 8, in the same unit as the
            // socket.
            value = fMAINFreq / Math.pow(2, exponent_Num);

        } else if (itemOutputClock.contains("FSUB")) {
            exponent_Str = itemOutputClock.replace("FSUB", "");
            exponent_Num = parseIntInput(exponent_Str);
            // For FSUB3 the result is fSUB divided by 8.
            value = fSUBFreq / Math.pow(2, exponent_Num);

        }

        return value;
    }

    /**
     * Returns the int value based on a String input. Identifies prefixes of hex
     * value (0x00 or 0X00) and converts it to an decimal 32bit integer. Throws
     * a NumberFormatException, if the String is no decimal or hex number
     * (surrounding white spaces are ignored).
     * 
     * @param strInput
     *            String input.
     * @return int value
     * @throws NumberFormatException
     *             if input is no valid decimal or hex number
     */
    private int parseIntInput(String strInput) throws NumberFormatException {
        int intInput;

        // A null input is rejected with the same exception as malformed text.
        if (strInput == null) {
            throw new NumberFormatException();
        }
        // Spaces around the value are ignored, but spaces inside it are not accepted.
        strInput = strInput.trim();

        // catch hex input
        if (strInput.matches("^0[xX][0-9a-fA-F]+$")) {
            // The "0x" prefix is stripped before parsing in base 16; values above 0x7FFFFFFF still
            // throw.
            intInput = Integer.parseInt(strInput.substring(2), 16);
        }
        // catch normal numerical input
        else if (strInput.matches("^\\d+$")) {
            // Only unsigned decimal digits are accepted, so a sign or an empty string throws.
            intInput = Integer.parseInt(strInput);
        } else {
            throw new NumberFormatException();
        }
        return intInput;
    }

    /**
     * Calculates the maximum output clock frequency allowed for the given
     * minimum VDD.
     * <p>
     * 
     * @param inputVDD
     *            the input socket of the minimum VDD
     * @return the maximum output clock frequency, or 0 if VDD is out of range.
     */
    public int calculateMaxValue(IInputSocket inputVDD) {
        // The socket value must be a Double; a null value fails on unboxing.
        double valueEVDD = (Double) inputVDD.getValue();

        int maxValue = 0;
        // Each band includes its lower bound and excludes its upper bound; only the last band also
        // includes its upper bound, 5.5.
        if (valueEVDD >= 1.6 && valueEVDD < 1.8) {
            maxValue = 2;
        } else if (valueEVDD >= 1.8 && valueEVDD < 2.7) {
            maxValue = 4;
        } else if (valueEVDD >= 2.7 && valueEVDD < 4.0) {
            maxValue = 8;
        } else if (valueEVDD >= 4.0 && valueEVDD <= 5.5) {
            maxValue = 16;
        }
        // Stays 0 for a VDD below 1.6 or above 5.5, which disables every main clock item.
        return maxValue;
    }

    public String getPIOR(final String piorKey) {
        ServiceReader<IPIORService, String> getPior = new ServiceReader<IPIORService, String>(
                IPIORService.class) {
            @Override
            protected String operation(IPIORService service) {
                IPIORServiceEntry serviceEntry = service
                        .getServiceEntry(AbstractPCLBUZ.this.getProject());
                // Looks up the PIOR value for the given key in this project's service entry.
                return serviceEntry.getPIORValue(piorKey);
            }
        };
        return getPior.run();
    }
}
