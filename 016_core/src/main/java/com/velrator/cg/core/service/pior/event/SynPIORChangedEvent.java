package com.velrator.cg.core.service.pior.event;

import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.utility.EventAdminUtility;

import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

/**
 *<PIOR同期イベントクラス>
 * インスタンスはsendEventを通して生成する。 
 *
 * ＜目的＞
 * 同期イベント（UI前提）
 *
 */
public class SynPIORChangedEvent extends Event {

    /** 同期イベント トピック */
    public static final String TOPIC = "com/velrator/cg/syn/PIORChanged";
    
    /** 対象プロジェクト */
    public static final String CGPROJECT  = "Project";
    /** 対象プロジェクトID */
    private static final String CGPROJECT_ID  = "ProjectId";

    /**
     * コンストラクタ
     * @param topic イベントトピック
     * @param properties イベントプロパティ
     */
    private SynPIORChangedEvent(String topic, Map<String, ?> properties) {
        // Construction is private so every instance comes from createEvent with both properties
        // filled.
        super(topic, properties);
    }

    /**
     * 自分自身のインスタンス生成及びEvent-Adminへの送信を実行
     * @param cgproject 対象プロジェクト
     */
    public static void sendEvent(ICGProject cgproject) {
        // 自分自身のインスタンス生成
        Event event = createEvent(cgproject);
        // イベント送信
        EventAdminUtility.sendEvent(event);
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
        // The ID is the project's hashCode as a decimal string, so events for the same project
        // instance share an ID, e.g. hashCode 42 gives "42".
        properties.put(CGPROJECT_ID, projectId.toString()); // StringID

        //　イベントを生成して返す
        Event event = new SynPIORChangedEvent(TOPIC, properties);
        // Delivered synchronously through sendEvent, so all handlers finish before sendEvent
        // returns.
        return event;
    }

    /**
     * 本イベントから対象プロジェクトを取り出す
     * @return 対象プロジェクト
     */
    public ICGProject getProject() {
        // The cast holds because createEvent always stores an ICGProject under "Project".
        return (ICGProject) this.getProperty(CGPROJECT);
    }
}
