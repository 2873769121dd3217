/*
 * Base for calculators that derive an output socket's value from options, items and input sockets,
 * and publish it as formatted text. attachTo stores the socket, its peer option source and its
 * issue checker, lets the subclass register triggers, then runs one calculation. After that, every
 * selection, item input, socket input, input value or effective change reruns calculate, which
 * calls verifyValue, calculateValue and formateValue in that order. Subclasses override those
 * hooks, report problems through setIssue and checkInputSocketIssue, and publish text through
 * setFormatedValue, which notifies listeners only when the text changes. The helpers parse decimal
 * or 0x-prefixed hex text into numbers and format numbers back into text.
 */
package com.velrator.cg.components.codegenerator.iosocket;

import com.velrator.cg.components.codegenerator.issue.IOutputSocketIssueChecker;
import com.velrator.cg.components.codegenerator.issue.InputDisabledIssue;
import com.velrator.cg.components.codegenerator.issue.InputMissingIssue;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IItemInputListener;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.IOptionSelectionListener;
import com.velrator.cg.components.codegenerator.setting.ItemInputEvent;
import com.velrator.cg.components.codegenerator.setting.OptionSelectionEvent;
import com.velrator.cg.core.issue.IIssue;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

abstract public class AbstractOutputSocketValueCalculator implements IOutputSocketValueCalculator {
    private IOutputSocket outputSocket;
    private IAllocatableOptionSource optionSource;
    /**
     * Obtained through the socket's getAdapter in attachTo, so setIssue and getIssue throw
     * NullPointerException if called before attachTo.
     */
    private IOutputSocketIssueChecker issueChecker;
    /**
     * Created on the first addCalculateListener. Because it is a HashSet, a listener added twice
     * is notified once, and the notification order is not fixed.
     */
    private Set<IOutputSocketValueCalculatorLintener> calculateListeners;
    /**
     * Null until a subclass first passes a non-null string to setFormatedValue.
     */
    private String formatedValue;

    final protected void setIssue(IIssue issue) {
        this.issueChecker.setIssue(issue);
    }

    final protected IIssue getIssue() {
        return this.issueChecker.getIssue();
    }

    /**
     * Writes straight to the attached socket, so calling it before attachTo throws
     * NullPointerException.
     */
    final protected <T> void setValue(T value) {
        this.outputSocket.setValue(value);
    }

    final protected <T> void getValue(T value) {
        this.outputSocket.setValue(value);
    }

    final protected IOutputSocket getOutputSocket() {
        return this.outputSocket;
    }

    @Override
    final public String getFormatedValue() {
        return this.formatedValue;
    }

    final protected void setFormatedValue(String value) {
        // Null is ignored, so a hook cannot reset the text to null once it has been set.
        if (value == null) {
            return;
        }

        // Equal text is dropped, so recalculations that give the same result stay silent and
        // listeners hear only real changes.
        if (value.equals(this.formatedValue)) {
            return;
        }

        this.formatedValue = value;
        this.notifyFormatedValueChanged();
    }

    @Override
    public void attachTo(IOutputSocket outputSocket) {
        this.outputSocket = outputSocket;
        this.optionSource = this.outputSocket.getPeers();

        this.issueChecker = this.outputSocket.getAdapter(IOutputSocketIssueChecker.class);

        // Triggers are registered only after the fields above are set, and before the first
        // calculate, because subclass hooks call getOptions, getOutputSocket and setIssue, which
        // read those fields.
        this.registerCalculateTriggers();
        this.calculate();
    }

    protected IAllocatableOptionSource getOptions() {
        return this.optionSource;
    }

    /**
     * Runs once, inside attachTo. Subclasses call the registerCalculateTrigger overloads here for
     * each option, item or input socket that feeds the value.
     */
    abstract protected void registerCalculateTriggers();

    /**
     * Runs synchronously on every trigger event. The three hooks are empty here, so a subclass
     * overrides only the stages it needs.
     */
    private void calculate() {
        this.verifyValue();
        this.calculateValue();
        this.formateValue();
    }

