package com.velrator.cg.resource;

import java.util.List;

//本接口方法为查询子节点
public interface ISubNodesProvider 
{
    //返回某个节点下的所有子节点
    public List<Node> getSubNodes();
    
}
