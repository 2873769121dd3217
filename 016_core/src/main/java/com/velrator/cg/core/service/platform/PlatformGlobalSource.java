/*
 * Turns one platform's attributes into code-generation globals under the Platform namespace. The
 * platform is fixed at construction, and getGlobals reads it afresh on each call. Each call builds
 * a new list of twelve Global entries in a fixed order: a Type marker, then ID, display, group,
 * series and family values with their display keys, then pin count, RAM size and ROM size as
 * decimal strings. Subclasses can reach the platform through getPlatform.
 */
package com.velrator.cg.core.service.platform;

import com.velrator.cg.core.content.Global;
import com.velrator.cg.core.content.IGenerationSetting;
import com.velrator.cg.core.content.IGlobalSource;

import java.util.Collection;
import java.util.LinkedList;

/**
 * プラットホームのグローバルソースクラス
 */
public class PlatformGlobalSource implements IGlobalSource {
    /**
     * Platformタイプ
     */
    public static final String TYPE_PLATFORM = "Platform";
    /**
     * プラットホームのネームスペース
     */
    public static final String NAMESPACE_PLATFORM = "Platform";
    /**
     * プラットホームのIDのキー
     */
    public static final String KEY_PLATFORM_ID = "ID";
    /**
     * プラットホームの表示のキー
     */
    public static final String KEY_PLATFORM_DISPLAY = "Display";
    /**
     * プラットホームのグループのキー
     */
    public static final String KEY_PLATFORM_GROUP = "Group";
    /**
     * プラットホームのグループ表示のキー
     */
    public static final String KEY_PLATFORM_GROUP_DISPLAY = "GroupDisplay";
    /**
     * プラットホームの系列のキー
     */
    public static final String KEY_PLATFORM_SERIES = "Series";
    /**
     * プラットホームの系列表示のキー（グループ表示と同じ値）
     */
    public static final String KEY_PLATFORM_SERIES_DISPLAY = "GroupDisplay";
    /**
     * プラットホームのファミリのキー
     */
    public static final String KEY_PLATFORM_FAMILY = "Familiy";
    /**
     * プラットホームのファミリ表示のキー
     */
    public static final String KEY_PLATFORM_FAMILY_DISPLAY = "FamiliyDisplay";
    /**
     * プラットホームのピン数のキー
     */
    public static final String KEY_PLATFORM_PIN_COUNT = "PinCount";
    /**
     * プラットホームのRAMサイズのキー
     */
    public static final String KEY_PLATFORM_RAM_SIZE = "RamSize";
    /**
     * プラットホームのROMサイズのキー
     */
    public static final String KEY_PLATFORM_ROM_SIZE = "RomSize";

    /**
     * プラットホーム
     */
    private IPlatform platform;

    /**
     * コンストラクタ
     *  @param platform プラットホーム
     *  
     */
    public PlatformGlobalSource(final IPlatform platform) {
        // There is no null check here; getGlobals dereferences the platform on every call, so it
        // must be non-null by then.
        this.platform = platform;
    }

    /**
     * プラットホームの取得
     * @return　プラットホーム
     */
    protected final IPlatform getPlatform() {
        // Protected and final, so subclasses can read the platform but cannot override how it is
        // obtained.
        return platform;
    }
    
    @Override
    public Collection<Global> getGlobals(IGenerationSetting setting) {
        Collection<Global> platformGlobals = new LinkedList<Global>();

        // Type is a literal key rather than one of the KEY constants, and it always carries the
        // value Platform.
        platformGlobals.add(new Global(NAMESPACE_PLATFORM, "Type", TYPE_PLATFORM));
        platformGlobals.add(new Global(NAMESPACE_PLATFORM, KEY_PLATFORM_ID, platform.getId()));
        platformGlobals.add(new Global(NAMESPACE_PLATFORM, KEY_PLATFORM_DISPLAY, platform.getDisplay()));
        platformGlobals.add(new Global(NAMESPACE_PLATFORM, KEY_PLATFORM_GROUP, platform.getGroup()));
        // Each display key is filled from the same getter as its base key; for example, Group and
        // GroupDisplay both get getGroup().
        platformGlobals.add(new Global(NAMESPACE_PLATFORM, KEY_PLATFORM_GROUP_DISPLAY, platform.getGroup()));
        platformGlobals.add(new Global(NAMESPACE_PLATFORM, KEY_PLATFORM_SERIES, platform.getSeries()));
        platformGlobals.add(new Global(NAMESPACE_PLATFORM, KEY_PLATFORM_SERIES_DISPLAY, platform.getSeries()));
        platformGlobals.add(new Global(NAMESPACE_PLATFORM, KEY_PLATFORM_FAMILY, platform.getFamily()));
        platformGlobals.add(new Global(NAMESPACE_PLATFORM, KEY_PLATFORM_FAMILY_DISPLAY, platform.getFamily()));
        // Numeric values are converted with Integer.toString, so a pin count of 64 becomes the
        // string 64.
        platformGlobals.add(new Global(NAMESPACE_PLATFORM, KEY_PLATFORM_PIN_COUNT, Integer.toString(platform.getPinCount())));
        platformGlobals.add(new Global(NAMESPACE_PLATFORM, KEY_PLATFORM_RAM_SIZE, Integer.toString(platform.getRamSize())));
        platformGlobals.add(new Global(NAMESPACE_PLATFORM, KEY_PLATFORM_ROM_SIZE, Integer.toString(platform.getRomSize())));

        // A new LinkedList is built on each call, so callers may add to or reorder it without
        // affecting later calls.
        return platformGlobals;
    }
}