    protected void verifyValue() {
    }

    protected void calculateValue() {
    }

    protected void formateValue() {
    }

    private void notifyFormatedValueChanged() {
        if (this.calculateListeners == null) {
            return;
        }

        // One event object is built and shared by all listeners in a pass.
        OutputSockectValueCalculatorEvent event = new OutputSockectValueCalculatorEvent(this);
        for (IOutputSocketValueCalculatorLintener listener : this.calculateListeners) {
            listener.formatedValueChanged(event);
        }
    }

    @Override
    public void addCalculateListener(IOutputSocketValueCalculatorLintener listener) {
        if (this.calculateListeners == null) {
            this.calculateListeners = new HashSet<>();
        }

        this.calculateListeners.add(listener);
    }

    @Override
    public void removeCalculateListener(IOutputSocketValueCalculatorLintener listener) {
        // Removing before any add is a no-op.
        if (this.calculateListeners == null) {
            return;
        }

        this.calculateListeners.remove(listener);
    }

    final protected void registerCalculateTrigger(IOption option) {
        option.addSelectionListener(this.selectionListener);
    }

    final protected void registerCalculateTrigger(IItem item) {
        item.addInputListener(this.itemInputListener);
    }

    /**
     * Besides socket events, the currently selected input gets value and effective listeners at
     * once, since no selection event will arrive for a selection made before registration.
     */
    final protected void registerCalculateTrigger(IInputSocket inputSocket) {
        inputSocket.addSelectionListener(this.socketSelectionListener);
        inputSocket.addInputListener(this.socketInputListener);
        if (inputSocket.hasSelection()) {
            IInput currentInput = inputSocket.getInput(inputSocket.getSelection());
            if (currentInput != null) {
                currentInput.addValueListener(this.socketInputValueListener);
                currentInput.addEffectiveListener(this.socketInputEffectiveListener);
            }
        }
    }

