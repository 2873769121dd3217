/*
 * Holds one ball of the grid: a fixed row, column and name, plus an observable label, colour,
 * drawing scheme and selection that listeners watch to redraw it. The properties are returned
 * directly so callers set them in place. The tooltip is a plain string with no change
 * notification.
 */
package com.velrator.cg.pins.ui.view.hugetop;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.scene.paint.Color;

public class Pin {

    private int row;
    private int column;
    private String name;
    private Set<String> options;
    private SimpleStringProperty label;
    private SimpleObjectProperty<Color> color;
    private SimpleIntegerProperty scheme;
    private SimpleBooleanProperty selected;
    private String tooltip;

    /**
     * A new pin shows its name as its label and uses the default blue colour and scheme 0,
     * unselected. The tooltip stays null until setTooltip is called.
     */
    public Pin(int row, int column, String name) {
        this.row = row;
        this.column = column;
        this.name = name;
        this.label = new SimpleStringProperty(name);
        this.color = new SimpleObjectProperty<Color>(BgaColorScheme.BLUE);
        this.selected = new SimpleBooleanProperty(false);
        this.scheme = new SimpleIntegerProperty(0);
    }

    public int getRow() {
        return row;
    }

    public int getColumn() {
        return column;
    }

    public String getName() {
        return name;
    }

    /**
     * The set is created empty on first use and a copy is returned, so changes made by the caller
     * never reach the pin.
     */
    public Set<String> getOptions() {
        if (options == null) {
            options = new LinkedHashSet<String>();
        }
        return new HashSet<String>(options);
    }

    /**
     * Returns the live property, not a copy, so setting it notifies any listeners attached to it.
     */
    public SimpleStringProperty getLabel() {
        return label;
    }

    public SimpleObjectProperty<Color> getColor() {
        return color;
    }

    public SimpleIntegerProperty getScheme() {
        return scheme;
    }

    public SimpleBooleanProperty getSelected() {
        return selected;
    }

    public String getTooltip() {
        return tooltip;
    }

    public void setTooltip(String tooltip) {
        this.tooltip = tooltip;
    }
}
