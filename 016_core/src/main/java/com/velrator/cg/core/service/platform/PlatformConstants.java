package com.velrator.cg.core.service.platform;

/**
 * プラットホームの定数定義
 *
 */
public class PlatformConstants {
    
    /**
     * コンストラクタ:インスタンス生成禁止になります。
     */
    private PlatformConstants() {
        // 何もしない
    }
    
    /** プラットホーム名称エレメント */
    public static final String MEMENTO_ELE_PLATFORM = "platform";
    /** プラットホームオプション */
    public static final String MEMENTO_ELE_OPTION = "option";
    
    
    /** アトリビュートID */
    public static final String MEMENTO_ATT_ID = "id";
    
    /** アトリビュート値 */
    public static final String MEMENTO_ATT_VALUE = "value";
    
    
    /** オプションキーの値　DEVICE */
    public static final String MEMENTO_VAL_DEVICE ="device";
    /** ボードエレメント */
    public static final String MEMENTO_ELE_BOARD = "board";
    /** デフォルトのボード*/
    public static final String MEMENTO_VAL_DEFAULT_BOARD = "Custom User Board";
}
