/*
 * Static helpers that answer per-project or per-device platform questions by looking up
 * IPlatformService through ServiceReader. Each method builds an anonymous ServiceReader whose
 * operation queries the service and returns the value that run() yields. Project-based methods go
 * through the project's IPlatformServiceEntry, and most of them read one field of its current
 * IPlatform. Device-based methods query the service directly by platform ID. Nothing is cached, so
 * each call reflects the entry's state at that moment.
 */
package com.velrator.cg.core.service.platform;

import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.utility.ServiceReader;

/**
 * プラットホームのユーティリティクラスです。
 */
public class PlatformUtility {

    /** Family ID for RL78 */
    public static final String PLATFORM_FAMILY_RL78 = "RL78";

    /**
     * コンストラクタ
     */
    private PlatformUtility() {

    }

    /**
     * プロジェクトのFamily Idを返す
     * 
     * @param project プロジェクト
     * @return システムサービスから取得したFamily ID
     */
    public static String getFamilyId(final ICGProject project) {
        ServiceReader<IPlatformService, String> getFamilyId =
            new ServiceReader<IPlatformService, String>(
                    IPlatformService.class) {

            @Override
            protected String operation(IPlatformService service) {
                // The entry holds the platform chosen for this project; getPlatform() is
                // dereferenced without a check, so the entry must already have a platform set.
                IPlatformServiceEntry entry = service.getServiceEntry(project);
                return entry.getPlatform().getFamily();
            }
        };
        return getFamilyId.run();
    }

    /**
     * プロジェクトのGroup Idを返す
     * 
     * @param project プロジェクト
     * @return システムサービスから取得したGroup ID
     */
    public static String getGroupId(final ICGProject project) {
        ServiceReader<IPlatformService, String> getGroupId =
            new ServiceReader<IPlatformService, String>(
                    IPlatformService.class) {

            @Override
            protected String operation(IPlatformService service) {
                IPlatformServiceEntry entry = service.getServiceEntry(project);
                // Group is a separate attribute from family, so two devices can share a family yet
                // differ in group.
                return entry.getPlatform().getGroup();
            }
        };
        return getGroupId.run();
    }

    /**
     * プロジェクトのDevice Idを返す
     * 
     * @param project プロジェクト
     * @return システムサービスから取得したDevice ID
     */
    public static String getDeviceId(final ICGProject project) {
        ServiceReader<IPlatformService, String> getDeviceId =
            new ServiceReader<IPlatformService, String>(
                    IPlatformService.class) {

            @Override
            protected String operation(IPlatformService service) {
                IPlatformServiceEntry entry = service.getServiceEntry(project);
                // The device ID is the platform's own ID, the same kind of string that
                // getPlatform(String) and supportPlatform accept.
                return entry.getPlatform().getId();
            }
        };
        return getDeviceId.run();
    }

    /**
     * プロジェクトのPin Countを返す
     * 
     * @param project プロジェクト
     * @return システムサービスから取得したピン数
     */
    public static int getPinCount(final ICGProject project) {
        ServiceReader<IPlatformService, Integer> getGroupId =
            new ServiceReader<IPlatformService, Integer>(
                    IPlatformService.class) {

            @Override
            protected Integer operation(IPlatformService service) {
                IPlatformServiceEntry entry = service.getServiceEntry(project);
                // The int pin count is autoboxed to Integer because the ServiceReader result type
                // must be an object.
                return entry.getPlatform().getPinCount();
            }
        };
        // This unboxes with intValue(), so run() must yield a non-null Integer here.
        return getGroupId.run().intValue();
    }

    /**
     * プロジェクトのTarget Boardを返す
     * @param project プロジェクト
     * @return ターゲットボードID
     */
    public static String getBoardId(final ICGProject project) {
        ServiceReader<IPlatformService, String> getBoardId = new ServiceReader<IPlatformService, String>(
                IPlatformService.class) {

            @Override
            protected String operation(IPlatformService service) {
                IPlatformServiceEntry entry = service.getServiceEntry(project);
                // The board string is read from the entry alone, without going through the
                // platform, so this works whatever platform is set.
                return entry.getBoard();
            }
        };
        return getBoardId.run();
    }

    /**
     * プロジェクトのプラットホームを取得する。
     * 
     * @param project
     *            プロジェクト
     * @return プラットホーム
     */
    public static IPlatform getPlatform(final ICGProject project) {
        ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(
                IPlatformService.class) {

            @Override
            protected IPlatform operation(IPlatformService service) {
                IPlatformServiceEntry entry = service.getServiceEntry(project);
                // The entry's platform is returned as is, unlike the getters above, which
                // dereference it.
                return entry.getPlatform();
            }
        };

        return getPlatform.run();
    }

    /**
     * プラットホームの取得
     * @param device デバイスID
     * @return プラットホーム
     */
    public static IPlatform getPlatform(final String device) {
        ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(
                IPlatformService.class) {

            @Override
            protected IPlatform operation(IPlatformService service) {
                // This lookup depends on no project; it asks the service for the platform with
                // this ID.
                return service.getPlatform(device);
            }
        };
        return getPlatform.run();
    }

    /**
     * プラットホームの存在判定
     * @param device デバイスID
     * @return 存在する場合、true、不存在の場合、false
     */
    public static boolean supportPlatform(final String device) {
        ServiceReader<IPlatformService, Boolean> supportPlatform = new ServiceReader<IPlatformService, Boolean>(
                IPlatformService.class) {

            @Override
            protected Boolean operation(IPlatformService service) {
                // Checks whether the service knows this platform ID, such as before calling
                // getPlatform(String).
                return service.containsPlatform(device);
            }
        };
        // This unboxes with booleanValue(), so run() must yield a non-null Boolean.
        return supportPlatform.run().booleanValue();
    }
}
