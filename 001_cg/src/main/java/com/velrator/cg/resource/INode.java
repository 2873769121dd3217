package com.velrator.cg.resource;

import org.eclipse.swt.graphics.Image;

//自定义节点数据结构
public interface INode {

    //根据各个node自己限定返回什么
    public String getText();

    //根据各个node自己限定返回什么
    public Image getImage();
    
    
}
