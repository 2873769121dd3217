/*
 * Static helpers for this plug-in. They find resources and images inside the bundle, write errors
 * to the Eclipse log, read the pin count and group from a project's platform, mark options or
 * option items as masked, format doubles, and measure the length-unit label to size text boxes.
 * Resource lookups return null instead of throwing, so every caller must check for null.
 * getInputStream sends its I/O failures through logException.
 */
package com.velrator.cg.components.cgc;

import com.velrator.cg.components.cgc.system.ip1.MessagesIP1;
import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.Item;
import com.velrator.cg.components.codegenerator.setting.Option;
import com.velrator.cg.core.service.platform.IPlatform;
import com.velrator.cg.core.service.platform.PlatformUtility;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.RoundingMode;
import java.net.URL;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.Objects;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.widgets.Composite;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

/**
 * Has only static members, and the private constructor stops anyone from creating an instance.
 */
public class CGCUtility {
    /**
     * プラグインIdです。
     */
    public static final String PLUGIN_ID = "com.velrator.cg.components.cgc"; //$NON-NLS-1$

    /**
     * プライベートコンストラクタです。
     */
    private CGCUtility() {
    }

    /**
     * リソースファイルを取得します。
     * 
     * @param path
     *            パス
     * @return URL
     */
    public static URL getEntry(String path) {
    	// Uses the bundle that loaded this class, so path is resolved against this plug-in's own
    	// entries. The URL is null when no entry exists at that path.
    	Bundle bundle = FrameworkUtil.getBundle(CGCUtility.class);
        return bundle.getEntry(path);
    }

    /**
     * リソースファイルのストリームを取得します。
     * 
     * @param path
     *            パス
     * @return ストリーム
     */
    public static InputStream getInputStream(String path) {
        // Returns null both when the entry is missing and when opening it fails, and only the
        // failure is logged. The caller owns the returned stream and must close it.
        try {
            URL entry = getEntry(path);
            if (entry == null) {
                return null;
            }
            return new BufferedInputStream(entry.openStream());
        } catch (IOException e) {
            logException(CGCUtility.class, "Fail to load resource", e); //$NON-NLS-1$
            return null;
        }
    }
    
    public static void logMessage(Class<?> logClass, String message) {
        // Writes at error level to the log of the bundle that owns logClass. Nothing is written
        // when no log is obtained.
        ILog log = ILog.of(logClass);
        if (log != null) {
            log.error(message);
        }
    }

    public static void logException(Class<?> logClass, String message, Exception e) {
        // Same as logMessage, but the exception is attached so its stack trace reaches the log.
        ILog log = ILog.of(logClass);
        if (log != null) {
            log.error(message, e);
        }
    }

    /**
     * Bundleを返します。
     * 
     * @return Bundle
     */
    public static Bundle getBundle() {
        // Finds the bundle by the symbolic name PLUGIN_ID rather than by class, the same lookup
        // that getPluginImageURL uses.
        return Platform.getBundle(PLUGIN_ID);
    }

    /**
     * プロジェクトのプラットフォームからピン数を取得します。
     * @param allocatable
     * @return pincount
     */
    public static Integer getPincount(Allocatable allocatable) {
        // Finds the platform of the allocatable's project and reads its pin count. getGroup takes
        // the same path to read the group.
        IPlatform plat = PlatformUtility.getPlatform(allocatable.getProject());
        return plat.getPinCount();
    }

    /**
     * 引数のoptionSourceから、指定されたoptionIdに対応したOptionにマスクをかけます。
     * 
     * @param optionSource
     *            Option
     * @param optionId
     *            OptionId
     */
    public static void maskOption(AllocatableOptionSource optionSource, String optionId) {
        // Does nothing when optionId matches no option.
        Option option = optionSource.getOption(optionId);
        if (Objects.nonNull(option)) {
            option.setMasked(true);
        }
    }
    
    /**
     * 引数のparentから、指定されたchildIdに対応したItemにマスクをかけます。
     * 
     * @param parent
     *            Option
     * @param childId
     *            ItemId
     */
    public static void maskOption(Option parent, String childId) {
        // Does nothing when parent is null or has no item with childId.
        if (Objects.nonNull(parent)) {
        	Item item = parent.getItem(childId);
        	if (Objects.nonNull(item)) {
        		item.setMasked(true);
        	}
        }
    }

