/*
 * Base for OSGi event handlers that keep a project, a set of topics and a project-filter flag, and
 * register themselves through EventAdminUtility. register stores the returned registration and
 * ignores further calls while it is set; unregister clears it so the handler can register again.
 */
package com.velrator.cg.core.utility;

import com.velrator.cg.core.service.project.ICGProject;

import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;
import org.osgi.service.event.EventHandler;

/**
 * イベントハンドラ基底
 */
public abstract class AbstractEventHandler implements EventHandler{

	/** プロジェクト */
	private ICGProject project;

	/** イベント種別 */
	private String[] topics;

	/** プロジェクトフィルタ使用フラグ */
	private boolean forProject;

	/** EventHandler登録 */
	private ServiceRegistration<EventHandler> registration;

	/**
	 * コンストラクタ
	 *
	 * @param project
	 *            プロジェクト
	 * @param topics
	 *            イベント種別
	 * @param forProject
	 *            プロジェクトフィルタ使用フラグ
	 */
	public AbstractEventHandler(ICGProject project, String[] topics, boolean forProject) {
		super();
		this.project = project;
		this.topics = topics;
		this.forProject = forProject;
	}

	/**
	 * コンストラクタ
	 *
	 * @param project
	 *            プロジェクト
	 * @param topics
	 *            イベント種別
	 */
	public AbstractEventHandler(ICGProject project, String[] topics) {
		// Project filtering is on by default, so the handler only receives events whose ProjectId
		// matches this project's hash code.
		this(project, topics, true);
	}

	/**
	 * プロジェクトを取得します
	 *
	 * @return プロジェクト
	 */
	public ICGProject getProject() {
		return project;
	}

	/**
	 * EventAdminに登録します
	 *
	 * @param context
	 *            BundleContext
	 */
	public void register(BundleContext context) {
		if (registration != null)
			return;
		if (forProject) {
			registration = EventAdminUtility.register(context, project, topics, this);
		} else {
			registration = EventAdminUtility.register(context, topics, this);
		}
	}

	/**
	 * EventAdminへの登録を解除します
	 */
	public void unregister() {
		if (registration == null)
			return;
		registration.unregister();
		// Reset so that a later register call creates a new registration instead of returning
		// early.
		registration = null;
	}
}
