/*
 * Base for one-shot writes to an OSGi service. run looks up the service registered under the
 * constructor's class, passes it to the subclass's operation, logs any exception and releases the
 * service in finally. It does nothing when no such service is registered.
 */
package com.velrator.cg.core.utility;

import com.velrator.cg.core.CoreUtility;

import org.osgi.framework.ServiceReference;

/**
 * BundleContextから割出したService情報の設定
 * @param <T> サービスクラス
 */
public abstract class ServiceWriter<T> {

	private Class<T> classId;

	/** コンストラクタ
	 * @param classid サービスクラス
	 */
	public ServiceWriter(Class<T> classid) {
		classId = classid;
	}

	/**
	 * 実行
	 */
	public void run() {
		ServiceReference<T> ref = CoreUtility.getBundleContext().getServiceReference(classId);
		if (ref == null)
			return;
		try {
			T serviceClass = CoreUtility.getBundleContext().getService(ref);
			operation(serviceClass);
		} catch (Exception e) {
			CoreUtility.logException(EventAdminUtility.class, "Fail to call service", e);
		} finally {
			CoreUtility.getBundleContext().ungetService(ref);
		}
	}

	/**
	 * サービスにデータを設定する
	 * @param service サービスクラス
	 */
	protected abstract void operation(T service);
}
