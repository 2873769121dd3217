package com.velrator.cg.resource;

import org.eclipse.jface.action.IMenuManager;

//本接口方法为制作右键快捷菜单的方法，右键生成方法
public interface IContentMenuProvider 
{

    //此方法是在右键点击需要显示的内容
    public void fillContentMenu( IMenuManager menu );
    
}
