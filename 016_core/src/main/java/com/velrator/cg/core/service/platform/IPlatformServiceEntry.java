package com.velrator.cg.core.service.platform;

import com.velrator.cg.core.service.ICGServiceEntry;
import com.velrator.cg.core.service.serialize.Memento;

/**
 * サービスエントリ。
 * <br>＜目的＞
 *   プラットホームの設定情報を保持、取得、保存、読み出し機能を提供します。
 *<p>  
 *<br>＜目的＞<br>
 *  （１）プロジェクトのプラットホーム／ボード情報を保存、読み込み<br>
 *  （２）プロジェクトにアクセスするために、プロジェクトに依存するサービスエントリです。<br>
 *   -------- （各プラグインは独自のサービスエントリの実装をさせます）<br>
 *<br>＜特色＞<br>
 *　このインターフェースは次を提供する<br>
 *  （１）プロジェクトプラットホームの取得と設定<br>
 *  （２）ボードの取得と設定<br>
 *  （３）プロジェクトの保存機能<br>
 *  （４）プロジェクトの読み込み機能 
 *  <br>
 *      
 * 
 */
public interface IPlatformServiceEntry extends ICGServiceEntry {
    
    /**
     * マイクロコントローラの情報を取得する<br>
     * @return <IPlatform> platform
     */
    IPlatform getPlatform();
    
    /**
     * マイクロコントローラの設定を行う<br>
     * @param platform MCU<IPlatform><br>
     */
    void setPlatform(IPlatform platform);
    
    /**
     * ボードの情報を取得する
     * @return String
     */
    String getBoard();
    
    /**
     * ボードの設定を行う
     * @param board String型
     */
    void setBoard(String board);
    
    /**
     * プロジェクトファイルへ情報を保存する<br>
     * @param memento　プロジェクトファイルのルート要素を渡す
     */
    void serialize(final Memento memento);
    
    /**
     * プロジェクトファイルから設定情報を読み込み<br>
     * @param memento　プロジェクトファイルのルート要素を渡す
     */
    void deserialize(final Memento memento);
}
