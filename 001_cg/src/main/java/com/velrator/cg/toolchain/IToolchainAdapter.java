package com.velrator.cg.toolchain;

import org.eclipse.core.resources.IProject;

/**
 * @JPBegin
 * @brief <p>管理不同tool chain的接口</p>
 * @JPEnd
 */
public interface IToolchainAdapter {
	/**
	 * @JPBegin
	 * @brief <p>判断输入工程，是否为适用于本toolchain。
	 * @param project 工程。
	 * @return true 是本工程适用
	 * @JPEnd
	 */
	boolean isSupport(IProject project);

	/**
	 * @JPBegin
	 * @brief <p>生成一个toolchain，该对象用于handle combine事件。
	 * @param project 生成toolchain的工程
	 * @return 生成的toolchain
	 * @JPEnd
	 */
	AbstractToolchain createToolchain(IProject project);
}
