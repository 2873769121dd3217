package com.velrator.cg.core.service.platform;

import com.velrator.cg.core.service.serialize.Memento;

/**
 * インターフェースIBoardSource
 *  <br>＜目的＞
 *   この機能の拡張あるいは追加されるプラグイン機能を特化するインターフェースになります
 *   
 *   
 *  <br>＜特色＞
 *   インターフェースIBoardSourceは次の内容を定義します。
 *  （１）ボード情報の保存インターフェースを定義します。
 *   -- Mementoメソッドを定義します。
 *      読み込み/書き出しメソッド
 *  （２）ボード情報のデフォルトを設定できるインターフェースを定義します。
 *   -- Mementoメソッドを定義します。
 *      デフォルト情報取得メソッド
 *  <br><br>
 *   
 */
public interface IBoardSource {

    /***********************************************************************************************
     * Mementoインターフェースメソッド　（プロジェクト読み込み/書き出し）-------- <START>
     **********************************************************************************************/
    /**
     * <br>Mementoに設定内容を保存します。
     * @param memento ボード情報を保存するMementoを渡します。
     */
    void fillMemento(final Memento memento);
    
    /**
     * <br>デフォルトの設定内容を読み込みます。
     * <br>＊デフォルト実装では何もしません。
     * @param memento ボード情報を保存するMementoを渡します。
     */
    default void readDefaultMemento(final Memento memento) {
        //基本的にはここで何もしなくて良い。
    }
    
    /**
     * <br>Mementoの設定内容を読み込みます。
     * @param memento ボード情報を保存するMementoを渡します。
     */
    void readMemento(final Memento memento);
    /***********************************************************************************************
     * Mementoインターフェースメソッド　（プロジェクト読み込み/書き出し）-------- <END>
     **********************************************************************************************/
    
}
