package com.velrator.cg.core.service.pior;

import com.velrator.cg.core.service.ICGService;
import com.velrator.cg.core.service.project.ICGProject;

/**
 * インターフェースIPIORServiceは
 * 次の内容を定義する.
 * 
 * (1)PIOR コードジェネレーションで使用するシステムサービスとする
 * ---- (a)サービスエントリの取得
 *      @see com.velrator.cg.core.service.pior.IPIORServiceEntry
 *            
 * (2)IPIORServiceはIServiceはコアサービスのマーカー用のインターフェースとする。
 *    @see com.velrator.cg.core.service.ICGService
 *    
 * (3)IPIORServiceはべースとなるインターフェースです。
 *    PIORサービスの実装は各プラグインで行う。
 *    各プラグインでの実装をgetServiceEntry()で取得する.
 *    
 *    
 * (4)保存・読出機能
 *  (a)保存・読出機能を実装する
 *     @see com.velrator.cg.core.service.serialize.Memento       
 */
public interface IPIORService extends ICGService {

    /**
     * サービスエントリを取得する
     * @param cgProject 対象となるプロジェクト
     * @return サービスエントリ
     */
    IPIORServiceEntry getServiceEntry(final ICGProject cgProject);
}
