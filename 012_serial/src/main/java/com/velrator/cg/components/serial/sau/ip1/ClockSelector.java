/*
 * Holds one selector's clock-allocation state: its priorities, the line it was given with that
 * line's k value and error percentage, and the names of lines it must use or is pinned to. clear()
 * puts the result fields back to their unallocated defaults and keeps the name, priorities, pin,
 * required lines, tag and provider, so the same object can be allocated again. compareTo orders
 * selectors by priority alone.
 */
package com.velrator.cg.components.serial.sau.ip1;

import java.util.ArrayList;
import java.util.List;

public class ClockSelector {

    String name;

    int priority;

    int initpriority;

    /**
     * -1 marks that no k value has been allocated yet; clear() sets it back to -1.
     */
    int allockkvalue = -1;

    /**
     * Starts at Double.MAX_VALUE, which is larger than any finite error percentage; clear()
     * restores it.
     */
    double errorpercent = Double.MAX_VALUE;

    List<String> mustallocLines;

    ClockLine allocline;

    String pinnedlinename;

    AbstractClockEvaluateLine provider;

    String tag;

    boolean displaymoremargin;

    public ClockSelector() {
    }

    public ClockSelector(String name) {
        super();
        this.name = name;
    }

    /**
     * Only the provider is set here; the name stays null until setName is called.
     */
    public ClockSelector(AbstractClockEvaluateLine provider) {
        this.provider = provider;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getInitpriority() {
        return initpriority;
    }

    public void setInitpriority(int initpriority) {
        this.initpriority = initpriority;
    }

    public int getAllockkvalue() {
        return allockkvalue;
    }

    public void setAllockkvalue(int allockkvalue) {
        this.allockkvalue = allockkvalue;
    }

    public double getErrorpercent() {
        return errorpercent;
    }

    public void setErrorpercent(double errorpercent) {
        this.errorpercent = errorpercent;
    }

    /**
     * Created on the first call and then returned directly, so callers add required line names to
     * this same list; after this call the field is never null.
     */
    public List<String> getMustallocLines() {
        if (mustallocLines == null) {
            mustallocLines = new ArrayList<String>();
        }
        return mustallocLines;
    }

    public ClockLine getAllocline() {
        return allocline;
    }

    public void setAllocline(ClockLine allocline) {
        this.allocline = allocline;
    }

    public String getPinnedlinename() {
        return pinnedlinename;
    }

    public void setPinnedlinename(String pinnedlinename) {
        this.pinnedlinename = pinnedlinename;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public boolean isDisplaymoremargin() {
        return displaymoremargin;
    }

    public void setDisplaymoremargin(boolean displaymoremargin) {
        this.displaymoremargin = displaymoremargin;
    }

    public AbstractClockEvaluateLine getProvider() {
        return provider;
    }

    /**
     * Compares on priority only. A selector with priority 5 against one with 3 returns 1, and
     * equal priorities return 0 whatever the names, so a sort by this method puts lower priority
     * numbers first.
     */
    public int compareTo(ClockSelector o) {
        if (this.priority > o.priority) {
            return 1;
        } else if (this.priority == o.priority) {
            return 0;
        } else {
            return -1;
        }

    }

    /**
     * Resets only the allocation results; name, priorities, pinned line, required lines, tag and
     * provider are kept.
     */
    public void clear() {
        allocline = null;
        errorpercent = Double.MAX_VALUE;
        allockkvalue = -1;
        displaymoremargin = false;
    }

}