    /**
     * Each listener is a single instance reused for every registration, so the same object can be
     * passed back to the remove methods.
     */
    private IOptionSelectionListener selectionListener = new IOptionSelectionListener() {
        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            AbstractOutputSocketValueCalculator.this.calculate();
        }
    };

    private IItemInputListener itemInputListener = new IItemInputListener() {
        @Override
        public void inputChanged(ItemInputEvent event) {
            AbstractOutputSocketValueCalculator.this.calculate();
        }
    };

    /**
     * Returns the first problem found, in this order: no selection, or a selection naming an input
     * the socket does not contain (both give an InputMissingIssue tagged with the socket name);
     * then a selected input that is not effective (an InputDisabledIssue with the input and source
     * names). A null result means none of these checks failed.
     */
    protected final IIssue checkInputSocketIssue(IInputSocket socket) {

        boolean hasSelection = socket.hasSelection();

        if (!hasSelection) {
            InputMissingIssue issue = new InputMissingIssue();
            issue.setSource(socket.getName());
            return issue;
        }

        boolean hasInput = socket.containsInput(socket.getSelection());

        if (!hasInput) {
            InputMissingIssue issue = new InputMissingIssue();
            issue.setSource(socket.getName());;
            return issue;
        }

        IInput currentInput = socket.getInput(socket.getSelection());

        boolean inputEnable = currentInput.getEffective();

        if (!inputEnable) {
            InputDisabledIssue issue = new InputDisabledIssue();
            issue.setInput(currentInput.getName(), currentInput.getSource().getName());
            return issue;
        }

        return null;
    }

    private IInputSocketInputListener socketInputListener = new IInputSocketInputListener() {
        @Override
        public void inputChanged(InputSockectInputEvent event) {
            IInput input = event.getInput();
            IInputSocket socket = event.getInputSocket();

            // Only the input under the current selection matters; inputs added or removed under
            // other ids change no listeners and trigger no recalculation.
            if (input.getId().equals(socket.getSelection())) {
                if (event.getType() == InputSockectInputEvent.EventType.ADDED) {
                    input.addValueListener(AbstractOutputSocketValueCalculator.this.socketInputValueListener);
                    input.addEffectiveListener(AbstractOutputSocketValueCalculator.this.socketInputEffectiveListener);
                } else if (event.getType() == InputSockectInputEvent.EventType.REMOVED) {
                    input.removeValueListener(AbstractOutputSocketValueCalculator.this.socketInputValueListener);
                    input.removeEffectiveListener(AbstractOutputSocketValueCalculator.this.socketInputEffectiveListener);
                }

                // Recalculates after both adding and removing, so the value follows the selected
                // input appearing or disappearing.
                AbstractOutputSocketValueCalculator.this.calculate();
            }
        }
    };

    private IInputSocketSelectionListener socketSelectionListener = new IInputSocketSelectionListener() {
        @Override
        public void selectionChanged(InputSockectSelectionEvent event) {
            IInputSocket socket = event.getInputScocket();
            // The new selection gains value and effective listeners and the previous one loses
            // them, so changes to an input stop triggering recalculation once it is deselected.
            IInput current = socket.getInput(socket.getSelection());
            if (current != null) {
                current.addValueListener(AbstractOutputSocketValueCalculator.this.socketInputValueListener);
                current.addEffectiveListener(AbstractOutputSocketValueCalculator.this.socketInputEffectiveListener);
            }

            IInput old = socket.getInput(event.getOldSelection());
            if (old != null) {
                old.removeValueListener(AbstractOutputSocketValueCalculator.this.socketInputValueListener);
                old.removeEffectiveListener(AbstractOutputSocketValueCalculator.this.socketInputEffectiveListener);
            }

            AbstractOutputSocketValueCalculator.this.calculate();
        }
    };

    private IInputValueListener socketInputValueListener = new IInputValueListener() {
        @Override
        public void valueChanged(InputValueEvent event) {
           AbstractOutputSocketValueCalculator.this.calculate();
        }
    };

    private IInputEffectiveListener socketInputEffectiveListener = new IInputEffectiveListener() {
        @Override
        public void effectiveChanged(InputEffectiveChangedEvent event) {
           AbstractOutputSocketValueCalculator.this.calculate();
        }
    };

    /**
     * Trims, then accepts only unsigned decimal digits or 0x/0X followed by hex digits; null, a
     * sign or other characters throw NumberFormatException. Example: " 0x1F " trims to 0x1F, and
     * 1F base 16 gives 31. Values above Integer.MAX_VALUE, such as 0xFFFFFFFF or 3000000000, also
     * throw, because parseInt does not wrap.
     */
    protected final int parseIntInput(String strInput) throws NumberFormatException {
        if (strInput == null){
            throw new NumberFormatException();
        }

        String input = strInput.trim();
        int intInput;

        if (input.matches("^0[xX][0-9a-fA-F]+$")) {
            intInput = Integer.parseInt(input.substring(2), 16);
        } else if (input.matches("^\\d+$")) {
            intInput = Integer.parseInt(input);
        } else {
            throw new NumberFormatException();
        }

        return intInput;
    }

    protected final String integerToString(int intValue) {
        return Integer.toString(intValue);
    }

    protected final String integerToHexString(int intValue) {
        // Negative values come out in two's complement without a sign, e.g. -1 gives FFFFFFFF.
        return Integer.toHexString(intValue).toUpperCase();
    }

    protected final String integerToHexString(int intValue, int length) {
        // length is only a minimum width padded with zeros: 255 with 4 gives 00FF, while 0x12345
        // with 4 stays 12345.
        return String.format("%0" + length + "x", intValue).toUpperCase();
    }

    /**
     * Same grammar as parseIntInput with the long range; 0xFFFFFFFFFFFFFFFF exceeds Long.MAX_VALUE
     * and throws.
     */
    protected final long parseLongInput(String strInput) throws NumberFormatException {
        if (strInput == null){
            throw new NumberFormatException();
        }

        String input = strInput.trim();
        long longInput;

        if (input.matches("^0[xX][0-9a-fA-F]+$")) {
            longInput = Long.parseLong(input.substring(2), 16);
        } else if (input.matches("^\\d+$")) {
            longInput = Long.parseLong(input);
        } else {
            throw new NumberFormatException();
        }

        return longInput;
    }

    protected final String longToString(long intValue) {
        return Long.toString(intValue);
    }

    protected final String longToHexString(long intValue) {
        return Long.toHexString(intValue).toUpperCase();
    }

    protected final String longToHexString(long intValue, int length) {
        // Pads to at least length digits, then keeps only the last length characters: 0x1234 with
        // 2 formats to 1234 and returns 34, and -1 with 4 formats to FFFFFFFFFFFFFFFF and returns
        // FFFF.
        String result = String.format("%0" + length + "x", intValue).toUpperCase();
        return result.substring(result.length() - length, result.length());
    }

    /**
     * Same grammar as parseIntInput, but with no upper bound, so arbitrarily long digit strings
     * are accepted.
     */
    protected final BigInteger parseBigIntegerInput(String strInput) throws NumberFormatException {
        if (strInput == null){
            throw new NumberFormatException();
        }

        String input = strInput.trim();
        BigInteger intInput;

        if (input.matches("^0[xX][0-9a-fA-F]+$")) {
            intInput = new BigInteger(input.substring(2), 16);
        } else if (input.matches("^\\d+$")) {
            intInput = new BigInteger(input);
        } else {
            throw new NumberFormatException();
        }

        return intInput;
    }

    protected final String bigIntegerToString(BigInteger bigIntegerValue) {
        return bigIntegerValue.toString();
    }

    /**
     * Decimal text may carry a fractional part, e.g. 2.75; a leading sign such as -1.5 fails the
     * match and throws.
     */
    protected final double parseDoubleInput(String strInput) throws NumberFormatException {
        if (strInput == null){
            throw new NumberFormatException();
        }

        String input = strInput.trim();
        double doubleInput;

        if (input.matches("^0[xX][0-9a-fA-F]+$")) {
            // Hex text is parsed as a long and widened to double, so it is limited to
            // Long.MAX_VALUE and never has a fraction.
            doubleInput = Long.parseLong(input.substring(2), 16);
        } else if (input.matches("^\\d+(.\\d+)?$")) {
            doubleInput = Double.parseDouble(input);
        } else {
            throw new NumberFormatException();
        }

        return doubleInput;
    }

    protected String doubleToString(double doubleValue, RoundingMode roundingMode, int fractionDigits) {
        // The English locale fixes '.' as the decimal point whatever the default locale is. With
        // grouping off and trailing zeros dropped, 3.14159 with HALF_UP and 2 gives 3.14, and
        // 1234567.0 gives 1234567.
        NumberFormat format = NumberFormat.getInstance(Locale.ENGLISH);
        format.setRoundingMode(roundingMode);
        format.setMaximumFractionDigits(fractionDigits);
        format.setGroupingUsed(false);
        return format.format(doubleValue);
    }

    protected final BigDecimal parseBigDecimalInput(String strInput) throws NumberFormatException {
        if (strInput == null){
            throw new NumberFormatException();
        }

        String input = strInput.trim();
        BigDecimal doubleInput;

        if (input.matches("^0[xX][0-9a-fA-F]+$")) {
            // Hex text goes through BigInteger, so it has no size limit and yields scale 0.
            doubleInput = new BigDecimal(new BigInteger(input.substring(2), 16));
        } else if (input.matches("^\\d+(.\\d+)?$")) {
            doubleInput = new BigDecimal(input);
        } else {
            throw new NumberFormatException();
        }

        return doubleInput;
    }

    protected String bigDecimalToString(BigDecimal bigDecimalValue, RoundingMode roundingMode, int fractionDigits) {
        // setScale rounds or pads to exactly fractionDigits places, so trailing zeros stay: 1.5
        // with 3 gives 1.500, and 2.345 with HALF_UP and 2 gives 2.35.
        BigDecimal scaledDecimal = bigDecimalValue.setScale(fractionDigits, roundingMode);
        return scaledDecimal.toString();
    }
}
