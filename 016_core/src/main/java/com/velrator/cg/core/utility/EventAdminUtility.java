/*
 * Static helpers for the OSGi event service. postEvent and sendEvent look up EventAdmin from the
 * core bundle context on every call, deliver the event, log any exception and release the service
 * in finally. The register overloads publish an EventHandler service whose topic property lists
 * the given topics. The project overloads add a filter so that only events tagged with that
 * project's hash code reach the handler.
 */
package com.velrator.cg.core.utility;

import com.velrator.cg.core.CoreUtility;
import com.velrator.cg.core.service.project.ICGProject;

import java.util.Hashtable;

import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.ServiceRegistration;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventAdmin;
import org.osgi.service.event.EventConstants;
import org.osgi.service.event.EventHandler;

/**
 * イベント操作ユーティリティ
 */
public class EventAdminUtility {

	/**
	 * private
	 */
	private EventAdminUtility() {
		// do nothing
	}

	/**
	 * イベントを非同期にポストします
	 *
	 * @param event
	 *            イベント
	 */
	public static void postEvent(Event event) {
		ServiceReference<EventAdmin> ref = CoreUtility.getBundleContext().getServiceReference(EventAdmin.class);
		// When no EventAdmin is registered, the event is discarded without logging or queuing.
		if (ref == null)
			return;
		try {
			EventAdmin admin = CoreUtility.getBundleContext().getService(ref);
			// postEvent returns at once and leaves delivery to the event admin's own threads.
			admin.postEvent(event);
		} catch (Exception e) {
			CoreUtility.logException(EventAdminUtility.class, "Fail to post event", e);
		} finally {
			// Balances getService so the service use count does not grow with each call, and runs
			// even when delivery throws.
			CoreUtility.getBundleContext().ungetService(ref);
		}
	}

	/**
	 * イベントを同期的に送信します
	 *
	 * @param event
	 *            イベント
	 */
	public static void sendEvent(Event event) {
		ServiceReference<EventAdmin> ref = CoreUtility.getBundleContext().getServiceReference(EventAdmin.class);
		if (ref == null)
			return;
		try {
			EventAdmin admin = CoreUtility.getBundleContext().getService(ref);
			// sendEvent blocks until every matching handler has run, so a slow handler delays the
			// caller.
			admin.sendEvent(event);
		} catch (Exception e) {
			CoreUtility.logException(EventAdminUtility.class, "Fail to send event", e);
		} finally {
			CoreUtility.getBundleContext().ungetService(ref);
		}
	}

	/**
	 * EventHandlerを登録します（指定したプロジェクトのみ）
	 *
	 * @param context
	 *            BundleContext
	 * @param project
	 *            プロジェクト
	 * @param topics
	 *            イベント種別
	 * @param handler
	 *            EventHandler
	 *
	 * @return ServiceRegistration
	 */
	public static ServiceRegistration<EventHandler> register(BundleContext context,
	                                                         ICGProject project,
	                                                         String[] topics,
	                                                         EventHandler handler) {
		Hashtable<String, Object> hashtable = new Hashtable<String, Object>();
		hashtable.put(EventConstants.EVENT_TOPIC, topics);
		// The filter keys on the project's hashCode, so an event sender must put that same value
		// under ProjectId. For example, hash code 42 gives the filter (ProjectId=42).
		Integer pid = Integer.valueOf(project.hashCode());
		hashtable.put(EventConstants.EVENT_FILTER, "(ProjectId=" + pid.toString() + ")");
		return context.registerService(EventHandler.class, handler, hashtable);
	}

	/**
	 * EventHandlerを登録します（指定したプロジェクトのみ）
	 *
	 * @param context
	 *            BundleContext
	 * @param project
	 *            プロジェクト
	 * @param topic
	 *            イベント種別
	 * @param handler
	 *            EventHandler
	 *
	 * @return ServiceRegistration
	 */
	public static ServiceRegistration<EventHandler> register(BundleContext context,
	                                                         ICGProject project,
	                                                         String topic,
	                                                         EventHandler handler) {
		Hashtable<String, Object> hashtable = new Hashtable<String, Object>();
		// The single topic is wrapped in a one-element array, the same form the array overloads
		// store.
		hashtable.put(EventConstants.EVENT_TOPIC, new String[] {topic});
		Integer pid = Integer.valueOf(project.hashCode());
		hashtable.put(EventConstants.EVENT_FILTER, "(ProjectId=" + pid.toString() + ")");
		return context.registerService(EventHandler.class, handler, hashtable);
	}

	/**
	 * EventHandlerを登録します（全プロジェクト対象）
	 *
	 * @param context
	 *            BundleContext
	 * @param topics
	 *            イベント種別
	 * @param handler
	 *            EventHandler
	 *
	 * @return ServiceRegistration
	 */
	public static ServiceRegistration<EventHandler> register(BundleContext context,
	                                                         String[] topics,
	                                                         EventHandler handler) {
		// No EVENT_FILTER entry is added, so the handler receives every event on its topics
		// whatever project it came from.
		Hashtable<String, String[]> hashtable = new Hashtable<String, String[]>();
		hashtable.put(EventConstants.EVENT_TOPIC, topics);
		return context.registerService(EventHandler.class, handler, hashtable);
	}

	/**
	 * EventHandlerを登録します（全プロジェクト対象）
	 *
	 * @param context
	 *            BundleContext
	 * @param topic
	 *            イベント種別
	 * @param handler
	 *            EventHandler
	 *
	 * @return ServiceRegistration
	 */
	public static ServiceRegistration<EventHandler> register(BundleContext context,
	                                                         String topic,
	                                                         EventHandler handler) {
		Hashtable<String, String[]> hashtable = new Hashtable<String, String[]>();
		hashtable.put(EventConstants.EVENT_TOPIC, new String[] {topic});
		return context.registerService(EventHandler.class, handler, hashtable);
	}
}
