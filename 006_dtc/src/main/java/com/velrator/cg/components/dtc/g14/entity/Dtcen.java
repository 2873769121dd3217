/*
 * Immutable holder pairing a register name and value with a number; getnumber returns that number
 * as a decimal string, e.g. 7 as "7".
 */
package com.velrator.cg.components.dtc.g14.entity;

public class Dtcen {

    private String dtcenregister;
    private int number;
    private String dtcenvalue;
    
    public Dtcen(String dtcenregister,int number, String dtcenvalue) {
        this.dtcenregister = dtcenregister;
        this.number = number;
        this.dtcenvalue = dtcenvalue;
    }
    
    public String getdtcenregister() {
        return dtcenregister;
    }
    
    public String getnumber() {
        return Integer.toString(number);
    }
    
    public String getdtcenvalue() {
        return dtcenvalue;
    }
}
