/*
 * Base node of a report tree: each element carries a type string and a text payload. A parent
 * keeps its children both in insertion order and grouped by type. Subclasses choose which children
 * they accept by overriding validChild, and addChild records each accepted child's position so
 * serializers can number siblings of one type.
 */
package com.velrator.cg.core.report;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractElement
{
    private String type;
    private String data;
    
    private AbstractElement parent;
    /**
     * Zero-based position among the parent's children of the same type; set only through addTo.
     */
    private int      typedChildrenindex;
    private int      childrenIndex;
    private List<AbstractElement> children = new ArrayList<AbstractElement>(10);
    /**
     * Each list keeps insertion order, so a child's slot in its type list equals its
     * typedChildrenindex.
     */
    private Map<String,List<AbstractElement>> typeMap = new HashMap<String,List<AbstractElement>>();
    
    public AbstractElement( String t )
    {
        type = t;
    }
    
    public String getType()
    {
        return type;
    }
    
    public String getData()
    {
        return data;
    }
    
    public void setData( String d )
    {
        data = d;
    }
    
    void addTo( AbstractElement p, int typedChildrenindex, int childrenIndex)
    {
        parent = p;
        this.typedChildrenindex = typedChildrenindex;
        this.childrenIndex = childrenIndex;
    }
    
    public int getTypedChildrenIndex()
    {
        return typedChildrenindex;
    }
    
    public int getChildrenIndex()
    {
        return childrenIndex;
    }
    
    public AbstractElement getParent()
    {
        return parent;
    }
    
    public List<AbstractElement> getChildren( String type )
    {
        // Null, not an empty list, when no child of that type was ever added.
        return typeMap.get(type);
    }
    
    public List<AbstractElement> getChildren( )
    {
        return children;
    }
    
    public void addChild( AbstractElement e )
    {
        // Rejected elements are dropped silently. For example, adding a Paragraph, then a Table,
        // then a Paragraph gives the second Paragraph typed index 1 and overall index 2.
        if( !validChild(e) )
            return;
        
        children.add( e );
        
        if( !typeMap.containsKey( e.getType() ) )
        {
            typeMap.put(e.getType(), new ArrayList<AbstractElement>(10) );
        }
        

        List<AbstractElement> typeList = typeMap.get(e.getType());
        
        typeList.add( e );
        
        // Both adds happen first, so size minus one is the new child's slot; adding the same
        // element twice keeps the later indexes.
        e.addTo(this, typeList.size() - 1, children.size() - 1 );
    }
    
    public void addChildren( List<AbstractElement> es )
    {
        for( AbstractElement e : es )
        {
            this.addChild(e);
        }
    }
    
    protected boolean validChild( AbstractElement e )
    {
        // By default no child is accepted, so types that don't override this are leaves.
        return false;
    }
}
