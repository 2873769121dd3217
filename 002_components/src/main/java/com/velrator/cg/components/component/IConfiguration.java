/*
 * A component configuration owned by one project, source and component, adaptable to other types,
 * with listener lists for name and in-use changes.
 */
package com.velrator.cg.components.component;

import com.velrator.cg.core.service.project.ICGProject;

import org.eclipse.core.runtime.IAdaptable;

/**
 * 组件配置
 */
public interface IConfiguration extends IAdaptable{

	/**
	 * 获取组件配置的名称
	 * 
	 * @return 名称,不能为空
	 */
	public String getName();
	
	/**
	 * 获取配置的使用状态
	 * 
	 * @return 点亮，返回true，否则false
	 */
	public boolean getInuse();
	
	
	public void calculateInuse();
	
	/**
	 * 获取配置所从属的源ID
	 * 
	 * @return 源ID,不能为空
	 */
	public String getSource();
	
	
	/**
	 * 获取配置所从属的组件ID
	 * 
	 * @return 组件ID,不能为空
	 */
	public String getComponent();
	
	/**
	 * 获取该配置所属的project
	 * 
	 * @return 所属的project
	 */
	public ICGProject getProject();
	
	
	/**
	 * 初始化配置参数
	 * 包括模型的创建或找到
	 * 
	 * @param serviceEntry CG模型，不能为空
	 */
	public void initialize(IComponentServiceEntry serviceEntry);
	
	/**
	 * The counterpart of initialize, taking the same kind of service entry.
	 */
	public void deinitialize(IComponentServiceEntry serviceEntry);
	
	public void reset();
	
	/**
	 * Name listeners receive ConfigurationNameEvent through nameChanged, and in-use listeners
	 * receive ConfigurationInuseEvent through inuseChanged.
	 */
	public void addNameListener(IConfigurationNameListener listener);
	
	public void removeNameListener(IConfigurationNameListener listener);
	
	public void addInuseListener(IConfigurationInuseListener listener);
	
	public void removeInuseListener(IConfigurationInuseListener listener);
	
}
