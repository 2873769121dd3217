package com.velrator.cg.pins.ui.views;

import com.velrator.cg.core.service.project.EncodeType;
import com.velrator.cg.pins.PinsUtility;

import java.io.UnsupportedEncodingException;

/**
 * encode utility
 */
public class EncodeUtility {

    /** BOM character */
    public static final char BOM_CHAR = (char) 65279;

    
    /**
     * constructor
     */
    private EncodeUtility(){
        // no need instance
    }
    
    /**
     * convert input string with specify encoding type
     * 
     * @param input - converting string
     * @param type - converting type
     * @return converted string, or null if the encoding is not supported
     */
    public String convert(String input, EncodeType type){
        String output = null;
        // SYSTEM maps to the JVM default encoding rather than a charset name of its own.
        String etype = type.getKey();
        if(type.equals(EncodeType.SYSTEM)){
            etype = System.getProperty("file.encoding");
        }
        try {
            // Encodes with the requested charset and decodes with the platform default, so
            // non-ASCII text changes unless both match.
            output = new String(input.getBytes(etype));
        } catch (UnsupportedEncodingException e) {
            PinsUtility.logException("Fail to encoded string",e);
        }
        return output;
    }
    
}