    /**
     * 引数のoptionSourceから、指定されたparentIdに対応したOptionを取得して、
     * childIdに対応したItemにマスクをかけます。
     * 
     * @param optionSource
     *            OptionSource
     * @param parentId
     *            ParentId
     * @param childId
     *            ChildId
     */
    public static void maskOption(AllocatableOptionSource optionSource, String parentId, String childId) {
    	// A null parentId or an unknown parent option leaves everything unchanged. optionSource
    	// itself must not be null.
    	if (Objects.nonNull(parentId)) {
    		Option parentOpt = optionSource.getOption(parentId);
    		if(Objects.nonNull(parentOpt)) {
    			Item item = parentOpt.getItem(childId);
    			if (Objects.nonNull(item)) {
    				item.setMasked(true);
    			}
    		}
    	}
    }
    
    /**
     * 引数のdouble型の数値を、文字列の値にして変換して返却します。
     * @param doubleValue,roundingMode,fractionDigits
     * double型の数値, 丸めモード, 最大小数点数
     * @return 文字列の値
     */
    public static String doubleToString(double doubleValue, RoundingMode roundingMode, int fractionDigits) {
    	// The English locale keeps the decimal separator a dot, and turning off grouping drops the
    	// thousands separators. For example, 1234567.891 with HALF_UP and 2 digits gives
    	// 1234567.89. Trailing zeros are not padded, so 2.5 with 3 digits stays 2.5.
    	NumberFormat format = NumberFormat.getInstance(Locale.ENGLISH);
    	format.setRoundingMode(roundingMode);
    	format.setMaximumFractionDigits(fractionDigits);
    	format.setGroupingUsed(false);
    	return format.format(doubleValue);
    }
    
    /**
     * プロジェクトのプラットフォームからグループを取得します。
     * @param allocatable
     * @return group
     */
    public static String getGroup(Allocatable allocatable) {
        IPlatform plat = PlatformUtility.getPlatform(allocatable.getProject());
        return plat.getGroup();
    }
    
    public static ImageDescriptor getPluginImageDescriptor(String path) {
		// Returns null when the image cannot be located, so no descriptor is built from a missing
		// URL.
		URL url = getPluginImageURL(PLUGIN_ID, path);
		if (url != null) {
			return ImageDescriptor.createFromURL(url);
		}
		return null;
	}
    
	private static URL getPluginImageURL(String symbolicName, String path) {

		// Returns null when no bundle with symbolicName is installed or when the path has no
		// entry.
		Bundle bundle = Platform.getBundle(symbolicName);
		if (bundle != null)
			return bundle.getEntry(path);

		return null;
	}
	
    /**
     * 国際化用表記判断関数
	 * @return boolean 言語設定が日本語であるかを確認
     */
    public static boolean isJa() {
        // Compares only the language of the default locale, so both ja_JP and ja count as
        // Japanese.
        return (Locale.getDefault().getLanguage().equals(new Locale("ja").getLanguage())) ? true : false;
    }
    
    /**
     * 画面上のlength unit用テキストボックスの表示に必要なサイズを取得します。
     * @param composite
     *        GC
     * @return int size
     */
    public static int getLengthUnit(Composite composite) {
        // The GC measures text in the composite's font and must be disposed after measuring. The
        // label width is divided by 60 for Japanese or 61 otherwise, then scaled by 8. A 70 px
        // English label gives 70/61 ≈ 1.15, times 8 ≈ 9.18, which rounds up to 10.
        GC gc = new GC(composite);
        boolean isJa = Locale.getDefault().getLanguage().equals(new Locale("ja").getLanguage());
        double zoomFactor = (double) gc.textExtent(MessagesIP1.lengthUnit).x / (isJa ? 60 : 61);
        gc.dispose();
        return (int) Math.ceil(zoomFactor * 8);
    }
    
    /**
     * Gets the zoom factor of the current font: the width of the length unit label divided by 60
     * (Japanese) or 61 (other languages), rounded up.
     * @param composite
     *        GC
     * @return int zoom factor, at least 1 for any label wider than 0 px
     */  
    public static int getZoomFactor(Composite composite) {
        // Same measurement as getLengthUnit but without the factor 8. A 122 px English label gives
        // exactly 2, and a 123 px label gives 3.
        GC gc = new GC(composite);
        boolean isJa = Locale.getDefault().getLanguage().equals(new Locale("ja").getLanguage());
        double zoomFactor = (double) gc.textExtent(MessagesIP1.lengthUnit).x / (isJa ? 60 : 61);
        gc.dispose();
        return (int) Math.ceil(zoomFactor);
    }
}
