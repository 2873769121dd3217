/*
 * Builds a tree of hardware categories in which each node has a name and an id, a list of child
 * nodes linked back through a parent field, and a list of pin functions. Children are handed out
 * as a read-only view, and functions as a copied list.
 */
package com.velrator.cg.pins.model.info.component;

import com.velrator.cg.pins.model.info.pin.FunInfoBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HwCategory
{
    private String name;
    private String id;
    private List<HwCategory> categories;
    private HwCategory parent;
    private List<FunInfoBase> lstFuns;

    /**
     * Creates the tree root, whose name and id are both "root"; unlike the two-argument
     * constructor, it does not create the function list.
     */
    public HwCategory()
    {
        this.name = "root";
        this.id = "root";
        this.categories = new ArrayList<>();
    }

    public HwCategory(String name, String id)
    {
        this.name = name;
        this.id = id;
        this.categories = new ArrayList<>();
        this.lstFuns = new ArrayList<>();
    }

    public List<HwCategory> getCategories()
    {
        return Collections.unmodifiableList(this.categories);
    }

    /**
     * Checks only the direct children, not deeper descendants, and matches on id rather than name.
     */
    public boolean containsCategoryId(String id)
    {
        for (HwCategory category : this.categories)
        {
            if (category.id.equals(id))
            {
                return true;
            }
        }

        return false;
    }

    /**
     * Also sets the child's parent link to this node, which is what getParent later returns when
     * walking up the tree.
     */
    public void add(HwCategory hwPeripheral)
    {
        this.categories.add(hwPeripheral);
        hwPeripheral.parent = this;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public HwCategory getParent()
    {
        return parent;
    }

    public String getName()
    {
        return name;
    }

    public String getId()
    {
        return id;
    }

    public void addFun(FunInfoBase fun)
    {
        this.lstFuns.add(fun);
    }

    public List<FunInfoBase> getFuns()
    {
        return new ArrayList<>(lstFuns);
    }
}
