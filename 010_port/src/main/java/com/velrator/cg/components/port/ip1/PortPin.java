/*
 * Holds one port pin's capability and configuration values as strings, which PortItem reads to
 * filter tags and mask options. Every field starts as an empty string, so a getter returns ""
 * rather than null until its setter stores something else. No setter validates or converts its
 * argument. Values such as "I", "O" or "false" are interpreted by the callers, not here.
 */
package com.velrator.cg.components.port.ip1;

public class PortPin {
    protected String pinName = "";
    /**
     * Direction code; PortItem tests it against "I" and "O" and treats any other value, including
     * "", as neither.
     */
    protected String pinInputOutput = "";
    /**
     * Capability flags; PortItem treats the text "false" as absent and any other value, including
     * the initial "", as present.
     */
    protected String pullup = "";
    protected String ttlBuffer = "";
    protected String inputBuffer = "";
    protected String nchOpenDrain = "";
    protected String outputCurrent = "";
    protected String ccs15 = "";
    protected String outputMaxCurrent = "";
    protected String pmc = "";
    protected String pmct = "";
    protected String pmce = "";

    public String getPinName() {
        return pinName;
    }

    public void setPinName(String pinName) {
        this.pinName = pinName;
    }

    public String getPinInputOutput() {
        return pinInputOutput;
    }

    public void setPinInputOutput(String pinIO) {
        this.pinInputOutput = pinIO;
    }

    public String getPullup() {
        return pullup;
    }

    public void setPullup(String pullup) {
        this.pullup = pullup;
    }

    public String getTTLbuffer() {
        return ttlBuffer;
    }

    public void setTTLbuffer(String ttlBuffer) {
        this.ttlBuffer = ttlBuffer;
    }

    public String getInputBuffer() {
        return inputBuffer;
    }

    public void setInputBuffer(String inputBuffer) {
        this.inputBuffer = inputBuffer;
    }

    public String getNchOpenDrain() {
        return nchOpenDrain;
    }

    public void setNchOpenDrain(String nchan) {
        this.nchOpenDrain = nchan;
    }

    public String getOutputCurrent() {
        return outputCurrent;
    }

    public void setOutputCurrent(String outputCurrent) {
        this.outputCurrent = outputCurrent;
    }

    public String getCCS15() {
        return ccs15;
    }

    public void setCCS15(String ccs15) {
        this.ccs15 = ccs15;
    }

    public String getOutputMaxCurrent() {
        return outputMaxCurrent;
    }

    public void setOutputMaxCurrent(String outputMaxCurrent) {
        this.outputMaxCurrent = outputMaxCurrent;
    }

    public String getPMC() {
        return pmc;
    }

    public void setPMC(String pmc) {
        this.pmc = pmc;
    }

    public String getPMCT() {
        return pmct;
    }

    public void setPMCT(String pmct) {
        this.pmct = pmct;
    }

    public String getPMCE() {
        return pmce;
    }

    public void setPMCE(String pmce) {
        this.pmce = pmce;
    }

    /**
     * Returns the same pmc field as getPMC, so setPMC changes both results.
     */
    public String isDi()
    {
        return pmc;
    }
}
