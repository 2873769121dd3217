package com.velrator.cg.core.utility;

import com.velrator.cg.core.CoreUtility;

import org.osgi.framework.ServiceReference;

/**
 * BundleContextから割出したService情報の取得
 * @param <T> サービスクラス
 * @param <R> 戻り値
 */
public abstract class ServiceReader<T, R> {

	private Class<T> classId;

	/** コンストラクタ
	 * @param classid サービスクラス
	 */
	public ServiceReader(Class<T> classid) {
		classId = classid;
	}

	/**
	 * 実行
	 * @return サービスから取得された値
	 */
	public R run() {
		// Returns null when no service is registered, the same as when operation fails or returns
		// null.
		ServiceReference<T> ref = CoreUtility.getBundleContext().getServiceReference(classId);
		if (ref == null)
			return null;
		try {
			T serviceClass = CoreUtility.getBundleContext().getService(ref);
			return operation(serviceClass);
		} catch (Exception e) {
			CoreUtility.logException(EventAdminUtility.class, "Fail to call servcie", e);
		} finally {
			// The service is released after operation returns, so its result must not depend on
			// holding the service afterwards.
			CoreUtility.getBundleContext().ungetService(ref);
		}
		return null;
	}

	/**
	 * サービスの値を返す
	 * @param service サービスクラス
	 * @return サービスの値
	 */
	protected abstract R operation(T service);
}
