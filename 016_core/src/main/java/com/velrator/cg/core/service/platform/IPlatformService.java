package com.velrator.cg.core.service.platform;

import com.velrator.cg.core.service.ICGService;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.service.serialize.Memento;

import java.util.Collection;

/**
 * インターフェースIPlatformService
 * ＜目的＞
 * プラットホーム設定用のシステムサービスを定義するインターフェースです
 * ＜特色＞
 * １．IPlatformServiceはシステムサービスのマーカー用インターフェースとして定義します。
 * 　-- @see com.velrator.cg.core.service.ICGService
 * ２．IPlatformServiceはベースとなるインターフェースです。
 * 　-- 当然のことながら、ほかのプラグインで実装させる。
 * 　-- 実装はgetServiceEntry()の戻り値をサービスエントリ（対象となるプロジェクトから設定したプラットホーム情報を保持できるクラス）になります。
 * ３．保存・読出機能の実装
 *  (a)保存・読出機能を実装する
 *     @see com.velrator.cg.core.service.serialize.Memento
 *
 */
public interface IPlatformService extends ICGService {

    /**
     * プロジェクトに対しサービスエントリを返す
     * @see com.velrator.cg.core.service.platform.IPlatformServiceEntry
     * @param cgProject 対象となるプロジェクト
     * @return サービスエントリ
     */
    IPlatformServiceEntry getServiceEntry(ICGProject cgProject);
    
    /**
     * プラットホームの存在判定
     * 
     * @param id プラットホームID
     * @return　　存在する場合、true、不存在の場合、false
     */
    boolean containsPlatform(final String id);
    
    /**
     * プラットホームの取得
     * @param id  プラットホームのID
     * @return  プラットホーム
     */
    IPlatform getPlatform(final String id);
    
    /**
     * 表示に提供できるカテゴリの存在を確認する
     * @param id カテゴリID
     * @return 存在する場合、true、不存在の場合、false
     */
    boolean containsCategory(final String id);
    
    /**
     * 表示に提供できるカテゴリの取得
     * @param id カテゴリID
     * @return カテゴリ
     */
    ICategory getCategory(final String id);
    
    /**
     * 表示に提供していない（見えない）カテゴリの存在を確認する
     * @param id カテゴリID
     * @return 存在する場合、true、不存在の場合、false
     */
    boolean containsHeadlessCategory(final String id);
    
    /**
     * 表示に提供していない（見えない）カテゴリの取得
     * @param id カテゴリID
     * @return カテゴリ
     */
    ICategory getHeadlessCategory(final String id);
    
    /**
     * 表示に提供していない（見えない）カテゴリの取得
     * @return カテゴリ群
     */
    Collection<ICategory> getHealessCategorys();
    
    /**
     * 表示に提供できるカテゴリの取得
     * @return カテゴリ群
     */
    Collection<ICategory> getCategorys();
    
    /**
     * プラットホームの取得
     * @return プラットホーム群
     */
    Collection<IPlatform> getPlatforms();
    
    /**
     * プラットホーム対応のファイルかをチェックします。
     * @param memento リソース
     * @return 対応する場合、true、対応しない場合、false
     */
    boolean isSupport(final Memento memento);
    
    /**
     * プラットホーム対応のファイルのプラットホームIDを取得します。
     * @param memento リソース
     * @return プラットホームID
     */
    String getPlatformId(final Memento memento);
}
