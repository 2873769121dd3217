package com.velrator.cg.core.service.platform;

import org.eclipse.core.runtime.IAdaptable;

/**
 * ＜目的＞
 *  プラットホームコンテキストに依存のアダプタを初期化するためのインターフェースになります。
 *  アダプタの場合、プラットホームを依存する実装こちらで実装します。
 * <p>
 *     
 *
 */
public interface IPlatformAdaptable extends IAdaptable {

    /**
     * プラットホームで初期化する
     * @param platform プラットホーム
     */
    void initialize(IPlatform platform);
}
