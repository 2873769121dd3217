package com.velrator.cg.core.service.platform;

import java.util.Collection;

/**
 * ＜目的＞
 *  カテゴリを定義するインターフェースである。
 * <p>
 *     
 *
 */
public interface ICategory {
    /**
     * カテゴリのIDを返す
     * @return ID
     */
    String getId();

    /**
     * カテゴリの名称を返す
     * @return 名称
     */
    String getName();

    /**
     * カテゴリの表示文字列を返す
     * @return 表示文字列
     */
    String getDisplay();

    /**
     * カテゴリの説明を返す
     * @return 説明
     */
    String getDescription();

    /**
     * カテゴリ中のプラットホームを含むかを判定する
     * @param id プラットホームID
     * @return　含むの場合、true、含むないの場合、false
     */
    boolean contaionsPlatform(final String id);

    /**
     * カテゴリ中のプラットホームを含むかを判定する
     * @param id プラットホームID
     * @param recursive 再帰フラグ
     * @return 含むの場合、true、含むないの場合、false
     */
    boolean contaionsPlatform(final String id, final boolean recursive);

    /**
     * カテゴリのプラットホームを返す
     * @return プラットホームリスト
     */
    Collection<IPlatform> getPlatforms();

    /**
     *　カテゴリのプラットホームを返す
     * @param recursive　再帰フラグ
     * @return プラットホームリスト
     */
    Collection<IPlatform> getPlatforms(final boolean recursive);

    /**
     * カテゴリの存在を確認する(IDで検索)
     * @param id カテゴリID
     * @return 存在の場合、true、不存在の場合、false
     */
    boolean contaionsCategory(final String id);

    /**
     * カテゴリの取得
     * @return カテゴリ群
     */
    Collection<ICategory> getCategorys();

    /**
     * カテゴリは親カテゴリが存在するかどうか
     * @return 存在するの場合、true、不存在の場合、false
     */
    boolean hasParent();

    /**
     * 親カテゴリの取得
     * @return 親カテゴリ
     */
    ICategory getParent();

    /**
     * 親カテゴリの設定
     * @param category 親カテゴリ
     */
    void setParent(ICategory category);

    /**
     * 子カテゴリ追加
     * @param category 子カテゴリ
     */
    void addCategory(ICategory category);

}
