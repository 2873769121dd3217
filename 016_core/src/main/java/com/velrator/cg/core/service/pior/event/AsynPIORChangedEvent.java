package com.velrator.cg.core.service.pior.event;

import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.utility.EventAdminUtility;

import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

/**
 * ＜目的＞
 *  1. Non-GUI前提の非同期イベント 
 *   - PIOR設定変更時に通知
 * <br><br>
 *
 */
public class AsynPIORChangedEvent extends Event {

    /** 非同期イベント トピック */
    public static final String TOPIC = "com/velrator/cg/asyn/PIORChanged";
    /** 対象プロジェクト */
    public static final String CGPROJECT  = "Project";
    /** 対象プロジェクトID */
    private static final String CGPROJECT_ID  = "ProjectId";
    
    

    /**
     * コンストラクタ（隠蔽/生成メソッドを通して外部へ提供）
     * @param topic     本イベントに設定するトピック
     * @param properties イベントプロパティーマップ
     */
    private AsynPIORChangedEvent(String topic, Map<String, ?> properties) {
        // Only createEvent builds instances, which guarantees both the project object and its ID
        // property are always set.
        super(topic, properties);
    }

    /**
     * 自分自身のインスタンス生成及びEvent-Adminへの登録を実行
     * @param cgproject 対象プロジェクト
     */
    public static void postEvent(ICGProject cgproject) {
        // 自分自身のインスタンス生成
        Event event = createEvent(cgproject);
        // イベント登録
        EventAdminUtility.postEvent(event);
    }

    /**
     * イベント生成メソッド
     * 対象プロジェクトとそのIDをイベントプロパティに設定して自分自身のインスタンスを生成する。
     * @param cgproject 対象プロジェクト
     * @return  イベントオブジェクト
     */
    private static Event createEvent(ICGProject cgproject) {

        //　イベントプロパティをセット
        Map<String, Object> properties = new HashMap<String, Object>();
        //　対象プロジェクトを保存する
        properties.put(CGPROJECT, cgproject); // OBJ
        // 対象プロジェクトIDはハッシュコードの文字列とする
        Integer projectId = Integer.valueOf(cgproject.hashCode());
        // The ID is the project's hashCode as a decimal string, so two events for the same project
        // instance carry the same ID, e.g. hashCode 42 gives "42".
        properties.put(CGPROJECT_ID, projectId.toString()); // StringID

        //　イベントを生成して返す
        Event event = new AsynPIORChangedEvent(TOPIC, properties);
        // Posted asynchronously through postEvent, so handlers run after postEvent returns and
        // must not assume ordering with the caller.
        return event;
    }

    /**
     * 本イベントから対象プロジェクトを取り出す
     * @return 対象プロジェクト
     */
    public ICGProject getProject() {
        // Returns the project object stored under "Project"; the cast holds because createEvent is
        // the only place that fills this key.
        return (ICGProject) this.getProperty(CGPROJECT);
    }
}
