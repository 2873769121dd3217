package com.velrator.cg.core.service.platform;

import java.util.Collection;

import org.eclipse.core.runtime.IAdaptable;

/**
 * プラットホームのインターフェースです。
 */
public interface IPlatform extends IAdaptable {
    /**
     * プラットホームのIDを返す
     * @return ID
     */
    String getId();

    /**
     * プラットホームの名称を返す
     * @return 名称
     */
    Collection<String> getName();

    /**
     * プラットホームの表示文字列を返す
     * @return 表示文字列
     */
    String getDisplay();

    /**
     * プラットホームの説明を返す
     * @return 説明
     */
    String getDescription();

    /**
     * プラットホームのピン数を返す
     * @return ピン数
     */
    int getPinCount();

    /**
     * プラットホームのRAMサイズを返す
     * @return RAMサイズ
     */
    int getRamSize();

    /**
     * プラットホームのROMサイズを返す
     * @return ROMサイズ
     */
    int getRomSize();

    /**
     * プラットホームのパッケージ名称を返す
     * @return パッケージ名称
     */
    String getPackage();

    /**
     * プラットホームのグループIDを返す
     * @return グループID
     */
    String getGroup();

    /**
     * プラットホームの系列名称を返す
     * @return 系列名称
     */
    String getSeries();

    /**
     * プラットホームのファミリ名称を返す
     * @return ファミリ名称
     */
    String getFamily();

    /**
     * プラットホームが特定のグループIDに属するか判定する
     * @param id グループID
     * @return 属すの場合、true、属さない場合、false
     */
    boolean belongTo(final String id);

    /**
     * プラットホームのプロパティを返す
     * @param key プロパティのキー
     * @return プロパティの値
     */
    String getProperty(final String key);

    /**
     * プラットホームの親カテゴリ取得
     * @return カテゴリ
     */
    ICategory getParentCategory();

}
