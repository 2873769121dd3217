package com.velrator.cg.core.service.pior;

import com.velrator.cg.core.service.ICGServiceEntry;
import com.velrator.cg.core.service.serialize.Memento;

import java.util.List;
import java.util.Map;

/**
 * PIORサービスエントリ
 * ＜目的＞
 * １．対象プロジェクトのPIOR設定情報を保持する
 *   ※ここでいうPIORとはポート機能選択レジスタである．またこの
 *      レジスタのことを全部ひっくるめて指すことが多い．
 * ２．PIOR設定情報を提供する
 * ３．プロジェクトファイルへ設定を保存する
 * ４．プロジェクトファイルから情報を読み込む
 * <p>
 *     
 * <code>
 * <br> ＜使用方法＞
 * <br> IPIORServiceEntry entry = piorService.getServiceEntry(cgProject);
 * <br> ・・・
 *
 * </code>
 * 
 */
public interface IPIORServiceEntry extends ICGServiceEntry {

    /**
     * PIOR設定が固定されているかどうかを取得
     * @return true/false
     */
    boolean isPIORFixed();
    
    /**
     * ［PIORフォーマット］PIORキーの取得
     * ※PIORとはポート機能選択レジスタ
     * @return PIORキー
     */
    List<String> getPIORKeys();
    
    /**
     * PIORキーの存在チェック
     * @param pior 調べるPIORキー
     * @return true=存在する false=存在しない
     */
    boolean hasPIORKey(final String pior);
    
    /**
     * 特定のPIORキーに対する値を取得
     * @param pior チェック対象のPIORキー
     * @return PIOR値
     */
    String getPIORValue(final String pior);
    
    /**
     * ［機能フォーマット］PIORの機能の取得
     * @return 機能キー
     */
    List<String> getPIORFunctions();
    
    /**
     * PIOR機能の存在チェック
     * @param function 調べる機能
     * @return true=存在する false=存在しない
     */
    boolean hasPIORFunction(final String function);
    
    /**
     * 指定機能の割り当てを取得
     * @param function 機能
     * @return 割り当て文字列
     */
    String getPIORFunctionAllocate(final String function);

    /**
     * 指定したPIOR値マップにおける特定の機能の割り当てを取得
     * @param function 機能
     * @param piorValueMap PIORキーと値のマップ
     * @return 割り当て文字列
     */
    String getPIORFunctionAllocate(final String function, final Map<String, String> piorValueMap);
    
    /**
     * PIOR値を固定とする
     * @param newPIORValueMap --- PIORキーと値のマップ
     */
    void fixPIORValue(final Map<String,String> newPIORValueMap);
    
    /**
     * PIOR設定をプロジェクトファイルに保存
     * @param memento プロジェクトファイルのルート要素を渡す
     */
    void serialize(final Memento memento);
    
    /**
     * プロジェクトファイルから設定情報を読み込む
     * @param memento プロジェクトファイルのルート要素を渡す
     */
    void deserialize(final Memento memento);
}
