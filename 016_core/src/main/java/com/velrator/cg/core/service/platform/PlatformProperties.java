/*
 * Maps platform property names to values; init accepts a platform but leaves the map unchanged.
 */
package com.velrator.cg.core.service.platform;

import java.util.HashMap;

/**
 * プラットホームのプロパティのクラスです。
 */
public class PlatformProperties extends HashMap<String, String> {

    private static final long serialVersionUID = 6991949183155862600L;

    /**
     * プラットホームで初期化する（何もしない）
     * @param platform プラットホーム
     */
    public void init(IPlatform platform){
        
    }
}
