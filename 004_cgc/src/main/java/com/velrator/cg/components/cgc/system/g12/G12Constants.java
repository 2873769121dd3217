package com.velrator.cg.components.cgc.system.g12;

/**
 * 此处定义G12的公共常量值
 */
public class G12Constants {
    /**
     * 系统binding id
     */
    public static final String SYSTEM_BINDING = "com.velrator.cg.components.rl78.system.g12";
    
    /** 分隔符 "_" */
    public static final String OPTION_ID_SEP  = "_";
    /** 默认optionID 1 */
    public static final String DEFAULT_OPTION_ID = "1";
    
    /**
     * G12 40pin Evdd 默认按钮ID
     */
    public  static final String OPER_MODE_40OPT_ID = "evddBtn40Opt";
}
