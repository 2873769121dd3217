package com.velrator.cg.core.service.pior;

import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.utility.ServiceReader;

/**
 * <PIORサービス ユーティリティクラス>
 * <br>＜目的＞
 *  1. PIOR に関するユーティリティ機能を実装します。
 *  <br><br>
 *
 */
public class PIORUtility {

    /** Family ID for RL78 */
    public static final String PLATFORM_FAMILY_RL78 = "RL78";
    
    /**
     * コンストラクタ
     * インスタンス生成禁止
     */
    private PIORUtility() {
        // 何もしない
    }
    
    /**
     * プロジェクトから指定PIORキーの設定値を取得
     * @param cgProject プロジェクト
     * @param pior      PIORキー文字列
     * @return String   PIOR値
     */
    public static String getPIORValue(final ICGProject cgProject, final String pior) {
        // The service lookup runs inside a ServiceReader; the entry returned for the project
        // decides the value, and a null entry would throw here.
        ServiceReader<IPIORService, String> getPIORValue = new ServiceReader<IPIORService, String>(
                IPIORService.class) {

            @Override
            protected String operation(IPIORService piorService) {
                IPIORServiceEntry serviceEntry = piorService.getServiceEntry(cgProject);
                // The result is whatever the entry gives for this key, which may be null when the
                // project has no such PIOR key.
                return serviceEntry.getPIORValue(pior);
            }
        };
        
        return getPIORValue.run();
    }
}
