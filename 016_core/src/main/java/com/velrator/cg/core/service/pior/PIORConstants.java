package com.velrator.cg.core.service.pior;

/**
 * ＜目的＞
 * PIORコードジェネレーションで使用する定数を定義します。
 *
 */
public class PIORConstants {
    
    /**
     * コンストラクタ
     * インスタンス生成禁止になります。
     */
    private PIORConstants() {
        // 何もしない
    }
    
    // Memento エレメント文字列定数
    /** PIOR コードジェネレーション表題エレメント */
    public static final String MEMENTO_ELE_PIORSETTING = "piorsetting";
    /** PIORセーブ ピン機能設定エレメント名称 */ 
    public static final String MEMENTO_ELE_PIOR = "pior";
    
    
    // Memento アトリビュート文字列定数
    /** IDアトリビュート */
    public static final String MEMENTO_ATT_ID       = "id";
    /** 値アトリビュート */
    public static final String MEMENTO_ATT_VALUE    = "value";
    
    
    // Memento バリュー文字列定数
    /** PIOR IDバリュー */
    public static final String MEMENTO_VALUE_PIOR   = "pior";
    
    // ---------------- PIORInfoリソース ---------------------
    // PIORInfoリソースXML文字列定数
    /** PIORSettingエレメント */
    public static final String  PIORINFO_ELE_PIORSETTING    = "PIORSetting";
    /** PIORエレメント */
    public static final String  PIORINFO_ELE_PIOR           = "PIOR";
    /** PIORFunctionエレメント */
    public static final String  PIORINFO_ELE_PIORFUNCTION   = "PIORFunction";
    
    /** piorアトリビュート */
    public static final String  PIORINFO_ATT_PIOR           = "pior";
    /** PIORデフォルトアトリビュート */
    public static final String  PIORINFO_ATT_PIORDEFAULT    = "default";
    /** Functionアトリビュート */
    public static final String  PIORINFO_ATT_FUNCTION       = "function";
    /** Portアトリビュート */
    public static final String  PIORINFO_ATT_PORT           = "port";
    // ------------------------------------------------------
}
